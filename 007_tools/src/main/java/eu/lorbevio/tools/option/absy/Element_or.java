/*
 * Models the <or> element, whose content is one or more items. Each item is a <testequal> or
 * <testgreater> (grouped as a nested choice), an <and>, a nested <or> or a <not>. Each item is
 * wrapped in a Choice_1 subclass whose altIndex, 0 to 3, records which alternative it holds, and
 * the first alternative wraps a second-level choice with altIndex 0 or 1. Parsing runs in four
 * modes that share these classes: DOM through a content mapping, SAX by trying each alternative's
 * lookahead in order, semiparsing over already built children, and binary decoding that reads each
 * alternative index before its child. Because an item can itself be an <or>, all of these paths
 * are recursive.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
 * Representation of &lt;or&gt; nodes.
 *
 * {@content <!ELEMENT or (((testequal | testgreater) | and | or | not)+)>}
 */
@User
public class Element_or
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * The iterator-based lookahead and semiparse compare this with getTagIndex() to recognise an
   * already built <or> among sibling elements.
   */
  public static final int TAG_INDEX = 24;

  public static final String TAG_NAME = "or";

  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

  static final String prefix = "";

  static final String localName = "or";

  /**
   * Namespace name used to create instances and to match the <or> start and end tags in the SAX
   * stream.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * The choice (((testequal | testgreater) | and | or | not)) of Element_or; altIndex 0 .. 3 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Each subclass passes its own ALT_INDEX here. The isAlt_ and toAlt_ methods below depend on
     * that value matching the subclass, because toAlt_ casts on its basis.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative index, 0 to 3, that the subclasses' encode methods write, then decodes
     * that alternative's child. For example, a stored 2 yields a Choice_1_Alt_3 holding a decoded
     * <or>.
     */
    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      switch (in.readInt(0, 3))
      {
      case 0:
        return Choice_1_Alt_1.decode(in, ext);
      case 1:
        return Choice_1_Alt_2.decode(in, ext);
      case 2:
        return Choice_1_Alt_3.decode(in, ext);
      case 3:
        return Choice_1_Alt_4.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    /**
     * Dispatches on the index that the content mapping recorded for the matched alternative, and
     * builds that subclass from the alternative's own mapping.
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
      case 2:
        return new Choice_1_Alt_3(mapping.getAlt(), ext, listener);
      case 3:
        return new Choice_1_Alt_4(mapping.getAlt(), ext, listener);
      }
      return null; /* Should never happen */
    }

    /**
     * Compares altIndex with 0, the index that Choice_1_Alt_1 passes to the constructor.
     */
    @User
    public final boolean isAlt_1()
    {
      return altIndex == 0;
    }

    /**
     * Returns null instead of throwing when this choice holds another alternative, so callers can
     * test and cast in one step.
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

    @User
    public final boolean isAlt_3()
    {
      return altIndex == 2;
    }

    @User
    @Opt
    public final Choice_1_Alt_3 toAlt_3()
    {
      if (altIndex == 2)
        return (Choice_1_Alt_3)this;
      else
        return null;
    }

    @User
    public final boolean isAlt_4()
    {
      return altIndex == 3;
    }

    @User
    @Opt
    public final Choice_1_Alt_4 toAlt_4()
    {
      if (altIndex == 3)
        return (Choice_1_Alt_4)this;
      else
        return null;
    }

    /**
     * Convenience builder equivalent to the Choice_1_Alt_1 constructor, which runs checkStrict on
     * the argument through set.
     */
    @User
    public static Choice_1 alt_1(Choice_1_Alt_1_Choice_1 choice_1)
    {
      return new Choice_1_Alt_1(choice_1);
    }

    /**
     * Wraps an <and> as alternative index 1.
     */
    @User
    public static Choice_1 alt_2(Element_and elem_1_and)
    {
      return new Choice_1_Alt_2(elem_1_and);
    }

    /**
     * Wraps a nested <or> as alternative index 2. The argument may itself contain further <or>
     * items to any depth.
     */
    @User
    public static Choice_1 alt_3(Element_or elem_1_or)
    {
      return new Choice_1_Alt_3(elem_1_or);
    }

    /**
     * Wraps a <not> as alternative index 3.
     */
    @User
    public static Choice_1 alt_4(Element_not elem_1_not)
    {
      return new Choice_1_Alt_4(elem_1_not);
    }


    /**
     * Both closures are created lazily on first request and then shared by all callers.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure;

    /**
     * Lets generic code such as TypedElement.parsePlus build choices from a content mapping or a
     * SAX stream without naming this class.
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
     * Decoding counterpart, used by Element_or.decode through decodePlus.
     */
    static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }


    /**
     * Collects zero or more choices and stops at the first event that no alternative accepts.
     * Returns an empty array if nothing matches at once.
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
     * Requires one or more: the first parse runs unchecked, so if no alternative matches it throws
     * with the stream head as text.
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
     * Returns null when no alternative's element starts next.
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
     * Iterator form of the repetitions; semiparse consumes each accepted element.
     */
    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    /**
     * Element_or's semiparsing constructor uses this to demand at least one child. The first
     * semiparse throws if the first element fits no alternative.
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
     * With allow_eof true, a pending end tag also counts as a match. Otherwise it returns true
     * only if one of the five element types starts next. Nothing is consumed.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_testequal.lookahead(strm, ext, false))
        return true;
      if (Element_testgreater.lookahead(strm, ext, false))
        return true;
      if (Element_and.lookahead(strm, ext, false))
        return true;
      // Element_or.lookahead compares only the start tag, so this check does not descend into the
      // nested element's content.
      if (Element_or.lookahead(strm, ext, false))
        return true;
      if (Element_not.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Tries the alternatives in declaration order and parses the first whose lookahead accepts.
     * Each alternative tests different element types, so at most one of them can match.
     */
    public static Choice_1 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      if (Choice_1_Alt_1.lookahead(strm, ext, false))
        return Choice_1_Alt_1.parse(strm, ext, listener);
      if (Choice_1_Alt_2.lookahead(strm, ext, false))
        return Choice_1_Alt_2.parse(strm, ext, listener);
      if (Choice_1_Alt_3.lookahead(strm, ext, false))
        return Choice_1_Alt_3.parse(strm, ext, listener);
      if (Choice_1_Alt_4.lookahead(strm, ext, false))
        return Choice_1_Alt_4.parse(strm, ext, listener);
      // Reached only when no alternative matched; the message is the stream head as text.
      throw new TDOMException(strm.headToString());
    }

    /**
     * Same test as the SAX form, applied to the next built element. With allow_eof true, an
     * exhausted iterator also counts as a match.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_testequal.lookahead(iterator, false))
        return true;
      if (Element_testgreater.lookahead(iterator, false))
        return true;
      if (Element_and.lookahead(iterator, false))
        return true;
      if (Element_or.lookahead(iterator, false))
        return true;
      if (Element_not.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * The first alternative whose lookahead accepts consumes the element, in the same order as the
     * SAX parse.
     */
    static Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (Choice_1_Alt_1.lookahead(iterator, false))
        return Choice_1_Alt_1.semiparse(iterator);
      if (Choice_1_Alt_2.lookahead(iterator, false))
        return Choice_1_Alt_2.semiparse(iterator);
      if (Choice_1_Alt_3.lookahead(iterator, false))
        return Choice_1_Alt_3.semiparse(iterator);
      if (Choice_1_Alt_4.lookahead(iterator, false))
        return Choice_1_Alt_4.semiparse(iterator);
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    /**
     * Here this has the static type Choice_1, so the compiler selects the visitor's overload for
     * that type. Each subclass overrides the method to select its own overload.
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
   * Alternative 1: ((testequal | testgreater)).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the altIndex passed to the superclass and the first value that encode writes.
     */
    public static final int ALT_INDEX = 0;

    /**
     * The content-mapping constructor assigns this directly, bypassing checkStrict; other writers
     * go through set or setChoice_1.
     */
    Choice_1_Alt_1_Choice_1 choice_1;

    public Choice_1_Alt_1(Choice_1_Alt_1_Choice_1 choice_1)
    {
      super(0);
      set(choice_1);
    }

    /**
     * Builds the inner choice from the alternative's content mapping. The inner choice then
     * dispatches on its own index.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      choice_1 = Choice_1_Alt_1_Choice_1.parse(mapping, ext, listener);
    }

    /**
     * The public constructor calls this, so hand-built values get the same checkStrict handling as
     * replacements.
     */
    @User
    public void set(Choice_1_Alt_1_Choice_1 choice_1)
    {
      this.choice_1 = checkStrict("choice_1", choice_1);
    }

    /**
     * Writes 0 in the range 0 to 3 for this alternative, then hands the inner choice to its
     * encode. On the reading side, Choice_1.decode reads that 0 and Choice_1_Alt_1_Choice_1.decode
     * then reads 0 for <testequal> or 1 for <testgreater> before the element.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 3);
      choice_1.encode(false, out, ext);
    }

    /**
     * Choice_1.decode has already read the outer index, so only the inner choice is read here.
     */
    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_1(Choice_1_Alt_1_Choice_1.decode(in, ext));
    }

    /**
     * Delegates so that the snapshot receives the underlying <testequal> or <testgreater> element
     * rather than this wrapper.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      choice_1.__dumpElementSnapshot(list);
    }

    @User
    public Choice_1_Alt_1_Choice_1 getChoice_1()
    {
      return choice_1;
    }

    /**
     * Returns the previous value so that callers can restore or reuse it.
     */
    @User
    public Choice_1_Alt_1_Choice_1 setChoice_1(Choice_1_Alt_1_Choice_1 replacement)
    {
      Choice_1_Alt_1_Choice_1 old = choice_1;
      this.choice_1 = checkStrict("newChoice_1", replacement);
      return old;
    }

    /**
     * Goes through Choice_1.parse, so the cast holds only when the mapping's index is 0.
     */
    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    /**
     * Each alternative class keeps its own pair of adapters, separate from Choice_1's, created on
     * first request.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure;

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

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Accepts the same two elements as the inner choice's lookahead.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_testequal.lookahead(strm, ext, false))
        return true;
      if (Element_testgreater.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Matches no tags of its own; the inner choice consumes the whole child element.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Choice_1_Alt_1_Choice_1 choice_1 = Choice_1_Alt_1_Choice_1.parse(strm, ext, listener);
      return new Choice_1_Alt_1(choice_1);
    }

    /**
     * Iterator form; returns true when the next element is either of the inner choice's two types.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_testequal.lookahead(iterator, false))
        return true;
      if (Element_testgreater.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Leaves matching to the inner choice, which throws if neither element is next.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Choice_1_Alt_1_Choice_1 choice_1 = Choice_1_Alt_1_Choice_1.semiparse(iterator);
      return new Choice_1_Alt_1(choice_1);
    }

    /**
     * Here this has the static type Choice_1_Alt_1, so the compiler selects the visitor's overload
     * for that type.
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
   * The choice ((testequal | testgreater)) of Choice_1_Alt_1; altIndex 0 .. 1 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1_Alt_1_Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Subclasses pass 0 for <testequal> and 1 for <testgreater>.
     */
    public Choice_1_Alt_1_Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the inner index, in the range 0 to 1, which follows the outer index 0 in an encoded
     * item.
     */
    static Choice_1_Alt_1_Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      switch (in.readInt(0, 1))
      {
      case 0:
        return Choice_1_Alt_1_Choice_1_Alt_1.decode(in, ext);
      case 1:
        return Choice_1_Alt_1_Choice_1_Alt_2.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    /**
     * Called with the mapping of outer alternative 0; this mapping's own index selects between the
     * two elements.
     */
    static Choice_1_Alt_1_Choice_1 parse(ContentMapping mapping, Extension ext,
                          TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      switch (mapping.getIndex())
      {
      case 0:
        return new Choice_1_Alt_1_Choice_1_Alt_1(mapping.getAlt(), ext, listener);
      case 1:
        return new Choice_1_Alt_1_Choice_1_Alt_2(mapping.getAlt(), ext, listener);
      }
      return null; /* Should never happen */
    }

    @User
    public final boolean isAlt_1()
    {
      return altIndex == 0;
    }

    @User
    @Opt
    public final Choice_1_Alt_1_Choice_1_Alt_1 toAlt_1()
    {
      if (altIndex == 0)
        return (Choice_1_Alt_1_Choice_1_Alt_1)this;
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
    public final Choice_1_Alt_1_Choice_1_Alt_2 toAlt_2()
    {
      if (altIndex == 1)
        return (Choice_1_Alt_1_Choice_1_Alt_2)this;
      else
        return null;
    }

    /**
     * Convenience builders equivalent to the two alternative constructors, including their
     * checkStrict handling.
     */
    @User
    public static Choice_1_Alt_1_Choice_1 alt_1(Element_testequal elem_1_testequal)
    {
      return new Choice_1_Alt_1_Choice_1_Alt_1(elem_1_testequal);
    }

    @User
    public static Choice_1_Alt_1_Choice_1 alt_2(Element_testgreater elem_1_testgreater)
    {
      return new Choice_1_Alt_1_Choice_1_Alt_2(elem_1_testgreater);
    }


    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1_Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1_Choice_1, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1_Choice_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1_Choice_1, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_1_Choice_1 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1_Choice_1.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_1_Choice_1 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1_Choice_1.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1_Choice_1, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1_Choice_1, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_1_Choice_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_1_Choice_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }


    static Choice_1_Alt_1_Choice_1[] parseStar(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1_Alt_1_Choice_1> content = new ArrayList<Choice_1_Alt_1_Choice_1>();
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Choice_1_Alt_1_Choice_1[content.size()]);
    }

    static Choice_1_Alt_1_Choice_1[] parsePlus(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1_Alt_1_Choice_1> content = new ArrayList<Choice_1_Alt_1_Choice_1>();
      do
      {
        content.add(parse(strm, ext, listener));
      }
      while (lookahead(strm, ext, false));
      return content.toArray(new Choice_1_Alt_1_Choice_1[content.size()]);
    }

    static Choice_1_Alt_1_Choice_1 parseOptional(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      if (lookahead(strm, ext, false))
        return parse(strm, ext, listener);
      else
        return null;
    }

    static Choice_1_Alt_1_Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1_Alt_1_Choice_1> content = new ArrayList<Choice_1_Alt_1_Choice_1>();
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1_Alt_1_Choice_1[content.size()]);
    }

    static Choice_1_Alt_1_Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1_Alt_1_Choice_1> content = new ArrayList<Choice_1_Alt_1_Choice_1>();
      do
      {
        content.add(semiparse(iterator));
      }
      while (lookahead(iterator, false));
      return content.toArray(new Choice_1_Alt_1_Choice_1[content.size()]);
    }

    @Opt
    static Choice_1_Alt_1_Choice_1 semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (lookahead(iterator, false))
        return semiparse(iterator);
      else
        return null;
    }

    /**
     * Same test as Choice_1_Alt_1.lookahead. With allow_eof true, a pending end tag counts as a
     * match.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_testequal.lookahead(strm, ext, false))
        return true;
      if (Element_testgreater.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Tries <testequal> first, then <testgreater>, and throws with the stream head if neither
     * starts next.
     */
    public static Choice_1_Alt_1_Choice_1 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      if (Choice_1_Alt_1_Choice_1_Alt_1.lookahead(strm, ext, false))
        return Choice_1_Alt_1_Choice_1_Alt_1.parse(strm, ext, listener);
      if (Choice_1_Alt_1_Choice_1_Alt_2.lookahead(strm, ext, false))
        return Choice_1_Alt_1_Choice_1_Alt_2.parse(strm, ext, listener);
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator form of the inner lookahead. With allow_eof true, an exhausted iterator counts as a
     * match.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_testequal.lookahead(iterator, false))
        return true;
      if (Element_testgreater.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * The error names the next element, or reports "(end of content)" when the iterator is
     * exhausted.
     */
    static Choice_1_Alt_1_Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (Choice_1_Alt_1_Choice_1_Alt_1.lookahead(iterator, false))
        return Choice_1_Alt_1_Choice_1_Alt_1.semiparse(iterator);
      if (Choice_1_Alt_1_Choice_1_Alt_2.lookahead(iterator, false))
        return Choice_1_Alt_1_Choice_1_Alt_2.semiparse(iterator);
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
   * Alternative 1: (testequal).
   */
  @User
  public static class Choice_1_Alt_1_Choice_1_Alt_1 extends Choice_1_Alt_1_Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index within the inner choice, not within Choice_1.
     */
    public static final int ALT_INDEX = 0;

    Element_testequal elem_1_testequal;

    public Choice_1_Alt_1_Choice_1_Alt_1(Element_testequal elem_1_testequal)
    {
      super(0);
      set(elem_1_testequal);
    }

    /**
     * Builds the <testequal> child from the mapping, bypassing checkStrict as the other mapping
     * constructors do.
     */
    Choice_1_Alt_1_Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      elem_1_testequal = Element_testequal.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_testequal elem_1_testequal)
    {
      this.elem_1_testequal = checkStrict("elem_1_testequal", elem_1_testequal);
    }

    /**
     * Writes only the inner index, 0 in the range 0 to 1. Choice_1_Alt_1.encode writes the outer
     * index separately.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 1);
      elem_1_testequal.encode(false, out, ext);
    }

    static Choice_1_Alt_1_Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_1_Choice_1_Alt_1(Element_testequal.decode(in, ext));
    }

    /**
     * Adds the child itself, which becomes a leaf entry in the flattened snapshot.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_testequal);
    }

    @User
    public Element_testequal getElem_1_testequal()
    {
      return elem_1_testequal;
    }

    @User
    public Element_testequal setElem_1_testequal(Element_testequal replacement)
    {
      Element_testequal old = elem_1_testequal;
      this.elem_1_testequal = checkStrict("newElem_1_testequal", replacement);
      return old;
    }

    /**
     * The cast holds only when the mapping's index is 0.
     */
    static Choice_1_Alt_1_Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1_Choice_1_Alt_1)Choice_1_Alt_1_Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1_Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1_Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1_Choice_1_Alt_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1_Choice_1_Alt_1, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_1_Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1_Choice_1_Alt_1.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_1_Choice_1_Alt_1 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1_Choice_1_Alt_1.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1_Choice_1_Alt_1, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1_Choice_1_Alt_1, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_1_Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_1_Choice_1_Alt_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Accepts only <testequal>, the element this alternative holds.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_testequal.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * The child element's parse consumes its start and end tags.
     */
    public static Choice_1_Alt_1_Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_testequal elem_1_testequal = Element_testequal.parse(strm, ext, listener);
      return new Choice_1_Alt_1_Choice_1_Alt_1(elem_1_testequal);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_testequal.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Element_testequal.semiparse checks and consumes the next iterator element.
     */
    static Choice_1_Alt_1_Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_testequal elem_1_testequal = Element_testequal.semiparse(iterator);
      return new Choice_1_Alt_1_Choice_1_Alt_1(elem_1_testequal);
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
   * Alternative 2: (testgreater).
   */
  @User
  public static class Choice_1_Alt_1_Choice_1_Alt_2 extends Choice_1_Alt_1_Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 1 within the inner choice.
     */
    public static final int ALT_INDEX = 1;

    Element_testgreater elem_1_testgreater;

    public Choice_1_Alt_1_Choice_1_Alt_2(Element_testgreater elem_1_testgreater)
    {
      super(1);
      set(elem_1_testgreater);
    }

    Choice_1_Alt_1_Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_testgreater = Element_testgreater.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_testgreater elem_1_testgreater)
    {
      this.elem_1_testgreater = checkStrict("elem_1_testgreater", elem_1_testgreater);
    }

    /**
     * Writes the inner index 1. Choice_1_Alt_1.encode writes the outer index 0 separately.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(1, 0, 1);
      elem_1_testgreater.encode(false, out, ext);
    }

    static Choice_1_Alt_1_Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_1_Choice_1_Alt_2(Element_testgreater.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_testgreater);
    }

    @User
    public Element_testgreater getElem_1_testgreater()
    {
      return elem_1_testgreater;
    }

    @User
    public Element_testgreater setElem_1_testgreater(Element_testgreater replacement)
    {
      Element_testgreater old = elem_1_testgreater;
      this.elem_1_testgreater = checkStrict("newElem_1_testgreater", replacement);
      return old;
    }

    /**
     * The cast holds only when the mapping's index is 1.
     */
    static Choice_1_Alt_1_Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1_Choice_1_Alt_2)Choice_1_Alt_1_Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1_Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1_Choice_1_Alt_2, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1_Choice_1_Alt_2, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1_Choice_1_Alt_2, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_1_Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1_Choice_1_Alt_2.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_1_Choice_1_Alt_2 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1_Choice_1_Alt_2.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1_Choice_1_Alt_2, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1_Choice_1_Alt_2, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_1_Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_1_Choice_1_Alt_2.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Accepts only <testgreater>. With allow_eof true, a pending end tag also counts as a match.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_testgreater.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_1_Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_testgreater elem_1_testgreater = Element_testgreater.parse(strm, ext, listener);
      return new Choice_1_Alt_1_Choice_1_Alt_2(elem_1_testgreater);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_testgreater.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_1_Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_testgreater elem_1_testgreater = Element_testgreater.semiparse(iterator);
      return new Choice_1_Alt_1_Choice_1_Alt_2(elem_1_testgreater);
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
   * Alternative 2: (and).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Matches the 1 that encode writes first and that Choice_1.decode reads back.
     */
    public static final int ALT_INDEX = 1;

    Element_and elem_1_and;

    public Choice_1_Alt_2(Element_and elem_1_and)
    {
      super(1);
      set(elem_1_and);
    }

    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_and = Element_and.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_and elem_1_and)
    {
      this.elem_1_and = checkStrict("elem_1_and", elem_1_and);
    }

    /**
     * Writes index 1 in the range 0 to 3, then the <and> element.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(1, 0, 3);
      elem_1_and.encode(false, out, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_2(Element_and.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_and);
    }

    @User
    public Element_and getElem_1_and()
    {
      return elem_1_and;
    }

    @User
    public Element_and setElem_1_and(Element_and replacement)
    {
      Element_and old = elem_1_and;
      this.elem_1_and = checkStrict("newElem_1_and", replacement);
      return old;
    }

    /**
     * The cast holds only when the mapping's index is 1.
     */
    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_2)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> decodeClosure;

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

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_2.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Accepts only <and>. With allow_eof true, a pending end tag also counts as a match.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_and.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Leaves it entirely to Element_and.parse to match the <and> tags.
     */
    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_and elem_1_and = Element_and.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_and);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_and.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Element_and.semiparse checks and consumes the next iterator element.
     */
    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_and elem_1_and = Element_and.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_and);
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
   * Alternative 3: (or).
   */
  @User
  public static class Choice_1_Alt_3 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Holding a nested <or> makes the structure recursive: parsing, encoding and snapshot dumping
     * all descend through this alternative.
     */
    public static final int ALT_INDEX = 2;

    Element_or elem_1_or;

    public Choice_1_Alt_3(Element_or elem_1_or)
    {
      super(2);
      set(elem_1_or);
    }

    Choice_1_Alt_3(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(2);
      // Recurses into Element_or through its content-mapping factory.
      elem_1_or = Element_or.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_or elem_1_or)
    {
      this.elem_1_or = checkStrict("elem_1_or", elem_1_or);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes 2, then the nested <or> element, whose own items follow with their own indexes.
      out.writeInt(2, 0, 3);
      elem_1_or.encode(false, out, ext);
    }

    static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      // Recurses back into Element_or.decode for the nested element.
      return new Choice_1_Alt_3(Element_or.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_or);
    }

    @User
    public Element_or getElem_1_or()
    {
      return elem_1_or;
    }

    @User
    public Element_or setElem_1_or(Element_or replacement)
    {
      Element_or old = elem_1_or;
      this.elem_1_or = checkStrict("newElem_1_or", replacement);
      return old;
    }

    static Choice_1_Alt_3 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_3)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_3, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_3 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_3.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_3 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_3.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_3, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_3 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_3.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Tests only for the nested <or> start tag.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_or.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_3 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Recursive SAX parse of the nested <or>. Its listener notification therefore comes before
      // the enclosing <or>'s.
      Element_or elem_1_or = Element_or.parse(strm, ext, listener);
      return new Choice_1_Alt_3(elem_1_or);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_or.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_or elem_1_or = Element_or.semiparse(iterator);
      return new Choice_1_Alt_3(elem_1_or);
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
   * Alternative 4: (not).
   */
  @User
  public static class Choice_1_Alt_4 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * The highest index, equal to the upper bound 3 used by every outer writeInt and readInt.
     */
    public static final int ALT_INDEX = 3;

    Element_not elem_1_not;

    public Choice_1_Alt_4(Element_not elem_1_not)
    {
      super(3);
      set(elem_1_not);
    }

    Choice_1_Alt_4(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(3);
      elem_1_not = Element_not.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_not elem_1_not)
    {
      this.elem_1_not = checkStrict("elem_1_not", elem_1_not);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes 3, then the <not> element.
      out.writeInt(3, 0, 3);
      elem_1_not.encode(false, out, ext);
    }

    /**
     * Reads only the <not> child, because Choice_1.decode has already consumed the index 3.
     */
    static Choice_1_Alt_4 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_4(Element_not.decode(in, ext));
    }

    /**
     * Adds the <not> element itself to the snapshot.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_not);
    }

    @User
    public Element_not getElem_1_not()
    {
      return elem_1_not;
    }

    /**
     * Returns the replaced <not> so that callers can reuse it.
     */
    @User
    public Element_not setElem_1_not(Element_not replacement)
    {
      Element_not old = elem_1_not;
      this.elem_1_not = checkStrict("newElem_1_not", replacement);
      return old;
    }

    static Choice_1_Alt_4 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The cast holds only when the mapping's index is 3.
      return (Choice_1_Alt_4)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_4, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_4 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_4.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_4 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_4.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_4, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_4 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_4.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Accepts only <not>. With allow_eof true, a pending end tag also counts as a match.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_not.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_4 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_not elem_1_not = Element_not.parse(strm, ext, listener);
      return new Choice_1_Alt_4(elem_1_not);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_not.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_not elem_1_not = Element_not.semiparse(iterator);
      return new Choice_1_Alt_4(elem_1_not);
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
   * Holds the items in document order. It is written by set, setChoices_1 and the DOM constructor,
   * and the two setters store a clone of the given array.
   */
  Choice_1[] choices_1;

  /**
   * initAttrs() runs before set, and the SAX parse relies on this order when it overrides
   * initAttrs() to inject attributes.
   */
  public Element_or(Choice_1[] choices_1) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
  {
    super(name);
    initAttrs();
    set(choices_1);
  }

  /**
   * Parses the content through the DTD's content mapping. Element 0 of the mapping holds the
   * repeated choice, and parsePlus builds one Choice_1 per item.
   */
  private Element_or(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.choices_1 = TypedElement.parsePlus(Choice_1.getParseClosure(), mapping.getElem(index++), ext, listener, Choice_1.class);
  }

  /**
   * Unwraps the DOM element held by the mapping and takes the DOM path.
   */
  Element_or(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  /**
   * Builds the element with no attributes; the semiparsing constructor does the matching of
   * children.
   */
  @SafeVarargs
  public Element_or(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Groups already built children into choices. semiparsePlus requires the first element to fit an
   * alternative and stops at the first one that fits none. For (<and>, <testequal>) this yields
   * Choice_1_Alt_2 followed by Choice_1_Alt_1; for an empty array the first semiparse throws with
   * "(end of content)".
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_or(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Choice_1[] choices_1 = Choice_1.semiparsePlus(iterator);
    set(choices_1);
    // Leftover elements mean the sequence did not match the content model. set has already run,
    // but the exception stops construction.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * The clone keeps later edits to the caller's array from reaching this element. A null array
   * throws NullPointerException from clone before checkPlus runs.
   */
  public void set(Choice_1[] choices_1)
  {
    this.choices_1 = checkPlus("choices_1", choices_1.clone());
  }

  /**
   * Choice_1.decode, reached through the closure given to decodePlus, reads each item's
   * alternative index first, the same index that the alternatives' encode methods write.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    encodePlus(false, choices_1, out, ext);
  }

  /**
   * The decoded array goes through the public constructor, so it is cloned and checked like a
   * hand-built one.
   */
  static Element_or decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
  {
    return new Element_or(decodePlus(Choice_1.getDecodeClosure(), in, ext, Choice_1.class));
  }

  /**
   * Appends the leaf elements of every item in order. For example, an <or> holding <testequal>
   * then <and> adds those two elements, with the nested choice wrapper of the first flattened
   * away.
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
   * Returns the internal array itself, not a copy, so writes into it change this element without
   * checkStrict.
   */
  @User
  public Choice_1[] getChoices_1()
  {
    return choices_1;
  }

  /**
   * An index outside 0 to countChoices_1() - 1 throws ArrayIndexOutOfBoundsException.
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
   * Replaces one item in place after checkStrict and returns the item it replaced. i must be in
   * range, as for getChoice_1.
   */
  @User
  public Choice_1 setChoice_1(int i, Choice_1 replacement)
  {
    Choice_1 old = choices_1[i];
    this.choices_1[i] = checkStrict("newChoice_1", replacement);
    return old;
  }

  /**
   * Swaps in a clone of the whole array and returns the previous internal array.
   */
  @User
  public Choice_1[] setChoices_1(Choice_1... replacement)
  {
    Choice_1[] old = choices_1;
    this.choices_1 = checkPlus("newChoices_1", replacement.clone());
    return old;
  }

  /**
   * DOM entry point wrapping the private constructor.
   */
  static Element_or parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_or(dom, ext, listener);
  }

  static Element_or parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_or(content, ext, listener);
  }

  /**
   * Adapters created lazily and shared after the first request.
   */
  private static TypedContent.ParsingConstructor<? extends Element_or, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_or, Extension, TdomAttributeException> decodeClosure;

  /**
   * Adapts both parse entry points to TypedContent.ParsingConstructor for generic parsing code.
   */
  static TypedContent.ParsingConstructor<? extends Element_or, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_or, Element, Extension, TDOMException>()
      {
        @Override
        public Element_or newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_or.parse(mapping, ext, listener);
        }

        @Override
        public Element_or newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_or.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_or, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_or, Extension, TdomAttributeException>()
      {
        @Override
        public Element_or newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
        {
          return Element_or.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty because <or> declares no attributes, so values given to the semiparsing constructor or
   * captured by the SAX parse are not stored.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Collects zero or more consecutive <or> elements, stopping at the first event that is not an
   * <or> start tag.
   */
  static Element_or[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_or> content = new ArrayList<Element_or>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_or[content.size()]);
  }

  /**
   * The first parse is unconditional, so at least one <or> must start next.
   */
  static Element_or[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_or> content = new ArrayList<Element_or>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_or[content.size()]);
  }

  /**
   * Returns null when the next event is not an <or> start tag.
   */
  static Element_or parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_or[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_or> content = new ArrayList<Element_or>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_or[content.size()]);
  }

  static Element_or[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_or> content = new ArrayList<Element_or>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_or[content.size()]);
  }

  @Opt
  static Element_or semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Inspects only the start tag and consumes nothing.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  public static Element_or parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    Location start = strm.getLocation();
    // Declared final so that the anonymous subclass below can capture the attributes.
    final Attributes attrs = matchStartElement(strm, name);
    // Parses one or more items between the tags; each nested <or> recurses back into this method.
    Choice_1[] choices_1 = Choice_1.parsePlus(strm, ext, listener);
    // Taken after the content and before matchEndElement consumes the end tag.
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs() because the constructor calls it before set,
    // which is how the captured attributes reach the new element.
    Element_or result = new Element_or(choices_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // Notified only after all the content, so any listener calls made while parsing the children
    // come first.
    if (listener != null)
      listener.element(result);
    return result;
  }

  /**
   * Peeks at the next built element without consuming it, and returns false once the iterator is
   * exhausted.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Throws with the expected name on end or on a mismatch. Otherwise it consumes the element,
   * relying on TAG_INDEX to make the cast valid.
   */
  static Element_or semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_or)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  /**
   * Here this has the static type Element_or, so the compiler selects the visitor's overload for
   * that type.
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
   * There are no required attributes, so it returns this for call chaining.
   */
  public final Element_or checkRequiredAttrs()
  {
    return this;
  }

  /**
   * Element metadata pairing the namespace name with this class.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_or.class);
  }
}
