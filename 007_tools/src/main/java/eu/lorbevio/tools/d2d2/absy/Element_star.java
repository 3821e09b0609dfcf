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
 * <p>
 * Java interface for the XML element &lt;star&gt;.
 * </p>
 */
@User
public class Element_star
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    // CONSTANTS:

    public static final int TAG_INDEX = 41;

    public static final String TAG_NAME = "star";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName("star");

    // perpetually memoized:
    private static TypedContent.ParsingConstructor<? extends Element_star, Element, Extension> parseClosure = null;

    // perpetually memoized:
    private static TypedContent.DecodingConstructor<? extends Element_star, Extension> decodeClosure = null;

    /**
     * Standard constructor; this element has no content.
     */
    public Element_star() {
        super(name);

        // init attributes:
        initAttrs();

        // There is no content, so set() does nothing; it is kept so both constructors follow the
        // same steps.
        this.set();
    }

    /**
     * Initialize my attributes from a given set of {@link Attributes} (for PARSER/DECODE).
     * 
     * @param attributes
     */
    @Override
    protected void initAttrs(final Attributes attributes) {
    }

    // CONSTRUCTORS:

    private Element_star(final org.w3c.dom.Element source,
                         final Extension ext,
                         final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        // A star element has no children, so the DOM path only takes the name and attributes from
        // the source.
        super(source);

        // empty element: no content to parse
    }

    Element_star(final ContentMapping mapping,
                 final Extension ext,
                 final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        // The content mapping is reduced to its single DOM element; for an empty element there is
        // nothing more to read.
        this(extractElement(mapping), ext, parselistener);
    }

    /**
     * Semiparsing constructor without attributes.
     */
    @SafeVarargs
    public Element_star(final TypedSubstantial<Extension>... content) throws TDOMException {
        this(null, content);
    }

    /**
     * Semiparsing constructor; the supplied content must be empty, otherwise a {@link TDOMException} is thrown.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_star(final @Opt Attributes attributes,
                        final TypedSubstantial<Extension>... content) throws TDOMException {
        // no base rule:
        super(name);

        // attributes:
        if (attributes != null)
            this.initAttrs(attributes);
        // Runs after initAttrs(attributes) so that a parsing subclass's override is applied last.
        this.initAttrs();

        // Any supplied child makes this throw TDOMException, since star allows no content.
        this.semiparseEmpty(content);

        this.set();
    }

    /**
     * <p>
     * Sets the content of this element; there is none.
     * </p>
     */
    public void set() {
    }

    // METHODS:

    /**
     * <p>
     * Writes the content of this element to the given stream; there is none.
     * </p>
     *
     * @param out
     *        the output stream to be written to
     * 
     * @throws IOException
     *         whenever the encoding fails
     */
    @Override
    public final void encode(final EncodingOutputStream out,
                             final Extension ext) throws IOException {
    }

    /**
     * <p>
     * Constructs an instance of this element when decoding; no content is read from the stream.
     * </p>
     */
    static Element_star decode(final DecodingInputStream in,
                               final Extension ext) throws IOException {
        // Nothing is read from the stream, in line with encode() writing nothing for this element.
        return new Element_star();
    }

    /**
     * <p>
     * Takes a snapshot of all current sub-nodes, by adding them to the given list; there are none.
     * </p>
     *
     * @param snapshot
     *        the list to add the sub-nodes to
     */
    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> snapshot) {
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // PARSING:

    static Element_star parse(final org.w3c.dom.Element source,
                              final Extension ext,
                              final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        return new Element_star(source, ext, parselistener);
    }

    static Element_star parse(final ContentMapping mapping,
                              final Extension ext,
                              final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        return new Element_star(mapping, ext, parselistener);
    }

    /**
     * Lazily creates one shared closure; the check is unsynchronized, so a race at most builds a
     * duplicate that behaves the same.
     */
    static TypedContent.ParsingConstructor<? extends Element_star, Element, Extension> getParseClosure() {
        if (null == parseClosure)
            parseClosure = new TypedContent.ParsingConstructor<Element_star, Element, Extension>() {

                @Override
                public Element_star newInstance(final ContentMapping mapping,
                                                final Extension ext,
                                                final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
                    return Element_star.parse(mapping, ext, parselistener);
                }

                @Override
                public Element_star newInstance(final SAXEventStream stream,
                                                final Extension ext,
                                                final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
                    return Element_star.parse(stream, ext, parselistener);
                }
            };
        return parseClosure;
    }

    /**
     * Same lazy, unsynchronized memoization as the parse closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_star, Extension> getDecodeClosure() {
        if (null == decodeClosure)
            decodeClosure = new TypedContent.DecodingConstructor<Element_star, Extension>() {

                @Override
                public Element_star newInstance(final DecodingInputStream in,
                                                final Extension ext) throws IOException {
                    return Element_star.decode(in, ext);
                }
            };
        return decodeClosure;
    }

    /**
     * <p>
     * Parses zero or more consecutive instances of this element.
     * </p>
     */
    static Element_star[] parseStar(final SAXEventStream stream,
                                    final Extension ext,
                                    final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        final List<Element_star> list = new ArrayList<Element_star>();
        // Parses repeated empty star elements until the next event is not a star start tag.
        while (lookahead(stream, ext, false)) {
            list.add(parse(stream, ext, parselistener));
        }
        return list.toArray(new Element_star[list.size()]);
    }

    static Element_star[] parsePlus(final SAXEventStream stream,
                                    final Extension ext,
                                    final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        final List<Element_star> list = new ArrayList<Element_star>();
        // The first instance is required; if it is absent, parse() throws and no empty array is
        // returned.
        do {
            list.add(parse(stream, ext, parselistener));
        } while (lookahead(stream, ext, false));
        return list.toArray(new Element_star[list.size()]);
    }

    static Element_star parseOptional(final SAXEventStream stream,
                                      final Extension ext,
                                      final TypedNode.ParseListener<Element> parselistener) throws TDOMException {
        if (lookahead(stream, ext, false)) {
            return parse(stream, ext, parselistener);
        } else {
            return null;
        }
    }

    /**
     * <p>
     * The singular lookahead method of this element: true iff the next event is the start tag of this element.
     * </p>
     */
    static boolean lookahead(final SAXEventStream stream,
                             final Extension ext,
                             final boolean equal) {

        // Only the element name is tested; ext and equal are ignored.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * <p>
     * The singular parser method of this element.
     * </p>
     *
     * It consumes the start tag and the end tag, and returns the constructed element.
     */
    public static Element_star parse(final SAXEventStream stream,
                                     final Extension ext,
                                     final TypedNode.ParseListener<Element> parselistener) throws TDOMException {

        final Location start, end;

        // consume start tag:

        start = stream.getLocation();

        // Start and end tags must follow each other directly, and any content in between makes
        // matchEndElement throw.
        final Attributes attrs = matchStartElement(stream, name);

        // consume end tag:
        end = stream.getLocation();

        matchEndElement(stream, name);

        // construct (using local attributes)

        final Element_star ret = new Element_star() {

            @Override
            protected void initAttrs() {
                // Applies the attributes captured from the start tag during construction, through
                // the initAttrs() hook the no-argument constructor calls.
                initAttrs(attrs);
            }
        };
        // The span covers the start tag up to, but not including, the end tag.
        ret.setLocation(start, end);

        if (parselistener != null) {
            // The listener sees the element only after its location is set.
            parselistener.element(ret);
        }

        return ret;
    }

    static Element_star[] semiparseStar(final LookaheadIterator<? extends Element> iterator) throws TDOMException {
        final List<Element_star> list = new ArrayList<Element_star>();
        while (lookahead(iterator, false)) {
            list.add(semiparse(iterator));
        }
        return list.toArray(new Element_star[list.size()]);
    }

    static Element_star[] semiparsePlus(final LookaheadIterator<? extends Element> iterator) throws TDOMException {
        final List<Element_star> list = new ArrayList<Element_star>();
        do {
            list.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return list.toArray(new Element_star[list.size()]);
    }

    @Opt
    static Element_star semiparseOptional(final LookaheadIterator<? extends Element> iterator) throws TDOMException {
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }

    static boolean lookahead(final LookaheadIterator<? extends Element> iterator,
                             final boolean exception) {
        if (iterator.hasNext()) {
            // Matching is by tag index 41 only; the exception flag is unused.
            if (iterator.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
            return false;
        }
        return false;
    }

    static Element_star semiparse(final LookaheadIterator<? extends Element> iterator) throws TDOMException {

        if (iterator.hasNext()) {
            final Element next = iterator.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX) {
                // The cast holds as long as only this class reports TAG_INDEX 41.
                return (Element_star) iterator.next();
            }
            // else:
            throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
        }
        // else:
        throw new TDOMException("expected <" + name + ">, found end");
    }

    // VISITABLE:

    /**
     *
     * @param visitor
     */
    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    // MATCHABLE:

    /**
     * <p>
     * Method for the double-dispatch pattern for parse-trees ;-)
     * </p>
     */
    @Override
    public void identify(final BaseMatcher matcher) {
        matcher.action(this);
    }

    // DUMMY FOR REQUIRED ATTRS

    public final Element_star checkRequiredAttrs() {
        return this;
    }

    // STATIC TYPED DTD INTERFACE

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call, linking the name "star" to this class.
        return new TypedDTD.ElementInfo(name, Element_star.class);
    }
}
