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
 * the element <b>doubleType</b>.
 * <pre>
 * &lt;<b>doubleType</b> &gt; #EMPTY &lt;/<b>doubleType</b>&gt;
 * </pre>
 * <p> <em>Interface:</em> Element_doubleType extends Element_primType </p> <p>
 * Element/Attribute helper class for LLJava.
 */
@User
public class Element_doubleType
    extends Element_primType
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // === constants ========================================================
    /** internal element identifier */
    public static final int TAG_INDEX = 14;

    /** local element tag */
    public static final String TAG_NAME = "doubleType";

    /** element namespace URI */
    static final String namespaceURI = "";

    /** element prefix or the empty string */
    static final String prefix = "";

    /** local element name */
    static final String localName = "";

    /** qualified element name */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /** shared, lazily created parsing closure */
    private static TypedContent.ParsingConstructor<? extends Element_doubleType, Element, Extension, TDOMException> parseClosure;

    /** shared, lazily created decoding closure */
    private static TypedContent.DecodingConstructor<? extends Element_doubleType, Extension, TDOMException> decodeClosure;

    // === INITIALIZATION (unparsed) ========================================

    /**
     * Initialize object and prepare it for chaining, using the default
     * constructor.
     */
    public Element_doubleType() {
        // The superclass is given the fixed qualified name first, so every instance carries the
        // doubleType tag before any attribute initialisation runs.
        super(name);
        // This is a virtual call made from the constructor; the anonymous subclass built in the
        // SAX parse method overrides it to read the captured attributes, which is how parsed
        // attributes reach an instance created through this no-argument constructor.
        initAttrs();
        set();
    }

    /**
     * Initialize object and prepare it for chaining.
     * <strong><em>DOES NOT CALL {@link #set()}!</em></strong>
     * @param data DOM element to build abstract node from
     * @param listener optional listener (for SUPPORT PURPOSE ONLY!)
     * @throws TDOMException if it fails to find an adequate abstraction
     *  representation for the given DOM node
     */
    private Element_doubleType(final org.w3c.dom.Element data, final Extension extension,
             final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Only the superclass conversion runs here; neither set() nor any listener call happens,
        // so the element content is expected to be empty and the extension and listener arguments
        // go unused.
        super(data);
    }

    /**
     * Initialize object and prepare it for chaining.
     * <strong><em>DOES NOT CALL {@link #set()}!</em></strong>
     * @param mapping container mapping for an element abstraction to construct
     * @param listener optional listener (for SUPPORT PURPOSE ONLY!)
     * @throws TDOMException if it fails to find an adequate abstraction
     *  representation for the given DOM node
     */
     Element_doubleType(final ContentMapping mapping, 
             final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The ContentMapping is reduced to its DOM element and the DOM path is reused, so both
        // parse routes build the instance the same way.
        this(extractElement(mapping), extension, listener);
    }

    /**
     * Initialize object and prepare it for chaining.
     * @param substs substantial set for this element's content
     * @throws TDOMException if the composition fails
     */
    @SafeVarargs
    public Element_doubleType(TypedSubstantial<Extension>... substs)
        throws TDOMException
    {
        // Delegates with null attributes, which the next constructor treats as "no explicit
        // attributes".
        this(null, substs);
    }

    /**
     * Initialize object and prepare it for chaining.
     * @param atts explicitly given attributes, or {@code null}
     * @param substs substantial set for this element's content
     * @throws TDOMException if the composition fails
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_doubleType(@Opt Attributes atts, TypedSubstantial<Extension>... substs)
        throws TDOMException
    {
        // The name must be passed before attributes are read, because the superclass holds the tag
        // the attribute and content checks refer to.
        super(name);
        // Explicit attributes are applied only when given; null skips this step rather than
        // failing.
        if (atts != null) {
            initAttrs(atts);
        }
        // Runs after the explicit attributes so any defaults or overrides in a subclass see them
        // already set.
        initAttrs();
        // The content model is #EMPTY, so any non-empty substs should make this step raise a
        // TDOMException.
        semiparseEmpty(substs);
        set();
    }

    /**
     * Initialize unparsed class instance.
     */
    public void set()
    {
    }

    // === BINARY CODEC =====================================================

    /** Encode the object into the given binary stream. */
    @Override
    public final void encode(EncodingOutputStream out, final Extension extension)
        throws IOException
    {
    }

    /** Decode an object from the given binary stream */
    static Element_doubleType decode(DecodingInputStream in, final Extension extension)
        throws IOException, TDOMException
    {
        // Nothing was encoded for this element, so decoding reads no bytes and just builds a fresh
        // empty instance.
        return new Element_doubleType();
    }

    /**
     * Add all substantial children to the given snapshot list; this element
     * has none.
     */
    @Override
    public void
        __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
    {
    }

    // === TREE OPERATIONS ==================================================

    /** Get the internal element identifier. */
    @Override
    public final int getTagIndex()
    { return TAG_INDEX; }

    /**
     * Parse a DOM element node into the corresponding abstract representation.
     * @param data DOM element to build abstract node from
     * @param listener optional listener (for support purpose only)
     * @throws TDOMException if it fails to find an adequate abstraction
     *  representation for the given DOM node
     */
    static Element_doubleType parse(final org.w3c.dom.Element data, final Extension extension,
             final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_doubleType(data, extension, listener);
    }

    /**
     * Parse a DOM element node into the corresponding abstract representation.
     * @param mapping container mapping for an element abstraction to construct
     * @param listener optional listener (for support purpose only)
     * @throws TDOMException if it fails to find an adequate abstraction
     *  representation for the given DOM node
     */
    static Element_doubleType parse(final ContentMapping mapping, 
            final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_doubleType(mapping, extension, listener);
    }

    /** Get the reflection closure for parsing this class. */
    static TypedContent.ParsingConstructor<? extends Element_doubleType, Element, Extension, TDOMException> getParseClosure()
    {
        // Lazy creation is unsynchronised; two threads may each build a closure, but both behave
        // the same, so the loser is simply discarded.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_doubleType, Element, Extension, TDOMException>()
            {
                @Override
                public Element_doubleType newInstance(ContentMapping data,
                        final Extension extension, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    // Routes the ContentMapping form to the DOM-based parse.
                    return Element_doubleType.parse(data, extension, listener);
                }

                @Override
                public Element_doubleType newInstance(SAXEventStream inputStream, final Extension extension,
                        TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    // Routes the SAX event form to the streaming parse, which consumes the start
                    // and end tags.
                    return Element_doubleType.parse(inputStream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /** Get the reflection closure for decoding this class. */
    static TypedContent.DecodingConstructor<? extends Element_doubleType, Extension, TDOMException> getDecodeClosure()
    {
        // Same unsynchronised lazy creation as the parse closure; duplicates are harmless because
        // the closure holds no state.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_doubleType, Extension, TDOMException>()
            {
                @Override
                public Element_doubleType newInstance(DecodingInputStream inputStream,
                        final Extension extension)
                    throws IOException, TDOMException
                {
                    return Element_doubleType.decode(inputStream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Unparsed setter to set all attributes from the given object.
     * @param atts XML attributes to read from
     */
    @Override
    protected void
        initAttrs(final Attributes atts)
    {
    }

    // === SEQUENCE/REPETITION ===========================================

    /** match <code>( namedElement )*</code> */
    static Element_doubleType[] parseStar(SAXEventStream inputStream, final Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Zero matches is allowed and yields an empty array, never null.
        ArrayList<Element_doubleType> matched = new ArrayList<>();
        while (lookahead(inputStream, extension, false)) {
            matched.add(parse(inputStream, extension, listener));
        }
        return matched.toArray(new Element_doubleType[matched.size()]);
    }

    /** match <code>( namedElement )+</code> */
    static Element_doubleType[] parsePlus(SAXEventStream inputStream, final Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        ArrayList<Element_doubleType> matched = new ArrayList<>();
        // A do-while is used because "+" needs at least one element; if the first is missing,
        // parse throws instead of returning an empty array.
        do {
            matched.add(parse(inputStream, extension, listener));
        } while (lookahead(inputStream, extension, false));
        return matched.toArray(new Element_doubleType[matched.size()]);
    }

    /** match <code>( namedElement )?</code> */
    static Element_doubleType parseOptional(SAXEventStream inputStream, final Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Returns null when the next event is not a doubleType start tag, and consumes nothing in
        // that case.
        if (lookahead(inputStream, extension, false)) {
            return parse(inputStream, extension, listener);
        } else {
            return null;
        }
    }

    /** test start token for this jtype */
    static boolean
        lookahead(SAXEventStream inputStream, final Extension extension, boolean error)
    {
        // Only the start tag name is checked; the error flag is ignored and no event is consumed.
        return inputStream.lookaheadStartElement(name);
    }

    /**
     * Parse this element class or throw an exception.
     * @param inputStream stream which offers the input events to be parsed
     * @param extension unused
     * @param listener optional listener to call after parsing
     * @return parsed instance
     * @throws TDOMException if the parsing fails
     */
    public static Element_doubleType
        parse(SAXEventStream inputStream, final Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The location is recorded before the start tag is consumed, so it points at the opening
        // tag.
        final Location startLoc = inputStream.getLocation();
        final Attributes atts = matchStartElement(inputStream, name);
        // Taken between start and end tag; for an empty element this marks where the closing tag
        // begins.
        final Location endLoc = inputStream.getLocation();
        // No content is allowed between the tags; anything else makes the end-tag match fail.
        matchEndElement(inputStream, name);
        // The anonymous subclass captures atts so the constructor's initAttrs() call applies the
        // parsed attributes before set() runs.
        final Element_doubleType inst = new Element_doubleType() {
            @Override protected void initAttrs()
            {
                initAttrs(atts);
            }
        };
        // The location is set after construction because the constructor has no location
        // parameter.
        inst.setLocation(startLoc, endLoc);
        // The listener is optional and is called only once the instance is complete, including its
        // location.
        if (listener != null) {
            listener.element(inst);
        }
        return inst;
    }

    /**
     * Semiparsing works over already-built elements, matching by tag index rather than by name.
     */
    static Element_doubleType[] semiparseStar(LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        ArrayList<Element_doubleType> matched = new ArrayList<>();
        // Stops at the first element with another tag or at the end, leaving it unconsumed for the
        // caller.
        while (lookahead(it, false)) {
            Element_doubleType inst = semiparse(it);
            matched.add(inst);
        }
        return matched.toArray(new Element_doubleType[matched.size()]);
    }

    static Element_doubleType[] semiparsePlus(LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        ArrayList<Element_doubleType> matched = new ArrayList<>();
        // At least one element is required; semiparse throws if the first one does not match.
        do {
            Element_doubleType inst = semiparse(it);
            matched.add(inst);
        } while (lookahead(it, false));
        return matched.toArray(new Element_doubleType[matched.size()]);
    }

    @Opt
    static Element_doubleType semiparseOptional(LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        // Null means "absent" and the iterator is left untouched.
        if (lookahead(it, false)) {
            return semiparse(it);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean error)
    {
        // Peeks without advancing; an exhausted iterator counts as no match instead of an error.
        if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    static Element_doubleType semiparse(LookaheadIterator<? extends Element> it)
    	throws TDOMException
    {
        // The end-of-input case gets its own message because there is no element to name.
        if (!it.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element element = it.lookahead(0);
        if (element.getTagIndex() == TAG_INDEX) {
            // The cast cannot fail here, since TAG_INDEX 14 is returned only by getTagIndex of
            // this class and its subclasses.
            return Element_doubleType.class.cast(it.next());
        } else {
            // The offending element is only peeked, so it stays in the iterator after the
            // exception.
            throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
        }
    }

    // === VISITOR ABSTRACTION SUPPORT ======================================

    /**
     * Accept a visitor by dispatching on this sub-type.
     * @param userObj the visitor
     */
    public void
        host(Visitor userObj)
    {
        // Double dispatch: the visitor overload for this exact type is chosen at compile time
        // here.
        userObj.visit(this);
    }

    /**
     * Accept a matcher by applying its action for this element class.
     *
     * @param matcher the matcher in use
     */
    public void
        identify(BaseMatcher matcher)
    {
        // Selects the matcher action overload for this element class.
        matcher.action(this);
    }

    /**
     * This element has no required attributes, so nothing is checked.
     *
     * @return the checked object
     */
    public final Element_doubleType
        checkRequiredAttrs()
    {
        // Returns this so the call can be chained after construction.
        return this;
    }

    // === DTD GENERATION SUPPORT ===========================================

    /**
     * Get the DTD element info for this element class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is built on every call; nothing is cached.
        return new TypedDTD.ElementInfo(Element_doubleType.name, Element_doubleType.class);

    }
}
