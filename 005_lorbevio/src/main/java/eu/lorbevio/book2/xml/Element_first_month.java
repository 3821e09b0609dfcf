/*
 * Represents the XML element first_month, whose content is a list of UnmixedContent items made
 * from character data. Instances come from direct content, from a DOM element or ContentMapping,
 * from a SAX event stream, from the binary stream that encode writes, or by taking an already
 * built element out of a LookaheadIterator. The static parseStar, parsePlus and parseOptional
 * helpers repeat or guard one parse behind a name lookahead. The semiparse helpers do the same by
 * tag index. The content factory, parse closure and decode closure are static, created on first
 * request and shared by every instance.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implements PCDataContainer through getPCData, visitor dispatch through host, and matcher
 * dispatch through identify.
 */
@User
public class Element_first_month extends Element
implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * getTagIndex returns this value, and the iterator lookahead and semiparse compare against it
     * to recognise this element among other Element objects.
     */
    public static final int TAG_INDEX = 26;

    /**
     * Created by factory() on first use and then reused by every parse, semiparse and decode call
     * of this class.
     */
    private static ContentFactory factory;

    /**
     * Turns pieces found while parsing, semiparsing or decoding into UnmixedContent items; only
     * the character-data branch produces content.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element,Extension, TdomAttributeException>
    {
        ContentFactory() { super(true); }

        /**
         * Nothing in this class adds to this list, so lookups by tag index have no entries, which
         * fits content made only of character data.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element,Extension, TdomAttributeException>> parseClosures
                = new ArrayList<TypedContent.ParsingConstructor<?, Element,Extension, TdomAttributeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures
                = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

        @Override  // implements MixedContentFactory
        public UnmixedContent createContent(String pcdata)
        {
            // Each run of character data becomes one content item.
            return new UnmixedContent(pcdata);
        }

        @Override // implements MixedContentFactory
        public UnmixedContent createContent(int tagIndex, TypedElement e)
        {
            // This branch asserts it is never reached because the content holds no child elements;
            // with assertions disabled it returns null.
            assert false : false;
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override // implements MixedContentFactory
        public TypedContent.ParsingConstructor<?, Element,Extension, TdomAttributeException> getParseClosure(int tagIndex)
        {
            // ArrayList.get throws IndexOutOfBoundsException for an index outside the list.
            return parseClosures.get(tagIndex);
        }

        @SuppressWarnings("unchecked")
        @Override // implements MixedContentFactory
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex)
        {
            return decodeClosures.get(tagIndex);
        }
    }

    /**
     * Holds the element's whole state. The constructors, setContent and the parsers fill it, while
     * encode, __dumpElementSnapshot and getContent read it. The reference is final but its items
     * can change.
     */
    @User
    public final CheckedList<UnmixedContent> content =
        new CheckedList<UnmixedContent>();

    /**
     * Shared zero-length array; the no-argument constructor uses it for empty content, and parse
     * passes it to parseMixed as the array-type argument.
     */
    public @User static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

    public static final String TAG_NAME = "first_month";

    static final String namespaceURI = "";

    static final  String prefix = "";

    static final  String localName = "first_month";

    /**
     * Empty namespace and prefix plus the local name; SAX lookahead and start/end tag matching
     * compare against this.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Cached by getParseClosure on first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_first_month, Element, Extension, TdomAttributeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_first_month, Extension, TdomAttributeException> decodeClosure;



    /**
     * Constructs a new element of type Element_first_month.
     */
    public @User Element_first_month(UnmixedContent... content0)
    {
        // Content is added before set() runs, so an overriding set() already sees the items; a
        // null array passed as the varargs argument makes Arrays.asList throw
        // NullPointerException.
        super(name);
        content.addAll(Arrays.asList(content0));
        set();
    }

    /**
     * This DOM path fills content through parseMixed and, unlike the content-based constructors,
     * does not call set().
     */
    private Element_first_month(org.w3c.dom.Element input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        super(input);
        parseMixed(factory(), extension, listener, input, content);
    }

    Element_first_month(ContentMapping input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        // Pulls the DOM element out of the mapping and hands it to the private DOM constructor.
        this(extractElement(input), extension, listener);
    }

    public @User Element_first_month(String content0)
    {
        // A single string becomes a one-item content list, so new Element_first_month("3") holds
        // one UnmixedContent.
        this(new UnmixedContent(content0));
    }

    /**
     * The __PreAtts marker only gives this constructor a signature distinct from the public
     * varargs ones; semiparseMixed sorts the given substantials into this.content.
     */
    private @SafeVarargs Element_first_month(TypedAttribute.__PreAtts x, TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        super(name);
        semiparseMixed(factory(), content, this.content);
        set();
    }

    public @User @SemiparsingConstructor @SafeVarargs Element_first_month( @Opt Attributes initAttrsSafe, TypedSubstantial<Extension>... content0) throws TdomContentException
    {
        // Attributes are applied after content and set() have run, and only when they are given.
        this(TypedAttribute.__preAtts, content0);
        if (initAttrsSafe!=null)
            initAttrsSafe(null, null, initAttrsSafe);
    }

    public @User @SafeVarargs Element_first_month( TypedSubstantial<Extension>... content0) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content0);
    }

    public @User Element_first_month()
    {
        // Starts the element with no content.
        this(EMPTY_CONTENT);
    }

    /**
     * Runs at the end of the content-based constructors, so parse(SAXEventStream) and decode also
     * trigger it; setContent and the DOM constructor do not.
     */
    @User   // hook called after construction; does nothing by default
    public void set()
    {
    }

    @Override
    public final void encode(EncodingOutputStream output, Extension extension)
        throws IOException
    {
        // Passes the item count together with the iterator so encodeMixed knows how many items
        // follow; decode reads them back through decodeMixed.
        encodeMixed(output, extension, content.size(), content.iterator());
    }

    static Element_first_month decode(DecodingInputStream input, Extension extension)
        throws TdomContentException, TdomAttributeException, IOException
    {
        // The decoded array goes through the public content constructor, so set() runs on decoded
        // elements too.
        return new Element_first_month(decodeMixed(factory(), input, extension, UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
    {
        // Appends each item's underlying substantial to target in list order, without clearing
        // target first.
        for (UnmixedContent x : content)
            target.add(x.getContent());
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    public String getPCData()
    {
        // Delegates to the inherited helper, passing this element.
        return getPCData(this);
    }

    private static ContentFactory factory()
    {
        // The first call creates the factory, and later calls return the same instance.
        if (factory==null)
            factory = new ContentFactory();
        return factory;
    }

    public @User void setContent(UnmixedContent... content0)
    {
        // Clearing first makes this a replacement rather than an append; set() is not called here.
        content.clear();
        content.addAll(Arrays.asList(content0));
    }

    @Override
    public @User List<UnmixedContent> getContent()
    {
        // Returns the live list, so changes made through it change the element.
        return content;
    }


    static Element_first_month parse(org.w3c.dom.Element input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        return new Element_first_month(input, extension, listener);
    }


    static Element_first_month parse(ContentMapping input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        return new Element_first_month(input, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_first_month, Element, Extension, TdomAttributeException> getParseClosure()
    {
        // Built once; both newInstance overloads forward to the matching static parse method,
        // giving callers a single object that parses from either source.
        if (parseClosure==null)
            parseClosure = new TypedContent.ParsingConstructor<Element_first_month, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_first_month newInstance(ContentMapping input, Extension extension, TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException
                {
                    return Element_first_month.parse(input, extension, listener);
                }

                @Override
                public Element_first_month newInstance(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException
                {
                    return Element_first_month.parse(input, extension, listener);
                }
            };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_first_month, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure==null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_first_month, Extension, TdomAttributeException>() {
                @Override
                public Element_first_month newInstance(DecodingInputStream input, Extension extension)
                    throws TdomContentException, TdomAttributeException, IOException
                {
                    return Element_first_month.decode(input, extension);
                }
            };
        return decodeClosure;
    }

	static Element_first_month[] parseStar(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		ArrayList<Element_first_month> result = new ArrayList<Element_first_month>();
		// Zero or more occurrences: with two first_month elements followed by another tag, the
		// loop parses twice, the third lookahead fails, and the result has length 2; with none,
		// the result is empty.
		while (Element_first_month.lookahead(input, extension, false))
			result.add(Element_first_month.parse(input, extension, listener));
		return result.toArray(new Element_first_month[result.size()]);
	}

	static Element_first_month[] parsePlus(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		ArrayList<Element_first_month> result = new ArrayList<Element_first_month>();
		// One or more occurrences: the first parse runs before any check, so a stream not starting
		// with this element fails inside matchStartElement with an exception.
		do {
			result.add(Element_first_month.parse(input, extension, listener));
		} while  (Element_first_month.lookahead(input, extension, false));
		return result.toArray(new Element_first_month[result.size()]);
	}

	static Element_first_month parseOptional(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
        // Returns null instead of throwing when the next event is not this element.
        if (Element_first_month.lookahead(input, extension, false))
            return Element_first_month.parse(input, extension, listener);
		return null;
	}

	static boolean lookahead(SAXEventStream input, Extension extension, boolean flag)
	{
        // Only the element name decides; extension and flag do not affect the result.
        if (input.lookaheadStartElement(name))
			return true;
		else
			return false;
	}


    public static Element_first_month parse(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        input.getLocation();
        // The order matters: the start tag, then the ethereals right after it, the content, the
        // end tag, and then the ethereals after it. The first group becomes the element's
        // preceding ethereals and the second its trailing ones.
        matchStartElement(input, name);
        List ethereals = extractEthereals(input);
        // EMPTY_CONTENT tells parseMixed the array type to return.
        UnmixedContent[] result = parseMixed(factory(), input, extension, listener, EMPTY_CONTENT);
        input.getLocation();
        matchEndElement(input,name);

        Element_first_month obj = new Element_first_month(result);
        if (!ethereals.isEmpty())
            obj.getPrecedingEthereals().addAll(ethereals);
        ethereals = extractEthereals(input);
        if (!ethereals.isEmpty())
            obj.getEtherealContainer().getTrailingEthereals().addAll(ethereals);

        // The listener is optional and is notified only after the element and its ethereals are
        // complete.
        if (listener!=null)
            listener.element(obj);
        return obj;
    }


	static Element_first_month[] semiparseStar(LookaheadIterator<? extends Element> input)
		throws TdomContentException
	{
		ArrayList<Element_first_month> result = new ArrayList<Element_first_month>();
		// Same zero-or-more pattern as parseStar, but it takes existing Element objects from the
		// iterator instead of reading XML.
		while (Element_first_month.lookahead(input, false))
			result.add(Element_first_month.semiparse(input));
		return result.toArray(new Element_first_month[result.size()]);
	}

	static Element_first_month[] semiparsePlus(LookaheadIterator<? extends Element> input)
		throws TdomContentException
	{
		ArrayList<Element_first_month> result = new ArrayList<Element_first_month>();
		do {
			// On an exhausted iterator the first semiparse throws TdomContentEndException; when
			// the next element is another type it throws TdomContentException.
			result.add(Element_first_month.semiparse(input));
		} while  (Element_first_month.lookahead(input, false));
		return result.toArray(new Element_first_month[result.size()]);
	}

	static @Opt Element_first_month semiparseOptional(LookaheadIterator<? extends Element> input)
		throws TdomContentException
	{
        if (Element_first_month.lookahead(input, false))
            return Element_first_month.semiparse(input);
		return null;
	}


	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean flag)
	{
        // hasNext is checked first so lookahead(0) is never asked for a missing element.
        if (input.hasNext() && input.lookahead(0).getTagIndex()==TAG_INDEX)
            return true;
        else
            return false;
	}
	
	
	/**
	 * next() is called only after the tag index matches; the cast relies on TAG_INDEX being
	 * reported only by Element_first_month objects.
	 */
	static Element_first_month semiparse(LookaheadIterator<? extends Element> input)
		throws TdomContentException
	{
        if (!input.hasNext())
            throw new TdomContentEndException(null);
        Element  el = input.lookahead(0);
        if (el.getTagIndex()==TAG_INDEX)
            return (Element_first_month) input.next();
        else
            throw new TdomContentException(null, el.getName());
	}

	
    @Override
    public void host(Visitor scout)
    {
        // Double dispatch: the visitor's overload for this class is chosen at compile time here.
        scout.visit(this);
    }

	@Override
	public void identify(BaseMatcher identifier)
	{
		// Double dispatch to the matcher's action overload for this class.
		identifier.action(this);
	}

	public final Element_first_month checkRequiredAttrs()
	{
		// No attribute is checked here; it returns this so it can be chained.
		return this;
	}

    public static @User TypedDTD.ElementInfo getInterfaceInfo()
    {
    	// Builds a new ElementInfo on each call, pairing the element name with this class.
    	return new TypedDTD.ElementInfo(name, Element_first_month.class);
    }
}
