package eu.lorbevio.tools.tpath.tdom;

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
 * Content model: (_empty)
 */
@Undocumented
public class Element_geqOp
    extends Element_relationalOp
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
{

    /**
     * Compared against getTagIndex() to find elements of this type in the iterator paths; it must
     * be unique, or semiparse would cast another element to this class.
     */
    public final static int TAG_INDEX = 55;





    public Element_geqOp()
    {
        // With no content to build, set() runs right after the name is given to the
        // relational-operator base.
        super(name);
        set();
    }


    @SemiparsingConstructor
    @SafeVarargs
    public Element_geqOp(
        @Opt Attributes domAtts,
        TypedSubstantial<Extension> ... substantials
        )
        throws TdomContentException
    {
        // The marker argument only chooses the private checking constructor.
        this(TypedAttribute.__preAtts, substantials);
        // Attributes are read after the empty-content check and only when given.
        if (domAtts != null)
            initAttrsSafe(null, null, domAtts);
    }


    @SafeVarargs
    public Element_geqOp(TypedSubstantial<Extension> ... substantials)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substantials);
    }


    /**
     * Checks the given substantials against the empty content model.
     */
    @SafeVarargs
    private Element_geqOp(
        TypedAttribute.__PreAtts __preAtts,
        TypedSubstantial<Extension> ... substantials
        )
        throws TdomContentException
    {
        super(name);
        // Any given substantial breaks the empty model and makes this throw TdomContentException.
        semiparseEmpty(substantials);
        set();
    }


    /**
     * This method is called in a constructor after the content and before the
     * attributes are set. It is meant to be overridden in subclasses that need
     * to initialize attributes or content from other attributes or content.
     * The default implementation is empty.
     */
    public void set() { }


    /**
     * Test if the next element-level content in the stream is an element of this
     * type.
     * 
     * @param stream
     *        the SAX stream
     * @param ignoreEthereals
     *        not evaluated
     * @return {@code true} iff the stream has more elements and the next element
     *         is of this type
     */
    static boolean lookahead(SAXEventStream stream,
                             Extension extension,
                             boolean ignoreEthereals)
    {
        // Only the start-element name is checked; ignoreEthereals is unused.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }


    /**
     * Test if the next element-level content {@link Element item} of the given
     * iterator is an element of this type.
     * 
     * @param iterator
     *        the iterator
     * @param ignoreEthereals
     *        not evaluated
     * @return {@code true} iff the iterator has more elements and the next
     *         element is of this type
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iterator,
                             boolean ignoreEthereals)
    {
        // An exhausted iterator gives false, so the star and optional forms stop without error.
        if (! iterator.hasNext())
            return false;

        // Looks without consuming, so a mismatch leaves the iterator in place.
        Element next = iterator.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
            return true;

        return false;
    }


    /**
     * Parse an element or any content that IS an element
     * of the required type (possibly among XML ethereals) from the given XML
     * input stream.
     * 
     * @param stream
     *        the stream
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @return the element
     * @throws TdomContentException
     *         if an error occurs
     */
    public static Element_geqOp parse(SAXEventStream stream,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        // Taken before the start tag so the location covers the whole element.
        Location startLocation = stream.getLocation();
        matchStartElement(stream, name);
        // Anything between start and end tag may only be ethereals; they are kept as preceding
        // ethereals of the result.
        List ethereals1 = extractEthereals(stream);
        // Taken before the end tag is consumed.
        Location endLocation = stream.getLocation();
        // Fails if any non-ethereal content comes before the end tag, which enforces the empty
        // model on the stream.
        matchEndElement(stream, name);
        Element_geqOp result =
            new Element_geqOp();
        result.setLocation(startLocation, endLocation);
        if (! ethereals1.isEmpty())
            result.getPrecedingEthereals().addAll(ethereals1);
        // Trailing ethereals are consumed so the next lookahead lands on a start tag.
        ethereals1 = extractEthereals(stream);
        if (! ethereals1.isEmpty())
            result
                .getEtherealContainer()
                .getTrailingEthereals()
                .addAll(ethereals1);
        // Notified last, after location and ethereals are set; a null listener is skipped.
        if (listener != null)
            listener.element(result);
        return result;
    }


    static Element_geqOp parse(org.w3c.dom.Element domElement,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Goes through the private DOM constructor, which does not call set().
        return new Element_geqOp(domElement, extension, listener);
    }


    static Element_geqOp parse(ContentMapping mapping,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_geqOp(mapping, extension, listener);
    }


    /**
     * Parse a sequence of zero or more elements that ARE elements
     * of the required type (possibly among XML ethereals) from the given XML
     * input stream.
     * 
     * @param stream
     *        the stream
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @return a list of the parsed elements of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_geqOp[] parseStar(SAXEventStream stream,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_geqOp> list = new ArrayList<>();
        // An empty result is allowed; each pass consumes one whole element.
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, listener));
        return list.toArray(new Element_geqOp[list.size()]);
    }


    /**
     * Parse a sequence of one or more elements that ARE elements
     * of the required type (possibly among XML ethereals) from the given XML
     * input stream.
     * 
     * @param stream
     *        the stream
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @return a list of the parsed elements of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_geqOp[] parsePlus(SAXEventStream stream,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_geqOp> list = new ArrayList<>();
        // No lookahead before the first parse, so at least one element is required or parsing
        // fails.
        do {
            list.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return list.toArray(new Element_geqOp[list.size()]);
    }


    /**
     * Parse an optional element of the required type from
     * the given XML input stream.
     * 
     * @param stream
     *        the stream
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @return the parsed element of the required type or null, if no such
     *         element was found.
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_geqOp parseOptional(SAXEventStream stream,
                                       Extension extension,
                                       TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        else
            return null;
    }


    static TypedContent.ParsingConstructor<? extends Element_geqOp,
                                           Element,
                                           Extension,
                                           RuntimeException>
    getParseClosure()
    {
        // Cached on first use without synchronization; duplicates from a race would only be
        // redundant.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_geqOp,
                                                               Element,
                                                               Extension,
                                                               RuntimeException>()
            {
                public Element_geqOp newInstance(ContentMapping mapping,
                                                        Extension extension,
                                                        TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
                {
                    return Element_geqOp.parse(mapping, extension, listener);
                }


                public Element_geqOp newInstance(SAXEventStream stream,
                                                 Extension extension,
                                                 TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException
                {
                    return Element_geqOp.parse(stream, extension, listener);
                }

            };
        }
        return parseClosure;
    }


    static TypedContent.DecodingConstructor<? extends Element_geqOp, Extension, RuntimeException> getDecodeClosure()
    {
        // Same lazy, unsynchronized caching as parseClosure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_geqOp, Extension, RuntimeException>() {

                public Element_geqOp newInstance(DecodingInputStream dis,
                                                 Extension extension)
                    throws IOException, TdomContentException
                {
                    return Element_geqOp.decode(dis, extension);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Parse a sequence of zero or more elements that ARE
     * elements of the required type from the given ITERATOR. The iterator must
     * conform to a one element look-ahead iterator. Ethereals are not accepted
     * as contents, neither leading ethereals nor trailing ethereals nor someone
     * else's ethereals are accepted.
     * 
     * @param iterator
     *        a one element look-ahead iterator to eliminate non-whitespace
     *        ethereals
     * @return an array of the parsed elements of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_geqOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
        throws TdomContentException
    {
        ArrayList<Element_geqOp> list = new ArrayList<>();
        while (lookahead(iterator, false))
            list.add(semiparse(iterator));
        return list.toArray(new Element_geqOp[list.size()]);
    }


    /**
     * Parse a sequence of one or more elements that ARE
     * elements of the required type from the given ITERATOR. The iterator must
     * conform to a one element look-ahead iterator. Ethereals are not accepted
     * as contents, neither leading ethereals nor trailing ethereals nor someone
     * else's ethereals are accepted.
     * 
     * @param iterator
     *        a one element look-ahead iterator to eliminate non-whitespace
     *        ethereals
     * @return an array of the parsed elements of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_geqOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
        throws TdomContentException
    {
        ArrayList<Element_geqOp> list = new ArrayList<>();
        do {
            // The first element is required; a missing or foreign one throws.
            list.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return list.toArray(new Element_geqOp[list.size()]);
    }


    /**
     * Parse an optional element that IS of the required
     * type from the given ITERATOR. The iterator must conform to a one element
     * look-ahead iterator. Ethereals are not accepted as contents, neither
     * leading ethereals nor trailing ethereals nor someone else's ethereals are
     * accepted.
     * 
     * @param iterator
     *        a one element look-ahead iterator to eliminate non-whitespace
     *        ethereals
     * @return the parsed element of the required type or null, if no such
     *         element was found.
     * @throws TdomContentException
     *         if an error occurs
     */
    @Opt
    static Element_geqOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
        throws TdomContentException
    {
        if (lookahead(iterator, false))
            return semiparse(iterator);
        else
            return null;
    }


    /**
     * Parse an element or any content that IS an element of
     * the required type from the given ITERATOR. The iterator must conform to
     * a one element look-ahead iterator. Ethereals are not accepted as
     * contents, neither leading ethereals nor trailing ethereals nor someone
     * else's ethereals are accepted.
     * 
     * @param iterator
     *        a one element look-ahead iterator to eliminate non-whitespace
     *        ethereals
     * @return the parsed element of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_geqOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
        throws TdomContentException
    {
        // Unlike lookahead, an exhausted iterator here is an error.
        if (! iterator.hasNext())
            throw new TdomContentEndException(null);
        Element next = iterator.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_geqOp) iterator.next();
        throw
            new TdomContentException(null,
                                     next.getName());
    }


    /**
     * Parse the element from a given DOM element.
     * 
     * @param domElement
     *        a DOM element with the correct name and namespace
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @throws TdomContentException
     *         if an error occurs
     */
    private Element_geqOp(org.w3c.dom.Element domElement,
                         Extension extension,
                         TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // DOM children are not checked against the empty model here, and set() does not run on
        // this path.
        super(domElement);
    }


    Element_geqOp(ContentMapping contentMapping,
                         Extension extension,
                         TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // The mapping is reduced to its DOM element, so it follows the DOM path exactly.
        this(extractElement(contentMapping), extension, listener);
    }


    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return
            new TypedDTD.ElementInfo(name, Element_geqOp.class);

    }


    /**
     * No content, so nothing is added to the snapshot.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
    }


    @Override
    public final int getTagIndex() { return TAG_INDEX; }


    /**
     * Writes nothing, since this element has neither attributes nor content.
     * 
     * @param eos
     *        an encoding output stream
     * @throws IOException
     *         if an error occurs writing to the stream
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
        throws IOException
    {
    }


    /**
     * Decode an element and its embedded data from the given decoding input
     * stream.
     * 
     * @param dis
     *        the decoding input stream
     * @param extension
     *        the extension object passed on to listeners (if there are any)
     * @throws IOException
     *         if an error occurs
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_geqOp decode(DecodingInputStream dis, Extension extension)
        throws IOException, TdomContentException
    {
        // Reads nothing from the stream, matching encode, which writes nothing; both must stay
        // empty together.
        return
            new Element_geqOp();
    }


    private static TypedContent.ParsingConstructor<? extends Element_geqOp,
                                                   Element,
                                                   Extension,
                                                   RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_geqOp,
                                                    Extension,
                                                    RuntimeException> decodeClosure;

    /**
     * Empty prefix, local name and namespace URI; the NamespaceName below is built from TAG_NAME
     * alone.
     */
    final static String prefix = ""; //$NON-NLS-1$
    final static String localName = ""; //$NON-NLS-1$
    public final static String namespaceURI = ""; //$NON-NLS-1$
    public final static String TAG_NAME = "geqOp";
    /**
     * Used for all stream matching of this element; changing TAG_NAME changes which XML elements
     * are accepted.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    /**
     * With no attributes, this always succeeds and returns this for chaining.
     */
    public final Element_geqOp checkRequiredAttrs()
    {
        return this;
    }

}
