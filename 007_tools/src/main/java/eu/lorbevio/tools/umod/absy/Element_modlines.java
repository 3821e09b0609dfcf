/*
 * Represents a modlines element and converts it between four forms: SAX event streams, DOM
 * elements reached through a content mapping, lists of already built element objects, and a
 * compact binary encoding. The content is any number of children, including none, each of which is
 * one of seven element kinds in any order. Each child is wrapped in a Choice_1 subclass,
 * Choice_1_Alt_1 to Choice_1_Alt_7, whose altIndex 0 to 6 drives both the typed accessors and the
 * tag written before the child when encoding. Parsing peeks with lookahead before it consumes
 * anything, and the star loops keep parsing while some alternative, tried in declaration order,
 * accepts the next item. Static parse and decode closures are built on first use and cached, so
 * generic runtime helpers can construct these types, and host and identify give visitors and
 * matchers a dispatch on the concrete node type.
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
 * Representation of &lt;modlines&gt; nodes.
 *
 * {@content <!ELEMENT modlines ((visitordecl | extdecl | toplevelclass | classextension | typedef | interfaces | enumdef)*)>}
 */
@User
public class Element_modlines
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Tag number returned by getTagIndex for every instance of this class; the iterator-based
   * lookahead and semiparse at the end of the class compare element tag numbers against it rather
   * than comparing names.
   */
  public static final int TAG_INDEX = 1;

  public static final String TAG_NAME = "modlines";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Qualified name built from TAG_NAME alone; the constructors pass it to the superclass, the SAX
   * path matches start and end tags against it, and the semiparse error messages print it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((visitordecl | extdecl | toplevelclass | classextension | typedef | interfaces | enumdef)) of Element_modlines; altIndex 0 .. 6 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Stores the alternative number in the TypedChoice superclass; each alternative class below
     * passes the same value that its ALT_INDEX constant, its encode tag and the isAlt and toAlt
     * tests use.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative tag that one of the encode methods wrote, constrained to the range
     * 0..6, and lets the matching alternative read the child that follows. Example: bytes written
     * by Choice_1_Alt_3.encode begin with tag 2, so case 2 calls Choice_1_Alt_3.decode, which
     * reads an Element_toplevelclass and wraps it.
     */
    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      switch (in.readInt(0, 6))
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
      case 6:
        return Choice_1_Alt_7.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    /**
     * DOM path: getIndex() tells which of the seven alternatives the DOM content matched, and
     * getAlt() is the sub-mapping handed to that alternative's package constructor, which parses
     * the single child element from it. Index 4, for example, builds a Choice_1_Alt_5 holding a
     * typedef.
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
      case 6:
        return new Choice_1_Alt_7(mapping.getAlt(), ext, listener);
      }
      return null; /* Should never happen */
    }

    /**
     * True when this choice holds a visitordecl; altIndex was fixed by the constructor and never
     * changes afterwards in the code shown.
     */
    @User
    public final boolean isAlt_1()
    {
      return altIndex == 0;
    }

    /**
     * Typed view of this choice, or null when another alternative is held; among the classes in
     * this file only Choice_1_Alt_1 passes index 0, so the cast matches the test.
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

    /**
     * Index 1 corresponds to the extdecl alternative.
     */
    @User
    public final boolean isAlt_2()
    {
      return altIndex == 1;
    }

    /**
     * Returns null unless this choice holds an extdecl.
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

    /**
     * Index 2 corresponds to the toplevelclass alternative.
     */
    @User
    public final boolean isAlt_3()
    {
      return altIndex == 2;
    }

    /**
     * Returns null unless this choice holds a toplevelclass.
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

    /**
     * Index 3 corresponds to the classextension alternative.
     */
    @User
    public final boolean isAlt_4()
    {
      return altIndex == 3;
    }

    /**
     * Returns null unless this choice holds a classextension.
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
     * Index 4 corresponds to the typedef alternative.
     */
    @User
    public final boolean isAlt_5()
    {
      return altIndex == 4;
    }

    /**
     * Returns null unless this choice holds a typedef.
     */
    @User
    @Opt
    public final Choice_1_Alt_5 toAlt_5()
    {
      if (altIndex == 4)
        return (Choice_1_Alt_5)this;
      else
        return null;
    }

    /**
     * Index 5 corresponds to the interfaces alternative.
     */
    @User
    public final boolean isAlt_6()
    {
      return altIndex == 5;
    }

    /**
     * Returns null unless this choice holds an interfaces element.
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
     * Index 6, the highest allowed, corresponds to the enumdef alternative.
     */
    @User
    public final boolean isAlt_7()
    {
      return altIndex == 6;
    }

    /**
     * Returns null unless this choice holds an enumdef.
     */
    @User
    @Opt
    public final Choice_1_Alt_7 toAlt_7()
    {
      if (altIndex == 6)
        return (Choice_1_Alt_7)this;
      else
        return null;
    }

    /**
     * Factory for the visitordecl alternative; the argument reaches set through the public
     * constructor, so checkStrict sees it before it is stored.
     */
    @User
    public static Choice_1 alt_1(Element_visitordecl elem_1_visitordecl)
    {
      return new Choice_1_Alt_1(elem_1_visitordecl);
    }

    /**
     * Factory for the extdecl alternative, altIndex 1, checked the same way.
     */
    @User
    public static Choice_1 alt_2(Element_extdecl elem_1_extdecl)
    {
      return new Choice_1_Alt_2(elem_1_extdecl);
    }

    /**
     * Factory for the toplevelclass alternative, altIndex 2.
     */
    @User
    public static Choice_1 alt_3(Element_toplevelclass elem_1_toplevelclass)
    {
      return new Choice_1_Alt_3(elem_1_toplevelclass);
    }

    /**
     * Factory for the classextension alternative, altIndex 3.
     */
    @User
    public static Choice_1 alt_4(Element_classextension elem_1_classextension)
    {
      return new Choice_1_Alt_4(elem_1_classextension);
    }

    /**
     * Factory for the typedef alternative, altIndex 4.
     */
    @User
    public static Choice_1 alt_5(Element_typedef elem_1_typedef)
    {
      return new Choice_1_Alt_5(elem_1_typedef);
    }

    /**
     * Factory for the interfaces alternative, altIndex 5.
     */
    @User
    public static Choice_1 alt_6(Element_interfaces elem_1_interfaces)
    {
      return new Choice_1_Alt_6(elem_1_interfaces);
    }

    /**
     * Factory for the enumdef alternative, altIndex 6.
     */
    @User
    public static Choice_1 alt_7(Element_enumdef elem_1_enumdef)
    {
      return new Choice_1_Alt_7(elem_1_enumdef);
    }


    /**
     * Filled on the first call to getParseClosure and returned unchanged on every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    /**
     * Filled on the first call to getDecodeClosure and reused afterwards.
     */
    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

    /**
     * Gives generic runtime helpers, such as TypedElement.parseStar in the DOM constructor of
     * Element_modlines, one object that forwards both DOM mappings and SAX streams to the static
     * parse methods of Choice_1.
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
     * Same lazy caching for the binary side; decodeStar in Element_modlines.decode calls
     * newInstance once per encoded choice.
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
     * Collects choices until the next event starts none of the seven child elements. It returns an
     * empty array when the first event already fails to match, for example when the stream is
     * positioned at the closing tag of modlines.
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
     * One-or-more form: the first choice is parsed without a lookahead check, so when no
     * alternative matches, parse throws a TDOMException instead of returning an empty array.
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
     * Returns null instead of throwing when the next event begins none of the alternatives.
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
     * The same star loop over already built element objects; it stops at the first element whose
     * tag fits no alternative and leaves that element in the iterator, where the varargs
     * constructor of Element_modlines detects it.
     */
    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    /**
     * At least one element is required; the first semiparse call throws when the iterator holds
     * nothing that fits.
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

    /**
     * Null when the next element fits no alternative or the iterator is empty.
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
     * Peeks without consuming anything. With allow_eof a pending end tag also counts as a match,
     * and then the seven element checks run in the DTD's order; every call in this file passes
     * false.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_visitordecl.lookahead(strm, ext, false))
        return true;
      if (Element_extdecl.lookahead(strm, ext, false))
        return true;
      if (Element_toplevelclass.lookahead(strm, ext, false))
        return true;
      if (Element_classextension.lookahead(strm, ext, false))
        return true;
      if (Element_typedef.lookahead(strm, ext, false))
        return true;
      if (Element_interfaces.lookahead(strm, ext, false))
        return true;
      if (Element_enumdef.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Commits to the first alternative whose lookahead succeeds, so the order of the checks
     * decides the result only if two element lookaheads accept the same event. When none accepts,
     * the exception message is the head of the stream as text.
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
      if (Choice_1_Alt_7.lookahead(strm, ext, false))
        return Choice_1_Alt_7.parse(strm, ext, listener);
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator counterpart of the SAX lookahead; with allow_eof an exhausted iterator counts as a
     * match.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_visitordecl.lookahead(iterator, false))
        return true;
      if (Element_extdecl.lookahead(iterator, false))
        return true;
      if (Element_toplevelclass.lookahead(iterator, false))
        return true;
      if (Element_classextension.lookahead(iterator, false))
        return true;
      if (Element_typedef.lookahead(iterator, false))
        return true;
      if (Element_interfaces.lookahead(iterator, false))
        return true;
      if (Element_enumdef.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes one element through the first matching alternative. The error names the next
     * element, or says (end of content) when nothing is left, so the message is never built from a
     * missing element.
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
      if (Choice_1_Alt_7.lookahead(iterator, false))
        return Choice_1_Alt_7.semiparse(iterator);
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    /**
     * Dispatches to the Visitor overload for Choice_1, because this is typed as Choice_1 here;
     * each alternative overrides host to reach the overload for its own class.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Same dispatch for matchers, calling the action overload for Choice_1.
     */
    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 1: (visitordecl).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the index passed to super and the tag that encode writes; Choice_1.decode maps tag 0
     * back to this class.
     */
    public static final int ALT_INDEX = 0;

    /**
     * The single child of this alternative; it is package-private, so other classes in this
     * package can read it without the getter.
     */
    Element_visitordecl elem_1_visitordecl;

    /**
     * Public path: the child is stored through set, so checkStrict applies to it.
     */
    public Choice_1_Alt_1(Element_visitordecl elem_1_visitordecl)
    {
      super(0);
      set(elem_1_visitordecl);
    }

    /**
     * Parse path from a DOM sub-mapping; the parsed child is assigned directly and does not pass
     * through set.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      elem_1_visitordecl = Element_visitordecl.parse(mapping, ext, listener);
    }

    /**
     * Replaces the child after checkStrict, which receives the field name as its label.
     */
    @User
    public void set(Element_visitordecl elem_1_visitordecl)
    {
      this.elem_1_visitordecl = checkStrict("elem_1_visitordecl", elem_1_visitordecl);
    }

    /**
     * Writes tag 0 within the range 0..6 and then the child; Choice_1.decode reads the same tag
     * and calls Choice_1_Alt_1.decode.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 6);
      elem_1_visitordecl.encode(false, out, ext);
    }

    /**
     * The tag has already been consumed by Choice_1.decode, so only the child is read here, and
     * the result passes checkStrict through the public constructor.
     */
    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_1(Element_visitordecl.decode(in, ext));
    }

    /**
     * Adds the one child element, so the parent's snapshot lists children in the same order as its
     * choices.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_visitordecl);
    }

    @User
    public Element_visitordecl getElem_1_visitordecl()
    {
      return elem_1_visitordecl;
    }

    /**
     * Like set, but returns the previous child so the caller can keep or discard it.
     */
    @User
    public Element_visitordecl setElem_1_visitordecl(Element_visitordecl replacement)
    {
      Element_visitordecl old = elem_1_visitordecl;
      this.elem_1_visitordecl = checkStrict("newElem_1_visitordecl", replacement);
      return old;
    }

    /**
     * Routes through Choice_1.parse and casts the result; the mapping must select index 0,
     * otherwise the cast throws ClassCastException.
     */
    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    /**
     * Cached constructor objects for this alternative, built by the two getters below on their
     * first call.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;

    /**
     * Forwards DOM mappings and SAX streams to the static parse methods of this alternative.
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
     * Forwards decoding to Choice_1_Alt_1.decode, which expects the tag to have been read already.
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
     * Matches only when the next event starts a visitordecl element, or, with allow_eof, when it
     * is an end tag.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_visitordecl.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses exactly one visitordecl from the stream, passing the listener down, and wraps it
     * through the checked public constructor.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_visitordecl elem_1_visitordecl = Element_visitordecl.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_visitordecl);
    }

    /**
     * Iterator form: true when the next built element is accepted by
     * Element_visitordecl.lookahead.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_visitordecl.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes the next built element as a visitordecl; Element_visitordecl.semiparse decides whether
     * it fits.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_visitordecl elem_1_visitordecl = Element_visitordecl.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_visitordecl);
    }

    /**
     * Calls the Visitor overload for Choice_1_Alt_1 instead of the one for Choice_1.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Calls the matcher action overload for Choice_1_Alt_1.
     */
    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 2: (extdecl).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Matches super(1) and the tag 1 written by encode.
     */
    public static final int ALT_INDEX = 1;

    Element_extdecl elem_1_extdecl;

    public Choice_1_Alt_2(Element_extdecl elem_1_extdecl)
    {
      super(1);
      set(elem_1_extdecl);
    }

    /**
     * DOM path for extdecl; the parsed child is stored without checkStrict.
     */
    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_extdecl = Element_extdecl.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_extdecl elem_1_extdecl)
    {
      this.elem_1_extdecl = checkStrict("elem_1_extdecl", elem_1_extdecl);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Tag 1 first, then the extdecl, so Choice_1.decode can choose case 1.
      out.writeInt(1, 0, 6);
      elem_1_extdecl.encode(false, out, ext);
    }

    /**
     * Reads only the extdecl, since the tag was consumed by the caller.
     */
    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_2(Element_extdecl.decode(in, ext));
    }

    /**
     * Adds the single extdecl child to the snapshot.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_extdecl);
    }

    @User
    public Element_extdecl getElem_1_extdecl()
    {
      return elem_1_extdecl;
    }

    /**
     * Returns the previous extdecl after storing the checked replacement.
     */
    @User
    public Element_extdecl setElem_1_extdecl(Element_extdecl replacement)
    {
      Element_extdecl old = elem_1_extdecl;
      this.elem_1_extdecl = checkStrict("newElem_1_extdecl", replacement);
      return old;
    }

    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 1, otherwise the cast throws ClassCastException.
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
     * True only for a start of extdecl, or for an end tag when allow_eof is set.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_extdecl.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses one extdecl and wraps it through the checked constructor.
     */
    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_extdecl elem_1_extdecl = Element_extdecl.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_extdecl);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_extdecl.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Leaves the fit test for the next element to Element_extdecl.semiparse.
     */
    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_extdecl elem_1_extdecl = Element_extdecl.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_extdecl);
    }

    /**
     * Reaches the Visitor overload for Choice_1_Alt_2.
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
   * Alternative 3: (toplevelclass).
   */
  @User
  public static class Choice_1_Alt_3 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Matches super(2) and the tag 2 written by encode.
     */
    public static final int ALT_INDEX = 2;

    Element_toplevelclass elem_1_toplevelclass;

    public Choice_1_Alt_3(Element_toplevelclass elem_1_toplevelclass)
    {
      super(2);
      set(elem_1_toplevelclass);
    }

    /**
     * DOM path for toplevelclass; the parsed child is stored without checkStrict.
     */
    Choice_1_Alt_3(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(2);
      elem_1_toplevelclass = Element_toplevelclass.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_toplevelclass elem_1_toplevelclass)
    {
      this.elem_1_toplevelclass = checkStrict("elem_1_toplevelclass", elem_1_toplevelclass);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Tag 2 first, then the toplevelclass, read back by case 2 of Choice_1.decode.
      out.writeInt(2, 0, 6);
      elem_1_toplevelclass.encode(false, out, ext);
    }

    /**
     * Reads only the toplevelclass; the tag was consumed by Choice_1.decode.
     */
    static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_3(Element_toplevelclass.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_toplevelclass);
    }

    @User
    public Element_toplevelclass getElem_1_toplevelclass()
    {
      return elem_1_toplevelclass;
    }

    /**
     * Returns the previous toplevelclass after storing the checked replacement.
     */
    @User
    public Element_toplevelclass setElem_1_toplevelclass(Element_toplevelclass replacement)
    {
      Element_toplevelclass old = elem_1_toplevelclass;
      this.elem_1_toplevelclass = checkStrict("newElem_1_toplevelclass", replacement);
      return old;
    }

    static Choice_1_Alt_3 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 2, otherwise the cast throws ClassCastException.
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
     * True only for a start of toplevelclass, or for an end tag when allow_eof is set.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_toplevelclass.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses one toplevelclass and wraps it through the checked constructor.
     */
    public static Choice_1_Alt_3 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_toplevelclass elem_1_toplevelclass = Element_toplevelclass.parse(strm, ext, listener);
      return new Choice_1_Alt_3(elem_1_toplevelclass);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_toplevelclass.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Element_toplevelclass.semiparse decides whether the next built element fits.
     */
    static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_toplevelclass elem_1_toplevelclass = Element_toplevelclass.semiparse(iterator);
      return new Choice_1_Alt_3(elem_1_toplevelclass);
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
   * Alternative 4: (classextension).
   */
  @User
  public static class Choice_1_Alt_4 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Matches super(3) and the tag 3 written by encode.
     */
    public static final int ALT_INDEX = 3;

    Element_classextension elem_1_classextension;

    public Choice_1_Alt_4(Element_classextension elem_1_classextension)
    {
      super(3);
      set(elem_1_classextension);
    }

    /**
     * DOM path for classextension; the parsed child is stored without checkStrict.
     */
    Choice_1_Alt_4(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(3);
      elem_1_classextension = Element_classextension.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_classextension elem_1_classextension)
    {
      this.elem_1_classextension = checkStrict("elem_1_classextension", elem_1_classextension);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Tag 3 first, then the classextension, read back by case 3 of Choice_1.decode.
      out.writeInt(3, 0, 6);
      elem_1_classextension.encode(false, out, ext);
    }

    /**
     * Reads only the classextension; the tag was consumed by Choice_1.decode.
     */
    static Choice_1_Alt_4 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_4(Element_classextension.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_classextension);
    }

    @User
    public Element_classextension getElem_1_classextension()
    {
      return elem_1_classextension;
    }

    /**
     * Returns the previous classextension after storing the checked replacement.
     */
    @User
    public Element_classextension setElem_1_classextension(Element_classextension replacement)
    {
      Element_classextension old = elem_1_classextension;
      this.elem_1_classextension = checkStrict("newElem_1_classextension", replacement);
      return old;
    }

    static Choice_1_Alt_4 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 3, otherwise the cast throws ClassCastException.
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
     * True only for a start of classextension, or for an end tag when allow_eof is set.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_classextension.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses one classextension and wraps it through the checked constructor.
     */
    public static Choice_1_Alt_4 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_classextension elem_1_classextension = Element_classextension.parse(strm, ext, listener);
      return new Choice_1_Alt_4(elem_1_classextension);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_classextension.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Element_classextension.semiparse decides whether the next built element fits.
     */
    static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_classextension elem_1_classextension = Element_classextension.semiparse(iterator);
      return new Choice_1_Alt_4(elem_1_classextension);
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
   * Alternative 5: (typedef).
   */
  @User
  public static class Choice_1_Alt_5 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Matches super(4) and the tag 4 written by encode.
     */
    public static final int ALT_INDEX = 4;

    Element_typedef elem_1_typedef;

    public Choice_1_Alt_5(Element_typedef elem_1_typedef)
    {
      super(4);
      set(elem_1_typedef);
    }

    /**
     * DOM path for typedef; the parsed child is stored without checkStrict.
     */
    Choice_1_Alt_5(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(4);
      elem_1_typedef = Element_typedef.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_typedef elem_1_typedef)
    {
      this.elem_1_typedef = checkStrict("elem_1_typedef", elem_1_typedef);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Tag 4 first, then the typedef, read back by case 4 of Choice_1.decode.
      out.writeInt(4, 0, 6);
      elem_1_typedef.encode(false, out, ext);
    }

    /**
     * Reads only the typedef; the tag was consumed by Choice_1.decode.
     */
    static Choice_1_Alt_5 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_5(Element_typedef.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_typedef);
    }

    @User
    public Element_typedef getElem_1_typedef()
    {
      return elem_1_typedef;
    }

    /**
     * Returns the previous typedef after storing the checked replacement.
     */
    @User
    public Element_typedef setElem_1_typedef(Element_typedef replacement)
    {
      Element_typedef old = elem_1_typedef;
      this.elem_1_typedef = checkStrict("newElem_1_typedef", replacement);
      return old;
    }

    static Choice_1_Alt_5 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 4, otherwise the cast throws ClassCastException.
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

    /**
     * True only for a start of typedef, or for an end tag when allow_eof is set.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_typedef.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses one typedef and wraps it through the checked constructor.
     */
    public static Choice_1_Alt_5 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_typedef elem_1_typedef = Element_typedef.parse(strm, ext, listener);
      return new Choice_1_Alt_5(elem_1_typedef);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_typedef.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Element_typedef.semiparse decides whether the next built element fits.
     */
    static Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_typedef elem_1_typedef = Element_typedef.semiparse(iterator);
      return new Choice_1_Alt_5(elem_1_typedef);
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
   * Alternative 6: (interfaces).
   */
  @User
  public static class Choice_1_Alt_6 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Matches super(5) and the tag 5 written by encode.
     */
    public static final int ALT_INDEX = 5;

    Element_interfaces elem_1_interfaces;

    public Choice_1_Alt_6(Element_interfaces elem_1_interfaces)
    {
      super(5);
      set(elem_1_interfaces);
    }

    /**
     * DOM path for interfaces; the parsed child is stored without checkStrict.
     */
    Choice_1_Alt_6(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(5);
      elem_1_interfaces = Element_interfaces.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_interfaces elem_1_interfaces)
    {
      this.elem_1_interfaces = checkStrict("elem_1_interfaces", elem_1_interfaces);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Tag 5 first, then the interfaces element, read back by case 5 of Choice_1.decode.
      out.writeInt(5, 0, 6);
      elem_1_interfaces.encode(false, out, ext);
    }

    /**
     * Reads only the interfaces element; the tag was consumed by Choice_1.decode.
     */
    static Choice_1_Alt_6 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_6(Element_interfaces.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_interfaces);
    }

    @User
    public Element_interfaces getElem_1_interfaces()
    {
      return elem_1_interfaces;
    }

    /**
     * Returns the previous interfaces element after storing the checked replacement.
     */
    @User
    public Element_interfaces setElem_1_interfaces(Element_interfaces replacement)
    {
      Element_interfaces old = elem_1_interfaces;
      this.elem_1_interfaces = checkStrict("newElem_1_interfaces", replacement);
      return old;
    }

    static Choice_1_Alt_6 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 5, otherwise the cast throws ClassCastException.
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

    /**
     * True only for a start of interfaces, or for an end tag when allow_eof is set.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_interfaces.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses one interfaces element and wraps it through the checked constructor.
     */
    public static Choice_1_Alt_6 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_interfaces elem_1_interfaces = Element_interfaces.parse(strm, ext, listener);
      return new Choice_1_Alt_6(elem_1_interfaces);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_interfaces.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Element_interfaces.semiparse decides whether the next built element fits.
     */
    static Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_interfaces elem_1_interfaces = Element_interfaces.semiparse(iterator);
      return new Choice_1_Alt_6(elem_1_interfaces);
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
   * Alternative 7: (enumdef).
   */
  @User
  public static class Choice_1_Alt_7 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Matches super(6) and the tag 6 written by encode, the top of the range 0..6.
     */
    public static final int ALT_INDEX = 6;

    Element_enumdef elem_1_enumdef;

    public Choice_1_Alt_7(Element_enumdef elem_1_enumdef)
    {
      super(6);
      set(elem_1_enumdef);
    }

    /**
     * DOM path for enumdef; the parsed child is stored without checkStrict.
     */
    Choice_1_Alt_7(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(6);
      elem_1_enumdef = Element_enumdef.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_enumdef elem_1_enumdef)
    {
      this.elem_1_enumdef = checkStrict("elem_1_enumdef", elem_1_enumdef);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Tag 6 first, then the enumdef, read back by case 6 of Choice_1.decode.
      out.writeInt(6, 0, 6);
      elem_1_enumdef.encode(false, out, ext);
    }

    /**
     * Reads only the enumdef; the tag was consumed by Choice_1.decode.
     */
    static Choice_1_Alt_7 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_7(Element_enumdef.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_enumdef);
    }

    @User
    public Element_enumdef getElem_1_enumdef()
    {
      return elem_1_enumdef;
    }

    /**
     * Returns the previous enumdef after storing the checked replacement.
     */
    @User
    public Element_enumdef setElem_1_enumdef(Element_enumdef replacement)
    {
      Element_enumdef old = elem_1_enumdef;
      this.elem_1_enumdef = checkStrict("newElem_1_enumdef", replacement);
      return old;
    }

    static Choice_1_Alt_7 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 6, otherwise the cast throws ClassCastException.
      return (Choice_1_Alt_7)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_7, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_7 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_7.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_7 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_7.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_7, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_7 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_7.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * True only for a start of enumdef, or for an end tag when allow_eof is set.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_enumdef.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses one enumdef and wraps it through the checked constructor.
     */
    public static Choice_1_Alt_7 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_enumdef elem_1_enumdef = Element_enumdef.parse(strm, ext, listener);
      return new Choice_1_Alt_7(elem_1_enumdef);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_enumdef.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Element_enumdef.semiparse decides whether the next built element fits.
     */
    static Choice_1_Alt_7 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_enumdef elem_1_enumdef = Element_enumdef.semiparse(iterator);
      return new Choice_1_Alt_7(elem_1_enumdef);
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
   * The content in document order, one Choice_1 per child; an empty array stands for an element
   * with no children.
   */
  Choice_1[] choices_1;

  /**
   * Builds from ready choices. initAttrs() runs before set, which lets the anonymous subclass in
   * parse(SAXEventStream) apply the parsed attributes during construction.
   */
  public Element_modlines(Choice_1[] choices_1)
  {
    super(name);
    initAttrs();
    set(choices_1);
  }

  /**
   * DOM path: DTD.dtd.parseContent matches the children against the content model. Element slot 0
   * of the mapping holds the star group, which TypedElement.parseStar turns into Choice_1 objects
   * through the cached parse closure, reporting to the listener as it goes.
   */
  private Element_modlines(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    // Running slot counter; modlines has a single content group, so only slot 0 is read.
    int index = 0;
    this.choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(), mapping.getElem(index++), ext, listener, Choice_1.class);
  }

  /**
   * Extracts the DOM element from a parent's content mapping and delegates to the DOM constructor.
   */
  Element_modlines(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  /**
   * Same as the attribute form below, with no attributes.
   */
  @SafeVarargs
  public Element_modlines(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Builds from already constructed child elements. The iterator-based star consumes as many
   * elements as fit the alternatives, and any element left over makes the whole construction fail.
   * Example: (typedef, enumdef, modlines) yields two choices with alternative indices 4 and 6; the
   * nested modlines fits no alternative, so the loop stops and the check below throws.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_modlines(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    // Given attributes are applied before the initAttrs() hook; in this class
    // initAttrs(Attributes) has an empty body, so they change nothing here.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Choice_1[] choices_1 = Choice_1.semiparseStar(iterator);
    set(choices_1);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Choice_1[] choices_1)
  {
    // Cloning means later writes into the caller's array leave this element unchanged; the clone
    // is shallow, so the Choice_1 objects themselves are shared. A null array throws
    // NullPointerException at clone.
    this.choices_1 = checkStar("choices_1", choices_1.clone());
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Writes the star group; each choice contributes its alternative tag followed by its child,
    // and decode reads the group back through decodeStar.
    encodeStar(false, choices_1, out, ext);
  }

  /**
   * Reads the star group with the Choice_1 decode closure and rebuilds through the public
   * constructor, so the decoded array passes checkStar again.
   */
  static Element_modlines decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    return new Element_modlines(decodeStar(Choice_1.getDecodeClosure(), in, ext, Choice_1.class));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Each choice adds its single element, so the list grows by exactly countChoices_1() entries,
    // in document order.
    for (Choice_1 x : choices_1) x.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Choice_1[] getChoices_1()
  {
    // Returns the stored array itself rather than a copy, so writes into it change this element
    // without checkStrict.
    return choices_1;
  }

  @User
  public Choice_1 getChoice_1(int i)
  {
    // The index must lie in 0..countChoices_1()-1, otherwise ArrayIndexOutOfBoundsException.
    return choices_1[i];
  }

  public int countChoices_1()
  {
    return choices_1.length;
  }

  @User
  public Choice_1 setChoice_1(int i, Choice_1 replacement)
  {
    // Writes into the existing array in place and returns the replaced choice; the number of
    // choices does not change here.
    Choice_1 old = choices_1[i];
    this.choices_1[i] = checkStrict("newChoice_1", replacement);
    return old;
  }

  @User
  public Choice_1[] setChoices_1(Choice_1... replacement)
  {
    Choice_1[] old = choices_1;
    // Stores a checked clone of the replacement and returns the old array, which the caller may
    // keep.
    this.choices_1 = checkStar("newChoices_1", replacement.clone());
    return old;
  }

  /**
   * Static entry used by code that holds a DOM element of this type.
   */
  static Element_modlines parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_modlines(dom, ext, listener);
  }

  /**
   * Static entry used by the parse closure for DOM content mappings.
   */
  static Element_modlines parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_modlines(content, ext, listener);
  }

  /**
   * Cached constructor objects for generic helpers that parse or decode modlines as a child of
   * another element; built on the first call to the getters.
   */
  private static TypedContent.ParsingConstructor<? extends Element_modlines, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_modlines, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_modlines, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_modlines, Element, Extension, TDOMException>()
      {
        @Override
        public Element_modlines newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_modlines.parse(mapping, ext, listener);
        }

        @Override
        public Element_modlines newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_modlines.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_modlines, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_modlines, Extension, TdomContentException>()
      {
        @Override
        public Element_modlines newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_modlines.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * modlines takes no attributes: the override leaves whatever it receives unused.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Star, plus and optional helpers for sequences of whole modlines elements inside a parent; they
   * follow the same pattern as the Choice_1 helpers.
   */
  static Element_modlines[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_modlines> content = new ArrayList<Element_modlines>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_modlines[content.size()]);
  }

  static Element_modlines[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_modlines> content = new ArrayList<Element_modlines>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_modlines[content.size()]);
  }

  static Element_modlines parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_modlines[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_modlines> content = new ArrayList<Element_modlines>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_modlines[content.size()]);
  }

  static Element_modlines[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_modlines> content = new ArrayList<Element_modlines>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_modlines[content.size()]);
  }

  @Opt
  static Element_modlines semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Matches when the next SAX event is a start tag named modlines.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  /**
   * Reads one complete modlines element: matches the start tag and keeps its attributes, parses
   * the children as a star group, then requires the end tag. The end location is taken before the
   * end tag is matched. The listener is passed to the child parsers first and receives this
   * element last, after its location has been set.
   */
  public static Element_modlines parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Choice_1[] choices_1 = Choice_1.parseStar(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs() so that the constructor, which calls
    // initAttrs() before set, applies the captured start-tag attributes.
    Element_modlines result = new Element_modlines(choices_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // A null listener is allowed and simply skips the notification.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Compares tag numbers rather than names: true when an element remains and its getTagIndex()
    // equals 1.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Consumes the next element if its tag number is TAG_INDEX and casts it to this class; otherwise
   * throws, naming the expected tag and the one found, or reporting end when the iterator is
   * empty.
   */
  static Element_modlines semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_modlines)iterator.next();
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
   * Returns this unchanged so the call can be chained; no attribute is checked in this class.
   */
  public final Element_modlines checkRequiredAttrs()
  {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new descriptor on each call, pairing the modlines name with this class.
    return new TypedDTD.ElementInfo(name, Element_modlines.class);
  }
}
