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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element "smallpositive" whose content model holds only character data: every content item
 * is an UnmixedContent wrapping text, and no child elements are accepted.
 */
@Undocumented
public class Element_smallpositive extends Element
    implements
       TypedElement.PCDataContainer
 , Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * the unique tag index
     */
    public final static int TAG_INDEX = 59;

    /**
     * Shared by all instances and created lazily by factory(); access it through factory() rather
     * than reading this field directly.
     */
    private static ContentFactory factory;
    /**
     * Builds content items during parsing and decoding. Because only text is legal here, the
     * element-child paths are not expected to be used.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent,Element,Extension,RuntimeException>
    {

        ContentFactory()
        {
            // The flag is passed to the runtime's MixedContentFactory unchanged.
            super(false);
        }

        @Override
        public UnmixedContent createContent(String string)
        {
            // Each run of character data becomes one UnmixedContent item.
            return new UnmixedContent(string);
        }

        @Override
        public UnmixedContent createContent(int tagIndex, TypedElement child)
        {
            // Element children are not part of this content model, so this path should not be
            // reached. With assertions disabled it returns null instead of failing.
            assert false
                :
                false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?,Element,Extension,RuntimeException> getParseClosure(final int tagIndex)
        {
            // Nothing in this class adds to parseClosures, so any lookup throws
            // IndexOutOfBoundsException. Callers must not request child closures for this
            // text-only element.
            return parseClosures.get(tagIndex);
        }
        private final static ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,RuntimeException>> parseClosures = new ArrayList<>();

        @Override
        public TypedContent.DecodingConstructor<?,Extension,RuntimeException> getDecodeClosure(int index)
        {
            // Like parseClosures, this list stays empty here, so every index is out of range.
            return decodeClosures.get(index);
        }

        private static final ArrayList<TypedContent.DecodingConstructor<?,Extension,RuntimeException>> decodeClosures = new ArrayList<>(
            );
    }

    /**
      * the content holder; it's elements can be manipulated
      */
    @Undocumented
	public final CheckedList<UnmixedContent> content = new CheckedList<>();

    /**
      * an empty content array
      */
    @Undocumented
	public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];


///// interface

    /**
     * the element name
     */
    public final static String TAG_NAME = "smallpositive";

    /**
     * the namespace URI for the element name
     */
    public final static String namespaceURI = "";

    /**
     * a prefix proposal for the namespace URI
     */
    final static String prefix = "";

    /**
     * a local element name proposal
     */
    final static String localName = "";

    /**
     * the namespace name (including the element name)
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

///// simple constructor

    public void set()
    {
    }

    /**
      * Main in-tree constructor, called from <b>parse</b>.
      * @param content the contained content
      */
    public Element_smallpositive(UnmixedContent...content)
    {
        // The name is set first, and the given items are then copied into the list in order. A
        // null array makes Arrays.asList throw NullPointerException.
        super(name);
        this.content.addAll(Arrays.asList(content));
        set();
    }

///// main parsing constructors

    /**
      * Regular parsing constructor.
      *
      * @param elem the parsed DOM element
      * @param extension the parsing extension
      * @param listener the parse listener
      * @throws TdomContentException if an XML validation error occurs
      */
    private
    Element_smallpositive(org.w3c.dom.Element elem,
            Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        super(elem);
		// Fills content from the DOM element's children, using the shared factory.
		parseMixed(factory(), extension, listener, elem, content);
    }

    /**
      * Unmapping constructor, delegating to the regular parsing constructor.
      *
      * @param mapping the content mapping to read
      * @param extension the parsing extension
      * @param listener the parse listener
      * @throws TdomContentException if the root element type is wrong
      */
    Element_smallpositive(ContentMapping mapping,
            Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        this(extractElement(mapping), extension, listener);
}

    @Undocumented
    public Element_smallpositive(String content)
    {
        // Wraps the string as a single text item, so content.size() is 1.
        this(new UnmixedContent(content));
    }

/**************************************************************************
 * Constructors and methods for (potentially) sophisticated pre-parsing.
 ***/

    /**
      * Semiparsing constructor for stradling arrays. It is used after all
      * preparsing tasks have been done.
      * @param substantials the list of
      *                     <code>Substantial</code>s for the content
      * @throws TdomContentException if an XML structure error occurs
      */
    @SafeVarargs
    private Element_smallpositive(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        super(name);
		// Converts the substantials into text items in content and fails with TdomContentException
		// if they do not fit the text-only model.
		semiparseMixed(factory(), substantials, content);
        set();
    }

