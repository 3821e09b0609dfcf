/*
 * Represents the grammar choice "choiceTail", whose concrete forms are slashTail and barTail, and
 * picks between them when building the tree. Three input paths exist: a DOM element or content
 * mapping goes through parseAbstract with the inherited parseTable; a SAX event stream is matched
 * by lookahead and then handed to the subtype's parser; and a list of already built elements is
 * regrouped by semiparse. The Star, Plus and Optional helpers repeat one step for the DTD's
 * repetition marks, and lookahead decides each step. Binary input is rebuilt through decode, which
 * picks the concrete class by an index read from the stream.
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
 * Abstract AST interface corresponding to the abstract DTD element "choiceTail".
 */
public abstract class Element_choiceTail extends Element implements Visitable<Visitor> {

    Element_choiceTail(NamespaceName name) {
        super(name);
    }

    Element_choiceTail(org.w3c.dom.Element e) {
        super(e);
    }

    /**
     * Takes the element out of the mapping with extractElement and then follows the same
     * parseAbstract path as the DOM overload below, so both give the same result for the same
     * element.
     */
    static Element_choiceTail parse(ContentMapping source, Extension ext, TypedNode.ParseListener<Element> mapping)
            throws TDOMException
    {
        // The cast holds only if parseTable maps every name it accepts to a choiceTail subtype.
        return (Element_choiceTail) parseAbstract(DTD.dtd, ext, mapping, parseTable,
                extractElement(source));
    }

