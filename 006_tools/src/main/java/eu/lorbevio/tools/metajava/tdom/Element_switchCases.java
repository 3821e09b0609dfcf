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
 * Element <code class="XMLTag">switchCases</code>
 * <p>
 * <i>Content:</i> <b><code class="ContentModel">(switchCase+, stmt*)</code></b>
 * </p>
 *
 */
@Undocumented
public class Element_switchCases extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared against getTagIndex() in lookahead and semiparse instead of comparing names. A
     * match there is followed by a cast to Element_switchCases, so no other element class may
     * return this value.
     */
    public static final int TAG_INDEX = 232;
    // particle 1
    Element_switchCase[] elems_1_switchCase;
    // particle 2
    Element_stmt[] elems_1_stmt;

    public static final String TAG_NAME = "switchCases";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    private static TypedContent.ParsingConstructor<? extends Element_switchCases, Element, Extension, RuntimeException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_switchCases, Extension, RuntimeException> decodeClosure = null;

    /**
     * Initialising constructor with all contents.
     */
    public Element_switchCases(Element_switchCase[] ecs_1_switchCase, Element_stmt ... ecs_1_stmt)
    {
        super(name);
        set(ecs_1_switchCase, ecs_1_stmt);
    }

    private Element_switchCases(org.w3c.dom.Element elem, Extension _extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        super(elem);
        // Particles are read from the mapping by position: index 0 holds the switchCase group and
        // index 1 the stmt group. The order of these two calls must follow the content model.
        ContentMapping map = DTD.dtd.parseContent(elem);
        int index = 0;
        // particle 1
        this.elems_1_switchCase = TypedElement.parsePlus(Element_switchCase.getParseClosure(),
                map.getElem(index++), _extension, parseListener, Element_switchCase.class);
        // particle 2
        this.elems_1_stmt = TypedElement.parseStar(Element_stmt.getParseClosure(), map.getElem(index++), _extension,
                parseListener, Element_stmt.class);
    }

    /* package */Element_switchCases(ContentMapping map, Extension _extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        this(extractElement(map), _extension, parseListener);
    }

    @SafeVarargs
    private Element_switchCases(TypedAttribute.__PreAtts _typedAttributes, Element ... children)
            throws TdomContentException
    {
        super(name);
        // Both semiparse calls below share this one iterator. The switchCase children are taken
        // first, and the stmt children only from where those stopped, so among the children every
        // switchCase must come before every stmt.
        LookaheadIterator<Element> i = new LookaheadIterator<Element>(children);
        set(Element_switchCase.semiparsePlus(i), Element_stmt.semiparseStar(i));
        // A child left over after both particles means the sequence did not fit (switchCase+,
        // stmt*). The exception names the first such child.
        if (i.hasNext())
            throw new TdomContentException(null, i.next().getName());
    }

    /**
     * Semi-parsing constructor. Initialises from child node objects.
     * 
     * @param attributes
     *            this may have been preparsed by others. In contrast, just subelements are allowed.
     * @param children
     *            one occurrence (of the minimum possible) of the subelements of this element type.
     * @see Visitor
     */
    @SuppressWarnings("boxing")
    @SemiparsingConstructor
    @SafeVarargs
    public Element_switchCases(Attributes attributes,
            Element ... children) throws TdomContentException
    {
        // A null attributes object is accepted and simply skipped. This element declares no
        // attributes, as checkRequiredAttrs shows.
        this(TypedAttribute.__preAtts, children);
        if (null != attributes)
            super.initAttrsSafe(null, null, attributes);
    }

    /**
     * Semi-parsing constructor. Initialises from children only. All attributes will be parsed with
     * their defaults.
     * 
     * @param children
     *            one occurrence (of the minimum possible) of the subelements of this element type.
     * @see Visitor
     */
    @SuppressWarnings("boxing")
    @SafeVarargs
    public Element_switchCases(Element ... children) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, children);
    }

    /**
     * Set the substance of this element to exactly the given items. This call supersedes any
     * previous settings.
     */
    public void set(Element_switchCase[] ecs_1_switchCase, Element_stmt ... ecs_1_stmt)
    {
        // clone() runs before the check, so a null array fails here with a NullPointerException.
        // The copy also keeps later writes to the caller's array from reaching this element.
        this.elems_1_switchCase = checkPlus("elems_1_switchCase", ecs_1_switchCase.clone());
        this.elems_1_stmt = checkStar("elems_1_stmt", ecs_1_stmt.clone());
    }

    @Override
    public final void encode(EncodingOutputStream stream, Extension _extension) throws IOException
    {
        // The write order here must stay the same as the read order in decode.
        encodePlus(false, this.elems_1_switchCase, stream, _extension);
        encodeStar(false, this.elems_1_stmt, stream, _extension);
    }

    static Element_switchCases decode(DecodingInputStream stream, Extension _extension)
            throws java.io.IOException, TdomContentException
    {
        // Java evaluates arguments left to right, so decodePlus reads all switchCase items before
        // decodeStar reads the stmt items. This matches the write order in encode; swapping the
        // two arguments would desynchronise the stream.
        return new Element_switchCases(decodePlus(Element_switchCase.getDecodeClosure(), stream, _extension,
                Element_switchCase.class), decodeStar(Element_stmt.getDecodeClosure(), stream, _extension,
                        Element_stmt.class));
    }

    /**
     * Adds all subelements to the given list, in the order of the particles.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
        // PARTICLE 1
        // MULTIPLE
        for (Element_switchCase part : elems_1_switchCase)
        {
            // The snapshot lists all switchCase items first and then all stmt items, which is the
            // document order that the content model requires.
            list.add(part);
        }
        // PARTICLE 2
        // MULTIPLE
        for (Element_stmt part : elems_1_stmt)
        {
            list.add(part);
        }
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    //
    // ACCESS
    //

    /********************************************
     * Particle 1 accessors, multiple: +
     **/

    /**
     * Internal multiple accessor, proxy.
     * 
     * @return all instances of an indexed subelement of this particle.
     */
    @Undocumented
    public Element_switchCase[] getElems_1_switchCase()
    {
        // This returns the internal array itself, not a copy, so writing into it changes this
        // element without passing the checks in set.
        return this.elems_1_switchCase;
    }

    /**
     * Internal multiple accessor, proxy.
     * 
     * @param index
     *            an index within the list of individual subelements of this particle.
     * @return an instance of an indexed subelement of this particle.
     */
    @Undocumented
    public Element_switchCase getElem_1_switchCase(int index)
    {
        return this.elems_1_switchCase[index];
    }

    /**
     * Internal size method, proxy.
     * 
     * @return the number of subelements in this particle.
     */
    public int countElems_1_switchCase()
    {
        return this.elems_1_switchCase.length;
    }

    /**
     * Internal multiple visitor, proxy.
     * 
     * The invocation runs through the list of subelements in this particle and invokes the given
     * visitor on each one.
     * 
     * @param visitor
     */
    @Undocumented
    public void visitElems_1_switchCase(Visitor visitor)
    {
        for (int i = 0; i < this.elems_1_switchCase.length; i++)
        {
            visitor.visit(this.elems_1_switchCase[i]);
        }
    }

    /**
     * Internal particle update, proxy.
     * 
     * The given replacement is placed in the indexed place within the subelements list of this
     * particle.
     * 
     * @param index
     *            an index within the list of individual subelements of this particle.
     * @param newElem_1_switchCase
     *            a subelement to replace the subelements currently under that index.
     * @return The substituted individual subelement.
     */
    @Undocumented
    public Element_switchCase setElem_1_switchCase(int index, Element_switchCase newElem_1_switchCase)
    {
        // The old value is read first, so an index outside 0..length-1 throws before anything is
        // changed.
        Element_switchCase old = getElem_1_switchCase(index);
        this.elems_1_switchCase[index] = checkStrict("newElem_1_switchCase", newElem_1_switchCase);
        return old;
    }

    /**
     * Internal particle replacement, proxy.
     * 
     * The given replacements completely replace all current individual subelements of this
     * particle.
     * 
     * @param newElems_1_switchCase
     *            list of all new subelements in this particle. replacing all old ones.
     * @return the previously held subelements in this particle.
     */
    @SuppressWarnings({ "cast", "unchecked" })
    @Undocumented
    public Element_switchCase[] setElems_1_switchCase(Element_switchCase ... newElems_1_switchCase)
    {
        Element_switchCase[] old = this.elems_1_switchCase;
        // The field is assigned only after clone and checkPlus return. If either throws, the
        // current array stays in place.
        this.elems_1_switchCase = checkPlus("newElems_1_switchCase", newElems_1_switchCase.clone());
        return old;
    }

    /********************************************
     * Particle 2 accessors, multiple: *
     **/

    /**
     * Internal multiple accessor, proxy.
     * 
     * @return all instances of an indexed subelement of this particle.
     */
    @Undocumented
    public Element_stmt[] getElems_1_stmt()
    {
        return this.elems_1_stmt;
    }

    /**
     * Internal multiple accessor, proxy.
     * 
     * @param index
     *            an index within the list of individual subelements of this particle.
     * @return an instance of an indexed subelement of this particle.
     */
    @Undocumented
    public Element_stmt getElem_1_stmt(int index)
    {
        return this.elems_1_stmt[index];
    }

    /**
     * Internal size method, proxy.
     * 
     * @return the number of subelements in this particle.
     */
    public int countElems_1_stmt()
    {
        return this.elems_1_stmt.length;
    }

    /**
     * Internal multiple visitor, proxy.
     * 
     * The invocation runs through the list of subelements in this particle and invokes the given
     * visitor on each one.
     * 
     * @param visitor
     */
    @Undocumented
    public void visitElems_1_stmt(Visitor visitor)
    {
        for (int i = 0; i < this.elems_1_stmt.length; i++)
        {
            visitor.visit(this.elems_1_stmt[i]);
        }
    }

    /**
     * Internal particle update, proxy.
     * 
     * The given replacement is placed in the indexed place within the subelements list of this
     * particle.
     * 
     * @param index
     *            an index within the list of individual subelements of this particle.
     * @param newElem_1_stmt
     *            a subelement to replace the subelements currently under that index.
     * @return The substituted individual subelement.
     */
    @Undocumented
    public Element_stmt setElem_1_stmt(int index, Element_stmt newElem_1_stmt)
    {
        Element_stmt old = getElem_1_stmt(index);
        this.elems_1_stmt[index] = checkStrict("newElem_1_stmt", newElem_1_stmt);
        return old;
    }

    /**
     * Internal particle replacement, proxy.
     * 
     * The given replacements completely replace all current individual subelements of this
     * particle.
     * 
     * @param newElems_1_stmt
     *            list of all new subelements in this particle. replacing all old ones.
     * @return the previously held subelements in this particle.
     */
    @SuppressWarnings({ "cast", "unchecked" })
    @Undocumented
    public Element_stmt[] setElems_1_stmt(Element_stmt ... newElems_1_stmt)
    {
        Element_stmt[] old = this.elems_1_stmt;
        // The field is assigned only after clone and checkStar return, so a failing call leaves
        // the old array intact. An empty argument list is passed on as a zero-length array.
        this.elems_1_stmt = checkStar("newElems_1_stmt", newElems_1_stmt.clone());
        return old;
    }

    //
    // FACTORY
    //

    /**
     * XML DOM parsing.
     */
    static Element_switchCases parse(org.w3c.dom.Element elem, Extension _extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_switchCases(elem, _extension, parseListener);
    }

    static Element_switchCases parse(ContentMapping map, Extension _extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_switchCases(map, _extension, parseListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_switchCases, Element, Extension, RuntimeException> getParseClosure()
    {
        // The closure is created on first use and reused afterwards. It holds no state of its own,
        // so it makes no difference which instance ends up cached.
        if (null == parseClosure)
            parseClosure = new TypedContent.ParsingConstructor<Element_switchCases, Element, Extension, RuntimeException>() {
                @SuppressWarnings("javadoc")
                @Override
                public Element_switchCases newInstance(ContentMapping map, Extension _extension,
                        TypedNode.ParseListener<Element> parseListener) throws TdomContentException
                {
                    return parse(map, _extension, parseListener);
                }

                @SuppressWarnings("javadoc")
                @Override
                public Element_switchCases newInstance(SAXEventStream stream, Extension _extension,
                        TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
                {
                    return parse(stream, _extension, parseListener);
                }
            };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_switchCases, Extension, RuntimeException> getDecodeClosure()
    {
        if (null == decodeClosure)
            decodeClosure = new TypedContent.DecodingConstructor<Element_switchCases, Extension, RuntimeException>() {
                @SuppressWarnings("javadoc")
                @Override
                public Element_switchCases newInstance(DecodingInputStream stream, Extension _extension)
                        throws IOException, TdomContentException
                {
                    return Element_switchCases.decode(stream, _extension);
                }
            };
        return decodeClosure;
    }

    static Element_switchCases[] parseStar(SAXEventStream stream, Extension _extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        List<Element_switchCases> list = new ArrayList<Element_switchCases>();
        // Zero matches give an empty array, never null.
        while (lookahead(stream, _extension, false))
        {
            list.add(parse(stream, _extension, parseListener));
        }
        return list.toArray(new Element_switchCases[list.size()]);
    }

    static Element_switchCases[] parsePlus(SAXEventStream stream, Extension _extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        List<Element_switchCases> list = new ArrayList<Element_switchCases>();
        // The first element is parsed without a lookahead. If it is absent, parse reports the
        // error rather than returning an empty array, which is the difference from parseStar.
        do
        {
            list.add(parse(stream, _extension, parseListener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_switchCases[list.size()]);
    }

    static Element_switchCases parseOptional(SAXEventStream stream, Extension _extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        // Returns null when the next event is not a switchCases start tag. In that case nothing is
        // consumed.
        if (lookahead(stream, _extension, false))
            return parse(stream, _extension, parseListener);
        else
            return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension _extension, boolean ethereals)
    {
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * SAX event stream parsing.
     * 
     * @param stream
     *            reporting SAX Events.
     * @param _extension
     *            the wrapper of extensions (i.e. reference resolution).
     * @param parseListener
     *            a processing unit that is invoked on every constructed element object.
     * @return new instance
     * @throws TdomXmlException
     *             in the structure of the XML document encoding TDOM.
     * @throws TdomContentException
     *             in the contents of XML elements included in a valid XML TDOM document.
     */
    @SuppressWarnings({ "boxing", "rawtypes", "unchecked" })
    public static Element_switchCases parse(SAXEventStream stream, Extension _extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag is consumed.
        Location _start = stream.getLocation();
        matchStartElement(stream, name);
        // Ethereals found right after the start tag are later stored as preceding ethereals of the
        // new element.
        List _ethereals = extractEthereals(stream);
        Element_switchCase[] _elems_1_switchCase = Element_switchCase.parsePlus(stream, _extension, parseListener);
        Element_stmt[] _elems_1_stmt = Element_stmt.parseStar(stream, _extension, parseListener);
        Location _end = stream.getLocation();
        matchEndElement(stream, name);
        // Construction goes through set, so the parsed arrays are copied and checked just like the
        // arrays of hand-built elements.
        Element_switchCases off = new Element_switchCases(_elems_1_switchCase, _elems_1_stmt);
        off.setLocation(_start, _end);
        if (!_ethereals.isEmpty())
        {
            off.getPrecedingEthereals().addAll(_ethereals);
        }
        // This second extraction must run after matchEndElement, so that it collects only what
        // follows the end tag. Those items become trailing ethereals.
        _ethereals = extractEthereals(stream);
        if (!_ethereals.isEmpty())
        {
            off.getEtherealContainer().getTrailingEthereals().addAll(_ethereals);
        }
        // The listener is optional. It is called last, so it sees the element with its location
        // and ethereals already attached.
        if (null != parseListener)
        {
            parseListener.element(off);
        }
        return off;
    }

    /**
     * Methods for semiparsing from raw nodes.
     */
    static Element_switchCases[] semiparseStar(LookaheadIterator<? extends Element> i) throws TdomContentException
    {
        List<Element_switchCases> list = new ArrayList<Element_switchCases>();
        while (lookahead(i, false))
        {
            list.add(semiparse(i));
        }
        return list.toArray(new Element_switchCases[list.size()]);
    }

    static Element_switchCases[] semiparsePlus(LookaheadIterator<? extends Element> i) throws TdomContentException
    {
        List<Element_switchCases> list = new ArrayList<Element_switchCases>();
        // As in parsePlus, one element is required. If the iterator is empty, semiparse throws
        // TdomContentEndException.
        do
        {
            list.add(semiparse(i));
        } while (lookahead(i, false));
        return list.toArray(new Element_switchCases[list.size()]);
    }

    @Opt
    static Element_switchCases semiparseOptional(LookaheadIterator<? extends Element> i) throws TdomContentException
    {
        if (lookahead(i, false))
            return semiparse(i);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> i, boolean ethereals)
    {
        // hasNext() is tested first, so lookahead(0) is never called on an exhausted iterator, and
        // an empty iterator yields false.
        if (i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }

    static Element_switchCases semiparse(LookaheadIterator<? extends Element> i) throws TdomContentException
    {
        // Running out of children is reported with its own exception type, separate from a child
        // of the wrong kind.
        if (!i.hasNext())
            throw new TdomContentEndException(null);
        // The child is only peeked here. On a mismatch the iterator does not move, and the
        // exception carries that child's name.
        Element _next = i.lookahead(0);
        if (_next.getTagIndex() == TAG_INDEX)
            return (Element_switchCases) i.next();
        throw new TdomContentException(null, _next.getName());
    }

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher _Matcher)
    {
        _Matcher.action(this);
    }

    public final Element_switchCases checkRequiredAttrs()
    {
        // do nothing
        return this;
    }

    @Undocumented
    @SuppressWarnings("deprecation")
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new ElementInfo is built on every call.
        return new TypedDTD.ElementInfo(name, Element_switchCases.class);
    }
}
