package MSIPANBD;

import Dates.AritmeticaDates;

import MSIPANBasicObj.ObjecteSIPAN;

import MSIPANGeneral.SessioSIPAN;
import MSIPANGeneral.Tesaure;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: desa a la base de dades, en una sola
 * transacció, els objectes dels tesaurus segons el seu estat.
 */
public abstract class EditaSIPANTesaurus {

    /** Els tesaurus que cal desar */
    protected ArrayList dades;
    /** Text del progrés */
    private String missatge = "";

    public EditaSIPANTesaurus(ArrayList dades) {
        this.dades = dades;
    }

    protected abstract void inserirObjectes(ArrayList objectes) throws SQLException;

    protected abstract void actualitzarObjectes(ArrayList objectes) throws SQLException;

    protected abstract void eliminarObjectes(ArrayList objectes) throws SQLException;

    /**
     * Desa els objectes nous, editats i esborrats de cada tesaurus i confirma. Després treu dels
     * tesaurus els esborrats, posa la resta sense canvis i avisa els observadors. Si falla, desfà
     * la transacció, els objectes mantenen el seu estat i llança l'error.
     */
    public void executa() throws SQLException {
        Connection connexio = SessioSIPAN.getInstance().getConnexio();
        connexio.setAutoCommit(false);
        try {
            for (int i = 0; i < dades.size(); i++) {
                ArrayList objectes = ((Tesaure) dades.get(i)).getObjectes();
                inserirObjectes(ambEstat(objectes, ObjecteSIPAN.NOU));
                actualitzarObjectes(ambEstat(objectes, ObjecteSIPAN.EDITAT));
                eliminarObjectes(ambEstat(objectes, ObjecteSIPAN.ESBORRAT));
            }
            connexio.commit();
        } catch (SQLException | RuntimeException ex) {
            connexio.rollback();
            throw ex;
        } finally {
            connexio.setAutoCommit(true);
        }
        for (int i = 0; i < dades.size(); i++) {
            Tesaure tesaure = (Tesaure) dades.get(i);
            ArrayList objectes = tesaure.getObjectes();
            for (int j = objectes.size() - 1; j >= 0; j--) {
                ObjecteSIPAN objecte = (ObjecteSIPAN) objectes.get(j);
                if (objecte.getEstat() == ObjecteSIPAN.ESBORRAT) {
                    objectes.remove(j);
                } else {
                    objecte.setEstatTotalmentNoModificat();
                }
            }
            tesaure.avisaObservadors();
        }
    }

    private ArrayList ambEstat(ArrayList objectes, int estat) {
        ArrayList seleccio = new ArrayList();
        for (int i = 0; i < objectes.size(); i++) {
            if (((ObjecteSIPAN) objectes.get(i)).getEstat() == estat) {
                seleccio.add(objectes.get(i));
            }
        }
        return seleccio;
    }

    /**
     * Executa la sentència un cop per paràmetre. Cada paràmetre són camps separats per '&', cada
     * un valor$Tipus$in, que es lliguen per ordre: Caracter com a text, Data com a data en el
     * format d'AritmeticaDates. Un valor buit es lliga com a NULL.
     */
    protected void executaBatch(String sql, ArrayList<String> params) throws SQLException {
        if (params.isEmpty()) {
            return;
        }
        try (PreparedStatement ps = SessioSIPAN.getInstance().getConnexio().prepareStatement(sql)) {
            for (String param : params) {
                String[] camps = param.split("&", -1);
                for (int i = 0; i < camps.length; i++) {
                    int fiTipus = camps[i].lastIndexOf('$');
                    int iniciTipus = camps[i].lastIndexOf('$', fiTipus - 1);
                    String valor = camps[i].substring(0, iniciTipus);
                    String tipus = camps[i].substring(iniciTipus + 1, fiTipus);
                    if ("Caracter".equals(tipus)) {
                        ps.setString(i + 1, valor.isEmpty() ? null : valor);
                    } else if ("Data".equals(tipus) && valor.isEmpty()) {
                        ps.setNull(i + 1, Types.DATE);
                    } else if ("Data".equals(tipus)) {
                        try {
                            ps.setDate(i + 1, new java.sql.Date(new SimpleDateFormat(AritmeticaDates.FORMAT).parse(valor).getTime()));
                        } catch (ParseException ex) {
                            throw new SQLException("Data incorrecta: " + valor, ex);
                        }
                    } else {
                        throw new SQLException("Tipus desconegut: " + camps[i]);
                    }
                }
                ps.addBatch();
            }
            ps.executeBatch();
        }
    }

    public String getMissatge() {
        return missatge;
    }

    public void setMissatge(String missatge) {
        this.missatge = missatge;
    }
}
