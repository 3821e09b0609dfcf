/*
 * Abstract base for a family of typed element classes whose tag names are terms of an XPath
 * grammar, plus the tables that build the right subclass from either a tag name or a numeric tag
 * read off a binary stream. Class initialization fills parseTable with name-to-parsing-closure
 * pairs and decodeTable with number-to-decoding-closure pairs, taking each closure from the
 * matching Element_ subclass. decode then dispatches on the number it reads. Instances are walked
 * through Visitor and compared through BaseMatcher, and the nested UnmixedContent lets plain text
 * take part in both.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ties the generic TypedElement machinery to this package's own Visitor, BaseMatcher and Extension
 * types, so every subclass can be visited and matched without restating those type arguments.
 */
@Undocumented
public abstract class Element
    extends                                         TypedElement<Element, Extension>
    implements                                      Visitable<Visitor>, Matchable<BaseMatcher>
    {



    /**
     * Text-only content of an element, typed to this package's Element and Extension so that it
     * can also be visited and matched like the elements around it.
     */
    @Undocumented
    public static class UnmixedContent
    extends                                         TypedElement.UnmixedContent<Element, Extension>
    implements Matchable<BaseMatcher>, Visitable<Visitor>
    {

        /**
         * The text is handed unchanged to the generic superclass, which holds it.
         */
        public UnmixedContent(String pcdata)
        {
            super(pcdata);
        }



        /**
         * Double dispatch: calling visit with this, whose static type is UnmixedContent, selects
         * the visitor's overload for this class, not a generic one.
         */
        @Override
        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }



        /**
         * The matcher is given the PCData form of this content, not the content object itself, so
         * a matcher sees this text the same way it sees any other character data.
         */
        @Override
        public void identify(BaseMatcher matcher)
        {
            matcher.match(this.toPCData());
        }



    }




    /**
     * Builds the element from an existing W3C DOM element; package-private, so only classes in
     * this package, such as the parse closures, can call it.
     */
    Element(final org.w3c.dom.Element dom)
    {
        super(dom);
    }



    /**
     * Builds an element that starts from just its qualified name, for code that assembles a tree
     * directly rather than reading it from DOM or a stream.
     */
    Element(final NamespaceName name)
    {
        super(name);
    }



    /**
     * Maps a tag's local name to the closure that parses an org.w3c.dom.Element into the matching
     * subclass. Each of its 84 keys is written once, so no entry replaces another.
     */
    static final HashMap<String, ParsingConstructor<? extends Element,Element,Extension,TDOMException>> parseTable =
        new HashMap<String, TypedContent.ParsingConstructor<? extends Element,Element,Extension,TDOMException>>();
    /**
     * Runs once, when Element is initialized and after parseTable has been created, because static
     * initializers run in the order they appear in the class.
     */
    static
    {
        // Each key is the exact tag name the parser looks up, so a spelling change here makes that
        // tag unknown to the table.
        parseTable.put("parent", Element_parent.getParseClosure());
        parseTable.put("eqOp", Element_eqOp.getParseClosure());
        parseTable.put("minusOp", Element_minusOp.getParseClosure());
        parseTable.put("variableReference", Element_variableReference.getParseClosure());
        parseTable.put("followingSibling", Element_followingSibling.getParseClosure());
        parseTable.put("nameTest", Element_nameTest.getParseClosure());
        parseTable.put("unaryOp", Element_unaryOp.getParseClosure());
        parseTable.put("descendant", Element_descendant.getParseClosure());
        parseTable.put("additiveExpr", Element_additiveExpr.getParseClosure());
        parseTable.put("descendantOrSelf", Element_descendantOrSelf.getParseClosure());
        parseTable.put("orOp", Element_orOp.getParseClosure());
        parseTable.put("predicate", Element_predicate.getParseClosure());
        parseTable.put("number", Element_number.getParseClosure());
        parseTable.put("andOp", Element_andOp.getParseClosure());
        parseTable.put("multOp", Element_multOp.getParseClosure());
        parseTable.put("qname", Element_qname.getParseClosure());
        parseTable.put("ncname", Element_ncname.getParseClosure());
        parseTable.put("text", Element_text.getParseClosure());
        parseTable.put("absoluteLocationPath", Element_absoluteLocationPath.getParseClosure());
        parseTable.put("gtOp", Element_gtOp.getParseClosure());
        parseTable.put("neqOp", Element_neqOp.getParseClosure());
        parseTable.put("ancestor", Element_ancestor.getParseClosure());
        parseTable.put("orExpr", Element_orExpr.getParseClosure());
        parseTable.put("ancestorOrSelf", Element_ancestorOrSelf.getParseClosure());
        parseTable.put("relationalExpr", Element_relationalExpr.getParseClosure());
        parseTable.put("negOp", Element_negOp.getParseClosure());
        parseTable.put("modOp", Element_modOp.getParseClosure());
        parseTable.put("node", Element_node.getParseClosure());
        parseTable.put("selfStep", Element_selfStep.getParseClosure());
        parseTable.put("following", Element_following.getParseClosure());
        parseTable.put("functionCall", Element_functionCall.getParseClosure());
        parseTable.put("leqOp", Element_leqOp.getParseClosure());
        parseTable.put("ltOp", Element_ltOp.getParseClosure());
        parseTable.put("abbreviatedAttributeSpecifier", Element_abbreviatedAttributeSpecifier.getParseClosure());
        parseTable.put("equalityExpr", Element_equalityExpr.getParseClosure());
        parseTable.put("child", Element_child.getParseClosure());
        parseTable.put("explicitStep", Element_explicitStep.getParseClosure());
        parseTable.put("barOp", Element_barOp.getParseClosure());
        parseTable.put("doubleSlash", Element_doubleSlash.getParseClosure());
        parseTable.put("bracedExpr", Element_bracedExpr.getParseClosure());
        parseTable.put("parenExpr", Element_parenExpr.getParseClosure());
        parseTable.put("literal", Element_literal.getParseClosure());
        parseTable.put("geqOp", Element_geqOp.getParseClosure());
        parseTable.put("xpath", Element_xpath.getParseClosure());
        parseTable.put("unaryExpr", Element_unaryExpr.getParseClosure());
        parseTable.put("precedingSibling", Element_precedingSibling.getParseClosure());
        parseTable.put("expr", Element_expr.getParseClosure());
        parseTable.put("attribute", Element_attribute.getParseClosure());
        parseTable.put("typeTest", Element_typeTest.getParseClosure());
        parseTable.put("plusOp", Element_plusOp.getParseClosure());
        parseTable.put("relativeLocationPath", Element_relativeLocationPath.getParseClosure());
        parseTable.put("divOp", Element_divOp.getParseClosure());
        parseTable.put("star", Element_star.getParseClosure());
        parseTable.put("functionName", Element_functionName.getParseClosure());
        parseTable.put("explicitAxisSpecifier", Element_explicitAxisSpecifier.getParseClosure());
        parseTable.put("filterExpr", Element_filterExpr.getParseClosure());
        parseTable.put("unionExpr", Element_unionExpr.getParseClosure());
        parseTable.put("relativeStep", Element_relativeStep.getParseClosure());
        parseTable.put("abbreviatedChildSpecifier", Element_abbreviatedChildSpecifier.getParseClosure());
        parseTable.put("namespace", Element_namespace.getParseClosure());
        parseTable.put("preceding", Element_preceding.getParseClosure());
        parseTable.put("self", Element_self.getParseClosure());
        parseTable.put("slash", Element_slash.getParseClosure());
        parseTable.put("comment", Element_comment.getParseClosure());
        parseTable.put("parentStep", Element_parentStep.getParseClosure());
        parseTable.put("multiplicativeExpr", Element_multiplicativeExpr.getParseClosure());
        parseTable.put("processingInstruction", Element_processingInstruction.getParseClosure());
        parseTable.put("andExpr", Element_andExpr.getParseClosure());
        parseTable.put("abbreviatedAxisSpecifier", Element_abbreviatedAxisSpecifier.getParseClosure());
        parseTable.put("abbreviatedStep", Element_abbreviatedStep.getParseClosure());
        parseTable.put("axisName", Element_axisName.getParseClosure());
        parseTable.put("additiveOp", Element_additiveOp.getParseClosure());
        parseTable.put("nodeType", Element_nodeType.getParseClosure());
        parseTable.put("separator", Element_separator.getParseClosure());
        parseTable.put("namePart", Element_namePart.getParseClosure());
        parseTable.put("relationalOp", Element_relationalOp.getParseClosure());
        parseTable.put("pathExpr", Element_pathExpr.getParseClosure());
        parseTable.put("axisSpecifier", Element_axisSpecifier.getParseClosure());
        parseTable.put("nodeTest", Element_nodeTest.getParseClosure());
        parseTable.put("primaryExpr", Element_primaryExpr.getParseClosure());
        parseTable.put("multiplicativeOp", Element_multiplicativeOp.getParseClosure());
        parseTable.put("equalityOp", Element_equalityOp.getParseClosure());
        parseTable.put("step", Element_step.getParseClosure());
        parseTable.put("locationPath", Element_locationPath.getParseClosure());
    }


    /**
     * Indexed by the numeric tag that decode reads from a stream. The 68 calls below use each
     * number from 0 to 67 exactly once, so no slot in that range is left without a closure.
     */
    static final ArrayList<DecodingConstructor<?,Extension,TdomContentException>> decodeTable =
        new ArrayList<DecodingConstructor<?,Extension,TdomContentException>>();
    /**
     * Calls are not in numeric order, so the list may have to grow past its current end on any
     * call; setResizing is given both the list and the target number for that reason.
     */
    static
    {
        // Each number pairs a stream tag with one element class. Changing a number here changes
        // which class that tag decodes to, so every number must stay in step with whatever writes
        // the stream.
        setResizing(decodeTable, 21, Element_parent.getDecodeClosure());
        setResizing(decodeTable, 50, Element_eqOp.getDecodeClosure());
        setResizing(decodeTable, 61, Element_minusOp.getDecodeClosure());
        setResizing(decodeTable, 64, Element_variableReference.getDecodeClosure());
        setResizing(decodeTable, 19, Element_followingSibling.getDecodeClosure());
        setResizing(decodeTable, 25, Element_nameTest.getDecodeClosure());
        setResizing(decodeTable, 59, Element_unaryOp.getDecodeClosure());
        setResizing(decodeTable, 16, Element_descendant.getDecodeClosure());
        setResizing(decodeTable, 40, Element_additiveExpr.getDecodeClosure());
        setResizing(decodeTable, 17, Element_descendantOrSelf.getDecodeClosure());
        setResizing(decodeTable, 48, Element_orOp.getDecodeClosure());
        setResizing(decodeTable, 34, Element_predicate.getDecodeClosure());
        setResizing(decodeTable, 46, Element_number.getDecodeClosure());
        setResizing(decodeTable, 49, Element_andOp.getDecodeClosure());
        setResizing(decodeTable, 56, Element_multOp.getDecodeClosure());
        setResizing(decodeTable, 66, Element_qname.getDecodeClosure());
        setResizing(decodeTable, 27, Element_ncname.getDecodeClosure());
        setResizing(decodeTable, 30, Element_text.getDecodeClosure());
        setResizing(decodeTable, 3, Element_absoluteLocationPath.getDecodeClosure());
        setResizing(decodeTable, 54, Element_gtOp.getDecodeClosure());
        setResizing(decodeTable, 51, Element_neqOp.getDecodeClosure());
        setResizing(decodeTable, 12, Element_ancestor.getDecodeClosure());
        setResizing(decodeTable, 36, Element_orExpr.getDecodeClosure());
        setResizing(decodeTable, 13, Element_ancestorOrSelf.getDecodeClosure());
        setResizing(decodeTable, 39, Element_relationalExpr.getDecodeClosure());
        setResizing(decodeTable, 62, Element_negOp.getDecodeClosure());
        setResizing(decodeTable, 57, Element_modOp.getDecodeClosure());
        setResizing(decodeTable, 32, Element_node.getDecodeClosure());
        setResizing(decodeTable, 7, Element_selfStep.getDecodeClosure());
        setResizing(decodeTable, 18, Element_following.getDecodeClosure());
        setResizing(decodeTable, 47, Element_functionCall.getDecodeClosure());
        setResizing(decodeTable, 53, Element_leqOp.getDecodeClosure());
        setResizing(decodeTable, 52, Element_ltOp.getDecodeClosure());
        setResizing(decodeTable, 11, Element_abbreviatedAttributeSpecifier.getDecodeClosure());
        setResizing(decodeTable, 38, Element_equalityExpr.getDecodeClosure());
        setResizing(decodeTable, 15, Element_child.getDecodeClosure());
        setResizing(decodeTable, 6, Element_explicitStep.getDecodeClosure());
        setResizing(decodeTable, 63, Element_barOp.getDecodeClosure());
        setResizing(decodeTable, 5, Element_doubleSlash.getDecodeClosure());
        setResizing(decodeTable, 67, Element_bracedExpr.getDecodeClosure());
        setResizing(decodeTable, 45, Element_parenExpr.getDecodeClosure());
        setResizing(decodeTable, 33, Element_literal.getDecodeClosure());
        setResizing(decodeTable, 55, Element_geqOp.getDecodeClosure());
        // Number 0 belongs to the xpath element, and 1 to 4 go to the path and step forms that
        // follow it.
        setResizing(decodeTable, 0, Element_xpath.getDecodeClosure());
        setResizing(decodeTable, 42, Element_unaryExpr.getDecodeClosure());
        setResizing(decodeTable, 23, Element_precedingSibling.getDecodeClosure());
        setResizing(decodeTable, 35, Element_expr.getDecodeClosure());
        setResizing(decodeTable, 14, Element_attribute.getDecodeClosure());
        setResizing(decodeTable, 26, Element_typeTest.getDecodeClosure());
        setResizing(decodeTable, 60, Element_plusOp.getDecodeClosure());
        setResizing(decodeTable, 1, Element_relativeLocationPath.getDecodeClosure());
        setResizing(decodeTable, 58, Element_divOp.getDecodeClosure());
        setResizing(decodeTable, 28, Element_star.getDecodeClosure());
        setResizing(decodeTable, 65, Element_functionName.getDecodeClosure());
        setResizing(decodeTable, 9, Element_explicitAxisSpecifier.getDecodeClosure());
        setResizing(decodeTable, 44, Element_filterExpr.getDecodeClosure());
        setResizing(decodeTable, 43, Element_unionExpr.getDecodeClosure());
        setResizing(decodeTable, 2, Element_relativeStep.getDecodeClosure());
        setResizing(decodeTable, 10, Element_abbreviatedChildSpecifier.getDecodeClosure());
        setResizing(decodeTable, 20, Element_namespace.getDecodeClosure());
        setResizing(decodeTable, 22, Element_preceding.getDecodeClosure());
        setResizing(decodeTable, 24, Element_self.getDecodeClosure());
        setResizing(decodeTable, 4, Element_slash.getDecodeClosure());
        setResizing(decodeTable, 29, Element_comment.getDecodeClosure());
        setResizing(decodeTable, 8, Element_parentStep.getDecodeClosure());
        setResizing(decodeTable, 41, Element_multiplicativeExpr.getDecodeClosure());
        setResizing(decodeTable, 31, Element_processingInstruction.getDecodeClosure());
        // Sixteen names in parseTable have no number here, among them step, pathExpr, nodeTest and
        // locationPath, so decode has no entry that builds those classes.
        setResizing(decodeTable, 37, Element_andExpr.getDecodeClosure());
    }



    /**
     * Reconstructs one element from a binary stream: the next integer picks the decoding closure,
     * and that closure reads the rest of the element. For example, if the integer read is 0, the
     * closure registered for Element_xpath builds the result.
     */
    static Element decode(final DecodingInputStream stream, final Extension param)
        throws IOException, TdomContentException
    {
        // A number below 0 or past the end of the list makes ArrayList.get throw
        // IndexOutOfBoundsException, which is not one of the declared exceptions. The cast is
        // needed because the table's closures are typed with a wildcard.
        return (Element) decodeTable.get(stream.readInt(0)).newInstance(stream, param);
    }



    /**
     * The parsers override this hook to set the attributes of the element they build; the elements
     * of this package have no attributes of a type that could be malformed, so it throws nothing.
     */
    @Override
    protected void initAttrs()
    {
    }

    /**
     * Returns the character data of the element and whatever the visitor walks below it, joined in
     * visiting order with no separators; if it reaches no character data, the result is the empty
     * string.
     */
    @Override
    @Undocumented
    public String getDeepPCData()
    {
        // Declared final so that the anonymous visitor below can capture it and append to it.
        final StringBuilder buf = new StringBuilder();
        // Only the TypedPCData overload is overridden, so every other kind of node is handled by
        // Visitor's own methods, and only text nodes add to the buffer.
        new Visitor()
        {
            @Override
            public void visit(TypedPCData data)
            {
                // Appends the raw pcdata text unchanged, with no trimming or whitespace
                // normalization.
                buf.append(data.pcdata);
            }
        }
        .visit(this);
        // The buffer is converted to a String only after the walk started at this element has
        // returned.
        return buf.toString();
    }



    /**
     * Describes Element as an abstract type grouped with the type descriptions of 33 of its
     * subclasses.
     */
    @Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        // A new info object is built on every call, and it calls getInterfaceInfo on each listed
        // subclass in turn. The null first argument and Element.class are passed through to the
        // AbstractElementInfo constructor.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo
        (
            null,
            Element.class,
            Element_unaryOp.getInterfaceInfo(),
            Element_additiveExpr.getInterfaceInfo(),
            Element_orOp.getInterfaceInfo(),
            Element_predicate.getInterfaceInfo(),
            Element_andOp.getInterfaceInfo(),
            Element_qname.getInterfaceInfo(),
            Element_axisName.getInterfaceInfo(),
            Element_additiveOp.getInterfaceInfo(),
            Element_orExpr.getInterfaceInfo(),
            Element_nodeType.getInterfaceInfo(),
            Element_relationalExpr.getInterfaceInfo(),
            Element_negOp.getInterfaceInfo(),
            Element_separator.getInterfaceInfo(),
            Element_namePart.getInterfaceInfo(),
            Element_relationalOp.getInterfaceInfo(),
            Element_pathExpr.getInterfaceInfo(),
            Element_axisSpecifier.getInterfaceInfo(),
            Element_equalityExpr.getInterfaceInfo(),
            Element_nodeTest.getInterfaceInfo(),
            Element_barOp.getInterfaceInfo(),
            Element_bracedExpr.getInterfaceInfo(),
            Element_xpath.getInterfaceInfo(),
            Element_unaryExpr.getInterfaceInfo(),
            Element_primaryExpr.getInterfaceInfo(),
            Element_multiplicativeOp.getInterfaceInfo(),
            Element_expr.getInterfaceInfo(),
            Element_equalityOp.getInterfaceInfo(),
            Element_functionName.getInterfaceInfo(),
            Element_unionExpr.getInterfaceInfo(),
            Element_relativeStep.getInterfaceInfo(),
            Element_step.getInterfaceInfo(),
            Element_multiplicativeExpr.getInterfaceInfo(),
            Element_andExpr.getInterfaceInfo()
        );
    }



}
