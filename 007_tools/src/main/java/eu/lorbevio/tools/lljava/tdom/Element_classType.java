/*
 * Typed model of a classType element with exactly two children in a fixed order: a qualifier, then
 * an id. Instances come from the public constructors, a DOM element reached through a content
 * mapping, a SAX event stream, or the binary decoder. Every path fills the two fields in that same
 * order. encode and decode, the snapshot, and both parse styles all depend on that
 * qualifier-then-id order, so a change to one must be mirrored in the others. The static parse and
 * decode factories are created lazily and then shared by all callers.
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

@User
public class Element_classType
      extends
      Element_baseType
      implements
      Visitable<Visitor>,
      Matchable<BaseMatcher>
{

   /**
    * Tag index of this element type.
    */
   public final static int TAG_INDEX = 6;

   /**
    * The two children. The DOM constructor assigns them directly; every other path passes them
    * through checkStrict and stores its result.
    */
   Element_qualifier elem_1_qualifier;
   Element_id elem_1_id;
   public static final String TAG_NAME = "classType";

   static final String namespaceURI = "";

   static final String prefix = "";

   static final String localName = "";

   /**
    * Name used for start and end tag matching, SAX lookahead and the semiparse error messages. The
    * empty namespaceURI, prefix and localName above are not read in this class.
    */
   public static final NamespaceName name =
      new NamespaceName("classType");

   /**
    * Cached factory instances, null until the first getParseClosure or getDecodeClosure call fills
    * them.
    */
   private static TypedContent.ParsingConstructor< ? extends Element_classType,
         Element, Extension, TDOMException> parseClosure;

   private static TypedContent.DecodingConstructor< ? extends Element_classType,
         Extension, TDOMException> decodeClosure;

   public Element_classType(Element_qualifier elem_1_qualifier,
         Element_id elem_1_id)
   {
      // initAttrs runs before set, so an anonymous subclass created by parse(SAXEventStream)
      // applies its captured start-tag attributes during construction.
      super(name);
      initAttrs();
      set(elem_1_qualifier, elem_1_id);
   }

   private Element_classType(
         org.w3c.dom.Element element,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      // Children are read from the mapping by position: index 0 is the qualifier and index 1 the
      // id. The postincrement keeps the two reads in that order.
      super(element);
      ContentMapping mapping = DTD.dtd.parseContent(element);
      int index = 0;
      elem_1_qualifier =
         Element_qualifier.parse(mapping.getElem(index++), extension,
               listener);
      elem_1_id =
         Element_id.parse(mapping.getElem(index++), extension, listener);
   }

   Element_classType(ContentMapping contentMapping,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      // Unwraps the DOM element carried by the mapping and reuses the DOM constructor.
      this(extractElement(contentMapping), extension, listener);
   }

   @SafeVarargs
   public Element_classType(Element... content) throws TDOMException
   {
      // Delegates with null attributes, so only the content array is semiparsed.
      this(null, content);
   }

   @SemiparsingConstructor
   @SafeVarargs
   public Element_classType(
         @Opt Attributes original_attributes,
         Element... content) throws TDOMException
   {
      super(name);
      // Given attributes are applied first, then initAttrs() lets a subclass apply its own.
      // initAttrs(Attributes) is empty in this class.
      if(original_attributes != null)
      {
         initAttrs(original_attributes);
      }
      initAttrs();
      LookaheadIterator<Element> content_iterator =
         new LookaheadIterator<Element>(content);
      set(Element_qualifier.semiparse(content_iterator),
            Element_id.semiparse(content_iterator));
      // Both children are taken from one iterator in order, and anything left over is an error.
      // Example: content qualifier, id, id fails here on the third element with "expected end,
      // found" and its name.
      if(content_iterator.hasNext())
      {
         throw new TDOMException("expected end, found <"
            + content_iterator.next().getName() + ">");
      }
   }

   public void set(Element_qualifier elem_1_qualifier,
         Element_id elem_1_id)
   {
      // Each value goes through checkStrict and its result is stored. The string labels the
      // argument being checked.
      this.elem_1_qualifier = checkStrict("elem_1_qualifier", elem_1_qualifier);
      this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
   }

   @Override
   public final void encode(EncodingOutputStream outstream, Extension extension)
         throws IOException
   {
      // Writes the qualifier, then the id. decode reads them back in this same order, so the two
      // methods must change together.
      elem_1_qualifier.encode(false, outstream, extension);
      elem_1_id.encode(false, outstream, extension);
   }

   static Element_classType decode(DecodingInputStream instream,
         Extension extension) throws IOException, TDOMException
   {
      Element_qualifier elem_1_qualifier =
         Element_qualifier.decode(instream, extension);
      Element_id elem_1_id = Element_id.decode(instream, extension);
      // Rebuilds the element through the public constructor, so a decoded element gets no
      // location.
      return new Element_classType(elem_1_qualifier, elem_1_id);
   }

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
   {
      // Snapshot order matches document order: qualifier first, id second.
      snapshot.add(elem_1_qualifier);
      snapshot.add(elem_1_id);
   }

   @Override
   public final int getTagIndex()
   {
      return TAG_INDEX;
   }

   @User
   public Element_qualifier getElem_1_qualifier()
   {
      return this.elem_1_qualifier;
   }

   @User
   public Element_qualifier setElem_1_qualifier(
         Element_qualifier elem_1_qualifier)
   {
      // Returns the replaced child to the caller. The new value is checked before it is stored.
      Element_qualifier old_elem_1_qualifier = getElem_1_qualifier();
      this.elem_1_qualifier =
         checkStrict("newElem_1_qualifier", elem_1_qualifier);
      return old_elem_1_qualifier;
   }

   @User
   public Element_id getElem_1_id()
   {
      return this.elem_1_id;
   }

   @User
   public Element_id setElem_1_id(Element_id elem_1_id)
   {
      Element_id old_elem_1_id = getElem_1_id();
      this.elem_1_id = checkStrict("newElem_1_id", elem_1_id);
      return old_elem_1_id;
   }

   static Element_classType parse(
         org.w3c.dom.Element element,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      return new Element_classType(element, extension, listener);
   }

   static Element_classType parse(ContentMapping contentMapping,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      return new Element_classType(contentMapping, extension, listener);
   }

   static TypedContent.ParsingConstructor< ? extends Element_classType,
         Element, Extension, TDOMException> getParseClosure()
   {
      // Created on the first call and reused afterwards. It forwards DOM content to the mapping
      // parse and SAX content to the stream parse.
      if(parseClosure == null)
      {
         parseClosure =
            new TypedContent.ParsingConstructor<Element_classType, Element, Extension, TDOMException>() {

               @Override
               public Element_classType newInstance(
                     ContentMapping contentMapping,
                     Extension extension,
                     TypedNode.ParseListener<Element> listener) throws TDOMException
               {
                  return Element_classType.parse(contentMapping, extension,
                        listener);
               }

               @Override
               public Element_classType newInstance(
                     SAXEventStream content_strm,
                     Extension extension,
                     TypedNode.ParseListener<Element> listener) throws TDOMException
               {
                  return Element_classType.parse(content_strm, extension,
                        listener);
               }

            };
      }
      return parseClosure;
   }

   static TypedContent.DecodingConstructor< ? extends Element_classType,
         Extension, TDOMException> getDecodeClosure()
   {
      if(decodeClosure == null)
      {
         decodeClosure =
            new TypedContent.DecodingConstructor<Element_classType, Extension, TDOMException>() {

               @Override
               public Element_classType newInstance(
                     DecodingInputStream instream,
                     Extension extension) throws IOException, TDOMException
               {
                  return Element_classType.decode(instream, extension);
               }
            };
      }
      return decodeClosure;
   }

   @Override
   protected void initAttrs(Attributes original_attributes)
   {
   }

   static Element_classType[] parseStar(SAXEventStream strm,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      ArrayList<Element_classType> list = new ArrayList<Element_classType>();
      // Zero or more elements. The loop runs while the next start tag is classType, and the result
      // is an empty array when the first one is not.
      while(lookahead(strm, extension, false))
      {
         list.add(parse(strm, extension, listener));
      }
      return list.toArray(new Element_classType[list.size()]);
   }

   static Element_classType[] parsePlus(SAXEventStream strm,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      ArrayList<Element_classType> list = new ArrayList<Element_classType>();
      // One or more. The first element is parsed without lookahead, so a missing one is reported
      // by parse itself.
      do
      {
         list.add(parse(strm, extension, listener));
      }
      while(lookahead(strm, extension, false));
      return list.toArray(new Element_classType[list.size()]);
   }

   static Element_classType parseOptional(SAXEventStream strm,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      // Returns null instead of failing when the next start tag is not classType.
      if(lookahead(strm, extension, false))
         return parse(strm, extension, listener);
      else
         return null;
   }

   static boolean lookahead(SAXEventStream strm,
         Extension extension,
         boolean noEOF)
   {
      // Only the start tag name is tested; extension and noEOF are not used.
      if(strm.lookaheadStartElement(name))
         return true;
      else
         return false;
   }

   public static Element_classType parse(SAXEventStream strm,
         Extension extension,
         TypedNode.ParseListener<Element> listener) throws TDOMException
   {
      // first is taken before the start tag and last before the end tag, so the recorded span runs
      // from the opening tag through the content.
      Location first = strm.getLocation();
      final Attributes attrs = matchStartElement(strm, name);
      // Children are parsed in order, each consuming its own events from the stream.
      Element_qualifier elem_1_qualifier =
         Element_qualifier.parse(strm, extension, listener);
      Element_id elem_1_id = Element_id.parse(strm, extension, listener);
      Location last = strm.getLocation();
      matchEndElement(strm, name);
      // The anonymous subclass overrides initAttrs() so that the constructor applies the
      // attributes matched above. Because initAttrs(Attributes) is empty here, they are not
      // stored.
      Element_classType produced =
         new Element_classType(elem_1_qualifier, elem_1_id) {

            @Override
            protected void initAttrs()
            {
               initAttrs(attrs);
            }
         };
      produced.setLocation(first, last);
      // The listener sees the element only after its location is set; a null listener is skipped.
      if(listener != null)
         listener.element(produced);
      return produced;
   }

   static Element_classType[] semiparseStar(
         LookaheadIterator<? extends Element> contentIterator)
         throws TDOMException
   {
      ArrayList<Element_classType> list = new ArrayList<Element_classType>();
      // Takes already-built elements from the iterator while the next one has this tag index.
      while(lookahead(contentIterator, false))
      {
         list.add(semiparse(contentIterator));
      }
      return list.toArray(new Element_classType[list.size()]);
   }

   static Element_classType[] semiparsePlus(
         LookaheadIterator<? extends Element> contentIterator)
         throws TDOMException
   {
      ArrayList<Element_classType> list = new ArrayList<Element_classType>();
      do
      {
         // At least one. The first semiparse runs unchecked, so an empty iterator or a wrong
         // element throws.
         list.add(semiparse(contentIterator));
      }
      while(lookahead(contentIterator, false));
      return list.toArray(new Element_classType[list.size()]);
   }

   @Opt
   static Element_classType semiparseOptional(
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
      // An exhausted iterator means no match rather than an error; noEnd is not used.
      if(!contentIterator.hasNext())
      {
         return false;
      }
      Element e = contentIterator.lookahead(0);
      // Matching is by tag index, not name. Example: a clinitName element reports 21, not 6, so it
      // is rejected.
      if(e.getTagIndex() == TAG_INDEX)
         return true;
      return false;
   }

   static Element_classType semiparse(
         LookaheadIterator<? extends Element> content_iter)
         throws TDOMException
   {
      if(!content_iter.hasNext())
      {
         throw new TDOMException("expected <" + name + ">, found end");
      }
      Element e = content_iter.lookahead(0);
      // The element is consumed only after its tag index matches, so a mismatch leaves it in the
      // iterator for the error message.
      if(e.getTagIndex() == TAG_INDEX)
         return (Element_classType)content_iter.next();
      throw new TDOMException("expected <" + name + ">, found <" + e.getName()
         + ">");
   }

   @Override
   public void host(Visitor visitor)
   {
      // Passes this with its own static type, so the visitor's classType overload is selected;
      // identify does the same for matchers.
      visitor.visit(this);
   }

   @Override
   public void identify(BaseMatcher matcher)
   {
      matcher.action(this);
   }

   public final Element_classType checkRequiredAttrs()
   {
      // No attribute checks are made; returns this.
      return this;
   }

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Builds a new info object on each call, pairing the element name with this class.
      return new TypedDTD.ElementInfo(name, Element_classType.class);
   }
}
