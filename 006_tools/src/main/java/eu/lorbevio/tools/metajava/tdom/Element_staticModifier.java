/*
 * Represents an empty staticModifier element as a typed node, without attributes or child content,
 * and creates it from DOM elements, content mappings, SAX event streams, iterators over built
 * elements, or decoding streams. Parsing from SAX takes location markers, requires matching start
 * and end tags, attaches the ethereals inside the element and those after it, and then notifies a
 * parse listener when one is given. Repetition helpers for zero or more, one or more, and zero or
 * one occurrences wrap a single parse in a lookahead: the SAX form tests the next start tag's
 * name, and the iterator form tests the next node's tag index. Lazily created closures, cached in
 * static fields, expose parse and decode to generic callers.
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

@Undocumented
public class Element_staticModifier
	extends Element_simpleModifier
	implements Visitable<Visitor>,
						 Matchable<BaseMatcher>
{

	/**
	 * Semiparse compares the next node's tag index with this constant and then casts, so the value
	 * has to be unique among element types that can appear in the same sequence.
	 */
	public static final int TAG_INDEX = 35;
	public static final String TAG_NAME = "staticModifier";

	public static final String namespaceURI = "";

	/*package*/ static final String prefix = "";
	/*package*/ static final String localName = "";
	/**
	 * Identifies the element on the SAX stream: lookahead, matchStartElement and matchEndElement
	 * all compare against it.
	 */
	public static final NamespaceName name = new NamespaceName("staticModifier");

	/**
	 * Null until the first call to getParseClosure or getDecodeClosure respectively; from then on
	 * the cached instance is returned.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_staticModifier, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_staticModifier, Extension, RuntimeException> decodeClosure;


	/**
	 * Public no-argument form used by decode and by the SAX parse; location and ethereals are
	 * filled in after construction.
	 */
	public Element_staticModifier()
	{
		super(name);
		set();
	}

	private Element_staticModifier(org.w3c.dom.Element dom_element, Extension host, TypedNode.ParseListener<Element> pl)
																										throws TdomContentException
	{
		super(dom_element);
	}

	/*package*/ Element_staticModifier(ContentMapping mapping, Extension host, TypedNode.ParseListener<Element> pl)
																										throws TdomContentException
	{
		// Unwraps the DOM element from the mapping and delegates to the DOM constructor.
		this(extractElement(mapping), host, pl);
	}

	@SafeVarargs
	private Element_staticModifier(TypedAttribute.__PreAtts u, TypedSubstantial<Extension>... substantials)
																										throws TdomContentException
	{

		// The __PreAtts argument exists only to select this overload; semiparseEmpty receives all
		// substantials because the element has no content model, and its exception propagates to
		// the caller.
		super(name);
		semiparseEmpty(substantials);
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_staticModifier(Attributes attrs, TypedSubstantial<Extension>... substantials)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, substantials);
		// A null attrs skips attribute initialisation; otherwise attributes are set after the
		// substantials are handled.
		if (attrs != null) {
			initAttrsSafe(null, null, attrs);
		}
	}

	@SafeVarargs
	public Element_staticModifier(TypedSubstantial<Extension>... substantials)
																										throws TdomContentException
	{
		this(TypedAttribute.__preAtts, substantials);
	}

	/**
	 * Nothing to check because the element has no attributes; returns the same instance for
	 * chaining.
	 */
	public final Element_staticModifier checkRequiredAttrs()
	{

		return this;
	}

/* ****************** TYPED API ****************** */

	public void set()
	{

	}

	/**
	 * Empty on purpose: decode reads no bytes for this element and creates a new node, so the two
	 * stay paired.
	 */
	@Override
	public final void encode(EncodingOutputStream eos, Extension host)
																										throws IOException
	{

	}

	/*package*/ static Element_staticModifier decode(DecodingInputStream din, Extension host)
																										throws IOException,
																										     			 TdomContentException
	{
		return new Element_staticModifier();
	}

/* ****************** VISITING ****************** */

	@Override
	public void host(Visitor visitor)
	{
		// Lets the visitor dispatch on the concrete type staticModifier.
		visitor.visit(this);
	}

/* ****************** MATCHING ****************** */

	@Override
	public void identify(BaseMatcher bm)
	{
		// The matcher's action overload for this type is selected by the static type of this.
		bm.action(this);
	}

