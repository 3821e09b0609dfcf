/*
 * Models an XML element named "leqOp" that has no content, marked by tag index 53, and produces
 * instances from SAX events, a DOM element or content mapping, a decoding stream, or an iterator
 * of typed elements. The SAX parser consumes the start tag, any ethereals inside, and the end tag,
 * then stores the location span and both groups of ethereals on a new instance. Repetition helpers
 * for zero-or-more, one-or-more and optional loop on a lookahead that peeks without consuming.
 * Semiparsing pulls an existing element from the iterator only if its tag index is 53. host and
 * identify route visitors and matchers to this type.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_leqOp
		extends Element_relationalOp
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

/**
 * This is the discriminator that lookahead and semiparse check instead of the class. It must stay
 * distinct from sibling element classes such as gtOp (54), or semiparse's cast could hit the wrong
 * type.
 */
public static final int TAG_INDEX = 53;

public static final String TAG_NAME = "leqOp";

public static final String namespaceURI = "";

static final String prefix = "";

static final String localName = "";

/**
 * The same name feeds the superclass constructor and the SAX start and end tag matching, which
 * keeps the two consistent.
 */
public static final NamespaceName name = new NamespaceName("leqOp");

/**
 * Filled lazily by getParseClosure and reused after that.
 */
private static TypedContent.ParsingConstructor<? extends Element_leqOp, Element, Extension, RuntimeException> parseClosure;

private static TypedContent.DecodingConstructor<? extends Element_leqOp, Extension, RuntimeException> decodeClosure;

/**
 * Content-free constructor, also used by parse and decode.
 */
public Element_leqOp() {
	super(name);
	set();
}

/**
 * Delegates construction from the DOM node to the superclass.
 */
private Element_leqOp(org.w3c.dom.Element n, Extension ext,
		TypedNode.ParseListener<Element> listener) throws TdomContentException {
	super(n);
}

Element_leqOp(ContentMapping content, Extension ext,
		TypedNode.ParseListener<Element> listener) throws TdomContentException {
	// extractElement takes the DOM element out of the mapping, and the DOM constructor builds from
	// it.
	this(extractElement(content), ext, listener);
}

/**
 * The __PreAtts argument exists only to make this signature distinct from the public varargs one,
 * so the public constructors can both chain here. The content passes through semiparseEmpty first.
 */
@SafeVarargs
private Element_leqOp(TypedAttribute.__PreAtts dummy,
		TypedSubstantial<Extension>... typedContent) throws TdomContentException {
	super(name);
	semiparseEmpty(typedContent);
	set();
}

@SemiparsingConstructor
@SafeVarargs
public Element_leqOp(@Opt Attributes attrs,
		TypedSubstantial<Extension>... typedContent) throws TdomContentException {
	this(TypedAttribute.__preAtts, typedContent);
	// ATTR
	if (attrs != null) {
		initAttrsSafe(null, null, attrs);
	}
}

@SafeVarargs
public Element_leqOp(TypedSubstantial<Extension>... typedContent) throws TdomContentException {
	this(TypedAttribute.__preAtts, typedContent);
}

public void set() {
}

@Override
public final void encode(EncodingOutputStream out, Extension ext)
		throws IOException {
}

/**
 * encode emits nothing, so decode consumes nothing and simply returns a new element, and a round
 * trip uses zero bytes.
 */
static Element_leqOp decode(DecodingInputStream file, Extension ext)
		throws IOException, TdomContentException {
	return new Element_leqOp();
}

@Override
public void __dumpElementSnapshot(
		List<TypedSubstantial<Extension>> list) {
}

@Override
public final int getTagIndex() {
	return TAG_INDEX;
}

