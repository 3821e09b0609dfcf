/*
 * Abstract choice node for annotationParameters, whose content is either one
 * annotationSingleParameter or one annotationExplicitParameters. Every static entry point
 * dispatches to the first alternative whose lookahead matches, trying the single-parameter form
 * before the explicit form and raising a content exception when neither fits. DOM parsing goes
 * through parseAbstract with parseTable. Decoding reads an int that selects a constructor from
 * decodeTable. The lazily cached closures let generic runtime code parse or decode "some
 * annotationParameters" without knowing which subtype appears.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.ArrayList;

/**
 * Element &lt;annotationParameters&gt;
 * <pre>
 * parses content: Element_annotationSingleParameter|Element_annotationExplicitParameters
 * </pre>
 */
public abstract class Element_annotationParameters
      extends Element
      implements
      Visitable<Visitor> {


   // ----- Subclass-level constructors -----


   Element_annotationParameters(NamespaceName name) {
      // Package-private, so only the concrete alternatives in this package create instances
      // through it.
      super(name);
   }


   Element_annotationParameters(org.w3c.dom.Element orig) {
      super(orig);
   }


   // ---------- parse & lookahead ----------

   static Element_annotationParameters parse(ContentMapping m, Extension extension, TypedNode.ParseListener<Element> l)
         throws TdomContentException {
      // parseAbstract chooses the concrete alternative through parseTable, and the result is cast
      // back to this base type.
      return (Element_annotationParameters) parseAbstract(
            DTD.dtd, extension, l, parseTable, extractElement(m));
   }


   static Element_annotationParameters parse(org.w3c.dom.Element e, Extension extension,
                                             TypedNode.ParseListener<Element> l)
         throws TdomContentException {
      return (Element_annotationParameters) parseAbstract(
            DTD.dtd, extension, l, parseTable, e);
   }


   // ---------- parse & lookahead ----------

   private static TypedContent.ParsingConstructor<? extends Element_annotationParameters, Element, Extension, RuntimeException> parseClosure;


   static TypedContent.ParsingConstructor<? extends Element_annotationParameters, Element, Extension, RuntimeException> getParseClosure() {
      // Created on the first call and reused afterwards. Its two methods forward to the static
      // ContentMapping and SAX parse overloads.
      if (parseClosure == null) {
         parseClosure =
               new TypedContent.ParsingConstructor<Element_annotationParameters, Element, Extension, RuntimeException>() {

                  public Element_annotationParameters newInstance(ContentMapping content, Extension extension,
                                                                  TypedNode.ParseListener<Element> l)
                        throws TdomContentException {
                     return Element_annotationParameters.parse(content, extension, l);
                  }


                  public Element_annotationParameters newInstance(SAXEventStream in, Extension extension,
                                                                  TypedNode.ParseListener<Element> l)
                        throws TdomXmlException, TdomContentException {
                     return Element_annotationParameters.parse(in, extension, l);
                  }
               };
      }
      return parseClosure;
   }


   private static TypedContent.DecodingConstructor<? extends Element_annotationParameters, Extension, RuntimeException> decodeClosure;


   static TypedContent.DecodingConstructor<? extends Element_annotationParameters, Extension, RuntimeException> getDecodeClosure() {
      if (decodeClosure == null) {
         // Forwards to decode, which picks the concrete subtype from the stream.
         decodeClosure =
               new TypedContent.DecodingConstructor<Element_annotationParameters, Extension, RuntimeException>() {

                  public Element_annotationParameters newInstance(DecodingInputStream in, Extension extension)
                        throws java.io.IOException, TdomContentException {
                     return Element_annotationParameters.decode(in, extension);
                  }
               };
      }
      return decodeClosure;
   }


   // ---------- parse & lookahead (streams) ----------

   static Element_annotationParameters[] parseStar(
         SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> l) throws TdomXmlException, TdomContentException {
      ArrayList<Element_annotationParameters> buffRetval = new ArrayList<>();
      // Stops at the first event that is neither alternative, leaving it unconsumed. No match
      // gives an empty array.
      while (Element_annotationParameters.lookahead(in, extension, false))
         buffRetval.add(parse(in, extension, l));
      return buffRetval.toArray(new Element_annotationParameters[buffRetval.size()]);
   }


   static Element_annotationParameters[] parsePlus(
         SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> l) throws TdomXmlException, TdomContentException {
      ArrayList<Element_annotationParameters> buffRetval = new ArrayList<>();
      // The first item is parsed without a lookahead, so a non-matching start throws instead of
      // returning an empty array.
      do
         buffRetval.add(parse(in, extension, l));
      while (Element_annotationParameters.lookahead(in, extension, false));
      return buffRetval.toArray(new Element_annotationParameters[buffRetval.size()]);
   }


   static Element_annotationParameters parseOptional(
         SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> l) throws TdomXmlException, TdomContentException {
      // Returns null without consuming input when no alternative starts here.
      if (Element_annotationParameters.lookahead(in, extension, false))
         return parse(in, extension, l);
      else
         return null;
   }


   static boolean lookahead(SAXEventStream in, Extension extension, boolean deep) {
      // A start tag literally named annotationParameters also counts as a match, besides the
      // starts of the two alternatives.
      if (in.lookaheadStartElement("annotationParameters"))
         return true;
      if (Element_annotationSingleParameter.lookahead(in, extension, false))
         return true;
      if (Element_annotationExplicitParameters.lookahead(in, extension, false))
         return true;
      return false;
   }


   public static Element_annotationParameters parse(
         SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> l) throws TdomXmlException, TdomContentException {
      // The order of these checks decides which alternative wins when both lookaheads would match.
      if (Element_annotationSingleParameter.lookahead(in, extension, false))
         return parseAndClose(
               Element_annotationSingleParameter.parse(in, extension, l), in, false, "annotationParameters");
      if (Element_annotationExplicitParameters.lookahead(in, extension, false))
         return parseAndClose(
               Element_annotationExplicitParameters.parse(in, extension, l), in, false, "annotationParameters");
      // Neither alternative starts here, so the current stream name is reported.
      throw new TdomContentException(null, in.getNamespaceName());
   }


   // ----- semiparsing methods -----


   static Element_annotationParameters[] semiparseStar(LookaheadIterator<? extends Element> in) throws TdomContentException {
      ArrayList<Element_annotationParameters> buffRetval = new ArrayList<>();
      // Each step consumes exactly one sibling element, so the loop ends at the first non-matching
      // element or at the end of input.
      while (lookahead(in, false))
         buffRetval.add(semiparse(in));
      return buffRetval.toArray(new Element_annotationParameters[buffRetval.size()]);
   }


   static Element_annotationParameters[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TdomContentException {
      ArrayList<Element_annotationParameters> buffRetval = new ArrayList<>();
      // Guarantees at least one item, because semiparse throws when nothing matches.
      do
         buffRetval.add(semiparse(in));
      while (Element_annotationParameters.lookahead(in, false));
      return buffRetval.toArray(new Element_annotationParameters[buffRetval.size()]);
   }


   @Opt
   static Element_annotationParameters semiparseOptional(LookaheadIterator<? extends Element> in) throws TdomContentException {
      if (Element_annotationParameters.lookahead(in, false))
         return semiparse(in);
      else
         return null;
   }


   /**
    * Only the alternatives' tag indices are checked; there is no tag index for the abstract name
    * itself.
    */
   static boolean lookahead(LookaheadIterator<? extends Element> in, boolean deep) {
      if (Element_annotationSingleParameter.lookahead(in, false))
         return true;
      if (Element_annotationExplicitParameters.lookahead(in, false))
         return true;
      return false;
   }


   static Element_annotationParameters semiparse(LookaheadIterator<? extends Element> in) throws TdomContentException {
      // Delegates to the matching alternative, which consumes the element. The same
      // single-then-explicit order as stream parsing applies.
      if (Element_annotationSingleParameter.lookahead(in, false))
         return Element_annotationSingleParameter.semiparse(in);
      if (Element_annotationExplicitParameters.lookahead(in, false))
         return Element_annotationExplicitParameters.semiparse(in);
      throw new TdomContentException(null, in.lookahead(0).getName());
   }


   // ---------- Interface-level operations ----------


   public void host(Visitor visitor) {
      visitor.visit(this);
   }


   // ---------- Interface-level overloadings ----------


   static Element_annotationParameters decode(DecodingInputStream in, Extension extension)
         throws java.io.IOException, TdomContentException {
      // The int read first selects a decoding constructor from decodeTable, and that constructor
      // reads the rest of the element from the same stream.
      return (Element_annotationParameters) decodeTable.get(
            in.readInt(0)).newInstance(in, extension);
   }


   @User
   public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
      // Lists both concrete alternatives, in the same order as the parsing checks.
      return new TypedDTD.AbstractElementInfo(
            null, Element_annotationParameters.class,
            Element_annotationSingleParameter.getInterfaceInfo(),
            Element_annotationExplicitParameters.getInterfaceInfo());
   }

}
