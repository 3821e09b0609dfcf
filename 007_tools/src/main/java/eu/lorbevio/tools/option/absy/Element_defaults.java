/*
 * Models the `<defaults>` element of the option document type: it takes no attributes and holds
 * one or more `<v>` children in the array elems_1_v. Instances come from a W3C DOM element, a
 * ContentMapping, a SAX stream, a decoding stream, a list of already built elements, or direct
 * construction with Element_v values. The DOM and SAX routes delegate child parsing to Element_v's
 * parse methods, and the constructors that take children pass them through set, which clones and
 * checks the array. Accessors read and replace children by index or as a whole array, and the dump
 * and encode methods emit the children in stored order.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 *  <pre>
 * <defaults>
 *   <v value="x"/>
 *  </defaults>
 * </pre>
 */
@User
public class Element_defaults extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
	
    /**
     * Ignores whatever attributes it receives, because the element declares none; it exists to
     * satisfy the hook that the constructors and the SAX subclass call.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {
    }

	/**
	 * The one or more <code>&lt;v&gt;</code> child elements.
	 */
    Element_v[] elems_1_v;

    //________________
    //  TDOM Methods

    public final static String TAG_NAME = "defaults";
    final static String namespaceURI = "http://lorbevio.eu/doctypes/option";
    final static String prefix = "";
    final static String localName = "defaults";
    public final static NamespaceName name
            = new NamespaceName("http://lorbevio.eu/doctypes/option", "", "defaults");
    /**
     * Numeric tag identity used by the iterator lookahead and semiparse in place of names.
     */
    public final static int TAG_INDEX = 17;

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    //*************
    //*  PARSING  *
    //*************

    /**
     * <pre>
     * getParseClosure()
     * parseStar (SAXEventStream stream, Extension anExt, ParseListener listener )
     * parsePlus (SAXEventStream stream, Extension anExt, ParseListener listener )
     * parseOptional(SAXEventStream stream, Extension anExt, ParseListener listener )
     * parse     (SAXEventStream stream, Extension anExt, ParseListener listener )
     * lookahead (SAXEventStream stream, Extension anExt, boolean smart)
     * 
     * parse(W3C...), parse(STD...): used from outside, with minimal functionality at constructor
     * parse(SAX...): used from above to parse content; checks attrs and content, maybe also signals completeness
     * </pre>
     */

    /*
     * SECTION - GENERIC PARSING METHODS
     */

    private static TypedContent.ParsingConstructor<? extends Element_defaults, Element, Extension, TDOMException> parseClosure;

    /**
     * Decode closure cache, created on the first getDecodeClosure call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_defaults, Extension, TdomAttributeException> decodeClosure;

    /**
     * DOM entry point; the private constructor builds the <v> children from the element's content.
     */
    static Element_defaults parse(org.w3c.dom.Element elem, Extension anExt,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_defaults(elem, anExt, listener);
    }

    /**
     * ContentMapping entry point, which goes through extractElement to the DOM constructor.
     */
    static Element_defaults parse(ContentMapping cm, Extension anExt,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_defaults(cm, anExt, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_defaults, Element, Extension, TDOMException> getParseClosure()
    {
        // Created once and then reused. Each newInstance overload forwards to the matching static
        // parse, so generic code can parse this type without naming it.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_defaults, Element, Extension, TDOMException>()
            {
                public Element_defaults newInstance(ContentMapping cm,
                        Extension anExt, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_defaults.parse(cm, anExt, listener);
                }

                public Element_defaults newInstance(SAXEventStream stream,
                        Extension anExt, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_defaults.parse(stream, anExt, listener);
                }
            };

        // else
        return parseClosure;
    }

    //__________________
    //  Parsing Plus

    static Element_defaults[] parseStar(SAXEventStream stream, Extension anExt, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Zero or more: returns an empty array when the next start tag is not <defaults>.
        List<Element_defaults> list = new ArrayList<Element_defaults>();
        while (lookahead(stream, anExt, false))
            list.add(parse(stream, anExt, listener));
        return list.toArray(new Element_defaults[list.size()]);
    }

    static Element_defaults[] parsePlus(SAXEventStream stream, Extension anExt, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The first parse runs without lookahead, so at least one <defaults> is demanded before
        // the loop checks for more.
        List<Element_defaults> list = new ArrayList<Element_defaults>();
        do
            list.add(parse(stream, anExt, listener));
        while (lookahead(stream, anExt, false));
        return list.toArray(new Element_defaults[list.size()]);
    }

    static Element_defaults parseOptional(SAXEventStream stream, Extension anExt, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Returns null without consuming anything when the next start tag differs.
        if (lookahead(stream, anExt, false))
            return parse(stream, anExt, listener);
        // else
        return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension anExt, boolean smart)
    {
        // Matches on the namespaced element name only.
        if (stream.lookaheadStartElement(name))
            return true;
        // else
        return false;
    }

    /**
     * Match rule.
     * 
     * <pre>
     * Start Element "defaults"
     *  
     * Call "Element_v" (one or more)
     *  
     * Close Element "defaults"
     * </pre>
     * 
     */
    public static Element_defaults parse(SAXEventStream stream, Extension anExt, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Location recorded before the start tag is consumed.
        final Location start = stream.getLocation();
        // initAttrs:
        final Attributes attrs = matchStartElement(stream, name);

        // one or more <v> elements
        Element_v[] _1_v = Element_v.parsePlus(stream, anExt, listener);

        // Captured after the last <v> child and before the closing tag, so the range ends where
        // the content ends.
        final Location end = stream.getLocation(); // End of Content
        matchEndElement(stream, name);
        // The <v> children were parsed and reported to the listener before this point, so the
        // listener sees every child before this parent. The one-arg constructor then runs them
        // through checkPlus.
        final Element_defaults result = new Element_defaults(_1_v)
        {
            // Hook called by the constructor; with no attributes declared, the initAttrs(attrs)
            // call it makes changes nothing.
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        // The location is set before the listener is notified, so the element it receives already
        // carries its range.
        result.setLocation(start, end);
        if (listener != null)
            listener.element(result);
        return result;
    }

    //__________________
    //  Semiparsing

    static Element_defaults[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // Consumes consecutive elements with tag index 17; returns an empty array when none lead.
        List<Element_defaults> list = new ArrayList<Element_defaults>();
        while (lookahead(iterator, false))
            list.add(semiparse(iterator));
        return list.toArray(new Element_defaults[list.size()]);
    }

    static Element_defaults[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // The first semiparse is unconditional, so an empty iterator throws "expected <...>, found
        // end".
        List<Element_defaults> list = new ArrayList<Element_defaults>();
        do
            list.add(semiparse(iterator));
        while (lookahead(iterator, false));
        return list.toArray(new Element_defaults[list.size()]);
    }

    @Opt
    static Element_defaults semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // Returns null and leaves the iterator untouched when the next item is not a defaults
        // element.
        if (lookahead(iterator, false))
            return semiparse(iterator);
        // else
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean smart)
    {
        // hasNext guards lookahead(0) so that an exhausted iterator simply yields false.
        if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        // else
        return false;
    }

    static Element_defaults semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // The error message quotes the expected element name, or, in the later throw, the name
        // actually found.
        if (!iterator.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        final Element next = iterator.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_defaults) iterator.next();
        throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
    }

    //________________
    //  CASE: XML

    private Element_defaults(org.w3c.dom.Element e, Extension anExt, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // No attribute work is done, since none are declared; all the work is in the content.
        super(e);
        // Attrs - check nothing!

        // Content
        ContentMapping cm = DTD.dtd.parseContent(e);
        // parseContent maps the DOM children, and parsePlus builds the <v> array from that mapping
        // through Element_v's parse closure, reporting each child to the listener.
        this.elems_1_v = TypedElement.parsePlus(Element_v.getParseClosure()//
                , cm, anExt, listener, Element_v.class);
    }

    //_________________________
    //  CASE: SAXEventStream

    Element_defaults(ContentMapping cm, Extension anExt, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Resolves the mapping to its DOM element and reuses the DOM constructor.
        this(extractElement(cm), anExt, listener);
    }

    //*************
    //*  DECODE   *
    //*************

    static TypedContent.DecodingConstructor<? extends Element_defaults, Extension, TdomAttributeException> getDecodeClosure()
    {
        // Lazily built closure; newInstance forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_defaults, Extension, TdomAttributeException>() {
                public Element_defaults newInstance(DecodingInputStream is, Extension anExt) throws IOException, TdomContentException, TdomAttributeException
                {
                    return Element_defaults.decode(is, anExt);
                }};

                // else
                return decodeClosure;
    }

    /**
     * Create a new instance by [deserialization] decoding from a {@link DecodingInputStream}.
     */
    static Element_defaults decode(DecodingInputStream is, Extension anExt) throws IOException, TdomContentException, TdomAttributeException {
        // Attrs + Content
        return new Element_defaults((Element_v[]) decodePlus(Element_v.getDecodeClosure(), is, anExt,  Element_v.class));
    }

    /**
     * Writes only the children, because there are no attributes; decode reads them back through
     * decodePlus with Element_v's decode closure.
     */
    @Override
    public final void encode(EncodingOutputStream os, Extension anExt) throws IOException
    {
        // Attrs + Content
        encodePlus(false, this.elems_1_v, os, anExt);
    }

    //****************
    //*  CONSTRUCT   *
    //****************

    //_____________________
    //  Output constructor

    /** Used to call the "one arg" constructor. */
    private static final Element_v[] ZERO_CONSTRUCTOR_ARG = new Element_v[] {};

    /** 
     * "zero-arg" constructor, passing an empty array to the "one arg" constructor. 
     */
    public Element_defaults() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        // Passes an empty array to the one-arg constructor, so whether this succeeds depends on
        // how checkPlus treats zero children.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    //_______________________
    //  "ONE ARG" CONSTRUCT 

    @User
    public Element_defaults(Element_v... argument) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        // The attribute hook runs before set, matching the order used by the other constructors.
        super(name);
        initAttrs();
        this.set(argument);
    }

    /**
     * The varargs array is cloned before checkPlus, so later writes to the caller's array do not
     * reach this element. The Element_v objects themselves are shared, not copied.
     */
    @User
    public void set(Element_v... elems_1_v)
    {
        // Sequences
        this.elems_1_v = (Element_v[]) checkPlus("elems_1_v", (Object[]) elems_1_v.clone());
    }

    //_________________________________
    //  SEMIPARSING-CONSTRUCT without attrs

    @SafeVarargs
    @User
    public Element_defaults(Element... argument)
            throws TDOMException
    {
        // Delegates with null attrs, so only the element list matters.
        this(null, argument);
    }

    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_defaults(@Opt Attributes attrs, Element... argument)
            throws TDOMException
    {
        // When attrs is given, it is passed to the no-op initAttrs(Attributes), and the
        // initAttrs() hook still runs afterwards.
        super(name);
        if (attrs != null)
            initAttrs(attrs);
        initAttrs();

        // Setup for input iteration
        LookaheadIterator<Element> ai = new LookaheadIterator<Element>(argument);

        // elems_1_v
        this.set(Element_v.semiparsePlus(ai));

        // Leftover input after this.elems_1_v has been constructed.
        if (ai.hasNext())
            throw new TDOMException(
                    "expected end, found <" + ai.next().getName() + ">");
    }

    //****************
    //*  __DUMP**()  *
    //****************

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
    {
        // Children are appended in stored order, as the flat content of this element.
        for (Element_v element_v : this.elems_1_v)
            target.add(element_v);
    }

    //**************
    //*  ACCESSOR  *
    //**************

    @User
    public Element_v[] getElems_1_v()
    {
        // Returns the internal array itself, not a copy, so writes into it change this element
        // without passing through checkStrict.
        return elems_1_v;
    }

    @User
    public Element_v getElem_1_v(int index)
    {
        // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
        return elems_1_v[index];
    }

    public int countElems_1_v()
    {
        // Count of stored children, equal to the array length.
        return elems_1_v.length;
    }

    @User
    public void visitElems_1_v(Visitor visitor)
    {
        // Calls visitor.visit on each child directly rather than going through the child's host,
        // in array order.
        for (int i = 0; i < this.elems_1_v.length; i++)
        {
            visitor.visit(this.elems_1_v[i]);
        }
    }

    @User
    public Element_v setElem_1_v(int index, Element_v newElem_1_v)
    {
        // Reading the old child first makes a bad index throw before anything is written.
        final Element_v replaced = this.getElem_1_v(index);
        // The new child passes through checkStrict before it is stored.
        this.elems_1_v[index] = checkStrict("newElem_1_v", newElem_1_v);
        return replaced;
    }

    @User
    public Element_v[] setElems_1_v(Element_v... newElems_1_v)
    {
        // The old array is returned unchanged; the new one is cloned and checked with checkPlus,
        // as in set.
        final Element_v[] replaced = this.elems_1_v;
        this.elems_1_v = (Element_v[]) checkPlus("newElems_1_v", (Object[]) newElems_1_v.clone());
        return replaced;
    }

    //**************
    //*  VISITOR   *
    //**************

    @Override
    public void host(Visitor visitor)
    {
        // The visit overload for Element_defaults is chosen from the static type of this.
        visitor.visit(this);
    }

    /**
     * Double dispatch for matchers, mirroring host.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    //____________
    //  COMPLETE

    public final Element_defaults checkRequiredAttrs()
    {
        // No attributes are declared, so there is nothing to check and this is returned at once.
        return this;
    }

    //*****************
    //*  DTD-Library  *
    //*****************

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // The element description carries no attribute entries, unlike constant's, which lists
        // value.
        return new TypedDTD.ElementInfo(name, Element_defaults.class);
    }
}
