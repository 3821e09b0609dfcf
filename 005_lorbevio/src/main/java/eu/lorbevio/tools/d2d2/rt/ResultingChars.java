/*
 * Holds one piece of character output as a Udom node: a MemString plus a flag telling whether it
 * counts as whitespace. Objects come from the null-checking public constructor or are copied
 * through doclone or initFrom, and format hands the node to Rt.toFormat. The setters report
 * whether the stored value actually changed.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

/**
 * XSLT-Attributenode (Udom subtype)
 */
public class ResultingChars extends Udom {
    /**
     * resulting (possibly combined) string
     */
    protected eu.lorbevio.tools.d2d2.infra.MemString chars;

	/**
	 * Deprecated Function form of get_chars, for code that passes accessors around as
	 * java.util.function.Function values.
	 */
	@Deprecated
	public static final Function<ResultingChars,eu.lorbevio.tools.d2d2.infra.MemString> get_chars =
		new Function<ResultingChars,eu.lorbevio.tools.d2d2.infra.MemString>() {
			@Override
			public eu.lorbevio.tools.d2d2.infra.MemString apply(ResultingChars x) {
				return x.get_chars();
			}
		};
	
    protected boolean isWhitespace;

	@Deprecated
	public static final Function<ResultingChars,Boolean> get_isWhitespace =
		new Function<ResultingChars,Boolean>() {
			@Override
			public Boolean apply(ResultingChars x) {
				return x.get_isWhitespace();
			}
		};
	

    /**
     * If super.clone throws CloneNotSupportedException, the catch leaves that unset and null is
     * returned.
     */
    public ResultingChars doclone() {
        ResultingChars that = null;
        try {
            that = (ResultingChars) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        ;
        return that;
    }

    public eu.lorbevio.tools.format.Format format() {
        return eu.lorbevio.tools.d2d2.rt.Rt.toFormat(this);
    }

    /**
     * Copies chars (the same MemString reference) and isWhitespace only when other is a
     * ResultingChars, then always lets the superclass initFrom copy the inherited fields; returns
     * this for chaining.
     */
    public ResultingChars initFrom(Object other) {
        if (other instanceof ResultingChars) {
            ResultingChars proto = (ResultingChars) other;
            this.chars = proto.chars;
            this.isWhitespace = proto.isWhitespace;
        }
        super.initFrom(other);
        return this;
    }

    /**
     * Leaves chars null and isWhitespace false until initFrom or the setters supply them.
     */
    ResultingChars() {
    }

    /**
     * resulting (possibly combined) string
     */
    public ResultingChars(eu.lorbevio.tools.d2d2.infra.MemString chars, boolean isWhitespace) {
        StrictnessException.nullcheck(chars, "ResultingChars$chars");
        this.chars = chars;
        this.isWhitespace = isWhitespace;
    }

    /**
     * resulting (possibly combined) string
     */
    public eu.lorbevio.tools.d2d2.infra.MemString get_chars() {
        return this.chars;
    }

    /**
     * resulting (possibly combined) string
     */
    public boolean set_chars(eu.lorbevio.tools.d2d2.infra.MemString newchars) {
        if (newchars == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("ResultingChars$chars");
        // Compares by identity: an equal but distinct MemString yields true, while passing the
        // stored instance again yields false.
        boolean changed = newchars != this.chars;
        this.chars = newchars;
        return changed;
    }

    public boolean get_isWhitespace() {
        return this.isWhitespace;
    }

    public boolean set_isWhitespace(boolean newisWhitespace) {
        // True only when the flag flips, e.g. false to true; setting the same value returns false.
        boolean changed = newisWhitespace != this.isWhitespace;
        this.isWhitespace = newisWhitespace;
        return changed;
    }


}
