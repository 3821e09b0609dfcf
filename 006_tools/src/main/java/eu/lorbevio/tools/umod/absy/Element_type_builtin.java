/*
 * Represents a `type_builtin` element holding exactly one typeref child. It can be built from a
 * DOM element via a content mapping, from a SAX event stream, from a binary decoding stream, or
 * from a list of already-built elements. The public constructor and the splice setter store the
 * child through checkStrict, while the DOM constructor assigns whatever Element_typeref.parse
 * returns. Its static parse, lookahead and semiparse helpers let a parent read zero, one or many
 * type_builtin elements, and the lazily built closures pass the parse and decode entry points to
 * generic runtime code.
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

/**
 * Signature: &lt;!ELEMENT type_builtin (typeref)&gt;
 */
@Undocumented
public class Element_type_builtin
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Tag number that the semiparse lookahead compares with getTagIndex() to recognise a
     * type_builtin element among built elements.
     */
    public static final int TAG_INDEX = 50;

    /* ---------------- Subelement ---------------- */

    Element_typeref elem_1_typeref;

    /* ---------------- Tag and namespace ---------------- */

    public static final String TAG_NAME = "type_builtin";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Name given to the superclass and matched against start and end tags when reading a SAX
     * stream.
     */
    public static final NamespaceName name =
        new NamespaceName("type_builtin");

    /* ---------------- Constructors ---------------- */

    public Element_type_builtin(Element_typeref elem_1_typeref)
    {
        // The child goes through set, so the same checkStrict applies here as to later
        // replacements.
        super(name);
        set(elem_1_typeref);
    }

    /**
     * Maps the DOM element's content with DTD.dtd.parseContent and reads the single typeref child
     * from that mapping; this path assigns the field directly rather than through set.
     */
    private Element_type_builtin(
        org.w3c.dom.Element elem,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        super(elem);
        ContentMapping mapping = DTD.dtd.parseContent(elem);

        this.elem_1_typeref =
            Element_typeref
                .parse(mapping, extension, listener);
    }

    /**
     * Used from a parent's content mapping: extractElement takes this element's DOM node, and the
     * DOM constructor finishes.
     */
    Element_type_builtin(
        ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        this(extractElement(mapping), extension, listener);
    }

    /**
     * The marker parameter keeps this signature apart from the public Element... constructor.
     * Element_typeref.semiparse takes the single typeref, and any element left after it is
     * rejected by name. For example, content (typeref, typeref) keeps the first and throws naming
     * the second.
     */
    @SafeVarargs
    private Element_type_builtin(TypedAttribute.__PreAtts __,
        Element... _content)
        throws TdomContentException
    {
        super(name);
        Iterators.MultipleLookaheadIterator<Element> iterator =
            new Iterators.MultipleLookaheadIterator<Element>(_content);
        set(Element_typeref.semiparse(iterator));
        if (iterator.hasNext())
            throw new TdomContentException(null, iterator.next().getName());
    }

    /**
     * Content is checked before attributes, and attributes are applied only when non-null, so null
     * behaves like the Element... constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_type_builtin(@Opt Attributes attributes,
        Element... _content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, _content);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    @SafeVarargs
    public Element_type_builtin(Element... _content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, _content);
    }

    /* ---------------- Setters ---------------- */

    public void set(Element_typeref t1)
    {
        // Single-child setter: no array is involved, so the checkStrict result is stored as is.
        this.elem_1_typeref = checkStrict("elem_1_typeref", t1);
    }

    /* ---------------- Serialization ---------------- */

    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
        // Delegates to the child's own encode; decode must read the same child back with
        // Element_typeref.decode, so the two stay in step.
        elem_1_typeref.encode(false, out, extension);
    }

    static Element_type_builtin decode(DecodingInputStream in, Extension extension)
        throws TdomContentException, IOException
    {
        // Decodes one typeref and wraps it through the public constructor, so the decoded child
        // also passes checkStrict.
        return new Element_type_builtin(
            Element_typeref
                .decode(in, extension));
    }

    /* ---------------- Compaction ---------------- */

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst)
    {
        // Adds the one child to dst without clearing dst.
        dst.add(this.elem_1_typeref);
    }

    /* =============== Value queries =============== */

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /* ---------------- Subelement getters ---------------- */

    @Undocumented
    public Element_typeref getElem_1_typeref()
    {
        // Returns the stored child reference itself.
        return elem_1_typeref;
    }

    /* =============== Tree operations =============== */

    /* ---------------- Splice operations ---------------- */

    @Undocumented
    public Element_typeref setElem_1_typeref(
        Element_typeref t)
    {
        // The old child is read before the field is written, so the returned value is the replaced
        // child; the new one must pass checkStrict.
        Element_typeref result = getElem_1_typeref();
        this.elem_1_typeref = checkStrict("newElem_1_typeref", t);
        return result;
    }

    /* =============== Parsing =============== */

    static Element_type_builtin parse(org.w3c.dom.Element elem,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Package-level factories used by the parse closure and by parents reading a DOM element
        // or content mapping.
        return new Element_type_builtin(elem, extension, listener);
    }

    static Element_type_builtin parse(ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_type_builtin(mapping, extension, listener);
    }

    /**
     * Stays null until getParseClosure first runs, then holds the cached instance.
     */
    private static TypedContent.ParsingConstructor<
        ? extends Element_type_builtin,
        Element,
        Extension,
        RuntimeException> parseClosure = null;

    static TypedContent.ParsingConstructor<
        ? extends Element_type_builtin,
        Element,
        Extension,
        RuntimeException> getParseClosure()
    {
        // Built once on first use; each newInstance overload forwards to the matching static parse
        // method.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<
                    Element_type_builtin,
                    Element,
                    Extension,
                    RuntimeException>()
                {

                    @Override
                    public Element_type_builtin newInstance(
                        ContentMapping mapping,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                    {
                        return Element_type_builtin.parse(mapping, extension, listener);
                    }

                    @Override
                    public Element_type_builtin newInstance(
                        SAXEventStream src,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException
                    {
                        return Element_type_builtin.parse(src, extension, listener);
                    }

                };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<
        ? extends Element_type_builtin,
        Extension,
        RuntimeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<
        ? extends Element_type_builtin,
        Extension,
        RuntimeException> getDecodeClosure()
    {
        // Cached lazily like the parse closure; it forwards to decode.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<
                    Element_type_builtin,
                    Extension,
                    RuntimeException>()
                {

                    @Override
                    public Element_type_builtin newInstance(
                        DecodingInputStream src,
                        Extension extension)
                        throws TdomContentException, IOException
                    {
                        return Element_type_builtin.decode(src, extension);
                    }

                };
        }
        return decodeClosure;
    }

    static Element_type_builtin[] parseStar(
        SAXEventStream src,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        List<Element_type_builtin> list = new ArrayList<Element_type_builtin>();
        // Zero or more: stops at the first event that is not a type_builtin start tag, so it may
        // return an empty array.
        while (lookahead(src, extension, false))
            list.add(parse(src, extension, listener));
        return list.toArray(new Element_type_builtin[list.size()]);
    }

    static Element_type_builtin[] parsePlus(
        SAXEventStream src,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        List<Element_type_builtin> list = new ArrayList<Element_type_builtin>();
        // One or more: the first element is parsed without a lookahead, so a missing one is left
        // for parse to reject.
        do {
            list.add(parse(src, extension, listener));
        }
        while (lookahead(src, extension, false));
        return list.toArray(new Element_type_builtin[list.size()]);
    }

    static Element_type_builtin parseOptional(
        SAXEventStream src,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // Returns null when no type_builtin start tag is next.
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

    public static Element_type_builtin parse(
        SAXEventStream src,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // Start and end locations are taken before the matching start and end tags and recorded
        // with setLocation.
        Location start = src.getLocation();
        matchStartElement(src, name);
        // Ethereals right after the start tag become the result's preceding ethereals; they are
        // read before the typeref child is parsed.
        List precedingEthereals = extractEthereals(src);
        Element_typeref elem_1_typeref =
            Element_typeref
                .parse(src, extension, listener);
        Location end = src.getLocation();
        matchEndElement(src, name);
        // Built only once the end tag has matched, so a malformed element throws before this node
        // exists or reaches listener.
        Element_type_builtin result = new Element_type_builtin(elem_1_typeref);
        result.setLocation(start, end);
        if (!precedingEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(precedingEthereals);
        List trailingEthereals = extractEthereals(src);
        if (!trailingEthereals.isEmpty()) {
            result
                .getEtherealContainer()
                .getTrailingEthereals()
                .addAll(trailingEthereals);
        }
        // Reported after its child was parsed with the same listener, and only when the listener
        // is non-null.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /* ---------------- Semi-parsing ---------------- */

    static Element_type_builtin[] semiparseStar(
        Iterators.MultipleLookaheadIterator<? extends Element> src)
        throws TdomContentException
    {
        List<Element_type_builtin> list = new ArrayList<Element_type_builtin>();
        // Iterator-based zero-or-more; elements are recognised by tag index rather than by name.
        while (lookahead(src, false))
            list.add(semiparse(src));
        return list.toArray(new Element_type_builtin[list.size()]);
    }

    static Element_type_builtin[] semiparsePlus(
        Iterators.MultipleLookaheadIterator<? extends Element> src)
        throws TdomContentException
    {
        List<Element_type_builtin> list = new ArrayList<Element_type_builtin>();
        // At least one: the first semiparse throws on an empty iterator or a non-type_builtin
        // first element.
        do {
            list.add(semiparse(src));
        }
        while (lookahead(src, false));
        return list.toArray(new Element_type_builtin[list.size()]);
    }

    @Opt
    static Element_type_builtin semiparseOptional(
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
        // An empty iterator answers false, which ends the loops and makes the optional form return
        // null.
        if (!src.hasNext())
            return false;
        Element next = src.lookahead(0);
        if (next.getTagIndex() == Element_type_builtin.TAG_INDEX)
            return true;
        return false;
    }

    static Element_type_builtin semiparse(
        Iterators.MultipleLookaheadIterator<? extends Element> src)
        throws TdomContentException
    {
        if (!src.hasNext())
            throw new TdomContentEndException(null);
        Element next = src.lookahead(0);
        // The element is taken from the iterator only on a tag-index match; the cast relies on tag
        // index 50 belonging to this class.
        if (next.getTagIndex() == Element_type_builtin.TAG_INDEX)
            return (Element_type_builtin) src.next();
        throw new TdomContentException(null, next.getName());
    }

    /* =============== Operations =============== */

    @Override
    public void host(Visitor v)
    {
        // Double dispatch: calling visit from here selects the visitor's Element_type_builtin
        // overload.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher b)
    {
        // Same for matchers: selects the Element_type_builtin action.
        b.action(this);
    }

    public final Element_type_builtin checkRequiredAttrs()
    {
        // Returns this unchanged so it can be chained.
        return this;
    }

    /* =============== Dynamic-element interface support =============== */

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a fresh descriptor on every call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_type_builtin.class);
    }

}
