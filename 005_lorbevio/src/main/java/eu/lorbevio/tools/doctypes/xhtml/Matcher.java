/*
 * Walks a typed XHTML node tree in one or more numbered phases and provides one action overload
 * and one phase hook for each node type. Each action runs every phase index from zero upward for
 * its node and passes two flags: whether that phase generalizes, and whether it is the single
 * descending phase. An element's phase first hands the node to the shared Element hook when it
 * generalizes. When it descends, it matches the element's attributes and children through match,
 * so each child's whole phase sequence runs inside the parent's descending phase. The nested
 * Choice and Seq nodes only descend, and attribute and text hooks are empty for subclasses to
 * override. The two fields set by setPhases are the only state, and every node of a walk shares
 * them.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Walks XHTML nodes in phases. Each node runs every phase in turn; in the phase that descends
 * (set by {@link #setPhases}) its attributes and content are matched, in the order the
 * {@link Visitor} visits them, and in a generalizing phase an element is also handed on as an
 * {@link Element}. By default there is one phase, which generalizes and descends.
 */
@User
public class Matcher extends BaseMatcher
{
	/**
	 * Index of the one phase that descends; action compares it with every index, so exactly one
	 * index matches as long as it stays below the array length. The default of zero fits the
	 * one-entry default array below, so a matcher that never calls setPhases descends in phase 0.
	 */
	private int descendAt = 0;

	/**
	 * Per-phase generalize flags, whose length is the number of phases every node runs. The single
	 * true entry makes one phase that both hands elements to the Element hook and descends. Only
	 * setPhases replaces it, and that method also keeps descendAt in range.
	 */
	private boolean[] generalize = new boolean[] { true };

	/**
	 * @param descendAt the phase that descends into attributes and content
	 * @param generalize for each phase, whether it hands the node on as an Element too
	 */
	@User
	protected void setPhases(int descendAt, boolean... generalize)
	{
		// Rejects a descending index outside the flag array. An empty array therefore always
		// throws, because no index is valid when there are no phases. Example: setPhases(2, true,
		// false) throws, since only phases 0 and 1 exist.
		if (descendAt < 0 || descendAt >= generalize.length)
			throw new IndexOutOfBoundsException("no phase " + descendAt);
		// The fields are assigned only after the bounds check passes, so a rejected call leaves
		// the earlier phase setup in force.
		this.descendAt = descendAt;
		// Cloned so that a caller who keeps and later edits its own array cannot change the phases
		// of a walk. Example: setPhases(1, true, false) gives two phases. Phase 0 hands each
		// element to the Element hook without descending, and phase 1 descends without
		// generalizing. Every element's Element hook therefore runs before any of its attributes
		// or children are visited, which is a pre-order pass. setPhases(0, false, true) gives the
		// reverse, post-order pass.
		this.generalize = generalize.clone();
	}

	/**
	 * Entry point of a walk, and also the call every descending phase below makes for each
	 * attribute and child it visits.
	 */
	@User
	public void match(Matchable<? super Matcher> node)
	{
		// There is no null test here, so a null node throws NullPointerException at this call.
		// That is why phases that meet optional children, such as the caption of a table, test
		// them before calling match. The matcher keeps no per-call state, so the nested match
		// calls made from inside phases all share the same two fields.
		node.identify(this);
	}

	/**
	 * Text nodes have no attributes or children, so every pass of this loop reaches only the empty
	 * hook below.
	 */
	@Override
	protected void action(TypedPCData node)
	{
		// The loop reads the field on each pass, so a setPhases call made from inside a phase
		// changes the remaining passes for this node. descendAt == i holds for exactly one i,
		// because setPhases keeps descendAt below the array length.
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for character data, empty here; the flags are passed along only so an override can
	 * choose its phase. The parameter named generalize is a single boolean that hides the array
	 * field of the same name inside every phase method.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, TypedPCData node)
	{
	}

	/**
	 * Entered when the action overload chosen for a node is this Element one. The Element hook
	 * then runs with the usual flags, but no attributes or children are matched, because the base
	 * hook does not descend.
	 */
	@Override
	protected void action(Element node)
	{
		// The loop is the same as in every other action: with n phases it calls the Element hook n
		// times for this node.
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Generalized hook. Every element-specific phase below calls it with its own phase index and
	 * flags whenever that phase generalizes, and always before descending. It is empty here, so a
	 * subclass can treat all elements alike by overriding only this method and can use the phase
	 * index to tell passes apart. It also receives descend as true in the descending phase, but
	 * the descent itself happens in the specific phase after this hook returns.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element node)
	{
	}

	@Override
	protected void action(Attr_id node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Attribute leaf hook, empty here. Its action loop still runs every phase, so an override is
	 * called once per phase and should test descend or the phase index if it must act exactly once
	 * per attribute.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_id node)
	{
	}

	@Override
	protected void action(Attr_class node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Reached once per phase for each class attribute node that is matched. There is nothing below
	 * it to descend into, so the descend flag tells an override only which pass it is in.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_class node)
	{
	}

	@Override
	protected void action(Attr_style node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * As with every attribute hook, the generalize flag has no effect here: only element phases
	 * hand their node on to the Element hook.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_style node)
	{
	}

	@Override
	protected void action(Attr_title node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty title-attribute hook; it is a different overload from the Element_title phase, which
	 * handles the title element itself.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_title node)
	{
	}

	@Override
	protected void action(Attr_lang node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * lang and xml_lang are separate types with separate hooks, so code that must handle both
	 * language attributes has to override both methods.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_lang node)
	{
	}

	@Override
	protected void action(Attr_xml_lang node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for xml_lang, which the shared attribute order matches just before lang and just after
	 * dir.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_xml_lang node)
	{
	}

	@Override
	protected void action(Attr_dir node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * A separate nested dir type for bdo has its own hook further down. Overloads are chosen by
	 * parameter type, so overriding this method alone does not cover that type.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_dir node)
	{
	}

	@Override
	protected void action(Attr_onclick node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * The ten event attributes from onclick to onkeyup each have their own empty hook, and
	 * overriding one does not cover the others.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onclick node)
	{
	}

	@Override
	protected void action(Attr_ondblclick node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for ondblclick, called once per phase like every attribute hook.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_ondblclick node)
	{
	}

	@Override
	protected void action(Attr_onmousedown node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onmousedown. Element phases match it right after ondblclick, in the reversed shared
	 * order.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onmousedown node)
	{
	}

	@Override
	protected void action(Attr_onmouseup node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onmouseup, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onmouseup node)
	{
	}

	@Override
	protected void action(Attr_onmouseover node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onmouseover, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onmouseover node)
	{
	}

	@Override
	protected void action(Attr_onmousemove node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onmousemove, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onmousemove node)
	{
	}

	@Override
	protected void action(Attr_onmouseout node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onmouseout, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onmouseout node)
	{
	}

