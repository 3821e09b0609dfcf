/*
 * Duplicate-case diagnostic for tag switches: the key is a tag, and both clashing cases are kept.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;

import java.util.Optional;

public class DuplicateTaggedCase extends DuplicateCase<Data.Tag, Absy.Case> {
    public DuplicateTaggedCase(Optional<Data.Tag> key, Absy.Case first, Absy.Case second) {
        super(key, first, second);
    }
}
