/*
 * Represents the empty element andOp, which carries neither attributes nor child content. It
 * provides the entry points through which the TDOM runtime builds instances from a SAX event
 * stream, a DOM element or content mapping, a binary decoding stream, or an iterator over elements
 * that are already built. Streaming parse matches a start tag, any ethereals and the end tag, then
 * attaches locations and ethereals to a fresh instance. The star, plus and optional variants are
 * built on the two lookahead methods. Lazily created closures hand the static factories to callers
 * that need them as objects, and visitors and matchers reach the type through double dispatch.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element "andOp".
 */
@Undocumented
public class Element_andOp extends Element implements Visitable<Visitor>,
      Matchable<BaseMatcher>
{

   /**
    * This field contains an index that is unique in its TDOM.
    */
   public static final int TAG_INDEX = 49;

   /**
    * The element's local name as a constant {@link java.lang.String}.
    */
   public static final String TAG_NAME = "andOp";

   public static final String namespaceURI = "";

   static final String prefix = "";

   static final String localName = "";

   /**
    * The associated {@link NamespaceName} of the element with
    * <code>namespaceURI="" and localname="andOp"</code>.
    */
   public static final NamespaceName name = new NamespaceName("andOp");

   // ////////////////////////////////////////////////////////////////////////
   // CONSTRUCTORS
   // ////////////////////////////////////////////////////////////////////////

   /**
    * Default constructor to be used from TDOM super classes.
    */
   public Element_andOp()
   {
      // Every instance built this way carries the same NamespaceName, so the name is never read
      // from input; set() then runs, though it assigns nothing for this element.
      super(name);
      this.set();
   }

   /**
    * Copy constructor used for parsed elements.
    */
   private Element_andOp(org.w3c.dom.Element from, Extension ext,
                         TypedNode.ParseListener<Element> parseListener)
         throws TdomContentException
   {
      // Delegates wholly to the superclass's DOM-based constructor; unlike the default
      // constructor, this path does not call set().
      super(from);
   }

   /**
    * Copy constructor used for parsed elements.
    */
   Element_andOp(ContentMapping from, Extension ext,
                 TypedNode.ParseListener<Element> parseListener)
         throws TdomContentException
   {
      // Unwraps the DOM element held by the mapping and then follows the private DOM constructor.
      this(extractElement(from), ext, parseListener);
   }

   /**
    * Constructor with ADT attribute value initialisation.
    */
   @SafeVarargs
   private Element_andOp(TypedAttribute.__PreAtts preAtts,
                         TypedSubstantial<Extension>... children)
         throws TdomContentException
   {
      super(name);
      // The children are handed to the inherited semiparseEmpty before set() runs; the element's
      // own parsers admit only ethereals between its tags, so calling with no children is the
      // usual form.
      this.semiparseEmpty(children);
      this.set();
   }

   /**
    * Constructor with attribute value initialisation from SAX attributes.
    */
   @SemiparsingConstructor
   @SafeVarargs
   public Element_andOp(@Opt Attributes a,
                        TypedSubstantial<Extension>... children)
         throws TdomContentException
   {
      // The content check runs first through the private constructor, and attributes are applied
      // afterwards only when a is non-null, as the @Opt marker allows.
      this(TypedAttribute.__preAtts, children);
      if( a != null )
         initAttrsSafe(null, null, a);

   }

   /**
    * Constructor with normal initialisation.
    */
   @SafeVarargs
   public Element_andOp(TypedSubstantial<Extension>... children)
         throws TdomContentException
   {
      // Behaves like the SAX constructor given null attributes: only the children check and set()
      // run.
      this(TypedAttribute.__preAtts, children);
   }

   /**
    * Setter for default values and/or fixed values.
    */
   public void set()
   {
      // nothing
   }

   // ////////////////////////////////////////////////////////////////////////
   // ENCODE/DECODE
   // ////////////////////////////////////////////////////////////////////////

   @Override
   public final void encode(EncodingOutputStream out, Extension ext)
         throws IOException
   {

      // Element has no attributes.
   }

   /**
    * Reads nothing from the stream because encode writes nothing for this element; the two must
    * stay symmetric, so any field added to encode needs a matching read here in the same order.
    */
   static Element_andOp decode(DecodingInputStream in, Extension ext)
         throws IOException, TdomContentException
   {

      return new Element_andOp();
   }

   // ////////////////////////////////////////////////////////////////////////
   // DUMP
   // ////////////////////////////////////////////////////////////////////////

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l)
   {
   }

   // ////////////////////////////////////////////////////////////////////////
   // INTERNAL ELEMENT INTERFACE
   // ////////////////////////////////////////////////////////////////////////

   @Override
   public final int getTagIndex()
   {
      // Identifies this class by the constant 49; the iterator-based lookahead and semiparse
      // compare against this number rather than the element name.
      return TAG_INDEX;
   }

   // ////////////////////////////////////////////////////////////////////////
   // INTERNAL CONTENT INTERFACE
   // ////////////////////////////////////////////////////////////////////////

   static Element_andOp parse(org.w3c.dom.Element from, Extension ext,
                              TypedNode.ParseListener<Element> pl)
         throws TdomContentException
   {

      // Gives package code access to the private DOM constructor.
      return new Element_andOp(from, ext, pl);
   }

   static Element_andOp parse(ContentMapping from, Extension ext,
                              TypedNode.ParseListener<Element> pl)
         throws TdomContentException
   {

      return new Element_andOp(from, ext, pl);
   }

   /**
    * Cache for the parsing closure; stays null until getParseClosure is first called.
    */
   private static TypedContent.ParsingConstructor< ? extends Element_andOp, Element, Extension, RuntimeException> parseClosure = null;

   static TypedContent.ParsingConstructor< ? extends Element_andOp, Element, Extension, RuntimeException> getParseClosure()
   {

      // The anonymous constructor object is built on the first call only; later calls return the
      // cached object unchanged.
      if( parseClosure == null ) {
         parseClosure = new TypedContent.ParsingConstructor<Element_andOp, Element, Extension, RuntimeException>() {

            // Mapping-based construction routes to the static parse overload that takes a
            // ContentMapping.
            @Override
            public Element_andOp newInstance(ContentMapping from, Extension ext,
                                             TypedNode.ParseListener<Element> pl)
                  throws TdomContentException
            {

               return Element_andOp.parse(from, ext, pl);
            }

            // Stream-based construction routes to the public SAX parse method, which consumes the
            // whole element, including trailing ethereals.
            @Override
            public Element_andOp newInstance(SAXEventStream from, Extension ext,
                                             TypedNode.ParseListener<Element> pl)
                  throws TdomXmlException, TdomContentException
            {
               return Element_andOp.parse(from, ext, pl);
            }

         };
      }
      return parseClosure;
   }

   /**
    * Cache for the decoding closure, filled lazily in the same way as parseClosure.
    */
   private static TypedContent.DecodingConstructor< ? extends Element_andOp, Extension, RuntimeException> decodeClosure = null;

   static TypedContent.DecodingConstructor< ? extends Element_andOp, Extension, RuntimeException> getDecodeClosure()
   {

      if( decodeClosure == null ) {
         decodeClosure = new TypedContent.DecodingConstructor<Element_andOp, Extension, RuntimeException>() {

            @Override
            public Element_andOp newInstance(DecodingInputStream from,
                                             Extension ext) throws IOException,
                                                           TdomContentException
            {

               // Forwards to decode, so the closure reads exactly what decode reads, which is
               // nothing.
               return Element_andOp.decode(from, ext);
            }
         };
      }
      return decodeClosure;
   }

   // ////////////////////////////////////////////////////////////////////////
   // INTERNAL PARSING INTERFACE
   // ////////////////////////////////////////////////////////////////////////

   static Element_andOp[] parseStar(SAXEventStream in, Extension ext,
                                    TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {

      List<Element_andOp> result = new ArrayList<Element_andOp>();
      // Collects zero or more consecutive andOp elements; the loop stops at the first event that
      // is not an andOp start tag, and an empty array results if there is none.
      while( lookahead(in, ext, false) ) {
         result.add(parse(in, ext, pl));
      }
      return result.toArray(new Element_andOp[result.size()]);
   }

   static Element_andOp[] parsePlus(SAXEventStream in, Extension ext,
                                    TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {

      List<Element_andOp> result = new ArrayList<Element_andOp>();
      // parse is called before any lookahead, so at least one andOp is demanded; if the stream
      // does not start with one, the outcome is left to matchStartElement inside parse instead of
      // being an empty array.
      do {
         result.add(parse(in, ext, pl));
      } while( lookahead(in, ext, false) );
      return result.toArray(new Element_andOp[result.size()]);
   }

   static Element_andOp parseOptional(SAXEventStream in, Extension ext,
                                      TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {

      // Returns null rather than an instance when the next event is not an andOp start tag.
      if( lookahead(in, ext, false) ) {
         return parse(in, ext, pl);
      }

      else
         return null;
   }

   static boolean lookahead(SAXEventStream in, Extension ext,
                            boolean required)
   {
      // Only the element name is tested here; the start tag is actually matched later by parse.
      if( in.lookaheadStartElement(name) ) {
         return true;
      }

      else {
         return false;
      }
   }

   public static Element_andOp parse(final SAXEventStream in, Extension ext,
                                     TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {

      // The start location is taken before the start tag is consumed and the end location before
      // the end tag, so the recorded span runs from the opening tag to the closing tag.
      Location start = in.getLocation();
      matchStartElement(in, name);

      // Only ethereals may sit between the two tags, because no child content is parsed.
      List pretrailingEthereals = extractEthereals(in);

      Location end = in.getLocation();
      matchEndElement(in, name);

      // OBJECT CONSTRUCTION

      Element_andOp result = new Element_andOp();

      // optional location information

      result.setLocation(start, end);

      // ethereals inside the element

      if( !pretrailingEthereals.isEmpty() ) {
         // Ethereals found between the tags are stored in the element's own preceding list.
         result.getPrecedingEthereals().addAll(pretrailingEthereals);
      }

      // ethereals in the trailing
      // extension

      List direct_trailing = extractEthereals(in);

      // Ethereals after the end tag are taken here as well, so they land in this element's
      // trailing list and not with whatever follows in the stream.
      if( !direct_trailing.isEmpty() ) {
         result.getEtherealContainer().getTrailingEthereals()
               .addAll(direct_trailing);
      }

      // The listener is told only after locations and ethereals are attached, so it sees the
      // finished element; a null listener is skipped.
      if( pl != null ) {
         pl.element(result);
      }

      return result;
   }

   static Element_andOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
         throws TdomContentException
   {

      List<Element_andOp> result = new ArrayList<Element_andOp>();
      // Iterator counterpart of parseStar: it takes consecutive elements whose tag index is 49 and
      // stops at the first other element or at the end.
      while( lookahead(it, false) ) {
         result.add(semiparse(it));
      }

      return result.toArray(new Element_andOp[result.size()]);
   }

   static Element_andOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
         throws TdomContentException
   {

      List<Element_andOp> result = new ArrayList<Element_andOp>();
      do {
         // As in parsePlus, the first semiparse call is unconditional, so an empty iterator raises
         // TdomContentEndException and a wrong first element raises TdomContentException.
         result.add(semiparse(it));
      } while( lookahead(it, false) );

      return result.toArray(new Element_andOp[result.size()]);
   }

   @Opt
   static Element_andOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
         throws TdomContentException
   {

      if( lookahead(it, false) ) {
         return semiparse(it);
      }
      else
         return null;
   }

   static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it,
                            boolean required)
   {
      // hasNext is checked first so lookahead(0) is never called on an exhausted iterator.
      if( it.hasNext() && (it.lookahead(0).getTagIndex() == TAG_INDEX) ) {
         return true;
      }
      else
         return false;
   }

   static Element_andOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
         throws TdomContentException
   {

      // An exhausted iterator gives the end-of-content exception, distinct from the mismatch
      // exception below, so callers can tell missing content from wrong content.
      if( !it.hasNext() )
         throw new TdomContentEndException(null);
      Element next = it.lookahead(0);

      Element_andOp result;
      if( next.getTagIndex() == TAG_INDEX ) {
         // The iterator is advanced only here; the cast depends on tag index 49 being unique
         // within the TDOM, as TAG_INDEX documents.
         result = (Element_andOp)it.next();
      }

      else {
         // The mismatched element stays in the iterator, since only lookahead(0) touched it, and
         // its name goes into the exception.
         throw new TdomContentException(null, next.getName());
      }
      return result;
   }

   // ////////////////////////////////////////////////////////////////////////
   // VISITABLE
   // ////////////////////////////////////////////////////////////////////////

   @Override
   public void host(Visitor v)
   {
      // Double dispatch: the static type of this selects the visitor's overload for Element_andOp.
      v.visit(this);
   }

   // ////////////////////////////////////////////////////////////////////////
   // MATCHABLE
   // ////////////////////////////////////////////////////////////////////////

   @Override
   public void identify(BaseMatcher m)
   {
      // The same double dispatch for matchers selects the action overload for this type.
      m.action(this);
   }

   public final Element_andOp checkRequiredAttrs()
   {
      // The element has no attributes, so there is nothing required to check and the instance
      // comes back unchanged.
      return this;
   }

   /** Returns information about this element class. */
   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Builds a new info object on each call, pairing the element name with this class.
      return new TypedDTD.ElementInfo(name, Element_andOp.class);
   }
}
