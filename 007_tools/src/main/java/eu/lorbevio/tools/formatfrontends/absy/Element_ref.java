package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This Java interface/class corresponds to the element "ref" of the DTD.
 * 
 * <h1>Concerning usage</h1>
 * 
 * To get or set the different attributes of this element, refer to the
 * corresponding Ancestor's API.
 * 
 * <h1>Defining Pattern for "ref"</h1>
 * 
 * <pre>
 * (#PCDATA)*
 * </pre>
 * 
 */
@User
public class Element_ref
		extends Element
		implements TypedElement.PCDataContainer,
		Visitable<Visitor>,
		Matchable<BaseMatcher> {
	/**
	 * Matched against getTagIndex() by lookahead and semiparse; it must differ from every other
	 * element class's index.
	 */
	public static final int TAG_INDEX = 40;

	/**
	 * Factory for the mixed-content parsers. For the model (#PCDATA)* it only ever needs to wrap
	 * text.
	 */
	private static class ContentFactory
			extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomContentException> {

		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures
			= new ArrayList<TypedContent.ParsingConstructor<?,
				Element, Extension
			, TdomContentException>>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures
			= new ArrayList<TypedContent.DecodingConstructor<?, Extension
			, TdomContentException>>();

		ContentFactory() {
			super(false);
		}

		@Override
		public UnmixedContent createContent(String str) {
			return new UnmixedContent(str);
		}

		@Override
		public UnmixedContent createContent(int tagIndex, TypedElement element) {
			// The content model admits no child elements, so this path is not expected. With
			// assertions disabled it returns null.
			assert ( false );
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(int tagIndex) {
			return parseClosures.get(tagIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int tagIndex) {
			return decodeClosures.get(tagIndex);
		}

	}

	/**
	 * The only storage for this element's content. getContent hands out this same list, so changes
	 * through either side are shared.
	 */
	public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();
	public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[ 0 ];
	/** The name (aka tag) of the XML element implemented by this class. */
	public static final String TAG_NAME = "ref";
	/** The URI of the XML namespace associated with this implementation */
	static final String namespaceURI = "";
	/** The prefix of the XML namespace associated with this implementation */
	static final String prefix = "";
	/** The localname of the XML element implemented by this class. */
	static final String localName = "";
	/**
	 * The qualified name of the XML element implemented by this class. This
	 * corresponds to the W3C DOM method <code>Node.getName()</code>.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);
	private static TypedContent.ParsingConstructor<? extends Element_ref, Element, Extension, TDOMException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_ref, Extension, TdomContentException> decodeClosure;
	/**
	 * Created on first use by factory() and shared by all instances.
	 */
	private static ContentFactory factory = null;

	public Element_ref(UnmixedContent... content) {
		super(name);
		// The items are copied into the list, so later writes to the caller's array do not affect
		// content. The content is filled before initAttrs() and set() run.
		this.content.addAll(Arrays.asList(content));
		initAttrs();
		set();
	}

	/**
	 * Parses the representation of "this" from a given fragment of DOM data.
	 * 
	 * @param elem
	 *          the DOM element node, representing "this"
	 * @param listener
	 *          a listener for associating the resulting Java object with its
	 *          corresponding DOM node (optional, can be <code>null</code>)
	 * @throws TDOMException
	 */
	private Element_ref(final org.w3c.dom.Element elem,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(elem);
		// parseMixed fills content from the DOM element's children.
		parseMixed(factory(), ext, listener, elem, content);

	}

	/**
	 * Note: Superfluous constructor needed for semiparsing and reflective
	 * instantiation.
	 */
	Element_ref(ContentMapping cm,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		this(extractElement(cm), ext, listener);
	}

	@User
	public Element_ref(String PCDataOnly) {
		// Wraps the whole string as a single text item.
		this(new UnmixedContent(PCDataOnly));
	}

	/**
	 * This convenience constructor tries to parse a list of {@link TypedSubstantial}s
	 * into one element of this class. <b>Attention:</b> In case there are
	 * warnings or errors in the parsing, the resulting exception is not passed to
	 * the traces mechanism (but thrown instead).
	 * 
	 * @throws TDOMException
	 *           in case of wrong content.
	 */
	@SafeVarargs
	public Element_ref(TypedSubstantial<Extension>... substantials) throws TDOMException {
		// Null attributes make the semiparsing constructor skip initAttrs(Attributes).
		this(null, substantials);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_ref(Attributes attrs, TypedSubstantial<Extension>... substantials) throws TDOMException {
		super(name);
		if (attrs != null) {
			initAttrs(attrs);
		}
		initAttrs();
		// semiparseMixed fills content from the given substantials, after the attributes have been
		// initialised.
		semiparseMixed(factory(), substantials, content);
		set();
	}

	@User
	public Element_ref() {
		this(EMPTY_CONTENT);
	}

	/**
	 * All content lives in content, so there are no child fields to assign. The method exists so
	 * every constructor ends the same way.
	 */
	public void set() {
		// nothing to do
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension ext)
			throws IOException {
		// The item count is passed before the iterator so the decoder can read back exactly that
		// many items.
		encodeMixed(out, ext, content.size(), content.iterator());
	}

	static Element_ref decode(DecodingInputStream in, Extension ext)
			throws IOException, TdomContentException {
		// The decoded items go through the public constructor, which copies them into content.
		return new Element_ref((UnmixedContent[]) decodeMixed(factory(), in, ext, UnmixedContent.class, -1));
	}

	/**
	 * Adds the content of this representation to the given list.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
		for (final UnmixedContent substantial : content) {
			// Adds the wrapped item from each UnmixedContent, not the wrapper itself.
			result.add(substantial.getContent());
		}
	}

	/**
	 * Returns the tag-index of this XML element.
	 */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/**
	 * {@inheritDoc} If this is a PCDAtaContainer, this method returns the
	 * concatenation of all String model objects (i.e.: elements of type
	 * PCData.java of the given UnmixedContent)
	 */
	@Override
	public String getPCData() {
		return getPCData(this);
	}

	private static ContentFactory factory() {
		if (factory == null) {
			factory = new ContentFactory();
		}
		return factory;
	}

	/**
	 * corresponds with DTD-Element * sequence with cardinality: ( #PCDATA )*
	 * This method receives an array of static UnmixedContent-elements and
	 * replaces the previous content of the sequence with them.
	 * 
	 * @param content
	 *          a {@link eu.lorbevio.tools.formatfrontends.absy.Element.UnmixedContent}
	 *          object.
	 */
	@User
	public void setContent(UnmixedContent... content) {
		// The list is cleared first. A null array therefore leaves content empty, and
		// Arrays.asList then throws.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	/**
	 * corresponds with DTD-Element * sequence with cardinality: ( #PCDATA )*
	 * This method returns the list of elements of the sequence. If the
	 * returned list is modified, the parent element is modified accordingly (and
	 * vice versa). See also: @see PCDAtaContainer
	 * 
	 * @return a {@link java.util.List}<{@link UnmixedContent}>
	 */
	@Override
	@User
	public List<UnmixedContent> getContent() {
		// Returns the live list, not a copy.
		return content;
	}

	/**
	 * Parses the representation of "this" from a given fragment of DOM data.
	 * 
	 * (parameters and exceptions see above)
	 */
	static Element_ref parse(final org.w3c.dom.Element elem, Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_ref(elem, ext, listener);
	}

	/**
	 * Note: Superfluous parse method needed for the realized abstract class
	 * {@link TypedContent}.
	 */
	static Element_ref parse(final ContentMapping cm, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_ref(cm, ext, listener);
	}

	/**
	 * Created on first request and reused afterwards. Both overloads simply forward to the
	 * matching static parse method.
	 */
	static TypedContent.ParsingConstructor<? extends Element_ref, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_ref, Element, Extension, TDOMException>() {
				@Override
				public Element_ref newInstance(ContentMapping cm, Extension ext,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_ref.parse(cm, ext, listener);
				}

				@Override
				public Element_ref newInstance(SAXEventStream in, Extension ext,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_ref.parse(in, ext, listener);
				}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_ref, Extension, TdomContentException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_ref, Extension, TdomContentException>() {
				@Override
				public Element_ref newInstance(DecodingInputStream in, Extension ext)
						throws IOException, TdomContentException {
					return Element_ref.decode(in, ext);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * This method only initializes the optional and fixed attributes
	 * of this representation, so they can be set or "snapshotted".
	 */
	@Override
	protected void initAttrs(Attributes attr) {

	}

	static Element_ref[] parseStar(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_ref> result = new ArrayList<Element_ref>();
		// Zero matches yield an empty array, never null.
		while (lookahead(in, ext, false)) {
			result.add(parse(in, ext, listener));
		}
		return result.toArray(new Element_ref[ result.size() ]);
	}

	static Element_ref[] parsePlus(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_ref> result = new ArrayList<Element_ref>();
		// The first element is parsed without a lookahead, so a missing element fails inside
		// parse.
		do {
			result.add(parse(in, ext, listener));
		} while (lookahead(in, ext, false));
		return result.toArray(new Element_ref[ result.size() ]);
	}

	static Element_ref parseOptional(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return lookahead(in, ext, false) ? parse(in, ext, listener) : null;
	}

	/**
	 * Looks ahead into the DOM data to check, if "this" is represented at the
	 * current position. Used for semi-parsing.
	 */
	static boolean lookahead(SAXEventStream in, Extension ext, boolean strict) {
		// Only the start-element name decides. ext and strict are not used.
		if (in.lookaheadStartElement(name)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Parses the representation of "this" from a given fragment of an
	 * {@link SAXEventStream}.
	 *
		 * @param in 	{@link SAXEventStream} to be read from
		 * @param listener 	{@link TypedNode.ParseListener}
	 * @throws TDOMException
	 */
	public static Element_ref parse(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Both locations are taken before the matching tag is consumed.
		final Location startLoc = in.getLocation();
		/* parse start tag, check for element type, construct attributes */
		final Attributes attrs = matchStartElement(in, name);

		final UnmixedContent[] part_0 = (UnmixedContent[]) parseMixed(factory(), in, ext, listener, EMPTY_CONTENT);
		final Location endLoc = ( in.getLocation() );
		/* parse end tag */
		matchEndElement(in, name);
		// The anonymous subclass overrides initAttrs() so that the constructor applies the
		// attributes read from the start tag.
		Element_ref result = new Element_ref(part_0) {
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		result.setLocation(startLoc, endLoc);
		// The listener is called after the location is set. A null listener is allowed.
		if ((listener != null)) {
			listener.element(result);
		}
		return result;
	}

	/**
	 * Parse the representation of "this" from a given fragment of data
	 * represented by a {@link LookaheadIterator} of {@link Element}s.
	 * Any possibly missing required attributes are initialized with <tt>null</tt>
	 * values.
	 */
	static Element_ref[] semiparseStar(LookaheadIterator<? extends Element> in) throws TDOMException {
		ArrayList<Element_ref> result = new ArrayList<Element_ref>();
		while (lookahead(in, false)) {
			result.add(semiparse(in));
		}
		return result.toArray(new Element_ref[ result.size() ]);
	}

	/**
	 * Parse the representation of "this" from a given fragment of data
	 * represented by a {@link LookaheadIterator} of {@link Element}s.
	 * Any possibly missing required attributes are initialized with <tt>null</tt>
	 * values.
	 */
	static Element_ref[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TDOMException {
		ArrayList<Element_ref> result = new ArrayList<Element_ref>();
		do {
			result.add(semiparse(in));
		} while (lookahead(in, false));
		return result.toArray(new Element_ref[ result.size() ]);
	}

	/**
	 * Parse the representation of "this" from a given fragment of data
	 * represented by a {@link LookaheadIterator} of {@link Element}s.
	 * Any possibly missing required attributes are initialized with <tt>null</tt>
	 * values.
	 */
	@Opt
	static Element_ref semiparseOptional(LookaheadIterator<? extends Element> in) throws TDOMException {
		return lookahead(in, false) ? semiparse(in) : null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> in, boolean strict) {
		// Returns false at the end of input instead of throwing.
		return (in.hasNext() && (in.lookahead(0).getTagIndex() == TAG_INDEX));
	}

	/**
	 * Parse the representation of "this" from a given fragment of data
	 * represented by a {@link LookaheadIterator} of {@link Element}s.
	 * Any possibly missing required attributes are initialized with <tt>null</tt>
	 * values.
	 */
	static Element_ref semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
		// Builds nothing: it takes an existing element off the iterator and casts it after
		// checking its tag index.
		if (!in.hasNext()) {
			throw new TDOMException("expected <" + name + ">, " + "found end");
		}
		Element elem = in.lookahead(0);
		if (elem.getTagIndex() == TAG_INDEX) {
			return (Element_ref) in.next();
		} else {
			throw new TDOMException("expected <" + name + ">, " + "found <" + elem.getName() + ">");
		}
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/**
	 * Checks that all required attributes are set. This element has no
	 * required attributes, so it simply returns itself.
	 */
	public final Element_ref checkRequiredAttrs() {
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_ref.class);
	}

}
