/*
 * Abstract parent for the block-level XHTML element classes fieldset, div, blocktext, lists,
 * table, heading and p, with no attributes or content of its own. Its static methods try each
 * subtype's lookahead in one fixed order and delegate to the first that matches, for both SAX
 * event streams and iterators of typed elements. DOM and ContentMapping input goes through
 * parseAbstract with the shared parseTable, while binary decoding picks a constructor from
 * decodeTable using an integer read from the stream. Wrapper methods build arrays of zero or more
 * blocks, one or more blocks, or an optional single block.
 */
package eu.lorbevio.tools.doctypes.xhtml;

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

public abstract class Element_block extends Element_form_content implements Visitable<Visitor> {

	/**
	 * Built on the first getParseClosure call and reused after that, just like decodeClosure.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_block, Element, Extension> parseClosure;
	

	private static TypedContent.DecodingConstructor<? extends Element_block, Extension> decodeClosure;

	Element_block(NamespaceName name)
	{
		super(name);
	}

	Element_block(org.w3c.dom.Element node) {
		super(node);
	}

	/**
	 * Dispatch goes through parseAbstract with the shared table; the cast fails with
	 * ClassCastException if the table yields an element that is not a block.
	 */
	static Element_block parse(
			ContentMapping mapping,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return (Element_block) parseAbstract(DTD.dtd, extension, listener, parseTable, extractElement(mapping));
	}

	static Element_block parse(
			org.w3c.dom.Element node,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		return (Element_block) parseAbstract(DTD.dtd, extension, listener, parseTable, node);
	}

