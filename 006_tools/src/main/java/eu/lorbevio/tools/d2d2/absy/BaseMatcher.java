/*
 * Gives every node class of the d2d2 definition model an empty action hook, so a matcher subclass
 * overrides only the hooks for the nodes it needs and inherits no-ops for the rest. All hooks
 * share the name action and are overloads, so the static type of the argument picks one: plain
 * elements, the Choice_n and Choice_n_Alt_m classes nested in some elements, one Seq_1 node, and
 * character data. Every hook is protected, marked @User and empty, so a subclass that overrides
 * none of them does nothing. The one member with a body converts unmixed element content to
 * character data and passes it to the match overload for that type.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Base of the matchers of the d2d2 definition model: one action a node class (element, choice,
 * alternative, sequence), each doing nothing.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher
{
	/**
	 * Replaces the inherited character-data hook with a no-op, so this class does nothing with
	 * character data until a subclass overrides the hook again.
	 */
	@Override
	@User
	protected void action(TypedPCData data)
	{
	}

	/**
	 * Character data content of an element is matched as the character data it holds.
	 */
	public void match(TypedElement.UnmixedContent<?, ?> content)
	{
		// Unmixed content enters here and leaves as the value of toPCData, so a subclass that
		// customises character-data matching sees unmixed element content on the same path.
		match(content.toPCData());
	}

	/**
	 * Overload resolution is decided at compile time by the static type of the argument: a call
	 * with an argument typed as Element_module picks the Element_module hook, but one typed only
	 * as Element picks this hook, even for a module node.
	 */
	@User
	protected void action(Element node)
	{
	}

	/**
	 * Hook for the module element, which Document_module holds as its root; the choice and
	 * alternative nodes inside a module have separate hooks further down.
	 */
	@User
	protected void action(Element_module node)
	{
	}

	@User
	protected void action(Element_importcmd node)
	{
	}

	@User
	protected void action(Element_modsubsts node)
	{
	}

	@User
	protected void action(Element_modsubst node)
	{
	}

	@User
	protected void action(Element_modadress node)
	{
	}

	@User
	protected void action(Element_defaultGroup node)
	{
	}

	@User
	protected void action(Element_manglingdirective node)
	{
	}

	@User
	protected void action(Element_joinstring node)
	{
	}

	@User
	protected void action(Element_upcase node)
	{
	}

	@User
	protected void action(Element_nomangling node)
	{
	}

	@User
	protected void action(Element_globaltrimming node)
	{
	}

	@User
	protected void action(Element_trimming node)
	{
	}

	/**
	 * The c-prefixed elements get ordinary hooks like every other element; nothing in this class
	 * groups them.
	 */
	@User
	protected void action(Element_cTRIMMED node)
	{
	}

	@User
	protected void action(Element_cUNTRIMMED node)
	{
	}

	@User
	protected void action(Element_namespacedecl node)
	{
	}

	@User
	protected void action(Element_namespacedefault node)
	{
	}

	@User
	protected void action(Element_namespaceelementonlydefault node)
	{
	}

	@User
	protected void action(Element_modline node)
	{
	}

	@User
	protected void action(Element_enumdecl node)
	{
	}

	@User
	protected void action(Element_enumlist node)
	{
	}

	@User
	protected void action(Element_enumitem node)
	{
	}

	@User
	protected void action(Element_enum_modif node)
	{
	}

	@User
	protected void action(Element_cNUMERIC node)
	{
	}

	@User
	protected void action(Element_cFIRST node)
	{
	}

	@User
	protected void action(Element_cAS node)
	{
	}

	@User
	protected void action(Element_cEMPTY node)
	{
	}

	@User
	protected void action(Element_nodetypedecl node)
	{
	}

	@User
	protected void action(Element_cPUBLIC node)
	{
	}

	@User
	protected void action(Element_cTAGS node)
	{
	}

	@User
	protected void action(Element_cCHARS node)
	{
	}

	@User
	protected void action(Element_identlist node)
	{
	}

	/**
	 * The grammar expression elements start here, each with its own hook; overriding one does not
	 * affect the others, for example overriding galt leaves gseq a no-op.
	 */
	@User
	protected void action(Element_grammarexpr node)
	{
	}

	@User
	protected void action(Element_galt node)
	{
	}

	@User
	protected void action(Element_gseq node)
	{
	}

	@User
	protected void action(Element_gperm node)
	{
	}

	@User
	protected void action(Element_gtight node)
	{
	}

	@User
	protected void action(Element_gc_or node)
	{
	}

	@User
	protected void action(Element_gc_cut node)
	{
	}

	@User
	protected void action(Element_gc_minus node)
	{
	}

	@User
	protected void action(Element_gc_range node)
	{
	}

	@User
	protected void action(Element_gprim node)
	{
	}

	@User
	protected void action(Element_star node)
	{
	}

	@User
	protected void action(Element_plus node)
	{
	}

	@User
	protected void action(Element_tstar node)
	{
	}

	@User
	protected void action(Element_tplus node)
	{
	}

	@User
	protected void action(Element_quest node)
	{
	}

	@User
	protected void action(Element_exklam node)
	{
	}

	@User
	protected void action(Element_substituted node)
	{
	}

	@User
	protected void action(Element_substitution node)
	{
	}

	@User
	protected void action(Element_atom node)
	{
	}

	/**
	 * The h-prefixed elements here and further down are plain overloads as well, with no shared
	 * handling.
	 */
	@User
	protected void action(Element_hIMPLICIT node)
	{
	}

	@User
	protected void action(Element_greedyAtom node)
	{
	}

	@User
	protected void action(Element_greedy node)
	{
	}

	@User
	protected void action(Element_insertion node)
	{
	}

	@User
	protected void action(Element_hCHARS node)
	{
	}

	@User
	protected void action(Element_gwrapper node)
	{
	}

	@User
	protected void action(Element_stringconst node)
	{
	}

	@User
	protected void action(Element_charset node)
	{
	}

	@User
	protected void action(Element_reference node)
	{
	}

	@User
	protected void action(Element_modifiers node)
	{
	}

	@User
	protected void action(Element_modifier node)
	{
	}

	@User
	protected void action(Element_editspec node)
	{
	}

	@User
	protected void action(Element_inputspec node)
	{
	}

	@User
	protected void action(Element_cVERBATIM node)
	{
	}

	@User
	protected void action(Element_xmlspec node)
	{
	}

	@User
	protected void action(Element_cDATA node)
	{
	}

	@User
	protected void action(Element_xmlrep_att node)
	{
	}

	@User
	protected void action(Element_xmlrep_el node)
	{
	}

	@User
	protected void action(Element_id_or_string node)
	{
	}

	@User
	protected void action(Element_postprocessor node)
	{
	}

	@User
	protected void action(Element_localnodes node)
	{
	}

	@User
	protected void action(Element_documentation node)
	{
	}

	@User
	protected void action(Element_doctext node)
	{
	}

	@User
	protected void action(Element_longdoctext node)
	{
	}

	@User
	protected void action(Element_reflist node)
	{
	}

	@User
	protected void action(Element_hEMPTY node)
	{
	}

	@User
	protected void action(Element_hNONE node)
	{
	}

	@User
	protected void action(Element_hGENERIC node)
	{
	}

	@User
	protected void action(Element_hDISTRIBUTED node)
	{
	}

	@User
	protected void action(Element_ident node)
	{
	}

	@User
	protected void action(Element_deznum node)
	{
	}

	@User
	protected void action(Element_hexnum node)
	{
	}

	/**
	 * Hooks for the two choices inside a module and their alternatives: the overloads cover two
	 * alternatives for the first choice and four for the second. Each alternative has its own
	 * hook, separate from the hook of the choice that contains it.
	 */
	@User
	protected void action(Element_module.Choice_1 node)
	{
	}

	@User
	protected void action(Element_module.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_module.Choice_1_Alt_2 node)
	{
	}

	@User
	protected void action(Element_module.Choice_2 node)
	{
	}

	@User
	protected void action(Element_module.Choice_2_Alt_1 node)
	{
	}

	@User
	protected void action(Element_module.Choice_2_Alt_2 node)
	{
	}

	@User
	protected void action(Element_module.Choice_2_Alt_3 node)
	{
	}

	@User
	protected void action(Element_module.Choice_2_Alt_4 node)
	{
	}

	/**
	 * The importcmd element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_importcmd.Choice_1 node)
	{
	}

	@User
	protected void action(Element_importcmd.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_importcmd.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The modadress element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_modadress.Choice_1 node)
	{
	}

	@User
	protected void action(Element_modadress.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_modadress.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The defaultGroup element has one choice with overloads for three alternatives.
	 */
	@User
	protected void action(Element_defaultGroup.Choice_1 node)
	{
	}

	@User
	protected void action(Element_defaultGroup.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_defaultGroup.Choice_1_Alt_2 node)
	{
	}

	@User
	protected void action(Element_defaultGroup.Choice_1_Alt_3 node)
	{
	}

	/**
	 * The manglingdirective element has one choice with overloads for three alternatives.
	 */
	@User
	protected void action(Element_manglingdirective.Choice_1 node)
	{
	}

	@User
	protected void action(Element_manglingdirective.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_manglingdirective.Choice_1_Alt_2 node)
	{
	}

	@User
	protected void action(Element_manglingdirective.Choice_1_Alt_3 node)
	{
	}

	/**
	 * The trimming element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_trimming.Choice_1 node)
	{
	}

	@User
	protected void action(Element_trimming.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_trimming.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The namespacedecl element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_namespacedecl.Choice_1 node)
	{
	}

	@User
	protected void action(Element_namespacedecl.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_namespacedecl.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The modline element has one choice with overloads for three alternatives.
	 */
	@User
	protected void action(Element_modline.Choice_1 node)
	{
	}

	@User
	protected void action(Element_modline.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_modline.Choice_1_Alt_2 node)
	{
	}

	@User
	protected void action(Element_modline.Choice_1_Alt_3 node)
	{
	}

	/**
	 * The enumdecl element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_enumdecl.Choice_1 node)
	{
	}

	@User
	protected void action(Element_enumdecl.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_enumdecl.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The enumitem element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_enumitem.Choice_1 node)
	{
	}

	@User
	protected void action(Element_enumitem.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_enumitem.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The enum_modif element has two choices: the first has overloads for two alternatives and the
	 * second for three.
	 */
	@User
	protected void action(Element_enum_modif.Choice_1 node)
	{
	}

	@User
	protected void action(Element_enum_modif.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_enum_modif.Choice_1_Alt_2 node)
	{
	}

	@User
	protected void action(Element_enum_modif.Choice_2 node)
	{
	}

	@User
	protected void action(Element_enum_modif.Choice_2_Alt_1 node)
	{
	}

	@User
	protected void action(Element_enum_modif.Choice_2_Alt_2 node)
	{
	}

	@User
	protected void action(Element_enum_modif.Choice_2_Alt_3 node)
	{
	}

	/**
	 * The nodetypedecl element has two choices: the first has overloads for two alternatives and
	 * the second for four.
	 */
	@User
	protected void action(Element_nodetypedecl.Choice_1 node)
	{
	}

	@User
	protected void action(Element_nodetypedecl.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_nodetypedecl.Choice_1_Alt_2 node)
	{
	}

	@User
	protected void action(Element_nodetypedecl.Choice_2 node)
	{
	}

	@User
	protected void action(Element_nodetypedecl.Choice_2_Alt_1 node)
	{
	}

	@User
	protected void action(Element_nodetypedecl.Choice_2_Alt_2 node)
	{
	}

	@User
	protected void action(Element_nodetypedecl.Choice_2_Alt_3 node)
	{
	}

	@User
	protected void action(Element_nodetypedecl.Choice_2_Alt_4 node)
	{
	}

	/**
	 * The gprim element has one choice with overloads for five alternatives.
	 */
	@User
	protected void action(Element_gprim.Choice_1 node)
	{
	}

	@User
	protected void action(Element_gprim.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_gprim.Choice_1_Alt_2 node)
	{
	}

	@User
	protected void action(Element_gprim.Choice_1_Alt_3 node)
	{
	}

	@User
	protected void action(Element_gprim.Choice_1_Alt_4 node)
	{
	}

	@User
	protected void action(Element_gprim.Choice_1_Alt_5 node)
	{
	}

	/**
	 * The substitution element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_substitution.Choice_1 node)
	{
	}

	@User
	protected void action(Element_substitution.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_substitution.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The atom element has the widest choice here, with overloads for alternatives 1 to 10; a
	 * subclass that needs to tell them apart overrides the alternative hooks one by one.
	 */
	@User
	protected void action(Element_atom.Choice_1 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_2 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_3 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_4 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_5 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_6 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_7 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_8 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_9 node)
	{
	}

	@User
	protected void action(Element_atom.Choice_1_Alt_10 node)
	{
	}

	/**
	 * The modifier element has one choice with overloads for five alternatives.
	 */
	@User
	protected void action(Element_modifier.Choice_1 node)
	{
	}

	@User
	protected void action(Element_modifier.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_modifier.Choice_1_Alt_2 node)
	{
	}

	@User
	protected void action(Element_modifier.Choice_1_Alt_3 node)
	{
	}

	@User
	protected void action(Element_modifier.Choice_1_Alt_4 node)
	{
	}

	@User
	protected void action(Element_modifier.Choice_1_Alt_5 node)
	{
	}

	/**
	 * The xmlspec element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_xmlspec.Choice_1 node)
	{
	}

	@User
	protected void action(Element_xmlspec.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_xmlspec.Choice_1_Alt_2 node)
	{
	}

	/**
	 * This is the only sequence hook in the class; it takes the Seq_1 node nested in xmlspec.
	 */
	@User
	protected void action(Element_xmlspec.Seq_1 node)
	{
	}

	/**
	 * The id_or_string element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_id_or_string.Choice_1 node)
	{
	}

	@User
	protected void action(Element_id_or_string.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_id_or_string.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The localnodes element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_localnodes.Choice_1 node)
	{
	}

	@User
	protected void action(Element_localnodes.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_localnodes.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The documentation element has one choice with overloads for two alternatives.
	 */
	@User
	protected void action(Element_documentation.Choice_1 node)
	{
	}

	@User
	protected void action(Element_documentation.Choice_1_Alt_1 node)
	{
	}

	@User
	protected void action(Element_documentation.Choice_1_Alt_2 node)
	{
	}

	/**
	 * The defaultDef element's hook comes after all the choice hooks but is an ordinary element
	 * hook like those near the top.
	 */
	@User
	protected void action(Element_defaultDef node)
	{
	}
}
