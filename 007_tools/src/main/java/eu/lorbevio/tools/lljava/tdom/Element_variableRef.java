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
 * Element interface for the {@code "variableRef"} element.
 * 
 * Generated from {@link DTD}.
 */
@User
public class Element_variableRef extends Element
			implements	Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * This integer is assigned uniquely per element type declared in the
	 * {@link DTD}. It is <strong>not</strong> part of the "model", i.e. it is
	 * not exposed by the API, but can be used internally e.g. for switches.
	 */
	public static final int TAG_INDEX = 63;

	
	/* child elements */ 
	Element_id   elem_1_id; // may be null
	
	/* names */ 
	
	/**
	 * The element tag name {@code "variableRef"} as defined in the DTD.
	 * 
	 * @see #name
	 */
	public static final String TAG_NAME = "variableRef";

	/** The namespace URI declared for this DTD. */
	static final String namespaceURI		= "";
	/** The preferred prefix declared for this DTD. */
	static final String prefix				= "";
	/** The {@code localName} of the element. */
	static final String localName			= "";
	/** The element {@link NamespaceName} built from the tag name {@code "variableRef"}. */
	public final static NamespaceName name	= new NamespaceName("variableRef");
	
	/* parsing closures */
	private static TypedContent.ParsingConstructor<? extends Element_variableRef,Element,Extension, TDOMException>
																parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_variableRef,Extension, TDOMException>
																decodeClosure;
	

	/**
	 * Value constructor.
	 */
	public Element_variableRef(@Opt Element_id p_1_id) {
		super(name);
		initAttrs();
		set(p_1_id);
	}
	

	/** {@code package}-level parsing constructor for {@code tdom} internal use only. */
	private Element_variableRef(
			org.w3c.dom.Element root,
			Extension c,
			ParseListener<Element> plh
		) throws TDOMException
	{
		super(root);
		// The DOM content is mapped by the DTD before the optional id child is taken from it; a
		// present id child is parsed through its own closure and reported to the listener.
		ContentMapping cm = DTD.dtd.parseContent(root);
		/* self ->  0 : Optional<Element_id> */
		this.elem_1_id = TypedElement.parseOptional(
							Element_id.getParseClosure(), // parsing closure (closed tag specific ...)
							cm, // content mapping (the content iterator) 
							c, // compiler (closed tag specific ...)
							plh); // parse listener
	}
	
	
	/** {@code package}-level parsing constructor for {@code tdom} internal use only. */
	Element_variableRef(
			ContentMapping cm,
			Extension c,
			ParseListener<Element> plh
		) throws TDOMException
	{
		// The element for this node is taken out of the content mapping and then parsed by the DOM
		// constructor.
		this(extractElement(cm), c, plh);
	}
	
	
	/**
	 * Metadata parsing constructor.
	 */
	@SafeVarargs
	public Element_variableRef(Element... substantials) throws TDOMException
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
	public Element_variableRef(
			@Opt Attributes attributes,
			Element... substantials)
	throws TDOMException
	{
		super(name);
		// we must initialize attributes before looking at the children
		if (attributes != null) initAttrs(attributes);
		// A plain initAttrs call with no argument follows the attribute step, so an anonymous
		// subclass that overrides it to apply captured SAX attributes still gets its hook run;
		// both steps must precede reading the children.
		initAttrs();
		LookaheadIterator<Element> it = new LookaheadIterator<>(substantials);
		set(Element_id.semiparseOptional(it));
		// Semiparsing must consume every given element; any leftover element after the optional id
		// means the input does not fit the content model, so construction fails instead of
		// dropping it silently.
		if (it.hasNext()) throw new TDOMException(
							"expected end, found <"
							+ it.next().getName()
							+ ">");
	}
	
	
	/** Slot structure setter. */	
	public /*in class Element_variableRef*/ void set(@Opt Element_id p_1_id) {
		this.elem_1_id = p_1_id;
	}
	
		
	/** Encodes the optional child element to the given stream. */
	@Override
	public final void encode(EncodingOutputStream _env, Extension c) throws IOException {
		// The first argument is false for this optional slot; decode reads the slot back with
		// decodeOptional, so both sides must keep the same optional encoding.
		encodeOptional(false, this.elem_1_id, _env, c);
	}
	
	
	/** {@code package}-level decoding constructor for {@code tdom} internal use only. */
	static Element_variableRef decode(DecodingInputStream _env, Extension c) throws IOException, TDOMException {
		// Decoding goes through the value constructor, so a decoded element never carries
		// attributes from a SAX stream.
		return new Element_variableRef(
			decodeOptional(Element_id.getDecodeClosure(), _env, c)); // slot: Optional
	}
	
	
	/** Adds the present child elements to the given list. */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
		if (this.elem_1_id != null) target.add(this.elem_1_id);
	}
	
	
	/** Interface of {@link TypedNode#getTagIndex()}. */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}
	
	
	/**
	 * Indicates whether this element {@code variableRef} has (has not) a
	 * child element node {@code id}.
	 * 
	 * @return {@code true} if this element {@code variableRef} has a
	 * child element node {@code id}; otherwise {@code false}.
	 */
	@User
	public boolean hasElem_1_id() {
		return this.elem_1_id != null;
	}
	

	/**
	 * Returns the optional child element {@code id} of this element {@code variableRef}.
	 * 
	 * @return the value of the optional child element node {@code id} which may
	 * also be {@code null}.
	 */
	@User
	public @Opt Element_id getElem_1_id() {
		return this.elem_1_id;
	}
	

	/**
	 * Replaces the optional child element {@code id} of this element {@code variableRef}.
	 * 
	 * @param newValue is a non-{@code null} reference for the optional child element node {@code id}.
	 * @return the previous value of the optional child element node {@code id}; may also be {@code null}.
	 */	
	@User
	public Element_id setElem_1_id(@Opt Element_id newValue) {
		Element_id oldValue = getElem_1_id();
		// Unlike set, this setter passes the new value through checkStrict, so it may reject null
		// even though the field is optional and the getter can return null.
		this.elem_1_id = checkStrict("newElem_1_id", newValue);
		return oldValue;
	}
	

	/** {@code package}-level parsing method for {@code tdom} internal use only. */
	static Element_variableRef parse(org.w3c.dom.Element root, Extension c, ParseListener<Element> plh)
	throws TDOMException {
		return new Element_variableRef(root, c, plh);
	}
	

	/** {@code package}-level parsing method for {@code tdom} internal use only. */
	static Element_variableRef parse(ContentMapping cm, Extension c, ParseListener<Element> plh)
	throws TDOMException {
		return new Element_variableRef(cm, c, plh);
	}
	

	/** {@code package}-level parsing closure for {@code tdom} internal use only. */
	static TypedContent.ParsingConstructor<? extends Element_variableRef,Element,Extension, TDOMException>
	getParseClosure() {
		// The closure is created lazily on first use and then reused; the check is not
		// synchronized, so concurrent first calls may each build one, which is harmless because
		// the closures hold no state.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<>() {
			public Element_variableRef newInstance(
					ContentMapping cm,
					Extension c, ParseListener<Element> plh)
			throws TDOMException {
				return Element_variableRef.parse(cm, c, plh);
			}
			public Element_variableRef newInstance(SAXEventStream es, Extension c, ParseListener<Element> plh) throws TDOMException {
				return Element_variableRef.parse(es, c, plh);
			}
		};
		return parseClosure;
	}
	
	
	/** {@code package}-level decoding closure for {@code tdom} internal use only. */
	static TypedContent.DecodingConstructor<? extends Element_variableRef,Extension, TDOMException>
	getDecodeClosure() {
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<>() {
			public Element_variableRef newInstance(DecodingInputStream env, Extension ext) throws IOException, TDOMException {
				return Element_variableRef.decode(env, ext);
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
	static /*in class Element_variableRef*/
	Element_variableRef[] parseStar(SAXEventStream es, Extension c, ParseListener<Element> plh)
	throws TDOMException
	{
		List<Element_variableRef> acc = new ArrayList<>();
		while(lookahead(es, c, false)) acc.add(parse(es, c, plh));
		return acc.toArray(new Element_variableRef[acc.size()]);
	}
	

	/**
	 * List parsing method.
	 * <pre>
	 *        element+ 
	 * </pre>
	 */
	static /*in class Element_variableRef*/
	Element_variableRef[] parsePlus(SAXEventStream es, Extension c, ParseListener<Element> plh)
	throws TDOMException
	{
		List<Element_variableRef> acc = new ArrayList<>();
		// At least one element is parsed unconditionally; if the next start tag is not
		// variableRef, parse fails with an exception instead of returning an empty array.
		do { acc.add(parse(es, c, plh)); } while(lookahead(es, c, false));
		return acc.toArray(new Element_variableRef[acc.size()]);
	}
	

	/**
	 * Optional parsing method. Returns null if the <em>parse</em> routine
	 * is not synchronized by its {@link #lookahead(SAXEventStream, Extension, boolean)}
	 * method to the current input token.
	 */
	static /*in class Element_variableRef*/
	Element_variableRef parseOptional(SAXEventStream es, Extension c, ParseListener<Element> plh)
	throws TDOMException
	{
		if (lookahead(es, c, false)) return parse(es, c, plh);
		return null;
	}
	

	/**
	 * Lookahead routine.
	 */
	static /*in class Element_variableRef*/
	boolean lookahead(SAXEventStream es, Extension c, boolean next) {
		// Only the start tag name is compared; the Extension and next arguments do not affect the
		// result.
		if (es.lookaheadStartElement(name)) return true;
		return false;
	}
	

	/**
	 * Parsing method. Consumes the whole the element and returns a DOM.
	 * 
	 * Frame:
	 * 
	 * interface:        id?
	 * 
	 * @return {@link Element_variableRef}
	 * @throws TDOMException
	 */
	public static
	Element_variableRef parse(SAXEventStream es, Extension c, ParseListener<Element> plh)
	throws TDOMException
	{
		Location loc1 = es.getLocation();
		Attributes attrs = matchStartElement(es, name);
		// self ->  0 : Optional<Element_id>
		Element_id j_1 = Element_id.parseOptional(es, c, plh);
		Location loc2 = es.getLocation();
		matchEndElement(es, name);
		// The anonymous subclass captures the parsed SAX attributes because the value constructor
		// calls initAttrs during construction, before any field of the new object could be
		// assigned; the override routes that call to initAttrs(attrs).
		Element_variableRef obj = new Element_variableRef(j_1) {
			@Override
			protected void initAttrs() { initAttrs(attrs); }
		};
		// The location spans from the start tag to just before the end tag, since loc2 is taken
		// before matchEndElement consumes it.
		obj.setLocation(loc1, loc2);
		// The listener sees the element only after it is fully built and located; a null listener
		// is allowed and simply skipped.
		if (plh != null) plh.element(obj);
		return obj;
	}

	
	/**
	 * Array semiparsing method.
	 */
	static
	Element_variableRef[] semiparseStar(LookaheadIterator<? extends Element> en)
	throws TDOMException
	{
		List<Element_variableRef> acc = new ArrayList<>();
		while(lookahead(en, false))
			acc.add(semiparse(en));
		return acc.toArray(new Element_variableRef[acc.size()]);
	}
	

	/**
	 * List semiparsing method.
	 */
	static
	Element_variableRef[] semiparsePlus(LookaheadIterator<? extends Element> en)
	throws TDOMException
	{
		List<Element_variableRef> acc = new ArrayList<>();
		do { acc.add(semiparse(en)); } while(lookahead(en, false));
		return acc.toArray(new Element_variableRef[acc.size()]);
	}
	

	/**
	 * Optional semiparsing method. Returns null if the <em>parse</em> routine
	 * is not synchronized by its {@link #lookahead(LookaheadIterator, boolean)}
	 * method to the current input token.
	 */
	@Opt
	static
	Element_variableRef semiparseOptional(LookaheadIterator<? extends Element> en)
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
		// Matching uses the tag index, not the tag name, so an element counts only when its own
		// getTagIndex returns 63.
		if (en.hasNext() && en.lookahead(0).getTagIndex() == TAG_INDEX) return true;
		return false;
	}
	
	/**
	 * Semiparsing method.
	 * 
	 * Frame:
	 * 
	 * interface:        id?
	 * 
	 * @throws TDOMException
	 */
	static
	Element_variableRef semiparse(LookaheadIterator<? extends Element> en)
	throws TDOMException
	{
		// An exhausted iterator is reported as "found end" rather than returning null; callers
		// needing optional behaviour use semiparseOptional.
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
		// The element is not copied or rebuilt; the same instance from the input is taken over,
		// and the cast holds because its tag index was checked above.
		Element_variableRef obj = (Element_variableRef)en.next();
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
	public final Element_variableRef checkRequiredAttrs() {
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
		// A new info object is built on each call; it pairs the tag name with this class.
		return new TypedDTD.ElementInfo(name, Element_variableRef.class);
	}
	
	
}
