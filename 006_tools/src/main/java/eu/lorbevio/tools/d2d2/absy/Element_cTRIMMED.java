/*
 * Represents the empty cTRIMMED element, tag index 12, as a typed node and offers the usual ways
 * to obtain one: a default constructor, building from a DOM element or ContentMapping, parsing
 * from a SAX event stream, semiparsing from an element iterator, and decoding. Stream input is
 * matched by the NamespaceName built from TAG_NAME, and iterator input by comparing getTagIndex
 * with TAG_INDEX. Each repetition helper peeks with lookahead before consuming through parse or
 * semiparse. Cached static closures hand the parse and decode entry points to TypedContent, and
 * host and identify connect the element to visitors and matchers.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
   Typed element without attributes and content:

   <pre>
   &lt;!ELEMENT cTRIMMED EMPTY&gt;
   </pre>
*/
@Undocumented
public class Element_cTRIMMED extends Element
implements
  Visitable<Visitor>,
  Matchable<BaseMatcher>
{
//*****************************************************************************
// 0) interface info
//*****************************************************************************


    public static final int TAG_INDEX = 12;
    /**
     * Element name matched in SAX streams; name below is derived from it.
     */
    public static final String TAG_NAME = "cTRIMMED";


    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Shared key for the stream lookahead and for the start- and end-tag matching in parse; it is
     * constructed from TAG_NAME only.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);



//*****************************************************************************
// 1) constructors, properties, etc.
//*****************************************************************************


    /** Default constructor creates element with default properties. */
    public Element_cTRIMMED ()
    {
        // The name reaches the base class before set is called, which is the final initialisation
        // step.
        super (name);
        set ();
    }


    //-------------------------------------------------------------------------
    private Element_cTRIMMED
    (
        org.w3c.dom.Element elem,
        Extension threaded,
        TypedNode.ParseListener<Element> parseListener
    )
    throws TdomContentException 
    {
        // The DOM node is passed to the base class; the DTD declares the element EMPTY, so no
        // children are read.
        super (elem);
    }

    /** This constructor is only for internal use.  */
    Element_cTRIMMED
    (
        ContentMapping fullDocument,
        Extension threaded,
        TypedNode.ParseListener<Element> parseListener
    )
    throws TdomContentException 
    {
        // The DOM element is first extracted from the ContentMapping, then construction proceeds
        // through the DOM constructor.
        this
            (extractElement (fullDocument), threaded, parseListener);
    }


    //-------------------------------------------------------------------------
    @SafeVarargs
    private Element_cTRIMMED
    (
        TypedAttribute.__PreAtts preAtts,
        TypedSubstantial<Extension> ... substantials
    )
    throws TdomContentException 
    {
        // Name first, content check second, set last; set is never reached if the substantials
        // fail the check.
        super (Element_cTRIMMED.name);
        // The EMPTY content model means the substantials are validated by semiparseEmpty, and
        // failures come out as TdomContentException.
        semiparseEmpty (substantials);
        set ();
    }


    //-------------------------------------------------------------------------
    /** Constructor with plain data arguments.

        <p>The element has no content; the substantials must be empty.
    */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_cTRIMMED 
    (
        @Opt org.xml.sax.Attributes attributes,
        TypedSubstantial<Extension> ... substantials
    )
    throws TdomContentException
    {
        // The __preAtts argument selects the private overload rather than this public varargs one,
        // so the content check is done before any attributes are applied.
        this
            (TypedAttribute.__preAtts,
              substantials);
        // Attributes are optional; passing null leaves the element with default attribute state.
        if (attributes != null)
        {
            initAttrsSafe (null, null, attributes);
        }
    }


    //-------------------------------------------------------------------------
    /** Convenience constructor *not* for use by applications. */
    @SafeVarargs
    public Element_cTRIMMED 
    (
        TypedSubstantial<Extension> ... substantials
    )
    throws TdomContentException
    {
            // Delegates exactly like the attribute-taking constructor, minus the attribute step.
            this
                (TypedAttribute.__preAtts,
                  substantials);
    }




    //-------------------------------------------------------------------------

    /** 
        Called at the end of the constructors that build a fresh element;
        this element has nothing to initialize.
    */
    public void set ()
    {
    }