	@Override
	protected void action(Attr_onkeypress node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onkeypress, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onkeypress node)
	{
	}

	@Override
	protected void action(Attr_onkeydown node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onkeydown, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onkeydown node)
	{
	}

	@Override
	protected void action(Attr_onkeyup node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onkeyup, which is the first shared attribute matched in most element phases, after
	 * any element-specific ones.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onkeyup node)
	{
	}

	@Override
	protected void action(Attr_accesskey node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for accesskey. In the element phases that match it, it is the last of the focus group
	 * onblur, onfocus, tabindex and accesskey.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_accesskey node)
	{
	}

	@Override
	protected void action(Attr_tabindex node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for tabindex, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_tabindex node)
	{
	}

	@Override
	protected void action(Attr_onfocus node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onfocus, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onfocus node)
	{
	}

	@Override
	protected void action(Attr_onblur node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for onblur, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_onblur node)
	{
	}

	@Override
	protected void action(Attr_align node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for align. Table-part phases match align as the last of their valign, charoff, char,
	 * align group.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_align node)
	{
	}

	@Override
	protected void action(Attr_char node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for char, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_char node)
	{
	}

	@Override
	protected void action(Attr_charoff node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for charoff, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_charoff node)
	{
	}

	@Override
	protected void action(Attr_valign node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for valign. It opens the alignment group in col, colgroup, tbody, thead, tfoot, tr, td
	 * and th.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_valign node)
	{
	}

	@Override
	protected void action(Attr_charset node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for charset, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_charset node)
	{
	}

	@Override
	protected void action(Attr_href node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for href. Nested href types, such as the one for base, have separate overloads and are
	 * not routed here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_href node)
	{
	}

	@Override
	protected void action(Attr_hreflang node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for hreflang, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_hreflang node)
	{
	}

	@Override
	protected void action(Attr_type node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for type. The nested type attributes of style, script, input and button have their own
	 * hooks further down.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_type node)
	{
	}

	@Override
	protected void action(Attr_rel node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for rel, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_rel node)
	{
	}

	@Override
	protected void action(Attr_rev node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for rev, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_rev node)
	{
	}

	@Override
	protected void action(Attr_checked node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for checked, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_checked node)
	{
	}

	@Override
	protected void action(Attr_disabled node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for disabled, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_disabled node)
	{
	}

	@Override
	protected void action(Attr_readonly node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for readonly, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_readonly node)
	{
	}

	@Override
	protected void action(Attr_multiple node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for multiple, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_multiple node)
	{
	}

	@Override
	protected void action(Attr_selected node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for selected, empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_selected node)
	{
	}

	@Override
	protected void action(Attr_name node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Hook for name. The nested name types of a, object and map each have their own overload.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Attr_name node)
	{
	}

	@Override
	protected void action(Element_dd node)
	{
		// With the default single phase, this loop makes one call. With n phases, the dd node is
		// visited n times, and only the descending visit walks its children.
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_dd node)
	{
		// Generalizing comes first, so within one phase the Element hook sees dd before any of its
		// attributes or content is matched. The cast picks the Element overload; without it the
		// call would resolve to this dd overload and recurse without end.
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// Only the phase whose index equals descendAt enters this block, so attributes and content
		// are matched once per node however many phases run.
		if (descend) {
			// The shared attributes are matched from the event handlers onkeyup back to onclick,
			// then dir, xml_lang, lang, title, style, class and id. That is the reverse of the
			// order in which their action overloads are declared above.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// The size is read once into _limit, so content appended during this loop is not
			// visited. Each item runs its whole phase sequence before the next item starts.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_tt node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_tt node)
	{
		// The same cast as in the dd phase: it makes tt reach the Element hook instead of calling
		// itself again.
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// tt matches the same seventeen shared attributes as dd, in the same order, then its
		// content list.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// Mixed content is kept in a list and walked by index, with the bound fixed before the
			// first item.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_small node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_small node)
	{
		// An override of this method must call super.phase to keep both the Element hook and the
		// walk into small's attributes and content, because only this method does either for
		// small.
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_big node)
	{
		// For setPhases(1, true, false), this loop calls the big phase twice. Index 0 runs with
		// generalize true and descend false, and index 1 with generalize false and descend true.
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_big node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// Children of big are matched only in phase descendAt. Every descendant therefore finishes
		// all of its own phases before big moves on to any later phase index.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_col node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_col node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// col has no content, so descending matches attributes only: the alignment group, then
		// width and span, then the seventeen shared attributes.
		if (descend) {
			// The alignment attributes are matched ahead of the shared ones, as in colgroup and
			// the table row and cell elements.
			match(node.readAttr_valign());
			match(node.readAttr_charoff());
			match(node.readAttr_char());
			match(node.readAttr_align());
			match(node.readAttr_width());
			match(node.readAttr_span());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
		}
	}

	@Override
	protected void action(Element_select node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_select node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// select matches its form attributes first: onchange, the focus trio onblur, onfocus
			// and tabindex, then disabled, multiple, size and name.
			match(node.readAttr_onchange());
			match(node.readAttr_onblur());
			match(node.readAttr_onfocus());
			match(node.readAttr_tabindex());
			match(node.readAttr_disabled());
			match(node.readAttr_multiple());
			match(node.readAttr_size());
			match(node.readAttr_name());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// Children are held in the choices_1 array rather than a content list. The array
			// length cannot change, so every entry present when the loop starts is visited. The
			// Element_select choice hooks further down descend to an optgroup or an option.
			for (int _i = 0, _limit = node.choices_1.length; _i < _limit; ++_i) {
				match(node.choices_1[_i]);
			}
		}
	}

	@Override
	protected void action(Element_optgroup node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_optgroup node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// label and disabled are matched before the shared attributes.
			match(node.readAttr_label());
			match(node.readAttr_disabled());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// The option children sit in the elems_1_option array. Its length is fixed, so unlike
			// a content list nothing can be appended during the loop.
			for (int _i = 0, _limit = node.elems_1_option.length; _i < _limit; ++_i) {
				match(node.elems_1_option[_i]);
			}
		}
	}

	@Override
	protected void action(Element_legend node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_legend node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// legend adds accesskey ahead of the shared attributes, and its content list follows
			// them.
			match(node.readAttr_accesskey());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_tbody node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_tbody node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// tbody opens with the alignment group valign, charoff, char and align.
			match(node.readAttr_valign());
			match(node.readAttr_charoff());
			match(node.readAttr_char());
			match(node.readAttr_align());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// Rows are in elems_1_tr. An empty array matches no rows, but the attributes above
			// have already been matched.
			for (int _i = 0, _limit = node.elems_1_tr.length; _i < _limit; ++_i) {
				match(node.elems_1_tr[_i]);
			}
		}
	}

