/*
 * Represents the 'double' primitive type as an element with an empty content model. It has no
 * fields and no children, so every way of building it yields an equivalent node that differs only
 * in location, attributes and attached ethereal items. encode writes nothing and decode reads
 * nothing, so the binary form adds no bytes beyond what callers write around it. Semiparsing
 * accepts only an empty list of children, and the SAX parser expects the end tag right after any
 * ethereal items that follow the start tag. Name and tag-index lookahead drive the list parsers,
 * and lazily created closures hand parsing and decoding to generic runtime code.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
 * the primitive type 'double'
 */
@Undocumented
public class Element_doubleType /* Model Empty */
extends Element_builtinType
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * getTagIndex returns this value and semiparse casts when an element carries it, so no other
     * element class may share it.
     */
    public final static int TAG_INDEX = 41;

    /*-------------------------------------------------------------------------*/
    /* NAME                                                                    */
    /*-------------------------------------------------------------------------*/
    public static final String TAG_NAME = "doubleType";
    /**
     * Empty namespace, so the element is matched by its unqualified TAG_NAME through the name
     * field.
     */
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * The single name used for construction and for SAX start and end tag matching.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /*-------------------------------------------------------------------------*/
    /* CONSTRUCTORS                                                            */
    /* For decoding closure, see below                                         */
    /*-------------------------------------------------------------------------*/

    /** absent typesafe-constructor */
    public Element_doubleType() {
        // The no-argument form used by decode and the SAX parser; set is called to match the
        // constructors of elements that have content.
        super(name);
        this.set();
    }

    /**
     * DOM route: only the superclass handles the element, and no children are parsed, so the
     * listener is not passed on.
     */
    private Element_doubleType(org.w3c.dom.Element elem, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomContentException {
        super(elem);

         // Empty.
    }

    /**
     * Builds from a content mapping by extracting the DOM element and running the DOM constructor
     * on it.
     */
    Element_doubleType(ContentMapping mapping, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomContentException {
        this(extractElement(mapping), areg, plistener);
    }


    /**
     * Shared body of the public semiparsing constructors; the first parameter only picks this
     * overload, and its value is not read.
     */
    @SafeVarargs
    private Element_doubleType(
            TypedAttribute.__PreAtts pa,
            TypedSubstantial<Extension> ... cpa)
                    throws TdomContentException {

        super(name);
        // The children are passed to semiparseEmpty, the content check for this empty model; the
        // parameter type is TypedSubstantial rather than Element, so non-element content can be
        // passed as well.
        semiparseEmpty(cpa);
        this.set();
    }

    /**
     * Public semiparsing form: the content is checked first, then any attributes are applied.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_doubleType(
        Attributes attrs,
        TypedSubstantial<Extension> ... cpa)
                throws TdomContentException {
        this(TypedAttribute.__preAtts, cpa);
        // A null attrs skips attribute initialisation.
        if (attrs != null) {
            initAttrsSafe(null, null, attrs);
        }
    }

    /** The vararg version of constructor just for a more convenient calling style. */
    @SafeVarargs
    public Element_doubleType(
        TypedSubstantial<Extension> ... cpa)
                throws TdomContentException {
        // Same as the attribute form with no attributes given.
        this(TypedAttribute.__preAtts, cpa);
    }

    /**
     * With nothing to store, this does nothing; it exists so that construction calls set.
     */
    public void set() {

    }

    /*-------------------------------------------------------------------------*/
    /* ENCODE (and DECODE, see below)                                          */
    /*-------------------------------------------------------------------------*/

    @Override
    public final void encode(EncodingOutputStream out, Extension reg)
    throws IOException {

    }

    /**
     * Reads no bytes from the stream and returns a fresh instance, matching an encode that writes
     * nothing.
     */
    static Element_doubleType decode(DecodingInputStream in, Extension areg)
    throws IOException,
    TdomContentException {
        return new Element_doubleType();
    }

    /**
     * Adds nothing, leaving the caller's list unchanged.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content) {

    }

    /*-------------------------------------------------------------------------*/
    /* ACCESS                                                                  */
    /*-------------------------------------------------------------------------*/
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /*-------------------------------------------------------------------------*/
    /* PARSE methods.                                                          */
    /*-------------------------------------------------------------------------*/
    static Element_doubleType parse(org.w3c.dom.Element e, Extension r, TypedNode.ParseListener<Element> l)
    throws TdomContentException {
        return new Element_doubleType(e, r, l);
    }

    static Element_doubleType parse(ContentMapping cm, Extension r, TypedNode.ParseListener<Element> l)
    throws TdomContentException {
        return new Element_doubleType(cm, r, l);
    }

    /**
     * Created on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_doubleType,Element,Extension,RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_doubleType,Element,Extension,RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Adapter that lets generic runtime code build this class from a content mapping or a
            // SAX stream.
            parseClosure = new TypedContent.ParsingConstructor<Element_doubleType,Element,Extension,RuntimeException>() {

                @Override
                public Element_doubleType newInstance(ContentMapping arg1, Extension arg2, TypedNode.ParseListener<Element> arg3)
                        throws TdomContentException {
                    return Element_doubleType.parse(arg1, arg2, arg3);
                }

                @Override
                public Element_doubleType newInstance(SAXEventStream arg1, Extension arg2, TypedNode.ParseListener<Element> arg3)
                        throws TdomXmlException, TdomContentException {
                    return Element_doubleType.parse(arg1, arg2, arg3);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_doubleType,Extension,RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_doubleType,Extension,RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Adapter for binary decoding, created on the first call and reused afterwards.
            decodeClosure = new TypedContent.DecodingConstructor<Element_doubleType,Extension,RuntimeException>() {

                @Override
                public Element_doubleType newInstance(DecodingInputStream arg1, Extension arg2)
                        throws IOException, TdomContentException {
                    return Element_doubleType.decode(arg1, arg2);
                }
            };
        }
        return decodeClosure;
    }

    /** Parses a possibly empty list of Element_doubleType as arrays as they may be
        returned in SAXEventStreams or SAXEventBuffers. */
    static Element_doubleType[] parseStar(SAXEventStream arg, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomXmlException, TdomContentException {
        // Collects consecutive doubleType elements and returns an empty array when the next event
        // is not one.
        ArrayList<Element_doubleType> tmp = new ArrayList<Element_doubleType>();
        while (lookahead(arg, areg, false)) {
            tmp.add(Element_doubleType.parse(arg, areg, plistener));
        }
        return tmp.toArray(new Element_doubleType[tmp.size()]);
    }

    /** Parses a non-empty list of Element_doubleType as arrays as they may be
        returned in SAXEventStreams or SAXEventBuffers. */
    static Element_doubleType[] parsePlus(SAXEventStream arg, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomXmlException, TdomContentException {
        ArrayList<Element_doubleType> tmp = new ArrayList<Element_doubleType>();
        // Parses one element before looking ahead, so at least one is required and a mismatch
        // throws from parse.
        do {
            tmp.add(Element_doubleType.parse(arg, areg, plistener));
        } while (lookahead(arg, areg, false));
        return tmp.toArray(new Element_doubleType[tmp.size()]);
    }

    static Element_doubleType parseOptional(SAXEventStream arg, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomXmlException, TdomContentException {
        // Returns null instead of throwing when the next event is not this element.
        return lookahead(arg, areg, false) ? Element_doubleType.parse(arg, areg, plistener): null;
    }

    static boolean lookahead(SAXEventStream arg, Extension areg, boolean strict) {
        SAXEventStream arg0 = arg;
        // The test rests only on the start tag name; areg and strict play no part.
        if (arg0.lookaheadStartElement(name)) { return true; }
        return false;
    }

    /**
     * SAX route for empty content: start tag, ethereals, end tag, trailing ethereals, and the
     * listener is notified last.
     */
    public static Element_doubleType parse(SAXEventStream arg, Extension areg, TypedNode.ParseListener<Element> plistener)
    throws TdomXmlException, TdomContentException {
        // Taken before the start tag is consumed, so the recorded range begins at the element's
        // opening.
        Location startloc = arg.getLocation();
        Element.matchStartElement(arg, name);
        // Ethereal items after the start tag; with no children these are all that may come before
        // the end tag.
        List prec_ethereals = extractEthereals(arg);

        // Taken after those ethereals and before the end tag, so the range ends where the end tag
        // begins.
        Location endloc = arg.getLocation();

        Element.matchEndElement(arg, name);
        // The parsed node is a plain new instance, since there is no content to pass in.
        Element_doubleType result = new Element_doubleType();
        result.setLocation(startloc, endloc);

        if (!prec_ethereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(prec_ethereals);
        }
        // Ethereal items after the end tag belong to this node as trailing ethereals.
        List trailing_ethereals = Element.extractEthereals(arg);
        if (!trailing_ethereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailing_ethereals);
        }
        // The listener is optional; when given, it sees the node with its location and ethereals
        // already attached.
        if (plistener != null) {
            plistener.element(result);
        }
        return result;
    }

    /*-------------------------------------------------------------------------*/
    /* semi-PARSE methods.                                                          */
    /*-------------------------------------------------------------------------*/
    /** semiparse method. Matches a possibly empty list of Element_doubleType in a given
        {@link LookaheadIterator} of
        {@link Element}s. */
    static Element_doubleType[] semiparseStar(LookaheadIterator<? extends Element> cit)
    throws TdomContentException {
        // Consumes elements while the next one has this tag index, so an empty or non-matching
        // iterator yields an empty array.
        ArrayList<Element_doubleType> tmp = new ArrayList<Element_doubleType>();
        while (lookahead(cit, false)) {
            tmp.add(Element_doubleType.semiparse(cit));
        }
        return tmp.toArray(new Element_doubleType[tmp.size()]);
    }

    /** semiparse method. Matches a non-empty list of Element_doubleType in a given
        {@link LookaheadIterator} of
        {@link Element}s. */
    static Element_doubleType[] semiparsePlus(LookaheadIterator<? extends Element> cit)
    throws TdomContentException {
        ArrayList<Element_doubleType> tmp = new ArrayList<Element_doubleType>();
        // Takes one element before looking ahead, so at least one is required.
        do {
            tmp.add(Element_doubleType.semiparse(cit));
        } while (lookahead(cit, false));
        return tmp.toArray(new Element_doubleType[tmp.size()]);
    }

    @Opt
    static Element_doubleType semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TdomContentException {
        // Returns null and leaves the iterator untouched when the next element is not a
        // doubleType.
        return lookahead(it, false) ? Element_doubleType.semiparse(it): null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> cit, boolean strict) {
        // Peeks without consuming; an exhausted iterator gives false instead of throwing.
        if (cit.hasNext() && cit.lookahead(0).getTagIndex() == Element_doubleType.TAG_INDEX) { return true; }
        return false;
    }

    static Element_doubleType semiparse(LookaheadIterator<? extends Element> cit)
    throws TdomContentException {
        // Running out of elements raises the end-specific exception, which tells too few children
        // apart from a wrong one.
        if (!cit.hasNext()) { throw new TdomContentEndException(null); }
        Element lt = cit.lookahead(0);
        if (lt.getTagIndex() == Element_doubleType.TAG_INDEX) {
            // The tag-index match above is what the cast relies on.
            return (Element_doubleType) cit.next();
        } else { throw new TdomContentException(null, lt.getName()); }
    }

    /*-------------------------------------------------------------------------*/
    /* Host the given Visitor                                                  */
    /*-------------------------------------------------------------------------*/
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    /*-------------------------------------------------------------------------*/
    /* Identity this object by the given BaseMatcher                           */
    /*-------------------------------------------------------------------------*/
    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }

    /*-------------------------------------------------------------------------*/
    /* Check whether all required attributes are bound                         */
    /*-------------------------------------------------------------------------*/
    public final Element_doubleType checkRequiredAttrs() {

        // No attributes are required, so it returns itself, which lets the call be chained.
        return this;
    }

    /** internal */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for the DTD's element tables.
        return new TypedDTD.ElementInfo(name, Element_doubleType.class);
    }
}
