package Utilitats;

import java.util.ArrayList;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: utilitats de llistes.
 */
public class Llistes {

    /** Retorna una llista nova amb els mateixos elements */
    public static <T> ArrayList<T> copiaContenidorArrayList(ArrayList<T> llista) {
        return new ArrayList<T>(llista);
    }
}
