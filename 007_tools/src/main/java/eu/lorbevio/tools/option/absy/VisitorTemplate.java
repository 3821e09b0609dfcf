/*
 * A final skeleton subclass of Visitor that overrides each element-level visit to throw a
 * RuntimeException naming the element type. Its bodies are meant to be copied into a real
 * subclass. Running an instance over a document fails at the first overridden element type the
 * walk reaches. The choice, attribute and empty flag overloads are not overridden, so they keep
 * Visitor's dispatch and descent.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.doclet.User;

/**
 * TEMPLATE OF A VISITOR IMPLEMENTATION.
 * Implementors can <strong>copy</strong> these method skeletons
 * into <em>their own class</em> that extends
 * {@link eu.lorbevio.tools.option.absy.Visitor}
 * and can then overwrite only what they are actually
 * interested in.
 * 
 * <p>--- Actual subclass of {@link eu.lorbevio.tools.option.absy.Visitor}. ---
 */
@User
public final class VisitorTemplate
    extends Visitor
{
    // Turn this into a real subclass implementation by choosing a proper class name.

    @Override
    @User public void visit(Element_optionlist arg)
    {
	// An override replaces Visitor's descent, so children are reached only if the replacement
	// calls super.visit(arg) or visits the attributes, the title and the choices_1 entries itself.
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_optionlist)not implemented");
    }

    @Override
    @User public void visit(Element_printout_title arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_printout_title)not implemented");
    }

    /**
     * Visitor's version visits lang and then each content item; a replacement that skips super
     * loses both.
     */
    @Override
    @User public void visit(Element_text arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_text)not implemented");
    }

    @Override
    @User public void visit(Element_desc arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_desc)not implemented");
    }

    @Override
    @User public void visit(Element_enumeration arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_enumeration)not implemented");
    }

    @Override
    @User public void visit(Element_enumitem arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_enumitem)not implemented");
    }

    @Override
    @User public void visit(Element_comment arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_comment)not implemented");
    }

    /**
     * Visitor's version visits desc and type without a null check and condition only when present;
     * a replacement that walks children itself should keep that rule.
     */
    @Override
    @User public void visit(Element_option arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_option)not implemented");
    }

    @Override
    @User public void visit(Element_simpletypes arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_simpletypes)not implemented");
    }

    /**
     * If a replacement calls super, it walks each type choice and the optional rep. Those choices
     * dispatch through the inherited Choice_1 overloads into int, float and the other scalar
     * visits, which here still throw unless they are replaced too.
     */
    @Override
    @User public void visit(Element_type arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_type)not implemented");
    }

    @Override
    @User public void visit(Element_int arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_int)not implemented");
    }

    @Override
    @User public void visit(Element_float arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_float)not implemented");
    }

    @Override
    @User public void visit(Element_bool arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_bool)not implemented");
    }

    @Override
    @User public void visit(Element_char arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_char)not implemented");
    }

    @Override
    @User public void visit(Element_string arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_string)not implemented");
    }

    @Override
    @User public void visit(Element_uri arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_uri)not implemented");
    }

    @Override
    @User public void visit(Element_rep arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_rep)not implemented");
    }

    @Override
    @User public void visit(Element_defaults arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_defaults)not implemented");
    }

    @Override
    @User public void visit(Element_v arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_v)not implemented");
    }

    @Override
    @User public void visit(Element_enum arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_enum)not implemented");
    }

    @Override
    @User public void visit(Element_enumset arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_enumset)not implemented");
    }

    @Override
    @User public void visit(Element_action arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_action)not implemented");
    }

    /**
     * The inherited Choice_1 wrappers route a condition into the and, or, not, testequal and
     * testgreater visits, so a replacement that calls super needs those replaced as well.
     */
    @Override
    @User public void visit(Element_condition arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_condition)not implemented");
    }

    @Override
    @User public void visit(Element_and arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_and)not implemented");
    }

    @Override
    @User public void visit(Element_or arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_or)not implemented");
    }

    @Override
    @User public void visit(Element_not arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_not)not implemented");
    }

    /**
     * Visitor visits the left operand choice_1 before the right operand choice_2.
     */
    @Override
    @User public void visit(Element_testequal arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_testequal)not implemented");
    }

    @Override
    @User public void visit(Element_testgreater arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_testgreater)not implemented");
    }

    @Override
    @User public void visit(Element_constant arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_constant)not implemented");
    }

    /**
     * Visitor's version visits the number attribute and then the option attribute.
     */
    @Override
    @User public void visit(Element_optarg arg)
    {
	throw new RuntimeException(
	    "visit(eu.lorbevio.tools.option.absy.Element_optarg)not implemented");
    }
}
