/*
 * Represents one <member> element whose content is zero or more modifier elements followed by
 * exactly one result, one methodName and one memberTail. It can be built in five ways: directly
 * from components, from a DOM element mapped through the DTD, from a list of already built
 * elements (semiparsing), from a SAX event stream, or from a DecodingInputStream. Each way stores
 * the four children in that same fixed order, and encode writes them in the order decode reads
 * them back. Enclosing elements use the static lookahead, parse and semiparse helpers to consume
 * members from a stream. The accessors and mutators let the modifier array and the three single
 * children be replaced after construction.
 */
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
 * Parser/Constructor for &lt;member&gt;-Elements.
 */
@User
@SuppressWarnings("javadoc")
public class Element_member extends Element
		implements
			Visitable<Visitor>,
			Matchable<BaseMatcher> {

	/**
	 * Compared against getTagIndex() by the LookaheadIterator-based lookahead and semiparse below
	 * to recognise a member among already built elements; getTagIndex() is final, so subclasses
	 * such as the anonymous one in parse report this value too.
	 */
	public static final int TAG_INDEX = 16;

	/**
	 * Zero or more modifier children in document order; set() and setElems_1_modifier store a
	 * clone of the caller's array, so later changes to that array do not reach this element.
	 */
	Element_modifier elems_1_modifier[];
	Element_result elem_1_result;
	Element_methodName elem_1_methodName;
	Element_memberTail elem_1_memberTail;

	public static final String TAG_NAME = "member";

	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";

	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Filled on the first call to getParseClosure() and shared by all later callers.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_member, Element, Extension, TDOMException> parseClosure;

	private static TypedContent.DecodingConstructor<? extends Element_member, Extension, TDOMException> decodeClosure;

	/**
	 * Runs the Element(name) constructor, then the initAttrs() hook, then set(); a null modifier
	 * array fails with a NullPointerException from clone() inside set().
	 */
	public Element_member(Element_modifier[] elems_1_modifier,
			Element_result elem_1_result,
			Element_methodName elem_1_methodName,
			Element_memberTail elem_1_memberTail) {
		super(name);
		// Called before set(); parse(SAXEventStream) overrides this hook so that the start-tag
		// attributes are applied here, before any child is stored.
		initAttrs();
		set(elems_1_modifier, elem_1_result, elem_1_methodName, elem_1_memberTail);
	}

	private Element_member(org.w3c.dom.Element elem, Extension context,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(elem);
		// parseContent matches the DOM children to the content model and returns one slot per
		// particle; i walks them in declaration order, so slot 0 holds the modifiers, 1 the
		// result, 2 the methodName and 3 the memberTail, and reordering these statements would
		// read the wrong slots.
		ContentMapping m = DTD.dtd.parseContent(elem);
		int i = 0;
		this.elems_1_modifier = TypedElement.parseStar(Element_modifier.getParseClosure(), m.getElem(i++), context,
				listener, Element_modifier.class);
		this.elem_1_result = Element_result.parse(m.getElem(i++), context, listener);
		this.elem_1_methodName = Element_methodName.parse(m.getElem(i++), context, listener);
		this.elem_1_memberTail = Element_memberTail.parse(m.getElem(i++), context, listener);
	}

	Element_member(ContentMapping m, Extension context,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Pulls the DOM element out of the mapping and reuses the DOM constructor.
		this(extractElement(m), context, listener);
	}

	@SafeVarargs
	public Element_member(Element... content) throws TDOMException {
		// Semiparses the given children with no attributes.
		this(null, content);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_member(@Opt Attributes attr,
			Element... content) throws TDOMException {
		super(name);
		// Given attributes are passed on first, and initAttrs() runs afterwards in every case.
		if (attr != null)
			initAttrs(attr);
		initAttrs();
		// The iterator is consumed front to back: all leading modifiers, then exactly one result,
		// methodName and memberTail. Content (modifier, modifier, result, methodName, fieldTail)
		// yields two modifiers and the fieldTail as memberTail; a missing or misplaced child
		// throws from the matching semiparse.
		LookaheadIterator<Element> listWrapper = new LookaheadIterator<>(content);
		set(Element_modifier.semiparseStar(listWrapper), Element_result
				.semiparse(listWrapper), Element_methodName
				.semiparse(listWrapper), Element_memberTail
				.semiparse(listWrapper));
		// Anything left over, such as a second result after the memberTail, is rejected rather
		// than silently dropped.
		if (listWrapper.hasNext())
			throw new TDOMException("expected end, found <" + listWrapper
					.next().getName() + ">");
	}

	public void set(Element_modifier[] elems_1_modifier,
			Element_result elem_1_result,
			Element_methodName elem_1_methodName,
			Element_memberTail elem_1_memberTail) {
		// The array is cloned before checkStar, so the stored array belongs to this element; the
		// Object[] casts let the shared checkStar handle any element type.
		this.elems_1_modifier = (Element_modifier[])checkStar("elems_1_modifier",
				(Object[])(elems_1_modifier.clone()));
		this.elem_1_result = checkStrict("elem_1_result", elem_1_result);
		this.elem_1_methodName = checkStrict("elem_1_methodName", elem_1_methodName);
		this.elem_1_memberTail = checkStrict("elem_1_memberTail", elem_1_memberTail);
	}

	/* ***** ENCODING **************************************************** */

	/**
	 * Actually encodes the content (without start-tag and end-tag) to the given
	 * <code>EncodingOutputStream</code>.
	 * 
	 * @param eos
	 *            the <code>EncodingOutputStream</code> for writing
	 * @param context
	 * @throws IOException
	 */
	@Override
	public final void encode(EncodingOutputStream eos, Extension context)
			throws IOException {
		// Writes the children in the same order decode reads them: modifiers, result, methodName,
		// memberTail; changing one side without the other breaks the round trip.
		encodeStar(false, elems_1_modifier, eos, context);
		elem_1_result.encode(false, eos, context);
		elem_1_methodName.encode(false, eos, context);
		elem_1_memberTail.encode(false, eos, context);
	}

	/* **** DECODING **************************************************** */

	/**
	 * Decodes an Element from the given <code>DecodingInputStream</code>.
	 * 
	 * @param in
	 *            the <code>DecodingInputStream</code> for reading
	 * @param context
	 * @throws IOException
	 */
	static Element_member decode(DecodingInputStream in,
			Extension context) throws IOException, TDOMException {
		// Java evaluates constructor arguments left to right, so the stream is read as the
		// modifier sequence, then result, methodName and memberTail, matching encode.
		return new Element_member((Element_modifier[])decodeStar(Element_modifier
				.getDecodeClosure(), in, context, Element_modifier.class), Element_result
				.decode(in, context), Element_methodName
				.decode(in, context), Element_memberTail.decode(in, context));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> collector) {
		// Children are added in document order, each modifier as its own entry, so a member with
		// two modifiers adds five entries.
		for (Element_modifier e : this.elems_1_modifier)
			collector.add(e);
		collector.add(this.elem_1_result);
		collector.add(this.elem_1_methodName);
		collector.add(this.elem_1_memberTail);
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/* ****** accessors for the content elements *************************** */

	/**
	 * Accessor for the array of 0..* {@code Element_modifier}-components.
	 */
	@User
	public Element_modifier[] getElems_1_modifier() {
		// Returns the stored array itself, so writing into it changes this element without going
		// through checkStrict.
		return elems_1_modifier;
	}

	/**
	 * Accessor for the i'th {@code Element_modifier}-component.
	 */
	@User
	public Element_modifier getElem_1_modifier(int i) {
		// An index outside 0 to countElems_1_modifier()-1 throws ArrayIndexOutOfBoundsException.
		return elems_1_modifier[i];
	}

	/**
	 * Returns the number of {@code Element_modifier}-components, i.e. the length
	 * of the array obtained, when calling {@link #getElems_1_modifier()}.
	 */
	public int countElems_1_modifier() {
		return elems_1_modifier.length;
	}

	/**
	 * Applies the given {@link Visitor} to all {@code Element_modifier}-components.
	 */
	@User
	public void visitElems_1_modifier(Visitor v) {
		// Visits only the modifiers, in array order; this element and its other children are not
		// visited.
		for (int i = 0; i < elems_1_modifier.length; i++) {
			v.visit(this.elems_1_modifier[i]);
		}
	}

	/**
	 * Mutator for the i'th {@code Element_modifier}-component.
	 */
	@User
	public Element_modifier setElem_1_modifier(int i,
			Element_modifier newElems_1_modifier) {
		// Reading the old value first makes an out-of-range index throw before the new value is
		// checked or stored; the replaced modifier is returned.
		Element_modifier old = getElem_1_modifier(i);
		elems_1_modifier[i] = checkStrict("newElem_1_modifier",
				newElems_1_modifier);
		return old;
	}

	/**
	 * Mutator for the array of {@code Element_modifier}-components.
	 */
	@User
	public Element_modifier[] setElems_1_modifier(
			Element_modifier... newElems_1_modifier) {
		Element_modifier[] old = elems_1_modifier;
		// The previous array is returned as it was; the new one is cloned, so the varargs array
		// passed in stays the caller's.
		this.elems_1_modifier = (Element_modifier[])checkStar("newElems_1_modifier",
				(Object[])(newElems_1_modifier.clone()));
		return old;
	}

	/**
	 * Accessor for the {@code Element_result}-component.
	 */
	@User
	public Element_result getElem_1_result() {
		return elem_1_result;
	}

	/**
	 * Mutator for the {@code Element_result}-component.
	 */
	@User
	public Element_result setElem_1_result(Element_result newElem_1_result) {
		// Returns the replaced child; the other single-child mutators follow the same read, check,
		// store order.
		Element_result old = getElem_1_result();
		this.elem_1_result = checkStrict("newElem_1_result",
				newElem_1_result);
		return old;
	}

	/**
	 * Accessor for the {@code Element_methodName}-component.
	 */
	@User
	public Element_methodName getElem_1_methodName() {
		return elem_1_methodName;
	}

	/**
	 * Mutator for the {@code Element_methodName}-component.
	 */
	@User
	public Element_methodName setElem_1_methodName(
			Element_methodName newElem_1_methodName) {
		Element_methodName old = getElem_1_methodName();
		this.elem_1_methodName = checkStrict("newElem_1_methodName",
				newElem_1_methodName);
		return old;
	}

	/**
	 * Accessor for the {@code Element_memberTail}-component.
	 */
	@User
	public Element_memberTail getElem_1_memberTail() {
		return elem_1_memberTail;
	}

	/**
	 * Mutator for the {@code Element_memberTail}-component.
	 */
	@User
	public Element_memberTail setElem_1_memberTail(
			Element_memberTail newElem_1_memberTail) {
		Element_memberTail old = getElem_1_memberTail();
		this.elem_1_memberTail = checkStrict("newElem_1_memberTail",
				newElem_1_memberTail);
		return old;
	}

	/**
	 * Static entry points for enclosing elements and the closures; each builds a new instance
	 * through the matching constructor.
	 */
	static Element_member parse(org.w3c.dom.Element e, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_member(e, context, listener);
	}

	static Element_member parse(ContentMapping m, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_member(m, context, listener);
	}

	/**
	 * Created on the first call and cached in parseClosure; the returned object forwards to the
	 * ContentMapping and SAXEventStream parse methods.
	 */
	static TypedContent.ParsingConstructor<? extends Element_member, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_member, Element, Extension, TDOMException>() {

				@Override
				public Element_member newInstance(ContentMapping m, Extension context,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_member.parse(m, context, listener);
				}

				@Override
				public Element_member newInstance(SAXEventStream stream, Extension context,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_member.parse(stream, context, listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Same lazy caching as getParseClosure, forwarding to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_member, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_member, Extension, TDOMException>() {

				@Override
				public Element_member newInstance(DecodingInputStream in,
						Extension context) throws IOException, TDOMException {
					return Element_member.decode(in, context);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Ignores the attributes it receives, so attributes passed to the semiparsing constructor or
	 * read from the start tag are not stored by this class.
	 */
	@Override
	protected void initAttrs(Attributes attr) {
	}

	/* ****** parser **************************************************** */

	static Element_member[] parseStar(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Collects members while the next start tag is member; when none is present the result is
		// an empty array, not null.
		List<Element_member> list = new ArrayList<Element_member>();
		while (lookahead(stream, context, false)) {
			list.add(parse(stream, context, listener));
		}
		return list.toArray(new Element_member[list.size()]);
	}

	static Element_member[] parsePlus(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		List<Element_member> list = new ArrayList<Element_member>();
		// The do-while parses once before looking ahead, so at least one member is required and
		// its absence fails inside parse.
		do {
			list.add(parse(stream, context, listener));
		} while (lookahead(stream, context, false));
		return list.toArray(new Element_member[list.size()]);
	}

	static Element_member parseOptional(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Returns null, not an empty result, when no member start tag comes next.
		if (lookahead(stream, context, false)) {
			return parse(stream, context, listener);
		} else {
			return null;
		}
	}

	static boolean lookahead(SAXEventStream stream, Extension context, boolean lenient) {
		// Matches on the element name alone; context and lenient play no part.
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	public static Element_member parse(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// The location before the start tag and the one before the end tag bracket the element and
		// are stored as its range by setLocation.
		final Location location = stream.getLocation();
		// Consumes the start tag and keeps its attributes for the anonymous subclass below.
		final Attributes _contentHandler_attr = matchStartElement(stream, name);
		// Each helper consumes its own part of the stream, so these calls must keep the
		// content-model order.
		Element_modifier[] elems_1_modifier = Element_modifier.parseStar(stream, context, listener);
		Element_result elem_1_result = Element_result.parse(stream, context, listener);
		Element_methodName elem_1_methodName = Element_methodName.parse(stream, context, listener);
		Element_memberTail elem_1_memberTail = Element_memberTail.parse(stream, context, listener);
		final Location location2 = stream.getLocation();
		matchEndElement(stream, name);
		// attributes read from the start tag are applied when the element is constructed
		Element_member retval = new Element_member(elems_1_modifier, elem_1_result, elem_1_methodName, elem_1_memberTail) {

			@Override
			protected void initAttrs() {
				initAttrs(_contentHandler_attr);
			}
		};
		retval.setLocation(location, location2);
		// The listener is told about this element only after all four child parse calls have
		// returned; a null listener is allowed.
		if (listener != null)
			listener.element(retval);
		return retval;
	}

	static Element_member[] semiparseStar(LookaheadIterator<? extends Element> stream)
			throws TDOMException {
		List<Element_member> list = new ArrayList<Element_member>();
		while (lookahead(stream, false)) {
			list.add(semiparse(stream));
		}
		return list.toArray(new Element_member[list.size()]);
	}

	static Element_member[] semiparsePlus(LookaheadIterator<? extends Element> stream)
			throws TDOMException {
		List<Element_member> list = new ArrayList<Element_member>();
		do {
			list.add(semiparse(stream));
		} while (lookahead(stream, false));
		return list.toArray(new Element_member[list.size()]);
	}

	@Opt
	static Element_member semiparseOptional(LookaheadIterator<? extends Element> stream)
			throws TDOMException {
		if (lookahead(stream, false)) {
			return semiparse(stream);
		} else {
			return null;
		}
	}

	static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean lenient) {
		// Only inspects the next element's tag index; an empty iterator gives false.
		if (stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	static Element_member semiparse(LookaheadIterator<? extends Element> stream)
			throws TDOMException {
		// An exhausted iterator and a wrong next element both throw; only a matching element is
		// consumed with next().
		if (!stream.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element elem = stream.lookahead(0);
		if (elem.getTagIndex() == TAG_INDEX)
			return (Element_member)stream.next();
		else
			throw new TDOMException("expected <" + name
					+ ">, found <" + elem.getName() + ">");
	}

	/* ****** Visitor/Matcher ******************************************** */

	@Override
	public void host(Visitor v) {
		// Double dispatch: the visit overload is picked by the static type Element_member of this.
		v.visit(this);
	}

	@Override
	public void identify(BaseMatcher m) {
		// Same pattern for matchers, handing this element to action.
		m.action(this);
	}

	/* ****** misc ********************************************************* */

	/**
	 * Checks that all attributes required by the DTD are given; this element
	 * declares none, so it simply returns itself.
	 */
	public final Element_member checkRequiredAttrs() {
		// Returns this, so the call can be chained.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a new info object on each call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_member.class);
	}
}
