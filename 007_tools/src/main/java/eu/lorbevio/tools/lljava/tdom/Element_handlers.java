package eu.lorbevio.tools.lljava.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element <code>handlers</code>, optionally containing a handler
 * followed by further handlers.
 */
public
@User
class Element_handlers extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Value returned by getTagIndex; the semiparsing lookahead and semiparse identify a child as
   * this element type by comparing against it, so it must not be shared with another element type.
   */
  public static final int TAG_INDEX = 68;
  /** Optional content: a {@link Element_handler} followed by an {@link Element_handlers}. */
  Seq_1 seq_1;
  /** The unqualified name of this element type. */
  public static final String TAG_NAME = "handlers";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /** Content sequence of a handler followed by nested handlers. */
  public static
  @User
  class Seq_1 extends TypedSubtree<Extension> implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    Element_handler elem_1_handler;
    Element_handlers elem_1_handlers;
    private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TDOMException> decodeClosure;


    // constructor
    public @User Seq_1 (Element_handler elem_1_handler, Element_handlers elem_1_handlers)
    {
      set(elem_1_handler, elem_1_handlers);
    }


    // parsing and decoding
    /*package*/ Seq_1 (ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      // The mapping lists the children in content-model order: index 0 is the handler, index 1 is
      // the nested handlers.
      int idx = 0;
      this.elem_1_handler = Element_handler.parse(mapping.getElem(idx++), ext, listener);
      this.elem_1_handlers = Element_handlers.parse(mapping.getElem(idx++), ext, listener);
    }

    // setter

    public void set (Element_handler elem_1_handler, Element_handlers elem_1_handlers)
    {
      this.elem_1_handler = checkStrict("elem_1_handler", elem_1_handler);
      this.elem_1_handlers = checkStrict("elem_1_handlers", elem_1_handlers);
    }

    // binary serialisation
    public final void encode (EncodingOutputStream out, Extension ext)
      throws IOException
    {
      // The write order must match the read order in decode, handler first and then the nested
      // handlers, or decoding reads the wrong type.
      this.elem_1_handler.encode(false, out, ext);
      this.elem_1_handlers.encode(false, out, ext);
    }

    /*package*/ static Seq_1 decode (DecodingInputStream in, Extension ext)
      throws IOException, TDOMException
    {
      return new Seq_1( Element_handler.decode(in, ext), Element_handlers.decode(in, ext));
    }

    public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> buffer)
    {
      // The nested handlers element is added as one node, not flattened, so each level shows only
      // its own handler.
      buffer.add(elem_1_handler);
      buffer.add(elem_1_handlers);
    }

    // parsing factories

    /*package*/ static Seq_1 parse (ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      return new Seq_1(mapping, ext, listener);
    }

    // accessors
    /** Get the field elem_1_handler.
    @return The current value of the field */
    public @User Element_handler getElem_1_handler ()
    {
      return elem_1_handler;
    }

    /** Set or reset the field elem_1_handler.
    @param newElem_1_handler New subelement for the field
    @return The old value of the field */
    public @User Element_handler setElem_1_handler (Element_handler newElem_1_handler)
    {
      Element_handler old = getElem_1_handler();
      this.elem_1_handler = checkStrict("newElem_1_handler", newElem_1_handler);
      return old;
    }

    /** Get the field elem_1_handlers.
    @return The current value of the field */
    public @User Element_handlers getElem_1_handlers ()
    {
      return elem_1_handlers;
    }

    /** Set or reset the field elem_1_handlers.
    @param newElem_1_handlers New subelement for the field
    @return The old value of the field */
    public @User Element_handlers setElem_1_handlers (Element_handlers newElem_1_handlers)
    {
      Element_handlers old = getElem_1_handlers();
      this.elem_1_handlers = checkStrict("newElem_1_handlers", newElem_1_handlers);
      return old;
    }

    static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException>
    getParseClosure ()
    {
      // Built on first use and reused by all later calls.
      if (parseClosure == null)
        parseClosure = new TypedContent.ParsingConstructor<Seq_1, Element, Extension, TDOMException>() {

          public Seq_1 newInstance (ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return Seq_1.parse(mapping, ext, listener);
          }

          public Seq_1 newInstance (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return Seq_1.parse(stream, ext, listener);
          }
        };
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TDOMException>
    getDecodeClosure ()
    {
      if (decodeClosure == null)
        decodeClosure = new TypedContent.DecodingConstructor<Seq_1, Extension, TDOMException>() {

          public Seq_1 newInstance (DecodingInputStream stream, Extension ext)
            throws IOException, TDOMException
          {
            return Seq_1.decode(stream, ext);
          }
        };
      return decodeClosure;
    }


    // parsing
    

    static Seq_1[] parseStar (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      ArrayList<Seq_1> list = new ArrayList<Seq_1>();
      while (lookahead(stream, ext, false))
        list.add(parse(stream, ext, listener));
      return list.toArray(new Seq_1[list.size()]);
    }

    static Seq_1[] parsePlus (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      ArrayList<Seq_1> list = new ArrayList<Seq_1>();
      // Parses one occurrence before looking ahead, so at least one is required and a missing
      // first one fails inside parse with an exception.
      do list.add(parse(stream, ext, listener));
      while (lookahead(stream, ext, false));
      return list.toArray(new Seq_1[list.size()]);
    }

    static Seq_1 parseOptional (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      if (lookahead(stream, ext, false))
        return parse(stream, ext, listener);
      return null;
    }

    static boolean lookahead (SAXEventStream stream, Extension ext, boolean strict)
    {
      // With strict set, a pending end tag also counts as a match. Otherwise a sequence can start
      // only with a handler element.
      if (strict && stream.lookaheadEndElement())
        return true;
      if (Element_handler.lookahead(stream, ext, false))
        return true;
      return false;
    }


    // parse factory

    /**
    Factory for an instance of the class <tt>Seq_1</tt>,
    parsing from the SAXEventStream <tt>stream</tt>.
    @param stream The actual stream of parse events, positioned at
    the start of this content sequence.
    @throws TDOMException */
    public static Seq_1 parse (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      Element_handler elem_1_handler = Element_handler.parse(stream, ext, listener);
      // Always parses a nested handlers element after the handler; the recursion stops only when
      // that nested element turns out to be empty.
      Element_handlers elem_1_handlers = Element_handlers.parse(stream, ext, listener);
      return new Seq_1(elem_1_handler, elem_1_handlers);
    }

    // semiparsing

    static Seq_1[] semiparseStar (LookaheadIterator<? extends Element> elements)
      throws TDOMException
    {
      ArrayList<Seq_1> list = new ArrayList<Seq_1>();
      while (lookahead(elements, false))
        list.add(semiparse(elements));
      return list.toArray(new Seq_1[list.size()]);
    }

    static Seq_1[] semiparsePlus (LookaheadIterator<? extends Element> elements)
      throws TDOMException
    {
      ArrayList<Seq_1> list = new ArrayList<Seq_1>();
      do list.add(semiparse(elements));
      while (lookahead(elements, false));
      return list.toArray(new Seq_1[list.size()]);
    }

    static @Opt Seq_1 semiparseOptional (LookaheadIterator<? extends Element> elements)
      throws TDOMException
    {
      if (lookahead(elements, false))
        return semiparse(elements);
      return null;
    }

    static boolean lookahead (LookaheadIterator<? extends Element> stream, boolean strict)
    {
      // With strict set, an exhausted iterator also counts as a match.
      if (strict && ! stream.hasNext())
        return true;
      if (Element_handler.lookahead(stream, false))
        return true;
      return false;
    }


    // semiparse factory

    /**
    Factory for an instance of the class <tt>Seq_1</tt>,
    semiparsing from the Lookahead-Iterator <tt>stream</tt>.
    @param stream The actual iterator for a sequence of body objects,
    will be modified.
    @throws TDOMException */
    static Seq_1 semiparse (LookaheadIterator<? extends Element> stream)
      throws TDOMException
    {
      Element_handler elem_1_handler = Element_handler.semiparse(stream);
      // Takes the next child as the nested handlers element; a missing or different child makes
      // semiparse throw.
      Element_handlers elem_1_handlers = Element_handlers.semiparse(stream);
      return new Seq_1(elem_1_handler, elem_1_handlers);
    }

    // visitor hosting
    public void host (Visitor visitor)
    {
      visitor.visit(this);
    }

    // matcher accept hosting
    public void identify (BaseMatcher matcher)
    {
      matcher.action(this);
    }

  }

