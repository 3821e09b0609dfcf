/*
 * Represents a typed XML element that holds at most one wildcard bound child, and builds it in
 * several ways: by hand, from a W3C DOM element through a content mapping, from a SAX event
 * stream, from a list of already built child elements, and from a binary decode stream. On every
 * route the result is the single field elem_1_genericWildcardBound, which stays null when no bound
 * is present. The lookahead methods decide whether an element is present, by start-element name on
 * a stream or by tag index on an element iterator, and the matching parse or semiparse method then
 * consumes it. The lazily cached parse and decode closures let other code plug this type into its
 * generic optional and repeated parsing routines. encode and decode handle the one optional child
 * in the same position, so they must change together.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/** AUTO-GENERATED */
@Undocumented public class Element_genericWildcard extends Element_genericArgument
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Lets the iterator-based lookahead and semiparse recognise instances of this class among
     * already built elements. getTagIndex returns the same literal 55, so both values must always
     * change together.
     */
    final public static int TAG_INDEX = 55;

    /**
     * Null means the optional bound is absent. The setters, the constructors and every parse route
     * write this field, and hasElem_1, the snapshot dump and encode all test it for null.
     */
    Element_genericWildcardBound elem_1_genericWildcardBound;


    final public static String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    final public static String TAG_NAME = "genericWildcard";

    /**
     * Qualified name given to super on every construction route. The stream lookahead and
     * matchStartElement/matchEndElement also use it to recognise this element on a SAX stream.
     */
    final public static NamespaceName name =
	new NamespaceName("genericWildcard");

    /**
     * Constructor for setting all attributes & elements by hand
     */
    public Element_genericWildcard(
	    Element_genericWildcardBound elem_1_genericWildcardBound) {
	// The bound goes through set, which stores it as given, so a null argument simply yields a
	// wildcard with no bound.
	super(name);
	set(elem_1_genericWildcardBound);
    }

    /**
     * Constructor with W3C-parsing
     */
    private Element_genericWildcard(org.w3c.dom.Element e,
	    Extension e_extension,
	    TypedNode.ParseListener<Element> parseListener)
	    throws TdomContentException {
	super(e);
	// Maps the DOM element's children so the optional bound can be pulled out by type rather than
	// by position.
	ContentMapping elementMapping =
	    DTD.dtd.parseContent(e);

	// Uses the bound's parse closure, which dispatches to the abstract bound parser. That parser
	// chooses the concrete upper or lower bound subtype from its parse table.
	this.elem_1_genericWildcardBound = TypedElement.parseOptional(
	    Element_genericWildcardBound.getParseClosure(),
	    elementMapping, e_extension, parseListener);
    }

    /**
     * Constructor with W3C-parsing
     */
    Element_genericWildcard(ContentMapping m,
	    Extension x, TypedNode.ParseListener<Element> l)
	    throws TdomContentException {
	// Recovers the DOM element from the mapping and reuses the DOM constructor, so both paths
	// parse the content the same way.
	this(extractElement(m), x, l);
    }

    /**
     * Constructor from a sequence of child elements; fails if elements
     * remain after the optional bound.
     */
    @SafeVarargs private Element_genericWildcard(TypedAttribute.__PreAtts preAtts,
        Element... elements)
    throws TdomContentException
    {
        super(name);
        // Wraps the varargs array so the bound can be peeked at by tag index before it is
        // consumed.
        LookaheadIterator<Element> i =
            new LookaheadIterator<Element>(elements);
        // Consumes the first element only if it is an upper or lower bound; otherwise the bound
        // stays null and nothing is consumed.
        this.set(Element_genericWildcardBound.semiparseOptional(i));
        // Leftover elements mean the content does not fit. For example, [upperBound] yields a
        // bound with nothing left, while [upperBound, upperBound] throws, naming the second
        // element.
        if (i.hasNext())
        {
            throw new TdomContentException(null, i.next().getName());
        }
    }

    @SafeVarargs @SemiparsingConstructor
    public Element_genericWildcard(Attributes attrs,
    Element... elements)
    throws TdomContentException
    {
        this(TypedAttribute.__preAtts, elements);
        // A null attrs argument skips attribute initialisation entirely, and the children are
        // still taken from elements.
        if (attrs != null)
        {
            initAttrsSafe(null, null, attrs);
        }
    }

    @SafeVarargs public Element_genericWildcard(
    Element... elements)
    throws TdomContentException
    {
	// Same child handling as the attribute-taking constructor, without any attribute
	// initialisation.
	this(TypedAttribute.__preAtts, elements);
    }

    /**
     * Sets all the element children of the current node ("half-construction").
     */
    public void set(
	    Element_genericWildcardBound elem_1_genericWildcardBound) {
	// Stores the argument directly without the checkStrict call that
	// setElem_1_genericWildcardBound applies. Passing null removes the bound.
	this.elem_1_genericWildcardBound = elem_1_genericWildcardBound;
    }

    @Override
    final public void encode(EncodingOutputStream stream,
	    Extension x) throws IOException {
	// Only the optional child is written, so the encoded form holds nothing beyond what decode
	// reads back through decodeOptional.
	encodeOptional(false, elem_1_genericWildcardBound, stream, x);
    }

    static Element_genericWildcard decode(
	    DecodingInputStream x, Extension x_dummy) throws IOException,
	    TdomContentException {
	// The decode closure of the abstract bound class picks the concrete subtype from an int it
	// reads first, then decodes that subtype.
	Element_genericWildcardBound elem_1_genericWildcardBound =
	    (Element_genericWildcardBound) decodeOptional(Element_genericWildcardBound.getDecodeClosure(), x, x_dummy);

	// Goes through the by-hand constructor, so the decoded child is stored without the checkStrict
	// call.
	return new Element_genericWildcard(
	    elem_1_genericWildcardBound);
    }

    @Override public void __dumpElementSnapshot(
	    List<TypedSubstantial<Extension>> _snapshot) {
	// An absent bound adds nothing, so an empty wildcard contributes no entries to the snapshot.
	if (elem_1_genericWildcardBound != null)
	    _snapshot.add(elem_1_genericWildcardBound);
    }

    @Override final public int getTagIndex() {
	// Returns a literal rather than TAG_INDEX, so the iterator lookahead only works while the two
	// values match.
	return 55;
    }

    // ---------------------------------------------------------------------------------------
    // -- elem_1_genericWildcardBound
    // ------------------------------------
    // ---------------------------------------------------------------------------------------
    /**
     * @return true, if elem_1_genericWildcardBound is present
     */
    @Undocumented public boolean hasElem_1_genericWildcardBound() {
	return this.elem_1_genericWildcardBound != null;
    }

    /**
     * @return the elem_1_genericWildcardBound
     */
    @Undocumented @Opt
    public Element_genericWildcardBound getElem_1_genericWildcardBound() {
	return this.elem_1_genericWildcardBound;
    }

    /**
     * Replaces the value of the elem_1_genericWildcardBound element by
     * the given value and returns the previous value.
     * 
     * @return the previous value
     */
    @Undocumented public Element_genericWildcardBound setElem_1_genericWildcardBound(
	    Element_genericWildcardBound newElem_1_genericWildcardBound) {
	// Reads the old value before the store so the caller gets back the replaced child, which may
	// be null.
	Element_genericWildcardBound prev =
	    getElem_1_genericWildcardBound();
	// The new value passes through checkStrict, labelled with the parameter name, before the field
	// is overwritten.
	this.elem_1_genericWildcardBound =
	    checkStrict("newElem_1_genericWildcardBound",
		newElem_1_genericWildcardBound);
	return prev;
    }

    /**
     * Constructs a Element_genericWildcard instance from the given DOM
     * element.
     */
    static Element_genericWildcard parse(org.w3c.dom.Element e,
	    Extension e_extension,
	    TypedNode.ParseListener<Element> parseListener)
	throws TdomContentException
    {
	return new Element_genericWildcard(e, e_extension, parseListener);
    }

    /**
     * Creates a Element_genericWildcard instance from the mapped content
     * (attributes and subelements).
     */
    static Element_genericWildcard parse(ContentMapping m,
	    Extension x, TypedNode.ParseListener<Element> l)
	throws TdomContentException
    {
	return new Element_genericWildcard(m, x, l);
    }

    /**
     * Returns the lazily created parsing constructor for Element_genericWildcard objects.
     */
    static TypedContent.ParsingConstructor<? extends Element_genericWildcard, Element, Extension, RuntimeException>
        getParseClosure()
    {
        // After the first call the one closure object is cached in the static field and reused.
        // Its two newInstance methods send mapping-based parsing and stream-based parsing to the
        // matching static parse overloads.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_genericWildcard, Element, Extension, RuntimeException>
            ()
            {
                @Override
                public Element_genericWildcard newInstance(ContentMapping m,
                        Extension x, TypedNode.ParseListener<Element> l)
                throws TdomContentException
                {
                    return Element_genericWildcard.parse(m, x, l);
                }

                @Override
                public Element_genericWildcard newInstance(SAXEventStream input,
                        Extension x, TypedNode.ParseListener<Element> l)
                throws TdomXmlException, TdomContentException
                {
                    return Element_genericWildcard.parse(input, x, l);
                }
            };
        }
	return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_genericWildcard, Element, Extension, RuntimeException>
        parseClosure = null;

    /**
     * Returns the lazily created decoding constructor for Element_genericWildcard objects.
     */
    static TypedContent.DecodingConstructor<? extends Element_genericWildcard, Extension, RuntimeException>
        getDecodeClosure()
    {
        // Cached the same way as the parse closure. Its single newInstance method forwards to
        // decode.
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_genericWildcard, Extension, RuntimeException>
            ()
            {
                @Override
                public Element_genericWildcard newInstance(DecodingInputStream input,
                        Extension x)
                throws IOException, TdomContentException
                {
                    return Element_genericWildcard.decode(input, x);
                }
            };
        }
	return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_genericWildcard, Extension, RuntimeException>
        decodeClosure = null;

