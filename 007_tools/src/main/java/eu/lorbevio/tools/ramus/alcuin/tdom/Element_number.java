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

/**
 * Typed element for the "number" tag, whose content is text only; child elements are never
 * accepted as content.
 */
@User
public class Element_number extends Element_simple
        implements TypedElement.PCDataContainer,
            Visitable<Visitor>,
            Matchable<BaseMatcher>
{

    /* ***********************************************************************
     *      S T A T I C   C O N T E N T   F A C T O R Y
     * **********************************************************************/

    /**
     * A content factory for creating the content of the element.
     * This is used for parsing XML input, decoding binary input, and
     * the semiparsing constructor.
     */
    private static class ContentFactory
            extends TypedElement.MixedContentFactory<UnmixedContent,Element,Extension, TDOMException> {
        /**
         * Passes false to the mixed-content base factory; the meaning of that flag is defined by
         * the base class.
         */
        ContentFactory() {
            super(false);
        }

        // CT_TEXT -------------------------------------------------

        @Override
        public UnmixedContent createContent(String pcData) {
            // Each run of character data becomes one content item, so content holds text pieces in
            // document order.
            return new UnmixedContent(pcData);
        }

        // CT_ELEMENT ----------------------------------------------

        @Override
        public UnmixedContent createContent(int tagIndex, TypedElement elmt) {
            // The factory is never asked for element content because this element type declares no
            // child elements; with assertions off this returns null.
            assert false : false; // not possible
            return null;
        }



        /**
         * Both closure tables stay empty, so any call to getParseClosure or getDecodeClosure with
         * an index throws IndexOutOfBoundsException; this is consistent with text-only content
         * having no tags to dispatch on.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?,Element,Extension, TDOMException>>
                parseClosures = new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension, TDOMException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?,Extension, TDOMException>>
                decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,Extension, TDOMException>>();

        /**
         * closure to parse a tag specified by <code>tagIndex</code>
         */
        @Override
        public TypedContent.ParsingConstructor<?,Element,Extension, TDOMException> getParseClosure(int tagIndex) {
            // Fails with IndexOutOfBoundsException for any tagIndex, since parseClosures is never
            // filled.
            return parseClosures.get(tagIndex);
        }


        /**
         * higher-order access to decoding mechanism for
         * substantial contents
         */
        @Override
        public TypedContent.DecodingConstructor<?,Extension, TDOMException> getDecodeClosure(int tagIndex) {
            // Fails with IndexOutOfBoundsException for any tagIndex, since decodeClosures is never
            // filled.
            return decodeClosures.get(tagIndex);
        }

    }



    /* ***********************************************************************
     *                F I E L D S   (properties)
     * **********************************************************************/


    /** the containment */
    @User  // interface
    public final CheckedList<UnmixedContent> content
            = new CheckedList<UnmixedContent>();


    // use this to construct new content with zero substantials
    @User
    public final static UnmixedContent[] EMPTY_CONTENT
            = new UnmixedContent[0];






    /* ***********************************************************************
     *             S T A T I C  I N F O R M A T I O N
     * **********************************************************************/

    /**
     * the index identifying this element type
     */
    public static final int TAG_INDEX = 33;

    /**
     * the XML name of the element (syntactic element type)
     */
    public static final String  TAG_NAME = "number";

    /**
     * the namespace URI for the namespace of the element;
     * constant "" for non-namespace-awareness.
     */
    static final String namespaceURI = "";

    /**
     * the preferred prefix (usually the abbreviated namespace)
     */
    static final String prefix = "";

    /**
     * the local name
     */
    static final String localName = "";

    /**
     * the qualified name of the element
     */
    public static final NamespaceName name
            = new NamespaceName( TAG_NAME );



    /* ***********************************************************************
     *       H I G H E R - O R D E R   A C C E S S   T O    P A R S E R S
     * **********************************************************************/

    /**
     * (cached) closure for parsing
     */
    private static TypedContent.ParsingConstructor<
                                    ?extends Element_number,
                                    Element,
                                    Extension, TDOMException>
            parseClosure = null;

    /**
     * (cached) closure for decoding
     */
    private static TypedContent.DecodingConstructor<
                                    ?extends Element_number,
                                    Extension
                                        , TDOMException> decodeClosure = null;


    /* ***********************************************************************
     *                         C O N S T R U C T O R S
     * **********************************************************************/

    /**
     * Constructor from the given content items.
     */
    public Element_number( UnmixedContent... content )
    {
        // The name passed up is the shared NamespaceName built from TAG_NAME, so every instance
        // reports the same qualified name.
        super(name);
        // The array items are copied into the list in order, so later changes to the argument
        // array do not affect content; a null array argument makes Arrays.asList throw.
        this.content.addAll( Arrays.asList(content) );
        // initAttrs runs before set, so the set hook sees attributes already applied; the
        // anonymous subclass in parse relies on this order to inject the parsed attributes.
        initAttrs();
        set();
    }
    
    /**
     * Constructor for parsing XML content
     */
    private Element_number( org.w3c.dom.Element dom,
                    Extension extensionSem,
                    TypedNode.ParseListener<Element> parseListener )
        throws TDOMException
    {
        // The DOM path does not call initAttrs or set, unlike the public constructors.
        super(dom);

        // parse content
        parseMixed(
                /* content factory (static) */
                factory(),

                /* semantic extension */
                extensionSem,

                /* parse listener */
                parseListener,

                /* enclosing element */
                dom,

                /* resulting content (field) */
                content
        );
    }



    /**
     * Constructor for parsing from a content mapping.
     */
    Element_number( ContentMapping cm,
                    Extension extensionSem,
                    TypedNode.ParseListener<Element> parseListener )
        throws TDOMException
    {
        // The mapping is reduced to its DOM element and then parsed like any DOM input.
        this(
            /*Element*/ extractElement(cm),
            extensionSem,
            parseListener
        );
    }


    /**
     * Constructor from a single text content.
     */
    @User  // interface
    public Element_number( String content )
    {
        // A single string yields exactly one content item; an empty string still gives one item
        // rather than empty content.
        this( new UnmixedContent(content) );
    }


    /**
     * Semiparsing constructor without attributes.
     */
    @SafeVarargs
    public Element_number( TypedSubstantial<Extension>... substantials )
        throws TDOMException
    {
        // Null attributes skip the custom attribute step and keep only the defaults.
        this( /*attributes*/ null, substantials );
    }



    /**
     * Semiparsing constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_number( @Opt Attributes attrs,
                           TypedSubstantial<Extension>... substantials )
        throws TDOMException
    {
        // Attributes are applied before the defaults, so initAttrs() runs after initAttrs(attrs)
        // here, the reverse of what a subclass override might expect.
        super(name);

        // interpret (and potentially check) custom attributes
        if (attrs != null)
        {
            // This element declares no attributes, so the override below ignores them; subclasses
            // may interpret them.
            initAttrs(attrs);
        }

        // default is needed for comparisons
        initAttrs();

        // parse content
        semiparseMixed(
                /* content factory (static) */
                factory(),

                /* object complex */
                substantials,

                /* resulting content (field) */
                this.content
        );

        set();
    }






    /**
     * Creates an element with empty content.
     */
    @User  // interface
    public Element_number()
    {
        // Uses the shared zero-length array, giving an element whose content list starts empty.
        this(EMPTY_CONTENT);
    }





    /** Hook for subclasses, called at the end of construction. */
    public void set() {}






    /**
     * Binary encoding of the content.
     */
    @Override
    public final void encode( EncodingOutputStream bstr,
                              final Extension extension )
        throws java.io.IOException
    {
        // encode content
        encodeMixed(
                bstr,
                /* extension */
                extension,
                /* content-size */
                content.size(),
                /* content-iterator */
                content.iterator() );
    }


    /**
     * Binary decoding of an element.
     */
    static Element_number decode( DecodingInputStream bstr,
                                       Extension extension )
        throws java.io.IOException, TDOMException
    {
        // Passing -1 as content size leaves the count to be read from the stream; the array
        // template fixes the runtime type of the returned array so the cast succeeds.
        return new Element_number(
            (Element.UnmixedContent[]) decodeMixed(
                    /* content factory (static) */
                    factory(),

                    bstr,

                    /* semantic extension */
                    extension,

                    /* content-template (for extracting the array type) */
                    Element.UnmixedContent.class,

                    /* content-size */
                    -1)
                );
    }





    /* ***********************************************************************
     *                methods of the semi-compilable TDOM interface
     * **********************************************************************/

    @Override
    public void __dumpElementSnapshot( List<TypedSubstantial<Extension>> substantials )
    {
        // Adds one substantial per content item in order, appending to whatever the caller's list
        // already holds.
        for (Element.UnmixedContent itm : content)
        {
            substantials.add( itm.getContent() );
        }
    }


    /**
     * Always 33, the value the iterator-based lookahead and semiparse compare against.
     */
    public final int getTagIndex() { return Element_number.TAG_INDEX; }

    /**
     * Delegates to the inherited static helper that gathers the text of this element.
     */
    public String getPCData(){return getPCData(this);}


    /* ***********************************************************************
     *                P A R S I N G    A N D    D E C O D I N G
     * **********************************************************************/

    /**
     * Factory method returning the (unique) content factory.
     * This factory object (singleton) is created by need.
     */
    private static ContentFactory factory()
    {
        // Lazy creation is not synchronized; concurrent first calls may build two factories, which
        // is harmless because the factory holds no per-instance state.
        if (factory == null) factory = new ContentFactory();
        return factory;
    }

    /**
     * The (single) factory object.
     */
    private static ContentFactory factory;




    /**
     * Setter method for content.
     */
    @User  // interface
    public void setContent( UnmixedContent... content )
    {
        // Clears before adding so the call replaces rather than appends; passing this element's
        // own content array is still fine because the varargs array is separate from the list.
        this.content.clear();
        this.content.addAll( Arrays.asList(content) );
    }

    /**
     * Access the content collection.
     */
    @Override  // Element
    @User  // interface
    public java.util.List<UnmixedContent> getContent()
    {
        // Returns the live list, not a copy, so callers' changes alter this element directly.
        return content;
    }


    /**
     * Parses from a DOM element.
     */
    static Element_number parse(
                org.w3c.dom.Element dom,
                Extension extension,
                TypedNode.ParseListener<Element> parseListener
         )
        throws TDOMException
    {
        return new Element_number(dom,extension,parseListener);
    }


    /**
     * Parses from a content mapping.
     */
    static Element_number parse(
                ContentMapping cm,
                Extension extension,
                TypedNode.ParseListener<Element> parseListener
            )
        throws TDOMException
    {
        return new Element_number(cm,extension,parseListener);
    }


    /**
     * Higher-order access to parser.
     */
    static TypedContent.ParsingConstructor<?extends Element_number,Element,Extension, TDOMException> getParseClosure()
    {
        // Lazily cached without synchronization; a race may create two equivalent closures, and
        // either one works.
        if (Element_number.parseClosure == null)
        {
            Element_number.parseClosure =
                    new TypedContent.ParsingConstructor
                                <Element_number,Element,Extension, TDOMException>()
            {
                public Element_number newInstance(
                            ContentMapping cm,
                            Extension extensionSem,
                            TypedNode.ParseListener<Element> parseListener
                        )
                    throws TDOMException
                {
                    // Content-mapping input goes through the DOM-based constructor.
                    return Element_number.parse(cm,extensionSem,parseListener);
                }
                public Element_number newInstance(
                            SAXEventStream stream,
                            Extension extensionSem,
                            TypedNode.ParseListener<Element> parseListener
                        )
                    throws TDOMException
                {
                    // Stream input uses the SAX-style parse, which also records locations and
                    // notifies the listener.
                    return Element_number.parse(stream,extensionSem,parseListener);
                }
            };
        }
        return Element_number.parseClosure;
    }

    /**
     * Higher-order access to decoder
     */
    static TypedContent.DecodingConstructor<?extends Element_number,Extension, TDOMException> getDecodeClosure()
    {
        // Same unsynchronized lazy caching as the parse closure.
        if (Element_number.decodeClosure == null)
        {
            Element_number.decodeClosure =
                    new TypedContent.DecodingConstructor
                                <Element_number,Extension, TDOMException>()
            {
                public Element_number newInstance(
                            eu.lorbevio.tools.tdom.runtime.DecodingInputStream bstr,
                            Extension extensionSem
                        )
                    throws IOException, TDOMException
                {
                    return Element_number.decode(bstr,extensionSem);
                }
            };
        }
        return Element_number.decodeClosure;
    }



    /* ***********************************************************************
     *                 H E L P E R   M E T H O D S
     * **********************************************************************/

    /**
     * hook for subtypes that have attributes
     */
    @Override
    protected void initAttrs(Attributes attrs) {}








     /* ***********************************************************************
     *                  E L E M E N T   M A T C H I N G
     * **********************************************************************/


    /**
     * Static loop-condition for a bunch of consecutive elements of the type.
     * @return true iff a matching element of the same type follows in the stream.
     */
    static boolean lookahead( SAXEventStream stream,
                              Extension extensionSem,
                              boolean casuallySelected )
    {
        // Only the element name is tested; extensionSem and casuallySelected are ignored here.
        return (stream.lookaheadStartElement(Element_number.name));
    }

    /**
     * Parses all consecutive elements of this type.
     * Consumes nothing from the stream if no such element follows.
     */
    static Element_number[] parseStar(SAXEventStream stream,
                                          Extension extensionSem,
                                          TypedNode.ParseListener<Element> parseListener )
        throws TDOMException
    {
        ArrayList<Element_number> result = new ArrayList<Element_number>();

        // Zero matches gives an empty array and consumes nothing from the stream.
        while (lookahead(stream,extensionSem,/*casuallySelected*/false))
        {
            result.add(Element_number.parse(stream,extensionSem,parseListener));
        }

        return result.toArray(new Element_number[result.size()]);
    }


    /**
     * Parses one or more consecutive elements of this type.
     *
     * @throws TDOMException if no such element follows.
     */
    static Element_number[] parsePlus( SAXEventStream stream,
                                           Extension extensionSem,
                                           TypedNode.ParseListener<Element> parseListener
          )
        throws TDOMException
    {
        ArrayList<Element_number> result = new ArrayList<Element_number>();

        // The first element is parsed without a lookahead, so a missing element surfaces as the
        // error from matchStartElement.
        do
        {
            result.add(Element_number.parse(stream,extensionSem,parseListener));
        }
        while (lookahead(stream,extensionSem,/*casuallySelected*/false));

        return result.toArray(new Element_number[result.size()]);
    }


    /**
     * Parses an element of this type if one follows.
     *
     * @return the parsed element, or null if none follows.
     */
    static Element_number parseOptional( SAXEventStream stream,
                                             Extension extensionSem,
                                             TypedNode.ParseListener<Element> parseListener )
        throws TDOMException
    {
        // Returns null instead of throwing when the next event is not this element.
        if (lookahead(stream,extensionSem,/*casuallySelected*/false))
        {
            return parse(stream,extensionSem,parseListener);
        }
        return null;
    }



    /**
     * Static lookahead (for testing whether the element is there)
     */
    static boolean lookahead( LookaheadIterator<? extends Element> it, boolean casuallySelected )
    {
        // Compares tag indices rather than names, so an empty iterator yields false instead of
        // throwing.
        return (
                it.hasNext() &&
                (it.lookahead(0).getTagIndex() == Element_number.TAG_INDEX)
                );
    }






    /**
     * Parser for a single element from the event stream.
     *
     * @return Received element.
     * @throws TDOMException A parse error occurred.
     */
    public static Element_number parse( SAXEventStream stream,
                                      Extension extensionSem,
                                      TypedNode.ParseListener<Element> parseListener  )
        throws TDOMException
    {
        // save start position
        final Location start = stream.getLocation();
        
        // Element AND Attributes...
        final Attributes attrs = matchStartElement(stream,Element_number.name);

        // Content is parsed between the start and end tags; the EMPTY_CONTENT template sets the
        // array's component type for the cast.
        UnmixedContent[] content
                = (UnmixedContent[]) (
                        parseMixed(
                                /* content factory (static) */
                                factory(),

                                stream,

                                /* semantic extension */
                                extensionSem,

                                /* parse listener */
                                parseListener,

                                /* typed-array template for the
                                 * component type of the resulting array */
                                Element_number.EMPTY_CONTENT
                        )
                    );
        
        // The end location is taken before the end tag is consumed, so the recorded span stops at
        // the close of the content.
        final Location end = stream.getLocation();
        
        // match end tag
        matchEndElement(stream,Element_number.name);

        // An anonymous subclass overrides initAttrs() so the parsed attributes are applied from
        // inside the constructor, before set() runs.
        Element_number result =
                new Element_number(content)
                {
                    protected void initAttrs()
                    {
                        // apply the parsed attributes during construction
                        initAttrs(attrs);
                    };
                };

        // The location is set after construction, so the set hook cannot see it.
        result.setLocation(start,end);

        // The listener is optional and is notified only after the element is complete and located.
        if (parseListener != null)
        {
            parseListener.element(result);
        }

        return result;
    }


    /**
     * Semiparses all consecutive elements of this type.
     * Consumes nothing from the iterator if no such element follows.
     *
     * @return Received elements.
     * @throws TDOMException A parse error occurred.
     */
    static Element_number[] semiparseStar( LookaheadIterator<? extends Element> it )
        throws TDOMException
    {
        ArrayList<Element_number> result = new ArrayList<Element_number>();

        // Stops at the first element of another type or at the end; with no match it returns an
        // empty array.
        while (lookahead(it,/*casuallySelected*/false))
        {
            result.add(Element_number.semiparse(it));
        }

        return result.toArray(new Element_number[result.size()]);
    }


    /**
     * Semiparses one or more consecutive elements of this type.
     *
     * @return Received elements.
     * @throws TDOMException if no such element follows.
     */
    static Element_number[] semiparsePlus( LookaheadIterator<? extends Element> it )
        throws TDOMException
    {
        ArrayList<Element_number> result = new ArrayList<Element_number>();

        // The first element is taken unconditionally, so semiparse reports the error if none is
        // present.
        do
        {
            result.add(Element_number.semiparse(it));
        }
        while (lookahead(it,/*casuallySelected*/false));

        return result.toArray(new Element_number[result.size()]);
    }


    /**
     * Semiparser for optional elements.
     *
     * @return the next element, or null if it is not of this type.
     */
    @Opt
    static Element_number semiparseOptional( LookaheadIterator<? extends Element> it )
        throws TDOMException
    {
        // Returns null and leaves the iterator untouched when the next item is of another type or
        // absent.
        if (lookahead(it,/*casuallySelected*/false))
        {
            return Element_number.semiparse(it);
        }

        return null;
    }






    /**
     * Takes the next element from the iterator, which must be of this type.
     */
    static Element_number semiparse( LookaheadIterator<? extends Element> it )
        throws TDOMException
    {
        // Looks ahead before calling next so a mismatch throws without consuming the item.
        if (it.hasNext())
        {
            Element itm = it.lookahead(0);
            if (itm.getTagIndex()==TAG_INDEX)
            {
                // The cast holds as long as TAG_INDEX 33 is used only by this class and its
                // subclasses.
                return (Element_number) it.next();
            }
            else
            {
                throw new TDOMException(
                        "expected <"
                        + Element_number.name
                        + ">, found <"
                        + itm.getName()
                        + ">");
            }
        }
        else
        {
            throw new TDOMException(
                "expected <"
                + Element_number.name
                + ">, found end");
        }
    }






    /* ***********************************************************************
     *                 C H E C K S,   C O M P U T A T I O N S
     * **********************************************************************/

    /**
     * static type information
     */
    @User  // interface
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is created on each call; nothing is cached.
        return new TypedDTD.ElementInfo(
                        Element_number.name,
                        Element_number.class
                    );
    }




    /* ***********************************************************************
     *                    A C C E S S   I N T E R F A C E
     * **********************************************************************/


    /**
     * Dispatches to the visitor.
     */
    @Override
    public void host(Visitor visitor) {
        // Double dispatch selects the visitor overload for this exact type.
        visitor.visit(this);
    }


    /**
     * Dispatches to the matcher.
     */
    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch selects the matcher overload for this exact type.
        matcher.action(this);
    }





	/**
	 * Checks required attributes; this element has none.
	 */
	public final Element_number checkRequiredAttrs()
	{
		// There are no required attributes, so this always succeeds and returns this for chaining.
		return this;
	}


}
