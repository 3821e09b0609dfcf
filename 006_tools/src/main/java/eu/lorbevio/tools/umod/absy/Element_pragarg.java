/*
 * Represents the "pragarg" element of the typed document tree, whose content is one required
 * Element_smallpositive followed by an optional second one. Direct construction, DOM input, a
 * ContentMapping, SAX input and binary decoding all fill the two fields in that order. encode
 * writes them in the same order, with the second child going through encodeOptional, and decode
 * pairs that with decodeOptional. The static lookahead methods recognise a pragarg element by
 * start-tag name in SAX streams or by tag index 57 in lists of built elements, and the star, plus
 * and optional helpers repeat or guard parse and semiparse with them. Closures created on first
 * request let generic helpers call parse and decode.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * host and identify below call back with this, so visitors and matchers dispatch on the static
 * type Element_pragarg.
 */
@Undocumented public class
   Element_pragarg
extends
   Element
implements
   Visitable<Visitor>, Matchable<BaseMatcher>
{
   /**
    * Must equal the literal 57 returned by getTagIndex and compared in lookahead and semiparse;
    * the element-list parsers identify pragarg by this number alone.
    */
   public static final int  TAG_INDEX = 57;
   ////////////////////////////////////////
   //// Internals:
   ////

   Element_smallpositive  // sub: elem: smallpositive
      elem_1_smallpositive;

   /**
    * The optional second child, where null means absent. set stores it without the checkStrict
    * call that guards the first field.
    */
   Element_smallpositive  // sub: elem: smallpositive
      elem_2_smallpositive;


   //##########################################################################
   ////////////////////////////////////////////////////////////////////////////
   ////
   // 1 Structural Constructors
   ////
   ////////////////////////////////////////////////////////////////////////////
   //##########################################################################


   public Element_pragarg(
      Element_smallpositive  elem_1_smallpositive,
      Element_smallpositive  elem_2_smallpositive)
   {
      // name is the static NamespaceName("pragarg") declared near the end of the class, and it is
      // initialised before any constructor runs.
      super(name);

      // assignments:
      set(
         elem_1_smallpositive,
         elem_2_smallpositive);
   }


   /**
    * Builds the object from a DOM element by turning its children into a ContentMapping and
    * reading that mapping by position.
    */
   private Element_pragarg(
            org.w3c.dom.Element  element,
            Extension           singleton,
            TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException
   {
      super(element);

      // Slots are read by position: index 0 feeds the required child and index 1 feeds the
      // optional one.
      ContentMapping content= DTD.dtd.parseContent(element);
      {
         // idx advances once per content particle, so the order of the two post-incrementing
         // getElem calls fixes which slot feeds which field.
         int          idx= 0;

         // The required child is parsed directly, and its nested nodes are reported to
         // parseListener.
         elem_1_smallpositive= Element_smallpositive.parse(content.getElem(idx++), singleton, parseListener);

         // The optional slot goes through TypedElement.parseOptional with Element_smallpositive's
         // parse closure, which lets the generic helper build the child without naming its class.
         elem_2_smallpositive=
            TypedElement.parseOptional(
               Element_smallpositive.getParseClosure(),   // parsing lambda
               content.getElem(idx++),   // optional 0-of-1 repetition
               singleton,   // singleton
               parseListener);   // parsing listener
      }
   }


   /** Same as {@link #parse(ContentMapping,Extension,TypedNode.ParseListener)}. */
   /*package*/
   Element_pragarg(
            ContentMapping content,
            Extension      singleton,
            TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException
   {
      // Unwraps the DOM element from the mapping and reuses the DOM constructor, so both parse
      // paths share the same slot handling.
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
   private Element_pragarg(
            TypedAttribute.__PreAtts   preAtts,
            Element...                 elem_1_smallpositive_TDOM_SPECIAL)
   throws
      TdomContentException
   {
      // preAtts is never read; it only gives this constructor a signature distinct from the public
      // Element... overload.
      super(name);

      // For example, new Element_pragarg(a, b) with two smallpositive elements: semiparse takes a
      // for the first field and semiparseOptional takes b for the second. With only a, the second
      // call finds nothing to take, and its optional variant (in this class, at least) returns
      // null.
      Iterators.MultipleLookaheadIterator<Element>  content= new Iterators.MultipleLookaheadIterator<Element>(elem_1_smallpositive_TDOM_SPECIAL);

      set(
         Element_smallpositive.semiparse(                                     content),
         Element_smallpositive.semiparseOptional(                             content));

      // A third child, or a second child that is not smallpositive, is left over and rejected by
      // name. For example, (a, b, c) throws a TdomContentException naming c.
      if (content.hasNext())
      {
         throw new TdomContentException(null, content.next().getName());
      }
   }

   /**
    * Both children are placed first; attributes are then applied only when the argument is
    * non-null, with no comments or location passed.
    */
   @SemiparsingConstructor @SafeVarargs @SuppressWarnings("all") // bogus: "unused" ...
   public Element_pragarg(
      @Opt  Attributes           attributes_TDOM_SPECIAL,
            Element...           elem_1_smallpositive_TDOM_SPECIAL)
   throws
      TdomContentException
   {
      this(
         TypedAttribute.__preAtts,
         elem_1_smallpositive_TDOM_SPECIAL);

      // post-attributes:

      if (attributes_TDOM_SPECIAL != null)
         initAttrsSafe(
            null, // comments
            null, // location
            attributes_TDOM_SPECIAL);
   }

   /**
    * Performs the same child checks as the attribute-taking overload and has no attribute step.
    */
   @SafeVarargs @SuppressWarnings("all") // bogus: "unused" ...
   public Element_pragarg(
            Element...           elem_1_smallpositive_TDOM_SPECIAL)
   throws
      TdomContentException
   {
      this(
         TypedAttribute.__preAtts,
         elem_1_smallpositive_TDOM_SPECIAL);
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
      Element_smallpositive  elem_1_smallpositive,
      Element_smallpositive  elem_2_smallpositive)
   {
      // sub: elem: smallpositive:
      this.elem_1_smallpositive= checkStrict("elem_1_smallpositive", elem_1_smallpositive);

      // sub: elem: smallpositive:
      this.elem_2_smallpositive= elem_2_smallpositive;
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
      // sub: elem: smallpositive
      elem_1_smallpositive.encode(false,
         out, singleton);

      // sub: elem: smallpositive
      encodeOptional(false,
         elem_2_smallpositive,
         out, singleton);
   }

   /*package*/ static Element_pragarg decode(
      DecodingInputStream  in,
      Extension         s)
   throws
      TdomContentException,
      IOException
   {
      // Reads the required child, then the optional one through decodeOptional with
      // Element_smallpositive's decode closure. This order must mirror encode, which writes the
      // required child and then calls encodeOptional for the second. The cast narrows the result
      // that decodeOptional returns through the generic closure.
      return new Element_pragarg(
       // sub: elem: smallpositive
         Element_smallpositive.decode(
            in, s),
      // sub: elem: smallpositive
         (Element_smallpositive)decodeOptional(
            Element_smallpositive.getDecodeClosure(),
            in, s));
   }


   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children)
   {
      // The required child is always listed first.
      children.add(elem_1_smallpositive);
      // The optional child is added only when present, so the snapshot holds one or two entries.
      if (elem_2_smallpositive != null)
         children.add(elem_2_smallpositive);
   }

   /**
    * Returns the literal 57, matching TAG_INDEX.
    */
   @Override
   public final int getTagIndex() { return 57; }


   /*==========================================================================
    * Properties
    */


   //##########################################################################
   //// 2.1 Sub-Elements and Sub-Attributes -- Conditioned Access
   ////////////////////////////////

   /* sub: elem: smallpositive */

   /*-----------------------------------*/
   /*=elem*/

   @Undocumented
   public Element_smallpositive getElem_1_smallpositive()
   {
      return elem_1_smallpositive;
   }

   @Undocumented
   public Element_smallpositive setElem_1_smallpositive(
      Element_smallpositive  newElem_1_smallpositive)
   {
      // The previous child is captured before replacement so that it can be returned.
      Element_smallpositive oldElem_1_smallpositive= getElem_1_smallpositive();

      // sub: elem: smallpositive
      this.elem_1_smallpositive= checkStrict("newElem_1_smallpositive", newElem_1_smallpositive);

      return oldElem_1_smallpositive;
   }

   /* sub: elem: smallpositive */

   /*-----------------------------------*/
   /*=elem*/

   @Undocumented
   public boolean hasElem_2_smallpositive()
   {
      // True exactly when the second field is non-null.
      return (elem_2_smallpositive != null);
   }

   @Undocumented
   @Opt
   public Element_smallpositive getElem_2_smallpositive()
   {
      // May return null when no second child is present.
      return elem_2_smallpositive;
   }

   @Undocumented
   public Element_smallpositive setElem_2_smallpositive(
   @Opt
      Element_smallpositive  newElem_2_smallpositive)
   {
      // Returns the displaced value, which is null when no second child was set.
      Element_smallpositive oldElem_2_smallpositive= getElem_2_smallpositive();

      // sub: elem: smallpositive
      this.elem_2_smallpositive= checkStrict("newElem_2_smallpositive", newElem_2_smallpositive);

      return oldElem_2_smallpositive;
   }


   //##########################################################################
   ////////////////////////////////////////////////////////////////////////////
   ////
   // 3 Parsing-related Interface
   ////
   ////////////////////////////////////////////////////////////////////////////
   //##########################################################################


   @SuppressWarnings("all") // bogus: "throws" ...
   /*package*/ static Element_pragarg parse(
      org.w3c.dom.Element  element,
      Extension            singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException
   {
      // DOM entry point for generic parsers; all DOM parsing goes through the private constructor.
      return new Element_pragarg(element, singleton, parseListener);
   }


   @SuppressWarnings("all") // bogus: "throws" ...
   /*package*/ static Element_pragarg parse(
      ContentMapping       content,
      Extension            singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException
   {
      // ContentMapping entry point, and the target of the parse closure's first newInstance.
      return new Element_pragarg(content, singleton, parseListener);
   }

   /**
    * Filled on the first call to getParseClosure and reused afterwards, as an adapter shared by
    * all callers.
    */
   private static TypedContent.ParsingConstructor<
         ? extends Element_pragarg, Element, Extension, RuntimeException
      > parseClosure;

   @SuppressWarnings("all") // bogus: "throws' ...
   static TypedContent.ParsingConstructor<? extends Element_pragarg, Element,
            Extension, RuntimeException>   getParseClosure()
   {
      // Built only on the first request, and later calls return the same instance.
      if (parseClosure == null)
      {
         parseClosure= new TypedContent.ParsingConstructor<
               Element_pragarg, Element, Extension, RuntimeException
            >()
         {
            @Override public Element_pragarg   newInstance(
                     ContentMapping                     content,          // [child, metadata]
                     Extension                       singleton,
                     TypedNode.ParseListener<Element>   parseListener)
            throws
               TdomContentException
            {
               // Resolves to parse(ContentMapping, ...); the next newInstance resolves to
               // parse(SAXEventStream, ...), so one closure covers both input forms.
               return parse(content, singleton, parseListener);
            }

            @Override public Element_pragarg   newInstance(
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
    * Follows the same lazy pattern as parseClosure and lets decodeOptional and similar helpers
    * create pragarg nodes generically.
    */
   private static TypedContent.DecodingConstructor<? extends Element_pragarg, Extension, RuntimeException>
         decodeClosure;

   static TypedContent.DecodingConstructor<? extends Element_pragarg, Extension, RuntimeException>   getDecodeClosure()
   {
      if (decodeClosure == null)
      {
         // Built only on the first request, and its newInstance forwards to decode.
         decodeClosure= new TypedContent.DecodingConstructor<
                  Element_pragarg, Extension, RuntimeException
            >()
         {
            @Override public Element_pragarg   newInstance(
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


   static Element_pragarg[]  parseStar(
      SAXEventStream               content,        // [child, metadata]
      Extension                    singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException,
      TdomXmlException
   {
      // Collects zero or more consecutive pragarg elements, and returns an empty array when the
      // next start tag is not pragarg.
      List<Element_pragarg>   result= new ArrayList<Element_pragarg>();
      while (lookahead(content, singleton, false))
         result.add(parse(content, singleton, parseListener));
      return result.toArray(new Element_pragarg[result.size()]);
   }

   static Element_pragarg[]  parsePlus(
      SAXEventStream               content,        // [child, metadata]
      Extension                    singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException,
      TdomXmlException
   {
      // The first parse runs without a lookahead, so at least one pragarg is required; a missing
      // start tag is rejected by matchStartElement inside parse.
      List<Element_pragarg>   result= new ArrayList<Element_pragarg>();
      do
         result.add(parse(content, singleton, parseListener));
      while
         (     (lookahead(content, singleton, false))
         );
      return result.toArray(new Element_pragarg[result.size()]);
   }

   static Element_pragarg
                  parseOptional(
      SAXEventStream               content,        // [child, metadata]
      Extension                    singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException,
      TdomXmlException
   {
      // Returns null without reading when the next start tag is not pragarg.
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
      // Only the start-tag name is compared; singleton and allowEnd do not change the result.
      if /*sub required:*/(   (content.lookaheadStartElement(name))
   /* plain sub: smallpositive */
         )
      return true;
   else
      return false;
   }


   /**
    * Reads <pragarg>, a required smallpositive, an optional smallpositive and </pragarg> in that
    * order.
    */
   public static Element_pragarg parse(
      SAXEventStream               content,        // [child, metadata]
      Extension                    singleton,
      TypedNode.ParseListener<Element> parseListener)
   throws
      TdomContentException,
      TdomXmlException
   {
      // Both children are read into locals and handed to the structural constructor only after the
      // closing tag has matched, so a malformed element yields no object.
      Element_smallpositive               $elem_1_smallpositive;     // sub: elem: smallpositive
      Element_smallpositive               $elem_2_smallpositive;     // sub: elem: smallpositive

      Location $$elemStartLocation$$;
      Location $$elemEndLocation$$;

      /* reading */

      $$elemStartLocation$$=        content.getLocation();
      // The start location is recorded before the opening tag is consumed, so the span starts at
      // that tag.
      matchStartElement(
         content,
         name);

      // ethereals prior to content
      List  $preEthereals= extractEthereals(content);

      // sub: elem: smallpositive
      $elem_1_smallpositive=
         Element_smallpositive.parse(
            content, singleton, parseListener);

      // sub: elem: smallpositive
      $elem_2_smallpositive=
         Element_smallpositive.parseOptional(
            content, singleton, parseListener);

      // Whatever parseOptional left unread must be the closing tag, because matchEndElement
      // expects </pragarg> next; the end location is taken just before that tag.
      $$elemEndLocation$$= content.getLocation();
      matchEndElement(
         content,
         name);

      // construct the object
      Element_pragarg result=
            new Element_pragarg (
            $elem_1_smallpositive,
            $elem_2_smallpositive);
      // The location is attached after construction because the structural constructor takes only
      // the children.
      result.setLocation(
         $$elemStartLocation$$,
         $$elemEndLocation$$);

      // ethereals prior to content
      if (!$preEthereals.isEmpty())
         result.getPrecedingEthereals().addAll($preEthereals);

      // ethereals after the last sub-element
      List    $postEthereals= extractEthereals(content);
      // Ethereal items after the last child become trailing ethereals of the container, and those
      // before the first child become preceding ethereals.
      if (!$postEthereals.isEmpty())
         result.getEtherealContainer().getTrailingEthereals().addAll($postEthereals);

      // notify parsing listener
      if (parseListener != null)
         parseListener.element(result);

      // The listener has been notified only once the object carries its location and ethereals.
      return result;
   }


   static Element_pragarg[]  semiparseStar(
      Iterators.MultipleLookaheadIterator<? extends Element> content)
   throws
      TdomContentException
   {
      // Works like parseStar over already-built elements, matching by tag index 57.
      List<Element_pragarg>   result= new ArrayList<Element_pragarg>();
      while (lookahead(content, false))
         result.add(semiparse(content));
      return result.toArray(new Element_pragarg[result.size()]);
   }

   static Element_pragarg[]  semiparsePlus(
      Iterators.MultipleLookaheadIterator<? extends Element> content)
   throws
      TdomContentException
   {
      List<Element_pragarg>   result= new ArrayList<Element_pragarg>();
      // The first semiparse is unconditional, so an empty iterator or a non-pragarg head throws.
      do
         result.add(semiparse(content));
      while (lookahead(content, false));
      return result.toArray(new Element_pragarg[result.size()]);
   }

   @Opt
   static Element_pragarg
                  semiparseOptional(
      Iterators.MultipleLookaheadIterator<? extends Element> content)
      throws
      TdomContentException
   {
      // Returns null and consumes nothing when the head is not pragarg.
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
      // An empty iterator gives false; otherwise the head is only peeked.
      if (content.hasNext())
         {
         Element next= content.lookahead(0);
         if (next.getTagIndex() == 57)
            return true;
         }
      return false;
   }


   static Element_pragarg semiparse(
      Iterators.MultipleLookaheadIterator<? extends Element> content)
   throws
      TdomContentException
   {
      /* reading */

      if (!content.hasNext())
         throw new TdomContentEndException(null);
      // Peeking first keeps a mismatched head in place so it can be named in the exception. Only a
      // head with tag index 57 is consumed, and the cast relies on 57 belonging to
      // Element_pragarg.
      Element next= content.lookahead(0);
      if (next.getTagIndex() == 57)
         return (Element_pragarg)content.next();

      // For example, a head with tag index 46 throws a TdomContentException with its name and
      // stays unconsumed.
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
      // Double dispatch: the visitor's overload is chosen by the static type Element_pragarg.
      h.visit(this);
   }

   @Override
   public void identify(BaseMatcher m)
   {
      // The matcher's action overload is chosen by the static type Element_pragarg.
      m.action(this);
   }


   ////////////////////////////////////////////////////////////////////////////
   //##########################################################################
   //// 7 Miscelaneous
   ////////////////////////////////

   @SuppressWarnings("all") // bogus: 'unused'...
   public final Element_pragarg
                  checkRequiredAttrs()
   {
      // Nothing is checked, and the same object is returned.
      return this;
   }


   //##########################################################################
   ////////////////////////////////////////////////////////////////////////////
   //// 7 Miscelaneous -- Definitions
   ////////////////////////////////


   public static final String   TAG_NAME= "pragarg";
   public static final String   namespaceURI= "" /* Package Namespace URI */;
   static final String          prefix= "" /* (Preferred) Namespace Prefix */;
   static final String          localName= "" /* Namespace Name Pointer */;
   /**
    * The unqualified element name used by the structural constructors and by SAX start-tag and
    * end-tag matching.
    */
   public static final NamespaceName    name= new NamespaceName("pragarg");

   @Undocumented
   public static TypedDTD.ElementInfo   getInterfaceInfo()
   {
      // Creates a new descriptor on every call, pairing the element name with this class.
      return new TypedDTD.ElementInfo(name, Element_pragarg.class);
   }


}
