/*
 * Models the "line" element, whose content is one or more Element_block children held in
 * elems_1_block. It can be built from a DOM element, from a ContentMapping, from a SAX event
 * stream, or by semiparsing Element objects that were already built. The SAX path matches the
 * start tag, hands the children to Element_block.parsePlus, matches the end tag, then attaches
 * locations and surrounding ethereals and notifies the listener. Blocks reach the field either
 * through set, which clones and checks the array, or directly from TypedElement.parsePlus on the
 * DOM path. Encoding, decoding and the two lazily cached closures all work over that one block
 * array.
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

@Undocumented
public class Element_line
        extends
        Element
        implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {

    // ______________________________________________________________________
    //
    // Components/Fields::
    // ______________________________________________________________________

    Element_block[] elems_1_block;


    // ______________________________________________________________________
    //
    // TAG_INDEX::
    // ______________________________________________________________________

    public static final int TAG_INDEX = 23;


    /**
     * Returns TAG_INDEX, the value that the semiparsing lookahead and semiparse compare against to
     * pick out a line from a sequence of already-built elements.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // /////////////////////////////////////////////////////////////////
    // TAG & NAME: ::
    // /////////////////////////////////////////////////////////////////

    public static final String TAG_NAME = "line";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Qualified name built from TAG_NAME alone; it is given to the superclass constructors and is
     * what the SAX lookahead and the start and end tag matching compare against.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Zero constructor
     */
    public Element_line() {
        // The empty array is typed Element_block[], so it binds to the block-varargs constructor
        // rather than to the semiparsing ones, and the no-argument instance goes through the same
        // set and checkPlus path as any other.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Constructor
     */
    public Element_line(
            Element_block... elems) {
        // The name is passed first, then set stores a clone of elems, so later writes to the
        // caller's array do not reach this element.
        super(name);
        set(elems);
    }


    // ______________________________________________________________________
    //
    // Parsing with DOM::
    // ______________________________________________________________________

    private Element_line(
            org.w3c.dom.Element elem, Extension extension,

            TypedNode.ParseListener<Element> listener
    )
            throws TdomContentException {
        super(elem);

        // The shared DTD maps the DOM element's children into a ContentMapping, and
        // TypedElement.parsePlus builds the block array from it with the block parse closure,
        // passing the extension and listener along.
        ContentMapping m = DTD.dtd.parseContent(elem);
        elems_1_block = TypedElement.parsePlus(Element_block.getParseClosure(), m, extension, listener, Element_block.class);
    }


    // ______________________________________________________________________
    //
    // Parsing while mapping content to already-parsed children::
    // ______________________________________________________________________


    /* package */
    Element_line(
            ContentMapping m,
            Extension extension,

            TypedNode.ParseListener<Element> listener
    )
            throws TdomContentException {
        // Takes the DOM element out of the mapping with extractElement and continues in the DOM
        // constructor, so both paths read content the same way.
        this(extractElement(m), extension, listener);
    }

    /**
     * Gives direct access to the constructor for element nodes.
     */
    static Element_line parse(

                       org.w3c.dom.Element element,

                       Extension extension,

                       TypedNode.ParseListener<Element> listener
    )
            throws TdomContentException {
        return new Element_line(element, extension, listener);
    }

    /**
     * Gives direct access to the constructor for element nodes.
     */
    static Element_line parse(

                       ContentMapping m,

                       Extension extension,

                       TypedNode.ParseListener<Element> listener
    )
            throws TdomContentException {
        return new Element_line(m, extension, listener);
    }

    /**
     * Builds one ParsingConstructor on the first call and returns that same object afterwards; its
     * two newInstance methods forward to the ContentMapping and SAX parse methods, letting callers
     * create lines through the interface alone.
     */
    static TypedContent.ParsingConstructor<? extends Element_line, Element, Extension, RuntimeException> getParseClosure() {
        // created lazily and cached
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_line, Element, Extension, RuntimeException>() {
                @Override
                public Element_line newInstance(
                        ContentMapping m,
                        Extension extension,

                        TypedNode.ParseListener<Element> listener
                )
                        throws TdomContentException {
                    return parse(m, extension, listener);
                }


                @Override
                public
                Element_line newInstance(
                        SAXEventStream saxevents,
                        Extension extension,

                        TypedNode.ParseListener<Element> listener
                )
                        throws
                        TdomXmlException,
                        TdomContentException {
                    return parse(saxevents, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Stays null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor<? extends Element_line, Element, Extension, RuntimeException> parseClosure = null;


    // ______________________________________________________________________
    //
    // Parsing from SAX::
    // ______________________________________________________________________


    static Element_line[] parseStar(
            SAXEventStream saxevents,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    )
            throws
            TdomXmlException,
            TdomContentException {
        // Zero or more lines: lookahead is checked before each parse, so if the stream is not at a
        // line start tag, parse is never called and the result is an empty array.
        ArrayList<Element_line> __collector = new ArrayList<Element_line>();
        while (lookahead(saxevents, extension, false)) {
            __collector.add(parse(saxevents, extension, listener));
        }
        return __collector.toArray(new Element_line[__collector.size()]);
    }


    static Element_line[] parsePlus(
            SAXEventStream saxevents,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    )
            throws
            TdomXmlException,
            TdomContentException {
        ArrayList<Element_line> __collector = new ArrayList<Element_line>();
        // One or more lines: the first parse runs with no lookahead, so a missing first line shows
        // up as the error from parse. After that, lookahead decides. For example, line, line, then
        // some other start tag gives an array of two.
        do {
            __collector.add(parse(saxevents, extension, listener));
        } while (lookahead(saxevents, extension, false));
        return __collector.toArray(new Element_line[__collector.size()]);
    }

    static Element_line parseOptional(
            SAXEventStream saxevents,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    )
            throws
            TdomXmlException,
            TdomContentException {
        // Returns null rather than an empty array when the next event is not a line start tag.
        return lookahead(saxevents, extension, false)
                ? parse(saxevents, extension, listener)
                : null;
    }

    // ______________________________________________________________________
    // Lookahead::
    // ______________________________________________________________________

    static boolean lookahead(
            SAXEventStream saxevents,
            Extension extension, boolean dummy     // make signature different
    ) {
        if (saxevents.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }


    // ______________________________________________________________________
    //
    // Parsing with SAX::
    // ______________________________________________________________________

    public static Element_line parse(
            SAXEventStream saxevents,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    )
            throws
            TdomXmlException,
            TdomContentException {
        // The start location is read before the start tag is consumed and the end location before
        // the end tag, so each is the stream position just ahead of the tag it belongs to.
        Location startLocation = saxevents.getLocation();
        // consume the start tag
        matchStartElement(saxevents, name);
        // Ethereals found right after the start tag are kept and later attached to the result as
        // its preceding ethereals.
        List leadingEthereals =
                extractEthereals(saxevents);

        // The blocks are read by Element_block.parsePlus before the end location is taken and the
        // end tag is matched.
        Element_block[] elems_1_block = Element_block.parsePlus(saxevents, extension, listener);

        Location endLocation = saxevents.getLocation();
        matchEndElement(saxevents, name);

        // The result is built through the public block constructor, so the parsed blocks pass
        // through the same set copy and check as any array supplied by a caller.
        Element_line __result = new Element_line(elems_1_block);
        __result.setLocation(startLocation, endLocation);
        if (!leadingEthereals.isEmpty()) {
            __result.getPrecedingEthereals().addAll(leadingEthereals);
        }

        // Ethereals after the end tag are taken from the stream here and stored as this element's
        // trailing ethereals before control returns to the caller.
        List trailingEthereals =
                extractEthereals(saxevents);
        if (!trailingEthereals.isEmpty()) {
            __result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }

        // The listener may be null. When present, it is told about the line only after the
        // children, location and ethereals are all in place.
        if (null != listener)
            listener.element(__result);
        return __result;
    }


    // ______________________________________________________________________
    //
    // Parsing from Substantial sequences::
    // ______________________________________________________________________


    static
    Element_line[] semiparseStar(
            Iterators.MultipleLookaheadIterator<? extends Element> sit
    )
            throws
            TdomContentException {
        // Follows the same star, plus and optional pattern as the SAX methods, but over an
        // iterator of already-built elements, which are matched by tag index rather than by name.
        ArrayList<Element_line> __collector = new ArrayList<Element_line>();
        while (lookahead(sit, false)) {
            __collector.add(semiparse(sit));
        }
        return __collector.toArray(new Element_line[__collector.size()]);
    }


    static
    Element_line[] semiparsePlus(
            Iterators.MultipleLookaheadIterator<? extends Element> sit
    )
            throws
            TdomContentException {
        ArrayList<Element_line> __collector = new ArrayList<Element_line>();
        // semiparse is called first with no lookahead, so an exhausted iterator throws
        // TdomContentEndException and a first element that is not a line throws
        // TdomContentException.
        do {
            __collector.add(semiparse(sit));
        } while (lookahead(sit, false));
        return __collector.toArray(new Element_line[__collector.size()]);
    }

    @Opt
    static
    Element_line semiparseOptional(
            Iterators.MultipleLookaheadIterator<? extends Element> sit
    )
            throws
            TdomContentException {
        return lookahead(sit, false)
                ? semiparse(sit)
                : null;
    }


    // ______________________________________________________________________
    // Lookahead::
    // ______________________________________________________________________

    static boolean lookahead(
            Iterators.MultipleLookaheadIterator<? extends Element> sit,
            boolean dummy // only to make signature different
    ) {
        // Peeks at the first pending element; an empty iterator gives false instead of reaching
        // lookahead(0).
        if (sit.hasNext() && sit.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    // ______________________________________________________________________
    // Parsing::
    // ______________________________________________________________________


    static
    Element_line semiparse(
            Iterators.MultipleLookaheadIterator<? extends Element> sit
    )
            throws TdomContentException {
        // next() is called only after the peeked tag index matches, and a mismatch throws with the
        // peeked element's name. Note that the cast relies on TAG_INDEX belonging to this class
        // alone.
        if (!sit.hasNext()) {
            throw new TdomContentEndException(null);
        } else {
            Element elem = sit.lookahead(0);
            if (elem.getTagIndex() == TAG_INDEX) {
                return (Element_line) sit.next();
            } else {
                throw new TdomContentException(null, elem.getName());
            }
        }
    }


    ///////////////////////////////////////////////////////////////////
    // Dumping compound Substantials (has no attributes)
    ///////////////////////////////////////////////////////////////////

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sink) {

        // Adds the blocks to sink in stored order; this element has no attributes to add.
        for (Element_block elem : elems_1_block) {
            sink.add(elem);
        }

    }


    /**
     * Shared empty array that the no-argument constructor passes on.
     */
    private final static Element_block[] ZERO_CONSTRUCTOR_ARG = {};


    /**
     * Constructs this element. Argument typing differs from standard in order to avoid
     * ambiguity to the zero-constructor.
     */
    @SafeVarargs
    private Element_line(TypedAttribute.__PreAtts preAtts,
                         Element... preElems)
            throws TdomContentException {
        super(name);
        // Semiparses the given elements as one or more blocks, then requires that none are left
        // over. For (block, block, line), the two blocks are stored and the constructor then
        // throws, naming the line.
        Iterators.MultipleLookaheadIterator<Element> sit = new Iterators.MultipleLookaheadIterator<Element>(preElems);
        Element_block[] elems_1_block;
        elems_1_block = Element_block.semiparsePlus(sit);
        set(elems_1_block);
        if (sit.hasNext()) {
            throw new TdomContentException(null, sit.next().getName());
        }
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_line(Attributes atts,
                        Element... preElems)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, preElems);
        // atts may be null; in that case only the children are set.
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /**
     * Constructs this element. No attributes are set.
     */
    @SafeVarargs
    public Element_line(Element... preElems)
            throws TdomContentException {
        // Same as the Attributes form, with no attributes applied.
        this(TypedAttribute.__preAtts, preElems);
    }


    // ______________________________________________________________________
    //
    // MUTATORS::
    // ______________________________________________________________________

    public void set(
            Element_block... value) {
        // value is cloned before checkPlus, so the element owns its array and later changes to the
        // caller's array do not affect it.
        elems_1_block = checkPlus("elems_1_block", value.clone());
    }

    // ______________________________________________________________________
    //
    // ENCODING
    // ______________________________________________________________________

    /**
     * Encodes this instance into the {@code encoder}.
     */
    @Override
    public final void encode(
            EncodingOutputStream encoder,
            Extension extension)
            throws IOException {
        // Only the block sequence is encoded, since the element has no attributes.
        encodePlus(false,
                elems_1_block, encoder, extension);
    }
    // ______________________________________________________________________
    //
    // DECODING
    // ______________________________________________________________________

    /**
     * Constructs an instance of this class from the stream {@code decoder}.
     */
    static Element_line decode(DecodingInputStream decoder,
                               Extension extension) throws IOException,
            TdomContentException {
        Element_line result = null;

        // Reads the blocks with decodePlus and the block decode closure, then builds the line
        // through the public constructor, so decoded blocks get the same set check.
        Element_block[] elems_1_block = decodePlus(Element_block.getDecodeClosure(), decoder, extension, Element_block.class);


        result = new Element_line(elems_1_block);


        return result;

    }


    private static TypedContent.DecodingConstructor<? extends Element_line, Extension, RuntimeException> decodeClosure = null;

    /**
     * Uses the same lazy caching as getParseClosure; the closure simply forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_line, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // created lazily and cached
            decodeClosure = new TypedContent.DecodingConstructor<Element_line, Extension, RuntimeException>() {

                @Override
                public Element_line newInstance(
                        DecodingInputStream decoder,
                        Extension extension
                )
                        throws IOException, TdomContentException {
                    return decode(decoder, extension);
                }
            };
        }
        return decodeClosure;
    }


    // ______________________________________________________________________
    //
    // Accessors::
    // ______________________________________________________________________

    @Undocumented
    public Element_block[] getElems_1_block() {
        // Returns the stored array itself, not a copy, so writes into it skip checkPlus and
        // checkStrict.
        return elems_1_block;
    }

    @Undocumented
    public Element_block getElem_1_block(int i) {
        // An index outside 0 to countElems_1_block() minus one throws
        // ArrayIndexOutOfBoundsException.
        return elems_1_block[i];
    }

    public int countElems_1_block() {
        return elems_1_block.length;
    }

    @Undocumented
    public void visitElems_1_block(Visitor visitor) {
        // Calls the visitor once per block, in order; the blocks' own children are not visited
        // from here.
        for (int i = 0; i < elems_1_block.length; i++) {
            visitor.visit(elems_1_block[i]);
        }
    }


    // ______________________________________________________________________
    //
    // _setters::
    // ______________________________________________________________________


    @Undocumented
    public Element_block setElem_1_block(int index,
                                         Element_block newElem_1_block) {
        // The old block is read first, so a bad index throws before anything changes. The new
        // block then goes through checkStrict, and the old one is returned.
        Element_block returnvalue = getElem_1_block(index);
        elems_1_block[index] = checkStrict("newElem_1_block", newElem_1_block);
        return returnvalue;
    }

    @Undocumented
    public Element_block[] setElems_1_block(

            Element_block... newElems_1_block) {
        // Returns the previous array and stores a checked clone of the new one in its place.
        Element_block[] returnvalue = elems_1_block;
        elems_1_block = checkPlus("newElems_1_block", newElems_1_block.clone());
        return returnvalue;
    }


    // ______________________________________________________________________
    //
    // TdomIsVisitable:: / mixin InvariablyVisitable
    // ______________________________________________________________________

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the call selects the visitor's overload for Element_line.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher identifier) {
        // Passes this element to the matcher's action overload for Element_line.
        identifier.action(this);
    }

    public final Element_line checkRequiredAttrs() {

        // With no attributes, there is nothing to check, so the element is returned as is for
        // chaining.
        return this;
    }


    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo pairing the element name with this class on every call.
        return new TypedDTD.ElementInfo(name, Element_line.class);
    }
}
