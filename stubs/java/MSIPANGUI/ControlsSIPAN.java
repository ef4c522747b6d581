package MSIPANGUI;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: colors dels controls validats.
 */
public class ControlsSIPAN {

    public static final Color COLOR_ERROR = new Color(255, 200, 200);

    private static final String COLOR_OK = "ControlsSIPAN.colorOK";

    /** Guarda el color normal del control i el pinta amb el color d'error */
    public static void posaColorErrorAControl(JComponent control) {
        if (control.getClientProperty(COLOR_OK) == null) {
            control.putClientProperty(COLOR_OK, control.getBackground());
        }
        control.setBackground(COLOR_ERROR);
    }

    /** Torna al control el seu color normal */
    public static void posaColorOKAControl(JComponent control) {
        Color colorOK = (Color) control.getClientProperty(COLOR_OK);
        if (colorOK != null) {
            control.setBackground(colorOK);
        }
    }
}
