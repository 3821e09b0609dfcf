/*
 * Models the empty enterInstruction element, a kind of instruction, and gathers the routes by
 * which one is produced: application construction, DOM or content-mapping parsing, SAX-stream
 * parsing, semiparsing from a list of ready-made children, and decoding. Parent content models
 * call the static lookahead, parse and semiparse helpers to match a single, optional, zero-or-more
 * or one-or-more occurrence. Since the element holds neither attributes nor children, encode
 * writes no bytes and decode consumes none. Cached closure objects expose the parse and decode
 * entry points to generic code through the TypedContent constructor interfaces.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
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

import java.util.List;

/**
 * Extending Element_instruction lets this element fill instruction positions; getTagIndex returns
 * 47, the value semiparse uses to recognise it among sibling children.
 */
@eu.lorbevio.tools.tdom.doclet.User()
public class Element_enterInstruction extends Element_instruction
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

// The TAG_INDEX constant:

    public static final int TAG_INDEX = 47;

// The TAG_NAME:

    public static final String TAG_NAME = "enterInstruction";

// The namespace constants:

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

// The name:

    public static final NamespaceName name = new NamespaceName("enterInstruction");




// Constructor used by the application:

    public Element_enterInstruction()
    {
    super(name);
    {
    // When the object is created by the SAX parse helper, this call reaches an anonymous override
    // that forwards the matched attributes to initAttrs(Attributes).
    initAttrs(); // by this, initializes the optional attributes
    }
    // (nothing else to do - no children, only #PCDATA, or EMPTY content)

    this.set(); // always call the preset

    }

// Constructor used by the parser:

    private Element_enterInstruction(
        org.w3c.dom.Element element,
        Extension __,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    // Unlike the other constructors, this path does not call set(), so per-instance setup written
    // in set() is not applied to DOM-parsed elements.
    super(element);

    // nothing to do - no children, no attributes, only #PCDATA,
    // or EMPTY content.

    }

// Constructor used by the parser, from a content mapping:

    Element_enterInstruction(ContentMapping mapping,
            final Extension __,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
    // extractElement reduces the content mapping to its DOM element before the private constructor
    // takes over.
    this(extractElement(mapping), __, listener);
    }

// Constructed by the semiparser:

    @SafeVarargs
    public Element_enterInstruction(TypedSubstantial<Extension>... __Children)
            throws TDOMException
    {
        // Delegates with null attributes, which skips the initAttrs(Attributes) branch of the
        // semiparsing constructor.
        this(null, __Children);
    }

    @SemiparsingConstructor()
    @SafeVarargs
    public Element_enterInstruction(@Opt org.xml.sax.Attributes __Attrs,
            TypedSubstantial<Extension>... __Children)
            throws TDOMException
    {
    super(name);
    // Explicit attributes are optional; with null, only the no-argument initAttrs() step runs.
    if (__Attrs != null)
      {
      initAttrs(__Attrs);
      }
    {
    initAttrs(); // initializes the optional attributes
    }
    // The order matters: attributes come first, then the children go to semiparseEmpty for the
    // empty content model, and set() is the final step.
    semiparseEmpty(__Children);

    this.set(); // always call the preset

    }


   /**
    * A hook to set some things after construction.
    * Is called by the application and semiparsing constructors,
    * after construction and initialization, before return.
    *
    */
public void set()
    {
    // nothing
    }


// encode/decode - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

@Override
    public final void encode(EncodingOutputStream __eos, Extension __)
            throws java.io.IOException
    {
    // nothing
    }

    static Element_enterInstruction decode(final DecodingInputStream __dis, final Extension __)
        throws java.io.IOException, TDOMException
    {
    // Decoding mirrors encode: no bytes were written, so none are read, and a fresh instance from
    // the application constructor is returned.
    return new Element_enterInstruction();
    }

// (dumping)

@Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __acc)
    {
    // nothing
    }

// (other API functions)

@Override
    public final int getTagIndex()
    {
    return TAG_INDEX;
    }


