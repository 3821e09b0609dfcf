/*
 * Represents a divOp element that has no content and supplies static routines that build it from
 * four sources: a DOM element, a ContentMapping, a SAX event stream and an iterator over elements
 * already built. The SAX parse expects a start tag named divOp followed directly by its end tag,
 * records locations and reports the new element to an optional listener. The iterator-based
 * semiparse checks only tag index 58 and takes the existing element as it is. Star, plus and
 * optional variants wrap each single-element routine in a lookahead loop. Encoding writes nothing,
 * decoding reads nothing, and lazily created closures expose parse and decode through the
 * TypedContent constructor interfaces.
 */
package eu.lorbevio.tools.tpath.tdom;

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
 * As a subclass of Element_multiplicativeOp it can appear wherever that type is expected, and host
 * and identify route visitors and matchers to the overloads typed for this class.
 */
@User
public class Element_divOp extends Element_multiplicativeOp //
                               implements Visitable<Visitor>, // 
                                          Matchable<BaseMatcher> {

    // ================ constants declaration ================ //
    
    
    // =======================================================================
    // XML Element
    // =======================================================================
    /** The tag index of <code>divOp</code> elements: 58 */
    public static final int TAG_INDEX  = 58;
    /** The tag name of <code>divOp</code> elements: "divOp". */
    public static final String TAG_NAME  = "divOp";
    
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    
    /**
     * The SAX routines use this name to peek at, match and close tags, while the iterator routines
     * compare TAG_INDEX instead.
     */
    public static final NamespaceName name = new NamespaceName("divOp");
    /** Instance of a {@link TypedContent.ParsingConstructor} */
    private static TypedContent.ParsingConstructor< ? extends Element_divOp, Element, Extension, TDOMException> parseClosure;
    /** Instance of a {@link TypedContent.DecodingConstructor} */
    private static TypedContent.DecodingConstructor< ? extends Element_divOp, Extension, TdomContentException> decodeClosure;


    // ================ constructors declaration ================ //
    
    /**
     * Constructor for empty elements.
     * Can also be called from derived classes.
     */
    public Element_divOp() {
        // After the name goes to the superclass, the initAttrs() call below is dispatched
        // dynamically, so the anonymous subclass built in parse(SAXEventStream, ...) can apply its
        // captured attributes at this point.
        super(name);
        initAttrs();
        set();
    }
    
    /**
     * Constructor for parsed elements, called from {@link #parse}.
     */
    private Element_divOp(//
                          org.w3c.dom.Element src, //
                          Extension content, //
                          TypedNode.ParseListener<Element> callback //
    ) throws TDOMException 
    {
        // Apart from the superclass work on the DOM element, nothing else is done for this type.
        super(src);
    }
    
    
    Element_divOp(ContentMapping src, //
                  Extension content, //
                  TypedNode.ParseListener<Element> callback //
    ) throws TDOMException 
    {
        // Reduces the ContentMapping to its DOM element with extractElement and then reuses the
        // DOM constructor.
        this(extractElement(src), content, callback);
    }
    
    
    /**
     * Constructor for dynamic creation.
     */
    public @SafeVarargs Element_divOp(TypedSubstantial<Extension> ... initialContent) throws TDOMException {
        // Passing null attributes makes the next constructor skip initAttrs(Attributes) and run
        // only the default attribute setup.
        this(null, initialContent);
    }
    
    /**
     * Constructor for dynamic creation.
     */
    public @SafeVarargs @SemiparsingConstructor Element_divOp(@Opt Attributes src, //
                                                              TypedSubstantial<Extension> ... initialContent) throws TDOMException 
    {
        super(name);
        // Attributes are optional here, and when they are present they are handed to
        // initAttrs(Attributes), which has no effect for this type.
        if (src != null) {
            initAttrs(src);
        }
        initAttrs();
        // The supplied content goes to the inherited semiparseEmpty before set() completes
        // construction.
        semiparseEmpty(initialContent);
        set();
    }
    
    
    // ================ methods invoked from generated code ================ //

    public void set() {
    }
    
    /** 
     * Encodes this object onto the given output stream.
     * Elements of this type have no content, so nothing is written.
     */
    public final void encode(EncodingOutputStream out, Extension context //
    ) throws IOException //
    {
    }

    /** 
     * Decodes an object from the given input stream.
     * Elements of this type have no content, so nothing is read.
     */
    static Element_divOp decode(DecodingInputStream in, //
                                     Extension context //
    ) throws IOException, TdomContentException {
        // Nothing is read from in, and a fresh empty instance mirrors encode, which writes
        // nothing.
        final Element_divOp result = new Element_divOp();
        return result;
    }

    /**
     * Leaves snapshot as it was, since this element contributes no child content.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    }
    
    /** @see {@link TypedNode#getTagIndex()} */
    @Override
    public final int getTagIndex() {
        // The method is final, so the anonymous subclass created during SAX parsing still reports
        // 58 and passes the iterator lookahead and semiparse checks.
        return TAG_INDEX;
    }
    
    
    static Element_divOp parse(//
            org.w3c.dom.Element src, //
            Extension context, //
            TypedNode.ParseListener<Element> callback//
    ) throws TDOMException {
        // DOM entry point that only forwards to the private constructor.
        return new Element_divOp(src, context, callback);
    }
    
    
    static Element_divOp parse(//
            ContentMapping src, //
            Extension context, //
            TypedNode.ParseListener<Element> callback//
    ) throws TDOMException { 
        // Works like the DOM form, except that the constructor first extracts the element from the
        // ContentMapping.
        return new Element_divOp(src, context, callback);
    }
    
    /**
     * The closure is built on the first call and the same instance is returned on later calls.
     */
    static TypedContent.ParsingConstructor< ? extends Element_divOp, Element, Extension, TDOMException> getParseClosure() {
        // lazy initialization
        if (parseClosure == null) { 
            parseClosure = //
            new TypedContent.ParsingConstructor< Element_divOp, Element, Extension, TDOMException>() {

                @Override
                public Element_divOp newInstance(ContentMapping src, 
                                                 Extension context, 
                                                 TypedNode.ParseListener<Element> callback //
                ) throws TDOMException { 
                    // The static type of src picks the overload, so this call goes to
                    // parse(ContentMapping, ...).
                    return parse(src, context, callback);
                }

                @Override
                public Element_divOp newInstance(SAXEventStream src, 
                                                 Extension context, 
                                                 TypedNode.ParseListener<Element> callback //
                ) throws TDOMException { 
                    // This goes to the public parse(SAXEventStream, ...), which checks the tags,
                    // records locations and notifies the listener.
                    return parse(src, context, callback);
                }
                
            };}
        return parseClosure;
    }
    
    
    /**
     * Follows the same lazy scheme as getParseClosure, but wraps decode for callers of
     * TypedContent.DecodingConstructor.
     */
    static TypedContent.DecodingConstructor< ? extends Element_divOp, Extension, TdomContentException> getDecodeClosure() {
        // lazy initialization
        if (decodeClosure == null) { 
            decodeClosure = //
            new TypedContent.DecodingConstructor< Element_divOp, Extension, TdomContentException>() {

                @Override
                public Element_divOp newInstance(DecodingInputStream src, 
                                                 Extension context //
                ) throws IOException, TdomContentException { 
                    return decode(src, context);
                }

            };}
        return decodeClosure;
    }
    
    
    
// private and protected methods declaration    

    @Override
    protected void initAttrs(Attributes attrs) {
        // n/a
    } // initAttrs()

// --------------- star/plus/optional parsing -----------------
    
    static Element_divOp[] parseStar(final SAXEventStream src, //
                                          final Extension context, //
                                          TypedNode.ParseListener<Element> callback //
    ) throws TDOMException {
        ArrayList< Element_divOp> buf = new ArrayList<Element_divOp>();
        // The loop stops at the first start tag not named divOp, so with no match the result is an
        // empty array rather than null.
        while (lookahead(src, context, /*IGNORED*/false)) {
            buf.add(parse(src, context, callback));
        }
        return buf.toArray(new Element_divOp[buf.size()]);
    }

    
    static Element_divOp[] parsePlus(final SAXEventStream src, //
                                          final Extension context, //
                                          TypedNode.ParseListener<Element> callback //
    ) throws TDOMException {
        ArrayList< Element_divOp> buf = new ArrayList<Element_divOp>();
        // The first element is parsed without a lookahead, which makes at least one divOp
        // required, and a mismatch is left to matchStartElement inside parse.
        do {
            buf.add(parse(src, context, callback));
        } while (lookahead(src, context, /*IGNORED*/false));
        return buf.toArray(new Element_divOp[buf.size()]);
    }
    
    
    static Element_divOp parseOptional(final SAXEventStream src, //
                                       final Extension context, //
                                       TypedNode.ParseListener<Element> callback //
    ) throws TDOMException {

        // Returns null instead of throwing when the next start tag is not divOp.
        if (lookahead(src, context, /*IGNORED*/false)) {
            return parse(src, context, callback);
        } else {
            return null;
        }
    }


    static boolean lookahead(final SAXEventStream src, //
                             final Extension context, //
                             boolean practical//
    ) {
        // Only the name of the next start tag decides the result, and context and practical are
        // not consulted.
        if (src.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }
    
    
    public static Element_divOp parse(//
                                       SAXEventStream src, //
                                       Extension context, //
                                       TypedNode.ParseListener<Element> callback //
    ) throws TDOMException { 
        
            // start is read before the start tag is matched and end after it but before the end
            // tag, so the recorded span reaches from the start tag's beginning to just past that
            // start event.
            final Location start = src.getLocation();
            final Attributes attrs = matchStartElement(src, name);
            
            final Location end = src.getLocation();
            // No content is accepted between the tags, so the end tag must come next, and anything
            // else is left to matchEndElement to handle.
            matchEndElement(src, name);
            
            // The anonymous subclass overrides initAttrs(), so the no-arg constructor that calls
            // it passes the attributes read above on to initAttrs(Attributes).
            Element_divOp result = new Element_divOp() {
                @Override protected void initAttrs() {initAttrs(attrs);}
            };
            
            result.setLocation(start, end);
            // The listener is optional, and when present it receives the element only after its
            // location is set.
            if (callback != null) {
                callback.element(result);
            }
            return result;
    } // parse(...)

// --------------- star/plus/optional semiparsing -----------------

    static Element_divOp[] semiparseStar(//
                                          final LookaheadIterator<?extends Element> src //
    ) throws TDOMException {
        ArrayList<Element_divOp> buf = new ArrayList<Element_divOp>();
        // Takes consecutive divOp elements from the iterator, and an empty iterator or a different
        // first element yields an empty array.
        while (lookahead(src, /*IGNORED*/false)) {
            buf.add(semiparse(src));
        }
        return buf.toArray(new Element_divOp[buf.size()]);
    }
    
    
    static Element_divOp[] semiparsePlus(//
                                          final LookaheadIterator<?extends Element> src //
    ) throws TDOMException {
        ArrayList<Element_divOp> buf = new ArrayList<Element_divOp>();
        // At least one element is taken, and semiparse throws if the iterator is empty or its
        // first element has another tag index.
        do { 
            buf.add(semiparse(src));
        } while (lookahead(src, /*IGNORED*/false));
        return buf.toArray(new Element_divOp[buf.size()]);
    }
    
    
    @Opt
    static Element_divOp semiparseOptional(//
                                              final LookaheadIterator<?extends Element> src //
    ) throws TDOMException {
        // Null signals that the next element is missing or is not a divOp.
        if (lookahead(src, /*IGNORED*/false)) {
            return semiparse(src);
        } else {
            return null;
        }
    }


    static boolean lookahead(final LookaheadIterator<?extends Element> src, boolean practical) {
        // hasNext is tested first, so lookahead(0) is never called on an exhausted iterator.
        if (src.hasNext() && (src.lookahead(0).getTagIndex() == Element_divOp.TAG_INDEX))
            return true;
        else { 
            return false;
        }
    }
    
    
    static Element_divOp semiparse(//
                                    final LookaheadIterator<?extends Element> src //
    ) throws TDOMException {
        // The exception message names the expected element and reports that the input ended.
        if (! src.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        } 
        // The code peeks before consuming, and next() is called only after the tag index has
        // matched.
        Element t = src.lookahead(0);
        if (t.getTagIndex() == TAG_INDEX) {
            // The cast relies on tag index 58 belonging to this class, and the anonymous instances
            // built during SAX parsing match as well because getTagIndex is final.
            @SuppressWarnings( {"unchecked"}) 
            final Element_divOp result = // narrow from ? to this.Class
                (Element_divOp) src.next();
            return result;
        } else {
            throw new TDOMException("expected <"+name+">, found <"+t.getName()+">");
        }
    }

    
// other methods declaration    

    public void host( Visitor v) {
        // Double dispatch, where passing this selects the Visitor overload for Element_divOp.
        v.visit( this);
    }
    
    public void identify( BaseMatcher s) {
        // The same double dispatch for matchers, selecting the BaseMatcher action for this type.
        s.action( this);
    }
    

// --------------- check for choice elements, i.e., attributes or elements having more than one alternative
    
    public final Element_divOp checkRequiredAttrs() {
        // No attributes are checked, so the element is returned unchanged and calls can be
        // chained.
        return this;
    }
    
    @User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // A new ElementInfo is built on every call, pairing the divOp name with this class.
        return new TypedDTD.ElementInfo(Element_divOp.name, Element_divOp.class);
    }
    
} // class Element_divOp
