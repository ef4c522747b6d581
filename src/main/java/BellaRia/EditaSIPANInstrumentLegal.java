/*
 * Saves legal instruments and their parent links in batches. Insert and update each build one
 * parameter string per instrument, using the linked norm's id or an empty value when there is no
 * norm. For each instrument they also call relacionar, which replaces its parent-link rows by
 * deleting them all and inserting one row per parent. Those link batches run inside the loop, so
 * every instrument's links are written before the batch for the instruments themselves runs.
 * Delete sends only ids and does not touch the links.
 */
package BellaRia;

import NorviNia.InstrumentLegal;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANGeneral.SessioSIPAN;

import java.sql.SQLException;
import java.util.ArrayList;

public class EditaSIPANInstrumentLegal extends EditaSIPANTesaurus{
    public EditaSIPANInstrumentLegal(ArrayList dades){
        super(dades);
    }

    protected void inserirObjectes(ArrayList objectes) throws SQLException{
        InstrumentLegal instrument;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.inserirInstrumentLegal");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            instrument = (InstrumentLegal) objectes.get(i);
            // The id must be generated and set here, before relacionar is called below, because
            // both the link rows and the instrument row use it.
            instrument.setIdString(SessioSIPAN.getInstance().generarId());
            param = instrument.getIdString() + "$Caracter$in&";
            param = param + instrument.getNom() + "$Caracter$in&";
            param = param + instrument.getDescripcio() + "$Caracter$in&";
            // An instrument without a norm sends an empty value instead of failing on
            // getNorma().getIdString().
            String idNorma = "";
            if (instrument.getNorma() != null)
                idNorma = instrument.getNorma().getIdString();
            param = param + idNorma + "$Caracter$in";
            params.add(param);
            relacionar(instrument);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void actualitzarObjectes(ArrayList objectes) throws SQLException{
        InstrumentLegal instrument;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.actualitzarInstrumentLegal");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            instrument = (InstrumentLegal) objectes.get(i);
            param = instrument.getNom() + "$Caracter$in&";
            param = param + instrument.getDescripcio() + "$Caracter$in&";
            String idNorma = "";
            if (instrument.getNorma() != null)
                idNorma = instrument.getNorma().getIdString();
            param = param + idNorma + "$Caracter$in&";
            param = param + instrument.getIdString() + "$Caracter$in";
            params.add(param);
            // Update also rewrites the links, so a parent removed from getPares is removed from
            // the stored links even when no other field changed.
            relacionar(instrument);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void eliminarObjectes(ArrayList objectes) throws SQLException{
        InstrumentLegal instrument;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.esborrarInstrumentLegal");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            instrument = (InstrumentLegal) objectes.get(i);
            param = instrument.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    /**
     * Runs two batches per call: the first deletes every link row keyed by this instrument's id,
     * and the second inserts the current parents. For two parents the second batch has two
     * strings, each holding a new generated row id, this instrument's id and one parent's id. With
     * no parents the second batch gets an empty list.
     */
    private void relacionar(InstrumentLegal instrument) throws SQLException{
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.esborrarInstrumentsLegalsRelacionats");
        ArrayList<String> params = new ArrayList<String>();
        String param = instrument.getIdString() + "$Caracter$in";
        params.add(param);
        super.executaBatch(instruccioSQL, params);
        instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.inserirInstrumentsLegalsRelacionats");
        params = new ArrayList<String>();
        param = "";
        InstrumentLegal pare;
        for (int i = 0; i < instrument.getPares().size(); i++){
            pare = instrument.getPares().get(i);
            param = SessioSIPAN.getInstance().generarId() + "$Caracter$in&";
            param = param + instrument.getIdString() + "$Caracter$in&";
            param = param + pare.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

}
