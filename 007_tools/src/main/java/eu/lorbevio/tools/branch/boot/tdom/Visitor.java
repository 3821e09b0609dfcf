/*
 * Walks a typed document tree depth first, with one overload per element type. Each concrete
 * element's overload calls visit on its child fields in declaration order, loops over list fields,
 * and skips optional fields that are null. Choice-like types such as Element_alt, Element_decl and
 * Element_expr, along with Element and Document, only call node.host(this). Per the comment on the
 * generic entry point, host hands the node back so that its concrete type picks the overload.
 * Character data ends in visit(TypedPCData), so a subclass overrides the overloads it cares about
 * and can call super to keep descending.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * The default visitor for the element types of the document type in this
 * package.
 * <p>
 * For each element type, the <code>visit</code> method visits the child
 * elements in document order, skipping absent optional children. Element
 * types without content have empty <code>visit</code> methods.
 */
public class Visitor
	implements PCDataVisitor
	{

	/**
	 * This is the leaf of every walk over character data and does nothing here, so a subclass that
	 * needs the text must override it.
	 */
	@Override
	public void visit(TypedPCData node)
	{
		// No action by default.
	}

	/**
	 * Generic entry point: the node chooses the matching overload through host.
	 */
	public void visit(final Visitable<? super Visitor> node)
	{
		// Overload resolution happens at compile time, so a node held under a general type would
		// land here; host then selects the overload for its runtime type.
		node.host(this);
	}

	public void visit(Element_unit node)
	{
		// Each top-level item is dispatched through visit(Element_toplevel), which goes on through
		// host to the item's concrete type.
		for (Element_toplevel child: node.elems_1_toplevel)
		{
			visit(child);
		}
	}

	public void visit(Element_module node)
	{
		// The first id comes first, then the declarations in order, and then the second id only
		// when it is present.
		visit(node.elem_1_id);
		for (Element_decl child: node.elems_1_decl)
		{
			visit(child);
		}
		// The second id is optional and stays null when absent, so it is guarded, unlike
		// elem_1_id.
		if (node.elem_2_id != null)
		{
			visit(node.elem_2_id);
		}
	}

	public void visit(Element_enumDef node)
	{
		visit(node.elem_1_id);
		// enumItems may be absent, in which case only the id is visited.
		if (node.elem_1_enumItems != null)
		{
			visit(node.elem_1_enumItems);
		}
	}

	public void visit(Element_enumItems node)
	{
		for (Element_enumItem child: node.elems_1_enumItem)
		{
			visit(child);
		}
	}

	public void visit(Element_enumItem node)
	{
		visit(node.elem_1_id);
	}

	public void visit(Element_importDecl node)
	{
		visit(node.elem_1_id);
	}

	public void visit(Element_startDecl node)
	{
		visit(node.elem_1_id);
		// The ebnf child is optional here and in visit(Element_ruleDef).
		if (node.elem_1_ebnf != null)
		{
			visit(node.elem_1_ebnf);
		}
	}

	public void visit(Element_tokenDecl node)
	{
		for (Element_id child: node.elems_1_id)
		{
			visit(child);
		}
	}

	public void visit(Element_ruleDef node)
	{
		visit(node.elem_1_id);
		// In a rule definition, the formal parameters come before the body.
		if (node.elem_1_formalParams != null)
		{
			visit(node.elem_1_formalParams);
		}
		if (node.elem_1_ebnf != null)
		{
			visit(node.elem_1_ebnf);
		}
	}

	public void visit(Element_ebnf node)
	{
		visit(node.elem_1_choice);
	}

	public void visit(Element_choice node)
	{
		visit(node.elem_1_seq);
		// The tail is optional, so a choice with a single sequence visits only elem_1_seq; a
		// present tail goes through host to its concrete kind.
		if (node.elem_1_choiceTail != null)
		{
			visit(node.elem_1_choiceTail);
		}
	}

	public void visit(Element_barTail node)
	{
		for (Element_alt child: node.elems_1_alt)
		{
			visit(child);
		}
	}

	public void visit(Element_slashTail node)
	{
		for (Element_alt child: node.elems_1_alt)
		{
			visit(child);
		}
	}

	public void visit(Element_ifThenElse node)
	{
		// The condition is visited first, then the first branch, then the second branch only if it
		// is present.
		visit(node.elem_1_expr);
		visit(node.elem_1_seq);
		if (node.elem_2_seq != null)
		{
			visit(node.elem_2_seq);
		}
	}

	public void visit(Element_switchCase node)
	{
		// The selector expression comes first, then every labelled case in order, then the default
		// case, which is optional.
		visit(node.elem_1_expr);
		for (Element_labelledCase child: node.elems_1_labelledCase)
		{
			visit(child);
		}
		if (node.elem_1_defaultCase != null)
		{
			visit(node.elem_1_defaultCase);
		}
	}

	public void visit(Element_labelledCase node)
	{
		// All label expressions of a case are visited before its body.
		for (Element_expr child: node.elems_1_expr)
		{
			visit(child);
		}
		visit(node.elem_1_seq);
	}

	public void visit(Element_defaultCase node)
	{
		visit(node.elem_1_seq);
	}

	public void visit(Element_seq node)
	{
		for (Element_particle child: node.elems_1_particle)
		{
			visit(child);
		}
	}

	public void visit(Element_particle node)
	{
		// The atom is visited before its modifier; the concrete modifier overloads (star, plus,
		// optional) have empty bodies.
		visit(node.elem_1_atom);
		if (node.elem_1_modifier != null)
		{
			visit(node.elem_1_modifier);
		}
	}

	public void visit(Element_star node)
	{
		// No content by default.
	}

	public void visit(Element_plus node)
	{
		// No content by default.
	}

	public void visit(Element_optional node)
	{
		// No content by default.
	}

	public void visit(Element_ref node)
	{
		visit(node.elem_1_symbol);
	}

	public void visit(Element_fail node)
	{
		// No content by default.
	}

	public void visit(Element_rel node)
	{
		// A comparison without an operator has a null relTail, so only the left sum is visited.
		visit(node.elem_1_sum);
		if (node.elem_1_relTail != null)
		{
			visit(node.elem_1_relTail);
		}
	}

	public void visit(Element_relTail node)
	{
		// The operator is visited between the two operands, which keeps source order.
		visit(node.elem_1_relOp);
		visit(node.elem_1_sum);
	}

	public void visit(Element_eqOp node)
	{
		// No content by default.
	}

	public void visit(Element_ltOp node)
	{
		// No content by default.
	}

	public void visit(Element_gtOp node)
	{
		// No content by default.
	}

	public void visit(Element_neqOp node)
	{
		// No content by default.
	}

	public void visit(Element_leqOp node)
	{
		// No content by default.
	}

	public void visit(Element_geqOp node)
	{
		// No content by default.
	}

	public void visit(Element_sum node)
	{
		// The first operand always exists and is followed by any number of tails, as in a + b - c,
		// which gives a plusTail and then a minusTail.
		visit(node.elem_1_simpleExpr);
		for (Element_sumTail child: node.elems_1_sumTail)
		{
			visit(child);
		}
	}

	public void visit(Element_plusTail node)
	{
		visit(node.elem_1_simpleExpr);
	}

	public void visit(Element_minusTail node)
	{
		visit(node.elem_1_simpleExpr);
	}

	public void visit(Element_symbol node)
	{
		visit(node.elem_1_id);
		if (node.elem_1_actualParams != null)
		{
			visit(node.elem_1_actualParams);
		}
	}

	public void visit(Element_actualParams node)
	{
		for (Element_expr child: node.elems_1_expr)
		{
			visit(child);
		}
	}

	public void visit(Element_formalParams node)
	{
		for (Element_formalParam child: node.elems_1_formalParam)
		{
			visit(child);
		}
	}

	public void visit(Element_formalParam node)
	{
		visit(node.elem_1_id);
		if (node.elem_1_type != null)
		{
			visit(node.elem_1_type);
		}
	}

	public void visit(Element_type node)
	{
		visit(node.elem_1_simpleType);
	}

	public void visit(Element_typeParams node)
	{
		for (Element_type child: node.elems_1_type)
		{
			visit(child);
		}
	}

	public void visit(Element_numberType node)
	{
		// No content by default.
	}

	public void visit(Element_ruleType node)
	{
		// A rule type has no other children, so an absent typeParams yields no calls at all.
		if (node.elem_1_typeParams != null)
		{
			visit(node.elem_1_typeParams);
		}
	}

	public void visit(Element_enumType node)
	{
		visit(node.elem_1_id);
	}

	public void visit(Element_id node)
	{
		// The size is read once before the loop. If the content list changes during the walk,
		// later items are skipped or the index runs past the end, so it must not be modified while
		// being visited.
		for (int i = 0, l = node.content.size(); i < l; i++)
		{
			visit(node.content.get(i));
		}
	}

	public void visit(Element_number node)
	{
		for (int i = 0, l = node.content.size(); i < l; i++)
		{
			visit(node.content.get(i));
		}
	}

	/**
	 * Content items are a mix of kinds, so each one is passed back through host to find its
	 * overload.
	 */
	public void visit(Element_id.Content node)
	{
		node.host(this);
	}

	public void visit(Element_number.Content node)
	{
		node.host(this);
	}

	/**
	 * This and the following host-only overloads handle the types whose children differ by
	 * alternative.
	 */
	public void visit(Element_alt node)
	{
		node.host(this);
	}

	public void visit(Element_atom node)
	{
		node.host(this);
	}

	public void visit(Element_choiceTail node)
	{
		node.host(this);
	}

	public void visit(Element_decl node)
	{
		node.host(this);
	}

	public void visit(Element_expr node)
	{
		node.host(this);
	}

	public void visit(Element_modifier node)
	{
		node.host(this);
	}

	public void visit(Element_relOp node)
	{
		node.host(this);
	}

	public void visit(Element_simpleExpr node)
	{
		node.host(this);
	}

	public void visit(Element_simpleType node)
	{
		node.host(this);
	}

	public void visit(Element_sumTail node)
	{
		node.host(this);
	}

	public void visit(Element_toplevel node)
	{
		node.host(this);
	}

	public void visit(eu.lorbevio.tools.branch.boot.tdom.Document_unit node)
	{
		// A document itself holds no data to visit; the walk continues at its root element.
		visit(node.getDocumentElement());
	}

	public void visit(Element node)
	{
		node.host(this);
	}

	public void visit(eu.lorbevio.tools.branch.boot.tdom.Document node)
	{
		node.host(this);
	}
	}