static Element_leqOp parse(org.w3c.dom.Element domNode, Extension ext,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException {
	return new Element_leqOp(domNode, ext, listener);
}

static Element_leqOp parse(ContentMapping content, Extension ext,
		TypedNode.ParseListener<Element> listener) throws TdomContentException {
	return new Element_leqOp(content, ext, listener);
}

/**
 * Wraps both parse overloads, from a content mapping and from a SAX stream, behind
 * ParsingConstructor for generic builders.
 */
static TypedContent.ParsingConstructor<? extends Element_leqOp, Element, Extension, RuntimeException> getParseClosure() {
	if (parseClosure == null) {
		parseClosure = new TypedContent.ParsingConstructor<Element_leqOp, Element, Extension, RuntimeException>() {
			@Override
			public Element_leqOp newInstance(
					ContentMapping content, Extension ext,
					TypedNode.ParseListener<Element> listener)
					throws TdomContentException {
				return Element_leqOp.parse(content, ext, listener);
			}

			@Override
			public Element_leqOp newInstance(SAXEventStream source,
					Extension ext, TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException {
				return Element_leqOp.parse(source, ext, listener);
			}
		};
	}
	return parseClosure;
}

/**
 * Cached like parseClosure. Each call to newInstance forwards to decode.
 */
static TypedContent.DecodingConstructor<? extends Element_leqOp, Extension, RuntimeException> getDecodeClosure() {
	if (decodeClosure == null) {
		decodeClosure = new TypedContent.DecodingConstructor<Element_leqOp, Extension, RuntimeException>() {
			@Override
			public Element_leqOp newInstance(DecodingInputStream in,
					Extension ext) throws IOException, TdomContentException {
				return Element_leqOp.decode(in, ext);
			}
		};
	}
	return decodeClosure;
}

/**
 * Zero or more: yields an empty array when the next event is not a leqOp start tag.
 */
static Element_leqOp[] parseStar(SAXEventStream stream, Extension ext,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException {
	ArrayList<Element_leqOp> result = new ArrayList<>();
	while (lookahead(stream, ext, false)) {
		result.add(parse(stream, ext, listener));
	}
	return result.toArray(new Element_leqOp[result.size()]);
}

/**
 * One or more: the first parse is not guarded by lookahead, so missing input fails in
 * matchStartElement.
 */
static Element_leqOp[] parsePlus(SAXEventStream stream, Extension ext,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException {
	ArrayList<Element_leqOp> result = new ArrayList<>();
	do {
		result.add(parse(stream, ext, listener));
	} while (lookahead(stream, ext, false));
	return result.toArray(new Element_leqOp[result.size()]);
}

/**
 * A missing leqOp start tag gives null rather than an error.
 */
static Element_leqOp parseOptional(SAXEventStream stream,
		Extension ext, TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException {
	if (lookahead(stream, ext, false)) {
		return parse(stream, ext, listener);
	}
	else {
		return null;
	}
}

/**
 * Checks for a leqOp start tag without advancing the stream.
 */
static boolean lookahead(SAXEventStream stream, Extension ext, boolean throwing) {
	if (stream.lookaheadStartElement(name))
		return true;
	else
		return false;
}

public static Element_leqOp parse(SAXEventStream stream, Extension ext,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException {
	// The start location is read before the start tag is consumed, and the end location after the
	// inner ethereals but before the end tag, so the span covers the whole element from its
	// opening tag to its closing one.
	@SuppressWarnings("null")
	Location startLocation = stream.getLocation();
	matchStartElement(stream, name);
	// Ethereals found between the two tags become this element's preceding ethereals.
	List precedingEthereals = extractEthereals(stream);
	@SuppressWarnings("null")
	Location endLocation = stream.getLocation();
	matchEndElement(stream, name);
	Element_leqOp element = new Element_leqOp();
	element.setLocation(startLocation, endLocation);
	if (!precedingEthereals.isEmpty()) {
		element.getPrecedingEthereals().addAll(precedingEthereals);
	}
	// Ethereals after the end tag are attached as trailing ethereals of the element's container.
	List trailingEthereals = extractEthereals(stream);
	if (!trailingEthereals.isEmpty()) {
		element.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
	}
	// The listener may be null. When present it sees the element only once its location and
	// ethereals are set.
	if (listener != null) {
		listener.element(element);
	}
	return element;
}

/**
 * Zero or more: collection ends at the first element with a tag index other than 53, or at the end
 * of input.
 */
static Element_leqOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> source)
		throws TdomContentException {
	ArrayList<Element_leqOp> result = new ArrayList<>();
	while (lookahead(source, false)) {
		result.add(semiparse(source));
	}
	return result.toArray(new Element_leqOp[result.size()]);
}

/**
 * One or more: the first semiparse throws if nothing matches.
 */
static Element_leqOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> source)
		throws TdomContentException {
	ArrayList<Element_leqOp> result = new ArrayList<>();
	do {
		result.add(semiparse(source));
	} while (lookahead(source, false));
	return result.toArray(new Element_leqOp[result.size()]);
}

@Opt
static Element_leqOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> source)
		throws TdomContentException {
	if (lookahead(source, false)) {
		return semiparse(source);
	}
	else {
		return null;
	}
}

static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> source, boolean throwing) {
	// hasNext guards lookahead(0) against an exhausted iterator.
	if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX)
		return true;
	else
		return false;
}

/**
 * A wrong tag index leaves the element unconsumed and reports its name. An exhausted iterator
 * throws TdomContentEndException.
 */
static Element_leqOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> source)
		throws TdomContentException {
	if (source.hasNext()) {
		Element next = source.lookahead(0);
		if (next.getTagIndex() == TAG_INDEX)
			return (Element_leqOp) source.next();
		else
			throw new TdomContentException(
					null,
					next.getName());
	}
	else {
		throw new TdomContentEndException(null);
	}
}

/**
 * Double dispatch selects the visitor method for this type.
 */
@Override
public void host(Visitor visitor) {
	visitor.visit(this);
}

@Override
public void identify(BaseMatcher matcher) {
	matcher.action(this);
}

/**
 * With no required attributes the check always passes, returning this for chaining.
 */
public final Element_leqOp checkRequiredAttrs() {
	return this;
}

@Undocumented
public static TypedDTD.ElementInfo getInterfaceInfo() {
	// Links the element name to this class in the typed DTD description.
	return new TypedDTD.ElementInfo(name, Element_leqOp.class);
}
}
