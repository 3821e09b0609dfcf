/*
 * Represents an element with no content and no stored attributes, and builds it from four sources:
 * a DOM element, a content mapping, a SAX event stream, or a list of already built elements during
 * semi-parsing. The SAX path matches the start tag and then at once the end tag, records the span
 * and reports the new node to an optional listener. The semi-parsing routines select the next
 * element by comparing tag indexes. Binary encoding writes nothing and decoding reads nothing, so
 * a decoded node is just a fresh instance. Static closures wrap the parse and decode entry points
 * as objects, each built on first request and then reused.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
 * The abstract syntax type for element <code>clssUPCASE</code>.
 * 
 */
@User
public class Element_clssUPCASE extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Compared with getTagIndex() of candidate elements in lookahead(iterator) and semiparse; a
     * match on this value is what the cast in semiparse relies on.
     */
    public static final int TAG_INDEX = 6;

    static final String namespaceURI = "";

    static final String prefix = "";

    public static final String TAG_NAME = "clssUPCASE";

    static final String localName = "";

    /**
     * Used to match start and end tags on the SAX stream and quoted in the semiparse error
     * messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Filled by getParseClosure on its first call and null until then.
     */
    private static TypedContent.ParsingConstructor<? extends Element_clssUPCASE, Element, Extension, TDOMException> parseClosure = null;

    private static TypedContent.DecodingConstructor<? extends Element_clssUPCASE, Extension, TdomContentException> decodeClosure = null;

    /**
     * Creator callback.
     */
    public Element_clssUPCASE() {
        super(name);
        // Overridable hook: parse(SAXEventStream...) builds a subclass whose override applies the
        // start-tag attributes at this point.
        initAttrs();
        set();
    }

    /**
     * Parsing constructor (element)
     * 
     */
    private Element_clssUPCASE(org.w3c.dom.Element e, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        // Only the DOM element is passed on; ex and l go unused because there is no content to
        // parse.
        super(e);
    }

    /**
     * Parsing constructor (mapping)
     * 
     */
    Element_clssUPCASE(ContentMapping m, Extension ex, TypedNode.ParseListener<Element> l) throws TDOMException {
        // extractElement pulls the DOM element out of the mapping, so both parsing paths end in
        // the same constructor.
        this(extractElement(m), ex, l);
    }

    /**
     * Generation constructor.
     * 
     */
    @SafeVarargs
    public Element_clssUPCASE(TypedSubstantial<Extension>... parts) throws TDOMException {
        // A null Attributes makes the semi-parsing constructor skip initAttrs(a).
        this(null, parts);
    }

    /**
     * Semi-parsing constructor.
     * 
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_clssUPCASE(Attributes a, TypedSubstantial<Extension>... parts) throws TDOMException {
        super(name);
        if (a != null) {
            initAttrs(a);
        }
        initAttrs();
        // Receives every part, since this element declares no children.
        semiparseEmpty(parts);

        set();
    }

    /**
     * Has nothing to assign because the element carries no fields; both public constructors still
     * end by calling it.
     */
    public void set() {

    }

    /**
     * Writes no bytes, matching decode, which reads none.
     */
    @Override
    public final void encode(EncodingOutputStream os, Extension ex) throws IOException {

    }

    static Element_clssUPCASE decode(DecodingInputStream is, Extension ex) throws IOException, TdomContentException {
        // Ignores is and ex; each call yields a separate new instance.
        return new Element_clssUPCASE();
    }

    /**
     * No child elements, so the snapshot list is left unchanged.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elementsSnapshot) {

    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_clssUPCASE parse(org.w3c.dom.Element e, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        return new Element_clssUPCASE(e, ex, l);
    }

    static Element_clssUPCASE parse(ContentMapping m, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        return new Element_clssUPCASE(m, ex, l);
    }

    /**
     * Created on the first call and stored in parseClosure; later calls return the same object.
     * The mapping variant forwards to parse(ContentMapping...), the SAX variant to
     * parse(SAXEventStream...).
     */
    static TypedContent.ParsingConstructor<? extends Element_clssUPCASE, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_clssUPCASE, Element, Extension, TDOMException>() {
                @Override
                public Element_clssUPCASE newInstance(ContentMapping map, Extension ex,
                        TypedNode.ParseListener<Element> l) throws TDOMException {
                    return Element_clssUPCASE.parse(map, ex, l);
                }

                @Override
                public Element_clssUPCASE newInstance(SAXEventStream stream, Extension ex,
                        TypedNode.ParseListener<Element> l) throws TDOMException {
                    return Element_clssUPCASE.parse(stream, ex, l);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Same lazy caching as getParseClosure, forwarding to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_clssUPCASE, Extension, TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_clssUPCASE, Extension, TdomContentException>() {
                @Override
                public Element_clssUPCASE newInstance(DecodingInputStream is, Extension ex) throws IOException, TdomContentException {
                    return Element_clssUPCASE.decode(is, ex);
                }
            };
        }
        return decodeClosure;
    }

    // Methods for attributes
    @Override
    protected void initAttrs(Attributes attrs) {
    }

    /**
     * Zero or more: returns an empty array when the next event is not a clssUPCASE start tag,
     * otherwise parses until the lookahead stops matching.
     */
    static Element_clssUPCASE[] parseStar(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        List<Element_clssUPCASE> lst = new ArrayList<Element_clssUPCASE>();
        while (lookahead(stream, ex, false)) {
            lst.add(parse(stream, ex, l));
        }
        return lst.toArray(new Element_clssUPCASE[lst.size()]);
    }

    /**
     * One or more: the first element is parsed without a lookahead, so a missing start tag is left
     * to matchStartElement inside parse.
     */
    static Element_clssUPCASE[] parsePlus(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        List<Element_clssUPCASE> lst = new ArrayList<Element_clssUPCASE>();
        do {
            lst.add(parse(stream, ex, l));
        } while (lookahead(stream, ex, false));
        return lst.toArray(new Element_clssUPCASE[lst.size()]);
    }

    /**
     * Returns null instead of failing when the next start tag is not clssUPCASE.
     */
    static Element_clssUPCASE parseOptional(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        if (lookahead(stream, ex, false)) {
            return parse(stream, ex, l);
        } else {
            return null;
        }
    }

    /**
     * Only peeks at the stream for a clssUPCASE start tag; ex and the boolean flag are not read.
     */
    static boolean lookahead(SAXEventStream stream, Extension ex, boolean ignored) {
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_clssUPCASE parse(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> l)
            throws TDOMException {
        // The span runs from before the start tag to the point just before the end tag.
        final Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        final Location end = stream.getLocation();
        // The end tag is matched straight after the start tag, as the element has no content.
        matchEndElement(stream, name);
        // The override makes the constructor's initAttrs() call apply the captured start-tag
        // attributes; with this class's empty initAttrs(Attributes) they are not stored.
        Element_clssUPCASE retval = new Element_clssUPCASE() {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        retval.setLocation(start, end);
        // The listener is optional and sees the node only after its location is set.
        if (l != null) {
            l.element(retval);
        }
        return retval;
    }

    // Semiparsing routines.
    static Element_clssUPCASE[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException {
        List<Element_clssUPCASE> lst = new ArrayList<Element_clssUPCASE>();
        while (lookahead(iterator, false)) {
            lst.add(semiparse(iterator));
        }
        return lst.toArray(new Element_clssUPCASE[lst.size()]);
    }

    static Element_clssUPCASE[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException {
        List<Element_clssUPCASE> lst = new ArrayList<Element_clssUPCASE>();
        do {
            lst.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return lst.toArray(new Element_clssUPCASE[lst.size()]);
    }

    @Opt
    static Element_clssUPCASE semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException {
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }

    /**
     * Peeks without consuming; an exhausted iterator yields false rather than an exception.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean ignored) {
        if (iterator.hasNext()) {
            Element e = iterator.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Consumes the next element only when its tag index matches. An exhausted iterator gives
     * "expected <clssUPCASE>, found end", and any other element gives an error naming it; next()
     * is not called in either error case.
     */
    static Element_clssUPCASE semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {
        // find the first element
        if (!iterator.hasNext()) {
            throw new TDOMException("expected <" + name + ">" + ", found end");
        }
        Element e = iterator.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_clssUPCASE) iterator.next();
        } else {
            throw new TDOMException("expected <" + name + ">" + ", found <" + e.getName() + ">");
        }
    }

    // Implementation of Visitable.
    @Override
    public void host(Visitor v) {
        // Double dispatch: the static type of this selects the visitor overload for this element
        // type.
        v.visit(this);
    }

    // Implementation of Matchable.
    @Override
    public void identify(BaseMatcher matcher) {
        // Same double dispatch for matchers.
        matcher.action(this);
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_clssUPCASE.class);
    }

    public final Element_clssUPCASE checkRequiredAttrs() {
        // There are no required attributes to check, so it returns the receiver, which allows
        // chained calls.
        return this;
    }

}