/* ****************** DUMPING ****************** */

	@Override
	public void __dumpElementSnapshot(/*out*/List<TypedSubstantial<Extension>> elementContent)
	{
	}

/* ****************** TDOM CONTENT ****************** */

	@Override
	public final int getTagIndex()
	{
		// semiparse uses this value to decide that the downcast of the next element holds.
		return TAG_INDEX;
	}

/* ****************** PARSING ****************** */

	/*package*/ static Element_staticModifier parse(org.w3c.dom.Element dom_element, Extension host,
																																							TypedNode.ParseListener<Element> pl)
																															throws TdomContentException
	{

		return new Element_staticModifier(dom_element, host, pl);
	}

	/*package*/ static Element_staticModifier parse(ContentMapping mapping, Extension host,
																																							TypedNode.ParseListener<Element> pl)
																															throws TdomContentException
	{

		return new Element_staticModifier(mapping, host, pl);
	}

	/*package*/ static TypedContent.ParsingConstructor<? extends Element_staticModifier, Element, Extension, RuntimeException>
																	getParseClosure()
	{
		// Both newInstance methods of the anonymous class delegate to the corresponding static
		// parse overload, for content mappings and for SAX streams.
		if (Element_staticModifier.parseClosure == null) {

			Element_staticModifier.parseClosure = new TypedContent.ParsingConstructor<Element_staticModifier, Element, Extension, RuntimeException>() {

				@Override
				public Element_staticModifier newInstance(ContentMapping cm, Extension host, TypedNode.ParseListener<Element> pl)
					throws TdomContentException
				{
					return Element_staticModifier.parse(cm, host, pl);
				}

				@Override
				public Element_staticModifier newInstance(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
					throws TdomXmlException, TdomContentException
				{
					return Element_staticModifier.parse(ses, host, pl);
				}
			};
		}

		return Element_staticModifier.parseClosure;
	}

	/*package*/ static TypedContent.DecodingConstructor<? extends Element_staticModifier, Extension, RuntimeException>
																	getDecodeClosure()
	{
		// Wraps decode so a generic caller can create the node from a DecodingInputStream.
		if (Element_staticModifier.decodeClosure == null) {

			Element_staticModifier.decodeClosure = new TypedContent.DecodingConstructor<Element_staticModifier, Extension, RuntimeException>() {

				@Override
				public Element_staticModifier newInstance(DecodingInputStream din, Extension host)
					throws IOException, TdomContentException
				{
					return Element_staticModifier.decode(din, host);
				}
			};
		}

		return Element_staticModifier.decodeClosure;
	}

	/*package*/ static Element_staticModifier[] parseStar(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
  	// Collects consecutive staticModifier elements; when the first event is something else, the
  	// result is an empty array.
  	ArrayList<Element_staticModifier> ar_staticModifier = new ArrayList<>();

		while (Element_staticModifier.lookahead(ses, host, false)) {
			ar_staticModifier.add(Element_staticModifier.parse(ses, host, pl));
		}
     
		return ar_staticModifier.toArray(new Element_staticModifier[ar_staticModifier.size()]);
	}
  
	/*package*/ static Element_staticModifier[] parsePlus(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
                                                                            throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_staticModifier> ar_staticModifier = new ArrayList<>();

		// The do-while parses before testing, which enforces at least one element; a missing first
		// element is reported by parse.
		do {
			ar_staticModifier.add(Element_staticModifier.parse(ses, host, pl));
		} while (Element_staticModifier.lookahead(ses, host, false));

		return ar_staticModifier.toArray(new Element_staticModifier[ar_staticModifier.size()]);
	}
  
	/*package*/ static Element_staticModifier parseOptional(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
																																														throws TdomXmlException, TdomContentException
	{
		// Yields null when the next start tag is not staticModifier, leaving the stream untouched.
		if (Element_staticModifier.lookahead(ses, host, false)) {
			return Element_staticModifier.parse(ses, host, pl);
		} else {
			return null;
		}
	}

	/*package*/ static boolean lookahead(SAXEventStream ses, Extension host, boolean dummy)
	{

		// The decision depends only on the next start element's name; host and dummy are ignored.
		if (ses.lookaheadStartElement(Element_staticModifier.name)) return true;

		return false;
	}

	public static Element_staticModifier parse(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
			throws TdomXmlException, TdomContentException
	{

		// [0] Grab location:

		Location left_marker = ses.getLocation();

		// [1] Parse Opening Tag:

		Element_staticModifier.matchStartElement(ses, Element_staticModifier.name);

		/* Attributes: none */

		// [2] Parse Ethereals:

		List ethereals0 = extractEthereals(ses);

		// Taken after the ethereals inside the element and before the end tag is matched, so the
		// location span ends before the closing tag.
		Location right_marker = ses.getLocation();

		// [3] Parse Content sequence:

		/* Content sequence: none */

		// [4] Parse Closing Tag:

		Element_staticModifier.matchEndElement(ses, Element_staticModifier.name);

		// [5] Create node object:

		Element_staticModifier result = new Element_staticModifier();

		// ... set location
		result.setLocation(left_marker, right_marker);
		// ... set ethereals
		if (!ethereals0.isEmpty()) result.getPrecedingEthereals().addAll(ethereals0);
		
		// Ethereals following the end tag are consumed here and kept as trailing ethereals of this
		// node's container.
		ethereals0 = extractEthereals(ses);
		if (!ethereals0.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(ethereals0);

		// [6] Invoke parse listener:

		if (pl != null) pl.element(result);

		// [7] Return result:

		return result;
	}

	/*package*/ static Element_staticModifier[] semiparseStar(	LookaheadIterator<? extends Element> it)
																																														throws TdomContentException
  {
  	ArrayList<Element_staticModifier> ar_staticModifier = new ArrayList<>();

		// Consumes built elements while the next one has tag index 35; returns an empty array when
		// the iterator is empty or starts with another type.
		while (Element_staticModifier.lookahead(it, false)) {
			ar_staticModifier.add(Element_staticModifier.semiparse(it));
		}
     
		return ar_staticModifier.toArray(new Element_staticModifier[ar_staticModifier.size()]);
	}
  
	/*package*/ static Element_staticModifier[] semiparsePlus(	LookaheadIterator<? extends Element> it)
																																														throws TdomContentException
	{
		ArrayList<Element_staticModifier> ar_staticModifier = new ArrayList<>();

		// The first semiparse call has no guard, so an empty iterator throws
		// TdomContentEndException and a different element throws TdomContentException.
		do {
			ar_staticModifier.add(Element_staticModifier.semiparse(it));
		} while (Element_staticModifier.lookahead(it, false));

		return ar_staticModifier.toArray(new Element_staticModifier[ar_staticModifier.size()]);
	}
  
	/*package*/ @Opt static Element_staticModifier semiparseOptional( LookaheadIterator<? extends Element> it)
																																														throws TdomContentException
	{
		// Returns null when the next node is absent or of another type; the iterator is not
		// advanced.
		if (Element_staticModifier.lookahead(it, false)) {
			return Element_staticModifier.semiparse(it);
		} else {
			return null;
		}
	}

	/*package*/ static boolean lookahead(LookaheadIterator<? extends Element> it, boolean dummy)
	{
		// Checking hasNext first keeps lookahead(0) from running on an exhausted iterator.
		if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) return true;

		return false;
	}

	/*package*/ static Element_staticModifier semiparse(LookaheadIterator<? extends Element> it)
																														throws TdomContentException
	{
		if (!it.hasNext()) throw new TdomContentEndException(null);
		// Peeks without consuming; next() runs only when the tag index matches. Example: a
		// starAssOp node has index 104, not 35, so it stays in the iterator and its name goes into
		// the thrown TdomContentException.
		Element element = it.lookahead(0);
		if (element.getTagIndex() == TAG_INDEX) return (Element_staticModifier) it.next();

		throw new TdomContentException(null, element.getName());
	}

/* ****************** ACCESSORS ****************** */

	/**
	 * Retrieves type information about this interface.
	 * <p>
	 * The information is a {@link TypedDTD.ElementInfo} object,
	 * which holds the respective {@link NamespaceName} that
	 * identifies this particular element, as well as the
	 * respective <tt>tdom</tt> type implementing the publicly
	 * defined interface of this element.
	 */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
			// Creates a fresh info object on every call, combining the element name with this
			// implementing class.
			return new TypedDTD.ElementInfo(name, Element_staticModifier.class);
	}

}
