package eu.lorbevio.tools.umod.absy;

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
 * <tt>&lt;pragarg&gt;</tt> element interface.
 * <p>
 * Full content model is:<br>
 * <tt>(smallpositive, smallpositive?)</tt>
 */
@User
public class Element_pragarg
    extends eu.lorbevio.tools.umod.absy.Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Lookahead and semiparse identify this class by this number, not by name or class. semiparse
     * casts any element reporting it to Element_pragarg, so another element class returning the
     * same index would cause a ClassCastException there.
     */
    public static final int TAG_INDEX = 57;

    /**
     * Compact representation of this node's child content.
     */
    Element_smallpositive elem_1_smallpositive;
    /**
     * Optional second child; null means absent. hasElem_2_smallpositive, encode and
     * __dumpElementSnapshot all read null as "not present".
     */
    Element_smallpositive elem_2_smallpositive;
    /**
     * Non-qualified element name for this class. This implies the prefix to be
     * empty!
     */
    public static final String      TAG_NAME      = "pragarg";

    /**
     * Namespace URI for this class.
     */
    static final String             namespaceURI  = "";
    /**
     * XML Prefix for this class.
     */
    static final String             prefix        = "";

    /**
     * XML Local name for this class.
     */
    static final String             localName     = "";

    /**
     * Namespace and tag name for this class.
     */
    public static final NamespaceName name          =
        new NamespaceName(
            "pragarg");

    /**
     * Callback object to access the parsing constructor semi-abstractly (to
     * work around the deficiencies of Java generics).
     */
    private static TypedContent.ParsingConstructor<? extends Element_pragarg, Element, Extension, TDOMException> parseClosure;

    /**
     * Callback object to access the decoding constructor semi-abstractly (to
     * work around the deficiencies of Java generics).
     */
    private static TypedContent.DecodingConstructor<? extends Element_pragarg, Extension, TdomContentException> decodeClosure;

    /**
     * Public constructor for creating element objects from the given content
     * children.
     *
     * <pre>
     * &lt;pragarg&gt;
     *     ((({@link Element_smallpositive} elem_1_smallpositive)),
     *      (({@link Element_smallpositive} elem_2_smallpositive)?))
     * &lt;/pragarg&gt;
     * </pre>
     */
    public Element_pragarg(
        eu.lorbevio.tools.umod.absy.Element_smallpositive elem_1_smallpositive,
        eu.lorbevio.tools.umod.absy.Element_smallpositive elem_2_smallpositive)
    {
        super(name);
        // The SAX parse path overrides initAttrs() in an anonymous subclass to forward the
        // attributes it read, so this call is where those attributes arrive. It must run before
        // set().
        initAttrs();
        set(elem_1_smallpositive, elem_2_smallpositive);
    }

    /**
     * Private constructor for creating a node corresponding to a parsed DOM
     * element. The node is initialized with the contents of the element.
     */
    private Element_pragarg(
        org.w3c.dom.Element element,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        super(element);
        // The content mapping holds the children in content-model order, and j walks it. Slot 0 is
        // the required child; slot 1 goes to parseOptional, which decides whether the second child
        // is present.
        ContentMapping cm = DTD.dtd.parseContent(element);
        int j = 0;
        this.elem_1_smallpositive =
            Element_smallpositive.parse(cm.getElem(j++), extension, listener);
        this.elem_2_smallpositive =
            TypedElement.parseOptional(
                Element_smallpositive.getParseClosure(),
                cm.getElem(j++),
                extension,
                listener);
    }

    /**
     * Package-level constructor for the build-in parser, from a ContentMapping
     * and no attributes.
     */
    Element_pragarg(
        ContentMapping contentMapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // extractElement recovers the DOM element from the mapping, so both build paths share the
        // private constructor.
        this(extractElement(contentMapping), extension, listener);
    }

    /**
     * A public sloppy constructor for semiparsing (e.g., in parsers). It does
     * not copy the attributes, if any, into the new node!
     */
    @SafeVarargs
    public Element_pragarg(Element... childrenByQuantities)
        throws TDOMException
    {
        // The cast picks the two-argument constructor. Without it, a bare null could also bind as
        // the first varargs element. With null, initAttrs(Attributes) is skipped.
        this((Attributes) null, childrenByQuantities);
    }

    /**
     * A public, chatty constructor for semiparsing (e.g., in parsers). The
     * element name is <em>not</em> checked like it is done in the build-in
     * parser.
     *
     * @param attributes
     *          OPTIONAL.<br>
     *          The attributes of this node (if null, an empty attribute list is
     *          used;
     *          see {@link #initAttrs(Attributes)}); attrtibutes semantics
     *          differs
     *          from that in the SAX class because uninitialized attributes are
     *          represented with empty Strings instead of null;
     *          see {@link #initAttrs(Attributes)}.
     * @param childrenByQuantities
     *          The children of the resulting node<br>
     *          (NOTE: ensures the constraints for children domains, i.e.,
     *          that they DO NOT have parents, resp., documents!).
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_pragarg(
        @Opt Attributes attributes,
        Element... childrenByQuantities)
        throws TDOMException
    {
        super(name);
        if (attributes != null)
        {
            // Explicit attributes are applied before the no-argument initAttrs(), which this class
            // leaves to the inherited default.
            this.initAttrs(attributes);
        }
        this.initAttrs();
        // Children are consumed strictly left to right: one required smallpositive, then at most
        // one more. For example, three smallpositive children parse the first two and fail on the
        // third.
        LookaheadIterator<Element> cins =
            new LookaheadIterator<>(childrenByQuantities);
        this.set(
            Element_smallpositive.semiparse(cins),
            Element_smallpositive.semiparseOptional(cins));
        // Any child not consumed by the content model is an error rather than being dropped.
        if (cins.hasNext())
        {
            throw new TDOMException(
                "expected end, found <" + cins.next().getName() + ">");
        }
        ;
    }

    // ---------- (OwnClass X) set*() methods (other parents)

    public void set(
        Element_smallpositive elem_1_smallpositive,
        Element_smallpositive elem_2_smallpositive)
    {
        // Only the first child is passed through checkStrict. The second is stored unchanged, so
        // null is accepted and means absent.
        this.elem_1_smallpositive =
            checkStrict("elem_1_smallpositive", elem_1_smallpositive);
        this.elem_2_smallpositive = elem_2_smallpositive;
    }

    // ---------- encode binary to stream

    /**
     * @RAW
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension xt)
        throws IOException
    {
        // The binary layout is the required child, then the optional one. decode must read them in
        // exactly this order.
        this.elem_1_smallpositive.encode(false, eos, xt);
        // encodeOptional pairs with decodeOptional in decode, so the reader can tell whether a
        // second child was written.
        encodeOptional(false, this.elem_2_smallpositive, eos, xt);
    }

    // ---------- decode binary from stream

    /**
     * @RAW
     */
    static Element_pragarg decode(DecodingInputStream dis, Extension xt)
        throws IOException, TdomContentException
    {
        // Argument evaluation order is left to right, which reads the required child from the
        // stream before the optional one, matching encode.
        return new Element_pragarg(
            Element_smallpositive.decode(dis, xt),
            decodeOptional(
                Element_smallpositive.getDecodeClosure(),
                dis,
                xt));
    }

    // ---------- access to compact content representations in operations

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l)
    {
        // Children are listed in document order. An absent second child adds nothing, so the list
        // holds one or two entries.
        l.add(this.elem_1_smallpositive);
        if (this.elem_2_smallpositive != null)
        {
            l.add(this.elem_2_smallpositive);
        }
    }

    /**
     * Identity tag for this element class (used to optimize parsers).
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // ---------- child QUANTITY with CARDINALITY 1

    @User
    public Element_smallpositive getElem_1_smallpositive()
    {
        return this.elem_1_smallpositive;
    }

    @User
    public Element_smallpositive setElem_1_smallpositive(
        Element_smallpositive val)
    {
        // Returns the replaced child so the caller can reuse or detach it.
        Element_smallpositive old = getElem_1_smallpositive();
        this.elem_1_smallpositive = checkStrict("newElem_1_smallpositive", val);
        return old;
    }

    // ---------- child QUANTITY with CARDINALITY 0_1

    @User
    public boolean hasElem_2_smallpositive()
    {
        return this.elem_2_smallpositive != null;
    }

    @User
    @Opt
    public Element_smallpositive getElem_2_smallpositive()
    {
        return this.elem_2_smallpositive;
    }

    @User
    public Element_smallpositive setElem_2_smallpositive(
        @Opt Element_smallpositive val)
    {
        // The returned previous value is null when no second child was set.
        Element_smallpositive old = getElem_2_smallpositive();
        this.elem_2_smallpositive =
            checkStrict("newElem_2_smallpositive", val);
        return old;
    }

    /**
     * Part of the general parsing and construction interface (new child in DOM
     * tree).
     */
    static Element_pragarg parse(
        org.w3c.dom.Element element,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_pragarg(element, extension, listener);
    }

    /**
     * Part of the general parsing and construction interface (from a content
     * mapping).
     */
    static Element_pragarg parse(
        ContentMapping cm,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_pragarg(cm, extension, listener);
    }

    /**
     * SHORTCUT. Returns a closure object for calling {@link #parse} resp. which
     * conforms to the template interfaces. The object is shared by all
     * instances of this class.
     */
    static TypedContent.ParsingConstructor<? extends Element_pragarg, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on first request and then shared by all callers.
        if (parseClosure == null)
        {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_pragarg, Element, Extension, TDOMException>()
                {
                    @Override
                    public Element_pragarg newInstance(
                        ContentMapping cm,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                    {
                        return Element_pragarg.parse(cm, extension, listener);
                    }

                    @Override
                    public Element_pragarg newInstance(
                        SAXEventStream xs,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                    {
                        return Element_pragarg.parse(xs, extension, listener);
                    }
                };
        }
        return parseClosure;
    }

    /**
     * SHORTCUT. Returns a closure object for calling {@link #decode} resp.
     * which conforms to the template interface. The object is shared by all
     * instances of this class.
     */
    static TypedContent.DecodingConstructor<? extends Element_pragarg, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_pragarg, Extension, TdomContentException>()
                {
                    @Override
                    public Element_pragarg newInstance(
                        DecodingInputStream dis,
                        Extension xt)
                        throws IOException, TdomContentException
                    {
                        return Element_pragarg.decode(dis, xt);
                    }
                };
        }
        return decodeClosure;
    }

    // --------------- attribute initialization

    /**
     * FILTERING SWITCH (i.e., ungenerated default). This is called with a
     * non-null <tt>attributes</tt> parameter of the sloppy constructor, and by
     * the SAX parser.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {
        // no implementation here - there are no attributes
    }

    // ---------- SAX parsing

    static Element_pragarg[] parseStar(
        SAXEventStream xs,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        List<Element_pragarg> l = new ArrayList<>();
        // Zero matching elements give an empty array.
        while (lookahead(xs, extension, false))
        {
            l.add(parse(xs, extension, listener));
        }
        return l.toArray(new Element_pragarg[l.size()]);
    }

    static Element_pragarg[] parsePlus(
        SAXEventStream xs,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        List<Element_pragarg> l = new ArrayList<>();
        // The first parse runs without a lookahead check, so at least one element is required.
        // Only the further ones are optional.
        do
        {
            l.add(parse(xs, extension, listener));
        } while (lookahead(xs, extension, false));
        return l.toArray(new Element_pragarg[l.size()]);
    }

    static Element_pragarg parseOptional(
        SAXEventStream xs,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        if (lookahead(xs, extension, false))
        {
            return parse(xs, extension, listener);
        }
        else
        {
            return null;
        }
    }

    static boolean lookahead(
        SAXEventStream xs,
        Extension extension,
        boolean xb)
    {
        // Matching uses only the qualified name of the next start element. Nothing is consumed.
        if (xs.lookaheadStartElement(name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static Element_pragarg parse(
        SAXEventStream xs,
        Extension extension,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag. The stored span therefore covers the whole element.
        Location start = xs.getLocation();
        final Attributes attrs = matchStartElement(xs, name);
        Element_smallpositive child1 =
            Element_smallpositive.parse(xs, extension, listener);
        Element_smallpositive child2 =
            Element_smallpositive.parseOptional(xs, extension, listener);
        Location end = xs.getLocation();
        matchEndElement(xs, name);
        // The anonymous subclass exists only to hand the captured attributes to initAttrs().
        // getTagIndex is final, so this subclass still reports TAG_INDEX.
        Element_pragarg result =
            new Element_pragarg(child1, child2)
            {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attrs);
                }
            };
        result.setLocation(start, end);
        // The listener is optional. When given, it sees each element only after its children have
        // already been reported.
        if (listener != null)
            listener.element(result);
        return result;
    }

    static Element_pragarg[] semiparseStar(
        LookaheadIterator<? extends Element> xs)
        throws TDOMException
    {
        List<Element_pragarg> l = new ArrayList<>();
        while (lookahead(xs, false))
        {
            l.add(semiparse(xs));
        }
        return l.toArray(new Element_pragarg[l.size()]);
    }

    static Element_pragarg[] semiparsePlus(
        LookaheadIterator<? extends Element> xs)
        throws TDOMException
    {
        List<Element_pragarg> l = new ArrayList<>();
        do
        {
            l.add(semiparse(xs));
        } while (lookahead(xs, false));
        return l.toArray(new Element_pragarg[l.size()]);
    }

    @Opt
    static Element_pragarg semiparseOptional(
        LookaheadIterator<? extends Element> xs)
        throws TDOMException
    {
        if (lookahead(xs, false))
        {
            return semiparse(xs);
        }
        else
        {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> xs, boolean x)
    {
        // Only peeks; an empty iterator yields false.
        if (xs.hasNext() && xs.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    static Element_pragarg semiparse(LookaheadIterator<? extends Element> xs)
        throws TDOMException
    {
        // Running out of children and finding the wrong child are reported separately, with the
        // found tag name in the second case.
        if (!xs.hasNext())
        {
            throw new TDOMException(
                "expected <" + name + ">, found end");
        }
        Element next = xs.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
        {
            // The iterator advances only on a match. On mismatch the offending child stays in
            // place for the error message.
            return (Element_pragarg) xs.next();
        }
        throw new TDOMException(
            "expected <" + name + ">, found <" + next.getName() + ">");
    }

    // ---------- Content Access

    /**
     * Visitor API.
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    /**
     * Matcher API.
     */
    @Override
    public void identify(BaseMatcher identifier)
    {
        identifier.action(this);
    }

    /**
     * Attribute invariant checking method.
     */
    public final Element_pragarg checkRequiredAttrs()
    {
        // There are no attributes, so there is nothing to check.
        return this;
    }

    /**
     * Interface metadata accessor.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is built on every call.
        return new TypedDTD.ElementInfo(name, Element_pragarg.class);
    }
}
