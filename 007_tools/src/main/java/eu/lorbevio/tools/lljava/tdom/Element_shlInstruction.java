/*
 * Models the shlInstruction element, a content-free subclass of Element_arithInstruction, and
 * gives every route for producing it: direct construction, a DOM element or content mapping, a SAX
 * event stream, an iterator of existing elements, or binary decoding. No attributes or children
 * are stored, so encoding emits nothing and decoding consumes nothing. The SAX methods match on
 * the element name, and the iterator methods match on TAG_INDEX. Lazily created static closures
 * let callers reach parse and decode through the TypedContent constructor interfaces. host and
 * identify route the instance to the package's Visitor and BaseMatcher.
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
 * Extending Element_arithInstruction lets this element be used wherever that arithmetic
 * instruction type is accepted. Visitable and Matchable connect it to host and identify below.
 */
@User
public class Element_shlInstruction
        extends Element_arithInstruction
        implements
            Visitable<Visitor>,
            Matchable<BaseMatcher>
{
    //
    // constants
    //


    public static final int    TAG_INDEX      = 56;

    /**
     * TAG_NAME feeds name, which the SAX path relies on. TAG_INDEX is what getTagIndex returns and
     * what iterator matching tests, so both constants must refer to this element.
     */
    public static final String TAG_NAME       = "shlInstruction";


    //
    // name, parsers
    //

    static final String                                    namespaceURI = "";

    static final String                                    prefix       = "";

    static final String                                    localName    = "";

    /**
     * name is the single identity used for SAX lookahead, for start and end matching, in error
     * messages and in getInterfaceInfo.
     */
    public static final eu.lorbevio.tools.util.NamespaceName  name         = new eu.lorbevio.tools.util.NamespaceName( TAG_NAME );

    /** closures */

    private static TypedContent.ParsingConstructor<? extends Element_shlInstruction, Element, Extension, TDOMException> parseClosure     = null;

    /**
     * Each closure is null until its getter is first called and is reused for every later call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_shlInstruction, Extension, TDOMException>         decodeClosure    = null;


    //
    // constructors
    //

    /**
     * Constructor of an element with all required children as Java objects,
     * receiving required attributes in order, including optional attributes.
     */
    public Element_shlInstruction()
    {
        super( name );
        // The no-argument initAttrs hook is called before set. The SAX parse replaces it with an
        // override that applies the attributes it read, so construction is where those attributes
        // take effect.
        initAttrs();
        set();
    }

    /**
     * Constructor from a DOM element.
     */
    private Element_shlInstruction(org.w3c.dom.Element domElement,
            Extension extension, TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        // Only the DOM element is passed on to the superclass.
        super( domElement );
    }

    /**
     * Constructor from a content mapping.
     */
    Element_shlInstruction(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        // The mapping is first reduced to its DOM element, and then the DOM constructor does the
        // work.
        this( Element_shlInstruction.extractElement( mapping ),
                extension,
                handler );
    }

    /**
     * Constructor of an element with all required children as Java objects,
     * receiving required attributes in order, including optional attributes.
     */
    @SafeVarargs
    public Element_shlInstruction(
            TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        // With null attributes, the semiparsing constructor runs only the no-argument initAttrs
        // and skips initAttrs(Attributes).
        this( null /* attributes */, content );
    }

    /**
     * Constructor of an element with all required children as Java objects,
     * receiving required attributes in order, including optional attributes.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_shlInstruction(
            @Opt org.xml.sax.Attributes attributes,
            TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        super( name );
        // Given attributes are applied first, then the general hook, and only then is the content
        // checked by semiparseEmpty.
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
    static Element_shlInstruction decode(DecodingInputStream stream,
            Extension extension)
            throws IOException, TDOMException
    {
        // Nothing is read from the stream, mirroring encode, which writes nothing. The result is
        // the same as a default-constructed instance.
        return new Element_shlInstruction();
    }

    /**
     * No children exist, so the snapshot list is left as it was.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
    {
    }

    /**
     * @return the constant {@link Element_shlInstruction#TAG_INDEX}.
     */
    public final int getTagIndex()
    {
        // The iterator methods compare this value. For example, a returnInstruction element
        // reports 38, which differs from 56, so it does not match here.
        return Element_shlInstruction.TAG_INDEX;
    }

    //
    // defaults
    //

    static Element_shlInstruction parse(org.w3c.dom.Element domElement,
            Extension extension, TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        Element_shlInstruction result = new Element_shlInstruction( domElement, extension,
                handler );
        return result;
    }

    static Element_shlInstruction parse(ContentMapping mapping,
            Extension extension, TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        Element_shlInstruction result = new Element_shlInstruction( mapping, extension, handler );
        return result;
    }

    static TypedContent.ParsingConstructor<? extends Element_shlInstruction, Element, Extension , TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_shlInstruction, Element, Extension, TDOMException>()
            {
                @Override
                public Element_shlInstruction newInstance(ContentMapping content, Extension extension,
                        TypedNode.ParseListener<Element> handler) throws TDOMException
                {
                    // The content-mapping path goes through parse(ContentMapping) and so through
                    // the DOM constructor.
                    Element_shlInstruction result = Element_shlInstruction.parse(content, extension, handler );
                    return result;
                }

                @Override
                public Element_shlInstruction newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> handler) throws TDOMException
                {
                    // The SAX path uses the public parse(SAXEventStream), which sets locations and
                    // calls the handler.
                    Element_shlInstruction result = Element_shlInstruction.parse(stream, extension, handler );
                    return result;
                }

            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_shlInstruction, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_shlInstruction, Extension, TDOMException>()
            {
                @Override
                public Element_shlInstruction newInstance(DecodingInputStream stream, Extension extension)
                        throws IOException, TDOMException
                {
                    Element_shlInstruction result = Element_shlInstruction.decode(stream, extension);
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

    static Element_shlInstruction[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        java.util.ArrayList<Element_shlInstruction> repeatedElements = new java.util.ArrayList<Element_shlInstruction>();
        // The loop peeks before each parse, so if the next event is not this element, the result
        // is an empty array and the stream is unchanged.
        while (Element_shlInstruction.lookahead( stream, extension, false ))
        {
            Element_shlInstruction newElement = Element_shlInstruction.parse( stream, extension, handler );
            repeatedElements.add( newElement );
        }
        Element_shlInstruction[] result = repeatedElements.toArray( new Element_shlInstruction[repeatedElements.size()] );
        return result;
    }

    static Element_shlInstruction[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        java.util.ArrayList<Element_shlInstruction> repeatedElements = new java.util.ArrayList<Element_shlInstruction>();
        do
        {
            // The first element is parsed without checking first, so one occurrence is mandatory
            // and a mismatch is reported by parse.
            Element_shlInstruction newElement = Element_shlInstruction.parse( stream, extension, handler );
            repeatedElements.add( newElement );
        }
        while (Element_shlInstruction.lookahead( stream, extension, false ));
        Element_shlInstruction[] result = repeatedElements.toArray( new Element_shlInstruction[repeatedElements.size()] );
        return result;
    }

    static Element_shlInstruction parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        if (Element_shlInstruction.lookahead( stream, extension, false ))
        {
            Element_shlInstruction result = Element_shlInstruction.parse( stream, extension, handler );
            return result;
        }
        // When the element is not next, null is returned and nothing is consumed.
        return null;
    }

    /** Check if an element of the kind of this type is next. */
    static boolean lookahead(SAXEventStream stream, Extension extension,
            boolean structured)
    {
        // Only the next start element's name decides the result. The extension and structured
        // arguments play no part.
        if (stream.lookaheadStartElement( name )) return true;
        return false;
    }

    /**
     * Parse an object, remove the element event, and return the result. Guaranteed to return a
     * fully parsed object, if it returns at all.
     * 
     * @throws TDOMException if any exception occurs during the parse
     */

    public static Element_shlInstruction parse(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> handler)
            throws TDOMException
    {
        // The location is captured before the opening tag is consumed, so it marks the element's
        // start.
        Location startLoc = stream.getLocation();

        final org.xml.sax.Attributes attrs = matchStartElement( stream, name );

        // This is read between matching the start and end elements. Since the element must be
        // empty, it marks the point right after the opening tag.
        Location endLoc = stream.getLocation();

        // The closing tag has to come immediately, because no child content is accepted.
        matchEndElement( stream, name );

        Element_shlInstruction result = new Element_shlInstruction()
        {
            @Override
            protected void initAttrs()
            {
                // The override captures attrs and applies them when the constructor calls the
                // hook. Without the anonymous subclass the parsed attributes would not reach the
                // instance.
                initAttrs( attrs );
            }
        };
        // Location is attached only after construction, so set and the attribute hooks run without
        // it.
        result.setLocation( startLoc, endLoc );

        // A null handler is allowed. Otherwise it receives each parsed element once, with its
        // location already set.
        if (handler != null)
        {
            handler.element( result );
        }

        return result;
    }

    //
    // Iterator parsing
    //

    static Element_shlInstruction[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws TDOMException
    {
        java.util.ArrayList<Element_shlInstruction> arrayList = new java.util.ArrayList<Element_shlInstruction>();
        // Collection continues while the next element reports tag index 56. The first element that
        // does not match, or the end, is left unconsumed.
        while (Element_shlInstruction.lookahead( iterator, false ))
        {
            Element_shlInstruction element = Element_shlInstruction.semiparse( iterator );
            arrayList.add( element );
        }
        return arrayList.toArray( new Element_shlInstruction[arrayList.size()] );
    }

    static Element_shlInstruction[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws TDOMException
    {
        java.util.ArrayList<Element_shlInstruction> arrayList = new java.util.ArrayList<Element_shlInstruction>();
        do
        {
            // semiparse throws on an empty iterator or a mismatched element, so at least one
            // element is guaranteed in the returned array.
            Element_shlInstruction element = Element_shlInstruction.semiparse( iterator );
            arrayList.add( element );
        }
        while (Element_shlInstruction.lookahead( iterator, false ));
        return arrayList.toArray( new Element_shlInstruction[arrayList.size()] );
    }

    static @Opt Element_shlInstruction semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws TDOMException
    {
        // This returns null without advancing when the next element is missing or is a different
        // kind.
        if (Element_shlInstruction.lookahead( iterator, false )) { return Element_shlInstruction.semiparse( iterator ); }
        return null;
    }

    /**
     * Iterator lookahead or <code>false</code>, if end.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator,
            boolean structured)
    {
        // An exhausted iterator yields false instead of an exception.
        if (!iterator.hasNext()) return false;
        // Peeking at offset 0 inspects the next element without moving past it.
        Element next = iterator.lookahead( 0 );
        if (next.getTagIndex() != Element_shlInstruction.TAG_INDEX) return false;
        return true;
    }

    /**
     * Iterator parsing.
     */
    static Element_shlInstruction semiparse(LookaheadIterator<? extends Element> iterator)
            throws TDOMException
    {
        // Hitting the end of the iterator produces a message ending in "found end".
        if (!iterator.hasNext()) { throw new TDOMException( "expected <"
                + Element_shlInstruction.name + ">, found end" ); }
        Element next = iterator.lookahead( 0 );
        // The iterator advances only after the tag index check, which also justifies the cast.
        if (next.getTagIndex() == Element_shlInstruction.TAG_INDEX) return (Element_shlInstruction) iterator.next();
        // On a mismatch nothing is consumed, and the message reports both the expected name and
        // the name actually found.
        throw new TDOMException( "expected <" + Element_shlInstruction.name
                + ">, found <" + next.getName() + ">" );
    }


    //
    // Visiting
    //

    /* simple visits */

    public void host(Visitor visitor)
    {
        // The static type Element_shlInstruction decides which visit overload is called.
        visitor.visit( this );
    }


    /* matching */

    public void identify(BaseMatcher matcher)
    {
        // The matcher's action overload is likewise chosen by this element's static type.
        matcher.action( this );
    }

    //
    // finalization
    //

    public final Element_shlInstruction checkRequiredAttrs()
    {
        // With no attribute checks to perform, the method simply returns the same instance.
        return this;
    }

    //
    // Interface reference
    //
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call creates a fresh ElementInfo linking the element name to this class.
        TypedDTD.ElementInfo i = new TypedDTD.ElementInfo( name, Element_shlInstruction.class );
        return i;
    }
}
