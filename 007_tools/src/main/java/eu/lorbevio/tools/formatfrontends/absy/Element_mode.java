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
 * Parser and data container for elements &lt;mode&gt;.
 */
@User
public class Element_mode
    extends Element
    implements
	    Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /** The tag index, a unique integer for this element type */
    public static final int TAG_INDEX = 37;

/** Name (qualified) of the XML element as string */

    public static final String TAG_NAME = "mode";

    /**
     * The namespace fields are empty and the name is built from TAG_NAME alone, so mode is an
     * unqualified element.
     */
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);


    private static TypedContent.ParsingConstructor<? extends Element_mode, Element, Extension, TDOMException>
        parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_mode, Extension, TdomContentException>
        decodeClosure;

//---------------------------------------------------------------------------
// Constructors
//---------------------------------------------------------------------------


/**
 * Manually creating instance.
 */

    public Element_mode(
        )
    {
        super(name);
        initAttrs();
        set(); /* by user */
    } // new Element_mode

/**
 * Parsing DOM implementation. Can throw
 * exception, must therefore be called <code>parse()</code> and not
 * <code>new ...()</code>.
 *
 * @param e the XML element node to parse from
 * @param attr user attribute required for user callbacks
 */

    private Element_mode(
        org.w3c.dom.Element e,
        Extension attr,
        TypedNode.ParseListener<Element> listener
        )
        throws TDOMException
    {
        // The element has empty content, so nothing is read from the DOM node beyond what the
        // superclass takes, and the listener is not notified.
        super(e);
    } // parseFromDOM


/**
 * Semi-parsing DOM implementation. May throw exceptions, is
 * therefore called by a named constructor named <code>parse</code> and not
 * directly by
 * <code>new ...</code>.
 *
 * @param content the ContentMapping to parse from
 * @param attr user attribute required for user callbacks
 */

    Element_mode(
        ContentMapping content,
        Extension attr,
        TypedNode.ParseListener<Element> listener
        )
        throws TDOMException
    {
        // The mapping is first reduced to its DOM element and then parsed by the DOM constructor.
        this(extractElement(content), attr, listener);
    } // semiparseFromMapping


//---------------------------------------------------------------------------
//  Constructors without contents
//---------------------------------------------------------------------------

    /**
     * Creating instance by sequential content members.
     */
    @SafeVarargs
    public Element_mode(TypedSubstantial<Extension>... content)
        throws TDOMException
    {
        // No extra attributes; delegates with a null attribute set.
        this(null, content);
    }

    /**
     * Creating instance by sequential content members, with additional attributes.
     * For internal use only, when a parser converts a token into an element.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_mode(
            Attributes attr,
            TypedSubstantial<Extension>... content)
            throws TDOMException {
        super(name);
        if (attr != null) {
            // Explicit attributes are applied first; the parameterless initAttrs() still runs
            // afterwards for every instance.
            initAttrs(attr);
        }
        initAttrs(); /* by user */
        // mode allows no content, so any content member given here is rejected there.
        semiparseEmpty(content);
        this.set(); /* by user */
    }

    //--------------------------------------------------------------------------
    // Lifecycle hooks
    //--------------------------------------------------------------------------

    /**
     * to be set by the user
     */
    public void set() {}

//--------------------------------------------------------------------------
//   Serialization
//--------------------------------------------------------------------------

/**
 * Stores the data for an instance of this class in the output stream
 * (an empty element has no data to store).
 */
    @Override
    public final void encode(
        EncodingOutputStream out,
        Extension ext
        )
        throws IOException
    {

    } // encode


/**
 * Unserialization constructor.
 * Can throw Exception, named constructors required.
 *
 * @param in unserialization stream
 * @param attr user attribute to be passed to user callbacks
 */

    static Element_mode decode(
        DecodingInputStream in,
        Extension attr
        )
        throws IOException, TdomContentException
    {
        // Nothing was written by encode, so nothing is read; the stream position stays unchanged.
        return new Element_mode();
    } // decode



    /**
     * An empty element contributes nothing to the snapshot.
     */
    @Override
    public
    void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sink)
    {
    }

