/*
 * Groups the three modifier element classes (star, plus and optional) under one abstract type and
 * sends each parse, lookahead, semiparse and decode request to whichever concrete class matches
 * the input. The SAX-based methods peek at the next start tag. The semiparse methods inspect
 * elements that are already built, through a LookaheadIterator. Decoding picks the subclass from a
 * tag index read from the binary stream. The star, plus and optional helpers wrap the
 * single-element routines to read zero or more, one or more, or at most one modifier in a row. The
 * parse and decode closures are built on first use and cached in static fields.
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
 * This interface type provides a common superclass for the element types of "modifier":
 * <star>, <plus>, <optional>.
 */
public abstract class Element_modifier
    extends Element
    implements Visitable<Visitor> {

  /* package */ Element_modifier(NamespaceName name) {
    super(name);
  }

  /* package */ Element_modifier(org.w3c.dom.Element dom_elem) {
    super(dom_elem);
  }

  /**
   * This method is responsible to create the appropriate concrete element
   * for the given content.
   */
  /* package */ static Element_modifier parse(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Passes the shared DTD, this type's parseTable and the DOM element taken from the content
    // mapping to parseAbstract, then casts the result to the modifier type.
    return (Element_modifier) parseAbstract(DTD.dtd, extension, var_listener, parseTable, extractElement(var_content));
  }

  /* package */ static Element_modifier parse(org.w3c.dom.Element var_elem, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    return (Element_modifier) parseAbstract(DTD.dtd, extension, var_listener, parseTable, var_elem);
  }

  /* package */ static TypedContent.ParsingConstructor<? extends Element_modifier, Element, Extension, TDOMException> getParseClosure() {
    // Built on the first call and kept in parseClosure, so later calls return the same object.
    // Both newInstance variants forward to this class's static parse overloads, where the concrete
    // subtype is chosen.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_modifier, Element, Extension, TDOMException>() {

        @Override
        public Element_modifier newInstance(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          return parse(var_content, extension, var_listener);
        }

        @Override
        public Element_modifier newInstance(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          return parse(var_peekAhead, extension, var_listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_modifier, Element, Extension, TDOMException> parseClosure;

  /* package */ static TypedContent.DecodingConstructor<? extends Element_modifier, Extension, TDOMException> getDecodeClosure() {
    // Cached like parseClosure; the closure forwards to decode, which chooses the subclass from
    // the tag index in the stream.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_modifier, Extension, TDOMException>() {

        @Override
        public Element_modifier newInstance(DecodingInputStream var_in, Extension extension) throws IOException, TDOMException {
          return decode(var_in, extension);
        }

      };
    }
    return decodeClosure;

  }

  private static TypedContent.DecodingConstructor<? extends Element_modifier, Extension, TDOMException> decodeClosure;

  /* package */ static Element_modifier[] parseStar(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_modifier> var_e1 = new ArrayList<Element_modifier>();
    // Zero matches is allowed: if the head is not a modifier, the loop never runs and an empty
    // array is returned.
    while (lookahead(var_peekAhead, extension, false)) {
      Element_modifier var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_modifier[var_e1.size()]);
  }

  /* package */ static Element_modifier[] parsePlus(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_modifier> var_e1 = new ArrayList<Element_modifier>();
    // The first element is parsed without a lookahead test, so at least one modifier is required.
    // If none is present, parse throws a TDOMException carrying the stream head.
    do {
      Element_modifier var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    } while (lookahead(var_peekAhead, extension, false));
    return var_e1.toArray(new Element_modifier[var_e1.size()]);
  }

  /* package */ static Element_modifier parseOptional(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Returns null, not an empty value, when the head is not a modifier, so callers must treat
    // null as absent.
    boolean var_lookahead = lookahead(var_peekAhead, extension, false);
    if (var_lookahead) {
      return parse(var_peekAhead, extension, var_listener);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(SAXEventStream var_s, Extension extension, boolean var_undefined) {
    // True if the next start tag is named "modifier" itself or if any of the three concrete
    // lookaheads accepts it. The boolean argument is never read.
    if (var_s.lookaheadStartElement("modifier")) {
      return true;
    }
    else if (Element_star.lookahead(var_s, extension, false)) return true;
    else if (Element_plus.lookahead(var_s, extension, false)) return true;
    else if (Element_optional.lookahead(var_s, extension, false)) return true;
    else return false;
  }

  /**
   * Parses whichever concrete element comes next in the stream and
   * closes it as a modifier.
   */
  public static Element_modifier parse(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Tries star, then plus, then optional. The first whose lookahead matches parses its element,
    // and parseAndClose turns it into the returned modifier. If none matches, the exception
    // message is the stream head's text.
    if (Element_star.lookahead(var_peekAhead, extension, false)) {
      Element_star var_space = Element_star.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_plus.lookahead(var_peekAhead, extension, false)) {
      Element_plus var_space = Element_plus.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_optional.lookahead(var_peekAhead, extension, false)) {
      Element_optional var_space = Element_optional.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else throw new TDOMException(var_peekAhead.headToString());
  }

  /* package */ static Element_modifier[] semiparseStar(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_modifier> var_e1 = new ArrayList<Element_modifier>();
    while (lookahead(var_content, false)) {
      Element_modifier var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_modifier[var_e1.size()]);
  }

  /* package */ static Element_modifier[] semiparsePlus(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_modifier> var_e1 = new ArrayList<Element_modifier>();
    // Mirrors parsePlus over elements that are already built: the first semiparse runs without a
    // test, so an iterator without a modifier at its head fails.
    do {
      Element_modifier var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    } while (lookahead(var_content, false));
    return var_e1.toArray(new Element_modifier[var_e1.size()]);
  }

  /* package */ static Element_modifier semiparseOptional(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    boolean var_lookahead = lookahead(var_content, false);
    if (var_lookahead) {
      return semiparse(var_content);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> var_content, boolean var_undefined) {
    // Unlike the SAX variant, there is no check for a generic "modifier" name; only the three
    // concrete lookaheads decide.
    if (Element_star.lookahead(var_content, false)) return true;
    else if (Element_plus.lookahead(var_content, false)) return true;
    else if (Element_optional.lookahead(var_content, false)) return true;
    else return false;
  }

  /* package */ static Element_modifier semiparse(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Each concrete semiparse consumes the head element it accepted. The fallback exception
    // message is the head element's name.
    if (Element_star.lookahead(var_content, false)) {
      return Element_star.semiparse(var_content);
    } else if (Element_plus.lookahead(var_content, false)) {
      return Element_plus.semiparse(var_content);
    } else if (Element_optional.lookahead(var_content, false)) {
      return Element_optional.semiparse(var_content);
    } else throw new TDOMException(var_content.lookahead(0).getName().toString());
  }

  public void host(Visitor visitor) {
    // Double dispatch: the visitor overload taking an Element_modifier is selected.
    visitor.visit(this);
  }

  /* package */ static Element_modifier decode(DecodingInputStream var_s, Extension extension) throws IOException, TDOMException {
    // The stream starts with the tag index written for the concrete subtype.
    int var_tagIndex = var_s.readInt(0);
    // The index read here is the key into decodeTable, and the constructor found there reads the
    // rest of the encoding.
    return (Element_modifier) decodeTable.get(var_tagIndex).newInstance(var_s, extension);
  }

  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // No element name is passed, only this class and the interface infos of star, plus and
    // optional.
    return new TypedDTD.AbstractElementInfo(null, Element_modifier.class, Element_star.getInterfaceInfo(), Element_plus.getInterfaceInfo(), Element_optional.getInterfaceInfo());
  }

}
