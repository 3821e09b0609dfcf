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
 *   preIncrOp
 *   &gt;
 * </pre>
 * 
 * DTD: 
 * 
 * <pre>
 * <code>
 * &lt;!ELEMENT preIncrOp EMPTY &gt;
 * </code>
 * </pre>
 * 
 */
@User
public class Element_preIncrOp extends Element_simplePrefixOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/** unique TAG_INDEX for doclet generation only */
	public static final int TAG_INDEX = 138;

	/** the TAG_NAME for doclet generation only */
	public final static String TAG_NAME = "preIncrOp";

	/** internal use ONLY */
	static final String namespaceURI = "";

	/** internal use ONLY */
	static final String prefix = "";

	/** internal use ONLY */
	static final String localName = "";

	/** Qualified name of tag. Must not be edited. */
	public static final NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(Element_preIncrOp.TAG_NAME);

	/**
	 * Both closures are created lazily on first request and reused afterwards; the unsynchronized
	 * null check may build duplicates under concurrent first use, which is harmless since they
	 * hold no state.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_preIncrOp, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_preIncrOp, Extension, RuntimeException> decodeClosure;

	/**
	 * Constructor only for internal use.
	 * 
	 * Creates an empty element.
	 */
	public Element_preIncrOp()
	{
		// initialization of superclass (*first* statement!)
		super(Element_preIncrOp.name);
		// initialization of superclass and this class's fields
		this.initAttrs();
		// set() is called last so an override sees attributes already initialised.
		this.set();
	}

	/**
	 * Constructor only for internal use.
	 * 
	 * Parsing constructor for a DOM element.
	 * 
	 * @throws TdomXmlException, TdomContentException
	 */
	private Element_preIncrOp(org.w3c.dom.Element tree, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		// The DOM superclass constructor handles attributes; nothing else is read for this EMPTY
		// element.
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
	Element_preIncrOp(ContentMapping contentMapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		// Reduces the mapping to its DOM element so both parsing paths share one constructor.
		this(Element_preIncrOp.extractElement(contentMapping), context, parseListener);
	}

	/**
	 * Constructor request used by doclet only, never to use this directly!
	 */
	@SafeVarargs
	public Element_preIncrOp(TypedSubstantial<Extension>... content) throws TdomXmlException, TdomContentException
	{
		// With null Attributes, only the defaults from initAttrs() are applied.
		this(null, content);
	}

	/**
	 * Semiparsing constructor, must have the same parameter list as &lt;...>.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_preIncrOp(Attributes atts, TypedSubstantial<Extension>... content) throws TdomXmlException, TdomContentException
	{
		// initialization of superclass
		super(Element_preIncrOp.name);
		// initialization of superclass and this class's fields
		if (atts != null)
			this.initAttrs(atts);
		// Applied after the explicit attributes so defaults cover only the ones still unset.
		this.initAttrs(); // fix optional attributes
		// Any supplied content is rejected because the element is declared EMPTY.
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
	static Element_preIncrOp decode(DecodingInputStream target, Extension context) throws IOException, TdomContentException
	{
		// No bytes are read, mirroring encode, which writes none.
		return new Element_preIncrOp();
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
		// Used for binary dispatch and by the semiparse lookahead.
		return Element_preIncrOp.TAG_INDEX;
	}

	/**
	 * equivalent to the DOM parsing constructor
	 */
	static Element_preIncrOp parse(org.w3c.dom.Element tree, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		return new Element_preIncrOp(tree, context, parseListener);
	}

	/**
	 * equivalent to the ContentMapping parsing constructor
	 */
	static Element_preIncrOp parse(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
	{
		return new Element_preIncrOp(mapping, context, parseListener);
	}

	static TypedContent.ParsingConstructor<? extends Element_preIncrOp, Element, Extension, RuntimeException> getParseClosure()
	{
		if (Element_preIncrOp.parseClosure == null)
			Element_preIncrOp.parseClosure = new TypedContent.ParsingConstructor<Element_preIncrOp, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_preIncrOp newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
				{
					return Element_preIncrOp.parse(mapping, context, parseListener);
				}

				@Override
				public Element_preIncrOp newInstance(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
				{
					return Element_preIncrOp.parse(stream, context, parseListener);
				}
			};
		return Element_preIncrOp.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_preIncrOp, Extension, RuntimeException> getDecodeClosure()
	{
		if (Element_preIncrOp.decodeClosure == null)
			Element_preIncrOp.decodeClosure = new TypedContent.DecodingConstructor<Element_preIncrOp, Extension, RuntimeException>()
			{
				@Override
				public Element_preIncrOp newInstance(DecodingInputStream stream, Extension context) throws IOException, TdomContentException
				{
					return Element_preIncrOp.decode(stream, context);
				}
			};
		return Element_preIncrOp.decodeClosure;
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
	 * Parses a Element_preIncrOp* from the input stream.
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
	static Element_preIncrOp[] parseStar(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> parseLinstener) throws TdomXmlException, TdomContentException
	{
		java.util.List<Element_preIncrOp> result = new ArrayList<Element_preIncrOp>();
		// With no matching start tag the result is an empty array, not null.
		while (Element_preIncrOp.lookahead(input, context, false))
			result.add(Element_preIncrOp.parse(input, context, parseLinstener));
		return result.toArray(new Element_preIncrOp[result.size()]);
	}

	/**
	 * Parses a Element_preIncrOp+ from the input stream. Throws an exception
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
	static Element_preIncrOp[] parsePlus(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> parseLinstener) throws TdomXmlException, TdomContentException
	{
		java.util.List<Element_preIncrOp> result = new ArrayList<Element_preIncrOp>();
		// The first element is parsed unconditionally, so a mismatch fails in matchStartElement
		// rather than yielding an empty array.
		do {
			result.add(Element_preIncrOp.parse(input, context, parseLinstener));
		} while (Element_preIncrOp.lookahead(input, context, false));
		return result.toArray(new Element_preIncrOp[result.size()]);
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
	static Element_preIncrOp parseOptional(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> parseLinstener) throws TdomXmlException, TdomContentException
	{
		if (Element_preIncrOp.lookahead(input, context, false))
			return Element_preIncrOp.parse(input, context, parseLinstener);
		return null;
	}

	/**
	 * checks if the stream has an Element_preIncrOp as its next element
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
		// namespace_aware has no effect here; only the name constant is compared.
		if (input.lookaheadStartElement(Element_preIncrOp.name))
			return true;
		else
			return false;
	}

	public static Element_preIncrOp parse(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> parseLinstener) throws TdomXmlException, TdomContentException
	{
		// Captured before the start tag is consumed so the stored range begins at the tag.
		Location beginLocation = input.getLocation();
		// consume start-tag, receive attribute values
		final Attributes a = matchStartElement(input, Element_preIncrOp.name);
		// Captured between the tags, marking the end of the start tag of this empty element.
		Location sloc = input.getLocation();
		matchEndElement(input, Element_preIncrOp.name); // consume end-tag
		/*
		 * leaf element, must not have contents or dedicated attributes, or
		 * comments
		 */
		Element_preIncrOp preIncrOp_ = new Element_preIncrOp()
			{
				@Override
				protected void initAttrs()
				{
					// Parsed attributes reach the element through this override, called from the
					// no-arg constructor before set().
					this.initAttrs(a);
				}
			};
		// store source location in the new tag object
		preIncrOp_.setLocation(beginLocation, sloc);
		// The listener may be null, in which case nobody is notified.
		if (parseLinstener != null)
			parseLinstener.element(preIncrOp_);
		return preIncrOp_;
	}

	/**
	 * semiparses a PreIncrOp*
	 * 
	 * @param input
	 * @return array of semiparsed nodes
	 * @throws TdomXmlException, TdomContentException
	 */
	/*
	 * internal use only
	 */
	static Element_preIncrOp[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input) throws TdomContentException
	{
		java.util.List<Element_preIncrOp> result = new ArrayList<Element_preIncrOp>();
		while (Element_preIncrOp.lookahead(input, false))
			result.add(Element_preIncrOp.semiparse(input));
		return result.toArray(new Element_preIncrOp[result.size()]);
	}

	/**
	 * semiparses a PreIncrOp+
	 * 
	 * @param input
	 * @return array of semiparsed nodes
	 * @throws TdomXmlException, TdomContentException
	 *           if the lookahead fails on the first element
	 */
	/*
	 * internal use only
	 */
	static Element_preIncrOp[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input) throws TdomContentException
	{
		java.util.List<Element_preIncrOp> result = new ArrayList<Element_preIncrOp>();
		do {
			result.add(Element_preIncrOp.semiparse(input));
		} while (Element_preIncrOp.lookahead(input, false));
		return result.toArray(new Element_preIncrOp[result.size()]);
	}

	/**
	 * semiparses a PreIncrOp?
	 * 
	 * @param input
	 * @return either the first element from the stream or null
	 * @throws TdomXmlException, TdomContentException
	 */
	/*
	 * internal use only
	 */
	@Opt
	static Element_preIncrOp semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input) throws TdomContentException
	{
		if (Element_preIncrOp.lookahead(input, false))
			return Element_preIncrOp.semiparse(input);
		return null;
	}

	/** checks if the stream has a PreIncrOp as its next element */
	static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input, boolean namespace_aware)
	{
		// Compares tag indices, not classes; an exhausted iterator returns false.
		if (((input.hasNext()) && ((input.lookahead(0).getTagIndex() == TAG_INDEX))))
			return true;
		else
			return false;
	}

	/**
	 * if the stream has a PreIncrOp as its next element, then that element is
	 * consumed and returned. Otherwise an exception is thrown
	 */
	static Element_preIncrOp semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> input) throws TdomContentException
	{
		Element next = null;
		// next is assigned only when an element exists, so it is non-null in the else branch
		// below.
		if (!input.hasNext() || ((next = input.lookahead(0)).getTagIndex() != TAG_INDEX))
		{
			if (!input.hasNext()) {
				throw new TdomContentEndException(null);
			}
			else {
				throw new TdomContentException(null, next.getName());
			}
		}
		// Safe cast because the index check above confirmed 138.
		return (Element_preIncrOp) (input.next()); // this is of the correct type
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
	public final Element_preIncrOp checkRequiredAttrs()
	{
		return this;
	}

	/** factory method for use within doclet only */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(Element_preIncrOp.name, Element_preIncrOp.class);
	}
}
