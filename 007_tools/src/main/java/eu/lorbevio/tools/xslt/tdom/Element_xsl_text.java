package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Element crafting <code>&lt;xsl:text&gt;</code>.
 *  
 */
@User
public class Element_xsl_text
   extends Element
   implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
    @Override
    protected void initAttrs(Attributes attrs)
    {
        this.attr_disable_output_escaping = Attr_disable_output_escaping.from(attrs);
    }
    /**
     * element tag index.
     */
    public static final int    TAG_INDEX          = 15;

    private static ContentFactory factory;
    private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension>
    {
        /**
         * These closure tables are never filled here, so get(tag_index) throws
         * IndexOutOfBoundsException unless entries are added elsewhere before any lookup.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>> parseClosures      = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>>();
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension>>         decodeClosures     = new ArrayList<TypedContent.DecodingConstructor<?, Extension>>();

        ContentFactory()
        {
            // true selects the mixed content mode of the base factory for this element, which
            // holds PCData only.
            super(true);
        }

        public UnmixedContent createContent(String content)
        {
            return new UnmixedContent(content);
        }

        /**
         * xsl:text admits only character data, so this path is never expected to be reached. With
         * assertions disabled it returns null.
         */
        public UnmixedContent createContent(int tag_index, TypedElement child_element)
        {
            assert(false);
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension> getParseClosure(int tag_index)
        {
            return parseClosures.get(tag_index);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension> getDecodeClosure(int tag_index)
        {
            return decodeClosures.get(tag_index);
        }
    }

    public final @User CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

    @User
    public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[] {};

    @User
    public static class Attr_disable_output_escaping extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        @User
        public static final NamespaceName name         = new NamespaceName("", "", "disable-output-escaping");

        static final String                    defaultValue = null;

        /**
         * Shared sentinel meaning "attribute absent". It is compared by identity in
         * getAttr_disable_output_escaping, so it must never be mutated through an element.
         */
        public static final Attr_disable_output_escaping unspecified = new Attr_disable_output_escaping();
        static {
            unspecified.makeUnspecified();
        }

        public Attr_disable_output_escaping()
        {
            super(name, defaultValue);
        }

        public Attr_disable_output_escaping(String value)
        {
            super(name, value);
        }

        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }

        /**
         * Check value of property 'required' and 'fixed'. FOR INTERNAL USE ONLY.
         *  
         */
        public void checkRequired()
        {
        }

        /**
         * Internal factory, for use in compiled methods.
         *      
         */
        @User
        public static Attr_disable_output_escaping from(org.w3c.dom.Element dom_element)
        {
            String value = find(dom_element, name);
            // A missing attribute yields the shared sentinel rather than null, so readers of the
            // field never see null.
            return (value != null) ? new Attr_disable_output_escaping(value) : unspecified; 
        }

        /**
         * Internal factory, for use in compiled methods.
         *      
         */
        @User
        public static Attr_disable_output_escaping from(Attributes attrs)
        {
            String value = find(attrs, name);
            return (value != null) ? new Attr_disable_output_escaping(value) : unspecified; 
        }

        public final boolean isOptional()
        {
            return true;
        }

        public final boolean isFixed()
        {
            return false;
        }

        @User
        public void clearValue()
        {
        	super.clearValue();
        }

        public final String getDefaultValue()
        {
            return defaultValue;
        }
        
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_disable_output_escaping.class);
        }
    }

    private Attr_disable_output_escaping attr_disable_output_escaping = Attr_disable_output_escaping.unspecified;

    public static final String              TAG_NAME       = "xsl:text";

    static final String              namespaceURI      = "http://www.w3.org/1999/XSL/Transform";

    static final String              prefix            = "xsl";

    static final String              localName         = "text";

    public static final NamespaceName   name    = new NamespaceName(Element_xsl_text.namespaceURI,
                                                                 Element_xsl_text.prefix,
                                                                 Element_xsl_text.localName);

    public Element_xsl_text(UnmixedContent... content)
    {
        super(Element_xsl_text.name);
        // The varargs array is copied into the checked list, so later changes to the caller's
        // array do not affect this element.
        this.content.addAll(Arrays.asList(content));
        initAttrs();
        set();
    }

    private Element_xsl_text(org.w3c.dom.Element dom_element, Extension dialect, TypedNode.ParseListener<Element> listener)
       throws TDOMException
    {
        super(dom_element);
        parseMixed(factory(), dialect, listener, dom_element, content);
        // Attributes are read after the content has been parsed, so an attribute error is reported
        // only once the content is accepted.
        attr_disable_output_escaping = Attr_disable_output_escaping.from(dom_element);
    }

    Element_xsl_text(ContentMapping content_mapping, Extension dialect, TypedNode.ParseListener<Element> listener)
       throws TDOMException
    {
        // The content mapping is reduced to its DOM element, and parsing then follows the same
        // path as DOM input.
        this(extractElement(content_mapping), dialect, listener);
    }

    @User
    public Element_xsl_text(String content)
    {
    	this(new UnmixedContent(content));
    }

    @SafeVarargs
    public Element_xsl_text(TypedSubstantial<Extension>... content) throws TDOMException
    {
        this(null /* no attributes */, content);
    }

    @SafeVarargs
    @SemiparsingConstructor
    public Element_xsl_text(@Opt Attributes attrs, TypedSubstantial<Extension>... content) throws TDOMException
    {
    	super(Element_xsl_text.name);
    	// A null attrs is allowed; it is how the content-only constructor marks that no attributes
    	// are given.
    	if (attrs != null) {
    		initAttrs(attrs);
    	}
    	// Called after the optional attrs, so a subclass override of initAttrs() still runs last.
    	initAttrs();
        semiparseMixed(factory(), content, this.content);
        set();
    }

    @User
    public Element_xsl_text()
    {
    	this(EMPTY_CONTENT);
    }

    public void set()
    {
    }

    /**
     * Encode this {@link TypedNode} by the given
     * {@link EncodingOutputStream}.
     * 
     * @param stream output stream to encode to.
     * @param dialect the extension definition to be used.
     *      
     */
    public final void encode(EncodingOutputStream stream, Extension dialect) throws IOException
    {
    	new TypedElement.AttributeEncoder(stream).encode(attr_disable_output_escaping, dialect);
        // Attributes are encoded before the content. decode() must read them in the same order.
        this.encodeMixed(stream, dialect, content.size(), content.iterator());
    }

    /**
     * Decode the given {@link DecodingInputStream} to create an instance of
     * this {@link TypedNode}. This is the factory method to be called from the
     * closure.
     * 
     */
    static Element_xsl_text decode(DecodingInputStream stream, Extension dialect) throws IOException
    {
        // The count -1 appears to leave the number of items to the stream. Attributes are not
        // restored here, because this constructor leaves disable-output-escaping unspecified.
        return new Element_xsl_text((UnmixedContent[]) decodeMixed(factory(), stream, dialect, UnmixedContent.class, -1));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst)
    {
    	// Each content item is unwrapped, so dst receives the underlying substantial nodes rather
    	// than their wrappers.
    	for (Element.UnmixedContent item : this.content) {
    		dst.add(item.getContent());
    	}
    }

    /**
     * Return the <code>TAG_INDEX</code> of this {@link TypedElement}.
     *      
     */
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Return the character data contained in this element.
     *      
     */
    @Override
    public String getPCData()
    {
        return getPCData(this);
    }

    /**
     * Lazy, unsynchronized creation. Two threads racing here may each build a factory; both are
     * equivalent because ContentFactory has no instance state.
     */
    private static ContentFactory factory()
    {
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    @User
    public void setContent (Element.UnmixedContent... items)
    {
    	this.content.clear();
    	this.content.addAll(Arrays.asList(items));
    }

    @User
    public List<Element.UnmixedContent> getContent()
    {
    	return this.content;
    }

    @User
    public final Attr_disable_output_escaping getAttr_disable_output_escaping()
    {
	    // On first write access the shared sentinel is replaced by a private instance, so changes
	    // made by the caller cannot leak into other elements that share the sentinel.
	    if (this.attr_disable_output_escaping == Attr_disable_output_escaping.unspecified)
		    this.attr_disable_output_escaping = new Attr_disable_output_escaping();
	    return this.attr_disable_output_escaping;
    }

    @User
    public final Attr_disable_output_escaping readAttr_disable_output_escaping()
    {
	    // Unlike the get accessor, this may return the shared unspecified sentinel. Callers must
	    // not modify it.
	    return this.attr_disable_output_escaping;
    }

    protected TypedAttribute[] __getAllAttrs()
    {
        // The array's order follows the attribute declaration. Keep it in step with
        // getInterfaceInfo().
        return new TypedAttribute[] {
        	attr_disable_output_escaping,
        };
    }

    /**
     * Create a {@link Element_xsl_text} by parsing the given
     * {@link org.w3c.dom.Element DOM element}. This is the factory method to be called from the
     * closure.
     * 
     */
    static Element_xsl_text parse(org.w3c.dom.Element dom_element, Extension dialect, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_xsl_text(dom_element, dialect, listener);
    }

    /**
     * Create a {@link Element_xsl_text} by parsing the given
     * {@link ContentMapping}. This is the factory method to be called from the
     * closure.
     * 
     */
    static Element_xsl_text parse(ContentMapping content_mapping, Extension dialect, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_xsl_text(content_mapping, dialect, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_xsl_text, Element, Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_xsl_text, Extension> decodeClosure;

    /**
     * Return the closure object allowing to create instances of
     * {@link Element_xsl_text} from a given {@link ContentMapping} or DOM element.
     * 
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_text, Element, Extension> getParseClosure()
    {
        // Lazy and unsynchronized. A duplicate closure built in a race does no harm, because the
        // closure has no state.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_text, Element, Extension>() {

                public Element_xsl_text newInstance(ContentMapping content, Extension dialect, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_xsl_text.parse(content, dialect, listener);
                }

                public Element_xsl_text newInstance(SAXEventStream content, Extension dialect, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_xsl_text.parse(content, dialect, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Return the closure object allowing to decode instances of
     * {@link Element_xsl_text}.
     * 
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_text, Extension> getDecodeClosure()
    {
        // The same lazy pattern as the parse closure, with the same race tolerance.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_text, Extension>() {

                public Element_xsl_text newInstance(DecodingInputStream stream, Extension dialect) throws IOException
                {
                    return Element_xsl_text.decode(stream, dialect);
                }
            };
        }
        return decodeClosure;
    }
        /**
         * Create array of {@link Element_xsl_text} from event stream.
         * To be called internally in parse() methods of other classes.
         * @param events the event stream.
         * @return array of {@link Element_xsl_text}  
         * @throws TDOMException if parsing fails.
         */
        static Element_xsl_text[] parseStar(SAXEventStream events, Extension dialect, TypedNode.ParseListener<Element> listener) throws TDOMException {
            ArrayList<Element_xsl_text> list = 
                new ArrayList<Element_xsl_text>();
            // Zero or more elements: an empty result array is returned when the next event is not
            // an xsl:text start.
            while (lookahead(events, dialect, false)) {
                list.add(parse(events, dialect, listener));	
            }
            return list.toArray(new Element_xsl_text[list.size()]);
        }
        
        /**
         * Create array of {@link Element_xsl_text} from event stream.
         * To be called internally in parse() methods of other classes.
         * @param events the event stream.
         * @return array of {@link Element_xsl_text}  
         * @throws TDOMException if parsing fails.
         */
        static Element_xsl_text[] parsePlus(SAXEventStream events, Extension dialect, TypedNode.ParseListener<Element> listener) throws TDOMException {
            ArrayList<Element_xsl_text> list = 
                new ArrayList<Element_xsl_text>();
            // One or more elements: the first parse runs without lookahead, so a missing element
            // makes parse throw a TDOMException.
            do {
                list.add(parse(events, dialect, listener));	
            } while (lookahead(events, dialect, false));
            return list.toArray(new Element_xsl_text[list.size()]);
        }
        
        /**
         * Create an optional {@link Element_xsl_text} from event stream.
         * To be called internally in parse() methods of other classes.
         * @param events the event stream.
         * @return instance of {@link Element_xsl_text}, or null if none follows
         * @throws TDOMException if parsing fails.
         */
        static Element_xsl_text parseOptional(SAXEventStream events, Extension dialect, TypedNode.ParseListener<Element> listener) throws TDOMException {
            if (lookahead(events, dialect, false)) {
                return parse(events, dialect, listener);
            } else {
                return null;
            }
        }

        /**
         * For internal use.
         * Indicates whether the stream current position is at an element
         * of type <code>TAG_INDEX</code>.
         */
         static boolean lookahead(SAXEventStream events, Extension dialect, boolean allow_empty) {
             // allow_empty is ignored. Only a start tag with exactly this namespace name matches.
             if (events.lookaheadStartElement(name)) {
                 return true;
             } else {
                 return false;
             }
        }

    public static Element_xsl_text parse(SAXEventStream events , Extension dialect, TypedNode.ParseListener<Element> listen) throws TDOMException {    	
    	Location start_loc = events.getLocation();
    	// The start location is read before the start tag is consumed and the end location before
    	// the end tag, so the recorded span runs from the start tag to the last content event.
    	final Attributes attrs = matchStartElement(events, name);

        // EMPTY_CONTENT is passed as the array template, which is why the result can be cast to
        // UnmixedContent[]. Only character data is accepted, because the factory rejects child
        // elements.
        UnmixedContent[] content = (UnmixedContent[]) parseMixed(factory(), events, dialect, listen, EMPTY_CONTENT);

        Location end_loc = events.getLocation();

        matchEndElement(events, name);
        Element_xsl_text __result; 
        // The anonymous subclass overrides initAttrs(), so the constructor's initAttrs() call
        // copies the attributes captured from the start tag. The plain constructor has no
        // attribute parameter, and without this override the parsed attributes would be lost.
        __result = new Element_xsl_text(content) {
        	@Override protected void initAttrs()
        	{
        		initAttrs(attrs);
        	}
        };
        
        __result.setLocation(start_loc, end_loc);
        
        // The listener is notified only after the location has been set, so it sees a complete
        // element.
        if (listen != null) listen.element(__result);
        return __result;
    }
    /**
     * Create array of {@link Element_xsl_text} from semiparsed event stream.
     * To be called internally in parse() methods of other classes.
     * @param events the event stream.
     * @return array of {@link Element_xsl_text}  
     * @throws TDOMException if parsing fails.
     */
    static Element_xsl_text[] semiparseStar(LookaheadIterator<? extends Element> events) throws TDOMException {
        ArrayList<Element_xsl_text> list = 
            new ArrayList<Element_xsl_text>();
        while (lookahead(events, false)) {
            list.add(semiparse(events));	
        }
        return list.toArray(new Element_xsl_text[list.size()]);
    }
    
    /**
     * Create array of {@link Element_xsl_text} from semiparsed event stream.
     * To be called internally in parse() methods of other classes.
     * @param events the event stream.
     * @return array of {@link Element_xsl_text}  
     * @throws TDOMException if parsing fails.
     */
    static Element_xsl_text[] semiparsePlus(LookaheadIterator<? extends Element> events) throws TDOMException {
        ArrayList<Element_xsl_text> list = 
            new ArrayList<Element_xsl_text>();
        do {
            list.add(semiparse(events));	
        } while (lookahead(events, false));
        return list.toArray(new Element_xsl_text[list.size()]);
    }
    
    /**
     * Create an optional {@link Element_xsl_text} from semiparsed event stream.
     * To be called internally in parse() methods of other classes.
     * @param events the event stream.
     * @return instance of {@link Element_xsl_text}, or null if none follows
     * @throws TDOMException if parsing fails.
     */
    static @Opt Element_xsl_text semiparseOptional(LookaheadIterator<? extends Element> events) throws TDOMException {
        if (lookahead(events, false)) {
            return semiparse(events);
        } else {
            return null;
        }
    }
    /**
     * For internal use.
     * Indicates whether the stream current position is at an element
     * of type <code>TAG_INDEX</code>.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> events, boolean allow_empty) {
        // The match is by tag index, not by name, so this relies on TAG_INDEX being unique among
        // the Element subclasses of this dialect.
        if ((! events.hasNext()) || events.lookahead(0).getTagIndex() != TAG_INDEX) {
            return false;
        }
        return true;
    }
    
    /**
     * Converts a semiparsed {@link TypedElement} to an instance of {@link Element_xsl_text}.
     * @param source semiparsed element.
     * @return instance of {@link Element_xsl_text}
     * @throws TDOMException if source does not represent markup of this type.
     */
    static Element_xsl_text semiparse(LookaheadIterator<? extends Element> source) throws TDOMException {
    	// Running out of input is reported as a TDOMException rather than a
    	// NoSuchElementException.
    	if (! source.hasNext()) {
    		throw new TDOMException("expected <" + name + ">, found end");
    	}
        Element element = source.lookahead(0);
        if (element.getTagIndex() == TAG_INDEX) {
            // The cast is safe only while TAG_INDEX identifies this class alone.
            return (Element_xsl_text)source.next();
        }
        throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
    }

    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * Check value of property 'required' and 'fixed' of own attributes.
     * FOR INTERNAL USE ONLY.
     *  
     */
    public final Element_xsl_text checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Lists the single optional attribute, disable-output-escaping. Its default value is null
        // and it is not fixed.
        return new TypedDTD.ElementInfo(name, Element_xsl_text.class, Attr_disable_output_escaping.getInterfaceInfo());
    }
}