	static TypedContent.ParsingConstructor<? extends Element_block, Element, Extension> getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_block, Element, Extension>() {
				@Override
				public Element_block newInstance(
						ContentMapping mapping,
						Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException
				{
					return parse(mapping, extension, listener);
				}
				@Override
				public Element_block newInstance(
						SAXEventStream stream,
						Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException
				{
					return parse(stream, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_block, Extension> getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_block, Extension> () {
				@Override
				public Element_block newInstance(
						DecodingInputStream in,
						Extension extension) throws IOException
				{
					return decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	static Element_block[] parseStar(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		final ArrayList<Element_block> list = new ArrayList<>();
		// Stops at the first head that no block subtype accepts, so zero matches gives an empty
		// array.
		while (lookahead(stream, extension, false))
			list.add(parse(stream, extension, listener));
		return list.toArray(new Element_block[list.size()]);
	}

	static Element_block[] parsePlus(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		final ArrayList<Element_block> list = new ArrayList<>();
		// The first parse runs without a lookahead, so a non-block head ends in the TDOMException
		// thrown by parse.
		do {
			list.add(parse(stream, extension, listener));
		}
		while (lookahead(stream, extension, false));
		return list.toArray(new Element_block[list.size()]);
	}

	static Element_block parseOptional(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		if (lookahead(stream, extension, false))
			return parse(stream, extension, listener);
		return null;
	}

	/**
	 * Accepts a start tag literally named block as well as any subtype's start tag, probing the
	 * subtypes in the same order as parse.
	 */
	static boolean lookahead(
			SAXEventStream stream,
			Extension extension,
			boolean whatever)
	{
		if (stream.lookaheadStartElement("block")) {
			return true;
		}
		if (Element_fieldset.lookahead(stream, extension, false)) {
			return true;
		}
		if (Element_div.lookahead(stream, extension, false)) {
			return true;
		}
		if (Element_blocktext.lookahead(stream, extension, false)) {
			return true;
		}
		if (Element_lists.lookahead(stream, extension, false)) {
			return true;
		}
		if (Element_table.lookahead(stream, extension, false)) {
			return true;
		}
		if (Element_heading.lookahead(stream, extension, false)) {
			return true;
		}
		if (Element_p.lookahead(stream, extension, false)) {
			return true;
		}
		return false;
	}

	/**
	 * The first subtype whose lookahead matches wins, so the order of these checks decides which
	 * class parses a head that more than one lookahead accepts; each result passes through
	 * parseAndClose with the name block.
	 */
	public static Element_block parse(
			SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException
	{
		if (Element_fieldset.lookahead(stream, extension, false)) {
			return  parseAndClose(Element_fieldset.parse(stream, extension, listener), stream, false, "block");
		}
		if (Element_div.lookahead(stream, extension, false)) {
			return  parseAndClose(Element_div.parse(stream, extension, listener), stream, false, "block");
		}
		if (Element_blocktext.lookahead(stream, extension, false)) {
			return  parseAndClose(Element_blocktext.parse(stream, extension, listener), stream, false, "block");
		}
		if (Element_lists.lookahead(stream, extension, false)) {
			return  parseAndClose(Element_lists.parse(stream, extension, listener), stream, false, "block");
		}
		if (Element_table.lookahead(stream, extension, false)) {
			return  parseAndClose(Element_table.parse(stream, extension, listener), stream, false, "block");
		}
		if (Element_heading.lookahead(stream, extension, false)) {
			return  parseAndClose(Element_heading.parse(stream, extension, listener), stream, false, "block");
		}
		if (Element_p.lookahead(stream, extension, false)) {
			return  parseAndClose(Element_p.parse(stream, extension, listener), stream, false, "block");
		}
		// Reached when no subtype matches; the message is the stream's description of its head.
		throw new TDOMException(stream.headToString()); // all expectations failed
	}

	static Element_block[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		final ArrayList<Element_block> list = new ArrayList<>();
		while (lookahead(iter, false))
			list.add(semiparse(iter));
		return list.toArray(new Element_block[list.size()]);
	}

	static Element_block[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		final ArrayList<Element_block> list = new ArrayList<>();
		do {
			list.add(semiparse(iter));
		}
		while (lookahead(iter, false));
		return list.toArray(new Element_block[list.size()]);
	}

	@Opt
	static Element_block semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		if (lookahead(iter, false))
			return semiparse(iter);
		// not found, and it is optional
		return null;
	}

	/**
	 * Same subtype order as the stream version, without the literal block tag check.
	 */
	static boolean lookahead(
			LookaheadIterator<? extends Element> iter,
			boolean planB)
	{
		if (Element_fieldset.lookahead(iter, false)) {
			return true;
		}
		if (Element_div.lookahead(iter, false)) {
			return true;
		}
		if (Element_blocktext.lookahead(iter, false)) {
			return true;
		}
		if (Element_lists.lookahead(iter, false)) {
			return true;
		}
		if (Element_table.lookahead(iter, false)) {
			return true;
		}
		if (Element_heading.lookahead(iter, false)) {
			return true;
		}
		if (Element_p.lookahead(iter, false)) {
			return true;
		}
		return false;
	}

	/**
	 * Delegates to the first matching subtype's semiparse, which consumes the element; with no
	 * match, the exception names the next element.
	 */
	static Element_block semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		if (Element_fieldset.lookahead(iter, false)) {
			return Element_fieldset.semiparse(iter);
		}
		if (Element_div.lookahead(iter, false)) {
			return Element_div.semiparse(iter);
		}
		if (Element_blocktext.lookahead(iter, false)) {
			return Element_blocktext.semiparse(iter);
		}
		if (Element_lists.lookahead(iter, false)) {
			return Element_lists.semiparse(iter);
		}
		if (Element_table.lookahead(iter, false)) {
			return Element_table.semiparse(iter);
		}
		if (Element_heading.lookahead(iter, false)) {
			return Element_heading.semiparse(iter);
		}
		if (Element_p.lookahead(iter, false)) {
			return Element_p.semiparse(iter);
		}
		throw new TDOMException(iter.lookahead(0).getName().toString());
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Reads an integer (readInt is given 0) and uses it as an index into decodeTable, whose
	 * constructor then builds the concrete subtype.
	 */
	static Element_block decode(
			DecodingInputStream in,
			Extension extension) throws IOException
	{
		return (Element_block) decodeTable.get(in.readInt(0)).newInstance(in, extension);
	}

	/**
	 * The null name marks an abstract element with no tag of its own; the subtype descriptions
	 * follow in the same order that dispatch uses.
	 */
	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo()
	{
		return new TypedDTD.AbstractElementInfo (
				null,
				Element_block.class,
				Element_fieldset.getInterfaceInfo(),
				Element_div.getInterfaceInfo(),
				Element_blocktext.getInterfaceInfo(),
				Element_lists.getInterfaceInfo(),
				Element_table.getInterfaceInfo(),
				Element_heading.getInterfaceInfo(),
				Element_p.getInterfaceInfo()
		);
	}

}
