/*
 * Writes norm-type thesaurus entries in batches. Each hook fetches its statement from the session
 * by key, converts every object into one parameter string of tagged values joined by &, and issues
 * all of them in one inherited executaBatch call.
 */
package BellaRia;

import NorviNia.TipusNorma;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANGeneral.SessioSIPAN;

import java.sql.SQLException;
import java.util.ArrayList;

public class EditaSIPANTipusNorma extends EditaSIPANTesaurus{
    public EditaSIPANTipusNorma(ArrayList dades){
        super(dades);
    }

    protected void inserirObjectes(ArrayList objectes) throws SQLException{
        TipusNorma tipus;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.inserirTipusNorma");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            tipus = (TipusNorma) objectes.get(i);
            // A type named T inserted with generated id X produces X$Caracter$in&T$Caracter$in,
            // and X stays set on the object.
            tipus.setIdString(SessioSIPAN.getInstance().generarId());
            param = tipus.getIdString() + "$Caracter$in&";
            param = param + tipus.getTipusNorma() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void actualitzarObjectes(ArrayList objectes) throws SQLException{
        TipusNorma tipus;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.actualitzarTipusNorma");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            tipus = (TipusNorma) objectes.get(i);
            // Update reverses insert's order, sending the name and then the id, so keep it matched
            // to the statement behind the update key.
            param = tipus.getTipusNorma() + "$Caracter$in&";
            param = param + tipus.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void eliminarObjectes(ArrayList objectes) throws SQLException{
        TipusNorma tipus;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.esborrarTipusNorma");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            tipus = (TipusNorma) objectes.get(i);
            // Delete sends the id alone, one string per object, all in a single batch; an empty
            // list gives an empty batch.
            param = tipus.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }


}