/**************************************************************************
 * Constructors, methods, and classes for manual tree building.
 * Annotated objects are relevant when handling manually build XML trees.
 * Their usage runs the risk of non-conformant trees.
 */

    /**
      * Constructs an element from an attributes and a substantial list.
      *
      * @param atts the attributes
      * @param substantials the content
      * @throws TdomContentException if the document is malformed
      */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_smallpositive(@Opt Attributes atts, TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        // Attributes are applied only after the content is built. A null atts skips attribute
        // setup entirely.
        this(TypedAttribute.__preAtts, substantials);
        if (atts != null)
            initAttrsSafe(null, null, atts);
    }

    /**
      * Builtin semiparser.
      * @param substantials the content
      * @throws TdomContentException if one of the substantials is wrong
      */
    @SafeVarargs
    public Element_smallpositive(TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substantials);
    }

    /**
      * Creates an element with empty content.
      */
    @Undocumented
    public Element_smallpositive()
    {
        // A zero-length array cannot be modified, so sharing one instance across all callers is
        // harmless. The result has empty content.
        this(EMPTY_CONTENT);
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
        // Writes the item count followed by the items. decode() reads the same layout back, so the
        // count must match what the iterator yields.
        encodeMixed(out, extension, content.size(), content.iterator());
    }

    static Element_smallpositive decode(DecodingInputStream in, Extension extension)
        throws TdomContentException, IOException
    {
        // Mirrors encode(): the items read back become the new element's content, in their
        // original order.
        return new Element_smallpositive(
            decodeMixed(factory(), in, extension, UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        // Appends each item's substantial in content order, so the snapshot matches the current
        // list.
        for (UnmixedContent c : content)
            list.add(c.getContent());
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    public String getPCData()
    {
        // Delegates to the inherited static helper, passing this element.
        return getPCData(this);
    }

    private static ContentFactory factory()
    {
        // Lazy creation: the first caller builds the factory and every later caller reuses it.
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    /**
      * Replaces the content with the given members.
      *
      * @param content the content members
      */
    @Undocumented
    public void setContent(UnmixedContent...content)
    {
        // Clearing and refilling keeps the same list object, so references obtained through
        // getContent() see the new items.
        this.content.clear();
        this.content.addAll(Arrays.asList(
            content));
    }

    @Override
	@Undocumented
	public List<UnmixedContent> getContent()
	{
		// Returns the live list, so changes made through it alter this element directly.
		return content;
	}

    /**
      * Main parsing method.
      * @param elem the regular DOM element
      * @param extension the parsing extension
      * @param listener the parse listener
      * @return the created object
      * @throws TdomContentException if an XML validation error occurs
      */
	static Element_smallpositive parse
		(org.w3c.dom.Element elem, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
	    return new Element_smallpositive(
	        elem, extension, listener);
	}

    /**
      * Parsing method for internal (recursive) use.
      * @param mapping the <code>ContentMapping</code> to be parsed
      * @param extension the parsing extension
      * @param listener the parse listener
      * @return the created object
      * @throws TdomContentException if an XML validation error occurs
      */
    static Element_smallpositive parse
		(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
	    return new Element_smallpositive(
		    mapping, extension, listener);
	}

    @SuppressWarnings({"unchecked"}) // unchecked casts
    static TypedContent.ParsingConstructor
			<? extends Element_smallpositive, Element, Extension, RuntimeException>
		getParseClosure()
    {
        // Created once and then reused, so every caller receives the same closure instance.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor
				<Element_smallpositive, Element,
				 Extension, RuntimeException>()
            {
                @Override
                public Element_smallpositive
	                newInstance
						(ContentMapping mapping, Extension extension,
                         TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
                {
                    // Delegates to the ContentMapping overload, which goes through the DOM parsing
                    // constructor.
                    return Element_smallpositive.parse(mapping, extension, listener);
                }

                @Override
                public Element_smallpositive
	                newInstance
						(SAXEventStream in, Extension extension,
                         TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomXmlException
                {
                    return Element_smallpositive.parse(in, extension, listener);
                }
            };
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor
			<? extends Element_smallpositive, Element,
			 Extension, RuntimeException>
		parseClosure;

    @SuppressWarnings({"unchecked"}) // unchecked casts
    static TypedContent.DecodingConstructor
        		<? extends Element_smallpositive, Extension, RuntimeException>
	    getDecodeClosure()
    {
        // Created once and then reused, like parseClosure.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor
				<Element_smallpositive, Extension,
				 RuntimeException>()
            {
                @Override
                public Element_smallpositive
	                newInstance(DecodingInputStream in, Extension extension)
                    throws TdomContentException, IOException
                {
                    return Element_smallpositive.decode(in, extension);
                }
            };
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor
					<? extends Element_smallpositive, Extension, RuntimeException>
		decodeClosure;

///// undecorated parsing

	static Element_smallpositive[] parseStar
		(SAXEventStream in,
		 Extension extension,
		 TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
	    ArrayList<Element_smallpositive> result = new ArrayList<>();
	    // Zero or more elements are collected. An empty stream yields an empty array, never null.
	    while (lookahead(in, extension, false))
	    {
	        result.add(
		        parse(in, extension, listener));
	    }
	    return result.toArray(new Element_smallpositive[result.size()]);
	}

	static Element_smallpositive[] parsePlus
		(SAXEventStream in,
		 Extension extension,
		 TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
	    ArrayList<Element_smallpositive> result = new ArrayList<>();
	    // The first element is parsed without a lookahead, so at least one is required. If it is
	    // absent, the failure comes from parse() itself.
	    do
	    {
	        result.add(
		        parse(in, extension, listener));
	    }
	    while (lookahead(in, extension, false));
	    return result.toArray(new Element_smallpositive[result.size()]);
	}

	static Element_smallpositive parseOptional
		(SAXEventStream in,
		 Extension extension,
		 TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
	    // Returns null when the next start tag is not this element, and consumes nothing in that
	    // case.
	    return lookahead(in, extension, false)
		    ? parse(in, extension, listener)
		    : null;
	}

	static  boolean lookahead
		(SAXEventStream in, Extension extension, boolean entry)
	{
	    // Only the start-tag name is checked; extension and entry are ignored.
	    return in.lookaheadStartElement(name);
	}

    /**
      * Heart of a {@link TypedContent.ParsingConstructor}, this method is the entry
      * point for parsing. It is static to make it accessible as a generic
      * method to support recursive parsing.
      * @param in XML structure processing stream
      * @param extension the parsing extension
      * @param listener the parse listener, may be null
      * @return the parsed element
      * @throws TdomContentException if a structure error occurs
      * @throws TdomXmlException if the XML reading fails
      * @see #getParseClosure()
      */
    public static Element_smallpositive parse
		(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
    {
        // Captured before the start tag is consumed, so the recorded span begins at the start tag.
        final Location loc0 = in.getLocation();
        matchStartElement(in, name);
		// Ethereals found right after the start tag are stored as preceding ethereals of the
		// result.
		final List pre = extractEthereals(in);
		final UnmixedContent[] $content =
		    parseMixed(factory(), in, extension, listener, EMPTY_CONTENT);
        // Taken before the end tag is consumed, so the span ends where the end tag starts.
        final Location loc1 = in.getLocation();
        matchEndElement(in, name);
	    Element_smallpositive result = new Element_smallpositive(
		    $content);
        result.setLocation(loc0, loc1);
		if (!pre.isEmpty())
			result.getPrecedingEthereals().addAll(pre);
		// Ethereals after the end tag are read only once the element is closed, and they become
		// trailing ethereals.
		final List post = extractEthereals(in);
		if (!post.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(post);
		// The listener is notified last, after location and ethereals are attached. A null
		// listener is allowed.
		if (listener != null) listener.element(result);
        return result;
    }


///// semiparsing

	static Element_smallpositive[] semiparseStar
		(Iterators.MultipleLookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
	    ArrayList<Element_smallpositive> result = new ArrayList<>();
	    // Peeks only, so the loop stops at the first element with a different tag index and leaves
	    // it unconsumed.
	    while (lookahead(in, false))
	    {
	        result.add(semiparse(in));
	    }
	    return result.toArray(new Element_smallpositive[result.size()]);
	}

	static Element_smallpositive[] semiparsePlus
		(Iterators.MultipleLookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
	    ArrayList<Element_smallpositive> result = new ArrayList<>();
	    // The first semiparse() runs without a lookahead, so an empty or mismatching iterator
	    // throws instead of returning an empty array.
	    do
	    {
	        result.add(semiparse(in));
	    }
	    while (lookahead(in, false));
	    return result.toArray(new Element_smallpositive[result.size()]);
	}

    @Opt
	static Element_smallpositive semiparseOptional
			(Iterators.MultipleLookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
	    return lookahead(in, false)
		    ? semiparse(in)
		    : null;
	}

	static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> in, boolean entry)
	{
		// Compares tag indices only. An exhausted iterator yields false.
		return in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_smallpositive semiparse(Iterators.MultipleLookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		// Running out of elements is reported with the end-specific exception, distinct from a
		// wrong-tag error.
		if (!in.hasNext()) throw new TdomContentEndException(null);
		// Peeks without consuming, so on a mismatch the iterator is left unchanged for other
		// alternatives.
		final Element $tmp = in.lookahead(0);
		// The tag-index test ensures the cast below matches the concrete class.
		if ($tmp.getTagIndex()==TAG_INDEX)
			return (Element_smallpositive) in.next();
		else
			throw new TdomContentException(null, $tmp.getName());
	}

	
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

///// consistency check

    /**
      * @return member reference for convenience
      */
	public final Element_smallpositive checkRequiredAttrs()
	{
	    // There are no attributes to check; the method returns this for chaining.
	    return this;
	}

///// interface info

    /**
      * @return an object containing accessible information about this
      *         element interface
      */
    @Undocumented
	
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is built on every call.
        return new TypedDTD.ElementInfo(name, Element_smallpositive.class);
    }
}
