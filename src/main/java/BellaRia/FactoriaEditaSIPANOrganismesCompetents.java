/*
 * Builds a new EditaSIPANOrganismesCompetents on each construeix call, passing the Tesaure stored
 * at construction as the single element of a new list, so all results share it.
 */
package BellaRia;

import MSIPANGeneral.Tesaure;

import MSIPANInterficies.IFactoria;

import java.util.ArrayList;

public class FactoriaEditaSIPANOrganismesCompetents implements IFactoria{
    private Tesaure dades;
    
    public FactoriaEditaSIPANOrganismesCompetents(Tesaure dades){
        this.dades = dades;
    }
    
    public Object construeix(){
        ArrayList dadesIn = new ArrayList();
        dadesIn.add(dades);
        return new EditaSIPANOrganismesCompetents(dadesIn);
    }
}
