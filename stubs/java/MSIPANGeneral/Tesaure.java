package MSIPANGeneral;

import java.util.ArrayList;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: un tesaurus, amb el seu nom, els
 * seus objectes i els models que l'observen.
 */
public class Tesaure {

    private String nom;
    private ArrayList objectes = new ArrayList();
    private ArrayList<SIPANComboBoxModel> observadors = new ArrayList<SIPANComboBoxModel>();

    public Tesaure(String nom) {
        this.nom = nom;
    }

    public String getNom() {
        return nom;
    }

    public ArrayList getObjectes() {
        return objectes;
    }

    public void addObservador(SIPANComboBoxModel observador) {
        observadors.add(observador);
    }

    /** Dona als observadors els objectes del tesaurus després d'un canvi */
    public void avisaObservadors() {
        for (SIPANComboBoxModel observador : observadors) {
            observador.setConjuntDades(objectes);
        }
    }
}
