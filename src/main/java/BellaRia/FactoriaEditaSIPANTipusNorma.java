/*
 * Builds a new EditaSIPANTipusNorma on each construeix call, giving it the Tesaure stored at
 * construction as the only element of a fresh list.
 */
package BellaRia;

import MSIPANGeneral.Tesaure;

import MSIPANInterficies.IFactoria;

import java.util.ArrayList;

public class FactoriaEditaSIPANTipusNorma implements IFactoria{
    private Tesaure dades;
    
    public FactoriaEditaSIPANTipusNorma(Tesaure dades){
        this.dades = dades;
    }
    
    public Object construeix(){
        ArrayList dadesIn = new ArrayList();
        dadesIn.add(dades);
        return new EditaSIPANTipusNorma(dadesIn);
    }
}
