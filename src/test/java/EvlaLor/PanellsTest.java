/*
 * Exercises the Swing panels inside a visible JFrame. Each test shows a panel with mostra, finds
 * its controls by type through the recursive controls search, changes them on the event dispatch
 * thread through aEdt, and checks the objects the panel returns. valida runs the panel's
 * validation on that thread while a background thread records and closes each message dialog it
 * opens, so the test does not hang on a modal dialog. finestra is shared by mostra and
 * tancaFinestra, which disposes the window after each test.
 */
package EvlaLor;

import static org.junit.jupiter.api.Assertions.*;

import BellaRia.FactoriaEditaSIPANNorma;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANBasicObj.ObjecteSIPAN;

import MSIPANGUI.ControlsSIPAN;
import MSIPANGUI.PanellRepresentant;

import MSIPANGeneral.Modul;
import MSIPANGeneral.SessioSIPAN;
import MSIPANGeneral.Tesaure;

import NorviNia.AmbitAdministratiu;
import NorviNia.ButlletiOficial;
import NorviNia.Norma;
import NorviNia.TipusNorma;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Els panells en una finestra de debò (sota Xvfb) */
class PanellsTest {

    /**
     * Set by mostra and disposed after each test. Every test here calls mostra; if finestra were
     * still null, evaluating finestra::dispose would throw NullPointerException.
     */
    private JFrame finestra;

    @AfterEach
    void tancaFinestra() throws Exception {
        SwingUtilities.invokeAndWait(finestra::dispose);
    }

