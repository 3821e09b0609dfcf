/*
 * Represents the abstract element that stands for any of eight concrete primitive-type elements
 * (long, float, char, boolean, double, short, byte, int) and routes work to whichever concrete
 * kind is present. SAX-stream parsing, semiparsing over an iterator of already-built elements, and
 * binary decoding each pick a concrete kind and delegate to that class. The parse and decode entry
 * points are also exposed as lazily created closure objects. Two more static methods serve
 * visitors and type descriptions.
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

public abstract class Element_primType
		extends Element_baseType
		implements Visitable<Visitor>
{


	/**
	 * Cached parsing constructor; it stays null until the first getParseClosure call creates it.
	 */
	private static TypedContent.ParsingConstructor<
			? extends Element_primType,
			Element,
			Extension, TDOMException> parseClosure;

	static TypedContent.ParsingConstructor<
			? extends Element_primType,
			Element,
			Extension, TDOMException> getParseClosure() {
		// The adapter is built on first use and the same instance is returned afterwards; each of
		// its methods forwards to the matching static parse overload of this class.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<
					Element_primType,
					Element,
					Extension, TDOMException>() {

				@Override
				public Element_primType newInstance(
						ContentMapping content,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
				throws
						TDOMException
				{
					// Goes through the ContentMapping overload, which resolves the concrete
					// subtype through parseTable rather than through the lookahead chain.
					return parse(content, extension, listener);
				}

				@Override
				public Element_primType newInstance(
						SAXEventStream input,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
				throws
						TDOMException
				{
					// Goes through the SAX overload, so the concrete kind is chosen by the ordered
					// lookahead tests.
					return parse(input, extension, listener);
				}
			};
		return parseClosure;
	}

	/**
	 * Cached decoding constructor; it stays null until getDecodeClosure first creates it.
	 */
	private static TypedContent.DecodingConstructor<
			? extends Element_primType,
			Extension, TDOMException> decodeClosure;

	static TypedContent.DecodingConstructor<
			? extends Element_primType,
			Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<
					Element_primType,
					Extension, TDOMException>() {

				@Override
				public Element_primType newInstance(
						DecodingInputStream input,
						Extension extension)
				throws
						IOException, TDOMException
				{
					// decode reads the concrete kind from the stream itself, so this adapter needs
					// no type information.
					return decode(input, extension);
				}
			};
		}
		return decodeClosure;
	}


	/**
	 * Package-private, so only the concrete primitive-type element classes in this package can
	 * build instances.
	 */
	Element_primType(NamespaceName name)
	{
		super(name);
	}


	Element_primType(org.w3c.dom.Element anotherDOMelement)
	{
		super(anotherDOMelement);
	}


	static Element_primType parse(
			ContentMapping source,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		// The cast succeeds only if parseAbstract yields a subtype of this class; any other result
		// fails with a ClassCastException rather than returning.
		final Element_primType result = (Element_primType) parseAbstract(
				DTD.dtd,
				extension,
				parseListener,
				parseTable,
				extractElement(source));
		return result;
	}


	static Element_primType parse(
			org.w3c.dom.Element input,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		// Same table-driven path as the ContentMapping overload, but it takes the DOM element
		// directly instead of extracting it first.
		final Element_primType result =
				(Element_primType) parseAbstract(
						DTD.dtd,
						extension,
						parseListener,
						parseTable,
						input);
		return result;
	}


	static Element_primType[] parseStar(
			SAXEventStream input,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		// Parses as long as lookahead matches; if the head is not a primitive-type element at
		// once, the result is a zero-length array.
		ArrayList<Element_primType> buffer =
				new ArrayList<Element_primType>();
		while (lookahead(input, extension, false))
			buffer.add(parse(input, extension, parseListener));
		return (Element_primType[]) buffer.toArray(
				new Element_primType[buffer.size()]);
	}


	static Element_primType[] parsePlus(
			SAXEventStream input,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		ArrayList<Element_primType> buffer =
				new ArrayList<Element_primType>();
		// The first element is parsed without a lookahead check, so at least one is required; if
		// none is present, parse throws a TDOMException that describes the stream head.
		do
			buffer.add(parse(input, extension, parseListener));
		while (lookahead(input, extension, false));
		return (Element_primType[]) buffer.toArray(
				new Element_primType[buffer.size()]);
	}


	static Element_primType parseOptional(
			SAXEventStream input,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		// Returns null when the head is not a primitive-type element; nothing is parsed in that
		// case.
		if (lookahead(input, extension, false))
			return parse(input, extension, parseListener);
		return null;
	}


	static boolean lookahead(
			SAXEventStream input,
			Extension extension,
			boolean allowText)
	{
		// Also accepts a start element literally named primType, besides the eight concrete kinds
		// tested below.
		if (input.lookaheadStartElement("primType")) return true;
		if (Element_longType.lookahead(input, extension, false)) return true;
		if (Element_floatType.lookahead(input, extension, false)) return true;
		if (Element_charType.lookahead(input, extension, false)) return true;
		if (Element_booleanType.lookahead(input, extension, false)) return true;
		if (Element_doubleType.lookahead(input, extension, false)) return true;
		if (Element_shortType.lookahead(input, extension, false)) return true;
		if (Element_byteType.lookahead(input, extension, false)) return true;
		if (Element_intType.lookahead(input, extension, false)) return true;
		return false;
	}


	public static Element_primType parse(
			SAXEventStream input,
			Extension extension,
			TypedNode.ParseListener<Element> parseListener)
	throws
			TDOMException
	{
		// Every branch passes this same false flag to parseAndClose together with the abstract tag
		// name.
		boolean consume = false;
		// Kinds are tried in a fixed order, and the first whose lookahead matches is parsed by its
		// own class; for example, with a floatType head the long test fails, the float branch
		// parses it, and later tests are never reached.
		if (Element_longType.lookahead(input, extension, false)) {
			Element_longType expansion = Element_longType.parse(input, extension, parseListener);
			return parseAndClose(expansion, input, consume, "primType");
		} else if (Element_floatType.lookahead(input, extension, false)) {
			Element_floatType expansion = Element_floatType.parse(input, extension, parseListener);
			return parseAndClose(expansion, input, consume, "primType");
		} else if (Element_charType.lookahead(input, extension, false)) {
			Element_charType expansion = Element_charType.parse(input, extension, parseListener);
			return parseAndClose(expansion, input, consume, "primType");
		} else if (Element_booleanType.lookahead(input, extension, false)) {
			Element_booleanType expansion = Element_booleanType.parse(input, extension, parseListener);
			return parseAndClose(expansion, input, consume, "primType");
		} else if (Element_doubleType.lookahead(input, extension, false)) {
			Element_doubleType expansion = Element_doubleType.parse(input, extension, parseListener);
			return parseAndClose(expansion, input, consume, "primType");
		} else if (Element_shortType.lookahead(input, extension, false)) {
			Element_shortType expansion = Element_shortType.parse(input, extension, parseListener);
			return parseAndClose(expansion, input, consume, "primType");
		} else if (Element_byteType.lookahead(input, extension, false)) {
			Element_byteType expansion = Element_byteType.parse(input, extension, parseListener);
			return parseAndClose(expansion, input, consume, "primType");
		} else if (Element_intType.lookahead(input, extension, false)) {
			Element_intType expansion = Element_intType.parse(input, extension, parseListener);
			return parseAndClose(expansion, input, consume, "primType");
		} else
		throw new TDOMException(input.headToString());
	}


	static Element_primType[] semiparseStar(LookaheadIterator< ? extends Element> input)
	throws
			TDOMException
	{
		// Collects elements while the next one is of a primitive kind; an empty or non-matching
		// iterator gives a zero-length array.
		ArrayList<Element_primType> buffer = new ArrayList<Element_primType>();
		while (lookahead(input, false)) buffer.add(semiparse(input));
		return buffer.toArray(new Element_primType[buffer.size()]);
	}


	static Element_primType[] semiparsePlus(LookaheadIterator< ? extends Element> input)
	throws
			TDOMException
	{
		ArrayList<Element_primType> buffer = new ArrayList<Element_primType>();
		// Consumes one element before any check, so a non-primitive or missing first element makes
		// semiparse throw.
		do
			buffer.add(semiparse(input));
		while (lookahead(input, false));
		return buffer.toArray(new Element_primType[buffer.size()]);
	}


	@Opt
	static Element_primType semiparseOptional(LookaheadIterator< ? extends Element> input)
	throws
			TDOMException
	{
		// Returns null and leaves the iterator position to the caller when the next element is not
		// of a primitive kind.
		if (lookahead(input, false)) return semiparse(input);
		return null;
	}


	static boolean lookahead(LookaheadIterator< ? extends Element> input, boolean orText)
	{
		// Unlike the SAX variant, this tests only the eight concrete kinds, with no check for a
		// primType element.
		if (Element_longType.lookahead(input, false)) return true;
		if (Element_floatType.lookahead(input, false)) return true;
		if (Element_charType.lookahead(input, false)) return true;
		if (Element_booleanType.lookahead(input, false)) return true;
		if (Element_doubleType.lookahead(input, false)) return true;
		if (Element_shortType.lookahead(input, false)) return true;
		if (Element_byteType.lookahead(input, false)) return true;
		if (Element_intType.lookahead(input, false)) return true;
		return false;
	}


	static Element_primType semiparse(LookaheadIterator< ? extends Element> input)
	throws
			TDOMException
	{
		// Delegates to the first kind whose lookahead matches; for an intType next element, the
		// seven earlier tests fail and Element_intType.semiparse takes it.
		if (Element_longType.lookahead(input, false)) return Element_longType.semiparse(input);
		if (Element_floatType.lookahead(input, false)) return Element_floatType.semiparse(input);
		if (Element_charType.lookahead(input, false)) return Element_charType.semiparse(input);
		if (Element_booleanType.lookahead(input, false)) return Element_booleanType.semiparse(input);
		if (Element_doubleType.lookahead(input, false)) return Element_doubleType.semiparse(input);
		if (Element_shortType.lookahead(input, false)) return Element_shortType.semiparse(input);
		if (Element_byteType.lookahead(input, false)) return Element_byteType.semiparse(input);
		if (Element_intType.lookahead(input, false)) return Element_intType.semiparse(input);
		// Reached when no kind matched; the message is the name of the next element.
		throw new TDOMException(input.lookahead(0).getName().toString());
	}


	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's overload chosen here takes this abstract type.
		visitor.visit(this);
	}


	static Element_primType decode(DecodingInputStream input, Extension extension)
	throws
			IOException, TDOMException
	{
		// Reads an int from the stream, uses it as the key into decodeTable to pick the concrete
		// decoding constructor, and lets that constructor read the rest; the cast then types the
		// result as this abstract class.
		return (Element_primType) decodeTable.get(input.readInt(0)).newInstance(input, extension);
	}


	/**
	 * Returns a type-object describing the abstract element.
	 */
	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo()
	{
		// Bundles the descriptions of all eight concrete kinds under this abstract class.
		return new TypedDTD.AbstractElementInfo(
				null,
				Element_primType.class,
				Element_charType.getInterfaceInfo(),
				Element_booleanType.getInterfaceInfo(),
				Element_intType.getInterfaceInfo(),
				Element_longType.getInterfaceInfo(),
				Element_floatType.getInterfaceInfo(),
				Element_doubleType.getInterfaceInfo(),
				Element_shortType.getInterfaceInfo(),
				Element_byteType.getInterfaceInfo());
	}

}
