/*
 * Models an element with no content and tag index 10, and gives every way such a node is built:
 * direct construction, wrapping a DOM element or content mapping, semiparsing from already built
 * children, reading from a SAX event stream, and binary decoding. The SAX path peeks at the next
 * start tag by name. It then consumes the matching start and end tags and attaches the ethereal
 * items found inside and after the element to the new node. Semiparsing works over prebuilt
 * elements instead, comparing their tag indices through a lookahead iterator. Encoding writes
 * nothing and decoding reads nothing, so this class adds no bytes of its own to the binary form.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

@Undocumented
public class Element_abbreviatedChildSpecifier extends Element_abbreviatedAxisSpecifier implements
         Visitable<Visitor>, Matchable<BaseMatcher>
{
   /**
    * Returns the constant and is final, so every instance reports 10; the semiparse lookahead and
    * cast further down depend on that value.
    */
   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   /**
    * Compared against getTagIndex() of prebuilt elements during semiparsing; the cast in semiparse
    * holds only if no other class reports this value.
    */
   public static final int TAG_INDEX = 10;

   public static final String TAG_NAME = "abbreviatedChildSpecifier";

   public static final String namespaceURI = "";

   static final String prefix = "";

   static final String localName = "";

   /**
    * Built from TAG_NAME alone; the SAX lookahead and parse match start and end tags against this
    * name, and every constructor that calls super(name) passes it.
    */
   public static final NamespaceName name = new NamespaceName(TAG_NAME);

   /**
    * Builds an empty node directly; decode and the SAX parse both use it, and the SAX parse then
    * adds location and ethereals.
    */
   public Element_abbreviatedChildSpecifier()
   {
      super(name);
      set();
   }

   /**
    * Wraps an existing DOM element; extension and listener are accepted but not consulted, so no
    * listener callback fires on this path.
    */
   private Element_abbreviatedChildSpecifier(org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      super(element);
   }

   /**
    * Resolves the mapping to its DOM element first, then continues as the DOM constructor.
    */
   Element_abbreviatedChildSpecifier(ContentMapping mapping, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      this(extractElement(mapping), extension, listener);
   }

   /**
    * Semiparsing entry point: substantials go through the private constructor first, and
    * attributes are applied afterwards only when non-null, so null leaves the node with no
    * attributes set here.
    */
   @SemiparsingConstructor
   @SafeVarargs
   public Element_abbreviatedChildSpecifier(@Opt Attributes atts, TypedSubstantial<Extension>... substantials)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      this(TypedAttribute.__preAtts, substantials);
      if (atts != null) {
         initAttrsSafe(null, null, atts);
      }
   }

   /**
    * Same as the attribute form with null attributes.
    */
   @SafeVarargs
   public Element_abbreviatedChildSpecifier(TypedSubstantial<Extension>... substantials)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      this(TypedAttribute.__preAtts, substantials);
   }

   /**
    * The marker argument makes both public varargs constructors delegate here; substantials are
    * handed to semiparseEmpty, and set() runs last, as in the no-argument constructor.
    */
   @SafeVarargs
   private Element_abbreviatedChildSpecifier(TypedAttribute.__PreAtts atts, TypedSubstantial<Extension>... substantials)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      super(name);
      semiparseEmpty(substantials);
      set();
   }

   /**
    * Placeholder for simplifying processor further calls of semiparsing
    * constructor.
    */
   public void set()
   {
   }

   /**
    * Writes nothing, and decode reads nothing; the two must stay in step if this element ever
    * gains serialised content.
    */
   @Override
   public final void encode(EncodingOutputStream stream, Extension extension)
      throws IOException
   {
   }

   /**
    * Consumes no bytes and ignores the extension, returning a fresh empty node.
    */
   static Element_abbreviatedChildSpecifier decode(DecodingInputStream stream, Extension extension)
      throws IOException, TdomContentException
   {
      return new Element_abbreviatedChildSpecifier();
   }

   /**
    * Leaves the list unchanged; no children are recorded for this element.
    */
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substantials)
   {
   }

   /*
    * parser methods
    */
   static Element_abbreviatedChildSpecifier parse(org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> listener)
         throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      // Package-level entry that forwards to the private DOM constructor.
      return new Element_abbreviatedChildSpecifier(element, extension, listener);
   }

   static Element_abbreviatedChildSpecifier parse(ContentMapping m, Extension extension,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      return new Element_abbreviatedChildSpecifier(m, extension, listener);
   }

   /**
    * Cached adapter that lets generic parsing code build this element from either a content
    * mapping or a SAX stream.
    */
   private static TypedContent.ParsingConstructor<? extends Element_abbreviatedChildSpecifier, Element, Extension, TDOMException> parseClosure;

   /**
    * Creates the adapter on the first call and returns the same instance afterwards; each method
    * forwards to the matching static parse overload.
    */
   static TypedContent.ParsingConstructor<? extends Element_abbreviatedChildSpecifier, Element, Extension, TDOMException> getParseClosure()
   {
      /** lazy initialization */
      if (parseClosure == null) {
         parseClosure = new TypedContent.ParsingConstructor<Element_abbreviatedChildSpecifier, Element, Extension, TDOMException>() {
            public Element_abbreviatedChildSpecifier newInstance(ContentMapping mapping, Extension extension,
               TypedNode.ParseListener<Element> listener)
                  throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
               return parse(mapping, extension, listener);
            }

            public Element_abbreviatedChildSpecifier newInstance(SAXEventStream sax, Extension extension,
               TypedNode.ParseListener<Element> listener)
                  throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
               return parse(sax, extension, listener);
            }
         };
      }
      return parseClosure;
   }

   /**
    * Cached adapter for binary decoding, built on first use by getDecodeClosure.
    */
   private static TypedContent.DecodingConstructor<? extends Element_abbreviatedChildSpecifier, Extension, TdomContentException> decodeClosure;

   /* package */@SuppressWarnings("unused")
   static TypedContent.DecodingConstructor<? extends Element_abbreviatedChildSpecifier, Extension, TdomContentException> getDecodeClosure()
   {
      /** lazy initialization */
      if (decodeClosure == null) {
         // Forwards to decode, which reads nothing, so the stream position is left where it was.
         decodeClosure = new TypedContent.DecodingConstructor<Element_abbreviatedChildSpecifier, Extension, TdomContentException>() {
            public Element_abbreviatedChildSpecifier newInstance(DecodingInputStream stream, Extension extension)
               throws IOException, TdomContentException
            {
               return decode(stream, extension);
            }
         };
      }
      return decodeClosure;
   }

   /**
    * Collects zero or more consecutive elements and stops at the first event that is not this
    * start tag; with none present it returns an empty array.
    */
   static Element_abbreviatedChildSpecifier[] parseStar(SAXEventStream sax, Extension extension,
      TypedNode.ParseListener<Element> listener)
         throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      List<Element_abbreviatedChildSpecifier> result =
         new ArrayList<Element_abbreviatedChildSpecifier>();
      while (lookahead(sax, extension, false)) {
         result.add(parse(sax, extension, listener));
      }
      return result.toArray(new Element_abbreviatedChildSpecifier[result.size()]);
   }

   /**
    * parse runs before any lookahead, so at least one element must be present; e.g. two adjacent
    * start tags of this name give an array of length two, the loop ending when the third lookahead
    * fails.
    */
   static Element_abbreviatedChildSpecifier[] parsePlus(SAXEventStream sax, Extension extension,
      TypedNode.ParseListener<Element> listener)
         throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      List<Element_abbreviatedChildSpecifier> result =
         new ArrayList<Element_abbreviatedChildSpecifier>();
      do {
         result.add(parse(sax, extension, listener));
      } while (lookahead(sax, extension, false));
      return result.toArray(new Element_abbreviatedChildSpecifier[result.size()]);
   }

   /**
    * Returns null instead of parsing when the next event is not this element.
    */
   static Element_abbreviatedChildSpecifier parseOptional(SAXEventStream sax, Extension extension,
      TypedNode.ParseListener<Element> listener)
         throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      if (lookahead(sax, extension, false)) {
         return parse(sax, extension, listener);
      }
      else {
         return null;
      }
   }

   /* package */static boolean lookahead(SAXEventStream sax, Extension extension, boolean acceptEOS)
   {
      // Only the next start tag's name is compared; extension and acceptEOS play no part in the
      // answer.
      if (sax.lookaheadStartElement(name)) {
         return true;
      }
      return false;
   }

   public static Element_abbreviatedChildSpecifier parse(SAXEventStream sax, Extension extension,
      TypedNode.ParseListener<Element> listener)
         throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      Location startLocation, endLocation;
      // Read before the start tag is consumed, so the recorded span begins at the opening tag.
      startLocation = sax.getLocation();
      matchStartElement(sax, name);
      // Ethereal items between the two tags are gathered here; since the element has no other
      // content, they become its preceding ethereals.
      List precedingEthereals = extractEthereals(sax);
      // Taken before matchEndElement, so the span ends where the closing tag begins.
      endLocation = sax.getLocation();
      matchEndElement(sax, name);
      Element_abbreviatedChildSpecifier result = new Element_abbreviatedChildSpecifier();
      result.setLocation(startLocation, endLocation);
      if (!(precedingEthereals.isEmpty())) {
         result.getPrecedingEthereals().addAll(precedingEthereals);
      }
      // Items after the end tag are consumed here and stored as trailing ethereals of this node.
      List trailingEthereals = extractEthereals(sax);
      if (!(trailingEthereals.isEmpty())) {
         result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
      }
      // The listener is optional; when present, it is told once per node, after location and
      // ethereals are set.
      if (listener != null) {
         listener.element(result);
      }
      return result;
   }

   /*
    * semiparser methods
    */
   static Element_abbreviatedChildSpecifier[] semiparseStar(LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      List<Element_abbreviatedChildSpecifier> result =
         new ArrayList<Element_abbreviatedChildSpecifier>();
      // Stops at the first element with a different tag index or when the iterator runs out; the
      // array may be empty.
      while (lookahead(it, false)) {
         result.add(semiparse(it));
      }
      return result.toArray(new Element_abbreviatedChildSpecifier[result.size()]);
   }

   static Element_abbreviatedChildSpecifier[] semiparsePlus(LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      List<Element_abbreviatedChildSpecifier> result =
         new ArrayList<Element_abbreviatedChildSpecifier>();
      // semiparse runs before any check, so an exhausted iterator throws TdomContentEndException
      // instead of yielding an empty array.
      do {
         result.add(semiparse(it));
      } while (lookahead(it, false));
      return result.toArray(new Element_abbreviatedChildSpecifier[result.size()]);
   }

   /**
    * Returns null when the iterator is exhausted or its head has another tag index.
    */
   @Opt
   static Element_abbreviatedChildSpecifier semiparseOptional(LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      if (lookahead(it, false)) {
         return semiparse(it);
      }
      else {
         return null;
      }
   }

   /* package */static boolean lookahead(LookaheadIterator<? extends Element> it, boolean acceptEOS)
   {
      // An exhausted iterator means no match, not an error.
      if (!it.hasNext()) {
         return false;
      }
      // Only peeks; the iterator does not advance here.
      if (it.lookahead(0).getTagIndex() == TAG_INDEX) {
         return true;
      }
      return false;
   }

   static Element_abbreviatedChildSpecifier semiparse(LookaheadIterator<? extends Element> it)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
   {
      if (!it.hasNext()) {
         throw new TdomContentEndException(null);
      }
      Element lookahead = it.lookahead(0);
      // The cast depends on only this class reporting TAG_INDEX.
      if (lookahead.getTagIndex() == TAG_INDEX) {
         return (Element_abbreviatedChildSpecifier) it.next();
      }
      else {
         // The mismatching head stays unconsumed, and its name goes into the exception.
         throw new TdomContentException(null, lookahead.getName());
      }
   }

   /**
    * Double dispatch: the visitor's visit overload for this concrete type is chosen.
    */
   @Override
   public void host(Visitor visitor)
   {
      visitor.visit(this);
   }

   /**
    * Same dispatch for matchers: the action overload for this concrete type runs.
    */
   @Override
   public void identify(BaseMatcher matcher)
   {
      matcher.action(this);
   }

   /**
    * Nothing is checked; the same instance comes back, so calls can be chained.
    */
   public final Element_abbreviatedChildSpecifier checkRequiredAttrs()
   {
      return this;
   }

   /*****************************************************************************
    * Static Interface Info
    ****************************************************************************/
   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // A new info object is built on every call, pairing the element name with this class.
      return new TypedDTD.ElementInfo(name, Element_abbreviatedChildSpecifier.class);
   }
}
