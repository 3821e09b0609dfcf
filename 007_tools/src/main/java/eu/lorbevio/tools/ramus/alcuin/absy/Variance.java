package eu.lorbevio.tools.ramus.alcuin.absy;

/**
 * Variance of a type argument.
 */
public enum Variance
{
    /**
     * Ordinal order follows declaration order. Reordering the constants changes ordinal values.
     */
    Covariant,

    Contravariant,

    Invariant;
}
