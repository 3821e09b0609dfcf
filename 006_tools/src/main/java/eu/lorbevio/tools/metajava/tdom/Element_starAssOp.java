/*
 * Represents an empty starAssOp element, with no attributes and no content, as a typed node, and
 * builds it from a W3C DOM element, a content mapping, a SAX event stream, an iterator over
 * already built elements, or a decoding stream. The SAX path records a location span, matches the
 * start and end tags, files ethereals found inside and after the element on the node, and reports
 * the node to an optional parse listener. The star, plus and optional helpers repeat or guard a
 * single parse with a lookahead: by name on the SAX stream, by tag index on the iterator. Parse
 * and decode closures are created on first request, kept in static fields and then reused.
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
public class Element_starAssOp
	extends Element_assOp
	implements Visitable<Visitor>,
						 Matchable<BaseMatcher>
{

	/**
	 * The iterator lookahead and semiparse compare against this value before downcasting, so if
	 * another element type returned the same index, semiparse would cast the wrong node and fail
	 * with ClassCastException.
	 */
	public static final int TAG_INDEX = 104;
	public static final String TAG_NAME = "starAssOp";

	public static final String namespaceURI = "";

	/*package*/ static final String prefix = "";
	/*package*/ static final String localName = "";
	/**
	 * Passed to the superclass and used by the SAX lookahead and by the start and end tag matching
	 * in parse, so the stream must use exactly this name.
	 */
	public static final NamespaceName name = new NamespaceName("starAssOp");

	/**
	 * Both closure fields stay null until the matching getter first runs; after that the same
	 * instance is returned on every call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_starAssOp, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_starAssOp, Extension, RuntimeException> decodeClosure;


	/**
	 * Used by decode and by the SAX parse, which sets the location and ethereals on the node after
	 * construction.
	 */
	public Element_starAssOp()
	{
		super(name);
		set();
	}

	private Element_starAssOp(org.w3c.dom.Element dom_element, Extension host, TypedNode.ParseListener<Element> pl)
																										throws TdomContentException
	{
		super(dom_element);
	}

	/*package*/ Element_starAssOp(ContentMapping mapping, Extension host, TypedNode.ParseListener<Element> pl)
																										throws TdomContentException
	{
		// Takes the element out of the mapping with extractElement and then continues on the DOM
		// constructor path.
		this(extractElement(mapping), host, pl);
	}

	@SafeVarargs
	private Element_starAssOp(TypedAttribute.__PreAtts u, TypedSubstantial<Extension>... substantials)
																										throws TdomContentException
	{

		// The __PreAtts parameter only tells this constructor apart from the public varargs one;
		// the given substantials are handed to semiparseEmpty because the element has no content,
		// and any TdomContentException from it leaves the constructor.
		super(name);
		semiparseEmpty(substantials);
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_starAssOp(Attributes attrs, TypedSubstantial<Extension>... substantials)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, substantials);
		// Attributes are applied only when attrs is non-null, and only after the substantials have
		// been processed.
		if (attrs != null) {
			initAttrsSafe(null, null, attrs);
		}
	}

	@SafeVarargs
	public Element_starAssOp(TypedSubstantial<Extension>... substantials)
																										throws TdomContentException
	{
		this(TypedAttribute.__preAtts, substantials);
	}

	/**
	 * Returns this unchanged because the element has no attributes; the return value lets calls be
	 * chained.
	 */
	public final Element_starAssOp checkRequiredAttrs()
	{

		return this;
	}

/* ****************** TYPED API ****************** */

	public void set()
	{

	}

	/**
	 * Writes nothing, which matches decode reading nothing and just returning a fresh node, so
	 * encoding and decoding stay symmetric.
	 */
	@Override
	public final void encode(EncodingOutputStream eos, Extension host)
																										throws IOException
	{

	}

	/*package*/ static Element_starAssOp decode(DecodingInputStream din, Extension host)
																										throws IOException,
																										     			 TdomContentException
	{
		return new Element_starAssOp();
	}

/* ****************** VISITING ****************** */

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the static type of this picks the visitor overload for starAssOp.
		visitor.visit(this);
	}

