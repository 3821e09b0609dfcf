/*
 * Models an "enumeration" element as a typed tree node with a required name attribute, an optional
 * desc child and one or more enumitem children. Instances come from a DOM element through its
 * content mapping, from a SAX event stream, from a list of already built child elements, from a
 * binary decoding stream, or directly from typed children, and these paths finish with
 * checkRequiredAttrs so that a missing name raises TdomAttributeMissingException. The SAX and
 * decode paths build an anonymous subclass whose no-argument initAttrs hook applies the attributes
 * they captured during construction. encode writes the name, then desc, then the enumitems, which
 * is the order decode reads them back in.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The name attribute lives in attr_name and the children in elem_1_desc and elems_1_enumitem;
 * TAG_INDEX is the number the iterator lookahead compares against when taking elements from a
 * list.
 */
@SuppressWarnings ("all")
@Undocumented
public class Element_enumeration extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /** The index of this element's tag in the DTD. */
    public static final int TAG_INDEX = 4;

    // NMTOKEN attribute "name" without namespace; isOptional returns false and there is no
    // default, so checkRequired fails whenever the value is not specified.
    @Undocumented
    public static class Attr_name
        extends NmTokenAttribute
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        @Undocumented
        public static final NamespaceName namespaceName;
        static
        {
            namespaceName = new NamespaceName (
                "", "", "name"
            );
        }
        /**
         * getDefaultValue returns this null, so nothing can stand in for an absent name.
         */
        static final String defaultValue = null;

        /**
         * One instance shared by all elements whose name is absent; the static block marks it
         * unspecified, both from methods return it when find yields null, and the element detects
         * it by identity comparison.
         */
        public static final Attr_name unspecified = new Attr_name ();
        static { unspecified.makeUnspecified (); }

        Attr_name () {}

        // non-public
        Attr_name (java.lang.String val)
            throws TdomAttributeSyntaxException
        {
            // Syntax checking of val is left to NmTokenAttribute; this constructor only declares
            // the TdomAttributeSyntaxException for it.
            super (val);
        }

        /** {@inheritDoc} */
        @Override
        public void host (Visitor handler) { handler.visit (this); }

        /** {@inheritDoc} */
        @Override
        public void identify(BaseMatcher handler) { handler.action (this); }

        /**
         * {@inheritDoc}
         */
        @Override
        public final NamespaceName getNamespaceName () { return namespaceName; }

        //--------------------------------------------------------------
        // CHECKREQUIRED
        //--------------------------------------------------------------

        @Override
        public void checkRequired ()
            throws TdomAttributeMissingException
        {
            // The exception carries a null context here; the element's checkRequiredAttrs fills in
            // the element as context before rethrowing.
            if (! isSpecified ()) {
                throw new TdomAttributeMissingException (null, this);
            }
        }

        //--------------------------------------------------------------
        // STATIC FROM() METHODS
        //--------------------------------------------------------------
        @Undocumented
        public static Attr_name from (org.w3c.dom.Element element)
            throws TdomAttributeSyntaxException
        {
            // find returns null when the DOM element has no such attribute, and then the shared
            // sentinel is returned instead of a new object.
            @Opt java.lang.String _name = find (element, namespaceName);
            if (_name != null) {
                return new Attr_name (_name);
            } else {
                return unspecified;
            }
        }

        @Undocumented
        public static Attr_name from (org.xml.sax.Attributes attrs)
            throws TdomAttributeSyntaxException
        {
            // Same lookup over SAX attributes; this variant serves initAttrs(Attributes) in the
            // SAX, decode and semiparsing paths.
            @Opt java.lang.String _name = find (attrs, namespaceName);
            if (_name != null) {
                return new Attr_name (_name);
            } else {
                return unspecified;
            }
        }

        @Override
        public final boolean isOptional () { return false; }
        @Override
        public final boolean isFixed () { return false; }
        @Override
        public final java.lang.String getDefaultValue () { return defaultValue; }

        /**
         * Pairs the attribute name with its class; the element's getInterfaceInfo embeds this
         * record.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo ()
        {
            return new TypedDTD.AttributeInfo (
                namespaceName, Attr_name.class
            );
        }
    }

    // Starts as the shared sentinel and keeps that identity until an initAttrs variant or the DOM
    // constructor assigns a parsed value.
    private Attr_name attr_name = Attr_name.unspecified;
    /** Contained child element. */
    Element_desc elem_1_desc;
    /** Contained child element. */
    Element_enumitem[] elems_1_enumitem;
    // TAG_NAME and localName hold the same string; name combines the namespace URI, empty prefix
    // and tag and is what the SAX path matches start and end tags against.
    public static final java.lang.String TAG_NAME = "enumeration";
    public static final java.lang.String namespaceURI =
        "http://lorbevio.eu/doctypes/option";
    static final java.lang.String prefix = "";
    static final java.lang.String localName = "enumeration";
    public static final NamespaceName name =
        new NamespaceName (namespaceURI, prefix, TAG_NAME);

    @Override
    public final int getTagIndex () { return TAG_INDEX; }

    // ------------------------------------------------------------------
    // ATTRIBUTE ACCESS AND MODIFY METHODS
    // ------------------------------------------------------------------
    @Undocumented
    public final Attr_name getAttr_name () {
        // Swapping the shared sentinel for a private instance means whatever a caller does with
        // the returned object touches only this element; afterwards readAttr_name no longer
        // returns the sentinel either.
        if (attr_name == Attr_name.unspecified) attr_name = new Attr_name ();
        return attr_name;
    }

    // Returns the field as it stands, possibly the shared sentinel, without replacing it.
    @Undocumented
    public final Attr_name readAttr_name () { return attr_name; }

    /**
     * Get the list of all attributes of this element.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs ()
    {
        // A single-entry array because the element declares only the name attribute.
        TypedAttribute[] result =
            new TypedAttribute[] { attr_name};
        return result;
    }

    //--------------------------------------------------------------
    // ELEMENT ACCESS AND MODIFY - THE INTERFACE
    //--------------------------------------------------------------

    @Undocumented
    public boolean hasElem_1_desc () { return elem_1_desc != null; }

    // Null when the element has no desc child.
    @Undocumented
    public @Opt Element_desc getElem_1_desc () { return elem_1_desc; }

    @Undocumented
    public Element_desc setElem_1_desc (@Opt Element_desc newElem_1_desc)
    {
        // The previous child is returned so a caller can put it back.
        Element_desc oldElem_1_desc = getElem_1_desc ();
        elem_1_desc =
            checkStrict ("newElem_1_desc", (Element_desc) newElem_1_desc);
        return oldElem_1_desc;
    }

    // Returns the field itself, not a copy, so writes into the array change this element's
    // children.
    @Undocumented
    public Element_enumitem[] getElems_1_enumitem () { return elems_1_enumitem; }

    // An index outside 0 to countElems_1_enumitem() minus one throws
    // ArrayIndexOutOfBoundsException.
    @Undocumented
    public Element_enumitem getElem_1_enumitem (int i) { return elems_1_enumitem[i]; }

    public int countElems_1_enumitem () { return elems_1_enumitem.length; }

    @Undocumented
    public void visitElems_1_enumitem (Visitor handler) {
        // Visits only the enumitem children, in array order; the desc child is not passed to the
        // handler.
        for (int i = 0; i < elems_1_enumitem.length; i++) {
            handler.visit (elems_1_enumitem[i]);
        }
    }

    @Undocumented
    public Element_enumitem setElem_1_enumitem (int i, Element_enumitem newElem_1_enumitem)
    {
        // Reading the old value first makes an out-of-range index throw before anything is stored.
        Element_enumitem oldElem_1_enumitem = getElem_1_enumitem (i);
        elems_1_enumitem[i] = checkStrict ("newElem_1_enumitem", (Element_enumitem) newElem_1_enumitem);
        return oldElem_1_enumitem;
    }

    @Undocumented
    public Element_enumitem[] setElems_1_enumitem (Element_enumitem... newElems_1_enumitem)
    {
        // The argument is cloned before checking, so later changes to the caller's array do not
        // reach this element; the replaced array is returned unchanged.
        Element_enumitem[] oldElems_1_enumitem = elems_1_enumitem;
        elems_1_enumitem =
            checkPlus (
                "newElems_1_enumitem",
                (Element_enumitem[]) newElems_1_enumitem.clone ()
            );
        return oldElems_1_enumitem;
    }

    //--------------------------------------------------------------
    // DUMP FUNCTION
    //--------------------------------------------------------------

    /**
     * Add all child elements of this element to the list.
     */
    @Override
    public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> result)
    {
        // desc goes first and the enumitems follow, matching their order in the content model.
        if (elem_1_desc != null) { result.add (elem_1_desc); }
        for (Element_enumitem elem : elems_1_enumitem) {
            result.add (elem);
        }
    }

    //--------------------------------------------------------------
    // AUTOPROVIDED STATIC PARSE FUNCTIONS
    //--------------------------------------------------------------

    static Element_enumeration parse (org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // DOM entry point; delegates to the private constructor that reads attributes and children
        // from the element.
        return new Element_enumeration (element, extension, listener);
    }

    static Element_enumeration parse (ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Used by the parse closure when the framework hands over a content mapping instead of a
        // DOM element.
        return new Element_enumeration (content, extension, listener);
    }

    // Consumes one complete enumeration element from the SAX stream: start tag, optional desc, at
    // least one enumitem, end tag. Attributes are not applied while reading; the captured saxAtts
    // and the begin and end locations reach the object through the anonymous subclass's initAttrs,
    // which the two-argument constructor invokes before storing the children.
    public static Element_enumeration parse (SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        final Location begin = stream.getLocation ();
        // Consumes the start tag; its attributes are held until construction rather than parsed
        // here.
        final Attributes saxAtts = matchStartElement (stream, name);
        // Collects the ethereal items that follow the start tag and precede the first child,
        // attached below as preceding ethereals.
        List preceding = extractEthereals (stream);
        // elements
        Element_desc child1 =
            Element_desc.parseOptional (stream, extension, listener);
        // Requires at least one enumitem; an element with only a desc fails inside parsePlus.
        Element_enumitem[] child2 =
            Element_enumitem.parsePlus (stream, extension, listener);
        final Location end = stream.getLocation ();
        matchEndElement (stream, name);
        // The locals captured by the anonymous class are final, which is what lets the initAttrs
        // override read them.
        Element_enumeration self =
            new Element_enumeration (child1, child2) {
                @Override
                protected void initAttrs ()
                    throws TdomAttributeSyntaxException {
                    super.initAttrs (begin, end, saxAtts);
                }
            };
        // A missing name detected here gets the start location attached before the exception is
        // rethrown.
        try { self.checkRequiredAttrs (); }
        catch (TdomAttributeMissingException ex) {
            ex.setContextAndLocation (self, begin);
            throw ex;
        }
        if (!preceding.isEmpty ()) {
            self.getPrecedingEthereals ().addAll (preceding);
        }
        // Read after the end tag, so these ethereals follow the element and are stored as its
        // trailing ethereals.
        List trailing = extractEthereals (stream);
        if (!trailing.isEmpty ()) {
            self.getEtherealContainer ().getTrailingEthereals ().addAll (trailing);
        }
        // The listener sees the element only after its children, attributes and ethereals are all
        // in place.
        if (listener != null) { listener.element (self); }
        return self;
    }

    // Zero or more: loops while the next start tag matches, so an unmatched first tag yields an
    // empty array.
    static Element_enumeration[] parseStar (SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        List<Element_enumeration> result = new ArrayList<Element_enumeration> ();
        while(Element_enumeration.lookahead (stream, extension, false)) {
            result.add (Element_enumeration.parse (stream, extension, listener));
        }
        return result.toArray (new Element_enumeration[result.size ()]);
    }

    // The first element is parsed without a lookahead, so at least one is required and a
    // non-matching first tag is left to parse to reject.
    static Element_enumeration[] parsePlus (SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        List<Element_enumeration> result = new ArrayList<Element_enumeration> ();
        do {
            result.add (Element_enumeration.parse (stream, extension, listener));
        } while(Element_enumeration.lookahead (stream, extension, false));
        return result.toArray (new Element_enumeration[result.size ()]);
    }

    // Returns null without consuming anything when the next start tag is not an enumeration.
    static Element_enumeration parseOptional (SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return
            Element_enumeration.lookahead (stream, extension, false)
                ? Element_enumeration.parse (stream, extension, listener)
                : null;
    }

    // The report flag is ignored; only the name of the next start element decides.
    static boolean lookahead (SAXEventStream stream, Extension extension, boolean report)
    {
        return stream.lookaheadStartElement (name);
    }

    /** Lazily created parsing closure. */
    private static TypedContent.ParsingConstructor<? extends Element_enumeration, Element, Extension, TDOMException> parseClosure;

    // Created on first call and reused afterwards; both newInstance variants forward to the static
    // parse methods so callers need not name this class.
    static
        TypedContent.ParsingConstructor<? extends Element_enumeration, Element, Extension, TDOMException>
        getParseClosure ()
    {
        if (parseClosure == null) {
            parseClosure =
            new TypedContent.ParsingConstructor<Element_enumeration, Element, Extension, TDOMException> () {
                @Override
                public Element_enumeration newInstance (
                    eu.lorbevio.tools.tdom.runtime.ContentMapping content, Extension components, TypedNode.ParseListener<Element> parseListener
                )
                    throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    return Element_enumeration.parse (content, components, parseListener);
                }

                @Override
                public Element_enumeration newInstance (SAXEventStream stream, Extension components, TypedNode.ParseListener<Element> parseListener)
                    throws eu.lorbevio.tools.tdom.runtime.TDOMException
                {
                    return Element_enumeration.parse (stream, components, parseListener);
                }
            };
        }
        return parseClosure;
    }

    //--------------------------------------------------------------
    // SEMIPARSE FUNCTIONS
    //--------------------------------------------------------------
    /**
     * Takes all following elements of this type from the iterator.
     * @return the taken elements, possibly none.
     */
    static Element_enumeration[] semiparseStar (LookaheadIterator<? extends Element> iterator)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Zero or more elements with this tag index, taken until the next element differs or the
        // iterator is empty.
        List<Element_enumeration> result = new ArrayList<Element_enumeration> ();
        while(Element_enumeration.lookahead (iterator, false)) {
            result.add (Element_enumeration.semiparse (iterator));
        }
        return result.toArray (new Element_enumeration[result.size ()]);
    }

    /**
     * Takes one or more following elements of this type from the iterator.
     * It will throw a {@link TdomContentException} if the first element tag does not correspond
     * to the expected tag.
     * @return the taken elements.
     */
    static Element_enumeration[] semiparsePlus (LookaheadIterator<? extends Element> iterator)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Calls semiparse before any lookahead, so an empty or non-matching iterator throws
        // instead of yielding an empty array.
        List<Element_enumeration> result = new ArrayList<Element_enumeration> ();
        do {
            result.add (Element_enumeration.semiparse (iterator));
        } while(Element_enumeration.lookahead (iterator, false));
        return result.toArray (new Element_enumeration[result.size ()]);
    }

    /**
     * Takes the next element from the iterator if it is of this type.
     * @return the taken element, or {@code null}.
     */
    @Opt
    static Element_enumeration semiparseOptional (LookaheadIterator<? extends Element> iterator)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        return
            Element_enumeration.lookahead (iterator, false)
                ? Element_enumeration.semiparse (iterator)
                : null;
    }

    static boolean lookahead (LookaheadIterator<? extends Element> iterator, boolean mute)
    {
        // The hasNext guard makes an exhausted iterator answer false instead of failing on
        // lookahead(0).
        return iterator.hasNext () && iterator.lookahead (0).getTagIndex () == TAG_INDEX;
    }

    /**
     * Takes the next element from the iterator.
     * It will throw a {@link TdomContentException} if the element tag does not correspond
     * to the expected tag.
     * @return the taken element.
     */
    static Element_enumeration semiparse (LookaheadIterator<? extends Element> iterator)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Because the element is inspected with lookahead(0) first, a wrong tag throws
        // TdomContentException naming that element without consuming it, and an empty iterator
        // throws TdomContentEndException.
        if (iterator.hasNext ()) {
            Element e = iterator.lookahead (0);
            if (e.getTagIndex () == TAG_INDEX) {
                return (Element_enumeration) iterator.next ();
            } else {
                throw new TdomContentException (null, e.getName ());
            }
        } else {
            throw new TdomContentEndException (null);
        }
    }

    /**
     * Builds the content from a sequence of child elements.
     */
    @SafeVarargs
    private Element_enumeration (
        TypedAttribute.__PreAtts atts,
        Element... elements
    )
        throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomContentException
    {
        // Matches the children against the content model. Example: {desc, enumitem, enumitem}
        // gives child1 = desc and two items with the iterator empty; {enumitem, desc} skips the
        // optional desc, takes one item and then throws TdomContentException naming the leftover
        // desc; {desc} alone fails in semiparsePlus with TdomContentEndException.
        super (name);
        LookaheadIterator<Element> iterator =
            new LookaheadIterator<> (elements);
        // elements
        Element_desc child1 =
            Element_desc.semiparseOptional (iterator);
        Element_enumitem[] child2 =
            Element_enumitem.semiparsePlus (iterator);
        set (child1, child2);
        // Content model terminal check
        if (iterator.hasNext ()) {
            throw new TdomContentException (null, iterator.next ().getName ());
        }
    }

    // Order matters: children are matched first, then SAX attributes if given, then the
    // no-argument hook, then initAttrsSafe, and only then the required check. With null attributes
    // the name stays the sentinel and checkRequiredAttrs throws TdomAttributeMissingException.
    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_enumeration (
        @Opt Attributes attributes,
        Element... elements
    )
        throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeMissingException, TdomAttributeSyntaxException, TdomContentException
    {
        this (TypedAttribute.__preAtts, elements);
        if (attributes != null) {
            initAttrs (attributes);
        }
        try {
            initAttrs ();
        } catch (TdomAttributeSyntaxException ex) {
            ex.setContext (this);
            throw ex;
        }
        initAttrsSafe ();
        checkRequiredAttrs ();
    }

    @SafeVarargs
    @Undocumented
    public Element_enumeration (Element... elements)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeMissingException, TdomAttributeSyntaxException, TdomContentException
    {
        // Nothing on this path assigns attr_name, so it is still the unspecified sentinel when
        // checkRequiredAttrs runs.
        this (TypedAttribute.__preAtts, elements);
        checkRequiredAttrs ();
    }

    /**
     * Constructor taking only attribute values that need no syntax check.
     */
    public Element_enumeration (
        TypedAttribute.SafeValues idontcare,
        Element_desc _elem_1_desc,
        Element_enumitem... _elems_1_enumitem
    )
        throws TdomAttributeMissingException
    {
        // Only initAttrsSafe can set attributes here; no syntax-checked initAttrs runs, so
        // attr_name keeps the sentinel unless a subclass override assigns it.
        super (name);
        initAttrsSafe ();
        set (_elem_1_desc, _elems_1_enumitem);
        // required attributes check
        checkRequiredAttrs ();
    }

    // The constructor the SAX and decode paths subclass: their initAttrs overrides run inside the
    // try, before set, so both child fields are still null while the hook executes. A syntax error
    // gets this element as its context.
    @Undocumented
    public Element_enumeration (
        Element_desc _elem_1_desc,
        Element_enumitem... _elems_1_enumitem
    )
        throws TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        super (name);
        try {
            initAttrs ();
        } catch (TdomAttributeSyntaxException ex) {
            ex.setContext (this);
            throw ex;
        }
        initAttrsSafe ();
        set (_elem_1_desc, _elems_1_enumitem);
        // required attributes check
        checkRequiredAttrs ();
    }

    // desc is stored as given, while the enumitem array is cloned and passed through checkPlus; a
    // null array throws NullPointerException at clone.
    @Undocumented
    public void set (Element_desc _elem_1_desc, Element_enumitem... _elems_1_enumitem)
    {
        elem_1_desc = _elem_1_desc;
        elems_1_enumitem = checkPlus ("elems_1_enumitem", _elems_1_enumitem.clone ());
    }

    /**
     * Encodes the attributes and child elements of this element.
     */
    @Override
    public final void encode (EncodingOutputStream stream, Extension extension)
        throws IOException
    {
        // The name attribute is written before any child, and desc and enumitems follow in
        // content-model order, which decode depends on when reading back.
        new TypedElement.AttributeEncoder (stream)
            .encode (attr_name, extension);
        encodeOptional (false, elem_1_desc, stream, extension);
        encodePlus (false, elems_1_enumitem, stream, extension);
    }

    /**
     * Decoder that works on the {@link DecodingInputStream} object.
     */
    static Element_enumeration decode (DecodingInputStream stream, Extension extension)
        throws TdomAttributeException, IOException, TdomContentException
    {
        // The name attribute comes first in the stream; the constructor's initAttrs () hook sets
        // it before the required check.
        final Attributes saxAtts = new TypedElement.AttributeDecoder (stream).decode (1);
        // The decoded children go to the two-argument constructor, and the subclass hook applies
        // saxAtts with null for both locations.
        return
            new Element_enumeration (
                (Element_desc) decodeOptional (Element_desc.getDecodeClosure (), stream, extension),
                (Element_enumitem[]) decodePlus (Element_enumitem.getDecodeClosure (), stream, extension, Element_enumitem.class)
            ) {
                @Override
                protected void initAttrs ()
                    throws TdomAttributeSyntaxException {
                    super.initAttrs (null, null, saxAtts);
                }
            };
    }

    /**
     * Lazily created decoding closure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_enumeration, Extension, TdomAttributeException> decodeClosure;

    /**
     * Internal decode closure accessor.
     */
    static
        TypedContent.DecodingConstructor<? extends Element_enumeration, Extension, TdomAttributeException>
        getDecodeClosure ()
    {
        // Created on first call and reused; newInstance only forwards to decode.
        if (decodeClosure == null) {
            decodeClosure =
            new TypedContent.DecodingConstructor<Element_enumeration, Extension, TdomAttributeException> () {
                @Override
                public Element_enumeration newInstance (
                    DecodingInputStream stream, Extension components
                )
                    throws TdomAttributeException, IOException, TdomContentException
                {
                    return Element_enumeration.decode (stream, components);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Initializes the attributes from the given SAX attributes.
     */
    @Override
    protected void initAttrs (Attributes attrs)
        throws TdomAttributeSyntaxException
    {
        // An absent name sets attr_name back to the shared sentinel rather than leaving an earlier
        // value.
        attr_name = Attr_name.from (attrs);
    }

    // the generated auto constructors

    /**
     * Parses this element from the element contained in the given content mapping.
     */
    Element_enumeration (
        ContentMapping content,
        Extension extension,
        TypedNode.ParseListener<Element> parseListener
    )
        throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeMissingException, TdomAttributeException, TdomAttributeSyntaxException, TdomContentException
    {
        // extractElement takes the DOM element out of the mapping and the private DOM constructor
        // does the rest.
        this (extractElement (content), extension, parseListener);
    }

    /**
     * Parses this element from the given DOM element.
     */
    private Element_enumeration (
        org.w3c.dom.Element element,
        Extension extension,
        TypedNode.ParseListener<Element> parseListener
    )
        throws eu.lorbevio.tools.tdom.runtime.TDOMException, TdomAttributeException, TdomContentException
    {
        // Content groups are read in content-model order: index++ yields slot 0 for the optional
        // desc and slot 1 for the enumitem list, so reordering these statements would pair each
        // parser with the wrong group.
        super (element);
        // get the content
        ContentMapping content = DTD.dtd.parseContent (element);
        int index = 0;
        // attributes
        attr_name = Attr_name.from (element);
        // elements
        elem_1_desc =
            TypedElement.parseOptional (Element_desc.getParseClosure (),
                content.getElem (index++), extension, parseListener);
        elems_1_enumitem =
            TypedElement.parsePlus (Element_enumitem.getParseClosure (),
                content.getElem (index++), extension, parseListener, Element_enumitem.class);
        // required attributes check
        checkRequiredAttrs ();
    }

    //--------------------------------------------------------------
    // VISITOR
    //--------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public void host (Visitor handler) { handler.visit (this); }

    /** {@inheritDoc} */
    @Override
    public void identify (BaseMatcher handler) { handler.action (this); }

    //--------------------------------------------------------------
    // CHECKREQUIRED
    //--------------------------------------------------------------

    /**
     * Initialize all attributes that cannot be
     * initialized by the static from(Element) function.
     * Override in derived class
     * @throws TdomAttributeSyntaxException if some attribute is invalid.
     */
    protected void initAttrs ()
        throws TdomAttributeSyntaxException
    {
    }

    // Empty hook run after initAttrs in the constructors that call it; a subclass can override it
    // to set attributes that need no syntax check.
    protected void initAttrsSafe () {}

    // Attaches this element as the exception's context before rethrowing, and returns this so the
    // call can be chained.
    public final Element_enumeration checkRequiredAttrs ()
        throws TdomAttributeMissingException
    {
        try {
            attr_name.checkRequired ();
        } catch (TdomAttributeMissingException ex) {
            ex.setContext (this);
            throw ex;
        }
        return this;
    }

    // Describes the element by name and class together with the metadata of its single attribute.
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo ()
    {
        return new TypedDTD.ElementInfo (
            name, Element_enumeration.class, Attr_name.getInterfaceInfo ()
        );
    }
}
