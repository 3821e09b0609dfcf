/*
 * Walks a tree of typed grammar-description elements in a configurable number of phases per node.
 * Each node type has an action overload that loops over the phase flags and calls that type's
 * phase overload with the phase index, the phase's generalize flag and whether this is the descent
 * phase. A phase first forwards the node to the phase handler of a more general type when its flag
 * is set. Then, in the descent phase, it passes each child to match, which hands this matcher to
 * the child's identify method. Subclasses override phase overloads to act on nodes, and setPhases
 * replaces the default single phase.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * The base phase overloads only forward and descend, so a subclass that overrides nothing visits
 * the whole tree without effect. Overriding the Element overload catches every element type whose
 * forwarding chain ends there, but not the Choice, Alt or Seq wrapper objects, which never
 * forward.
 */
public class Matcher extends BaseMatcher
{
	/**
	 * Index of the single phase in which children are matched. The default 0 pairs with the
	 * one-entry default of generalize, so by default phase 0 both forwards and descends.
	 */
	private int descendAt = 0;
	/**
	 * One flag per phase. The array length is the phase count that every action loop runs, and a
	 * true entry makes that phase forward the node to its more general handler before any descent.
	 * setPhases replaces it only with a copy.
	 */
	private boolean[] generalize = { true };
	
