package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implementation class for element type <code>geqOp</code>. For usage hints, please see
 * {@linkplain #getInterfaceInfo() here}.
 */
@User
public class Element_geqOp extends Element_relationalOp implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Compared against getTagIndex() in the iterator-based lookahead and semiparse. A match leads
     * to a cast, so this value must not be reported by another element class.
     */
    public final static int TAG_INDEX = 55;

    public final static String TAG_NAME = "geqOp";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /** The local element name. */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * geqOp has no content. The initAttrs() and set() hooks still run in the usual order.
     */
    public Element_geqOp() {
        super(name);
        initAttrs();
        set();
    }

    private Element_geqOp(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Children of the DOM element are not read. Unlike the public constructors, neither
        // initAttrs() nor set() is called.
        super(e);
    }

    Element_geqOp(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
        this(Element.extractElement(cm), ext, listener);
    }

    @SafeVarargs
    public Element_geqOp(TypedSubstantial<Extension>... mixed) throws TDOMException {
        this(null, mixed);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_geqOp(@Opt org.xml.sax.Attributes attrs, TypedSubstantial<Extension>... mixed) throws TDOMException {
        super(name);
        // Attributes, when given, are applied before the initAttrs() hook.
        if (attrs != null)
            this.initAttrs(attrs);
        initAttrs();
        // check for empty
        semiparseEmpty(mixed);
        set();
    }

    public void set() {
    }

    /**
     * Writes nothing because the element has no content. decode() likewise reads nothing, so the
     * two must stay in step.
     */
    public final void encode(EncodingOutputStream os, Extension ext) throws IOException {
    }

    static Element_geqOp decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {
        // Builds a new element without reading from the stream.
        return new Element_geqOp();
    }

    /**
     * Adds nothing, because the element has no content.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
    }

    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_geqOp parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_geqOp(e, ext, listener);
    }

    static Element_geqOp parse(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_geqOp(cm, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_geqOp, Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_geqOp, Element, Extension, TDOMException> getParseClosure() {
        // Built once on first request and cached. Both entry points forward to the static parse
        // methods.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_geqOp, Element, Extension, TDOMException>() {
                public Element_geqOp newInstance(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> list) throws TDOMException {
                    return Element_geqOp.parse(cm, ext, list);
                }

                public Element_geqOp newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> list) throws TDOMException {
                    return Element_geqOp.parse(in, ext, list);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_geqOp, Extension, TdomContentException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_geqOp, Extension, TdomContentException> getDecodeClosure() {
        // Built once on first request and cached. It forwards to decode().
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_geqOp, Extension, TdomContentException>() {
                public Element_geqOp newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {
                    return Element_geqOp.decode(in, ext);
                }
            };
        return decodeClosure;
    }

    /**
     * This element type reads no attributes, so nothing is taken from attrs.
     */
    protected void initAttrs(org.xml.sax.Attributes attrs) {
    }

    /*
     * Parsing and semiparsing stuff for content model. In all methods stream is the external parameter,ext an
     * externally controlled extension object, and list an externally controlled ParseListener list (may be null).
     */

    /**
     * Parses the content matched by this content particle instance. All consecutive <code>geqOp</code> elements found
     * in the stream are parsed.
     * 
     * @param stream
     *            the SAXEventStream to parse from, will be the external pointer
     * @param ext
     *            extension
     * @param listener
     *            to be notified about element creation
     * @return An array containing the new elements, possibly empty
     * @throws TDOMException
     */
    static Element_geqOp[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_geqOp> lst = new ArrayList<Element_geqOp>();
        // Stops at the first event that is not a geqOp start tag, without consuming it. Returns an
        // empty array when none is present.
        while (lookahead(stream, ext, false))
            lst.add(parse(stream, ext, listener));
        return lst.toArray(new Element_geqOp[lst.size()]);
    }

    /**
     * Parses the content matched by this content particle instance. At least one <code>geqOp</code> element must be
     * parsable from the stream.
     * 
     * @param stream
     *            the SAXEventStream to parse from, will be the external pointer
     * @param ext
     *            extension
     * @param listener
     *            to be notified about element creation
     * @return An array (of length at least 1) containing the new element(s)
     * @throws TDOMException
     *             if less than one element is found
     */
    static Element_geqOp[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_geqOp> lst = new ArrayList<Element_geqOp>();
        // The first element is parsed without a lookahead, so a missing start tag surfaces as the
        // failure from parse() rather than as an empty result.
        do
            lst.add(parse(stream, ext, listener));
        while (lookahead(stream, ext, false));
        return lst.toArray(new Element_geqOp[lst.size()]);
    }

    /**
     * Parses the content matched by this content particle instance, if a <code>geqOp</code> element can be parsed from
     * the stream.
     * 
     * @param stream
     *            the SAXEventStream to parse from, will be the external pointer
     * @param ext
     *            extension
     * @param listener
     *            to be notified about element creation
     * @return the parsed element, or <code>null</code>
     * @throws TDOMException
     */
    static Element_geqOp parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        if (lookahead(stream, ext, false)) {
            return parse(stream, ext, listener);
        } else
            return null;
    }

    /**
     * Looks ahead in the stream for a start tag of <code>geqOp</code>.
     * 
     * @param stream
     * @param ext
     *            extension
     * @param known
     *            ignored
     * @return <code>true</code> if an element is candidate
     */
    static boolean lookahead(SAXEventStream stream, Extension ext, boolean known) {
        // Only peeks at the stream. ext and known are not used.
        if (stream.lookaheadStartElement(name))
            return true;
        // known stays false
        return false;
    }

    /** Generic parse for <code>geqOp</code> */
    public static Element_geqOp parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // No content is parsed, so the end location is taken right after the start tag, before the
        // end tag is consumed.
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass forwards the start tag's attributes to the initAttrs() hook,
        // which the constructor calls.
        Element_geqOp ret = new Element_geqOp() {

            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The location is set before the listener is notified, so the listener always receives a
        // located element.
        ret.setLocation(start, end);
        // call listener's action
        if (listener != null) listener.element(ret);
        return ret;
    }

    /**
     * Semiparses all consecutive <code>geqOp</code> elements from the iterator.
     * 
     * @param stream
     *            the iterator to take elements from
     * @return An array containing the elements found, possibly empty
     * @throws TDOMException
     *             if stream is damaged
     */
    static Element_geqOp[] semiparseStar(LookaheadIterator<? extends Element> stream) throws TDOMException {
        List<Element_geqOp> lst = new ArrayList<Element_geqOp>();
        while (lookahead(stream, false))
            lst.add(semiparse(stream));
        return lst.toArray(new Element_geqOp[lst.size()]);
    }

    /**
     * Semiparses consecutive <code>geqOp</code> elements from the iterator. At least one <code>geqOp</code> element
     * must be present.
     * 
     * @param stream
     *            the iterator to take elements from
     * @return An array (of length at least 1) containing the element(s)
     * @throws TDOMException
     *             if stream is damaged or no element is found
     */
    static Element_geqOp[] semiparsePlus(LookaheadIterator<? extends Element> stream) throws TDOMException {
        List<Element_geqOp> lst = new ArrayList<Element_geqOp>();
        do
            lst.add(semiparse(stream));
        while (lookahead(stream, false));
        return lst.toArray(new Element_geqOp[lst.size()]);
    }

    /**
     * Semiparses a <code>geqOp</code> element, if one is next in the iterator.
     * 
     * @param stream
     *            the iterator to take elements from
     * @return the element, or <code>null</code>
     * @throws TDOMException
     *             if stream is damaged
     */
    @Opt
    static Element_geqOp semiparseOptional(LookaheadIterator<? extends Element> stream) throws TDOMException {
        if (lookahead(stream, false)) {
            Element_geqOp elt = semiparse(stream);
            return elt;
        }
        return null;
    }

    /**
     * Looks ahead in the iterator for an instance of <code>geqOp</code>.
     * 
     * @param stream
     * @param known
     *            ignored
     * @return <code>true</code> if an element is candidate
     */
    static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean known) {
        // Peeks without consuming. An exhausted iterator yields false.
        if (stream.hasNext()) {
            Element elt = stream.lookahead(0);
            if (elt.getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the next element from the iterator, which must be a <code>geqOp</code> element.
     * 
     * @param stream
     *            the iterator to take elements from
     * @return the element
     * @throws TDOMException
     *             if the iterator is exhausted or the next element is of another type
     */
    static Element_geqOp semiparse(LookaheadIterator<? extends Element> stream) throws TDOMException {
        // Unlike lookahead, an exhausted iterator or a different element throws here. Nothing is
        // consumed in either case.
        if (stream.hasNext()) {
            Element elt = stream.lookahead(0);
            if (elt.getTagIndex() == TAG_INDEX) {
                // The cast holds because the tag index matched. This is the only place the element
                // is consumed.
                return (Element_geqOp) stream.next();
            } else {
                throw new TDOMException("expected <" + name + ">, found <" + elt.getName() + ">");
            }
        } else {
            throw new TDOMException("expected <" + name + ">, found end");
        }
    }

    public void host(Visitor v) {
        v.visit(this);
    }

    public void identify(BaseMatcher m) {
        m.action(this);
    }

    public final Element_geqOp checkRequiredAttrs() {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_geqOp.class);
    }
}
