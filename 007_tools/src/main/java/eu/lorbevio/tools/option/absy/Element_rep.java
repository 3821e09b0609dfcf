/*
 * Models one <rep> element of the option document type as a typed tree node: an ordered array of
 * value children, each wrapped in a Choice_1 alternative, then an optional defaults child and an
 * optional kind attribute. Instances come from four sources that all fill the same three fields: a
 * DOM element read through a content mapping, a SAX event stream read by lookahead-driven
 * recursive descent, a list of already-built child elements that is semiparsed, or a binary stream
 * written by encode. Choice_1 selects one of nine alternatives by an index from 0 to 8. That index
 * is the switch key when a content mapping is parsed, and it is also the number written before
 * each child in the binary form. encode and decode must keep the same order: attribute block, then
 * the starred choices, then the optional defaults. Visitors and matchers reach every class here
 * through host and identify, which pass the concrete instance back to overloaded callbacks.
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
 * Representation of &lt;rep&gt; nodes.
 *
 * {@content <!ELEMENT rep ((int | float | bool | char | string | uri | enum | enumset | action)*, defaults?)>}
 */
@User
public class Element_rep
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Number compared against getTagIndex of already-built elements in lookahead and semiparse over
   * iterators. A child is therefore recognised as a rep by this number, not by its name, on the
   * semiparsing path.
   */
  public static final int TAG_INDEX = 16;

  public static final String TAG_NAME = "rep";

  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

  static final String prefix = "";

  static final String localName = "rep";

  /**
   * Qualified name used in three places: the superclass constructors, the start and end tag
   * matching on the SAX path, and the semiparse error messages. It is built from the three parts
   * above, with an empty prefix.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * The choice ((int | float | bool | char | string | uri | enum | enumset | action)) of Element_rep; altIndex 0 .. 8 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Stores the index in altIndex, which the isAlt and toAlt tests read. Each subclass below
     * passes its own fixed value, from 0 for the int wrapper up to 8 for the action wrapper.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative number within the bounds 0 to 8, then lets that alternative's decode
     * read the wrapped element. For example, a stream written by Choice_1_Alt_7.encode starts with
     * 6, so case 6 runs and an enum element is decoded next. The bounds here must match the
     * writeInt(n, 0, 8) calls in the subclasses' encode methods, or numbers would be read back
     * differently from how they were written.
     */
    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      switch (in.readInt(0, 8))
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
      case 7:
        return Choice_1_Alt_8.decode(in, ext);
      case 8:
        return Choice_1_Alt_9.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    /**
     * Builds the alternative named by the mapping's index and passes the mapping's inner part,
     * from getAlt, to that alternative's constructor, which parses the wrapped element from it.
     * Index 4, for instance, yields a Choice_1_Alt_5 holding a string element. The case numbers
     * line up with the ALT_INDEX constants of the subclasses.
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
      case 7:
        return new Choice_1_Alt_8(mapping.getAlt(), ext, listener);
      case 8:
        return new Choice_1_Alt_9(mapping.getAlt(), ext, listener);
      }
      return null; /* Should never happen */
    }

    /**
     * True when this choice wraps an int element, which is altIndex 0. The isAlt tests below
     * follow the same scheme for indexes 1 to 8.
     */
    @User
    public final boolean isAlt_1()
    {
      return altIndex == 0;
    }

    /**
     * Narrows to the int alternative when altIndex is 0 and returns null for any other index, so
     * callers either test isAlt_1 first or check the result for null. The cast depends on
     * Choice_1_Alt_1 passing 0 to the constructor.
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
     * True for the float wrapper, altIndex 1.
     */
    @User
    public final boolean isAlt_2()
    {
      return altIndex == 1;
    }

    /**
     * Returns this as the float alternative when altIndex is 1, and null otherwise.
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
     * True for the bool wrapper, altIndex 2.
     */
    @User
    public final boolean isAlt_3()
    {
      return altIndex == 2;
    }

    /**
     * Returns this as the bool alternative when altIndex is 2, and null otherwise.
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
     * True for the char wrapper, altIndex 3.
     */
    @User
    public final boolean isAlt_4()
    {
      return altIndex == 3;
    }

    /**
     * Returns this as the char alternative when altIndex is 3, and null otherwise.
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
     * True for the string wrapper, altIndex 4.
     */
    @User
    public final boolean isAlt_5()
    {
      return altIndex == 4;
    }

    /**
     * Returns this as the string alternative when altIndex is 4, and null otherwise.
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
     * True for the uri wrapper, altIndex 5.
     */
    @User
    public final boolean isAlt_6()
    {
      return altIndex == 5;
    }

    /**
     * Returns this as the uri alternative when altIndex is 5, and null otherwise.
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
     * True for the enum wrapper, altIndex 6.
     */
    @User
    public final boolean isAlt_7()
    {
      return altIndex == 6;
    }

    /**
     * Returns this as the enum alternative when altIndex is 6, and null otherwise.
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
     * True for the enumset wrapper, altIndex 7.
     */
    @User
    public final boolean isAlt_8()
    {
      return altIndex == 7;
    }

    /**
     * Returns this as the enumset alternative when altIndex is 7, and null otherwise.
     */
    @User
    @Opt
    public final Choice_1_Alt_8 toAlt_8()
    {
      if (altIndex == 7)
        return (Choice_1_Alt_8)this;
      else
        return null;
    }

    /**
     * True for the action wrapper, altIndex 8, the highest index the decoder accepts.
     */
    @User
    public final boolean isAlt_9()
    {
      return altIndex == 8;
    }

    /**
     * Returns this as the action alternative when altIndex is 8, and null otherwise.
     */
    @User
    @Opt
    public final Choice_1_Alt_9 toAlt_9()
    {
      if (altIndex == 8)
        return (Choice_1_Alt_9)this;
      else
        return null;
    }

    /**
     * Static factory that wraps an existing int element. It goes through the public Choice_1_Alt_1
     * constructor, so the element passes through set and its checkStrict call. The eight factories
     * below do the same for the other element types.
     */
    @User
    public static Choice_1 alt_1(Element_int elem_1_int)
    {
      return new Choice_1_Alt_1(elem_1_int);
    }

    /**
     * Wraps a float element as alternative index 1.
     */
    @User
    public static Choice_1 alt_2(Element_float elem_1_float)
    {
      return new Choice_1_Alt_2(elem_1_float);
    }

    /**
     * Wraps a bool element as alternative index 2.
     */
    @User
    public static Choice_1 alt_3(Element_bool elem_1_bool)
    {
      return new Choice_1_Alt_3(elem_1_bool);
    }

    /**
     * Wraps a char element as alternative index 3.
     */
    @User
    public static Choice_1 alt_4(Element_char elem_1_char)
    {
      return new Choice_1_Alt_4(elem_1_char);
    }

    /**
     * Wraps a string element as alternative index 4.
     */
    @User
    public static Choice_1 alt_5(Element_string elem_1_string)
    {
      return new Choice_1_Alt_5(elem_1_string);
    }

    /**
     * Wraps a uri element as alternative index 5.
     */
    @User
    public static Choice_1 alt_6(Element_uri elem_1_uri)
    {
      return new Choice_1_Alt_6(elem_1_uri);
    }

    /**
     * Wraps an enum element as alternative index 6.
     */
    @User
    public static Choice_1 alt_7(Element_enum elem_1_enum)
    {
      return new Choice_1_Alt_7(elem_1_enum);
    }

    /**
     * Wraps an enumset element as alternative index 7.
     */
    @User
    public static Choice_1 alt_8(Element_enumset elem_1_enumset)
    {
      return new Choice_1_Alt_8(elem_1_enumset);
    }

    /**
     * Wraps an action element as alternative index 8.
     */
    @User
    public static Choice_1 alt_9(Element_action elem_1_action)
    {
      return new Choice_1_Alt_9(elem_1_action);
    }


    /**
     * Cached constructor object that lets generic TypedElement helpers build Choice_1 instances
     * without naming the class. It stays null until the first call to getParseClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    /**
     * Cached decoding counterpart, likewise created on first request.
     */
    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure;

    /**
     * Creates the closure on the first call and returns the same object on later calls. Its two
     * newInstance methods forward to the content-mapping form and the SAX-stream form of
     * Choice_1.parse. The DOM constructor of Element_rep passes it to TypedElement.parseStar.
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
     * Creates on first use a closure that forwards to Choice_1.decode. Element_rep.decode hands it
     * to decodeStar, which uses it to read each value child.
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
     * Reads choices while the next event starts one of the nine value elements, and stops at
     * anything else, such as a defaults start tag or the end of rep. For children int, enum,
     * defaults the loop takes two choices and leaves defaults to the caller. With no matching
     * child the result is an empty array, not null.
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
     * Requires at least one choice. The first parse runs without a lookahead, so when no
     * alternative matches, Choice_1.parse throws a TDOMException carrying the stream head's text.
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
     * Returns null instead of throwing when the next event does not start a value element.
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
     * Same loop as parseStar, but over elements that already exist. It ends at the first element
     * that no alternative accepts and leaves that element in the iterator for the caller, which is
     * how the defaults child reaches semiparseOptional in the semiparsing constructor.
     */
    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    /**
     * Consumes at least one element. If the iterator is empty or its head matches no alternative,
     * semiparse throws a TDOMException naming the head element or reporting the end of content.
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
     * Returns null when the head element is not a value element, so an absent choice is not an
     * error here.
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
     * Answers whether the next event begins any of the nine alternatives, testing int first and
     * action last. With allow_eof true it also answers true at an end tag, which lets a caller
     * accept the close of the parent. All calls in this file pass false.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_int.lookahead(strm, ext, false))
        return true;
      if (Element_float.lookahead(strm, ext, false))
        return true;
      if (Element_bool.lookahead(strm, ext, false))
        return true;
      if (Element_char.lookahead(strm, ext, false))
        return true;
      if (Element_string.lookahead(strm, ext, false))
        return true;
      if (Element_uri.lookahead(strm, ext, false))
        return true;
      if (Element_enum.lookahead(strm, ext, false))
        return true;
      if (Element_enumset.lookahead(strm, ext, false))
        return true;
      if (Element_action.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Picks the first alternative whose lookahead accepts the head of the stream, in the order
     * int, float, bool, char, string, uri, enum, enumset, action, and lets that alternative parse
     * the element. If none accepts, the TDOMException message is the stream head's text, so the
     * error shows what was found.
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
      if (Choice_1_Alt_8.lookahead(strm, ext, false))
        return Choice_1_Alt_8.parse(strm, ext, listener);
      if (Choice_1_Alt_9.lookahead(strm, ext, false))
        return Choice_1_Alt_9.parse(strm, ext, listener);
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator form of the test above. With allow_eof, an exhausted iterator counts as a match.
     * Otherwise one of the nine element classes must accept the head element.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_int.lookahead(iterator, false))
        return true;
      if (Element_float.lookahead(iterator, false))
        return true;
      if (Element_bool.lookahead(iterator, false))
        return true;
      if (Element_char.lookahead(iterator, false))
        return true;
      if (Element_string.lookahead(iterator, false))
        return true;
      if (Element_uri.lookahead(iterator, false))
        return true;
      if (Element_enum.lookahead(iterator, false))
        return true;
      if (Element_enumset.lookahead(iterator, false))
        return true;
      if (Element_action.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Dispatches to the first alternative that accepts the head element and lets it consume from
     * the iterator. If nothing matches, the exception carries the head element's name, or the text
     * "(end of content)" when the iterator is empty, which keeps lookahead(0) from being called on
     * an empty iterator.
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
      if (Choice_1_Alt_8.lookahead(iterator, false))
        return Choice_1_Alt_8.semiparse(iterator);
      if (Choice_1_Alt_9.lookahead(iterator, false))
        return Choice_1_Alt_9.semiparse(iterator);
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    /**
     * Double dispatch: visit(this) selects the Visitor overload for Choice_1. Every alternative
     * below overrides host, so a visitor normally receives the concrete alternative type instead.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Passes this choice to the matcher's action overload for Choice_1. The alternatives override
     * it in the same way as host.
     */
    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 1: (int).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Must equal the value the constructors pass to super, the number encode writes first, and the
     * case in Choice_1.decode and Choice_1.parse that builds this class. If they differed, an
     * encoded int child would be decoded as a different alternative.
     */
    public static final int ALT_INDEX = 0;

    /**
     * The single int child. The public constructor and the setters store it through checkStrict,
     * while the content-mapping constructor assigns the result of Element_int.parse directly.
     */
    Element_int elem_1_int;

    /**
     * Sets altIndex to 0 first, then stores the element through set.
     */
    public Choice_1_Alt_1(Element_int elem_1_int)
    {
      super(0);
      set(elem_1_int);
    }

    /**
     * Reached from Choice_1.parse(ContentMapping) with the mapping part selected for index 0. The
     * listener is passed on to Element_int.parse.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      elem_1_int = Element_int.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_int elem_1_int)
    {
      this.elem_1_int = checkStrict("elem_1_int", elem_1_int);
    }

    /**
     * Writes the alternative number 0, bounded by 0 and 8, then the int element. Choice_1.decode
     * reads the number back with the same bounds before calling decode below, so the number has to
     * come first.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 8);
      elem_1_int.encode(false, out, ext);
    }

    /**
     * Runs after Choice_1.decode has consumed the alternative number. It reads only the int
     * element and wraps it through the public constructor, so the decoded element also passes
     * through checkStrict.
     */
    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_1(Element_int.decode(in, ext));
    }

    /**
     * Adds the wrapped element rather than this wrapper. Element_rep's snapshot therefore lists
     * the child elements themselves, in document order.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_int);
    }

    @User
    public Element_int getElem_1_int()
    {
      return elem_1_int;
    }

    /**
     * Stores a replacement checked by checkStrict and returns the element that was there before.
     */
    @User
    public Element_int setElem_1_int(Element_int replacement)
    {
      Element_int old = elem_1_int;
      this.elem_1_int = checkStrict("newElem_1_int", replacement);
      return old;
    }

    /**
     * Delegates to Choice_1.parse and casts the result. The cast assumes the mapping selects index
     * 0. Any other index produces a different subclass, and the cast then throws
     * ClassCastException.
     */
    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure;

    /**
     * Created on first use, like Choice_1's closure, but typed to this alternative. The mapping
     * form goes through the casting parse above, and the stream form goes through the SAX parse
     * below.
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
     * Created on first use. It forwards to decode, which expects the alternative number to have
     * been read already.
     */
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
     * Accepts only when the head of the stream starts an int element. With allow_eof, an end tag
     * also counts.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_int.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Parses the int element from the stream and wraps it. Choice_1.parse calls this only after
     * the lookahead above has accepted.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_int elem_1_int = Element_int.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_int);
    }

    /**
     * Iterator form: true when the head element is accepted by Element_int's lookahead, or when
     * the iterator is empty and allow_eof is set.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_int.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes the int element from the iterator and wraps it through the public constructor.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_int elem_1_int = Element_int.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_int);
    }

    /**
     * Passes the concrete alternative to the visitor, so the overload for Choice_1_Alt_1 is chosen
     * rather than the one for Choice_1.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Same dispatch for matchers, selecting the action overload for this alternative.
     */
    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 2: (float).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 1. It must agree with the case that builds this class in Choice_1.decode and
     * Choice_1.parse, and with the number written by encode.
     */
    public static final int ALT_INDEX = 1;

    /**
     * The float child. It is checked by checkStrict everywhere except the content-mapping
     * constructor, which assigns it directly.
     */
    Element_float elem_1_float;

    public Choice_1_Alt_2(Element_float elem_1_float)
    {
      super(1);
      set(elem_1_float);
    }

    /**
     * Content-mapping path for index 1. The float element is parsed from the mapping part chosen
     * by Choice_1.parse.
     */
    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_float = Element_float.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_float elem_1_float)
    {
      this.elem_1_float = checkStrict("elem_1_float", elem_1_float);
    }

    /**
     * Writes 1 within the range 0 to 8, then the float element. For this input Choice_1.decode
     * takes case 1 and calls decode below.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(1, 0, 8);
      elem_1_float.encode(false, out, ext);
    }

    /**
     * Reads the float element that follows the already consumed number 1.
     */
    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_2(Element_float.decode(in, ext));
    }

    /**
     * Adds the float element to the flat snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_float);
    }

    @User
    public Element_float getElem_1_float()
    {
      return elem_1_float;
    }

    /**
     * Returns the previous float element after storing the checked replacement.
     */
    @User
    public Element_float setElem_1_float(Element_float replacement)
    {
      Element_float old = elem_1_float;
      this.elem_1_float = checkStrict("newElem_1_float", replacement);
      return old;
    }

    /**
     * The cast succeeds only for a mapping whose index is 1.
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
     * Accepts a float start tag, or an end tag when allow_eof is true.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_float.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Used by Choice_1.parse as the second candidate, after the int lookahead has declined.
     */
    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_float elem_1_float = Element_float.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_float);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_float.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes the float element from the iterator and wraps it.
     */
    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_float elem_1_float = Element_float.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_float);
    }

    /**
     * Hands the float alternative to its own Visitor overload.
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
   * Alternative 3: (bool).
   */
  @User
  public static class Choice_1_Alt_3 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 2, shared with the bool case in both dispatch switches and with the number encode
     * writes.
     */
    public static final int ALT_INDEX = 2;

    /**
     * The bool child, assigned directly on the content-mapping path and through checkStrict
     * elsewhere.
     */
    Element_bool elem_1_bool;

    public Choice_1_Alt_3(Element_bool elem_1_bool)
    {
      super(2);
      set(elem_1_bool);
    }

    Choice_1_Alt_3(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(2);
      elem_1_bool = Element_bool.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_bool elem_1_bool)
    {
      this.elem_1_bool = checkStrict("elem_1_bool", elem_1_bool);
    }

    /**
     * Writes 2 and then the bool element. Choice_1.decode's case 2 reverses this.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(2, 0, 8);
      elem_1_bool.encode(false, out, ext);
    }

    /**
     * Reads the bool element after the number 2 has been consumed.
     */
    static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_3(Element_bool.decode(in, ext));
    }

    /**
     * Contributes the bool element to the snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_bool);
    }

    @User
    public Element_bool getElem_1_bool()
    {
      return elem_1_bool;
    }

    @User
    public Element_bool setElem_1_bool(Element_bool replacement)
    {
      Element_bool old = elem_1_bool;
      this.elem_1_bool = checkStrict("newElem_1_bool", replacement);
      return old;
    }

    /**
     * The cast assumes a mapping index of 2.
     */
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_bool.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Third candidate in Choice_1.parse, tried after the int and float lookaheads decline.
     */
    public static Choice_1_Alt_3 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_bool elem_1_bool = Element_bool.parse(strm, ext, listener);
      return new Choice_1_Alt_3(elem_1_bool);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_bool.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes the bool element and wraps it through the public constructor.
     */
    static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_bool elem_1_bool = Element_bool.semiparse(iterator);
      return new Choice_1_Alt_3(elem_1_bool);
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
   * Alternative 4: (char).
   */
  @User
  public static class Choice_1_Alt_4 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 3 for the char alternative, matching case 3 in Choice_1.decode and Choice_1.parse.
     */
    public static final int ALT_INDEX = 3;

    /**
     * The char child. Set through checkStrict except on the content-mapping path.
     */
    Element_char elem_1_char;

    public Choice_1_Alt_4(Element_char elem_1_char)
    {
      super(3);
      set(elem_1_char);
    }

    Choice_1_Alt_4(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(3);
      elem_1_char = Element_char.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_char elem_1_char)
    {
      this.elem_1_char = checkStrict("elem_1_char", elem_1_char);
    }

    /**
     * Writes 3 and then the char element. The reader's bounds of 0 to 8 include it.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(3, 0, 8);
      elem_1_char.encode(false, out, ext);
    }

    /**
     * Reads the char element that follows the number 3.
     */
    static Choice_1_Alt_4 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_4(Element_char.decode(in, ext));
    }

    /**
     * Adds the char element to the snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_char);
    }

    @User
    public Element_char getElem_1_char()
    {
      return elem_1_char;
    }

    @User
    public Element_char setElem_1_char(Element_char replacement)
    {
      Element_char old = elem_1_char;
      this.elem_1_char = checkStrict("newElem_1_char", replacement);
      return old;
    }

    /**
     * The cast assumes the mapping selected index 3.
     */
    static Choice_1_Alt_4 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_char.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Fourth candidate in Choice_1.parse.
     */
    public static Choice_1_Alt_4 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_char elem_1_char = Element_char.parse(strm, ext, listener);
      return new Choice_1_Alt_4(elem_1_char);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_char.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes the char element from the iterator.
     */
    static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_char elem_1_char = Element_char.semiparse(iterator);
      return new Choice_1_Alt_4(elem_1_char);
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
   * Alternative 5: (string).
   */
  @User
  public static class Choice_1_Alt_5 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 4 for the string alternative, matching case 4 in both dispatch switches.
     */
    public static final int ALT_INDEX = 4;

    /**
     * The string child. Set through checkStrict except on the content-mapping path.
     */
    Element_string elem_1_string;

    public Choice_1_Alt_5(Element_string elem_1_string)
    {
      super(4);
      set(elem_1_string);
    }

    Choice_1_Alt_5(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(4);
      elem_1_string = Element_string.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_string elem_1_string)
    {
      this.elem_1_string = checkStrict("elem_1_string", elem_1_string);
    }

    /**
     * Writes 4 and then the string element, so Choice_1.decode takes case 4.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(4, 0, 8);
      elem_1_string.encode(false, out, ext);
    }

    /**
     * Reads the string element after the number 4.
     */
    static Choice_1_Alt_5 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_5(Element_string.decode(in, ext));
    }

    /**
     * Adds the string element to the snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_string);
    }

    @User
    public Element_string getElem_1_string()
    {
      return elem_1_string;
    }

    @User
    public Element_string setElem_1_string(Element_string replacement)
    {
      Element_string old = elem_1_string;
      this.elem_1_string = checkStrict("newElem_1_string", replacement);
      return old;
    }

    /**
     * The cast assumes a mapping index of 4.
     */
    static Choice_1_Alt_5 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_5)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomAttributeException> decodeClosure;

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

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_5, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_5 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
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
      if (Element_string.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Fifth candidate in Choice_1.parse, reached only after the int, float, bool and char
     * lookaheads have declined.
     */
    public static Choice_1_Alt_5 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_string elem_1_string = Element_string.parse(strm, ext, listener);
      return new Choice_1_Alt_5(elem_1_string);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_string.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes the string element from the iterator.
     */
    static Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_string elem_1_string = Element_string.semiparse(iterator);
      return new Choice_1_Alt_5(elem_1_string);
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
   * Alternative 6: (uri).
   */
  @User
  public static class Choice_1_Alt_6 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 5 for the uri alternative, matching case 5 in both dispatch switches.
     */
    public static final int ALT_INDEX = 5;

    /**
     * The uri child. Set through checkStrict except on the content-mapping path.
     */
    Element_uri elem_1_uri;

    public Choice_1_Alt_6(Element_uri elem_1_uri)
    {
      super(5);
      set(elem_1_uri);
    }

    Choice_1_Alt_6(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(5);
      elem_1_uri = Element_uri.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_uri elem_1_uri)
    {
      this.elem_1_uri = checkStrict("elem_1_uri", elem_1_uri);
    }

    /**
     * Writes 5 and then the uri element.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(5, 0, 8);
      elem_1_uri.encode(false, out, ext);
    }

    /**
     * Reads the uri element after Choice_1.decode has consumed 5.
     */
    static Choice_1_Alt_6 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_6(Element_uri.decode(in, ext));
    }

    /**
     * Adds the uri element to the snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_uri);
    }

    @User
    public Element_uri getElem_1_uri()
    {
      return elem_1_uri;
    }

    @User
    public Element_uri setElem_1_uri(Element_uri replacement)
    {
      Element_uri old = elem_1_uri;
      this.elem_1_uri = checkStrict("newElem_1_uri", replacement);
      return old;
    }

    /**
     * The cast assumes a mapping index of 5.
     */
    static Choice_1_Alt_6 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_6)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomAttributeException> decodeClosure;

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

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_6, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_6 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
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
      if (Element_uri.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Sixth candidate in Choice_1.parse.
     */
    public static Choice_1_Alt_6 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_uri elem_1_uri = Element_uri.parse(strm, ext, listener);
      return new Choice_1_Alt_6(elem_1_uri);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_uri.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes the uri element from the iterator.
     */
    static Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_uri elem_1_uri = Element_uri.semiparse(iterator);
      return new Choice_1_Alt_6(elem_1_uri);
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
   * Alternative 7: (enum).
   */
  @User
  public static class Choice_1_Alt_7 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 6 for the enum alternative, matching case 6 in both dispatch switches.
     */
    public static final int ALT_INDEX = 6;

    /**
     * The enum child. Set through checkStrict except on the content-mapping path.
     */
    Element_enum elem_1_enum;

    public Choice_1_Alt_7(Element_enum elem_1_enum)
    {
      super(6);
      set(elem_1_enum);
    }

    Choice_1_Alt_7(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(6);
      elem_1_enum = Element_enum.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_enum elem_1_enum)
    {
      this.elem_1_enum = checkStrict("elem_1_enum", elem_1_enum);
    }

    /**
     * Writes 6 and then the enum element. This is the worked case in Choice_1.decode.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(6, 0, 8);
      elem_1_enum.encode(false, out, ext);
    }

    /**
     * Reads the enum element after the number 6.
     */
    static Choice_1_Alt_7 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_7(Element_enum.decode(in, ext));
    }

    /**
     * Adds the enum element to the snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_enum);
    }

    @User
    public Element_enum getElem_1_enum()
    {
      return elem_1_enum;
    }

    @User
    public Element_enum setElem_1_enum(Element_enum replacement)
    {
      Element_enum old = elem_1_enum;
      this.elem_1_enum = checkStrict("newElem_1_enum", replacement);
      return old;
    }

    /**
     * The cast assumes a mapping index of 6.
     */
    static Choice_1_Alt_7 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_7)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomAttributeException> decodeClosure;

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

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_7, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_7 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_7.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_enum.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Seventh candidate in Choice_1.parse.
     */
    public static Choice_1_Alt_7 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_enum elem_1_enum = Element_enum.parse(strm, ext, listener);
      return new Choice_1_Alt_7(elem_1_enum);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_enum.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes the enum element from the iterator.
     */
    static Choice_1_Alt_7 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_enum elem_1_enum = Element_enum.semiparse(iterator);
      return new Choice_1_Alt_7(elem_1_enum);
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
   * Alternative 8: (enumset).
   */
  @User
  public static class Choice_1_Alt_8 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 7 for the enumset alternative, matching case 7 in both dispatch switches.
     */
    public static final int ALT_INDEX = 7;

    /**
     * The enumset child. Set through checkStrict except on the content-mapping path.
     */
    Element_enumset elem_1_enumset;

    public Choice_1_Alt_8(Element_enumset elem_1_enumset)
    {
      super(7);
      set(elem_1_enumset);
    }

    Choice_1_Alt_8(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(7);
      elem_1_enumset = Element_enumset.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_enumset elem_1_enumset)
    {
      this.elem_1_enumset = checkStrict("elem_1_enumset", elem_1_enumset);
    }

    /**
     * Writes 7 and then the enumset element.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(7, 0, 8);
      elem_1_enumset.encode(false, out, ext);
    }

    /**
     * Reads the enumset element after the number 7.
     */
    static Choice_1_Alt_8 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_8(Element_enumset.decode(in, ext));
    }

    /**
     * Adds the enumset element to the snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_enumset);
    }

    @User
    public Element_enumset getElem_1_enumset()
    {
      return elem_1_enumset;
    }

    @User
    public Element_enumset setElem_1_enumset(Element_enumset replacement)
    {
      Element_enumset old = elem_1_enumset;
      this.elem_1_enumset = checkStrict("newElem_1_enumset", replacement);
      return old;
    }

    /**
     * The cast assumes a mapping index of 7.
     */
    static Choice_1_Alt_8 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_8)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_8, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_8 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_8.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_8 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_8.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_8, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_8 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_8.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_enumset.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Eighth candidate in Choice_1.parse. It is reached only if the enum lookahead, tried just
     * before, declined.
     */
    public static Choice_1_Alt_8 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_enumset elem_1_enumset = Element_enumset.parse(strm, ext, listener);
      return new Choice_1_Alt_8(elem_1_enumset);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_enumset.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes the enumset element from the iterator.
     */
    static Choice_1_Alt_8 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_enumset elem_1_enumset = Element_enumset.semiparse(iterator);
      return new Choice_1_Alt_8(elem_1_enumset);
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
   * Alternative 9: (action).
   */
  @User
  public static class Choice_1_Alt_9 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Index 8, the upper bound used by every writeInt and readInt call for choices in this file.
     */
    public static final int ALT_INDEX = 8;

    /**
     * The action child. Set through checkStrict except on the content-mapping path.
     */
    Element_action elem_1_action;

    public Choice_1_Alt_9(Element_action elem_1_action)
    {
      super(8);
      set(elem_1_action);
    }

    Choice_1_Alt_9(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(8);
      elem_1_action = Element_action.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_action elem_1_action)
    {
      this.elem_1_action = checkStrict("elem_1_action", elem_1_action);
    }

    /**
     * Writes 8, the largest value the bounds allow, and then the action element.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(8, 0, 8);
      elem_1_action.encode(false, out, ext);
    }

    /**
     * Reads the action element after the number 8.
     */
    static Choice_1_Alt_9 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      return new Choice_1_Alt_9(Element_action.decode(in, ext));
    }

    /**
     * Adds the action element to the snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_action);
    }

    @User
    public Element_action getElem_1_action()
    {
      return elem_1_action;
    }

    @User
    public Element_action setElem_1_action(Element_action replacement)
    {
      Element_action old = elem_1_action;
      this.elem_1_action = checkStrict("newElem_1_action", replacement);
      return old;
    }

    /**
     * The cast assumes a mapping index of 8.
     */
    static Choice_1_Alt_9 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_9)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_9, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_9 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_9.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_9 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_9.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_9, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_9 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_9.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_action.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Last candidate in Choice_1.parse. If its lookahead also declines, Choice_1.parse throws.
     */
    public static Choice_1_Alt_9 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_action elem_1_action = Element_action.parse(strm, ext, listener);
      return new Choice_1_Alt_9(elem_1_action);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_action.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes the action element from the iterator.
     */
    static Choice_1_Alt_9 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_action elem_1_action = Element_action.semiparse(iterator);
      return new Choice_1_Alt_9(elem_1_action);
    }

    /**
     * Hands the action alternative to its own Visitor overload, completing the nine overrides of
     * host.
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
   * The optional attribute {@code kind}.
   */
  @User
  public static class Attr_kind extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>, eu.lorbevio.tools.tdom.runtime.ImpliedAttribute
  {
    /**
     * Unqualified name kind, with empty namespace and prefix. Both from methods look the attribute
     * up by this name.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "kind");

    /**
     * Builds an instance without a value. It backs the shared unspecified object and the fresh
     * object getAttr_kind creates when kind is absent.
     */
    Attr_kind()
    {
      super(name);
    }

    /**
     * Builds a present attribute with the given token value.
     */
    public Attr_kind(String value)
    {
      super(name, value);
    }

    /**
     * Passes the attribute to its own Visitor overload.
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

    @Override
    public void checkRequired()
    {
      // implied attribute: nothing to check
    }

    /**
     * Looks up kind on a DOM element. When find returns null, the shared unspecified instance is
     * returned rather than a new object, so an absent attribute can be recognised by identity with
     * unspecified.
     */
    @User
    public static Attr_kind from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      return value != null ? new Attr_kind(value) : unspecified;
    }

    /**
     * SAX form of the lookup above, with the same null-to-unspecified rule. initAttrs(Attributes)
     * calls it.
     */
    @User
    public static Attr_kind from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_kind(value) : unspecified;
    }

    /**
     * Together with isFixed and getDefaultValue below, this describes kind as optional, not fixed
     * and without a default value, which fits checkRequired doing no test.
     */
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
    public static final Attr_kind unspecified = new Attr_kind();
    /**
     * Runs after unspecified is assigned, because static initialisers execute in textual order.
     * Above the field declaration it would see null.
     */
    static
    {
      unspecified.makeUnspecified();
    }

    /**
     * Creates a new descriptor on each call, pairing the attribute name with this class.
     * Element_rep.getInterfaceInfo includes it.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_kind.class);
    }
  }

  /**
   * Value children in document order, one Choice_1 per child. set and setChoices_1 store a copy of
   * the caller's array, while getChoices_1 returns this array itself.
   */
  Choice_1[] choices_1;
  /**
   * Optional trailing defaults child. It is null when absent, which hasElem_1_defaults tests.
   */
  Element_defaults elem_1_defaults;
  /**
   * Starts as the shared unspecified instance. It is replaced by initAttrs(Attributes), by the DOM
   * constructor, or by getAttr_kind on first access.
   */
  private Attr_kind attr_kind = Attr_kind.unspecified;

  /**
   * Runs super(name), then initAttrs(), then set. initAttrs() runs in the constructor body, after
   * field initialisers. The anonymous subclasses made by decode and parse override it to fill
   * attr_kind, and that value is therefore not reset to unspecified by the field initialiser.
   */
  public Element_rep(Choice_1[] choices_1, Element_defaults elem_1_defaults) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
  {
    super(name);
    initAttrs();
    set(choices_1, elem_1_defaults);
  }

  /**
   * Reads kind from the DOM element, then asks the DTD for a content mapping and takes its parts
   * by position: part 0 is the starred choice and part 1 the optional defaults, in the content
   * model's order. Swapping the two getElem calls would hand each part to the wrong parser. The
   * fields are assigned directly, not through set.
   */
  private Element_rep(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    attr_kind = Attr_kind.from(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(), mapping.getElem(index++), ext, listener, Choice_1.class);
    this.elem_1_defaults = TypedElement.parseOptional(Element_defaults.getParseClosure(), mapping.getElem(index++), ext, listener);
  }

  /**
   * Extracts the DOM element from the mapping and reuses the DOM constructor.
   */
  Element_rep(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  /**
   * Semiparses the given children with no attributes, so kind stays unspecified unless initAttrs()
   * sets it.
   */
  @SafeVarargs
  public Element_rep(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Applies SAX attributes when given, then consumes value children and at most one defaults child
   * from the list. For children int, defaults, string: the choices stop at defaults, defaults is
   * taken, and the leftover string makes the constructor throw a TDOMException naming it. set has
   * already stored the fields by then.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_rep(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Choice_1[] choices_1 = Choice_1.semiparseStar(iterator);
    Element_defaults elem_1_defaults = Element_defaults.semiparseOptional(iterator);
    set(choices_1, elem_1_defaults);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * Clones the array before checkStar, so later writes into the caller's array do not reach this
   * element. The clone is shallow and shares the Choice_1 objects. A null array fails at clone
   * with a NullPointerException. The defaults argument is stored as given and may be null.
   */
  public void set(Choice_1[] choices_1, Element_defaults elem_1_defaults)
  {
    this.choices_1 = checkStar("choices_1", choices_1.clone());
    this.elem_1_defaults = elem_1_defaults;
  }

  /**
   * Writes the attribute block through an AttributeEncoder, then each choice, which prefixes its
   * alternative number, then the optional defaults. decode reads in the same order, so this order
   * must not change.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(out);
    encoder.encode(attr_kind, ext);
    encodeStar(false, choices_1, out, ext);
    encodeOptional(false, elem_1_defaults, out, ext);
  }

  /**
   * Reads the attribute block first, then the starred choices and the optional defaults, mirroring
   * encode. The decoded attributes are captured by an anonymous subclass whose initAttrs() applies
   * them during construction, so the constructor that takes only children still ends up with kind
   * set.
   */
  static Element_rep decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
  {
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(1);
    return new Element_rep(decodeStar(Choice_1.getDecodeClosure(), in, ext, Choice_1.class), decodeOptional(Element_defaults.getDecodeClosure(), in, ext))
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
  }

  /**
   * Flattens the content to element level: each choice adds its wrapped element, and defaults is
   * appended last when present. For children int, string and defaults the list gains three entries
   * in that order.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    for (Choice_1 x : choices_1) x.__dumpElementSnapshot(list);
    if (elem_1_defaults != null) list.add(elem_1_defaults);
  }

  /**
   * Returns 16, the value that lookahead(iterator) and semiparse compare against.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /**
   * Returns the stored array itself, so writing into it changes this element directly.
   */
  @User
  public Choice_1[] getChoices_1()
  {
    return choices_1;
  }

  /**
   * Indexes straight into the array. An index outside 0 to countChoices_1() minus one throws
   * ArrayIndexOutOfBoundsException.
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
   * Replaces one entry in place after checkStrict and returns the old entry. The array length does
   * not change, so adding or removing choices needs setChoices_1.
   */
  @User
  public Choice_1 setChoice_1(int i, Choice_1 replacement)
  {
    Choice_1 old = choices_1[i];
    this.choices_1[i] = checkStrict("newChoice_1", replacement);
    return old;
  }

  /**
   * Stores a checked copy of the varargs array and returns the previous array. Called with no
   * arguments, it leaves zero choices.
   */
  @User
  public Choice_1[] setChoices_1(Choice_1... replacement)
  {
    Choice_1[] old = choices_1;
    this.choices_1 = checkStar("newChoices_1", replacement.clone());
    return old;
  }

  @User
  public boolean hasElem_1_defaults()
  {
    return elem_1_defaults != null;
  }

  @User
  @Opt
  public Element_defaults getElem_1_defaults()
  {
    return elem_1_defaults;
  }

  /**
   * Stores the replacement after checkStrict and returns the previous defaults child, which may be
   * null.
   */
  @User
  public Element_defaults setElem_1_defaults(Element_defaults replacement)
  {
    Element_defaults old = elem_1_defaults;
    this.elem_1_defaults = checkStrict("newElem_1_defaults", replacement);
    return old;
  }

  /**
   * If kind is absent, swaps in a fresh value-less Attr_kind before returning it. The object
   * handed out then belongs to this element rather than being the unspecified instance shared by
   * every rep.
   */
  @User
  public final Attr_kind getAttr_kind()
  {
    if (attr_kind == Attr_kind.unspecified)
      attr_kind = new Attr_kind();
    return attr_kind;
  }

  /**
   * Returns the field as it is, which may be the shared unspecified instance. Unlike getAttr_kind
   * it never allocates.
   */
  @User
  public final Attr_kind readAttr_kind()
  {
    return attr_kind;
  }

  /**
   * One-element array, because kind is the only attribute. The entry may be the unspecified
   * instance.
   */
  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    return new TypedAttribute[] { attr_kind };
  }

  /**
   * Entry point for DOM input. It delegates to the private constructor that reads kind and the
   * content mapping.
   */
  static Element_rep parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_rep(dom, ext, listener);
  }

  /**
   * Entry point for content-mapping input, used by the parsing closure below.
   */
  static Element_rep parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_rep(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_rep, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_rep, Extension, TdomAttributeException> decodeClosure;

  /**
   * Created on first use. It forwards mapping input and SAX input to the two static parse forms of
   * Element_rep.
   */
  static TypedContent.ParsingConstructor<? extends Element_rep, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_rep, Element, Extension, TDOMException>()
      {
        @Override
        public Element_rep newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_rep.parse(mapping, ext, listener);
        }

        @Override
        public Element_rep newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_rep.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Created on first use. It forwards to decode, which reads the attribute block and then the
   * content.
   */
  static TypedContent.DecodingConstructor<? extends Element_rep, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_rep, Extension, TdomAttributeException>()
      {
        @Override
        public Element_rep newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
        {
          return Element_rep.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Called with decoded or SAX attributes. When kind is missing, Attr_kind.from leaves attr_kind
   * as unspecified.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
    attr_kind = Attr_kind.from(attributes);
  }

  /**
   * Collects consecutive rep elements from the stream and stops at the first event that is not a
   * rep start tag. The result may be an empty array.
   */
  static Element_rep[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_rep> content = new ArrayList<Element_rep>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_rep[content.size()]);
  }

  /**
   * Parses one rep without a lookahead, then continues while more rep start tags follow. A non-rep
   * head fails inside matchStartElement.
   */
  static Element_rep[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_rep> content = new ArrayList<Element_rep>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_rep[content.size()]);
  }

  /**
   * Returns null when the next event is not a rep start tag.
   */
  static Element_rep parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Takes consecutive rep elements from the iterator, recognised by tag index 16.
   */
  static Element_rep[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_rep> content = new ArrayList<Element_rep>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_rep[content.size()]);
  }

  /**
   * Requires at least one rep. semiparse throws if the head is missing or has a different tag
   * index.
   */
  static Element_rep[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_rep> content = new ArrayList<Element_rep>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_rep[content.size()]);
  }

  /**
   * Returns null unless the head element has tag index 16.
   */
  @Opt
  static Element_rep semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Checks only for a rep start tag. allow_eof and ext are not consulted.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  /**
   * Records the start location, consumes the rep start tag with its attributes, parses the choices
   * and then the optional defaults, and records the end location before the end tag is consumed.
   * Because of the anonymous subclass, the attributes are applied during construction. The
   * listener, when not null, is notified only after the location has been set.
   */
  public static Element_rep parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Choice_1[] choices_1 = Choice_1.parseStar(strm, ext, listener);
    Element_defaults elem_1_defaults = Element_defaults.parseOptional(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    Element_rep result = new Element_rep(choices_1, elem_1_defaults)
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
   * True only for a non-empty iterator whose head has tag index 16. The head is not consumed.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Consumes the head when it is a rep. Otherwise it throws without advancing, with a message
   * naming the expected rep and what was found, or the end of the list.
   */
  static Element_rep semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_rep)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  /**
   * Passes this element to the Visitor overload for Element_rep.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  /**
   * Passes this element to the matcher's action overload for Element_rep.
   */
  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * Returns this without any test. The only attribute, kind, is implied, so there is nothing
   * required to check.
   */
  public final Element_rep checkRequiredAttrs()
  {
    return this;
  }

  /**
   * Describes the element for the typed DTD by its name, this class and the attribute descriptor
   * of kind.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_rep.class, Attr_kind.getInterfaceInfo());
  }
}
