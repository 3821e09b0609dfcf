package eu.lorbevio.tools.d2d2.absy;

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
 * <h4>Element <code>hGENERIC</code>:</h4>
 * 
 * <pre>
 * &lt;!ELEMENT hGENERIC EMPTY&gt;
 * </pre>
 */

@User
public class Element_hGENERIC
        extends Element
        implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * A unique index for elements of this type.
     * This index is used internally; it is not part of the interface.
     */

    public static final int TAG_INDEX = 77;

    /**
     * Name of this element in XML representation.
     */

    public static final String TAG_NAME = "hGENERIC";


    /**
     * Namespace for checking purposes.
     */

    final static String namespaceURI = "";

    /**
     * Namespace prefix for checking purposes.
     */

    final static String prefix = "";

    /**
     * Local name of element.
     */

    final static String localName = "";

    /**
     * Namespace-aware XML name of this element.
     */

    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);


    // **************************************** CONSTRUCTORS
    // ****************************************

    /**
     * Build filled element, using defaults for optional attributes.
     */

    public Element_hGENERIC()
    {
        // Every building constructor passes the same shared name to the superclass, so all
        // instances report the tag hGENERIC whatever path created them.
        super(name);
        // This call is dispatched virtually, so the anonymous subclass made in the SAX parse
        // method swaps in its own attribute source here without needing a separate constructor.
        initAttrs();
        set();
    }


    /**
     * Parsing constructor from a DOM element.
     * 
     * @param src
     * @param enclosingObject
     * @param listener
     * @throws TDOMException
     */

    private Element_hGENERIC(org.w3c.dom.Element src, Extension enclosingObject,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The DOM path only hands the source element to the superclass; the enclosing object and
        // listener are accepted for a uniform signature but are not used here.
        super(src);
    }


    /**
     * Parsing constructor from a content mapping.
     * 
     * @param src
     * @param enclosingObject
     * @param listener
     * @throws TDOMException
     */

    Element_hGENERIC(ContentMapping src, Extension enclosingObject, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The mapping is reduced to its underlying DOM element so that both parsing inputs end in
        // the same private constructor.
        this(extractElement(src), enclosingObject, listener);
    }


    /**
     * Build filled element, using defaults for optional attributes,
     * from the given content, which must be empty.
     * 
     * @param _hGeneric_Content
     * @throws TDOMException
     */

    @SafeVarargs
    public Element_hGENERIC(
            TypedSubstantial<Extension>... _hGeneric_Content)
            throws TDOMException
    {
        // A null attribute list means no explicit attributes are given, so only the defaults from
        // initAttrs() apply.
        this(null, _hGeneric_Content);
    }


    /**
     * Build filled element, using provided attributes,
     * from the given content, which must be empty.
     * 
     * @param attrs attribute list from push parser (may be a SAX Attributes
     *        object) or null for no explicitly given attributes
     * @param _hGeneric_Content
     * @throws TDOMException
     */

    @SemiparsingConstructor
    @SafeVarargs
    public Element_hGENERIC(@Opt Attributes attrs,
            TypedSubstantial<Extension>... _hGeneric_Content)
            throws TDOMException
    {
        // Explicit attributes are read before the defaults are applied, so defaults can only fill
        // what the given list left unset.
        super(name);
        if (attrs != null)
        {
            initAttrs(attrs);
        }
        initAttrs();
        // The content is checked by semiparseEmpty, because the element is declared EMPTY and must
        // not take any children.
        semiparseEmpty(_hGeneric_Content);
        set();
    }


    // **************************************** VALIDITY ****************************************

    /**
     * Check required attributes; this element has none.
     * 
     * @return <code>this</code>
     */

    public final Element_hGENERIC checkRequiredAttrs()
    {
        // There are no required attributes to check, so this always succeeds and returns the
        // element for chaining.
        return this;
    }


    // **************************************** DATA ****************************************

    /**
     * Set the data that is not an attribute.
     * Called by the building constructors.
     */

    public void set()
    {
    }


    /**
     * Encode this element's data to a binary stream.
     * 
     * @param outStream
     * @param enclosingObject
     * @throws IOException
     */

    @Override
    final public void encode(EncodingOutputStream outStream, Extension enclosingObject) throws IOException
    {
    }


    /**
     * Decode data and build an element from a binary stream.
     * 
     * @param inpStream
     * @param enclosingObject
     * @return decoded element
     * @throws IOException
     */

    static Element_hGENERIC decode(DecodingInputStream inpStream, Extension enclosingObject) throws IOException
    {
        // The stream is not read because encode writes nothing for this element; reading any bytes
        // here would break the symmetry with encode.
        return new Element_hGENERIC();
    }


    /**
     * Dumps the children of this element to the given list.
     * For debugging only.
     * 
     * @param all a collector for the children
     */

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> all)
    {
    }


    // **************************************** TYPING ****************************************

    /**
     * The unique index for this element type.
     */

    @Override
    final public int getTagIndex()
    {
        // This index is what the lookahead and semiparse methods compare against to identify this
        // element type.
        return TAG_INDEX;
    }


    // **************************************** PARSING ****************************************

    /**
     * Create an element from a DOM element.
     * Low level method.
     * 
     * @param src
     * @param enclosingObject
     * @param listener
     * @return created element, not <code>null</code>
     * @throws TDOMException
     */

    static Element_hGENERIC parse(org.w3c.dom.Element src, Extension enclosingObject,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_hGENERIC(src, enclosingObject, listener);
    }


    /**
     * Create an element from a content mapping.
     * Low level method.
     * 
     * @param src
     * @param enclosingObject
     * @param listener
     * @return created element, not <code>null</code>
     * @throws TDOMException
     */

    static Element_hGENERIC parse(ContentMapping src, Extension enclosingObject,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_hGENERIC(src, enclosingObject, listener);
    }


    /**
     * 
     * @return parsing closure to parse from instances of arbitrary mapping
     *         to this element type
     */

    static TypedContent.ParsingConstructor<? extends Element_hGENERIC, Element, Extension> getParseClosure()
    {
        // The closure is created once, on first use, and the same instance is returned on every
        // later call.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_hGENERIC, Element, Extension>()
            {
                @Override
                public Element_hGENERIC newInstance(ContentMapping content, Extension enclosingObject,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    // Both overloads just forward to the matching static parse method, so the
                    // closure adds no parsing behaviour of its own.
                    return Element_hGENERIC.parse(content, enclosingObject, listener);
                }


                @Override
                public Element_hGENERIC newInstance(SAXEventStream content, Extension enclosingObject,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_hGENERIC.parse(content, enclosingObject, listener);
                }


            };
        }
        return parseClosure;
    }


    /**
     * This starts as null and is filled lazily by getParseClosure().
     */
    private static TypedContent.ParsingConstructor<? extends Element_hGENERIC, Element, Extension> parseClosure = null;


    /**
     * 
     * @return decoding closure to decode from a binary stream
     *         to this element type
     */

    static TypedContent.DecodingConstructor<? extends Element_hGENERIC, Extension> getDecodeClosure()
    {
        // The decoder closure is also created once, on first use, and reused afterwards.
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_hGENERIC, Extension>()
            {
                @Override
                public Element_hGENERIC newInstance(DecodingInputStream content, Extension enclosingObject)
                        throws IOException
                {
                    return Element_hGENERIC.decode(content, enclosingObject);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * This starts as null and is filled lazily by getDecodeClosure().
     */
    private static TypedContent.DecodingConstructor<? extends Element_hGENERIC, Extension> decodeClosure = null;


    // **************************************** INITIALIZING ****************************************


    /**
     * Initialize attributes from the given attribute list; this element has none.
     * 
     * @param attrs attributes
     */

    @Override
    protected void initAttrs(Attributes attrs)
    {
    }


    // **************************************** MULTIPLICITY ****************************************

    /**
     * @param src
     * @param enclosing
     * @param listener
     * @return array of sequence of this element
     * @throws TDOMException
     */

    static Element_hGENERIC[] parseStar(SAXEventStream src, Extension enclosing,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Zero matches are allowed, and in that case an empty array is returned.
        List<Element_hGENERIC> result = new ArrayList<>();
        // The loop stops at the first start tag that is not hGENERIC, and that event is left
        // unconsumed for the caller.
        while (lookahead(src, enclosing, false))
        {
            Element_hGENERIC el0 =
                    parse(src, enclosing, listener);
            result.add(el0);
        }
        return result.toArray(new Element_hGENERIC[result.size()]);
    }


    /**
     * @param src
     * @param enclosing
     * @param listener
     * @return array sequence of this element
     * @throws TDOMException
     */

    static Element_hGENERIC[] parsePlus(SAXEventStream src, Extension enclosing,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_hGENERIC> result = new ArrayList<>();
        // The first element is parsed without any lookahead, so at least one is required; if it is
        // absent, parse reports the error.
        do
        {
            Element_hGENERIC el0 =
                    parse(src, enclosing, listener);
            result.add(el0);
        }
        while (lookahead(src, enclosing, false));
        return result.toArray(new Element_hGENERIC[result.size()]);
    }


    /**
     * @param mapping
     * @param enclosing
     * @param listener
     * @return an element of this class or <code>null</code>
     * @throws TDOMException
     */

    static Element_hGENERIC parseOptional(SAXEventStream mapping, Extension enclosing,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // When the next event is not this element, nothing is consumed and null is returned.
        if (lookahead(mapping, enclosing, false))
        {
            return parse(mapping, enclosing, listener);
        }
        else
        {
            return null;
        }
    }


    /**
     * @param src
     * @param enclosing
     * @param first
     * @return true if first element in stream is this element
     */

    static boolean lookahead(SAXEventStream src, Extension enclosing, boolean first)
    {
        // Only the next start tag's name is checked; the enclosing and first arguments do not
        // affect the result.
        if (src.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }


    /**
     * Create an element from a SAX event stream.
     * 
     * @param src
     * @param enclosing
     * @param listener
     * @return created element, not <code>null</code>
     * @throws TDOMException
     */

    public static Element_hGENERIC parse(SAXEventStream src, Extension enclosing,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The begin location is taken before the start tag is consumed, and the end location after
        // it, so the recorded span covers the start tag.
        Location begin = src.getLocation();
        // get attributes
        final Attributes atts = matchStartElement(src, name);
        Location end = src.getLocation();
        // The element is declared EMPTY, so the end tag must follow directly after the start tag.
        matchEndElement(src, name);
        // The attributes have to be effectively final so this anonymous subclass can capture them;
        // its initAttrs() runs inside the no-argument constructor.
        Element_hGENERIC result = new Element_hGENERIC()
        {
            // overrides initAttrs() to pull from SAX attributes
            @Override
            protected void initAttrs()
            {
                initAttrs(atts);
            }
        };
        // The location is set before the listener is notified, so the listener always sees an
        // element that already has its position.
        result.setLocation(begin, end);
        if (listener != null)
        {
            listener.element(result);
        }
        return result;
    }


    // **************************************** MULTIPLICITY ****************************************

    /**
     * @param mapping
     * @return array of sequence of this element
     * @throws TDOMException
     */

    static Element_hGENERIC[] semiparseStar(LookaheadIterator<? extends Element> mapping)
            throws TDOMException
    {
        List<Element_hGENERIC> result = new ArrayList<>();
        // This stops at the end of the mapping or at the first element with a different tag index,
        // and returns an empty array if there are none.
        while (lookahead(mapping, false))
        {
            Element_hGENERIC el0 =
                    semiparse(mapping);
            result.add(el0);
        }
        return result.toArray(new Element_hGENERIC[result.size()]);
    }


    /**
     * @param mapping
     * @return array sequence of this element
     * @throws TDOMException
     */

    static Element_hGENERIC[] semiparsePlus(LookaheadIterator<? extends Element> mapping)
            throws TDOMException
    {
        List<Element_hGENERIC> result = new ArrayList<>();
        // The first semiparse has no guard, so an empty mapping or a different element makes it
        // throw.
        do
        {
            Element_hGENERIC el0 =
                    semiparse(mapping);
            result.add(el0);
        }
        while (lookahead(mapping, false));
        return result.toArray(new Element_hGENERIC[result.size()]);
    }


    /**
     * @param mapping
     * @return an element of this class or <code>null</code>
     * @throws TDOMException
     */

    @Opt
    static Element_hGENERIC semiparseOptional(LookaheadIterator<? extends Element> mapping)
            throws TDOMException
    {
        if (lookahead(mapping, false))
        {
            return semiparse(mapping);
        }
        else
        {
            return null;
        }
    }


    /**
     * @param mapping
     * @param first
     * @return true if first element in stream is this element
     */

    static boolean lookahead(LookaheadIterator<? extends Element> mapping, boolean first)
    {
        // The hasNext check comes first so that lookahead(0) is never called past the end.
        if (mapping.hasNext() && mapping.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        return false;
    }


    /**
     * Semiparsing constructor from a lookahead mapping
     * 
     * @param mapping
     * @return substantial that is also an instance of this class
     * @throws TDOMException
     */

    static Element_hGENERIC semiparse(LookaheadIterator<? extends Element> mapping)
            throws TDOMException
    {
        Element_hGENERIC result;
        if (!mapping.hasNext())
        {
            // An exhausted mapping is reported as "found end" rather than as a missing element
            // name.
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element la = mapping.lookahead(0);
        // The cast below relies on TAG_INDEX being unique to this class, so a matching index means
        // the object is an Element_hGENERIC.
        if (la.getTagIndex() == TAG_INDEX)
        {
            // **** The element itself: take it.
            result = (Element_hGENERIC) mapping.next();
        }
        else
        {
            // The error names the element that was actually found, and that element is not
            // consumed.
            throw new TDOMException("expected <" + name + ">, found <"
                    + la.getName()
                    + ">");
        }
        return result;
    }


    // **************************************** VISITING ****************************************

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch selects the visitor overload for this exact type.
        visitor.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher)
    {
        // Double dispatch selects the matcher action for this exact type.
        matcher.action(this);
    }


    // **************************************** INTERFACE INFO ****************************************

    /**
     * The interface info describes top level elements for serialization.
     * 
     * @return TypedDTD.ElementInfo
     */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is built on every call.
        return new TypedDTD.ElementInfo(name, Element_hGENERIC.class);
    }

}
