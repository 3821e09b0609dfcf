/*
 * Models a "sub" element in no namespace whose content is an ordered list of UnmixedContent text
 * items. Instances come from direct construction, from a DOM element or ContentMapping through
 * parseMixed, from a SAX event stream through parse, from a DecodingInputStream through decode,
 * and from already-typed nodes through the semiparsing constructors. The static parseStar,
 * parsePlus, parseOptional and semiparse helpers let an enclosing element's parser take
 * zero-or-more, one-or-more or optional occurrences by peeking with lookahead before consuming.
 * One lazily created ContentFactory serves the parse, semiparse and decode paths. Cached closures
 * wrap parse and decode so instances can also be created through the TypedContent constructor
 * interfaces.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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

@User
public class Element_sub extends Element
		implements TypedElement.PCDataContainer, Visitable<Visitor>,
		Matchable<BaseMatcher> {

	/**
	 * Adapter handed to the mixed-content routines: plain text becomes an UnmixedContent item, and
	 * the closure getters look up entries by index in static lists, so an index outside a list's
	 * size throws IndexOutOfBoundsException from ArrayList.get.
	 */
	private static class ContentFactory
			extends TypedElement.MixedContentFactory<UnmixedContent, Element,
					Extension, TdomAttributeException> {

		private final static ArrayList<TypedContent.ParsingConstructor<?,
				Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?,
						Element, Extension, TdomAttributeException>>();

		private final static ArrayList<TypedContent.DecodingConstructor<?,
				Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,
						Extension, TdomAttributeException>>();

		ContentFactory () {

			super(true);
		}

		@Override
		public Element.UnmixedContent createContent (String text) {

			return new UnmixedContent(text);
		}

		@Override
		public Element.UnmixedContent createContent (int index,
				TypedElement element) {

			assert false : false;
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension,
				TdomAttributeException> getParseClosure (int index) {

			return parseClosures.get(index);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension,
				TdomAttributeException> getDecodeClosure (int index) {

			return decodeClosures.get(index);
		}
	}

	/**
	 * Compared against getTagIndex of peeked elements in lookahead and semiparse; if another
	 * element class used 6, semiparse would accept that element and the cast to Element_sub would
	 * throw ClassCastException.
	 */
	public final static int TAG_INDEX = 6;

	// created lazily by factory()
	private static ContentFactory factory;

//@formatter:off
	@User
	public final CheckedList<UnmixedContent> content;
	{
		// The instance initializer runs before any constructor body, so the list already exists
		// when constructors call addAll, parseMixed or semiparseMixed on it.
		content = new CheckedList<UnmixedContent>();
	}
//@formatter:on
	@User
	public final static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

	/**
	 * Copies the given items into content in argument order, then runs the set hook; an empty
	 * argument list gives an element with no content, and a null array makes Arrays.asList throw
	 * NullPointerException.
	 */
	@User
	public Element_sub (UnmixedContent... content) {

		super(Element_sub.name);
		this.content.addAll(Arrays.asList(content));
		set();
	}

	/**
	 * Passes the DOM element to the superclass, then parseMixed fills this.content from it through
	 * the shared factory and reports to the listener; unlike the other constructors this path does
	 * not call set.
	 */
	private Element_sub (org.w3c.dom.Element element, Extension backend,
			TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException {

		super(element);
		this.parseMixed(factory(), backend, listener, element,
				this.content);
	}

	/**
	 * Pulls the DOM element out of the mapping with extractElement and continues in the DOM
	 * constructor.
	 */
	Element_sub (ContentMapping contentMapping, Extension backend,
			TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException {

		this(TypedElement.extractElement(contentMapping), backend, listener);
	}

	/**
	 * Wraps the whole string as a single text item, so new Element_sub("x") holds exactly one
	 * UnmixedContent.
	 */
	@User
	public Element_sub (String pcdata) {

		this(new UnmixedContent(pcdata));
	}

	/**
	 * The __PreAtts marker parameter gives this body its own signature so both public semiparsing
	 * constructors can share it; semiparseMixed turns the given typed nodes into UnmixedContent
	 * items and can throw TdomContentException.
	 */
	@SafeVarargs
	private Element_sub (TypedAttribute.__PreAtts preAtts,
			TypedSubstantial<Extension>... content)
			throws TdomContentException {

		super(Element_sub.name);
		semiparseMixed(factory(), content, this.content);
		set();
	}

	/**
	 * Attributes are optional: a null attrs skips initAttrsSafe, and when present they are applied
	 * only after the content has been semiparsed.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_sub (@Opt Attributes attrs,
			TypedSubstantial<Extension>... content)
			throws TdomContentException {

		this(TypedAttribute.__preAtts, content);
		if (attrs != null)
			initAttrsSafe(null, null, attrs);
	}

	@SafeVarargs
	@User
	public Element_sub (TypedSubstantial<Extension>... subs)
			throws TdomContentException {

		this(TypedAttribute.__preAtts, subs);
	}

	/**
	 * Equivalent to passing EMPTY_CONTENT to the varargs constructor, so content starts empty and
	 * set still runs.
	 */
	@User
	public Element_sub () {

		this(Element_sub.EMPTY_CONTENT);
	}

	/**
	 * Empty hook run at the end of the varargs and marker constructors; setContent does not call
	 * it.
	 */
	@User
	public void set () {

	}

	/**
	 * Hands encodeMixed the current item count together with an iterator over the same list, so
	 * the list must not change while encoding.
	 */
	@Override
	public final void encode (EncodingOutputStream target, Extension backend)
			throws IOException {

		this.encodeMixed(target, backend, this.content.size(),
				this.content.iterator());
	}

	/**
	 * Reads the items with decodeMixed through the shared factory and builds the element with the
	 * varargs constructor, so set runs on decoded elements.
	 */
	static Element_sub decode (DecodingInputStream in, Extension backend)
			throws TdomContentException, TdomAttributeException, IOException {

		return new Element_sub(decodeMixed(factory(), in, backend,
				UnmixedContent.class, -1));
	}

	/**
	 * Appends the wrapped node of every content item to the caller's list in content order.
	 */
	@Override
	public void __dumpElementSnapshot (
			List<TypedSubstantial<Extension>> snapshot) {

		for (UnmixedContent child : this.content)
			snapshot.add(child.getContent());
	}

	@Override
	public final int getTagIndex () {

		return Element_sub.TAG_INDEX;
	}

	@Override
	public String getPCData () {

		return getPCData(this);
	}

	/**
	 * Creates the factory on first use and returns the same instance on every later call.
	 */
	private static ContentFactory factory () {

		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}

	/**
	 * Replaces the whole content with the given items in order.
	 */
	@User
	public void setContent (UnmixedContent... content) {

		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	@Override
	@User
	public List<UnmixedContent> getContent () {

		// Returns the live list rather than a copy, so changes made through it change this
		// element.
		return this.content;
	}

	final static String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "sub";

	public final static String TAG_NAME = "sub";

	/**
	 * Empty namespace URI and prefix with local name "sub"; parse and the SAX lookahead match tags
	 * against this value.
	 */
	public final static NamespaceName name = new NamespaceName(
			Element_sub.namespaceURI, Element_sub.prefix,
			Element_sub.localName);

	private static TypedContent.ParsingConstructor<? extends Element_sub, Element, Extension,
			TdomAttributeException> parseClosure;

	static Element_sub parse (org.w3c.dom.Element content, Extension backend,
			TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException {

		return new Element_sub(content, backend, listener);
	}

	static Element_sub parse (ContentMapping content, Extension backend,
			TypedNode.ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException {

		return new Element_sub(content, backend, listener);
	}

	/**
	 * Builds the adapter once and caches it; both newInstance overloads forward to the matching
	 * static parse method.
	 */
	static TypedContent.ParsingConstructor<? extends Element_sub, Element, Extension,
			TdomAttributeException> getParseClosure () {

		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_sub, Element,
					Extension, TdomAttributeException>() {

				@Override
				public Element_sub newInstance (ContentMapping content,
						Extension backend,
						TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomAttributeException {

					return Element_sub.parse(content, backend, listener);
				}

				@Override
				public Element_sub newInstance (SAXEventStream source,
						Extension backend,
						TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException,
						TdomAttributeException {

					return Element_sub.parse(source, backend, listener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_sub, Extension,
			TdomAttributeException> decodeClosure;

	/**
	 * Builds the adapter once and caches it; newInstance forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_sub, Extension,
			TdomAttributeException> getDecodeClosure () {

		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_sub, Extension,
					TdomAttributeException>() {

				@Override
				public Element_sub newInstance (DecodingInputStream in,
						Extension backend) throws TdomContentException,
						TdomAttributeException, IOException {

					return Element_sub.decode(in, backend);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Keeps parsing while the next event is a "sub" start tag, so a stream without one yields an
	 * empty array.
	 */
	static Element_sub[] parseStar (SAXEventStream source, Extension backend,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException,
			TdomAttributeException {

		ArrayList<Element_sub> result = new ArrayList<Element_sub>();
		while (lookahead(source, backend, false))
			result.add(parse(source, backend, listener));
		return result.toArray(new Element_sub[result.size()]);
	}

	/**
	 * The first element is parsed without peeking, so when none is present the failure comes from
	 * parse's matchStartElement instead of an empty result.
	 */
	static Element_sub[] parsePlus (SAXEventStream source, Extension backend,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException,
			TdomAttributeException {

		ArrayList<Element_sub> result = new ArrayList<Element_sub>();
		do
			result.add(parse(source, backend, listener));
		while (lookahead(source, backend, false));
		return result.toArray(new Element_sub[result.size()]);
	}

	/**
	 * Returns null when the next event is not a "sub" start tag, leaving the stream unconsumed.
	 */
	static Element_sub parseOptional (SAXEventStream source, Extension backend,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException,
			TdomAttributeException {

		if (lookahead(source, backend, false))
			return parse(source, backend, listener);
		else
			return null;
	}

	/**
	 * Only peeks at the next start tag by name; nothing is consumed.
	 */
	static boolean lookahead (SAXEventStream source, Extension backend,
			boolean message) {

		if (source.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	/**
	 * Steps run in stream order: start tag, ethereals right after it, mixed content, end tag, then
	 * ethereals after the end tag.
	 */
	public static Element_sub parse (SAXEventStream source, Extension backend,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException,
			TdomAttributeException {

		source.getLocation();
		matchStartElement(source, name);
		List ethereals = extractEthereals(source);
		UnmixedContent[] content = parseMixed(factory(), source, backend,
				listener, Element_sub.EMPTY_CONTENT);
		source.getLocation();
		matchEndElement(source, name);

		// Built through the varargs constructor, so set runs; ethereals read after the start tag
		// are attached as preceding ethereals, those after the end tag as trailing ones.
		Element_sub current_node = new Element_sub(content);
		if (!ethereals.isEmpty()) {
			current_node.getPrecedingEthereals().addAll(ethereals);
		}
		ethereals = extractEthereals(source);
		if (!ethereals.isEmpty()) {
			current_node.getEtherealContainer().getTrailingEthereals()
					.addAll(ethereals);
		}

		// The listener is optional and is told only after the node and its ethereals are complete.
		if (listener != null)
			listener.element(current_node);
		return current_node;
	}

	/**
	 * Consumes consecutive typed elements whose tag index is 6 and stops at the first other
	 * element or at the end.
	 */
	static Element_sub[] semiparseStar (
			LookaheadIterator<? extends Element> source)
			throws TdomContentException {

		ArrayList<Element_sub> result = new ArrayList<Element_sub>();
		while (lookahead(source, false))
			result.add(semiparse(source));
		return result.toArray(new Element_sub[result.size()]);
	}

	/**
	 * The first call to semiparse runs without a check, so an empty source throws
	 * TdomContentEndException and a different first element throws TdomContentException.
	 */
	static Element_sub[] semiparsePlus (
			LookaheadIterator<? extends Element> source)
			throws TdomContentException {

		ArrayList<Element_sub> result = new ArrayList<Element_sub>();
		do
			result.add(semiparse(source));
		while (lookahead(source, false));
		return result.toArray(new Element_sub[result.size()]);
	}

	@Opt
	static Element_sub semiparseOptional (
			LookaheadIterator<? extends Element> source)
			throws TdomContentException {

		if (lookahead(source, false))
			return semiparse(source);
		else
			return null;
	}

	/**
	 * Peeks at position 0 without consuming; an exhausted iterator yields false.
	 */
	static boolean lookahead (LookaheadIterator<? extends Element> source,
			boolean message) {

		if (source.hasNext()) {
			final Element la = source.lookahead(0);
			if (la.getTagIndex() == TAG_INDEX)
				return true;
		}
		return false;
	}

	/**
	 * Consumes the next element only when its tag index matches; otherwise reports the unexpected
	 * element's name, or the end of input when nothing is left.
	 */
	static Element_sub semiparse (LookaheadIterator<? extends Element> source)
			throws TdomContentException {

		if (source.hasNext()) {
			final Element la = source.lookahead(0);
			if (la.getTagIndex() == TAG_INDEX)
				return (Element_sub) source.next();
			else
				throw new TdomContentException(null, la.getName());
		} else
			throw new TdomContentEndException(null);
	}

	/**
	 * Double dispatch: calls the Visitor overload for this class.
	 */
	@Override
	public void host (Visitor visitor) {

		visitor.visit(this);
	}

	/**
	 * Double dispatch: calls the BaseMatcher action overload for this class.
	 */
	@Override
	public void identify (BaseMatcher matcher) {

		matcher.action(this);
	}

	/**
	 * Performs no check and returns this unchanged, so it can be chained.
	 */
	public final Element_sub checkRequiredAttrs () {

		return this;
	}

	/**
	 * Returns a new ElementInfo on each call, pairing this element's name with its class.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo () {

		return new TypedDTD.ElementInfo(Element_sub.name, Element_sub.class);
	}
}
