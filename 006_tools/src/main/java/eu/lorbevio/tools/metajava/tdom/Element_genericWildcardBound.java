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
import java.util.List;

/** AUTO-GENERATED */
public abstract class Element_genericWildcardBound extends Element
    implements Visitable<Visitor>
{

    /**
     * Constructor for creating an element with the given name
     */
    Element_genericWildcardBound(NamespaceName name) {
	// This class is abstract; each concrete bound subclass passes its own tag name.
	super(name);
    }

    /**
     * Constructor for W3C-parsing
     */
    Element_genericWildcardBound(org.w3c.dom.Element e) {
	super(e);
    }


    /**
     * Constructor with W3C-parsing of the content (dispatcher for wrapped abstract elements).
     */
    static Element_genericWildcardBound parse(ContentMapping m,
	    Extension x, TypedNode.ParseListener<Element> l)
	throws TdomContentException
    {
	// The cast assumes parseAbstract, driven by parseTable, returns one of this type's subclasses.
	return (Element_genericWildcardBound) parseAbstract(DTD.dtd, x, l, parseTable,
	        extractElement(m));
    }

    /**
     * Constructor with W3C-parsing of the element (dispatcher for wrapped abstract elements).
     */
    static Element_genericWildcardBound parse(org.w3c.dom.Element e,
	    Extension e_extension,
	    TypedNode.ParseListener<Element> parseListener)
	throws TdomContentException
    {
	// Same dispatch as the ContentMapping variant, but starting from a DOM element.
	return (Element_genericWildcardBound) parseAbstract(DTD.dtd, e_extension, parseListener, parseTable,
	        e);
    }


    /**
     * Returns the lazily created parsing constructor for Element_genericWildcardBound objects.
     */
    static TypedContent.ParsingConstructor<? extends Element_genericWildcardBound, Element, Extension, RuntimeException>
        getParseClosure()
    {
        // Created on first call and cached in the static field below.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_genericWildcardBound, Element, Extension, RuntimeException>
            ()
            {
                @Override
                public Element_genericWildcardBound newInstance(ContentMapping m,
                        Extension x, TypedNode.ParseListener<Element> l)
                throws TdomContentException
                {
                    return Element_genericWildcardBound.parse(m, x, l);
                }

                @Override
                public Element_genericWildcardBound newInstance(SAXEventStream input,
                        Extension x, TypedNode.ParseListener<Element> l)
                throws TdomXmlException, TdomContentException
                {
                    return Element_genericWildcardBound.parse(input, x, l);
                }
            };
        }
	return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_genericWildcardBound, Element, Extension, RuntimeException>
        parseClosure = null;

    /**
     * Returns the lazily created decoding constructor for Element_genericWildcardBound objects.
     */
    static TypedContent.DecodingConstructor<? extends Element_genericWildcardBound, Extension, RuntimeException>
        getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_genericWildcardBound, Extension, RuntimeException>
            ()
            {
                @Override
                public Element_genericWildcardBound newInstance(DecodingInputStream input,
                        Extension x)
                throws IOException, TdomContentException
                {
                    return Element_genericWildcardBound.decode(input, x);
                }
            };
        }
	return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_genericWildcardBound, Extension, RuntimeException>
        decodeClosure = null;