    static Element_choiceTail parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> mapping)
            throws TDOMException
    {
        return (Element_choiceTail) parseAbstract(DTD.dtd, ext, mapping, parseTable, e);
    }

    /**
     * Built on the first call and reused after that, so other parsers can keep one handle that
     * reaches either the ContentMapping or the SAX parse of this choice.
     */
    static TypedContent.ParsingConstructor<? extends Element_choiceTail, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_choiceTail, Element, Extension, TDOMException>() {
                    public Element_choiceTail newInstance(ContentMapping source, Extension ext,
                            TypedNode.ParseListener<Element> mapping)
                            throws TDOMException
                    {
                        return Element_choiceTail.parse(source, ext, mapping);
                    }

                    public Element_choiceTail newInstance(final SAXEventStream events, Extension ext,
                            TypedNode.ParseListener<Element> listener)
                            throws TDOMException
                    {
                        return Element_choiceTail.parse(events, ext, listener);
                    }
                };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_choiceTail, Element, Extension, TDOMException> parseClosure = null;

    /**
     * Also built once and then reused; decoding through it runs decode below, so the stream must
     * be positioned at a class index.
     */
    static TypedContent.DecodingConstructor<? extends Element_choiceTail, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_choiceTail, Extension, TDOMException>() {
                    public Element_choiceTail newInstance(DecodingInputStream in, Extension ext)
                            throws IOException, TDOMException {
                        return Element_choiceTail.decode(in, ext);
                    }
                };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_choiceTail, Extension, TDOMException> decodeClosure = null;

    /**
     * Zero or more: if the first event matches no alternative, the loop never runs and an empty
     * array comes back. For example, two slashTail elements followed by something else give an
     * array of length 2.
     */
    static Element_choiceTail[] parseStar(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_choiceTail> result =
            new ArrayList<Element_choiceTail>();
        while (lookahead(events, ext, false))
            result.add(parse(events, ext, listener));
        return result.toArray(new Element_choiceTail[result.size()]);
    }

    /**
     * One or more: the do-while parses before it checks anything, so a stream that does not start
     * with a choiceTail makes parse throw a TDOMException rather than return an empty array.
     */
    static Element_choiceTail[] parsePlus(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_choiceTail> result =
            new ArrayList<Element_choiceTail>();
        do
            result.add(parse(events, ext, listener));
        while (lookahead(events, ext, false));
        return result.toArray(new Element_choiceTail[result.size()]);
    }

    static Element_choiceTail parseOptional(SAXEventStream events, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return (lookahead(events, ext, false))
                ? parse(events, ext, listener)
                : null;
    }

    /**
     * True if the next start tag is named choiceTail or either subtype accepts the stream. The
     * recursive flag is not read here, and the subtypes are always asked with false.
     */
    static boolean lookahead(SAXEventStream events, Extension ext, boolean recursive) {
        if (events.lookaheadStartElement("choiceTail"))
            return true;
        if (Element_slashTail.lookahead(events, ext, false))
            return true;
        if (Element_barTail.lookahead(events, ext, false))
            return true;
        return false;
    }

    /**
     * Alternatives are tried in a fixed order, and the first one whose lookahead matches wins.
     * slashTail is tried first, so barTail is reached only when slashTail declines.
     */
    public static Element_choiceTail parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        final String fqn = "choiceTail";
        if (Element_slashTail.lookahead(events, ext, false))
            return parseAndClose(Element_slashTail.parse(events, ext, listener), events, false,
                    fqn);
        if (Element_barTail.lookahead(events, ext, false))
            return parseAndClose(Element_barTail.parse(events, ext, listener), events, false,
                    fqn);
        // Reached when no alternative matches. The message holds the stream head so the failing
        // input can be found.
        throw new TDOMException(events.headToString());
    }

    /**
     * Works like parseStar, but on a sequence of elements already built, so it only groups
     * existing nodes and parses no new events.
     */
    static Element_choiceTail[] semiparseStar(final LookaheadIterator<? extends Element> source)
            throws TDOMException
    {
        List<Element_choiceTail> result =
            new ArrayList<Element_choiceTail>();
        while (lookahead(source, false))
            result.add(semiparse(source));
        return result.toArray(new Element_choiceTail[result.size()]);
    }

    static Element_choiceTail[] semiparsePlus(final LookaheadIterator<? extends Element> source)
            throws TDOMException
    {
        List<Element_choiceTail> result =
            new ArrayList<Element_choiceTail>();
        do
            result.add(semiparse(source));
        while (lookahead(source, false));
        return result.toArray(new Element_choiceTail[result.size()]);
    }

    static Element_choiceTail semiparseOptional(final LookaheadIterator<? extends Element> source)
            throws TDOMException
    {
        return (lookahead(source, false))
                ? semiparse(source)
                : null;
    }

    /**
     * Unlike the SAX form, this does not look for an element named choiceTail; it asks only the
     * two concrete subtypes.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> source, boolean recursive) {
        if (Element_slashTail.lookahead(source, false))
            return true;
        if (Element_barTail.lookahead(source, false))
            return true;
        return false;
    }

    /**
     * Returns the subtype's own result with no wrapping, and keeps the same slashTail-then-barTail
     * order as parse.
     */
    static Element_choiceTail semiparse(final LookaheadIterator<? extends Element> source)
            throws TDOMException
    {
        if (Element_slashTail.lookahead(source, false))
            return Element_slashTail.semiparse(source);
        if (Element_barTail.lookahead(source, false))
            return Element_barTail.semiparse(source);
        // The error names the element at the head of the iterator that neither alternative
        // accepted.
        throw new TDOMException(source.lookahead(0).getName().toString());
    }

    /**
     * Calls the visitor's visit overload for the static type Element_choiceTail, so a visitor can
     * handle both subtypes in one place.
     */
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * The first int in the stream picks the constructor from the inherited decodeTable, and that
     * constructor reads the rest of the element.
     */
    static Element_choiceTail decode(DecodingInputStream in, Extension ext)
            throws IOException, TDOMException {
        int classindex = in.readInt(0);
        return (Element_choiceTail) decodeTable.get(classindex).newInstance(in, ext);
    }

    /**
     * A new description is built on each call. It lists the two concrete subtypes so the typed DTD
     * knows which classes can stand in for choiceTail.
     */
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        return new TypedDTD.AbstractElementInfo(null, Element_choiceTail.class,
                Element_slashTail.getInterfaceInfo(), Element_barTail.getInterfaceInfo());
    }


}
