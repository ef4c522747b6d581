/*
 * Combo-box model that keeps only Norma entries whose TipusNorma equals the filter set with
 * setTipusNorma, or any non-null Norma when no filter is set. The filter is checked only as items
 * are added, so after changing it, setConjuntDades must reload the data.
 */
package EvlaLor;

import NorviNia.Norma;
import NorviNia.TipusNorma;

import MSIPANGeneral.SIPANComboBoxModel;

import java.util.ArrayList;
import java.util.Comparator;

/*Classe de model per mostrar normes d'un tipus determinat*/
public class NormativaComboBoxModel extends SIPANComboBoxModel{

    private TipusNorma tipusNorma;

    public NormativaComboBoxModel(Comparator comparador, boolean elementBuit) {
        super(comparador, elementBuit);
    }

    public NormativaComboBoxModel(Object[] items, Comparator comparador, boolean elementBuit) {
        // tipusNorma is still null here, so these constructors accept every non-null Norma.
        super(comparador, elementBuit);

        for (int i = 0; i < items.length; i++) {
            addElement(items[i]);
        }
    }
    
    public NormativaComboBoxModel(ArrayList<?> v, Comparator comparador, boolean elementBuit) {
        super(comparador, elementBuit);

        for (int i = 0; i < v.size(); i++) {
            addElement(v.get(i));
        }
    }

    @Override
    public void addElement(Object anObject) {
        
        // Items must be Norma or null: other types throw ClassCastException, and nulls are
        // silently skipped.
        Norma normaAux = (Norma) anObject;
        if (normaAux != null && tipusNorma == null) {
            super.addElement(anObject);

        } else if (normaAux != null && tipusNorma.equals(normaAux.getTipusNorma())) {
            super.addElement(anObject);
        }
    }

    public TipusNorma getTipusNorma() {
        return tipusNorma;
    }

    public void setTipusNorma(TipusNorma tipusNorma) {
        this.tipusNorma = tipusNorma;
    }

   
    /*Atenció! Ha de mostrar el mateix tipus de dades que l'incial*/
    public void setConjuntDades(ArrayList dades) {

        // The reset drops the empty placeholder, so it is re-added when elementBuit is set.
        objects = new ArrayList();
        if (elementBuit) {
            objects.add(textObjecteBuit);
        }
        for (int i = 0; i < dades.size(); i++) {
            addElement(dades.get(i));
        }
    }
}
