/*
 * Invalid-switch diagnostic for a tag switch, carrying the offending head type.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;

public class InvalidTagSwitch extends InvalidSwitch<Absy.TagSwitch> {
    public InvalidTagSwitch(Absy.TagSwitch ts, Data.Type type) {
        super(ts, type);
    }
}
