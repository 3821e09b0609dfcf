/*
 * Models the empty XML element publicModifier as a typed node and creates it from SAX events, a
 * DOM element or content mapping, a child list, or a decoding stream. With no attributes and no
 * children, attribute setup, encode, decode and the snapshot dump only create an instance or do
 * nothing. The SAX helpers match on the start tag name. The iterator helpers compare getTagIndex
 * with 81, which separates this modifier from siblings such as protectedModifier (83). Parse and
 * decode closures are cached on first request and forward to the static parse and decode methods.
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
 * Element <code>&lt;publicModifier&gt;</code>.
 */
@User
public class Element_publicModifier extends Element_modifier implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Tag index for the <code>publicModifier</code> element.
	 */
	public static final int TAG_INDEX = 81;

	/**
	 * Tag name of the <code>publicModifier</code> element.
	 */
	public static final String TAG_NAME = "publicModifier";

	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Made from TAG_NAME only; SAX lookahead, tag matching and error messages use this name.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Runs the overridable initAttrs() before set(); the SAX parse overrides initAttrs() in an
	 * anonymous subclass to inject the start tag's attributes.
	 */
	public Element_publicModifier() {
		super(name);
		initAttrs();
		set();
	}

	/**
	 * Passes the DOM element to the superclass; hierarchy and listener are not read, and neither
	 * initAttrs() nor set() runs on this path.
	 */
	private Element_publicModifier(org.w3c.dom.Element ___domElement,
			Extension ___hierarchy, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(___domElement);
	}
	/**
	 * Extracts the DOM element from the mapping and continues in the DOM constructor.
	 */
	Element_publicModifier(ContentMapping ___mapping,
			Extension ___hierarchy, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		this(extractElement(___mapping), ___hierarchy, listener);
	}



	/**
	 * Delegates with null attributes.
	 */
	@SafeVarargs
	public Element_publicModifier(TypedSubstantial<Extension>... ___children)
			throws TDOMException {
		this((Attributes) null, ___children);
	}

	/**
	 * Order is explicit attributes when non-null, then initAttrs(), then semiparseEmpty on the
	 * children, then set().
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_publicModifier(@Opt Attributes ___attributes,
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
	 * No attributes are declared, so incoming attributes are ignored.
	 */
	@Override
	protected void initAttrs(Attributes ___attributes) {
	}
	
	public void set() {
	}

	/**
	 * Emits nothing, since there are no attributes or content; decode correspondingly reads
	 * nothing.
	 */
	@Override
	public final void encode(EncodingOutputStream ___out,
			Extension ___hierarchy) throws IOException {
	}

	/**
	 * Consumes no input and returns a new instance, mirroring the empty encode.
	 */
	static Element_publicModifier decode(DecodingInputStream ___in,
			Extension ___hierarchy) throws IOException, TDOMException {
		return new Element_publicModifier();
	}

	/**
	 * Contributes nothing, as the element has no children.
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


	static Element_publicModifier parse(org.w3c.dom.Element domElement,
			Extension hierarchy, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_publicModifier(domElement, hierarchy, listener);
	}
	static Element_publicModifier parse(ContentMapping mapping,
			Extension hierarchy, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_publicModifier(mapping, hierarchy, listener);
	}


	/**
	 * Null until getParseClosure is first called; afterwards the same object is returned each
	 * time.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_publicModifier, Element, Extension, TDOMException> parseClosure = null;

	private static TypedContent.DecodingConstructor<? extends Element_publicModifier, Extension, TDOMException> decodeClosure = null;

	/**
	 * The content-mapping overload reaches the DOM constructor through parse(ContentMapping, ...);
	 * the SAX overload calls parse(SAXEventStream, ...).
	 */
	static TypedContent.ParsingConstructor<? extends Element_publicModifier, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_publicModifier, Element, Extension, TDOMException>(){
			@Override
			public Element_publicModifier newInstance(ContentMapping mapping,
					Extension hierarchy, TypedNode.ParseListener<Element> listener) throws TDOMException {
				return Element_publicModifier.parse(mapping, hierarchy, listener);
			}
			@Override
			public Element_publicModifier newInstance(SAXEventStream source,
					Extension hierarchy, TypedNode.ParseListener<Element> listener) throws TDOMException {
				return Element_publicModifier.parse(source, hierarchy, listener);
			}};
		return parseClosure;
	}

	/**
	 * Built once on demand; newInstance forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_publicModifier, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_publicModifier, Extension, TDOMException>(){
			@Override
			public Element_publicModifier newInstance(DecodingInputStream in,
					Extension hierarchy) throws IOException, TDOMException {
				return Element_publicModifier.decode(in, hierarchy);
			}};
		return decodeClosure;
	}

	/**
	 * Zero or more: stops at the first start tag that is not publicModifier; with none at the
	 * front it returns an empty array.
	 */
	static Element_publicModifier[] parseStar(SAXEventStream ___source, Extension ___hierarchy, TypedNode.ParseListener<Element> ___listener)
			throws TDOMException {
		ArrayList<Element_publicModifier> ___list = new ArrayList<>();

		while (lookahead(___source, ___hierarchy, false)) {
			___list.add(parse(___source, ___hierarchy, ___listener));
		}
		return ___list.toArray(new Element_publicModifier[___list.size()]);
	}

	/**
	 * One or more: parse is called before any lookahead, so a missing first element is left to
	 * parse to reject rather than giving an empty array.
	 */
	static Element_publicModifier[] parsePlus(SAXEventStream ___source, Extension ___hierarchy, TypedNode.ParseListener<Element> ___listener)
			throws TDOMException {
		ArrayList<Element_publicModifier> ___list = new ArrayList<>();

		do {
			___list.add(parse(___source, ___hierarchy, ___listener));
		} while (lookahead(___source, ___hierarchy, false));
		return ___list.toArray(new Element_publicModifier[___list.size()]);
	}

	/**
	 * Yields null when the next start tag is something else, without calling parse.
	 */
	static Element_publicModifier parseOptional(SAXEventStream ___source, Extension ___hierarchy, TypedNode.ParseListener<Element> ___listener)
			throws TDOMException {

		if (lookahead(___source, ___hierarchy, false)) {
			return parse(___source, ___hierarchy, ___listener);
		} else
			return null;

	}

	/**
	 * Decided by the start tag name alone; hierarchy and mayEnd are ignored.
	 */
	static boolean lookahead(SAXEventStream ___source, Extension ___hierarchy, boolean mayEnd) {
		if (___source.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Matches the start tag, then expects the end tag immediately, so the element must be empty.
	 */
	public static Element_publicModifier parse(SAXEventStream ___source, Extension ___hierarchy, TypedNode.ParseListener<Element> ___listener)
			throws TDOMException {
		Location ___start = ___source.getLocation();
		final Attributes ___attributes = matchStartElement(___source, name);
		// Captured after the start tag, so the location range covers only the start tag.
		Location ___end = ___source.getLocation();
		matchEndElement(___source, name);

		// The anonymous subclass routes the captured attributes into initAttrs() while
		// constructing; getTagIndex is final, so tag index tests still match it.
		Element_publicModifier ___result = new Element_publicModifier() {
			@Override
			protected void initAttrs() {
				initAttrs(___attributes);
			}
		};
		___result.setLocation(___start, ___end);
		// Notification happens only when a listener was supplied.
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
	static Element_publicModifier[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException {
		ArrayList<Element_publicModifier> list = new ArrayList<>();
		// Example: for publicModifier, protectedModifier, this takes one element and leaves the
		// iterator on protectedModifier, whose tag index is 83 rather than 81.
		while (lookahead(iterator, false)) { list.add(semiparse(iterator)); }
		return list.toArray(new Element_publicModifier[list.size()]);
	}

	/**
	 * Takes elements of this type from the iterator as long as the next
	 * element has this element's tag index. There must be at least one such element.
	 * 
	 * @param iterator
	 * @return a sequence of elements
	 * @throws TDOMException
	 */
	static Element_publicModifier[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException {
		ArrayList<Element_publicModifier> list = new ArrayList<>();
		// The first semiparse is unconditional, so an exhausted iterator or a different element
		// throws TDOMException.
		do { list.add(semiparse(iterator)); }
			while (lookahead(iterator, false));
		return list.toArray(new Element_publicModifier[list.size()]);
	}

	/**
	 * Takes the next element from the iterator, iff its {@link #getTagIndex()} is this element's tag index.
	 * 
	 * @param iterator
	 * @return an element or null
	 * @throws TDOMException
	 */
	@Opt
	static Element_publicModifier semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException {
		if (lookahead(iterator, false)) { return Element_publicModifier.semiparse(iterator); }
		else return null;
	}

	/**
	 * Returns false at the end of input; otherwise it compares only the next element's tag index
	 * with 81.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean mayEnd) {
		if (!iterator.hasNext()) {
			return false;
		}
		Element element = iterator.lookahead(0);
		if (element.getTagIndex() == Element_publicModifier.TAG_INDEX) { return true; }
		else return false;
	}

	/**
	 * Both failure cases throw TDOMException with the expected tag name before anything is taken;
	 * only a matching element advances the iterator.
	 */
	static Element_publicModifier semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException {
		if (!iterator.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element e = iterator.lookahead(0);
		if (e.getTagIndex() != Element_publicModifier.TAG_INDEX) {
			throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
		}
		return (Element_publicModifier) iterator.next();
	}




	/**
	 * Double dispatch: the call chooses the visitor overload for this type.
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
	 * Nothing is required, so the element returns itself for chaining.
	 */
	public final Element_publicModifier checkRequiredAttrs() {
		return this;
	}

	/**
	 * Returns a new info object on every call, linking the tag name to this class.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_publicModifier.class);
	}
}