// element utilities

  /** The name of the corresponding element. */
  public static final NamespaceName name = new NamespaceName("handlers");
  private static TypedContent.ParsingConstructor<? extends Element_handlers, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_handlers, Extension, TDOMException> decodeClosure;

  /** Construct an instance only from a given Seq_1
  @param seq_1 Actual content */
  public
  Element_handlers (Seq_1 seq_1)
  {
    super(name);
    initAttrs();
    // Null is accepted here and gives an empty element.
    this.set(seq_1);
  }

  /** Parsing constructor. */
  private Element_handlers (org.w3c.dom.Element dom, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    this.seq_1 =
      TypedElement.parseOptional(Seq_1.getParseClosure(), mapping, ext, listener);
  }

  /** Parsing constructor. */
  /*package*/ Element_handlers (ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // Takes the element out of the mapping and continues with the DOM constructor.
    this(extractElement(mapping), ext, listener);
  }

  /** Mainly for convenience; calls semiparsing constructor with attributes <code>null</code>.
  @param children The sequence of body objects.
  @throws TDOMException */
  @SafeVarargs
  public Element_handlers (Element... children)
    throws TDOMException
  {
    this(null, children);
  }

  /** Semiparsing constructor.
  @param attrs Attributes, if present; otherwise <code>null</code>.
  @param children The sequence of body objects.
  @throws TDOMException */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_handlers (@Opt Attributes attrs, Element... children)
    throws TDOMException
  {
    super(name);
    // Attributes are applied only when given, and the no-argument initAttrs still runs afterwards,
    // as in the other constructors.
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();

    LookaheadIterator<Element> iterator = new LookaheadIterator<>(children);
    // With no children the optional sequence stays null and the element is empty.
    this.set(Seq_1.semiparseOptional(iterator));
    // Every child must be used by the content model; a leftover child is rejected rather than
    // dropped.
    if (iterator.hasNext())
      throw new TDOMException( "expected end"
      + ", found <" + iterator.next().getName()+ ">");
  }

  // set subcomponents
  public void set (Seq_1 seq_1)
  {
    this.seq_1 = seq_1;
  }

  // binary serialisation
  public final void encode (EncodingOutputStream out, Extension ext)
    throws IOException
  {
    // Absent content is passed on as null; decode reads it back with decodeOptional, so both sides
    // must treat this field as optional.
    encodeOptional(false, this.seq_1, out, ext);
  }

  /*package*/ static Element_handlers decode (DecodingInputStream in, Extension ext)
    throws IOException, TDOMException
  {
    return new Element_handlers((Seq_1) decodeOptional(Seq_1.getDecodeClosure(), in, ext));
  }

  public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> buffer)
  {
    // Nothing is added for an empty element.
    if (this.seq_1 != null)
      this.seq_1.__dumpElementSnapshot(buffer);
  }

  /** {@inheritDoc} */
  public final int getTagIndex ()
  {
    return TAG_INDEX;
  }

  // accessors
  /** Test presence of the subelement.
  @return <code>true</code> if the subelement is present, otherwise <code>false</code> */
  public @User boolean hasSeq_1 ()
  {
    return this.seq_1 != null;
  }

  /** Get the current subelement.
  @return The current contents of the sub element, or <code>null</code> if absent
  @see #hasSeq_1 */
  public @User @Opt Seq_1 getSeq_1 ()
  {
    return this.seq_1;
  }

  /** Set or reset the subelement.
  @param newSeq_1 New content
  @return The old contents of the sub element or <code>null</code> if absent; to test
  use {@link #hasSeq_1}
  @see #hasSeq_1 */
  public @User Seq_1 setSeq_1 (@Opt final Seq_1 newSeq_1)
  {
    Seq_1 old = getSeq_1();
    this.seq_1 = checkStrict("newSeq_1", newSeq_1);
    return old;
  }

  static Element_handlers parse (org.w3c.dom.Element dom, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_handlers(dom, ext, listener);
  }

  static Element_handlers parse (ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    return new Element_handlers(mapping, ext, listener);
  }

  static TypedContent.ParsingConstructor<? extends Element_handlers, Element, Extension, TDOMException>
  getParseClosure ()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_handlers, Element, Extension, TDOMException>() {

        public Element_handlers newInstance (ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener)
          throws TDOMException
        {
          return Element_handlers.parse(mapping, ext, listener);
        }

        public Element_handlers newInstance (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
          throws TDOMException
        {
          return Element_handlers.parse(stream, ext, listener);
        }
      };
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_handlers, Extension, TDOMException>
  getDecodeClosure ()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_handlers, Extension, TDOMException>() {

        public Element_handlers newInstance (DecodingInputStream stream, Extension ext)
          throws IOException, TDOMException
        {
          return Element_handlers.decode(stream, ext);
        }
      };
    return decodeClosure;
  }

  /** Check whether tag has all required attributes; this element type has none. */
  public final Element_handlers checkRequiredAttrs ()
  {
    return this;
  }

