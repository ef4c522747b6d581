/*
 * Orders AcordParlamentari objects by title, delegating the comparison to the inherited comparar
 * method.
 */
package NorviNia.Comparadors;

import NorviNia.AcordParlamentari;

import MSIPANGeneral.ComparadorES;

public class ComparadorAcordParlamentariAlfabetic extends ComparadorES{
    public int compare(Object obj1, Object obj2){
        // Either cast throws ClassCastException for an argument that is not an AcordParlamentari.
        AcordParlamentari ac1 = (AcordParlamentari)obj1;
        AcordParlamentari ac2 = (AcordParlamentari)obj2;
        return comparar(ac1.getTitolAcord(), ac2.getTitolAcord());
    }

}
