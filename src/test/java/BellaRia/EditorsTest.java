/*
 * Runs each thesaurus editor against the database and checks the rows it leaves behind. Each test
 * puts objects marked NOU, EDITAT or ESBORRAT into a Tesaure through amb. It then builds the
 * editor from its factory, calls executa, and reads the SIPAN_MNORMATIVA tables back through files
 * as '|'-joined strings. buidaTaules sets the MNormativa module on the shared SessioSIPAN
 * singleton and empties the tables before every test, so each test starts from empty tables. All
 * reads and writes go through that session's single connection.
 */
package BellaRia;

import static org.junit.jupiter.api.Assertions.*;

import MMediaObj.Document;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANBasicObj.ObjecteSIPAN;

import MSIPANGeneral.Modul;
import MSIPANGeneral.SessioSIPAN;
import MSIPANGeneral.Tesaure;

import MSIPANInterficies.IFactoria;

import NorviNia.AmbitAdministratiu;
import NorviNia.ButlletiOficial;
import NorviNia.InstrumentLegal;
import NorviNia.Norma;
import NorviNia.OrganismeCompetent;
import NorviNia.TipusNorma;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Cada editor, tal com el fa servir l'aplicació: construeix() a la factoria i executa() */
class EditorsTest {

    /**
     * SIPAN_MNORMATIVA tables that the tests read back, all emptied before each test. The
     * SIPAN_MMEDIA document table is not in the list, so the document assertions always select by
     * id.
     */
    private static final String[] TAULES = {"TIPUSNORMA", "AMBITADMINISTRATIU", "ORGANISMECOMPETENT", "BUTLLETIOFICIAL",
        "INSTRUMENTLEGAL", "INSTRUMENTLEGALRELACIONAT", "NORMA", "NORMARELACIONADA"};

    @BeforeEach
    void buidaTaules() throws SQLException {
        // The module is set on the session before the connection is taken from it, so the editors
        // built later in the test run against MNormativa.
        SessioSIPAN.getInstance().setModulSIPAN(new Modul("MNormativa"));
        try (Statement st = SessioSIPAN.getInstance().getConnexio().createStatement()) {
            for (String taula : TAULES) {
                // Table names come only from the fixed array above; nothing from outside is
                // concatenated into the statement.
                st.execute("DELETE FROM SIPAN_MNORMATIVA." + taula);
            }
        }
    }

