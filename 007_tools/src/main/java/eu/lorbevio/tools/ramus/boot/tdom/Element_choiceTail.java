/*
 * Abstract base for choiceTail content, which this code builds only as one of two subtypes,
 * barTail or slashTail. It holds no content of its own. The SAX and semiparse routines dispatch by
 * trying barTail first and then slashTail, delegating to the first one whose lookahead matches.
 * DOM parsing goes through parseAbstract with parseTable, and binary decoding picks a constructor
 * from decodeTable using an int read from the stream. The lazily built closures let Element_choice
 * parse and decode its optional tail without knowing which subtype it gets.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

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

public abstract class Element_choiceTail
extends Element
implements Visitable<Visitor>
{
    /**
     * Package-private constructors, so only subtypes in this package can instantiate the tail.
     */
    Element_choiceTail(NamespaceName name)
    {
        super(name);
    }

    Element_choiceTail(org.w3c.dom.Element e)
    {
        super(e);
    }

    static Element_choiceTail parse(
            ContentMapping cm,
            Extension extension,
            final TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // Extracts the DOM element from the content mapping and lets parseAbstract choose the
        // concrete subtype through parseTable, then casts the result to the abstract type.
        return (Element_choiceTail) parseAbstract(DTD.dtd, extension, listener, Element_choiceTail.parseTable, extractElement(cm));
    }

    static Element_choiceTail parse(
            org.w3c.dom.Element e,
            Extension extension,
            final TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return (Element_choiceTail) parseAbstract(DTD.dtd, extension, listener, Element_choiceTail.parseTable, e);
    }

    /**
     * Built on the first getParseClosure call and reused after that; Element_choice passes it to
     * parseOptional for DOM content.
     */
    private static TypedContent.ParsingConstructor<? extends Element_choiceTail, Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_choiceTail, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure= new TypedContent.ParsingConstructor<Element_choiceTail, Element, Extension, TDOMException>()
            {
                @Override
				public Element_choiceTail newInstance(
						ContentMapping cm,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
                throws TDOMException
                { return Element_choiceTail.parse(cm, extension, listener); }

                @Override
				public Element_choiceTail newInstance(
						SAXEventStream stream,
						Extension extension,
						TypedNode.ParseListener<Element> listener)
                throws TDOMException
                { return Element_choiceTail.parse(stream, extension, listener); }
            };
        }
        return parseClosure;
    }

    /**
     * Built on the first getDecodeClosure call and reused; Element_choice passes it to
     * decodeOptional.
     */
    private static TypedContent.DecodingConstructor<? extends Element_choiceTail, Extension, TDOMException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_choiceTail, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure= new TypedContent.DecodingConstructor<Element_choiceTail, Extension, TDOMException>()
            {
                @Override
				public Element_choiceTail newInstance(
						DecodingInputStream is,
						Extension extension) throws IOException, TDOMException
				{
					return Element_choiceTail.decode(is, extension);
				}
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more tails: the loop stops at the first event that none of the lookahead cases
     * accepts.
     */
    static Element_choiceTail[] parseStar(SAXEventStream stream, final Extension extension,
    		final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    	ArrayList<Element_choiceTail> list= new ArrayList<>();
        while (lookahead(stream,extension,false))
            list.add(parse(stream,extension,listener));
        return (Element_choiceTail[]) list.toArray(
        		new Element_choiceTail[list.size()]);
    }

    /**
     * At least one tail: the first parse runs unconditionally, so a non-tail event raises the
     * TDOMException from parse.
     */
    static Element_choiceTail[] parsePlus(SAXEventStream stream, final Extension extension,
    		final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    	ArrayList<Element_choiceTail> list= new ArrayList<>();
        do
            list.add(parse(stream,extension,listener));
        while (lookahead(stream,extension,false));
        return (Element_choiceTail[]) list.toArray(
        		new Element_choiceTail[list.size()]);
    }

    static Element_choiceTail parseOptional(SAXEventStream stream,
    		final Extension extension,
    		final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        if (lookahead(stream,extension,false))
            return parse(stream,extension,listener);
        return null;
    }

	/**
	 * Accepts three cases: a start element literally named choiceTail, or a start that the barTail
	 * or slashTail lookahead accepts.
	 */
	static boolean lookahead(SAXEventStream stream, Extension extension,
			boolean wslokahead)
	{
		if (stream.lookaheadStartElement("choiceTail"))
			// it is an abstract element
			return true;
        if (Element_barTail.lookahead(stream, extension, false))
            // subtype
            return true;
        if (Element_slashTail.lookahead(stream, extension, false))
            // subtype
            return true;
        return false;
    }

    /**
     * The subtypes are tried in a fixed order, barTail then slashTail. The subtype's result is
     * passed through parseAndClose under the name choiceTail. When neither matches, the exception
     * message is the stream head's description.
     */
    public static Element_choiceTail parse(final SAXEventStream stream, Extension extension,
    		final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
		boolean notEOF= false;
        if (Element_barTail.lookahead(stream, extension, false))
        {
            // subtype
            return parseAndClose(
            		Element_barTail.parse(stream,extension,listener),
            	stream,notEOF, "choiceTail");
        }
        if (Element_slashTail.lookahead(stream, extension, false))
        {
            // subtype
            return parseAndClose(
            		Element_slashTail.parse(stream,extension,listener),
            	stream,notEOF, "choiceTail");
        }
        throw new TDOMException(stream.headToString());
    }

    static Element_choiceTail[] semiparseStar(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
    	ArrayList<Element_choiceTail> list= new ArrayList<>();
        while (lookahead(iter,false))
            list.add(semiparse(iter));
        return (Element_choiceTail[]) list.toArray(
        		new Element_choiceTail[list.size()]);
    }

    static Element_choiceTail[] semiparsePlus(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
    	ArrayList<Element_choiceTail> list= new ArrayList<>();
        do
            list.add(semiparse(iter));
        while (lookahead(iter,false));
        return (Element_choiceTail[]) list.toArray(
        		new Element_choiceTail[list.size()]);
    }

    static Element_choiceTail semiparseOptional(LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
    	if (lookahead(iter,false))
    		return semiparse(iter);
    	return null;
    }

	/**
	 * Unlike the SAX lookahead, only the two subtypes count here; there is no case for a literal
	 * choiceTail name.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean ws)
	{
        if (Element_barTail.lookahead(iter, false))
        {
            // subtype
            return true;
        }
        if (Element_slashTail.lookahead(iter, false))
        {
            // subtype
            return true;
        }
        return false;
    }

    /**
     * Returns the subtype's semiparse result, which is the already-built list item. If neither
     * subtype matches, the head's name becomes the exception message.
     */
    static Element_choiceTail semiparse(final LookaheadIterator<? extends Element> iter)
    throws TDOMException
    {
        if (Element_barTail.lookahead(iter, false))
        {
            // subtype
            return Element_barTail.semiparse(iter);
        }
        if (Element_slashTail.lookahead(iter, false))
        {
            // subtype
            return Element_slashTail.semiparse(iter);
        }
        throw new TDOMException(iter.lookahead(0).getName().toString());
    }

    public void host(final Visitor visitor)
    { visitor.visit(this); }

    static Element_choiceTail decode(
    		DecodingInputStream is, Extension extension)
    throws IOException, TDOMException
    {
        // The int read from the stream selects the decoding constructor in decodeTable, so it must
        // match the index the encoder wrote for the subtype.
        return (Element_choiceTail) decodeTable.get(is.readInt(0)).newInstance(is, extension);
    }

    /**
     * Describes the abstract type together with both subtypes; the first argument passed is null.
     */
    public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    { return new TypedDTD.AbstractElementInfo(
    		null, Element_choiceTail.class,
    		Element_barTail.getInterfaceInfo(), Element_slashTail.getInterfaceInfo()
    		); }

    
}
