package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implementation of the {@code <j_abstract>} element type.
 */
@User
public class Element_j_abstract extends Element
 implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * The unique tag index of this element type.
	 *
	 */
	public static final int TAG_INDEX = 22;

	// #### type attributes

	/**
	 * The XML element type name of {@code j_abstract}.
	 */
	public static final String	TAG_NAME		= "j_abstract";

	/**
	 * The absent namespace URI: an empty string.
	 */
	static final String		namespaceURI	= "";

	/**
	 * The absent prefix: an empty string.
	 */
	static final String		prefix			= "";

	/**
	 * The absent local name: an empty string.
	 */
	static final String		localName		= "";

	/**
	 * The typed qualified name of the XML element type.
	 */
	public static final NamespaceName	name			= new NamespaceName(TAG_NAME);


	// #### constructors

	/**
	 * Default constructor. A default instance contains the defaults
	 * or minimal values for all attributes (especially required)
	 * and for the substantial members.
	 */
	public
	Element_j_abstract()
	{
		// The anonymous subclass built in parse(SAXEventStream, ...) overrides initAttrs() to
		// apply the attributes read from the start tag, so this call is where those attributes
		// take effect. It must come before set().
		super(name);
		initAttrs();
		set();
	}


	/**
	 * DOM parsing constructor.
	 *
	 *
	 * @param element
	 *                   DOM Element to parse.
	 * @param extension
	 *                   instance of Extension Point
	 * @param listener
	 *                   enable listening about typed node start and end
	 */
	private
	Element_j_abstract(org.w3c.dom.Element element, Extension extension,
	                   TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		// Only the superclass constructor runs here. This element has no content to read, and
		// initAttrs(Attributes) below ignores every attribute.
		super(element);
	}


	/**
	 * Wrapper Parsing Constructor. Delegates to
	 * {@link #Element_j_abstract(org.w3c.dom.Element, Extension, TypedNode.ParseListener)
	 * the core parsing constructor}.
	 *
	 * @param mapping
	 *                   the reference to the MIXED content URI
	 * @param extension
	 *                   instance of Extension Point
	 * @param listener
	 *                   enable listening about typed node start and end
	 */
	Element_j_abstract(ContentMapping mapping, Extension extension,
	                   TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		this(extractElement(mapping), extension, listener);
	}


	/**
	 * Semi-parsing Constructor: This particular implementation simply
	 * verifies the input, and it is guaranteed to succeed for valid input.
	 * It is intended to be used along with
	 * {@link eu.lorbevio.tools.tdom.runtime.SubstantialConverter}
	 * to create typed nodes from generic ones.
	 *
	 * @param substantials
	 *                   list of unparsed but validatad XML nodes; don't try
	 *                   to inspect them: they are not in accessible format.
	 *
	 */
	@SafeVarargs
	public
	Element_j_abstract(TypedSubstantial<Extension>... substantials)
	 throws TDOMException
	{
		// The cast picks the (Attributes, TypedSubstantial...) overload. A null Attributes means
		// no attributes are applied.
		this((Attributes) null, substantials);
	}


	/**
	 * Semi-parsing Constructor, again intended to be used without
	 * javadoc (as mentioned above). See also the other semi-parsing
	 * constructor.
	 *
	 * @param attributes
	 *                   attributes to be set; <em>null is valid and simply means
	 *                   "no attributes</em>"
	 * @param substantials
	 *                   for parsing
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public
	Element_j_abstract(@Opt Attributes attributes, TypedSubstantial<Extension>... substantials)
	 throws TDOMException
	{
		super(name);

		// Explicit attributes are applied first. The no-argument initAttrs() then runs, as in
		// every other constructor path.
		if (null != attributes) {
			initAttrs(attributes);
		}

		initAttrs(); // necessary in semi-parsing constructor

		semiparseEmpty(substantials);// verify, given the type has expected content

		set();
	}


	/**
	 * Callback hook; empty by default.
	 */
	public
	void
	set()
	{}

	// #### Codable

	@Override
	public final void encode(EncodingOutputStream out, Extension extension) throws IOException
	{}

	// #### Decoding (instantiate actual class)

	static Element_j_abstract decode(DecodingInputStream in, Extension extension)
	 throws IOException, TdomContentException
	{
		// encode writes nothing for this type, so decode reads nothing and returns a fresh default
		// instance. If either side changes, the other must change to match.
		return new Element_j_abstract();
	}


	// #### TypedNode<Extension>

	@Override
	public void
	__dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
	{}

	/**
	 * {@inheritDoc}
	 *
	 * Simply returns {@link #TAG_INDEX}.
	 */
	@Override
	public final int
	getTagIndex()
	{
		// lookahead(LookaheadIterator, boolean) and semiparse identify this type by this index.
		return TAG_INDEX;
	}


	/*
	 * CREATORS
	 */

	static Element_j_abstract
	parse(org.w3c.dom.Element element, Extension extension,
	      TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		return new Element_j_abstract(element, extension, listener);
	}


	static Element_j_abstract
	parse(ContentMapping mapping, Extension extension,
	      TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		return new Element_j_abstract(mapping, extension, listener);
	}


	/**
	 * Filled on first call to getParseClosure() and reused after that.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_j_abstract, Element, Extension, TDOMException>	parseClosure	= null;


	static TypedContent.ParsingConstructor<? extends Element_j_abstract, Element, Extension, TDOMException>
	getParseClosure()
	{
		// This check is not synchronized. Concurrent first calls may each create a closure, and
		// only the last one assigned is kept.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_j_abstract, Element, Extension, TDOMException>() {

				/**
				 * @see TypedContent.ParsingConstructor#newInstance(ContentMapping, Object, TypedNode.ParseListener)
				 */
				@Override
				public Element_j_abstract
				newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
				 throws TDOMException
				{
					return parse(mapping, extension, listener);
				}


				/**
				 * @see TypedContent.ParsingConstructor#newInstance(SAXEventStream, Object, TypedNode.ParseListener)
				 */
				@Override
				public Element_j_abstract
				newInstance(SAXEventStream event, Extension extension, TypedNode.ParseListener<Element> listener)
				 throws TDOMException
				{
					// The SAXEventStream argument resolves to the public parse overload that reads
					// start and end tags from the stream.
					return parse(event, extension, listener);
				}
			};
		}
		return parseClosure;
	}


	// decoding one and many

	private static TypedContent.DecodingConstructor<? extends Element_j_abstract, Extension, TdomContentException>	decodeClosure	= null;


	static TypedContent.DecodingConstructor<? extends Element_j_abstract, Extension, TdomContentException>
	getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_j_abstract, Extension, TdomContentException>() {

				/**
				 * @see TypedContent.DecodingConstructor#newInstance(DecodingInputStream, Object)
				 */
				@Override
				public Element_j_abstract
				newInstance(DecodingInputStream in, Extension extension)
				 throws IOException, TdomContentException
				{
					return Element_j_abstract.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}


	/**
	 * No attributes are declared for this type, so any attributes given are ignored.
	 */
	@Override
	protected
	void
	initAttrs(Attributes attrs)
	{}


	/*
	 * PARSING Parsing Star, Plus and Optional
	 */

	static Element_j_abstract[]
	parseStar(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		ArrayList<Element_j_abstract> items = new ArrayList<Element_j_abstract>();
		// Zero matches give an empty array, never null.
		while (lookahead(in, extension, false)) {
			items.add(parse(in, extension, listener));
		}
		return items.toArray(new Element_j_abstract[items.size()]);
	}


	static Element_j_abstract[]
	parsePlus(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		ArrayList<Element_j_abstract> items = new ArrayList<Element_j_abstract>();
		// The first item is parsed without a lookahead, so at least one is required. A mismatch on
		// the first item is reported by parse.
		do {
			items.add(parse(in, extension, listener));
		} while (lookahead(in, extension, false));
		return items.toArray(new Element_j_abstract[items.size()]);
	}


	static Element_j_abstract
	parseOptional(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		// Returns null when the next event is not a start tag for this element.
		if (lookahead(in, extension, false)) {
			return parse(in, extension, listener);
		}
		else {
			return null;
		}
	}


	static boolean
	lookahead(SAXEventStream in, Extension extension, boolean strict)
	{
		// The strict flag makes no difference: both non-matching branches return false.
		if (in.lookaheadStartElement(name)) {
			return true;
		}
		else if (strict) {
			return false;
		}
		else {
			return false;
		}
	}

	/**
	 * Creates the element from a SAX-like event stream.
	 *
	 * @param in
	 *                   the event stream positioned at the start tag
	 * @return a new instance
	 */
	public static Element_j_abstract
	parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		// The start location is taken before the start tag is consumed. The end location is taken
		// after it, right before the end tag, because nothing can appear between the two tags.
		Location start = in.getLocation();
		final Attributes attrs = matchStartElement(in, name);
		// verify closing tag
		Location end = in.getLocation();
		matchEndElement(in, name);
		// create complete instance
		Element_j_abstract instance = new Element_j_abstract() {

			// This override makes the constructor's initAttrs() call apply the attributes captured
			// from the start tag.
			@Override
			protected void initAttrs()
			{
				initAttrs(attrs);
			}

		};
		// decorate former generated instance with location information and
		// callback
		instance.setLocation(start, end);
		// The listener is optional. A null listener skips the callback.
		if (listener != null) {
			listener.element(instance);
		}
		return instance;
	}


	/*
	 * SEMIPARSING Star, Plus and Optional
	 */

	static Element_j_abstract[]
	semiparseStar(LookaheadIterator<? extends Element> in)
	 throws TDOMException
	{
		ArrayList<Element_j_abstract> items = new ArrayList<Element_j_abstract>();
		// Stops at the first element that does not match or at the end of the input, leaving that
		// element unconsumed.
		while (lookahead(in, false)) {
			items.add(semiparse(in));
		}
		return (Element_j_abstract[]) items.toArray(new Element_j_abstract[items.size()]);
	}


	static Element_j_abstract[]
	semiparsePlus(LookaheadIterator<? extends Element> in)
	 throws TDOMException
	{
		ArrayList<Element_j_abstract> items = new ArrayList<Element_j_abstract>();
		// At least one item is required. If the first element does not match, semiparse throws.
		do {
			items.add(semiparse(in));
		} while (lookahead(in, false));
		return items.toArray(new Element_j_abstract[items.size()]);
	}


	@Opt
	static Element_j_abstract
	semiparseOptional(LookaheadIterator<? extends Element> in)
	 throws TDOMException
	{
		// Returns null, without consuming anything, when the next element is of another type.
		if (lookahead(in, false)) {
			return semiparse(in);
		}
		else {
			return null;
		}
	}


	static boolean
	lookahead(LookaheadIterator<? extends Element> in, boolean strict)
	{
		// lookahead(0) only peeks, so the iterator does not advance here.
		if (in.hasNext()) {
			Element element = in.lookahead(0);
			return element.getTagIndex() == TAG_INDEX;
		}
		else if (strict) {
			return false;
		}
		else {
			return false;
		}
	}


	/**
	 * Creating an instance of this type from generic elements by consuming
	 * exactly one of the elements.
	 *
	 * @param in
	 *                   A LookaheadIterator over {@link Element} instances.
	 * @return A new instance of this type, it is owned by the caller.
	 * @throws TDOMException
	 *                    If the caller passes a generic element that doesn't
	 *                    match the required structure.
	 */
	static Element_j_abstract
	semiparse(LookaheadIterator<? extends Element> in)
	 throws TDOMException
	{
		// Running out of input is an error here, unlike in lookahead, which just returns false.
		if (!in.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element element = in.lookahead(0);
		if (element.getTagIndex() == TAG_INDEX) {
			// The element is consumed only after its tag index matches. The cast relies on that
			// index belonging to this class.
			return (Element_j_abstract) in.next();
		}
		throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
	}


	@Override
	public void
	host(Visitor visitor)
	{
		visitor.visit(this);
	}


	@Override
	public void
	identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	// #### CheckedNode


	/**
	 * Empty implementation (there are no consistency requirements on Element_j_abstract).
	 *
	 */
	public final Element_j_abstract
	checkRequiredAttrs()
	{
		// Returns this so calls can be chained.
		return this;
	}

	// #### validator access

	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo ()
	{
		// A new ElementInfo is built on every call.
		return new TypedDTD.ElementInfo(name, Element_j_abstract.class);
	}
}
