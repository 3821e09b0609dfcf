/*
 * Represents a metaAnnotationValue element whose content is exactly one meta child, and converts
 * it to and from a DOM element, a content mapping, a SAX event stream, a list of already built
 * elements, and a compressed binary stream. Each construction path ends by storing that single
 * child in elem_1_meta, which encode, the snapshot dump and the accessors then read. The static
 * parse, semiparse and lookahead families let an enclosing parser read zero, one or many
 * occurrences in sequence, peeking before it consumes anything. Visitors and matchers reach the
 * element through host and identify, and lazily cached closures let generic runtime code build
 * instances without naming this class.
 */
package eu.lorbevio.tools.metajava.tdom;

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
 * Application: metajava
 * <p>
 *
 */
@Undocumented
public class Element_metaAnnotationValue
        extends Element
        implements Visitable<Visitor>,
                   Matchable<BaseMatcher>
{
    //
    // class members
    //
    /**
     * <i>Tag-index</i> ("full type index") of this node class
     */
    public static final int TAG_INDEX = 185;
    /**
     * Tag name of this element
     */
    public static final String TAG_NAME = "metaAnnotationValue";
    /**
     * Namespace URI of this element
     */
    public static final String namespaceURI = "";
    /**
     * Name prefix used in this element
     */
    static final String prefix = "";
    /**
     * Local name (Tag without prefix) of this element
     */
    static final String localName = "";
    /**
     * Qualified name of this element
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    //
    // object members
    //
    // element children:
    Element_meta elem_1_meta;




    /**
     * Builds the element from an existing child. Both decode and the SAX parse create their
     * results here, so each of them gets the shared qualified name and the checkStrict step in
     * set.
     */
    public Element_metaAnnotationValue( Element_meta elem_1_meta )
    {
        super(name);

        this.set(elem_1_meta);
    }





    /**
     * Private constructor building this element from a DOM element,
     * parsing its content into the child element.
     */
    private Element_metaAnnotationValue( org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> parseListener )
        throws TdomContentException
    {
        super(e);

        // DTD.dtd.parseContent turns the DOM content into a mapping, which Element_meta.parse
        // reads as the one child. The field is written directly on this path, so checkStrict is
        // not applied.
        elem_1_meta = Element_meta.parse(DTD.dtd.parseContent(e), extension, parseListener);
    }




    /**
     * Constructor building this element from the DOM element extracted
     * from the given content mapping.
     */
    Element_metaAnnotationValue(ContentMapping elemSlot, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // extractElement takes the DOM element out of the slot, and the DOM constructor above then
        // does all of the content parsing.
        this(extractElement(elemSlot), extension, parseListener);
    }




    /**
     * Private semiparsing constructor.
     * <p>
     * The argument <code>TypedAttribute.__PreAtts</code> discriminates this constructor from the other ones.
     *
     * @throws TdomContentException
     *   if the children do not consist of exactly one element <code>meta</code>
     */
    @SafeVarargs
    private Element_metaAnnotationValue(TypedAttribute.__PreAtts ignore, Element... children) throws TdomContentException
    {
        super(Element_metaAnnotationValue.name);

        // Wrapping the varargs array lets Element_meta.semiparse peek before it takes the first
        // child; whatever remains is checked next.
        Iterators.MultipleLookaheadIterator<Element> lookaheadIterator =
            new Iterators.MultipleLookaheadIterator<Element>(children);

        //
        // set content elements
        //

        this.set(Element_meta.semiparse(lookaheadIterator));
        // Anything after the one meta breaks the content model. With children (meta, meta) the
        // second meta is left over and its name goes into the exception, while a lone meta leaves
        // nothing and construction succeeds.
        if ( lookaheadIterator.hasNext() )
        {
            throw new TdomContentException(null, lookaheadIterator.next().getName());
        }
    }




    /**
     * Public semiparsing constructor.
     * <p>
     * The attributes, if not null, are copied into this element.
     *
     * @param elemSlot
     *          Exactly one occurrence of element <code>meta</code>.
     *
     * @throws TdomContentException
     *   if the children do not consist of exactly one element <code>meta</code>
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_metaAnnotationValue( Attributes atts, Element... elemSlot )
        throws TdomContentException
    {
        // The content is checked first, so a content error stops construction before any attribute
        // is applied.
        this(TypedAttribute.__preAtts, elemSlot);

        if (atts != null)
        {
            // Attributes are applied through initAttrsSafe with two null leading arguments; a null
            // atts skips this step entirely.
            initAttrsSafe(null, null, atts);
        }
    }




    /**
     * Public semiparsing constructor.
     *
     * @param elemSlot
     *          Exactly one occurrence of element <code>meta</code>.
     *
     * @throws TdomContentException
     *   if the children do not consist of exactly one element <code>meta</code>
     */
    @SafeVarargs
    public Element_metaAnnotationValue( Element... elemSlot )
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elemSlot);
    }




    public void set( Element_meta elemSlot )
    {
        this.elem_1_meta = this.checkStrict("elem_1_meta", elemSlot);
    }




    /**
     * Writes a compressed binary representation.
     *
     * @see DecodingInputStream
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension extension) throws IOException
    {
        // Only the child is written, with false as its first argument. Decode must therefore read
        // exactly one Element_meta to stay aligned with the stream.
        this.elem_1_meta.encode(false, eos, extension);

    }




    /**
     * Reads a compressed binary representation.
     *
     * @see EncodingOutputStream
     */
    static Element_metaAnnotationValue decode(DecodingInputStream eis, Extension extension)
        throws IOException, TdomContentException
    {
        // Reads the single child that encode wrote and wraps it through the public constructor, so
        // checkStrict runs as for a hand-built node.
        return new Element_metaAnnotationValue(Element_meta.decode(eis, extension));
    }




    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshots)
    {
        snapshots.add(this.elem_1_meta);

    }




    @Override
    public final int getTagIndex()
    {
        // Semiparsing compares this number, not the tag name, to recognise instances of this
        // class.
        return TAG_INDEX;
    }


    //
    // standard accessors for content
    //




    @Undocumented
    public Element_meta getElem_1_meta()
    {
        return this.elem_1_meta;
    }




    @Undocumented
    public Element_meta setElem_1_meta(Element_meta val)
    {
        // The old child is read before the write so that it can be returned to the caller.
        Element_meta oldVal = this.getElem_1_meta();

        // The label given to checkStrict is newElem_1_meta here and elem_1_meta in set.
        this.elem_1_meta = this.checkStrict("newElem_1_meta", val);

        return oldVal;
    }




    //
    // PARSE METHODS
    //
    static Element_metaAnnotationValue parse(org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        return new Element_metaAnnotationValue(e, extension, parseListener);
    }




    static Element_metaAnnotationValue parse(ContentMapping n, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        return new Element_metaAnnotationValue(n, extension, parseListener);
    }




    private static TypedContent.ParsingConstructor<? extends Element_metaAnnotationValue, Element, Extension,
                RuntimeException> parseClosure = null;




    static TypedContent.ParsingConstructor<? extends Element_metaAnnotationValue, Element, Extension,
                RuntimeException> getParseClosure()
    {
        // The closure is created on the first call; every later call returns that same object.
        if (parseClosure == null)
        {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_metaAnnotationValue, Element, Extension,
                            RuntimeException>()
                {
                    @Override
                    public Element_metaAnnotationValue newInstance(ContentMapping n, Extension extension,
                            TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException
                    {
                        return Element_metaAnnotationValue.parse(n, extension, parseListener);
                    }




                    @Override
                    public Element_metaAnnotationValue newInstance(SAXEventStream events, Extension extension,
                            TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException, TdomContentException
                    {
                        return Element_metaAnnotationValue.parse(events, extension, parseListener);
                    }
                };
        }

        return parseClosure;
    }




    private static TypedContent.DecodingConstructor<? extends Element_metaAnnotationValue, Extension, RuntimeException> decodeClosure =
        null;




    static TypedContent.DecodingConstructor<? extends Element_metaAnnotationValue, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_metaAnnotationValue, Extension, RuntimeException>()
                {
                    @Override
                    public Element_metaAnnotationValue newInstance(DecodingInputStream eis, Extension extension)
                        throws IOException, TdomContentException
                    {
                        return Element_metaAnnotationValue.decode(eis, extension);
                    }
                };
        }

        return decodeClosure;
    }




    static Element_metaAnnotationValue[] parseStar(SAXEventStream events, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_metaAnnotationValue> children = new ArrayList<Element_metaAnnotationValue>();

        // Reads zero or more consecutive occurrences. If the next event is not this start tag, the
        // loop never runs and an empty array comes back.
        while (lookahead(events, extension, false))
        {
            children.add(parse(events, extension, parseListener));
        }

        return children.toArray(new Element_metaAnnotationValue[children.size()]);
    }




    static Element_metaAnnotationValue[] parsePlus(SAXEventStream events, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_metaAnnotationValue> children = new ArrayList<Element_metaAnnotationValue>();

        // The first element is parsed without a lookahead, so at least one occurrence is required.
        // A wrong first event fails in matchStartElement.
        do
        {
            children.add(parse(events, extension, parseListener));

        }
        while (lookahead(events, extension, false));

        return children.toArray(new Element_metaAnnotationValue[children.size()]);
    }




    static Element_metaAnnotationValue parseOptional(SAXEventStream events, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        if (lookahead(events, extension, false))
        {
            return parse(events, extension, parseListener);
        }
        else
        {
            // Absence yields null rather than an exception, so callers must handle a null result.
            return null;
        }
    }




    static boolean lookahead(SAXEventStream events, Extension extension, boolean throwUnexpectedEventOnFalse)
    {
        // Only the qualified name of the upcoming start tag is compared; the extension and the
        // flag play no part.
        if (events.lookaheadStartElement(Element_metaAnnotationValue.name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }




    public static Element_metaAnnotationValue parse(
            SAXEventStream events, Extension extension,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        // 1. parse start tag (fails if the current event is not a start tag with this name)
        Location regionStart = events.getLocation();
        // The start location is captured before matching, so the region begins at the start tag
        // itself.
        matchStartElement(events, name);

        // Ethereals right after the start tag are taken out before the child parse, so the meta
        // parser starts at its own tag.
        List precedingEthereals = extractEthereals(events);

        // 2. parse the child element
        Element_meta elem_1_meta = null;
        // The child receives the same listener and is parsed before this element exists, so any
        // notification it sends comes first.
        elem_1_meta = Element_meta.parse(events, extension, parseListener);

        // 3. collect end tag (fails if the end tag does not match)
        Location regionEnd = events.getLocation();

        matchEndElement(events, name);

        // 4. return the node with its content
        Element_metaAnnotationValue parsedElem = null;
        parsedElem = new Element_metaAnnotationValue(elem_1_meta);

        parsedElem.setLocation(regionStart, regionEnd);

        if (!precedingEthereals.isEmpty())
        {
            parsedElem.getPrecedingEthereals().addAll(precedingEthereals);
        }

        // Ethereals after the end tag are consumed here as trailing ethereals, so the caller's
        // next lookahead starts at the following element.
        List terminatingEthereals = extractEthereals(events);

        if (!terminatingEthereals.isEmpty())
        {
            parsedElem.getEtherealContainer().getTrailingEthereals().addAll(terminatingEthereals);
        }

        // The listener is called only after the location and ethereals are set, so it sees the
        // finished node; a null listener is skipped.
        if (parseListener != null)
            parseListener.element(parsedElem);

        return parsedElem;
    }




    static Element_metaAnnotationValue[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        ArrayList<Element_metaAnnotationValue> children = new ArrayList<Element_metaAnnotationValue>();

        // This mirrors parseStar over already built elements and stops at the first element whose
        // tag index differs.
        while (lookahead(elements, false))
        {
            children.add(semiparse(elements));
        }

        return children.toArray(new Element_metaAnnotationValue[children.size()]);
    }




    static Element_metaAnnotationValue[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        ArrayList<Element_metaAnnotationValue> children = new ArrayList<Element_metaAnnotationValue>();

        do
        {
            // The first element is taken unconditionally: an empty iterator throws
            // TdomContentEndException, and a wrong element throws TdomContentException.
            children.add(semiparse(elements));

        }
        while (lookahead(elements, false));

        return children.toArray(new Element_metaAnnotationValue[children.size()]);
    }




    @Opt
    static Element_metaAnnotationValue semiparseOptional(
            Iterators.MultipleLookaheadIterator<? extends Element> elements)
        throws TdomContentException
    {
        if (lookahead(elements, false))
        {
            // An element is consumed only when the peek matched; otherwise the iterator stays
            // where it was.
            return semiparse(elements);
        }
        else
        {
            return null;
        }
    }




    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> elements,
            boolean throwUnexpectedEventOnFalse)
    {
        // hasNext guards lookahead(0); identity is decided by tag index alone.
        if (elements.hasNext() && elements.lookahead(0).getTagIndex() == Element_metaAnnotationValue.TAG_INDEX)
        {
            return true;
        }
        else
        {
            return false;
        }
    }




    static Element_metaAnnotationValue semiparse(Iterators.MultipleLookaheadIterator<? extends Element> elementIter)
        throws TdomContentException
    {
        if (elementIter.hasNext())
        {
            // Peeking leaves a mismatching element unread, so the caller still has it.
            Element nextElement = elementIter.lookahead(0);

            if (nextElement.getTagIndex() == Element_metaAnnotationValue.TAG_INDEX)
            {
                // The cast depends on TAG_INDEX being matched only by instances of this class.
                return (Element_metaAnnotationValue)elementIter.next();
            }
            else
            {
                // The found element's name goes into the exception, for example meta where
                // metaAnnotationValue was expected.
                throw new TdomContentException(null, nextElement.getName());
            }
        }
        else
        {
            // Running out of elements is reported with a separate exception type from a mismatch.
            throw new TdomContentEndException(null);
        }
    }




    @Override
    public void host(Visitor v)
    {
        // v.visit(this) uses double dispatch; overload resolution picks the visit method for this
        // class.
        v.visit(this);
    }




    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }




    public final Element_metaAnnotationValue checkRequiredAttrs()
    {
        // No attribute check is made; the element itself is returned so that calls can be chained.
        return this;
    }




    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object, pairing the qualified name with this class, is built on every call.
        return new TypedDTD.ElementInfo(name, Element_metaAnnotationValue.class);
    }
}
