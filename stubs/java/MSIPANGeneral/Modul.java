package MSIPANGeneral;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: un mòdul de l'aplicació i els seus
 * tesaurus, pel nom.
 */
public class Modul {

    private String idString;
    private Hashtable<String, Tesaure> tesaures = new Hashtable<String, Tesaure>();

    public Modul(String id) {
        this.idString = id;
    }

    public String getIdString() {
        return idString;
    }

    /** Registra el tesaurus sota el seu nom */
    public void afegirTesaure(Tesaure tesaure) {
        tesaures.put(tesaure.getNom(), tesaure);
    }

    public Tesaure getTesaure(String nom) {
        return tesaures.get(nom);
    }

    /** La llista viva d'objectes del tesaurus */
    public ArrayList getObjectesTesaure(String nom) {
        return getTesaure(nom).getObjectes();
    }
}
