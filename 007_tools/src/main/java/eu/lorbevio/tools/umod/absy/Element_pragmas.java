package eu.lorbevio.tools.umod.absy;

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
 * Representation of &lt;pragmas&gt; nodes.
 *
 * {@content <!ELEMENT pragmas ((ident_upper | pragarg)+)>}
 */
@User
public class Element_pragmas
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  public static final int TAG_INDEX = 56;

  public static final String TAG_NAME = "pragmas";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Used in three places: as the node name passed to the superclass, to match the start and end
   * tags during SAX parsing, and in semiparse error messages.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((ident_upper | pragarg)) of Element_pragmas; altIndex 0 .. 1 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Each subclass fixes altIndex to a constant: 0 for Choice_1_Alt_1 and 1 for Choice_1_Alt_2.
     * The isAlt and toAlt tests below rely on that pairing.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * The leading integer is bounded to 0..1 and is the same value an alternative's encode writes
     * first. For example, a stream whose next int is 1 yields a Choice_1_Alt_2 whose pragarg child
     * is decoded from the bytes that follow.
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
     * The mapping's index chooses the alternative, and its getAlt() sub-mapping is handed to that
     * alternative's constructor, which parses the single child.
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
      return altIndex == 0;
    }

    /**
     * Returns null rather than throwing when this choice holds the other alternative, so a caller
     * must check isAlt_1() first or test the result for null.
     */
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
     * Builds the choice through the public constructor, so the child passes through checkStrict
     * before it is stored.
     */
    @User
    public static Choice_1 alt_1(Element_ident_upper elem_1_ident_upper)
    {
      return new Choice_1_Alt_1(elem_1_ident_upper);
    }

    @User
    public static Choice_1 alt_2(Element_pragarg elem_1_pragarg)
    {
      return new Choice_1_Alt_2(elem_1_pragarg);
    }


    /**
     * Both closures start out null. Each is created on the first call to its getter and the same
     * instance is returned on every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

    /**
     * Adapts the two static parse overloads, one taking a ContentMapping and one taking a SAX
     * stream, to the ParsingConstructor interface. Generic helpers such as TypedElement.parsePlus
     * take this object instead of a class reference.
     */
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

    /**
     * Element_pragmas.decode passes this closure to decodePlus, which calls it once for each
     * encoded choice.
     */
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
     * Accepts zero items. The loop stops at the first event that starts neither an ident_upper nor
     * a pragarg, and that event is left unconsumed in the stream.
     */
    static Choice_1[] parseStar(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Choice_1[content.size()]);
    }

    /**
     * The first parse call runs without a lookahead check, so empty content reaches Choice_1.parse
     * and raises a TDOMException. This is what enforces the "+" in the content model.
     */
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

    /**
     * Returns null without consuming anything when the next event cannot begin either alternative.
     */
    static Choice_1 parseOptional(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      if (lookahead(strm, ext, false))
        return parse(strm, ext, listener);
      else
        return null;
    }

    /**
     * Works like the SAX-based star parser but over a list of already built elements; each step
     * consumes one element from the iterator.
     */
    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    /**
     * The first semiparse is unconditional, so an empty or non-matching iterator raises a
     * TDOMException from semiparse.
     */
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
     * When allow_eof is true, a pending end tag also counts as a match. Every call made from this
     * class passes false. Otherwise the method tests ident_upper first and pragarg second.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_ident_upper.lookahead(strm, ext, false))
        return true;
      if (Element_pragarg.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * The alternatives are tried in declaration order, so if both lookaheads were to accept, Alt_1
     * wins. If neither accepts, the exception text is the stream's description of its current head
     * event.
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
     * When allow_eof is true, an exhausted iterator counts as a match; the member lookaheads are
     * called with false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_ident_upper.lookahead(iterator, false))
        return true;
      if (Element_pragarg.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * The error text names the next element, or "(end of content)" when the iterator is empty, so
     * a failure in the constructor shows what was found.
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

    /**
     * Double dispatch: calls the visitor's overload for Choice_1 itself, not for the concrete
     * alternative class.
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
  }


  /**
   * Alternative 1: (ident_upper).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 0;

    /**
     * Package-private so the mapping constructor in this class can assign it directly, without
     * going through set.
     */
    Element_ident_upper elem_1_ident_upper;

    /**
     * Goes through set, so the child is stored as returned by checkStrict, labelled with the field
     * name.
     */
    public Choice_1_Alt_1(Element_ident_upper elem_1_ident_upper)
    {
      super(0);
      set(elem_1_ident_upper);
    }

    /**
     * Assigns the parsed child directly, without calling checkStrict.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      elem_1_ident_upper = Element_ident_upper.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_ident_upper elem_1_ident_upper)
    {
      this.elem_1_ident_upper = checkStrict("elem_1_ident_upper", elem_1_ident_upper);
    }

    /**
     * Writes alternative index 0 in the range 0..1, then the child. The order must match
     * Choice_1.decode, which reads the index before delegating to this class's decode.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 1);
      elem_1_ident_upper.encode(false, out, ext);
    }

    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_1(Element_ident_upper.decode(in, ext));
    }

    /**
     * Adds exactly one entry, the wrapped child; the enclosing element calls this once per choice
     * to flatten its content.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_ident_upper);
    }

    @User
    public Element_ident_upper getElem_1_ident_upper()
    {
      return elem_1_ident_upper;
    }

    /**
     * Returns the previous child so the caller can still use it after the replacement.
     */
    @User
    public Element_ident_upper setElem_1_ident_upper(Element_ident_upper replacement)
    {
      Element_ident_upper old = elem_1_ident_upper;
      this.elem_1_ident_upper = checkStrict("newElem_1_ident_upper", replacement);
      return old;
    }

    /**
     * Delegates to Choice_1.parse and casts the result. If the mapping's index selects alternative
     * 1, the cast raises ClassCastException.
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
     * Only an ident_upper start tag qualifies; Choice_1.parse uses this test to pick this
     * alternative before trying pragarg.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_ident_upper.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses the child element from the stream, then wraps it, so the child's start tag must be
     * the next event.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_ident_upper elem_1_ident_upper = Element_ident_upper.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_ident_upper);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_ident_upper.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes one element from the iterator; Element_ident_upper.semiparse throws if that element
     * is not an ident_upper.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_ident_upper elem_1_ident_upper = Element_ident_upper.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_ident_upper);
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
   * Alternative 2: (pragarg).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 1;

    /**
     * Package-private for the same reason as the ident_upper field in the other alternative: the
     * mapping constructor assigns it directly.
     */
    Element_pragarg elem_1_pragarg;

    public Choice_1_Alt_2(Element_pragarg elem_1_pragarg)
    {
      super(1);
      set(elem_1_pragarg);
    }

    /**
     * As in the other alternative, the parsed pragarg child is stored without checkStrict.
     */
    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_pragarg = Element_pragarg.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_pragarg elem_1_pragarg)
    {
      this.elem_1_pragarg = checkStrict("elem_1_pragarg", elem_1_pragarg);
    }

    /**
     * Writes alternative index 1 in the range 0..1, then the pragarg child; Choice_1.decode reads
     * the index to choose this class.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(1, 0, 1);
      elem_1_pragarg.encode(false, out, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_2(Element_pragarg.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_pragarg);
    }

    @User
    public Element_pragarg getElem_1_pragarg()
    {
      return elem_1_pragarg;
    }

    /**
     * Returns the previous pragarg child after storing the checked replacement.
     */
    @User
    public Element_pragarg setElem_1_pragarg(Element_pragarg replacement)
    {
      Element_pragarg old = elem_1_pragarg;
      this.elem_1_pragarg = checkStrict("newElem_1_pragarg", replacement);
      return old;
    }

    /**
     * The cast raises ClassCastException when the mapping's index selects alternative 0.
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
     * Only a pragarg start tag qualifies; this test runs after the ident_upper test has failed.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_pragarg.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_pragarg elem_1_pragarg = Element_pragarg.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_pragarg);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_pragarg.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_pragarg elem_1_pragarg = Element_pragarg.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_pragarg);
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
   * The items in document order, one per ident_upper or pragarg child.
   */
  Choice_1[] choices_1;

  /**
   * initAttrs() runs before set. The anonymous subclass created in parse(SAXEventStream) overrides
   * initAttrs() to apply the attributes captured from the start tag.
   */
  public Element_pragmas(Choice_1[] choices_1)
  {
    super(name);
    initAttrs();
    set(choices_1);
  }

  /**
   * parseContent maps the DOM children onto the content model. The index counter selects the
   * mapping's first element entry, which is the one-or-more group, and TypedElement.parsePlus
   * turns it into the choices array through the Choice_1 parse closure.
   */
  private Element_pragmas(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.choices_1 = TypedElement.parsePlus(Choice_1.getParseClosure(), mapping.getElem(index++), ext, listener, Choice_1.class);
  }

  /**
   * Extracts the DOM element held by the mapping, then delegates to the DOM constructor.
   */
  Element_pragmas(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  /**
   * Convenience form with no attributes; it passes null, so attribute initialisation is skipped.
   */
  @SafeVarargs
  public Element_pragmas(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Attributes, if given, are applied before the no-argument initAttrs(). The elements must
   * consist entirely of ident_upper and pragarg nodes. For example, [ident_upper, pragarg,
   * ident_upper] gives three choices: Alt_1, Alt_2, Alt_1. If an element of another type follows
   * them, the trailing check throws "expected end, found <...>".
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_pragmas(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Choice_1[] choices_1 = Choice_1.semiparsePlus(iterator);
    set(choices_1);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * Clones the array before checkPlus, so later writes to the caller's array do not change this
   * node. A null array raises NullPointerException at the clone call.
   */
  public void set(Choice_1[] choices_1)
  {
    this.choices_1 = checkPlus("choices_1", choices_1.clone());
  }

  /**
   * Each choice writes its own alternative index followed by its child, and decode reads back the
   * same layout.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    encodePlus(false, choices_1, out, ext);
  }

  /**
   * Mirrors encode: decodePlus calls the Choice_1 decode closure for each stored choice and
   * collects the results into an array.
   */
  static Element_pragmas decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    return new Element_pragmas(decodePlus(Choice_1.getDecodeClosure(), in, ext, Choice_1.class));
  }

  /**
   * Each choice contributes its single child, so the list receives the ident_upper and pragarg
   * elements themselves, in document order.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    for (Choice_1 x : choices_1) x.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /**
   * Returns the internal array, not a copy, so writes into it change this node without going
   * through checkStrict.
   */
  @User
  public Choice_1[] getChoices_1()
  {
    return choices_1;
  }

  /**
   * An index outside 0..countChoices_1()-1 raises ArrayIndexOutOfBoundsException.
   */
  @User
  public Choice_1 getChoice_1(int i)
  {
    return choices_1[i];
  }

  public int countChoices_1()
  {
    return choices_1.length;
  }

  /**
   * Replaces a single slot in place and returns the previous choice. The array length stays the
   * same, so this cannot empty the content.
   */
  @User
  public Choice_1 setChoice_1(int i, Choice_1 replacement)
  {
    Choice_1 old = choices_1[i];
    this.choices_1[i] = checkStrict("newChoice_1", replacement);
    return old;
  }

  /**
   * Clones the replacement the same way set does and returns the previous array, which is no
   * longer referenced by this node.
   */
  @User
  public Choice_1[] setChoices_1(Choice_1... replacement)
  {
    Choice_1[] old = choices_1;
    this.choices_1 = checkPlus("newChoices_1", replacement.clone());
    return old;
  }

  static Element_pragmas parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_pragmas(dom, ext, listener);
  }

  static Element_pragmas parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_pragmas(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_pragmas, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_pragmas, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_pragmas, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_pragmas, Element, Extension, TDOMException>()
      {
        @Override
        public Element_pragmas newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_pragmas.parse(mapping, ext, listener);
        }

        @Override
        public Element_pragmas newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_pragmas.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_pragmas, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_pragmas, Extension, TdomContentException>()
      {
        @Override
        public Element_pragmas newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_pragmas.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Left empty because the element declares no attributes, so nothing is read from the SAX
   * attributes.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_pragmas[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_pragmas> content = new ArrayList<Element_pragmas>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_pragmas[content.size()]);
  }

  static Element_pragmas[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_pragmas> content = new ArrayList<Element_pragmas>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_pragmas[content.size()]);
  }

  static Element_pragmas parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_pragmas[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_pragmas> content = new ArrayList<Element_pragmas>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_pragmas[content.size()]);
  }

  static Element_pragmas[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_pragmas> content = new ArrayList<Element_pragmas>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_pragmas[content.size()]);
  }

  @Opt
  static Element_pragmas semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Ignores ext and allow_eof and returns true only when the next SAX event is a start tag with
   * this element's name.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  /**
   * The start location is taken before the start tag is consumed, and the end location before the
   * end tag. After the content is parsed, the end tag must follow, or matchEndElement fails. The
   * listener is notified only after the node is fully built and has its location set.
   */
  public static Element_pragmas parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Choice_1[] choices_1 = Choice_1.parsePlus(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs() so that the constructor's initAttrs() call
    // applies the start tag's attributes.
    Element_pragmas result = new Element_pragmas(choices_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    if (listener != null)
      listener.element(result);
    return result;
  }

  /**
   * Returns false on an exhausted iterator instead of throwing, so the star and optional forms can
   * stop cleanly.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * The next element is consumed only when its tag index matches; on a mismatch the iterator is
   * left unchanged and the exception names the element that was found.
   */
  static Element_pragmas semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_pragmas)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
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

  /**
   * Returns this without any check, because the element has no required attributes.
   */
  public final Element_pragmas checkRequiredAttrs()
  {
    return this;
  }

  /**
   * Creates a new ElementInfo on each call, pairing this element's name with its class.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_pragmas.class);
  }
}
