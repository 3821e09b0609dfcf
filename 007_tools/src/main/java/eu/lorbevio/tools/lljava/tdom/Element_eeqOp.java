/*
 * Represents the empty eeqOp element of a typed document tree and gathers several ways of getting
 * one: direct construction, building from a DOM element or content mapping, reading it from a SAX
 * event stream, picking it out of a list of ready-made children (semiparsing), and decoding.
 * Parent content models call the static lookahead, parse and semiparse helpers to match a single,
 * optional, zero-or-more or one-or-more occurrence. The element keeps no attributes or children,
 * so encoding writes nothing and decoding reads nothing. Lazily created closures give code that
 * holds only the TypedContent constructor interfaces a way to reach the parse and decode entry
 * points.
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
 * Subclasses Element_op, so an eeqOp can stand wherever an op is expected; host and identify pass
 * this object to the visitor and matcher overloads for this exact type.
 */
@eu.lorbevio.tools.tdom.doclet.User()
public class Element_eeqOp extends Element_op
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

// The TAG_INDEX constant:

    public static final int TAG_INDEX = 75;

// The TAG_NAME:

    public static final String TAG_NAME = "eeqOp";

// The namespace constants:

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

// The name:

    public static final NamespaceName name = new NamespaceName("eeqOp");




// Constructor used by the application:

    public Element_eeqOp()
    {
    super(name);
    {
    // Because initAttrs() can be overridden, the SAX parse path uses this step to inject the
    // attributes it read, through an anonymous subclass that redirects the call to
    // initAttrs(Attributes).
    initAttrs(); // by this, initializes the optional attributes
    }
    // (nothing else to do - no children, only #PCDATA, or EMPTY content)

    this.set(); // always call the preset

    }

// Constructor used by the parser:

    private Element_eeqOp(
        org.w3c.dom.Element element,
        Extension __,
        TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    // Elements built through this DOM path never reach set(), so behaviour placed in an override
    // of set() is skipped for them, unlike the application, semiparsing, SAX and decode paths.
    super(element);

    // nothing to do - no children, no attributes, only #PCDATA,
    // or EMPTY content.

    }

// Constructor used by the parser, from a content mapping:

    Element_eeqOp(ContentMapping mapping,
            final Extension __,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
    // extractElement obtains the DOM element from the mapping, and construction continues in the
    // private DOM constructor with the same extension and listener.
    this(extractElement(mapping), __, listener);
    }

