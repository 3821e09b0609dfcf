/*
 * Models a singletype element whose content is a required type_opt child followed by at most one
 * of cross, mapto, plus or relto. It can be built from four sources: a SAX event stream, a DOM
 * element with its content mapping, a binary DecodingInputStream, or an array of already built
 * child elements. The nested Choice_1 holds the optional second child, and each of its four
 * subclasses wraps one element and fixes its altIndex at 0, 1, 2 or 3. Stream and semiparse paths
 * read type_opt first, then try cross, mapto, plus and relto in that order and take the first
 * whose lookahead matches. encode writes type_opt and then the optional choice, each alternative
 * prefixing its index in range 0 to 3, and decode reads them back in that same order.
 */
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
 * Representation of &lt;singletype&gt; nodes.
 *
 * {@content <!ELEMENT singletype (type_opt, (cross | mapto | plus | relto)?)>}
 */
@User
public class Element_singletype
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex() of candidate children in the iterator-based lookahead and
   * semiparse, and returned by getTagIndex here, so both sides see the same value.
   */
  public static final int TAG_INDEX = 42;

  public static final String TAG_NAME = "singletype";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Passed to the super constructor and used to match SAX start and end tags, to build error
   * messages and to fill getInterfaceInfo.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((cross | mapto | plus | relto)) of Element_singletype; altIndex 0 .. 3 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative index written by the matching Alt encode, bounded to 0..3, and hands
     * the rest of the stream to that alternative's decode. Example: a stream holding 2 followed by
     * an encoded plus element yields a Choice_1_Alt_3 wrapping that plus.
     */
    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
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
     * Picks the alternative from mapping.getIndex() and lets that subclass's mapping constructor
     * parse mapping.getAlt(). Example: index 1 builds a Choice_1_Alt_2 around the mapto element
     * found in the alternative mapping.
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
     * Each isAlt_n tests altIndex, which the subclass constructor fixes and nothing here changes,
     * so the answer stays the same for the object's lifetime.
     */
    @User
    public final boolean isAlt_1()
    {
      return altIndex == 0;
    }

    /**
     * Returns this cast to the subclass, or null when a different alternative is held; callers
     * must test isAlt_1 or check for null before use.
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

    /**
     * Same pattern as toAlt_1 for index 1; null unless this is a Choice_1_Alt_2.
     */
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

    /**
     * Same pattern for index 2; null unless this is a Choice_1_Alt_3.
     */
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

    /**
     * Same pattern for index 3; null unless this is a Choice_1_Alt_4.
     */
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
     * Each alt_n factory wraps one child in the matching subclass, whose public constructor passes
     * the child through checkStrict by way of set.
     */
    @User
    public static Choice_1 alt_1(Element_cross elem_1_cross)
    {
      return new Choice_1_Alt_1(elem_1_cross);
    }

    @User
    public static Choice_1 alt_2(Element_mapto elem_1_mapto)
    {
      return new Choice_1_Alt_2(elem_1_mapto);
    }

    @User
    public static Choice_1 alt_3(Element_plus elem_1_plus)
    {
      return new Choice_1_Alt_3(elem_1_plus);
    }

    @User
    public static Choice_1 alt_4(Element_relto elem_1_relto)
    {
      return new Choice_1_Alt_4(elem_1_relto);
    }


    /**
     * Stays null until getParseClosure first runs, then holds one instance reused by every later
     * call.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

    /**
     * Returns a shared ParsingConstructor whose two newInstance forms route to Choice_1.parse for
     * a content mapping or a SAX stream, so helpers such as TypedElement.parseOptional can build a
     * choice without naming its subclasses.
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
     * Same lazy pattern for the binary path; the returned constructor calls Choice_1.decode and is
     * handed to decodeOptional by Element_singletype.decode.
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
     * Collects zero or more choices while the head event starts one of the four elements; returns
     * an empty array when the first event matches none.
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
     * Parses once before testing, so at least one choice is read; if the head matches no
     * alternative, parse throws a TDOMException built from strm.headToString().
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
     * Returns null instead of throwing when no alternative starts here, which is how the optional
     * second child of singletype is read from a stream.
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
     * Iterator form of parseStar: consumes zero or more already built cross, mapto, plus or relto
     * elements and stops at the first element that is none of them.
     */
    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    /**
     * Calls semiparse before the first check, so an empty iterator or a non-matching first element
     * raises a TDOMException instead of yielding an empty array.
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
     * With allow_eof true an end tag also counts as a match; otherwise this is true only when the
     * head starts a cross, mapto, plus or relto element.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_cross.lookahead(strm, ext, false))
        return true;
      if (Element_mapto.lookahead(strm, ext, false))
        return true;
      if (Element_plus.lookahead(strm, ext, false))
        return true;
      if (Element_relto.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Tests the alternatives in fixed order and parses the first that matches. Example: with a
     * relto start tag at the head, the cross, mapto and plus checks fail and Choice_1_Alt_4.parse
     * consumes the relto element.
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
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator counterpart of the stream lookahead; with allow_eof true an exhausted iterator
     * counts as a match, and nothing is consumed either way.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_cross.lookahead(iterator, false))
        return true;
      if (Element_mapto.lookahead(iterator, false))
        return true;
      if (Element_plus.lookahead(iterator, false))
        return true;
      if (Element_relto.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Dispatches like parse but on already built elements; the exception text names the next
     * element, or reads (end of content) when the iterator is empty.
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
     * The static type of this selects the visitor overload for Choice_1; each subclass overrides
     * host so its own overload is chosen.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Matcher counterpart of host, again resolved on the static type of this.
     */
    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 1: (cross).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Must equal the value passed to super, the index written by encode and the case that
     * Choice_1.decode and Choice_1.parse(mapping) map to this class.
     */
    public static final int ALT_INDEX = 0;

    /**
     * The single child; assigned through checkStrict except in the mapping constructor, which
     * stores the parse result directly.
     */
    Element_cross elem_1_cross;

    public Choice_1_Alt_1(Element_cross elem_1_cross)
    {
      super(0);
      set(elem_1_cross);
    }

    /**
     * Reached from Choice_1.parse(mapping) once index 0 has been matched; the mapping received is
     * already the alternative's own mapping.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      elem_1_cross = Element_cross.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_cross elem_1_cross)
    {
      this.elem_1_cross = checkStrict("elem_1_cross", elem_1_cross);
    }

    /**
     * Writes index 0 within 0..3 before the child; Choice_1.decode reads it with the same bounds
     * to pick this class, so both ranges must agree.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 3);
      elem_1_cross.encode(false, out, ext);
    }

    /**
     * Called after Choice_1.decode has consumed the index, so the stream is positioned at the
     * cross element itself.
     */
    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_1(Element_cross.decode(in, ext));
    }

    /**
     * Adds the child element rather than this choice, so a parent's snapshot lists elements only.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_cross);
    }

    @User
    public Element_cross getElem_1_cross()
    {
      return elem_1_cross;
    }

    /**
     * Returns the previous child so the caller can keep or reuse it after the swap.
     */
    @User
    public Element_cross setElem_1_cross(Element_cross replacement)
    {
      Element_cross old = elem_1_cross;
      this.elem_1_cross = checkStrict("newElem_1_cross", replacement);
      return old;
    }

    /**
     * Delegates to Choice_1.parse and casts; a mapping whose index is not 0 yields another
     * subclass and the cast throws ClassCastException.
     */
    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;

    /**
     * Lazily built and cached like the Choice_1 closures, but its newInstance forms produce
     * Choice_1_Alt_1 directly.
     */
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

    /**
     * Lazily built decoding constructor for this alternative; it assumes the alternative index has
     * already been read from the stream.
     */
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
     * With allow_eof true an end tag counts; otherwise only a cross start tag matches.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_cross.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * No lookahead is done here; Element_cross.parse is left to reject a head that is not a cross
     * element.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_cross elem_1_cross = Element_cross.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_cross);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_cross.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes the next element from the iterator through Element_cross.semiparse, which raises
     * its own error on a mismatch.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_cross elem_1_cross = Element_cross.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_cross);
    }

    /**
     * Resolves to the visitor overload for Choice_1_Alt_1 rather than the one for Choice_1.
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
   * Alternative 2: (mapto).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Kept in step with super(1), encode and case 1 in both Choice_1 dispatchers.
     */
    public static final int ALT_INDEX = 1;

    /**
     * The mapto child; non-mapping constructors and setters route it through checkStrict.
     */
    Element_mapto elem_1_mapto;

    public Choice_1_Alt_2(Element_mapto elem_1_mapto)
    {
      super(1);
      set(elem_1_mapto);
    }

    /**
     * Built by Choice_1.parse(mapping) after index 1 matched; parses the alternative mapping as a
     * mapto element.
     */
    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_mapto = Element_mapto.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_mapto elem_1_mapto)
    {
      this.elem_1_mapto = checkStrict("elem_1_mapto", elem_1_mapto);
    }

    /**
     * Example: a mapto child is written as 1 within 0..3 followed by the element, and
     * Choice_1.decode maps 1 back to this class.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(1, 0, 3);
      elem_1_mapto.encode(false, out, ext);
    }

    /**
     * Expects the index already consumed; reads only the mapto element.
     */
    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_2(Element_mapto.decode(in, ext));
    }

    /**
     * Contributes the mapto element to the flat snapshot list, not the choice wrapper.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_mapto);
    }

    @User
    public Element_mapto getElem_1_mapto()
    {
      return elem_1_mapto;
    }

    /**
     * Swaps in the checked replacement and hands back the old mapto element.
     */
    @User
    public Element_mapto setElem_1_mapto(Element_mapto replacement)
    {
      Element_mapto old = elem_1_mapto;
      this.elem_1_mapto = checkStrict("newElem_1_mapto", replacement);
      return old;
    }

    /**
     * The cast succeeds only when the mapping's index is 1.
     */
    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_2)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> decodeClosure;

    /**
     * Cached ParsingConstructor producing Choice_1_Alt_2 from a mapping or a SAX stream.
     */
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

    /**
     * Cached decoding constructor for this alternative; the index must already be consumed.
     */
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
     * Matches a mapto start tag, or any end tag when allow_eof is true.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_mapto.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses the mapto element without a prior lookahead and wraps it.
     */
    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_mapto elem_1_mapto = Element_mapto.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_mapto);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_mapto.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes the next element from the iterator as a mapto and wraps it.
     */
    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_mapto elem_1_mapto = Element_mapto.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_mapto);
    }

    /**
     * Resolves to the visitor overload for Choice_1_Alt_2.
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
   * Alternative 3: (plus).
   */
  @User
  public static class Choice_1_Alt_3 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Kept in step with super(2), encode and case 2 in both Choice_1 dispatchers.
     */
    public static final int ALT_INDEX = 2;

    /**
     * The plus child; non-mapping constructors and setters route it through checkStrict.
     */
    Element_plus elem_1_plus;

    public Choice_1_Alt_3(Element_plus elem_1_plus)
    {
      super(2);
      set(elem_1_plus);
    }

    /**
     * Built by Choice_1.parse(mapping) after index 2 matched; parses the alternative mapping as a
     * plus element.
     */
    Choice_1_Alt_3(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(2);
      elem_1_plus = Element_plus.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_plus elem_1_plus)
    {
      this.elem_1_plus = checkStrict("elem_1_plus", elem_1_plus);
    }

    /**
     * Example: a plus child is written as 2 within 0..3 and then the element, and decode maps 2
     * back to this class.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(2, 0, 3);
      elem_1_plus.encode(false, out, ext);
    }

    /**
     * Expects the index already consumed; reads only the plus element.
     */
    static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_3(Element_plus.decode(in, ext));
    }

    /**
     * Contributes the plus element to the snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_plus);
    }

    @User
    public Element_plus getElem_1_plus()
    {
      return elem_1_plus;
    }

    /**
     * Swaps in the checked replacement and returns the old plus element.
     */
    @User
    public Element_plus setElem_1_plus(Element_plus replacement)
    {
      Element_plus old = elem_1_plus;
      this.elem_1_plus = checkStrict("newElem_1_plus", replacement);
      return old;
    }

    /**
     * The cast succeeds only when the mapping's index is 2.
     */
    static Choice_1_Alt_3 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_3)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomContentException> decodeClosure;

    /**
     * Cached ParsingConstructor producing Choice_1_Alt_3 from a mapping or a SAX stream.
     */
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

    /**
     * Cached decoding constructor for this alternative.
     */
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_3, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_3 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_3.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Matches a plus start tag, or any end tag when allow_eof is true.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_plus.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses the plus element without a prior lookahead and wraps it.
     */
    public static Choice_1_Alt_3 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_plus elem_1_plus = Element_plus.parse(strm, ext, listener);
      return new Choice_1_Alt_3(elem_1_plus);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_plus.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes the next element from the iterator as a plus and wraps it.
     */
    static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_plus elem_1_plus = Element_plus.semiparse(iterator);
      return new Choice_1_Alt_3(elem_1_plus);
    }

    /**
     * Resolves to the visitor overload for Choice_1_Alt_3.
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
   * Alternative 4: (relto).
   */
  @User
  public static class Choice_1_Alt_4 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Kept in step with super(3), encode and case 3 in both Choice_1 dispatchers.
     */
    public static final int ALT_INDEX = 3;

    /**
     * The relto child; non-mapping constructors and setters route it through checkStrict.
     */
    Element_relto elem_1_relto;

    public Choice_1_Alt_4(Element_relto elem_1_relto)
    {
      super(3);
      set(elem_1_relto);
    }

    /**
     * Built by Choice_1.parse(mapping) after index 3 matched; parses the alternative mapping as a
     * relto element.
     */
    Choice_1_Alt_4(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(3);
      elem_1_relto = Element_relto.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_relto elem_1_relto)
    {
      this.elem_1_relto = checkStrict("elem_1_relto", elem_1_relto);
    }

    /**
     * Writes 3, the top of the 0..3 range, before the relto element.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(3, 0, 3);
      elem_1_relto.encode(false, out, ext);
    }

    /**
     * Expects the index already consumed; reads only the relto element.
     */
    static Choice_1_Alt_4 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_4(Element_relto.decode(in, ext));
    }

    /**
     * Contributes the relto element to the snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_relto);
    }

    @User
    public Element_relto getElem_1_relto()
    {
      return elem_1_relto;
    }

    /**
     * Swaps in the checked replacement and returns the old relto element.
     */
    @User
    public Element_relto setElem_1_relto(Element_relto replacement)
    {
      Element_relto old = elem_1_relto;
      this.elem_1_relto = checkStrict("newElem_1_relto", replacement);
      return old;
    }

    /**
     * The cast succeeds only when the mapping's index is 3.
     */
    static Choice_1_Alt_4 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_4)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomContentException> decodeClosure;

    /**
     * Cached ParsingConstructor producing Choice_1_Alt_4 from a mapping or a SAX stream.
     */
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

    /**
     * Cached decoding constructor for this alternative.
     */
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_4, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_4 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_4.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Matches a relto start tag, or any end tag when allow_eof is true.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_relto.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses the relto element without a prior lookahead and wraps it.
     */
    public static Choice_1_Alt_4 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_relto elem_1_relto = Element_relto.parse(strm, ext, listener);
      return new Choice_1_Alt_4(elem_1_relto);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_relto.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes the next element from the iterator as a relto and wraps it.
     */
    static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_relto elem_1_relto = Element_relto.semiparse(iterator);
      return new Choice_1_Alt_4(elem_1_relto);
    }

    /**
     * Resolves to the visitor overload for Choice_1_Alt_4.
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
   * Required first child; set and the setter pass it through checkStrict, while the DOM
   * constructor assigns the parsed value directly.
   */
  Element_type_opt elem_1_type_opt;
  /**
   * Optional second child; null means neither cross, mapto, plus nor relto is present, which is
   * exactly what hasChoice_1 reports.
   */
  Choice_1 choice_1;

  /**
   * initAttrs() runs before set, so an override such as the anonymous subclass built in
   * parse(SAXEventStream) can apply attributes during construction.
   */
  public Element_singletype(Element_type_opt elem_1_type_opt, Choice_1 choice_1)
  {
    super(name);
    initAttrs();
    set(elem_1_type_opt, choice_1);
  }

  /**
   * The content mapping from DTD.dtd.parseContent holds type_opt at position 0 and the optional
   * choice at position 1; index++ walks them in that order. Both fields are assigned directly
   * here, so set and its checks are not applied.
   */
  private Element_singletype(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_type_opt = Element_type_opt.parse(mapping.getElem(index++), ext, listener);
    this.choice_1 = TypedElement.parseOptional(Choice_1.getParseClosure(), mapping.getElem(index++), ext, listener);
  }

  Element_singletype(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Unwraps the DOM element from the mapping with extractElement and continues in the DOM
    // constructor.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_singletype(Element... elements) throws TDOMException
  {
    // Semiparses the children with no attributes.
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_singletype(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    // Matches given children against the content model: type_opt must come first, one choice may
    // follow, and leftovers are rejected. Example: [type_opt, relto] yields a Choice_1_Alt_4,
    // while [type_opt, relto, cross] throws expected end, found <cross>.
    super(name);
    // Supplied attributes are applied before the no-argument initAttrs() runs.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    // Throws if the first element is not a type_opt or the array is empty.
    Element_type_opt elem_1_type_opt = Element_type_opt.semiparse(iterator);
    Choice_1 choice_1 = Choice_1.semiparseOptional(iterator);
    set(elem_1_type_opt, choice_1);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * Stores choice_1 without checkStrict, so null is accepted here and records an absent choice.
   */
  public void set(Element_type_opt elem_1_type_opt, Choice_1 choice_1)
  {
    this.elem_1_type_opt = checkStrict("elem_1_type_opt", elem_1_type_opt);
    this.choice_1 = choice_1;
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // type_opt comes first, then the optional choice; decode reads in exactly this order, so
    // reordering one side breaks the other.
    elem_1_type_opt.encode(false, out, ext);
    encodeOptional(false, choice_1, out, ext);
  }

  static Element_singletype decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Mirrors encode: decodes type_opt, then lets decodeOptional run Choice_1's decode closure for
    // the second child, and the public constructor applies set.
    return new Element_singletype(Element_type_opt.decode(in, ext), decodeOptional(Choice_1.getDecodeClosure(), in, ext));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Example: type_opt with a mapto choice adds type_opt then mapto, since the choice adds its
    // child rather than itself; with no choice only type_opt is added.
    list.add(elem_1_type_opt);
    if (choice_1 != null) choice_1.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_type_opt getElem_1_type_opt()
  {
    return elem_1_type_opt;
  }

  /**
   * Returns the previous type_opt after storing the checked replacement.
   */
  @User
  public Element_type_opt setElem_1_type_opt(Element_type_opt replacement)
  {
    Element_type_opt old = elem_1_type_opt;
    this.elem_1_type_opt = checkStrict("newElem_1_type_opt", replacement);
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
   * Passes the replacement through checkStrict under the name newChoice_1, whereas
   * set(Element_type_opt, Choice_1) stores its choice unchecked.
   */
  @User
  public Choice_1 setChoice_1(Choice_1 replacement)
  {
    Choice_1 old = choice_1;
    this.choice_1 = checkStrict("newChoice_1", replacement);
    return old;
  }

  static Element_singletype parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_singletype(dom, ext, listener);
  }

  static Element_singletype parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_singletype(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_singletype, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_singletype, Extension, TdomContentException> decodeClosure;

  /**
   * Cached ParsingConstructor whose mapping form goes through the DOM constructor and whose stream
   * form goes through parse(SAXEventStream).
   */
  static TypedContent.ParsingConstructor<? extends Element_singletype, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_singletype, Element, Extension, TDOMException>()
      {
        @Override
        public Element_singletype newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_singletype.parse(mapping, ext, listener);
        }

        @Override
        public Element_singletype newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_singletype.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Cached decoding constructor wrapping Element_singletype.decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_singletype, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_singletype, Extension, TdomContentException>()
      {
        @Override
        public Element_singletype newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_singletype.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty, so attributes handed to the semiparsing constructor or captured in
   * parse(SAXEventStream) leave no trace on the element.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Collects consecutive singletype elements; an empty array when the head is not a singletype
   * start tag.
   */
  static Element_singletype[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_singletype> content = new ArrayList<Element_singletype>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_singletype[content.size()]);
  }

  /**
   * Parses once without checking, so at least one singletype element is required.
   */
  static Element_singletype[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_singletype> content = new ArrayList<Element_singletype>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_singletype[content.size()]);
  }

  /**
   * Returns null and consumes nothing when the head is not a singletype start tag.
   */
  static Element_singletype parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Collects consecutive singletype elements from the iterator by tag index.
   */
  static Element_singletype[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_singletype> content = new ArrayList<Element_singletype>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_singletype[content.size()]);
  }

  /**
   * Calls semiparse first, so an empty iterator or a different first element throws.
   */
  static Element_singletype[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_singletype> content = new ArrayList<Element_singletype>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_singletype[content.size()]);
  }

  @Opt
  static Element_singletype semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * True only when the next event is a start tag named singletype; ext and allow_eof are not
   * consulted.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  public static Element_singletype parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // start is taken before the start tag and end before the end tag, and both go to setLocation
    // on the result.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_type_opt elem_1_type_opt = Element_type_opt.parse(strm, ext, listener);
    Choice_1 choice_1 = Choice_1.parseOptional(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // Anonymous subclass whose initAttrs() applies the captured start-tag attributes when the
    // constructor calls it.
    Element_singletype result = new Element_singletype(elem_1_type_opt, choice_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener receives this element only after the child parse calls above have returned.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Identifies the element by tag index instead of name; false on an exhausted iterator.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_singletype semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Consumes the next element only if its tag index is TAG_INDEX; otherwise the iterator is left
    // unchanged and the exception names what was found.
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_singletype)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  /**
   * Resolves to the visitor overload for Element_singletype.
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
   * Performs no checks and returns this unchanged.
   */
  public final Element_singletype checkRequiredAttrs()
  {
    return this;
  }

  /**
   * Builds a new ElementInfo on each call, pairing name with this class.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_singletype.class);
  }
}
