/*
 * Typed model of the empty clinitName element, which has no children and keeps no attributes. It
 * offers the same creation paths as a content-bearing element: public constructors, a DOM content
 * mapping, a SAX event stream and the binary decoder. Each path only produces a bare instance.
 * encode writes nothing and decode reads nothing, so the element adds no bytes of its own to the
 * binary form. The parse and decode factories are created lazily on first request and then shared.
 */
package eu.lorbevio.tools.lljava.tdom;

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
 * Implements typed model for element 'clinitName' in
 * namespace ''.
 */

@User
public class Element_clinitName
      extends
      Element_specialName
      implements
      Visitable<Visitor>,
      Matchable<BaseMatcher>
{

   /**
    * Tag index of this element type.
    */
   public final static int TAG_INDEX = 21;

   /**
    * Unqualified tag name.
    */
   public static final String TAG_NAME = "clinitName";

   /**
    * Unlike name, these three constants are empty and are not read in this class.
    */
   static final String namespaceURI = "";

   static final String prefix = "";

   static final String localName = "";

   public static final NamespaceName name =
      new NamespaceName("clinitName");

   /**
    * Lazily filled caches for the factories returned by getParseClosure and getDecodeClosure.
    */
   private static TypedContent.ParsingConstructor< ? extends Element_clinitName,
         Element, Extension, TDOMException> parseClosure;

   private static TypedContent.DecodingConstructor< ? extends Element_clinitName,
         Extension, TDOMException> decodeClosure;

   public Element_clinitName()
   {
      // initAttrs() runs first so that a subclass created by parse can apply the start-tag
      // attributes during construction. set has nothing to assign.
      super(name);
      initAttrs();
      set();
   }

   private Element_clinitName(
         org.w3c.dom.Element element,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      // Only passes the element to the superclass. extension and listener are unused, no content
      // is read, and the listener is not notified.
      super(element);
   }

   Element_clinitName(ContentMapping contentMapping,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      // Unwraps the DOM element from the mapping and reuses the DOM constructor.
      this(extractElement(contentMapping), extension, listener);
   }

   @SafeVarargs
   public Element_clinitName(TypedSubstantial<Extension>... content)
         throws TDOMException
   {
      // Delegates with null attributes.
      this(null, content);
   }

   @SemiparsingConstructor
   @SafeVarargs
   public Element_clinitName(
         @Opt Attributes original_attributes,
         TypedSubstantial<Extension>... content) throws TDOMException
   {
      super(name);
      // Supplied attributes go to initAttrs(Attributes), which is empty here; initAttrs() then
      // lets a subclass apply its own.
      if(original_attributes != null)
      {
         initAttrs(original_attributes);
      }
      initAttrs();
      // The content is handed to semiparseEmpty, and nothing from it is stored in this element.
      semiparseEmpty(content);
      set();
   }

   /**
    * There are no children to assign, so the method does nothing.
    */
   public void set()
   {
   }

   /**
    * Writes nothing, because the element has no children or stored attributes.
    */
   @Override
   public final void encode(EncodingOutputStream outstream, Extension extension)
         throws IOException
   {
   }

   static Element_clinitName decode(DecodingInputStream instream,
         Extension extension) throws IOException, TDOMException
   {
      // Reads nothing from the stream and returns a fresh instance, which matches encode writing
      // nothing.
      return new Element_clinitName();
   }

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
   {
   }

   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   static Element_clinitName parse(
         org.w3c.dom.Element element,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      return new Element_clinitName(element, extension, listener);
   }

   static Element_clinitName parse(ContentMapping contentMapping,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      return new Element_clinitName(contentMapping, extension, listener);
   }

   static TypedContent.ParsingConstructor< ? extends Element_clinitName,
         Element, Extension, TDOMException> getParseClosure()
   {
      // Built on the first call and reused afterwards; both newInstance methods forward to the
      // matching static parse.
      if(parseClosure == null)
      {
         parseClosure =
            new TypedContent.ParsingConstructor<Element_clinitName, Element, Extension, TDOMException>() {

               @Override
               public Element_clinitName newInstance(
                     ContentMapping contentMapping,
                     Extension extension,
                     TypedNode.ParseListener<Element> listener) throws TDOMException
               {
                  return Element_clinitName.parse(contentMapping, extension,
                        listener);
               }

               @Override
               public Element_clinitName newInstance(
                     SAXEventStream content_strm,
                     Extension extension,
                     TypedNode.ParseListener<Element> listener) throws TDOMException
               {
                  return Element_clinitName.parse(content_strm, extension,
                        listener);
               }

            };
      }
      return parseClosure;
   }

   static TypedContent.DecodingConstructor< ? extends Element_clinitName,
         Extension, TDOMException> getDecodeClosure()
   {
      // Uses the same lazy caching for the decoder factory.
      if(decodeClosure == null)
      {
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_clinitName, Extension, TDOMException>() {

               @Override
               public Element_clinitName newInstance(
                     DecodingInputStream instream,
                     Extension extension) throws IOException, TDOMException
               {
                  return Element_clinitName.decode(instream, extension);
               }
            };
      }
      return decodeClosure;
   }

   @Override
   protected void initAttrs(Attributes original_attributes)
   {
   }

   static Element_clinitName[] parseStar(SAXEventStream strm,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      ArrayList<Element_clinitName> list = new ArrayList<Element_clinitName>();
      // Zero or more elements, stopping at the first start tag with another name. The result is an
      // empty array if there are none.
      while(lookahead(strm, extension, false))
      {
         list.add(parse(strm, extension, listener));
      }
      return list.toArray(new Element_clinitName[list.size()]);
   }

   static Element_clinitName[] parsePlus(SAXEventStream strm,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      ArrayList<Element_clinitName> list = new ArrayList<Element_clinitName>();
      // The first element is parsed without lookahead, so at least one must be present.
      do
      {
         list.add(parse(strm, extension, listener));
      }
      while(lookahead(strm, extension, false));
      return list.toArray(new Element_clinitName[list.size()]);
   }

   static Element_clinitName parseOptional(SAXEventStream strm,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      // null marks absence rather than an error.
      if(lookahead(strm, extension, false))
         return parse(strm, extension, listener);
      else
         return null;
   }

   static boolean lookahead(SAXEventStream strm,
         Extension extension,
         boolean noEOF)
   {
      // Only the start tag name is compared; extension and noEOF are ignored.
      if(strm.lookaheadStartElement(name))
         return true;
      else
         return false;
   }

   public static Element_clinitName parse(SAXEventStream strm,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      Location first = strm.getLocation();
      final Attributes attrs = matchStartElement(strm, name);
      // With no content, last is taken right after the start tag, just before the end tag is
      // matched.
      Location last = strm.getLocation();
      matchEndElement(strm, name);
      // The anonymous override of initAttrs() applies the matched attributes while the constructor
      // runs. initAttrs(Attributes) is empty, so none are kept.
      Element_clinitName produced = new Element_clinitName() {

         @Override
         protected void initAttrs()
         {
            initAttrs(attrs);
         }
      };
      produced.setLocation(first, last);
      // Notification happens after the location is set; a null listener is skipped.
      if(listener != null)
         listener.element(produced);
      return produced;
   }

   static Element_clinitName[] semiparseStar(
         LookaheadIterator<? extends Element> contentIterator)
         throws TDOMException
   {
      ArrayList<Element_clinitName> list = new ArrayList<Element_clinitName>();
      // Collects consecutive elements whose tag index is 21.
      while(lookahead(contentIterator, false))
      {
         list.add(semiparse(contentIterator));
      }
      return list.toArray(new Element_clinitName[list.size()]);
   }

   static Element_clinitName[] semiparsePlus(
         LookaheadIterator<? extends Element> contentIterator)
         throws TDOMException
   {
      ArrayList<Element_clinitName> list = new ArrayList<Element_clinitName>();
      // The first semiparse runs without a check, so an empty iterator or a foreign element throws
      // at once.
      do
      {
         list.add(semiparse(contentIterator));
      }
      while(lookahead(contentIterator, false));
      return list.toArray(new Element_clinitName[list.size()]);
   }

   @Opt
   static Element_clinitName semiparseOptional(
         LookaheadIterator<? extends Element> contentIterator)
         throws TDOMException
   {
      if(lookahead(contentIterator, false))
         return semiparse(contentIterator);
      else
         return null;
   }

   static boolean lookahead(LookaheadIterator<? extends Element> contentIterator,
         boolean noEnd)
   {
      // End of content means no match; noEnd is unused.
      if(!contentIterator.hasNext())
      {
         return false;
      }
      Element e = contentIterator.lookahead(0);
      // Matching is by tag index, so a classType element, which reports 6, is not taken here.
      if(e.getTagIndex() == TAG_INDEX)
         return true;
      return false;
   }

   static Element_clinitName semiparse(
         LookaheadIterator<? extends Element> content_iter)
         throws TDOMException
   {
      if(!content_iter.hasNext())
      {
         // An exhausted iterator throws with "found end".
         throw new TDOMException("expected <" + name + ">, found end");
      }
      Element e = content_iter.lookahead(0);
      // The element is consumed only on a match. On a mismatch it stays in the iterator, and the
      // error names it.
      if(e.getTagIndex() == TAG_INDEX)
         return (Element_clinitName)content_iter.next();
      throw new TDOMException("expected <" + name + ">, found <" + e.getName()
         + ">");
   }

   @Override
   public void host(Visitor visitor)
   {
      // Passes this with its own static type, so the clinitName overload of visit is selected.
      visitor.visit(this);
   }

   @Override
   public void identify(BaseMatcher matcher)
   {
      matcher.action(this);
   }

   public final Element_clinitName checkRequiredAttrs()
   {
      // There are no required attributes to check; returns this.
      return this;
   }

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Builds a new info object on each call.
      return new TypedDTD.ElementInfo(name, Element_clinitName.class);
   }
}
