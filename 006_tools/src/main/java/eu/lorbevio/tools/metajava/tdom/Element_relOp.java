/*
 * Decides which of five relational operator elements, ltRelOp, gtRelOp, leRelOp, geRelOp or
 * instanceofRelOp, the input holds, and returns it under the common relOp type. The
 * lookahead-based entry points probe the alternatives in that fixed order and commit to the first
 * one that matches. SAX streams go through lookahead, then the child's parse and parseAndClose;
 * DOM input goes through parseAbstract with parseTable; element lists go through semiparse on a
 * LookaheadIterator. Decoding reads an int first and lets decodeTable supply the decoder. The two
 * cached closures let generic code reach parse and decode without naming this class.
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
 * Sum interface: relOp ::= ltRelOp | gtRelOp | leRelOp | geRelOp | instanceofRelOp.
 */
@User
public abstract class Element_relOp extends Element implements Visitable<Visitor> {

	/**
	 * Created on the first call to getParseClosure and reused afterwards. It only forwards to the
	 * static parse overloads.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_relOp, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Created on the first call to getDecodeClosure. It forwards to decode, so the int tag still
	 * selects the concrete class.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_relOp, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private, so only the five concrete alternatives in this package are expected to
	 * extend this type. This form wraps an existing DOM node.
	 */
	Element_relOp(org.w3c.dom.Element elem) {
		super(elem);
	}

	/**
	 * Used when a concrete operator is created by name rather than read from a DOM node.
	 */
	Element_relOp(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_relOp parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// The probe order is lt, gt, le, ge, instanceof. If two lookaheads could accept the same
		// input, the earlier one wins, so reordering these checks changes the result.
		if (Element_ltRelOp.lookahead(stream, userInfo, false)) {
			// The concrete child is passed to parseAndClose together with the stream and the sum
			// name relOp, and that call's result is returned.
			return parseAndClose(Element_ltRelOp.parse(stream, userInfo, parseListener), stream, false, "relOp");
		}
		if (Element_gtRelOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_gtRelOp.parse(stream, userInfo, parseListener), stream, false, "relOp");
		}
		if (Element_leRelOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_leRelOp.parse(stream, userInfo, parseListener), stream, false, "relOp");
		}
		if (Element_geRelOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_geRelOp.parse(stream, userInfo, parseListener), stream, false, "relOp");
		}
		if (Element_instanceofRelOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_instanceofRelOp.parse(stream, userInfo, parseListener), stream, false, "relOp");
		}
		// Reached when none of the five lookaheads match. The exception records the namespace name
		// at the stream's current position.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	/**
	 * DOM route: parseAbstract chooses the concrete class through parseTable, not through the
	 * lookahead order used for streams.
	 */
	static Element_relOp parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_relOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_relOp parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_relOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	/**
	 * Lazily built adapter whose two newInstance overloads forward to the static parse methods, so
	 * generic star helpers can parse relOp children.
	 */
	static TypedContent.ParsingConstructor<? extends Element_relOp, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_relOp.parseClosure) {
			Element_relOp.parseClosure = new TypedContent.ParsingConstructor<Element_relOp, Element, Extension, RuntimeException>() {

				@Override
				public Element_relOp newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_relOp.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_relOp newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_relOp.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_relOp.parseClosure;
	}

	/**
	 * Lazily built adapter that forwards to decode; decodeStar-style callers use it to read relOp
	 * entries.
	 */
	static TypedContent.DecodingConstructor<? extends Element_relOp, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_relOp.decodeClosure) {
			Element_relOp.decodeClosure = new TypedContent.DecodingConstructor<Element_relOp, Extension, RuntimeException>() {

				@Override
				public Element_relOp newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_relOp.decode(stream, userInfo);
				}
			};
		}
		return Element_relOp.decodeClosure;
	}

	/**
	 * Zero or more: the loop repeats while any alternative matches, and the result is an empty
	 * array when the first probe fails.
	 */
	static Element_relOp[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_relOp> list = new ArrayList<Element_relOp>();
		while (Element_relOp.lookahead(stream, userInfo, false)) {
			list.add(Element_relOp.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_relOp[list.size()]);
	}

	/**
	 * One or more: the first parse is unguarded, so input with no relational operator throws
	 * TdomContentException instead of returning an empty array.
	 */
	static Element_relOp[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_relOp> list = new ArrayList<Element_relOp>();
		do {
			list.add(Element_relOp.parse(stream, userInfo, parseListener));
		} while (Element_relOp.lookahead(stream, userInfo, false));
		return list.toArray(new Element_relOp[list.size()]);
	}

	/**
	 * Returns null when no alternative matches.
	 */
	static Element_relOp parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is not passed on, and each child is probed with false. A true result means parse
	 * will take the branch in the same position of the order.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_ltRelOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_gtRelOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_leRelOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_geRelOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_instanceofRelOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Same order as the stream version, applied to the next element of an already built list.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_ltRelOp.lookahead(input, false)) {
			return true;
		}
		if (Element_gtRelOp.lookahead(input, false)) {
			return true;
		}
		if (Element_leRelOp.lookahead(input, false)) {
			return true;
		}
		if (Element_geRelOp.lookahead(input, false)) {
			return true;
		}
		if (Element_instanceofRelOp.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Collects consecutive operators until the next element matches none of the five alternatives,
	 * or the list ends.
	 */
	static Element_relOp[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_relOp> list = new ArrayList<Element_relOp>();
		while (Element_relOp.lookahead(input, false)) {
			list.add(Element_relOp.semiparse(input));
		}
		return list.toArray(new Element_relOp[list.size()]);
	}

	/**
	 * The first semiparse runs without a probe, so an empty or mismatched list throws at once.
	 */
	static Element_relOp[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_relOp> list = new ArrayList<Element_relOp>();
		do {
			list.add(Element_relOp.semiparse(input));
		} while (Element_relOp.lookahead(input, false));
		return list.toArray(new Element_relOp[list.size()]);
	}

	/**
	 * Null means the next element is not a relational operator or the list is empty; nothing is
	 * consumed in that case.
	 */
	@Opt
	static Element_relOp semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	/**
	 * Same order as the lookahead. The matched subtype's semiparse consumes exactly one element.
	 */
	static Element_relOp semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_ltRelOp.lookahead(input, false)) {
			return Element_ltRelOp.semiparse(input);
		}
		if (Element_gtRelOp.lookahead(input, false)) {
			return Element_gtRelOp.semiparse(input);
		}
		if (Element_leRelOp.lookahead(input, false)) {
			return Element_leRelOp.semiparse(input);
		}
		if (Element_geRelOp.lookahead(input, false)) {
			return Element_geRelOp.semiparse(input);
		}
		if (Element_instanceofRelOp.lookahead(input, false)) {
			return Element_instanceofRelOp.semiparse(input);
		}
		// A remaining element that matches no alternative is reported by name; an exhausted list
		// raises TdomContentEndException.
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	@Override
	public void host(Visitor visitor) {
		// Double dispatch: this selects the visitor's overload for the abstract relOp type.
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_relOp decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The first int read from the stream picks the decoder, and everything after it is left
		// for that decoder to read.
		int cls = stream.readInt(0);
		return (Element_relOp) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// A new description is built on each call, listing the five alternatives in the same order
		// as the lookahead probes.
		return new TypedDTD.AbstractElementInfo(null, Element_relOp.class, Element_ltRelOp.getInterfaceInfo(), Element_gtRelOp.getInterfaceInfo(), Element_leRelOp.getInterfaceInfo(), Element_geRelOp.getInterfaceInfo(), Element_instanceofRelOp.getInterfaceInfo());
	}
}
