/*
 * Acts as the shared abstract base for four concrete element kinds: numberType, enumType, ruleType
 * and type. Its static helpers let callers read "some simpleType" without knowing which kind comes
 * next. For SAX streams and lists of already built elements, a lookahead tries the four kinds in a
 * fixed order and hands the work to the first that matches. DOM and content-mapping input goes
 * through parseAbstract with parseTable instead. Binary input reads a tag index first and looks up
 * the matching decoder in decodeTable. The parse and decode closures are built on first request
 * and kept in static fields for reuse.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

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

import java.io.IOException;
import java.util.ArrayList;

/**
 * This interface type provides a common superclass for the element types of "simpleType":
 * <numberType>, <enumType>, <ruleType>, <type>.
 */
public abstract class Element_simpleType
    extends Element
    implements Visitable<Visitor> {

  /* package */ Element_simpleType(NamespaceName name) {
    super(name);
  }

  /* package */ Element_simpleType(org.w3c.dom.Element dom_elem) {
    super(dom_elem);
  }

  /**
   * This method is responsible to create the appropriate concrete element
   * for the given content.
   */
  /* package */ static Element_simpleType parse(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Pulls the single DOM element out of the content mapping and then uses the same path as the
    // DOM overload below. The cast raises ClassCastException if parseAbstract returns an element
    // that is not a simpleType variant.
    return (Element_simpleType) parseAbstract(DTD.dtd, extension, var_listener, parseTable, extractElement(var_content));
  }

  /* package */ static Element_simpleType parse(org.w3c.dom.Element var_elem, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Chooses the concrete variant through parseTable rather than the ordered lookahead chain the
    // SAX overload uses.
    return (Element_simpleType) parseAbstract(DTD.dtd, extension, var_listener, parseTable, var_elem);
  }

  /* package */ static TypedContent.ParsingConstructor<? extends Element_simpleType, Element, Extension, TDOMException> getParseClosure() {
    // Built on the first call; every later call returns the same instance from the static field.
    if (parseClosure == null) {
      // Sends both input forms back to this class's parse overloads, so generic helpers can build
      // any simpleType variant through one closure.
      parseClosure = new TypedContent.ParsingConstructor<Element_simpleType, Element, Extension, TDOMException>() {

        @Override
        public Element_simpleType newInstance(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          return parse(var_content, extension, var_listener);
        }

        @Override
        public Element_simpleType newInstance(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          // Resolves to the public SAX parse below, which picks the variant by lookahead.
          return parse(var_peekAhead, extension, var_listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Stays null until getParseClosure is first called.
   */
  private static TypedContent.ParsingConstructor<? extends Element_simpleType, Element, Extension, TDOMException> parseClosure;

  /* package */ static TypedContent.DecodingConstructor<? extends Element_simpleType, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) {
      // Lets generic decoding helpers reach decode below, which dispatches on the tag index in the
      // stream.
      decodeClosure = new TypedContent.DecodingConstructor<Element_simpleType, Extension, TDOMException>() {

        @Override
        public Element_simpleType newInstance(DecodingInputStream var_in, Extension extension) throws IOException, TDOMException {
          return decode(var_in, extension);
        }

      };
    }
    return decodeClosure;

  }

  /**
   * Stays null until getDecodeClosure is first called.
   */
  private static TypedContent.DecodingConstructor<? extends Element_simpleType, Extension, TDOMException> decodeClosure;

  /* package */ static Element_simpleType[] parseStar(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_simpleType> var_e1 = new ArrayList<Element_simpleType>();
    // Zero or more occurrences: if the first lookahead fails, an empty array is returned and
    // nothing is consumed.
    while (lookahead(var_peekAhead, extension, false)) {
      Element_simpleType var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_simpleType[var_e1.size()]);
  }

  /* package */ static Element_simpleType[] parsePlus(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_simpleType> var_e1 = new ArrayList<Element_simpleType>();
    // One or more occurrences: the first parse runs without a lookahead, so if no element is
    // present, parse throws TDOMException instead of returning an empty array.
    do {
      Element_simpleType var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    } while (lookahead(var_peekAhead, extension, false));
    return var_e1.toArray(new Element_simpleType[var_e1.size()]);
  }

  /* package */ static Element_simpleType parseOptional(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // An absent element gives null, not an exception, and leaves the stream untouched.
    boolean var_lookahead = lookahead(var_peekAhead, extension, false);
    if (var_lookahead) {
      return parse(var_peekAhead, extension, var_listener);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(SAXEventStream var_s, Extension extension, boolean var_undefined) {
    // Returns true at the first check that succeeds; later checks are not evaluated.
    if (var_s.lookaheadStartElement("simpleType")) {
      return true;
    }
    else if (Element_numberType.lookahead(var_s, extension, false)) return true;
    else if (Element_enumType.lookahead(var_s, extension, false)) return true;
    else if (Element_ruleType.lookahead(var_s, extension, false)) return true;
    else if (Element_type.lookahead(var_s, extension, false)) return true;
    else return false;
  }

  /**
   * Parses whichever concrete element comes next in the stream and
   * closes it as a simpleType.
   */
  public static Element_simpleType parse(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Uses the same order as lookahead, so if more than one variant could match, the earliest in
    // the chain wins. For example, a numberType start tag is consumed by Element_numberType.parse
    // before enumType is even tested.
    if (Element_numberType.lookahead(var_peekAhead, extension, false)) {
      Element_numberType var_space = Element_numberType.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "simpleType");
    } else if (Element_enumType.lookahead(var_peekAhead, extension, false)) {
      Element_enumType var_space = Element_enumType.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "simpleType");
    } else if (Element_ruleType.lookahead(var_peekAhead, extension, false)) {
      Element_ruleType var_space = Element_ruleType.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "simpleType");
    } else if (Element_type.lookahead(var_peekAhead, extension, false)) {
      Element_type var_space = Element_type.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "simpleType");
    } else throw new TDOMException(var_peekAhead.headToString());
  }

  /* package */ static Element_simpleType[] semiparseStar(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Works on elements already built, not on SAX events, and stops at the first element that none
    // of the four variants accepts.
    ArrayList<Element_simpleType> var_e1 = new ArrayList<Element_simpleType>();
    while (lookahead(var_content, false)) {
      Element_simpleType var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_simpleType[var_e1.size()]);
  }

  /* package */ static Element_simpleType[] semiparsePlus(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_simpleType> var_e1 = new ArrayList<Element_simpleType>();
    // At least one element is required: semiparse throws TDOMException if the first element
    // matches no variant.
    do {
      Element_simpleType var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    } while (lookahead(var_content, false));
    return var_e1.toArray(new Element_simpleType[var_e1.size()]);
  }

  /* package */ static Element_simpleType semiparseOptional(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Returns null when the next element is no variant, leaving the iterator where it was.
    boolean var_lookahead = lookahead(var_content, false);
    if (var_lookahead) {
      return semiparse(var_content);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> var_content, boolean var_undefined) {
    // Tests the four variants in the same order that semiparse uses to choose among them.
    if (Element_numberType.lookahead(var_content, false)) return true;
    else if (Element_enumType.lookahead(var_content, false)) return true;
    else if (Element_ruleType.lookahead(var_content, false)) return true;
    else if (Element_type.lookahead(var_content, false)) return true;
    else return false;
  }

  /* package */ static Element_simpleType semiparse(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Hands the iterator to the first variant whose lookahead matches, so that variant's semiparse
    // takes the element. If none matches, the exception message carries the name of the next
    // element.
    if (Element_numberType.lookahead(var_content, false)) {
      return Element_numberType.semiparse(var_content);
    } else if (Element_enumType.lookahead(var_content, false)) {
      return Element_enumType.semiparse(var_content);
    } else if (Element_ruleType.lookahead(var_content, false)) {
      return Element_ruleType.semiparse(var_content);
    } else if (Element_type.lookahead(var_content, false)) {
      return Element_type.semiparse(var_content);
    } else throw new TDOMException(var_content.lookahead(0).getName().toString());
  }

  /**
   * Java picks the overload by static type, so this calls the visitor's Element_simpleType
   * overload. A subclass that overrides host, as Element_slashTail does, reaches its own overload
   * instead.
   */
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /* package */ static Element_simpleType decode(DecodingInputStream var_s, Extension extension) throws IOException, TDOMException {
    // The stream starts with the tag index written for the concrete subtype.
    int var_tagIndex = var_s.readInt(0);
    // The decoder stored under the tag index reads the rest of this element's data, so the index
    // must match the one written when the element was encoded.
    return (Element_simpleType) decodeTable.get(var_tagIndex).newInstance(var_s, extension);
  }

  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // Describes this abstract type together with the interface info of its four concrete variants,
    // in the same order the parse chain uses.
    return new TypedDTD.AbstractElementInfo(null, Element_simpleType.class, Element_numberType.getInterfaceInfo(), Element_enumType.getInterfaceInfo(), Element_ruleType.getInterfaceInfo(), Element_type.getInterfaceInfo());
  }

}
