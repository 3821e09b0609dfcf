/*
 * Provides a Visitor whose every visit overload throws a RuntimeException naming the node class it
 * was given and saying it is not implemented. Hosting any of the XSLT typed nodes on it, for
 * example through Element_xsl_value_of.host, ends the walk at the first node reached. The class is
 * final, so handling a node kind means changing its overload here rather than overriding it in a
 * subclass. Each overload carries @Override, so it must keep matching a method declared by
 * Visitor.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.tdom.doclet.User;

@User
public final class VisitorTemplate
    extends Visitor
{

    /**
     * The exception is unchecked, so it passes out through host and any traversal code without
     * being declared anywhere.
     */
    @Override
    @User
    public void visit(Element_xsl_result_elements node)
    {
        // The message embeds the fully qualified parameter type, so the message alone tells which
        // node kind was reached.
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_result_elements)" + "not implemented");
    }


    /**
     * The overload is chosen at compile time from the static argument type; each node's host calls
     * visit(this), which picks the overload for its own class.
     */
    @Override
    @User
    public void visit(Element_xsl_stylesheet node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_stylesheet)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_namespace_alias node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_namespace_alias)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_key node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_key)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_strip_space node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_strip_space)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_template node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_template)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_import node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_import)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_attribute_set node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_attribute_set)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_choose node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_choose)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_otherwise node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_otherwise)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_attribute node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_attribute)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_call_template node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_call_template)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_comment node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_comment)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_apply_templates node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_templates)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_sort node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_sort)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_text node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_text)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_covers node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_covers)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_processing_instruction node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_processing_instruction)" + "not implemented");
    }


    /**
     * None of the overloads call super.visit, so Visitor's own versions are never reached through
     * this class.
     */
    @Override
    @User
    public void visit(Element_xsl_if node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_if)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_for_each node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_for_each)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_param node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_param)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_variable node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_variable)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_output node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_output)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_when node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_when)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_preserve_space node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_preserve_space)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_fallback node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_fallback)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_tag node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_tag)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_message node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_message)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_result_node_sequence node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_result_node_sequence)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_with_param node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_with_param)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_copy_of node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_copy_of)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_number node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_number)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_include node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_include)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_decimal_format node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_decimal_format)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_element node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_element)" + "not implemented");
    }


    /**
     * Reached from Element_xsl_value_of.host, which passes the node itself to this overload.
     */
    @Override
    @User
    public void visit(Element_xsl_value_of node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_value_of)" + "not implemented");
    }


    @Override
    @User
    public void visit(Element_xsl_apply_imports node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_imports)" + "not implemented");
    }


    /**
     * Like the rest, this overload never returns normally, so code after a host call on this
     * visitor does not run.
     */
    @Override
    @User
    public void visit(Element_xsl_copy node)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.xslt.tdom.Element_xsl_copy)" + "not implemented");
    }

}
