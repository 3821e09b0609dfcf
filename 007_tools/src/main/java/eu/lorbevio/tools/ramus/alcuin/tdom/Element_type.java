package eu.lorbevio.tools.ramus.alcuin.tdom;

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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The interface of an element
 * <code>&lt;<i>type</i>&gt;</code>.
 * 
 */
@SuppressWarnings ({ "unused" })
@User
public class Element_type
extends
    Element
implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

    /** The index of the tag name. */
    public static final int TAG_INDEX = 10;

    /** The content model filler for <code>simpleType</code>. */
    /* pp */Element_simpleType elem_1_simpleType;

    /** The content model filler for <code>optMarker</code>. */
    /* pp */Element_optMarker elem_1_optMarker;

    /** <code>type</code> */
    public final static String TAG_NAME = "type";

    /** The namespace scheme of this element name. */
    static final String namespaceURI = "";

    /** The prefix scheme of this element name. */
    static final String prefix = "";

    /** The local name scheme of this element name. */
    static final String localName = "";

    /** The full qualified name of this element. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // Builds the element directly from its two children. The optMarker may be null, but simpleType
    // must not be (see set).
    public Element_type(Element_simpleType elem_1_simpleType_, Element_optMarker elem_1_optMarker_)
    {
        // initAttrs() is called after the name is fixed and before the content is set. The
        // anonymous subclass in parse(SAXEventStream, ...) overrides it to apply the attributes
        // captured from the start tag.
        super(name);
        initAttrs();
        set(elem_1_simpleType_, elem_1_optMarker_);
    }

    // Builds from a DOM element. The children are read from the content mapping in content-model
    // order: first simpleType, then the optional optMarker.
    private Element_type(org.w3c.dom.Element e_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        super(e_);
        ContentMapping m_ = DTD.dtd.parseContent(e_);
        int i_ = 0;
        // The index is post-incremented, so simpleType reads slot 0 and optMarker reads slot 1.
        // Swapping these two lines would mismatch the slots.
        this.elem_1_simpleType = Element_simpleType.parse( m_.getElem(i_++), extension_, l_ );
        // parseOptional is given the slot for optMarker even when that child is absent. The field
        // is then left as whatever the closure yields for a missing child.
        this.elem_1_optMarker = TypedElement.parseOptional( Element_optMarker.getParseClosure(), m_.getElem(i_++), extension_, l_ );
    }

    /*package*/
    Element_type(ContentMapping m_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        // Unwraps the single element held by the mapping and delegates to the DOM constructor.
        this(extractElement(m_), extension_, l_);
    }

    /**
     * @param elements_
     *        The content model filler sequence for this element's stream.
     * @throws TDOMException
     *         A content model filler for this element's stream does not match
     *         the content model.
     */
    @SafeVarargs
    public Element_type(final Element... elements_)
    throws
        TDOMException
    {
        // A null attribute list means no extra attributes are applied.
        this(null, elements_);
    }

    /**
     * Semiparsed constuctor.
     * 
     * @param attrs
     *        (OPTIONAL) Attributes that were not parsed to field or constructor
     *        arguments.
     * @param elements_
     *        The content model filler sequence for this element's stream.
     * @throws TDOMException
     *         A content model filler for this element's stream does not match
     *         the content model.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_type(@Opt final Attributes attrs, final Element... elements_)
    throws
        TDOMException
    {
        // Explicit attributes are applied before initAttrs(), so an override of initAttrs() runs
        // afterwards and sees them.
        super(name);
        if (attrs != null)
            initAttrs(attrs);
        initAttrs();
        // The content is consumed in content-model order: exactly one simpleType, then at most one
        // optMarker. If the first element is not a simpleType, semiparse throws.
        LookaheadIterator<Element> tdomList_ = new LookaheadIterator<Element>(elements_);
        set(Element_simpleType.semiparse(tdomList_), Element_optMarker.semiparseOptional(tdomList_));
        // Leftover elements after the content model are rejected. Example: (simpleType, optMarker,
        // optMarker) fails on the second optMarker.
        if (tdomList_.hasNext())
            throw new TDOMException("expected end, found <" + tdomList_.next().getName() + ">");
    }

    @SuppressWarnings ({ "hiding" })
    public void set(Element_simpleType elem_1_simpleType_, Element_optMarker elem_1_optMarker_)
    {
        // simpleType is mandatory and goes through checkStrict. optMarker is assigned unchecked,
        // so null stands for "absent".
        this.elem_1_simpleType = checkStrict("elem_1_simpleType", elem_1_simpleType_);
        this.elem_1_optMarker = elem_1_optMarker_;
    }

    @Override
    public final void encode(EncodingOutputStream os, Extension extension)
    throws
        IOException
    {
        // The write order must match decode: simpleType first, then the optional optMarker with
        // its presence flag.
        this.elem_1_simpleType.encode(false, os, extension);
        encodeOptional(false, this.elem_1_optMarker, os, extension);
    }

    /*package*/

    static Element_type decode(DecodingInputStream is, Extension extension)
    throws
        IOException, TDOMException
    {
        // Reads in the same order that encode writes. The optional child is cast because the
        // decode closure yields a general element.
        return new Element_type(Element_simpleType.decode(is, extension), (Element_optMarker)decodeOptional(Element_optMarker.getDecodeClosure(), is, extension));
    }

    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> r)
    {
        // simpleType is always added. The absent optMarker is skipped, so the snapshot has one or
        // two entries.
        r.add(this.elem_1_simpleType);
        if (this.elem_1_optMarker != null)
            r.add(this.elem_1_optMarker);
    }

    /**
     * Returns an integer that indexes the tagname of this element.
     * 
     * @return The tag index of this element.
     */
    @Override
    public final int getTagIndex()
    {
        // This index, not the tag name, is what the semiparsing lookahead compares against.
        return TAG_INDEX;
    }

    /**
     * Returns the <code>simpleType</code> content element.
     * 
     * @return the <code>simpleType</code> content element.
     */

    @SuppressWarnings ({ "hiding" })
    @User
    public Element_simpleType getElem_1_simpleType()
    {
        return this.elem_1_simpleType;
    }

    /**
     * Sets the <code>simpleType</code> content element, returning the
     * older value.
     * 
     * @param newElem_1_simpleType_
     *        The new filler for the <code>simpleType</code> content element.
     * @return the old filler.
     */

    @SuppressWarnings ({ "hiding", "unused" })
    @User
    public Element_simpleType setElem_1_simpleType(Element_simpleType newElem_1_simpleType_)
    {
        // The old value is read before replacement, so the caller gets back the previous child.
        Element_simpleType oldElem_1_simpleType_ = getElem_1_simpleType();
        this.elem_1_simpleType = checkStrict("newElem_1_simpleType", newElem_1_simpleType_);
        return oldElem_1_simpleType_;
    }

    /**
     * @return <code>true</code> if the <code>optMarker</code> content element is present.
     */
    @User
    public boolean hasElem_1_optMarker()
    {
        // Presence is defined purely by a non-null field.
        return this.elem_1_optMarker != null;
    }

    /**
     * Returns the <code>optMarker</code> content element.
     * 
     * @return the <code>optMarker</code> content element.
     */
    @SuppressWarnings ({ "hiding" })
    @User
    public @Opt
    Element_optMarker getElem_1_optMarker()
    {
        return this.elem_1_optMarker;
    }

    /**
     * Sets the <code>optMarker</code> content element, returning the
     * older value.
     * 
     * @param newElem_1_optMarker_
     *        (OPTIONAL) The new filler for the <code>optMarker</code> content element.
     * @return the old filler.
     */
    @SuppressWarnings ({ "hiding", "unused" })
    @User
    public Element_optMarker setElem_1_optMarker(@Opt Element_optMarker newElem_1_optMarker_)
    {
        // The previous child, possibly null, is captured before the new one is stored.
        Element_optMarker oldElem_1_optMarker_ = getElem_1_optMarker();
        this.elem_1_optMarker = checkStrict("newElem_1_optMarker", newElem_1_optMarker_);
        return oldElem_1_optMarker_;
    }

    /*package*/
    static Element_type parse(org.w3c.dom.Element e_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        return new Element_type(e_, extension_, l_);
    }

    /*package*/
    static Element_type parse(ContentMapping m_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        return new Element_type(m_, extension_, l_);
    }

    // Created on first request and reused for every later call.
    private static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException> getParseClosure()
    {
        // Lazily creates one closure whose two entry points forward to the DOM-mapping parse and
        // to the stream parse.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_type, Element, Extension, TDOMException>()
            {
                @Override
                public Element_type newInstance(ContentMapping m_, Extension extension_,
                    TypedNode.ParseListener<Element> l_)
                throws
                    TDOMException
                {
                    return parse(m_, extension_, l_);
                }

                @Override
                public Element_type newInstance(SAXEventStream is_, Extension extension_,
                    TypedNode.ParseListener<Element> l_)
                throws
                    TDOMException
                {
                    return parse(is_, extension_, l_);
                }
            };
        return parseClosure;
    }

    // Created on first request and reused for every later call.
    private static TypedContent.DecodingConstructor<? extends Element_type, Extension, TDOMException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_type, Extension, TDOMException> getDecodeClosure()
    {
        // Lazily creates a closure that forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_type, Extension, TDOMException>()
            {
                @Override
                public Element_type newInstance(DecodingInputStream is, Extension extension)
                throws
                    IOException, TDOMException
                {
                    return decode(is, extension);
                }
            };
        return decodeClosure;
    }

    // This element type declares no attributes, so there is nothing to read from the attribute
    // list.
    @Override
    protected void initAttrs(final Attributes attrs_)
    {
    }

    /*package*/
    static Element_type[] parseStar(SAXEventStream is_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        List<Element_type> tdomList_ = new ArrayList<Element_type>();
        // Zero matches is allowed and yields an empty array.
        while (lookahead(is_, extension_, false))
            tdomList_.add(parse(is_, extension_, l_));
        return tdomList_.toArray(new Element_type[tdomList_.size()]);
    }

    /*package*/
    static Element_type[] parsePlus(SAXEventStream is_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        List<Element_type> tdomList_ = new ArrayList<Element_type>();
        // The first element is parsed without a lookahead, so at least one is required; a mismatch
        // fails inside parse. Later elements are taken only while the next start tag matches.
        do
            tdomList_.add(parse(is_, extension_, l_));
        while (lookahead(is_, extension_, false));
        return tdomList_.toArray(new Element_type[tdomList_.size()]);
    }

    /*package*/
    static Element_type parseOptional(SAXEventStream is_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        // Returns null when the next start tag is not this element; nothing is consumed in that
        // case.
        if (lookahead(is_, extension_, false))
            return parse(is_, extension_, l_);
        else
            return null;
    }

    /*package*/
    static boolean lookahead(SAXEventStream is_, Extension extension_, boolean required)
    {
        // Only peeks at the next start tag by qualified name. The flag argument does not affect
        // the result.
        if (is_.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Returns the next tree-based element in the specified parse stream.
     * 
     * @param is_
     *        A parse stream suitable to read this element from.
     * @param l_
     *        (OPTIONAL) A parse event listener called back for each complete
     *        element.
     * @return the parsed element.
     * @throws TDOMException
     *         parsing failed
     */
    public static Element_type parse(SAXEventStream is_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        // The start location is taken before the start tag is consumed. The end location is taken
        // before the end tag is consumed.
        Location locStart_ = is_.getLocation();
        // The attributes are captured in a final local so the anonymous subclass below can apply
        // them during construction.
        final Attributes tdom$AttrList = matchStartElement(is_, name);
        // The children must be parsed in content-model order between the start and end tags.
        Element_simpleType elem_1_simpleType_ = Element_simpleType.parse(is_, extension_, l_);
        Element_optMarker elem_1_optMarker_ = Element_optMarker.parseOptional(is_, extension_, l_);
        Location locEnd_ = is_.getLocation();
        matchEndElement(is_, name);
        Element_type elem = new Element_type(elem_1_simpleType_, elem_1_optMarker_)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(tdom$AttrList);
            }
        };
        elem.setLocation(locStart_, locEnd_);
        // The listener sees this element only after its children, which were reported during their
        // own parse.
        if (l_ != null)
            l_.element(elem);
        return elem;
    }

    /*package*/
    static Element_type[] semiparseStar(LookaheadIterator<? extends Element> tdomList_)
    throws
        TDOMException
    {
        List<Element_type> starList_ = new ArrayList<Element_type>();
        // Collects consecutive elements of this type. It stops at the first other element or at
        // the end, and may return an empty array.
        while (lookahead(tdomList_, false))
            starList_.add(semiparse(tdomList_));
        return starList_.toArray(new Element_type[starList_.size()]);
    }

    /*package*/
    static Element_type[] semiparsePlus(LookaheadIterator<? extends Element> tdomList_)
    throws
        TDOMException
    {
        List<Element_type> plusList_ = new ArrayList<Element_type>();
        // The first element is required: semiparse throws on an empty iterator or a mismatch.
        do
            plusList_.add(semiparse(tdomList_));
        while (lookahead(tdomList_, false));
        return plusList_.toArray(new Element_type[plusList_.size()]);
    }

    /* pp */
    @Opt
    static Element_type semiparseOptional(LookaheadIterator<? extends Element> tdomList_)
    throws
        TDOMException
    {
        if (lookahead(tdomList_, false))
            return semiparse(tdomList_);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> tdomList_, boolean required)
    {
        // Matches by tag index, so only elements reporting index 10 qualify. An exhausted iterator
        // gives false.
        if (tdomList_.hasNext() && tdomList_.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    /**
     * Takes and returns the next element of the specified iterator if it is
     * of this element type. Otherwise, throws a
     * {@link TDOMException TDOMException} and leaves the iterator
     * unaffected.
     * 
     * @param tdomList_
     *        A fragment from which this element can be read from the head
     *        member.
     * @return the reduced element.
     * @throws TDOMException
     *         the iterator is exhausted or its next element is not an
     *         element of this type.
     */
    static Element_type semiparse(LookaheadIterator<? extends Element> tdomList_)
    throws
        TDOMException
    {
        // The error is raised before anything is consumed, so the iterator stays at the same
        // position.
        if (!tdomList_.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element tdomElement_ = tdomList_.lookahead(0);
        // The element is only peeked at with lookahead; next() is called once the type is
        // confirmed.
        if (tdomElement_.getTagIndex() == TAG_INDEX)
            return (Element_type)tdomList_.next();
        else
            throw new TDOMException("expected <" + name + ">, found <" + tdomElement_.getName() + ">");
    }

    @Override
    public void host(Visitor guest)
    {
        guest.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }

    // There are no attributes to check, so this simply returns the element.
    public final Element_type checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_type.class);
    }

}
