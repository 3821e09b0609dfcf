package eu.lorbevio.tools.lljava.tdom;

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
 * Element interface for the {@code "volatileModifier"} element.
 * 
 * Generated from {@link DTD}.
 */
@User
public class Element_volatileModifier extends Element_modifier
			implements	Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * This integer is assigned uniquely per element type declared in the
	 * {@link DTD}. It is <strong>not</strong> part of the "model", i.e. it is
	 * not exposed by the API, but can be used internally e.g. for switches.
	 */
	public static final int TAG_INDEX = 91;

	
	/* names */ 
	
	/**
	 * The element tag name {@code "volatileModifier"} as defined in the DTD.
	 * 
	 * @see #name
	 */
	public static final String TAG_NAME = "volatileModifier";

	/** The namespace URI declared for this DTD. */
	static final String namespaceURI		= "";
	/** The preferred prefix declared for this DTD. */
	static final String prefix				= "";
	/** The {@code localName} of the element. */
	static final String localName			= "";
	/** The element {@link NamespaceName} built from the tag name {@code "volatileModifier"}. */
	public final static NamespaceName name	= new NamespaceName("volatileModifier");
	
	/* parsing closures */
	private static TypedContent.ParsingConstructor<? extends Element_volatileModifier,Element,Extension, TDOMException>
																parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_volatileModifier,Extension, TDOMException>
																decodeClosure;
	

	/**
	 * Value constructor.
	 */
	public Element_volatileModifier() {
		super(name);
		initAttrs();
		set();
	}
	

	/** {@code package}-level parsing constructor for {@code tdom} internal use only. */
	private Element_volatileModifier(
			org.w3c.dom.Element root,
			Extension c,
			ParseListener<Element> plh
		) throws TDOMException
	{
		// No content mapping is parsed, since this element has no children; the Extension and
		// listener go unused.
		super(root);
	}
	
	
	/** {@code package}-level parsing constructor for {@code tdom} internal use only. */
	Element_volatileModifier(
			ContentMapping cm,
			Extension c,
			ParseListener<Element> plh
		) throws TDOMException
	{
		this(extractElement(cm), c, plh);
	}
	
	
	/**
	 * Metadata parsing constructor.
	 */
	@SafeVarargs
	public Element_volatileModifier(TypedSubstantial<Extension>... substantials) throws TDOMException
	{
		this(/*attributes:*/null, substantials);
	}
	
	
	/** 
	 * Massive semiparsing constructor. In addition to the semantic
	 * typed object model, this will allow "weaving-in" metadata (see
	 * {@link User}).
	 * Attempts to parse the input typed
	 * objects according to regular expression parsing of the
	 * element's content model extracted from the DTD.
	 * 
	 * @param attributes must be [@link Opt @Opt]
	 * @param substantials the objects which are to be mapped onto the content model.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@SuppressWarnings("unused")
	public Element_volatileModifier(
			@Opt Attributes attributes,
			TypedSubstantial<Extension>... substantials)
	throws TDOMException
	{
		super(name);
		// we must initialize attributes before looking at the children
		if (attributes != null) initAttrs(attributes);
		// initAttrs without an argument runs after the attribute step so the override made by the
		// SAX parse path can apply its captured attributes.
		initAttrs();
		// The content model is empty, so any substantial passed in makes semiparseEmpty reject the
		// input.
		semiparseEmpty(substantials);
		set();
	}
	
	
	/** Slot structure setter. */	
	public /*in class Element_volatileModifier*/ void set() {
		// none
	}
	
		
	/** Encodes the content to the given stream; there is none. */
	@Override
	public final void encode(EncodingOutputStream _env, Extension c) throws IOException {
		// empty content model
	}
	
	
	/** {@code package}-level decoding constructor for {@code tdom} internal use only. */
	static Element_volatileModifier decode(DecodingInputStream _env, Extension c) throws IOException, TDOMException {
		// Nothing is read from the stream because encode writes nothing for this element; the two
		// must stay symmetric or later decoding would misalign.
		return new Element_volatileModifier();
	}
	
	
	/** Adds the present child elements to the given list; there are none. */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
		// no content
	}
	
	
	/** Interface of {@link TypedNode#getTagIndex()}. */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}
	
	
	/** {@code package}-level parsing method for {@code tdom} internal use only. */
	static Element_volatileModifier parse(org.w3c.dom.Element root, Extension c, ParseListener<Element> plh)
	throws TDOMException {
		return new Element_volatileModifier(root, c, plh);
	}
	

	/** {@code package}-level parsing method for {@code tdom} internal use only. */
	static Element_volatileModifier parse(ContentMapping cm, Extension c, ParseListener<Element> plh)
	throws TDOMException {
		return new Element_volatileModifier(cm, c, plh);
	}
	

	/** {@code package}-level parsing closure for {@code tdom} internal use only. */
	static TypedContent.ParsingConstructor<? extends Element_volatileModifier,Element,Extension, TDOMException>
	getParseClosure() {
		// Lazy, unsynchronized creation; a duplicate closure from a race is harmless because it
		// holds no state.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<>() {
			public Element_volatileModifier newInstance(
					ContentMapping cm,
					Extension c, ParseListener<Element> plh)
			throws TDOMException {
				return Element_volatileModifier.parse(cm, c, plh);
			}
			public Element_volatileModifier newInstance(SAXEventStream es, Extension c, ParseListener<Element> plh) throws TDOMException {
				return Element_volatileModifier.parse(es, c, plh);
			}
		};
		return parseClosure;
	}
	
	
	/** {@code package}-level decoding closure for {@code tdom} internal use only. */
	static TypedContent.DecodingConstructor<? extends Element_volatileModifier,Extension, TDOMException>
	getDecodeClosure() {
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<>() {
			public Element_volatileModifier newInstance(DecodingInputStream env, Extension ext) throws IOException, TDOMException {
				return Element_volatileModifier.decode(env, ext);
			}
		};
		return decodeClosure;
	}
	

	/**
	 * Initializes attributes from a SAX attributes object.
	 * This element declares no attributes.
	 */
	@Override
	protected void initAttrs(Attributes attrs) {
		// none to initialize
	}
	

	/**
	 * Array parsing method.
	 * <pre>
	 *        element* 
	 * </pre>
	 */
	static /*in class Element_volatileModifier*/
	Element_volatileModifier[] parseStar(SAXEventStream es, Extension c, ParseListener<Element> plh)
	throws TDOMException
	{
		List<Element_volatileModifier> acc = new ArrayList<>();
		while(lookahead(es, c, false)) acc.add(parse(es, c, plh));
		return acc.toArray(new Element_volatileModifier[acc.size()]);
	}
	

	/**
	 * List parsing method.
	 * <pre>
	 *        element+ 
	 * </pre>
	 */
	static /*in class Element_volatileModifier*/
	Element_volatileModifier[] parsePlus(SAXEventStream es, Extension c, ParseListener<Element> plh)
	throws TDOMException
	{
		List<Element_volatileModifier> acc = new ArrayList<>();
		// At least one element is parsed, and a missing start tag makes parse throw rather than
		// return an empty array.
		do { acc.add(parse(es, c, plh)); } while(lookahead(es, c, false));
		return acc.toArray(new Element_volatileModifier[acc.size()]);
	}
	

	/**
	 * Optional parsing method. Returns null if the <em>parse</em> routine
	 * is not synchronized by its {@link #lookahead(SAXEventStream, Extension, boolean)}
	 * method to the current input token.
	 */
	static /*in class Element_volatileModifier*/
	Element_volatileModifier parseOptional(SAXEventStream es, Extension c, ParseListener<Element> plh)
	throws TDOMException
	{
		if (lookahead(es, c, false)) return parse(es, c, plh);
		return null;
	}
	

	/**
	 * Lookahead routine.
	 */
	static /*in class Element_volatileModifier*/
	boolean lookahead(SAXEventStream es, Extension c, boolean next) {
		// The Extension and next arguments are ignored; only the start tag name decides.
		if (es.lookaheadStartElement(name)) return true;
		return false;
	}
	

	/**
	 * Parsing method. Consumes the whole the element and returns a DOM.
	 * 
	 * @throws TDOMException
	 */
	public static
	Element_volatileModifier parse(SAXEventStream es, Extension c, ParseListener<Element> plh)
	throws TDOMException
	{
		Location loc1 = es.getLocation();
		Attributes attrs = matchStartElement(es, name);
		// With no children, the end location is taken right after the start tag, just before the
		// end tag is matched.
		Location loc2 = es.getLocation();
		matchEndElement(es, name);
		// The anonymous subclass lets the constructor's initAttrs call see the parsed attributes,
		// which a field assignment after construction could not.
		Element_volatileModifier obj = new Element_volatileModifier() {
			@Override
			protected void initAttrs() { initAttrs(attrs); }
		};
		obj.setLocation(loc1, loc2);
		// The listener is told only after the location is set; a null listener is skipped.
		if (plh != null) plh.element(obj);
		return obj;
	}

	
	/**
	 * Array semiparsing method.
	 */
	static
	Element_volatileModifier[] semiparseStar(LookaheadIterator<? extends Element> en)
	throws TDOMException
	{
		List<Element_volatileModifier> acc = new ArrayList<>();
		while(lookahead(en, false))
			acc.add(semiparse(en));
		return acc.toArray(new Element_volatileModifier[acc.size()]);
	}
	

	/**
	 * List semiparsing method.
	 */
	static
	Element_volatileModifier[] semiparsePlus(LookaheadIterator<? extends Element> en)
	throws TDOMException
	{
		List<Element_volatileModifier> acc = new ArrayList<>();
		do { acc.add(semiparse(en)); } while(lookahead(en, false));
		return acc.toArray(new Element_volatileModifier[acc.size()]);
	}
	

	/**
	 * Optional semiparsing method. Returns null if the <em>parse</em> routine
	 * is not synchronized by its {@link #lookahead(LookaheadIterator, boolean)}
	 * method to the current input token.
	 */
	@Opt
	static
	Element_volatileModifier semiparseOptional(LookaheadIterator<? extends Element> en)
	throws TDOMException
	{
		if (lookahead(en, false)) return semiparse(en);
		return null;
	}
	

	/**
	 * Lookahead routine.
	 */
	static
	@SuppressWarnings("unused")
	boolean lookahead(LookaheadIterator<? extends Element> en, boolean eagerEmpty)
	{
		// Recognition is by tag index 91, so subclasses with another index are not accepted.
		if (en.hasNext() && en.lookahead(0).getTagIndex() == TAG_INDEX) return true;
		return false;
	}
	
	/**
	 * Semiparsing method.
	 * 
	 * @throws TDOMException
	 */
	static
	Element_volatileModifier semiparse(LookaheadIterator<? extends Element> en)
	throws TDOMException
	{
		if (!en.hasNext())
			throw new TDOMException(
						"expected <"
						+ name
						+ ">, found end");
		Element el = en.lookahead(0);
		if (el.getTagIndex() != TAG_INDEX)
			throw new TDOMException(
						"expected <"
						+ name
						+ ">, found <"
						+ el.getName()
						+ ">");
		// The input instance itself is returned after the tag index check, which also makes the
		// cast hold.
		Element_volatileModifier obj = (Element_volatileModifier)en.next();
		return obj;
	}
	

	/**
	 * Acceptance interface for {@link Visitor}s.
	 * 
	 * @param v a {@link Visitor}
	 */
	@Override
	public void host(Visitor v) {
		v.visit(this);
	}
	

	/**
	 * Acceptance interface for {@link BaseMatcher}s.
	 *
	 * @param m a {@link BaseMatcher} parameterizing this method
	 */
	@Override
	public void identify(BaseMatcher m) {
		m.action(this);
	}


	/**
	 * Checks the required attributes; this element has none.
	 */
	public final Element_volatileModifier checkRequiredAttrs() {
		// nothing
		return this;
	}
	

	/**
	 * Interface for instrospection at runtime. Returns a {@link TypedDTD.ElementInfo}
	 * object describing this element type.
	 * 
	 * @return indexing and introspection data for this type
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_volatileModifier.class);
	}
	
	
}
