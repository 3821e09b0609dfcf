/*
 * Parses, semiparses and decodes the abstract initializer, whose concrete instances come from two
 * subclasses, arrayInitializer and plainInitializer. Each SAX and element-iterator entry point
 * tries arrayInitializer before plainInitializer, so the first alternative wins when both would
 * accept the input. DOM and content-mapping parsing go through parseAbstract with the shared
 * parseTable, and binary decoding dispatches through decodeTable. The cached closures let generic
 * runtime code call these static entry points through an object.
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
 * Sum interface: initializer ::= arrayInitializer | plainInitializer.
 */
@User
public abstract class Element_initializer extends Element implements Visitable<Visitor> {

	/**
	 * Created by getParseClosure on its first call and reused after that; null until then.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_initializer, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_initializer, Extension, RuntimeException> decodeClosure;

	/**
	 * Both package-private constructors only pass their argument on to Element; one takes a DOM
	 * element, the other just a name.
	 */
	Element_initializer(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_initializer(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_initializer parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Both lookahead checks pass false as the last argument, and the chosen subclass's result
		// goes through parseAndClose with the rule name "initializer".
		if (Element_arrayInitializer.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_arrayInitializer.parse(stream, userInfo, parseListener), stream, false, "initializer");
		}
		if (Element_plainInitializer.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_plainInitializer.parse(stream, userInfo, parseListener), stream, false, "initializer");
		}
		// Reached when neither alternative accepts the next event; the exception carries the name
		// at the stream's current position.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	static Element_initializer parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		// Resolves the concrete subclass from the DOM element held by the content mapping, using
		// parseTable against the shared DTD; the cast assumes parseTable yields an initializer
		// subclass.
		return (Element_initializer) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_initializer parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_initializer) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	/**
	 * The adapter forwards each newInstance overload to the matching static parse, so a caller
	 * holding only the closure gets the same alternative selection as calling parse directly.
	 */
	static TypedContent.ParsingConstructor<? extends Element_initializer, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_initializer.parseClosure) {
			Element_initializer.parseClosure = new TypedContent.ParsingConstructor<Element_initializer, Element, Extension, RuntimeException>() {

				@Override
				public Element_initializer newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_initializer.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_initializer newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_initializer.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_initializer.parseClosure;
	}

	/**
	 * Uses the same caching pattern as getParseClosure; the adapter forwards to decode, which
	 * dispatches on the leading int.
	 */
	static TypedContent.DecodingConstructor<? extends Element_initializer, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_initializer.decodeClosure) {
			Element_initializer.decodeClosure = new TypedContent.DecodingConstructor<Element_initializer, Extension, RuntimeException>() {

				@Override
				public Element_initializer newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_initializer.decode(stream, userInfo);
				}
			};
		}
		return Element_initializer.decodeClosure;
	}

	/**
	 * Collects zero or more initializers while lookahead accepts, and returns an empty array, not
	 * null, when the first check fails.
	 */
	static Element_initializer[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_initializer> list = new ArrayList<Element_initializer>();
		while (Element_initializer.lookahead(stream, userInfo, false)) {
			list.add(Element_initializer.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_initializer[list.size()]);
	}

	/**
	 * The first parse runs without a lookahead check, so input with no initializer throws instead
	 * of yielding an empty array; later ones are taken while lookahead accepts.
	 */
	static Element_initializer[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_initializer> list = new ArrayList<Element_initializer>();
		do {
			list.add(Element_initializer.parse(stream, userInfo, parseListener));
		} while (Element_initializer.lookahead(stream, userInfo, false));
		return list.toArray(new Element_initializer[list.size()]);
	}

	/**
	 * Returns null when neither alternative accepts the next event.
	 */
	static Element_initializer parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * The traceDepth argument is not passed on; each alternative's lookahead is called with false.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_arrayInitializer.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_plainInitializer.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Applies the same two ordered checks to already-built elements instead of SAX events.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_arrayInitializer.lookahead(input, false)) {
			return true;
		}
		if (Element_plainInitializer.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Works like parseStar over an element iterator and stops as soon as lookahead rejects the
	 * next element or the input runs out.
	 */
	static Element_initializer[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_initializer> list = new ArrayList<Element_initializer>();
		while (Element_initializer.lookahead(input, false)) {
			list.add(Element_initializer.semiparse(input));
		}
		return list.toArray(new Element_initializer[list.size()]);
	}

	/**
	 * At least one element must be present, because the first semiparse call runs without a
	 * lookahead check.
	 */
	static Element_initializer[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_initializer> list = new ArrayList<Element_initializer>();
		do {
			list.add(Element_initializer.semiparse(input));
		} while (Element_initializer.lookahead(input, false));
		return list.toArray(new Element_initializer[list.size()]);
	}

	@Opt
	static Element_initializer semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	static Element_initializer semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (Element_arrayInitializer.lookahead(input, false)) {
			return Element_arrayInitializer.semiparse(input);
		}
		if (Element_plainInitializer.lookahead(input, false)) {
			return Element_plainInitializer.semiparse(input);
		}
		// With elements left but none accepted, the exception names the next element; an empty
		// iterator instead reaches TdomContentEndException, which reports the premature end.
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	@Override
	public void host(Visitor visitor) {
		// Here this has the static type Element_initializer, so the visit overload for the
		// interface type is chosen.
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_initializer decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		int cls = stream.readInt(0);
		// The cast throws ClassCastException if the decoder registered under cls builds something
		// that is not an initializer.
		return (Element_initializer) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// Builds a fresh info object on each call, listing this class and the info of both
		// alternatives in the order the parsers try them.
		return new TypedDTD.AbstractElementInfo(null, Element_initializer.class, Element_arrayInitializer.getInterfaceInfo(), Element_plainInitializer.getInterfaceInfo());
	}
}
