/*
 * Models a text-only XML element named "placeholderIndex", whose character data is held as a list
 * of UnmixedContent items in `content`. Instances come from the public constructors, from a DOM
 * element, from a ContentMapping, from a SAX event stream, from binary decoding, or from
 * semiparsing already built substantial nodes, and every path fills that same list. Static
 * lookahead methods test the next SAX event or the next iterator element against this tag, and the
 * Star, Plus and Optional helpers repeat or guard a single parse on that test. The content factory
 * and the parse and decode closures are created on first use and cached in static fields. Visitors
 * and matchers reach this concrete type by double dispatch.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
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

@Undocumented
public class Element_placeholderIndex
      extends Element_id
      implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
   /**
    * Numeric tag returned by getTagIndex and compared in the iterator lookahead and in semiparse,
    * so elements are recognised by this number rather than by their name.
    */
   public static final int TAG_INDEX = 189;


   /**
    * Supplies UnmixedContent wrappers to the inherited mixed-content parse, decode and semiparse
    * routines; this element holds character data only, so only the text overload builds real
    * content.
    */
   private static class ContentFactory
         extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, RuntimeException>
   {
      @Override
      public UnmixedContent createContent(String pcdata)
      {
         return new UnmixedContent(pcdata);
      }

      @Override
      public UnmixedContent createContent(int ord, TypedElement content)
      {
         // No child element is expected inside this text-only content; with assertions disabled
         // the caller receives null.
         assert false;
         return null;
      }

      @Override
      public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>
             getParseClosure(int tagIndex)
      {
         // Looks up the closure by tag index in a static list shared by every instance of this
         // factory; ArrayList.get throws IndexOutOfBoundsException for an index at or beyond the
         // list size.
         return parseClosures.get(tagIndex);
      }

      @Override
      public TypedContent.DecodingConstructor<?, Extension, RuntimeException>
             getDecodeClosure(int tagIndex)
      {
         return decodeClosures.get(tagIndex);
      }

      private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>
            parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();

      private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>
            decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

      ContentFactory()
      {
         super(false);
      }
   }


   @Override
   public final void encode(EncodingOutputStream out, Extension x)
         throws IOException
   {
      // Passes the current item count and an iterator over `content` to the inherited
      // mixed-content encoder; decode below reads the stream back through decodeMixed.
      encodeMixed(out, x, content.size(), content.iterator());
   }


   static Element_placeholderIndex decode(DecodingInputStream in, Extension x)
         throws IOException, TdomContentException
   {
      // The decoded array goes through the varargs constructor, so a decoded element is built
      // exactly like one constructed directly.
      return new Element_placeholderIndex(decodeMixed(factory(), in, x, UnmixedContent.class, -1));
   }


   @Override
   public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> snapshot)
   {
      // The loop variable shadows the field `content`; each item's getContent() result is appended
      // to the snapshot in list order.
      for (UnmixedContent content: content) snapshot.add(content.getContent());
   }


   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }


   /**
    * Single backing list for all items; getContent returns this list itself, so changes made
    * through the returned list change the element.
    */
   public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();


   /**
    * Shared zero-length array, used by the no-argument constructor and passed to parseMixed as its
    * array argument.
    */
   public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];


   public static final String TAG_NAME = "placeholderIndex";


   public static final String namespaceURI = "";
   static final String prefix = "";
   static final String localName = "";


   /**
    * Qualified name used to match SAX start and end tags, tested in the SAX lookahead, and handed
    * to the superclass constructors.
    */
   public static final NamespaceName name = new NamespaceName("placeholderIndex");


   private static ContentFactory factory;


   /**
    * Every parse, decode and semiparse path obtains the factory here, so it is built on the first
    * such call and reused afterwards.
    */
   private static ContentFactory factory()
   {
      if (factory == null) factory = new ContentFactory();
      return factory;
   }


   /**
    * Copies the given items into `content` in argument order; Arrays.asList throws
    * NullPointerException if the array itself is null.
    */
   public Element_placeholderIndex(UnmixedContent... content)
   {
      super(name);
      this.content.addAll(Arrays.asList(content));
      set();
   }


   @Undocumented
   public void setContent(UnmixedContent... content)
   {
      // Clearing first makes this a replacement of the whole content, not an append.
      this.content.clear();
      this.content.addAll(Arrays.asList(content));
   }


   @Override
   @Undocumented
   public List<UnmixedContent> getContent()
   {
      return content;
   }


   /**
    * The superclass takes the DOM element first, then parseMixed fills `content` from it using the
    * factory and reports to the listener.
    */
   private Element_placeholderIndex(org.w3c.dom.Element src, Extension x, TypedNode.ParseListener<Element> pl)
         throws TdomContentException
   {
      super(src);
      parseMixed(factory(), x, pl, src, content);
   }


   static Element_placeholderIndex parse(org.w3c.dom.Element src, Extension x, TypedNode.ParseListener<Element> pl)
         throws TdomContentException
   {
      return new Element_placeholderIndex(src, x, pl);
   }


   Element_placeholderIndex(ContentMapping map, Extension x, TypedNode.ParseListener<Element> pl)
         throws TdomContentException
   {
      // The mapping is reduced to a DOM element, and parsing continues through the DOM
      // constructor.
      this(extractElement(map), x, pl);
   }


   static Element_placeholderIndex parse(ContentMapping map, Extension x, TypedNode.ParseListener<Element> pl)
         throws TdomContentException
   {
      return new Element_placeholderIndex(map, x, pl);
   }


   private static TypedContent.ParsingConstructor<? extends Element_placeholderIndex, Element, Extension, RuntimeException>
         parseClosure;


   static TypedContent.ParsingConstructor<? extends Element_placeholderIndex, Element, Extension, RuntimeException>
          getParseClosure()
   {
      // Built once and cached; both newInstance variants forward to the matching static parse
      // overload, one for ContentMapping input and one for SAX input.
      if (parseClosure == null)
      {
         parseClosure =
               new TypedContent.ParsingConstructor<Element_placeholderIndex, Element, Extension, RuntimeException>()
               {
                  @Override
                  public Element_placeholderIndex newInstance(ContentMapping map, Extension ext, TypedNode.ParseListener<Element> pl)
                        throws TdomContentException
                  {
                     return Element_placeholderIndex.parse(map, ext, pl);
                  }


                  @Override
                  public Element_placeholderIndex newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> pl)
                        throws TdomXmlException, TdomContentException
                  {
                     return Element_placeholderIndex.parse(stream, ext, pl);
                  }
               };
      }
      return parseClosure;
   }


   private static TypedContent.DecodingConstructor<? extends Element_placeholderIndex, Extension, RuntimeException>
         decodeClosure;


   static TypedContent.DecodingConstructor<? extends Element_placeholderIndex, Extension, RuntimeException>
          getDecodeClosure()
   {
      // Built once and cached; newInstance forwards to the static decode method.
      if (decodeClosure == null)
      {
         decodeClosure =
               new TypedContent.DecodingConstructor<Element_placeholderIndex, Extension, RuntimeException>()
               {
                  @Override
                  public Element_placeholderIndex newInstance(DecodingInputStream in, Extension x)
                        throws java.io.IOException, TdomContentException
                  {
                     return Element_placeholderIndex.decode(in, x);
                  }
               };
      }
      return decodeClosure;
   }


   @Undocumented
   public Element_placeholderIndex(String text)
   {
      // Convenience form: the text becomes one UnmixedContent item.
      this(new UnmixedContent(text));
   }


   @SafeVarargs
   private Element_placeholderIndex(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... sub)
         throws TdomContentException
   {
      super(name);
      // semiparseMixed sorts the given substantial nodes into `content` using the factory; the
      // preAtts argument only selects this constructor signature.
      this.semiparseMixed(factory(), sub, content);
      set();
   } // Element_placeholderIndex(__PreAtts, Sub...)


   // Constructor used for semiparsing
   @SemiparsingConstructor
   @SafeVarargs
   public Element_placeholderIndex(
                                   Attributes attributes,
                                   TypedSubstantial<Extension>... sub)
         throws TdomContentException
   {
      // Attributes are applied after the content is built; with null attributes nothing is
      // applied.
      this(TypedAttribute.__preAtts, sub);
      if (attributes != null) this.initAttrsSafe(null, null, attributes);
   } // semiparse


   // Regular constructor ("semiparse with attributes undefined, i.e. all default")
   @SafeVarargs
   public Element_placeholderIndex(
                                   TypedSubstantial<Extension>... sub)
         throws TdomContentException
   {
      this(TypedAttribute.__preAtts, sub);
   } // semiparse


   @Undocumented
   public Element_placeholderIndex()
   {
      // Creates an element with an empty content list.
      this(EMPTY_CONTENT);
   }


   /**
    * Does nothing, as this element has no attributes or non-leaf content to initialize.
    */
   public void set()
   {}


   /**
    * Matches zero or more consecutive elements; the loop stops at the first event that is not this
    * start tag, so the result may be an empty array.
    */
   static Element_placeholderIndex[] parseStar(SAXEventStream events, Extension x, TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {
      ArrayList<Element_placeholderIndex> result = new ArrayList<Element_placeholderIndex>();
      while (lookahead(events, x, false))
      {
         Element_placeholderIndex elem = parse(events, x, pl);
         result.add(elem);
      }
      return result.toArray(new Element_placeholderIndex[result.size()]);
   }


   /**
    * Matches one or more elements; the first parse runs without a lookahead, so a missing first
    * element is left to matchStartElement inside parse.
    */
   static Element_placeholderIndex[] parsePlus(SAXEventStream events, Extension x, TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {
      ArrayList<Element_placeholderIndex> result = new ArrayList<Element_placeholderIndex>();
      do
      {
         Element_placeholderIndex elem = parse(events, x, pl);
         result.add(elem);
      } while (lookahead(events, x, false));
      return result.toArray(new Element_placeholderIndex[result.size()]);
   }


   /**
    * Parses an element of this type if the next event starts one, otherwise returns {@code null}.
    */
   static Element_placeholderIndex parseOptional(SAXEventStream events, Extension x, TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {
      if (lookahead(events, x, false)) return parse(events, x, pl);
      else return null;
   }


   /**
    * @param events                SAX event stream
    * @return {@code true} if the next event is the start tag of this element
    */
   static boolean lookahead(SAXEventStream events, Extension x, boolean optimize)
   {
      // Checks only whether the next start element carries `name`.
      if (events.lookaheadStartElement(name)) return true;
      else return false;
   }


   public static Element_placeholderIndex parse(SAXEventStream events, Extension x, TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {
      // The start location is taken before the start tag and the end location before the end tag,
      // so the recorded range spans from the start tag to the end tag.
      Location location = events.getLocation();
      matchStartElement(events, name);
      // Ethereals found right after the start tag are attached below as preceding ethereals of the
      // result.
      List trailingEthereals = extractEthereals(events);
      UnmixedContent[] content = parseMixed(factory(), events, x, pl, EMPTY_CONTENT);
      Location end_location = events.getLocation();
      matchEndElement(events, name);
      Element_placeholderIndex result = new Element_placeholderIndex(content);
      result.setLocation(location, end_location);
      if (!trailingEthereals.isEmpty())
         result.getPrecedingEthereals().addAll(trailingEthereals);
      // Ethereals right after the end tag become the result's trailing ethereals.
      trailingEthereals = extractEthereals(events);
      if (!trailingEthereals.isEmpty())
         result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);

      // The listener is told last, once location and ethereals are set.
      if (pl != null) pl.element(result);
      return result;
   }


   /**
    * Iterator counterpart of parseStar: collects zero or more consecutive elements with this tag
    * index.
    */
   static Element_placeholderIndex[] semiparseStar(LookaheadIterator<? extends Element> sub)
         throws TdomContentException
   {
      ArrayList<Element_placeholderIndex> result = new ArrayList<Element_placeholderIndex>();
      while (lookahead(sub, false))
      {
         Element_placeholderIndex elem = semiparse(sub);
         result.add(elem);
      }
      return result.toArray(new Element_placeholderIndex[result.size()]);
   }


   /**
    * Iterator counterpart of parsePlus: the first semiparse runs unchecked, so a missing or
    * mismatched first element raises an exception there.
    */
   static Element_placeholderIndex[] semiparsePlus(LookaheadIterator<? extends Element> sub)
         throws TdomContentException
   {
      ArrayList<Element_placeholderIndex> result = new ArrayList<Element_placeholderIndex>();
      do
      {
         Element_placeholderIndex elem = semiparse(sub);
         result.add(elem);
      } while (lookahead(sub, false));
      return result.toArray(new Element_placeholderIndex[result.size()]);
   }


   /**
    * Create and return an element of this type if the next
    * component of {@code sub} is an {@link Element} with
    * the appropriate tag but it is {@code null} otherwise (without consuming
    * this component).
    *
    * @param sub                   iterator over element components
    * @return {@code null} or a representation of the appropriate type
    */
   @Opt
   static Element_placeholderIndex semiparseOptional(LookaheadIterator<? extends Element> sub)
         throws TdomContentException
   {
      if (lookahead(sub, false)) return semiparse(sub);
      else return null;
   }


   /**
    * Check whether the next component of {@code sub} is an
    * {@link Element}
    * with the appropriate tag.
    *
    * @param sub iterator over element components
    * @return {@code true} if an element can be retrieved from {@code sub}
    */
   static boolean lookahead(LookaheadIterator<? extends Element> sub, boolean optimize)
   {
      // An exhausted iterator yields false; only the tag index of the next element is compared,
      // not its name.
      if (!sub.hasNext()) return false;
      Element elem = sub.lookahead(0);
      if (elem.getTagIndex() != TAG_INDEX) return false;
      return true;
   }


   /**
    * Create and return an element of this type if the next
    * component of {@code sub} is an {@link Element} with the appropriate tag.
    * In case of success, the corresponding component is consumed by this method.
    */
   static Element_placeholderIndex semiparse(LookaheadIterator<? extends Element> sub)
         throws TdomContentException
   {
      // Both checks use lookahead, so a failing call leaves the iterator unconsumed; only the
      // final next() consumes the element.
      if (!sub.hasNext()) throw new TdomContentEndException(null);
      Element elem = sub.lookahead(0);
      if (elem.getTagIndex() != TAG_INDEX) throw new TdomContentException(null, elem.getName());
      // The cast assumes that any element with this tag index is an instance of this class.
      return (Element_placeholderIndex)sub.next();
   }


   @Override
   public void host(Visitor visitor)
   {
      // Double dispatch: the visitor's overload for this concrete type is chosen at compile time
      // here.
      visitor.visit(this);
   }


   @Override
   public void identify(BaseMatcher matcher)
   {
      // Double dispatch to the matcher's action overload for this type.
      matcher.action(this);
   }


   @Override
   public String getPCData()
   {
      // Delegates to the inherited getPCData overload that takes an element.
      return getPCData(this);
   }


   /**
    * Returns this element, so the call can be chained.
    */
   public final Element_placeholderIndex checkRequiredAttrs()
   {
      // Do nothing, as there is no required attr:
      return this;
   }


   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Builds a new info object on each call, pairing the element name with this class.
      return new TypedDTD.ElementInfo(name, Element_placeholderIndex.class);
   }
}
