/*
 * Unreachable-case warning for number switches; the key is a pseudo number value, or empty for the
 * variable case.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;

import java.util.Optional;

public class UnreachableNumericCase extends UnreachableCase<Absy.NumberSwitch, Data.PseudoNumberValue> {

    public UnreachableNumericCase(Absy.NumberSwitch s, Optional<Data.PseudoNumberValue> key) {
        super(s, key);
    }

}
