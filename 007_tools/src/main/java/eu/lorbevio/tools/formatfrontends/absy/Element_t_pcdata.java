package eu.lorbevio.tools.formatfrontends.absy;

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

/**
 * An element with no attributes and no child content. Its tag index is 17, and lookahead and
 * semiparse match it by that number.
 */
@User
public class Element_t_pcdata extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE
                                         implements Visitable<Visitor>   // every element may be visited
                                         ,Matchable<BaseMatcher> // for identifying this element
{
    /**
     * Identifier of the element's "tag" (type) as internal integer.
     */
    public static final int TAG_INDEX = 17;

    /**
     * Name of this element.
     */
    public static final String TAG_NAME = "t_pcdata";

    /**
     * Predefined namespace URI.
     */
    static final String namespaceURI = "";

    /**
     * Predefined namespace prefix.
     */
    static final String prefix   = "";

    /**
     * Predefined local name
     */
    static final String localName= "";

    /**
     * Predefined name
     */
    public static final NamespaceName name= new NamespaceName(TAG_NAME);

    /**
     * Public constructor for <em>creating</em> this element:
     * <ul>
     * <li>No attributes can be specified (API user)
     * <li>This element has no components
     * </ul>
     */
    public Element_t_pcdata()
    {
        // The no-argument initAttrs() is the hook that parse(SAXEventStream, ...) overrides in an
        // anonymous subclass to apply the attributes it read. Keep this call in the constructor,
        // or parsed attributes are never applied.
        super(name);
        initAttrs();
        set();
    } //end of Element_t_pcdata()

    /**
     * Private constructor for <em>parsing</em> this element from a DOM element.
     */
    private Element_t_pcdata(org.w3c.dom.Element elem
                             ,Extension cfg 
                             ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        // On this path only the super constructor runs. Neither initAttrs() nor set() is called,
        // and the DOM element's content is not examined.
        super(elem);
    } //end of Element_t_pcdata(org.w3c.dom.Element)

    /**
     * Constructor for <em>parsing</em> this element from a content mapping.
     */
    Element_t_pcdata(ContentMapping content
                     ,Extension cfg 
                     ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        // The content mapping is reduced to its DOM element, so this path behaves exactly like the
        // DOM constructor.
        this(extractElement(content), cfg, parseListener);
    } // end of Element_t_pcdata(ContentMapping)

    /**
     * This constructor is delegating to the varargs-constructor.
     * 
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException
     */
    @SafeVarargs
    public Element_t_pcdata(TypedSubstantial<Extension> ... children)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Passing null attributes means initAttrs(Attributes) is skipped in the delegate, and only
        // the no-argument hook runs.
        this(null /*attributes*/, children);
    } // end of Element_t_pcdata(...children)

    /**
     * Builds this element from the given attributes and children, which must be empty.
     */
    @SemiparsingConstructor  @SafeVarargs
    public Element_t_pcdata(Attributes attrs
                        ,TypedSubstantial<Extension> ... children)
    throws TDOMException
    {
        // Explicit attributes are applied first, then the no-argument hook, then the children are
        // checked. set() runs only after all three.
        super(name);
        if (attrs != null)
        {
            initAttrs(attrs);
        }
        initAttrs();
        semiparseEmpty(children);
        set();
    } // end of Element_t_pcdata(Attributes, ...children)

    /**
     * Takes no arguments because there are no components. It is kept so that every constructor
     * ends with the same set(...) step.
     */
    public void set()
    {
    } // end of set(...)

    //------------------------------------------------------------------------
    // binary parsing / encoding ---------------------------------------------
    //------------------------------------------------------------------------

    /**
     * Encode this object to the argument stream.
     */
    public final void encode(EncodingOutputStream s, Extension cfg) throws IOException
    {
    }

    /**
     * Decode this object from the argument stream.
     */
    static Element_t_pcdata decode(DecodingInputStream s, Extension cfg) throws IOException, TdomContentException
    {
        // Reads nothing from the stream because encode writes nothing. If either side changes, the
        // other must change with it, or every later element in the stream is misread.
        return new Element_t_pcdata();
    }

    //------------------------------------------------------------------------
    // plain XML parsing / serialization -------------------------------------
    //------------------------------------------------------------------------

    /**
     * Adds the child components to the given list; this element has none.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> newCsubs)
    {
    } // end of __dumpElementSnapshot(List<TypedSubstantial<Extension>>)

    /**
     * Return the element's tag index.
     */
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    //------------------------------------------------------------------------
    // parsing
    //------------------------------------------------------------------------

    /**
     * Parser for this specific type of element, from a DOM element.
     */
    /* package */ static Element_t_pcdata parse(org.w3c.dom.Element element, Extension cfg
            , TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        return new Element_t_pcdata(element, cfg
                                        , parseListener);
    }

    /**
     * Parser for this specific type of element, from a content mapping.
     */
    static Element_t_pcdata parse(ContentMapping content, Extension cfg
            , TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        return new Element_t_pcdata(content, cfg
                                        , parseListener);
    }

    /** Singleton, see {@link #getParseClosure()} */
    private static TypedContent.ParsingConstructor<? extends Element_t_pcdata
                                               ,Element
                                               ,Extension, TDOMException> parseClosure = null;

    /** Lazily created closure delegating to the parse methods. */
    static TypedContent.ParsingConstructor<? extends Element_t_pcdata
                                            ,Element
                                            ,Extension, TDOMException> getParseClosure()
    {
        // The closure is built on the first call and the same instance is returned afterwards.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_t_pcdata
                                            ,Element
                                            ,Extension, TDOMException>()
            {
                public Element_t_pcdata newInstance(ContentMapping content
                                                 ,Extension cfg
                                                 ,TypedNode.ParseListener<Element> pListener)
                throws TDOMException
                {
                    return Element_t_pcdata.parse(content, cfg, pListener);
                }
                public Element_t_pcdata newInstance(SAXEventStream s
                                                 ,Extension cfg
                                                 ,TypedNode.ParseListener<Element> pListener)
                throws TDOMException
                {
                    // Delegates to the SAX-stream overload, which reads the start and end tags
                    // itself.
                    return Element_t_pcdata.parse(s, cfg, pListener);
                }
            };
        return parseClosure;
    }

    /** Singleton, see {@link #getDecodeClosure()} */
    private static TypedContent.DecodingConstructor<? extends Element_t_pcdata, Extension, TdomContentException> decodeClosure = null;

    /** Lazily created closure delegating to the decode method. */
    static TypedContent.DecodingConstructor<? extends Element_t_pcdata, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_pcdata, Extension, TdomContentException>()
            {
                public Element_t_pcdata newInstance(DecodingInputStream s, Extension cfg)
                throws IOException, TdomContentException
                {
                    return Element_t_pcdata.decode(s, cfg);
                }
            };
        return decodeClosure;
    }

    //------------------------------------------------------------------------
    // initAttrs
    //------------------------------------------------------------------------

    /**
     * Empty: there are no attributes to initialize.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {
    }

    //------------------------------------------------------------------------
    // local parsing helper methods ('parseOptional' etc.)
    //------------------------------------------------------------------------

    /**
     * Parses zero or more consecutive elements from the SAX event stream.
     */
    static Element_t_pcdata[]
        parseStar(SAXEventStream s
                ,Extension cfg
                ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        ArrayList<Element_t_pcdata> lst= new ArrayList<Element_t_pcdata>();
        // When the head is not a t_pcdata this returns an empty array, never null.
        while (Element_t_pcdata.lookahead(s, cfg, false))
        {
            lst.add(Element_t_pcdata.parse(s, cfg, parseListener));
        }
        return lst.toArray(new Element_t_pcdata[lst.size()]);
    }

    /**
     * Parses one or more consecutive elements from the SAX event stream.
     */
    static Element_t_pcdata[]
        parsePlus(SAXEventStream s
                ,Extension cfg
                ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        ArrayList<Element_t_pcdata> lst= new ArrayList<Element_t_pcdata>();
        // The first element is parsed without a lookahead. An absent element therefore fails in
        // matchStartElement instead of yielding an empty array.
        do
        {
            lst.add(Element_t_pcdata.parse(s, cfg, parseListener));
        } while (Element_t_pcdata.lookahead(s, cfg, false));
        return lst.toArray(new Element_t_pcdata[lst.size()]);
    }

    /**
     * Parses a 0-1 element from the XML event stream.
     * 
     * @return <code>not null</code> if an element
     *         '<code>t_pcdata</code>' was found on the event stream,
     *         and has been parsed;
     *         <code>null</code> if the head of the stream was not
     *         '<code>t_pcdata</code>';
     */
    static Element_t_pcdata
        parseOptional(SAXEventStream s
                ,Extension cfg
                ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        if (Element_t_pcdata.lookahead(s, cfg, false))
        {
            return Element_t_pcdata.parse(s, cfg, parseListener);
        }
        else
        {
            return null;
        }
    }

    // lookahead ------------------------------------------------------------

    /**
     * Returns <code>true</code> iff the head of the XML event stream
     * starts a <code>t_pcdata</code> element.
     */
    static boolean lookahead(SAXEventStream s, Extension cfg, boolean strict)
    {
        // Neither cfg nor the strict flag affects the result; only the start tag name is tested.
        if (s.lookaheadStartElement(name)) { return true; } else
        {
            return false;
        }
    } // end of lookahead(SAXEventStream, strict)


    //------------------------------------------------------------------------
    // parse + construction
    //------------------------------------------------------------------------

    /**
     * Parse a '<code>t_pcdata</code>' element from the given event stream
     * <code>main</code>, and return it as an object.
     * @throws TDOMException
     */
    public static Element_t_pcdata parse(SAXEventStream main, Extension cfg
            , TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        // l1 is the position before the start tag. l2 is taken after the start tag but before the
        // end tag, and together they become the element's location.
        Location l1= main.getLocation();
        final Attributes current_attrs= matchStartElement(main, name);
        Location l2= main.getLocation();
        // The end tag is matched immediately after the start tag, so any content between them
        // makes the parse fail.
        matchEndElement(main, name);
        // current_attrs is final so the anonymous subclass can capture it and apply it through its
        // initAttrs() override.
        final Element_t_pcdata result_pcdata= new Element_t_pcdata()
        // anonymous subclass applying the parsed attributes
        {
            protected void initAttrs()
            {
                initAttrs(current_attrs);
            }
        };
        result_pcdata.setLocation(l1, l2);
        // The listener is called only after setLocation, so it sees the final location. A null
        // listener is allowed and simply skipped.
        if (null != parseListener) parseListener.element(result_pcdata);
        return result_pcdata;
    } // end of parse(SAXEventStream)

    //------------------------------------------------------------------------
    // semiparsing from already constructed elements
    //------------------------------------------------------------------------

    /**
     * Takes zero or more consecutive elements from the iterator.
     */
    static Element_t_pcdata[]
        semiparseStar(LookaheadIterator<? extends Element> it)
    throws TDOMException
    {
        ArrayList<Element_t_pcdata> lst= new ArrayList<Element_t_pcdata>();
        while (Element_t_pcdata.lookahead(it, false))
        {
            lst.add(Element_t_pcdata.semiparse(it));
        }
        return lst.toArray(new Element_t_pcdata[lst.size()]);
    }

    /**
     * Takes one or more consecutive elements from the iterator.
     */
    static Element_t_pcdata[]
        semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException
    {
        ArrayList<Element_t_pcdata> lst= new ArrayList<Element_t_pcdata>();
        do
        {
            lst.add(Element_t_pcdata.semiparse(it));
        } while (Element_t_pcdata.lookahead(it, false));
        return lst.toArray(new Element_t_pcdata[lst.size()]);
    }

    /**
     * Takes a 0-1 element from the iterator.
     * 
     * @return the element, or <code>null</code> if the head of the iterator
     *         is not a '<code>t_pcdata</code>'
     */
    @Opt
    static Element_t_pcdata
        semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TDOMException
    {
        if (Element_t_pcdata.lookahead(it, false))
        {
            return Element_t_pcdata.semiparse(it);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns <code>true</code> iff the head of the iterator
     * is a <code>t_pcdata</code> element.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean strict)
    {
        // An exhausted iterator gives false. The test is on the tag index, not on the Java class,
        // and the strict flag is not used.
        if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) { return true; } else
        {
            return false;
        }
    } // end of lookahead(LookaheadIterator, strict)

    /**
     * Takes exactly one '<code>t_pcdata</code>' element from the iterator.
     * @throws TDOMException if the iterator is exhausted or its head is another element
     */
    static Element_t_pcdata semiparse(LookaheadIterator<? extends Element> it)
    throws TDOMException
    {
        if (!it.hasNext())
        {
            throw new TDOMException("expected <"+name+">, found end");
        }
        final Element head= it.lookahead(0);
        if (head.getTagIndex() == TAG_INDEX)
        {
            // This cast relies on tag index 17 belonging only to this class. Another element class
            // reporting 17 would pass the test and then fail here with a ClassCastException.
            return (Element_t_pcdata)it.next();
        }
        // On a mismatch the head is only peeked, never consumed, so the iterator still points at
        // the offending element.
        throw new TDOMException("expected <"+name+">, found <"+head.getName()+">");
    }

    //------------------------------------------------------------------------
    // visiting and matching
    //------------------------------------------------------------------------

    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * There are no required attributes; returns this element.
     */
    public final Element_t_pcdata checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class for the typed DTD description.
        return new TypedDTD.ElementInfo(name, Element_t_pcdata.class);
    }

} // end of class Element_t_pcdata
