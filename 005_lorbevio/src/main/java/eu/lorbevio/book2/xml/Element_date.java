/*
 * Models a "date" element whose content is a day, a month and a year child, held in that order in
 * three fields. An instance can be built directly, parsed from a w3c DOM element through a DTD
 * content mapping, parsed from a SAX event stream, decoded from a binary stream, or semi-parsed
 * from a flat sequence of already-built elements. encode writes the three children in the same
 * order that decode reads them back. The static lookahead, star, plus and optional helpers let an
 * enclosing element's parser test whether a date comes next and consume it. Parse and decode
 * closures are created lazily in static fields and reused.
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_date extends
      Element
   implements
      Visitable<Visitor>, Matchable<BaseMatcher>
{

   /**
    * lookahead(LookaheadIterator) and semiparse recognise a date only by comparing an element's
    * getTagIndex() with this value, so it must stay equal to what getTagIndex returns.
    */
   public static final int TAG_INDEX = 40;
   /**
    * The three children in document order; the constructors and setters store them through
    * checkStrict.
    */
   Element_day elem_1_day;
   Element_month elem_1_month;
   Element_year elem_1_year;
   public final static String TAG_NAME = "date";
   final static String namespaceURI = "";
   final static String prefix = "";
   final static String localName = "date";
   /**
    * Used by super(name) in the constructors and by the SAX-side lookahead and start/end tag
    * matching.
    */
   public final static NamespaceName name =
      new NamespaceName(namespaceURI,prefix,localName);

   /**
    * Create a new Element_date. Be only reminded that parameter
    * "elem_1_day" you should not expect to be cloned. Be also reminded
    * that parameter "elem_1_month" you should not expect to be cloned. Be
    * also reminded that parameter "elem_1_year" you should not expect to be
    * cloned.
    */
   @User
   public Element_date(
      Element_day elem_1_day,
      Element_month elem_1_month,
      Element_year elem_1_year
   )
   {

      // The base is given the element's name first, and set then stores the three children through
      // checkStrict.
      super(name);
      this.set(
                 elem_1_day
               , elem_1_month
               , elem_1_year
            );

   }

   /**
    * Parse an Element_date from a w3c-element.
    */
   private Element_date(
      org.w3c.dom.Element e,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      super(e);

      // The content mapping lines up the DOM element's children with the content model. _idx goes
      // 0, 1, 2, so day comes from slot 0, month from slot 1 and year from slot 2, which means
      // these three statements must stay in this order.
      ContentMapping _cm = DTD.dtd.parseContent(e);
      int _idx = 0;
      elem_1_day =
         Element_day.parse(_cm.getElem(_idx++), ext, pl);
      elem_1_month =
         Element_month.parse(_cm.getElem(_idx++), ext, pl);
      elem_1_year =
         Element_year.parse(_cm.getElem(_idx++), ext, pl);

   }

   /**
    * Parse an Element_date from an actual content mapping (that represents
    * the content of a matching actual w3c-element).
    */
   Element_date(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      // extractElement pulls the DOM element back out of the mapping so that the DOM constructor
      // does the actual work.
      this(extractElement(cm), ext, pl);
   }

   /**
    * Semi-parse an Element_date from some PCDataText or substantial.
    */
   @SafeVarargs
   private Element_date(
      TypedAttribute.__PreAtts _void,
      Element... substantals
   )
      throws TdomContentException
   {
      super(name);

      // Each semiparse call below takes one element off the front of this iterator, and only if
      // its tag index matches, otherwise it throws. Java evaluates the arguments left to right, so
      // day is taken before month and month before year.
      LookaheadIterator<Element> _lait =
         new LookaheadIterator<>(substantals);

      set(Element_day.semiparse(_lait), Element_month.semiparse(_lait),
         Element_year.semiparse(_lait));

      // Anything left after three elements are consumed is surplus. With (day, month, year, day)
      // as input, the fourth element's name is reported in the exception.
      if (_lait.hasNext()) {
         Element _tail = _lait.next();
         throw new TdomContentException(
            null
                   , _tail.getName());
      }

   }

   /**
    * Construct a new Element_date from full DTD-specific parameters.
    * This is identical to {@link #Element_date(Element...)} and only for
    * convenience of the user. Be only reminded that parameter "elem_1_day"
    * you should not expect to be cloned. Be also reminded that parameter
    * "elem_1_month" you should not expect to be cloned. Be also reminded
    * that parameter "elem_1_year" you should not expect to be cloned.
    */
   @SemiparsingConstructor
   @SafeVarargs
   @User
   public Element_date(@Opt Attributes attrs, Element... substantals)
      throws TdomContentException
   {
      // Content is semi-parsed first, and attributes are applied only when a non-null Attributes
      // object is given.
      this(TypedAttribute.__preAtts, substantals);
      if (attrs != null) {
         initAttrsSafe(null, null, attrs);
      }
   }

   /**
    * Semi-parses the given elements with no attributes; any number other than exactly day, month,
    * year in that order throws TdomContentException.
    */
   @User
   @SafeVarargs
   public Element_date(Element... substantivalParm)
      throws TdomContentException
   {
      this(TypedAttribute.__preAtts, substantivalParm);
   }

   /**
    * Set all parameter fields of this Element_date from full DTD-specific
    * parameters. Be only reminded that parameter "elem_1_day" you should
    * not expect to be cloned. Be also reminded that parameter "elem_1_month"
    * you should not expect to be cloned. Be also reminded that parameter
    * "elem_1_year" you should not expect to be cloned.
    */
   @User
   public void set(
      Element_day elem_1_day,
      Element_month elem_1_month,
      Element_year elem_1_year
   )
   {
      // Each child is stored through checkStrict, labelled with its field name, before the element
      // is used.
      this.elem_1_day =
         checkStrict("elem_1_day", elem_1_day);
      this.elem_1_month =
         checkStrict("elem_1_month", elem_1_month);
      this.elem_1_year =
         checkStrict("elem_1_year", elem_1_year);

   }

   @Override
   public final void encode(
      EncodingOutputStream os,
      Extension ext
   )
      throws IOException
   {
      // The write order day, month, year must match the read order in decode, or decoding would
      // give each child to the wrong field.
      elem_1_day.encode(false, os, ext);
      elem_1_month.encode(false, os, ext);
      elem_1_year.encode(false, os, ext);

   }

   static Element_date decode(DecodingInputStream is, Extension ext)
      throws TdomContentException, TdomAttributeException, IOException
   {

      // Argument evaluation is left to right, so the stream is read as day, then month, then year,
      // mirroring encode.
      return new Element_date(
                                Element_day.decode(is, ext)
                              ,
                                Element_month.decode(is, ext)
                              ,
                                Element_year.decode(is, ext)
                             );
   }

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
   {

      // Children are reported in document order.
      list.add(elem_1_day);
      list.add(elem_1_month);
      list.add(elem_1_year);

   }

   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   /**
    * Get parameter "elem_1_day" of Element_date.
    */
   @User
   public Element_day getElem_1_day()
   {
      return this.elem_1_day;
   }

   /**
    * Set parameter "elem_1_day" of Element_date.
    *
    * @param newElem_1_day
    * A node of Element_day is expected. It should not be cloned.
    */
   @User
   public Element_day setElem_1_day(Element_day newElem_1_day)
   {
      // The previous child is fetched before the new one replaces it, so the caller receives the
      // replaced node. For example, swapping day A for day B returns A.
      Element_day result = this.getElem_1_day();
      this.elem_1_day =
         checkStrict("newElem_1_day", newElem_1_day);
      return result;
   }

   /**
    * Get parameter "elem_1_month" of Element_date.
    */
   @User
   public Element_month getElem_1_month()
   {
      return this.elem_1_month;
   }

   /**
    * Set parameter "elem_1_month" of Element_date.
    *
    * @param newElem_1_month
    * A node of Element_month is expected. It should not be cloned.
    */
   @User
   public Element_month setElem_1_month(Element_month newElem_1_month)
   {
      // Same replace-and-return pattern as setElem_1_day, for the month child.
      Element_month result = this.getElem_1_month();
      this.elem_1_month =
         checkStrict("newElem_1_month", newElem_1_month);
      return result;
   }

   /**
    * Get parameter "elem_1_year" of Element_date.
    */
   @User
   public Element_year getElem_1_year()
   {
      return this.elem_1_year;
   }

   /**
    * Set parameter "elem_1_year" of Element_date.
    *
    * @param newElem_1_year
    * A node of Element_year is expected. It should not be cloned.
    */
   @User
   public Element_year setElem_1_year(Element_year newElem_1_year)
   {
      // Same replace-and-return pattern, for the year child.
      Element_year result = this.getElem_1_year();
      this.elem_1_year =
         checkStrict("newElem_1_year", newElem_1_year);
      return result;
   }

   static Element_date parse(
      org.w3c.dom.Element e,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      // Static entry point used by DOM-based parsing; it delegates to the private DOM constructor.
      return new Element_date(e, ext,
         pl);
   }

   static Element_date parse(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      // Static entry point used when a parent has already built a content mapping for this
      // element.
      return new Element_date(cm, ext,
         pl);
   }

   /**
    * Created on the first call to getParseClosure and returned unchanged on later calls.
    */
   private static TypedContent.ParsingConstructor<? extends Element_date, Element, Extension, TdomAttributeException> parseClosure =
      null;
   static TypedContent.ParsingConstructor<? extends Element_date, Element, Extension, TdomAttributeException> getParseClosure()
   {
      if (parseClosure == null) {
         parseClosure =
            new TypedContent.ParsingConstructor<Element_date, Element, Extension, TdomAttributeException>() {
               // Bridges the content-mapping path to parse(ContentMapping, ...).
               public Element_date newInstance(
                  ContentMapping cm,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomContentException, TdomAttributeException
               {
                  return Element_date.parse(cm, ext,
                     pl);
               }

               // Bridges the SAX path to parse(SAXEventStream, ...).
               public Element_date newInstance(
                  SAXEventStream xis,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomXmlException, TdomContentException,
                     TdomAttributeException
               {
                  return Element_date.parse(xis, ext,
                     pl);
               }
            };
      }
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_date, Extension, TdomAttributeException> decodeClosure =
      null;
   /**
    * Same lazy create-then-reuse pattern as getParseClosure, for binary decoding.
    */
   static TypedContent.DecodingConstructor<? extends Element_date, Extension, TdomAttributeException> getDecodeClosure()
   {
      if (decodeClosure == null) {
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_date, Extension, TdomAttributeException>() {
               public Element_date newInstance(
                  DecodingInputStream is,
                  Extension ext
               )
                  throws
                     TdomContentException, TdomAttributeException,
                     IOException
               {
                  return Element_date.decode(is, ext);
               }
            };
      }
      return decodeClosure;
   }

   /**
    * Zero or more dates: loops while the next event is a start tag named date and returns an empty
    * array when there is none.
    */
   static Element_date[] parseStar(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      ArrayList<Element_date> al = new ArrayList<>();
      while (lookahead(xis, ext, false)) {
         Element_date e = parse(xis, ext,
            pl);
         al.add(e);
      }
      return al.toArray(new Element_date[al.size()]);
   }

   /**
    * One or more dates: the first parse runs unconditionally, so a missing first date surfaces as
    * an exception from parse. Further dates are parsed while lookahead still matches.
    */
   static Element_date[] parsePlus(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      ArrayList<Element_date> al = new ArrayList<>();
      do {
         Element_date e = parse(xis, ext,
            pl);
         al.add(e);
      } while (lookahead(xis, ext, false));
      return al.toArray(new Element_date[al.size()]);
   }

   /**
    * Returns null instead of throwing when the next event is not a date start tag.
    */
   static Element_date parseOptional(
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
      // Only peeks at the stream; the start event stays for parse to match.
      if (xis.lookaheadStartElement(name)) {
         return true;
      }
      else
         return false;

   }

   public static Element_date parse(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {

      // location at start-element of this node
      xis.getLocation();
      // Order of steps: match the start tag, collect ethereals before the children, parse day,
      // month and year, match the end tag, then build the element.
      matchStartElement(xis, name);

      // preceding ethereals
      List preEt = extractEthereals(xis);

      Element_day elem_1_day =
         Element_day.parse(xis, ext, pl);
      Element_month elem_1_month =
         Element_month.parse(xis, ext, pl);
      Element_year elem_1_year =
         Element_year.parse(xis, ext, pl);

      // location at end-element of this node
      xis.getLocation();
      matchEndElement(xis, name);

      // The public constructor is reused, so the parsed children pass through the same checkStrict
      // calls as user-built ones.
      Element_date result =
         new Element_date(elem_1_day, elem_1_month, elem_1_year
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

      // The listener is optional and is called only once the element and its ethereals are
      // complete.
      if (pl != null)
         pl.element(result);
      return result;
   }

   @SuppressWarnings("unused")
   static Element_date[] semiparseStar(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      ArrayList<Element_date> al = new ArrayList<>();
      // Collects consecutive date elements from the iterator, stopping at the first non-date or at
      // the end.
      while (lookahead(lait, false)) {
         Element_date e = semiparse(lait);
         al.add(e);
      }
      return al.toArray(new Element_date[al.size()]);
   }

   @SuppressWarnings("unused")
   static Element_date[] semiparsePlus(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      ArrayList<Element_date> al = new ArrayList<>();
      // The first semiparse is unconditional, so an empty iterator or a non-date first element
      // throws.
      do {
         Element_date e = semiparse(lait);
         al.add(e);
      } while (lookahead(lait, false));
      return al.toArray(new Element_date[al.size()]);
   }

   @Opt
   @SuppressWarnings("unused")
   static Element_date semiparseOptional(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      // Returns null when the next element is not a date or the iterator is empty.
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
      // An exhausted iterator answers false here, while semiparse throws in the same situation.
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

   static Element_date semiparse(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      // Running out of elements is reported as TdomContentEndException, distinct from a mismatch.
      if (!lait.hasNext()) {
         throw new TdomContentEndException(null);
      }
      Element _ts = lait.lookahead(0);
      if (_ts.getTagIndex() == TAG_INDEX) {
         // The tag-index match is what allows this cast to Element_date.
         return (Element_date) lait.next();
      }
      // A mismatch reports the name of the element that was found instead.
      throw new TdomContentException(
         null,
         _ts.getName()
      );
   }

   @Override
   public
      void host(eu.lorbevio.book2.xml.Visitor visitor)
   {
      // Double dispatch: the visitor's date-specific visit overload is selected.
      visitor.visit(this);
   }

   @Override
   public
      void identify(
         eu.lorbevio.book2.xml.BaseMatcher matcher
      )
   {
      // Double dispatch to the matcher's date-specific action overload.
      matcher.action(this);
   }

   /**
    * Returns this element unchanged, as it has no required attributes.
    */
   public final Element_date checkRequiredAttrs()
   {
      return this;
   }

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Pairs the element's namespace name with this class.
      return new TypedDTD.ElementInfo(name, Element_date.class);
   }
}
