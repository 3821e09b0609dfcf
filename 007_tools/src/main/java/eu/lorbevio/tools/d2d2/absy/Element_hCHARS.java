/*
 * Models an XML element named hCHARS that has no attributes and no child content, and builds
 * instances of it along several routes. A SAX event stream is matched top-down by parse and its
 * star, plus and optional variants, which peek with lookahead before they consume anything. An
 * already built sequence of typed elements is matched by the semiparse family, which compares tag
 * indexes. A binary stream is handled by encode and decode, which write and read nothing. Two
 * lazily created static closures wrap the parse and decode routes, and visitors and matchers reach
 * the node through host and identify.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * User-facing typed DOM interface of {@code Element_hCHARS}.
 */
@User
public class Element_hCHARS extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
	/** Typed CDOM {@code int}-encoded tag. */
	public static final int		TAG_INDEX	= 54;
	/** Typed DOM symbolic tag name (GI). */
	public static final String	TAG_NAME	= "hCHARS";

	static final String			namespaceURI	= "";
	static final String			prefix			= "";
	static final String			localName		= "";

	/**
	 * Shared by the constructors, which pass it to the superclass, and by the SAX matching in
	 * lookahead and parse, so every route agrees on the element name hCHARS.
	 */
	public static final NamespaceName	name			= new NamespaceName(TAG_NAME);

	/**
	 * Both closure fields start null and are filled on the first call to their getter; after that
	 * the getter returns the same object.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_hCHARS, Element, Extension, RuntimeException>	parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_hCHARS, Extension, RuntimeException>			decodeClosure;

	/**
	 * Used by decode and by parse, which subclasses it anonymously; set() runs only after the
	 * superclass has received the name.
	 */
	public Element_hCHARS() {
		super(name);
		set();
	}

	/** Typed DOM maker operation. */
	private Element_hCHARS(org.w3c.dom.Element wrapped, Extension xdata, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		super(wrapped);
	}

	Element_hCHARS(ContentMapping cmap, Extension xdata, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		// extractElement pulls the DOM element out of the content mapping, and the wrapping
		// constructor then takes over.
		this(extractElement(cmap), xdata, parseListener);
	}

	@SafeVarargs
	public Element_hCHARS(TypedSubstantial<Extension>... content) throws TdomContentException {
		// Delegates with null attributes, which the semiparsing constructor does not read.
		this(null, content);
	}

	/** Internal semi-parsing operation. */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_hCHARS(@Opt Attributes attrs, TypedSubstantial<Extension>... content) throws TdomContentException {
		super(name);
		// The supplied content goes to semiparseEmpty before set(), and this class stores nothing
		// from it.
		semiparseEmpty(content);
		set();
	}

	public void set() {}

	/**
	 * With no attributes or children there is nothing to write, so encode emits no bytes. The two
	 * must stay in step, because decode below consumes exactly what encode wrote and here reads
	 * nothing and returns a fresh node.
	 */
	@Override
	public final void encode(EncodingOutputStream stream, Extension xdata) throws IOException {
		// 0 particle(s), 0 simple
	}

	static Element_hCHARS decode(DecodingInputStream stream, Extension xdata) throws IOException, TdomContentException {
		// 0 particle(s), 0 simple
		return new Element_hCHARS();
	}

	@Override
	public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> children) {
		// no children
	}

	@Override
	public final int getTagIndex() {
		// The iterator-based lookahead and semiparse compare against this value, 54, and semiparse
		// casts on a match, so another element class sharing it would be cast wrongly.
		return TAG_INDEX;
	}

	/** Internal OO method for known tag. */
	static Element_hCHARS parse(org.w3c.dom.Element wrapped, Extension xdata, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return new Element_hCHARS(wrapped, xdata, parseListener);
	}

	/** Internal OO method for known tag. */
	static Element_hCHARS parse(ContentMapping cmap, Extension xdata, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return new Element_hCHARS(cmap, xdata, parseListener);
	}

	/**
	 * Retrieve upwards <em>convenience</em> type constructor closure.
	 * <p>
	 * <em>Remark</em>: This type constructor will nevertheless instantiate precisely the actually tagged node
	 * subclass.
	 */
	static TypedContent.ParsingConstructor<? extends Element_hCHARS, Element, Extension, RuntimeException> getParseClosure() {
		// The closure is built on the first call; later calls return the cached instance.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_hCHARS, Element, Extension, RuntimeException>() {
				@Override
				public Element_hCHARS newInstance(ContentMapping cmap, Extension xdata, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
					return Element_hCHARS.parse(cmap, xdata, parseListener);
				}

				@Override
				public Element_hCHARS newInstance(SAXEventStream stream, Extension xdata, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
					// Delegates to the SAX parse further down, so one closure covers both content
					// mappings and event streams.
					return Element_hCHARS.parse(stream, xdata, parseListener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Retrieve upwards <em>convenience</em> type constructor closure.
	 * <p>
	 * <em>Remark</em>: This type constructor will nevertheless instantiate precisely the actually tagged node
	 * subclass.
	 */
	static TypedContent.DecodingConstructor<? extends Element_hCHARS, Extension, RuntimeException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_hCHARS, Extension, RuntimeException>() {
				@Override
				public Element_hCHARS newInstance(DecodingInputStream stream, Extension xdata) throws IOException, TdomContentException {
					return Element_hCHARS.decode(stream, xdata);
				}
			};
		}
		return decodeClosure;
	}

	// ================================= Parsing-related methods
	// ==========================================

	@Override
	protected void initAttrs(Attributes attrs) {}

	/**
	 * @throws TdomXmlException
	 */
	static Element_hCHARS[] parseStar(SAXEventStream stream, Extension xdata, TypedNode.ParseListener<Element> listener) throws TdomXmlException,
			TdomContentException {
		ArrayList<Element_hCHARS> list = new ArrayList<>();
		// lookahead only peeks, so each pass consumes one hCHARS element and the loop stops at the
		// first other event; with none ahead the result is an empty array.
		while (lookahead(stream, xdata, false)) {
			list.add(parse(stream, xdata, listener));
		}
		return list.toArray(new Element_hCHARS[list.size()]);
	}

	/**
	 * @throws TdomXmlException
	 */
	static Element_hCHARS[] parsePlus(SAXEventStream stream, Extension xdata, TypedNode.ParseListener<Element> listener) throws TdomXmlException,
			TdomContentException {
		ArrayList<Element_hCHARS> list = new ArrayList<>();
		// The first parse runs without a lookahead check, so at least one hCHARS is required and
		// its absence is left to matchStartElement; only later repetitions are guarded.
		do {
			list.add(parse(stream, xdata, listener));
		} while (lookahead(stream, xdata, false));
		return list.toArray(new Element_hCHARS[list.size()]);
	}

	/**
	 * @throws TdomXmlException
	 */
	static Element_hCHARS parseOptional(SAXEventStream stream, Extension xdata, TypedNode.ParseListener<Element> listener) throws TdomXmlException,
			TdomContentException {
		// Returns null rather than a node when the next start tag is not hCHARS, and nothing is
		// consumed in that case.
		if (lookahead(stream, xdata, false)) {
			return parse(stream, xdata, listener);
		} else {
			return null;
		}
	}

	static boolean lookahead(SAXEventStream stream, Extension xdata, boolean mandatory) {
		// The match uses the element name alone, through the stream's own lookahead.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/** Top-down recursive descent parse method. */
	public static Element_hCHARS parse(SAXEventStream stream, Extension xdata, TypedNode.ParseListener<Element> listener) throws TdomXmlException,
			TdomContentException {
		// begin is taken before the start tag is matched and end right after it, before the end
		// tag, so the recorded span stops at the start tag.
		Location begin = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		Location end = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass captures the parsed attributes so that initAttrs() can later run
		// initAttrs(attrs), which does nothing for this element.
		Element_hCHARS result = new Element_hCHARS() {
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		result.setLocation(begin, end);
		// The listener is optional; when it is given, it receives the finished node with its
		// location already set.
		if (listener != null) {
			listener.element(result);
		}
		return result;
	}

	// ============= Semiparsing-related methods
	// ================================================================

	static Element_hCHARS[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException {
		ArrayList<Element_hCHARS> liste = new ArrayList<>();
		// Works on elements that are already built: for a sequence hCHARS, hCHARS, X it returns
		// two nodes and leaves X as the next item.
		while (lookahead(it, false)) {
			liste.add(semiparse(it));
		}
		return liste.toArray(new Element_hCHARS[liste.size()]);
	}

	static Element_hCHARS[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException {
		ArrayList<Element_hCHARS> liste = new ArrayList<>();
		// The first semiparse is unguarded, so an empty iterator or a different first tag raises
		// an exception from semiparse.
		do {
			liste.add(semiparse(it));
		} while (lookahead(it, false));
		return liste.toArray(new Element_hCHARS[liste.size()]);
	}

	static @Opt
	Element_hCHARS semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException {
		// Returns null and leaves the iterator unchanged when the next element is missing or
		// carries another tag.
		if (lookahead(it, false)) {
			return semiparse(it);
		} else {
			return null;
		}
	}

	static boolean lookahead(LookaheadIterator<? extends Element> it, boolean mandatory) {
		if (!it.hasNext()) {
			return false;
		}
		// lookahead(0) peeks without advancing, so a mismatch leaves the iterator where it was.
		if (it.lookahead(0).getTagIndex() == TAG_INDEX) {
			return true;
		}
		return false;
	}

	static Element_hCHARS semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
		if (!it.hasNext()) {
			// Running out of input is reported as TdomContentEndException, which is kept apart
			// from the wrong-tag case below.
			throw new TdomContentEndException(null);
		}
		Element node = it.lookahead(0);
		if (node.getTagIndex() == TAG_INDEX) {
			// The tag index check just above backs the cast, and next() consumes the element that
			// was peeked.
			return (Element_hCHARS) it.next();
		}
		// The exception carries the name of the element that was found instead.
		throw new TdomContentException(null, node.getName());
	}

	@Override
	public void host(Visitor visitor) {
		// Double dispatch: passing this selects the visitor's overload for Element_hCHARS at
		// compile time.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		// Same double dispatch as host, applied to the matcher's action overloads.
		matcher.action(this);
	}

	/** Typed DOM attribute initializing method. */
	protected void initAttrs() {}

	/**
	 * Checks that all required attributes are set.
	 * 
	 * @return The (fluent) completely initialized node.
	 */
	public final Element_hCHARS checkRequiredAttrs() {
		// No attributes are declared, so there is nothing to check and the node is returned for
		// chaining.
		return this;
	}

	/**
	 * Compiled grammar descriptor interface.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A new descriptor is built on each call from the shared name and this class.
		return new TypedDTD.ElementInfo(name, Element_hCHARS.class);
	}

}
