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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed node for element "result". It has at most one optional child of type Element_type, held in
 * elem_1_type, which is null when the child is absent. It has no attributes.
 */
@User
public class Element_result extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Tag index used by the lookahead and semiparse methods to recognise this element; it must be
	 * unique among the element classes.
	 */
	public static final int TAG_INDEX = 15;

	/**
	 * The optional type child, or null. It is set directly by set and the parse constructors, and
	 * through checkStrict by setElem_1_type.
	 */
	Element_type elem_1_type;

	public static final String TAG_NAME = "result";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Direct constructor. This will construct an <em>empty</em> element to
	 * which substantial children or apply attributes still need to be added.
	 * This constructor should be used only in special situations where a
	 * methods <code>result(TypedSubstantial...)</code> or
	 * <code>result(List&#60;TypedSubstantial&#62)</code> cannot be used.
	 */
	public Element_result(Element_type p_elem_1_type) {
		// initAttrs() runs before set, so the attribute hook overridden by parse(SAXEventStream,
		// ...) is applied before the child is stored. A null argument yields a result with no
		// child.
		super(Element_result.name);
		initAttrs();
		set(p_elem_1_type);
	}

	/**
	 * Closure constructor, called immediately by the DOM-parser (parseClosure).
	 * 
	 * @param element
	 *            the already bindings-instantiated element.
	 * @throws TDOMException
	 */
	private Element_result(org.w3c.dom.Element element, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		super(element);
		// The DOM children are mapped to typed content first; the optional type child is then
		// taken from that content, or stays null.
		final ContentMapping customerContent = DTD.dtd.parseContent(element);

		this.elem_1_type = TypedElement.parseOptional(
				Element_type.getParseClosure(), customerContent, extension,
				parseListener);

	}

	/**
	 * Forwarding ctor.
	 * 
	 * @param customerContent
	 * @throws TDOMException
	 */
	Element_result(ContentMapping customerContent, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {
		// Unwraps the DOM element from the content mapping and delegates to the DOM constructor.
		this(extractElement(customerContent), extension, parseListener);
	}

	/**
	 * Semiparsing-constructor, without attributes.
	 * 
	 * @throws TDOMException
	 */
	@SafeVarargs
	public Element_result(Element... defaultChildren) throws TDOMException {
		// The null becomes the Attributes argument, selecting the complete semiparsing
		// constructor.
		this(/* antiambiguities: */null, defaultChildren);
	}

	/**
	 * Semiparsing-constructor, complete.
	 * 
	 * 
	 * @throws TDOMException
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_result(@Opt Attributes attrs,
			Element... defaultChildren) throws TDOMException {
		// The steps run in order: the attributes, the initAttrs() hook, then an optional single
		// child. For example, a single Element_type child is stored in elem_1_type, and no
		// children leaves it null.
		super(name);
		// SET ATTRIBUTES
		if (attrs != null)
			initAttrs(attrs);
		initAttrs();
		// PARSE CONTENT BY SEMIPARSING
		final LookaheadIterator<Element> iter = new LookaheadIterator<>(defaultChildren);

		// This consumes the first element only if its tag index is that of Element_type; otherwise
		// nothing is consumed and the child stays null.
		this.set(Element_type.semiparseOptional(iter));

		// ASSERT CONTENTMODEL SATISFIED
		if (iter.hasNext()) {
			// Anything left over breaks the content model, such as a second type child or a child
			// of another tag, and is rejected naming the first leftover.
			throw new TDOMException("expected end, found <"
					+ iter.next().getName() + ">");
		}
	}

	/**
	 * Assigns without checkStrict, unlike setElem_1_type. Null clears the child.
	 */
	public void set(Element_type p_elem_1_type) {
		this.elem_1_type = p_elem_1_type;
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension ext)
			throws IOException {
		// The child is written as optional, so a null child is encoded as absent and decode reads
		// it back as null.
		encodeOptional(false, elem_1_type, out, ext);
	}

	static /* package */Element_result decode(DecodingInputStream in,
			Extension ext) throws IOException, TDOMException {

		// Reads the optional child that encode wrote and passes it, possibly null, to the direct
		// constructor.
		return new Element_result((Element_type) decodeOptional(
				Element_type.getDecodeClosure(), in, ext));
	}

	/**
	 * Collects all substantial-children in a list by adding them one by one, in
	 * correct ordering.
	 * */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> ret) {
		// Only a present child is added, so the snapshot has zero or one entries.
		if (elem_1_type != null)
			ret.add(elem_1_type);
	}

	/**
	 * Final so that tag-index matching cannot be changed by subclasses, including the anonymous
	 * one made in parse.
	 */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}
	/**
	 * True exactly when the optional child is present.
	 */
	@User
	public boolean hasElem_1_type() {
		return elem_1_type != null;
	}

	/**
	 * Returns the only child of tag-type 'Element_type'.
	 * 
	 * @return May be <code>null</code>, if this child was not
	 *         given during instantiation of assigned
	 *         later by {@link Element_result#setElem_1_type(Element_type)}
	 */
	@User
	@Opt
	public Element_type getElem_1_type() {
		return elem_1_type;
	}

	/**
	 * Associates the given node <code>newElem_1_type</code> with this
	 * element as its child of tag-type 'Element_type'.
	 * 
	 * @return May be <code>null</code>, if there was no such child
	 *         before calling the method.
	 */
	@User
	public Element_type setElem_1_type(@Opt Element_type newElem_1_type) {
		final Element_type ret = getElem_1_type();
		// The old child is captured before the new value replaces it, so the caller receives the
		// previous child or null.
		this.elem_1_type = checkStrict("newElem_1_type", newElem_1_type);
		return ret;
	}

	/**
	 * Entry point for a parse that starts from a DOM element; it delegates to the private DOM
	 * constructor.
	 */
	static /* package */Element_result parse(org.w3c.dom.Element elem,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {

		return new Element_result(elem, extension, parseListener);
	}

	/**
	 * Entry point for a parse that starts from a content mapping; it delegates to the forwarding
	 * constructor.
	 */
	static /* package */Element_result parse(ContentMapping cm,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {

		return new Element_result(cm, extension, parseListener);
	}

	/**
	 * Cached by getParseClosure on first use. The first use is not synchronized; a race only
	 * builds equivalent instances.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_result, Element, Extension, TDOMException> parseClosure = null;

	/**
	 * Closure providing a specific ParsingConstructor to this type of element.
	 */
	static /* package */TypedContent.ParsingConstructor<? extends Element_result, Element, Extension, TDOMException> getParseClosure() {
		// The closure is created once and the same instance is reused afterwards.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_result, Element, Extension, TDOMException>() {
				@Override
				public Element_result newInstance(
						ContentMapping customerContent, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					return parse(customerContent, extension, parseListener);
				}

				@Override
				public Element_result newInstance(
						SAXEventStream stream, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TDOMException {
					return parse(stream, extension, parseListener);
				}
			};
		}

		return parseClosure;
	}

	/**
	 * Cached by getDecodeClosure under the same first-use rule.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_result, Extension, TDOMException> decodeClosure = null;

	/**
	 * Closure providing a specific DecodingConstructor to this type of element.
	 */
	static /* package */TypedContent.DecodingConstructor<? extends Element_result, Extension, TDOMException> getDecodeClosure() {
		// The decoder is built on the first call only.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_result, Extension, TDOMException>() {
				@Override
				public Element_result newInstance(DecodingInputStream in,
						Extension extension) throws IOException, TDOMException {
					return decode(in, extension);
				}
			};
		}

		return decodeClosure;
	}

	/**
	 * This element declares no attributes, so attributes passed in are ignored.
	 */
	@Override
	protected void initAttrs(Attributes attrs) {

	}

	// ////////////////////////////////////////////////
	// Column handling (special methods for parent)
	// ////////////////////////////////////////////////

	/**
	 * Can be called by the parent-element to parse a column element from the
	 * current position in the stream <code>in</code>. The element is checked to
	 * match that of this type, otherwise, a TDOMException is thrown.
	 * 
	 * @throws TDOMException
	 *             If the element in the <code>in</code> stream does not match
	 *             this type
	 */
	/* package */static Element_result[] parseStar(SAXEventStream in,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {

		ArrayList<Element_result> items = new ArrayList<Element_result>();
		// Zero or more: this returns an empty array when the next start tag is not "result".
		while (lookahead(in, extension, /* Semantics: */false)) {
			items.add(parse(in, extension, parseListener));
		}

		return items.toArray(new Element_result[items.size()]);
	}

	/**
	 * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)};
	 * 
	 * @throws TDOMException
	 *             If the element in the <code>in</code> stream does not match
	 *             this type
	 */
	/* package */static Element_result[] parsePlus(SAXEventStream in,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {

		ArrayList<Element_result> items = new ArrayList<Element_result>();
		do {
			// One or more: the first parse runs without a lookahead and throws if the stream does
			// not start with "result".
			items.add(parse(in, extension, parseListener));
		} while (lookahead(in, extension, /* Semantics: */false));

		return items.toArray(new Element_result[items.size()]);
	}

	/**
	 * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}, but
	 * only if the element at hand matches.
	 * Otherwise, <code>null</code> is returned.
	 * 
	 * @return <code>null</code>, if the element in the <code>in</code> stream
	 *         does not match this type.
	 */
	/* package */static Element_result parseOptional(SAXEventStream in,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {

		// Returns null without consuming events when "result" is not next.
		if (lookahead(in, extension, /* Semantics: */false)) {
			return parse(in, extension, parseListener);
		}
		return null;
	}

	/**
	 * Check whether the next element on <code>in</code> starts an element of
	 * this type.
	 * 
	 * @param in
	 *            the SAX-eventstream to look-ahead into
	 * @param extension
	 *            currently unused.
	 * @param needFollower
	 *            a flag whether lookahead must be 'safe' in the sense that we
	 *            have proof that the current starttag is not the last one from
	 *            the source. This is ignored here.
	 * @return <code>true</code> iff we are at the start of <code>in</code> and
	 *         it conforms to the {@link #name} of this class.
	 */
	/* package */static boolean lookahead(SAXEventStream in,
			Extension extension, boolean needFollower) {

		// Only the start tag name is checked; needFollower and extension are ignored.
		if (in.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * (De)serializes this element (start- through end-tag) from/to SAX-events
	 * in the stream <code>in</code>.
	 * 
	 * @throws TDOMException
	 *             If the element in the <code>in</code> stream does not match
	 *             this type
	 */
	/* package */public static Element_result parse(final SAXEventStream in,
			final Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TDOMException {

		// PARSE START ELEMENT WITH ITS ATTRIBUTES
		// AND HOLD IT FOR LATER COMPLETION
		Location loc1 = in.getLocation();
		// The start tag, then an optional type child, then the end tag must follow in that order.
		// Any other content makes matchEndElement fail. loc2 is taken after the child, before the
		// end tag.
		final Attributes attrs = matchStartElement(in, name);
		// PARSE CONTENT BY ANALYTICAL PARSING
		final Element_type child_1_of_content = Element_type.parseOptional(
				in, extension, parseListener);
		Location loc2 = in.getLocation();
		// PARSE END ELEMENT
		matchEndElement(in, name);

		// DELEGATE TO ESSENTIAL CONSTRUCTOR
		Element_result ret = new Element_result(
				/* args: */child_1_of_content) {
			// The anonymous subclass injects the parsed attributes through the initAttrs() hook
			// that the constructor calls, before the child is set.
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};

		// LOCATION ASSIGNMENT
		ret.setLocation(loc1, loc2);

		// CALLBACK
		if (parseListener != null) {
			// The listener fires after the child listeners and after the location is set, so
			// children are reported before their parent.
			parseListener.element(ret);
		}

		return ret;
	}

	// ////////////////////////////////////////////////
	// Column handling (special methods for parent)
	// ////////////////////////////////////////////////

	/**
	 * Can be called by the parent-element to semiparse a column element from
	 * the current position in the stream <code>in</code>. The element is
	 * checked to match that of this type, otherwise, a TDOMException is thrown.
	 * 
	 * @throws TDOMException
	 *             If the element at the current position does not match this
	 *             type.
	 */
	static Element_result[] semiparseStar(
			LookaheadIterator<? extends Element> in) throws TDOMException {

		ArrayList<Element_result> items = new ArrayList<Element_result>();
		// Consumes consecutive "result" elements; it stops at the first other tag or at the end.
		while (lookahead(in, /* Semantics: */false)) {
			items.add(semiparse(in));
		}

		return items.toArray(new Element_result[items.size()]);
	}

	/**
	 * {@link #semiparse(LookaheadIterator)};
	 * @throws TDOMException
	 *             If the element at the current position does not match this
	 *             type.
	 */
	static Element_result[] semiparsePlus(
			LookaheadIterator<? extends Element> in) throws TDOMException {

		ArrayList<Element_result> items = new ArrayList<Element_result>();
		do {
			// One or more: the first call throws if the iterator is empty or its next element has
			// another tag.
			items.add(semiparse(in));
		} while (lookahead(in, /* Semantics: */false));

		return items.toArray(new Element_result[items.size()]);
	}

	/**
	 * {@link #semiparse(LookaheadIterator)}, but only if the element at hand
	 * matches. Otherwise, <code>null</code> is returned.
	 * 
	 * @return <code>null</code>, if the element in the <code>in</code> stream
	 *         does not match this type.
	 */
	@Opt
	static Element_result semiparseOptional(
			LookaheadIterator<? extends Element> in)
			throws TDOMException {

		// Returns null without consuming when the next element does not match.
		if (lookahead(in, /* Semantics: */false)) {
			return semiparse(in);
		}
		return null;
	}

	/**
	 * Check whether the next element on <code>in</code> starts an element of
	 * this type.
	 * 
	 * @param in
	 *            the iterator to look-ahead into
	 * @param needFollower
	 *            a flag whether lookahead must be 'safe' in the sense that we
	 *            have proof that the current starttag is not the last one from
	 *            the source. This is ignored here.
	 * 
	 * @return <code>true</code> iff we are at the start of <code>in</code> and
	 *         it conforms to the {@link #name} of this class.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> in,
			boolean needFollwer) {

		// hasNext guards lookahead(0) on an exhausted iterator. Matching is by tag index.
		if (in.hasNext()&&in.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	/**
	 * Takes the next element from <code>in</code>, which must be of this
	 * type.
	 * 
	 * @throws TDOMException
	 *             If the element at the current position does not match
	 *             this type
	 */
	static Element_result semiparse(LookaheadIterator<? extends Element> in)
			throws TDOMException {

		// The element is peeked at before it is consumed, so on a mismatch the iterator is left
		// where it was.
		if (!in.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		final Element e = in.lookahead(0);
		if (e.getTagIndex() != TAG_INDEX)
			throw new TDOMException("expected <" + name + ">, found <" + e.getName()
					+ ">");
		// The cast holds because the tag index was just verified.
		return (Element_result) in.next();
	}

	// --------------------------------------------------
	// Visitor/Matcher-support
	// --------------------------------------------------

	@Override
	public void host(Visitor visitor) {
		// Double dispatch to the visitor overload for this type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		// Double dispatch to the matcher action for this type.
		matcher.action(this);
	}

	// --------------------------------------------------
	// MISCELLANOUS
	// --------------------------------------------------

	/** @return this, as there are no required attributes for this element. */
	public final Element_result checkRequiredAttrs() {
		// No attributes exist, so there is nothing to verify.
		return this;
	}

    @User
    static public TypedDTD.ElementInfo getInterfaceInfo() {
        // Registers the name and class of this element with the DTD description.
        return new TypedDTD.ElementInfo(name, Element_result.class);
    }

}
