/*
 * Decides which of the two prefixOp alternatives, castOp or simplePrefixOp, the input holds, and
 * returns that concrete element under the common prefixOp type. The lookahead-based entry points
 * check castOp first and commit to the first alternative that matches. There are three kinds of
 * input: a SAX event stream read through lookahead, a DOM element resolved by parseAbstract using
 * parseTable, and a list of ready-made elements walked by a LookaheadIterator in the semiparse
 * methods. The star, plus and optional variants repeat or guard the single-item calls with the
 * same lookahead. The two cached closures let generic parsing and decoding code call back into
 * parse and decode.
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
 * Sum interface: prefixOp ::= castOp | simplePrefixOp.
 */
@User
public abstract class Element_prefixOp extends Element implements Visitable<Visitor> {

	/**
	 * Built on the first call to getParseClosure and reused after that. It holds no state of its
	 * own and only forwards to the static parse overloads.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_prefixOp, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Built on the first call to getDecodeClosure. It forwards to decode, so callers that hold
	 * only this closure still go through the int-tag lookup.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_prefixOp, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private, so only the concrete alternatives in this package can extend this type.
	 * This form wraps an existing DOM node.
	 */
	Element_prefixOp(org.w3c.dom.Element elem) {
		super(elem);
	}

	/**
	 * Used when a concrete alternative is built by name rather than read from a DOM node.
	 */
	Element_prefixOp(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_prefixOp parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// castOp is probed before simplePrefixOp. If both lookaheads could accept the same input,
		// castOp is chosen, so swapping these checks changes which subtype is produced.
		if (Element_castOp.lookahead(stream, userInfo, false)) {
			// The parsed concrete child is handed to parseAndClose together with the stream and
			// the sum name prefixOp, and the value that call returns is what the caller receives.
			return parseAndClose(Element_castOp.parse(stream, userInfo, parseListener), stream, false, "prefixOp");
		}
		if (Element_simplePrefixOp.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_simplePrefixOp.parse(stream, userInfo, parseListener), stream, false, "prefixOp");
		}
		// Reached only when neither lookahead matches. The exception carries the namespace name at
		// the stream's current position.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	/**
	 * DOM route: the element is taken out of the parent's content mapping, and parseAbstract picks
	 * the concrete class from parseTable instead of using lookahead.
	 */
	static Element_prefixOp parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_prefixOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_prefixOp parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_prefixOp) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	/**
	 * The adapter lets generic helpers such as TypedElement.parseStar parse a prefixOp without
	 * naming this class. Both newInstance overloads forward to the static parse methods.
	 */
	static TypedContent.ParsingConstructor<? extends Element_prefixOp, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_prefixOp.parseClosure) {
			Element_prefixOp.parseClosure = new TypedContent.ParsingConstructor<Element_prefixOp, Element, Extension, RuntimeException>() {

				@Override
				public Element_prefixOp newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_prefixOp.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_prefixOp newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_prefixOp.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_prefixOp.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_prefixOp, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_prefixOp.decodeClosure) {
			Element_prefixOp.decodeClosure = new TypedContent.DecodingConstructor<Element_prefixOp, Extension, RuntimeException>() {

				@Override
				public Element_prefixOp newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_prefixOp.decode(stream, userInfo);
				}
			};
		}
		return Element_prefixOp.decodeClosure;
	}

	/**
	 * Zero or more: the loop runs while either alternative matches, and the result is an empty
	 * array if the first check fails.
	 */
	static Element_prefixOp[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_prefixOp> list = new ArrayList<Element_prefixOp>();
		while (Element_prefixOp.lookahead(stream, userInfo, false)) {
			list.add(Element_prefixOp.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_prefixOp[list.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, so input that matches neither
	 * alternative throws TdomContentException instead of producing an empty array.
	 */
	static Element_prefixOp[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_prefixOp> list = new ArrayList<Element_prefixOp>();
		do {
			list.add(Element_prefixOp.parse(stream, userInfo, parseListener));
		} while (Element_prefixOp.lookahead(stream, userInfo, false));
		return list.toArray(new Element_prefixOp[list.size()]);
	}

	/**
	 * Returns null, not an empty array, when nothing matches.
	 */
	static Element_prefixOp parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is ignored and each alternative is probed with false. The order matches parse, so
	 * a true result means parse will take the same branch.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_castOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_simplePrefixOp.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_castOp.lookahead(input, false)) {
			return true;
		}
		if (Element_simplePrefixOp.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static Element_prefixOp[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_prefixOp> list = new ArrayList<Element_prefixOp>();
		while (Element_prefixOp.lookahead(input, false)) {
			list.add(Element_prefixOp.semiparse(input));
		}
		return list.toArray(new Element_prefixOp[list.size()]);
	}

	static Element_prefixOp[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_prefixOp> list = new ArrayList<Element_prefixOp>();
		do {
			list.add(Element_prefixOp.semiparse(input));
		} while (Element_prefixOp.lookahead(input, false));
		return list.toArray(new Element_prefixOp[list.size()]);
	}

	@Opt
	static Element_prefixOp semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	/**
	 * Same order as the stream parse, but the matched element is returned just as the subtype's
	 * semiparse yields it, with no parseAndClose step.
	 */
	static Element_prefixOp semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_castOp.lookahead(input, false)) {
			return Element_castOp.semiparse(input);
		}
		if (Element_simplePrefixOp.lookahead(input, false)) {
			return Element_simplePrefixOp.semiparse(input);
		}
		// Separates a wrong element, which is reported by its name, from running out of input,
		// which raises TdomContentEndException.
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
	static Element_prefixOp decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The first int read from the stream picks the decoder, and the rest of the stream is left
		// for that decoder to consume.
		int cls = stream.readInt(0);
		return (Element_prefixOp) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// A new description is built on each call, listing the castOp and simplePrefixOp infos as
		// the alternatives of this abstract element.
		return new TypedDTD.AbstractElementInfo(null, Element_prefixOp.class, Element_castOp.getInterfaceInfo(), Element_simplePrefixOp.getInterfaceInfo());
	}
}
