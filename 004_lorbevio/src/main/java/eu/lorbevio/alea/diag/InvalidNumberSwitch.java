/*
 * Invalid-switch diagnostic for a number switch whose head has an unsuitable type.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;

public class InvalidNumberSwitch extends InvalidSwitch<Absy.NumberSwitch> {
    public InvalidNumberSwitch(Absy.NumberSwitch ns, Data.Type type) {
        super(ns, type);
    }
}
