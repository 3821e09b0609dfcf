/*
 * Represents a ruleDef declaration node of a typed document tree. It holds one required id child,
 * then an optional formalParams child and an optional ebnf child, and a null field marks an absent
 * optional child. The node can be built from field values, from a sequence of typed elements, from
 * a W3C DOM element via the DTD content mapping, from a SAX event stream or from a binary stream.
 * Every path handles the three children in id, formalParams, ebnf order, which is also the order
 * encode writes and decode reads. Static parse and decode closures are created lazily and cached
 * for generic runtime code.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

/**
 * Because it extends Element_decl, a ruleDef can stand wherever a declaration is expected. host
 * and identify dispatch to the ruleDef overloads.
 */
public class Element_ruleDef
   extends Element_decl
   implements Visitable<Visitor>, Matchable<BaseMatcher> {


   //-----------------------------------------------------------------------------------------------------------------
   // constants
   //-----------------------------------------------------------------------------------------------------------------


   public static final int TAG_INDEX = 8;


   //-----------------------------------------------------------------------------------------------------------------
   // singular sub-element
   //-----------------------------------------------------------------------------------------------------------------


   Element_id elem_1_id;

   /**
    * Function object reading the required id child through the public getter, so a subclass
    * override is honoured.
    */
   public static final Function<Element_ruleDef, Element_id> getElem_1_id =
         new Function<Element_ruleDef, Element_id>() {
            @Override
            public Element_id apply(Element_ruleDef pojo) {
               return pojo.getElem_1_id();
            }
         };


   //-----------------------------------------------------------------------------------------------------------------
   // optional sub-element
   //-----------------------------------------------------------------------------------------------------------------


   Element_formalParams elem_1_formalParams;

   /**
    * Function object for the optional formalParams child. It yields null when the child is absent.
    */
   public static final Function<Element_ruleDef, Element_formalParams> getElem_1_formalParams =
         new Function<Element_ruleDef, Element_formalParams>() {
            @Override
            public Element_formalParams apply(Element_ruleDef pojo) {
               return pojo.getElem_1_formalParams();
            }
         };


   //-----------------------------------------------------------------------------------------------------------------
   // optional sub-element
   //-----------------------------------------------------------------------------------------------------------------


   Element_ebnf elem_1_ebnf;

   /**
    * Function object for the optional ebnf child. It yields null when the child is absent.
    */
   public static final Function<Element_ruleDef, Element_ebnf> getElem_1_ebnf =
         new Function<Element_ruleDef, Element_ebnf>() {
            @Override
            public Element_ebnf apply(Element_ruleDef pojo) {
               return pojo.getElem_1_ebnf();
            }
         };


   //-----------------------------------------------------------------------------------------------------------------
   // metadata
   //-----------------------------------------------------------------------------------------------------------------


   public static final String          TAG_NAME      = "ruleDef";
   static final String         namespaceURI = "";
   static final String         prefix       = "";
   static final String         localName    = "";
   /**
    * Built from TAG_NAME alone. It is compared against SAX start and end tags and printed in the
    * semiparse error messages.
    */
   public static final NamespaceName   name         =
         new NamespaceName(TAG_NAME);


   //-----------------------------------------------------------------------------------------------------------------
   // constructor
   //-----------------------------------------------------------------------------------------------------------------


   public Element_ruleDef(
         Element_id newElem_1_id,
         Element_formalParams newElem_1_formalParams,
         Element_ebnf newElem_1_ebnf)

   {
      // This field constructor runs initAttrs before storing the children. The stream parser calls
      // it through a subclass whose initAttrs is empty.
      super(name);
      initAttrs();
      set(
            newElem_1_id,
            newElem_1_formalParams,
            newElem_1_ebnf);
   }


   /**
    * Builds the element from a sequence of already typed sub-elements.
    */
   public Element_ruleDef(final Element... elements)
         throws TDOMException {

      super(name);
      // One iterator is shared, and arguments are evaluated left to right. id must come first,
      // while semiparseOptional takes formalParams and ebnf only when they are next, so any
      // optional child that is present must still appear in this order.
      LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
      set(
            Element_id.semiparse(iterator),
            Element_formalParams.semiparseOptional(iterator),
            Element_ebnf.semiparseOptional(iterator));
      // Leftover elements are rejected. For example, an ebnf placed before formalParams is left
      // unconsumed and is reported here.
      if (iterator.hasNext()) {
         throw new TDOMException(
               "expected end, found <" + iterator.next().getName() + ">");
      }
      initAttrs();
   }


   public void set(
         final Element_id newElem_1_id,
         final Element_formalParams newElem_1_formalParams,
         final Element_ebnf newElem_1_ebnf)

   {
      // Only id goes through checkStrict here. formalParams and ebnf are stored as given, so null
      // is accepted and marks an absent child.
      this.elem_1_id = checkStrict("elem_1_id", newElem_1_id);
      this.elem_1_formalParams = newElem_1_formalParams;
      this.elem_1_ebnf = newElem_1_ebnf;
   }


   //-----------------------------------------------------------------------------------------------------------------
   // binary encoding
   //-----------------------------------------------------------------------------------------------------------------


   @Override
   public final void encode(EncodingOutputStream os, Extension extension)
         throws IOException {

      // id is written directly, and the optional children go through encodeOptional. Decode must
      // read them in this same order for the stream to stay in step.
      elem_1_id.encode(false, os, extension);
      encodeOptional(false, elem_1_formalParams, os, extension);
      encodeOptional(false, elem_1_ebnf, os, extension);
   }


   static Element_ruleDef decode(
         final DecodingInputStream is, final Extension extension)
         throws IOException, TDOMException {

      // Left-to-right evaluation reads id, formalParams and ebnf in the order encode wrote them.
      // decodeOptional is handed each child's decode closure so it can build the right type, and
      // its result is cast back to that type.
      return
            new Element_ruleDef(
                  Element_id.decode(is, extension),
                  (Element_formalParams) decodeOptional(Element_formalParams.getDecodeClosure(),is, extension),
                  (Element_ebnf) decodeOptional(Element_ebnf.getDecodeClosure(),is, extension));
   }


   //-----------------------------------------------------------------------------------------------------------------
   // other data accessors
   //-----------------------------------------------------------------------------------------------------------------

   @Override public final int getTagIndex() {
      // The typed-element lookahead and semiparse compare against this index (8) and cast on a
      // match. Another class answering 8 in the same sequence would cause a ClassCastException.
      return TAG_INDEX;
   }


   public Element_id getElem_1_id() {
      return elem_1_id;
   }


   public Element_id setElem_1_id(
         final Element_id newElem_1_id) {

      // Returns the replaced id so the caller can restore it. The new value goes through
      // checkStrict.
      Element_id oldVal = getElem_1_id();
      this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
      return oldVal;
   }


   /**
    * True when the optional formalParams child is present; otherwise the getter returns null.
    */
   public boolean hasElem_1_formalParams() {
      return elem_1_formalParams != null;
   }

   public Element_formalParams getElem_1_formalParams() {
      return elem_1_formalParams;
   }


   public Element_formalParams setElem_1_formalParams(
         final Element_formalParams newElem_1_formalParams) {

      // Returns the previous value, which is null when the child was absent. The new value goes
      // through checkStrict.
      Element_formalParams oldVal = getElem_1_formalParams();
      this.elem_1_formalParams =
            checkStrict("newElem_1_formalParams", newElem_1_formalParams);
      return oldVal;
   }


   public boolean hasElem_1_ebnf() {
      return elem_1_ebnf != null;
   }

   public Element_ebnf getElem_1_ebnf() {
      return elem_1_ebnf;
   }


   public Element_ebnf setElem_1_ebnf(
         final Element_ebnf newElem_1_ebnf) {

      // Returns the previous ebnf, which is null when it was absent. The new value goes through
      // checkStrict.
      Element_ebnf oldVal = getElem_1_ebnf();
      this.elem_1_ebnf = checkStrict("newElem_1_ebnf", newElem_1_ebnf);
      return oldVal;
   }


   //-----------------------------------------------------------------------------------------------------------------
   // parsing
   //-----------------------------------------------------------------------------------------------------------------


   Element_ruleDef(
         final ContentMapping content,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      this(extractElement(content), extension, listener);
   }


   private Element_ruleDef(
         final org.w3c.dom.Element elem,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      super(elem);

      // Content slots are read at indices 0, 1 and 2. subindex advances for every slot, including
      // the optional ones, and each optional slot is handed to TypedElement.parseOptional with the
      // child's parse closure.
      ContentMapping cm = DTD.dtd.parseContent(elem);
      int subindex = 0;
      elem_1_id = Element_id.parse(cm.getElem(subindex++), extension, listener);
      elem_1_formalParams =
            TypedElement.parseOptional(Element_formalParams.getParseClosure(),cm.getElem(subindex++), extension, listener);
      elem_1_ebnf =
            TypedElement.parseOptional(Element_ebnf.getParseClosure(),cm.getElem(subindex++), extension, listener);
   }


   static Element_ruleDef parse(
         final org.w3c.dom.Element elem,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      return new Element_ruleDef(elem, extension, listener);
   }


   static Element_ruleDef parse(
         final ContentMapping content,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      return new Element_ruleDef(content, extension, listener);
   }


   private static TypedContent.ParsingConstructor<? extends Element_ruleDef, Element, Extension, TDOMException>
   parseClosure;

   static TypedContent.ParsingConstructor<? extends Element_ruleDef, Element, Extension, TDOMException>
   getParseClosure() {

      // The closure is built once and cached. It routes content-mapping and SAX-stream
      // construction to the matching static parse overloads.
      if (parseClosure == null) {
         parseClosure =
               new TypedContent.ParsingConstructor<Element_ruleDef, Element, Extension, TDOMException>() {
                  @Override
                  public Element_ruleDef newInstance(
                        final ContentMapping content,
                        final Extension extension,
                        final TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                     return parse(content, extension, listener);
                  }

                  @Override
                  public Element_ruleDef newInstance(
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


   private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_ruleDef, Extension, TDOMException> decodeClosure;

   static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_ruleDef, Extension, TDOMException> getDecodeClosure() {
      if (decodeClosure == null) {
         // The closure is built once and cached. It forwards to the static decode.
         decodeClosure =
               new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_ruleDef, Extension, TDOMException>() {
                  @Override
                  public Element_ruleDef newInstance(
                        final DecodingInputStream stream,
                        final Extension extension)
                        throws IOException, TDOMException {
                     return decode(stream, extension);
                  }
               };
      }
      return decodeClosure;
   }


   static Element_ruleDef[] parseStar(
         final SAXEventStream stream,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      java.util.List<Element_ruleDef> l =
            new java.util.ArrayList<Element_ruleDef>();
      // Zero or more ruleDefs: the loop stops at the first event that is not a ruleDef start tag
      // and returns an empty array if there are none.
      while (lookahead(stream, extension, false)) {
         l.add(parse(stream, extension, listener));
      }
      return l.toArray(new Element_ruleDef[l.size()]);
   }

   static Element_ruleDef[] parsePlus(
         final SAXEventStream stream,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      java.util.List<Element_ruleDef> l =
            new java.util.ArrayList<Element_ruleDef>();
      // At least one ruleDef: the first parse is unguarded, so a missing start tag fails in
      // matchStartElement.
      do {
         l.add(parse(stream, extension, listener));
      } while (lookahead(stream, extension, false));

      return l.toArray(new Element_ruleDef[l.size()]);
   }

   static Element_ruleDef parseOptional(
         final SAXEventStream stream,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      // Yields null instead of an error when no ruleDef start tag is next.
      if (lookahead(stream, extension, false)) {
         return parse(stream, extension, listener);
      }
      return null;
   }


   static boolean lookahead(
         final SAXEventStream stream,
         final Extension extension,
         final boolean throwOnFailure) {

      // Only peeks; the start tag is consumed later by matchStartElement.
      if (stream.lookaheadStartElement(name)) {
         return true;
      }
      return false;
   }


   public static Element_ruleDef parse(
         final SAXEventStream stream,
         final Extension extension,
         final TypedNode.ParseListener<Element> listener)
         throws TDOMException {

      // The span runs from before the start tag (l1) to before the end tag (l2).
      Location l1 = stream.getLocation();

      matchStartElement(stream, name);

      Element_id newElem_1_id = Element_id.parse(stream, extension, listener);
      // A null from either optional parse is passed on unchanged and stored as an absent child.
      Element_formalParams newElem_1_formalParams = Element_formalParams.parseOptional(stream, extension, listener);
      Element_ebnf newElem_1_ebnf = Element_ebnf.parseOptional(stream, extension, listener);



      Location l2 = stream.getLocation();
      matchEndElement(stream, name);

      // The anonymous subclass gives initAttrs an empty body, so attribute setup is skipped. The
      // returned object's runtime class is that subclass, not Element_ruleDef itself.
      Element_ruleDef o =
            new Element_ruleDef(
                  newElem_1_id, newElem_1_formalParams, newElem_1_ebnf) {
               @Override
               protected void initAttrs() { }
            };
      o.setLocation(l1, l2);

      // The listener is called only after the child parses, which got the same listener, have
      // finished. The parent is therefore reported after its children.
      if (listener != null) {
         listener.element(o);
      }

      return o;
   }


   /**
    * ruleDef declares no required attributes, so the method just returns this.
    */
   public final Element_ruleDef checkRequiredAttrs() {
      return this;
   }


   /*
     Semi-parsers from a sequence of already typed elements
   */


   static Element_ruleDef[] semiparseStar(
         final LookaheadIterator<? extends Element> stream)
         throws TDOMException {

      java.util.List<Element_ruleDef> l =
            new java.util.ArrayList<Element_ruleDef>();
      // For example, over [ruleDef, ruleDef, id] this returns two nodes and leaves id as the next
      // element.
      while (lookahead(stream, false)) {
         l.add(semiparse(stream));
      }
      return l.toArray(new Element_ruleDef[l.size()]);
   }

   static Element_ruleDef[] semiparsePlus(
         final LookaheadIterator<? extends Element> stream)
         throws TDOMException {

      java.util.List<Element_ruleDef> l =
            new java.util.ArrayList<Element_ruleDef>();
      // The first semiparse is unguarded, so this throws on an empty or non-matching iterator
      // instead of returning an empty array.
      do {
         l.add(semiparse(stream));
      } while (lookahead(stream, false));

      return l.toArray(new Element_ruleDef[l.size()]);
   }

   static Element_ruleDef semiparseOptional(
         final LookaheadIterator<? extends Element> stream)
         throws TDOMException {

      // Returns null, leaving the iterator untouched, when the next element is missing or has
      // another tag index.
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
      // Peeks without consuming and compares only the tag index.
      if (stream.lookahead(0).getTagIndex() == TAG_INDEX) {
         return true;
      }
      return false;
   }


   static Element_ruleDef semiparse(
         final LookaheadIterator<? extends Element> stream)
         throws TDOMException {

      if (!stream.hasNext()) {
         throw new TDOMException(
               "expected <" + name + ">, found end");
      }
      Element elem = stream.lookahead(0);
      // The element is consumed only when its index matches. On the error path below, the iterator
      // still points at the element that did not match.
      if (elem.getTagIndex() == TAG_INDEX) {
         return (Element_ruleDef) stream.next();
      }
      throw new TDOMException(
            "expected <" + name + ">, found <" + elem.getName() + ">");
   }


   //-----------------------------------------------------------------------------------------------------------------
   // visitor support
   //-----------------------------------------------------------------------------------------------------------------


   @Override
   public void host(Visitor visitor) {
      // Double dispatch to the visitor's Element_ruleDef overload.
      visitor.visit(this);
   }

   @Override public void identify(BaseMatcher matcher) {
      matcher.action(this);
   }
   
   
  //------------------------------------------------------------------------------------------------------------------
  // Metadata accessor
  //------------------------------------------------------------------------------------------------------------------


   public static TypedDTD.ElementInfo getInterfaceInfo() {
      // A new info object pairing the tag name with this class is built on every call.
      return new TypedDTD.ElementInfo(name, Element_ruleDef.class);
   }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Absent children are skipped, so the list gains fewer than three entries when optional
        // children are missing. The order stays id, formalParams, ebnf, as in encode.
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_formalParams != null) list.add(elem_1_formalParams);
        if (elem_1_ebnf != null) list.add(elem_1_ebnf);
    }
}
