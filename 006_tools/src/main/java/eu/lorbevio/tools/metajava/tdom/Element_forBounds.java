/*
 * Abstract parent of the two for-bounds alternatives, forIteratorBounds and forLoopBounds, with no
 * content of its own. Each parse, lookahead and semiparse method tries forIteratorBounds first and
 * then forLoopBounds, so the first alternative that matches wins. DOM and content mapping input
 * goes through parseAbstract with parseTable. Binary input reads a leading int and uses it as the
 * key into decodeTable. Parse and decode closures are created on first request and cached in
 * static fields.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sum interface: forBounds ::= forIteratorBounds | forLoopBounds.
 */
@User
public abstract class Element_forBounds extends Element implements Visitable<Visitor> {

	/**
	 * Both stay null until their getter first runs, and the same instance is reused afterwards.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_forBounds, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_forBounds, Extension, RuntimeException> decodeClosure;

	/**
	 * These package-level constructors let the concrete alternatives pass their DOM element or tag
	 * name up to Element.
	 */
	Element_forBounds(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_forBounds(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_forBounds parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Checking forIteratorBounds first means that if both lookaheads would accept the next
		// start tag, the iterator form is parsed.
		if (Element_forIteratorBounds.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_forIteratorBounds.parse(stream, userInfo, parseListener), stream, false, "forBounds");
		}
		if (Element_forLoopBounds.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_forLoopBounds.parse(stream, userInfo, parseListener), stream, false, "forBounds");
		}
		// Neither alternative matched, so the exception names the element the stream is currently
		// at.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	/**
	 * Takes the single element out of the parent's mapping and lets parseAbstract pick the
	 * concrete class through parseTable.
	 */
	static Element_forBounds parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_forBounds) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_forBounds parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_forBounds) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	static TypedContent.ParsingConstructor<? extends Element_forBounds, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_forBounds.parseClosure) {
			// The anonymous constructor sends ContentMapping input and SAX input to the matching
			// static parse overloads.
			Element_forBounds.parseClosure = new TypedContent.ParsingConstructor<Element_forBounds, Element, Extension, RuntimeException>() {

				@Override
				public Element_forBounds newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_forBounds.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_forBounds newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_forBounds.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_forBounds.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_forBounds, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_forBounds.decodeClosure) {
			// Decoding is delegated to decode, which chooses the concrete class.
			Element_forBounds.decodeClosure = new TypedContent.DecodingConstructor<Element_forBounds, Extension, RuntimeException>() {

				@Override
				public Element_forBounds newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_forBounds.decode(stream, userInfo);
				}
			};
		}
		return Element_forBounds.decodeClosure;
	}

	/**
	 * Stops at the first start tag that neither alternative accepts; with none it returns an empty
	 * array.
	 */
	static Element_forBounds[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_forBounds> list = new ArrayList<Element_forBounds>();
		while (Element_forBounds.lookahead(stream, userInfo, false)) {
			list.add(Element_forBounds.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_forBounds[list.size()]);
	}

	static Element_forBounds[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_forBounds> list = new ArrayList<Element_forBounds>();
		do {
			// The first parse runs without a lookahead check, so at least one bounds element is
			// required; a mismatch throws TdomContentException from parse.
			list.add(Element_forBounds.parse(stream, userInfo, parseListener));
		} while (Element_forBounds.lookahead(stream, userInfo, false));
		return list.toArray(new Element_forBounds[list.size()]);
	}

	static Element_forBounds parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Returns null and consumes nothing when neither alternative matches.
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is not read. The result is true when either alternative's lookahead accepts the
	 * next start tag.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_forIteratorBounds.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_forLoopBounds.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * The iterator version applies the same test order to the next element in a flat list.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_forIteratorBounds.lookahead(input, false)) {
			return true;
		}
		if (Element_forLoopBounds.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static Element_forBounds[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_forBounds> list = new ArrayList<Element_forBounds>();
		// Each pass takes one element through the same two-way dispatch as semiparse.
		while (Element_forBounds.lookahead(input, false)) {
			list.add(Element_forBounds.semiparse(input));
		}
		return list.toArray(new Element_forBounds[list.size()]);
	}

	static Element_forBounds[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_forBounds> list = new ArrayList<Element_forBounds>();
		do {
			// semiparse runs before any lookahead, so an empty or non-matching iterator throws.
			list.add(Element_forBounds.semiparse(input));
		} while (Element_forBounds.lookahead(input, false));
		return list.toArray(new Element_forBounds[list.size()]);
	}

	@Opt
	static Element_forBounds semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	/**
	 * Delegates to the first alternative whose lookahead succeeds. Otherwise it throws
	 * TdomContentException naming the element when one is present, or TdomContentEndException when
	 * the iterator is empty.
	 */
	static Element_forBounds semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_forIteratorBounds.lookahead(input, false)) {
			return Element_forIteratorBounds.semiparse(input);
		}
		if (Element_forLoopBounds.lookahead(input, false)) {
			return Element_forLoopBounds.semiparse(input);
		}
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	@Override
	public void host(Visitor visitor) {
		// Calls the visit overload chosen from the static type Element_forBounds.
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_forBounds decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The chosen decoder reads the rest of the element from the same stream.
		int cls = stream.readInt(0);
		return (Element_forBounds) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// The name is null because this abstract type has no tag of its own; the descriptor lists
		// both alternatives.
		return new TypedDTD.AbstractElementInfo(null, Element_forBounds.class, Element_forIteratorBounds.getInterfaceInfo(), Element_forLoopBounds.getInterfaceInfo());
	}
}
