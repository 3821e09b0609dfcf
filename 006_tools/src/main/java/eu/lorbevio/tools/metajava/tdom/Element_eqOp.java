/*
 * Abstract base for the eqOp choice, whose concrete forms are Element_neqEqOp and Element_eqEqOp;
 * every entry point either asks these two by lookahead and delegates to the first that matches, or
 * lets an inherited table pick one. SAX-stream parsing, iterator-based semiparsing and binary
 * decoding each have their own path. The Star, Plus and Optional variants wrap the single-item
 * methods in a lookahead loop or test. Two static closures expose parse and decode through the
 * TypedContent constructor interfaces; each is built on first request and reused afterwards.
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

public abstract class Element_eqOp extends Element implements Visitable<Visitor> {

	// Lazily created parsing and decoding closures. 
	private static TypedContent.ParsingConstructor<? extends Element_eqOp, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Filled lazily by getDecodeClosure in the same way as parseClosure.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_eqOp, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private, so only code in this package, such as the two subtypes, can create
	 * instances; this form wraps an existing DOM element.
	 */
	Element_eqOp(org.w3c.dom.Element elem) {
		super(elem);
	}

	/**
	 * Builds the node from a qualified element name rather than from a DOM node.
	 */
	Element_eqOp(NamespaceName elem) {
		super(elem);
	}

	// Parsing from a SAX stream. 
	public static eu.lorbevio.tools.metajava.tdom.Element_eqOp parse(SAXEventStream stream, eu.lorbevio.tools.metajava.tdom.Extension userInfo, TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomXmlException, TdomContentException {
		// Alternatives are tried in a fixed order and the first match wins, so if the head
		// satisfies both lookaheads, neqEqOp is chosen. The subtype result is passed to
		// parseAndClose together with the tag name eqOp.
		if (Element_neqEqOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_neqEqOp.parse(stream, userInfo, parseListener), stream, false, "eqOp");
		}
		if (Element_eqEqOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_eqEqOp.parse(stream, userInfo, parseListener), stream, false, "eqOp");
		}
		// Reached when neither subtype lookahead matches; the exception is unchecked, so it is not
		// declared, and its message is the text of the stream head.
		throw new RuntimeException(stream.headToString());
	}

	/**
	 * Works on content already held in a mapping: extractElement takes the element out of
	 * parentElem, and parseAbstract chooses the subtype through the inherited parseTable, so the
	 * result is cast back to this type.
	 */
	static Element_eqOp parse(ContentMapping parentElem, eu.lorbevio.tools.metajava.tdom.Extension userInfo, TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomContentException {
		return (Element_eqOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	/**
	 * Same table-driven path as above, for a DOM element already in hand.
	 */
	static Element_eqOp parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_eqOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	// push-parser construction methods

	static TypedContent.ParsingConstructor<? extends Element_eqOp, Element, Extension, RuntimeException> getParseClosure() {
		// The closure is created once; its two newInstance methods forward to the matching static
		// parse overloads, so callers of the closure get the same subtype dispatch.
		if (null == Element_eqOp.parseClosure) {
			Element_eqOp.parseClosure = new TypedContent.ParsingConstructor<Element_eqOp, Element, Extension, RuntimeException>() {

				@Override
				public Element_eqOp newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_eqOp.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_eqOp newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_eqOp.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_eqOp.parseClosure;
	}

	// decoding closure construction method
	static TypedContent.DecodingConstructor<? extends Element_eqOp, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_eqOp.decodeClosure) {
			// Its single newInstance forwards to decode, which reads the class index from the
			// stream.
			Element_eqOp.decodeClosure = new TypedContent.DecodingConstructor<Element_eqOp, Extension, RuntimeException>() {

				@Override
				public Element_eqOp newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_eqOp.decode(stream, userInfo);
				}
			};
		}
		return Element_eqOp.decodeClosure;
	}

	static eu.lorbevio.tools.metajava.tdom.Element_eqOp[] parseStar(SAXEventStream stream, eu.lorbevio.tools.metajava.tdom.Extension userInfo,
			TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomXmlException, TdomContentException {
		java.util.List<eu.lorbevio.tools.metajava.tdom.Element_eqOp> list = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_eqOp>();
		// Zero or more: loops while the head is an eqOp and returns an empty array when none is
		// present.
		while (Element_eqOp.lookahead(stream, userInfo, false)) {
			list.add(Element_eqOp.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new eu.lorbevio.tools.metajava.tdom.Element_eqOp[list.size()]);
	}

	static eu.lorbevio.tools.metajava.tdom.Element_eqOp[] parsePlus(SAXEventStream stream, eu.lorbevio.tools.metajava.tdom.Extension userInfo,
			TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomXmlException, TdomContentException {
		java.util.List<eu.lorbevio.tools.metajava.tdom.Element_eqOp> list = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_eqOp>();
		// One or more: the first parse runs before any lookahead, so if no eqOp is next, parse
		// throws rather than giving an empty array.
		do {
			list.add(Element_eqOp.parse(stream, userInfo, parseListener));
		} while (Element_eqOp.lookahead(stream, userInfo, false));
		return list.toArray(new eu.lorbevio.tools.metajava.tdom.Element_eqOp[list.size()]);
	}

	static eu.lorbevio.tools.metajava.tdom.Element_eqOp parseOptional(SAXEventStream stream, eu.lorbevio.tools.metajava.tdom.Extension userInfo,
			TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> parseListener) throws TdomXmlException, TdomContentException {
		// Returns null instead of throwing when the head is not an eqOp.
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	// lookahead by a parsing SAX stream. 
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		// True when the head is a start tag named eqOp or when either subtype accepts it.
		if (stream.lookaheadStartElement("eqOp")) {
			return true;
		}
		if (Element_neqEqOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_eqEqOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	// lookahead by an iterator 
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		// The iterator form checks only the two subtypes and has no test on an eqOp element name.
		if (Element_neqEqOp.lookahead(input, false)) {
			return true;
		}
		if (Element_eqEqOp.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static eu.lorbevio.tools.metajava.tdom.Element_eqOp[] semiparseStar(
			LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> input) throws TdomContentException {
		java.util.List<eu.lorbevio.tools.metajava.tdom.Element_eqOp> list = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_eqOp>();
		// Zero or more items from the iterator; an empty array when the first lookahead fails.
		while (Element_eqOp.lookahead(input, false)) {
			list.add(Element_eqOp.semiparse(input));
		}
		return list.toArray(new eu.lorbevio.tools.metajava.tdom.Element_eqOp[list.size()]);
	}

	static eu.lorbevio.tools.metajava.tdom.Element_eqOp[] semiparsePlus(
			LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> input) throws TdomContentException {
		java.util.List<eu.lorbevio.tools.metajava.tdom.Element_eqOp> list = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_eqOp>();
		// At least one item: semiparse runs before any check, so it throws if the iterator does
		// not start with an eqOp.
		do {
			list.add(Element_eqOp.semiparse(input));
		} while (Element_eqOp.lookahead(input, false));
		return list.toArray(new eu.lorbevio.tools.metajava.tdom.Element_eqOp[list.size()]);
	}

	@Opt
	static eu.lorbevio.tools.metajava.tdom.Element_eqOp semiparseOptional(
			LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> input) throws TdomContentException {
		// Null when the next element is not an eqOp.
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	// semiparse from an iterator. 
	static eu.lorbevio.tools.metajava.tdom.Element_eqOp semiparse(LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> input)
			throws TdomContentException {
		// Same order as the SAX path, neqEqOp before eqEqOp. On failure the message is the name of
		// the element at lookahead position 0.
		if (Element_neqEqOp.lookahead(input, false)) {
			return Element_neqEqOp.semiparse(input);
		}
		if (Element_eqEqOp.lookahead(input, false)) {
			return Element_eqEqOp.semiparse(input);
		}
		throw new RuntimeException(input.lookahead(0).getName().toString());
	}

	@Override
	public void host(Visitor visitor) {
		// Overload resolution picks the Visitor method for the static type Element_eqOp at compile
		// time.
		visitor.visit(this);
	}

	// decoding method, dispatching on the encoded class index 
	static Element_eqOp decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The leading int is an index into the inherited decodeTable; the constructor stored there
		// reads the rest of the encoding, and its result is cast to this type.
		int cls = stream.readInt(0);
		return (Element_eqOp) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	/**
	 * This method provides an interface meta description to the tDOM
	 * runtime core.
	 */
	@Undocumented
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// Subtype infos are listed eqEqOp first, the reverse of the order parse and semiparse test
		// them; the first argument is null.
		return new TypedDTD.AbstractElementInfo(null, Element_eqOp.class, Element_eqEqOp.getInterfaceInfo(), Element_neqEqOp.getInterfaceInfo());
	}
}
