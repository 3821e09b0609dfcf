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

/**
 * Typed element for the "optMarker" tag, which has no content: it holds no content field, and
 * every construction path yields an empty element.
 */
@User
public class Element_optMarker extends Element 
    implements Visitable<Visitor>,
            Matchable<BaseMatcher>
{

    /* ***********************************************************************
     *             S T A T I C  I N F O R M A T I O N
     * **********************************************************************/

    /**
     * the index identifying this element type
     */
    public static final int TAG_INDEX = 15;

    /**
     * the XML name of the element (syntactic element type)
     */
    public static final String  TAG_NAME = "optMarker";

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
                                    ?extends Element_optMarker,
                                    Element,
                                    Extension, TDOMException>
            parseClosure = null;

    /**
     * (cached) closure for decoding
     */
    private static TypedContent.DecodingConstructor<
                                    ?extends Element_optMarker,
                                    Extension
                                        , TDOMException> decodeClosure = null;


    /* ***********************************************************************
     *                         C O N S T R U C T O R S
     * **********************************************************************/

    /**
     * Creates an (empty) element.
     */
    public Element_optMarker( )
    {
        // initAttrs runs before set; the anonymous subclass in parse uses this order to apply
        // parsed attributes before the hook runs.
        super(name);
        initAttrs();
        set();
    }

    /**
     * Constructor for parsing XML content
     */
    private Element_optMarker( org.w3c.dom.Element dom,
                    Extension extensionSem,
                    TypedNode.ParseListener<Element> parseListener )
        throws TDOMException
    {
        // The DOM path does not read any child nodes and skips initAttrs and set; extensionSem and
        // parseListener go unused.
        super(dom);
    }



    /**
     * Constructor for parsing from a content mapping.
     */
    Element_optMarker( ContentMapping cm,
                    Extension extensionSem,
                    TypedNode.ParseListener<Element> parseListener )
        throws TDOMException
    {
        // The mapping is reduced to its DOM element and handled like DOM input.
        this(
            /*Element*/ extractElement(cm),
            extensionSem,
            parseListener
        );
    }


    /**
     * Semiparsing constructor without attributes.
     */
    @SafeVarargs
    public Element_optMarker( TypedSubstantial<Extension>... substantials )
        throws TDOMException
    {
        // Null attributes mean only the defaults are applied.
        this( /*attributes*/ null, substantials );
    }



    /**
     * Semiparsing constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_optMarker( @Opt Attributes attrs,
                           TypedSubstantial<Extension>... substantials )
        throws TDOMException
    {
        // Attributes are applied first, then defaults; this order matters to subclasses overriding
        // both hooks.
        super(name);

        // interpret (and potentially check) custom attributes
        if (attrs != null)
        {
            // This element declares no attributes, so the override below ignores them.
            initAttrs(attrs);
        }

        // default is needed for comparisons
        initAttrs();

        // the content must be empty
        semiparseEmpty(substantials);

        set();
    }





    /** Hook for subclasses, called at the end of construction. */
    public void set() {}






    /**
     * Binary encoding; the element has no content.
     */
    @Override
    public final void encode( EncodingOutputStream bstr,
                              final Extension extension )
        throws java.io.IOException
    {

    }


    /**
     * Binary decoding of an element.
     */
    static Element_optMarker decode( DecodingInputStream bstr,
                                       Extension extension )
        throws java.io.IOException, TDOMException
    {
        // Nothing is read from the stream because encode writes nothing; both sides must stay
        // empty together or the stream position will drift.
        return new Element_optMarker();
    }





    /* ***********************************************************************
     *                methods of the semi-compilable TDOM interface
     * **********************************************************************/

    @Override
    public void __dumpElementSnapshot( List<TypedSubstantial<Extension>> substantials )
    {
    }


    /**
     * Always 15, the value the iterator-based lookahead and semiparse compare against.
     */
    public final int getTagIndex() { return Element_optMarker.TAG_INDEX; }



    /**
     * Parses from a DOM element.
     */
    static Element_optMarker parse(
                org.w3c.dom.Element dom,
                Extension extension,
                TypedNode.ParseListener<Element> parseListener
         )
        throws TDOMException
    {
        // DOM input produces an element without reading any of its children.
        return new Element_optMarker(dom,extension,parseListener);
    }


    /**
     * Parses from a content mapping.
     */
    static Element_optMarker parse(
                ContentMapping cm,
                Extension extension,
                TypedNode.ParseListener<Element> parseListener
            )
        throws TDOMException
    {
        // Content-mapping input goes through the DOM constructor.
        return new Element_optMarker(cm,extension,parseListener);
    }


    /**
     * Higher-order access to parser.
     */
    static TypedContent.ParsingConstructor<?extends Element_optMarker,Element,Extension, TDOMException> getParseClosure()
    {
        // Lazily cached without synchronization; a race may build two equivalent closures.
        if (Element_optMarker.parseClosure == null)
        {
            Element_optMarker.parseClosure =
                    new TypedContent.ParsingConstructor
                                <Element_optMarker,Element,Extension, TDOMException>()
            {
                public Element_optMarker newInstance(
                            ContentMapping cm,
                            Extension extensionSem,
                            TypedNode.ParseListener<Element> parseListener
                        )
                    throws TDOMException
                {
                    // Content-mapping input goes through the DOM-based constructor.
                    return Element_optMarker.parse(cm,extensionSem,parseListener);
                }
                public Element_optMarker newInstance(
                            SAXEventStream stream,
                            Extension extensionSem,
                            TypedNode.ParseListener<Element> parseListener
                        )
                    throws TDOMException
                {
                    // Stream input records locations and notifies the listener.
                    return Element_optMarker.parse(stream,extensionSem,parseListener);
                }
            };
        }
        return Element_optMarker.parseClosure;
    }

    /**
     * Higher-order access to decoder
     */
    static TypedContent.DecodingConstructor<?extends Element_optMarker,Extension, TDOMException> getDecodeClosure()
    {
        // Same unsynchronized lazy caching as the parse closure.
        if (Element_optMarker.decodeClosure == null)
        {
            Element_optMarker.decodeClosure =
                    new TypedContent.DecodingConstructor
                                <Element_optMarker,Extension, TDOMException>()
            {
                public Element_optMarker newInstance(
                            eu.lorbevio.tools.tdom.runtime.DecodingInputStream bstr,
                            Extension extensionSem
                        )
                    throws IOException, TDOMException
                {
                    // Decoding reads nothing from the stream and always yields a new empty
                    // element.
                    return Element_optMarker.decode(bstr,extensionSem);
                }
            };
        }
        return Element_optMarker.decodeClosure;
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
        // Only the element name is tested; the other arguments are ignored.
        return (stream.lookaheadStartElement(Element_optMarker.name));
    }

    /**
     * Parses all consecutive elements of this type.
     * Consumes nothing from the stream if no such element follows.
     */
    static Element_optMarker[] parseStar(SAXEventStream stream,
                                          Extension extensionSem,
                                          TypedNode.ParseListener<Element> parseListener )
        throws TDOMException
    {
        ArrayList<Element_optMarker> result = new ArrayList<Element_optMarker>();

        // Zero matches gives an empty array and consumes nothing.
        while (lookahead(stream,extensionSem,/*casuallySelected*/false))
        {
            result.add(Element_optMarker.parse(stream,extensionSem,parseListener));
        }

        return result.toArray(new Element_optMarker[result.size()]);
    }


    /**
     * Parses one or more consecutive elements of this type.
     *
     * @throws TDOMException if no such element follows.
     */
    static Element_optMarker[] parsePlus( SAXEventStream stream,
                                           Extension extensionSem,
                                           TypedNode.ParseListener<Element> parseListener
          )
        throws TDOMException
    {
        ArrayList<Element_optMarker> result = new ArrayList<Element_optMarker>();

        // The first element is parsed without a lookahead, so absence surfaces as the error from
        // matchStartElement.
        do
        {
            result.add(Element_optMarker.parse(stream,extensionSem,parseListener));
        }
        while (lookahead(stream,extensionSem,/*casuallySelected*/false));

        return result.toArray(new Element_optMarker[result.size()]);
    }


    /**
     * Parses an element of this type if one follows.
     *
     * @return the parsed element, or null if none follows.
     */
    static Element_optMarker parseOptional( SAXEventStream stream,
                                             Extension extensionSem,
                                             TypedNode.ParseListener<Element> parseListener )
        throws TDOMException
    {
        // Returns null rather than throwing when no such element follows.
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
        // An empty iterator yields false instead of throwing.
        return (
                it.hasNext() &&
                (it.lookahead(0).getTagIndex() == Element_optMarker.TAG_INDEX)
                );
    }







    /**
     * Parser for a single element from the event stream.
     *
     * @return Received element.
     * @throws TDOMException A parse error occurred.
     */
    public static Element_optMarker parse( SAXEventStream stream,
                                      Extension extensionSem,
                                      TypedNode.ParseListener<Element> parseListener  )
        throws TDOMException
    {
        // save start position
        final Location start = stream.getLocation();
        
        // Element AND Attributes...
        final Attributes attrs = matchStartElement(stream,Element_optMarker.name);
        
        // No content is parsed, so the end location is taken right after the start tag, before the
        // end tag is matched; any content in the stream would make matchEndElement fail.
        final Location end = stream.getLocation();
        
        // match end tag
        matchEndElement(stream,Element_optMarker.name);

        // An anonymous subclass overrides initAttrs() so the parsed attributes are applied inside
        // the constructor, before set() runs.
        Element_optMarker result =
                new Element_optMarker()
                {
                    protected void initAttrs()
                    {
                        // apply the parsed attributes during construction
                        initAttrs(attrs);
                    };
                };

        // The location is set after construction, so the set hook cannot see it.
        result.setLocation(start,end);

        // The listener is optional and is called only once the element is complete.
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
    static Element_optMarker[] semiparseStar( LookaheadIterator<? extends Element> it )
        throws TDOMException
    {
        ArrayList<Element_optMarker> result = new ArrayList<Element_optMarker>();

        // Stops at the first element of another type or at the end.
        while (lookahead(it,/*casuallySelected*/false))
        {
            result.add(Element_optMarker.semiparse(it));
        }

        return result.toArray(new Element_optMarker[result.size()]);
    }


    /**
     * Semiparses one or more consecutive elements of this type.
     *
     * @return Received elements.
     * @throws TDOMException if no such element follows.
     */
    static Element_optMarker[] semiparsePlus( LookaheadIterator<? extends Element> it )
        throws TDOMException
    {
        ArrayList<Element_optMarker> result = new ArrayList<Element_optMarker>();

        // The first element is taken unconditionally, so semiparse raises the error if none is
        // present.
        do
        {
            result.add(Element_optMarker.semiparse(it));
        }
        while (lookahead(it,/*casuallySelected*/false));

        return result.toArray(new Element_optMarker[result.size()]);
    }


    /**
     * Semiparser for optional elements.
     *
     * @return the next element, or null if it is not of this type.
     */
    @Opt
    static Element_optMarker semiparseOptional( LookaheadIterator<? extends Element> it )
        throws TDOMException
    {
        // Leaves the iterator untouched when the next item does not match.
        if (lookahead(it,/*casuallySelected*/false))
        {
            return Element_optMarker.semiparse(it);
        }

        return null;
    }






    /**
     * Takes the next element from the iterator, which must be of this type.
     */
    static Element_optMarker semiparse( LookaheadIterator<? extends Element> it )
        throws TDOMException
    {
        // Looks ahead before calling next so a mismatch throws without consuming the item.
        if (it.hasNext())
        {
            Element itm = it.lookahead(0);
            if (itm.getTagIndex()==TAG_INDEX)
            {
                // The cast holds as long as TAG_INDEX 15 belongs only to this class and its
                // subclasses.
                return (Element_optMarker) it.next();
            }
            else
            {
                throw new TDOMException(
                        "expected <"
                        + Element_optMarker.name
                        + ">, found <"
                        + itm.getName()
                        + ">");
            }
        }
        else
        {
            throw new TDOMException(
                "expected <"
                + Element_optMarker.name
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
        // A new info object is created on every call.
        return new TypedDTD.ElementInfo(
                        Element_optMarker.name,
                        Element_optMarker.class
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
        // Double dispatch selects the visitor overload for this type.
        visitor.visit(this);
    }


    /**
     * Dispatches to the matcher.
     */
    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch selects the matcher overload for this type.
        matcher.action(this);
    }


    

	/**
	 * Checks required attributes; this element has none.
	 */
	public final Element_optMarker checkRequiredAttrs()
	{
		// There are no required attributes, so this always returns this.
		return this;
	}

}
