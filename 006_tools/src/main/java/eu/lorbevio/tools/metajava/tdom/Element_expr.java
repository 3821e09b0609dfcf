/*
 * Abstract base for the expr choice, with three concrete forms: Element_lambdaExpr,
 * Element_metaExpr and Element_assExpr. Each parse, semiparse and lookahead method asks those
 * three in one fixed order and delegates to the first that accepts the input, so that order
 * decides which form wins when more than one could match. The DOM and content-mapping paths
 * instead go through an inherited parse table, and decoding reads a class index and looks it up in
 * an inherited decode table. Two lazily built static closures let the runtime reach parse and
 * decode through the TypedContent constructor interfaces.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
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

public abstract class Element_expr extends Element implements Visitable<Visitor> {

	// Lazily created parsing and decoding closures. 
	private static TypedContent.ParsingConstructor<? extends Element_expr, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Built on demand by getDecodeClosure and reused afterwards.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_expr, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private constructor from a DOM element, reachable only from this package, such as
	 * from the three subtypes.
	 */
	Element_expr(org.w3c.dom.Element elem) {
		super(elem);
	}

	/**
	 * Alternative constructor from a qualified element name.
	 */
	Element_expr(NamespaceName elem) {
		super(elem);
	}

	// Parsing from a SAX stream. 
	public static eu.lorbevio.tools.metajava.tdom.Element_expr parse(SAXEventStream stream, eu.lorbevio.tools.metajava.tdom.Extension userInfo, TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomXmlException, TdomContentException {
		// Order matters: lambdaExpr is checked first, then metaExpr, then assExpr. For example, if
		// the head passes both the lambdaExpr and assExpr lookaheads, the lambdaExpr branch runs
		// and assExpr is never tried. Each result is passed to parseAndClose with the tag name
		// expr.
		if (Element_lambdaExpr.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_lambdaExpr.parse(stream, userInfo, parseListener), stream, false, "expr");
		}
		if (Element_metaExpr.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_metaExpr.parse(stream, userInfo, parseListener), stream, false, "expr");
		}
		if (Element_assExpr.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_assExpr.parse(stream, userInfo, parseListener), stream, false, "expr");
		}
		// Only reached when all three lookaheads fail; the unchecked exception carries the stream
		// head text as its message.
		throw new RuntimeException(stream.headToString());
	}

	/**
	 * Resolves the concrete form through the inherited parseTable after extractElement has taken
	 * the element out of the mapping, then casts to this type.
	 */
	static Element_expr parse(ContentMapping parentElem, eu.lorbevio.tools.metajava.tdom.Extension userInfo, TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomContentException {
		return (Element_expr) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	/**
	 * Same table dispatch for a DOM element already in hand.
	 */
	static Element_expr parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_expr) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	// push-parser construction methods

	static TypedContent.ParsingConstructor<? extends Element_expr, Element, Extension, RuntimeException> getParseClosure() {
		// On first call this creates an object whose two newInstance overloads forward to the
		// static parse methods; later calls return that same object.
		if (null == Element_expr.parseClosure) {
			Element_expr.parseClosure = new TypedContent.ParsingConstructor<Element_expr, Element, Extension, RuntimeException>() {

				@Override
				public Element_expr newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_expr.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_expr newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_expr.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_expr.parseClosure;
	}

	// decoding closure construction method
	static TypedContent.DecodingConstructor<? extends Element_expr, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_expr.decodeClosure) {
			// The closure forwards to decode, so the class index is read when the closure is
			// invoked, not when it is created.
			Element_expr.decodeClosure = new TypedContent.DecodingConstructor<Element_expr, Extension, RuntimeException>() {

				@Override
				public Element_expr newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_expr.decode(stream, userInfo);
				}
			};
		}
		return Element_expr.decodeClosure;
	}

	static eu.lorbevio.tools.metajava.tdom.Element_expr[] parseStar(SAXEventStream stream, eu.lorbevio.tools.metajava.tdom.Extension userInfo,
			TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomXmlException, TdomContentException {
		java.util.List<eu.lorbevio.tools.metajava.tdom.Element_expr> list = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_expr>();
		// Collects expressions while lookahead succeeds; returns an empty array when none is
		// present, never null.
		while (Element_expr.lookahead(stream, userInfo, false)) {
			list.add(Element_expr.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new eu.lorbevio.tools.metajava.tdom.Element_expr[list.size()]);
	}

	static eu.lorbevio.tools.metajava.tdom.Element_expr[] parsePlus(SAXEventStream stream, eu.lorbevio.tools.metajava.tdom.Extension userInfo,
			TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomXmlException, TdomContentException {
		java.util.List<eu.lorbevio.tools.metajava.tdom.Element_expr> list = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_expr>();
		// Parses before checking, so at least one expr is required; with none ahead, parse throws.
		do {
			list.add(Element_expr.parse(stream, userInfo, parseListener));
		} while (Element_expr.lookahead(stream, userInfo, false));
		return list.toArray(new eu.lorbevio.tools.metajava.tdom.Element_expr[list.size()]);
	}

	static eu.lorbevio.tools.metajava.tdom.Element_expr parseOptional(SAXEventStream stream, eu.lorbevio.tools.metajava.tdom.Extension userInfo,
			TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomXmlException, TdomContentException {
		// Absence is signalled by null, not by an exception.
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	// lookahead by a parsing SAX stream. 
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		// Accepts a start tag literally named expr, or any head one of the three subtypes accepts.
		if (stream.lookaheadStartElement("expr")) {
			return true;
		}
		if (Element_lambdaExpr.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_metaExpr.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_assExpr.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	// lookahead by an iterator 
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		// The iterator variant tests only the three subtypes, in the same order as the SAX path.
		if (Element_lambdaExpr.lookahead(input, false)) {
			return true;
		}
		if (Element_metaExpr.lookahead(input, false)) {
			return true;
		}
		if (Element_assExpr.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static eu.lorbevio.tools.metajava.tdom.Element_expr[] semiparseStar(
			LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> input) throws TdomContentException {
		java.util.List<eu.lorbevio.tools.metajava.tdom.Element_expr> list = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_expr>();
		// Empty array when the first iterator lookahead fails.
		while (Element_expr.lookahead(input, false)) {
			list.add(Element_expr.semiparse(input));
		}
		return list.toArray(new eu.lorbevio.tools.metajava.tdom.Element_expr[list.size()]);
	}

	static eu.lorbevio.tools.metajava.tdom.Element_expr[] semiparsePlus(
			LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> input) throws TdomContentException {
		java.util.List<eu.lorbevio.tools.metajava.tdom.Element_expr> list = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_expr>();
		// Requires at least one element; semiparse throws if the iterator does not begin with an
		// expr.
		do {
			list.add(Element_expr.semiparse(input));
		} while (Element_expr.lookahead(input, false));
		return list.toArray(new eu.lorbevio.tools.metajava.tdom.Element_expr[list.size()]);
	}

	@Opt
	static eu.lorbevio.tools.metajava.tdom.Element_expr semiparseOptional(
			LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> input) throws TdomContentException {
		// Null when no expr form is next.
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	// semiparse from an iterator. 
	static eu.lorbevio.tools.metajava.tdom.Element_expr semiparse(LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> input)
			throws TdomContentException {
		// First match wins, lambdaExpr before metaExpr before assExpr, mirroring the SAX parse. If
		// none matches, the error message is the name of the element at lookahead position 0.
		if (Element_lambdaExpr.lookahead(input, false)) {
			return Element_lambdaExpr.semiparse(input);
		}
		if (Element_metaExpr.lookahead(input, false)) {
			return Element_metaExpr.semiparse(input);
		}
		if (Element_assExpr.lookahead(input, false)) {
			return Element_assExpr.semiparse(input);
		}
		throw new RuntimeException(input.lookahead(0).getName().toString());
	}

	@Override
	public void host(Visitor visitor) {
		// The static type here is Element_expr, so the compiler binds the Visitor overload for
		// that type.
		visitor.visit(this);
	}

	// decoding method, dispatching on the encoded class index 
	static Element_expr decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The int read first selects the entry in the inherited decodeTable; that constructor
		// consumes the rest of the encoding, and the result is cast to this type.
		int cls = stream.readInt(0);
		return (Element_expr) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	/**
	 * This method provides an interface meta description to the tDOM
	 * runtime core.
	 */
	@Undocumented
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// Lists the subtype infos in the same order the parse methods test them, with a null first
		// argument.
		return new TypedDTD.AbstractElementInfo(null, Element_expr.class, Element_lambdaExpr.getInterfaceInfo(), Element_metaExpr.getInterfaceInfo(), Element_assExpr.getInterfaceInfo());
	}
}
