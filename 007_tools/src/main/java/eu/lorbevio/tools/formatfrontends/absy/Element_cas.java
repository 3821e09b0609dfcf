/*
 * Models the cas element: one of number, ref or literal, followed by one append. It converts cas
 * between DOM, a SAX stream, a list of built elements and a binary encoding. The first part is
 * held as a Choice_1, an abstract wrapper with three subclasses that each hold one child and carry
 * alternative index 0, 1 or 2. Parsing tries number, ref and literal in that order. In binary form
 * each alternative writes its index before its child, and Choice_1.decode reads that index to pick
 * which subclass decodes the rest.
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
 * Representation of &lt;cas&gt; nodes.
 *
 * {@content <!ELEMENT cas ((number | ref | literal), append)>}
 */
@User
public class Element_cas
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  public static final int TAG_INDEX = 39;

  public static final String TAG_NAME = "cas";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((number | ref | literal)) of Element_cas; altIndex 0 .. 2 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * altIndex decides what isAlt_n and toAlt_n report. Each subclass passes its own constant
     * here, equal to its ALT_INDEX.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // Reads the index that the subclass encode wrote, in range 0 to 2, and then lets that
      // subclass read only its child. For a ref the stream holds 1 and then the ref, so case 1
      // runs Choice_1_Alt_2.decode.
      switch (in.readInt(0, 2))
      {
      case 0:
        return Choice_1_Alt_1.decode(in, ext);
      case 1:
        return Choice_1_Alt_2.decode(in, ext);
      case 2:
        return Choice_1_Alt_3.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    static Choice_1 parse(ContentMapping mapping, Extension ext,
                          TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping's index says which alternative the DTD matched, and getAlt gives that
      // alternative's own content; an index outside 0 to 2 ends at the final return null.
      switch (mapping.getIndex())
      {
      case 0:
        return new Choice_1_Alt_1(mapping.getAlt(), ext, listener);
      case 1:
        return new Choice_1_Alt_2(mapping.getAlt(), ext, listener);
      case 2:
        return new Choice_1_Alt_3(mapping.getAlt(), ext, listener);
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
    public final Choice_1_Alt_1 toAlt_1()
    {
      // Gives null rather than throwing when another alternative is held, so callers test isAlt_1
      // first or handle null.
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
    public static Choice_1 alt_1(Element_number elem_1_number)
    {
      // One static factory per alternative, so callers can build a choice without naming the
      // subclasses.
      return new Choice_1_Alt_1(elem_1_number);
    }

    @User
    public static Choice_1 alt_2(Element_ref elem_1_ref)
    {
      return new Choice_1_Alt_2(elem_1_ref);
    }

    @User
    public static Choice_1 alt_3(Element_literal elem_1_literal)
    {
      return new Choice_1_Alt_3(elem_1_literal);
    }


    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
    {
      // Created lazily on first use and then reused. It sends DOM mappings and SAX streams to the
      // static parse methods of Choice_1, which pick the alternative.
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
        // Same lazy creation; the closure defers to Choice_1.decode, which reads the alternative
        // index first.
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


    static Choice_1[] parseStar(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // Zero or more choices: loops while any of the three alternatives can start.
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1[] parsePlus(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // One or more: the first parse runs unconditionally, so with nothing matching, parse throws
      // instead of returning an empty array.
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
      // Null when no alternative can start here.
      if (lookahead(strm, ext, false))
        return parse(strm, ext, listener);
      else
        return null;
    }

    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // Iterator form of parseStar: keeps taking built number, ref or literal elements while one
      // is next.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      // With allow_eof set, an end tag ahead also counts as true. Otherwise the result is true
      // only if a number, ref or literal start tag is next.
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_number.lookahead(strm, ext, false))
        return true;
      if (Element_ref.lookahead(strm, ext, false))
        return true;
      if (Element_literal.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Tries number, then ref, then literal, and parses the first alternative whose lookahead
      // matches. If none matches, the TDOMException carries the stream's head text.
      if (Choice_1_Alt_1.lookahead(strm, ext, false))
        return Choice_1_Alt_1.parse(strm, ext, listener);
      if (Choice_1_Alt_2.lookahead(strm, ext, false))
        return Choice_1_Alt_2.parse(strm, ext, listener);
      if (Choice_1_Alt_3.lookahead(strm, ext, false))
        return Choice_1_Alt_3.parse(strm, ext, listener);
      throw new TDOMException(strm.headToString());
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      // With allow_eof set, an exhausted list counts as a match.
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_number.lookahead(iterator, false))
        return true;
      if (Element_ref.lookahead(iterator, false))
        return true;
      if (Element_literal.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Same order as the SAX parse. The error names the next element, or says "(end of content)"
      // when the list is used up, as happens for cas(append) after the append is taken.
      if (Choice_1_Alt_1.lookahead(iterator, false))
        return Choice_1_Alt_1.semiparse(iterator);
      if (Choice_1_Alt_2.lookahead(iterator, false))
        return Choice_1_Alt_2.semiparse(iterator);
      if (Choice_1_Alt_3.lookahead(iterator, false))
        return Choice_1_Alt_3.semiparse(iterator);
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    /**
     * Each alternative overrides host and identify with its own call, so the overload chosen
     * depends on the concrete subclass.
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
   * Alternative 1: (number).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Same value as the subclass passes to super and as its encode writes first.
     */
    public static final int ALT_INDEX = 0;

    /**
     * The number child of this alternative.
     */
    Element_number elem_1_number;

    public Choice_1_Alt_1(Element_number elem_1_number)
    {
      super(0);
      set(elem_1_number);
    }

    /**
     * Parses from the DOM mapping of this alternative; unlike set, this path does not call
     * checkStrict.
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
      // Writes index 0 in range 0 to 2 before the number. Choice_1.decode reads that index, so
      // decode below reads only the number.
      out.writeInt(0, 0, 2);
      elem_1_number.encode(false, out, ext);
    }

    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // Call only after Choice_1.decode has consumed the index; otherwise the index would be read
      // as part of the number.
      return new Choice_1_Alt_1(Element_number.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the number itself. Element_cas delegates here, so its snapshot lists the chosen child
      // rather than this wrapper.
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
      // If checkStrict throws, the old number stays in place.
      this.elem_1_number = checkStrict("newElem_1_number", replacement);
      return old;
    }

    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Goes back through Choice_1.parse and casts the result: a mapping whose index names ref or
      // literal gives a ClassCastException here.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // True only when a number start tag is next.
      if (Element_number.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Has no check of its own; Choice_1.parse calls it only after this class's lookahead
      // matched.
      Element_number elem_1_number = Element_number.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_number);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      // Matches a built number by its tag number.
      if (Element_number.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Element_number.semiparse throws if the next built element is not a number.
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
   * Alternative 2: (ref).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 1, used by super, isAlt_2, toAlt_2 and encode.
     */
    public static final int ALT_INDEX = 1;

    Element_ref elem_1_ref;

    public Choice_1_Alt_2(Element_ref elem_1_ref)
    {
      super(1);
      set(elem_1_ref);
    }

    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      // Parses the ref from this alternative's DOM mapping without checkStrict.
      elem_1_ref = Element_ref.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_ref elem_1_ref)
    {
      this.elem_1_ref = checkStrict("elem_1_ref", elem_1_ref);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Index 1, then the ref, in the same layout as the number alternative.
      out.writeInt(1, 0, 2);
      elem_1_ref.encode(false, out, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // Reads only the ref; the index was consumed by Choice_1.decode.
      return new Choice_1_Alt_2(Element_ref.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Lists the ref child itself.
      list.add(elem_1_ref);
    }

    @User
    public Element_ref getElem_1_ref()
    {
      return elem_1_ref;
    }

    @User
    public Element_ref setElem_1_ref(Element_ref replacement)
    {
      Element_ref old = elem_1_ref;
      this.elem_1_ref = checkStrict("newElem_1_ref", replacement);
      return old;
    }

    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Casting fails with ClassCastException when the mapping chose number or literal.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // True only when a ref start tag is next.
      if (Element_ref.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_ref elem_1_ref = Element_ref.parse(strm, ext, listener);
      // Choice_1.parse reaches this only after number failed to match and ref matched.
      return new Choice_1_Alt_2(elem_1_ref);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_ref.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Takes the next built element if it is a ref, otherwise Element_ref.semiparse throws.
      Element_ref elem_1_ref = Element_ref.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_ref);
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
   * Alternative 3: (literal).
   */
  @User
  public static class Choice_1_Alt_3 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 2, the top of the range 0 to 2 used by writeInt and readInt.
     */
    public static final int ALT_INDEX = 2;

    Element_literal elem_1_literal;

    public Choice_1_Alt_3(Element_literal elem_1_literal)
    {
      super(2);
      set(elem_1_literal);
    }

    Choice_1_Alt_3(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(2);
      // Parses the literal from this alternative's DOM mapping without checkStrict.
      elem_1_literal = Element_literal.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_literal elem_1_literal)
    {
      this.elem_1_literal = checkStrict("elem_1_literal", elem_1_literal);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Index 2, then the literal.
      out.writeInt(2, 0, 2);
      elem_1_literal.encode(false, out, ext);
    }

    static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // Reads only the literal, after Choice_1.decode has read index 2.
      return new Choice_1_Alt_3(Element_literal.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_literal);
    }

    @User
    public Element_literal getElem_1_literal()
    {
      return elem_1_literal;
    }

    @User
    public Element_literal setElem_1_literal(Element_literal replacement)
    {
      Element_literal old = elem_1_literal;
      this.elem_1_literal = checkStrict("newElem_1_literal", replacement);
      return old;
    }

    static Choice_1_Alt_3 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Casting fails with ClassCastException when the mapping chose number or ref.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // True only when a literal start tag is next.
      if (Element_literal.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_3 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Reached from Choice_1.parse only when neither number nor ref matched first.
      Element_literal elem_1_literal = Element_literal.parse(strm, ext, listener);
      return new Choice_1_Alt_3(elem_1_literal);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_literal.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_literal elem_1_literal = Element_literal.semiparse(iterator);
      return new Choice_1_Alt_3(elem_1_literal);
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
   * The chosen first child; either field's getter returns the stored object itself.
   */
  Choice_1 choice_1;
  /**
   * The required trailing append child.
   */
  Element_append elem_1_append;

  public Element_cas(Choice_1 choice_1, Element_append elem_1_append)
  {
    // super(name) then initAttrs(); as in parse, an anonymous subclass can override that hook to
    // apply captured attributes.
    super(name);
    initAttrs();
    set(choice_1, elem_1_append);
  }

  private Element_cas(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    // The mapping's slot 0 holds the choice and slot 1 the append; index++ reads them in that
    // order.
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    // Choice_1.parse uses this slot's index to pick the alternative.
    this.choice_1 = Choice_1.parse(mapping.getElem(index++), ext, listener);
    this.elem_1_append = Element_append.parse(mapping.getElem(index++), ext, listener);
  }

  Element_cas(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_cas(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Expects exactly one of number, ref or literal, then one append, then nothing. For (ref,
   * append) it builds a Choice_1_Alt_2 around the ref. For (append) Choice_1.semiparse throws
   * naming append. For (number, append, number) the leftover number raises "expected end".
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_cas(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Choice_1 choice_1 = Choice_1.semiparse(iterator);
    Element_append elem_1_append = Element_append.semiparse(iterator);
    set(choice_1, elem_1_append);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Choice_1 choice_1, Element_append elem_1_append)
  {
    // choice_1 is stored before elem_1_append is checked, so if the append check throws, the new
    // choice stays stored.
    this.choice_1 = checkStrict("choice_1", choice_1);
    this.elem_1_append = checkStrict("elem_1_append", elem_1_append);
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Order matters: decode reads the choice, with its leading index, before the append.
    choice_1.encode(false, out, ext);
    elem_1_append.encode(false, out, ext);
  }

  static Element_cas decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Java evaluates arguments left to right, so Choice_1.decode reads before
    // Element_append.decode, matching the order encode writes.
    return new Element_cas(Choice_1.decode(in, ext), Element_append.decode(in, ext));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Delegates to the choice so the list gets the chosen number, ref or literal element itself,
    // followed by the append: two entries in all.
    choice_1.__dumpElementSnapshot(list);
    list.add(elem_1_append);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Choice_1 getChoice_1()
  {
    // Returns the stored choice; use isAlt_n or toAlt_n to reach its child.
    return choice_1;
  }

  @User
  public Choice_1 setChoice_1(Choice_1 replacement)
  {
    // The replacement may hold any alternative, whichever one was there before.
    Choice_1 old = choice_1;
    this.choice_1 = checkStrict("newChoice_1", replacement);
    return old;
  }

  @User
  public Element_append getElem_1_append()
  {
    return elem_1_append;
  }

  @User
  public Element_append setElem_1_append(Element_append replacement)
  {
    Element_append old = elem_1_append;
    // If checkStrict throws, the old append stays in place.
    this.elem_1_append = checkStrict("newElem_1_append", replacement);
    return old;
  }

  static Element_cas parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_cas(dom, ext, listener);
  }

  static Element_cas parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_cas(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_cas, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_cas, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_cas, Element, Extension, TDOMException> getParseClosure()
  {
    // Created on first call and reused; it sends DOM mappings and SAX streams to the static parse
    // methods below.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_cas, Element, Extension, TDOMException>()
      {
        @Override
        public Element_cas newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_cas.parse(mapping, ext, listener);
        }

        @Override
        public Element_cas newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_cas.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_cas, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_cas, Extension, TdomContentException>()
      {
        @Override
        public Element_cas newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_cas.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * cas has no attributes, so those given here are not kept.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_cas[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_cas> content = new ArrayList<Element_cas>();
    // Zero or more cas: an empty array when no cas start tag is ahead.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_cas[content.size()]);
  }

  static Element_cas[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_cas> content = new ArrayList<Element_cas>();
    // One or more: the first parse runs without lookahead, so a missing first cas is reported by
    // parse.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_cas[content.size()]);
  }

  static Element_cas parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Null when no cas start tag is next.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_cas[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_cas> content = new ArrayList<Element_cas>();
    // Collects consecutive built cas elements from the iterator.
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_cas[content.size()]);
  }

  static Element_cas[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_cas> content = new ArrayList<Element_cas>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_cas[content.size()]);
  }

  @Opt
  static Element_cas semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // ext and allow_eof are not used; only a start tag named cas counts.
    return strm.lookaheadStartElement(name);
  }

  public static Element_cas parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Reads the start tag, the choice, the append and the end tag in that order. The location span
    // runs from before the start tag to before the end tag, and the listener sees the result only
    // after its location is set.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Choice_1 choice_1 = Choice_1.parse(strm, ext, listener);
    Element_append elem_1_append = Element_append.parse(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass applies the captured attrs through the constructor's initAttrs()
    // call.
    Element_cas result = new Element_cas(choice_1, elem_1_append)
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

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Recognises a built cas by tag number and is false once the list is used up.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_cas semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Builds nothing: it takes and casts the next element when its tag number matches, and
    // otherwise throws, naming what it found.
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_cas)iterator.next();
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

  public final Element_cas checkRequiredAttrs()
  {
    // Nothing to check, since cas declares no attributes.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the element name with this class, making a new info object on every call.
    return new TypedDTD.ElementInfo(name, Element_cas.class);
  }
}
