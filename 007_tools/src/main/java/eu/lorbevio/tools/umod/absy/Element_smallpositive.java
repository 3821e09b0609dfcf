/*
 * Models the "smallpositive" element of the UMod tree as an unstructured element whose only child
 * data is a checked list of text entries. Instances come from direct content or a string, from a
 * W3C DOM element via parseMixed, from a SAX event stream via parse (start tag, mixed content, end
 * tag), or from already-built child nodes via semiparseMixed. Binary encode writes the content
 * list, and decode rebuilds it through the same lazily created ContentFactory. Enclosing parsers
 * use the lookahead, star, plus and optional helpers to take zero, one or many consecutive
 * elements, by start-tag name on SAX streams or by tag index on node iterators.
 */
package eu.lorbevio.tools.umod.absy;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * UMod element type "smallpositive".
 * This is an unstructured element: "&lt;smallpositive>&lt;/smallpositive>".
 */
@User
public class Element_smallpositive extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The iterator-based lookahead and semiparse compare a node's getTagIndex() with this value,
     * and semiparse casts on that match alone, so no other element type may report 59.
     */
    public static final int TAG_INDEX=59;
    public static final String TAG_NAME="smallpositive";

    static final String namespaceURI="";
    static final String prefix="";
    static final String localName="";
    /**
     * Used by matchStartElement and matchEndElement in parse, by the SAX lookahead, and in the
     * semiparse error messages.
     */
    public static final NamespaceName name=new NamespaceName(TAG_NAME);

    ////////////////////////////////////////////////////////////////////////
    // Children
    ////////////////////////////////////////////////////////////////////////

    /**
     * UNSTRUCTURED.
     */
    @User
    public final CheckedList<Element.UnmixedContent> content;

    /**
     * Shared zero-length array: the no-argument constructor starts from it, and parse hands it to
     * parseMixed, whose result is then cast to UnmixedContent[].
     */
    @User
    public static final Element.UnmixedContent EMPTY_CONTENT[]=new Element.UnmixedContent[] {};

    ////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////

    /**
     * Constructor from content, also used for decoding.
     */
    public Element_smallpositive(Element.UnmixedContent... contents)
    {
        super(name);
        // The list is created before it is filled, so content is never null after construction. A
        // null contents array makes Arrays.asList throw NullPointerException.
        content=new CheckedList<UnmixedContent>();
        content.addAll(Arrays.asList(contents));

        // Runs after content is filled; the anonymous subclass built in parse overrides this
        // no-argument initAttrs to apply the captured SAX attributes, so they are applied here,
        // during construction.
        this.initAttrs();
        set(); // set user-defined attributes/children
    }

    /**
     * Parsing constructor.
     */
    private Element_smallpositive(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        super(element);
        content=new CheckedList<UnmixedContent>();
        // DOM path: parseMixed fills content from the element's children using the factory; unlike
        // the other constructors, this one calls neither initAttrs() nor set().
        parseMixed(factory(), extension, listener, element, content);
    }

    Element_smallpositive(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Pulls the DOM element out of the content mapping and reuses the DOM parsing constructor.
        this(extractElement(cm), extension, listener);
    }

    @User
    public Element_smallpositive(String pcdata)
    {
        // Wraps one string as a single entry, e.g. new Element_smallpositive("7") gives a content
        // list of size 1.
        this(new Element.UnmixedContent(pcdata));
    }

    @SafeVarargs
    public Element_smallpositive(TypedSubstantial<Extension>... children) throws TDOMException
    {
        // Null attributes make the semiparsing constructor skip initAttrs(Attributes) and run only
        // the no-argument initAttrs.
        this(null, children);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_smallpositive(@Opt Attributes attrs, TypedSubstantial<Extension>... children) throws TDOMException
    {
        super(name);
        content=new CheckedList<UnmixedContent>();

        // Order matters: explicit attributes first, then the overridable no-argument initAttrs,
        // then the children are turned into content entries; initAttrs(Attributes) is empty here,
        // so attrs changes nothing for this type.
        if(attrs!=null) this.initAttrs(attrs);
        this.initAttrs();
        // semiparseMixed converts the given child nodes into UnmixedContent entries and appends
        // them to content.
        semiparseMixed(factory(), children, content);

        set(); // set user-defined attributes/children
    }

    @User
    public Element_smallpositive()
    {
        // Delegates with the shared empty array, giving an element with an empty content list.
        this(EMPTY_CONTENT);
    }

    ////////////////////////////////////////////////////////////////////////
    // User-defined overrides
    ////////////////////////////////////////////////////////////////////////

    public void set()
    {
    } // set()

    ////////////////////////////////////////////////////////////////////////
    // Attributes and initialisation
    ////////////////////////////////////////////////////////////////////////

    @Override
    protected void initAttrs(Attributes attrs)
    {
    }

    ////////////////////////////////////////////////////////////////////////
    // Visitor handling
    ////////////////////////////////////////////////////////////////////////

    /**
     * Implements the <em>visitable</em> interface:
     * calls the respective {@code visit} method of a visitor.
     */
    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor's overload for Element_smallpositive is picked at compile
        // time from the static type of this.
        visitor.visit(this);
    }

    ////////////////////////////////////////////////////////////////////////
    // Identifiability
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same double dispatch as host, but for matchers.
        matcher.action(this);
    }

    ////////////////////////////////////////////////////////////////////////
    // Serialisation
    ////////////////////////////////////////////////////////////////////////

    @Override
    public final void encode(EncodingOutputStream out, Extension applicationData) throws IOException
    {
        // Passes the entry count together with the iterator over the same list, so both describe
        // one unchanged snapshot of content.
        this.encodeMixed(out, applicationData, content.size(), content.iterator());
    }

    static Element_smallpositive decode(DecodingInputStream in, Extension applicationData) throws IOException, TdomContentException
    {
        // Mirrors encode through the same factory; the decoded array goes to the varargs
        // constructor, so initAttrs() and set() run as for a freshly built element.
        return new Element_smallpositive((Element.UnmixedContent[])decodeMixed(factory(), in, applicationData, UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> implicitJunctors)
    {
        // Appends the raw content of each entry in list order to the caller's list; nothing
        // already in that list is removed.
        for(UnmixedContent raw:content) implicitJunctors.add(raw.getContent());
    }

    ////////////////////////////////////////////////////////////////////////
    // Tagging
    ////////////////////////////////////////////////////////////////////////

    /**
     * Returns the compiled tag index of this element type.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Extract the raw text from a mixed-content element.
     */
    @Override
    public String getPCData()
    {
        // Delegates to the inherited helper, passing this element as the container whose text is
        // collected.
        return this.getPCData(this);
    }

    ////////////////////////////////////////////////////////////////////////
    // Parsing support
    ////////////////////////////////////////////////////////////////////////

    private static ContentFactory factory;

    /**
     * Factory for text-only content: text becomes UnmixedContent, and both closure lists stay
     * empty, so no child element type is registered.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomContentException>
    {
        /**
         * Filled only in the static block below and never added to afterwards.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures;
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures;
        static
        {
            parseClosures=new ArrayList<>();
            decodeClosures=new ArrayList<>();
        }

        ContentFactory()
        {
            // The flag is passed to MixedContentFactory unchanged.
            super(false);
        }

        @Override
        public UnmixedContent createContent(String cdata)
        {
            // Each piece of character data becomes one UnmixedContent entry.
            return new UnmixedContent(cdata);
        }

        @Override
        public UnmixedContent createContent(int compiledID, TypedElement el)
        {
            // No element child can occur in this content; with assertions enabled this throws
            // AssertionError, otherwise null is returned.
            assert (false) : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(int compiledID)
        {
            // With the list empty, ArrayList.get throws IndexOutOfBoundsException for any
            // compiledID.
            return parseClosures.get(compiledID);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int compiledID)
        {
            return decodeClosures.get(compiledID);
        }
    } // class ContentFactory

    private static ContentFactory factory()
    {
        // Created on first use and then shared by every instance, by decode and by the SAX parse
        // path.
        if(factory==null) factory=new ContentFactory();
        return factory;
    }

    @User
    public void setContent(Element.UnmixedContent... contents)
    {
        // Clearing first replaces rather than appends; if contents is null, Arrays.asList throws
        // after the clear, leaving the list empty.
        content.clear();
        content.addAll(Arrays.asList(contents));
    }

    @Override
    @User
    public List<Element.UnmixedContent> getContent()
    {
        // Returns the live field, not a copy, so edits through the returned list change this
        // element's content.
        return content;
    }

    static Element_smallpositive parse(org.w3c.dom.Element node, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Static entry point that runs the private DOM parsing constructor.
        return new Element_smallpositive(node, applicationData, listener);
    }

    static Element_smallpositive parse(ContentMapping cm, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Used by the parse closure to build from a content mapping.
        return new Element_smallpositive(cm, applicationData, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_smallpositive, Element, Extension, TDOMException> getParseClosure()
    {
        // Built on the first request and cached in the static field below, so later calls return
        // the same object.
        if(parseClosure==null) parseClosure=new TypedContent.ParsingConstructor<Element_smallpositive, Element, Extension, TDOMException>() {
            @Override
            public Element_smallpositive newInstance(ContentMapping cm, Extension applicationData,
                    TypedNode.ParseListener<Element> listener) throws TDOMException
            {
                return Element_smallpositive.parse(cm, applicationData, listener);
            }

            @Override
            public Element_smallpositive newInstance(SAXEventStream sax, Extension applicationData,
                    TypedNode.ParseListener<Element> listener) throws TDOMException
            {
                // SAX variant of the closure; it forwards to the public parse below.
                return Element_smallpositive.parse(sax, applicationData, listener);
            }
        };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_smallpositive, Extension, TdomContentException> getDecodeClosure()
    {
        if(decodeClosure==null) decodeClosure=new TypedContent.DecodingConstructor<Element_smallpositive, Extension, TdomContentException>() {
            @Override
            public Element_smallpositive newInstance(DecodingInputStream in, Extension applicationData) throws IOException, TdomContentException
            {
                // The decode closure only forwards to the static decode.
                return Element_smallpositive.decode(in, applicationData);
            }
        };
        return decodeClosure;
    }

    /**
     * Lazily filled caches for the two closure getters above.
     */
    private static TypedContent.ParsingConstructor<? extends Element_smallpositive, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_smallpositive, Extension, TdomContentException> decodeClosure;

    static Element_smallpositive[] parseStar(SAXEventStream sax, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Zero or more: returns an empty array when no start tag for this type is next, e.g. two
        // adjacent <smallpositive> elements give an array of length 2.
        ArrayList<Element_smallpositive> children=new ArrayList<Element_smallpositive>();
        // iterate while an "optional" is/could start here:
        while(Element_smallpositive.lookahead(sax, applicationData, false)) children.add(Element_smallpositive.parse(sax, applicationData, listener));
        return children.toArray(new Element_smallpositive[children.size()]);
    }

    static Element_smallpositive[] parsePlus(SAXEventStream sax, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_smallpositive> children=new ArrayList<Element_smallpositive>();
        // One or more: the first element is parsed without a lookahead, so the caller must already
        // know one starts here, otherwise matchStartElement fails.
        do children.add(Element_smallpositive.parse(sax, applicationData, listener));
        // we already know that it could start here:
        while(Element_smallpositive.lookahead(sax, applicationData, false));
        return children.toArray(new Element_smallpositive[children.size()]);
    }

    /**
     * Parse an optional element of this type.
     * 
     * @param sax
     *            Will be read if (and only if) an element of this type
     *            is/can-be/would-be parseable starting here.
     * @return The parsed element, or null if there is none.
     */
    static @Opt Element_smallpositive parseOptional(SAXEventStream sax, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Lookahead first means the stream is untouched when null is returned.
        if(Element_smallpositive.lookahead(sax, applicationData, false)) return Element_smallpositive.parse(sax, applicationData, listener);
        else return null; // nothing parseable, nothing consumed
    }

    /**
     * Lookahead for elements of this type.
     * 
     * @param sax
     *            Will not be read.
     * @param applicationData
     *            Allows application specific data to be passed through the
     *            function.
     * @return true if there is a start tag for an element of this type at the
     *         current position of the stream.
     */
    static boolean lookahead(SAXEventStream sax, Extension applicationData, boolean dummy)
    {
        // Only checks whether the next start tag matches name; applicationData and dummy do not
        // affect the result.
        if(sax.lookaheadStartElement(name)) return true;
        else
            return false;
    }

    public static Element_smallpositive parse(SAXEventStream sax, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The start location is taken before the start tag is consumed.
        Location start=sax.getLocation();
        final /* effective */ Attributes attrs=matchStartElement(sax, name);
        // Collects the text between the start and end tags through the factory as UnmixedContent
        // entries.
        Element.UnmixedContent[] content=(Element.UnmixedContent[])parseMixed(factory(), sax, applicationData, listener, EMPTY_CONTENT);

        // The end location is taken before the end tag is consumed, so it marks the end of the
        // content.
        final Location end=sax.getLocation();
        matchEndElement(sax, name);

        // An anonymous subclass is needed because the constructor calls the no-argument initAttrs;
        // this override feeds the captured attributes into initAttrs(Attributes) during
        // construction.
        Element_smallpositive instance=new Element_smallpositive(content) {
            @Override
            protected void initAttrs()
            {
                this.initAttrs(attrs);
            }
        };

        // Location is set before the listener runs, so the listener already sees start and end
        // positions.
        instance.setLocation(start, end);
        if(listener!=null)
        {
            listener.element(instance);
        }
        return instance;
    }

    ////////////////////////////////////////////////////////////////////////
    // Semiparsing (parsing from a node iterator) support
    ////////////////////////////////////////////////////////////////////////

    static Element_smallpositive[] semiparseStar(LookaheadIterator<? extends Element> nodes) throws TDOMException
    {
        // Same zero-or-more loop as parseStar, but over already-built nodes, selected by tag
        // index.
        ArrayList<Element_smallpositive> children=new ArrayList<Element_smallpositive>();
        // iterate while an "optional" is/could start here:
        while(Element_smallpositive.lookahead(nodes, false)) children.add(Element_smallpositive.semiparse(nodes));
        return children.toArray(new Element_smallpositive[children.size()]);
    }

    static Element_smallpositive[] semiparsePlus(LookaheadIterator<? extends Element> nodes) throws TDOMException
    {
        ArrayList<Element_smallpositive> children=new ArrayList<Element_smallpositive>();
        // Needs at least one matching node; otherwise semiparse throws TDOMException on the first
        // pass.
        do children.add(Element_smallpositive.semiparse(nodes));
        // we already know that it could start here:
        while(Element_smallpositive.lookahead(nodes, false));
        return children.toArray(new Element_smallpositive[children.size()]);
    }

    /**
     * Parse an optional element of this type.
     * 
     * @param nodes
     *            Will be read if (and only if) the next node is an element
     *            of this type.
     * @return The parsed element, or null if there is none.
     */
    static @Opt Element_smallpositive semiparseOptional(LookaheadIterator<? extends Element> nodes) throws TDOMException
    {
        // When the next node is absent or of another type, the iterator is not advanced and null
        // is returned.
        if(Element_smallpositive.lookahead(nodes, false)) return Element_smallpositive.semiparse(nodes);
        else return null; // nothing parseable, nothing consumed
    }

    /**
     * Lookahead for elements of this type.
     * 
     * @param nodes
     *            Will not be advanced.
     * @return true if the next node is an element of this type.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> nodes, boolean dummy)
    {
        // An exhausted iterator gives false instead of failing in lookahead(0).
        if(nodes.hasNext() && nodes.lookahead(0).getTagIndex()==TAG_INDEX) return true;
        else
            return false;
    }

    static Element_smallpositive semiparse(LookaheadIterator<? extends Element> nodes) throws TDOMException
    {
        // Each failure names the expected tag: either the iterator is exhausted or the next node
        // has a different tag index.
        if(!nodes.hasNext()) throw new TDOMException("expected <"+name+">, found end");
        Element next=nodes.lookahead(0);
        // The node is consumed only after its tag index matches, so a mismatch leaves the iterator
        // where it was.
        if(next.getTagIndex()==TAG_INDEX) return (Element_smallpositive)nodes.next();
        else
            throw new TDOMException("expected <"+name+">, found <"+next.getName()+">");
    }

    ////////////////////////////////////////////////////////////////////////
    // Required Attribute checking
    ////////////////////////////////////////////////////////////////////////

    /**
     * Check that all required attributes have actually been set.
     * This element type has no required attributes.
     * The method's functional result is <code>this</code>, so that it can be used
     * in constructor chains.
     */
    public final Element_smallpositive checkRequiredAttrs()
    {
        // No checks are needed since this type has no attributes; returning this allows chaining.
        return this;
    } // checkRequiredAttrs()

    ////////////////////////////////////////////////////////////////////////
    // Static element information
    ////////////////////////////////////////////////////////////////////////

    /**
     * Returns a descriptor instance of type {@link TypedDTD.ElementInfo}
     * for this element type.
     * 
     * @return The descriptor for this element type.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new descriptor on each call from name and this class object.
        return new TypedDTD.ElementInfo(name, Element_smallpositive.class);
    }
} // class
