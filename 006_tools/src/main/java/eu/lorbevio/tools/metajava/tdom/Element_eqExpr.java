/*
 * Typed tree node for an equality expression: one leading relExpr operand followed by zero or more
 * (eqOp, relExpr) pairs, each pair held in a nested Seq_1. A node is built in one of four ways:
 * from a DOM element through a ContentMapping, by pulling from a SAX event stream with one-item
 * lookahead, by reading a binary DecodingInputStream, or by "semiparsing" a flat list of child
 * elements that were already built. The outer class and Seq_1 follow the same pattern: lookahead
 * decides whether a part is present, parse or semiparse consumes it, and the star, plus and
 * optional helpers loop over those two. Encode writes the leading operand and then each pair in
 * order, and decode reads them back in that same order.
 */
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
 * <pre><![CDATA[
 *   <!ELEMENT eqExpr ( relExpr , ( eqOp , relExpr )* ) >]]></pre>
 *
 */
@Undocumented
public class Element_eqExpr
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * the tag index of this element
   */
  public static final int TAG_INDEX = 121;

  /**
   * seq_1
   */
  @Undocumented
  public static class Seq_1
    extends TypedSubtree<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    @SuppressWarnings("hiding")
    Element_eqOp elem_1_eqOp;

    @SuppressWarnings("hiding")
    Element_relExpr elem_1_relExpr;

    @Undocumented
    public Seq_1(Element_eqOp elem_1_eqOp, Element_relExpr elem_1_relExpr)
    {
      set(elem_1_eqOp, elem_1_relExpr);
    }

    Seq_1
      (
        ContentMapping mapping,
        Extension aux,
        TypedNode.ParseListener<Element> listener
      )
      throws TdomContentException
    {
      // The counter steps through the mapping's slots in content-model order: slot 0 is the
      // operator and slot 1 is the operand. Unlike set, this path stores the parsed children
      // without passing them through checkStrict.
      int i = 0;
      elem_1_eqOp = Element_eqOp.parse(mapping.getElem(i++), aux, listener);
      elem_1_relExpr =
        Element_relExpr.parse(mapping.getElem(i++), aux, listener);
    }

    public void set(Element_eqOp elem_1_eqOp, Element_relExpr elem_1_relExpr)
    {
      // Each argument goes through checkStrict before it is stored. The string is only the label
      // that belongs to that argument.
      this.elem_1_eqOp = checkStrict("elem_1_eqOp", elem_1_eqOp);
      this.elem_1_relExpr = checkStrict("elem_1_relExpr", elem_1_relExpr);
    }

    /**
     * Writes the operator first and then the operand. decode reads them in this order, so changing
     * the order here without changing decode would misalign every later read from the stream.
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension aux)
      throws IOException
    {
      elem_1_eqOp.encode(false, eos, aux);
      elem_1_relExpr.encode(false, eos, aux);
    }

    static Seq_1 decode(DecodingInputStream dis, Extension aux)
      throws IOException, TdomContentException
    {
      // Java evaluates constructor arguments from left to right, so the operator is decoded before
      // the operand, which matches the order encode writes them.
      return new Seq_1(
        Element_eqOp.decode(dis, aux),
        Element_relExpr.decode(dis, aux)
      );
    }

    /**
     * Adds exactly two entries, operator then operand. The outer element calls this once per pair,
     * so its snapshot reads relExpr, eqOp, relExpr, eqOp, relExpr and so on.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into)
    {
      into.add(elem_1_eqOp);
      into.add(elem_1_relExpr);
    }

    static Seq_1 parse
      (
        ContentMapping mapping,
        Extension aux,
        TypedNode.ParseListener<Element> listener
      )
      throws TdomContentException
    {
      return new Seq_1(mapping, aux, listener);
    }

    /**
     * get elem_1_eqOp
     */
    @Undocumented
    public Element_eqOp getElem_1_eqOp()
    {
      return this.elem_1_eqOp;
    }

    /**
     * set elem_1_eqOp
     */
    @Undocumented
    public Element_eqOp setElem_1_eqOp(Element_eqOp elem_1_eqOp)
    {
      // Returns the replaced value so the caller can restore it. Like set, the new value goes
      // through checkStrict.
      final Element_eqOp oldvalue = getElem_1_eqOp();
      this.elem_1_eqOp = checkStrict("newElem_1_eqOp", elem_1_eqOp);
      return oldvalue;
    }

    /**
     * get elem_1_relExpr
     */
    @Undocumented
    public Element_relExpr getElem_1_relExpr()
    {
      return this.elem_1_relExpr;
    }

    /**
     * set elem_1_relExpr
     */
    @Undocumented
    public Element_relExpr setElem_1_relExpr(Element_relExpr elem_1_relExpr)
    {
      final Element_relExpr oldvalue = getElem_1_relExpr();
      this.elem_1_relExpr = checkStrict("newElem_1_relExpr", elem_1_relExpr);
      return oldvalue;
    }

    /**
     * Created on the first call to getParseClosure and reused by every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> parseClosure;

    /**
     * Wraps both Seq_1 parse entry points, mapping-based and SAX-based, into one object so generic
     * helpers such as TypedElement.parseStar can build pairs without knowing this class.
     */
    static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure =
          new TypedContent.ParsingConstructor<Seq_1, Element, Extension, RuntimeException>()
          {
            @Override
            public Seq_1 newInstance(
              ContentMapping mapping,
              Extension aux,
              TypedNode.ParseListener<Element> listener
            )
              throws TdomContentException
            {
              return Seq_1.parse(mapping, aux, listener);
            }

            @Override
            public Seq_1 newInstance(
              SAXEventStream source,
              Extension aux,
              TypedNode.ParseListener<Element> onelement
            )
              throws TdomXmlException, TdomContentException
            {
              return Seq_1.parse(source, aux, onelement);
            }
          };
      }
      return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> decodeClosure;

    /**
     * Same lazy pattern as getParseClosure. It gives decodeStar a factory that reads one pair per
     * call.
     */
    static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure =
          new TypedContent.DecodingConstructor<Seq_1, Extension, RuntimeException>()
          {
            @Override
            public Seq_1 newInstance(
              DecodingInputStream source,
              Extension aux
            )
              throws IOException, TdomContentException
            {
              return Seq_1.decode(source, aux);
            }
          };
      }
      return decodeClosure;
    }

    /**
     * Loop of lookahead/parse
     */
    static Seq_1[] parseStar(
      SAXEventStream source,
      Extension aux,
      TypedNode.ParseListener<Element> onelement
    )
      throws TdomXmlException, TdomContentException
    {
      // Collects pairs while the next event starts an operator. If no operator follows, it returns
      // an empty array, never null.
      List<Seq_1> loop = new ArrayList<>();

      while (lookahead(source, aux, false)) {
        loop.add(parse(source, aux, onelement));
      }
      return loop.toArray(new Seq_1[loop.size()]);
    }

    /**
     * Loop of lookahead/parse
     */
    static Seq_1[] parsePlus(
      SAXEventStream source,
      Extension aux,
      TypedNode.ParseListener<Element> onelement
    )
      throws TdomXmlException, TdomContentException
    {
      List<Seq_1> loop = new ArrayList<>();

      // The first pair is parsed without a lookahead check, so a missing operator is reported by
      // the parse call instead of producing an empty array.
      do {
        loop.add(parse(source, aux, onelement));
      } while (lookahead(source, aux, false));
      return loop.toArray(new Seq_1[loop.size()]);
    }

    static Seq_1 parseOptional(
      SAXEventStream source,
      Extension aux,
      TypedNode.ParseListener<Element> onelement
    )
      throws TdomXmlException, TdomContentException
    {
      // Returns null, not an empty pair, when no operator is ahead.
      if (lookahead(source, aux, false)) {
        return parse(source, aux, onelement);
      } else {
        return null;
      }
    }

    /**
     * A pair is detected by its first item: the next event must satisfy the lookahead of
     * Element_neqEqOp or Element_eqEqOp. The pair itself is then consumed through
     * Element_eqOp.parse.
     */
    static boolean lookahead(SAXEventStream ahead, Extension aux, boolean mayEnd)
    {
      // An end tag counts as a match only when mayEnd is set. Every call in this file passes
      // false, so there an end tag stops the loops.
      if (mayEnd && ahead.lookaheadEndElement()) {
        return true;
      }

      if (Element_neqEqOp.lookahead(ahead, aux, false)) {
        return true;
      }

      if (Element_eqEqOp.lookahead(ahead, aux, false)) {
        return true;
      }

      return false;
    }

    /**
     * Performs no lookahead of its own. Callers that need to check for presence must call
     * lookahead first, as the star, plus and optional helpers do.
     */
    public static Seq_1 parse(
      SAXEventStream source,
      Extension aux,
      TypedNode.ParseListener<Element> listener
    )
      throws TdomXmlException, TdomContentException
    {
      final Element_eqOp elem_1_eqOp =
        Element_eqOp.parse(source, aux, listener);

      final Element_relExpr elem_1_relExpr = Element_relExpr.parse(source, aux, listener);

      return new Seq_1(elem_1_eqOp, elem_1_relExpr);
    }

    static Seq_1[] semiparseStar
      (
        LookaheadIterator<? extends Element> source
      )
      throws TdomContentException
    {
      // Works on a list of already-built children. It stops at the first child that does not start
      // an operator and leaves that child in the iterator for the caller to handle.
      List<Seq_1> loop = new ArrayList<>();

      while (lookahead(source, false)) {
        loop.add(semiparse(source));
      }
      return loop.toArray(new Seq_1[loop.size()]);
    }

    static Seq_1[] semiparsePlus
      (
        LookaheadIterator<? extends Element> source
      )
      throws TdomContentException
    {
      List<Seq_1> loop = new ArrayList<>();

      // As in parsePlus, the first pair is required and is semiparsed without checking.
      do {
        loop.add(semiparse(source));
      } while (lookahead(source, false));
      return loop.toArray(new Seq_1[loop.size()]);
    }

    @Opt
    static Seq_1 semiparseOptional
      (
        LookaheadIterator<? extends Element> source
      )
      throws TdomContentException
    {
      // Returns null when the next child does not start an operator, or when there is no next
      // child.
      if (lookahead(source, false)) {
        return semiparse(source);
      } else {
        return null;
      }
    }

    static boolean lookahead
      (
        LookaheadIterator<? extends Element> ahead,
        boolean mayEnd
      )
    {
      // With mayEnd set, an exhausted iterator counts as a match. Without it, an empty iterator
      // fails both operator checks and returns false.
      if (mayEnd && !ahead.hasNext()) {
        return true;
      }

      if (Element_neqEqOp.lookahead(ahead, false)) {
        return true;
      }

      if (Element_eqEqOp.lookahead(ahead, false)) {
        return true;
      }

      return false;
    }

    static Seq_1 semiparse
      (
        LookaheadIterator<? extends Element> source
      )
      throws TdomContentException
    {
      // Consumes the operator and then the operand from the shared iterator, so the two must
      // appear next to each other in that order.
      final Element_eqOp elem_1_eqOp = Element_eqOp.semiparse(source);

      final Element_relExpr elem_1_relExpr = Element_relExpr.semiparse(source);

      return new Seq_1(elem_1_eqOp, elem_1_relExpr);
    }

    @Override
    public void host(Visitor visitor)
    {
      // Double dispatch: the visitor's overload for Seq_1 is selected here, not by the caller.
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher target)
    {
      target.action(this);
    }

  }

  /**
   * seq_1[*]
   */
  Seq_1[] seqs_1;

  /**
   * the name (tag) of this element
   */
  public static final String TAG_NAME = "eqExpr";

  /**
   * the default namespace prefix
   */
  static final String prefix = "";

  /**
   * the default namespace URI
   */
  public static final String namespaceURI = "";

  /**
   * the default local name of this element
   */
  static final String localName = "";

  /**
   * the name of this element
   */
  public static final NamespaceName name =
    new NamespaceName(TAG_NAME);

  /**
   * The leading operand, which comes before any pair.
   */
  @SuppressWarnings("hiding")
  Element_relExpr elem_1_relExpr;

  /**
   * seqs_1 may be empty, which gives a single relExpr with no equality operators. set copies the
   * array.
   */
  public Element_eqExpr(Element_relExpr elem_1_relExpr, Seq_1... seqs_1)
  {
    super(name);
    set(elem_1_relExpr, seqs_1);
  }

  /**
   * Parses the content of the given DOM element.
   */
  private Element_eqExpr(
    org.w3c.dom.Element elem,
    Extension aux,
    TypedNode.ParseListener<Element> listener
  )
    throws TdomContentException
  {
    // parseContent splits the DOM children by the content model. Slot 0 holds the leading relExpr
    // and slot 1 holds the starred group.
    super(elem);
    ContentMapping mapping = DTD.dtd.parseContent(elem);
    int i = 0;
    elem_1_relExpr =
      Element_relExpr.parse(mapping.getElem(i++), aux, listener);

    // Turns every repetition in slot 1 into a Seq_1 through the parse closure. The class argument
    // sets the type of the returned array.
    seqs_1 =
      TypedElement.parseStar(
        Seq_1.getParseClosure(),
        mapping.getElem(i++),
        aux,
        listener,
        Seq_1.class
      );
  }

  Element_eqExpr(
    ContentMapping mapping,
    Extension aux,
    TypedNode.ParseListener<Element> listener
  )
    throws TdomContentException
  {
    // Pulls the DOM element out of the mapping slot and continues through the DOM-parsing
    // constructor.
    this(extractElement(mapping), aux, listener);
  }

  /**
   * The ppa argument only tells this overload apart from the public varargs constructors. It is
   * not used in the body.
   */
  @SafeVarargs
  private Element_eqExpr(TypedAttribute.__PreAtts ppa, Element... content)
    throws TdomContentException
  {
    super(name);
    final LookaheadIterator<Element> source =
      new LookaheadIterator<>(content);
    // The first child must be a relExpr. Otherwise Element_relExpr.semiparse throws before any
    // pair is read.
    final Element_relExpr _elem_1_relExpr =
      Element_relExpr.semiparse(source);
    final Seq_1[] _seqs_1 = Seq_1.semiparseStar(source);

    set(_elem_1_relExpr, _seqs_1);
    // Leftover children do not fit the content model and are reported by the name of the first
    // one. For example, children [relExpr, operator, relExpr, relExpr] give one pair, and then the
    // last relExpr remains and triggers this exception.
    if (source.hasNext()) {
      throw new TdomContentException(
        null,
        source.next().getName()
      );
    }

  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_eqExpr(Attributes attr, Element... content)
    throws TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
    // With a null attribute set, attribute initialisation is skipped. Attributes are applied only
    // after the content has been checked.
    if (attr != null) {
      initAttrsSafe(null, null, attr);
    }
  }

  @SafeVarargs
  public Element_eqExpr(Element... content)
    throws TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
  }

  /**
   * Passing an explicit null array throws a NullPointerException from clone. Otherwise the clone
   * keeps later changes to the caller's array from reaching this element.
   */
  public void set(Element_relExpr elem_1_relExpr, Seq_1... seqs_1)
  {this.elem_1_relExpr = checkStrict("elem_1_relExpr", elem_1_relExpr);

    this.seqs_1 = checkStar("seqs_1", seqs_1.clone());
  }

  /**
   * The leading operand is written first and then the pairs through encodeStar. decode below reads
   * them in the same order.
   */
  @Override
  public final void encode
    (EncodingOutputStream eos, Extension aux)
    throws IOException
  {
    elem_1_relExpr.encode(false, eos, aux);
    encodeStar(false, seqs_1, eos, aux);
  }

  static Element_eqExpr decode
    (DecodingInputStream dis, Extension aux)
    throws IOException, TdomContentException
  {
    // decodeStar uses the Seq_1 decode closure to read the pairs after the leading operand. The
    // argument order matches what encode writes.
    return
      new Element_eqExpr(
        Element_relExpr.decode(dis, aux),
        decodeStar(Seq_1.getDecodeClosure(), dis, aux, Seq_1.class)
      );
  }

  /**
   * Flattens the tree one level. The leading operand comes first, then the two children of each
   * pair, in order.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into)
  {
    into.add(elem_1_relExpr);
    for (Seq_1 subnode : seqs_1) {
      subnode.__dumpElementSnapshot(into);
    }
  }

  /**
   * Returns the same constant that the tag-index lookahead and semiparse compare against.
   */
  @Override
  public final int getTagIndex()
  {return TAG_INDEX;
  }

  /**
   * get elem_1_relExpr
   */
  @Undocumented
  public Element_relExpr getElem_1_relExpr()
  {
    return this.elem_1_relExpr;
  }

  /**
   * set elem_1_relExpr
   */
  @Undocumented
  public Element_relExpr setElem_1_relExpr
    (Element_relExpr elem_1_relExpr)
  {
    final Element_relExpr oldvalue = getElem_1_relExpr();
    this.elem_1_relExpr = checkStrict("newElem_1_relExpr", elem_1_relExpr);

    return oldvalue;
  }

  /**
   * get seqs_1
   */
  @Undocumented
  public Seq_1[] getSeqs_1()
  {
    // Returns the internal array itself, not a copy. Writing into it bypasses the checkStrict call
    // that setSeq_1 performs.
    return this.seqs_1;
  }

  /**
   * get item seqs_1[index]
   */
  @Undocumented
  public Seq_1 getSeq_1(int index)
  {
    // Throws ArrayIndexOutOfBoundsException for an index outside 0 to countSeqs_1() - 1.
    return this.seqs_1[index];
  }

  /**
   * count number of seqs_1
   */
  public int countSeqs_1()
  {
    return this.seqs_1.length;
  }

  /**
   * visit seqs_1
   */
  @Undocumented
  public void visitSeqs_1(Visitor target)
  {
    // Visits each pair in stored order, but not the leading operand.
    for (int i = 0; i < seqs_1.length; i++) {
      target.visit(seqs_1[i]);
    }
  }

  /**
   * set item seqs_1[index]
   */
  @Undocumented
  public Seq_1 setSeq_1(int index, Seq_1 newSeq_1)
  {
    // getSeq_1 runs first, so an out-of-range index throws before anything is written. This method
    // cannot change the number of pairs; setSeqs_1 replaces the whole array for that.
    final Seq_1 oldvalue = getSeq_1(index);
    this.seqs_1[index] = checkStrict("newSeq_1", newSeq_1);

    return oldvalue;
  }

  /**
   * set all seqs_1
   */
  @Undocumented
  public Seq_1[] setSeqs_1(Seq_1... newSeqs_1)
  {
    // The old array object is returned unchanged. The stored array is a clone of the argument.
    final Seq_1[] oldvalue = this.seqs_1;
    this.seqs_1 = checkStar("newSeqs_1", newSeqs_1.clone());

    return oldvalue;
  }

  static Element_eqExpr parse
    (
      org.w3c.dom.Element elem,
      Extension aux,
      TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException
  {
    // Entry point used when the DOM element is already at hand.
    return new Element_eqExpr(elem, aux, listener);
  }

  static Element_eqExpr parse
    (
      ContentMapping mapping,
      Extension aux,
      TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException
  {
    return new Element_eqExpr(mapping, aux, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_eqExpr, Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_eqExpr, Element, Extension, RuntimeException> getParseClosure()
  {
    // Built on first use and shared after that, like the Seq_1 closures.
    if (parseClosure == null) {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_eqExpr, Element, Extension, RuntimeException>()
        {
          @Override
          public Element_eqExpr newInstance(
            ContentMapping mapping,
            Extension aux,
            TypedNode.ParseListener<Element> listener
          )
            throws TdomContentException
          {
            return Element_eqExpr.parse(mapping, aux, listener);
          }

          @Override
          public Element_eqExpr newInstance(
            SAXEventStream source,
            Extension aux,
            TypedNode.ParseListener<Element> onelement
          )
            throws TdomXmlException, TdomContentException
          {
            return Element_eqExpr.parse(source, aux, onelement);
          }
        };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_eqExpr, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_eqExpr, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_eqExpr, Extension, RuntimeException>()
        {
          @Override
          public Element_eqExpr newInstance(
            DecodingInputStream source,
            Extension aux
          )
            throws IOException, TdomContentException
          {
            return Element_eqExpr.decode(source, aux);
          }
        };
    }
    return decodeClosure;
  }

  /**
   * Loop of lookahead/parse
   */
  static Element_eqExpr[] parseStar
    (
      SAXEventStream source,
      Extension aux,
      TypedNode.ParseListener<Element> onelement
    )
    throws TdomXmlException, TdomContentException
  {
    // Collects consecutive eqExpr elements while the next event is an eqExpr start tag. If there
    // is none, it returns an empty array.
    List<Element_eqExpr> loop = new ArrayList<>();

    while (lookahead(source, aux, false)) {
      loop.add(parse(source, aux, onelement));
    }
    return loop.toArray(new Element_eqExpr[loop.size()]);
  }

  /**
   * Loop of lookahead/parse
   */
  static Element_eqExpr[] parsePlus
    (
      SAXEventStream source,
      Extension aux,
      TypedNode.ParseListener<Element> onelement
    )
    throws TdomXmlException, TdomContentException
  {
    List<Element_eqExpr> loop = new ArrayList<>();

    // The first element is parsed without a lookahead check, so at least one eqExpr is required.
    do {
      loop.add(parse(source, aux, onelement));
    } while (lookahead(source, aux, false));
    return loop.toArray(new Element_eqExpr[loop.size()]);
  }

  static Element_eqExpr parseOptional
    (
      SAXEventStream source,
      Extension aux,
      TypedNode.ParseListener<Element> onelement
    )
    throws TdomXmlException, TdomContentException
  {
    // Returns null when the next event is not an eqExpr start tag.
    if (lookahead(source, aux, false)) {
      return parse(source, aux, onelement);
    } else {
      return null;
    }
  }

  /**
   * Matches only a start tag with this element's name. The mayEnd flag is ignored here.
   */
  static boolean lookahead(SAXEventStream ahead, Extension aux, boolean mayEnd)
  {
    if (ahead.lookaheadStartElement(name)) {
      return true;
    }

    return false;
  }

  public static Element_eqExpr parse
    (
      SAXEventStream source,
      Extension aux,
      TypedNode.ParseListener<Element> listener
    )
    throws TdomXmlException, TdomContentException
  {
    // Records the location before the start tag is consumed, so the node's location span begins at
    // its start tag.
    final Location loc = source.getLocation();
    matchStartElement(source, name);
    // Items extractEthereals collects right after the start tag become the node's preceding
    // ethereals once the node exists.
    final List eths = extractEthereals(source);

    final Element_relExpr elem_1_relExpr = Element_relExpr.parse(source, aux, listener);

    // Pairs are read greedily. Content left over before the end tag makes matchEndElement fail.
    final Seq_1[] seqs_1 = Seq_1.parseStar(source, aux, listener);

    // Records the location before the end tag is consumed, which marks where the span ends.
    final Location endLocation = source.getLocation();
    matchEndElement(source, name);
    final Element_eqExpr result = new Element_eqExpr(elem_1_relExpr, seqs_1);
    result.setLocation(loc, endLocation);
    if (eths.isEmpty() == false) {
      result.getPrecedingEthereals().addAll(eths);
    }
    // Items after the end tag are attached to this node as trailing ethereals.
    final List trailingEths = extractEthereals(source);
    if (trailingEths.isEmpty() == false) {
      result
        .getEtherealContainer()
        .getTrailingEthereals()
        .addAll(trailingEths);
    }
    // The listener runs only after the whole subtree is built, so children are reported before
    // their parent.
    if (listener != null) {
      listener.element(result);
    }
    return result;
  }

  static Element_eqExpr[] semiparseStar
    (
      LookaheadIterator<? extends Element> source
    )
    throws TdomContentException
  {
    List<Element_eqExpr> loop = new ArrayList<>();

    // Takes consecutive eqExpr children from the list of built elements and stops at the first
    // child with another tag index.
    while (lookahead(source, false)) {
      loop.add(semiparse(source));
    }
    return loop.toArray(new Element_eqExpr[loop.size()]);
  }

  static Element_eqExpr[] semiparsePlus
    (
      LookaheadIterator<? extends Element> source
    )
    throws TdomContentException
  {
    List<Element_eqExpr> loop = new ArrayList<>();

    // Requires at least one eqExpr. The first one is taken without checking.
    do {
      loop.add(semiparse(source));
    } while (lookahead(source, false));
    return loop.toArray(new Element_eqExpr[loop.size()]);
  }

  @Opt
  static Element_eqExpr semiparseOptional
    (
      LookaheadIterator<? extends Element> source
    )
    throws TdomContentException
  {
    if (lookahead(source, false)) {
      return semiparse(source);
    } else {
      return null;
    }
  }

  static boolean lookahead
    (
      LookaheadIterator<? extends Element> ahead,
      boolean mayEnd
    )
  {
    // Compares tag indices, not classes or names. mayEnd is ignored, so an empty iterator always
    // gives false.
    if (ahead.hasNext() && (ahead.lookahead(0).getTagIndex() == TAG_INDEX)) {
      return true;
    }

    return false;
  }

  static Element_eqExpr semiparse
    (
      LookaheadIterator<? extends Element> source
    )
    throws TdomContentException
  {
    // Running out of children is reported as TdomContentEndException, separately from finding the
    // wrong element.
    if (!source.hasNext()) {
      throw new TdomContentEndException(null);

    }
    final Element next = source.lookahead(0);
    // The matching tag index is what allows the cast below. When the index does not match, the
    // child stays unconsumed and its name goes into the exception.
    if (next.getTagIndex() == TAG_INDEX) {
      return ((Element_eqExpr) source.next());

    } else {
      throw new TdomContentException(null, next.getName());

    }
  }

  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch to the visitor's eqExpr overload.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher target)
  {
    target.action(this);
  }

  /**
   * Performs no checks and returns this, so it can be chained like the same method on other
   * elements.
   */
  public final Element_eqExpr checkRequiredAttrs()
  {

    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Creates a new info object on each call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_eqExpr.class);
  }

}
