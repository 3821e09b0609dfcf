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
	&lt;!ELEMENT ushrInstruction  ( )&gt; 
</pre>
 * <!--
 * ================================================================
 * Element definition (generated)
 * ================================================================
 * -->
 *
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_ushrInstruction extends Element_arithInstruction
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	// =================== special constructors ===================

	public Element_ushrInstruction() {
		// Passes the shared name constant, so the instance always reports the tag name declared
		// below, and then runs initAttrs and set in that order.
		super(Element_ushrInstruction.name);
		this.initAttrs();
		this.set();
	}

	// from input elements (DOM/SAX) itself:

	/**
	 * copy-constructor: make a shallow copy of the argument element.
	 */
	@SuppressWarnings("null")
	private Element_ushrInstruction(
			final org.w3c.dom.Element element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		// The listener and extension are not used here; this element has no attributes or content,
		// so only the base element state is taken from the DOM element.
		super(element);
	}

	/**
	 * Constructor used during parsing: the document element is “lifted” out of
	 * the content mapping
	 */
	Element_ushrInstruction(
			final ContentMapping element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		// The element has to be extracted before this(...) can delegate to the DOM constructor,
		// because Java allows no statements ahead of a this call.
		this(extractElement(element), extension, parseListener);
	}

	// value constructor:

	/** assembler constructor without attributes */
	@SafeVarargs
	@SuppressWarnings({ "eclipse:redundantNullCheck", "unchecked" })
	public Element_ushrInstruction(
			final TypedSubstantial<Extension>... semiparsedContent) throws TDOMException {
		// The null attributes pass into the two-argument constructor, which skips the SAX
		// attribute transfer and still runs the no-argument initAttrs.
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
	public Element_ushrInstruction(
			final @Opt Attributes xmlAttrs,
			final TypedSubstantial<Extension>... semiparsedContent) throws TDOMException {
		// The SAX attributes are transferred before the no-argument initAttrs runs, so that hook
		// sees them already stored; semiparseEmpty then rejects any supplied content, as the DTD
		// allows none.
		super(Element_ushrInstruction.name);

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
	 * This hook runs last in every public constructor, after attributes are set, so an override
	 * may rely on them.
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
	 * Nothing is read from the input, since encode writes nothing; the two must stay symmetric or
	 * the stream position drifts for later elements.
	 */
	static Element_ushrInstruction decode(
			final DecodingInputStream input,
			final Extension extension)
			throws IOException, TDOMException {
		// content is empty
		final Element_ushrInstruction rc =
				new Element_ushrInstruction();
		return rc;
	}

	/**
	 * Left empty to match the element's empty content model; adding entries here would give a
	 * snapshot that semiparseEmpty would reject.
	 */
	@Override
	public void __dumpElementSnapshot(
			final List<TypedSubstantial<Extension>> result) {
		// content is empty; nothing does need to be added
	}

	/** @return <code>58</code> */
	@Override
	public final int getTagIndex() {
		// This must equal TAG_INDEX; the iterator-based lookahead and semiparse compare against
		// that constant, so a mismatch would make those two methods refuse every instance of this
		// class.
		return 58;
	}

	// =================== parsing ===================

	static Element_ushrInstruction parse(
			final org.w3c.dom.Element element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		return new Element_ushrInstruction(element, extension, parseListener);
	}

	static Element_ushrInstruction parse(
			final ContentMapping element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		return new Element_ushrInstruction(element, extension, parseListener);
	}

	/**
	 * Returns the single constructor function for parsing
	 * {@link Element_ushrInstruction} in the context of a given
	 * parser. The value of the function is allocated
	 * only the first time this method is called, so it
	 * can be used also in time critical code.
	 *
	 * @return the single {@link TypedContent.ParsingConstructor} object fitting
	 *         to the current parser extension.
	 */
	static TypedContent.ParsingConstructor<? extends Element_ushrInstruction, Element, Extension, TDOMException> getParseClosure() {
		// Lazy creation with no synchronization; two threads racing here can each build a closure,
		// and since both are stateless either result works.
		if (Element_ushrInstruction.parseClosure == null) {
			Element_ushrInstruction.parseClosure =
					new TypedContent.ParsingConstructor<Element_ushrInstruction, Element, Extension, TDOMException>() {
						@Override
						public Element_ushrInstruction newInstance(
								final ContentMapping element,
								final Extension extension,
								final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
							// Delegates to the package-private parse, which builds the element
							// from the mapped DOM element.
							return Element_ushrInstruction.parse(element, extension, parseListener);
						}

						@Override
						public Element_ushrInstruction newInstance(
								final SAXEventStream stream,
								final Extension extension,
								final TypedNode.ParseListener<Element> parseListener) throws TDOMException {
							return Element_ushrInstruction.parse(stream, extension, parseListener);
						}
					};
		}
		// The same instance is returned on every later call once the field is set.
		return Element_ushrInstruction.parseClosure;
	}

	// =================== Encoding/Decoding ===================

	/* package */ static TypedContent.DecodingConstructor<? extends Element_ushrInstruction, Extension, TDOMException> getDecodeClosure() {
		// Same lazy, unsynchronized pattern as getParseClosure; the closure holds no state.
		if (Element_ushrInstruction.decodeClosure == null) {
			Element_ushrInstruction.decodeClosure =
					new TypedContent.DecodingConstructor<Element_ushrInstruction, Extension, TDOMException>() {
						@Override
						public Element_ushrInstruction newInstance(
								final DecodingInputStream input,
								final Extension extension) throws IOException, TDOMException {
							return Element_ushrInstruction.decode(input, extension);
						}
					};
		}
		return Element_ushrInstruction.decodeClosure;
	}

	// =================== Parse-related utilities ===================
	/** Transfers the contents of the SAX attributes to fields */
	@Override
	@SuppressWarnings("hiding")
	protected void initAttrs(Attributes attrs) {
		// nothing
	}

	// =================== Parse-related static "methods" ===================

	/** Parses an arbitrary number of repetitions of <code>&lt;ushrInstruction></code> */
	static Element_ushrInstruction[] parseStar(
			SAXEventStream stream,
			Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Zero matches yields an empty array, never null.
		ArrayList<Element_ushrInstruction> result = new ArrayList<Element_ushrInstruction>();
		while (lookahead(stream, extension, false)) {
			result.add(parse(stream, extension, parseListener));
		}
		return result.toArray(new Element_ushrInstruction[result.size()]);
	}

	/** Parses a positive number of repetitions of <code>&lt;ushrInstruction></code> */
	static Element_ushrInstruction[] parsePlus(
			SAXEventStream stream,
			Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// The first parse runs before any lookahead, so a missing element makes matchStartElement
		// fail instead of returning an empty array.
		ArrayList<Element_ushrInstruction> result = new ArrayList<Element_ushrInstruction>();
		do {
			final Element_ushrInstruction element =
					parse(stream, extension, parseListener);
			result.add(element);
		} while (lookahead(stream, extension, false));
		return result.toArray(new Element_ushrInstruction[result.size()]);
	}

	/** Parses an optional <code>&lt;ushrInstruction></code>, returning <code>null</code> if not present */
	static Element_ushrInstruction parseOptional(
			SAXEventStream stream,
			Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Returns null, rather than throwing, when the next event is not this element's start tag.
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
		// Matches only on the name constant; the extension and namespace flag do not change the
		// result.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	// =================== String Element names ===================
	public static final int TAG_INDEX = 58;
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/** Fully qualified Namespace-name of this element. */
	public static final NamespaceName name = new NamespaceName("ushrInstruction");
	/** The tag name of this element. */
	public static final String TAG_NAME = "ushrInstruction";

	private static TypedContent.ParsingConstructor<? extends Element_ushrInstruction, Element, Extension, TDOMException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_ushrInstruction, Extension, TDOMException> decodeClosure;

	// =================== Parsing ===================

	/**
	 * 
	 * @param parseListener
	 *            optional {@link TypedNode.ParseListener} associated with the {@link Extension} of
	 *            this processing job (may be null).
	 */
	@SuppressWarnings("null")
	public static Element_ushrInstruction parse(
			final SAXEventStream stream,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener) throws TDOMException {

		// The location is taken before the start tag is consumed, so the element's span begins at
		// its opening tag.
		final Location startLocation =
				stream.getLocation();

		final @SuppressWarnings("hiding")
		Attributes attrs;
		// The attributes are kept in a final local so the anonymous subclass below can capture
		// them for its initAttrs override.
		attrs = matchStartElement(stream, name);

		final Location endLocation =
				stream.getLocation();
		// Because the DTD allows no children, the end tag must follow the start tag directly.
		matchEndElement(stream, name);

		final Element_ushrInstruction result =
				new Element_ushrInstruction() {

					// The no-argument initAttrs is called from the superclass constructor, so
					// overriding it here is how the captured SAX attributes reach the instance
					// during construction.
					@Override
					@SuppressWarnings({ "hiding" })
					protected void initAttrs() {
						this.initAttrs(attrs);
					}

				};
		result.setLocation(startLocation, endLocation);
		// The listener is optional; it is told about the element only after the location has been
		// set.
		if (parseListener != null) {
			parseListener.element(result);
		}
		return result;
	}

	// =================== Semiparsing ===================

	/** Parse an arbitrary number of repetitions of <code>&lt;ushrInstruction></code> */
	static Element_ushrInstruction[] semiparseStar(final LookaheadIterator<? extends Element> stream) throws TDOMException {
		ArrayList<Element_ushrInstruction> result = new ArrayList<Element_ushrInstruction>();
		// Stops at the first element whose tag index differs and leaves it unconsumed in the
		// iterator.
		while (lookahead(stream, false)) {
			result.add(semiparse(stream));
		}
		return result.toArray(new Element_ushrInstruction[result.size()]);
	}

	/** Parse a positive number of repetitions of <code>&lt;ushrInstruction></code> */
	static Element_ushrInstruction[] semiparsePlus(final LookaheadIterator<? extends Element> stream) throws TDOMException {
		ArrayList<Element_ushrInstruction> result = new ArrayList<Element_ushrInstruction>();
		// Requires at least one match; the first semiparse throws when the iterator does not start
		// with this element.
		do {
			final Element_ushrInstruction element =
					semiparse(stream);
			result.add(element);
		} while (lookahead(stream, false));
		return result.toArray(new Element_ushrInstruction[result.size()]);
	}

	/** Parse an optional <code>&lt;ushrInstruction></code>, returning <code>null</code> if not present */
	static @Opt
	Element_ushrInstruction semiparseOptional(final LookaheadIterator<? extends Element> stream) throws TDOMException {
		if (lookahead(stream, false)) {
			return semiparse(stream);
		} else {
			return null;
		}
	}

	/** Check whether the current element is <code>&lt;ushrInstruction></code> */
	static boolean lookahead(final LookaheadIterator<? extends Element> iter,
			boolean suppressXMLNSChecks) {
		// The tag index is compared instead of the name, which avoids building a string for each
		// peek.
		if (iter.hasNext()
				&& iter.lookahead(0).getTagIndex() == Element_ushrInstruction.TAG_INDEX) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the current element as a {@link Element_ushrInstruction}
	 * 
	 * @throws TDOMException
	 *             if current element is not <code>&lt;ushrInstruction></code>
	 */
	static Element_ushrInstruction semiparse(final LookaheadIterator<? extends Element> iter)
			throws TDOMException {
		if (iter.hasNext()) {
			final Element current = iter.lookahead(0);
			if (current.getTagIndex() == Element_ushrInstruction.TAG_INDEX) {
				// The cast holds because the tag index matched, and only then is the element
				// consumed; on a mismatch the iterator is left where it was.
				return (Element_ushrInstruction) iter.next();
			} else {
				final TDOMException e = new TDOMException(
						"expected <" + Element_ushrInstruction.name + ">, found <"
								+ current.getName() + ">");
				throw e;
			}
		} else {
			throw new TDOMException(
					"expected <" + Element_ushrInstruction.name
							+ ">, found end");
		}
	}

	// =================== Visiting ===================

	@Override
	public void host(Visitor visitor) {
		// Double dispatch selects the visitor's overload for this exact type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher m) {
		m.action(this);
	}

	/**
	 * Always returns this, since the element declares no required attributes to check.
	 */
	public final Element_ushrInstruction checkRequiredAttrs() {
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {

		TypedDTD.ElementInfo rc =
				new TypedDTD.ElementInfo(Element_ushrInstruction.name, Element_ushrInstruction.class);

		return rc;
	}

}
