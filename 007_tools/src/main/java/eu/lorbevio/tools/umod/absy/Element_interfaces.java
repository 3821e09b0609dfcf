/*
 * Represents the interfaces element as a typed node that holds an ordered array of Element_iface
 * children, possibly empty. It is built from an iface array, from a DOM element, from a SAX event
 * stream where Element_iface.parseStar collects the children between start and end tag, from
 * already built elements by semiparsing, or from a binary stream where decodeStar reverses the
 * encodeStar call in encode. set and setElems_1_iface store what checkStar returns for a clone of
 * the given array, while getElems_1_iface returns the stored array itself. Indexed accessors, a
 * count and a visitor loop give access to single children.
 */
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

@User
public class Element_interfaces extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
    * An element of this class may occur in content.
    */
    public final static int TAG_INDEX = 12;
    /**
     * Content children in document order; set never stores the caller's own array, but
     * getElems_1_iface hands this one out.
     */
    Element_iface[] elems_1_iface;

    /**
    * Creator for setting all children/attributes simultaneously.
    */
    public Element_interfaces(Element_iface... elems_1_iface)
    {
        super(name);
        // parse(SAXEventStream) overrides this call in an anonymous subclass, so there it forwards
        // the captured start-tag attributes to initAttrs(Attributes).
        initAttrs(); // a no-op for most instances
        set(elems_1_iface);
    }

    /**
    * Parses the content of the specified DOM element.
    */
    private Element_interfaces(org.w3c.dom.Element element, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        super(element);
        ContentMapping contentMapping = DTD.dtd.parseContent(element);
        // Element_iface's cached parse closure and class let the generic helper create and type
        // the array; the result is assigned directly, without set's clone and checkStar.
        elems_1_iface = TypedElement.parseStar(Element_iface.getParseClosure(), contentMapping, options, listener, Element_iface.class);
    }

    /**
    * Parses the element extracted from the specified content mapping.
    */
    Element_interfaces(ContentMapping mapping, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Delegates to the private DOM constructor with the element that extractElement takes from
        // the mapping.
        this(extractElement(mapping), options, listener);
    }

    /**
    * Convenience creator for empty.
    */
    public Element_interfaces()
    {
        // The typed empty array selects the Element_iface varargs constructor over the Element
        // one, and set clones it, so the shared constant itself is not handed to checkStar.
        this((Element_iface[])Element_interfaces.ZERO_CONSTRUCTOR_ARG);
    }

    /**
    * Semiparsing constructor. Should be used by user.
    */
    @SafeVarargs
    public Element_interfaces(Element... children) throws TDOMException
    {
        // A null attribute set means no caller attributes are applied; see the two-argument form.
        this(null, children);
    }

    /**
    * Semiparsing constructor. Should be used by user.
    */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_interfaces(@Opt Attributes attrs, Element... children) throws TDOMException
    {
        super(name);
        if (attrs != null) initAttrs(attrs);
        initAttrs(); // a no-op for most instances
        // semiparseStar takes leading children while their tag index matches iface, and the first
        // other element stops it and is reported below; for example, children iface, iface,
        // initvalue keep two ifaces and then fail with an expected end message naming the
        // initvalue. An empty children array gives an element with no ifaces.
        LookaheadIterator<Element> iter = new LookaheadIterator<Element>(children);
        // Set the content (semiparse children if necessary):
        set(Element_iface.semiparseStar(iter));
        // Report possibly unmatched trailing content elements:
        if (iter.hasNext())
        {
            Element unmatchedContent = iter.next();
            throw new TDOMException("expected end, found <" + unmatchedContent.getName() + ">");
        }
    }

    public void set(Element_iface... elems_1_iface)
    {
        // Cloning before the check means later writes to the caller's array do not reach this
        // element; a null array reference throws NullPointerException at clone.
        this.elems_1_iface = (Element_iface[]) checkStar("elems_1_iface", (Object[]) elems_1_iface.clone());
    }

    public final void encode(EncodingOutputStream es, Extension options)
    throws IOException
    {
        // Writes the children as a star group; decode reverses it through decodeStar, so the two
        // must change together.
        encodeStar(false, elems_1_iface, es, options);
    }

    static Element_interfaces decode(DecodingInputStream is, Extension options)
    throws IOException, TdomContentException
    {
        // decodeStar gets Element_iface's decode closure to read each child and its class to type
        // the array, which the cast relies on; the result then passes through the public
        // constructor and set.
        Element_interfaces ret = new Element_interfaces((Element_iface[]) decodeStar(Element_iface.getDecodeClosure(), is, options, Element_iface.class));
        return ret;
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
        // Adds the children in array order; an empty element adds nothing.
        for (Element_iface child: elems_1_iface)
        {
            out.add(child);
        }
    }

    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
    * Returns the array of child elements.
    */
    @User
    public Element_iface[] getElems_1_iface()
    {
        // Returns the stored array itself, not a copy, so writes into it change this element's
        // children directly.
        return this.elems_1_iface;
    }

    /**
    * Returns the child element at the specified position.
    */
    @User
    public Element_iface getElem_1_iface(int index)
    {
        // An index outside zero to count minus one throws ArrayIndexOutOfBoundsException.
        return this.elems_1_iface[index];
    }

    /**
    * Returns the number of children in the content instance.
    */
    public int countElems_1_iface()
    {
        // Length of the stored array, zero for an empty element.
        return this.elems_1_iface.length;
    }

    /**
    * Applies the visitor to all children in the content instance.
    */
    @User
    public void visitElems_1_iface(Visitor visitor)
    {
        // Calls visitor.visit on each child in order, not the child's host method.
        for (int i = 0; i < elems_1_iface.length; i++)
        {
            visitor.visit(elems_1_iface[i]);
        }
    }

    /**
    * Sets one child element.
    *
    * @return the old child element.
    */
    @User
    public Element_iface setElem_1_iface(int idx, Element_iface newElem_1_iface)
    {
        // Reading the old child first also checks the index, so an out-of-range idx throws before
        // anything is stored.
        Element_iface oldElem_1_iface = getElem_1_iface(idx);
        this.elems_1_iface[idx] = checkStrict("newElem_1_iface", newElem_1_iface);
        return oldElem_1_iface;
    }

    /**
    * Sets the array of children.
    *
    * @return the old array of children.
    */
    @User
    public Element_iface[] setElems_1_iface(Element_iface... newElems_1_iface)
    {
        // The previous array is returned as it was stored, while the argument is cloned before
        // checkStar, so later writes to the argument do not affect this element.
        Element_iface[] oldElems_1_iface = this.elems_1_iface;
        this.elems_1_iface = (Element_iface[]) checkStar("newElems_1_iface", (Object[]) newElems_1_iface.clone());
        return oldElems_1_iface;
    }

    /**
    * Parses this content from the specified DOM element.
    */
    static Element_interfaces parse(org.w3c.dom.Element element, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_interfaces(element, options, listener);
    }

    /**
    * Parses this content from the specified content mapping.
    */
    static Element_interfaces parse(ContentMapping mapping, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_interfaces(mapping, options, listener);
    }

    /**
     * Created on the first call to getParseClosure and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_interfaces,Element,Extension, TDOMException> parseClosure;

    /**
     * Gives generic helpers a factory for this class that covers both the content-mapping and the
     * SAX-stream parse paths.
     */
    static TypedContent.ParsingConstructor<? extends Element_interfaces,Element,Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_interfaces, Element, Extension, TDOMException>()
                    {
                public Element_interfaces newInstance(ContentMapping mapping, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_interfaces.parse(mapping, options, listener);
                }

                @Override
                public Element_interfaces newInstance(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
                {
                    return Element_interfaces.parse(stream, options, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_interfaces,Extension, TdomContentException> decodeClosure;

    /**
     * Same lazy caching as getParseClosure, for the binary decode path.
     */
    static TypedContent.DecodingConstructor<? extends Element_interfaces,Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_interfaces, Extension, TdomContentException>()
                    {
                public Element_interfaces newInstance(DecodingInputStream decodingInputStream, Extension options) throws IOException, TdomContentException
                {
                    return Element_interfaces.decode(decodingInputStream, options);
                }
            };
        }
        return decodeClosure;
    }

    /**
    * Initializes the attributes from the specified XML attributes;
    * this element declares none.
    */
    protected void initAttrs(Attributes attrs)
    {
    }

    /**
     * Collects consecutive interfaces elements while the next start tag carries this name; returns
     * an empty array when none is present.
     */
    static Element_interfaces[] parseStar(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_interfaces> children = new ArrayList<Element_interfaces>();
        while (lookahead(stream, options, false))
        {
            children.add(parse(stream, options, listener));
        }
        return children.toArray(new Element_interfaces[children.size()]);
    }

    /**
     * The first element is parsed without a lookahead, so at least one is required; further ones
     * are taken while the lookahead matches.
     */
    static Element_interfaces[] parsePlus(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        ArrayList<Element_interfaces> children = new ArrayList<Element_interfaces>();
        do
        {
            children.add(parse(stream, options, listener));
        }
        while (lookahead(stream, options, false));
        return children.toArray(new Element_interfaces[children.size()]);
    }

    /**
     * Returns null instead of parsing when the next start tag is not interfaces.
     */
    static Element_interfaces parseOptional(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        if (lookahead(stream, options, false))
        {
            return parse(stream, options, listener);
        }
        return null;
    }

    /**
     * Decides by tag name only; options and strictLocation do not affect the result.
     */
    static boolean lookahead(SAXEventStream stream, Extension options, boolean strictLocation)
    {
        if (stream.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    /**
    * The name (tag + optional namespace) of this element in the model.
    */
    public final static NamespaceName name = new NamespaceName("interfaces");
    /**
    * The name of the tag.
    */
    public final static String TAG_NAME = "interfaces";
    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * Shared empty argument for the no-argument constructor.
     */
    private final static Element_iface[] ZERO_CONSTRUCTOR_ARG = new Element_iface[0];

    /**
    * Parses the element from the specified parse event stream.
    */
    public static Element_interfaces parse(SAXEventStream stream, Extension options, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // The location is taken before the start tag is consumed, so the element's span begins at
        // its opening tag.
        Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        Element_interfaces result;
        the_elems_1_iface: {
            Element_iface[] children = Element_iface.parseStar(stream, options, listener);
            // The children are parsed before the end tag is matched, and the end location is read
            // before matchEndElement consumes the closing tag.
            Location end = stream.getLocation();
            matchEndElement(stream, name);
            // The anonymous subclass routes the constructor's initAttrs call to initAttrs(attrs)
            // with the captured attributes; the children go through set, so they are cloned and
            // checked.
            result = new Element_interfaces(children) {
                @Override
                protected void initAttrs() {
                    super.initAttrs(attrs);
                }
            };
            result.setLocation(start, end);
            // The listener hears of the element only after it is built and its location is set.
            if (listener != null) listener.element(result);
            return result;
        }
    }

    /**
     * Semiparse counterparts of the SAX parseStar, parsePlus and parseOptional, working on already
     * built elements.
     */
    static Element_interfaces[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
    {
        ArrayList<Element_interfaces> children = new ArrayList<Element_interfaces>();
        while (lookahead(iter, false))
        {
            children.add(semiparse(iter));
        }
        return children.toArray(new Element_interfaces[children.size()]);
    }

    static Element_interfaces[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
    {
        ArrayList<Element_interfaces> children = new ArrayList<Element_interfaces>();
        do
        {
            children.add(semiparse(iter));
        }
        while (lookahead(iter, false));
        return children.toArray(new Element_interfaces[children.size()]);
    }

    @Opt
    static Element_interfaces semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException
    {
        if (lookahead(iter, false))
        {
            return semiparse(iter);
        }
        return null;
    }

    /**
     * Matches by TAG_INDEX rather than by name, and is false when no element remains.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean strictLocation)
    {
        if (iter.hasNext() && (iter.lookahead(0).getTagIndex() == TAG_INDEX))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the next built element itself after checking its tag index; throws at end of input
     * or when the tag index differs.
     */
    static Element_interfaces semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException
    {
        if (!iter.hasNext())
        {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element lookahead = iter.lookahead(0);
        if (lookahead.getTagIndex() == TAG_INDEX)
        {
            return (Element_interfaces)iter.next();
        }
        throw new TDOMException("expected <" + name + ">, found <" + lookahead.getName() + ">");
    }

    /**
     * Double dispatch, so a Visitor reaches its overload for this type.
     */
    public void host(Visitor v)
    {
        v.visit(this);
    }

    /**
     * Double dispatch, so a BaseMatcher reaches its action overload for this type.
     */
    public void identify(BaseMatcher v) {
        v.action(this);
    }

    /**
     * This element declares no attributes, so there is nothing to verify and the instance is
     * returned unchanged.
     */
    @SuppressWarnings("unused")
    public final Element_interfaces checkRequiredAttrs() { return this; }

    /**
    * Returns the type information of this element.
    */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on every call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_interfaces.class);
    }
}
