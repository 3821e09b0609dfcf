package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * A pattern node wraps exactly one required alternative child. Every construction path rejects a
 * missing child or any extra child.
 */
@SuppressWarnings("all")
@eu.lorbevio.tools.annotations.Undocumented
public class Element_pattern extends eu.lorbevio.tools.formatfrontends.absy.Element_atom
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Constant for identifying the type of this element.
     */
    public static final int TAG_INDEX = 18;

    /**
     * This child is required. set and setElem_1_alternative pass it through checkStrict, but the
     * DOM constructor assigns it directly.
     */
    eu.lorbevio.tools.formatfrontends.absy.Element_alternative elem_1_alternative;

    public static final String TAG_NAME = "pattern";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName("pattern");

    /**
     * This is created lazily by getParseClosure and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<
            ? extends Element_pattern,
            Element, Extension,
            RuntimeException> parseClosure;

    /**
     * This is created lazily by getDecodeClosure and reused afterwards.
     */
    private static TypedContent.DecodingConstructor<
            ? extends Element_pattern,
            Extension,
            RuntimeException> decodeClosure;

    /**
     * Construct a new element from its child.
     */
    public Element_pattern(

            eu.lorbevio.tools.formatfrontends.absy.Element_alternative elem_1_alternative

    ) {
        super(name);

        set(elem_1_alternative);
    }

    /**
     * Parse from a DOM element.
     */
    private Element_pattern(

            org.w3c.dom.Element DOM_stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener
    ) throws TdomContentException {
        super(DOM_stream);

        ContentMapping content_mapping = DTD.dtd.parseContent(DOM_stream);

        // The whole content mapping is handed over, not one indexed entry, so
        // Element_alternative.parse decides how to read it.
        elem_1_alternative = eu.lorbevio.tools.formatfrontends.absy.Element_alternative.parse(
                content_mapping,

                extension,
                parse_listener);
    }

    /**
     * Parse from a content mapping.
     */
    Element_pattern(

            ContentMapping content_mapping,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener
    ) throws TdomContentException {
        // extractElement takes the DOM element out of the mapping, and the DOM constructor does
        // the parsing.
        this(

                extractElement(content_mapping),

                extension,
                parse_listener);
    }

    /**
     * Used by the "semiparsing" alternative.
     */
    @SafeVarargs
    private Element_pattern(
            TypedAttribute.__PreAtts preatts,
            Element... initial_content) throws TdomContentException {
        super(name);
        // Exactly one alternative is consumed. For example, (alternative, alternative) sets the
        // first, and the tail check rejects the second by its name. An empty list fails inside
        // Element_alternative.semiparse.
        Iterators.MultipleLookaheadIterator<Element> iter = new Iterators.MultipleLookaheadIterator<>(
                initial_content);

        set(

                eu.lorbevio.tools.formatfrontends.absy.Element_alternative.semiparse(iter)

        );

        // Has the iterator unparsed tail?
        if (iter.hasNext())
            throw new TdomContentException(null,
                    iter.next().getName());
    }

    /**
     * Constructs a new element from a sequence of children, and direct
     * attribute values.
     * 
     * @throws TdomContentException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_pattern(Attributes direct_atts,

            eu.lorbevio.tools.formatfrontends.absy.Element... initial_content)
            throws TdomContentException {
        this(TypedAttribute.__preAtts,
                initial_content);

        // A null direct_atts skips attribute setup, leaving the child from the delegated
        // constructor in place.
        if (direct_atts != null) {
            initAttrsSafe(null, null, direct_atts);
        }
    }

    /**
     * Constructs a new element from a sequence of children.
     * 
     * @throws TdomContentException
     */
    @SafeVarargs
    public Element_pattern(
            eu.lorbevio.tools.formatfrontends.absy.Element... initial_content)
            throws TdomContentException {
        this(TypedAttribute.__preAtts,
                initial_content);
    }

    public void set(
            eu.lorbevio.tools.formatfrontends.absy.Element_alternative elem_1_alternative) {

        this.elem_1_alternative = checkStrict("elem_1_alternative", elem_1_alternative);

    }

    /*
     * Encoding
     */

    @Override
    public final void encode(
            EncodingOutputStream out,

            Extension extension) throws IOException {

        // Only the child is written, and decode reads only the child, so the two stay in step.
        elem_1_alternative.encode(false,
                out,

                extension);

    }

    /*
     * Decoding
     */

    static Element_pattern decode(
            DecodingInputStream in,

            Extension extension) throws IOException, TdomContentException {
        // The decoded child goes through the public constructor and set, so it passes checkStrict.
        return new Element_pattern(

                eu.lorbevio.tools.formatfrontends.absy.Element_alternative.decode(
                        in,

                        extension)

        );
    }

    /*
     * Snapshot
     */

    /**
     * Adds all child elements to the given list. Implements
     * {@link TypedSubstantial#__dumpElementSnapshot(List)}.
     */
    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> sink) {

        // The child is required, so the sink always grows by exactly one entry.
        sink.add(elem_1_alternative);

    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Undocumented
    public eu.lorbevio.tools.formatfrontends.absy.Element_alternative getElem_1_alternative() {
        return elem_1_alternative;
    }

    @Undocumented
    public eu.lorbevio.tools.formatfrontends.absy.Element_alternative setElem_1_alternative(
            eu.lorbevio.tools.formatfrontends.absy.Element_alternative newElem_1_alternative) {
        final eu.lorbevio.tools.formatfrontends.absy.Element_alternative oldID = getElem_1_alternative();
        this.elem_1_alternative = checkStrict("newElem_1_alternative", newElem_1_alternative);
        return oldID;
    }

    /*
     * Static constructors for this element.
     */

    /**
     * Create a new instance from a DOM element.
     * 
     * @see #Element_pattern(org.w3c.dom.Element, Extension, TypedNode.ParseListener)
     */

    static Element_pattern parse(
            org.w3c.dom.Element DOM_stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener
    ) throws TdomContentException {
        return new Element_pattern(

                DOM_stream,

                extension,
                parse_listener);
    }

    /**
     * Create a new instance from the element part of a content mapping.
     * 
     * @see #Element_pattern(ContentMapping, Extension, TypedNode.ParseListener)
     */

    static Element_pattern parse(
            ContentMapping content_mapping,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener
    ) throws TdomContentException {
        return new Element_pattern(

                content_mapping,

                extension,
                parse_listener);
    }

    /**
     * Return a "closure" to get new instances of this class via the
     * implementation of {@link TypedContent.ParsingConstructor}.
     */
    static TypedContent.ParsingConstructor<? extends Element_pattern, Element, Extension, RuntimeException> getParseClosure() {
        // The closure holds no state. It is created on the first call and returned again after
        // that.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<

                    Element_pattern,
                    Element,
                    Extension,

                    RuntimeException>() {

                @Override
                public Element_pattern newInstance(
                        ContentMapping content_mapping,

                        Extension extension,
                        TypedNode.ParseListener<Element> parse_listener)
                        throws TdomContentException {
                    return Element_pattern.parse(
                            content_mapping,

                            extension,
                            parse_listener);
                }

                @Override
                public Element_pattern newInstance(
                        SAXEventStream stream,

                        Extension extension,
                        TypedNode.ParseListener<Element> parse_listener)
                        throws TdomXmlException, TdomContentException {
                    return Element_pattern.parse(
                            stream,

                            extension,
                            parse_listener);
                }
            };

        return parseClosure;
    }

    /**
     * Return a "closure" to get new instances of this class via the
     * implementation of {@link TypedContent.DecodingConstructor}.
     */
    static TypedContent.DecodingConstructor<? extends Element_pattern, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<

                    Element_pattern,
                    Extension,

                    RuntimeException>() {

                @Override
                public Element_pattern newInstance(final DecodingInputStream in,
                        final Extension extension)
                        throws IOException, TdomContentException {
                    return Element_pattern.decode(in,

                            extension);
                }
            };

        return decodeClosure;
    }

    /**
     * Create a zero-or-more sequence from the current position of an XML event
     * stream.
     * 
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    static Element_pattern[] parseStar(SAXEventStream stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener)
            throws TdomXmlException, TdomContentException {
        final ArrayList<Element_pattern> items = new ArrayList<>();
        // This stops at the first non-matching start tag. If none matches, it returns an empty
        // array.
        while (lookahead(stream,
                extension, false)) {
            items.add(parse(stream,

                    extension,
                    parse_listener));
        }
        return items.toArray(new Element_pattern[items.size()]);
    }

    /**
     * Create a one-or-more sequence from the current position of an XML event
     * stream.
     * 
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    static Element_pattern[] parsePlus(SAXEventStream stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener)
            throws TdomXmlException, TdomContentException {
        final ArrayList<Element_pattern> items = new ArrayList<>();
        // do-while forces one parse without lookahead. A missing first occurrence surfaces as the
        // error from parse.
        do {
            items.add(parse(stream,

                    extension,
                    parse_listener));
        } while (lookahead(stream,
                extension, false));
        return items.toArray(new Element_pattern[items.size()]);
    }

    /**
     * Parse an optional occurrence of this element from the current position
     * of an XML event stream; returns null if none is present.
     */
    static Element_pattern parseOptional(SAXEventStream stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener)
            throws TdomXmlException, TdomContentException {

        if (lookahead(stream,
                extension, false))
            return parse(stream,

                    extension,
                    parse_listener);

        return null;
    }

    /*
     * Lookahead for the type of this element. The extension and boolean
     * arguments are ignored.
     */
    static boolean lookahead(SAXEventStream stream,

            Extension extension, boolean dummy) {

        // Only the start-element name is tested here. The content is checked later by parse.
        if (stream.lookaheadStartElement(name)) {

            return true;
        }

        return false;
    }

    /**
     * Create a new instance from the element part of a XML stream.
     */
    public static Element_pattern parse(SAXEventStream stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener)
            throws TdomXmlException, TdomContentException {

        // 1. Parse opening element tag.
        Location begin_loc = stream.getLocation();

        matchStartElement(stream, name);
        // Ethereals after the start tag are kept and attached as preceding ethereals once the node
        // exists.
        List pre_ethereals = extractEthereals(stream);

        // 2. Parse inhalt

        // 2.b Parse Elements
        eu.lorbevio.tools.formatfrontends.absy.Element_alternative elem_1_alternative = eu.lorbevio.tools.formatfrontends.absy.Element_alternative.parse(
                stream,

                extension,
                parse_listener);

        // 3. Parse closing tag.
        Location end_loc = stream.getLocation();

        // end_loc was taken before this match, so the span ends at the stream position before the
        // closing tag is consumed.
        matchEndElement(stream, name);

        // 4. Construct the element node.
        final Element_pattern new_element = new Element_pattern(

                elem_1_alternative

        );

        // The location is set before ethereals and listener notification, so both see a located
        // node.
        new_element.setLocation(begin_loc, end_loc);

        // 5. Insert ethereals:
        // Prelude:
        if (!pre_ethereals.isEmpty()) {
            new_element.getPrecedingEthereals().addAll(pre_ethereals);
        }
        // Finale:
        List fin_ethereals = extractEthereals(stream);
        // Ethereals after the closing tag become trailing ethereals of this node, not of the
        // following sibling.
        if (!fin_ethereals.isEmpty()) {
            new_element.getEtherealContainer().getTrailingEthereals().addAll(fin_ethereals);
        }

        // 6. Register.
        if (parse_listener != null) {
            // The listener is notified only after the node is complete. The child alternative was
            // parsed earlier with the same listener.
            parse_listener.element(new_element);
        }
        return new_element;
    }

    /**
     * Create a zero-or-more sequence from the current position of an element
     * iterator.
     * 
     * @throws TdomContentException
     */
    static Element_pattern[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        final ArrayList<Element_pattern> items = new ArrayList<>();
        // Matching elements are consumed until another tag index appears. If none match, it
        // returns an empty array.
        while (lookahead(iter, false)) {
            items.add(semiparse(iter));
        }
        return items.toArray(new Element_pattern[items.size()]);
    }

    /**
     * Create a one-or-more sequence from the current position of an element
     * iterator.
     * 
     * @throws TdomContentException
     */
    static Element_pattern[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        final ArrayList<Element_pattern> items = new ArrayList<>();
        // The first semiparse has no lookahead, so at least one pattern must be on top of the
        // iterator.
        do {
            items.add(semiparse(iter));
        } while (lookahead(iter, false));
        return items.toArray(new Element_pattern[items.size()]);
    }

    /**
     * Semiparse an optional occurrence of this element from the top of an
     * element iterator; returns null if none is present.
     */
    @Opt
    static Element_pattern semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {

        if (lookahead(iter, false))
            return semiparse(iter);

        return null;
    }

    /**
     * Lookahead for the type of this element. The boolean argument is ignored.
     */
    @SuppressWarnings("unused")
    static boolean lookahead(

            Iterators.MultipleLookaheadIterator<? extends Element> iter,
            boolean dummy) {

        // The match is decided by tag index only, and nothing is consumed.
        if (iter.hasNext()) {
            final Element first = iter.lookahead(0);
            if (first.getTagIndex() == TAG_INDEX)
                return true;
        }
        return false;
    }

    /**
     * Semiparse from the top of an element iterator.
     * 
     * @throws TdomContentException
     * @throws TdomContentEndException
     */
    static Element_pattern semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        // An exhausted iterator raises TdomContentEndException. A mismatching top element raises
        // TdomContentException with its name and stays unconsumed.
        if (!iter.hasNext())
            throw new TdomContentEndException(null);
        final Element first = iter.lookahead(0);
        // The cast after this test is valid only while TAG_INDEX belongs to this class alone.
        if (first.getTagIndex() == TAG_INDEX)
            return (Element_pattern) iter.next();
        throw new TdomContentException(null, first.getName());
    }

    /*
     * Visitors and Matchers
     */

    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(final BaseMatcher matcher) {
        matcher.action(this);
    }

    /*
     * Utility
     */

    /**
     * This element has no required attributes; returns this element.
     */
    public final Element_pattern checkRequiredAttrs() {
        // There are no attributes to check, so this always returns the node itself.
        return this;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A fresh ElementInfo is built on every call.
        return new TypedDTD.ElementInfo(name, Element_pattern.class);
    }

}
