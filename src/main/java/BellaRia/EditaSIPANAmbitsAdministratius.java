/*
 * Writes administrative-area thesaurus entries to the database in batches. Each of the three
 * overridden hooks fetches a named SQL statement from the session, turns every object in the list
 * into one parameter string and hands the statement and all strings to the inherited executaBatch
 * in a single call. Each string lists the values in statement order, each value followed by a
 * $Caracter$in tag, joined with &.
 */
package BellaRia;

import NorviNia.AmbitAdministratiu;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANGeneral.SessioSIPAN;

import java.sql.SQLException;
import java.util.ArrayList;

public class EditaSIPANAmbitsAdministratius extends EditaSIPANTesaurus{
    public EditaSIPANAmbitsAdministratius(ArrayList dades){
        super(dades);
    }

    protected void inserirObjectes(ArrayList objectes) throws SQLException{
        AmbitAdministratiu ambit;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.inserirAmbitAdministratiu");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            ambit = (AmbitAdministratiu) objectes.get(i);
            // The new id is written back onto the object before it is read for the first value, so
            // the caller's object carries its id once this returns.
            ambit.setIdString(SessioSIPAN.getInstance().generarId());
            param = ambit.getIdString() + "$Caracter$in&";
            param = param + ambit.getAmbitAdministratiu() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void actualitzarObjectes(ArrayList objectes) throws SQLException{
        AmbitAdministratiu ambit;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.actualitzarAmbitAdministratiu");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            ambit = (AmbitAdministratiu) objectes.get(i);
            // The id comes last for update but first for insert, so keep each order aligned with
            // its own statement. A null name is concatenated as the text null.
            param = ambit.getAmbitAdministratiu() + "$Caracter$in&";
            param = param + ambit.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }

    protected void eliminarObjectes(ArrayList objectes) throws SQLException{
        AmbitAdministratiu ambit;
        String instruccioSQL = SessioSIPAN.getInstance().getSentenciaSQL("MNormativa", "SIPAN.MNormativa.Edicio.Oracle.esborrarAmbitAdministratiu");
        ArrayList<String> params = new ArrayList<String>();
        String param = "";
        for (int i = 0; i < objectes.size(); i++){
            ambit = (AmbitAdministratiu) objectes.get(i);
            param = ambit.getIdString() + "$Caracter$in";
            params.add(param);
        }
        super.executaBatch(instruccioSQL, params);
    }


}
