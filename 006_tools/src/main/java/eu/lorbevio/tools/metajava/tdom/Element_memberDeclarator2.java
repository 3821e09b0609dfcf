/*
 * Abstract base for a choice between two concrete elements, methodDeclarator and varsDeclarator,
 * with no element tag of its own. Each entry point tries the alternatives in a fixed order, method
 * first, and hands off to the first one that matches. The SAX path uses the alternatives' parse
 * and the semiparsing path their semiparse. The DOM path uses parseAbstract with the inherited
 * parseTable, and decode uses the inherited decodeTable, keyed by an int read from the stream. The
 * lookahead methods repeat the same order as parse, so all of them must be kept in step when an
 * alternative is added.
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
 * Sum interface: memberDeclarator2 ::= methodDeclarator | varsDeclarator.
 */
@User
public abstract class Element_memberDeclarator2 extends Element implements Visitable<Visitor> {

	/**
	 * Lazily built closures, shared by parent elements that hold a memberDeclarator2 child.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_memberDeclarator2, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_memberDeclarator2, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private constructors let only classes in this package, such as the concrete
	 * alternatives, extend this class.
	 */
	Element_memberDeclarator2(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_memberDeclarator2(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_memberDeclarator2 parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// methodDeclarator is tried before varsDeclarator, so if both lookaheads could match, the
		// method form wins. The parsed child goes through parseAndClose, with the choice's name,
		// before it is returned.
		if (Element_methodDeclarator.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_methodDeclarator.parse(stream, userInfo, parseListener), stream, false, "memberDeclarator2");
		}
		if (Element_varsDeclarator.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_varsDeclarator.parse(stream, userInfo, parseListener), stream, false, "memberDeclarator2");
		}
		// Neither alternative matched, so the exception names the element the stream is currently
		// at.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	static Element_memberDeclarator2 parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		// DOM path: parseAbstract picks the concrete class from parseTable rather than by
		// lookahead. The cast fails if the table yields a class outside this hierarchy.
		return (Element_memberDeclarator2) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_memberDeclarator2 parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_memberDeclarator2) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	/**
	 * Created once, on the first call. Its SAX method goes to the lookahead-based parse and its
	 * content-mapping method to the table-based one.
	 */
	static TypedContent.ParsingConstructor<? extends Element_memberDeclarator2, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_memberDeclarator2.parseClosure) {
			Element_memberDeclarator2.parseClosure = new TypedContent.ParsingConstructor<Element_memberDeclarator2, Element, Extension, RuntimeException>() {

				@Override
				public Element_memberDeclarator2 newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_memberDeclarator2.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_memberDeclarator2 newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_memberDeclarator2.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_memberDeclarator2.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_memberDeclarator2, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_memberDeclarator2.decodeClosure) {
			Element_memberDeclarator2.decodeClosure = new TypedContent.DecodingConstructor<Element_memberDeclarator2, Extension, RuntimeException>() {

				@Override
				public Element_memberDeclarator2 newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_memberDeclarator2.decode(stream, userInfo);
				}
			};
		}
		return Element_memberDeclarator2.decodeClosure;
	}

	/**
	 * Zero or more alternatives in sequence, which may mix method and variables declarators. Stops
	 * at the first element that neither lookahead accepts.
	 */
	static Element_memberDeclarator2[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_memberDeclarator2> list = new ArrayList<Element_memberDeclarator2>();
		while (Element_memberDeclarator2.lookahead(stream, userInfo, false)) {
			list.add(Element_memberDeclarator2.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_memberDeclarator2[list.size()]);
	}

	/**
	 * At least one: the first parse runs without a lookahead, so an unmatched first element throws
	 * TdomContentException from parse.
	 */
	static Element_memberDeclarator2[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_memberDeclarator2> list = new ArrayList<Element_memberDeclarator2>();
		do {
			list.add(Element_memberDeclarator2.parse(stream, userInfo, parseListener));
		} while (Element_memberDeclarator2.lookahead(stream, userInfo, false));
		return list.toArray(new Element_memberDeclarator2[list.size()]);
	}

	static Element_memberDeclarator2 parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Returns null when neither alternative would accept the next event.
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is not consulted. The result is true as soon as either alternative accepts the
	 * next event, checked in the same order parse uses.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_methodDeclarator.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_varsDeclarator.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_methodDeclarator.lookahead(input, false)) {
			return true;
		}
		if (Element_varsDeclarator.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static Element_memberDeclarator2[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_memberDeclarator2> list = new ArrayList<Element_memberDeclarator2>();
		while (Element_memberDeclarator2.lookahead(input, false)) {
			list.add(Element_memberDeclarator2.semiparse(input));
		}
		return list.toArray(new Element_memberDeclarator2[list.size()]);
	}

	static Element_memberDeclarator2[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_memberDeclarator2> list = new ArrayList<Element_memberDeclarator2>();
		do {
			list.add(Element_memberDeclarator2.semiparse(input));
		} while (Element_memberDeclarator2.lookahead(input, false));
		return list.toArray(new Element_memberDeclarator2[list.size()]);
	}

	@Opt
	static Element_memberDeclarator2 semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// Returns null, leaving the iterator untouched, when the next element is neither
		// alternative.
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	/**
	 * Same order as parse. When nothing matches, a non-empty iterator gives TdomContentException
	 * naming the unexpected element, and an empty one gives TdomContentEndException, so callers
	 * can tell wrong content from missing content.
	 */
	static Element_memberDeclarator2 semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_methodDeclarator.lookahead(input, false)) {
			return Element_methodDeclarator.semiparse(input);
		}
		if (Element_varsDeclarator.lookahead(input, false)) {
			return Element_varsDeclarator.semiparse(input);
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
	static Element_memberDeclarator2 decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The stream must be positioned at the int the encoder wrote. The decoder chosen from
		// decodeTable then reads the rest of the element.
		int cls = stream.readInt(0);
		return (Element_memberDeclarator2) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// No name is given (null) because the choice has no tag of its own. The two alternatives
		// are listed in the order parse tries them.
		return new TypedDTD.AbstractElementInfo(null, Element_memberDeclarator2.class, Element_methodDeclarator.getInterfaceInfo(), Element_varsDeclarator.getInterfaceInfo());
	}
}
