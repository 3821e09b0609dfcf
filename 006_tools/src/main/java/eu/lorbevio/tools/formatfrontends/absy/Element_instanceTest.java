/*
 * Represents an instanceTest element of a typed XML tree whose content is a required ref child
 * followed by an optional second ref, held in elem_1_ref and elem_2_ref. A node can be built
 * directly, from a DOM element or a ContentMapping, from already built child elements, from a SAX
 * event stream, or from a DecodingInputStream. Each parsing and decoding route reads the children
 * in one fixed order, first ref then optional second ref, and encode writes them in that order
 * too. Static lookahead methods recognise the element by name on a SAX stream or by TAG_INDEX on
 * an element iterator, and cached static closures let other element classes parse or decode this
 * one.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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

@Undocumented
public class Element_instanceTest
    extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Tag index 9 marks instanceTest nodes; the iterator-based lookahead and semiparse compare
     * getTagIndex against this value.
     */
    public static final int TAG_INDEX = 9;

    /**
     * Required first ref; set and setElem_1_ref both pass it through checkStrict before storing
     * it.
     */
    Element_ref             elem_1_ref;
    /**
     * Optional second ref; null means absent and is skipped by encode, __dumpElementSnapshot and
     * hasElem_2_ref.
     */
    Element_ref             elem_2_ref;


    public static final String TAG_NAME   = "instanceTest";
    public static final String namespaceURI   = "";

    static final String        prefix   = "";
    static final String        localName     = "";

    public static final NamespaceName name  =
                                          new NamespaceName(TAG_NAME);


    private static TypedContent.ParsingConstructor<? extends Element_instanceTest, Element, Extension, RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_instanceTest, Extension, RuntimeException> decodeClosure;


    /**
     * Builds from already parsed children: the first goes through checkStrict in set, and the
     * second may be null.
     */
    public Element_instanceTest(Element_ref elem_1_ref, Element_ref elem_2_ref)
    {
        super(name);
        set(elem_1_ref, elem_2_ref);
    }


    /**
     * Walks the mapped content by position. Slot 0 is parsed as the required ref and slot 1 as the
     * optional one, and currentIndex advances after each read so the two calls see consecutive
     * slots.
     */
    private Element_instanceTest(
                  org.w3c.dom.Element domelem,
                  Extension            extension,
                  TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        super(domelem);
        ContentMapping content = DTD.dtd.parseContent(domelem);
        int currentIndex = 0;
        elem_1_ref = Element_ref.parse(
                         content.getElem(currentIndex++),
                         extension,
                         listener);
        elem_2_ref = TypedElement.parseOptional(Element_ref.getParseClosure(),
                                     content.getElem(currentIndex++),
                                     extension,
                                     listener);
    }


    /**
     * Delegates to the DOM constructor with the element that extractElement takes from the content
     * mapping.
     */
    Element_instanceTest(ContentMapping content,
                  Extension      extension,
                  TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        this(extractElement(content), extension, listener);
    }


    /**
     * preAtts is never read; it only gives this constructor a signature distinct from the public
     * varargs ones. The required ref is taken first and the optional one second. For example,
     * (ref) leaves the second ref null, (ref, ref) fills both, and (ref, ref, ref) throws a
     * TdomContentException naming the third, because an element is left over.
     */
    @SafeVarargs
    private Element_instanceTest(TypedAttribute.__PreAtts preAtts, Element... content)
        throws TdomContentException
    {
        super(name);
        Iterators.MultipleLookaheadIterator stream = new Iterators.MultipleLookaheadIterator<>(content);
        set(Element_ref.semiparse(stream),
            Element_ref.semiparseOptional(stream));
        if (stream.hasNext())
            throw new TdomContentException(null,
                                            ((Element) stream.next()).getName());
    }


    /**
     * Semiparsing entry point: builds the content as above, then applies the SAX attributes only
     * when atts is not null.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_instanceTest(Attributes atts, Element... content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
        if (atts != null)
            initAttrsSafe(null, null, atts);
    }


    /**
     * Same as the Attributes variant, but with no attributes to apply.
     */
    @SafeVarargs
    public Element_instanceTest(Element... content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
    }


    /**
     * The first ref goes through checkStrict under the label elem_1_ref; the second is stored as
     * given, so null leaves it absent.
     */
    public void set(Element_ref elem_1_ref, Element_ref elem_2_ref)
    {
        this.elem_1_ref = checkStrict("elem_1_ref", elem_1_ref);
        this.elem_2_ref = elem_2_ref;
    }


    /**
     * Writes the required ref and then the optional one; decode reads them in this order, so
     * reordering either method breaks the round trip.
     */
    @Override
    public final void encode(EncodingOutputStream strm,
                    Extension      extension)
        throws IOException
    {
        elem_1_ref.encode(false, strm, extension);
        encodeOptional(false, elem_2_ref, strm, extension);
    }


    /**
     * Reads the required ref directly and the optional one through its decode closure. Java
     * evaluates constructor arguments left to right, so the read order matches encode.
     */
    static Element_instanceTest decode(DecodingInputStream strm, Extension extension)
        throws IOException, TdomContentException
    {
        return new Element_instanceTest(
            Element_ref.decode(strm, extension),
            decodeOptional(Element_ref.getDecodeClosure(), strm, extension)
          );
    }


    /**
     * The required ref is always added; the second is added only when present, which keeps nulls
     * out of the snapshot.
     */
    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> content)
    {
        content.add(elem_1_ref);
        if (elem_2_ref != null)
            content.add(elem_2_ref);

    }


    @Override
    public final int getTagIndex()
    {
        return Element_instanceTest.TAG_INDEX;
    }


    @Undocumented
    public Element_ref getElem_1_ref()
    {
        return elem_1_ref;
    }



    /**
     * Replaces the required ref after checkStrict and returns the previous value.
     */
    @Undocumented
    public Element_ref setElem_1_ref(Element_ref newElem_1_ref)
    {
        Element_ref old = getElem_1_ref();
        elem_1_ref = checkStrict("newElem_1_ref", newElem_1_ref);
        return old;
    }


    /**
     * True when the optional second ref is present.
     */
    @Undocumented
    public boolean hasElem_2_ref()
    {
        return (elem_2_ref != null);
    }


    @Undocumented
    @Opt
    public Element_ref getElem_2_ref()
    {
        return elem_2_ref;
    }



    /**
     * Replaces the second ref and returns the old one, which may be null; unlike set, this path
     * passes the new value through checkStrict.
     */
    @Undocumented
    public Element_ref setElem_2_ref(Element_ref newElem_2_ref)
    {
        Element_ref old = getElem_2_ref();
        elem_2_ref = checkStrict("newElem_2_ref", newElem_2_ref);
        return old;
    }




    /**
     * Static factory over the private DOM constructor.
     */
    static Element_instanceTest parse(
           org.w3c.dom.Element domElement,
           Extension           extension,
           TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_instanceTest(domElement, extension, listener);
    }




    /**
     * Static factory that the parse closure uses for content mappings.
     */
    static Element_instanceTest parse(ContentMapping       content,
                             Extension      extension,
                             TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_instanceTest(content, extension, listener);
    }




    /**
     * Returns an object whose two newInstance methods forward to the ContentMapping and SAX parse
     * methods, so a parent element can parse instanceTest without naming this class's
     * constructors. It is built on first use and cached in parseClosure.
     */
    static TypedContent.ParsingConstructor<? extends Element_instanceTest, Element,Extension,RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_instanceTest,Element,Extension,RuntimeException>()
            {
                @Override
                public Element_instanceTest newInstance(ContentMapping             n,
                                    Extension                t,
                                    TypedNode.ParseListener<Element> l)
                    throws TdomContentException
                {
                    return Element_instanceTest.parse(n, t, l);
                }


                @Override
                public Element_instanceTest newInstance(SAXEventStream      n,
                                    Extension           t,
                                    TypedNode.ParseListener<Element> l)
                    throws TdomXmlException, TdomContentException
                {
                    return Element_instanceTest.parse(n, t, l);
                }

            };
        }
        return parseClosure;
    }




    /**
     * Returns the cached decoding counterpart, which forwards to decode; it is built on first use.
     */
    static TypedContent.DecodingConstructor<? extends Element_instanceTest, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_instanceTest,Extension,RuntimeException>()
            {
                @Override
                public Element_instanceTest newInstance(DecodingInputStream n, Extension t)
                    throws IOException, TdomContentException
                {
                    return Element_instanceTest.decode(n, t);
                }

            };
        }
        return decodeClosure;
    }




    /**
     * Parses zero or more consecutive instanceTest elements; if no instanceTest start tag comes
     * next, the result is an empty array.
     */
    static Element_instanceTest[] parseStar(
            SAXEventStream  stream,
            Extension       extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_instanceTest> a = new ArrayList<>();
        while (lookahead(stream, extension, false))
            a.add(parse(stream, extension, listener));
        return a.toArray(new Element_instanceTest[a.size()]);
    }




    /**
     * Parses one or more: the first parse happens before any lookahead, so a missing first
     * occurrence fails inside parse.
     */
    static Element_instanceTest[] parsePlus(
            SAXEventStream  stream,
            Extension       extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_instanceTest> a   = new ArrayList<>();
        do  {
                a.add(parse(stream, extension, listener));
            } while (lookahead(stream, extension, false));
        return a.toArray(new Element_instanceTest[a.size()]);
    }




    /**
     * Returns null without consuming anything when the next start tag is not instanceTest.
     */
    static Element_instanceTest parseOptional(
            SAXEventStream     stream,
            Extension          extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        return null;
    }




    /**
     * Tests only the name of the next start tag; extension and withEthereals play no part.
     */
    static boolean lookahead(SAXEventStream stream,
                         Extension      extension,
                         boolean        withEthereals)
    {
            if (stream.lookaheadStartElement(name))
                return true;
            return false;
    }




    /**
     * Consumes the start tag, whatever extractEthereals returns, the required ref, an optional
     * second ref and the end tag, in that order. The second ref is parsed only if its start tag
     * follows the first. The start location is read before the start tag and the end location
     * before the end tag. Ethereals after the start tag are stored as preceding and those after
     * the end tag as trailing. The listener is told about this node only after both children were
     * parsed with it.
     */
    public static Element_instanceTest parse(
            SAXEventStream    stream,
            Extension         extension,
            TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        Location start = stream.getLocation();
        matchStartElement(stream, name);
        List precedingContent = extractEthereals(stream);
        Element_ref elem_1_ref = Element_ref.parse(stream, extension, listener);
        Element_ref elem_2_ref = Element_ref.parseOptional(stream, extension, listener);
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        Element_instanceTest self =
                              new Element_instanceTest(elem_1_ref,
                                            elem_2_ref);
        self.setLocation(start, end);
        if (!precedingContent.isEmpty())
                self.getPrecedingEthereals()
                                        .addAll(precedingContent);
        // Trailing content
        List trailingContent =
                        extractEthereals(stream);
                if (!trailingContent.isEmpty())
                self.getEtherealContainer()
                                        .getTrailingEthereals()
                                        .addAll(trailingContent);
        if (listener != null)
            listener.element(self);
        return self;
    }




    /**
     * Collects zero or more instanceTest nodes from the front of the iterator and stops at the
     * first element with another tag index.
     */
    static Element_instanceTest[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> stream)
        throws TdomContentException
    {
        ArrayList<Element_instanceTest> a = new ArrayList<>();
        while (lookahead(stream, false))
            a.add(semiparse(stream));
        return a.toArray(new Element_instanceTest[a.size()]);
    }




    /**
     * Requires at least one: semiparse runs before any check, so an empty iterator or a
     * non-matching first element throws.
     */
    static Element_instanceTest[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> stream)
        throws TdomContentException
    {
        ArrayList<Element_instanceTest> a = new ArrayList<>();
        do { a.add(semiparse(stream)); }
        while (lookahead(stream, false));
        return a.toArray(new Element_instanceTest[a.size()]);
    }




    /**
     * Returns null and leaves the iterator where it was when the next element is not an
     * instanceTest.
     */
    @Opt
    static Element_instanceTest semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> stream)
        throws TdomContentException
    {
        if (lookahead(stream, false))
            return semiparse(stream);
        return null;
    }




    /**
     * Peeks at position 0 without advancing, and an exhausted iterator yields false; withEthereals
     * is not read.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> stream,
                             boolean withEthereals)
    {
        if (stream.hasNext()
                && (stream.lookahead(0).getTagIndex() == Element_instanceTest.TAG_INDEX))
            return true;
        return false;
    }




    /**
     * Peeks before advancing, so a mismatched element remains in the iterator when the
     * TdomContentException naming it is thrown; an exhausted iterator raises
     * TdomContentEndException. The cast follows from the tag index check just made.
     */
    static Element_instanceTest semiparse(Iterators.MultipleLookaheadIterator<? extends Element> stream)
        throws TdomContentException
    {
        if (!stream.hasNext())
            throw new TdomContentEndException(null);
        Element next = stream.lookahead(0);
        if (next.getTagIndex() != Element_instanceTest.TAG_INDEX)
            throw new TdomContentException(null,
                                            next.getName());
        return (Element_instanceTest) stream.next();
    }




    /**
     * Double dispatch: the visit overload for this exact type is chosen at compile time here.
     */
    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }




    /**
     * The same double dispatch, for matchers.
     */
    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }




    /**
     * No attributes are declared in this class, so there is nothing to verify; returning this
     * allows chaining.
     */
    public final Element_instanceTest checkRequiredAttrs()
    {
        return this;
    }



    /**
     * Creates a new descriptor on each call, pairing the element name with this class.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name,
                                    Element_instanceTest.class);
    }

}
