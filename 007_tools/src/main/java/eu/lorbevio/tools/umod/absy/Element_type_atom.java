/*
 * Models one <type_atom> node of a typed document tree whose content is exactly one of six
 * alternatives, each led by a different child element: type_builtin alone, t_power or t_seq
 * followed by one type_opt, t_map or t_rel followed by two type_opt, or type alone. A node holds a
 * single Choice_1, and each alternative is a Choice_1 subclass whose altIndex, 0 to 5, says which
 * one it is. Nodes come from a direct constructor, from a DOM element through the DTD content
 * mapping, from a SAX event stream, from a list of already built child elements, or from a binary
 * stream. Parsing picks the alternative by looking only at the leading child and trying
 * alternatives in a fixed order. Binary encoding writes the alternative index first and then each
 * child in content order, and decoding reads them back in that same order.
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
 * Representation of &lt;type_atom&gt; nodes.
 *
 * {@content <!ELEMENT type_atom ((type_builtin | t_power, type_opt | t_seq, type_opt | t_map, type_opt, type_opt | t_rel, type_opt, type_opt | type))>}
 */
@User
public class Element_type_atom
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex() of already built elements in the iterator lookahead and semiparse
   * methods below, which cast on a match, so another element class returning this same value would
   * be taken for a type_atom; getTagIndex returns it for this class.
   */
  public static final int TAG_INDEX = 49;

  public static final String TAG_NAME = "type_atom";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Qualified name built from TAG_NAME; the SAX path matches start and end tags against it, and
   * the semiparsing error messages print it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((type_builtin | t_power, type_opt | t_seq, type_opt | t_map, type_opt, type_opt | t_rel, type_opt, type_opt | type)) of Element_type_atom; altIndex 0 .. 5 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Stores the alternative index through TypedChoice; each subclass passes its own fixed value,
     * 0 for Alt_1 up to 5 for Alt_6, and the isAlt/toAlt tests and every encode depend on that
     * value matching the subclass.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative index that encode wrote first, bounded to 0..5, then lets that
     * alternative read its own children. For example, a value of 3 routes to
     * Choice_1_Alt_4.decode, which then reads a t_map and two type_opt elements in that order.
     */
    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      switch (in.readInt(0, 5))
      {
      case 0:
        return Choice_1_Alt_1.decode(in, ext);
      case 1:
        return Choice_1_Alt_2.decode(in, ext);
      case 2:
        return Choice_1_Alt_3.decode(in, ext);
      case 3:
        return Choice_1_Alt_4.decode(in, ext);
      case 4:
        return Choice_1_Alt_5.decode(in, ext);
      case 5:
        return Choice_1_Alt_6.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    /**
     * Builds an alternative from a mapping produced by DTD content matching; getIndex uses the
     * same 0..5 numbering as encode, and getAlt hands the matched children to that alternative's
     * mapping constructor.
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
      case 4:
        return new Choice_1_Alt_5(mapping.getAlt(), ext, listener);
      case 5:
        return new Choice_1_Alt_6(mapping.getAlt(), ext, listener);
      }
      return null; /* Should never happen */
    }

    /**
     * Tests the stored altIndex rather than the runtime class; the two agree because each subclass
     * constructor passes its own fixed index to super.
     */
    @User
    public final boolean isAlt_1()
    {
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

    /**
     * Same pattern as toAlt_1 with index 1; the cast cannot fail because only Choice_1_Alt_2
     * passes 1 to super.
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

    @User
    public final boolean isAlt_5()
    {
      return altIndex == 4;
    }

    @User
    @Opt
    public final Choice_1_Alt_5 toAlt_5()
    {
      if (altIndex == 4)
        return (Choice_1_Alt_5)this;
      else
        return null;
    }

    @User
    public final boolean isAlt_6()
    {
      return altIndex == 5;
    }

    /**
     * Index 5 is the last alternative, the one built around a plain type element.
     */
    @User
    @Opt
    public final Choice_1_Alt_6 toAlt_6()
    {
      if (altIndex == 5)
        return (Choice_1_Alt_6)this;
      else
        return null;
    }

    /**
     * Static factories build any alternative while typing the result as Choice_1, ready for the
     * Element_type_atom constructor or setChoice_1; each forwards to the alternative's public
     * constructor and so to its set method.
     */
    @User
    public static Choice_1 alt_1(Element_type_builtin elem_1_type_builtin)
    {
      return new Choice_1_Alt_1(elem_1_type_builtin);
    }

    @User
    public static Choice_1 alt_2(Element_t_power elem_1_t_power, Element_type_opt elem_1_type_opt)
    {
      return new Choice_1_Alt_2(elem_1_t_power, elem_1_type_opt);
    }

    @User
    public static Choice_1 alt_3(Element_t_seq elem_1_t_seq, Element_type_opt elem_1_type_opt)
    {
      return new Choice_1_Alt_3(elem_1_t_seq, elem_1_type_opt);
    }

    /**
     * The two type_opt arguments keep their order: the first becomes elem_1_type_opt and the
     * second elem_2_type_opt, which is also the order encode writes them and __dumpElementSnapshot
     * lists them.
     */
    @User
    public static Choice_1 alt_4(Element_t_map elem_1_t_map, Element_type_opt elem_1_type_opt, Element_type_opt elem_2_type_opt)
    {
      return new Choice_1_Alt_4(elem_1_t_map, elem_1_type_opt, elem_2_type_opt);
    }

    @User
    public static Choice_1 alt_5(Element_t_rel elem_1_t_rel, Element_type_opt elem_1_type_opt, Element_type_opt elem_2_type_opt)
    {
      return new Choice_1_Alt_5(elem_1_t_rel, elem_1_type_opt, elem_2_type_opt);
    }

    @User
    public static Choice_1 alt_6(Element_type elem_1_type)
    {
      return new Choice_1_Alt_6(elem_1_type);
    }


    /**
     * Factory object for this choice, created on the first call to getParseClosure and returned
     * unchanged on every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

    /**
     * Adapter that lets generic content code create a Choice_1 either from a content mapping or
     * from a SAX stream, by delegating to the two static parse overloads of this class.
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
     * Same lazy creation as the parse closure, here delegating to decode so the binary reader can
     * build choices without naming this class directly.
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
     * Collects zero or more consecutive choices, looping while the stream head opens any
     * alternative; when nothing matches at the start the result is an empty array and no exception
     * is raised.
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
     * Requires at least one choice: the first parse runs before any lookahead, so a head that
     * opens no alternative makes parse throw, and later items are read only while lookahead keeps
     * succeeding.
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
     * Returns null instead of throwing when the stream head opens no alternative, leaving the
     * stream where it was.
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
     * The semiparse family works on child elements that are already constructed, held in a
     * LookaheadIterator, and applies the same zero-or-more, one-or-more and optional rules as the
     * stream versions.
     */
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

    /**
     * Null when the next element starts no alternative or the iterator is empty.
     */
    @Opt
    static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (lookahead(iterator, false))
        return semiparse(iterator);
      else
        return null;
    }

    /**
     * True when the next start element opens one of the six alternatives. With allow_eof a pending
     * end element also counts, letting a caller treat the end of the enclosing content as a valid
     * stopping point; each leading element check is itself made with allow_eof false.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_type_builtin.lookahead(strm, ext, false))
        return true;
      if (Element_t_power.lookahead(strm, ext, false))
        return true;
      if (Element_t_seq.lookahead(strm, ext, false))
        return true;
      if (Element_t_map.lookahead(strm, ext, false))
        return true;
      if (Element_t_rel.lookahead(strm, ext, false))
        return true;
      if (Element_type.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Tries the alternatives in order and commits to the first whose leading element matches. Only
     * the stream head is examined, so a <t_seq> head selects Alt_3 and whatever follows is left to
     * the child parsers; when no alternative matches, the exception text comes from the stream's
     * description of its head.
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
      if (Choice_1_Alt_5.lookahead(strm, ext, false))
        return Choice_1_Alt_5.parse(strm, ext, listener);
      if (Choice_1_Alt_6.lookahead(strm, ext, false))
        return Choice_1_Alt_6.parse(strm, ext, listener);
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator counterpart of the stream lookahead: the next element is checked against each
     * alternative's leading element, and with allow_eof an exhausted iterator also counts as a
     * match.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_type_builtin.lookahead(iterator, false))
        return true;
      if (Element_t_power.lookahead(iterator, false))
        return true;
      if (Element_t_seq.lookahead(iterator, false))
        return true;
      if (Element_t_map.lookahead(iterator, false))
        return true;
      if (Element_t_rel.lookahead(iterator, false))
        return true;
      if (Element_type.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Chooses an alternative with the same first-match order as parse. On failure the message
     * names the tag of the next element, or reads (end of content) when the iterator is exhausted.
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
      if (Choice_1_Alt_5.lookahead(iterator, false))
        return Choice_1_Alt_5.semiparse(iterator);
      if (Choice_1_Alt_6.lookahead(iterator, false))
        return Choice_1_Alt_6.semiparse(iterator);
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    /**
     * Hands the visitor the overload for Choice_1; each alternative overrides this, so a visitor
     * sees the overload for the concrete alternative class instead.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Matcher counterpart of host, selecting the action overload for Choice_1 in the same way.
     */
    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 1: (type_builtin).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Mirrors the value passed to super and the tag written by encode; all three must stay equal
     * for isAlt_1, toAlt_1 and decoding to agree.
     */
    public static final int ALT_INDEX = 0;

    /**
     * The single child of this alternative; the public constructor and the setters route any new
     * value through checkStrict.
     */
    Element_type_builtin elem_1_type_builtin;

    /**
     * Goes through set so that a constructor argument gets the same checkStrict handling as a
     * later replacement.
     */
    public Choice_1_Alt_1(Element_type_builtin elem_1_type_builtin)
    {
      super(0);
      set(elem_1_type_builtin);
    }

    /**
     * Used by Choice_1.parse for mapping index 0. Unlike the multi-element alternatives, which
     * pick children by position with getElem, this one hands the mapping it received straight to
     * Element_type_builtin.parse.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      elem_1_type_builtin = Element_type_builtin.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_type_builtin elem_1_type_builtin)
    {
      this.elem_1_type_builtin = checkStrict("elem_1_type_builtin", elem_1_type_builtin);
    }

    /**
     * Writes 0 as the alternative tag within the range 0..5, then the child; Choice_1.decode reads
     * this tag back to choose Alt_1.decode, so the value here has to match ALT_INDEX.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 5);
      elem_1_type_builtin.encode(false, out, ext);
    }

    /**
     * Runs after Choice_1.decode has already consumed the tag, so it reads only the child and
     * wraps it through the public constructor.
     */
    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_1(Element_type_builtin.decode(in, ext));
    }

    /**
     * Appends the direct child to the caller's list; the alternative object itself is not added.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_type_builtin);
    }

    @User
    public Element_type_builtin getElem_1_type_builtin()
    {
      return elem_1_type_builtin;
    }

    /**
     * Puts in a new child and returns the previous one; the alternative index stays the same, so
     * only a child of the same type can be swapped in here.
     */
    @User
    public Element_type_builtin setElem_1_type_builtin(Element_type_builtin replacement)
    {
      Element_type_builtin old = elem_1_type_builtin;
      this.elem_1_type_builtin = checkStrict("newElem_1_type_builtin", replacement);
      return old;
    }

    /**
     * Routes through the shared dispatcher and casts the result, which assumes the mapping's index
     * is 0; any other index produces another alternative class and the cast throws
     * ClassCastException.
     */
    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;

    /**
     * Created on first request and then cached in the static field, like the other closures in
     * this file.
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
     * Alternative 1 is recognised solely by a leading type_builtin start element.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_type_builtin.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Consumes a type_builtin from the stream and wraps it without any lookahead of its own, so
     * callers are expected to test lookahead first, as Choice_1.parse does.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_type_builtin elem_1_type_builtin = Element_type_builtin.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_type_builtin);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_type_builtin.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes the next built element as a type_builtin, leaving the check of that element to
     * Element_type_builtin.semiparse.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_type_builtin elem_1_type_builtin = Element_type_builtin.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_type_builtin);
    }

    /**
     * Overrides the Choice_1 version so the visitor receives the Alt_1 overload.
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
   * Alternative 2: (t_power, type_opt).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Kept equal to the value passed to super and the tag written by encode.
     */
    public static final int ALT_INDEX = 1;

    /**
     * Fields follow the content order t_power then type_opt; the mapping constructor, encode,
     * decode, stream parse, semiparse and snapshot all use this same order.
     */
    Element_t_power elem_1_t_power;
    Element_type_opt elem_1_type_opt;

    public Choice_1_Alt_2(Element_t_power elem_1_t_power, Element_type_opt elem_1_type_opt)
    {
      super(1);
      set(elem_1_t_power, elem_1_type_opt);
    }

    /**
     * Children are taken from the mapping by position, 0 for t_power and 1 for type_opt; the
     * post-increment carries the running position from one child to the next.
     */
    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      int index = 0;
      this.elem_1_t_power = Element_t_power.parse(mapping.getElem(index++), ext, listener);
      this.elem_1_type_opt = Element_type_opt.parse(mapping.getElem(index++), ext, listener);
    }

    /**
     * Both children pass through checkStrict, each under its own field label, before being stored.
     */
    @User
    public void set(Element_t_power elem_1_t_power, Element_type_opt elem_1_type_opt)
    {
      this.elem_1_t_power = checkStrict("elem_1_t_power", elem_1_t_power);
      this.elem_1_type_opt = checkStrict("elem_1_type_opt", elem_1_type_opt);
    }

    /**
     * Tag 1, then t_power, then type_opt; Alt_2.decode reads them in exactly this sequence, so
     * changing the order on one side alone would misread the stream.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(1, 0, 5);
      elem_1_t_power.encode(false, out, ext);
      elem_1_type_opt.encode(false, out, ext);
    }

    /**
     * Java evaluates constructor arguments left to right, so t_power is decoded before type_opt,
     * matching the order encode wrote them.
     */
    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_2(Element_t_power.decode(in, ext), Element_type_opt.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_t_power);
      list.add(elem_1_type_opt);
    }

    @User
    public Element_t_power getElem_1_t_power()
    {
      return elem_1_t_power;
    }

    @User
    public Element_t_power setElem_1_t_power(Element_t_power replacement)
    {
      Element_t_power old = elem_1_t_power;
      this.elem_1_t_power = checkStrict("newElem_1_t_power", replacement);
      return old;
    }

    @User
    public Element_type_opt getElem_1_type_opt()
    {
      return elem_1_type_opt;
    }

    /**
     * Replaces only the type_opt child and returns the previous one; t_power is untouched.
     */
    @User
    public Element_type_opt setElem_1_type_opt(Element_type_opt replacement)
    {
      Element_type_opt old = elem_1_type_opt;
      this.elem_1_type_opt = checkStrict("newElem_1_type_opt", replacement);
      return old;
    }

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
     * Only the leading t_power decides this alternative; the following type_opt is not looked at
     * here.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_power.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * After t_power, type_opt is parsed unconditionally, so a t_power with nothing after it is not
     * accepted as Alt_2 by this method.
     */
    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_t_power elem_1_t_power = Element_t_power.parse(strm, ext, listener);
      Element_type_opt elem_1_type_opt = Element_type_opt.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_t_power, elem_1_type_opt);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_power.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Same sequence as the stream parse but over built elements: the iterator must yield a t_power
     * and then a type_opt.
     */
    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_t_power elem_1_t_power = Element_t_power.semiparse(iterator);
      Element_type_opt elem_1_type_opt = Element_type_opt.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_t_power, elem_1_type_opt);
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
   * Alternative 3: (t_seq, type_opt).
   */
  @User
  public static class Choice_1_Alt_3 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Kept equal to the value passed to super and the tag written by encode.
     */
    public static final int ALT_INDEX = 2;

    /**
     * Same shape as Alt_2 with t_seq in the leading position; the field order is the content order
     * used by every method below.
     */
    Element_t_seq elem_1_t_seq;
    Element_type_opt elem_1_type_opt;

    public Choice_1_Alt_3(Element_t_seq elem_1_t_seq, Element_type_opt elem_1_type_opt)
    {
      super(2);
      set(elem_1_t_seq, elem_1_type_opt);
    }

    /**
     * Mapping positions 0 and 1 supply t_seq and type_opt, taken in turn through the running
     * index.
     */
    Choice_1_Alt_3(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(2);
      int index = 0;
      this.elem_1_t_seq = Element_t_seq.parse(mapping.getElem(index++), ext, listener);
      this.elem_1_type_opt = Element_type_opt.parse(mapping.getElem(index++), ext, listener);
    }

    @User
    public void set(Element_t_seq elem_1_t_seq, Element_type_opt elem_1_type_opt)
    {
      this.elem_1_t_seq = checkStrict("elem_1_t_seq", elem_1_t_seq);
      this.elem_1_type_opt = checkStrict("elem_1_type_opt", elem_1_type_opt);
    }

    /**
     * Tag 2, then t_seq, then type_opt; decode depends on both the tag and this child order.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(2, 0, 5);
      elem_1_t_seq.encode(false, out, ext);
      elem_1_type_opt.encode(false, out, ext);
    }

    /**
     * Left-to-right argument evaluation reads t_seq before type_opt, as encode wrote them.
     */
    static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_3(Element_t_seq.decode(in, ext), Element_type_opt.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_t_seq);
      list.add(elem_1_type_opt);
    }

    @User
    public Element_t_seq getElem_1_t_seq()
    {
      return elem_1_t_seq;
    }

    @User
    public Element_t_seq setElem_1_t_seq(Element_t_seq replacement)
    {
      Element_t_seq old = elem_1_t_seq;
      this.elem_1_t_seq = checkStrict("newElem_1_t_seq", replacement);
      return old;
    }

    @User
    public Element_type_opt getElem_1_type_opt()
    {
      return elem_1_type_opt;
    }

    @User
    public Element_type_opt setElem_1_type_opt(Element_type_opt replacement)
    {
      Element_type_opt old = elem_1_type_opt;
      this.elem_1_type_opt = checkStrict("newElem_1_type_opt", replacement);
      return old;
    }

    static Choice_1_Alt_3 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_3)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomContentException> decodeClosure;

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
     * Only a leading t_seq start element selects this alternative.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_seq.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Reads t_seq and then a required type_opt, in the same order as the fields.
     */
    public static Choice_1_Alt_3 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_t_seq elem_1_t_seq = Element_t_seq.parse(strm, ext, listener);
      Element_type_opt elem_1_type_opt = Element_type_opt.parse(strm, ext, listener);
      return new Choice_1_Alt_3(elem_1_t_seq, elem_1_type_opt);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_seq.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_t_seq elem_1_t_seq = Element_t_seq.semiparse(iterator);
      Element_type_opt elem_1_type_opt = Element_type_opt.semiparse(iterator);
      return new Choice_1_Alt_3(elem_1_t_seq, elem_1_type_opt);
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
   * Alternative 4: (t_map, type_opt, type_opt).
   */
  @User
  public static class Choice_1_Alt_4 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Kept equal to the value passed to super and the tag written by encode.
     */
    public static final int ALT_INDEX = 3;

    /**
     * Three children in content order: t_map, then the first type_opt, then the second type_opt.
     */
    Element_t_map elem_1_t_map;
    Element_type_opt elem_1_type_opt;
    Element_type_opt elem_2_type_opt;

    public Choice_1_Alt_4(Element_t_map elem_1_t_map, Element_type_opt elem_1_type_opt, Element_type_opt elem_2_type_opt)
    {
      super(3);
      set(elem_1_t_map, elem_1_type_opt, elem_2_type_opt);
    }

    /**
     * Mapping positions 0, 1 and 2 give t_map, the first type_opt and the second type_opt; the
     * post-increment moves through them in that order.
     */
    Choice_1_Alt_4(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(3);
      int index = 0;
      this.elem_1_t_map = Element_t_map.parse(mapping.getElem(index++), ext, listener);
      this.elem_1_type_opt = Element_type_opt.parse(mapping.getElem(index++), ext, listener);
      this.elem_2_type_opt = Element_type_opt.parse(mapping.getElem(index++), ext, listener);
    }

    @User
    public void set(Element_t_map elem_1_t_map, Element_type_opt elem_1_type_opt, Element_type_opt elem_2_type_opt)
    {
      this.elem_1_t_map = checkStrict("elem_1_t_map", elem_1_t_map);
      this.elem_1_type_opt = checkStrict("elem_1_type_opt", elem_1_type_opt);
      this.elem_2_type_opt = checkStrict("elem_2_type_opt", elem_2_type_opt);
    }

    /**
     * Tag 3, then t_map and the two type_opt children; Alt_5 writes the same sequence of shapes
     * with tag 4, so the tag alone tells decode which alternative follows.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(3, 0, 5);
      elem_1_t_map.encode(false, out, ext);
      elem_1_type_opt.encode(false, out, ext);
      elem_2_type_opt.encode(false, out, ext);
    }

    static Choice_1_Alt_4 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // Arguments decode left to right: t_map, then the first type_opt, then the second, matching
      // encode.
      return new Choice_1_Alt_4(Element_t_map.decode(in, ext), Element_type_opt.decode(in, ext), Element_type_opt.decode(in, ext));
    }

    /**
     * Appends three children in content order; positions in the list match the field numbering.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_t_map);
      list.add(elem_1_type_opt);
      list.add(elem_2_type_opt);
    }

    @User
    public Element_t_map getElem_1_t_map()
    {
      return elem_1_t_map;
    }

    @User
    public Element_t_map setElem_1_t_map(Element_t_map replacement)
    {
      Element_t_map old = elem_1_t_map;
      this.elem_1_t_map = checkStrict("newElem_1_t_map", replacement);
      return old;
    }

    @User
    public Element_type_opt getElem_1_type_opt()
    {
      return elem_1_type_opt;
    }

    @User
    public Element_type_opt setElem_1_type_opt(Element_type_opt replacement)
    {
      Element_type_opt old = elem_1_type_opt;
      this.elem_1_type_opt = checkStrict("newElem_1_type_opt", replacement);
      return old;
    }

    @User
    public Element_type_opt getElem_2_type_opt()
    {
      return elem_2_type_opt;
    }

    /**
     * Replaces only the second type_opt and returns the previous one; the first keeps its value.
     */
    @User
    public Element_type_opt setElem_2_type_opt(Element_type_opt replacement)
    {
      Element_type_opt old = elem_2_type_opt;
      this.elem_2_type_opt = checkStrict("newElem_2_type_opt", replacement);
      return old;
    }

    static Choice_1_Alt_4 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_4)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomContentException> decodeClosure;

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
     * A leading t_map start element alone selects this alternative; the two type_opt children are
     * not checked here.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_map.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * After a t_map, two type_opt elements are read back to back; the first one read becomes
     * elem_1_type_opt and the second elem_2_type_opt.
     */
    public static Choice_1_Alt_4 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_t_map elem_1_t_map = Element_t_map.parse(strm, ext, listener);
      Element_type_opt elem_1_type_opt = Element_type_opt.parse(strm, ext, listener);
      Element_type_opt elem_2_type_opt = Element_type_opt.parse(strm, ext, listener);
      return new Choice_1_Alt_4(elem_1_t_map, elem_1_type_opt, elem_2_type_opt);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_map.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * The iterator must yield t_map followed by two type_opt elements, taken in that order.
     */
    static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_t_map elem_1_t_map = Element_t_map.semiparse(iterator);
      Element_type_opt elem_1_type_opt = Element_type_opt.semiparse(iterator);
      Element_type_opt elem_2_type_opt = Element_type_opt.semiparse(iterator);
      return new Choice_1_Alt_4(elem_1_t_map, elem_1_type_opt, elem_2_type_opt);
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
   * Alternative 5: (t_rel, type_opt, type_opt).
   */
  @User
  public static class Choice_1_Alt_5 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Kept equal to the value passed to super and the tag written by encode.
     */
    public static final int ALT_INDEX = 4;

    /**
     * Same three-child shape as Alt_4 with t_rel in the leading position.
     */
    Element_t_rel elem_1_t_rel;
    Element_type_opt elem_1_type_opt;
    Element_type_opt elem_2_type_opt;

    public Choice_1_Alt_5(Element_t_rel elem_1_t_rel, Element_type_opt elem_1_type_opt, Element_type_opt elem_2_type_opt)
    {
      super(4);
      set(elem_1_t_rel, elem_1_type_opt, elem_2_type_opt);
    }

    Choice_1_Alt_5(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(4);
      int index = 0;
      // Positions 0, 1 and 2 of the mapping supply t_rel and the two type_opt children, in that
      // order.
      this.elem_1_t_rel = Element_t_rel.parse(mapping.getElem(index++), ext, listener);
      this.elem_1_type_opt = Element_type_opt.parse(mapping.getElem(index++), ext, listener);
      this.elem_2_type_opt = Element_type_opt.parse(mapping.getElem(index++), ext, listener);
    }

    @User
    public void set(Element_t_rel elem_1_t_rel, Element_type_opt elem_1_type_opt, Element_type_opt elem_2_type_opt)
    {
      this.elem_1_t_rel = checkStrict("elem_1_t_rel", elem_1_t_rel);
      this.elem_1_type_opt = checkStrict("elem_1_type_opt", elem_1_type_opt);
      this.elem_2_type_opt = checkStrict("elem_2_type_opt", elem_2_type_opt);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Tag 4 separates this from the identically shaped Alt_4 in the binary form; the children
      // follow in field order.
      out.writeInt(4, 0, 5);
      elem_1_t_rel.encode(false, out, ext);
      elem_1_type_opt.encode(false, out, ext);
      elem_2_type_opt.encode(false, out, ext);
    }

    static Choice_1_Alt_5 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // Left-to-right argument evaluation keeps the decode order equal to the encode order.
      return new Choice_1_Alt_5(Element_t_rel.decode(in, ext), Element_type_opt.decode(in, ext), Element_type_opt.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_t_rel);
      list.add(elem_1_type_opt);
      list.add(elem_2_type_opt);
    }

    @User
    public Element_t_rel getElem_1_t_rel()
    {
      return elem_1_t_rel;
    }

    @User
    public Element_t_rel setElem_1_t_rel(Element_t_rel replacement)
    {
      Element_t_rel old = elem_1_t_rel;
      this.elem_1_t_rel = checkStrict("newElem_1_t_rel", replacement);
      return old;
    }

    @User
    public Element_type_opt getElem_1_type_opt()
    {
      return elem_1_type_opt;
    }

    @User
    public Element_type_opt setElem_1_type_opt(Element_type_opt replacement)
    {
      Element_type_opt old = elem_1_type_opt;
      this.elem_1_type_opt = checkStrict("newElem_1_type_opt", replacement);
      return old;
    }

    @User
    public Element_type_opt getElem_2_type_opt()
    {
      return elem_2_type_opt;
    }

    @User
    public Element_type_opt setElem_2_type_opt(Element_type_opt replacement)
    {
      Element_type_opt old = elem_2_type_opt;
      this.elem_2_type_opt = checkStrict("newElem_2_type_opt", replacement);
      return old;
    }

    static Choice_1_Alt_5 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_5)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_5, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_5 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_5.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_5 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_5.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_5, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_5 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_5.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // Only a leading t_rel start element selects this alternative.
      if (Element_t_rel.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Reads t_rel and then two type_opt in sequence, the first one read becoming elem_1_type_opt.
     */
    public static Choice_1_Alt_5 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_t_rel elem_1_t_rel = Element_t_rel.parse(strm, ext, listener);
      Element_type_opt elem_1_type_opt = Element_type_opt.parse(strm, ext, listener);
      Element_type_opt elem_2_type_opt = Element_type_opt.parse(strm, ext, listener);
      return new Choice_1_Alt_5(elem_1_t_rel, elem_1_type_opt, elem_2_type_opt);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_rel.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_t_rel elem_1_t_rel = Element_t_rel.semiparse(iterator);
      Element_type_opt elem_1_type_opt = Element_type_opt.semiparse(iterator);
      Element_type_opt elem_2_type_opt = Element_type_opt.semiparse(iterator);
      return new Choice_1_Alt_5(elem_1_t_rel, elem_1_type_opt, elem_2_type_opt);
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
   * Alternative 6: (type).
   */
  @User
  public static class Choice_1_Alt_6 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Kept equal to the value passed to super and the tag written by encode.
     */
    public static final int ALT_INDEX = 5;

    Element_type elem_1_type;

    public Choice_1_Alt_6(Element_type elem_1_type)
    {
      super(5);
      set(elem_1_type);
    }

    Choice_1_Alt_6(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(5);
      // As in Alt_1, the mapping it received goes straight to Element_type.parse rather than a
      // child picked with getElem.
      elem_1_type = Element_type.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_type elem_1_type)
    {
      this.elem_1_type = checkStrict("elem_1_type", elem_1_type);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Tag 5, the top of the range 0..5, followed by the single type child.
      out.writeInt(5, 0, 5);
      elem_1_type.encode(false, out, ext);
    }

    static Choice_1_Alt_6 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_6(Element_type.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_type);
    }

    @User
    public Element_type getElem_1_type()
    {
      return elem_1_type;
    }

    @User
    public Element_type setElem_1_type(Element_type replacement)
    {
      Element_type old = elem_1_type;
      this.elem_1_type = checkStrict("newElem_1_type", replacement);
      return old;
    }

    static Choice_1_Alt_6 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_6)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_6, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_6 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_6.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_6 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_6.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_6, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_6 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_6.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // Tried last by Choice_1.parse and Choice_1.semiparse, so it is reached only when the head
      // starts none of the other five leading elements.
      if (Element_type.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_6 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_type elem_1_type = Element_type.parse(strm, ext, listener);
      return new Choice_1_Alt_6(elem_1_type);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_type.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_type elem_1_type = Element_type.semiparse(iterator);
      return new Choice_1_Alt_6(elem_1_type);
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
   * The node's whole content; getChoice_1 and setChoice_1 are the public way to read and replace
   * it.
   */
  Choice_1 choice_1;

  /**
   * initAttrs() runs before set; the anonymous subclass made by the SAX parse below overrides
   * initAttrs() so that this call loads the parsed attributes into the new node.
   */
  public Element_type_atom(Choice_1 choice_1)
  {
    super(name);
    initAttrs();
    set(choice_1);
  }

  /**
   * DOM path: the DTD matches the DOM element's children to a content mapping whose first entry
   * holds the chosen alternative, which Choice_1.parse then turns into the matching Choice_1
   * subclass.
   */
  private Element_type_atom(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.choice_1 = Choice_1.parse(mapping.getElem(index++), ext, listener);
  }

  /**
   * Takes a mapping that stands for a whole type_atom, extracts that DOM element, and builds the
   * node through the DOM constructor.
   */
  Element_type_atom(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  /**
   * Semiparsing without attributes; it delegates with a null attribute set.
   */
  @SafeVarargs
  public Element_type_atom(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Builds a node from child elements that already exist. Attributes, when given, are applied
   * first, then initAttrs(); exactly one alternative is formed from the front of the elements. For
   * example, given t_seq, type_opt and type, Alt_3 consumes the first two and the leftover type
   * makes the constructor throw "expected end, found <type>".
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_type_atom(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Choice_1 choice_1 = Choice_1.semiparse(iterator);
    set(choice_1);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * Replaces the whole content, possibly with a different alternative, after checkStrict.
   */
  public void set(Choice_1 choice_1)
  {
    this.choice_1 = checkStrict("choice_1", choice_1);
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // The element adds nothing of its own to the binary form; the choice writes its tag and
    // children, so a type_atom encodes exactly as its choice does.
    choice_1.encode(false, out, ext);
  }

  static Element_type_atom decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Mirror of encode: the choice is decoded and wrapped through the public constructor, so
    // initAttrs() runs just as for a newly built node.
    return new Element_type_atom(Choice_1.decode(in, ext));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Lists the chosen alternative's children rather than the choice object, so the list grows by
    // one element for Alt_1 and Alt_6, by two for Alt_2 and Alt_3, and by three for Alt_4 and
    // Alt_5.
    choice_1.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Choice_1 getChoice_1()
  {
    return choice_1;
  }

  @User
  public Choice_1 setChoice_1(Choice_1 replacement)
  {
    // Returns the previous choice, which may belong to another alternative than the replacement.
    Choice_1 old = choice_1;
    this.choice_1 = checkStrict("newChoice_1", replacement);
    return old;
  }

  /**
   * Static entry point for the DOM path, used where a method reference or factory call is needed
   * instead of the private constructor.
   */
  static Element_type_atom parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_type_atom(dom, ext, listener);
  }

  static Element_type_atom parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_type_atom(content, ext, listener);
  }

  /**
   * Element-level factory objects, created on the first getter call and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_type_atom, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_type_atom, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_type_atom, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_type_atom, Element, Extension, TDOMException>()
      {
        @Override
        public Element_type_atom newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_type_atom.parse(mapping, ext, listener);
        }

        @Override
        public Element_type_atom newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_type_atom.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_type_atom, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_type_atom, Extension, TdomContentException>()
      {
        @Override
        public Element_type_atom newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_type_atom.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * The body is empty, so attributes passed in are dropped; both the semiparsing constructor and
   * the SAX override leave no attribute state behind.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Zero or more consecutive type_atom elements, looping while the next start tag is type_atom; an
   * empty array results when the first one is missing.
   */
  static Element_type_atom[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_type_atom> content = new ArrayList<Element_type_atom>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_type_atom[content.size()]);
  }

  /**
   * At least one type_atom is required: the first parse runs without lookahead, so a missing one
   * fails there.
   */
  static Element_type_atom[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_type_atom> content = new ArrayList<Element_type_atom>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_type_atom[content.size()]);
  }

  static Element_type_atom parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Iterator forms of the repetition helpers, matching already built elements by tag index instead
   * of parsing events.
   */
  static Element_type_atom[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_type_atom> content = new ArrayList<Element_type_atom>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_type_atom[content.size()]);
  }

  static Element_type_atom[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_type_atom> content = new ArrayList<Element_type_atom>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_type_atom[content.size()]);
  }

  @Opt
  static Element_type_atom semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Matches only a start tag named type_atom; ext and allow_eof are not consulted, so unlike
   * Choice_1.lookahead a pending end element never counts as a match here.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  public static Element_type_atom parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Start location is taken before the start tag is consumed, so the recorded span begins at the
    // opening tag.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Choice_1 choice_1 = Choice_1.parse(strm, ext, listener);
    // End location is taken after the content has been parsed but before the end tag is consumed.
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // An anonymous subclass is used because the constructor calls initAttrs(); overriding it here
    // feeds the captured start-tag attributes into the node during construction.
    Element_type_atom result = new Element_type_atom(choice_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is optional; when present it is told about this element only after its content
    // has been parsed and its location set.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Compares the next built element's tag index instead of its name; allow_eof is ignored, so an
    // empty iterator simply gives false.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Consumes the next element only when its tag index matches, then casts it; on a mismatch
   * nothing is consumed and the message names both the expected and the found tag.
   */
  static Element_type_atom semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_type_atom)iterator.next();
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
   * There are no required attributes to check, so the node itself is returned unchanged.
   */
  public final Element_type_atom checkRequiredAttrs()
  {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_type_atom.class);
  }
}
