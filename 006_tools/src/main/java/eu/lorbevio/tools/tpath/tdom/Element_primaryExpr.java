package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;

/**
 * Abstract superclass of {@link Element_variableReference},
 * {@link Element_number}, {@link Element_functionCall},
 * {@link Element_parenExpr}, and {@link Element_literal}.
 */
public abstract class Element_primaryExpr
	extends Element
	implements Visitable<Visitor>
{

	/**
	 * Abstract dispatch point: visitors reach this overload only when a subclass does not override
	 * host.
	 */
	@Override
	public void host (Visitor visitor)
	{
		visitor . visit (this);
	}
	
	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_primaryExpr,Extension,TdomContentException> decodeClosure;

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_primaryExpr,Element,Extension,TDOMException> parseClosure;

	Element_primaryExpr(NamespaceName name)
	{
		super(name);
	}

	Element_primaryExpr(org.w3c.dom.Element node)
	{
		super(node);
	}

	static Element_primaryExpr parse(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
		Extension context, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
	throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// DOM and mapping input are handed to the shared abstract parser, which chooses the
		// concrete subclass through parseTable.
		return (Element_primaryExpr) 
			parseAbstract(DTD.dtd, context, listener, parseTable, 
				extractElement(mapping));
	}

	static Element_primaryExpr parse(org.w3c.dom.Element node,
		Extension context, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
	throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return (Element_primaryExpr) 
			parseAbstract(DTD.dtd, context, listener, parseTable, 
				node);
	}

	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_primaryExpr,Element,Extension,TDOMException> getParseClosure()
	{
		if (null == parseClosure)
		{
			parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_primaryExpr,Element,Extension,TDOMException>() 
				{
					@Override
					public Element_primaryExpr newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension par1, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> par2)
					 throws eu.lorbevio.tools.tdom.runtime.TDOMException 
					{
					return Element_primaryExpr.parse(mapping,par1,par2); 
					}

					@Override
					public Element_primaryExpr newInstance(eu.lorbevio.tools.util2.SAXEventStream stream, Extension par1, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> par2)
					 throws eu.lorbevio.tools.tdom.runtime.TDOMException 
					{
					return Element_primaryExpr.parse(stream,par1,par2); 
					}
				}
			;
		}
		return parseClosure;
	}

	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_primaryExpr,Extension,TdomContentException> getDecodeClosure()
	{
		if (null == decodeClosure)
		{
			decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_primaryExpr,Extension,TdomContentException>() 
				{
					@Override
					public Element_primaryExpr newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, Extension par1) 
					throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
					{ 
					return Element_primaryExpr.decode(is,par1); 
					}
				}
			;
		}
		return decodeClosure;
	}

	/** 
	 * Parses a sequence of zero or more primaryExpr elements from
	 * the input stream.
	 * @param listener If not <CODE>null</CODE> then it will be notified
	 *    about each element that is parsed.
	 *    This listener is passed to all parsing
	 *    methods that are called in turn.
	 * @return An array (possibly of length zero) containing the elements read, in correct order.
	 * @throws eu.lorbevio.tools.tdom.runtime.TdomXmlException if a parsing error occurs.
	 */

	static Element_primaryExpr[] parseStar(eu.lorbevio.tools.util2.SAXEventStream stream, 
										   Extension context, 
										   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_primaryExpr> list = new java.util.ArrayList<Element_primaryExpr>();
		while (lookahead(stream, context,false))
		{
			list.add(parse(stream,context,listener));
		}
		return list.toArray(new Element_primaryExpr[list.size()]);
	}

	/** 
	 * Parses a sequence of one or more primaryExpr elements from
	 * the input stream.
	 * @param listener If not <CODE>null</CODE> then it will be notified
	 *    about each element that is parsed.
	 *    This listener is passed to all parsing
	 *    methods that are called in turn.
	 * @return An array containing the elements read, in correct order.
	 * @throws eu.lorbevio.tools.tdom.runtime.TdomXmlException if a parsing error occurs.
	 */

	static Element_primaryExpr[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream stream, 
										   Extension context, 
										   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_primaryExpr> list = new java.util.ArrayList<Element_primaryExpr>();
		do
		{
			list.add(parse(stream,context,listener));
		}
		while (lookahead(stream, context,false));
		return list.toArray(new Element_primaryExpr[list.size()]);
	}

	static Element_primaryExpr parseOptional(eu.lorbevio.tools.util2.SAXEventStream stream, 
										   Extension context, 
										   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return lookahead(stream, context,false) ? parse(stream,context,listener) : null;
	}


	static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream stream,
		Extension context, boolean setError)
	{
		// Unlike the other checks, this one also accepts a literal "primaryExpr" start tag. parse
		// has no branch for that tag, so if the lookahead accepts it, parse then throws.
		if (stream.lookaheadStartElement("primaryExpr"))
		{
			return true;
		}
		// The order of alternatives matters; if two alternatives could both match, the first one
		// in this list wins, and parse and semiparse test them in the same order.
		if (Element_variableReference.lookahead(stream, context,false))
			return true;
		if (Element_number.lookahead(stream, context,false))
			return true;
		if (Element_functionCall.lookahead(stream, context,false))
			return true;
		if (Element_parenExpr.lookahead(stream, context,false))
			return true;
		if (Element_literal.lookahead(stream, context,false))
			return true;
		return false;
	}


	/** 
	 * Parses a primaryExpr element from the input stream.
	 * Since this is an abstract content, that implies checking 
	 * all implementations for a match.
	 * @param parseListener If not <CODE>null</CODE>, it is passed to all parsing
	 *    methods that are called in turn.
	 * @return The element.
	 * @throws TdomXmlException If a parsing error occurs.
	 * @throws TdomContentException If the content model is violated.
	 */
								

	public static Element_primaryExpr parse(eu.lorbevio.tools.util2.SAXEventStream stream,
										 Extension parseContext, 
										 eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{

		// closeFlag is always false here, so parseAndClose is never asked to consume a wrapping
		// "primaryExpr" end tag.
		boolean closeFlag = false;

		if (Element_variableReference.lookahead(stream, parseContext,false))
		{
			return parseAndClose
				(Element_variableReference.parse(stream,parseContext,parseListener), stream, closeFlag, "primaryExpr");	
		}
		if (Element_number.lookahead(stream, parseContext,false))
		{
			return parseAndClose
				(Element_number.parse(stream,parseContext,parseListener), stream, closeFlag, "primaryExpr");	
		}
		if (Element_functionCall.lookahead(stream, parseContext,false))
		{
			return parseAndClose
				(Element_functionCall.parse(stream,parseContext,parseListener), stream, closeFlag, "primaryExpr");	
		}
		if (Element_parenExpr.lookahead(stream, parseContext,false))
		{
			return parseAndClose
				(Element_parenExpr.parse(stream,parseContext,parseListener), stream, closeFlag, "primaryExpr");	
		}
		if (Element_literal.lookahead(stream, parseContext,false))
		{
			return parseAndClose
				(Element_literal.parse(stream,parseContext,parseListener), stream, closeFlag, "primaryExpr");	
		}

		// When no alternative matches, an unchecked RuntimeException is thrown instead of a
		// TdomXmlException; its message describes the stream head.
		throw new RuntimeException(stream.headToString());
	}

	/** 
	 * Parses a sequence of zero or more primaryExpr elements from
	 * the input list.
	 */

	static Element_primaryExpr[] semiparseStar(LookaheadIterator<? extends Element> contentIterator)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_primaryExpr> list = new java.util.ArrayList<Element_primaryExpr>();
		while (lookahead(contentIterator,false))
		{
			list.add(semiparse(contentIterator));
		}
		return list.toArray(new Element_primaryExpr[list.size()]);
	}

	/** 
	 * Parses a sequence of one or more primaryExpr elements from
	 * the input list.
	 */

	static Element_primaryExpr[] semiparsePlus(LookaheadIterator<? extends Element> contentIterator)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		java.util.ArrayList<Element_primaryExpr> list = new java.util.ArrayList<Element_primaryExpr>();
		do
		{
			list.add(semiparse(contentIterator));
		}
		while (lookahead(contentIterator,false));
		return list.toArray(new Element_primaryExpr[list.size()]);
	}

	/** 
	 * Parses an optional primaryExpr element from
	 * the input list.
	 */

	@eu.lorbevio.tools.annotations.Opt
	static Element_primaryExpr semiparseOptional(LookaheadIterator<? extends Element> contentIterator)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		return lookahead(contentIterator,false) ? semiparse(contentIterator) : null;
	}


	/**
	 * Unlike the stream lookahead, this accepts only the concrete subclasses, so a list element is
	 * never recognised as the abstract type itself.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> contentIterator, boolean setError)
	{
		if (Element_variableReference.lookahead(contentIterator,false))
			return true;
		if (Element_number.lookahead(contentIterator,false))
			return true;
		if (Element_functionCall.lookahead(contentIterator,false))
			return true;
		if (Element_parenExpr.lookahead(contentIterator,false))
			return true;
		if (Element_literal.lookahead(contentIterator,false))
			return true;
		return false;
	}

	/** 
	 * Parses a primaryExpr element from the input list.
	 * The first element of the list must be one of the implementations
	 * of primaryExpr, or else a {@link RuntimeException} is thrown.
	 */

	static Element_primaryExpr semiparse(LookaheadIterator<? extends Element> contentIterator)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		if (Element_variableReference.lookahead(contentIterator,false))
			return Element_variableReference.semiparse(contentIterator);
		if (Element_number.lookahead(contentIterator,false))
			return Element_number.semiparse(contentIterator);
		if (Element_functionCall.lookahead(contentIterator,false))
			return Element_functionCall.semiparse(contentIterator);
		if (Element_parenExpr.lookahead(contentIterator,false))
			return Element_parenExpr.semiparse(contentIterator);
		if (Element_literal.lookahead(contentIterator,false))
			return Element_literal.semiparse(contentIterator);
		// An empty iterator does not fail cleanly here, because lookahead(0) is called with no
		// element present; a non-matching element throws with its name.
		throw new RuntimeException(contentIterator.lookahead(0).getName().toString());
	}


	static Element_primaryExpr decode(
		eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, 
		Extension context)
		throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
	{
		// A leading integer picks the concrete subclass from decodeTable, so encoders must write
		// the same index that this table uses.
		int preIndex = is.readInt(0);
		return (Element_primaryExpr) decodeTable.get(preIndex).newInstance(is,context);
	}

	@Undocumented
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo getInterfaceInfo()
	{
		// The null first argument stands for the abstract type itself; its concrete alternatives
		// are listed in the same order as lookahead and parse test them.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo(null,
			Element_primaryExpr.class, 
			Element_variableReference.getInterfaceInfo(), 
			Element_number.getInterfaceInfo(), 
			Element_functionCall.getInterfaceInfo(), 
			Element_parenExpr.getInterfaceInfo(), 
			Element_literal.getInterfaceInfo()
			);
	}
}
