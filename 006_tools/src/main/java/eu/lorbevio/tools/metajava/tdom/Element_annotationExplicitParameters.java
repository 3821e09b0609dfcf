/*
 * Typed tree node for one annotationExplicitParameters element, which holds one or more
 * annotationExplicitParameter children in a single array. A node can be built from given children,
 * from a W3C DOM element through the DTD content mapping, from a SAX event stream, from a run of
 * already-built sibling elements (semiparsing), or from a binary decoding stream. Stream parsing
 * matches on the element name. Semiparsing matches on TAG_INDEX. The constructors call the
 * initAttrs() hook, and parse(SAXEventStream) overrides that hook in an anonymous subclass so the
 * captured start-tag attributes are installed while the node is being constructed. The static
 * parse and decode closures let the generic runtime create this type without knowing it.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element &lt;annotationExplicitParameters&gt;
 * <pre>
 * parses content: elems_1_annotationExplicitParameter+
 *    into member: Element_annotationExplicitParameter[] elems_1_annotationExplicitParameter
 * </pre>
 */
@User
public class Element_annotationExplicitParameters
      extends Element_annotationParameters
      implements
      Visitable<Visitor>, Matchable<BaseMatcher> {


   // ---------- Tag definition ----------

   public static final int TAG_INDEX = 175;
   public static final String TAG_NAME = "annotationExplicitParameters";
   static final String namespaceURI = "";
   static final String prefix = "";
   static final String localName = "";
   /**
    * Used by super(name), by stream lookahead and by the start and end tag matching in
    * parse(SAXEventStream).
    */
   public static final NamespaceName name = new NamespaceName("annotationExplicitParameters");


   // ---------- Member "Element_annotationExplicitParameter[] elems_1_annotationExplicitParameter" ----------

   Element_annotationExplicitParameter[] elems_1_annotationExplicitParameter;


   // ---------- Constructors ----------


   private static final Element_annotationExplicitParameter[] ZERO_CONSTRUCTOR_ARG =
         new Element_annotationExplicitParameter[0];


   /** Constructor */
   public Element_annotationExplicitParameters(Element_annotationExplicitParameter... elems_1_annotationExplicitParameter) {
      // initAttrs() runs inside the constructor so that a subclass override, as in
      // parse(SAXEventStream), can install its attributes before the children are set.
      super(name);
      initAttrs();
      set(elems_1_annotationExplicitParameter);
   }


   /** Parsing Constructor */
   private Element_annotationExplicitParameters(org.w3c.dom.Element e,
         Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException {
      // This path takes the children straight from the mapping and stores that array without going
      // through set, so no clone or checkPlus call is made here.
      super(e);
      ContentMapping m = DTD.dtd.parseContent(e);
      this.elems_1_annotationExplicitParameter = TypedElement.parsePlus(
            Element_annotationExplicitParameter.getParseClosure(),
            m, extension, listener, Element_annotationExplicitParameter.class);
   }


   /** Parsing Constructor */
   Element_annotationExplicitParameters(ContentMapping m,
         Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException {
      // Takes the DOM element out of the content mapping and delegates to the DOM constructor.
      this(extractElement(m), extension, listener);
   }


   /** Constructor with no args */
   public Element_annotationExplicitParameters() {
      // The shared empty array is passed through set, which clones it before checkPlus sees it.
      this(ZERO_CONSTRUCTOR_ARG);
   }


   /** Shorthand constructor */
   @SafeVarargs
   public Element_annotationExplicitParameters(Element... sub) throws TdomContentException {
      // A null Attributes makes the funnel constructor skip initAttrs(a) and run only the
      // initAttrs() hook.
      this(null, sub);
   }


   /** Funnel Constructor */
   @SemiparsingConstructor
   @SafeVarargs
   public Element_annotationExplicitParameters(Attributes a, Element... sub) throws TdomContentException {
      // Given attributes are applied before the initAttrs() hook runs.
      super(name);
      if (a != null)
         initAttrs(a);
      initAttrs();
      // semiparsePlus consumes the leading run of annotationExplicitParameter elements, and must
      // find at least one.
      LookaheadIterator<Element> l = new LookaheadIterator<>(sub);
      set(Element_annotationExplicitParameter.semiparsePlus(l));
      // Any element left over is rejected. For example, sub = [p1, p2, x] takes p1 and p2, stops
      // at x, and throws naming x.
      if (l.hasNext()) {
         throw new TdomContentException(null, l.next().getName());
      }
   }


   // ---------- setters ----------


   public void set(Element_annotationExplicitParameter... elems_1_annotationExplicitParameter) {
      // Cloning means later writes to the caller's array, such as a reused varargs array, do not
      // change this node.
      this.elems_1_annotationExplicitParameter =
            checkPlus("elems_1_annotationExplicitParameter", elems_1_annotationExplicitParameter.clone());
   }


   // ---------- encoding & decoding ----------

   public final void encode(EncodingOutputStream os, Extension extension) throws java.io.IOException {
      // Only the children are written, in array order; decode reads them back in the same shape.
      encodePlus(false, this.elems_1_annotationExplicitParameter, os, extension);
   }


   /**
    * The decoded children go through the public constructor, so set clones and checks them again.
    */
   static Element_annotationExplicitParameters decode(DecodingInputStream os, Extension extension)
         throws java.io.IOException, TdomContentException {
      return new Element_annotationExplicitParameters(
         decodePlus(Element_annotationExplicitParameter.getDecodeClosure(),
               os, extension, Element_annotationExplicitParameter.class));
   }


   /**
    * Adds each direct child in array order. Grandchildren are not added.
    */
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> all) {
      for (Element_annotationExplicitParameter elem : elems_1_annotationExplicitParameter) {
         all.add(elem);
      }
   }


   // ---------- Node-level operations ----------

   @Override
   public final int getTagIndex() {
      return TAG_INDEX;
   }


   // ---------- getters ----------


   @User
   public Element_annotationExplicitParameter[] getElems_1_annotationExplicitParameter() {
      // Returns the stored array itself. Writes into it bypass checkPlus and checkStrict.
      return elems_1_annotationExplicitParameter;
   }


   @User
   public Element_annotationExplicitParameter getElem_1_annotationExplicitParameter(int i) {
      // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
      return elems_1_annotationExplicitParameter[i];
   }


   public int countElems_1_annotationExplicitParameter() {
      return elems_1_annotationExplicitParameter.length;
   }


   @User
   public void visitElems_1_annotationExplicitParameter(Visitor visitor) {
      // Calls the visitor once per child, in array order.
      for (int i = 0; i < elems_1_annotationExplicitParameter.length; i++)
         visitor.visit(elems_1_annotationExplicitParameter[i]);
   }


   // ---------- setters ----------


   @User
   public Element_annotationExplicitParameter setElem_1_annotationExplicitParameter(int index,
         Element_annotationExplicitParameter e) {
      // Reading the old child first makes a bad index throw before checkStrict or the store runs.
      Element_annotationExplicitParameter retval = getElem_1_annotationExplicitParameter(index);
      // Only the new value goes through checkStrict. The rest of the array is left as it is.
      elems_1_annotationExplicitParameter[index] = checkStrict("newElem_1_annotationExplicitParameter", e);
      return retval;
   }


   @User
   public Element_annotationExplicitParameter[] setElems_1_annotationExplicitParameter(Element_annotationExplicitParameter... elems_1_annotationExplicitParameter) {
      // The previous array is returned untouched. The new contents are cloned and checked before
      // they replace it.
      Element_annotationExplicitParameter[] retval = this.elems_1_annotationExplicitParameter;
      this.elems_1_annotationExplicitParameter =
            checkPlus("newElems_1_annotationExplicitParameter", elems_1_annotationExplicitParameter.clone());
      return retval;
   }


   // ---------- parse & lookahead ----------

   static Element_annotationExplicitParameters parse(org.w3c.dom.Element e,
         Extension extension, TypedNode.ParseListener<Element> listener)
         throws TdomContentException {
      return (new Element_annotationExplicitParameters(e, extension, listener));
   }


   static Element_annotationExplicitParameters parse(ContentMapping m,
         Extension extension, TypedNode.ParseListener<Element> listener)
         throws TdomContentException {
      return (new Element_annotationExplicitParameters(m, extension, listener));
   }


   /**
    * Created on the first getParseClosure call and reused afterwards.
    */
   private static TypedContent.ParsingConstructor<? extends Element_annotationExplicitParameters, Element, Extension, RuntimeException> parseClosure;


   static TypedContent.ParsingConstructor<? extends Element_annotationExplicitParameters, Element, Extension, RuntimeException> getParseClosure() {
      if (parseClosure == null) {
         // Wraps the ContentMapping and SAX stream parse overloads so generic helpers such as
         // TypedElement.parsePlus can build this type.
         parseClosure =
               new TypedContent.ParsingConstructor<Element_annotationExplicitParameters, Element, Extension, RuntimeException>() {

                  public Element_annotationExplicitParameters
                        newInstance(ContentMapping m, Extension extension,
                              TypedNode.ParseListener<Element> listener) throws TdomContentException {
                     return Element_annotationExplicitParameters.parse(m, extension, listener);
                  }


                  public Element_annotationExplicitParameters newInstance(SAXEventStream in,
                        Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                     return Element_annotationExplicitParameters.parse(in, extension, listener);
                  }
               };
      }
      return parseClosure;
   }


   private static TypedContent.DecodingConstructor<? extends Element_annotationExplicitParameters, Extension, RuntimeException> decodeClosure;


   static TypedContent.DecodingConstructor<? extends Element_annotationExplicitParameters, Extension, RuntimeException> getDecodeClosure() {
      if (decodeClosure == null) {
         // Wraps decode so decodePlus in a containing element can read instances of this type.
         decodeClosure =
               new TypedContent.DecodingConstructor<Element_annotationExplicitParameters, Extension, RuntimeException>() {

                  public Element_annotationExplicitParameters
                        newInstance(DecodingInputStream in, Extension extension) throws java.io.IOException, TdomContentException {
                     return Element_annotationExplicitParameters.decode(in, extension);
                  }
               };
      }
      return decodeClosure;
   }


   /**
    * Attribute hook of the constructors; the parse method overrides it to install the parsed
    * attributes.
    */
   protected void initAttrs()
   {
   }

   /**
    * The attributes passed in are ignored. The funnel and SAX-parsing paths still call this
    * override.
    */
   @Override
   protected void initAttrs(Attributes a) {
   }


   static Element_annotationExplicitParameters[] parseStar(
         SAXEventStream in,
         Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
      ArrayList<Element_annotationExplicitParameters> buffRetval = new ArrayList<>();
      // Zero or more: for example, two consecutive start tags give an array of length 2, and none
      // gives an empty array.
      while (Element_annotationExplicitParameters.lookahead(in, extension, false))
         buffRetval.add(parse(in, extension, listener));
      return buffRetval.toArray(new Element_annotationExplicitParameters[buffRetval.size()]);
   }


   static Element_annotationExplicitParameters[] parsePlus(
         SAXEventStream in,
         Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
      ArrayList<Element_annotationExplicitParameters> buffRetval = new ArrayList<>();
      // The first element is parsed without a lookahead, so a wrong start tag fails in
      // matchStartElement instead of returning empty.
      do
         buffRetval.add(parse(in, extension, listener));
      while (Element_annotationExplicitParameters.lookahead(in, extension, false));
      return buffRetval.toArray(new Element_annotationExplicitParameters[buffRetval.size()]);
   }


   static Element_annotationExplicitParameters parseOptional(
         SAXEventStream in,
         Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
      // Returns null, and consumes nothing, when the next event is not this element's start tag.
      if (Element_annotationExplicitParameters.lookahead(in, extension, false))
         return parse(in, extension, listener);
      else
         return null;
   }


   static boolean lookahead(
         SAXEventStream in,
         Extension extension, boolean deep) {
      // Only the start tag name is checked. The deep flag and the extension are not used.
      if (in.lookaheadStartElement(name))
         return true;
      return false;
   }


   public static Element_annotationExplicitParameters parse(
         SAXEventStream in,
         Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
      // The start location is taken before the start tag is consumed, and the end location before
      // the end tag, so the pair brackets the element.
      Location start = in.getLocation();
      final Attributes attributes = matchStartElement(in, name);
      // The children are parsed before this node exists, so the listener is told about each child
      // before it is told about this node.
      Element_annotationExplicitParameter[] elems_1_annotationExplicitParameter =
            Element_annotationExplicitParameter.parsePlus(in, extension, listener);
      Location end = in.getLocation();
      matchEndElement(in, name);
      // The anonymous subclass captures the final attributes. Its initAttrs() override runs inside
      // the constructor and installs them. The result's runtime class is therefore a subclass,
      // which is why matching uses TAG_INDEX.
      Element_annotationExplicitParameters retval =
            new Element_annotationExplicitParameters(elems_1_annotationExplicitParameter) {

               @Override
               protected void initAttrs() {
                  super.initAttrs(attributes);
               }
            };
      retval.setLocation(start, end);
      // The listener is optional. It is notified only after the location has been set.
      if (listener != null)
         listener.element(retval);
      return retval;
   }


   // ----- semiparsing methods -----


   static Element_annotationExplicitParameters[] semiparseStar(LookaheadIterator<? extends Element> in)
         throws TdomContentException {
      ArrayList<Element_annotationExplicitParameters> buffRetval = new ArrayList<>();
      // Stops at the first element whose tag index differs, leaving that element unconsumed.
      while (lookahead(in, false))
         buffRetval.add(semiparse(in));
      return buffRetval.toArray(new Element_annotationExplicitParameters[buffRetval.size()]);
   }


   static Element_annotationExplicitParameters[] semiparsePlus(LookaheadIterator<? extends Element> in)
         throws TdomContentException {
      ArrayList<Element_annotationExplicitParameters> buffRetval = new ArrayList<>();
      // The first call is unconditional, so an empty or non-matching input throws from semiparse.
      do
         buffRetval.add(semiparse(in));
      while (Element_annotationExplicitParameters.lookahead(in, false));
      return buffRetval.toArray(new Element_annotationExplicitParameters[buffRetval.size()]);
   }


   @Opt
   static Element_annotationExplicitParameters semiparseOptional(LookaheadIterator<? extends Element> in)
         throws TdomContentException {
      if (Element_annotationExplicitParameters.lookahead(in, false))
         return semiparse(in);
      else
         return null;
   }


   static boolean lookahead(LookaheadIterator<? extends Element> in, boolean deep) {
      // Compares tag indices rather than classes, so instances of the anonymous subclass from
      // parse(SAXEventStream) also match.
      if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
         return true;
      return false;
   }


   static Element_annotationExplicitParameters semiparse(LookaheadIterator<? extends Element> in)
         throws TdomContentException {
      // An exhausted input raises the end-of-content exception instead of the plain content
      // exception.
      if (!in.hasNext())
         throw new TdomContentEndException(null);
      Element el = in.lookahead(0);
      // The element is consumed only when it matches. Otherwise it stays in place and its name is
      // reported.
      if (el.getTagIndex() == TAG_INDEX)
         return (Element_annotationExplicitParameters) in.next();
      else
         throw new TdomContentException(null, el.getName());
   }


   // ---------- Interface-level operations ----------


   public void host(Visitor visitor) {
      // Double dispatch: the visitor's overload for this type is chosen at compile time.
      visitor.visit(this);
   }


   public void identify(BaseMatcher visitor) {
      visitor.action(this);
   }


   /**
    * There are no required attributes to check, so the node is returned unchanged.
    */
   public final Element_annotationExplicitParameters checkRequiredAttrs() {
      return this;
   }


   @User
   public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Describes this concrete element by its name and class, and is listed by the abstract
      // parent's info.
      return new TypedDTD.ElementInfo(name,
            Element_annotationExplicitParameters.class);
   }

}
