/*
 * Dispatches between the two kinds of generic argument, a wildcard and a type, so callers that
 * accept either can parse, semiparse or decode one without knowing which it is. Each entry point
 * asks Element_genericWildcard first and Element_genericType second, through their lookahead
 * methods, and hands the work to the first one that accepts the input. The repetition helpers wrap
 * the single-item methods in lookahead loops. The two cached closures let generic runtime code,
 * such as TypedElement.parseStar and decodeStar, call back into this class's static parse and
 * decode methods. The only static state is those two lazily built closures.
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
 * Sum interface: genericArgument ::= genericWildcard | genericType.
 */
@User
public abstract class Element_genericArgument extends Element implements Visitable<Visitor> {

	/**
	 * Null until the first call to getParseClosure, which builds it; every later call returns the
	 * same object.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_genericArgument, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Null until the first call to getDecodeClosure, which builds it; every later call returns the
	 * same object.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_genericArgument, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private, so only subclasses in this package can call it; each one passes its DOM
	 * element up to Element.
	 */
	Element_genericArgument(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_genericArgument(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_genericArgument parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// The wildcard is tried before the type, so if both lookaheads accepted the same event,
		// the wildcard would be chosen.
		if (Element_genericWildcard.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_genericWildcard.parse(stream, userInfo, parseListener), stream, false, "genericArgument");
		}
		if (Element_genericType.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_genericType.parse(stream, userInfo, parseListener), stream, false, "genericArgument");
		}
		// Neither alternative starts here, so the exception carries no message and the name at the
		// stream's current position.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	/**
	 * Works on the element taken out of parentElem and delegates to parseAbstract with parseTable;
	 * the cast narrows the Element it returns.
	 */
	static Element_genericArgument parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_genericArgument) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	/**
	 * Same as the ContentMapping overload, but starts from a DOM element that is already in hand.
	 */
	static Element_genericArgument parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_genericArgument) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	/**
	 * Wraps both parse overloads in one object, so generic list helpers such as
	 * TypedElement.parseStar can build arguments without knowing this class.
	 */
	static TypedContent.ParsingConstructor<? extends Element_genericArgument, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_genericArgument.parseClosure) {
			Element_genericArgument.parseClosure = new TypedContent.ParsingConstructor<Element_genericArgument, Element, Extension, RuntimeException>() {

				@Override
				public Element_genericArgument newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_genericArgument.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_genericArgument newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_genericArgument.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_genericArgument.parseClosure;
	}

	/**
	 * Lets generic decoding helpers, such as decodeStar in Element_genericInstantiation, reach the
	 * decode method below.
	 */
	static TypedContent.DecodingConstructor<? extends Element_genericArgument, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_genericArgument.decodeClosure) {
			Element_genericArgument.decodeClosure = new TypedContent.DecodingConstructor<Element_genericArgument, Extension, RuntimeException>() {

				@Override
				public Element_genericArgument newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_genericArgument.decode(stream, userInfo);
				}
			};
		}
		return Element_genericArgument.decodeClosure;
	}

	/**
	 * Zero or more: stops at the first event that neither alternative accepts and leaves it
	 * unread. For a wildcard, a type, then some other element, it returns two items; with no match
	 * at all it returns an empty array, not null.
	 */
	static Element_genericArgument[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_genericArgument> list = new ArrayList<Element_genericArgument>();
		while (Element_genericArgument.lookahead(stream, userInfo, false)) {
			list.add(Element_genericArgument.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_genericArgument[list.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, so input that starts with neither
	 * alternative throws TdomContentException from parse instead of returning an empty array.
	 */
	static Element_genericArgument[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_genericArgument> list = new ArrayList<Element_genericArgument>();
		do {
			list.add(Element_genericArgument.parse(stream, userInfo, parseListener));
		} while (Element_genericArgument.lookahead(stream, userInfo, false));
		return list.toArray(new Element_genericArgument[list.size()]);
	}

	/**
	 * Returns null and consumes nothing when the next event starts neither alternative.
	 */
	static Element_genericArgument parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is never read; both alternatives are probed with false, and the result is true if
	 * either one accepts.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_genericWildcard.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_genericType.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Counterpart of the SAX lookahead that works over elements which are already built.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_genericWildcard.lookahead(input, false)) {
			return true;
		}
		if (Element_genericType.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static Element_genericArgument[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_genericArgument> list = new ArrayList<Element_genericArgument>();
		while (Element_genericArgument.lookahead(input, false)) {
			list.add(Element_genericArgument.semiparse(input));
		}
		return list.toArray(new Element_genericArgument[list.size()]);
	}

	static Element_genericArgument[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_genericArgument> list = new ArrayList<Element_genericArgument>();
		do {
			list.add(Element_genericArgument.semiparse(input));
		} while (Element_genericArgument.lookahead(input, false));
		return list.toArray(new Element_genericArgument[list.size()]);
	}

	@Opt
	static Element_genericArgument semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	/**
	 * Hands the iterator to the first alternative that accepts it, in the same wildcard-then-type
	 * order as parse.
	 */
	static Element_genericArgument semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_genericWildcard.lookahead(input, false)) {
			return Element_genericWildcard.semiparse(input);
		}
		if (Element_genericType.lookahead(input, false)) {
			return Element_genericType.semiparse(input);
		}
		// Separates a wrong element, named in TdomContentException, from running out of elements,
		// which is reported as TdomContentEndException.
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	/**
	 * Calls the visit overload chosen for Element_genericArgument unless a subclass overrides
	 * host.
	 */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_genericArgument decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The int picks an entry of decodeTable, and that entry's constructor reads the rest of
		// this value from the stream.
		int cls = stream.readInt(0);
		return (Element_genericArgument) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	/**
	 * Creates a new description on each call, listing the wildcard and type descriptions as the
	 * two alternatives.
	 */
	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		return new TypedDTD.AbstractElementInfo(null, Element_genericArgument.class, Element_genericWildcard.getInterfaceInfo(), Element_genericType.getInterfaceInfo());
	}
}
