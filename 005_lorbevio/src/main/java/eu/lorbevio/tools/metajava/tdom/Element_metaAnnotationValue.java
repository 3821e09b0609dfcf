/*
 * Models an XML element named metaAnnotationValue whose content is exactly one meta child, held in
 * elem_1_meta. It can be built directly from that child, from a DOM element through the DTD's
 * content mapping, from a list of elements (semiparsing, which rejects missing or extra children),
 * from a SAX stream, or from a decoding stream. Encoding and decoding both pass straight through
 * to the child, so the serialized form of this element is the child's form. The static parse and
 * semiparse helpers follow the same single, star, plus and optional pattern as Element_meta, keyed
 * on tag index 184. In the SAX path the child is parsed between this element's start and end tags,
 * and the listener hears about the child before the parent.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Schemaelement name = metaAnnotationValue
 */
@User
public class Element_metaAnnotationValue
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The tag index of this element type.
     */
    public static final int TAG_INDEX = 184;

    /** The element name as constant string. */
    public static final String TAG_NAME = "metaAnnotationValue";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /** The QName as type name instance. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);


    /**
     * Normal constructor (with all children).
     */
    public Element_metaAnnotationValue(Element_meta elem_1_meta
                  )
    {
        // The name goes to the superclass, and the child is then stored through set so it passes
        // the same checkStrict as every other assignment.
        super(name);
        set(elem_1_meta
        );
    }



    /**
     * Parsor constructor.
     */
    private Element_metaAnnotationValue(org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(elem);
        // The DTD maps the DOM element's children onto its content model, and that mapping is what
        // the child parse below consumes.
        final ContentMapping cm = DTD.dtd.parseContent(elem);
        // The ext and listener arguments are passed on to the meta parse, which builds the child
        // from the mapping.
        this.elem_1_meta = Element_meta.parse(cm, ext, listener);
    }

    /** Constructs the element from a content mapping. */
    Element_metaAnnotationValue(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // extractElement recovers the DOM element from the mapping, and the parsor constructor
        // then maps its content again.
        this(extractElement(cm), ext, listener);
    }



    /**
     * Semiparsor constructor - PRIVATE.
     */
    @SafeVarargs
    private Element_metaAnnotationValue(TypedAttribute.__PreAtts preatts, Element... children)
            throws TdomContentException
    {
        super(name);
        // The varargs children are wrapped in a LookaheadIterator so Element_meta.semiparse can
        // peek at the first one before consuming it.
        LookaheadIterator<Element> it =
                new LookaheadIterator<Element>(children);
        // Element_meta.semiparse requires the first child to be a meta. No children gives
        // TdomContentEndException, and a different element gives TdomContentException.
        this.set(Element_meta.semiparse(it));
        // Anything left after the one meta is rejected. For example, children (meta, meta) fail on
        // the second meta, whose name appears in the exception.
        if (it.hasNext())
                // a remaining element is unexpected
                throw new TdomContentException(null,
                        it.next().getName());
    }

    /**
     * Semiparsor constructor - to be used by users.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_metaAnnotationValue(Attributes attrs,
                         Element... children)
            throws TdomContentException
    {
        // Content is checked first through the private constructor, then attributes are applied
        // when attrs is not null.
        this(TypedAttribute.__preAtts, children); // PRE-INIT !!!
        if (attrs != null) initAttrsSafe(null, null, attrs);
    }

    /**
     * Constructor without Attributes, only Subelems.
     */
    @SafeVarargs
    public Element_metaAnnotationValue(Element... elems)
            throws TdomContentException
    {
        // No attribute initialisation happens. The elems must still be exactly one meta, or the
        // private constructor throws.
        this(TypedAttribute.__preAtts, elems);
    }



    // ===================================== Normal simple content accessors

    Element_meta elem_1_meta;


    /**
     * Sets the content; called by the normal and semiparsing constructors.
     */
    public void set(Element_meta elem_1_meta
    )
    {
        // The child is checked through checkStrict, with the field name as the label.
        this.elem_1_meta = checkStrict("elem_1_meta", elem_1_meta);
    }



    // ============================================ Decoding functions

    /** Encodes the content. */
    @Override
    public final void encode(EncodingOutputStream eos, Extension ext) throws IOException
    {
        // The child's inherited three-argument encode writes the only content. decode below
        // mirrors this by reading one meta.
        elem_1_meta.encode(false, eos, ext);
    }

    /**
     * Decodes the content.
     */
    static Element_metaAnnotationValue decode(DecodingInputStream eis, Extension ext)
            throws TdomContentException, IOException
    {
        // The decoded child is wrapped through the public constructor, so set's checkStrict also
        // applies to decoded data.
        Element_metaAnnotationValue typed = new Element_metaAnnotationValue(
             Element_meta.decode(eis, ext)
        );

        return typed;
    }



    // ================================================= eyecatcher methods

    /** Collects the child nodes into the given list. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> parts)
    {
        // The snapshot always holds exactly one part, the meta child.
        parts.add(elem_1_meta);
    }



    // ============================= Static content infos for parsing etc.

    /** The tag index of this element type. */
    @Override
    public final int getTagIndex()
    {
        // lookahead and semiparse compare against this value to recognise this type among mixed
        // elements.
        return TAG_INDEX;
    }



    // ====================================== Visible translators e|i

    /**
     * Returns the meta child.
     */
    @User
    public Element_meta getElem_1_meta()
    {
        // Returns the stored child without copying it.
        return elem_1_meta;
    }

    /**
     * Replaces the meta child and returns the previous one.
     */
    @User
    public Element_meta setElem_1_meta(Element_meta newElem_1_meta)
    {
        // The old child is read before it is replaced. For example, replacing child A with B
        // returns A and leaves B in the field, after B has passed checkStrict.
        Element_meta preset = this.getElem_1_meta();
        this.elem_1_meta = checkStrict("newElem_1_meta", newElem_1_meta);
        return preset;
    }



    // =============================== Parse stream methods using Locator

    static Element_metaAnnotationValue parse(org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Builds from a DOM element through the parsor constructor, which also parses the child.
        return new Element_metaAnnotationValue(elem, ext, listener);
    }

    static Element_metaAnnotationValue parse(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Goes through the content-mapping constructor, which extracts the DOM element first.
        return new Element_metaAnnotationValue(cm, ext, listener);
    }

    /**
     * Cached parse factory, null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor<? extends Element_metaAnnotationValue, Element, Extension, RuntimeException>
            parseClosure = null;

    /**
     * Creates the factory on the first call that finds it null and returns the cached object
     * afterwards.
     */
    static TypedContent.ParsingConstructor<? extends Element_metaAnnotationValue, Element, Extension, RuntimeException>
    getParseClosure()
    {
        // Make-lazy...
        if (parseClosure == null) {
            // Each newInstance overload forwards to the static parse for its input kind.
            parseClosure = new TypedContent.ParsingConstructor<
                    Element_metaAnnotationValue, Element,
                    Extension, RuntimeException
                    >() {
                @Override
                public final Element_metaAnnotationValue newInstance(
                        ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return Element_metaAnnotationValue.parse(cm, ext, listener);
                }

                @Override
                public final Element_metaAnnotationValue newInstance(
                        SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element>
                                listener)
                        throws TdomXmlException, TdomContentException
                {
                    return Element_metaAnnotationValue.parse(stream, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Cached decode factory, filled lazily.
     */
    private static TypedContent.DecodingConstructor<? extends Element_metaAnnotationValue, Extension, RuntimeException>
                decodeClosure = null;

    /**
     * Same lazy pattern as getParseClosure, with decode as the target.
     */
    static TypedContent.DecodingConstructor<? extends Element_metaAnnotationValue, Extension, RuntimeException>
    getDecodeClosure()
    {
        // Make-lazy...
        if (decodeClosure == null) {
            // The anonymous factory's only job is to call decode.
            decodeClosure = new TypedContent.DecodingConstructor<
                    Element_metaAnnotationValue,
                    Extension, RuntimeException
                    >() {
                @Override
                public final Element_metaAnnotationValue newInstance(
                        DecodingInputStream eis, Extension ext)
                        throws TdomContentException, IOException
                {
                    return Element_metaAnnotationValue.decode(eis, ext);
                }
            };
        }
        return decodeClosure;
    }



// ======================================================== streams ====

    static Element_metaAnnotationValue[] parseStar(SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Zero or more: the loop stops at the first event that is not a metaAnnotationValue start
        // tag, and yields an empty array when there is none.
        ArrayList<Element_metaAnnotationValue> result =
                new ArrayList<Element_metaAnnotationValue>();
        while (lookahead(s, ext, false)) result.add(parse(s, ext, listener));
        return result.toArray(new Element_metaAnnotationValue[result.size()]);
    }

    static Element_metaAnnotationValue[] parsePlus(SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // One or more: the first parse has no lookahead guard, so a missing element fails inside
        // matchStartElement.
        ArrayList<Element_metaAnnotationValue> result =
                new ArrayList<Element_metaAnnotationValue>();
        do {
            result.add(parse(s, ext, listener));
        } while (lookahead(s, ext, false));
        return result.toArray(new Element_metaAnnotationValue[result.size()]);
    }

    static Element_metaAnnotationValue parseOptional(SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Returns null when the next event is not this element's start tag.
        if (lookahead(s, ext, false)) return parse(s, ext, listener);
        else return null;
    }

    static boolean lookahead(SAXEventStream s, Extension ext, boolean required)
    {
        // Only the element name is compared; ext and required are not consulted.
        return s.lookaheadStartElement(name);
    }

    public static Element_metaAnnotationValue parse(SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed, and the end location just
        // before the end tag.
        Location startLoc = s.getLocation();
        matchStartElement(s, name);
        // Ethereals right after the start tag and before the meta child become this element's
        // preceding ethereals.
        List preEthereals = extractEthereals(s);
        // The nested Element_meta.parse consumes the whole child, including its own surrounding
        // ethereals and its listener call, before the end tag is matched.
        Element_metaAnnotationValue result = new Element_metaAnnotationValue(

            Element_meta.parse(s, ext, listener)
        );
        Location endLoc = s.getLocation();
        matchEndElement(s, name);
        result.setLocation(startLoc, endLoc);
        if (!preEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals);
        // Collect postceding ethereals...
        preEthereals = extractEthereals(s);
        if (!preEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(preEthereals);
        // attention to this parameter which may be NULL
        if (listener != null) listener.element(result);
        return result;
    }



    // ============================= Semiparsing from enumerable sources

    /**
     * Internal: Semiparse in a sequence.
     * @throws TdomContentEndException
     * @throws TdomContentException
     */
    static Element_metaAnnotationValue[] semiparseStar(LookaheadIterator<? extends Element> e)
            throws TdomContentException
    {
            // Same star pattern over already built elements, matched by tag index.
            ArrayList<Element_metaAnnotationValue> result =
                    new ArrayList<Element_metaAnnotationValue>();
            while (lookahead(e, false)) result.add(semiparse(e));
            return result.toArray(new Element_metaAnnotationValue[result.size()]);
    }

    /**
     * Internal: Semiparse in a sequence.
     * @throws TdomContentException
     * @throws TdomContentEndException
     */
    static Element_metaAnnotationValue[] semiparsePlus(LookaheadIterator<? extends Element> e)
            throws TdomContentException
    {
            ArrayList<Element_metaAnnotationValue> result =
                    new ArrayList<Element_metaAnnotationValue>();
            // An empty iterator makes the first semiparse throw TdomContentEndException, so at
            // least one element is required.
            do result.add(semiparse(e));
            while (lookahead(e, false));
            return result.toArray(new Element_metaAnnotationValue[result.size()]);
    }

    /**
     * Semiparse in a sequence.
     */
    @Opt
    static Element_metaAnnotationValue semiparseOptional(LookaheadIterator<? extends Element> e)
            throws TdomContentException
    {
        // Returns null, consuming nothing, when the next element does not match or none remain.
        if (lookahead(e, false)) return semiparse(e);
        else return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> e, boolean required)
    {
        // Peeks at position 0 without advancing; an empty iterator gives false.
        if (e.hasNext()) {
            Element item = e.lookahead(0);
            return item.getTagIndex() == TAG_INDEX;
        }
        else
            return false;
    }

    static Element_metaAnnotationValue semiparse(LookaheadIterator<? extends Element> e)
            throws TdomContentException
    {
        if (e.hasNext()) {
            final Element item = e.lookahead(0);
            final int tagIndex = item.getTagIndex();
            // Only a matching tag index advances the iterator. A mismatch throws
            // TdomContentException with the element left unconsumed, and an empty iterator throws
            // TdomContentEndException.
            switch (tagIndex) {
            case TAG_INDEX:
                // The cast depends on tag index 184 belonging only to this class.
                return (Element_metaAnnotationValue) e.next();
            default:
                throw new TdomContentException(null, item.getName());
            }
        }
        else throw new TdomContentEndException(null);
    }



    // ====================================================== Visitor case



    /** Callback visitor acceptor. */
    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch to the Visitor overload for Element_metaAnnotationValue.
        visitor.visit(this);
    }



    /** Identification-by-action acceptor. */
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Double dispatch to the matcher's action overload for this type.
        matcher.action(this);
    }

    // =================================== Required attributes check method

    /**
     * Returns this element; there are no required attributes to check.
     */
    public final Element_metaAnnotationValue checkRequiredAttrs()
    {
        // Returns this so the call can be chained, for example after construction.
        return this;
    }

// ===================================================== DTD call-back

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class for DTD lookups.
        return new TypedDTD.ElementInfo(name, Element_metaAnnotationValue.class);
    }

}