//*****************************************************************************
// 3) TDOM-element logics
//*****************************************************************************



    @Override
    public final void encode (EncodingOutputStream sink, Extension context)
    throws IOException
    {
            
    }

    static Element_cTRIMMED decode (DecodingInputStream source, Extension context)
    throws IOException, TdomContentException
    {
        // No bytes are read; an element without content is decoded as a new default instance,
        // leaving source where it was.
        return new Element_cTRIMMED ();
    }


    /**
     * Contributes nothing to result because there is no substantial content to snapshot.
     */
    @Override
    public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> result)
    {
    }
    
    
    @Override
    public final int getTagIndex ()
    {
        // Returns 12, equal to TAG_INDEX; iterator-based lookahead and semiparse rely on this
        // number to spot instances.
        return 12;
    }


//*****************************************************************************
// 4) parsers and parse closures
//*****************************************************************************



    static Element_cTRIMMED parse
    (
        org.w3c.dom.Element elem,
        Extension threaded,
        TypedNode.ParseListener<Element> parseListener
    )
    throws TdomContentException 
    {
        // Static wrapper around the private DOM constructor.
        return new Element_cTRIMMED
            (elem, threaded, parseListener);
    }

    /**
     * ContentMapping variant, delegating to the package-private constructor that pulls out the DOM
     * element.
     */
    static Element_cTRIMMED parse
    (
        ContentMapping fullDocument,
        Extension threaded,
        TypedNode.ParseListener<Element> parseListener
    )
    throws TdomContentException 
    {
        return new Element_cTRIMMED
            (fullDocument, threaded, parseListener);
    }


    /** Access to the stateless parsing-closure. */
    static TypedContent.ParsingConstructor<? extends Element_cTRIMMED,Element,Extension,RuntimeException> getParseClosure ()
    {
        // Built lazily on the first request and then reused; the anonymous object has no fields
        // and only forwards calls.
        if (parseClosure == null)
        {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_cTRIMMED,Element,Extension,RuntimeException> ()
                {
                    // ContentMapping input goes to the static parse overload for ContentMapping.
                    @Override
                    public Element_cTRIMMED newInstance
                    (
                        ContentMapping fullDocument,
                        Extension context,
                        TypedNode.ParseListener<Element> parseListener
                    ) throws TdomContentException
                    {
                        return Element_cTRIMMED.parse (fullDocument, context, parseListener);
                    }


                    // SAX input goes to the stream parser, which handles locations, ethereals and
                    // the listener.
                    @Override
                    public Element_cTRIMMED newInstance
                    (
                        SAXEventStream xml,
                        Extension context,
                        TypedNode.ParseListener<Element> parseListener
                    ) throws TdomContentException,TdomXmlException
                    {
                        return Element_cTRIMMED.parse (xml, context, parseListener);
                    }


                };
        }
        return parseClosure;
    }

    /**
     * Stays null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor<? extends Element_cTRIMMED,Element,Extension,RuntimeException> parseClosure;


    /** Access to the stateless decoding-closure. */
    static TypedContent.DecodingConstructor<? extends Element_cTRIMMED,Extension,RuntimeException> getDecodeClosure ()
    {
        // Lazily built once and reused, just like the parse closure.
        if (decodeClosure == null)
        {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_cTRIMMED,Extension,RuntimeException> ()
                {
                    @Override
                    public Element_cTRIMMED newInstance
                    (
                        DecodingInputStream source, 
                        Extension context
                    )
                    throws IOException,TdomContentException
                    {
                        return Element_cTRIMMED.decode (source, context);
                    }
                };
        }
        return decodeClosure;
    }

    /**
     * Stays null until getDecodeClosure first runs.
     */
    private static TypedContent.DecodingConstructor<? extends Element_cTRIMMED,Extension,RuntimeException> decodeClosure;



    /** Stream parsers for kleene star */
    static Element_cTRIMMED[] parseStar
    (
        SAXEventStream xml,
        Extension context, 
        TypedNode.ParseListener<Element> parseListener
    )
    throws TdomContentException,TdomXmlException
    {
        // May return an empty array. Example: a stream holding three cTRIMMED elements and then a
        // different one loops three times, returns an array of 3 and stops before the different
        // element.
        List<Element_cTRIMMED> result = new ArrayList<Element_cTRIMMED> ();
        while (lookahead (xml, context, false))
        {
            result.add (parse (xml, context, parseListener));
        }
        return result.toArray (new Element_cTRIMMED [result.size ()]);
    }

    /** Stream parser for one or more occurrences. */
    static Element_cTRIMMED[] parsePlus
    (
        SAXEventStream xml,
        Extension context, 
        TypedNode.ParseListener<Element> parseListener
    )
    throws TdomContentException,TdomXmlException
    {
        List<Element_cTRIMMED> result = new ArrayList<Element_cTRIMMED> ();
        // Parsing happens before the first check, making one occurrence required; without it,
        // matchStartElement in parse raises the error.
        do
        {
            result.add (parse (xml, context, parseListener));
        }
        while (lookahead (xml, context, false));
        return result.toArray (new Element_cTRIMMED [result.size ()]);
    }

    /** Stream parser for optional occurrence. */
    static Element_cTRIMMED parseOptional
    (
        SAXEventStream xml,
        Extension context, 
        TypedNode.ParseListener<Element> parseListener
    )
    throws TdomContentException,TdomXmlException
    {
        // Consumes nothing and returns null when the upcoming start tag is not cTRIMMED.
        if (lookahead (xml, context, false))
        {
            return parse (xml, context, parseListener);
        }
        else
        {
            return null;
        }
    }

    /** Stream lookahead */
    static boolean lookahead
    (
        SAXEventStream xml,
        Extension context,
        boolean fail
    )
    {
        // Peek only: no event is consumed, which lets the repetition helpers test before
        // committing to parse.
        if (xml.lookaheadStartElement (name))
        {
            return true;
        }
        return false;
    }

    /** Stream parser */
    public static Element_cTRIMMED parse
    (
        SAXEventStream xml, 
        Extension context, 
        TypedNode.ParseListener<Element> parseListener
    )
    throws TdomContentException,TdomXmlException
    {
        Location l,r;
        // l marks the position before the start tag and r the position just before the end tag,
        // after any inner ethereals; together they form the element's location.
        l = xml.getLocation ();
        matchStartElement (xml, name);
        List prec;
        // Ethereals between the start and end tag are kept as preceding ethereals of the new
        // element.
        prec = extractEthereals (xml);
        r = xml.getLocation ();
        matchEndElement (xml, name);
        Element_cTRIMMED result;
        // Construction waits until both tags have matched, so a bad stream throws before an
        // element is built or reported.
        result = new Element_cTRIMMED ();
        result.setLocation (l, r);
            // The ethereal lists are attached only when non-empty.
            if (!prec.isEmpty ())
            {
                result.getPrecedingEthereals ().addAll (prec);
            }
        List tail;
        // Ethereals following the end tag are attached as trailing ethereals of this element.
        tail = extractEthereals (xml);
            if (!tail.isEmpty ())
            {
                result.getEtherealContainer ().getTrailingEthereals ().addAll (tail);
            }
        // Without a listener this step is skipped; with one, it is told about the finished element
        // exactly once.
        if (parseListener != null)
        {
            parseListener.element (result);
        }
        return result;
    }




    //-------------------------------------------------------------------------
    // Parsing from iterators over already constructed elements.

    /** @return a new array, containing the elements found at the current position, with this
        type. */
    static Element_cTRIMMED[] semiparseStar
    (
        LookaheadIterator<? extends Element> src 
    )
    throws TdomContentException
    {
        // Takes matching elements from the iterator while they last; if the first does not match,
        // the result is empty and src is not advanced.
        List<Element_cTRIMMED> result = new ArrayList<Element_cTRIMMED> ();
        while (lookahead (src, false))
        {
            result.add (semiparse (src));
        }
        return result.toArray (new Element_cTRIMMED [result.size ()]);
    }


    static Element_cTRIMMED[] semiparsePlus
    (
        LookaheadIterator<? extends Element> src
    )
    throws TdomContentException
    {
        List<Element_cTRIMMED> result;
        result = new ArrayList<Element_cTRIMMED> ();
        do
        {
            // No check precedes the first semiparse, so an empty iterator yields
            // TdomContentEndException and a mismatching element yields TdomContentException.
            result.add (semiparse (src));
        }
        while (lookahead (src, false));
        return result.toArray (new Element_cTRIMMED [result.size ()]);
    }


    @Opt
    static Element_cTRIMMED semiparseOptional
    (
        LookaheadIterator<? extends Element> src
    )
    throws TdomContentException
    {
        // A mismatch or an exhausted iterator gives null and leaves src unchanged.
        if (lookahead (src, false))
        {
            return semiparse (src);
        }
        else
        {
            return null;
        }
    }

    
    static boolean lookahead 
    (
        LookaheadIterator<? extends Element> src, 
        boolean fail 
    )
    {
        // Guarding with hasNext keeps lookahead(0) from being called on an exhausted iterator; the
        // answer is then false.
        if (src.hasNext ())
        {
            // Matching compares tag indices, not classes or names.
            if (src.lookahead (0).getTagIndex () == TAG_INDEX)
            {
                return true;
            }
        }
        return false;
    }


    static Element_cTRIMMED semiparse
    (
        LookaheadIterator<? extends Element> src
    )
    throws TdomContentException
    {
        // Running out of elements is signalled by TdomContentEndException, distinct from meeting
        // the wrong element.
        if (! src.hasNext ())
        {
            throw new TdomContentEndException (null);
        }
        Element e;
        e = src.lookahead (0);
        // Peeking before next means a non-matching element is not consumed; the cast depends on
        // tag index 12 identifying this class.
        if (e.getTagIndex() == TAG_INDEX)
        {
            return (Element_cTRIMMED)src.next ();
        }
        else
        {
            // The name of the unexpected element is put into the exception.
            throw new TdomContentException (null, e.getName ());
        }
    }




//*****************************************************************************
// 4) visitor logics
//*****************************************************************************




    /**
        &quot;Public origin&quot; method
        for implementing the visitor pattern.

        @param visitor
            an (implementation object of the) {@link Visitor} interface.
    */
    @Override
    public void host (Visitor visitor)
    {
        // Double dispatch: the visit overload taking Element_cTRIMMED is chosen at compile time.
        visitor.visit (this);
    }


    /** Passes this element to the matcher's action. */
    @Override
    public void identify (BaseMatcher matcher)
    {
        // Double dispatch again, choosing the matcher's action overload for this class.
        matcher.action (this);
    }



//*****************************************************************************
// 5) "self checking".
//*****************************************************************************




    public final Element_cTRIMMED checkRequiredAttrs ()
    {
        // There are no attributes to require, so the check passes and returns this for chaining.
        return this;
    }



//*****************************************************************************
// 6) documentation
//*****************************************************************************


    /** Describes this element type by its name and class. */
    @Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo ()
    {
        // Links the element name to its class for lookup through the typed DTD.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo (name, Element_cTRIMMED.class);
    }
}
