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
Element interface of <insertion>
<h2>Contained Elements</h2>
<ol>
<li>In order: Mandatory element elem_1 ({@link Element_atom}).
</li>
</ol>
**/
@User
public class Element_insertion extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

   // Tag index for elements of this class
   public final static int TAG_INDEX = 53;

   // Embedded elements
   Element_atom elem_1_atom;

   // XSD InfoSet
   public static final String TAG_NAME = "insertion";
   final static String namespaceURI = "";
   final static String prefix = "";
   final static String localName = "";
   public final static NamespaceName name = new NamespaceName(TAG_NAME);

   // closure objects
   private static TypedContent.ParsingConstructor<? extends Element_insertion, Element, Extension> parseClosure = null;
   private static TypedContent.DecodingConstructor<? extends Element_insertion, Extension> decodeClosure = null;

   /****************************************************************
    * Constructs an instance of this class.
    ****************************************************************/
   public Element_insertion(Element_atom elem1) {
      super(name);
      initAttrs();
      // embedded elements
      set(elem1);
   }

   private Element_insertion(org.w3c.dom.Element path, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      super(path);
      // The field is assigned directly here, without checkStrict.
      this.elem_1_atom = Element_atom.parse(DTD.dtd.parseContent(path), customData, parseListener);
   }

   Element_insertion(ContentMapping mapping, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      // The mapping is turned into a DOM element, so both parse paths share one constructor.
      this(extractElement(mapping), customData, parseListener);
   }

   /****************************************************************
    * Constructs an instance of this class from a {@link Iterable iterable} sequence
    * of {@link Element elements} by means of {@link #semiparse semiparsing}.
    ****************************************************************/
   @SafeVarargs
   public Element_insertion(Element... elements) throws TDOMException {
      // The null means no attributes. The attribute step in the delegated constructor is then
      // skipped.
      this(null, elements);
   }

   /******************************************************************
    * Constructs an instance of this class from the attributes of the
    * elements and from a {@link Iterable iterable} sequence of {@link
    * Element elements} by means of {@link #semiparse semiparsing}.
    ******************************************************************/
   @SemiparsingConstructor
   @SafeVarargs
   public Element_insertion(@Opt Attributes attrs, Element... content) throws TDOMException {
      // Explicit attributes are applied first and the defaults after, so the order decides which
      // value wins on a clash.
      super(name);
      if (attrs != null)
         initAttrs(attrs);
      // default attribute values
      initAttrs();
      // embedded elements
      LookaheadIterator<Element> contentiterator = new LookaheadIterator<Element>((Element[]) content);
      set(Element_atom.semiparse(contentiterator));
      // Exactly one atom child is allowed. A trailing element is rejected and named in the
      // message.
      if (contentiterator.hasNext())
         throw new TDOMException("expected end, found <" + contentiterator.next().getName() + ">");
   }

   public void set(Element_atom newelem_1_atom) {
      this.elem_1_atom = checkStrict("elem_1_atom", newelem_1_atom);
   }

   @Override
   public final void encode(EncodingOutputStream outbuf, Extension customData) throws IOException {
      // Only the child atom is written, with no tag or attributes. decode() has to read exactly
      // this back.
      this.elem_1_atom.encode(false, outbuf, customData);
   }

   static Element_insertion decode(DecodingInputStream inbuf, Extension customData) throws IOException {
      // The mirror of encode(). It builds the element through the checked public constructor.
      return new Element_insertion(Element_atom.decode(inbuf, customData));
   }

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> contents) {
      contents.add(this.elem_1_atom);
   }

   public final int getTagIndex() {
      return TAG_INDEX;
   }

   @User

   public Element_atom getElem_1_atom() {
      return this.elem_1_atom;
   }

   @User

   public Element_atom setElem_1_atom(Element_atom newelem_1_atom) {
      // Returns the replaced child. The new one must be non-null, per checkStrict.
      Element_atom oldelem_1_atom = this.getElem_1_atom();
      this.elem_1_atom = checkStrict("newElem_1_atom", newelem_1_atom);
      return oldelem_1_atom;
   }

   /****************************************************************
    * Parses an element of this class.
    ****************************************************************/
   static Element_insertion parse(org.w3c.dom.Element dom, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      return new Element_insertion(dom, customData, parseListener);
   }

   static Element_insertion parse(ContentMapping mapping, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      return new Element_insertion(mapping, customData, parseListener);
   }

   /****************************************************************
    * Returns the {@link TypedContent.ParsingConstructor parsing closure} object of this class.
    ****************************************************************/
   static TypedContent.ParsingConstructor<? extends Element_insertion, Element, Extension> getParseClosure() {
      // The closure is built on the first call and reused afterwards. It only forwards to parse.
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_insertion, Element, Extension>() {

            public Element_insertion newInstance(ContentMapping mapping, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
               return parse(mapping, customData, parseListener);
            }

            public Element_insertion newInstance(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
               return parse(inbuf, customData, parseListener);
            }
         };
      return parseClosure;
   }

   /****************************************************************
    * Returns the {@link TypedContent.DecodingConstructor decoding closure} object of this class.
    ****************************************************************/
   static TypedContent.DecodingConstructor<? extends Element_insertion, Extension> getDecodeClosure() {
      // The closure is built once and forwards to decode().
      if (decodeClosure == null)
         decodeClosure = new TypedContent.DecodingConstructor<Element_insertion, Extension>() {

            public Element_insertion newInstance(DecodingInputStream abuf, Extension map) throws IOException {
               return decode(abuf, map);
            }
         };
      return decodeClosure;
   }

   /**
    * insertion has no attributes, so the given attributes are ignored.
    */
   @SuppressWarnings("unused")
   protected void initAttrs(Attributes attrs) {
   }

   /****************************************************************
    * Transforms the contents of a SAX parser's buffer to a sequence of "insertion" elements.
    ****************************************************************/
   static Element_insertion[] parseStar(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      ArrayList<Element_insertion> arrayList = new ArrayList<Element_insertion>();
      // Zero matches give an empty array, never null.
      while (lookahead(inbuf, customData, false))
         arrayList.add(parse(inbuf, customData, parseListener));
      return (Element_insertion[]) arrayList.toArray(new Element_insertion[arrayList.size()]);
   }

   /****************************************************************
    * Transforms the contents of a SAX parser's buffer to a non-empty sequence of "insertion" elements.
    ****************************************************************/
   static Element_insertion[] parsePlus(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      ArrayList<Element_insertion> arrayList = new ArrayList<Element_insertion>();
      // The first element is parsed without a lookahead, so input with no insertion fails instead
      // of producing an empty array.
      do
         arrayList.add(parse(inbuf, customData, parseListener));
      while (lookahead(inbuf, customData, false));
      return (Element_insertion[]) arrayList.toArray(new Element_insertion[arrayList.size()]);
   }

   /****************************************************************
    * Transforms the contents of a SAX parser's buffer to an optional "insertion" element.
    ****************************************************************/
   static Element_insertion parseOptional(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      // Returns null without consuming anything when no insertion start tag follows.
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
      // This is a pure name check on the next start tag. customData and the flag are unused, and
      // nothing is consumed.
      if (inbuf.lookaheadStartElement(name))
         return true;
      else
         return false;
   }

   /****************************************************************
    * Parses an element of this class.
    ****************************************************************/
   public static Element_insertion parse(SAXEventStream inbuf, Extension customData, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
      // The start location is taken before the start tag is consumed, and the end location before
      // the end tag, so the span ends just before the closing tag.
      Location startLocation = inbuf.getLocation();
      // An anonymous subclass is built so that the constructor's call to initAttrs() runs this
      // override and applies the attributes read from the start tag. The plain constructor would
      // apply only the defaults.
      final Attributes attrs = matchStartElement(inbuf, name);
      Element_atom elem1 = Element_atom.parse(inbuf, customData, parseListener);
      Location endLocation = inbuf.getLocation();
      matchEndElement(inbuf, name);
      Element_insertion result = new Element_insertion(elem1) {

         @Override
         protected void initAttrs() {
            initAttrs(attrs);
         }
      };
      result.setLocation(startLocation, endLocation);
      // The listener is notified only after the location is set. A null listener is skipped.
      if (parseListener != null)
         parseListener.element(result);
      return result;
   }

   /****************************************************************
    * Transforms a list of {@link Element elements} to an array of {@link Element_insertion insertion} elements by means of {@link #semiparse semiparsing}.
    ****************************************************************/
   static Element_insertion[] semiparseStar(LookaheadIterator<? extends Element> input) throws TDOMException {
      ArrayList<Element_insertion> arrayList = new ArrayList<Element_insertion>();
      while (lookahead(input, false))
         arrayList.add(semiparse(input));
      return (Element_insertion[]) arrayList.toArray(new Element_insertion[arrayList.size()]);
   }

   /****************************************************************
    * Transforms a {@link LookaheadIterator iterable} sequence of {@link Element elements} to a non-empty array of {@link Element_insertion insertion} elements by means of {@link #semiparse semiparsing}.
    ****************************************************************/
   static Element_insertion[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TDOMException {
      ArrayList<Element_insertion> arrayList = new ArrayList<Element_insertion>();
      do
         arrayList.add(semiparse(input));
      while (lookahead(input, false));
      return (Element_insertion[]) arrayList.toArray(new Element_insertion[arrayList.size()]);
   }

   /****************************************************************
    * Transforms a {@link LookaheadIterator iterable} sequence of {@link Element elements} to an optional {@link Element_insertion insertion} element by means of {@link #semiparse semiparsing}.
    ****************************************************************/
   @Opt
   static Element_insertion semiparseOptional(LookaheadIterator<? extends Element> input) throws TDOMException {
      if (lookahead(input, false))
         return Element_insertion.semiparse(input);
      else
         return null;
   }

   /****************************************************************
    * Checks whether to expect an {@link Element_insertion} element in the head position of the {@link LookaheadIterator iterable sequence} argument.
    * @param input  An iterator over a sequence of {@link Element elements} with support for multiple lookahead (at least one, as indicated by the {@link LookaheadIterator} type).
    * @param ignore Boolean flag that is used to integrate this method into a common framework of lookahead methods that need this flag.
    * @return  - A {@link true} value if {@code input} has an element of type {@link Element_insertion insertion} in head position.
    *          - A {@link false} value otherwise.
    ****************************************************************/
   static boolean lookahead(LookaheadIterator<? extends Element> input, @SuppressWarnings("unused") boolean ignore) {
      // hasNext() guards lookahead(0), so empty input yields false.
      if (input.hasNext() && input.lookahead(0).getTagIndex() == TAG_INDEX)
         return true;
      else
         return false;
   }

   /*****************************************************************
    * Transforms a {@link LookaheadIterator iterable} sequence of {@link Element elements} to an {@link Element_insertion insertion} element by means of {@link #semiparse semiparsing}.
    *****************************************************************/
   static Element_insertion semiparse(LookaheadIterator<? extends Element> input) throws TDOMException {
      // End of input gets its own message, since lookahead(0) needs an element to be present.
      if (!input.hasNext())
         throw new TDOMException("expected <" + name + ">, found end");
      Element node = input.lookahead(0);
      // The tag is inspected with lookahead(0) before next(), so a mismatch consumes nothing. The
      // cast depends on index 53 being used only by this class.
      if (node.getTagIndex() == TAG_INDEX)
         return (Element_insertion) input.next();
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
    * With no required attributes, the check is a no-op that returns this.
    */
   public final Element_insertion checkRequiredAttrs() {
      return this;
   }

   @User
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      return new TypedDTD.ElementInfo(name, Element_insertion.class);
   }

}
