package eu.lorbevio.tools.ramus.alcuin.tdom;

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
public
  class Element_string
 extends Element_simple
 implements
  TypedElement.PCDataContainer,
  Visitable<Visitor>,
  Matchable<BaseMatcher>
{

    @User
    public final CheckedList<Element.UnmixedContent> content =
        new CheckedList<Element.UnmixedContent>();
    @User
    public final static Element.UnmixedContent[] EMPTY_CONTENT = {};

    private static class ContentFactory
    extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TDOMException>
    {

        ContentFactory()
        {
            super(false);
        }

        @Override public Element.UnmixedContent
        createContent(String s)
        {
            return new Element.UnmixedContent(s);
        }

        /**
         * Not expected to be called for this element.
         */
        @Override public Element.UnmixedContent
        createContent(int type, TypedElement tnode)
        {
            assert false : false;
            return null;
        }

        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>>
        parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>>
        decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>>();


        @Override public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>
        getParseClosure(int type)
        {
            return parseClosures.get(type);
        }


        @Override public TypedContent.DecodingConstructor<?, Extension, TDOMException>
        getDecodeClosure(int type)
        {
            return decodeClosures.get(type);
        }
    }

    /**
     * @Generated
     */
    public
    Element_string(
            Element.UnmixedContent ... content)
    {
        super(Element_string.name);
        this.content.addAll (Arrays.asList (content));
        this.initAttrs();
        this.set();
    }

    private
    Element_string(
            org.w3c.dom.Element elem,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        super(elem);
        parseMixed(
                Element_string.factory(),
                context,
                handler,
                elem,
                this.content);
    }

    /**
     * @Generated
     */
    
    Element_string(
            ContentMapping mixed_content,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        this(Element.extractElement(mixed_content), context, handler);
    }

    /**
     * A constructor creating an instance consisting of a single PCDATA item,
     * for user convenience.
     * 
     */
    @User
    public
    Element_string(
            String simplified)
    {
        this(new Element.UnmixedContent(simplified));
    }

    /**
     * Creates an instance from the given content, without attributes.
     * 
     * @Generated
     */
    
    @SafeVarargs
    public
    Element_string(
            TypedSubstantial<Extension> ... content)
    throws TDOMException
    {
        this(null, content);
    }

    /**
     * Creates an instance from the given attributes (if any) and content,
     * which is checked by semiparsing.
     * 
     * @Generated
     */
    
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_string(
            @Opt Attributes attributes,
            TypedSubstantial<Extension> ... content)
    throws TDOMException
    {
        super(Element_string.name);
        if (attributes != null) {
            this.initAttrs(attributes);
        }
        this.initAttrs();
        semiparseMixed(Element_string.factory(), content, this.content);
        this.set();
    }

    /**
     * @Generated
     */
    @User
    public
    Element_string()
    {
        this(EMPTY_CONTENT);
    }

    /**
     * Called at the end of construction. The generated operation does nothing.
     * 
     * @Generated
     */
    public
    void set()
    {
    }

    /**
     * @Generated
     */
    @Override
    public final
    void encode(EncodingOutputStream eos, Extension context)
    throws IOException
    {
        encodeMixed(eos, context, content.size(), content.iterator());
    }

    /**
     * @Generated
     */
    static
    Element_string decode(
            DecodingInputStream dis,
            Extension context)
    throws IOException, TDOMException
    {
        Element.UnmixedContent[] content =
            (Element.UnmixedContent[]) decodeMixed(
                    factory(),
                    dis,
                    context,
                    Element.UnmixedContent.class,
                    -1);
        return new Element_string(content);
    }

    /**
     * @Generated
     */

    @Override public void __dumpElementSnapshot(
        List<TypedSubstantial<Extension>> idom) {
        for (Element.UnmixedContent c : content) {
            idom.add(c.getContent());
        }
    }

    /**
     * @Generated
     */
    public static final int TAG_INDEX = 35;
    @Override public final int getTagIndex() { return TAG_INDEX; }
    public static final String TAG_NAME = "string";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Reads the given attributes. The default does nothing.
     * 
     */
    @Override protected void
    initAttrs(Attributes attributes)
    {
    }



    /**
     * Returns the character data of this element.
     * @Generated
     */
    @Override
    public
    String getPCData()
    {
        return getPCData(this);
    }

    private static
    ContentFactory factory;

    private static
    ContentFactory factory()
    {
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    @User
    public void setContent(Element.UnmixedContent ... content)
    {
        this.content.clear();
        this.content.addAll(Arrays.asList (content));
    }

    /**
     * The content of this element.
     * 
     * @Generated
     */
    @Override @User public
    List<Element.UnmixedContent>
    getContent()
    {
        return this.content;
    }


    static
    Element_string parse(
            org.w3c.dom.Element element,
            Extension context,
            TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_string(
                element,
                context,
                listener);
    }


    static
    Element_string parse(
            ContentMapping mixed_content,
            Extension context,
            TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        return new Element_string(
                mixed_content,
                context,
                listener);
    }

	private static TypedContent.ParsingConstructor<? extends Element_string, Element, Extension, TDOMException>
		parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_string, Element, Extension, TDOMException>
    getParseClosure()
    {
        if (parseClosure == null) {
            // create closure instance
            parseClosure = new TypedContent.ParsingConstructor<Element_string, Element, Extension, TDOMException>()
            {
                @Override public Element_string
                newInstance(
                        ContentMapping dom,
                        Extension context,
                        TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return (Element_string)
                        Element_string.parse(dom, context, listener);
                }

                @Override public Element_string
                newInstance(
                        SAXEventStream es,
                        Extension context,
                        TypedNode.ParseListener<Element> listener)
                throws TDOMException
                {
                    return (Element_string)
                        Element_string.parse(es, context, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_string, Extension, TDOMException>
    decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_string, Extension, TDOMException>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            // create closure instance
            decodeClosure = new TypedContent.DecodingConstructor<Element_string, Extension, TDOMException>()
            {
                @Override public Element_string
                newInstance(
                        DecodingInputStream deis,
                        Extension context)
                throws IOException, TDOMException
                {
                    return (Element_string) Element_string.decode(deis, context);
                }
            };
        }
        return decodeClosure;
    }

    static Element_string[] parseStar(
            SAXEventStream es,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        ArrayList<Element_string> result = new ArrayList<Element_string>();
        while (lookahead(es, context, false)) {
            result.add(Element_string.parse(es, context, handler));
        }
        return result.toArray(new Element_string[result.size()]);
    }

    static Element_string[] parsePlus(
            SAXEventStream es,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        ArrayList<Element_string> result = new ArrayList<Element_string>();
        do {
            result.add(Element_string.parse(es, context, handler));
        } while (lookahead(es, context, false));
        return result.toArray(new Element_string[result.size()]);
    }

    static Element_string parseOptional(
            SAXEventStream es,
            Extension context,
            TypedNode.ParseListener<Element> handler)
    throws TDOMException
    {
        if (lookahead(es, context, false)) {
            return Element_string.parse(es, context, handler);
        }
        return null;
    }

    static boolean lookahead(
            SAXEventStream es,
            Extension context,
            boolean isDeep)
    {
        if (es.lookaheadStartElement(Element_string.name)) {
            return true;
        }
        return false;
    }

    public static Element_string parse(
            SAXEventStream es,
            Extension context,
            TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        Location bos = es.getLocation();
        Attributes attrs = matchStartElement(es, Element_string.name);
        Element.UnmixedContent[] content = (Element.UnmixedContent[]) parseMixed(
                Element_string.factory(),
                es,
                context,
                listener,
                Element_string.EMPTY_CONTENT);
        Location eos = es.getLocation();
        matchEndElement(es, Element_string.name);
        Element_string object = 
        new Element_string(content) {
                @Override protected void initAttrs()
                {
                    this.initAttrs(attrs);
                }
            };
        object.setLocation(bos, eos);
        if (listener != null) {
            listener.element(object);
        }
        return object;
    }

    // ***********************************************
    // *******      SEMIPARSING
    // ***********************************************

    static Element_string[] semiparseStar(
            LookaheadIterator<? extends Element> i)
    throws  TDOMException
    {
        java.util.ArrayList<Element_string> result =
            new java.util.ArrayList<Element_string>();
        while (lookahead(i, false)) {
            Element_string x = Element_string.semiparse(i);
            result.add(x);
        }
        Element_string[] resultN =
            result.toArray(new Element_string[result.size()]);
        return resultN;
    }


    static Element_string[] semiparsePlus(
            LookaheadIterator<? extends Element> i)
    throws  TDOMException
    {
        java.util.ArrayList<Element_string> result =
            new java.util.ArrayList<Element_string>();
        boolean match;
        do {
            Element_string x = Element_string.semiparse(i);
            result.add(x);
            match = lookahead(i, false);
        } while (match);
        Element_string[] resultN =
            result.toArray(new Element_string[result.size()]);
        return resultN;
    }


    static @Opt Element_string semiparseOptional(
            LookaheadIterator<? extends Element> i)
    throws  TDOMException
    {
        if (lookahead(i, false)) {
            Element_string x = Element_string.semiparse(i);
            return x;
        }
        return null;
    }


    static boolean lookahead(
            LookaheadIterator<? extends Element> i,
            boolean isDeep)
    {
        if (!i.hasNext()) return false;
        Element tnode = i.lookahead(0);
        int type = tnode.getTagIndex();
        if (type == Element_string.TAG_INDEX) {
            return true;
        }
        return false;
    }

    static Element_string semiparse(
            LookaheadIterator<? extends Element> i)
    throws  TDOMException
    {
        if (!i.hasNext()) {
            throw new TDOMException("expected <" + Element_string.name + ">, found end");
        }
        Element tnode = i.lookahead(0);
        int type = tnode.getTagIndex();
        if (type == Element_string.TAG_INDEX) {
            Element_string object = (Element_string) i.next();
            return object;
        }
        throw new TDOMException("expected <" + Element_string.name + ">, found <" + tnode.getName() + ">");
    }
    // ***********************************************
    // *******    SEMIPARSING (end)
    // ***********************************************

    @Override public void host(Visitor c)
    {
        c.visit(this);
    }


    @Override public void identify(BaseMatcher c)
    {
        c.action(this);
    }

    /**
     * @Generated
     */
    public final
    Element_string
    checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(Element_string.name, Element_string.class);
    }
}
