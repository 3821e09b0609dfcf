package eu.lorbevio.tools.d2d2.absy;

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
Element interface of <inputspec>
<h2>Contained Elements</h2>
<ol>
<li>In order: Mandatory element ({@link Element_cVERBATIM}).
</li>
</ol>
**/
@User
public class Element_inputspec extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

   // Tag index for elements of this class
   public final static int TAG_INDEX = 62;

   // Embedded elements
   Element_cVERBATIM elem_1_cVERBATIM;

   // XSD InfoSet
   public static final String TAG_NAME = "inputspec";
   final static String namespaceURI = "";
   final static String prefix = "";
   final static String localName = "";
   public final static NamespaceName name = new NamespaceName(TAG_NAME);

   // closure objects
   private static TypedContent.ParsingConstructor<? extends Element_inputspec, Element, Extension> parseClosure = null;
   private static TypedContent.DecodingConstructor<? extends Element_inputspec, Extension> decodeClosure = null;

   /****************************************************************
    * Constructs an instance of this class.
    ****************************************************************/
   public Element_inputspec(Element_cVERBATIM elem1) {
      super(name);
      initAttrs();
      // embedded elements
      set(elem1);
   }

   private Element_inputspec(org.w3c.dom.Element path, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      super(path);
      // This path assigns the field directly and does not call checkStrict. The child parser is
      // expected to fail on a missing child rather than return null.
      this.elem_1_cVERBATIM = Element_cVERBATIM.parse(DTD.dtd.parseContent(path), customData, parseListener);
   }

   Element_inputspec(ContentMapping mapping, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      // extractElement turns the mapping into a DOM element, so both parse paths share the DOM
      // constructor above.
      this(extractElement(mapping), customData, parseListener);
   }

   /****************************************************************
    * Constructs an instance of this class from a {@link Iterable iterable} sequence
    * of {@link Element elements} by means of {@link #semiparse semiparsing}.
    ****************************************************************/
   @SafeVarargs
   public Element_inputspec(Element... elements) throws TDOMException {
      // The null means no attributes, which the delegated constructor skips. The cast of the
      // varargs array back to Element[] there is therefore exact.
      this(null, elements);
   }

   /******************************************************************
    * Constructs an instance of this class from the attributes of the
    * elements and from a {@link Iterable iterable} sequence of {@link
    * Element elements} by means of {@link #semiparse semiparsing}.
    ******************************************************************/
   @SemiparsingConstructor
   @SafeVarargs
   public Element_inputspec(@Opt Attributes attrs, Element... content) throws TDOMException {
      // Explicit attributes are applied first and the default values after. Reversing the two
      // calls would change which value wins if initAttrs() ever sets a default for an attribute
      // that was also given.
      super(name);
      if (attrs != null)
         initAttrs(attrs);
      // default attribute values
      initAttrs();
      // embedded elements
      LookaheadIterator<Element> contentiterator = new LookaheadIterator<Element>((Element[]) content);
      set(Element_cVERBATIM.semiparse(contentiterator));
      // Exactly one cVERBATIM child is allowed. Any element left after it is rejected, with its
      // name in the message, instead of being dropped.
      if (contentiterator.hasNext())
         throw new TDOMException("expected end, found <" + contentiterator.next().getName() + ">");
   }

   public void set(Element_cVERBATIM newelem_1_cVERBATIM) {
      // checkStrict guards every assignment made through the public constructor and through
      // semiparsing.
      this.elem_1_cVERBATIM = checkStrict("elem_1_cVERBATIM", newelem_1_cVERBATIM);
   }

   /****************************************************************
    * Encodes this object for later decoding by {@link decode()}.
    ****************************************************************/
   @Override
   public final void encode(EncodingOutputStream outbuf, Extension customData) throws IOException {
      // Only the child is written: no tag index and no attributes. decode() must read back exactly
      // this, so the two methods have to change together.
      this.elem_1_cVERBATIM.encode(false, outbuf, customData);
   }

   /****************************************************************
    * Decodes an instance of this class that has earlier been encoded
    * by a call to {@link encode()}.
    ****************************************************************/
   static Element_inputspec decode(DecodingInputStream inbuf, Extension customData) throws IOException {
      // This is the mirror image of encode(). It goes through the public constructor, so the
      // decoded child is null-checked by checkStrict like any other.
      return new Element_inputspec(Element_cVERBATIM.decode(inbuf, customData));
   }

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> contents) {
      // The snapshot holds the single child element, in content order.
      contents.add(this.elem_1_cVERBATIM);
   }

   public final int getTagIndex() {
      return TAG_INDEX;
   }

   @User

   public Element_cVERBATIM getElem_1_cVERBATIM() {
      return this.elem_1_cVERBATIM;
   }

   @User

   public Element_cVERBATIM setElem_1_cVERBATIM(Element_cVERBATIM newelem_1_cVERBATIM) {
      // Returns the previous child so the caller can keep it. The new value must be non-null,
      // because checkStrict guards it under the label newElem_1_cVERBATIM.
      Element_cVERBATIM oldelem_1_cVERBATIM = this.getElem_1_cVERBATIM();
      this.elem_1_cVERBATIM = checkStrict("newElem_1_cVERBATIM", newelem_1_cVERBATIM);
      return oldelem_1_cVERBATIM;
   }

   /****************************************************************
    * Parses an element of this class.
    ****************************************************************/
   static Element_inputspec parse(org.w3c.dom.Element dom, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      return new Element_inputspec(dom, customData, parseListener);
   }

   static Element_inputspec parse(ContentMapping mapping, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      return new Element_inputspec(mapping, customData, parseListener);
   }

   /****************************************************************
    * Returns the {@link TypedContent.ParsingConstructor parsing closure} object of this class.
    ****************************************************************/
   static TypedContent.ParsingConstructor<? extends Element_inputspec, Element, Extension> getParseClosure() {
      // The closure is created on the first call and the same object is returned afterwards. It
      // only delegates to the static parse methods.
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_inputspec, Element, Extension>() {

            public Element_inputspec newInstance(ContentMapping mapping, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
               return parse(mapping, customData, parseListener);
            }

            public Element_inputspec newInstance(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
               return parse(inbuf, customData, parseListener);
            }
         };
      return parseClosure;
   }

   /****************************************************************
    * Returns the {@link TypedContent.DecodingConstructor decoding closure} object of this class.
    ****************************************************************/
   static TypedContent.DecodingConstructor<? extends Element_inputspec, Extension> getDecodeClosure() {
      // The closure is created once, on first use, and delegates to decode().
      if (decodeClosure == null)
         decodeClosure = new TypedContent.DecodingConstructor<Element_inputspec, Extension>() {

            public Element_inputspec newInstance(DecodingInputStream abuf, Extension map) throws IOException {
               return decode(abuf, map);
            }
         };
      return decodeClosure;
   }

   /**
    * inputspec declares no attributes, so the given attributes are accepted and ignored.
    */
   @SuppressWarnings("unused")
   protected void initAttrs(Attributes attrs) {
   }

   /****************************************************************
    * Transforms the contents of a SAX parser's buffer to a sequence of "inputspec" elements.
    ****************************************************************/
   static Element_inputspec[] parseStar(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      ArrayList<Element_inputspec> arrayList = new ArrayList<Element_inputspec>();
      // With zero matching elements this returns an empty array, never null.
      while (lookahead(inbuf, customData, false))
         arrayList.add(parse(inbuf, customData, parseListener));
      return (Element_inputspec[]) arrayList.toArray(new Element_inputspec[arrayList.size()]);
   }

   /****************************************************************
    * Transforms the contents of a SAX parser's buffer to a non-empty sequence of "inputspec" elements.
    ****************************************************************/
   static Element_inputspec[] parsePlus(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      ArrayList<Element_inputspec> arrayList = new ArrayList<Element_inputspec>();
      // The do-while parses the first element without a lookahead. An input with none therefore
      // fails inside parse instead of returning an empty array, which is what makes the result
      // non-empty.
      do
         arrayList.add(parse(inbuf, customData, parseListener));
      while (lookahead(inbuf, customData, false));
      return (Element_inputspec[]) arrayList.toArray(new Element_inputspec[arrayList.size()]);
   }

   /****************************************************************
    * Transforms the contents of a SAX parser's buffer to an optional "inputspec" element.
    ****************************************************************/
   static Element_inputspec parseOptional(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      // Returns null when the next event is not an inputspec start tag. The stream is left
      // untouched in that case.
      if (lookahead(inbuf, customData, false))
         return parse(inbuf, customData, parseListener);
      else
         return null;
   }

   /****************************************************************
    * Checks whether to expect an element of this class in the SAX parser's stream.
    * @return  - A {@link true} value if the SAX parser's stream has a element of this class in the head position.
    *          - A {@link false} value otherwise.
    ****************************************************************/
   static boolean lookahead(SAXEventStream inbuf, Extension customData, @SuppressWarnings("unused") boolean ignore) {
      // Only the start-element name is compared. customData and the flag are ignored, and nothing
      // is consumed from the stream.
      if (inbuf.lookaheadStartElement(name))
         return true;
      else
         return false;
   }

   /****************************************************************
    * Parses an element of this class.
    ****************************************************************/
   public static Element_inputspec parse(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      // The start location is taken before the start tag is consumed, and the end location before
      // the end tag, so the span runs from the opening tag up to, but not including, the closing
      // tag.
      Location startLocation = inbuf.getLocation();
      final Attributes attrs = matchStartElement(inbuf, name);
      Element_cVERBATIM elem1 = Element_cVERBATIM.parse(inbuf, customData, parseListener);
      Location endLocation = inbuf.getLocation();
      // The end tag is matched only after the single child has been parsed. Any other content
      // before it makes the match fail instead of being skipped.
      matchEndElement(inbuf, name);
      // An anonymous subclass is built so that the constructor's call to initAttrs() runs this
      // override and applies the attributes read from the start tag. The plain constructor would
      // apply only the defaults. The attributes come from the final local captured here, not from
      // an instance field.
      Element_inputspec result = new Element_inputspec(elem1) {

         @Override
         protected void initAttrs() {
            initAttrs(attrs);
         }
      };
      result.setLocation(startLocation, endLocation);
      // The listener is told about the element only after its location is set, so a listener can
      // rely on location data. A null listener is allowed and simply skipped.
      if (parseListener != null)
         parseListener.element(result);
      return result;
   }

   /****************************************************************
    * Transforms a list of {@link Element elements} to an array of {@link Element_inputspec inputspec} elements by means of {@link #semiparse semiparsing}.
    ****************************************************************/
   static Element_inputspec[] semiparseStar(LookaheadIterator<? extends Element> input) throws TDOMException {
      ArrayList<Element_inputspec> arrayList = new ArrayList<Element_inputspec>();
      while (lookahead(input, false))
         arrayList.add(semiparse(input));
      return (Element_inputspec[]) arrayList.toArray(new Element_inputspec[arrayList.size()]);
   }

   /****************************************************************
    * Transforms a {@link LookaheadIterator iterable} sequence of {@link Element elements} to a non-empty array of {@link Element_inputspec inputspec} elements by means of {@link #semiparse semiparsing}.
    ****************************************************************/
   static Element_inputspec[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TDOMException {
      ArrayList<Element_inputspec> arrayList = new ArrayList<Element_inputspec>();
      do
         arrayList.add(semiparse(input));
      while (lookahead(input, false));
      return (Element_inputspec[]) arrayList.toArray(new Element_inputspec[arrayList.size()]);
   }

   /****************************************************************
    * Transforms a {@link LookaheadIterator iterable} sequence of {@link Element elements} to an optional {@link Element_inputspec inputspec} element by means of {@link #semiparse semiparsing}.
    ****************************************************************/
   @Opt
   static Element_inputspec semiparseOptional(LookaheadIterator<? extends Element> input) throws TDOMException {
      if (lookahead(input, false))
         return Element_inputspec.semiparse(input);
      else
         return null;
   }

   /****************************************************************
    * Checks whether to expect an {@link Element_inputspec} element in the head position of the {@link LookaheadIterator iterable sequence} argument.
    * @param input  An iterator over a sequence of {@link Element elements} with support for multiple lookahead (at least one, as indicated by the {@link LookaheadIterator} type).
    * @param ignore Boolean flag that is used to integrate this method into a common framework of lookahead methods that need this flag.
    * @return  - A {@link true} value if {@code input} has an element of type {@link Element_inputspec inputspec} in head position.
    *          - A {@link false} value otherwise.
    ****************************************************************/
   static boolean lookahead(LookaheadIterator<? extends Element> input, @SuppressWarnings("unused") boolean ignore) {
      // hasNext() is checked first, so an exhausted iterator yields false instead of failing in
      // lookahead(0).
      if (input.hasNext() && input.lookahead(0).getTagIndex() == TAG_INDEX)
         return true;
      else
         return false;
   }

   /*****************************************************************
    * Transforms a {@link LookaheadIterator iterable} sequence of {@link Element elements} to an {@link Element_inputspec inputspec} element by means of {@link #semiparse semiparsing}.
    *****************************************************************/
   static Element_inputspec semiparse(LookaheadIterator<? extends Element> input) throws TDOMException {
      // Running out of input is reported separately from a wrong element, because lookahead(0)
      // cannot be called on an empty iterator.
      if (!input.hasNext())
         throw new TDOMException("expected <" + name + ">, found end");
      Element node = input.lookahead(0);
      // The tag index is checked with lookahead(0) before next() is called. On a mismatch nothing
      // is consumed, so a caller can catch the exception or try another alternative. The cast
      // depends on index 62 being used only by this class.
      if (node.getTagIndex() == TAG_INDEX)
         return (Element_inputspec) input.next();
      throw new TDOMException("expected <" + name + ">, found <" + node.getName() + ">");
   }

   @Override
   public void host(Visitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void identify(BaseMatcher identifier) {
      identifier.action(this);
   }

   /**
    * There are no required attributes, so nothing is checked and the instance is returned as is.
    */
   public final Element_inputspec checkRequiredAttrs() {
      return this;
   }

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      return new TypedDTD.ElementInfo(name, Element_inputspec.class);
   }

}
