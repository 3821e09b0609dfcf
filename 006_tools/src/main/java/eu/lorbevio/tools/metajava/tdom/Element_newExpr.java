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
 * TypedElement <tt>newExpr</tt>.
 * <p>
 * Interface hierarchy: {@link Element_atomicExpr}
 * <p>
 * Content model:
 * 
 * <pre>
 * newExpr = 
 *  genericInstantiation?
 * , elementType
 * , newExprArgs
 * </pre>
 * 
 * 
 */
@Undocumented
public class Element_newExpr extends Element_atomicExpr implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Tag-index.
     * The index of this tag.
     */
    public static final int TAG_INDEX = 164;

    /**
     * Substantial-field corresponding to an optional subelement.
     */
    Element_genericInstantiation elem_1_genericInstantiation;

    /**
     * Substantial-field corresponding to an 1:1-subelement.
     */
    Element_elementType elem_1_elementType;

    /**
     * Substantial-field corresponding to an 1:1-subelement.
     */
    Element_newExprArgs elem_1_newExprArgs;

    /**
     * Tag-name.
     * The (full qualified) name of this tag.
     */
    public static final String TAG_NAME = "newExpr";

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
     * Closure for parsing a {@link Element_newExpr}.
     * 
     * @see #parse
     * 
     */
    private static TypedContent.ParsingConstructor<? extends Element_newExpr, Element, Extension, RuntimeException> parseClosure;

    /**
     * Closure for decoding a {@link Element_newExpr} from a {@link DecodingInputStream}.
     * 
     */
    private static TypedContent.DecodingConstructor<? extends Element_newExpr, Extension, RuntimeException> decodeClosure;

    /**
     * Constructor with arguments.
     * 
     * @param elem_1_genericInstantiation
     *            value for elem_1_genericInstantiation, may be {@code null}.
     * @param elem_1_elementType
     *            value for elem_1_elementType
     * @param elem_1_newExprArgs
     *            value for elem_1_newExprArgs
     */
    public Element_newExpr(Element_genericInstantiation elem_1_genericInstantiation, Element_elementType elem_1_elementType, Element_newExprArgs elem_1_newExprArgs)
    {
        // The first argument may be null. The other two pass through checkStrict in set, which
        // enforces the 1:1 rule.
        super(name);
        set(elem_1_genericInstantiation, elem_1_elementType, elem_1_newExprArgs);
    }

    /**
     * Constructor from a DOM-{@link org.w3c.dom.Element}.
     * 
     * @throws TdomContentException
     *             when invalid content is detected.
     * 
     */
    private Element_newExpr(
            org.w3c.dom.Element element,
            Extension hook,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // The DOM node is given to the superclass before the content is read, so location data is
        // set first.
        super(element);
        ContentMapping content
                = DTD.dtd.parseContent(element);
        // The index advances in content-model order: optional genericInstantiation at 0,
        // elementType at 1, newExprArgs at 2. Position 0 is kept even when the optional part is
        // absent.
        int ix = 0;
        // parseOptional yields null when the slot is empty, which is what the optional field
        // allows.
        elem_1_genericInstantiation = TypedElement.parseOptional(Element_genericInstantiation.getParseClosure(),
                content.getElem(ix++), hook, listener);
        elem_1_elementType = Element_elementType.parse(content.getElem(ix++), hook, listener);
        elem_1_newExprArgs = Element_newExprArgs.parse(content.getElem(ix++), hook, listener);
    }

    /**
     * Constructor from a {@link ContentMapping}.
     * 
     * @throws TdomContentException
     *             when invalid content is detected.
     * 
     */
    Element_newExpr(
            ContentMapping content,
            Extension hook,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Delegates to the DOM constructor, so both parse paths share the same field extraction.
        this(extractElement(content), hook, listener);
    }

    /**
     * Constructor for internal use.
     * 
     * @throws TdomContentException
     *             when the elements do not match the content model.
     * 
     */
    @SafeVarargs
    private Element_newExpr(TypedAttribute.__PreAtts t,
            Element... arg)
            throws TdomContentException
    {
        super(name);
        // The varargs array is wrapped so the semiparse helpers can peek without consuming.
        LookaheadIterator<Element> args
                = new LookaheadIterator<Element>(arg);
        // Argument evaluation order from left to right follows the content-model order. Reordering
        // these calls would make valid input fail.
        this.set(
                Element_genericInstantiation.semiparseOptional(args),
                Element_elementType.semiparse(args),
                Element_newExprArgs.semiparse(args));
        // Leftover elements break the content model, and the first extra element is named in the
        // exception.
        if (args.hasNext()) {
            throw new TdomContentException(null, args.next().getName());
        }
    }

    /**
     * Constructor from an existing SAX {@link Attributes}-object and an array of {@link Element}-objects.
     * 
     * @param initAttrs
     *            the attributes as SAX {@link Attributes}, may be {@code null}.
     * 
     * @throws TdomContentException
     *             when the elements do not match the content model.
     * 
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_newExpr(
            Attributes initAttrs,
            Element... arg)
            throws TdomContentException
    {
        // Content is validated before attributes are applied, so bad elements abort construction
        // first.
        this(TypedAttribute.__preAtts, arg);
        if (initAttrs != null) {
            initAttrsSafe(null, null, initAttrs);
        }
    }

    /**
     * Constructor from an array of {@link Element}-objects.
     * 
     * @throws TdomContentException
     *             when the elements do not match the content model.
     * 
     */
    @SafeVarargs
    public Element_newExpr(Element... arg)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, arg);
    }

    /**
     * Set the contents of this.
     */
    public void set(Element_genericInstantiation elem_1_genericInstantiation, Element_elementType elem_1_elementType, Element_newExprArgs elem_1_newExprArgs)
    {
        this.elem_1_genericInstantiation = elem_1_genericInstantiation;
        // The two required fields go through checkStrict, while the optional genericInstantiation
        // is stored as given, even when null.
        this.elem_1_elementType = checkStrict("elem_1_elementType", elem_1_elementType);
        this.elem_1_newExprArgs = checkStrict("elem_1_newExprArgs", elem_1_newExprArgs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void encode(EncodingOutputStream out,
            Extension hook)
            throws IOException
    {
        // The optional field uses encodeOptional, which writes its presence along with it, so
        // decode can read it back with decodeOptional.
        encodeOptional(/* ctx = */ false, this.elem_1_genericInstantiation, out, hook);

        // The write order must match the read order in decode: optional, elementType, then
        // newExprArgs.
        this.elem_1_elementType.encode(/* ctx = */ false, out, hook);

        this.elem_1_newExprArgs.encode(/* ctx = */ false, out, hook);

    }

    /**
     * Decode this element from the specified input stream.
     * 
     * @throws TdomContentException
     *             when invalid content is detected.
     * 
     */
    static Element_newExpr decode(
            DecodingInputStream in,
            Extension hook)
            throws IOException, TdomContentException
    {

        // Java evaluates constructor arguments left to right, so the stream is read in the same
        // order encode wrote it.
        return new Element_newExpr(
                decodeOptional(Element_genericInstantiation.getDecodeClosure(), in, hook),
                Element_elementType.decode(in, hook),
                Element_newExprArgs.decode(in, hook));

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> sub_list)
    {
        // An absent optional element is left out of the snapshot rather than added as null.
        if (this.elem_1_genericInstantiation != null) {
            sub_list.add(this.elem_1_genericInstantiation);
        }
        // The required fields are added without a null check because set and the setters enforce
        // them through checkStrict.
        sub_list.add(this.elem_1_elementType);
        sub_list.add(this.elem_1_newExprArgs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getTagIndex()
    {
        // Semiparsing compares this index, not the tag name, so it must be unique among the DTD's
        // element classes.
        return TAG_INDEX;
    }

    @Undocumented
    public boolean hasElem_1_genericInstantiation()
    {
        return this.elem_1_genericInstantiation != null;
    }

    @Undocumented
    @Opt
    public Element_genericInstantiation getElem_1_genericInstantiation()
    {
        return this.elem_1_genericInstantiation;
    }

    @Undocumented
    public Element_genericInstantiation setElem_1_genericInstantiation(Element_genericInstantiation newElem_1_genericInstantiation)
    {
        Element_genericInstantiation result = this.getElem_1_genericInstantiation();
        // This setter passes the optional field through checkStrict as well, unlike set, which
        // stores it unchecked.
        this.elem_1_genericInstantiation = this.checkStrict("newElem_1_genericInstantiation", newElem_1_genericInstantiation);
        return result;
    }

    @Undocumented
    public Element_elementType getElem_1_elementType()
    {
        return this.elem_1_elementType;
    }

    @Undocumented
    public Element_elementType setElem_1_elementType(Element_elementType newElem_1_elementType)
    {
        Element_elementType result = this.getElem_1_elementType();
        // The previous value is read before the new one is stored, so it can be returned to the
        // caller.
        this.elem_1_elementType = this.checkStrict("newElem_1_elementType", newElem_1_elementType);
        return result;
    }

    @Undocumented
    public Element_newExprArgs getElem_1_newExprArgs()
    {
        return this.elem_1_newExprArgs;
    }

    @Undocumented
    public Element_newExprArgs setElem_1_newExprArgs(Element_newExprArgs newElem_1_newExprArgs)
    {
        Element_newExprArgs result = this.getElem_1_newExprArgs();
        // Returns the replaced value. The new value goes through checkStrict, which the 1:1 model
        // requires.
        this.elem_1_newExprArgs = this.checkStrict("newElem_1_newExprArgs", newElem_1_newExprArgs);
        return result;
    }

    /**
     * Parse this element from an DOM-{@link org.w3c.dom.Element}.
     * 
     * @throws TdomContentException
     *             when invalid content is detected.
     * 
     */
    static Element_newExpr parse(
            org.w3c.dom.Element dom,
            Extension hook,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {

        return new Element_newExpr(dom, hook, listener);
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
    static Element_newExpr parse(
            ContentMapping content,
            Extension hook,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {

        return new Element_newExpr(content, hook, listener);
    }

    /**
     * Lazily created closure delegating to the {@link #parse}-operations.
     * 
     */
    static TypedContent.ParsingConstructor<? extends Element_newExpr, Element, Extension, RuntimeException> getParseClosure()
    {
        // Same unsynchronized lazy cache as in the other element classes; a duplicate build is
        // harmless.
        if (parseClosure == null) {
            parseClosure
                    = new TypedContent.ParsingConstructor<Element_newExpr, Element, Extension, RuntimeException>() {
                        public Element_newExpr newInstance(ContentMapping source, Extension hook, TypedNode.ParseListener<Element> listener) throws TdomContentException
                        {
                            return parse(source, hook, listener);
                        }

                        public Element_newExpr newInstance(SAXEventStream source, Extension hook, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                        {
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
    static TypedContent.DecodingConstructor<? extends Element_newExpr, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure
                    = new TypedContent.DecodingConstructor<Element_newExpr, Extension, RuntimeException>() {
                        public Element_newExpr newInstance(DecodingInputStream source, Extension hook) throws IOException, TdomContentException
                        {
                            return decode(source, hook);
                        }

                    };
        }
        return decodeClosure;
    }

    /** 
     * Equivalent to EBNF "*" for parsing a {@link Element_newExpr} from a {@link SAXEventStream}.
     */
    static Element_newExpr[] parseStar(
            SAXEventStream es,
            Extension segment,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {

        ArrayList<Element_newExpr> list = new ArrayList<Element_newExpr>();
        while (Element_newExpr.lookahead(es, segment, false)) {
            list.add(parse(es, segment, listener));
        }
        return list.toArray(new Element_newExpr[list.size()]);
    }

    /**
     * Equivalent to EBNF "+" for parsing a {@link Element_newExpr} from a {@link SAXEventStream}.
     */
    static Element_newExpr[] parsePlus(
            SAXEventStream es,
            Extension segment,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {

        ArrayList<Element_newExpr> list = new ArrayList<Element_newExpr>();
        do {
            list.add(parse(es, segment, listener));
        } while (Element_newExpr.lookahead(es, segment, false));
        return list.toArray(new Element_newExpr[list.size()]);
    }

    /**
     * Equivalent to EBNF "?" for parsing a {@link Element_newExpr} from a {@link SAXEventStream}.
     * @return <tt>null</tt> if the next tag refers to another {@link Element}; otherwise {@link #parse}-operation.
     */
    static Element_newExpr parseOptional(
            SAXEventStream es,
            Extension segment,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {

        if (Element_newExpr.lookahead(es, segment, false)) {
            return Element_newExpr.parse(es, segment, listener);
        }
        return null;
    }

    /**
     * Discover if the next XML start-tag refers to this TDOM-{@link Element}.
     * @return the truth-value of the predicate specified by the previous description.
     */
    static boolean lookahead(SAXEventStream es, Extension segment, boolean auxtags)
    {
        // Only the start tag is peeked. Whether the children are valid is checked later, during
        // parse.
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
    public static Element_newExpr parse(
            SAXEventStream es,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {

        Location startLocation = es.getLocation();

        // The start tag must be consumed before the subelements can be read.
        matchStartElement(es, name);

        // Ethereals right after the start tag are attached to this element, not to its first
        // child.
        List precedingEthereals = extractEthereals(es);

        // Children are read in content-model order. The optional one is consumed only if its start
        // tag comes next.
        Element_genericInstantiation subst_1_genericInstantiation = Element_genericInstantiation.parseOptional(es, extension, listener);
        Element_elementType subst_1_elementType = Element_elementType.parse(es, extension, listener);
        Element_newExprArgs subst_1_newExprArgs = Element_newExprArgs.parse(es, extension, listener);

        // The end location is captured after the children have been parsed but before the end tag
        // is consumed.
        Location endLocation = es.getLocation();

        // Anything left before the end tag, such as an extra child, makes this match fail.
        matchEndElement(es, name);

        // Building the element after the children are parsed means the checkStrict calls in set
        // apply here as well.
        Element_newExpr e
                = new Element_newExpr(
                        subst_1_genericInstantiation,
                        subst_1_elementType,
                        subst_1_newExprArgs);
        e.setLocation(startLocation, endLocation);

        if (!precedingEthereals.isEmpty()) {
            e.getPrecedingEthereals().addAll(precedingEthereals);
        }

        // Ethereals after the end tag become this element's trailing ethereals and are not passed
        // on to the next sibling.
        List trailingEthereals = extractEthereals(es);

        if (!trailingEthereals.isEmpty()) {
            e.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        if (listener != null) {
            // Children notify the listener first, so parents are reported after their subelements,
            // in post-order.
            listener.element(e);
        }
        return e;
    }

    /** 
     * Semiparsing-equivalent to EBNF "*" for {@link Element_newExpr}.
     * 
     */
    static Element_newExpr[] semiparseStar(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        ArrayList<Element_newExpr> list = new ArrayList<Element_newExpr>();
        while (lookahead(content, /* auxtags = */ false)) {
            list.add(semiparse(content));
        }
        return list.toArray(new Element_newExpr[list.size()]);
    }

    /** 
     * Semiparsing-equivalent to EBNF "+" for {@link Element_newExpr}.
     * 
     */
    static Element_newExpr[] semiparsePlus(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        ArrayList<Element_newExpr> list = new ArrayList<Element_newExpr>();
        do {
            list.add(semiparse(content));
        } while (lookahead(content, /* auxtags = */ false));
        return list.toArray(new Element_newExpr[list.size()]);
    }

    /** 
     * Semiparsing-equivalent to EBNF "?" for {@link Element_newExpr}.
     * 
     */
    @Opt
    static Element_newExpr semiparseOptional(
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
        return content.hasNext() && content.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Semiparse an element of this kind 
     * from an iterator of {@link Element}s.
     * 
     */
    static Element_newExpr semiparse(
            LookaheadIterator<? extends Element> content)
            throws TdomContentException
    {
        if (!content.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element e = content.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast holds because the tag index matched, and tag indices map one-to-one to
            // classes.
            return (Element_newExpr) content.next();
        } else {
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
    public final Element_newExpr checkRequiredAttrs()
    {
        return this;
    }

    /**
     * ElementInfo-Object for type resolution and lookup at runtime.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_newExpr.class);
    }

}