//--------------------------------------------------------------------------
//   Getters and setters
//--------------------------------------------------------------------------

/**
 * Returns the tag index.
 * Used during unserialization, because generic
 * methods cannot be inherited.
 */

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }



//--------------------------------------------------------------------------
// Parsing (functions for DOM and SAX use, to be called by content models)
//--------------------------------------------------------------------------

/**
 * Named constructor for parsing from DOM.
 */

    static Element_mode parse(
        org.w3c.dom.Element e,
        Extension attr,
        TypedNode.ParseListener<Element> listener
        )
        throws TDOMException
    {
        return new Element_mode(e, attr, listener);
    }

/**
 * Named constructor for semi-parsing from a content mapping.
 */

    static Element_mode parse(
        ContentMapping content,
        Extension attr,
        TypedNode.ParseListener<Element> listener
        )
        throws TDOMException
    {
        return new Element_mode(content, attr, listener);
    }

/**
 * Returns the parsing closure, created lazily.
 */

    static TypedContent.ParsingConstructor<? extends Element_mode, Element, Extension, TDOMException>
    getParseClosure()
    {
        if (parseClosure == null) {
            // Lazy, unsynchronised creation; a race can at worst build a redundant closure.
            parseClosure = new TypedContent.ParsingConstructor<Element_mode, Element, Extension, TDOMException>() {
                @Override
                public Element_mode newInstance(
                    ContentMapping e,
                    Extension attr,
                    TypedNode.ParseListener<Element> listener
                    )
                    throws TDOMException
                {
                    return Element_mode.parse(e, attr, listener);
                }

                @Override
                public Element_mode newInstance(
                    SAXEventStream input,
                    Extension attr,
                    TypedNode.ParseListener<Element> listener
                    )
                    throws TDOMException
                {
                    return Element_mode.parse(input, attr, listener);
                }
            };
        }
        return parseClosure;
    } // getParseClosure()

/**
 * Returns the decoding closure, created lazily.
 */

    static TypedContent.DecodingConstructor<? extends Element_mode, Extension, TdomContentException>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_mode, Extension, TdomContentException>() {
                @Override
                public Element_mode newInstance(
                    DecodingInputStream in,
                    Extension attr
                    )
                    throws IOException, TdomContentException
                {
                    return Element_mode.decode(in, attr);
                }
            };
        }
        return decodeClosure;
    } // getDecodeClosure()

    @Override
    protected void initAttrs(Attributes attr )
    { /* automatically implemented */ }



//--------------------------------------------------------------------------
//   Array helpers: optional and iterated content, using lookahead
//--------------------------------------------------------------------------

    static Element_mode[] parseStar(
        SAXEventStream input,
        Extension attr,
        TypedNode.ParseListener<Element> listener
        )
        throws TDOMException
    {
        ArrayList<Element_mode> array = new ArrayList<Element_mode>();
        // Zero or more: stops at the first event that is not a mode start tag.
        while (lookahead(input, attr, false)) {
            Element_mode element = parse(input, attr, listener);
            array.add(element);
        }
        return array.toArray(new Element_mode[array.size()]);
    }


    static Element_mode[] parsePlus(
        SAXEventStream input,
        Extension attr,
        TypedNode.ParseListener<Element> listener
        )
        throws TDOMException
    {
        ArrayList<Element_mode> array = new ArrayList<Element_mode>();
        // One or more: the first element is parsed unconditionally, so its absence fails inside
        // matchStartElement.
        do {
            Element_mode element = parse(input, attr, listener);
            array.add(element);
        } while (lookahead(input, attr, false));
        return array.toArray(new Element_mode[array.size()]);
    }


    static Element_mode parseOptional(
        SAXEventStream input,
        Extension attr,
        TypedNode.ParseListener<Element> listener
        )
        throws TDOMException
    {
        if (lookahead(input, attr, false)) {
            return parse(input, attr, listener);
        } else {
            return null;
        }
    }


