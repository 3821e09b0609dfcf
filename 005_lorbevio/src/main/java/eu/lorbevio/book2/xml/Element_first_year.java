/*
 * Represents the XML element first_year, whose only content is a list of UnmixedContent items
 * built from character data. Parsing from DOM, ContentMapping or a SAX stream, semiparsing from a
 * LookaheadIterator of elements, and binary decoding all end by filling that list, which encode
 * writes back out. The Star, Plus and Optional helpers handle the *, + and ? occurrence patterns
 * by combining a lookahead with single parses. The content factory and the parse and decode
 * closures are static and lazily created, so every instance shares them.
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
 * host and identify forward to the Visitor and BaseMatcher overloads for this class, and getPCData
 * serves the PCDataContainer role.
 */
@User
public class Element_first_year extends Element
implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared against each element's getTagIndex by the iterator lookahead and semiparse, so an
     * element reporting 44 is treated as a first_year.
     */
    public static final int TAG_INDEX = 44;

    /**
     * Filled in by factory() on first call and shared by all later parse, semiparse and decode
     * calls.
     */
    private static ContentFactory factory;

    /**
     * Used by parseMixed, semiparseMixed and decodeMixed to wrap the pieces they find as
     * UnmixedContent.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element,Extension, TdomAttributeException>
    {
        ContentFactory() { super(true); }

        /**
         * No code in this class adds entries, so the tag-index lookups below find nothing,
         * matching content that holds no child elements.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element,Extension, TdomAttributeException>> parseClosures
                = new ArrayList<TypedContent.ParsingConstructor<?, Element,Extension, TdomAttributeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures
                = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

        @Override  // implements MixedContentFactory
        public UnmixedContent createContent(String pcdata)
        {
            // One content item per run of character data.
            return new UnmixedContent(pcdata);
        }

        @Override // implements MixedContentFactory
        public UnmixedContent createContent(int tagIndex, TypedElement e)
        {
            // Asserts that no child element ever reaches this factory; without assertions enabled
            // the caller gets null.
            assert false : false;
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override // implements MixedContentFactory
        public TypedContent.ParsingConstructor<?, Element,Extension, TdomAttributeException> getParseClosure(int tagIndex)
        {
            // An index outside the list makes ArrayList.get throw IndexOutOfBoundsException.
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
     * The only per-instance state: the constructors, setContent and parsing fill it, and encode,
     * getContent and __dumpElementSnapshot read it.
     */
    @User
    public final CheckedList<UnmixedContent> content =
        new CheckedList<UnmixedContent>();

    /**
     * A zero-length array shared by the default constructor and by parse as the result-type hint
     * for parseMixed.
     */
    public @User static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

    public static final String TAG_NAME = "first_year";

    static final String namespaceURI = "";

    static final  String prefix = "";

    static final  String localName = "first_year";

    /**
     * Namespace and prefix are empty, so only the local name first_year matters when SAX events
     * are matched.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    private static TypedContent.ParsingConstructor<? extends Element_first_year, Element, Extension, TdomAttributeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_first_year, Extension, TdomAttributeException> decodeClosure;



    /**
     * Constructs a new element of type Element_first_year.
     */
    public @User Element_first_year(UnmixedContent... content0)
    {
        super(name);
        content.addAll(Arrays.asList(content0));
        set();
    }

    /**
     * Content is filled through parseMixed from the DOM node; set() is not called on this path.
     */
    private Element_first_year(org.w3c.dom.Element input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        super(input);
        parseMixed(factory(), extension, listener, input, content);
    }

    Element_first_year(ContentMapping input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        // Extracts the DOM element from the mapping, then continues as the DOM constructor.
        this(extractElement(input), extension, listener);
    }

    public @User Element_first_year(String content0)
    {
        // Wraps the string as a single content item, so new Element_first_year("2001") has one
        // UnmixedContent holding that text.
        this(new UnmixedContent(content0));
    }

    private @SafeVarargs Element_first_year(TypedAttribute.__PreAtts x, TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        super(name);
        // semiparseMixed distributes the given substantials into this.content; the unused marker
        // argument only keeps this signature apart from the public ones.
        semiparseMixed(factory(), content, this.content);
        set();
    }

    public @User @SemiparsingConstructor @SafeVarargs Element_first_year( @Opt Attributes initAttrsSafe, TypedSubstantial<Extension>... content0) throws TdomContentException
    {
        // Content is built first and attributes are set afterwards, and only when a non-null
        // Attributes object is passed.
        this(TypedAttribute.__preAtts, content0);
        if (initAttrsSafe!=null)
            initAttrsSafe(null, null, initAttrsSafe);
    }

    public @User @SafeVarargs Element_first_year( TypedSubstantial<Extension>... content0) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content0);
    }

    public @User Element_first_year()
    {
        // Yields an element with an empty content list.
        this(EMPTY_CONTENT);
    }

    @User   // hook called after construction; does nothing by default
    public void set()
    {
    }

    @Override
    public final void encode(EncodingOutputStream output, Extension extension)
        throws IOException
    {
        // encodeMixed receives the size plus an iterator over the same list, so changing content
        // between the two calls would desynchronise them.
        encodeMixed(output, extension, content.size(), content.iterator());
    }

    static Element_first_year decode(DecodingInputStream input, Extension extension)
        throws TdomContentException, TdomAttributeException, IOException
    {
        // decodeMixed returns the items as an array that goes through the varargs constructor,
        // which also runs set().
        return new Element_first_year(decodeMixed(factory(), input, extension, UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
    {
        // Adds each item's underlying substantial to target in the order of the content list.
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
        return getPCData(this);
    }

    private static ContentFactory factory()
    {
        if (factory==null)
            factory = new ContentFactory();
        // Lazily created once, then returned unchanged on every later call.
        return factory;
    }

    public @User void setContent(UnmixedContent... content0)
    {
        // Replaces the whole content with the given items; with no arguments the element ends up
        // empty.
        content.clear();
        content.addAll(Arrays.asList(content0));
    }

    @Override
    public @User List<UnmixedContent> getContent()
    {
        // The returned list is the element's own, not a copy.
        return content;
    }


    static Element_first_year parse(org.w3c.dom.Element input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        return new Element_first_year(input, extension, listener);
    }


    static Element_first_year parse(ContentMapping input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomAttributeException
    {
        return new Element_first_year(input, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_first_year, Element, Extension, TdomAttributeException> getParseClosure()
    {
        // Created on first request; both overloads forward to the static parse methods of this
        // class.
        if (parseClosure==null)
            parseClosure = new TypedContent.ParsingConstructor<Element_first_year, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_first_year newInstance(ContentMapping input, Extension extension, TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException
                {
                    return Element_first_year.parse(input, extension, listener);
                }

                @Override
                public Element_first_year newInstance(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException
                {
                    return Element_first_year.parse(input, extension, listener);
                }
            };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_first_year, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure==null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_first_year, Extension, TdomAttributeException>() {
                @Override
                public Element_first_year newInstance(DecodingInputStream input, Extension extension)
                    throws TdomContentException, TdomAttributeException, IOException
                {
                    return Element_first_year.decode(input, extension);
                }
            };
        return decodeClosure;
    }

	static Element_first_year[] parseStar(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		ArrayList<Element_first_year> result = new ArrayList<Element_first_year>();
		// Reads consecutive first_year elements until the lookahead sees something else; if none
		// are present the returned array has length 0.
		while (Element_first_year.lookahead(input, extension, false))
			result.add(Element_first_year.parse(input, extension, listener));
		return result.toArray(new Element_first_year[result.size()]);
	}

	static Element_first_year[] parsePlus(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
		ArrayList<Element_first_year> result = new ArrayList<Element_first_year>();
		// Parses once without checking, so at least one first_year is required; a missing one
		// makes matchStartElement throw.
		do {
			result.add(Element_first_year.parse(input, extension, listener));
		} while  (Element_first_year.lookahead(input, extension, false));
		return result.toArray(new Element_first_year[result.size()]);
	}

	static Element_first_year parseOptional(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException
	{
        // Yields null when the next start tag is not first_year.
        if (Element_first_year.lookahead(input, extension, false))
            return Element_first_year.parse(input, extension, listener);
		return null;
	}

	static boolean lookahead(SAXEventStream input, Extension extension, boolean flag)
	{
        // Decided by the element name alone; the extension and flag parameters play no part.
        if (input.lookaheadStartElement(name))
			return true;
		else
			return false;
	}


    public static Element_first_year parse(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        input.getLocation();
        // Steps run in stream order: the start tag, the ethereals after it, the mixed content up
        // to the end tag, and then the ethereals after the end tag. The first group is stored as
        // preceding ethereals and the second as trailing ethereals.
        matchStartElement(input, name);
        List ethereals = extractEthereals(input);
        UnmixedContent[] result = parseMixed(factory(), input, extension, listener, EMPTY_CONTENT);
        input.getLocation();
        matchEndElement(input,name);

        Element_first_year obj = new Element_first_year(result);
        if (!ethereals.isEmpty())
            obj.getPrecedingEthereals().addAll(ethereals);
        ethereals = extractEthereals(input);
        if (!ethereals.isEmpty())
            obj.getEtherealContainer().getTrailingEthereals().addAll(ethereals);

        // With a null listener no notification happens; otherwise the listener receives the
        // finished element.
        if (listener!=null)
            listener.element(obj);
        return obj;
    }


	static Element_first_year[] semiparseStar(LookaheadIterator<? extends Element> input)
		throws TdomContentException
	{
		ArrayList<Element_first_year> result = new ArrayList<Element_first_year>();
		// Takes matching elements from the iterator while the next one has tag index 44.
		while (Element_first_year.lookahead(input, false))
			result.add(Element_first_year.semiparse(input));
		return result.toArray(new Element_first_year[result.size()]);
	}

	static Element_first_year[] semiparsePlus(LookaheadIterator<? extends Element> input)
		throws TdomContentException
	{
		ArrayList<Element_first_year> result = new ArrayList<Element_first_year>();
		// Requires at least one match; an empty iterator throws TdomContentEndException and a
		// different element throws TdomContentException carrying its name.
		do {
			result.add(Element_first_year.semiparse(input));
		} while  (Element_first_year.lookahead(input, false));
		return result.toArray(new Element_first_year[result.size()]);
	}

	static @Opt Element_first_year semiparseOptional(LookaheadIterator<? extends Element> input)
		throws TdomContentException
	{
        if (Element_first_year.lookahead(input, false))
            return Element_first_year.semiparse(input);
		return null;
	}


	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean flag)
	{
        // hasNext guards lookahead(0) against an empty iterator.
        if (input.hasNext() && input.lookahead(0).getTagIndex()==TAG_INDEX)
            return true;
        else
            return false;
	}
	
	
	static Element_first_year semiparse(LookaheadIterator<? extends Element> input)
		throws TdomContentException
	{
        if (!input.hasNext())
            throw new TdomContentEndException(null);
        // Peeks before consuming, so next() is reached only for an element with TAG_INDEX; the
        // cast depends on that index belonging to this class alone.
        Element  el = input.lookahead(0);
        if (el.getTagIndex()==TAG_INDEX)
            return (Element_first_year) input.next();
        else
            throw new TdomContentException(null, el.getName());
	}

	
    @Override
    public void host(Visitor scout)
    {
        // Lets the visitor select its overload for this concrete class.
        scout.visit(this);
    }

	@Override
	public void identify(BaseMatcher identifier)
	{
		// Lets the matcher select its action overload for this concrete class.
		identifier.action(this);
	}

	public final Element_first_year checkRequiredAttrs()
	{
		// Performs no attribute check and returns this, allowing chained calls.
		return this;
	}

    public static @User TypedDTD.ElementInfo getInterfaceInfo()
    {
    	// Pairs the element name with this class; a new ElementInfo is created on every call.
    	return new TypedDTD.ElementInfo(name, Element_first_year.class);
    }
}
