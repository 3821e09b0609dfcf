/*
 * Parses, decodes and visits the abstract axisName content, whose parsers always yield one of
 * thirteen concrete axis elements such as Element_parent, Element_child or Element_self. Input
 * arrives by three routes: a ContentMapping or DOM element handed to TypedNode.parseAbstract, a
 * SAXEventStream read by one-token lookahead, or a LookaheadIterator of already-built elements
 * that semiparse only dispatches. Every lookahead, parse and semiparse method tests the same
 * alternatives in the same order, and getInterfaceInfo lists them too, so adding or removing an
 * axis means changing all of them together. Lazily cached closures let code that works through the
 * TypedContent constructor interfaces reach the static parse and decode methods.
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
 * Abstract, so every instance is one of the concrete axis subclasses; implementing Visitable ties
 * host to this package's Visitor.
 */
public abstract class Element_axisName
		extends Element
		implements Visitable <
				Visitor >
{
	/**
	 * One constructor takes a namespace-qualified name and the other a DOM element; both pass it
	 * unchanged to the Element constructor.
	 */
	Element_axisName (NamespaceName name)
	{
		super (name);
	}


	Element_axisName (org.w3c.dom.Element element)
	{
		super (element);
	}


	/**
	 * extractElement turns the mapping into a DOM element, and from there the route is the same as
	 * the DOM overload below. parseAbstract chooses among the parseTable entries, and the cast
	 * throws ClassCastException if it returns anything other than an Element_axisName.
	 */
	@SuppressWarnings ("unused")
	static Element_axisName parse (ContentMapping mapping, Extension context,
			TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		return (Element_axisName) TypedNode.parseAbstract (DTD.dtd, context,
				l, parseTable, extractElement (mapping));
	}


	@SuppressWarnings ("unused")
	static Element_axisName parse (org.w3c.dom.Element dom, Extension context,
			TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		return (Element_axisName) TypedNode.parseAbstract (DTD.dtd, context,
				l, parseTable, dom);
	}

	/**
	 * Built on the first call to getParseClosure and reused after that; null only means it has not
	 * been built yet.
	 */
	private static TypedContent.ParsingConstructor <
			? extends Element_axisName,
			Element,
			Extension , TDOMException> parseClosure = null;


	@SuppressWarnings ("unused")
	static TypedContent.ParsingConstructor <
			? extends Element_axisName,
			Element,
			Extension , TDOMException> getParseClosure ()
	{
		// Creation is lazy and unsynchronized; the anonymous instance holds no state, so any
		// instance built here behaves the same as any other.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor <
					Element_axisName,
					Element,
					Extension , TDOMException> ()
			{
				// Forwards the mapping form to the static parse(ContentMapping, ...) overload.
				public Element_axisName newInstance (ContentMapping mapping,
						Extension context, TypedNode.ParseListener <
								Element > l) throws TDOMException
				{
					return Element_axisName.parse (mapping, context, l);
				}


				// Forwards the SAX form to the public LL(1) parse further down.
				public Element_axisName newInstance (SAXEventStream stream,
						Extension context, TypedNode.ParseListener <
								Element > l) throws TDOMException
				{
					return Element_axisName.parse (stream, context, l);
				}
			};
		return parseClosure;
	}

	/**
	 * Cached the same way as parseClosure, but for the binary decoder.
	 */
	private static TypedContent.DecodingConstructor <
			? extends Element_axisName,
			Extension , TdomContentException> decodeClosure = null;


	@SuppressWarnings ("unused")
	static TypedContent.DecodingConstructor <
			? extends Element_axisName,
			Extension , TdomContentException> getDecodeClosure ()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor <
					Element_axisName,
					Extension , TdomContentException> ()
			{
				public Element_axisName newInstance (
						DecodingInputStream stream, Extension userData)
						throws IOException, TdomContentException
				{
					return Element_axisName.decode (stream, userData);
				}
			};
		return decodeClosure;
	}


	/**
	 * Zero or more consecutive axis names. The loop stops at the first head that lookahead
	 * rejects, so a stream with no axis name at its head yields an empty array and no error.
	 */
	@SuppressWarnings ("unused")
	static Element_axisName[] parseStar (SAXEventStream stream,
			Extension context, TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		ArrayList <
				Element_axisName > resultlist =
				new ArrayList <
						Element_axisName > ();
		while (lookahead (stream, context, false))
		{
			resultlist.add (parse (stream, context, l));
		}
		return resultlist.toArray (new Element_axisName [] {});
	}


	/**
	 * One or more. The first parse runs without a lookahead test, so a head that matches nothing
	 * throws TDOMException from parse; further items are taken while lookahead still matches.
	 */
	@SuppressWarnings ("unused")
	static Element_axisName[] parsePlus (SAXEventStream stream,
			Extension context, TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		ArrayList <
				Element_axisName > resultlist =
				new ArrayList <
						Element_axisName > ();
		do
		{
			resultlist.add (parse (stream, context, l));
		}
		while (lookahead (stream, context, false));
		return resultlist.toArray (new Element_axisName [] {});
	}


	/**
	 * Returns null rather than throwing when the head matches no alternative.
	 */
	@SuppressWarnings ("unused")
	static Element_axisName parseOptional (SAXEventStream stream,
			Extension context, TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		if (lookahead (stream, context, false))
			return parse (stream, context, l);
		else
			return null;
	}


	/**
	 * True if the head is a start element named axisName, or if any of the thirteen alternatives
	 * accepts it; testing stops at the first match. The debug argument is not consulted, and false
	 * is passed on to every alternative.
	 */
	@SuppressWarnings ("unused")
	static boolean lookahead (SAXEventStream stream, Extension context,
			boolean debug)
	{
		if (stream.lookaheadStartElement ("axisName"))
			return true;
		if (Element_parent.lookahead (stream, context, false))
			return true;
		if (Element_followingSibling.lookahead (stream, context, false))
			return true;
		if (Element_descendant.lookahead (stream, context, false))
			return true;
		if (Element_descendantOrSelf.lookahead (stream, context, false))
			return true;
		if (Element_ancestor.lookahead (stream, context, false))
			return true;
		if (Element_ancestorOrSelf.lookahead (stream, context, false))
			return true;
		if (Element_following.lookahead (stream, context, false))
			return true;
		if (Element_child.lookahead (stream, context, false))
			return true;
		if (Element_precedingSibling.lookahead (stream, context, false))
			return true;
		if (Element_attribute.lookahead (stream, context, false))
			return true;
		if (Element_namespace.lookahead (stream, context, false))
			return true;
		if (Element_preceding.lookahead (stream, context, false))
			return true;
		if (Element_self.lookahead (stream, context, false))
			return true;
		return false;
	}


	/**
	 * Tries the alternatives in a fixed order and commits to the first whose lookahead succeeds,
	 * so if two alternatives could match the same head, the one listed earlier wins. The parsed
	 * child is handed to parseAndClose together with the tag name axisName.
	 */
	public static Element_axisName parse (SAXEventStream stream,
			Extension context, TypedNode.ParseListener <
					Element > l) throws TDOMException
	{
		final boolean debug = false;

		/*
		 * primitive LL(1) parser: simple branch
		 */
		if (Element_parent.lookahead (stream, context, debug))
			return parseAndClose (Element_parent.parse (stream, context, l),
					stream, debug, "axisName");

		if (Element_followingSibling.lookahead (stream, context, debug))
			return parseAndClose (Element_followingSibling.parse (stream,
					context, l), stream, debug, "axisName");

		if (Element_descendant.lookahead (stream, context, debug))
			return parseAndClose (Element_descendant.parse (stream, context, l),
					stream, debug, "axisName");

		if (Element_descendantOrSelf.lookahead (stream, context, debug))
			return parseAndClose (Element_descendantOrSelf.parse (stream,
					context, l), stream, debug, "axisName");

		if (Element_ancestor.lookahead (stream, context, debug))
			return parseAndClose (Element_ancestor.parse (stream, context, l),
					stream, debug, "axisName");

		if (Element_ancestorOrSelf.lookahead (stream, context, debug))
			return parseAndClose (Element_ancestorOrSelf.parse (stream,
					context, l), stream, debug, "axisName");

		if (Element_following.lookahead (stream, context, debug))
			return parseAndClose (Element_following.parse (stream, context, l),
					stream, debug, "axisName");

		if (Element_child.lookahead (stream, context, debug))
			return parseAndClose (Element_child.parse (stream, context, l),
					stream, debug, "axisName");

		if (Element_precedingSibling.lookahead (stream, context, debug))
			return parseAndClose (Element_precedingSibling.parse (stream,
					context, l), stream, debug, "axisName");

		if (Element_attribute.lookahead (stream, context, debug))
			return parseAndClose (Element_attribute.parse (stream, context, l),
					stream, debug, "axisName");

		if (Element_namespace.lookahead (stream, context, debug))
			return parseAndClose (Element_namespace.parse (stream, context, l),
					stream, debug, "axisName");

		if (Element_preceding.lookahead (stream, context, debug))
			return parseAndClose (Element_preceding.parse (stream, context, l),
					stream, debug, "axisName");

		if (Element_self.lookahead (stream, context, debug))
			return parseAndClose (Element_self.parse (stream, context, l),
					stream, debug, "axisName");

		// Reached only when no alternative matched; the message is the stream's own description of
		// its head.
		throw new TDOMException (stream.headToString ());

	}


	/**
	 * The same zero-or-more loop as parseStar, but over elements that already exist, where
	 * semiparse only selects the matching one.
	 */
	@SuppressWarnings ("unused")
	static Element_axisName[] semiparseStar (LookaheadIterator <
			? extends Element > i) throws TDOMException
	{
		ArrayList <
				Element_axisName > resultlist =
				new ArrayList <
						Element_axisName > ();
		while (lookahead (i, false))
		{
			resultlist.add (semiparse (i));
		}
		return resultlist.toArray (new Element_axisName [] {});
	}


	/**
	 * At least one: the first semiparse is unconditional and throws TDOMException when nothing
	 * matches.
	 */
	@SuppressWarnings ("unused")
	static Element_axisName[] semiparsePlus (LookaheadIterator <
			? extends Element > i) throws TDOMException
	{
		ArrayList <
				Element_axisName > resultlist =
				new ArrayList <
						Element_axisName > ();
		do
		{
			resultlist.add (semiparse (i));
		}
		while (lookahead (i, false));
		return resultlist.toArray (new Element_axisName [] {});
	}


	@SuppressWarnings ("unused")
	@Opt
	static Element_axisName semiparseOptional (LookaheadIterator <
			? extends Element > i) throws TDOMException
	{
		if (lookahead (i, false))
			return semiparse (i);
		else
			return null;
	}


	/**
	 * Checks the same thirteen alternatives as the SAX lookahead, in the same order, but has no
	 * test for an axisName name; only the concrete alternatives are recognised.
	 */
	@SuppressWarnings ("unused")
	static boolean lookahead (LookaheadIterator <
			? extends Element > i, boolean debug)
	{
		if (Element_parent.lookahead (i, false))
			return true;
		if (Element_followingSibling.lookahead (i, false))
			return true;
		if (Element_descendant.lookahead (i, false))
			return true;
		if (Element_descendantOrSelf.lookahead (i, false))
			return true;
		if (Element_ancestor.lookahead (i, false))
			return true;
		if (Element_ancestorOrSelf.lookahead (i, false))
			return true;
		if (Element_following.lookahead (i, false))
			return true;
		if (Element_child.lookahead (i, false))
			return true;
		if (Element_precedingSibling.lookahead (i, false))
			return true;
		if (Element_attribute.lookahead (i, false))
			return true;
		if (Element_namespace.lookahead (i, false))
			return true;
		if (Element_preceding.lookahead (i, false))
			return true;
		if (Element_self.lookahead (i, false))
			return true;
		return false;
	}


	/**
	 * Returns the result of the first alternative whose lookahead accepts the head. Unlike parse,
	 * there is no parseAndClose step afterwards.
	 */
	static Element_axisName semiparse (LookaheadIterator <
			? extends Element > i) throws TDOMException
	{
		/*
		 * primitive LL(1) parser: simple branch
		 */
		if (Element_parent.lookahead (i, false))
			return Element_parent.semiparse (i);

		if (Element_followingSibling.lookahead (i, false))
			return Element_followingSibling.semiparse (i);

		if (Element_descendant.lookahead (i, false))
			return Element_descendant.semiparse (i);

		if (Element_descendantOrSelf.lookahead (i, false))
			return Element_descendantOrSelf.semiparse (i);

		if (Element_ancestor.lookahead (i, false))
			return Element_ancestor.semiparse (i);

		if (Element_ancestorOrSelf.lookahead (i, false))
			return Element_ancestorOrSelf.semiparse (i);

		if (Element_following.lookahead (i, false))
			return Element_following.semiparse (i);

		if (Element_child.lookahead (i, false))
			return Element_child.semiparse (i);

		if (Element_precedingSibling.lookahead (i, false))
			return Element_precedingSibling.semiparse (i);

		if (Element_attribute.lookahead (i, false))
			return Element_attribute.semiparse (i);

		if (Element_namespace.lookahead (i, false))
			return Element_namespace.semiparse (i);

		if (Element_preceding.lookahead (i, false))
			return Element_preceding.semiparse (i);

		if (Element_self.lookahead (i, false))
			return Element_self.semiparse (i);

		// The message is the qualified name of the element at the head of the iterator, read with
		// lookahead(0).
		throw new TDOMException (i.lookahead (0)
				.getName ().toString ());

	}


	/**
	 * The visit overload is fixed at compile time from the static type Element_axisName, so a
	 * subclass reaches a more specific overload only by overriding host.
	 */
	public void host (Visitor v)
	{
		v.visit (this);
	}


	/**
	 * The int read with readInt(0) is a key into decodeTable that selects the concrete subtype's
	 * decoder, and that decoder then reads the rest from the same stream. The stored int therefore
	 * has to be a key present in the table.
	 */
	@SuppressWarnings ("unused")
	static Element_axisName decode (DecodingInputStream stream, Extension userData)
			throws IOException, TdomContentException
	{
		return (Element_axisName) decodeTable.get (stream.readInt (0))
				.newInstance (stream, userData);
	}


	/**
	 * Describes axisName as an abstract element with thirteen alternatives, listed in the same
	 * order as the parse branches; the first argument is passed as null.
	 */
	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo ()
	{
		return new TypedDTD.AbstractElementInfo (null, Element_axisName.class,
				Element_parent.getInterfaceInfo (), Element_followingSibling
						.getInterfaceInfo (), Element_descendant
						.getInterfaceInfo (), Element_descendantOrSelf
						.getInterfaceInfo (), Element_ancestor
						.getInterfaceInfo (), Element_ancestorOrSelf
						.getInterfaceInfo (), Element_following
						.getInterfaceInfo (), Element_child.getInterfaceInfo (),
				Element_precedingSibling.getInterfaceInfo (),
				Element_attribute.getInterfaceInfo (),
				Element_namespace.getInterfaceInfo (), Element_preceding
						.getInterfaceInfo (), Element_self.getInterfaceInfo ());

	}
}
