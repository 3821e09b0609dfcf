/*
 * Models the empty element attribute as a kind of Element_axisName, so it can stand wherever that
 * supertype is expected; it holds no attributes and no children. Instances come from four sources:
 * a SAX event stream, a DOM element or content mapping, a decoding stream, or an iterator over
 * elements already built. The streaming parser accepts only ethereals between the start and end
 * tags and records the source span. Repetition helpers for zero-or-more, one-or-more and optional
 * occurrence sit on top of name-based and tag-index-based lookahead. Cached closures expose the
 * parse and decode factories, and host and identify dispatch to visitors and matchers.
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
 * Typed element "attribute".
 */
@Undocumented
public class Element_attribute extends Element_axisName implements
      Visitable<Visitor>, Matchable<BaseMatcher>
{

   /**
    * This field contains an index that is unique in its TDOM.
    */
   public static final int TAG_INDEX = 14;

   /**
    * The element's local name as a constant {@link java.lang.String}.
    */
   public static final String TAG_NAME = "attribute";

   public static final String namespaceURI = "";

   static final String prefix = "";

   static final String localName = "";

   /**
    * The associated {@link NamespaceName} of the element with
    * <code>namespaceURI="" and localname="attribute"</code>.
    */
   public static final NamespaceName name = new NamespaceName("attribute");

   // ////////////////////////////////////////////////////////////////////////
   // CONSTRUCTORS
   // ////////////////////////////////////////////////////////////////////////

   /**
    * Default constructor to be used from TDOM super classes.
    */
   public Element_attribute()
   {
      // The constant name goes to the Element_axisName constructor, so every default-built
      // instance is an attribute element; set() adds nothing afterwards.
      super(name);
      this.set();
   }

   /**
    * Copy constructor used for parsed elements.
    */
   private Element_attribute(org.w3c.dom.Element from, Extension ext,
                             TypedNode.ParseListener<Element> parseListener)
         throws TdomContentException
   {
      // Copies from the DOM element through the superclass alone; set() is not invoked on this
      // path.
      super(from);
   }

   /**
    * Copy constructor used for parsed elements.
    */
   Element_attribute(ContentMapping from, Extension ext,
                     TypedNode.ParseListener<Element> parseListener)
         throws TdomContentException
   {
      // The DOM element is first pulled out of the mapping, then the private DOM constructor takes
      // over.
      this(extractElement(from), ext, parseListener);
   }

   /**
    * Constructor with ADT attribute value initialisation.
    */
   @SafeVarargs
   private Element_attribute(TypedAttribute.__PreAtts preAtts,
                             TypedSubstantial<Extension>... children)
         throws TdomContentException
   {
      super(name);
      // semiparseEmpty from the superclass chain checks the supplied children before set(); since
      // this element's parsers accept no child elements, it is normally built with an empty
      // argument list.
      this.semiparseEmpty(children);
      this.set();
   }

   /**
    * Constructor with attribute value initialisation from SAX attributes.
    */
   @SemiparsingConstructor
   @SafeVarargs
   public Element_attribute(@Opt Attributes a,
                            TypedSubstantial<Extension>... children)
         throws TdomContentException
   {
      // Children are checked first by the private constructor; SAX attributes are applied
      // afterwards and only when a is not null.
      this(TypedAttribute.__preAtts, children);
      if( a != null )
         initAttrsSafe(null, null, a);

   }

   /**
    * Constructor with normal initialisation.
    */
   @SafeVarargs
   public Element_attribute(TypedSubstantial<Extension>... children)
         throws TdomContentException
   {
      // Equivalent to the SAX-attribute constructor with a null Attributes object.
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
    * Consumes no bytes, matching encode, which writes none; keep the two in step if either gains
    * content.
    */
   static Element_attribute decode(DecodingInputStream in, Extension ext)
         throws IOException, TdomContentException
   {

      return new Element_attribute();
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
      // Returns 14, the number that the iterator-based lookahead and semiparse use to recognise
      // this class among other elements.
      return TAG_INDEX;
   }

   // ////////////////////////////////////////////////////////////////////////
   // INTERNAL CONTENT INTERFACE
   // ////////////////////////////////////////////////////////////////////////

   static Element_attribute parse(org.w3c.dom.Element from, Extension ext,
                                  TypedNode.ParseListener<Element> pl)
         throws TdomContentException
   {

      // Package-level route to the private DOM constructor.
      return new Element_attribute(from, ext, pl);
   }

   static Element_attribute parse(ContentMapping from, Extension ext,
                                  TypedNode.ParseListener<Element> pl)
         throws TdomContentException
   {

      // Mapping-based parsing builds the element through the package constructor, which unwraps
      // the mapping.
      return new Element_attribute(from, ext, pl);
   }

   /**
    * Holds the parsing closure once built; null until the first call of getParseClosure.
    */
   private static TypedContent.ParsingConstructor< ? extends Element_attribute, Element, Extension, RuntimeException> parseClosure = null;

   static TypedContent.ParsingConstructor< ? extends Element_attribute, Element, Extension, RuntimeException> getParseClosure()
   {

      // The closure is built on the first call; every later call returns that same cached object.
      if( parseClosure == null ) {
         parseClosure = new TypedContent.ParsingConstructor<Element_attribute, Element, Extension, RuntimeException>() {

            // Routes construction from a content mapping to the matching static parse overload.
            @Override
            public Element_attribute newInstance(ContentMapping from,
                                                 Extension ext,
                                                 TypedNode.ParseListener<Element> pl)
                  throws TdomContentException
            {

               return Element_attribute.parse(from, ext, pl);
            }

            // Routes construction from a SAX stream to the public parse method, which also takes
            // the ethereals after the end tag.
            @Override
            public Element_attribute newInstance(SAXEventStream from,
                                                 Extension ext,
                                                 TypedNode.ParseListener<Element> pl)
                  throws TdomXmlException, TdomContentException
            {
               return Element_attribute.parse(from, ext, pl);
            }

         };
      }
      return parseClosure;
   }

   /**
    * Holds the decoding closure, built lazily on first request.
    */
   private static TypedContent.DecodingConstructor< ? extends Element_attribute, Extension, RuntimeException> decodeClosure = null;

   static TypedContent.DecodingConstructor< ? extends Element_attribute, Extension, RuntimeException> getDecodeClosure()
   {

      if( decodeClosure == null ) {
         decodeClosure = new TypedContent.DecodingConstructor<Element_attribute, Extension, RuntimeException>() {

            @Override
            public Element_attribute newInstance(DecodingInputStream from,
                                                 Extension ext)
                  throws IOException, TdomContentException
            {

               // Delegates to decode, which reads nothing for this element.
               return Element_attribute.decode(from, ext);
            }
         };
      }
      return decodeClosure;
   }

   // ////////////////////////////////////////////////////////////////////////
   // INTERNAL PARSING INTERFACE
   // ////////////////////////////////////////////////////////////////////////

   static Element_attribute[] parseStar(SAXEventStream in, Extension ext,
                                        TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {

      List<Element_attribute> result = new ArrayList<Element_attribute>();
      // Gathers as many adjacent attribute elements as follow; with none present, the loop body
      // never runs and a zero-length array is returned.
      while( lookahead(in, ext, false) ) {
         result.add(parse(in, ext, pl));
      }
      return result.toArray(new Element_attribute[result.size()]);
   }

   static Element_attribute[] parsePlus(SAXEventStream in, Extension ext,
                                        TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {

      List<Element_attribute> result = new ArrayList<Element_attribute>();
      // The first element is parsed without a lookahead test, so at least one attribute element is
      // required; when it is missing, what happens is up to matchStartElement inside parse.
      do {
         result.add(parse(in, ext, pl));
      } while( lookahead(in, ext, false) );
      return result.toArray(new Element_attribute[result.size()]);
   }

   static Element_attribute parseOptional(SAXEventStream in, Extension ext,
                                          TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {

      // null signals absence when the next event is not an attribute start tag.
      if( lookahead(in, ext, false) ) {
         return parse(in, ext, pl);
      }

      else
         return null;
   }

   static boolean lookahead(SAXEventStream in, Extension ext, boolean required)
   {
      // The decision rests solely on the start element's name matching; the stream is consumed
      // later by parse.
      if( in.lookaheadStartElement(name) ) {
         return true;
      }

      else {
         return false;
      }
   }

   public static Element_attribute parse(final SAXEventStream in, Extension ext,
                                         TypedNode.ParseListener<Element> pl)
         throws TdomXmlException, TdomContentException
   {

      // Start is recorded before the opening tag is matched and end before the closing tag, giving
      // a span from the first tag to the last.
      Location start = in.getLocation();
      matchStartElement(in, name);

      // Between the tags, ethereals are the only thing accepted, as no child content is parsed.
      List pretrailingEthereals = extractEthereals(in);

      Location end = in.getLocation();
      matchEndElement(in, name);

      // OBJECT CONSTRUCTION

      Element_attribute result = new Element_attribute();

      // optional location information

      result.setLocation(start, end);

      // ethereals inside the element

      if( !pretrailingEthereals.isEmpty() ) {
         // Ethereals between the tags are attached to the element's own preceding list.
         result.getPrecedingEthereals().addAll(pretrailingEthereals);
      }

      // ethereals in the trailing
      // extension

      List direct_trailing = extractEthereals(in);

      // Ethereals that follow the closing tag are pulled off the stream here and kept as this
      // element's trailing ethereals, so the next sibling does not receive them.
      if( !direct_trailing.isEmpty() ) {
         result.getEtherealContainer().getTrailingEthereals()
               .addAll(direct_trailing);
      }

      // The listener, when one is given, receives the element only after its span and ethereals
      // are attached.
      if( pl != null ) {
         pl.element(result);
      }

      return result;
   }

   static Element_attribute[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
         throws TdomContentException
   {

      List<Element_attribute> result = new ArrayList<Element_attribute>();
      // Takes elements while the next one carries tag index 14; it ends at the first other element
      // or when the iterator runs out.
      while( lookahead(it, false) ) {
         result.add(semiparse(it));
      }

      return result.toArray(new Element_attribute[result.size()]);
   }

   static Element_attribute[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
         throws TdomContentException
   {

      List<Element_attribute> result = new ArrayList<Element_attribute>();
      do {
         // The unconditional first call means an empty iterator throws TdomContentEndException and
         // a first element of another type throws TdomContentException.
         result.add(semiparse(it));
      } while( lookahead(it, false) );

      return result.toArray(new Element_attribute[result.size()]);
   }

   @Opt
   static Element_attribute semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
         throws TdomContentException
   {

      // Gives null instead of an element when the next one is absent or has another tag index.
      if( lookahead(it, false) ) {
         return semiparse(it);
      }
      else
         return null;
   }

   static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it,
                            boolean required)
   {
      // The hasNext test guards the lookahead(0) peek, which would otherwise run on an exhausted
      // iterator.
      if( it.hasNext() && (it.lookahead(0).getTagIndex() == TAG_INDEX) ) {
         return true;
      }
      else
         return false;
   }

   static Element_attribute semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
         throws TdomContentException
   {

      // Running out of elements raises the end-specific exception, while a wrong element raises
      // the general one below.
      if( !it.hasNext() )
         throw new TdomContentEndException(null);
      Element next = it.lookahead(0);

      Element_attribute result;
      if( next.getTagIndex() == TAG_INDEX ) {
         // Only a matching tag index advances the iterator; the cast rests on 14 being unique
         // within the TDOM.
         result = (Element_attribute)it.next();
      }

      else {
         // The offending element is not consumed, and its name is carried by the exception.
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
      // Lets the visitor's overload for Element_attribute run, chosen by the static type of this.
      v.visit(this);
   }

   // ////////////////////////////////////////////////////////////////////////
   // MATCHABLE
   // ////////////////////////////////////////////////////////////////////////

   @Override
   public void identify(BaseMatcher m)
   {
      // Lets the matcher's action overload for Element_attribute run, by the same double dispatch.
      m.action(this);
   }

   public final Element_attribute checkRequiredAttrs()
   {
      // No attributes exist on this element, so the check passes and returns the same instance.
      return this;
   }

   /** Returns information about this element class. */
   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Each call creates a fresh info object linking the element name to this class.
      return new TypedDTD.ElementInfo(name, Element_attribute.class);
   }
}
