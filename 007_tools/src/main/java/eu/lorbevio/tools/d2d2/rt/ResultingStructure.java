/*
 * Extends ResultContainer with a Definition tag and a multimap from Definitions to further
 * ResultingStructure nodes, so one result carries both the inherited ordered sequ list and keyed
 * associations. Construction runs ResultContainer's steps first (location check, new list), then
 * requires the tag and starts an empty multimap. descend_assoc hands each key and value of the
 * multimap to a visitor, while the inherited descend_sequ covers the list. initFrom copies this
 * level's fields and then delegates upward through ResultContainer to Udom, so one call fills
 * every level.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

public class ResultingStructure
							extends eu.lorbevio.tools.d2d2.rt.ResultContainer
{
	/* mandatory attribute*/
	protected eu.lorbevio.tools.d2d2.model.Definition tag;
	
	/*get*/public eu.lorbevio.tools.d2d2.model.Definition get_tag() { return this.tag; }
	
	/*set*/public boolean set_tag(eu.lorbevio.tools.d2d2.model.Definition newvalue) { 
	// Null is refused with "ResultingStructure/tag", keeping the tag non-null once set.
	if (newvalue == null) throw new StrictnessException("ResultingStructure/tag");
	
		final boolean changed = newvalue != this.tag;
		this.tag = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<ResultingStructure,eu.lorbevio.tools.d2d2.model.Definition> get_tag = new java.util.function.Function<ResultingStructure,eu.lorbevio.tools.d2d2.model.Definition>(){@Override public eu.lorbevio.tools.d2d2.model.Definition apply(ResultingStructure e) {return e.get_tag();}};
	
	// -- MULTIMAP --
	
	protected eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,eu.lorbevio.tools.d2d2.rt.ResultingStructure> assoc;
	public eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,eu.lorbevio.tools.d2d2.rt.ResultingStructure> get_assoc() { return this.assoc; }
	public boolean set_assoc(eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,eu.lorbevio.tools.d2d2.rt.ResultingStructure>newvalue) { 
		if (newvalue == null) throw new StrictnessException("ResultingStructure/assoc");
		final boolean changed = newvalue != this.assoc;
		this.assoc = newvalue;
		return changed;
	}
	
	
	/*get-lambda*/public final static java.util.function.Function<ResultingStructure,eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,eu.lorbevio.tools.d2d2.rt.ResultingStructure>> get_assoc = new java.util.function.Function<ResultingStructure,eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,eu.lorbevio.tools.d2d2.rt.ResultingStructure>>(){@Override public eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,eu.lorbevio.tools.d2d2.rt.ResultingStructure> apply(ResultingStructure e) {return e.get_assoc();}};
	
	/**
	 *  descend-method for keys and values
	 */
	
	public void descend_assoc(MATCH_ONLY_00 visitor) {
		// Each entry gives two match calls, key then value: a multimap with two entries yields
		// key1, value1, key2, value2, in the multimap's own iteration order.
		for (java.util.Map.Entry<eu.lorbevio.tools.d2d2.model.Definition,eu.lorbevio.tools.d2d2.rt.ResultingStructure> entry: assoc) {
			visitor.match(entry.getKey());
			visitor.match(entry.getValue());
		}
	}
	
	// CONSTRUCTORS
	
	public ResultingStructure(
	   eu.lorbevio.tools.message.Location<String> loc,
	   eu.lorbevio.tools.d2d2.model.Definition theTag
	)
	{
		// The parent constructor runs first, so with both loc and theTag null the exception names
		// "ResultContainer/location", not the tag.
		super(
		loc
		);
		
		StrictnessException.nullcheck(theTag, "ResultingStructure/tag");
		
		this.tag = theTag;
		
		// Each instance gets its own empty multimap.
		this.assoc = new eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,eu.lorbevio.tools.d2d2.rt.ResultingStructure>();
	}
	
	/*hidden*/ResultingStructure() {
		super(); 
		this.tag = null;
		// The hidden constructor also creates the multimap, so assoc is non-null even while tag is
		// still null.
		this.assoc = new eu.lorbevio.tools.umod.runtime.CheckedMultimap_RD<eu.lorbevio.tools.d2d2.model.Definition,eu.lorbevio.tools.d2d2.rt.ResultingStructure>(); 
	}
	
	// METHODS
	
	@Override
	public ResultingStructure doclone()
	{
		ResultingStructure result = null;
		
		try {
			result = (ResultingStructure)super.clone();
		} catch (CloneNotSupportedException e) {}
		
		return result;
	}
	
	/**
	 *  from Formattable
	 */
	@Override
	public eu.lorbevio.tools.format.Format format() {
		
		return Rt.toFormat(this);
	}
	
	@Override
	public ResultingStructure initFrom(Object x) {
		
	if (x instanceof ResultingStructure) {
	ResultingStructure data = (ResultingStructure)x;
		
	this.tag = data.tag;
		// The multimap is shared by reference with x afterwards, not copied.
		this.assoc = data.assoc;
		}
		
		// ResultContainer's initFrom then copies location and sequ, and passes on to Udom.
		super.initFrom(x);
		
		return this;
	}
}
