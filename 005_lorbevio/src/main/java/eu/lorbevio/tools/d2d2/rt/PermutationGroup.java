package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;
import eu.lorbevio.tools.umod.runtime.MapProxy;

/**
 * The result of a permutation: the members may come in any order in the text, but each one's
 * result is kept under the member's position in the definition, so that the output has the
 * order of the definition.
 */
public class PermutationGroup extends Udom {

    /**
     * __Formatter writes the members in the order values() yields them. The output order therefore
     * rests on this map's ordering by position.
     */
    protected CheckedMap_RD<Integer, PermutationSubexpression> subs =
        new CheckedMap_RD<Integer, PermutationSubexpression>(MapProxy.implementations.tree);

    /** The results of the members met so far, by their position in the definition. */
    public CheckedMap_RD<Integer, PermutationSubexpression> get_subs() {
        return subs;
    }
}