	@Override
	protected void action(Element_dl node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_dl node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// dl has only the shared attributes; its structure lives in the choice array below.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// Each dl entry is a choice node. The Element_dl choice hooks further down descend to
			// a dt or a dd, so those elements are reached one level below the choice, inside its
			// descending phase.
			for (int _i = 0, _limit = node.choices_1.length; _i < _limit; ++_i) {
				match(node.choices_1[_i]);
			}
		}
	}

	@Override
	protected void action(Element_fieldset node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_fieldset node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// fieldset has only the shared attributes; unlike legend, it matches no accesskey.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// fieldset's content is a list walked with a fixed bound, like dd's.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_textarea node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_textarea node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// textarea has a long element-specific run: onchange, onselect, readonly, disabled,
			// cols, rows and name, then onblur, onfocus, tabindex and accesskey. That is eleven
			// attributes before the shared seventeen.
			match(node.readAttr_onchange());
			match(node.readAttr_onselect());
			match(node.readAttr_readonly());
			match(node.readAttr_disabled());
			match(node.readAttr_cols());
			match(node.readAttr_rows());
			match(node.readAttr_name());
			match(node.readAttr_onblur());
			match(node.readAttr_onfocus());
			match(node.readAttr_tabindex());
			match(node.readAttr_accesskey());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// textarea's content list is walked after all twenty-eight attributes.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_caption node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_caption node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// caption matches the shared attributes; it is reached from a table only when the table's
		// optional caption field is non-null.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// caption's content list is walked with the usual fixed bound.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_hr node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_hr node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// hr has no content, so the descending phase ends after id and hr is a leaf apart from its
		// attributes.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
		}
	}

	@Override
	protected void action(Element_del node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_del node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// datetime and cite are matched first, as they are for ins.
			match(node.readAttr_datetime());
			match(node.readAttr_cite());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// del's content follows its nineteen attributes.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_body node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_body node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// onunload and onload come before the shared attributes.
			match(node.readAttr_onunload());
			match(node.readAttr_onload());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// Block children live in elems_1_block_content, an array field also walked by
			// blockquote and noscript.
			for (int _i = 0, _limit = node.elems_1_block_content.length; _i < _limit; ++_i) {
				match(node.elems_1_block_content[_i]);
			}
		}
	}

	@Override
	protected void action(Element_div node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_div node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// div has the shared attributes and a content list.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// div's content is matched item by item, each item finishing all its phases before the
			// next.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_dt node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_dt node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// dt matches the same shared attributes as dd.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// dt's content list uses the same walk.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_ul node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_ul node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// ul has the shared attributes only.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// List items are in elems_1_li; ol walks a field with the same name.
			for (int _i = 0, _limit = node.elems_1_li.length; _i < _limit; ++_i) {
				match(node.elems_1_li[_i]);
			}
		}
	}

	@Override
	protected void action(Element_html node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_html node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// html matches xmlns and only id, dir, xml_lang and lang, none of the event
			// attributes.
			match(node.readAttr_xmlns());
			match(node.readAttr_id());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			// head and body are matched without null tests, so a null child throws
			// NullPointerException inside match. head is walked to completion before body starts.
			match(node.elem_1_head);
			match(node.elem_1_body);
		}
	}

	@Override
	protected void action(Element_abbr node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_abbr node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// abbr follows the common phrase-element shape: seventeen shared attributes, then content.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// abbr's content list is walked after its attributes.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_area node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_area node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// area matches alt, nohref, href, coords and shape first, then the focus attributes,
			// and it has no children.
			match(node.readAttr_alt());
			match(node.readAttr_nohref());
			match(node.readAttr_href());
			match(node.readAttr_coords());
			match(node.readAttr_shape());
			match(node.readAttr_onblur());
			match(node.readAttr_onfocus());
			match(node.readAttr_tabindex());
			match(node.readAttr_accesskey());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
		}
	}

	@Override
	protected void action(Element_pre node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_pre node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// pre matches xml_space before the shared attributes; script and style also match
			// their own xml_space.
			match(node.readAttr_xml_space());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// pre's content is walked after all eighteen attributes.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_blockquote node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_blockquote node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// cite is matched ahead of the shared attributes, as in q.
			match(node.readAttr_cite());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// blockquote walks an array of block content rather than a list.
			for (int _i = 0, _limit = node.elems_1_block_content.length; _i < _limit; ++_i) {
				match(node.elems_1_block_content[_i]);
			}
		}
	}

	@Override
	protected void action(Element_var node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_var node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// var follows the phrase-element shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// var's content list is walked with a fixed bound.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_em node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_em node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// em follows the phrase-element shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// em's content is walked item by item.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_dfn node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_dfn node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// dfn follows the phrase-element shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// dfn's content list is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_script node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_script node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// script matches only xml_space, defer, src, type, charset and id, then its content
			// list; it has no lang, dir or event attributes.
			match(node.readAttr_xml_space());
			match(node.readAttr_defer());
			match(node.readAttr_src());
			match(node.readAttr_type());
			match(node.readAttr_charset());
			match(node.readAttr_id());
			// script's content is walked like any other content list, so text inside script
			// reaches the character-data hook.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_input node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// input has no content. Its descending phase matches thirty-five attributes, more than
			// any other element here: fourteen specific ones, four focus ones and the shared
			// seventeen.
			match(node.readAttr_accept());
			match(node.readAttr_onchange());
			match(node.readAttr_onselect());
			match(node.readAttr_usemap());
			match(node.readAttr_alt());
			match(node.readAttr_src());
			match(node.readAttr_maxlength());
			match(node.readAttr_size());
			match(node.readAttr_readonly());
			match(node.readAttr_disabled());
			match(node.readAttr_checked());
			match(node.readAttr_value());
			match(node.readAttr_name());
			match(node.readAttr_type());
			match(node.readAttr_onblur());
			match(node.readAttr_onfocus());
			match(node.readAttr_tabindex());
			match(node.readAttr_accesskey());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
		}
	}

	@Override
	protected void action(Element_meta node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_meta node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// meta matches scheme, content, name and http_equiv, then id, dir, xml_lang and lang,
			// and it has no content.
			match(node.readAttr_scheme());
			match(node.readAttr_content());
			match(node.readAttr_name());
			match(node.readAttr_http_equiv());
			match(node.readAttr_id());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
		}
	}

	@Override
	protected void action(Element_noscript node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_noscript node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// noscript has the shared attributes.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// noscript's children are an array of block content, as for body and blockquote.
			for (int _i = 0, _limit = node.elems_1_block_content.length; _i < _limit; ++_i) {
				match(node.elems_1_block_content[_i]);
			}
		}
	}

	@Override
	protected void action(Element_style node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_style node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// style matches xml_space, title, media and type, then id, dir, xml_lang and lang, and
			// none of the event attributes.
			match(node.readAttr_xml_space());
			match(node.readAttr_title());
			match(node.readAttr_media());
			match(node.readAttr_type());
			match(node.readAttr_id());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			// style's content list follows its attributes.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_object node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// object has a thirteen-attribute specific run starting with tabindex and ending with
			// declare, then the shared attributes.
			match(node.readAttr_tabindex());
			match(node.readAttr_name());
			match(node.readAttr_usemap());
			match(node.readAttr_width());
			match(node.readAttr_height());
			match(node.readAttr_standby());
			match(node.readAttr_archive());
			match(node.readAttr_codetype());
			match(node.readAttr_type());
			match(node.readAttr_data());
			match(node.readAttr_codebase());
			match(node.readAttr_classid());
			match(node.readAttr_declare());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// object's content list is walked after all thirty attributes.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_option node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_option node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// option matches value, label, disabled and selected first.
			match(node.readAttr_value());
			match(node.readAttr_label());
			match(node.readAttr_disabled());
			match(node.readAttr_selected());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// option's content list follows.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_sub node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_sub node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// sub follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// sub's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_strong node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_strong node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// strong follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// strong's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_img node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_img node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// img matches ismap, usemap, width, height, longdesc, alt and src, and it has no
			// children.
			match(node.readAttr_ismap());
			match(node.readAttr_usemap());
			match(node.readAttr_width());
			match(node.readAttr_height());
			match(node.readAttr_longdesc());
			match(node.readAttr_alt());
			match(node.readAttr_src());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
		}
	}

	@Override
	protected void action(Element_code node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_code node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// code follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// code's content is walked with a fixed bound.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_samp node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_samp node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// samp follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// samp's content is walked with a fixed bound.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_thead node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_thead node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// thead opens with the alignment group, like tbody and tfoot.
			match(node.readAttr_valign());
			match(node.readAttr_charoff());
			match(node.readAttr_char());
			match(node.readAttr_align());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// thead's rows are in an elems_1_tr array.
			for (int _i = 0, _limit = node.elems_1_tr.length; _i < _limit; ++_i) {
				match(node.elems_1_tr[_i]);
			}
		}
	}

	@Override
	protected void action(Element_link node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_link node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// link matches media, rev, rel, type, hreflang, href and charset before the shared
			// attributes, and it has no children.
			match(node.readAttr_media());
			match(node.readAttr_rev());
			match(node.readAttr_rel());
			match(node.readAttr_type());
			match(node.readAttr_hreflang());
			match(node.readAttr_href());
			match(node.readAttr_charset());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
		}
	}

	@Override
	protected void action(Element_h1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_h1 node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// h1 to h6 share one shape: the seventeen shared attributes, then content.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// h1's content list is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_h2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_h2 node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// h2 has the heading shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// h2's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_h3 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_h3 node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// h3 has the heading shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// h3's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_title node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_title node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// title matches only id, dir, xml_lang and lang before its content list, the same four
		// attributes html uses.
		if (descend) {
			match(node.readAttr_id());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			// title's content is typically character data, which reaches the TypedPCData hook.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_h4 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_h4 node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// h4 has the heading shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// h4's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_h5 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_h5 node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// h5 has the heading shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// h5's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_h6 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_h6 node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// h6 has the heading shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// h6's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_sup node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_sup node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// sup follows the phrase-element shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// sup's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_head node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// head matches profile, then id, dir, xml_lang and lang.
			match(node.readAttr_profile());
			match(node.readAttr_id());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			// Every entry of choices_1 is matched before choice_2, so the head children those
			// entries hold are visited first.
			for (int _i = 0, _limit = node.choices_1.length; _i < _limit; ++_i) {
				match(node.choices_1[_i]);
			}
			// choice_2 is matched without a null test, so a null choice_2 throws inside match. The
			// Element_head Choice_2 hooks below carry the title and base children.
			match(node.choice_2);
		}
	}

	@Override
	protected void action(Element_br node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_br node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// br matches only title, style, class and id.
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
		}
	}

	@Override
	protected void action(Element_button node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_button node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// button matches disabled, type, value and name, then the focus quartet, then the
			// shared attributes.
			match(node.readAttr_disabled());
			match(node.readAttr_type());
			match(node.readAttr_value());
			match(node.readAttr_name());
			match(node.readAttr_onblur());
			match(node.readAttr_onfocus());
			match(node.readAttr_tabindex());
			match(node.readAttr_accesskey());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// button's content list is walked after its twenty-five attributes.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_param node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_param node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// param matches type, valuetype, value, name and id, and it has no children.
			match(node.readAttr_type());
			match(node.readAttr_valuetype());
			match(node.readAttr_value());
			match(node.readAttr_name());
			match(node.readAttr_id());
		}
	}

	@Override
	protected void action(Element_ol node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_ol node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// ol has only the shared attributes.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// ol's list items are in the elems_1_li array, as for ul.
			for (int _i = 0, _limit = node.elems_1_li.length; _i < _limit; ++_i) {
				match(node.elems_1_li[_i]);
			}
		}
	}

	@Override
	protected void action(Element_map node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_map node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// map puts name, title, style, class and id before the event attributes and ends with
			// dir, xml_lang and lang, an order unlike the other elements.
			match(node.readAttr_name());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			// choice_1 is a single node matched without a null test. The map choice hooks below
			// descend into an array of block content or an array of areas.
			match(node.choice_1);
		}
	}

	@Override
	protected void action(Element_table node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// table matches cellpadding, cellspacing, rules, frame, border, width and summary
			// first.
			match(node.readAttr_cellpadding());
			match(node.readAttr_cellspacing());
			match(node.readAttr_rules());
			match(node.readAttr_frame());
			match(node.readAttr_border());
			match(node.readAttr_width());
			match(node.readAttr_summary());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// caption, thead and tfoot are optional and tested for null, while choice_1 and
			// choice_2 are matched unconditionally. The walk order is caption, the column choice,
			// thead, tfoot, then the body choice.
			if (node.elem_1_caption != null) {
				match(node.elem_1_caption);
			}
			match(node.choice_1);
			if (node.elem_1_thead != null) {
				match(node.elem_1_thead);
			}
			if (node.elem_1_tfoot != null) {
				match(node.elem_1_tfoot);
			}
			// The body choice is last, so thead and tfoot rows are visited before any body rows.
			match(node.choice_2);
		}
	}

	@Override
	protected void action(Element_a node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_a node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// a has nine specific attributes, from coords to charset, then the focus quartet and
			// the shared seventeen.
			match(node.readAttr_coords());
			match(node.readAttr_shape());
			match(node.readAttr_rev());
			match(node.readAttr_rel());
			match(node.readAttr_hreflang());
			match(node.readAttr_href());
			match(node.readAttr_name());
			match(node.readAttr_type());
			match(node.readAttr_charset());
			match(node.readAttr_onblur());
			match(node.readAttr_onfocus());
			match(node.readAttr_tabindex());
			match(node.readAttr_accesskey());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// a's content is walked after its thirty attributes.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_b node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_b node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// b follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// b's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_address node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_address node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// address follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// address's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_acronym node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_acronym node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// acronym follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// acronym's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_i node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_i node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// i follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// i's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_label node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_label node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// label matches onblur, onfocus, accesskey and for, but no tabindex.
			match(node.readAttr_onblur());
			match(node.readAttr_onfocus());
			match(node.readAttr_accesskey());
			match(node.readAttr_for());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// label's content list follows.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_colgroup node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_colgroup node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// colgroup matches the alignment group, width and span, like col.
			match(node.readAttr_valign());
			match(node.readAttr_charoff());
			match(node.readAttr_char());
			match(node.readAttr_align());
			match(node.readAttr_width());
			match(node.readAttr_span());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// colgroup's col children are in the elems_1_col array.
			for (int _i = 0, _limit = node.elems_1_col.length; _i < _limit; ++_i) {
				match(node.elems_1_col[_i]);
			}
		}
	}

	@Override
	protected void action(Element_bdo node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_bdo node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// bdo starts with dir, xml_lang and lang, moving them ahead of the event attributes.
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// bdo's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_kbd node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_kbd node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// kbd follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// kbd's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_ins node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_ins node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// ins matches datetime and cite first, as del does.
			match(node.readAttr_datetime());
			match(node.readAttr_cite());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// ins's content list follows.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_p node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_p node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// p follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// p's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_tfoot node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_tfoot node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// tfoot opens with the alignment group.
			match(node.readAttr_valign());
			match(node.readAttr_charoff());
			match(node.readAttr_char());
			match(node.readAttr_align());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// tfoot's rows are in elems_1_tr.
			for (int _i = 0, _limit = node.elems_1_tr.length; _i < _limit; ++_i) {
				match(node.elems_1_tr[_i]);
			}
		}
	}

	@Override
	protected void action(Element_td node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_td node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// td adds colspan, rowspan, scope, headers, axis and abbr after the alignment group,
			// the same run as th.
			match(node.readAttr_valign());
			match(node.readAttr_charoff());
			match(node.readAttr_char());
			match(node.readAttr_align());
			match(node.readAttr_colspan());
			match(node.readAttr_rowspan());
			match(node.readAttr_scope());
			match(node.readAttr_headers());
			match(node.readAttr_axis());
			match(node.readAttr_abbr());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// td's content list is walked after its twenty-seven attributes.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_q node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_q node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// q matches cite first.
			match(node.readAttr_cite());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// q's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_form node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_form node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// form matches accept_charset, accept, onreset, onsubmit, enctype, method and action
			// before the shared attributes.
			match(node.readAttr_accept_charset());
			match(node.readAttr_accept());
			match(node.readAttr_onreset());
			match(node.readAttr_onsubmit());
			match(node.readAttr_enctype());
			match(node.readAttr_method());
			match(node.readAttr_action());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// form's children are an elems_1_form_content array.
			for (int _i = 0, _limit = node.elems_1_form_content.length; _i < _limit; ++_i) {
				match(node.elems_1_form_content[_i]);
			}
		}
	}

	@Override
	protected void action(Element_th node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_th node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// th has the same attribute order as td.
			match(node.readAttr_valign());
			match(node.readAttr_charoff());
			match(node.readAttr_char());
			match(node.readAttr_align());
			match(node.readAttr_colspan());
			match(node.readAttr_rowspan());
			match(node.readAttr_scope());
			match(node.readAttr_headers());
			match(node.readAttr_axis());
			match(node.readAttr_abbr());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// th's content list is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_cite node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_cite node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// cite the element follows the phrase-element shape; the cite attributes of q, ins,
			// del and blockquote have their own hooks.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// cite's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_li node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_li node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// li follows the phrase-element shape.
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// li's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_tr node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_tr node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// tr opens with the alignment group.
			match(node.readAttr_valign());
			match(node.readAttr_charoff());
			match(node.readAttr_char());
			match(node.readAttr_align());
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// Each tr entry is a choice node. The Element_tr choice hooks below descend to a th or
			// a td.
			for (int _i = 0, _limit = node.choices_1.length; _i < _limit; ++_i) {
				match(node.choices_1[_i]);
			}
		}
	}

	@Override
	protected void action(Element_base node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_base node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			// base matches id, then href, and no other attributes or children.
			match(node.readAttr_id());
			match(node.readAttr_href());
		}
	}

	@Override
	protected void action(Element_span node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_span node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		// span follows the phrase-element shape.
		if (descend) {
			match(node.readAttr_onkeyup());
			match(node.readAttr_onkeydown());
			match(node.readAttr_onkeypress());
			match(node.readAttr_onmouseout());
			match(node.readAttr_onmousemove());
			match(node.readAttr_onmouseover());
			match(node.readAttr_onmouseup());
			match(node.readAttr_onmousedown());
			match(node.readAttr_ondblclick());
			match(node.readAttr_onclick());
			match(node.readAttr_dir());
			match(node.readAttr_xml_lang());
			match(node.readAttr_lang());
			match(node.readAttr_title());
			match(node.readAttr_style());
			match(node.readAttr_class());
			match(node.readAttr_id());
			// span's content is walked last.
			for (int _i = 0, _limit = node.content.size(); _i < _limit; ++_i) {
				match(node.content.get(_i));
			}
		}
	}

	@Override
	protected void action(Element_html.Attr_xmlns node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * The xmlns hook nested in Element_html is separate from every shared attribute hook.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_html.Attr_xmlns node)
	{
	}

	@Override
	protected void action(Element_head.Attr_profile node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * The profile hook nested in Element_head is empty here.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Attr_profile node)
	{
	}

	@Override
	protected void action(Element_head.Choice_1_Alt_1 node)
	{
		// Choice nodes run all phases too, but only the descending pass does any work in their
		// phase.
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * The choice wrapper has no generalize step: it is not an element and is never handed to the
	 * Element hook.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_1_Alt_1 node)
	{
		// It matches its single script child inside its own descending phase, which itself runs
		// inside head's descending phase.
		if (descend) {
			match(node.elem_1_script);
		}
	}

	@Override
	protected void action(Element_head.Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_1_Alt_2 node)
	{
		// The second alternative of head's first choice descends to one style child.
		if (descend) {
			match(node.elem_1_style);
		}
	}

	@Override
	protected void action(Element_head.Choice_1_Alt_3 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_1_Alt_3 node)
	{
		// The third alternative descends to one meta child.
		if (descend) {
			match(node.elem_1_meta);
		}
	}

	@Override
	protected void action(Element_head.Choice_1_Alt_4 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_1_Alt_4 node)
	{
		// The fourth alternative descends to one link child.
		if (descend) {
			match(node.elem_1_link);
		}
	}

	@Override
	protected void action(Element_head.Choice_1_Alt_5 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_1_Alt_5 node)
	{
		// The fifth alternative descends to one object child.
		if (descend) {
			match(node.elem_1_object);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1 node)
	{
		// title is matched first and unconditionally, then the choices, then seq_1 only when it is
		// present.
		if (descend) {
			match(node.elem_1_title);
			for (int _i = 0, _limit = node.choices_1.length; _i < _limit; ++_i) {
				match(node.choices_1[_i]);
			}
			// seq_1 is optional here, unlike in Choice_2_Alt_2, where it is matched without a
			// test.
			if (node.seq_1 != null) {
				match(node.seq_1);
			}
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Choice_1_Alt_1 node)
	{
		// Nested choice under Choice_2_Alt_1; it descends to a script child.
		if (descend) {
			match(node.elem_1_script);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Choice_1_Alt_2 node)
	{
		// Nested alternative; it descends to a style child.
		if (descend) {
			match(node.elem_1_style);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_3 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Choice_1_Alt_3 node)
	{
		// Nested alternative; it descends to a meta child.
		if (descend) {
			match(node.elem_1_meta);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_4 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Choice_1_Alt_4 node)
	{
		// Nested alternative; it descends to a link child.
		if (descend) {
			match(node.elem_1_link);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_5 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Choice_1_Alt_5 node)
	{
		// Nested alternative; it descends to an object child.
		if (descend) {
			match(node.elem_1_object);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Seq_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Seq_1 node)
	{
		// The sequence matches base first, then its own array of choices.
		if (descend) {
			match(node.elem_1_base);
			for (int _i = 0, _limit = node.choices_1.length; _i < _limit; ++_i) {
				match(node.choices_1[_i]);
			}
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_1 node)
	{
		// Choice inside that sequence; it descends to a script child.
		if (descend) {
			match(node.elem_1_script);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_2 node)
	{
		// Choice inside that sequence; it descends to a style child.
		if (descend) {
			match(node.elem_1_style);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_3 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_3 node)
	{
		// Choice inside that sequence; it descends to a meta child.
		if (descend) {
			match(node.elem_1_meta);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_4 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_4 node)
	{
		// Choice inside that sequence; it descends to a link child.
		if (descend) {
			match(node.elem_1_link);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_5 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_5 node)
	{
		// Choice inside that sequence; it descends to an object child.
		if (descend) {
			match(node.elem_1_object);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2 node)
	{
		// This alternative starts with base, mirroring Choice_2_Alt_1, which starts with title.
		if (descend) {
			match(node.elem_1_base);
			for (int _i = 0, _limit = node.choices_1.length; _i < _limit; ++_i) {
				match(node.choices_1[_i]);
			}
			// seq_1 is matched without a null test, so a null seq_1 throws inside match.
			match(node.seq_1);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Choice_1_Alt_1 node)
	{
		// Choice under Choice_2_Alt_2; it descends to a script child.
		if (descend) {
			match(node.elem_1_script);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Choice_1_Alt_2 node)
	{
		// It descends to a style child.
		if (descend) {
			match(node.elem_1_style);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_3 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Choice_1_Alt_3 node)
	{
		// It descends to a meta child.
		if (descend) {
			match(node.elem_1_meta);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_4 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Choice_1_Alt_4 node)
	{
		// It descends to a link child.
		if (descend) {
			match(node.elem_1_link);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_5 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Choice_1_Alt_5 node)
	{
		// It descends to an object child.
		if (descend) {
			match(node.elem_1_object);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Seq_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Seq_1 node)
	{
		// The sequence under Choice_2_Alt_2 matches title, then its choices.
		if (descend) {
			match(node.elem_1_title);
			for (int _i = 0, _limit = node.choices_1.length; _i < _limit; ++_i) {
				match(node.choices_1[_i]);
			}
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_1 node)
	{
		// Choice inside that sequence; it descends to a script child.
		if (descend) {
			match(node.elem_1_script);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_2 node)
	{
		// It descends to a style child.
		if (descend) {
			match(node.elem_1_style);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_3 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_3 node)
	{
		// It descends to a meta child.
		if (descend) {
			match(node.elem_1_meta);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_4 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_4 node)
	{
		// It descends to a link child.
		if (descend) {
			match(node.elem_1_link);
		}
	}

	@Override
	protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_5 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_5 node)
	{
		// It descends to an object child.
		if (descend) {
			match(node.elem_1_object);
		}
	}

	@Override
	protected void action(Element_base.Attr_href node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * base's own href type; its hook is distinct from the shared href hook.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_base.Attr_href node)
	{
	}

	@Override
	protected void action(Element_meta.Attr_http_equiv node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for meta's http_equiv.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_meta.Attr_http_equiv node)
	{
	}

	@Override
	protected void action(Element_meta.Attr_content node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for meta's content attribute, which is a different overload from anything that
	 * walks element content.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_meta.Attr_content node)
	{
	}

	@Override
	protected void action(Element_meta.Attr_scheme node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for meta's scheme.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_meta.Attr_scheme node)
	{
	}

	@Override
	protected void action(Element_link.Attr_media node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for link's media; style's media has a separate overload.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_link.Attr_media node)
	{
	}

	@Override
	protected void action(Element_style.Attr_type node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for style's type.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_style.Attr_type node)
	{
	}

	@Override
	protected void action(Element_style.Attr_media node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for style's media.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_style.Attr_media node)
	{
	}

	@Override
	protected void action(Element_style.Attr_xml_space node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for style's xml_space; pre and script have their own.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_style.Attr_xml_space node)
	{
	}

	@Override
	protected void action(Element_script.Attr_type node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for script's type.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_script.Attr_type node)
	{
	}

	@Override
	protected void action(Element_script.Attr_src node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for script's src; img and input have separate src hooks.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_script.Attr_src node)
	{
	}

	@Override
	protected void action(Element_script.Attr_defer node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for script's defer.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_script.Attr_defer node)
	{
	}

	@Override
	protected void action(Element_script.Attr_xml_space node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for script's xml_space.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_script.Attr_xml_space node)
	{
	}

	@Override
	protected void action(Element_body.Attr_onload node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for body's onload.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_body.Attr_onload node)
	{
	}

	@Override
	protected void action(Element_body.Attr_onunload node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for body's onunload.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_body.Attr_onunload node)
	{
	}

	@Override
	protected void action(Element_dl.Choice_1_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_dl.Choice_1_Alt_1 node)
	{
		// dl choice; it descends to one dt child.
		if (descend) {
			match(node.elem_1_dt);
		}
	}

	@Override
	protected void action(Element_dl.Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_dl.Choice_1_Alt_2 node)
	{
		// dl choice; it descends to one dd child.
		if (descend) {
			match(node.elem_1_dd);
		}
	}

	@Override
	protected void action(Element_pre.Attr_xml_space node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for pre's xml_space.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_pre.Attr_xml_space node)
	{
	}

	@Override
	protected void action(Element_blockquote.Attr_cite node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for blockquote's cite.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_blockquote.Attr_cite node)
	{
	}

	@Override
	protected void action(Element_ins.Attr_cite node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for ins's cite.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_ins.Attr_cite node)
	{
	}

	@Override
	protected void action(Element_ins.Attr_datetime node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for ins's datetime.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_ins.Attr_datetime node)
	{
	}

	@Override
	protected void action(Element_del.Attr_cite node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for del's cite.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_del.Attr_cite node)
	{
	}

	@Override
	protected void action(Element_del.Attr_datetime node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for del's datetime.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_del.Attr_datetime node)
	{
	}

	@Override
	protected void action(Element_a.Attr_name node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for a's name; object and map have their own name overloads.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_a.Attr_name node)
	{
	}

	@Override
	protected void action(Element_a.Attr_shape node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for a's shape; area's shape is separate.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_a.Attr_shape node)
	{
	}

	@Override
	protected void action(Element_a.Attr_coords node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for a's coords.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_a.Attr_coords node)
	{
	}

	@Override
	protected void action(Element_bdo.Attr_dir node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for bdo's dir; overriding the shared dir hook does not reach it.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_bdo.Attr_dir node)
	{
	}

	@Override
	protected void action(Element_q.Attr_cite node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for q's cite.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_q.Attr_cite node)
	{
	}

	@Override
	protected void action(Element_object.Attr_declare node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's declare.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_declare node)
	{
	}

	@Override
	protected void action(Element_object.Attr_classid node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's classid.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_classid node)
	{
	}

	@Override
	protected void action(Element_object.Attr_codebase node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's codebase.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_codebase node)
	{
	}

	@Override
	protected void action(Element_object.Attr_data node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's data.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_data node)
	{
	}

	@Override
	protected void action(Element_object.Attr_codetype node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's codetype.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_codetype node)
	{
	}

	@Override
	protected void action(Element_object.Attr_archive node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's archive.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_archive node)
	{
	}

	@Override
	protected void action(Element_object.Attr_standby node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's standby.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_standby node)
	{
	}

	@Override
	protected void action(Element_object.Attr_height node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's height.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_height node)
	{
	}

	@Override
	protected void action(Element_object.Attr_width node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's width; img, table, col and colgroup each have their own width
	 * overload.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_width node)
	{
	}

	@Override
	protected void action(Element_object.Attr_usemap node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's usemap.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_usemap node)
	{
	}

	@Override
	protected void action(Element_object.Attr_name node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for object's name.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_object.Attr_name node)
	{
	}

	@Override
	protected void action(Element_param.Attr_value node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for param's value.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_param.Attr_value node)
	{
	}

	@Override
	protected void action(Element_param.Attr_valuetype node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for param's valuetype.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_param.Attr_valuetype node)
	{
	}

	@Override
	protected void action(Element_img.Attr_src node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for img's src.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_img.Attr_src node)
	{
	}

	@Override
	protected void action(Element_img.Attr_alt node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for img's alt.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_img.Attr_alt node)
	{
	}

	@Override
	protected void action(Element_img.Attr_longdesc node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for img's longdesc.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_img.Attr_longdesc node)
	{
	}

	@Override
	protected void action(Element_img.Attr_height node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for img's height.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_img.Attr_height node)
	{
	}

	@Override
	protected void action(Element_img.Attr_width node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for img's width.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_img.Attr_width node)
	{
	}

	@Override
	protected void action(Element_img.Attr_usemap node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for img's usemap.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_img.Attr_usemap node)
	{
	}

	@Override
	protected void action(Element_img.Attr_ismap node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for img's ismap.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_img.Attr_ismap node)
	{
	}

	@Override
	protected void action(Element_map.Attr_id node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for map's own id type, separate from the shared id hook.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_map.Attr_id node)
	{
	}

	@Override
	protected void action(Element_map.Attr_name node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for map's name.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_map.Attr_name node)
	{
	}

	@Override
	protected void action(Element_map.Choice_1_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_map.Choice_1_Alt_1 node)
	{
		if (descend) {
			// map alternative holding block content; the array is walked in order with a fixed
			// length.
			for (int _i = 0, _limit = node.elems_1_block_content.length; _i < _limit; ++_i) {
				match(node.elems_1_block_content[_i]);
			}
		}
	}

	@Override
	protected void action(Element_map.Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_map.Choice_1_Alt_2 node)
	{
		if (descend) {
			// map alternative holding areas; each area is matched in turn.
			for (int _i = 0, _limit = node.elems_1_area.length; _i < _limit; ++_i) {
				match(node.elems_1_area[_i]);
			}
		}
	}

	@Override
	protected void action(Element_area.Attr_shape node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for area's shape.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_area.Attr_shape node)
	{
	}

	@Override
	protected void action(Element_area.Attr_coords node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for area's coords.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_area.Attr_coords node)
	{
	}

	@Override
	protected void action(Element_area.Attr_nohref node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for area's nohref.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_area.Attr_nohref node)
	{
	}

	@Override
	protected void action(Element_area.Attr_alt node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for area's alt.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_area.Attr_alt node)
	{
	}

	@Override
	protected void action(Element_form.Attr_action node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for form's action.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_form.Attr_action node)
	{
	}

	@Override
	protected void action(Element_form.Attr_method node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for form's method.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_form.Attr_method node)
	{
	}

	@Override
	protected void action(Element_form.Attr_enctype node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for form's enctype.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_form.Attr_enctype node)
	{
	}

	@Override
	protected void action(Element_form.Attr_onsubmit node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for form's onsubmit.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_form.Attr_onsubmit node)
	{
	}

	@Override
	protected void action(Element_form.Attr_onreset node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for form's onreset.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_form.Attr_onreset node)
	{
	}

	@Override
	protected void action(Element_form.Attr_accept node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for form's accept.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_form.Attr_accept node)
	{
	}

	@Override
	protected void action(Element_form.Attr_accept_charset node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for form's accept_charset.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_form.Attr_accept_charset node)
	{
	}

	@Override
	protected void action(Element_label.Attr_for node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for label's for.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_label.Attr_for node)
	{
	}

	@Override
	protected void action(Element_input.Attr_type node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's type.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_type node)
	{
	}

	@Override
	protected void action(Element_input.Attr_value node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's value.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_value node)
	{
	}

	@Override
	protected void action(Element_input.Attr_size node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's size; select's size is separate.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_size node)
	{
	}

	@Override
	protected void action(Element_input.Attr_maxlength node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's maxlength.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_maxlength node)
	{
	}

	@Override
	protected void action(Element_input.Attr_src node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's src.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_src node)
	{
	}

	@Override
	protected void action(Element_input.Attr_alt node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's alt.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_alt node)
	{
	}

	@Override
	protected void action(Element_input.Attr_usemap node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's usemap.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_usemap node)
	{
	}

	@Override
	protected void action(Element_input.Attr_onselect node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's onselect.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_onselect node)
	{
	}

	@Override
	protected void action(Element_input.Attr_onchange node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's onchange.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_onchange node)
	{
	}

	@Override
	protected void action(Element_input.Attr_accept node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for input's accept.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_input.Attr_accept node)
	{
	}

	@Override
	protected void action(Element_select.Attr_size node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for select's size.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_select.Attr_size node)
	{
	}

	@Override
	protected void action(Element_select.Attr_onchange node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for select's onchange.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_select.Attr_onchange node)
	{
	}

	@Override
	protected void action(Element_select.Choice_1_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_select.Choice_1_Alt_1 node)
	{
		if (descend) {
			// select alternative; it descends to one optgroup child.
			match(node.elem_1_optgroup);
		}
	}

	@Override
	protected void action(Element_select.Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_select.Choice_1_Alt_2 node)
	{
		if (descend) {
			// select alternative; it descends to one option child.
			match(node.elem_1_option);
		}
	}

	@Override
	protected void action(Element_optgroup.Attr_label node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for optgroup's label.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_optgroup.Attr_label node)
	{
	}

	@Override
	protected void action(Element_option.Attr_label node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for option's label.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_option.Attr_label node)
	{
	}

	@Override
	protected void action(Element_option.Attr_value node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for option's value.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_option.Attr_value node)
	{
	}

	@Override
	protected void action(Element_textarea.Attr_rows node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for textarea's rows.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_textarea.Attr_rows node)
	{
	}

	@Override
	protected void action(Element_textarea.Attr_cols node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for textarea's cols.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_textarea.Attr_cols node)
	{
	}

	@Override
	protected void action(Element_textarea.Attr_onselect node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for textarea's onselect.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_textarea.Attr_onselect node)
	{
	}

	@Override
	protected void action(Element_textarea.Attr_onchange node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for textarea's onchange.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_textarea.Attr_onchange node)
	{
	}

	@Override
	protected void action(Element_button.Attr_value node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for button's value.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_button.Attr_value node)
	{
	}

	@Override
	protected void action(Element_button.Attr_type node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for button's type.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_button.Attr_type node)
	{
	}

	@Override
	protected void action(Element_table.Attr_summary node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for table's summary.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Attr_summary node)
	{
	}

	@Override
	protected void action(Element_table.Attr_width node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for table's width.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Attr_width node)
	{
	}

	@Override
	protected void action(Element_table.Attr_border node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for table's border.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Attr_border node)
	{
	}

	@Override
	protected void action(Element_table.Attr_frame node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for table's frame.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Attr_frame node)
	{
	}

	@Override
	protected void action(Element_table.Attr_rules node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for table's rules.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Attr_rules node)
	{
	}

	@Override
	protected void action(Element_table.Attr_cellspacing node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for table's cellspacing.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Attr_cellspacing node)
	{
	}

	@Override
	protected void action(Element_table.Attr_cellpadding node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for table's cellpadding.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Attr_cellpadding node)
	{
	}

	@Override
	protected void action(Element_table.Choice_1_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Choice_1_Alt_1 node)
	{
		if (descend) {
			// Table column alternative; it walks an array of col children.
			for (int _i = 0, _limit = node.elems_1_col.length; _i < _limit; ++_i) {
				match(node.elems_1_col[_i]);
			}
		}
	}

	@Override
	protected void action(Element_table.Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Choice_1_Alt_2 node)
	{
		if (descend) {
			// Table column alternative; it walks an array of colgroup children.
			for (int _i = 0, _limit = node.elems_1_colgroup.length; _i < _limit; ++_i) {
				match(node.elems_1_colgroup[_i]);
			}
		}
	}

	@Override
	protected void action(Element_table.Choice_2_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Choice_2_Alt_1 node)
	{
		if (descend) {
			// Table body alternative; it walks tbody children in array order.
			for (int _i = 0, _limit = node.elems_1_tbody.length; _i < _limit; ++_i) {
				match(node.elems_1_tbody[_i]);
			}
		}
	}

	@Override
	protected void action(Element_table.Choice_2_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_table.Choice_2_Alt_2 node)
	{
		if (descend) {
			// Table body alternative; it walks tr children directly.
			for (int _i = 0, _limit = node.elems_1_tr.length; _i < _limit; ++_i) {
				match(node.elems_1_tr[_i]);
			}
		}
	}

	@Override
	protected void action(Element_colgroup.Attr_span node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for colgroup's span.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_colgroup.Attr_span node)
	{
	}

	@Override
	protected void action(Element_colgroup.Attr_width node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for colgroup's width.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_colgroup.Attr_width node)
	{
	}

	@Override
	protected void action(Element_col.Attr_span node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for col's span.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_col.Attr_span node)
	{
	}

	@Override
	protected void action(Element_col.Attr_width node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for col's width.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_col.Attr_width node)
	{
	}

	@Override
	protected void action(Element_tr.Choice_1_Alt_1 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_tr.Choice_1_Alt_1 node)
	{
		if (descend) {
			// Row cell alternative; it descends to one th child.
			match(node.elem_1_th);
		}
	}

	@Override
	protected void action(Element_tr.Choice_1_Alt_2 node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_tr.Choice_1_Alt_2 node)
	{
		if (descend) {
			// Row cell alternative; it descends to one td child.
			match(node.elem_1_td);
		}
	}

	@Override
	protected void action(Element_th.Attr_abbr node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for th's abbr.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_th.Attr_abbr node)
	{
	}

	@Override
	protected void action(Element_th.Attr_axis node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for th's axis.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_th.Attr_axis node)
	{
	}

	@Override
	protected void action(Element_th.Attr_headers node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for th's headers.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_th.Attr_headers node)
	{
	}

	@Override
	protected void action(Element_th.Attr_scope node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for th's scope.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_th.Attr_scope node)
	{
	}

	@Override
	protected void action(Element_th.Attr_rowspan node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for th's rowspan.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_th.Attr_rowspan node)
	{
	}

	@Override
	protected void action(Element_th.Attr_colspan node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for th's colspan.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_th.Attr_colspan node)
	{
	}

	@Override
	protected void action(Element_td.Attr_abbr node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for td's abbr; it is a separate overload from th's.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_td.Attr_abbr node)
	{
	}

	@Override
	protected void action(Element_td.Attr_axis node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for td's axis.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_td.Attr_axis node)
	{
	}

	@Override
	protected void action(Element_td.Attr_headers node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for td's headers.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_td.Attr_headers node)
	{
	}

	@Override
	protected void action(Element_td.Attr_scope node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for td's scope.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_td.Attr_scope node)
	{
	}

	@Override
	protected void action(Element_td.Attr_rowspan node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for td's rowspan.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_td.Attr_rowspan node)
	{
	}

	@Override
	protected void action(Element_td.Attr_colspan node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	/**
	 * Empty hook for td's colspan, the last attribute hook. Like the others, it is called once per
	 * phase.
	 */
	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_td.Attr_colspan node)
	{
	}
}
