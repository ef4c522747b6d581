/*
 * Wraps the name of a competent body as a stored object with an id and estat. Its table row holds
 * just the object itself, under a single heading read from the nom key of Literals/MNormativa, and
 * save and clone copy the id, name and estat.
 */
package NorviNia;

import MSIPANBasicObj.ObjecteSIPAN;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class OrganismeCompetent extends ObjecteSIPAN {
    private String organismeCompetent = null;  //EX: Presidencia de la Generalitat de Catalunya

    public OrganismeCompetent() {
        super("-1");
    }

    public OrganismeCompetent(String id){
        super(id);
    }

    public OrganismeCompetent(String id, String organisme){
        super(id);
        setOrganismeCompetent(organisme);
    }

    public String getOrganismeCompetent() {
        return organismeCompetent;
    }

    public void setOrganismeCompetent(String organismeCompetent) {
        this.organismeCompetent = organismeCompetent;
    }

    /**
     * Retorna el text de l'atribut organisme competent
     * @return String
     */
    public String toString(){
        // Returns the raw name, which stays null for objects built by the no-argument or id-only
        // constructors.
        return getOrganismeCompetent();
    }

    public ArrayList getDadesBasiquesPerTaula(){
         ArrayList dades = new ArrayList();
         dades.add(this);
         return dades;
    }

    public String[] getTitolsPerTaula() {
        ResourceBundle bundle = ResourceBundle.getBundle("Literals/MNormativa");
        //dades basiques
        String[] dades = new String[1];
        dades[0] = bundle.getString("nom");
        return dades;
    }

     public void save (Object o){
          // A null argument is ignored; an argument of any other type fails the cast.
          OrganismeCompetent organisme = (OrganismeCompetent) o;
          if (organisme != null) {
              setIdString(organisme.getIdString());
              setOrganismeCompetent(organisme.getOrganismeCompetent());
              setEstat(organisme.getEstat());
          }
      }

     public Object clone(){
         OrganismeCompetent organisme = new OrganismeCompetent(this.getIdString(),this.getOrganismeCompetent());
         // Estat is set after construction because no constructor takes it.
         organisme.setEstat(this.getEstat());
        return organisme;
     }

}
