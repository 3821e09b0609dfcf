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
 * An element with no attributes and exactly two children, in this order: a t_LSeq followed by a
 * number. Its tag index is 11.
 */
@User
public class Element_t_seq extends Element implements Visitable<Visitor>   // every element may be visited
                  ,Matchable<BaseMatcher> // for identifying this element
{
    /**
     * Identifier of the element's "tag" (type) as internal integer.
     */
    public static final int TAG_INDEX = 11;

    /**
     * first component (no. 1)
     */
     Element_t_LSeq elem_1_t_LSeq;

    /**
     * second component (no. 2)
     */
     Element_number elem_1_number;

    /**
     * Name of this element.
     */
    public static final String TAG_NAME = "t_seq";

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
     * <li>The components are given as arguments
     * </ul>
     */
    public Element_t_seq(Element_t_LSeq comp1, Element_number comp2)
    {
        // The no-argument initAttrs() is the hook that parse(SAXEventStream, ...) overrides to
        // apply parsed attributes, so it must run before set(...).
        super(name);
        initAttrs();
        set(comp1, comp2);
    } //end of Element_t_seq(Element_t_LSeq, Element_number)

    /**
     * Private constructor for <em>parsing</em> this element:
     * the components are parsed from the content of the DOM element.
     */
    private Element_t_seq(org.w3c.dom.Element elem
                             ,Extension cfg 
                             ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        super(elem);
        // The DTD turns the DOM content into a mapping whose entries are then read by position.
        final ContentMapping content= DTD.dtd.parseContent(elem);
        int i= 0;
// i is incremented after each read, so the two children are taken as entries 0 and 1. Swapping
// these lines would hand the number entry to the t_LSeq parser.
elem_1_t_LSeq= Element_t_LSeq.parse(content.getElem(i++), cfg, parseListener);
elem_1_number= Element_number.parse(content.getElem(i++), cfg, parseListener);
    } //end of Element_t_seq(org.w3c.dom.Element)

    /**
     * Constructor for <em>parsing</em> this element from a content mapping.
     */
    Element_t_seq(ContentMapping content
                     ,Extension cfg 
                     ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        // The content mapping is reduced to its DOM element, and that element's own content is
        // parsed again by the delegate.
        this(extractElement(content), cfg, parseListener);
    } // end of Element_t_seq(ContentMapping)

    /**
     * This constructor is delegating to the varargs-constructor.
     * 
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException
     */
    @SafeVarargs
    public Element_t_seq(Element ... children)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // With null attributes only the no-argument initAttrs() hook runs.
        this(null /*attributes*/, children);
    } // end of Element_t_seq(...children)

    /**
     * Builds this element from the given attributes and the already constructed
     * child elements, which must match the content model exactly.
     */
    @SemiparsingConstructor  @SafeVarargs
    public Element_t_seq(Attributes attrs
                        ,Element ... children)
    throws TDOMException
    {
        super(name);
        if (attrs != null)
        {
            initAttrs(attrs);
        }
        initAttrs();
        // The children are consumed through one shared lookahead iterator, so their order in the
        // array must match the content model.
        LookaheadIterator<? extends Element> lookahead_iterator= new LookaheadIterator<Element>(children);
        // Java evaluates arguments left to right, so t_LSeq is taken before number. A head of the
        // wrong type throws TDOMException from semiparse.
        Element_t_seq.this.set(
Element_t_LSeq.semiparse(lookahead_iterator)
,Element_number.semiparse(lookahead_iterator)
);
        // Leftover children are rejected. With (t_LSeq, number, number), the third child is
        // reported as "expected end, found <...>".
        if (lookahead_iterator.hasNext())
        {
            throw new TDOMException("expected end, found <"+
                                   lookahead_iterator.next().getName()+
                                   ">");
        }
    } // end of Element_t_seq(Attributes, ...children)

    /**
     * Both components pass through checkStrict together with their field names, so every
     * constructor shares the same check.
     */
    public void set(Element_t_LSeq arg1, Element_number arg2)
    {
elem_1_t_LSeq= checkStrict("elem_1_t_LSeq", arg1);
elem_1_number= checkStrict("elem_1_number", arg2);
    } // end of set(...)

    //------------------------------------------------------------------------
    // binary parsing / encoding ---------------------------------------------
    //------------------------------------------------------------------------

    /**
     * Encode this object to the argument stream.
     */
    public final void encode(EncodingOutputStream s, Extension cfg) throws IOException
    {
// The write order t_LSeq then number must equal the read order in decode. Any change must be made
// on both sides.
elem_1_t_LSeq.encode(false, s, cfg);
elem_1_number.encode(false, s, cfg);
    }

    /**
     * Decode this object from the argument stream.
     */
    static Element_t_seq decode(DecodingInputStream s, Extension cfg) throws IOException, TdomContentException
    {
        // The arguments are evaluated left to right, so the stream is read as t_LSeq then number,
        // mirroring encode.
        return new Element_t_seq(
Element_t_LSeq.decode(s, cfg)
,Element_number.decode(s, cfg)
);
    }

    //------------------------------------------------------------------------
    // plain XML parsing / serialization -------------------------------------
    //------------------------------------------------------------------------

    /**
     * Adds the child components to the given list, in content order.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> newCsubs)
    {
        // Children are added in content-model order, the same order semiparsing from the list
        // expects.
        newCsubs.add(elem_1_t_LSeq);
        newCsubs.add(elem_1_number);
    } // end of __dumpElementSnapshot(List<TypedSubstantial<Extension>>)

    /**
     * Return the element's tag index.
     */
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    //------------------------------------------------------------------------
    // properties ------------------------------------------------------------
    //------------------------------------------------------------------------

    /**
     * Get accessor of property 'elem_1_t_LSeq'
     * @return a value, most probably <code>not null</code>.
     */
    @User
    public Element_t_LSeq getElem_1_t_LSeq()
    {
        return elem_1_t_LSeq;
    }

    /**
     * Set accessor of property 'elem_1_t_LSeq'
     * @return the replaced value.
     */
    @User
    public Element_t_LSeq setElem_1_t_LSeq(Element_t_LSeq arg)
    {
        // The old value is read before the check, so it is returned even if the new value is
        // accepted.
        Element_t_LSeq res= getElem_1_t_LSeq();
        // Uses the name "newElem_1_t_LSeq" in checkStrict, which differs from the name set(...)
        // uses for the same field.
        this.elem_1_t_LSeq= checkStrict("newElem_1_t_LSeq", arg);
        return res;
    }

    /**
     * Get accessor of property 'elem_1_number'
     * @return a value, most probably <code>not null</code>.
     */
    @User
    public Element_number getElem_1_number()
    {
        return elem_1_number;
    }

    /**
     * Set accessor of property 'elem_1_number'
     * @return the replaced value.
     */
    @User
    public Element_number setElem_1_number(Element_number arg)
    {
        Element_number res= getElem_1_number();
        // Uses the name "newElem_1_number" in checkStrict, which differs from the name set(...)
        // uses for the same field.
        this.elem_1_number= checkStrict("newElem_1_number", arg);
        return res;
    }

    //------------------------------------------------------------------------
    // parsing
    //------------------------------------------------------------------------

    /**
     * Parser for this specific type of element, from a DOM element.
     */
    /* package */ static Element_t_seq parse(org.w3c.dom.Element element, Extension cfg
            , TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        return new Element_t_seq(element, cfg
                                        , parseListener);
    }

    /**
     * Parser for this specific type of element, from a content mapping.
     */
    static Element_t_seq parse(ContentMapping content, Extension cfg
            , TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        return new Element_t_seq(content, cfg
                                        , parseListener);
    }

    /** Singleton, see {@link #getParseClosure()} */
    private static TypedContent.ParsingConstructor<? extends Element_t_seq
                                               ,Element
                                               ,Extension, TDOMException> parseClosure = null;

    /** Lazily created closure delegating to the parse methods. */
    static TypedContent.ParsingConstructor<? extends Element_t_seq
                                            ,Element
                                            ,Extension, TDOMException> getParseClosure()
    {
        // The closure is built on the first call and reused afterwards.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_t_seq
                                            ,Element
                                            ,Extension, TDOMException>()
            {
                public Element_t_seq newInstance(ContentMapping content
                                                 ,Extension cfg
                                                 ,TypedNode.ParseListener<Element> pListener)
                throws TDOMException
                {
                    return Element_t_seq.parse(content, cfg, pListener);
                }
                public Element_t_seq newInstance(SAXEventStream s
                                                 ,Extension cfg
                                                 ,TypedNode.ParseListener<Element> pListener)
                throws TDOMException
                {
                    return Element_t_seq.parse(s, cfg, pListener);
                }
            };
        return parseClosure;
    }

    /** Singleton, see {@link #getDecodeClosure()} */
    private static TypedContent.DecodingConstructor<? extends Element_t_seq, Extension, TdomContentException> decodeClosure = null;

    /** Lazily created closure delegating to the decode method. */
    static TypedContent.DecodingConstructor<? extends Element_t_seq, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_seq, Extension, TdomContentException>()
            {
                public Element_t_seq newInstance(DecodingInputStream s, Extension cfg)
                throws IOException, TdomContentException
                {
                    return Element_t_seq.decode(s, cfg);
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
    static Element_t_seq[]
        parseStar(SAXEventStream s
                ,Extension cfg
                ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        ArrayList<Element_t_seq> lst= new ArrayList<Element_t_seq>();
        // Returns an empty array, never null, when the head of the stream is not a t_seq.
        while (Element_t_seq.lookahead(s, cfg, false))
        {
            lst.add(Element_t_seq.parse(s, cfg, parseListener));
        }
        return lst.toArray(new Element_t_seq[lst.size()]);
    }

    /**
     * Parses one or more consecutive elements from the SAX event stream.
     */
    static Element_t_seq[]
        parsePlus(SAXEventStream s
                ,Extension cfg
                ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        ArrayList<Element_t_seq> lst= new ArrayList<Element_t_seq>();
        // The first element is parsed without a lookahead, so a missing t_seq fails in
        // matchStartElement.
        do
        {
            lst.add(Element_t_seq.parse(s, cfg, parseListener));
        } while (Element_t_seq.lookahead(s, cfg, false));
        return lst.toArray(new Element_t_seq[lst.size()]);
    }

    /**
     * Parses a 0-1 element from the XML event stream.
     * 
     * @return <code>not null</code> if an element
     *         '<code>t_seq</code>' was found on the event stream,
     *         and has been parsed;
     *         <code>null</code> if the head of the stream was not
     *         '<code>t_seq</code>';
     */
    static Element_t_seq
        parseOptional(SAXEventStream s
                ,Extension cfg
                ,TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        if (Element_t_seq.lookahead(s, cfg, false))
        {
            return Element_t_seq.parse(s, cfg, parseListener);
        }
        else
        {
            return null;
        }
    }

    // lookahead ------------------------------------------------------------

    /**
     * Returns <code>true</code> iff the head of the XML event stream
     * starts a <code>t_seq</code> element.
     */
    static boolean lookahead(SAXEventStream s, Extension cfg, boolean strict)
    {
        // Only the start tag name is tested; cfg and strict do not affect the result.
        if (s.lookaheadStartElement(name)) { return true; } else
        {
            return false;
        }
    } // end of lookahead(SAXEventStream, strict)


    //------------------------------------------------------------------------
    // parse + construction
    //------------------------------------------------------------------------

    /**
     * Parse a '<code>t_seq</code>' element from the given event stream
     * <code>main</code>, and return it as an object.
     * @throws TDOMException
     */
    public static Element_t_seq parse(SAXEventStream main, Extension cfg
            , TypedNode.ParseListener<Element> parseListener)
        throws TDOMException
    {
        // l1 is taken before the start tag. l2 is taken after both children are parsed but before
        // the end tag.
        Location l1= main.getLocation();
        final Attributes current_attrs= matchStartElement(main, name);
// The children are parsed inside the parent's tags, so the listener is notified for each child
// before the parent.
Element_t_LSeq parse_elem_1_t_LSeq= Element_t_LSeq.parse(main, cfg, parseListener);
Element_number parse_elem_1_number= Element_number.parse(main, cfg, parseListener);
        Location l2= main.getLocation();
        // Any content after the number child makes this end-tag match fail.
        matchEndElement(main, name);
        // The anonymous subclass overrides initAttrs() so the constructor applies the captured
        // current_attrs.
        final Element_t_seq result_t_seq= new Element_t_seq(
parse_elem_1_t_LSeq
,parse_elem_1_number
)
        // anonymous subclass applying the parsed attributes
        {
            protected void initAttrs()
            {
                initAttrs(current_attrs);
            }
        };
        result_t_seq.setLocation(l1, l2);
        // The listener runs after the location is set and is skipped when null.
        if (null != parseListener) parseListener.element(result_t_seq);
        return result_t_seq;
    } // end of parse(SAXEventStream)

    //------------------------------------------------------------------------
    // semiparsing from already constructed elements
    //------------------------------------------------------------------------

    /**
     * Takes zero or more consecutive elements from the iterator.
     */
    static Element_t_seq[]
        semiparseStar(LookaheadIterator<? extends Element> it)
    throws TDOMException
    {
        ArrayList<Element_t_seq> lst= new ArrayList<Element_t_seq>();
        while (Element_t_seq.lookahead(it, false))
        {
            lst.add(Element_t_seq.semiparse(it));
        }
        return lst.toArray(new Element_t_seq[lst.size()]);
    }

    /**
     * Takes one or more consecutive elements from the iterator.
     */
    static Element_t_seq[]
        semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException
    {
        ArrayList<Element_t_seq> lst= new ArrayList<Element_t_seq>();
        do
        {
            lst.add(Element_t_seq.semiparse(it));
        } while (Element_t_seq.lookahead(it, false));
        return lst.toArray(new Element_t_seq[lst.size()]);
    }

    /**
     * Takes a 0-1 element from the iterator.
     * 
     * @return the element, or <code>null</code> if the head of the iterator
     *         is not a '<code>t_seq</code>'
     */
    @Opt
    static Element_t_seq
        semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TDOMException
    {
        if (Element_t_seq.lookahead(it, false))
        {
            return Element_t_seq.semiparse(it);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns <code>true</code> iff the head of the iterator
     * is a <code>t_seq</code> element.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean strict)
    {
        // Matches by tag index only. An exhausted iterator gives false, and strict is ignored.
        if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) { return true; } else
        {
            return false;
        }
    } // end of lookahead(LookaheadIterator, strict)

    /**
     * Takes exactly one '<code>t_seq</code>' element from the iterator.
     * @throws TDOMException if the iterator is exhausted or its head is another element
     */
    static Element_t_seq semiparse(LookaheadIterator<? extends Element> it)
    throws TDOMException
    {
        if (!it.hasNext())
        {
            throw new TDOMException("expected <"+name+">, found end");
        }
        final Element head= it.lookahead(0);
        if (head.getTagIndex() == TAG_INDEX)
        {
            // The cast relies on tag index 11 belonging only to this class.
            return (Element_t_seq)it.next();
        }
        // The head is peeked, not consumed, so the iterator still points at the mismatching
        // element after the exception.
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
    public final Element_t_seq checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class for the typed DTD description.
        return new TypedDTD.ElementInfo(name, Element_t_seq.class);
    }

} // end of class Element_t_seq
