/*
 * Models an XML element named "eur" holding only an ordered list of text pieces. It offers every
 * route for building one: from a DOM element or ContentMapping, from a SAXEventStream, from
 * already-built substantial nodes, or by decoding a binary stream. All routes fill the one final
 * content list that encode writes out and getContent returns live. The SAX parse methods match the
 * start and end tags by name, while the semiparse methods take finished elements from a
 * LookaheadIterator and recognise them by TAG_INDEX. The content factory and the two constructor
 * closures are created lazily and then shared by every instance.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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

/**
 * Text-only element type. host and identify pass this object to visitors and matchers, so their
 * overload for this exact type runs.
 */
@User
public class Element_eur extends Element implements
        TypedElement.PCDataContainer, Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Tag number given by getTagIndex and checked by the semiparse lookahead. It must not equal
     * another element type's index, such as 5 in Element_equity, or a wrong element would pass the
     * check and fail the cast.
     */
    public final static int TAG_INDEX = 52;
    
    /**
     * One factory serves all instances. It is null until factory() first runs and is reused after
     * that.
     */
    private static ContentFactory factory = null;
    
    /**
     * Factory for text-only content: strings are wrapped as UnmixedContent, and there are no
     * child-element constructors behind the index lookups.
     */
    private static class ContentFactory
            extends TypedElement.MixedContentFactory<eu.lorbevio.book2.xml.Element.UnmixedContent, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException>
    {
        /**
         * Index-addressed constructors for child elements. No code in this class adds entries,
         * matching content that holds text only.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, eu.lorbevio.book2.xml.Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, eu.lorbevio.book2.xml.Extension, TdomAttributeException>>();

        ContentFactory()
        {
            super(true);
        }

        @Override
        public UnmixedContent createContent(String string)
        {
            // Every run of character data becomes its own UnmixedContent piece.
            return new UnmixedContent(string);
        }
        
        @Override
        public UnmixedContent createContent(int index, TypedElement child)
        {
            // Child elements are not expected here. With assertions enabled this fails; otherwise
            // it returns null.
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException> getParseClosure(
                int index)
        {
            return parseClosures.get(index);
        }

        @Override
        public TypedContent.DecodingConstructor<?, eu.lorbevio.book2.xml.Extension, TdomAttributeException> getDecodeClosure(
                int index)
        {
            return decodeClosures.get(index);
        }
    }

    
    /**
     * Ordered text pieces of this element. Because the field is final, parsing and setContent only
     * change what the list holds, so a list obtained earlier from getContent keeps reflecting the
     * element.
     */
    @User
    public final CheckedList<eu.lorbevio.book2.xml.Element.UnmixedContent> content = new CheckedList();


    /**
     * Reusable empty array, used by the no-argument constructor and as the default content when
     * SAX parsing finds none.
     */
    @User
    public final static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];
    
    /**
     * Adds the pieces in argument order and then runs set. Passing no pieces leaves content empty.
     */
    @User
    public Element_eur(eu.lorbevio.book2.xml.Element.UnmixedContent... content)
    {
        super(name);
        this.content.addAll(Arrays.asList(content));
        set();
    }

    
    private Element_eur(org.w3c.dom.Element e,
            eu.lorbevio.book2.xml.Extension extension,
            TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> pl)
            throws TdomContentException, TdomAttributeException
    {
        // The base part is built from the DOM element before parseMixed fills this.content from it
        // through the shared factory.
        super(e);
        parseMixed(factory(), // parser factory
                extension, // extension to extend parsing beyond the XML schema
                pl, // &pl for listener; null for no listener
                e, // parse from w3c.dom.Element
                content); // target content list (may be initialized)
    }

    
    Element_eur(ContentMapping mapping,
            eu.lorbevio.book2.xml.Extension extension,
            TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> pl)
            throws TdomContentException, TdomAttributeException
    {
        // extractElement yields the DOM element held by the mapping, so the DOM constructor does
        // the actual work.
        this(extractElement(mapping),
                extension,
                pl);
    }

    
    /**
     * Wraps the string as a single piece. For example, new Element_eur("3.50") has content of size
     * 1.
     */
    @User
    public Element_eur(String content)
    {
        this(new UnmixedContent(content));
    }

    
    /**
     * The __PreAtts marker only separates this overload from the public ones taking Attributes or
     * bare substantial nodes. semiparseMixed fills this.content, and set runs afterwards.
     */
    @SafeVarargs
    private Element_eur(TypedAttribute.__PreAtts pre,
            TypedSubstantial<eu.lorbevio.book2.xml.Extension>... content)
            throws TdomContentException
    {
        super(name);
        semiparseMixed(factory(), // parser factory
                content, // array to parse mixed content from
                this.content); // target content list (may be initialized)
        set();
    }

    
    /**
     * Attributes are applied only after content is semiparsed. When attrs is null, no attributes
     * are set.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_eur(@Opt Attributes attrs,
            TypedSubstantial<eu.lorbevio.book2.xml.Extension>... content)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts,
                content);
        if (attrs != null)
        {
            initAttrsSafe(null, null, attrs);
        }
    }

    
    /**
     * Semiparse from list of mixed content.
     * 
     * @param content
     *            Substantial content to be parsed.
     * @throws TdomContentException
     *             If the content is not valid for this element.
     */
    @SafeVarargs
    @User
    public Element_eur(TypedSubstantial<eu.lorbevio.book2.xml.Extension>... content)
            throws TdomContentException
    {
        // Same path as the attribute constructor, with no attributes applied.
        this(TypedAttribute.__preAtts,
                content);
    }

    
    /**
     * Empty content. The call resolves to the UnmixedContent varargs constructor because of the
     * array type of EMPTY_CONTENT.
     */
    @User
    public Element_eur()
    {
        this(EMPTY_CONTENT);
    }  

    
    /**
     * Hook that runs once content is filled by the UnmixedContent and substantial-node
     * constructors; the DOM and mapping routes skip it. It does nothing here.
     */
    @User
    public void set()
    {
    }

    
    @Override
    public final void encode(EncodingOutputStream out,
            eu.lorbevio.book2.xml.Extension extension) throws IOException
    {
        // The size and the iterator come from the same list, so content must stay unchanged during
        // encoding.
        encodeMixed(out,
                extension,
                content.size(),
                content.iterator());
    }

    
    static Element_eur decode(DecodingInputStream in,
            eu.lorbevio.book2.xml.Extension extension) throws TdomContentException,
            TdomAttributeException, IOException
    {
        // decodeMixed reads the pieces with the shared factory, and they become the content of a
        // new element.
        return new Element_eur(decodeMixed(factory(),
                in,
                extension,
                eu.lorbevio.book2.xml.Element.UnmixedContent.class,
                -1));
    }

    
    /**
     * Appends the substantial content of each piece to the given list.
     */
    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<eu.lorbevio.book2.xml.Extension>> target)
    {
        // Appends one entry per piece, in order, after anything target already holds. An empty
        // content list appends nothing.
        for (eu.lorbevio.book2.xml.Element.UnmixedContent piece : this.content)
        {
            target.add(piece.getContent());
        }
    }

    
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    public String getPCData()
    {
        return getPCData(this);
    }
    
    /**
     * Created by the first caller and returned unchanged to every later caller.
     */
    private static ContentFactory factory()
    {
        if (factory == null)
        {
            factory = new ContentFactory();
        }
        return factory;
    }

    
    /**
     * Empties and refills the same list object. With no arguments the element ends up with no
     * content, and holders of the list see the change.
     */
    @User
    public void setContent(UnmixedContent... content)
    {
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }
    
    
    @Override
    @User
    public List<UnmixedContent> getContent()
    {
        // Hands out the live list, so edits through it change this element directly.
        return content;
    }

    
    /**
     * Package-level entry point to the private DOM constructor.
     */
    static Element_eur parse(org.w3c.dom.Element e,
            eu.lorbevio.book2.xml.Extension extension,
            TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> pl)
            throws TdomContentException, TdomAttributeException
    {
        return new Element_eur(e,
                extension,
                pl);
    }

    
    /**
     * Package-level entry point used by the parse closure for ContentMapping input.
     */
    static Element_eur parse(ContentMapping mapping,
            eu.lorbevio.book2.xml.Extension extension,
            TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> pl)
            throws TdomContentException, TdomAttributeException
    {
        return new Element_eur(mapping,
                extension,
                pl);
    }

    
    /**
     * Created once, then reused. Its two newInstance methods forward to the static parse overloads
     * for a ContentMapping and for a SAXEventStream.
     */
    static TypedContent.ParsingConstructor<? extends Element_eur, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_eur, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension /* extension */, TdomAttributeException>()
            {
                @Override
                public Element_eur newInstance(ContentMapping mapping,
                        eu.lorbevio.book2.xml.Extension ext, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener)
                        throws TdomContentException, TdomAttributeException
                {
                    return Element_eur.parse(mapping, ext, listener);
                }

                @Override
                public Element_eur newInstance(SAXEventStream in,
                        eu.lorbevio.book2.xml.Extension ext, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener)
                        throws TdomXmlException, TdomContentException, TdomAttributeException
                {
                    return Element_eur.parse(in, ext, listener);
                }

            };
        }
        return parseClosure;
    }

    static private TypedContent.ParsingConstructor<? extends Element_eur, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException> parseClosure = null;

    
    /**
     * Created once like the parse closure; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_eur, eu.lorbevio.book2.xml.Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_eur, eu.lorbevio.book2.xml.Extension, TdomAttributeException>()
            {
                @Override
                public Element_eur newInstance(DecodingInputStream stream,
                        eu.lorbevio.book2.xml.Extension ext)
                        throws TdomContentException, TdomAttributeException, IOException
                {
                    return Element_eur.decode(stream, ext);
                }
            };
        }
        return decodeClosure;
    }

    static private TypedContent.DecodingConstructor<? extends Element_eur, eu.lorbevio.book2.xml.Extension, TdomAttributeException> decodeClosure = null;

    
    public static final String TAG_NAME = "eur";
    
    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "eur";

    /**
     * Empty namespace, empty prefix and the tag name "eur". Tag matching, the SAX lookahead and
     * the constructors' base-class call all use this value.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI,
            ""/* prefix */,
            TAG_NAME);

    
    /**
     * Zero or more: parses while the next event is a eur start tag. For example, <eur/><equity/>
     * yields an array of 1 and leaves the stream at equity; with no match the result is an empty
     * array.
     */
    static Element_eur[] parseStar(SAXEventStream in,
                            eu.lorbevio.book2.xml.Extension extension,
                            TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> pl)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        ArrayList<Element_eur> list = new ArrayList();
        while (lookahead(in,
                extension,
                false))
        {
            list.add(parse(in,
                extension,
                pl));
        }
        Element_eur[] result = list.toArray(new Element_eur[list.size()]);
        return result;
    }
    
    
    /**
     * One or more: the first parse is not guarded by lookahead, so a missing eur start tag is
     * reported by matchStartElement inside parse.
     */
    static Element_eur[] parsePlus(SAXEventStream in,
                             eu.lorbevio.book2.xml.Extension extension,
                             TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> pl)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        ArrayList<Element_eur> list = new ArrayList();
        do
        {
            list.add(parse(in,
                extension,
                pl));
        }
        while (lookahead(in,
                extension,
                false));
        Element_eur[] result = list.toArray(new Element_eur[list.size()]);
        return result;
        
    }
    
    
    /**
     * Returns null with the stream untouched when no eur start tag comes next.
     */
    static Element_eur parseOptional(SAXEventStream in,
                               eu.lorbevio.book2.xml.Extension extension,
                               TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> pl)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        if (lookahead(in,
                extension,
                false))
        {
            return parse(in,
                extension,
                pl);
        }
        else
        {
            return null;
        }
    }
    
    
    /**
     * Answers from the tag name only, without consuming the event.
     */
    static boolean lookahead(SAXEventStream in, 
                             eu.lorbevio.book2.xml.Extension extension,
                             boolean lax)
    {
        if (in.lookaheadStartElement(name))
            return true;
        return false;
    }

    
    /**
     * Reads in stream order: the start tag, ethereals right after it, the text content, the end
     * tag, and then ethereals after the end tag. The result is created only after the end tag
     * matches, so the listener gets a complete element with its preceding and trailing ethereals
     * in place.
     */
    public static Element_eur parse(SAXEventStream in,
                              eu.lorbevio.book2.xml.Extension extension,
                              TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> pl)
        throws TdomXmlException, TdomContentException,
            TdomAttributeException
    {
        // context tracing
        in.getLocation();
        matchStartElement(in,
            name);
        // collect prefix formatting/comments
        List ethereals = extractEthereals(in);
        // parse
        eu.lorbevio.book2.xml.Element.UnmixedContent[] content = (eu.lorbevio.book2.xml.Element.UnmixedContent[]) 
            parseMixed(factory(),
                in,
                extension,
                pl, // &pl for listener
                EMPTY_CONTENT); // default
        // context tracing
        in.getLocation();
        matchEndElement(in,
            name);
        // The varargs constructor copies the parsed array into content and runs set.
        Element_eur result = new Element_eur(content);
        // merge prefix formatting/comments
        if (!ethereals.isEmpty())
        {
            result.getPrecedingEthereals()
                .addAll(ethereals);
        }
        // collect suffix formatting
        ethereals = extractEthereals(in);
        // merge suffix formatting/comments
        if (!ethereals.isEmpty())
        {
            result.getEtherealContainer()
                .getTrailingEthereals()
                .addAll(ethereals);
        }
        // notify listener
        if (pl != null)
        {
            pl.element(result);
        }
        // done
        return result;
    }
    
    
    /**
     * Collects consecutive elements with tag index 52 from the iterator, stopping at the first
     * element of another type or at the end; it may return an empty array.
     */
    static Element_eur[] semiparseStar(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> in)
        throws TdomContentException
    {
        ArrayList<Element_eur> list = new ArrayList();
        while (lookahead(in,
                false))
        {
            list.add(semiparse(in));
        }
        Element_eur[] result = list.toArray(new Element_eur[list.size()]);
        return result;
    }
    
    
    /**
     * At least one: the first semiparse is unchecked, so an exhausted iterator throws
     * TdomContentEndException and an element of another type throws TdomContentException.
     */
    static Element_eur[] semiparsePlus(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> in)
        throws TdomContentException
    {
        ArrayList<Element_eur> list = new ArrayList();
        do
        {
            list.add(semiparse(in));
        }
        while (lookahead(in,
                false));
        Element_eur[] result = list.toArray(new Element_eur[list.size()]);
        return result;
        
    }
    
    
    /**
     * Yields null and leaves the iterator where it was when the next element is absent or not a
     * eur.
     */
    @Opt
    static Element_eur semiparseOptional(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> in)
        throws TdomContentException
    {
        if (lookahead(in,
                false))
        {
            return semiparse(in);
        }
        else
        {
            return null;
        }
    }
    
    
    /**
     * Looks at the next element without taking it; an exhausted iterator gives false.
     */
    static boolean lookahead(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> in,
                                final  boolean lax)
    {
        if (in.hasNext())
        {
            eu.lorbevio.book2.xml.Element c = in.lookahead(0);
            if (c.getTagIndex() == TAG_INDEX)
            {
                return true;
            }
        }
        return false;
    }

    
    /**
     * Validates before calling next, so a failure consumes nothing. For example, if the next
     * element is an Element_equity, its index 5 is not 52, and its name goes into the exception.
     */
    static Element_eur semiparse(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> in)
        throws TdomContentException
    {
        if (!in.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        
        eu.lorbevio.book2.xml.Element c = in.lookahead(0);
        if (c.getTagIndex() != TAG_INDEX)
        {
            throw new TdomContentException(null,
                        c.getName());
        }
        return (Element_eur)in.next();
    }
    

    
    /**
     * Double dispatch: this selects the visitor's overload for Element_eur.
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    
    /**
     * this selects the matcher's action overload for Element_eur.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }
    
    
    /**
     * Has no attribute checks and returns this for chaining.
     */
    public final Element_eur checkRequiredAttrs()
    {
        return this;
    }

        
    /**
     * Each call builds a fresh info object linking the tag name to Element_eur.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_eur.class);
    }

}
