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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

/** Typed element for the tag <em>enumItems</em>, holding any
    number of <em>enumItem</em> children. */
public class Element_enumItems extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /** This type corresponds to the tag with index 3. */
  public static final int TAG_INDEX= 3;

  // CHILDREN:
  /** The children are stored here. */
  Element_enumItem[] elems_1_enumItem;

  /** A special Function, which retrieves the children of type
      <em>enumItem</em> from a given instance of <em>enumItems</em>. */
  public final static Function<Element_enumItems,Element_enumItem[]> getElems_1_enumItem=
    new Function<Element_enumItems,Element_enumItem[]>()
    {
      @Override
      public Element_enumItem[]
        apply(Element_enumItems context)
      { return context.getElems_1_enumItem(); }
    };

  /** The name of this tag (element content type) */
  public static final String TAG_NAME="enumItems";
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
    new NamespaceName("enumItems");
  /** The zero-length array of enum items; singular instance
      used as value to construct an instance in the absence of
      children. */
  private final static Element_enumItem[] ZERO_CONSTRUCTOR_ARG=
    new Element_enumItem[0];

  /** The parseClosure is generated on-demand */
  private static TypedContent.ParsingConstructor<? extends Element_enumItems,Element,Extension, TDOMException>
    parseClosure;
  /** The decodeClosure is generated on-demand */
  private static TypedContent.DecodingConstructor<? extends Element_enumItems,Extension, TDOMException>
    decodeClosure;

  /** Main constructor. Children are set by value. */
  public Element_enumItems(Element_enumItem...
    a_elems_1_enumItem)
  {
    super(name);
    // initAttrs runs before the children are set. The stream-parsing method replaces it with an
    // empty body through an anonymous subclass. set then stores a clone of the array, so later
    // writes to the caller's array do not reach this element.
    initAttrs();
    // set the children
    set(a_elems_1_enumItem);
  }

  /** Used to parse this type from XML. */
  private Element_enumItems(
    org.w3c.dom.Element domElem, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Unlike the other constructors, this path neither calls initAttrs nor passes the children
    // through set. They are stored without cloning or checkStar.
    super(domElem);

    ContentMapping mapping=
      DTD.dtd.parseContent(domElem);

    // parse child enumItem
    elems_1_enumItem=
      TypedElement.parseStar(
        Element_enumItem.getParseClosure(),
        mapping, context, listener, Element_enumItem.class);
  }

  /** Parses an instance from the element extracted from the
      given content mapping. */
  Element_enumItems(
    ContentMapping mapping, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    this(
      extractElement(mapping), context, listener);
  }

  /** Constructor with no children. */
  public Element_enumItems()
  {
    // Sharing the single empty array is harmless because set stores a clone of it, never the
    // shared instance.
    this(ZERO_CONSTRUCTOR_ARG);
  }

  /** Constructs an instance of this class from the given
      sequence of semiparsed children. */
  public Element_enumItems(
    Element... semiparsed)
    throws TDOMException
  {
    super(name);

    LookaheadIterator<Element> iter=
      new LookaheadIterator<Element>(semiparsed);

    // no attributes found

    // zero or more children "enumItem"
    set(Element_enumItem.semiparseStar(iter));

    // Every semiparsed child must be consumed by the enumItem star, and any element left over
    // rejects the whole sequence. Example: (enumItem, enumItem, id) fails at the id.
    if (iter.hasNext())
    { throw new TDOMException(
        "expected end, found <"+
          iter.next().getName()+">"); }
    // Reached only once all children were accepted, so a rejected sequence never runs initAttrs.
    initAttrs();
  }

  /** Setter */
  public void set(
    Element_enumItem... a_elems_1_enumItem)
  { elems_1_enumItem=
      checkStar("elems_1_enumItem", a_elems_1_enumItem.clone()); }

  /** See {@link TypedContent#encode(EncodingOutputStream,
      Object)}. */
  @Override
  public final void encode(
    EncodingOutputStream encode, Extension context)
    throws IOException
  {
    // Only the children are written. decode reads back exactly this sequence and passes it to the
    // main constructor, so both sides must change together.
    encodeStar(false, elems_1_enumItem, encode, context);
  }

  /** Decodes an instance from the given encoded stream. */
  static Element_enumItems decode(
    DecodingInputStream decode, Extension context)
    throws IOException, TDOMException
  {
    return new Element_enumItems(
      // children:
      decodeStar(
        // child closure:
        Element_enumItem.getDecodeClosure(),
        decode, context,
        Element_enumItem.class));
  }

  /** Returns {@value #TAG_INDEX}. */
  @Override
  public final int getTagIndex()
  { return TAG_INDEX; }

  // METHODS FOR CHILDREN:

  /** Getter */
  public Element_enumItem[]
    getElems_1_enumItem()
  { return elems_1_enumItem; }

  /** Getter */
  public Element_enumItem
    getElem_1_enumItem(int i)
  { return elems_1_enumItem[i]; }

  /** Getter */
  public int
    countElems_1_enumItem()
  { return elems_1_enumItem.length; }

  /** Lets the given visitor visit each child in turn. */
  public void
    visitElems_1_enumItem(Visitor visitor)
  { for (int i=0; i<elems_1_enumItem.length; visitor.visit(elems_1_enumItem[i++])); }

  /** Setter */
  public Element_enumItem
    setElem_1_enumItem(int i, Element_enumItem child)
  {
    // Reading the old child first makes an out-of-range i throw before anything is stored.
    Element_enumItem oldChild= getElem_1_enumItem(i);
    // Writes into the stored array in place. An array earlier returned by getElems_1_enumItem is
    // that same array, so it sees the new child.
    elems_1_enumItem[i]= checkStrict("newElem_1_enumItem", child);
    return oldChild;
  }

  /** Setter */
  public Element_enumItem[]
    setElems_1_enumItem(Element_enumItem... children)
  {
    // The old array is handed back as is, while the new children are held as a clone, so the
    // caller's array stays independent.
    Element_enumItem[] oldChildren= elems_1_enumItem;
    elems_1_enumItem=
      checkStar("newElems_1_enumItem", children.clone());
    return oldChildren;
  }

  /** Parses an instance from the given DOM element, using the
      private constructor. */
  static Element_enumItems parse(
    org.w3c.dom.Element domElem, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_enumItems(
        domElem, context, listener);
  }

  /** Parses an instance from the given content mapping. */
  static Element_enumItems parse(
    ContentMapping mapping, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_enumItems(
      mapping, context, listener);
  }

  /** Returns {@link #parseClosure}, or initializes it. Used
      in parsing of other elements. */
  static TypedContent.ParsingConstructor<? extends Element_enumItems,Element,Extension, TDOMException>
    getParseClosure()
  {
    // Lazy initialization without locking. Concurrent first calls may each create a closure, which
    // is harmless since the closure holds no state of its own.
    if (parseClosure==null)
    {
      parseClosure=
        new TypedContent.ParsingConstructor<Element_enumItems,Element,Extension, TDOMException>()
          {
            @Override
            public Element_enumItems newInstance(
              ContentMapping mapping, Extension context,
              TypedNode.ParseListener<Element> listener)
              throws TDOMException
            { return parse(mapping, context, listener); }
            @Override
            public Element_enumItems newInstance(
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
  static TypedContent.DecodingConstructor<? extends Element_enumItems, Extension, TDOMException> getDecodeClosure()
  {
    if (decodeClosure==null)
    {
      decodeClosure= new TypedContent.DecodingConstructor<Element_enumItems, Extension, TDOMException>()
        {
          @Override
          public Element_enumItems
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
  static Element_enumItems[] parseStar(
    SAXEventStream events,
    Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    ArrayList<Element_enumItems> elements=
      new ArrayList<Element_enumItems>();
    // Zero matches give an empty array. The loop stops at the first event that is not a start tag
    // named enumItems.
    while (lookahead(events, context, false))
    { elements.add(parse(events, context, listener)); }
    return elements.toArray(new Element_enumItems[elements.size()]);
  }

  /** See
      {@link TypedElement#parsePlus(ParsingConstructor,
       SAXEventStream,Object, ParseListener)}. */
  static Element_enumItems[] parsePlus(
    SAXEventStream events,
    Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    ArrayList<Element_enumItems> elements=
      new ArrayList<Element_enumItems>();
    // The first element is parsed without lookahead, so when none is present it is parse that
    // rejects the input.
    do
    { elements.add(parse(events, context, listener)); }
    while (lookahead(events, context, false));
    return elements.toArray(new Element_enumItems[elements.size()]);
  }

  /** See
      {@link TypedElement#parseOptional(ParsingConstructor,
       SAXEventStream,Object, ParseListener)}. */
  static Element_enumItems parseOptional(
    SAXEventStream events,
    Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Absence yields null rather than an exception.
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
    // The context and throwError arguments are ignored, so a mismatch always returns false rather
    // than throwing.
    if (events.lookaheadStartElement(name))
    { return true; }
    // else:
      return false;
  }

  /** See {@link TypedElement#parse(SAXEventStream,Object,
      ParseListener)}. Constructs an instance from the
      given stream, using the main constructor. */
  public static Element_enumItems parse(
    SAXEventStream events, Extension context,
    TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Captured before the start tag is matched, so the recorded range begins at the start tag.
    Location loc1= events.getLocation();

    // assert start tag of this type
    matchStartElement(events, name);

    // child definitions
    // parse child enumItem
    Element_enumItem[]
      os_elems_1_enumItem=
      Element_enumItem.parseStar(events, context, listener);

    // Taken before the end tag is matched, so the recorded range ends where the end tag begins.
    Location loc2= events.getLocation();
    // end tag of this type
    matchEndElement(events, name);

    // construct object
    Element_enumItems
      result= new Element_enumItems(
        // children:
        os_elems_1_enumItem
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
    // The listener, when non-null, was called only after setLocation, so it sees the source range.
    return result;
  }

  /** See
      {@link TypedElement#semiparseStar(LookaheadIterator)}. */
  static Element_enumItems[] semiparseStar(
    LookaheadIterator<? extends Element> iter)
    throws TDOMException
  {
    ArrayList<Element_enumItems> elements= new ArrayList<Element_enumItems>();
    // Stops without consuming the first child whose tag index is not 3.
    while (lookahead(iter, false)) { elements.add(semiparse(iter)); }
    return elements.toArray(new Element_enumItems[elements.size()]);
  }

  /** See
      {@link TypedElement#semiparsePlus(LookaheadIterator)}. */
  static Element_enumItems[] semiparsePlus(
    LookaheadIterator<? extends Element> iter)
    throws TDOMException
  {
    ArrayList<Element_enumItems> elements= new ArrayList<Element_enumItems>();
    // semiparse is called before any lookahead, so an empty or mismatching iterator throws,
    // enforcing at least one element.
    do { elements.add(semiparse(iter)); } while (lookahead(iter, false));
    return elements.toArray(new Element_enumItems[elements.size()]);
  }

  /** See
      {@link TypedElement#semiparseOptional(
      LookaheadIterator)}. */
  static Element_enumItems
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
    // The tag index, not the Java class, decides a match; getTagIndex is final here and returns 3.
    if (tokens.hasNext() && tokens.lookahead(0).getTagIndex()==TAG_INDEX)
    { return true; }
    return false;
  }

  /** See {@link TypedElement#semiparse(LookaheadIterator)}. */
  static Element_enumItems
    semiparse(LookaheadIterator<? extends Element> iter)
    throws TDOMException
  {
    if (iter.hasNext())
    {
      // Peeking before next leaves the iterator unmoved when the element is rejected.
      Element t= iter.lookahead(0);
      // The cast relies on index 3 identifying this element type.
      if (t.getTagIndex()==TAG_INDEX)
      { return (Element_enumItems) iter.next(); }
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
  public final Element_enumItems checkRequiredAttrs()
  { return this; }

  /** Returns the interface info of this element type. */
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new info object is built on every call.
    return new TypedDTD.ElementInfo(name, Element_enumItems.class);
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        for (Element_enumItem e : elems_1_enumItem) list.add(e);
    }
}