// Parsing and closures: - - - - - - - - - - - - - - - - - - - - - - - - - - -

    static Element_enterInstruction parse(org.w3c.dom.Element element,
           Extension __,
           TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    // Neither this path nor the mapping one passes the new element to the listener, in contrast to
    // parse(SAXEventStream, ...).
    return new Element_enterInstruction(element, __, listener);
    }

    static Element_enterInstruction parse(ContentMapping mapping,
           Extension __,
           TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    return new Element_enterInstruction(mapping, __, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_enterInstruction, Element,
            Extension, TDOMException> parseClosure;

    static
    TypedContent.ParsingConstructor<? extends Element_enterInstruction, Element, Extension, TDOMException> getParseClosure()
        {
        // Filled lazily on the first request and returned unchanged on later ones.
        if (parseClosure == null)
            {
            parseClosure = new TypedContent.ParsingConstructor<Element_enterInstruction, Element,
                    Extension, TDOMException>()
                     {
                     @Override
                     public Element_enterInstruction newInstance(
                            ContentMapping mapping,
                            Extension __,
                            TypedNode.ParseListener<Element> listener)
                         throws TDOMException
                         { return Element_enterInstruction.parse(mapping, __, listener); }

                     // The SAX-stream variant forwards to the public parse(SAXEventStream, ...),
                     // which records the location and notifies the listener.
                     @Override
                     public Element_enterInstruction newInstance(
                            SAXEventStream stream,
                            Extension __,
                            TypedNode.ParseListener<Element> listener)
                         throws TDOMException
                         { return Element_enterInstruction.parse(stream, __, listener); }
                     };
            }
        return parseClosure;
        }

    private static TypedContent.DecodingConstructor<? extends Element_enterInstruction, Extension, TDOMException> decodeClosure;

    static
    TypedContent.DecodingConstructor<? extends Element_enterInstruction, Extension, TDOMException> getDecodeClosure()
        {
        // Built once, like the parse closure; its only job is to call decode.
        if (decodeClosure == null)
            {
            decodeClosure = new TypedContent.DecodingConstructor<Element_enterInstruction,Extension, TDOMException>()
                     {
                     @Override
                     public Element_enterInstruction newInstance(DecodingInputStream __dis,
                            final Extension __)
                         throws java.io.IOException, TDOMException
                         { return Element_enterInstruction.decode(__dis,__); }
                     };
            }
        return decodeClosure;
        }


// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
// RN <empty/>:


@Override
protected void initAttrs(org.xml.sax.Attributes attrs)
    {
    // nothing to do
    }

static Element_enterInstruction[] parseStar(SAXEventStream ES,
        Extension __, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
    java.util.ArrayList<Element_enterInstruction> acc =
        new java.util.ArrayList<Element_enterInstruction>();
    // The lookahead is tested before each parse, so the returned array may be empty.
    while (lookahead(ES, __, false))
        {
        acc.add(parse(ES, __, listener));
        }
    return acc.toArray(new Element_enterInstruction[acc.size()]);
    }

static Element_enterInstruction[] parsePlus(SAXEventStream ES,
        Extension __, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
    java.util.ArrayList<Element_enterInstruction> acc =
        new java.util.ArrayList<Element_enterInstruction>();
    // The do-while parses once unconditionally, so an absent first element is left for parse and
    // its matchStartElement call to handle.
    do
        {
        acc.add(parse(ES, __, listener));
        }
    while (lookahead(ES, __, false));
    return acc.toArray(new Element_enterInstruction[acc.size()]);
    }

static
Element_enterInstruction parseOptional(SAXEventStream ES,
        Extension __, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
    // One lookahead decides: a matching start tag is parsed, and anything else returns null
    // without a parse.
    if (lookahead(ES, __, false))
        {
        return parse(ES, __, listener);
        }
    else
        {
        return null;
        }
    }

static boolean lookahead(SAXEventStream ES, Extension __, boolean strict)
    {
    if (ES.lookaheadStartElement(name))
        {
        return true;
        }
    else
        {
        return false;
        }
    }

    public static Element_enterInstruction parse(SAXEventStream ES,
            Extension __, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    // setLocation receives the position before the start tag and the position after it; the end
    // tag, matched next, lies outside that range.
    Location locStart = ES.getLocation();
    final org.xml.sax.Attributes attrs = matchStartElement(ES, name);
    Location locEnd = ES.getLocation();
    // The end tag is matched straight after the start tag, with no step in between to read
    // children or text.
    matchEndElement(ES, name);
    // The anonymous subclass is how the captured attrs reach initAttrs(Attributes) while the
    // no-arg constructor runs; that method is empty here. As a result, the object's class is not
    // Element_enterInstruction itself, which matters only for exact class comparisons.
    Element_enterInstruction element = new Element_enterInstruction() {
           @Override
           protected void initAttrs()
             { initAttrs(attrs);}
    };
    element.setLocation(locStart, locEnd);
    // A null listener is allowed and simply skipped.
    if (listener != null)
        {
        listener.element(element);
        }
    return element;
    }

// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
// (related to the semiparser)

static Element_enterInstruction[] semiparseStar(
        LookaheadIterator<? extends Element> Ci)
    throws TDOMException
    {
    java.util.ArrayList<Element_enterInstruction> acc =
        new java.util.ArrayList<Element_enterInstruction>();
    // Collects consecutive enterInstruction children until a child with another tag or the end is
    // reached; if there are none, the array is empty.
    while (lookahead(Ci, false))
        {
        acc.add(semiparse(Ci));
        }
    return acc.toArray(
        new Element_enterInstruction[acc.size()]);
    }

static Element_enterInstruction[] semiparsePlus(
        LookaheadIterator<? extends Element> Ci)
    throws TDOMException
    {
    java.util.ArrayList<Element_enterInstruction> acc =
        new java.util.ArrayList<Element_enterInstruction>();
    // At least one child is required: semiparse runs before any lookahead and throws if the first
    // child is missing or has another tag.
    do
        {
        acc.add(semiparse(Ci));
        }
    while (lookahead(Ci, false));
    return acc.toArray(
        new Element_enterInstruction[acc.size()]);
    }

@Opt
static Element_enterInstruction semiparseOptional(
        LookaheadIterator<? extends Element> Ci)
    throws TDOMException
    {
    // Returns null and consumes nothing when the next child is absent or does not report tag 47.
    if (lookahead(Ci, false))
        {
        return semiparse(Ci);
        }
    else
        {
        return null;
        }
    }

static boolean lookahead(LookaheadIterator<? extends Element> Ci, boolean strict)
    {
    // Peeks at child 0 only after hasNext, so an empty iterator gives false instead of failing.
    if (Ci.hasNext() && Ci.lookahead(0).getTagIndex() == TAG_INDEX)
        {
        return true;
        }
    else
        {
        return false;
        }
    }

static
Element_enterInstruction semiparse(
        LookaheadIterator<? extends Element> Ci)
    throws TDOMException
    {
    if (!Ci.hasNext())
        {
        throw new TDOMException(
                "expected <" + name.toString() + ">, found end");
        }
    // The child is peeked, not taken, so on a mismatch it stays in the iterator after the
    // exception.
    Element child = Ci.lookahead(0);
    if (child.getTagIndex() == TAG_INDEX)
        {
        // The cast relies on the tag index test just made: a child reporting 47 is taken to be of
        // this class.
        return (Element_enterInstruction)Ci.next();
        }
    else
        {
        throw new TDOMException(
                "expected <" + name.toString() + ">, found <"
                + child.getName() + ">");
        }
    }

// Host/Visitable: - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

@Override
public void host(Visitor visitor) { visitor.visit(this); }

// Identity/Matchable - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

@Override
public void identify(final BaseMatcher matcher) { matcher.action(this); }

// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

   /**
    * Checks that all required attributes exist.
    * This element has none, so it simply returns itself.
    *
    */
public final Element_enterInstruction checkRequiredAttrs()
{
    // There is nothing to check, so the element itself comes back for chaining.
    return this;
}


@eu.lorbevio.tools.tdom.doclet.User()
public static TypedDTD.ElementInfo getInterfaceInfo()
{
    // Each call builds a new ElementInfo binding the enterInstruction name to this class.
    return new TypedDTD.ElementInfo(
        name,
        Element_enterInstruction.class);
}

}
