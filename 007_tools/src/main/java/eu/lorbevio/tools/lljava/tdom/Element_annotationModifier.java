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
public class Element_annotationModifier
		extends Element_modifier
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	//
	// SECTION 1: statics
	//

	public static final int TAG_INDEX = 90;

	/**
	 * Used through name for SAX start and end tag matching and in semiparse error messages, so it
	 * must equal the element name in the input.
	 */
	public static final String TAG_NAME = "annotationModifier";

	/** Namespace URI, empty string designates the default namespace */
	static final String namespaceURI = "";

	/** prefix for the default namespace */
	static final String prefix = "";

	/** local name, empty here */
	static final String localName = "";

	/**
	 * This instance is shared by the constructors, the SAX matchers, the error messages and
	 * getInterfaceInfo.
	 */
	public final static NamespaceName name = new NamespaceName(TAG_NAME);


	// -----------------------------------------
	// SECTION 2: non-statics
	// -----------------------------------------

	// -----------------------------------------
	// SECTION 2.1: generic interface part
	// -----------------------------------------

	/** Default constructor for empty elements. */
	public Element_annotationModifier() {
		// Calling initAttrs() before set() lets the anonymous subclass in parse install its
		// captured attributes.
		super(name);
		initAttrs();
		set();
	}

	/** do nothing; this is an empty class */
	private Element_annotationModifier(org.w3c.dom.Element source,
			Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Only the superclass reads the DOM source. ext and parseListener are unused, and this
		// path skips initAttrs() and set().
		super(source);
	}

	/** Since this is an empty element, all content of the source is
	 * ignored.
	 */
	Element_annotationModifier(ContentMapping content, Extension ext,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Child content of the mapping is discarded, because this element is empty.
		this(extractElement(content), ext, parseListener);
	}

	@SafeVarargs
	public Element_annotationModifier(
			TypedSubstantial<Extension>... priorClocks) throws TDOMException {
		// The null binds to the Attributes overload, so no attributes are initialised.
		this(null, priorClocks);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_annotationModifier(@Opt Attributes attributes,
			TypedSubstantial<Extension>... priorClocks) throws TDOMException {
		// Attributes are applied only when non-null. After that, initAttrs() runs, semiparseEmpty
		// validates priorClocks, and set() is called.
		super(name);
		if (attributes != null) {
			this.initAttrs(attributes);
		}
		this.initAttrs();
		this.semiparseEmpty(priorClocks);
		this.set();
	}

	/** Sets the content; does nothing, since this element has no content. */
	public void set() {}

	// -----------------------------------------
	// SECTION 2.2: interface part
	// -----------------------------------------

	@Override
	public final void encode(EncodingOutputStream out, Extension ext)
			throws IOException {}

	/**
	 * Consumes no input, mirroring the empty encode. The two must stay symmetric or the following
	 * stream data will be misread.
	 */
	static Element_annotationModifier decode(DecodingInputStream in,
			Extension ext) throws IOException, TDOMException {
		Element_annotationModifier result =
				new Element_annotationModifier();
		return result;
	}

	// -----------------------------------------
	// SECTION 2.3: implementation part
	// -----------------------------------------

	/** Adds nothing to the snapshot, since this element has no content. */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> snapshot) { /* EMPTY */ }

	/**
	 * Compared in lookahead and semiparse. The downcast in semiparse depends on only this class
	 * reporting 90.
	 */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/**
	 * The listener reaches only the DOM constructor, which ignores it, so no notification happens
	 * on this route.
	 */
	static Element_annotationModifier parse(org.w3c.dom.Element source,
			Extension ext,
			TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		Element_annotationModifier result =
				new Element_annotationModifier(source, ext, parseListener);
		return result;
	}

	/**
	 * Called by the closure returned from {@link #getParseClosure()}.
	 */
	static Element_annotationModifier parse(ContentMapping content,
			Extension ext,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		Element_annotationModifier result =
				new Element_annotationModifier(content, ext, parseListener);
		return result;
	}

	/**
	 * Cached parsing closure, created lazily by {@link #getParseClosure()}.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_annotationModifier, Element, Extension, TDOMException> parseClosure = null;


	/**
	 * Get the parsing closure for parsing this subtree. Stores the closure in a
	 * static field and returns the same value again on repeated calls.
	 * 
	 */
	static TypedContent.ParsingConstructor<? extends Element_annotationModifier, Element, Extension, TDOMException> getParseClosure() {
		// Unsynchronized lazy creation may build duplicate closures under concurrency. They behave
		// the same, because each one delegates to the static parse methods.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_annotationModifier, Element, Extension, TDOMException>() {
				@Override
				public Element_annotationModifier newInstance(ContentMapping content,
						Extension ext, TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					return Element_annotationModifier.parse(content, ext,
							parseListener);
				}

				@Override
				public Element_annotationModifier newInstance(SAXEventStream content,
						Extension ext, TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					// Resolves to the public SAX parse, which records the location and notifies
					// the listener.
					return Element_annotationModifier.parse(content, ext,
							parseListener);
				}
			};
		}
		return parseClosure;
	}


	/**
	 * Lazily cached like parseClosure, and without synchronization.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_annotationModifier, Extension, TDOMException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_annotationModifier, Extension, TDOMException>
			getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_annotationModifier, Extension, TDOMException>() {
				@Override
				public Element_annotationModifier newInstance(DecodingInputStream content,
						Extension ext) throws IOException, TDOMException {
					return Element_annotationModifier.decode(content, ext);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Attributes are dropped here, so neither parse nor the semiparsing constructor retains any.
	 */
	@Override
	protected void initAttrs(Attributes source) {}

	static Element_annotationModifier[] parseStar(SAXEventStream stream,
			Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		ArrayList<Element_annotationModifier> parsed =
				new ArrayList<Element_annotationModifier>();
		// May run zero times, returning an empty array.
		while (lookahead(stream, ext, false)) {
			parsed.add(parse(stream, ext, parseListener));
		}
		return parsed.toArray(new Element_annotationModifier[parsed.size()]);
	}

	static Element_annotationModifier[] parsePlus(SAXEventStream stream,
			Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		ArrayList<Element_annotationModifier> parsed =
				new ArrayList<Element_annotationModifier>();
		// Parses once without a lookahead check, so an absent element fails inside start tag
		// matching rather than yielding an empty array.
		do {
			parsed.add(parse(stream, ext, parseListener));
		}
		while (lookahead(stream, ext, false));
		return parsed.toArray(new Element_annotationModifier[parsed.size()]);
	}

	static Element_annotationModifier parseOptional(SAXEventStream stream,
			Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Absence gives null, not an exception.
		if (lookahead(stream, ext, false)) {
			return parse(stream, ext, parseListener);
		}
		else {
			return null;
		}
	}

	static boolean lookahead(SAXEventStream stream, Extension ext,
			boolean ignoreText) {
		// Decides on the next start tag's name alone; ext and ignoreText play no part.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		else {
			return false;
		}
	}

	public static Element_annotationModifier parse(SAXEventStream stream,
			Extension ext,
			TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		// the position at the beginning of the element's start tag
		Location locationBegin = stream.getLocation();
		// now consume the start tag; the element's attributes are returned;
		// the parse-pointer moves to the first character within the
		// element
		final Attributes attrs = matchStartElement(stream, name);
		// here, we are between start tag and end tag
		// the position at the end of the start tag
		Location locationAfterBegin = stream.getLocation();
		// Of course, there is nothing we have to parse; we just have to
		// match and throw away a corresponding end element:
		matchEndElement(stream, name);
		// now construct from collected components
		Element_annotationModifier result = new Element_annotationModifier() {
			// The captured attrs reach the constructor's initAttrs() call. Nothing is stored while
			// initAttrs(Attributes) is empty.
			@Override
			protected void initAttrs() {
				this.initAttrs(attrs);
			}
		};
		// The location covers only the start tag, from locationBegin to locationAfterBegin.
		result.setLocation(locationBegin, locationAfterBegin);
		// trigger the ParseListener to connect the element to its outer context
		if (parseListener != null) {
			// The listener is optional; with null, the element is returned without being attached
			// to its outer context.
			parseListener.element(result);
		}
		return result;
	}

	/**
	 * Semiparsing a list of elements of this given type.
	 */
	static Element_annotationModifier[] semiparseStar(
			LookaheadIterator<? extends Element> content)
			throws TDOMException {
		ArrayList<Element_annotationModifier> parsed =
				new ArrayList<Element_annotationModifier>();
		// The loop ends at end of content or at a different element type, leaving that element
		// unconsumed.
		while (lookahead(content, false)) {
			parsed.add(semiparse(content));
		}
		return parsed.toArray(new Element_annotationModifier[parsed.size()]);
	}

	static Element_annotationModifier[] semiparsePlus(
			LookaheadIterator<? extends Element> content)
			throws TDOMException {
		ArrayList<Element_annotationModifier> parsed =
				new ArrayList<Element_annotationModifier>();
		do {
			// At least one element is required; semiparse throws TDOMException if the first is
			// absent or mismatched.
			parsed.add(semiparse(content));
		}
		while (lookahead(content, false));
		return parsed.toArray(new Element_annotationModifier[parsed.size()]);
	}

	/**
	 * Semiparsing an optional element of this given type.
	 */
	static @Opt Element_annotationModifier semiparseOptional(
			LookaheadIterator<? extends Element> content)
			throws TDOMException {
		if (lookahead(content, false)) {
			return semiparse(content);
		}
		else {
			return null;
		}
	}

	static boolean lookahead(LookaheadIterator<? extends Element> content,
			boolean ignoreText) {
		if (content.hasNext()) {
			// lookahead(0) peeks only, so a false result leaves the iterator unchanged.
			Element candidate = content.lookahead(0);
			if (candidate.getTagIndex() == TAG_INDEX) {
				return true;
			}
		}
		return false;
	}

	/**
	 * <p>
	 * Semiparsing an element of this type from the given {@link LookaheadIterator}.
	 * 
	 * @throws TDOMException if the next element is missing or of another type
	 */
	static Element_annotationModifier semiparse(
			LookaheadIterator<? extends Element> content)
			throws TDOMException {
		// if content contains one more element
		if (!content.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		// The element is peeked before consuming, so a type mismatch throws without advancing the
		// iterator.
		Element candidate = content.lookahead(0);
		if (candidate.getTagIndex() == TAG_INDEX) {
			Element_annotationModifier result =
					(Element_annotationModifier) content.next();
			return result;
		}
		else {
			throw new TDOMException(
					"expected <" + name + ">, found <" + candidate.getName()
							+ ">");
		}
	}

	@Override
	public void host(Visitor visitor) {
		// Dispatches to the Visitor overload for this concrete type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	public final Element_annotationModifier
			checkRequiredAttrs() {
		// Always succeeds, because no attributes are required.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_annotationModifier.class);
	}

}
