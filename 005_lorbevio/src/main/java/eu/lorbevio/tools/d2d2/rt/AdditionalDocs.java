package eu.lorbevio.tools.d2d2.rt;

/**
 * Further documents that a text document produces beside its main result. The parser of this
 * program makes none; the class is here for the visitor {@link SinglePhase_rt}, which names it.
 */
public class AdditionalDocs {
}
