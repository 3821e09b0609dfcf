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
 * UMod element type "setter".
 * This is an empty tag: "&lt;setter/&gt;".
 */
@User
public class Element_setter extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The semiparse lookahead identifies elements of this type by this index alone, so it must
     * differ from every other element type's index.
     */
    public static final int TAG_INDEX=31;
    public static final String TAG_NAME="setter";

    static final String namespaceURI="";
    static final String prefix="";
    static final String localName="";
    public static final NamespaceName name=new NamespaceName(TAG_NAME);

    ////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////

    /**
     * Default constructor, also used for decoding.
     */
    public Element_setter()
    {
        super(name);
        // This runs after the super constructor and before set(). The parser relies on this order:
        // it overrides initAttrs() in an anonymous subclass so the attributes it read are applied
        // here.
        this.initAttrs();
        set(); // set user-defined attributes/children
    }

    /**
     * Parsing constructor.
     */
    private Element_setter(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // This path calls neither initAttrs() nor set(), unlike the public constructors.
        super(element);
        // There is no content,
        // i.e. we can just ignore the parameters
    }

    Element_setter(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Goes through the DOM parsing constructor, using the element that extractElement takes
        // from the mapping.
        this(extractElement(cm), extension, listener);
    }

    /**
     * Semiparsing constructor from child nodes; this element has no content.
     */
    @SafeVarargs
    public Element_setter(TypedSubstantial<Extension>... children) throws TDOMException
    {
        // Same as passing null attributes: no attributes are applied, only the initAttrs() hook
        // runs.
        this(null, children);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_setter(@Opt Attributes attrs, TypedSubstantial<Extension>... children) throws TDOMException
    {
        super(name);

        // Explicit attributes go in first, so the no-argument initAttrs() hook that follows can
        // see them.
        if(attrs!=null) this.initAttrs(attrs);
        this.initAttrs();
        // This element has no content, so the children are handed to semiparseEmpty rather than to
        // a content list.
        semiparseEmpty(children);

        set(); // set user-defined attributes/children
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
        visitor.visit(this);
    }

    ////////////////////////////////////////////////////////////////////////
    // Identifiability
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void identify(BaseMatcher visitor)
    {
        visitor.action(this);
    }

    ////////////////////////////////////////////////////////////////////////
    // Serialisation
    ////////////////////////////////////////////////////////////////////////

    @Override
    public final void encode(EncodingOutputStream out, Extension applicationData) throws IOException
    {
        // empty
    }

    /**
     * Reads nothing from the stream, which matches encode writing nothing for this element.
     */
    static Element_setter decode(DecodingInputStream in, Extension applicationData) throws IOException, TdomContentException
    {
        return new Element_setter();
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> implicitJunctors)
    {
        // no content, so we add nothing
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

    ////////////////////////////////////////////////////////////////////////
    // Parsing support
    ////////////////////////////////////////////////////////////////////////

    static Element_setter parse(org.w3c.dom.Element node, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_setter(node, applicationData, listener);
    }

    static Element_setter parse(ContentMapping cm, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_setter(cm, applicationData, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_setter, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on the first call and reused afterwards. Both overloads delegate to the static
        // parse methods.
        if(parseClosure==null) parseClosure=new TypedContent.ParsingConstructor<Element_setter, Element, Extension, TDOMException>() {
            @Override
            public Element_setter newInstance(ContentMapping cm, Extension applicationData,
                    TypedNode.ParseListener<Element> listener) throws TDOMException
            {
                return Element_setter.parse(cm, applicationData, listener);
            }

            @Override
            public Element_setter newInstance(SAXEventStream sax, Extension applicationData,
                    TypedNode.ParseListener<Element> listener) throws TDOMException
            {
                return Element_setter.parse(sax, applicationData, listener);
            }
        };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_setter, Extension, TdomContentException> getDecodeClosure()
    {
        // Created on the first call and reused afterwards, like parseClosure.
        if(decodeClosure==null) decodeClosure=new TypedContent.DecodingConstructor<Element_setter, Extension, TdomContentException>() {
            @Override
            public Element_setter newInstance(DecodingInputStream in, Extension applicationData) throws IOException, TdomContentException
            {
                return Element_setter.decode(in, applicationData);
            }
        };
        return decodeClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_setter, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_setter, Extension, TdomContentException> decodeClosure;

    static Element_setter[] parseStar(SAXEventStream sax, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_setter> children=new ArrayList<Element_setter>();
        // iterate while an "optional" is/could start here:
        while(Element_setter.lookahead(sax, applicationData, false)) children.add(Element_setter.parse(sax, applicationData, listener));
        return children.toArray(new Element_setter[children.size()]);
    }

    static Element_setter[] parsePlus(SAXEventStream sax, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_setter> children=new ArrayList<Element_setter>();
        // The first element is parsed without a lookahead. The caller must already know one starts
        // here, or matchStartElement fails.
        do children.add(Element_setter.parse(sax, applicationData, listener));
        // we already know that it could start here:
        while(Element_setter.lookahead(sax, applicationData, false));
        return children.toArray(new Element_setter[children.size()]);
    }

    /**
     * Parse an optional element of this type.
     * 
     * @param sax
     *            Will be read if (and only if) an element of this type
     *            is/can-be/would-be parseable starting here.
     * @return The parsed element, or null if there is none.
     */
    static @Opt Element_setter parseOptional(SAXEventStream sax, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        if(Element_setter.lookahead(sax, applicationData, false)) return Element_setter.parse(sax, applicationData, listener);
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
        // Only peeks at the next start tag and never consumes it. The trailing boolean is not
        // used.
        if(sax.lookaheadStartElement(name)) return true;
        else
            return false;
    }

    public static Element_setter parse(SAXEventStream sax, Extension applicationData,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The start location is taken before the start tag is consumed.
        Location start=sax.getLocation();
        final /* effective */ Attributes attrs=matchStartElement(sax, name);
        // The end location is taken after the start tag but before the end tag is matched. With no
        // content in between, it marks the position just after the start tag.
        final Location end=sax.getLocation();
        matchEndElement(sax, name);

        // The anonymous subclass overrides initAttrs() so that the constructor's own call applies
        // the captured attributes. The returned object is therefore a subclass instance, not
        // exactly Element_setter.
        Element_setter instance=new Element_setter() {
            @Override
            protected void initAttrs()
            {
                this.initAttrs(attrs);
            }
        };

        instance.setLocation(start, end);
        // The listener is optional. When present, it is called only after the location has been
        // set.
        if(listener!=null)
        {
            listener.element(instance);
        }
        return instance;
    }

    ////////////////////////////////////////////////////////////////////////
    // Semiparsing (parsing from a node iterator) support
    ////////////////////////////////////////////////////////////////////////

    static Element_setter[] semiparseStar(LookaheadIterator<? extends Element> nodes) throws TDOMException
    {
        ArrayList<Element_setter> children=new ArrayList<Element_setter>();
        // iterate while an "optional" is/could start here:
        while(Element_setter.lookahead(nodes, false)) children.add(Element_setter.semiparse(nodes));
        return children.toArray(new Element_setter[children.size()]);
    }

    static Element_setter[] semiparsePlus(LookaheadIterator<? extends Element> nodes) throws TDOMException
    {
        ArrayList<Element_setter> children=new ArrayList<Element_setter>();
        // At least one node is required: semiparse throws if the next node is missing or of
        // another type.
        do children.add(Element_setter.semiparse(nodes));
        // we already know that it could start here:
        while(Element_setter.lookahead(nodes, false));
        return children.toArray(new Element_setter[children.size()]);
    }

    /**
     * Parse an optional element of this type.
     * 
     * @param nodes
     *            Will be read if (and only if) the next node is an element
     *            of this type.
     * @return The parsed element, or null if there is none.
     */
    static @Opt Element_setter semiparseOptional(LookaheadIterator<? extends Element> nodes) throws TDOMException
    {
        if(Element_setter.lookahead(nodes, false)) return Element_setter.semiparse(nodes);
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
        // hasNext is checked first, so lookahead(0) is never called on an exhausted iterator.
        if(nodes.hasNext() && nodes.lookahead(0).getTagIndex()==TAG_INDEX) return true;
        else
            return false;
    }

    static Element_setter semiparse(LookaheadIterator<? extends Element> nodes) throws TDOMException
    {
        // An exhausted iterator is an error here, unlike in semiparseOptional, which returns null.
        if(!nodes.hasNext()) throw new TDOMException("expected <"+name+">, found end");
        Element next=nodes.lookahead(0);
        // The tag index has already matched, and the cast depends on that. On a mismatch, the
        // iterator is not advanced.
        if(next.getTagIndex()==TAG_INDEX) return (Element_setter)nodes.next();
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
    public final Element_setter checkRequiredAttrs()
    {
        // With no required attributes, there is nothing to check. Returning this allows chaining.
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
        // A new descriptor is built on every call.
        return new TypedDTD.ElementInfo(name, Element_setter.class);
    }
} // class
