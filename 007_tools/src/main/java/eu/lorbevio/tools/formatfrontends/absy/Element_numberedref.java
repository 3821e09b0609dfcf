/*
 * Models a numberedref element as a typed node with a required ref child and an optional number
 * child, where a null number means the child is absent. Instances come from the plain constructor,
 * from a DOM element through the DTD's content mapping, from a SAX event stream, from a list of
 * already built children (semiparsing), or from decoding what encode writes. Besides direct field
 * assignment in the DOM constructor, every route stores the children through set or the setters,
 * so the two child fields are the per-instance state. The parse and decode closures are built on
 * first request and cached in static fields, so callers can pass this class's parsing or decoding
 * around as a value.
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
 * <def>A reference, with an optional number.</def>
 * 
 */
@User
public class Element_numberedref extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/****  ELEMENT'S TAG INDEX  ****/

	/** {@link Element_numberedref}'s tag index */
	public static final int TAG_INDEX = 10;

	/****  CHILD ELEMENTS  ****/

	/** child #1: {@link Element_ref} */
	Element_ref elem_1_ref;

	/** child #2: {@link Element_number} (opt) */
	Element_number elem_1_number;

	/**
	 * Constructor
	 * 
	 */
	public Element_numberedref(final Element_ref elem_1_ref, final /* @Opt */Element_number elem_1_number) {
		// initAttrs() runs before the children are set; parse(SAXEventStream) creates an anonymous
		// subclass that overrides this hook to apply the parsed start tag's attributes, so
		// dropping the call would lose them.
		super(name);
		initAttrs();
		set(elem_1_ref, elem_1_number);
	}

	/**
	 * Parsing Constructor
	 * 
	 */
	private Element_numberedref(final org.w3c.dom.Element e, final Extension creator, final TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		super(e);
		// The DTD splits the DOM element's content into slots, and i walks them in declared order:
		// slot 0 for the ref, slot 1 for the optional number. The two reads below must keep that
		// order.
		final ContentMapping cm = DTD.dtd.parseContent(e);

		int i = 0;
		// child #1: {@link Element_ref}
		this.elem_1_ref = Element_ref.parse(cm.getElem(i++), creator, parseListener);
		// child #2: {@link Element_number} (opt)
		this.elem_1_number = TypedElement.parseOptional(Element_number.getParseClosure(), cm.getElem(i++), creator, parseListener);

	}

	Element_numberedref(final ContentMapping cm, final Extension creator, final TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Pulls the DOM element out of the content mapping and hands it to the private DOM
		// constructor.
		this(extractElement(cm), creator, parseListener);
	}

	/**
	 * Semiparsing Constructor, ignoring attributes
	 * 
	 */
	@SafeVarargs
	public Element_numberedref(final Element... children) throws TDOMException {
		this(null, children);
	}

	/**
	 * Semiparsing Constructor
	 * 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_numberedref(final Attributes atts, final Element... children) throws TDOMException {
		super(name);
		// Attributes are applied only when a set is supplied; the no-argument initAttrs() hook
		// still runs in both cases.
		if (atts != null)
			initAttrs(atts);
		initAttrs();
		// Only one ref, optionally followed by one number, is accepted, each matched by tag index.
		// For (ref, number, ref), the first two are consumed and the leftover ref triggers the
		// exception below. For (number), Element_ref.semiparse fails at once.
		final LookaheadIterator<Element> it = new LookaheadIterator<>(children);

		set(Element_ref.semiparse(it), Element_number.semiparseOptional(it));

		if (it.hasNext()) {
			// WRONG: too many params.
			throw new TDOMException("expected end, found <" + ((Element) it.next()).getName() + ">");
		}
	}

	public void set(final Element_ref elem_1_ref, final /* @Opt */Element_number elem_1_number) {
		// Only the required ref goes through checkStrict; the optional number is stored as given,
		// so null records its absence.
		this.elem_1_ref = checkStrict("elem_1_ref", elem_1_ref);
		this.elem_1_number = elem_1_number;
	}

	/**
	 * Encodes this instance.
	 * 
	 */
	@Override
	public final void encode(final EncodingOutputStream _eos, final Extension _callback) throws IOException {
		// Children are written in declaration order, ref then number, and decode reads them back
		// in that same order, so the two methods must change together.
		this.elem_1_ref.encode(false, _eos, _callback); // child 1
		encodeOptional(false, this.elem_1_number, _eos, _callback); // child 2
	}

	/**
	 * Decodes an encoded instance.
	 * 
	 */
	static Element_numberedref decode(final DecodingInputStream _eis, final Extension _callback) throws IOException, TdomContentException {
		// Mirrors encode: the ref is decoded first, then decodeOptional reads the number through
		// its decoding closure, and the public constructor rebuilds the element.
		return new Element_numberedref(Element_ref.decode(_eis, _callback), (Element_number) decodeOptional(
				Element_number.getDecodeClosure(), _eis, _callback));
	}

	/**
	 * Adds all child elements of this element to the given list.
	 * 
	 */
	@Override
	public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> target) {
		// The snapshot lists present children only: one entry without a number, two with one.
		target.add(this.elem_1_ref);
		if (this.elem_1_number != null)
			target.add(this.elem_1_number);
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
	 * Get the child element 1 'ref'.
	 * 
	 */
	@User
	public Element_ref getElem_1_ref() {
		return elem_1_ref;
	}

	/**
	 * Set the child element 1 'ref'.
	 * 
	 */
	@User
	public Element_ref setElem_1_ref(final Element_ref newElem_1_ref) {
		// Returns the replaced child so the caller still holds it after the swap.
		final Element_ref _old = getElem_1_ref();
		this.elem_1_ref = checkStrict("newElem_1_ref", newElem_1_ref);
		return _old;
	}

	/**
	 * Check whether the (optional) child element 2 'number' is present.
	 * 
	 */
	@User
	public boolean hasElem_1_number() {
		return this.elem_1_number != null;
	}

	/**
	 * Get the child element 2 'number'.
	 * 
	 */
	@User
	public @Opt
	Element_number getElem_1_number() {
		return elem_1_number;
	}

	/**
	 * Set the child element 2 'number'.
	 * 
	 */
	@User
	public Element_number setElem_1_number(final /* @Opt */Element_number newElem_1_number) {
		final Element_number _old = getElem_1_number();
		this.elem_1_number = checkStrict("newElem_1_number", newElem_1_number);
		return _old;
	}

	/**
	 * Parses an instance from a DOM element.
	 * 
	 * @throws TDOMException
	 * 
	 */
	static Element_numberedref parse(final org.w3c.dom.Element e, final Extension c, final TypedNode.ParseListener<Element> l) throws TDOMException {
		return new Element_numberedref(e, c, l);
	}

	/**
	 * Parses an instance from a content mapping.
	 * 
	 * @throws TDOMException
	 * 
	 */
	static Element_numberedref parse(final ContentMapping cm, final Extension c, final TypedNode.ParseListener<Element> l) throws TDOMException {
		return new Element_numberedref(cm, c, l);
	}

	/****  STREAM-BASED PARSING  ****/

	/**
	 * Returns the lazily created parsing closure.
	 */
	static TypedContent.ParsingConstructor<? extends Element_numberedref, Element, Extension, TDOMException> getParseClosure() {
		// Built on first call and kept in parseClosure. Both newInstance overloads only forward to
		// the matching static parse method, for helpers such as TypedElement.parseOptional that
		// take a parser as a value.
		if (Element_numberedref.parseClosure == null) {
			Element_numberedref.parseClosure = new TypedContent.ParsingConstructor<Element_numberedref, Element, Extension, TDOMException>() {

				@Override
				public Element_numberedref newInstance(final ContentMapping cm, final Extension c, final TypedNode.ParseListener<Element> l)
						throws TDOMException {
					return Element_numberedref.parse(cm, c, l);
				}

				@Override
				public Element_numberedref newInstance(final SAXEventStream src, final Extension c, final TypedNode.ParseListener<Element> l)
						throws TDOMException {
					return Element_numberedref.parse(src, c, l);
				}
			};
		}
		return Element_numberedref.parseClosure;
	}

	private static TypedContent.ParsingConstructor<? extends Element_numberedref, Element, Extension, TDOMException> parseClosure;

	/****  ENCODING/DECODING SUPPORT  ****/

	/**
	 * Returns the lazily created decoding closure.
	 */
	static TypedContent.DecodingConstructor<? extends Element_numberedref, Extension, TdomContentException> getDecodeClosure() {
		// Same lazy caching for decoding, as used through decodeOptional when a numberedref is an
		// optional child elsewhere.
		if (Element_numberedref.decodeClosure == null) {
			Element_numberedref.decodeClosure = new TypedContent.DecodingConstructor<Element_numberedref, Extension, TdomContentException>() {

				@Override
				public Element_numberedref newInstance(final DecodingInputStream _eis, final Extension _callback) throws IOException, TdomContentException {
					return Element_numberedref.decode(_eis, _callback);
				}
			};
		}
		return Element_numberedref.decodeClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_numberedref, Extension, TdomContentException> decodeClosure;

	/**
	 * Initialises the attributes from the given SAX attributes.
	 * 
	 */
	@Override
	protected void initAttrs(final Attributes _atts) {
		// no attributes!
	}

	/**
	 * Parses zero or more consecutive numberedref elements; with none ahead, the result is an
	 * empty array.
	 */
	static Element_numberedref[] parseStar(final SAXEventStream _src, final Extension _c, final TypedNode.ParseListener<Element> _l)
			throws TDOMException {
		final ArrayList<Element_numberedref> _lst = new ArrayList<>();
		while (lookahead(_src, _c, false)) {
			_lst.add(parse(_src, _c, _l));
		}
		return _lst.toArray(new Element_numberedref[_lst.size()]);
	}

	/**
	 * The first element is parsed without a lookahead test, so at least one is required and its
	 * absence surfaces as the error from parse.
	 */
	static Element_numberedref[] parsePlus(final SAXEventStream _src, final Extension _c, final TypedNode.ParseListener<Element> _l)
			throws TDOMException {
		final ArrayList<Element_numberedref> _lst = new ArrayList<>();
		do {
			_lst.add(parse(_src, _c, _l));
		} while (lookahead(_src, _c, false));
		return _lst.toArray(new Element_numberedref[_lst.size()]);
	}

	static /* @Opt */Element_numberedref parseOptional(final SAXEventStream _src, final Extension _c, final TypedNode.ParseListener<Element> _l)
			throws TDOMException {
		if (lookahead(_src, _c, false))
			return parse(_src, _c, _l);
		return null;
	}

	static boolean lookahead(final SAXEventStream _src, final Extension _context, final boolean tryhard) {
		// The decision rests on the next start tag's name alone; the context and tryhard arguments
		// do not affect it.
		if (_src.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	public static Element_numberedref parse(final SAXEventStream _src, final Extension _c, final TypedNode.ParseListener<Element> _l)
			throws TDOMException {
		// The location before the start tag and the one taken before the end tag bracket the
		// element and are attached to it via setLocation.
		final Location _l1 = _src.getLocation();
		final Attributes _a = matchStartElement(_src, name);

		// Children are read in content-model order: a required ref, then an optional number that
		// comes back null when no number start tag follows.
		final Element_ref p_child_1_elem_1_ref = Element_ref.parse(_src, _c, _l);

		final Element_number p_child_2_elem_1_number = Element_number.parseOptional(_src, _c, _l);

		final Location _l2 = _src.getLocation();
		matchEndElement(_src, name);
		// the subclass defers attribute initialisation to the parsed start tag's attributes
		final Element_numberedref _t = new Element_numberedref(p_child_1_elem_1_ref, p_child_2_elem_1_number) {

			@Override
			protected void initAttrs() {
				initAttrs(_a);
			}
		};
		_t.setLocation(_l1, _l2);
		// The listener may be null; when set, it is told about each finished element after its
		// location is recorded.
		if (_l != null)
			_l.element(_t);
		return _t;
	}

	static Element_numberedref[] semiparseStar(final LookaheadIterator<? extends Element> _it) throws TDOMException {
		final ArrayList<Element_numberedref> _lst = new ArrayList<>();
		while (lookahead(_it, false)) {
			_lst.add(semiparse(_it));
		}
		return _lst.toArray(new Element_numberedref[_lst.size()]);
	}

	static Element_numberedref[] semiparsePlus(final LookaheadIterator<? extends Element> _it) throws TDOMException {
		final ArrayList<Element_numberedref> _lst = new ArrayList<>();
		do {
			_lst.add(semiparse(_it));
		} while (lookahead(_it, false));
		return _lst.toArray(new Element_numberedref[_lst.size()]);
	}

	@Opt
	static Element_numberedref semiparseOptional(final LookaheadIterator<? extends Element> _it) throws TDOMException {
		if (lookahead(_it, false))
			return semiparse(_it);
		return null;
	}

	static boolean lookahead(final LookaheadIterator<? extends Element> _it, final boolean tryhard) {
		// hasNext is checked first so lookahead(0) is never asked past the end; matching uses the
		// tag index, not the tag name.
		if (_it.hasNext() && _it.lookahead(0).getTagIndex() == TAG_INDEX) {
			return true;
		}
		return false;
	}

	/**
	 * Semiparsing builds nothing. It checks the tag index, takes the already constructed element
	 * off the iterator and casts it. An empty iterator or another element kind throws.
	 */
	static Element_numberedref semiparse(final LookaheadIterator<? extends Element> _it) throws TDOMException {
		if (!_it.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		final Element _e = _it.lookahead(0);
		if (_e.getTagIndex() == TAG_INDEX)
			return (Element_numberedref) _it.next();
		throw new TDOMException("expected <" + name + ">, found <" + _e.getName() + ">");
	}

	/**
	 * With no attributes declared there is nothing to check, so the element itself is returned for
	 * chaining.
	 */
	public final Element_numberedref checkRequiredAttrs() {
		// no required attributes!
		return this;
	}

	/**
	 * Provides the element meta-info of this element class.
	 * 
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_numberedref.class);
	}

	/**
	 * The tag name of <code>Element_numberedref</code>, "numberedref".
	 */
	public static final String TAG_NAME = "numberedref";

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
		// Double dispatch: the matcher's action overload for numberedref is chosen from the static
		// type of this.
		matcher.action(this);
	}

	@Override
	public void host(final Visitor visitor) {
		// Same double dispatch for visitors, reaching the visit overload for numberedref.
		visitor.visit(this);
	}

	/****  ELEMENT'S QUALIFIED NAME  ****/

	/**
	 * The element's name, as used with
	 * {@link #matchStartElement(SAXEventStream, NamespaceName)} and
	 * {@link #matchEndElement(SAXEventStream, NamespaceName)}.
	 */
	public static final NamespaceName name = new NamespaceName("numberedref");

}
