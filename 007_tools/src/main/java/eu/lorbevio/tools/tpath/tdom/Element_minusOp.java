/*
 * Represents the <minusOp> element, an Element_additiveOp subclass with no attributes and no
 * content, and creates it from several sources: a plain constructor, a DOM element or content
 * mapping, a SAX event stream, a list of built substantials, or a binary stream that stores
 * nothing for it. Reading from the event stream starts with lookahead, which checks the next start
 * element's name; parse then matches the start and end tags back to back, sets the location and
 * reports to an optional listener, and parseStar, parsePlus and parseOptional loop over or guard
 * it. The semiparse methods mirror these over a LookaheadIterator of built elements, matching on
 * tag index. Generic content code reaches parse and decode through two lazily created closures.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

/**
 * &lt;minusOp&gt;
 * 
 *
 */
@User
public class Element_minusOp
   extends Element_additiveOp
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{

   /**
    * Checked against getTagIndex() of the next built element in the iterator-based lookahead and
    * semiparse, identifying <minusOp> by number.
    */
   public static final int TAG_INDEX = 61;

   public static final String TAG_NAME = "minusOp";

   final static String namespaceURI = "";

   final static String prefix = "";

   final static String localName = "";

   /**
    * Shared by the stream lookahead, the start and end tag matching in parse, and the semiparse
    * error messages.
    */
   public final static NamespaceName name = new NamespaceName(TAG_NAME);

   /**
    * decode and the stream parse both create instances here; parse uses an anonymous subclass that
    * overrides initAttrs() to pass in the start tag's attributes.
    */
   public Element_minusOp()
   {
      super(name);
      initAttrs();
      set();
   }

   private Element_minusOp(org.w3c.dom.Element e, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      // The superclass builds the node from the DOM element; there are no attributes or children
      // to read afterwards.
      super(e);
   }

   Element_minusOp(ContentMapping c, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      // Takes the DOM element out of the content mapping and continues in the DOM-element
      // constructor.
      this(extractElement(c), context, listener);
   }

   @SafeVarargs
   public Element_minusOp(TypedSubstantial<Extension>... substantials)
      throws TDOMException
   {
      // Casting null to Attributes selects the two-parameter semiparsing constructor rather than
      // calling this varargs constructor again.
      this((Attributes) null, substantials);
   }

   @SemiparsingConstructor
   @SafeVarargs
   public Element_minusOp(
      @Opt  Attributes attrs,
      TypedSubstantial<Extension>... substantials)
      throws TDOMException
   {
      super(name);
      // A null attrs is allowed; initAttrs(attrs) is skipped and only initAttrs() runs.
      if (attrs != null) {
         initAttrs(attrs);
      };
      initAttrs();
      // Order is attributes, then semiparseEmpty on the substantials, then set().
      semiparseEmpty(substantials);
      set();
   }

   public void set()
   {
   }

   /**
    * Writes the node to binary format; this element has no content to write.
    */
   @Override
   final public void encode(
      EncodingOutputStream out,
      Extension context)
      throws IOException
   {
   }

   static Element_minusOp decode(
      DecodingInputStream in,
      Extension context)
      throws IOException, TdomContentException
   {
      // decode reads no bytes from in, in step with encode writing none.
      return new Element_minusOp();
   }

   /**
    * Implements {@link Element#__dumpElementSnapshot(List)}.
    */
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
   {
   }

   @Override
   final public int getTagIndex()
   {
      return TAG_INDEX;
   }

   static Element_minusOp parse(
      org.w3c.dom.Element e, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      return new Element_minusOp(e, context, listener);
   }

   static Element_minusOp parse(ContentMapping c, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      return new Element_minusOp(c, context, listener);
   }

   private static TypedContent.ParsingConstructor<? extends Element_minusOp, Element, Extension, TDOMException> parseClosure = null;

   /**
    * Creates the closure once, on the first call, and returns that same instance later; its two
    * newInstance methods call the static parse overloads.
    */
   static TypedContent.ParsingConstructor<? extends Element_minusOp, Element, Extension, TDOMException> getParseClosure()
   {
      if (parseClosure == null) {
         parseClosure = new TypedContent.ParsingConstructor<Element_minusOp, Element, Extension, TDOMException>()
         {
            @Override
            public Element_minusOp newInstance(
               ContentMapping contentMapping, Extension context,
               TypedNode.ParseListener<Element> listener)
               throws TDOMException
            {
               return Element_minusOp.parse(contentMapping, context, listener);
            }

            @Override
            public Element_minusOp newInstance(
               eu.lorbevio.tools.util2.SAXEventStream in, Extension context,
               TypedNode.ParseListener<Element> listener)
               throws TDOMException
            {
               return Element_minusOp.parse(in, context, listener);
            }
         };
      };
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_minusOp, Extension, TdomContentException> decodeClosure = null;

   static TypedContent.DecodingConstructor<? extends Element_minusOp, Extension, TdomContentException> getDecodeClosure()
   {
      // Lazily created like the parse closure; newInstance calls decode.
      if (decodeClosure == null) {
         decodeClosure = new TypedContent.DecodingConstructor<Element_minusOp, Extension, TdomContentException>()
         {
            @Override
            public Element_minusOp newInstance(
               DecodingInputStream in, Extension context)
               throws IOException, TdomContentException
            {
               return Element_minusOp.decode(in, context);
            }
         };
      };
      return decodeClosure;
   }

   /**
    * Does nothing, so attributes passed by the semiparsing constructor or by the anonymous
    * subclass in parse are discarded.
    */
   @Override
   protected void initAttrs(Attributes attrs)
   {
   };

   /**
    * Parses consecutive &lt;minusOp&gt; elements from the event stream.
    * @return array of parsed elements, empty if none
    * */
   static Element_minusOp[] parseStar(
      SAXEventStream in, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      ArrayList<Element_minusOp> result = new ArrayList<>();
      // Lookahead guards each parse, so parsing stops at the first event it rejects; three
      // <minusOp> elements then another element give an array of length 3.
      while (lookahead(in, context, false)) {
         result.add(parse(in, context, listener));
      }
      // With no matches the returned array has length 0 rather than being null.
      return result.toArray(new Element_minusOp[result.size()]);
   }

   /**
    * Parses one or more consecutive &lt;minusOp&gt; elements from the event stream.
    * @return array of parsed elements, never empty
    * @throws TDOMException on parsing errors, including an empty stream
    * */
   static Element_minusOp[] parsePlus(
      SAXEventStream in, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      ArrayList<Element_minusOp> result = new ArrayList<>();
      // The first element is parsed without a lookahead, so input that does not start with
      // &lt;minusOp&gt; throws rather than giving an empty result.
      do {
         result.add(parse(in, context, listener));
      } while (lookahead(in, context, false));
      return result.toArray(new Element_minusOp[result.size()]);
   }

   static Element_minusOp parseOptional(
      SAXEventStream in, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      // Null means the next start element is not <minusOp>; nothing is parsed in that case.
      if (lookahead(in, context, false)) {
         return parse(in, context, listener);
      } else {
         return null;
      }
   }

   static boolean lookahead(
      SAXEventStream in, Extension context, boolean required)
   {
      // Accepts only a next start element whose name equals this element's name.
      if (in.lookaheadStartElement(name)) {
         return true;
      };
      return false;
   }

   /**
    * Static parsing method, see specifications of this class.
    * 
    * @throws TDOMException
    */
   public static Element_minusOp parse(
      SAXEventStream in,
      Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      Location startLocation = in.getLocation();
      // Consumes the start tag and keeps its attributes for the anonymous subclass below.
      Attributes attrs = matchStartElement(in, name);
      // Read before the end tag is matched, so the location range stops right after the start tag.
      Location endLocation = in.getLocation();
      // Follows the start tag directly, with nothing parsed between them, since <minusOp> is
      // empty.
      matchEndElement(in, name);
      // Overriding initAttrs() lets the no-argument constructor apply the captured start-tag
      // attributes.
      Element_minusOp result = new Element_minusOp()
      {
         @Override
         protected void initAttrs()
         {
            initAttrs(attrs);
         }
      };
      result.setLocation(startLocation, endLocation);
      // A null listener skips notification; when present, it receives the element after its
      // location is set.
      if (listener != null) {
         listener.element(result);
      };
      return result;
   }

   /**
    * Takes consecutive &lt;minusOp&gt; elements from the iterator.
    * @return array of parsed elements, empty if none
    * @throws TDOMException on parsing errors
    * */
   static Element_minusOp[] semiparseStar(
      LookaheadIterator<? extends Element> in)
      throws TDOMException
   {
      ArrayList<Element_minusOp> result = new ArrayList<>();
      // The loop takes elements only while lookahead accepts the next one, so an empty iterator
      // gives an empty array.
      while (lookahead(in, false)) {
         result.add(semiparse(in));
      }
      return result.toArray(new Element_minusOp[result.size()]);
   }

   /**
    * Takes one or more consecutive &lt;minusOp&gt; elements from the iterator.
    * @return array of parsed elements, never empty
    * @throws TDOMException on parsing errors, including an empty stream
    * */
   static Element_minusOp[] semiparsePlus(
      LookaheadIterator<? extends Element> in)
      throws TDOMException
   {
      ArrayList<Element_minusOp> result = new ArrayList<>();
      // No lookahead before the first semiparse, so an empty iterator or a different first element
      // makes semiparse throw.
      do {
         result.add(semiparse(in));
      } while (lookahead(in, false));
      return result.toArray(new Element_minusOp[result.size()]);
   }

   @Opt
   static Element_minusOp semiparseOptional(
      LookaheadIterator<? extends Element> in)
      throws TDOMException
   {
      if (lookahead(in, false)) {
         return semiparse(in);
      } else {
         return null;
      }
   }

   static boolean lookahead(LookaheadIterator<? extends Element> in,
      boolean required)
   {
      // The hasNext test guards lookahead(0) against an exhausted iterator.
      if ((in.hasNext()) && (in.lookahead(0).getTagIndex() == TAG_INDEX)) {
         return true;
      };
      return false;
   }

   static Element_minusOp semiparse(
      LookaheadIterator<? extends Element> in)
      throws TDOMException
   {
      if (!in.hasNext()) {
         // At the end of the iterator the message reads "expected <minusOp>, found end".
         throw new TDOMException(
            "expected <" + name + ">, found end");
      };
      Element ahead = in.lookahead(0);
      if (ahead.getTagIndex() == TAG_INDEX) {
         // Advances the iterator only after the tag index matched; the cast depends on tag index
         // TAG_INDEX belonging to this class.
         return (Element_minusOp) in.next();
      };
      // The mismatching element stays unconsumed and its name appears in the message.
      throw new TDOMException(
         "expected <" + name + ">, found <" + ahead.getName() + ">");
   }

   /* ****************** interfaces **************************************** */

   /**
    * Implements {@link Visitable#host(Visitor)}.
    */
   @Override
   public void host(Visitor v)
   {
      // The visitor overload for Element_minusOp is selected by this call's static type.
      v.visit(this);
   }

   /**
    * Implements {@link Matchable#identify(BaseMatcher)}.
    */
   @Override
   public void identify(BaseMatcher m)
   {
      // The matcher's action overload for Element_minusOp is selected by this call's static type.
      m.action(this);
   }

   /**
    * Checks required attributes; this element has none.
    * 
    * @return 'this'
    */
   public final Element_minusOp checkRequiredAttrs()
   {
      // Nothing is checked; this is returned so calls can be chained.
      return this;
   }

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Associates the element name with Element_minusOp for the typed DTD.
      return new TypedDTD.ElementInfo(name, Element_minusOp.class);
   }

}
