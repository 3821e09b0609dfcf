/*
 * Dispatches parsing, semiparsing and decoding of a classType to one of two concrete classes,
 * classTypeGeneric first and metaType second. The SAX path and the semiparse path both take the
 * first alternative whose lookahead matches. The DOM path uses parseAbstract with parseTable, and
 * decoding picks a decoder by a leading int from decodeTable. The star, plus and optional helpers
 * are built from lookahead and the single-item methods, and the only shared state is the two
 * lazily built static closures.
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
 * Sum interface: classType ::= classTypeGeneric | metaType.
 */
@User
public abstract class Element_classType extends Element_elementType implements Visitable<Visitor> {

	/**
	 * Stays null until getParseClosure first builds it, then is reused.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_classType, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Filled lazily by getDecodeClosure in the same way.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_classType, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private, so only this package can add alternatives; the DOM element goes to
	 * Element_elementType.
	 */
	Element_classType(org.w3c.dom.Element elem) {
		super(elem);
	}

	/**
	 * In-memory route; Element_classTypeGeneric passes its own name here.
	 */
	Element_classType(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_classType parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// classTypeGeneric is tried first. Swapping the two tests changes the result only if both
		// lookaheads accept the same start element.
		if (Element_classTypeGeneric.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_classTypeGeneric.parse(stream, userInfo, parseListener), stream, false, "classType");
		}
		if (Element_metaType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_metaType.parse(stream, userInfo, parseListener), stream, false, "classType");
		}
		// Thrown when neither alternative matches; the exception names what the stream holds next.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	/**
	 * The concrete class comes from parseTable. The cast throws ClassCastException if the entry
	 * builds another type.
	 */
	static Element_classType parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_classType) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_classType parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_classType) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	/**
	 * Forwards both entry points to the static parse overloads, so generic code holding only this
	 * object can build a classType.
	 */
	static TypedContent.ParsingConstructor<? extends Element_classType, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_classType.parseClosure) {
			Element_classType.parseClosure = new TypedContent.ParsingConstructor<Element_classType, Element, Extension, RuntimeException>() {

				@Override
				public Element_classType newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_classType.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_classType newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_classType.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_classType.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_classType, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_classType.decodeClosure) {
			Element_classType.decodeClosure = new TypedContent.DecodingConstructor<Element_classType, Extension, RuntimeException>() {

				@Override
				public Element_classType newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_classType.decode(stream, userInfo);
				}
			};
		}
		return Element_classType.decodeClosure;
	}

	/**
	 * Zero matches give an empty array; the first non-matching start element stays on the stream.
	 */
	static Element_classType[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_classType> list = new ArrayList<Element_classType>();
		while (Element_classType.lookahead(stream, userInfo, false)) {
			list.add(Element_classType.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_classType[list.size()]);
	}

	/**
	 * The first parse is unconditional. A non-matching start therefore throws TdomContentException
	 * rather than returning an empty array.
	 */
	static Element_classType[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_classType> list = new ArrayList<Element_classType>();
		do {
			list.add(Element_classType.parse(stream, userInfo, parseListener));
		} while (Element_classType.lookahead(stream, userInfo, false));
		return list.toArray(new Element_classType[list.size()]);
	}

	/**
	 * Returns null when neither alternative matches.
	 */
	static Element_classType parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is not passed on. The tests mirror parse, so a true result means parse will not
	 * reach its final throw.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_classTypeGeneric.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_metaType.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Runs the same two tests over built elements in a LookaheadIterator.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_classTypeGeneric.lookahead(input, false)) {
			return true;
		}
		if (Element_metaType.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Collects matching heads until one fails; an empty iterator gives an empty array.
	 */
	static Element_classType[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_classType> list = new ArrayList<Element_classType>();
		while (Element_classType.lookahead(input, false)) {
			list.add(Element_classType.semiparse(input));
		}
		return list.toArray(new Element_classType[list.size()]);
	}

	/**
	 * An empty iterator fails at the first, unconditional semiparse.
	 */
	static Element_classType[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_classType> list = new ArrayList<Element_classType>();
		do {
			list.add(Element_classType.semiparse(input));
		} while (Element_classType.lookahead(input, false));
		return list.toArray(new Element_classType[list.size()]);
	}

	@Opt
	static Element_classType semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	/**
	 * Example: a classTypeGeneric element at the head passes the first test and is consumed by
	 * Element_classTypeGeneric.semiparse.
	 */
	static Element_classType semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_classTypeGeneric.lookahead(input, false)) {
			return Element_classTypeGeneric.semiparse(input);
		}
		if (Element_metaType.lookahead(input, false)) {
			return Element_metaType.semiparse(input);
		}
		// A leftover element is named in the exception; an exhausted iterator raises
		// TdomContentEndException instead.
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	/**
	 * Resolves visit for Element_classType. Subclasses that override host, as
	 * Element_classTypeGeneric does, reach their own overload.
	 */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_classType decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The selected decoder reads the remainder. The cast fails if the key maps to a decoder of
		// another type.
		int cls = stream.readInt(0);
		return (Element_classType) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// Builds a new descriptor on each call, with null in the name slot. It lists the two
		// alternatives in lookahead order.
		return new TypedDTD.AbstractElementInfo(null, Element_classType.class, Element_classTypeGeneric.getInterfaceInfo(), Element_metaType.getInterfaceInfo());
	}
}
