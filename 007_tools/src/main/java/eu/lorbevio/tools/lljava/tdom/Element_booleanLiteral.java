/*
 * An abstract choice node that stands for either a false literal or a true literal element. Inputs
 * can be a SAX event stream, a DOM element, a parent content mapping, a sequence of already built
 * elements (semiparsing) or a binary stream. In each case a non-consuming lookahead decides which
 * concrete subtype applies, and that subtype's own parser or decoder builds the node. The false
 * check always runs before the true check. Cached closures expose parse and decode to generic code
 * that only holds a constructor object.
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

/**
 * Groups the element node-types
 * <code/>&lt;falseLiteral&gt;</code>
 * and
 * <code/>&lt;trueLiteral&gt;</code>,
 * replacing the element <code/>&lt;booleanLiteral&gt;</code>.
 *
 * @see Visitor
 * @see Matcher
 * @see Matchable
 * @see Visitable
 */
public /*this must be abstract:*/abstract class Element_booleanLiteral extends Element implements Visitable<Visitor> {

	/** constructor for new elements */
	/*package*/Element_booleanLiteral(NamespaceName name) {
		super(name);
	}

	/** constructor for elements from parser */
	/*package*/Element_booleanLiteral(org.w3c.dom.Element e) {
		super(e);
	}

	/**
	 * Finds the DOM element inside the parent mapping and hands it to the shared abstract parser,
	 * which uses this class's parse table to choose the concrete subtype.
	 */
	static Element_booleanLiteral parse(ContentMapping parent, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// The cast holds only if the parse table maps to subtypes of this class.
		return (Element_booleanLiteral) parseAbstract(DTD.dtd, extension, listener, Element_booleanLiteral.parseTable, extractElement(parent));
	}

	static Element_booleanLiteral parse(org.w3c.dom.Element elm, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return (Element_booleanLiteral) parseAbstract(DTD.dtd, extension, listener, Element_booleanLiteral.parseTable, elm);
	}

	/**
	 * Null until the first call of getParseClosure; after that the same instance is returned on
	 * every call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_booleanLiteral, Element, Extension, TDOMException> parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_booleanLiteral, Element, Extension, TDOMException> getParseClosure() {
		// constructed at first use.
		if (parseClosure == null) {
			// Both overloads forward to the static parse methods, so the closure has no state of
			// its own.
			parseClosure = new TypedContent.ParsingConstructor<Element_booleanLiteral, Element, Extension, TDOMException>() {
				public Element_booleanLiteral newInstance(ContentMapping parent, Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_booleanLiteral.parse(parent, extension, listener);
				}

				public Element_booleanLiteral newInstance(SAXEventStream in, Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_booleanLiteral.parse(in, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	/**
	 * Null until the first call of getDecodeClosure, which creates it once and then reuses it.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_booleanLiteral, Extension, TDOMException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_booleanLiteral, Extension, TDOMException> getDecodeClosure() {
		// constructed at first use.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_booleanLiteral, Extension, TDOMException>() {
				public Element_booleanLiteral newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
					return Element_booleanLiteral.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Zero or more occurrences: this returns an empty array, not null, when the next event starts
	 * no boolean literal.
	 */
	static Element_booleanLiteral[] parseStar(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		ArrayList<Element_booleanLiteral> col = new ArrayList<Element_booleanLiteral>();
		while (lookahead(in, extension, false)) {
			col.add(parse(in, extension, listener));
		}
		return col.toArray(new Element_booleanLiteral[col.size()]);
	}

	/**
	 * One or more occurrences: the first parse runs without a lookahead, so an unmatched head
	 * throws a TDOMException instead of giving an empty array.
	 */
	static Element_booleanLiteral[] parsePlus(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		ArrayList<Element_booleanLiteral> col = new ArrayList<Element_booleanLiteral>();
		do {
			col.add(parse(in, extension, listener));
		} while (lookahead(in, extension, false));
		return col.toArray(new Element_booleanLiteral[col.size()]);
	}

	/**
	 * Returns null when nothing matches, so callers can tell an absent optional child from a
	 * present one.
	 */
	static Element_booleanLiteral parseOptional(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		if (lookahead(in, extension, false)) {
			return parse(in, extension, listener);
		}
		return null;
	}

	/**
	 * True if the next event starts a <code/>&lt;booleanLiteral&gt;</code>
	 * element or one of the grouped element types.
	 */
	static boolean lookahead(SAXEventStream in, Extension extension, boolean willconsume) {
		// Besides the two concrete subtypes, this lookahead also accepts a start tag named after
		// the group itself.
		if (in.lookaheadStartElement("booleanLiteral")) {
			return true;
		}
		if (Element_falseLiteral.lookahead(in, extension, false)) {
			return true;
		}
		if (Element_trueLiteral.lookahead(in, extension, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Peeks with each subtype's lookahead and delegates to the first one that matches. The
	 * subtype's result is then passed through parseAndClose with the group name.
	 */
	public static Element_booleanLiteral parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Passed as false on both branches below.
		final boolean ASSUMEUNCHANGED = false;
		if (Element_falseLiteral.lookahead(in, extension, false)) {
			return parseAndClose(Element_falseLiteral.parse(in, extension, listener), in, ASSUMEUNCHANGED, "booleanLiteral");
		}
		if (Element_trueLiteral.lookahead(in, extension, false)) {
			return parseAndClose(Element_trueLiteral.parse(in, extension, listener), in, ASSUMEUNCHANGED, "booleanLiteral");
		}
		// Reached when neither subtype matches. The message describes the head of the stream.
		throw new TDOMException(in.headToString());
	}

	/**
	 * Works on elements that are already built rather than on raw events, collecting consecutive
	 * boolean literals until the lookahead fails.
	 */
	static Element_booleanLiteral[] semiparseStar(LookaheadIterator<? extends Element> in) throws TDOMException {
		ArrayList<Element_booleanLiteral> col = new ArrayList<Element_booleanLiteral>();
		while (lookahead(in, false)) {
			col.add(semiparse(in));
		}
		return col.toArray(new Element_booleanLiteral[col.size()]);
	}

	/**
	 * Like parsePlus, the first element is semiparsed without a check, so an empty or non-matching
	 * iterator throws.
	 */
	static Element_booleanLiteral[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TDOMException {
		ArrayList<Element_booleanLiteral> col = new ArrayList<Element_booleanLiteral>();
		do {
			col.add(semiparse(in));
		} while (lookahead(in, false));
		return col.toArray(new Element_booleanLiteral[col.size()]);
	}

	@Opt
	static Element_booleanLiteral semiparseOptional(LookaheadIterator<? extends Element> in) throws TDOMException {
		if (lookahead(in, false)) {
			return semiparse(in);
		}
		return null;
	}

	/**
	 * True if lookahead matches anything semiparseable.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> in, boolean willconsume) {
		// Unlike the SAX lookahead, this one recognizes only the two concrete subtypes.
		if (Element_falseLiteral.lookahead(in, false)) {
			return true;
		}
		if (Element_trueLiteral.lookahead(in, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Each subtype's semiparse takes the matching head from the iterator, so exactly one element
	 * is consumed on success.
	 */
	static Element_booleanLiteral semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
		if (Element_falseLiteral.lookahead(in, false)) {
			return Element_falseLiteral.semiparse(in);
		}
		if (Element_trueLiteral.lookahead(in, false)) {
			return Element_trueLiteral.semiparse(in);
		}
		// The error message holds the name of the unmatched head element.
		throw new TDOMException(in.lookahead(0).getName().toString());
	}

	// ////////////////////////////////////////////////////////////////////////
	// Interface Visitable
	// ////////////////////////////////////////////////////////////////////////

	/** Part of the {@link Visitable} interface, this method is implemented here */
	public void host(Visitor visitor) {
		// Double dispatch: the visitor's overload for this static type runs, not a
		// subtype-specific one.
		visitor.visit(this);
	}

	// ////////////////////////////////////////////////////////////////////////
	// Binary encoding
	// ////////////////////////////////////////////////////////////////////////

	static Element_booleanLiteral decode(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
		// A leading int tag picks the concrete subtype, and the decode table maps that tag to the
		// matching decoding constructor. For example, the tag written for a true literal leads to
		// that subtype's decoder.
		int tag = in.readInt(0);
		return (Element_booleanLiteral) decodeTable.get(tag).newInstance(in, extension);
	}

	// ////////////////////////////////////////////////////////////////////////
	// Interface TypedContent
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * @return A {@link TypedDTD.AbstractElementInfo} object describing this
	 *         {@link Element}.
	 */
	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
		// The type slot is null because this group has no element name of its own. The choice
		// lists the interface infos of the false and true literals, in that order.
		return new TypedDTD.AbstractElementInfo(
				// type
				null,
				// etype
				Element_booleanLiteral.class,

				// choice
				Element_falseLiteral.getInterfaceInfo(),
				Element_trueLiteral.getInterfaceInfo());
	}

}
