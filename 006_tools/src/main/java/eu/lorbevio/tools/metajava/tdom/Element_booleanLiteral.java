/*
 * Abstract parent of the two boolean literal node kinds, Element_falseLiteral and
 * Element_trueLiteral, and the dispatcher that chooses between them. Streaming parse and semiparse
 * test the false literal first and then the true literal, hand off to the chosen subclass, and
 * throw a RuntimeException when neither matches. DOM and ContentMapping input go through
 * parseAbstract with parseTable, and binary input reads a tag index and dispatches through
 * decodeTable. The parse and decode closures are created on first use and kept in static fields,
 * so callers can use this abstract type like a concrete element.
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

public abstract class Element_booleanLiteral
    extends
    Element_literal
    implements
    Visitable<Visitor>
{

    /**
     * Both constructors only forward their argument to Element_literal.
     */
    Element_booleanLiteral(NamespaceName name)
    {
        super(name);
    };

    Element_booleanLiteral(org.w3c.dom.Element element)
    {
        super(element);
    };

    //--- parsing context-free --------------------------------------

    static Element_booleanLiteral parse(
        ContentMapping m_,
        Extension transitions,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomContentException
    {
        // The DOM element is pulled from the mapping and resolved through parseAbstract with
        // parseTable, so the table picks the concrete subclass; the result is cast to this type.
        return (Element_booleanLiteral) Element_booleanLiteral.parseAbstract(DTD.dtd, transitions, x_listener, parseTable, extractElement(m_));
    }

    static Element_booleanLiteral parse(
        org.w3c.dom.Element e,
        Extension transitions,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomContentException
    {
        // The same table-driven dispatch for a DOM element given directly.
        return (Element_booleanLiteral) Element_booleanLiteral.parseAbstract(DTD.dtd, transitions, x_listener, parseTable, e);
    }

    static TypedContent.ParsingConstructor<? extends Element_booleanLiteral,
        Element,
        Extension,
        RuntimeException> getParseClosure()
    {
        // Created on first call and stored; the SAX branch calls the streaming parse below, which
        // chooses between the false and true literals.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_booleanLiteral,
                    Element,
                    Extension,
                    RuntimeException>()
                {
                    @Override
                    public Element_booleanLiteral newInstance(
                        ContentMapping m_,
                        Extension data_,
                        TypedNode.ParseListener<Element> x_listener)
                        throws TdomContentException
                    {
                        return Element_booleanLiteral.parse(m_, data_, x_listener);
                    }

                    @Override
                    public Element_booleanLiteral newInstance(
                        SAXEventStream in_,
                        Extension transitions_,
                        TypedNode.ParseListener<Element> x_listener)
                        throws TdomXmlException, TdomContentException
                    {
                        return Element_booleanLiteral.parse(in_, transitions_, x_listener);
                    }
                };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_booleanLiteral,
        Element,
        Extension,
        RuntimeException> parseClosure;

    //--- decoding context-free -------------------------------------

    static TypedContent.DecodingConstructor<? extends Element_booleanLiteral, Extension, RuntimeException> getDecodeClosure()
    {
        // Cached like parseClosure; newInstance goes through decode, so the stream must begin with
        // the tag index decode reads.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_booleanLiteral, Extension, RuntimeException>()
                {
                    @Override
                    public Element_booleanLiteral newInstance(
                        DecodingInputStream in_,
                        Extension transitions)
                        throws IOException, TdomContentException
                    {
                        return Element_booleanLiteral.decode(in_, transitions);
                    }
                };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_booleanLiteral, Extension, RuntimeException> decodeClosure;

    //--- parsing ---------------------------------------------------

    static Element_booleanLiteral[] parseStar(
        SAXEventStream in_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomXmlException, TdomContentException
    {
        // Stops at the first event that lookahead rejects; when none match, an empty array is
        // returned.
        List<Element_booleanLiteral> list = new ArrayList<>();
        while (Element_booleanLiteral.lookahead(in_, transitions_, false)) {
            list.add(Element_booleanLiteral.parse(in_, transitions_, x_listener));
        }
        return list.toArray(new Element_booleanLiteral[list.size()]);
    }

    static Element_booleanLiteral[] parsePlus(
        SAXEventStream in_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomXmlException, TdomContentException
    {
        // The first literal is parsed without lookahead, so at least one must be present;
        // otherwise parse throws a RuntimeException carrying the stream head.
        List<Element_booleanLiteral> list = new ArrayList<>();
        do
            list.add(Element_booleanLiteral.parse(in_, transitions_, x_listener));
        while (Element_booleanLiteral.lookahead(in_, transitions_, false));
        return list.toArray(new Element_booleanLiteral[list.size()]);
    }

    static Element_booleanLiteral parseOptional(
        SAXEventStream in_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomXmlException, TdomContentException
    {
        // Returns null when lookahead rejects the next event, without calling parse.
        if (lookahead(in_, transitions_, false)) return parse(in_, transitions_, x_listener);
        return null;
    }

    static boolean lookahead(SAXEventStream in_, Extension transitions_, boolean ignoreCase_)
    {
        // A start tag named booleanLiteral is accepted here, as is either concrete literal;
        // transitions_ is passed to the subclass checks, which are given false for ignoreCase.
        if (in_.lookaheadStartElement("booleanLiteral")) return true;
        if (Element_falseLiteral.lookahead(in_, transitions_, false)) return true;
        if (Element_trueLiteral.lookahead(in_, transitions_, false)) return true;
        return false;
    }

    public static Element_booleanLiteral parse(
        SAXEventStream in_,
        Extension transitions_,
        TypedNode.ParseListener<Element> x_listener)
        throws TdomXmlException, TdomContentException
    {
        // The false literal is tried before the true literal; the chosen subclass parses its own
        // element, and parseAndClose then finishes with the name booleanLiteral and the flag
        // false. When neither subclass lookahead matches, a RuntimeException carrying
        // in_.headToString() is thrown.
        if (Element_falseLiteral.lookahead(in_, transitions_, false))
            return Element_booleanLiteral.parseAndClose(Element_falseLiteral.parse(
                in_,
                transitions_,
                x_listener), in_, false, "booleanLiteral");
        if (Element_trueLiteral.lookahead(in_, transitions_, false))
            return Element_booleanLiteral.parseAndClose(Element_trueLiteral.parse(
                in_,
                transitions_,
                x_listener), in_, false, "booleanLiteral");
        throw new RuntimeException(in_.headToString());
    }

    //--- semiparsing -----------------------------------------------

    static Element_booleanLiteral[] semiparseStar(LookaheadIterator<? extends Element> in_)
        throws TdomContentException
    {
        // Takes literals from the iterator head as long as either subclass matches.
        List<Element_booleanLiteral> list = new ArrayList<>();
        while (Element_booleanLiteral.lookahead(in_, false))
            list.add(Element_booleanLiteral.semiparse(in_));
        return list.toArray(new Element_booleanLiteral[list.size()]);
    }

    static Element_booleanLiteral[] semiparsePlus(LookaheadIterator<? extends Element> in_)
        throws TdomContentException
    {
        // At least one literal is required; the first semiparse throws if the head is neither
        // kind.
        List<Element_booleanLiteral> list = new ArrayList<>();
        do
            list.add(Element_booleanLiteral.semiparse(in_));
        while (Element_booleanLiteral.lookahead(in_, false));
        return list.toArray(new Element_booleanLiteral[list.size()]);
    }

    @Opt
    static Element_booleanLiteral semiparseOptional(LookaheadIterator<? extends Element> in_)
        throws TdomContentException
    {
        // Returns null when the head is neither literal, without calling semiparse.
        if (lookahead(in_, false)) return semiparse(in_);
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in_, boolean ignoreCase_)
    {
        // Unlike the SAX lookahead, no booleanLiteral name is tested here; only the two subclass
        // checks decide, and ignoreCase_ is not forwarded.
        if (Element_falseLiteral.lookahead(in_, false)) return true;
        if (Element_trueLiteral.lookahead(in_, false)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    static Element_booleanLiteral semiparse(LookaheadIterator<? extends Element> in_)
        throws TdomContentException
    {
        // Same order as parse: false literal, then true literal, each taken by its own semiparse;
        // otherwise a RuntimeException with the head's name is thrown.
        if (Element_falseLiteral.lookahead(in_, false))
            return (Element_booleanLiteral) Element_falseLiteral.semiparse(in_);
        if (Element_trueLiteral.lookahead(in_, false))
            return (Element_booleanLiteral) Element_trueLiteral.semiparse(in_);
        throw new RuntimeException(in_.lookahead(0).getName().toString());
    }

    @Override
    public void host(Visitor visitor)
    {
        // Dispatches to the visitor with this node typed as Element_booleanLiteral.
        visitor.visit(this);
    }

    //--- decoding --------------------------------------------------

    static Element_booleanLiteral decode(DecodingInputStream s_, Extension transitions)
        throws IOException, TdomContentException
    {
        // Decoding starts with an int tag index; decodeTable.get(tagIndex) gives the decoding
        // constructor that reads the rest, and its result is cast to this type.
        int tagIndex = s_.readInt(0);
        return (Element_booleanLiteral) decodeTable.get(tagIndex).newInstance(s_, transitions);
    }

    @Undocumented
    public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        // The abstract descriptor has a null name and lists the true and false literal descriptors
        // as its members.
        return new TypedDTD.AbstractElementInfo(null,
            Element_booleanLiteral.class,
            Element_trueLiteral.getInterfaceInfo(),
            Element_falseLiteral.getInterfaceInfo());
    }

}
