/*
 * Represents an element named shortType that has no attributes and no child content, and builds
 * instances of it from a SAX event stream, a DOM element or content mapping, a binary decoding
 * stream, or a sequence of elements that are already built. The SAX parsers test the head of the
 * stream with lookahead and then cut one element with parse. The semiparsers compare the tag index
 * of the next iterator member with TAG_INDEX, 10. Static closures, created on first use, hand the
 * parse and decode entry points to generic code. Encoding writes nothing and decoding reads
 * nothing, so the binary form of this element is empty.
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
 * Element_shortType
 */
@User
public class Element_shortType
        extends Element_primType
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * {@use}
     *
     * The tag index of a node of this class.
     */
    public static final int TAG_INDEX = 10;

    /**
     * {@use}
     */
    public static final String TAG_NAME = "shortType";

    // ******************************************************
    // * STATIC INITS

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Qualified name built from TAG_NAME alone; lookahead and parse match start and end tags
     * against it, and the semiparse error messages print it.
     */
    public static final NamespaceName name
            = new NamespaceName(TAG_NAME);

    /**
     * Stays null until the first call to getParseClosure, which creates it; later calls reuse that
     * instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_shortType,
            Element, Extension, TDOMException> parseClosure;

    /**
     * Follows the same create-on-first-use scheme as parseClosure, filled in by getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_shortType, Extension, TDOMException> decodeClosure;

    // ******************************************************
    // * INITS

    public Element_shortType() {
        // After the superclass is built, this calls initAttrs() and then set(), so an overriding
        // initAttrs(), as in the anonymous subclass that parse creates, runs from inside this
        // constructor.
        super(Element_shortType.name);
        // TODO: Group with Semiparsing Constructor
        initAttrs();
        set();
    }

    private Element_shortType(final org.w3c.dom.Element dom, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Builds the instance from the DOM node through the superclass; unlike the public
        // constructors, this path does not call set().
        super(dom);
    }

    Element_shortType(final ContentMapping mapping, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Takes the element out of the mapping with extractElement and continues with the DOM
        // constructor.
        this(extractElement(mapping), x, pl);
    }

    @SafeVarargs
    public Element_shortType(final TypedSubstantial<Extension>... substantials)
            throws TDOMException {
        // Passes null attributes, so the semiparsing constructor skips initAttrs(atts) and handles
        // only the substantials.
        this(null, substantials);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_shortType(@Opt final Attributes atts,
            final TypedSubstantial<Extension>... substantials)
            throws TDOMException {
        // The order matters: values from atts are applied first, then initAttrs(), then the
        // substantials go to semiparseEmpty, and set() runs last so it sees the node fully
        // initialised.
        super(Element_shortType.name);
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

    static Element_shortType decode(DecodingInputStream in, Extension x)
            throws IOException, TDOMException {
        // Reads nothing from the stream, matching encode, which writes nothing; the public
        // no-argument constructor builds the result, so initAttrs() and set() still run.
        return new Element_shortType();
    }

    /**
     * Appends nothing to the list, because this class keeps no child content or attribute values
     * to report.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> append) {
    }

    @Override
    public final int getTagIndex() {
        // Declared final, so no subclass can change it; the semiparsing lookahead and semiparse
        // compare members against this value.
        return TAG_INDEX;
    }

    // ******************************************************
    // * CONTENT PARSER

    static Element_shortType parse(final org.w3c.dom.Element dom, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Package-level entry for DOM input; the mapping overload below does the same after
        // extracting the element.
        return new Element_shortType(dom, x, pl);
    }

    static Element_shortType parse(final ContentMapping mapping, Extension x,
            TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        return new Element_shortType(mapping, x, pl);
    }

    // {@use}
    static TypedContent.ParsingConstructor<? extends Element_shortType, Element, Extension, TDOMException> getParseClosure() {
        if (Element_shortType.parseClosure == null) {
            // The anonymous constructor only forwards to the static parse overloads, one taking a
            // content mapping and one taking a SAX stream.
            Element_shortType.parseClosure = new TypedContent.ParsingConstructor<Element_shortType, Element, Extension, TDOMException>() {
                @Override
                public Element_shortType newInstance(ContentMapping mapping,
                        Extension x, TypedNode.ParseListener<Element> pl)
                        throws TDOMException {
                    return Element_shortType.parse(mapping, x, pl);
                }

                @Override
                public Element_shortType newInstance(SAXEventStream stream,
                        Extension x, TypedNode.ParseListener<Element> pl)
                        throws TDOMException {
                    return Element_shortType.parse(stream, x, pl);
                }
            };
        }
        return Element_shortType.parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_shortType, Extension, TDOMException> getDecodeClosure() {
        if (Element_shortType.decodeClosure == null) {
            // Forwards to decode, which returns a fresh empty element.
            Element_shortType.decodeClosure = new TypedContent.DecodingConstructor<Element_shortType, Extension, TDOMException>() {
                @Override
                public Element_shortType newInstance(DecodingInputStream in,
                        Extension x) throws IOException, TDOMException {
                    return Element_shortType.decode(in, x);
                }
            };
        }
        return Element_shortType.decodeClosure;
    }

    // ******************************************************
    // * ATTRIBUTE PARSING

    @Override
    protected void initAttrs(final Attributes all) {
    }

    // ******************************************************
    // * "VALUE" PARSERS

    static Element_shortType[] parseStar(final SAXEventStream in, Extension x,
            final TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Zero or more: the loop stops at the first head that is not a shortType start tag, so
        // when none is present the result is an empty array, not an error.
        ArrayList<Element_shortType> tmp = new ArrayList<Element_shortType>();
        for (;;) {
            if (!lookahead(in, x, false)) {
                break;
            }
            tmp.add(Element_shortType.parse(in, x, pl));
        }
        ;
        // Sized exactly to the list, so toArray fills this array instead of allocating another
        // one.
        final Element_shortType[] ret = new Element_shortType[tmp.size()];
        return tmp.toArray(ret);
    }

    static Element_shortType[] parsePlus(final SAXEventStream in, Extension x,
            final TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        ArrayList<Element_shortType> tmp = new ArrayList<Element_shortType>();
        // One or more: the first element is parsed without a lookahead, so a missing shortType
        // reaches parse and its start-tag match instead of just ending the loop.
        do {
            tmp.add(Element_shortType.parse(in, x, pl));
        } while (lookahead(in, x, false));
        final Element_shortType[] ret = new Element_shortType[tmp.size()];
        return tmp.toArray(ret);
    }

    static Element_shortType parseOptional(final SAXEventStream in, Extension x,
            final TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Returns null instead of throwing when the head is not a shortType start tag; the stream
        // is not advanced in that case.
        if (lookahead(in, x, false)) {
            return Element_shortType.parse(in, x, pl);
        }
        return null;
    }

    // ******************************************************
    // * LOOKAHEADS

    static boolean lookahead(final SAXEventStream in, Extension x,
            boolean restricted) {
        // Only the name of the start tag is tested; neither the extension nor the restricted flag
        // affects the result.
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
    public static Element_shortType parse(final SAXEventStream in, Extension x,
            final TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // start is read before the start tag is consumed, and end is read after the start tag but
        // before the end tag.
        final Location start = in.getLocation();
        // matchStartElement consumes the start tag and returns its attributes;
        // initAttrs(Attributes) is empty in this class, so they are handed to the override below
        // but not stored.
        final Attributes atts = matchStartElement(in, name);
        final Location end = in.getLocation();
        // The end tag is matched straight after the start tag, with no content parsed between the
        // two.
        matchEndElement(in, name);
        // The anonymous subclass sends the no-argument initAttrs() to the attributes just read, so
        // they are applied while the constructor runs.
        Element_shortType ret = new Element_shortType() {
            @Override
            protected void initAttrs() {
                initAttrs(atts);
            }
        };
        ret.setLocation(start, end);
        // The listener is optional; when it is given, it is told about the finished element after
        // its location is set.
        if (null != pl) {
            pl.element(ret);
        }
        return ret;
    }

    // ******************************************************
    // * SEMIPARSERS

    /**
     * Method to get all instances of {@link Element_shortType} from an
     * iterator.
     *
     * @param iter an iterator over semi-parsed {@link Element}s. Its first
     *        members must precisely be the Element_shortType to be consumed
     *
     * @return the instances cut from the front of the iterator.
     *
     * @throws TDOMException
     */
    static Element_shortType[] semiparseStar(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Takes semi-parsed members while the next one has tag index 10; an empty or non-matching
        // iterator gives an empty array.
        ArrayList<Element_shortType> tmp = new ArrayList<Element_shortType>();
        for (;;) {
            if (!lookahead(iter, false)) {
                break;
            }
            tmp.add(Element_shortType.semiparse(iter));
        }
        Element_shortType[] ret = new Element_shortType[tmp.size()];
        return tmp.toArray(ret);
    }

    static Element_shortType[] semiparsePlus(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        final ArrayList<Element_shortType> tmp = new ArrayList<Element_shortType>();
        do {
            // The first member is taken without a check, so semiparse throws if the iterator is
            // empty or starts with another element.
            tmp.add(Element_shortType.semiparse(iter));
        } while (lookahead(iter, false));
        final Element_shortType[] ret = new Element_shortType[tmp.size()];
        return tmp.toArray(ret);
    }

    @Opt
    static Element_shortType semiparseOptional(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Null signals that no shortType is next; the iterator is left untouched in that case.
        if (lookahead(iter, false)) {
            return Element_shortType.semiparse(iter);
        }
        return null;
    }

    /**
     * Checks if the next member of the {@link LookaheadIterator} is a
     * (semi-parsed) instance of {@link Element_shortType}.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter,
            boolean restricted) {
        // An exhausted iterator counts as no match rather than as an error.
        if (!iter.hasNext()) {
            return false;
        }
        // Example: a next member with tag index 57 fails 57 == 10, so false is returned and
        // nothing is consumed.
        if (iter.lookahead(0).getTagIndex() == Element_shortType.TAG_INDEX) {
            return true;
        }
        return false;
    }

    static Element_shortType semiparse(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // TODO: "restricted"
        if (!iter.hasNext()) {
            throw new TDOMException(
                    "expected <" + name + ">, found end");
        }
        // Peeks first, so a member that does not match is not consumed before the error is raised.
        final Element ret = iter.lookahead(0);
        if (ret.getTagIndex() == Element_shortType.TAG_INDEX) {
            // The cast relies on the tag index check just above.
            return (Element_shortType)iter.next();
        }
        // The message gives both the expected tag and the name of the member actually found.
        throw new TDOMException(
                "expected <" + name + ">, found <" + ret.getName() + ">");
    }

    // ******************************************************
    // * VISITOR PATTERN METHODS

    @Override
    public void host(final Visitor v) {
        // Double dispatch: passing this selects the Visitor overload for this class.
        v.visit(this);
    }

    // ******************************************************
    // * MATCHER PATTERN METHODS

    @Override
    public void identify(BaseMatcher m) {
        // Same dispatch for matchers, picking the BaseMatcher action overload for this class.
        m.action(this);
    }

    // ******************************************************
    // * MISC METHODS

    public final Element_shortType checkRequiredAttrs() {
        // There is nothing to verify, because the class reads no attributes; it returns itself so
        // calls can be chained.
        return this;
    }

    // ******************************************************
    // * INTERFACE INFO
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the tag name with this class, so the DTD description can map one to the other.
        return new TypedDTD.ElementInfo(name, Element_shortType.class);
    }
}
