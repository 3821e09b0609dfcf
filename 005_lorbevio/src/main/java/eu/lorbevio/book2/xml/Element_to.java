/*
 * Represents a typed "to" element whose content is an account code followed by exactly one of eur,
 * usd or rest. It converts that element between four forms: a DOM element or content mapping, a
 * SAX event stream, a stream of already typed elements (semiparse), and a compact binary encoding.
 * Choice_1 and its three subclasses hold the second child, and the alternative index 0, 1 or 2
 * tells them apart in decode, in parse from a content mapping, and in isAlt/toAlt. Each path that
 * reads the children fills the account code before the choice, and encode writes them in that same
 * order so decode can read them back. Static parse and decode closures let generic content code
 * build instances without naming this class.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * content-model: <code>(accountCode, (eur | usd | rest))</code>: the credit side of a move, an
 * account and its amount (or the rest that balances the move).
 */
@User
public class Element_to extends
      Element
   implements
      Visitable<Visitor>, Matchable<BaseMatcher>
{

   /**
    * Returned by getTagIndex and compared by the iterator lookahead and semiparse, which recognise
    * this element by this number rather than by its name.
    */
   public static final int TAG_INDEX = 49;

   /**
    * The supertype of the alternatives of <code>(eur | usd | rest)</code>.
    */
   @User
   public static abstract class Choice_1
      extends TypedChoice<Extension>
      implements Visitable<Visitor>, Matchable<BaseMatcher>
   {
      /**
       * The index given here is what isAlt_1..3 and toAlt_1..3 test, so each subclass passes its
       * own ALT_INDEX.
       */
      public Choice_1(int altIndex)
      {
         super(altIndex);
      }

      /**
       * Reverses the encode of the alternatives: first the alternative index, then that
       * alternative's content.
       */
      static Choice_1 decode(DecodingInputStream in, Extension ext)
         throws TdomContentException, TdomAttributeException, IOException
      {
         // The range 0 to 2 matches the bounds each alternative passes to writeInt, so a value
         // written by encode is read back here; any value not among the three cases falls to the
         // default and gives null.
         switch (in.readInt(0, 2)) {
            case Choice_1_Alt_1.ALT_INDEX:
               return new Choice_1_Alt_1(Element_eur.decode(in, ext));
            case Choice_1_Alt_2.ALT_INDEX:
               return new Choice_1_Alt_2(Element_usd.decode(in, ext));
            case Choice_1_Alt_3.ALT_INDEX:
               return new Choice_1_Alt_3(Element_rest.decode(in, ext));
            default:
               return null;
         }
      }

      /**
       * Unlike the SAX form, the alternative is already chosen by the mapping, so this only
       * dispatches on its index and parses the nested mapping.
       */
      static Choice_1 parse(ContentMapping in, Extension ext, TypedNode.ParseListener<Element> pl)
         throws TdomContentException, TdomAttributeException
      {
         switch (in.getIndex()) {
            case Choice_1_Alt_1.ALT_INDEX:
               return new Choice_1_Alt_1(Element_eur.parse(in.getAlt(), ext, pl));
            case Choice_1_Alt_2.ALT_INDEX:
               return new Choice_1_Alt_2(Element_usd.parse(in.getAlt(), ext, pl));
            case Choice_1_Alt_3.ALT_INDEX:
               return new Choice_1_Alt_3(Element_rest.parse(in.getAlt(), ext, pl));
            default:
               return null;
         }
      }

      /**
       * Tries eur, then usd, then rest on the next SAX event, and the first whose lookahead
       * succeeds is parsed; if none matches, the content exception carries the name of the current
       * event.
       */
      public static Choice_1 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException, TdomAttributeException
      {
         if (Element_eur.lookahead(in, ext, false))
            return new Choice_1_Alt_1(Element_eur.parse(in, ext, pl));
         if (Element_usd.lookahead(in, ext, false))
            return new Choice_1_Alt_2(Element_usd.parse(in, ext, pl));
         if (Element_rest.lookahead(in, ext, false))
            return new Choice_1_Alt_3(Element_rest.parse(in, ext, pl));
         throw new TdomContentException(null, in.getNamespaceName());
      }

      /**
       * Tries the same three alternatives in the same order over elements that are already typed.
       * If none fits, a pending element gives a content exception with its name, while an
       * exhausted iterator gives the end-of-content exception, separating a wrong element from a
       * missing one.
       */
      static Choice_1 semiparse(LookaheadIterator<? extends Element> in)
         throws TdomContentException
      {
         if (Element_eur.lookahead(in, false))
            return new Choice_1_Alt_1(Element_eur.semiparse(in));
         if (Element_usd.lookahead(in, false))
            return new Choice_1_Alt_2(Element_usd.semiparse(in));
         if (Element_rest.lookahead(in, false))
            return new Choice_1_Alt_3(Element_rest.semiparse(in));
         if (in.hasNext())
            throw new TdomContentException(null, in.lookahead(0).getName());
         throw new TdomContentEndException(null);
      }

      public final @User boolean isAlt_1() { return altIndex == Choice_1_Alt_1.ALT_INDEX; }
      public final @User boolean isAlt_2() { return altIndex == Choice_1_Alt_2.ALT_INDEX; }
      public final @User boolean isAlt_3() { return altIndex == Choice_1_Alt_3.ALT_INDEX; }
      /**
       * The cast is guarded by the index test, so asking for the wrong alternative gives null
       * instead of a ClassCastException.
       */
      public final @Opt @User Choice_1_Alt_1 toAlt_1() { return isAlt_1() ? (Choice_1_Alt_1) this : null; }
      public final @Opt @User Choice_1_Alt_2 toAlt_2() { return isAlt_2() ? (Choice_1_Alt_2) this : null; }
      public final @Opt @User Choice_1_Alt_3 toAlt_3() { return isAlt_3() ? (Choice_1_Alt_3) this : null; }

      /**
       * Overloads pick the alternative by the static type of the argument, so the stored index
       * always agrees with the content class.
       */
      @User public static Choice_1 alt(Element_eur content) { return new Choice_1_Alt_1(content); }
      @User public static Choice_1 alt(Element_usd content) { return new Choice_1_Alt_2(content); }
      @User public static Choice_1 alt(Element_rest content) { return new Choice_1_Alt_3(content); }

      /**
       * visit is resolved for the static type Choice_1 here; each subclass overrides host to reach
       * the overload for its own type.
       */
      @Override
      public void host(Visitor visitor)
      {
         visitor.visit(this);
      }

      @Override
      public void identify(BaseMatcher matcher)
      {
         matcher.action(this);
      }
   }

   /** The alternative <code>(eur)</code>. */
   @User
   public static class Choice_1_Alt_1 extends Choice_1
   {
      /**
       * Must stay equal to its case label in decode and parse and to the value encode writes; 0
       * selects eur.
       */
      public static final int ALT_INDEX = 0;
      Element_eur elem_1_eur;

      public Choice_1_Alt_1(Element_eur elem_1_eur)
      {
         super(ALT_INDEX);
         this.elem_1_eur = checkStrict("elem_1_eur", elem_1_eur);
      }

      @Override
      public final void encode(EncodingOutputStream out, Extension ext) throws IOException
      {
         // The index is written first, within the 0..2 bounds decode reads, and the eur content
         // follows; decode expects exactly this order.
         out.writeInt(ALT_INDEX, 0, 2);
         elem_1_eur.encode(false, out, ext);
      }

      /**
       * Contributes only its one child to the flat snapshot that the enclosing element builds.
       */
      @Override
      public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
      {
         list.add(elem_1_eur);
      }

      public @User Element_eur getElem_1_eur() { return elem_1_eur; }

      @Override
      public void host(Visitor visitor) { visitor.visit(this); }

      @Override
      public void identify(BaseMatcher matcher) { matcher.action(this); }
   }

   /** The alternative <code>(usd)</code>. */
   @User
   public static class Choice_1_Alt_2 extends Choice_1
   {
      /**
       * 1 selects usd, and it must stay in agreement with decode and parse just as the first
       * alternative's index does.
       */
      public static final int ALT_INDEX = 1;
      Element_usd elem_1_usd;

      public Choice_1_Alt_2(Element_usd elem_1_usd)
      {
         super(ALT_INDEX);
         this.elem_1_usd = checkStrict("elem_1_usd", elem_1_usd);
      }

      @Override
      public final void encode(EncodingOutputStream out, Extension ext) throws IOException
      {
         out.writeInt(ALT_INDEX, 0, 2);
         elem_1_usd.encode(false, out, ext);
      }

      @Override
      public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
      {
         list.add(elem_1_usd);
      }

      public @User Element_usd getElem_1_usd() { return elem_1_usd; }

      @Override
      public void host(Visitor visitor) { visitor.visit(this); }

      @Override
      public void identify(BaseMatcher matcher) { matcher.action(this); }
   }

   /** The alternative <code>(rest)</code>. */
   @User
   public static class Choice_1_Alt_3 extends Choice_1
   {
      /**
       * 2 selects rest, the highest value readInt(0, 2) accepts.
       */
      public static final int ALT_INDEX = 2;
      Element_rest elem_1_rest;

      public Choice_1_Alt_3(Element_rest elem_1_rest)
      {
         super(ALT_INDEX);
         this.elem_1_rest = checkStrict("elem_1_rest", elem_1_rest);
      }

      @Override
      public final void encode(EncodingOutputStream out, Extension ext) throws IOException
      {
         out.writeInt(ALT_INDEX, 0, 2);
         elem_1_rest.encode(false, out, ext);
      }

      @Override
      public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
      {
         list.add(elem_1_rest);
      }

      public @User Element_rest getElem_1_rest() { return elem_1_rest; }

      @Override
      public void host(Visitor visitor) { visitor.visit(this); }

      @Override
      public void identify(BaseMatcher matcher) { matcher.action(this); }
   }

   /**
    * Set through set() by the public constructor, and so also by the SAX parse and by decode; the
    * DOM constructor assigns it directly.
    */
   Element_accountCode elem_1_accountCode;
   Choice_1 choice_1;
   public final static String TAG_NAME = "to";
   final static String namespaceURI = "";
   final static String prefix = "";
   final static String localName = "to";
   /**
    * Qualified name built from the three constants above; SAX lookahead and parse match start and
    * end tags against it, and getInterfaceInfo reports it.
    */
   public final static NamespaceName name =
      new NamespaceName(namespaceURI,prefix,localName);

   /**
    * Builds a detached element; set passes both children through checkStrict.
    */
   @User
   public Element_to(Element_accountCode elem_1_accountCode, Choice_1 choice_1)
   {
      super(name);
      this.set(elem_1_accountCode, choice_1);
   }

   /**
    * Reads the children by position from the mapping the DTD computes for the DOM element: index 0
    * is the account code and index 1 the choice, so the two _idx++ steps must keep this order.
    */
   private Element_to(
      org.w3c.dom.Element e,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      super(e);
      ContentMapping _cm = DTD.dtd.parseContent(e);
      int _idx = 0;
      elem_1_accountCode = Element_accountCode.parse(_cm.getElem(_idx++), ext, pl);
      choice_1 = Choice_1.parse(_cm.getElem(_idx++), ext, pl);
   }

   /**
    * Extracts the DOM element behind the mapping and reuses the DOM constructor, so both paths
    * read the children the same way.
    */
   Element_to(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      this(extractElement(cm), ext, pl);
   }

   @User
   public void set(Element_accountCode elem_1_accountCode, Choice_1 choice_1)
   {
      this.elem_1_accountCode = checkStrict("elem_1_accountCode", elem_1_accountCode);
      this.choice_1 = checkStrict("choice_1", choice_1);
   }

   /**
    * Writes nothing for the element itself, only its children: the account code, then the choice
    * with its leading alternative index.
    */
   @Override
   public final void encode(
      EncodingOutputStream os,
      Extension ext
   )
      throws IOException
   {
      elem_1_accountCode.encode(false, os, ext);
      choice_1.encode(os, ext);
   }

   static Element_to decode(DecodingInputStream is, Extension ext)
      throws TdomContentException, TdomAttributeException, IOException
   {
      // Java evaluates arguments left to right, so the account code is read before the choice,
      // matching the order encode uses; swapping the two would misread the stream.
      return new Element_to(Element_accountCode.decode(is, ext), Choice_1.decode(is, ext));
   }

   /**
    * Appends two entries: the account code, then the single child the choice adds, for example
    * [accountCode, usd].
    */
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
   {
      list.add(elem_1_accountCode);
      choice_1.__dumpElementSnapshot(list);
   }

   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   @User
   public Element_accountCode getElem_1_accountCode()
   {
      return this.elem_1_accountCode;
   }

   @User
   public Choice_1 getChoice_1()
   {
      return this.choice_1;
   }

   static Element_to parse(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      return new Element_to(cm, ext, pl);
   }

   private static TypedContent.ParsingConstructor<? extends Element_to, Element, Extension, TdomAttributeException> parseClosure =
      null;
   /**
    * Built on the first call and kept in the static field; both overloads only forward to the
    * static parse methods.
    */
   static TypedContent.ParsingConstructor<? extends Element_to, Element, Extension, TdomAttributeException> getParseClosure()
   {
      if (parseClosure == null) {
         parseClosure =
            new TypedContent.ParsingConstructor<Element_to, Element, Extension, TdomAttributeException>() {
               public Element_to newInstance(
                  ContentMapping cm,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomContentException, TdomAttributeException
               {
                  return Element_to.parse(cm, ext, pl);
               }

               public Element_to newInstance(
                  SAXEventStream xis,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomXmlException, TdomContentException,
                     TdomAttributeException
               {
                  return Element_to.parse(xis, ext, pl);
               }
            };
      }
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_to, Extension, TdomAttributeException> decodeClosure =
      null;
   /**
    * Same caching on first use as the parse closure, here for the binary decoder, which forwards
    * to decode.
    */
   static TypedContent.DecodingConstructor<? extends Element_to, Extension, TdomAttributeException> getDecodeClosure()
   {
      if (decodeClosure == null) {
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_to, Extension, TdomAttributeException>() {
               public Element_to newInstance(
                  DecodingInputStream is,
                  Extension ext
               )
                  throws
                     TdomContentException, TdomAttributeException,
                     IOException
               {
                  return Element_to.decode(is, ext);
               }
            };
      }
      return decodeClosure;
   }

   /**
    * Parses one element without checking first, so a stream that does not start with a to tag
    * fails, then continues while the next start tag is to; three consecutive elements give an
    * array of length 3.
    */
   static Element_to[] parsePlus(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      ArrayList<Element_to> al = new ArrayList<>();
      do {
         al.add(parse(xis, ext, pl));
      } while (lookahead(xis, ext, false));
      return al.toArray(new Element_to[al.size()]);
   }

   /**
    * Only peeks at the next start tag and compares it with the name; nothing is consumed.
    */
   static boolean lookahead(
      SAXEventStream xis,
      Extension ext,
      boolean normalize
   )
   {
      return xis.lookaheadStartElement(name);
   }

   /**
    * The steps must run in stream order: start tag, the ethereals after it, account code, choice,
    * end tag, then the ethereals that follow the end tag.
    */
   public static Element_to parse(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      xis.getLocation();
      matchStartElement(xis, name);
      List preEt = extractEthereals(xis);
      Element_accountCode elem_1_accountCode = Element_accountCode.parse(xis, ext, pl);
      Choice_1 choice_1 = Choice_1.parse(xis, ext, pl);
      xis.getLocation();
      matchEndElement(xis, name);
      // Built through the public constructor, so set checks the parsed children.
      Element_to result = new Element_to(elem_1_accountCode, choice_1);
      // Ethereals read just after the start tag become the preceding ethereals of the result;
      // those after the end tag become trailing ones below.
      if (!preEt.isEmpty()) {
         result.getPrecedingEthereals().addAll(preEt);
      }
      List posEt = extractEthereals(xis);
      if (!posEt.isEmpty()) {
         result.getEtherealContainer().getTrailingEthereals().addAll(posEt);
      }
      // When a listener is given, it sees the element only once the element is complete with its
      // ethereals.
      if (pl != null)
         pl.element(result);
      return result;
   }

   /**
    * Works like parsePlus over already typed elements: it takes at least one, then continues while
    * the next one has tag index 49.
    */
   static Element_to[] semiparsePlus(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      ArrayList<Element_to> al = new ArrayList<>();
      do {
         al.add(semiparse(lait));
      } while (lookahead(lait, false));
      return al.toArray(new Element_to[al.size()]);
   }

   static boolean lookahead(
      LookaheadIterator<? extends Element> lait,
      boolean normalize
   )
   {
      // hasNext is tested first, so lookahead(0) is never asked of an exhausted iterator.
      return lait.hasNext() && lait.lookahead(0).getTagIndex() == TAG_INDEX;
   }

   /**
    * Consumes an element only when its tag index is 49; otherwise nothing is consumed and the
    * exception type shows whether the input ended or held another element.
    */
   static Element_to semiparse(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      if (!lait.hasNext()) {
         throw new TdomContentEndException(null);
      }
      Element _ts = lait.lookahead(0);
      if (_ts.getTagIndex() == TAG_INDEX) {
         return (Element_to) lait.next();
      }
      throw new TdomContentException(null, _ts.getName());
   }

   @Override
   public void host(eu.lorbevio.book2.xml.Visitor visitor)
   {
      visitor.visit(this);
   }

   @Override
   public void identify(eu.lorbevio.book2.xml.BaseMatcher matcher)
   {
      matcher.action(this);
   }

   /**
    * Creates a new info object on each call, pairing the qualified name with this class.
    */
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      return new TypedDTD.ElementInfo(name, Element_to.class);
   }
}