	/**
	 * Character data gets the same phase loop as elements. Its phase overload has no general
	 * handler to forward to and no children, so the flags only matter to a subclass override.
	 */
	protected void action(TypedPCData pcdata)
	{
		int nph = generalize.length;
		// Phases run in index order, and each one finishes, including any descent into children,
		// before the next starts. With descendAt 0 and two phases, for example, phase 1 of a node
		// runs only after its whole subtree has been visited.
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,pcdata);
		}
	}

	/**
	 * Empty hook for character data. Nothing forwards to it, so overriding it is the only way to
	 * act on pcdata here; n tells which phase is running.
	 */
	protected void phase(int n, boolean g, boolean d, TypedPCData pcdata) {}

	/**
	 * Double-dispatch entry point: the node receives this matcher through identify. The wildcard
	 * bound lets nodes declared for Matcher or any of its supertypes accept it. A null argument
	 * fails here with NullPointerException, which is why the phase overloads test optional
	 * children for null first.
	 */
	public void match(Matchable<? super Matcher> matchable)
	{
		matchable.identify(this);
	}

	/**
	 * Replaces the phase layout. setPhases(0, false, true) gives two phases: phase 0 only descends
	 * and phase 1 only forwards, so the Element handler sees each node after its whole subtree, a
	 * post-order walk. setPhases(0, true, true) reaches the Element handler before the children
	 * with d true, and again afterwards with d false.
	 */
	protected void setPhases(int descend_at, boolean... generalize)
	{
		// Indexing first makes an out-of-range descend_at throw ArrayIndexOutOfBoundsException
		// before either field changes, so a failed call leaves the old layout in place. With no
		// flags at all, every index fails, and a null array throws NullPointerException at this
		// same point.
		boolean g0 = generalize[descend_at]; // fails early if descend_at is out of range
		this.descendAt = descend_at;
		// Cloning keeps the caller's array separate from the one the action loops read, so later
		// writes to the passed array do not change the phase flags.
		this.generalize = generalize.clone();
	}
	
	protected void action(Element e)
	{
		// Loop for a node presented as the general Element type. It reaches the empty Element
		// handler directly, without any forwarding step.
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * End point of every forwarding chain from the specific element types, reached directly or
	 * through Element_defaultDef. It is empty here, so overriding it gives one place to see all
	 * element nodes. The d flag it receives tells whether the forwarding phase will descend right
	 * after it returns.
	 */
	protected void phase(int n, boolean g, boolean d, Element e) {}

	protected void action(Element_defaultDef e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Middle of a two-level chain: manglingdirective and globaltrimming forward here, and from
	 * here the node goes on to Element. An override here therefore sees those two types as well as
	 * plain defaultDef nodes, and one that does not call super cuts those nodes off from the
	 * Element handler.
	 */
	protected void phase(int n, boolean g, boolean d, Element_defaultDef e)
	{
		// Forwarding passes n, g and d unchanged, so the general handler knows which phase it is
		// in and whether descent follows.
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_module e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Children are matched in field order: the identifier, then every entry of choices_1, then
	 * every entry of choices_2. Empty arrays add nothing, and each child runs all of its own
	 * phases before the next child starts.
	 */
	protected void phase(int n, boolean g, boolean d, Element_module e)
	{
		// Forwarding comes before descent, so in the descent phase the general handler sees the
		// module before any of its children.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_ident);
			for (int n2=0; n2<e.choices_1.length; ++n2)
				match(e.choices_1[n2]);
			for (int n2=0; n2<e.choices_2.length; ++n2)
				match(e.choices_2[n2]);
		}
	}

	protected void action(Element_importcmd e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Descends into three required children in order: the identifier, the choice wrapper, and the
	 * substitutions. None is null-checked, so a missing one throws NullPointerException from
	 * match.
	 */
	protected void phase(int n, boolean g, boolean d, Element_importcmd e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_ident);
			match(e.choice_1);
			match(e.elem_1_modsubsts);
		}
	}

	protected void action(Element_modsubsts e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Matches each substitution in array order. The array must be non-null; an empty one leaves
	 * only the forwarding step.
	 */
	protected void phase(int n, boolean g, boolean d, Element_modsubsts e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.elems_1_modsubst.length; ++n2)
				match(e.elems_1_modsubst[n2]);
		}
	}

	protected void action(Element_modsubst e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The reference is optional and skipped when null, while the substitution is matched in every
	 * descent phase.
	 */
	protected void phase(int n, boolean g, boolean d, Element_modsubst e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			if (e.elem_1_reference!=null) match(e.elem_1_reference);
			match(e.elem_1_substitution);
		}
	}

	protected void action(Element_modadress e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The choice wrapper is matched as one child. The alternative handlers further down descend
	 * into the single element it holds.
	 */
	protected void phase(int n, boolean g, boolean d, Element_modadress e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.choice_1);
		}
	}

	protected void action(Element_defaultGroup e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Matches all defaultDef entries before any choices_1 entry, so the two arrays are never
	 * interleaved in visiting order.
	 */
	protected void phase(int n, boolean g, boolean d, Element_defaultGroup e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.elems_1_defaultDef.length; ++n2)
				match(e.elems_1_defaultDef[n2]);
			for (int n2=0; n2<e.choices_1.length; ++n2)
				match(e.choices_1[n2]);
		}
	}

	protected void action(Element_manglingdirective e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Forwards to the Element_defaultDef handler instead of straight to Element. With the flag
	 * set, one phase reaches this handler, then the defaultDef handler, then the Element handler,
	 * before any descent.
	 */
	protected void phase(int n, boolean g, boolean d, Element_manglingdirective e)
	{
		if (g) phase(n,g,d,(Element_defaultDef)e);
		if (d) {
			match(e.choice_1);
		}
	}

	protected void action(Element_joinstring e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Descends into its single required string constant.
	 */
	protected void phase(int n, boolean g, boolean d, Element_joinstring e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_stringconst);
		}
	}

	protected void action(Element_upcase e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Leaf type with no children, so the descent flag changes nothing and only forwarding happens.
	 */
	protected void phase(int n, boolean g, boolean d, Element_upcase e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_nomangling e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_nomangling e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_globaltrimming e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Like manglingdirective, forwards through Element_defaultDef, so an override of that handler
	 * also sees these nodes. It then descends into the required trimming child.
	 */
	protected void phase(int n, boolean g, boolean d, Element_globaltrimming e)
	{
		if (g) phase(n,g,d,(Element_defaultDef)e);
		if (d) {
			match(e.elem_1_trimming);
		}
	}

	protected void action(Element_trimming e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The only child is the choice between trimmed and untrimmed, matched as a wrapper.
	 */
	protected void phase(int n, boolean g, boolean d, Element_trimming e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.choice_1);
		}
	}

	protected void action(Element_cTRIMMED e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Leaf marker; only forwarding applies, as in the other leaf types below.
	 */
	protected void phase(int n, boolean g, boolean d, Element_cTRIMMED e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_cUNTRIMMED e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_cUNTRIMMED e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_namespacedecl e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Identifier and string constant are required. The choice between the two default kinds is
	 * optional and is skipped when null.
	 */
	protected void phase(int n, boolean g, boolean d, Element_namespacedecl e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_ident);
			match(e.elem_1_stringconst);
			if (e.choice_1!=null) match(e.choice_1);
		}
	}

	protected void action(Element_namespacedefault e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Leaf: the namespace default markers carry no children of their own.
	 */
	protected void phase(int n, boolean g, boolean d, Element_namespacedefault e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_namespaceelementonlydefault e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_namespaceelementonlydefault e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_modline e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Matches the wrapper that holds an enum declaration, a node type declaration or
	 * documentation.
	 */
	protected void phase(int n, boolean g, boolean d, Element_modline e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.choice_1);
		}
	}

	protected void action(Element_enumdecl e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Identifier and choice are required and matched first; the modifier part is optional and
	 * comes last.
	 */
	protected void phase(int n, boolean g, boolean d, Element_enumdecl e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_ident);
			match(e.choice_1);
			if (e.elem_1_enum_modif!=null) match(e.elem_1_enum_modif);
		}
	}

	protected void action(Element_enumlist e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * One match per enum item in array order; the array must be non-null but may be empty.
	 */
	protected void phase(int n, boolean g, boolean d, Element_enumlist e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.elems_1_enumitem.length; ++n2)
				match(e.elems_1_enumitem[n2]);
		}
	}

	protected void action(Element_enumitem e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The name comes through the choice wrapper and is matched first. The decimal number is
	 * optional and matched after it when present.
	 */
	protected void phase(int n, boolean g, boolean d, Element_enumitem e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.choice_1);
			if (e.elem_1_deznum!=null) match(e.elem_1_deznum);
		}
	}

	protected void action(Element_enum_modif e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Order is cEMPTY, choice_1, stringconst, choice_2. Only choice_1 is required; the other three
	 * are each skipped when null.
	 */
	protected void phase(int n, boolean g, boolean d, Element_enum_modif e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			if (e.elem_1_cEMPTY!=null) match(e.elem_1_cEMPTY);
			match(e.choice_1);
			if (e.elem_1_stringconst!=null) match(e.elem_1_stringconst);
			if (e.choice_2!=null) match(e.choice_2);
		}
	}

	protected void action(Element_cNUMERIC e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Leaf marker with no children.
	 */
	protected void phase(int n, boolean g, boolean d, Element_cNUMERIC e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_cFIRST e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_cFIRST e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_cAS e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_cAS e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_cEMPTY e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_cEMPTY e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_nodetypedecl e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Five children in order. cPUBLIC and modifiers are optional and null-checked, while both
	 * choices and the identifier list are required.
	 */
	protected void phase(int n, boolean g, boolean d, Element_nodetypedecl e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			if (e.elem_1_cPUBLIC!=null) match(e.elem_1_cPUBLIC);
			match(e.choice_1);
			match(e.elem_1_identlist);
			match(e.choice_2);
			if (e.elem_1_modifiers!=null) match(e.elem_1_modifiers);
		}
	}

	protected void action(Element_cPUBLIC e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_cPUBLIC e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_cTAGS e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_cTAGS e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_cCHARS e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_cCHARS e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_identlist e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Matches each identifier in array order; an empty array adds nothing.
	 */
	protected void phase(int n, boolean g, boolean d, Element_identlist e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.elems_1_ident.length; ++n2)
				match(e.elems_1_ident[n2]);
		}
	}

	protected void action(Element_grammarexpr e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Entry to the expression chain galt, gseq, gperm, gtight, gc_or, gc_cut, gc_minus, gc_range,
	 * gprim. Each level matches its first operand and then, if present, a nested node of its own
	 * type.
	 */
	protected void phase(int n, boolean g, boolean d, Element_grammarexpr e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_galt);
		}
	}

	protected void action(Element_galt e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The optional second field is another galt, so the alternatives form a right-nested list.
	 * Three gseq operands give three nested galt nodes, the innermost with a null tail, and each
	 * level runs its full phase loop inside its parent's descent.
	 */
	protected void phase(int n, boolean g, boolean d, Element_galt e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			// The operand is matched before the tail, so with descent the operands are visited
			// left to right.
			match(e.elem_1_gseq);
			if (e.elem_1_galt!=null) match(e.elem_1_galt);
		}
	}

	protected void action(Element_gseq e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Same right-nested shape as galt, one level lower: operand first, then the rest of the
	 * sequence if not null.
	 */
	protected void phase(int n, boolean g, boolean d, Element_gseq e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_gperm);
			if (e.elem_1_gseq!=null) match(e.elem_1_gseq);
		}
	}

	protected void action(Element_gperm e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Operand gtight first, then the optional rest of the permutation list.
	 */
	protected void phase(int n, boolean g, boolean d, Element_gperm e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_gtight);
			if (e.elem_1_gperm!=null) match(e.elem_1_gperm);
		}
	}

	protected void action(Element_gtight e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Recursion depth grows with the length of each nested list, since every tail node is reached
	 * through another match call.
	 */
	protected void phase(int n, boolean g, boolean d, Element_gtight e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_gc_or);
			if (e.elem_1_gtight!=null) match(e.elem_1_gtight);
		}
	}

	protected void action(Element_gc_or e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Operand gc_cut, then an optional nested gc_or.
	 */
	protected void phase(int n, boolean g, boolean d, Element_gc_or e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_gc_cut);
			if (e.elem_1_gc_or!=null) match(e.elem_1_gc_or);
		}
	}

	protected void action(Element_gc_cut e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Operand gc_minus, then an optional nested gc_cut.
	 */
	protected void phase(int n, boolean g, boolean d, Element_gc_cut e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_gc_minus);
			if (e.elem_1_gc_cut!=null) match(e.elem_1_gc_cut);
		}
	}

	protected void action(Element_gc_minus e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Operand gc_range, then an optional nested gc_minus.
	 */
	protected void phase(int n, boolean g, boolean d, Element_gc_minus e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_gc_range);
			if (e.elem_1_gc_minus!=null) match(e.elem_1_gc_minus);
		}
	}

	protected void action(Element_gc_range e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Unlike the levels above, the optional second operand is another gprim rather than a nested
	 * gc_range, so there are at most two primaries. A null elem_2_gprim leaves a single one.
	 */
	protected void phase(int n, boolean g, boolean d, Element_gc_range e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_gprim);
			if (e.elem_2_gprim!=null) match(e.elem_2_gprim);
		}
	}

	protected void action(Element_gprim e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The substituted part is required and matched first. The repetition choice and the exklam
	 * marker follow only when not null.
	 */
	protected void phase(int n, boolean g, boolean d, Element_gprim e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_substituted);
			if (e.choice_1!=null) match(e.choice_1);
			if (e.elem_1_exklam!=null) match(e.elem_1_exklam);
		}
	}

	protected void action(Element_star e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Repetition markers star, plus, tstar, tplus and quest are leaves; only forwarding applies.
	 */
	protected void phase(int n, boolean g, boolean d, Element_star e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_plus e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_plus e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_tstar e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_tstar e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_tplus e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_tplus e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_quest e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_quest e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_exklam e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_exklam e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_substituted e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The atom comes first, then every substitution in array order. The array must be non-null but
	 * may be empty.
	 */
	protected void phase(int n, boolean g, boolean d, Element_substituted e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_atom);
			for (int n2=0; n2<e.elems_1_substitution.length; ++n2)
				match(e.elems_1_substitution[n2]);
		}
	}

	protected void action(Element_substitution e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The choice wrapper, holding either a grammar expression or hNONE, is matched before the
	 * reference; both are required.
	 */
	protected void phase(int n, boolean g, boolean d, Element_substitution e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.choice_1);
			match(e.elem_1_reference);
		}
	}

	protected void action(Element_atom e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The atom's content is reached only through its choice wrapper, which has ten alternatives
	 * further down.
	 */
	protected void phase(int n, boolean g, boolean d, Element_atom e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.choice_1);
		}
	}

	protected void action(Element_hIMPLICIT e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_hIMPLICIT e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_greedyAtom e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The greedy marker is matched before the atom it applies to.
	 */
	protected void phase(int n, boolean g, boolean d, Element_greedyAtom e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_greedy);
			match(e.elem_1_atom);
		}
	}

	protected void action(Element_greedy e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_greedy e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_insertion e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_insertion e)
	{
		// Descends into the atom being inserted.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_atom);
		}
	}

	protected void action(Element_hCHARS e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_hCHARS e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_gwrapper e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_gwrapper e)
	{
		// The identifier is matched before the wrapped grammar expression.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_ident);
			match(e.elem_1_grammarexpr);
		}
	}

	protected void action(Element_stringconst e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Descends into the raw content list instead of typed fields. Each entry is cast to
	 * TypedElement.UnmixedContent before matching, so an entry of any other class throws
	 * ClassCastException. An empty list leaves only the forwarding step.
	 */
	protected void phase(int n, boolean g, boolean d, Element_stringconst e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.content.size(); ++n2)
				match((TypedElement.UnmixedContent)e.content.get(n2));
		}
	}

	protected void action(Element_charset e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_charset e)
	{
		// Same content walk as stringconst, entry by entry in list order.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.content.size(); ++n2)
				match((TypedElement.UnmixedContent)e.content.get(n2));
		}
	}

	protected void action(Element_reference e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Matches each identifier of the reference in array order; the array must be non-null.
	 */
	protected void phase(int n, boolean g, boolean d, Element_reference e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.elems_1_ident.length; ++n2)
				match(e.elems_1_ident[n2]);
		}
	}

	protected void action(Element_modifiers e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * One match per modifier in array order.
	 */
	protected void phase(int n, boolean g, boolean d, Element_modifiers e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.elems_1_modifier.length; ++n2)
				match(e.elems_1_modifier[n2]);
		}
	}

	protected void action(Element_modifier e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modifier e)
	{
		// The single choice wrapper selects among xmlspec, editspec, inputspec, postprocessor and
		// localnodes.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.choice_1);
		}
	}

	protected void action(Element_editspec e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_editspec e)
	{
		// Descends into the required identifier-or-string child.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_id_or_string);
		}
	}

	protected void action(Element_inputspec e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_inputspec e)
	{
		// The cVERBATIM child is required and matched without a null check.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_cVERBATIM);
		}
	}

	protected void action(Element_cVERBATIM e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_cVERBATIM e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_xmlspec e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * All four children are optional and checked one by one, so an xmlspec with none of them does
	 * nothing in the descent phase beyond forwarding.
	 */
	protected void phase(int n, boolean g, boolean d, Element_xmlspec e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			if (e.elem_1_trimming!=null) match(e.elem_1_trimming);
			if (e.elem_1_cDATA!=null) match(e.elem_1_cDATA);
			if (e.choice_1!=null) match(e.choice_1);
			if (e.seq_1!=null) match(e.seq_1);
		}
	}

	protected void action(Element_cDATA e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_cDATA e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_xmlrep_att e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_xmlrep_att e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_xmlrep_el e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_xmlrep_el e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_id_or_string e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_id_or_string e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.choice_1);
		}
	}

	protected void action(Element_postprocessor e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_postprocessor e)
	{
		// Descends into the required string constant.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_stringconst);
		}
	}

	protected void action(Element_localnodes e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_localnodes e)
	{
		// Each entry is a choice wrapper for a node type or enum declaration, matched in array
		// order.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.choices_1.length; ++n2)
				match(e.choices_1[n2]);
		}
	}

	protected void action(Element_documentation e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_documentation e)
	{
		// The reference list is optional and sits between the required identifier and the required
		// text choice in visiting order.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			match(e.elem_1_ident);
			if (e.elem_1_reflist!=null) match(e.elem_1_reflist);
			match(e.choice_1);
		}
	}

	protected void action(Element_doctext e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_doctext e)
	{
		// Documentation text is walked through its content list with the same cast as stringconst.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.content.size(); ++n2)
				match((TypedElement.UnmixedContent)e.content.get(n2));
		}
	}

	protected void action(Element_longdoctext e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_longdoctext e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.content.size(); ++n2)
				match((TypedElement.UnmixedContent)e.content.get(n2));
		}
	}

	protected void action(Element_reflist e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_reflist e)
	{
		// One match per reference in array order.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.elems_1_reference.length; ++n2)
				match(e.elems_1_reference[n2]);
		}
	}

	protected void action(Element_hEMPTY e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_hEMPTY e)
	{
		// Leaf markers hEMPTY, hNONE, hGENERIC and hDISTRIBUTED have no children.
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_hNONE e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_hNONE e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_hGENERIC e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_hGENERIC e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_hDISTRIBUTED e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_hDISTRIBUTED e)
	{
		if (g) phase(n,g,d,(Element)e);
	}

	protected void action(Element_ident e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_ident e)
	{
		// Identifiers also descend into their content list, so with descent enabled every content
		// entry under every identifier is matched.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.content.size(); ++n2)
				match((TypedElement.UnmixedContent)e.content.get(n2));
		}
	}

	protected void action(Element_deznum e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_deznum e)
	{
		// Numeric literals use the same content walk; both decimal and hex forms are handled
		// alike.
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.content.size(); ++n2)
				match((TypedElement.UnmixedContent)e.content.get(n2));
		}
	}

	protected void action(Element_hexnum e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_hexnum e)
	{
		if (g) phase(n,g,d,(Element)e);
		if (d) {
			for (int n2=0; n2<e.content.size(); ++n2)
				match((TypedElement.UnmixedContent)e.content.get(n2));
		}
	}

	/**
	 * Runs all phases for a choice wrapper even though the base phase is empty. A subclass that
	 * overrides this phase still sees the wrapper itself.
	 */
	protected void action(Element_module.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Empty, and neither this nor the alternative handlers forward to Element, so an Element
	 * override never sees choice or alternative objects.
	 */
	protected void phase(int n, boolean g, boolean d, Element_module.Choice_1 e){}

	protected void action(Element_module.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Alternative handlers ignore g entirely. In the descent phase they match their one content
	 * element without a null check.
	 */
	protected void phase(int n, boolean g, boolean d, Element_module.Choice_1_Alt_1 e)
	{
		if (d) match(e.elem_1_defaultDef);
	}

	protected void action(Element_module.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Namespace declaration alternative of the module's first choice.
	 */
	protected void phase(int n, boolean g, boolean d, Element_module.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_namespacedecl);
	}

	protected void action(Element_module.Choice_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Empty wrapper phase for the module's second choice; only its alternatives descend.
	 */
	protected void phase(int n, boolean g, boolean d, Element_module.Choice_2 e){}

	protected void action(Element_module.Choice_2_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_module.Choice_2_Alt_1 e)
	{
		// A module can hold a nested module here, so module trees recurse through this
		// alternative.
		if (d) match(e.elem_1_module);
	}

	protected void action(Element_module.Choice_2_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_module.Choice_2_Alt_2 e)
	{
		// Import command alternative.
		if (d) match(e.elem_1_importcmd);
	}

	protected void action(Element_module.Choice_2_Alt_3 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_module.Choice_2_Alt_3 e)
	{
		// Single-line declaration alternative.
		if (d) match(e.elem_1_modline);
	}

	protected void action(Element_module.Choice_2_Alt_4 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_module.Choice_2_Alt_4 e)
	{
		// Default group alternative; groups can also nest other groups through their own choice.
		if (d) match(e.elem_1_defaultGroup);
	}

	protected void action(Element_importcmd.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_importcmd.Choice_1 e){}

	protected void action(Element_importcmd.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_importcmd.Choice_1_Alt_1 e)
	{
		// The generic marker alternative of an import.
		if (d) match(e.elem_1_hGENERIC);
	}

	protected void action(Element_importcmd.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_importcmd.Choice_1_Alt_2 e)
	{
		// Module address alternative, which in turn holds a reference or a string constant.
		if (d) match(e.elem_1_modadress);
	}

	protected void action(Element_modadress.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modadress.Choice_1 e){}

	protected void action(Element_modadress.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modadress.Choice_1_Alt_1 e)
	{
		// Address given as a reference.
		if (d) match(e.elem_1_reference);
	}

	protected void action(Element_modadress.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modadress.Choice_1_Alt_2 e)
	{
		// Address given as a string constant.
		if (d) match(e.elem_1_stringconst);
	}

	protected void action(Element_defaultGroup.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_defaultGroup.Choice_1 e){}

	protected void action(Element_defaultGroup.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_defaultGroup.Choice_1_Alt_1 e)
	{
		// A default group can contain whole modules.
		if (d) match(e.elem_1_module);
	}

	protected void action(Element_defaultGroup.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_defaultGroup.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_modline);
	}

	protected void action(Element_defaultGroup.Choice_1_Alt_3 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_defaultGroup.Choice_1_Alt_3 e)
	{
		// Nested default group, giving recursion through defaultGroup and its choice.
		if (d) match(e.elem_1_defaultGroup);
	}

	protected void action(Element_manglingdirective.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_manglingdirective.Choice_1 e){}

	protected void action(Element_manglingdirective.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_manglingdirective.Choice_1_Alt_1 e)
	{
		// The three mangling alternatives are joinstring, upcase and nomangling, each matched as a
		// single child.
		if (d) match(e.elem_1_joinstring);
	}

	protected void action(Element_manglingdirective.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_manglingdirective.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_upcase);
	}

	protected void action(Element_manglingdirective.Choice_1_Alt_3 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_manglingdirective.Choice_1_Alt_3 e)
	{
		if (d) match(e.elem_1_nomangling);
	}

	protected void action(Element_trimming.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_trimming.Choice_1 e){}

	protected void action(Element_trimming.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_trimming.Choice_1_Alt_1 e)
	{
		// Trimmed and untrimmed markers are each leaves reached only through this choice.
		if (d) match(e.elem_1_cTRIMMED);
	}

	protected void action(Element_trimming.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_trimming.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_cUNTRIMMED);
	}

	protected void action(Element_namespacedecl.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_namespacedecl.Choice_1 e){}

	protected void action(Element_namespacedecl.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_namespacedecl.Choice_1_Alt_1 e)
	{
		// Namespace default alternatives descend into leaf markers.
		if (d) match(e.elem_1_namespacedefault);
	}

	protected void action(Element_namespacedecl.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_namespacedecl.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_namespaceelementonlydefault);
	}

	protected void action(Element_modline.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modline.Choice_1 e){}

	protected void action(Element_modline.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modline.Choice_1_Alt_1 e)
	{
		// Module line alternatives: enum declaration, node type declaration or documentation.
		if (d) match(e.elem_1_enumdecl);
	}

	protected void action(Element_modline.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modline.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_nodetypedecl);
	}

	protected void action(Element_modline.Choice_1_Alt_3 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modline.Choice_1_Alt_3 e)
	{
		if (d) match(e.elem_1_documentation);
	}

	protected void action(Element_enumdecl.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enumdecl.Choice_1 e){}

	protected void action(Element_enumdecl.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enumdecl.Choice_1_Alt_1 e)
	{
		// An enum declaration either uses the generic marker or lists its items.
		if (d) match(e.elem_1_hGENERIC);
	}

	protected void action(Element_enumdecl.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enumdecl.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_enumlist);
	}

	protected void action(Element_enumitem.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enumitem.Choice_1 e){}

	protected void action(Element_enumitem.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enumitem.Choice_1_Alt_1 e)
	{
		// Enum item named by an identifier.
		if (d) match(e.elem_1_ident);
	}

	protected void action(Element_enumitem.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enumitem.Choice_1_Alt_2 e)
	{
		// Enum item named by a string constant.
		if (d) match(e.elem_1_stringconst);
	}

	protected void action(Element_enum_modif.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enum_modif.Choice_1 e){}

	protected void action(Element_enum_modif.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enum_modif.Choice_1_Alt_1 e)
	{
		// Enum modifier representation is attribute or element, matched through choice_1.
		if (d) match(e.elem_1_xmlrep_att);
	}

	protected void action(Element_enum_modif.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enum_modif.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_xmlrep_el);
	}

	protected void action(Element_enum_modif.Choice_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enum_modif.Choice_2 e){}

	protected void action(Element_enum_modif.Choice_2_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enum_modif.Choice_2_Alt_1 e)
	{
		// choice_2 alternatives of the enum modifier are numeric, first and as markers.
		if (d) match(e.elem_1_cNUMERIC);
	}

	protected void action(Element_enum_modif.Choice_2_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enum_modif.Choice_2_Alt_2 e)
	{
		if (d) match(e.elem_1_cFIRST);
	}

	protected void action(Element_enum_modif.Choice_2_Alt_3 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_enum_modif.Choice_2_Alt_3 e)
	{
		if (d) match(e.elem_1_cAS);
	}

	protected void action(Element_nodetypedecl.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_nodetypedecl.Choice_1 e){}

	protected void action(Element_nodetypedecl.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_nodetypedecl.Choice_1_Alt_1 e)
	{
		// Tags versus chars, the first choice of a node type declaration.
		if (d) match(e.elem_1_cTAGS);
	}

	protected void action(Element_nodetypedecl.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_nodetypedecl.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_cCHARS);
	}

	protected void action(Element_nodetypedecl.Choice_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_nodetypedecl.Choice_2 e){}

	protected void action(Element_nodetypedecl.Choice_2_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_nodetypedecl.Choice_2_Alt_1 e)
	{
		// The second choice of a node type declaration: generic, distributed, empty or a grammar
		// expression.
		if (d) match(e.elem_1_hGENERIC);
	}

	protected void action(Element_nodetypedecl.Choice_2_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_nodetypedecl.Choice_2_Alt_2 e)
	{
		if (d) match(e.elem_1_hDISTRIBUTED);
	}

	protected void action(Element_nodetypedecl.Choice_2_Alt_3 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_nodetypedecl.Choice_2_Alt_3 e)
	{
		if (d) match(e.elem_1_hEMPTY);
	}

	protected void action(Element_nodetypedecl.Choice_2_Alt_4 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_nodetypedecl.Choice_2_Alt_4 e)
	{
		// The grammar expression alternative leads back into the full galt chain.
		if (d) match(e.elem_1_grammarexpr);
	}

	protected void action(Element_gprim.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_gprim.Choice_1 e){}

	protected void action(Element_gprim.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_gprim.Choice_1_Alt_1 e)
	{
		// Repetition alternatives of gprim each descend into one leaf marker.
		if (d) match(e.elem_1_star);
	}

	protected void action(Element_gprim.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_gprim.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_plus);
	}

	protected void action(Element_gprim.Choice_1_Alt_3 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_gprim.Choice_1_Alt_3 e)
	{
		if (d) match(e.elem_1_tstar);
	}

	protected void action(Element_gprim.Choice_1_Alt_4 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_gprim.Choice_1_Alt_4 e)
	{
		if (d) match(e.elem_1_tplus);
	}

	protected void action(Element_gprim.Choice_1_Alt_5 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_gprim.Choice_1_Alt_5 e)
	{
		if (d) match(e.elem_1_quest);
	}

	protected void action(Element_substitution.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_substitution.Choice_1 e){}

	protected void action(Element_substitution.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_substitution.Choice_1_Alt_1 e)
	{
		// A substitution's target may be a whole grammar expression, so substitutions can recurse
		// into the expression chain.
		if (d) match(e.elem_1_grammarexpr);
	}

	protected void action(Element_substitution.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_substitution.Choice_1_Alt_2 e)
	{
		// Or it may be the hNONE marker.
		if (d) match(e.elem_1_hNONE);
	}

	protected void action(Element_atom.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1 e){}

	protected void action(Element_atom.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * The only alternative with an optional part: the hIMPLICIT marker is matched, when present,
	 * before the required reference.
	 */
	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_1 e)
	{
		if (d) {
			if (e.elem_1_hIMPLICIT!=null) match(e.elem_1_hIMPLICIT);
			match(e.elem_1_reference);
		}
	}

	protected void action(Element_atom.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_2 e)
	{
		// Insertion alternative, which itself wraps an atom.
		if (d) match(e.elem_1_insertion);
	}

	protected void action(Element_atom.Choice_1_Alt_3 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_3 e)
	{
		// Greedy atom alternative, which wraps a greedy marker and an atom.
		if (d) match(e.elem_1_greedyAtom);
	}

	protected void action(Element_atom.Choice_1_Alt_4 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_4 e)
	{
		if (d) match(e.elem_1_gwrapper);
	}

	protected void action(Element_atom.Choice_1_Alt_5 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_5 e)
	{
		// Literal alternatives: string constant, decimal number, hex number and charset, each
		// walked through its content list.
		if (d) match(e.elem_1_stringconst);
	}

	protected void action(Element_atom.Choice_1_Alt_6 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_6 e)
	{
		if (d) match(e.elem_1_deznum);
	}

	protected void action(Element_atom.Choice_1_Alt_7 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_7 e)
	{
		if (d) match(e.elem_1_hexnum);
	}

	protected void action(Element_atom.Choice_1_Alt_8 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_8 e)
	{
		if (d) match(e.elem_1_charset);
	}

	protected void action(Element_atom.Choice_1_Alt_9 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_9 e)
	{
		if (d) match(e.elem_1_hCHARS);
	}

	protected void action(Element_atom.Choice_1_Alt_10 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_atom.Choice_1_Alt_10 e)
	{
		// A parenthesized-style inner grammar expression, re-entering the chain from galt.
		if (d) match(e.elem_1_grammarexpr);
	}

	protected void action(Element_modifier.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modifier.Choice_1 e){}

	protected void action(Element_modifier.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modifier.Choice_1_Alt_1 e)
	{
		// Modifier alternatives each match one child: xmlspec, editspec, inputspec, postprocessor
		// or localnodes.
		if (d) match(e.elem_1_xmlspec);
	}

	protected void action(Element_modifier.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modifier.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_editspec);
	}

	protected void action(Element_modifier.Choice_1_Alt_3 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modifier.Choice_1_Alt_3 e)
	{
		if (d) match(e.elem_1_inputspec);
	}

	protected void action(Element_modifier.Choice_1_Alt_4 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modifier.Choice_1_Alt_4 e)
	{
		if (d) match(e.elem_1_postprocessor);
	}

	protected void action(Element_modifier.Choice_1_Alt_5 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_modifier.Choice_1_Alt_5 e)
	{
		if (d) match(e.elem_1_localnodes);
	}

	protected void action(Element_xmlspec.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_xmlspec.Choice_1 e){}

	protected void action(Element_xmlspec.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_xmlspec.Choice_1_Alt_1 e)
	{
		// Attribute or element representation inside an xmlspec.
		if (d) match(e.elem_1_xmlrep_att);
	}

	protected void action(Element_xmlspec.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_xmlspec.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_xmlrep_el);
	}

	protected void action(Element_xmlspec.Seq_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * A sequence rather than a choice, but handled like the alternatives: no forwarding, and in
	 * the descent phase an id_or_string followed by an optional string constant.
	 */
	protected void phase(int n, boolean g, boolean d, Element_xmlspec.Seq_1 e)
	{
		if (d) {
			match(e.elem_1_id_or_string);
			if (e.elem_1_stringconst!=null) match(e.elem_1_stringconst);
		}
	}

	protected void action(Element_id_or_string.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_id_or_string.Choice_1 e){}

	protected void action(Element_id_or_string.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_id_or_string.Choice_1_Alt_1 e)
	{
		// Identifier or string, chosen through the wrapper.
		if (d) match(e.elem_1_ident);
	}

	protected void action(Element_id_or_string.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_id_or_string.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_stringconst);
	}

	protected void action(Element_localnodes.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_localnodes.Choice_1 e){}

	protected void action(Element_localnodes.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_localnodes.Choice_1_Alt_1 e)
	{
		// Local nodes hold node type declarations or enum declarations.
		if (d) match(e.elem_1_nodetypedecl);
	}

	protected void action(Element_localnodes.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_localnodes.Choice_1_Alt_2 e)
	{
		if (d) match(e.elem_1_enumdecl);
	}

	protected void action(Element_documentation.Choice_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	/**
	 * Empty wrapper phase for the documentation text choice.
	 */
	protected void phase(int n, boolean g, boolean d, Element_documentation.Choice_1 e){}

	protected void action(Element_documentation.Choice_1_Alt_1 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_documentation.Choice_1_Alt_1 e)
	{
		// Short documentation text alternative.
		if (d) match(e.elem_1_doctext);
	}

	protected void action(Element_documentation.Choice_1_Alt_2 e)
	{
		int nph = generalize.length;
		for (int p=0; p<nph; ++p) {
			phase(p,generalize[p],descendAt==p,e);
		}
	}

	protected void phase(int n, boolean g, boolean d, Element_documentation.Choice_1_Alt_2 e)
	{
		// Long documentation text alternative, walked by content like doctext.
		if (d) match(e.elem_1_longdoctext);
	}
}
