/*
 * Models a sandExpr element of a typed XML tree whose content is a sequence of orExpr children,
 * held in one array. Instances come from the public constructors, from a DOM element or
 * ContentMapping, from a SAX event stream via parse, from a list of already-built elements via the
 * semiparsing constructors, or from a binary stream via decode. Every route ends in the same array
 * field, which encode, the snapshot dump, the visitor helpers and the indexed accessors then read.
 * The star, plus and optional helpers let a parent element's parser read zero-or-more, one-or-more
 * or zero-or-one sandExpr elements by first peeking at the next item.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
public class Element_sandExpr extends Element
      implements Visitable<Visitor>, Matchable<BaseMatcher> {

   /**
    * Identifies this element type by number; lookahead and semiparse compare getTagIndex of the
    * next element against it, so 117 here must match what getTagIndex returns.
    */
   public static final int TAG_INDEX = 117;

   /**
    * Child orExpr elements in document order; it is replaced as a whole by set or
    * setElems_1_orExpr and written per slot by setElem_1_orExpr.
    */
   Element_orExpr[] elems_1_orExpr;
   public static final String TAG_NAME = "sandExpr";
   public static final String namespaceURI = "";

   static final String prefix = "";
   static final String localName = "";
   /**
    * Built from TAG_NAME only; the SAX parse matches start and end tags against it, and
    * getInterfaceInfo reports it.
    */
   public static final NamespaceName name = new NamespaceName(TAG_NAME);
   /**
    * Shared empty array for the no-argument constructor; set stores a clone, never this array
    * itself.
    */
   private static final Element_orExpr[] ZERO_CONSTRUCTOR_ARG = new Element_orExpr[0];


   /**
    * Routes the varargs through set, so the same check and copy apply as for later replacements.
    */
   public Element_sandExpr(Element_orExpr... elems_1_orExpr) {
      super(name);
      set(elems_1_orExpr);
   }


   /**
    * Builds from a DOM element: the DTD maps the native element's children to a ContentMapping,
    * and parsePlus turns its orExpr entries into typed children, passing the listener along.
    */
   private Element_sandExpr(
         org.w3c.dom.Element nativeElement,
         Extension ext,
         TypedNode.ParseListener<Element> listener) throws TdomContentException {
      super(nativeElement);
      ContentMapping content =
            DTD.dtd.parseContent(nativeElement);
      elems_1_orExpr = TypedElement.parsePlus(
         Element_orExpr.getParseClosure(),
         content,
         ext,
         listener,
         Element_orExpr.class);
   }


   /**
    * Pulls the native element out of the mapping and hands off to the DOM constructor.
    */
   Element_sandExpr(
         ContentMapping content,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomContentException {
      this(
         extractElement(content),
         ext,
         listener);
   }


   /** Creates an instance with an empty <code>orExpr</code> sequence. */
   public Element_sandExpr() {
      this(ZERO_CONSTRUCTOR_ARG);
   }


   /**
    * Semiparses already-built elements: semiparsePlus consumes leading orExpr items, and any
    * element left over is rejected by name. For content [orExpr, orExpr, shiftExpr] two children
    * are stored and the shiftExpr causes the exception.
    */
   @SafeVarargs
   private Element_sandExpr(
         TypedAttribute.__PreAtts preAtts,
         Element... content) throws TdomContentException {
      super(name);
      LookaheadIterator<? extends Element> mli = new LookaheadIterator<>(
         content);
      set(Element_orExpr.semiparsePlus(mli));
      if (mli.hasNext())
         throw new TdomContentException(null, mli.next().getName());
   }


   /**
    * Content is checked before attributes are applied; a null attrs skips attribute handling.
    */
   @SafeVarargs
   @SemiparsingConstructor
   public Element_sandExpr(
         Attributes attrs,
         Element... content) throws TdomContentException {
      this(TypedAttribute.__preAtts, content);
      if (attrs != null) {
         initAttrsSafe(null, null, attrs);
      }
   }


   @SafeVarargs
   public Element_sandExpr(Element... content) throws TdomContentException {
      this(TypedAttribute.__preAtts, content);
   }


   /**
    * Gives checkPlus a clone of the caller's array, so later writes to the caller's array do not
    * reach this element.
    */
   public void set(Element_orExpr... elems_1_orExpr) {
      this.elems_1_orExpr = checkPlus("elems_1_orExpr",
         elems_1_orExpr.clone());
   }


   @Override
   public final void encode(EncodingOutputStream out, Extension ext)
         throws IOException {
      // Writes the children in array order; decode must read them back in the same order.
      encodePlus(false, elems_1_orExpr, out, ext);
   }


   /**
    * Reads the children through the orExpr decode closure and wraps them with the public
    * constructor, so set's check applies to decoded data too.
    */
   static Element_sandExpr decode(DecodingInputStream in, Extension ext)
         throws IOException, TdomContentException {
      Element_sandExpr result = new Element_sandExpr(
            (Element_orExpr[]) decodePlus(
                  Element_orExpr.getDecodeClosure(),
                  in,
                  ext,
                  Element_orExpr.class));
      return result;
   }


   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
      // Adds each child in array order.
      for (Element_orExpr typedSubstantial : elems_1_orExpr) {
         out.add(typedSubstantial);
      }
   }


   @Override
   public final int getTagIndex() {
      return TAG_INDEX;
   }


   @Undocumented
   public Element_orExpr[] getElems_1_orExpr() {
      // Returns the stored array itself, not a copy; setElem_1_orExpr writes into this same array.
      return elems_1_orExpr;
   }


   @Undocumented
   public Element_orExpr getElem_1_orExpr(int i) {
      // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
      return elems_1_orExpr[i];
   }


   public int countElems_1_orExpr() {
      return elems_1_orExpr.length;
   }


   @Undocumented
   public void visitElems_1_orExpr(Visitor visitor) {
      // Calls visitor.visit once per child, in index order.
      for (int i = 0; i < elems_1_orExpr.length; i++)
         visitor.visit(elems_1_orExpr[i]);
   }


   @Undocumented
   public Element_orExpr setElem_1_orExpr(int i, Element_orExpr newElem_1_orExpr) {
      // Reading the old value first means an out-of-range index throws before checkStrict runs,
      // leaving the array unchanged.
      Element_orExpr oldElem_1_orExpr = getElem_1_orExpr(i);
      elems_1_orExpr[i] = checkStrict("newElem_1_orExpr", newElem_1_orExpr);
      return oldElem_1_orExpr;
   }


   @Undocumented
   public Element_orExpr[] setElems_1_orExpr(Element_orExpr... newElems_1_orExpr) {
      // Returns the previous array; the new one is a clone of the argument, like in set.
      Element_orExpr[] oldElems_1_orExpr = this.elems_1_orExpr;
      this.elems_1_orExpr = checkPlus("newElems_1_orExpr",
         newElems_1_orExpr.clone());
      return oldElems_1_orExpr;
   }


   static Element_sandExpr parse(
         org.w3c.dom.Element nativeElement,
         Extension ext,
         TypedNode.ParseListener<Element> listener) throws TdomContentException {
      return new Element_sandExpr(
            nativeElement,
            ext,
            listener);
   }


   static Element_sandExpr parse(
         ContentMapping content,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomContentException {
      return new Element_sandExpr(
            content,
            ext,
            listener);
   }


   /**
    * Cached factory used by a parent's content parser; null until getParseClosure first runs.
    */
   private static TypedContent.ParsingConstructor<? extends Element_sandExpr, Element, Extension, RuntimeException> parseClosure = null;


   static TypedContent.ParsingConstructor<? extends Element_sandExpr, Element, Extension, RuntimeException> getParseClosure() {
      // Built on the first call and reused afterwards; both newInstance overloads just forward to
      // the matching static parse method.
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_sandExpr, Element, Extension, RuntimeException>() {

            @Override
            public Element_sandExpr newInstance(
                  ContentMapping content,
                  Extension ext,
                  TypedNode.ParseListener<Element> eventHandler)
                  throws TdomContentException {
               return Element_sandExpr.parse(content, ext, eventHandler);
            }


            @Override
            public Element_sandExpr newInstance(
                  SAXEventStream in,
                  Extension ext,
                  TypedNode.ParseListener<Element> eventHandler)
                  throws TdomXmlException, TdomContentException {
               return Element_sandExpr.parse(in, ext, eventHandler);
            }
         };
      return parseClosure;
   }


   private static TypedContent.DecodingConstructor<? extends Element_sandExpr, Extension, RuntimeException> decodeClosure = null;


   static TypedContent.DecodingConstructor<? extends Element_sandExpr, Extension, RuntimeException> getDecodeClosure() {
      // Same lazy caching as getParseClosure, forwarding to decode.
      if (decodeClosure == null)
         decodeClosure = new TypedContent.DecodingConstructor<Element_sandExpr, Extension, RuntimeException>() {

            @Override
            public Element_sandExpr newInstance(DecodingInputStream in, Extension ext)
                  throws IOException, TdomContentException {
               return Element_sandExpr.decode(in, ext);
            }
         };
      return decodeClosure;
   }


   static Element_sandExpr[] parseStar(
         SAXEventStream in,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException {
      ArrayList<Element_sandExpr> l = new ArrayList<>();
      // Zero matches is allowed: if the next event is not a sandExpr start tag, the result is an
      // empty array.
      while (lookahead(in, ext, /* naked= */ false))
         l.add(parse(in, ext, listener));
      return l.toArray(new Element_sandExpr[l.size()]);
   }


   static Element_sandExpr[] parsePlus(
         SAXEventStream in,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException {
      ArrayList<Element_sandExpr> l = new ArrayList<>();
      do {
         // parse runs once before any lookahead, so the first sandExpr is required instead of
         // checked; lookahead only decides whether more follow.
         l.add(parse(in, ext, listener));
      } while (lookahead(in, ext, /* naked= */ false));
      return l.toArray(new Element_sandExpr []{});
   }


   static Element_sandExpr parseOptional(
         SAXEventStream in,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException {
      // Returns null, consuming nothing, when the next event is not a sandExpr start tag.
      return lookahead(in, ext, /* naked= */ false) ? parse(in, ext, listener) : null;
   }


   static boolean lookahead(
         SAXEventStream in,
         Extension ext,
         boolean naked) {
      // Recognises the element by its start-tag name alone.
      if (in.lookaheadStartElement(name))
         return true;
      return false;
   }


   /**
    * Parses one instance of <code>Element_sandExpr</code> from the content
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
   public static Element_sandExpr parse(
         SAXEventStream in,
         Extension ext,
         TypedNode.ParseListener<Element> listener)
         throws TdomXmlException, TdomContentException {
      // Taken before the start tag is matched, so the recorded span begins at the opening tag.
      Location beginLocation = in.getLocation();
      // open element
      matchStartElement(in, name);
      // Ethereal items right after the start tag are kept and attached to the result as preceding
      // ethereals.
      List precedingEthereals = extractEthereals(in);
      // parse content
      Element_orExpr[] elems_1_orExpr0 = Element_orExpr.parsePlus(in, ext,
         listener);
      // Taken before the end tag is matched, so the end location is where the closing tag begins.
      Location endLocation = in.getLocation();
      // close element
      matchEndElement(in, name);
      // create element
      Element_sandExpr result = new Element_sandExpr(
            elems_1_orExpr0);
      // Location and ethereals are attached after construction, because the public constructor
      // only takes children.
      result.setLocation(beginLocation, endLocation);
      if (!precedingEthereals.isEmpty())
         result.getPrecedingEthereals().addAll(precedingEthereals);
      // continue with trailing ethereals
      List trailingEthereals = extractEthereals(in);
      if (!trailingEthereals.isEmpty()) {
         result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
      }
      // The listener sees the element only once its location and ethereals are attached.
      if (listener != null) {
         listener.element(result);
      }
      return result;
   }


   static Element_sandExpr[] semiparseStar(
         LookaheadIterator<? extends Element> content)
         throws TdomContentException {
      ArrayList<Element_sandExpr> l = new ArrayList<>();
      // Stops at the first item that is not a sandExpr; an empty or non-matching list yields an
      // empty array.
      while (lookahead(content, /* naked= */ false))
         l.add(semiparse(content));
      return l.toArray(new Element_sandExpr[l.size()]);
   }


   static Element_sandExpr[] semiparsePlus(
         LookaheadIterator<? extends Element> content)
         throws TdomContentException {
      ArrayList<Element_sandExpr> l = new ArrayList<>();
      do {
         // The first item is required: semiparse throws if it is missing or of another type.
         l.add(semiparse(content));
      } while (lookahead(content, /* naked= */ false));
      return l.toArray(new Element_sandExpr[l.size()]);
   }


   @Opt
   static Element_sandExpr semiparseOptional(
         LookaheadIterator<? extends Element> content)
         throws TdomContentException {
      // Returns null and consumes nothing when the next item is not a sandExpr.
      return lookahead(content, /* naked= */ false) ? semiparse(content) : null;
   }


   static boolean lookahead(
         LookaheadIterator<? extends Element> content,
         boolean naked) {
      // An exhausted iterator means no match rather than an error.
      if (!content.hasNext())
         return false;
      Element elem = content.lookahead(0);
      if (elem.getTagIndex() == TAG_INDEX)
         return true;
      return false;
   }


   static Element_sandExpr semiparse(
         LookaheadIterator<? extends Element> content)
         throws TdomContentException {
      if (!content.hasNext())
         throw new TdomContentEndException(null);
      Element elem = content.lookahead(0);
      // The cast depends on TAG_INDEX matching instances of this class alone; the item is consumed
      // only on a match.
      if (elem.getTagIndex() == TAG_INDEX)
         return (Element_sandExpr) content.next();
      // A mismatch leaves the item unconsumed and reports its name; an empty iterator throws
      // TdomContentEndException.
      throw new TdomContentException(null, elem.getName());
   }


   @Override
   public void host(Visitor visitor) {
      // Double dispatch: picks the Visitor overload for this type.
      visitor.visit(this);
   }


   @Override
   public void identify(BaseMatcher matcher) {
      // Double dispatch into the matcher's action overload for this type.
      matcher.action(this);
   }


   public final Element_sandExpr checkRequiredAttrs() {
      // no attributes
      return this;
   }


   @Undocumented
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Returns a new descriptor on every call, pairing the tag name with this class.
      return new TypedDTD.ElementInfo(name, Element_sandExpr.class);
   }
}
