/*
 * Overrides every concrete-element visit method of Visitor so that reaching it throws a
 * RuntimeException naming that overload. The class is final, so it is used as is rather than
 * extended further. Methods it does not override are inherited unchanged: visit(TypedPCData) still
 * ignores text, and the host-based dispatch for abstract types, choice groups, content lists and
 * documents still runs. So a walk started through one of those methods gets past the dispatch
 * layers but fails at the first concrete element it meets, usually the root.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

/**
 * Visitor whose <code>visit</code> methods for the element types
 * throw a {@link RuntimeException} reporting that the method is
 * not implemented.
 */
public final class VisitorTemplate
	extends Visitor
	{
	/**
	 * Overrides the root element's visit, so a walk started from the document element fails here
	 * at once, before any child is reached.
	 */
	@Override
	public void visit(Element_unit node)
	{
		// The message is the fully qualified signature of the overload, so the stack trace and the
		// text both show which element type is unhandled.
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_unit)"
							       +"not implemented");
	}


	/**
	 * Modules are never walked into; this throws before the module's ids or declarations are seen.
	 */
	@Override
	public void visit(Element_module node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_module)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_enumDef node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_enumDef)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_enumItems node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_enumItems)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_enumItem node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_enumItem)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_importDecl node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_importDecl)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_importWhitelist node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_importWhitelist)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_startDecl node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_startDecl)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_tokenDecl node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_tokenDecl)"
							       +"not implemented");
	}


	/**
	 * Replaces the inherited walk over modifiers, id, parameters and body, so none of those
	 * children is reached from here.
	 */
	@Override
	public void visit(Element_ruleDef node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_ruleDef)"
							       +"not implemented");
	}


	/**
	 * Visitor's version of this method is empty; here even a leaf element without content throws.
	 */
	@Override
	public void visit(Element_extendModifier node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_extendModifier)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_overrideModifier node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_overrideModifier)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_specialModifier node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_specialModifier)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_ebnf node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_ebnf)"
							       +"not implemented");
	}


	/**
	 * Choices throw here, but the inherited choice-tail dispatch still routes through host and
	 * then fails on the bar or slash tail overload.
	 */
	@Override
	public void visit(Element_choice node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_choice)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_barTail node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_barTail)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_slashTail node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_slashTail)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_guarded node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_guarded)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_seq node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_seq)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_particle node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_particle)"
							       +"not implemented");
	}


	/**
	 * The three repetition modifiers, star, plus and optional, each throw on their own, so a
	 * modifier reached through the inherited dispatch still fails.
	 */
	@Override
	public void visit(Element_star node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_star)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_plus node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_plus)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_optional node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_optional)"
							       +"not implemented");
	}


	/**
	 * References, with their optional left-recursion marker and sub-expression, stop here instead
	 * of being walked.
	 */
	@Override
	public void visit(Element_ref node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_ref)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_sub node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_sub)"
							       +"not implemented");
	}


	/**
	 * Fail and left-recursion markers carry no content, yet reaching either still raises the
	 * exception.
	 */
	@Override
	public void visit(Element_fail node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_fail)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_leftrec node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_leftrec)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_symbol node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_symbol)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_actualParams node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_actualParams)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_formalParams node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_formalParams)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_formalParam node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_formalParam)"
							       +"not implemented");
	}


	/**
	 * Types throw here although the inherited simple-type dispatch still runs first through host.
	 */
	@Override
	public void visit(Element_type node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_type)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_typeParams node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_typeParams)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_numberType node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_numberType)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_ruleType node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_ruleType)"
							       +"not implemented");
	}


	@Override
	public void visit(Element_enumType node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_enumType)"
							       +"not implemented");
	}


	/**
	 * Identifiers throw before their content list is walked, so the inherited content and text
	 * handling is never reached from here.
	 */
	@Override
	public void visit(Element_id node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_id)"
							       +"not implemented");
	}


	/**
	 * Number elements, the last concrete type, also throw; any element type that Visitor adds
	 * later without a matching override here would inherit the default walk instead.
	 */
	@Override
	public void visit(Element_number node)
	{
		throw new RuntimeException("visit(eu.lorbevio.tools.ramus.boot.tdom.Element_number)"
							       +"not implemented");
	}

	}
