/*
 * Models an optionlist element: an optional printout_title followed by any number of enumeration,
 * option or comment children in any mix, plus three optional attributes. The repeated mixed group
 * is held as an array of Choice_1 values, each one of three alternative subclasses that wraps
 * exactly one child and carries the alternative index 0, 1 or 2. The DOM, SAX, binary and varargs
 * paths all fill the title and the choice array in model order, and the binary form writes each
 * choice's alternative index before its child so that decode can pick the right subclass. No
 * attribute is required, so no constructor here runs a required-attribute check.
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
 * Representation of &lt;optionlist&gt; nodes.
 *
 * {@content <!ELEMENT optionlist (printout_title?, (enumeration | option | comment)*)>}
 */
@User
public class Element_optionlist
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Returned by getTagIndex(); the iterator lookahead compares it with the next element's tag
   * index to recognize an optionlist.
   */
  public static final int TAG_INDEX = 0;

  public static final String TAG_NAME = "optionlist";

  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

  static final String prefix = "";

  static final String localName = "optionlist";

  /**
   * Static initializers run in textual order, so the three string fields above are already set
   * when this name is built.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * The choice ((enumeration | option | comment)) of Element_optionlist; altIndex 0 .. 2 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Each alternative subclass passes its fixed index here; the isAlt_n and toAlt_n methods read
     * it back as altIndex.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      // The index that an alternative's encode wrote first picks the subclass that decodes the
      // wrapped child. Example: an option in the group was written as 1 followed by the option's
      // own encoding, so case 1 hands the stream to Choice_1_Alt_2.decode and then to
      // Element_option.decode.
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
      // The content mapping records which alternative matched and holds that alternative's own
      // mapping in getAlt(), which the chosen subclass constructor then parses.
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
      // altIndex 0 is the enumeration alternative, 1 the option and 2 the comment.
      return altIndex == 0;
    }

    @User
    @Opt
    public final Choice_1_Alt_1 toAlt_1()
    {
      // Gives null instead of throwing when this choice is another alternative, so a caller can
      // test and cast in one step.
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
    public static Choice_1 alt_1(Element_enumeration elem_1_enumeration)
    {
      // Each factory wraps its child in the matching alternative, whose constructor passes it
      // through set() and checkStrict.
      return new Choice_1_Alt_1(elem_1_enumeration);
    }

    @User
    public static Choice_1 alt_2(Element_option elem_1_option)
    {
      return new Choice_1_Alt_2(elem_1_option);
    }

    @User
    public static Choice_1 alt_3(Element_comment elem_1_comment)
    {
      return new Choice_1_Alt_3(elem_1_comment);
    }


    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure;

    /**
     * Created on the first call and reused; it lets the generic parseStar and decodeStar helpers
     * build choices from a content mapping or a SAX stream.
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


    static Choice_1[] parseStar(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // Reads choices until the next event starts none of enumeration, option or comment; an empty
      // group gives an empty array.
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1[] parsePlus(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // At least one choice: the first is parsed without a lookahead, so Choice_1.parse throws if
      // no alternative matches.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      // With allow_eof an end tag also counts as a match; otherwise only a start tag of one of the
      // three alternatives does.
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_enumeration.lookahead(strm, ext, false))
        return true;
      if (Element_option.lookahead(strm, ext, false))
        return true;
      if (Element_comment.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Alternatives are tried in declaration order and the first whose lookahead matches is
      // parsed; when none matches, the error text describes the head of the stream.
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
      // Iterator form of the check above: with allow_eof an exhausted iterator counts as a match.
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_enumeration.lookahead(iterator, false))
        return true;
      if (Element_option.lookahead(iterator, false))
        return true;
      if (Element_comment.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Same order as the SAX parse; the error names the element found, or "(end of content)" when
      // nothing is left.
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
   * Alternative 1: (enumeration).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the index passed to super and the first value encode writes.
     */
    public static final int ALT_INDEX = 0;

    /**
     * The wrapped enumeration; non-null once set() has run.
     */
    Element_enumeration elem_1_enumeration;

    public Choice_1_Alt_1(Element_enumeration elem_1_enumeration)
    {
      super(0);
      set(elem_1_enumeration);
    }

    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Built from the sub-mapping of the matched alternative; the child is stored directly,
      // without the checkStrict call that set() makes.
      super(0);
      elem_1_enumeration = Element_enumeration.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_enumeration elem_1_enumeration)
    {
      this.elem_1_enumeration = checkStrict("elem_1_enumeration", elem_1_enumeration);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes 0, this alternative's index, within the range 0..2 that Choice_1.decode reads with
      // readInt(0, 2).
      out.writeInt(0, 0, 2);
      elem_1_enumeration.encode(false, out, ext);
    }

    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      // Only the child is read here, since Choice_1.decode has already consumed the alternative
      // index.
      return new Choice_1_Alt_1(Element_enumeration.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the wrapped element itself, so an optionlist's snapshot lists the children and not
      // the choice wrappers.
      list.add(elem_1_enumeration);
    }

    @User
    public Element_enumeration getElem_1_enumeration()
    {
      return elem_1_enumeration;
    }

    @User
    public Element_enumeration setElem_1_enumeration(Element_enumeration replacement)
    {
      Element_enumeration old = elem_1_enumeration;
      this.elem_1_enumeration = checkStrict("newElem_1_enumeration", replacement);
      return old;
    }

    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Routes through Choice_1.parse and casts; if the mapping does not describe the enumeration
      // alternative, the cast throws ClassCastException.
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure;

    /**
     * Same lazy caching as Choice_1's closures, typed to this alternative.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      // Matches only an enumeration start tag, or an end tag when allow_eof is set.
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_enumeration.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_enumeration elem_1_enumeration = Element_enumeration.parse(strm, ext, listener);
      // The constructor passes the parsed enumeration through set() before the wrapper is
      // returned.
      return new Choice_1_Alt_1(elem_1_enumeration);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      // Compares the next element's tag index without consuming it.
      if (Element_enumeration.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // A mismatch throws from Element_enumeration.semiparse, leaving the iterator where it was.
      Element_enumeration elem_1_enumeration = Element_enumeration.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_enumeration);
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
   * Alternative 2: (option).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index of the option alternative; isAlt_2, toAlt_2 and encode all use this value.
     */
    public static final int ALT_INDEX = 1;

    Element_option elem_1_option;

    public Choice_1_Alt_2(Element_option elem_1_option)
    {
      super(1);
      set(elem_1_option);
    }

    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      // The option is parsed through its DOM path, which fails with TDOMRequiredException when the
      // option lacks its name attribute.
      elem_1_option = Element_option.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_option elem_1_option)
    {
      this.elem_1_option = checkStrict("elem_1_option", elem_1_option);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes 1, so Choice_1.decode routes the stream to Choice_1_Alt_2.decode and then to
      // Element_option.decode.
      out.writeInt(1, 0, 2);
      elem_1_option.encode(false, out, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_2(Element_option.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the option itself, so consumers of the snapshot see the option without its wrapper.
      list.add(elem_1_option);
    }

    @User
    public Element_option getElem_1_option()
    {
      return elem_1_option;
    }

    @User
    public Element_option setElem_1_option(Element_option replacement)
    {
      Element_option old = elem_1_option;
      this.elem_1_option = checkStrict("newElem_1_option", replacement);
      return old;
    }

    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The cast holds only when the mapping's alternative index is 1.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      // Element_option.lookahead ignores allow_eof, so the end tag case is handled here first.
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_option.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Element_option.parse consumes the whole option, up to and including its end tag, before
      // the wrapper is built.
      Element_option elem_1_option = Element_option.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_option);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      // Compares the next element's tag index with Element_option.TAG_INDEX without consuming it.
      if (Element_option.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Consumes the option from the iterator; a mismatch throws from Element_option.semiparse and
      // names the element found.
      Element_option elem_1_option = Element_option.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_option);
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
   * Alternative 3: (comment).
   */
  @User
  public static class Choice_1_Alt_3 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index of the comment alternative, the highest of 0..2.
     */
    public static final int ALT_INDEX = 2;

    Element_comment elem_1_comment;

    public Choice_1_Alt_3(Element_comment elem_1_comment)
    {
      super(2);
      set(elem_1_comment);
    }

    Choice_1_Alt_3(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(2);
      // The comment is parsed from the alternative's own sub-mapping supplied by Choice_1.parse.
      elem_1_comment = Element_comment.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_comment elem_1_comment)
    {
      this.elem_1_comment = checkStrict("elem_1_comment", elem_1_comment);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes 2, the highest value that readInt(0, 2) in Choice_1.decode accepts.
      out.writeInt(2, 0, 2);
      elem_1_comment.encode(false, out, ext);
    }

    static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_3(Element_comment.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the comment itself, keeping the snapshot in document order together with the other
      // alternatives.
      list.add(elem_1_comment);
    }

    @User
    public Element_comment getElem_1_comment()
    {
      return elem_1_comment;
    }

    @User
    public Element_comment setElem_1_comment(Element_comment replacement)
    {
      Element_comment old = elem_1_comment;
      this.elem_1_comment = checkStrict("newElem_1_comment", replacement);
      return old;
    }

    static Choice_1_Alt_3 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The cast holds only when the mapping's alternative index is 2.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // Matches only a comment start tag, or an end tag when allow_eof is set.
      if (Element_comment.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_3 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_comment elem_1_comment = Element_comment.parse(strm, ext, listener);
      // The comment is fully parsed, end tag included, before it is wrapped.
      return new Choice_1_Alt_3(elem_1_comment);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_comment.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Consumes the comment from the iterator, or throws without advancing if the next element is
      // something else.
      Element_comment elem_1_comment = Element_comment.semiparse(iterator);
      return new Choice_1_Alt_3(elem_1_comment);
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
   * The optional attribute {@code setterFunctions}.
   */
  @User
  public static class Attr_setterFunctions extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>, eu.lorbevio.tools.tdom.runtime.ImpliedAttribute
  {
    /**
     * Declared before unspecified, whose constructor needs this name during class initialization.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "setterFunctions");

    Attr_setterFunctions()
    {
      super(name);
    }

    public Attr_setterFunctions(String value)
    {
      super(name, value);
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

    @Override
    public void checkRequired()
    {
      // implied attribute: nothing to check
    }

    @User
    public static Attr_setterFunctions from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      // An absent attribute yields the shared unspecified instance rather than a new object.
      return value != null ? new Attr_setterFunctions(value) : unspecified;
    }

    @User
    public static Attr_setterFunctions from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_setterFunctions(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      // All three optionlist attributes are implied: each reports optional, not fixed, with no
      // default value.
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return null;
    }

    /**
     * Stands for the absent attribute.
     */
    public static final Attr_setterFunctions unspecified = new Attr_setterFunctions();
    /**
     * Runs once, after unspecified is assigned, and marks that shared instance as unspecified.
     */
    static
    {
      unspecified.makeUnspecified();
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_setterFunctions.class);
    }
  }

  /**
   * The optional attribute {@code fragmentedLists}.
   */
  @User
  public static class Attr_fragmentedLists extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>, eu.lorbevio.tools.tdom.runtime.ImpliedAttribute
  {
    /**
     * Declared before unspecified for the same initialization-order reason as the other attribute
     * names.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "fragmentedLists");

    Attr_fragmentedLists()
    {
      super(name);
    }

    public Attr_fragmentedLists(String value)
    {
      super(name, value);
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

    @Override
    public void checkRequired()
    {
      // implied attribute: nothing to check
    }

    @User
    public static Attr_fragmentedLists from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      // An absent attribute yields the shared unspecified instance.
      return value != null ? new Attr_fragmentedLists(value) : unspecified;
    }

    @User
    public static Attr_fragmentedLists from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_fragmentedLists(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return null;
    }

    /**
     * Stands for the absent attribute.
     */
    public static final Attr_fragmentedLists unspecified = new Attr_fragmentedLists();
    static
    {
      // Marks the shared instance once, during class initialization.
      unspecified.makeUnspecified();
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_fragmentedLists.class);
    }
  }

  /**
   * The optional attribute {@code defaultSorting}.
   */
  @User
  public static class Attr_defaultSorting extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>, eu.lorbevio.tools.tdom.runtime.ImpliedAttribute
  {
    /**
     * Declared before unspecified, which reads it in its constructor.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "defaultSorting");

    Attr_defaultSorting()
    {
      super(name);
    }

    public Attr_defaultSorting(String value)
    {
      super(name, value);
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

    @Override
    public void checkRequired()
    {
      // implied attribute: nothing to check
    }

    @User
    public static Attr_defaultSorting from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      // An absent attribute yields the shared unspecified instance.
      return value != null ? new Attr_defaultSorting(value) : unspecified;
    }

    @User
    public static Attr_defaultSorting from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_defaultSorting(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      return true;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return null;
    }

    /**
     * Stands for the absent attribute.
     */
    public static final Attr_defaultSorting unspecified = new Attr_defaultSorting();
    static
    {
      // Marks the shared instance once, during class initialization.
      unspecified.makeUnspecified();
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_defaultSorting.class);
    }
  }

  /**
   * Optional title; null means absent.
   */
  Element_printout_title elem_1_printout_title;
  /**
   * Mixed group children in document order: the clone made by set(), or the array built by
   * parseStar on the DOM path.
   */
  Choice_1[] choices_1;
  /**
   * All three attributes start as their shared unspecified instances, never null.
   */
  private Attr_setterFunctions attr_setterFunctions = Attr_setterFunctions.unspecified;
  private Attr_fragmentedLists attr_fragmentedLists = Attr_fragmentedLists.unspecified;
  private Attr_defaultSorting attr_defaultSorting = Attr_defaultSorting.unspecified;

  /**
   * initAttrs() runs before set(); the SAX and decode paths override this hook to load captured
   * attributes. No required-attribute check follows, since every attribute is implied.
   */
  public Element_optionlist(Element_printout_title elem_1_printout_title, Choice_1[] choices_1) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
  {
    super(name);
    initAttrs();
    set(elem_1_printout_title, choices_1);
  }

  private Element_optionlist(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    attr_setterFunctions = Attr_setterFunctions.from(dom);
    attr_fragmentedLists = Attr_fragmentedLists.from(dom);
    attr_defaultSorting = Attr_defaultSorting.from(dom);
    // Mapping slot 0 holds the optional title and slot 1 the repeated group, and each group entry
    // is parsed through Choice_1's parse closure.
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_printout_title = TypedElement.parseOptional(Element_printout_title.getParseClosure(), mapping.getElem(index++), ext, listener);
    this.choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(), mapping.getElem(index++), ext, listener, Choice_1.class);
  }

  Element_optionlist(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // extractElement takes the DOM element out of the mapping, which is then parsed by the DOM
    // constructor above.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_optionlist(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Matches already built children against the model. Example: (printout_title, option, comment)
   * gives a title and two choices; (option, printout_title) takes no title, reads one choice, and
   * then fails with "expected end", because a title may only come first.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_optionlist(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_printout_title elem_1_printout_title = Element_printout_title.semiparseOptional(iterator);
    Choice_1[] choices_1 = Choice_1.semiparseStar(iterator);
    set(elem_1_printout_title, choices_1);
    // A leftover element is reported rather than dropped.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Element_printout_title elem_1_printout_title, Choice_1[] choices_1)
  {
    this.elem_1_printout_title = elem_1_printout_title;
    // clone() makes a shallow copy, so later writes to the caller's array do not reach this
    // element; a null array throws NullPointerException here.
    this.choices_1 = checkStar("choices_1", choices_1.clone());
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Attributes go first in the order setterFunctions, fragmentedLists, defaultSorting, then the
    // optional title and the choice array; decode reads them back in this order.
    TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(out);
    encoder.encode(attr_setterFunctions, ext);
    encoder.encode(attr_fragmentedLists, ext);
    encoder.encode(attr_defaultSorting, ext);
    encodeOptional(false, elem_1_printout_title, out, ext);
    // Each choice writes its alternative index before its child.
    encodeStar(false, choices_1, out, ext);
  }

  static Element_optionlist decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
  {
    // Three attributes, matching the three encoder calls in encode.
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(3);
    // Java evaluates the arguments left to right, so the title is read before the choices, as
    // encode wrote them; decodeStar builds each entry through Choice_1.decode.
    return new Element_optionlist(decodeOptional(Element_printout_title.getDecodeClosure(), in, ext), decodeStar(Choice_1.getDecodeClosure(), in, ext, Choice_1.class))
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    if (elem_1_printout_title != null) list.add(elem_1_printout_title);
    // Each choice adds the element it wraps, so the list holds the title when present and then the
    // children in document order, without wrappers.
    for (Choice_1 x : choices_1) x.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public boolean hasElem_1_printout_title()
  {
    return elem_1_printout_title != null;
  }

  @User
  @Opt
  public Element_printout_title getElem_1_printout_title()
  {
    return elem_1_printout_title;
  }

  @User
  public Element_printout_title setElem_1_printout_title(Element_printout_title replacement)
  {
    Element_printout_title old = elem_1_printout_title;
    this.elem_1_printout_title = checkStrict("newElem_1_printout_title", replacement);
    return old;
  }

  @User
  public Choice_1[] getChoices_1()
  {
    // Returns the stored array itself, not a copy, so writes through it and setChoice_1 act on the
    // same array.
    return choices_1;
  }

  @User
  public Choice_1 getChoice_1(int i)
  {
    // Throws ArrayIndexOutOfBoundsException for i outside 0..countChoices_1() - 1.
    return choices_1[i];
  }

  public int countChoices_1()
  {
    return choices_1.length;
  }

  @User
  public Choice_1 setChoice_1(int i, Choice_1 replacement)
  {
    // The old value is read first, so an index out of range throws before anything is changed.
    Choice_1 old = choices_1[i];
    this.choices_1[i] = checkStrict("newChoice_1", replacement);
    return old;
  }

  @User
  public Choice_1[] setChoices_1(Choice_1... replacement)
  {
    Choice_1[] old = choices_1;
    // Stores a clone of the replacement, as set() does; the array returned is the one held before.
    this.choices_1 = checkStar("newChoices_1", replacement.clone());
    return old;
  }

  @User
  public final Attr_setterFunctions getAttr_setterFunctions()
  {
    // The shared unspecified instance is replaced by a fresh unset one, so the returned object is
    // never shared; the matching readAttr method returns the field unchanged.
    if (attr_setterFunctions == Attr_setterFunctions.unspecified)
      attr_setterFunctions = new Attr_setterFunctions();
    return attr_setterFunctions;
  }

  @User
  public final Attr_setterFunctions readAttr_setterFunctions()
  {
    return attr_setterFunctions;
  }

  @User
  public final Attr_fragmentedLists getAttr_fragmentedLists()
  {
    if (attr_fragmentedLists == Attr_fragmentedLists.unspecified)
      attr_fragmentedLists = new Attr_fragmentedLists();
    return attr_fragmentedLists;
  }

  @User
  public final Attr_fragmentedLists readAttr_fragmentedLists()
  {
    return attr_fragmentedLists;
  }

  @User
  public final Attr_defaultSorting getAttr_defaultSorting()
  {
    if (attr_defaultSorting == Attr_defaultSorting.unspecified)
      attr_defaultSorting = new Attr_defaultSorting();
    return attr_defaultSorting;
  }

  @User
  public final Attr_defaultSorting readAttr_defaultSorting()
  {
    return attr_defaultSorting;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Same order as the fields and as the attribute order in encode.
    return new TypedAttribute[] { attr_setterFunctions, attr_fragmentedLists, attr_defaultSorting };
  }

  static Element_optionlist parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_optionlist(dom, ext, listener);
  }

  static Element_optionlist parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_optionlist(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_optionlist, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_optionlist, Extension, TdomAttributeException> decodeClosure;

  /**
   * Created on the first call and cached; TypedElement helpers use it to build an optionlist from
   * a content mapping or a SAX stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_optionlist, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_optionlist, Element, Extension, TDOMException>()
      {
        @Override
        public Element_optionlist newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_optionlist.parse(mapping, ext, listener);
        }

        @Override
        public Element_optionlist newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_optionlist.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_optionlist, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_optionlist, Extension, TdomAttributeException>()
      {
        @Override
        public Element_optionlist newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
        {
          return Element_optionlist.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes attributes)
  {
    // Each attribute missing from the set falls back to its shared unspecified instance.
    attr_setterFunctions = Attr_setterFunctions.from(attributes);
    attr_fragmentedLists = Attr_fragmentedLists.from(attributes);
    attr_defaultSorting = Attr_defaultSorting.from(attributes);
  }

  static Element_optionlist[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_optionlist> content = new ArrayList<Element_optionlist>();
    // Zero or more optionlists: stops at the first event that is not an optionlist start tag.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_optionlist[content.size()]);
  }

  static Element_optionlist[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_optionlist> content = new ArrayList<Element_optionlist>();
    // At least one: the first is parsed without a lookahead, so a missing one fails in parse.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_optionlist[content.size()]);
  }

  static Element_optionlist parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_optionlist[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_optionlist> content = new ArrayList<Element_optionlist>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_optionlist[content.size()]);
  }

  static Element_optionlist[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_optionlist> content = new ArrayList<Element_optionlist>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_optionlist[content.size()]);
  }

  @Opt
  static Element_optionlist semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Looks only at whether the next event starts an optionlist; ext and allow_eof are not used.
    return strm.lookaheadStartElement(name);
  }

  public static Element_optionlist parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is matched and the end location before the
    // end tag, so the span brackets the element.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_printout_title elem_1_printout_title = Element_printout_title.parseOptional(strm, ext, listener);
    // The group ends at the first event that starts none of the three alternatives; whatever comes
    // next must be the optionlist end tag for matchEndElement.
    Choice_1[] choices_1 = Choice_1.parseStar(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs() so the attributes captured from the start tag
    // are loaded during construction.
    Element_optionlist result = new Element_optionlist(elem_1_printout_title, choices_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is called after the location is set and after the children, which were parsed
    // with the same listener, so children come before their parent.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Peeks without consuming; false when the iterator is exhausted.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_optionlist semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Peeking first leaves the iterator unchanged on a mismatch, and the error names the element
    // found.
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_optionlist)iterator.next();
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

  public final Element_optionlist checkRequiredAttrs()
  {
    // No optionlist attribute is required, so nothing is checked; returns this for chaining.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes the element and its three implied attributes for the DTD.
    return new TypedDTD.ElementInfo(name, Element_optionlist.class, Attr_setterFunctions.getInterfaceInfo(), Attr_fragmentedLists.getInterfaceInfo(), Attr_defaultSorting.getInterfaceInfo());
  }
}
