/*
 * Abstract base for the two element kinds primType and classType, so callers can read either
 * through one type. Parsing from a SAX stream probes primType first, then classType, delegates to
 * that class's parser and passes the result through parseAndClose. DOM and content-mapping input
 * goes through parseAbstract with parseTable. Semiparsing takes an element already built by the
 * caller from a lookahead iterator, and decoding reads a tag index and hands the rest to the
 * matching entry in decodeTable. The closure objects are built on first request and cached in
 * static fields.
 */
package eu.lorbevio.tools.lljava.tdom;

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
 * This interface type provides a common superclass for the element types of "baseType":
 * <primType>, <classType>.
 */
public abstract class Element_baseType
    extends Element
    implements Visitable<Visitor> {

  /* package */ Element_baseType(NamespaceName name) {
    // Package-private, so only classes in this package can subclass it; used when building a new
    // element from its qualified name.
    super(name);
  }

  /* package */ Element_baseType(org.w3c.dom.Element dom_elem) {
    // Wraps an existing DOM element, which is the path taken when parsing from DOM input.
    super(dom_elem);
  }

  /**
   * This method is responsible to create the appropriate concrete element
   * for the given content.
   */
  /* package */ static Element_baseType parse(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Pulls the DOM element out of the mapping first, then continues the same way as the DOM
    // overload below.
    return (Element_baseType) parseAbstract(DTD.dtd, extension, var_listener, parseTable, extractElement(var_content));
  }

  /* package */ static Element_baseType parse(org.w3c.dom.Element var_elem, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    return (Element_baseType) parseAbstract(DTD.dtd, extension, var_listener, parseTable, var_elem);
  }

  /* package */ static TypedContent.ParsingConstructor<? extends Element_baseType, Element, Extension, TDOMException> getParseClosure() {
    // Built on the first call; later calls return the same instance.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_baseType, Element, Extension, TDOMException>() {

        @Override
        public Element_baseType newInstance(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          // The call resolves to the ContentMapping overload of parse, which dispatches through
          // parseAbstract.
          return parse(var_content, extension, var_listener);
        }

        @Override
        public Element_baseType newInstance(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          // The call resolves to the SAX overload, which chooses primType or classType by
          // lookahead.
          return parse(var_peekAhead, extension, var_listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_baseType, Element, Extension, TDOMException> parseClosure;

  /* package */ static TypedContent.DecodingConstructor<? extends Element_baseType, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_baseType, Extension, TDOMException>() {

        @Override
        public Element_baseType newInstance(DecodingInputStream var_in, Extension extension) throws IOException, TDOMException {
          return decode(var_in, extension);
        }

      };
    }
    return decodeClosure;

  }

  private static TypedContent.DecodingConstructor<? extends Element_baseType, Extension, TDOMException> decodeClosure;

  /* package */ static Element_baseType[] parseStar(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_baseType> var_e1 = new ArrayList<Element_baseType>();
    // If no matching element is ahead, the loop never runs and the result is an empty array rather
    // than null.
    while (lookahead(var_peekAhead, extension, false)) {
      Element_baseType var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_baseType[var_e1.size()]);
  }

  /* package */ static Element_baseType[] parsePlus(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_baseType> var_e1 = new ArrayList<Element_baseType>();
    // Parses once before any lookahead, so a missing first element raises the TDOMException from
    // parse. With one primType followed by an unrelated element, one element is parsed, the
    // lookahead fails and the array has length 1.
    do {
      Element_baseType var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    } while (lookahead(var_peekAhead, extension, false));
    return var_e1.toArray(new Element_baseType[var_e1.size()]);
  }

  /* package */ static Element_baseType parseOptional(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Returns null instead of throwing when nothing matches, which lets callers treat the element
    // as absent.
    boolean var_lookahead = lookahead(var_peekAhead, extension, false);
    if (var_lookahead) {
      return parse(var_peekAhead, extension, var_listener);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(SAXEventStream var_s, Extension extension, boolean var_undefined) {
    // Accepts three cases: a start element literally named "baseType", or whatever either
    // subtype's lookahead accepts. The boolean argument is not used.
    if (var_s.lookaheadStartElement("baseType")) {
      return true;
    }
    else if (Element_primType.lookahead(var_s, extension, false)) return true;
    else if (Element_classType.lookahead(var_s, extension, false)) return true;
    else return false;
  }

  /**
   * Parses whichever concrete element comes next in the stream and
   * closes it as a baseType.
   */
  public static Element_baseType parse(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // primType is tried before classType and the first match wins. If neither matches, the
    // exception message is the stream head as text.
    if (Element_primType.lookahead(var_peekAhead, extension, false)) {
      Element_primType var_space = Element_primType.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "baseType");
    } else if (Element_classType.lookahead(var_peekAhead, extension, false)) {
      Element_classType var_space = Element_classType.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "baseType");
    } else throw new TDOMException(var_peekAhead.headToString());
  }

  /* package */ static Element_baseType[] semiparseStar(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_baseType> var_e1 = new ArrayList<Element_baseType>();
    while (lookahead(var_content, false)) {
      Element_baseType var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_baseType[var_e1.size()]);
  }

  /* package */ static Element_baseType[] semiparsePlus(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_baseType> var_e1 = new ArrayList<Element_baseType>();
    do {
      Element_baseType var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    } while (lookahead(var_content, false));
    return var_e1.toArray(new Element_baseType[var_e1.size()]);
  }

  /* package */ static Element_baseType semiparseOptional(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    boolean var_lookahead = lookahead(var_content, false);
    if (var_lookahead) {
      return semiparse(var_content);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> var_content, boolean var_undefined) {
    // Checks the next element's tag index against the two subtypes only, so nothing is consumed.
    if (Element_primType.lookahead(var_content, false)) return true;
    else if (Element_classType.lookahead(var_content, false)) return true;
    else return false;
  }

  /* package */ static Element_baseType semiparse(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Returns the element object taken from the iterator, not a new copy; the subtype's semiparse
    // advances the iterator.
    if (Element_primType.lookahead(var_content, false)) {
      return Element_primType.semiparse(var_content);
    } else if (Element_classType.lookahead(var_content, false)) {
      return Element_classType.semiparse(var_content);
    } else throw new TDOMException(var_content.lookahead(0).getName().toString());
  }

  /**
   * Overload resolution uses the static type Element_baseType here, so the visitor's overload for
   * the abstract type is the one called.
   */
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /* package */ static Element_baseType decode(DecodingInputStream var_s, Extension extension) throws IOException, TDOMException {
    // The stream starts with the tag index written for the concrete subtype.
    int var_tagIndex = var_s.readInt(0);
    // The concrete subtype's decoding constructor, looked up by that index, reads the rest of the
    // data from the same stream.
    return (Element_baseType) decodeTable.get(var_tagIndex).newInstance(var_s, extension);
  }

  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // The name is null because the abstract type has no tag of its own. The info lists both
    // concrete subtypes as its alternatives.
    return new TypedDTD.AbstractElementInfo(null, Element_baseType.class, Element_primType.getInterfaceInfo(), Element_classType.getInterfaceInfo());
  }

}
