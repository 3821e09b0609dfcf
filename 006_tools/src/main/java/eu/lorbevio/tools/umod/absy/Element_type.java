/*
 * Represents one `type` element whose content is one or more singletype children, held in a single
 * array. It can be built from a DOM element through a content mapping, from a SAX event stream,
 * from a binary decoding stream, or from a list of already-built elements (semiparsing). On the
 * SAX path the result is created through the public varargs constructor, so its children pass
 * through set. A parent element calls the static parse, lookahead and semiparse helpers to read
 * zero, one or many type children, and getParseClosure and getDecodeClosure hand those entry
 * points to generic runtime code.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

/**
 * Signature: &lt;!ELEMENT type (singletype+)&gt;
 */
@Undocumented
public class Element_type
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Tag number for this class; the semiparse lookahead compares a candidate's getTagIndex()
     * against it to recognise a type element among built elements without an instanceof test.
     */
    public static final int TAG_INDEX = 41;

    /* ---------------- Subelement ---------------- */

    Element_singletype[] elems_1_singletype;

    /* ---------------- Tag and namespace ---------------- */

    public static final String TAG_NAME = "type";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Qualified name passed to the superclass as the node name and used to match start and end
     * tags when reading from a SAX stream.
     */
    public static final NamespaceName name =
        new NamespaceName("type");

    /* ---------------- Constructors ---------------- */

    private static final Element_singletype[] ZERO_CONSTRUCTOR_ARG =
        new Element_singletype[] {};

    /**
     * Builds the element from explicit children; set clones the passed array, so the stored array
     * is not the caller's array object.
     */
    public Element_type(Element_singletype... elems_1_singletype)
    {
        super(name);
        set(elems_1_singletype);
    }

    /**
     * DOM path: the superclass takes the DOM element, DTD.dtd.parseContent maps its children
     * against the content model, and parsePlus reads one or more singletype children from that
     * mapping, with listener passed along.
     */
    private Element_type(
        org.w3c.dom.Element elem,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        super(elem);
        ContentMapping mapping = DTD.dtd.parseContent(elem);

        this.elems_1_singletype =
            TypedElement
                .parsePlus(
                    Element_singletype.getParseClosure(),
                    mapping,
                    extension,
                    listener,
                    Element_singletype.class);
    }

    /**
     * Entry point from a parent's content mapping: extractElement takes this element's DOM node
     * out of the mapping, and the DOM constructor does the rest.
     */
    Element_type(
        ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        this(extractElement(mapping), extension, listener);
    }

    /**
     * Passes the shared empty array; its static type Element_singletype[] selects the singletype
     * varargs constructor over the Element... one, and set clones it, so the shared constant
     * itself is never stored.
     */
    public Element_type()
    {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Semiparsing core. The marker first parameter only keeps this signature apart from the public
     * Element... constructor, which would otherwise take the same parameter list.
     * Element_singletype.semiparsePlus consumes the leading run of singletype elements, and
     * anything left after that run does not fit the content model, so the next element's name goes
     * into a TdomContentException. For example, content (singletype, singletype, X) keeps the
     * first two and throws naming X.
     */
    @SafeVarargs
    private Element_type(TypedAttribute.__PreAtts __,
        Element... _content)
        throws TdomContentException
    {
        super(name);
        Iterators.MultipleLookaheadIterator<Element> iterator =
            new Iterators.MultipleLookaheadIterator<Element>(_content);
        set(Element_singletype.semiparsePlus(iterator));
        if (iterator.hasNext())
            throw new TdomContentException(null, iterator.next().getName());
    }

    /**
     * Content is checked first through the private constructor, and attributes are applied
     * afterwards only when non-null, so passing null behaves like the plain Element...
     * constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_type(@Opt Attributes attributes,
        Element... _content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, _content);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    @SafeVarargs
    public Element_type(Element... _content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, _content);
    }

    /* ---------------- Setters ---------------- */

    public void set(Element_singletype... elems_1_singletype)
    {
        // Clones before checkPlus so that the stored array belongs to this element; an explicit
        // null array fails at clone() with a NullPointerException.
        this.elems_1_singletype =
            checkPlus("elems_1_singletype", elems_1_singletype.clone());
    }

    /* ---------------- Serialization ---------------- */

    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
        // Hands the whole children array to encodePlus; decode below is its counterpart and must
        // read back what this writes.
        encodePlus(false, elems_1_singletype, out, extension);
    }

    static Element_type decode(DecodingInputStream in, Extension extension)
        throws TdomContentException, IOException
    {
        // Reads the children with decodePlus, giving it the singletype decode closure, then wraps
        // the result through a constructor.
        return new Element_type(
            decodePlus(
                Element_singletype.getDecodeClosure(),
                in,
                extension,
                Element_singletype.class));
    }

    /* ---------------- Compaction ---------------- */

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst)
    {
        // Appends each child to dst in array order; dst is not cleared first, so entries already
        // in it stay ahead of these.
        for (Element_singletype e: this.elems_1_singletype)
            dst.add(e);
    }

    /* =============== Value queries =============== */

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /* ---------------- Subelement getters ---------------- */

    @Undocumented
    public Element_singletype[] getElems_1_singletype()
    {
        // Returns the stored array itself, not a copy, so writes into it change this element's
        // children directly.
        return elems_1_singletype;
    }

    @Undocumented
    public Element_singletype getElem_1_singletype(int index)
    {
        // The index is not checked here; any value outside 0..count-1 throws
        // ArrayIndexOutOfBoundsException from the array access.
        return elems_1_singletype[index];
    }

    public int countElems_1_singletype()
    {
        return elems_1_singletype.length;
    }

    @Undocumented
    public void visitElems_1_singletype(Visitor visitor)
    {
        // Visits the children in array order, and the visit overload is chosen by the static type
        // Element_singletype.
        for (int i = 0; i < this.elems_1_singletype.length; ++i)
            visitor.visit(this.elems_1_singletype[i]);
    }

    /* =============== Tree operations =============== */

    /* ---------------- Splice operations ---------------- */

    @Undocumented
    public Element_singletype setElem_1_singletype(
        int index,
        Element_singletype e)
    {
        // Reading the old child first also checks the index: an out-of-range index throws before
        // the array is written. The new child goes through checkStrict, and the previous child is
        // returned.
        Element_singletype result = getElem_1_singletype(index);
        this.elems_1_singletype[index] =
            checkStrict("newElem_1_singletype", e);
        return result;
    }

    @Undocumented
    public Element_singletype[] setElems_1_singletype(
        Element_singletype... e)
    {
        // Replaces the whole array and returns the previous array object; as in set, the new array
        // is cloned before checkPlus.
        Element_singletype[] result = this.elems_1_singletype;
        this.elems_1_singletype =
            checkPlus("newElems_1_singletype", e.clone());
        return result;
    }

    /* =============== Parsing =============== */

    static Element_type parse(org.w3c.dom.Element elem,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Package-level factories used by the parse closure and by parents that read from a DOM
        // element or a content mapping.
        return new Element_type(elem, extension, listener);
    }

    static Element_type parse(ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_type(mapping, extension, listener);
    }

    /**
     * Stays null until getParseClosure first runs; after that it holds the cached instance.
     */
    private static TypedContent.ParsingConstructor<
        ? extends Element_type,
        Element,
        Extension,
        RuntimeException> parseClosure = null;

    static TypedContent.ParsingConstructor<
        ? extends Element_type,
        Element,
        Extension,
        RuntimeException> getParseClosure()
    {
        // Created on first use and reused afterwards; both newInstance overloads forward to the
        // static parse methods, one for content mappings and one for SAX streams.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<
                    Element_type,
                    Element,
                    Extension,
                    RuntimeException>()
                {

                    @Override
                    public Element_type newInstance(
                        ContentMapping mapping,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                    {
                        return Element_type.parse(mapping, extension, listener);
                    }

                    @Override
                    public Element_type newInstance(
                        SAXEventStream src,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException
                    {
                        return Element_type.parse(src, extension, listener);
                    }

                };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<
        ? extends Element_type,
        Extension,
        RuntimeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<
        ? extends Element_type,
        Extension,
        RuntimeException> getDecodeClosure()
    {
        // Cached lazily in the same way as the parse closure, forwarding to decode.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<
                    Element_type,
                    Extension,
                    RuntimeException>()
                {

                    @Override
                    public Element_type newInstance(
                        DecodingInputStream src,
                        Extension extension)
                        throws TdomContentException, IOException
                    {
                        return Element_type.decode(src, extension);
                    }

                };
        }
        return decodeClosure;
    }

    static Element_type[] parseStar(
        SAXEventStream src,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // Zero or more: loops while the next event is a type start tag, and returns an empty array
        // when the first one is not.
        List<Element_type> list = new ArrayList<Element_type>();
        while (lookahead(src, extension, false))
            list.add(parse(src, extension, listener));
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type[] parsePlus(
        SAXEventStream src,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        List<Element_type> list = new ArrayList<Element_type>();
        // One or more: the first element is parsed without a lookahead, so an absent type element
        // is left for parse to reject instead of producing an empty array.
        do {
            list.add(parse(src, extension, listener));
        }
        while (lookahead(src, extension, false));
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type parseOptional(
        SAXEventStream src,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // Returns null when the next event is not a type start tag.
        if (lookahead(src, extension, false))
            return parse(src, extension, listener);
        return null;
    }

    static boolean lookahead(SAXEventStream src,
        Extension extension,
        boolean etherealElements)
    {
        if (src.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_type parse(
        SAXEventStream src,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // The start location is taken before the start tag is matched, and the end location before
        // the end tag is matched; both go to setLocation.
        Location start = src.getLocation();
        matchStartElement(src, name);
        // Ethereal nodes that follow the start tag are collected before the children are parsed,
        // and are later stored as the result's preceding ethereals.
        List precedingEthereals = extractEthereals(src);
        Element_singletype[] elems_1_singletype =
            Element_singletype
                .parsePlus(src, extension, listener);
        Location end = src.getLocation();
        matchEndElement(src, name);
        // The node is built only after the end tag has matched, so a malformed element throws
        // before this node is created or reported to listener.
        Element_type result = new Element_type(elems_1_singletype);
        result.setLocation(start, end);
        if (!precedingEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(precedingEthereals);
        // Ethereal nodes that follow the end tag are added to this element's trailing-ethereal
        // list.
        List trailingEthereals = extractEthereals(src);
        if (!trailingEthereals.isEmpty()) {
            result
                .getEtherealContainer()
                .getTrailingEthereals()
                .addAll(trailingEthereals);
        }
        // The listener is told about this element only after its children were parsed with the
        // same listener, and only when it is non-null.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /* ---------------- Semi-parsing ---------------- */

    static Element_type[] semiparseStar(
        Iterators.MultipleLookaheadIterator<? extends Element> src)
        throws TdomContentException
    {
        List<Element_type> list = new ArrayList<Element_type>();
        // The semiparse variants mirror the SAX ones but read already-built elements from a
        // lookahead iterator, identifying type elements by tag index.
        while (lookahead(src, false))
            list.add(semiparse(src));
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type[] semiparsePlus(
        Iterators.MultipleLookaheadIterator<? extends Element> src)
        throws TdomContentException
    {
        List<Element_type> list = new ArrayList<Element_type>();
        // At least one: the first semiparse runs unchecked, throwing TdomContentEndException on an
        // empty iterator and TdomContentException when the first element is not a type element.
        do {
            list.add(semiparse(src));
        }
        while (lookahead(src, false));
        return list.toArray(new Element_type[list.size()]);
    }

    @Opt
    static Element_type semiparseOptional(
        Iterators.MultipleLookaheadIterator<? extends Element> src)
        throws TdomContentException
    {
        if (lookahead(src, false))
            return semiparse(src);
        return null;
    }

    static boolean lookahead(
        Iterators.MultipleLookaheadIterator<? extends Element> src,
        boolean etherealElements)
    {
        // An exhausted iterator answers false, which ends the star and plus loops and makes the
        // optional form return null.
        if (!src.hasNext())
            return false;
        Element next = src.lookahead(0);
        if (next.getTagIndex() == Element_type.TAG_INDEX)
            return true;
        return false;
    }

    static Element_type semiparse(
        Iterators.MultipleLookaheadIterator<? extends Element> src)
        throws TdomContentException
    {
        if (!src.hasNext())
            throw new TdomContentEndException(null);
        Element next = src.lookahead(0);
        // src.next() is called only on a tag-index match, so this method never takes a mismatching
        // element; the cast relies on tag index 41 belonging to Element_type.
        if (next.getTagIndex() == Element_type.TAG_INDEX)
            return (Element_type) src.next();
        throw new TdomContentException(null, next.getName());
    }

    /* =============== Operations =============== */

    @Override
    public void host(Visitor v)
    {
        // Double dispatch: calling visit from here selects the visitor's Element_type overload.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher b)
    {
        // Same double dispatch for matchers, selecting the Element_type action.
        b.action(this);
    }

    public final Element_type checkRequiredAttrs()
    {
        // Returns this unchanged, so the call can be chained after construction.
        return this;
    }

    /* =============== Dynamic-element interface support =============== */

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new descriptor on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_type.class);
    }

}
