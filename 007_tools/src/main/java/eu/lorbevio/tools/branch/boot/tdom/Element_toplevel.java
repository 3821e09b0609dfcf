/*
 * Wraps the module element as the one kind of "toplevel" element, so code that expects a toplevel
 * goes through this type. From a SAX stream, a module is parsed when its lookahead matches and is
 * then closed under the name "toplevel". From already built elements, semiparse hands off to the
 * module's semiparse. DOM and ContentMapping input use the inherited parseTable, and binary input
 * uses decodeTable, chosen by a leading tag index. The Star, Plus and Optional helpers read
 * several toplevel elements, at least one, or at most one.
 */
package eu.lorbevio.tools.branch.boot.tdom;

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
 * This interface type provides a common superclass for the element types of "toplevel":
 * <module>.
 */
public abstract class Element_toplevel
    extends Element
    implements Visitable<Visitor> {

  /* package */ Element_toplevel(NamespaceName name) {
    super(name);
  }

  /* package */ Element_toplevel(org.w3c.dom.Element dom_elem) {
    super(dom_elem);
  }

  /**
   * This method is responsible to create the appropriate concrete element
   * for the given content.
   */
  /* package */ static Element_toplevel parse(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Extracts the element and lets parseAbstract find its class through parseTable. The cast
    // throws ClassCastException for a result that is not a toplevel element.
    return (Element_toplevel) parseAbstract(DTD.dtd, extension, var_listener, parseTable, extractElement(var_content));
  }

  /* package */ static Element_toplevel parse(org.w3c.dom.Element var_elem, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Takes the same path as the ContentMapping overload, starting from a DOM element.
    return (Element_toplevel) parseAbstract(DTD.dtd, extension, var_listener, parseTable, var_elem);
  }

  /* package */ static TypedContent.ParsingConstructor<? extends Element_toplevel, Element, Extension, TDOMException> getParseClosure() {
    // Created on the first call and reused from parseClosure afterwards. Each newInstance simply
    // calls the parse overload for its kind of input.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_toplevel, Element, Extension, TDOMException>() {

        @Override
        public Element_toplevel newInstance(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          return parse(var_content, extension, var_listener);
        }

        @Override
        public Element_toplevel newInstance(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          return parse(var_peekAhead, extension, var_listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Holds the cached closure for getParseClosure; it is null before the first call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_toplevel, Element, Extension, TDOMException> parseClosure;

  /* package */ static TypedContent.DecodingConstructor<? extends Element_toplevel, Extension, TDOMException> getDecodeClosure() {
    // Uses the same lazy caching, here wrapping decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_toplevel, Extension, TDOMException>() {

        @Override
        public Element_toplevel newInstance(DecodingInputStream var_in, Extension extension) throws IOException, TDOMException {
          return decode(var_in, extension);
        }

      };
    }
    return decodeClosure;

  }

  /**
   * Holds the cached closure for getDecodeClosure; it is null before the first call.
   */
  private static TypedContent.DecodingConstructor<? extends Element_toplevel, Extension, TDOMException> decodeClosure;

  /* package */ static Element_toplevel[] parseStar(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Keeps parsing while lookahead holds, and returns an empty array when the stream does not
    // start with a toplevel element.
    ArrayList<Element_toplevel> var_e1 = new ArrayList<Element_toplevel>();
    while (lookahead(var_peekAhead, extension, false)) {
      Element_toplevel var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_toplevel[var_e1.size()]);
  }

  /* package */ static Element_toplevel[] parsePlus(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_toplevel> var_e1 = new ArrayList<Element_toplevel>();
    // At least one element is required. The first parse runs without a check, so a non-matching
    // stream throws TDOMException from parse.
    do {
      Element_toplevel var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    } while (lookahead(var_peekAhead, extension, false));
    return var_e1.toArray(new Element_toplevel[var_e1.size()]);
  }

  /* package */ static Element_toplevel parseOptional(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Returns null when no toplevel element is next.
    boolean var_lookahead = lookahead(var_peekAhead, extension, false);
    if (var_lookahead) {
      return parse(var_peekAhead, extension, var_listener);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(SAXEventStream var_s, Extension extension, boolean var_undefined) {
    // True for a start element named "toplevel" or for one the module lookahead accepts.
    if (var_s.lookaheadStartElement("toplevel")) {
      return true;
    }
    else if (Element_module.lookahead(var_s, extension, false)) return true;
    else return false;
  }

  /**
   * Parses whichever concrete element comes next in the stream and
   * closes it as a toplevel.
   */
  public static Element_toplevel parse(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Module is the only kind checked, so this either parses a module and closes it under
    // "toplevel" with parseAndClose, or throws with the stream's headToString() text.
    if (Element_module.lookahead(var_peekAhead, extension, false)) {
      Element_module var_space = Element_module.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "toplevel");
    } else throw new TDOMException(var_peekAhead.headToString());
  }

  /* package */ static Element_toplevel[] semiparseStar(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Reads zero or more from built elements, stopping at the first element that is not a module.
    ArrayList<Element_toplevel> var_e1 = new ArrayList<Element_toplevel>();
    while (lookahead(var_content, false)) {
      Element_toplevel var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_toplevel[var_e1.size()]);
  }

  /* package */ static Element_toplevel[] semiparsePlus(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_toplevel> var_e1 = new ArrayList<Element_toplevel>();
    // The first semiparse is unguarded, so a first element that is not a module throws rather than
    // giving an empty array.
    do {
      Element_toplevel var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    } while (lookahead(var_content, false));
    return var_e1.toArray(new Element_toplevel[var_e1.size()]);
  }

  /* package */ static Element_toplevel semiparseOptional(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Returns null when the next element is not a module.
    boolean var_lookahead = lookahead(var_content, false);
    if (var_lookahead) {
      return semiparse(var_content);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> var_content, boolean var_undefined) {
    // Delegates entirely to the module lookahead; the name "toplevel" itself is not tested here.
    if (Element_module.lookahead(var_content, false)) return true;
    else return false;
  }

  /* package */ static Element_toplevel semiparse(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Hands the iterator to the module's semiparse, or throws with the name of the element at
    // position 0.
    if (Element_module.lookahead(var_content, false)) {
      return Element_module.semiparse(var_content);
    } else throw new TDOMException(var_content.lookahead(0).getName().toString());
  }

  /**
   * The visit overload is fixed at compile time by the static type Element_toplevel, so the
   * visitor's toplevel overload is called.
   */
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /* package */ static Element_toplevel decode(DecodingInputStream var_s, Extension extension) throws IOException, TDOMException {
    // The stream starts with the tag index written for the concrete subtype.
    int var_tagIndex = var_s.readInt(0);
    // Looks up the constructor stored at the tag index in decodeTable and passes it the same
    // stream. The cast throws ClassCastException if that constructor does not produce a toplevel
    // element.
    return (Element_toplevel) decodeTable.get(var_tagIndex).newInstance(var_s, extension);
  }

  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // Builds a new info object on each call, holding this class and the module's interface info as
    // its only concrete kind.
    return new TypedDTD.AbstractElementInfo(null, Element_toplevel.class, Element_module.getInterfaceInfo());
  }

}
