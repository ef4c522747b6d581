/*
 * Persists official bulletin entries through three batch hooks. Each hook loads a statement by key
 * from the session, builds one &-joined parameter string per object and runs all the strings in
 * one inherited executaBatch call. Insert assigns new ids, update sends name and description with
 * the id last, and delete sends only the id.
 */
package BellaRia;

import NorviNia.ButlletiOficial;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANGeneral.SessioSIPAN;

import java.sql.SQLException;
import java.util.ArrayList;

public class EditaSIPANButlletinsOficials extends EditaSIPANTesaurus{
    public EditaSIPANButlletinsOficials(ArrayList dades){
        super(dades);
    }

    protected void inserirObjectes(ArrayList objectes) throws SQLException{
        ButlletiOficial butlleti;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.inserirButlletiOficial");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            butlleti = (ButlletiOficial) objectes.get(i);
            // For a bulletin with name N and description D, the string becomes
            // id$Caracter$in&N$Caracter$in&D$Caracter$in. The freshly generated id is set on the
            // object first.
            butlleti.setIdString(SessioSIPAN.getInstance().generarId());
            param = butlleti.getIdString() + "$Caracter$in&";
            param = param + butlleti.getNomButlletiOficial() + "$Caracter$in&";
            param = param + butlleti.getDescripcio() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void actualitzarObjectes(ArrayList objectes) throws SQLException{
        ButlletiOficial butlleti;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.actualitzarButlletiOficial");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            butlleti = (ButlletiOficial) objectes.get(i);
            param = butlleti.getNomButlletiOficial() + "$Caracter$in&";
            param = param + butlleti.getDescripcio() + "$Caracter$in&";
            // The id is last here, after name and description, the reverse of insert, so keep this
            // order aligned with the statement behind the update key. A null description is sent
            // as the text null.
            param = param + butlleti.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void eliminarObjectes(ArrayList objectes) throws SQLException{
        ButlletiOficial butlleti;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.esborrarButlletiOficial");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            butlleti = (ButlletiOficial) objectes.get(i);
            // Delete needs only the id, one string per object, all sent in a single batch.
            param = butlleti.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }


}
