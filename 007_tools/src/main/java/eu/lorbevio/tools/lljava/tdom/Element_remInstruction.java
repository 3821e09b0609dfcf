package eu.lorbevio.tools.lljava.tdom;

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
 * Typed node for the empty element "remInstruction". It carries no attributes and no children, so
 * every constructor and parse path yields the same empty state. Its operands and semantics, if
 * any, come from Element_arithInstruction.
 */
@User
public class Element_remInstruction extends Element_arithInstruction implements Visitable<Visitor>, Matchable<BaseMatcher> {
    
    /**
     * Tag index that identifies this element type at run time. The lookahead and semiparse methods
     * compare against this number rather than the tag name, so it must be unique among the element
     * classes of this document type.
     */
    public static final int TAG_INDEX = 55;
    public static final String TAG_NAME = "remInstruction";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Name matched against start and end tags when parsing from SAX events. It is built from
     * TAG_NAME only, so the element is expected in no namespace.
     */
    final static public NamespaceName name = new NamespaceName(TAG_NAME);
    
    /**
     * Direct constructor. This will construct an <em>empty</em> element
     * to which substantial  children or apply
     * attributes still need to be added.
     * This constructor should be used only
     * in special situations where a methods
     * <code>remInstruction(TypedSubstantial...)</code> or
     * <code>remInstruction(List&#60;TypedSubstantial&#62)</code> cannot be used.
     */
    public Element_remInstruction() {
        // Both calls run on every construction path that goes through this constructor.
        // initAttrs() is the hook that parse(SAXEventStream, ...) overrides in an anonymous
        // subclass to inject the parsed attributes. It is therefore called even though this
        // element declares no attributes of its own.
        super(Element_remInstruction.name);
        initAttrs();
        set();
    }
    
    
    /**
     * Closure constructor, called immediately by the DOM-parser (parseClosure).
     * @param element
     *        the already bindings-instantiated element.
     * @throws TDOMException
     */
    private Element_remInstruction(org.w3c.dom.Element element, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // The DOM element is passed straight to the superclass. The content is not parsed further
        // because the element has no children, and the extension and listener go unused here.
        super(element);
    }
    
    
    /**
     * Forwarding ctor.
     * @param mapping
     * @throws TDOMException
     */
    Element_remInstruction(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Unwraps the DOM element held by the content mapping and delegates to the private closure
        // constructor, so both DOM-based parse paths behave the same.
        this(extractElement(mapping), extension, parseListener);
    }
    
    
    /**
     * Semiparsing-constructor, without attributes.
     * 
     * @throws TDOMException
     */
    @SafeVarargs
    public Element_remInstruction(TypedSubstantial<Extension>... content) throws TDOMException {
        // The null is cast to Attributes by overload resolution; it routes to the complete
        // semiparsing constructor with no attributes.
        this(/* antiambiguities: */ null, content);
    }
    
    
    /**
     * Semiparsing-constructor, complete.
     * 
     * 
     * @throws TDOMException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_remInstruction(@Opt Attributes attrs,
            TypedSubstantial<Extension>... content) throws TDOMException {
        // Order matters: supplied attributes are applied first, then the initAttrs() hook runs,
        // then semiparseEmpty checks the content. That content must be empty for this element, so
        // any child passed in makes it throw TDOMException.
        super(name);
        // SET ATTRIBUTES
        if (attrs != null) {
            // Skipped when attrs is null, so calling the constructor without attributes is
            // allowed.
            initAttrs(attrs);
        }
        initAttrs();
        // PARSE CONTENT BY SEMIPARSING
        semiparseEmpty(content);
        set();
    }
    
    
    /**
     * Special method, necessary for this element to be the target of
     * container substitutes.
     */
    public void set() {
    }
    
    
    /**
     * Empty because the element has no attributes or children to write. decode reads nothing back
     * to match, so the two must stay symmetric if content is ever added.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
    }
    
    
    /**
     * Consumes no input from the stream, mirroring encode, which writes nothing. The result is
     * always a fresh empty element.
     */
    static /* package */Element_remInstruction decode(DecodingInputStream in,
            Extension ext) throws IOException, TDOMException {
        
        return new Element_remInstruction();
    }
    
    
    /**
     * Collects all substantial-children in a list
     * by adding them one by one, in correct ordering.
     * */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> ret) {
        // this element has no substantial children
    }
    
    
    /**
     * Final so that tag-index checks in lookahead and semiparse cannot be fooled by a subclass.
     * The anonymous subclass created by parse(SAXEventStream, ...) keeps this value too.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    
    
    /**
     * Entry point for a parse that starts from a DOM element. It delegates to the private closure
     * constructor.
     */
    static /* package */Element_remInstruction parse(org.w3c.dom.Element elem,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        
        return new Element_remInstruction(elem, extension, parseListener);
    }
    
    
    /**
     * Entry point for a parse that starts from a content mapping. It delegates to the forwarding
     * constructor.
     */
    static /* package */Element_remInstruction parse(ContentMapping cm,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        
        return new Element_remInstruction(cm, extension, parseListener);
    }
    
    
    /**
     * Lazily created and cached by getParseClosure. Creation is not synchronized, so concurrent
     * first calls may each build an instance; they behave identically.
     */
    private static TypedContent.ParsingConstructor<? extends Element_remInstruction, Element, Extension, TDOMException> parseClosure
    = null;
    
    /**
     * Closure providing a specific ParsingConstructor to this type of
     * element.
     */
    static /* package */TypedContent.ParsingConstructor<? extends Element_remInstruction, Element, Extension, TDOMException> getParseClosure() {
        // The closure is created once on first use and the same instance is returned afterwards.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_remInstruction, Element, Extension, TDOMException>() {
                @Override
                public Element_remInstruction newInstance(ContentMapping cm, Extension extension,
                        TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                    // Dispatches to the static parse overload for content mappings.
                    return parse(cm, extension, parseListener);
                }
                
                
                @Override
                public Element_remInstruction newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                    // Dispatches to the static parse overload for SAX event streams.
                    return parse(stream, extension, parseListener);
                }
                    };
                }
                
                return parseClosure;
            }
            
            /**
             * Lazily created and cached by getDecodeClosure, under the same unsynchronized
             * first-use rule as parseClosure.
             */
            private static TypedContent.DecodingConstructor<? extends Element_remInstruction, Extension, TDOMException> decodeClosure
            = null;
            
            /**
             * Closure providing a specific DecodingConstructor to this type of
             * element.
             */
            static /* package */TypedContent.DecodingConstructor<? extends Element_remInstruction, Extension, TDOMException> getDecodeClosure() {
                // Built only on the first call; later calls return the cached decoder.
                if (decodeClosure == null) {
                    decodeClosure =
                            new TypedContent.DecodingConstructor<Element_remInstruction, Extension, TDOMException>() {
                        @Override
                        public Element_remInstruction newInstance(DecodingInputStream in,
                            Extension extension) throws IOException, TDOMException {
                            // Delegates to decode, which reads nothing from the stream.
                            return decode(in, extension);
                        }
                            };
                        }
                        
                        return decodeClosure;
                    }
                    
                    
                    /**
                     * No attributes are declared for this element, so attributes passed in are
                     * ignored.
                     */
                    @Override
                    protected void initAttrs(Attributes attrs) {
                    }
                    
                    // ////////////////////////////////////////////////
                    // Column handling (special methods for parent)
                    // ////////////////////////////////////////////////
                    
                    /**
                     * Can be called by the parent-element to parse a column element
                     * from the current position in the stream <code>in</code>.
                     * The element is checked to match that of this type, otherwise, a
                     * TDOMException is thrown.
                     * 
                     * @throws TDOMException
                     *      If the element in the <code>in</code> stream does not
                     *      match this type
                     */
                    /* package */static Element_remInstruction[] parseStar(SAXEventStream in,
                            Extension extension,
                            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                        
                        ArrayList<Element_remInstruction> items = new ArrayList<Element_remInstruction>();
                        // Zero or more: this may return an empty array when the next event is not
                        // this start tag.
                        while (lookahead(in, extension, /* Semantics: */false)) {
                            items.add(parse(in, extension, parseListener));
                        }
                        
                        return items.toArray(new Element_remInstruction[items.size()]);
                    }
                    
                    /**
                     * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)};
                     * 
                     * @throws TDOMException
                     *      If the element in the <code>in</code> stream does not
                     *      match this type
                     */
                    /* package */static Element_remInstruction[] parsePlus(SAXEventStream in,
                            Extension extension,
                            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                        
                        ArrayList<Element_remInstruction> items = new ArrayList<Element_remInstruction>();
                        do {
                            // One or more: the first parse runs without a lookahead. That parse
                            // throws TDOMException if the stream does not start with this element,
                            // so an empty result is impossible.
                            items.add(parse(in, extension, parseListener));
                        }
                        while (lookahead(in, extension, /* Semantics: */false));
                        
                        return items.toArray(new Element_remInstruction[items.size()]);
                    }
                    
                    /**
                     * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)},
                     * but only if the element at hand
                     * matches. Otherwise, <code>null</code> is returned.
                     * 
                     * @return <code>null</code>, if the element in the <code>in</code>
                     *         stream
                     *         does not match this type.
                     */
                    /* package */static Element_remInstruction parseOptional(SAXEventStream in,
                            Extension extension,
                            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                        
                        // Returns null, not an exception, when the next start tag is a different
                        // element or the stream holds no element here.
                        if (lookahead(in, extension, /* Semantics: */false)) {
                            return parse(in, extension, parseListener);
                        }
                        return null;
                    }
                    
                    
                    /**
                     * Check whether the next element on <code>in</code> starts an element of
                     * this type.
                     * 
                     * @param in
                     *        the SAX-eventstream to look-ahead into
                     * @param extension
                     *        currently unused.
                     * @param needFollower
                     *        a flag whether lookahead must be 'safe' in the sense that
                     *        we have proof that the current starttag is not the last
                     *        one from the source.
                     *        This is ignored here.
                     * @return <code>true</code> iff we are at the start of <code>in</code>
                     *      and it conforms to the {@link #name} of this
                     *         class.
                     */
                    /* package */static boolean lookahead(SAXEventStream in, Extension extension,
                            boolean needFollower) {
                        
                        // Only the start tag name is examined; needFollower and extension have no
                        // effect.
                        if (in.lookaheadStartElement(name)) {
                            return true;
                        }
                        return false;
                    }
                    
                    /**
                     * (De)serializes this element (start- through end-tag) from/to SAX-events
                     * in the stream <code>in</code>.
                     * 
                     * @throws TDOMException
                     *      If the element in the <code>in</code> stream does not
                     *      match this type
                     */
                    /* package */public static Element_remInstruction parse(SAXEventStream in,
                            final Extension extension,
                            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                        
                        // PARSE START ELEMENT WITH ITS ATTRIBUTES
                        // AND HOLD IT FOR LATER COMPLETION
                        Location loc1 = in.getLocation();
                        // Locations are taken before the start tag and before the end tag, so the
                        // recorded span runs from the start of the opening tag to the start of the
                        // closing tag. The end tag must directly follow the start tag, because no
                        // content is allowed.
                        final Attributes attrs = matchStartElement(in, name);
                        Location loc2 = in.getLocation();
                        // PARSE END ELEMENT
                        matchEndElement(in, name);
                        
                        // DELEGATE TO ESSENTIAL CONSTRUCTOR
                        Element_remInstruction ret =
                                new Element_remInstruction(/* no args */) {
                            // The anonymous subclass overrides the initAttrs() hook, so the parsed
                            // attributes are applied during construction by the no-arg
                            // constructor. They must be final fields captured here because the
                            // hook runs inside super construction.
                            @Override
                            protected void initAttrs() {
                                initAttrs(attrs);
                            }
                                };
                                
                                // LOCATION ASSIGNMENT
                                ret.setLocation(loc1, loc2);
                                
                                // CALLBACK
                                if (parseListener != null) {
                                    // The listener is notified only after the location has been
                                    // set, so callbacks see a complete node.
                                    parseListener.element(ret);
                                }
                                
                                return ret;
                            }
                            
                            // ////////////////////////////////////////////////
                            // Column handling (special methods for parent)
                            // ////////////////////////////////////////////////
                            
                            /**
                             * Can be called by the parent-element to semiparse a
                             * column element
                             * from the current position in the stream <code>in</code>.
                             * The element is checked to match that of this type,
                             * otherwise, a
                             * TDOMException is thrown.
                             * 
                             * @throws TDOMException
                             *      If the element at the current
                             *         position does not match this type.
                             */
                            static Element_remInstruction[] semiparseStar(
                                    LookaheadIterator<? extends Element> in) throws TDOMException {
                                
                                ArrayList<Element_remInstruction> items = new ArrayList<Element_remInstruction>();
                                // Zero or more matching elements are taken from the iterator; it
                                // stops at the first one with another tag index, or at the end.
                                while (lookahead(in, /* Semantics: */false)) {
                                    items.add(semiparse(in));
                                }
                                
                                return items.toArray(new Element_remInstruction[items.size()]);
                            }
                            
                            
                            
                            /**
                             * {@link #semiparse(LookaheadIterator)};
                             * @throws TDOMException
                             *      If the element at the current
                             *         position does not match this type.
                             */
                            static Element_remInstruction[] semiparsePlus(
                                    LookaheadIterator<? extends Element> in) throws TDOMException {
                                
                                ArrayList<Element_remInstruction> items = new ArrayList<Element_remInstruction>();
                                do {
                                    // One or more: the first semiparse throws if the iterator is
                                    // empty or its next element has another tag.
                                    items.add(semiparse(in));
                                }
                                while (lookahead(in, /* Semantics: */false));
                                
                                return items.toArray(new Element_remInstruction[items.size()]);
                            }
                            
                            
                            /**
                             * {@link #semiparse(LookaheadIterator)}, but only if the element
                             * at hand
                             * matches. Otherwise, <code>null</code> is returned.
                             * 
                             * @return <code>null</code>, if the element in the
                             *         <code>in</code> stream
                             *         does not match this type.
                             */
                            @Opt
                            static Element_remInstruction semiparseOptional(
                                    LookaheadIterator<? extends Element> in) throws TDOMException {
                                
                                // Returns null without consuming anything when the next element
                                // does not match.
                                if (lookahead(in, /* Semantics: */false)) {
                                    return semiparse(in);
                                }
                                return null;
                            }
                            
                            
                            /**
                             * Check whether the next element on <code>in</code> starts an
                             * element of
                             * this type.
                             * 
                             * @param in
                             *        the iterator to look-ahead into
                             * @param needFollower
                             *        a flag whether lookahead must be 'safe' in the sense that
                             *        we have proof that the current starttag is not the last one
                             *        from the source.
                             *        This is ignored here.
                             * 
                             * @return <code>true</code> iff we are at the start of
                             *         <code>in</code>
                             *         and it conforms to the {@link #name} of this
                             *         class.
                             */
                            static boolean lookahead(LookaheadIterator<? extends Element> in,
                                    boolean needFollwer) {
                                
                                // hasNext is checked first because lookahead(0) on an exhausted
                                // iterator would have no element. Matching is done by tag index,
                                // not by name.
                                if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX) {
                                    return true;
                                }
                                return false;
                            }
                            
                            
                            /**
                             * Takes the next element from <code>in</code>, which must be
                             * of this type.
                             * 
                             * @throws TDOMException
                             *      If the element at the current position does not
                             *      match this type
                             */
                            static Element_remInstruction semiparse(
                                    LookaheadIterator<? extends Element> in) throws TDOMException {
                                
                                // The end of input and a wrong tag give different messages. The
                                // element is only peeked at, so a failure leaves the iterator
                                // unconsumed.
                                if (!in.hasNext())
                                    throw new TDOMException("expected <" + name + ">, found end");
                                final Element e = in.lookahead(0);
                                if (e.getTagIndex() != TAG_INDEX)
                                    throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
                                // The cast holds because the tag index was checked to equal
                                // TAG_INDEX.
                                return (Element_remInstruction) in.next();
                            }
                            
                            
                            // --------------------------------------------------
                            // Visitor/Matcher-support
                            // --------------------------------------------------
                            
                            @Override
                            public void host(Visitor visitor) {
                                // Double dispatch: the visitor's overload for this exact type is
                                // chosen at compile time.
                                visitor.visit(this);
                            }
                            
                            
                            @Override
                            public void identify(BaseMatcher matcher) {
                                // Double dispatch into the matcher's action for this type.
                                matcher.action(this);
                            }
                            
                            
                            // --------------------------------------------------
                            // MISCELLANOUS
                            // --------------------------------------------------
                            
                            /** @return this, as there are no required attributes for this element. */
                            public final Element_remInstruction checkRequiredAttrs() {
                                // Nothing to check, because the element has no attributes.
                                return this;
                            }
                            
                            @User
                            static public TypedDTD.ElementInfo getInterfaceInfo() {
                                // Describes this element type to the DTD by name and class.
                                return new TypedDTD.ElementInfo(name, Element_remInstruction.class);
                            }
                            
                        }
