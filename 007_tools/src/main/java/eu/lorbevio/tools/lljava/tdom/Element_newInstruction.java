/*
 * Represents a newInstruction element as a typed tree node whose content is exactly one type child
 * followed by zero or more multiarray children, kept in elem_1_type and elems_1_multiarray. A node
 * can be built directly, from a DOM element or content mapping, by streaming parse of SAX events,
 * by semiparsing a flat list of built elements, or by binary decoding; each path fills the two
 * fields in document order. encode writes the type and then the multiarrays, and decode reads them
 * back in that order, so the two must change together. Getters and replacement setters give access
 * to the children after construction.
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
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Generated tree type TDOM class for construct {@literal newInstruction}
 */
@User
@SuppressWarnings("all")
public class Element_newInstruction
		extends Element_instruction
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Checked against getTagIndex() in the semiparse lookahead to recognise a newInstruction among
	 * built elements.
	 */
	public final static int TAG_INDEX = 31;
	public final static String TAG_NAME = "newInstruction";

	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";

	public static final NamespaceName name = new NamespaceName("newInstruction");

	private static TypedContent.ParsingConstructor<? extends Element_newInstruction, Element, Extension, TDOMException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_newInstruction, Extension, TDOMException> decodeClosure;

	// According to DTD, no mandatory attributes

	// According to DTD, no optional attributes

	// According to DTD, no implied attributes

	Element_type elem_1_type;

	/**
	 * Multiarray children in document order. set and setElems_1_multiarray store a clone of the
	 * passed array, and when set is given no multiarray children it stores a zero-length array.
	 */
	Element_multiarray[] elems_1_multiarray;

	/** Construction constructor */
	public Element_newInstruction(
			final Element_type elem_1_type,
			final Element_multiarray... elems_1_multiarray) {
		super(name);
		this.initAttrs();
		set(elem_1_type, elems_1_multiarray);
	}

	/** Parsing constructor */
	private Element_newInstruction(
			org.w3c.dom.Element __elem,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(__elem);
		// The content mapping is read in content-model order: the entry at index 0 is the single
		// type, and the entry at index 1 is the multiarray repetition.
		final ContentMapping __cm = DTD.dtd.parseContent(__elem);
		int elem_index = 0;
		final ContentMapping tmp_1_type = __cm.getElem(elem_index++);
		this.elem_1_type = Element_type.parse(tmp_1_type, extension, listener);
		final ContentMapping tmp_multiarray = __cm.getElem(elem_index++);
		// The multiarray mapping goes to the generic star parser together with the multiarray
		// parse closure, which builds each child and collects them into an array of that class.
		this.elems_1_multiarray =
				TypedElement.parseStar(
						Element_multiarray.getParseClosure(),
						tmp_multiarray,
						extension,
						listener,
						Element_multiarray.class);
	}

	/** FSC construction constructor */
	Element_newInstruction(
			ContentMapping __cm,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Takes the DOM element out of the mapping, so this path reuses the DOM parsing
		// constructor above.
		this(extractElement(__cm), extension, listener);
	}

	/** Fault-tolerant semiparsing constructor */
	@SafeVarargs
	public Element_newInstruction(final Element... __children)
			throws TDOMException {
		// Passes null attributes, which skips the attribute-copying step in the constructor below.
		this(null, __children);
	}

	/** Fault-tolerant semiparsing constructor */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_newInstruction(
			@Opt final Attributes __attrs,
			final Element... __children)
			throws TDOMException {
		super(name);
		if (__attrs != null)
			this.initAttrs(__attrs);
		this.initAttrs();
		// One lookahead iterator is shared in content-model order: exactly one type, then as many
		// multiarray elements as directly follow. For example, [type, multiarray, multiarray]
		// gives a type plus a two-element array, while an empty list or a leading multiarray makes
		// Element_type.semiparse throw.
		final LookaheadIterator<Element> __li = new LookaheadIterator<Element>(__children);
		set(Element_type.semiparse(__li), Element_multiarray.semiparseStar(__li));
		// Anything left after the star means the children do not fit the content model. For
		// example, [type, multiarray, type] throws here, naming the trailing type element.
		if (__li.hasNext())
			throw new TDOMException("expected end, found <" + __li.next().getName() + ">");
	}

	public void set(
			final Element_type elem_1_type,
			final Element_multiarray... elems_1_multiarray) {
		// The varargs array is cloned before it is stored, so later writes to the caller's array
		// don't change this node.
		this.elem_1_type = checkStrict("elem_1_type", elem_1_type);
		this.elems_1_multiarray = checkStar(
				"elems_1_multiarray",
				elems_1_multiarray.clone());
	}

	/** Encoding */
	@Override
	public final void encode(
			EncodingOutputStream __eos,
			Extension extension) throws IOException {
		// The type child is written before the multiarray list, and decode reads them back in
		// exactly this order.
		this.elem_1_type.encode(false, __eos, extension);
		encodeStar(false, this.elems_1_multiarray, __eos, extension);
	}

	static Element_newInstruction decode(
			DecodingInputStream __dis,
			Extension extension)
			throws IOException, TDOMException {
		// Java evaluates arguments left to right, so the type is read from the stream before the
		// multiarray list, mirroring encode.
		return new Element_newInstruction(
				Element_type.decode(__dis, extension),
				decodeStar(
						Element_multiarray.getDecodeClosure(),
						__dis,
						extension,
						Element_multiarray.class));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __elements) {
		// Children are appended in document order: the type first, then each multiarray.
		__elements.add(this.elem_1_type);
		for (final Element_multiarray ch_multiarray : this.elems_1_multiarray)
			__elements.add(ch_multiarray);
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/**
	 * Generated method to get the value of component {@code elem_1_type}.
	 */
	@User
	public Element_type getElem_1_type() {
		return this.elem_1_type;
	}

	/**
	 * Replacement method to set the value of component {@code elem_1_type};
	 * returns the previous value.
	 */
	@User
	public Element_type setElem_1_type(final Element_type newElem_1_type) {
		final Element_type __oldVal = getElem_1_type();
		// The old value is captured before the new one is stored, and it is returned to the
		// caller.
		this.elem_1_type = checkStrict("newElem_1_type", newElem_1_type);
		return __oldVal;
	}

	/**
	 * Generated method to get the values of component {@code elems_1_multiarray}.
	 */
	@User
	public Element_multiarray[] getElems_1_multiarray() {
		// Returns the stored array itself, not a copy, so writing into it changes this node's
		// children.
		return this.elems_1_multiarray;
	}

	/**
	 * Generated method to get one value from component {@code elems_1_multiarray}.
	 */
	@User
	public Element_multiarray getElem_1_multiarray(final int __index0) {
		// The index must run from 0 to countElems_1_multiarray() - 1; outside that range the array
		// access throws ArrayIndexOutOfBoundsException.
		return this.elems_1_multiarray[__index0];
	}

	/**
	 * Generated method to determine the number of components from list {@code elems_1_multiarray}.
	 */
	public int countElems_1_multiarray() {
		// Returns 0 when the instruction has no multiarray children.
		return this.elems_1_multiarray.length;
	}

	/**
	 * Generated method to visit the values from list {@code elems_1_multiarray}.
	 */
	@User
	public void visitElems_1_multiarray(Visitor visitor) {
		// Visits each multiarray child in stored order, calling visitor.visit directly rather than
		// the child's host method.
		for (int i = 0; i < this.elems_1_multiarray.length; i++)
			visitor.visit(this.elems_1_multiarray[i]);
	}

	/**
	 * Replacement method to set one value from component {@code elems_1_multiarray};
	 * returns the previous value.
	 */
	@User
	public Element_multiarray setElem_1_multiarray(
			final int i,
			final Element_multiarray newVal) {
		// Reading the old value first also checks the bounds of i, so an out-of-range index throws
		// before anything is written.
		final Element_multiarray oldValue = getElem_1_multiarray(i);
		this.elems_1_multiarray[i] =
				checkStrict("newElem_1_multiarray", newVal);
		return oldValue;
	}

	/**
	 * Replacement method to set the values of component {@code elems_1_multiarray};
	 * returns the previous values.
	 */
	@User
	public Element_multiarray[] setElems_1_multiarray(final Element_multiarray... elems_1_multiarray) {
		// The previous array is returned as it is, while the new field value is a clone of the
		// argument.
		final Element_multiarray[] __oldVal = this.elems_1_multiarray;
		this.elems_1_multiarray = checkStar(
				"newElems_1_multiarray",
				elems_1_multiarray.clone());
		return __oldVal;
	}

	static Element_newInstruction parse(
			org.w3c.dom.Element __elem,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_newInstruction(__elem, extension, listener);
	}

	static Element_newInstruction parse(
			ContentMapping __cm,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_newInstruction(__cm, extension, listener);
	}

	/**
	 * Wraps the two static parse overloads in one object so generic list-parsing helpers can build
	 * newInstruction nodes; created once, then reused.
	 */
	static TypedContent.ParsingConstructor<? extends Element_newInstruction, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_newInstruction, Element, Extension, TDOMException>() {
				@Override
				public Element_newInstruction newInstance(
						ContentMapping cm,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_newInstruction.parse(cm, extension, listener);
				}
				@Override
				public Element_newInstruction newInstance(
						SAXEventStream stream,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_newInstruction.parse(stream, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Wraps decode in one object for generic list-decoding helpers; created on first call and
	 * reused afterwards.
	 */
	static TypedContent.DecodingConstructor<? extends Element_newInstruction, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_newInstruction, Extension, TDOMException>() {
				@Override
				public Element_newInstruction newInstance(
						DecodingInputStream dis,
						Extension extension)
						throws IOException, TDOMException {
					return Element_newInstruction.decode(dis, extension);
				}
			};
		}
		return decodeClosure;
	}

	@Override
	protected void initAttrs(final Attributes __attrs) {
		// no optional/implied attributes
	}

	/**
	 * Parses consecutive newInstruction elements and stops at the first event that is not such a
	 * start tag; with none present it returns an empty array.
	 */
	static Element_newInstruction[] parseStar(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		final java.util.ArrayList<Element_newInstruction> buf = new java.util.ArrayList<>();
		while (Element_newInstruction.lookahead(stream, extension, false))
			buf.add(Element_newInstruction.parse(stream, extension, listener));
		return buf.toArray(new Element_newInstruction[buf.size()]);
	}

	/**
	 * parse runs before the first lookahead, so at least one element is required; it throws
	 * TDOMException if the stream does not start with a newInstruction.
	 */
	static Element_newInstruction[] parsePlus(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		final java.util.ArrayList<Element_newInstruction> buf = new java.util.ArrayList<>();
		do
			buf.add(Element_newInstruction.parse(stream, extension, listener));
		while (Element_newInstruction.lookahead(stream, extension, false));
		return buf.toArray(new Element_newInstruction[buf.size()]);
	}

	/**
	 * Returns null rather than throwing when the next event is not a newInstruction start tag.
	 */
	static Element_newInstruction parseOptional(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		if (Element_newInstruction.lookahead(stream, extension, false))
			return Element_newInstruction.parse(stream, extension, listener);
		else
			return null;
	}

	static boolean lookahead(
			SAXEventStream __stream,
			Extension extension,
			boolean emptyAllowed) {
		// The result depends only on whether the next SAX event is a start tag with this name;
		// extension and emptyAllowed don't affect it.
		if (__stream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	/**
	 * <p>
	 * This parsing method matches the input stream against the pattern.
	 * </p>
	 *
	 * <p>
	 * If the input does not match, a {@link TDOMException} is thrown.
	 * </p>
	 */
	public static Element_newInstruction parse(
			SAXEventStream __stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		final Location loc_start = __stream.getLocation();
		final Attributes attrs = matchStartElement(__stream, name);
		// Inside the tags, the content model is followed: exactly one type, which
		// Element_type.parse requires, then any number of multiarray elements.
		final Element_type tmp_1_type =
				Element_type.parse(
						__stream,
						extension,
						listener);
		final Element_multiarray[] tmp_multiarray =
				Element_multiarray.parseStar(
						__stream,
						extension,
						listener);
		// The end location is taken after the children and before the closing tag, so the recorded
		// span covers all of the content.
		final Location loc_end = __stream.getLocation();
		matchEndElement(__stream, name);
		// The anonymous subclass routes the constructor's no-argument initAttrs() call to
		// initAttrs(attrs) with the start tag's attributes; the parsed children still pass through
		// set.
		final Element_newInstruction ret =
				new Element_newInstruction(tmp_1_type, tmp_multiarray) {
					@Override
					protected void initAttrs() {
						initAttrs(attrs);
					}
				};
		ret.setLocation(loc_start, loc_end);
		// The listener is optional; when present, it is told of the node after its location is
		// set.
		if (listener != null)
			listener.element(ret);
		return ret;
	}

	/**
	 * Takes consecutive newInstruction elements from the iterator and stops at the first other
	 * element or at the end, leaving that element unconsumed.
	 */
	static Element_newInstruction[] semiparseStar(LookaheadIterator<? extends Element> ei)
			throws TDOMException {
		final java.util.ArrayList<Element_newInstruction> ret = new java.util.ArrayList<>();
		while (Element_newInstruction.lookahead(ei, false)) {
			ret.add(Element_newInstruction.semiparse(ei));
		}
		return ret.toArray(new Element_newInstruction[ret.size()]);
	}

	/**
	 * At least one is required: the first semiparse throws if the iterator is empty or does not
	 * start with a newInstruction.
	 */
	static Element_newInstruction[] semiparsePlus(LookaheadIterator<? extends Element> ei)
			throws TDOMException {
		final java.util.ArrayList<Element_newInstruction> ret = new java.util.ArrayList<>();
		do {
			ret.add(Element_newInstruction.semiparse(ei));
		} while (Element_newInstruction.lookahead(ei, false));
		return ret.toArray(new Element_newInstruction[ret.size()]);
	}

	@Opt
	static Element_newInstruction semiparseOptional(LookaheadIterator<? extends Element> ei)
			throws TDOMException {
		if (Element_newInstruction.lookahead(ei, false))
			return Element_newInstruction.semiparse(ei);
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> ei, boolean emptyAllowed) {
		// Checking hasNext first makes an exhausted iterator yield false instead of peeking past
		// the end.
		if (ei.hasNext() && ei.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		else
			return false;
	}

	static Element_newInstruction semiparse(LookaheadIterator<? extends Element> ei) throws TDOMException {
		if (!ei.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		// The element is only peeked at before the tag check, so the iterator advances only on a
		// match, and a mismatch reports the found element's name.
		final Element next = ei.lookahead(0);
		if (next.getTagIndex() == TAG_INDEX)
			return (Element_newInstruction) ei.next();
		else
			throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
	}

	/*
	 * Visitable Implementation:
	 */

	@Override
	public void host(final Visitor visitor) {
		// Passes this with its static type, so overload resolution picks the visitor's visit
		// method for Element_newInstruction.
		visitor.visit(this);
	}

	/*
	 * Matchable Implementation:
	 */

	@Override
	public void identify(final BaseMatcher matcher) {
		matcher.action(this);
	}

	public final Element_newInstruction checkRequiredAttrs() {
		// There are no required attributes to check, so this is returned unchanged for chaining.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Pairs the newInstruction name with this class in a new ElementInfo.
		return new TypedDTD.ElementInfo(name, Element_newInstruction.class);
	}

}