    /**
     * invokeAndWait returns only after the frame is packed to its preferred size and shown, so the
     * controls exist and are realized when the test reads them.
     */
    private <T extends JPanel> T mostra(T panell) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            finestra = new JFrame();
            finestra.add(panell);
            finestra.pack();
            finestra.setVisible(true);
        });
        return panell;
    }

    /** Els controls d'aquesta classe, en l'ordre del panell */
    private static <T> List<T> controls(Container contenidor, Class<T> classe) {
        List<T> trobats = new ArrayList<T>();
        for (Component component : contenidor.getComponents()) {
            if (classe.isInstance(component)) {
                trobats.add(classe.cast(component));
            } else if (component instanceof Container) {
                trobats.addAll(controls((Container) component, classe));
            }
        }
        return trobats;
    }

    /**
     * Blocks until the action has run on the event dispatch thread; an exception thrown inside it
     * reaches the test wrapped by invokeAndWait.
     */
    private static void aEdt(Runnable accio) throws Exception {
        SwingUtilities.invokeAndWait(accio);
    }

    /** Crida valida() i tanca els diàlegs que obre; dona el resultat seguit dels diàlegs vists */
    private static List<Object> valida(PanellRepresentant panell) throws Exception {
        List<Object> vist = new CopyOnWriteArrayList<Object>();
        Thread tancador = new Thread(() -> {
            // Keeps scanning until the event dispatch thread has put valida's Boolean result at
            // index 0, which happens only after any modal dialog has been closed.
            while (vist.isEmpty() || !(vist.get(0) instanceof Boolean)) {
                for (Window finestra : Window.getWindows()) {
                    List<JOptionPane> opcions = controls(finestra, JOptionPane.class);
                    if (finestra.isShowing() && !opcions.isEmpty()) {
                        // Each showing window that holds a JOptionPane is taken to be a JDialog;
                        // its title and first pane's message are recorded.
                        vist.add(((JDialog) finestra).getTitle() + ": " + opcions.get(0).getMessage());
                        try {
                            // Disposing the dialog ends its modal loop, which lets valida() return
                            // on the event dispatch thread.
                            SwingUtilities.invokeAndWait(finestra::dispose);
                        } catch (Exception ex) {
                            throw new IllegalStateException(ex);
                        }
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        tancador.start();
        aEdt(() -> vist.add(0, panell.valida()));
        // Waits at most five seconds for the closer thread and then returns whatever has been
        // recorded by then.
        tancador.join(5000);
        return vist;
    }

    /** valida() amb un nom buit i en blanc: color d'error i un diàleg; amb nom: true i color normal */
    private static void comprovaValida(PanellRepresentant panell, JTextComponent nom) throws Exception {
        ResourceBundle errors = ResourceBundle.getBundle("Literals/Errors");
        // The expected dialog: the "error" title, then the "faltenDades" message with one "-
        // calNom" line, so a name is the only missing datum reported.
        String dialeg = errors.getString("error") + ": " + errors.getString("faltenDades") + ":\n- " + errors.getString("calNom") + "\n";
        // The normal colour is read before any validation, so the field must not already be in the
        // error colour when this is called.
        Color normal = nom.getBackground();
        // Both the empty name and a name of only spaces must fail, give one dialog and turn the
        // field to the error colour.
        for (String text : Arrays.asList("", "   ")) {
            aEdt(() -> nom.setText(text));
            assertEquals(Arrays.asList(false, dialeg), valida(panell));
            assertEquals(ControlsSIPAN.COLOR_ERROR, nom.getBackground());
        }
        aEdt(() -> nom.setText("Nom"));
        // A valid name gives true with no dialog and brings back the colour read at the start.
        assertEquals(Arrays.asList(true), valida(panell));
        assertEquals(normal, nom.getBackground());
    }

    @Test
    void panellAmbitAdministratiu() throws Exception {
        PanellAmbitAdministratiu panell = mostra(new PanellAmbitAdministratiu());
        JTextComponent nom = controls(panell, JTextComponent.class).get(0);
        aEdt(() -> nom.setText("Local"));
        // With no object shown, getDades returns a new object with id "-1" that holds the typed
        // name.
        AmbitAdministratiu nou = (AmbitAdministratiu) panell.getDades();
        assertEquals("-1", nou.getIdString());
        assertEquals("Local", nou.getAmbitAdministratiu());

        AmbitAdministratiu ambit = new AmbitAdministratiu("4", "Estatal");
        aEdt(() -> panell.mostraDades(ambit));
        assertEquals("Estatal", nom.getText());
        aEdt(() -> nom.setText("Autonòmic"));
        // Once an object has been shown, getDades writes the edits into that same instance instead
        // of creating a new one.
        assertSame(ambit, panell.getDades());
        assertEquals("Autonòmic", ambit.getAmbitAdministratiu());

        // While the panel is not writable, text typed into the field must not reach the shown
        // object.
        aEdt(() -> {
            panell.setEscrivible(false);
            nom.setText("Canviat");
        });
        assertSame(ambit, panell.getDades());
        assertEquals("Autonòmic", ambit.getAmbitAdministratiu());
        aEdt(() -> panell.setEscrivible(true));
        comprovaValida(panell, nom);
    }

    @Test
    void panellButlletiOficial() throws Exception {
        PanellButlletiOficial panell = mostra(new PanellButlletiOficial());
        List<JTextComponent> camps = controls(panell, JTextComponent.class);
        aEdt(() -> {
            camps.get(0).setText("BOE");
            camps.get(1).setText("Estatal");
        });
        ButlletiOficial nou = (ButlletiOficial) panell.getDades();
        assertEquals(Arrays.asList("-1", "BOE", "Estatal"), Arrays.asList(nou.getIdString(), nou.getNomButlletiOficial(), nou.getDescripcio()));

        ButlletiOficial butlleti = new ButlletiOficial("2", "DOGC", "Diari oficial");
        aEdt(() -> panell.mostraDades(butlleti));
        assertEquals(Arrays.asList("DOGC", "Diari oficial"), Arrays.asList(camps.get(0).getText(), camps.get(1).getText()));
        aEdt(() -> camps.get(1).setText("Diari Oficial de la Generalitat"));
        assertSame(butlleti, panell.getDades());
        assertEquals("Diari Oficial de la Generalitat", butlleti.getDescripcio());

        aEdt(() -> {
            panell.setEscrivible(false);
            camps.get(0).setText("Canviat");
        });
        assertSame(butlleti, panell.getDades());
        assertEquals("DOGC", butlleti.getNomButlletiOficial());
        aEdt(() -> {
            panell.setEscrivible(true);
            // The description is emptied before validation, and the expected dialog still names
            // only the missing name, so the description is optional.
            camps.get(1).setText("");
        });
        comprovaValida(panell, camps.get(0));
    }

    /**
     * Lists each entry by its toString; the blank first entry of the combos shows up as "".
     */
    private static List<String> elements(JComboBox combo) {
        List<String> elements = new ArrayList<String>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            elements.add(combo.getItemAt(i).toString());
        }
        return elements;
    }

    /**
     * Adds the norm to the thesaurus without setting a state.
     */
    private static Norma norma(Tesaure normes, String titol, TipusNorma tipus) {
        Norma norma = new Norma("-1");
        norma.setTitolNorma(titol);
        norma.setTipusNorma(tipus);
        normes.getObjectes().add(norma);
        return norma;
    }

    @Test
    void panellComboNormaITipus() throws Exception {
        // The types and norms are added out of order, and the module is set on the session before
        // the panel is built. The combos are expected to list them sorted, after a blank entry.
        Modul modul = new Modul("MNormativa");
        Tesaure tipus = new Tesaure("TIPUSNORMES");
        Tesaure normes = new Tesaure("NORMES");
        modul.afegirTesaure(tipus);
        modul.afegirTesaure(normes);
        TipusNorma ordre = new TipusNorma("T3", "Ordre");
        TipusNorma llei = new TipusNorma("T1", "Llei");
        TipusNorma decret = new TipusNorma("T2", "Decret");
        tipus.getObjectes().addAll(Arrays.asList(ordre, llei, decret));
        norma(normes, "Ordre de preus", ordre);
        Norma consum = norma(normes, "Llei de consum", llei);
        Norma arxius = norma(normes, "Llei d'arxius", llei);
        norma(normes, "Decret d'horaris", decret);
        SessioSIPAN.getInstance().setModulSIPAN(modul);

        PanellComboNormaITipus panell = mostra(new PanellComboNormaITipus());
        JComboBox cbTipus = controls(panell, JComboBox.class).get(0);
        JComboBox cbNormes = controls(panell, JComboBox.class).get(1);
        List<String> totes = Arrays.asList("", "Decret d'horaris", "Llei d'arxius", "Llei de consum", "Ordre de preus");
        assertEquals(Arrays.asList("", "Decret", "Llei", "Ordre"), elements(cbTipus));
        assertEquals(totes, elements(cbNormes));
        assertNull(panell.getNormaSeleccionada());

        // The norm is selected before its type; choosing the type llei then filters the list to
        // llei norms and keeps consum selected.
        aEdt(() -> cbNormes.setSelectedItem(consum));
        aEdt(() -> cbTipus.setSelectedItem(llei));
        assertEquals(Arrays.asList("", "Llei d'arxius", "Llei de consum"), elements(cbNormes));
        assertSame(consum, panell.getNormaSeleccionada());
        // The blank type restores the full list without losing the selected norm.
        aEdt(() -> cbTipus.setSelectedIndex(0));
        assertEquals(totes, elements(cbNormes));
        assertSame(consum, panell.getNormaSeleccionada());

        // Clearing the norm and then choosing decret leaves nothing selected.
        aEdt(() -> {
            cbNormes.setSelectedIndex(0);
            cbTipus.setSelectedItem(decret);
        });
        assertEquals(Arrays.asList("", "Decret d'horaris"), elements(cbNormes));
        assertNull(panell.getNormaSeleccionada());

        // Selecting a norm also selects its type in the other combo.
        aEdt(() -> panell.setNormaSeleccionada(arxius));
        assertSame(llei, cbTipus.getSelectedItem());
        assertSame(arxius, panell.getNormaSeleccionada());

        // The new norm is saved through the norm editor on the event dispatch thread. Afterwards,
        // the norm combo, still filtered by llei, is expected to include it in sorted order.
        Norma nova = norma(normes, "Llei de l'esport", llei);
        nova.setEstat(ObjecteSIPAN.NOU);
        aEdt(() -> {
            try {
                ((EditaSIPANTesaurus) new FactoriaEditaSIPANNorma(normes).construeix()).executa();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        assertEquals(Arrays.asList("", "Llei d'arxius", "Llei de consum", "Llei de l'esport"), elements(cbNormes));
    }
}
