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

/**
 * The content model is
 * <div class="cm-container"><div class="cm-alternative">(Empty)</div></div>
 * 
 */
@User
public class Element_andInstruction
		extends Element_arithInstruction
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	//
	// SECTION 1: statics
	//

	public static final int TAG_INDEX = 59;

	/**
	 * Matched against start tags in the SAX parse and used in error messages through name, so it
	 * must equal the element name in the input.
	 */
	public static final String TAG_NAME = "andInstruction";

	/** Namespace URI, empty string designates the default namespace */
	static final String namespaceURI = "";

	/** prefix for the default namespace */
	static final String prefix = "";

	/** local name, empty here */
	static final String localName = "";

	/**
	 * Passed to the superclass constructors, to matchStartElement and matchEndElement, and to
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
	public Element_andInstruction() {
		// initAttrs() runs before set(), so a subclass override of initAttrs (as in parse) sees
		// its attributes applied first.
		super(name);
		initAttrs();
		set();
	}

	/** do nothing; this is an empty class */
	private Element_andInstruction(org.w3c.dom.Element source,
			Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Only the superclass reads the DOM source; ext and parseListener are ignored, and neither
		// initAttrs() nor set() is called here.
		super(source);
	}

	/** Since this is an empty element, all content of the source is
	 * ignored.
	 */
	Element_andInstruction(ContentMapping content, Extension ext,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Any child content in the mapping is dropped; only the element itself reaches the DOM
		// constructor.
		this(extractElement(content), ext, parseListener);
	}

	@SafeVarargs
	public Element_andInstruction(
			TypedSubstantial<Extension>... priorClocks) throws TDOMException {
		// The null selects the Attributes overload, which skips attribute initialisation.
		this(null, priorClocks);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_andInstruction(@Opt Attributes attributes,
			TypedSubstantial<Extension>... priorClocks) throws TDOMException {
		// Order: explicit attributes, then initAttrs(), then semiparseEmpty checks priorClocks,
		// then set(). A null attributes argument is allowed and simply skipped.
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
	 * Reads nothing from the stream, matching encode, which writes nothing. If either starts to
	 * read or write bytes, the other must change too or later elements will decode from the wrong
	 * position.
	 */
	static Element_andInstruction decode(DecodingInputStream in, Extension ext)
			throws IOException, TDOMException {
		Element_andInstruction result = new Element_andInstruction();
		return result;
	}

	// -----------------------------------------
	// SECTION 2.3: implementation part
	// -----------------------------------------

	/** Adds nothing to the snapshot, since this element has no content. */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> snapshot) { /* EMPTY */ }

	@Override
	public final int getTagIndex() {
		// lookahead and semiparse compare against this value, and the cast in semiparse assumes
		// that any element reporting 59 is of this class.
		return TAG_INDEX;
	}

	/**
	 * ext and parseListener go to the DOM constructor, which ignores them, so the listener is
	 * never notified on this path.
	 */
	static Element_andInstruction parse(org.w3c.dom.Element source,
			Extension ext,
			TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		Element_andInstruction result =
				new Element_andInstruction(source, ext, parseListener);
		return result;
	}

	/**
	 * Called by the closure returned from {@link #getParseClosure()}.
	 */
	static Element_andInstruction parse(ContentMapping content, Extension ext,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		Element_andInstruction result =
				new Element_andInstruction(content, ext, parseListener);
		return result;
	}

	/**
	 * Cached parsing closure, created lazily by {@link #getParseClosure()}.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_andInstruction, Element, Extension, TDOMException> parseClosure = null;

	/**
	 * Get the parsing closure for parsing this subtree. Stores the closure in a
	 * static field and returns the same value again on repeated calls.
	 * 
	 */
	static TypedContent.ParsingConstructor<? extends Element_andInstruction, Element, Extension, TDOMException> getParseClosure() {
		// The lazy creation is not synchronized. Two threads may each build a closure, but both
		// delegate to the same static parse methods, so either one serves.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_andInstruction, Element, Extension, TDOMException>() {
				@Override
				public Element_andInstruction newInstance(ContentMapping content,
						Extension ext, TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					return Element_andInstruction.parse(content, ext,
							parseListener);
				}

				@Override
				public Element_andInstruction newInstance(SAXEventStream content,
						Extension ext, TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					// Resolves to the public SAX parse, which notifies the listener.
					return Element_andInstruction.parse(content, ext,
							parseListener);
				}
			};
		}
		return parseClosure;
	}


	/**
	 * Cached the same way as parseClosure, and with the same unsynchronized lazy creation.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_andInstruction, Extension, TDOMException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_andInstruction, Extension, TDOMException>
			getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_andInstruction, Extension, TDOMException>() {
				@Override
				public Element_andInstruction newInstance(DecodingInputStream content,
						Extension ext) throws IOException, TDOMException {
					return Element_andInstruction.decode(content, ext);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * All attributes passed in are discarded, so the semiparsing constructor and parse keep none
	 * of them.
	 */
	@Override
	protected void initAttrs(Attributes source) {}

	static Element_andInstruction[] parseStar(SAXEventStream stream,
			Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		ArrayList<Element_andInstruction> parsed =
				new ArrayList<Element_andInstruction>();
		// Zero matches is legal and yields an empty array.
		while (lookahead(stream, ext, false)) {
			parsed.add(parse(stream, ext, parseListener));
		}
		return parsed.toArray(new Element_andInstruction[parsed.size()]);
	}

	static Element_andInstruction[] parsePlus(SAXEventStream stream,
			Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		ArrayList<Element_andInstruction> parsed =
				new ArrayList<Element_andInstruction>();
		// The first element is parsed without a lookahead check, so when none is present the
		// failure comes from matching the start tag.
		do {
			parsed.add(parse(stream, ext, parseListener));
		}
		while (lookahead(stream, ext, false));
		return parsed.toArray(new Element_andInstruction[parsed.size()]);
	}

	static Element_andInstruction parseOptional(SAXEventStream stream,
			Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Returns null instead of throwing when the next start tag is not this element.
		if (lookahead(stream, ext, false)) {
			return parse(stream, ext, parseListener);
		}
		else {
			return null;
		}
	}

	static boolean lookahead(SAXEventStream stream, Extension ext,
			boolean ignoreText) {
		// Both ext and ignoreText are ignored; only the next start tag's name decides.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		else {
			return false;
		}
	}

	public static Element_andInstruction parse(SAXEventStream stream,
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
		Element_andInstruction result = new Element_andInstruction() {
			// Captures attrs, so the initAttrs() call inside the constructor receives the parsed
			// attributes. This has no effect while initAttrs(Attributes) stays empty.
			@Override
			protected void initAttrs() {
				this.initAttrs(attrs);
			}
		};
		// The recorded span runs from the start of the start tag to its end, not to the end tag.
		result.setLocation(locationBegin, locationAfterBegin);
		// trigger the ParseListener to connect the element to its outer context
		if (parseListener != null) {
			// A null listener is allowed and only skips the notification.
			parseListener.element(result);
		}
		return result;
	}

	/**
	 * Semiparsing a list of elements of this given type.
	 */
	static Element_andInstruction[] semiparseStar(
			LookaheadIterator<? extends Element> content)
			throws TDOMException {
		ArrayList<Element_andInstruction> parsed =
				new ArrayList<Element_andInstruction>();
		// Stops at the first element of another type, or at the end of content, without consuming
		// it.
		while (lookahead(content, false)) {
			parsed.add(semiparse(content));
		}
		return parsed.toArray(new Element_andInstruction[parsed.size()]);
	}

	static Element_andInstruction[] semiparsePlus(
			LookaheadIterator<? extends Element> content)
			throws TDOMException {
		ArrayList<Element_andInstruction> parsed =
				new ArrayList<Element_andInstruction>();
		// Requires at least one element; semiparse throws on the first element if it is missing or
		// of another type.
		do {
			parsed.add(semiparse(content));
		}
		while (lookahead(content, false));
		return parsed.toArray(new Element_andInstruction[parsed.size()]);
	}

	/**
	 * Semiparsing an optional element of this given type.
	 */
	static @Opt Element_andInstruction semiparseOptional(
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
			// Peeks without consuming; the element stays in the iterator for semiparse.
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
	static Element_andInstruction semiparse(
			LookaheadIterator<? extends Element> content)
			throws TDOMException {
		// if content contains one more element
		if (!content.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		// Inspected before next(), so on a mismatch the iterator is left unconsumed.
		Element candidate = content.lookahead(0);
		if (candidate.getTagIndex() == TAG_INDEX) {
			Element_andInstruction result =
					(Element_andInstruction) content.next();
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
		// Double dispatch: the visitor overload for this type is selected statically here.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	public final Element_andInstruction
			checkRequiredAttrs() {
		// Nothing to check, because this element declares no attributes.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_andInstruction.class);
	}

}
