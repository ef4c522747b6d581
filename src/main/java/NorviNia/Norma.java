/*
 * Holds one regulation as an ObjecteSIPAN: title, reference, type, scope, competent body, dates,
 * the bulletin it appeared in, an optional file name and Document, parent regulations, modules and
 * an approval flag. Modules behave as a set keyed by id: afegirModul asks getTeModul before
 * adding, and eliminarModul removes the first entry with a given id. save leaves apartat, codi_t,
 * aprovat and moduls untouched, and a clone starts with empty moduls. equals compares titles only,
 * and the approval flag maps to the text "S" or "N".
 */
package NorviNia;

import MMediaObj.Document;

import RenneRio.NominaliaNormativa;

import MSIPANBasicObj.ObjecteSIPAN;

import MSIPANGeneral.Modul;

import Utilitats.Llistes;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Classe que conté les dades bàsiques d'una norma
 */
public class Norma extends ObjecteSIPAN {

    /** Titol de la norma */
    private String titolNorma;
    /** Referencia de la norma*/
    private String referenciaNorma;
    /** Tipus de norma */
    private TipusNorma tipusNorma;
    /** Ambit administratiu */
    private AmbitAdministratiu ambitAdministratiu;
    /** Organisme competent */
    private OrganismeCompetent organismeCompetent;
    /** Data de la norma */
    private java.util.Date data;
    /** Butlleti oficial on està publicada la norma */
    private ButlletiOficial butlletiOficial;
    /** Numero del butlletí oficial on està publicada la norma */
    private String numButlletiOficial;
    /** Data del butlleti oficial on està publicada la norma */
    private java.util.Date dataButlletiOficial;
    /** Nom del fitxer de la norma */
    private String fitxer;
    /** document que conté la norma*/
    private Document document;
    /** Norma o normes de les quals depen */
    private ArrayList<Norma> pares;
    /** Apartat de la norma pare d'on surt. */
    private String apartat;
    /** Els mòduls als quals pertany la norma */
    private List<Modul> moduls;
    /** Codi íntern de la taula terra */
    private String codi_t;
    /** Indica si una norma està aprovada o pendent de revisió */
    private boolean aprovat;

    /**
     * Same values as AcordParlamentari, so both types take their codes from the
     * SIPAN_MNORMATIVA.SEQ_NORM sequence.
     */
    public static final String prefixCodi = "NORM";
    public static final String nomSequencia = NominaliaNormativa.SIPAN_MNORMATIVA + ".SEQ_NORM";

    public Norma() {
    	// "-1" stands for an object not yet given an id.
    	this("-1");
    }
    public Norma(String Id, String titolNorma, String referenciaNorma, TipusNorma tipusNorma, AmbitAdministratiu ambitAdministratiu, OrganismeCompetent organismeCompetent, java.util.Date data, ButlletiOficial butlletiOficial, String numButlletiOficial, java.util.Date dataButlletiOficial, String fitxer) {
        super(Id);
        this.setTitolNorma(titolNorma);
        this.setReferenciaNorma(referenciaNorma);
        this.setTipusNorma(tipusNorma);
        this.setAmbitAdministratiu(ambitAdministratiu);
        this.setOrganismeCompetent(organismeCompetent);
        this.setData(data);
        this.setButlletiOficial(butlletiOficial);
        this.setNumButlletiOficial(numButlletiOficial);
        this.setDataButlletiOficial(dataButlletiOficial);
        this.setFitxer(fitxer);
        // Both lists start empty here, so getTeModul, afegirModul and getPares work without null
        // checks right after construction.
        pares = new ArrayList<Norma>();
        moduls = new ArrayList<Modul>();
        document = null;
        this.apartat = "";
    }

    public Norma(String id) {
    	// Calls the parent's no-argument constructor and then sets the id. Text fields start as ""
    	// and references as null, while pares and moduls start as empty lists.
    	super();
        this.setIdString(id);
        this.setTitolNorma("");
        this.setReferenciaNorma("");
        this.setTipusNorma(null);
        this.setAmbitAdministratiu(null);
        this.setOrganismeCompetent(null);
        this.setData(null);
        this.setButlletiOficial(null);
        this.setNumButlletiOficial("");
        this.setDataButlletiOficial(null);
        this.setFitxer("");
        pares = new ArrayList<Norma>();
        moduls = new ArrayList<Modul>();
        document = null;
        this.apartat = "";
    }

