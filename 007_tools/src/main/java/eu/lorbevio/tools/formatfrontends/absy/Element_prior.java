/*
 * Typed tree node for a prior element, whose content is a number, then an optional choice of
 * number or appendOp, then two patterns. The optional choice is modelled by the abstract Choice_1,
 * with one subclass per alternative, each wrapping a single child. The alternative's index (0 or
 * 1) is written to the binary stream before the child, so that Choice_1.decode can pick the
 * subclass. Parsing from SAX events or from an element array tries the number alternative before
 * appendOp. The outer element fills four child fields in document order, whether it comes from
 * typed children, DOM, SAX, semiparsing or decoding. Lazily created static closures expose parse
 * and decode to generic runtime code.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
 * Representation of &lt;prior&gt; nodes.
 *
 * {@content <!ELEMENT prior (number, (number | appendOp)?, pattern, pattern)>}
 */
@User
public class Element_prior
  extends Element_atom
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Matched against getTagIndex() of peeked elements when prior is recognised in a flat element
   * array.
   */
  public static final int TAG_INDEX = 50;

  public static final String TAG_NAME = "prior";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((number | appendOp)) of Element_prior; altIndex 0 .. 1 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * altIndex is fixed here by each subclass: 0 for the number alternative and 1 for appendOp.
     * The is/to methods read it.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative index, which encode wrote in the range 0..1, and then lets the chosen
     * subclass decode its single child from the stream.
     */
    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      switch (in.readInt(0, 1))
      {
      case 0:
        return Choice_1_Alt_1.decode(in, ext);
      case 1:
        return Choice_1_Alt_2.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    /**
     * The mapping's index tells which alternative matched. getAlt() yields the sub-mapping that
     * the alternative's constructor parses its child from.
     */
    static Choice_1 parse(ContentMapping mapping, Extension ext,
                          TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      switch (mapping.getIndex())
      {
      case 0:
        return new Choice_1_Alt_1(mapping.getAlt(), ext, listener);
      case 1:
        return new Choice_1_Alt_2(mapping.getAlt(), ext, listener);
      }
      return null; /* Should never happen */
    }

    @User
    public final boolean isAlt_1()
    {
      // True exactly for instances built as Choice_1_Alt_1, since that constructor passes 0.
      return altIndex == 0;
    }

    @User
    @Opt
    public final Choice_1_Alt_1 toAlt_1()
    {
      if (altIndex == 0)
        return (Choice_1_Alt_1)this;
      else
        return null;
    }

    @User
    public final boolean isAlt_2()
    {
      return altIndex == 1;
    }

    @User
    @Opt
    public final Choice_1_Alt_2 toAlt_2()
    {
      if (altIndex == 1)
        return (Choice_1_Alt_2)this;
      else
        return null;
    }

    /**
     * Factories that build the matching alternative directly from its typed child.
     */
    @User
    public static Choice_1 alt_1(Element_number elem_1_number)
    {
      return new Choice_1_Alt_1(elem_1_number);
    }

    @User
    public static Choice_1 alt_2(Element_appendOp elem_1_appendOp)
    {
      return new Choice_1_Alt_2(elem_1_appendOp);
    }


    /**
     * These are separate from the outer class's closures of the same names and are cached in the
     * same way on first request.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomContentException>()
        {
          @Override
          public Choice_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }


    /**
     * Repetition helpers for the choice: star takes zero or more, plus parses one unconditionally,
     * and optional returns null when neither alternative starts next.
     */
    static Choice_1[] parseStar(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1[] parsePlus(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      do
      {
        content.add(parse(strm, ext, listener));
      }
      while (lookahead(strm, ext, false));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1 parseOptional(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      if (lookahead(strm, ext, false))
        return parse(strm, ext, listener);
      else
        return null;
    }

    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      do
      {
        content.add(semiparse(iterator));
      }
      while (lookahead(iterator, false));
      return content.toArray(new Choice_1[content.size()]);
    }

    @Opt
    static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (lookahead(iterator, false))
        return semiparse(iterator);
      else
        return null;
    }

    /**
     * With allow_eof set, an upcoming end tag also counts as a match. All callers in this class
     * pass false, so only a number or appendOp start tag makes this true.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_number.lookahead(strm, ext, false))
        return true;
      if (Element_appendOp.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * The alternatives are tried in order, so a number start tag always selects alternative 1. If
     * neither matches, the exception carries the stream's description of the upcoming event.
     */
    public static Choice_1 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      if (Choice_1_Alt_1.lookahead(strm, ext, false))
        return Choice_1_Alt_1.parse(strm, ext, listener);
      if (Choice_1_Alt_2.lookahead(strm, ext, false))
        return Choice_1_Alt_2.parse(strm, ext, listener);
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator version of the lookahead. With allow_eof, an exhausted iterator counts as a match.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_number.lookahead(iterator, false))
        return true;
      if (Element_appendOp.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * The error names the next element's tag, or "(end of content)" when the iterator is
     * exhausted.
     */
    static Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (Choice_1_Alt_1.lookahead(iterator, false))
        return Choice_1_Alt_1.semiparse(iterator);
      if (Choice_1_Alt_2.lookahead(iterator, false))
        return Choice_1_Alt_2.semiparse(iterator);
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 1: (number).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the altIndex this subclass passes to its superclass constructor and the value its
     * encode writes.
     */
    public static final int ALT_INDEX = 0;

    Element_number elem_1_number;

    public Choice_1_Alt_1(Element_number elem_1_number)
    {
      super(0);
      set(elem_1_number);
    }

    /**
     * Used by Choice_1.parse(ContentMapping). The mapping passed in is the alternative's
     * sub-mapping, and the child is assigned without checkStrict.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      elem_1_number = Element_number.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_number elem_1_number)
    {
      this.elem_1_number = checkStrict("elem_1_number", elem_1_number);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes the alternative index 0 within the range 0..1 before the child. Choice_1.decode
      // reads it back to choose this subclass.
      out.writeInt(0, 0, 1);
      elem_1_number.encode(false, out, ext);
    }

    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_1(Element_number.decode(in, ext));
    }

    /**
     * Adds the wrapped number itself, so the choice leaves no node of its own in the snapshot.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_number);
    }

    @User
    public Element_number getElem_1_number()
    {
      return elem_1_number;
    }

    @User
    public Element_number setElem_1_number(Element_number replacement)
    {
      Element_number old = elem_1_number;
      this.elem_1_number = checkStrict("newElem_1_number", replacement);
      return old;
    }

    /**
     * Dispatches through Choice_1.parse and casts the result. The cast holds only when the
     * mapping's index selects alternative 0; any other alternative fails with a
     * ClassCastException.
     */
    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_1 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * A number start tag is the only thing that opens this alternative, apart from the allow_eof
     * end-tag case.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_number.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses the number and wraps it. The constructor then applies checkStrict to the parsed
     * child.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_number elem_1_number = Element_number.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_number);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_number.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes the next element as a number through Element_number.semiparse and wraps it in this
     * alternative.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_number elem_1_number = Element_number.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_number);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 2: (appendOp).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the altIndex passed to the superclass constructor and the value written first by
     * encode.
     */
    public static final int ALT_INDEX = 1;

    Element_appendOp elem_1_appendOp;

    public Choice_1_Alt_2(Element_appendOp elem_1_appendOp)
    {
      super(1);
      set(elem_1_appendOp);
    }

    /**
     * Parses the appendOp from the alternative's sub-mapping that Choice_1.parse supplies.
     */
    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_appendOp = Element_appendOp.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_appendOp elem_1_appendOp)
    {
      this.elem_1_appendOp = checkStrict("elem_1_appendOp", elem_1_appendOp);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes the index 1 within the range 0..1 ahead of the appendOp, mirroring alternative 1's
      // encode.
      out.writeInt(1, 0, 1);
      elem_1_appendOp.encode(false, out, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_2(Element_appendOp.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_appendOp);
    }

    @User
    public Element_appendOp getElem_1_appendOp()
    {
      return elem_1_appendOp;
    }

    @User
    public Element_appendOp setElem_1_appendOp(Element_appendOp replacement)
    {
      Element_appendOp old = elem_1_appendOp;
      this.elem_1_appendOp = checkStrict("newElem_1_appendOp", replacement);
      return old;
    }

    /**
     * The cast holds only when the mapping's index selects alternative 1.
     */
    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_2)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_2.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_2 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_2.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_2.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Recognises only an appendOp start tag, plus the end tag when allow_eof is set.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_appendOp.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_appendOp elem_1_appendOp = Element_appendOp.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_appendOp);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_appendOp.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_appendOp elem_1_appendOp = Element_appendOp.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_appendOp);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Children in document order. choice_1 is null when the optional number-or-appendOp is absent,
   * and the other three are set through checkStrict in set.
   */
  Element_number elem_1_number;
  Choice_1 choice_1;
  Element_pattern elem_1_pattern;
  Element_pattern elem_2_pattern;

  public Element_prior(Element_number elem_1_number, Choice_1 choice_1, Element_pattern elem_1_pattern, Element_pattern elem_2_pattern)
  {
    super(name);
    // Runs before set so that a subclass override of initAttrs() can apply attributes during
    // construction, as the SAX parse does.
    initAttrs();
    set(elem_1_number, choice_1, elem_1_pattern, elem_2_pattern);
  }

  /**
   * The DTD content mapping has four slots walked in order. Slot 1 holds the optional choice and
   * is read through parseOptional with the Choice_1 closure.
   */
  private Element_prior(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_number = Element_number.parse(mapping.getElem(index++), ext, listener);
    this.choice_1 = TypedElement.parseOptional(Choice_1.getParseClosure(), mapping.getElem(index++), ext, listener);
    this.elem_1_pattern = Element_pattern.parse(mapping.getElem(index++), ext, listener);
    this.elem_2_pattern = Element_pattern.parse(mapping.getElem(index++), ext, listener);
  }

  Element_prior(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_prior(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Consumes a flat element array in content-model order. For example, [number, appendOp, pattern,
   * pattern] gives a Choice_1_Alt_2, and [number, number, pattern, pattern] gives a Choice_1_Alt_1
   * holding the second number. With [number, pattern, pattern], choice_1 is null.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_prior(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_number elem_1_number = Element_number.semiparse(iterator);
    // The choice is taken only if the next element is a number or an appendOp. Otherwise the
    // iterator is left untouched for the first pattern.
    Choice_1 choice_1 = Choice_1.semiparseOptional(iterator);
    Element_pattern elem_1_pattern = Element_pattern.semiparse(iterator);
    Element_pattern elem_2_pattern = Element_pattern.semiparse(iterator);
    set(elem_1_number, choice_1, elem_1_pattern, elem_2_pattern);
    // Surplus elements after the second pattern are reported by the name of the first one.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * Only choice_1 is stored unchecked, so null stands for the absent optional choice.
   */
  public void set(Element_number elem_1_number, Choice_1 choice_1, Element_pattern elem_1_pattern, Element_pattern elem_2_pattern)
  {
    this.elem_1_number = checkStrict("elem_1_number", elem_1_number);
    this.choice_1 = choice_1;
    this.elem_1_pattern = checkStrict("elem_1_pattern", elem_1_pattern);
    this.elem_2_pattern = checkStrict("elem_2_pattern", elem_2_pattern);
  }

  /**
   * The choice goes through encodeOptional. When present, its own encode writes the alternative
   * index and then the child, and decode reads them back in the same order.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    elem_1_number.encode(false, out, ext);
    encodeOptional(false, choice_1, out, ext);
    elem_1_pattern.encode(false, out, ext);
    elem_2_pattern.encode(false, out, ext);
  }

  /**
   * Arguments are evaluated left to right, which keeps the read order equal to the write order of
   * encode.
   */
  static Element_prior decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    return new Element_prior(Element_number.decode(in, ext), decodeOptional(Choice_1.getDecodeClosure(), in, ext), Element_pattern.decode(in, ext), Element_pattern.decode(in, ext));
  }

  /**
   * The choice is flattened: it contributes its wrapped child rather than itself. A prior with an
   * appendOp therefore yields [number, appendOp, pattern, pattern], and without a choice it yields
   * three entries.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    list.add(elem_1_number);
    if (choice_1 != null) choice_1.__dumpElementSnapshot(list);
    list.add(elem_1_pattern);
    list.add(elem_2_pattern);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_number getElem_1_number()
  {
    return elem_1_number;
  }

  @User
  public Element_number setElem_1_number(Element_number replacement)
  {
    Element_number old = elem_1_number;
    this.elem_1_number = checkStrict("newElem_1_number", replacement);
    return old;
  }

  @User
  public boolean hasChoice_1()
  {
    return choice_1 != null;
  }

  @User
  @Opt
  public Choice_1 getChoice_1()
  {
    return choice_1;
  }

  /**
   * Unlike set, this setter passes the replacement choice through checkStrict.
   */
  @User
  public Choice_1 setChoice_1(Choice_1 replacement)
  {
    Choice_1 old = choice_1;
    this.choice_1 = checkStrict("newChoice_1", replacement);
    return old;
  }

  @User
  public Element_pattern getElem_1_pattern()
  {
    return elem_1_pattern;
  }

  @User
  public Element_pattern setElem_1_pattern(Element_pattern replacement)
  {
    Element_pattern old = elem_1_pattern;
    this.elem_1_pattern = checkStrict("newElem_1_pattern", replacement);
    return old;
  }

  @User
  public Element_pattern getElem_2_pattern()
  {
    return elem_2_pattern;
  }

  @User
  public Element_pattern setElem_2_pattern(Element_pattern replacement)
  {
    Element_pattern old = elem_2_pattern;
    this.elem_2_pattern = checkStrict("newElem_2_pattern", replacement);
    return old;
  }

  static Element_prior parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_prior(dom, ext, listener);
  }

  static Element_prior parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_prior(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_prior, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_prior, Extension, TdomContentException> decodeClosure;

  /**
   * A single cached closure forwards a ContentMapping to the DOM parse and a SAX stream to the
   * stream parse.
   */
  static TypedContent.ParsingConstructor<? extends Element_prior, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_prior, Element, Extension, TDOMException>()
      {
        @Override
        public Element_prior newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_prior.parse(mapping, ext, listener);
        }

        @Override
        public Element_prior newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_prior.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_prior, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_prior, Extension, TdomContentException>()
      {
        @Override
        public Element_prior newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_prior.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * prior declares no attributes, so the supplied attributes are ignored.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Zero or more consecutive prior elements, taken while the next event is a prior start tag. The
   * array is empty if there is none.
   */
  static Element_prior[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_prior> content = new ArrayList<Element_prior>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_prior[content.size()]);
  }

  /**
   * The first prior is parsed without a lookahead, so its absence is reported by parse itself.
   */
  static Element_prior[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_prior> content = new ArrayList<Element_prior>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_prior[content.size()]);
  }

  static Element_prior parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_prior[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_prior> content = new ArrayList<Element_prior>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_prior[content.size()]);
  }

  static Element_prior[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_prior> content = new ArrayList<Element_prior>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_prior[content.size()]);
  }

  @Opt
  static Element_prior semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Only a prior start tag matches. ext and allow_eof are unused.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  public static Element_prior parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    Location start = strm.getLocation();
    // The attributes are captured in a final local for the anonymous subclass below. The start
    // location is taken before the start tag is consumed.
    final Attributes attrs = matchStartElement(strm, name);
    Element_number elem_1_number = Element_number.parse(strm, ext, listener);
    // Because a number start tag also opens the choice, the second of two leading numbers lands in
    // Choice_1_Alt_1. When a pattern follows the first number directly, the choice stays null.
    Choice_1 choice_1 = Choice_1.parseOptional(strm, ext, listener);
    Element_pattern elem_1_pattern = Element_pattern.parse(strm, ext, listener);
    Element_pattern elem_2_pattern = Element_pattern.parse(strm, ext, listener);
    // The end location is recorded before matchEndElement consumes the closing tag.
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs() so that the constructor's call applies the
    // captured attributes.
    Element_prior result = new Element_prior(elem_1_number, choice_1, elem_1_pattern, elem_2_pattern)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    // The listener is notified only after construction and location setting, so it sees the
    // complete element.
    result.setLocation(start, end);
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Peeks without consuming and is false on an exhausted iterator.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Returns the element that is already built, cast to this type, when its tag index matches.
   * Otherwise it throws naming the expected tag and the found tag or the end.
   */
  static Element_prior semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_prior)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  /**
   * Double dispatch into the visitor and matcher overloads for this type.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * No attributes are required, so this simply returns the element.
   */
  public final Element_prior checkRequiredAttrs()
  {
    return this;
  }

  /**
   * A new info object pairing the tag name with this class is created on every call.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_prior.class);
  }
}
