/*
 * Recognises and builds an atomic expression, which is always one of four concrete kinds: new,
 * parenthesised, literal or name expression. There are three input paths. A SAX event stream is
 * handled by lookahead plus parse, where the first alternative whose lookahead accepts the head
 * does the parsing. A LookaheadIterator of already built elements is handled by semiparse, which
 * hands off to that alternative's own semiparse. A binary stream is handled by decode, which reads
 * a constructor index and dispatches through decodeTable. The star, plus and optional helpers
 * repeat one lookahead/parse pair, and the closures wrap parse and decode as constructor objects.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * Abstract, so no instance of this exact class is created by the code here; every result is one of
 * the four alternative subclasses.
 */
public abstract class Element_atomicExpr extends Element implements Visitable<Visitor>
{

    Element_atomicExpr(NamespaceName name)
    {
        super(name);
    }

    Element_atomicExpr(org.w3c.dom.Element element)
    {
        super(element);
    }


    /**
     * Resolves a ContentMapping to its DOM element and lets parseAbstract choose the concrete
     * subclass from parseTable; the cast relies on that table yielding only atomic expression
     * kinds.
     */
    static Element_atomicExpr parse(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return (Element_atomicExpr) parseAbstract(DTD.dtd, extension, listener, parseTable, extractElement(mapping));
    }


    static Element_atomicExpr parse(org.w3c.dom.Element element, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return (Element_atomicExpr) parseAbstract(DTD.dtd, extension, listener, parseTable, element);
    }


    /**
     * Cached parse closure; it stays null until the first getParseClosure call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_atomicExpr, Element, Extension, RuntimeException> parseClosure;


    /**
     * Builds the closure on first use and returns the same object on every later call.
     */
    static TypedContent.ParsingConstructor<? extends Element_atomicExpr, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_atomicExpr, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_atomicExpr newInstance(ContentMapping mapping, Extension extension,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    // Delegates to the static ContentMapping overload, so the closure and a direct
                    // call share one parsing route.
                    return Element_atomicExpr.parse(mapping, extension, listener);
                }


                @Override
                public Element_atomicExpr newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                {
                    // Delegates to the SAX overload, which picks the alternative by lookahead.
                    return Element_atomicExpr.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }


    /**
     * Cached decode closure, filled lazily like parseClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_atomicExpr, Extension, RuntimeException> decodeClosure;


    static TypedContent.DecodingConstructor<? extends Element_atomicExpr, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_atomicExpr, Extension, RuntimeException>()
            {
                @Override
                public Element_atomicExpr newInstance(DecodingInputStream in, Extension extension) throws IOException, TdomContentException
                {
                    // Forwards to decode, which reads the constructor index itself.
                    return Element_atomicExpr.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Zero or more repetitions: if the first lookahead fails, the loop never runs and an empty
     * array is returned, not null.
     */
    static Element_atomicExpr[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_atomicExpr> array = new ArrayList<Element_atomicExpr>();
        while (Element_atomicExpr.lookahead(stream, extension, false))
        {
            Element_atomicExpr x = Element_atomicExpr.parse(stream, extension, listener);
            array.add(x);
        }
        // The array is sized from the list, so its length equals the number of elements parsed.
        return array.toArray(new Element_atomicExpr[array.size()]);
    }


    /**
     * One or more repetitions: the first parse runs without a lookahead, so a non-matching head
     * throws TdomXmlException, TdomContentException instead of yielding an empty array.
     */
    static Element_atomicExpr[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_atomicExpr> array = new ArrayList<Element_atomicExpr>();
        do
        {
            Element_atomicExpr x = Element_atomicExpr.parse(stream, extension, listener);
            array.add(x);
        }
        while (Element_atomicExpr.lookahead(stream, extension, false));
        return array.toArray(new Element_atomicExpr[array.size()]);
    }


