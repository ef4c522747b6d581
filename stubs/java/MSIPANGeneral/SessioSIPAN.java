package MSIPANGeneral;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: la sessió, amb el mòdul, les
 * sentències SQL de cada mòdul i la connexió a la base de dades que diu el paràmetre sipan.bd.url
 * (per defecte una base de dades H2 en mode Oracle en aquesta màquina).
 */
public class SessioSIPAN {

    /** Base de dades per defecte: fitxer sipan.mv.db al directori de treball */
    public static final String URL_DEFECTE = "jdbc:h2:./sipan;MODE=Oracle";

    private static SessioSIPAN instancia;

    private Modul modulSIPAN;
    private Connection connexio;
    private Hashtable<String, Properties> sentencies = new Hashtable<String, Properties>();

    public static synchronized SessioSIPAN getInstance() {
        if (instancia == null) {
            instancia = new SessioSIPAN();
        }
        return instancia;
    }

    public Modul getModulSIPAN() {
        return modulSIPAN;
    }

    /** Si ja hi ha connexió, hi aplica l'esquema del mòdul */
    public void setModulSIPAN(Modul modul) throws SQLException {
        this.modulSIPAN = modul;
        if (connexio != null) {
            aplicaEsquema(modul.getIdString());
        }
    }

    /** La primera vegada connecta i aplica els esquemes del marc i del mòdul */
    public synchronized Connection getConnexio() throws SQLException {
        if (connexio == null) {
            connexio = DriverManager.getConnection(System.getProperty("sipan.bd.url", URL_DEFECTE));
            aplicaEsquema("MSIPAN");
            if (modulSIPAN != null) {
                aplicaEsquema(modulSIPAN.getIdString());
            }
        }
        return connexio;
    }

    /** Executa les sentències, separades per ';', del recurs SQL/<modul>.sql, si n'hi ha */
    private void aplicaEsquema(String modul) throws SQLException {
        String script = llegeix("SQL/" + modul + ".sql");
        if (script == null) {
            return;
        }
        try (Statement st = connexio.createStatement()) {
            for (String sentencia : script.split(";")) {
                if (sentencia.trim().length() > 0) {
                    st.execute(sentencia);
                }
            }
        }
    }

    /** La sentència amb aquesta clau del recurs SQL/<modul>.properties */
    public String getSentenciaSQL(String modul, String clau) {
        Properties propietats = sentencies.get(modul);
        if (propietats == null) {
            String text = llegeix("SQL/" + modul + ".properties");
            if (text == null) {
                throw new IllegalArgumentException("No hi ha les sentències del mòdul " + modul);
            }
            propietats = new Properties();
            try {
                propietats.load(new StringReader(text));
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            sentencies.put(modul, propietats);
        }
        String sentencia = propietats.getProperty(clau);
        if (sentencia == null) {
            throw new IllegalArgumentException("No hi ha la sentència " + clau + " al mòdul " + modul);
        }
        return sentencia;
    }

    /** Un identificador nou, el valor següent de la seqüència de la base de dades */
    public String generarId() {
        try (Statement st = getConnexio().createStatement();
                ResultSet rs = st.executeQuery(getSentenciaSQL("MSIPAN", "SIPAN.MSIPAN.generarId"))) {
            rs.next();
            return rs.getString(1);
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private String llegeix(String recurs) {
        try (InputStream in = SessioSIPAN.class.getClassLoader().getResourceAsStream(recurs)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
