/*
 * Represents a node made of a required Element_gc_minus child followed by an optional nested
 * Element_gc_cut, so successive nodes form a chain that ends at the first null optional child.
 * Construction can take the children directly, a DOM element split into ContentMapping slots by
 * DTD.dtd.parseContent, a SAX event stream, an array of ready-made elements to semiparse, or a
 * binary stream to decode. Each route reads the gc_minus part before the optional gc_cut part,
 * which is the same order encode writes them. Content mismatches raise TdomContentException, and
 * semiparse raises TdomContentEndException when its input runs out.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * Holds the required child in elem_1_gc_minus and the recursive optional child in elem_1_gc_cut;
 * TAG_INDEX, TAG_NAME and name fix the tag identity.
 */
@User
public class Element_gc_cut
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // ----- children --------------------------------------------------------
    Element_gc_minus elem_1_gc_minus;
    /**
     * Null means the chain stops at this node; hasElem_1_gc_cut, encodeOptional and
     * __dumpElementSnapshot all treat it as absent.
     */
    Element_gc_cut elem_1_gc_cut;
    // ----- constant tag identity ----------------------------------------------
    /** The index of this element's tag in the enclosing DTD. */
    public final static int TAG_INDEX = 37;
    /** The name of this element's tag as a string. */
    public final static String TAG_NAME = "gc_cut";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /** The full name of this element's tag. */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    // ----- parsing closure ----------------------------------------------
    private static TypedContent.ParsingConstructor<? extends Element_gc_cut, Element, Extension, RuntimeException> parseClosure = null;
    /**
     * Both closures carry RuntimeException as their last type argument, are created lazily on
     * first request, and are then shared by every later caller.
     */
    private static TypedContent.DecodingConstructor<? extends Element_gc_cut, Extension, RuntimeException> decodeClosure = null;

    // ----- constructors and destructors --------------------------------------
    /** Constructor based on children.
     */
    public Element_gc_cut(Element_gc_minus elem_1_gc_minus, Element_gc_cut elem_1_gc_cut)
    {
        super(name);
        // Runs before the children are assigned; the SAX parser relies on this call to apply
        // captured attributes through an anonymous override.
        initAttrs();
        set(elem_1_gc_minus, elem_1_gc_cut);
    }

    private Element_gc_cut(org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(node);
        // The DOM children are turned into positional slots, and the counter i walks them: index 0
        // feeds the gc_minus child and index 1 the optional gc_cut.
        ContentMapping cm = DTD.dtd.parseContent(node);
        int i = 0;
        elem_1_gc_minus = Element_gc_minus.parse(cm.getElem(i++), extension, listener);
        // The optional slot is resolved through TypedElement.parseOptional with this class's parse
        // closure, because the slot may hold no element.
        elem_1_gc_cut = TypedElement.parseOptional(getParseClosure(), cm.getElem(i++), extension, listener);
    }

    Element_gc_cut(ContentMapping node, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Extracts the element wrapped by the ContentMapping and hands it to the DOM constructor.
        this(extractElement(node), extension, listener);
    }

    /** Semiparsing constructor.
     * In a strictly sequential content model, there may
     * be optional children, which receives {@code null}
     * as value if missing.
     */
    @SafeVarargs
    public Element_gc_cut(final Element... content) throws TdomContentException
    {
        // Delegates with null attributes, so initAttrs(attributes) is skipped.
        this(null, content);
    }

    /** Semiparsing constructor with optional attributes.
     * In a strictly sequential content model, there may
     * be optional children, which receives {@code null}
     * as value if missing.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_gc_cut(@Opt final Attributes attributes, final Element... content) throws TdomContentException
    {
        super(name);
        // initAttrs(Attributes) has an empty body in this class, so any attributes given here
        // leave the node unchanged.
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        // Trace: [gc_minus] sets elem_1_gc_cut to null; [gc_minus, gc_cut] sets both; [gc_cut]
        // fails at once because the first element must be handled by Element_gc_minus.semiparse.
        final LookaheadIterator<Element> it = new LookaheadIterator<>(content);
        set(Element_gc_minus.semiparse(it), semiparseOptional(it));
        if (it.hasNext())
        {
            // A leftover element means the input held more than one gc_minus and one optional
            // gc_cut; the exception carries a null element and the leftover tag's name.
            throw new TdomContentException((Element) null, it.next().getName());
        }
    }


    // ----- modifiers  --------------------------------------------------------

    public void set(Element_gc_minus elem_1_gc_minus, Element_gc_cut elem_1_gc_cut)
    {
        // checkStrict guards the required child only; the optional child is assigned unchecked, so
        // null stays allowed.
        this.elem_1_gc_minus = checkStrict("elem_1_gc_minus", elem_1_gc_minus);
        this.elem_1_gc_cut = elem_1_gc_cut;
    }

    // ----- codec --------
    @Override
    public final void encode(EncodingOutputStream wr, Extension X) throws IOException
    {
        // Write order is gc_minus then the optional gc_cut; decode depends on exactly this order
        // to rebuild the node.
        elem_1_gc_minus.encode(false, wr, X);
        encodeOptional(false, elem_1_gc_cut, wr, X);
    }

    static Element_gc_cut decode(DecodingInputStream rd, Extension X) throws IOException, TdomContentException
    {
        // Reads the gc_minus child first, then lets decodeOptional use the decode closure for the
        // optional gc_cut, mirroring encode.
        return new Element_gc_cut(Element_gc_minus.decode(rd, X), decodeOptional(getDecodeClosure(), rd, X));
    }

    // ----- proxy interface --------------------------------------
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tgt)
    {
        tgt.add(elem_1_gc_minus);
        // Absent optional children are left out, so the snapshot lists only children that exist,
        // in content order.
        if (elem_1_gc_cut != null) tgt.add(elem_1_gc_cut);
    }

    @Override
    public final int getTagIndex()
    {
        // The semiparse code recognises this element by this index, 37, so the value must agree
        // with the DTD.
        return TAG_INDEX;
    }

    // ----- accessors --------------------------------------

    @User
    public Element_gc_minus getElem_1_gc_minus()
    {
        return elem_1_gc_minus;
    }

    @User
    public Element_gc_minus setElem_1_gc_minus(Element_gc_minus newElem_1_gc_minus)
    {
        Element_gc_minus oldElem_1_gc_minus = getElem_1_gc_minus();
        // Captures the current child before overwriting so that the caller receives the replaced
        // gc_minus.
        elem_1_gc_minus = checkStrict("newElem_1_gc_minus", newElem_1_gc_minus);
        return oldElem_1_gc_minus;
    }

    @User
    public boolean hasElem_1_gc_cut()
    {
        // True exactly when an optional gc_cut child is present.
        return elem_1_gc_cut != null;
    }

    @User
    @Opt
    public Element_gc_cut getElem_1_gc_cut()
    {
        return elem_1_gc_cut;
    }

    @User
    public Element_gc_cut setElem_1_gc_cut(@Opt Element_gc_cut newElem_1_gc_cut)
    {
        Element_gc_cut oldElem_1_gc_cut = getElem_1_gc_cut();
        // Returns the previous optional child, which is null if none was set.
        elem_1_gc_cut = checkStrict("newElem_1_gc_cut", newElem_1_gc_cut);
        return oldElem_1_gc_cut;
    }

    // ----- parsers -----------------------------------------------

    static Element_gc_cut parse(org.w3c.dom.Element node, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // Wraps the DOM constructor so that the parse closure and other classes can build nodes
        // without calling constructors.
        return new Element_gc_cut(node, extension, listener);
    }

    static Element_gc_cut parse(ContentMapping node, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_gc_cut(node, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_gc_cut, Element, Extension, RuntimeException> getParseClosure()
    {
        // Created on first use; its two newInstance methods route ContentMapping and SAX input to
        // the static parse overloads of this class.
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_gc_cut, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_gc_cut newInstance(ContentMapping node, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TdomContentException
                {
                    return Element_gc_cut.parse(node, extension, listener);
                }

                @Override
                public Element_gc_cut newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
                {
                    return Element_gc_cut.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_gc_cut, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Created once on first request; newInstance just calls decode.
            decodeClosure = new TypedContent.DecodingConstructor<Element_gc_cut, Extension, RuntimeException>()
            {
                @Override
                public Element_gc_cut newInstance(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException
                {
                    return Element_gc_cut.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * This element has no attributes, so the override ignores its argument.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {
    }

    // ----- SAX based parsing --------

    static Element_gc_cut[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
    {
        java.util.List<Element_gc_cut> list = new ArrayList<Element_gc_cut>();
        // Zero or more: stops as soon as the next start tag is not gc_cut, so the result may be an
        // empty array.
        while (lookahead(stream, extension, false))
        {
            list.add(parse(stream, extension, listener));
        }
        Element_gc_cut[] result = list.toArray(new Element_gc_cut[list.size()]);
        return result;
    }

    static Element_gc_cut[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
    {
        java.util.List<Element_gc_cut> list = new ArrayList<Element_gc_cut>();
        // One or more: parse is called once before any lookahead, so the first element must be a
        // gc_cut and the array never comes back empty.
        do
        {
            list.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        Element_gc_cut[] result = list.toArray(new Element_gc_cut[list.size()]);
        return result;
    }

    static Element_gc_cut parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException
    {
        // Yields null without calling parse when no gc_cut start tag comes next.
        if (lookahead(stream, extension, false))
        {
            return parse(stream, extension, listener);
        } else
        {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream stream, Extension extension, boolean wsfinal)
    {
        // The answer depends only on whether the next start element has this tag's name; extension
        // and wsfinal are not consulted.
        if (stream.lookaheadStartElement(name))
        {
            return true;
        } else
        {
            return false;
        }
    }

    public static Element_gc_cut parse(SAXEventStream stream, Extension __extension__,
            TypedNode.ParseListener<Element> __listener__) throws TdomContentException, TdomXmlException
    {
        // The start and end positions are captured around the content so that setLocation can mark
        // the node's extent in the source.
        final Location loc1 = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        final Element_gc_minus elem_1_gc_minus = Element_gc_minus.parse(stream, __extension__, __listener__);
        // The nested gc_cut is tried only after the required gc_minus has been parsed, which keeps
        // the recursion in second position.
        final Element_gc_cut elem_1_gc_cut = parseOptional(stream, __extension__, __listener__);
        final Location loc2 = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass replaces initAttrs() so that the attributes read from the start
        // tag reach the node during construction.
        Element_gc_cut node = new Element_gc_cut(elem_1_gc_minus, elem_1_gc_cut)
            {
                @Override
                protected void initAttrs()
                {
                    initAttrs(attrs);
                }
            };
        node.setLocation(loc1, loc2);
        // Notification comes after location is set; nested gc_cut nodes parsed by this method are
        // reported before their parent, and a null listener is skipped.
        if (__listener__ != null) __listener__.element(node);
        return node;
    }

    // ----- semiparsing --------
    static Element_gc_cut[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException
    {
        List<Element_gc_cut> list = new ArrayList<Element_gc_cut>();
        // Gathers consecutive gc_cut elements and ends at the first other tag or when the iterator
        // is exhausted.
        while (lookahead(it, false))
        {
            list.add(semiparse(it));
        }
        return list.toArray(new Element_gc_cut[list.size()]);
    }

    static Element_gc_cut[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException
    {
        List<Element_gc_cut> list = new ArrayList<Element_gc_cut>();
        // The first semiparse is unconditional and throws unless a gc_cut comes next, so at least
        // one is required.
        do
        {
            list.add(semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_gc_cut[list.size()]);
    }

    @Opt
    static Element_gc_cut semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException
    {
        // Leaves the iterator untouched and returns null if the next element is missing or is not
        // a gc_cut.
        if (lookahead(it, false)) return semiparse(it);
        else return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean wsfinal)
    {
        // Only peeks; false at the end of input and for any other tag index.
        if ((it.hasNext()) && (it.lookahead(0).getTagIndex() == TAG_INDEX)) return true;
        else return false;
    }

    static Element_gc_cut semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException
    {
        // Running out of elements raises TdomContentEndException, and a wrong tag below raises
        // TdomContentException with the found name.
        if (!it.hasNext()) throw new TdomContentEndException((Element) null);
        Element cur = it.lookahead(0);
        // The cast is reached only after the tag index check; next() consumes the element that was
        // peeked at.
        if (cur.getTagIndex() == TAG_INDEX) return (Element_gc_cut) it.next();
        else throw new TdomContentException((Element) null, cur.getName());
    }

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher visitor)
    {
        visitor.action(this);
    }

    /** This element has no required attributes, so this method
     * only returns this element.
     */
    public final Element_gc_cut checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Returns a new ElementInfo pairing the tag name with this class on every call.
        return new TypedDTD.ElementInfo(Element_gc_cut.name, Element_gc_cut.class);
    }

}
