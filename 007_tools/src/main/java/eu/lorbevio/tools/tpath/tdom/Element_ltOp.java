/*
 * Models the empty <ltOp> element, which has no attributes and no content, and builds it directly,
 * from a DOM element or content mapping, from a SAX event stream, from already built substantials,
 * or from a binary stream that holds nothing for it. On a stream, lookahead tests whether the next
 * start element is <ltOp>, and parse consumes its start and end tags, records a location and
 * notifies an optional listener. The star, plus and optional variants repeat or guard that step,
 * and the semiparse family does the same over a LookaheadIterator of built elements, matching by
 * tag index. Lazily cached closures hand parse and decode to generic content code.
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
 * &lt;ltOp&gt;
 * 
 *
 */
@User
public class Element_ltOp
   extends Element_relationalOp
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{

   /**
    * Compared with getTagIndex() in the iterator-based lookahead and semiparse, so built elements
    * are recognised by number rather than by name.
    */
   public static final int TAG_INDEX = 52;

   public static final String TAG_NAME = "ltOp";

   final static String namespaceURI = "";

   final static String prefix = "";

   final static String localName = "";

   /**
    * Used by the stream lookahead and by parse to match start and end tags, and in the semiparse
    * error messages.
    */
   public final static NamespaceName name = new NamespaceName(TAG_NAME);

   /**
    * Used by decode and, through an anonymous subclass, by the stream parse; the initAttrs() call
    * is what that subclass overrides to apply the parsed attributes.
    */
   public Element_ltOp()
   {
      super(name);
      initAttrs();
      set();
   }

   /**
    * Builds the node from a DOM element through the superclass; nothing follows, since this
    * element has no attributes or content to read.
    */
   private Element_ltOp(org.w3c.dom.Element e, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      super(e);
   }

   Element_ltOp(ContentMapping c, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      // Delegates to the DOM-element constructor with the element taken from the content mapping.
      this(extractElement(c), context, listener);
   }

   @SafeVarargs
   public Element_ltOp(TypedSubstantial<Extension>... substantials)
      throws TDOMException
   {
      // The cast gives null a type, so overload resolution picks the (Attributes, substantials)
      // constructor instead of this varargs constructor.
      this((Attributes) null, substantials);
   }

   @SemiparsingConstructor
   @SafeVarargs
   public Element_ltOp(
      @Opt  Attributes attrs,
      TypedSubstantial<Extension>... substantials)
      throws TDOMException
   {
      super(name);
      // attrs is optional; when it is null, only the no-argument initAttrs() runs.
      if (attrs != null) {
         initAttrs(attrs);
      };
      initAttrs();
      // Attributes are applied first, then the substantials go to semiparseEmpty, and set() runs
      // last.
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

   static Element_ltOp decode(
      DecodingInputStream in,
      Extension context)
      throws IOException, TdomContentException
   {
      // Nothing is read from in, matching encode, which writes nothing, so decoding consumes no
      // bytes for this element.
      return new Element_ltOp();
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

   static Element_ltOp parse(
      org.w3c.dom.Element e, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      return new Element_ltOp(e, context, listener);
   }

   static Element_ltOp parse(ContentMapping c, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      return new Element_ltOp(c, context, listener);
   }

   private static TypedContent.ParsingConstructor<? extends Element_ltOp, Element, Extension, TDOMException> parseClosure = null;

   /**
    * Built on the first call and returned unchanged afterwards; both newInstance methods forward
    * to the static parse overloads.
    */
   static TypedContent.ParsingConstructor<? extends Element_ltOp, Element, Extension, TDOMException> getParseClosure()
   {
      if (parseClosure == null) {
         parseClosure = new TypedContent.ParsingConstructor<Element_ltOp, Element, Extension, TDOMException>()
         {
            @Override
            public Element_ltOp newInstance(
               ContentMapping contentMapping, Extension context,
               TypedNode.ParseListener<Element> listener)
               throws TDOMException
            {
               return Element_ltOp.parse(contentMapping, context, listener);
            }

            @Override
            public Element_ltOp newInstance(
               eu.lorbevio.tools.util2.SAXEventStream in, Extension context,
               TypedNode.ParseListener<Element> listener)
               throws TDOMException
            {
               return Element_ltOp.parse(in, context, listener);
            }
         };
      };
      return parseClosure;
   }

   private static TypedContent.DecodingConstructor<? extends Element_ltOp, Extension, TdomContentException> decodeClosure = null;

   static TypedContent.DecodingConstructor<? extends Element_ltOp, Extension, TdomContentException> getDecodeClosure()
   {
      // Same lazy pattern as getParseClosure; the single newInstance forwards to decode.
      if (decodeClosure == null) {
         decodeClosure = new TypedContent.DecodingConstructor<Element_ltOp, Extension, TdomContentException>()
         {
            @Override
            public Element_ltOp newInstance(
               DecodingInputStream in, Extension context)
               throws IOException, TdomContentException
            {
               return Element_ltOp.decode(in, context);
            }
         };
      };
      return decodeClosure;
   }

   /**
    * Empty override: any attributes handed in, from the semiparsing constructor or from the
    * anonymous subclass in parse, are ignored.
    */
   @Override
   protected void initAttrs(Attributes attrs)
   {
   };

   /**
    * Parses consecutive &lt;ltOp&gt; elements from the event stream.
    * @return array of parsed elements, empty if none
    * */
   static Element_ltOp[] parseStar(
      SAXEventStream in, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      ArrayList<Element_ltOp> result = new ArrayList<>();
      // Checks before each parse, so the loop ends at the first event lookahead rejects; for
      // example, two <ltOp> elements followed by another element yield an array of length 2.
      while (lookahead(in, context, false)) {
         result.add(parse(in, context, listener));
      }
      // With no match, the list is empty and an array of length 0 is returned, never null.
      return result.toArray(new Element_ltOp[result.size()]);
   }

   /**
    * Parses one or more consecutive &lt;ltOp&gt; elements from the event stream.
    * @return array of parsed elements, never empty
    * @throws TDOMException on parsing errors, including an empty stream
    * */
   static Element_ltOp[] parsePlus(
      SAXEventStream in, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      ArrayList<Element_ltOp> result = new ArrayList<>();
      // The first element is parsed unconditionally, so a stream not starting with &lt;ltOp&gt;
      // throws instead of returning an empty array.
      do {
         result.add(parse(in, context, listener));
      } while (lookahead(in, context, false));
      return result.toArray(new Element_ltOp[result.size()]);
   }

   /**
    * Returns null instead of throwing when the next start element is not <ltOp>.
    */
   static Element_ltOp parseOptional(
      SAXEventStream in, Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      if (lookahead(in, context, false)) {
         return parse(in, context, listener);
      } else {
         return null;
      }
   }

   static boolean lookahead(
      SAXEventStream in, Extension context, boolean required)
   {
      // True only when the stream's next start element carries this element's name.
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
   public static Element_ltOp parse(
      SAXEventStream in,
      Extension context,
      TypedNode.ParseListener<Element> listener)
      throws TDOMException
   {
      Location startLocation = in.getLocation();
      Attributes attrs = matchStartElement(in, name);
      // Taken after the start tag but before the end tag, so the recorded range ends just after
      // the start tag.
      Location endLocation = in.getLocation();
      // Matched right after the start tag with nothing parsed in between, as the element is empty.
      matchEndElement(in, name);
      // The anonymous subclass overrides initAttrs(), so the constructor's call applies the
      // attributes captured from the start tag.
      Element_ltOp result = new Element_ltOp()
      {
         @Override
         protected void initAttrs()
         {
            initAttrs(attrs);
         }
      };
      result.setLocation(startLocation, endLocation);
      // The listener is optional; it is notified only after the location is set, so it sees a
      // located element.
      if (listener != null) {
         listener.element(result);
      };
      return result;
   }

   /**
    * Takes consecutive &lt;ltOp&gt; elements from the iterator.
    * @return array of parsed elements, empty if none
    * @throws TDOMException on parsing errors
    * */
   static Element_ltOp[] semiparseStar(LookaheadIterator<? extends Element> in)
      throws TDOMException
   {
      ArrayList<Element_ltOp> result = new ArrayList<>();
      // Each step is guarded by lookahead, so an exhausted iterator or a different element ends
      // the loop with what was taken so far.
      while (lookahead(in, false)) {
         result.add(semiparse(in));
      }
      return result.toArray(new Element_ltOp[result.size()]);
   }

   /**
    * Takes one or more consecutive &lt;ltOp&gt; elements from the iterator.
    * @return array of parsed elements, never empty
    * @throws TDOMException on parsing errors, including an empty stream
    * */
   static Element_ltOp[] semiparsePlus(LookaheadIterator<? extends Element> in)
      throws TDOMException
   {
      ArrayList<Element_ltOp> result = new ArrayList<>();
      do {
         // The first semiparse is unguarded; an empty iterator or a non-<ltOp> first element
         // throws from semiparse.
         result.add(semiparse(in));
      } while (lookahead(in, false));
      return result.toArray(new Element_ltOp[result.size()]);
   }

   @Opt
   static Element_ltOp semiparseOptional(LookaheadIterator<? extends Element> in)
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
      // hasNext is checked first so lookahead(0) is never reached on an exhausted iterator.
      if ((in.hasNext()) && (in.lookahead(0).getTagIndex() == TAG_INDEX)) {
         return true;
      };
      return false;
   }

   static Element_ltOp semiparse(LookaheadIterator<? extends Element> in)
      throws TDOMException
   {
      // An exhausted iterator yields the message "expected <ltOp>, found end".
      if (!in.hasNext()) {
         throw new TDOMException(
            "expected <" + name + ">, found end");
      };
      Element ahead = in.lookahead(0);
      if (ahead.getTagIndex() == TAG_INDEX) {
         // The cast relies on tag index TAG_INDEX identifying this class; the element is taken
         // from the iterator only after the check.
         return (Element_ltOp) in.next();
      };
      // A mismatch leaves the element in the iterator and names it in the message.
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
      // Double dispatch: the visitor overload is chosen by the static type Element_ltOp.
      v.visit(this);
   }

   /**
    * Implements {@link Matchable#identify(BaseMatcher)}.
    */
   @Override
   public void identify(BaseMatcher m)
   {
      // Double dispatch: the matcher's action overload is chosen by the static type Element_ltOp.
      m.action(this);
   }

   /**
    * Checks required attributes; this element has none.
    * 
    * @return 'this'
    */
   public final Element_ltOp checkRequiredAttrs()
   {
      // Returns this unchanged so calls can be chained.
      return this;
   }

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Pairs the element name with this class for the typed DTD.
      return new TypedDTD.ElementInfo(name, Element_ltOp.class);
   }

}
