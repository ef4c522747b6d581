/*
 * Holds one official bulletin as an ObjecteSIPAN, with a name and a description. Tables show it in
 * two columns: the bulletin itself, rendered through toString, and its description, with matching
 * titles from the MNormativa bundle. save copies the fields of another bulletin into this one, and
 * clone builds a new bulletin carrying the same id, name, description and state.
 */
package NorviNia;

import MSIPANBasicObj.ObjecteSIPAN;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Classe que conté les dades bàsiques d'un butlletí oficial
 */
public class ButlletiOficial extends ObjecteSIPAN {

    private String nomButlletiOficial;
    private String descripcio;

    public ButlletiOficial() {
        super("-1");
    }

    public ButlletiOficial(String id) {
        super(id);
    }

    /**
     * When only a name is given, the description starts as "" rather than null.
     */
    public ButlletiOficial(String id, String butlleti) {
        super(id);
        this.setNomButlletiOficial(butlleti);
        this.setDescripcio("");
    }

    public ButlletiOficial(String id, String nomButlleti, String descripcio) {
        super(id);
        this.setNomButlletiOficial(nomButlleti);
        this.setDescripcio(descripcio);
    }

    public String getNomButlletiOficial() {
        return nomButlletiOficial;
    }

    public void setNomButlletiOficial(String nomButlletiOficial) {
        this.nomButlletiOficial = nomButlletiOficial;
    }

    public Object clone() {
        ButlletiOficial butlleti = new ButlletiOficial(this.getIdString(), nomButlletiOficial, this.getDescripcio());
        butlleti.setEstat(this.getEstat());
        return butlleti;
    }

    /**
     * A bulletin without a name returns "" here instead of null, so callers that print it get
     * empty text.
     */
    public String toString() {
        if (this.nomButlletiOficial == null) {
            return "";
        } else {
            return nomButlletiOficial;
        }
    }

    public String getDescripcio() {
        return descripcio;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

    /* (non-Javadoc)
     * @see MSIPANBasicObj.ObjecteSIPAN#getDadesBasiquesPerTaula()
     */
    public ArrayList getDadesBasiquesPerTaula() {
        ArrayList dades = new ArrayList();
        dades.add(this);
        dades.add(this.getDescripcio());
        return dades;
    }

    /* (non-Javadoc)
     * @see MSIPANBasicObj.ObjecteSIPAN#getTitolsPerTaula()
     */
    public String[] getTitolsPerTaula() {
        ResourceBundle bundle = ResourceBundle.getBundle("Literals/MNormativa");
        String dades[] = new String[2];
        dades[0] = bundle.getString("butlleti");
        dades[1] = bundle.getString("descripcio");
        return dades;
    }

    public void save(Object o) {
        // A null argument makes save do nothing; an argument of another type throws
        // ClassCastException at the cast.
        ButlletiOficial butlleti = (ButlletiOficial) o;
        if (butlleti != null) {
            this.setIdString(butlleti.getIdString());
            this.setNomButlletiOficial(butlleti.getNomButlletiOficial());
            this.setDescripcio(butlleti.getDescripcio());
            this.setEstat(butlleti.getEstat());
        }

    }
}
