/*
 * Defines the abstract expr node, which in the shown code is satisfied only by a rel element and
 * never carries its own tag. Parsing from DOM or a ContentMapping goes through the inherited
 * parseAbstract with DTD.dtd and parseTable. SAX parsing and semiparsing delegate to Element_rel
 * whenever its lookahead accepts the head. Decoding reads an integer id and builds the node
 * through decodeTable. As in the concrete elements, static star, plus and optional helpers wrap
 * single-element parsing with lookahead, and the parse and decode closures are created lazily and
 * cached.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for expression nodes; instances are always of a concrete subclass chosen while
 * parsing or decoding.
 */
public abstract class Element_expr
extends Element_simpleExpr
implements Visitable<Visitor>
{
    /**
     * Passes the element name to the superclass; concrete subclasses supply their own name.
     */
    Element_expr(NamespaceName name)
    {
        super(name);
    }

    /**
     * Used by subclasses built from a DOM element.
     */
    Element_expr(org.w3c.dom.Element element)
    {
        super(element);
    }

    /**
     * Extracts the DOM element from the mapping and lets parseAbstract select the concrete class
     * using parseTable; the cast assumes the table only maps to Element_expr subclasses.
     */
    static Element_expr parse(ContentMapping mapping, Extension defaultExt,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return (Element_expr)parseAbstract(DTD.dtd, defaultExt, listener, parseTable,
            extractElement(mapping));
    }

    /**
     * Same dispatch as the mapping variant, but starting from a DOM element directly.
     */
    static Element_expr parse(org.w3c.dom.Element element, Extension defaultExt,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return (Element_expr)parseAbstract(DTD.dtd, defaultExt, listener, parseTable, element);
    }
    
    /**
     * Lazily created on first use and then shared, in the same pattern as the concrete element
     * classes.
     */
    private static TypedContent.ParsingConstructor<? extends Element_expr, Element, Extension, TDOMException> parseClosure = null;

    /**
     * The SAX overload of newInstance resolves to the static parse below, which delegates to
     * Element_rel.
     */
    static TypedContent.ParsingConstructor<? extends Element_expr, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_expr, Element, Extension, TDOMException>()
            {
                @Override
                public Element_expr newInstance(ContentMapping mapping, Extension defaultExt,
                    TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return parse(mapping, defaultExt, listener);
                }

                @Override
                public Element_expr newInstance(SAXEventStream stream, Extension defaultExt,
                    TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return parse(stream, defaultExt, listener);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_expr, Extension, TDOMException> decodeClosure = null;

    /**
     * Builds the decode closure once; its newInstance defers to decode, which dispatches on the id
     * read from the stream.
     */
    static TypedContent.DecodingConstructor<? extends Element_expr, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_expr, Extension, TDOMException>()
            {
                @Override
                public Element_expr newInstance(DecodingInputStream strm, Extension defaultExt)
                    throws IOException, TDOMException
                {
                    return decode(strm, defaultExt);
                }
            };
        return decodeClosure;
    }

    /****************************************************************************************
     * PARSING
     *
     * The counted variants (*, +, ?) use lookahead to decide whether to parse another element.
     ****************************************************************************************/
    static Element_expr[] parseStar(SAXEventStream stream, Extension defaultExt,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Repeats while lookahead accepts either an expr start tag or anything Element_rel
        // accepts; an empty array means the first event matched neither.
        List<Element_expr> content = new ArrayList<Element_expr>();
        while (lookahead(stream, defaultExt, false))
            content.add(parse(stream, defaultExt, listener));
        return content.toArray(new Element_expr[content.size()]);
    }

    static Element_expr[] parsePlus(SAXEventStream stream, Extension defaultExt,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        List<Element_expr> content = new ArrayList<Element_expr>();
        // The first parse runs without a lookahead check, so a returned array always holds at
        // least one node.
        do
            content.add(parse(stream, defaultExt, listener));
        while (lookahead(stream, defaultExt, false));
        return content.toArray(new Element_expr[content.size()]);
    }

    static Element_expr parseOptional(SAXEventStream stream, Extension defaultExt,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Yields null when neither an expr start tag nor a rel element is next.
        return (lookahead(stream, defaultExt, false)
            ? parse(stream, defaultExt, listener)
            : null);
    }

    /**
     * Accepts two heads: a start tag literally named expr, or any head that Element_rel's own
     * lookahead accepts. The any flag is not consulted.
     */
    static boolean lookahead(SAXEventStream stream, Extension defaultExt, boolean any)
    {
        if (stream.lookaheadStartElement("expr"))
            return true;
        // electives
        // -> rel
        if (Element_rel.lookahead(stream, defaultExt, false))
            return true;
        return false;
    }

    public static Element_expr parse(SAXEventStream stream, Extension defaultExt,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // false is passed to parseAndClose as the flag saying no expr start tag was consumed
        // before the child was parsed.
        boolean hasStartElement = false;
        // -> expr
        // electives
        // -> rel
        if (Element_rel.lookahead(stream, defaultExt, false))
            return parseAndClose(Element_rel.parse(stream, defaultExt, listener), stream,
                hasStartElement, "expr");

        // Reached when Element_rel rejects the head; the message is the stream's text for its
        // current head.
        throw new TDOMException(stream.headToString());
    }

    /****************************************************************************************
     * SEMIPARSING
     *
     * Works on already built elements; each step looks at and consumes one element.
     ****************************************************************************************/
    static Element_expr[] semiparseStar(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        List<Element_expr> content = new ArrayList<Element_expr>();
        // Collects nodes for as long as Element_rel accepts the next built element, and stops at
        // the first one it rejects.
        while (lookahead(stream, false))
            content.add(semiparse(stream));
        return content.toArray(new Element_expr[content.size()]);
    }

    static Element_expr[] semiparsePlus(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        List<Element_expr> content = new ArrayList<Element_expr>();
        // The first semiparse is unconditional, so the call returns at least one node or throws.
        do
            content.add(semiparse(stream));
        while (lookahead(stream, false));
        return content.toArray(new Element_expr[content.size()]);
    }

    static Element_expr semiparseOptional(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        // null means Element_rel did not accept the head, and the iterator is left where it was.
        return (lookahead(stream, false)
            ? semiparse(stream)
            : null);
    }

    /**
     * Built elements carry no expr wrapper, so only the rel test applies here, unlike the SAX
     * lookahead, which also accepts an expr start tag.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean any)
    {
        // electives
        // -> rel
        if (Element_rel.lookahead(stream, false))
            return true;
        return false;
    }

    /**
     * Hands the head to Element_rel.semiparse, whose result is already an expression node and so
     * needs no cast.
     */
    static Element_expr semiparse(LookaheadIterator<? extends Element> stream)
        throws TDOMException
    {
        // electives
        // -> rel
        if (Element_rel.lookahead(stream, false))
            return Element_rel.semiparse(stream);
        // On a mismatch the message is the head element's name; the lookahead call here assumes
        // the iterator still has an element.
        throw new TDOMException(stream.lookahead(0).getName().toString());
    }

    /****************************************************************************************
     * EXECUTION
     ****************************************************************************************/
    @Override
    public void host(Visitor visitor)
    {
        // Dispatches to the visitor overload for Element_expr; subclasses override host to reach
        // their own overloads.
        visitor.visit(this);
    }
    
    static Element_expr decode(DecodingInputStream strm, Extension defaultExt)
        throws IOException, TDOMException
    {
        // The id selects the concrete subclass in decodeTable, whose constructor then reads the
        // rest of that node from the stream.
        int id = strm.readInt(0);

        return (Element_expr)decodeTable.get(id).newInstance(strm, defaultExt);
    }

    /**
     * Lists Element_rel's info as the only alternative, with null in place of a name because expr
     * has no tag of its own.
     */
    public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        return new TypedDTD.AbstractElementInfo(null, Element_expr.class, Element_rel.getInterfaceInfo());
    }
}
