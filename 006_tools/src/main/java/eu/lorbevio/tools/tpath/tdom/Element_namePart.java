/*
 * Models the abstract namePart choice, whose concrete forms are the ncname and star elements. SAX
 * input and sequences of built elements are resolved by asking ncname first and star second, and
 * delegating to whichever matches. DOM elements and content mappings are dispatched through the
 * inherited parseTable, and binary input through decodeTable. Repetition helpers (star, plus,
 * optional) loop over the single-item methods, and cached closures let generic parsing and
 * decoding code construct this type.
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
 * Abstract with package-private constructors, so any instance is an ncname, star or another
 * subclass in this package.
 */
public abstract class Element_namePart extends Element implements Visitable<Visitor> {
   /**
    * Both constructors forward to Element, one for a fresh node named by namespace name and one
    * for a node backed by a DOM element.
    */
   Element_namePart(NamespaceName name) {
      super(name);
   }

   Element_namePart(org.w3c.dom.Element element) {
      super(element);
   }

   /**
    * The mapping's element is extracted first, then parseAbstract looks up the concrete class in
    * parseTable against DTD.dtd; a result of another type fails the cast with ClassCastException.
    */
   static Element_namePart parse(ContentMapping map, Extension factory, TypedNode.ParseListener<Element> listener)
                                                                                                         throws TdomContentException {
      return (Element_namePart)parseAbstract(DTD.dtd, factory, listener, parseTable, extractElement(map));
   }

   /**
    * Same table-driven dispatch, applied directly to a DOM element.
    */
   static Element_namePart parse(org.w3c.dom.Element dom, Extension factory, TypedNode.ParseListener<Element> listener)
                                                                                                              throws TdomContentException {
      return (Element_namePart)parseAbstract(DTD.dtd, factory, listener, parseTable, dom);
   }

   /**
    * Created on the first getParseClosure call and kept for all later calls.
    */
   private static TypedContent.ParsingConstructor<? extends Element_namePart, Element, Extension, RuntimeException> parseClosure;

