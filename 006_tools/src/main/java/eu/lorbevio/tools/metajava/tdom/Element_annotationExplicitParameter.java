/*
 * Typed tree node for an element whose content is exactly two children in fixed order: an id
 * followed by an annotationValue. Instances come from five sources: the public two-argument
 * constructor, a W3C DOM element mapped through the DTD, a SAX event stream read by parse, a list
 * of already built child elements consumed by semiparse, and a binary stream read by decode.
 * encode writes the two children in the same order that decode reads them back. The lazily created
 * closures give generic runtime code a way to parse or decode this element type without naming the
 * class.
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

/**
 * Class representing the typed DOM (TDOM) of the XML element
 * <tt>&lt;annotationExplicitParameter&gt;...&lt;/annotationExplicitParameter&gt;</tt>.
 */
@Undocumented
public class Element_annotationExplicitParameter extends Element
implements
	Visitable<Visitor>,
	Matchable<BaseMatcher>
{
	/**
	 * Index of the XML element tag <tt>annotationExplicitParameter</tt>
	 * in the list of all elements.
	 */
	public static final int TAG_INDEX = 182;

	/**
	 * Name of the XML element / tag <tt>annotationExplicitParameter</tt>.
	 */
	public static final String TAG_NAME = "annotationExplicitParameter";

	/**
	 * Namespace of the XML element <tt>annotationExplicitParameter</tt>.
	 */
	public static final String namespaceURI =
		"";

	/**
	 * Prefix that must occur in the XML representation of the element,
	 * always <tt>{@value}</tt> for this kind of element.
	 */
	static final String prefix = "";

	/**
	 * Local name of the XML element type (tag), always
	 * <tt>{@value}</tt> for this kind of element.
	 */
	static final String localName = "";

	/**
	 * Qualified name built from TAG_NAME alone; the constructors use it for the node, and parse
	 * and lookahead use it to recognise the start and end tags.
	 */
	public static final NamespaceName name =
		new NamespaceName(
			TAG_NAME);




	/**
	 * First child; it is encoded, decoded, parsed and snapshotted before elem_1_annotationValue.
	 */
	Element_id elem_1_id;

	/**
	 * Second child, always handled after elem_1_id.
	 */
	Element_annotationValue elem_1_annotationValue;

	/**
	 * Both children pass through set, so each goes through checkStrict before it is stored.
	 */
	public Element_annotationExplicitParameter (
		Element_id p_id, 
		Element_annotationValue p_annotationValue)
	{
		super(name);
		set(p_id, p_annotationValue);
	}

	/**
	 * Builds from a W3C DOM element: the DTD maps the element's content, and the children are
	 * taken by position, so index 0 must be the id and index 1 the annotationValue.
	 */
	private Element_annotationExplicitParameter(org.w3c.dom.Element e, Extension extension,
	                                      TypedNode.ParseListener<Element> parseListener)
	throws TdomContentException
	{
		super(e);
			{ /* regular content */
				final ContentMapping content = DTD.dtd.parseContent(e);
				int i = 0;
				// The post-increment moves i from 0 to 1, so the next line reads the second mapped
				// child.
				elem_1_id= Element_id.parse(content.getElem(i++), extension, parseListener);
 elem_1_annotationValue= Element_annotationValue.parse(content.getElem(i++), extension, parseListener);
			}
		}
	/**
	 * Extracts the underlying DOM element from the mapping and reuses the DOM constructor.
	 */
	Element_annotationExplicitParameter(ContentMapping content, Extension extension,
	                              TypedNode.ParseListener<Element> parseListener)
	throws TdomContentException
	{
		this(extractElement(content), extension, parseListener);
	}

	/**
	 * The leading __PreAtts parameter gives this constructor a signature distinct from the public
	 * Element... one, so both can forward here.
	 */
	@SafeVarargs
	private Element_annotationExplicitParameter(
				final TypedAttribute.__PreAtts __preAtts,
				final Element... children)
		throws TdomContentException
	{
		super(name);
		// One iterator is shared by both semiparse calls, so the id is consumed first and the
		// annotationValue must come right after it; each call throws if the next child is missing
		// or has another tag.
		final LookaheadIterator<? extends Element> state =
			new LookaheadIterator<Element>(children);
set(Element_id.semiparse(state), Element_annotationValue.semiparse(state));

		// check for content errors:
		if (state.hasNext()) {
			// Any child left after the two expected ones is an error. For children [id,
			// annotationValue, id], the third element's name is reported.
			throw new TdomContentException(null, state.next().getName());
		}
	}

	/**
	 * Children are checked first, then attributes are applied; a null attributes argument skips
	 * the attribute step.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_annotationExplicitParameter(final Attributes attributes,
	                          final  Element... children)
	throws  TdomContentException
	{
		this(TypedAttribute.__preAtts, children);
		if (attributes != null) initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_annotationExplicitParameter(final Element... children)
	throws  TdomContentException
	{
		this(TypedAttribute.__preAtts, children);
	}

	
	/**
	 * Each value passes checkStrict, labelled with its field name, before it is assigned; the id
	 * is checked and stored before the annotationValue.
	 */
	public void set(final Element_id p_id, final Element_annotationValue p_annotationValue)
	{
elem_1_id=
		checkStrict("elem_1_id", p_id);
elem_1_annotationValue=
		checkStrict("elem_1_annotationValue", p_annotationValue);


	}

	

	/**
	 * Writes only the two children, id first; decode relies on this order when it reads them back.
	 */
	@Override
	final public void encode(EncodingOutputStream out, Extension extension)
	throws  IOException
	{
		 elem_1_id.encode(false, out, extension);
 elem_1_annotationValue.encode(false, out, extension);
	}

	/**
	 * Reads the id and then the annotationValue, mirroring encode, and builds the node through the
	 * public constructor so that checkStrict applies to both.
	 */
	static Element_annotationExplicitParameter decode(DecodingInputStream in, Extension extension)
	throws IOException, TdomContentException
	{
		final Element_id __tmp_id = Element_id.decode(in, extension);
		final Element_annotationValue __tmp_annotationValue = Element_annotationValue.decode(in, extension);
		return new Element_annotationExplicitParameter(__tmp_id, __tmp_annotationValue);
	}

	/**
	 * Appends the children in document order, id before annotationValue.
	 */
	@Override
	public void __dumpElementSnapshot(
		List<TypedSubstantial<Extension>> children)
	{
		children.add(elem_1_id);
		children.add(elem_1_annotationValue);
	}

	@Override
	public final int getTagIndex() { return TAG_INDEX; }

	/**
	 * Returns the content of the first child element of this element,
	 * namely <tt>id</tt>.
	 * The method 
	 * {@link #setElem_1_id(Element_id) setElem_1_id(elem)}
	 * can be used to replace it.
	 * 
	 * @return the content of the element
	 */


	@Undocumented
	public Element_id getElem_1_id()
	{
	    return elem_1_id;
	    
	}

	/**
	 * Replaces the content <tt>id</tt>
	 * of this element and returns the old content.
	 */

	@Undocumented
	public Element_id setElem_1_id(
	    Element_id newValue)
	{
	    // The old value is read before the replacement; because the assignment happens only after
	    // checkStrict returns, a failing check leaves the field unchanged.
	    final Element_id oldValue = getElem_1_id();
		elem_1_id= 
			checkStrict("newElem_1_id", newValue);

	    return oldValue;
	}

	/**
	 * Returns the content of the second child element of this element,
	 * namely <tt>annotationValue</tt>.
	 * The method 
	 * {@link #setElem_1_annotationValue(Element_annotationValue) setElem_1_annotationValue(elem)}
	 * can be used to replace it.
	 * 
	 * @return the content of the element
	 */


	@Undocumented
	public Element_annotationValue getElem_1_annotationValue()
	{
	    return elem_1_annotationValue;
	    
	}

	/**
	 * Replaces the content <tt>annotationValue</tt>
	 * of this element and returns the old content.
	 */

	@Undocumented
	public Element_annotationValue setElem_1_annotationValue(
	    Element_annotationValue newValue)
	{
	    // Same pattern as setElem_1_id: read the old value, check the new one, then assign it.
	    final Element_annotationValue oldValue = getElem_1_annotationValue();
		elem_1_annotationValue= 
			checkStrict("newElem_1_annotationValue", newValue);

	    return oldValue;
	}



	/**
	 * Entry point for building from a W3C DOM element; delegates to the private DOM constructor.
	 */
	static  Element_annotationExplicitParameter parse(
			final org.w3c.dom.Element e,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
	throws  TdomContentException
	{
		return new  Element_annotationExplicitParameter(e, extension, parseListener);
	}


	/**
	 * Entry point for building from a DTD content mapping.
	 */
	static  Element_annotationExplicitParameter parse(
			final ContentMapping content,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
	throws  TdomContentException
	{
		return new  Element_annotationExplicitParameter(content, extension, parseListener);
	}


	/**
	 * Cached factory, created on first request by getParseClosure.
	 */
	private static  TypedContent.ParsingConstructor<? extends  Element_annotationExplicitParameter, Element, Extension, RuntimeException>
		parseClosure;

	/**
	 * Cached factory, created on first request by getDecodeClosure.
	 */
	private static  TypedContent.DecodingConstructor<? extends  Element_annotationExplicitParameter, Extension, RuntimeException>
		decodeClosure;

	static  TypedContent.ParsingConstructor<? extends  Element_annotationExplicitParameter, Element, Extension, RuntimeException>
	getParseClosure()
	{
		// The first call creates the anonymous factory; later calls return that same instance.
		if (parseClosure == null) {
			parseClosure =
			new  TypedContent.ParsingConstructor< Element_annotationExplicitParameter, Element, Extension, RuntimeException>() {

				@Override
				public  Element_annotationExplicitParameter newInstance(
					final ContentMapping mapping,
					final Extension extension,
					final TypedNode.ParseListener<Element> parseListener)
				throws TdomContentException
				{
					// Routes mapping-based construction to the content-mapping parse.
					return  Element_annotationExplicitParameter.parse(mapping, extension, parseListener);
				}

				@Override
				public  Element_annotationExplicitParameter newInstance(
					final SAXEventStream in,
					final Extension extension,
					final TypedNode.ParseListener<Element> parseListener)
				throws TdomXmlException, TdomContentException
				{
					// Routes stream-based construction to the SAX parse, which matches the tags
					// and records locations.
					return  Element_annotationExplicitParameter.parse(in, extension, parseListener);
				}
			};
		}
		return parseClosure;
	}

	static  TypedContent.DecodingConstructor<? extends  Element_annotationExplicitParameter, Extension, RuntimeException>
	getDecodeClosure()
	{
		// Created once on first request, like the parse closure.
		if (decodeClosure == null) {
			decodeClosure =
			new  TypedContent.DecodingConstructor< Element_annotationExplicitParameter, Extension, RuntimeException>() {
				@Override
				public  Element_annotationExplicitParameter newInstance(
					final DecodingInputStream in,
					final Extension extension)
				throws IOException, TdomContentException
				{
					return  Element_annotationExplicitParameter.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}



    // ================================= PARSE (ROOT ELEMENT) =====================================

	static  Element_annotationExplicitParameter[] parseStar(
	    final SAXEventStream in,
	    final Extension extension,
		final TypedNode.ParseListener<Element> parseListener)
	throws  TdomXmlException, TdomContentException
    {
		// Zero or more occurrences: the loop stops at the first start tag with another name, so an
		// empty array comes back when none is present.
		ArrayList<Element_annotationExplicitParameter> buf = new ArrayList<Element_annotationExplicitParameter>();
		while (lookahead(in, extension, false)) buf.add(parse(in, extension, parseListener));
		return buf.toArray(new  Element_annotationExplicitParameter[buf.size()]);
	}


	static  Element_annotationExplicitParameter[] parsePlus(
	    final SAXEventStream in,
	    final Extension extension,
		final TypedNode.ParseListener<Element> parseListener)
	throws  TdomXmlException, TdomContentException
    {
		ArrayList<Element_annotationExplicitParameter> buf = new ArrayList<Element_annotationExplicitParameter>();
		// At least one occurrence: the first parse runs without a lookahead, so a missing element
		// fails inside parse instead of yielding an empty array.
		do { buf.add(parse(in, extension, parseListener)); } while (lookahead(in, extension, false));
		return buf.toArray(new  Element_annotationExplicitParameter[buf.size()]);
	}


	static  Element_annotationExplicitParameter parseOptional(
	    final SAXEventStream in,
	    final Extension extension,
		final TypedNode.ParseListener<Element> parseListener)
	throws  TdomXmlException, TdomContentException
    {
		// Returns null when the next start tag is not this element.
		return lookahead(in, extension, false) ? parse(in, extension, parseListener) : null;
	}




	/** Look for a tag &lt; {@value #TAG_NAME} &gt;. */
	static boolean lookahead(
	    final SAXEventStream in,
	    final Extension extension,
		@SuppressWarnings("unused") final boolean doesNotMatter2)
	{
		// Only the start tag's name is tested; the stream is not advanced, and the third parameter
		// is ignored.
		if (in.lookaheadStartElement(Element_annotationExplicitParameter.name)) {
			return true;
		}
		return false;
	}

	/**
     * Looks for an element of type <tt>
     * &lt;{@value #TAG_NAME}&gt;
     * </tt>,
     * parses it, and returns its typed DOM representation.
     * 
     * @return a matching element
     * @throws TdomXmlException if no element of matching type is
     * available.
     * @throws TdomContentException if the parsed element
     * has invalid content.
     */
	public static  Element_annotationExplicitParameter parse(
	    final SAXEventStream in,
	    final Extension extension,
		final TypedNode.ParseListener<Element> parseListener)
	throws  TdomXmlException, TdomContentException
    {
		// The start location is taken before the start tag is consumed, and the end location is
		// taken before the end tag is matched.
		final Location __startLocation = in.getLocation();
		matchStartElement(in, name);
		
		// Ethereal items found right after the start tag become this element's preceding
		// ethereals.
		final List leadingEthereals = extractEthereals(in);

		// The children are parsed in fixed order with the same listener; each child's parse throws
		// if its element is not next.
		final Element_id __tmp_elem_1_id = Element_id.parse(in, extension, parseListener);
		final Element_annotationValue __tmp_elem_1_annotationValue = Element_annotationValue.parse(in, extension, parseListener);

		final Location __endLocation = in.getLocation();

		matchEndElement(in, name);

		// Built through the public constructor, so both children pass checkStrict.
		final  Element_annotationExplicitParameter __e = new  Element_annotationExplicitParameter(__tmp_elem_1_id, __tmp_elem_1_annotationValue);
		__e.setLocation(__startLocation, __endLocation);
		if (!leadingEthereals.isEmpty()) {
			__e.getPrecedingEthereals().addAll(leadingEthereals);
		}
		
		// Ethereal items found after the end tag are stored as trailing ethereals.
		final List trailingEthereals = extractEthereals(in);

		if (!trailingEthereals.isEmpty()) {
			__e.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}

		// The listener is told about this element only once it is complete, with its locations and
		// ethereals set.
		if (parseListener != null) parseListener.element(__e);
		return __e;
	}



    // ============================== SEMIPARSE START elements ====================================


	static  Element_annotationExplicitParameter[] semiparseStar(final LookaheadIterator<? extends Element> state)
	throws TdomContentException
    {
		// Consumes matching elements until the next one differs or the iterator runs out; the
		// result may be empty.
		ArrayList<Element_annotationExplicitParameter> buf = new ArrayList<Element_annotationExplicitParameter>();
		while (lookahead(state, false)) buf.add(semiparse(state));
		return buf.toArray(new  Element_annotationExplicitParameter[buf.size()]);
	}


	static  Element_annotationExplicitParameter[] semiparsePlus(final LookaheadIterator<? extends Element> state)
	throws TdomContentException
    {
		ArrayList<Element_annotationExplicitParameter> buf = new ArrayList<Element_annotationExplicitParameter>();
		// The first semiparse runs unconditionally, so an empty iterator raises
		// TdomContentEndException.
		do { buf.add(semiparse(state)); } while (lookahead(state, false));
		return buf.toArray(new  Element_annotationExplicitParameter[buf.size()]);
	}


	@Opt
	static  Element_annotationExplicitParameter semiparseOptional(final LookaheadIterator<? extends Element> state)
	throws TdomContentException
    {
		// Returns null without consuming anything when the next element is absent or has another
		// tag.
		return lookahead(state, false) ? semiparse(state) : null;
	}


	static boolean lookahead(
	    final LookaheadIterator<? extends Element> state,
		@SuppressWarnings("unused") final boolean doesNotMatter2)
	{
		// Peeks at the next element by tag index without consuming it.
		return state.hasNext() && state.lookahead(0).getTagIndex() == Element_annotationExplicitParameter.TAG_INDEX;
	}

	static  Element_annotationExplicitParameter semiparse(final LookaheadIterator<? extends Element> state)
	throws TdomContentException
    {
		// An exhausted iterator gives TdomContentEndException, and a mismatched tag gives
		// TdomContentException with that element's name; the element is consumed only when its tag
		// matches.
		if (!state.hasNext()) throw new TdomContentEndException(null);
		final Element e = state.lookahead(0);
		if (e.getTagIndex() == Element_annotationExplicitParameter.TAG_INDEX)  return (Element_annotationExplicitParameter) state.next();
		throw new TdomContentException(null, e.getName());
	}



	// --------------------------------- VISITOR INTERFACE ----------------------------------------

	@Override
	public void host(final Visitor visitor)  { visitor.visit(this); }

	// --------------------------------- MATCHER INTERFACE ----------------------------------------

	@Override
    public void identify(final BaseMatcher matcher)  { matcher.action(this); }

	// ---------------------------------- ATTRIBUTE METHODS ---------------------------------------

	public final  Element_annotationExplicitParameter checkRequiredAttrs()
	{
		// The element has no required attributes to check, so it returns itself, which allows
		// chained calls.
		return this;
	}



    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A new info object is created on each call, pairing the tag name with this class.
		return new TypedDTD.ElementInfo(name,  Element_annotationExplicitParameter.class);
	}

}