    /**
     * Returns null rather than throwing when the head matches no alternative; parse is never
     * reached in that case.
     */
    static Element_atomicExpr parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        if (Element_atomicExpr.lookahead(stream, extension, false))
        {
            Element_atomicExpr x = Element_atomicExpr.parse(stream, extension, listener);
            return x;
        }
        else
        {
            return null;
        }
    }


    /**
     * Answers true if the head is a start element named atomicExpr, or if any of the four
     * alternatives accepts it; the stream is only inspected here, never advanced.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean cm)
    {
        // This bare start-tag test runs before the alternatives are checked, so such a tag counts
        // as a match even when no alternative's own lookahead accepts it.
        if (stream.lookaheadStartElement("atomicExpr"))
        {
            return true;
        }
        if (Element_newExpr.lookahead(stream, extension, false))
        {
            return true;
        }
        if (Element_parenExpr.lookahead(stream, extension, false))
        {
            return true;
        }
        if (Element_literal.lookahead(stream, extension, false))
        {
            return true;
        }
        if (Element_nameExpr.lookahead(stream, extension, false))
        {
            return true;
        }
        return false;
    }


    /**
     * Tries the alternatives in a fixed order, and the first one whose lookahead accepts wins. For
     * example, when the head is a literal, the newExpr and parenExpr lookaheads fail, literal
     * succeeds, and Element_literal.parse builds the node. Reordering these blocks changes which
     * subclass is built whenever two lookaheads accept the same head.
     */
    public static Element_atomicExpr parse(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        // Passed to parseAndClose as false for every alternative.
        boolean abs = false;
        if (Element_newExpr.lookahead(stream, extension, false))
        {
            Element_newExpr x = Element_newExpr.parse(stream, extension, listener);
            // The alternative has consumed its own element; parseAndClose completes the result
            // under the atomicExpr name.
            return parseAndClose(x, stream, abs, "atomicExpr");
        }
        if (Element_parenExpr.lookahead(stream, extension, false))
        {
            Element_parenExpr x = Element_parenExpr.parse(stream, extension, listener);
            return parseAndClose(x, stream, abs, "atomicExpr");
        }
        if (Element_literal.lookahead(stream, extension, false))
        {
            Element_literal x = Element_literal.parse(stream, extension, listener);
            return parseAndClose(x, stream, abs, "atomicExpr");
        }
        if (Element_nameExpr.lookahead(stream, extension, false))
        {
            Element_nameExpr x = Element_nameExpr.parse(stream, extension, listener);
            return parseAndClose(x, stream, abs, "atomicExpr");
        }
        // No alternative matched, so the exception carries the name of the element at the stream
        // head.
        throw new TdomContentException(null, stream.getNamespaceName());
    }


    /**
     * The same zero-or-more loop as parseStar, but over elements already built rather than over
     * SAX events.
     */
    static Element_atomicExpr[] semiparseStar(LookaheadIterator<? extends Element> q) throws TdomContentException
    {
        ArrayList<Element_atomicExpr> array = new ArrayList<Element_atomicExpr>();
        while (Element_atomicExpr.lookahead(q, false))
        {
            Element_atomicExpr x = Element_atomicExpr.semiparse(q);
            array.add(x);
        }
        return array.toArray(new Element_atomicExpr[array.size()]);
    }


    /**
     * At least one element: semiparse runs before any lookahead, so a non-matching or empty queue
     * throws instead of giving an empty array.
     */
    static Element_atomicExpr[] semiparsePlus(LookaheadIterator<? extends Element> q) throws TdomContentException
    {
        ArrayList<Element_atomicExpr> array = new ArrayList<Element_atomicExpr>();
        do
        {
            Element_atomicExpr x = Element_atomicExpr.semiparse(q);
            array.add(x);
        }
        while (Element_atomicExpr.lookahead(q, false));
        return array.toArray(new Element_atomicExpr[array.size()]);
    }


    /**
     * Returns null when no alternative accepts the head, leaving the queue untouched.
     */
    @Opt
    static Element_atomicExpr semiparseOptional(LookaheadIterator<? extends Element> q) throws TdomContentException
    {
        if (Element_atomicExpr.lookahead(q, false))
        {
            Element_atomicExpr x = Element_atomicExpr.semiparse(q);
            return x;
        }
        else
        {
            return null;
        }
    }


    /**
     * Tests only the four alternatives; unlike the SAX variant, it has no extra check on the name
     * atomicExpr.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> q, boolean df)
    {
        if (Element_newExpr.lookahead(q, false))
        {
            return true;
        }
        if (Element_parenExpr.lookahead(q, false))
        {
            return true;
        }
        if (Element_literal.lookahead(q, false))
        {
            return true;
        }
        if (Element_nameExpr.lookahead(q, false))
        {
            return true;
        }
        return false;
    }


    /**
     * Uses the same order as the SAX parse and returns the alternative's semiparse result
     * directly, with no wrapping step.
     */
    static Element_atomicExpr semiparse(LookaheadIterator<? extends Element> q) throws TdomContentException
    {
        if (Element_newExpr.lookahead(q, false))
        {
            return Element_newExpr.semiparse(q);
        }
        if (Element_parenExpr.lookahead(q, false))
        {
            return Element_parenExpr.semiparse(q);
        }
        if (Element_literal.lookahead(q, false))
        {
            return Element_literal.semiparse(q);
        }
        if (Element_nameExpr.lookahead(q, false))
        {
            return Element_nameExpr.semiparse(q);
        }
        // Reached only when all four lookaheads failed; the message uses the name of the queued
        // head element.
        throw new TdomContentException(null, q.lookahead(0).getName());
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload is chosen by the static type Element_atomicExpr.
        visitor.visit(this);
    }


    /**
     * The integer read first selects an entry in decodeTable, and that entry's constructor reads
     * the remaining data; the result is cast to Element_atomicExpr.
     */
    static Element_atomicExpr decode(DecodingInputStream in, Extension extension) throws IOException, TdomContentException
    {
        // read constructor index:
        final int CONS = in.readInt(0);
        // read parameters and create element:
        return (Element_atomicExpr) decodeTable.get(CONS).newInstance(in, extension);
    }


    @User
    public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        // Registers a nameless abstract element info whose members are the four alternatives; the
        // order listed here differs from the order in which the parse methods try them.
        return new TypedDTD.AbstractElementInfo(null, Element_atomicExpr.class, Element_newExpr.getInterfaceInfo(),
                Element_literal.getInterfaceInfo(), Element_nameExpr.getInterfaceInfo(),
                Element_parenExpr.getInterfaceInfo());
    }

}
