/*
 * Abstract base for the modifier choice, whose concrete forms are annotation and simpleModifier.
 * It holds no children of its own, and every entry point passes the work to one of the two
 * subclasses. The SAX parse, both lookaheads and semiparse test annotation before simpleModifier.
 * DOM parsing instead goes through parseAbstract with parseTable, and decoding reads an int that
 * selects an entry of decodeTable. The star, plus and optional helpers build the repeated forms on
 * top of the choice-level lookahead and parse.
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
 * Sum interface: modifier ::= annotation | simpleModifier.
 */
@User
public abstract class Element_modifier extends Element implements Visitable<Visitor> {

	/**
	 * These start as null and are created once, on first request, by the getters below.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_modifier, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_modifier, Extension, RuntimeException> decodeClosure;

	/**
	 * The constructors are package-private, so only classes in this package can extend the choice.
	 * One form wraps a DOM element, the other starts from a tag name.
	 */
	Element_modifier(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_modifier(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_modifier parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (Element_annotation.lookahead(stream, userInfo, false)) {
			// The child parsed by annotation's own parse is passed to parseAndClose together with
			// the stream and the choice name "modifier".
			return parseAndClose(Element_annotation.parse(stream, userInfo, parseListener), stream, false, "modifier");
		}
		if (Element_simpleModifier.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_simpleModifier.parse(stream, userInfo, parseListener), stream, false, "modifier");
		}
		// This is reached when neither alternative's start tag is next, and the exception names
		// the stream's current element.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	static Element_modifier parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		// No alternatives are tested here. The DOM element is handed to parseAbstract together
		// with parseTable and the DTD.
		return (Element_modifier) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_modifier parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_modifier) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	static TypedContent.ParsingConstructor<? extends Element_modifier, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_modifier.parseClosure) {
			// The closure forwards to the abstract parse, so every call dispatches to a concrete
			// alternative again.
			Element_modifier.parseClosure = new TypedContent.ParsingConstructor<Element_modifier, Element, Extension, RuntimeException>() {

				@Override
				public Element_modifier newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_modifier.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_modifier newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_modifier.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_modifier.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_modifier, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_modifier.decodeClosure) {
			// The closure forwards to decode, so the subtype index read there still chooses the
			// concrete class.
			Element_modifier.decodeClosure = new TypedContent.DecodingConstructor<Element_modifier, Extension, RuntimeException>() {

				@Override
				public Element_modifier newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_modifier.decode(stream, userInfo);
				}
			};
		}
		return Element_modifier.decodeClosure;
	}

	/**
	 * Loops while either alternative is next. For example, an annotation, then a simpleModifier,
	 * then any other tag gives a two-entry array.
	 */
	static Element_modifier[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_modifier> list = new ArrayList<Element_modifier>();
		while (Element_modifier.lookahead(stream, userInfo, false)) {
			list.add(Element_modifier.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_modifier[list.size()]);
	}

	/**
	 * The first parse runs without a lookahead check, so at least one modifier must be present, or
	 * the exception from parse is raised.
	 */
	static Element_modifier[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_modifier> list = new ArrayList<Element_modifier>();
		do {
			list.add(Element_modifier.parse(stream, userInfo, parseListener));
		} while (Element_modifier.lookahead(stream, userInfo, false));
		return list.toArray(new Element_modifier[list.size()]);
	}

	static Element_modifier parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * traceDepth is not read. The result is true as soon as either alternative's start tag is
	 * next.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_annotation.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_simpleModifier.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Same test over an iterator of built elements: true when the next element passes either
	 * subclass's lookahead.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_annotation.lookahead(input, false)) {
			return true;
		}
		if (Element_simpleModifier.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Stops at the first element that is neither alternative, and leaves that element in the
	 * iterator for the caller.
	 */
	static Element_modifier[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_modifier> list = new ArrayList<Element_modifier>();
		while (Element_modifier.lookahead(input, false)) {
			list.add(Element_modifier.semiparse(input));
		}
		return list.toArray(new Element_modifier[list.size()]);
	}

	/**
	 * semiparse runs once unconditionally, so an empty iterator or a leading non-modifier throws.
	 */
	static Element_modifier[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_modifier> list = new ArrayList<Element_modifier>();
		do {
			list.add(Element_modifier.semiparse(input));
		} while (Element_modifier.lookahead(input, false));
		return list.toArray(new Element_modifier[list.size()]);
	}

	@Opt
	static Element_modifier semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	static Element_modifier semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// Tries the alternatives in the same order as the SAX parse. When nothing matches, a
		// remaining element gives an exception naming it, and an exhausted iterator gives
		// TdomContentEndException.
		if (Element_annotation.lookahead(input, false)) {
			return Element_annotation.semiparse(input);
		}
		if (Element_simpleModifier.lookahead(input, false)) {
			return Element_simpleModifier.semiparse(input);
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
	static Element_modifier decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The int read first must be the index written for the concrete class. The stream after it
		// is left for that class's decoder.
		int cls = stream.readInt(0);
		return (Element_modifier) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// Lists the info of both alternatives. null is passed for the name, since this type has no
		// tag name of its own.
		return new TypedDTD.AbstractElementInfo(null, Element_modifier.class, Element_annotation.getInterfaceInfo(), Element_simpleModifier.getInterfaceInfo());
	}
}
