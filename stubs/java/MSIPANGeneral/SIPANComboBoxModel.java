package MSIPANGeneral;

import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: model de combo ordenat pel
 * comparador, amb un element buit opcional a l'índex 0.
 */
public class SIPANComboBoxModel extends AbstractListModel implements ComboBoxModel {

    protected ArrayList objects = new ArrayList();
    protected boolean elementBuit;
    protected String textObjecteBuit = "";
    private Comparator comparador;
    private Object seleccionat;

    public SIPANComboBoxModel(Comparator comparador, boolean elementBuit) {
        this.comparador = comparador;
        this.elementBuit = elementBuit;
        if (elementBuit) {
            objects.add(textObjecteBuit);
            seleccionat = textObjecteBuit;
        }
    }

    public SIPANComboBoxModel(ArrayList dades, Comparator comparador, boolean elementBuit) {
        this(comparador, elementBuit);
        for (int i = 0; i < dades.size(); i++) {
            addElement(dades.get(i));
        }
    }

    /** Insereix l'objecte en l'ordre del comparador, després de l'element buit */
    public void addElement(Object objecte) {
        int i = elementBuit ? 1 : 0;
        while (i < objects.size() && comparador.compare(objects.get(i), objecte) <= 0) {
            i++;
        }
        objects.add(i, objecte);
        fireIntervalAdded(this, i, i);
    }

    public boolean contains(Object objecte) {
        return objects.contains(objecte);
    }

    /** Substitueix la llista; l'element buit continua el primer */
    public void setConjuntDades(ArrayList dades) {
        objects = new ArrayList();
        if (elementBuit) {
            objects.add(textObjecteBuit);
        }
        for (int i = 0; i < dades.size(); i++) {
            addElement(dades.get(i));
        }
        fireContentsChanged(this, 0, objects.size() - 1);
    }

    public int getSize() {
        return objects.size();
    }

    public Object getElementAt(int index) {
        return objects.get(index);
    }

    public Object getSelectedItem() {
        return seleccionat;
    }

    public void setSelectedItem(Object objecte) {
        seleccionat = objecte;
        fireContentsChanged(this, -1, -1);
    }
}
