/*
 * Models a pattern element, a kind of Element_atom, whose whole content is one required
 * alternative child. Instances arise from the plain constructor, from a DOM element via the DTD's
 * content mapping, from SAX events, from a one-element list of prebuilt children, or from decoding
 * what encode writes. The DOM route assigns the child directly, while the others go through set
 * and its checkStrict guard. Parse and decode closures are created lazily and cached in static
 * fields, so generic helpers can receive this class's parsing or decoding as a value.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * <def>A pattern consisting of one alternative.</def>
 * 
 */
@User
public class Element_pattern extends Element_atom implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/****  ELEMENT'S TAG INDEX  ****/

	/** {@link Element_pattern}'s tag index */
	public static final int TAG_INDEX = 18;

	/****  CHILD ELEMENTS  ****/

	/** child #1: {@link Element_alternative} */
	Element_alternative elem_1_alternative;

	/**
	 * Constructor
	 * 
	 */
	public Element_pattern(final Element_alternative elem_1_alternative) {
		super(name);
		// Hook called before the child is set; the anonymous subclass in parse(SAXEventStream)
		// overrides it to apply the start tag's attributes.
		initAttrs();
		set(elem_1_alternative);
	}

	/**
	 * Parsing Constructor
	 * 
	 */
	private Element_pattern(final org.w3c.dom.Element e, final Extension creator, final TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		super(e);
		// The mapping is not indexed by slot here; the next line passes it on unsplit.
		final ContentMapping cm = DTD.dtd.parseContent(e);

		// child #1: {@link Element_alternative}, parsed from the whole content
		this.elem_1_alternative = Element_alternative.parse(cm, creator, parseListener);

	}

	Element_pattern(final ContentMapping cm, final Extension creator, final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		// Extracts the DOM element from the mapping and delegates to the private DOM constructor.
		this(extractElement(cm), creator, parseListener);
	}

	/**
	 * Semiparsing Constructor, ignoring attributes
	 * 
	 */
	@SafeVarargs
	public Element_pattern(final Element... children) throws TDOMException {
		this(null, children);
	}

	/**
	 * Semiparsing Constructor
	 * 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_pattern(final Attributes atts, final Element... children) throws TDOMException {
		super(name);
		// Supplied attributes are applied first; the no-argument initAttrs() runs either way.
		if (atts != null)
			initAttrs(atts);
		initAttrs();
		// Only one child, an alternative matched by tag index, is accepted. An empty array fails
		// inside Element_alternative.semiparse. For (alternative, alternative), the second is left
		// over and raises the exception below.
		final LookaheadIterator<Element> it = new LookaheadIterator<>(children);

		set(Element_alternative.semiparse(it));

		if (it.hasNext()) {
			// WRONG: too many params.
			throw new TDOMException("expected end, found <" + ((Element) it.next()).getName() + ">");
		}
	}

	public void set(final Element_alternative elem_1_alternative) {
		// checkStrict guards the required child; the plain and semiparsing constructors and decode
		// all store it through here.
		this.elem_1_alternative = checkStrict("elem_1_alternative", elem_1_alternative);
	}

	/**
	 * Encodes this instance.
	 * 
	 */
	@Override
	public final void encode(final EncodingOutputStream _eos, final Extension _callback) throws IOException {
		// The single child is the entire encoded form; decode must read exactly what is written
		// here and nothing more.
		this.elem_1_alternative.encode(false, _eos, _callback); // child 1
	}

	/**
	 * Decodes an encoded instance.
	 * 
	 */
	static Element_pattern decode(final DecodingInputStream _eis, final Extension _callback) throws IOException, TdomContentException {
		// Reads the alternative back and wraps it through the public constructor; no attribute
		// data is written or restored.
		return new Element_pattern(Element_alternative.decode(_eis, _callback));
	}

	/**
	 * Adds all child elements of this element to the given list.
	 * 
	 */
	@Override
	public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> target) {
		// One entry: the required alternative.
		target.add(this.elem_1_alternative);
	}

	/**
	 * Returns the tag index of this element. This tag index is a immutable
	 * property of this class.
	 * 
	 */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/**
	 * Get the child element 1 'alternative'.
	 * 
	 */
	@User
	public Element_alternative getElem_1_alternative() {
		return elem_1_alternative;
	}

	/**
	 * Set the child element 1 'alternative'.
	 * 
	 */
	@User
	public Element_alternative setElem_1_alternative(final Element_alternative newElem_1_alternative) {
		// Returns the replaced child; the new one must pass checkStrict.
		final Element_alternative _old = getElem_1_alternative();
		this.elem_1_alternative = checkStrict("newElem_1_alternative", newElem_1_alternative);
		return _old;
	}

	/**
	 * Parses an instance from a DOM element.
	 * 
	 * @throws TDOMException
	 * 
	 */
	static Element_pattern parse(final org.w3c.dom.Element e, final Extension c, final TypedNode.ParseListener<Element> l) throws TDOMException {
		return new Element_pattern(e, c, l);
	}

	/**
	 * Parses an instance from a content mapping.
	 * 
	 * @throws TDOMException
	 * 
	 */
	static Element_pattern parse(final ContentMapping cm, final Extension c, final TypedNode.ParseListener<Element> l) throws TDOMException {
		return new Element_pattern(cm, c, l);
	}

	/****  STREAM-BASED PARSING  ****/

	/**
	 * Returns the lazily created parsing closure.
	 */
	static TypedContent.ParsingConstructor<? extends Element_pattern, Element, Extension, TDOMException> getParseClosure() {
		// Created once on first call and cached in parseClosure. Each newInstance overload
		// forwards to the matching static parse method.
		if (Element_pattern.parseClosure == null) {
			Element_pattern.parseClosure = new TypedContent.ParsingConstructor<Element_pattern, Element, Extension, TDOMException>() {

				@Override
				public Element_pattern newInstance(final ContentMapping cm, final Extension c, final TypedNode.ParseListener<Element> l)
						throws TDOMException {
					return Element_pattern.parse(cm, c, l);
				}

				@Override
				public Element_pattern newInstance(final SAXEventStream src, final Extension c, final TypedNode.ParseListener<Element> l)
						throws TDOMException {
					return Element_pattern.parse(src, c, l);
				}
			};
		}
		return Element_pattern.parseClosure;
	}

	private static TypedContent.ParsingConstructor<? extends Element_pattern, Element, Extension, TDOMException> parseClosure;

	/****  ENCODING/DECODING SUPPORT  ****/

	/**
	 * Returns the lazily created decoding closure.
	 */
	static TypedContent.DecodingConstructor<? extends Element_pattern, Extension, TdomContentException> getDecodeClosure() {
		// Same lazy caching for decoding, forwarding to the static decode method.
		if (Element_pattern.decodeClosure == null) {
			Element_pattern.decodeClosure = new TypedContent.DecodingConstructor<Element_pattern, Extension, TdomContentException>() {

				@Override
				public Element_pattern newInstance(final DecodingInputStream _eis, final Extension _callback) throws IOException, TdomContentException {
					return Element_pattern.decode(_eis, _callback);
				}
			};
		}
		return Element_pattern.decodeClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_pattern, Extension, TdomContentException> decodeClosure;

	/**
	 * Initialises the attributes from the given SAX attributes.
	 * 
	 */
	@Override
	protected void initAttrs(final Attributes _atts) {
		// no attributes!
	}

	static Element_pattern[] parseStar(final SAXEventStream _src, final Extension _c, final TypedNode.ParseListener<Element> _l)
			throws TDOMException {
		final ArrayList<Element_pattern> _lst = new ArrayList<>();
		// Zero or more consecutive pattern elements; with none ahead, an empty array is returned.
		while (lookahead(_src, _c, false)) {
			_lst.add(parse(_src, _c, _l));
		}
		return _lst.toArray(new Element_pattern[_lst.size()]);
	}

	static Element_pattern[] parsePlus(final SAXEventStream _src, final Extension _c, final TypedNode.ParseListener<Element> _l)
			throws TDOMException {
		final ArrayList<Element_pattern> _lst = new ArrayList<>();
		// The first element is parsed without a lookahead test, so at least one is required and
		// its absence surfaces as the error from parse.
		do {
			_lst.add(parse(_src, _c, _l));
		} while (lookahead(_src, _c, false));
		return _lst.toArray(new Element_pattern[_lst.size()]);
	}

	static /* @Opt */Element_pattern parseOptional(final SAXEventStream _src, final Extension _c, final TypedNode.ParseListener<Element> _l)
			throws TDOMException {
		// Returns null when the next start tag is not a pattern.
		if (lookahead(_src, _c, false))
			return parse(_src, _c, _l);
		return null;
	}

	static boolean lookahead(final SAXEventStream _src, final Extension _context, final boolean tryhard) {
		// Only the next start tag's name decides; the context and tryhard arguments are not
		// consulted.
		if (_src.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	public static Element_pattern parse(final SAXEventStream _src, final Extension _c, final TypedNode.ParseListener<Element> _l)
			throws TDOMException {
		// This location and the one taken before the end tag become the element's span via
		// setLocation.
		final Location _l1 = _src.getLocation();
		final Attributes _a = matchStartElement(_src, name);

		// The alternative is parsed between the start and end tags; a pattern with any other
		// content fails in this call or at matchEndElement.
		final Element_alternative p_child_1_elem_1_alternative = Element_alternative.parse(_src, _c, _l);

		final Location _l2 = _src.getLocation();
		matchEndElement(_src, name);
		// the subclass defers attribute initialisation to the parsed start tag's attributes
		final Element_pattern _t = new Element_pattern(p_child_1_elem_1_alternative) {

			@Override
			protected void initAttrs() {
				initAttrs(_a);
			}
		};
		_t.setLocation(_l1, _l2);
		// The listener may be null; when present, it learns of each finished element.
		if (_l != null)
			_l.element(_t);
		return _t;
	}

	static Element_pattern[] semiparseStar(final LookaheadIterator<? extends Element> _it) throws TDOMException {
		final ArrayList<Element_pattern> _lst = new ArrayList<>();
		while (lookahead(_it, false)) {
			_lst.add(semiparse(_it));
		}
		return _lst.toArray(new Element_pattern[_lst.size()]);
	}

	static Element_pattern[] semiparsePlus(final LookaheadIterator<? extends Element> _it) throws TDOMException {
		final ArrayList<Element_pattern> _lst = new ArrayList<>();
		do {
			_lst.add(semiparse(_it));
		} while (lookahead(_it, false));
		return _lst.toArray(new Element_pattern[_lst.size()]);
	}

	@Opt
	static Element_pattern semiparseOptional(final LookaheadIterator<? extends Element> _it) throws TDOMException {
		if (lookahead(_it, false))
			return semiparse(_it);
		return null;
	}

	static boolean lookahead(final LookaheadIterator<? extends Element> _it, final boolean tryhard) {
		// hasNext guards lookahead(0) at the end of the list; the tag index, not the name,
		// identifies the element.
		if (_it.hasNext() && _it.lookahead(0).getTagIndex() == TAG_INDEX) {
			return true;
		}
		return false;
	}

	/**
	 * Takes an already built pattern off the iterator after checking its tag index; an empty
	 * iterator or another element kind throws.
	 */
	static Element_pattern semiparse(final LookaheadIterator<? extends Element> _it) throws TDOMException {
		if (!_it.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		final Element _e = _it.lookahead(0);
		if (_e.getTagIndex() == TAG_INDEX)
			return (Element_pattern) _it.next();
		throw new TDOMException("expected <" + name + ">, found <" + _e.getName() + ">");
	}

	/**
	 * No attributes are declared, so the element itself is returned for chaining.
	 */
	public final Element_pattern checkRequiredAttrs() {
		// no required attributes!
		return this;
	}

	/**
	 * Provides the element meta-info of this element class.
	 * 
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_pattern.class);
	}

	/**
	 * The tag name of <code>Element_pattern</code>, "pattern".
	 */
	public static final String TAG_NAME = "pattern";

	/**
	 * An auxiliary constant referring to the DTD's namespace name (URI).
	 */
	static final String namespaceURI = "";

	/**
	 * An auxiliary constant referring to the prefix of a DTD's namespace name
	 * (URI).
	 */
	static final String prefix = "";

	/**
	 * An auxiliary constant referring to the DTD's local name.
	 */
	static final String localName = "";

	@Override
	public void identify(final BaseMatcher matcher) {
		// Double dispatch: the matcher's action overload for pattern is chosen from the static
		// type of this.
		matcher.action(this);
	}

	@Override
	public void host(final Visitor visitor) {
		// Same double dispatch for visitors, reaching the visit overload for pattern.
		visitor.visit(this);
	}

	/****  ELEMENT'S QUALIFIED NAME  ****/

	/**
	 * The element's name, as used with
	 * {@link #matchStartElement(SAXEventStream, NamespaceName)} and
	 * {@link #matchEndElement(SAXEventStream, NamespaceName)}.
	 */
	public static final NamespaceName name = new NamespaceName("pattern");

}
