/*
 * Represents an element named by TAG_NAME that carries no attributes and no content, as a typed
 * node. Instances come from the public constructor, from a DOM element or ContentMapping, from a
 * SAXEventStream via parse, or from decode. The stream-based lookahead peeks for the start tag and
 * drives parseStar, parsePlus and parseOptional. The iterator-based lookahead compares getTagIndex
 * on already built elements and drives the semiparse family. Parse and decode closures are created
 * on first request and cached in static fields for callers that pick constructors by content
 * position.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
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

public class Element_neqOp extends Element_relOp implements
        Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Only the iterator-based lookahead and semiparse compare against this value, through
     * getTagIndex, so it must match what getTagIndex returns.
     */
    public static final int TAG_INDEX = 29;

    public static final String TAG_NAME = "neqOp";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from TAG_NAME alone with no namespace. It is used by the stream lookahead, by the
     * start and end tag matching, and in error messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Constructor with full initialization.
     * 
     */
    public Element_neqOp() {
        super(name);
        // The anonymous subclasses in parse override initAttrs to do nothing, so this call only
        // has an effect for directly constructed instances.
        initAttrs();
        set();
    }

    /**
     * Constructor initializing what can be initialized in the scope of this
     * class.
     * 
     * @param e
     *          The element encapsulated by this typed node.
     * @param context
     * @param listener
     */
    private Element_neqOp(org.w3c.dom.Element e, Extension context,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Only the wrapped DOM element is passed on, because there is no child content to read.
        super(e);
    }

    Element_neqOp(ContentMapping content, Extension context,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Unwraps the mapping to its DOM element and reuses the DOM constructor.
        this(extractElement(content), context, listener);
    }

    public void set() {

    }

    /**
     * Writes no bytes, which keeps it symmetric with decode, which reads none.
     */
    @Override
    public final void encode(EncodingOutputStream output,
            Extension context) throws IOException {
    }

    static Element_neqOp decode(DecodingInputStream input,
            Extension context) throws IOException, TDOMException {
        // Consumes nothing from the input and returns a fresh instance built through the public
        // constructor.
        Element_neqOp result = new Element_neqOp();
        return result;
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_neqOp parse(org.w3c.dom.Element e, Extension context,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_neqOp(e, context, listener);
    }

    static Element_neqOp parse(ContentMapping content, Extension context,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_neqOp(content, context, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_neqOp, Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_neqOp, Element, Extension, TDOMException> getParseClosure() {
        // Created on the first call and returned unchanged afterwards.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_neqOp, Element, Extension, TDOMException>() {

                @Override
                public Element_neqOp newInstance(
                        ContentMapping content, Extension context,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // Delegates to the ContentMapping overload of parse.
                    return Element_neqOp.parse(content, context, listener);
                }

                @Override
                public Element_neqOp newInstance(
                        SAXEventStream stream, Extension context,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // Delegates to the stream overload, which also records locations and notifies
                    // the listener.
                    return Element_neqOp.parse(stream, context, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_neqOp, Extension, TDOMException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_neqOp, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_neqOp, Extension, TDOMException>() {

                @Override
                public Element_neqOp newInstance(
                        DecodingInputStream input, Extension context) throws IOException, TDOMException {
                    return Element_neqOp.decode(input, context);
                }
            };
        }
        return decodeClosure;
    }

    static Element_neqOp[] parseStar(SAXEventStream stream,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_neqOp> buffer = new ArrayList<Element_neqOp>();
        // Zero matching start tags yield an empty array, never null.
        while (lookahead(stream, context, /*recursive*/false)) {
            buffer.add(parse(stream, context, listener));
        }

        return buffer.toArray(new Element_neqOp[buffer.size()]);
    }

    static Element_neqOp[] parsePlus(SAXEventStream stream,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_neqOp> buffer = new ArrayList<Element_neqOp>();
        // The first parse runs without a lookahead check, so a missing first element is left to
        // parse to reject rather than producing an empty array.
        do {
            buffer.add(parse(stream, context, listener));
        } while (lookahead(stream, context, /*recursive*/false));

        return buffer.toArray(new Element_neqOp[buffer.size()]);
    }

    static Element_neqOp parseOptional(SAXEventStream stream,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Returns null when the next event is not this element's start tag.
        if (lookahead(stream, context, /*recursive*/false))
            return parse(stream, context, listener);
        else
            return null;

    }

    /**
     * Only peeks at the stream, so a false result leaves the stream where it was for the caller to
     * try other elements.
     */
    static boolean lookahead(SAXEventStream stream, Extension context,
            boolean recursive) {
        // There are no other alternatives, hence the value
        // for 'recursive' is irrelevant.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_neqOp parse(SAXEventStream stream,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {

        // Taken before the start tag is matched, so it marks where the element begins.
        Location loc_1 = stream.getLocation();

        matchStartElement(stream, name);

        // Taken after the start tag but before the end tag. Together with loc_1 it spans the
        // element in setLocation.
        Location loc_2 = stream.getLocation();

        // No content is matched in between, so the end tag must follow the start tag directly.
        matchEndElement(stream, name);

        Element_neqOp result = new Element_neqOp() {
            protected void initAttrs() {
            };
        };
        result.setLocation(loc_1, loc_2);
        // The listener is optional. It is told about the element only after its location is set.
        if (listener != null) {
            listener.element(result);
        }

        return result;

    }

    static Element_neqOp[] semiparseStar(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        ArrayList<Element_neqOp> buffer = new ArrayList<Element_neqOp>();
        while (lookahead(it, /*recursive*/false)) {
            buffer.add(semiparse(it));
        }

        return buffer.toArray(new Element_neqOp[buffer.size()]);
    }

    static Element_neqOp[] semiparsePlus(
            LookaheadIterator<? extends Element> it) throws TDOMException {
        ArrayList<Element_neqOp> buffer = new ArrayList<Element_neqOp>();
        do {
            buffer.add(semiparse(it));
        } while (lookahead(it, /*recursive*/false));

        return buffer.toArray(new Element_neqOp[buffer.size()]);
    }

    static Element_neqOp semiparseOptional(
            LookaheadIterator<? extends Element> it) throws TDOMException {
        if (lookahead(it, /*recursive*/false)) {
            return semiparse(it);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it,
            boolean recursive) {
        // There are no other alternatives, hence the value
        // for 'recursive' is irrelevant.
        if (it.hasNext() && ((Element) (it.lookahead(0))).getTagIndex() == TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    static Element_neqOp semiparse(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        if (!it.hasNext()) {
            // The exception names the expected element. Here end of input was reached instead of
            // finding it.
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element candidate = it.lookahead(0);

        if (candidate.getTagIndex() == TAG_INDEX) {
            // Consumes the candidate. The matching tag index is what the cast relies on.
            return (Element_neqOp) it.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <"
                    + candidate.getName() + ">");
        }
    }

    /**
     * call the according visitor branch.
     * 
     * @param visitor
     *          The visitor to be hosted.
     */
    public void host(Visitor visitor) {
        // Double dispatch: the visitor picks its overload for this concrete type.
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher's action overload for this type.
        matcher.action(this);
    }

    /**
     * Returns this element; there are no required attributes to check.
     */
    public final Element_neqOp checkRequiredAttrs() {
        // Returns this so the call can be chained.
        return this;
    }

    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for the DTD description.
        return new TypedDTD.ElementInfo(name, Element_neqOp.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
