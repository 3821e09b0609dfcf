package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * start-tag:
 * 
 * <pre>
 *   &lt;
 *   preDecrOp
 *   &gt;
 * </pre>
 * 
 * DTD: 
 * 
 * <pre>
 * <code>
 * &lt;!ELEMENT preDecrOp EMPTY &gt;
 * </code>
 * </pre>
 * 
 */
@User
public class Element_preDecrOp extends Element_simplePrefixOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/** unique TAG_INDEX for doclet generation only */
	public static final int TAG_INDEX = 139;

	/** the TAG_NAME for doclet generation only */
	public final static String TAG_NAME = "preDecrOp";

	/** internal use ONLY */
	static final String namespaceURI = "";

	/** internal use ONLY */
	static final String prefix = "";

	/** internal use ONLY */
	static final String localName = "";

	/** Qualified name of tag. Must not be edited. */
	public static final NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(Element_preDecrOp.TAG_NAME);

	/**
	 * Both closures are created lazily on first request and then reused; the null check is not
	 * synchronized, so concurrent first calls may each build one, which is harmless because they
	 * are stateless.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_preDecrOp, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_preDecrOp, Extension, RuntimeException> decodeClosure;

	/**
	 * Constructor only for internal use.
	 * 
	 * Creates an empty element.
	 */
	public Element_preDecrOp()
	{
		// initialization of superclass (*first* statement!)
		super(Element_preDecrOp.name);
		// initialization of superclass and this class's fields
		this.initAttrs();
		// set() runs last, after attributes are initialised, so a subclass override sees a fully
		// set up element.
		this.set();
	}

	/**
	 * Constructor only for internal use.
	 * 
	 * Parsing constructor for a DOM element.
	 * 
	 * @throws TdomXmlException, TdomContentException
	 */
	private Element_preDecrOp(org.w3c.dom.Element tree, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		// The DOM superclass constructor takes over the attributes; an EMPTY element has nothing
		// further to read.
		super(tree);
		/*
		 * leaf element, must not have contents or dedicated attributes, or comments
		 */
		/* attributes have been set via super */
	}

	/**
	 * Constructor only for internal use.
	 * 
	 * Parsing constructor for a provided ContentMapping object.
	 * 
	 * @param contentMapping
	 * @param context
	 * @param parseListener
	 * @throws TdomContentException
	 */
	Element_preDecrOp(ContentMapping contentMapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		// The mapping is reduced to its DOM element so both parsing paths share one constructor.
		this(Element_preDecrOp.extractElement(contentMapping), context, parseListener);
	}

	/**
	 * Constructor request used by doclet only, never to use this directly!
	 */
	@SafeVarargs
	public Element_preDecrOp(TypedSubstantial<Extension>... content) throws TdomXmlException, TdomContentException
	{
		// A null Attributes skips attribute initialisation, so only the defaults from initAttrs()
		// apply.
		this(null, content);
	}

	/**
	 * Semiparsing constructor, must have the same parameter list as &lt;...>.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_preDecrOp(Attributes atts, TypedSubstantial<Extension>... content) throws TdomXmlException, TdomContentException
	{
		// initialization of superclass
		super(Element_preDecrOp.name);
		// initialization of superclass and this class's fields
		if (atts != null)
			this.initAttrs(atts);
		// Runs after the explicit attributes so defaults fill only what atts left unset.
		this.initAttrs(); // fix optional attributes
		// Rejects any supplied content, since the DTD declares this element EMPTY.
		this.semiparseEmpty(content);
		this.set();
	}

	/**
	 * Must be overridden in subclasses if necessary.
	 */
	public void set()
	{}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void encode(EncodingOutputStream target, Extension context) throws IOException
	{
		// empty element: nothing to encode
	}

	/**
	 * Parsing constructor for a binary input stream.
	 * 
	 * @throws IOException
	 */
	static Element_preDecrOp decode(DecodingInputStream target, Extension context) throws IOException, TdomContentException
	{
		// Nothing was encoded, so decoding reads nothing from the stream and just builds a fresh
		// element.
		return new Element_preDecrOp();
	}

	/** internal dumping function only */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
	{
		// empty element: no children to list
	}

	/**
	 * @return tag index (for binary encoding/decoding).
	 */
	@Override
	public final int getTagIndex()
	{
		// Binary decoding and the semiparse lookahead both dispatch on this value.
		return Element_preDecrOp.TAG_INDEX;
	}

	/**
	 * equivalent to the DOM parsing constructor
	 */
	static Element_preDecrOp parse(org.w3c.dom.Element tree, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		return new Element_preDecrOp(tree, context, parseListener);
	}

	/**
	 * equivalent to the ContentMapping parsing constructor
	 */
	static Element_preDecrOp parse(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		return new Element_preDecrOp(mapping, context, parseListener);
	}

	/**
	 * One closure serves both the ContentMapping and the SAX stream parse paths.
	 */
	static TypedContent.ParsingConstructor<? extends Element_preDecrOp, Element, Extension, RuntimeException> getParseClosure()
	{
		if (Element_preDecrOp.parseClosure == null)
			Element_preDecrOp.parseClosure = new TypedContent.ParsingConstructor<Element_preDecrOp, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_preDecrOp newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
				{
					return Element_preDecrOp.parse(mapping, context, parseListener);
				}

				@Override
				public Element_preDecrOp newInstance(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
				{
					return Element_preDecrOp.parse(stream, context, parseListener);
				}
			};
		return Element_preDecrOp.parseClosure;
	}

	/**
	 * Decoding consumes no bytes, matching encode, which writes none.
	 */
	static TypedContent.DecodingConstructor<? extends Element_preDecrOp, Extension, RuntimeException> getDecodeClosure()
	{
		if (Element_preDecrOp.decodeClosure == null)
			Element_preDecrOp.decodeClosure = new TypedContent.DecodingConstructor<Element_preDecrOp, Extension, RuntimeException>()
			{
				@Override
				public Element_preDecrOp newInstance(DecodingInputStream stream, Extension context) throws IOException, TdomContentException
				{
					return Element_preDecrOp.decode(stream, context);
				}
			};
		return Element_preDecrOp.decodeClosure;
	}

	/* internal use for parsing only; this element has no attributes */
	/**
	 * Attribute hook of the constructors; the parse method overrides it to install the parsed
	 * attributes.
	 */
	protected void initAttrs()
	{
	}

	@Override
	protected void initAttrs(Attributes atts)
	{
	}

	/**
	 * Parses a Element_preDecrOp* from the input stream.
	 * 
	 * @param input
	 * @param context
	 * @param parseLinstener
	 * @return array of parsed nodes
	 * @throws TdomXmlException, TdomContentException
	 */
	/*
	 * internal use only
	 */
	static Element_preDecrOp[] parseStar(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> parseLinstener) throws TdomXmlException, TdomContentException
	{
		java.util.List<Element_preDecrOp> result = new ArrayList<Element_preDecrOp>();
		// Zero occurrences give an empty array, never null.
		while (Element_preDecrOp.lookahead(input, context, false))
			result.add(Element_preDecrOp.parse(input, context, parseLinstener));
		return result.toArray(new Element_preDecrOp[result.size()]);
	}

	/**
	 * Parses a Element_preDecrOp+ from the input stream. Throws an exception
	 * if the lookahead criterion is not met by the first element in the stream..
	 * 
	 * @param input
	 * @param context
	 * @param parseLinstener
	 * @return array of parsed nodes
	 * @throws TdomXmlException, TdomContentException
	 */
	/*
	 * internal use only
	 */
	static Element_preDecrOp[] parsePlus(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> parseLinstener) throws TdomXmlException, TdomContentException
	{
		java.util.List<Element_preDecrOp> result = new ArrayList<Element_preDecrOp>();
		// The first element is parsed without lookahead, so a mismatch there surfaces as the
		// exception from matchStartElement.
		do {
			result.add(Element_preDecrOp.parse(input, context, parseLinstener));
		} while (Element_preDecrOp.lookahead(input, context, false));
		return result.toArray(new Element_preDecrOp[result.size()]);
	}

	/**
	 * If the input stream meets the lookahead criterion, calls
	 * parse(SAXEventStream, Extension, ParseListener) and returns the result,
	 * otherwise returns null.
	 * 
	 * @param input
	 * @param context
	 * @param parseLinstener
	 * @return the parsed node or null
	 * @throws TdomXmlException, TdomContentException
	 */
	/*
	 * internal use only
	 */
	static Element_preDecrOp parseOptional(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> parseLinstener) throws TdomXmlException, TdomContentException
	{
		if (Element_preDecrOp.lookahead(input, context, false))
			return Element_preDecrOp.parse(input, context, parseLinstener);
		return null;
	}

	/**
	 * checks if the stream has an Element_preDecrOp as its next element
	 * 
	 * @param input
	 * @param context
	 * @return true or false
	 */
	/*
	 * internal use only
	 */
	static boolean lookahead(SAXEventStream input, Extension context, boolean namespace_aware)
	{
		// The flag namespace_aware is ignored; matching is by the name constant alone.
		if (input.lookaheadStartElement(Element_preDecrOp.name))
			return true;
		else
			return false;
	}

	public static Element_preDecrOp parse(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> parseLinstener) throws TdomXmlException, TdomContentException
	{
		// Taken before the start tag is consumed, so the location covers the whole element.
		Location beginLocation = input.getLocation();
		// consume start-tag, receive attribute values
		final Attributes a = matchStartElement(input, Element_preDecrOp.name);
		// Taken between start and end tag; for an empty element this marks where the start tag
		// ends.
		Location sloc = input.getLocation();
		matchEndElement(input, Element_preDecrOp.name); // consume end-tag
		/*
		 * leaf element, must not have contents or dedicated attributes, or
		 * comments
		 */
		Element_preDecrOp preDecrOp_ = new Element_preDecrOp()
			{
				@Override
				protected void initAttrs()
				{
					// The anonymous subclass hooks initAttrs() so the parsed attributes are
					// applied from inside the no-arg constructor, before set() runs.
					this.initAttrs(a);
				}
			};
		// store source location in the new tag object
		preDecrOp_.setLocation(beginLocation, sloc);
		// The listener is optional; with null the element is returned without notification.
		if (parseLinstener != null)
			parseLinstener.element(preDecrOp_);
		return preDecrOp_;
	}

	/**
	 * semiparses a PreDecrOp*
	 * 
	 * @param input
	 * @return array of semiparsed nodes
	 * @throws TdomXmlException, TdomContentException
	 */
	/*
	 * internal use only
	 */
	static Element_preDecrOp[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input) throws TdomContentException
	{
		java.util.List<Element_preDecrOp> result = new ArrayList<Element_preDecrOp>();
		while (Element_preDecrOp.lookahead(input, false))
			result.add(Element_preDecrOp.semiparse(input));
		return result.toArray(new Element_preDecrOp[result.size()]);
	}

	/**
	 * semiparses a PreDecrOp+
	 * 
	 * @param input
	 * @return array of semiparsed nodes
	 * @throws TdomXmlException, TdomContentException
	 *           if the lookahead fails on the first element
	 */
	/*
	 * internal use only
	 */
	static Element_preDecrOp[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input) throws TdomContentException
	{
		java.util.List<Element_preDecrOp> result = new ArrayList<Element_preDecrOp>();
		do {
			result.add(Element_preDecrOp.semiparse(input));
		} while (Element_preDecrOp.lookahead(input, false));
		return result.toArray(new Element_preDecrOp[result.size()]);
	}

	/**
	 * semiparses a PreDecrOp?
	 * 
	 * @param input
	 * @return either the first element from the stream or null
	 * @throws TdomXmlException, TdomContentException
	 */
	/*
	 * internal use only
	 */
	@Opt
	static Element_preDecrOp semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input) throws TdomContentException
	{
		if (Element_preDecrOp.lookahead(input, false))
			return Element_preDecrOp.semiparse(input);
		return null;
	}

	/** checks if the stream has a PreDecrOp as its next element */
	static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input, boolean namespace_aware)
	{
		// Matches by tag index rather than by class; an empty iterator yields false, not an
		// exception.
		if (((input.hasNext()) && ((input.lookahead(0).getTagIndex() == TAG_INDEX))))
			return true;
		else
			return false;
	}

	/**
	 * if the stream has a PreDecrOp as its next element, then that element is
	 * consumed and returned. Otherwise an exception is thrown
	 */
	static Element_preDecrOp semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input) throws TdomContentException
	{
		Element next = null;
		// The assignment inside the condition only happens when input has a next element, so next
		// is non-null in the second branch.
		if (!input.hasNext() || ((next = input.lookahead(0)).getTagIndex() != TAG_INDEX))
		{
			if (!input.hasNext()) {
				throw new TdomContentEndException(null);
			}
			else {
				throw new TdomContentException(null, next.getName());
			}
		}
		// The cast holds because the tag index was just checked to be 139.
		return (Element_preDecrOp) (input.next()); // this is of the correct type
	}

	/*
	 * calls the visitor's visit method for further process of this element
	 */
	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	/* used for pattern matching */
	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * Throws an exception if required attributes are missing; if none are
	 * available this method just returns this
	 */
	public final Element_preDecrOp checkRequiredAttrs()
	{
		return this;
	}

	/** factory method for use within doclet only */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(Element_preDecrOp.name, Element_preDecrOp.class);
	}
}
