package Aplicacio;

import BellaRia.FactoriaEditaSIPANAmbitsAdministratius;
import BellaRia.FactoriaEditaSIPANButlletinsOficials;
import BellaRia.FactoriaEditaSIPANNorma;
import BellaRia.FactoriaEditaSIPANTipusNorma;

import EvlaLor.PanellAmbitAdministratiu;
import EvlaLor.PanellButlletiOficial;
import EvlaLor.PanellComboNormaITipus;

import MSIPANBD.EditaSIPANTesaurus;

import MSIPANBasicObj.ObjecteSIPAN;

import MSIPANGUI.PanellRepresentant;

import MSIPANGeneral.Modul;
import MSIPANGeneral.SessioSIPAN;
import MSIPANGeneral.Tesaure;

import MSIPANInterficies.IFactoria;

import NorviNia.Norma;
import NorviNia.TipusNorma;

import RenneRio.NominaliaNormativa;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * L'exemple que fa el paper de l'aplicació que carrega aquest mòdul: obre la sessió, registra els
 * tesaurus, desa uns tipus de norma i unes normes i mostra els panells en una finestra.
 */
public class ExempleNormativa {

    private static JLabel resultat = new JLabel(" ");

    public static void main(String[] args) throws Exception {
        Modul modul = new Modul("MNormativa");
        String[] noms = {NominaliaNormativa.TESAURUS_NORMES, NominaliaNormativa.TESAURUS_TIPUS_NORMES,
            NominaliaNormativa.TESAURUS_AMBITS_ADMINISTRATIUS, NominaliaNormativa.TESAURUS_ORGANISMES_COMPETENTS,
            NominaliaNormativa.TESAURUS_BUTLLETINS_OFICIALS, NominaliaNormativa.TESAURUS_INSTRUMENTS_LEGALS};
        for (String nom : noms) {
            modul.afegirTesaure(new Tesaure(nom));
        }
        SessioSIPAN.getInstance().setModulSIPAN(modul);
        SessioSIPAN.getInstance().getConnexio();

        Tesaure tipus = modul.getTesaure(NominaliaNormativa.TESAURUS_TIPUS_NORMES);
        TipusNorma llei = nou(tipus, new TipusNorma("-1", "Llei"));
        TipusNorma decret = nou(tipus, new TipusNorma("-1", "Decret"));
        nou(tipus, new TipusNorma("-1", "Ordre"));
        ((EditaSIPANTesaurus) new FactoriaEditaSIPANTipusNorma(tipus).construeix()).executa();

        Tesaure normes = modul.getTesaure(NominaliaNormativa.TESAURUS_NORMES);
        nou(normes, norma("Llei d'arxius i documents", llei));
        nou(normes, norma("Llei del patrimoni cultural català", llei));
        nou(normes, norma("Decret d'accés als documents", decret));
        ((EditaSIPANTesaurus) new FactoriaEditaSIPANNorma(normes).construeix()).executa();

        SwingUtilities.invokeLater(() -> mostraFinestra(modul));
    }

    private static void mostraFinestra(Modul modul) {
        Tesaure ambits = modul.getTesaure(NominaliaNormativa.TESAURUS_AMBITS_ADMINISTRATIUS);
        Tesaure butlletins = modul.getTesaure(NominaliaNormativa.TESAURUS_BUTLLETINS_OFICIALS);
        JPanel panells = new JPanel(new GridLayout(0, 1));
        panells.add(ambVora("Normes", new PanellComboNormaITipus()));
        panells.add(ambDesa("Àmbit administratiu", new PanellAmbitAdministratiu(), ambits, new FactoriaEditaSIPANAmbitsAdministratius(ambits)));
        panells.add(ambDesa("Butlletí oficial", new PanellButlletiOficial(), butlletins, new FactoriaEditaSIPANButlletinsOficials(butlletins)));
        JFrame finestra = new JFrame("Normativa");
        finestra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        finestra.add(panells, BorderLayout.CENTER);
        finestra.add(resultat, BorderLayout.SOUTH);
        finestra.pack();
        finestra.setVisible(true);
    }

    /** El panell amb un botó que el valida i desa el seu objecte com a nou al tesaurus */
    private static JPanel ambDesa(String titol, PanellRepresentant panell, Tesaure tesaure, IFactoria factoria) {
        JButton desa = new JButton("Desa");
        desa.addActionListener(e -> {
            if (!panell.valida()) {
                return;
            }
            ObjecteSIPAN objecte = nou(tesaure, (ObjecteSIPAN) panell.getDades());
            try {
                ((EditaSIPANTesaurus) factoria.construeix()).executa();
                resultat.setText("Desat: " + objecte + " (" + objecte.getIdString() + ")");
            } catch (Exception ex) {
                tesaure.getObjectes().remove(objecte);
                resultat.setText("Error: " + ex.getMessage());
            }
            panell.mostraDades(null);
        });
        JPanel panellAmbBoto = ambVora(titol, panell);
        panellAmbBoto.add(desa, BorderLayout.EAST);
        return panellAmbBoto;
    }

    private static JPanel ambVora(String titol, JPanel panell) {
        JPanel vora = new JPanel(new BorderLayout());
        vora.setBorder(BorderFactory.createTitledBorder(titol));
        vora.add(panell, BorderLayout.CENTER);
        return vora;
    }

    private static <T extends ObjecteSIPAN> T nou(Tesaure tesaure, T objecte) {
        objecte.setEstat(ObjecteSIPAN.NOU);
        tesaure.getObjectes().add(objecte);
        return objecte;
    }

    private static Norma norma(String titol, TipusNorma tipus) {
        Norma norma = new Norma("-1");
        norma.setTitolNorma(titol);
        norma.setTipusNorma(tipus);
        return norma;
    }
}
