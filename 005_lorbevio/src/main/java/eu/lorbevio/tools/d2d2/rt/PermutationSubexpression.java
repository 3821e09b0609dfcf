package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.message.Location;

/** The result of one member of a permutation, collected apart from the other members. */
public class PermutationSubexpression extends ResultContainer {

    /**
     * Holds no state beyond what ResultContainer keeps.
     */
    public PermutationSubexpression(Location<String> location) {
        super(location);
    }
}
