/*
 * Creates a new administrative-area editor on each construeix call, passing the thesaurus given at
 * construction as the only element of its input list.
 */
package BellaRia;

import MSIPANGeneral.Tesaure;

import MSIPANInterficies.IFactoria;

import java.util.ArrayList;

public class FactoriaEditaSIPANAmbitsAdministratius implements IFactoria{
    private Tesaure dades;

    public FactoriaEditaSIPANAmbitsAdministratius(Tesaure dades){
        this.dades = dades;
    }

    public Object construeix(){
        ArrayList dadesIn = new ArrayList();
        dadesIn.add(dades);
        return new EditaSIPANAmbitsAdministratius(dadesIn);
    }
}
