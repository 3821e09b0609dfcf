/*
 * Models the returnInstruction element, which has no content, and builds it in several ways:
 * directly, from a DOM element or content mapping, from a SAX event stream, from an iterator of
 * already-built elements, or by decoding. The class stores no attribute values or children, so
 * encode writes nothing and decode reads nothing, which keeps the two in step. The SAX-stream
 * methods recognise the element by its name, while the iterator methods compare TAG_INDEX values.
 * Static closures, created on first request, expose the parse and decode entry points through the
 * TypedContent constructor interfaces. host and identify hand the instance to this package's
 * Visitor and BaseMatcher.
 */
package eu.lorbevio.tools.lljava.tdom;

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
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.List;

/**
 * As a subclass of Element_instruction it can appear wherever that instruction type is accepted.
 * The two interfaces bind it to the package's Visitor and BaseMatcher.
 */
@User
public class Element_returnInstruction
        extends Element_instruction
        implements
            Visitable<Visitor>,
            Matchable<BaseMatcher>
{
    //
    // constants
    //


    public static final int    TAG_INDEX      = 38;

    /**
     * name is built from TAG_NAME and is used by the SAX path. TAG_INDEX above is what getTagIndex
     * reports and what iterator lookahead compares against, so both constants must describe this
     * same element.
     */
    public static final String TAG_NAME       = "returnInstruction";


    //
    // name, parsers
    //

    static final String                                    namespaceURI = "";

    static final String                                    prefix       = "";

    static final String                                    localName    = "";

    /**
     * This is the only element identity the class uses when matching start and end events and when
     * building error messages and the interface info.
     */
    public static final eu.lorbevio.tools.util.NamespaceName  name         = new eu.lorbevio.tools.util.NamespaceName( TAG_NAME );

    /** closures */

    private static TypedContent.ParsingConstructor<? extends Element_returnInstruction, Element, Extension, TDOMException> parseClosure     = null;

    /**
     * Both closures stay null until their getter first runs. After that, the same instance is
     * returned on every call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_returnInstruction, Extension, TDOMException>         decodeClosure    = null;


    //
    // constructors
    //

    /**
     * Constructor of an element with all required children as Java objects,
     * receiving required attributes in order, including optional attributes.
     */
    public Element_returnInstruction()
    {
        super( name );
        // The no-argument initAttrs runs before set. The SAX parse overrides it in an anonymous
        // subclass to feed in the attributes it read, so this call is where those attributes enter
        // construction.
        initAttrs();
        set();
    }

    /**
     * Constructor from a DOM element.
     */
    private Element_returnInstruction(org.w3c.dom.Element domElement,
            Extension extension, TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        // Only the DOM element reaches the superclass constructor.
        super( domElement );
    }

    /**
     * Constructor from a content mapping.
     */
    Element_returnInstruction(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        // The DOM element is pulled out of the mapping first and then built by the DOM
        // constructor.
        this( Element_returnInstruction.extractElement( mapping ),
                extension,
                handler );
    }

    /**
     * Constructor of an element with all required children as Java objects,
     * receiving required attributes in order, including optional attributes.
     */
    @SafeVarargs
    public Element_returnInstruction(
            TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        // Passing null attributes means the semiparsing constructor skips initAttrs(Attributes)
        // and runs only the no-argument hook.
        this( null /* attributes */, content );
    }

    /**
     * Constructor of an element with all required children as Java objects,
     * receiving required attributes in order, including optional attributes.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_returnInstruction(
            @Opt org.xml.sax.Attributes attributes,
            TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        super( name );
        // Explicit attributes are applied before the general initAttrs hook, and both run before
        // the content is handed to semiparseEmpty.
        if (attributes != null) initAttrs( attributes );
        initAttrs();
        semiparseEmpty( content );
        set();
    }

    //
    // per-type methods
    //

    /**
     * calculations after constructing
     */
    public void set()
    {
    }

    //
    // per-interface methods
    //

    /**
     * Encode the object's content into the given stream.
     */
    public final void encode(EncodingOutputStream stream, Extension extension)
            throws IOException
    {
        /* nothing to encode */
    }

    /**
     * Constructor part of the decoding process. Uses the given
     * decoding stream.
     */
    static Element_returnInstruction decode(DecodingInputStream stream,
            Extension extension)
            throws IOException, TDOMException
    {
        // No bytes are consumed from the stream, which matches encode writing none. A decoded
        // instance equals one made by the default constructor.
        return new Element_returnInstruction();
    }

    /**
     * Nothing is added to the snapshot, because this element holds no child nodes.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
    {
    }

    /**
     * @return the constant {@link Element_returnInstruction#TAG_INDEX}.
     */
    public final int getTagIndex()
    {
        // Iterator lookahead and semiparse read this value from the next element. For example, an
        // element reporting 56 here would be rejected, because 56 differs from 38.
        return Element_returnInstruction.TAG_INDEX;
    }

    //
    // defaults
    //

    static Element_returnInstruction parse(org.w3c.dom.Element domElement,
            Extension extension, TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        Element_returnInstruction result = new Element_returnInstruction( domElement, extension,
                handler );
        return result;
    }

    static Element_returnInstruction parse(ContentMapping mapping,
            Extension extension, TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        Element_returnInstruction result = new Element_returnInstruction( mapping, extension, handler );
        return result;
    }

    static TypedContent.ParsingConstructor<? extends Element_returnInstruction, Element, Extension , TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_returnInstruction, Element, Extension, TDOMException>()
            {
                @Override
                public Element_returnInstruction newInstance(ContentMapping content, Extension extension,
                        TypedNode.ParseListener<Element> handler) throws TDOMException
                {
                    // The content-mapping variant goes through parse(ContentMapping), which builds
                    // the element via the DOM constructor.
                    Element_returnInstruction result = Element_returnInstruction.parse(content, extension, handler );
                    return result;
                }

                @Override
                public Element_returnInstruction newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> handler) throws TDOMException
                {
                    // The SAX variant calls the public parse(SAXEventStream), so it records
                    // locations and notifies the handler.
                    Element_returnInstruction result = Element_returnInstruction.parse(stream, extension, handler );
                    return result;
                }

            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_returnInstruction, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_returnInstruction, Extension, TDOMException>()
            {
                @Override
                public Element_returnInstruction newInstance(DecodingInputStream stream, Extension extension)
                        throws IOException, TDOMException
                {
                    Element_returnInstruction result = Element_returnInstruction.decode(stream, extension);
                    return result;
                }
            };
        }
        return decodeClosure;
    }

    /*
     * standard implementations for instances:
     * 
     * trivial initAttrs( org.xml.sax.Attributes attrs ) trivial checkRequiredAttrs()
     * trivial checkProhibitedAttrs()
     */


    //
    // SAX stream parsing
    //

    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs)
    {
    }

    static Element_returnInstruction[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        java.util.ArrayList<Element_returnInstruction> repeatedElements = new java.util.ArrayList<Element_returnInstruction>();
        // Zero or more: the loop peeks before each parse, so when no matching start element is
        // next, an empty array is returned and nothing is consumed.
        while (Element_returnInstruction.lookahead( stream, extension, false ))
        {
            Element_returnInstruction newElement = Element_returnInstruction.parse( stream, extension, handler );
            repeatedElements.add( newElement );
        }
        Element_returnInstruction[] result = repeatedElements.toArray( new Element_returnInstruction[repeatedElements.size()] );
        return result;
    }

    static Element_returnInstruction[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        java.util.ArrayList<Element_returnInstruction> repeatedElements = new java.util.ArrayList<Element_returnInstruction>();
        do
        {
            // One or more: the first element is parsed with no lookahead, so a mismatch surfaces
            // as a failure from parse rather than as an empty result.
            Element_returnInstruction newElement = Element_returnInstruction.parse( stream, extension, handler );
            repeatedElements.add( newElement );
        }
        while (Element_returnInstruction.lookahead( stream, extension, false ));
        Element_returnInstruction[] result = repeatedElements.toArray( new Element_returnInstruction[repeatedElements.size()] );
        return result;
    }

    static Element_returnInstruction parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        if (Element_returnInstruction.lookahead( stream, extension, false ))
        {
            Element_returnInstruction result = Element_returnInstruction.parse( stream, extension, handler );
            return result;
        }
        // Absence is reported as null, and the stream is left untouched.
        return null;
    }

    /** Check if an element of the kind of this type is next. */
    static boolean lookahead(SAXEventStream stream, Extension extension,
            boolean structured)
    {
        // This only peeks for a start element carrying name. The extension and structured
        // arguments do not affect the answer.
        if (stream.lookaheadStartElement( name )) return true;
        return false;
    }

    /**
     * Parse an object, remove the element event, and return the result. Guaranteed to return a
     * fully parsed object, if it returns at all.
     * 
     * @throws TDOMException if any exception occurs during the parse
     */

    public static Element_returnInstruction parse(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        // The start location is taken before the start element is consumed, so it points at the
        // opening tag.
        Location startLoc = stream.getLocation();

        final org.xml.sax.Attributes attrs = matchStartElement( stream, name );

        // The end location is read after the start element is matched but before the end element
        // is. Since nothing may come between them, it marks the spot where the element's content
        // would begin.
        Location endLoc = stream.getLocation();

        // The end element must follow directly, because this element allows no children.
        matchEndElement( stream, name );

        Element_returnInstruction result = new Element_returnInstruction()
        {
            @Override
            protected void initAttrs()
            {
                // The captured attributes are applied from inside the constructor through the
                // overridden hook. A plain new Element_returnInstruction() here would drop them.
                initAttrs( attrs );
            }
        };
        // The locations are set after construction, so set() and the initAttrs hooks run before
        // any location is known.
        result.setLocation( startLoc, endLoc );

        // The handler is optional. When it is given, it is called once per parsed element, after
        // the location is set.
        if (handler != null)
        {
            handler.element( result );
        }

        return result;
    }

    //
    // Iterator parsing
    //

    static Element_returnInstruction[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws TDOMException
    {
        java.util.ArrayList<Element_returnInstruction> arrayList = new java.util.ArrayList<Element_returnInstruction>();
        // Elements are collected while the next one has tag index 38. Reaching the end of the
        // iterator, or any other element, stops the loop without consuming it.
        while (Element_returnInstruction.lookahead( iterator, false ))
        {
            Element_returnInstruction element = Element_returnInstruction.semiparse( iterator );
            arrayList.add( element );
        }
        return arrayList.toArray( new Element_returnInstruction[arrayList.size()] );
    }

    static Element_returnInstruction[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws TDOMException
    {
        java.util.ArrayList<Element_returnInstruction> arrayList = new java.util.ArrayList<Element_returnInstruction>();
        do
        {
            // At least one element is required: on an empty iterator or a different element,
            // semiparse throws before anything is added.
            Element_returnInstruction element = Element_returnInstruction.semiparse( iterator );
            arrayList.add( element );
        }
        while (Element_returnInstruction.lookahead( iterator, false ));
        return arrayList.toArray( new Element_returnInstruction[arrayList.size()] );
    }

    static @Opt Element_returnInstruction semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws TDOMException
    {
        // This returns null, consuming nothing, when the next element is absent or of another
        // kind.
        if (Element_returnInstruction.lookahead( iterator, false )) { return Element_returnInstruction.semiparse( iterator ); }
        return null;
    }

    /**
     * Iterator lookahead or <code>false</code>, if end.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator,
            boolean structured)
    {
        // The end of the iterator counts as no match rather than an error.
        if (!iterator.hasNext()) return false;
        // lookahead(0) peeks at the next element without advancing the iterator.
        Element next = iterator.lookahead( 0 );
        if (next.getTagIndex() != Element_returnInstruction.TAG_INDEX) return false;
        return true;
    }

    /**
     * Iterator parsing.
     */
    static Element_returnInstruction semiparse(LookaheadIterator<? extends Element> iterator)
            throws TDOMException
    {
        // Running out of elements is reported with an "expected <…>, found end" message.
        if (!iterator.hasNext()) { throw new TDOMException( "expected <"
                + Element_returnInstruction.name + ">, found end" ); }
        Element next = iterator.lookahead( 0 );
        // The element is consumed only after its tag index matches, so the cast to
        // Element_returnInstruction is backed by that check.
        if (next.getTagIndex() == Element_returnInstruction.TAG_INDEX) return (Element_returnInstruction) iterator.next();
        // On a mismatch the iterator is left where it was, and the message names both the expected
        // element and the one actually found.
        throw new TDOMException( "expected <" + Element_returnInstruction.name
                + ">, found <" + next.getName() + ">" );
    }


    //
    // Visiting
    //

    /* simple visits */

    public void host(Visitor visitor)
    {
        // this is passed with its static type Element_returnInstruction, so the visit overload for
        // that type is chosen at compile time.
        visitor.visit( this );
    }


    /* matching */

    public void identify(BaseMatcher matcher)
    {
        // As in host, the static type picks the BaseMatcher action overload for this element.
        matcher.action( this );
    }

    //
    // finalization
    //

    public final Element_returnInstruction checkRequiredAttrs()
    {
        // There are no attributes to check, so the same instance is returned unchanged.
        return this;
    }

    //
    // Interface reference
    //
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new ElementInfo is built on every call, pairing the element name with this class.
        TypedDTD.ElementInfo i = new TypedDTD.ElementInfo( name, Element_returnInstruction.class );
        return i;
    }
}
