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
 * An element representing an XML element with the name 'quest'.
 * <p>
 * The element 'quest' is represented by this kind of JAVA object.
 */
@Undocumented public
class Element_quest extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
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
	public static final int              TAG_INDEX = 45;
	
	/** 
	 * The local name of the matching Element in the XML document. 
	 */
	public static final String           TAG_NAME  = "quest";
	

	/**
	 * The URI of the namespace this Element belongs to.
	 */
	public static final String           namespaceURI = "";
	/** The XML prefix of this Element's namespace */
	static final String 				 prefix    = "";
	/** This Element's local name in the relevant namespace */
	static final String 				 localName = "";
	/**
	 * The {@link NamespaceName} of this Element, built from its {@link #TAG_NAME}.
	 */
	public static final NamespaceName    name = new NamespaceName(TAG_NAME);

	/*-- Parsing and Decoding Canonical Closure --*/

	private static TypedContent.ParsingConstructor<? extends Element_quest, Element, Extension, RuntimeException>        parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_quest, Extension, RuntimeException> decodeClosure;

	/*--------------------*\
	 * C O N S T R U C T *
	\*--------------------*/

	/** 
	 * No-attribute, no-content constructor. 
	 */
	public
					Element_quest() {
		// Content is empty, so the bulk set has nothing to assign; it is called only to keep the
		// constructors uniform.
		super(name);		
		set();
	}
		

	
	/*---------------*\
	 * P A R S I N G *
	\*---------------*/
	
	/** 
	 * No-attribute dom-parsing constructor. 
	 */
	private
	Element_quest(final org.w3c.dom.Element element, 
					  final Extension                    extension,
					  final TypedNode.ParseListener<Element>             parser) 
	throws 
					TdomContentException {
		// The DOM constructor reads no children at all: the empty content model leaves nothing to
		// map from the element.
		super(element);		
		return;
	}
	

	/** 
	 * No-attribute parsing constructor (used by TDOM on XML-DOM). Just calls parallel parsing constructor for 
	 * {@link org.w3c.dom.Element}. 
	 */
	Element_quest(final ContentMapping mapping, 
					  final Extension       extension,
					  final TypedNode.ParseListener<Element> parser) 
	throws 
					TdomContentException {
		// The mapping is reduced to its DOM element and handled by the DOM constructor, so both
		// parsing paths build the same state.
		this(extractElement(mapping), extension, parser);
	}
	
	/**
	 * Constructor checking the given substantials against the (empty) content model.
	 */
	@SafeVarargs
	private
					Element_quest(final TypedAttribute.__PreAtts preatts,
									  final TypedSubstantial<Extension>... preelems) 
	throws 
					TdomContentException {
		super(name);
		// Any given substantial is a content error here, because the content model admits none.
		semiparseEmpty(preelems);
		set();
	}
			

	
	/**
	 * Constructor for the Semiparse mechanism. 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public	
					Element_quest(final @Opt Attributes         preatts,
									  final TypedSubstantial<Extension>... preelems) 
	throws 
					TdomContentException {
		// Attributes are applied only after the content check, and a null attribute set skips
		// initialisation entirely.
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
					Element_quest(final TypedSubstantial<Extension>... preelems) 
	throws 
					TdomContentException {
		this(TypedAttribute.__preAtts, preelems);
	}
		

		
	
	/*--------------------*\
	 * S E T   M E T H O D *
	\*--------------------*/

    /**
     * Bulk set method.  
     */
    public void	set() {    	   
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
	public final void encode(final EncodingOutputStream ostr, final Extension extension) throws IOException {
		
	}

	/** 
	 * No-attribute decoding constructor. 
	 */
	static Element_quest decode(final DecodingInputStream istr, final Extension extension) throws IOException, TdomContentException {

		// Encoding writes nothing for this element, so decoding reads nothing and just creates an
		// empty instance; the two must stay in step.
		return new Element_quest();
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
		
	};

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
	
	/*-------------------------*\
	 * P A R S I N G   A P I *
	\*-------------------------*/
	/** 
	 * No-attribute parsing.
	 */
	static Element_quest parse(final org.w3c.dom.Element    element,
			   final Extension                   extension,
			   final TypedNode.ParseListener<Element> parser) 
	throws 
						TdomContentException {
		return new Element_quest(element, extension, parser);
	}
								

	/** 
	 * No-attribute parsing.
	 */
	static Element_quest parse(final ContentMapping               mapping,
			   final Extension                   extension,
			   final TypedNode.ParseListener<Element> parser) 
	throws 
						TdomContentException {
		return new Element_quest(mapping, extension, parser);
	}
								

	static TypedContent.ParsingConstructor<? extends Element_quest, Element, Extension, RuntimeException>	getParseClosure() {
		// Lazy creation is unsynchronised; concurrent first calls may each build a closure, which
		// is harmless because the closure holds no state.
		if (parseClosure == null) {
			parseClosure = 
				new TypedContent.ParsingConstructor<Element_quest, Element,  Extension, RuntimeException>() {
					public
									Element_quest newInstance(final ContentMapping                mapping,
																         final Extension                  extension,
																         final TypedNode.ParseListener<Element> parser) 
					throws 
									TdomContentException {
						return parse(mapping, extension, parser);
					}

					public
									Element_quest newInstance(final SAXEventStream                eventStream,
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

	static TypedContent.DecodingConstructor<? extends Element_quest, Extension, RuntimeException> getDecodeClosure() {
		// Same lazy, stateless pattern as the parse closure.
		if (decodeClosure == null) {
			decodeClosure = 
				new TypedContent.DecodingConstructor<Element_quest, Extension, RuntimeException>() {
					public
									Element_quest newInstance(final DecodingInputStream istr, final Extension extension) throws IOException, TdomContentException {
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
	Element_quest[] parseStar(final SAXEventStream eventStream, final Extension extension, final TypedNode.ParseListener<Element> parser) throws TdomContentException, TdomXmlException {
		List<Element_quest> list = new ArrayList<Element_quest>();
		// Stops at the first event that is not a start tag of this name; zero matches yields an
		// empty array, never null.
		while (lookahead(eventStream, extension, false))
			list.add(parse(eventStream, extension, parser));
		return 			list.toArray(new Element_quest[list.size()]);
	}
		
	/**
	 * Parse one or more.
	 */
	static 
	Element_quest[] parsePlus(final SAXEventStream eventStream, final Extension extension, final TypedNode.ParseListener<Element> parser) throws TdomContentException, TdomXmlException {
		List<Element_quest> list = new ArrayList<Element_quest>();
		// The first element is parsed without a lookahead check, so an absent element surfaces as
		// a matching exception from parse.
		do 
			list.add(parse(eventStream, extension, parser));
		while (lookahead(eventStream, extension, false));
		return 			list.toArray(new Element_quest[list.size()]);
	}
		
	/**
	 * Parse zero or one.
	 */
	static 
	Element_quest parseOptional(final SAXEventStream eventStream, final Extension extension, final TypedNode.ParseListener<Element> parser) throws TdomContentException, TdomXmlException {
		// Returns null, not an empty element, when the next event is not this element.
		if (lookahead(eventStream, extension, false))
			return parse(eventStream, extension, parser);
		else
			return null;
	}
	
	static 
	boolean lookahead(final SAXEventStream eventStream, final Extension extension, final boolean ethereals) {
		// The ethereals flag and the extension are not consulted; only the tag name decides.
		if (eventStream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}
	
	public static
	Element_quest parse(final  SAXEventStream eventStream, 
						           final Extension extension, 
						           final TypedNode.ParseListener<Element>  parser) 
	throws TdomContentException, TdomXmlException {
		final Location   startLocation = eventStream.getLocation();
		// The start tag must match this element's name, otherwise matching fails with an exception
		// before anything is built; the content model is empty, so only ethereals may sit between
		// start and end tag.
		matchStartElement(eventStream, name);
		final List<Ethereal> preethereals = extractEthereals(eventStream);
		// The end location is taken before the end tag is consumed, so the recorded span stops at
		// the start of the closing tag.
		final Location   endLocation   = eventStream.getLocation();
		matchEndElement(eventStream, name);
		// The element is built only after the closing tag matched, so a mismatched stream never
		// yields a half-built object or reaches the listener.
		Element_quest result = new Element_quest();
		result.setLocation(startLocation, endLocation);
		if (!preethereals.isEmpty()) {
			result.getPrecedingEthereals().addAll(preethereals);
		}
		// Ethereals after the closing tag are attached to this element as trailing ones; they are
		// read after construction, and the listener below sees the element with both lists filled.
		final List<Ethereal> postethereals = extractEthereals(eventStream);
		if (!postethereals.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(postethereals);
		}
		// A null listener is allowed and simply means nobody is notified.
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
	Element_quest[] semiparseStar(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		List<Element_quest> list = new ArrayList<Element_quest>();
		while (lookahead(iterator, false))
			list.add(semiparse(iterator));
		return 			list.toArray(new Element_quest[list.size()]);			
	}
		
	/**
	 * Parse one or more.
	 * @throws TdomContentException 
	 */
	static 
	Element_quest[] semiparsePlus(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		List<Element_quest> list = new ArrayList<Element_quest>();
		// Like parsePlus, the first element is taken unchecked, so an empty or wrong input throws
		// rather than returning an empty array.
		do 
			list.add(semiparse(iterator));
		while (lookahead(iterator, false));
		return 			list.toArray(new Element_quest[list.size()]);			
	}
		
	/**
	 * Parse zero or one.
	 * @throws TdomContentException 
	 */
	@Opt
	static 
	Element_quest semiparseOptional(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		if (lookahead(iterator, false))
			return semiparse(iterator);
		else
			return null;
	}
	
	static 
	boolean lookahead(final LookaheadIterator<? extends Element> iterator, final boolean ethereals) {
		// Matching is by tag index, so only elements whose index equals 45 are accepted; an
		// exhausted iterator means no match.
		if (iterator.hasNext() && (iterator.lookahead(0).getTagIndex() == TAG_INDEX)) 
			return true; 
		else
			return false;
	}
	

	static 
	Element_quest semiparse(final  LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		// Running out of input is reported as a distinct end-of-content exception, separate from a
		// wrong element.
		if (!iterator.hasNext())
			throw new TdomContentEndException(null);
		else {
			final Element peek = iterator.lookahead(0);
			// The cast is guarded only by the tag index check, which relies on the index being
			// unique among elements.
			if (peek.getTagIndex() == TAG_INDEX) 
				return (Element_quest)iterator.next();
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
	final Element_quest checkRequiredAttrs() {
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
		return new TypedDTD.ElementInfo(name, Element_quest.class);
	}
}
