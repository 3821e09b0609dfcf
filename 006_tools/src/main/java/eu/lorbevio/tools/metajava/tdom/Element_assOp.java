/*
 * Stands for the abstract choice among twelve assignment-operator elements (and, slash, bar, rrr,
 * rr, star, caret, percent, eq, ll, plus, minus) and routes each parse, semiparse and decode to
 * one of them. SAX parsing and semiparsing try the concrete lookaheads in one fixed order and hand
 * the input to the first subclass that accepts it. DOM and content-mapping parsing instead go
 * through parseAbstract with parseTable, and decoding picks a constructor from decodeTable by an
 * int read from the stream. The star, plus and optional helpers wrap the single-item parse in the
 * combined lookahead, and lazily built closures expose parse and decode to generic code.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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

public abstract class Element_assOp extends Element implements Visitable<Visitor>
{
    /**
     * Null until getParseClosure first runs, then reused for every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_assOp, Element, Extension, RuntimeException> parseClosure;

    /**
     * Filled on the first call to getDecodeClosure and reused after that.
     */
    private static TypedContent.DecodingConstructor<? extends Element_assOp, Extension, RuntimeException> decodeClosure;

    /**
     * Lets a concrete subclass pass its own element name up to Element.
     */
    Element_assOp(NamespaceName name)
    {
        super(name);
    }

    /**
     * Lets a concrete subclass wrap an existing DOM element.
     */
    Element_assOp(org.w3c.dom.Element element)
    {
        super(element);
    }

    static Element_assOp parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        // parseAbstract picks the concrete class from parseTable under DTD.dtd; the cast assumes
        // the table only yields subclasses of this type.
        return (Element_assOp) parseAbstract(DTD.dtd, ext, parseListener, parseTable, Element.extractElement(mapping));
    }

    static Element_assOp parse(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {

        // Same route as the ContentMapping overload, but the DOM element is given directly instead
        // of being extracted from a mapping.
        return (Element_assOp) parseAbstract(DTD.dtd, ext, parseListener, parseTable, element);

    }

    /**
     * The adapter's two overloads forward to the ContentMapping and SAX parse methods here, so the
     * concrete choice is made by those dispatchers rather than by the caller.
     */
    static TypedContent.ParsingConstructor<? extends Element_assOp, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_assOp, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_assOp newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
                {
                    return parse(mapping, ext, parseListener);
                }

                @Override
                public Element_assOp newInstance(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
                {
                    return parse(eis, ext, parseListener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Forwards to decode, which selects the concrete subclass through decodeTable.
     */
    static TypedContent.DecodingConstructor<? extends Element_assOp, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_assOp, Extension, RuntimeException>()
            {
                @Override
                public Element_assOp newInstance(DecodingInputStream eis, Extension ext)
                        throws IOException, TdomContentException
                {
                    return decode(eis, ext);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more occurrences: stops at the first event that none of the lookaheads accepts,
     * giving an empty array if the head matches nothing.
     */
    static Element_assOp[] parseStar(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_assOp> children = new ArrayList<Element_assOp>();
        while (lookahead(eis, ext, false))
        {
            final Element_assOp child = parse(eis, ext, parseListener);
            children.add(child);
        }
        return children.toArray(new Element_assOp[children.size()]);
    }

    /**
     * One or more occurrences: the first parse runs before any check, so a head that no
     * alternative accepts ends in the RuntimeException thrown by parse.
     */
    static Element_assOp[] parsePlus(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_assOp> children = new ArrayList<Element_assOp>();
        do
        {
            final Element_assOp child = parse(eis, ext, parseListener);
            children.add(child);
        }
        while (lookahead(eis, ext, false));
        return children.toArray(new Element_assOp[children.size()]);
    }

    /**
     * Returns null without consuming anything when the head is not an assignment operator.
     */
    static Element_assOp parseOptional(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        if (lookahead(eis, ext, false))
            return parse(eis, ext, parseListener);
        else
            return null;
    }

    static boolean lookahead(SAXEventStream eis, @SuppressWarnings("unused") Extension ext, @SuppressWarnings("unused") boolean first)
    {
        // A start tag literally named assOp also counts as a match, tested before the twelve
        // concrete alternatives; the concrete checks then follow the same order as in parse.
        if (eis.lookaheadStartElement("assOp"))
            return true;
        if (Element_andAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_slashAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_barAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_rrrAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_rrAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_starAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_caretAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_percentAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_eqAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_llAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_plusAssOp.lookahead(eis, ext, false))
            return true;
        if (Element_minusAssOp.lookahead(eis, ext, false))
            return true;
        return false;
    }

    public static Element_assOp parse(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        Element_assOp result;

        // Each branch peeks with one subclass lookahead, lets that subclass consume the element,
        // then passes the result through parseAndClose with false and the abstract name assOp,
        // returning whatever comes back. The first matching branch wins, so changing the order
        // changes which subclass handles a head that more than one of them would accept.
        if (Element_andAssOp.lookahead(eis, ext, false))
        {
            result = Element_andAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_slashAssOp.lookahead(eis, ext, false))
        {
            result = Element_slashAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_barAssOp.lookahead(eis, ext, false))
        {
            result = Element_barAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_rrrAssOp.lookahead(eis, ext, false))
        {
            result = Element_rrrAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_rrAssOp.lookahead(eis, ext, false))
        {
            result = Element_rrAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_starAssOp.lookahead(eis, ext, false))
        {
            result = Element_starAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_caretAssOp.lookahead(eis, ext, false))
        {
            result = Element_caretAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_percentAssOp.lookahead(eis, ext, false))
        {
            result = Element_percentAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_eqAssOp.lookahead(eis, ext, false))
        {
            result = Element_eqAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_llAssOp.lookahead(eis, ext, false))
        {
            result = Element_llAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_plusAssOp.lookahead(eis, ext, false))
        {
            result = Element_plusAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        if (Element_minusAssOp.lookahead(eis, ext, false))
        {
            result = Element_minusAssOp.parse(eis, ext, parseListener);
            result = parseAndClose(result, eis, false, "assOp");
            return result;
        }
        // Reached when none of the twelve lookaheads matched; the message is the stream head as
        // text, and this unchecked exception is not among the declared ones.
        throw new RuntimeException(eis.headToString());
    }

    //
    // SEMIPARSE methods
    //

    static Element_assOp[] semiparseStar(LookaheadIterator<? extends Element> ri) throws TdomContentException
    {
        // Consumes consecutive assignment operators from ri until the head is something else or
        // the input ends; an empty array results if the first element does not match.
        List<Element_assOp> children = new ArrayList<Element_assOp>();
        while (lookahead(ri, false))
        {
            final Element_assOp child = semiparse(ri);
            children.add(child);
        }
        return children.toArray(new Element_assOp[children.size()]);
    }

    static Element_assOp[] semiparsePlus(LookaheadIterator<? extends Element> ri)
            throws TdomContentException
    {
        // The first semiparse is unchecked, so a head that no alternative accepts ends in the
        // RuntimeException thrown by semiparse.
        List<Element_assOp> children = new ArrayList<Element_assOp>();
        do
        {
            final Element_assOp child = semiparse(ri);
            children.add(child);
        }
        while (lookahead(ri, false));
        return children.toArray(new Element_assOp[children.size()]);
    }

    @Opt
    static Element_assOp semiparseOptional(LookaheadIterator<? extends Element> ri)
            throws TdomContentException
    {
        // Returns null and leaves ri unchanged when no alternative accepts the head.
        if (lookahead(ri, false))
            return semiparse(ri);
        else
            return null;
    }

    // used to decide weather there is a further element, it assumes that one
    // further element contains at least one tag, hence looks only for the first
    // (at position 0) tag.
    static boolean lookahead(LookaheadIterator<? extends Element> ri, @SuppressWarnings("unused") boolean first)
    {
        // Unlike the SAX form, there is no test for an element named assOp itself; only the twelve
        // concrete tag checks are consulted, in the same order as semiparse.
        if (Element_andAssOp.lookahead(ri, false))
            return true;
        if (Element_slashAssOp.lookahead(ri, false))
            return true;
        if (Element_barAssOp.lookahead(ri, false))
            return true;
        if (Element_rrrAssOp.lookahead(ri, false))
            return true;
        if (Element_rrAssOp.lookahead(ri, false))
            return true;
        if (Element_starAssOp.lookahead(ri, false))
            return true;
        if (Element_caretAssOp.lookahead(ri, false))
            return true;
        if (Element_percentAssOp.lookahead(ri, false))
            return true;
        if (Element_eqAssOp.lookahead(ri, false))
            return true;
        if (Element_llAssOp.lookahead(ri, false))
            return true;
        if (Element_plusAssOp.lookahead(ri, false))
            return true;
        if (Element_minusAssOp.lookahead(ri, false))
            return true;
        return false;
    }

    static Element_assOp semiparse(LookaheadIterator<? extends Element> ri) throws TdomContentException
    {

        // Follows the same order as the SAX path; the chosen subclass consumes the element from ri
        // and returns it.
        if (Element_andAssOp.lookahead(ri, false))
            return Element_andAssOp.semiparse(ri);
        if (Element_slashAssOp.lookahead(ri, false))
            return Element_slashAssOp.semiparse(ri);
        if (Element_barAssOp.lookahead(ri, false))
            return Element_barAssOp.semiparse(ri);
        if (Element_rrrAssOp.lookahead(ri, false))
            return Element_rrrAssOp.semiparse(ri);
        if (Element_rrAssOp.lookahead(ri, false))
            return Element_rrAssOp.semiparse(ri);
        if (Element_starAssOp.lookahead(ri, false))
            return Element_starAssOp.semiparse(ri);
        if (Element_caretAssOp.lookahead(ri, false))
            return Element_caretAssOp.semiparse(ri);
        if (Element_percentAssOp.lookahead(ri, false))
            return Element_percentAssOp.semiparse(ri);
        if (Element_eqAssOp.lookahead(ri, false))
            return Element_eqAssOp.semiparse(ri);
        if (Element_llAssOp.lookahead(ri, false))
            return Element_llAssOp.semiparse(ri);
        if (Element_plusAssOp.lookahead(ri, false))
            return Element_plusAssOp.semiparse(ri);
        if (Element_minusAssOp.lookahead(ri, false))
            return Element_minusAssOp.semiparse(ri);
        // Reached when no alternative matches; the message names the element still at the head of
        // ri, which has not been consumed.
        throw new RuntimeException(ri.lookahead(0).getName().toString());
    }

    /**
     * Double dispatch: the visitor overload taking the abstract type Element_assOp is selected
     * here.
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    static Element_assOp decode(DecodingInputStream eis, Extension ext) throws IOException, TdomContentException
    {
        // Reads one int from the stream and uses it as the key into decodeTable; the constructor
        // found there reads the rest, and the cast assumes it yields a subclass of this type.
        return (Element_assOp) decodeTable.get(eis.readInt(0)).newInstance(eis, ext);
    }

    @Undocumented
    public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        // The name is null because the abstract type has no tag of its own; the twelve subclass
        // infos are listed in an order different from the lookahead order, and each call builds
        // new info objects.
        return new TypedDTD.AbstractElementInfo(null, Element_assOp.class,
                Element_slashAssOp.getInterfaceInfo(),
                Element_barAssOp.getInterfaceInfo(),
                Element_rrrAssOp.getInterfaceInfo(),
                Element_plusAssOp.getInterfaceInfo(),
                Element_minusAssOp.getInterfaceInfo(),
                Element_andAssOp.getInterfaceInfo(),
                Element_rrAssOp.getInterfaceInfo(),
                Element_starAssOp.getInterfaceInfo(),
                Element_caretAssOp.getInterfaceInfo(),
                Element_percentAssOp.getInterfaceInfo(),
                Element_eqAssOp.getInterfaceInfo(),
                Element_llAssOp.getInterfaceInfo());

    }
}
