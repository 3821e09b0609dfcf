/*
 * Dispatches parsing, semiparsing and decoding of the abstract op element to its five concrete
 * operator subclasses: neqOp, eeqOp, leqOp, geqOp and cmpOp. The SAX path asks each subclass's
 * lookahead in a fixed order, and the first one that accepts the head of the stream parses it, so
 * that order decides ties. The semiparse path does the same over an iterator of elements that are
 * already built. Star, plus and optional helpers wrap the single-element parse for repeated or
 * optional content. Lazily built closures expose parse and decode to generic table-driven code.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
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

/**
 * Element operator.
 * 
 * This class implements an abstract superclass.
 * 
 */
public abstract class Element_op extends Element implements Visitable<Visitor>
{

    Element_op(NamespaceName elementName)
    {
        super(elementName);
    }

    Element_op(org.w3c.dom.Element elt)
    {
        super(elt);
    }

    /**
     * Auxiliary: content-mapping for parsing factory method
     */
    static Element_op parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        // extractElement first turns the content mapping into a DOM element, which then takes the
        // same parseTable-driven route as the DOM overload below; the result is cast down to
        // Element_op.
        Element_op result = (Element_op) parseAbstract(DTD.dtd, extension, parseListener, parseTable, extractElement(content));
        return result;
    }

    /**
     * Actual: DOM node for parsing recursive-descent factory method
     */
    static Element_op parse(org.w3c.dom.Element elt, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        Element_op result = (Element_op) parseAbstract(DTD.dtd, extension, parseListener, parseTable, elt);
        return result;
    }

    /**
     * Stays null until the first call to getParseClosure, which builds it; later calls reuse the
     * same instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_op, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_op, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            // Each newInstance forwards to the matching static parse overload, so generic code
            // that holds only the closure can build an Element_op from either a content mapping or
            // a SAX stream.
            parseClosure = new TypedContent.ParsingConstructor<Element_op, Element, Extension, TDOMException>()
            {
                public Element_op newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException
                {
                    return parse(mapping, extension, parseListener);
                }

                public Element_op newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException
                {
                    return parse(stream, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_op, Extension, TDOMException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_op, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Forwards to decode, which picks the concrete subclass from what it reads off the
            // stream.
            decodeClosure = new TypedContent.DecodingConstructor<Element_op, Extension, TDOMException>()
            {
                public Element_op newInstance(DecodingInputStream stream, Extension extension) throws IOException, TDOMException
                {
                    return decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    static Element_op[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // Collects operators until the head of the stream is none of the accepted kinds. For
        // example, heads neqOp, leqOp and then anything else give an array of length 2, and no
        // match at all gives an empty array.
        ArrayList<Element_op> resultList = new ArrayList<Element_op>();
        while (lookahead(stream, extension, false))
        {
            resultList.add(parse(stream, extension, parseListener));
        }
        Element_op[] result = resultList.toArray(new Element_op[resultList.size()]);
        return result;
    }

    static Element_op[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        ArrayList<Element_op> resultList = new ArrayList<Element_op>();
        // The first parse runs without a lookahead check, so at least one operator is required. If
        // no subclass accepts the head, parse throws a TDOMException instead of returning an empty
        // array.
        do
        {
            resultList.add(parse(stream, extension, parseListener));
        }
        while (lookahead(stream, extension, false));
        Element_op[] result = resultList.toArray(new Element_op[resultList.size()]);
        return result;
    }

    static Element_op parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException
    {
        Element_op result;
        // Returns null rather than throwing when the head is not an operator, so callers must
        // check for null.
        if (lookahead(stream, extension, false))
        {
            result = parse(stream, extension, parseListener);
        }
        else
        {
            result = null;
        }
        return result;
    }

    /**
     * Tests whether the coming element(s) are acceptable for a parse by this class.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean mandatory)
    {
        // A start tag literally named op is accepted here, in addition to any tag that one of the
        // concrete subclasses accepts.
        if (stream.lookaheadStartElement("op")) return true;
        if (Element_neqOp.lookahead(stream, extension, false)) return true;
        if (Element_eeqOp.lookahead(stream, extension, false)) return true;
        if (Element_leqOp.lookahead(stream, extension, false)) return true;
        if (Element_geqOp.lookahead(stream, extension, false)) return true;
        if (Element_cmpOp.lookahead(stream, extension, false)) return true;
        return false;
    }

    /**
     * Parses an element.
     * 
     * @throws TDOMException
     */
    public static Element_op parse(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        {// create scope

            // Subclasses are tried in the order neqOp, eeqOp, leqOp, geqOp, cmpOp, and the first
            // whose lookahead accepts the head wins. The parsed operator is then passed through
            // parseAndClose with the name op before it is returned.
            if (Element_neqOp.lookahead(stream, extension, false))
            {
                Element_neqOp actual = Element_neqOp.parse(stream, extension, parseListener);
                actual = parseAndClose(actual, stream, false, "op");
                return actual;
            }
            if (Element_eeqOp.lookahead(stream, extension, false))
            {
                Element_eeqOp actual = Element_eeqOp.parse(stream, extension, parseListener);
                actual = parseAndClose(actual, stream, false, "op");
                return actual;
            }
            if (Element_leqOp.lookahead(stream, extension, false))
            {
                Element_leqOp actual = Element_leqOp.parse(stream, extension, parseListener);
                actual = parseAndClose(actual, stream, false, "op");
                return actual;
            }
            if (Element_geqOp.lookahead(stream, extension, false))
            {
                Element_geqOp actual = Element_geqOp.parse(stream, extension, parseListener);
                actual = parseAndClose(actual, stream, false, "op");
                return actual;
            }
            if (Element_cmpOp.lookahead(stream, extension, false))
            {
                Element_cmpOp actual = Element_cmpOp.parse(stream, extension, parseListener);
                actual = parseAndClose(actual, stream, false, "op");
                return actual;
            }
            // Reached only when no subclass accepts the head; the message is the stream's own
            // description of its current head.
            throw new TDOMException(stream.headToString());
        }// end scope
    }

    /**
     * Productive equivalent to parse array factory.
     * 
     * @throws TDOMException
     */
    static Element_op[] semiparseStar(LookaheadIterator<? extends Element> lookahead) throws TDOMException
    {
        ArrayList<Element_op> resultList = new ArrayList<Element_op>();
        // Same star logic as parseStar, but over elements that are already built, so no XML is
        // read. An iterator whose next element is not an operator yields an empty array.
        while (lookahead(lookahead, false))
        {
            resultList.add(semiparse(lookahead));
        }
        Element_op[] result = resultList.toArray(new Element_op[resultList.size()]);
        return result;
    }

    /**
     * Productive equivalent to parse array factory.
     * 
     * @throws TDOMException
     */
    static Element_op[] semiparsePlus(LookaheadIterator<? extends Element> lookahead) throws TDOMException
    {
        ArrayList<Element_op> resultList = new ArrayList<Element_op>();
        do
        {
            // As in parsePlus, the first semiparse is unconditional, so an iterator that does not
            // start with an operator makes semiparse throw.
            resultList.add(semiparse(lookahead));
        }
        while (lookahead(lookahead, false));
        Element_op[] result = resultList.toArray(new Element_op[resultList.size()]);
        return result;
    }

    /**
     * Productive equivalent to parse optional factory.
     * 
     * @throws TDOMException
     */
    @Opt
    static Element_op semiparseOptional(LookaheadIterator<? extends Element> lookahead) throws TDOMException
    {
        Element_op result;
        // Null marks absence, and the caller can carry on from the same iterator.
        if (lookahead(lookahead, false))
        {
            result = semiparse(lookahead);
        }
        else
        {
            result = null;
        }
        return result;
    }

    /**
     * Tests wether the coming element(s) are acceptable for a semiparse by this class.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> lookahead, boolean exceptionIfNot)
    {
        // Unlike the SAX lookahead, no plain op name is accepted here; only elements that one of
        // the five subclasses recognises pass.
        if (Element_neqOp.lookahead(lookahead, false)) return true;
        if (Element_eeqOp.lookahead(lookahead, false)) return true;
        if (Element_leqOp.lookahead(lookahead, false)) return true;
        if (Element_geqOp.lookahead(lookahead, false)) return true;
        if (Element_cmpOp.lookahead(lookahead, false)) return true;
        return false;
    }

    /**
     * Consumes the next element as one of the concrete operator types.
     * 
     * @throws TDOMException
     */
    static Element_op semiparse(LookaheadIterator<? extends Element> lookahead) throws TDOMException
    {
        // Uses the same fixed order as the SAX parse, and the semiparse of whichever subclass
        // accepted consumes the element.
        if (Element_neqOp.lookahead(lookahead, false)) return Element_neqOp.semiparse(lookahead);
        if (Element_eeqOp.lookahead(lookahead, false)) return Element_eeqOp.semiparse(lookahead);
        if (Element_leqOp.lookahead(lookahead, false)) return Element_leqOp.semiparse(lookahead);
        if (Element_geqOp.lookahead(lookahead, false)) return Element_geqOp.semiparse(lookahead);
        if (Element_cmpOp.lookahead(lookahead, false)) return Element_cmpOp.semiparse(lookahead);
        // The error message is the name of the element at the head of the iterator.
        throw new TDOMException(lookahead.lookahead(0).getName().toString());
    }

    public void host(Visitor visitor)
    {
        // The call binds to the Visitor overload for Element_op, which is the static type of this
        // here.
        visitor.visit(this);
    }

    static Element_op decode(DecodingInputStream stream, Extension extension) throws IOException, TDOMException
    {
        // The integer read from the stream selects an entry in decodeTable, and that entry's
        // newInstance reads the rest of the element from the same stream. The result is cast to
        // Element_op.
        return (Element_op) decodeTable.get(stream.readInt(0)).newInstance(stream, extension);
    }

    @User
    public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        // Builds a new description on each call. The first argument is null, unlike the qualified
        // name that concrete elements such as orInstruction pass, and the five subclass
        // descriptions follow.
        return new TypedDTD.AbstractElementInfo(null, Element_op.class,
                Element_neqOp.getInterfaceInfo(),
                Element_eeqOp.getInterfaceInfo(),
                Element_leqOp.getInterfaceInfo(),
                Element_geqOp.getInterfaceInfo(),
                Element_cmpOp.getInterfaceInfo());
    }

}
