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

/** Element type 'simpleType'. */
abstract public class Element_simpleType extends Element implements
    Visitable<Visitor>
{
    /* package visibility because of conflict with the constructor of subtype */
    Element_simpleType(NamespaceName name)
    {
        super(name);
    }


    /* package visibility because of conflict with the constructor of subtype */
    Element_simpleType(org.w3c.dom.Element domElement)
    {
        super(domElement);
    }


    /* package visibility because of differing types with subtype for this
     * method */
    static Element_simpleType parse(ContentMapping source,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The cast holds only if parseTable resolves the element to one of the four simpleType
        // alternatives; any other tag causes a ClassCastException.
        return (Element_simpleType) parseAbstract(DTD.dtd, extension, listener,
            parseTable, extractElement(source));
    }


    /* package visibility because of differing types with subtype for this
     * method */
    static Element_simpleType parse(org.w3c.dom.Element domElement,
        Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return (Element_simpleType) parseAbstract(DTD.dtd, extension, listener,
            parseTable, domElement);
    }


    /* package visibility because of differing types with subtype for this
     * method */
    static TypedContent.ParsingConstructor<? extends Element_simpleType, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on first use and cached; the unsynchronized check can at worst create duplicate
        // closures, all of which delegate to the same static parse methods.
        if (parseClosure == null)
            {
                parseClosure = new TypedContent.ParsingConstructor<Element_simpleType, Element, Extension, TDOMException>()
                {
                    @Override
                    public Element_simpleType newInstance(
                        ContentMapping source, Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                    {
                        return Element_simpleType.parse(source, extension,
                            listener);
                    }

                    @Override
                    public Element_simpleType newInstance(
                        SAXEventStream source, Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                    {
                        return Element_simpleType.parse(source, extension,
                            listener);
                    }
                };
            }
        return parseClosure;
    }


    /* Lazily created by getParseClosure(). */
    private static TypedContent.ParsingConstructor<? extends Element_simpleType, Element, Extension, TDOMException> parseClosure;


    /* package visibility because of differing types with subtype for this
     * method */
    static TypedContent.DecodingConstructor<? extends Element_simpleType, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
            {
                decodeClosure = new TypedContent.DecodingConstructor<Element_simpleType, Extension, TDOMException>()
                {
                    @Override
                    public Element_simpleType newInstance(
                        DecodingInputStream source, Extension extension)
                        throws IOException, TDOMException
                    {
                        return Element_simpleType.decode(source, extension);
                    }
                };
            }
        return decodeClosure;
    }


    /* Lazily created by getDecodeClosure(). */
    private static TypedContent.DecodingConstructor<? extends Element_simpleType, Extension, TDOMException> decodeClosure;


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
    static Element_simpleType[] parseStar(SAXEventStream s,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        List<Element_simpleType> parsed = new ArrayList<>();
        // Stops at the first head that matches none of the four alternatives; if the stream does
        // not match at the start, the result is an empty array.
        while (lookahead(s, extension, false))
            parsed.add(parse(s, extension, listener));
        return parsed.toArray(new Element_simpleType[parsed.size()]);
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
    static Element_simpleType[] parsePlus(SAXEventStream s,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        List<Element_simpleType> parsed = new ArrayList<>();
        // Parses once before any lookahead, so a non-matching head throws a TDOMException instead
        // of yielding an empty array.
        do
            {
                parsed.add(parse(s, extension, listener));
            } while (lookahead(s, extension, false));
        return parsed.toArray(new Element_simpleType[parsed.size()]);
    }


    /**
     * Optional version of parse. In contrast to
     * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}, <b>null</b> is returned if the lookahead
     * does not match.
     */
    static Element_simpleType parseOptional(SAXEventStream s,
        Extension extension,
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
    static boolean lookahead(SAXEventStream s,
        Extension extension,
        boolean namespaced)
    {
        // An explicit "simpleType" start tag is accepted by lookahead, but parse checks only the
        // four concrete alternatives, so that tag alone ends in the final throw.
        if (s.lookaheadStartElement("simpleType"))
            return true;
        {
            // The order booleanType, intType, stringType, astType must match parse and semiparse
            // so that whatever lookahead accepts is parsed by the same alternative.
            if (Element_booleanType.lookahead(s, extension, false))
                return true;
        }
        {
            if (Element_intType.lookahead(s, extension, false))
                return true;
        }
        {
            if (Element_stringType.lookahead(s, extension, false))
                return true;
        }
        {
            if (Element_astType.lookahead(s, extension, false))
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
    public static Element_simpleType parse(SAXEventStream s,
        Extension extension,
        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // With wrap false the alternative is taken as the whole result; no surrounding
        // "simpleType" end tag is consumed.
        final boolean wrap = false;

        {
            if (Element_booleanType.lookahead(s, extension, false))
                return parseAndClose(Element_booleanType.parse(s, extension,
                    listener), s, wrap, "simpleType");
        }
        {
            if (Element_intType.lookahead(s, extension, false))
                return parseAndClose(Element_intType.parse(s, extension,
                    listener), s, wrap, "simpleType");
        }
        {
            if (Element_stringType.lookahead(s, extension, false))
                return parseAndClose(Element_stringType.parse(s, extension,
                    listener), s, wrap, "simpleType");
        }
        {
            if (Element_astType.lookahead(s, extension, false))
                return parseAndClose(Element_astType.parse(s, extension,
                    listener), s, wrap, "simpleType");
        }
        // Thrown when no alternative matches the stream head; the message is that head, rendered
        // as a string.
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
    static Element_simpleType[] semiparseStar(LookaheadIterator<? extends Element> s)
        throws TDOMException
    {
        List<Element_simpleType> parsed = new ArrayList<>();
        // Each successful semiparse advances the iterator, which guarantees the loop terminates.
        while (lookahead(s, false))
            parsed.add(semiparse(s));
        return parsed.toArray(new Element_simpleType[parsed.size()]);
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
    static Element_simpleType[] semiparsePlus(LookaheadIterator<? extends Element> s)
        throws TDOMException
    {
        List<Element_simpleType> parsed = new ArrayList<>();
        do
            {
                // The first semiparse runs unconditionally, so a mismatching head throws a
                // TDOMException instead of returning an empty array.
                parsed.add(semiparse(s));
            } while (lookahead(s, false));
        return parsed.toArray(new Element_simpleType[parsed.size()]);
    }


    /**
     * Optional version of semiparse. In contrast to
     * {@link #semiparse(LookaheadIterator)}, <b>null</b> is returned if the lookahead
     * does not match.
     */
    @Opt
    static Element_simpleType semiparseOptional(LookaheadIterator<? extends Element> s)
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
            if (Element_booleanType.lookahead(s, false))
                return true;
        }
        {
            if (Element_intType.lookahead(s, false))
                return true;
        }
        {
            if (Element_stringType.lookahead(s, false))
                return true;
        }
        {
            if (Element_astType.lookahead(s, false))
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
    static Element_simpleType semiparse(LookaheadIterator<? extends Element> s)
        throws TDOMException
    {
        {
            if (Element_booleanType.lookahead(s, false))
                return Element_booleanType.semiparse(s);
        }
        {
            if (Element_intType.lookahead(s, false))
                return Element_intType.semiparse(s);
        }
        {
            if (Element_stringType.lookahead(s, false))
                return Element_stringType.semiparse(s);
        }
        {
            if (Element_astType.lookahead(s, false))
                return Element_astType.semiparse(s);
        }
        // Requires at least one remaining element, since the exception message is built from that
        // element's name.
        throw new TDOMException(s.lookahead(0).getName().toString());
    }


    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }


    static Element_simpleType decode(DecodingInputStream in,
        Extension extension)
        throws IOException, TDOMException
    {
        // The leading int read from the stream selects the subtype decoder; the encoder must write
        // the same table index first.
        return (Element_simpleType) decodeTable.get(in.readInt(0))
            .newInstance(in, extension);
    }


    /**
     * Provides meta data for interface Element_simpleType.
     */
    @User
    static public TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        // Lists all four concrete alternatives of this choice as metadata; the listing order is
        // unrelated to the order in which parsing tries them.
        return new TypedDTD.AbstractElementInfo(null,
            Element_simpleType.class,
            Element_stringType.getInterfaceInfo(),
            Element_astType.getInterfaceInfo(),
            Element_booleanType.getInterfaceInfo(),
            Element_intType.getInterfaceInfo());
    }
}
