/*
 * Orders TipusNorma objects by the value of getTipusNorma, compared through the inherited comparar
 * method.
 */
package NorviNia.Comparadors;

import NorviNia.TipusNorma;

import MSIPANGeneral.ComparadorES;

public class ComparadorTipusNormaAlfabetic extends ComparadorES{
    public int compare(Object obj1, Object obj2){
        TipusNorma t1 = (TipusNorma)obj1;
        TipusNorma t2 = (TipusNorma)obj2;
        return comparar(t1.getTipusNorma(), t2.getTipusNorma());
    }

}
