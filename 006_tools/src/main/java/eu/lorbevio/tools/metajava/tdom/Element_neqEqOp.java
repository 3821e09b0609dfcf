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
 * TypedElement <tt>neqEqOp</tt>.
 * <p>
 * Interface hierarchy: {@link Element_eqOp}
 * <p>
 * Content model: EMPTY
 */
@Undocumented
public class Element_neqEqOp extends Element_eqOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Tag-index.
     * The index of this tag.
     */
    public static final int TAG_INDEX = 123;

    /**
     * Tag-name.
     * The (full qualified) name of this tag.
     */
    public static final String TAG_NAME = "neqEqOp";

    /**
     * The namespace URI of the tag's (full qualified) name.
     */
    public static final String namespaceURI = "";

    /** Prefix of the qualified name. */
    static final String prefix = "";

    /** Local name. */
    static final String localName = "";

    /** The (full qualified) name as an object. */
    public final static NamespaceName name
            = new NamespaceName(TAG_NAME);

    /**
     * Closure for parsing a {@link Element_neqEqOp}.
     * 
     * @see #parse
     * 
     */
    private static TypedContent.ParsingConstructor<? extends Element_neqEqOp, Element, Extension, RuntimeException> parseClosure;

    /**
     * Closure for decoding a {@link Element_neqEqOp} from a {@link DecodingInputStream}.
     * 
     */
    private static TypedContent.DecodingConstructor<? extends Element_neqEqOp, Extension, RuntimeException> decodeClosure;

    /**
     * Constructor of an empty element.
     */
    public Element_neqEqOp()
    {
        // The no-argument constructor is the only way an instance is built from SAX or binary
        // input, because the element is EMPTY and carries no subelements or attributes to restore.
        super(name);
        set();
    }

    /**
     * Constructor from a DOM-{@link org.w3c.dom.Element}.
     * 
     * @throws TdomContentException
     *             when invalid content is detected.
     * 
     */
    private Element_neqEqOp(
            org.w3c.dom.Element element,
            Extension hook,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Only the DOM node is handed to the superclass. Hook and listener are accepted to match
        // the signature shared by all parse constructors, but nothing is read from them, since
        // there is no content to parse.
        super(element);
    }

    /**
     * Constructor from a {@link ContentMapping}.
     * 
     * @throws TdomContentException
     *             when invalid content is detected.
     * 
     */
    Element_neqEqOp(
            ContentMapping content,
            Extension hook,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // The content mapping is reduced to its DOM element and handed to the DOM constructor, so
        // both parse paths build the instance the same way.
        this(extractElement(content), hook, listener);
    }

    /**
     * Constructor for internal use.
     * 
     * @throws TdomContentException
     *             when any content is passed.
     * 
     */
    @SafeVarargs
    private Element_neqEqOp(TypedAttribute.__PreAtts t,
            TypedSubstantial<Extension>... arg)
            throws TdomContentException
    {
        // The superclass is given the static name, not a DOM node, so an instance built from an
        // array has no source location until setLocation is called.
        super(name);
        // An EMPTY content model accepts no substantial arguments. Passing any element here makes
        // construction fail with a TdomContentException, and an empty array is the only valid
        // input.
        semiparseEmpty(arg);
        set();
    }

    /**
     * Constructor from an existing SAX {@link Attributes}-object and an array of {@link TypedSubstantial}-objects.
     * 
     * @param initAttrs
     *            the attributes as SAX {@link Attributes}, may be {@code null}.
     * 
     * @throws TdomContentException
     *             when any content is passed.
     * 
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_neqEqOp(
            Attributes initAttrs,
            TypedSubstantial<Extension>... arg)
            throws TdomContentException
    {
        // Content is checked before attributes are applied, so an invalid argument list aborts
        // construction before any attribute is set.
        this(TypedAttribute.__preAtts, arg);
        // A null Attributes object is allowed and simply leaves the attributes at their defaults.
        if (initAttrs != null) {
            initAttrsSafe(null, null, initAttrs);
        }
    }

    /**
     * Constructor from an array of {@link TypedSubstantial}-objects.
     * 
     * @throws TdomContentException
     *             when any content is passed.
     * 
     */
    @SafeVarargs
    public Element_neqEqOp(TypedSubstantial<Extension>... arg)
            throws TdomContentException
    {
        // Delegates with the shared __preAtts marker. Only that marker parameter sets the private
        // constructor's signature apart from this public varargs one.
        this(TypedAttribute.__preAtts, arg);
    }

    /**
     * Set the contents of this.
     */
    public void set()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void encode(EncodingOutputStream out,
            Extension hook)
            throws IOException
    {
    }

    /**
     * Decode this element from the specified input stream.
     * 
     * @throws TdomContentException
     *             when invalid content is detected.
     * 
     */
    static Element_neqEqOp decode(
            DecodingInputStream in,
            Extension hook)
            throws IOException, TdomContentException
    {

        // Nothing is read from the stream, matching encode, which writes nothing. The two must
        // stay symmetric or later elements in the stream would be misaligned.
        return new Element_neqEqOp();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> sub_list)
    {

        // this element is EMPTY //
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getTagIndex()
    {
        // Semiparsing identifies elements by comparing this index, not the tag name, so it must
        // stay unique among the element classes of this DTD.
        return TAG_INDEX;
    }

    /**
     * Parse this element from an DOM-{@link org.w3c.dom.Element}.
     * 
     * @throws TdomContentException
     *             when invalid content is detected.
     * 
     */
    static Element_neqEqOp parse(
            org.w3c.dom.Element dom,
            Extension hook,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {

        // Hook and listener are passed on, but the listener is not notified on this path, unlike
        // the SAX parse.
        return new Element_neqEqOp(dom, hook, listener);
    }

    /**
     * Parse this element from a {@link ContentMapping}.
     * 
     * @param listener
     *            listener for any <tt>parse</tt>-operation, may be {@code null}.
     * @throws TdomContentException
     *             in case of invalid content.
     * 
     */
    static Element_neqEqOp parse(
            ContentMapping content,
            Extension hook,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {

        // Kept separate from the DOM overload so a caller holding a ContentMapping needs no DOM
        // element.
        return new Element_neqEqOp(content, hook, listener);
    }

    /**
     * Lazily created closure delegating to the {@link #parse}-operations.
     * 
     */
    static TypedContent.ParsingConstructor<? extends Element_neqEqOp, Element, Extension, RuntimeException> getParseClosure()
    {
        // The closure is created on first use and cached. The check is not synchronized, so two
        // threads may each build one, which is harmless because the closures hold no state.
        if (parseClosure == null) {
            parseClosure
                    = new TypedContent.ParsingConstructor<Element_neqEqOp, Element, Extension, RuntimeException>() {
                        public Element_neqEqOp newInstance(ContentMapping source, Extension hook, TypedNode.ParseListener<Element> listener) throws TdomContentException
                        {
                            // Resolves to the static ContentMapping overload of parse, not to the
                            // closure's own newInstance.
                            return parse(source, hook, listener);
                        }

                        public Element_neqEqOp newInstance(SAXEventStream source, Extension hook, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                        {
                            // Resolves to the public SAX overload, so closure users also get
                            // location and ethereal handling.
                            return parse(source, hook, listener);
                        }
                    };
        }
        return parseClosure;
    }

    /**
     * Lazily created closure delegating to the {@link #decode}-operation.
     * 
     */
    static TypedContent.DecodingConstructor<? extends Element_neqEqOp, Extension, RuntimeException> getDecodeClosure()
    {
        // Same lazy caching as for the parse closure; repeated creation is harmless.
        if (decodeClosure == null) {
            decodeClosure
                    = new TypedContent.DecodingConstructor<Element_neqEqOp, Extension, RuntimeException>() {
                        public Element_neqEqOp newInstance(DecodingInputStream source, Extension hook) throws IOException, TdomContentException
                        {
                            // Delegates to decode, which consumes no input for this EMPTY element.
                            return decode(source, hook);
                        }

                    };
        }
        return decodeClosure;
    }

    /** 
     * Equivalent to EBNF "*" for parsing a {@link Element_neqEqOp} from a {@link SAXEventStream}.
     */
    static Element_neqEqOp[] parseStar(
            SAXEventStream es,
            Extension segment,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {

        // Zero matches is valid for "*", and the result is then an empty array rather than null.
        ArrayList<Element_neqEqOp> list = new ArrayList<Element_neqEqOp>();
        // The auxtags flag is ignored by lookahead, so false or true makes no difference here.
        while (Element_neqEqOp.lookahead(es, segment, false)) {
            list.add(parse(es, segment, listener));
        }
        return list.toArray(new Element_neqEqOp[list.size()]);
    }

    /**
     * Equivalent to EBNF "+" for parsing a {@link Element_neqEqOp} from a {@link SAXEventStream}.
     */
    static Element_neqEqOp[] parsePlus(
            SAXEventStream es,
            Extension segment,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {

        // Parses once before testing, so "+" fails with a parse exception when the first start tag
        // is not this element.
        ArrayList<Element_neqEqOp> list = new ArrayList<Element_neqEqOp>();
        do {
            list.add(parse(es, segment, listener));
        } while (Element_neqEqOp.lookahead(es, segment, false));
        // Each loop pass consumes one element, so the array length equals the number of
        // consecutive start tags.
        return list.toArray(new Element_neqEqOp[list.size()]);
    }

    /**
     * Equivalent to EBNF "?" for parsing a {@link Element_neqEqOp} from a {@link SAXEventStream}.
     * @return <tt>null</tt> if the next tag refers to another {@link Element}; otherwise {@link #parse}-operation.
     */
    static Element_neqEqOp parseOptional(
            SAXEventStream es,
            Extension segment,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {

        // Returns null without consuming anything when the next start tag belongs to another
        // element.
        if (Element_neqEqOp.lookahead(es, segment, false)) {
            return Element_neqEqOp.parse(es, segment, listener);
        }
        return null;
    }

    /**
     * Discover if the next XML start-tag refers to this TDOM-{@link Element}.
     * @return the truth-value of the predicate specified by the previous description.
     */
    static boolean lookahead(SAXEventStream es, Extension segment, boolean auxtags)
    {
        // Peeks without consuming. Only the name is compared, and segment and auxtags play no
        // part.
        if (es.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parse this element from a {@link SAXEventStream}.
     * 
     * @param listener
     *            listener for any <tt>parse</tt>-operation, may be {@code null}.
     * @throws TdomContentException
     *             on content errors.
     * @throws TdomXmlException
     *             on XML-errors
     * 
     */
    public static Element_neqEqOp parse(
            SAXEventStream es,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {

        // The start location is captured before the start tag is consumed, so it points at the tag
        // itself.
        Location startLocation = es.getLocation();

        matchStartElement(es, name);

        // Ethereals between the start and end tags are stored as preceding ethereals of the
        // element, since EMPTY content has no subelements to attach them to.
        List precedingEthereals = extractEthereals(es);

        // Taken before matchEndElement, so the end location marks where the end tag begins.
        Location endLocation = es.getLocation();

        // Fails if anything other than this element's end tag follows, which enforces the EMPTY
        // content model.
        matchEndElement(es, name);

        Element_neqEqOp e
                = new Element_neqEqOp();
        e.setLocation(startLocation, endLocation);

        if (!precedingEthereals.isEmpty()) {
            e.getPrecedingEthereals().addAll(precedingEthereals);
        }

        // Ethereals after the end tag are claimed by this element as trailing ethereals, so the
        // next sibling does not see them as preceding.
        List trailingEthereals = extractEthereals(es);

        if (!trailingEthereals.isEmpty()) {
            e.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        if (listener != null) {
            // The listener is notified only after location and ethereals are set, so it always
            // sees a fully built element. A null listener is allowed.
            listener.element(e);
        }
        return e;
    }

    /** 
     * Semiparsing-equivalent to EBNF "*" for {@link Element_neqEqOp}.
     * 
     */
    static Element_neqEqOp[] semiparseStar(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        ArrayList<Element_neqEqOp> list = new ArrayList<Element_neqEqOp>();
        // Stops at the first non-matching element or at the end of input, and leaves that element
        // unconsumed.
        while (lookahead(content, /* auxtags = */ false)) {
            list.add(semiparse(content));
        }
        return list.toArray(new Element_neqEqOp[list.size()]);
    }

    /** 
     * Semiparsing-equivalent to EBNF "+" for {@link Element_neqEqOp}.
     * 
     */
    static Element_neqEqOp[] semiparsePlus(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        ArrayList<Element_neqEqOp> list = new ArrayList<Element_neqEqOp>();
        do {
            // Requires at least one match. Empty input raises TdomContentEndException, and a wrong
            // element raises TdomContentException.
            list.add(semiparse(content));
        } while (lookahead(content, /* auxtags = */ false));
        return list.toArray(new Element_neqEqOp[list.size()]);
    }

    /** 
     * Semiparsing-equivalent to EBNF "?" for {@link Element_neqEqOp}.
     * 
     */
    @Opt
    static Element_neqEqOp semiparseOptional(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        if (lookahead(content, /* auxtags = */ false)) {
            return semiparse(content);
        } else {
            return null;
        }
    }

    /**
     * Discover if the current element of the iteration refers to this TDOM-{@link Element}.
     * @return the truth-value of the predicate specified by the previous description.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> content,
            boolean auxtags)
    {
        // Short-circuits on hasNext, so an exhausted iterator yields false instead of throwing.
        return content.hasNext() && content.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Semiparse an element of this kind 
     * from an iterator of {@link Element}s.
     * 
     */
    static Element_neqEqOp semiparse(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        // Running out of input is reported by its own end exception, not by a generic content
        // error.
        if (!content.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element e = content.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast is safe only because the tag index was matched first, and tag indices map
            // one-to-one to classes.
            return (Element_neqEqOp) content.next();
        } else {
            // The mismatching element is left unconsumed, so the caller can still report or
            // inspect it.
            throw new TdomContentException(null, e.getName());
        }
    }

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * @return this element.
     * 
     */
    public final Element_neqEqOp checkRequiredAttrs()
    {
        return this;
    }

    /**
     * ElementInfo-Object for type resolution and lookup at runtime.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is created on every call, so callers should not rely on getting the
        // same instance back.
        return new TypedDTD.ElementInfo(name, Element_neqEqOp.class);
    }

}
