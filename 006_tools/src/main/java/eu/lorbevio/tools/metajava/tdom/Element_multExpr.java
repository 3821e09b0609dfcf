/*
 * Models a multExpr tree element: one required prefixExpr followed by zero or more Seq_1 pairs,
 * each holding an operator element and another prefixExpr. Instances come from five paths: direct
 * construction through set, a DOM element mapped by the DTD, a streaming parse over
 * SAXEventStream, semiparsing of a list of already typed elements, and binary decoding. Every path
 * reads the leading prefixExpr first and then repeats Seq_1 while Seq_1.lookahead sees a divOp,
 * modOp or timesOp element, so that lookahead decides where the repetition ends. Encoding writes
 * the same order that decode reads. Parse and decode closures are built on first request and
 * cached in static fields shared by all callers.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_multExpr
  extends Element
  implements Visitable<Visitor>,
             Matchable<BaseMatcher>
{

  /**
   * Local wrapper class for a component element.
   */
  @User
  public static class Seq_1
    extends TypedSubtree<Extension>
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
  {
    /**
     * The operator and its right operand of one pair; the public constructor and setters assign
     * them through checkStrict, while the mapping constructor assigns parse results directly.
     */
    Element_multOp elem_1_multOp;
    Element_prefixExpr elem_1_prefixExpr;

    /**
     * Built on the first getParseClosure or getDecodeClosure call and reused afterwards, so every
     * Seq_1 parse or decode goes through the same closure object.
     */
    private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> decodeClosure;

    
    @User
    public Seq_1(final Element_multOp e1,
                 final Element_prefixExpr e2)
    {
      set(e1, e2);
    }

    
    /**
     * The mapping holds the two children in content order, so the first getElem(i++) yields the
     * operator (index 0) and the second yields the operand (index 1); swapping these lines would
     * read each child with the wrong parser.
     */
    Seq_1(ContentMapping mapping, Extension c, TypedNode.ParseListener<Element> listener) throws TdomContentException 
    {
      int i = 0;
      elem_1_multOp = Element_multOp.parse(mapping.getElem(i++), c, listener);
      elem_1_prefixExpr = Element_prefixExpr.parse(mapping.getElem(i++), c, listener);
    }

    
    /**
     * Replaces both children at once, each passed through checkStrict under its field name.
     */
    public void set(final Element_multOp p1,
                    final Element_prefixExpr p2)
    {
      this.elem_1_multOp = checkStrict("elem_1_multOp", p1);
      this.elem_1_prefixExpr = checkStrict("elem_1_prefixExpr", p2);
    }

    
    @Override
    public final void encode(EncodingOutputStream out,
                             Extension c)
      throws IOException
    {
      // Operator first, then operand; decode reads in exactly this order, so changing one side
      // breaks round-tripping of stored streams.
      elem_1_multOp.encode(false, out, c);
      elem_1_prefixExpr.encode(false, out, c);
    }

    
    static Seq_1 decode(DecodingInputStream in,
                        Extension c)
      throws IOException, TdomContentException
    {
      final Element_multOp e1 = Element_multOp.decode(in, c);
      final Element_prefixExpr e2 = Element_prefixExpr.decode(in, c);
      return new Seq_1(e1, e2);
    }

    
    /**
     * Appends the operator and then the operand; the outer element calls this for each pair, so
     * its snapshot lists operators and operands interleaved in document order.
     */
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> 
                                          into)
    {
      into.add(elem_1_multOp);
      into.add(elem_1_prefixExpr);
    }

    static Seq_1 parse(ContentMapping mapping, Extension c, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
      return new Seq_1(mapping, c, listener);
    }

    @User
    public Element_multOp getElem_1_multOp()
    {
      return elem_1_multOp;
    }

    
    @User
    public Element_multOp setElem_1_multOp(Element_multOp newElem_1_multOp)
    {
      Element_multOp old = getElem_1_multOp();
      this.elem_1_multOp = checkStrict("newElem_1_multOp", newElem_1_multOp);
      return old;
    }

    @User
    public Element_prefixExpr getElem_1_prefixExpr()
    {
      return elem_1_prefixExpr;
    }

    
    @User
    public Element_prefixExpr setElem_1_prefixExpr(Element_prefixExpr newElem_1_prefixExpr)
    {
      Element_prefixExpr old = getElem_1_prefixExpr();
      this.elem_1_prefixExpr = checkStrict("newElem_1_prefixExpr", newElem_1_prefixExpr);
      return old;
    }

    /**
     * The anonymous closure lets generic code such as TypedElement.parseStar build a Seq_1 from
     * either a content mapping or a SAX stream without knowing this class.
     */
    static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null)
        parseClosure = new TypedContent.ParsingConstructor<Seq_1, Element, Extension, RuntimeException>() {
          @Override
          public Seq_1 newInstance(ContentMapping content, Extension c, TypedNode.ParseListener<Element> listener) throws TdomContentException
          {
            return Seq_1.parse(content, c, listener);
          }
          
          @Override
          public Seq_1 newInstance(SAXEventStream in, Extension c, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
          {
            return Seq_1.parse(in, c, listener);
          }
        };
      return parseClosure;
    }

    /**
     * Same lazy caching as the parse closure; the decode closure hands the stream to decode so
     * that decodeStar can read repeated pairs.
     */
    static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) 
        decodeClosure =
          new TypedContent.DecodingConstructor<Seq_1, Extension, RuntimeException>() {
          @Override
          public Seq_1 newInstance(DecodingInputStream in, Extension c) throws IOException, TdomContentException
          {
            return Seq_1.decode(in, c);
          }
        };
      return decodeClosure;
    }

    /**
     * Checks before each item, so a stream whose next element is no operator gives an empty array
     * rather than an error.
     */
    static Seq_1[] parseStar(SAXEventStream in, Extension c, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
      final List<Seq_1> result = new java.util.ArrayList<Seq_1>();
      while ( lookahead(in, c, false) )
        result.add(parse(in, c, listener));
      return result.toArray(new Seq_1[result.size()]);
    }

    /**
     * The first pair is parsed without a lookahead check, so the result holds at least one pair or
     * the call fails inside parse; only later pairs are guarded by lookahead.
     */
    static Seq_1[] parsePlus(SAXEventStream in, Extension c, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
      List<Seq_1> result = new java.util.ArrayList<Seq_1>();
      do result.add(parse(in, c, listener));
      while ( lookahead(in, c, false) );
      return result.toArray(new Seq_1[result.size()]);
    }

    static Seq_1 parseOptional(SAXEventStream in, Extension c, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
      return lookahead(in, c, false)
        ? parse(in, c, listener)
        : null;
    }

    /**
     * True when the next start element is any of the three operator kinds; with greedy set, an end
     * element also counts. The checks are plain alternatives, so their order does not change the
     * result, and every call in this file passes false.
     */
    static boolean lookahead(SAXEventStream in, Extension c, boolean greedy)
    {
      if ( Element_divOp.lookahead(in, c, false) )
        return true;
      if ( Element_modOp.lookahead(in, c, false) )
        return true;
      if ( greedy && in.lookaheadEndElement() )
        return true;
      if ( Element_timesOp.lookahead(in, c, false) )
        return true;
      return false;
    }

    /**
     * A pair has no tag of its own, so this consumes just the operator element followed by the
     * operand element from the stream.
     */
    public static Seq_1 parse(final SAXEventStream in, final Extension c, TypedNode.ParseListener<Element>  listener) throws TdomXmlException, TdomContentException
    {
      final Element_multOp e1 = Element_multOp.parse(in, c, listener);
      final Element_prefixExpr e2 = Element_prefixExpr.parse(in, c, listener);
      return new Seq_1(e1, e2)
      ;
    }

    /**
     * Stops at the first element that is no operator, leaving it in the iterator for the caller,
     * which may reject it as leftover content.
     */
    static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> in) throws TdomContentException
    {
      final List<Seq_1> result = new java.util.ArrayList<Seq_1>();
      while ( lookahead(in, false) )
        result.add(semiparse(in));
      return result.toArray(new Seq_1[result.size()]);
    }

    /**
     * As with parsePlus, the first pair is taken unguarded, so at least one pair is returned or
     * semiparse fails.
     */
    static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TdomContentException
    {
      List<Seq_1> result = new java.util.ArrayList<Seq_1>();
      do result.add(semiparse(in));
      while ( lookahead(in, false) );
      return result.toArray(new Seq_1[result.size()]);
    }

    @Opt
    static Seq_1 semiparseOptional(LookaheadIterator<? extends Element> in) throws TdomContentException
    {
      return lookahead(in, false)
        ? semiparse(in)
        : null;
    }

    /**
     * Iterator counterpart of the SAX lookahead; with greedy set, running out of elements counts
     * as a match.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean greedy)
    {
      if ( Element_divOp.lookahead(in, false) )
        return true;
      if ( Element_modOp.lookahead(in, false) )
        return true;
      if ( greedy && !in.hasNext() )
        return true;
      if ( Element_timesOp.lookahead(in, false) )
        return true;
      return false;
    }

    /**
     * Takes the operator and then the operand from the iterator, both built elements, and wraps
     * them in a new pair through the checking constructor.
     */
    static Seq_1 semiparse(LookaheadIterator<? extends Element> in) throws TdomContentException
    {
      final Element_multOp e1 = Element_multOp.semiparse(in);
      final Element_prefixExpr e2 = Element_prefixExpr.semiparse(in);
      return new Seq_1(e1, e2)
      ;
    }

    /**
     * Double dispatch: the visitor's overload for Seq_1 is chosen by the static type of this.
     */
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }


  } // class Seq_1


  // Tag index constant (coarse search)
  public static final int TAG_INDEX = 133;


  // Element data fields and accessors

  Element_prefixExpr elem_1_prefixExpr;

  /**
   * Trailing operator/operand pairs, possibly empty; set and setSeqs_1 give checkStar a clone of
   * the caller's array, so later writes to that array do not reach this element.
   */
  Seq_1[] seqs_1;


  // Element name and name instance
  public static final String TAG_NAME = "multExpr";
  final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  /**
   * Used to match the start and end tags during SAX parsing and as the element name passed to the
   * superclass.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * @param e1 <code>prefixExpr</code> component. (required)
   * @param more <code>(times|div|mod) prefixExpr</code> component. (zero or more)
   */
  public Element_multExpr(final Element_prefixExpr e1,
                          final Seq_1... more)
  {
    // initAttrs is overridable; the SAX parse path creates an anonymous subclass whose override
    // installs the parsed attributes at this point.
    super(name);
    // attributes
    initAttrs();
    // components
    set(e1, more);
  }

  /**
   * Constructor for parsing.
   * @param e the DTD element to parse
   * @param c the decoding context
   */
  private Element_multExpr(final org.w3c.dom.Element e,
                  Extension c,
                  TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    // The DTD maps the DOM children to content slots: slot 0 is the leading prefixExpr and slot 1
    // is the repeated pair group.
    super(e);
    ContentMapping mapping = DTD.dtd.parseContent(e);
    int i = 0;
    // components
    elem_1_prefixExpr = Element_prefixExpr.parse(mapping.getElem(i++), c, listener);
    // The group slot is split into pairs by TypedElement.parseStar, which uses the Seq_1 parse
    // closure to build each one.
    seqs_1 = TypedElement.parseStar(Seq_1.getParseClosure(), mapping.getElem(i++), c, listener, Seq_1.class);
  }

  /**
   * Parse-time constructor from generic XML.
   */
  Element_multExpr(ContentMapping mapping, Extension c, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    // Delegates to the DOM constructor with the element taken from the mapping.
    this(extractElement(mapping), c, listener);
  }

  /**
   * Semiparsing constructor. Same as {@link #Element_multExpr(Attributes,Element...)} with {@code null} Attributes.
   */
  @SafeVarargs
  public Element_multExpr(final Element... content) throws TdomContentException
  {
    // The cast selects the two-argument constructor; a bare null could also fit the varargs
    // Element parameter.
    this((Attributes)null, content);
  }

  /**
   * Semiparsing constructor. Constructs an Element_multExpr from a sequence of 
   * typed elements by looking ahead into this.
   * @param content the sequence of typed elements
   * @param attrs the Attributes equipped to the currently parsed Element
   * @throws TdomXmlException, TdomContentException if the content does not match
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_multExpr(Attributes attrs, final Element... content) throws TdomContentException
  {
    // Attributes are applied only when given, then the no-argument hook runs; for content [P1, op,
    // P2], where op passes Seq_1.lookahead, this yields prefixExpr P1 and one pair (op, P2).
    super(name);
    if (attrs != null) 
      initAttrs(attrs);
    initAttrs();
    final LookaheadIterator<Element> i = new LookaheadIterator<Element>(content);
    set(Element_prefixExpr.semiparse(i), Seq_1.semiparseStar(i));
    // Anything left after the pairs does not belong to this content model, and the exception names
    // the first leftover element.
    if (i.hasNext())
      throw new TdomContentException(null, i.next().getName())
;
  }

  /**
   * @param p1 <code>prefixExpr</code> component. (required)
   * @param p2 <code>(times|div|mod) prefixExpr</code> component. (zero or more)
   */
  public void set(final Element_prefixExpr p1,
                  final Seq_1... p2)
  {
    // Both parts are checked before storing; p2 is cloned, so a null array would fail here with a
    // NullPointerException.
    this.elem_1_prefixExpr = checkStrict("elem_1_prefixExpr", p1);
    this.seqs_1 = checkStar("seqs_1", p2.clone());
  }

  /*
   * Encoding / decoding support, as a requirement of TypedElement
   */

  /**
   * Writes this compound to a stream.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension c) throws IOException
  {
    // Same order as decode: the prefixExpr, then the pair array through encodeStar.
    elem_1_prefixExpr.encode(false, out, c);
    encodeStar(false, seqs_1, out, c);
  }

  /**
   * Reads an instance from a stream.
   */
  static Element_multExpr decode(DecodingInputStream in, Extension c) throws IOException, TdomContentException
  {
    // Reads the leading operand, then the repeated pairs through the cached Seq_1 decode closure,
    // and builds the result through the public constructor so set checks it.
    final Element_prefixExpr e1 = Element_prefixExpr.decode(in, c);
    final Seq_1[] more = decodeStar(Seq_1.getDecodeClosure(), in, c, Seq_1.class);
    return new Element_multExpr(e1, more);
  }

  /**
   * Flattens each pair through its own snapshot method rather than adding the Seq_1 wrapper
   * itself.
   */
  @Override
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> 
                                      into)
  {
    into.add(elem_1_prefixExpr);
    for (Seq_1 elem : this.seqs_1)
        elem.__dumpElementSnapshot(into);
  }

  /**
   * TAG_INDEX lets semiparsing identify this element by a single integer comparison instead of
   * comparing names.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_prefixExpr getElem_1_prefixExpr()
  {
    return elem_1_prefixExpr;
  }

  @User
  public Element_prefixExpr setElem_1_prefixExpr(Element_prefixExpr newElem_1_prefixExpr)
  {
    Element_prefixExpr old = getElem_1_prefixExpr();
    this.elem_1_prefixExpr = checkStrict("newElem_1_prefixExpr", newElem_1_prefixExpr);
    return old;
  }

  /**
   * Return all <code>(times|div|mod) prefixExpr</code> components
   */
  @User
  public Seq_1[] getSeqs_1()
  {
    return seqs_1;
  }

  /**
   * Returns a single <code>(times|div|mod) prefixExpr</code> component
   */
  @User
  public Seq_1 getSeq_1(final int i)
  {
    // Throws ArrayIndexOutOfBoundsException for any i outside 0 to countSeqs_1() minus one.
    return seqs_1[i];
  }

  /**
   * The number of (zero or more) <code>(times|div|mod) prefixExpr</code>
   * components.
   */
  public int countSeqs_1()
  {
    return seqs_1.length;
  }

  /**
   * Callable function without returning any value
   * to process all <code>(times|div|mod) prefixExpr</code> components 
   */
  @User
  public void visitSeqs_1(Visitor visitor)
  {
    // Calls visitor.visit directly on each pair, which selects the same overload as Seq_1.host
    // would.
    for (int i = 0; i < this.seqs_1.length; i++) 
      visitor.visit(this.seqs_1[i]);
  }

  /**
   * Sets a single <code>(times|div|mod) prefixExpr</code> component
   */
  @User
  public Seq_1 setSeq_1(final int i, final Seq_1 seq)
  {
    // Reading the old value first means an out-of-range index fails before anything is stored.
    Seq_1 old = getSeq_1(i);
    seqs_1[i] = checkStrict("newSeq_1", seq);
    return old;
  }

  /**
   * Sets all <code>(times|div|mod) prefixExpr</code> components
   */
  @User
  public Seq_1[] setSeqs_1(final Seq_1... newSeqs_1)
  {
    // Returns the previous array itself, not a copy.
    Seq_1[] old = getSeqs_1();
    this.seqs_1 = checkStar("newSeqs_1", newSeqs_1.clone());
    return old;
  }

  static Element_multExpr parse(org.w3c.dom.Element e,
                                Extension c,
                                TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_multExpr(e, c, listener);
  }

  static Element_multExpr parse(ContentMapping content,
                                Extension c,
                                TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_multExpr(content, c, listener);
  }

  /**
   * Cached like the Seq_1 closures; the SAX overload calls the streaming parse, which checks the
   * start and end tags.
   */
  static TypedContent.ParsingConstructor<? extends Element_multExpr, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_multExpr, Element, Extension, RuntimeException>() {
        @Override
        public Element_multExpr newInstance(ContentMapping content,
                            Extension c,
                            TypedNode.ParseListener<Element> listener) throws TdomContentException
        {
          return Element_multExpr.parse(content, c, listener);
        }
        @Override
        public Element_multExpr newInstance(SAXEventStream in,
                          Extension c,
                          TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
        {
          return Element_multExpr.parse(in, c, listener);
        }
      };
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_multExpr, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) 
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_multExpr, Extension, RuntimeException>() {
          @Override
          public Element_multExpr newInstance(DecodingInputStream in,
                                           Extension c) throws IOException, TdomContentException
          {
            return Element_multExpr.decode(in, c);
          }
      };
    return decodeClosure;
  }

  /**
   * Shared by all instances and filled on first use by the closure getters above.
   */
  private static TypedContent.ParsingConstructor<? extends Element_multExpr, Element, Extension, RuntimeException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_multExpr, Extension, RuntimeException> decodeClosure;

  /**
   * This element has no attributes to read.
   */
  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  /**
   * No attributes are read, so both parsed and semiparsed attributes are dropped.
   */
  @Override
  protected void initAttrs(Attributes d)
  {
    /* EMPTY */
  }

  /**
   * Collects consecutive multExpr elements; the result is empty when the next start element has
   * another name.
   */
  static Element_multExpr[] parseStar(SAXEventStream in, Extension c, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    final List<Element_multExpr> result = new java.util.ArrayList<Element_multExpr>();
    while ( lookahead(in, c, false) )
      result.add(parse(in, c, listener));
    return result.toArray(new Element_multExpr[result.size()]);
  }

  static Element_multExpr[] parsePlus(SAXEventStream in, Extension c, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    List<Element_multExpr> result = new java.util.ArrayList<Element_multExpr>();
    do result.add(parse(in, c, listener));
    while ( lookahead(in, c, false) );
    return result.toArray(new Element_multExpr[result.size()]);
  }

  static Element_multExpr parseOptional(SAXEventStream in, Extension c, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    return lookahead(in, c, false)
    ? parse(in, c, listener)
    : null;
  }

  /**
   * Matches only a start tag named multExpr; greedy has no effect here.
   */
  static boolean lookahead(SAXEventStream in, Extension c, boolean greedy)
  {
    if ( in.lookaheadStartElement(name) )
      return true;
    return false;
  }

  /**
   * The start location is taken before the start tag is matched and the end location before the
   * end tag, so together they span the whole element. Children are parsed in between, then the
   * result is built as an anonymous subclass whose initAttrs applies the attributes read from the
   * start tag. The listener, when not null, is called only after the whole subtree is built and
   * located.
   */
  public static Element_multExpr parse(final SAXEventStream in, final Extension c, TypedNode.ParseListener<Element>  listener) throws TdomXmlException, TdomContentException
  {
    Location startLoc = in.getLocation();
    final Attributes attrs = matchStartElement(in, name);
    final Element_prefixExpr e1 = Element_prefixExpr.parse(in, c, listener);
    final Seq_1[] more = Seq_1.parseStar(in, c, listener);
    Location endLoc = in.getLocation();
    matchEndElement(in, name);
    Element_multExpr result = 
        new Element_multExpr(e1, more) {
          @Override
          protected void initAttrs() {
            initAttrs(attrs); 
          }
        }
    ;
    result.setLocation(startLoc, endLoc);
    if (listener != null)
      listener.element(result);
    return result;
  }

  static Element_multExpr[] semiparseStar(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    final List<Element_multExpr> result = new java.util.ArrayList<Element_multExpr>();
    while ( lookahead(in, false) )
      result.add(semiparse(in));
    return result.toArray(new Element_multExpr[result.size()]);
  }

  static Element_multExpr[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    List<Element_multExpr> result = new java.util.ArrayList<Element_multExpr>();
    do result.add(semiparse(in));
    while ( lookahead(in, false) );
    return result.toArray(new Element_multExpr[result.size()]);
  }

  @Opt
  static Element_multExpr semiparseOptional(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    return lookahead(in, false)
    ? semiparse(in)
    : null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean greedy)
  {
    // Peeks without consuming; an empty iterator gives false instead of an exception.
    if ( in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX )
      return true;
    return false;
  }

  /**
   * Builds nothing: it checks the next already typed element by tag index and, when it matches,
   * consumes it and casts it. Running out raises TdomContentEndException and a mismatch raises
   * TdomContentException with that element's name; in both cases the element is only peeked at,
   * not taken.
   */
  static Element_multExpr semiparse(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    if ( !in.hasNext() )
      throw new TdomContentEndException(null)
;
    Element node = in.lookahead(0);
    if ( node.getTagIndex() != TAG_INDEX )
      throw new TdomContentException(null, node.getName())
;
    return
      (Element_multExpr)in.next()
    ;
  }

  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }


  /**
   * Returns this unchanged, as no attributes need checking.
   */
  public final Element_multExpr checkRequiredAttrs()
  {
    return this
;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Creates a new descriptor on every call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_multExpr.class);
  }


}
