package MSIPANBasicObj;

import java.util.ArrayList;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: objecte bàsic amb identificador i
 * estat d'edició.
 */
public abstract class ObjecteSIPAN {

    /** Estat: sense canvis */
    public static final int NO_MODIFICAT = 0;
    /** Estat: editat */
    public static final int EDITAT = 1;
    /** Estat: nou */
    public static final int NOU = 2;
    /** Estat: esborrat */
    public static final int ESBORRAT = 3;

    private String idString;
    private int estat = NO_MODIFICAT;

    public ObjecteSIPAN() {
    }

    public ObjecteSIPAN(String id) {
        this.idString = id;
    }

    /** Copia l'identificador i l'estat */
    public ObjecteSIPAN(ObjecteSIPAN objecte) {
        this.idString = objecte.getIdString();
        this.estat = objecte.getEstat();
    }

    public String getIdString() {
        return idString;
    }

    public void setIdString(String id) {
        this.idString = id;
    }

    public int getEstat() {
        return estat;
    }

    public void setEstat(int estat) {
        this.estat = estat;
    }

    public void setEstatTotalmentNoModificat() {
        this.estat = NO_MODIFICAT;
    }

    public abstract String[] getTitolsPerTaula();

    public abstract ArrayList getDadesBasiquesPerTaula();

    public abstract void save(Object o);

    public abstract Object clone();
}