//--------------------------------------------------------------------------
//   Lookahead and parsing of a single element from SAX events
//--------------------------------------------------------------------------

    static boolean lookahead(
        SAXEventStream input,
        Extension attr,
        boolean acceptEOF
        )
    {
        // Only the name is tested; attr and acceptEOF are ignored.
        if (input.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }


    public static Element_mode parse(
        SAXEventStream input,
        Extension attr,
        TypedNode.ParseListener<Element> listener
        )
        throws TDOMException
    {
        Location start = input.getLocation();
        final Attributes attrs = matchStartElement(input, name);
        // Read immediately after the start tag, because the element is empty; start and end
        // therefore bracket only the opening tag.
        Location end = input.getLocation();
        matchEndElement(input, name);
        // Attributes from the start tag reach the instance through the initAttrs() override called
        // by the constructor.
        Element_mode result = new Element_mode() {
        	@Override
        	protected void initAttrs() {
        		initAttrs(attrs);
        	}
        };
        result.setLocation(start, end);
        // The listener is optional; it is called only after the location has been recorded.
        if (listener != null)
        	listener.element(result);
        return result;
    } // parse(SAXEventStream)


//--------------------------------------------------------------------------
//   Array helpers for semi-parsing from sequence: optional and iterated content, using lookahead
//--------------------------------------------------------------------------

    static Element_mode[]
    semiparseStar(
        LookaheadIterator<? extends Element> input
        )
        throws TDOMException
    {
        ArrayList<Element_mode> array = new ArrayList<Element_mode>();
        while (lookahead(input, false)) {
            Element_mode element = semiparse(input);
            array.add(element);
        }
        return array.toArray(new Element_mode[array.size()]);
    }


    static Element_mode[]
    semiparsePlus(
        LookaheadIterator<? extends Element> input
        )
        throws TDOMException
    {
        ArrayList<Element_mode> array = new ArrayList<Element_mode>();
        do {
            Element_mode element = semiparse(input);
            array.add(element);
        } while (lookahead(input, false));
        return array.toArray(new Element_mode[array.size()]);
    }


    @Opt static Element_mode
    semiparseOptional(
        LookaheadIterator<? extends Element> input
        )
        throws TDOMException
    {
        if (lookahead(input, false)) {
            return semiparse(input);
        } else {
            return null;
        }
    }


//--------------------------------------------------------------------------
//   Lookahead and semi-parsing of a single element from a sequence
//--------------------------------------------------------------------------

    static boolean lookahead(
        LookaheadIterator<? extends Element> input,
        boolean acceptEOF
        )
    {
        if (!input.hasNext()) return false;
        Element actual = input.lookahead(0);
        // Matches on tag index, so the cast in semiparse relies on that index belonging only to
        // this class.
        if (actual.getTagIndex() != Element_mode.TAG_INDEX) return false;
        return true;
    }


    static Element_mode
    semiparse(
        LookaheadIterator<? extends Element> input
        )
        throws TDOMException
    {
        Element_mode result;
        // An exhausted input here is an error, unlike lookahead, which just answers false.
        if (!input.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element actual = input.lookahead(0);
        // The element is consumed only on a match; a mismatch throws and leaves the iterator where
        // it was.
        if (actual.getTagIndex() == Element_mode.TAG_INDEX) {
            result = (Element_mode) input.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + actual.getName() + ">");
        }
        return result;
    } // semiparse(Iterator)



//---------------------------------------------------------------------------
// The association to the visitor protocol
//---------------------------------------------------------------------------

    @Override
    public void host(
        Visitor host
        )
	{
			host.visit(this);
    } // host

//---------------------------------------------------------------------------
// identification
//---------------------------------------------------------------------------

  @Override
  public void identify(BaseMatcher matcher) {
	matcher.action(this);
  } // identify


//---------------------------------------------------------------------------
// checking
//---------------------------------------------------------------------------


/**
    Not required (no attributes)
*/
    public final Element_mode checkRequiredAttrs(
        )
    {
        return this;
    }

//---------------------------------------------------------------------------
//  Schema information
//---------------------------------------------------------------------------

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_mode.class);
    } // getInterfaceInfo

} // Element_mode
