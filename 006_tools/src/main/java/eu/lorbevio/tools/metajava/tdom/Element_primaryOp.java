/*
 * Dispatches parsing, semiparsing, decoding and interface description for primaryOp content. That
 * content is one of seven element alternatives: superSelector, methodApply, memberSelector,
 * newSelector, classSelector, arrayAccess and thisSelector. Each entry point probes the
 * alternatives' static lookahead methods in one fixed order and hands the input to the first that
 * matches. So the order of those checks decides which subtype wins when more than one could match.
 * The star, plus and optional helpers wrap that single-item step for repeated or absent content.
 * The lazily built closures let generic code reach the same parse and decode entry points through
 * an object.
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
 * Abstract, so every object handed out by the parse, semiparse and decode methods here is built by
 * one of the alternatives' own methods; host lets a Visitor see it as a primaryOp.
 */
public abstract class Element_primaryOp extends Element implements Visitable<Visitor> {

    /**
     * Package-private constructors for the subclasses: one starts from a qualified name, the other
     * wraps an existing DOM element.
     */
    Element_primaryOp(NamespaceName name) {
        super(name);
    }

    Element_primaryOp(org.w3c.dom.Element element) {
        super(element);
    }

    // ------------------------------------------------------------
    //  sub-selection and parsing
    // ------------------------------------------------------------

    static Element_primaryOp parse(ContentMapping mapping, Extension extData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // Pulls the DOM element out of the mapping with extractElement and lets
        // Element.parseAbstract build the node from DTD.dtd and parseTable; the cast assumes that
        // call yields a primaryOp subtype.
        return (Element_primaryOp) Element.parseAbstract(DTD.dtd,
                extData,
                parseListener,
                parseTable,
                extractElement(mapping));
    }

    static Element_primaryOp parse(org.w3c.dom.Element content,
            Extension extData,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // Same as the mapping overload, for a DOM element the caller already holds.
        return (Element_primaryOp) Element.parseAbstract(DTD.dtd, extData, parseListener, parseTable, content);
    }

    /**
     * Null until the first call to getParseClosure, which creates it and returns the same object
     * on every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_primaryOp, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_primaryOp, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Each newInstance forwards to the matching static parse overload, so code that holds
            // only this object gets the same dispatch as a direct call.
            parseClosure = new TypedContent.ParsingConstructor<Element_primaryOp, Element, Extension, RuntimeException>() {

                @Override
                public Element_primaryOp newInstance(ContentMapping content,
                        Extension extData,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException {
                    return Element_primaryOp.parse(content, extData, parseListener);
                }

                @Override
                public Element_primaryOp newInstance(SAXEventStream in, Extension extData, TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException, TdomContentException {
                    return Element_primaryOp.parse(in, extData, parseListener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Built on first use and reused like parseClosure; its single newInstance forwards to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_primaryOp, Extension, RuntimeException> decodeClosure;
    static TypedContent.DecodingConstructor<? extends Element_primaryOp, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_primaryOp, Extension, RuntimeException> () {
                @Override
                public Element_primaryOp newInstance(DecodingInputStream in, Extension extData) throws IOException, TdomContentException {
                    return Element_primaryOp.decode(in, extData);
                }
            };
        }
        return decodeClosure;
    }

    static Element_primaryOp[] parseStar(SAXEventStream in, Extension extData, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_primaryOp> result = new ArrayList<Element_primaryOp>();
        // Stops at the first head that matches no alternative, so a stream with none at the head
        // gives an empty array rather than an exception.
        while (lookahead(in, extData, false)) {
            result.add(parse(in, extData, parseListener));
        }
        return result.toArray(new Element_primaryOp[result.size()]);
    }

    static Element_primaryOp[] parsePlus(SAXEventStream in, Extension extData, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_primaryOp> result = new ArrayList<Element_primaryOp>();
        // One element is parsed before any lookahead, so input with no matching alternative at the
        // head throws TdomXmlException, TdomContentException instead of yielding an empty array.
        do {
            result.add(parse(in, extData, parseListener));
        } while (lookahead(in, extData, false));
        return result.toArray(new Element_primaryOp[result.size()]);
    }

    static Element_primaryOp parseOptional(SAXEventStream in, Extension extData, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException {
        // Returns null without calling parse when the head of the stream matches none of the
        // alternatives.
        if (lookahead(in, extData, false)) {
            return parse(in, extData, parseListener);
        }
        return null;
    }

    /**
     * Returns true for a start element named primaryOp or when any alternative's own lookahead
     * matches; every alternative is probed with goDeep false whatever the caller passed.
     */
    static boolean lookahead(SAXEventStream in, Extension extData, boolean goDeep) {

        if (in.lookaheadStartElement("primaryOp")) {
            return true;
        }
        if (Element_superSelector.lookahead(in, extData, false)) {
            return true;
        }
        if (Element_methodApply.lookahead(in, extData, false)) {
            return true;
        }
        if (Element_memberSelector.lookahead(in, extData, false)) {
            return true;
        }
        if (Element_newSelector.lookahead(in, extData, false)) {
            return true;
        }
        if (Element_classSelector.lookahead(in, extData, false)) {
            return true;
        }
        if (Element_arrayAccess.lookahead(in, extData, false)) {
            return true;
        }
        if (Element_thisSelector.lookahead(in, extData, false)) {
            return true;
        }

        return false;
    }

