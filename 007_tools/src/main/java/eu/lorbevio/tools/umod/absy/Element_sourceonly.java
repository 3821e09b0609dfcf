/*
 * Represents an empty element, one with no content of its own, and builds it along several routes:
 * from a DOM element or content mapping, from a SAX event stream, from a run of already-built
 * sibling elements, and from a binary decoding stream. The single-item parse and semiparse
 * routines first check the next start tag name or the next sibling's tag index. The Star, Plus and
 * Optional variants wrap those routines for zero-or-more, one-or-more and zero-or-one occurrences.
 * Lazily built closures hand the parse and decode entry points to generic runtime code, and
 * visitor and matcher calls dispatch back with this concrete type.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_sourceonly extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * Compared with getTagIndex() of the next sibling in lookahead and semiparse. A match is what
     * lets semiparse cast that sibling to this class, so this value identifies this element kind.
     */
    public static final int   TAG_INDEX = 9;

    public static final String TAG_NAME = "sourceonly";


    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Used to match start and end tags on the SAX route and to build the error messages in
     * semiparse.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Filled on the first call to getParseClosure and reused after that; decodeClosure works the
     * same way through getDecodeClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_sourceonly, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_sourceonly, Extension, TdomContentException> decodeClosure;

    /**
     * Calls the no-argument initAttrs() hook before set(). The anonymous subclass in
     * parse(SAXEventStream, ...) overrides that hook so this call applies the attributes it
     * parsed.
     */
    public Element_sourceonly()
    {
        super(name);
        initAttrs();
        set();
    }

    /**
     * DOM route: the superclass takes the element, and there is no child content to read.
     */
    private Element_sourceonly(org.w3c.dom.Element element,
            Extension extension, @Opt TypedNode.ParseListener<Element> node)
            throws TDOMException
    {
        super(element);
    }

    Element_sourceonly(ContentMapping mapping, Extension extension,
            @Opt TypedNode.ParseListener<Element> node) throws TDOMException
    {
        // Pulls the DOM element out of the mapping and continues on the DOM route.
        this(extractElement(mapping), extension, node);
    }

    @SafeVarargs
    public Element_sourceonly(TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        // Passes null attributes, so only the no-argument initAttrs() hook runs.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_sourceonly(@Opt Attributes attributes,
            TypedSubstantial<Extension>... content) throws TDOMException
    {
        super(name);
        // Attributes are applied only when given, and initAttrs(Attributes) is empty in this
        // class.
        if (attributes != null)
            initAttrs(attributes);
        initAttrs();
        // Hands the supplied content to the superclass routine for an empty content model.
        semiparseEmpty(content);
        set();

    }


    /**
     * Hook that every public constructor calls last; it does nothing here.
     */
    public void set()
    {}


    /** {@inheritDoc} */
    @Override
    public final void encode(EncodingOutputStream stream, Extension user)
            throws IOException
    {
        // empty element: nothing to write

    }

    /**
     * Reads nothing and returns a fresh instance, because encode writes nothing for this element;
     * the stream position is left unchanged.
     */
    static Element_sourceonly decode(DecodingInputStream stream, Extension user)
            throws IOException, TdomContentException
    {
        Element_sourceonly instance = new Element_sourceonly();
        // empty element: nothing to read

        return instance;
    }


    /**
     * Adds nothing to the parameter list, since this element holds no content.
     */
    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> __parameters_eu_lorbevio_tools_umod_absy_Element)
    {

    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    public final Element_sourceonly checkRequiredAttrs()
    {


        return this;
    }



    static Element_sourceonly parse(org.w3c.dom.Element element,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {
        return new Element_sourceonly(element, userCtx, parseCallback);
    }

    static Element_sourceonly parse(ContentMapping mapping,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {
        return new Element_sourceonly(mapping, userCtx, parseCallback);
    }

    /**
     * The adapter's two newInstance methods send a content mapping to the mapping-based parse and
     * a SAX stream to the SAX-based parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_sourceonly, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_sourceonly, Element, Extension, TDOMException>()
            {

                @Override
                public Element_sourceonly newInstance(
                        ContentMapping mapping, Extension userCtx,
                        TypedNode.ParseListener<Element> parseCallback)
                        throws TDOMException
                {
                    return parse(mapping, userCtx, parseCallback);
                }


                @Override
                public Element_sourceonly newInstance(SAXEventStream reader,
                        Extension userCtx,
                        TypedNode.ParseListener<Element> parseCallback)
                        throws TDOMException
                {
                    return parse(reader, userCtx, parseCallback);
                }

            };
        }
        return parseClosure;
    }

    /**
     * The adapter's newInstance forwards to decode; the same instance is returned on later calls.
     */
    static TypedContent.DecodingConstructor<? extends Element_sourceonly, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_sourceonly, Extension, TdomContentException>()
            {


                /** {@inheritDoc} */
                @Override
                public Element_sourceonly newInstance(
                        DecodingInputStream stream, Extension userCtx)
                        throws IOException, TdomContentException
                {
                    return decode(stream, userCtx);
                }

            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attributes)
    {

    }



    /**
     * Parses elements while the next start tag carries this name, and returns an empty array when
     * the first tag does not.
     */
    static Element_sourceonly[] parseStar(SAXEventStream reader,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {
        ArrayList<Element_sourceonly> result = new ArrayList<Element_sourceonly>();
        while (lookahead(reader, userCtx, false))
        {
            result.add(parse(reader, userCtx, parseCallback));
        }
        return result.toArray(new Element_sourceonly[result.size()]);
    };

    /**
     * The first element is parsed without a lookahead, so at least one is required; a mismatch
     * there is left to matchStartElement inside parse.
     */
    static Element_sourceonly[] parsePlus(SAXEventStream reader,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {
        ArrayList<Element_sourceonly> result = new ArrayList<Element_sourceonly>();
        do
        {
            result.add(parse(reader, userCtx, parseCallback));

        } while (lookahead(reader, userCtx, false));
        return result.toArray(new Element_sourceonly[result.size()]);
    };

    /**
     * Returns null when the next start tag is not this element.
     */
    static Element_sourceonly parseOptional(SAXEventStream reader,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {
        if (lookahead(reader, userCtx, false))
        {
            return parse(reader, userCtx, parseCallback);
        }
        else
            return null;
    };

    /**
     * userCtx is not consulted; the answer depends only on whether the next start tag is this
     * name. Each parseStar, parsePlus and parseOptional caller then calls parse, which matches
     * that same tag.
     */
    static boolean lookahead(SAXEventStream reader, Extension userCtx,
            boolean checkValidity)
    {
        // checkValidity is ignored

        if (reader.lookaheadStartElement(name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Matches the start tag and then the end tag right away, with nothing read between them. The
     * result gets its location span and goes to the listener only after it is fully built.
     */
    public static Element_sourceonly parse(SAXEventStream reader,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {

        Location start = reader.getLocation();
        // Declared final so the anonymous subclass below can capture it.
        final Attributes attrs = matchStartElement(reader, name);

        // The end location is read before the end tag is consumed.
        Location end = reader.getLocation();
        matchEndElement(reader, name);

        // The override redirects the constructor's initAttrs() call to the captured attributes.
        Element_sourceonly result = new Element_sourceonly()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }


        };
        result.setLocation(start, end);
        // The listener is optional and, when given, sees the element after its location is set.
        if (parseCallback != null)
            parseCallback.element(result);
        return result;
    }



    /**
     * Takes consecutive siblings whose tag index matches, and returns an empty array at once if
     * the first does not.
     */
    static Element_sourceonly[] semiparseStar(
            LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        ArrayList<Element_sourceonly> result = new ArrayList<Element_sourceonly>();
        while (lookahead(content, false))
        {
            result.add(semiparse(content));
        }
        return result.toArray(new Element_sourceonly[result.size()]);
    };

    /**
     * The first item goes through semiparse, which throws when it is missing or different, so at
     * least one is required.
     */
    static Element_sourceonly[] semiparsePlus(
            LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        ArrayList<Element_sourceonly> result = new ArrayList<Element_sourceonly>();
        do
        {
            result.add(semiparse(content));
        } while (lookahead(content, false));
        return result.toArray(new Element_sourceonly[result.size()]);
    };

    /**
     * Returns null when the next sibling is absent or of another kind.
     */
    static @Opt Element_sourceonly semiparseOptional(
            LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        if (lookahead(content, false))
        {
            return semiparse(content);
        }
        else
            return null;
    };

    /**
     * Peeks at position 0 without consuming it, and returns false at the end of the sequence.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> content,
            boolean checkValidity)
    {
        if (!content.hasNext())
        {
            return false;
        }
        else
        {
            if (content.lookahead(0).getTagIndex() == TAG_INDEX)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Throws with the expected name and either "end" or the found name. Only on a match does it
     * consume the sibling.
     */
    static Element_sourceonly semiparse(
            LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        if (!content.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element e = content.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
        {
            // The cast relies on the tag index check above.
            return (Element_sourceonly) content.next();
        }
        else
            throw new TDOMException("expected <" + name + ">, found <"
                    + e.getName() + ">");
    };



    /**
     * Double dispatch: calls the visitor overload for this type.
     */
    @Override
    public void host(Visitor f)
    {
        f.visit(this);

    }

    /**
     * Double dispatch: calls the matcher's action overload for this type.
     */
    @Override
    public void identify(BaseMatcher v)
    {
        v.action(this);
    }


    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the tag name with this class, creating a new description object on each call.
        return new TypedDTD.ElementInfo(name, Element_sourceonly.class);
    }


}
