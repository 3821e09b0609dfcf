/*
 * Represents an element with tag index 75 that has no content and keeps no attribute values,
 * together with the static machinery that recognises and builds it from SAX streams, DOM or
 * content-mapping sources, binary streams, or a sequence of prebuilt sibling nodes. Parents
 * combine lookahead with parse or semiparse through the star, plus and optional helpers to match
 * repetitions of it. The parse and decode closures are created lazily on first request and shared
 * afterwards, and host and identify route visitors and matchers to the overload for this type.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * Element interface information:
 * <ul>
 * <li>QName: <code>{}hEMPTY</code>
 * <li>own tag index: <code>75</code>
 * </ul>
 * <p>
 * Annotated members:
 * <ul>
 * </ul>
 */

@User
public class Element_hEMPTY extends Element
    implements
      Visitable<Visitor>,
      Matchable<BaseMatcher>
{
    
    /**
     * Unique tag index of this element type.
     */
    public static final int TAG_INDEX = 75;
    
    /**
     * Name of this element type.
     */
    public static final String TAG_NAME = "hEMPTY";
    
    
    /*
     * namespace metadata
     */
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    
    /**
     * Full (namespace-aware) element name.
     */
    public static final NamespaceName name =
        new NamespaceName(TAG_NAME);
    
    
    /*
     * construction
     */
    
    /**
     * Constructor, using no attributes and no substantials.
     */
    public Element_hEMPTY() {
        // The no-argument path used by decode and, implicitly, by the anonymous subclass in
        // parse(SAXEventStream, ...); super, initAttrs and set run in this order.
        super(name);
        
        // Because this call is virtual, the subclass created while parsing a stream substitutes a
        // call that passes the captured start-tag attributes to initAttrs(Attributes).
        initAttrs(); // from default source
        set();
    }
    
    private Element_hEMPTY(org.w3c.dom.Element source, Extension externalData,
                           TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Hands only the DOM element to the superclass; neither initAttrs nor set runs on this
        // route, unlike in the public constructors.
        super(source);
    }
    
    Element_hEMPTY(ContentMapping source, Extension externalData,
                   TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // extractElement turns the mapping into a DOM element, after which construction follows
        // the DOM route.
        this(extractElement(source), externalData, listener);
    }
    
    /**
     * Contructor, using no attributes and the given substantials.
     */
    @SafeVarargs
    public Element_hEMPTY(TypedSubstantial<Extension>... substantials)
        throws TDOMException {
        // Casting null to Attributes picks the two-argument constructor, where a null attribute
        // set leaves only the defaults to apply.
        this((Attributes)null, substantials);
    }
    
    @SemiparsingConstructor
    
    /**
     * Constructor, using given attributes plus eventually corresponding default
     * attributes, and the given substantials.
     * <p>
     * This constructor enforces no validation. If the given attributes or
     * substantials produce an invalid element, this will be discovered only
     * when the corresponding DOM is generated, throwing a
     * TDOMVerificationException. When used in a try block, it must be preceded
     * by a handler for that exception.
     *
     * @see #Element_hEMPTY(org.w3c.dom.Element, Extension, TypedNode.ParseListener)
     */
    @SafeVarargs
    public Element_hEMPTY(@Opt
    Attributes attributes,
        TypedSubstantial<Extension>... substantials) throws TDOMException {
        super(name);
        // Explicit attributes are applied only when given; null goes straight to the defaults.
        if (attributes != null)
            initAttrs(attributes);
        // Defaults come after the explicit attributes, so they are applied second.
        initAttrs(); // from default source
        // semiparseEmpty from the superclass receives the substantials before set is called.
        semiparseEmpty(substantials);
        set();
    }
    
    
    /**
     * Initializes, sets, and checks this element and its members for given
     * attributes and substantials. It is called by the corresponding
     * constructor.
     *
     */
    public void set() {}
    
    /**
     * Emits nothing, which keeps it symmetric with decode, which reads nothing back.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension nSC)
        throws IOException {
        
        
    }
    
    /**
     * No bytes are read; the node is rebuilt purely from its type, using the no-argument
     * constructor.
     */
    static Element_hEMPTY decode(DecodingInputStream in, Extension nSC)
        throws IOException {
        Element_hEMPTY result =
            new Element_hEMPTY();
        return result;
    }
    
    /**
     * Nothing is appended to the snapshot, since no child content is recorded for this element.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    }
    
    /**
     * The value 75 returned here is what lookahead and semiparse over an element iterator test
     * for.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    
    static Element_hEMPTY parse(org.w3c.dom.Element source,
                                Extension externalData,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        return new Element_hEMPTY(source, externalData, listener);
    }
    
    static Element_hEMPTY parse(ContentMapping source, Extension externalData,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        return new Element_hEMPTY(source, externalData, listener);
    }
    
    /**
     * Null until getParseClosure is first called; afterwards it holds the single shared instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_hEMPTY,Element,Extension> parseClosure;
    
    static TypedContent.ParsingConstructor<? extends Element_hEMPTY,Element,Extension> getParseClosure() {
        // Built lazily on the first call, so later calls return the same object.
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_hEMPTY,Element,Extension>() {
                    
                    // Content mappings are parsed through the DOM-based route.
                    @Override
                    public Element_hEMPTY newInstance(ContentMapping source,
                                                      Extension externalData,
                                                      TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                        return Element_hEMPTY.parse(source, externalData,
                                                    listener);
                    }
                    
                    // SAX input is parsed by reading the start tag and the end tag directly.
                    @Override
                    public Element_hEMPTY newInstance(SAXEventStream in,
                                                      Extension externalData,
                                                      TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                        return Element_hEMPTY.parse(in, externalData, listener);
                    }
                    
                };
        return parseClosure;
    }
    
    private static TypedContent.DecodingConstructor<? extends Element_hEMPTY,Extension> decodeClosure;
    
    static TypedContent.DecodingConstructor<? extends Element_hEMPTY, Extension> getDecodeClosure() {
        // Created once on demand; its newInstance simply calls decode.
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_hEMPTY,Extension>() {
                    
                    @Override
                    public Element_hEMPTY newInstance(DecodingInputStream in,
                                                      Extension nSC)
                        throws IOException {
                        return Element_hEMPTY.decode(in, nSC);
                    }
                    
                };
        return decodeClosure;
    }
    
    
    /**
     * Attributes from the SAX route and from the public constructor both arrive here and are
     * discarded, so none are kept on the node.
     */
    @Override
    protected void initAttrs(Attributes source) {
        
    }
    
    
    /**
     * Zero or more: with three of these elements followed by a different tag, it returns an array
     * of three; with the other tag first, an empty array.
     */
    static Element_hEMPTY[] parseStar(SAXEventStream in,
                                      Extension externalData,
                                      TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        ArrayList<Element_hEMPTY> array = new ArrayList<Element_hEMPTY>();
        while (lookahead(in, externalData, false))
            array.add(parse(in, externalData, listener));
        return (Element_hEMPTY[])array.toArray(new Element_hEMPTY[array.size()]);
    }
    
    /**
     * At least one: the first element is parsed without checking lookahead, so its absence is
     * reported by matchStartElement inside parse, and further elements follow while lookahead
     * holds.
     */
    static Element_hEMPTY[] parsePlus(SAXEventStream in,
                                      Extension externalData,
                                      TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        ArrayList<Element_hEMPTY> array = new ArrayList<Element_hEMPTY>();
        do {
            array.add(parse(in, externalData, listener));
        }
        while (lookahead(in, externalData, false));
        return (Element_hEMPTY[])array.toArray(new Element_hEMPTY[array.size()]);
    }
    
    /**
     * Returns null without consuming input when the next start tag belongs to another element.
     */
    static Element_hEMPTY parseOptional(SAXEventStream in,
                                        Extension externalData,
                                        TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        if (lookahead(in, externalData, false))
            return parse(in, externalData, listener);
        return null;
    }
    
    /**
     * Answers only from the stream's next start tag compared with this element's name.
     */
    static boolean lookahead(SAXEventStream in, Extension externalData,
                             boolean dummy) {
        if (in.lookaheadStartElement(name))
            return true;
        return false;
    }
    
    /**
     * Consumes the start tag and immediately the end tag, since the empty content model allows
     * nothing between them.
     */
    public static Element_hEMPTY parse(SAXEventStream in,
                                       Extension externalData,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Recorded before the start tag is read, marking the element's beginning.
        final Location startLocation = in.getLocation();
        final Attributes attrs = matchStartElement(in, name);
        // Read after the start tag but before matching the end tag, so the stored range stops at
        // the end of the start tag.
        final Location endLocation = in.getLocation();
        matchEndElement(in, name);
        // The anonymous subclass forwards the start-tag attributes to initAttrs(Attributes) when
        // the constructor calls initAttrs, so the returned node is an instance of a subclass.
        Element_hEMPTY result = new Element_hEMPTY() {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        result.setLocation(startLocation, endLocation);
        // A null listener is allowed; when present it is told of the node only after the location
        // is set.
        if (listener != null)
            listener.element(result);
        return result;
    }
    
    
    /**
     * Takes matching nodes from the front of a prebuilt sequence: for hEMPTY, hDISTRIBUTED it
     * returns one node and leaves the iterator on the node with tag index 78.
     */
    static Element_hEMPTY[] semiparseStar(LookaheadIterator<? extends Element> in)
        throws TDOMException {
        ArrayList<Element_hEMPTY> array = new ArrayList<Element_hEMPTY>();
        while (lookahead(in, false))
            array.add(semiparse(in));
        return (Element_hEMPTY[])array.toArray(new Element_hEMPTY[array.size()]);
    }
    
    /**
     * The first semiparse runs unchecked, so if the sequence is empty or starts with another type
     * a TDOMException is thrown.
     */
    static Element_hEMPTY[] semiparsePlus(LookaheadIterator<? extends Element> in)
        throws TDOMException {
        ArrayList<Element_hEMPTY> array = new ArrayList<Element_hEMPTY>();
        do {
            array.add(semiparse(in));
        }
        while (lookahead(in, false));
        return (Element_hEMPTY[])array.toArray(new Element_hEMPTY[array.size()]);
    }
    
    /**
     * Either consumes one matching node or returns null and leaves the iterator untouched.
     */
    @Opt
    static Element_hEMPTY semiparseOptional(LookaheadIterator<? extends Element> in)
        throws TDOMException {
        if (lookahead(in, false))
            return semiparse(in);
        return null;
    }
    
    /**
     * False when the iterator is exhausted or the next node's tag index is not 75; the node is
     * peeked at, never taken.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> in,
                             boolean dummy) {
        if (!in.hasNext() || in.lookahead(0).getTagIndex() != TAG_INDEX)
            return false;
        return true;
    }
    
    /**
     * Takes one node when its tag index is 75; otherwise throws a TDOMException whose message
     * gives the expected tag and either end or the tag that was found.
     */
    static Element_hEMPTY semiparse(LookaheadIterator<? extends Element> in)
        throws TDOMException {
        if (!in.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element look = in.lookahead(0);
        if (look.getTagIndex() == TAG_INDEX) {
            // The downcast depends on tag index 75 marking instances of this class.
            @SuppressWarnings("unchecked")
            Element_hEMPTY result = (Element_hEMPTY)in.next();
            return result;
        }
        else {
            throw new TDOMException("expected <" + name + ">, found <" +
                                    look.getName() + ">");
        }
    }
    
    /**
     * Passing this with its concrete static type lets the compiler bind the visitor's overload for
     * this element.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }
    
    
    /**
     * Matchers get the same double dispatch: the action overload is fixed by this class's static
     * type.
     */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }
    
    
    /**
     * Dummy
     * 
     * @return this
     */
    public final Element_hEMPTY checkRequiredAttrs() {
        // No attributes exist to verify, so the node is returned as is, allowing chained calls.
        return this;
    }
    
    @SuppressWarnings("javadoc")
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Each call creates a fresh info object linking the element name to this class.
        return new TypedDTD.ElementInfo(name, Element_hEMPTY.class);
    }
    
}
