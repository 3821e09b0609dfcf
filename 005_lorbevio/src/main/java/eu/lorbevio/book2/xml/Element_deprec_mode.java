/*
 * Models the deprec_mode element, whose body is a list of character-data pieces. It builds that
 * element from a DOM element, a SAX event stream, a list of already built nodes (the semiparse
 * path) or the binary form read by decode, and encode writes it back out. Every building path ends
 * by filling the content list, either through the shared ContentFactory or by copying the given
 * pieces. The static lookahead, parse and semiparse helpers let an enclosing element's parser take
 * zero, one or several occurrences. They recognise this element by its name on the event stream
 * and by TAG_INDEX among nodes that are already built.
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

/**
 * Typed node for the "deprec_mode" element, whose content is character data only.
 */
@User
public class Element_deprec_mode extends
      Element
   implements
      TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

   /**
    * Value returned by getTagIndex; the semiparse helpers compare a node's tag index with it to
    * recognise this element without looking at its name, so two element types sharing a value
    * would be taken for each other.
    */
   public static final int TAG_INDEX = 4;
   /**
    * Turns runs of character data into content pieces for parseMixed, semiparseMixed and
    * decodeMixed; one instance is shared through factory().
    */
   private static class ContentFactory
      extends
         TypedElement.MixedContentFactory<
            Element.UnmixedContent,
            Element,
            Extension,
            TdomAttributeException>
   {
      private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
         new ArrayList<>();
      private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
         new ArrayList<>();

      ContentFactory()
      {
         super(true);
      }

      @Override
      public Element.UnmixedContent
         createContent(String cdata)
      {
         // Each run of character data becomes exactly one UnmixedContent piece.
         return new Element.UnmixedContent(cdata);
      }

      @Override
      public Element.UnmixedContent createContent(
         int c,
         TypedElement subelement
      )
      {
         assert (false) : false;
         return null;
      }

      @Override
      public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
         getParseClosure(int c)
      {
         // Looks the closure up by position; an index outside the list makes ArrayList.get throw
         // IndexOutOfBoundsException.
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
    * Pieces of character data in document order; encode writes them in this order and
    * __dumpElementSnapshot lists them in it.
    */
   @User
   public final CheckedList<Element.UnmixedContent> content =
      new CheckedList<>();
   /**
    * Shared zero-length array: the no-argument constructor passes it as an empty content list, and
    * parse hands it to parseMixed.
    */
   @User
   public final static Element.UnmixedContent[] EMPTY_CONTENT =
      new Element.UnmixedContent[0];
   public final static String TAG_NAME = "deprec_mode";
   final static String namespaceURI = "";
   final static String prefix = "";
   final static String localName = "deprec_mode";
   /**
    * Name with empty namespace and prefix; lookahead and parse match start and end events against
    * it, and the constructors that build from scratch pass it to the superclass.
    */
   public final static NamespaceName name =
      new NamespaceName(namespaceURI,prefix,localName);

   /**
    * Copies the given pieces in argument order and then runs the set hook; passing no pieces gives
    * an element with empty content.
    */
   @User
   public Element_deprec_mode(Element.UnmixedContent... mixed_content)
   {

      super(name);
      this.content.addAll(Arrays.asList(mixed_content));
      this.set();

   }

   /**
    * Builds from a DOM element: the superclass is given e, then parseMixed reads e's children into
    * content through the shared factory and reports to pl.
    */
   private Element_deprec_mode(
      org.w3c.dom.Element e,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      super(e);

      parseMixed(factory(), ext, pl, e, this.content);

   }

   /**
    * Unwraps the DOM element held by the content mapping and continues as the DOM constructor.
    */
   Element_deprec_mode(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      this(extractElement(cm), ext, pl);
   }

   /**
    * Wraps a single run of text in one piece, so new Element_deprec_mode("x") holds a content list
    * of size one.
    */
   @User
   public Element_deprec_mode(String mixed_content_sole)
   {
      this(new Element.UnmixedContent(mixed_content_sole));
   }

   /**
    * The marker parameter only separates this signature from the public varargs constructors,
    * which both delegate here; semiparseMixed turns the given nodes into content pieces, and set
    * runs only after that succeeds.
    */
   @SafeVarargs
   private Element_deprec_mode(
      TypedAttribute.__PreAtts _void,
      TypedSubstantial<Extension>... substantals
   )
      throws TdomContentException
   {
      super(name);

      semiparseMixed(factory(), substantals, this.content);

      this.set();

   }

   @SemiparsingConstructor
   @SafeVarargs
   @User
   public Element_deprec_mode(
      @Opt Attributes attrs,
      TypedSubstantial<Extension>... substantals
   )
      throws TdomContentException
   {
      this(TypedAttribute.__preAtts,substantals
      );
      // Attributes are optional; with null, attribute initialisation is skipped and the content
      // built above is kept as it is.
      if (attrs != null) {
         this.initAttrsSafe(null, null, attrs);
      }
   }

   @User
   @SafeVarargs
   public Element_deprec_mode(TypedSubstantial<Extension>... substantivalParm)
      throws TdomContentException
   {
      this(TypedAttribute.__preAtts, substantivalParm);
   }

   @User
   public Element_deprec_mode()
   {
      this(EMPTY_CONTENT);
   }

   /**
    * Hook with an empty body, called once content has been filled by the varargs and semiparsing
    * constructors.
    */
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
      // Hands encodeMixed the piece count together with an iterator over content, in list order.
      encodeMixed(os, ext, this.content.size(), this.content.iterator());

   }

   static Element_deprec_mode decode(DecodingInputStream is, Extension ext)
      throws TdomContentException, TdomAttributeException, IOException
   {

      // Reads the pieces with decodeMixed and passes the result to the varargs constructor, which
      // copies them and calls set.
      return new Element_deprec_mode(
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

      // Adds each piece's underlying content rather than the piece itself, keeping content order.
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
      // Delegates to the inherited static helper with this node.
      return getPCData(this);
   }

   private static ContentFactory factory = null;
   /**
    * Creates the factory on the first call and returns that same instance on later calls.
    */
   private static ContentFactory factory()
   {
      if (factory == null) {
         factory = new ContentFactory();
      }
      return factory;
   }

   @User
   public void setContent(Element.UnmixedContent... mixed_content)
   {
      // Clears first so no old text remains, then copies the new pieces in order; set is not
      // called here.
      this.content.clear();
      this.content.addAll(Arrays.asList(mixed_content));
   }

   @Override
   @User
   public List<Element.UnmixedContent> getContent()
   {
      // Returns the list held in the field, so edits made through the returned list change this
      // element.
      return this.content;
   }

   static Element_deprec_mode parse(
      org.w3c.dom.Element e,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      return new Element_deprec_mode(e, ext,
         pl);
   }

   static Element_deprec_mode parse(
      ContentMapping cm,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomContentException, TdomAttributeException
   {
      return new Element_deprec_mode(cm, ext,
         pl);
   }

   private static TypedContent.ParsingConstructor<? extends Element_deprec_mode, Element, Extension, TdomAttributeException> parseClosure =
      null;
   /**
    * Builds the adapter on the first call and caches it; both newInstance overloads forward to the
    * matching static parse, so generic content code can build this element from a mapping or from
    * an event stream.
    */
   static TypedContent.ParsingConstructor<? extends Element_deprec_mode, Element, Extension, TdomAttributeException> getParseClosure()
   {
      if (parseClosure == null) {
         parseClosure =
            new TypedContent.ParsingConstructor<Element_deprec_mode, Element, Extension, TdomAttributeException>() {
               public Element_deprec_mode newInstance(
                  ContentMapping cm,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomContentException, TdomAttributeException
               {
                  return Element_deprec_mode.parse(cm, ext,
                     pl);
               }

               public Element_deprec_mode newInstance(
                  SAXEventStream xis,
                  Extension ext,
                  TypedNode.ParseListener<Element> pl
               )
                  throws
                     TdomXmlException, TdomContentException,
                     TdomAttributeException
               {
                  return Element_deprec_mode.parse(xis, ext,
                     pl);
               }
            };
      }
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_deprec_mode, Extension, TdomAttributeException> decodeClosure =
      null;
   /**
    * Builds the decoding adapter on the first call and caches it; newInstance forwards to decode.
    */
   static TypedContent.DecodingConstructor<? extends Element_deprec_mode, Extension, TdomAttributeException> getDecodeClosure()
   {
      if (decodeClosure == null) {
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_deprec_mode, Extension, TdomAttributeException>() {
               public Element_deprec_mode newInstance(
                  DecodingInputStream is,
                  Extension ext
               )
                  throws
                     TdomContentException, TdomAttributeException,
                     IOException
               {
                  return Element_deprec_mode.decode(is, ext);
               }
            };
      }
      return decodeClosure;
   }

   /**
    * Zero or more: parses while the next event is this element's start tag, and returns an empty
    * array if the first event is anything else.
    */
   static Element_deprec_mode[] parseStar(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      ArrayList<Element_deprec_mode> al = new ArrayList<>();
      while (lookahead(xis, ext, false)) {
         Element_deprec_mode e = parse(xis, ext,
            pl);
         al.add(e);
      }
      return al.toArray(new Element_deprec_mode[al.size()]);
   }

   /**
    * One or more: the first parse runs without a lookahead, so a missing first occurrence is left
    * to matchStartElement; later ones are taken while lookahead succeeds.
    */
   static Element_deprec_mode[] parsePlus(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {
      ArrayList<Element_deprec_mode> al = new ArrayList<>();
      do {
         Element_deprec_mode e = parse(xis, ext,
            pl);
         al.add(e);
      } while (lookahead(xis, ext, false));
      return al.toArray(new Element_deprec_mode[al.size()]);
   }

   /**
    * Returns null when the next event is not this element's start tag.
    */
   static Element_deprec_mode parseOptional(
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

   /**
    * Tests only the name of the next start event; ext and normalize play no part in the result.
    */
   static boolean lookahead(
      SAXEventStream xis,
      Extension ext,
      boolean normalize
   )
   {
      if (xis.lookaheadStartElement(name)) {
         return true;
      }
      else
         return false;

   }

   /**
    * Order matters: start tag, ethereals right after it, content, end tag, then ethereals after
    * the end tag.
    */
   public static Element_deprec_mode parse(
      SAXEventStream xis,
      Extension ext,
      TypedNode.ParseListener<Element> pl
   )
      throws TdomXmlException, TdomContentException, TdomAttributeException
   {

      xis.getLocation();
      matchStartElement(xis, name);

      // Ethereal items right after the start tag are collected now and attached as preceding
      // ethereals once the result exists.
      List preEt = extractEthereals(xis);

      // Reads the character data up to the end tag, passing the listener down to nested parsing.
      Element.UnmixedContent[] mixed =
         parseMixed(factory(), xis, ext,
            pl, EMPTY_CONTENT);

      xis.getLocation();
      matchEndElement(xis, name);

      Element_deprec_mode result =
         new Element_deprec_mode(mixed
         );

      if (!preEt.isEmpty()) {
         result.getPrecedingEthereals().addAll(preEt);
      }

      // Ethereal items after the end tag go to the trailing list of this element's ethereal
      // container.
      List posEt = extractEthereals(xis);
      if (!posEt.isEmpty()) {
         result.getEtherealContainer().getTrailingEthereals().addAll(posEt);
      }

      // The listener hears about this element only after it is fully built, so any callbacks from
      // nested parsing come first.
      if (pl != null)
         pl.element(result);
      return result;
   }

   /**
    * Takes consecutive nodes whose tag index is TAG_INDEX; stops at the first other node or at the
    * end of the iterator.
    */
   @SuppressWarnings("unused")
   static Element_deprec_mode[] semiparseStar(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      ArrayList<Element_deprec_mode> al = new ArrayList<>();
      while (lookahead(lait, false)) {
         Element_deprec_mode e = semiparse(lait);
         al.add(e);
      }
      return al.toArray(new Element_deprec_mode[al.size()]);
   }

   /**
    * At least one: the first semiparse call throws if the iterator is empty or its next node is
    * another element.
    */
   @SuppressWarnings("unused")
   static Element_deprec_mode[] semiparsePlus(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      ArrayList<Element_deprec_mode> al = new ArrayList<>();
      do {
         Element_deprec_mode e = semiparse(lait);
         al.add(e);
      } while (lookahead(lait, false));
      return al.toArray(new Element_deprec_mode[al.size()]);
   }

   /**
    * Returns null when the next node is missing or is another element.
    */
   @Opt
   @SuppressWarnings("unused")
   static Element_deprec_mode semiparseOptional(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      if (lookahead(lait, false)) {
         return semiparse(lait);
      }
      else {
         return null;
      }
   }

   /**
    * Peeks at the next node: false at the end of the iterator or when that node has another tag
    * index.
    */
   static boolean lookahead(
      LookaheadIterator<? extends Element> lait,
      boolean normalize
   )
   {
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

   /**
    * Consumes the next node only when its tag index matches; an exhausted iterator gives
    * TdomContentEndException, and a different node gives TdomContentException with that node's
    * name while it stays unconsumed.
    */
   static Element_deprec_mode semiparse(
      LookaheadIterator<? extends Element> lait
   )
      throws TdomContentException
   {
      if (!lait.hasNext()) {
         throw new TdomContentEndException(null);
      }
      Element _ts = lait.lookahead(0);
      if (_ts.getTagIndex() == TAG_INDEX) {
         return (Element_deprec_mode) lait.next();
      }
      throw new TdomContentException(
         null,
         _ts.getName()
      );
   }

   /**
    * Double dispatch: selects the visitor's overload for this type.
    */
   @Override
   public
      void host(eu.lorbevio.book2.xml.Visitor visitor)
   {
      visitor.visit(this);
   }

   /**
    * Double dispatch: selects the matcher's action overload for this type.
    */
   @Override
   public
      void identify(
         eu.lorbevio.book2.xml.BaseMatcher matcher
      )
   {
      matcher.action(this);
   }

   /**
    * There are no attributes to check, so this returns this element unchanged.
    */
   public final Element_deprec_mode checkRequiredAttrs()
   {
      return this;
   }

   /**
    * Returns a new info object on each call, pairing the element name with this class.
    */
   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      return new TypedDTD.ElementInfo(name, Element_deprec_mode.class);
   }
}
