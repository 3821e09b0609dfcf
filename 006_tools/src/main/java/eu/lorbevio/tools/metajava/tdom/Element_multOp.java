/*
 * Sends parsing, semiparsing, lookahead and decoding for the abstract multOp element to one of its
 * three concrete alternatives: timesOp, divOp and modOp. Every dispatching method tries the
 * alternatives in that fixed order and takes the first whose lookahead matches, so input that two
 * alternatives could accept goes to the earlier one. There are four separate paths: SAX-stream
 * parsing, DOM parsing through parseAbstract and parseTable, semiparsing of an element list, and
 * binary decoding through decodeTable. The Star, Plus and Optional helpers repeat lookahead and
 * parse on one shared stream or iterator. The two static closure fields are built lazily and then
 * reused, so generic runtime code can call back into these static methods.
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
 * Sum interface: multOp ::= timesOp | divOp | modOp.
 */
@User
public abstract class Element_multOp extends Element implements Visitable<Visitor> {

	/**
	 * Created by getParseClosure on its first call and returned on every later call; the anonymous
	 * instance keeps no state of its own.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_multOp, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Created lazily by getDecodeClosure and reused after that; its only job is to forward to
	 * decode.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_multOp, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private, so only classes in this package can supply concrete alternatives built from
	 * a DOM element.
	 */
	Element_multOp(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_multOp(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_multOp parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Lookahead only peeks at the stream. The chosen alternative's parse then consumes the
		// element, and the result is passed to parseAndClose together with the name multOp.
		if (Element_timesOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_timesOp.parse(stream, userInfo, parseListener), stream, false, "multOp");
		}
		if (Element_divOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_divOp.parse(stream, userInfo, parseListener), stream, false, "multOp");
		}
		if (Element_modOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_modOp.parse(stream, userInfo, parseListener), stream, false, "multOp");
		}
		// Reached when no alternative starts at the current position; the exception carries the
		// stream's current namespace name instead of an expected one.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	static Element_multOp parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		// On the DOM path, the element at this position is taken from the parent's content mapping
		// and resolved through the inherited parseTable, and the result is then cast to multOp.
		return (Element_multOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_multOp parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_multOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	static TypedContent.ParsingConstructor<? extends Element_multOp, Element, Extension, RuntimeException> getParseClosure() {
		// Unsynchronized lazy creation: the first caller builds the closure and later callers get
		// the same instance.
		if (null == Element_multOp.parseClosure) {
			Element_multOp.parseClosure = new TypedContent.ParsingConstructor<Element_multOp, Element, Extension, RuntimeException>() {

				@Override
				public Element_multOp newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_multOp.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_multOp newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_multOp.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_multOp.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_multOp, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_multOp.decodeClosure) {
			Element_multOp.decodeClosure = new TypedContent.DecodingConstructor<Element_multOp, Extension, RuntimeException>() {

				@Override
				public Element_multOp newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_multOp.decode(stream, userInfo);
				}
			};
		}
		return Element_multOp.decodeClosure;
	}

	/**
	 * Zero or more: if the first lookahead fails, the loop never runs and an empty array is
	 * returned without consuming input.
	 */
	static Element_multOp[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_multOp> list = new ArrayList<Element_multOp>();
		while (Element_multOp.lookahead(stream, userInfo, false)) {
			list.add(Element_multOp.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_multOp[list.size()]);
	}

	/**
	 * One or more: the first parse runs before any lookahead, so empty or mismatching input ends
	 * in parse's TdomContentException instead of an empty array.
	 */
	static Element_multOp[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_multOp> list = new ArrayList<Element_multOp>();
		do {
			list.add(Element_multOp.parse(stream, userInfo, parseListener));
		} while (Element_multOp.lookahead(stream, userInfo, false));
		return list.toArray(new Element_multOp[list.size()]);
	}

	/**
	 * Returns null and leaves the stream untouched when none of the three alternatives matches.
	 */
	static Element_multOp parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is accepted, but each alternative's lookahead is called with false. The result is
	 * true as soon as one alternative matches, checked in the same order parse uses.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_timesOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_divOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_modOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Same test as the SAX version, but it peeks at the head of an element list without advancing
	 * it.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_timesOp.lookahead(input, false)) {
			return true;
		}
		if (Element_divOp.lookahead(input, false)) {
			return true;
		}
		if (Element_modOp.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Collects consecutive multOp elements from the iterator and stops at the first element of
	 * another kind or at the end of input.
	 */
	static Element_multOp[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_multOp> list = new ArrayList<Element_multOp>();
		while (Element_multOp.lookahead(input, false)) {
			list.add(Element_multOp.semiparse(input));
		}
		return list.toArray(new Element_multOp[list.size()]);
	}

	/**
	 * Takes at least one element; an empty iterator makes the first semiparse throw
	 * TdomContentEndException.
	 */
	static Element_multOp[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_multOp> list = new ArrayList<Element_multOp>();
		do {
			list.add(Element_multOp.semiparse(input));
		} while (Element_multOp.lookahead(input, false));
		return list.toArray(new Element_multOp[list.size()]);
	}

	@Opt
	static Element_multOp semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// Returns null when the next element is none of the three alternatives, or when the
		// iterator is empty.
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	static Element_multOp semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// Delegates to the matching alternative's semiparse, which removes that element from the
		// iterator.
		if (Element_timesOp.lookahead(input, false)) {
			return Element_timesOp.semiparse(input);
		}
		if (Element_divOp.lookahead(input, false)) {
			return Element_divOp.semiparse(input);
		}
		if (Element_modOp.lookahead(input, false)) {
			return Element_modOp.semiparse(input);
		}
		// Tells a wrong element (TdomContentException naming it) apart from running out of
		// elements (TdomContentEndException).
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	@Override
	public void host(Visitor visitor) {
		// Overload resolution here selects the visitor method for the abstract type; a subclass
		// reaches its own overload only by overriding host.
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_multOp decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// For example, if the leading int is k, decodeTable.get(k) supplies the decoder that reads
		// the rest of the element, and its result is cast to multOp.
		int cls = stream.readInt(0);
		return (Element_multOp) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// Registers the three alternatives' infos as the members of this abstract element, in the
		// same order dispatch tries them.
		return new TypedDTD.AbstractElementInfo(null, Element_multOp.class, Element_timesOp.getInterfaceInfo(), Element_divOp.getInterfaceInfo(), Element_modOp.getInterfaceInfo());
	}
}
