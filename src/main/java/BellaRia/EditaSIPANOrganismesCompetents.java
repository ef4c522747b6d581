/*
 * Stores competent-body thesaurus entries with three batch hooks. Each hook loads the statement
 * for its key from the session, builds one &-joined parameter string per object with every value
 * tagged $Caracter$in, and passes all strings to the inherited executaBatch at once. Insert,
 * update and delete differ only in which values they send and in what order.
 */
package BellaRia;

import NorviNia.OrganismeCompetent;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANGeneral.SessioSIPAN;

import java.sql.SQLException;
import java.util.ArrayList;

public class EditaSIPANOrganismesCompetents extends EditaSIPANTesaurus{
    public EditaSIPANOrganismesCompetents(ArrayList dades){
        super(dades);
    }

    protected void inserirObjectes(ArrayList objectes) throws SQLException{
        OrganismeCompetent organisme;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.inserirOrganismeCompetent");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            organisme = (OrganismeCompetent) objectes.get(i);
            // Insert gives each object a freshly generated id and keeps it on the object, so
            // callers can use the id after the batch. The string holds the id first, then the body
            // name.
            organisme.setIdString(SessioSIPAN.getInstance().generarId());
            param = organisme.getIdString() + "$Caracter$in&";
            param = param + organisme.getOrganismeCompetent() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void actualitzarObjectes(ArrayList objectes) throws SQLException{
        OrganismeCompetent organisme;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.actualitzarOrganismeCompetent");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            organisme = (OrganismeCompetent) objectes.get(i);
            // For update the name comes first and the id last, the reverse of insert. A null name
            // is sent as the text null.
            param = organisme.getOrganismeCompetent() + "$Caracter$in&";
            param = param + organisme.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void eliminarObjectes(ArrayList objectes) throws SQLException{
        OrganismeCompetent organisme;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.esborrarOrganismeCompetent");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            organisme = (OrganismeCompetent) objectes.get(i);
            param = organisme.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }


}
