/*
 * Represents the empty `<floatType>` element, which carries no content and, in this class, no
 * attributes of its own. Instances are built in five ways: directly, from a DOM element or content
 * mapping, by matching a start and end tag in a SAX event stream, by decoding from a binary
 * stream, or by semiparsing from a sequence of already-built elements. The SAX path recognises the
 * element by its name, while the semiparse path recognises it by TAG_INDEX. The parse and decode
 * closures are created lazily and wrap the static entry points, so generic content factories can
 * build this element without naming the class.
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
 * Represents an individual <code>&lt;floatType&gt;</code> element.
 */
@User
public class Element_floatType extends Element_primType implements Visitable<Visitor>, Matchable<BaseMatcher> {
	/*
	 * constants for static information about this element itself (shared by all instances)
	 */
	public static final int TAG_INDEX = 13;

	/*
	 * constants for static information about the grammar (shared by all instances)
	 */
	public static final String TAG_NAME = "floatType";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * The name is built from TAG_NAME alone; SAX lookahead and matching use it, and so do the
	 * semiparse error messages.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/*
	 * Initialization
	 */

	/**
	 * Node constructor; attributes are set to their defaults.
	 */
	public Element_floatType() {
		super(name);
		// When parse creates an anonymous subclass, that subclass overrides initAttrs(), so this
		// call is where parsed attributes get applied; a plain instance gets defaults.
		initAttrs(); // set to defaults
		set();
	}

	private Element_floatType(org.w3c.dom.Element source, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
		// The element has no content, so only the superclass reads anything from the DOM source.
		super(source);
	}

	Element_floatType(ContentMapping source, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
		// extractElement turns the mapping into a DOM element, then the DOM constructor above does
		// the work.
		this(extractElement(source), extension, listener);
	}

	/**
	 * Node constructor for given substantial components
	 * <p>
	 * Note: <b>This constructor expects the substantial components, they are not parsed from the PL!</b> Use
	 * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} for the components in the PL.
	 * 
	 */
	@SafeVarargs
	public Element_floatType(TypedSubstantial<Extension>... substantial) throws TDOMException {
		// The cast selects the attribute-taking constructor below, with no attributes to copy.
		this((Attributes) null, substantial);
	}

	/**
	 * Node constructor for given attributes and substantial components
	 * <p>
	 * Note: Attributes are passed by "meta-information" <code>attrs</code>, indicating attributes that are defined in
	 * the PL. Users may give {@code null} as <code>attrs</code> argument, but in this case nothing is copied from other
	 * elements.
	 * 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_floatType(@Opt Attributes attrs, TypedSubstantial<Extension>... substantial) throws TDOMException {
		super(name);
		if (attrs != null) {
			// Explicit attributes are applied before initAttrs(), which then fills in from the PL
			// or defaults.
			initAttrs(attrs);
		}
		initAttrs(); // copies attributes from PL, if defined, otherwise as default
		// The given components are matched against this element's empty content by semiparseEmpty.
		semiparseEmpty(substantial);
		set();
	}

	public void set() {
	}

	/**
	 * The override is empty, so passed attributes add nothing at this level.
	 */
	@Override
	protected void initAttrs(Attributes source) {
	}

	static Element_floatType decode(DecodingInputStream stream, Extension extension) throws IOException, TDOMException {
		// Nothing is read from the stream, mirroring encode, which writes nothing for this
		// element.
		return new Element_floatType();
	}

	@Override
	public final int getTagIndex() {
		// lookahead and semiparse compare against this value to recognise the element among built
		// nodes.
		return TAG_INDEX;
	}

	/**
	 * With no components, the snapshot stays unchanged.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
	}

	/*
	 * I/O
	 */

