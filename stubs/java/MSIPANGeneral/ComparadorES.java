package MSIPANGeneral;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: comparador de textos en l'ordre del
 * català.
 */
public abstract class ComparadorES implements Comparator {

    private Collator collator = Collator.getInstance(new Locale("ca", "ES"));

    /** Un text nul s'ordena com un de buit */
    protected int comparar(String text1, String text2) {
        return collator.compare(text1 == null ? "" : text1, text2 == null ? "" : text2);
    }
}
