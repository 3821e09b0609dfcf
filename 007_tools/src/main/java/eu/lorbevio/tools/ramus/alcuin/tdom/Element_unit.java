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
 * <code>&lt;<i>unit</i>&gt;</code>.
 * 
 */
@SuppressWarnings ({ "unused" })
@User
public class Element_unit
extends
    Element
implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

    /** The index of the tag name. */
    public static final int TAG_INDEX = 0;

    /** The content model filler for <code>toplevel*</code>. */
    /* package */Element_toplevel[] elems_1_toplevel;

    /** <code>unit</code> */
    public final static String TAG_NAME = "unit";

    /** The namespace scheme of this element name. */
    static final String namespaceURI = "";

    /** The prefix scheme of this element name. */
    static final String prefix = "";

    /** The local name scheme of this element name. */
    static final String localName = "";

    /** The full qualified name of this element. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /** Empty content used by the no-argument constructor. */
    private static final Element_toplevel[] ZERO_CONSTRUCTOR_ARG = new Element_toplevel[0];

    // The varargs array is cloned in set, so later changes to the caller's array do not reach this
    // element.
    public Element_unit(final Element_toplevel... elems_1_toplevel_)
    {
        super(name);
        initAttrs();
        set(elems_1_toplevel_);
    }

    // Builds from a DOM element. Every toplevel child in the mapping is read into the array, in
    // document order.
    private Element_unit(org.w3c.dom.Element e_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        super(e_);
        ContentMapping m_ = DTD.dtd.parseContent(e_);
        this.elems_1_toplevel = TypedElement.parseStar( Element_toplevel.getParseClosure(), m_, extension_, l_, Element_toplevel.class );
    }

    /*package*/
    Element_unit(ContentMapping m_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        // Unwraps the single element held by the mapping and delegates to the DOM constructor.
        this(extractElement(m_), extension_, l_);
    }

    // With no arguments, a call would match both the toplevel varargs constructor and the Element
    // varargs constructor. This explicit constructor settles that and gives an empty content list.
    public Element_unit()
    {
        // The shared empty array is safe to pass because set clones it.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * @param elements_
     *        The content model filler sequence for this element's stream.
     * @throws TDOMException
     *         A content model filler for this element's stream does not match
     *         the content model.
     */
    @SafeVarargs
    public Element_unit(final Element... elements_)
    throws
        TDOMException
    {
        // A null attribute list means no extra attributes are applied.
        this(null, elements_);
    }

    /**
     * Semiparsed constuctor.
     * 
     * @param tdomAttribs
     *        (OPTIONAL) Attributes that were not parsed to field or constructor
     *        arguments.
     * @param tdomElements
     *        The content model filler sequence for this element's stream.
     * @throws TDOMException
     *         A content model filler for this element's stream does not match
     *         the content model.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_unit(@Opt final Attributes tdomAttribs, final Element... tdomElements)
    throws
        TDOMException
    {
        super(name);
        // Explicit attributes are applied before initAttrs(), so an override of initAttrs() runs
        // afterwards.
        if (tdomAttribs != null)
            initAttrs(tdomAttribs);
        initAttrs();
        // Every leading toplevel element is consumed; any element left over afterwards is an
        // error.
        LookaheadIterator<Element> tdomList_ = new LookaheadIterator<Element>(tdomElements);
        set(Element_toplevel.semiparseStar(tdomList_));
        // Example: (toplevel, unit) fails and names the unit element that remained.
        if (tdomList_.hasNext())
            throw new TDOMException("expected end, found <" + tdomList_.next().getName() + ">");
    }

    @SuppressWarnings ({ "hiding" })
    public void set(final Element_toplevel... elems_1_toplevel_)
    {
        // Cloning decouples the stored array from the caller's array. A null array fails on
        // clone().
        this.elems_1_toplevel = (Element_toplevel[])checkStar("elems_1_toplevel", (Object[])elems_1_toplevel_.clone());
    }

    @Override
    public final void encode(EncodingOutputStream os, Extension extension)
    throws
        IOException
    {
        // Writes the whole sequence. decode reads it back with the same closure and element class.
        encodeStar(false, this.elems_1_toplevel, os, extension);
    }

    /*package*/
    static Element_unit decode(DecodingInputStream is, Extension extension)
    throws
        IOException, TDOMException
    {
        // The decoded array is cast back to the toplevel type because decodeStar returns a general
        // array.
        return new Element_unit((Element_toplevel[])decodeStar(Element_toplevel.getDecodeClosure(), is, extension, Element_toplevel.class));
    }

    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> r)
    {
        // The snapshot lists the toplevel children in stored order; it is empty when there are
        // none.
        for (Element_toplevel elem_1_toplevel_ : this.elems_1_toplevel)
            r.add(elem_1_toplevel_);
    }

    /**
     * Returns an integer that indexes the tagname of this element.
     * 
     * @return The tag index of this element.
     */
    @Override
    public final int getTagIndex()
    {
        // Index 0 is what semiparsing lookahead compares against for this element.
        return TAG_INDEX;
    }

    /**
     * Returns all <code>toplevel</code> content elements.
     * 
     * @return all <code>toplevel</code> content elements.
     */
    @SuppressWarnings ({ "hiding" })
    @User
    public Element_toplevel[] getElems_1_toplevel()
    {
        // Returns the stored array itself, not a copy, so writes into it change this element.
        return this.elems_1_toplevel;
    }

    /**
     * Returns the <code>i_</code>-th <code>toplevel*</code> content element.
     * 
     * @param i_
     *        From 0 to the number of <code>toplevel*</code> content elements
     *        minus 1.
     * @return Returns the <code>i_</code>-th <code>toplevel*</code> content element.
     */
    @SuppressWarnings ({ "hiding" })
    @User
    public Element_toplevel getElem_1_toplevel(int i_)
    {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_toplevel[i_];
    }

    /**
     * Returns the number <code>toplevel*</code> content elements.
     * 
     * @return the number <code>toplevel*</code> content elements.
     */
    @SuppressWarnings ({ "hiding" })
    public int countElems_1_toplevel()
    {
        // Zero when the element has no toplevel children.
        return this.elems_1_toplevel.length;
    }

    /**
     * Passes all <code>toplevel*</code> content elements to the specified
     * <code>visitor</code> in ascending order.
     * 
     * @param visitor
     *        The destination object.
     */
    @SuppressWarnings ({ "hiding" })
    @User
    public void visitElems_1_toplevel(Visitor visitor)
    {
        // The children are visited in ascending index order.
        for (int i = 0; i < this.elems_1_toplevel.length; ++i)
            visitor.visit(this.elems_1_toplevel[i]);
    }

    /**
     * Sets the <code>i_</code>-th <code>toplevel*</code> content element,
     * returning the older value.
     * 
     * @param i_
     *        From 0 to the number of <code>toplevel*</code> content elements
     *        minus 1.
     * @param newElem_1_toplevel_
     *        The new filler for the <code>i_</code>-th <code>toplevel*</code> content element.
     * @return the old filler.
     */
    @SuppressWarnings ({ "hiding", "unused" })
    @User
    public Element_toplevel setElem_1_toplevel(int i_, Element_toplevel newElem_1_toplevel_)
    {
        // Reading the old value first also checks the bounds before the new value is checked or
        // stored.
        Element_toplevel oldElem_1_toplevel_ = getElem_1_toplevel(i_);
        // The array length is never changed here; only the slot at that index is replaced.
        this.elems_1_toplevel[i_] = checkStrict("newElem_1_toplevel", newElem_1_toplevel_);
        return oldElem_1_toplevel_;
    }

    /**
     * Sets the <code>toplevel*</code> content elements, returning the
     * older values.
     * 
     * @param newElems_1_toplevel_
     *        The new filler for the <code>toplevel*</code> content element.
     * @return the old filler.
     */
    @SuppressWarnings ({ "hiding", "unused" })
    @User
    public Element_toplevel[] setElems_1_toplevel(final Element_toplevel... newElems_1_toplevel_)
    {
        // The previous array is returned as it was, not copied, and is no longer referenced by
        // this element.
        Element_toplevel[] oldElems_1_toplevel = this.elems_1_toplevel;
        // A copy is stored, as in set.
        this.elems_1_toplevel = (Element_toplevel[])checkStar("newElems_1_toplevel", (Object[])newElems_1_toplevel_.clone());
        return oldElems_1_toplevel;
    }

    /*package*/
    static Element_unit parse(org.w3c.dom.Element e_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        return new Element_unit(e_, extension_, l_);
    }

    /*package*/
    static Element_unit parse(ContentMapping m_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        return new Element_unit(m_, extension_, l_);
    }

    private static TypedContent.ParsingConstructor<? extends Element_unit, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_unit, Element, Extension, TDOMException> getParseClosure()
    {
        // Lazily creates one closure whose two entry points forward to the DOM-mapping parse and
        // to the stream parse.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_unit, Element, Extension, TDOMException>()
            {
                @Override
                public Element_unit newInstance(ContentMapping m_, Extension extension_,
                    TypedNode.ParseListener<Element> l_)
                throws
                    TDOMException
                {
                    return parse(m_, extension_, l_);
                }

                @Override
                public Element_unit newInstance(SAXEventStream is_, Extension extension_,
                    TypedNode.ParseListener<Element> l_)
                throws
                    TDOMException
                {
                    return parse(is_, extension_, l_);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_unit, Extension, TDOMException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_unit, Extension, TDOMException> getDecodeClosure()
    {
        // Lazily creates a closure that forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_unit, Extension, TDOMException>()
            {
                @Override
                public Element_unit newInstance(DecodingInputStream is, Extension extension)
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
    protected void initAttrs(final Attributes tdomAttribs)
    {
    }

    /*package*/
    static Element_unit[] parseStar(SAXEventStream is_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        List<Element_unit> tdomList_ = new ArrayList<Element_unit>();
        // Zero matches is allowed and yields an empty array.
        while (lookahead(is_, extension_, false))
            tdomList_.add(parse(is_, extension_, l_));
        return tdomList_.toArray(new Element_unit[tdomList_.size()]);
    }

    /*package*/
    static Element_unit[] parsePlus(SAXEventStream is_, Extension extension_,
        TypedNode.ParseListener<Element> l_)
    throws
        TDOMException
    {
        List<Element_unit> tdomList_ = new ArrayList<Element_unit>();
        // The first element is parsed without a lookahead, so at least one is required; a mismatch
        // fails inside parse.
        do
            tdomList_.add(parse(is_, extension_, l_));
        while (lookahead(is_, extension_, false));
        return tdomList_.toArray(new Element_unit[tdomList_.size()]);
    }

    /*package*/
    static Element_unit parseOptional(SAXEventStream is_, Extension extension_,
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
    public static Element_unit parse(SAXEventStream is_, Extension extension_,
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
        // Reads toplevel children until the next start tag is not a toplevel. The end tag match
        // then rejects anything else left inside.
        Element_toplevel[] elems_1_toplevel_ = Element_toplevel.parseStar(is_, extension_, l_);
        Location locEnd_ = is_.getLocation();
        matchEndElement(is_, name);
        Element_unit elem = new Element_unit(elems_1_toplevel_)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(tdom$AttrList);
            }
        };
        elem.setLocation(locStart_, locEnd_);
        // The listener sees this element only after all its toplevel children.
        if (l_ != null)
            l_.element(elem);
        return elem;
    }

    /*package*/
    static Element_unit[] semiparseStar(LookaheadIterator<? extends Element> tdomList_)
    throws
        TDOMException
    {
        List<Element_unit> starList_ = new ArrayList<Element_unit>();
        // Collects consecutive elements of this type and may return an empty array.
        while (lookahead(tdomList_, false))
            starList_.add(semiparse(tdomList_));
        return starList_.toArray(new Element_unit[starList_.size()]);
    }

    /*package*/
    static Element_unit[] semiparsePlus(LookaheadIterator<? extends Element> tdomList_)
    throws
        TDOMException
    {
        List<Element_unit> plusList_ = new ArrayList<Element_unit>();
        // The first element is required: semiparse throws on an empty iterator or a mismatch.
        do
            plusList_.add(semiparse(tdomList_));
        while (lookahead(tdomList_, false));
        return plusList_.toArray(new Element_unit[plusList_.size()]);
    }

    /* pp */
    @Opt
    static Element_unit semiparseOptional(LookaheadIterator<? extends Element> tdomList_)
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
        // Matches by tag index 0; an exhausted iterator gives false.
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
    static Element_unit semiparse(LookaheadIterator<? extends Element> tdomList_)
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
            return (Element_unit)tdomList_.next();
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
    public final Element_unit checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_unit.class);
    }

}
