/*
 * Parses, decodes and visits the abstract axisSpecifier content, whose parsers always yield one of
 * two concrete forms: Element_abbreviatedAxisSpecifier or Element_explicitAxisSpecifier. SAX input
 * is handled by one-token lookahead that commits to the first matching alternative, semiparse
 * dispatches an iterator of already-built elements, and ContentMapping or DOM input goes through
 * TypedNode.parseAbstract. The two alternatives are listed in lookahead, parse, semiparse and
 * getInterfaceInfo, and these lists must stay in step. Lazily cached closures give generic
 * TypedContent code access to the static parse and decode methods.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * Abstract, so instances are always one of the two concrete specifier subclasses.
 */
public abstract class Element_axisSpecifier
		extends Element
		implements Visitable <
				Visitor >
{
	Element_axisSpecifier (NamespaceName name)
	{
		super (name);
	}


	Element_axisSpecifier (org.w3c.dom.Element element)
	{
		super (element);
	}


	/**
	 * extractElement turns the mapping into a DOM element, after which the route matches the DOM
	 * overload. The cast throws ClassCastException if parseAbstract returns something that is not
	 * an Element_axisSpecifier.
	 */
	@SuppressWarnings ("unused")
	static Element_axisSpecifier parse (ContentMapping mapping, Extension context,
			TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		return (Element_axisSpecifier) TypedNode.parseAbstract (DTD.dtd, context,
				l, parseTable, extractElement (mapping));
	}


	@SuppressWarnings ("unused")
	static Element_axisSpecifier parse (org.w3c.dom.Element dom, Extension context,
			TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		return (Element_axisSpecifier) TypedNode.parseAbstract (DTD.dtd, context,
				l, parseTable, dom);
	}

	/**
	 * Built on the first call to getParseClosure and then reused; it holds no state of its own.
	 */
	private static TypedContent.ParsingConstructor <
			? extends Element_axisSpecifier,
			Element,
			Extension , TDOMException> parseClosure = null;


	@SuppressWarnings ("unused")
	static TypedContent.ParsingConstructor <
			? extends Element_axisSpecifier,
			Element,
			Extension , TDOMException> getParseClosure ()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor <
					Element_axisSpecifier,
					Element,
					Extension , TDOMException> ()
			{
				// Forwards the mapping form to parse(ContentMapping, ...).
				public Element_axisSpecifier newInstance (ContentMapping mapping,
						Extension context, TypedNode.ParseListener <
								Element > l) throws TDOMException
				{
					return Element_axisSpecifier.parse (mapping, context, l);
				}


				// Forwards the SAX form to the LL(1) parse below.
				public Element_axisSpecifier newInstance (SAXEventStream stream,
						Extension context, TypedNode.ParseListener <
								Element > l) throws TDOMException
				{
					return Element_axisSpecifier.parse (stream, context, l);
				}
			};
		return parseClosure;
	}

	/**
	 * Cached lazily in the same way, for the binary decoder.
	 */
	private static TypedContent.DecodingConstructor <
			? extends Element_axisSpecifier,
			Extension , TdomContentException> decodeClosure = null;


	@SuppressWarnings ("unused")
	static TypedContent.DecodingConstructor <
			? extends Element_axisSpecifier,
			Extension , TdomContentException> getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor <
					Element_axisSpecifier,
					Extension , TdomContentException> ()
			{
				public Element_axisSpecifier newInstance (
						DecodingInputStream stream, Extension userData)
						throws IOException, TdomContentException
				{
					return Element_axisSpecifier.decode (stream, userData);
				}
			};
		return decodeClosure;
	}


	/**
	 * Zero or more; returns an empty array when the head does not start an axis specifier.
	 */
	@SuppressWarnings ("unused")
	static Element_axisSpecifier[] parseStar (SAXEventStream stream,
			Extension context, TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		ArrayList <
				Element_axisSpecifier > resultlist =
				new ArrayList <
						Element_axisSpecifier > ();
		while (lookahead (stream, context, false))
		{
			resultlist.add (parse (stream, context, l));
		}
		return resultlist.toArray (new Element_axisSpecifier [] {});
	}


	/**
	 * At least one; because the first parse has no guard, a missing specifier throws
	 * TDOMException.
	 */
	@SuppressWarnings ("unused")
	static Element_axisSpecifier[] parsePlus (SAXEventStream stream,
			Extension context, TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		ArrayList <
				Element_axisSpecifier > resultlist =
				new ArrayList <
						Element_axisSpecifier > ();
		do
		{
			resultlist.add (parse (stream, context, l));
		}
		while (lookahead (stream, context, false));
		return resultlist.toArray (new Element_axisSpecifier [] {});
	}


	/**
	 * Returns null instead of throwing when neither alternative matches the head.
	 */
	@SuppressWarnings ("unused")
	static Element_axisSpecifier parseOptional (SAXEventStream stream,
			Extension context, TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		if (lookahead (stream, context, false))
			return parse (stream, context, l);
		else
			return null;
	}


	/**
	 * Accepts an axisSpecifier start tag, or any head that either alternative accepts; the debug
	 * argument is ignored.
	 */
	@SuppressWarnings ("unused")
	static boolean lookahead (SAXEventStream stream, Extension context,
			boolean debug)
	{
		if (stream.lookaheadStartElement ("axisSpecifier"))
			return true;
		if (Element_abbreviatedAxisSpecifier.lookahead (stream, context, false))
			return true;
		if (Element_explicitAxisSpecifier.lookahead (stream, context, false))
			return true;
		return false;
	}


	/**
	 * The abbreviated form is tried first, so if both lookaheads accepted the same head, the
	 * abbreviated parser would be used. The result passes through parseAndClose with the tag name
	 * axisSpecifier.
	 */
	public static Element_axisSpecifier parse (SAXEventStream stream,
			Extension context, TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		final boolean debug = false;

		/*
		 * primitive LL(1) parser: simple branch
		 */
		if (Element_abbreviatedAxisSpecifier.lookahead (stream, context, debug))
			return parseAndClose (Element_abbreviatedAxisSpecifier.parse (stream,
					context, l), stream, debug, "axisSpecifier");

		if (Element_explicitAxisSpecifier.lookahead (stream, context, debug))
			return parseAndClose (Element_explicitAxisSpecifier.parse (stream,
					context, l), stream, debug, "axisSpecifier");

		// Reached only when neither alternative matched; the message describes the stream head.
		throw new TDOMException (stream.headToString ());

	}


	/**
	 * The iterator counterpart of parseStar; it stops at the first element neither alternative
	 * accepts.
	 */
	@SuppressWarnings ("unused")
	static Element_axisSpecifier[] semiparseStar (LookaheadIterator <
			? extends Element > i) throws TDOMException
	{
		ArrayList <
				Element_axisSpecifier > resultlist =
				new ArrayList <
						Element_axisSpecifier > ();
		while (lookahead (i, false))
		{
			resultlist.add (semiparse (i));
		}
		return resultlist.toArray (new Element_axisSpecifier [] {});
	}


	/**
	 * At least one; the first semiparse is unguarded and throws TDOMException when nothing
	 * matches.
	 */
	@SuppressWarnings ("unused")
	static Element_axisSpecifier[] semiparsePlus (LookaheadIterator <
			? extends Element > i) throws TDOMException
	{
		ArrayList <
				Element_axisSpecifier > resultlist =
				new ArrayList <
						Element_axisSpecifier > ();
		do
		{
			resultlist.add (semiparse (i));
		}
		while (lookahead (i, false));
		return resultlist.toArray (new Element_axisSpecifier [] {});
	}


	@SuppressWarnings ("unused")
	@Opt
	static Element_axisSpecifier semiparseOptional (LookaheadIterator <
			? extends Element > i) throws TDOMException
	{
		if (lookahead (i, false))
			return semiparse (i);
		else
			return null;
	}


	/**
	 * Checks only the two concrete alternatives; there is no name test for axisSpecifier itself.
	 */
	@SuppressWarnings ("unused")
	static boolean lookahead (LookaheadIterator <
			? extends Element > i, boolean debug)
	{
		if (Element_abbreviatedAxisSpecifier.lookahead (i, false))
			return true;
		if (Element_explicitAxisSpecifier.lookahead (i, false))
			return true;
		return false;
	}


	/**
	 * Returns the chosen alternative's semiparse result directly, with no closing step.
	 */
	static Element_axisSpecifier semiparse (LookaheadIterator <
			? extends Element > i) throws TDOMException
	{
		/*
		 * primitive LL(1) parser: simple branch
		 */
		if (Element_abbreviatedAxisSpecifier.lookahead (i, false))
			return Element_abbreviatedAxisSpecifier.semiparse (i);

		if (Element_explicitAxisSpecifier.lookahead (i, false))
			return Element_explicitAxisSpecifier.semiparse (i);

		// The message is the qualified name of the element at the head of the iterator.
		throw new TDOMException (i.lookahead (0)
				.getName ().toString ());

	}


	/**
	 * Because the overload is resolved from the static type Element_axisSpecifier, subclasses must
	 * override host to reach their own visit overload.
	 */
	public void host (Visitor v)
	{
		v.visit (this);
	}


	/**
	 * readInt(0) supplies the key into decodeTable, and the selected decoder reads the rest of the
	 * stream; the key has to be present in the table.
	 */
	@SuppressWarnings ("unused")
	static Element_axisSpecifier decode (DecodingInputStream stream, Extension userData)
			throws IOException, TdomContentException
	{
		return (Element_axisSpecifier) decodeTable.get (stream.readInt (0))
				.newInstance (stream, userData);
	}


	/**
	 * Lists the two alternatives in the same order as the parse branches; the first argument is
	 * null.
	 */
	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo ()
	{
		return new TypedDTD.AbstractElementInfo (null, Element_axisSpecifier.class,
				Element_abbreviatedAxisSpecifier.getInterfaceInfo (),
				Element_explicitAxisSpecifier.getInterfaceInfo ());

	}
}
