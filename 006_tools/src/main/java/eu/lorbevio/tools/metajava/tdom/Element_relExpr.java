/*
 * Represents a relational expression as a typed tree node: one required shiftExpr operand followed
 * by any number of operator/operand pairs, each held in the nested Seq_1. A node can be built in
 * several ways: directly from its parts, from a DOM node through a ContentMapping, from a SAX
 * event stream, by semiparsing already-built child elements, or by decoding a binary stream. Every
 * path fills the same two fields in the same order: the leading operand first, then the pairs.
 * Encoding writes them in that order, decoding reads them back in that order, and the snapshot
 * flattens them in that order too. Whether another pair follows is decided by checking the next
 * item for one of the relational-operator element kinds.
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
 * Visitors reach this node through host and matchers through identify; both pass the concrete type
 * so overloads for this element are chosen.
 */
@Undocumented
public class Element_relExpr extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Semiparsing compares getTagIndex of a child with this constant to recognise a relExpr
     * without a cast or name comparison.
     */
    public static final int TAG_INDEX = 238;
 
    /**
     * Left-most operand; it is set through checkStrict in every construction path.
     */
    Element_shiftExpr elem_1_shiftExpr;
    /**
     * Trailing operator/operand pairs in source order; it may be an empty array when the
     * expression has no operator.
     */
    Seq_1[] seqs_1;

    /**
     * One step of the chain: an operator followed by its right-hand operand, as in "< b" within "a
     * < b".
     */
    @Undocumented
    public static class Seq_1 extends TypedSubtree<Extension> implements Visitable<Visitor>,
            Matchable<BaseMatcher> {
      Element_relOp elem_1_relOp;
      Element_shiftExpr elem_1_shiftExpr;

      @Undocumented
      public Seq_1(Element_relOp elem_1_relOp, Element_shiftExpr elem_1_shiftExpr) {
        set(elem_1_relOp, elem_1_shiftExpr);
      }

      /**
       * Reads the two children from a mapping produced by the DTD content parser; the relOp must
       * be at mapping index 0 and the shiftExpr at index 1.
       */
      Seq_1(ContentMapping contentMapping, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // A one-cell array serves as a running cursor: the first getElem call reads index 0, the
        // post-increment moves it to 1 for the second call.
        int[] i = { 0 };
        elem_1_relOp = Element_relOp.parse(
            contentMapping.getElem(i[0]++),
            extension,
            parseListener);
        elem_1_shiftExpr = Element_shiftExpr.parse(
            contentMapping.getElem(i[0]++),
            extension,
            parseListener);
      }

      /**
       * Both parts go through checkStrict before they are stored, so every constructor path
       * applies the same check.
       */
      public void set(Element_relOp elem_1_relOp, Element_shiftExpr elem_1_shiftExpr) {
        this.elem_1_relOp = checkStrict(
            "elem_1_relOp",
            elem_1_relOp);
        this.elem_1_shiftExpr = checkStrict(
            "elem_1_shiftExpr",
            elem_1_shiftExpr);
      }

      /**
       * Writes operator then operand; decode reads them in this exact order, so changing one side
       * without the other corrupts the stream.
       */
      @Override
      public final void encode(EncodingOutputStream eos, Extension extension) throws IOException {
        elem_1_relOp.encode(false, eos, extension);
        elem_1_shiftExpr.encode(false, eos, extension);
      }

      /**
       * Java evaluates constructor arguments left to right, so the relOp is read before the
       * shiftExpr, matching encode.
       */
      static Seq_1 decode(DecodingInputStream eis, Extension extension) throws IOException,
              TdomContentException {
        return new Seq_1(
            Element_relOp.decode(eis, extension),
            Element_shiftExpr.decode(eis, extension));
      }

      /**
       * Appends the two children in document order; the outer element calls this once per pair to
       * flatten the whole chain.
       */
      public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elems) {
        elems.add(elem_1_relOp);
        elems.add(elem_1_shiftExpr);
      }

      static Seq_1 parse(ContentMapping contentMapping, Extension extension,
                                              TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
        return new Seq_1(contentMapping, extension, parseListener);
      }

      @Undocumented
      public Element_relOp getElem_1_relOp() {
        return elem_1_relOp;
      }
      @Undocumented
      public Element_relOp setElem_1_relOp(Element_relOp newElem_1_relOp) {
        Element_relOp r = getElem_1_relOp();
        this.elem_1_relOp = checkStrict(
            "newElem_1_relOp",
            newElem_1_relOp);
        return r;
      }

      @Undocumented
      public Element_shiftExpr getElem_1_shiftExpr() {
        return elem_1_shiftExpr;
      }
      @Undocumented
      public Element_shiftExpr setElem_1_shiftExpr(Element_shiftExpr newElem_1_shiftExpr) {
        Element_shiftExpr r = getElem_1_shiftExpr();
        this.elem_1_shiftExpr = checkStrict(
            "newElem_1_shiftExpr",
            newElem_1_shiftExpr);
        return r;
      }

      /**
       * Cached factories that let generic TypedElement/TypedContent helpers build Seq_1 instances;
       * they stay null until their getter first runs.
       */
      private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> parseClosure;
      private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> decodeClosure;
      /**
       * Created lazily on the first call; later calls return the same object. Both newInstance
       * overloads delegate to the static parse methods below.
       */
      static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null)
          parseClosure = new TypedContent.ParsingConstructor<Seq_1, Element, Extension, RuntimeException>() {

            @Override
            public Seq_1 newInstance(ContentMapping contentMapping, Extension extension,
                                                  TypedNode.ParseListener<Element> parseListener)
                  throws TdomContentException {
              return parse(contentMapping, extension, parseListener);
            }

            @Override
            public Seq_1 newInstance(SAXEventStream stream, Extension extension,
                                                  TypedNode.ParseListener<Element> parseListener)
                  throws TdomXmlException, TdomContentException {
              return parse(stream, extension, parseListener);
            }
          };
        return parseClosure;
      }
      /**
       * Same lazy caching for the binary decoder, which delegates to decode.
       */
      static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null)
          decodeClosure = new TypedContent.DecodingConstructor<Seq_1, Extension, RuntimeException>() {

            @Override
            public Seq_1 newInstance(DecodingInputStream eis, Extension extension)
                  throws IOException, TdomContentException {
              return decode(eis, extension);
            }
          };
        return decodeClosure;
      }


      /**
       * Parses pairs for as long as the next start element is a relational operator; returns an
       * empty array when none follows.
       */
      static Seq_1[] parseStar(SAXEventStream stream, Extension extension,
                             TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
              TdomContentException {
        List<Seq_1> list = new ArrayList<>();
        while (lookahead(stream, extension, false))
          list.add(parse(stream, extension, parseListener));
        return list.toArray(new Seq_1[list.size()]);
      }

      /**
       * Parses one pair without checking first, so it fails inside parse if no operator is next;
       * further pairs need a positive lookahead.
       */
      static Seq_1[] parsePlus(SAXEventStream stream, Extension extension,
                               TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
              TdomContentException {
        List<Seq_1> list = new ArrayList<>();
        do {
          list.add(parse(stream, extension, parseListener));
        } while (lookahead(stream, extension, false));
        return list.toArray(new Seq_1[list.size()]);
      }

      /**
       * Returns null rather than an empty pair when no operator element is next.
       */
      static Seq_1 parseOptional(SAXEventStream stream, Extension extension,
                               TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
              TdomContentException {
        return lookahead(stream, extension, false) ? parse(stream, extension, parseListener) : null;
      }

      /**
       * With atEnd set, an upcoming end element also counts as a match; every caller here passes
       * false, so only the operator checks decide. The trailing false only closes the chain of
       * alternatives.
       */
      static boolean lookahead(SAXEventStream stream, Extension extension, boolean atEnd) {
        return atEnd && stream.lookaheadEndElement() ||
                Element_instanceofRelOp.lookahead(stream, extension, false) ||
                Element_geRelOp.lookahead(stream, extension, false) ||
                Element_ltRelOp.lookahead(stream, extension, false) ||
                Element_gtRelOp.lookahead(stream, extension, false) ||
                Element_leRelOp.lookahead(stream, extension, false) ||
                false;
      }

      /**
       * Consumes an operator element and then a shiftExpr element from the stream; a mismatch
       * surfaces as an exception from the child parse.
       */
      public static Seq_1 parse(SAXEventStream stream, Extension extension,
                                                 TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
              TdomContentException {
        Element_relOp elem_1_relOp = null;
        Element_shiftExpr elem_1_shiftExpr = null;
        elem_1_relOp = Element_relOp.parse(stream, extension, parseListener);
        elem_1_shiftExpr = Element_shiftExpr.parse(stream, extension, parseListener);
        return new Seq_1(elem_1_relOp, elem_1_shiftExpr);
      }

      /**
       * The same loop as parseStar, but over already-built child elements; children are consumed
       * only through semiparse.
       */
      static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> children) throws TdomContentException {
        List<Seq_1> list = new ArrayList<>();
        while (lookahead(children, false))
          list.add(semiparse(children));
        return list.toArray(new Seq_1[list.size()]);
      }
      
      /**
       * At least one pair is consumed unconditionally, so an empty or non-operator input throws
       * from the child semiparse.
       */
      static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> children) throws TdomContentException {
        List<Seq_1> list = new ArrayList<>();
        do {
          list.add(semiparse(children));
        } while (lookahead(children, false));
        return list.toArray(new Seq_1[list.size()]);
      }
      
      @Opt
      static Seq_1 semiparseOptional(LookaheadIterator<? extends Element> children) throws TdomContentException {
        return lookahead(children, false) ? semiparse(children) : null;
      }

      /**
       * With atEnd set, running out of children counts as a match; otherwise the next child must
       * be one of the operator element kinds.
       */
      static boolean lookahead(LookaheadIterator<? extends Element> children, boolean atEnd) {
        return atEnd && !children.hasNext() ||
                Element_instanceofRelOp.lookahead(children, false)  ||
                Element_geRelOp.lookahead(children, false)  ||
                Element_ltRelOp.lookahead(children, false)  ||
                Element_gtRelOp.lookahead(children, false)  ||
                Element_leRelOp.lookahead(children, false)  ||
                false;
      }

      /**
       * Takes the next two children as operator and operand, in that order; the child semiparse
       * methods throw if either is of the wrong kind.
       */
      static Seq_1 semiparse(LookaheadIterator<? extends Element> children) throws TdomContentException {
        Element_relOp elem_1_relOp = null;
        Element_shiftExpr elem_1_shiftExpr = null;
        elem_1_relOp = Element_relOp.semiparse(children);
        elem_1_shiftExpr = Element_shiftExpr.semiparse(children);
        return new Seq_1(elem_1_relOp, elem_1_shiftExpr);
      }

        /**
         * Double dispatch: the visitor overload for Seq_1 is selected statically here.
         */
        @Override
        public void host(Visitor visitor_) {
            visitor_.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher_) {
            matcher_.action(this);
        }
    }

    public static final String TAG_NAME = "relExpr";
    /**
     * Qualified name with an empty namespace; it is passed to the superclass and used to match the
     * start and end tags while stream parsing.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // This section contains definitions derived from the variable part of the
    // interface declaration.
    // ------------------------------------------------------------------------
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Constructor with default attributes
     */
    public Element_relExpr(Element_shiftExpr elem_1_shiftExpr, Seq_1... seqs_1) {
      // The superclass receives the qualified name before set validates and stores the children.
      super(name);
      set(elem_1_shiftExpr, seqs_1);
    }

    /**
     * Builds the node from a DOM element: the DTD maps its children to content positions, index 0
     * holding the shiftExpr and index 1 the group of repeated pairs.
     */
    private Element_relExpr(org.w3c.dom.Element node, Extension extension,
                        TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
      super(node);
      ContentMapping contentMapping = DTD.dtd.parseContent(node);
      int[] i = { 0 };
      elem_1_shiftExpr = Element_shiftExpr.parse(
          contentMapping.getElem(i[0]++),
          extension,
          parseListener);
      // The Seq_1 parse closure lets the generic star helper build each pair from its sub-mapping;
      // the result array is typed through the Seq_1 class object.
      seqs_1 = TypedElement.parseStar(
          Seq_1.getParseClosure(),
          contentMapping.getElem(i[0]++),
          extension,
          parseListener,
          Seq_1.class);
    }

    /**
     * Recovers the DOM element behind the mapping and reuses the DOM constructor above.
     */
    Element_relExpr(ContentMapping contentMapping, Extension extension,
                        TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
      this(
          extractElement(contentMapping),
          extension,
          parseListener);
    }

  /**
   * Consumes the children strictly in order. Example: for children [shiftExpr, ltRelOp, shiftExpr,
   * shiftExpr], the first becomes the operand and the next two one pair; the last shiftExpr fails
   * the operator lookahead, remains unread, and triggers the exception below.
   */
  @SafeVarargs
  private Element_relExpr(TypedAttribute.__PreAtts preAtts, Element... contentNodes)
      throws TdomContentException {
      super(name);
      LookaheadIterator<Element> children = new LookaheadIterator<>(contentNodes);
      set(Element_shiftExpr.semiparse(children), Seq_1.semiparseStar(children));
      // Leftover children mean the content does not fit the expected sequence; the exception
      // carries the first unconsumed child's name.
      if (children.hasNext())
        throw new TdomContentException(null, children.next().getName());
    }
    
  /**
   * Attributes are applied only after the content has been validated, and only when a non-null set
   * is passed.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_relExpr(Attributes atts, Element... contentNodes)
      throws TdomContentException {
      this(TypedAttribute.__preAtts, contentNodes);
      if (atts != null)
          initAttrsSafe(null, null, atts);
  }
  
  @SafeVarargs
  public Element_relExpr(Element... contentNodes)
    throws TdomContentException {
    // Same as the attribute-taking constructor, without attributes.
    this(TypedAttribute.__preAtts, contentNodes);
  }
  
    // This section contains getters and setters.
    // ------------------------------------------------------------------------
    public void set(Element_shiftExpr elem_1_shiftExpr, Seq_1... seqs_1) {
      // The operand is validated first; if its check fails, seqs_1 is left as it was.
      this.elem_1_shiftExpr = checkStrict(
          "elem_1_shiftExpr",
          elem_1_shiftExpr);
      // clone is a shallow copy, so later writes to the caller's varargs array do not reach this
      // element, though the pair objects themselves are shared.
      this.seqs_1 = checkStar(
          "seqs_1",
          seqs_1.clone());
    }

  // This section contains encoding/decoding methods.
  // ------------------------------------------------------------------------
    public final void encode(EncodingOutputStream eos, Extension extension) throws IOException {
      // The operand is written first and then the pairs through encodeStar; decode must read them
      // in the same order.
      elem_1_shiftExpr.encode(false, eos, extension);
      encodeStar(false, seqs_1, eos, extension);
    }

    /**
     * Mirrors encode: reads the operand, then the pair array through the cached Seq_1 decoder.
     */
    static Element_relExpr decode(DecodingInputStream eis, Extension extension)
      throws IOException, TdomContentException {
      return new Element_relExpr(
          Element_shiftExpr.decode(eis, extension),
          TypedContent.decodeStar(
              Element_relExpr.Seq_1.getDecodeClosure(),
              eis,
              extension,
              Element_relExpr.Seq_1.class)
          );
    }

    /**
     * Flattens the operands and operators in order: operand a with pairs (op1, b) and (op2, c)
     * yields [a, op1, b, op2, c].
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elems) {
      elems.add(elem_1_shiftExpr);
      for(Seq_1 elem : seqs_1) 
          elem.__dumpElementSnapshot(elems);
    }

    @Override
    public final int getTagIndex() {
      // Fixed per element class; semiparse lookahead relies on it.
      return TAG_INDEX;
    }

    // This section contains getters and setters for the elements and
    // attributes.
    // ------------------------------------------------------------------------
    @Undocumented
    public Element_shiftExpr getElem_1_shiftExpr() {
      return elem_1_shiftExpr;
    }
    @Undocumented
    public Element_shiftExpr setElem_1_shiftExpr(Element_shiftExpr newElem_1_shiftExpr) {
      // The old value is read before the replacement so it can be returned.
      Element_shiftExpr r = getElem_1_shiftExpr();
      this.elem_1_shiftExpr = checkStrict(
            "newElem_1_shiftExpr",
            newElem_1_shiftExpr);
      return r;
    }
    @Undocumented
    public Seq_1[] getSeqs_1() {
      // Returns the stored array itself, so writes into it change this node without passing
      // through checkStrict.
      return seqs_1;
    }
    @Undocumented
    public Seq_1 getSeq_1(int index) {
      // An index outside 0..countSeqs_1()-1 throws ArrayIndexOutOfBoundsException.
      return seqs_1[index];
    }
    public int countSeqs_1() {
      return seqs_1.length;
    }
    @Undocumented
    public void visitSeqs_1(Visitor visitor_) {
      // Calls visitor_.visit directly on each pair in order, rather than going through each pair's
      // host.
      for (int i = 0; i < seqs_1.length; i++)
          visitor_.visit(seqs_1[i]);
    }
    @Undocumented
    public Seq_1 setSeq_1(int index, Seq_1 newSeq_1) {
      // Reading the old entry first also performs the bounds check before anything is replaced.
      Seq_1 r = getSeq_1(index);
      this.seqs_1[index] = checkStrict(
            "newSeq_1",
            newSeq_1);
      return r;
    }
    @Undocumented
    public Seq_1[] setSeqs_1(Seq_1... newSeqs_1) {
      // Returns the previous array; the new one is copied before it is validated and stored.
      Seq_1[] r = this.seqs_1;
      this.seqs_1 = checkStar(
            "newSeqs_1",
            newSeqs_1.clone());
      return r;
    }

    // Parsing/Semiparsing methods.
    // ------------------------------------------------------------------------
    static Element_relExpr parse(org.w3c.dom.Element node, Extension extension,
                                 TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException {
      // Entry point for DOM-based parsing; it only wraps the private constructor.
      return new Element_relExpr(node, extension, parseListener);
    }

    static Element_relExpr parse(ContentMapping contentMapping, Extension extension,
                                 TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException {
      return new Element_relExpr(contentMapping, extension, parseListener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_relExpr, Element, Extension, RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_relExpr, Extension, RuntimeException> decodeClosure;
    /**
     * Lazily created factory for generic helpers that build whole relExpr elements; it delegates
     * to the static parse methods.
     */
    static TypedContent.ParsingConstructor<? extends Element_relExpr, Element, Extension, RuntimeException> getParseClosure() {
      if (parseClosure == null)
        parseClosure = new TypedContent.ParsingConstructor<Element_relExpr, Element, Extension, RuntimeException>() {

          @Override
          public Element_relExpr newInstance(ContentMapping contentMapping, Extension extension,
                                       TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
            return parse(contentMapping, extension, parseListener);
          }

          @Override
          public Element_relExpr newInstance(SAXEventStream stream, Extension extension,
                                       TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException {
            return parse(stream, extension, parseListener);
          }
        };
      return parseClosure;
    }
    /**
     * Lazily created decoder factory that delegates to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_relExpr, Extension, RuntimeException> getDecodeClosure() {
      if (decodeClosure == null)
        decodeClosure = new TypedContent.DecodingConstructor<Element_relExpr, Extension, RuntimeException>() {

          @Override
          public Element_relExpr newInstance(DecodingInputStream eis, Extension extension)
            throws IOException, TdomContentException {
            return decode(eis, extension);
          }
        };
      return decodeClosure;
    }

    /**
     * Parses consecutive relExpr elements while the next start tag has this element's name.
     */
    static Element_relExpr[] parseStar(SAXEventStream stream, Extension extension,
                           TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
            TdomContentException {
      List<Element_relExpr> list = new ArrayList<>();
      while(lookahead(stream, extension, false))
        list.add(parse(stream, extension, parseListener));
      return list.toArray(new Element_relExpr[list.size()]);
    }

    /**
     * Parses the first element unconditionally; further ones require a positive lookahead.
     */
    static Element_relExpr[] parsePlus(SAXEventStream stream, Extension extension,
                           TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
            TdomContentException {
      List<Element_relExpr> list = new ArrayList<>();
      do {
        list.add(parse(stream, extension, parseListener));
      } while(lookahead(stream, extension, false));
      return list.toArray(new Element_relExpr[list.size()]);
    }

    static Element_relExpr parseOptional(SAXEventStream stream, Extension extension,
                           TypedNode.ParseListener<Element> parseListener) throws TdomXmlException,
            TdomContentException {
     // Returns null when the next start tag is not relExpr.
     return lookahead(stream, extension, false) ? parse(stream, extension, parseListener)
                                                   : null;
    }

    /**
     * Only the start tag name is checked; extension and atEnd are ignored.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean atEnd) {
      return stream.lookaheadStartElement(name);
    }

    public static Element_relExpr parse(SAXEventStream stream, Extension extension,
                                        TypedNode.ParseListener<Element> parseListener)
      throws TdomXmlException, TdomContentException {

      // The start location is taken before the start tag is consumed, and the end location before
      // the end tag is consumed, so the range covers the whole element.
      Location start = stream.getLocation();
      TypedNode.matchStartElement(stream, name);
      // Ethereal items found right after the start tag are collected here and later attached to
      // the finished node as its preceding ethereals.
      List pre$ = TypedNode.extractEthereals(stream);

      Element_shiftExpr elem_1_shiftExpr;
      Seq_1[] seqs_1;

      elem_1_shiftExpr = Element_shiftExpr.parse(stream, extension, parseListener);
      // Pairs are read until the next element is not an operator; the end tag must come next, or
      // matchEndElement fails.
      seqs_1 = Seq_1.parseStar(stream, extension, parseListener);

      Location end = stream.getLocation();
      TypedNode.matchEndElement(stream, name);
      Element_relExpr node = new Element_relExpr(elem_1_shiftExpr,seqs_1
          );

      node.setLocation(start, end);
      if (!pre$.isEmpty())
        node.getPrecedingEthereals().addAll(pre$);
      // Ethereals after the end tag are attached as trailing items of the node's container.
      List post$ = TypedNode.extractEthereals(stream);
      if (!post$.isEmpty())
        node.getEtherealContainer().getTrailingEthereals().addAll(post$);
      // The listener sees the node only after its location and ethereals are set.
      if (parseListener != null)
        parseListener.element(node);
      return node;
    }

    /**
     * Consumes consecutive children whose tag index is TAG_INDEX.
     */
    static Element_relExpr[] semiparseStar(LookaheadIterator<? extends Element> children) throws TdomContentException {
       List<Element_relExpr> list = new ArrayList<>();
       while(lookahead(children, false))
          list.add(semiparse(children));
       return list.toArray(new Element_relExpr[list.size()]);
    }

    /**
     * Consumes at least one child, so semiparse throws when the first one is missing or of another
     * kind.
     */
    static Element_relExpr[] semiparsePlus(LookaheadIterator<? extends Element> children) throws TdomContentException {
      List<Element_relExpr> list = new ArrayList<>();
      do {
        list.add(semiparse(children));
      } while (lookahead(children, false));
      return list.toArray(new Element_relExpr[list.size()]);
    }

    @Opt
    static Element_relExpr semiparseOptional(LookaheadIterator<? extends Element> children) throws TdomContentException {
       // Returns null, without consuming anything, when the next child is not a relExpr.
       return lookahead(children, false) ? semiparse(children) : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> children, boolean atEnd) {
       // Peeks without consuming; with no remaining children it returns false regardless of atEnd.
       return children.hasNext() && children.lookahead(0).getTagIndex() == TAG_INDEX;
    }
 
    static Element_relExpr semiparse(LookaheadIterator<? extends Element> children) throws TdomContentException {
       // No remaining child raises the end-specific exception rather than a name mismatch.
       if (!children.hasNext())
           throw new TdomContentEndException(null);
       // The child is only peeked here; it is consumed with next() only when its tag index
       // matches, so on failure the iterator is left unchanged.
       Element first = children.lookahead(0);
       if (first.getTagIndex() == TAG_INDEX)
           return (Element_relExpr) children.next();
       throw new TdomContentException(null, first.getName());
    }
 
    // This section contains methods for visitors and matchers.
    // ------------------------------------------------------------------------
    @Override
    public void host(Visitor visitor_) {
      // Double dispatch selects the visitor overload for this element type.
      visitor_.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher_) {
      matcher_.action(this);
    }

    // This section contains code for mandatory and duplicate attributes.
    // ------------------------------------------------------------------------
    public final Element_relExpr checkRequiredAttrs() {
      // Element or element group without mandatory attributes.
      return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_relExpr.class);
    }    
}
