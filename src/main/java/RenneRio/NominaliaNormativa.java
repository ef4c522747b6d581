/*
 * Holds the names shared by the regulation types: thesaurus identifiers for each kind of entry and
 * the SIPAN_MNORMATIVA prefix. Interface fields are implicitly public, static and final.
 */
package RenneRio;

public interface NominaliaNormativa {

    public final String TESAURUS_NORMES = "NORMES";
    public final String TESAURUS_TIPUS_NORMES = "TIPUSNORMES"; 
    public final String TESAURUS_AMBITS_ADMINISTRATIUS = "AMBITSADMINISTRATIUS";
    public final String TESAURUS_ORGANISMES_COMPETENTS = "ORGANISMESCOMPETENTS";
    public final String TESAURUS_BUTLLETINS_OFICIALS = "BUTLLETINSOFICIALS";
    public final String TESAURUS_INSTRUMENTS_LEGALS = "INSTRUMENTSLEGALS";
    /**
     * Norma and AcordParlamentari join this with ".SEQ_NORM" to name their code sequence.
     */
    public static final String SIPAN_MNORMATIVA = "SIPAN_MNORMATIVA";
	
}
