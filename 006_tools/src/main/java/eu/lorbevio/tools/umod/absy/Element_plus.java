/*
 * Represents the "plus" element of the typed document tree, whose content is exactly one
 * Element_singletype child. The object can be built by direct construction, from a DOM element,
 * from a ContentMapping, from a SAX event stream or from a binary DecodingInputStream, and every
 * one of these paths fills the single child field. encode writes that child, and decode reads it
 * back the same way. The static lookahead methods decide whether the next input item is a plus
 * element, by start-tag name for SAX streams and by tag index 46 for lists of built elements, and
 * the star, plus and optional helpers loop or guard on them. Closures created on first request
 * hand parse and decode to generic TDOM helpers that know only the interface types.
 */
package eu.lorbevio.tools.umod.absy;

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
 * Visitable and Matchable are served by host and identify below, each of which calls straight back
 * with this so the visitor or matcher picks its Element_plus overload.
 */
@Undocumented public class
   Element_plus
extends
   Element
implements
   Visitable<Visitor>, Matchable<BaseMatcher>
{
   /**
    * Must equal the literal 46 returned by getTagIndex and compared in both semiparse and
    * lookahead, because the element-list parsers recognise a plus element by this number alone, so
    * a change must be made in all four places.
    */
   public static final int  TAG_INDEX = 46;
   ////////////////////////////////////////
   //// Internals:
   ////

   Element_singletype  // sub: elem: singletype
      elem_1_singletype;


   //##########################################################################
   ////////////////////////////////////////////////////////////////////////////
   ////
   // 1 Structural Constructors
   ////
   ////////////////////////////////////////////////////////////////////////////
   //##########################################################################


   public Element_plus(
      Element_singletype  elem_1_singletype)
   {
      // name is the static NamespaceName("plus") declared near the end of the class; statics are
      // initialised before any constructor runs, so it is already set here.
      super(name);

      // assignments:
      set(
         elem_1_singletype);
   }


   /**
    * Builds the object from a DOM element. DTD.dtd.parseContent turns the element's children into
    * a ContentMapping, Element_singletype.parse takes the child from that mapping and reports
    * parsed nodes to parseListener, and the result is assigned to the field directly rather than
    * through set.
    */
   private Element_plus(
            org.w3c.dom.Element  element,
            Extension           singleton,
            TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException
   {
      super(element);

      ContentMapping content= DTD.dtd.parseContent(element);
      elem_1_singletype= Element_singletype.parse(content, singleton, parseListener);
   }


   /** Same as {@link #parse(ContentMapping,Extension,TypedNode.ParseListener)}. */
   /*package*/
   Element_plus(
            ContentMapping content,
            Extension      singleton,
            TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException
   {
      // Unwraps the DOM element held by the mapping and reuses the DOM constructor, so both
      // package-level parse entry points share one child-handling path.
      this(
         extractElement(content),
         singleton,
         parseListener);
   }


   /** Base constructor for TDOM node generators; semiparses the given
    * children and rejects any that are left over.
    */
   @SafeVarargs
   @SuppressWarnings("all") // bogus: "unused" ...
   private Element_plus(
            TypedAttribute.__PreAtts   preAtts,
            Element...                 elem_1_singletype_TDOM_SPECIAL)
   throws
      TdomContentException
   {
      // The preAtts argument is never read; it only gives this constructor a signature distinct
      // from the public Element... overload, which delegates here.
      super(name);

      // Wraps the varargs array so that semiparse can peek with lookahead(0) before consuming. For
      // example, new Element_plus(s) with one Element_singletype s consumes s and leaves the
      // iterator empty.
      Iterators.MultipleLookaheadIterator<Element>  content= new Iterators.MultipleLookaheadIterator<Element>(elem_1_singletype_TDOM_SPECIAL);

      set(
         Element_singletype.semiparse(                                     content));

      // Any child left after the single singletype is an error. Passing (s, t) throws a
      // TdomContentException carrying t's name, and construction aborts.
      if (content.hasNext())
      {
         throw new TdomContentException(null, content.next().getName());
      }
   }

   /**
    * Attributes are applied only after the children have been semiparsed and stored, and only when
    * the argument is non-null; comments and location are passed as null because this call supplies
    * neither.
    */
   @SemiparsingConstructor @SafeVarargs @SuppressWarnings("all") // bogus: "unused" ...
   public Element_plus(
      @Opt  Attributes           attributes_TDOM_SPECIAL,
            Element...           elem_1_singletype_TDOM_SPECIAL)
   throws
      TdomContentException
   {
      this(
         TypedAttribute.__preAtts,
         elem_1_singletype_TDOM_SPECIAL);

      // post-attributes:

      if (attributes_TDOM_SPECIAL != null)
         initAttrsSafe(
            null, // comments
            null, // location
            attributes_TDOM_SPECIAL);
   }

   /**
    * Runs the same child checks as the attribute-taking overload and skips the attribute step.
    */
   @SafeVarargs @SuppressWarnings("all") // bogus: "unused" ...
   public Element_plus(
            Element...           elem_1_singletype_TDOM_SPECIAL)
   throws
      TdomContentException
   {
      this(
         TypedAttribute.__preAtts,
         elem_1_singletype_TDOM_SPECIAL);
      // post-attributes: none
   }


   //##########################################################################
   ////////////////////////////////////////////////////////////////////////////
   ////
   // 2 Substantial Methods
   ////
   ////////////////////////////////////////////////////////////////////////////
   //##########################################################################


   /*==========================================================================
    * Setters
    */

   public void set(
      Element_singletype  elem_1_singletype)
   {
      // sub: elem: singletype:
      this.elem_1_singletype= checkStrict("elem_1_singletype", elem_1_singletype);
   }


   /*==========================================================================
    * Invasion
    */

   @Override
   public final void encode(
      EncodingOutputStream  out,
      Extension          singleton)
   throws
      IOException
   {
      // sub: elem: singletype
      elem_1_singletype.encode(false,
         out, singleton);
   }

   /*package*/ static Element_plus decode(
      DecodingInputStream  in,
      Extension         s)
   throws
      TdomContentException,
      IOException
   {
      // Reads exactly what encode wrote, one Element_singletype, and builds the object through the
      // structural constructor; decode and encode must keep the same child order or the stream
      // positions drift apart.
      return new Element_plus(
       // sub: elem: singletype
         Element_singletype.decode(
            in, s));
   }


   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children)
   {
      // Appends the single child, and the snapshot holds nothing else.
      children.add(elem_1_singletype);
   }

   /**
    * Returns the literal 46, matching TAG_INDEX.
    */
   @Override
   public final int getTagIndex() { return 46; }


   /*==========================================================================
    * Properties
    */


   //##########################################################################
   //// 2.1 Sub-Elements and Sub-Attributes -- Conditioned Access
   ////////////////////////////////

   /* sub: elem: singletype */

   /*-----------------------------------*/
   /*=elem*/

   @Undocumented
   public Element_singletype getElem_1_singletype()
   {
      return elem_1_singletype;
   }

   @Undocumented
   public Element_singletype setElem_1_singletype(
      Element_singletype  newElem_1_singletype)
   {
      // The old value is captured before the field is replaced, so the caller receives the child
      // that was displaced.
      Element_singletype oldElem_1_singletype= getElem_1_singletype();

      // sub: elem: singletype
      this.elem_1_singletype= checkStrict("newElem_1_singletype", newElem_1_singletype);

      return oldElem_1_singletype;
   }


   //##########################################################################
   ////////////////////////////////////////////////////////////////////////////
   ////
   // 3 Parsing-related Interface
   ////
   ////////////////////////////////////////////////////////////////////////////
   //##########################################################################


   @SuppressWarnings("all") // bogus: "throws" ...
   /*package*/ static Element_plus parse(
      org.w3c.dom.Element  element,
      Extension            singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException
   {
      // DOM entry point for generic parsers; all DOM parsing goes through the private constructor.
      return new Element_plus(element, singleton, parseListener);
   }


   @SuppressWarnings("all") // bogus: "throws" ...
   /*package*/ static Element_plus parse(
      ContentMapping       content,
      Extension            singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException
   {
      return new Element_plus(content, singleton, parseListener);
   }

   /**
    * Filled on the first call to getParseClosure and reused afterwards; it is an adapter shared by
    * all callers, not state of any one element.
    */
   private static TypedContent.ParsingConstructor<
         ? extends Element_plus, Element, Extension, RuntimeException
      > parseClosure;

   @SuppressWarnings("all") // bogus: "throws' ...
   static TypedContent.ParsingConstructor<? extends Element_plus, Element,
            Extension, RuntimeException>   getParseClosure()
   {
      // Built only on the first request, and later calls return the same instance.
      if (parseClosure == null)
      {
         parseClosure= new TypedContent.ParsingConstructor<
               Element_plus, Element, Extension, RuntimeException
            >()
         {
            @Override public Element_plus   newInstance(
                     ContentMapping                     content,          // [child, metadata]
                     Extension                       singleton,
                     TypedNode.ParseListener<Element>   parseListener)
            throws
               TdomContentException
            {
               // Overload resolution picks parse(ContentMapping, ...) here and
               // parse(SAXEventStream, ...) in the method below, so one closure serves both input
               // forms.
               return parse(content, singleton, parseListener);
            }

            @Override public Element_plus   newInstance(
                     SAXEventStream                         content,          // [child, metadata]
                     Extension                       singleton,
                     TypedNode.ParseListener<Element>   parseListener)
            throws
               TdomContentException,
               TdomXmlException
            {
               return parse(content, singleton, parseListener);
            }
         };
      }
      return parseClosure;
   }


   /**
    * Follows the same lazy pattern as parseClosure and adapts decode for generic optional and
    * repeated decoding.
    */
   private static TypedContent.DecodingConstructor<? extends Element_plus, Extension, RuntimeException>
         decodeClosure;

   static TypedContent.DecodingConstructor<? extends Element_plus, Extension, RuntimeException>   getDecodeClosure()
   {
      if (decodeClosure == null)
      {
         decodeClosure= new TypedContent.DecodingConstructor<
                  Element_plus, Extension, RuntimeException
            >()
         {
            @Override public Element_plus   newInstance(
                     DecodingInputStream             content,
                     Extension                       singleton)
            throws
               TdomContentException,
               IOException
            {
               return decode(content, singleton);
            }
         };
      }
      return decodeClosure;
   }


   static Element_plus[]  parseStar(
      SAXEventStream               content,        // [child, metadata]
      Extension                    singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException,
      TdomXmlException
   {
      // Collects zero or more consecutive plus elements and stops at the first start tag that is
      // not plus. An empty array is returned when the first tag does not match.
      List<Element_plus>   result= new ArrayList<Element_plus>();
      while (lookahead(content, singleton, false))
         result.add(parse(content, singleton, parseListener));
      return result.toArray(new Element_plus[result.size()]);
   }

   static Element_plus[]  parsePlus(
      SAXEventStream               content,        // [child, metadata]
      Extension                    singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException,
      TdomXmlException
   {
      // Collects at least one element. The first parse runs without a lookahead, so a missing plus
      // start tag is rejected by matchStartElement inside parse, and further elements are taken
      // while lookahead matches.
      List<Element_plus>   result= new ArrayList<Element_plus>();
      do
         result.add(parse(content, singleton, parseListener));
      while
         (     (lookahead(content, singleton, false))
         );
      return result.toArray(new Element_plus[result.size()]);
   }

   static Element_plus
                  parseOptional(
      SAXEventStream               content,        // [child, metadata]
      Extension                    singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException,
      TdomXmlException
   {
      // Returns null instead of throwing when the next start tag is not plus, and leaves the
      // stream unread.
      if (lookahead(content, singleton, false))
         return parse(content, singleton, parseListener);
      else
         return null;
   }


   static boolean lookahead(
      SAXEventStream  content,
      Extension       singleton,
      boolean         allowEnd)
   {
      // Only the start-tag name is compared; singleton and allowEnd have no effect on the result.
      if /*sub required:*/(   (content.lookaheadStartElement(name))
   /* plain sub: singletype */
         )
      return true;
   else
      return false;
   }


   /**
    * Reads <plus>, its single singletype child and </plus> from the stream in that order.
    */
   public static Element_plus parse(
      SAXEventStream               content,        // [child, metadata]
      Extension                    singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException,
      TdomXmlException
   {
      Element_singletype               $elem_1_singletype;     // sub: elem: singletype

      Location $$elemStartLocation$$;
      Location $$elemEndLocation$$;

      /* reading */

      $$elemStartLocation$$=        content.getLocation();
      // The start location is taken before the tag is matched, so the recorded span begins at the
      // opening tag.
      matchStartElement(
         content,
         name);

      // ethereals prior to content
      List  $preEthereals= extractEthereals(content);

      // sub: elem: singletype
      $elem_1_singletype=
         Element_singletype.parse(
            content, singleton, parseListener);

      // The end location is captured before the closing tag is consumed.
      $$elemEndLocation$$= content.getLocation();
      matchEndElement(
         content,
         name);

      // construct the object
      Element_plus result=
            new Element_plus (
            $elem_1_singletype);
      // The location is set after construction because the structural constructor takes only the
      // child.
      result.setLocation(
         $$elemStartLocation$$,
         $$elemEndLocation$$);

      // ethereals prior to content
      if (!$preEthereals.isEmpty())
         result.getPrecedingEthereals().addAll($preEthereals);

      // ethereals after the last sub-element
      List    $postEthereals= extractEthereals(content);
      // Ethereal items found after the child become trailing ethereals of the container, and those
      // found before it become preceding ethereals, so both keep their document position.
      if (!$postEthereals.isEmpty())
         result.getEtherealContainer().getTrailingEthereals().addAll($postEthereals);

      // notify parsing listener
      if (parseListener != null)
         parseListener.element(result);

      // The listener is told about this element only after it is complete with its location and
      // ethereals.
      return result;
   }


   static Element_plus[]  semiparseStar(
      Iterators.MultipleLookaheadIterator<? extends Element> content)
   throws
      TdomContentException
   {
      // Runs the same loop as parseStar, but over already-built elements that are matched by tag
      // index.
      List<Element_plus>   result= new ArrayList<Element_plus>();
      while (lookahead(content, false))
         result.add(semiparse(content));
      return result.toArray(new Element_plus[result.size()]);
   }

   static Element_plus[]  semiparsePlus(
      Iterators.MultipleLookaheadIterator<? extends Element> content)
   throws
      TdomContentException
   {
      List<Element_plus>   result= new ArrayList<Element_plus>();
      // The first semiparse runs unconditionally, so an empty iterator or a non-plus head throws
      // instead of yielding an empty array.
      do
         result.add(semiparse(content));
      while (lookahead(content, false));
      return result.toArray(new Element_plus[result.size()]);
   }

   @Opt
   static Element_plus
                  semiparseOptional(
      Iterators.MultipleLookaheadIterator<? extends Element> content)
      throws
      TdomContentException
   {
      // Returns null without consuming anything when the head is not a plus element.
      if (lookahead(content, false))
         return
         
            semiparse(content)

         ;
      else
         return null;
   }


   static boolean lookahead(
      Iterators.MultipleLookaheadIterator<? extends Element> content,
      boolean         allowEnd)
   {
      // An exhausted iterator yields false. Otherwise only the head is peeked and never consumed.
      if (content.hasNext())
         {
         Element next= content.lookahead(0);
         if (next.getTagIndex() == 46)
            return true;
         }
      return false;
   }


   static Element_plus semiparse(
      Iterators.MultipleLookaheadIterator<? extends Element> content)
   throws
      TdomContentException
   {
      /* reading */

      if (!content.hasNext())
         throw new TdomContentEndException(null);
      // Peeking first leaves a wrong element in place so it can be reported by name. Only a head
      // with tag index 46 is consumed, and the cast relies on 46 belonging to Element_plus.
      Element next= content.lookahead(0);
      if (next.getTagIndex() == 46)
         return (Element_plus)content.next();

      // For example, a head whose tag index is 57 makes this throw a TdomContentException with
      // that element's name, and the element stays unconsumed.
      throw new TdomContentException(null,
         next.getName());
   }



   //##########################################################################
   ////////////////////////////////////////////////////////////////////////////
   ////
   // 4 Built-In Subsets of Interface
   ////
   ////////////////////////////////////////////////////////////////////////////
   //##########################################################################


   @Override
   public void host(Visitor h)
   {
      // Double dispatch: the visitor's overload is chosen by the static type Element_plus.
      h.visit(this);
   }

   @Override
   public void identify(BaseMatcher m)
   {
      m.action(this);
   }


   ////////////////////////////////////////////////////////////////////////////
   //##########################################################################
   //// 7 Miscelaneous
   ////////////////////////////////

   @SuppressWarnings("all") // bogus: 'unused'...
   public final Element_plus
                  checkRequiredAttrs()
   {
      // Nothing is checked here, and the same object is returned unchanged.
      return this;
   }


   //##########################################################################
   ////////////////////////////////////////////////////////////////////////////
   //// 7 Miscelaneous -- Definitions
   ////////////////////////////////


   public static final String   TAG_NAME= "plus";
   public static final String   namespaceURI= "" /* Package Namespace URI */;
   static final String          prefix= "" /* (Preferred) Namespace Prefix */;
   static final String          localName= "" /* Namespace Name Pointer */;
   /**
    * The unqualified element name used by the structural constructors and by SAX start-tag and
    * end-tag matching.
    */
   public static final NamespaceName    name= new NamespaceName("plus");

   @Undocumented
   public static TypedDTD.ElementInfo   getInterfaceInfo()
   {
      // Creates a fresh descriptor on each call, pairing the element name with this class.
      return new TypedDTD.ElementInfo(name, Element_plus.class);
   }


}
