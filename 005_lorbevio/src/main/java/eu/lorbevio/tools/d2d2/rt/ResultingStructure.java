/*
 * Represents an output element node: a ResultContainer tagged with the Definition it stands for,
 * plus a multimap from Definitions to nested ResultingStructure nodes. The tag is required,
 * checked by the public constructor and by set_tag, while assoc starts as a fresh empty multimap
 * for each new object. Formatting goes through Rt.toFormat, and the deprecated descend_assoc hands
 * every key and value of the multimap to a MATCH_ONLY_00 visitor.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

/**
 * XSLT-Element-Node (Udom subtype)
 */
public class ResultingStructure extends ResultContainer {
    /**
     * tag of the corresponding XSLT element node
     */
    protected eu.lorbevio.tools.d2d2.model.Definition tag;

	/**
	 * Deprecated Function form of get_tag.
	 */
	@Deprecated
	public static final Function<ResultingStructure,eu.lorbevio.tools.d2d2.model.Definition> get_tag =
		new Function<ResultingStructure,eu.lorbevio.tools.d2d2.model.Definition>() {
			@Override
			public eu.lorbevio.tools.d2d2.model.Definition apply(ResultingStructure x) {
				return x.get_tag();
			}
		};
	
    /**
     * associated contained nodes
     */
    protected eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,ResultingStructure> assoc = new eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,ResultingStructure>();

	@Deprecated
	public static final Function<ResultingStructure,eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,ResultingStructure>> get_assoc =
		new Function<ResultingStructure,eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,ResultingStructure>>() {
			@Override
			public eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,ResultingStructure> apply(ResultingStructure x) {
				return x.get_assoc();
			}
		};
	

    /**
     * Returns null if super.clone throws CloneNotSupportedException, since the catch leaves that
     * unset.
     */
    public ResultingStructure doclone() {
        ResultingStructure that = null;
        try {
            that = (ResultingStructure) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        ;
        return that;
    }

    public eu.lorbevio.tools.format.Format format() {
        return eu.lorbevio.tools.d2d2.rt.Rt.toFormat(this);
    }

    /**
     * Copies tag and the assoc reference itself, so afterwards both objects share one multimap and
     * additions through either one are seen by both. The superclass initFrom runs in every case,
     * even when other is not a ResultingStructure.
     */
    public ResultingStructure initFrom(Object other) {
        if (other instanceof ResultingStructure) {
            ResultingStructure proto = (ResultingStructure) other;
            this.tag = proto.tag;
            this.assoc = proto.assoc;
        }
        super.initFrom(other);
        return this;
    }

    ResultingStructure() {
    }

    /**
     * @param _position_ location
     * @param tag tag of the corresponding XSLT element node
     */
    public ResultingStructure(eu.lorbevio.tools.message.Location<String> _position_, eu.lorbevio.tools.d2d2.model.Definition tag) {
        // The location goes to ResultContainer before tag is checked, so a null tag throws
        // StrictnessException only after the superclass constructor has run.
        super(_position_);
        StrictnessException.nullcheck(tag, "ResultingStructure$tag");
        this.tag = tag;
    }

    /**
     * tag of the corresponding XSLT element node
     */
    public eu.lorbevio.tools.d2d2.model.Definition get_tag() {
        return this.tag;
    }

    /**
     * tag of the corresponding XSLT element node
     */
    public boolean set_tag(eu.lorbevio.tools.d2d2.model.Definition newtag) {
        if (newtag == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("ResultingStructure$tag");
        // Identity comparison: true when a different Definition object replaces the old one.
        boolean changed = newtag != this.tag;
        this.tag = newtag;
        return changed;
    }

    /**
     * associated contained nodes
     */
    public eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,ResultingStructure> get_assoc() {
        return this.assoc;
    }

    /**
     * associated contained nodes
     */
    public boolean set_assoc(eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,ResultingStructure> newassoc) {
        // Rejecting null keeps assoc non-null for the loop in descend_assoc.
        if (newassoc == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("ResultingStructure$assoc");
        boolean changed = newassoc != this.assoc;
        this.assoc = newassoc;
        return changed;
    }


    @Deprecated
    public void descend_assoc(MATCH_ONLY_00 matcher) {
        // For each entry, match is called on the Definition key before its ResultingStructure
        // value, so a multimap with 3 entries produces 6 match calls.
        for (java.util.Map.Entry<eu.lorbevio.tools.d2d2.model.Definition,ResultingStructure> e : assoc) {
            matcher.match(e.getKey());
            matcher.match(e.getValue());
        }
    }

}
