/*
 * Defines the typed node for the empty fail element, which has no attributes or content, so an
 * instance is identified only by its class and tag index 23. It can be built directly, from a DOM
 * element or ContentMapping, from a SAX stream by matching an empty start/end tag pair, or by
 * decode, which reads nothing from its input. Star, plus and optional helpers repeat
 * single-element parsing under a lookahead on the stream. The semiparse helpers apply the same
 * counting to already built elements by comparing tag indexes. Lazily cached parse and decode
 * closures let callers create instances without naming this class.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Atomic node for fail; it answers Visitor and BaseMatcher with its own concrete type.
 */
public class Element_fail
extends Element_atom
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Returned by getTagIndex and compared in the semiparse lookahead; an element of another class
     * with the same index would be cast to Element_fail and fail at runtime.
     */
    public static final int TAG_INDEX = 23;
    public final static String TAG_NAME = "fail";
    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * The name that SAX lookahead and start/end matching compare against, and that semiparse error
     * messages show as expected.
     */
    public final static NamespaceName name = new NamespaceName("fail");

    
/**
 * Calls initAttrs then set, both overridable, so the anonymous subclass built in parse changes
 * what this constructor does.
 */
public Element_fail()
{
    super(name);
    initAttrs();
    set();
}

/**
 * Hands the DOM element to the superclass; there are no attributes or children here to read.
 */
private Element_fail(org.w3c.dom.Element element, Extension defaultExt, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    super(element);
}

/**
 * Unwraps the mapping's DOM element and continues in the private DOM constructor.
 */
Element_fail(ContentMapping mapping, Extension defaultExt, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    this(extractElement(mapping), defaultExt, listener);
}

public void set()
{
}

/**
 * Writes nothing because the node has no state; decode reads nothing, so the round trip is just
 * the node's type.
 */
@Override
public final void encode(EncodingOutputStream strm, Extension defaultExt)
    throws IOException
{
}

/**
 * Ignores the stream and returns a fresh node, mirroring the empty encode.
 */
static Element_fail decode(DecodingInputStream strm, Extension defaultExt)
    throws IOException, TDOMException
{
    return new Element_fail();
}

@Override
public final int getTagIndex()
{
    return TAG_INDEX;
}

static Element_fail parse(org.w3c.dom.Element element, Extension defaultExt, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    return new Element_fail(element, defaultExt, listener);
}

static Element_fail parse(ContentMapping mapping, Extension defaultExt, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    return new Element_fail(mapping, defaultExt, listener);
}

/**
 * Holds the parse closure once getParseClosure has created it.
 */
private static TypedContent.ParsingConstructor<? extends Element_fail, Element, Extension, TDOMException> parseClosure = null;

/**
 * Created on the first call and reused afterwards; both newInstance overloads go to the matching
 * static parse.
 */
static TypedContent.ParsingConstructor<? extends Element_fail, Element, Extension, TDOMException> getParseClosure()
{
    if (parseClosure == null)
        parseClosure = new TypedContent.ParsingConstructor<Element_fail, Element, Extension, TDOMException>()
        {
            @Override
            public Element_fail newInstance(ContentMapping mapping, Extension defaultExt,
                TypedNode.ParseListener<Element> listener)
                throws TDOMException
            {
                return parse(mapping, defaultExt, listener);
            }

            @Override
            public Element_fail newInstance(SAXEventStream stream, Extension defaultExt,
                TypedNode.ParseListener<Element> listener)
                throws TDOMException
            {
                return parse(stream, defaultExt, listener);
            }
        };
    return parseClosure;
}

private static TypedContent.DecodingConstructor<? extends Element_fail, Extension, TDOMException> decodeClosure = null;

/**
 * Cached the same way; newInstance calls decode, which consumes nothing.
 */
static TypedContent.DecodingConstructor<? extends Element_fail, Extension, TDOMException> getDecodeClosure()
{
    if (decodeClosure == null)
        decodeClosure = new TypedContent.DecodingConstructor<Element_fail, Extension, TDOMException>()
        {
            @Override
            public Element_fail newInstance(DecodingInputStream strm, Extension defaultExt)
                throws IOException, TDOMException
            {
                return decode(strm, defaultExt);
            }
        };
    return decodeClosure;
}

/****************************************************************************************
 * PARSING
 *
 * The counted variants (*, +, ?) use lookahead to decide whether to parse another element.
 ****************************************************************************************/
static Element_fail[] parseStar(SAXEventStream stream, Extension defaultExt,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    // An empty array results when the first event is not a fail start tag; in that case nothing is
    // consumed.
    List<Element_fail> content = new ArrayList<Element_fail>();
    while (lookahead(stream, defaultExt, false))
        content.add(parse(stream, defaultExt, listener));
    return content.toArray(new Element_fail[content.size()]);
}