// attribute initialisation

  @Override protected void initAttrs (Attributes attrs)
  {

  }

// parsing


  static Element_handlers[] parseStar (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    ArrayList<Element_handlers> list = new ArrayList<Element_handlers>();
    while (lookahead(stream, ext, false))
      list.add(parse(stream, ext, listener));
    return list.toArray(new Element_handlers[list.size()]);
  }

  static Element_handlers[] parsePlus (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    ArrayList<Element_handlers> list = new ArrayList<Element_handlers>();
    do list.add(parse(stream, ext, listener));
    while (lookahead(stream, ext, false));
    return list.toArray(new Element_handlers[list.size()]);
  }

  static Element_handlers parseOptional (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    if (lookahead(stream, ext, false))
      return parse(stream, ext, listener);
    return null;
  }

  static boolean lookahead (SAXEventStream stream, Extension ext, boolean strict)
  {
    // The strict flag plays no part here; only a start tag with this element's name counts.
    if (stream.lookaheadStartElement(name))
      return true;
    return false;
  }
  /** Factory for an instance of the class <tt>Element_handlers</tt>,
  parsing from the SAXEventStream <tt>stream</tt>.
  @param stream The actual stream of parse events, should start
  with the start tag of this element.
  @throws TDOMException */
  public static Element_handlers parse (SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // The start location is taken before the start tag is consumed, and the end location before
    // the end tag is consumed, so the range covers the start tag and the content but not the end
    // tag.
    Location start = stream.getLocation();
    final Attributes attrs = matchStartElement(stream, name);
    // No handler at this point, such as an empty element, leaves the content null rather than
    // failing.
    Seq_1 seq_1 = Seq_1.parseOptional(stream, ext, listener);
    Location end = stream.getLocation();
    matchEndElement(stream, name);
    // The anonymous subclass makes the constructor's initAttrs() call apply the attributes read
    // from the start tag.
    Element_handlers e = new Element_handlers(seq_1)
    {
      @Override protected void initAttrs ()
      {
        this.initAttrs(attrs);
      }
    };
    e.setLocation(start, end);
    // The listener is told only after the element is complete and its location is set; a null
    // listener is allowed.
    if (listener != null)
      listener.element(e);

    return e;
  }