    public static Element_primaryOp parse(SAXEventStream in,
            Extension extData,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        // end stays false and is passed unchanged to whichever parseAndClose call runs.
        boolean end = false;
        // Alternatives are tried in this order and the first match returns. For example, when
        // superSelector's lookahead matches, methodApply is never probed, even if it would also
        // match. The parsed subtype goes through parseAndClose with the primaryOp tag name.
        if (Element_superSelector.lookahead(in, extData, false))
            return parseAndClose(Element_superSelector.parse(in, extData, parseListener),
                    in, end, "primaryOp");
        if (Element_methodApply.lookahead(in, extData, false))
            return parseAndClose(Element_methodApply.parse(in, extData, parseListener),
                    in, end, "primaryOp");
        if (Element_memberSelector.lookahead(in, extData, false))
            return parseAndClose(Element_memberSelector.parse(in, extData, parseListener),
                    in, end, "primaryOp");
        if (Element_newSelector.lookahead(in, extData, false))
            return parseAndClose(Element_newSelector.parse(in, extData, parseListener),
                    in, end, "primaryOp");
        if (Element_classSelector.lookahead(in, extData, false))
            return parseAndClose(Element_classSelector.parse(in, extData, parseListener),
                    in, end, "primaryOp");
        if (Element_arrayAccess.lookahead(in, extData, false))
            return parseAndClose(Element_arrayAccess.parse(in, extData, parseListener),
                    in, end, "primaryOp");
        if (Element_thisSelector.lookahead(in, extData, false))
            return parseAndClose(Element_thisSelector.parse(in, extData, parseListener),
                    in, end, "primaryOp");

        // Reached when no alternative matched; the exception carries the namespace name the stream
        // reports at this point.
        throw new TdomContentException(null, in.getNamespaceName());
    }

    /**
     * Works on an iterator over already built Element objects rather than on XML events,
     * collecting matches until the next element fits no alternative or none is left.
     */
    static Element_primaryOp[] semiparseStar(LookaheadIterator<? extends Element> it)
            throws TdomContentException {
        ArrayList<Element_primaryOp> result = new ArrayList<Element_primaryOp>();
        while (lookahead(it, false)) {
            result.add(semiparse(it));
        }
        return result.toArray(new Element_primaryOp[result.size()]);
    }

    static Element_primaryOp[] semiparsePlus(LookaheadIterator<? extends Element> it)
            throws TdomContentException {
        ArrayList<Element_primaryOp> result = new ArrayList<Element_primaryOp>();
        // The first element is semiparsed before any check, so an iterator whose head fits no
        // alternative makes semiparse throw instead of yielding an empty array.
        do {
            result.add(semiparse(it));
        } while (lookahead(it, false));
        return result.toArray(new Element_primaryOp[result.size()]);
    }

    @Opt
    static Element_primaryOp semiparseOptional(LookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // Returns null when the iterator's head fits no alternative, leaving the iterator where it
        // was.
        if (lookahead(it, false)) {
            return semiparse(it);
        }
        return null;
    }

    /**
     * Same alternatives in the same order as the stream lookahead, but there is no test for a
     * primaryOp name because it inspects element objects.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean goDeep) {
        if (Element_superSelector.lookahead(it, false)) {
            return true;
        }
        if (Element_methodApply.lookahead(it, false)) {
            return true;
        }
        if (Element_memberSelector.lookahead(it, false)) {
            return true;
        }
        if (Element_newSelector.lookahead(it, false)) {
            return true;
        }
        if (Element_classSelector.lookahead(it, false)) {
            return true;
        }
        if (Element_arrayAccess.lookahead(it, false)) {
            return true;
        }
        if (Element_thisSelector.lookahead(it, false)) {
            return true;
        }
        return false;
    }

    /**
     * The first alternative whose lookahead matches consumes the element through its own
     * semiparse; with no match the head is only peeked, named in the exception and left in place.
     */
    static Element_primaryOp semiparse(LookaheadIterator<? extends Element> next)
            throws TdomContentException {

        if (Element_superSelector.lookahead(next, false)) {
            return Element_superSelector.semiparse(next);
        }
        if (Element_methodApply.lookahead(next, false)) {
            return Element_methodApply.semiparse(next);
        }
        if (Element_memberSelector.lookahead(next, false)) {
            return Element_memberSelector.semiparse(next);
        }
        if (Element_newSelector.lookahead(next, false)) {
            return Element_newSelector.semiparse(next);
        }
        if (Element_classSelector.lookahead(next, false)) {
            return Element_classSelector.semiparse(next);
        }
        if (Element_arrayAccess.lookahead(next, false)) {
            return Element_arrayAccess.semiparse(next);
        }
        if (Element_thisSelector.lookahead(next, false)) {
            return Element_thisSelector.semiparse(next);
        }

        throw new TdomContentException(null, next.lookahead(0).getName());
    }

    /**
     * Calls the <code>visitor</code>'s <code>visit(Element_primaryOp)</code> method.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    static Element_primaryOp decode(DecodingInputStream in, Extension extData) throws IOException, TdomContentException {
        // Reads an int from the stream and uses it as the key into decodeTable, whose entry builds
        // the concrete node. The stream must therefore start with a key that decodeTable holds.
        return (Element_primaryOp) decodeTable //
                .get(in.readInt(0))
                .newInstance(in, extData);
    }

    // ------------------------------------------------------------
    //  interface information
    // ------------------------------------------------------------

    @User
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        // Passes a null name, because the abstract type has no tag of its own, followed by the
        // seven alternatives' infos. The lookahead order above is fixed inside the methods
        // themselves; this argument order plays no part in it.
        return new TypedDTD.AbstractElementInfo(null, Element_primaryOp.class,
                Element_methodApply.getInterfaceInfo(),
                Element_newSelector.getInterfaceInfo(),
                Element_arrayAccess.getInterfaceInfo(),
                Element_superSelector.getInterfaceInfo(),
                Element_memberSelector.getInterfaceInfo(),
                Element_classSelector.getInterfaceInfo(),
                Element_thisSelector.getInterfaceInfo());
    }
}
