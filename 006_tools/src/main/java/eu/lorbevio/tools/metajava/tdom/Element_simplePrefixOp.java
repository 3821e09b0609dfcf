/*
 * Parses, decodes and describes the abstract simplePrefixOp element, where parsing yields one of
 * six concrete prefix operator element classes. SAX parsing checks preIncrOp, prePlusOp, invOp,
 * preMinusOp, negOp and preDecrOp in that order and delegates to the first match. DOM and
 * ContentMapping input go through the inherited parseAbstract with parseTable. semiparse repeats
 * the same choice over an iterator of built elements, and decode selects a constructor from
 * decodeTable by a leading int. Repetition helpers and lazily cached constructor closures wrap
 * these single-element routines.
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
import java.util.ArrayList;

/**
 * Abstract operator type: its SAX and element-stream parse paths always return one of the six
 * concrete subclasses and never a plain simplePrefixOp.
 */
public abstract class Element_simplePrefixOp
		extends Element_prefixOp
		implements
			Visitable<Visitor> {

	Element_simplePrefixOp(NamespaceName name) {

		super(name);
	}

	Element_simplePrefixOp(org.w3c.dom.Element domElement) {

		super(domElement);
	}

	/**
	 * Delegates to parseAbstract with parseTable on the mapping's element; the cast holds only if
	 * that table resolves to a simplePrefixOp subclass.
	 */
	static Element_simplePrefixOp parse(ContentMapping mapping,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomContentException {

		return (Element_simplePrefixOp) parseAbstract(DTD.dtd, extension,
				listener, parseTable, extractElement(mapping));
	}

	/**
	 * DOM entry point sharing the same parseTable dispatch as the ContentMapping overload.
	 */
	static Element_simplePrefixOp parse(org.w3c.dom.Element e, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TdomContentException {

		return (Element_simplePrefixOp) parseAbstract(DTD.dtd, extension,
				listener, parseTable, e);
	}

	/**
	 * Null until the first getParseClosure call and reused after that.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_simplePrefixOp, Element, Extension, RuntimeException> parseClosure = null;

	/**
	 * The adapter's two newInstance methods only forward to the static parse overloads for
	 * ContentMapping and SAX input, so it needs no change when the variant list changes.
	 */
	static TypedContent.ParsingConstructor<? extends Element_simplePrefixOp, Element, Extension, RuntimeException> getParseClosure() {

		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_simplePrefixOp, Element, Extension, RuntimeException>() {

				@Override
				public Element_simplePrefixOp newInstance(
						ContentMapping mapping, Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TdomContentException {

					return Element_simplePrefixOp.parse(mapping, extension,
							listener);
				}

				@Override
				public Element_simplePrefixOp newInstance(SAXEventStream input,
						Extension extension, TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException {

					return Element_simplePrefixOp.parse(input, extension,
							listener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_simplePrefixOp, Extension, RuntimeException> decodeClosure = null;

	/**
	 * Created on the first call and cached in decodeClosure; newInstance forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_simplePrefixOp, Extension, RuntimeException> getDecodeClosure() {

		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_simplePrefixOp, Extension, RuntimeException>() {

				@Override
				public Element_simplePrefixOp newInstance(
						DecodingInputStream input, Extension extension)
						throws IOException, TdomContentException {

					return Element_simplePrefixOp.decode(input, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Zero or more operators in document order; for example, two negOp elements followed by a
	 * preIncrOp give an array of three, and a non-matching head gives an empty array.
	 */
	static Element_simplePrefixOp[] parseStar(SAXEventStream input,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {

		ArrayList<Element_simplePrefixOp> array = new ArrayList<Element_simplePrefixOp>();
		// Checking before each parse stops the loop at the first element that is not a prefix
		// operator, without consuming it.
		while (Element_simplePrefixOp.lookahead(input, extension, false)) {
			Element_simplePrefixOp part = Element_simplePrefixOp.parse(input,
					extension, listener);
			array.add(part);
		}
		return array.toArray(new Element_simplePrefixOp[array.size()]);
	}

	/**
	 * At least one operator: the first parse is unguarded, so a non-matching head throws a
	 * RuntimeException from parse.
	 */
	static Element_simplePrefixOp[] parsePlus(SAXEventStream input,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {

		ArrayList<Element_simplePrefixOp> array = new ArrayList<Element_simplePrefixOp>();
		do {
			Element_simplePrefixOp part = Element_simplePrefixOp.parse(input,
					extension, listener);
			array.add(part);
		} while (Element_simplePrefixOp.lookahead(input, extension, false));
		return array.toArray(new Element_simplePrefixOp[array.size()]);
	}

	/**
	 * Null signals that no prefix operator starts at the head of the stream.
	 */
	static Element_simplePrefixOp parseOptional(SAXEventStream input,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {

		if (Element_simplePrefixOp.lookahead(input, extension, false))
			return Element_simplePrefixOp.parse(input, extension, listener);
		return null;
	}

	/**
	 * True for a start tag literally named simplePrefixOp or for the start of any of the six
	 * operator variants, with the first passing test ending the checks.
	 */
	static boolean lookahead(SAXEventStream input, Extension extension,
			boolean defaultResult) {

		if (input.lookaheadStartElement("simplePrefixOp"))
			return true;
		if (Element_preIncrOp.lookahead(input, extension, false))
			return true;
		if (Element_prePlusOp.lookahead(input, extension, false))
			return true;
		if (Element_invOp.lookahead(input, extension, false))
			return true;
		if (Element_preMinusOp.lookahead(input, extension, false))
			return true;
		if (Element_negOp.lookahead(input, extension, false))
			return true;
		if (Element_preDecrOp.lookahead(input, extension, false))
			return true;
		return false;
	}

	/**
	 * Parses with the first variant whose lookahead accepts the head and wraps the result with
	 * parseAndClose under the simplePrefixOp name, so the order of the tests sets precedence.
	 */
	public static Element_simplePrefixOp parse(SAXEventStream input,
			Extension extension, TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {

		// Stays false because no simplePrefixOp start tag is consumed in this method.
		final boolean closeElement = false;

		if (Element_preIncrOp.lookahead(input, extension, false)) {
			Element_preIncrOp part = Element_preIncrOp.parse(input, extension,
					listener);
			return parseAndClose(part, input, closeElement, "simplePrefixOp");
		}
		if (Element_prePlusOp.lookahead(input, extension, false)) {
			Element_prePlusOp part = Element_prePlusOp.parse(input, extension,
					listener);
			return parseAndClose(part, input, closeElement, "simplePrefixOp");
		}
		if (Element_invOp.lookahead(input, extension, false)) {
			Element_invOp part = Element_invOp
					.parse(input, extension, listener);
			return parseAndClose(part, input, closeElement, "simplePrefixOp");
		}
		if (Element_preMinusOp.lookahead(input, extension, false)) {
			Element_preMinusOp part = Element_preMinusOp.parse(input, extension,
					listener);
			return parseAndClose(part, input, closeElement, "simplePrefixOp");
		}
		if (Element_negOp.lookahead(input, extension, false)) {
			Element_negOp part = Element_negOp
					.parse(input,	extension, listener);
			return parseAndClose(part, input, closeElement, "simplePrefixOp");
		}
		if (Element_preDecrOp.lookahead(input, extension, false)) {
			Element_preDecrOp part = Element_preDecrOp.parse(input, extension,
					listener);
			return parseAndClose(part, input, closeElement, "simplePrefixOp");
		}
		// No operator variant matched; the message shows the head of the input.
		throw new RuntimeException(input.headToString());
	}

	/**
	 * Reads built elements from the iterator while they match an operator variant; the result is
	 * an empty array if the first element does not.
	 */
	static Element_simplePrefixOp[] semiparseStar(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException {

		ArrayList<Element_simplePrefixOp> array = new ArrayList<Element_simplePrefixOp>();
		while (Element_simplePrefixOp.lookahead(stream, false)) {
			Element_simplePrefixOp part = Element_simplePrefixOp
					.semiparse(stream);
			array.add(part);
		}
		return array.toArray(new Element_simplePrefixOp[array.size()]);
	}

	/**
	 * The first semiparse runs unguarded, so at least one operator must be present.
	 */
	static Element_simplePrefixOp[] semiparsePlus(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException {

		ArrayList<Element_simplePrefixOp> array = new ArrayList<Element_simplePrefixOp>();
		do {
			Element_simplePrefixOp part = Element_simplePrefixOp
					.semiparse(stream);
			array.add(part);
		} while (Element_simplePrefixOp.lookahead(stream, false));
		return array.toArray(new Element_simplePrefixOp[array.size()]);
	}

	@Opt
	static Element_simplePrefixOp semiparseOptional(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException {

		if (Element_simplePrefixOp.lookahead(stream, false))
			return Element_simplePrefixOp.semiparse(stream);
		return null;
	}

	/**
	 * Tests the six variants in the same order as the SAX lookahead but has no check for a
	 * simplePrefixOp name.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> stream,
			boolean defaultResult) {

		if (Element_preIncrOp.lookahead(stream, false))
			return true;
		if (Element_prePlusOp.lookahead(stream, false))
			return true;
		if (Element_invOp.lookahead(stream, false))
			return true;
		if (Element_preMinusOp.lookahead(stream, false))
			return true;
		if (Element_negOp.lookahead(stream, false))
			return true;
		if (Element_preDecrOp.lookahead(stream, false))
			return true;
		return false;
	}

	/**
	 * Returns the first matching variant's semiparse result directly, without a closing step.
	 */
	static Element_simplePrefixOp semiparse(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException {

		if (Element_preIncrOp.lookahead(stream, false)) {
			Element_preIncrOp part = Element_preIncrOp.semiparse(stream);
			return part;
		}
		if (Element_prePlusOp.lookahead(stream, false)) {
			Element_prePlusOp part = Element_prePlusOp.semiparse(stream);
			return part;
		}
		if (Element_invOp.lookahead(stream, false)) {
			Element_invOp part = Element_invOp.semiparse(stream);
			return part;
		}
		if (Element_preMinusOp.lookahead(stream, false)) {
			Element_preMinusOp part = Element_preMinusOp.semiparse(stream);
			return part;
		}
		if (Element_negOp.lookahead(stream, false)) {
			Element_negOp part = Element_negOp.semiparse(stream);
			return part;
		}
		if (Element_preDecrOp.lookahead(stream, false)) {
			Element_preDecrOp part = Element_preDecrOp.semiparse(stream);
			return part;
		}
		// Reports the name of the element at the head of the iterator.
		throw new RuntimeException(stream.lookahead(0).getName().toString());
	}

	/**
	 * Dispatches to the Visitor overload whose parameter type is Element_simplePrefixOp, chosen at
	 * compile time.
	 */
	@Override
	public void host(Visitor visitor) {

		visitor.visit(this);
	}

	/**
	 * The leading int picks the constructor in decodeTable, and that constructor receives the same
	 * stream, so the selector must precede the operator's encoded data.
	 */
	static Element_simplePrefixOp decode(DecodingInputStream input,
			Extension extension) throws IOException, TdomContentException {

		final int selector = input.readInt(0);
		return (Element_simplePrefixOp) decodeTable.get(selector).newInstance(input, extension);
	}

	/**
	 * Builds a fresh info on each call, listing the six operator variants in the same order as the
	 * lookahead tests.
	 */
	@Undocumented
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {

		return new TypedDTD.AbstractElementInfo(null, Element_simplePrefixOp.class,
				Element_preIncrOp.getInterfaceInfo(),
				Element_prePlusOp.getInterfaceInfo(),
				Element_invOp.getInterfaceInfo(),
				Element_preMinusOp.getInterfaceInfo(),
				Element_negOp.getInterfaceInfo(),
				Element_preDecrOp.getInterfaceInfo());
	}
}
