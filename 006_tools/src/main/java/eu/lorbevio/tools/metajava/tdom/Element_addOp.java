/*
 * Stands for a choice between plusOp and minusOp and is never built itself: each parse, semiparse
 * and decode method returns one of those two subtypes. On event streams and element lists,
 * plusOp's lookahead is asked first and minusOp's second, and the first one that matches is
 * parsed. DOM and content-mapping input go through the shared parseAbstract with parseTable, and
 * binary input goes through decodeTable, keyed by a leading int. The Star, Plus and Optional
 * helpers repeat or guard that choice using the combined lookahead.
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
 * Sum interface: addOp ::= plusOp | minusOp.
 */
@User
public abstract class Element_addOp extends Element implements Visitable<Visitor> {

	/**
	 * Cached closures that stay null until getParseClosure or getDecodeClosure first runs.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_addOp, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_addOp, Extension, RuntimeException> decodeClosure;

	/**
	 * The constructors are package-private, so only classes in this package can subclass the
	 * choice. One form passes a DOM node to Element and the other passes a name.
	 */
	Element_addOp(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_addOp(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_addOp parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// plusOp is tried first, so if both lookaheads could match, plusOp wins. Either result
		// goes through parseAndClose with the label addOp before it is returned.
		if (Element_plusOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_plusOp.parse(stream, userInfo, parseListener), stream, false, "addOp");
		}
		if (Element_minusOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_minusOp.parse(stream, userInfo, parseListener), stream, false, "addOp");
		}
		// If neither alternative matches, the exception carries the stream's current name.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	static Element_addOp parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		// The DOM node is taken out of the mapping and given to parseAbstract with DTD.dtd and
		// parseTable, and the result is cast to the choice type.
		return (Element_addOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_addOp parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_addOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	static TypedContent.ParsingConstructor<? extends Element_addOp, Element, Extension, RuntimeException> getParseClosure() {
		// Created on the first call and then reused; both overloads forward to the static parse
		// methods.
		if (null == Element_addOp.parseClosure) {
			Element_addOp.parseClosure = new TypedContent.ParsingConstructor<Element_addOp, Element, Extension, RuntimeException>() {

				@Override
				public Element_addOp newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_addOp.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_addOp newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_addOp.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_addOp.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_addOp, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_addOp.decodeClosure) {
			Element_addOp.decodeClosure = new TypedContent.DecodingConstructor<Element_addOp, Extension, RuntimeException>() {

				@Override
				public Element_addOp newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_addOp.decode(stream, userInfo);
				}
			};
		}
		return Element_addOp.decodeClosure;
	}

	static Element_addOp[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_addOp> list = new ArrayList<Element_addOp>();
		// Zero or more: the result is an empty array when the next event is neither alternative.
		while (Element_addOp.lookahead(stream, userInfo, false)) {
			list.add(Element_addOp.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_addOp[list.size()]);
	}

	static Element_addOp[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_addOp> list = new ArrayList<Element_addOp>();
		// The first parse runs unguarded, so when no alternative is present, parse throws its
		// TdomContentException instead of returning an empty array.
		do {
			list.add(Element_addOp.parse(stream, userInfo, parseListener));
		} while (Element_addOp.lookahead(stream, userInfo, false));
		return list.toArray(new Element_addOp[list.size()]);
	}

	static Element_addOp parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Returns null, not an exception, when neither alternative is next.
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is not read, and each alternative's lookahead gets false. The result is true as
	 * soon as one matches, so minusOp is asked only when plusOp says no.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_plusOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_minusOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_plusOp.lookahead(input, false)) {
			return true;
		}
		if (Element_minusOp.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static Element_addOp[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_addOp> list = new ArrayList<Element_addOp>();
		// Same repetition rules as the stream helpers, applied to an iterator of built elements.
		while (Element_addOp.lookahead(input, false)) {
			list.add(Element_addOp.semiparse(input));
		}
		return list.toArray(new Element_addOp[list.size()]);
	}

	static Element_addOp[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_addOp> list = new ArrayList<Element_addOp>();
		do {
			list.add(Element_addOp.semiparse(input));
		} while (Element_addOp.lookahead(input, false));
		return list.toArray(new Element_addOp[list.size()]);
	}

	@Opt
	static Element_addOp semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	static Element_addOp semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// The alternatives are tried in the same plusOp-then-minusOp order as the stream parse,
		// and the chosen subtype's semiparse consumes the element.
		if (Element_plusOp.lookahead(input, false)) {
			return Element_plusOp.semiparse(input);
		}
		if (Element_minusOp.lookahead(input, false)) {
			return Element_minusOp.semiparse(input);
		}
		// When no alternative matched, the error depends on the input: a remaining element gives a
		// TdomContentException with its name, and an empty iterator gives TdomContentEndException.
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	@Override
	public void host(Visitor visitor) {
		// Double dispatch to the visitor overload for the choice type.
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_addOp decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The int read here selects the decoder, which then reads the rest of the element from the
		// same stream.
		int cls = stream.readInt(0);
		return (Element_addOp) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// No name is given. The info carries this class and the two alternatives' info, in the
		// same order that parsing tries them.
		return new TypedDTD.AbstractElementInfo(null, Element_addOp.class, Element_plusOp.getInterfaceInfo(), Element_minusOp.getInterfaceInfo());
	}
}
