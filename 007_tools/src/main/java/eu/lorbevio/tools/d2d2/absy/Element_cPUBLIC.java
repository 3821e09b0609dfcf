/*
 * Represents a cPUBLIC element that has no attributes and no content, and builds one from a SAX
 * event stream (parse), from a run of already built elements (semiparse), from a DOM element or
 * content mapping, from a binary stream (decode), or directly in code. The star, plus and optional
 * variants each loop or branch on a lookahead and then call the single-element parse or semiparse.
 * For SAX streams the lookahead tests the next start tag by name; for element iterators it tests
 * the next element's TAG_INDEX. The two static closures are built on first request and reused
 * afterwards, so generic code can construct this type through them without naming it.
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

@User
@SuppressWarnings("unchecked")
public class Element_cPUBLIC
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    

    /**
     * Returned by getTagIndex and compared in both lookahead(LookaheadIterator) and semiparse, so
     * the cast at the end of semiparse relies on this value picking out this class.
     */
    public final static int TAG_INDEX = 27;

    public final static String TAG_NAME = "cPUBLIC";

    final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Built from TAG_NAME alone; it matches start and end tags in the SAX path, names the element
     * in error messages and is passed to every constructor that calls super(name).
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Stays null until getParseClosure first runs, which then fills it for all later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_cPUBLIC, Element, Extension>
        parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_cPUBLIC, Extension>
        decodeClosure;

    /**
     * initAttrs() is dispatched from here, so a subclass that overrides it, as parse does, has its
     * override run during construction and before set().
     */
    public Element_cPUBLIC()
    {

        super(name);
        initAttrs();
        set();

    }

    /**
     * Wraps a DOM element through the Element(org.w3c.dom.Element) constructor only; unlike the
     * public constructors, neither initAttrs nor set runs on this path.
     */
    private Element_cPUBLIC(
        org.w3c.dom.Element n, 
        Extension extension, 
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {

        super(n);

    }

    Element_cPUBLIC(
        ContentMapping cm, 
        Extension extension, 
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {

        // extractElement turns the content mapping into the DOM element that the private
        // constructor takes.
        this(extractElement(cm), extension, listener);
    }

    @SafeVarargs
    public Element_cPUBLIC(
        TypedSubstantial<Extension>... substantials)
        throws TDOMException
    {
        // Null attributes make the semiparsing constructor skip initAttrs(Attributes), so only
        // initAttrs(), semiparseEmpty and set() take effect.
        this(null, substantials);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_cPUBLIC(
        @Opt org.xml.sax.Attributes attrs,
        TypedSubstantial<Extension>... substantials)
        throws TDOMException
    {
        super(name);
        // Supplied attributes are applied first; initAttrs() runs afterwards in either case.
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        // The substantials are passed to semiparseEmpty before set() completes construction.
        semiparseEmpty(substantials);
        set();
    }

    public void set()
    {
    }

    /**
     * Writes no bytes, and decode reads none, so the encoder and decoder stay in step for this
     * element.
     */
    @Override
    public final void encode(
        EncodingOutputStream eos, 
        Extension extension)
        throws IOException
    {

    }

    static Element_cPUBLIC decode(
        DecodingInputStream dis, 
        Extension extension)
        throws IOException
    {

        // Nothing is read from dis; the result is a fresh instance from the no-arg constructor.
        Element_cPUBLIC result = new Element_cPUBLIC();
        return result;

    }

    @Override
    public void __dumpElementSnapshot(
        final List<TypedSubstantial<Extension>> tos)
    {

    }

    @Override
    public final int getTagIndex()
    {

        return TAG_INDEX;

    }

    static Element_cPUBLIC parse(
        org.w3c.dom.Element n, 
        Extension extension, 
        TypedNode.ParseListener<Element> pl)
        throws TDOMException
    {

        return new Element_cPUBLIC(n, extension, pl);
    }

    static Element_cPUBLIC parse(
        ContentMapping cm, 
        Extension extension, 
        TypedNode.ParseListener<Element> pl)
        throws TDOMException
    {

        return new Element_cPUBLIC(cm, extension, pl);
    }

    /**
     * The first call creates the anonymous constructor object and keeps it in parseClosure; each
     * later call returns that same object, whose two newInstance overloads forward to the matching
     * static parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_cPUBLIC, Element, Extension> getParseClosure()
    {

        if (parseClosure == null) {

            parseClosure = 
                new TypedContent.ParsingConstructor<Element_cPUBLIC, Element, Extension>() {

                    @Override
                    public Element_cPUBLIC newInstance(
                        ContentMapping cm, 
                        Extension t, 
                        TypedNode.ParseListener<Element> pl)
                        throws TDOMException
                    {

                        return Element_cPUBLIC.parse(cm, t, pl);
                    }

                    @Override
                    public Element_cPUBLIC newInstance(
                        SAXEventStream es, 
                        Extension t, 
                        TypedNode.ParseListener<Element> pl)
                        throws TDOMException
                    {

                        return Element_cPUBLIC.parse(es, t, pl);
                    }

                };

        }
        return parseClosure;

    }

    /**
     * Same lazy caching as getParseClosure, here forwarding to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_cPUBLIC, Extension> getDecodeClosure()
    {

        if (decodeClosure == null) {

            decodeClosure =
                new TypedContent.DecodingConstructor<Element_cPUBLIC, Extension>() {

                    @Override
                    public Element_cPUBLIC newInstance(
                        DecodingInputStream s, 
                        Extension t)
                        throws IOException
                    {

                        return Element_cPUBLIC.decode(s, t);
                    }

                };

        }
        return decodeClosure;

    }

    @Override
    protected void initAttrs(Attributes attrs)
    {

    }

    // *** ZERO-OR-MORE ***

    static Element_cPUBLIC[] parseStar(
        SAXEventStream es, 
        Extension t, 
        TypedNode.ParseListener<Element> pl)
        throws TDOMException
    {

        // Parses one cPUBLIC per pass while the next start tag has this name; if the first one
        // already differs, the result is an empty array.
        final List<Object> l = new ArrayList<>();
        while (lookahead(es, t, false)) {
            l.add(parse(es, t, pl));
        }
        // The array is sized to the list, so toArray fills it and returns it typed as
        // Element_cPUBLIC[].
        return l.toArray(new Element_cPUBLIC[l.size()]);
    }

    // *** ONE-OR-MORE ***

    static Element_cPUBLIC[] parsePlus(
        SAXEventStream es, 
        Extension t, 
        TypedNode.ParseListener<Element> pl)
        throws TDOMException
    {

        final List<Object> l = new ArrayList<>();
        // The first parse runs with no lookahead check, so at least one element is consumed or the
        // mismatch surfaces from matchStartElement; further ones are parsed only while lookahead
        // matches.
        do {
            l.add(parse(es, t, pl));
        } while (lookahead(es, t, false));
        return l.toArray(new Element_cPUBLIC[l.size()]);
    }

    // *** ZERO-OR-ONE ***

    static Element_cPUBLIC parseOptional(
        SAXEventStream es, 
        Extension t, 
        TypedNode.ParseListener<Element> pl)
        throws TDOMException
    {

        // Gives null instead of throwing when the next start tag is not cPUBLIC.
        if (lookahead(es, t, false)) {
            return parse(es, t, pl);
        }
        else {
            return null;
        }
    }

    // *** One CHOICE ***

    static boolean lookahead(
        SAXEventStream es, 
        Extension t, 
        boolean passive)
    {

        // Decided only by whether the next event is a start tag with this name.
        if (es.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    // *** One SEQ ***

    public static Element_cPUBLIC parse(
        SAXEventStream es, 
        Extension t, 
        TypedNode.ParseListener<Element> pl)
        throws TDOMException
    {

        // l1 is taken before the start tag is consumed and l2 just after it; the pair becomes the
        // element's location.
        final Location l1 = es.getLocation();
        final Attributes attrs = matchStartElement(es, name);
        final Location l2 = es.getLocation();
        // The end tag is matched right after the start tag, so no content is read between them.
        matchEndElement(es, name);

        // The anonymous subclass overrides initAttrs() to pass the matched attrs to
        // initAttrs(Attributes), and the no-arg constructor calls that override while
        // constructing.
        final Element_cPUBLIC result = new Element_cPUBLIC() {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        result.setLocation(l1, l2);
        // The listener is optional; when present it receives the element with its location already
        // set.
        if (pl != null)
        pl.element(result);
        return result;
    }

    // *** ZERO-OR-MORE ***

    static Element_cPUBLIC[] semiparseStar(LookaheadIterator<? extends Element> its)
        throws TDOMException
    {

        // Collects consecutive elements whose tag index equals TAG_INDEX; an exhausted iterator or
        // another element type ends the loop, possibly with an empty array.
        final List<Object> l = new ArrayList<>();
        while (lookahead(its, false)) {
            l.add(semiparse(its));
        }
        return l.toArray(new Element_cPUBLIC[l.size()]);
    }

    // *** ONE-OR-MORE ***

    static Element_cPUBLIC[] semiparsePlus(LookaheadIterator<? extends Element> its)
        throws TDOMException
    {

        final List<Object> l = new ArrayList<>();
        do {
            // The first semiparse runs unconditionally, so an empty iterator or a different first
            // element throws a TDOMException there.
            l.add(semiparse(its));
        } while (lookahead(its, false));
        return l.toArray(new Element_cPUBLIC[l.size()]);
    }

    // *** ZERO-OR-ONE ***

    @Opt
    static Element_cPUBLIC semiparseOptional(LookaheadIterator<? extends Element> its)
        throws TDOMException
    {

        // null stands for an absent next element or one of another type.
        if (lookahead(its, false)) {
            return semiparse(its);
        }
        else {
            return null;
        }
    }

    // *** One CHOICE ***

    static boolean lookahead(LookaheadIterator<? extends Element> its, boolean passive)
    {

        // hasNext is tested first so lookahead(0) is only reached when an element exists.
        if (its.hasNext()
        // Shortcut via element-index
            && its.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        else {
            return false;
        }
    }

    // *** One SEQ ***

    static Element_cPUBLIC semiparse(LookaheadIterator<? extends Element> its)
        throws TDOMException
    {

        // Two distinct failures: input already ended, or the next element has another tag index,
        // which the message reports through getName().
        if (!its.hasNext())
        throw new TDOMException("expected <" + name + ">, found end");

        // Shortcut via element-index
        Element n = its.lookahead(0);
        if (n.getTagIndex() != TAG_INDEX)
        throw new TDOMException("expected <" + name + ">, found <"
            + n.getName() + ">");

        // The iterator advances only here, and the cast relies on the tag index check just above.
        return (Element_cPUBLIC) its.next();

    }

    @Override
    public void host(Visitor v)
    {

        // What happens to this element is up to the visitor; this class only calls back with
        // itself.
        v.visit(this);
    }

    

    

    @Override
    public void identify(BaseMatcher id)
    {

        id.action(this);

    }

    

    /**
     * With no attributes to check it returns this unchanged, which keeps call chains working.
     */
    public final Element_cPUBLIC checkRequiredAttrs()
    {

        return this;

    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {

        // Pairs the element name with this class object for the typed DTD description.
        return new TypedDTD.ElementInfo(name, Element_cPUBLIC.class);

    }

}
