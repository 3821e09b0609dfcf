/*
 * Models a grammar node with one required id child followed by an optional ebnf child. It can be
 * built from a DOM element, a content mapping, a SAX event stream, or a list of already-built
 * elements. Every route stores the two children in the same id-then-ebnf order. encode writes that
 * order and decode reads it back, so the two must change together. The static parse, lookahead and
 * semiparse helpers let an enclosing element consume this one as a single, optional or repeated
 * child.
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

public class Element_startDecl
		extends Element_decl
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Tag number that lookahead and semiparse compare with getTagIndex to recognise an instance
	 * among already-built elements; an item matches only when it reports 6.
	 */
	public final static int TAG_INDEX = 6;


	/**
	 * Required child; set and setElem_1_id pass it through checkStrict before storing it.
	 */
	Element_id elem_1_id;
	/**
	 * Function objects like this one let callers pass access to a child around as a value instead
	 * of calling the getter themselves.
	 */
	public static final Function<Element_startDecl, Element_id> //
	getElem_1_id = new Function<Element_startDecl, Element_id>() {
		@Override public Element_id apply(Element_startDecl element) {
			return element.getElem_1_id();
		}
	};
	/**
	 * Optional child; null means it is absent, and hasElem_1_ebnf then reports false.
	 */
	Element_ebnf elem_1_ebnf;
	public static final Function<Element_startDecl, Element_ebnf> //
	getElem_1_ebnf = new Function<Element_startDecl, Element_ebnf>() {
		@Override public Element_ebnf apply(Element_startDecl element) {
			return element.getElem_1_ebnf();
		}
	};
	public final static String TAG_NAME = "startDecl";
	final static String namespaceURI = "";
	final static String prefix = "";
	final static String localName = "";

	/**
	 * Built from TAG_NAME; the SAX routes match start and end tags against it, and the error
	 * messages embed it.
	 */
	public final static NamespaceName name = new NamespaceName(TAG_NAME);


	/**
	 * Runs initAttrs before storing the children; the SAX parse route reaches this constructor
	 * through a subclass whose initAttrs does nothing.
	 */
	public Element_startDecl(Element_id elem_1_id, Element_ebnf elem_1_ebnf) {
		super(name);
		initAttrs();
		set(elem_1_id, elem_1_ebnf);
	}


	private Element_startDecl(
			org.w3c.dom.Element source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		super(source);
		// The mapping's children are read by slot position: slot 0 holds the id and slot 1 the
		// optional ebnf, so i goes from 0 to 1 between the two reads.
		final ContentMapping mapping = DTD.dtd.parseContent(source);
		int i = 0;
		this.elem_1_id = Element_id.parse(mapping
				.getElem(i++), extension, parseListener);
		this.elem_1_ebnf = TypedElement.parseOptional(Element_ebnf
				.getParseClosure(), mapping.getElem(i++), extension, parseListener);

	}


	Element_startDecl(
			ContentMapping source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// extractElement gets a DOM element from the mapping, and the private constructor does the
		// parsing.
		this(extractElement(source), extension, parseListener);
	}


	/**
	 * Consumes the items in order: exactly one id, then at most one ebnf. For example, [id, ebnf]
	 * fills both children and [id] leaves ebnf null. Any item left over after that raises the
	 * "expected end" exception.
	 */
	public Element_startDecl(Element... originalItems) throws TDOMException {
		super(name);
		final LookaheadIterator<Element> iter = new LookaheadIterator<Element>(
				originalItems);
		this.set(Element_id.semiparse(iter), Element_ebnf.semiparseOptional(iter));
		if (iter.hasNext()) {
			throw new TDOMException("expected end, found <"
					+ iter.next().getName() + ">");
		}
		// Attributes are initialised only after the content checks pass, whereas the other public
		// constructor initialises them first.
		initAttrs();

	}


	/**
	 * Stores the id through checkStrict but stores the ebnf as given, so null for ebnf leaves the
	 * element without that child.
	 */
	public void set(Element_id elem_1_id, Element_ebnf elem_1_ebnf) {
		this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
		this.elem_1_ebnf = elem_1_ebnf;
	}


	@Override
	public final void encode(
			EncodingOutputStream contentOut,
			Extension extension)
			throws IOException {
		// The id is written before the optional ebnf; decode reads them in this same order.
		elem_1_id.encode(false, contentOut, extension);
		encodeOptional(false, elem_1_ebnf, contentOut, extension);
	}


	static Element_startDecl decode(
			DecodingInputStream contentIn,
			Extension extension)
			throws IOException, TDOMException {
		// Java evaluates arguments left to right, so the id is read from the stream before the
		// optional ebnf, mirroring encode.
		return new Element_startDecl(
				Element_id.decode(contentIn, extension),
				decodeOptional(Element_ebnf.getDecodeClosure(),
						contentIn,
						extension));
	}


	@Override public final int getTagIndex() {
		return TAG_INDEX;
	}


	public Element_id getElem_1_id() {
		return this.elem_1_id;
	}


	/**
	 * Returns the replaced id so the caller can keep or restore it.
	 */
	public Element_id setElem_1_id(Element_id newElem_1_id) {
		final Element_id oldValue = this.getElem_1_id();
		this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
		return oldValue;
	}


	public boolean hasElem_1_ebnf() {
		return this.elem_1_ebnf != null;
	}


	public Element_ebnf getElem_1_ebnf() {
		return this.elem_1_ebnf;
	}


	/**
	 * Unlike set, this setter routes the new ebnf through checkStrict.
	 */
	public Element_ebnf setElem_1_ebnf(Element_ebnf newElem_1_ebnf) {
		final Element_ebnf oldValue = this.getElem_1_ebnf();
		this.elem_1_ebnf = checkStrict("newElem_1_ebnf", newElem_1_ebnf);
		return oldValue;
	}


	/* Methods to obtain instances from what ever source: */
	// from a DOM tree
	static Element_startDecl parse(
			org.w3c.dom.Element source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		return new Element_startDecl(source, extension, parseListener);
	}


	// from a XML mapping for an element content
	static Element_startDecl parse(
			ContentMapping source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		return new Element_startDecl(source, extension, parseListener);
	}


	private static TypedContent.ParsingConstructor<? extends Element_startDecl, Element, Extension, TDOMException> //
	parseClosure;


	/**
	 * Creates the closure on the first call and returns the same object afterwards; both
	 * newInstance variants forward to the matching static parse overload.
	 */
	static TypedContent.ParsingConstructor<? extends Element_startDecl, Element, Extension, TDOMException> //
	getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_startDecl, Element, Extension, TDOMException>() {
				@Override public Element_startDecl newInstance(
						ContentMapping source,
						Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					return Element_startDecl.parse(source, extension, parseListener);
				}


				@Override public Element_startDecl newInstance(
						SAXEventStream source,
						Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					return Element_startDecl.parse(source, extension, parseListener);
				}

			};
		}
		return parseClosure;
	}


	private static TypedContent.DecodingConstructor<? extends Element_startDecl, Extension, TDOMException> //
	decodeClosure;


	/**
	 * Same lazy pattern as getParseClosure, forwarding to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_startDecl, Extension, TDOMException> //
	getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_startDecl, Extension, TDOMException>() {
				@Override public Element_startDecl newInstance(
						DecodingInputStream source,
						Extension extension)
						throws IOException, TDOMException {
					return Element_startDecl.decode(source, extension);
				}

			};
		}
		return decodeClosure;
	}


	/**
	 * Keeps parsing while the next event is a startDecl start tag; when none follows, the result
	 * is an empty array.
	 */
	static Element_startDecl[] parseStar(
			SAXEventStream source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		final List<Element_startDecl> result = new ArrayList<Element_startDecl>();
		while (lookahead(source, extension, false)) {
			result.add(parse(source, extension, parseListener));
		}
		return result.toArray(new Element_startDecl[result.size()]);
	}


	/**
	 * Parses once before any lookahead, so at least one element is always consumed; the loop then
	 * continues while another start tag follows.
	 */
	static Element_startDecl[] parsePlus(
			SAXEventStream source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		final List<Element_startDecl> result = new ArrayList<Element_startDecl>();
		do {
			result.add(parse(source, extension, parseListener));
		} while (lookahead(source, extension, false));
		return result.toArray(new Element_startDecl[result.size()]);
	}


	/**
	 * Returns null instead of parsing when the next event is not a startDecl start tag.
	 */
	static Element_startDecl parseOptional(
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


	static boolean lookahead(
			SAXEventStream source,
			Extension extension,
			boolean strict) {
		if (source.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}


	public static Element_startDecl parse(
			SAXEventStream source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// location1 is taken before the start tag is consumed and location2 before the end tag,
		// and together they form the element's location span.
		final Location location1 = source.getLocation();
		matchStartElement(source, name);
		final Element_id elem_1_id = Element_id.parse(source, extension,
				parseListener);
		final Element_ebnf elem_1_ebnf = Element_ebnf.parseOptional(source,
				extension, parseListener);
		final Location location2 = source.getLocation();
		matchEndElement(source, name);
		// The anonymous subclass makes initAttrs a no-op, so elements built from SAX input skip
		// attribute initialisation.
		final Element_startDecl result
		  = new Element_startDecl(elem_1_id, elem_1_ebnf) {
			@Override protected void initAttrs() {
				// nothing
			}
		};
		result.setLocation(location1, location2);
		// The listener hears about this element only once it is fully built and its location is
		// set.
		if (parseListener != null) {
			parseListener.element(result);
		}
		return result;
	}


	static Element_startDecl[] semiparseStar(LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		final List<Element_startDecl> result = new ArrayList<Element_startDecl>();
		while (lookahead(iter, false)) {
			result.add(semiparse(iter));
		}
		return result.toArray(new Element_startDecl[result.size()]);
	}


	static Element_startDecl[] semiparsePlus(LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		final List<Element_startDecl> result = new ArrayList<Element_startDecl>();
		do {
			result.add(semiparse(iter));
		} while (lookahead(iter, false));
		return result.toArray(new Element_startDecl[result.size()]);
	}


	static Element_startDecl semiparseOptional(LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		if (lookahead(iter, false)) {
			return semiparse(iter);
		} else {
			return null;
		}
	}


	static boolean lookahead(
			LookaheadIterator<? extends Element> iter,
			boolean strict) {
		// Peeks without consuming; returns true only when an item remains and its tag index is 6.
		if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) return true;
		else return false;
	}


	/**
	 * Takes the next item only if it is a startDecl. Otherwise it throws "found end" when nothing
	 * is left, or names the other item, and the iterator is not advanced in either case.
	 */
	static Element_startDecl semiparse(LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		if (!iter.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		final Element item = iter.lookahead(0);
		if (item.getTagIndex() == TAG_INDEX) {
			return (Element_startDecl) iter.next();
		} else {
			throw new TDOMException("expected <" + name + ">, found <"
					+ item.getName() + ">");
		}
	}


	/**
	 * Double dispatch: visit resolves to the overload that takes Element_startDecl.
	 */
	@Override public void host(Visitor visitor) {
		visitor.visit(this);
	}


	@Override public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}


	/**
	 * This element has no required attributes to check, so it returns itself unchanged for
	 * chaining.
	 */
	public final Element_startDecl checkRequiredAttrs() {
		return this;
	}


	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_startDecl.class);
	}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Null children are skipped, so the list gains the id and then the ebnf, each only when
        // present.
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_ebnf != null) list.add(elem_1_ebnf);
    }
}
