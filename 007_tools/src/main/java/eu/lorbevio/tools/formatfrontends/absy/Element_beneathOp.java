/*
 * Defines the typed element for beneathOp tags, an element with no children and no attributes that
 * extends the list-operator element type. Instances come from direct construction, from parsing a
 * SAX event stream through parse and its star, plus and optional wrappers, from a DOM element or
 * content mapping, and from binary decoding, which reads nothing because encode writes nothing.
 * The semiparse methods take already-built elements off a lookahead iterator by comparing tag
 * indexes. The static closures are created lazily and let generic runtime code build this type
 * through a supertype-typed field.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

@User
public class Element_beneathOp extends Element_listOp
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * The iterator-based lookahead and semiparse identify this type by comparing this number
     * rather than the name, so another element type with the same value would be taken for this
     * one.
     */
    public static final int TAG_INDEX = 41;

    public static final String TAG_NAME = "beneathOp";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /** This element type's full (qualified) name. */
    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);

    /**
     * Parse-time constructor closure, created lazily. Needed for when a
     * declared child-type is a supertype of this class, and the actual child
     * is an instance of this type.
     */
    private static TypedContent.ParsingConstructor<? extends Element_beneathOp, Element, Extension, TDOMException> parseClosure;

    /** Returns the parse closure, creating it on first use. */
    static TypedContent.ParsingConstructor<? extends Element_beneathOp, Element, Extension, TDOMException> getParseClosure()
    {
        // The closure is built on the first call and the same object is returned afterwards; both
        // methods only forward to the static parse overloads, so any change to parsing belongs
        // there.
        if (parseClosure == null)
        {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_beneathOp, Element, Extension, TDOMException>() {

                        public Element_beneathOp newInstance(ContentMapping m,
                                Extension e, TypedNode.ParseListener<Element> p) throws TDOMException
                        {
                            return Element_beneathOp.parse(m, e, p);
                        }

                        public Element_beneathOp newInstance(SAXEventStream ss,
                                Extension e, TypedNode.ParseListener<Element> p) throws TDOMException
                        {
                            return Element_beneathOp.parse(ss, e, p);
                        }
                    };
        }

        return parseClosure;
    }

    /**
     * Decoding constructor closure, created lazily. Needed for when a declared
     * child-type is a supertype of this class. Cf.
     * {@link #parseClosure parseClosure}.
     */
    private static TypedContent.DecodingConstructor<? extends Element_beneathOp, Extension, TdomContentException> decodeClosure;

    /** Returns the decode closure, creating it on first use. */
    static TypedContent.DecodingConstructor<? extends Element_beneathOp, Extension, TdomContentException> getDecodeClosure()
    {
        // Same lazy pattern as the parse closure; the forwarder reaches the static decode, which
        // reads nothing from the stream.
        if (decodeClosure == null)
        {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_beneathOp, Extension, TdomContentException>() {

                        public Element_beneathOp newInstance(
                                DecodingInputStream is, Extension e) throws IOException, TdomContentException
                        {
                            return Element_beneathOp.decode(is, e);
                        }
                    };
        }

        return decodeClosure;
    }

    /**
     * Constructs a new instance of <code>Element_beneathOp</code> with default
     * attribute values.
     */
    public Element_beneathOp()
    {
        super(name);
        // initAttrs() is the hook that the anonymous subclass created in parse overrides to apply
        // the start tag's attributes, which is why this constructor calls it.
        initAttrs();

        set();
    }

    /**
     * Constructs a new instance of <code>Element_beneathOp</code> from a DOM
     * element.
     */
    private Element_beneathOp(org.w3c.dom.Element domElement,
            Extension userExtension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // There are no child fields to parse, so unlike element types with children no content
        // mapping is built here.
        super(domElement);

    }

    /**
     * Constructs a new instance of <code>Element_beneathOp</code> by parsing a
     * childless element from a content mapping.
     */
    Element_beneathOp(ContentMapping contentMapping, Extension userExtension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // extractElement pulls the DOM element out of the mapping, and the DOM constructor does
        // the rest.
        this(extractElement(contentMapping), userExtension, listener);
    }

    /**
     * Constructs a new instance of <code>Element_beneathOp</code> from user
     * input.
     * <p>
     * This is the interface's unification constructor. It supports protocol
     * <code>(children)</code> (where <em>children</em> is a sequence of the
     * child types above).
     */
    @SafeVarargs
    public Element_beneathOp(TypedSubstantial<Extension>... children) throws TDOMException
    {
        // Passing null attributes routes the call to the semiparsing constructor, which then skips
        // initAttrs(atts) and keeps the defaults.
        this(null, children);
    }

    /**
     * Constructs a new instance of <code>Element_beneathOp</code> from user
     * input (semiparsing constructor).
     * <p>
     * This constructor is <em>not</em> the unification constructor above. It
     * accepts, instead, attributes as well as children already in
     * semi-interface representation (as opposed to interface representation).
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_beneathOp(
            Attributes atts,
            // children in semi-representation
            TypedSubstantial<Extension>... children) throws TDOMException
    {
        super(name);
        if (atts != null)
        {
            // Caller-supplied attributes are applied first, but this class's initAttrs(Attributes)
            // override is empty, so here they have no effect.
            initAttrs(atts);
        }
        initAttrs();

        // With no child fields to fill, the children go to semiparseEmpty instead of to a child
        // type's semiparse methods.
        semiparseEmpty(children);
        set();
    }

    /**
     * Sets the content of this object from user input.
     */
    public void set(/* no children */)
    {

    }

    /**
     * The element has no content, so nothing is written; decode must stay its mirror image and
     * read nothing either.
     */
    @Override
    public final void encode(final EncodingOutputStream os, final Extension extension) throws IOException
    {
    }

    /**
     * Builds a fresh default element without touching the stream, matching the empty encode.
     */
    static Element_beneathOp decode(final DecodingInputStream is,
            final Extension extension) throws IOException, TdomContentException
    {
        return
                new Element_beneathOp(
                        /* no children */);
    }

    /**
     * Adds nothing to the target list because the element has no children.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
    {

        // no children

    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    static Element_beneathOp parse(org.w3c.dom.Element elem,
            Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_beneathOp(elem, extension, listener);
    }

    static Element_beneathOp parse(ContentMapping mapping,
            Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_beneathOp(mapping, extension, listener);
    }

    @Override
    protected void initAttrs(Attributes atts)
    {

    }

    /**
     * Zero or more: loops while the next event is a beneathOp start tag, and returns an empty
     * array when the first event is anything else.
     */
    static Element_beneathOp[] parseStar(
            SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_beneathOp> tmp = new ArrayList<>();

        while (lookahead(in, extension, /* need_normalize= */false))
        {
            Element_beneathOp elem =
                    parse(in, extension, listener);
            tmp.add(elem);
        }

        return
                tmp.toArray(new Element_beneathOp[tmp.size()]);
    }

    /**
     * One or more: the first parse runs without a lookahead check, so the first element is
     * required and a mismatch is left to matchStartElement.
     */
    static Element_beneathOp[] parsePlus(
            SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_beneathOp> tmp = new ArrayList<>();

        do
        {
            Element_beneathOp elem =
                    parse(in, extension, listener);
            tmp.add(elem);
        }
        while (lookahead(in, extension, /* need_normalize= */false));

        return
                tmp.toArray(new Element_beneathOp[tmp.size()]);
    }

    /**
     * Returns null instead of throwing when the next event does not start a beneathOp element.
     */
    static Element_beneathOp parseOptional(
            SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        if (lookahead(in, extension,  /* need_normalize= */false))
            return parse(in, extension, listener);
        else
            return null;
    }

    /**
     * Peeks at the stream without consuming anything; only the start tag's name is compared.
     */
    static boolean lookahead(
            SAXEventStream in, Extension extension,
            boolean need_normalize)
    {
        // lookahead restricted to expected type "name"
        if (in.lookaheadStartElement(Element_beneathOp.name))
            return true;
        else
            return false;
    }

    /* no children, no member types */
    public static Element_beneathOp parse(SAXEventStream in,
            Extension userExtension, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The start location is read before the start tag is consumed, and the end location just
        // before the end tag is matched.
        Location startLocation = in.getLocation();
        Attributes atts = matchStartElement(in, name);

        Location endLocation = in.getLocation();
        matchEndElement(in, name);
        // The anonymous subclass overrides initAttrs() so the constructor applies the captured
        // start-tag attributes during construction; the returned object's runtime class is
        // therefore this anonymous subclass, not Element_beneathOp itself.
        Element_beneathOp result =
                new Element_beneathOp(
                        /* no children */)
                {
                    @Override
                    protected void initAttrs()
                    {
                        initAttrs(atts);
                    }

                };

        result.setLocation(startLocation, endLocation);
        // The listener hears of the element only after its location is set; a null listener is
        // skipped.
        if (listener != null) listener.element(result);
        return result;
    }

    /**
     * The iterator-based star, plus and optional wrappers consume elements that already exist
     * instead of building new ones.
     */
    static Element_beneathOp[] semiparseStar(
            LookaheadIterator<? extends Element> in) throws TDOMException
    {
        ArrayList<Element_beneathOp> tmp = new ArrayList<>();

        while (lookahead(in, /* need_normalize= */false))
        {
            Element_beneathOp elem =
                    semiparse(in);
            tmp.add(elem);
        }

        return
                tmp.toArray(new Element_beneathOp[tmp.size()]);
    }

    static Element_beneathOp[] semiparsePlus(
            LookaheadIterator<? extends Element> in) throws TDOMException
    {
        ArrayList<Element_beneathOp> tmp = new ArrayList<>();

        do
        {
            Element_beneathOp elem =
                    semiparse(in);
            tmp.add(elem);
        }
        while (lookahead(in, /* need_normalize= */false));

        return
                tmp.toArray(new Element_beneathOp[tmp.size()]);
    }

    @Opt
    static Element_beneathOp semiparseOptional(
            LookaheadIterator<? extends Element> in) throws TDOMException
    {
        if (lookahead(in, /* need_normalize= */false))
            return semiparse(in);
        else
            return null;
    }

    /**
     * Checks for another element and compares its tag index without advancing the iterator.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> in,
            boolean need_normalize)
    {
        // lookahead restricted to expected type "name"
        if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }

    static Element_beneathOp semiparse(
            LookaheadIterator<? extends Element> in) throws TDOMException
    {
        // Fails on an exhausted iterator or on a head of another type; only a match is consumed,
        // so after an error the iterator has not moved.
        if (!in.hasNext()) throw new TDOMException(
                "expected <" + name + ">, found end");
        Element head = in.lookahead(0);
        if (head.getTagIndex() == TAG_INDEX)
        {
            return (Element_beneathOp)in.next();
        }
        else throw new TDOMException(
                "expected <" + name + ">, found <" + head.getName() + ">");
    }

    /**
     * Double dispatch: calling the visitor from here selects the visit overload for this exact
     * type.
     */
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    /**
     * Same double dispatch for matchers, selecting the matching action overload.
     */
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * There are no attributes to require, so it returns the element itself to allow chaining.
     */
    public final Element_beneathOp checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return
                new TypedDTD.ElementInfo(name, Element_beneathOp.class);
    }

}