// semiparsing

  static Element_handlers[] semiparseStar (LookaheadIterator<? extends Element> elements)
    throws TDOMException
  {
    ArrayList<Element_handlers> list = new ArrayList<Element_handlers>();
    while (lookahead(elements, false))
      list.add(semiparse(elements));
    return list.toArray(new Element_handlers[list.size()]);
  }

  static Element_handlers[] semiparsePlus (LookaheadIterator<? extends Element> elements)
    throws TDOMException
  {
    ArrayList<Element_handlers> list = new ArrayList<Element_handlers>();
    do list.add(semiparse(elements));
    while (lookahead(elements, false));
    return list.toArray(new Element_handlers[list.size()]);
  }

  static @Opt Element_handlers semiparseOptional (LookaheadIterator<? extends Element> elements)
    throws TDOMException
  {
    if (lookahead(elements, false))
      return semiparse(elements);
    return null;
  }

  static boolean lookahead (LookaheadIterator<? extends Element> stream, boolean strict)
  {
    // Only peeks; nothing is consumed, and an exhausted iterator gives false.
    if (stream.hasNext()
    && stream.lookahead(0).getTagIndex() == Element_handlers.TAG_INDEX)
      return true;
    return false;
  }
  /** Factory for an instance of the class <tt>Element_handlers</tt>,
  semiparsing from the Lookahead-Iterator <tt>stream</tt>.
  @param stream The actual iterator for a sequence of body objects,
  will be modified.
  @throws TDOMException */
  static Element_handlers semiparse (LookaheadIterator<? extends Element> stream)
    throws TDOMException
  {
    // Each failure message names the expected element and either the end of input or the child
    // actually found.
    if (! stream.hasNext())
      throw new TDOMException( "expected " + "<" + Element_handlers.name + ">"
      + ", found end");
    final Element child = stream.lookahead(0);
    // Only when the tag index matches is the child consumed; otherwise the iterator is left
    // unchanged and an exception follows.
    if (child.getTagIndex() == Element_handlers.TAG_INDEX)
      return (Element_handlers) stream.next();
    throw new TDOMException( "expected " + "<" + Element_handlers.name + ">"
    + ", found <" + child.getName() + ">");
  }

  // visitor hosting
  public void host (Visitor visitor)
  {
    visitor.visit(this);
  }

  // matcher accept hosting
  public void identify (BaseMatcher matcher)
  {
    matcher.action(this);
  }

// DOC utility

  /** Get the interface information for the type corresponding to the element <code>handlers</code>.
   */
  public static
  @User
  TypedDTD.ElementInfo getInterfaceInfo ()
  {
    // A new info object is built on each call.
    return new TypedDTD.ElementInfo(name, Element_handlers.class);
  }

}
