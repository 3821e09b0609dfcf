package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;

/**
 * A node of the result of parsing a text document (an element, character data, a permutation
 * group), before it is written out as XML.
 */
public abstract class Udom implements Cloneable, Formattable {

    /**
     * Shallow copy. Udom implements Cloneable, so the catch never runs.
     */
    public Udom doclone() {
        try {
            return (Udom) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Udom has no fields, so there is nothing to copy here.
     */
    public Udom initFrom(Object other) {
        return this;
    }

    @Override
    public Format format() {
        return Rt.toFormat(this);
    }
}
