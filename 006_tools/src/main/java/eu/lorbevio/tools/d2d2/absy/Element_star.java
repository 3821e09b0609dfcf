/*
 * Models a "star" element whose content model is empty, so an instance carries only its location,
 * its ethereals and possibly attributes. It can be built from a DOM element, a SAX event stream,
 * binary input or semiparsed content; none of these paths reads any children. encode writes
 * nothing and decode reads nothing, so the binary form of a star is empty and decoding always
 * returns a fresh instance. Enclosing parsers use the lookahead helpers to decide whether a star
 * comes next, either by the start tag name on a SAX stream or by TAG_INDEX on an element iterator.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * There is no content field; every constructor ends with the no-op set, or does nothing beyond
 * calling super.
 */
@Undocumented
public class Element_star
    extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Creates an instance with the tag name and no content; decode and the SAX parse both build
     * their result this way.
     */
    public Element_star() {
        super(name);
        set();
    }

    /**
     * The DOM element's children are not examined here; only the superclass sees elem.
     */
    private Element_star(
                         org.w3c.dom.Element elem,
                         Extension ptt,
                         TypedNode.ParseListener<Element> l)
                    throws TdomContentException {
        // The superclass is built from the DOM element; ptt and l are not used on this path.
        super(elem);

        /* Nothing to parse: the content model is EMPTY. */
    }

    /**
     * Unwraps the DOM element from the mapping and continues on the DOM path.
     */
    Element_star(ContentMapping cm, Extension ptt,
                 TypedNode.ParseListener<Element> l)
                    throws TdomContentException {
        this(extractElement(cm), ptt, l);
    }

    /**
     * Pre-attributes constructor, checking the given content against the empty model.
     * @category Pre-attributes constructor
    */
    @SafeVarargs
    private Element_star(TypedAttribute.__PreAtts a, TypedSubstantial<Extension>... subs)
        throws TdomContentException {
        // semiparseEmpty runs on the given content before set, and any exception it throws is
        // passed on to the caller unchanged.
        super(name);
        semiparseEmpty(subs);
        set();
    }
    /**
     * Semiparsing constructor, checking the given content against the empty model.
     * @param methodParameterAttributes The XML attributes for this instance; may be null.
     * @param methodParameterDirectInput The content, which must match the empty model.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_star(
                        @Opt Attributes methodParameterAttributes,
                        TypedSubstantial<Extension>... methodParameterDirectInput)
                    throws TdomContentException {
        // The marker selects the private constructor; attributes are applied afterwards, and only
        // when non-null.
        this(TypedAttribute.__preAtts,
             methodParameterDirectInput);
        if (methodParameterAttributes != null)
            initAttrsSafe(null,
                          null,
                          methodParameterAttributes);
    }

    /**
     * Semiparsing constructor, checking the given content against the empty model,
     * without XML attributes.
     * @param methodParameterDirectInput The content, which must match the empty model.
     */
    @SafeVarargs
    public Element_star(
                        TypedSubstantial<Extension>... methodParameterDirectInput)
                    throws TdomContentException {
        // The content is checked the same way, with no attribute step.
        this(TypedAttribute.__preAtts,
             methodParameterDirectInput);
    }

    /**
     * The content setter; invoked by the constructors.<br/>
     * (In an empty model, does nothing)
     */
    public void set() {}

    /**
     * Writes no bytes, which is why decode can skip reading from its stream.
     */
    @Override
    public final void encode(EncodingOutputStream out,
                             Extension e)
                    throws IOException {}

    static Element_star decode(DecodingInputStream in,
                               Extension e)
                    throws IOException, TdomContentException {
        // Ignores both the stream and the extension and returns a new empty element, matching
        // encode's empty output.
        return new Element_star();
    }

    /**
     * Adds nothing to taker, since the element has no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> taker) {}

    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    // static utility / closure delegation

    static Element_star parse(org.w3c.dom.Element elem,
                              Extension ptt,
                              TypedNode.ParseListener<Element> l)
                    throws TdomContentException {
        // Entry point for the DOM path, also reached from the ContentMapping overload.
        return new Element_star(elem, ptt, l);
    }

    static Element_star parse(ContentMapping cm,
                              Extension ptt,
                              TypedNode.ParseListener<Element> l)
                    throws TdomContentException {
        return new Element_star(cm, ptt, l);
    }

    /**
     * Lets enclosing content parsers build star children from either a ContentMapping or a SAX
     * stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_star, Element, Extension, RuntimeException> getParseClosure() {

        // Created on the first call and reused on later ones.
        if (parseClosure == null)
            parseClosure =
                         new TypedContent.ParsingConstructor<Element_star, Element, Extension, RuntimeException>() {

                             @Override
                             public Element_star newInstance(ContentMapping cm,
                                                            Extension ptt,
                                                            TypedNode.ParseListener<Element> l)
                                             throws TdomContentException {
                                 return Element_star.parse(cm, ptt, l);
                             }

                             @Override
                             public Element_star newInstance(SAXEventStream in,
                                                            Extension ptt,
                                                            TypedNode.ParseListener<Element> l)
                                             throws TdomContentException,
                                                TdomXmlException {
                                 // The SAX variant delegates to the public parse, which records
                                 // locations and ethereals.
                                 return Element_star.parse(in, ptt, l);
                             }

                         };

        return parseClosure;

    }

    /**
     * Supplies decode to enclosing decoders.
     */
    static TypedContent.DecodingConstructor<? extends Element_star, Extension, RuntimeException> getDecodeClosure() {

        if (decodeClosure == null)
            decodeClosure =
                          new TypedContent.DecodingConstructor<Element_star, Extension, RuntimeException>() {

                              @Override
                              public Element_star newInstance(DecodingInputStream in,
                                                             Extension ptt)
                                              throws IOException, TdomContentException {
                                  return Element_star.decode(in, ptt);
                              }

                          };

        return decodeClosure;

    }

    /**
     * Zero or more: ends at the first event that is not a star start tag.
     */
    static Element_star[] parseStar(SAXEventStream in,
                                       Extension ptt,
                                       TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException {
        ArrayList<Element_star> tmp =
                                new ArrayList<Element_star>();
        while (lookahead(in, ptt, false))
            tmp.add(parse(in, ptt, l));
        return tmp.toArray(new Element_star[tmp.size()]);
    }

    static Element_star[] parsePlus(SAXEventStream in,
                                       Extension ptt,
                                       TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException {
        ArrayList<Element_star> tmp =
                                new ArrayList<Element_star>();
        // Parses once before any lookahead, so at least one star is required.
        do
            tmp.add(parse(in, ptt, l));
        while (lookahead(in, ptt, false));
        return tmp.toArray(new Element_star[tmp.size()]);
    }

    static Element_star parseOptional(SAXEventStream in,
                                         Extension ptt,
                                         TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException {
        // Returns null, consuming nothing, when no star start tag comes next.
        return lookahead(in, ptt, false)
            ? parse(in, ptt, l)
            : null;
    }

    static boolean lookahead(SAXEventStream in, Extension ptt,
                             boolean ethereals) {
        // True only for a start tag named star; nothing is consumed, and ptt and ethereals do not
        // affect the result.
        if (in.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Parses an element of this type from the <code>in</code> referenced <code>SAXEventStream</code>.<p>
     * 
     * @param in    <code>SAXEventStream</code> whose next events are expected to
     *              start an element of this type.
     * @param ptt   the extension in effect while parsing.
     * @param l     listener notified with the parsed element; may be null.
     * @return the parsed element.
     * @category(Parsing) 
     */
    public static Element_star parse(SAXEventStream in,
                                        Extension ptt,
                                        TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException {
        // Taken before the start tag, so the recorded span begins there.
        Location idLoc = in.getLocation();
        // After the start tag, only ethereals are collected before the end tag is matched; there
        // is no content step in between.
        matchStartElement(in, name);

        /* Collect preceding ethereal objects */

        final List beginningEthereals =
                                      extractEthereals(in);

        // Taken before the end tag is matched, so the span closes at the end tag.
        Location idxLoc = in.getLocation();
        matchEndElement(in, name);

        // Built with the default constructor, since there is no content to pass in.
        Element_star c =
                                   new Element_star();
        c.setLocation(idLoc, idxLoc);
        // Ethereals between the start and end tags are stored as preceding ethereals.
        if (!beginningEthereals.isEmpty()) c
            .getPrecedingEthereals()
            .addAll(beginningEthereals);

        /* Collect trailing ethereal objects */

        final List endingEthereals =
                                   extractEthereals(in);

        // Ethereals after the end tag go into the trailing list of the ethereal container.
        if (!endingEthereals.isEmpty()) c
            .getEtherealContainer()
            .getTrailingEthereals()
            .addAll(endingEthereals);
        // invoke the callback, if any
        if (l != null) l.element(c);
        // The listener, when one is given, has been called with the finished element.
        return c;
    }

    /**
     * Semiparses zero or more elements of this type, delegating to single semiparses.
     * @param children iterator over the already constructed elements.
     * @return the semiparsed elements
     * @category Semiparsing
     */
    static Element_star[] semiparseStar(LookaheadIterator<? extends Element> children)
                    throws TdomContentException {
        ArrayList<Element_star> tmp =
                                new ArrayList<Element_star>();
        // Zero or more: stops at an exhausted iterator or a head with another tag index, without
        // consuming that head.
        while (lookahead(children, false))
            tmp.add(semiparse(children));
        return tmp.toArray(new Element_star[tmp.size()]);
    }

    /**
     * Semiparses one or more elements of this type, delegating to single semiparses.
     * @param children iterator over the already constructed elements.
     * @return the semiparsed elements
     * @category Semiparsing
     */
    static Element_star[] semiparsePlus(LookaheadIterator<? extends Element> children)
                    throws TdomContentException {
        ArrayList<Element_star> tmp =
                                new ArrayList<Element_star>();
        // The first semiparse is unconditional, so an empty or non-matching iterator throws.
        do
            tmp.add(semiparse(children));
        while (lookahead(children, false));
        return tmp.toArray(new Element_star[tmp.size()]);
    }

    @Opt
    static Element_star semiparseOptional(LookaheadIterator<? extends Element> children)
            throws TdomContentException {
        // Returns null, consuming nothing, unless the head has this tag index.
        return lookahead(children, false)
            ? semiparse(children)
            : null;
    }

    /**
     * Compares the head's getTagIndex with TAG_INDEX; the beginning flag is not used.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> children, boolean beginning) {
        return children.hasNext() &&
            (children.lookahead(0).getTagIndex() ==
             TAG_INDEX);
    }

    /**
     * Just as method <code>parse</code>, though consuming an iterator of already
     * constructed elements.
     */
    static Element_star semiparse(LookaheadIterator<? extends Element> children)
                    throws TdomContentException {
        // No positions exist for semiparsed input, so a null location goes into the exceptions.
        Element idLoc_idxLoc = null; // no positional info in semiparsing
        // An exhausted iterator throws TdomContentEndException; a matching head is consumed and
        // cast; any other head is left in place and named in a TdomContentException.
        if (children.hasNext()) {
            Element sub = children.lookahead(0);
            if (sub.getTagIndex() == TAG_INDEX)
                return (Element_star) children
                    .next();
        } else throw new TdomContentEndException(
                                                 idLoc_idxLoc);
        throw new TdomContentException(idLoc_idxLoc, children
            .lookahead(0).getName());
    }

    /**
     * Double dispatch to the visitor's overload for Element_star.
     */
    @Override
    public void host(Visitor v) { v.visit(this); }

    /**
     * Double dispatch to the matcher's action overload for this type.
     */
    @Override
    public void identify(BaseMatcher v) { v.action(this); }

    /**
     * This element has no required attributes; returns this instance.
     */
    public final Element_star checkRequiredAttrs() { return this; }

    // ------------------------------------------------------------------------------------------
    //
    // Constants
    //
    // ------------------------------------------------------------------------------------------

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the tag name with this class for DTD lookups.
        return new TypedDTD.ElementInfo(name,
                Element_star.class);
    }

    /**
     * Returned by getTagIndex and compared by the semiparsing lookahead and by semiparse.
     */
    public static final int TAG_INDEX = 41;

    public static final String TAG_NAME = "star";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from TAG_NAME only; this is the name that parse matches and that the SAX lookahead
     * looks for.
     */
    public static final NamespaceName name =
                                           new NamespaceName(
                                                             TAG_NAME);

    /**
     * Cache for getParseClosure; null until the first request.
     */
    private static TypedContent.ParsingConstructor<? extends Element_star, Element, Extension, RuntimeException> parseClosure;

    /**
     * Cache for getDecodeClosure; null until the first request.
     */
    private static TypedContent.DecodingConstructor<? extends Element_star, Extension, RuntimeException> decodeClosure;

}
