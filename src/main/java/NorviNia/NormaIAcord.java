/*
 * Holds one norm or parliamentary agreement as a data record: its title, reference, type,
 * administrative scope, competent body, dates, official bulletin details, attached file and
 * document, and a list of parent entries. Both full constructors fill every descriptive field,
 * either from arguments or with empty strings and nulls, and both start with an empty parent list.
 * Table display pairs getTitolsPerTaula with getDadesBasiquesPerTaula, whose four columns line up
 * by position. clone builds a copy with its own document and parent list, while save overwrites
 * this object from another and shares that object's document and parent list.
 */
package NorviNia;

import MMediaObj.Document;

import MSIPANBasicObj.ObjecteSIPAN;

import MSIPANGeneral.Modul;

import Utilitats.Llistes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

/**
 * @class NormaIAcord
 *
 * Uneix en una sola entitat les normes i els acords parlamentaris.
 *
 */
public class NormaIAcord extends ObjecteSIPAN {

    private String titolNorma;
    private String referenciaNorma;
    private TipusNorma tipusNorma;
    private AmbitAdministratiu ambitAdministratiu;
    private OrganismeCompetent organismeCompetent;
    private Date data;
    private ButlletiOficial butlletiOficial;
    private String numButlletiOficial;
    private Date dataButlletiOficial;
    private String fitxer;
    private Document document;
    /**
     * Parent entries of this one; each instance starts with its own empty list, which setPares
     * replaces wholesale.
     */
    private ArrayList<NormaIAcord> pares;
    //tambe pot esser un apartat d'un altra norma.
    private String apartat;

//METODES
    public NormaIAcord() {
        // Uses "-1" as the id, the same value the no-argument constructors of OrganismeCompetent
        // and TipusNorma pass.
        this("-1");
    }

    /**
     * Passes the id to the superclass and sets every descriptive field through its setter;
     * document, apartat and the parent list get fixed starting values rather than arguments.
     */
    public NormaIAcord(String Id, String titolNorma, String referenciaNorma,
            TipusNorma tipusNorma,
            AmbitAdministratiu ambitAdministratiu,
            OrganismeCompetent organismeCompetent,
            Date data, ButlletiOficial butlletiOficial,
            String numButlletiOficial, Date dataButlletiOficial,
            String fitxer){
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
        this.pares = new ArrayList<NormaIAcord>();
        this.document = null;
        this.apartat = "";
    }

    /**
     * Starts text fields as "" and reference fields as null, so toString yields "" until a title
     * is set.
     */
    public NormaIAcord(String Id){
        this.setIdString(Id);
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
        this.pares = new ArrayList<NormaIAcord>();
        this.document  = null;
        this.apartat = "";
    }

    ///GETTERS I SETTERS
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

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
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

    public Date getDataButlletiOficial() {
        return dataButlletiOficial;
    }

    public void setDataButlletiOficial(Date dataButlletiOficial) {
        this.dataButlletiOficial = dataButlletiOficial;
    }

    /**
     * Retorna el nom de la norma
     * @return
     */
    public String toString(){
        // A null title gives "" so callers always receive a non-null string.
        if (this.titolNorma == null){
            return "";
        } else {
            return this.titolNorma;
        }
    }

    public Object clone(){
        // Rebuilds through the full constructor, so in the copy apartat starts as "" and norma,
        // acord, codi_t and moduls stay null, whatever this object holds.
        NormaIAcord norma = new NormaIAcord(this.getIdString(), this.titolNorma, this.referenciaNorma, this.tipusNorma, this.ambitAdministratiu, this.organismeCompetent, this.data, this.butlletiOficial, this.numButlletiOficial, this.dataButlletiOficial, this.fitxer);
        // Estat is copied separately because no constructor takes it.
        norma.setEstat(this.getEstat());
        if (this.document != null) {
            norma.setDocument((Document) document.clone());
        }
        // The parent list goes through Llistes.copiaContenidorArrayList instead of being assigned
        // as is, unlike in save.
        norma.setPares(Llistes.copiaContenidorArrayList(this.pares));
        return norma;
    }
    public String getFitxer() {
        return fitxer;
    }

    public void setFitxer(String fitxer) {
        this.fitxer = fitxer;
    }

    /**
     * Returns one table row matching getTitolsPerTaula by position: 0 is this object itself rather
     * than its title string, 1 the reference, 2 the date, 3 the TipusNorma. Reordering one
     * requires the same change in the other.
     */
    public ArrayList getDadesBasiquesPerTaula() {
        ArrayList dades = new ArrayList();
        dades.add(this);
        dades.add(this.getReferenciaNorma());
        dades.add(this.getData());
        dades.add(this.getTipusNorma());
        return dades;
    }

    public String[] getTitolsPerTaula() {
        // ResourceBundle.getBundle throws MissingResourceException when Literals/MNormativa cannot
        // be found, and getString does the same for a missing key, so all four keys must exist in
        // the bundle.
        ResourceBundle bundle = ResourceBundle.getBundle("Literals/MNormativa");
        //dades basiques
        String[] titols = new String[4] ;
        titols[0] = bundle.getString("titol");
        titols[1] = bundle.getString("referencia");
        titols[2] = bundle.getString("data");
        titols[3] = bundle.getString("tipus");
        return titols;
    }

     /**
      * A null argument leaves this object untouched; any other type fails the cast with
      * ClassCastException. apartat, norma, acord, codi_t and moduls are not copied.
      */
     public void save (Object o){
          NormaIAcord norma = (NormaIAcord) o;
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
              // Document and parent list are taken by reference, so afterwards both objects share
              // them and a change made through one shows in the other.
              this.setDocument(norma.getDocument());
              this.setPares(norma.getPares());
          }
      }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

     /**
      * Only titles are compared, whatever the ids; Objects.equals also treats two null titles as
      * equal. For example, two records built by the id-only constructor with ids 1 and 2 both have
      * title "" and so compare equal.
      */
     public boolean equals(Object o){
         if (!(o instanceof NormaIAcord)) return false;
         NormaIAcord normaAux = (NormaIAcord) o;
        return java.util.Objects.equals(this.titolNorma, normaAux.getTitolNorma());
    }

    /** Posa el document, si existeix, i ell mateix com a NoModificat */
    public void setEstatTotalmentNoModificat() {
        // The document is reset before this object's own state, and a null document is skipped.
        if (this.document != null) {
            this.document.setEstatTotalmentNoModificat();
        }
        super.setEstatTotalmentNoModificat();
    }

    public ArrayList<NormaIAcord> getPares() {
        return pares;
    }

    public void setPares(ArrayList<NormaIAcord> pares) {
        this.pares = pares;
    }

    public String getApartat() {
        return apartat;
    }

    public void setApartat(String apartat) {
        this.apartat = apartat;
    }

    /**
     * norma, acord, codi_t and moduls are set only through their setters, so they are null on a
     * newly built object.
     */
    private Norma norma;
    private AcordParlamentari acord;

    public Norma getNorma() {
        return norma;
    }

    public void setNorma(Norma norma) {
        this.norma = norma;
    }

    public AcordParlamentari getAcord() {
        return acord;
    }

    public void setAcord(AcordParlamentari acord) {
        this.acord = acord;
    }


    private String codi_t;

    public String getCodi_t() {
        return codi_t;
    }

    public void setCodi_t(String codi_t) {
        this.codi_t = codi_t;
    }

    public List<Modul> getModuls() {
        return moduls;
    }

    public void setModuls(List<Modul> moduls) {
        this.moduls = moduls;
    }

private List<Modul> moduls;

}
