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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * An element representing an XML element with the name 'reference'.
 * <p>
 * The element 'reference' is represented by this kind of JAVA object.
 */
@Undocumented public
class Element_reference extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
/*------------------------------------------------------------------------------------------*\
 *                                        C O N S T A N T S 											*
 *--------------------------------------------------------------------------------------------
 *
 * Constant fields, typically defining the characteristics of the matching XML Element of
 * the documentation language (this interface is helpul for typical operations on XML structures)
 *
\*------------------------------------------------------------------------------------------*/
	/** 
	 * The UNIQUE index of this Interface Element.
	 * It is UNIQUE only for Elements, not for *other* kinds of Substantials.
	 */
	public static final int TAG_INDEX = 58;
	
	/** 
	 * The local name of the matching Element in the XML document. 
	 */
	public static final String TAG_NAME  = "reference";
	

	/**
	 * The URI of the namespace this Element belongs to.
	 */
	public static final String namespaceURI = "";
	/** The XML prefix of this Element's namespace */
	static final String 				 prefix    = "";
	/** This Element's local name in the relevant namespace */
	static final String 				 localName = "";
	/**
	 * The {@link NamespaceName} of this Element, built from its {@link #TAG_NAME}.
	 */
	public static final NamespaceName    name = new NamespaceName(TAG_NAME);

	/*-- Parsing and Decoding Canonical Closure --*/

	private static TypedContent.ParsingConstructor<? extends Element_reference, Element, Extension, RuntimeException>        parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_reference, Extension, RuntimeException> decodeClosure;

/*------------------------------------------------------------------------------------------*\
 *                             Attributes and Members of this Element
\*------------------------------------------------------------------------------------------*/

	Element_ident[] elems_1_ident; static private final Element_ident[] ZERO_CONSTRUCTOR_ARG = new Element_ident[] { };

					

	/*--------------------*\
	 * C O N S T R U C T *
	\*--------------------*/

	/**
	 * Constructor taking the contained 'ident' elements directly.
	 */
	public
					Element_reference(final Element_ident... elems_1_ident) {
		super(name);		
		set(elems_1_ident);
	}
		

	
	/*---------------*\
	 * P A R S I N G *
	\*---------------*/
	
	/** 
	 * No-attribute dom-parsing constructor. 
	 */
	private
	Element_reference(final org.w3c.dom.Element element, 
					  final Extension                    extension,
					  final TypedNode.ParseListener<Element>             parser) 
	throws 
					TdomContentException {
		super(element);		
		final ContentMapping mapping = DTD.dtd.parseContent(element);
		// One or more 'ident' children are required; the mapping is produced by the DTD, and
		// parsePlus reports an error when none is present.
		elems_1_ident = TypedElement.parsePlus(Element_ident.getParseClosure(), mapping, extension, parser, Element_ident.class);
		return;
	}
	

	/** 
	 * No-attribute parsing constructor (used by TDOM on XML-DOM). Just calls parallel parsing constructor for 
	 * {@link org.w3c.dom.Element}. 
	 */
	Element_reference(final ContentMapping mapping, 
					  final Extension       extension,
					  final TypedNode.ParseListener<Element> parser) 
	throws 
					TdomContentException {
		this(extractElement(mapping), extension, parser);
	}

	/**
	 * No-content constructor; passes an empty array so the call is not ambiguous between the vararg constructors.
	 */
	public
					Element_reference() {
		// Passing the typed empty array selects the ident constructor; that constructor's
		// checkPlus is expected to reject zero idents, so this no-content form cannot produce a
		// valid element.
		this(ZERO_CONSTRUCTOR_ARG);
	}
	
	/**
	 * Constructor checking the given elements against the content model (one or more 'ident').
	 */
	@SafeVarargs
	private
					Element_reference(final TypedAttribute.__PreAtts preatts,
									  final Element... preelems) 
	throws 
					TdomContentException {
		super(name);
		// The given elements are consumed front to back; at least one 'ident' must come first.
		final LookaheadIterator<Element> iterator = new LookaheadIterator<>(preelems);
		set(Element_ident.semiparsePlus(iterator));
		// Anything left after the idents, for example a trailing non-ident element, is a content
		// error named by that element.
		if (iterator.hasNext()) throw new TdomContentException(null, iterator.next().getName());
	}
			

	
	/**
	 * Constructor for the Semiparse mechanism. 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public	
					Element_reference(final @Opt Attributes         preatts,
									  final Element... preelems) 
	throws 
					TdomContentException {
		// Content is checked first; attributes are applied afterwards and skipped when null.
		this(TypedAttribute.__preAtts, preelems);
		if (preatts != null) {
			initAttrsSafe(null, null, preatts);
		}
	}
		

	
	/**
	 * No-attribute element constructor with elements in arrays. 
	 * This constructor checks the (sub-)elements according to the content model.
	 */
	@SafeVarargs
	public
					Element_reference(final Element... preelems) 
	throws 
					TdomContentException {
		this(TypedAttribute.__preAtts, preelems);
	}
		

		
	
	/**
	 * No-Attribute set method (note that, despite the absence of attributes, still this one-shot set is needed for subobjects). 
	 */
	public 
	void set(Element_ident... elems_1_ident) {
		// The array is cloned before checking, so later changes to the caller's array do not reach
		// this element; checkPlus enforces the one-or-more rule.
		this.elems_1_ident = checkPlus("elems_1_ident", elems_1_ident.clone());
	}

	
	
