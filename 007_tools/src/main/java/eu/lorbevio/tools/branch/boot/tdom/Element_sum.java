/*
 * Models a grammar node with one required simpleExpr child followed by zero or more sumTail
 * children. It can be built from a DOM element, a content mapping, a SAX event stream, or a list
 * of already-built elements. Every route stores the children in the same head-then-tails order,
 * and encode and decode use that order too. Bulk assignments of the tail array store a clone,
 * while the array getter and the per-index setter work on the stored array itself.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Element_sum
		extends Element
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Tag number compared with getTagIndex by lookahead and semiparse; an item matches only when
	 * it reports 32.
	 */
	public final static int TAG_INDEX = 32;


	/**
	 * Required head child, stored through checkStrict by set and setElem_1_simpleExpr.
	 */
	Element_simpleExpr elem_1_simpleExpr;
	public static final Function<Element_sum, Element_simpleExpr> //
	getElem_1_simpleExpr = new Function<Element_sum, Element_simpleExpr>() {
		@Override public Element_simpleExpr apply(Element_sum element) {
			return element.getElem_1_simpleExpr();
		}
	};
	/**
	 * Tail children in document order. set and setElems_1_sumTail store a clone of the array
	 * passed in, so later writes to the caller's array do not reach this element.
	 */
	Element_sumTail[] elems_1_sumTail;
	public static final Function<Element_sum, Element_sumTail[]> //
	getElems_1_sumTail = new Function<Element_sum, Element_sumTail[]>() {
		@Override public Element_sumTail[] apply(Element_sum element) {
			return element.getElems_1_sumTail();
		}
	};
	public final static String TAG_NAME = "sum";
	final static String namespaceURI = "";
	final static String prefix = "";
	final static String localName = "";

	public final static NamespaceName name = new NamespaceName(TAG_NAME);


	/**
	 * With varargs, new Element_sum(head) stores an empty tail array and new Element_sum(head, t1,
	 * t2) stores two tails; initAttrs runs before the children are set.
	 */
	public Element_sum(
			Element_simpleExpr elem_1_simpleExpr,
			Element_sumTail... elems_1_sumTail) {
		super(name);
		initAttrs();
		set(elem_1_simpleExpr, elems_1_sumTail);
	}


	private Element_sum(org.w3c.dom.Element source, Extension extension,
			TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		super(source);
		// Children are read by slot position: slot 0 is the head and slot 1 holds the sumTail
		// elements, which parseStar turns into an Element_sumTail array.
		final ContentMapping mapping = DTD.dtd.parseContent(source);
		int i = 0;
		this.elem_1_simpleExpr = Element_simpleExpr.parse(mapping
				.getElem(i++), extension, parseListener);
		this.elems_1_sumTail = TypedElement.parseStar(Element_sumTail.getParseClosure(),
				mapping.getElem(i++),
				extension,
				parseListener,
				Element_sumTail.class);

	}


	Element_sum(ContentMapping source, Extension extension,
			TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		this(extractElement(source), extension, parseListener);
	}


	/**
	 * Takes exactly one simpleExpr, then every sumTail item that follows; [expr, tail, tail] gives
	 * two tails. Anything left over, such as a second simpleExpr, raises the "expected end"
	 * exception.
	 */
	public Element_sum(Element... originalItems) throws TDOMException {
		super(name);
		final LookaheadIterator<Element> iter = new LookaheadIterator<Element>(
				originalItems);
		this.set(Element_simpleExpr.semiparse(iter), Element_sumTail
				.semiparseStar(iter));
		if (iter.hasNext()) {
			throw new TDOMException("expected end, found <"
					+ iter.next().getName() + ">");
		}
		initAttrs();

	}


	public void set(
			Element_simpleExpr elem_1_simpleExpr,
			Element_sumTail... elems_1_sumTail) {
		this.elem_1_simpleExpr = checkStrict("elem_1_simpleExpr", elem_1_simpleExpr);
		// Array clone is a shallow copy: a new array holding the same tail objects.
		this.elems_1_sumTail = checkStar("elems_1_sumTail",
				elems_1_sumTail.clone());
	}


	@Override public final void encode(
			EncodingOutputStream contentOut,
			Extension extension)
			throws IOException {
		// The head is written first, then the whole tail array; decode reads in the same order, so
		// the two must change together.
		elem_1_simpleExpr.encode(false, contentOut, extension);
		encodeStar(false, elems_1_sumTail, contentOut, extension);
	}


	static Element_sum decode(DecodingInputStream contentIn, Extension extension)
			throws IOException, TDOMException {
		// Arguments are evaluated left to right, so the head is read from the stream before the
		// tails.
		return new Element_sum(
				Element_simpleExpr.decode(contentIn, extension),
				decodeStar(Element_sumTail.getDecodeClosure(),
						contentIn,
						extension,
						Element_sumTail.class));
	}


	@Override public final int getTagIndex() {
		return TAG_INDEX;
	}


	public Element_simpleExpr getElem_1_simpleExpr() {
		return this.elem_1_simpleExpr;
	}


	public Element_simpleExpr setElem_1_simpleExpr(
			Element_simpleExpr newElem_1_simpleExpr) {
		final Element_simpleExpr oldValue = this.getElem_1_simpleExpr();
		this.elem_1_simpleExpr = checkStrict("newElem_1_simpleExpr",
				newElem_1_simpleExpr);
		return oldValue;
	}


	/**
	 * Returns the stored array itself, not a copy, so writes into it change this element without
	 * going through checkStrict.
	 */
	public Element_sumTail[] getElems_1_sumTail() {
		return this.elems_1_sumTail;
	}


	/**
	 * Throws ArrayIndexOutOfBoundsException when idx is negative or not below
	 * countElems_1_sumTail.
	 */
	public Element_sumTail getElem_1_sumTail(int idx) {
		return this.elems_1_sumTail[idx];
	}


	public int countElems_1_sumTail() {
		return this.elems_1_sumTail.length;
	}


	/**
	 * Calls visitor.visit on each tail in index order, without going through the tail's own host
	 * method.
	 */
	public void visitElems_1_sumTail(Visitor visitor) {
		for (int i = 0; i < elems_1_sumTail.length; ++i) {
			visitor.visit(elems_1_sumTail[i]);
		}
	}


	/**
	 * The old value is fetched first, so an out-of-range idx throws before anything is changed.
	 */
	public Element_sumTail setElem_1_sumTail(
			int idx,
			Element_sumTail newElem_1_sumTail) {
		final Element_sumTail oldValue = this.getElem_1_sumTail(idx);
		this.elems_1_sumTail[idx] = checkStrict("newElem_1_sumTail",
				newElem_1_sumTail);
		return oldValue;
	}


	/**
	 * Returns the previous array, which this element no longer holds.
	 */
	public Element_sumTail[] setElems_1_sumTail(Element_sumTail... newElems_1_sumTail) {
		final Element_sumTail[] oldValue = this.elems_1_sumTail;
		this.elems_1_sumTail = checkStar("newElems_1_sumTail",
				newElems_1_sumTail.clone());
		return oldValue;
	}


	/* Methods to obtain instances from what ever source: */
	// from a DOM tree
	static Element_sum parse(
			org.w3c.dom.Element source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		return new Element_sum(source, extension, parseListener);
	}


	// from a XML mapping for an element content
	static Element_sum parse(
			ContentMapping source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		return new Element_sum(source, extension, parseListener);
	}


	private static TypedContent.ParsingConstructor<? extends Element_sum, Element, Extension, TDOMException> parseClosure;


	/**
	 * Created on the first call and reused afterwards. Both newInstance variants forward to the
	 * matching static parse overload, so generic helpers such as TypedElement.parseStar can build
	 * sums from either source.
	 */
	static TypedContent.ParsingConstructor<? extends Element_sum, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_sum, Element, Extension, TDOMException>() {
				@Override public Element_sum newInstance(
						ContentMapping source,
						Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					return Element_sum.parse(source, extension, parseListener);
				}


				@Override public Element_sum newInstance(
						SAXEventStream source,
						Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					return Element_sum.parse(source, extension, parseListener);
				}

			};
		}
		return parseClosure;
	}


	private static TypedContent.DecodingConstructor<? extends Element_sum, Extension, TDOMException> decodeClosure;


	/**
	 * Same lazy pattern as getParseClosure, forwarding to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_sum, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_sum, Extension, TDOMException>() {
				@Override public Element_sum newInstance(
						DecodingInputStream source,
						Extension extension)
						throws IOException, TDOMException {
					return Element_sum.decode(source, extension);
				}

			};
		}
		return decodeClosure;
	}


	/**
	 * Loops while the next event is a sum start tag; if none follows, the result is an empty
	 * array.
	 */
	static Element_sum[] parseStar(
			SAXEventStream source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		final List<Element_sum> result = new ArrayList<Element_sum>();
		while (lookahead(source, extension, false)) {
			result.add(parse(source, extension, parseListener));
		}
		return result.toArray(new Element_sum[result.size()]);
	}


	/**
	 * Parses one element before any lookahead, so at least one is always consumed.
	 */
	static Element_sum[] parsePlus(
			SAXEventStream source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		final List<Element_sum> result = new ArrayList<Element_sum>();
		do {
			result.add(parse(source, extension, parseListener));
		} while (lookahead(source, extension, false));
		return result.toArray(new Element_sum[result.size()]);
	}


	/**
	 * Returns null when no sum start tag is next, and consumes nothing in that case.
	 */
	static Element_sum parseOptional(
			SAXEventStream source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		if (lookahead(source, extension, false)) {
			return parse(source, extension, parseListener);
		} else {
			return null;
		}
	}


	static boolean lookahead(SAXEventStream source, Extension extension, boolean strict) {
		if (source.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}


	public static Element_sum parse(
			SAXEventStream source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// The start location is taken before the start tag is consumed and the end location before
		// the end tag, so the span covers both tags.
		final Location location1 = source.getLocation();
		matchStartElement(source, name);
		final Element_simpleExpr elem_1_simpleExpr = Element_simpleExpr.parse(source,
				extension, parseListener);
		// Collects tails until the next event is not a sumTail start tag; that event is then
		// expected to be the closing sum tag checked by matchEndElement.
		final Element_sumTail[] elems_1_sumTail = Element_sumTail.parseStar(source,
				extension,
				parseListener);
		final Location location2 = source.getLocation();
		matchEndElement(source, name);
		// The anonymous subclass makes initAttrs a no-op, so sums built from SAX input skip
		// attribute initialisation.
		final Element_sum result = new Element_sum(elem_1_simpleExpr, elems_1_sumTail) {
			@Override protected void initAttrs() {
				// nothing
			}
		};
		result.setLocation(location1, location2);
		// The listener is told about the sum only once it is fully built and its location is set.
		if (parseListener != null) {
			parseListener.element(result);
		}
		return result;
	}


	static Element_sum[] semiparseStar(LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		final List<Element_sum> result = new ArrayList<Element_sum>();
		while (lookahead(iter, false)) {
			result.add(semiparse(iter));
		}
		return result.toArray(new Element_sum[result.size()]);
	}


	/**
	 * Requires at least one sum item; semiparse throws if the first item is missing or of another
	 * kind.
	 */
	static Element_sum[] semiparsePlus(LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		final List<Element_sum> result = new ArrayList<Element_sum>();
		do {
			result.add(semiparse(iter));
		} while (lookahead(iter, false));
		return result.toArray(new Element_sum[result.size()]);
	}


	static Element_sum semiparseOptional(LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		if (lookahead(iter, false)) {
			return semiparse(iter);
		} else {
			return null;
		}
	}


	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean strict) {
		// Peeks without consuming; returns true only when an item remains and its tag index is 32.
		if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) return true;
		else return false;
	}


	/**
	 * Checks the next item before taking it. On a mismatch the iterator stays where it was, and
	 * the exception names the item found, or "end" when nothing remains.
	 */
	static Element_sum semiparse(LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		if (!iter.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		final Element item = iter.lookahead(0);
		if (item.getTagIndex() == TAG_INDEX) {
			return (Element_sum) iter.next();
		} else {
			throw new TDOMException("expected <" + name + ">, found <"
					+ item.getName() + ">");
		}
	}


	/**
	 * Double dispatch: visit resolves to the overload that takes Element_sum.
	 */
	@Override public void host(Visitor visitor) {
		visitor.visit(this);
	}


	@Override public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}


	/**
	 * This element has no required attributes, so it returns itself unchanged.
	 */
	public final Element_sum checkRequiredAttrs() {
		return this;
	}


	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_sum.class);
	}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_simpleExpr != null) list.add(elem_1_simpleExpr);
        // Tails follow the head in array order; a null head is skipped.
        for (Element_sumTail e : elems_1_sumTail) list.add(e);
    }
}
