/*
 * Saves legal norms together with their attached document and their parent-norm links. For each
 * norm in insert or update, tractarDocument first applies the document's pending change through
 * the media editor and yields either the document id to store or an empty value that detaches it.
 * The norm's fields then become one parameter string, with empty values for missing references or
 * dates, and relacionar rewrites the norm's parent links. Document and link writes therefore
 * happen object by object, before the single batch for the norms runs at the end of each hook.
 */
package BellaRia;

import Dates.AritmeticaDates;

import MMediaBD.EditaSIPANMedia;

import MMediaObj.Document;

import NorviNia.Norma;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANGeneral.SessioSIPAN;
import MSIPANGeneral.Tesaure;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class EditaSIPANNorma extends EditaSIPANTesaurus{
    protected Tesaure tesaure;
    protected EditaSIPANMedia editaMedia;
    /**
     * Holds the localized words used to build the progress messages passed to setMissatge while
     * documents are saved or deleted.
     */
    private ResourceBundle bundleMSIPAN= ResourceBundle.getBundle("Literals/MSIPAN");

     public EditaSIPANNorma(ArrayList dades){
        super(dades);
        // The media editor is built once per norm editor and reused by tractarDocument for every
        // document in every batch.
        editaMedia = new EditaSIPANMedia(this);
    }

    /**
     * Applies the document's pending change and returns the id to store on the norm. State 2
     * returns a new id, and states 1 and 0 return the existing id. State 3 and a null document
     * return "". States other than 1, 2 and 3 write nothing.
     */
    private String tractarDocument(Document document){
        // The three literals are read before the null check, so a key missing from the bundle
        // throws MissingResourceException even when there is no document.
        String textEsborrant=bundleMSIPAN.getString("esborrant");
        String textDesant=bundleMSIPAN.getString("desant");
        String textALaBD=bundleMSIPAN.getString("aLaBD");

        
        if (document == null)
            return "";
        String retorn = document.getIdString();
        // Estat del document: 2 nou, 1 editat, 3 esborrat
        if (document.getEstat() == 2){
            setMissatge(textDesant+" "+document.getTitol()+" "+textALaBD);
            // A new document gets its id before insertion, so the same id is both stored by the
            // media editor and returned for the norm row.
            document.setIdString(SessioSIPAN.getInstance().generarId());
            editaMedia.insereix(document);
            retorn = document.getIdString();
        }
        else if (document.getEstat() == 1){
            setMissatge(textDesant+" "+document.getTitol()+" "+textALaBD);
            editaMedia.edita(document);
            retorn = document.getIdString();
        }
        else if (document.getEstat() == 3){
            setMissatge(textEsborrant+" "+document.getTitol()+" "+textALaBD);
            editaMedia.esborra(document);
            // A deleted document leaves nothing to reference, so the empty result tells the caller
            // to drop it from the norm.
            retorn = "";
        }
        return retorn;
    }

    protected void inserirObjectes(ArrayList objectes) throws SQLException{
        Norma norma;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.inserirNorma"); 
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            norma = (Norma) objectes.get(i);
            // Example: a document in state 3 is deleted through the media editor, yields an empty
            // id and is cleared from the norm, so the last value sent is empty. A document in
            // state 2 gets a new id, which becomes the last value.
            String idDocument = tractarDocument(norma.getDocument());
            if ("".equals(idDocument))
                norma.setDocument(null);
            // The norm's own id is generated after the document is handled and before any value is
            // built, because both the first value and relacionar use it.
            norma.setIdString(SessioSIPAN.getInstance().generarId());
            // Insert sends eleven values: norm id, area, body, reference, date, title, type,
            // bulletin, bulletin number, bulletin date and document id.
            param = norma.getIdString() + "$Caracter$in&";
            String idAmbit = "";
            if (norma.getAmbitAdministratiu() != null)
                idAmbit = norma.getAmbitAdministratiu().getIdString();
            param = param + idAmbit + "$Caracter$in&";
            String idOrganisme = "";
            if (norma.getOrganismeCompetent() != null)
                idOrganisme = norma.getOrganismeCompetent().getIdString();
            param = param + idOrganisme + "$Caracter$in&";
            param = param + norma.getReferenciaNorma() + "$Caracter$in&";
            String dataNorma = "";
            if (norma.getData() != null)
                dataNorma = AritmeticaDates.transformar(norma.getData());
            // Only the norm date is tagged $Data; every other value, including the bulletin date,
            // carries $Caracter. A null date sends an empty value instead of calling transformar.
            param = param + dataNorma + "$Data$in&";
            param = param + norma.getTitolNorma() + "$Caracter$in&";
            String idTipusNorma = "";
            if (norma.getTipusNorma() != null)
                idTipusNorma = norma.getTipusNorma().getIdString();
            param = param + idTipusNorma + "$Caracter$in&";
            String idButlleti = "";
            if (norma.getButlletiOficial() != null)
                idButlleti = norma.getButlletiOficial().getIdString();
            param = param + idButlleti + "$Caracter$in&";
            param = param + norma.getNumButlletiOficial() + "$Caracter$in&";
            String dataButlleti = "";
            if (norma.getDataButlletiOficial() != null)
                dataButlleti = AritmeticaDates.transformar(norma.getDataButlletiOficial());
            param = param + dataButlleti + "$Caracter$in&";
            param = param + idDocument + "$Caracter$in";
            params.add(param);
            relacionar(norma);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void actualitzarObjectes(ArrayList objectes) throws SQLException{
        Norma norma;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.actualitzarNorma");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            norma = (Norma) objectes.get(i);
            // As in insert, an empty document id detaches the document from the object.
            String idDocument = tractarDocument(norma.getDocument());
            if ("".equals(idDocument))
                norma.setDocument(null);
            String idAmbit = "";
            if (norma.getAmbitAdministratiu() != null)
                idAmbit = norma.getAmbitAdministratiu().getIdString();
            // Update starts with the area because the norm id moves to the end. The same ten
            // fields follow in insert's order, then the id, for eleven values in all.
            param = idAmbit + "$Caracter$in&";
            String idOrganisme = "";
            if (norma.getOrganismeCompetent() != null)
                idOrganisme = norma.getOrganismeCompetent().getIdString();
            param = param + idOrganisme + "$Caracter$in&";
            param = param + norma.getReferenciaNorma() + "$Caracter$in&";
            String dataNorma = "";
            if (norma.getData() != null)
                dataNorma = AritmeticaDates.transformar(norma.getData());
            param = param + dataNorma + "$Data$in&";
            param = param + norma.getTitolNorma() + "$Caracter$in&";
            String idTipusNorma = "";
            if (norma.getTipusNorma() != null)
                idTipusNorma = norma.getTipusNorma().getIdString();
            param = param + idTipusNorma + "$Caracter$in&";
            String idButlleti = "";
            if (norma.getButlletiOficial() != null)
                idButlleti = norma.getButlletiOficial().getIdString();
            param = param + idButlleti + "$Caracter$in&";
            param = param + norma.getNumButlletiOficial() + "$Caracter$in&";
            String dataButlleti = "";
            if (norma.getDataButlletiOficial() != null)
                dataButlleti = AritmeticaDates.transformar(norma.getDataButlletiOficial());
            param = param + dataButlleti + "$Caracter$in&";
            param = param + idDocument + "$Caracter$in&";
            param = param + norma.getIdString() + "$Caracter$in";
            params.add(param);
            // Links are rewritten on every update, so the stored parents are replaced by the
            // current getPares list even when only other fields changed.
            relacionar(norma);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void eliminarObjectes(ArrayList objectes) throws SQLException{
        Norma norma;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.esborrarNorma");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            norma = (Norma) objectes.get(i);
            // Only the id is sent. This path calls neither tractarDocument nor relacionar, so the
            // attached document and the link rows are not touched here.
            param = norma.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    /**
     * Replaces the norm's parent links. One batch deletes all link rows for this norm's id, then a
     * second inserts a row per parent holding a new generated id, this norm's id and the parent's
     * id. A norm with parents A and B yields two strings in the second batch, and a norm with none
     * sends an empty list.
     */
    private void relacionar(Norma norma) throws SQLException{
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.esborrarNormesRelacionades");
        ArrayList<String> params = new ArrayList<String>();
        String param = norma.getIdString() + "$Caracter$in";
        params.add(param);
        super.executaBatch(instruccioSQL, params);
        instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.inserirNormesRelacionades");
        params = new ArrayList<String>();
        param = "";
        Norma pare;
        for (int i = 0; i < norma.getPares().size(); i++){
            pare = norma.getPares().get(i);
            param = SessioSIPAN.getInstance().generarId() + "$Caracter$in&";
            param = param + norma.getIdString() + "$Caracter$in&";
            param = param + pare.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }


}
