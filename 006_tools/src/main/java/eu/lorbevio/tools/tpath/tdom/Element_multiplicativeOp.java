/*
 * Models the abstract multiplicativeOp choice, whose concrete forms are the multOp, modOp and
 * divOp elements. SAX input and already-built element sequences are routed by probing each
 * alternative's lookahead in a fixed order and delegating to the first that matches. DOM elements
 * and content mappings go through the inherited parseTable, and binary input goes through
 * decodeTable. The star, plus and optional variants wrap the single-item entry points in a
 * lookahead loop. Two lazily created static closures expose parse and decode to generic callers,
 * and getInterfaceInfo lists the three alternatives for the DTD model.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Being abstract with package-private constructors, every instance is a subclass created inside
 * this package.
 */
public abstract class Element_multiplicativeOp extends Element implements Visitable<Visitor> {
   /**
    * Both constructors only forward to Element, one for a node built from a namespace name and one
    * for a node backed by an existing DOM element.
    */
   Element_multiplicativeOp(NamespaceName name) {
      super(name);
   }

   Element_multiplicativeOp(org.w3c.dom.Element element) {
      super(element);
   }

   /**
    * extractElement pulls the element out of the mapping, then parseAbstract chooses the concrete
    * class through parseTable and the shared DTD; the cast throws ClassCastException if the built
    * node is not a subclass of this type.
    */
   static Element_multiplicativeOp parse(ContentMapping map, Extension factory, TypedNode.ParseListener<Element> listener)
                                                                                                                 throws TdomContentException {
      return (Element_multiplicativeOp)parseAbstract(DTD.dtd,
                                                     factory,
                                                     listener,
                                                     parseTable,
                                                     extractElement(map));
   }

   /**
    * Same dispatch as the mapping overload but starting from a DOM element, so no extraction step
    * is needed.
    */
   static Element_multiplicativeOp parse(org.w3c.dom.Element dom, Extension factory, TypedNode.ParseListener<Element> listener)
                                                                                                                      throws TdomContentException {
      return (Element_multiplicativeOp)parseAbstract(DTD.dtd, factory, listener, parseTable, dom);
   }

   /**
    * Filled on the first getParseClosure call and never reset, so later callers share that
    * instance.
    */
   private static TypedContent.ParsingConstructor<? extends Element_multiplicativeOp, Element, Extension, RuntimeException> parseClosure;

   /**
    * Adapts the static parse overloads to the ParsingConstructor interface, so generic code can
    * build this abstract type without knowing its alternatives.
    */
   static TypedContent.ParsingConstructor<? extends Element_multiplicativeOp, Element, Extension, RuntimeException> getParseClosure() {
      if (parseClosure == null) {
         parseClosure =
               new TypedContent.ParsingConstructor<Element_multiplicativeOp, Element, Extension, RuntimeException>() {
                  @Override
                  public Element_multiplicativeOp newInstance(ContentMapping map, Extension factory,
                                                              final TypedNode.ParseListener<Element> listener)
                                                                                                    throws TdomContentException {
                     return parse(map,
                                  factory,
                                  listener);
                  }

                  @Override
                  public Element_multiplicativeOp newInstance(SAXEventStream in, Extension factory,
                                                              final TypedNode.ParseListener<Element> listener)
                                                                                                    throws TdomXmlException,
                                                                                                             TdomContentException {
                     return parse(in,
                                  factory,
                                  listener);
                  }
               };
      }
      return parseClosure;
   }

   /**
    * Filled lazily by getDecodeClosure, in the same way as parseClosure.
    */
   private static TypedContent.DecodingConstructor<? extends Element_multiplicativeOp, Extension, RuntimeException> decodeClosure;

   static TypedContent.DecodingConstructor<? extends Element_multiplicativeOp, Extension, RuntimeException> getDecodeClosure() {
      if (decodeClosure == null) {
         decodeClosure =
               new TypedContent.DecodingConstructor<Element_multiplicativeOp, Extension, RuntimeException>() {
                  @Override
                  public Element_multiplicativeOp newInstance(DecodingInputStream in, Extension factory)
                                                                                                        throws IOException,
                                                                                                                 TdomContentException {
                     return decode(in,
                                   factory);
                  }
               };
      }

      return decodeClosure;
   }

   /**
    * Zero or more: loops while lookahead matches, so a head matching nothing yields an empty
    * array; for example, two modOp elements followed by some other element give an array of length
    * 2.
    */
   static Element_multiplicativeOp[] parseStar(SAXEventStream in, Extension factory,
                                               TypedNode.ParseListener<Element> listener) throws TdomXmlException,
                                                                                      TdomContentException {
      List<Element_multiplicativeOp> vec = new ArrayList<Element_multiplicativeOp>();
      while (lookahead(in, factory, false)) {
         vec.add(parse(in,
                       factory,
                       listener));
      }
      return vec.toArray(new Element_multiplicativeOp[vec.size()]);
   }

   /**
    * One or more: the first parse runs without a lookahead check, so a head matching no
    * alternative makes parse throw a RuntimeException carrying in.headToString() instead of
    * returning an empty array.
    */
   static Element_multiplicativeOp[] parsePlus(SAXEventStream in, Extension factory,
                                               TypedNode.ParseListener<Element> listener) throws TdomXmlException,
                                                                                      TdomContentException {
      List<Element_multiplicativeOp> vec = new ArrayList<Element_multiplicativeOp>();
      do {
         vec.add(parse(in,
                       factory,
                       listener));
      }
      while (lookahead(in, factory, false));
      return vec.toArray(new Element_multiplicativeOp[vec.size()]);
   }

