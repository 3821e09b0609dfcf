/*
 * Implements the typed element functionCall (tag index 47). It holds exactly one functionName
 * child followed by zero or more expr children, in that order. Instances are parsed from a DOM
 * element through DTD.dtd.parseContent, parsed from a SAX event stream, semiparsed from a list of
 * built elements, decoded, or constructed directly. Encoding writes the name and then the
 * arguments, and decode reads them back in the same order. Accessors read and replace the
 * children. Setters pass new values through checkStrict or checkStar and return the previous
 * value.
 */
package eu.lorbevio.tools.tpath.tdom;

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

@User
public class Element_functionCall extends Element_primaryExpr implements
		Visitable<Visitor>, Matchable<BaseMatcher> {
	/**
	 * getTagIndex returns this value, and iterator-based lookahead and semiparse compare against
	 * it.
	 */
	public static final int TAG_INDEX = 47;

	public static final String TAG_NAME = "functionCall";

	final static String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	public final static NamespaceName name = new NamespaceName("functionCall");

	/**
	 * Exactly one child, stored by set() and setElem_1_functionName through checkStrict.
	 */
	Element_functionName elem_1_functionName;

	/**
	 * The argument list, which may be empty. set() and setElems_1_expr store a clone of the given
	 * array after checkStar.
	 */
	Element_expr[] elems_1_expr;

	private Element_functionCall(org.w3c.dom.Element element,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(element);

		// The mapping is read in order with i. Entry 0 gives the functionName, and entry 1 is
		// handed whole to TypedElement.parseStar, which turns it into the expr array.
		ContentMapping mapping = DTD.dtd.parseContent(element);
		int i = 0;
		// On this DOM path the fields are assigned directly rather than through set(), so
		// checkStrict and checkStar are not called here.
		elem_1_functionName = Element_functionName.parse(mapping.getElem(i++),
				extension, listener);
		elems_1_expr = TypedElement.parseStar(Element_expr
				.getParseClosure(), mapping.getElem(i++), extension, listener,
				Element_expr.class);
	}

	Element_functionCall(ContentMapping mapping, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		this(extractElement(mapping), extension, listener);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_functionCall(
			@Opt Attributes attrs_,
			Element... elems_) throws TDOMException {
		super(name);

		if (attrs_ != null)
			this.initAttrs(attrs_);
		this.initAttrs();

		// The iterator is consumed in content order. The first element must be a functionName,
		// otherwise semiparse throws.
		LookaheadIterator<Element> iter = new LookaheadIterator<>(elems_);
		{
			Element_functionName _1_functionName = Element_functionName
					.semiparse(iter);
			// Takes as many following elements as Element_expr.semiparseStar accepts; zero is
			// allowed.
			Element_expr[] _2_expr = Element_expr.semiparseStar(iter);
			set(_1_functionName, _2_expr);
		}
		// Leftover elements are an error. For example, given (functionName, expr, functionName),
		// the third element remains and the constructor throws "expected end, found <...>".
		if (iter.hasNext())
			throw new TDOMException("expected end, found <"
					+ iter.next().getName() + ">");
	}

	@SafeVarargs
	public Element_functionCall(Element... elems_) throws TDOMException {
		// Same as the semiparsing constructor with no attributes.
		this(null, elems_);
	}

	/**
	 * Builds the element directly from typed children, with checks applied through set().
	 */
	public Element_functionCall(Element_functionName fname,
			Element_expr... funarg) {
		super(name);

		this.initAttrs();
		set(fname, funarg);
	}

	public void set(Element_functionName fname, Element_expr... funarg) {
		this.elem_1_functionName = checkStrict("elem_1_functionName", fname);
		// The array is cloned before it is stored, so later writes to the caller's array do not
		// reach this element. A null funarg array fails at clone with NullPointerException.
		this.elems_1_expr = checkStar("elems_1_expr", funarg.clone());
	}

	@Override
	protected void initAttrs(Attributes atts) {
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
			throws IOException {
		// The name is encoded first and then the arguments; decode depends on this order.
		elem_1_functionName.encode(false, out, extension);
		encodeStar(false, elems_1_expr, out, extension);
	}

	static Element_functionCall decode(DecodingInputStream in, Extension extension)
			throws IOException, TdomContentException {
		// Reads the functionName and then the argument array, mirroring encode, and builds the
		// element with the checking constructor.
		return new Element_functionCall(
				Element_functionName.decode(in, extension),
				decodeStar(Element_expr.getDecodeClosure(), in, extension,
						Element_expr.class));
	}

	/**
	 * For building the element snapshot dump.
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> list) {
		// The snapshot lists the name first and then each argument in order.
		list.add(elem_1_functionName);
		for (Element_expr v : elems_1_expr)
			list.add(v);
	}

	/**
	 * Get the index associated with the tag.
	 */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@User
	public Element_functionName getElem_1_functionName() {
		return this.elem_1_functionName;
	}

	@User
	public Element_functionName setElem_1_functionName(Element_functionName x) {
		// Captures the old value before replacing it, so the caller gets back what was replaced.
		final Element_functionName result = this.getElem_1_functionName();
		this.elem_1_functionName = checkStrict("newElem_1_functionName", x);
		return result;
	}

	@User
	public Element_expr[] getElems_1_expr() {
		// Returns the stored array itself, so writes to it change this element without passing
		// through checkStrict.
		return this.elems_1_expr;
	}

	@User
	public Element_expr getElem_1_expr(int i) {
		// Throws ArrayIndexOutOfBoundsException unless 0 <= i < countElems_1_expr().
		return this.elems_1_expr[i];
	}

	public int countElems_1_expr() {
		return this.elems_1_expr.length;
	}

	@User
	public void visitElems_1_expr(Visitor v) {
		// Calls v.visit on each argument in order rather than calling host, so the overload is
		// chosen by the static type Element_expr.
		for (int i_ = 0; i_ < this.elems_1_expr.length; i_++)
			v.visit(this.elems_1_expr[i_]);
	}

	@User
	public Element_expr setElem_1_expr(int i, Element_expr x) {
		// A bad index throws here, before anything is changed.
		final Element_expr result = this.getElem_1_expr(i);
		this.elems_1_expr[i] = checkStrict("newElem_1_expr", x);
		return result;
	}

	@User
	public Element_expr[] setElems_1_expr(Element_expr... x) {
		final Element_expr[] result = this.elems_1_expr;
		// Replaces the whole argument list with a checked clone and returns the old array.
		this.elems_1_expr = checkStar("newElems_1_expr", x.clone());
		return result;
	}

	static Element_functionCall parse(org.w3c.dom.Element element,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_functionCall(element, extension,
				listener);
	}

	static Element_functionCall parse(ContentMapping m, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_functionCall(m, extension, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_functionCall, Element, Extension, TDOMException>
		parseClosure =
		null;

	static TypedContent.ParsingConstructor<? extends Element_functionCall, Element, Extension, TDOMException>
	getParseClosure() {
		if (parseClosure == null) {
			// Created on the first call and returned by the assignment, then reused on later
			// calls.
			return parseClosure = new TypedContent.ParsingConstructor<Element_functionCall, Element, Extension, TDOMException>() {
				@Override
				public Element_functionCall newInstance(ContentMapping mapping,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return parse(mapping, extension, listener);
				}

				@Override
				public Element_functionCall newInstance(SAXEventStream se,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return parse(se, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_functionCall, Extension, TdomContentException>
		decodeClosure =
		null;

	static TypedContent.DecodingConstructor<? extends Element_functionCall, Extension, TdomContentException>
	getDecodeClosure() {

		if (decodeClosure == null) {
			return decodeClosure = new TypedContent.DecodingConstructor<Element_functionCall, Extension, TdomContentException>() {
				@Override
				public Element_functionCall newInstance(DecodingInputStream din,
						Extension extension) throws IOException, TdomContentException {
					return decode(din, extension);
				}
			};
		}
		return decodeClosure;
	}

	public final Element_functionCall checkRequiredAttrs() {
		return this;
	}

	static Element_functionCall[] parseStar(SAXEventStream se,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		ArrayList<Element_functionCall> result = new ArrayList<Element_functionCall>();
		// Returns an empty array when the next event is not a functionCall start tag.
		while (lookahead(se, extension, false))
			result.add(parse(se, extension, listener));
		return result.toArray(new Element_functionCall[result.size()]);
	}

	static Element_functionCall[] parsePlus(SAXEventStream se,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		ArrayList<Element_functionCall> result = new ArrayList<Element_functionCall>();
		// The first element is parsed without a lookahead, so at least one functionCall must be
		// present.
		do
			result.add(parse(se, extension, listener));
		while (lookahead(se, extension, false));
		return result.toArray(new Element_functionCall[result.size()]);
	}

	static Element_functionCall parseOptional(SAXEventStream se,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Returns null when no functionCall start tag comes next.
		if (lookahead(se, extension, false))
			return parse(se, extension, listener);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream se, Extension extension,
			boolean allowNs) {
		// Only the element name is checked; extension and allowNs do not affect the result.
		if (se.lookaheadStartElement(name))
			return true;
		return false;
	}

	public static Element_functionCall parse(SAXEventStream se,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		final Location begin, end;
		// The location starts before the start tag and ends after the last argument, just before
		// the end tag.
		begin = se.getLocation();

		{
			final Attributes attrs_ = matchStartElement(se, name);
			// The functionName must come right after the start tag, followed by zero or more expr
			// elements.
			final Element_functionName _1_functionName = Element_functionName
					.parse(se, extension, listener);
			final Element_expr[] _2_expr = Element_expr.parseStar(se, extension,
					listener);
			end = se.getLocation();

			matchEndElement(se, name);

			// Uses the checking constructor, so set() runs. The anonymous subclass replays the
			// captured attributes when that constructor calls initAttrs().
			Element_functionCall result =
					new Element_functionCall(_1_functionName, _2_expr) {
						@Override
						protected void initAttrs() {
							initAttrs(attrs_);
						}
					};
			result.setLocation(begin, end);
			// The listener sees this element after its children, which were already reported by
			// their own parse calls.
			if (listener != null)
				listener.element(result);
			return result;
		}

	}

	static Element_functionCall[] semiparseStar(
			LookaheadIterator<? extends Element> iter_) throws TDOMException {
		ArrayList<Element_functionCall> result = new ArrayList<Element_functionCall>();
		// Stops at the first element whose tag index is not 47, or at the end of the iterator.
		while (lookahead(iter_, false))
			result.add(semiparse(iter_));
		return result.toArray(
				new Element_functionCall[result.size()]);
	}

	static Element_functionCall[] semiparsePlus(
			LookaheadIterator<? extends Element> iter_) throws TDOMException {
		ArrayList<Element_functionCall> result = new ArrayList<Element_functionCall>();
		// The first semiparse throws if no functionCall comes first, so at least one is required.
		do
			result.add(semiparse(iter_));
		while (lookahead(iter_, false));
		return result.toArray(
				new Element_functionCall[result.size()]);
	}

	@Opt
	static Element_functionCall semiparseOptional(
			LookaheadIterator<? extends Element> iter_) throws TDOMException {
		if (lookahead(iter_, false))
			return semiparse(iter_);
		else
			return null;
	}

	static boolean lookahead(
			LookaheadIterator<? extends Element> iter_, boolean recur_) {
		// At the end of the iterator the result is false.
		if (!iter_.hasNext())
			return false;
		Element lk = iter_.lookahead(0);
		// Compares the tag index without consuming the element.
		if (lk.getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	static Element_functionCall semiparse(
			LookaheadIterator<? extends Element> iter_) throws TDOMException {
		if (!iter_.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element lk = iter_.lookahead(0);
		// The cast relies on tag index 47 identifying this class; otherwise an exception names the
		// element that was found.
		if (lk.getTagIndex() == TAG_INDEX)
			return (Element_functionCall) iter_.next();
		else
			throw new TDOMException("expected <" + name + ">, found <"
					+ lk.getName() + ">");
	}

	@Override
	public void host(Visitor v) {
		// Double dispatch to the visitor's functionCall overload.
		v.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		// Lets the matcher pick its action for this type.
		matcher.action(this);
	}

	/**
	 * Get the information about the element that is provided by the DTD.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Pairs the element name with this class for DTD lookups.
		return new TypedDTD.ElementInfo(name, Element_functionCall.class);
	}

}