    /** Les files de la consulta, cada una amb les seves columnes separades per '|' */
    static List<String> files(String consulta) throws SQLException {
        // An empty result gives an empty list, which the tests compare with Arrays.asList() to
        // assert that a row is gone.
        List<String> files = new ArrayList<String>();
        try (Statement st = SessioSIPAN.getInstance().getConnexio().createStatement();
                ResultSet rs = st.executeQuery(consulta)) {
            while (rs.next()) {
                // String.valueOf and the += below both turn a SQL NULL into the text "null". For
                // example, a row (12, NULL) becomes "12|null", which is how the tests check
                // cleared foreign keys.
                String fila = String.valueOf(rs.getString(1));
                for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                    fila += "|" + rs.getString(i);
                }
                files.add(fila);
            }
        }
        return files;
    }

    /**
     * Only works for factories whose construeix returns an EditaSIPANTesaurus; any other type
     * fails here with ClassCastException.
     */
    private static void executa(IFactoria factoria) throws SQLException {
        ((EditaSIPANTesaurus) factoria.construeix()).executa();
    }

    /**
     * Sets the state and adds the object only if the list does not already contain it, so calling
     * it again on the same object just changes its state without adding a duplicate. contains uses
     * equals, and ModelTest shows that Norma equality follows the title. The object is returned so
     * a call can be chained, as in amb(...).setTipusNorma(...).
     */
    private static <T extends ObjecteSIPAN> T amb(Tesaure tesaure, T objecte, int estat) {
        objecte.setEstat(estat);
        if (!tesaure.getObjectes().contains(objecte)) {
            tesaure.getObjectes().add(objecte);
        }
        return objecte;
    }

    /** Insereix dos objectes, reanomena el primer i esborra el segon */
    private void insereixReanomenaEsborra(Tesaure tesaure, IFactoria factoria, ObjecteSIPAN primer, ObjecteSIPAN segon,
            Runnable reanomena, String consulta) throws SQLException {
        // First round: both objects are new with id "-1", and saving must give the first one a
        // real id that differs from the second's.
        amb(tesaure, primer, ObjecteSIPAN.NOU);
        amb(tesaure, segon, ObjecteSIPAN.NOU);
        executa(factoria);
        assertNotEquals("-1", primer.getIdString());
        assertNotEquals(primer.getIdString(), segon.getIdString());
        // ORDER BY 2 sorts by the name column, so every caller passes a first object whose name
        // sorts before the second's (Decret/Llei, DOGC/DOGC2). The expected text uses toString, so
        // each object's toString must equal its name column.
        assertEquals(Arrays.asList(primer.getIdString() + "|" + primer, segon.getIdString() + "|" + segon), files(consulta + " ORDER BY 2"));

        // Second round: the first object is renamed and marked EDITAT, and the second is marked
        // ESBORRAT in the same run. The editor is expected to drop the deleted object from the
        // list, reset the edited one to NO_MODIFICAT, and leave exactly one row.
        reanomena.run();
        amb(tesaure, primer, ObjecteSIPAN.EDITAT);
        amb(tesaure, segon, ObjecteSIPAN.ESBORRAT);
        executa(factoria);
        assertEquals(Arrays.asList(primer), tesaure.getObjectes());
        assertEquals(ObjecteSIPAN.NO_MODIFICAT, primer.getEstat());
        assertEquals(Arrays.asList(primer.getIdString() + "|" + primer), files(consulta));
    }

    @Test
    void tipusDeNorma() throws SQLException {
        Tesaure tesaure = new Tesaure("TIPUSNORMES");
        TipusNorma decret = new TipusNorma("-1", "Decret");
        insereixReanomenaEsborra(tesaure, new FactoriaEditaSIPANTipusNorma(tesaure), decret, new TipusNorma("-1", "Llei"),
            () -> decret.setTipusNorma("Decret legislatiu"), "SELECT IDTIPUSNORMA, NOMTIPUSNORMA FROM SIPAN_MNORMATIVA.TIPUSNORMA");
    }

    @Test
    void ambitsAdministratius() throws SQLException {
        Tesaure tesaure = new Tesaure("AMBITSADMINISTRATIUS");
        AmbitAdministratiu autonomic = new AmbitAdministratiu("-1", "Autonòmic");
        insereixReanomenaEsborra(tesaure, new FactoriaEditaSIPANAmbitsAdministratius(tesaure), autonomic, new AmbitAdministratiu("-1", "Estatal"),
            () -> autonomic.setAmbitAdministratiu("Català"), "SELECT IDAMBITADMINISTRATIU, NOMAMBITADMINISTRATIU FROM SIPAN_MNORMATIVA.AMBITADMINISTRATIU");
    }

    @Test
    void organismesCompetents() throws SQLException {
        Tesaure tesaure = new Tesaure("ORGANISMESCOMPETENTS");
        OrganismeCompetent govern = new OrganismeCompetent("-1", "Govern");
        insereixReanomenaEsborra(tesaure, new FactoriaEditaSIPANOrganismesCompetents(tesaure), govern, new OrganismeCompetent("-1", "Parlament"),
            () -> govern.setOrganismeCompetent("Govern de la Generalitat"), "SELECT IDORGANISMECOMPETENT, NOMORGANISMECOMPETENT FROM SIPAN_MNORMATIVA.ORGANISMECOMPETENT");
    }

    @Test
    void butlletinsOficials() throws SQLException {
        Tesaure tesaure = new Tesaure("BUTLLETINSOFICIALS");
        ButlletiOficial dogc = new ButlletiOficial("-1", "DOGC", "Diari oficial");
        insereixReanomenaEsborra(tesaure, new FactoriaEditaSIPANButlletinsOficials(tesaure), dogc, new ButlletiOficial("-1", "DOGC2", "Segon"),
            () -> dogc.setDescripcio("Diari Oficial de la Generalitat"), "SELECT IDBUTLLETIOFICIAL, NOMBUTLLETIOFICIAL FROM SIPAN_MNORMATIVA.BUTLLETIOFICIAL");
        // The shared helper reads only id and name, and this rename changes only the description,
        // so the description column is checked here separately.
        assertEquals(Arrays.asList("DOGC|Diari Oficial de la Generalitat"), files("SELECT NOMBUTLLETIOFICIAL, DESCRIPCIO FROM SIPAN_MNORMATIVA.BUTLLETIOFICIAL"));
    }

    @Test
    void instrumentsLegalsAmbNormaIPares() throws SQLException {
        Tesaure tesaure = new Tesaure("INSTRUMENTSLEGALS");
        // All three instruments are new in the same run, and the relation rows are expected to
        // hold the ids assigned to pare1 and pare2 during that save.
        InstrumentLegal pare1 = amb(tesaure, new InstrumentLegal("-1", "Pla territorial", ""), ObjecteSIPAN.NOU);
        InstrumentLegal pare2 = amb(tesaure, new InstrumentLegal("-1", "Pla sectorial", ""), ObjecteSIPAN.NOU);
        InstrumentLegal fill = amb(tesaure, new InstrumentLegal("-1", "Pla director", "Del litoral"), ObjecteSIPAN.NOU);
        // Norma("N1") is never saved; only its id is expected in the IDNORMA column.
        fill.setNorma(new Norma("N1"));
        fill.getPares().addAll(Arrays.asList(pare1, pare2));
        IFactoria factoria = new FactoriaEditaSIPANInstrumentsLegals(tesaure);
        executa(factoria);
        String instruments = "SELECT NOMINSTRUMENTLEGAL, DESCRIPCIO, IDNORMA FROM SIPAN_MNORMATIVA.INSTRUMENTLEGAL WHERE IDINSTRUMENTLEGAL = ";
        String pares = "SELECT IDINSTRUMENTLEGALPARE FROM SIPAN_MNORMATIVA.INSTRUMENTLEGALRELACIONAT WHERE IDINSTRUMENTLEGAL = ";
        assertEquals(Arrays.asList("Pla director|Del litoral|N1"), files(instruments + fill.getIdString()));
        assertEquals(Arrays.asList(pare1.getIdString(), pare2.getIdString()), files(pares + fill.getIdString() + " ORDER BY 1"));

        // The parent list is replaced by one holding only pare2, and the norm is cleared. After
        // the edit, the relation table keeps only pare2 and IDNORMA reads back as "null".
        fill.setPares(new ArrayList<InstrumentLegal>(Arrays.asList(pare2)));
        fill.setNorma(null);
        amb(tesaure, fill, ObjecteSIPAN.EDITAT);
        executa(factoria);
        assertEquals(Arrays.asList("Pla director|Del litoral|null"), files(instruments + fill.getIdString()));
        assertEquals(Arrays.asList(pare2.getIdString()), files(pares + fill.getIdString()));
    }

    @Test
    void normesAmbDocumentIRelacions() throws SQLException {
        Tesaure tesaure = new Tesaure("NORMES");
        // A norm with only a title; its row is later expected to have NULL in every other column.
        Norma pare = amb(tesaure, new Norma("-1"), ObjecteSIPAN.NOU);
        pare.setTitolNorma("Estatut");
        // GregorianCalendar months start at 0, so month 8 is September and month 9 is October,
        // matching the "1993-09-30" and "1993-10-11" expected in the row.
        Norma norma = amb(tesaure, new Norma("-1", "Llei 9/1993", "BOE-A-1993", new TipusNorma("T1", "Llei"), new AmbitAdministratiu("A1", "Autonòmic"),
            new OrganismeCompetent("O1", "Parlament"), new GregorianCalendar(1993, 8, 30).getTime(), new ButlletiOficial("B1", "DOGC"), "1807",
            new GregorianCalendar(1993, 9, 11).getTime(), ""), ObjecteSIPAN.NOU);
        norma.getPares().add(pare);
        // The document sits in its own DOCUMENTS thesaurus and reaches the norm editor only
        // through setDocument. The norm save is expected to store it as well and to report "Desant
        // <title>" as its message.
        Document document = amb(new Tesaure("DOCUMENTS"), new Document("-1", "Text de la llei", "Article 1"), ObjecteSIPAN.NOU);
        norma.setDocument(document);
        // The editor is built here instead of going through executa so that getMissatge can be
        // read after the run.
        EditaSIPANTesaurus editor = (EditaSIPANTesaurus) new FactoriaEditaSIPANNorma(tesaure).construeix();
        editor.executa();
        assertEquals("Desant Text de la llei a la base de dades", editor.getMissatge());
        String consulta = "SELECT IDAMBITADMINISTRATIU, IDORGANISMECOMPETENT, REFERENCIA, DATANORMA, TITOL, IDTIPUSNORMA, IDBUTLLETIOFICIAL,"
            + " NUMBUTLLETIOFICIAL, DATABUTLLETIOFICIAL, IDDOCUMENT FROM SIPAN_MNORMATIVA.NORMA WHERE IDNORMA = ";
        String fila = "A1|O1|BOE-A-1993|1993-09-30 00:00:00|Llei 9/1993|T1|B1|1807|1993-10-11 00:00:00|" + document.getIdString();
        assertEquals(Arrays.asList(fila), files(consulta + norma.getIdString()));
        assertEquals(Arrays.asList("null|null|null|null|Estatut|null|null|null|null|null"), files(consulta + pare.getIdString()));
        assertEquals(Arrays.asList(pare.getIdString()), files("SELECT IDNORMAPARE FROM SIPAN_MNORMATIVA.NORMARELACIONADA WHERE IDNORMA = " + norma.getIdString()));
        String documents = "SELECT TITOL, CONTINGUT FROM SIPAN_MMEDIA.DOCUMENT WHERE IDDOCUMENT = " + document.getIdString();
        assertEquals(Arrays.asList("Text de la llei|Article 1"), files(documents));

        // The document is marked EDITAT directly because it is not in this thesaurus. The norm
        // must also be marked EDITAT for the editor to visit it and reach the document.
        document.setTitol("Text consolidat");
        document.setEstat(ObjecteSIPAN.EDITAT);
        amb(tesaure, norma, ObjecteSIPAN.EDITAT);
        executa(new FactoriaEditaSIPANNorma(tesaure));
        assertEquals(Arrays.asList("Text consolidat|Article 1"), files(documents));

        // Two saves in a row with different titles. Afterwards the row must hold the last title
        // and still the same document id, so editing the norm does not create a new document.
        for (String titol : Arrays.asList("Llei 9/1993, del patrimoni", "Llei 9/1993, del patrimoni cultural")) {
            norma.setTitolNorma(titol);
            amb(tesaure, norma, ObjecteSIPAN.EDITAT);
            executa(new FactoriaEditaSIPANNorma(tesaure));
        }
        assertEquals(Arrays.asList("Llei 9/1993, del patrimoni cultural|" + document.getIdString()),
            files("SELECT TITOL, IDDOCUMENT FROM SIPAN_MNORMATIVA.NORMA WHERE IDNORMA = " + norma.getIdString()));

        // Marking the document ESBORRAT makes the next save report "Esborrant <title>" and is
        // expected to leave norma.getDocument() null.
        document.setEstat(ObjecteSIPAN.ESBORRAT);
        amb(tesaure, norma, ObjecteSIPAN.EDITAT);
        editor = (EditaSIPANTesaurus) new FactoriaEditaSIPANNorma(tesaure).construeix();
        editor.executa();
        assertEquals("Esborrant Text consolidat a la base de dades", editor.getMissatge());
        assertNull(norma.getDocument());
        // The document row and the NULL IDDOCUMENT are checked only after this second save of the
        // norm.
        amb(tesaure, norma, ObjecteSIPAN.EDITAT);
        executa(new FactoriaEditaSIPANNorma(tesaure));
        assertEquals(Arrays.asList(), files(documents));
        assertEquals(Arrays.asList("null"), files("SELECT IDDOCUMENT FROM SIPAN_MNORMATIVA.NORMA WHERE IDNORMA = " + norma.getIdString()));

        // Deleting the norm removes it from the list, leaving only pare, and removes its row.
        amb(tesaure, norma, ObjecteSIPAN.ESBORRAT);
        executa(new FactoriaEditaSIPANNorma(tesaure));
        assertEquals(Arrays.asList(pare), tesaure.getObjectes());
        assertEquals(Arrays.asList(), files(consulta + norma.getIdString()));
    }

    @Test
    void unaSentenciaQueFallaDesfaTotElDesament() throws SQLException {
        Tesaure tesaure = new Tesaure("TIPUSNORMES");
        TipusNorma llei = amb(tesaure, new TipusNorma("-1", "Llei"), ObjecteSIPAN.NOU);
        IFactoria factoria = new FactoriaEditaSIPANTipusNorma(tesaure);
        executa(factoria);
        TipusNorma decret = amb(tesaure, new TipusNorma("-1", "Decret"), ObjecteSIPAN.NOU);
        // The 300-character name is expected to make this save throw SQLException. In the same
        // run, decret is pending insertion.
        amb(tesaure, llei, ObjecteSIPAN.EDITAT).setTipusNorma("L".repeat(300));
        assertThrows(SQLException.class, () -> executa(factoria));
        // Only the first llei row remains: the name change is not stored and no row for decret is
        // left either.
        assertEquals(Arrays.asList(llei.getIdString() + "|Llei"), files("SELECT IDTIPUSNORMA, NOMTIPUSNORMA FROM SIPAN_MNORMATIVA.TIPUSNORMA"));
        // Both in-memory states and the list order must be exactly as before the failed run, so
        // the same objects can be saved again.
        assertEquals(ObjecteSIPAN.NOU, decret.getEstat());
        assertEquals(ObjecteSIPAN.EDITAT, llei.getEstat());
        assertEquals(Arrays.asList(llei, decret), tesaure.getObjectes());
    }
}
