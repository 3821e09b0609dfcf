/*
 * Resolves the abstract newExprArgs element to one of three concrete forms: newExprConstructor,
 * newExprArrayInit or newExprArrayDim. Each dispatching method tests them in that order and
 * commits to the first whose lookahead succeeds. SAX parsing, DOM parsing through the inherited
 * parseAbstract and parseTable, semiparsing over an element iterator, and decoding through
 * decodeTable are independent entry points. The repetition helpers call lookahead and the single
 * parse on the same stream or iterator. Static closures are created on first use so that generic
 * code can invoke these static methods.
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
 * Sum interface: newExprArgs ::= newExprConstructor | newExprArrayInit | newExprArrayDim.
 */
@User
public abstract class Element_newExprArgs extends Element implements Visitable<Visitor> {

	/**
	 * Built on the first getParseClosure call and handed out again afterwards; it forwards to the
	 * static parse overloads.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_newExprArgs, Element, Extension, RuntimeException> parseClosure;
	/**
	 * Built on the first getDecodeClosure call; it only forwards to decode.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_newExprArgs, Extension, RuntimeException> decodeClosure;

	/**
	 * Package-private constructor for concrete forms built from a DOM element; code outside the
	 * package cannot add alternatives.
	 */
	Element_newExprArgs(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_newExprArgs(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_newExprArgs parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// The constructor form is checked first. Only the branch whose lookahead matched consumes
		// input, and its result goes to parseAndClose with the name newExprArgs.
		if (Element_newExprConstructor.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_newExprConstructor.parse(stream, userInfo, parseListener), stream, false, "newExprArgs");
		}
		if (Element_newExprArrayInit.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_newExprArrayInit.parse(stream, userInfo, parseListener), stream, false, "newExprArgs");
		}
		if (Element_newExprArrayDim.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_newExprArrayDim.parse(stream, userInfo, parseListener), stream, false, "newExprArgs");
		}
		// None of the three forms starts here; the exception reports the stream's current
		// namespace name.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	static Element_newExprArgs parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		// The element at this position is extracted from the parent's mapping and resolved via
		// parseTable, and the result is cast to newExprArgs.
		return (Element_newExprArgs) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_newExprArgs parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_newExprArgs) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	static TypedContent.ParsingConstructor<? extends Element_newExprArgs, Element, Extension, RuntimeException> getParseClosure() {
		// The null test makes creation happen on first use only; the same instance is returned
		// afterwards.
		if (null == Element_newExprArgs.parseClosure) {
			Element_newExprArgs.parseClosure = new TypedContent.ParsingConstructor<Element_newExprArgs, Element, Extension, RuntimeException>() {

				@Override
				public Element_newExprArgs newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_newExprArgs.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_newExprArgs newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_newExprArgs.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_newExprArgs.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_newExprArgs, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_newExprArgs.decodeClosure) {
			Element_newExprArgs.decodeClosure = new TypedContent.DecodingConstructor<Element_newExprArgs, Extension, RuntimeException>() {

				@Override
				public Element_newExprArgs newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_newExprArgs.decode(stream, userInfo);
				}
			};
		}
		return Element_newExprArgs.decodeClosure;
	}

	/**
	 * Zero or more repetitions; if the first lookahead fails, nothing is consumed and the array is
	 * empty.
	 */
	static Element_newExprArgs[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_newExprArgs> list = new ArrayList<Element_newExprArgs>();
		while (Element_newExprArgs.lookahead(stream, userInfo, false)) {
			list.add(Element_newExprArgs.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_newExprArgs[list.size()]);
	}

	/**
	 * One or more repetitions; because parse runs before the first lookahead, missing content
	 * throws instead of giving an empty array.
	 */
	static Element_newExprArgs[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_newExprArgs> list = new ArrayList<Element_newExprArgs>();
		do {
			list.add(Element_newExprArgs.parse(stream, userInfo, parseListener));
		} while (Element_newExprArgs.lookahead(stream, userInfo, false));
		return list.toArray(new Element_newExprArgs[list.size()]);
	}

	/**
	 * Gives null with the stream untouched when no form matches.
	 */
	static Element_newExprArgs parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is not passed on, since each form is asked with false. The order matches parse,
	 * and the first hit returns true.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_newExprConstructor.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_newExprArrayInit.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_newExprArrayDim.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Element-list counterpart of the SAX lookahead; it inspects the head of the iterator without
	 * moving it.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_newExprConstructor.lookahead(input, false)) {
			return true;
		}
		if (Element_newExprArrayInit.lookahead(input, false)) {
			return true;
		}
		if (Element_newExprArrayDim.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Stops at the first element that none of the three forms accepts, or when the iterator runs
	 * out.
	 */
	static Element_newExprArgs[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_newExprArgs> list = new ArrayList<Element_newExprArgs>();
		while (Element_newExprArgs.lookahead(input, false)) {
			list.add(Element_newExprArgs.semiparse(input));
		}
		return list.toArray(new Element_newExprArgs[list.size()]);
	}

	/**
	 * Requires at least one element; an empty iterator makes the first semiparse throw
	 * TdomContentEndException.
	 */
	static Element_newExprArgs[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_newExprArgs> list = new ArrayList<Element_newExprArgs>();
		do {
			list.add(Element_newExprArgs.semiparse(input));
		} while (Element_newExprArgs.lookahead(input, false));
		return list.toArray(new Element_newExprArgs[list.size()]);
	}

	@Opt
	static Element_newExprArgs semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// Null when the iterator is empty or its head is not one of the three forms.
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	static Element_newExprArgs semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// The matching form's semiparse takes the element off the iterator.
		if (Element_newExprConstructor.lookahead(input, false)) {
			return Element_newExprConstructor.semiparse(input);
		}
		if (Element_newExprArrayInit.lookahead(input, false)) {
			return Element_newExprArrayInit.semiparse(input);
		}
		if (Element_newExprArrayDim.lookahead(input, false)) {
			return Element_newExprArrayDim.semiparse(input);
		}
		// When an element remains, it was the wrong kind and is named in the exception; otherwise
		// input ended early.
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	@Override
	public void host(Visitor visitor) {
		// The call resolves to the visitor overload for this abstract type unless a subclass
		// overrides host.
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_newExprArgs decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The int read first picks the entry in decodeTable, and that decoder reads the remaining
		// data. For example, a leading value k uses decodeTable.get(k).
		int cls = stream.readInt(0);
		return (Element_newExprArgs) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// Lists the three forms' infos as members of the abstract element, in dispatch order.
		return new TypedDTD.AbstractElementInfo(null, Element_newExprArgs.class, Element_newExprConstructor.getInterfaceInfo(), Element_newExprArrayInit.getInterfaceInfo(), Element_newExprArrayDim.getInterfaceInfo());
	}
}
