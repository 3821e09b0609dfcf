package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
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

/** Typed element for the tag <em>enumType</em>, a kind of
    simple type holding exactly one <em>id</em> child. */
public class Element_enumType extends Element_simpleType
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /** This type corresponds to the tag with index 43. */
  public static final int TAG_INDEX= 43;

  // CHILDREN:
  /** The child is stored here. */
  Element_id elem_1_id;

  /** A special Function, which retrieves the child of type
      <em>id</em> from a given instance of <em>enumType</em>. */
  public final static Function<Element_enumType,Element_id> getElem_1_id=
    new Function<Element_enumType,Element_id>()
    {
      @Override
      public Element_id
        apply(Element_enumType context)
      { return context.getElem_1_id(); }
    };

  /** The name of this tag (element content type) */
  public static final String TAG_NAME="enumType";
  /**
   * The namespace URI of this tag.
   */
  final static String namespaceURI="";

  /**
   * The namespace prefix of this tag is empty("").
   */
  final static String prefix="";

  /**
   * The local name of this tag in namespace URI is empty("").
   */
  final static String localName="";

  /** The name of this tag. */
  public final static NamespaceName name=
    new NamespaceName("enumType");

  /** The parseClosure is generated on-demand */
  private static TypedContent.ParsingConstructor<? extends Element_enumType,Element,Extension, TDOMException>
    parseClosure;
  /** The decodeClosure is generated on-demand */
  private static TypedContent.DecodingConstructor<? extends Element_enumType,Extension, TDOMException>
    decodeClosure;

  /** Main constructor. Children are set by value. */
  public Element_enumType(Element_id
    a_elem_1_id)
  {
    super(name);
    // initAttrs runs before the child is set. The stream-parsing method replaces it with an empty
    // body through an anonymous subclass.
    initAttrs();
    // set the children
    set(a_elem_1_id);
  }

  /** Used to parse this type from XML. */
  private Element_enumType(
    org.w3c.dom.Element domElem, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // This path neither calls initAttrs nor passes the child through checkStrict. The id comes
    // straight from the content mapping.
    super(domElem);

    ContentMapping mapping=
      DTD.dtd.parseContent(domElem);

    // parse child id
    elem_1_id=
      Element_id.parse(
        mapping, context, listener);
  }

  /** Parses an instance from the element extracted from the
      given content mapping. */
  Element_enumType(
    ContentMapping mapping, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    this(
      extractElement(mapping), context, listener);
  }

  /** Constructs an instance of this class from the given
      sequence of semiparsed children. */
  public Element_enumType(
    Element... semiparsed)
    throws TDOMException
  {
    super(name);

    LookaheadIterator<Element> iter=
      new LookaheadIterator<Element>(semiparsed);

    // no attributes found

    // child "id"
    set(Element_id.semiparse(iter));

    // Exactly one id child is taken, and any element left after it rejects the sequence. Example:
    // (id, id) fails at the second id.
    if (iter.hasNext())
    { throw new TDOMException(
        "expected end, found <"+
          iter.next().getName()+">"); }
    // Only reached once the child sequence is accepted.
    initAttrs();
  }

  /** Setter */
  public void set(
    Element_id a_elem_1_id)
  { elem_1_id=
      checkStrict("elem_1_id", a_elem_1_id); }

  /** See {@link TypedContent#encode(EncodingOutputStream,
      Object)}. */
  @Override
  public final void encode(
    EncodingOutputStream encode, Extension context)
    throws IOException
  {
    // Encodes nothing but the single id child. decode reads exactly one id back, so the two must
    // change together.
    elem_1_id.encode(false, encode, context);
  }

  /** Decodes an instance from the given encoded stream. */
  static Element_enumType decode(
    DecodingInputStream decode, Extension context)
    throws IOException, TDOMException
  {
    // Decoding goes through the main constructor, so the child passes checkStrict and initAttrs
    // runs.
    return new Element_enumType(
      // children:
      Element_id.decode(decode, context));
  }

  /** Returns {@value #TAG_INDEX}. */
  @Override
  public final int getTagIndex()
  { return TAG_INDEX; }

  // METHODS FOR CHILDREN:

  /** Getter */
  public Element_id
    getElem_1_id()
  { return elem_1_id; }

  /** Setter */
  public Element_id
    setElem_1_id(Element_id child)
  {
    // The old child is fetched first and returned. If checkStrict throws, the old child stays in
    // place.
    Element_id oldChild= getElem_1_id();
    elem_1_id= checkStrict("newElem_1_id", child);
    return oldChild;
  }

  /** Parses an instance from the given DOM element, using the
      private constructor. */
  static Element_enumType parse(
    org.w3c.dom.Element domElem, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_enumType(
        domElem, context, listener);
  }

  /** Parses an instance from the given content mapping. */
  static Element_enumType parse(
    ContentMapping mapping, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_enumType(
      mapping, context, listener);
  }

  /** Returns {@link #parseClosure}, or initializes it. Used
      in parsing of other elements. */
  static TypedContent.ParsingConstructor<? extends Element_enumType,Element,Extension, TDOMException>
    getParseClosure()
  {
    // Lazy initialization without locking. Concurrent first calls may each create a closure, which
    // is harmless since the closure holds no state of its own.
    if (parseClosure==null)
    {
      parseClosure=
        new TypedContent.ParsingConstructor<Element_enumType,Element,Extension, TDOMException>()
          {
            @Override
            public Element_enumType newInstance(
              ContentMapping mapping, Extension context,
              TypedNode.ParseListener<Element> listener)
              throws TDOMException
            { return parse(mapping, context, listener); }
            @Override
            public Element_enumType newInstance(
              SAXEventStream events, Extension context,
              TypedNode.ParseListener<Element> listener)
              throws TDOMException
            { return parse(events, context, listener); }
          };
    }
    return parseClosure;
  }

  /** Returns {@link #decodeClosure}, or initializes it. Used
      in parsing of other elements. */
  static TypedContent.DecodingConstructor<? extends Element_enumType, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure==null)
    {
      decodeClosure= new TypedContent.DecodingConstructor<Element_enumType, Extension, TDOMException>()
        {
          @Override
          public Element_enumType
            newInstance(DecodingInputStream decode, Extension context)
            throws IOException, TDOMException
          { return decode(decode, context); }
        };
    }
    return decodeClosure;
  }

  /** See
      {@link TypedElement#parseStar(ParsingConstructor,
       SAXEventStream,Object, ParseListener)}. */
  static Element_enumType[] parseStar(
    SAXEventStream events,
    Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    ArrayList<Element_enumType> elements=
      new ArrayList<Element_enumType>();
    // An empty result means no enumType start tag followed.
    while (lookahead(events, context, false))
    { elements.add(parse(events, context, listener)); }
    return elements.toArray(new Element_enumType[elements.size()]);
  }

  /** See
      {@link TypedElement#parsePlus(ParsingConstructor,
       SAXEventStream,Object, ParseListener)}. */
  static Element_enumType[] parsePlus(
    SAXEventStream events,
    Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    ArrayList<Element_enumType> elements=
      new ArrayList<Element_enumType>();
    // The first element is parsed unconditionally, so the at-least-one rule is left to parse.
    do
    { elements.add(parse(events, context, listener)); }
    while (lookahead(events, context, false));
    return elements.toArray(new Element_enumType[elements.size()]);
  }

  /** See
      {@link TypedElement#parseOptional(ParsingConstructor,
       SAXEventStream,Object, ParseListener)}. */
  static Element_enumType parseOptional(
    SAXEventStream events,
    Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Returns null when absent instead of throwing.
    if (lookahead(events, context, false))
    { return parse(events, context, listener); }
    else
    { return null; }
  }

  /** See {@link TypedElement#lookahead(SAXEventStream,
      Object,boolean)}. An element of this type is found if a
      start event with the type's name is found in the given
      stream. */
  static boolean lookahead(
    SAXEventStream events,
    Extension context,
    boolean throwError)
  {
    // context and throwError are unused, so a missing start tag only yields false.
    if (events.lookaheadStartElement(name))
    { return true; }
    // else:
      return false;
  }

  /** See {@link TypedElement#parse(SAXEventStream,Object,
      ParseListener)}. Constructs an instance from the
      given stream, using the main constructor. */
  public static Element_enumType parse(
    SAXEventStream events, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // The location is taken before the start tag is matched, and loc2 before the end tag. The
    // range therefore spans from the start tag to the beginning of the end tag.
    Location loc1= events.getLocation();

    // assert start tag of this type
    matchStartElement(events, name);

    // child definitions
    // parse child id
    Element_id
      os_elem_1_id=
      Element_id.parse(events, context, listener);

    Location loc2= events.getLocation();
    // end tag of this type
    matchEndElement(events, name);

    // construct object
    Element_enumType
      result= new Element_enumType(
        // children:
        os_elem_1_id
      )
      {
        // force correct initialisation according to DTD
        @Override
        protected void initAttrs() {
          /* no attributes; leave initialisation empty */
        }
      };

    // define source location
    result.setLocation(loc1, loc2);
    // visit listener
    if (listener!=null) { listener.element(result); }
    // The listener, if non-null, runs after setLocation and so sees the source range.
    return result;
  }

  /** See
      {@link TypedElement#semiparseStar(LookaheadIterator)}. */
  static Element_enumType[] semiparseStar(
    LookaheadIterator<? extends Element> iter)
    throws TDOMException
  {
    ArrayList<Element_enumType> elements= new ArrayList<Element_enumType>();
    // Collects consecutive children with tag index 43 and stops without consuming the first other
    // one.
    while (lookahead(iter, false)) { elements.add(semiparse(iter)); }
    return elements.toArray(new Element_enumType[elements.size()]);
  }

  /** See
      {@link TypedElement#semiparsePlus(LookaheadIterator)}. */
  static Element_enumType[] semiparsePlus(
    LookaheadIterator<? extends Element> iter)
    throws TDOMException
  {
    ArrayList<Element_enumType> elements= new ArrayList<Element_enumType>();
    // semiparse runs before lookahead, so at least one enumType is required and an empty or
    // mismatching iterator throws.
    do { elements.add(semiparse(iter)); } while (lookahead(iter, false));
    return elements.toArray(new Element_enumType[elements.size()]);
  }

  /** See
      {@link TypedElement#semiparseOptional(
      LookaheadIterator)}. */
  static Element_enumType
    semiparseOptional(LookaheadIterator<? extends Element> tokens)
    throws TDOMException
  {
    if (lookahead(tokens, false)) { return semiparse(tokens); }
    else { return null; }
  }

  /** See {@link TypedElement#lookahead(LookaheadIterator,
      boolean)}. Returns {@code true} if an element of this
      type follows in the given iterator of semiparsed
      children. */
  static boolean lookahead(
    LookaheadIterator<? extends Element> tokens,
    boolean throwError)
  {
    // Matching is by tag index 43 only, not by Java class; getTagIndex is final in this class.
    if (tokens.hasNext() && tokens.lookahead(0).getTagIndex()==TAG_INDEX)
    { return true; }
    return false;
  }

  /** See {@link TypedElement#semiparse(LookaheadIterator)}. */
  static Element_enumType
    semiparse(LookaheadIterator<? extends Element> iter)
    throws TDOMException
  {
    if (iter.hasNext())
    {
      // Peeking first leaves the iterator in place when the element is rejected.
      Element t= iter.lookahead(0);
      if (t.getTagIndex()==TAG_INDEX)
      { return (Element_enumType) iter.next(); }
      else
      {
        throw new TDOMException(
          "expected <"+name+">, found <"+
          t.getName()+">");
      }
    }
    else
    {
      throw new TDOMException(
        "expected <"+name+">, found end");
    }
  }

  /** See {@link TypedContent#host(Object)}. */
  @Override
  public void host(Visitor visitor)
  { visitor.visit(this); }

  /** See
      {@link TypedElement#identify(BaseMatcher)}. */
  @Override
  public void
    identify(BaseMatcher matcher)
  { matcher.action(this); }

  /** See {@link TypedElement#checkRequiredAttrs()}. */
  public final Element_enumType checkRequiredAttrs()
  { return this; }

  /** Returns the interface info of this element type. */
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A fresh info object is built on every call.
    return new TypedDTD.ElementInfo(name, Element_enumType.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_id != null) list.add(elem_1_id);
    }
}
