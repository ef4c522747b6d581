/*
 * Holds one legal instrument as an ObjecteSIPAN: name, description, an optional linked Norma and a
 * list of parent instruments. It can be filled from a Hashtable row through load, from another
 * instrument through save or the copy constructor, and duplicated through clone. Tables show it in
 * a single column rendered by toString, titled from the MNormativa bundle.
 */
package NorviNia;

import MSIPANBasicObj.ObjecteSIPAN;

import Utilitats.Llistes;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Classe que emmagatzema les dades bàsiques d'un instrument legal.
 */
public class InstrumentLegal extends ObjecteSIPAN {

    private String nom;
    private String descripcio;
    private Norma norma;
    /**
     * Parent instruments; the id-based constructors start it as an empty list rather than null.
     */
    private ArrayList<InstrumentLegal> pares;

    public InstrumentLegal(){
    	// Delegates so that the "-1" placeholder id gets the same empty defaults as any other id.
    	this("-1");
    }
    
    public InstrumentLegal(String id) {
        super(id);
        nom = "";
        descripcio = "";
        norma = null;
        pares = new ArrayList();
    }

    public InstrumentLegal(String id, String nom, String descripcio) {
        super(id);
        this.nom = nom;
        this.descripcio = descripcio;
        norma = null;
        pares = new ArrayList();
    }

    /** Creates a shallow copy of the given instrument (norma and pares are shared) */
    public InstrumentLegal(InstrumentLegal instrument) {
    	super(instrument);
        this.nom = instrument.getNom();
        this.descripcio = instrument.getDescripcio();
        this.norma = instrument.getNorma();
        pares = instrument.getPares();
    }

    public Object clone() {
    	// The copy constructor already shares norma. The clone then sets its state and replaces
    	// the pares reference it inherited with the list returned by
    	// Llistes.copiaContenidorArrayList.
    	InstrumentLegal il = new InstrumentLegal(this);
        il.setNorma(this.norma);
        il.setEstat(getEstat());
        il.setPares(Llistes.copiaContenidorArrayList(pares));
        return il;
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
        String[] titols = new String[1];
        titols[0] = bundle.getString("instrumentLegal");
        return titols;
    }

    public void save(Object o) {
        // null is ignored; any argument that is not an InstrumentLegal throws ClassCastException
        // at the cast.
        if (o == null) {
            return;
        }
        InstrumentLegal il = (InstrumentLegal) o;
        this.setIdString(il.getIdString());
        this.nom = il.getNom();
        this.descripcio = il.getDescripcio();
        this.norma = il.getNorma();
        // Takes the other object's pares list by reference, so later changes made through either
        // object show in both.
        this.setPares(il.getPares());
        this.setEstat(il.getEstat());
    }

    /**
     * @return the nom
     */
    public String getNom() {
        return nom;
    }

    /**
     * @param nom the nom to set
     */
    public void setNom(String nom) {
        this.nom = nom;
    }

    /**
     * @return the descripcio
     */
    public String getDescripcio() {
        return descripcio;
    }

    /**
     * @param descripcio the descripcio to set
     */
    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

    /**
     * @return the norma
     */
    public Norma getNorma() {
        return norma;
    }

    /**
     * @param norma the norma to set
     */
    public void setNorma(Norma norma) {
        this.norma = norma;
    }

    public String toString(){
        return this.nom;
    }

    /**
     * Only name and description are read. A missing key yields null, and a non-String value throws
     * ClassCastException. The id, norma and pares keep their current values.
     */
    public void load(Hashtable hash){
        this.nom = (String)hash.get("NOMINSTRUMENTLEGAL");
        this.descripcio = (String)hash.get("DESCRIPCIO");

    }

	public ArrayList<InstrumentLegal> getPares() {
		return pares;
	}

	public void setPares(ArrayList<InstrumentLegal> pares) {
		this.pares = pares;
	}
}
