/*
 * Duplicate-case diagnostic for number switches, keyed by pseudo number values, holding the two
 * clashing case expressions.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;

import java.util.Optional;

public class DuplicateNumericCase extends DuplicateCase<Data.PseudoNumberValue, Absy.Expression> {

    public DuplicateNumericCase(Optional<Data.PseudoNumberValue> key, Absy.Expression firstExp, Absy.Expression secondExp) {
        super(key, firstExp, secondExp);
    }

}
