/*
 * Models an XML element named "gtOp" that has no content, marked by tag index 54, and builds
 * instances from a SAX event stream, a DOM element or content mapping, a decoding stream, or an
 * iterator over elements that are already typed. Stream parsing consumes the start tag, any
 * ethereals, and the end tag. It then records the span and attaches the ethereals. The star, plus
 * and optional helpers repeat that parse while a non-consuming lookahead still sees this tag.
 * Semiparsing takes an already-built element off the iterator only when its tag index matches.
 * Visitors and matchers reach this class through host and identify.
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
public class Element_gtOp
		extends Element_relationalOp
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

/**
 * lookahead and semiparse compare against this value, not the class, so it must differ from every
 * sibling element class (leqOp uses 53). A clash would let semiparse cast the wrong type.
 */
public static final int TAG_INDEX = 54;

public static final String TAG_NAME = "gtOp";

public static final String namespaceURI = "";

static final String prefix = "";

static final String localName = "";

/**
 * The constructors pass this same name to the superclass, and the SAX parser uses it to match
 * tags, so built and parsed elements agree.
 */
public static final NamespaceName name = new NamespaceName("gtOp");

/**
 * Built by getParseClosure on its first call and then reused.
 */
private static TypedContent.ParsingConstructor<? extends Element_gtOp, Element, Extension, RuntimeException> parseClosure;

private static TypedContent.DecodingConstructor<? extends Element_gtOp, Extension, RuntimeException> decodeClosure;

/**
 * Builds an element with no content. It is also the path that parse and decode use.
 */
public Element_gtOp() {
	super(name);
	set();
}

/**
 * Hands the DOM node to the superclass to build from.
 */
private Element_gtOp(org.w3c.dom.Element n, Extension ext,
		TypedNode.ParseListener<Element> listener) throws TdomContentException {
	super(n);
}

Element_gtOp(ContentMapping content, Extension ext,
		TypedNode.ParseListener<Element> listener) throws TdomContentException {
	// extractElement pulls the DOM element out of the mapping, and the DOM constructor does the
	// rest.
	this(extractElement(content), ext, listener);
}

/**
 * The __PreAtts parameter only sets this signature apart from the public varargs constructor, so
 * both public constructors can chain here. The content goes to semiparseEmpty before set().
 */
@SafeVarargs
private Element_gtOp(TypedAttribute.__PreAtts dummy,
		TypedSubstantial<Extension>... typedContent) throws TdomContentException {
	super(name);
	semiparseEmpty(typedContent);
	set();
}

@SemiparsingConstructor
@SafeVarargs
public Element_gtOp(@Opt Attributes attrs,
		TypedSubstantial<Extension>... typedContent) throws TdomContentException {
	this(TypedAttribute.__preAtts, typedContent);
	// ATTR
	if (attrs != null) {
		initAttrsSafe(null, null, attrs);
	}
}

@SafeVarargs
public Element_gtOp(TypedSubstantial<Extension>... typedContent) throws TdomContentException {
	this(TypedAttribute.__preAtts, typedContent);
}

public void set() {
}

@Override
public final void encode(EncodingOutputStream out, Extension ext)
		throws IOException {
}

/**
 * encode writes nothing, so decode reads nothing and returns a fresh element, keeping a round trip
 * at zero bytes.
 */
static Element_gtOp decode(DecodingInputStream file, Extension ext)
		throws IOException, TdomContentException {
	return new Element_gtOp();
}

@Override
public void __dumpElementSnapshot(
		List<TypedSubstantial<Extension>> list) {
}

@Override
public final int getTagIndex() {
	return TAG_INDEX;
}

static Element_gtOp parse(org.w3c.dom.Element domNode, Extension ext,
		TypedNode.ParseListener<Element> listener)
		throws TdomContentException {
	return new Element_gtOp(domNode, ext, listener);
}

static Element_gtOp parse(ContentMapping content, Extension ext,
		TypedNode.ParseListener<Element> listener) throws TdomContentException {
	return new Element_gtOp(content, ext, listener);
}

/**
 * Adapts both parse overloads, content mapping and SAX stream, to the ParsingConstructor interface
 * so generic code can build this element.
 */
