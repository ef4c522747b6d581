package MSIPANGUI;

import javax.swing.JPanel;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: panell que pot ser només de lectura.
 */
public class Panell extends JPanel {

    private boolean escrivible = true;

    public void setEscrivible(boolean b) {
        this.escrivible = b;
    }

    public boolean isEscrivible() {
        return escrivible;
    }
}