    /**
     * Retorna els mòduls als quals pertany la norma.
     * @return La llista de mòduls.
     */
	public List<Modul> getModuls() {
		return this.moduls;
	}

	public void setModuls(List<Modul> moduls) {
		this.moduls = moduls;
	}
	
	/**
	 * Indica si està associada a un mòdul.
	 * 
	 * @param m ha d'esser un mòdul.
	 * @return Si la norma té el mòdul amb el mateix id.
	 * 
	 */
	public boolean getTeModul(Object m) {
		boolean r = false;
		// m must be a Modul: any other type throws ClassCastException, and null throws
		// NullPointerException on getIdString.
		String id = ((Modul) m).getIdString();
		if (moduls.size() > 0) {
			// The loop stops at the first module whose id matches. For example, with ids "3" and
			// "7" in the list, a search for "7" ends after the second entry.
			for (int i = 0; i < moduls.size() && r == false; i++) {
				if (moduls.get(i).getIdString().equals(id)) {
					r = true;
				}
			}
		}
		return r;
	}
	

	/**
	 * Elimina l'element amb id especificat.
	 * 
	 * @param id L'id del mòdul a eliminar.
	 */
	public void eliminarModul(String id) {
		boolean eliminat = false;
		if (moduls.size() > 0) {
			// Only the first matching entry is removed. The loop ends right after the removal, so
			// the index shift it causes never skips an element. An id that is not present leaves
			// the list unchanged.
			for (int i = 0; i < moduls.size() && eliminat == false; i++) {
				if (moduls.get(i).getIdString().equals(id)) {
					moduls.remove(i);
					eliminat = true;
				}
			}
		}
	}

	/**
	 * Afegeix el mòdul passat per paràmetre.
	 * 
	 * @param m
	 *            mòdul a afegir.
	 */
	public void afegirModul(Modul m) {
		// Duplicates are judged by id, so adding a second Modul object whose id is already present
		// does nothing.
		if (getTeModul(m) != true) {
			moduls.add(m);
		}
	}

    public String getTitolNorma() {
        return titolNorma;
    }

    public void setTitolNorma(String titolNorma) {
        this.titolNorma = titolNorma;
    }

    public String getReferenciaNorma() {
        return referenciaNorma;
    }

    public void setReferenciaNorma(String referenciaNorma) {
        this.referenciaNorma = referenciaNorma;
    }

    public TipusNorma getTipusNorma() {
        return tipusNorma;
    }

    public void setTipusNorma(TipusNorma tipusNorma) {
        this.tipusNorma = tipusNorma;
    }

    public AmbitAdministratiu getAmbitAdministratiu() {
        return ambitAdministratiu;
    }

    public void setAmbitAdministratiu(AmbitAdministratiu ambitAdministratiu) {
        this.ambitAdministratiu = ambitAdministratiu;
    }

    public OrganismeCompetent getOrganismeCompetent() {
        return organismeCompetent;
    }

    public void setOrganismeCompetent(OrganismeCompetent organismeCompetent) {
        this.organismeCompetent = organismeCompetent;
    }

    public java.util.Date getData() {
        return data;
    }

    public void setData(java.util.Date data) {
        this.data = data;
    }

    public ButlletiOficial getButlletiOficial() {
        return butlletiOficial;
    }

    public void setButlletiOficial(ButlletiOficial butlletiOficial) {
        this.butlletiOficial = butlletiOficial;
    }

    public String getNumButlletiOficial() {
        return numButlletiOficial;
    }

    public void setNumButlletiOficial(String numButlletiOficial) {
        this.numButlletiOficial = numButlletiOficial;
    }

    public java.util.Date getDataButlletiOficial() {
        return dataButlletiOficial;
    }

    public void setDataButlletiOficial(java.util.Date dataButlletiOficial) {
        this.dataButlletiOficial = dataButlletiOficial;
    }

    public String toString() {
        if (this.titolNorma == null) {
            return "";
        } else {
            return titolNorma;
        }
    }

