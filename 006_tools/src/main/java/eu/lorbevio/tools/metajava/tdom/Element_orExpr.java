/*
 * Models an XML element named orExpr whose content is a sequence of xorExpr children held in one
 * array. Instances come from four routes: direct construction from children, DOM parsing through a
 * ContentMapping, SAX-stream parsing that matches the start tag, the children and the end tag, and
 * semiparsing from a flat list of already-built elements recognised by tag index. Binary decoding
 * reads the children through the xorExpr decode closure, and encode writes them back. Lazily built
 * static closures let generic parsing and decoding code create instances without naming this
 * class, and visitor and matcher hooks dispatch on the concrete type.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
@SuppressWarnings("all")
public class Element_orExpr extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Semiparsing lookahead compares this value with TAG_INDEX to recognise an orExpr among mixed
	 * elements.
	 */
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/**
	 * initAttrs runs before the children are stored; the anonymous subclass built by the SAX parse
	 * overrides it to hand its start-tag attributes to initAttrs(Attributes).
	 */
	public Element_orExpr(Element_xorExpr... elems_1_xorExpr) {
		super(name);
		initAttrs();
		set(elems_1_xorExpr);
	}

	static Element_orExpr parse(final org.w3c.dom.Element element, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomContentException {
		return new Element_orExpr(element, environment, listener);
	}

	static Element_orExpr parse(final ContentMapping mapping, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomContentException {
		return new Element_orExpr(mapping, environment, listener);
	}

	@SuppressWarnings("hiding")
	private Element_orExpr(final org.w3c.dom.Element element, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomContentException {
		super(element);
		// The DOM children are first split into a content mapping, from which the xorExpr children
		// are read. The field is assigned directly, so set's clone and check are not applied on
		// this path.
		ContentMapping mapping = DTD.dtd.parseContent(element);
		this.elems_1_xorExpr = TypedElement.parsePlus(Element_xorExpr.getParseClosure(), mapping, environment, listener, Element_xorExpr.class);
	}

	Element_orExpr(final ContentMapping mapping, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomContentException {
		// Recovers the DOM element from the mapping and reuses the DOM constructor.
		this(extractElement(mapping), environment, listener);
	}

	/**
	 * One shared empty array serves every no-argument construction, so whatever set and checkPlus
	 * do with zero children applies here too.
	 */
	private static final Element_xorExpr[] ZERO_CONSTRUCTOR_ARG = new Element_xorExpr[0];
	public Element_orExpr() {
		this(ZERO_CONSTRUCTOR_ARG);
	}

	@SafeVarargs
	public Element_orExpr(Element... elements) throws TdomContentException {
		// A null attribute set means initAttrs(Attributes) is skipped and only the hook runs.
		this(null, elements);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_orExpr(final Attributes attributes, Element... elements) throws TdomContentException {
		super(name);
		if (attributes != null)
			initAttrs(attributes);
		initAttrs();
		// The iterator lets xorExpr semiparsing peek at each element before consuming it.
		LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
		@SuppressWarnings("unchecked")
		Element_xorExpr[] parsed = Element_xorExpr.semiparsePlus(iterator);
		set(parsed);
		// Any element left after the xorExpr run is rejected by name. Example: given xorExpr,
		// xorExpr, orExpr, the two xorExpr are taken and the orExpr causes the exception.
		if (iterator.hasNext()) {
			throw new TdomContentException(null, iterator.next().getName());
		}
	}

	// Accessing

	Element_xorExpr[] elems_1_xorExpr;

	public void set(Element_xorExpr... elems_1_xorExpr) {
		// Cloning keeps later changes to the caller's array from reaching this element.
		this.elems_1_xorExpr = (Element_xorExpr[]) checkPlus("elems_1_xorExpr", (Object[]) elems_1_xorExpr.clone());
	}

	public final void encode(final EncodingOutputStream stream, final Extension environment) throws IOException {
		encodePlus(false, elems_1_xorExpr, stream, environment);
	}

	static Element_orExpr decode(final DecodingInputStream stream, final Extension environment) throws IOException, TdomContentException {
		// The decoded array goes through the varargs constructor, so set's clone and check run on
		// it.
		return new Element_orExpr((Element_xorExpr[]) decodePlus(Element_xorExpr.getDecodeClosure(), stream, environment, Element_xorExpr.class));
	}

	public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> substantials) {
		// Children are appended in document order; this element itself is not added.
		for (Element_xorExpr expr : this.elems_1_xorExpr) {
			substantials.add(expr);
		}
	}

	/**
	 * Both closures stay null until their getter is first called, then are reused.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_orExpr, Element, Extension, RuntimeException> parseClosure = null;
	private static TypedContent.DecodingConstructor<? extends Element_orExpr, Extension, RuntimeException> decodeClosure = null;

	// Lazily created parse closure
	static TypedContent.ParsingConstructor<? extends Element_orExpr, Element, Extension, RuntimeException> getParseClosure() {
		if (parseClosure == null) {
			// One closure covers both the content-mapping route and the SAX-stream route,
			// forwarding each to the matching static parse.
			parseClosure = new TypedContent.ParsingConstructor<Element_orExpr, Element, Extension, RuntimeException>() {
				@Override
				public Element_orExpr newInstance(final ContentMapping mapping, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomContentException {
					return Element_orExpr.parse(mapping, environment, listener);
				}

				@Override
				public Element_orExpr newInstance(final SAXEventStream stream, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
					return Element_orExpr.parse(stream, environment, listener);
				}
			};
		}
		return parseClosure;
	}

	// Lazily created decode closure
	static TypedContent.DecodingConstructor<? extends Element_orExpr, Extension, RuntimeException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_orExpr, Extension, RuntimeException>() {
				@Override
				public Element_orExpr newInstance(final DecodingInputStream stream, final Extension environment) throws IOException, TdomContentException {
					return Element_orExpr.decode(stream, environment);
				}
			};
		}
		return decodeClosure;
	}

	// Name

	public static final String TAG_NAME = "orExpr";

	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Used by lookahead and semiparse to identify an orExpr; getTagIndex returns the same value.
	 */
	public static final int TAG_INDEX = 236;

	/**
	 * Matched against the start and end tags in SAX parsing.
	 */
	public static final NamespaceName name = new NamespaceName("orExpr");

	// Attributes

	/**
	 * Attribute hook of the constructors; the parse method overrides it to install the parsed
	 * attributes.
	 */
	protected void initAttrs()
	{
	}

	/**
	 * Empty here, so attributes passed in are accepted and dropped.
	 */
	protected void initAttrs(final Attributes attrs) {
	}

	// Elements

	@User public Element_xorExpr[] getElems_1_xorExpr() {
		// Returns the stored array itself, so writes through it skip the checks in the setters.
		return this.elems_1_xorExpr;
	}

	@User public Element_xorExpr getElem_1_xorExpr(int i) {
		// An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
		return this.elems_1_xorExpr[i];
	}

	public int countElems_1_xorExpr() {
		return elems_1_xorExpr.length;
	}

	@User public void visitElems_1_xorExpr(Visitor visitor) {
		for (int i = 0; i < elems_1_xorExpr.length; i++) {
			visitor.visit(elems_1_xorExpr[i]);
		}
	}

	@User public Element_xorExpr setElem_1_xorExpr(int i, Element_xorExpr newElem_1_xorExpr) {
		// Reading the old child first makes a bad index throw before any check or write happens.
		Element_xorExpr oldElem_1_xorExpr = getElem_1_xorExpr(i);
		this.elems_1_xorExpr[i] = checkStrict("newElem_1_xorExpr", newElem_1_xorExpr);
		return oldElem_1_xorExpr;
	}

	@User public Element_xorExpr[] setElems_1_xorExpr(Element_xorExpr... newElems_1_xorExpr) {
		Element_xorExpr[] oldElems_1_xorExpr = this.elems_1_xorExpr;
		// Replaces the whole array and hands back the previous one, which the caller then owns.
		this.elems_1_xorExpr = (Element_xorExpr[]) checkPlus("newElems_1_xorExpr", (Object[]) newElems_1_xorExpr.clone());
		return oldElems_1_xorExpr;
	}

	static Element_orExpr[] parseStar(final SAXEventStream stream, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
		ArrayList<Element_orExpr> constituents = new ArrayList<Element_orExpr>();
		// Loops while the next start tag is orExpr; with none ahead the result is an empty array.
		while (lookahead(stream, environment, false)) {
			Element_orExpr constituent = parse(stream, environment, listener);
			constituents.add(constituent);
		}
		return constituents.toArray(new Element_orExpr[constituents.size()]);
	}

	static Element_orExpr[] parsePlus(final SAXEventStream stream, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
		ArrayList<Element_orExpr> constituents = new ArrayList<Element_orExpr>();
		do {
			// The first element is parsed without a lookahead, so if no orExpr is next,
			// matchStartElement in parse reports the error.
			Element_orExpr constituent = parse(stream, environment, listener);
			constituents.add(constituent);
		} while (lookahead(stream, environment, false));
		return constituents.toArray(new Element_orExpr[constituents.size()]);
	}

	static Element_orExpr parseOptional(final SAXEventStream stream, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
		// Returns null instead of failing when the next start tag is something else.
		if (lookahead(stream, environment, false)) {
			return parse(stream, environment, listener);
		} else {
			return null;
		}
	}

	@SuppressWarnings("unused")
	static boolean lookahead(final SAXEventStream stream, final Extension environment, final boolean PCDATA) {
		// Only the name of the next start element is tested; the PCDATA flag plays no part.
		if (stream.lookaheadStartElement(name)) {
			return true;
		} else {
			return false;
		}
	}

	@SuppressWarnings("unused")
	public static Element_orExpr parse(final SAXEventStream stream, final Extension environment, final TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
		// Start is taken before the start tag and end before the end tag, so the recorded range
		// stops where the closing tag begins.
		Location start = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		final Element_xorExpr[] elems_1_xorExpr = Element_xorExpr.parsePlus(stream, environment, listener);
		Location end = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass captures attrs so the constructor's initAttrs call can pass them
		// on.
		Element_orExpr parsed = new Element_orExpr(elems_1_xorExpr) {
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		parsed.setLocation(start, end);
		// The listener sees the element only after its location is set; a null listener is
		// skipped.
		if (listener != null)
			listener.element(parsed);
		return parsed;
	}

	static Element_orExpr[] semiparseStar(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		ArrayList<Element_orExpr> constituents = new ArrayList<Element_orExpr>();
		// Stops at the first element whose tag index differs, leaving it unconsumed.
		while (lookahead(iterator, false)) {
			Element_orExpr constituent = semiparse(iterator);
			constituents.add(constituent);
		}
		return constituents.toArray(new Element_orExpr[constituents.size()]);
	}

	static Element_orExpr[] semiparsePlus(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		ArrayList<Element_orExpr> constituents = new ArrayList<Element_orExpr>();
		do {
			// The first element is taken unconditionally, so an exhausted iterator throws
			// TdomContentEndException.
			Element_orExpr constituent = semiparse(iterator);
			constituents.add(constituent);
		} while (lookahead(iterator, false));
		return constituents.toArray(new Element_orExpr[constituents.size()]);
	}

	@Opt
	static Element_orExpr semiparseOptional(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		if (lookahead(iterator, false)) {
			return semiparse(iterator);
		} else {
			return null;
		}
	}

	@SuppressWarnings("unused")
	static boolean lookahead(final LookaheadIterator<? extends Element> iterator, final boolean PCDATA) {
		// Without this guard, lookahead(0) would be called past the end of the elements.
		if (iterator.hasNext()) {
			Element next = iterator.lookahead(0);
			return next.getTagIndex() == TAG_INDEX;
		} else {
			return false;
		}
	}

	/**
	 * Takes the next element only if its tag index is 236; otherwise it throws and the iterator is
	 * left unadvanced.
	 */
	static Element_orExpr semiparse(final LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		if (iterator.hasNext()) {
			Element next = iterator.lookahead(0);
			if (next.getTagIndex() == TAG_INDEX) {
				// The cast depends on tag index 236 belonging only to this class.
				return (Element_orExpr) iterator.next();
			} else {
				throw new TdomContentException(null, next.getName());
			}
		} else {
			throw new TdomContentEndException(null);
		}
	}

	public void host(Visitor visitor) {
		// Double dispatch: the visitor's overload for this concrete type is selected.
		visitor.visit(this);
	}

	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	public final Element_orExpr checkRequiredAttrs() {
		// There are no required attributes to check, so the element returns itself.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A fresh info object is built on each call from the element's name and class.
		return new TypedDTD.ElementInfo(Element_orExpr.name, Element_orExpr.class);
	}

}
