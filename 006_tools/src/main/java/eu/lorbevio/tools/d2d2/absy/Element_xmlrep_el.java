/*
 * Represents an element that has neither attributes nor content and provides every way of
 * producing one: direct construction, building from a DOM element or content mapping, reading from
 * a SAX event stream, picking it out of a sequence of already-built elements (semiparsing), and
 * binary decoding. The star, plus and optional helpers for each input form loop on a lookahead
 * that checks the next start-tag name or tag index, then hand each match to the single-element
 * parser. The parse and decode closures are created on first request and kept in static fields for
 * generic content code to call. Encoding writes nothing and decoding reads nothing, since the
 * element carries no payload.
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
 * The element xmlrep_el, which has neither attributes nor content.
 * 
 */
@Undocumented
public class Element_xmlrep_el
		extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * Integer identity of this element type; semiparsing lookahead compares it against the next
	 * element's getTagIndex instead of comparing names.
	 */
	public static final int TAG_INDEX = 68; 
	/**
	 * Feeds the static name, which the SAX lookahead and the start and end tag matching in parse
	 * use to recognise this element.
	 */
	public static final String TAG_NAME = "xmlrep_el"; 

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
	 * The namespace-name of this element in {namespaceName}tagname-format: {}xmlrep_el
	 * 
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);
	

	/**
	 * Constructor using no attributes and no content. The element and all its
	 * descendants has default values.
	 * 
	 */
	public Element_xmlrep_el()
	{
		// set() has an empty body, so a default instance holds nothing beyond what the base class
		// sets up from the name.
		super(name);

		set();
		
	}

	/**
	 * Constructor for parsing.
	 * 
	 * @throws TdomContentException
	 * 
	 */
	private Element_xmlrep_el(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException
	{
		// Only the DOM element reaches the base class; no children or attributes are read because
		// this element type has none.
		super(element);
		

	}

	/**
	 * Constructor for parsing from a content mapping.
	 * 
	 * @throws TdomContentException
	 * 
	 */
	Element_xmlrep_el(ContentMapping map, Extension xInfo, TypedNode.ParseListener<Element> postloader) throws TdomContentException
	{
		// extractElement pulls the DOM element out of the mapping so the DOM constructor can do
		// the rest.
		this(extractElement(map), xInfo, postloader);
	}

	/**
	 * Semiparsing constructor for this node without content (and without
	 * attributes).
	 * 
	 */
	@SafeVarargs
	private Element_xmlrep_el(TypedAttribute.__PreAtts __dummy, TypedSubstantial<Extension>... before)
			throws TdomContentException
	{
		// Any leading ethereals passed in go to semiparseEmpty, because there are no content slots
		// to distribute them into.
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
	public Element_xmlrep_el(@Opt Attributes xmlAttrs, // :xml-attributes
						

			// contents:
			TypedSubstantial<Extension>... before) throws TdomContentException
	{
		// The __preAtts marker selects the private semiparsing overload; attributes are applied
		// afterwards.
		this(TypedAttribute.__preAtts,  before);

		// A null attribute set skips initialisation entirely, so the element keeps its defaults.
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
	public Element_xmlrep_el(TypedSubstantial<Extension>... contents)
			throws TdomContentException
	{
		// Passing the marker is what avoids self-recursion: a plain this(contents) would resolve
		// to this same varargs constructor.
		this(TypedAttribute.__preAtts, contents);
	}

	

	/**
	 * Called by the no-argument and semiparsing constructors; it is empty because there are no
	 * attributes or children to default.
	 */
	public void set()
	{
		
		
	}

	/**
	 * Writes no bytes, which matches decode consuming none from the stream.
	 */
	@Override
	public final void encode(EncodingOutputStream out, Extension xInfo) throws IOException
	{
		
	}

	/**
	 * Both the stream and the extension info are ignored; each call returns a fresh default
	 * instance.
	 */
	static Element_xmlrep_el decode(DecodingInputStream in, Extension xInfo) throws IOException, TdomContentException
	{

		Element_xmlrep_el result;
		result = new Element_xmlrep_el();

		return result;
	}

	/**
	 * Adds nothing to the snapshot list because the element has no children.
	 */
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

	private static TypedContent.ParsingConstructor<? extends Element_xmlrep_el, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Both closures start null and are filled on the first call to their getter, after which the
	 * same object is returned.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_xmlrep_el, Extension, RuntimeException> decodeClosure;

	static Element_xmlrep_el parse(org.w3c.dom.Element e, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException
	{
		return new Element_xmlrep_el(e,  xInfo, postloader);
	}

	static Element_xmlrep_el parse(ContentMapping cmap, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException
	{
		return new Element_xmlrep_el(cmap, xInfo, postloader);
	}

	static TypedContent.ParsingConstructor<? extends Element_xmlrep_el, Element, Extension, RuntimeException> getParseClosure()
	{
		// Creates the closure only once; later calls reuse the cached instance.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_xmlrep_el, Element, Extension, RuntimeException>() {

				@Override
				public Element_xmlrep_el newInstance(ContentMapping cmap, Extension xInfo, TypedNode.ParseListener<Element> postloader)
						throws TdomContentException
				{
					return Element_xmlrep_el.parse(cmap, xInfo, postloader);
				}

				@Override
				public Element_xmlrep_el newInstance(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader) throws TdomContentException, TdomXmlException
				{
					// The SAX variant forwards to the public parse(SAXEventStream, ...) defined
					// below.
					return Element_xmlrep_el.parse(saxStream, xInfo, postloader);
				}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_xmlrep_el, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_xmlrep_el, Extension, RuntimeException>() {

				@Override
				public Element_xmlrep_el newInstance(DecodingInputStream in, Extension xInfo)
						throws IOException, TdomContentException
				{
					return Element_xmlrep_el.decode(in, xInfo);
				}
			};
		}
		return decodeClosure;
	}

	// }
	// { SAXEVENTSTREAM PARSING

	static Element_xmlrep_el[] parseStar(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException, TdomXmlException
	{
		List<Element_xmlrep_el> list;
		list = new ArrayList<Element_xmlrep_el>();
		// Zero or more: if the next start tag is not this element, the loop never runs and an
		// empty array is returned.
		while (lookahead(saxStream, xInfo, /* lookBehind= */ false))
		{
			list.add(parse(saxStream, xInfo, postloader));
		}
		return list.toArray(new Element_xmlrep_el[list.size()]);
	}

	static Element_xmlrep_el[] parsePlus(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException, TdomXmlException
	{
		List<Element_xmlrep_el> list;
		list = new ArrayList<Element_xmlrep_el>();
		// One or more: the first parse runs without a lookahead, so a missing element surfaces as
		// a failure from matchStartElement rather than as an empty array.
		do
		{
			list.add(parse(saxStream, xInfo, postloader));
		} while (lookahead(saxStream, xInfo, /* lookBehind= */ false));
		return list.toArray(new Element_xmlrep_el[list.size()]);
	}

	static Element_xmlrep_el parseOptional(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException, TdomXmlException
	{
		// Returns null rather than throwing when the next start tag is something else.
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
		// Only the element name is checked; xInfo and lookBehind play no part in the decision.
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
	 * Parse the saxStream into an instance of Element_xmlrep_el.
	 * 
	 * @throws TdomContentException
	 * @throws TdomXmlException
	 */
	public static Element_xmlrep_el parse(SAXEventStream saxStream, Extension xInfo, TypedNode.ParseListener<Element> postloader)
			throws TdomContentException, TdomXmlException
	{
		

		// The start location is taken before the start tag is consumed and the end location before
		// the end tag is consumed, so the recorded span runs from the opening tag to the start of
		// the closing tag.
		Location startLoc = saxStream.getLocation();

		matchStartElement(saxStream, name);

		/*
		 * parse dangling ethereals in content AFTER startTag without filling the
		 * ethereal objects of 'this' (yet):
		 */
		List tmpEthereals = extractEthereals(saxStream);

		Location endLoc = saxStream.getLocation();

		matchEndElement(saxStream, name);

		// The node is created only after both tags have matched, so a malformed stream throws
		// before any instance exists.
		Element_xmlrep_el newNode = new Element_xmlrep_el();
		newNode.setLocation(startLoc, endLoc);

		if (!tmpEthereals.isEmpty())
		{
			// Ethereals found between the start and end tags are kept as preceding ethereals of
			// the node, since it has no content to hold them.
			newNode.getPrecedingEthereals().addAll(tmpEthereals);			
		}

		// ethereals after the end tag become trailing ethereals
		tmpEthereals = extractEthereals(saxStream);
		// Ethereals after the end tag are attached as trailing ethereals of this node.
		if (!tmpEthereals.isEmpty())
		{
			newNode.getEtherealContainer().getTrailingEthereals().addAll(tmpEthereals);
		}		

		// The listener is optional and is told about the node only once both ethereal lists have
		// been filled.
		if (postloader != null)
		{
			postloader.element(newNode);
		}
		return newNode;
	}
	// }

	// { SEMIPARSING

	static Element_xmlrep_el[] semiparseStar(LookaheadIterator<? extends Element> saxStream)
			throws TdomContentException
	{
		List<Element_xmlrep_el> list;
		list = new ArrayList<Element_xmlrep_el>();
		// Collects consecutive matching elements; returns an empty array when the iterator is
		// exhausted or the next element has another tag index.
		while (lookahead(saxStream, /* lookBehind= */ false))
		{
			list.add(semiparse(saxStream));
		}
		return list.toArray(new Element_xmlrep_el[list.size()]);
	}

	static Element_xmlrep_el[] semiparsePlus(LookaheadIterator<? extends Element> saxStream)
			throws TdomContentException
	{
		List<Element_xmlrep_el> list;
		list = new ArrayList<Element_xmlrep_el>();
		do
		{
			// The first semiparse runs unchecked, so an empty iterator throws
			// TdomContentEndException and a different element throws TdomContentException.
			list.add(semiparse(saxStream));
		} while (lookahead(saxStream, /* lookBehind= */ false));
		return list.toArray(new Element_xmlrep_el[list.size()]);
	}

	@Opt
	static Element_xmlrep_el semiparseOptional(LookaheadIterator<? extends Element> saxStream)
			throws TdomContentException
	{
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
		// hasNext is tested first so lookahead(0) is never called on an exhausted iterator.
		if (it.hasNext() && it.lookahead(0).getTagIndex() == Element_xmlrep_el.TAG_INDEX)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	static Element_xmlrep_el semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException
	{
		if (!it.hasNext())
		{
			// Distinguishes running out of input from finding the wrong element.
			throw new TdomContentEndException(null);
		}

		Element nextNode = it.lookahead(0);
		if (nextNode.getTagIndex() == Element_xmlrep_el.TAG_INDEX)
		{
			// The cast relies on the tag index identifying this class; the iterator advances only
			// on this path.
			return (Element_xmlrep_el) it.next();
		}
		else
		{
			// On mismatch the iterator is not advanced and the exception carries the name of the
			// element that was found.
			throw new TdomContentException(null, nextNode.getName());
		}
	}
	// }

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's overload for this element type is chosen at compile time
		// by passing this.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher cm)
	{
		// Lets the matcher run its action specific to this element type.
		cm.action(this);
	}



	
	
	public final Element_xmlrep_el checkRequiredAttrs()
	{

		

		// There are no required attributes to check, so it just returns this for chaining.
		return this;
	}

	
	
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new info object on each call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_xmlrep_el.class);
	}


}
