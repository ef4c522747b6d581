package MSIPANInterficies;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: factoria d'objectes.
 */
public interface IFactoria {

    public Object construeix();
}
