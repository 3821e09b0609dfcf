/*
 * Dispatches parsing, semiparsing and decoding of a builtinType to one of nine concrete element
 * classes, tried in a fixed order: booleanType, byteType, charType, shortType, intType, longType,
 * floatType, doubleType, voidType. SAX-stream parsing and semiparsing over built elements both
 * take the first alternative whose lookahead matches and delegate to that class. DOM parsing goes
 * through parseAbstract with the shared parseTable. Binary decoding reads a leading int to pick an
 * entry of decodeTable. The star, plus and optional helpers combine lookahead with the single-item
 * methods, and the two lazily built static closures are the only state the class adds.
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
 * Sum interface: builtinType ::= booleanType | byteType | charType | shortType | intType | longType | floatType | doubleType | voidType.
 */
@User
public abstract class Element_builtinType extends Element_elementType implements Visitable<Visitor> {

	/**
	 * Stays null until the first getParseClosure call builds it; every later call returns the same
	 * object.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_builtinType, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Follows the same lazy pattern as parseClosure and is filled by getDecodeClosure.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_builtinType, Extension, RuntimeException> decodeClosure;

	/**
	 * The constructor is package-private, so only classes in this package can derive from the sum.
	 * The DOM element goes straight to the superclass.
	 */
	Element_builtinType(org.w3c.dom.Element elem) {
		super(elem);
	}

