/*
 * Typed tree node for a "numberedref" element whose content is one required ref child followed by
 * an optional number child. Instances come from four paths: directly from the two children, from a
 * DOM element through a content mapping, from a SAX event stream, or by "semiparsing" a flat list
 * of already built elements. Each path ends in the same two fields, and a null number child means
 * it is absent. encode and decode handle the children in the same order, ref first and then the
 * optional number, so the two must change together. Cached closures let generic runtime code build
 * instances without naming this class, and the lookahead helpers drive the zero-or-more,
 * one-or-more and optional sequence readers.
 */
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * Extends the package's Element base and joins the visitor and matcher dispatch through host and
 * identify.
 */
@SuppressWarnings("all")
@eu.lorbevio.tools.annotations.Undocumented
public class Element_numberedref extends eu.lorbevio.tools.formatfrontends.absy.Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Constant for identifying the type of this element.
     */
    public static final int TAG_INDEX = 10;

    /**
     * Required first child; set and setElem_1_ref pass any new value through checkStrict before
     * storing it.
     */
    eu.lorbevio.tools.formatfrontends.absy.Element_ref elem_1_ref;

    /**
     * Optional second child, where null means absent; hasElem_1_number, encodeOptional and the
     * snapshot dump all test for null.
     */
    eu.lorbevio.tools.formatfrontends.absy.Element_number elem_1_number;

    public static final String TAG_NAME = "numberedref";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Shared by the constructors' super(name) calls, by stream lookahead, by the start and end tag
     * matching and by getInterfaceInfo.
     */
    public static final NamespaceName name = new NamespaceName("numberedref");

    /**
     * Stays null until the first getParseClosure call, which creates it; every later call returns
     * the same object.
     */
    private static TypedContent.ParsingConstructor<
            ? extends Element_numberedref,
            Element, Extension,
            RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<
            ? extends Element_numberedref,
            Extension,
            RuntimeException> decodeClosure;

    /**
     * Construct a new element from its children.
     */
    public Element_numberedref(

            eu.lorbevio.tools.formatfrontends.absy.Element_ref elem_1_ref,
            eu.lorbevio.tools.formatfrontends.absy.Element_number elem_1_number

    ) {
        // The base node gets its element name first, then set stores both children.
        super(name);

        set(elem_1_ref, elem_1_number);
    }

    /**
     * Parse from a DOM element.
     */
    private Element_numberedref(

            org.w3c.dom.Element DOM_stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener
    ) throws TdomContentException {
        // The base node is built from the DOM element itself before the children are read out of
        // it.
        super(DOM_stream);

        // The content mapping holds the DOM children in content-model order, so slot 0 is the ref
        // child and slot 1 the number slot.
        ContentMapping content_mapping = DTD.dtd.parseContent(DOM_stream);
        // Position in the mapping: it is 1 after the ref child is read and 2 after the number
        // slot.
        int index = 0;

        elem_1_ref = eu.lorbevio.tools.formatfrontends.absy.Element_ref.parse(
                content_mapping.getElem(index++),

                extension,
                parse_listener);

        // The number class's parse closure is used through parseOptional because slot 1 may hold
        // no element when the number child is absent.
        elem_1_number = TypedElement.parseOptional(
                eu.lorbevio.tools.formatfrontends.absy.Element_number.getParseClosure(),
                content_mapping.getElem(index++),

                extension,
                parse_listener);
    }

    /**
     * Parse from a content mapping.
     */
    Element_numberedref(

            ContentMapping content_mapping,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener
    ) throws TdomContentException {
        // extractElement takes the DOM element out of the mapping, so both paths share the same
        // DOM parsing code.
        this(

                extractElement(content_mapping),

                extension,
                parse_listener);
    }

    /**
     * Used by the "semiparsing" alternative.
     */
    @SafeVarargs
    private Element_numberedref(
            TypedAttribute.__PreAtts preatts,
            Element... initial_content) throws TdomContentException {
        // The children arrive as a flat list of built elements, and the lookahead iterator lets
        // each child type consume its own entries in turn. Java evaluates arguments left to right,
        // so the ref child is taken before the optional number is looked for. Example: for [ref,
        // number] both are consumed. For [ref] the number stays null. For [ref, number, number]
        // the third entry is left over, and the tail check throws with its name.
        super(name);
        Iterators.MultipleLookaheadIterator<Element> iter = new Iterators.MultipleLookaheadIterator<>(
                initial_content);

        set(

                eu.lorbevio.tools.formatfrontends.absy.Element_ref.semiparse(iter),
                eu.lorbevio.tools.formatfrontends.absy.Element_number.semiparseOptional(iter)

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
    public Element_numberedref(Attributes direct_atts,

            eu.lorbevio.tools.formatfrontends.absy.Element... initial_content)
            throws TdomContentException {
        // The __preAtts marker selects the private semiparsing constructor rather than one of the
        // public varargs constructors; attributes are applied only after the children have been
        // consumed.
        this(TypedAttribute.__preAtts,
                initial_content);

        // A null direct_atts means there are no attributes to apply, and the step is skipped.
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
    public Element_numberedref(
            eu.lorbevio.tools.formatfrontends.absy.Element... initial_content)
            throws TdomContentException {
        // Same as the constructor above, but without applying any attributes.
        this(TypedAttribute.__preAtts,
                initial_content);
    }

    /**
     * Single point where the public and semiparsing constructors store both children; the ref
     * child is checked and the number child is stored as given, so null leaves it absent.
     */
    public void set(
            eu.lorbevio.tools.formatfrontends.absy.Element_ref elem_1_ref,
            eu.lorbevio.tools.formatfrontends.absy.Element_number elem_1_number) {

        this.elem_1_ref = checkStrict("elem_1_ref", elem_1_ref);

        this.elem_1_number = elem_1_number;

    }

    /*
     * Encoding
     */

    @Override
    public final void encode(
            EncodingOutputStream out,

            Extension extension) throws IOException {

        // The ref child is written first and the optional number after it; decode reads them back
        // in exactly this order.
        elem_1_ref.encode(false,
                out,

                extension);

        // encodeOptional receives the number child even when it is null.
        encodeOptional(false, elem_1_number,
                out,

                extension);

    }

    /*
     * Decoding
     */

    static Element_numberedref decode(
            DecodingInputStream in,

            Extension extension) throws IOException, TdomContentException {
        // Argument order makes the ref child be read from the stream before the optional number,
        // matching encode. The cast narrows decodeOptional's result to Element_number.
        return new Element_numberedref(

                eu.lorbevio.tools.formatfrontends.absy.Element_ref.decode(
                        in,

                        extension),

                // decodeOptional of simple element
                (eu.lorbevio.tools.formatfrontends.absy.Element_number) decodeOptional(
                        eu.lorbevio.tools.formatfrontends.absy.Element_number.getDecodeClosure(),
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

        // The sink gets one entry when the number child is absent and two when it is present, with
        // the ref child always first.
        sink.add(elem_1_ref);

        if (elem_1_number != null)
            sink.add(elem_1_number);

    }

    /**
     * Returns 10, which the iterator lookahead and semiparse compare against to recognise this
     * type.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Undocumented
    public eu.lorbevio.tools.formatfrontends.absy.Element_ref getElem_1_ref() {
        return elem_1_ref;
    }

    /**
     * Replaces the required child and returns the previous one.
     */
    @Undocumented
    public eu.lorbevio.tools.formatfrontends.absy.Element_ref setElem_1_ref(
            eu.lorbevio.tools.formatfrontends.absy.Element_ref newElem_1_ref) {
        final eu.lorbevio.tools.formatfrontends.absy.Element_ref oldID = getElem_1_ref();
        this.elem_1_ref = checkStrict("newElem_1_ref", newElem_1_ref);
        return oldID;
    }

    /**
     * True only when the optional number child is present.
     */
    @Undocumented
    public boolean hasElem_1_number() {
        return elem_1_number != null;
    }

    @Undocumented
    @Opt
    public eu.lorbevio.tools.formatfrontends.absy.Element_number getElem_1_number() {
        return elem_1_number;
    }

    /**
     * Replaces the number child and returns the previous one, which may be null.
     */
    @Undocumented
    public eu.lorbevio.tools.formatfrontends.absy.Element_number setElem_1_number(
            eu.lorbevio.tools.formatfrontends.absy.Element_number newElem_1_number) {
        final eu.lorbevio.tools.formatfrontends.absy.Element_number oldID = getElem_1_number();
        this.elem_1_number = checkStrict("newElem_1_number", newElem_1_number);
        return oldID;
    }

    /*
     * Static constructors for this element.
     */

    /**
     * Create a new instance from a DOM element.
     * 
     * @see #Element_numberedref(org.w3c.dom.Element, Extension, TypedNode.ParseListener)
     */

    static Element_numberedref parse(
            org.w3c.dom.Element DOM_stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener
    ) throws TdomContentException {
        return new Element_numberedref(

                DOM_stream,

                extension,
                parse_listener);
    }

    /**
     * Create a new instance from the element part of a content mapping.
     * 
     * @see #Element_numberedref(ContentMapping, Extension, TypedNode.ParseListener)
     */

    static Element_numberedref parse(
            ContentMapping content_mapping,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener
    ) throws TdomContentException {
        return new Element_numberedref(

                content_mapping,

                extension,
                parse_listener);
    }

    /**
     * Return a "closure" to get new instances of this class via the
     * implementation of {@link TypedContent.ParsingConstructor}.
     */
    static TypedContent.ParsingConstructor<? extends Element_numberedref, Element, Extension, RuntimeException> getParseClosure() {
        // Created lazily on first use; both newInstance overloads simply forward to the matching
        // static parse method.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<

                    Element_numberedref,
                    Element,
                    Extension,

                    RuntimeException>() {

                // Routes a content mapping to the content-mapping parse, which goes on to the DOM
                // constructor.
                @Override
                public Element_numberedref newInstance(
                        ContentMapping content_mapping,

                        Extension extension,
                        TypedNode.ParseListener<Element> parse_listener)
                        throws TdomContentException {
                    return Element_numberedref.parse(
                            content_mapping,

                            extension,
                            parse_listener);
                }

                // Routes a SAX stream to the stream parse below.
                @Override
                public Element_numberedref newInstance(
                        SAXEventStream stream,

                        Extension extension,
                        TypedNode.ParseListener<Element> parse_listener)
                        throws TdomXmlException, TdomContentException {
                    return Element_numberedref.parse(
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
    static TypedContent.DecodingConstructor<? extends Element_numberedref, Extension, RuntimeException> getDecodeClosure() {
        // Created on first use and cached in the same way as the parse closure; newInstance
        // forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<

                    Element_numberedref,
                    Extension,

                    RuntimeException>() {

                @Override
                public Element_numberedref newInstance(final DecodingInputStream in,
                        final Extension extension)
                        throws IOException, TdomContentException {
                    return Element_numberedref.decode(in,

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
    static Element_numberedref[] parseStar(SAXEventStream stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener)
            throws TdomXmlException, TdomContentException {
        // Parses as long as the next start tag is numberedref; if there is no match, the result is
        // an empty array.
        final ArrayList<Element_numberedref> items = new ArrayList<>();
        while (lookahead(stream,
                extension, false)) {
            items.add(parse(stream,

                    extension,
                    parse_listener));
        }
        return items.toArray(new Element_numberedref[items.size()]);
    }

    /**
     * Create a one-or-more sequence from the current position of an XML event
     * stream.
     * 
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    static Element_numberedref[] parsePlus(SAXEventStream stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener)
            throws TdomXmlException, TdomContentException {
        final ArrayList<Element_numberedref> items = new ArrayList<>();
        // The first element is parsed without lookahead, so at least one is required; lookahead is
        // checked only after each item.
        do {
            items.add(parse(stream,

                    extension,
                    parse_listener));
        } while (lookahead(stream,
                extension, false));
        return items.toArray(new Element_numberedref[items.size()]);
    }

    /**
     * Parse an optional occurrence of this element from the current position
     * of an XML event stream; returns null if none is present.
     */
    static Element_numberedref parseOptional(SAXEventStream stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener)
            throws TdomXmlException, TdomContentException {

        // Returns null without consuming anything when the next start tag is not numberedref.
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

        // Only the start-element name is checked; extension and the flag do not affect the result.
        if (stream.lookaheadStartElement(name)) {

            return true;
        }

        return false;
    }

    /**
     * Create a new instance from the element part of a XML stream.
     */
    public static Element_numberedref parse(SAXEventStream stream,

            Extension extension,
            TypedNode.ParseListener<Element> parse_listener)
            throws TdomXmlException, TdomContentException {

        // 1. Parse opening element tag.
        Location begin_loc = stream.getLocation();

        // The begin location is taken before the opening tag is consumed, and the ethereals
        // gathered right after the tag later become the node's preceding ethereals.
        matchStartElement(stream, name);
        List pre_ethereals = extractEthereals(stream);

        // 2. Parse inhalt

        // 2.b Parse Elements
        eu.lorbevio.tools.formatfrontends.absy.Element_ref elem_1_ref = eu.lorbevio.tools.formatfrontends.absy.Element_ref.parse(
                stream,

                extension,
                parse_listener);

        // The ref child is parsed before this, so the optional number can only follow it;
        // parseOptional returns null when no number start tag is next.
        eu.lorbevio.tools.formatfrontends.absy.Element_number elem_1_number = eu.lorbevio.tools.formatfrontends.absy.Element_number.parseOptional(
                stream,

                extension,
                parse_listener);

        // 3. Parse closing tag.
        Location end_loc = stream.getLocation();

        // The end location is taken before the closing tag is consumed, so the node's span runs
        // from its opening tag to the start of its closing tag.
        matchEndElement(stream, name);

        // 4. Construct the element node.
        final Element_numberedref new_element = new Element_numberedref(

                elem_1_ref,
                elem_1_number

        );

        // The location is set after construction because the public constructor takes only the
        // children.
        new_element.setLocation(begin_loc, end_loc);

        // 5. Insert ethereals:
        // Prelude:
        if (!pre_ethereals.isEmpty()) {
            // Preceding ethereals are attached only when some were found.
            new_element.getPrecedingEthereals().addAll(pre_ethereals);
        }
        // Finale:
        List fin_ethereals = extractEthereals(stream);
        if (!fin_ethereals.isEmpty()) {
            // Ethereals found after the closing tag are attached as trailing ethereals of this
            // node.
            new_element.getEtherealContainer().getTrailingEthereals().addAll(fin_ethereals);
        }

        // 6. Register.
        if (parse_listener != null) {
            // The listener sees the node only once it is fully built, located and has its
            // ethereals; null means no registration.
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
    static Element_numberedref[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        final ArrayList<Element_numberedref> items = new ArrayList<>();
        // Consumes numberedref entries from the iterator until the next entry has another tag
        // index or the iterator is exhausted.
        while (lookahead(iter, false)) {
            items.add(semiparse(iter));
        }
        return items.toArray(new Element_numberedref[items.size()]);
    }

    /**
     * Create a one-or-more sequence from the current position of an element
     * iterator.
     * 
     * @throws TdomContentException
     */
    static Element_numberedref[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        final ArrayList<Element_numberedref> items = new ArrayList<>();
        // semiparse runs before any lookahead, so an empty iterator or a wrong first entry throws
        // instead of giving an empty array.
        do {
            items.add(semiparse(iter));
        } while (lookahead(iter, false));
        return items.toArray(new Element_numberedref[items.size()]);
    }

    /**
     * Semiparse an optional occurrence of this element from the top of an
     * element iterator; returns null if none is present.
     */
    @Opt
    static Element_numberedref semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {

        // Returns null and leaves the iterator untouched when the next entry is not a numberedref.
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

        // An exhausted iterator gives false rather than an exception.
        if (iter.hasNext()) {
            final Element first = iter.lookahead(0);
            // Recognition goes by tag index alone; the element's name is not compared.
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
    static Element_numberedref semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        // An empty iterator throws TdomContentEndException, a wrong next entry throws
        // TdomContentException with that entry's name, and a match is consumed and cast. The cast
        // is valid because only this class returns TAG_INDEX from getTagIndex.
        if (!iter.hasNext())
            throw new TdomContentEndException(null);
        final Element first = iter.lookahead(0);
        if (first.getTagIndex() == TAG_INDEX)
            return (Element_numberedref) iter.next();
        throw new TdomContentException(null, first.getName());
    }

    /*
     * Visitors and Matchers
     */

    @Override
    public void host(final Visitor visitor) {
        // Double dispatch: the visitor's overload for this type is chosen at compile time.
        visitor.visit(this);
    }

    @Override
    public void identify(final BaseMatcher matcher) {
        // Same double dispatch for matchers.
        matcher.action(this);
    }

    /*
     * Utility
     */

    /**
     * This element has no required attributes; returns this element.
     */
    public final Element_numberedref checkRequiredAttrs() {
        // There are no required attributes to check, so it returns this node for call chaining.
        return this;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for the DTD interface lookup.
        return new TypedDTD.ElementInfo(name, Element_numberedref.class);
    }

}
