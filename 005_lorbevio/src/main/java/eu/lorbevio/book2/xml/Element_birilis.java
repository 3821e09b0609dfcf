package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element with the content model businessYear, optional comment, then zero or more group, in
 * that order. Instances come from the content constructor, DOM parsing, SAX stream parsing,
 * semiparsing a flat element list, or decoding. Every route keeps the same rules: businessYear is
 * set, a null comment means absent, and the group array is never null.
 */
@User
public class Element_birilis
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * The index which is reported by {@link #getTagIndex()}.
     */
    public static final int TAG_INDEX = 2;
    /*
     * Fields for mandatory elements:
     */
    Element_businessYear elem_1_businessYear;
    /*
     * Fields for optional elements:
     */
    Element_comment elem_1_comment;
    /*
     * Fields for repetitive elements:
     */
    Element_group[] elems_1_group;
    /**
     * The names of the GI.
     */
    public static final String TAG_NAME = "birilis";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "birilis";
    /**
     * The {@link NamespaceName} of this element.
     */
    public static final NamespaceName name =
            new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Creates a new instance from the given content elements.
     *
     * @param _elem_1_businessYear a {@link Element_businessYear}
     * @param _elem_1_comment a {@link Element_comment} (optional)
     * @param _elems_1_group zero or more {@link Element_group}
     */
    @User
    public Element_birilis(
            Element_businessYear _elem_1_businessYear,
            Element_comment _elem_1_comment,
            Element_group... _elems_1_group) {
        super(name);
        set(_elem_1_businessYear, _elem_1_comment, _elems_1_group);
    }

    /**
     * Parses this element from XML/DOM.
     *
     * @param elem the DOM element to parse
     * @param _params parse parameters
     * @param listener parsing callback, or {@code null}
     * @throws TdomContentException if the element has mismatching content
     * @throws TdomAttributeException if an attribute is missing or illegal
     */
    private Element_birilis(
            org.w3c.dom.Element elem,
            Extension _params,
            TypedNode.ParseListener< Element> listener)
            throws TdomContentException, TdomAttributeException {
        super(elem);
        // The mapping holds one slot per content particle in declaration order: slot 0 is
        // businessYear, slot 1 is comment and slot 2 is the group run.
        ContentMapping ctt = DTD.dtd.parseContent(elem);
        // Each read below takes the next slot via k++, so reordering the three statements would
        // hand a particle the wrong slot.
        int k = 0;
        elem_1_businessYear =
                Element_businessYear.parse(
                        ctt.getElem(k++), _params, listener);
        // The comment slot is passed on whether or not a comment was present; parseOptional
        // decides between a value and absence.
        elem_1_comment =
                TypedElement.parseOptional(
                        Element_comment.getParseClosure(),
                        ctt.getElem(k++), _params, listener);
        // The class argument lets parseStar build an array of the exact element type.
        elems_1_group =
                TypedElement.parseStar(
                        Element_group.getParseClosure(), ctt.getElem(k++), _params,
                        listener, Element_group.class);
        return;
    }

    /**
     * Internally used alternative implementation of
     * {@link #Element_birilis(org.w3c.dom.Element, Extension, TypedNode.ParseListener)},
     * in case the intermediate content mapping has already been created.
     *
     * @param ctt the content mapping
     * @param _params parse parameters
     * @param listener parsing callback, or {@code null}
     * @throws TdomContentException if the element has mismatching content
     * @throws TdomAttributeException if an attribute is missing or illegal
     */
    Element_birilis(
            ContentMapping ctt,
            Extension _params,
            TypedNode.ParseListener< Element> listener)
            throws TdomContentException, TdomAttributeException {
        // Recovers the DOM element and re-enters the DOM constructor, so the content is mapped
        // again from that element.
        this(extractElement(ctt), _params, listener);
    }

    /**
     * Internally used semi-dynamic parsing constructor.
     *
     * @param _preAtts (hack!) for uniquely identifying the correct constructor
     * @param _elems content of this component (will be semi-parsed in the
     * constructor)
     *
     * @see #semiparse(LookaheadIterator)
     */
    @SafeVarargs
    private Element_birilis(
            TypedAttribute.__PreAtts _preAtts,
            Element... _elems)
            throws TdomContentException {
        super(name);
        // One iterator is shared by the three semiparse calls below, and each consumes only its
        // own elements, so they must run in content-model order.
        final LookaheadIterator li =
                new LookaheadIterator<>(_elems);
        final Element_businessYear _elem_1_businessYear =
                Element_businessYear.semiparse(li);
        final Element_comment _elem_1_comment =
                Element_comment.semiparseOptional(li);
        final Element_group[] _elems_1_group =
                Element_group.semiparseStar(li);
        set(_elem_1_businessYear, _elem_1_comment, _elems_1_group);
        /*
         * consume and check remaining elements:
         */
        if(li.hasNext()) {
            // The cast is needed because the iterator is declared without a type argument.
            throw new TdomContentException(
                    /*position*/ null,
                    ((Element) li.next()).getName());
        }
    }

    /**
     * Dynamic constructor for XML-compatible content. Will copy all element
     * references which are given as parameters; no copies of the passed
     * elements will be created. An exception will be thrown if the passed
     * elements or attributes do not fit the datatype.
     *
     * @param _atts attributes to initialize, or {@code null}
     * @param _elems content elements: one {@link Element_businessYear}, an
     * optional {@link Element_comment} and zero or more {@link Element_group}
     * @throws TdomContentException if the element contents do not fit the
     * datatype
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_birilis(
            @Opt final Attributes _atts,
            Element... _elems)
            throws TdomContentException {
        // Content is checked before attributes are applied, so ill-fitting content fails before
        // any attribute work.
        this(TypedAttribute.__preAtts, _elems);

        // A null attribute set leaves the attributes untouched.
        if(_atts != null) {
            initAttrsSafe(/*Parent:*/null, /*Location:*/null, _atts);
        }
    }

    /**
     * Dynamic constructor for XML-compatible content.Will copy all element
     * references which are given as parameters; no copies of the passed
     * elements will be created. An exception will be thrown if the passed
     * elements do not fit the datatype.
     *
     * @param _elems content elements: one {@link Element_businessYear}, an
     * optional {@link Element_comment} and zero or more {@link Element_group}
     * @throws TdomContentException if the element contents do not fit the
     * datatype
     */
    @SafeVarargs
    @User
    public Element_birilis(
            Element... _elems)
            throws TdomContentException {
        // call the other dynamic constructor:
        this(TypedAttribute.__preAtts, _elems);
    }

    /**
     * Using this variant of the "set" method, all data of this component can be
     * set at once.
     *
     * @param _elem_1_businessYear a {@link Element_businessYear}
     * @param _elem_1_comment a Element_comment (optional)
     * @param _elems_1_group zero or more {@link Element_group}
     */
    @User
    public void set(
            Element_businessYear _elem_1_businessYear,
            Element_comment _elem_1_comment,
            Element_group... _elems_1_group) {
        // The mandatory businessYear goes through checkStrict, while the optional comment is
        // stored as given, with null meaning absent.
        this.elem_1_businessYear =
                checkStrict("elem_1_businessYear", _elem_1_businessYear);
        this.elem_1_comment = _elem_1_comment;
        // The clone stops later changes to the caller's array from reaching this element; a null
        // array fails at clone with a NullPointerException.
        this.elems_1_group =
                checkStar("elems_1_group", _elems_1_group.clone());
        return;
    }

    @Override
    public final void encode(
            EncodingOutputStream eos, Extension params)
            throws IOException {
        // Children are written in content-model order, the same order decode reads them.
        elem_1_businessYear.encode(
                /*checkRequired*/false, eos, params);
        Element.encodeOptional(
                /*checkRequired*/false, elem_1_comment, eos, params);
        Element.encodeStar(/*checkRequired*/false, elems_1_group, eos, params);
        return;
    }

    /**
     * Decodes and returns a (not optional) element of this type.
     */
    static Element_birilis decode(
            DecodingInputStream dis, Extension params)
            throws TdomContentException, TdomAttributeException, IOException {
        // Java evaluates arguments left to right, so the stream is read as businessYear, comment,
        // then groups, matching encode.
        return new Element_birilis(
                Element_businessYear.decode(dis, params),
                (Element_comment)Element.decodeOptional(
                Element_comment.getDecodeClosure(), dis, params),
                (Element_group[])Element.decodeStar(
                Element_group.getDecodeClosure(), dis, params,
                Element_group.class));
    }

    @Override
    public void __dumpElementSnapshot(final List< TypedSubstantial< Extension>> dst) {
        // Children are listed in document order, and an absent comment adds nothing. For example,
        // no comment and 3 groups give 4 entries.
        dst.add( elem_1_businessYear);
        if(elem_1_comment != null)
            dst.add( elem_1_comment);
        for (final Element_group _elem_1_group : elems_1_group)
            dst.add( _elem_1_group);
    }

    /**
     * Returns the index which is specific to this element.
     *
     * @return the index "2"
     */
    @Override
    public final int getTagIndex() {
        // This must stay equal to TAG_INDEX, because lookahead and semiparse match on TAG_INDEX
        // and would otherwise reject instances of this class.
        return 2;
    }

    /*
     * ======================= Access Methods for Elements =====================
     */
    /**
     * <b>Tag: &lt;businessYear&gt;</b></br>
     *
     * @return a {@link Element_businessYear}
     */
    @User
    public Element_businessYear getElem_1_businessYear() {
        return elem_1_businessYear;
    }

    /**
     * <b>Tag: &lt;businessYear&gt;</b>
     *
     * @param newElem_1_businessYear a {@link Element_businessYear}
     * @return the replaced Element_businessYear
     */
    @User
    public Element_businessYear setElem_1_businessYear(
            Element_businessYear newElem_1_businessYear) {
        // The old value is read before the overwrite so that it can be returned.
        final Element_businessYear old_Elem_1_businessYear =
                getElem_1_businessYear();
        this.elem_1_businessYear =
                checkStrict("newElem_1_businessYear", newElem_1_businessYear);
        return old_Elem_1_businessYear;
    }

    /**
     * <b>Tag: &lt;comment&gt; (optional)</b></br>
     *
     * @return whether optional element is present
     */
    @User
    public boolean hasElem_1_comment() {
        return this.elem_1_comment != null;
    }

    /**
     * <b>Tag: &lt;comment&gt; (optional)</b></br>
     *
     * @return a Element_comment (optional)
     */
    @User
    @Opt
    public Element_comment getElem_1_comment() {
        return this.elem_1_comment;
    }

    /**
     * <b>Tag: &lt;comment&gt; (optional)</b></br>
     *
     * @param newElem_1_comment a Element_comment (optional)
     * @return the replaced Element_comment
     */
    @User
    public Element_comment setElem_1_comment(
            @Opt final Element_comment newElem_1_comment) {
        final Element_comment old_Elem_1_comment =
                getElem_1_comment();
        this.elem_1_comment = checkStrict("newElem_1_comment", newElem_1_comment);
        return old_Elem_1_comment;
    }

    /**
     * <b>Tag: &lt;group&gt; (zero or more)</b></br>
     *
     * @return an array containing all {@link Element_group} elements
     */
    @User
    public Element_group[] getElems_1_group() {
        // The stored array itself is returned, with no clone, so writes into it change this
        // element.
        return this.elems_1_group;
    }

    /**
     * <b>Tag: &lt;group&gt; (zero or more)</b></br>
     *
     * @param i the (zero based) index of element to return
     * @return the {@code i}-th {@link Element_group} element
     */
    @User
    public Element_group getElem_1_group(int i) {
        // Valid indices run from 0 to countElems_1_group() - 1; any other index throws
        // ArrayIndexOutOfBoundsException.
        return this.elems_1_group[i];
    }

    /**
     * <b>Tag: &lt;group&gt; (zero or more)</b>
     *
     * @return the number of elements
     */
    public int countElems_1_group() {
        return this.elems_1_group.length;
    }

    /**
     * Utility function: Visits (all) the <b>Tag: &lt;group&gt; (zero or more)</b>
     * elements of this element; visiting order is document order, ie. starting
     * with the first sub-element. The central method
     * {@link Visitor#visit(eu.lorbevio.book2.xml.Element_group)} of the visitor will be
     * called for each of them.
     *
     * @param matcher the visitor to use
     */
    @User
    public void visitElems_1_group(Visitor matcher) {
        for (int i = 0; i < this.elems_1_group.length; ++i) {
            matcher.visit(this.elems_1_group[i]);
        }
        return;
    }

    /**
     * <b>Tag: &lt;group&gt; (zero or more)</b>
     *
     * @param i the (zero based) index of element to set
     * @param newElem_1_group the new {@link Element_group} element
     * @return the replaced {@link Element_group}
     */
    @User
    public Element_group setElem_1_group(
            int i,
            Element_group newElem_1_group) {
        final Element_group old_Elem_1_group =
                getElem_1_group(i);
        // The old value is fetched first, so a bad index fails before anything is stored.
        this.elems_1_group[i] = checkStrict("newElem_1_group", newElem_1_group);
        return old_Elem_1_group;
    }

    /**
     * <b>Tag: &lt;group&gt; (zero or more)</b></br>
     * Sets all {@link Element_group} elements of this component at once.
     *
     * @param newElems_1_group an array containing the new {@link Element_group}
     * elements which will newly be stored in this component; the passed array
     * will be cloned, no references on this array will be kept
     * @return the old array of {@link Element_group} elements (containing all
     * previous {@link Element_group} elements of this component)
     */
    @User
    public Element_group[] setElems_1_group(
            Element_group... newElems_1_group) {
        // The previous array is handed back to the caller and is no longer referenced here once
        // the new clone is stored.
        final Element_group[] old_Elems_1_group = this.elems_1_group;
        this.elems_1_group =
                checkStar("newElems_1_group", newElems_1_group.clone());
        return old_Elems_1_group;
    }

    /*
     * ======================== Static Parsing Methods ========================
     */
    /**
     * This is an internal parse method.
     */
    static Element_birilis parse(org.w3c.dom.Element elem, Extension params, TypedNode.ParseListener< Element> listener)
            throws TdomContentException, TdomAttributeException {
        return new Element_birilis(elem, params, listener);
    }

    /**
     * This is an internal parse method, only to be used by
     * {@link #getParseClosure()}.
     */
    static Element_birilis parse(ContentMapping ctt, Extension params, TypedNode.ParseListener< Element> listener)
            throws TdomContentException, TdomAttributeException {
        return new Element_birilis(ctt, params, listener);
    }

    /**
     * Returns an object containing a "parsing closure", which means an object
     * implicitly representing a method which can be used by
     * {@link TypedElement.parseOptional()} and
     * {@link TypedElement.parseStar()}. The object is created lazily and
     * cached.
     *
     * @return parsing closure
     */
    static TypedContent.ParsingConstructor<? extends Element_birilis, Element, Extension, TdomAttributeException> getParseClosure() {
        // Created on first use and reused by all later calls.
        if(parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_birilis, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_birilis newInstance(ContentMapping ctt, Extension params, TypedNode.ParseListener< Element> listener)
                        throws TdomContentException, TdomAttributeException {
                    // The content-mapping route goes through the DOM constructors.
                    return parse(ctt, params, listener);
                }

                @Override
                public Element_birilis newInstance(SAXEventStream in, Extension ex, TypedNode.ParseListener< Element> listener)
                        throws TdomXmlException, TdomContentException, TdomAttributeException {
                    // The stream route goes through the SAX parse method below.
                    return parse(in, ex, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_birilis, Element, Extension, TdomAttributeException> parseClosure;

    /**
     * Returns an object containing a "decoding closure", which means an object
     * implicitly representing a method which can be used by
     * {@link #decodeOptional()} and {@link #decodeStar()}.
     *
     * @return decoding closure
     */
    static TypedContent.DecodingConstructor<? extends Element_birilis, Extension, TdomAttributeException> getDecodeClosure() {
        if(decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_birilis, Extension, TdomAttributeException>() {
                @Override
                public Element_birilis newInstance(DecodingInputStream dis, Extension params)
                        throws TdomContentException, TdomAttributeException, IOException {
                    return decode(dis, params);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_birilis, Extension, TdomAttributeException> decodeClosure;

    /**
     * Parses zero or more elements of this type from a
     * {@link SAXEventStream}.
     *
     * @param in the source
     * @param params the parameter object
     * @param listener parsing callback, or {@code null}
     * @return the elements which have been parsed
     * @see #parse(SAXEventStream, Extension, TypedNode.ParseListener)
     */
    static Element_birilis[] parseStar(SAXEventStream in, Extension params, TypedNode.ParseListener< Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        final ArrayList< Element_birilis> result = new ArrayList<>();
        // Stops at the first start tag that is not birilis and leaves it unconsumed. If none
        // match, the result is an empty array.
        while(lookahead(in, params, false)) {
            result.add(parse(in, params, listener));
        }
        return result.toArray(new Element_birilis[result.size()]);
    }

    /**
     * Parses one or more elements of this type from a
     * {@link SAXEventStream}.
     *
     * @param in the source
     * @param params the parameter object
     * @param listener parsing callback, or {@code null}
     * @return the elements which have been parsed
     * @see #parse(SAXEventStream, Extension, TypedNode.ParseListener)
     */
    static Element_birilis[] parsePlus(SAXEventStream in, Extension params, TypedNode.ParseListener< Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        final ArrayList< Element_birilis> result = new ArrayList<>();
        // The first parse is unconditional, so at least one element is required and a missing one
        // fails inside parse.
        do {
            result.add(parse(in, params, listener));
        } while(lookahead(in, params, false));
        return result.toArray(new Element_birilis[result.size()]);
    }

    /**
     * Parses an optional (single) element of this type from a
     * {@link SAXEventStream}.
     *
     * @param in the source
     * @param params the parameter object
     * @param listener parsing callback, or {@code null}
     * @return a parsed element of this type (or {@code null}, if none was
     * present)
     * @see #parse(SAXEventStream, Extension, TypedNode.ParseListener)
     */
    static Element_birilis parseOptional(SAXEventStream in, Extension params, TypedNode.ParseListener< Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Returns null when the next start tag is anything other than birilis.
        return (lookahead(in, params, false)
                ? parse(in, params, listener)
                : null);
    }

    /**
     * Probes if {@link #parse()} may return an element of this component, with
     * a lookahead of the passed {@link SAXEventStream}.
     *
     * @param in the source
     * @param params the parameter object
     * @param mayskip (not used)
     * @return whether the next unconsumed element in the stream is a start tag
     * for this element
     *
     */
    static boolean lookahead(SAXEventStream in, Extension params, boolean mayskip) {
        // Only the element name of the next start tag is compared; params and mayskip have no
        // effect.
        return in.lookaheadStartElement(name);
    }

    public static Element_birilis parse(
            SAXEventStream stream,
            Extension params,
            TypedNode.ParseListener< Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        stream.getLocation();
        matchStartElement(stream, name);
        // Ethereals before the first child are collected now and attached to the result once it
        // exists.
        final List pre = extractEthereals(stream);
        // Children are read in content-model order: the required businessYear, then an optional
        // comment, then the group run.
        final Element_businessYear _elem_1_businessYear =
                Element_businessYear.parse(stream, params, listener);
        final Element_comment _elem_1_comment =
                Element_comment.parseOptional(stream, params, listener);
        final Element_group[] _elems_1_group =
                Element_group.parseStar(stream, params, listener);
        stream.getLocation();
        // The end tag must follow the group run directly, so any other child element makes the
        // match fail here.
        matchEndElement(stream, name);
        // Built through the content constructor, so the same checks and array cloning as set
        // apply.
        final Element_birilis result = new Element_birilis(
                _elem_1_businessYear, _elem_1_comment, _elems_1_group);
        if(!pre.isEmpty()) {
            result.getPrecedingEthereals().addAll(pre);
        }
        // Ethereals following the end tag are attached as trailing ethereals of this element.
        final List post = extractEthereals(stream);
        if(!post.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(post);
        }
        // The listener is called only after the element is complete, including its ethereals.
        // Children were parsed with the same listener before this point.
        if(listener != null) {
            listener.element(result);
        }
        return result;
    }

    /**
     * Semiparses every element which is reported by the passed
     * {@link LookaheadIterator} by {@link #lookahead()} and collects the
     * results in a result array.
     *
     * @param in the source to read from
     * @return a result array
     */
    static Element_birilis[] semiparseStar(LookaheadIterator< ? extends Element> in) throws TdomContentException {
        final ArrayList< Element_birilis> result =
                new ArrayList<>();
        // Stops at the first element with another tag index and leaves it in the iterator for the
        // caller.
        while(lookahead(in, /*mayskip:*/false)) {
            result.add(semiparse(in));
        }
        return result.toArray(new Element_birilis[result.size()]);
    }

    /**
     * Semiparses every element which is reported by the passed
     * {@link LookaheadIterator} by {@link #lookahead()} and collects the
     * results in a result array.
     *
     * @param in the source to read from
     * @return a result array
     * @throws TdomContentException if the first element is missing or does not fit
     */
    static Element_birilis[] semiparsePlus(LookaheadIterator< ? extends Element> in) throws TdomContentException {
        final ArrayList< Element_birilis> result =
                new ArrayList<>();
        do {
            // The first semiparse is unconditional, so an empty iterator fails with
            // TdomContentEndException.
            result.add(semiparse(in));
        } while(lookahead(in, /*mayskip:*/false));
        return result.toArray(new Element_birilis[result.size()]);
    }

    /**
     * Semiparses an optional element which is reported by the passed
     * {@link LookaheadIterator} by {@link #lookahead()}.
     *
     * @param in the source to read from
     * @return the semiparsed element, or {@code null} if none is present
     */
    static
    @Opt
    Element_birilis semiparseOptional(LookaheadIterator< ? extends Element> in) throws TdomContentException {
        // Returns null, and consumes nothing, when the next element is not of this type.
        return (lookahead(in, /*mayskip*/false)
                ? semiparse(in)
                : null);
    }

    /**
     * Probes if {@link #semiparse()} may return an element of this component.
     *
     * @param in the source to read from
     * @param mayskip <i>(not used)</i>
     * @return {@code true} if the next element returned by
     * {@link LookaheadIterator#lookahead()} is a start tag for this element;
     * {@code false} in any other case
     */
    static boolean lookahead(LookaheadIterator< ? extends Element> in, boolean mayskip) {
        // The match uses the tag index rather than the name. The hasNext test keeps lookahead(0)
        // from being called at the end.
        return (in.hasNext() && (in.lookahead(0).getTagIndex() == Element_birilis.TAG_INDEX));
    }

    /**
     * From the passed {@link LookaheadIterator}, removes the next object which
     * is expected to represent an element of this type, and returns it.If the
     * end of the iterator was already reached this method fails with a
     * {@link TdomContentEndException} while an object of incompatible type will
     * yield a {@link TdomContentException}. <br />
     * On the other hand, if the object is an instance of the
     * (XML element) class {@link Element_birilis} it is returned as is.
     *
     * @param in the source to read from
     * @return the next component which has been parsed
     */
    static Element_birilis semiparse(LookaheadIterator< ? extends Element> in) throws TdomContentException {
        // Running out of elements is reported as TdomContentEndException, separate from a wrong
        // element.
        if(!in.hasNext()) {
            throw new TdomContentEndException(/*location:*/null);
        }
        Element x = in.lookahead(0);
        // The check peeks before consuming, so a mismatch leaves the iterator unchanged.
        if(x.getTagIndex() == Element_birilis.TAG_INDEX) {
            // The cast relies on tag index 2 being reported only by this class.
            return (Element_birilis)(in.next());
        } else {
            throw new TdomContentException(/*location:*/null, x.getName());
        }
    }

    /*
     * ============================ Visitor Pattern ============================
     */
    /**
     * Returns this component to a {@link Visitor}, which will immediately call its
     * matcher method {@link Visitor#visit(Element_birilis)}.
     */
    @Override
    public void host(Visitor matcher) {
        matcher.visit(this);
    }

    /*
     * ======================= Matchable-Implementation ========================
     */
    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }

    /**
     * Nothing is checked here and the element itself is returned, which allows call chaining.
     */
    public final Element_birilis checkRequiredAttrs() {
        return this;
    }

    /*
     * ========================== Structural Features ==========================
     */
    /**
     * @return an object describing the structure of this generated component
     * class: name, namespace prefix, local name and Java class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call.
        return new TypedDTD.ElementInfo(name, Element_birilis.class);
    }
}
