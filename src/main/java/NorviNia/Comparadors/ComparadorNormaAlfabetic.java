/*
 * Orders Norma objects by title via the inherited comparar, returning its result unchanged.
 */
package NorviNia.Comparadors;

import NorviNia.Norma;

import MSIPANGeneral.ComparadorES;

public class ComparadorNormaAlfabetic extends ComparadorES{
    public int compare(Object obj1, Object obj2){
        Norma n1 = (Norma)obj1;
        Norma n2 = (Norma)obj2;
        return comparar(n1.getTitolNorma(), n2.getTitolNorma());
    }

}