// --------------------------------------------------
// -----         stream-related methods         -----
// --------------------------------------------------
    /**
     * parses an zero-or-more list of Element_genericWildcard elements from an {@link SAXEventStream}
     * @param input the {@link SAXEventStream} reader
     * @return the list of Element_genericWildcard elements
     */
    static Element_genericWildcard[] parseStar(SAXEventStream input, Extension x,
            TypedNode.ParseListener<Element> listeners)
    throws TdomXmlException, TdomContentException
    {
        List<Element_genericWildcard> data =
            new ArrayList<Element_genericWildcard>();
        // Parses zero or more elements: the loop stops at the first start element with a different
        // name, and a stream not at one yields an empty array.
        while (lookahead(input, x, false))
        {
            data.add((Element_genericWildcard) parse(input, x ,listeners));
        }
        return data.toArray(new Element_genericWildcard[data.size()]);
    }

    /**
     * parses an one-or-more list of Element_genericWildcard elements from an {@link SAXEventStream}
     * @param input the {@link SAXEventStream} reader
     * @return the list of Element_genericWildcard elements
     */
    static Element_genericWildcard[] parsePlus(SAXEventStream input, Extension x,
            TypedNode.ParseListener<Element> listeners)
    throws TdomXmlException, TdomContentException
    {
        List<Element_genericWildcard> data =
            new ArrayList<Element_genericWildcard>();
        // At least one element is parsed without any lookahead, so a stream not at this element
        // fails inside parse itself.
        do
        {
            data.add((Element_genericWildcard) parse(input, x, listeners));
        }
        while (lookahead(input, x, false));
        return data.toArray(new Element_genericWildcard[data.size()]);
    }

    /**
     * parses an optional Element_genericWildcard element from an {@link SAXEventStream}
     * @param input the {@link SAXEventStream} reader
     * @return the element, or {@code null} if not present
     */
    static @Opt Element_genericWildcard parseOptional(SAXEventStream input, Extension x,
            TypedNode.ParseListener<Element> listeners)
    throws TdomXmlException, TdomContentException
    {
        // Returns null without consuming any input when the next start element is not this one.
        if (lookahead(input, x, false))
        {
            return (Element_genericWildcard) parse(input, x, listeners);
        }
        else
        {
            return null;
        }
    }

    /**
     * Looks aheads to check, if we have a Element_genericWildcard element as
     * the next thing in our XML stream
     * @param input the {@link SAXEventStream} reader
     * @return {@code true} iff we have the element
     */
    static boolean lookahead(SAXEventStream input, Extension x,
            boolean allowEthereals)
    {
        // Matches by name only; the extension and allowEthereals arguments do not affect the
        // result.
        if (input.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    /**
     * Completely parses an element from an {@link SAXEventStream}.
     * <p>
     * As elements are completely parsed, no pending start-elements are allowed
     * in the input stream, and the method will consume the corresponding
     * end-element.
     * @param input the {@link SAXEventStream} reader
     * @param listeners the listeners
     * @return the parsed element
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    public static Element_genericWildcard parse(
            final SAXEventStream input, Extension x,
            TypedNode.ParseListener<Element> listeners)
    throws TdomXmlException, TdomContentException
    {
        // Taken before the start tag is consumed, so the recorded range begins at the opening tag.
        final Location startLocation = input.getLocation();
        matchStartElement(input, name);
        // Ethereals that appear right after the start tag are collected here and later attached as
        // preceding ethereals of the result.
        List precedingEthereals = extractEthereals(input);

        // ----- parse the optional bound
        Element_genericWildcardBound e_genericWildcardBound =
            Element_genericWildcardBound.parseOptional(input, x, listeners);

        // ----- match the end element
        final Location endLocation = input.getLocation();
        // endLocation was read just before this call, so the recorded range ends where the closing
        // tag begins.
        matchEndElement(input, name);
        Element_genericWildcard result = new Element_genericWildcard(
            e_genericWildcardBound);
        // The result needs its location before ethereals are attached and before any listener sees
        // it.
        result.setLocation(startLocation, endLocation);

        // ----- insert correct preceding ethereals -----
        if (!precedingEthereals.isEmpty())
        {
            result.getPrecedingEthereals().addAll(precedingEthereals);
        }

        // ----- extract and insert correct trailing ethereals -----
        List trailingEthereals = extractEthereals(input);
        // Ethereals after the end tag are taken from the stream here and go into the result's
        // ethereal container as trailing items.
        if (!trailingEthereals.isEmpty())
        {
            result.getEtherealContainer().getTrailingEthereals()
                  .addAll(trailingEthereals);
        }

        // ----- tell listeners about the construction -----
        if (listeners != null)
        {
            // Listeners are told only after the element is fully built, located and given its
            // ethereals. A null listener is allowed.
            listeners.element(result);
        }
        return result;
    }
    static Element_genericWildcard[] semiparseStar(
        LookaheadIterator<? extends Element> i)
    throws TdomContentException
    {
        List<Element_genericWildcard> data =
            new ArrayList<Element_genericWildcard>();
        // Stops at the first element whose tag index is not 55, and returns an empty array for an
        // empty or non-matching iterator.
        while (lookahead(i, false))
        {
            data.add(semiparse(i));
        }
        return ((Element_genericWildcard[]) data.toArray(new Element_genericWildcard[data.size()]));
    }

    static Element_genericWildcard[] semiparsePlus(
        LookaheadIterator<? extends Element> i)
    throws TdomContentException
    {
        List<Element_genericWildcard> data =
            new ArrayList<Element_genericWildcard>();
        // The first element is semiparsed without lookahead, so an empty iterator throws
        // TdomContentEndException.
        do
        {
            data.add(semiparse(i));
        }
        while (lookahead(i, false));
        return ((Element_genericWildcard[]) data.toArray(new Element_genericWildcard[data.size()]));
    }

    @Opt static Element_genericWildcard semiparseOptional(
        LookaheadIterator<? extends Element> i)
    throws TdomContentException
    {
        // Returns null without advancing the iterator when the next element does not match.
        if (lookahead(i, false))
        {
            return semiparse(i);
        }
        else
        {
            return null;
        }
    }

    static boolean lookahead(
            LookaheadIterator<? extends Element> i, boolean dummy)
    {
        // An exhausted iterator counts as no match instead of an error.
        if (!i.hasNext())
        {
            return false;
        }
        else
        {        
        // Peeks without consuming, so a false result leaves the iterator where it was.
        Element e = i.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
        {
            return true;
        }        
        return false;
    }
    }

    static Element_genericWildcard semiparse(
        LookaheadIterator<? extends Element> i)
    throws TdomContentException
    {
        // Running out of elements where one is required is reported as an end-of-content error.
        if (!i.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        else
        {
        Element e = i.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
        {
            // The iterator advances only on a match.
            return (Element_genericWildcard) i.next();
        }
        // A non-matching next element is left unconsumed and its name is reported.
        throw new TdomContentException(null, e.getName());
        }
    }

    @Override
    public void host(Visitor v)
    {
        // Double dispatch: the visitor's overload is chosen by this object's static type.
        v.visit(this);
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo(
    )
    {
	// Describes this element to the DTD by its name and class, with no further data.
	return new TypedDTD.ElementInfo(name,
	    	Element_genericWildcard.class
        );
    }

    @Override
    public void identify(BaseMatcher m)
    {
        // Passes this object to the matcher's action overload, the same dispatch that host uses
        // for visitors.
        m.action(this);
    }

    public final Element_genericWildcard checkRequiredAttrs()
    {
        // Performs no checks and returns this unchanged, so calls can be chained.
        return this;
    }
}
