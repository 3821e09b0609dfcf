/*
 * Missing-case diagnostic for number switches, where the absent key is a number value.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;

import java.util.Optional;

public class MissingNumericCase extends MissingCase<Absy.NumberSwitch, Data.NumberValue> {
    public MissingNumericCase(Absy.NumberSwitch ns, Optional<Data.NumberValue> key) {
        super(ns, key);
    }
}
