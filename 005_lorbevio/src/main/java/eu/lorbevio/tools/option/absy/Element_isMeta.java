package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Typed node for the empty element isMeta in the option namespace. It has no attributes and no
 * content, so encoding and snapshots write nothing, and decoding always yields a new empty
 * instance.
 */
@User
public class Element_isMeta
		extends Element
		implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	// - TdomNode ------------------------------------------------------------
	public static final int TAG_INDEX = 9;
	/**
	 * TAG_NAME and localName must stay equal, because name is built from localName and is what the
	 * SAX lookahead and the start/end matching compare against.
	 */
	public static final String TAG_NAME = "isMeta";
	static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
	static final String prefix = "";
	static final String localName = "isMeta";

	public final int getTagIndex() { return TAG_INDEX; }

	// - TdomNamespaceNode ----------------------------------------------------
	public static final NamespaceName name =
			new NamespaceName(namespaceURI, prefix, localName);

	// - TdomContent ---------------------------------------------------------

	private static TypedContent.ParsingConstructor<? extends Element_isMeta, Element, Extension, TDOMException> parseClosure;
	/**
	 * The parse and decode closures are created lazily on first request and then reused. The null
	 * check is not synchronized, so concurrent first calls may each build one, and either result
	 * behaves the same.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_isMeta, Extension, TdomAttributeException> decodeClosure;

	// - Constructors ----------------------------------------------------------
	/**
	 * Basic constructor. Should be used only for creating ORIGINAL (not clones,
	 * nor vicinities) instances. Terminal elements have no content and need no
	 * attributes.
	 */
	@User
	public Element_isMeta()
	{
		// set() runs only on the paths that build an original instance. The DOM parsing
		// constructor calls super(element) and never calls set().
		super(name);
		set();
	}

	/**
	 * DON'T USE THIS directly. Constructor for PARSING only. The attributes have
	 * already been extracted, stored in the variables.
	 * 
	 * @param element
	 * @param listener
	 * @throws TdomAttributeException
	 */
	private Element_isMeta(org.w3c.dom.Element element, 
			Extension _tdom_extent_, TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
			TdomContentException
	{
		super(element);
	}

	/**
	 * DON'T USE THIS directly. Used only by the generated parser.
	 * 
	 * @param mapping
	 * @param listener
	 * @throws TdomAttributeException
	 * @throws TdomContentException
	 */
	Element_isMeta(ContentMapping mapping, Extension _tdom_extent_,
			TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
			TdomContentException
	{
		// Delegates to the DOM constructor with the element pulled out of the mapping, so both
		// parsing paths share one body.
		this(extractElement(mapping),  _tdom_extent_, listener);
	}

	/**
	 * This is the most general form of constructor. Terminal elements have no
	 * content, so the given content must be empty.
	 * 
	 * @param __dummy
	 *          a dummy argument distinguishing this signature from the public
	 *          constructors
	 * @param content
	 * @throws TdomContentException
	 */
	@SafeVarargs
	private Element_isMeta(
			TypedAttribute.__PreAtts __dummy,
			
			TypedSubstantial<Extension>... content) throws TdomContentException
	{
		super(name);
		// semiparseEmpty rejects any non-empty content with TdomContentException before set()
		// runs. An empty varargs array is the only accepted input.
		semiparseEmpty(content);
		set();
	}

	/**
	 * Semiparsing constructor for creating ORIGINAL (not clones, nor vicinities)
	 * instances. The attributes are optional; terminal elements accept no
	 * content.
	 * 
	 * @param content
	 * @throws TdomContentException
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_isMeta(
			@Opt Attributes __attributes,
			TypedSubstantial<Extension>... content) throws TdomContentException
	{
		// Attributes are applied after content has been checked. A null attribute set is skipped,
		// so this behaves like the attribute-free constructor.
		this(TypedAttribute.__preAtts,  content);
		if (__attributes != null) initAttrsSafe(null, null, __attributes);
	}

	/**
	 * Constructor without attributes. Terminal elements accept no content.
	 */
	@SafeVarargs
	public Element_isMeta(
			
			TypedSubstantial<Extension>... content) throws TdomContentException
	{
		// With no arguments this call passes a zero-length array, which semiparseEmpty accepts.
		this(TypedAttribute.__preAtts,  content);
	}

	/**
	 * This IS the actual constructor part, executed after storing the attribute
	 * values in the SEMIparser.
	 */
	public void set()
	{}

	// - DECODING ---------------------------------------
	public final void encode(EncodingOutputStream out, Extension _tdom_extent_) throws IOException
	{}

	/**
	 * Nothing is read from the stream because encode writes nothing. The two methods must stay
	 * symmetric, or later elements in the stream will be misread.
	 */
	static Element_isMeta decode(DecodingInputStream in, Extension _tdom_extent_)
			throws TdomAttributeException, IOException, TdomContentException
	{
		Element_isMeta result = new Element_isMeta();
		return result;
	}

	// - SNAPSHOT ---------------------------------------
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> output)
	{}

	

	// - PARSING -----------------------------------------------------------

	static Element_isMeta parse(org.w3c.dom.Element element, Extension _tdom_extent_,
		TypedNode.ParseListener<Element> listener) 
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Listener and extent are passed on but ignored by the DOM constructor, so no listener
		// notification happens on this path.
		return new Element_isMeta(element,  _tdom_extent_,listener);
	}

	static Element_isMeta parse(ContentMapping mapping, Extension _tdom_extent_,
		TypedNode.ParseListener<Element> listener) 
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return new Element_isMeta(mapping,  _tdom_extent_,listener);
	}

	/**
	 * The SAX variant of newInstance calls the public parse(SAXEventStream,...), which notifies
	 * the listener. The mapping variant does not.
	 */
	static TypedContent.ParsingConstructor<? extends Element_isMeta, Element, Extension, TDOMException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_isMeta, Element, Extension, TDOMException>()
			{
				public Element_isMeta newInstance(
						ContentMapping mapping_, Extension _tdom_extent_,
						TypedNode.ParseListener<Element> listener_)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_isMeta.parse(mapping_,  _tdom_extent_,listener_);
				}

				public Element_isMeta newInstance(
						SAXEventStream ses_, Extension _tdom_extent_,
						TypedNode.ParseListener<Element> listener_)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException
				{
					return Element_isMeta.parse(ses_,  _tdom_extent_,listener_);
				}
			};

		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_isMeta, Extension, TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_isMeta, Extension, TdomAttributeException>()
			{
				public Element_isMeta newInstance(DecodingInputStream in, Extension _tdom_extent_)
						throws TdomAttributeException, IOException,
						TdomContentException
				{
					return Element_isMeta.decode(in,  _tdom_extent_);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Analyze the stream. Returns an array of parser objects. No exception for not
	 * finding a start element.
	 * 
	 * @param e_istream
	 *          the stream
	 * @return a parser array; maybe length==0
	 * @throws TdomContentException
	 * @throws TdomXmlException
	 * @throws TdomAttributeException
	 */

	static Element_isMeta[] parseStar(
		SAXEventStream e_istream, 
			Extension _tdom_extent_,  TypedNode.ParseListener<Element> listener)
			 throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		ArrayList<Element_isMeta> temp = new ArrayList<Element_isMeta>();
		// Zero matches gives an empty array, not an exception. The loop stops at the first event
		// that is not an isMeta start tag, including the end of the stream.
		while (lookahead(e_istream,  _tdom_extent_, false))
		{
			Element_isMeta e = Element_isMeta.parse(e_istream, 
					 _tdom_extent_, listener);
			temp.add(e);
		}
		return temp.toArray(new Element_isMeta[temp.size()]);
	}

	/**
	 * Analyze the stream. Returns an array of parser objects. Exception for not
	 * finding a start element.
	 * 
	 * @param e_istream
	 *          the stream
	 * @return a parser array; length>0
	 * @throws TdomContentException
	 * @throws TdomXmlException
	 * @throws TdomAttributeException
	 */

	static Element_isMeta[] parsePlus(
		SAXEventStream e_istream, Extension _tdom_extent_,
			TypedNode.ParseListener<Element> listener) 
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		ArrayList<Element_isMeta> temp = new ArrayList<Element_isMeta>();
		// The first element is parsed without a lookahead, so a missing isMeta start tag makes
		// matchStartElement throw. This is what guarantees length of at least 1.
		do
		{
			Element_isMeta e = Element_isMeta.parse(e_istream, _tdom_extent_, listener);
			temp.add(e);
		}
		while (lookahead(e_istream,  _tdom_extent_, false));
		return temp.toArray(new Element_isMeta[temp.size()]);
	}

	/**
	 * Analyze the stream. returns a Parser object or null.
	 * 
	 * @param e_istream
	 *          the stream
	 * @return a parser object or null.
	 * @throws TdomContentException
	 * @throws TdomXmlException
	 * @throws TdomAttributeException
	 */
	
	static Element_isMeta parseOptional(
		SAXEventStream e_istream, Extension _tdom_extent_, TypedNode.ParseListener<Element> listener)
			
			 throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Returns null, rather than throwing, when the next event is not an isMeta start tag.
		if (lookahead(e_istream, _tdom_extent_, false))
		{
			return Element_isMeta.parse(e_istream,  _tdom_extent_,listener);
		}
		return null;
	}

	/**
	 * Just checks for the start element. no error if already at end of stream.
	 * 
	 * @param ses_
	 * @param strict
	 *          not used
	 * @return whether the next event is the start element
	 */
	static boolean lookahead(SAXEventStream ses_, Extension _tdom_extent_, 
			 boolean strict)
	{
		// The strict flag and the extent are ignored, and the result depends only on the next
		// start tag's namespace name.
		if (ses_.lookaheadStartElement(name))
		{
			return true;
		}
		return false;
	}

	/**
	 * @param e_istream -
	 *          the stream to be parsed
	 * @param _tdom_listener - notified of the parsed element, may be {@code null}
	 * @throws TdomAttributeException
	 * @throws TdomXmlException
	 * @throws TdomContentException
	 */
	public static Element_isMeta parse(SAXEventStream e_istream, Extension _tdom_extent_,
			TypedNode.ParseListener<Element> _tdom_listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// Result discarded; the location is not used by this method.
		e_istream.getLocation();
		// match the start element
		matchStartElement( e_istream,  name);
		// collect the ethereals inside the element
		List precedingEthereals = extractEthereals(e_istream);
		// match the end element
		e_istream.getLocation();
		// Only ethereals may appear between start and end tags. Any other content makes this match
		// throw, since the element is terminal.
		matchEndElement( e_istream,  name);
		// collect components
		Element_isMeta parser = new Element_isMeta();
		// Ethereals found inside the element are stored as preceding ethereals of the new node.
		if (!precedingEthereals.isEmpty())
		{
			parser.getPrecedingEthereals().addAll(precedingEthereals);
		}
		// collect the following ethereals
		List trailingEthereals = extractEthereals(e_istream);
		if (!trailingEthereals.isEmpty())
		{
			// Ethereals that follow the end tag are consumed here and attached to this node as
			// trailing ethereals, so the next sibling never sees them.
			parser.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}
		if (_tdom_listener != null)
		{
			// The listener is told only after the node has been fully built, ethereals included. A
			// null listener is allowed.
			_tdom_listener.element(parser);
		}
		return parser;
	}

	// - SEMIPARSING ----------------------------------------------------------

	static Element_isMeta[] semiparseStar(
		LookaheadIterator<? extends Element> li)
			
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		ArrayList<Element_isMeta> temp = new ArrayList<Element_isMeta>();
		// Semiparsing matches by TAG_INDEX only, so TAG_INDEX must be unique across this element
		// family.
		while (lookahead(li, false))
		{
			Element_isMeta e = Element_isMeta.semiparse(li);
			temp.add(e);
		}
		return temp.toArray(new Element_isMeta[temp.size()]);
	}

	static Element_isMeta[] semiparsePlus(
			LookaheadIterator<? extends Element> li)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		ArrayList<Element_isMeta> temp = new ArrayList<Element_isMeta>();
		// The first call to semiparse throws if the iterator is empty or the head is another tag,
		// which enforces at least one element.
		do
		{
			Element_isMeta e = semiparse(li);
			temp.add(e);
		}
		while (lookahead(li, false));
		return temp.toArray(new Element_isMeta[temp.size()]);
	}

	/**
	 * Returns null if the iterator is exhausted or the head element has a different tag.
	 */
	@Opt
	static Element_isMeta semiparseOptional(
		LookaheadIterator<? extends Element> li)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (lookahead( li,  false))
			return semiparse(li);
		return null;
	}

	static boolean lookahead(
			LookaheadIterator<? extends Element> li,
			 boolean strict)
	{
		// An exhausted iterator counts as no match, so star and optional loops end without error.
		if (!li.hasNext())
		{
			return false;
		}
		Element lookahead = li.lookahead(0);
		return (lookahead.getTagIndex() == Element_isMeta.TAG_INDEX);
	}

	static Element_isMeta semiparse(
		LookaheadIterator<? extends Element> li)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (!li.hasNext())
			throw new TdomContentEndException(null);
		Element lookahead = li.lookahead(0);
		if (lookahead.getTagIndex() == Element_isMeta.TAG_INDEX)
		{
			// The cast is safe only because the tag index matched, assuming TAG_INDEX is used by
			// this class alone.
			return (Element_isMeta) li.next();
		}
		// The name of the unexpected head element is reported, and that element is not consumed.
		throw new TdomContentException(null, lookahead.getName());
	}

	// - VISITABLE -----------------------------------------------
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	public void identify(BaseMatcher matcher)
	{
		// Dispatch to the overload specific to isMeta.
		matcher.action(this);
	}

	// - PUBLISHING -----------------------------------------------
	public final Element_isMeta checkRequiredAttrs()
	{
		// No attributes are declared, so there is nothing to check and the node is returned
		// unchanged.
		return this;
	}

	// - DTD -----------------------------------------------
	/**
	 * Returns the dtd meta info for this element. It's an "interface feature".
	 * 
	 * @return the meta info
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object is created on every call.
		return new TypedDTD.ElementInfo(name, Element_isMeta.class);
	}
}