static TypedContent.ParsingConstructor<? extends Element_gtOp, Element, Extension, RuntimeException> getParseClosure() {
	if (parseClosure == null) {
		parseClosure = new TypedContent.ParsingConstructor<Element_gtOp, Element, Extension, RuntimeException>() {
			@Override
			public Element_gtOp newInstance(
					ContentMapping content, Extension ext,
					TypedNode.ParseListener<Element> listener)
					throws TdomContentException {
				return Element_gtOp.parse(content, ext, listener);
			}

			@Override
			public Element_gtOp newInstance(SAXEventStream source,
					Extension ext, TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException {
				return Element_gtOp.parse(source, ext, listener);
			}
		};
	}
	return parseClosure;
}

/**
 * Cached like parseClosure. Each call to newInstance forwards to decode.
 */
static TypedContent.DecodingConstructor<? extends Element_gtOp, Extension, RuntimeException> getDecodeClosure() {
	if (decodeClosure == null) {
		decodeClosure = new TypedContent.DecodingConstructor<Element_gtOp, Extension, RuntimeException>() {
			@Override
			public Element_gtOp newInstance(DecodingInputStream in,
					Extension ext) throws IOException, TdomContentException {
				return Element_gtOp.decode(in, ext);
			}
		};
	}
	return decodeClosure;
}

/**
 * Zero or more elements: returns an empty array when the next event is not a gtOp start tag.
 */
static Element_gtOp[] parseStar(SAXEventStream stream, Extension ext,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException {
	ArrayList<Element_gtOp> result = new ArrayList<>();
	while (lookahead(stream, ext, false)) {
		result.add(parse(stream, ext, listener));
	}
	return result.toArray(new Element_gtOp[result.size()]);
}

/**
 * One or more elements: the first parse runs unconditionally, so a missing gtOp start tag fails in
 * matchStartElement instead of giving an empty array.
 */
static Element_gtOp[] parsePlus(SAXEventStream stream, Extension ext,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException {
	ArrayList<Element_gtOp> result = new ArrayList<>();
	do {
		result.add(parse(stream, ext, listener));
	} while (lookahead(stream, ext, false));
	return result.toArray(new Element_gtOp[result.size()]);
}

/**
 * Returns null, not an exception, when no gtOp start tag is next.
 */
static Element_gtOp parseOptional(SAXEventStream stream,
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
 * Peeks for a gtOp start tag without consuming it.
 */
static boolean lookahead(SAXEventStream stream, Extension ext, boolean throwing) {
	if (stream.lookaheadStartElement(name))
		return true;
	else
		return false;
}

public static Element_gtOp parse(SAXEventStream stream, Extension ext,
		TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException {
	// The start location is taken before the start tag is consumed. The end location is taken
	// after the inner ethereals but before the end tag. The recorded span therefore runs from the
	// opening tag to the closing one.
	@SuppressWarnings("null")
	Location startLocation = stream.getLocation();
	matchStartElement(stream, name);
	// Ethereals between the start and end tags are stored as the element's preceding ethereals.
	List precedingEthereals = extractEthereals(stream);
	@SuppressWarnings("null")
	Location endLocation = stream.getLocation();
	matchEndElement(stream, name);
	Element_gtOp element = new Element_gtOp();
	element.setLocation(startLocation, endLocation);
	if (!precedingEthereals.isEmpty()) {
		element.getPrecedingEthereals().addAll(precedingEthereals);
	}
	// Ethereals after the end tag go to the container's trailing list, so they stay attached to
	// this element.
	List trailingEthereals = extractEthereals(stream);
	if (!trailingEthereals.isEmpty()) {
		element.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
	}
	// The listener is optional. It is told only after location and ethereals are set.
	if (listener != null) {
		listener.element(element);
	}
	return element;
}

/**
 * Zero or more: stops at the first element whose tag index is not 54, or at the end of input.
 */
static Element_gtOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> source)
		throws TdomContentException {
	ArrayList<Element_gtOp> result = new ArrayList<>();
	while (lookahead(source, false)) {
		result.add(semiparse(source));
	}
	return result.toArray(new Element_gtOp[result.size()]);
}

/**
 * One or more: the first semiparse call throws if the iterator is empty or the next element is not
 * gtOp.
 */
static Element_gtOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> source)
		throws TdomContentException {
	ArrayList<Element_gtOp> result = new ArrayList<>();
	do {
		result.add(semiparse(source));
	} while (lookahead(source, false));
	return result.toArray(new Element_gtOp[result.size()]);
}

@Opt
static Element_gtOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> source)
		throws TdomContentException {
	if (lookahead(source, false)) {
		return semiparse(source);
	}
	else {
		return null;
	}
}

static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> source, boolean throwing) {
	// hasNext is checked first so lookahead(0) is never asked of an exhausted iterator.
	if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX)
		return true;
	else
		return false;
}

/**
 * On a mismatch the element is only peeked, not consumed, and its name goes into the exception. An
 * empty iterator raises TdomContentEndException instead.
 */
static Element_gtOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> source)
		throws TdomContentException {
	if (source.hasNext()) {
		Element next = source.lookahead(0);
		if (next.getTagIndex() == TAG_INDEX)
			return (Element_gtOp) source.next();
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
 * Double dispatch picks the visitor overload for this type.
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
 * No attributes are required, so the check always passes and returns this for chaining.
 */
public final Element_gtOp checkRequiredAttrs() {
	return this;
}

@Undocumented
public static TypedDTD.ElementInfo getInterfaceInfo() {
	// Pairs the element name with this class for the typed DTD description.
	return new TypedDTD.ElementInfo(name, Element_gtOp.class);
}
}
