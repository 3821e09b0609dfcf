/*
 * Handles the abstract 'atom' content, which appears as one of the fail, ref or ebnf elements,
 * across SAX streams, DOM trees, built element sequences and binary decoding. The stream lookahead
 * and parse test the alternatives in the order fail, ref, ebnf, and the first that accepts the
 * head does the work. DOM input goes through the inherited parseAbstract with parseTable, and
 * decoding through decodeTable keyed by a number read first. The closures are static singletons
 * built on first use, so the generic runtime can call the static parse and decode methods.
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
 * The java-counterpart to the branch-specific element 'atom'.
 */
public abstract class Element_atom
        extends Element
        implements Visitable<Visitor> {

    /**
     * Package-private constructor passing the element name on to Element.
     */
    Element_atom(NamespaceName theName) {
        super(theName);
    }


    /**
     * Builds the node from a DOM element given by the caller.
     */
    Element_atom(final org.w3c.dom.Element theElement) {
        super(theElement);
    }


    // parse from DOM-representation
    static
    Element_atom parse(final ContentMapping mapping, final Extension EXT,
                        final TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // The concrete type comes from parseTable through parseAbstract; the cast to Element_atom
        // fails with ClassCastException if that table yields another type.
        return (Element_atom) parseAbstract(
                DTD.dtd, EXT, listener, parseTable, extractElement(mapping)
        );

    }


    // parse directly
    static
    Element_atom parse(final org.w3c.dom.Element e, final Extension EXT,
                        final TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // Skips the mapping step: the DOM element is handed to parseAbstract as given.
        return (Element_atom) parseAbstract(
                DTD.dtd, EXT, listener, parseTable, e
        );
    }


    /**
     * Shared by all callers once created; null before the first getParseClosure call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_atom, Element, Extension, TDOMException> parseClosure;


    static
    TypedContent.ParsingConstructor<? extends Element_atom, Element, Extension, TDOMException> getParseClosure() {

        // Built lazily; each later call returns the cached object.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_atom, Element, Extension, TDOMException>() {

                @Override
                public Element_atom newInstance(ContentMapping mapping, Extension EXT,
                                                 TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_atom.parse(mapping, EXT, listener);
                }


                @Override
                public Element_atom newInstance(SAXEventStream stream, Extension EXT,
                                                 TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    // The stream path resolves the concrete class by lookahead, not by the table.
                    return Element_atom.parse(stream, EXT, listener);
                }
            };
        return parseClosure;

    }

    /**
     * Cached decoding constructor, filled on the first getDecodeClosure call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_atom, Extension, TDOMException> decodeClosure;

    static
    TypedContent.DecodingConstructor<? extends Element_atom, Extension, TDOMException> getDecodeClosure() {

        if (decodeClosure == null)
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_atom, Extension, TDOMException>() {

                        @Override
                        public Element_atom newInstance(DecodingInputStream stream, Extension EXT)
                                throws IOException, TDOMException {
                            // Calls decode, which reads the type key before building the node.
                            return Element_atom.decode(stream, EXT);
                        }
                    };
        return decodeClosure;

    }


    // static methods for parsing star and plus

    static
    Element_atom[] parseStar(SAXEventStream s,
                                    Extension EXT,
                                    TypedNode.ParseListener<Element> o)
            throws TDOMException {
        ArrayList<Element_atom> alist = new ArrayList<Element_atom>();
        // Collects atoms until the lookahead fails; no match yields a zero-length array.
        while (lookahead(s, EXT, false))
            alist.add(parse(s, EXT, o));

        return alist.toArray(new Element_atom[alist.size()]);
    }


    static
    Element_atom[] parsePlus(SAXEventStream s,
                                    Extension EXT,
                                    TypedNode.ParseListener<Element> o)
            throws TDOMException {
        ArrayList<Element_atom> alist = new ArrayList<Element_atom>();
        // The do-while parses one atom before any lookahead, so an empty occurrence makes parse
        // throw TDOMException.
        do
            alist.add(parse(s, EXT, o));
        while (lookahead(s, EXT, false));

        return alist.toArray(new Element_atom[alist.size()]);
    }


    static
    Element_atom parseOptional(SAXEventStream s,
                                    Extension EXT,
                                    TypedNode.ParseListener<Element> o)
            throws TDOMException {
        // Null marks an absent atom; parse is called only after a successful lookahead.
        if (lookahead(s, EXT, false))
            return parse(s, EXT, o);
        else
            return null;
    }


    // lookahead and parse directly

    static
    boolean lookahead(SAXEventStream stream, Extension EXT,
                               boolean skipFirstStart) {

        // skipFirstStart is ignored, and a literal 'atom' start tag counts as a match just like
        // any of the alternatives.
        if (stream.lookaheadStartElement("atom")) return true; // element
        // name
        // recognized

        if (Element_fail.lookahead(stream, EXT, false)) return true;
        if (Element_ref.lookahead(stream, EXT, false)) return true;
        if (Element_ebnf.lookahead(stream, EXT, false)) return true;

        return false;
    }

    public static
    Element_atom parse(SAXEventStream stream, Extension EXT,
                                  TypedNode.ParseListener<Element> listener)
            throws TDOMException {


        final boolean skipFirstStart = false;


        // First match wins in the order fail, ref, ebnf; the result goes to parseAndClose with the
        // 'atom' name.
        if (Element_fail.lookahead(stream, EXT, false))
            return parseAndClose(Element_fail.parse(stream, EXT, listener),
                                            stream, skipFirstStart, "atom");

        if (Element_ref.lookahead(stream, EXT, false))
            return parseAndClose(Element_ref.parse(stream, EXT, listener), stream,
                                          skipFirstStart, "atom");

        if (Element_ebnf.lookahead(stream, EXT, false))
            return parseAndClose(Element_ebnf.parse(stream, EXT, listener), stream,
                                          skipFirstStart, "atom");


        // Reached only when no alternative accepts the head; the message is the head as text.
        throw new TDOMException(stream.headToString());
    }


    // semiparsing (static methods)


    static
    Element_atom[] semiparseStar(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        ArrayList<Element_atom> alist = new ArrayList<Element_atom>();
        // Loops over built elements while the head is fail, ref or ebnf, so the result is empty
        // when the first one is not.
        while (lookahead(li, false))
            alist.add(semiparse(li));

        return alist.toArray(new Element_atom[alist.size()]);
    }


    static
    Element_atom[] semiparsePlus(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        ArrayList<Element_atom> alist = new ArrayList<Element_atom>();
        // Like parsePlus: one atom is required, and a head that is no alternative throws.
        do
            alist.add(semiparse(li));
        while (lookahead(li, false));

        return alist.toArray(new Element_atom[alist.size()]);
    }


    static
    Element_atom semiparseOptional(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        if (lookahead(li, false))
            return semiparse(li);
        else
            return null;
    }


    static
    boolean lookahead(LookaheadIterator<? extends Element> li,
                               boolean skipFirstStart) {

        // Only the three alternative types are tested; there is no literal 'atom' check here.
        if (Element_fail.lookahead(li, false)) return true;
        if (Element_ref.lookahead(li, false)) return true;
        if (Element_ebnf.lookahead(li, false)) return true;

        return false;
    }


    static
    Element_atom semiparse(LookaheadIterator<? extends Element> li)
            throws TDOMException {

        // Same priority as the stream parse; each subtype's semiparse takes its element from the
        // iterator.
        if (Element_fail.lookahead(li, false))
            return Element_fail.semiparse(li);

        if (Element_ref.lookahead(li, false))
            return Element_ref.semiparse(li);

        if (Element_ebnf.lookahead(li, false))
            return Element_ebnf.semiparse(li);

        // The message names the element no alternative accepted.
        throw new TDOMException(li.lookahead(0).getName().toString());
    }


    /**
     * Hosting for the Visitor pattern.
     */
    public void host(final Visitor v) {
        // Double dispatch: Visitor's overload for Element_atom is picked from the static type of
        // this.
        v.visit(this);
    }

    // decoding


    static
    Element_atom decode(DecodingInputStream s, Extension EXT)
            throws IOException, TDOMException {
        // The int read first selects the decodeTable entry that builds the concrete atom from the
        // rest of the stream.
        return (Element_atom) decodeTable.get(s.readInt(0)).newInstance(s, EXT);
    }


    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        // Builds a new info each call: no parent, this class, then fail, ref and ebnf in parsing
        // order.
        return new TypedDTD.AbstractElementInfo(null, Element_atom.class,
                                         Element_fail.getInterfaceInfo(),
                                         Element_ref.getInterfaceInfo(),
                                         Element_ebnf.getInterfaceInfo());
    }


}
