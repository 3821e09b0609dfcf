/*
 * Models a shiftExpr element of a typed XML tree with exactly two children in fixed order: an
 * addExpr followed by a shiftTail. Instances come from the public constructors, from a DOM element
 * or ContentMapping, from a SAX event stream via parse, from already-built elements via the
 * semiparsing constructors, or from a binary stream via decode. Each route fills the two fields in
 * the same order, and encode, decode and the snapshot dump keep that order. The star, plus and
 * optional helpers let a parent's parser read repeated or optional shiftExpr elements after
 * peeking at the next item, using the tag name for SAX events and TAG_INDEX for built elements.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_shiftExpr extends Element
      implements Visitable<Visitor>, Matchable<BaseMatcher> {

   /**
    * Number that lookahead and semiparse compare against the next element's getTagIndex to
    * recognise a shiftExpr.
    */
   public static final int TAG_INDEX = 130;

   /**
    * First child; set and setElem_1_addExpr store it only after checkStrict.
    */
   Element_addExpr   elem_1_addExpr;
   /**
    * Second child; it always comes after elem_1_addExpr in parsing, encoding and snapshots.
    */
   Element_shiftTail elem_1_shiftTail;
   public static final String TAG_NAME = "shiftExpr";
   public static final String namespaceURI = "";

   static final String prefix = "";
   static final String localName = "";
   public static final NamespaceName name = new NamespaceName(TAG_NAME);

   public Element_shiftExpr(
         Element_addExpr elem_1_addExpr,
         Element_shiftTail elem_1_shiftTail) {
      // Both children pass through set, so the per-field checks also apply to direct construction.
      super(name);
      set(elem_1_addExpr, elem_1_shiftTail);
   }


   private Element_shiftExpr(
         org.w3c.dom.Element nativeElement,
         Extension ext,
         TypedNode.ParseListener<Element> listener) throws TdomContentException {
      // Builds from a DOM element: the DTD maps the children to a ContentMapping, and slot 0 is
      // parsed as addExpr and slot 1 as shiftTail.
      super(nativeElement);
      ContentMapping content =
            DTD.dtd.parseContent(nativeElement);
      // Post-increment walks the slots in order: getElem(0) for addExpr, then getElem(1) for
      // shiftTail.
      int i = 0;
      elem_1_addExpr = Element_addExpr.parse(
         content.getElem(
            i++),
         ext,
         listener);
      elem_1_shiftTail = Element_shiftTail.parse(
         content.getElem(
            i++),
         ext,
         listener);
   }


   Element_shiftExpr(
         ContentMapping content,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomContentException {
      // Extracts the native element from the mapping and delegates to the DOM constructor.
      this(
         extractElement(content),
         ext,
         listener);
   }


   @SafeVarargs
   private Element_shiftExpr(
         TypedAttribute.__PreAtts preAtts,
         Element... content) throws TdomContentException {
      // Semiparses already-built elements in order: addExpr, then shiftTail, each required. A
      // missing item throws TdomContentEndException, a wrong type throws TdomContentException, and
      // any third element is rejected by name.
      super(name);
      LookaheadIterator<? extends Element> mli = new LookaheadIterator<>(
         content);
      set(
         Element_addExpr.semiparse(mli),
         Element_shiftTail.semiparse(mli));
      if (mli.hasNext())
         throw new TdomContentException(null, mli.next().getName());
   }


   @SafeVarargs
   @SemiparsingConstructor
   public Element_shiftExpr(
         Attributes attrs,
         Element... content) throws TdomContentException {
      // Content is checked first; attributes are applied only when attrs is non-null.
      this(TypedAttribute.__preAtts, content);
      if (attrs != null) {
         initAttrsSafe(null, null, attrs);
      }
   }


   @SafeVarargs
   public Element_shiftExpr(Element... content) throws TdomContentException {
      this(TypedAttribute.__preAtts, content);
   }


   /**
    * Checks each child separately; if the second check throws, the first field has already been
    * replaced.
    */
   public void set(Element_addExpr elem_1_addExpr,
         Element_shiftTail elem_1_shiftTail) {
      this.elem_1_addExpr = checkStrict("elem_1_addExpr",
         elem_1_addExpr);
      this.elem_1_shiftTail = checkStrict("elem_1_shiftTail",
         elem_1_shiftTail);
   }


   @Override
   public final void encode(EncodingOutputStream out, Extension ext)
         throws IOException {
      // Writes addExpr before shiftTail; decode reads them in this same order.
      elem_1_addExpr.encode(
         /* naked= */false,
         out,
         ext);
      elem_1_shiftTail.encode(
         /* naked= */false,
         out,
         ext);
   }


   static Element_shiftExpr decode(DecodingInputStream in, Extension ext)
         throws IOException, TdomContentException {
      // Java evaluates arguments left to right, so addExpr is decoded before shiftTail, matching
      // the order encode writes them.
      Element_shiftExpr result = new Element_shiftExpr(
            /* elem_1_addExpr= */ Element_addExpr.decode(
               in,
               ext),
            /* elem_1_shiftTail= */ Element_shiftTail.decode(
               in,
               ext));
      return result;
   }


   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
      // Adds the children in content order: addExpr, then shiftTail.
      out.add(elem_1_addExpr);
      out.add(elem_1_shiftTail);
   }


   @Override
   public final int getTagIndex() {
      return TAG_INDEX;
   }


   @Undocumented
   public Element_addExpr getElem_1_addExpr() {
      return elem_1_addExpr;
   }


   @Undocumented
   public Element_addExpr setElem_1_addExpr(Element_addExpr newElem_1_addExpr) {
      // Returns the replaced child; the new one is stored only if checkStrict accepts it.
      Element_addExpr oldElem_1_addExpr = getElem_1_addExpr();
      this.elem_1_addExpr = checkStrict("newElem_1_addExpr",
         newElem_1_addExpr);
      return oldElem_1_addExpr;
   }


   @Undocumented
   public Element_shiftTail getElem_1_shiftTail() {
      return elem_1_shiftTail;
   }


   @Undocumented
   public Element_shiftTail setElem_1_shiftTail(Element_shiftTail newElem_1_shiftTail) {
      // Same swap-and-return pattern as setElem_1_addExpr, for the second child.
      Element_shiftTail oldElem_1_shiftTail = getElem_1_shiftTail();
      this.elem_1_shiftTail = checkStrict("newElem_1_shiftTail",
         newElem_1_shiftTail);
      return oldElem_1_shiftTail;
   }


   static Element_shiftExpr parse(
         org.w3c.dom.Element nativeElement,
         Extension ext,
         TypedNode.ParseListener<Element> listener) throws TdomContentException {
      return new Element_shiftExpr(
            nativeElement,
            ext,
            listener);
   }


   static Element_shiftExpr parse(
         ContentMapping content,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomContentException {
      return new Element_shiftExpr(
            content,
            ext,
            listener);
   }


   /**
    * Cached factory handed to parent content parsers; null until getParseClosure first runs.
    */
   private static TypedContent.ParsingConstructor<? extends Element_shiftExpr, Element, Extension, RuntimeException> parseClosure = null;


   static TypedContent.ParsingConstructor<? extends Element_shiftExpr, Element, Extension, RuntimeException> getParseClosure() {
      // Created on the first call and reused afterwards; both overloads forward to the matching
      // static parse method.
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_shiftExpr, Element, Extension, RuntimeException>() {

            @Override
            public Element_shiftExpr newInstance(
                  ContentMapping content,
                  Extension ext,
                  TypedNode.ParseListener<Element> eventHandler)
                  throws TdomContentException {
               return Element_shiftExpr.parse(content, ext, eventHandler);
            }


            @Override
            public Element_shiftExpr newInstance(
                  SAXEventStream in,
                  Extension ext,
                  TypedNode.ParseListener<Element> eventHandler)
                  throws TdomXmlException, TdomContentException {
               return Element_shiftExpr.parse(in, ext, eventHandler);
            }
         };
      return parseClosure;
   }


   private static TypedContent.DecodingConstructor<? extends Element_shiftExpr, Extension, RuntimeException> decodeClosure = null;


   static TypedContent.DecodingConstructor<? extends Element_shiftExpr, Extension, RuntimeException> getDecodeClosure() {
      // Same lazy caching as getParseClosure, forwarding to decode.
      if (decodeClosure == null)
         decodeClosure = new TypedContent.DecodingConstructor<Element_shiftExpr, Extension, RuntimeException>() {

            @Override
            public Element_shiftExpr newInstance(DecodingInputStream in, Extension ext)
                  throws IOException, TdomContentException {
               return Element_shiftExpr.decode(in, ext);
            }
         };
      return decodeClosure;
   }


   static Element_shiftExpr[] parseStar(
         SAXEventStream in,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException {
      ArrayList<Element_shiftExpr> l = new ArrayList<>();
      // Allows zero matches: returns an empty array when the next event is not a shiftExpr start
      // tag.
      while (lookahead(in, ext, /* naked= */ false))
         l.add(parse(in, ext, listener));
      return l.toArray(new Element_shiftExpr[l.size()]);
   }


   static Element_shiftExpr[] parsePlus(
         SAXEventStream in,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException {
      ArrayList<Element_shiftExpr> l = new ArrayList<>();
      do {
         // The first element is parsed without a lookahead, so at least one is required; lookahead
         // only controls repetition.
         l.add(parse(in, ext, listener));
      } while (lookahead(in, ext, /* naked= */ false));
      return l.toArray(new Element_shiftExpr []{});
   }


   static Element_shiftExpr parseOptional(
         SAXEventStream in,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException {
      // Returns null, consuming nothing, when no shiftExpr start tag is next.
      return lookahead(in, ext, /* naked= */ false) ? parse(in, ext, listener) : null;
   }


   static boolean lookahead(
         SAXEventStream in,
         Extension ext,
         boolean naked) {
      // Recognition depends only on the start-tag name.
      if (in.lookaheadStartElement(name))
         return true;
      return false;
   }


   /**
    * Parses one instance of <code>Element_shiftExpr</code> from the content
    * stream <code>in</code>.
    * 
    * @param in
    *        content stream; must be positioned on the start tag
    * @param ext
    *        extension passed on to the content parsers
    * @param listener
    *        call-back interface or <code>null</code> for "no call-back needed"
    * @throws TdomXmlException
    *         in case of malformed or invalid XML
    * @throws TdomContentException
    *         in case of content violating the content model
    */
   public static Element_shiftExpr parse(
         SAXEventStream in,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException {
      // Captured before the start tag, so the element's span starts at its opening tag.
      Location beginLocation = in.getLocation();
      // open element
      matchStartElement(in, name);
      // Ethereals right after the start tag are attached to the result as preceding ethereals.
      List precedingEthereals = extractEthereals(in);
      // parse content
      Element_addExpr elem_1_addExpr0 = Element_addExpr.parse(in, ext,
         listener);
      // Must come after addExpr: the stream is read strictly in sequence, matching the content
      // order.
      Element_shiftTail elem_1_shiftTail0 = Element_shiftTail.parse(in, ext,
         listener);
      // Captured before the end tag, so this is where the closing tag begins.
      Location endLocation = in.getLocation();
      // close element
      matchEndElement(in, name);
      // create element
      Element_shiftExpr result = new Element_shiftExpr(
            elem_1_addExpr0,
            elem_1_shiftTail0);
      // The location and ethereals are attached after construction, since the constructor takes
      // only the two children.
      result.setLocation(beginLocation, endLocation);
      if (!precedingEthereals.isEmpty())
         result.getPrecedingEthereals().addAll(precedingEthereals);
      // continue with trailing ethereals
      List trailingEthereals = extractEthereals(in);
      if (!trailingEthereals.isEmpty()) {
         result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
      }
      // Notifies the listener only after location and ethereals are set.
      if (listener != null) {
         listener.element(result);
      }
      return result;
   }


   static Element_shiftExpr[] semiparseStar(
         LookaheadIterator<? extends Element> content)
         throws TdomContentException {
      ArrayList<Element_shiftExpr> l = new ArrayList<>();
      // Stops at the first non-shiftExpr item; no match gives an empty array.
      while (lookahead(content, /* naked= */ false))
         l.add(semiparse(content));
      return l.toArray(new Element_shiftExpr[l.size()]);
   }


   static Element_shiftExpr[] semiparsePlus(
         LookaheadIterator<? extends Element> content)
         throws TdomContentException {
      ArrayList<Element_shiftExpr> l = new ArrayList<>();
      do {
         // The first item is required, so semiparse throws if it is absent or of another type.
         l.add(semiparse(content));
      } while (lookahead(content, /* naked= */ false));
      return l.toArray(new Element_shiftExpr[l.size()]);
   }


   @Opt
   static Element_shiftExpr semiparseOptional(
         LookaheadIterator<? extends Element> content)
         throws TdomContentException {
      // Returns null without consuming anything when the next item is not a shiftExpr.
      return lookahead(content, /* naked= */ false) ? semiparse(content) : null;
   }


   static boolean lookahead(
         LookaheadIterator<? extends Element> content,
         boolean naked) {
      // An empty iterator counts as no match, not an error.
      if (!content.hasNext())
         return false;
      Element elem = content.lookahead(0);
      if (elem.getTagIndex() == TAG_INDEX)
         return true;
      return false;
   }


   static Element_shiftExpr semiparse(
         LookaheadIterator<? extends Element> content)
         throws TdomContentException {
      if (!content.hasNext())
         throw new TdomContentEndException(null);
      Element elem = content.lookahead(0);
      // The item is consumed only when its tag index matches; the cast relies on that index
      // belonging to this class.
      if (elem.getTagIndex() == TAG_INDEX)
         return (Element_shiftExpr) content.next();
      // Leaves the unmatched item in place and reports its name.
      throw new TdomContentException(null, elem.getName());
   }


   @Override
   public void host(Visitor visitor) {
      // Double dispatch to the Visitor overload for shiftExpr.
      visitor.visit(this);
   }


   @Override
   public void identify(BaseMatcher matcher) {
      // Double dispatch to the matcher's action overload for shiftExpr.
      matcher.action(this);
   }


   public final Element_shiftExpr checkRequiredAttrs() {
      // no attributes
      return this;
   }


   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Creates a new descriptor on each call, pairing the tag name with this class.
      return new TypedDTD.ElementInfo(name, Element_shiftExpr.class);
   }
}
