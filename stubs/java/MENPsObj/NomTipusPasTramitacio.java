package MENPsObj;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: nom d'un tipus de pas de
 * tramitació (aquí només en fa ús el tipus de les llistes).
 */
public class NomTipusPasTramitacio {
}
