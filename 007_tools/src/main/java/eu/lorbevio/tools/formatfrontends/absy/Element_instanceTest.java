/*
 * Models one node of a typed element tree whose content is a required Element_ref followed by an
 * optional second Element_ref, and supplies the ways to build, read or write such a node. Nodes
 * come from direct construction, from a DOM element through the DTD content mapping, from a SAX
 * event stream by matching start and end tags, from a DecodingInputStream, or by semiparsing a
 * list of already built elements. Each route handles the two references in the same fixed order,
 * first then second, which is what lets encode and decode round-trip. Static closures built on
 * first use wrap parse and decode for generic runtime code, and TAG_INDEX lets list lookahead
 * recognise instances by number.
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
public class Element_instanceTest extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Compared with getTagIndex() of list elements in lookahead and semiparse and returned by
     * getTagIndex(); it must not collide with another element type appearing in the same lists,
     * since semiparse casts on a match.
     */
    static final public int TAG_INDEX = 9;

    /**
     * Required first reference; set and setElem_1_ref pass it through checkStrict, and encode and
     * __dumpElementSnapshot use it without a null test.
     */
    Element_ref             elem_1_ref;
    /*@Nullable*/
    Element_ref             elem_2_ref;

    static final public String             TAG_NAME      = "instanceTest";
    static final           String          namespaceURI  = "";
    static final           String          prefix        = "";
    static final           String          localName     = "";
    static final public    NamespaceName   name          = new NamespaceName("instanceTest");

    /**
     * initAttrs() runs before the references are stored; parse(SAXEventStream) overrides it in an
     * anonymous subclass so this call applies the attributes read from the start tag. The second
     * reference may be null, meaning absent.
     */
    public Element_instanceTest(Element_ref elem_1_ref, /*@Nullable*/
                                 Element_ref elem_2_ref)
    {
        super(name);
        initAttrs();
        set(elem_1_ref, elem_2_ref);
    }

    /**
     * Content positions are read with a running counter c, so the first reference comes from
     * position 0 and the optional second from position 1; swapping the two assignments would swap
     * which reference is treated as required.
     */
    private Element_instanceTest(org.w3c.dom.Element dom, Extension x, TypedNode.ParseListener<Element> l) throws TDOMException
    {
        super(dom);

        ContentMapping ce = DTD.dtd.parseContent(dom);

        int c = 0;
        this.elem_1_ref = Element_ref.parse           ( ce.getElem(c++), x, l);
        this.elem_2_ref = TypedElement.parseOptional    ( Element_ref.getParseClosure()    , ce.getElem(c++), x, l);
    }

    /**
     * extractElement recovers the DOM element held by the mapping, so this path ends in the DOM
     * constructor.
     */
    Element_instanceTest(ContentMapping ce, Extension x, TypedNode.ParseListener<Element> l) throws TDOMException
    {
        this(extractElement(ce), x, l);
    }

    @SafeVarargs
    public Element_instanceTest(Element ...etc) throws TDOMException
    {
        this(null, etc);
    }

    /**
     * Builds the node from already constructed children in content order: Element_ref.semiparse
     * takes the first element as the required reference, and semiparseOptional takes a second one
     * only if it matches. Example: (r1) gives elem_1_ref r1 and a null second reference, (r1, r2)
     * fills both, and (r1, r2, r3) fails at the end check naming r3. Attributes are applied only
     * when non-null, before initAttrs().
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_instanceTest(Attributes a, Element ...etc) throws TDOMException
    {
        super(name);

        if (a != null)
            initAttrs(a);
        initAttrs();
        LookaheadIterator<Element> i = new LookaheadIterator<Element>(etc);
        set( Element_ref.semiparse           (i) , Element_ref.semiparseOptional    (i)    );
        // Elements left after the optional second reference do not fit the content model and are
        // reported rather than dropped.
        if ( i.hasNext() )
            throw new TDOMException("expected end, found <" + i.next().getName() + ">");
    }

    /*-------------------------------------------------------------------------------------*/

    public void set(Element_ref new_elem_1_ref, /*@Nullable*/
                    Element_ref new_elem_2_ref)
    {
        // The first reference goes through checkStrict while the second is stored as given, so
        // null there simply means the optional reference is absent.
        elem_1_ref = checkStrict("elem_1_ref", new_elem_1_ref) /*nonnull*/;
        elem_2_ref = new_elem_2_ref;
    }

    /*-------------------------------------------------------------------------------------*/

    @Override
    public final void encode(EncodingOutputStream out, Extension x) throws IOException
    {
        // The required reference is written directly and the optional one through encodeOptional;
        // decode reads them back in this order, so the two methods must change together.
        elem_1_ref.encode(false, out, x);
        encodeOptional(false, elem_2_ref, out, x);
    }

    static Element_instanceTest decode(DecodingInputStream in, Extension x) throws IOException, TdomContentException
    {
        // Java evaluates the arguments left to right, so the required reference is read from the
        // stream before the optional one, matching the order encode writes them.
        return new Element_instanceTest     ( Element_ref.decode    (in, x) , (Element_ref) decodeOptional(Element_ref.getDecodeClosure(), in, x) );
    }

    /*-------------------------------------------------------------------------------------*/

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
        // The required reference is listed first without a check; the second is added only when
        // present.
        result.add(elem_1_ref);
        if (elem_2_ref != null)
            result.add(elem_2_ref);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /*-------------------------------------------------------------------------------------*/

    @User
    public Element_ref getElem_1_ref()
    {
        return elem_1_ref;
    }

    @User
    public Element_ref setElem_1_ref(Element_ref new_elem_1_ref)
    {
        Element_ref old = getElem_1_ref();
        // Stores the checked new reference and returns the one it replaced.
        this.elem_1_ref = checkStrict("newElem_1_ref", new_elem_1_ref) /*nonnull*/;
        return old;
    }

    @User
    public boolean hasElem_2_ref()
    {
        return this.elem_2_ref != null;
    }

    @User
    @Opt
    /*@Nullable*/
    public Element_ref getElem_2_ref()
    {
        return elem_2_ref;
    }

    @User
    /*@Nullable*/
    public Element_ref setElem_2_ref(Element_ref new_elem_2_ref)
    {
        Element_ref old = getElem_2_ref();
        // Unlike set, which stores the second reference unchecked, this passes it through
        // checkStrict; the previous value, possibly null, is returned.
        this.elem_2_ref = checkStrict("newElem_2_ref", new_elem_2_ref);
        return old;
    }

    /*-------------------------------------------------------------------------------------*/

    static Element_instanceTest parse(org.w3c.dom.Element dom, Extension x, TypedNode.ParseListener<Element> l)
                                                                                                     throws TDOMException
    {
        return new Element_instanceTest    (dom, x, l);
    }

    static Element_instanceTest parse(ContentMapping ce, Extension x, TypedNode.ParseListener<Element> l)
                                                                                                     throws TDOMException
    {
        return new Element_instanceTest    (ce, x, l);
    }

    /**
     * Created on first use by getParseClosure and then shared by every caller.
     */
    private static TypedContent.ParsingConstructor<? extends Element_instanceTest, Element, Extension, TDOMException> parseClosure = null;

    /**
     * The closure forwards a ContentMapping to the DOM-based parse and a SAXEventStream to the
     * stream-based parse, so generic code such as TypedElement.parseOptional can build this type.
     */
    static TypedContent.ParsingConstructor<? extends Element_instanceTest, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure  =  new TypedContent.ParsingConstructor<Element_instanceTest, Element, Extension, TDOMException>()
            {
                @Override
                public Element_instanceTest newInstance(ContentMapping ce, Extension x, TypedNode.ParseListener<Element> l)
                        throws TDOMException
                {
                    return Element_instanceTest.parse(ce, x, l);
                }

                @Override
                public Element_instanceTest newInstance(SAXEventStream s, Extension x, TypedNode.ParseListener<Element> l)
                        throws TDOMException
                {
                    return Element_instanceTest.parse(s, x, l);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_instanceTest, Extension, TdomContentException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_instanceTest, Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_instanceTest, Extension, TdomContentException>()
                {
                    @Override
                    public Element_instanceTest newInstance(DecodingInputStream in, Extension x) throws IOException, TdomContentException
                    {
                        return Element_instanceTest.decode(in, x);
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

    static Element_instanceTest[] parseStar(SAXEventStream In, Extension x, TypedNode.ParseListener<Element> l)
            throws TDOMException
    {
        ArrayList<Element_instanceTest> xl = new ArrayList<Element_instanceTest>();
        // Zero matches give an empty array.
        while (lookahead(In, x, false))
            xl.add(parse(In, x, l));
        return xl.toArray(new Element_instanceTest[xl.size()]);
    }

    static Element_instanceTest[] parsePlus(SAXEventStream In, Extension x, TypedNode.ParseListener<Element> l)
            throws TDOMException
    {
        ArrayList<Element_instanceTest> xl = new ArrayList<Element_instanceTest>();
        // The first element is parsed without a lookahead check, so at least one is required; more
        // are taken while the next start tag still names instanceTest.
        do
        {
            xl.add(parse(In, x, l));
        } while (lookahead(In, x, false));
        return xl.toArray(new Element_instanceTest[xl.size()]);
    }

    static Element_instanceTest parseOptional(SAXEventStream In, Extension x, TypedNode.ParseListener<Element> l)
            throws TDOMException
    {
        // Returns null without consuming anything when the next event is not an instanceTest start
        // tag.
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

    public static Element_instanceTest parse(SAXEventStream In, Extension x, TypedNode.ParseListener<Element> l)
            throws TDOMException
    {
        // Read before the start tag is consumed; loc_1 is read after both references but before
        // the end tag, so the span runs from the opening tag to the closing one.
        final Location loc_0 = In.getLocation();

        final Attributes attrs = matchStartElement(In, name);

        // The required reference is parsed first and the optional one second, the same content
        // order the DOM and semiparse routes use.
        final Element_ref elem_1_ref =
            Element_ref.parse           (In, x, l);

        final Element_ref elem_2_ref =
            Element_ref.parseOptional    (In, x, l);

        final Location loc_1 = In.getLocation();

        matchEndElement(In, name);

        // The anonymous subclass makes the constructor's initAttrs() call apply the captured
        // start-tag attributes; the returned object's runtime class is therefore a subclass of
        // Element_instanceTest.
        Element_instanceTest result =
            new Element_instanceTest (elem_1_ref, elem_2_ref) {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attrs);
                }
            };

        result.setLocation(loc_0, loc_1);
        // The listener is optional and is notified only once the node has its location.
        if (l != null)
            l.element(result);
        return result;
    }

    /*-------------------------------------------------------------------------------------*/

    static Element_instanceTest[] semiparseStar(LookaheadIterator<? extends Element> In)
            throws TDOMException
    {
        ArrayList<Element_instanceTest> xl = new ArrayList<Element_instanceTest>();
        while (lookahead(In, false))
            xl.add(semiparse(In));
        return xl.toArray(new Element_instanceTest[xl.size()]);
    }

    static Element_instanceTest[] semiparsePlus(LookaheadIterator<? extends Element> In)
            throws TDOMException
    {
        ArrayList<Element_instanceTest> xl = new ArrayList<Element_instanceTest>();
        do
        {
            xl.add(semiparse(In));
        } while (lookahead(In, false));
        return xl.toArray(new Element_instanceTest[xl.size()]);
    }

    @Opt
    static Element_instanceTest semiparseOptional(LookaheadIterator<? extends Element> In)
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
     * Consumes the element only after its tag index matches, and the cast assumes any element
     * reporting TAG_INDEX is an Element_instanceTest. An empty iterator or another element type
     * raises TDOMException naming what was expected and what was found.
     */
    static Element_instanceTest semiparse(LookaheadIterator<? extends Element> In)
            throws TDOMException
    {
        final int I = 0;
        if (!In.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element next = In.lookahead(I);
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_instanceTest) In.next();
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

    public final Element_instanceTest checkRequiredAttrs()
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
        // Describes this element type by pairing its tag name with its class.
        return new TypedDTD.ElementInfo(name, Element_instanceTest.class);
    }
}
