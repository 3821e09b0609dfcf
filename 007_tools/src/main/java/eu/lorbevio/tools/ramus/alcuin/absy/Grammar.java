/*
 * Holds a grammar as two name-keyed maps, one of type definitions and one of rules, each created
 * with the tree implementation choice of MapProxy. Entries are added through put_types and
 * put_rules and queried with the containsKey methods. The descend methods pass each stored value
 * to a matcher in the map's entry order. doclone and initFrom copy the map references, not their
 * contents.
 */
package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;

import java.util.Map;

/**
 * Grammar specification, consisting of type definitions and rules,
 * both indexed by name.
 * <p>
 * As terminal fragment in the abstract syntax, it is simply a property data
 * structure without further functionality.
 */
public class Grammar
	extends Fragment
{
	protected CheckedMap_RD<String, ASTTypeDefinition>  types = new CheckedMap_RD<String, ASTTypeDefinition>(eu.lorbevio.tools.umod.runtime.MapProxy.implementations.tree);
	protected CheckedMap_RD<String, Rule>               rules = new CheckedMap_RD<String, Rule>(eu.lorbevio.tools.umod.runtime.MapProxy.implementations.tree);

	@Override
	public Grammar doclone() {
		Grammar result = null;
		try { result = (Grammar) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public static String getFormatHint()
	{
		return "types{$to}[/]/ /rules{$to}[/]";
	}
	@Override
	public Format format()
	{
		return Alcuin.toFormat(this);
	}
	public Grammar initFrom(Object source)
	{
		// Adopts the source's map objects themselves, so later puts through either Grammar are
		// seen by both.
		if (source instanceof Grammar) {
			Grammar s = (Grammar) source;
			this.types = s.types;
			this.rules = s.rules;
		}
		super.initFrom(source);
		return this;
	}
	public CheckedMap_RD<String, ASTTypeDefinition> get_types()
	{
		return this.types;
	}
	public boolean set_types(CheckedMap_RD<String, ASTTypeDefinition> types)
	{
		if (types == null)
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Grammar/types");
		// Reports a change only when a different map object is installed; the entries of the old
		// map are not carried over.
		boolean changed = (types != this.types);
		this.types = types;
		return changed;
	}
	public void put_types(String key, ASTTypeDefinition value)
	{
		types.put(key, value);
	}
	public boolean containsKey_types(String key)
	{
		boolean result = types.containsKey(key);
		if (!result) return false;
		return true;
	}
	public void descend_types(MATCH_ONLY_00 matcher)
	{
		for (Map.Entry<String, ASTTypeDefinition> e : this.types.entrySet()) {
			matcher.match(e.getValue());
		}
	}
	/**
	 * Visits the same values in the same order as descend_types; keys are never passed to the
	 * matcher.
	 */
	public void descend_0_types(MATCH_ONLY_00 matcher)
	{
		for (Map.Entry<String, ASTTypeDefinition> e : this.types.entrySet()) {
			matcher.match(e.getValue());
		}
	}
	public CheckedMap_RD<String, Rule> get_rules()
	{
		return this.rules;
	}
	public boolean set_rules(CheckedMap_RD<String, Rule> rules)
	{
		if (rules == null)
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Grammar/rules");
		boolean changed = (rules != this.rules);
		this.rules = rules;
		return changed;
	}
	public void put_rules(String key, Rule value)
	{
		rules.put(key, value);
	}
	public boolean containsKey_rules(String key)
	{
		// Returns the map's containsKey answer unchanged; the branch maps false to false and true
		// to true.
		boolean result = rules.containsKey(key);
		if (!result) return false;
		return true;
	}
	public void descend_rules(MATCH_ONLY_00 matcher)
	{
		for (Map.Entry<String, Rule> e : this.rules.entrySet()) {
			matcher.match(e.getValue());
		}
	}
	public void descend_0_rules(MATCH_ONLY_00 matcher)
	{
		for (Map.Entry<String, Rule> e : this.rules.entrySet()) {
			matcher.match(e.getValue());
		}
	}
}
