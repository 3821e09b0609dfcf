/*
 * Holds the content of one t_seq element, a t_LSeq child followed by a number child, and builds it
 * in five ways: from the two children directly, from a DOM element, from a list of already built
 * elements (semiparsing), from a SAX event stream, or from a binary stream. Every path fills the
 * two child fields in the same order: t_LSeq first, then number. Encoding writes the children in
 * that order and decoding reads them back in that order. The static parse and decode closures wrap
 * the matching static methods and are created once on first request. The star, plus and optional
 * helpers repeat or skip a parse based on a one-step lookahead.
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
 * Class {@code t_seq} represents the content of an occurrence of XML element
 * {@code t_seq} in the DTD, and provides means to read, parse, create, set,
 * get, and write such items.
 * 
 * The following sections document the content model of XML element {@code t_seq}
 * itself (formal description of the languages it possibly contains). It may
 * be not sufficient to understand the content of all items in this language
 * solely from this formal specification. The documentation of the element
 * class in the DTD and/or the documentation of the java classes may be
 * required.
 * 
 * <h5>The DTD:</h5>
 * 
 * <pre>
 *  
 *  t_seq.m.SEQ ::= t_LSeq number
 *  
 * </pre>
 */
@Undocumented
public class Element_t_seq
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The iterator-based lookahead and semiparse compare an element's getTagIndex() with this
     * value to recognise a t_seq among already built elements, and getTagIndex() returns it.
     */
    public static final int TAG_INDEX = 11;

    /**
     * First child in content-model order. Each parse, decode, encode and snapshot path handles it
     * before elem_1_number.
     */
    Element_t_LSeq elem_1_t_LSeq;

    /**
     * Second child. It is always read or written after elem_1_t_LSeq.
     */
    Element_number elem_1_number;

    /**
     * The name of this xml element.
     */
    public static final String TAG_NAME = "t_seq";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from TAG_NAME alone. The SAX path uses it to match the start and end tags and for
     * lookahead, and getInterfaceInfo reports it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Created on the first getParseClosure call and returned unchanged on later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_t_seq, Element, Extension, RuntimeException>
    parseClosure;

    /**
     * Created on the first getDecodeClosure call and reused afterwards, like parseClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_t_seq, Extension, RuntimeException>
    decodeClosure;

    // Constructor

    public Element_t_seq (Element_t_LSeq p_elem_1_t_LSeq,
                          Element_number p_elem_1_number)
    {
        // Runs the public setter, so both children pass through checkStrict before they are
        // stored.
        super(name);
        set(p_elem_1_t_LSeq,
            p_elem_1_number);
    }

    // (private) constructor for direct parsing (used only by parse() below)

    private Element_t_seq (org.w3c.dom.Element element,
                           Extension extension,
                           TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(element);
        // The DTD maps the DOM element's children onto the content model. Slot 0 is expected to be
        // the t_LSeq and slot 1 the number.
        ContentMapping cm = DTD.dtd.parseContent(element);
        // The index advances by one per child, so each parse call reads the next slot in
        // content-model order.
        int index = 0;
        // These fields are assigned directly, not through set, so checkStrict is not applied on
        // this DOM path.
        elem_1_t_LSeq =
                Element_t_LSeq.parse(cm.getElem(index++),
                                     extension,
                                     listener);
        elem_1_number =
                Element_number.parse(cm.getElem(index++),
                                     extension,
                                     listener);
    }

    // constructor for parsing from cached model:

    Element_t_seq (ContentMapping cm,
                   Extension extension,
                   TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Recovers the DOM element from the cached mapping and delegates to the DOM constructor,
        // which runs parseContent on that element again.
        this(extractElement(cm),
             extension,
             listener);
    }

    // (private) constructor for semiparsing

    @SafeVarargs
    private Element_t_seq (TypedAttribute.__PreAtts dummy,
                           Element... contentElems)
            throws TdomContentException
    {
        super(name);
        // Wraps the given elements so each child's semiparse can peek at the next one before
        // consuming it.
        Iterators.MultipleLookaheadIterator<Element> source =
                new Iterators.MultipleLookaheadIterator<Element>(contentElems);
        Element_t_LSeq tmp_elem_1_t_LSeq;
        Element_number tmp_elem_1_number;
        // The children are taken from the iterator in content-model order. A number placed before
        // the t_LSeq therefore does not match the first step.
        tmp_elem_1_t_LSeq =
                Element_t_LSeq.semiparse(source);
        tmp_elem_1_number =
                Element_number.semiparse(source);
        set(tmp_elem_1_t_LSeq,
            tmp_elem_1_number);
        // Any element left after the two children is surplus. For example, with (t_LSeq, number,
        // number) the third element raises TdomContentException naming that element.
        if(source.hasNext()) {
            throw new TdomContentException(null,
                                           source.next().getName());
        }
    }

    // Constructor for direct tree generation (inside (Semi)TypedNode Factory)

    @SemiparsingConstructor
    @SafeVarargs
    public Element_t_seq (/* Attributes */ Attributes attrs,
                          Element... contentElems)
            throws TdomContentException
    {
        // Builds the content first; attributes are applied afterwards and only when attrs is
        // non-null.
        this(TypedAttribute.__preAtts,
             contentElems);
        if(attrs != null)
            this.initAttrsSafe(null,
                               null,
                               attrs);
    }

    // Constructor for direct tree generation (outside of (Semi)TypedNode
    // Factory)

    @SafeVarargs
    public Element_t_seq (Element... contentElems)
            throws TdomContentException
    {
        // Same as the factory constructor but with no attributes to apply.
        this(TypedAttribute.__preAtts,
             contentElems);
    }

    // setter

    public void set (Element_t_LSeq p_elem_1_t_LSeq,
                     Element_number p_elem_1_number)
    {
        // The stored value is whatever checkStrict returns, cast back to the field type. The
        // string names the slot for the check.
        elem_1_t_LSeq =
                (Element_t_LSeq) checkStrict("elem_1_t_LSeq",
                                             p_elem_1_t_LSeq);
        elem_1_number =
                (Element_number) checkStrict("elem_1_number",
                                             p_elem_1_number);
    }

    // Encoding
    @Override
    public final void encode (EncodingOutputStream encos,
                              Extension extension)
            throws IOException
    {
        // Writes t_LSeq before number, the order decode reads them in. Each child gets false as
        // its first argument.
        elem_1_t_LSeq.encode(false,
                             encos,
                             extension);
        elem_1_number.encode(false,
                             encos,
                             extension);
    }

    // Decoding - analog constructor for decoding from binary stream

    static Element_t_seq decode (DecodingInputStream decis,
                                 Extension extension)
            throws IOException,
                TdomContentException
    {
        // Reads the children in the order encode wrote them, then builds the node through the
        // public constructor so set's checks apply. Location and ethereals are not restored on
        // this path.
        Element_t_seq result;
        Element_t_LSeq elem_1_t_LSeq =
                Element_t_LSeq.decode(decis,
                                      extension);
        Element_number elem_1_number =
                Element_number.decode(decis,
                                      extension);
        result =
                new Element_t_seq(elem_1_t_LSeq,
                                  elem_1_number);
        return result;
    }

    // Constructing a list of child elements and text snapshots that represent
    // the current state of this node.
    // This service may be called on containers/elements that currently undergo
    // a parsing/creating process. The dumped snapshot does not grow/change
    // after invocation of the service.
    // Depending on the current state, the content may contain null elements.

    @Override
    public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> dst)
    {
        // Adds the current field values in content-model order. During DOM parsing, for example,
        // elem_1_number is still null while the t_LSeq child is being parsed.
        dst.add(elem_1_t_LSeq);
        dst.add(elem_1_number);
    }

    @Override
    public final int getTagIndex ()
    {
        return TAG_INDEX;
    }

    // Accessors to instance components, setter and getter:

    @Undocumented
    public Element_t_LSeq getElem_1_t_LSeq ()
    {
        return elem_1_t_LSeq;
    }

    /**
     * Returns the replaced child, so a caller can reuse or reattach it. The new value is checked
     * by checkStrict under the name newElem_1_t_LSeq.
     */
    @Undocumented
    public Element_t_LSeq setElem_1_t_LSeq (Element_t_LSeq newElem_1_t_LSeq)
    {
        // The old value is captured before the field is overwritten; reading it afterwards would
        // return the new child.
        Element_t_LSeq retval = getElem_1_t_LSeq();
        elem_1_t_LSeq =
                (Element_t_LSeq) checkStrict("newElem_1_t_LSeq",
                                             newElem_1_t_LSeq);
        return retval;
    }

    @Undocumented
    public Element_number getElem_1_number ()
    {
        return elem_1_number;
    }

    /**
     * Same contract as setElem_1_t_LSeq, applied to the number child.
     */
    @Undocumented
    public Element_number setElem_1_number (Element_number newElem_1_number)
    {
        // Captured first so the previous number can be returned after replacement.
        Element_number retval = getElem_1_number();
        elem_1_number =
                (Element_number) checkStrict("newElem_1_number",
                                             newElem_1_number);
        return retval;
    }

    // API for parsing from DOM (primary entry point for parsing)

    static Element_t_seq parse (org.w3c.dom.Element elem,
                                Extension extension,
                                TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Entry point for the DOM path; all the work happens in the private DOM constructor.
        return new Element_t_seq(elem,
                                 extension,
                                 listener);
    }

    // API for parsing from cached ContentMapping (supposed to be used in
    // dedicated parse methods only):

    static Element_t_seq parse (ContentMapping cm,
                                Extension extension,
                                TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Goes through the cached-model constructor, which re-extracts the DOM element from cm.
        return new Element_t_seq(cm,
                                 extension,
                                 listener);
    }

    // Same function as above, realized via objects (for static use):

    /**
     * Returns a handle with the same functionality as the {@link #parse}
     * method, but as an explicit object.
     */
    static TypedContent.ParsingConstructor<? extends Element_t_seq, Element, Extension, RuntimeException>
    getParseClosure ()
    {
        // Built on first use; later calls return the same instance.
        if(parseClosure == null) {
            parseClosure =
                    new
                            TypedContent.ParsingConstructor<Element_t_seq, Element, Extension, RuntimeException>()
                            {

                                // Handles a cached ContentMapping by forwarding to the
                                // ContentMapping parse overload.
                                @Override
                                public Element_t_seq newInstance (ContentMapping cm,
                                                                  Extension extension,
                                                                  TypedNode.ParseListener<Element> listener)
                                        throws TdomContentException
                                {
                                    return Element_t_seq.parse(cm,
                                                               extension,
                                                               listener);
                                }

                                // Handles a SAX event stream by forwarding to the SAXEventStream
                                // parse overload.
                                @Override
                                public Element_t_seq newInstance (SAXEventStream sep,
                                                                  Extension extension,
                                                                  TypedNode.ParseListener<Element> listener)
                                        throws TdomXmlException,
                                            TdomContentException
                                {
                                    return Element_t_seq.parse(sep,
                                                               extension,
                                                               listener);
                                }

                            };
        }
        return parseClosure;
    }

    /**
     * Returns a handle with the same functionality as the {@link #decode}
     * method, but as an explicit object.
     */
    static TypedContent.DecodingConstructor<? extends Element_t_seq, Extension, RuntimeException>
    getDecodeClosure ()
    {
        // Lazily built like parseClosure and returned unchanged afterwards.
        if(decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_t_seq, Extension, RuntimeException>() {

                        @Override
                        public Element_t_seq newInstance (DecodingInputStream s,
                                                          Extension e)
                                throws IOException,
                                    TdomContentException
                        {
                            return Element_t_seq.decode(s,
                                                        e);
                        }

                    };
        }
        return decodeClosure;
    }

    // methods for repeating/optional elements:

    static Element_t_seq[] parseStar (SAXEventStream sep,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
            throws TdomXmlException,
                TdomContentException
    {
        // Parses t_seq elements while the next SAX event is a t_seq start tag. With no match the
        // result is an empty array, not null.
        ArrayList<Element_t_seq> items = new ArrayList<Element_t_seq>();
        while(lookahead(sep,
                        extension,
                        false))
            items.add(parse(sep,
                            extension,
                            listener));
        return items.toArray(new Element_t_seq[items.size()]);
    }

    static Element_t_seq[] parsePlus (SAXEventStream sep,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
            throws TdomXmlException,
                TdomContentException
    {
        // Unlike parseStar, the first parse runs without a lookahead. A missing first t_seq is
        // left for parse to reject, and later ones are taken while the lookahead matches.
        ArrayList<Element_t_seq> items = new ArrayList<Element_t_seq>();
        do {
            items.add(parse(sep,
                            extension,
                            listener));
        } while(lookahead(sep,
                          extension,
                          false));
        return items.toArray(new Element_t_seq[items.size()]);
    }

    static Element_t_seq parseOptional (SAXEventStream sep,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomXmlException,
                TdomContentException
    {
        // Returns null when the next event is not a t_seq start tag, without consuming anything.
        if(lookahead(sep,
                     extension,
                     false))
            return parse(sep,
                         extension,
                         listener);
        return null;
    }

    static boolean lookahead (SAXEventStream sep,
                              Extension extension,
                              boolean withEthereal)
    {
        // Only the start-tag name decides the result; extension and withEthereal are not
        // consulted.
        return sep.lookaheadStartElement(name) ? true : false;
    }

    // API for parsing from SAXEventStream (primary entry point for parsing)

    public static Element_t_seq parse (SAXEventStream sep,
                                       Extension extension,
                                       TypedNode.ParseListener<Element> listener)
            throws TdomXmlException,
                TdomContentException
    {
        // The start location is read before the start tag is consumed, so it marks the beginning
        // of the element.
        Location startLocation = sep.getLocation();
        matchStartElement(sep,
                          name);
        // Ethereals found right after the start tag are kept and later attached as this node's
        // preceding ethereals.
        List precedingEthereals = extractEthereals(sep);
        Element_t_LSeq elem_1_t_LSeq =
                Element_t_LSeq.parse(sep,
                                     extension,
                                     listener);
        Element_number elem_1_number =
                Element_number.parse(sep,
                                     extension,
                                     listener);
        // The end location is read before the end tag is matched, so it points at the closing tag.
        Location endLocation = sep.getLocation();
        matchEndElement(sep,
                        name);
        // Building through the public constructor runs set's checks on the two parsed children.
        Element_t_seq result =
                new Element_t_seq(elem_1_t_LSeq,
                                  elem_1_number);
        result.setLocation(startLocation,
                           endLocation);
        if(!precedingEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(precedingEthereals);
        // Ethereals collected after the end tag go into the trailing list of the result's ethereal
        // container.
        List trailingEthereals = extractEthereals(sep);
        if(!trailingEthereals.isEmpty())
            result.getEtherealContainer()
                    .getTrailingEthereals()
                    .addAll(trailingEthereals);
        // The listener is called only after the result has its location and ethereals set. A null
        // listener is allowed and simply skipped.
        if(listener != null)
            listener.element(result);
        return result;
    }

    // methods for repeating/optional elements (for semiparsing):

    static Element_t_seq[] semiparseStar (Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        // Consumes consecutive t_seq elements from the iterator; none present gives an empty
        // array.
        ArrayList<Element_t_seq> items = new ArrayList<Element_t_seq>();
        while(lookahead(source,
                        false))
            items.add(semiparse(source));
        return items.toArray(new Element_t_seq[items.size()]);
    }

    static Element_t_seq[] semiparsePlus (Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        ArrayList<Element_t_seq> items = new ArrayList<Element_t_seq>();
        do {
            // The first semiparse runs unconditionally, so an empty or mismatching source makes it
            // throw instead of returning an empty array.
            items.add(semiparse(source));
        } while(lookahead(source,
                          false));
        return items.toArray(new Element_t_seq[items.size()]);
    }

    @Opt
    static Element_t_seq semiparseOptional (Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        // Returns null when the next element is not a t_seq; the iterator is left where it was.
        if(lookahead(source,
                     false))
            return semiparse(source);
        return null;
    }

    static boolean lookahead (Iterators.MultipleLookaheadIterator<? extends Element> source,
                              boolean withEthereal)
    {
        // An exhausted iterator gives false rather than an exception, which ends the star and plus
        // loops.
        if(!source.hasNext())
            return false;
        Element elem = source.lookahead(0);
        // Matches on the tag index only, without reading the element's content.
        return (elem.getTagIndex() == TAG_INDEX) ? true : false;
    }

    // SemiParsing contents from MultipleLookaheadIterator
    static Element_t_seq semiparse (Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        Element item;
        // An empty source raises TdomContentEndException, separate from the mismatch case below.
        if(!source.hasNext())
            throw new TdomContentEndException(null);
        item = source.lookahead(0);
        // A wrong element raises TdomContentException carrying that element's name.
        if(item.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null,
                                           item.getName());
        // The element is taken with next() only after both checks pass. The cast relies on tag
        // index 11 belonging to this class.
        return (Element_t_seq) source.next();
    }

    @Override
    public void host (Visitor visitor)
    {
        // Double dispatch: the visitor's visit overload for this type is called with this node.
        visitor.visit(this);
    }

    @Override
    public void identify (BaseMatcher visitor)
    {
        // Passes this node to the matcher's action overload for this type.
        visitor.action(this);
    }

    /**
     * Validates the attributes. This is a dummy method (there are no
     * attributes in this class)
     */
    public final Element_t_seq checkRequiredAttrs ()
    {
        // The element declares no attributes, so it returns this unchanged for call chaining.
        return this;
    }

    /**
     * @see TypedDTD
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo ()
    {
        // Pairs the element name with this class for the TypedDTD element table.
        return new TypedDTD.ElementInfo(name,
                                        Element_t_seq.class);
    }
}
