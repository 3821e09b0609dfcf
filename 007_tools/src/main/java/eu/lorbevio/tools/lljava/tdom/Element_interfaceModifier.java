/*
 * Builds and recognises typed nodes for an element type with empty content and tag index 89.
 * Instances come from four sources: a SAX event stream (parse plus its star, plus and optional
 * forms, each gated by lookahead on the next start tag), a DOM element or content mapping, a
 * sequence of already-typed elements read through a LookaheadIterator and matched by tag index,
 * and a binary stream that decode reads nothing from. Two lazily cached closures expose the
 * content-mapping, SAX and decode paths as factories. Visitors and matchers reach this type
 * through host and identify.
 */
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

/** implements the DTD-element <interfaceModifier>. */
@User
public class Element_interfaceModifier
        extends Element_modifier
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /***************************************************************************
     * {@code <interfaceModifier>} coded tag index.
     ***************************************************************************
     */
    public static final int TAG_INDEX = 89;

    /***************************************************************************
     * {@code <interfaceModifier>} tag name (without namespace prefix).
     ***************************************************************************
     */
    public static final String TAG_NAME = "interfaceModifier";

    /***************************************************************************
     * No namespace
     ***************************************************************************
     */
    static final String namespaceURI = "";

    /***************************************************************************
     * No prefix
     ***************************************************************************
     */
    static final String prefix = "";

    /***************************************************************************
     * Element local name
     ***************************************************************************
     */
    static final String localName = "";

    /***************************************************************************
     * Name of the element type.
     ***************************************************************************
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);


    /***************************************************************************
     * cached closure to create instances
     ***************************************************************************
     */
    private static TypedContent.ParsingConstructor<? extends Element_interfaceModifier, Element, Extension, TDOMException> parseClosure = null;

    /**
     * Cached factory for binary decoding; it stays null until getDecodeClosure first runs and is
     * then reused for every later call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_interfaceModifier, Extension, TDOMException> decodeClosure = null;

    /***************************************************************************
     * DTD element declaration:<br>
     * <p>
     * {@code <interfaceModifier>  ::=  
     * <an empty element> }
     ***************************************************************************
     */

    /*==========================================================================
     * Constructors
     *==========================================================================
     */

    /***************************************************************************
     * Constructor<br>
     * Called from SAX-based parsing.
     ***************************************************************************
     */
    public Element_interfaceModifier() {
        // The element type name goes to the superclass so every instance reports the same name.
        super(name);
        // This is the hook the SAX parse relies on: it overrides initAttrs() in an anonymous
        // subclass, so this call is where the parsed attributes get applied, before set() runs.
        initAttrs();
        set();
    }


    /***************************************************************************
     * Construct a node from a DOM element.
     * 
     * @throws TDOMException
     *             if the DOM element does not conform to the
     *             corresponding DTD declaration
     ***************************************************************************
     */
    private Element_interfaceModifier(org.w3c.dom.Element element,
                                     Extension environment,
                                     TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // With empty content there is nothing to read beyond what the superclass takes from the
        // DOM element; set() is not called on this path, unlike the public constructors.
        super(element);
    }

    /***************************************************************************
     * Construct a node from the DOM element of a content mapping.
     *
     * @throws TDOMException
     *             if the content does not conform to the
     *             corresponding DTD declaration
     ***************************************************************************
     */
    Element_interfaceModifier(ContentMapping mapping, Extension environment,
                             TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // extractElement pulls the DOM element out of the mapping, then the private DOM
        // constructor does the rest.
        this(extractElement(mapping), environment, listener);
    }


    /***************************************************************************
     * Conventional constructor.<br>
     * Needed for generating modified parse trees.
     *
     * @throws TDOMException
     *             if the given children do not conform to the empty content
     ***************************************************************************
     */
    @SafeVarargs
    public Element_interfaceModifier(TypedSubstantial<Extension> ... substantials)
            throws TDOMException {
        // Passing null attributes skips initAttrs(Attributes), so only the no-argument initAttrs()
        // hook runs.
        this(null, substantials);
    }

    /**
     * Semiparsing form: the element is built from already-typed children instead of raw markup,
     * and attrs may be null.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_interfaceModifier(@Opt Attributes attrs,
                                       TypedSubstantial<Extension> ... substantials)
            throws TDOMException {
        super(name);
        // Explicit attributes are applied before the no-argument hook, so anything initAttrs()
        // sets can build on them.
        if (attrs != null)
            initAttrs(attrs);
        initAttrs();
        // Checks the supplied children against the empty content model; per the constructor doc, a
        // non-empty list makes it throw TDOMException.
        semiparseEmpty(substantials);
        set();
    }

    /***************************************************************************
     * Finalize new tree instance.<br>
     * Called by constructors before return.
     * Initialize (post-parse) structure.
     ***************************************************************************
     */
    public void set() {
        // extend, if desired
    }




    /**
     * Writes no bytes: the element carries no attributes or children, and decode below reads
     * nothing back to match.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension environment)
            throws IOException {
    }

    /**
     * Consumes nothing from the stream, mirroring encode, so the stream position is the same after
     * the call as before.
     */
    static Element_interfaceModifier decode(DecodingInputStream in, Extension environment)
            throws IOException, TDOMException {
        // The no-argument constructor still runs initAttrs() and set(), so a decoded node is
        // finished the same way as a SAX-parsed one.
        Element_interfaceModifier result = new Element_interfaceModifier();
        return result;
    }


    /**
     * Nothing is added to the list because the content model admits no children.
     */
    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> substantials) {
    }

    /**
     * semiparse and the iterator lookahead compare against this value to recognise instances of
     * this type.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    /*==========================================================================
     * Parsing methods
     *==========================================================================
     */
    static Element_interfaceModifier parse(org.w3c.dom.Element element, Extension environment,
                                       TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Thin wrapper so callers in the package can reach the private DOM constructor.
        return new Element_interfaceModifier(element, environment, listener);
    }

    static Element_interfaceModifier parse(ContentMapping mapping, Extension environment,
                                       TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Content-mapping variant; the mapping is turned into a DOM element by the constructor it
        // calls.
        return new Element_interfaceModifier(mapping, environment, listener);
    }

    /***************************************************************************
     * @return closure/functor to instantiate objects of this type (abstract
     *         factory). This is a singleton closure instance (unique, shared).
     ***************************************************************************
     */
    static TypedContent.ParsingConstructor<? extends Element_interfaceModifier, Element, Extension, TDOMException> getParseClosure() {
        // Check-then-assign: the closure is created on the first call and the same instance is
        // returned afterwards.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_interfaceModifier, Element, Extension, TDOMException>() {
                @Override
                public Element_interfaceModifier newInstance(ContentMapping mapping,
                                                         Extension el,
                                                         TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    // Content-mapping entry of the factory; it goes through the DOM-based parse.
                    return Element_interfaceModifier.parse(mapping, el, listener);
                }

                @Override
                public Element_interfaceModifier newInstance(SAXEventStream stream, Extension context,
                                                         TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    // SAX entry of the factory; it goes through the stream-based parse, which also
                    // records locations and notifies the listener.
                    return Element_interfaceModifier.parse(stream, context, listener);
                }

            };
        return parseClosure;
    }

    /**
     * Same lazy pattern as getParseClosure, for the binary decode path.
     */
    static TypedContent.DecodingConstructor<? extends Element_interfaceModifier, Extension, TDOMException> getDecodeClosure() {
        // Check-then-assign, so later calls return the first closure created.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_interfaceModifier, Extension, TDOMException>() {
                @Override
                public Element_interfaceModifier newInstance(DecodingInputStream stream,
                                                         Extension el)
                        throws IOException, TDOMException {
                    // Goes to decode, which reads no bytes for this type.
                    return Element_interfaceModifier.decode(stream, el);
                }
            };
        return decodeClosure;
    }
    /**
     * The element declares no attributes, so attributes passed here are dropped; the SAX parse's
     * captured attrs end up here too.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
    }

    /*==========================================================================
     * STAR-Quantor
     *==========================================================================
     * with SAX
     */
    static Element_interfaceModifier[] parseStar(SAXEventStream stream,
                                           Extension context,
                                           TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Zero or more: if the next event is not a matching start tag, the loop never runs and an
        // empty array comes back.
        ArrayList<Element_interfaceModifier> list = new ArrayList<Element_interfaceModifier>();
        while (lookahead(stream, context, false))
            list.add(parse(stream, context, listener));
        return list.toArray(new Element_interfaceModifier[list.size()]);
    }

    /*==========================================================================
     * PLUS-Quantor
     *==========================================================================
     * with SAX
     */
    static Element_interfaceModifier[] parsePlus(SAXEventStream stream,
                                          Extension context,
                                          TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // One or more: the first parse runs without lookahead, so a missing element shows up as a
        // parse error from matchStartElement, not as an empty array.
        ArrayList<Element_interfaceModifier> list = new ArrayList<Element_interfaceModifier>();
        do
            list.add(parse(stream, context, listener));
        while (lookahead(stream, context, false));
        return list.toArray(new Element_interfaceModifier[list.size()]);
    }

    /*==========================================================================
     * OPTIONAL-Quantor
     *==========================================================================
     * with SAX
     */
    static Element_interfaceModifier parseOptional(SAXEventStream stream,
                                              Extension context,
                                              TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Null signals absence; callers must handle it instead of expecting an exception.
        if (lookahead(stream, context, false))
            return parse(stream, context, listener);
        else
            return null;
    }

    /*==========================================================================
     * Lookahead
     *==========================================================================
     * with SAX
     */
    static boolean lookahead(SAXEventStream stream, Extension context, boolean reverse) {
        // The answer depends only on whether the next event is a start tag with this element's
        // name; context and reverse do not change it.
        if (stream.lookaheadStartElement(name))
            return true;
        else
            return false;
    }

    /*==========================================================================
     * Type classes
     *==========================================================================
     * This is the Parsing Engine for type <interfaceModifier>.
     * 
     * @param stream data source (SAX stream)
     * @param context context object
     * @param listener callback object for result callbacks
     * @return a fully parsed type tree of type <interfaceModifier>
     * @throws TDOMException in case of parse errors.
     */
    public static Element_interfaceModifier parse(SAXEventStream stream,
                                               Extension context,
                                               TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Location taken before the start tag is matched marks where the element begins.
        Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // Taken after the start tag but before the end tag, so the span set below covers the start
        // tag only; for an empty element this is usually the whole tag.
        Location end = stream.getLocation();
        // Content is empty, so the end tag must follow the start tag directly; anything in between
        // makes this match fail with a TDOMException.
        matchEndElement(stream, name);
        // An anonymous subclass overrides initAttrs() so the constructor applies the captured
        // attrs at its usual point; the resulting object's class is that subclass, not
        // Element_interfaceModifier itself.
        Element_interfaceModifier result = new Element_interfaceModifier() {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // Location is set before the listener runs so callbacks can report positions.
        result.setLocation(begin, end);
        // A null listener is allowed and simply skips the callback.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /**
     * Zero or more elements of this type from the head of an already-typed sequence; an empty or
     * non-matching head yields an empty array.
     */
    static Element_interfaceModifier[] semiparseStar(LookaheadIterator<? extends Element> src)
            throws TDOMException {
        ArrayList<Element_interfaceModifier> list = new ArrayList<Element_interfaceModifier>();
        while (lookahead(src, false))
            list.add(semiparse(src));
        return list.toArray(new Element_interfaceModifier[list.size()]);
    }

    /**
     * The first semiparse runs unconditionally, so an absent element throws TDOMException instead
     * of returning an empty array.
     */
    static Element_interfaceModifier[] semiparsePlus(LookaheadIterator<? extends Element> src)
            throws TDOMException {
        ArrayList<Element_interfaceModifier> list = new ArrayList<Element_interfaceModifier>();
        do
            list.add(semiparse(src));
        while (lookahead(src, false));
        return list.toArray(new Element_interfaceModifier[list.size()]);
    }

    /**
     * Returns null when the next element is not of this type or the iterator is exhausted, without
     * consuming anything.
     */
    @Opt
    static Element_interfaceModifier semiparseOptional(LookaheadIterator<? extends Element> src)
            throws TDOMException {
        if (lookahead(src, false))
            return semiparse(src);
        else
            return null;
    }

    /**
     * Peeks without consuming; reverse is not consulted here.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> src, boolean reverse) {
        // An exhausted iterator means no match instead of an exception, which lets the star and
        // optional forms stop cleanly.
        if (!src.hasNext())
            return false;
        Element head = src.lookahead(0);
        // Matching is by tag index only, so an element whose getTagIndex returns 89 counts as this
        // type whatever its name.
        if (head.getTagIndex() == TAG_INDEX) {
            return true;
        }
        else {
            return false;
        }
    }

    static Element_interfaceModifier semiparse(LookaheadIterator<? extends Element> src)
            throws TDOMException {
        // Unlike lookahead, an empty iterator is an error here because the caller requires this
        // element.
        if (!src.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element head = src.lookahead(0);
        if (head.getTagIndex() == TAG_INDEX) {
            // next() consumes the head already checked through lookahead(0); the cast depends on
            // tag index 89 belonging to instances of this class.
            return (Element_interfaceModifier) src.next();
        }
        else {
            // Example: if the head reports a different tag, the message names both the expected
            // <interfaceModifier> and the tag actually found.
            throw new TDOMException("expected <" + name + ">, found <"
                    + head.getName() + ">");
        }
    }


    /*==========================================================================
     * Specific methods
     *==========================================================================
     */

    /***************************************************************************
     * For {@link Visitable Visitable}
     ***************************************************************************
     */
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's overload for this exact type is chosen at compile time
        // here.
        visitor.visit(this);
    }

    /***************************************************************************
     * For {@link Matchable Matchable}
     ***************************************************************************
     */
    @Override
    public void identify(BaseMatcher matcher) {
        // Same double-dispatch pattern for matchers, so the matcher's action overload for this
        // type runs.
        matcher.action(this);
    }

    /***************************************************************************
     * Check whether all required attributes have been assigned.<br>
     *
     * @return this element
     ***************************************************************************
     */
    public final Element_interfaceModifier checkRequiredAttrs() {
        // There are no required attributes to check, so the element comes back unchanged and calls
        // can be chained.
        return this;
    }

    /***************************************************************************
     * For DTD simulation using TDOM instances.<br>
     * 
     * @return an element info object for this element type.
     ***************************************************************************
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call; it pairs the element name with this class for
        // DTD simulation.
        return new TypedDTD.ElementInfo(name, Element_interfaceModifier.class);
    }

}
