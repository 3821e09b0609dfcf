/*
 * An abstract typed node that stands for any of three concrete alternatives:
 * Element_fullLambdaParams, Element_simpleLambdaParams and Element_simpleLambdaParam. Stream
 * parsing and semiparsing ask each alternative's lookahead in a fixed order and hand the work to
 * the first one that matches. DOM parsing goes through parseAbstract with parseTable, and decoding
 * reads an int index that selects a constructor from decodeTable. The star, plus and optional
 * helpers follow the same pattern as the concrete element classes, using the combined lookahead.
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

public abstract class Element_lambdaParams
		extends
			Element
		implements
			Visitable<Visitor>
{

	/**
	 * Only reachable from subclasses, which pass their own tag name.
	 */
	Element_lambdaParams(NamespaceName name)
	{
		super(name);
	}

	Element_lambdaParams(org.w3c.dom.Element domElement)
	{
		super(domElement);
	}

	static Element_lambdaParams parse(ContentMapping mapping,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		// parseAbstract works on the DOM element taken from the mapping and builds the concrete
		// subtype through parseTable; the cast narrows the result to this abstract type.
		return (Element_lambdaParams) parseAbstract(DTD.dtd, extension, listener, parseTable, extractElement(mapping));
	}

	static Element_lambdaParams parse(org.w3c.dom.Element domElement,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomContentException
	{
		// Same dispatch as the mapping variant, starting from a DOM element that is already in
		// hand.
		return (Element_lambdaParams) parseAbstract(DTD.dtd, extension, listener, parseTable, domElement);
	}

	static private TypedContent.ParsingConstructor<? extends Element_lambdaParams, Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_lambdaParams, Element, Extension, RuntimeException> getParseClosure()
	{
		// Built once on the first call and then reused; both newInstance methods forward to the
		// static parse methods of this abstract type.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_lambdaParams, Element, Extension, RuntimeException>() {

				@Override
				public Element_lambdaParams newInstance(ContentMapping mapping,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TdomContentException
				{
					return Element_lambdaParams.parse(mapping, extension, listener);
				}

				@Override
				public Element_lambdaParams newInstance(SAXEventStream sax,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException
				{
					return Element_lambdaParams.parse(sax, extension, listener);
				}

			};
		}
		return parseClosure;
	}

	static private TypedContent.DecodingConstructor<? extends Element_lambdaParams, Extension, RuntimeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_lambdaParams, Extension, RuntimeException> getDecodeClosure()
	{
		// Built once and reused; it forwards to decode, which reads the index that selects the
		// subtype.
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_lambdaParams, Extension, RuntimeException>() {
				@Override
				public Element_lambdaParams newInstance(DecodingInputStream in, Extension extension)
						throws IOException, TdomContentException
				{
					return Element_lambdaParams.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Star
	 */
	static Element_lambdaParams[] parseStar(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_lambdaParams> result = new ArrayList<Element_lambdaParams>();
		// Zero or more alternatives in any mix, since the combined lookahead accepts the start of
		// any of them.
		while (lookahead(stream, extension, false))
		{
			eu.lorbevio.tools.metajava.tdom.Element_lambdaParams item = parse(stream, extension, listener);
			result.add(item);
		}
		return result.toArray(new Element_lambdaParams[result.size()]);
	}

	/**
	 * Plus
	 */
	static Element_lambdaParams[] parsePlus(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_lambdaParams> result = new ArrayList<Element_lambdaParams>();
		// The first item is parsed without a lookahead, so at least one alternative must be
		// present or parse fails.
		do
		{
			eu.lorbevio.tools.metajava.tdom.Element_lambdaParams item = parse(stream, extension, listener);
			result.add(item);
		}
		while (lookahead(stream, extension, false));
		return result.toArray(new Element_lambdaParams[result.size()]);
	}

	/**
	 * Optional
	 */
	static Element_lambdaParams parseOptional(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		Element_lambdaParams result = null;
		// Returns null when no alternative starts at the head of the stream.
		if (lookahead(stream, extension, false))
		{
			result = parse(stream, extension, listener);
		}
		return result;
	}

	static boolean lookahead(SAXEventStream stream,
			Extension extension,
			boolean bDocumentAlready)
	{
		// Accepts a start tag named lambdaParams as well as the start of any of the three
		// alternatives.
		if (stream.lookaheadStartElement("lambdaParams"))
			return true;
		if (Element_fullLambdaParams.lookahead(stream, extension, false))
			return true;
		if (Element_simpleLambdaParams.lookahead(stream, extension, false))
			return true;
		if (Element_simpleLambdaParam.lookahead(stream, extension, false))
			return true;
		return false;
	}

	/**
	 * Parses one element of any concrete subtype from the stream.
	 *
	 * @param stream
	 *            the stream to parse
	 */
	public static Element_lambdaParams parse(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException
	{
		Element_lambdaParams result = null;
		boolean bDocumentAlready = false;
		// Alternatives are tried in a fixed order and the first whose lookahead matches wins, so
		// fullLambdaParams is checked before the two simple forms.
		if (Element_fullLambdaParams.lookahead(stream, extension, false))
		{
			result = Element_fullLambdaParams.parse(stream, extension, listener);
			// The parsed subtype is passed to parseAndClose together with the abstract name
			// lambdaParams and the flag set above.
			return parseAndClose(result, stream, bDocumentAlready, "lambdaParams");
		}
		if (Element_simpleLambdaParams.lookahead(stream, extension, false))
		{
			result = Element_simpleLambdaParams.parse(stream, extension, listener);
			return parseAndClose(result, stream, bDocumentAlready, "lambdaParams");
		}
		if (Element_simpleLambdaParam.lookahead(stream, extension, false))
		{
			result = Element_simpleLambdaParam.parse(stream, extension, listener);
			return parseAndClose(result, stream, bDocumentAlready, "lambdaParams");
		}
		// When no alternative matches, a RuntimeException carrying the text of the stream head is
		// thrown.
		throw new RuntimeException(stream.headToString());
	}

	/**
	 * Star
	 */
	static Element_lambdaParams[] semiparseStar(LookaheadIterator<? extends Element> bodyIt)
			throws TdomContentException
	{
		ArrayList<Element_lambdaParams> result = new ArrayList<Element_lambdaParams>();
		// Repeats while any alternative matches the next element; returns an empty array when none
		// does.
		while (lookahead(bodyIt, false))
		{
			result.add(semiparse(bodyIt));
		}
		return result.toArray(new Element_lambdaParams[result.size()]);
	}

	/**
	 * Plus
	 */
	static Element_lambdaParams[] semiparsePlus(LookaheadIterator<? extends Element> bodyIt)
			throws TdomContentException
	{
		ArrayList<Element_lambdaParams> result = new ArrayList<Element_lambdaParams>();
		do
		{
			// The first item is consumed unconditionally, so an empty or mismatched list fails in
			// semiparse.
			result.add(semiparse(bodyIt));
		}
		while (lookahead(bodyIt, false));
		return result.toArray(new Element_lambdaParams[result.size()]);
	}

	/**
	 * Optional
	 */
	@Opt
	static Element_lambdaParams semiparseOptional(LookaheadIterator<? extends Element> bodyIt)
			throws TdomContentException
	{
		if (lookahead(bodyIt, false))
		{
			return semiparse(bodyIt);
		}
		return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> bodyIt, boolean bAlreadyExpanded)
	{
		// On element lists only the three concrete alternatives are checked, with no check for the
		// abstract name.
		if (Element_fullLambdaParams.lookahead(bodyIt, false))
			return true;
		if (Element_simpleLambdaParams.lookahead(bodyIt, false))
			return true;
		if (Element_simpleLambdaParam.lookahead(bodyIt, false))
			return true;
		return false;
	}

	static Element_lambdaParams semiparse(LookaheadIterator<? extends Element> bodyIt)
			throws TdomContentException
	{
		// Uses the same order as the stream parser, so both routes pick the same subtype for the
		// same element.
		if (Element_fullLambdaParams.lookahead(bodyIt, false))
			return Element_fullLambdaParams.semiparse(bodyIt);
		if (Element_simpleLambdaParams.lookahead(bodyIt, false))
			return Element_simpleLambdaParams.semiparse(bodyIt);
		if (Element_simpleLambdaParam.lookahead(bodyIt, false))
			return Element_simpleLambdaParam.semiparse(bodyIt);
		// When no alternative matches, a RuntimeException carrying the name of the next element is
		// thrown.
		throw new RuntimeException(bodyIt.lookahead(0).getName().toString());
	}

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * Abstract Element
	 */
	static Element_lambdaParams decode(DecodingInputStream in,
			Extension extension)
			throws IOException, TdomContentException
	{
		// The leading int picks the concrete subtype; the constructor found at that index in
		// decodeTable reads the rest of the element.
		int index = in.readInt(0);
		return (Element_lambdaParams) decodeTable.get(index).newInstance(in, extension);
	}

	@Undocumented
	public static TypedDTD.AbstractElementInfo getInterfaceInfo()
	{
		// The info carries no name of its own and lists the three alternatives in the same order
		// used for parsing.
		return new TypedDTD.AbstractElementInfo(null, Element_lambdaParams.class, Element_fullLambdaParams.getInterfaceInfo(),
				Element_simpleLambdaParams.getInterfaceInfo(), Element_simpleLambdaParam.getInterfaceInfo());
	}

}
