/*
 * Models an XML element with a fixed tag index and an empty content model, and supplies each route
 * by which such a node is created: from a SAX event stream, from a DOM element or content mapping,
 * from a binary stream, or by taking an already built node out of a sibling sequence. Static
 * lookahead tests decide whether the next input item belongs to this type, and the star, plus and
 * optional helpers combine lookahead with parse or semiparse so that a parent's parser can match
 * repetitions. Lazily built closure objects hand the parse and decode entry points to generic
 * code, while host and identify give visitors and matchers a type-specific callback.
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
 * <li>QName: <code>{}hDISTRIBUTED</code>
 * <li>own tag index: <code>78</code>
 * </ul>
 * <p>
 * Annotated members:
 * <ul>
 * </ul>
 */

@User
public class Element_hDISTRIBUTED extends Element
    implements
      Visitable<Visitor>,
      Matchable<BaseMatcher>
{
    
    /**
     * Unique tag index of this element type.
     */
    public static final int TAG_INDEX = 78;
    
    /**
     * Name of this element type.
     */
    public static final String TAG_NAME = "hDISTRIBUTED";
    
    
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
    public Element_hDISTRIBUTED() {
        // Both decode and parse(SAXEventStream, ...) go through this constructor; the latter
        // reaches it implicitly from its anonymous subclass, so the steps below run for
        // stream-parsed nodes too.
        super(name);
        
        // Dispatched dynamically, so the anonymous subclass built in parse(SAXEventStream, ...)
        // replaces this default with a call that passes the start-tag attributes it captured to
        // initAttrs(Attributes).
        initAttrs(); // from default source
        set();
    }
    
    private Element_hDISTRIBUTED(org.w3c.dom.Element source,
                                 Extension externalData,
                                 TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Only the DOM source reaches the superclass; unlike the public constructors, this path
        // calls neither initAttrs nor set.
        super(source);
    }
    
    Element_hDISTRIBUTED(ContentMapping source, Extension externalData,
                         TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Converts the content mapping to a DOM element with extractElement and continues in the
        // DOM constructor, so both routes end in the same superclass call.
        this(extractElement(source), externalData, listener);
    }
    
    /**
     * Contructor, using no attributes and the given substantials.
     */
    @SafeVarargs
    public Element_hDISTRIBUTED(TypedSubstantial<Extension>... substantials)
        throws TDOMException {
        // The cast selects the constructor taking Attributes; passing null there means only the
        // default attribute source is applied.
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
     * @see #Element_hDISTRIBUTED(org.w3c.dom.Element, Extension, TypedNode.ParseListener)
     */
    @SafeVarargs
    public Element_hDISTRIBUTED(@Opt
    Attributes attributes,
        TypedSubstantial<Extension>... substantials) throws TDOMException {
        super(name);
        // A null attribute set skips this step, leaving only the default source below.
        if (attributes != null)
            initAttrs(attributes);
        // Runs after the explicit attributes, so defaults are applied second, on top of whatever
        // initAttrs(Attributes) has set.
        initAttrs(); // from default source
        // The substantials go to the superclass's semiparseEmpty before set runs, so set sees the
        // node after its content has been processed.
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
     * Writes nothing, matching decode, which reads nothing; this method adds no bytes to the
     * stream beyond what its caller writes.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension nSC)
        throws IOException {
        
        
    }
    
    /**
     * Consumes nothing from the stream and returns a fresh node from the no-argument constructor,
     * pairing with encode writing nothing.
     */
    static Element_hDISTRIBUTED decode(DecodingInputStream in, Extension nSC)
        throws IOException {
        Element_hDISTRIBUTED result =
            new Element_hDISTRIBUTED();
        return result;
    }
    
    /**
     * The list is left unchanged: no child content is recorded for this element.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    }
    
    /**
     * Returns 78, the value that the iterator-based lookahead and semiparse compare against to
     * recognise this type.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    
    static Element_hDISTRIBUTED parse(org.w3c.dom.Element source,
                                      Extension externalData,
                                      TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        return new Element_hDISTRIBUTED(source, externalData, listener);
    }
    
    static Element_hDISTRIBUTED parse(ContentMapping source,
                                      Extension externalData,
                                      TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        return new Element_hDISTRIBUTED(source, externalData, listener);
    }
    
    /**
     * Stays null until getParseClosure first runs, then holds the shared instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_hDISTRIBUTED,Element,Extension> parseClosure;
    
    static TypedContent.ParsingConstructor<? extends Element_hDISTRIBUTED,Element,Extension> getParseClosure() {
        // Created on the first call and returned unchanged afterwards, so all callers share one
        // instance.
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_hDISTRIBUTED,Element,Extension>() {
                    
                    // Mapping-based input goes to the DOM path through parse(ContentMapping, ...).
                    @Override
                    public Element_hDISTRIBUTED newInstance(ContentMapping source,
                                                            Extension externalData,
                                                            TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                        return Element_hDISTRIBUTED.parse(source, externalData,
                                                          listener);
                    }
                    
                    // Stream-based input goes to parse(SAXEventStream, ...), which consumes the
                    // start and end tag.
                    @Override
                    public Element_hDISTRIBUTED newInstance(SAXEventStream in,
                                                            Extension externalData,
                                                            TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                        return Element_hDISTRIBUTED.parse(in, externalData,
                                                          listener);
                    }
                    
                };
        return parseClosure;
    }
    
    private static TypedContent.DecodingConstructor<? extends Element_hDISTRIBUTED,Extension> decodeClosure;
    
    static TypedContent.DecodingConstructor<? extends Element_hDISTRIBUTED, Extension> getDecodeClosure() {
        // Built once on demand like the parse closure; each newInstance call delegates to decode.
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_hDISTRIBUTED,Extension>() {
                    
                    @Override
                    public Element_hDISTRIBUTED newInstance(DecodingInputStream in,
                                                            Extension nSC)
                        throws IOException {
                        return Element_hDISTRIBUTED.decode(in, nSC);
                    }
                    
                };
        return decodeClosure;
    }
    
    
    /**
     * Attributes from either a SAX start tag or the public constructor end here and are not
     * stored, so no attribute value of this element survives construction.
     */
    @Override
    protected void initAttrs(Attributes source) {
        
    }
    
    
    /**
     * Zero or more: for a stream holding two of these elements followed by another tag, the loop
     * parses twice, fails the third lookahead and returns an array of length 2; with none present
     * it returns an empty array.
     */
    static Element_hDISTRIBUTED[] parseStar(SAXEventStream in,
                                            Extension externalData,
                                            TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        ArrayList<Element_hDISTRIBUTED> array =
            new ArrayList<Element_hDISTRIBUTED>();
        while (lookahead(in, externalData, false))
            array.add(parse(in, externalData, listener));
        return (Element_hDISTRIBUTED[])array.toArray(new Element_hDISTRIBUTED[array.size()]);
    }
    
    /**
     * One or more: the first parse runs without a lookahead, so a missing element is left to
     * matchStartElement inside parse to report, and later repetitions are taken while lookahead
     * succeeds.
     */
    static Element_hDISTRIBUTED[] parsePlus(SAXEventStream in,
                                            Extension externalData,
                                            TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        ArrayList<Element_hDISTRIBUTED> array =
            new ArrayList<Element_hDISTRIBUTED>();
        do {
            array.add(parse(in, externalData, listener));
        }
        while (lookahead(in, externalData, false));
        return (Element_hDISTRIBUTED[])array.toArray(new Element_hDISTRIBUTED[array.size()]);
    }
    
    /**
     * Yields null instead of failing when the next start tag is not this element, and then
     * consumes nothing.
     */
    static Element_hDISTRIBUTED parseOptional(SAXEventStream in,
                                              Extension externalData,
                                              TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        if (lookahead(in, externalData, false))
            return parse(in, externalData, listener);
        return null;
    }
    
    /**
     * The result depends only on whether the stream's next start tag carries this element's name.
     */
    static boolean lookahead(SAXEventStream in, Extension externalData,
                             boolean dummy) {
        if (in.lookaheadStartElement(name))
            return true;
        return false;
    }
    
    /**
     * Reads one complete element: the start tag, then directly the end tag, since the element has
     * no content to parse in between.
     */
    public static Element_hDISTRIBUTED parse(SAXEventStream in,
                                             Extension externalData,
                                             TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Captured before the start tag is consumed, so it marks where the element begins.
        final Location startLocation = in.getLocation();
        final Attributes attrs = matchStartElement(in, name);
        // Taken after the start tag but before the end tag is matched, so the recorded range ends
        // at the close of the start tag rather than after the end tag.
        final Location endLocation = in.getLocation();
        matchEndElement(in, name);
        // An anonymous subclass carries the parsed attributes into the constructor's initAttrs
        // call; the returned object's runtime class is therefore a subclass of this one.
        Element_hDISTRIBUTED result = new Element_hDISTRIBUTED() {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        result.setLocation(startLocation, endLocation);
        // The listener is optional and is told of the node only after its location has been set.
        if (listener != null)
            listener.element(result);
        return result;
    }
    
    
    /**
     * Collects consecutive nodes of this type from an already built sequence: for hDISTRIBUTED,
     * hDISTRIBUTED, hEMPTY it takes two, stops at tag index 75 and leaves the iterator on the
     * hEMPTY node.
     */
    static Element_hDISTRIBUTED[] semiparseStar(LookaheadIterator<? extends Element> in)
        throws TDOMException {
        ArrayList<Element_hDISTRIBUTED> array =
            new ArrayList<Element_hDISTRIBUTED>();
        while (lookahead(in, false))
            array.add(semiparse(in));
        return (Element_hDISTRIBUTED[])array.toArray(new Element_hDISTRIBUTED[array.size()]);
    }
    
    /**
     * The first semiparse is unconditional, so an empty or mismatching sequence throws
     * TDOMException instead of yielding an empty array.
     */
    static Element_hDISTRIBUTED[] semiparsePlus(LookaheadIterator<? extends Element> in)
        throws TDOMException {
        ArrayList<Element_hDISTRIBUTED> array =
            new ArrayList<Element_hDISTRIBUTED>();
        do {
            array.add(semiparse(in));
        }
        while (lookahead(in, false));
        return (Element_hDISTRIBUTED[])array.toArray(new Element_hDISTRIBUTED[array.size()]);
    }
    
    /**
     * Returns null when the next element is absent or of another type, leaving the iterator where
     * it was.
     */
    @Opt
    static Element_hDISTRIBUTED semiparseOptional(LookaheadIterator<? extends Element> in)
        throws TDOMException {
        if (lookahead(in, false))
            return semiparse(in);
        return null;
    }
    
    /**
     * False at the end of input or when the next element's tag index differs from 78; the element
     * is only inspected, never consumed.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> in,
                             boolean dummy) {
        if (!in.hasNext() || in.lookahead(0).getTagIndex() != TAG_INDEX)
            return false;
        return true;
    }
    
    /**
     * Consumes exactly one element when its tag index matches; otherwise throws with a message
     * naming the expected tag and either end or the tag actually found.
     */
    static Element_hDISTRIBUTED semiparse(LookaheadIterator<? extends Element> in)
        throws TDOMException {
        if (!in.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element look = in.lookahead(0);
        if (look.getTagIndex() == TAG_INDEX) {
            // The cast relies on tag index 78 identifying this class.
            @SuppressWarnings("unchecked")
            Element_hDISTRIBUTED result = (Element_hDISTRIBUTED)in.next();
            return result;
        }
        else {
            throw new TDOMException("expected <" + name + ">, found <" +
                                    look.getName() + ">");
        }
    }
    
    /**
     * Calling visit with this typed as the concrete class makes Java pick the visitor's overload
     * for this element at compile time.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }
    
    
    /**
     * The same double dispatch for matchers: the action overload is chosen by this class's static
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
    public final Element_hDISTRIBUTED checkRequiredAttrs() {
        // With no attributes to check, it returns the node unchanged so that calls can be chained.
        return this;
    }
    
    @SuppressWarnings("javadoc")
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_hDISTRIBUTED.class);
    }
    
}
