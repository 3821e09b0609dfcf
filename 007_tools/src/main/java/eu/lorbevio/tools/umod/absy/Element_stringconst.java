/*
 * Represents an element whose content is character data only, kept as an ordered, mutable list of
 * UnmixedContent text pieces. It offers the DOM or content-mapping, SAX, semiparsing and
 * binary-decoding routes. Reading, semiparsing, encoding and decoding of that content go through
 * the superclass mixed-content helpers, which use a shared ContentFactory to wrap each text run.
 * The factory's element branch asserts false, since child elements are not expected here. The
 * lookahead-driven Star, Plus and Optional readers and the visitor and matcher dispatch work the
 * same way as for the empty element.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_stringconst extends Element implements TypedElement.PCDataContainer,
        Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Compared with getTagIndex() of the next sibling in lookahead and semiparse, where a match
     * justifies the cast to this class.
     */
    public static final int   TAG_INDEX = 35;



    /**
     * Lets the mixed-content helpers create content objects and look up closures by tag index.
     */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomContentException>
    {
        /**
         * Indexed by tag index in getParseClosure; ArrayList.get throws IndexOutOfBoundsException
         * for an index past the list's size. decodeClosures is looked up the same way.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>     parseClosures  = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();

        ContentFactory()
        {
            super(false);
        }

        @Override
        public UnmixedContent createContent(String text)
        {
            // Each text run becomes one UnmixedContent piece.
            return new UnmixedContent(text);
        }

        @Override
        public UnmixedContent createContent(int tagIndex, TypedElement element)
        {
            // A child element is not expected. With assertions enabled this throws AssertionError;
            // otherwise null is returned.
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(
                int tagIndex)
        {
            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int tagIndex)
        {
            return decodeClosures.get(tagIndex);
        }
    }

    @User
    public final CheckedList<UnmixedContent>                              content    = new CheckedList<Element.UnmixedContent>();

    @User
    public static final UnmixedContent[]                            EMPTY_CONTENT = new UnmixedContent[0];


    public static final String TAG_NAME = "stringconst";


    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    private static TypedContent.ParsingConstructor<? extends Element_stringconst, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_stringconst, Extension, TdomContentException> decodeClosure;

    /**
     * Created lazily by factory() and shared by all instances.
     */
    private static ContentFactory factory;

    /**
     * Copies the given pieces into the list in order, so an empty array leaves the list empty. The
     * initAttrs() call here is the one that the anonymous subclass in parse(SAXEventStream, ...)
     * redirects.
     */
    public Element_stringconst(UnmixedContent... content)
    {
        super(name);
        this.content.addAll(Arrays.asList(content));
        initAttrs();
        set();
    }

    /**
     * DOM route: parseMixed reads the DOM element's children into the content list through the
     * factory, passing the listener along.
     */
    private Element_stringconst(org.w3c.dom.Element element,
            Extension extension, @Opt TypedNode.ParseListener<Element> node)
            throws TDOMException
    {
        super(element);
        parseMixed(factory(), extension, node, element, content);
    }

    Element_stringconst(ContentMapping mapping, Extension extension,
            @Opt TypedNode.ParseListener<Element> node) throws TDOMException
    {
        // Pulls the DOM element out of the mapping and continues on the DOM route.
        this(extractElement(mapping), extension, node);
    }

    @User
    public Element_stringconst(String text)
    {
        // Wraps the string as a single content piece.
        this(new UnmixedContent(text));
    }


    @SafeVarargs
    public Element_stringconst(TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        // Passes null attributes, so only the no-argument initAttrs() hook runs.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_stringconst(@Opt Attributes attributes,
            TypedSubstantial<Extension>... content) throws TDOMException
    {
        super(name);
        // Attributes are applied only when given, and initAttrs(Attributes) is empty in this
        // class.
        if (attributes != null)
            initAttrs(attributes);
        initAttrs();
        // Converts the supplied content into text pieces appended to the content list.
        semiparseMixed(factory(), content, this.content);
        set();

    }


    @User
    public Element_stringconst()
    {
        // Leaves the content list empty.
        this(EMPTY_CONTENT);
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
        // Writes the piece count and then the pieces, which decodeMixed in decode reads back.
        encodeMixed(stream, user, content.size(), content.iterator());

    }

    static Element_stringconst decode(DecodingInputStream stream, Extension user)
            throws IOException, TdomContentException
    {
        // Hands the array returned by decodeMixed to the varargs constructor, so the decoded
        // pieces keep their order.
        Element_stringconst instance = new Element_stringconst(
                decodeMixed(factory(), stream, user,
                        Element.UnmixedContent.class, -1));

        return instance;
    }


    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> __parameters_eu_lorbevio_tools_umod_absy_Element)
    {
        // Adds each piece's own content, in list order.
        for (Element.UnmixedContent c : content)
        {
            __parameters_eu_lorbevio_tools_umod_absy_Element.add(c.getContent());
        }


    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    public final Element_stringconst checkRequiredAttrs()
    {


        return this;
    }
    /* USER-API: */

    /**
     * Returns the character data contained in this element.
     */
    @Override
    public String getPCData()
    {
        // Delegates to the superclass helper, which works from this element's content.
        return getPCData(this);
    }


    private static ContentFactory factory()
    {
        // Lazily creates the single shared factory.
        if (factory == null)
        {
            factory = new ContentFactory();
        }
        return factory;
    }

    @User
    public void setContent(UnmixedContent... value)
    {
        // Clearing first makes this replace the content, not append to it; calling it with no
        // arguments empties the list.
        this.content.clear();
        this.content.addAll(Arrays.asList(value));
    }


    @User
    @Override
    public List<UnmixedContent> getContent()
    {
        // Returns the live list, so changes made through it change this element.
        return content;
    }

    /* END USER-API */



    static Element_stringconst parse(org.w3c.dom.Element element,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {
        // DOM route entry point.
        return new Element_stringconst(element, userCtx, parseCallback);
    }

    static Element_stringconst parse(ContentMapping mapping,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {
        // Content-mapping route entry point.
        return new Element_stringconst(mapping, userCtx, parseCallback);
    }

    /**
     * The adapter's two newInstance methods send a content mapping to the mapping-based parse and
     * a SAX stream to the SAX-based parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_stringconst, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_stringconst, Element, Extension, TDOMException>()
            {

                @Override
                public Element_stringconst newInstance(ContentMapping mapping,
                        Extension userCtx,
                        TypedNode.ParseListener<Element> parseCallback)
                        throws TDOMException
                {
                    return parse(mapping, userCtx, parseCallback);
                }


                @Override
                public Element_stringconst newInstance(SAXEventStream reader,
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
    static TypedContent.DecodingConstructor<? extends Element_stringconst, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_stringconst, Extension, TdomContentException>()
            {


                /** {@inheritDoc} */
                @Override
                public Element_stringconst newInstance(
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
    static Element_stringconst[] parseStar(SAXEventStream reader,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {
        ArrayList<Element_stringconst> result = new ArrayList<Element_stringconst>();
        while (lookahead(reader, userCtx, false))
        {
            result.add(parse(reader, userCtx, parseCallback));
        }
        return result.toArray(new Element_stringconst[result.size()]);
    };

    /**
     * The first element is parsed without a lookahead, so at least one is required; a mismatch is
     * left to matchStartElement.
     */
    static Element_stringconst[] parsePlus(SAXEventStream reader,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {
        ArrayList<Element_stringconst> result = new ArrayList<Element_stringconst>();
        do
        {
            result.add(parse(reader, userCtx, parseCallback));

        } while (lookahead(reader, userCtx, false));
        return result.toArray(new Element_stringconst[result.size()]);
    };

    /**
     * Returns null when the next start tag is not this element.
     */
    static Element_stringconst parseOptional(SAXEventStream reader,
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
     * name.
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
     * Reads the start tag, the text between the tags and the end tag, in that order. The element
     * is built after all three, so its location span and the listener call cover the complete
     * element.
     */
    public static Element_stringconst parse(SAXEventStream reader,
            Extension userCtx, TypedNode.ParseListener<Element> parseCallback)
            throws TDOMException
    {

        Location start = reader.getLocation();
        final Attributes attrs = matchStartElement(reader, name);
        // This local array, not the field of the same name, is what goes to the constructor below.
        final UnmixedContent[] content = parseMixed(factory(), reader, userCtx, parseCallback, EMPTY_CONTENT);
        // The end location is read before the end tag is consumed.
        Location end = reader.getLocation();
        matchEndElement(reader, name);

        // The override redirects the constructor's initAttrs() call to the captured attributes.
        Element_stringconst result = new Element_stringconst(content)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }


        };
        result.setLocation(start, end);
        // The listener is optional and sees the element after its location is set.
        if (parseCallback != null)
            parseCallback.element(result);
        return result;
    }



    /**
     * Takes consecutive siblings whose tag index matches, and returns an empty array at once if
     * the first does not.
     */
    static Element_stringconst[] semiparseStar(
            LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        ArrayList<Element_stringconst> result = new ArrayList<Element_stringconst>();
        while (lookahead(content, false))
        {
            result.add(semiparse(content));
        }
        return result.toArray(new Element_stringconst[result.size()]);
    };

    /**
     * The first item goes through semiparse, which throws when it is missing or different.
     */
    static Element_stringconst[] semiparsePlus(
            LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        ArrayList<Element_stringconst> result = new ArrayList<Element_stringconst>();
        do
        {
            result.add(semiparse(content));
        } while (lookahead(content, false));
        return result.toArray(new Element_stringconst[result.size()]);
    };

    /**
     * Returns null when the next sibling is absent or of another kind.
     */
    static @Opt Element_stringconst semiparseOptional(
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
     * consume the sibling and cast it.
     */
    static Element_stringconst semiparse(
            LookaheadIterator<? extends Element> content)
            throws TDOMException
    {
        if (!content.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element e = content.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
        {
            return (Element_stringconst) content.next();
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
        return new TypedDTD.ElementInfo(name, Element_stringconst.class);
    }


}
