/*
 * Missing-case diagnostic for tag switches, naming the absent tag when one is present.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;

import java.util.Optional;

public class MissingTaggedCase extends MissingCase<Absy.TagSwitch, Data.Tag> {
    public MissingTaggedCase(Absy.TagSwitch ts, Optional<Data.Tag> key) {
        super(ts, key);
    }
}
