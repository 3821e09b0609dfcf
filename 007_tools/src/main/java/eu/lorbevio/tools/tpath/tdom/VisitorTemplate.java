/*
 * Implements every visit overload it declares by throwing an unchecked RuntimeException, so
 * reaching any node with this visitor stops the caller at once. Each overload overrides a method
 * of Visitor. Java picks the overload from the argument's static type at the call site, while the
 * visitor instance chosen at run time decides that this class's body runs. No state is kept, no
 * child is visited and nothing is returned, so the order of calls does not matter: the first call
 * throws. The message names the overload and the fully qualified parameter type of that call.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.doclet.User;

/**
 * Being final, the class cannot be subclassed, so changing how a given node type is handled means
 * editing the body of the matching overload here rather than overriding it. It holds no fields, so
 * one instance behaves the same however many traversals use it.
 */
@User
public final class VisitorTemplate extends Visitor
{
    @User
    @Override
    public void visit(Element_xpath element)
    {
		// The message is built as the method name, the parameter's fully qualified type in
		// parentheses, then the words with no separating space, so this call yields
		// visit(eu.lorbevio.tools.tpath.tdom.Element_xpath)not implemented. Text matching on the
		// message must expect that exact form. The element argument is never read, so a null
		// argument throws the same exception.
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_xpath)not implemented");
    }

    @User
    @Override
    public void visit(Element_relativeLocationPath element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_relativeLocationPath)not implemented");
    }

    @User
    @Override
    public void visit(Element_relativeStep element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_relativeStep)not implemented");
    }

    /**
     * The exception is raised before the element is examined, so whatever children the node has
     * are not visited, and any outer traversal that expected to continue into them is cut short at
     * this node.
     */
    @User
    @Override
    public void visit(Element_absoluteLocationPath element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_absoluteLocationPath)not implemented");
    }

    @User
    @Override
    public void visit(Element_slash element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_slash)not implemented");
    }

    @User
    @Override
    public void visit(Element_doubleSlash element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_doubleSlash)not implemented");
    }

    @User
    @Override
    public void visit(Element_explicitStep element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_explicitStep)not implemented");
    }

    @User
    @Override
    public void visit(Element_selfStep element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_selfStep)not implemented");
    }

    @User
    @Override
    public void visit(Element_parentStep element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_parentStep)not implemented");
    }

    /**
     * The string literal is written out separately in each overload, so if an element class is
     * renamed or moved, the message here keeps the old name until edited; the compiler checks only
     * the parameter type, not the text.
     */
    @User
    @Override
    public void visit(Element_explicitAxisSpecifier element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_explicitAxisSpecifier)not implemented");
    }

    @User
    @Override
    public void visit(Element_abbreviatedChildSpecifier element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_abbreviatedChildSpecifier)not implemented");
    }

    @User
    @Override
    public void visit(Element_abbreviatedAttributeSpecifier element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_abbreviatedAttributeSpecifier)not implemented");
    }

    /**
     * From Element_ancestor down to Element_self, each overload handles one element type with its
     * own unconditional throw. None falls through to a shared handler, so giving one of them real
     * behaviour leaves all the others throwing.
     */
    @User
    @Override
    public void visit(Element_ancestor element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_ancestor)not implemented");
    }

    @User
    @Override
    public void visit(Element_ancestorOrSelf element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_ancestorOrSelf)not implemented");
    }

    @User
    @Override
    public void visit(Element_attribute element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_attribute)not implemented");
    }

    @User
    @Override
    public void visit(Element_child element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_child)not implemented");
    }

    @User
    @Override
    public void visit(Element_descendant element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_descendant)not implemented");
    }

    @User
    @Override
    public void visit(Element_descendantOrSelf element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf)not implemented");
    }

    @User
    @Override
    public void visit(Element_following element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_following)not implemented");
    }

    @User
    @Override
    public void visit(Element_followingSibling element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_followingSibling)not implemented");
    }

    @User
    @Override
    public void visit(Element_namespace element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_namespace)not implemented");
    }

    @User
    @Override
    public void visit(Element_parent element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_parent)not implemented");
    }

    @User
    @Override
    public void visit(Element_preceding element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_preceding)not implemented");
    }

    @User
    @Override
    public void visit(Element_precedingSibling element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_precedingSibling)not implemented");
    }

    @User
    @Override
    public void visit(Element_self element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_self)not implemented");
    }

    /**
     * RuntimeException is unchecked, so neither this method nor Visitor needs a throws clause, and
     * callers compile without catching it. It propagates up through every frame of the traversal
     * that led here until something catches RuntimeException or the thread ends.
     */
    @User
    @Override
    public void visit(Element_nameTest element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_nameTest)not implemented");
    }

    @User
    @Override
    public void visit(Element_typeTest element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_typeTest)not implemented");
    }

    @User
    @Override
    public void visit(Element_ncname element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_ncname)not implemented");
    }

    @User
    @Override
    public void visit(Element_star element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_star)not implemented");
    }

    @User
    @Override
    public void visit(Element_comment element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_comment)not implemented");
    }

    @User
    @Override
    public void visit(Element_text element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_text)not implemented");
    }

    @User
    @Override
    public void visit(Element_processingInstruction element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_processingInstruction)not implemented");
    }

    @User
    @Override
    public void visit(Element_node element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_node)not implemented");
    }

    /**
     * As in every overload, the element parameter is unused: the result is the same exception
     * whatever the literal node contains, including when element is null.
     */
    @User
    @Override
    public void visit(Element_literal element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_literal)not implemented");
    }

    @User
    @Override
    public void visit(Element_predicate element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_predicate)not implemented");
    }

    /**
     * Nothing runs before the throw in any overload, so a traversal that reaches this node leaves
     * no partial result or side effect from this visitor behind; the only observable outcome is
     * the exception.
     */
    @User
    @Override
    public void visit(Element_expr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_expr)not implemented");
    }

    @User
    @Override
    public void visit(Element_orExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_orExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_andExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_andExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_equalityExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_equalityExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_relationalExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_relationalExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_additiveExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_additiveExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_multiplicativeExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_multiplicativeExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_unaryExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_unaryExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_unionExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_unionExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_filterExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_filterExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_parenExpr element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_parenExpr)not implemented");
    }

    @User
    @Override
    public void visit(Element_number element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_number)not implemented");
    }

    @User
    @Override
    public void visit(Element_functionCall element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_functionCall)not implemented");
    }

    /**
     * The operator overloads from Element_orOp to Element_barOp follow the same pattern. Behaviour
     * for any of them has to be written directly in the matching body here, since the class cannot
     * be extended.
     */
    @User
    @Override
    public void visit(Element_orOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_orOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_andOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_andOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_eqOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_eqOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_neqOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_neqOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_ltOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_ltOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_leqOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_leqOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_gtOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_gtOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_geqOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_geqOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_multOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_multOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_modOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_modOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_divOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_divOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_unaryOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_unaryOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_plusOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_plusOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_minusOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_minusOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_negOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_negOp)not implemented");
    }

    @User
    @Override
    public void visit(Element_barOp element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_barOp)not implemented");
    }

    /**
     * The message for this overload reads
     * visit(eu.lorbevio.tools.tpath.tdom.Element_variableReference)not implemented, which tells a
     * reader of the stack trace which node type the traversal reached when it stopped.
     */
    @User
    @Override
    public void visit(Element_variableReference element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_variableReference)not implemented");
    }

    @User
    @Override
    public void visit(Element_functionName element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_functionName)not implemented");
    }

    @User
    @Override
    public void visit(Element_qname element)
    {
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_qname)not implemented");
    }

    @User
    @Override
    public void visit(Element_bracedExpr element)
    {
		// The exception carries no cause and no reference to the element, so a handler learns the
		// node type only from the message text, not from the node's content or position.
		throw new RuntimeException("visit(eu.lorbevio.tools.tpath.tdom.Element_bracedExpr)not implemented");
    }
}
