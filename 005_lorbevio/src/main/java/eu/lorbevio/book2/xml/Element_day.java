/*
 * Models a text-only "day" element whose content is a list of character-data pieces, each wrapped
 * in Element.UnmixedContent. Instances come from strings or pieces given directly, from a w3c DOM
 * element, a SAX event stream, a binary stream, or semi-parsing of substantials. The parsing,
 * semi-parsing and decoding paths hand their work to the inherited mixed-content helpers, passing
 * a shared, lazily created ContentFactory that wraps character data. The static lookahead, star,
 * plus and optional helpers match the ones on other element classes, so a parent such as a date
 * element can pull a day from a SAX stream or an element iterator.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_day extends
      Element
   implements
      TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

   /**
    * lookahead(LookaheadIterator) and semiparse identify a day element only by comparing
    * getTagIndex() with this value.
    */
   public static final int TAG_INDEX = 24;
   /**
    * Factory handed to parseMixed, semiparseMixed and decodeMixed so they can build this element's
    * content pieces.
    */
   private static class ContentFactory
      extends
         TypedElement.MixedContentFactory<
            Element.UnmixedContent,
            Element,
            Extension,
            TdomAttributeException>
   {
      /**
       * getParseClosure and getDecodeClosure below index these lists by their int argument.
       */
      private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
         new ArrayList<>();
      private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
         new ArrayList<>();

      ContentFactory()
      {
         super(true);
      }

      /**
       * Each run of character data becomes one UnmixedContent piece.
       */
      @Override
      public Element.UnmixedContent
         createContent(String cdata)
      {
         return new Element.UnmixedContent(cdata);
      }

      @Override
      public Element.UnmixedContent createContent(
         int c,
         TypedElement subelement
      )
      {
         // PCDATA-only content never contains subelements
         assert (false) : false;
         return null;
      }

      @Override
      public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
         getParseClosure(int c)
      {
         return parseClosures.get(c);
      }

      @Override
      public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(
         int b
      )
      {
         return decodeClosures.get(b);
      }

   }

   /**
    * The live content list. getContent returns this same object, so edits made through it change
    * the element directly.
    */
   @User
   public final CheckedList<Element.UnmixedContent> content =
      new CheckedList<>();
   /**
    * Shared zero-length array; the no-arg constructor uses it for empty content, and the SAX parse
    * passes it to parseMixed.
    */
   @User
   public final static Element.UnmixedContent[] EMPTY_CONTENT =
      new Element.UnmixedContent[0];
   public final static String TAG_NAME = "day";
   final static String namespaceURI = "";
   final static String prefix = "";
   final static String localName = "day";
   public final static NamespaceName name =
      new NamespaceName(namespaceURI,prefix,localName);

   /**
    * Create a new Element_day.
    */
   @User
   public Element_day(Element.UnmixedContent... mixed_content)
   {

      super(name);
      // Pieces are appended in argument order. set() does nothing, because a day has no child or
      // attribute fields to store.
      this.content.addAll(Arrays.asList(mixed_content));
      this.set();

   }

   /**
    * Parse an Element_day from a w3c-element.
    */
   private Element_day(
      org.w3c.dom.Element e,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      super(e);

      // Fills this.content from the DOM element's character data, using the shared factory.
      parseMixed(factory(), ext, pl, e, this.content);

   }

   /**
    * Parse an Element_day from an actual content mapping (that represents
    * the content of a matching actual w3c-element).
    */
   Element_day(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      // extractElement recovers the DOM element from the mapping and delegates to the DOM
      // constructor.
      this(extractElement(cm), ext, pl);
   }

   /**
    * Create a new Element_day with a single string as PCDATA content.
    *
    * @param mixed_content_sole
    * the PCDATA content
    */
   @User
   public Element_day(String mixed_content_sole)
   {
      // For example, new Element_day("17") gives a content list holding one UnmixedContent built
      // from "17".
      this(new Element.UnmixedContent(mixed_content_sole));
   }

   /**
    * Semi-parse an Element_day from some PCDataText or substantial.
    */
   @SafeVarargs
   private Element_day(
      TypedAttribute.__PreAtts _void,
      TypedSubstantial<Extension>... substantals
   )
      throws TdomContentException
   {
      super(name);

      // Converts the given substantials into content pieces and appends them to this.content.
      semiparseMixed(factory(), substantals, this.content);

      this.set();

   }

   /**
    * Construct a new Element_day from full DTD-specific parameters. This
    * is identical to {@link #Element_day(TypedSubstantial...)} and only for
    * convenience of the user.
    */
   @SemiparsingConstructor
   @SafeVarargs
   @User
   public Element_day(
      @Opt Attributes attrs,
      TypedSubstantial<Extension>... substantals
   )
      throws TdomContentException
   {
      // Semi-parses first, then applies attributes only when a non-null Attributes object is
      // given.
      this(TypedAttribute.__preAtts,substantals
      );
      if (attrs != null) {
         this.initAttrsSafe(null, null, attrs);
      }
   }

   @User
   @SafeVarargs
   public Element_day(TypedSubstantial<Extension>... substantivalParm)
      throws TdomContentException
   {
      // Same as the attribute variant, with no attributes.
      this(TypedAttribute.__preAtts, substantivalParm);
   }

   @User
   public Element_day()
   {
      // Produces a day with an empty content list.
      this(EMPTY_CONTENT);
   }

   @User
   public void set()
   {

   }

   @Override
   public final void encode(
      EncodingOutputStream os,
      Extension ext
   )
      throws IOException
   {
      // The piece count is passed together with an iterator over the content list, in list order.
      encodeMixed(os, ext, this.content.size(), this.content.iterator());

   }

   static Element_day decode(DecodingInputStream is, Extension ext)
      throws TdomContentException, TdomAttributeException, IOException
   {

      // decodeMixed reads the pieces back as an array of UnmixedContent, which then goes to the
      // varargs constructor.
      return new Element_day(
                                decodeMixed(
                                   factory(),
                                   is,
                                   ext,
                                   Element.UnmixedContent.class,
                                   -1)
                             );
   }

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
   {

      // Adds each piece's inner getContent() value rather than the UnmixedContent wrapper itself.
      for (Element.UnmixedContent mc : this.content) {
         list.add(mc.getContent());
      }

   }

   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   };

   @Override
   public String getPCData()
   {
      // Delegates to the inherited static getPCData, passing this element.
      return getPCData(this);
   }

   private static ContentFactory factory = null;
   /**
    * Created on first use and then shared by every parse, semi-parse and decode call in this
    * class.
    */
   private static ContentFactory factory()
   {
      if (factory == null) {
         factory = new ContentFactory();
      }
      return factory;
   }

   /**
    * Set the mixed content of this Element_day.
    *
    * @param mixed_content
    * can be any sequence of strings and elements that are allowed as
    * content of this Element_day.
    */
   @User
   public void setContent(Element.UnmixedContent... mixed_content)
   {
      // Clearing and refilling keeps the same final list object, so a reference obtained earlier
      // from getContent sees the new pieces.
      this.content.clear();
      this.content.addAll(Arrays.asList(mixed_content));
   }

   /**
    * Get the mixed content of this Element_day.
    */
   @Override
   @User
   public List<Element.UnmixedContent> getContent()
   {
      return this.content;
   }

   static Element_day parse(
      org.w3c.dom.Element e,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      return new Element_day(e, ext,
         pl);
   }

   static Element_day parse(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      return new Element_day(cm, ext,
         pl);
   }

   private static TypedContent.ParsingConstructor<? extends Element_day, Element, Extension, TdomAttributeException> parseClosure =
      null;
   /**
    * Created on the first call and reused afterwards; it bridges both the content-mapping and the
    * SAX entry points to the static parse methods.
    */
   static TypedContent.ParsingConstructor<? extends Element_day, Element, Extension, TdomAttributeException> getParseClosure()
   {
      if (parseClosure == null) {
         parseClosure =
            new TypedContent.ParsingConstructor<Element_day, Element, Extension, TdomAttributeException>() {
               public Element_day newInstance(
                  ContentMapping cm,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomContentException, TdomAttributeException
               {
                  return Element_day.parse(cm, ext,
                     pl);
               }

               public Element_day newInstance(
                  SAXEventStream xis,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomXmlException, TdomContentException,
                     TdomAttributeException
               {
                  return Element_day.parse(xis, ext,
                     pl);
               }
            };
      }
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_day, Extension, TdomAttributeException> decodeClosure =
      null;
   /**
    * Same lazy create-then-reuse pattern, bridging to decode.
    */
   static TypedContent.DecodingConstructor<? extends Element_day, Extension, TdomAttributeException> getDecodeClosure()
   {
      if (decodeClosure == null) {
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_day, Extension, TdomAttributeException>() {
               public Element_day newInstance(
                  DecodingInputStream is,
                  Extension ext
               )
                  throws
                     TdomContentException, TdomAttributeException,
                     IOException
               {
                  return Element_day.decode(is, ext);
               }
            };
      }
      return decodeClosure;
   }

   /**
    * Zero or more consecutive day elements from the SAX stream, returning an empty array when none
    * follow.
    */
   static Element_day[] parseStar(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      ArrayList<Element_day> al = new ArrayList<>();
      while (lookahead(xis, ext, false)) {
         Element_day e = parse(xis, ext,
            pl);
         al.add(e);
      }
      return al.toArray(new Element_day[al.size()]);
   }

   /**
    * The first parse is unconditional, so a missing first day throws.
    */
   static Element_day[] parsePlus(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      ArrayList<Element_day> al = new ArrayList<>();
      do {
         Element_day e = parse(xis, ext,
            pl);
         al.add(e);
      } while (lookahead(xis, ext, false));
      return al.toArray(new Element_day[al.size()]);
   }

   /**
    * Returns null when the next event is not a day start tag.
    */
   static Element_day parseOptional(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      if (lookahead(xis, ext, false)) {
         return parse(xis, ext,
            pl);
      }
      else {
         return null;
      }
   }

   static boolean lookahead(
      SAXEventStream xis,
      Extension ext,
      boolean normalize
   )
   {
      // Peeks without consuming, so parse can still match the start tag.
      if (xis.lookaheadStartElement(name)) {
         return true;
      }
      else
         return false;

   }

   public static Element_day parse(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {

      // location at start-element of this node
      xis.getLocation();
      // Order of steps: match the start tag, collect the leading ethereals, read the text content,
      // match the end tag, then build the element.
      matchStartElement(xis, name);

      // preceding ethereals
      List preEt = extractEthereals(xis);

      // Reads the character-data events between the tags into pieces.
      Element.UnmixedContent[] mixed =
         parseMixed(factory(), xis, ext,
            pl, EMPTY_CONTENT);

      // location at end-element of this node
      xis.getLocation();
      matchEndElement(xis, name);

      Element_day result =
         new Element_day(mixed
         );

      // Ethereals read right after the start tag are attached as this element's preceding
      // ethereals.
      if (!preEt.isEmpty()) {
         result.getPrecedingEthereals().addAll(preEt);
      }

      // trailing ethereals
      List posEt = extractEthereals(xis);
      // Ethereals read after the end tag are attached as trailing ethereals.
      if (!posEt.isEmpty()) {
         result.getEtherealContainer().getTrailingEthereals().addAll(posEt);
      }

      // The listener is optional and is notified only after the element is complete.
      if (pl != null)
         pl.element(result);
      return result;
   }

   @SuppressWarnings("unused")
   static Element_day[] semiparseStar(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      ArrayList<Element_day> al = new ArrayList<>();
      // Stops at the first element whose tag index differs, or when the iterator is exhausted.
      while (lookahead(lait, false)) {
         Element_day e = semiparse(lait);
         al.add(e);
      }
      return al.toArray(new Element_day[al.size()]);
   }

   @SuppressWarnings("unused")
   static Element_day[] semiparsePlus(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      ArrayList<Element_day> al = new ArrayList<>();
      // The first semiparse is unconditional, so an empty iterator or a non-day first element
      // throws.
      do {
         Element_day e = semiparse(lait);
         al.add(e);
      } while (lookahead(lait, false));
      return al.toArray(new Element_day[al.size()]);
   }

   @Opt
   @SuppressWarnings("unused")
   static Element_day semiparseOptional(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      // Returns null when no day element is next.
      if (lookahead(lait, false)) {
         return semiparse(lait);
      }
      else {
         return null;
      }
   }

   static boolean lookahead(
      LookaheadIterator<? extends Element> lait,
      boolean normalize
   )
   {
      // An empty iterator answers false here, while semiparse throws TdomContentEndException.
      if (!lait.hasNext()) {
         return false;
      }
      Element _ts = lait.lookahead(0);
      if (_ts.getTagIndex() == TAG_INDEX) {
         return true;
      }
      else
         return false;
   }

   static Element_day semiparse(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      if (!lait.hasNext()) {
         throw new TdomContentEndException(null);
      }
      Element _ts = lait.lookahead(0);
      if (_ts.getTagIndex() == TAG_INDEX) {
         // The tag-index match is what allows this cast to Element_day.
         return (Element_day) lait.next();
      }
      // A mismatch reports the name of the element that was found.
      throw new TdomContentException(
         null,
         _ts.getName()
      );
   }

   @Override
   public
      void host(eu.lorbevio.book2.xml.Visitor visitor)
   {
      // Double dispatch to the visitor's day-specific overload.
      visitor.visit(this);
   }

   @Override
   public
      void identify(
         eu.lorbevio.book2.xml.BaseMatcher matcher
      )
   {
      // Double dispatch to the matcher's day-specific action overload.
      matcher.action(this);
   }

   /**
    * Returns this element unchanged, as it has no required attributes.
    */
   public final Element_day checkRequiredAttrs()
   {
      return this;
   }

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Pairs the element's namespace name with this class.
      return new TypedDTD.ElementInfo(name, Element_day.class);
   }
}
