/*
 * Unreachable-case warning for a tag switch that also records the sum type of the switch head. The
 * message text and location come from the base class, so the extra type can be read only through
 * its getter.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;

import java.util.Objects;
import java.util.Optional;

/**
 * Tag case is unreachable, warning.
 */
public class UnreachableTaggedCase extends UnreachableCase<Absy.TagSwitch, Data.Tag> {
    ////////////////////////////////////////////////////////////////
    // fields

    private final Data.SumType headType;

    ////////////////////////////////////////////////////////////////
    // constructor

    public UnreachableTaggedCase(Absy.TagSwitch ts, Optional<Data.Tag> key, Data.SumType headType) {
        super(ts, key);
        // Runs after the base constructor has already checked the switch and key for null.
        this.headType = Objects.requireNonNull(headType, "headType");
    }

    public Data.SumType getHeadType() {
        return headType;
    }

}
