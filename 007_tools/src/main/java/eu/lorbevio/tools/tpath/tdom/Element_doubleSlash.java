/*
 * Represents a doubleSlash separator element that has no content, together with static routines
 * that create it from DOM input, a ContentMapping, a SAX event stream or an iterator over elements
 * already built. SAX parsing requires the start tag named doubleSlash to be followed immediately
 * by its end tag, attaches a location and calls an optional listener. Semiparsing over the
 * iterator compares tag index 5 and consumes the matching element without rebuilding it. Star,
 * plus and optional helpers repeat or guard each single-element routine with lookahead, and the
 * parse and decode closures, created on first use, let callers reach these routines through the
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
 * As a subclass of Element_separator it can stand where a separator is expected, and the Visitable
 * and Matchable implementations give visitors and matchers a callback typed to this class.
 */
@User
public class Element_doubleSlash extends Element_separator //
                               implements Visitable<Visitor>, // 
                                          Matchable<BaseMatcher> {

    // ================ constants declaration ================ //
    
    
    // =======================================================================
    // XML Element
    // =======================================================================
    /** The tag index of <code>doubleSlash</code> elements: 5 */
    public static final int TAG_INDEX  = 5;
    /** The tag name of <code>doubleSlash</code> elements: "doubleSlash". */
    public static final String TAG_NAME  = "doubleSlash";
    
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    
    /**
     * The SAX routines use this name for peeking and tag matching, while the iterator routines
     * rely on TAG_INDEX instead.
     */
    public static final NamespaceName name = new NamespaceName("doubleSlash");
    /** Instance of a {@link TypedContent.ParsingConstructor} */
    private static TypedContent.ParsingConstructor< ? extends Element_doubleSlash, Element, Extension, TDOMException> parseClosure;
    /** Instance of a {@link TypedContent.DecodingConstructor} */
    private static TypedContent.DecodingConstructor< ? extends Element_doubleSlash, Extension, TdomContentException> decodeClosure;


    // ================ constructors declaration ================ //
    
    /**
     * Constructor for empty elements.
     * Can also be called from derived classes.
     */
    public Element_doubleSlash() {
        // The initAttrs() call after super(name) is dispatched dynamically, which is how the
        // anonymous subclass created in the SAX parse injects the attributes it captured.
        super(name);
        initAttrs();
        set();
    }
    
    /**
     * Constructor for parsed elements, called from {@link #parse}.
     */
    private Element_doubleSlash(//
                          org.w3c.dom.Element src, //
                          Extension content, //
                          TypedNode.ParseListener<Element> callback //
    ) throws TDOMException 
    {
        // Only the superclass handles the DOM element, and this type adds no further steps.
        super(src);
    }
    
    
    Element_doubleSlash(ContentMapping src, //
                  Extension content, //
                  TypedNode.ParseListener<Element> callback //
    ) throws TDOMException 
    {
        // Uses extractElement to obtain the DOM element inside the ContentMapping and then
        // delegates to the DOM constructor.
        this(extractElement(src), content, callback);
    }
    
    
    /**
     * Constructor for dynamic creation.
     */
    public @SafeVarargs Element_doubleSlash(TypedSubstantial<Extension> ... initialContent) throws TDOMException {
        // A null attribute set makes the delegate skip initAttrs(Attributes) and run only the
        // default setup.
        this(null, initialContent);
    }
    
    /**
     * Constructor for dynamic creation.
     */
    public @SafeVarargs @SemiparsingConstructor Element_doubleSlash(@Opt Attributes src, //
                                                              TypedSubstantial<Extension> ... initialContent) throws TDOMException 
    {
        super(name);
        // Attributes are optional, and when given they pass through initAttrs(Attributes), which
        // does nothing for doubleSlash.
        if (src != null) {
            initAttrs(src);
        }
        initAttrs();
        // The initial content is handed to the inherited semiparseEmpty before set() ends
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
    static Element_doubleSlash decode(DecodingInputStream in, //
                                     Extension context //
    ) throws IOException, TdomContentException {
        // The stream is left unread and a new empty element is returned, mirroring encode, which
        // writes nothing.
        final Element_doubleSlash result = new Element_doubleSlash();
        return result;
    }

    /**
     * Adds nothing to snapshot, since this element contributes no child content.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    }
    
    /** @see {@link TypedNode#getTagIndex()} */
    @Override
    public final int getTagIndex() {
        // Because the method is final, the anonymous subclass built during SAX parsing still
        // answers 5 and is accepted by the iterator lookahead and semiparse.
        return TAG_INDEX;
    }
    
    
    static Element_doubleSlash parse(//
            org.w3c.dom.Element src, //
            Extension context, //
            TypedNode.ParseListener<Element> callback//
    ) throws TDOMException {
        // This DOM entry point does nothing beyond calling the private constructor.
        return new Element_doubleSlash(src, context, callback);
    }
    
    
    static Element_doubleSlash parse(//
            ContentMapping src, //
            Extension context, //
            TypedNode.ParseListener<Element> callback//
    ) throws TDOMException { 
        // Works the same as the DOM form, but the element is first pulled out of the
        // ContentMapping by the constructor.
        return new Element_doubleSlash(src, context, callback);
    }
    
    /**
     * The closure is created on the first call and that instance is returned on every later call.
     */
    static TypedContent.ParsingConstructor< ? extends Element_doubleSlash, Element, Extension, TDOMException> getParseClosure() {
        // lazy initialization
        if (parseClosure == null) { 
            parseClosure = //
            new TypedContent.ParsingConstructor< Element_doubleSlash, Element, Extension, TDOMException>() {

                @Override
                public Element_doubleSlash newInstance(ContentMapping src, 
                                                 Extension context, 
                                                 TypedNode.ParseListener<Element> callback //
                ) throws TDOMException { 
                    // The static type ContentMapping selects parse(ContentMapping, ...) here.
                    return parse(src, context, callback);
                }

                @Override
                public Element_doubleSlash newInstance(SAXEventStream src, 
                                                 Extension context, 
                                                 TypedNode.ParseListener<Element> callback //
                ) throws TDOMException { 
                    // The static type SAXEventStream selects the public parse that matches tags,
                    // sets locations and calls the listener.
                    return parse(src, context, callback);
                }
                
            };}
        return parseClosure;
    }
    
    
    /**
     * Follows the same lazy pattern as getParseClosure, but wraps decode so it can be used as a
     * TypedContent.DecodingConstructor.
     */
    static TypedContent.DecodingConstructor< ? extends Element_doubleSlash, Extension, TdomContentException> getDecodeClosure() {
        // lazy initialization
        if (decodeClosure == null) { 
            decodeClosure = //
            new TypedContent.DecodingConstructor< Element_doubleSlash, Extension, TdomContentException>() {

                @Override
                public Element_doubleSlash newInstance(DecodingInputStream src, 
                                                 Extension context //
                ) throws IOException, TdomContentException { 
                    return Element_doubleSlash.decode(src, context);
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
    
    static Element_doubleSlash[] parseStar(final SAXEventStream src, //
                                          final Extension context, //
                                          TypedNode.ParseListener<Element> callback //
    ) throws TDOMException {
        ArrayList< Element_doubleSlash> buf = new ArrayList<Element_doubleSlash>();
        // Each pass peeks for a doubleSlash start tag, so for input with two doubleSlash elements
        // and then another tag the loop runs twice and returns an array of length 2.
        while (lookahead(src, context, /*IGNORED*/false)) {
            buf.add(parse(src, context, callback));
        }
        // When no element matches, the array is empty and never null.
        return buf.toArray(new Element_doubleSlash[buf.size()]);
    }

    
    static Element_doubleSlash[] parsePlus(final SAXEventStream src, //
                                          final Extension context, //
                                          TypedNode.ParseListener<Element> callback //
    ) throws TDOMException {
        ArrayList< Element_doubleSlash> buf = new ArrayList<Element_doubleSlash>();
        do {
            // The first parse runs before any lookahead, so one doubleSlash is mandatory and a
            // wrong tag is left to matchStartElement inside parse.
            buf.add(parse(src, context, callback));
        } while (lookahead(src, context, /*IGNORED*/false));
        return buf.toArray(new Element_doubleSlash[buf.size()]);
    }
    
    
    static Element_doubleSlash parseOptional(final SAXEventStream src, //
                                       final Extension context, //
                                       TypedNode.ParseListener<Element> callback //
    ) throws TDOMException {

        // When the next start tag is something else, null is returned instead of an exception.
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
        // The decision depends only on whether the next start tag is named doubleSlash, and
        // context and practical play no part.
        if (src.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }
    
    
    public static Element_doubleSlash parse(//
                                       SAXEventStream src, //
                                       Extension context, //
                                       TypedNode.ParseListener<Element> callback //
    ) throws TDOMException { 
        
            // start is captured before the start tag is matched and end right after it, before the
            // end tag is matched, so the location covers the start tag event.
            final Location start = src.getLocation();
            final Attributes attrs = matchStartElement(src, name);
            
            final Location end = src.getLocation();
            // The end tag must follow immediately because no content is accepted, and any other
            // event is left to matchEndElement to handle.
            matchEndElement(src, name);
            
            // Overriding initAttrs() lets the no-arg constructor, which calls it during
            // construction, apply the attributes read above through initAttrs(Attributes).
            Element_doubleSlash result = new Element_doubleSlash() {
                @Override protected void initAttrs() {initAttrs(attrs);}
            };
            
            result.setLocation(start, end);
            // A null listener is allowed, and when one is given it sees the element only after its
            // location has been set.
            if (callback != null) {
                callback.element(result);
            }
            return result;
    } // parse(...)

// --------------- star/plus/optional semiparsing -----------------

    static Element_doubleSlash[] semiparseStar(//
                                          final LookaheadIterator<?extends Element> src //
    ) throws TDOMException {
        ArrayList<Element_doubleSlash> buf = new ArrayList<Element_doubleSlash>();
        // Consumes doubleSlash elements from the iterator while they come in a row, giving an
        // empty array when the iterator is empty or starts with another element.
        while (lookahead(src, /*IGNORED*/false)) {
            buf.add(semiparse(src));
        }
        return buf.toArray(new Element_doubleSlash[buf.size()]);
    }
    
    
    static Element_doubleSlash[] semiparsePlus(//
                                          final LookaheadIterator<?extends Element> src //
    ) throws TDOMException {
        ArrayList<Element_doubleSlash> buf = new ArrayList<Element_doubleSlash>();
        do { 
            // At least one element is consumed, and semiparse throws a TDOMException if none is
            // available or the first has a different tag index.
            buf.add(semiparse(src));
        } while (lookahead(src, /*IGNORED*/false));
        return buf.toArray(new Element_doubleSlash[buf.size()]);
    }
    
    
    @Opt
    static Element_doubleSlash semiparseOptional(//
                                              final LookaheadIterator<?extends Element> src //
    ) throws TDOMException {
        // Null means the iterator is exhausted or the next element is not a doubleSlash.
        if (lookahead(src, /*IGNORED*/false)) {
            return semiparse(src);
        } else {
            return null;
        }
    }


    static boolean lookahead(final LookaheadIterator<?extends Element> src, boolean practical) {
        // Testing hasNext first keeps lookahead(0) from being called on an exhausted iterator.
        if (src.hasNext() && (src.lookahead(0).getTagIndex() == Element_doubleSlash.TAG_INDEX))
            return true;
        else { 
            return false;
        }
    }
    
    
    static Element_doubleSlash semiparse(//
                                    final LookaheadIterator<?extends Element> src //
    ) throws TDOMException {
        // Reports that the input ended while a doubleSlash was still expected.
        if (! src.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        } 
        // The element is peeked at, and next() is called only after its tag index equals 5.
        Element t = src.lookahead(0);
        if (t.getTagIndex() == TAG_INDEX) {
            // The cast depends on tag index 5 identifying this class, which also holds for the
            // anonymous instances made during SAX parsing.
            @SuppressWarnings( {"unchecked"}) 
            final Element_doubleSlash result = // narrow from ? to this.Class
                (Element_doubleSlash) src.next();
            return result;
        } else {
            // The message names both the expected doubleSlash and the name of the element actually
            // found.
            throw new TDOMException("expected <"+name+">, found <"+t.getName()+">");
        }
    }

    
// other methods declaration    

    public void host( Visitor v) {
        // Passing this lets overload resolution pick the Visitor method for Element_doubleSlash.
        v.visit( this);
    }
    
    public void identify( BaseMatcher s) {
        // Double dispatch again, selecting the BaseMatcher action declared for this type.
        s.action( this);
    }
    

// --------------- check for choice elements, i.e., attributes or elements having more than one alternative
    
    public final Element_doubleSlash checkRequiredAttrs() {
        // Returns the element unchanged, since no attributes are checked, so the call can be
        // chained.
        return this;
    }
    
    @User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Every call creates a new ElementInfo that pairs the doubleSlash name with this class.
        return new TypedDTD.ElementInfo(Element_doubleSlash.name, Element_doubleSlash.class);
    }
    
} // class Element_doubleSlash
