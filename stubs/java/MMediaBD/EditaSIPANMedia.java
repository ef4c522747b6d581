package MMediaBD;

import MMediaObj.Document;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANGeneral.SessioSIPAN;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: desa els documents a la taula de
 * documents, amb la connexió de la sessió, i per tant dins la transacció de l'editor que el crea.
 */
public class EditaSIPANMedia {

    public EditaSIPANMedia(EditaSIPANTesaurus editor) {
    }

    public void insereix(Document document) {
        executa("inserirDocument", document.getIdString(), document.getTitol(), document.getContingut());
    }

    public void edita(Document document) {
        executa("actualitzarDocument", document.getTitol(), document.getContingut(), document.getIdString());
    }

    public void esborra(Document document) {
        executa("esborrarDocument", document.getIdString());
    }

    /** L'error no és comprovat, però l'editor el recull i desfà tota la transacció */
    private void executa(String clau, String... valors) {
        String sql = SessioSIPAN.getInstance().getSentenciaSQL("MSIPAN", "SIPAN.MMedia." + clau);
        try (PreparedStatement ps = SessioSIPAN.getInstance().getConnexio().prepareStatement(sql)) {
            for (int i = 0; i < valors.length; i++) {
                ps.setString(i + 1, valors[i]);
            }
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
