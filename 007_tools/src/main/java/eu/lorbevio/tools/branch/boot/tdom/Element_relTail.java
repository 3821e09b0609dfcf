/*
 * Represents a relTail node of a typed document tree. Its content is exactly one relOp child
 * followed by one sum child, and it converts between four forms: a W3C DOM element, a SAX event
 * stream, a binary stream and a sequence of already typed elements. Every path fills the same two
 * fields in relOp-then-sum order, which is also the order encode writes and decode reads. Stream
 * parsing peeks with lookahead, consumes the tags with matchStartElement and matchEndElement,
 * builds the node, records its source span and reports it to an optional listener. Static parse
 * and decode closures are created lazily and cached for generic runtime code.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

/**
 * Visitable and Matchable let visitors and matchers reach the overloads written for this exact
 * type, through host and identify.
 */
public class Element_relTail
   extends Element
   implements Visitable<Visitor>, Matchable<BaseMatcher> {


   //-----------------------------------------------------------------------------------------------------------------
   // constants
   //-----------------------------------------------------------------------------------------------------------------


   public static final int TAG_INDEX = 25;


   //-----------------------------------------------------------------------------------------------------------------
   // singular sub-element
   //-----------------------------------------------------------------------------------------------------------------


   Element_relOp elem_1_relOp;

   /**
    * Function object for generic code that needs the relOp child of many relTail nodes. It reads
    * through the public getter, so a subclass override of getElem_1_relOp is honoured.
    */
   public static final Function<Element_relTail, Element_relOp> getElem_1_relOp =
         new Function<Element_relTail, Element_relOp>() {
            @Override
            public Element_relOp apply(Element_relTail pojo) {
               return pojo.getElem_1_relOp();
            }
         };


   Element_sum elem_1_sum;

   /**
    * Same pattern as the relOp accessor, for the sum child.
    */
   public static final Function<Element_relTail, Element_sum> getElem_1_sum =
         new Function<Element_relTail, Element_sum>() {
            @Override
            public Element_sum apply(Element_relTail pojo) {
               return pojo.getElem_1_sum();
            }
         };


   //-----------------------------------------------------------------------------------------------------------------
   // metadata
   //-----------------------------------------------------------------------------------------------------------------


   public static final String          TAG_NAME      = "relTail";
   static final String         namespaceURI = "";
   static final String         prefix       = "";
   static final String         localName    = "";
   /**
    * Built from TAG_NAME alone. It is what lookahead and matchStartElement compare SAX events
    * against, and what the semiparse error messages print.
    */
   public static final NamespaceName   name         =
         new NamespaceName(TAG_NAME);


   //-----------------------------------------------------------------------------------------------------------------
   // constructor
   //-----------------------------------------------------------------------------------------------------------------


   public Element_relTail(
         Element_relOp newElem_1_relOp,
         Element_sum newElem_1_sum)

   {
      // This field constructor runs initAttrs before storing the children, while the varargs
      // constructor stores the children first. The stream parser calls this constructor through a
      // subclass whose initAttrs is empty.
      super(name);
      initAttrs();
      set(
            newElem_1_relOp,
            newElem_1_sum);
   }


   /**
    * Builds the element from a sequence of already typed sub-elements.
    */
   public Element_relTail(final Element... elements)
         throws TDOMException {

      super(name);
      // One iterator is shared by both semiparse calls, and Java evaluates arguments left to
      // right. The relOp call therefore consumes its element before the sum call looks at the next
      // one, so the elements must be passed as relOp, then sum.
      LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
      set(
            Element_relOp.semiparse(iterator),
            Element_sum.semiparse(iterator));
      // Both children were found but elements remain. For example, passing relOp, sum, sum fails
      // here and names the third element.
      if (iterator.hasNext()) {
         throw new TDOMException(
               "expected end, found <" + iterator.next().getName() + ">");
      }
      initAttrs();
   }


   /**
    * Replaces both children at once. Each value goes through checkStrict, labelled with its field
    * name.
    */
   public void set(
         final Element_relOp newElem_1_relOp,
         final Element_sum newElem_1_sum)

   {
      this.elem_1_relOp = checkStrict("elem_1_relOp", newElem_1_relOp);
      this.elem_1_sum = checkStrict("elem_1_sum", newElem_1_sum);
   }


    //-----------------------------------------------------------------------------------------------------------------
    // binary encoding
    //-----------------------------------------------------------------------------------------------------------------


    @Override
    public final void encode(EncodingOutputStream os, Extension extension)
          throws IOException {

       // The children are written one after the other, relOp first. Decode must read them back in
       // exactly this order or the stream goes out of step.
       elem_1_relOp.encode(false, os, extension);
       elem_1_sum.encode(false, os, extension);
    }


    static Element_relTail decode(
          final DecodingInputStream is, final Extension extension)
          throws IOException, TDOMException {

       // Arguments are evaluated left to right, so relOp is read from the stream before sum,
       // mirroring encode.
       return
             new Element_relTail(
                   Element_relOp.decode(is, extension),
                   Element_sum.decode(is, extension));
    }


   //-----------------------------------------------------------------------------------------------------------------
   // other data accessors
   //-----------------------------------------------------------------------------------------------------------------

   @Override public final int getTagIndex() {
      // The typed-element lookahead and semiparse compare against this index (25) and cast on a
      // match. Another class answering 25 in the same sequence would therefore cause a
      // ClassCastException.
      return TAG_INDEX;
   }


   public Element_relOp getElem_1_relOp() {
      return elem_1_relOp;
   }


   public Element_relOp setElem_1_relOp(
         final Element_relOp newElem_1_relOp) {

      // Returns the replaced child so the caller can restore it. The new value goes through
      // checkStrict.
      Element_relOp oldVal = getElem_1_relOp();
      this.elem_1_relOp = checkStrict("newElem_1_relOp", newElem_1_relOp);
      return oldVal;
   }


   public Element_sum getElem_1_sum() {
      return elem_1_sum;
   }


   public Element_sum setElem_1_sum(
         final Element_sum newElem_1_sum) {

      Element_sum oldVal = getElem_1_sum();
      this.elem_1_sum = checkStrict("newElem_1_sum", newElem_1_sum);
      return oldVal;
   }


   //-----------------------------------------------------------------------------------------------------------------
   // parsing
   //-----------------------------------------------------------------------------------------------------------------


   Element_relTail(
         final ContentMapping content,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      // extractElement pulls the DOM element out of the content mapping, and the private DOM
      // constructor does the rest.
      this(extractElement(content), extension, listener);
   }


   private Element_relTail(
         final org.w3c.dom.Element elem,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      super(elem);

      // The DTD maps the DOM children onto content-model slots, which are read as slot 0 for relOp
      // and slot 1 for sum. The post-increment keeps that order.
      ContentMapping cm = DTD.dtd.parseContent(elem);
      int subindex = 0;
      elem_1_relOp = Element_relOp.parse(cm.getElem(subindex++), extension, listener);
      elem_1_sum = Element_sum.parse(cm.getElem(subindex++), extension, listener);
   }


   static Element_relTail parse(
         final org.w3c.dom.Element elem,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      return new Element_relTail(elem, extension, listener);
   }


   static Element_relTail parse(
         final ContentMapping content,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      return new Element_relTail(content, extension, listener);
   }


   private static TypedContent.ParsingConstructor<? extends Element_relTail, Element, Extension, TDOMException>
   parseClosure;

   static TypedContent.ParsingConstructor<? extends Element_relTail, Element, Extension, TDOMException>
   getParseClosure() {

      // The closure is created on the first call and reused afterwards. Its two newInstance
      // variants delegate to the static parse overloads for a content mapping and for a SAX
      // stream.
      if (parseClosure == null) {
         parseClosure =
               new TypedContent.ParsingConstructor<Element_relTail, Element, Extension, TDOMException>() {
                  @Override
                  public Element_relTail newInstance(
                        final ContentMapping content,
                        final Extension extension,
                        final TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                     return parse(content, extension, listener);
                  }

                  @Override
                  public Element_relTail newInstance(
                        final SAXEventStream stream,
                        final Extension extension,
                        final TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                     return parse(stream, extension, listener);
                  }
               };
      }
      return parseClosure;
   }


   private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_relTail, Extension, TDOMException> decodeClosure;

   static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_relTail, Extension, TDOMException> getDecodeClosure() {
      // The closure is created on the first call and then reused. It forwards to the static
      // decode.
      if (decodeClosure == null) {
         decodeClosure =
               new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_relTail, Extension, TDOMException>() {
                  @Override
                  public Element_relTail newInstance(
                        final DecodingInputStream stream,
                        final Extension extension)
                        throws IOException, TDOMException {
                     return decode(stream, extension);
                  }
               };
      }
      return decodeClosure;
   }


   static Element_relTail[] parseStar(
         final SAXEventStream stream,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      java.util.List<Element_relTail> l =
            new java.util.ArrayList<Element_relTail>();
      // Zero or more: each round peeks for a relTail start tag and stops at the first other event.
      // A run of none yields an empty array, not null.
      while (lookahead(stream, extension, false)) {
         l.add(parse(stream, extension, listener));
      }
      return l.toArray(new Element_relTail[l.size()]);
   }

   static Element_relTail[] parsePlus(
         final SAXEventStream stream,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      java.util.List<Element_relTail> l =
            new java.util.ArrayList<Element_relTail>();
      // One or more: the first parse runs without lookahead, so a missing relTail fails inside
      // matchStartElement instead of producing an empty array.
      do {
         l.add(parse(stream, extension, listener));
      } while (lookahead(stream, extension, false));

      return l.toArray(new Element_relTail[l.size()]);
   }

   static Element_relTail parseOptional(
         final SAXEventStream stream,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      // Returns null instead of throwing when the next event is not a relTail start tag.
      if (lookahead(stream, extension, false)) {
         return parse(stream, extension, listener);
      }
      return null;
   }


   static boolean lookahead(
         final SAXEventStream stream,
         final Extension extension,
         final boolean throwOnFailure) {

      // Only peeks; the start tag is consumed later by matchStartElement in parse.
      if (stream.lookaheadStartElement(name)) {
         return true;
      }
      return false;
   }


   public static Element_relTail parse(
         final SAXEventStream stream,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      // l1 is taken before the start tag and l2 before the end tag, so the recorded span runs from
      // the opening tag up to the closing tag.
      Location l1 = stream.getLocation();

      matchStartElement(stream, name);

      // Children are parsed in declared order. Each call consumes its whole subtree, leaving the
      // stream at the relTail end tag that matchEndElement expects.
      Element_relOp newElem_1_relOp = Element_relOp.parse(stream, extension, listener);
      Element_sum newElem_1_sum = Element_sum.parse(stream, extension, listener);



      Location l2 = stream.getLocation();
      matchEndElement(stream, name);

      // The anonymous subclass gives initAttrs an empty body, so the field constructor's attribute
      // setup does nothing here. The returned object's class is that subclass, so getClass() ==
      // Element_relTail.class is false for it.
      Element_relTail o =
            new Element_relTail(
                  newElem_1_relOp, newElem_1_sum) {
               @Override
               protected void initAttrs() { }
            };
      o.setLocation(l1, l2);

      // The listener is notified only after the child parse calls, which got the same listener,
      // have returned. The parent is therefore reported after its children.
      if (listener != null) {
         listener.element(o);
      }

      return o;
   }


   /**
    * relTail declares no required attributes, so nothing is checked; the method returns this for
    * chaining.
    */
   public final Element_relTail checkRequiredAttrs() {
      return this;
   }


   /*
     Semi-parsers from a sequence of already typed elements
   */


   static Element_relTail[] semiparseStar(
         final LookaheadIterator<? extends Element> stream)
         throws TDOMException {

      java.util.List<Element_relTail> l =
            new java.util.ArrayList<Element_relTail>();
      // For example, over [relTail, relTail, sum] this collects two nodes and leaves sum as the
      // next element. An exhausted iterator gives an empty array.
      while (lookahead(stream, false)) {
         l.add(semiparse(stream));
      }
      return l.toArray(new Element_relTail[l.size()]);
   }

   static Element_relTail[] semiparsePlus(
         final LookaheadIterator<? extends Element> stream)
         throws TDOMException {

      java.util.List<Element_relTail> l =
            new java.util.ArrayList<Element_relTail>();
      // The first semiparse is unguarded, so an empty or non-matching iterator throws instead of
      // returning an empty array.
      do {
         l.add(semiparse(stream));
      } while (lookahead(stream, false));

      return l.toArray(new Element_relTail[l.size()]);
   }

   static Element_relTail semiparseOptional(
         final LookaheadIterator<? extends Element> stream)
         throws TDOMException {

      if (lookahead(stream, false)) {
         return semiparse(stream);
      }
      return null;
   }


   static boolean lookahead(
         final LookaheadIterator<? extends Element> stream,
         final boolean throwOnFailure) {

      if (!stream.hasNext()) {
         return false;
      }
      // lookahead(0) peeks without consuming. Only the tag index is compared, not the name.
      if (stream.lookahead(0).getTagIndex() == TAG_INDEX) {
         return true;
      }
      return false;
   }


   static Element_relTail semiparse(
         final LookaheadIterator<? extends Element> stream)
         throws TDOMException {

      if (!stream.hasNext()) {
         throw new TDOMException(
               "expected <" + name + ">, found end");
      }
      Element elem = stream.lookahead(0);
      // The element is consumed only on a match. When an exception is thrown, the iterator still
      // points at the offending element.
      if (elem.getTagIndex() == TAG_INDEX) {
         return (Element_relTail) stream.next();
      }
      throw new TDOMException(
            "expected <" + name + ">, found <" + elem.getName() + ">");
   }


   //-----------------------------------------------------------------------------------------------------------------
   // visitor support
   //-----------------------------------------------------------------------------------------------------------------


   public void host(Visitor visitor) {
      // Double dispatch: the visitor's overload for Element_relTail runs.
      visitor.visit(this);
   }

   @Override
   public void identify(BaseMatcher matcher) {
      matcher.action(this);
   }
   
   
  //------------------------------------------------------------------------------------------------------------------
  // Metadata accessor
  //------------------------------------------------------------------------------------------------------------------


   public static TypedDTD.ElementInfo getInterfaceInfo() {
      // A new info object pairing the tag name with this class is built on every call.
      return new TypedDTD.ElementInfo(name, Element_relTail.class);
   }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Children are added in document order, relOp then sum, matching the order encode writes
        // them.
        if (elem_1_relOp != null) list.add(elem_1_relOp);
        if (elem_1_sum != null) list.add(elem_1_sum);
    }
}
