/*
 * Defines the typed node for the empty eqOp element, which carries no attributes and no content,
 * so an instance is fully described by its class and tag index 26. Instances come from four
 * sources: the public constructor, the DOM and ContentMapping constructors, the SAX parse that
 * matches an empty start/end tag pair, and decode, which reads nothing. The static star, plus and
 * optional helpers wrap one-element parsing with a lookahead test on the SAX stream. The semiparse
 * family does the same over already built elements by comparing tag indexes. The lazily created
 * closures let other classes build instances without naming this class.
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
 * Node for the equality operator; it inherits its relational-operator behaviour from Element_relOp
 * and answers Visitor and BaseMatcher with its own concrete type.
 */
public class Element_eqOp
extends Element_relOp
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Returned by getTagIndex and compared in the semiparse lookahead; if another element class
     * used 26, semiparse would cast that element to Element_eqOp and fail at runtime.
     */
    public static final int TAG_INDEX = 26;
    public final static String TAG_NAME = "eqOp";
    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * The qualified name that the SAX lookahead and the start/end matching look for, and that
     * appears in semiparse error messages.
     */
    public final static NamespaceName name = new NamespaceName("eqOp");

    
/**
 * initAttrs runs before set, and both dispatch dynamically, so a subclass that overrides either
 * one changes what a freshly built node starts with.
 */
public Element_eqOp()
{
    super(name);
    initAttrs();
    set();
}

/**
 * Builds from a DOM element by handing it to the superclass; nothing is read here because the
 * element has no attributes or children of its own.
 */
private Element_eqOp(org.w3c.dom.Element element, Extension defaultExt, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    super(element);
}

/**
 * Unwraps the DOM element held by the mapping and then builds through the private DOM constructor.
 */
Element_eqOp(ContentMapping mapping, Extension defaultExt, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    this(extractElement(mapping), defaultExt, listener);
}

public void set()
{
}

/**
 * Writes nothing, because the node has no state beyond its type; decode below reads nothing in
 * return, so the two stay symmetric.
 */
@Override
public final void encode(EncodingOutputStream strm, Extension defaultExt)
    throws IOException
{
}

/**
 * Returns a fresh node without touching the stream, which matches the empty encode.
 */
static Element_eqOp decode(DecodingInputStream strm, Extension defaultExt)
    throws IOException, TDOMException
{
    return new Element_eqOp();
}

@Override
public final int getTagIndex()
{
    return TAG_INDEX;
}

static Element_eqOp parse(org.w3c.dom.Element element, Extension defaultExt, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    return new Element_eqOp(element, defaultExt, listener);
}

static Element_eqOp parse(ContentMapping mapping, Extension defaultExt, TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    return new Element_eqOp(mapping, defaultExt, listener);
}

/**
 * Cached on first use by getParseClosure and shared by every caller after that.
 */
private static TypedContent.ParsingConstructor<? extends Element_eqOp, Element, Extension, TDOMException> parseClosure = null;

/**
 * Creates the closure only on the first call and returns the same object afterwards. Each
 * newInstance overload routes to the matching static parse, from a ContentMapping or from a SAX
 * stream.
 */
static TypedContent.ParsingConstructor<? extends Element_eqOp, Element, Extension, TDOMException> getParseClosure()
{
    if (parseClosure == null)
        parseClosure = new TypedContent.ParsingConstructor<Element_eqOp, Element, Extension, TDOMException>()
        {
            @Override
            public Element_eqOp newInstance(ContentMapping mapping, Extension defaultExt,
                TypedNode.ParseListener<Element> listener)
                throws TDOMException
            {
                return parse(mapping, defaultExt, listener);
            }

            @Override
            public Element_eqOp newInstance(SAXEventStream stream, Extension defaultExt,
                TypedNode.ParseListener<Element> listener)
                throws TDOMException
            {
                return parse(stream, defaultExt, listener);
            }
        };
    return parseClosure;
}

private static TypedContent.DecodingConstructor<? extends Element_eqOp, Extension, TDOMException> decodeClosure = null;

/**
 * Lazily built in the same way as the parse closure; its newInstance just calls decode, so it
 * consumes nothing from the stream.
 */