	/**
	 * Used when an alternative is built in memory; Element_byteType passes its own NamespaceName
	 * here.
	 */
	Element_builtinType(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_builtinType parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Order matters here: the first matching lookahead wins. Moving a test changes which
		// subtype is built if two lookaheads ever accept the same start element. parseAndClose
		// receives the finished alternative, the stream, false and the sum name as a label.
		if (Element_booleanType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_booleanType.parse(stream, userInfo, parseListener), stream, false, "builtinType");
		}
		if (Element_byteType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_byteType.parse(stream, userInfo, parseListener), stream, false, "builtinType");
		}
		if (Element_charType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_charType.parse(stream, userInfo, parseListener), stream, false, "builtinType");
		}
		if (Element_shortType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_shortType.parse(stream, userInfo, parseListener), stream, false, "builtinType");
		}
		if (Element_intType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_intType.parse(stream, userInfo, parseListener), stream, false, "builtinType");
		}
		if (Element_longType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_longType.parse(stream, userInfo, parseListener), stream, false, "builtinType");
		}
		if (Element_floatType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_floatType.parse(stream, userInfo, parseListener), stream, false, "builtinType");
		}
		if (Element_doubleType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_doubleType.parse(stream, userInfo, parseListener), stream, false, "builtinType");
		}
		if (Element_voidType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_voidType.parse(stream, userInfo, parseListener), stream, false, "builtinType");
		}
		// Reached only when none of the nine lookaheads accept. The exception carries the
		// namespace name the stream reports next.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	/**
	 * extractElement unwraps the content-mapping entry and parseTable picks the concrete class.
	 * The cast fails with ClassCastException if the table yields an object that is not an
	 * Element_builtinType.
	 */
	static Element_builtinType parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_builtinType) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_builtinType parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_builtinType) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	/**
	 * The anonymous object forwards both entry points, content mapping and SAX stream, to the
	 * static parse overloads. Generic code that holds only a closure can then build this sum type
	 * without naming it, as Element_classTypeGeneric does with Element_typeTerm's closure.
	 */
	static TypedContent.ParsingConstructor<? extends Element_builtinType, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_builtinType.parseClosure) {
			Element_builtinType.parseClosure = new TypedContent.ParsingConstructor<Element_builtinType, Element, Extension, RuntimeException>() {

				@Override
				public Element_builtinType newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_builtinType.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_builtinType newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_builtinType.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_builtinType.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_builtinType, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_builtinType.decodeClosure) {
			Element_builtinType.decodeClosure = new TypedContent.DecodingConstructor<Element_builtinType, Extension, RuntimeException>() {

				@Override
				public Element_builtinType newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_builtinType.decode(stream, userInfo);
				}
			};
		}
		return Element_builtinType.decodeClosure;
	}

	/**
	 * Stops at the first start element that matches no alternative. When none match at all, the
	 * result is an empty array.
	 */
	static Element_builtinType[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_builtinType> list = new ArrayList<Element_builtinType>();
		while (Element_builtinType.lookahead(stream, userInfo, false)) {
			list.add(Element_builtinType.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_builtinType[list.size()]);
	}

	/**
	 * The first item is parsed without a lookahead. Input that does not start with an alternative
	 * therefore throws TdomContentException instead of yielding an empty array, and a successful
	 * result has at least one entry.
	 */
	static Element_builtinType[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_builtinType> list = new ArrayList<Element_builtinType>();
		do {
			list.add(Element_builtinType.parse(stream, userInfo, parseListener));
		} while (Element_builtinType.lookahead(stream, userInfo, false));
		return list.toArray(new Element_builtinType[list.size()]);
	}

	/**
	 * Returns null rather than throwing when no alternative matches.
	 */
	static Element_builtinType parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is not forwarded; every alternative is asked with false. The nine tests match
	 * parse in set and order, so when this returns true, parse never reaches its final throw.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_booleanType.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_byteType.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_charType.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_shortType.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_intType.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_longType.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_floatType.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_doubleType.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_voidType.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Runs the same ordered test as the SAX overload, but over elements that are already built and
	 * held in a LookaheadIterator.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_booleanType.lookahead(input, false)) {
			return true;
		}
		if (Element_byteType.lookahead(input, false)) {
			return true;
		}
		if (Element_charType.lookahead(input, false)) {
			return true;
		}
		if (Element_shortType.lookahead(input, false)) {
			return true;
		}
		if (Element_intType.lookahead(input, false)) {
			return true;
		}
		if (Element_longType.lookahead(input, false)) {
			return true;
		}
		if (Element_floatType.lookahead(input, false)) {
			return true;
		}
		if (Element_doubleType.lookahead(input, false)) {
			return true;
		}
		if (Element_voidType.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Consumes alternatives until the head no longer matches. An empty or non-matching iterator
	 * gives an empty array.
	 */
	static Element_builtinType[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_builtinType> list = new ArrayList<Element_builtinType>();
		while (Element_builtinType.lookahead(input, false)) {
			list.add(Element_builtinType.semiparse(input));
		}
		return list.toArray(new Element_builtinType[list.size()]);
	}

	/**
	 * The first semiparse is unconditional. An empty iterator therefore throws
	 * TdomContentEndException, and a non-matching head throws TdomContentException.
	 */
	static Element_builtinType[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_builtinType> list = new ArrayList<Element_builtinType>();
		do {
			list.add(Element_builtinType.semiparse(input));
		} while (Element_builtinType.lookahead(input, false));
		return list.toArray(new Element_builtinType[list.size()]);
	}

	@Opt
	static Element_builtinType semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	/**
	 * Delegates to the first matching alternative, whose semiparse takes that element. Example:
	 * with a byteType element at the head, the booleanType test fails, the byteType test succeeds,
	 * and Element_byteType.semiparse consumes it.
	 */
	static Element_builtinType semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_booleanType.lookahead(input, false)) {
			return Element_booleanType.semiparse(input);
		}
		if (Element_byteType.lookahead(input, false)) {
			return Element_byteType.semiparse(input);
		}
		if (Element_charType.lookahead(input, false)) {
			return Element_charType.semiparse(input);
		}
		if (Element_shortType.lookahead(input, false)) {
			return Element_shortType.semiparse(input);
		}
		if (Element_intType.lookahead(input, false)) {
			return Element_intType.semiparse(input);
		}
		if (Element_longType.lookahead(input, false)) {
			return Element_longType.semiparse(input);
		}
		if (Element_floatType.lookahead(input, false)) {
			return Element_floatType.semiparse(input);
		}
		if (Element_doubleType.lookahead(input, false)) {
			return Element_doubleType.semiparse(input);
		}
		if (Element_voidType.lookahead(input, false)) {
			return Element_voidType.semiparse(input);
		}
		// With no match, a remaining element is named in the exception. An exhausted iterator gets
		// the end-of-content variant instead, so callers can tell the two cases apart.
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	/**
	 * The visit overload is chosen from the static type Element_builtinType. Subclasses that
	 * override host, as Element_byteType does, reach their own overload instead.
	 */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_builtinType decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The chosen decoder reads the rest of the element. The cast throws ClassCastException if
		// the key selects a decoder that builds some other type.
		int cls = stream.readInt(0);
		return (Element_builtinType) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// Builds a new descriptor on each call. It nests the descriptors of all nine alternatives
		// in the same order as the lookahead tests, and passes null where concrete elements pass
		// their NamespaceName.
		return new TypedDTD.AbstractElementInfo(null, Element_builtinType.class, Element_booleanType.getInterfaceInfo(), Element_byteType.getInterfaceInfo(), Element_charType.getInterfaceInfo(), Element_shortType.getInterfaceInfo(), Element_intType.getInterfaceInfo(), Element_longType.getInterfaceInfo(), Element_floatType.getInterfaceInfo(), Element_doubleType.getInterfaceInfo(), Element_voidType.getInterfaceInfo());
	}
}
