/*
 * Models an `a:alpha` element whose content is a checked list of `UnmixedContent` text items. It
 * can be built from several sources: a DOM element, a content mapping, a SAX event stream, an
 * encoded binary stream, or a sequence of already typed nodes. The content-based constructors hand
 * character data to a single shared `ContentFactory`, which wraps each piece in an
 * `UnmixedContent`. Parse and decode closures are created on first request, so generic code can
 * build instances without naming this class. When scanning typed-node sequences, the element is
 * recognised by `TAG_INDEX`; in SAX event streams, it is recognised by its namespace name.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
   <p> Typed tree node gathering information about <code>a:alpha</code> element tags
   to be generated (and recognized) in the context of module base . </p>
  */
@Undocumented
public
class Element_a_alpha
    extends Element
    implements TypedElement.PCDataContainer,
               Visitable<Visitor>,
               Matchable<BaseMatcher>
{
    /** <p> Numeric tag ID for module base . </p> */
    public final static int TAG_INDEX = 26;


  /* == MIXED CONTENT == */

  @Undocumented
  public final CheckedList<UnmixedContent> content = new CheckedList<>();

  /**
   * Shared zero-length array. The no-argument constructor uses it to start empty, and it is also
   * handed to the SAX `parseMixed` call.
   */
  @Undocumented
  public final static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

  /**
   * Callback object that the inherited mixed-content helpers use to turn parsed pieces into
   * `UnmixedContent` items or to find a closure for a child tag index.
   */
  private static class ContentFactory
    extends TypedElement.MixedContentFactory<UnmixedContent,Element,Extension,TdomAttributeException>
  {
    /**
     * Indexed by tag index in `getParseClosure`, so position i holds the constructor for tag index
     * i.
     */
    private final static ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures =
        new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>() ;


    /**
     * Indexed by tag index in `getDecodeClosure`, in the same way as `parseClosures`.
     */
    private final static ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures =
        new ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>() ;


    ContentFactory()
    {
        super(true) ;
    }

    @Override
    public UnmixedContent createContent(String pcData)
    {
        // Each run of character data that the helpers pass in becomes exactly one `UnmixedContent`
        // item.
        return new UnmixedContent(pcData);
    }

    @Override
    public UnmixedContent createContent(int tagIndex, TypedElement child)
    {
        assert false : false;
        return null;
    }

    @Override
    public TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException> getParseClosure(int tagIndex)
    {
        return parseClosures.get(tagIndex) ;
    }

    @Override
    public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure(int tagIndex)
    {
        return decodeClosures.get(tagIndex) ;
    }
  }

  /**
   * Single factory shared by all instances. Code reaches it only through `factory()`, never by
   * reading this field directly.
   */
  private static ContentFactory factory;

  /**
   * Creates the factory on the first call and returns the same object on every later call.
   */
  private static ContentFactory factory()
  {
      if (factory == null)
          factory = new ContentFactory();

      return factory;
  }


    /**
     * Copies the given items into `content` in argument order and then runs the `set()` hook. The
     * no-argument constructor reaches here with an empty array, so `content` starts empty.
     */
    @Undocumented
    public Element_a_alpha(UnmixedContent... content)
    {
        super(name);
        this.content.addAll(Arrays.asList(content));
        set();
    }



    /**
     * DOM path. The superclass is initialised from the DOM element first, then the inherited
     * `parseMixed` fills `content` from it and reports to `parseListener`.
     */
    private Element_a_alpha(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomAttributeException
    {
        super(domElement);
        parseMixed(factory(), extension, parseListener, domElement, content);
    }



    /**
     * Pulls the DOM element out of the mapping, then reuses the DOM constructor, so both paths
     * fill content the same way.
     */
    Element_a_alpha(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomAttributeException
    {
        this(extractElement(contentMapping), extension, parseListener);
    }



    /**
     * Wraps the whole string as one item, so `content` holds exactly one element afterwards.
     */
    @Undocumented
    public Element_a_alpha(String pcdata)
    {
       this(new UnmixedContent(pcdata));
    }



    /**
     * Builds content from typed nodes first, then applies SAX attributes through `initAttrsSafe`
     * only when `attrs` is non-null. With null `attrs`, the result matches the public typed-node
     * varargs constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_a_alpha(@Opt Attributes attrs, TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content) ;
        if (attrs != null)
            initAttrsSafe(null, null, attrs);
    }



    /**
     * The `__PreAtts` parameter only keeps this signature apart from the public varargs one; its
     * value is never read. Content is filled by `semiparseMixed` before `set()` runs.
     */
    @SafeVarargs
    private Element_a_alpha(TypedAttribute.__PreAtts ignore, TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        super(name);
        semiparseMixed(factory(), content, this.content);
        set();
    }



    @SafeVarargs
    @Undocumented
    public Element_a_alpha(TypedSubstantial<Extension>... content) throws TdomContentException
    {
        this(TypedAttribute.__preAtts,content);
    }



    /**
     * Empty hook, invoked at the end of the content-filling constructors after `content` is
     * populated.
     */
    @Undocumented
    public void set()
    {
        // do nothing
    }



    @Undocumented
    public Element_a_alpha()
    {
        // Passes the shared empty array, so a new element has an empty content list and `set()`
        // has run.
        this(EMPTY_CONTENT);
    }



    /* == ENCODE / DECODE == */


    @Override
    public final void encode(EncodingOutputStream output, Extension extension)
        throws IOException
    {
        // Passes the item count and an iterator over `content` to the inherited writer. `decode`
        // reads the result back through `decodeMixed`.
        encodeMixed(output, extension, content.size(), content.iterator());
    }



    static Element_a_alpha decode(DecodingInputStream input, Extension extension)
        throws TdomContentException, IOException, TdomAttributeException
    {
        // The decoded array goes through the varargs constructor, so a decoded element is set up
        // like one built from items directly, `set()` included.
        return new Element_a_alpha(decodeMixed(factory(), input, extension, UnmixedContent.class, -1));
    }




    /* == DOM HANDLING == */

    /** <p> For internal use only. </p> */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest)
    {
        // Appends the inner content of each item to `dest` in list order, leaving this element's
        // own list unchanged.
        for (UnmixedContent item : content)
            dest.add(item.getContent());
    }


    /**
     * Semiparsing compares this value against the next node's tag index to decide whether that
     * node is an `a:alpha`.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    /* == SPECIAL INTERFACE METHODS (PCDataContainer, Visitable, Matchable) == */


    @Override
        public
    String getPCData() { return getPCData(this); }




    /* == MIXED CONTENT == */

    @Undocumented
    public
    void setContent(UnmixedContent... content)
    {
        // Clearing first makes this a replacement rather than an append. Unlike the constructors,
        // it does not call `set()`.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    /**
     * Returns the live list itself, so a caller's changes go straight into this element.
     */
    @Override
    @Undocumented
    public
    List<UnmixedContent> getContent() { return content; }




    /* == DOM PARSING == */

    static Element_a_alpha parse(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomAttributeException
    {
        // Static entry point over the private DOM constructor.
        return new Element_a_alpha(domElement, extension, parseListener);
    }



    /**
     * Static entry point over the content-mapping constructor.
     */
    static Element_a_alpha parse(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomAttributeException
    {
        return new Element_a_alpha(contentMapping, extension, parseListener);
    }



    /**
     * Cached parse closure, created by `getParseClosure` on first request.
     */
    private static TypedContent.ParsingConstructor<? extends Element_a_alpha,Element,Extension,TdomAttributeException> parseClosure;

    /**
     * Both `newInstance` overloads forward to the static `parse` methods: one for content
     * mappings, one for SAX streams.
     */
    static TypedContent.ParsingConstructor<? extends Element_a_alpha,Element,Extension,TdomAttributeException> getParseClosure()
    {
         if (parseClosure == null)
             parseClosure = new TypedContent.ParsingConstructor<Element_a_alpha,Element,Extension,TdomAttributeException>()
         {

            @Override
            public Element_a_alpha newInstance(ContentMapping contentMapping, Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                throws TdomContentException, TdomAttributeException
            {
                return Element_a_alpha.parse(contentMapping, extension, parseListener);
            }



            @Override
            public Element_a_alpha newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                throws TdomXmlException, TdomContentException, TdomAttributeException
            {
                return Element_a_alpha.parse(stream, extension, parseListener);
            }
        };

        return parseClosure;
    }



    /**
     * Cached decode closure, created by `getDecodeClosure` on first request.
     */
    private static TypedContent.DecodingConstructor<? extends Element_a_alpha,Extension,TdomAttributeException> decodeClosure;

    /**
     * The returned closure forwards to `decode`, so generic decoding code can build this element
     * by closure alone.
     */
    static TypedContent.DecodingConstructor<? extends Element_a_alpha,Extension,TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_a_alpha,Extension,TdomAttributeException>()
        {

            @Override
            public Element_a_alpha newInstance(DecodingInputStream input, Extension extension)
                throws TdomContentException, IOException, TdomAttributeException
            {
                return Element_a_alpha.decode(input, extension);
            }
        };

        return decodeClosure;
    }



    /* == SAX PARSING, MULTIPLICITY '*' == */

    static Element_a_alpha[] parseStar(SAXEventStream input, Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // Keeps parsing while the next start tag carries this element's name. If the first start
        // tag does not match, the result is an empty array.
        ArrayList<Element_a_alpha> res = new ArrayList<Element_a_alpha>() ;
        while (lookahead(input, extension, false))
            res.add(parse(input, extension, parseListener));
        return res.toArray(new Element_a_alpha[res.size()]);
    }



    /* == SAX PARSING, MULTIPLICITY '+' == */

    static Element_a_alpha[] parsePlus(SAXEventStream input, Extension extension,
                                TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // The first `parse` runs without a lookahead, so '+' always tries at least one element
        // before checking for more.
        ArrayList<Element_a_alpha> res = new ArrayList<Element_a_alpha>() ;
        do{
            res.add(parse(input, extension, parseListener));
        } while (lookahead(input, extension, false));
        return res.toArray(new Element_a_alpha[res.size()]);
    }




    /* == SAX PARSING, MULTIPLICITY '?' == */

    static Element_a_alpha parseOptional(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // Returns null, without consuming input, when the next start tag is a different element.
        if (lookahead(input, extension, false))
            return parse(input, extension, parseListener);
        return null;
    }




    /* == SAX PARSING ANY MULTIPLICITY == */

    static boolean lookahead(SAXEventStream input, Extension extension, boolean say)
    {
        // The result depends only on whether the next start tag matches this element's namespace
        // name.
        return input.lookaheadStartElement(name) ;
    }



    /**
     * Steps run in this order: match the start tag, collect the ethereals before the content,
     * parse mixed content, match the end tag, build the node, then attach the trailing ethereals.
     */
    public static Element_a_alpha parse(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // `in` is captured before the start tag is consumed and `out` before the end tag, so
        // `setLocation` spans from the opening tag to the closing tag.
        Location in = input.getLocation();
        matchStartElement(input, name);

        /* Handle node-related ethereals */
        List preceding = extractEthereals(input);

        /* Parse content */
        UnmixedContent[] content = parseMixed(factory(),input, extension, parseListener, EMPTY_CONTENT);

        Location out = input.getLocation();
        matchEndElement(input, name);

        Element_a_alpha res = new Element_a_alpha(content);
        res.setLocation(in, out);
        // Preceding ethereals are attached only when some were found.
        if (!preceding.isEmpty())
            res.getPrecedingEthereals().addAll(preceding);

            /* Handle node-related ethereals */
            List trailing = extractEthereals(input);
            // Trailing ethereals are read after the end tag and go into the ethereal container,
            // not the preceding list.
            if (!trailing.isEmpty())
                res.getEtherealContainer().getTrailingEthereals().addAll(trailing);
            // The listener is told last, so it sees the node with its location and both ethereal
            // lists already set.
            if (parseListener != null)
                    parseListener.element(res);
            return res;
    }



    /* == METHODS FOR GENERATION FROM MIXED CONTENT, MULTIPLICITY '*' == */

    static Element_a_alpha[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        // Consumes consecutive `a:alpha` nodes from the source. It stops at the first other tag or
        // at the end, possibly returning an empty array.
        ArrayList<Element_a_alpha> res = new ArrayList<Element_a_alpha>() ;
        while (lookahead(source, false))
            res.add(semiparse(source));
        return res.toArray(new Element_a_alpha[res.size()]);
    }




    /* == METHODS FOR GENERATION FROM MIXED CONTENT, MULTIPLICITY '+' == */

    static Element_a_alpha[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        // The first node is taken without a lookahead, so an empty or non-matching source reaches
        // `semiparse`'s exceptions.
        ArrayList<Element_a_alpha> res = new ArrayList<Element_a_alpha>() ;
        do{
            res.add(semiparse(source));
        } while (lookahead(source, false));
        return res.toArray(new Element_a_alpha[res.size()]);
    }




    /* == METHODS FOR GENERATION FROM MIXED CONTENT, MULTIPLICITY '?' == */

    @Opt
    static Element_a_alpha semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        // Returns null and leaves the source untouched when the next node is absent or of another
        // tag.
        if (lookahead(source, false))
            return semiparse(source);
        return null;
    }



    /* == METHODS FOR GENERATION FROM MIXED CONTENT, MULTIPLICITY ANY == */

    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> source, boolean say)
    {
        // Peeks without consuming, so a false result leaves the source position unchanged.
        if (source.hasNext())
        {
            Element item = source.lookahead(0) ;
            if (item.getTagIndex() == Element_a_alpha.TAG_INDEX)
                return true ;
        }
        return false ;
    }



    /**
     * Consumes one node only when its tag index equals `TAG_INDEX`. A different tag throws a
     * content exception naming that node, and an exhausted source throws
     * `TdomContentEndException`.
     */
    static Element_a_alpha semiparse(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        if (source.hasNext())
        {
            Element item = source.lookahead(0) ;
            // The cast cannot fail at runtime once the tag index matches, because only this class
            // returns `TAG_INDEX`.
            if (item.getTagIndex() == Element_a_alpha.TAG_INDEX)
                return (Element_a_alpha) source.next();
            else
                throw new TdomContentException(null, item.getName());
        }

        throw new TdomContentEndException(null) ;
    }



    /* == ACCEPT METHOD == */

     @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload for this class is chosen here.
        visitor.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher)
    {
        // Double dispatch on the matcher, as in `host`.
        matcher.action(this);
    }



    // ========================================================================
    // NAMESPACE AND NAME RELATED PART:

    public static final String TAG_NAME = "a:alpha" ;

    /** <p> Namespace URI used in generated namespace names. </p> */
    public final static String namespaceURI = "http://lorbevio.eu/doctypes/d2d_gp/basic";

    /**
     * Combined with `localName` and `namespaceURI` to form `name`, used by the constructors,
     * lookahead and tag matching.
     */
    static final String prefix = "a" ;

    static final String localName = "alpha" ;

    /** <p> Namespace URI and local name as may occur in DOM. </p> */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * This element defines no required attributes, so the check just returns the element for
     * chaining.
     */
    public final Element_a_alpha checkRequiredAttrs()
    {
        return this;
    }



    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the namespace name with this class object to describe the element in the typed
        // DTD.
        return new TypedDTD.ElementInfo(name, Element_a_alpha.class);
    }


}
