package MSIPANGUI;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: panell que mostra i edita un objecte.
 */
public abstract class PanellRepresentant extends Panell {

    /** Mostra l'objecte; amb null buida el panell i el següent getDades en crea un de nou */
    public void mostraDades(Object objecte) {
        setDades(objecte);
        if (objecte == null) {
            removeDades();
        } else {
            showDades();
        }
    }

    public abstract Object getDades();

    protected abstract void showDades();

    protected abstract void removeDades();

    protected abstract void setDades(Object o);

    public abstract boolean valida();

    public abstract void posaFonsControlsAspecteNormal();
}