// --------------------------------------------------
// -----         stream-related methods         -----
// --------------------------------------------------
    /**
     * parses an zero-or-more list of Element_genericWildcardBound elements from an {@link SAXEventStream}
     * @param input the {@link SAXEventStream} reader
     * @return the list of Element_genericWildcardBound elements
     */
    static Element_genericWildcardBound[] parseStar(SAXEventStream input, Extension x,
            TypedNode.ParseListener<Element> listeners)
    throws TdomXmlException, TdomContentException
    {
        List<Element_genericWildcardBound> data =
            new ArrayList<Element_genericWildcardBound>();
        while (lookahead(input, x, false))
        {
            data.add((Element_genericWildcardBound) parse(input, x ,listeners));
        }
        return data.toArray(new Element_genericWildcardBound[data.size()]);
    }

    /**
     * parses an one-or-more list of Element_genericWildcardBound elements from an {@link SAXEventStream}
     * @param input the {@link SAXEventStream} reader
     * @return the list of Element_genericWildcardBound elements
     */
    static Element_genericWildcardBound[] parsePlus(SAXEventStream input, Extension x,
            TypedNode.ParseListener<Element> listeners)
    throws TdomXmlException, TdomContentException
    {
        List<Element_genericWildcardBound> data =
            new ArrayList<Element_genericWildcardBound>();
        do
        {
            data.add((Element_genericWildcardBound) parse(input, x, listeners));
        }
        while (lookahead(input, x, false));
        return data.toArray(new Element_genericWildcardBound[data.size()]);
    }

    /**
     * parses an optional Element_genericWildcardBound element from an {@link SAXEventStream}
     * @param input the {@link SAXEventStream} reader
     * @return the element, or {@code null} if not present
     */
    static @Opt Element_genericWildcardBound parseOptional(SAXEventStream input, Extension x,
            TypedNode.ParseListener<Element> listeners)
    throws TdomXmlException, TdomContentException
    {
        if (lookahead(input, x, false))
        {
            return (Element_genericWildcardBound) parse(input, x, listeners);
        }
        else
        {
            return null;
        }
    }

    /**
     * Looks aheads to check, if we have a Element_genericWildcardBound element as
     * the next thing in our XML stream
     * @param input the {@link SAXEventStream} reader
     * @return {@code true} iff we have the element
     */
    static boolean lookahead(SAXEventStream input, Extension x,
            boolean allowEthereals)
    {
        // Accepts the wrapper tag itself or the start of either concrete bound, so callers such as
        // Element_genericWildcard.parseOptional see all three forms as "a bound follows".
        if (input.lookaheadStartElement("genericWildcardBound"))
        {
            return true;
        }
        
        else if (Element_genericUpperBound.lookahead(input, x, false))
        {
            return true;
        }
        else if (Element_genericLowerBound.lookahead(input, x, false))
        {
            return true;
        }
        return false;
    }

    /**
     * Completely parses an element from an {@link SAXEventStream}.
     * <p>
     * As elements are completely parsed, no pending start-elements are allowed
     * in the input stream, and the method will consume the corresponding
     * end-element.
     * @param input the {@link SAXEventStream} reader
     * @param listeners the listeners
     * @return the parsed element
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    public static Element_genericWildcardBound parse(
            final SAXEventStream input, Extension x,
            TypedNode.ParseListener<Element> listeners)
    throws TdomXmlException, TdomContentException
    {
        // ----- parse & close any pending ActualStartElements
        if (Element_genericUpperBound.lookahead(input, x, false))
        {
            // The upper bound is tried before the lower bound. parseAndClose receives the wrapper
            // name "genericWildcardBound" so that a pending wrapper start tag can be closed after
            // the concrete bound.
            return (parseAndClose(
                 Element_genericUpperBound.parse(input, x, listeners),
                     input, false, "genericWildcardBound"));
        }
        else if (Element_genericLowerBound.lookahead(input, x, false))
        {
            // Reached only when the head is not an upper bound. Falling past both branches throws
            // the RuntimeException below, carrying the stream head for diagnosis.
            return (parseAndClose(
                 Element_genericLowerBound.parse(input, x, listeners),
                     input, false, "genericWildcardBound"));
        }

        // ----- internal fail invalid result for correct lookahead
        throw new RuntimeException(input.headToString());    // internal failure!
    }
    static Element_genericWildcardBound[] semiparseStar(
        LookaheadIterator<? extends Element> i)
    throws TdomContentException
    {
        List<Element_genericWildcardBound> data =
            new ArrayList<Element_genericWildcardBound>();
        // Yields an empty array when the head is not a bound.
        while (lookahead(i, false))
        {
            data.add(semiparse(i));
        }
        return ((Element_genericWildcardBound[]) data.toArray(new Element_genericWildcardBound[data.size()]));
    }

    static Element_genericWildcardBound[] semiparsePlus(
        LookaheadIterator<? extends Element> i)
    throws TdomContentException
    {
        List<Element_genericWildcardBound> data =
            new ArrayList<Element_genericWildcardBound>();
        // At least one bound is required. semiparse fails if the first element is not one.
        do
        {
            data.add(semiparse(i));
        }
        while (lookahead(i, false));
        return ((Element_genericWildcardBound[]) data.toArray(new Element_genericWildcardBound[data.size()]));
    }

    @Opt static Element_genericWildcardBound semiparseOptional(
        LookaheadIterator<? extends Element> i)
    throws TdomContentException
    {
        if (lookahead(i, false))
        {
            return semiparse(i);
        }
        else
        {
            return null;
        }
    }

    static boolean lookahead(
            LookaheadIterator<? extends Element> i, boolean dummy)
    {
        
        // In the iterator form only the concrete subclasses are tested, by tag index. A wrapper
        // tag has no counterpart here.
        if (Element_genericUpperBound.lookahead(i, false))
        {
            return true;
        }
        if (Element_genericLowerBound.lookahead(i, false))
        {
            return true;
        }        
        return false;
    }

    static Element_genericWildcardBound semiparse(
        LookaheadIterator<? extends Element> i)
    throws TdomContentException
    {
        
        // The dispatch order must agree with lookahead. If neither matches, the RuntimeException
        // reports the head element's name.
        if (Element_genericUpperBound.lookahead(i, false))
        {
            return Element_genericUpperBound.semiparse(i);
        }
        if (Element_genericLowerBound.lookahead(i, false))
        {
            return Element_genericLowerBound.semiparse(i);
        }

        // ----- internal fail invalid result for correct lookahead
        throw new RuntimeException(i.lookahead(0).getName().toString());    // internal failure!
    }

    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }

    static Element_genericWildcardBound decode(
	    DecodingInputStream x, Extension x_dummy) throws IOException,
	    TdomContentException {
	    // An int read from the stream selects the decodeTable entry, and that entry decodes the
	    // concrete subclass's content.
	    return (Element_genericWildcardBound) decodeTable.get(x.readInt(0))
		    .newInstance(x, x_dummy);
    }

    @Undocumented
    public static TypedDTD.AbstractElementInfo getInterfaceInfo(
    )
    {
	// Lists both concrete subclasses so the abstract element can be resolved to either of them.
	return new TypedDTD.AbstractElementInfo(
	    null,
	    Element_genericWildcardBound.class,
        Element_genericLowerBound.getInterfaceInfo(),
        Element_genericUpperBound.getInterfaceInfo()
        );
    }

}
