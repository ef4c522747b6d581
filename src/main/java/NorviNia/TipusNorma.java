/*
 * Represents a norm type as a stored object with an id, a name, a code and a list of default
 * procedural-step names. Its table row and heading have one column each, the heading read from the
 * tipusNorma key of Literals/MNormativa. Equality goes by name, falling back to id only when this
 * object has no name, and toString turns a missing name into an empty string.
 */
package NorviNia;

import MENPsObj.NomTipusPasTramitacio;

import MSIPANBasicObj.ObjecteSIPAN;

import RenneRio.NominaliaNormativa;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * @class TipusNorma
 * Llei, Reglament, Ordre, Resolució, Acord, Mpercions i altres relacionats amb
 * l'expedient administratiu
 *
 */
public class TipusNorma extends ObjecteSIPAN {

    private String tipusNorma = null;
    private List<NomTipusPasTramitacio> nomsTipusPasTramitacioDefecte;

    private String codi_t = null;

    public static final String prefixCodi = "TNO"; //TipusNOrma
    /**
     * Evaluates to NominaliaNormativa.SIPAN_MNORMATIVA followed by ".SEQ_TNO", since prefixCodi is
     * "TNO".
     */
    public static final String nomSequencia = NominaliaNormativa.SIPAN_MNORMATIVA + ".SEQ_" + prefixCodi;


    /**
     * Only this constructor creates the default-step list; the others leave it null until
     * setNomsTipusPasTramitacioDefecte is called.
     */
    public TipusNorma() {
        super("-1");
        nomsTipusPasTramitacioDefecte = new ArrayList<NomTipusPasTramitacio>();
    }

    public TipusNorma(String id, String tipus){
        super(id);
        setTipusNorma(tipus);
    }

    public TipusNorma(String idTipusNorma) {
        super(idTipusNorma);
    }

    /**
     * Copies only the id and name; estat, codi_t and the default-step list are not carried over.
     */
    public TipusNorma(TipusNorma tipusNorma) {
        this(tipusNorma.getIdString(), tipusNorma.getTipusNorma());
    }

    public String getTipusNorma() {
        return tipusNorma;
    }

    public void setTipusNorma(String tipusNorma) {
        this.tipusNorma = tipusNorma;
    }

    public Object clone(){
        // Keeps the id, name and estat, but not codi_t or the default-step list.
        TipusNorma tipus = new TipusNorma(this.getIdString(),this.tipusNorma);
        tipus.setEstat(this.getEstat());
        return tipus;
    }

    public String toString(){
        if (tipusNorma == null){
            return "";
        }else {
            return tipusNorma;
        }
    }

    //implementa altres metodes
    public ArrayList getDadesBasiquesPerTaula(){
         ArrayList dades = new ArrayList();
         dades.add(this);
         return dades;
    }

    public String[] getTitolsPerTaula() {
        ResourceBundle bundle = ResourceBundle.getBundle("Literals/MNormativa");
        //dades basiques
        String[] dades = new String[1];
        dades[0] = bundle.getString("tipusNorma");
        return dades;
    }

    public void save (Object o){
          // Copies the id, name and estat only; a null argument is ignored.
          TipusNorma tipus = (TipusNorma) o;
          if (tipus != null) {
              setIdString(tipus.getIdString());
              setTipusNorma(tipus.getTipusNorma());
              setEstat(tipus.getEstat());
          }
      }

    /**
     * Equality rests on the name alone, so two types with different ids but the same name compare
     * equal. Two types without a name compare by id.
     */
    public boolean equals(Object o){
        if (!(o instanceof TipusNorma)) return false;

        TipusNorma tn = (TipusNorma) o;
        // The other name must also be null and the ids must match, e.g. two unnamed types with ids
        // 4 and 4 are equal, but with ids 4 and 5 they are not.
        if (tipusNorma == null) return tn.getTipusNorma() == null && getIdString().equals(tn.getIdString());
        return tipusNorma.equals( tn.getTipusNorma() );
    }

    public List<NomTipusPasTramitacio> getNomsTipusPasTramitacioDefecte() {
        return nomsTipusPasTramitacioDefecte;
    }

    public void setNomsTipusPasTramitacioDefecte(List<NomTipusPasTramitacio> nomsTipusPasTramitacioDefecte) {
        this.nomsTipusPasTramitacioDefecte = nomsTipusPasTramitacioDefecte;
    }

    public String getCodi_t() {
        return codi_t;
    }

    public void setCodi_t(String codi_t) {
        this.codi_t = codi_t;
    }



}