   /**
    * Wraps the mapping and SAX parse overloads in one ParsingConstructor object, whose methods
    * just forward, so callers holding only that interface can build a namePart.
    */
   static TypedContent.ParsingConstructor<? extends Element_namePart, Element, Extension, RuntimeException> getParseClosure() {
      if (parseClosure == null) {
         parseClosure =
               new TypedContent.ParsingConstructor<Element_namePart, Element, Extension, RuntimeException>() {
                  @Override
                  public Element_namePart newInstance(ContentMapping map, Extension factory,
                                                      final TypedNode.ParseListener<Element> listener)
                                                                                                      throws TdomContentException {
                     return parse(map,
                                  factory,
                                  listener);
                  }

                  @Override
                  public Element_namePart newInstance(SAXEventStream in, Extension factory,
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
    * Lazily created holder for the adapter that forwards to decode.
    */
   private static TypedContent.DecodingConstructor<? extends Element_namePart, Extension, RuntimeException> decodeClosure;

   static TypedContent.DecodingConstructor<? extends Element_namePart, Extension, RuntimeException> getDecodeClosure() {
      if (decodeClosure == null) {
         decodeClosure =
               new TypedContent.DecodingConstructor<Element_namePart, Extension, RuntimeException>() {
                  @Override
                  public Element_namePart newInstance(DecodingInputStream in, Extension factory)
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
    * Collects names while lookahead matches, so a stream whose head is neither alternative gives
    * an empty array; for example, ncname, star, then an unrelated element gives length 2.
    */
   static Element_namePart[] parseStar(SAXEventStream in, Extension factory, TypedNode.ParseListener<Element> listener)
                                                                                                             throws TdomXmlException,
                                                                                                                    TdomContentException {
      List<Element_namePart> vec = new ArrayList<Element_namePart>();
      while (lookahead(in, factory, false)) {
         vec.add(parse(in,
                       factory,
                       listener));
      }
      return vec.toArray(new Element_namePart[vec.size()]);
   }

   /**
    * Requires at least one: the first parse is called unconditionally and throws a
    * RuntimeException with in.headToString() if neither ncname nor star is at the head.
    */
   static Element_namePart[] parsePlus(SAXEventStream in, Extension factory, TypedNode.ParseListener<Element> listener)
                                                                                                             throws TdomXmlException,
                                                                                                                    TdomContentException {
      List<Element_namePart> vec = new ArrayList<Element_namePart>();
      do {
         vec.add(parse(in,
                       factory,
                       listener));
      }
      while (lookahead(in, factory, false));
      return vec.toArray(new Element_namePart[vec.size()]);
   }

   /**
    * Gives null instead of parsing when the head is neither alternative.
    */
   static Element_namePart parseOptional(SAXEventStream in, Extension factory, TypedNode.ParseListener<Element> listener)
                                                                                                                throws TdomXmlException,
                                                                                                                       TdomContentException {
      Element_namePart ret;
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
    * Succeeds on a start tag named namePart, or when ncname or star reports a match, checked in
    * that order; alternatives are always probed with strict set to false.
    */
   static boolean lookahead(SAXEventStream in, Extension factory, boolean strict) {
      if (in.lookaheadStartElement("namePart")) {
         return true;
      }

      if (Element_ncname.lookahead(in,
                                   factory,
                                   false)) {
         return true;
      }

      if (Element_star.lookahead(in,
                                 factory,
                                 false)) {
         return true;
      }

      return false;
   }

   /**
    * ncname is tried before star, and the parsed child is passed to parseAndClose with the name
    * namePart; for example, a star head fails the ncname probe and goes to Element_star.parse.
    * Anything else throws a RuntimeException describing the stream head.
    */
   public static Element_namePart parse(SAXEventStream in, Extension factory, TypedNode.ParseListener<Element> listener)
                                                                                                              throws TdomXmlException,
                                                                                                                     TdomContentException {
      final boolean is_closed = false;

      if (Element_ncname.lookahead(in,
                                   factory,
                                   false)) {
         return parseAndClose(Element_ncname.parse(in,
                                                   factory,
                                                   listener),
                              in,
                              is_closed,
                              "namePart");
      }

      if (Element_star.lookahead(in,
                                 factory,
                                 false)) {
         return parseAndClose(Element_star.parse(in,
                                                 factory,
                                                 listener),
                              in,
                              is_closed,
                              "namePart");
      }

      throw new RuntimeException(in.headToString());
   }

   /**
    * Works on built elements: gathers zero or more matches, and stops at the first element that
    * neither alternative accepts.
    */
   static Element_namePart[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> input)
                                                                                              throws TdomContentException {
      List<Element_namePart> vec = new ArrayList<Element_namePart>();
      while (lookahead(input, false)) {
         vec.add(semiparse(input));
      }
      return vec.toArray(new Element_namePart[vec.size()]);
   }

   /**
    * The unguarded first semiparse means an empty match throws a RuntimeException naming the
    * offending element.
    */
   static Element_namePart[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> input)
                                                                                               throws TdomContentException {
      List<Element_namePart> vec = new ArrayList<Element_namePart>();
      do {
         vec.add(semiparse(input));
      }
      while (lookahead(input, false));
      return vec.toArray(new Element_namePart[vec.size()]);
   }

   /**
    * Null marks that the next element is neither an ncname nor a star.
    */
   @Opt
   static Element_namePart semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> input)
                                                                                                throws TdomContentException {
      Element_namePart ret;
      if (lookahead(input, false)) {
         ret = semiparse(input);
      }
      else {
         ret = null;
      }
      return ret;
   }

   /**
    * Only the two alternatives are asked here; an element named namePart is not recognised on this
    * path.
    */
   static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> input, boolean strict) {
      if (Element_ncname.lookahead(input, false)) {
         return true;
      }
      if (Element_star.lookahead(input, false)) {
         return true;
      }

      return false;
   }

   /**
    * ncname wins over star when both would match, because it is checked first; if neither matches,
    * the RuntimeException carries the name of the element at position 0.
    */
   static Element_namePart semiparse(Iterators.MultipleLookaheadIterator<? extends Element> input)
                                                                                         throws TdomContentException {
      if (Element_ncname.lookahead(input, false)) {
         return Element_ncname.semiparse(input);
      }
      if (Element_star.lookahead(input, false)) {
         return Element_star.semiparse(input);
      }
      throw new RuntimeException(input.lookahead(0).getName().toString());
   }

   /**
    * Overload resolution is static, so this calls the visit method declared for Element_namePart.
    */
   @Override
   public void host(Visitor visitor) {
      visitor.visit(this);
   }

   /**
    * The int read first selects the DecodingConstructor in decodeTable, which then builds the
    * element from the same stream and factory.
    */
   static Element_namePart decode(DecodingInputStream in, Extension factory) throws IOException,
                                                                                             TdomContentException {
      return (Element_namePart)decodeTable.get(in.readInt(0)).newInstance(in,
                                                        factory);
   }

   /**
    * Returns new metadata on each call, listing ncname's and star's interface infos in lookahead
    * order.
    */
   @Undocumented
   public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
      return new TypedDTD.AbstractElementInfo(null, Element_namePart.class, Element_ncname.getInterfaceInfo(),

            Element_star.getInterfaceInfo());
   }
}
