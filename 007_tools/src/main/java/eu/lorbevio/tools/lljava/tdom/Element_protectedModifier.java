/*
 * Models the empty XML element protectedModifier as a typed node and builds it from four kinds of
 * input: a SAX event stream, a DOM element or content mapping, a list of already built child
 * elements, and a binary decoding stream. The element has no attributes and no children, so
 * attribute setup, encoding, decoding and snapshot dumping do nothing beyond creating an instance.
 * The SAX methods look ahead on the start tag name. The lookahead-iterator methods compare
 * getTagIndex with 83, which tells this modifier apart from siblings such as publicModifier (81).
 * The parse and decode closures are created on first request and forward to the static parse and
 * decode methods.
 */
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
 * Element <code>&lt;protectedModifier&gt;</code>.
 */
@User
public class Element_protectedModifier extends Element_modifier implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Tag index for the <code>protectedModifier</code> element.
	 */
	public static final int TAG_INDEX = 83;

	/**
	 * Tag name of the <code>protectedModifier</code> element.
	 */
	public static final String TAG_NAME = "protectedModifier";

	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Built from TAG_NAME alone; the SAX lookahead, start and end tag matching and the error
	 * messages all use this name.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Calls the overridable initAttrs() and then set(); the SAX parse method relies on this by
	 * overriding initAttrs() in an anonymous subclass.
	 */
	public Element_protectedModifier() {
		super(name);
		initAttrs();
		set();
	}

	/**
	 * Hands the DOM element to the superclass; hierarchy and listener are not read on this path,
	 * and initAttrs() and set() are not called.
	 */
	private Element_protectedModifier(org.w3c.dom.Element ___domElement,
			Extension ___hierarchy, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(___domElement);
	}
	/**
	 * Takes the DOM element out of the mapping with extractElement and goes on in the DOM
	 * constructor.
	 */
	Element_protectedModifier(ContentMapping ___mapping,
			Extension ___hierarchy, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		this(extractElement(___mapping), ___hierarchy, listener);
	}



	/**
	 * Same as the attributes constructor, with null attributes.
	 */
	@SafeVarargs
	public Element_protectedModifier(TypedSubstantial<Extension>... ___children)
			throws TDOMException {
		this((Attributes) null, ___children);
	}

	/**
	 * Steps run in order: explicit attributes if given, then initAttrs(), then the children go to
	 * semiparseEmpty, then set(); null attributes skip only the first step.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_protectedModifier(@Opt Attributes ___attributes,
			TypedSubstantial<Extension>... ___children) throws TDOMException {
		super(name);
		if (___attributes != null) {
			initAttrs(___attributes);
		}
		initAttrs();
		semiparseEmpty(___children);
		set();
	}

	/**
	 * The element declares no attributes, so whatever a start tag carries is ignored here.
	 */
	@Override
	protected void initAttrs(Attributes ___attributes) {
	}
	
	public void set() {
	}

	/**
	 * Writes nothing because there are no attributes or content; decode mirrors this by reading
	 * nothing.
	 */
	@Override
	public final void encode(EncodingOutputStream ___out,
			Extension ___hierarchy) throws IOException {
	}

	/**
	 * Reads no data and returns a fresh instance, matching the empty encode.
	 */
	static Element_protectedModifier decode(DecodingInputStream ___in,
			Extension ___hierarchy) throws IOException, TDOMException {
		return new Element_protectedModifier();
	}

	/**
	 * Adds nothing to the list, since the element has no children.
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> ___list) {
	}

	/**
	 * This method returns the constant {@link #TAG_INDEX}.
	 * 
	 * @return the tag index
	 */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}


	static Element_protectedModifier parse(org.w3c.dom.Element domElement,
			Extension hierarchy, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_protectedModifier(domElement, hierarchy, listener);
	}
	static Element_protectedModifier parse(ContentMapping mapping,
			Extension hierarchy, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_protectedModifier(mapping, hierarchy, listener);
	}


	/**
	 * Stays null until getParseClosure first runs, then holds the same instance for later calls.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_protectedModifier, Element, Extension, TDOMException> parseClosure = null;

	private static TypedContent.DecodingConstructor<? extends Element_protectedModifier, Extension, TDOMException> decodeClosure = null;

	/**
	 * Content-mapping input ends up in the DOM constructor through parse(ContentMapping, ...), and
	 * SAX input goes to parse(SAXEventStream, ...).
	 */
	static TypedContent.ParsingConstructor<? extends Element_protectedModifier, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_protectedModifier, Element, Extension, TDOMException>(){
			@Override
			public Element_protectedModifier newInstance(ContentMapping mapping,
					Extension hierarchy, TypedNode.ParseListener<Element> listener) throws TDOMException {
				return Element_protectedModifier.parse(mapping, hierarchy, listener);
			}
			@Override
			public Element_protectedModifier newInstance(SAXEventStream source,
					Extension hierarchy, TypedNode.ParseListener<Element> listener) throws TDOMException {
				return Element_protectedModifier.parse(source, hierarchy, listener);
			}};
		return parseClosure;
	}

	/**
	 * Created on first call and cached in decodeClosure; newInstance just calls decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_protectedModifier, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_protectedModifier, Extension, TDOMException>(){
			@Override
			public Element_protectedModifier newInstance(DecodingInputStream in,
					Extension hierarchy) throws IOException, TDOMException {
				return Element_protectedModifier.decode(in, hierarchy);
			}};
		return decodeClosure;
	}

	/**
	 * Zero or more: for two protectedModifier start tags followed by another element, it returns
	 * an array of length 2 and stops before the other element; with no match it returns an empty
	 * array.
	 */
	static Element_protectedModifier[] parseStar(SAXEventStream ___source, Extension ___hierarchy, TypedNode.ParseListener<Element> ___listener)
			throws TDOMException {
		ArrayList<Element_protectedModifier> ___list = new ArrayList<>();

		while (lookahead(___source, ___hierarchy, false)) {
			___list.add(parse(___source, ___hierarchy, ___listener));
		}
		return ___list.toArray(new Element_protectedModifier[___list.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, so a missing first element is left to
	 * parse to reject instead of yielding an empty array.
	 */
	static Element_protectedModifier[] parsePlus(SAXEventStream ___source, Extension ___hierarchy, TypedNode.ParseListener<Element> ___listener)
			throws TDOMException {
		ArrayList<Element_protectedModifier> ___list = new ArrayList<>();

		do {
			___list.add(parse(___source, ___hierarchy, ___listener));
		} while (lookahead(___source, ___hierarchy, false));
		return ___list.toArray(new Element_protectedModifier[___list.size()]);
	}

	/**
	 * Returns null when the next start tag is not protectedModifier, without calling parse.
	 */
	static Element_protectedModifier parseOptional(SAXEventStream ___source, Extension ___hierarchy, TypedNode.ParseListener<Element> ___listener)
			throws TDOMException {

		if (lookahead(___source, ___hierarchy, false)) {
			return parse(___source, ___hierarchy, ___listener);
		} else
			return null;

	}

	/**
	 * Only the start tag name is tested; hierarchy and mayEnd do not change the answer.
	 */
	static boolean lookahead(SAXEventStream ___source, Extension ___hierarchy, boolean mayEnd) {
		if (___source.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the start tag and then requires the end tag straight after it, so the element is
	 * handled as empty.
	 */
	public static Element_protectedModifier parse(SAXEventStream ___source, Extension ___hierarchy, TypedNode.ParseListener<Element> ___listener)
			throws TDOMException {
		Location ___start = ___source.getLocation();
		final Attributes ___attributes = matchStartElement(___source, name);
		// Taken after the start tag, so the stored location covers the start tag only.
		Location ___end = ___source.getLocation();
		matchEndElement(___source, name);

		// The anonymous subclass passes the start tag's attributes to initAttrs() during
		// construction; getTagIndex is final, so tag index checks still recognise the result.
		Element_protectedModifier ___result = new Element_protectedModifier() {
			@Override
			protected void initAttrs() {
				initAttrs(___attributes);
			}
		};
		___result.setLocation(___start, ___end);
		// The listener is optional; when present it is told about each element as soon as it is
		// built.
		if (___listener != null) {
			___listener.element(___result);
		}
		return ___result;
	}

	/**
	 * Takes elements of this type from the iterator as long as the next
	 * element has this element's tag index.
	 * 
	 * @param iterator
	 * @return a sequence of elements
	 * @throws TDOMException
	 */
	static Element_protectedModifier[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException {
		ArrayList<Element_protectedModifier> list = new ArrayList<>();
		// Example: for protectedModifier, protectedModifier, publicModifier, the loop collects two
		// elements and leaves the iterator on publicModifier, whose tag index is 81.
		while (lookahead(iterator, false)) { list.add(semiparse(iterator)); }
		return list.toArray(new Element_protectedModifier[list.size()]);
	}

	/**
	 * Takes elements of this type from the iterator as long as the next
	 * element has this element's tag index. There must be at least one such element.
	 * 
	 * @param iterator
	 * @return a sequence of elements
	 * @throws TDOMException
	 */
	static Element_protectedModifier[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException {
		ArrayList<Element_protectedModifier> list = new ArrayList<>();
		// The first semiparse runs unchecked, so an exhausted iterator or a different element
		// throws TDOMException instead of giving an empty array.
		do { list.add(semiparse(iterator)); }
			while (lookahead(iterator, false));
		return list.toArray(new Element_protectedModifier[list.size()]);
	}

	/**
	 * Takes the next element from the iterator, iff its {@link #getTagIndex()} is this element's tag index.
	 * 
	 * @param iterator
	 * @return an element or null
	 * @throws TDOMException
	 */
	@Opt
	static Element_protectedModifier semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException {
		if (lookahead(iterator, false)) { return Element_protectedModifier.semiparse(iterator); }
		else return null;
	}

	/**
	 * An exhausted iterator yields false, not an error; otherwise only the next element's tag
	 * index is compared with 83.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean mayEnd) {
		if (!iterator.hasNext()) {
			return false;
		}
		Element element = iterator.lookahead(0);
		if (element.getTagIndex() == Element_protectedModifier.TAG_INDEX) { return true; }
		else return false;
	}

	/**
	 * Checks before taking anything: end of input and a mismatched tag index each throw
	 * TDOMException naming what was expected, and only a match advances the iterator.
	 */
	static Element_protectedModifier semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {
		if (!iterator.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element e = iterator.lookahead(0);
		if (e.getTagIndex() != Element_protectedModifier.TAG_INDEX) {
			throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
		}
		return (Element_protectedModifier) iterator.next();
	}




	/**
	 * Double dispatch: the call selects the visitor overload for this element type.
	 */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}
	
	/**
	* Match this node with the given matcher.
	* @param matcher
	*/
	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}
	
	/**
	 * There are no required attributes, so nothing is checked and the element itself is returned
	 * for chaining.
	 */
	public final Element_protectedModifier checkRequiredAttrs() {
		return this;
	}

	/**
	 * Builds a new info object on each call, pairing the tag name with this class.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_protectedModifier.class);
	}
}
