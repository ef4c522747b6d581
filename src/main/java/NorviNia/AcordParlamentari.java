/*
 * Holds one parliamentary agreement as an ObjecteSIPAN: its reference, title, bulletin, bulletin
 * number and date, plus modules, codi_t and an attached document. Table display pairs
 * getTitolsPerTaula with getDadesBasiquesPerTaula, so both must list the same columns in the same
 * order. save copies another agreement's core fields into this object, and clone builds a new one
 * from the same fields; both leave moduls, codi_t and document out. Identity for equals is the id
 * string alone.
 */
package NorviNia;

import MMediaObj.Document;

import RenneRio.NominaliaNormativa;

import MSIPANBasicObj.ObjecteSIPAN;

import MSIPANGeneral.Modul;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Classe que conté les dades bàsiques d'un acord parlamentari
 * @see NorviNia.ButlletiOficial
 */
public class AcordParlamentari extends ObjecteSIPAN implements java.io.Serializable{

    private String referencia;
    /**
     * -1 marks an unknown bulletin number: getNumButlletiString shows it as an empty string, and
     * setNumButlletiString falls back to it.
     */
    private int numButlleti = -1;
    private java.util.Date dataButlleti;
    private ButlletiOficial butlletiOficial;
    private String titolAcord;
	private List<Modul> moduls;
    private String codi_t;
    private Document document;
    
    /**
     * Same code prefix and sequence as Norma, so both types take their codes from
     * SIPAN_MNORMATIVA.SEQ_NORM.
     */
    public static final String prefixCodi = "NORM";
    public static final String nomSequencia = NominaliaNormativa.SIPAN_MNORMATIVA + ".SEQ_NORM";
    
    /**
     * Uses "-1" as the id of an object not yet given one.
     */
    public AcordParlamentari() {
        super("-1");
    }

    public AcordParlamentari(String idAcord) {
        super(idAcord);
        
    }

    public AcordParlamentari(String idAcord, String referencia, String acord,
            int numButlleti, java.util.Date dataButlleti, ButlletiOficial butlletiOficial) {
        super(idAcord);
        this.referencia = referencia;
        this.numButlleti = numButlleti;
        this.dataButlleti = dataButlleti;
        this.butlletiOficial = butlletiOficial;
        this.titolAcord = acord;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public int getNumButlleti() {
        return numButlleti;
    }

    public void setNumButlleti(int numButlleti) {
        this.numButlleti = numButlleti;
    }

    /**
     * Any negative number gives "", so -1 shows blank while 0 shows "0".
     */
    public String getNumButlletiString(){
        if (numButlleti<0)
            return "";
        return numButlleti + "";
    }

    /**
     * Accepts only text that Integer.parseInt reads: "12" sets 12, while "", "12a" or null all
     * raise NumberFormatException and reset the number to -1.
     */
    public void setNumButlletiString(String numButlleti){
        try{
            this.numButlleti = Integer.parseInt(numButlleti);
        }catch(java.lang.NumberFormatException ex){
            this.numButlleti = -1;
        }
    }

    public java.util.Date getDataButlleti() {
        return dataButlleti;
    }

    public void setDataButlleti(java.util.Date dataButlleti) {
        this.dataButlleti = dataButlleti;
    }

    public ButlletiOficial getButlletiOficial() {
        return butlletiOficial;
    }

    public void setButlletiOficial(ButlletiOficial butlletiOficial) {
        this.butlletiOficial = butlletiOficial;
    }

    public String getTitolAcord() {
        return titolAcord;
    }

    public void setTitolAcord(String acord) {
        this.titolAcord = acord;
    }

    public String toString(){
        return titolAcord;
    }

    /**
     * Dos acords parlamentaris són iguals si tenen el mateix identificador
     * @param obj objecte a comparar
     * @return true si són iguals
     */
    public boolean equals(Object obj){
        if (!(obj instanceof AcordParlamentari)){
            return false;
        }
        AcordParlamentari that = (AcordParlamentari) obj;
        // Title, bulletin and dates play no part, so two agreements with the same id are equal
        // even if their other fields differ.
        if (that.getIdString().equals(this.getIdString())){
            return true;
        }
        return false;
    }

    public void save(Object o) {
        // o must be a non-null AcordParlamentari; anything else fails on the cast or on the first
        // getter.
        AcordParlamentari ac = (AcordParlamentari)o;
        this.setTitolAcord(ac.getTitolAcord());
        this.setDataButlleti(ac.getDataButlleti());
        this.setIdString(ac.getIdString());
        this.setButlletiOficial(ac.getButlletiOficial());
        this.setNumButlleti(ac.getNumButlleti());
        this.setReferencia(ac.getReferencia());
        this.setEstat(ac.getEstat());
    }
    /* (non-Javadoc)
     * @see MSIPANBasicObj.ObjecteSIPAN#getTitolsPerTaula()
     */
    
    public String[] getTitolsPerTaula() {
    	// The bundle and each key must exist, or ResourceBundle throws MissingResourceException.
    	// The five titles line up with the five values returned by getDadesBasiquesPerTaula.
    	ResourceBundle bundle = ResourceBundle.getBundle("Literals/MNormativa");
    	return new String[] {bundle.getString("acord"),bundle.getString("data"),bundle.getString("butlleti"),bundle.getString("numeroButlleti"),bundle.getString("referencia")};
    }
    /* (non-Javadoc)
     * @see MSIPANBasicObj.ObjecteSIPAN#getDadesBasiquesPerTaula()
     */
    
    public ArrayList getDadesBasiquesPerTaula() {
    	// The first column holds the agreement itself, under the "acord" title. The number column
    	// gets getNumButlletiString, so an unknown number shows as an empty string.
    	ArrayList retVal = new ArrayList();
        retVal.add(this);
        retVal.add(this.getDataButlleti());
        retVal.add(this.getButlletiOficial());
        retVal.add(getNumButlletiString());
        retVal.add(getReferencia());
    	return retVal;
    }

    public Object clone(){
        // Starts from the no-argument constructor and then overwrites the id, so the "-1"
        // placeholder does not survive. Referenced objects such as the bulletin and the date are
        // set by reference, not duplicated.
        AcordParlamentari ac = new AcordParlamentari();
        ac.setTitolAcord(this.titolAcord);
        ac.setDataButlleti(this.dataButlleti);
        ac.setIdString(this.getIdString());
        ac.setButlletiOficial(this.butlletiOficial);
        ac.setNumButlleti(this.numButlleti);
        ac.setReferencia(this.referencia);
        ac.setEstat(this.getEstat());
        return ac;
    }

	public List<Modul> getModuls() {
		return moduls;
	}

	public void setModuls(List<Modul> moduls) {
		this.moduls = moduls;
	}

	public String getCodi_t() {
		return codi_t;
	}

	public void setCodi_t(String codi_t) {
		this.codi_t = codi_t;
	}

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }
	
}
