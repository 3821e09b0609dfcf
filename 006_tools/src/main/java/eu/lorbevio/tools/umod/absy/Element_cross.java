/*
 * Represents an element whose content is exactly one Element_singletype child. It can build that
 * child from five sources: direct construction, a DOM element or ContentMapping, a SAX event
 * stream, a list of already built elements (semiparsing), or a binary DecodingInputStream. Every
 * path ends with the child stored in elem_1_singletype, which encode writes out and
 * __dumpElementSnapshot exposes. The star, plus and optional variants repeat or guard the
 * single-element parse through lookahead. On SAX streams lookahead checks the element name, and on
 * element iterators it checks TAG_INDEX. Visitors and matchers dispatch to overloads that take
 * this class.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_cross extends Element implements Visitable<Visitor> , Matchable<BaseMatcher>
{

    /**
     * Compared with getTagIndex() of the next element in lookahead and semiparse, so it must
     * differ from the index of every other element class that can appear in the same iterator.
     */
    public final static int TAG_INDEX                      = 43;
    /**
     * The only child. set and the setter assign it through checkStrict, but the DOM constructor
     * assigns it directly.
     */
    Element_singletype      elem_1_singletype;

    public static final String TAG_NAME                   = "cross";
    public static final String namespaceURI               = "";
    static final String prefix              = "";
    static final String localName           = "";
    public static final NamespaceName name                 = new NamespaceName(TAG_NAME);

    /**
     * Routes the child through set, so construction applies the same checkStrict call as later
     * updates.
     */
    public Element_cross(Element_singletype elem_1_singletype) {
        super(name);

        set(elem_1_singletype);

    }

    private Element_cross(org.w3c.dom.Element element, Extension state,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException {
        // The DOM node goes to the superclass first, and the child is then taken from the content
        // map that DTD.dtd builds from the element's children.
        super(element);

        ContentMapping map = DTD.dtd.parseContent(element);
        elem_1_singletype = Element_singletype.parse(map, state, context);

    }

    Element_cross(ContentMapping map, Extension state,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException {
        // Recovers the DOM element from the map and reuses the DOM constructor, so both paths
        // share one parse.
        this(extractElement(map), state, context);
    }

    // semiparsing constructor
    @SafeVarargs
    private Element_cross(TypedAttribute.__PreAtts x, Element... rest)
            throws TdomContentException {
        // The __PreAtts first parameter keeps this private constructor apart from the public
        // varargs overloads that delegate here; the caller applies attributes afterwards.
        super(name);

        // Wrapping rest lets Element_singletype.semiparse peek at the next element before
        // consuming it, and exactly one element is consumed here.
        Iterators.MultipleLookaheadIterator<Element> stream =
                new Iterators.MultipleLookaheadIterator<>(rest);

        set(Element_singletype.semiparse(stream));

        // Anything left after the single child breaks the content model. For example, a singletype
        // followed by a second element fails here, and the exception names that second element.
        if (stream.hasNext())
            throw new TdomContentException(null, stream.next().getName());

    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_cross(@Opt Attributes x, Element... rest)
            throws TdomContentException {
        // Content is semiparsed before attributes, and attributes are applied only when x is
        // non-null.
        this(TypedAttribute.__preAtts, rest);

        if (x != null)
            initAttrsSafe(null, null, x);
    }

    /** variant: without attributes */
    @SafeVarargs
    public Element_cross(Element... rest) throws TdomContentException {
        this(TypedAttribute.__preAtts, rest);
    }

    /**
     * checkStrict receives the field name as a label along with the value, and its result becomes
     * the stored child.
     */
    public void set(Element_singletype x) {

        elem_1_singletype = this.<Element_singletype> checkStrict("elem_1_singletype",
                x);

    }

    /**
     * The encoding holds only the child's encoding, with no tag or attributes, so decode must read
     * exactly one Element_singletype back.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension state)
            throws IOException {
        elem_1_singletype.encode(false, out, state);
    }

    /**
     * Mirrors encode by reading one child and wrapping it with the public constructor, so the
     * decoded child also passes through set.
     */
    static Element_cross decode(DecodingInputStream in, Extension state)
            throws TdomContentException, IOException {
        return new Element_cross(Element_singletype.decode(in, state));
    }

    /**
     * Adds the single child, so the snapshot gains one entry.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst) {
        dst.add(elem_1_singletype);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Undocumented
    public Element_singletype getElem_1_singletype() {
        return elem_1_singletype;
    }

    /**
     * Returns the replaced child. The new value goes through checkStrict under a different label
     * than set uses.
     */
    @Undocumented
    public Element_singletype setElem_1_singletype(Element_singletype src) {
        Element_singletype older = getElem_1_singletype();

        this.elem_1_singletype =
                this.<Element_singletype> checkStrict("newElem_1_singletype", src);

        return older;
    }

    static Element_cross parse(org.w3c.dom.Element src, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException {
        return new Element_cross(src, x, context);
    }

    static Element_cross parse(ContentMapping src, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException {
        return new Element_cross(src, x, context);
    }

    /**
     * Created on the first request to getParseClosure or getDecodeClosure and cached, so later
     * calls return the same instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_cross, Element, Extension, RuntimeException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_cross, Extension, RuntimeException>         decodeClosure =
                                                                                                                 null;

    static TypedContent.ParsingConstructor<? extends Element_cross, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Both overloads defer to the static parse methods, one for a content map and one for
            // a SAX stream.
            parseClosure = new TypedContent.ParsingConstructor<Element_cross, Element, Extension, RuntimeException>() {

                @Override
                public Element_cross newInstance(ContentMapping map, Extension x,
                        TypedNode.ParseListener<Element> context)
                        throws TdomContentException {
                    return Element_cross.parse(map, x, context);
                }

                @Override
                public Element_cross newInstance(SAXEventStream src, Extension x,
                        TypedNode.ParseListener<Element> context)
                        throws TdomContentException, TdomXmlException {
                    return Element_cross.parse(src, x, context);
                }

            };

        }
        return parseClosure;

    }

    static TypedContent.DecodingConstructor<? extends Element_cross, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_cross, Extension, RuntimeException>() {
                @Override
                public Element_cross newInstance(DecodingInputStream src, Extension x)
                        throws TdomContentException, IOException {
                    return Element_cross.decode(src, x);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more: parses while the next start tag is cross. For example, two cross elements
     * followed by another tag yield an array of length 2, and none yields an empty array.
     */
    static Element_cross[] parseStar(SAXEventStream stream, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException, TdomXmlException {
        List<Element_cross> list = new ArrayList<Element_cross>();
        for (;;) {
            if (!lookahead(stream, x, false)) {
                return list.toArray(new Element_cross[list.size()]);
            }
            list.add(parse(stream, x, context));
        }
    }

    /**
     * One or more: the first parse is unconditional, so an absent element is reported by the
     * start-tag match inside parse instead of producing an empty array.
     */
    static Element_cross[] parsePlus(SAXEventStream stream, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException, TdomXmlException {
        List<Element_cross> list = new ArrayList<Element_cross>();
        for (;;) {
            list.add(parse(stream, x, context));
            if (!lookahead(stream, x, false)) {
                return list.toArray(new Element_cross[list.size()]);
            }
        }
    }

    /**
     * Returns null rather than throwing when the next start tag is not cross.
     */
    static Element_cross parseOptional(SAXEventStream stream, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException, TdomXmlException {
        if (lookahead(stream, x, false)) {
            return parse(stream, x, context);
        }
        return null;
    }

    /**
     * Only the element name decides; x and skipRedundant are not consulted.
     */
    static boolean lookahead(SAXEventStream stream, Extension x, boolean skipRedundant) {
        if (stream.lookaheadStartElement(name)) {
            return true;
        }

        return false;
    }

    public static Element_cross parse(SAXEventStream stream, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException, TdomXmlException {

        // The start location is taken before the start tag is consumed and the end location before
        // the end tag, so the node's range runs from its start tag up to its end tag.
        Location start = stream.getLocation();

        matchStartElement(stream, name);

        // Ethereals found right after the start tag, before the child, are kept and attached to
        // the node as preceding ethereals.
        List p_Ds = extractEthereals(stream);

        // the single subelement
        final Element_singletype elem_1 = Element_singletype.parse(stream, x, context);

        Location end = stream.getLocation();

        matchEndElement(stream, name);

        Element_cross __node =
                new Element_cross(elem_1);
        __node.setLocation(start, end);

        if (!p_Ds.isEmpty()) {
            __node.getPrecedingEthereals().addAll(p_Ds);
        }

        // Ethereals after the end tag are consumed here as well and become trailing ethereals of
        // this node rather than of whatever follows.
        List t_Ds = extractEthereals(stream);
        if (!t_Ds.isEmpty()) {
            __node.getEtherealContainer().getTrailingEthereals().addAll(t_Ds);
        }

        // The listener is told only after the node is complete with location and ethereals; a null
        // context skips this step.
        if (context != null) {
            context.element(__node);
        }

        return __node;

    }

    /**
     * Follows the same repetition rules as the SAX variants, but over already built elements
     * matched by tag index.
     */
    static Element_cross[] semiparseStar(@SuppressWarnings("rawtypes") Iterators.MultipleLookaheadIterator<? extends Element> stream)
            throws TdomContentException {
        List<Element_cross> list = new ArrayList<Element_cross>();
        for (;;) {
            if (!lookahead(stream, false)) {
                return list.toArray(new Element_cross[list.size()]);
            }
            list.add(semiparse(stream));
        }
    }

    static Element_cross[] semiparsePlus(@SuppressWarnings("rawtypes") Iterators.MultipleLookaheadIterator<? extends Element> stream)
            throws TdomContentException {
        List<Element_cross> list = new ArrayList<Element_cross>();
        for (;;) {
            list.add(semiparse(stream));
            if (!lookahead(stream, false)) {
                return list.toArray(new Element_cross[list.size()]);
            }
        }
    }

    @Opt
    static Element_cross semiparseOptional(@SuppressWarnings("rawtypes") Iterators.MultipleLookaheadIterator<? extends Element> stream)
            throws TdomContentException {
        if (lookahead(stream, false))
            return semiparse(stream);
        else
            return null;
    }

    /**
     * Peeks without consuming. An exhausted iterator gives false, and skip is ignored.
     */
    static boolean lookahead(
            @SuppressWarnings("rawtypes") Iterators.MultipleLookaheadIterator<? extends Element> stream,
            boolean skip) {
        if (!stream.hasNext())
            return false;
        Element n = stream.lookahead(0);
        return n.getTagIndex() == TAG_INDEX;
    }

    static Element_cross semiparse(
            @SuppressWarnings("rawtypes") Iterators.MultipleLookaheadIterator<? extends Element> stream)
            throws TdomContentException {

        // Running out of elements raises TdomContentEndException, while a different element raises
        // TdomContentException with that element's name. The cast relies on TAG_INDEX identifying
        // this class.
        if (!stream.hasNext()) {
            throw new TdomContentEndException(null);
        }

        Element n = stream.lookahead(0);
        if (n.getTagIndex() == TAG_INDEX) {
            return (Element_cross) stream.next();
        }
        else {
            throw new TdomContentException(null, n.getName());
        }

    }

    /**
     * Double dispatch: passing this selects the visitor's overload for this class at compile time.
     */
    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * No attributes are declared, so nothing is checked and the instance is returned for chaining.
     */
    @SuppressWarnings("unused")
    public final Element_cross checkRequiredAttrs() {
        return this;
    }

    /**
     * Builds a new descriptor on each call, pairing the element name with this class.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_cross.class);
    }

}