   /**
    * Returns null, without calling parse, when the head matches no alternative.
    */
   static Element_multiplicativeOp parseOptional(SAXEventStream in, Extension factory,
                                                 TypedNode.ParseListener<Element> listener) throws TdomXmlException,
                                                                                         TdomContentException {
      Element_multiplicativeOp ret;
      if (lookahead(in, factory, false)) {
         ret = parse(in,
                     factory,
                     listener);
      }
      else {
         ret = null;
      }
      return ret;
   }

   /**
    * Checks run in the order: own start tag, multOp, modOp, divOp, and stop at the first hit; each
    * alternative is probed with strict set to false.
    */
   static boolean lookahead(SAXEventStream in, Extension factory, boolean strict) {
      if (in.lookaheadStartElement("multiplicativeOp")) {
         return true;
      }

      if (Element_multOp.lookahead(in,
                                   factory,
                                   false)) {
         return true;
      }

      if (Element_modOp.lookahead(in,
                                  factory,
                                  false)) {
         return true;
      }

      if (Element_divOp.lookahead(in,
                                  factory,
                                  false)) {
         return true;
      }

      return false;
   }

   /**
    * The first alternative whose lookahead matches is parsed, and its result is passed to
    * parseAndClose with the abstract name; for example, a divOp head fails the multOp and modOp
    * probes and reaches Element_divOp.parse. A head matching none throws a RuntimeException whose
    * message is in.headToString().
    */
   public static Element_multiplicativeOp parse(SAXEventStream in, Extension factory,
                                                 TypedNode.ParseListener<Element> listener) throws TdomXmlException,
                                                                                         TdomContentException {
      final boolean is_closed = false;

      if (Element_multOp.lookahead(in,
                                   factory,
                                   false)) {
         return parseAndClose(Element_multOp.parse(in,
                                                   factory,
                                                   listener),
                              in,
                              is_closed,
                              "multiplicativeOp");
      }

      if (Element_modOp.lookahead(in,
                                  factory,
                                  false)) {
         return parseAndClose(Element_modOp.parse(in,
                                                  factory,
                                                  listener),
                              in,
                              is_closed,
                              "multiplicativeOp");
      }

      if (Element_divOp.lookahead(in,
                                  factory,
                                  false)) {
         return parseAndClose(Element_divOp.parse(in,
                                                  factory,
                                                  listener),
                              in,
                              is_closed,
                              "multiplicativeOp");
      }

      throw new RuntimeException(in.headToString());
   }

   /**
    * Semiparse variants consume elements that are already built rather than SAX events; this one
    * collects zero or more and returns an empty array when the first element matches none.
    */
   static Element_multiplicativeOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> input)
                                                                                                      throws TdomContentException {
      List<Element_multiplicativeOp> vec = new ArrayList<Element_multiplicativeOp>();
      while (lookahead(input, false)) {
         vec.add(semiparse(input));
      }
      return vec.toArray(new Element_multiplicativeOp[vec.size()]);
   }

   /**
    * The first semiparse call is unguarded, so an unmatched first element throws a
    * RuntimeException naming that element.
    */
   static Element_multiplicativeOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> input)
                                                                                                       throws TdomContentException {
      List<Element_multiplicativeOp> vec = new ArrayList<Element_multiplicativeOp>();
      do {
         vec.add(semiparse(input));
      }
      while (lookahead(input, false));
      return vec.toArray(new Element_multiplicativeOp[vec.size()]);
   }

   /**
    * Null means the next element is not one of the three alternatives.
    */
   @Opt
   static Element_multiplicativeOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> input)
                                                                                                        throws TdomContentException {
      Element_multiplicativeOp ret;
      if (lookahead(input, false)) {
         ret = semiparse(input);
      }
      else {
         ret = null;
      }
      return ret;
   }

   /**
    * Unlike the SAX lookahead, there is no check for an element named multiplicativeOp; only the
    * alternatives are asked, in turn.
    */
   static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> input, boolean strict) {
      if (Element_multOp.lookahead(input, false)) {
         return true;
      }
      if (Element_modOp.lookahead(input, false)) {
         return true;
      }
      if (Element_divOp.lookahead(input, false)) {
         return true;
      }

      return false;
   }

   /**
    * Delegates to the first alternative whose lookahead matches, in the order multOp, modOp,
    * divOp; otherwise it throws a RuntimeException carrying the name of the element at lookahead
    * position 0.
    */
   static Element_multiplicativeOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> input)
                                                                                                 throws TdomContentException {
      if (Element_multOp.lookahead(input, false)) {
         return Element_multOp.semiparse(input);
      }
      if (Element_modOp.lookahead(input, false)) {
         return Element_modOp.semiparse(input);
      }
      if (Element_divOp.lookahead(input, false)) {
         return Element_divOp.semiparse(input);
      }
      throw new RuntimeException(input.lookahead(0).getName().toString());
   }

   /**
    * Java picks the visit overload at compile time, so this resolves to the one taking the static
    * type Element_multiplicativeOp.
    */
   @Override
   public void host(Visitor visitor) {
      visitor.visit(this);
   }

   /**
    * Reads an int from the stream and uses it as the key into decodeTable; the constructor stored
    * there receives the stream and factory, and its result is cast to this type.
    */
   static Element_multiplicativeOp decode(DecodingInputStream in, Extension factory) throws IOException,
                                                                                                   TdomContentException {
      return (Element_multiplicativeOp)decodeTable.get(in.readInt(0)).newInstance(in,
                                                        factory);
   }

   /**
    * Builds new metadata on each call, listing the alternatives' interface infos in the same order
    * the parsers try them.
    */
   @Undocumented
   public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
      return new TypedDTD.AbstractElementInfo(null, Element_multiplicativeOp.class, Element_multOp.getInterfaceInfo(),

            Element_modOp.getInterfaceInfo(),

            Element_divOp.getInterfaceInfo());
   }
}
