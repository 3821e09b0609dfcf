/*
 * Represents an element named shrInstruction, a subtype of the arithmetic instruction element with
 * no attributes and no children, and creates instances of it from a SAX event stream, a DOM node
 * or content mapping, a binary stream, or a sequence of elements that are already built. Stream
 * parsing checks the head with lookahead and then consumes a start tag and its matching end tag in
 * parse. Semiparsing instead compares the next member's tag index with TAG_INDEX, 57. Static
 * closures, made on first request, give generic code access to the parse and decode paths. Nothing
 * is written on encode and nothing read on decode, so the binary form of this element is empty.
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

/**
 * Element_shrInstruction
 */
@User
public class Element_shrInstruction
        extends Element_arithInstruction
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * {@use}
     *
     * The tag index of a node of this class.
     */
    public static final int TAG_INDEX = 57;

    /**
     * {@use}
     */
    public static final String TAG_NAME = "shrInstruction";

    // ******************************************************
    // * STATIC INITS

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Qualified name made from TAG_NAME; the SAX lookahead and parse match tags against it, and
     * the semiparse error messages include it.
     */
    public static final NamespaceName name
            = new NamespaceName(TAG_NAME);

    /**
     * Remains null until getParseClosure first runs; the same object is returned from then on.
     */
    private static TypedContent.ParsingConstructor<? extends Element_shrInstruction,
            Element, Extension, TDOMException> parseClosure;

    /**
     * Filled in on the first call to getDecodeClosure and reused after that, like parseClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_shrInstruction, Extension, TDOMException> decodeClosure;

    // ******************************************************
    // * INITS

    public Element_shrInstruction() {
        // The superclass is set up first; then initAttrs() and set() run, so an override of
        // initAttrs(), such as the anonymous one built by parse, is invoked during this
        // constructor.
        super(Element_shrInstruction.name);
        // TODO: Group with Semiparsing Constructor
        initAttrs();
        set();
    }

    private Element_shrInstruction(final org.w3c.dom.Element dom, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Hands the DOM node to the superclass only; set() is not called on this path, unlike in
        // the public constructors.
        super(dom);
    }

    Element_shrInstruction(final ContentMapping mapping, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Extracts the DOM element from the mapping with extractElement and delegates to the DOM
        // constructor.
        this(extractElement(mapping), x, pl);
    }

    @SafeVarargs
    public Element_shrInstruction(final TypedSubstantial<Extension>... substantials)
            throws TDOMException {
        // With null attributes, the semiparsing constructor skips initAttrs(atts) and processes
        // just the substantials.
        this(null, substantials);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_shrInstruction(@Opt final Attributes atts,
            final TypedSubstantial<Extension>... substantials)
            throws TDOMException {
        // The sequence is fixed: supplied attributes first, then initAttrs(), then semiparseEmpty
        // on the substantials, and set() last so it runs on a fully initialised node.
        super(Element_shrInstruction.name);
        if (atts != null) {
            initAttrs(atts);
        }
        initAttrs();
        semiparseEmpty(substantials);
        set();
    }

    /**
     *
     *
     * {@use} Redefine this method to initialise additional fields.
     *
     * It must be final (that is, the last content constructor invoked), to have
     * all required initialisations done.
     *
     */
    public void set() {
        // TODO: What if we add VISIBLE contents (text)
    }

    // ******************************************************
    // * MODEL METHODS

    @Override
    public final void encode(EncodingOutputStream out, Extension x)
            throws IOException {
    }

    static Element_shrInstruction decode(DecodingInputStream in, Extension x)
            throws IOException, TDOMException {
        // Consumes nothing from the stream, since encode emits nothing; the no-argument
        // constructor runs initAttrs() and set() as for any new instance.
        return new Element_shrInstruction();
    }

    /**
     * Adds nothing to the list, because this class holds no child content or attribute values.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> append) {
    }

    @Override
    public final int getTagIndex() {
        // Final, so subclasses keep the value 57 that lookahead and semiparse test against.
        return TAG_INDEX;
    }

    // ******************************************************
    // * CONTENT PARSER

    static Element_shrInstruction parse(final org.w3c.dom.Element dom, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // DOM entry point; the ContentMapping overload below reaches the same constructor after
        // extracting the element.
        return new Element_shrInstruction(dom, x, pl);
    }

    static Element_shrInstruction parse(final ContentMapping mapping, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        return new Element_shrInstruction(mapping, x, pl);
    }

    // {@use}
    static TypedContent.ParsingConstructor<? extends Element_shrInstruction, Element, Extension, TDOMException> getParseClosure() {
        if (Element_shrInstruction.parseClosure == null) {
            // The anonymous constructor only delegates to the two static parse overloads, for a
            // content mapping and for a SAX stream.
            Element_shrInstruction.parseClosure = new TypedContent.ParsingConstructor<Element_shrInstruction, Element, Extension, TDOMException>() {
                @Override
                public Element_shrInstruction newInstance(ContentMapping mapping,
                        Extension x, TypedNode.ParseListener<Element> pl)
                        throws TDOMException {
                    return Element_shrInstruction.parse(mapping, x, pl);
                }

                @Override
                public Element_shrInstruction newInstance(SAXEventStream stream,
                        Extension x, TypedNode.ParseListener<Element> pl)
                        throws TDOMException {
                    return Element_shrInstruction.parse(stream, x, pl);
                }
            };
        }
        return Element_shrInstruction.parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_shrInstruction, Extension, TDOMException> getDecodeClosure() {
        if (Element_shrInstruction.decodeClosure == null) {
            // Delegates to decode, which yields a new empty element.
            Element_shrInstruction.decodeClosure = new TypedContent.DecodingConstructor<Element_shrInstruction, Extension, TDOMException>() {
                @Override
                public Element_shrInstruction newInstance(DecodingInputStream in,
                        Extension x) throws IOException, TDOMException {
                    return Element_shrInstruction.decode(in, x);
                }
            };
        }
        return Element_shrInstruction.decodeClosure;
    }

    // ******************************************************
    // * ATTRIBUTE PARSING

    @Override
    protected void initAttrs(final Attributes all) {
    }

    // ******************************************************
    // * "VALUE" PARSERS

    static Element_shrInstruction[] parseStar(final SAXEventStream in, Extension x,
            final TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Zero or more: parsing continues while the head is a shrInstruction start tag, and with
        // none present the result is an empty array.
        ArrayList<Element_shrInstruction> tmp = new ArrayList<Element_shrInstruction>();
        for (;;) {
            if (!lookahead(in, x, false)) {
                break;
            }
            tmp.add(Element_shrInstruction.parse(in, x, pl));
        }
        ;
        // Sized to the list, so toArray copies into this array without allocating a new one.
        final Element_shrInstruction[] ret = new Element_shrInstruction[tmp.size()];
        return tmp.toArray(ret);
    }

    static Element_shrInstruction[] parsePlus(final SAXEventStream in, Extension x,
            final TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        ArrayList<Element_shrInstruction> tmp = new ArrayList<Element_shrInstruction>();
        // At least one is required: the first parse has no lookahead in front of it, so a missing
        // element is left to parse and its start-tag match to reject.
        do {
            tmp.add(Element_shrInstruction.parse(in, x, pl));
        } while (lookahead(in, x, false));
        final Element_shrInstruction[] ret = new Element_shrInstruction[tmp.size()];
        return tmp.toArray(ret);
    }

    static Element_shrInstruction parseOptional(final SAXEventStream in, Extension x,
            final TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Returns null when the head is not a shrInstruction start tag, leaving the stream as it
        // was.
        if (lookahead(in, x, false)) {
            return Element_shrInstruction.parse(in, x, pl);
        }
        return null;
    }

    // ******************************************************
    // * LOOKAHEADS

    static boolean lookahead(final SAXEventStream in, Extension x,
            boolean restricted) {
        // The result depends only on the start-tag name; neither x nor restricted is consulted.
        if (in.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    // ******************************************************
    // * ELEMENT PARSER

    /**
     * Parses (i.e., cuts) the head of the {@link SAXEventStream} as an
     * {@link Element}, or throws an exception if not possible
     *
     * @param in the {@link SAXEventStream} to be cut
     * @return the parsed {@link Element}
     */
    public static Element_shrInstruction parse(final SAXEventStream in, Extension x,
            final TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // start is recorded before the start tag is consumed; end is recorded after it, but before
        // the end tag.
        final Location start = in.getLocation();
        // Consumes the start tag and keeps its attributes for the override below;
        // initAttrs(Attributes) has an empty body here, so no value is kept from them.
        final Attributes atts = matchStartElement(in, name);
        final Location end = in.getLocation();
        // The closing tag is matched immediately, with no child content parsed in between.
        matchEndElement(in, name);
        // Overriding initAttrs() in this anonymous subclass routes the attributes just read into
        // the constructor's call of initAttrs().
        Element_shrInstruction ret = new Element_shrInstruction() {
            @Override
            protected void initAttrs() {
                initAttrs(atts);
            }
        };
        ret.setLocation(start, end);
        // A null listener is allowed; otherwise it is notified once the element's location has
        // been set.
        if (null != pl) {
            pl.element(ret);
        }
        return ret;
    }

    // ******************************************************
    // * SEMIPARSERS

    /**
     * Method to get all instances of {@link Element_shrInstruction} from an
     * iterator.
     *
     * @param iter an iterator over semi-parsed {@link Element}s. Its first
     *        members must precisely be the Element_shrInstruction to be consumed
     *
     * @return the instances cut from the front of the iterator.
     *
     * @throws TDOMException
     */
    static Element_shrInstruction[] semiparseStar(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Collects members while the next one has tag index 57; if the iterator is empty or starts
        // with something else, the array is empty.
        ArrayList<Element_shrInstruction> tmp = new ArrayList<Element_shrInstruction>();
        for (;;) {
            if (!lookahead(iter, false)) {
                break;
            }
            tmp.add(Element_shrInstruction.semiparse(iter));
        }
        Element_shrInstruction[] ret = new Element_shrInstruction[tmp.size()];
        return tmp.toArray(ret);
    }

    static Element_shrInstruction[] semiparsePlus(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        final ArrayList<Element_shrInstruction> tmp = new ArrayList<Element_shrInstruction>();
        do {
            // The first member is taken unchecked, so semiparse throws on an empty iterator or a
            // different leading element.
            tmp.add(Element_shrInstruction.semiparse(iter));
        } while (lookahead(iter, false));
        final Element_shrInstruction[] ret = new Element_shrInstruction[tmp.size()];
        return tmp.toArray(ret);
    }

    @Opt
    static Element_shrInstruction semiparseOptional(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Null means no shrInstruction is next, and nothing is consumed.
        if (lookahead(iter, false)) {
            return Element_shrInstruction.semiparse(iter);
        }
        return null;
    }

    /**
     * Checks if the next member of the {@link LookaheadIterator} is a
     * (semi-parsed) instance of {@link Element_shrInstruction}.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter,
            boolean restricted) {
        // Running out of members counts as no match, not as an error.
        if (!iter.hasNext()) {
            return false;
        }
        // Example: a next member with tag index 10 gives 10 == 57 as false, so the member is left
        // in place.
        if (iter.lookahead(0).getTagIndex() == Element_shrInstruction.TAG_INDEX) {
            return true;
        }
        return false;
    }

    static Element_shrInstruction semiparse(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // TODO: "restricted"
        if (!iter.hasNext()) {
            throw new TDOMException(
                    "expected <" + name + ">, found end");
        }
        // Peeks rather than consumes, so a wrong member stays in the iterator when the exception
        // is thrown.
        final Element ret = iter.lookahead(0);
        if (ret.getTagIndex() == Element_shrInstruction.TAG_INDEX) {
            // Safe to cast only because of the tag index test on the line above.
            return (Element_shrInstruction)iter.next();
        }
        // The message reports the expected tag along with the name of the member that was found.
        throw new TDOMException(
                "expected <" + name + ">, found <" + ret.getName() + ">");
    }

    // ******************************************************
    // * VISITOR PATTERN METHODS

    @Override
    public void host(final Visitor v) {
        // Double dispatch: passing this picks the Visitor overload for this class.
        v.visit(this);
    }

    // ******************************************************
    // * MATCHER PATTERN METHODS

    @Override
    public void identify(BaseMatcher m) {
        // The same dispatch for matchers, choosing the BaseMatcher action for this class.
        m.action(this);
    }

    // ******************************************************
    // * MISC METHODS

    public final Element_shrInstruction checkRequiredAttrs() {
        // The class reads no attributes, so there is nothing to check; it returns itself for
        // chaining.
        return this;
    }

    // ******************************************************
    // * INTERFACE INFO
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Links the tag name to this class for the DTD description.
        return new TypedDTD.ElementInfo(name, Element_shrInstruction.class);
    }
}
