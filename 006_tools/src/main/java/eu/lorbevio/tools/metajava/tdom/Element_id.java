/*
 * Lets a position that accepts any of three identifier forms be read without knowing in advance
 * which one comes next. The SAX and iterator readers ask the alternatives in a fixed order
 * (javaId, then placeholderName, then placeholderIndex) and hand the work to the first whose
 * lookahead succeeds. The DOM readers dispatch through parseTable instead. Binary decoding reads a
 * leading int and uses it to pick the concrete decoder from decodeTable. The class stores no
 * content of its own.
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
 * Sum interface: id ::= javaId | placeholderName | placeholderIndex.
 */
@User
public abstract class Element_id extends Element implements Visitable<Visitor> {

	/**
	 * Created on first request and reused. decodeClosure works the same way.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_id, Extension, RuntimeException> decodeClosure;

	/**
	 * Both constructors are package-private, so only subclasses in this package can extend this
	 * class.
	 */
	Element_id(org.w3c.dom.Element elem) {
		super(elem);
	}

	Element_id(NamespaceName elem) {
		super(elem);
	}

	/**
	 * The first alternative whose lookahead succeeds is parsed.
	 */
	public static Element_id parse(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Order matters: if two alternatives would both accept the next event, javaId wins over
		// placeholderName, and both win over placeholderIndex.
		if (Element_javaId.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_javaId.parse(stream, userInfo, parseListener), stream, false, "id");
		}
		if (Element_placeholderName.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_placeholderName.parse(stream, userInfo, parseListener), stream, false, "id");
		}
		if (Element_placeholderIndex.lookahead(stream, userInfo, false)) {
			return parseAndClose(Element_placeholderIndex.parse(stream, userInfo, parseListener), stream, false, "id");
		}
		// No alternative matched; the exception names the element found at the current stream
		// position.
		throw new TdomContentException(null, stream.getNamespaceName());
	}

	static Element_id parse(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		// The concrete type is chosen by parseAbstract through parseTable, not by the lookahead
		// chain used for SAX input.
		return (Element_id) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, extractElement(parentElem));
	}

	static Element_id parse(org.w3c.dom.Element elem, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return (Element_id) parseAbstract(DTD.dtd, userInfo, parseListener, parseTable, elem);
	}

	static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, RuntimeException> getParseClosure() {
		if (null == Element_id.parseClosure) {
			// Both overloads forward to the static parse methods, which carry the alternative
			// selection.
			Element_id.parseClosure = new TypedContent.ParsingConstructor<Element_id, Element, Extension, RuntimeException>() {

				@Override
				public Element_id newInstance(ContentMapping parentElem, Extension userInfo, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_id.parse(parentElem, userInfo, parseListener);
				}

				@Override
				public Element_id newInstance(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
						TdomContentException {
					return Element_id.parse(stream, userInfo, parseListener);
				}
			};
		}
		return Element_id.parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_id, Extension, RuntimeException> getDecodeClosure() {
		if (null == Element_id.decodeClosure) {
			// Decoding through this closure goes to decode, where the leading int is read.
			Element_id.decodeClosure = new TypedContent.DecodingConstructor<Element_id, Extension, RuntimeException>() {

				@Override
				public Element_id newInstance(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
					return Element_id.decode(stream, userInfo);
				}
			};
		}
		return Element_id.decodeClosure;
	}

	static Element_id[] parseStar(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_id> list = new ArrayList<Element_id>();
		// Each round reruns the three-way lookahead, so one list may mix different identifier
		// forms.
		while (Element_id.lookahead(stream, userInfo, false)) {
			list.add(Element_id.parse(stream, userInfo, parseListener));
		}
		return list.toArray(new Element_id[list.size()]);
	}

	static Element_id[] parsePlus(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		List<Element_id> list = new ArrayList<Element_id>();
		// At least one: the first parse is unguarded and throws TdomContentException when no
		// alternative matches.
		do {
			list.add(Element_id.parse(stream, userInfo, parseListener));
		} while (Element_id.lookahead(stream, userInfo, false));
		return list.toArray(new Element_id[list.size()]);
	}

	static Element_id parseOptional(SAXEventStream stream, Extension userInfo, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// Returns null when no alternative fits the next event.
		if (lookahead(stream, userInfo, false)) {
			return parse(stream, userInfo, parseListener);
		} else {
			return null;
		}
	}

	/**
	 * Checks the same three alternatives in the same order as parse, so it is true just when parse
	 * would pick one. traceDepth is not read.
	 */
	static boolean lookahead(SAXEventStream stream, Extension userInfo, boolean traceDepth) {
		if (Element_javaId.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_placeholderName.lookahead(stream, userInfo, false)) {
			return true;
		}
		if (Element_placeholderIndex.lookahead(stream, userInfo, false)) {
			return true;
		}
		return false;
	}

	/**
	 * The iterator form checks the three alternatives' tag lookaheads in the same order;
	 * traceDepth is not read.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean traceDepth) {
		if (Element_javaId.lookahead(input, false)) {
			return true;
		}
		if (Element_placeholderName.lookahead(input, false)) {
			return true;
		}
		if (Element_placeholderIndex.lookahead(input, false)) {
			return true;
		}
		return false;
	}

	static Element_id[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_id> list = new ArrayList<Element_id>();
		while (Element_id.lookahead(input, false)) {
			list.add(Element_id.semiparse(input));
		}
		return list.toArray(new Element_id[list.size()]);
	}

	static Element_id[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
		List<Element_id> list = new ArrayList<Element_id>();
		do {
			list.add(Element_id.semiparse(input));
		} while (Element_id.lookahead(input, false));
		return list.toArray(new Element_id[list.size()]);
	}

	@Opt
	static Element_id semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// Returns null when the next element is not one of the three alternatives, or when none is
		// left.
		if (lookahead(input, false)) {
			return semiparse(input);
		} else {
			return null;
		}
	}

	static Element_id semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
		// Same order as the other readers. If none matches, a remaining element is named in
		// TdomContentException; only an exhausted iterator gives TdomContentEndException.
		if (Element_javaId.lookahead(input, false)) {
			return Element_javaId.semiparse(input);
		}
		if (Element_placeholderName.lookahead(input, false)) {
			return Element_placeholderName.semiparse(input);
		}
		if (Element_placeholderIndex.lookahead(input, false)) {
			return Element_placeholderIndex.semiparse(input);
		}
		if (input.hasNext())
			throw new TdomContentException(null, input.lookahead(0).getName());
		throw new TdomContentEndException(null);
	}

	@Override
	public void host(Visitor visitor) {
		// Here the visitor receives the object as Element_id; a subclass that overrides host
		// changes which overload is chosen.
		visitor.visit(this);
	}

	/**
	 * The leading int selects the concrete decoder from decodeTable.
	 */
	static Element_id decode(DecodingInputStream stream, Extension userInfo) throws IOException, TdomContentException {
		// The alternative is not known until this int is read; it is the key into decodeTable.
		int cls = stream.readInt(0);
		return (Element_id) decodeTable.get(cls).newInstance(stream, userInfo);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// The null first argument leaves the abstract type without an element name. The three
		// alternative infos follow in the same order as the parse checks.
		return new TypedDTD.AbstractElementInfo(null, Element_id.class, Element_javaId.getInterfaceInfo(), Element_placeholderName.getInterfaceInfo(), Element_placeholderIndex.getInterfaceInfo());
	}
}
