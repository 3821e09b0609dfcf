package eu.lorbevio.tools.ramus.alcuin.tdom;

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

/** Element type 'simple'. */
abstract public class Element_simple extends Element implements
    Visitable<Visitor>
{
    /* package visibility because of conflict with the constructor of subtype */
    Element_simple(NamespaceName name)
    {
        super(name);
    }


    /* package visibility because of conflict with the constructor of subtype */
    Element_simple(org.w3c.dom.Element domElement)
    {
        super(domElement);
    }


    /* package visibility because of differing types with subtype for this
     * method */
    static Element_simple parse(ContentMapping source,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The cast relies on parseTable mapping the element's tag to a parser of a concrete
        // subtype of Element_simple; a tag outside this choice makes the cast fail with a
        // ClassCastException.
        return (Element_simple) parseAbstract(DTD.dtd, extension, listener,
            parseTable, extractElement(source));
    }


    /* package visibility because of differing types with subtype for this
     * method */
    static Element_simple parse(org.w3c.dom.Element domElement,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Same dispatch as the ContentMapping overload, but the DOM element is passed directly
        // instead of being extracted from a content mapping.
        return (Element_simple) parseAbstract(DTD.dtd, extension, listener,
            parseTable, domElement);
    }


    /* package visibility because of differing types with subtype for this
     * method */
    static TypedContent.ParsingConstructor<? extends Element_simple, Element, Extension, TDOMException> getParseClosure()
    {
        // The closure is created on first use and then reused; the check is not synchronized, so
        // concurrent first calls may each build one, which is harmless because every instance only
        // delegates to the static parse methods.
        if (parseClosure == null)
            {
                parseClosure = new TypedContent.ParsingConstructor<Element_simple, Element, Extension, TDOMException>()
                {
                    @Override
                    public Element_simple newInstance(ContentMapping source,
                        Extension extension, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                    {
                        return Element_simple.parse(source, extension,
                            listener);
                    }

                    @Override
                    public Element_simple newInstance(SAXEventStream source,
                        Extension extension, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                    {
                        return Element_simple.parse(source, extension,
                            listener);
                    }
                };
            }
        return parseClosure;
    }


    /* Lazily created by getParseClosure(). */
    private static TypedContent.ParsingConstructor<? extends Element_simple, Element, Extension, TDOMException> parseClosure;


    /* package visibility because of differing types with subtype for this
     * method */
    static TypedContent.DecodingConstructor<? extends Element_simple, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
            {
                decodeClosure = new TypedContent.DecodingConstructor<Element_simple, Extension, TDOMException>()
                {
                    @Override
                    public Element_simple newInstance(
                        DecodingInputStream source, Extension extension)
                        throws IOException, TDOMException
                    {
                        return Element_simple.decode(source, extension);
                    }
                };
            }
        return decodeClosure;
    }


    /* Lazily created by getDecodeClosure(). */
    private static TypedContent.DecodingConstructor<? extends Element_simple, Extension, TDOMException> decodeClosure;


    /**
     * Implements the repetition operator for this model object. This parse
     * method parses as many objects as possible from the given stream <i>s</i>.
     * 
     * @param s
     *            The SAXEvent stream to be parsed for this content.
     * @return An array of the parsed objects.
     * @throws TDOMException
     *             if the parsing was not successful
     */
    static Element_simple[] parseStar(SAXEventStream s, Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        List<Element_simple> parsed = new ArrayList<>();
        // Each iteration consumes at least one element via parse, so the loop ends once the head
        // of the stream no longer matches any alternative; with no match at the start the result
        // is an empty array.
        while (lookahead(s, extension, false))
            parsed.add(parse(s, extension, listener));
        return parsed.toArray(new Element_simple[parsed.size()]);
    }


    /**
     * Implements the repetition operator for this model object: at least one
     * object is required. This parse method parses as many objects as possible
     * from the given stream <i>s</i>.
     * 
     * @param s
     *            The SAXEvent stream to be parsed for this content.
     * @return An array of the parsed objects.
     * @throws TDOMException
     *             if the parsing was not successful
     */
    static Element_simple[] parsePlus(SAXEventStream s, Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        List<Element_simple> parsed = new ArrayList<>();
        // The first element is parsed without a lookahead check, so an empty or non-matching
        // stream makes parse throw a TDOMException rather than return an empty array.
        do
            {
                parsed.add(parse(s, extension, listener));
            } while (lookahead(s, extension, false));
        return parsed.toArray(new Element_simple[parsed.size()]);
    }


    /**
     * Optional version of parse. In contrast to
     * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}, <b>null</b> is returned if the lookahead
     * does not match.
     */
    static Element_simple parseOptional(SAXEventStream s, Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        if (lookahead(s, extension, false))
            return parse(s, extension, listener);
        else
            return null;
    }


    /**
     * Implements the lookahead test for this model object if this model object
     * refers to a choice and not a sequence or one single element. It returns
     * {@code true} if and only if this model object's parse method is
     * applicable to the given stream.
     * 
     * @param s
     *            The SAX event stream (typically a SAX buffer) for which to test
     *            lookahead.
     * @param namespaced
     *            Not evaluated by this method.
     */
    static boolean lookahead(SAXEventStream s, Extension extension,
        boolean namespaced)
    {
        // Unlike the iterator-based lookahead, this version also accepts an explicit "simple"
        // start tag; parse below never checks for that tag, so such input passes lookahead and
        // then reaches the final throw.
        if (s.lookaheadStartElement("simple"))
            return true;
        {
            // Alternatives are tried in a fixed order and the first match wins; parse and
            // semiparse use the same order, so reordering here must be mirrored there to keep
            // lookahead and parse consistent.
            if (Element_constant.lookahead(s, extension, false))
                return true;
        }
        {
            if (Element_string.lookahead(s, extension, false))
                return true;
        }
        {
            if (Element_terminal.lookahead(s, extension, false))
                return true;
        }
        {
            if (Element_tuple.lookahead(s, extension, false))
                return true;
        }
        {
            if (Element_number.lookahead(s, extension, false))
                return true;
        }
        {
            if (Element_block.lookahead(s, extension, false))
                return true;
        }
        {
            if (Element_id.lookahead(s, extension, false))
                return true;
        }
        return false;
    }


    /**
     * Implements the parse method for this model object if this model object
     * refers to a choice and not a sequence or one single element. It generates
     * a new object by parsing the given stream <i>s</i>.
     * 
     * @param s
     *            The SAXEvent stream to be parsed for this content.
     * @return The parsed object.
     * @throws TDOMException
     *             if the parsing was not successful
     */
    public static Element_simple parse(SAXEventStream s, Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // With wrap false, parseAndClose expects no enclosing "simple" element around the
        // alternative and just returns the parsed child.
        final boolean wrap = false;

        {
            if (Element_constant.lookahead(s, extension, false))
                return parseAndClose(Element_constant.parse(s, extension,
                    listener), s, wrap, "simple");
        }
        {
            if (Element_string.lookahead(s, extension, false))
                return parseAndClose(Element_string.parse(s, extension,
                    listener), s, wrap, "simple");
        }
        {
            if (Element_terminal.lookahead(s, extension, false))
                return parseAndClose(Element_terminal.parse(s, extension,
                    listener), s, wrap, "simple");
        }
        {
            if (Element_tuple.lookahead(s, extension, false))
                return parseAndClose(Element_tuple.parse(s, extension,
                    listener), s, wrap, "simple");
        }
        {
            if (Element_number.lookahead(s, extension, false))
                return parseAndClose(Element_number.parse(s, extension,
                    listener), s, wrap, "simple");
        }
        {
            if (Element_block.lookahead(s, extension, false))
                return parseAndClose(Element_block.parse(s, extension,
                    listener), s, wrap, "simple");
        }
        {
            if (Element_id.lookahead(s, extension, false))
                return parseAndClose(Element_id.parse(s, extension,
                    listener), s, wrap, "simple");
        }
        // Reached only when no alternative matches; the message is the current stream head, which
        // shows the offending input.
        throw new TDOMException(s.headToString());
    }


    /**
     * Implements the repetition operator for this model object. This parse
     * method parses as many objects as possible from the given iterator <i>s</i>.
     * If this is empty, it returns an empty array.
     * 
     * @param s
     *            The element iterator to be parsed for this content.
     * @return An array of the parsed objects.
     * @throws TDOMException
     *             if the parsing was not successful
     */
    static Element_simple[] semiparseStar(LookaheadIterator<? extends Element> s)
        throws TDOMException
    {
        List<Element_simple> parsed = new ArrayList<>();
        // Termination relies on semiparse consuming at least one element per call; an empty
        // iterator yields an empty array.
        while (lookahead(s, false))
            parsed.add(semiparse(s));
        return parsed.toArray(new Element_simple[parsed.size()]);
    }


    /**
     * Implements the repetition operator for this model object: at least one
     * object is required. This parse method parses as many objects as possible
     * from the given iterator <i>s</i>.
     * 
     * @param s
     *            The element iterator to be parsed for this content.
     * @return An array of the parsed objects.
     * @throws TDOMException
     *             if the parsing was not successful
     */
    static Element_simple[] semiparsePlus(LookaheadIterator<? extends Element> s)
        throws TDOMException
    {
        List<Element_simple> parsed = new ArrayList<>();
        // At least one element is mandatory; if the iterator's head matches nothing, semiparse
        // throws before the loop condition is tested.
        do
            {
                parsed.add(semiparse(s));
            } while (lookahead(s, false));
        return parsed.toArray(new Element_simple[parsed.size()]);
    }


    /**
     * Optional version of semiparse. In contrast to
     * {@link #semiparse(LookaheadIterator)}, <b>null</b> is returned if the lookahead
     * does not match.
     */
    @Opt
    static Element_simple semiparseOptional(LookaheadIterator<? extends Element> s)
        throws TDOMException
    {
        if (lookahead(s, false))
            return semiparse(s);
        else
            return null;
    }


    /**
     * Implements the lookahead test for this model object if this model object
     * refers to a choice and not a sequence or one single element. It returns
     * {@code true} if and only if this model object's semiparse method is
     * applicable to the given iterator.
     * 
     * @param s
     *            The element iterator for which to test lookahead.
     * @param namespaced
     *            Not evaluated by this method.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> s,
        boolean namespaced)
    {
        {
            if (Element_constant.lookahead(s, false))
                return true;
        }
        {
            if (Element_string.lookahead(s, false))
                return true;
        }
        {
            if (Element_terminal.lookahead(s, false))
                return true;
        }
        {
            if (Element_tuple.lookahead(s, false))
                return true;
        }
        {
            if (Element_number.lookahead(s, false))
                return true;
        }
        {
            if (Element_block.lookahead(s, false))
                return true;
        }
        {
            if (Element_id.lookahead(s, false))
                return true;
        }
        return false;
    }


    /**
     * Implements the parse method for this model object if this model object
     * refers to a choice and not a sequence or one single element. It generates
     * a new object by parsing the given iterator <i>s</i>.
     * 
     * @param s
     *            The element iterator to be parsed for this content.
     * @return The parsed object.
     * @throws TDOMException
     *             if the parsing was not successful
     */
    static Element_simple semiparse(LookaheadIterator<? extends Element> s)
        throws TDOMException
    {
        {
            if (Element_constant.lookahead(s, false))
                return Element_constant.semiparse(s);
        }
        {
            if (Element_string.lookahead(s, false))
                return Element_string.semiparse(s);
        }
        {
            if (Element_terminal.lookahead(s, false))
                return Element_terminal.semiparse(s);
        }
        {
            if (Element_tuple.lookahead(s, false))
                return Element_tuple.semiparse(s);
        }
        {
            if (Element_number.lookahead(s, false))
                return Element_number.semiparse(s);
        }
        {
            if (Element_block.lookahead(s, false))
                return Element_block.semiparse(s);
        }
        {
            if (Element_id.lookahead(s, false))
                return Element_id.semiparse(s);
        }
        // The message is the name of the head element, so this assumes the iterator still has an
        // element; on an exhausted iterator the lookahead call itself is what fails.
        throw new TDOMException(s.lookahead(0).getName().toString());
    }


    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }


    static Element_simple decode(DecodingInputStream in, Extension extension)
        throws IOException, TDOMException
    {
        // The first int of the encoded form selects the concrete subtype's decoder in decodeTable;
        // the stream must be positioned at that tag, and an unknown tag fails in the table lookup.
        return (Element_simple) decodeTable.get(in.readInt(0)).newInstance(in,
            extension);
    }


    /**
     * Provides meta data for interface Element_simple.
     */
    @User
    static public TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        // Lists every concrete alternative of the choice; the order here differs from the parse
        // order and does not affect parsing.
        return new TypedDTD.AbstractElementInfo(null, Element_simple.class,
            Element_constant.getInterfaceInfo(),
            Element_string.getInterfaceInfo(),
            Element_tuple.getInterfaceInfo(),
            Element_number.getInterfaceInfo(),
            Element_block.getInterfaceInfo(),
            Element_id.getInterfaceInfo(),
            Element_terminal.getInterfaceInfo());
    }
}