/*------------------------------------------------------------------------------------------*\
 *                                         D E C O D I N G
 *--------------------------------------------------------------------------------------------
 *
 * Decoded attributes and subobjects.
 * 
\*------------------------------------------------------------------------------------------*/

	/**
	 * Encoding callback to be called from host.
	 */
	@Override
	public final void encode(EncodingOutputStream ostr, Extension extension) throws IOException {
		// The first argument is false for every call here; decode must read back the same sequence
		// through decodePlus in this order.
		encodePlus(false, elems_1_ident, ostr, extension);
	}

	/** 
	 * No-attribute decoding constructor. 
	 */
	static Element_reference decode(final DecodingInputStream istr, final Extension extension) throws IOException, TdomContentException {

		// Decoding passes the idents through the public constructor, so the same non-empty check
		// applies to decoded data.
		return new Element_reference(decodePlus(Element_ident.getDecodeClosure(), istr, extension, Element_ident.class));
	}


	
/*------------------------------------------------------------------------------------------*\
 *                                          H A R V E S T
 *--------------------------------------------------------------------------------------------
 *
 * Adds the contained sub-elements to the given snapshot list.
 * 
\*------------------------------------------------------------------------------------------*/
	@Override
	public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> buffer) {
		
		// Children are added in document order; the array itself is never null after construction
		// because set always assigns it.
		for (TypedSubstantial<Extension> e1 : elems_1_ident) buffer.add(e1);
	}

	/*--------------------------*\
	 * I N T E R F A C E   A P I *
	\*--------------------------*/

	/**
	 * Returns the unique index, assigned to the tag-name of self element.
	 */
	@Override
	public 
	final int getTagIndex() {
		return TAG_INDEX;
	}
	
	/*--------------------------------------*\
	 * G E T T E R   -   S E T T E R   A P I *
	\*--------------------------------------*/
	
	@Undocumented
	public Element_ident[]      getElems_1_ident() {
		// Returns the internal array itself, so writes through it bypass the non-empty and strict
		// checks.
		return elems_1_ident;
	}

	@Undocumented
	public Element_ident		getElem_1_ident(final int index) {
		// Indexes outside 0 to count-1 throw ArrayIndexOutOfBoundsException.
		return elems_1_ident[index];
	}
		
	 public  int        					countElems_1_ident() {
		return elems_1_ident.length;
	} 

	@Undocumented
	public void visitElems_1_ident(Visitor visitor) {
		// Visits each ident directly with the visitor, in array order, without going through the
		// ident's own host method.
		for (int i = 0; i < elems_1_ident.length; i++) {
			visitor.visit(elems_1_ident[i]);
		}
	}
		
	@Undocumented
	public Element_ident		setElem_1_ident(final int index, final Element_ident newElem_1_ident) {
		// The old value is fetched first, which also makes an out-of-range index fail before
		// anything is changed.
		final Element_ident result = getElem_1_ident(index);
		// checkStrict guards the single replacement; on success the old element is returned to the
		// caller.
		elems_1_ident[index] = checkStrict("newElem_1_ident", newElem_1_ident);
		return 					result;
	}

	@Undocumented
	public Element_ident[] setElems_1_ident(Element_ident... newElems_1_ident) {
		// The previous array is returned unchanged and the new one is cloned and checked, so a
		// rejected argument leaves nothing half-replaced only if checkPlus throws before
		// assignment, which the single expression ensures.
		final Element_ident[] result = this.elems_1_ident;
		this.elems_1_ident = checkPlus("newElems_1_ident", newElems_1_ident.clone());
		return result;
	}
	
	/*-------------------------*\
	 * P A R S I N G   A P I *
	\*-------------------------*/
	/** 
	 * No-attribute parsing.
	 */
	static Element_reference parse(final org.w3c.dom.Element    element,
			   final Extension                   extension,
			   final TypedNode.ParseListener<Element> parser) 
	throws 
						TdomContentException {
		return new Element_reference(element, extension, parser);
	}
								

	/** 
	 * No-attribute parsing.
	 */
	static Element_reference parse(final ContentMapping               mapping,
			   final Extension                   extension,
			   final TypedNode.ParseListener<Element> parser) 
	throws 
						TdomContentException {
		return new Element_reference(mapping, extension, parser);
	}
								

	static TypedContent.ParsingConstructor<? extends Element_reference, Element, Extension, RuntimeException>	getParseClosure() {
		if (parseClosure == null) {
			parseClosure = 
				new TypedContent.ParsingConstructor<Element_reference, Element, Extension, RuntimeException>() {
					public
									Element_reference newInstance(final ContentMapping                mapping,
																         final Extension                  extension,
																         final TypedNode.ParseListener<Element> parser) 
					throws 
									TdomContentException {
						return parse(mapping, extension, parser);
					}

					public
									Element_reference newInstance(final SAXEventStream                eventStream,
																         final Extension                  extension,
																         final TypedNode.ParseListener<Element> parser) 
					throws 
									TdomContentException, TdomXmlException {
						return parse(eventStream, extension, parser);
					}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_reference, Extension, RuntimeException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = 
				new TypedContent.DecodingConstructor<Element_reference, Extension, RuntimeException>() {
					public
									Element_reference newInstance(final DecodingInputStream istr, final Extension extension) throws IOException, TdomContentException {
						return decode(istr, extension);
					}
			};
		}
		return decodeClosure;
	}
	

	/**
	 * Parse zero or more.
	 */
	static 
	Element_reference[] parseStar(final SAXEventStream eventStream, final Extension extension, final TypedNode.ParseListener<Element> parser) throws TdomContentException, TdomXmlException {
		List<Element_reference> list = new ArrayList<Element_reference>();
		while (lookahead(eventStream, extension, false))
			list.add(parse(eventStream, extension, parser));
		return 			list.toArray(new Element_reference[list.size()]);
	}
		
	/**
	 * Parse one or more.
	 */
	static 
	Element_reference[] parsePlus(final SAXEventStream eventStream, final Extension extension, final TypedNode.ParseListener<Element> parser) throws TdomContentException, TdomXmlException {
		List<Element_reference> list = new ArrayList<Element_reference>();
		do 
			list.add(parse(eventStream, extension, parser));
		while (lookahead(eventStream, extension, false));
		return 			list.toArray(new Element_reference[list.size()]);
	}
		
	/**
	 * Parse zero or one.
	 */
	static 
	Element_reference parseOptional(final SAXEventStream eventStream, final Extension extension, final TypedNode.ParseListener<Element> parser) throws TdomContentException, TdomXmlException {
		if (lookahead(eventStream, extension, false))
			return parse(eventStream, extension, parser);
		else
			return null;
	}
	
	static 
	boolean lookahead(final SAXEventStream eventStream, final Extension extension, final boolean ethereals) {
		// The extension and ethereals flag are ignored; only the start tag name decides.
		if (eventStream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}
	
	public static
	Element_reference parse(final  SAXEventStream eventStream, 
						           final Extension extension, 
						           final TypedNode.ParseListener<Element>  parser) 
	throws TdomContentException, TdomXmlException {
		final Location   startLocation = eventStream.getLocation();
		// The start tag must match or an exception ends parsing; ethereals right after it are
		// stored as preceding ones.
		matchStartElement(eventStream, name);
		final List<Ethereal> preethereals = extractEthereals(eventStream);
		// At least one 'ident' must follow; its absence is reported by Element_ident.parsePlus.
		final Element_ident[] elems_1_ident = Element_ident.parsePlus(eventStream, extension, parser);
		// The end location is taken before the closing tag is consumed.
		final Location   endLocation   = eventStream.getLocation();
		matchEndElement(eventStream, name);
		// Construction goes through the public constructor, so the parsed idents pass the same
		// cloning and one-or-more check.
		Element_reference result = new Element_reference(elems_1_ident);
		result.setLocation(startLocation, endLocation);
		if (!preethereals.isEmpty()) {
			result.getPrecedingEthereals().addAll(preethereals);
		}
		// Ethereals after the closing tag become trailing ethereals of this element, read before
		// the listener is notified.
		final List<Ethereal> postethereals = extractEthereals(eventStream);
		if (!postethereals.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(postethereals);
		}
		// A null listener is permitted and skips notification.
		if (parser != null) {
			parser.element(result);
		}
		return result; 		
	}
		
	/**
	 * Parse zero or more.
	 * @throws TdomContentException 
	 */
	static 
	Element_reference[] semiparseStar(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		List<Element_reference> list = new ArrayList<Element_reference>();
		while (lookahead(iterator, false))
			list.add(semiparse(iterator));
		return 			list.toArray(new Element_reference[list.size()]);			
	}
		
	/**
	 * Parse one or more.
	 * @throws TdomContentException 
	 */
	static 
	Element_reference[] semiparsePlus(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		List<Element_reference> list = new ArrayList<Element_reference>();
		// The first element is taken without a lookahead, so missing input throws instead of
		// returning empty.
		do 
			list.add(semiparse(iterator));
		while (lookahead(iterator, false));
		return 			list.toArray(new Element_reference[list.size()]);			
	}
		
	/**
	 * Parse zero or one.
	 * @throws TdomContentException 
	 */
	@Opt
	static 
	Element_reference semiparseOptional(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		if (lookahead(iterator, false))
			return semiparse(iterator);
		else
			return null;
	}
	
	static 
	boolean lookahead(final LookaheadIterator<? extends Element> iterator, final boolean ethereals) {
		// Tag index 58 identifies this element; an empty iterator simply means no match.
		if (iterator.hasNext() && (iterator.lookahead(0).getTagIndex() == TAG_INDEX)) 
			return true; 
		else
			return false;
	}
	

	static 
	Element_reference semiparse(final  LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		// Exhausted input and a wrong element are reported with different exceptions.
		if (!iterator.hasNext())
			throw new TdomContentEndException(null);
		else {
			final Element peek = iterator.lookahead(0);
			if (peek.getTagIndex() == TAG_INDEX) 
				return (Element_reference)iterator.next();
			else
				throw new TdomContentException(null, peek.getName());
		}
	}
	

		
	
	/*----------------------*\
	 * M I S C   M E T H O D *
	\*----------------------*/

	/**
	 * Visitable interface. 
	 * Handles a visitor by calling its specific method for elements with index {@link #TAG_INDEX}. 
	 */
	@Override
	public void		host(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Matching mechanism supporting. 
	 * Handles the matchable interface by calling the action method for elements with index {@link #TAG_INDEX}. 
	 */
	@Override
	public void identify(final BaseMatcher matcher) {
		matcher.action(this);
	}

	/**
	 * Checks the required attributes; this element has none.
	 */
	public
	final Element_reference checkRequiredAttrs() {
		return this;
	}

	/* ------------------------- *\
	 * M E T A    I N F O R M A T I O N *
	\* ------------------------- */

	/**
	 * A ElementInfo object containing some meta-information for this element. 
	 */
	@Undocumented
	public
	static 
	TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_reference.class);
	}
}
