/*
 * Defines the typed node for the element named cEMPTY, which has no attributes and no content, and
 * provides every way the runtime can obtain one: plain construction, DOM and content-mapping
 * parsing, SAX event stream parsing, semiparsing over an iterator of ready-made elements, and
 * binary decoding. SAX parsing matches the start and end tags by name, attaches ethereals found
 * inside and after the element, and then notifies an optional listener. Semiparsing compares the
 * next element's tag index and takes that object itself. Encoding writes nothing and decoding
 * reads nothing, since the class declares no instance fields.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * The element cEMPTY, which has neither attributes nor content.
 * 
 */
@Undocumented
public class Element_cEMPTY
		extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * The numeric type key that semiparsing compares with getTagIndex of the next element, while
	 * SAX parsing relies on the name instead.
	 */
	public static final int TAG_INDEX = 25; 
	public static final String TAG_NAME = "cEMPTY"; 

	/**
	 * Namespace URI.
	 * 
	 */
	public static final String namespaceURI = "";

	/**
	 * Namespace prefix.
	 * 
	 */
	static final String prefix = "";

	/**
	 * Local name.
	 * 
	 */
	static final String localName = "";
	
	

	/**
	 * The namespace-name of this element in {namespaceName}tagname-format: {}cEMPTY
	 * 
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);
	

	/**
	 * Constructor using no attributes and no content. The element and all its
	 * descendants has default values.
	 * 
	 */
	public Element_cEMPTY()
	{
		// set() is empty here, so the instance holds only what the superclass sets up for this
		// name.
		super(name);

		set();
		
	}

	/**
	 * Constructor for parsing.
	 * 
	 * @throws TdomContentException
	 * 
	 */
	private Element_cEMPTY(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException
	{
		// The superclass builds the node from the DOM element alone; the extension and listener
		// are ignored.
		super(element);
		

	}

	/**
	 * Constructor for parsing from a content mapping.
	 * 
	 * @throws TdomContentException
	 * 
	 */
	Element_cEMPTY(ContentMapping map, Extension xInfo, TypedNode.ParseListener<Element> postloader) throws TdomContentException
	{
		// Extracts the DOM element from the content mapping and defers to the DOM constructor, so
		// both routes behave alike.
		this(extractElement(map), xInfo, postloader);
	}

	/**
	 * Semiparsing constructor for this node without content (and without
	 * attributes).
	 * 
	 */
	@SafeVarargs
	private Element_cEMPTY(TypedAttribute.__PreAtts __dummy, TypedSubstantial<Extension>... before)
			throws TdomContentException
	{
		// The dummy first parameter separates this private constructor's signature from the public
		// varargs constructors that call it.
		super(name);

		// no contents to distribute (constructor without contents)
		semiparseEmpty( before);

		set();
		
	}

	/**
	 * The tree-noise-filtering semiparsing and parsing constructor of this element.
	 * 
	 * @throws TdomContentException
	 * 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_cEMPTY(@Opt Attributes xmlAttrs, // :xml-attributes
						

			// contents:
			TypedSubstantial<Extension>... before) throws TdomContentException
	{
		// Creates the node without attributes first and applies any given attributes only
		// afterwards.
		this(TypedAttribute.__preAtts,  before);

		// The optional attribute set may be null, in which case attribute initialisation is
		// skipped entirely.
		if (xmlAttrs != null)
		{
			initAttrsSafe(null, null, xmlAttrs);
		}

	}	

	/**
	 * Code-based contents adding constructor with leading ethereals or content
	 * arrays - the case of no explicit location. NO TREE FORM AUTO-CORRECTION is
	 * done here!
	 * 
	 */
	@SafeVarargs
	public Element_cEMPTY(TypedSubstantial<Extension>... contents)
			throws TdomContentException
	{
		// Equivalent to the attribute constructor called with a null attribute set, so no
		// attribute initialisation runs.
		this(TypedAttribute.__preAtts, contents);
	}

	

	/**
	 * There is nothing to default for an element without attributes or content, yet the
	 * constructors still call it.
	 */
	public void set()
	{
		
		
	}

	/**
	 * Emits nothing for this element, matching decode, which reads nothing; changing one side
	 * alone would misalign the stream.
	 */
	@Override
	public final void encode(EncodingOutputStream out, Extension xInfo) throws IOException
	{
		
	}

	/**
	 * Reads no bytes and ignores the extension, returning a fresh default instance to mirror
	 * encode.
	 */
	static Element_cEMPTY decode(DecodingInputStream in, Extension xInfo) throws IOException, TdomContentException
	{

		Element_cEMPTY result;
		result = new Element_cEMPTY();

		return result;
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> mixedcontent)
	{
		
	}

	/**
	 * Returns the tag index of this element.
	 * 
	 */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	

	
	// { PARSING and DECODING FACILITIES

	private static TypedContent.ParsingConstructor<? extends Element_cEMPTY, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Both closures start null and are created on first use by the getters below, then reused.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_cEMPTY, Extension, RuntimeException> decodeClosure;

	static Element_cEMPTY parse(org.w3c.dom.Element e, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException
	{
		return new Element_cEMPTY(e,  xInfo, postloader);
	}

	static Element_cEMPTY parse(ContentMapping cmap, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException
	{
		return new Element_cEMPTY(cmap, xInfo, postloader);
	}

	/**
	 * Creates the anonymous factory on the first call and returns the cached one afterwards; it
	 * forwards to the content-mapping and SAX-stream parse methods.
	 */
	static TypedContent.ParsingConstructor<? extends Element_cEMPTY, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_cEMPTY, Element, Extension, RuntimeException>() {

				@Override
				public Element_cEMPTY newInstance(ContentMapping cmap, Extension xInfo, TypedNode.ParseListener<Element> postloader)
						throws TdomContentException
				{
					return Element_cEMPTY.parse(cmap, xInfo, postloader);
				}

				@Override
				public Element_cEMPTY newInstance(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader) throws TdomContentException, TdomXmlException
				{
					return Element_cEMPTY.parse(saxStream, xInfo, postloader);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Follows the same lazy caching as getParseClosure, with newInstance forwarding to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_cEMPTY, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_cEMPTY, Extension, RuntimeException>() {

				@Override
				public Element_cEMPTY newInstance(DecodingInputStream in, Extension xInfo)
						throws IOException, TdomContentException
				{
					return Element_cEMPTY.decode(in, xInfo);
				}
			};
		}
		return decodeClosure;
	}

	// }
	// { SAXEVENTSTREAM PARSING

	static Element_cEMPTY[] parseStar(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException, TdomXmlException
	{
		List<Element_cEMPTY> list;
		list = new ArrayList<Element_cEMPTY>();
		// Zero or more: parsing stops at the first event that is not a cEMPTY start tag, so an
		// absence gives an empty array and never null.
		while (lookahead(saxStream, xInfo, /* lookBehind= */ false))
		{
			list.add(parse(saxStream, xInfo, postloader));
		}
		return list.toArray(new Element_cEMPTY[list.size()]);
	}

	static Element_cEMPTY[] parsePlus(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException, TdomXmlException
	{
		List<Element_cEMPTY> list;
		list = new ArrayList<Element_cEMPTY>();
		// One or more: the first parse is unconditional, so a missing element surfaces as a
		// failure of parse rather than as an empty result.
		do
		{
			list.add(parse(saxStream, xInfo, postloader));
		} while (lookahead(saxStream, xInfo, /* lookBehind= */ false));
		return list.toArray(new Element_cEMPTY[list.size()]);
	}

	static Element_cEMPTY parseOptional(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException, TdomXmlException
	{
		// A missing element gives null here rather than an exception.
		if (lookahead(saxStream, xInfo, /* lookBehind= */ false))
		{
			return parse(saxStream, xInfo, postloader);
		}
		else
		{
			return null;
		}
	}

	@SuppressWarnings("unused")
	static boolean lookahead(SAXEventStream saxStream, Extension xInfo, boolean lookBehind)
	{
		// Checks only the tag name; xInfo and lookBehind are unused.
		if (saxStream.lookaheadStartElement(name))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Parse the saxStream into an instance of Element_cEMPTY.
	 * 
	 * @throws TdomContentException
	 * @throws TdomXmlException
	 */
	public static Element_cEMPTY parse(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException, TdomXmlException
	{
		

		// Recorded before the start tag is consumed, so the location starts at that tag.
		Location startLoc = saxStream.getLocation();

		matchStartElement(saxStream, name);

		/*
		 * parse dangling ethereals in content AFTER startTag without filling the
		 * ethereal objects of 'this' (yet):
		 */
		List tmpEthereals = extractEthereals(saxStream);

		// Recorded after the inner ethereals but before the end tag is consumed.
		Location endLoc = saxStream.getLocation();

		matchEndElement(saxStream, name);

		// The node is created only after both tags have matched, so a throwing match leaves no
		// node behind and never reaches the listener.
		Element_cEMPTY newNode = new Element_cEMPTY();
		newNode.setLocation(startLoc, endLoc);

		// Ethereals between the start and end tags become the node's preceding ethereals, since
		// the element has no content to carry them.
		if (!tmpEthereals.isEmpty())
		{
			newNode.getPrecedingEthereals().addAll(tmpEthereals);			
		}

		// ethereals after the end tag become trailing ethereals
		tmpEthereals = extractEthereals(saxStream);
		if (!tmpEthereals.isEmpty())
		{
			newNode.getEtherealContainer().getTrailingEthereals().addAll(tmpEthereals);
		}		

		// The listener is called only when present, and only after the location and all ethereals
		// have been attached.
		if (postloader != null)
		{
			postloader.element(newNode);
		}
		return newNode;
	}
	// }

	// { SEMIPARSING

	static Element_cEMPTY[] semiparseStar(LookaheadIterator<? extends Element> saxStream)
			throws TdomContentException
	{
		List<Element_cEMPTY> list;
		list = new ArrayList<Element_cEMPTY>();
		// Follows parseStar's zero-or-more rule, but over elements already built and matched by
		// tag index.
		while (lookahead(saxStream, /* lookBehind= */ false))
		{
			list.add(semiparse(saxStream));
		}
		return list.toArray(new Element_cEMPTY[list.size()]);
	}

	static Element_cEMPTY[] semiparsePlus(LookaheadIterator<? extends Element> saxStream)
			throws TdomContentException
	{
		List<Element_cEMPTY> list;
		list = new ArrayList<Element_cEMPTY>();
		// The first call to semiparse is made without a lookahead, so an empty iterator or a
		// different element type throws rather than returning an empty array.
		do
		{
			list.add(semiparse(saxStream));
		} while (lookahead(saxStream, /* lookBehind= */ false));
		return list.toArray(new Element_cEMPTY[list.size()]);
	}

	@Opt
	static Element_cEMPTY semiparseOptional(LookaheadIterator<? extends Element> saxStream)
			throws TdomContentException
	{
		// Returns null without advancing the iterator when the next element is not a cEMPTY.
		if (lookahead(saxStream, /* lookBehind= */ false))
		{
			return semiparse(saxStream);
		}
		else
		{
			return null;
		}
	}

	@SuppressWarnings("unused")
	static boolean lookahead(LookaheadIterator<? extends Element> it, boolean lookBehind)
	{
		// hasNext short-circuits, so lookahead(0) is reached only when an element remains;
		// lookBehind is ignored.
		if (it.hasNext() && it.lookahead(0).getTagIndex() == Element_cEMPTY.TAG_INDEX)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	static Element_cEMPTY semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException
	{
		// An exhausted iterator where a cEMPTY is required raises the end-specific exception.
		if (!it.hasNext())
		{
			throw new TdomContentEndException(null);
		}

		Element nextNode = it.lookahead(0);
		// Peeking first means a mismatch leaves the iterator in place, and the exception names the
		// element that was found.
		if (nextNode.getTagIndex() == Element_cEMPTY.TAG_INDEX)
		{
			// The tag index check guarantees the cast; the existing object is returned.
			return (Element_cEMPTY) it.next();
		}
		else
		{
			throw new TdomContentException(null, nextNode.getName());
		}
	}
	// }

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: passing this with its exact type selects the visitor's cEMPTY overload.
		visitor.visit(this);
	}

	/**
	 * Applies the same double dispatch as host, for matchers.
	 */
	@Override
	public void identify(BaseMatcher cm)
	{
		cm.action(this);
	}



	
	
	/**
	 * With no required attributes there is nothing to verify; returning this keeps call chains
	 * intact.
	 */
	public final Element_cEMPTY checkRequiredAttrs()
	{

		

		return this;
	}

	
	
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Creates a new info object on each call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_cEMPTY.class);
	}


}
