/*
 * Holds one administrative scope as an ObjecteSIPAN with a single text value, shown as one table
 * column whose title comes from the MNormativa bundle. save copies the id, text and state from
 * another scope into this one, and clone builds a new scope from the same three.
 */
package NorviNia;

import MSIPANBasicObj.ObjecteSIPAN;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class AmbitAdministratiu extends ObjecteSIPAN {

    private String ambitAdministratiu = null;

    public AmbitAdministratiu() {
        super("-1");
    }

    public AmbitAdministratiu(String id) {
        super(id);
    }

    public AmbitAdministratiu(String id, String ambit) {
        super(id);
        this.setAmbitAdministratiu(ambit);
    }

    /**
     * @return the ambitAdministratiu
     */
    public String getAmbitAdministratiu() {
        return ambitAdministratiu;
    }

    /**
     * @param ambitAdministratiu the ambitAdministratiu to set
     */
    public void setAmbitAdministratiu(String ambitAdministratiu) {
        this.ambitAdministratiu = ambitAdministratiu;
    }

    /**
     * Returns the stored text as is, so a scope built without it prints null.
     */
    public String toString() {
        return this.getAmbitAdministratiu();
    }

    /* (non-Javadoc)
     * @see MSIPANBasicObj.ObjecteSIPAN#getDadesBasiquesPerTaula()
     */
    public ArrayList getDadesBasiquesPerTaula() {
        ArrayList dades = new ArrayList();
        dades.add(this);
        return dades;
    }

    /* (non-Javadoc)
     * @see MSIPANBasicObj.ObjecteSIPAN#getTitolsPerTaula()
     */
    public String[] getTitolsPerTaula() {
        ResourceBundle bundle = ResourceBundle.getBundle("Literals/MNormativa");
        String dades[] = new String[1];
        dades[0] = bundle.getString("ambitAdministratiu");
        return dades;
    }

    public void save(Object o) {
        // A null argument leaves the object unchanged, because casting null succeeds and the check
        // then skips the copy. An argument of another type throws ClassCastException.
        AmbitAdministratiu ambit = (AmbitAdministratiu) o;
        if (ambit != null) {
            this.setIdString(ambit.getIdString());
            this.setAmbitAdministratiu(ambit.getAmbitAdministratiu());
            this.setEstat(ambit.getEstat());
        }
    }

    public Object clone() {
        AmbitAdministratiu ambit = new AmbitAdministratiu(this.getIdString(), this.getAmbitAdministratiu());
        ambit.setEstat(this.getEstat());
        return ambit;
    }
}
