/*
 * Abstract comparison operator element whose concrete forms are gtOp and ltOp; most parsing and
 * decoding entry points select one of those two and delegate to it. SAX parsing and semiparsing
 * test gtOp before ltOp using each alternative's own lookahead, DOM parsing goes through
 * parseAbstract with the parseTable table, and decoding reads an int that picks a decoder from
 * decodeTable. Static closures, created on first request, expose parse and decode to enclosing
 * elements such as cmpInstruction, which refer to an operator only through this abstract type.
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
 * Cannot be instantiated directly; its package-private constructors only pass a tag name or DOM
 * element up to Element_op for the concrete operators.
 */
@SuppressWarnings("deprecation")
public abstract class Element_cmpOp
        extends Element_op
        implements Visitable<Visitor> {

    // ======================================================================
    // Section for constants
    // ======================================================================

    private static TypedContent.ParsingConstructor<? extends Element_cmpOp, Element, Extension, TDOMException> parseClosure;
    /**
     * Both closure fields start null and are filled on the first call to their getter, which
     * returns the cached object afterwards.
     */
    private static TypedContent.DecodingConstructor<? extends Element_cmpOp,    Extension, TDOMException> decodeClosure;

    // ======================================================================
    // Section for constructor and initialization
    // ======================================================================

    Element_cmpOp(NamespaceName name) {
        super(name);
    }

    Element_cmpOp(org.w3c.dom.Element elem) {
        super(elem);
    }

    // ======================================================================
    // Section for (de-)serialization
    // ======================================================================

    static Element_cmpOp parse(ContentMapping m, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Unwraps the mapped DOM element and lets parseAbstract pick the concrete class through
        // parseTable; the result is cast to this abstract type.
        return (Element_cmpOp) parseAbstract(DTD.dtd, context, pl, parseTable, extractElement(m));
    }

    static Element_cmpOp parse(org.w3c.dom.Element elem, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Same selection as the content-mapping variant, for a DOM element already in hand.
        return (Element_cmpOp) parseAbstract(DTD.dtd, context, pl, parseTable, elem);
    }

    static TypedContent.ParsingConstructor<? extends Element_cmpOp, Element, Extension, TDOMException> getParseClosure() {
        // Its newInstance methods forward a content mapping or a SAX stream to the matching static
        // parse.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_cmpOp, Element, Extension, TDOMException>() {
                public Element_cmpOp newInstance(ContentMapping m, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
                    return Element_cmpOp.parse(m, context, pl);
                }

                public Element_cmpOp newInstance(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
                    return Element_cmpOp.parse(stream, context, pl);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_cmpOp, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Forwards to decode, which chooses the concrete operator from the stream itself.
            decodeClosure = new TypedContent.DecodingConstructor<Element_cmpOp, Extension, TDOMException>() {
                public Element_cmpOp newInstance(DecodingInputStream in, Extension context) throws IOException, TDOMException {
                    return Element_cmpOp.decode(in, context);
                }
            };
        }
        return decodeClosure;
    }

    // create instances by parsing a sequence:

    static Element_cmpOp[] parseStar(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
        ArrayList<Element_cmpOp> result = new ArrayList<Element_cmpOp>();
        // Collects consecutive operators of either kind in document order; for example gtOp, ltOp,
        // gtOp yields three entries, and anything else ends the loop.
        while (lookahead(stream, context, false))
            result.add(parse(stream, context, pl));
        return result.toArray(new Element_cmpOp[result.size()]);
    }

    static Element_cmpOp[] parsePlus(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
        ArrayList<Element_cmpOp> result = new ArrayList<Element_cmpOp>();
        // The first operator is parsed without a lookahead test, so at least one is required.
        do
            result.add(parse(stream, context, pl));
        while (lookahead(stream, context, false));
        return result.toArray(new Element_cmpOp[result.size()]);
    }

    static Element_cmpOp parseOptional(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Returns null when no operator start tag follows, leaving the stream where it was.
        if (lookahead(stream, context, false))
            return parse(stream, context, pl);
        else
            return null;
    }

    /**
     * Accepts a start element literally named cmpOp, or any start element that one of the two
     * alternatives accepts; the first test that succeeds ends the check.
     */
    static boolean lookahead(SAXEventStream stream, Extension context, boolean wrapped) {
        if (stream.lookaheadStartElement("cmpOp"))
            return true;
        if (Element_gtOp.lookahead(stream, context, false))
            return true;
        if (Element_ltOp.lookahead(stream, context, false))
            return true;
        return false;
    }

    public static Element_cmpOp parse(SAXEventStream stream, Extension context,
                                      TypedNode.ParseListener<Element> pl) throws TDOMException {
        // wrapped stays false, and the alternatives are tried in a fixed order, gtOp first, then
        // ltOp.
        boolean wrapped = false;
        if (Element_gtOp.lookahead(stream, context, false)) {
            return parseAndClose(Element_gtOp.parse(stream, context, pl),
                                 stream, wrapped, "cmpOp");
        }
        if (Element_ltOp.lookahead(stream, context, false)) {
            return parseAndClose(Element_ltOp.parse(stream, context, pl),
                                 stream, wrapped, "cmpOp");
        }
        // Reached when neither alternative accepts the head; the exception message is the stream's
        // own description of that head.
        throw new TDOMException(stream.headToString());
    }

    // ================= semiparsers ======================

    static Element_cmpOp[] semiparseStar(LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        ArrayList<Element_cmpOp> result = new ArrayList<Element_cmpOp>();
        // Gathers consecutive typed operators of either kind until an element of another kind or
        // the end is reached.
        while (lookahead(iter, false))
            result.add(semiparse(iter));
        return result.toArray(new Element_cmpOp[result.size()]);
    }

    static Element_cmpOp[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_cmpOp> result = new ArrayList<Element_cmpOp>();
        // At least one operator is required; semiparse throws on the first item if it is neither
        // kind.
        do
            result.add(semiparse(iter));
        while (lookahead(iter, false));
        return result.toArray(new Element_cmpOp[result.size()]);
    }

    @Opt
    static Element_cmpOp semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // Returns null without advancing when the head is neither gtOp nor ltOp.
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }

    /**
     * Unlike the SAX lookahead, this test consults only the two alternatives and no cmpOp tag.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean wrapped) {
        if (Element_gtOp.lookahead(iter, false))
            return true;
        if (Element_ltOp.lookahead(iter, false))
            return true;
        return false;
    }

    static Element_cmpOp semiparse(LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // the iterator is already "on the item"
        if (Element_gtOp.lookahead(iter, false)) {
            // The alternative's semiparse consumes the element and returns it as the concrete
            // type.
            return Element_gtOp.semiparse(iter);
        }
        if (Element_ltOp.lookahead(iter, false)) {
            return Element_ltOp.semiparse(iter);
        }
        // Reached only when neither alternative matches the head; the message is that element's
        // name alone.
        throw new TDOMException(iter.lookahead(0).getName().toString());
    }

    // ======================================================================
    // Section for (double-dispatch) visitors. Allows emulation of functional
    // languages for hierarchically structured data.
    // ======================================================================

    /** {@inheritDoc} */
    public void host(Visitor visitor) {
        // Calls the visit overload for the static type Element_cmpOp.
        visitor.visit(this);
    }

    // ======================================================================
    // Section for decoding
    // ======================================================================

    static Element_cmpOp decode(DecodingInputStream in, Extension context) throws IOException, TDOMException {
        // The int read first selects a decoder from decodeTable, and that decoder reads the rest
        // of the operator; its result is cast to this abstract type.
        return (Element_cmpOp) decodeTable.get(in.readInt(0)).newInstance(in, context);
    }

    // ======================================================================
    // Section for Doclet Interface Tag Info
    // ======================================================================

    /**
     * Return a non-null object, holding the metadata declarations for this
     * Element* class.
     * 
     * @return A {@link TypedDTD.AbstractElementInfo} for the interface
     *         {@link Element_cmpOp }.
     */
    @User
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        // Passes null as the name, since this abstract element has no tag of its own, and lists
        // the infos of its two concrete forms, gtOp and ltOp.
        return new TypedDTD.AbstractElementInfo(null, Element_cmpOp.class,
                                       Element_gtOp.getInterfaceInfo(),
                                       Element_ltOp.getInterfaceInfo());
    }

}
