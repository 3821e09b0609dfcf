/*
 * Abstract base for the two forms a memberTail can take, fieldTail and methodTail, so a member can
 * hold either one in a single field. Parsing never builds this class itself. The SAX and semiparse
 * routes look ahead to see which subtype comes next and delegate to it. The DOM route hands the
 * element to parseAbstract with parseTable, and decode reads an int that picks a constructor from
 * decodeTable. getInterfaceInfo describes the union by listing both subtypes.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Parser/Constructor for &lt;memberTail&gt;-Elements.
 */

@SuppressWarnings("javadoc")
public abstract class Element_memberTail
		extends
			Element
		implements
			Visitable<Visitor> {

	/**
	 * Created lazily by getParseClosure and shared afterwards.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_memberTail, Element, Extension, TDOMException> parseClosure;

	private static TypedContent.DecodingConstructor<? extends Element_memberTail, Extension, TDOMException> decodeClosure;

	/**
	 * Package-private constructors, so only classes in this package can extend the union.
	 */
	Element_memberTail(NamespaceName name) {
		super(name);
	}

	Element_memberTail(org.w3c.dom.Element e) {
		super(e);
	}

	static Element_memberTail parse(ContentMapping m, Extension context,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// parseAbstract picks the concrete subtype through parseTable, and the result is cast back
		// to the union type.
		return (Element_memberTail)parseAbstract(DTD.dtd, context, listener, parseTable, extractElement(m));
	}

	static Element_memberTail parse(org.w3c.dom.Element e, Extension context,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return (Element_memberTail)parseAbstract(DTD.dtd, context, listener, parseTable, e);
	}

	/**
	 * Created on the first call and then returned unchanged; both newInstance methods forward to
	 * the static parse methods.
	 */
	static TypedContent.ParsingConstructor<? extends Element_memberTail, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_memberTail, Element, Extension, TDOMException>() {

				@Override
				public Element_memberTail newInstance(ContentMapping m, Extension context,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_memberTail.parse(m, context, listener);
				}

				@Override
				public Element_memberTail newInstance(SAXEventStream stream, Extension context,
						TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_memberTail.parse(stream, context, listener);
				}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_memberTail, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_memberTail, Extension, TDOMException>() {

				@Override
				public Element_memberTail newInstance(DecodingInputStream in,
						Extension context) throws IOException, TDOMException {
					return Element_memberTail.decode(in, context);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Gives an empty array when no alternative comes next; parsePlus below parses once before it
	 * looks ahead.
	 */
	static Element_memberTail[] parseStar(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		List<Element_memberTail> list = new ArrayList<Element_memberTail>();
		while (lookahead(stream, context, false)) {
			list.add(parse(stream, context, listener));
		}
		return list.toArray(new Element_memberTail[list.size()]);
	}

	static Element_memberTail[] parsePlus(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		List<Element_memberTail> list = new ArrayList<Element_memberTail>();
		do {
			list.add(parse(stream, context, listener));
		} while (lookahead(stream, context, false));
		return list.toArray(new Element_memberTail[list.size()]);
	}

	/**
	 * Returns null when neither alternative comes next.
	 */
	static Element_memberTail parseOptional(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		if (lookahead(stream, context, false)) {
			return parse(stream, context, listener);
		} else {
			return null;
		}
	}

	/**
	 * True for a literal memberTail start tag or when either subtype's own lookahead matches;
	 * lenient is not consulted.
	 */
	static boolean lookahead(SAXEventStream stream, Extension context, boolean lenient) {
		// "memberTail"
		if (stream.lookaheadStartElement("memberTail"))
			return true;
		// "fieldTail"
		if (Element_fieldTail.lookahead(stream, context, false))
			return true;
		// "methodTail"
		if (Element_methodTail.lookahead(stream, context, false))
			return true;
		return false;
	}

	public static Element_memberTail parse(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// union of fieldTail and methodTail
		final boolean lenient = false;
		// fieldTail is tried first, so when both lookaheads would match the fieldTail branch wins;
		// the parsed subtype then goes through parseAndClose with the union's tag name.
		if (Element_fieldTail.lookahead(stream, context, false)) {
			return parseAndClose(Element_fieldTail.parse(stream, context, listener), stream, lenient, "memberTail");
		} else if (Element_methodTail.lookahead(stream, context, false))
			return parseAndClose(Element_methodTail.parse(stream, context, listener), stream, lenient, "memberTail");
		else
			throw new TDOMException(stream.headToString());
	}

	static Element_memberTail[] semiparseStar(LookaheadIterator<? extends Element> stream)
			throws TDOMException {
		List<Element_memberTail> list = new ArrayList<Element_memberTail>();
		while (lookahead(stream, false)) {
			list.add(semiparse(stream));
		}
		return list.toArray(new Element_memberTail[list.size()]);
	}

	static Element_memberTail[] semiparsePlus(LookaheadIterator<? extends Element> stream)
			throws TDOMException {
		List<Element_memberTail> list = new ArrayList<Element_memberTail>();
		do {
			list.add(semiparse(stream));
		} while (lookahead(stream, false));
		return list.toArray(new Element_memberTail[list.size()]);
	}

	@Opt
	static Element_memberTail semiparseOptional(LookaheadIterator<? extends Element> stream)
			throws TDOMException {
		if (lookahead(stream, false)) {
			return semiparse(stream);
		} else {
			return null;
		}
	}

	/**
	 * Unlike the SAX lookahead there is no case for a literal memberTail here; only fieldTail or
	 * methodTail elements are accepted.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean lenient) {
		// "fieldTail"
		if (Element_fieldTail.lookahead(stream, false))
			return true;
		// "methodTail"
		if (Element_methodTail.lookahead(stream, false))
			return true;
		return false;
	}

	/**
	 * Delegates to whichever subtype's lookahead matches, trying fieldTail first; if neither
	 * matches, the exception message is the next element's name.
	 */
	static Element_memberTail semiparse(LookaheadIterator<? extends Element> stream)
			throws TDOMException {
		// union of fieldTail and methodTail
		if (Element_fieldTail.lookahead(stream, false)) {
			return Element_fieldTail.semiparse(stream);
		} else if (Element_methodTail.lookahead(stream, false))
			return Element_methodTail.semiparse(stream);
		else
			throw new TDOMException(stream.lookahead(0).getName().toString());
	}

	@Override
	public void host(Visitor v) {
		// Calls the visit overload for Element_memberTail, the static type of this here.
		v.visit(this);
	}

	static Element_memberTail decode(DecodingInputStream in,
			Extension context) throws IOException, TDOMException {
		// The int read first selects the decoding constructor in decodeTable, which then reads the
		// rest of the element from the same stream.
		return (Element_memberTail)decodeTable
				.get(in.readInt(0)).newInstance(in, context);
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// The union has no tag name of its own, hence null, and it lists both alternatives' info.
		return new TypedDTD.AbstractElementInfo(null, Element_memberTail.class,
				Element_fieldTail.getInterfaceInfo(),
				Element_methodTail.getInterfaceInfo());
	}
}
