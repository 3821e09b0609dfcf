/*
 * Walks a typed document tree depth first, visiting each element's children in declared order.
 * Each visit method for a concrete element type calls visit on its fields one by one, and only the
 * optional ones are checked for null first. Methods for abstract types, choice groups and content
 * lists pass the node to its host method with this visitor, which routes it to a concrete
 * overload. Text leaves end in visit(TypedPCData), which does nothing. A subclass overrides the
 * overloads it cares about; the rest keep walking, and an override that does not call the child
 * visits cuts off that subtree.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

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
 * <p>
 * See {@link VisitorTemplate} for a variant which throws on each element type.
 */
public class Visitor
	implements PCDataVisitor
	{

	/**
	 * Every text leaf ends here, so character data is dropped unless a subclass overrides this.
	 */
	@Override
	public void visit(TypedPCData node)
	{
		// No action by default.
	}

	/**
	 * Generic entry point: any node that accepts this visitor can start a walk, and the node's
	 * host method picks the overload.
	 */
	public void visit(final Visitable<? super Visitor> node)
	{
		node.host(this);
	}

	public void visit(Element_unit node)
	{
		// Children are visited in list order; an empty list visits nothing and returns at once.
		for (Element_toplevel child: node.elems_1_toplevel)
		{
			visit(child);
		}
	}

	public void visit(Element_module node)
	{
		// The first id is always visited before the declarations; the second id comes last and is
		// skipped when null.
		visit(node.elem_1_id);
		for (Element_decl child: node.elems_1_decl)
		{
			visit(child);
		}
		if (node.elem_2_id != null)
		{
			visit(node.elem_2_id);
		}
	}

	public void visit(Element_enumDef node)
	{
		visit(node.elem_1_id);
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
		if (node.elem_1_importWhitelist != null)
		{
			visit(node.elem_1_importWhitelist);
		}
	}

	public void visit(Element_importWhitelist node)
	{
		for (Element_id child: node.elems_1_id)
		{
			visit(child);
		}
	}

	public void visit(Element_startDecl node)
	{
		visit(node.elem_1_id);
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

	/**
	 * Order matters to subclasses that print or collect: the extend or override choice, the
	 * special modifier, the id, the formal parameters, then the body.
	 */
	public void visit(Element_ruleDef node)
	{
		if (node.choice_1 != null)
		{
			visit(node.choice_1);
		}
		if (node.elem_1_specialModifier != null)
		{
			visit(node.elem_1_specialModifier);
		}
		visit(node.elem_1_id);
		if (node.elem_1_formalParams != null)
		{
			visit(node.elem_1_formalParams);
		}
		if (node.elem_1_ebnf != null)
		{
			visit(node.elem_1_ebnf);
		}
	}

	/**
	 * Modifier elements have no children, so a subclass must override this to react to one.
	 */
	public void visit(Element_extendModifier node)
	{
		// No content by default.
	}

	public void visit(Element_overrideModifier node)
	{
		// No content by default.
	}

	public void visit(Element_specialModifier node)
	{
		// No content by default.
	}

	public void visit(Element_ebnf node)
	{
		visit(node.elem_1_choice);
	}

	public void visit(Element_choice node)
	{
		visit(node.elem_1_guarded);
		if (node.elem_1_choiceTail != null)
		{
			visit(node.elem_1_choiceTail);
		}
	}

	public void visit(Element_barTail node)
	{
		for (Element_guarded child: node.elems_1_guarded)
		{
			visit(child);
		}
	}

	public void visit(Element_slashTail node)
	{
		for (Element_guarded child: node.elems_1_guarded)
		{
			visit(child);
		}
	}

	public void visit(Element_guarded node)
	{
		// The first sequence is visited unconditionally, so it must be non-null; only the second
		// may be absent.
		visit(node.elem_1_seq);
		if (node.elem_2_seq != null)
		{
			visit(node.elem_2_seq);
		}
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
		// A present left-recursion marker is visited before the symbol, and a sub-expression after
		// it.
		if (node.elem_1_leftrec != null)
		{
			visit(node.elem_1_leftrec);
		}
		visit(node.elem_1_symbol);
		if (node.elem_1_sub != null)
		{
			visit(node.elem_1_sub);
		}
	}

	public void visit(Element_sub node)
	{
		visit(node.elem_1_ebnf);
	}

	public void visit(Element_fail node)
	{
		// No content by default.
	}

	public void visit(Element_leftrec node)
	{
		// No content by default.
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
		for (Element_seq child: node.elems_1_seq)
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
		// The size is read once into l, so the content list must not change length during the
		// loop.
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

	public void visit(Element_ruleDef.Choice_1 node)
	{
		// The choice group itself carries no data; host sends it on to the overload of the
		// alternative it holds.
		node.host(this);
	}

	public void visit(Element_ruleDef.Choice_1_Alt_1 node)
	{
		// No null check: this alternative is taken to always hold its modifier.
		visit(node.elem_1_extendModifier);
	}

	public void visit(Element_ruleDef.Choice_1_Alt_2 node)
	{
		visit(node.elem_1_overrideModifier);
	}

	public void visit(Element_id.Content node)
	{
		node.host(this);
	}

	public void visit(Element_number.Content node)
	{
		node.host(this);
	}

	public void visit(Element_decl node)
	{
		// Abstract element types hand off through host, so the concrete overload runs, including
		// any subclass override.
		node.host(this);
	}

	public void visit(Element_modifier node)
	{
		node.host(this);
	}

	public void visit(Element_toplevel node)
	{
		node.host(this);
	}

	public void visit(Element_simpleType node)
	{
		node.host(this);
	}

	public void visit(eu.lorbevio.tools.ramus.boot.tdom.Document_unit node)
	{
		// A typed document is walked from its document element downward.
		visit(node.getDocumentElement());
	}

	public void visit(Element_choiceTail node)
	{
		node.host(this);
	}

	public void visit(Element_atom node)
	{
		node.host(this);
	}

	public void visit(Element node)
	{
		node.host(this);
	}

	public void visit(eu.lorbevio.tools.ramus.boot.tdom.Document node)
	{
		node.host(this);
	}
	}
