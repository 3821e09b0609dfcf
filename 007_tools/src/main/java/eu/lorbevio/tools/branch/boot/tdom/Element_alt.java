/*
 * Implements the abstract 'alt' content, whose concrete forms are the ifThenElse, switchCase and
 * seq elements, for every input path this tree supports. From a SAX event stream, parse asks each
 * alternative's lookahead in a fixed order and hands the stream to the first match. From DOM, the
 * inherited parseAbstract picks the class through parseTable and DTD.dtd. Semiparsing does the
 * same dispatch over an iterator of already built elements, and decode picks a constructor from
 * decodeTable by a number read off the stream. The cached closures let the generic runtime call
 * these static methods, and the star, plus and optional helpers build repeated or absent
 * occurrences.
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

/**
 * The java-counterpart to the branch-specific element 'alt'.
 */
public abstract class Element_alt
        extends Element
        implements Visitable<Visitor> {

    /**
     * Package-private, so only code in this package can create subclasses; the name goes unchanged
     * to Element.
     */
    Element_alt(NamespaceName theName) {
        super(theName);
    }


    /**
     * Wraps an existing DOM element, which Element keeps as this node's source.
     */
    Element_alt(final org.w3c.dom.Element theElement) {
        super(theElement);
    }


    // parse from DOM-representation
    static
    Element_alt parse(final ContentMapping mapping, final Extension EXT,
                        final TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // extractElement takes the DOM element out of the mapping, and parseAbstract builds
        // whatever class parseTable maps it to; if that class is not a subtype of Element_alt, the
        // cast throws ClassCastException.
        return (Element_alt) parseAbstract(
                DTD.dtd, EXT, listener, parseTable, extractElement(mapping)
        );

    }


    // parse directly
    static
    Element_alt parse(final org.w3c.dom.Element e, final Extension EXT,
                        final TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // Same as the mapping overload, but the caller already holds the DOM element.
        return (Element_alt) parseAbstract(
                DTD.dtd, EXT, listener, parseTable, e
        );
    }


    /**
     * Null until the first getParseClosure call, then reused for every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_alt, Element, Extension, TDOMException> parseClosure;


    static
    TypedContent.ParsingConstructor<? extends Element_alt, Element, Extension, TDOMException> getParseClosure() {

        // Built on the first call only; each later call returns the same instance.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_alt, Element, Extension, TDOMException>() {

                @Override
                public Element_alt newInstance(ContentMapping mapping, Extension EXT,
                                                 TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    // Routes the generic mapping constructor to the static DOM parse above.
                    return Element_alt.parse(mapping, EXT, listener);
                }


                @Override
                public Element_alt newInstance(SAXEventStream stream, Extension EXT,
                                                 TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    // Routes the stream constructor to the SAX parse, which dispatches on the
                    // alternatives.
                    return Element_alt.parse(stream, EXT, listener);
                }
            };
        return parseClosure;

    }

    /**
     * Like parseClosure, null until getDecodeClosure first fills it.
     */
    private static TypedContent.DecodingConstructor<? extends Element_alt, Extension, TDOMException> decodeClosure;

    static
    TypedContent.DecodingConstructor<? extends Element_alt, Extension, TDOMException> getDecodeClosure() {

        if (decodeClosure == null)
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_alt, Extension, TDOMException>() {

                        @Override
                        public Element_alt newInstance(DecodingInputStream stream, Extension EXT)
                                throws IOException, TDOMException {
                            // Routes the generic decoding constructor to decode, which picks the
                            // concrete class from the stream.
                            return Element_alt.decode(stream, EXT);
                        }
                    };
        return decodeClosure;

    }


    // static methods for parsing star and plus

    static
    Element_alt[] parseStar(SAXEventStream s,
                                    Extension EXT,
                                    TypedNode.ParseListener<Element> o)
            throws TDOMException {
        // Zero matches give an empty array, not null; the loop stops at the first event that no
        // alternative accepts.
        ArrayList<Element_alt> alist = new ArrayList<Element_alt>();
        while (lookahead(s, EXT, false))
            alist.add(parse(s, EXT, o));

        return alist.toArray(new Element_alt[alist.size()]);
    }


    static
    Element_alt[] parsePlus(SAXEventStream s,
                                    Extension EXT,
                                    TypedNode.ParseListener<Element> o)
            throws TDOMException {
        ArrayList<Element_alt> alist = new ArrayList<Element_alt>();
        // The first item is parsed without a lookahead, so at least one must be there: if the
        // stream starts with none, parse throws TDOMException.
        do
            alist.add(parse(s, EXT, o));
        while (lookahead(s, EXT, false));

        return alist.toArray(new Element_alt[alist.size()]);
    }


    static
    Element_alt parseOptional(SAXEventStream s,
                                    Extension EXT,
                                    TypedNode.ParseListener<Element> o)
            throws TDOMException {
        // Returns null rather than throwing when nothing here can start an 'alt'.
        if (lookahead(s, EXT, false))
            return parse(s, EXT, o);
        else
            return null;
    }


    // lookahead and parse directly

    static
    boolean lookahead(SAXEventStream stream, Extension EXT,
                               boolean skipFirstStart) {

        // The skipFirstStart argument is not read; each nested lookahead gets false. This accepts
        // a literal 'alt' start tag as well as any of the three alternatives.
        if (stream.lookaheadStartElement("alt")) return true; // element
        // name
        // recognized

        if (Element_ifThenElse.lookahead(stream, EXT, false)) return true;
        if (Element_switchCase.lookahead(stream, EXT, false)) return true;
        if (Element_seq.lookahead(stream, EXT, false)) return true;

        return false;
    }

    public static
    Element_alt parse(SAXEventStream stream, Extension EXT,
                                  TypedNode.ParseListener<Element> listener)
            throws TDOMException {


        final boolean skipFirstStart = false;


        // Order matters: when several lookaheads could match, ifThenElse wins, then switchCase,
        // then seq. parseAndClose gets the child already parsed, together with the 'alt' name and
        // the flag.
        if (Element_ifThenElse.lookahead(stream, EXT, false))
            return parseAndClose(Element_ifThenElse.parse(stream, EXT, listener),
                                            stream, skipFirstStart, "alt");

        if (Element_switchCase.lookahead(stream, EXT, false))
            return parseAndClose(Element_switchCase.parse(stream, EXT, listener), stream,
                                          skipFirstStart, "alt");

        if (Element_seq.lookahead(stream, EXT, false))
            return parseAndClose(Element_seq.parse(stream, EXT, listener), stream,
                                          skipFirstStart, "alt");


        // No alternative matched, so the exception message is the stream's head as text.
        throw new TDOMException(stream.headToString());
    }


    // semiparsing (static methods)


    static
    Element_alt[] semiparseStar(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        ArrayList<Element_alt> alist = new ArrayList<Element_alt>();
        // Same as parseStar, but over elements that are already built: an empty result when the
        // first element is no alternative.
        while (lookahead(li, false))
            alist.add(semiparse(li));

        return alist.toArray(new Element_alt[alist.size()]);
    }


    static
    Element_alt[] semiparsePlus(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        ArrayList<Element_alt> alist = new ArrayList<Element_alt>();
        // The first element is semiparsed without a check, so an iterator that does not start with
        // an alternative ends in TDOMException.
        do
            alist.add(semiparse(li));
        while (lookahead(li, false));

        return alist.toArray(new Element_alt[alist.size()]);
    }


    static
    Element_alt semiparseOptional(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        if (lookahead(li, false))
            return semiparse(li);
        else
            return null;
    }


    static
    boolean lookahead(LookaheadIterator<? extends Element> li,
                               boolean skipFirstStart) {

        // Unlike the stream lookahead, this tests only the three alternative types and has no
        // literal 'alt' check.
        if (Element_ifThenElse.lookahead(li, false)) return true;
        if (Element_switchCase.lookahead(li, false)) return true;
        if (Element_seq.lookahead(li, false)) return true;

        return false;
    }


    static
    Element_alt semiparse(LookaheadIterator<? extends Element> li)
            throws TDOMException {

        // Uses the same priority order as the stream parse, so both paths pick the same class for
        // the same input.
        if (Element_ifThenElse.lookahead(li, false))
            return Element_ifThenElse.semiparse(li);

        if (Element_switchCase.lookahead(li, false))
            return Element_switchCase.semiparse(li);

        if (Element_seq.lookahead(li, false))
            return Element_seq.semiparse(li);

        // The error names the next element in the iterator, the one no alternative accepted.
        throw new TDOMException(li.lookahead(0).getName().toString());
    }


    /**
     * Hosting for the Visitor pattern.
     */
    public void host(final Visitor v) {
        // Since this is typed Element_alt here, Java resolves the visit overload for Element_alt
        // at compile time.
        v.visit(this);
    }

    // decoding


    static
    Element_alt decode(DecodingInputStream s, Extension EXT)
            throws IOException, TDOMException {
        // readInt(0) gives the key into the inherited decodeTable, and that entry's constructor
        // reads the rest of the node from the same stream.
        return (Element_alt) decodeTable.get(s.readInt(0)).newInstance(s, EXT);
    }


    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        // Builds a new info object on each call: no parent (null), this class, and the infos of
        // the three alternatives, listed switchCase, ifThenElse, seq.
        return new TypedDTD.AbstractElementInfo(null, Element_alt.class,
                                         Element_switchCase.getInterfaceInfo(),
                                         Element_ifThenElse.getInterfaceInfo(),
                                         Element_seq.getInterfaceInfo());
    }


}