static TypedContent.DecodingConstructor<? extends Element_eqOp, Extension, TDOMException> getDecodeClosure()
{
    if (decodeClosure == null)
        decodeClosure = new TypedContent.DecodingConstructor<Element_eqOp, Extension, TDOMException>()
        {
            @Override
            public Element_eqOp newInstance(DecodingInputStream strm, Extension defaultExt)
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
static Element_eqOp[] parseStar(SAXEventStream stream, Extension defaultExt,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    // Keeps parsing while the next event is an eqOp start tag; if the first event is something
    // else, the result is an empty array and nothing is consumed.
    List<Element_eqOp> content = new ArrayList<Element_eqOp>();
    while (lookahead(stream, defaultExt, false))
        content.add(parse(stream, defaultExt, listener));
    return content.toArray(new Element_eqOp[content.size()]);
}

static Element_eqOp[] parsePlus(SAXEventStream stream, Extension defaultExt,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    List<Element_eqOp> content = new ArrayList<Element_eqOp>();
    // The first element is parsed without a lookahead check, so any array that is returned holds
    // at least one node, and a missing first element is reported by parse.
    do
        content.add(parse(stream, defaultExt, listener));
    while (lookahead(stream, defaultExt, false));
    return content.toArray(new Element_eqOp[content.size()]);
}

static Element_eqOp parseOptional(SAXEventStream stream, Extension defaultExt,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    // Returns null, not an exception, when the next event is not an eqOp start tag.
    return (lookahead(stream, defaultExt, false)
        ? parse(stream, defaultExt, listener)
        : null);
}

/**
 * The any flag is ignored; the decision rests only on whether the stream's next event is a start
 * tag with this element's name.
 */
static boolean lookahead(SAXEventStream stream, Extension defaultExt, boolean any)
{
    // symbol is element-start tag
    if (stream.lookaheadStartElement(name))
        return true;

    return false;
}

public static Element_eqOp parse(SAXEventStream stream, Extension defaultExt,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
{
    // end is read after the start tag is matched and before the end tag, so the recorded span runs
    // from just before the start tag to just after it.
    Location start = stream.getLocation();
    matchStartElement(stream, name);
    Location end = stream.getLocation();
    matchEndElement(stream, name);

    // An anonymous subclass with an empty initAttrs, so the node built by parsing skips the
    // attribute setup that the public constructor performs.
    Element_eqOp result = new Element_eqOp()
    {
        @Override
        protected void initAttrs() {} // Do not initialize attrs
    };
    result.setLocation(start, end);

    // The listener is told about the node only after its location is set; a null listener is
    // allowed and simply skipped.
    if (listener != null)
        listener.element(result);
    return result;
}

/****************************************************************************************
 * SEMIPARSING
 *
 * Works on already built elements; each step looks at and consumes one element.
 ****************************************************************************************/
static Element_eqOp[] semiparseStar(LookaheadIterator<? extends Element> stream)
    throws TDOMException
{
    // Stops at the first element whose tag index is not 26. For example, over the elements
    // [fail(23), eqOp(26)] the result is empty and the iterator is not advanced.
    List<Element_eqOp> content = new ArrayList<Element_eqOp>();
    while (lookahead(stream, false))
        content.add(semiparse(stream));
    return content.toArray(new Element_eqOp[content.size()]);
}

static Element_eqOp[] semiparsePlus(LookaheadIterator<? extends Element> stream)
    throws TDOMException
{
    List<Element_eqOp> content = new ArrayList<Element_eqOp>();
    // As with parsePlus, the first semiparse runs unconditionally, so this either returns at least
    // one node or throws.
    do
        content.add(semiparse(stream));
    while (lookahead(stream, false));
    return content.toArray(new Element_eqOp[content.size()]);
}

static Element_eqOp semiparseOptional(LookaheadIterator<? extends Element> stream)
    throws TDOMException
{
    return (lookahead(stream, false)
        ? semiparse(stream)
        : null);
}

static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean any)
{
    // An exhausted iterator gives false rather than an error, which lets the star and optional
    // forms end cleanly at the end of input.
    if (!stream.hasNext())
        return false;
    Element next = stream.lookahead(0);
    // named group; distinguish by tag-index
    if (next.getTagIndex() == TAG_INDEX)
        return true;

    return false;
}

static Element_eqOp semiparse(LookaheadIterator<? extends Element> stream)
    throws TDOMException
{
    // The head is inspected with lookahead before next is called, so a mismatch throws without
    // consuming anything.
    if (!stream.hasNext())
        throw new TDOMException("expected <" + name + ">, found end");

    Element head = stream.lookahead(0);
    // named group; distinguish by tag-index
    if (head.getTagIndex() == TAG_INDEX)
        return (Element_eqOp)stream.next();

    // The message names both the expected element and the name of the element actually found.
    throw new TDOMException("expected <" + name + ">, found <" + head.getName() + ">");
}

/****************************************************************************************
 * EXECUTION
 ****************************************************************************************/
@Override
public void host(Visitor visitor)
{
    // Double dispatch: the visitor's overload for Element_eqOp is chosen at compile time here.
    visitor.visit(this);
}

@Override
public void identify(BaseMatcher matcher)
{
    // Calls the matcher's action overload for Element_eqOp, the matching counterpart of host.
    matcher.action(this);
}

/**
 * There are no required attributes to check, so this returns the node itself, which keeps chained
 * calls possible.
 */
public final Element_eqOp
    checkRequiredAttrs()
{
    return this;
}

public static TypedDTD.ElementInfo
    getInterfaceInfo()
{
    // Describes this element to the typed DTD by pairing its name with its class.
    return new TypedDTD.ElementInfo(name, Element_eqOp.class);
}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
