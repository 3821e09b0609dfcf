/*
 * Models the empty element named "negOp", which has no content and no attributes, so that its
 * identity alone carries meaning. The same creation routes exist as for other typed elements:
 * direct construction, DOM parsing, semiparsing typed nodes, reading a SAX event stream and binary
 * decoding. None of them reads children, and encode writes nothing, so decode just creates a fresh
 * instance. Static helpers read zero-or-more, one-or-more or optional occurrences by repeating a
 * lookahead that tests the next start tag name or tag index. Parse and decode closures are created
 * on first request and cached in static fields.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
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
 ***************************************************************************** 
 * 
 * Interface of a tdom element.
 * 
 ***************************************************************************** 
 * 
 */

@eu.lorbevio.tools.tdom.doclet.User
public class Element_negOp extends Element
        implements
        Visitable<Visitor>, Matchable<BaseMatcher> {
    // index of this element's tag
    public static final int TAG_INDEX = 62;

    // NATIVE-START
    // NATIVE-END

    public Element_negOp() {
        // initAttrs() is called before set(), so that the anonymous subclass built in the SAX
        // parse can inject the attributes from the start tag.
        super(Element_negOp.name);

        initAttrs();
        set();
    }

    private Element_negOp(final org.w3c.dom.Element _element,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // The base is built from the DOM node; no children are read because the element has no
        // content fields.
        super(_element);

        // NATIVE-START
        // NATIVE-END
    }

    Element_negOp(final ContentMapping contentMapping,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // Pulls the DOM element out of the mapping and reuses the DOM constructor.
        this(extractElement(contentMapping), _extension, _parseListener);
    }

    @SafeVarargs
    public Element_negOp(
            final TypedSubstantial<Extension>... _content)
            throws TDOMException {
        // Delegates to the semiparsing constructor with no attributes.
        this(null, _content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_negOp(
            @Opt final Attributes attributes,
            final TypedSubstantial<Extension>... _content)
            throws TDOMException {
        super(Element_negOp.name);

        // Supplied attributes are applied first, and initAttrs() still runs afterwards so that
        // overrides take effect.
        if (attributes != null)
            initAttrs(attributes);

        initAttrs();

        // The content is handed to semiparseEmpty, because this element has no field to receive
        // it.
        semiparseEmpty(_content);
        // NATIVE-START
        // NATIVE-END
        set();
    }

    // NATIVE-INIT-START
    // NATIVE-INIT-END

    public static final String TAG_NAME = "negOp";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Used to match the "negOp" start and end tags and in semiparse error messages.
     */
    public static final NamespaceName name =
            new NamespaceName("negOp");

    /**
     * Hook that the public constructors call last; its body is empty.
     */
    public void set() {
        // NATIVE-START
        // NATIVE-END
    }

    /**
     * Nothing is written for this element beyond what the caller emits, which is why decode reads
     * nothing.
     */
    @Override
    public final void encode(EncodingOutputStream stream,
            final Extension _extension) throws IOException {
        // NATIVE-START
        // NATIVE-END
    }

    static Element_negOp decode(DecodingInputStream stream,
            final Extension _extension) throws IOException, TdomContentException {
        // Mirrors encode: nothing is read from the stream, and a new empty element is returned.
        return new Element_negOp();
    }

    /**
     * Adds nothing, since the element has no content.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> data) {
        // NATIVE-START
        // NATIVE-END
    }

    /******************************************************
     * Regular methods
     ******************************************************/
    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public final int getTagIndex() {
        // Tag index 62 is what the iterator-based lookahead and semiparse compare against.
        return TAG_INDEX;
    }

    // NATIVE-MID-START
    // NATIVE-MID-END

    static Element_negOp parse(final org.w3c.dom.Element _element,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // Package-level entry point that builds an element from a DOM node.
        return new Element_negOp(_element, _extension, _parseListener);
    }

    static Element_negOp parse(final ContentMapping contentMapping,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // Package-level entry point that builds an element from a content mapping.
        return new Element_negOp(contentMapping, _extension, _parseListener);
    }

    // closure for parsing contained DOM
    static private TypedContent.ParsingConstructor<? extends Element_negOp, Element, Extension, TDOMException> parseClosure;

    /**
     * Created on first call and then reused; each newInstance form forwards to the matching parse
     * overload.
     */
    static TypedContent.ParsingConstructor<? extends Element_negOp, Element, Extension, TDOMException> getParseClosure() {
        if (Element_negOp.parseClosure == null)
            Element_negOp.parseClosure =
                    new TypedContent.ParsingConstructor<Element_negOp, Element, Extension, TDOMException>() {
                        @Override
                        public Element_negOp newInstance(
                                final ContentMapping contentMapping,
                                final Extension extension,
                                final TypedNode.ParseListener<Element> parseListener)
                                throws TDOMException {
                            return Element_negOp.parse(contentMapping, extension,
                                    parseListener);
                        }

                        @Override
                        public Element_negOp newInstance(
                                final SAXEventStream stream,
                                final Extension extension,
                                final TypedNode.ParseListener<Element> parseListener)
                                throws TDOMException {
                            return Element_negOp.parse(stream, extension, parseListener);
                        }
                    };
        return Element_negOp.parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_negOp, Extension, TdomContentException> decodeClosure;

    /**
     * Created on first call and then reused; it forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_negOp, Extension, TdomContentException> getDecodeClosure() {
        if (Element_negOp.decodeClosure == null)
            Element_negOp.decodeClosure =
                    new TypedContent.DecodingConstructor<Element_negOp, Extension, TdomContentException>() {
                        @Override
                        public Element_negOp newInstance(
                                final DecodingInputStream stream,
                                final Extension extension) throws IOException, TdomContentException {
                            return Element_negOp.decode(stream, extension);
                        }
                    };
        return Element_negOp.decodeClosure;
    }

    /**
     * This element has no attributes to read.
     */
    @Override
    protected void initAttrs(final Attributes attributes) {
        // NATIVE-START
        // NATIVE-END
    }

    /******************************************************
     * Static parsing methods
     ******************************************************/

    /**
     * Parse this element or a sequence of this element from stream.
     * 
     * <p>
     * Consumes all subsequent child elements and PCDATA that belong to this.
     * 
     * @param stream
     * @param _extension
     * @param _parseListener
     * @return An array containing all found instances (empty if none).
     * @throws TDOMException
     */
    static Element_negOp[] parseStar(final SAXEventStream stream,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // Reads "negOp" elements while the next event is that start tag; with no match it returns
        // a zero-length array.
        final ArrayList<Element_negOp> result = new ArrayList<Element_negOp>();
        while (lookahead(stream, _extension, false)) {
            final Element_negOp item =
                    parse(stream, _extension, _parseListener);
            result.add(item);
        }
        return result.toArray(new Element_negOp[result.size()]);
    }

    /**
     * Parse this element or a sequence of this element from stream.
     * 
     * <p>
     * Consumes all subsequent child elements and PCDATA that belong to this.
     * 
     * @param stream
     * @param _extension
     * @param _parseListener
     * @return An array containing all found instances (at least one).
     * @throws TDOMException
     */
    static Element_negOp[] parsePlus(final SAXEventStream stream,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // The first parse runs with no lookahead, so one occurrence is required; later ones depend
        // on the lookahead.
        final ArrayList<Element_negOp> result = new ArrayList<Element_negOp>();
        do {
            final Element_negOp item =
                    parse(stream, _extension, _parseListener);
            result.add(item);
        } while (lookahead(stream, _extension, false));
        return result.toArray(new Element_negOp[result.size()]);
    }

    /**
     * Parse this element from stream, if present.
     * 
     * <p>
     * Consumes all subsequent child elements and PCDATA that belong to this.
     * 
     * @param stream
     * @param _extension
     * @param _parseListener
     * @return The found instance, or null if none.
     * @throws TDOMException
     */
    static Element_negOp parseOptional(final SAXEventStream stream,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // Returns null without consuming input when no "negOp" start tag is next.
        if (lookahead(stream, _extension, false))
            return parse(stream, _extension, _parseListener);
        else
            return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension _extension,
            boolean optional) {
        // The decision rests on the next start tag name alone; the extension and the flag do not
        // change it.
        if (stream.lookaheadStartElement(name))
            return true;

        return false;
    }

    /**
     * Parse an instance of this element from a SAXEventStream.
     * 
     * @param inputStream
     * @param _extension
     * @param _parseListener
     * 
     * @return The instance.
     * @throws TDOMException
     */
    public static Element_negOp parse(final SAXEventStream inputStream,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // The location is captured before the start tag is consumed, so the range begins at the
        // tag.
        final Location startLocation = inputStream.getLocation();
        final Attributes attrs = matchStartElement(inputStream, name);
        // NATIVE-START
        // NATIVE-END
        final Location endLocation = inputStream.getLocation();
        matchEndElement(inputStream, name);
        // An anonymous subclass makes the constructor's initAttrs() call apply the attributes
        // captured from the start tag.
        final Element_negOp result =
                new Element_negOp() {
                    @Override
                    protected void initAttrs() {
                        initAttrs(attrs);
                    }
                };
        // The source range is recorded before the listener is notified.
        result.setLocation(startLocation, endLocation);
        // NATIVE-START
        // NATIVE-END
        if (_parseListener != null) {
            // A null listener is allowed and simply skipped.
            _parseListener.element(result);
        }
        return result;
    }

    // NATIVE-MID2-START
    // NATIVE-MID2-END

    static Element_negOp[] semiparseStar(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Takes "negOp" elements from the iterator until another tag or the end appears; the
        // result may be empty.
        final ArrayList<Element_negOp> result = new ArrayList<Element_negOp>();
        while (lookahead(iter, false)) {
            final Element_negOp item = semiparse(iter);
            result.add(item);
        }
        return result.toArray(new Element_negOp[result.size()]);
    }

    static Element_negOp[] semiparsePlus(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Requires at least one element, because the first semiparse call throws if none is
        // present.
        final ArrayList<Element_negOp> result = new ArrayList<Element_negOp>();
        do {
            final Element_negOp item = semiparse(iter);
            result.add(item);
        } while (lookahead(iter, false));
        return result.toArray(new Element_negOp[result.size()]);
    }

    @Opt
    static Element_negOp semiparseOptional(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Leaves the iterator untouched and returns null when the next element is not a "negOp".
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter,
            boolean mandatory) {
        // The hasNext check prevents peeking past the end; the flag is not consulted.
        return iter.hasNext()
                && iter.lookahead(0).getTagIndex() == Element_negOp.TAG_INDEX;
    }

    static Element_negOp semiparse(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // An exhausted iterator is reported with a message saying the end was found.
        if (!iter.hasNext())
            throw new TDOMException("expected <" + Element_negOp.name
                    + ">, found end");
        final Element actualElement = iter.lookahead(0);
        // Only on a tag-index match is the iterator advanced; the cast depends on index 62 meaning
        // Element_negOp.
        if (actualElement.getTagIndex() == Element_negOp.TAG_INDEX)
            return (Element_negOp) iter.next();

        // The error names both the expected element and the one that was peeked at without being
        // consumed.
        final String errorMsg =
                "expected <" + Element_negOp.name + ">, found <"
                        + actualElement.getName() + ">";
        throw new TDOMException(errorMsg);
    }

    /******************************************************
     * Visitable implementation
     ******************************************************/

    @Override
    public void host(Visitor visitor) {
        // Routes to the visitor overload for Element_negOp.
        visitor.visit(this);
    }

    /******************************************************
     * Matchable implementation
     ******************************************************/

    @Override
    public void identify(BaseMatcher visitor) {
        // Routes to the matcher action overload for Element_negOp.
        visitor.action(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Links the tag name to this class for DTD lookups.
        return new TypedDTD.ElementInfo(name, Element_negOp.class);
    }

    /**
     * No attributes are required; this is returned for chaining.
     */
    public final Element_negOp checkRequiredAttrs() {
        // NATIVE-START
        // NATIVE-END
        return this;
    }

    // NATIVE-INSERT-START
    // NATIVE-INSERT-END
}
