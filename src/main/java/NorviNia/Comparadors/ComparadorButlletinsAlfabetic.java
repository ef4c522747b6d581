/*
 * Orders ButlletiOficial objects by their names, compared through the inherited comparar method.
 */
package NorviNia.Comparadors;

import NorviNia.ButlletiOficial;

import MSIPANGeneral.ComparadorES;

public class ComparadorButlletinsAlfabetic extends ComparadorES{
    public int compare(Object obj1, Object obj2){
        // Arguments of another type make these casts throw ClassCastException.
        ButlletiOficial b1 = (ButlletiOficial)obj1;
        ButlletiOficial b2 = (ButlletiOficial)obj2;
        return comparar(b1.getNomButlletiOficial(), b2.getNomButlletiOficial());
    }

}
