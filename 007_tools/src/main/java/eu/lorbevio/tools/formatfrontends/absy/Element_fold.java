/*
 * Dispatches the abstract element type fold to its two concrete forms, listdescr and listOp,
 * across several construction routes: DOM or content-mapping parsing through parseAbstract,
 * streaming SAX parsing, semiparsing from an iterator of already built elements, and binary
 * decoding through decodeTable. SAX parsing and semiparsing test listdescr before listOp, so
 * listdescr wins when both lookaheads succeed. The star, plus and optional helpers wrap the
 * single-element parse with the shared lookahead to read repeated or optional occurrences. The two
 * closure getters return lazily created objects that forward to parse and decode, so callers can
 * hold this type as a constructor value.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

/**
 * Abstract element type <CODE>fold</CODE>, realized by
 * <CODE>listdescr</CODE> and <CODE>listOp</CODE>.
 */
public abstract class Element_fold extends Element implements
        Visitable<Visitor> {

    // CONSTRUCTION
    /**
     * Create element with the given name.
     */
    Element_fold(NamespaceName name) {
        super(name);

    }

    Element_fold(org.w3c.dom.Element elem) {
        super(elem);
    }

    // PARSE
    /**
     * Parsing type fold.
     */
    static Element_fold parse(ContentMapping contentInfo, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Takes the DOM element out of the content mapping and then follows the same parseAbstract
        // path as the DOM overload below, so both overloads pick the concrete type through
        // parseTable.
        return (Element_fold) parseAbstract(DTD.dtd, ext, listener,
                                            parseTable,
                                            extractElement(contentInfo));
    }

    /**
     * Parsing type fold.
     */
    static Element_fold parse(org.w3c.dom.Element element, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        return (Element_fold) parseAbstract(DTD.dtd, ext, listener,
                                            parseTable, element);
    }

    /**
     * Builder for type fold as chain element.
     */
    private static TypedContent.ParsingConstructor<? extends Element_fold, Element, Extension, TDOMException> parseClosure = null;

    /**
     * Defunctionalized closure for chain-parsing type fold.
     */
    static TypedContent.ParsingConstructor<? extends Element_fold, Element, Extension, TDOMException> getParseClosure() {
        // Created on the first call and cached in the static field, so later calls return the same
        // object. Each newInstance forwards to the matching static parse overload.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_fold, Element, Extension, TDOMException>() {
                @Override
                public Element_fold newInstance(ContentMapping contentInfo,
                        Extension ext, TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return parse(contentInfo, ext, listener);
                }

                @Override
                public Element_fold newInstance(SAXEventStream stream,
                        Extension ext, TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return parse(stream, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Decoder for type fold as chain element.
     */
    private static TypedContent.DecodingConstructor<? extends Element_fold, Extension, TdomContentException> decodeClosure = null;

    /**
     * Defunctionalized closure for chain-decoding type fold.
     */
    static TypedContent.DecodingConstructor<? extends Element_fold, Extension, TdomContentException> getDecodeClosure() {
        // Uses the same lazy caching as the parse closure. The single newInstance forwards to
        // decode, which picks the concrete type from the stream.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_fold, Extension, TdomContentException>() {
                @Override
                public Element_fold newInstance(DecodingInputStream is,
                        Extension ext) throws IOException, TdomContentException {
                    return decode(is, ext);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Parsing type fold as chain sequence.
     */
    static Element_fold[] parseStar(SAXEventStream stream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        java.util.ArrayList<Element_fold> list =
                new java.util.ArrayList<Element_fold>();
        // Reads zero or more elements and stops at the first position where no fold form starts.
        // When nothing matches, the result is an empty array rather than null.
        while (lookahead(stream, ext, false)) {
            list.add(parse(stream, ext, listener));
        }
        return list.toArray(new Element_fold[list.size()]);
    }

    /**
     * Parsing type fold as chain sequence.
     */
    static Element_fold[] parsePlus(SAXEventStream stream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        java.util.ArrayList<Element_fold> list =
                new java.util.ArrayList<Element_fold>();
        // Requires at least one element. The first parse runs without a lookahead check, so if no
        // fold form is next, parse throws a TDOMException naming the stream head.
        do
            list.add(parse(stream, ext, listener));
        while (lookahead(stream, ext, false));
        return list.toArray(new Element_fold[list.size()]);
    }

    /**
     * Parsing optional type fold.
     */
    static Element_fold parseOptional(SAXEventStream stream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Returns null when no fold form is next.
        if (lookahead(stream, ext, false)) {
            return parse(stream, ext, listener);
        } else {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream stream, Extension ext,
            boolean checkRequiredAttrs) {
        // Accepts a start tag named fold as well as any start that a subtype accepts. The caller's
        // checkRequiredAttrs flag is not passed on; each subtype check runs with false.
        if (stream.lookaheadStartElement("fold"))
            return true;
        if (Element_listdescr.lookahead(stream, ext, false))
            return true;
        if (Element_listOp.lookahead(stream, ext, false))
            return true;
        return false;
    }

    public static Element_fold parse(SAXEventStream stream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        boolean closed = false;
        // Order matters: listdescr is tested first, so input that both subtypes accept is parsed
        // as listdescr. The local closed flag is never set before it is handed to parseAndClose
        // along with the name fold.
        if (Element_listdescr.lookahead(stream, ext, false))
            return parseAndClose(Element_listdescr.parse(stream, ext, listener),
                                 stream, closed, "fold");
        if (Element_listOp.lookahead(stream, ext, false))
            return parseAndClose(Element_listOp.parse(stream, ext, listener),
                                 stream, closed, "fold");
        // Reached when neither subtype lookahead succeeds. The message is the textual form of the
        // stream head.
        throw new TDOMException(stream.headToString());
    }

    // SEMI-PARSING
    /**
     * Semi-parsing (chain) for generator methods in synthetic elements.
     */
    static Element_fold[] semiparseStar(LookaheadIterator<? extends Element> stream)
            throws TDOMException {
        java.util.ArrayList<Element_fold> list =
                new java.util.ArrayList<Element_fold>();
        // Unlike the SAX lookahead, this check has no test for a fold tag; only the subtype tests
        // decide.
        while (lookahead(stream, false)) {
            list.add(semiparse(stream));
        }
        return list.toArray(new Element_fold[list.size()]);
    }

    /**
     * Semi-parsing (chain) for generator methods in synthetic elements.
     */
    static Element_fold[] semiparsePlus(LookaheadIterator<? extends Element> stream)
            throws TDOMException {
        java.util.ArrayList<Element_fold> list =
                new java.util.ArrayList<Element_fold>();
        // The first element is semiparsed without a guard, so a mismatching next element makes
        // semiparse throw.
        do
            list.add(semiparse(stream));
        while (lookahead(stream, false));
        return list.toArray(new Element_fold[list.size()]);
    }

    /**
     * Semi-parsing (chain) for generator methods in synthetic elements.
     */
    @Opt
    static Element_fold semiparseOptional(LookaheadIterator<? extends Element> stream)
            throws TDOMException {
        if (lookahead(stream, false)) {
            return semiparse(stream);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> stream,
            boolean checkRequiredAttrs) {
        // As in the SAX variant, the caller's flag is ignored and both subtypes are checked with
        // false, listdescr first.
        if (Element_listdescr.lookahead(stream, false))
            return true;
        if (Element_listOp.lookahead(stream, false))
            return true;
        return false;
    }

    static Element_fold semiparse(LookaheadIterator<? extends Element> stream)
            throws TDOMException {
        // Delegates to the subtype's semiparse, which takes the element from the iterator.
        // listdescr is tried before listOp.
        if (Element_listdescr.lookahead(stream, false)) {
            return Element_listdescr.semiparse(stream);
        }
        if (Element_listOp.lookahead(stream, false)) {
            return Element_listOp.semiparse(stream);
        }
        // The message is the name of the next element, read with lookahead(0).
        throw new TDOMException(stream.lookahead(0).getName().toString());

    }

    // VISITOR METHODS
    /**
     * Host method for this type — host the associated <CODE>visit()</CODE>
     * method.
     * 
     * @param visitor
     *            a visit()ing visitor
     */
    @Override
    public void host(Visitor visitor) {
        // Overload resolution picks the visit overload for Element_fold at compile time. Subtypes
        // that override host can dispatch to their own overloads.
        visitor.visit(this);
    }

    // ENCODING
    /**
     * Decoder.
     */
    static Element_fold decode(DecodingInputStream stream, Extension ext)
            throws IOException, TdomContentException {
        // Reads an int from the stream and uses it to look up a decoding constructor in
        // decodeTable. That constructor then reads the rest of the element from the same stream.
        return (Element_fold) decodeTable.get(stream.readInt(0)).newInstance(stream, ext);
    }

    // PATTERN INFO
    /**
     * Retrieve the info-static description of <code>&lt;fold&gt;</code>
     * (this type is abstract).
     */
    @User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo getInterfaceInfo() {
        // Builds a new description on every call. The name is null because the abstract type has
        // no tag of its own, and the concrete infos are listed listOp first, the reverse of the
        // parse order.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo(null,
                                                                            Element_fold.class,
                                                                            Element_listOp.getInterfaceInfo(),
                                                                            Element_listdescr.getInterfaceInfo());
    }
}
