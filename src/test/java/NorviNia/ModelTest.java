/*
 * Tests the model objects on their own, with no database or window. The tests cover module lists,
 * the approval flag, and clone, save and equality for the norm and agreement classes. They also
 * check clone and save for the simple thesaurus objects, load from a column table, the column
 * titles and values used in tables, and the alphabetical comparators. Each test builds its objects
 * directly and checks them only through their getters and equals.
 */
package NorviNia;

import static org.junit.jupiter.api.Assertions.*;

import MMediaObj.Document;

import MSIPANBasicObj.ObjecteSIPAN;

import MSIPANGeneral.ComparadorES;
import MSIPANGeneral.Modul;

import NorviNia.Comparadors.ComparadorAcordParlamentariAlfabetic;
import NorviNia.Comparadors.ComparadorButlletinsAlfabetic;
import NorviNia.Comparadors.ComparadorNormaAlfabetic;
import NorviNia.Comparadors.ComparadorTipusNormaAlfabetic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class ModelTest {

    @Test
    void normaModulsAprovacioCloneSaveIIgualtat() {
        Norma norma = new Norma("1");
        norma.setTitolNorma("Llei 9/1993");
        norma.afegirModul(new Modul("M1"));
        // Adding M1 a second time leaves two modules, so a repeated module is not stored twice.
        norma.afegirModul(new Modul("M1"));
        norma.afegirModul(new Modul("M2"));
        assertEquals(2, norma.getModuls().size());
        assertTrue(norma.getTeModul(new Modul("M2")));
        norma.eliminarModul("M2");
        // Removing a module name that is not present, M9, changes nothing and throws nothing.
        norma.eliminarModul("M9");
        assertFalse(norma.getTeModul(new Modul("M2")));
        assertTrue(norma.getTeModul(new Modul("M1")));

        norma.setAprovatString("S");
        assertEquals("S", norma.getAprovatString());
        // Only an upper-case "S" counts as approved; "s" leaves the norm unapproved and reads back
        // as "N".
        norma.setAprovatString("s");
        assertFalse(norma.getAprovat());
        assertEquals("N", norma.getAprovatString());

        Document document = new Document("5", "Text de la llei", "...");
        norma.setDocument(document);
        norma.getPares().add(new Norma("2"));
        norma.setEstat(ObjecteSIPAN.EDITAT);
        // The clone keeps the id and state, gets its own copy of the document (another instance
        // with the same title), and gets a new parent list with equal contents.
        Norma copia = (Norma) norma.clone();
        assertEquals("1", copia.getIdString());
        assertEquals(ObjecteSIPAN.EDITAT, copia.getEstat());
        assertNotSame(document, copia.getDocument());
        assertEquals("Text de la llei", copia.getDocument().getTitol());
        assertNotSame(norma.getPares(), copia.getPares());
        assertEquals(norma.getPares(), copia.getPares());

        Norma desada = new Norma("9");
        // save copies every field, id and state included, from the argument, but keeps the same
        // document instance, unlike clone.
        desada.save(norma);
        assertEquals("1", desada.getIdString());
        assertEquals("Llei 9/1993", desada.getTitolNorma());
        assertSame(document, desada.getDocument());
        assertEquals(ObjecteSIPAN.EDITAT, desada.getEstat());

        Norma mateixTitol = new Norma("3");
        mateixTitol.setTitolNorma("Llei 9/1993");
        // Norm equality follows the title: a different id with the same title is equal, while the
        // same id without a title is not.
        assertEquals(mateixTitol, norma);
        assertNotEquals(new Norma("1"), norma);
    }

    @Test
    void normaIAcordCloneSaveIIgualtat() {
        NormaIAcord norma = new NormaIAcord("1", "Llei 9/1993", "ref", null, null, null, new Date(), null, "12", null, "");
        Document document = new Document("5", "Text", "...");
        norma.setDocument(document);
        norma.getPares().add(new NormaIAcord("2"));
        norma.setEstat(ObjecteSIPAN.NOU);

        NormaIAcord copia = (NormaIAcord) norma.clone();
        assertEquals("1", copia.getIdString());
        assertEquals(ObjecteSIPAN.NOU, copia.getEstat());
        assertNotSame(document, copia.getDocument());
        assertNotSame(norma.getPares(), copia.getPares());
        assertEquals(norma.getPares(), copia.getPares());

        NormaIAcord desada = new NormaIAcord();
        desada.save(norma);
        assertEquals("1", desada.getIdString());
        assertEquals("12", desada.getNumButlletiOficial());
        assertSame(document, desada.getDocument());
        // Equal with the same title whatever the other fields; the same id without a title, or a
        // null title against a set one, is not equal.
        assertEquals(norma, new NormaIAcord("7", "Llei 9/1993", null, null, null, null, null, null, null, null, null));
        assertNotEquals(norma, new NormaIAcord("1"));
        assertNotEquals(new NormaIAcord("7", null, null, null, null, null, null, null, null, null, null), norma);
    }

    @Test
    void acordParlamentariNumeroCloneSaveIIgualtat() {
        AcordParlamentari acord = new AcordParlamentari("4", "ref", "Acord de la Mesa", 7, new Date(), new ButlletiOficial("1", "BOPC"));
        acord.setNumButlletiString("12");
        // "12" parses to 12 and text that is not a number gives -1; a negative number reads back
        // as an empty string.
        assertEquals(12, acord.getNumButlleti());
        assertEquals("12", acord.getNumButlletiString());
        acord.setNumButlletiString("12a");
        assertEquals(-1, acord.getNumButlleti());
        acord.setNumButlleti(-5);
        assertEquals("", acord.getNumButlletiString());

        acord.setNumButlleti(30);
        acord.setEstat(ObjecteSIPAN.EDITAT);
        AcordParlamentari copia = (AcordParlamentari) acord.clone();
        AcordParlamentari desat = new AcordParlamentari();
        desat.save(acord);
        for (AcordParlamentari a : Arrays.asList(copia, desat)) {
            assertNotSame(acord, a);
            assertEquals("Acord de la Mesa", a.getTitolAcord());
            assertEquals(30, a.getNumButlleti());
            assertEquals(ObjecteSIPAN.EDITAT, a.getEstat());
            assertEquals(acord, a);
        }
        // Agreement equality follows the id: an agreement with only id "4" is equal, a different
        // id with the same title is not, and a Norma with the same id never is.
        assertEquals(acord, new AcordParlamentari("4"));
        assertNotEquals(acord, new AcordParlamentari("5", "ref", "Acord de la Mesa", 30, null, null));
        assertNotEquals(acord, new Norma("4"));
    }

    @Test
    void tesaurusSimplesCloneISave() {
        // Each pair holds a filled object and an empty one that receives it through save.
        ObjecteSIPAN[][] parells = {
            {new TipusNorma("7", "Llei"), new TipusNorma()},
            {new AmbitAdministratiu("7", "Autonòmic"), new AmbitAdministratiu()},
            {new OrganismeCompetent("7", "Parlament"), new OrganismeCompetent()},
            {new ButlletiOficial("7", "DOGC", "Diari oficial"), new ButlletiOficial()}};
        for (ObjecteSIPAN[] parell : parells) {
            // The ESBORRAT state is set so the test can check that clone and save both carry the
            // state over.
            parell[0].setEstat(ObjecteSIPAN.ESBORRAT);
            parell[1].save(parell[0]);
            for (ObjecteSIPAN copia : Arrays.asList((ObjecteSIPAN) parell[0].clone(), parell[1])) {
                assertNotSame(parell[0], copia);
                assertEquals("7", copia.getIdString());
                assertEquals(parell[0].toString(), copia.toString());
                assertEquals(ObjecteSIPAN.ESBORRAT, copia.getEstat());
            }
        }
        assertEquals("Diari oficial", ((ButlletiOficial) parells[3][1]).getDescripcio());
        assertEquals("Diari oficial", ((ButlletiOficial) parells[3][0].clone()).getDescripcio());
        // A type with the same id but no name is not equal to the named one, and two nameless
        // types with different ids are not equal either.
        assertNotEquals(new TipusNorma("7"), parells[0][0]);
        assertNotEquals(new TipusNorma("7"), new TipusNorma("8"));
    }

    @Test
    void instrumentLegalLoadIClone() {
        InstrumentLegal instrument = new InstrumentLegal("3");
        // A raw Hashtable keyed by column name, as load reads it; load leaves the id given to the
        // constructor untouched.
        Hashtable fila = new Hashtable();
        fila.put("NOMINSTRUMENTLEGAL", "Pla director");
        fila.put("DESCRIPCIO", "Pla de l'àmbit");
        instrument.load(fila);
        assertEquals("Pla director", instrument.getNom());
        assertEquals("Pla de l'àmbit", instrument.getDescripcio());
        assertEquals("3", instrument.getIdString());

        instrument.getPares().add(new InstrumentLegal("1"));
        InstrumentLegal copia = (InstrumentLegal) instrument.clone();
        assertNotSame(instrument.getPares(), copia.getPares());
        assertEquals(instrument.getPares(), copia.getPares());
        // Clearing the clone's parent list leaves the original's list with its one parent.
        copia.getPares().clear();
        assertEquals(1, instrument.getPares().size());
    }

    @Test
    void columnesDeLesTaules() {
        ResourceBundle bundle = ResourceBundle.getBundle("Literals/MNormativa");
        Date data = new Date();
        TipusNorma tipus = new TipusNorma("1", "Llei");
        Norma norma = new Norma("1", "Llei 9/1993", "ref", tipus, null, null, data, null, "", null, "");
        NormaIAcord normaIAcord = new NormaIAcord("1", "Llei 9/1993", "ref", tipus, null, null, data, null, "", null, "");
        ButlletiOficial butlleti = new ButlletiOficial("1", "DOGC", "Diari");
        AcordParlamentari acord = new AcordParlamentari("1", "ref", "Acord", -1, data, butlleti);
        // Each case gives the object, the bundle keys of its column titles in order, and the
        // expected column values. null means the only value is the object itself.
        Object[][] casos = {
            {norma, "titol referencia data tipus", Arrays.asList(norma, "ref", data, tipus)},
            {normaIAcord, "titol referencia data tipus", Arrays.asList(normaIAcord, "ref", data, tipus)},
            {acord, "acord data butlleti numeroButlleti referencia", Arrays.asList(acord, data, butlleti, "", "ref")},
            {butlleti, "butlleti descripcio", Arrays.asList(butlleti, "Diari")},
            {tipus, "tipusNorma", Arrays.asList(tipus)},
            {new AmbitAdministratiu("1"), "ambitAdministratiu", null},
            {new OrganismeCompetent("1"), "nom", null},
            {new InstrumentLegal("1"), "instrumentLegal", null}};
        for (Object[] cas : casos) {
            ObjecteSIPAN objecte = (ObjecteSIPAN) cas[0];
            List<String> titols = new ArrayList<String>();
            for (String clau : ((String) cas[1]).split(" ")) {
                titols.add(bundle.getString(clau));
            }
            assertEquals(titols, Arrays.asList(objecte.getTitolsPerTaula()));
            assertEquals(cas[2] == null ? Arrays.asList(objecte) : cas[2], objecte.getDadesBasiquesPerTaula());
        }
        acord.setNumButlleti(12);
        // With number -1 the number column held ""; once set to 12, the fourth value is "12".
        assertEquals("12", acord.getDadesBasiquesPerTaula().get(3));
    }

    @Test
    void comparadorsEnOrdreCatala() {
        // "Àrea" must sort before "Barcelona", so each comparator sorts the accented capital with
        // A and not after Z, as plain character order would.
        List<String> ordre = Arrays.asList("Àrea", "Barcelona", "Zona");
        comprovaOrdre(new ComparadorNormaAlfabetic(), nom -> new Norma("1", nom, "", null, null, null, null, null, "", null, ""), ordre);
        comprovaOrdre(new ComparadorTipusNormaAlfabetic(), nom -> new TipusNorma("1", nom), ordre);
        comprovaOrdre(new ComparadorButlletinsAlfabetic(), nom -> new ButlletiOficial("1", nom), ordre);
        comprovaOrdre(new ComparadorAcordParlamentariAlfabetic(), nom -> new AcordParlamentari("1", "", nom, 1, null, null), ordre);
    }

    /**
     * Builds the objects in reverse, for example Zona, Barcelona, Àrea, so that sorting must
     * reorder them. The result is compared through toString, so each object's toString must be the
     * name given to crea.
     */
    private void comprovaOrdre(ComparadorES comparador, Function<String, Object> crea, List<String> ordre) {
        List<Object> objectes = new ArrayList<Object>();
        for (int i = ordre.size() - 1; i >= 0; i--) {
            objectes.add(crea.apply(ordre.get(i)));
        }
        objectes.sort(comparador);
        assertEquals(ordre.toString(), objectes.toString());
    }
}