    public Object clone() {
        // The constructor gives the copy new empty pares and moduls lists and an empty apartat.
        // pares is then filled from Llistes.copiaContenidorArrayList, while moduls, apartat,
        // codi_t and aprovat keep these fresh defaults.
        Norma norma = new Norma(this.getIdString(), this.titolNorma, this.referenciaNorma, this.tipusNorma, this.ambitAdministratiu, this.organismeCompetent, this.data, this.butlletiOficial, this.numButlletiOficial, this.dataButlletiOficial, this.fitxer);
        norma.setEstat(this.getEstat());
        // A document is cloned only when one is present; otherwise the copy keeps the null set by
        // the constructor.
        if (document != null) {
            norma.setDocument((Document) document.clone());
        }
        norma.setPares(Llistes.copiaContenidorArrayList(pares));
        return norma;
    }

    /**
     * @return the fitxer
     */
    public String getFitxer() {
        return fitxer;
    }

    /**
     * @param fitxer the fitxer to set
     */
    public void setFitxer(String fitxer) {
        this.fitxer = fitxer;
    }

    /* (non-Javadoc)
     * @see MSIPANBasicObj.ObjecteSIPAN#getDadesBasiquesPerTaula()
     */
    public ArrayList getDadesBasiquesPerTaula() {
        ArrayList dades = new ArrayList();
        dades.add(this);
        dades.add(this.getReferenciaNorma());
        dades.add(this.getData());
        dades.add(this.getTipusNorma());
        return dades;
    }

    /* (non-Javadoc)
     * @see MSIPANBasicObj.ObjecteSIPAN#getTitolsPerTaula()
     */
    public String[] getTitolsPerTaula() {
        ResourceBundle bundle = ResourceBundle.getBundle("Literals/MNormativa");
        String[] titols = new String[4];
        titols[0] = bundle.getString("titol");
        titols[1] = bundle.getString("referencia");
        titols[2] = bundle.getString("data");
        titols[3] = bundle.getString("tipus");
        return titols;
    }

    public void save(Object o) {
        // A null argument makes save do nothing, and another type throws ClassCastException.
        // document and pares are taken by reference, so both objects then share them.
        Norma norma = (Norma) o;
        if (norma != null) {
            this.setIdString(norma.getIdString());
            this.setTitolNorma(norma.getTitolNorma());
            this.setReferenciaNorma(norma.getReferenciaNorma());
            this.setTipusNorma(norma.getTipusNorma());
            this.setAmbitAdministratiu(norma.getAmbitAdministratiu());
            this.setOrganismeCompetent(norma.getOrganismeCompetent());
            this.setData(norma.getData());
            this.setButlletiOficial(norma.getButlletiOficial());
            this.setNumButlletiOficial(norma.getNumButlletiOficial());
            this.setDataButlletiOficial(norma.getDataButlletiOficial());
            this.setFitxer(norma.getFitxer());
            this.setEstat(norma.getEstat());
            this.setDocument(norma.getDocument());
            this.setPares(norma.getPares());
        }

    }
    /**
     * @return the document
     */
    public Document getDocument() {
        return document;
    }

    /**
     * @param document the document to set
     */
    public void setDocument(Document document) {
        this.document = document;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Norma)) {
            return false;
        }
        Norma normaAux = (Norma) o;
        // Two regulations with the same title are equal even when their ids differ. Objects.equals
        // also treats two null titles as equal.
        return java.util.Objects.equals(this.titolNorma, normaAux.getTitolNorma());
    }

    public void setEstatTotalmentNoModificat() {
        // Resets the attached document's state before this object's own, so a single call clears
        // both.
        if (document != null) {
            document.setEstatTotalmentNoModificat();
        }
        
        super.setEstatTotalmentNoModificat();
    }

    public ArrayList<Norma> getPares() {
        return pares;
    }

    public void setPares(ArrayList<Norma> pares) {
        this.pares = pares;
    }

    public String getApartat() {
        return apartat;
    }

    public void setApartat(String apartat) {
        this.apartat = apartat;
    }

    public String getCodi_t() {
        return codi_t;
    }

    public void setCodi_t(String codi_t) {
        this.codi_t = codi_t;
    }

    public void setAprovat(boolean aprovat) {
        this.aprovat = aprovat;
    }

    public boolean getAprovat() {
        return aprovat;
    }

    public void setAprovatString(String aprovat) {
        // Only the exact string "S" gives true; "s", "N", "" and null all give false.
        this.aprovat = "S".equals(aprovat);
    }

    /**
     * Returns "S" or "N", so setAprovatString(getAprovatString()) restores the same flag.
     */
    public String getAprovatString() {
        String marcaString = "N";
        if (aprovat) {
            marcaString = "S";
        }
        return marcaString;
    }
}