static Element_fail[] parsePlus(SAXEventStream stream, Extension defaultExt,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    List<Element_fail> content = new ArrayList<Element_fail>();
    // The first element is parsed unconditionally, so any array returned has length at least one.
    do
        content.add(parse(stream, defaultExt, listener));
    while (lookahead(stream, defaultExt, false));
    return content.toArray(new Element_fail[content.size()]);
}

static Element_fail parseOptional(SAXEventStream stream, Extension defaultExt,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    // null signals that no fail element is next; the stream is left untouched.
    return (lookahead(stream, defaultExt, false)
        ? parse(stream, defaultExt, listener)
        : null);
}

/**
 * The any flag plays no part; only the name of a pending start tag is checked.
 */
static boolean lookahead(SAXEventStream stream, Extension defaultExt, boolean any)
{
    // symbol is element-start tag
    if (stream.lookaheadStartElement(name))
        return true;

    return false;
}

public static Element_fail parse(SAXEventStream stream, Extension defaultExt,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    // start is taken before the start tag is matched and end right after it, before the end tag,
    // so the recorded location covers the start tag.
    Location start = stream.getLocation();
    matchStartElement(stream, name);
    Location end = stream.getLocation();
    matchEndElement(stream, name);

    // The anonymous subclass's empty initAttrs skips the attribute setup that the public
    // constructor otherwise performs.
    Element_fail result = new Element_fail()
    {
        @Override
        protected void initAttrs() {} // Do not initialize attrs
    };
    result.setLocation(start, end);

    // The listener, when not null, sees the node only after its location has been set.
    if (listener != null)
        listener.element(result);
    return result;
}

/****************************************************************************************
 * SEMIPARSING
 *
 * Works on already built elements; each step looks at and consumes one element.
 ****************************************************************************************/
static Element_fail[] semiparseStar(LookaheadIterator<? extends Element> stream)
    throws TDOMException
{
    // For built elements [eqOp(26), fail(23)] the result is empty, because the head's index 26
    // differs from 23, and the iterator stays put.
    List<Element_fail> content = new ArrayList<Element_fail>();
    while (lookahead(stream, false))
        content.add(semiparse(stream));
    return content.toArray(new Element_fail[content.size()]);
}

static Element_fail[] semiparsePlus(LookaheadIterator<? extends Element> stream)
    throws TDOMException
{
    List<Element_fail> content = new ArrayList<Element_fail>();
    // The first semiparse is unconditional, so this returns at least one node or throws.
    do
        content.add(semiparse(stream));
    while (lookahead(stream, false));
    return content.toArray(new Element_fail[content.size()]);
}

static Element_fail semiparseOptional(LookaheadIterator<? extends Element> stream)
    throws TDOMException
{
    return (lookahead(stream, false)
        ? semiparse(stream)
        : null);
}

static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean any)
{
    // The end of the iterator counts as no match, so the counted forms stop there without
    // throwing.
    if (!stream.hasNext())
        return false;
    Element next = stream.lookahead(0);
    // named group; distinguish by tag-index
    if (next.getTagIndex() == TAG_INDEX)
        return true;

    return false;
}

/**
 * Looks at the head before taking it, so a mismatch throws and leaves the iterator unchanged.
 */
static Element_fail semiparse(LookaheadIterator<? extends Element> stream)
    throws TDOMException
{
    if (!stream.hasNext())
        throw new TDOMException("expected <" + name + ">, found end");

    Element head = stream.lookahead(0);
    // named group; distinguish by tag-index
    if (head.getTagIndex() == TAG_INDEX)
        return (Element_fail)stream.next();

    // Names the expected element and the element actually found at the head.
    throw new TDOMException("expected <" + name + ">, found <" + head.getName() + ">");
}

/****************************************************************************************
 * EXECUTION
 ****************************************************************************************/
@Override
public void host(Visitor visitor)
{
    // Selects the visitor overload for Element_fail through double dispatch.
    visitor.visit(this);
}

@Override
public void identify(BaseMatcher matcher)
{
    // Routes to the matcher's action overload for Element_fail.
    matcher.action(this);
}

/**
 * With no required attributes, this returns the node itself so calls can be chained.
 */
public final Element_fail
    checkRequiredAttrs()
{
    return this;
}

public static TypedDTD.ElementInfo
    getInterfaceInfo()
{
    // Pairs the element name with its class for the typed DTD.
    return new TypedDTD.ElementInfo(name, Element_fail.class);
}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
