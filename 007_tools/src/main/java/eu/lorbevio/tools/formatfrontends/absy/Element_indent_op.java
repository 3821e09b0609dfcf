/*
 * Models one node of a typed element tree whose content is at most one Element_number child, and
 * supplies the ways to build, read or write such a node. Nodes come from direct construction, from
 * a DOM element through the DTD content mapping, from a SAX event stream by matching start and end
 * tags, from a DecodingInputStream, or by semiparsing a list of already built elements. encode and
 * decode handle the single optional child in the same slot order, so a node round-trips through
 * the binary form. Lazily built static closures wrap parse and decode so generic runtime code can
 * create this type without naming it, and TAG_INDEX lets list lookahead recognise instances by
 * number.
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

@User
public class Element_indent_op extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Compared with getTagIndex() of list elements in lookahead and semiparse, and returned by
     * getTagIndex(); it must differ from the index of any other element type in those lists, since
     * semiparse casts whatever matches.
     */
    static final public int TAG_INDEX = 28;

    /*@Nullable*/
    Element_number          elem_1_number;

    static final public String             TAG_NAME      = "indent_op";
    static final           String          namespaceURI  = "";
    static final           String          prefix        = "";
    static final           String          localName     = "";
    /**
     * Used to match SAX start and end tags, in error messages, and in the ElementInfo built by
     * getInterfaceInfo.
     */
    static final public    NamespaceName   name          = new NamespaceName("indent_op");

    /**
     * initAttrs() runs before the child is stored; parse(SAXEventStream) overrides it in an
     * anonymous subclass, which makes this call the point where the captured SAX attributes reach
     * the new node. A null child means the optional number is absent.
     */
    public Element_indent_op(/*@Nullable*/
                              Element_number elem_1_number)
    {
        super(name);
        initAttrs();
        set(elem_1_number);
    }

    /**
     * DTD.dtd.parseContent maps the DOM children to content positions, and parseOptional uses the
     * Element_number parse closure to build the child only when one is present, leaving null
     * otherwise.
     */
    private Element_indent_op(org.w3c.dom.Element dom, Extension x, TypedNode.ParseListener<Element> l) throws TDOMException
    {
        super(dom);

        ContentMapping ce = DTD.dtd.parseContent(dom);

        this.elem_1_number = TypedElement.parseOptional    ( Element_number.getParseClosure()    , ce, x, l);
    }

    /**
     * extractElement recovers the DOM element held by the mapping, so this path ends in the DOM
     * constructor.
     */
    Element_indent_op(ContentMapping ce, Extension x, TypedNode.ParseListener<Element> l) throws TDOMException
    {
        this(extractElement(ce), x, l);
    }

    @SafeVarargs
    public Element_indent_op(Element ...etc) throws TDOMException
    {
        this(null, etc);
    }

    /**
     * Builds the node from already constructed children given in content order; attributes are
     * applied only when non-null, then initAttrs() runs. Example: one Element_number gives a node
     * holding it, no arguments give a node with a null child, and a number followed by any other
     * element fails at the end check.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_indent_op(Attributes a, Element ...etc) throws TDOMException
    {
        super(name);

        if (a != null)
            initAttrs(a);
        initAttrs();
        LookaheadIterator<Element> i = new LookaheadIterator<Element>(etc);
        set( Element_number.semiparseOptional(i)    );
        // Anything left after the optional number does not fit the content model, so it is
        // reported instead of silently dropped.
        if ( i.hasNext() )
            throw new TDOMException("expected end, found <" + i.next().getName() + ">");
    }

    /*-------------------------------------------------------------------------------------*/

    public void set(/*@Nullable*/
                    Element_number new_elem_1_number)
    {
        // Assigns without any check, so null is accepted and means the optional child is absent.
        elem_1_number = new_elem_1_number;
    }

    /*-------------------------------------------------------------------------------------*/

    @Override
    public final void encode(EncodingOutputStream out, Extension x) throws IOException
    {
        // Writes the child or its absence; decode reads the same slot back, so both must change
        // together if the content model changes.
        encodeOptional(false, elem_1_number, out, x);
    }

    static Element_indent_op decode(DecodingInputStream in, Extension x) throws IOException, TdomContentException
    {
        return new Element_indent_op     ( (Element_number) decodeOptional(Element_number.getDecodeClosure(), in, x) );
    }

    /*-------------------------------------------------------------------------------------*/

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
        if (elem_1_number != null)
            result.add(elem_1_number);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /*-------------------------------------------------------------------------------------*/

    @User
    public boolean hasElem_1_number()
    {
        return this.elem_1_number != null;
    }

    @User
    @Opt
    /*@Nullable*/
    public Element_number getElem_1_number()
    {
        return elem_1_number;
    }

    @User
    /*@Nullable*/
    public Element_number setElem_1_number(Element_number new_elem_1_number)
    {
        Element_number old = getElem_1_number();
        // Unlike set, the value goes through checkStrict before it is stored; the previous child,
        // possibly null, is returned.
        this.elem_1_number = checkStrict("newElem_1_number", new_elem_1_number);
        return old;
    }

    /*-------------------------------------------------------------------------------------*/

    static Element_indent_op parse(org.w3c.dom.Element dom, Extension x, TypedNode.ParseListener<Element> l)
                                                                                                  throws TDOMException
    {
        return new Element_indent_op    (dom, x, l);
    }

    static Element_indent_op parse(ContentMapping ce, Extension x, TypedNode.ParseListener<Element> l)
                                                                                                  throws TDOMException
    {
        return new Element_indent_op    (ce, x, l);
    }

    /**
     * Created on first use by getParseClosure and then shared by every caller.
     */
    private static TypedContent.ParsingConstructor<? extends Element_indent_op, Element, Extension, TDOMException> parseClosure = null;

    /**
     * The closure forwards a ContentMapping to the DOM-based parse and a SAXEventStream to the
     * stream-based parse, letting generic code such as TypedElement.parseOptional build this type.
     */
    static TypedContent.ParsingConstructor<? extends Element_indent_op, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure  =  new TypedContent.ParsingConstructor<Element_indent_op, Element, Extension, TDOMException>()
            {
                @Override
                public Element_indent_op newInstance(ContentMapping ce, Extension x, TypedNode.ParseListener<Element> l)
                        throws TDOMException
                {
                    return Element_indent_op.parse(ce, x, l);
                }

                @Override
                public Element_indent_op newInstance(SAXEventStream s, Extension x, TypedNode.ParseListener<Element> l)
                        throws TDOMException
                {
                    return Element_indent_op.parse(s, x, l);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_indent_op, Extension, TdomContentException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_indent_op, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_indent_op, Extension, TdomContentException>()
                {
                    @Override
                    public Element_indent_op newInstance(DecodingInputStream in, Extension x) throws IOException, TdomContentException
                    {
                        return Element_indent_op.decode(in, x);
                    }

                };
        }
        return decodeClosure;
    }

    /*-------------------------------------------------------------------------------------*/


    @Override
    protected void initAttrs(Attributes a)
    {
        // no attributes to initialize
    }

    /*-------------------------------------------------------------------------------------*/

    static Element_indent_op[] parseStar(SAXEventStream In, Extension x, TypedNode.ParseListener<Element> l)
            throws TDOMException
    {
        ArrayList<Element_indent_op> xl = new ArrayList<Element_indent_op>();
        // Zero matches give an empty array.
        while (lookahead(In, x, false))
            xl.add(parse(In, x, l));
        return xl.toArray(new Element_indent_op[xl.size()]);
    }

    static Element_indent_op[] parsePlus(SAXEventStream In, Extension x, TypedNode.ParseListener<Element> l)
            throws TDOMException
    {
        ArrayList<Element_indent_op> xl = new ArrayList<Element_indent_op>();
        // The first element is parsed without a lookahead check, so it is required; later ones are
        // taken while the next start tag still names indent_op.
        do
        {
            xl.add(parse(In, x, l));
        } while (lookahead(In, x, false));
        return xl.toArray(new Element_indent_op[xl.size()]);
    }

    static Element_indent_op parseOptional(SAXEventStream In, Extension x, TypedNode.ParseListener<Element> l)
            throws TDOMException
    {
        // Returns null, consuming nothing, when the next event is not an indent_op start tag.
        if (lookahead(In, x, false))
            return parse(In, x, l);
        return null;
    }

    static boolean lookahead(SAXEventStream In, Extension x, boolean skipEmpty)
    {
        if (In.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_indent_op parse(SAXEventStream In, Extension x, TypedNode.ParseListener<Element> l)
            throws TDOMException
    {
        // Read before the start tag is consumed; loc_1 is read after the child but before the end
        // tag, so the recorded span runs from the opening tag to the closing one.
        final Location loc_0 = In.getLocation();

        final Attributes attrs = matchStartElement(In, name);

        final Element_number elem_1_number =
            Element_number.parseOptional    (In, x, l);

        final Location loc_1 = In.getLocation();

        matchEndElement(In, name);

        // The anonymous subclass lets the constructor's initAttrs() call apply the attributes read
        // from the start tag; the returned object's runtime class is therefore a subclass, not
        // Element_indent_op itself.
        Element_indent_op result =
            new Element_indent_op (elem_1_number) {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attrs);
                }
            };

        result.setLocation(loc_0, loc_1);
        // The listener is optional and is told about the node only after its location has been
        // set.
        if (l != null)
            l.element(result);
        return result;
    }

    /*-------------------------------------------------------------------------------------*/

    static Element_indent_op[] semiparseStar(LookaheadIterator<? extends Element> In)
            throws TDOMException
    {
        ArrayList<Element_indent_op> xl = new ArrayList<Element_indent_op>();
        while (lookahead(In, false))
            xl.add(semiparse(In));
        return xl.toArray(new Element_indent_op[xl.size()]);
    }

    static Element_indent_op[] semiparsePlus(LookaheadIterator<? extends Element> In)
            throws TDOMException
    {
        ArrayList<Element_indent_op> xl = new ArrayList<Element_indent_op>();
        do
        {
            xl.add(semiparse(In));
        } while (lookahead(In, false));
        return xl.toArray(new Element_indent_op[xl.size()]);
    }

    @Opt
    static Element_indent_op semiparseOptional(LookaheadIterator<? extends Element> In)
            throws TDOMException
    {
        if (lookahead(In, false))
            return semiparse(In);
        return null;
    }

    /**
     * Peeks at the first remaining element without consuming it; an exhausted iterator gives
     * false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> In, boolean skipEmpty)
    {
        final int I = 0;
        if (In.hasNext() && In.lookahead(I).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    /**
     * The element is consumed only after its tag index matches, and the cast assumes every element
     * reporting TAG_INDEX is an Element_indent_op. An empty iterator or another element type
     * raises TDOMException naming what was expected and what was found.
     */
    static Element_indent_op semiparse(LookaheadIterator<? extends Element> In)
            throws TDOMException
    {
        final int I = 0;
        if (!In.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element next = In.lookahead(I);
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_indent_op) In.next();
        else
            throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
    }

    /*-------------------------------------------------------------------------------------*/

    @Override
    public void host(Visitor v)
    {
        // Double dispatch: overload resolution on this picks the visitor method for this type.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher v)
    {
        v.action(this);
    }
    /*-------------------------------------------------------------------------------------*/

    public final Element_indent_op checkRequiredAttrs()
    {
        // No attributes are required, so nothing is checked and the node itself is returned for
        // chaining.
        return this;
    }

    /*-------------------------------------------------------------------------------------*/

    /* interface */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_indent_op.class);
    }
}
