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
 * Class {@code tabular} represents the content of an occurrence of XML element
 * {@code tabular} in the DTD, and provides means to read, parse, create, set,
 * get, and write such items.
 * 
 * The following sections document the content model of XML element {@code tabular}
 * itself (formal description of the languages it possibly contains). It may
 * be not sufficient to understand the content of all items in this language
 * solely from this formal specification. The documentation of the element
 * class in the DTD and/or the documentation of the java classes may be
 * required.
 * 
 * <h5>The DTD:</h5>
 * 
 * <pre>
 *  tabular ::= patternsequence
 * </pre>
 */
@Undocumented
public class Element_tabular
        extends Element_atom
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Tag index used by the semiparsing lookahead to recognise this element. It must be unique
     * among this DTD's element classes, because semiparse casts on a match.
     */
    public static final int TAG_INDEX = 33;

    /**
     * The only child. It stands for the whole patternsequence content, and encode and the snapshot
     * use it with no null test.
     */
    Element_patternsequence elem_1_patternsequence;

    /**
     * The name of this xml element.
     */
    public static final String TAG_NAME = "tabular";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    private static TypedContent.ParsingConstructor<? extends Element_tabular, Element, Extension, RuntimeException>
    parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_tabular, Extension, RuntimeException>
    decodeClosure;

    // Constructor

    public Element_tabular (Element_patternsequence p_elem_1_patternsequence)
    {
        // Unlike t_seq, this class extends Element_atom, so a tabular can appear wherever an atom
        // is expected.
        super(name);
        set(p_elem_1_patternsequence);
    }

    // (private) constructor for direct parsing (used only by parse() below)

    private Element_tabular (org.w3c.dom.Element element,
                             Extension extension,
                             TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(element);
        // The mapping is not indexed per child here, because the pattern sequence covers the
        // entire content of tabular.
        ContentMapping cm = DTD.dtd.parseContent(element);
        // the whole content mapping is handed to the pattern sequence
        elem_1_patternsequence =
                Element_patternsequence.parse(cm,
                                              extension,
                                              listener);
    }

    // constructor for parsing from cached model:

    Element_tabular (ContentMapping cm,
                     Extension extension,
                     TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // A cached mapping is turned back into its DOM element, so parsing from a cache takes the
        // same path as parsing from DOM.
        this(extractElement(cm),
             extension,
             listener);
    }

    // (private) constructor for semiparsing

    @SafeVarargs
    private Element_tabular (TypedAttribute.__PreAtts dummy,
                             Element... contentElems)
            throws TdomContentException
    {
        super(name);
        // The pattern sequence must take every content element. The check below turns anything
        // left over into an error.
        Iterators.MultipleLookaheadIterator<Element> source =
                new Iterators.MultipleLookaheadIterator<Element>(contentElems);
        Element_patternsequence tmp_elem_1_patternsequence;
        tmp_elem_1_patternsequence =
                Element_patternsequence.semiparse(source);
        set(tmp_elem_1_patternsequence);
        // Surplus content is rejected with the name of the first unconsumed element.
        if(source.hasNext()) {
            throw new TdomContentException(null,
                                           source.next().getName());
        }
    }

    // Constructor for direct tree generation (inside (Semi)TypedNode Factory)

    @SemiparsingConstructor
    @SafeVarargs
    public Element_tabular (/* Attributes */ Attributes attrs,
                            Element... contentElems)
            throws TdomContentException
    {
        // Content is checked before attributes are applied. If attrs is null, no attribute
        // initialisation takes place.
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
    public Element_tabular (Element... contentElems)
            throws TdomContentException
    {
        // Same as the factory constructor, except that attributes are never initialised.
        this(TypedAttribute.__preAtts,
             contentElems);
    }

    // setter

    public void set (Element_patternsequence p_elem_1_patternsequence)
    {
        // The value passes through checkStrict, the same child check used by
        // setElem_1_patternsequence.
        elem_1_patternsequence =
                (Element_patternsequence) checkStrict("elem_1_patternsequence",
                                                      p_elem_1_patternsequence);
    }

    // Encoding
    @Override
    public final void encode (EncodingOutputStream encos,
                              Extension extension)
            throws IOException
    {
        // No tag or length is written for tabular itself; the binary form is just the pattern
        // sequence, and decode relies on that.
        elem_1_patternsequence.encode(false,
                                      encos,
                                      extension);
    }

    // Decoding - analog constructor for decoding from binary stream

    static Element_tabular decode (DecodingInputStream decis,
                                   Extension extension)
            throws IOException,
                TdomContentException
    {
        // Reads back the single child that encode wrote and wraps it through the checking
        // constructor.
        Element_tabular result;
        Element_patternsequence elem_1_patternsequence =
                Element_patternsequence.decode(decis,
                                               extension);
        result = new Element_tabular(elem_1_patternsequence);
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
        // During an ongoing parse this entry may be null.
        dst.add(elem_1_patternsequence);
    }

    @Override
    public final int getTagIndex ()
    {
        return TAG_INDEX;
    }

    // Accessors to instance components, setter and getter:

    @Undocumented
    public Element_patternsequence getElem_1_patternsequence ()
    {
        return elem_1_patternsequence;
    }

    /**
     * Returns the replaced child so the caller can detach it or reuse it.
     */
    @Undocumented
    public Element_patternsequence setElem_1_patternsequence (Element_patternsequence newElem_1_patternsequence)
    {
        Element_patternsequence retval = getElem_1_patternsequence();
        elem_1_patternsequence =
                (Element_patternsequence) checkStrict("newElem_1_patternsequence",
                                                      newElem_1_patternsequence);
        return retval;
    }

    // API for parsing from DOM (primary entry point for parsing)

    static Element_tabular parse (org.w3c.dom.Element elem,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_tabular(elem,
                                   extension,
                                   listener);
    }

    // API for parsing from cached ContentMapping (supposed to be used in
    // dedicated parse methods only):

    static Element_tabular parse (ContentMapping cm,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_tabular(cm,
                                   extension,
                                   listener);
    }

    // Same function as above, realized via objects (for static use):

    /**
     * Returns a handle with the same functionality as the {@link #parse}
     * method, but as an explicit object.
     */
    static TypedContent.ParsingConstructor<? extends Element_tabular, Element, Extension, RuntimeException>
    getParseClosure ()
    {
        // The closure is created lazily and cached, with no synchronisation; concurrent first
        // calls may create more than one instance.
        if(parseClosure == null) {
            parseClosure =
                    new
                            TypedContent.ParsingConstructor<Element_tabular, Element, Extension, RuntimeException>()
                            {

                                @Override
                                public Element_tabular newInstance (ContentMapping cm,
                                                                    Extension extension,
                                                                    TypedNode.ParseListener<Element> listener)
                                        throws TdomContentException
                                {
                                    return Element_tabular.parse(cm,
                                                                 extension,
                                                                 listener);
                                }

                                @Override
                                public Element_tabular newInstance (SAXEventStream sep,
                                                                    Extension extension,
                                                                    TypedNode.ParseListener<Element> listener)
                                        throws TdomXmlException,
                                            TdomContentException
                                {
                                    return Element_tabular.parse(sep,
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
    static TypedContent.DecodingConstructor<? extends Element_tabular, Extension, RuntimeException>
    getDecodeClosure ()
    {
        // The closure is created lazily and cached, with no synchronisation, in the same way as
        // parseClosure.
        if(decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_tabular, Extension, RuntimeException>() {

                        @Override
                        public Element_tabular newInstance (DecodingInputStream s,
                                                            Extension e)
                                throws IOException,
                                    TdomContentException
                        {
                            return Element_tabular.decode(s,
                                                          e);
                        }

                    };
        }
        return decodeClosure;
    }

    // methods for repeating/optional elements:

    static Element_tabular[] parseStar (SAXEventStream sep,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomXmlException,
                TdomContentException
    {
        ArrayList<Element_tabular> items =
                new ArrayList<Element_tabular>();
        // Zero or more: the loop stops at the first non-tabular start tag, and empty input gives
        // an empty array.
        while(lookahead(sep,
                        extension,
                        false))
            items.add(parse(sep,
                            extension,
                            listener));
        return items.toArray(new Element_tabular[items.size()]);
    }

    static Element_tabular[] parsePlus (SAXEventStream sep,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomXmlException,
                TdomContentException
    {
        ArrayList<Element_tabular> items =
                new ArrayList<Element_tabular>();
        // One or more: the first parse runs unchecked, so a missing element throws instead of
        // returning an empty array.
        do {
            items.add(parse(sep,
                            extension,
                            listener));
        } while(lookahead(sep,
                          extension,
                          false));
        return items.toArray(new Element_tabular[items.size()]);
    }

    static Element_tabular parseOptional (SAXEventStream sep,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
            throws TdomXmlException,
                TdomContentException
    {
        if(lookahead(sep,
                     extension,
                     false))
            return parse(sep,
                         extension,
                         listener);
        // Absence is signalled by null.
        return null;
    }

    static boolean lookahead (SAXEventStream sep,
                              Extension extension,
                              boolean withEthereal)
    {
        // The extension and withEthereal parameters are ignored; only the start tag name is
        // compared.
        return sep.lookaheadStartElement(name) ? true : false;
    }

    // API for parsing from SAXEventStream (primary entry point for parsing)

    public static Element_tabular parse (SAXEventStream sep,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> listener)
            throws TdomXmlException,
                TdomContentException
    {
        // The span runs from before the start tag to just before the end tag.
        Location startLocation = sep.getLocation();
        matchStartElement(sep,
                          name);
        // Ethereals right after the start tag are collected before the child parser sees them and
        // are attached to the result later.
        List precedingEthereals = extractEthereals(sep);
        Element_patternsequence elem_1_patternsequence =
                Element_patternsequence.parse(sep,
                                              extension,
                                              listener);
        Location endLocation = sep.getLocation();
        matchEndElement(sep,
                        name);
        Element_tabular result =
                new Element_tabular(elem_1_patternsequence);
        result.setLocation(startLocation,
                           endLocation);
        if(!precedingEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(precedingEthereals);
        // Ethereals after the end tag go to this element's trailing container.
        List trailingEthereals = extractEthereals(sep);
        if(!trailingEthereals.isEmpty())
            result.getEtherealContainer()
                    .getTrailingEthereals()
                    .addAll(trailingEthereals);
        // The listener is called last, after location and ethereals are set. A null listener is
        // allowed.
        if(listener != null)
            listener.element(result);
        return result;
    }

    // methods for repeating/optional elements (for semiparsing):

    static Element_tabular[] semiparseStar (Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        ArrayList<Element_tabular> items =
                new ArrayList<Element_tabular>();
        while(lookahead(source,
                        false))
            items.add(semiparse(source));
        return items.toArray(new Element_tabular[items.size()]);
    }

    static Element_tabular[] semiparsePlus (Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        ArrayList<Element_tabular> items =
                new ArrayList<Element_tabular>();
        // semiparse throws if no tabular is next, which enforces at least one item.
        do {
            items.add(semiparse(source));
        } while(lookahead(source,
                          false));
        return items.toArray(new Element_tabular[items.size()]);
    }

    @Opt
    static Element_tabular semiparseOptional (Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        if(lookahead(source,
                     false))
            return semiparse(source);
        return null;
    }

    static boolean lookahead (Iterators.MultipleLookaheadIterator<? extends Element> source,
                              boolean withEthereal)
    {
        // At the end of the input the lookahead returns false instead of throwing.
        if(!source.hasNext())
            return false;
        Element elem = source.lookahead(0);
        return (elem.getTagIndex() == TAG_INDEX) ? true : false;
    }

    // SemiParsing contents from MultipleLookaheadIterator
    static Element_tabular semiparse (Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        Element item;
        // Running out of elements is reported with TdomContentEndException, separately from a
        // wrong element type.
        if(!source.hasNext())
            throw new TdomContentEndException(null);
        item = source.lookahead(0);
        if(item.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null,
                                           item.getName());
        // The element is consumed only after its tag index matches, so on a mismatch the iterator
        // is left unchanged.
        return (Element_tabular) source.next();
    }

    @Override
    public void host (Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify (BaseMatcher visitor)
    {
        visitor.action(this);
    }

    /**
     * Validates the attributes. This is a dummy method (there are no
     * attributes in this class)
     */
    public final Element_tabular checkRequiredAttrs ()
    {
        // There are no attributes to validate, so the method returns this, which allows chaining.
        return this;
    }

    /**
     * @see TypedDTD
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo ()
    {
        return new TypedDTD.ElementInfo(name,
                                        Element_tabular.class);
    }
}
