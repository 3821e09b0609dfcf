/*
 * Abstract base for a choice among three concrete elements, block, emptyMethodBody and
 * defaultDecl, with no element tag of its own. Every entry point tries the alternatives in that
 * fixed order and hands off to the first one that matches. The SAX path uses their parse, the
 * semiparsing path their semiparse, and the DOM path parseAbstract with the inherited parseTable.
 * decode picks a concrete decoder from the inherited decodeTable, keyed by an int read from the
 * stream. The stream lookahead, the iterator lookahead, parse and semiparse each repeat the same
 * order, so they must change together.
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
 * Sum interface: methodBody ::= block | emptyMethodBody | defaultDecl.
 */
@User
public abstract class Element_methodBody extends Element implements Visitable<Visitor> {

	/**
	 * Lazily built closures, shared by parent elements that hold a methodBody child.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_methodBody, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_methodBody, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private constructors let only classes in this package, such as the three
	 * alternatives, extend this class.
	 */
	Element_methodBody(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_methodBody(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_methodBody parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// block is tried first, then emptyMethodBody, then defaultDecl, so the earliest matching
		// alternative wins. The chosen child goes through parseAndClose, with the choice's name,
		// before it is returned.
		if (Element_block.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_block.parse(stream, userInfo, parseListener), stream, false, "methodBody");
		}
		if (Element_emptyMethodBody.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_emptyMethodBody.parse(stream, userInfo, parseListener), stream, false, "methodBody");
		}
		if (Element_defaultDecl.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_defaultDecl.parse(stream, userInfo, parseListener), stream, false, "methodBody");
		}
		// None of the three alternatives matched, so the exception names the element the stream is
		// currently at.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	static Element_methodBody parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		// DOM path: parseAbstract picks the concrete class from parseTable rather than by
		// lookahead. The cast fails if the table yields a class outside this hierarchy.
		return (Element_methodBody) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_methodBody parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_methodBody) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	/**
	 * Created once, on the first call. Its SAX method goes to the lookahead-based parse and its
	 * content-mapping method to the table-based one.
	 */
	static TypedContent.ParsingConstructor<? extends Element_methodBody, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_methodBody.parseClosure) {
			Element_methodBody.parseClosure = new TypedContent.ParsingConstructor<Element_methodBody, Element, Extension, RuntimeException>() {

				@Override
				public Element_methodBody newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_methodBody.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_methodBody newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_methodBody.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_methodBody.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_methodBody, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_methodBody.decodeClosure) {
			Element_methodBody.decodeClosure = new TypedContent.DecodingConstructor<Element_methodBody, Extension, RuntimeException>() {

				@Override
				public Element_methodBody newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_methodBody.decode(stream, userInfo);
				}
			};
		}
		return Element_methodBody.decodeClosure;
	}

	/**
	 * Zero or more bodies in sequence, which may mix alternatives. Stops at the first element that
	 * none of the three lookaheads accepts.
	 */
	static Element_methodBody[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_methodBody> list = new ArrayList<Element_methodBody>();
		while (Element_methodBody.lookahead(stream, userInfo, false)) {
			list.add(Element_methodBody.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_methodBody[list.size()]);
	}

	/**
	 * At least one: the first parse runs without a lookahead, so an unmatched first element throws
	 * TdomContentException from parse.
	 */
	static Element_methodBody[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_methodBody> list = new ArrayList<Element_methodBody>();
		do {
			list.add(Element_methodBody.parse(stream, userInfo, parseListener));
		} while (Element_methodBody.lookahead(stream, userInfo, false));
		return list.toArray(new Element_methodBody[list.size()]);
	}

	static Element_methodBody parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Returns null when none of the three alternatives would accept the next event.
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is not consulted. The result is true as soon as any alternative accepts the next
	 * event, checked in the same order parse uses.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_block.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_emptyMethodBody.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_defaultDecl.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Iterator form of the same check, used by the semiparsing methods, with the same three
	 * alternatives in the same order.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_block.lookahead(input, false)) {
			return true;
		}
		if (Element_emptyMethodBody.lookahead(input, false)) {
			return true;
		}
		if (Element_defaultDecl.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static Element_methodBody[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_methodBody> list = new ArrayList<Element_methodBody>();
		while (Element_methodBody.lookahead(input, false)) {
			list.add(Element_methodBody.semiparse(input));
		}
		return list.toArray(new Element_methodBody[list.size()]);
	}

	static Element_methodBody[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_methodBody> list = new ArrayList<Element_methodBody>();
		do {
			list.add(Element_methodBody.semiparse(input));
		} while (Element_methodBody.lookahead(input, false));
		return list.toArray(new Element_methodBody[list.size()]);
	}

	@Opt
	static Element_methodBody semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// Returns null, leaving the iterator untouched, when the next element is none of the three
		// alternatives.
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	/**
	 * Same order as parse. When nothing matches, a non-empty iterator gives TdomContentException
	 * naming the unexpected element, and an empty one gives TdomContentEndException, so wrong
	 * content and missing content stay distinguishable.
	 */
	static Element_methodBody semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_block.lookahead(input, false)) {
			return Element_block.semiparse(input);
		}
		if (Element_emptyMethodBody.lookahead(input, false)) {
			return Element_emptyMethodBody.semiparse(input);
		}
		if (Element_defaultDecl.lookahead(input, false)) {
			return Element_defaultDecl.semiparse(input);
		}
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_methodBody decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The stream must be positioned at the int the encoder wrote. The decoder chosen from
		// decodeTable then reads the rest of the element.
		int cls = stream.readInt(0);
		return (Element_methodBody) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// No name is given (null) because the choice has no tag of its own. The three alternatives
		// are listed in the order parse tries them.
		return new TypedDTD.AbstractElementInfo(null, Element_methodBody.class, Element_block.getInterfaceInfo(), Element_emptyMethodBody.getInterfaceInfo(), Element_defaultDecl.getInterfaceInfo());
	}
}
