package Dates;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: format de les dates.
 */
public class AritmeticaDates {

    /** Format de les dates en text */
    public static final String FORMAT = "dd/MM/yyyy";

    public static String transformar(Date data) {
        return new SimpleDateFormat(FORMAT).format(data);
    }
}
