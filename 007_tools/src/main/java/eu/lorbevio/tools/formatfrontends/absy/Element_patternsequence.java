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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This Java interface/class corresponds to the element "patternsequence" of
 * the DTD.
 * 
 * <h1>Concerning usage</h1>
 * 
 * To get or set the different attributes of this element, refer to the
 * corresponding Ancestor's API.
 * 
 * <h1>Defining Pattern for "patternsequence"</h1>
 * 
 * <pre>
 * (append)+
 * </pre>
 * 
 */
@User
public class Element_patternsequence
		extends Element
		implements Visitable<Visitor>,
		Matchable<BaseMatcher> {
	/**
	 * Elements are matched on this index rather than on their name when semiparsing from a
	 * LookaheadIterator (see lookahead and semiparse below), so it must stay distinct from every
	 * other element class's TAG_INDEX.
	 */
	public static final int TAG_INDEX = 34;
	/**
	 * Children for the content model (append)+, in document order. Every assignment of a new array
	 * goes through checkPlus or, per slot, checkStrict.
	 */
	Element_append[] elems_1_append;
	/** The name (aka tag) of the XML element implemented by this class. */
	public static final String TAG_NAME = "patternsequence";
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
	private static final Element_append[] ZERO_CONSTRUCTOR_ARG = new Element_append[ 0 ];
	private static TypedContent.ParsingConstructor<? extends Element_patternsequence, Element, Extension, TDOMException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_patternsequence, Extension, TdomContentException> decodeClosure;

	/**
	 * The call to initAttrs() is virtual, so parse(SAXEventStream) can pass in the attributes it
	 * read by overriding it in an anonymous subclass. It runs before set, so attributes are in
	 * place before the children are stored.
	 */
	public Element_patternsequence(Element_append... appends) {
		super(name);
		// Attributes must be initialised before the children are set.
		initAttrs();
		set(appends);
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
	private Element_patternsequence(final org.w3c.dom.Element elem,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(elem);
		final ContentMapping cm = DTD.dtd.parseContent(elem);
		elems_1_append = TypedElement.parsePlus(Element_append.getParseClosure(), cm,
				ext, listener, Element_append.class);
	}

	/**
	 * Note: Superfluous constructor needed for semiparsing and reflective
	 * instantiation.
	 */
	Element_patternsequence(ContentMapping cm,
			Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		this(extractElement(cm), ext, listener);
	}

	public Element_patternsequence() {
		this(ZERO_CONSTRUCTOR_ARG);
	}

	/**
	 * This convenience constructor tries to parse a list of {@link Element}s into
	 * one element of this class. <b>Attention:</b> In case there are warnings or
	 * errors in the parsing, the resulting exception is not passed to the traces
	 * mechanism (but thrown instead).
	 * 
	 * @throws TDOMException
	 *           in case of wrong content.
	 */
	@SafeVarargs
	public Element_patternsequence(Element... elems) throws TDOMException {
		// Null attributes make the semiparsing constructor skip initAttrs(Attributes) and run only
		// initAttrs().
		this(null, elems);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_patternsequence(Attributes attrs, Element... initElems) throws TDOMException {
		super(name);
		// Explicit attributes are applied first, then initAttrs() runs as in every other
		// constructor.
		if (attrs != null) {
			initAttrs(attrs);
		}
		initAttrs();
		// Consumes the leading run of append elements. Anything left over is rejected: for
		// (append, append, ref), two appends are taken and the exception names the ref.
		LookaheadIterator<? extends Element> elems = new LookaheadIterator<Element>(initElems);
		set(Element_append.semiparsePlus(elems));
		if (elems.hasNext()) {
			 throw new TDOMException("expected end, found <"+elems.next().getName()+">");
		}
	}

	public void set(Element_append... appends) {
		// The array is cloned before it is checked and stored, so later writes to the caller's
		// array do not reach this element. The clone is shallow, so the append objects themselves
		// are shared.
		elems_1_append = (Element_append[]) checkPlus("elems_1_append", appends.clone());
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension ext)
			throws IOException {
		encodePlus(false, elems_1_append, out, ext);
	}

	static Element_patternsequence decode(DecodingInputStream in, Extension ext)
			throws IOException, TdomContentException {
		// Decoded children go through the public constructor, so set() and its checkPlus apply to
		// decoded data as well.
		return new Element_patternsequence((Element_append[]) decodePlus(Element_append.getDecodeClosure(), in, ext, Element_append.class));
	}

	/**
	 * Adds the child elements of this representation to the given list.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
		// Adds the child objects themselves, not copies.
		for (final Element_append part : elems_1_append) {
			result.add(part);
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
	 * corresponds with DTD-Element * sequence with cardinality: ( append )+
	 * This method returns an array of elements of type "append".
	 * 
	 * @return a {@link eu.lorbevio.tools.formatfrontends.absy.Element_append[]}
	 */
	@User
	public Element_append[] getElems_1_append() {
		// Returns the stored array itself. Writes into it change this element and bypass
		// checkStrict.
		return elems_1_append;
	}

	/**
	 * get a child node of type *sequence. At least one child is obligatory.
	 * See also:
	 * @see getElems_1_append
	 * @return a {@link eu.lorbevio.tools.formatfrontends.absy.Element_append}
	 * @param index a int
	 */
	@User
	public Element_append getElem_1_append(int index) {
		// An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
		return elems_1_append[index];
	}

	/**
	 * Return the number of elements in this sequence list.
	 * @return the number of elements.
	 */
	public int countElems_1_append() {
		return elems_1_append.length;
	}

	/**
	 * Apply the visitor to all elements in this sequence list.
	 * See also: @see getElems_1_append
	 * 
	 * @param visitor a {@link eu.lorbevio.tools.formatfrontends.absy.Visitor} object.
	 */
	@User
	public void visitElems_1_append(Visitor visitor) {
		for (int i = 0; i < elems_1_append.length; ++i) {
			visitor.visit(elems_1_append[ i ]);
		}
	}

	/**
	 * Replace a node in the list of children by another. The replaced node is returned.
	 * See also: @see getElems_1_append
	 * 
	 * @param replIdx
	 *           index of the node to be replaced.
	 * @param newElem
	 *           new node to replace the old one.
	 * @return the replaced node.
	 */
	@User
	public Element_append setElem_1_append(int replIdx, Element_append newElem) {
		// The old child is read first, so a bad index throws before anything is changed.
		Element_append result = getElem_1_append(replIdx);
		// newElem is checked by checkStrict before it is stored in the slot.
		elems_1_append[ replIdx ] = checkStrict("newElem_1_append", newElem);
		return result;
	}

	/**
	 * Replace the list of children by another. The old list is returned.
	 * See also: @see getElems_1_append
	 * @param newElems
	 *           the new list of child-nodes
	 * @return the old list of child-nodes
	 */
	@User
	public Element_append[] setElems_1_append(Element_append... newElems) {
		// The previous array object is returned as it was; the new one is a clone of newElems.
		Element_append[] result = this.elems_1_append;
		this.elems_1_append = (Element_append[]) checkPlus("newElems_1_append", newElems.clone());
		return result;
	}

	/**
	 * Parses the representation of "this" from a given fragment of DOM data.
	 * 
	 * (parameters and exceptions see above)
	 */
	static Element_patternsequence parse(final org.w3c.dom.Element elem, Extension ext,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_patternsequence(elem, ext, listener);
	}

	/**
	 * Note: Superfluous parse method needed for the realized abstract class
	 * {@link TypedContent}.
	 */
	static Element_patternsequence parse(final ContentMapping cm, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_patternsequence(cm, ext, listener);
	}

	/**
	 * Created on first request and reused afterwards. Both overloads simply forward to the
	 * matching static parse method.
	 */
	static TypedContent.ParsingConstructor<? extends Element_patternsequence, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_patternsequence, Element, Extension, TDOMException>() {
				@Override
				public Element_patternsequence newInstance(ContentMapping cm, Extension ext,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_patternsequence.parse(cm, ext, listener);
				}

				@Override
				public Element_patternsequence newInstance(SAXEventStream in, Extension ext,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_patternsequence.parse(in, ext, listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Created lazily on first request and then reused, like parseClosure.
	 */
	static TypedContent.DecodingConstructor<? extends Element_patternsequence, Extension, TdomContentException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_patternsequence, Extension, TdomContentException>() {
				@Override
				public Element_patternsequence newInstance(DecodingInputStream in, Extension ext)
						throws IOException, TdomContentException {
					return Element_patternsequence.decode(in, ext);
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

	static Element_patternsequence[] parseStar(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_patternsequence> result = new ArrayList<Element_patternsequence>();
		// Zero matches yield an empty array, never null.
		while (lookahead(in, ext, false)) {
			result.add(parse(in, ext, listener));
		}
		return result.toArray(new Element_patternsequence[ result.size() ]);
	}

	static Element_patternsequence[] parsePlus(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_patternsequence> result = new ArrayList<Element_patternsequence>();
		// The first element is parsed without a lookahead, so a missing element fails inside parse
		// instead of producing an empty array.
		do {
			result.add(parse(in, ext, listener));
		} while (lookahead(in, ext, false));
		return result.toArray(new Element_patternsequence[ result.size() ]);
	}

	static Element_patternsequence parseOptional(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Returns null when the next event is not a start tag of this element.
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
	public static Element_patternsequence parse(SAXEventStream in, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// The start location is taken before the start tag is consumed, and the end location
		// before the end tag is consumed.
		final Location startLoc = in.getLocation();
		/* parse start tag, check for element type, construct attributes */
		final Attributes attrs = matchStartElement(in, name);

		final Element_append[] part_0 = Element_append.parsePlus(in, ext, listener);
		final Location endLoc = ( in.getLocation() );
		/* parse end tag */
		matchEndElement(in, name);
		// The anonymous subclass overrides initAttrs() so that the constructor applies the
		// attributes parsed from the start tag.
		Element_patternsequence result = new Element_patternsequence(part_0) {
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		result.setLocation(startLoc, endLoc);
		// The listener is called only after the location is set and all children have been parsed.
		// A null listener is allowed.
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
	static Element_patternsequence[] semiparseStar(LookaheadIterator<? extends Element> in) throws TDOMException {
		ArrayList<Element_patternsequence> result = new ArrayList<Element_patternsequence>();
		while (lookahead(in, false)) {
			result.add(semiparse(in));
		}
		return result.toArray(new Element_patternsequence[ result.size() ]);
	}

	/**
	 * Parse the representation of "this" from a given fragment of data
	 * represented by a {@link LookaheadIterator} of {@link Element}s.
	 * Any possibly missing required attributes are initialized with <tt>null</tt>
	 * values.
	 */
	static Element_patternsequence[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TDOMException {
		ArrayList<Element_patternsequence> result = new ArrayList<Element_patternsequence>();
		do {
			result.add(semiparse(in));
		} while (lookahead(in, false));
		return result.toArray(new Element_patternsequence[ result.size() ]);
	}

	/**
	 * Parse the representation of "this" from a given fragment of data
	 * represented by a {@link LookaheadIterator} of {@link Element}s.
	 * Any possibly missing required attributes are initialized with <tt>null</tt>
	 * values.
	 */
	@Opt
	static Element_patternsequence semiparseOptional(LookaheadIterator<? extends Element> in) throws TDOMException {
		return lookahead(in, false) ? semiparse(in) : null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> in, boolean strict) {
		// Returns false at the end of input instead of throwing, which ends the loops in
		// semiparseStar and semiparsePlus.
		return (in.hasNext() && (in.lookahead(0).getTagIndex() == TAG_INDEX));
	}

	/**
	 * Parse the representation of "this" from a given fragment of data
	 * represented by a {@link LookaheadIterator} of {@link Element}s.
	 * Any possibly missing required attributes are initialized with <tt>null</tt>
	 * values.
	 */
	static Element_patternsequence semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
		// Builds nothing: it takes an already built element off the iterator, checks its tag index
		// and casts it. It throws on end of input or on a different tag.
		if (!in.hasNext()) {
			throw new TDOMException("expected <" + name + ">, " + "found end");
		}
		Element elem = in.lookahead(0);
		if (elem.getTagIndex() == TAG_INDEX) {
			return (Element_patternsequence) in.next();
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
	public final Element_patternsequence checkRequiredAttrs() {
		// Returns this so the call can be chained.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_patternsequence.class);
	}

}