// Constructed by the semiparser:

    @SafeVarargs
    public Element_eeqOp(TypedSubstantial<Extension>... __Children)
            throws TDOMException
    {
        // Passing null attributes makes the semiparsing constructor skip initAttrs(Attributes) and
        // go straight to the optional-attribute and children steps.
        this(null, __Children);
    }

    @SemiparsingConstructor()
    @SafeVarargs
    public Element_eeqOp(@Opt org.xml.sax.Attributes __Attrs,
            TypedSubstantial<Extension>... __Children)
            throws TDOMException
    {
    super(name);
    if (__Attrs != null)
      {
      initAttrs(__Attrs);
      }
    {
    initAttrs(); // initializes the optional attributes
    }
    // Children are handed to semiparseEmpty, the helper for the empty content model, only after
    // both attribute steps, and set() runs last so it sees a fully built element.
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

    /**
     * Nothing is read from the stream because encode writes nothing; the instance comes from the
     * application constructor, so initAttrs() and set() still run.
     */
    static Element_eeqOp decode(final DecodingInputStream __dis, final Extension __)
        throws java.io.IOException, TDOMException
    {
    return new Element_eeqOp();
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
    // Tag index 75 is also the value the semiparse helpers compare against, so any child reporting
    // 75 is cast to this class there.
    return TAG_INDEX;
    }


// Parsing and closures: - - - - - - - - - - - - - - - - - - - - - - - - - - -

    static Element_eeqOp parse(org.w3c.dom.Element element,
           Extension __,
           TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    return new Element_eeqOp(element, __, listener);
    }

    static Element_eeqOp parse(ContentMapping mapping,
           Extension __,
           TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    return new Element_eeqOp(mapping, __, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_eeqOp, Element,
            Extension, TDOMException> parseClosure;

    static
    TypedContent.ParsingConstructor<? extends Element_eeqOp, Element, Extension, TDOMException> getParseClosure()
        {
        // The closure is built on the first call, and the same object is handed out afterwards
        // because the static field then holds it.
        if (parseClosure == null)
            {
            // Both newInstance variants only forward: the mapping one to parse(ContentMapping,
            // ...) and the stream one to parse(SAXEventStream, ...).
            parseClosure = new TypedContent.ParsingConstructor<Element_eeqOp, Element,
                    Extension, TDOMException>()
                     {
                     @Override
                     public Element_eeqOp newInstance(
                            ContentMapping mapping,
                            Extension __,
                            TypedNode.ParseListener<Element> listener)
                         throws TDOMException
                         { return Element_eeqOp.parse(mapping, __, listener); }

                     @Override
                     public Element_eeqOp newInstance(
                            SAXEventStream stream,
                            Extension __,
                            TypedNode.ParseListener<Element> listener)
                         throws TDOMException
                         { return Element_eeqOp.parse(stream, __, listener); }
                     };
            }
        return parseClosure;
        }

    private static TypedContent.DecodingConstructor<? extends Element_eeqOp, Extension, TDOMException> decodeClosure;

    static
    TypedContent.DecodingConstructor<? extends Element_eeqOp, Extension, TDOMException> getDecodeClosure()
        {
        if (decodeClosure == null)
            {
            // Same lazy scheme as the parse closure; newInstance simply forwards to decode.
            decodeClosure = new TypedContent.DecodingConstructor<Element_eeqOp,Extension, TDOMException>()
                     {
                     @Override
                     public Element_eeqOp newInstance(DecodingInputStream __dis,
                            final Extension __)
                         throws java.io.IOException, TDOMException
                         { return Element_eeqOp.decode(__dis,__); }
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

static Element_eeqOp[] parseStar(SAXEventStream ES,
        Extension __, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
    java.util.ArrayList<Element_eeqOp> acc =
        new java.util.ArrayList<Element_eeqOp>();
    // The test comes before each parse, so if no eeqOp start tag lies ahead the result is an empty
    // array rather than an error.
    while (lookahead(ES, __, false))
        {
        acc.add(parse(ES, __, listener));
        }
    return acc.toArray(new Element_eeqOp[acc.size()]);
    }

static Element_eeqOp[] parsePlus(SAXEventStream ES,
        Extension __, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
    java.util.ArrayList<Element_eeqOp> acc =
        new java.util.ArrayList<Element_eeqOp>();
    // The first element is parsed with no lookahead, so at least one occurrence is demanded;
    // further ones are taken while the next event is another eeqOp start tag.
    do
        {
        acc.add(parse(ES, __, listener));
        }
    while (lookahead(ES, __, false));
    return acc.toArray(new Element_eeqOp[acc.size()]);
    }

static
Element_eeqOp parseOptional(SAXEventStream ES,
        Extension __, TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
    if (lookahead(ES, __, false))
        {
        return parse(ES, __, listener);
        }
    else
        {
        // null stands for absence; callers of parseOptional must test for it.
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

    public static Element_eeqOp parse(SAXEventStream ES,
            Extension __, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
    // Both positions are read around the start tag, so the recorded range runs from before the
    // opening tag to just after it, not to the end tag.
    Location locStart = ES.getLocation();
    final org.xml.sax.Attributes attrs = matchStartElement(ES, name);
    Location locEnd = ES.getLocation();
    matchEndElement(ES, name);
    // The anonymous subclass routes the no-arg constructor's initAttrs() call to
    // initAttrs(Attributes) with the attributes just matched; here that method does nothing. The
    // returned object's runtime class is this anonymous type, so exact getClass() tests against
    // Element_eeqOp.class fail, while instanceof and getTagIndex behave as usual.
    Element_eeqOp element = new Element_eeqOp() {
           @Override
           protected void initAttrs()
             { initAttrs(attrs);}
    };
    element.setLocation(locStart, locEnd);
    // The listener is optional and is told about the element only after its location is set.
    if (listener != null)
        {
        listener.element(element);
        }
    return element;
    }

// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
// (related to the semiparser)

static Element_eeqOp[] semiparseStar(
        LookaheadIterator<? extends Element> Ci)
    throws TDOMException
    {
    java.util.ArrayList<Element_eeqOp> acc =
        new java.util.ArrayList<Element_eeqOp>();
    while (lookahead(Ci, false))
        {
        acc.add(semiparse(Ci));
        }
    return acc.toArray(
        new Element_eeqOp[acc.size()]);
    }

static Element_eeqOp[] semiparsePlus(
        LookaheadIterator<? extends Element> Ci)
    throws TDOMException
    {
    java.util.ArrayList<Element_eeqOp> acc =
        new java.util.ArrayList<Element_eeqOp>();
    do
        {
        acc.add(semiparse(Ci));
        }
    while (lookahead(Ci, false));
    return acc.toArray(
        new Element_eeqOp[acc.size()]);
    }

@Opt
static Element_eeqOp semiparseOptional(
        LookaheadIterator<? extends Element> Ci)
    throws TDOMException
    {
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
    // Peeks without advancing: true only when another child exists and its tag index equals 75.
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
Element_eeqOp semiparse(
        LookaheadIterator<? extends Element> Ci)
    throws TDOMException
    {
    // An exhausted iterator is reported as reaching the end where an eeqOp was expected.
    if (!Ci.hasNext())
        {
        throw new TDOMException(
                "expected <" + name.toString() + ">, found end");
        }
    Element child = Ci.lookahead(0);
    // On a match the child is consumed with next() and cast; on a mismatch the exception names the
    // child that was found, and next() is never called.
    if (child.getTagIndex() == TAG_INDEX)
        {
        return (Element_eeqOp)Ci.next();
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
public final Element_eeqOp checkRequiredAttrs()
{
    // Returning this lets the check be chained onto construction.
    return this;
}


@eu.lorbevio.tools.tdom.doclet.User()
public static TypedDTD.ElementInfo getInterfaceInfo()
{
    // A fresh ElementInfo per call, pairing the element name with this class for the typed DTD.
    return new TypedDTD.ElementInfo(
        name,
        Element_eeqOp.class);
}

}
