/*
 * Typed node for an element that has neither children nor its own attributes. Instances come from
 * a DOM element, from a SAX event stream through parse, from child nodes through the semiparsing
 * constructor, or from decode, which consumes nothing. The Star, Plus and Optional helpers test
 * the next input with lookahead and then call parse or semiparse, so the caller decides the
 * multiplicity and these methods only ever accept this tag. The parse and decode closures are
 * built lazily into static fields and forward to the static parse and decode methods.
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
 * Leaf element: stream parsing matches a start tag and then its end tag immediately, and encode,
 * set and initAttrs(Attributes) do nothing.
 */
@User
public class Element_nomangling
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The value that lookahead and semiparse compare with the next pending element's
     * getTagIndex(). A different class that reported the same index would pass the test and then
     * fail the cast in semiparse.
     */
    public static final int TAG_INDEX = 9;
    public static final String TAG_NAME = "nomangling";
    /*package*/ static final String namespaceURI = "";
    /*package*/ static final String prefix = "";
    /*package*/ static final String localName = "";
    /**
     * Matched against start and end tags in the SAX stream and included in the messages thrown by
     * semiparse.
     */
    public static final NamespaceName name = new NamespaceName("nomangling");

    /**
     * Stays null until getParseClosure assigns it; the same object is returned afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_nomangling, Element, Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_nomangling, Extension> decodeClosure;

    /**
     * Runs initAttrs() before set(). parse relies on this by overriding initAttrs() in an
     * anonymous subclass so that its matched attributes are applied during construction.
     */
    public Element_nomangling() {
        super(name);
        initAttrs();
        set();
    }

    /**
     * Wraps a DOM element. The extension and listener are unused here, and initAttrs and set are
     * not called.
     */
    private Element_nomangling(org.w3c.dom.Element _impl, Extension __extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        super(_impl);
    }

    /*package*/ Element_nomangling(ContentMapping cm, Extension __extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Extracts the DOM element from the mapping and delegates to the DOM constructor.
        this(extractElement(cm), __extension, listener);
    }

    @SafeVarargs
    public Element_nomangling(TypedSubstantial<Extension>... semiparses)
        throws TDOMException
    {
        // Delegates with null attributes, so only the parameterless initAttrs has an effect.
        this((Attributes) null, semiparses);
    }

    
    @SemiparsingConstructor
    @SafeVarargs
    public Element_nomangling(@Opt
                              Attributes attrs,
                              TypedSubstantial<Extension>... semiparses)
        throws TDOMException
    {
        super(name);
        // Given attributes go through initAttrs(Attributes) first, which is empty in this class.
        // initAttrs() then always runs, the nodes are passed to semiparseEmpty, and set() comes
        // last.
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
     * Emits nothing, since the element holds no data; decode reads nothing to match.
     */
    public final void encode(EncodingOutputStream eos, Extension __extension)
        throws IOException
    {
    }

    /*package*/ static Element_nomangling decode(DecodingInputStream dis,
                                                                 Extension __extension)
        throws IOException
    {
        // Creates a new instance and leaves the stream untouched.
        return new Element_nomangling();
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
    { /* nothing to do for elements without content */ }


    public final int getTagIndex() {
        return TAG_INDEX;
    }

    ///////////////////////////////////////////////////////////////////////// Parsing

    /*package*/ static Element_nomangling parse(org.w3c.dom.Element _impl, Extension __extension,
                                                                TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        return new Element_nomangling(_impl, __extension, listener);
    }

    /*package*/ static Element_nomangling parse(ContentMapping cm, Extension __extension,
                                                                TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        return new Element_nomangling(cm, __extension, listener);
    }

    /*package*/ static TypedContent.ParsingConstructor<? extends Element_nomangling, Element, Extension> getParseClosure()
    {
        // Created on the first call and kept. Each newInstance forwards to the static parse
        // overload for its input type.
        if (parseClosure == null) {
            parseClosure = (new TypedContent.ParsingConstructor<Element_nomangling, Element, Extension>() {
                    public Element_nomangling newInstance(ContentMapping cm,
                                                                           Extension ext,
                                                                           TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                        return Element_nomangling.parse(cm, ext, listener);
                    }
                    
                    public Element_nomangling newInstance(SAXEventStream streamr,
                                                                           Extension ext,
                                                                           TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                        return Element_nomangling.parse(streamr, ext, listener);
                    }
                });
        }
        return parseClosure;
    }

    /*package*/ static TypedContent.DecodingConstructor<? extends Element_nomangling, Extension> getDecodeClosure()
    {
        if (decodeClosure == null) {
            // Same lazy creation; the closure calls decode.
            decodeClosure = (new TypedContent.DecodingConstructor<Element_nomangling, Extension>() {
                    public Element_nomangling newInstance(DecodingInputStream dis,
                                                                           Extension ext)
                        throws IOException {
                        return Element_nomangling.decode(dis, ext);
                    }
                });
        }
        return decodeClosure;
    }

    protected void initAttrs(Attributes attrs) {
    }

    static Element_nomangling[] parseStar(SAXEventStream streamr, Extension __extension,
                                                           TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Gathers zero or more consecutive elements while lookahead succeeds, and gives an empty
        // array if none match.
        ArrayList<Element_nomangling> pa = new ArrayList<>();
        while (lookahead(streamr, __extension, false)) {
            pa.add(parse(streamr, __extension, listener));
        }
        return pa.toArray(new Element_nomangling[pa.size()]);
    }

    static Element_nomangling[] parsePlus(SAXEventStream streamr, Extension __extension,
                                                           TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        ArrayList<Element_nomangling> pa = new ArrayList<>();
        // The first parse is not guarded by lookahead, so one element is mandatory. Its absence is
        // reported by parse when the start tag does not match.
        do {
            pa.add(parse(streamr, __extension, listener));
        } while (lookahead(streamr, __extension, false));
        return pa.toArray(new Element_nomangling[pa.size()]);
    }

    /*package*/ static Element_nomangling parseOptional(SAXEventStream streamr, Extension __extension,
                                                                        TypedNode.ParseListener<Element> listener)
        throws TDOMException {
        // Gives null rather than an error when the next event is some other start tag.
        if (lookahead(streamr, __extension, false)) {
            return parse(streamr, __extension, listener);
        } else
            return null;
    }

    static boolean lookahead(SAXEventStream streamr, Extension __extension, boolean strict) {
        // Tests only the start element name; __extension and strict are ignored.
        if (streamr.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_nomangling parse(SAXEventStream streamr, Extension __extension,
                                                             TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The start location is read before the start tag is consumed. The end location is read
        // right after it, since no children can come before the end tag.
        Location startloc = streamr.getLocation();
        final Attributes attrs = matchStartElement(streamr, name);
        // --- parsing children [total=0]
        Location endloc = streamr.getLocation();
        matchEndElement(streamr, name);
        // The anonymous subclass makes the no-arg constructor's initAttrs() call apply the matched
        // attrs via initAttrs(Attributes).
        Element_nomangling result =
            new Element_nomangling() {
                protected void initAttrs() {
                    initAttrs(attrs);
                }
            };
        // The location is assigned before the listener is notified, so the listener sees it.
        result.setLocation(startloc, endloc);
        // --- parsed children [total=0]
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    static Element_nomangling[] semiparseStar(LookaheadIterator<? extends Element> rawInput)
        throws TDOMException {
        ArrayList<Element_nomangling> pa = new ArrayList<>();
        // Loops until the iterator is exhausted or the next element's tag index differs. The
        // returned elements are the objects held by rawInput.
        while (lookahead(rawInput, false)) {
            pa.add(semiparse(rawInput));
        }
        return pa.toArray(new Element_nomangling[pa.size()]);
    }

    static Element_nomangling[] semiparsePlus(LookaheadIterator<? extends Element> rawInput)
        throws TDOMException {
        ArrayList<Element_nomangling> pa = new ArrayList<>();
        // Starts with an unguarded semiparse, so empty or mismatching input throws TDOMException
        // rather than giving an empty array.
        do {
            pa.add(semiparse(rawInput));
        } while (lookahead(rawInput, false));
        return pa.toArray(new Element_nomangling[pa.size()]);
    }

    @Opt
    static Element_nomangling semiparseOptional(LookaheadIterator<? extends Element> rawInput)
        throws TDOMException {
        // Null when the input is empty or the next element has another tag index.
        if (lookahead(rawInput, false)) {
            return semiparse(rawInput);
        } else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> rawInput, boolean strict) {
        if (rawInput.hasNext()) {
            // lookahead(0) inspects the next element without consuming it; strict is unused.
            Element la = rawInput.lookahead(0);
            boolean match = (la.getTagIndex() == TAG_INDEX);
            return match;
        } else {
            return false;
        }
    }

    static Element_nomangling semiparse(LookaheadIterator<? extends Element> rawInput)
        throws TDOMException {
        // A match consumes the element with next() and casts it to this class. A mismatch or an
        // empty input throws TDOMException naming the expected tag and what was found, or "end".
        // For example, a next element with tag index 16 fails because 16 != 9.
        if (rawInput.hasNext()) {
            Element la = rawInput.lookahead(0);
            boolean match = (la.getTagIndex() == TAG_INDEX);
            if (match) {
                return (Element_nomangling) rawInput.next();
            } else {
                throw new TDOMException("expected <" + name + ">, found <" + la.getName() + ">");
            }
        } else {
            throw new TDOMException("expected <" + name + ">, found end");
        }
    }

    ///////////////////////////////////////////////////////////////////////// Visitor pattern support
    
    public void host(Visitor _v) {
        // The compile-time type of this picks the visitor overload for this class.
        _v.visit(this);
    }

    public void identify(BaseMatcher _m) {
        // Same dispatch technique for the matcher's action overload.
        _m.action(this);
    }


    public final Element_nomangling checkRequiredAttrs() {
        // Returns this; no attributes are checked.
        return this;
    }

    ///////////////////////////////////////////////////////////////////////// INFO 


    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a fresh info object on every call, pairing the name with this class.
        return new TypedDTD.ElementInfo(name, Element_nomangling.class);
    }

}
