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
 * the element <b>dupInstruction</b>.
 * <pre>
 * &lt;<b>dupInstruction</b> &gt; #EMPTY &lt;/<b>dupInstruction</b>&gt;
 * </pre>
 * <p> <em>Interface:</em> Element_dupInstruction extends Element_instruction </p> <p>
 * Element/Attribute helper class for LLJava.
 */
@User
public class Element_dupInstruction
    extends Element_instruction
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // === constants ========================================================
    /** internal element identifier */
    public static final int TAG_INDEX = 45;

    /** local element tag */
    public static final String TAG_NAME = "dupInstruction";

    /** element namespace URI */
    static final String namespaceURI = "";

    /** element prefix or the empty string */
    static final String prefix = "";

    /** local element name */
    static final String localName = "";

    /** qualified element name */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /** shared, lazily created parsing closure */
    private static TypedContent.ParsingConstructor<? extends Element_dupInstruction, Element, Extension, TDOMException> parseClosure;

    /** shared, lazily created decoding closure */
    private static TypedContent.DecodingConstructor<? extends Element_dupInstruction, Extension, TDOMException> decodeClosure;

    // === INITIALIZATION (unparsed) ========================================

    /**
     * Initialize object and prepare it for chaining, using the default
     * constructor.
     */
    public Element_dupInstruction() {
        // The fixed dupInstruction name is handed up first, so the tag is in place before
        // attributes are initialised.
        super(name);
        // This virtual call is overridden by the anonymous subclass in the SAX parse method, which
        // routes captured attributes in through this no-argument constructor.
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
    private Element_dupInstruction(final org.w3c.dom.Element data, final Extension extension,
             final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Only the superclass DOM conversion runs; set() is not called and extension and listener
        // are unused.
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
     Element_dupInstruction(final ContentMapping mapping, 
             final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Unwraps the mapping to its DOM element so both parse paths share the DOM constructor.
        this(extractElement(mapping), extension, listener);
    }

    /**
     * Initialize object and prepare it for chaining.
     * @param substs substantial set for this element's content
     * @throws TDOMException if the composition fails
     */
    @SafeVarargs
    public Element_dupInstruction(TypedSubstantial<Extension>... substs)
        throws TDOMException
    {
        // Null attributes mean none were given explicitly; the delegate skips reading them.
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
    public Element_dupInstruction(@Opt Attributes atts, TypedSubstantial<Extension>... substs)
        throws TDOMException
    {
        // The tag name is fixed before any attribute or content handling that depends on it.
        super(name);
        // Explicit attributes are optional; null is skipped without error.
        if (atts != null) {
            initAttrs(atts);
        }
        // Called after explicit attributes so subclass overrides observe them already applied.
        initAttrs();
        // The content model is #EMPTY; passing any substantial content should fail with a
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
    static Element_dupInstruction decode(DecodingInputStream in, final Extension extension)
        throws IOException, TDOMException
    {
        // Encoding writes nothing for this element, so decoding consumes no input and returns a
        // new empty instance.
        return new Element_dupInstruction();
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
    static Element_dupInstruction parse(final org.w3c.dom.Element data, final Extension extension,
             final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_dupInstruction(data, extension, listener);
    }

    /**
     * Parse a DOM element node into the corresponding abstract representation.
     * @param mapping container mapping for an element abstraction to construct
     * @param listener optional listener (for support purpose only)
     * @throws TDOMException if it fails to find an adequate abstraction
     *  representation for the given DOM node
     */
    static Element_dupInstruction parse(final ContentMapping mapping, 
            final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_dupInstruction(mapping, extension, listener);
    }

    /** Get the reflection closure for parsing this class. */
    static TypedContent.ParsingConstructor<? extends Element_dupInstruction, Element, Extension, TDOMException> getParseClosure()
    {
        // Not synchronised; a race may create two equivalent stateless closures, and either one
        // works.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_dupInstruction, Element, Extension, TDOMException>()
            {
                @Override
                public Element_dupInstruction newInstance(ContentMapping data,
                        final Extension extension, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    // Delegates the mapping form to the DOM-based parse.
                    return Element_dupInstruction.parse(data, extension, listener);
                }

                @Override
                public Element_dupInstruction newInstance(SAXEventStream inputStream, final Extension extension,
                        TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    // Delegates the SAX form to the streaming parse, which consumes both tags.
                    return Element_dupInstruction.parse(inputStream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /** Get the reflection closure for decoding this class. */
    static TypedContent.DecodingConstructor<? extends Element_dupInstruction, Extension, TDOMException> getDecodeClosure()
    {
        // Lazily built like the parse closure; a duplicate from a race is equivalent and harmless.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_dupInstruction, Extension, TDOMException>()
            {
                @Override
                public Element_dupInstruction newInstance(DecodingInputStream inputStream,
                        final Extension extension)
                    throws IOException, TDOMException
                {
                    return Element_dupInstruction.decode(inputStream, extension);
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
    static Element_dupInstruction[] parseStar(SAXEventStream inputStream, final Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Accepts zero occurrences, returning an empty array instead of null.
        ArrayList<Element_dupInstruction> matched = new ArrayList<>();
        while (lookahead(inputStream, extension, false)) {
            matched.add(parse(inputStream, extension, listener));
        }
        return matched.toArray(new Element_dupInstruction[matched.size()]);
    }

    /** match <code>( namedElement )+</code> */
    static Element_dupInstruction[] parsePlus(SAXEventStream inputStream, final Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        ArrayList<Element_dupInstruction> matched = new ArrayList<>();
        // At least one occurrence is required, so parse runs before any lookahead and throws if
        // the start tag is absent.
        do {
            matched.add(parse(inputStream, extension, listener));
        } while (lookahead(inputStream, extension, false));
        return matched.toArray(new Element_dupInstruction[matched.size()]);
    }

    /** match <code>( namedElement )?</code> */
    static Element_dupInstruction parseOptional(SAXEventStream inputStream, final Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Returns null without consuming input when the next start tag is not dupInstruction.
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
        // Only a name check on the next start tag; the error flag has no effect and nothing is
        // consumed.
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
    public static Element_dupInstruction
        parse(SAXEventStream inputStream, final Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Captured before the start tag is matched, so it marks the opening tag.
        final Location startLoc = inputStream.getLocation();
        final Attributes atts = matchStartElement(inputStream, name);
        // Read after the start tag; for an empty element this is where the closing tag starts.
        final Location endLoc = inputStream.getLocation();
        // The element must be empty; any content before the end tag makes this match fail.
        matchEndElement(inputStream, name);
        // The anonymous subclass carries atts into the constructor's initAttrs() call, so
        // attributes are set before set() runs.
        final Element_dupInstruction inst = new Element_dupInstruction() {
            @Override protected void initAttrs()
            {
                initAttrs(atts);
            }
        };
        // Set afterwards because no constructor takes location arguments.
        inst.setLocation(startLoc, endLoc);
        // The optional listener sees only a fully built instance, with its location already set.
        if (listener != null) {
            listener.element(inst);
        }
        return inst;
    }

    /**
     * Matches already-constructed elements by tag index 45, not by name.
     */
    static Element_dupInstruction[] semiparseStar(LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        ArrayList<Element_dupInstruction> matched = new ArrayList<>();
        // The first non-matching element or the end stops the loop and stays unconsumed.
        while (lookahead(it, false)) {
            Element_dupInstruction inst = semiparse(it);
            matched.add(inst);
        }
        return matched.toArray(new Element_dupInstruction[matched.size()]);
    }

    static Element_dupInstruction[] semiparsePlus(LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        ArrayList<Element_dupInstruction> matched = new ArrayList<>();
        // Requires one match; semiparse throws on a missing or wrong first element.
        do {
            Element_dupInstruction inst = semiparse(it);
            matched.add(inst);
        } while (lookahead(it, false));
        return matched.toArray(new Element_dupInstruction[matched.size()]);
    }

    @Opt
    static Element_dupInstruction semiparseOptional(LookaheadIterator<? extends Element> it)
        throws TDOMException
    {
        // Absence yields null and leaves the iterator position unchanged.
        if (lookahead(it, false)) {
            return semiparse(it);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean error)
    {
        // Peeks only; running past the end is reported as no match instead of an exception.
        if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    static Element_dupInstruction semiparse(LookaheadIterator<? extends Element> it)
    	throws TDOMException
    {
        // Handled separately because there is no element whose name could be reported.
        if (!it.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element element = it.lookahead(0);
        // The tag index is compared rather than using instanceof, so a foreign class reporting 45
        // would also be accepted.
        if (element.getTagIndex() == TAG_INDEX) {
            // Class.cast throws ClassCastException if a matching tag index comes from a
            // non-dupInstruction object.
            return Element_dupInstruction.class.cast(it.next());
        } else {
            // The mismatching element is peeked, not consumed, so the caller can still inspect it.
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
        // Double dispatch picks the visitor overload for this concrete type.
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
        // Invokes the matcher action overload selected for this element class.
        matcher.action(this);
    }

    /**
     * This element has no required attributes, so nothing is checked.
     *
     * @return the checked object
     */
    public final Element_dupInstruction
        checkRequiredAttrs()
    {
        // Nothing is required, so the same instance is returned for chaining.
        return this;
    }

    // === DTD GENERATION SUPPORT ===========================================

    /**
     * Get the DTD element info for this element class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info object on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(Element_dupInstruction.name, Element_dupInstruction.class);

    }
}
