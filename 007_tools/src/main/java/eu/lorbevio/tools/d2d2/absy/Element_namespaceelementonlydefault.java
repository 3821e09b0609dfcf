/*
 * Typed node for an element with no children and no attributes of its own. It can be built four
 * ways: from a DOM element, from a SAX event stream through parse, from already built child nodes
 * through the semiparsing constructor, and through decode, which reads nothing from its stream.
 * The Star, Plus and Optional helpers run a lookahead test and then call parse or semiparse, so
 * the caller chooses how many elements it expects while these methods only recognise this one tag.
 * The parse and decode closures are cached in static fields and pass their work back to the static
 * parse and decode methods.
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
 * Leaf element: the stream parser matches a start tag followed directly by its end tag, and
 * encode, set and initAttrs(Attributes) have empty bodies.
 */
@User
public class Element_namespaceelementonlydefault
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared with getTagIndex() of the next pending element in the LookaheadIterator based
     * lookahead and semiparse. An element of another class that returned the same index would pass
     * that test and then fail the cast in semiparse.
     */
    public static final int TAG_INDEX = 16;
    public static final String TAG_NAME = "namespaceelementonlydefault";
    /*package*/ static final String namespaceURI = "";
    /*package*/ static final String prefix = "";
    /*package*/ static final String localName = "";
    /**
     * The name that lookahead and parse match in the SAX stream; semiparse also puts it in its
     * error messages.
     */
    public static final NamespaceName name = new NamespaceName("namespaceelementonlydefault");

    /**
     * Null until getParseClosure first runs, which fills it; later calls return the stored object.
     */
    private static TypedContent.ParsingConstructor<? extends Element_namespaceelementonlydefault, Element, Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_namespaceelementonlydefault, Extension> decodeClosure;

    /**
     * Calls initAttrs() and then set(). parse depends on this order: it overrides initAttrs() in
     * an anonymous subclass so that the attributes it matched are applied from inside this
     * constructor.
     */
    public Element_namespaceelementonlydefault() {
        super(name);
        initAttrs();
        set();
    }

    /**
     * Wraps an existing DOM element. The extension and listener are not read in this body, and
     * neither initAttrs nor set is called.
     */
    private Element_namespaceelementonlydefault(org.w3c.dom.Element _impl, Extension __extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        super(_impl);
    }

    /*package*/ Element_namespaceelementonlydefault(ContentMapping cm, Extension __extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Pulls the DOM element out of the mapping and hands it to the DOM constructor.
        this(extractElement(cm), __extension, listener);
    }

    @SafeVarargs
    public Element_namespaceelementonlydefault(TypedSubstantial<Extension>... semiparses)
        throws TDOMException
    {
        // Same as the semiparsing constructor with no attributes, so only the parameterless
        // initAttrs applies.
        this((Attributes) null, semiparses);
    }

    
    @SemiparsingConstructor
    @SafeVarargs
    public Element_namespaceelementonlydefault(@Opt
                                               Attributes attrs,
                                               TypedSubstantial<Extension>... semiparses)
        throws TDOMException
    {
        super(name);
        // Any given attributes are applied first, then initAttrs() runs in every case, then the
        // nodes go to semiparseEmpty before set(). initAttrs(Attributes) is empty in this class,
        // so non-null attrs change nothing unless a subclass overrides it.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        semiparseEmpty(semiparses);
        set();
    }

    public void set() {
    }

    /**
     * Writes nothing because the element carries no data; decode matches this by reading nothing.
     */
    public final void encode(EncodingOutputStream eos, Extension __extension)
        throws IOException
    {
    }

    /*package*/ static Element_namespaceelementonlydefault decode(DecodingInputStream dis,
                                                                 Extension __extension)
        throws IOException
    {
        // Returns a fresh instance without reading from the stream.
        return new Element_namespaceelementonlydefault();
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
    { /* nothing to do for elements without content */ }


    public final int getTagIndex() {
        return TAG_INDEX;
    }

    ///////////////////////////////////////////////////////////////////////// Parsing

    /*package*/ static Element_namespaceelementonlydefault parse(org.w3c.dom.Element _impl, Extension __extension,
                                                                TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        return new Element_namespaceelementonlydefault(_impl, __extension, listener);
    }

    /*package*/ static Element_namespaceelementonlydefault parse(ContentMapping cm, Extension __extension,
                                                                TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        return new Element_namespaceelementonlydefault(cm, __extension, listener);
    }

    /*package*/ static TypedContent.ParsingConstructor<? extends Element_namespaceelementonlydefault, Element, Extension> getParseClosure()
    {
        // Built on the first call and stored. Both newInstance variants only forward to the static
        // parse overload that takes the same kind of input.
        if (parseClosure == null) {
            parseClosure = (new TypedContent.ParsingConstructor<Element_namespaceelementonlydefault, Element, Extension>() {
                    public Element_namespaceelementonlydefault newInstance(ContentMapping cm,
                                                                           Extension ext,
                                                                           TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                        return Element_namespaceelementonlydefault.parse(cm, ext, listener);
                    }
                    
                    public Element_namespaceelementonlydefault newInstance(SAXEventStream streamr,
                                                                           Extension ext,
                                                                           TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                        return Element_namespaceelementonlydefault.parse(streamr, ext, listener);
                    }
                });
        }
        return parseClosure;
    }

    /*package*/ static TypedContent.DecodingConstructor<? extends Element_namespaceelementonlydefault, Extension> getDecodeClosure()
    {
        if (decodeClosure == null) {
            // Same lazy caching; the closure forwards to decode.
            decodeClosure = (new TypedContent.DecodingConstructor<Element_namespaceelementonlydefault, Extension>() {
                    public Element_namespaceelementonlydefault newInstance(DecodingInputStream dis,
                                                                           Extension ext)
                        throws IOException {
                        return Element_namespaceelementonlydefault.decode(dis, ext);
                    }
                });
        }
        return decodeClosure;
    }

    protected void initAttrs(Attributes attrs) {
    }

    static Element_namespaceelementonlydefault[] parseStar(SAXEventStream streamr, Extension __extension,
                                                           TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Collects zero or more consecutive elements while lookahead matches. If the first event
        // is not this start tag, the result is an empty array.
        ArrayList<Element_namespaceelementonlydefault> pa = new ArrayList<>();
        while (lookahead(streamr, __extension, false)) {
            pa.add(parse(streamr, __extension, listener));
        }
        return pa.toArray(new Element_namespaceelementonlydefault[pa.size()]);
    }

    static Element_namespaceelementonlydefault[] parsePlus(SAXEventStream streamr, Extension __extension,
                                                           TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        ArrayList<Element_namespaceelementonlydefault> pa = new ArrayList<>();
        // The first parse runs without a lookahead test, so at least one element is required. If
        // it is missing, the failure comes from parse while it matches the start tag.
        do {
            pa.add(parse(streamr, __extension, listener));
        } while (lookahead(streamr, __extension, false));
        return pa.toArray(new Element_namespaceelementonlydefault[pa.size()]);
    }

    /*package*/ static Element_namespaceelementonlydefault parseOptional(SAXEventStream streamr, Extension __extension,
                                                                        TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Returns null instead of failing when the next event is not this start tag.
        if (lookahead(streamr, __extension, false)) {
            return parse(streamr, __extension, listener);
        } else
            return null;
    }

    static boolean lookahead(SAXEventStream streamr, Extension __extension, boolean strict) {
        // Only the start element name is tested; __extension and strict are not read.
        if (streamr.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_namespaceelementonlydefault parse(SAXEventStream streamr, Extension __extension,
                                                             TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The start location is taken before the start tag is consumed and the end location after
        // it. With no children, the next event has to be the end tag.
        Location startloc = streamr.getLocation();
        final Attributes attrs = matchStartElement(streamr, name);
        // --- parsing children [total=0]
        Location endloc = streamr.getLocation();
        matchEndElement(streamr, name);
        // The anonymous subclass overrides initAttrs(), so the call made by the no-arg constructor
        // applies the matched attrs through initAttrs(Attributes).
        Element_namespaceelementonlydefault result =
            new Element_namespaceelementonlydefault() {
                protected void initAttrs() {
                    initAttrs(attrs);
                }
            };
        // The location is set before the listener runs, so the listener receives a node that
        // already has its location.
        result.setLocation(startloc, endloc);
        // --- parsed children [total=0]
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    static Element_namespaceelementonlydefault[] semiparseStar(LookaheadIterator<? extends Element> rawInput)
        throws TDOMException {
        ArrayList<Element_namespaceelementonlydefault> pa = new ArrayList<>();
        // Stops when the iterator is empty or at the first pending element with a different tag
        // index. Matched elements are returned as the same objects taken from rawInput.
        while (lookahead(rawInput, false)) {
            pa.add(semiparse(rawInput));
        }
        return pa.toArray(new Element_namespaceelementonlydefault[pa.size()]);
    }

    static Element_namespaceelementonlydefault[] semiparsePlus(LookaheadIterator<? extends Element> rawInput)
        throws TDOMException {
        ArrayList<Element_namespaceelementonlydefault> pa = new ArrayList<>();
        // The first semiparse has no guard, so empty or mismatching input throws TDOMException
        // instead of giving an empty array.
        do {
            pa.add(semiparse(rawInput));
        } while (lookahead(rawInput, false));
        return pa.toArray(new Element_namespaceelementonlydefault[pa.size()]);
    }

    @Opt
    static Element_namespaceelementonlydefault semiparseOptional(LookaheadIterator<? extends Element> rawInput)
        throws TDOMException {
        // Null when nothing is left or when the next element has another tag index.
        if (lookahead(rawInput, false)) {
            return semiparse(rawInput);
        } else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> rawInput, boolean strict) {
        if (rawInput.hasNext()) {
            // Peeks without consuming: lookahead(0) is the next pending element. strict is not
            // read.
            Element la = rawInput.lookahead(0);
            boolean match = (la.getTagIndex() == TAG_INDEX);
            return match;
        } else {
            return false;
        }
    }

    static Element_namespaceelementonlydefault semiparse(LookaheadIterator<? extends Element> rawInput)
        throws TDOMException {
        // On a match the element is consumed with next() and returned cast to this class.
        // Otherwise a TDOMException names the expected tag and either the tag found or "end". For
        // example, a next element with tag index 9 is rejected here because 9 != 16.
        if (rawInput.hasNext()) {
            Element la = rawInput.lookahead(0);
            boolean match = (la.getTagIndex() == TAG_INDEX);
            if (match) {
                return (Element_namespaceelementonlydefault) rawInput.next();
            } else {
                throw new TDOMException("expected <" + name + ">, found <" + la.getName() + ">");
            }
        } else {
            throw new TDOMException("expected <" + name + ">, found end");
        }
    }

    ///////////////////////////////////////////////////////////////////////// Visitor pattern support
    
    public void host(Visitor _v) {
        // Double dispatch: the compile-time type of this selects the visitor's visit overload for
        // this class.
        _v.visit(this);
    }

    public void identify(BaseMatcher _m) {
        // Same double dispatch, choosing the matcher's action overload for this class.
        _m.action(this);
    }


    public final Element_namespaceelementonlydefault checkRequiredAttrs() {
        // Returns this unchanged; the body checks nothing.
        return this;
    }

    ///////////////////////////////////////////////////////////////////////// INFO 


    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new info object on every call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_namespaceelementonlydefault.class);
    }

}
