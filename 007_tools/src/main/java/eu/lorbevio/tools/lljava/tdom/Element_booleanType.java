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
 * Bindings for
 * <code/>&lt;booleanType&gt;</code>.
 *
 * @see Visitor
 * @see Matcher
 * @see Matchable
 * @see Visitable
 */
@User
public class Element_booleanType extends Element_primType implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * The tag index of nodes of this type.
	 */
	public static final int TAG_INDEX = 7;

	/**
	 * The element name matched by lookahead and used in all error messages. It must agree with
	 * TAG_INDEX.
	 */
	public static final String TAG_NAME = "booleanType";

	/**
	 * The makeshift namespace URI of nodes of this type (of course empty)
	 */
	/*package*/static final String namespaceURI = "";

	/**
	 * The makeshift namespace prefix of nodes of this type (of course empty)
	 */
	/*package*/static final String prefix = "";

	/**
	 * The local name of nodes of this type (of course empty)
	 */
	/*package*/static final String localName = "";

	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * {@linkplain #initAttrs(Attributes) super} &nbsp;&middot;
	 * recalculated {@linkplain #set() foreign} &nbsp;&middot;
	 */
	public Element_booleanType() {
		// Order matters: super, then initAttrs(), then set(). The parser below overrides
		// initAttrs() to feed in the attributes it read.
		super(name);
		initAttrs();
		set();
	}

	/** constructor for elements from parser */
	@SuppressWarnings("unused")
	private Element_booleanType(//
			org.w3c.dom.Element e, //
			Extension extension, //
			TypedNode.ParseListener<Element> l) throws TDOMException
	{
		// Only the DOM element is passed on; extension and listener are not used here.
		super(e);
	}

	/** constructor for elements from parser */
	/*package*/Element_booleanType(//
			ContentMapping parent, //
			Extension extension, //
			TypedNode.ParseListener<Element> l) throws TDOMException
	{
		// Delegates to the DOM constructor with the element taken from the content mapping.
		this(extractElement(parent), extension, l);
	}

	/**
	 * semiparse with empty attributes
	 *
	 * {@linkplain #initAttrs(Attributes) super} &nbsp;&middot;
	 * {@linkplain #semiparseEmpty(TypedSubstantial[]) semiparse} &nbsp;&middot;
	 * {@linkplain #set() recalculate foreign} &nbsp;&middot;
	 */
	@SafeVarargs
	public Element_booleanType(//
			TypedSubstantial<Extension>... updatable) throws TDOMException
	{
		// No attributes: the same as passing null to the next constructor.
		this(null, updatable);
	}

	/**
	 * semiparse with the specified {@link Attributes} and recalculate the
	 * foreign attributes
	 * {@linkplain #initAttrs(Attributes) super} &nbsp;&middot;
	 * {@linkplain #semiparseEmpty(TypedSubstantial[]) semiparse} &nbsp;&middot;
	 * {@linkplain #set() recalculate foreign} &nbsp;&middot;
	 *
	 * @param attrs
	 *            can be {@code null}
	 */
	@SemiparsingConstructor
	@SuppressWarnings("LeakingThisInConstructor")
	@SafeVarargs
	public Element_booleanType(//
			@Opt Attributes attrs, //
			TypedSubstantial<Extension>... updatable) throws TDOMException
	{
		super(name);

		// attrs may be null, in which case only the no-argument initAttrs() runs.
		if (attrs != null) {
			initAttrs(attrs);
		}
		initAttrs();

		// Must precede set(), which expects the content to be established.
		semiparseEmpty(updatable);

		// this call wants the content to be parsed already:
		this.set();
	}

	// called after complete content is established
	public void set() {
		// nothing done here.
	}

	// ////////////////////////////////////////////////////////////////////////
	// Binary
	// ////////////////////////////////////////////////////////////////////////

	@Override
	public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
		// No attributes, no child nodes -> nothing to encode.
	}

	/**
	 * Reads nothing from the stream, matching encode, which writes nothing. The two must stay in
	 * step, or later data in the stream is misread.
	 */
	static Element_booleanType decode(DecodingInputStream i, Extension extension) throws IOException, TDOMException {
		return new Element_booleanType();
	}

	// ////////////////////////////////////////////////////////////////////////
	// Debugging
	// ////////////////////////////////////////////////////////////////////////

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substs) {
		// No attributes, no child nodes
	}

	// ////////////////////////////////////////////////////////////////////////
	// Matchable
	// ////////////////////////////////////////////////////////////////////////

	@Override
	public final int getTagIndex()
	{
		// Used by the lookahead and semiparse methods below to recognise nodes of this type.
		return TAG_INDEX;
	}

	// ////////////////////////////////////////////////////////////////////////
	// Parsing
	// ////////////////////////////////////////////////////////////////////////

	static Element_booleanType parse(//
			org.w3c.dom.Element el, //
			Extension extension, //
			TypedNode.ParseListener<Element> l) throws TDOMException //
	{
		return new Element_booleanType(el, extension, l);
	}

	/**
	 * Parses the element extracted from the given content mapping.
	 *
	 * @param parent
	 *            The substantial container of this node
	 */
	static Element_booleanType parse(//
			ContentMapping parent, //
			Extension extension, //
			TypedNode.ParseListener<Element> l) throws TDOMException
	{
		return new Element_booleanType(parent, extension, l);
	}

	/**
	 * Built on the first call and kept in the static field, so later calls return the same
	 * instance.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_booleanType, Element, Extension, TDOMException> parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_booleanType, Element, Extension, TDOMException> getParseClosure() {
		// constructed at first use.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_booleanType, Element, Extension, TDOMException>() {
				@Override
				public Element_booleanType newInstance(ContentMapping parent, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_booleanType.parse(parent, extension, listener);
				}

				@Override
				public Element_booleanType newInstance(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_booleanType.parse(in, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Built on the first call and kept in the static field, so later calls return the same
	 * instance.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_booleanType, Extension, TDOMException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_booleanType, Extension, TDOMException> getDecodeClosure() {
		// constructed at first use.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_booleanType, Extension, TDOMException>() {
				@Override
				public Element_booleanType newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
					return Element_booleanType.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	// ////////////////////////////////////////////////////////////////////////
	// Initialization helpers
	// ////////////////////////////////////////////////////////////////////////

	@Override
	protected void initAttrs(Attributes attrs)
	{
		// 'booleanType' has no attributes,
	}

	/*package*/static Element_booleanType[] parseStar(//
			SAXEventStream in, //
			Extension extension, //
			TypedNode.ParseListener<Element> l) throws TDOMException //
	{
		ArrayList<Element_booleanType> col = new ArrayList<>();
		// Zero or more: returns an empty array when no <booleanType> start tag is next.
		while (lookahead(in, extension, false)) {
			col.add(parse(in, extension, l));
		}
		return col.toArray(new Element_booleanType[col.size()]);
	}

	/*package*/static Element_booleanType[] parsePlus(//
			SAXEventStream in, //
			Extension extension, //
			TypedNode.ParseListener<Element> l) throws TDOMException //
	{
		ArrayList<Element_booleanType> col = new ArrayList<>();
		// One or more: the first parse runs without a lookahead and throws if the head does not
		// match.
		do {
			col.add(parse(in, extension, l));
		} while (lookahead(in, extension, false));
		return col.toArray(new Element_booleanType[col.size()]);
	}

	/*package*/static Element_booleanType parseOptional(//
			SAXEventStream in, //
			Extension extension, //
			TypedNode.ParseListener<Element> l) throws TDOMException //
	{
		// Returns null, and consumes nothing, when no <booleanType> start tag is next.
		if(lookahead(in, extension, false))
			return parse(in, extension, l);
		return null;
	}

	/*package*/static boolean lookahead(//
			SAXEventStream in, //
			Extension extension, //
			boolean willconsume)  //
	{
		// Matches by element name only; extension and willconsume do not affect the result.
		return in.lookaheadStartElement(name);
	}

	public static Element_booleanType parse(//
			SAXEventStream in, //
			Extension extension, //
			TypedNode.ParseListener<Element> l) throws TDOMException //
	{
		// The start location is taken before the start tag is consumed. The end location is taken
		// after the start tag but before the end tag.
		final Location startloc = in.getLocation();
		final Attributes attrs = matchStartElement(in, name);
		final Location endloc = in.getLocation();
		// The end tag must follow the start tag directly, since this element has no content.
		matchEndElement(in, name);
		// The override makes the constructor's initAttrs() call apply the attributes read above.
		// The returned object is therefore an anonymous subclass, not exactly Element_booleanType.
		Element_booleanType _this = new Element_booleanType() {
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		_this.setLocation(startloc, endloc);
		// The listener is optional. When given, it sees the element only after its location is
		// set.
		if(l != null)
			l.element(_this);
		return _this;
	}

	/*package*/static Element_booleanType[] semiparseStar(//
			LookaheadIterator<? extends Element> in) throws TDOMException //
	{
		ArrayList<Element_booleanType> col = new ArrayList<>();
		while (lookahead(in, false)) {
			col.add(semiparse(in));
		}
		return col.toArray(new Element_booleanType[col.size()]);
	}

	// semi-parser for nested nodes
	/*package*/static Element_booleanType[] semiparsePlus(//
			LookaheadIterator<? extends Element> in) throws TDOMException //
	{
		ArrayList<Element_booleanType> col = new ArrayList<>();
		do {
			col.add(semiparse(in));
		} while (lookahead(in, false));
		return col.toArray(new Element_booleanType[col.size()]);
	}

	@Opt
	/*package*/static Element_booleanType semiparseOptional(//
			LookaheadIterator<? extends Element> in) throws TDOMException //
	{
		if(lookahead(in, false))
			return semiparse(in);
		return null;
	}

	/*package*/static boolean lookahead(LookaheadIterator<? extends Element> in, boolean willconsume)
	{
		// An exhausted iterator yields false rather than an exception.
		if (in.hasNext()) {
			// Nodes are recognised by tag index, not by Java class.
			int tagindex = in.lookahead(0).getTagIndex();
			if (tagindex == TAG_INDEX) {
				return true;
			}
		}
		return false;
	}

	/*package*/static Element_booleanType semiparse(LookaheadIterator<? extends Element> in)
			throws TDOMException
	{
		if (!in.hasNext()) {
			// Running out of elements is reported with "found end" instead of failing on an empty
			// lookahead.
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element head = in.lookahead(0);
		if (head.getTagIndex() == TAG_INDEX) {
			// The element is consumed only on a match. On a mismatch the head stays in place and
			// the exception names it.
			return (Element_booleanType) in.next();
		} else {
			throw new TDOMException("expected <" + name + ">, found <" + head.getName() + ">");
		}
	}

	// ////////////////////////////////////////////////////////////////////////
	// Interface Visitable
	// ////////////////////////////////////////////////////////////////////////

	/** Part of the {@link Visitable} interface, this method is implemented here */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	// ////////////////////////////////////////////////////////////////////////
	// Interface Matchable
	// ////////////////////////////////////////////////////////////////////////

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	// ------------------------------------------------------------------------
	// special
	// ------------------------------------------------------------------------

	public final Element_booleanType checkRequiredAttrs() {
		// There are no attributes, so nothing is checked. It returns this so calls can be chained.
		return this;
	}

	// ////////////////////////////////////////////////////////////////////////
	// Interface TypedContent
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * @return A {@link TypedDTD.ElementInfo} object describing this
	 *         {@link Element}.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_booleanType.class);
	}

}
