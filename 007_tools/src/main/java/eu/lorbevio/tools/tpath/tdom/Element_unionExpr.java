/*
 * Models a unionExpr node: a first pathExpr followed by zero or more groups, each a barOp plus a
 * pathExpr. Each group is held in the nested Seq_1, which has no tag of its own. Whole nodes are
 * built from DOM, SAX, a flat element list or a binary decoding stream. The outer element stores
 * the leading pathExpr and a Seq_1 array. Each Seq_1 stores its barOp and pathExpr, and its
 * lookahead depends only on whether a barOp comes next. encode and decode follow the same order,
 * first pathExpr and then each group's barOp and pathExpr, and the snapshot flattens the groups
 * into that same sequence. Parse and decode closures for both classes are created lazily and
 * cached.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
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
 * Representation of &lt;unionExpr&gt; nodes.
 *
 * {@content <!ELEMENT unionExpr (pathExpr, (barOp, pathExpr)*)>}
 */
@User
public class Element_unionExpr
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex() in lookahead and semiparse. Seq_1 has no tag index, since it is
   * recognised by its leading barOp.
   */
  public static final int TAG_INDEX = 43;

  public static final String TAG_NAME = "unionExpr";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Matched against SAX start and end tags and used in error messages.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * One repetition of (barOp, pathExpr) in Element_unionExpr.
   */
  @User
  public static class Seq_1 extends TypedSubtree<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * The operator of this group. The public constructor and setters store it through checkStrict.
     */
    Element_barOp elem_1_barOp;
    /**
     * The operand that follows the operator in this group.
     */
    Element_pathExpr elem_1_pathExpr;

    @User
    public Seq_1(Element_barOp elem_1_barOp, Element_pathExpr elem_1_pathExpr)
    {
      set(elem_1_barOp, elem_1_pathExpr);
    }

    Seq_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Inside the group's mapping, slot 0 is the barOp and slot 1 is the pathExpr.
      int index = 0;
      elem_1_barOp = Element_barOp.parse(mapping.getElem(index++), ext, listener);
      elem_1_pathExpr = Element_pathExpr.parse(mapping.getElem(index++), ext, listener);
    }

    public void set(Element_barOp elem_1_barOp, Element_pathExpr elem_1_pathExpr)
    {
      this.elem_1_barOp = checkStrict("elem_1_barOp", elem_1_barOp);
      this.elem_1_pathExpr = checkStrict("elem_1_pathExpr", elem_1_pathExpr);
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes the operator, then the operand. Seq_1.decode reads them in this order.
      elem_1_barOp.encode(false, out, ext);
      elem_1_pathExpr.encode(true, out, ext);
    }

    static Seq_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // Reads a barOp and then a pathExpr from the stream and wraps them in a new group.
      return new Seq_1(Element_barOp.decode(in, ext), Element_pathExpr.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds both children to the list, not the Seq_1 itself.
      list.add(elem_1_barOp);
      list.add(elem_1_pathExpr);
    }

    static Seq_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return new Seq_1(mapping, ext, listener);
    }

    @User
    public Element_barOp getElem_1_barOp()
    {
      return elem_1_barOp;
    }

    @User
    public Element_barOp setElem_1_barOp(Element_barOp replacement)
    {
      Element_barOp old = elem_1_barOp;
      // Returns the previous operator after storing the checked replacement.
      this.elem_1_barOp = checkStrict("newElem_1_barOp", replacement);
      return old;
    }

    @User
    public Element_pathExpr getElem_1_pathExpr()
    {
      return elem_1_pathExpr;
    }

    @User
    public Element_pathExpr setElem_1_pathExpr(Element_pathExpr replacement)
    {
      Element_pathExpr old = elem_1_pathExpr;
      this.elem_1_pathExpr = checkStrict("newElem_1_pathExpr", replacement);
      return old;
    }

    /**
     * Null until getParseClosure first builds it.
     */
    private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        // The mapping overload builds from a DOM content mapping and the stream overload from SAX
        // events, so parseStar and decodeStar can build groups generically.
        parseClosure = new TypedContent.ParsingConstructor<Seq_1, Element, Extension, TDOMException>()
        {
          @Override
          public Seq_1 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Seq_1.parse(mapping, ext, listener);
          }

          @Override
          public Seq_1 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Seq_1.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Seq_1, Extension, TdomContentException>()
        {
          @Override
          public Seq_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Seq_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static Seq_1[] parseStar(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Seq_1> content = new ArrayList<Seq_1>();
      // Keeps taking groups while a barOp start tag is next. For a union with three operands this
      // yields two groups.
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Seq_1[content.size()]);
    }

    static Seq_1[] parsePlus(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Seq_1> content = new ArrayList<Seq_1>();
      // The first group is parsed without checking, so a missing barOp fails inside
      // Element_barOp.parse.
      do
      {
        content.add(parse(strm, ext, listener));
      }
      while (lookahead(strm, ext, false));
      return content.toArray(new Seq_1[content.size()]);
    }

    static Seq_1 parseOptional(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Returns null when no barOp follows.
      if (lookahead(strm, ext, false))
        return parse(strm, ext, listener);
      else
        return null;
    }

    static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Seq_1> content = new ArrayList<Seq_1>();
      // Continues while the next element is a barOp. A barOp without a following pathExpr makes
      // semiparse throw.
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Seq_1[content.size()]);
    }

    static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Seq_1> content = new ArrayList<Seq_1>();
      // Takes one group unconditionally, so an empty iterator throws from Element_barOp.semiparse.
      do
      {
        content.add(semiparse(iterator));
      }
      while (lookahead(iterator, false));
      return content.toArray(new Seq_1[content.size()]);
    }

    @Opt
    static Seq_1 semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Yields null when the next element is not a barOp.
      if (lookahead(iterator, false))
        return semiparse(iterator);
      else
        return null;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      // With allow_eof set, an upcoming end tag also counts as a match. Every call in this file
      // passes false.
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // A group always starts with a barOp, so peeking for one decides the whole group.
      if (Element_barOp.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Seq_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // No wrapper tag is matched: the two children are read straight from the stream, and a
      // missing pathExpr after the barOp raises its parse error.
      Element_barOp elem_1_barOp = Element_barOp.parse(strm, ext, listener);
      Element_pathExpr elem_1_pathExpr = Element_pathExpr.parse(strm, ext, listener);
      return new Seq_1(elem_1_barOp, elem_1_pathExpr);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      // With allow_eof set, an exhausted iterator counts as a match. The calls here pass false.
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_barOp.lookahead(iterator, false))
        return true;
      return false;
    }

    static Seq_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Consumes a barOp and then a pathExpr. Either mismatch throws TDOMException, and by then
      // the barOp may already be consumed.
      Element_barOp elem_1_barOp = Element_barOp.semiparse(iterator);
      Element_pathExpr elem_1_pathExpr = Element_pathExpr.semiparse(iterator);
      return new Seq_1(elem_1_barOp, elem_1_pathExpr);
    }

    @Override
    public void host(Visitor v)
    {
      // Lets visitors handle a group as its own node type.
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      // Routes to the matcher's action overload for Seq_1.
      m.action(this);
    }
  }

  /**
   * The required first operand of the union.
   */
  Element_pathExpr elem_1_pathExpr;
  /**
   * The (barOp, pathExpr) repetitions. An empty array means the union has only one pathExpr.
   */
  Seq_1[] seqs_1;

  public Element_unionExpr(Element_pathExpr elem_1_pathExpr, Seq_1[] seqs_1)
  {
    super(name);
    // Runs before the children are stored. In parse(SAXEventStream) the anonymous subclass
    // overrides it to apply captured start-tag attributes.
    initAttrs();
    set(elem_1_pathExpr, seqs_1);
  }

  private Element_unionExpr(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    // Slot 0 of the mapping is the leading pathExpr.
    this.elem_1_pathExpr = Element_pathExpr.parse(mapping.getElem(index++), ext, listener);
    // Slot 1 holds the repeated group, which the Seq_1 closure turns into an array of groups.
    this.seqs_1 = TypedElement.parseStar(Seq_1.getParseClosure(), mapping.getElem(index++), ext, listener, Seq_1.class);
  }

  Element_unionExpr(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Extracts the element from an enclosing mapping and delegates to the DOM constructor.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_unionExpr(Element... elements) throws TDOMException
  {
    // Null attributes skip initAttrs(Attributes).
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_unionExpr(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    // The first element must be a pathExpr. For example, (pathExpr, barOp, pathExpr) gives one
    // leading operand and one group.
    Element_pathExpr elem_1_pathExpr = Element_pathExpr.semiparse(iterator);
    // Stops at the first element that is not a barOp.
    Seq_1[] seqs_1 = Seq_1.semiparseStar(iterator);
    set(elem_1_pathExpr, seqs_1);
    // Anything left over, such as a trailing pathExpr without a barOp, is rejected.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Element_pathExpr elem_1_pathExpr, Seq_1[] seqs_1)
  {
    this.elem_1_pathExpr = checkStrict("elem_1_pathExpr", elem_1_pathExpr);
    // The clone keeps the caller's array separate from this node. A null array throws
    // NullPointerException at clone().
    this.seqs_1 = checkStar("seqs_1", seqs_1.clone());
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    elem_1_pathExpr.encode(true, out, ext);
    // Each group encodes its own barOp and pathExpr in turn.
    encodeStar(false, seqs_1, out, ext);
  }

  static Element_unionExpr decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Reads the leading pathExpr, then the group run through Seq_1's decode closure, in encode's
    // order.
    return new Element_unionExpr(Element_pathExpr.decode(in, ext), decodeStar(Seq_1.getDecodeClosure(), in, ext, Seq_1.class));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    list.add(elem_1_pathExpr);
    // Flattens groups into their children. For a union of three operands the list becomes
    // pathExpr, barOp, pathExpr, barOp, pathExpr.
    for (Seq_1 x : seqs_1) x.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_pathExpr getElem_1_pathExpr()
  {
    return elem_1_pathExpr;
  }

  @User
  public Element_pathExpr setElem_1_pathExpr(Element_pathExpr replacement)
  {
    Element_pathExpr old = elem_1_pathExpr;
    this.elem_1_pathExpr = checkStrict("newElem_1_pathExpr", replacement);
    return old;
  }

  @User
  public Seq_1[] getSeqs_1()
  {
    // Returns the stored array itself, so writes into it change this node.
    return seqs_1;
  }

  @User
  public Seq_1 getSeq_1(int i)
  {
    // Out-of-range indices throw ArrayIndexOutOfBoundsException.
    return seqs_1[i];
  }

  public int countSeqs_1()
  {
    return seqs_1.length;
  }

  @User
  public Seq_1 setSeq_1(int i, Seq_1 replacement)
  {
    Seq_1 old = seqs_1[i];
    // Overwrites one group in place. The number of groups stays the same.
    this.seqs_1[i] = checkStrict("newSeq_1", replacement);
    return old;
  }

  @User
  public Seq_1[] setSeqs_1(Seq_1... replacement)
  {
    Seq_1[] old = seqs_1;
    // Clones the replacement array before checkStar and returns the old array.
    this.seqs_1 = checkStar("newSeqs_1", replacement.clone());
    return old;
  }

  static Element_unionExpr parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_unionExpr(dom, ext, listener);
  }

  static Element_unionExpr parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_unionExpr(content, ext, listener);
  }

  /**
   * Cached after the first getParseClosure call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_unionExpr, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_unionExpr, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_unionExpr, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Forwards DOM-mapping and SAX-stream construction to this class's static parse methods.
      parseClosure = new TypedContent.ParsingConstructor<Element_unionExpr, Element, Extension, TDOMException>()
      {
        @Override
        public Element_unionExpr newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_unionExpr.parse(mapping, ext, listener);
        }

        @Override
        public Element_unionExpr newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_unionExpr.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_unionExpr, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_unionExpr, Extension, TdomContentException>()
      {
        @Override
        public Element_unionExpr newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_unionExpr.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty, so attributes given to the constructors or captured in parse have no effect.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_unionExpr[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_unionExpr> content = new ArrayList<Element_unionExpr>();
    // Zero matching start tags give an empty array.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_unionExpr[content.size()]);
  }

  static Element_unionExpr[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_unionExpr> content = new ArrayList<Element_unionExpr>();
    // Parses at least one unionExpr before checking for more.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_unionExpr[content.size()]);
  }

  static Element_unionExpr parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Returns null when the next start tag is not unionExpr.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_unionExpr[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_unionExpr> content = new ArrayList<Element_unionExpr>();
    // Loops while the next element has this TAG_INDEX.
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_unionExpr[content.size()]);
  }

  static Element_unionExpr[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_unionExpr> content = new ArrayList<Element_unionExpr>();
    // The first semiparse throws if no unionExpr is next.
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_unionExpr[content.size()]);
  }

  @Opt
  static Element_unionExpr semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Only the start-tag name matters here. ext and allow_eof are unused.
    return strm.lookaheadStartElement(name);
  }

  public static Element_unionExpr parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is read before the opening tag and the end location before the closing
    // tag.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_pathExpr elem_1_pathExpr = Element_pathExpr.parse(strm, ext, listener);
    // Groups are read until no barOp start tag follows, so the closing tag matched next must
    // belong to this unionExpr.
    Seq_1[] seqs_1 = Seq_1.parseStar(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass captures attrs for the constructor's initAttrs() call.
    Element_unionExpr result = new Element_unionExpr(elem_1_pathExpr, seqs_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // Children have already been reported during their own parses, so the listener receives this
    // element after them.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // False on an exhausted iterator.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_unionExpr semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Peeks first and consumes only when the tag index matches, so a failure leaves the iterator
    // unchanged.
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_unionExpr)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    // Double dispatch into the visitor's unionExpr overload.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  public final Element_unionExpr checkRequiredAttrs()
  {
    // No attributes to check, so it returns this.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new ElementInfo is created per call.
    return new TypedDTD.ElementInfo(name, Element_unionExpr.class);
  }
}
