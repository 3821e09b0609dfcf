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
 * Representation of an <b>upcase</b> element of the abstract syntax of
 * the <i>d2d2</i> language. The element has no attributes and empty content.
 */
@User
public class Element_upcase extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /*--------------------------------------------------------------------------------*/

    public static final int TAG_INDEX = 8;



    public static final String TAG_NAME = "upcase";


    /*--------------------------------------------------------------------------------*/

    // static data for the (static) element name:

    /*package*/ static final String namespaceURI = "";

    /*package*/ static final String prefix = "";

    /*package*/ static final String localName = "";

    /** A {@code NamespaceName} instance representing the qualified
     *   name of this element class. Precomputed, as the name is a
     *   constant for the class.
     */
    public static final NamespaceName name = new NamespaceName("upcase");



    /*-------------------------------- Constructor ---------------------------------*/


    public Element_upcase()
    {
        // The no-argument initAttrs() runs while this constructor is still executing. The
        // anonymous subclass built in parse(SAXEventStream, ...) overrides it to hand over the
        // parsed attributes, so the call must stay inside the constructor and must follow super.
        super(Element_upcase.name);

        // set() comes last so that any future child assignments see the attributes already
        // initialized. For this element both steps do nothing.
        initAttrs();

        set();
    }



    /** Constructor for <b>parsing</b> a DOM representation.
     *
     * @param element the DOM element to be parsed
     * @param containerInfo the containing object (context); not used here
     * @param parseListener the (optional) {@code ParseListener}; not used here
     */
    private Element_upcase(org.w3c.dom.Element element, Extension containerInfo,
                           TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // Only the DOM element is handed to the superclass. containerInfo and parseListener are
        // ignored, so no listener event is fired for nodes built from a DOM.
        super(element);
    }



    /*-------------------------------- Constructor ---------------------------------*/

    /** Constructor for parsing from a content mapping, by extracting the
     *   DOM element from it.
     *
     * @param contentMapping a mapping of XML content
     * @param containerInfo the containing object (context)
     * @param parseListener the (optional) {@code ParseListener}
     */
    /*package*/ Element_upcase(ContentMapping contentMapping, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // extractElement pulls the DOM element out of the mapping, and the private DOM constructor
        // then handles it. Any failure surfaces as TDOMException.
        this(extractElement(contentMapping),
                containerInfo, parseListener);
    }



    /*------------------------------ 'new' constructor -----------------------------*/

    /** New constructor, for programmatically forming an AST.
     */
    @SafeVarargs
    public Element_upcase(TypedSubstantial<Extension> ... children)
            throws TDOMException
    {
        // A null Attributes selects the semiparsing constructor without explicit attributes. The
        // children still go through the emptiness check there.
        this((Attributes)null, children);
    }



    /*--------------------------------- Constructor --------------------------------*/

    /**
     * Semi-parsing constructor: takes the XML attributes (optionally)
     *   and the ASTs of the sub-elements, which must be empty.
     *
     * @param attributes XML attributes, or {@code null}
     * @param children ASTs of the sub-elements
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_upcase(@Opt Attributes attributes, TypedSubstantial<Extension>... children)
            throws TDOMException
    {
        super(Element_upcase.name);
        // Explicit attributes are applied first, and then the plain initAttrs() hook runs.
        // Swapping the two lines would let the hook run before the given attributes are in place.
        if (attributes != null) this.initAttrs(attributes);
        initAttrs();
        // This element has empty content, so any child passed here is checked by semiparseEmpty.
        // Callers should pass no children.
        semiparseEmpty(children);

        set();
    }



    /**
     * Child setter aspect; nothing to set for this element.
     */
    public void set()
    {
        /* empty */
    }




    /*============================== Serialization ==============================*/

    /**
     * Writes out an external representation of the node; nothing is written
     *   for this element.
     *
     * @param out the stream to write to
     * @param containerInfo passed to sub-nodes
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension containerInfo)
            throws IOException
    {
    }



    /**
     * Creates a new node; nothing is read from the stream.
     */
    /*package*/ static Element_upcase decode(DecodingInputStream in,
            Extension containerInfo)
            throws IOException
    {
        // No bytes are consumed, which mirrors encode writing nothing. If a field is ever added,
        // encode and decode must change together or the stream falls out of step.
        return new Element_upcase();
    }



    /**
     * There are no child elements, so nothing is added to the snapshot list.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
    {
    }


    /**
     * Returns the unique tag index of this element class.
     *
     * @return the tag index
     */
    @Override
    public final int getTagIndex()
    {
        // TAG_INDEX is the only thing both lookahead(LookaheadIterator, ...) and semiparse
        // compare. It must differ from every other element class's index, or the cast in semiparse
        // could meet a foreign type.
        return TAG_INDEX;
    }




    /*============================ Parsing constructor ============================*/



    /**
     * Create from a prior DOM parse.
     *
     * @param referencedNode the DOM element to be parsed
     */
    /*package*/ static Element_upcase parse(org.w3c.dom.Element referencedNode,
            Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        Element_upcase node =
                new Element_upcase(referencedNode, containerInfo, parseListener);

        // The node is returned without notifying the listener, unlike parse(SAXEventStream, ...).
        return node;
    }



    /**
     * Create from a content mapper (when embedded in parent content).
     */
    /*package*/ static Element_upcase parse(ContentMapping contentMapping,
            Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        Element_upcase node =
                new Element_upcase(contentMapping, containerInfo, parseListener);

        // As with the DOM variant, no listener call and no location are recorded here.
        return node;
    }



    /*==================================== Closure ====================================*/

    /**
     * Closure to invoke the parsing methods in generic contexts; created lazily.
     */
    @SuppressWarnings({ "unchecked", "synthetic-access" })
    /*package*/ static
    TypedContent.ParsingConstructor<? extends Element_upcase, Element, Extension>
    getParseClosure()
    {
        // Lazy creation is not synchronized, so concurrent first calls may each build an instance.
        // The closure holds no state, so whichever instance wins behaves the same.
        if (Element_upcase.parseClosure == null)

            Element_upcase.parseClosure =
                    new TypedContent.ParsingConstructor<Element_upcase, Element, Extension> ()
                    {
                        @Override
                        public Element_upcase newInstance(ContentMapping contentMapping,
                                Extension containerInfo,
                                TypedNode.ParseListener<Element> parseListener)
                                throws TDOMException
                        {
                            // Delegates to the content-mapping overload, which ignores the
                            // listener.
                            return Element_upcase.parse(contentMapping, containerInfo,
                                    parseListener);
                        }

                        @Override
                        public Element_upcase newInstance(SAXEventStream contentStream,
                                Extension containerInfo,
                                TypedNode.ParseListener<Element> parseListener)
                                throws TDOMException
                        {
                            // Delegates to the SAX overload, which records locations and notifies
                            // the listener.
                            return Element_upcase.parse(contentStream, containerInfo,
                                    parseListener);
                        }
                    };

        return Element_upcase.parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_upcase, Element, Extension> parseClosure = null;



    /*==================================== Closure ====================================*/

    /**
     * Closure to invoke the decoding method in generic contexts; created lazily.
     */
    @SuppressWarnings({ "unchecked", "synthetic-access" })
    /*package*/ static TypedContent.DecodingConstructor<? extends Element_upcase, Extension>
    getDecodeClosure()
    {
        // Same lazy, unsynchronized pattern as getParseClosure; the closure is stateless.
        if (Element_upcase.decodeClosure == null)

            Element_upcase.decodeClosure =
                    new TypedContent.DecodingConstructor<Element_upcase, Extension> ()
                    {
                        @Override
                        public Element_upcase newInstance(DecodingInputStream in,
                                Extension containerInfo)
                                throws IOException
                        {
                            // decode reads nothing from the stream, so the same holds for this
                            // closure.
                            return Element_upcase.decode(in, containerInfo);
                        }
                    };

        return Element_upcase.decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_upcase, Extension>
            decodeClosure = null;




    /*--------------------------------------------------------------------------------*/

    /** Initialize the attributes that are present in the XML; this element has none.
     * @param attributes the XML attributes to take
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {


    }


    /*--------------------------------------------------------------------------------*/

    /** Zero-or-more parsing method. */
    /*package*/ static Element_upcase[] parseStar(
            SAXEventStream content, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // Zero matches yields an empty array, never null.
        List<Element_upcase> nodeList = new ArrayList<>();
        // lookahead only peeks, so a non-matching event is left in the stream for the caller's
        // next rule.
        while (lookahead(content, containerInfo, false))
        {
            nodeList.add(parse(content, containerInfo, parseListener));
        }
        return nodeList.toArray(new Element_upcase[nodeList.size()]);
    }

    /** One-or-more parsing method. */
    /*package*/ static Element_upcase[] parsePlus(
            SAXEventStream content, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        List<Element_upcase> nodeList = new ArrayList<>();
        // The first parse runs without a lookahead. If no upcase start tag is next,
        // matchStartElement reports the error, so a returned array always holds at least one
        // element.
        do { nodeList.add(parse(content, containerInfo, parseListener)); }
        while (lookahead(content, containerInfo, false));
        return nodeList.toArray(new Element_upcase[nodeList.size()]);
    }

    /** Optional parsing method. */
    /*package*/ static Element_upcase parseOptional(
            SAXEventStream content, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // Returns null when the next event is not this element's start tag; nothing is consumed
        // then.
        return lookahead(content, containerInfo, false)
                ? parse(content, containerInfo, parseListener)
                        : null;
    }

    /** Lookahead to this element within content (see {@link #parse}). No
     *   further side effects or exceptions!
     *
     * @param silent not used
     * @return {@code true} only if the next event is a start tag of this element.
     */
    /*package*/ static boolean lookahead(SAXEventStream content,
            Extension containerInfo, boolean silent)
    {
        // Peeks by element name only. The containerInfo and silent arguments do not affect the
        // result.
        return content.lookaheadStartElement(name);
    }




    /*============================= Parsing method =============================*/

    /**
     * Parse from a SAX stream: matches the start and end tag, records the
     *   locations and notifies the (optional) listener.
     */
    public static Element_upcase parse(SAXEventStream content, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException
    {
        // The opening location must be read before matchStartElement consumes the start tag.
        Location locator = content.getLocation();

        final Attributes attrs = matchStartElement(content, name);
        // Read after the start tag and before the end tag, so for this empty element it marks
        // where the end tag begins.
        Location closeLocator = content.getLocation();
        // The end tag must follow the start tag directly. Any content in between makes
        // matchEndElement fail.
        matchEndElement(content, name);
        Element_upcase result =
                new Element_upcase()
                {
                    // The attribute set is passed in through this override because the base
                    // constructor calls initAttrs() before any field of a new instance could hold
                    // it.
                    @Override
                    protected void initAttrs() { super.initAttrs(attrs); }
                };
        // Locations are set before the listener runs, so the listener already sees them.
        result.setLocation(locator, closeLocator);

        // The listener is optional; null skips notification.
        if (parseListener != null)
            parseListener.element(result);
        return result;
    }



    /*==================== Parsing from suspended sub-elements ====================*/

    /**
     * Zero-or-more parsing from already constructed sub-elements.
     */
    /*package*/ static Element_upcase[] semiparseStar(
            LookaheadIterator<? extends Element> suspendedElements)
            throws TDOMException
    {
        List<Element_upcase> nodeList = new ArrayList<> ();
        // Stops at the end of the iterator or at the first element with a different tag, leaving
        // that element unconsumed.
        while (lookahead(suspendedElements, false))
        {
            nodeList.add(semiparse (suspendedElements));
        }
        Element_upcase[] result =
                nodeList.toArray
                (new Element_upcase [nodeList.size()]);

        return result;
    }



    /**
     * One-or-more parsing from already constructed sub-elements.
     */
    /*package*/ static Element_upcase[] semiparsePlus(
            LookaheadIterator<? extends Element> suspendedElements)
            throws TDOMException
    {
        List<Element_upcase> nodeList = new ArrayList<> ();
        // The first semiparse is unconditional, so an empty or mismatching iterator throws
        // TDOMException. The result is never empty.
        do { nodeList.add(semiparse (suspendedElements)); }
        while (lookahead(suspendedElements, false));

        Element_upcase[] result =
                nodeList.toArray
                (new Element_upcase [nodeList.size()]);

        return result;
    }



    /**
     * Optional parsing from already constructed sub-elements.
     */
    @Opt
    /*package*/ static Element_upcase semiparseOptional(
            LookaheadIterator<? extends Element> suspendedElements)
            throws TDOMException
    {
        // Returns null and consumes nothing when the next element is absent or of another type.
        return lookahead(suspendedElements, false)
                ? semiparse (suspendedElements)
                        : null;
    }


    /**
     * Lookahead to this element within a stream of sub-elements.
     *
     * @param silent not used
     * @return {@code true} only if there is a next element and it is of this
     *   element type.
     */
    /*package*/ static boolean lookahead(
            LookaheadIterator<? extends Element> suspendedElements, boolean silent)
    {
        // The hasNext() check must come first, because lookahead(0) is only asked for when an
        // element exists. The && short-circuit provides that ordering.
        return
                // there is a next unparsed element
                suspendedElements.hasNext() &&
                // and the next element is matched by my lookahead
                suspendedElements.lookahead(0).getTagIndex() == TAG_INDEX;
    }


    /**
     * Takes the next sub-element, which must be of this element type.
     */
    /*package*/ static Element_upcase semiparse(
            LookaheadIterator<? extends Element> suspendedElements)
            throws TDOMException
    {
        // An exhausted iterator reports "found end" rather than a tag name.
        if (! suspendedElements.hasNext ())
            throw new TDOMException("expected <" + name + ">, found end");
        else
        {
            // This peeks without consuming, so on a mismatch the iterator is left unchanged for
            // error recovery by the caller.
            Element suspendedElement = suspendedElements.lookahead(0);

            if (suspendedElement.getTagIndex() != TAG_INDEX)
                throw new TDOMException("expected <" + name + ">, " +
                        "found <" + suspendedElement.getName() + ">");
            else
                return (Element_upcase) suspendedElements.next(); // cast OK, according lookahead
        }
    }




    /*================================ 'Visitable' =================================*/

    /**
     * Host visitor acceptor
     *
     * @param visitor the visitor to host
     */
    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch picks the visitor overload for this concrete type.
        visitor.visit(this);
    }




    /*================================ 'Matchable' =================================*/

    /** Hands this object over to the matcher.
     *
     * @param matcher the {@link BaseMatcher matcher} to hand
     *   {@code this} object over to
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }




    /** Check of the required attributes; this element has none.
     */
    public final Element_upcase checkRequiredAttrs()
    {
        // There are no required attributes, so nothing is checked. It returns this so calls can be
        // chained.
        return this;
    }




    /*============================= 'User' markings =============================*/


    /**
     * User interface information.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is built on every call; callers should not rely on identity.
        return new TypedDTD.ElementInfo(name, Element_upcase.class);
    }

}
