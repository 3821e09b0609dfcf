package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * Representation of an <b>xmlrep_att</b> element of the abstract syntax of
 * the <i>d2d2</i> language. The element has no attributes and empty content.
 */
@User
public class Element_xmlrep_att extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /*--------------------------------------------------------------------------------*/

    public static final int TAG_INDEX = 66;



    public static final String TAG_NAME = "xmlrep_att";


    /*--------------------------------------------------------------------------------*/

    // static data for the (static) element name:

    /*package*/ static final String namespaceURI = "";

    /*package*/ static final String prefix = "";

    /*package*/ static final String localName = "";

    /** A {@code NamespaceName} instance representing the qualified
     *   name of this element class. Precomputed, as the name is a
     *   constant for the class.
     */
    public static final NamespaceName name = new NamespaceName("xmlrep_att");



    /*-------------------------------- Constructor ---------------------------------*/


    public Element_xmlrep_att()
    {
        // The no-argument initAttrs() runs inside this constructor. The anonymous subclass created
        // in parse(SAXEventStream, ...) overrides it to supply the parsed attributes, so the call
        // has to stay here, after super.
        super(Element_xmlrep_att.name);

        // set() runs last so that it would see initialized attributes. For this element it does
        // nothing.
        initAttrs();

        set();
    }



    /** Constructor for <b>parsing</b> a DOM representation.
     *
     * @param element the DOM element to be parsed
     * @param containerInfo the containing object (context); not used here
     * @param parseListener the (optional) {@code ParseListener}; not used here
     */
    private Element_xmlrep_att(org.w3c.dom.Element element, Extension containerInfo,
                               TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // Only the DOM element reaches the superclass. containerInfo and parseListener are
        // ignored, so DOM-built nodes fire no listener event.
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
    /*package*/ Element_xmlrep_att(ContentMapping contentMapping, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        // extractElement obtains the DOM element from the mapping, then the private DOM
        // constructor takes over. Failures surface as TdomContentException.
        this(extractElement(contentMapping),
                containerInfo, parseListener);
    }



    /*------------------------------ 'new' constructor -----------------------------*/

    /** New constructor, for programmatically forming an AST.
     */
    @SafeVarargs
    public Element_xmlrep_att(TypedSubstantial<Extension> ... children)
            throws TdomContentException
    {
        // Passing null Attributes routes through the semiparsing constructor with no explicit
        // attributes, while still checking children for emptiness.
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
    public Element_xmlrep_att(@Opt Attributes attributes, TypedSubstantial<Extension>... children)
            throws TdomContentException
    {
        super(Element_xmlrep_att.name);
        // Given attributes are applied before the initAttrs() hook. Reversing these lines would
        // run the hook first.
        if (attributes != null) this.initAttrs(attributes);
        initAttrs();
        // The content is empty, so any child supplied here is checked by semiparseEmpty. Pass
        // none.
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
    /*package*/ static Element_xmlrep_att decode(DecodingInputStream in,
            Extension containerInfo)
            throws IOException, TdomContentException
    {
        // Nothing is read, matching encode, which writes nothing. Both sides must change together
        // if data is ever added, or the stream loses alignment.
        return new Element_xmlrep_att();
    }



    /**
     * There are no children, so the snapshot list is left untouched.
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
        // lookahead(LookaheadIterator, ...) and semiparse compare only this value. It must be
        // unique among element classes for the cast in semiparse to hold.
        return TAG_INDEX;
    }




    /*============================ Parsing constructor ============================*/



    /**
     * Create from a prior DOM parse.
     *
     * @param referencedNode the DOM element to be parsed
     */
    /*package*/ static Element_xmlrep_att parse(org.w3c.dom.Element referencedNode,
            Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        Element_xmlrep_att node =
                new Element_xmlrep_att(referencedNode, containerInfo, parseListener);

        // No listener notification or location is recorded here, unlike the SAX parse.
        return node;
    }



    /**
     * Create from a content mapper (when embedded in parent content).
     */
    /*package*/ static Element_xmlrep_att parse(ContentMapping contentMapping,
            Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException
    {
        Element_xmlrep_att node =
                new Element_xmlrep_att(contentMapping, containerInfo, parseListener);

        // Same as the DOM overload: the listener is not called and no location is set.
        return node;
    }



    /*==================================== Closure ====================================*/

    /**
     * Closure to invoke the parsing methods in generic contexts; created lazily.
     */
    @SuppressWarnings({ "unchecked", "synthetic-access" })
    /*package*/ static
    TypedContent.ParsingConstructor<? extends Element_xmlrep_att, Element, Extension, RuntimeException>
    getParseClosure()
    {
        // Initialization is lazy and unsynchronized; racing first calls may build separate
        // instances. The closure carries no state, so results do not differ.
        if (Element_xmlrep_att.parseClosure == null)

            Element_xmlrep_att.parseClosure =
                    new TypedContent.ParsingConstructor<Element_xmlrep_att, Element, Extension, RuntimeException> ()
                    {
                        @Override
                        public Element_xmlrep_att newInstance(ContentMapping contentMapping,
                                Extension containerInfo,
                                TypedNode.ParseListener<Element> parseListener)
                                throws TdomContentException
                        {
                            // Goes to the content-mapping overload, which does not use the
                            // listener.
                            return Element_xmlrep_att.parse(contentMapping, containerInfo,
                                    parseListener);
                        }

                        @Override
                        public Element_xmlrep_att newInstance(SAXEventStream contentStream,
                                Extension containerInfo,
                                TypedNode.ParseListener<Element> parseListener)
                                throws TdomContentException, TdomXmlException
                        {
                            // Goes to the SAX overload, which sets locations and calls the
                            // listener.
                            return Element_xmlrep_att.parse(contentStream, containerInfo,
                                    parseListener);
                        }
                    };

        return Element_xmlrep_att.parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_xmlrep_att, Element, Extension, RuntimeException> parseClosure = null;



    /*==================================== Closure ====================================*/

    /**
     * Closure to invoke the decoding method in generic contexts; created lazily.
     */
    @SuppressWarnings({ "unchecked", "synthetic-access" })
    /*package*/ static TypedContent.DecodingConstructor<? extends Element_xmlrep_att, Extension, RuntimeException>
    getDecodeClosure()
    {
        // Lazy and unsynchronized like getParseClosure; the decoder closure holds no state.
        if (Element_xmlrep_att.decodeClosure == null)

            Element_xmlrep_att.decodeClosure =
                    new TypedContent.DecodingConstructor<Element_xmlrep_att, Extension, RuntimeException> ()
                    {
                        @Override
                        public Element_xmlrep_att newInstance(DecodingInputStream in,
                                Extension containerInfo)
                                throws IOException, TdomContentException
                        {
                            // decode consumes nothing from the stream, and so neither does this
                            // closure.
                            return Element_xmlrep_att.decode(in, containerInfo);
                        }
                    };

        return Element_xmlrep_att.decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_xmlrep_att, Extension, RuntimeException>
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
    /*package*/ static Element_xmlrep_att[] parseStar(
            SAXEventStream content, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomXmlException
    {
        // With no match the result is an empty array rather than null.
        List<Element_xmlrep_att> nodeList = new ArrayList<>();
        // lookahead does not consume, so a non-matching event remains for the caller's next rule.
        while (lookahead(content, containerInfo, false))
        {
            nodeList.add(parse(content, containerInfo, parseListener));
        }
        return nodeList.toArray(new Element_xmlrep_att[nodeList.size()]);
    }

    /** One-or-more parsing method. */
    /*package*/ static Element_xmlrep_att[] parsePlus(
            SAXEventStream content, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomXmlException
    {
        List<Element_xmlrep_att> nodeList = new ArrayList<>();
        // The first parse is not guarded by lookahead. A missing start tag makes matchStartElement
        // fail, so a returned array has at least one entry.
        do { nodeList.add(parse(content, containerInfo, parseListener)); }
        while (lookahead(content, containerInfo, false));
        return nodeList.toArray(new Element_xmlrep_att[nodeList.size()]);
    }

    /** Optional parsing method. */
    /*package*/ static Element_xmlrep_att parseOptional(
            SAXEventStream content, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomXmlException
    {
        // Yields null, consuming nothing, when the next event is not this element's start tag.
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
        // Matches on element name alone; containerInfo and silent play no part.
        return content.lookaheadStartElement(name);
    }




    /*============================= Parsing method =============================*/

    /**
     * Parse from a SAX stream: matches the start and end tag, records the
     *   locations and notifies the (optional) listener.
     */
    public static Element_xmlrep_att parse(SAXEventStream content, Extension containerInfo,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomXmlException
    {
        // Captured before matchStartElement consumes the start tag, so it marks the opening
        // position.
        Location locator = content.getLocation();

        final Attributes attrs = matchStartElement(content, name);
        // Taken between the start and end tag, so for this empty element it is the position of the
        // end tag.
        Location closeLocator = content.getLocation();
        // The end tag has to follow immediately. Intervening content makes this match fail.
        matchEndElement(content, name);
        Element_xmlrep_att result =
                new Element_xmlrep_att()
                {
                    // This override is how the parsed attributes reach the base constructor, which
                    // calls initAttrs() before the new object can hold them in a field.
                    @Override
                    protected void initAttrs() { super.initAttrs(attrs); }
                };
        // Locations are set before notification so the listener can read them.
        result.setLocation(locator, closeLocator);

        // A null listener simply skips notification.
        if (parseListener != null)
            parseListener.element(result);
        return result;
    }



    /*==================== Parsing from suspended sub-elements ====================*/

    /**
     * Zero-or-more parsing from already constructed sub-elements.
     */
    /*package*/ static Element_xmlrep_att[] semiparseStar(
            LookaheadIterator<? extends Element> suspendedElements)
            throws TdomContentException
    {
        List<Element_xmlrep_att> nodeList = new ArrayList<> ();
        // Ends at the end of the iterator or at the first element of another tag, which stays
        // unconsumed.
        while (lookahead(suspendedElements, false))
        {
            nodeList.add(semiparse (suspendedElements));
        }
        Element_xmlrep_att[] result =
                nodeList.toArray
                (new Element_xmlrep_att [nodeList.size()]);

        return result;
    }



    /**
     * One-or-more parsing from already constructed sub-elements.
     */
    /*package*/ static Element_xmlrep_att[] semiparsePlus(
            LookaheadIterator<? extends Element> suspendedElements)
            throws TdomContentException
    {
        List<Element_xmlrep_att> nodeList = new ArrayList<> ();
        // The first semiparse runs unconditionally, so an empty or mismatching iterator throws
        // TdomContentException and the result is never empty.
        do { nodeList.add(semiparse (suspendedElements)); }
        while (lookahead(suspendedElements, false));

        Element_xmlrep_att[] result =
                nodeList.toArray
                (new Element_xmlrep_att [nodeList.size()]);

        return result;
    }



    /**
     * Optional parsing from already constructed sub-elements.
     */
    @Opt
    /*package*/ static Element_xmlrep_att semiparseOptional(
            LookaheadIterator<? extends Element> suspendedElements)
            throws TdomContentException
    {
        // Null is returned, and nothing consumed, when the next element is missing or of a
        // different type.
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
        // hasNext() has to be tested before lookahead(0); the && short-circuit keeps that order.
        return
                // there is a next unparsed element
                suspendedElements.hasNext() &&
                // and the next element is matched by my lookahead
                suspendedElements.lookahead(0).getTagIndex() == TAG_INDEX;
    }


    /**
     * Takes the next sub-element, which must be of this element type.
     */
    /*package*/ static Element_xmlrep_att semiparse(
            LookaheadIterator<? extends Element> suspendedElements)
            throws TdomContentException
    {
        // An exhausted iterator gives TdomContentEndException instead of naming a tag.
        if (! suspendedElements.hasNext ())
            throw new TdomContentEndException((Element) null);
        else
        {
            // Peeking leaves the iterator untouched if the tag check below fails.
            Element suspendedElement = suspendedElements.lookahead(0);

            if (suspendedElement.getTagIndex() != TAG_INDEX)
                throw new TdomContentException((Element) null, suspendedElement.getName());
            else
                return (Element_xmlrep_att) suspendedElements.next(); // cast OK, according lookahead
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
        // Double dispatch selects the visitor method for this concrete type.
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
    public final Element_xmlrep_att checkRequiredAttrs()
    {
        // There are no attributes to check; it returns this to allow chaining.
        return this;
    }




    /*============================= 'User' markings =============================*/


    /**
     * User interface information.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call builds a fresh info object, so identity comparisons between results do not
        // hold.
        return new TypedDTD.ElementInfo(name, Element_xmlrep_att.class);
    }

}