/* ****************** MATCHING ****************** */

	@Override
	public void identify(BaseMatcher bm)
	{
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
		// The semiparse methods rely on this value to pick out and cast instances of this class.
		return TAG_INDEX;
	}

/* ****************** PARSING ****************** */

	/*package*/ static Element_starAssOp parse(org.w3c.dom.Element dom_element, Extension host,
																																							TypedNode.ParseListener<Element> pl)
																															throws TdomContentException
	{

		return new Element_starAssOp(dom_element, host, pl);
	}

	/*package*/ static Element_starAssOp parse(ContentMapping mapping, Extension host,
																																							TypedNode.ParseListener<Element> pl)
																															throws TdomContentException
	{

		return new Element_starAssOp(mapping, host, pl);
	}

	/*package*/ static TypedContent.ParsingConstructor<? extends Element_starAssOp, Element, Extension, RuntimeException>
																	getParseClosure()
	{
		// The anonymous class forwards the ContentMapping variant and the SAX variant of
		// newInstance to the matching static parse overload.
		if (Element_starAssOp.parseClosure == null) {

			Element_starAssOp.parseClosure = new TypedContent.ParsingConstructor<Element_starAssOp, Element, Extension, RuntimeException>() {

				@Override
				public Element_starAssOp newInstance(ContentMapping cm, Extension host, TypedNode.ParseListener<Element> pl)
					throws TdomContentException
				{
					return Element_starAssOp.parse(cm, host, pl);
				}

				@Override
				public Element_starAssOp newInstance(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
					throws TdomXmlException, TdomContentException
				{
					return Element_starAssOp.parse(ses, host, pl);
				}
			};
		}

		return Element_starAssOp.parseClosure;
	}

	/*package*/ static TypedContent.DecodingConstructor<? extends Element_starAssOp, Extension, RuntimeException>
																	getDecodeClosure()
	{
		if (Element_starAssOp.decodeClosure == null) {

			Element_starAssOp.decodeClosure = new TypedContent.DecodingConstructor<Element_starAssOp, Extension, RuntimeException>() {

				@Override
				public Element_starAssOp newInstance(DecodingInputStream din, Extension host)
					throws IOException, TdomContentException
				{
					return Element_starAssOp.decode(din, host);
				}
			};
		}

		return Element_starAssOp.decodeClosure;
	}

	/*package*/ static Element_starAssOp[] parseStar(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
  	// Zero or more: when the next event is not a starAssOp start tag, the loop never runs and an
  	// empty array is returned.
  	ArrayList<Element_starAssOp> ar_starAssOp = new ArrayList<>();

		while (Element_starAssOp.lookahead(ses, host, false)) {
			ar_starAssOp.add(Element_starAssOp.parse(ses, host, pl));
		}
     
		return ar_starAssOp.toArray(new Element_starAssOp[ar_starAssOp.size()]);
	}
  
	/*package*/ static Element_starAssOp[] parsePlus(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
                                                                            throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_starAssOp> ar_starAssOp = new ArrayList<>();

		// At least one: the first parse runs without a lookahead, so when no starAssOp comes next,
		// the error comes from parse itself.
		do {
			ar_starAssOp.add(Element_starAssOp.parse(ses, host, pl));
		} while (Element_starAssOp.lookahead(ses, host, false));

		return ar_starAssOp.toArray(new Element_starAssOp[ar_starAssOp.size()]);
	}
  
	/*package*/ static Element_starAssOp parseOptional(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
																																														throws TdomXmlException, TdomContentException
	{
		// Returns null instead of throwing when the element is absent; nothing is consumed from
		// the stream in that case.
		if (Element_starAssOp.lookahead(ses, host, false)) {
			return Element_starAssOp.parse(ses, host, pl);
		} else {
			return null;
		}
	}

	/*package*/ static boolean lookahead(SAXEventStream ses, Extension host, boolean dummy)
	{

		// Peeks only at the next start element's name; the host and dummy arguments do not change
		// the result.
		if (ses.lookaheadStartElement(Element_starAssOp.name)) return true;

		return false;
	}

	/**
	 * The stream must be positioned at the starAssOp start tag; each matched tag consumes its
	 * event, so a mismatch surfaces as an exception from the match calls.
	 */
	public static Element_starAssOp parse(SAXEventStream ses, Extension host, TypedNode.ParseListener<Element> pl)
			throws TdomXmlException, TdomContentException
	{

		// [0] Grab location:

		Location left_marker = ses.getLocation();

		// [1] Parse Opening Tag:

		Element_starAssOp.matchStartElement(ses, Element_starAssOp.name);

		/* Attributes: none */

		// [2] Parse Ethereals:

		List ethereals0 = extractEthereals(ses);

		// The right marker is taken after the inner ethereals and before the end tag is consumed,
		// so the recorded span stops short of the closing tag.
		Location right_marker = ses.getLocation();

		// [3] Parse Content sequence:

		/* Content sequence: none */

		// [4] Parse Closing Tag:

		Element_starAssOp.matchEndElement(ses, Element_starAssOp.name);

		// [5] Create node object:

		Element_starAssOp result = new Element_starAssOp();

		// ... set location
		result.setLocation(left_marker, right_marker);
		// ... set ethereals
		if (!ethereals0.isEmpty()) result.getPrecedingEthereals().addAll(ethereals0);
		
		// Ethereals that follow the end tag are read here and stored as this node's trailing
		// ethereals rather than being left in the stream for the next element.
		ethereals0 = extractEthereals(ses);
		if (!ethereals0.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(ethereals0);

		// [6] Invoke parse listener:

		if (pl != null) pl.element(result);

		// [7] Return result:

		return result;
	}

	/*package*/ static Element_starAssOp[] semiparseStar(	LookaheadIterator<? extends Element> it)
																																														throws TdomContentException
  {
  	ArrayList<Element_starAssOp> ar_starAssOp = new ArrayList<>();

		// Iterator form of parseStar: consumes consecutive built elements while their tag index
		// equals TAG_INDEX.
		while (Element_starAssOp.lookahead(it, false)) {
			ar_starAssOp.add(Element_starAssOp.semiparse(it));
		}
     
		return ar_starAssOp.toArray(new Element_starAssOp[ar_starAssOp.size()]);
	}
  
	/*package*/ static Element_starAssOp[] semiparsePlus(	LookaheadIterator<? extends Element> it)
																																														throws TdomContentException
	{
		ArrayList<Element_starAssOp> ar_starAssOp = new ArrayList<>();

		// Calls semiparse before any check, so an exhausted iterator throws
		// TdomContentEndException, and a different next element throws TdomContentException.
		do {
			ar_starAssOp.add(Element_starAssOp.semiparse(it));
		} while (Element_starAssOp.lookahead(it, false));

		return ar_starAssOp.toArray(new Element_starAssOp[ar_starAssOp.size()]);
	}
  
	/*package*/ @Opt static Element_starAssOp semiparseOptional( LookaheadIterator<? extends Element> it)
																																														throws TdomContentException
	{
		if (Element_starAssOp.lookahead(it, false)) {
			return Element_starAssOp.semiparse(it);
		} else {
			return null;
		}
	}

	/*package*/ static boolean lookahead(LookaheadIterator<? extends Element> it, boolean dummy)
	{
		// hasNext is tested first so an exhausted iterator yields false instead of calling
		// lookahead(0).
		if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) return true;

		return false;
	}

	/*package*/ static Element_starAssOp semiparse(LookaheadIterator<? extends Element> it)
																														throws TdomContentException
	{
		if (!it.hasNext()) throw new TdomContentEndException(null);
		// The element is only peeked; the iterator advances only on a match. Example: if the next
		// node returns tag index 35 rather than 104, nothing is consumed and a
		// TdomContentException naming that node is thrown.
		Element element = it.lookahead(0);
		if (element.getTagIndex() == TAG_INDEX) return (Element_starAssOp) it.next();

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
			// Builds a new info object on each call, pairing the element name with this class.
			return new TypedDTD.ElementInfo(name, Element_starAssOp.class);
	}

}
