/*
 * Builds a for-loop initialiser as one of two concrete forms, Element_forInitDecl or
 * Element_forExprs. It handles each input route: a SAX event stream, a DOM element or content
 * mapping, an iterator over elements already built, and a binary decoding stream. On streams and
 * iterators the choice asks each alternative's lookahead in a fixed order, forInitDecl first, and
 * the first match wins. The star, plus and optional helpers are built from lookahead followed by
 * parse or semiparse. The only shared state is the two closures, which are created on first
 * request and then reused.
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
 * Sum interface: forInit ::= forInitDecl | forExprs.
 */
@User
public abstract class Element_forInit extends Element implements Visitable<Visitor> {

	/**
	 * Set on the first getParseClosure call and returned from then on. The null check and the
	 * assignment are not synchronised, so two threads may each build one; the anonymous class has
	 * no fields, so either copy behaves the same.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_forInit, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_forInit, Extension, RuntimeException> decodeClosure;

	Element_forInit(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_forInit(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_forInit parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// The order is significant: if both lookaheads accept the same start element, forInitDecl
		// is always the one parsed.
		if (Element_forInitDecl.lookahead(stream, userInfo, false)) {
			// The concrete child is parsed first and then passed to parseAndClose together with
			// false and the label "forInit".
			return parseAndClose(Element_forInitDecl.parse(stream, userInfo, parseListener), stream, false, "forInit");
		}
		if (Element_forExprs.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_forExprs.parse(stream, userInfo, parseListener), stream, false, "forInit");
		}
		// Reached only when neither alternative matches. The exception carries the name reported
		// by the stream at the current position.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	/**
	 * DOM route. The element held by the content mapping is handed to parseAbstract along with
	 * parseTable, and the cast expects the result to be a forInit subtype.
	 */
	static Element_forInit parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_forInit) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_forInit parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_forInit) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	/**
	 * Both ParsingConstructor entry points forward to the static parse overloads. Generic code
	 * holding only the closure can therefore build a forInit without knowing which alternative it
	 * gets.
	 */
	static TypedContent.ParsingConstructor<? extends Element_forInit, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_forInit.parseClosure) {
			Element_forInit.parseClosure = new TypedContent.ParsingConstructor<Element_forInit, Element, Extension, RuntimeException>() {

				@Override
				public Element_forInit newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_forInit.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_forInit newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_forInit.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_forInit.parseClosure;
	}

	/**
	 * Same lazy, unsynchronised creation as getParseClosure, forwarding to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_forInit, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_forInit.decodeClosure) {
			Element_forInit.decodeClosure = new TypedContent.DecodingConstructor<Element_forInit, Extension, RuntimeException>() {

				@Override
				public Element_forInit newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_forInit.decode(stream, userInfo);
				}
			};
		}
		return Element_forInit.decodeClosure;
	}

	/**
	 * Zero or more. The loop stops at the first position where neither alternative's lookahead
	 * matches. With no match at all it returns an empty array, not null.
	 */
	static Element_forInit[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_forInit> list = new ArrayList<Element_forInit>();
		while (Element_forInit.lookahead(stream, userInfo, false)) {
			list.add(Element_forInit.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_forInit[list.size()]);
	}

	/**
	 * One or more. The first parse runs without a lookahead, so empty or non-matching input fails
	 * with parse's TdomContentException instead of yielding an empty array.
	 */
	static Element_forInit[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_forInit> list = new ArrayList<Element_forInit>();
		do {
			list.add(Element_forInit.parse(stream, userInfo, parseListener));
		} while (Element_forInit.lookahead(stream, userInfo, false));
		return list.toArray(new Element_forInit[list.size()]);
	}

	/**
	 * Returns null, not an exception, when neither alternative matches.
	 */
	static Element_forInit parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is never read; each alternative is always asked with false.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_forInitDecl.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_forExprs.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Iterator form of the same test, again in the order forInitDecl then forExprs; traceDepth is
	 * ignored.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_forInitDecl.lookahead(input, false)) {
			return true;
		}
		if (Element_forExprs.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static Element_forInit[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_forInit> list = new ArrayList<Element_forInit>();
		while (Element_forInit.lookahead(input, false)) {
			list.add(Element_forInit.semiparse(input));
		}
		return list.toArray(new Element_forInit[list.size()]);
	}

	static Element_forInit[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_forInit> list = new ArrayList<Element_forInit>();
		do {
			list.add(Element_forInit.semiparse(input));
		} while (Element_forInit.lookahead(input, false));
		return list.toArray(new Element_forInit[list.size()]);
	}

	@Opt
	static Element_forInit semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	/**
	 * Returns the iterator's next element as its concrete subtype rather than building a new one.
	 * On failure it tells exhausted input apart from a wrong element: exhausted input throws
	 * TdomContentEndException, and a wrong element throws TdomContentException with the name of
	 * the element found.
	 */
	static Element_forInit semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_forInitDecl.lookahead(input, false)) {
			return Element_forInitDecl.semiparse(input);
		}
		if (Element_forExprs.lookahead(input, false)) {
			return Element_forExprs.semiparse(input);
		}
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	@Override
	public void host(Visitor visitor) {
		// In this class, visit is resolved against the static type Element_forInit.
		// Element_forInitDecl overrides host, so it reaches its own visit overload.
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_forInit decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The int is read before the chosen decoder reads any of the element's own data. For
		// example, if the stream starts with k, the decoder stored under k in decodeTable reads
		// the rest, and the cast requires it to produce a forInit.
		int cls = stream.readInt(0);
		return (Element_forInit) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// Lists exactly the two alternatives. A new alternative would also have to be added to
		// both parse overloads, both lookahead overloads and semiparse.
		return new TypedDTD.AbstractElementInfo(null, Element_forInit.class, Element_forInitDecl.getInterfaceInfo(), Element_forExprs.getInterfaceInfo());
	}
}
