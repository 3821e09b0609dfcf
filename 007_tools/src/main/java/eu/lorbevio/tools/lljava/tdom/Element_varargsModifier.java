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
 * <p>
 * <b>DTD fragment</b> describing this element:
 * </p>
 *
 * <pre>
&lt;!ELEMENT varargsModifier EMPTY&gt;
</pre>
 * <!--
 * ================================================================
 * Element definition (generated)
 * ================================================================
 * -->
 *
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_varargsModifier extends Element_modifier
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	// =================== special constructors ===================

	public Element_varargsModifier() {
		// Passes the shared name constant and then runs initAttrs followed by set, which is the
		// order every constructor keeps.
		super(Element_varargsModifier.name);
		this.initAttrs();
		this.set();
	}

	// from input elements (DOM/SAX) itself:

	/**
	 * copy-constructor: make a shallow copy of the argument element.
	 */
	@SuppressWarnings("null")
	private Element_varargsModifier(
			final org.w3c.dom.Element element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		// The extension and listener are ignored; an EMPTY element takes nothing from the DOM
		// beyond what the base copies.
		super(element);
	}

	/**
	 * Constructor used during parsing: the document element is “lifted” out of
	 * the content mapping
	 */
	Element_varargsModifier(
			final ContentMapping element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		// Java allows nothing before this(...), so the element has to be lifted out of the mapping
		// inside the argument.
		this(extractElement(element), extension, parseListener);
	}

	// value constructor:

	/** assembler constructor without attributes */
	@SafeVarargs
	@SuppressWarnings({ "eclipse:redundantNullCheck", "unchecked" })
	public Element_varargsModifier(
			final TypedSubstantial<Extension>... semiparsedContent) throws TDOMException {
		// The null attributes mean the two-argument constructor skips the SAX transfer but still
		// calls the no-argument initAttrs.
		this(null, semiparsedContent);
	}

	/**
	 * assembler constructor: explicit attributes.
	 * <p>
	 * Note: this constructor assumes that the attributes are the first
	 * constructor argument.
	 * </p>
	 */
	@SuppressWarnings("null")
	@SemiparsingConstructor
	@SafeVarargs
	public Element_varargsModifier(
			final @Opt Attributes xmlAttrs,
			final TypedSubstantial<Extension>... semiparsedContent) throws TDOMException {
		// Attributes are moved in before the no-argument hook, and semiparseEmpty then enforces
		// the EMPTY declaration on any supplied content.
		super(Element_varargsModifier.name);

		// attribute initialization:

		if (xmlAttrs != null) {
			this.initAttrs(xmlAttrs);
		}
		this.initAttrs();

		// content must be empty
		this.semiparseEmpty(semiparsedContent);
		// value setting
		this.set();
	}

	/**
	 * Runs last in each public constructor, so an override sees attributes that are already set.
	 */
	public void set() {
		// nothing --- space for user code
	}

	// =================== Common features ===================

	@Override
	public final void encode(EncodingOutputStream output, Extension extension)
			throws IOException {
		// content is empty
	}

	/**
	 * Reads no bytes, matching encode, which writes none; changing only one side would break
	 * decoding of the following elements.
	 */
	static Element_varargsModifier decode(
			final DecodingInputStream input,
			final Extension extension)
			throws IOException, TDOMException {
		// content is empty
		final Element_varargsModifier rc =
				new Element_varargsModifier();
		return rc;
	}

	/**
	 * Nothing is added because the element is EMPTY; any entry would contradict semiparseEmpty.
	 */
	@Override
	public void __dumpElementSnapshot(
			final List<TypedSubstantial<Extension>> result) {
		// content is empty; nothing does need to be added
	}

	/** @return <code>95</code> */
	@Override
	public final int getTagIndex() {
		// Must stay equal to TAG_INDEX, since the iterator lookahead and semiparse both compare
		// against it.
		return 95;
	}

	// =================== parsing ===================

	static Element_varargsModifier parse(
			final org.w3c.dom.Element element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		return new Element_varargsModifier(element, extension, parseListener);
	}

	static Element_varargsModifier parse(
			final ContentMapping element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		return new Element_varargsModifier(element, extension, parseListener);
	}

	/**
	 * Returns the single constructor function for parsing
	 * {@link Element_varargsModifier} in the context of a given
	 * parser. The value of the function is allocated
	 * only the first time this method is called, so it
	 * can be used also in time critical code.
	 *
	 * @return the single {@link TypedContent.ParsingConstructor} object fitting
	 *         to the current parser extension.
	 */
	static TypedContent.ParsingConstructor<? extends Element_varargsModifier, Element, Extension, TDOMException> getParseClosure() {
		// Lazy and unsynchronized; a race may build two stateless closures, and either one behaves
		// the same.
		if (Element_varargsModifier.parseClosure == null) {
			Element_varargsModifier.parseClosure =
					new TypedContent.ParsingConstructor<Element_varargsModifier, Element, Extension, TDOMException>() {
						@Override
						public Element_varargsModifier newInstance(
								final ContentMapping element,
								final Extension extension,
								final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
							return Element_varargsModifier.parse(element, extension, parseListener);
						}

						@Override
						public Element_varargsModifier newInstance(
								final SAXEventStream stream,
								final Extension extension,
								final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
							return Element_varargsModifier.parse(stream, extension, parseListener);
						}
					};
		}
		return Element_varargsModifier.parseClosure;
	}

	// =================== Encoding/Decoding ===================

	/* package */ static TypedContent.DecodingConstructor<? extends Element_varargsModifier, Extension, TDOMException> getDecodeClosure() {
		// Built once on first use, with the same unsynchronized pattern as the parse closure.
		if (Element_varargsModifier.decodeClosure == null) {
			Element_varargsModifier.decodeClosure =
					new TypedContent.DecodingConstructor<Element_varargsModifier, Extension, TDOMException>() {
						@Override
						public Element_varargsModifier newInstance(
								final DecodingInputStream input,
								final Extension extension) throws IOException, TDOMException {
							return Element_varargsModifier.decode(input, extension);
						}
					};
		}
		return Element_varargsModifier.decodeClosure;
	}

	// =================== Parse-related utilities ===================
	/** Transfers the contents of the SAX attributes to fields */
	@Override
	@SuppressWarnings("hiding")
	protected void initAttrs(Attributes attrs) {
		// nothing
	}

	// =================== Parse-related static "methods" ===================

	/** Parses an arbitrary number of repetitions of <code>&lt;varargsModifier></code> */
	static Element_varargsModifier[] parseStar(
			SAXEventStream stream,
			Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		ArrayList<Element_varargsModifier> result = new ArrayList<Element_varargsModifier>();
		while (lookahead(stream, extension, false)) {
			result.add(parse(stream, extension, parseListener));
		}
		return result.toArray(new Element_varargsModifier[result.size()]);
	}

	/** Parses a positive number of repetitions of <code>&lt;varargsModifier></code> */
	static Element_varargsModifier[] parsePlus(
			SAXEventStream stream,
			Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Parses once before any lookahead, so an absent element fails instead of giving an empty
		// result.
		ArrayList<Element_varargsModifier> result = new ArrayList<Element_varargsModifier>();
		do {
			final Element_varargsModifier element =
					parse(stream, extension, parseListener);
			result.add(element);
		} while (lookahead(stream, extension, false));
		return result.toArray(new Element_varargsModifier[result.size()]);
	}

	/** Parses an optional <code>&lt;varargsModifier></code>, returning <code>null</code> if not present */
	static Element_varargsModifier parseOptional(
			SAXEventStream stream,
			Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		if (lookahead(stream, extension, false)) {
			return parse(stream, extension, parseListener);
		} else {
			return null;
		}
	}

	/** Checks whether the current event is the beginning of this element */
	static boolean lookahead(
			SAXEventStream stream,
			Extension extension,
			boolean forgiveNamespaces) {
		// Only the element name is checked; the extension and forgiveNamespaces have no effect.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	// =================== String Element names ===================
	public static final int TAG_INDEX = 95;
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/** Fully qualified Namespace-name of this element. */
	public static final NamespaceName name = new NamespaceName("varargsModifier");
	/** The tag name of this element. */
	public static final String TAG_NAME = "varargsModifier";

	private static TypedContent.ParsingConstructor<? extends Element_varargsModifier, Element, Extension, TDOMException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_varargsModifier, Extension, TDOMException> decodeClosure;

	// =================== Parsing ===================

	/**
	 * 
	 * @param parseListener
	 *            optional {@link TypedNode.ParseListener} associated with the {@link Extension} of
	 *            this processing job (may be null).
	 */
	@SuppressWarnings("null")
	public static Element_varargsModifier parse(
			final SAXEventStream stream,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {

		// Captured before the start tag is consumed, so the recorded span begins at the opening
		// tag.
		final Location startLocation =
				stream.getLocation();

		final @SuppressWarnings("hiding")
		Attributes attrs;
		// Stored in a final local so the anonymous subclass below can hand it to initAttrs during
		// construction.
		attrs = matchStartElement(stream, name);

		final Location endLocation =
				stream.getLocation();
		// The end tag has to follow immediately because the element is declared EMPTY.
		matchEndElement(stream, name);

		final Element_varargsModifier result =
				new Element_varargsModifier() {

					// The superclass constructor calls this override, which is how the captured
					// attributes reach the new instance.
					@Override
					@SuppressWarnings({ "hiding" })
					protected void initAttrs() {
						this.initAttrs(attrs);
					}

				};
		result.setLocation(startLocation, endLocation);
		// The listener may be null; when present, it is notified after the location is set.
		if (parseListener != null) {
			parseListener.element(result);
		}
		return result;
	}

	// =================== Semiparsing ===================

	/** Parse an arbitrary number of repetitions of <code>&lt;varargsModifier></code> */
	static Element_varargsModifier[] semiparseStar(final LookaheadIterator<? extends Element> stream) throws TDOMException {
		ArrayList<Element_varargsModifier> result = new ArrayList<Element_varargsModifier>();
		while (lookahead(stream, false)) {
			result.add(semiparse(stream));
		}
		return result.toArray(new Element_varargsModifier[result.size()]);
	}

	/** Parse a positive number of repetitions of <code>&lt;varargsModifier></code> */
	static Element_varargsModifier[] semiparsePlus(final LookaheadIterator<? extends Element> stream) throws TDOMException {
		ArrayList<Element_varargsModifier> result = new ArrayList<Element_varargsModifier>();
		do {
			final Element_varargsModifier element =
					semiparse(stream);
			result.add(element);
		} while (lookahead(stream, false));
		return result.toArray(new Element_varargsModifier[result.size()]);
	}

	/** Parse an optional <code>&lt;varargsModifier></code>, returning <code>null</code> if not present */
	static @Opt
	Element_varargsModifier semiparseOptional(final LookaheadIterator<? extends Element> stream) throws TDOMException {
		if (lookahead(stream, false)) {
			return semiparse(stream);
		} else {
			return null;
		}
	}

	/** Check whether the current element is <code>&lt;varargsModifier></code> */
	static boolean lookahead(final LookaheadIterator<? extends Element> iter,
			boolean suppressXMLNSChecks) {
		// Comparing the int tag index avoids building a name string on each peek, and an exhausted
		// iterator gives false.
		if (iter.hasNext()
				&& iter.lookahead(0).getTagIndex() == Element_varargsModifier.TAG_INDEX) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the current element as a {@link Element_varargsModifier}
	 * 
	 * @throws TDOMException
	 *             if current element is not <code>&lt;varargsModifier></code>
	 */
	static Element_varargsModifier semiparse(final LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		if (iter.hasNext()) {
			final Element current = iter.lookahead(0);
			if (current.getTagIndex() == Element_varargsModifier.TAG_INDEX) {
				// The element is consumed only after the tag index matched, which is what makes
				// the cast valid; otherwise the iterator stays put.
				return (Element_varargsModifier) iter.next();
			} else {
				final TDOMException e = new TDOMException(
						"expected <" + Element_varargsModifier.name + ">, found <"
								+ current.getName() + ">");
				throw e;
			}
		} else {
			throw new TDOMException(
					"expected <" + Element_varargsModifier.name
							+ ">, found end");
		}
	}

	// =================== Visiting ===================

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher m) {
		m.action(this);
	}

	/**
	 * There are no required attributes, so this always returns the instance unchanged.
	 */
	public final Element_varargsModifier checkRequiredAttrs() {
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {

		TypedDTD.ElementInfo rc =
				new TypedDTD.ElementInfo(Element_varargsModifier.name, Element_varargsModifier.class);

		return rc;
	}

}