	@Override
	public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
	}

	/*
	 * Parsing
	 */

	/**
	 * Parses a DOM element as a {@link Element_floatType}.
	 */
	static Element_floatType parse(org.w3c.dom.Element source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		return new Element_floatType(source, extension, logger);
	}

	/**
	 * Parses a DOM content mapping as a {@link Element_floatType}.
	 */
	static Element_floatType parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		return new Element_floatType(mapping, extension, logger);
	}

	private static TypedContent.ParsingConstructor<? extends Element_floatType, Element, Extension, TDOMException> parseClosure;

	/**
	 * The closure is created on the first request and reused afterwards; both of its methods
	 * delegate to the static parse overloads.
	 */
	static TypedContent.ParsingConstructor<? extends Element_floatType, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_floatType, Element, Extension, TDOMException>() {
				public Element_floatType newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_floatType.parse(mapping, extension, listener);
				}

				public Element_floatType newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_floatType.parse(stream, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_floatType, Extension, TDOMException> decodeClosure;

	/**
	 * Built lazily like parseClosure; its one method delegates to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_floatType, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_floatType, Extension, TDOMException>() {
				public Element_floatType newInstance(DecodingInputStream stream, Extension extension) throws IOException, TDOMException {
					return Element_floatType.decode(stream, extension);
				}
			};
		}
		return decodeClosure;
	}

	static Element_floatType[] parseStar(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		ArrayList<Element_floatType> list = new ArrayList<Element_floatType>();
		// Zero or more: for example, two `<floatType/>` tags followed by another tag yield an
		// array of 2, and no match yields an empty array.
		while (lookahead(source, extension, false)) {
			list.add(parse(source, extension, logger));
		}
		return list.toArray(new Element_floatType[list.size()]);
	}

	static Element_floatType[] parsePlus(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		ArrayList<Element_floatType> list = new ArrayList<Element_floatType>();
		do {
			// One or more: the first parse runs without a lookahead, so if the first element is
			// missing, parse throws instead of returning an empty array.
			list.add(parse(source, extension, logger));
		} while (lookahead(source, extension, false));
		return list.toArray(new Element_floatType[list.size()]);
	}

	static Element_floatType parseOptional(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		if (lookahead(source, extension, false)) {
			return parse(source, extension, logger);
		}
		// A null result marks an absent optional element.
		return null;
	}

	static boolean lookahead(SAXEventStream source, Extension extension, boolean useClosureConstructor) {
		// The decision rests only on whether the next start tag has this element's name.
		return source.lookaheadStartElement(name);
	}

	/**
	 * Parses the next element from <code>source</code> and returns it as a
	 * <code>Element_floatType</code>.
	 * 
	 * @throws TDOMException
	 *           if the input does not match
	 */
	public static Element_floatType parse(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		Location start = source.getLocation();
		// The start location is captured before the start tag is consumed.
		final Attributes attrs = matchStartElement(source, name);
		// The end location is taken between the tags, because there is no content to consume.
		Location end = source.getLocation();
		matchEndElement(source, name);
		// The anonymous subclass makes the constructor's initAttrs() call apply the attributes
		// read from the start tag.
		Element_floatType element = new Element_floatType() {
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		element.setLocation(start, end);
		// The listener is optional; when it is given, it sees each element only after its location
		// has been set.
		if (logger != null) {
			logger.element(element);
		}
		return element;
	}

	/*
	 * 'Internal Parser' ('semiparser') for this element type
	 */

	static Element_floatType[] semiparseStar(LookaheadIterator<? extends Element> ll) throws TDOMException {
		ArrayList<Element_floatType> list = new ArrayList<Element_floatType>();
		while (lookahead(ll, false)) {
			// Semiparse loops stop at the first element whose tag index differs.
			list.add(semiparse(ll));
		}
		return list.toArray(new Element_floatType[list.size()]);
	}

	static Element_floatType[] semiparsePlus(LookaheadIterator<? extends Element> ll) throws TDOMException {
		ArrayList<Element_floatType> list = new ArrayList<Element_floatType>();
		do {
			// The first semiparse throws if the sequence is empty or the next element is some
			// other element.
			list.add(semiparse(ll));
		} while (lookahead(ll, false));
		return list.toArray(new Element_floatType[list.size()]);
	}

	static @Opt Element_floatType semiparseOptional(LookaheadIterator<? extends Element> ll) throws TDOMException {
		if (lookahead(ll, false)) {
			return semiparse(ll);
		}
		return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> source, boolean useClosureConstructor) {
		// hasNext is checked first, so lookahead(0) is never asked past the end.
		return source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_floatType semiparse(LookaheadIterator<? extends Element> ll) throws TDOMException {
		if (!ll.hasNext()) {
			// An exhausted sequence reports "found end" instead of a tag name.
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element lookahead = ll.lookahead(0);
		if (lookahead.getTagIndex() == TAG_INDEX) {
			// The tag-index match is what the cast relies on; only a match advances the iterator.
			return (Element_floatType) ll.next();
		}
		// A mismatch leaves the iterator where it was and reports the name of the element actually
		// found.
		throw new TDOMException("expected <" + name + ">, found <" + lookahead.getName() + ">");
	}

	/*
	 * Visitor
	 */

	@Override
	public void host(Visitor visitor) {
		// Double dispatch: the visitor's overload for this exact class is chosen.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		// As in host, the matcher's action for this exact class is invoked.
		matcher.action(this);
	}

	/*
	 * utilities (just simulated abstract here)
	 */

	public final Element_floatType checkRequiredAttrs() {
		// Returns this unchanged, because this class checks no required attributes.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Pairs the element name with this class for DTD-level lookups.
		return new TypedDTD.ElementInfo(name, Element_floatType.class);
	}

}
