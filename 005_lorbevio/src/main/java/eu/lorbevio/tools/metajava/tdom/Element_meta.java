/*
 * Models an XML element named meta that has no attributes and no children, and lets it be built
 * from several sources: a plain constructor, a DOM element or content mapping, a list of sibling
 * elements (semiparsing), a SAX event stream, or a decoding input stream. The static parse and
 * semiparse helpers come in single, zero-or-more, one-or-more and optional forms, and all of them
 * recognise this type by name (streams) or by TAG_INDEX (element lists). Encoding writes no
 * content, and decoding reads none, so a decoded instance is simply a new empty element. Two
 * lazily created factory objects expose the parse and decode entry points to generic runtime code.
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
 * Schemaelement name = meta
 */
@User
public class Element_meta
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The tag index of this element type.
     */
    public static final int TAG_INDEX = 190;

    /** The element name as constant string. */
    public static final String TAG_NAME = "meta";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /** The QName as type name instance. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);


    /**
     * Normal constructor (empty element).
     */
    public Element_meta() {
        // The shared NamespaceName goes to the superclass; set() is then called so every
        // constructor path ends the same way, though there is no content to assign.
        super(name);
        set();
    }



    /**
     * Parsor constructor.
     */
    private Element_meta(org.w3c.dom.Element elem, Extension ext,
                         TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // The element is built from the DOM node through the superclass alone; because meta has no
        // content, nothing further is read from elem here.
        super(elem);
    }

    /** Constructs the element from a content mapping. */
    Element_meta(ContentMapping cm, Extension ext,
                 TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // extractElement pulls the DOM element out of the mapping, and the parsor constructor does
        // the rest.
        this(extractElement(cm), ext, listener);
    }



    /**
     * Semiparsor constructor - PRIVATE.
     */
    @SafeVarargs
    private Element_meta(TypedAttribute.__PreAtts preatts, TypedSubstantial<Extension>... children)
            throws TdomContentException
    {
        super(name);
        // The children are passed to the superclass's empty-content semiparse, since this type
        // declares no children of its own.
        semiparseEmpty(children);
        set();
    }

    /**
     * Semiparsor constructor - to be used by users.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_meta(Attributes attrs,
                         TypedSubstantial<Extension>... children)
            throws TdomContentException
    {
        // Chaining to the private constructor handles the children before any attribute is
        // applied; the __preAtts marker only selects that overload.
        this(TypedAttribute.__preAtts, children); // PRE-INIT !!!
        // A null attrs argument skips attribute setup entirely.
        if (attrs != null) initAttrsSafe(null, null, attrs);
    }

    /**
     * Constructor without Attributes, only Subelems.
     */
    @SafeVarargs
    public Element_meta(TypedSubstantial<Extension>... elems)
            throws TdomContentException
    {
        // Same as the attribute-taking constructor with attrs left out, so no attribute
        // initialisation happens.
        this(TypedAttribute.__preAtts, elems);
    }



    /**
     * Sets the content; called by the normal and semiparsing constructors.
     */
    public void set(
                    )
    {
    }



    // ============================================ Decoding functions

    /** Encodes the content. */
    @Override
    public final void encode(EncodingOutputStream eos, Extension ext) throws IOException
    {
    }

    /**
     * Decodes the content.
     */
    static Element_meta decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream eis, Extension ext)
            throws TdomContentException, IOException
    {
        // Matching the empty encode above, nothing is read from eis and a fresh empty instance is
        // returned.
        Element_meta typed = new Element_meta();

        return typed;
    }



    // ================================================= eyecatcher methods

    /** Collects the child nodes into the given list. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> parts)
    {
    }



    // ============================= Static content infos for parsing etc.

    /** The tag index of this element type. */
    @Override
    public final int getTagIndex()
    {
        // Both lookahead and semiparse compare against this value, so it is what identifies a meta
        // among mixed Element instances.
        return TAG_INDEX;
    }



    // =============================== Parse stream methods using Locator

    static Element_meta parse(org.w3c.dom.Element elem, Extension ext,
                               TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_meta(elem, ext, listener);
    }

    static Element_meta parse(ContentMapping cm, Extension ext,
                               TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_meta(cm, ext, listener);
    }

    /**
     * Cached factory; it stays null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor<? extends Element_meta, Element, Extension, RuntimeException>
            parseClosure = null;

    /**
     * Creates the factory on the first call that finds the field null and returns the cached
     * object from then on.
     */
    static TypedContent.ParsingConstructor<? extends Element_meta, Element, Extension, RuntimeException>
    getParseClosure()
    {
        // Make-lazy...
        if (parseClosure == null) {
            // Both newInstance overloads forward to the matching static parse, for a content
            // mapping or a SAX stream.
            parseClosure = new TypedContent.ParsingConstructor<
                    Element_meta, Element,
                    Extension, RuntimeException
                    >() {
                @Override
                public final Element_meta newInstance(
                        ContentMapping cm, Extension ext,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return Element_meta.parse(cm, ext, listener);
                }

                @Override
                public final Element_meta newInstance(
                        SAXEventStream stream, Extension ext,
                        TypedNode.ParseListener<Element>
                                listener)
                        throws TdomXmlException, TdomContentException
                {
                    return Element_meta.parse(stream, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Cached decoding factory, filled lazily by getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_meta, Extension, RuntimeException>
                decodeClosure = null;

    /**
     * Same lazy pattern as getParseClosure, with decode as the target.
     */
    static TypedContent.DecodingConstructor<? extends Element_meta, Extension, RuntimeException>
    getDecodeClosure()
    {
        // Make-lazy...
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<
                    Element_meta,
                    Extension, RuntimeException
                    >() {
                @Override
                public final Element_meta newInstance(
                        eu.lorbevio.tools.tdom.runtime.DecodingInputStream eis, Extension ext)
                        throws TdomContentException, IOException
                {
                    return Element_meta.decode(eis, ext);
                }
            };
        }
        return decodeClosure;
    }



// ======================================================== streams ====

    static Element_meta[] parseStar(SAXEventStream s, Extension ext,
                                     TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Zero or more: the loop ends at the first event that is not a meta start tag, so input
        // with no meta yields an empty array instead of an error.
        ArrayList<Element_meta> result =
                new ArrayList<Element_meta>();
        while (lookahead(s, ext, false)) result.add(parse(s, ext, listener));
        return result.toArray(new Element_meta[result.size()]);
    }

    static Element_meta[] parsePlus(SAXEventStream s, Extension ext,
                                     TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_meta> result =
                new ArrayList<Element_meta>();
        // One or more: the first parse runs without a lookahead, so a missing meta is reported by
        // matchStartElement rather than returning an empty array.
        do {
            result.add(parse(s, ext, listener));
        } while (lookahead(s, ext, false));
        return result.toArray(new Element_meta[result.size()]);
    }

    static Element_meta parseOptional(SAXEventStream s, Extension ext,
                                       TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Returns null, not an exception, when the next event is not a meta start tag.
        if (lookahead(s, ext, false)) return parse(s, ext, listener);
        else return null;
    }

    static boolean lookahead(SAXEventStream s, Extension ext, boolean required)
    {
        // Only the element name is tested; ext and required do not affect the result.
        return s.lookaheadStartElement(name);
    }

    public static Element_meta parse(SAXEventStream s, Extension ext,
                                      TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed, and endLoc is taken just
        // before the end tag.
        Location startLoc = s.getLocation();
        matchStartElement(s, name);
        // Ethereal nodes found right after the start tag are read here; since meta has no content,
        // they sit between the start and end tags and are stored as preceding ethereals.
        List preEthereals = extractEthereals(s);
        Element_meta result = new Element_meta();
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
    static Element_meta[] semiparseStar(LookaheadIterator<? extends Element> e)
            throws TdomContentException
    {
            // Same star pattern as parseStar, but over already built elements, matched by tag
            // index.
            ArrayList<Element_meta> result =
                    new ArrayList<Element_meta>();
            while (lookahead(e, false)) result.add(semiparse(e));
            return result.toArray(new Element_meta[result.size()]);
    }

    /**
     * Internal: Semiparse in a sequence.
     * @throws TdomContentException
     * @throws TdomContentEndException
     */
    static Element_meta[] semiparsePlus(LookaheadIterator<? extends Element> e)
            throws TdomContentException
    {
            ArrayList<Element_meta> result =
                    new ArrayList<Element_meta>();
            // If the iterator is empty, the first semiparse throws TdomContentEndException, so one
            // or more is enforced.
            do result.add(semiparse(e));
            while (lookahead(e, false));
            return result.toArray(new Element_meta[result.size()]);
    }

    /**
     * Semiparse in a sequence.
     */
    @Opt
    static Element_meta semiparseOptional(LookaheadIterator<? extends Element> e)
            throws TdomContentException
    {
        // Returns null, without consuming anything, when the next element is not a meta or the
        // iterator is empty.
        if (lookahead(e, false)) return semiparse(e);
        else return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> e, boolean required)
    {
        // Peeks at position 0 without advancing; an empty iterator gives false, not an exception.
        if (e.hasNext()) {
            Element item = e.lookahead(0);
            return item.getTagIndex() == TAG_INDEX;
        }
        else
            return false;
    }

    static Element_meta semiparse(LookaheadIterator<? extends Element> e)
            throws TdomContentException
    {
        if (e.hasNext()) {
            final Element item = e.lookahead(0);
            final int tagIndex = item.getTagIndex();
            // Only a match advances the iterator. A wrong element throws TdomContentException
            // naming it and is left in place, and an exhausted iterator throws
            // TdomContentEndException.
            switch (tagIndex) {
            case TAG_INDEX:
                // The cast depends on tag index 190 belonging only to this class.
                return (Element_meta) e.next();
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
        // Double dispatch: calling visit with this picks the Visitor overload for Element_meta.
        visitor.visit(this);
    }



    /** Identification-by-action acceptor. */
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same dispatch for matchers, picking the action overload for Element_meta.
        matcher.action(this);
    }

    // =================================== Required attributes check method

    /**
     * Returns this element; there are no required attributes to check.
     */
    public final Element_meta checkRequiredAttrs()
    {
        // Returns this so the call can be chained, for example after a semiparsing constructor.
        return this;
    }

// ===================================================== DTD call-back

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Links the element name to this class for DTD lookups.
        return new TypedDTD.ElementInfo(name, Element_meta.class);
    }

}
