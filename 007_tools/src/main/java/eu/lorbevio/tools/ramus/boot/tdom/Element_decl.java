/*
 * Abstract supertype for the five alternatives that may stand where a decl is expected: startDecl,
 * tokenDecl, ruleDef, enumDef and importDecl. Its static methods pick the concrete alternative
 * from whichever input is at hand: a SAX event stream, a DOM element or content mapping, an
 * iterator over already-built elements, or a binary decoding stream. The star, plus and optional
 * helpers repeat that dispatch, using the combined lookahead to decide whether another decl
 * follows. Parse and decode closures are built on first request and cached in static fields, so
 * generic content code can create decls without naming a concrete subtype.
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
 * This interface type provides a common superclass for various subelement
 * types. It is needed as supertype of those element types.
 */
public abstract class Element_decl
    extends Element
    implements Visitable<Visitor> {

  /* package */ Element_decl(NamespaceName name) {
    super(name);
  }

  /* package */ Element_decl(org.w3c.dom.Element dom_elem) {
    super(dom_elem);
  }

  /**
   * This method is responsible to create the appropriate concrete element
   * for the given content.
   * 
   * @param var_content
   * @param extension
   * @param var_listener
   * @throws TDOMException
   */
  /* package */ static Element_decl parse(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // The DOM element is pulled out of the mapping and resolved through the shared parseTable. The
    // cast requires that parseAbstract build an Element_decl subtype, or a ClassCastException
    // follows.
    return (Element_decl) parseAbstract(DTD.dtd, extension, var_listener, parseTable, extractElement(var_content));
  }

  /* package */ static Element_decl parse(org.w3c.dom.Element var_elem, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Same resolution as the ContentMapping variant, but the DOM element is already at hand, so no
    // extraction step is needed.
    return (Element_decl) parseAbstract(DTD.dtd, extension, var_listener, parseTable, var_elem);
  }

  /* package */ static TypedContent.ParsingConstructor<? extends Element_decl, Element, Extension, TDOMException> getParseClosure() {
    // The closure is created on the first call and the same instance is returned on every later
    // call.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_decl, Element, Extension, TDOMException>() {

        @Override
        public Element_decl newInstance(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          // Overload resolution sends this call to the ContentMapping parse, which goes through
          // parseAbstract.
          return parse(var_content, extension, var_listener);
        }

        @Override
        public Element_decl newInstance(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          // This call goes to the SAX parse, which dispatches on lookahead.
          return parse(var_peekAhead, extension, var_listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_decl, Element, Extension, TDOMException> parseClosure;

  /* package */ static TypedContent.DecodingConstructor<? extends Element_decl, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_decl, Extension, TDOMException>() {

        @Override
        public Element_decl newInstance(DecodingInputStream var_in, Extension extension) throws IOException, TDOMException {
          // The call delegates to decode, so the concrete type comes from the tag index at the
          // head of the stream.
          return decode(var_in, extension);
        }

      };
    }
    return decodeClosure;

  }

  private static TypedContent.DecodingConstructor<? extends Element_decl, Extension, TDOMException> decodeClosure;

  /**
   * This method is responsible to create the elements of type Element_decl
   * while several elements will be returned.
   * 
   * @param var_peekAhead
   * @param extension
   * @param var_listener
   * @throws TDOMException
   */

  /* package */ static Element_decl[] parseStar(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // The loop checks before it parses, so it collects zero or more decls. When nothing matches at
    // the start, the result is a zero-length array.
    ArrayList<Element_decl> var_e1 = new ArrayList<Element_decl>();
    while (lookahead(var_peekAhead, extension, false)) {
      Element_decl var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    }
    return (Element_decl[]) var_e1.toArray(new Element_decl[var_e1.size()]);
  }

  /**
   * Parse one or more elements (tag <decl>)
   * 
   * @param var_peekAhead
   * @param extension
   * @throws TDOMException
   */
  /* package */ static Element_decl[] parsePlus(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_decl> var_e1 = new ArrayList<Element_decl>();
    // The body runs before the first lookahead, so at least one decl is required. If the head
    // matches no alternative, parse throws a TDOMException instead of returning an empty array.
    do {
      Element_decl var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    } while (lookahead(var_peekAhead, extension, false));
    return (Element_decl[]) var_e1.toArray(new Element_decl[var_e1.size()]);
  }

  /* package */ static Element_decl parseOptional(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // The method returns null when no alternative starts here, and it consumes nothing from the
    // stream in that case.
    boolean var_lookahead = lookahead(var_peekAhead, extension, false);
    if (var_lookahead) {
      return parse(var_peekAhead, extension, var_listener);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(SAXEventStream var_s, Extension extension, boolean var_undefined) {
    // The stream matches if it starts with a literal decl start tag or with anything one of the
    // five alternatives accepts. The checks stop at the first success.
    if (var_s.lookaheadStartElement("decl")) {
      return true;
    } else if (Element_startDecl.lookahead(var_s, extension, false)) return true;
    else if (Element_tokenDecl.lookahead(var_s, extension, false)) return true;
    else if (Element_ruleDef.lookahead(var_s, extension, false)) return true;
    else if (Element_enumDef.lookahead(var_s, extension, false)) return true;
    else if (Element_importDecl.lookahead(var_s, extension, false)) return true;
    else return false;
  }

  /**
   * Parses whichever concrete element comes next in the stream and
   * closes it as a decl.
   * 
   * @param var_peekAhead
   * @param extension
   * @param var_listener
   * @return the parsed element of type Element_decl.
   * @throws TDOMException
   */
  public static Element_decl parse(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // The alternatives are tried in a fixed order and the first one whose lookahead matches is
    // parsed, so reordering these branches changes which subtype wins if two lookaheads overlap.
    // The parsed element is then passed to parseAndClose with the tag name decl.
    if (Element_startDecl.lookahead(var_peekAhead, extension, false)) {
      Element_startDecl var_space = Element_startDecl.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "decl");
    } else if (Element_tokenDecl.lookahead(var_peekAhead, extension, false)) {
      Element_tokenDecl var_space = Element_tokenDecl.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "decl");
    } else if (Element_ruleDef.lookahead(var_peekAhead, extension, false)) {
      Element_ruleDef var_space = Element_ruleDef.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "decl");
    } else if (Element_enumDef.lookahead(var_peekAhead, extension, false)) {
      Element_enumDef var_space = Element_enumDef.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "decl");
    } else if (Element_importDecl.lookahead(var_peekAhead, extension, false)) {
      Element_importDecl var_space = Element_importDecl.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "decl");
    } else throw new TDOMException(var_peekAhead.headToString());
  }

  /* package */ static Element_decl[] semiparseStar(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // This is the iterator counterpart of parseStar. It takes zero or more decls from the iterator
    // and stops at the first element that no alternative accepts.
    ArrayList<Element_decl> var_e1 = new ArrayList<Element_decl>();
    while (lookahead(var_content, false)) {
      Element_decl var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    }
    return (Element_decl[]) var_e1.toArray(new Element_decl[var_e1.size()]);
  }

  /* package */ static Element_decl[] semiparsePlus(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_decl> var_e1 = new ArrayList<Element_decl>();
    // At least one element is taken. A head that no alternative accepts makes semiparse throw.
    do {
      Element_decl var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    } while (lookahead(var_content, false));
    return var_e1.toArray(new Element_decl[var_e1.size()]);
  }

  /* package */ static Element_decl semiparseOptional(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // The method returns null without advancing the iterator when the next element is not a decl.
    boolean var_lookahead = lookahead(var_content, false);
    if (var_lookahead) {
      return semiparse(var_content);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> var_content, boolean var_undefined) {
    // Unlike the SAX lookahead, this one checks no literal decl name and relies only on the five
    // alternatives' element checks.
    if (Element_startDecl.lookahead(var_content, false)) return true;
    else if (Element_tokenDecl.lookahead(var_content, false)) return true;
    else if (Element_ruleDef.lookahead(var_content, false)) return true;
    else if (Element_enumDef.lookahead(var_content, false)) return true;
    else if (Element_importDecl.lookahead(var_content, false)) return true;
    else return false;
  }

  /* package */ static Element_decl semiparse(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // The element already exists, so the matching alternative's semiparse takes it from the
    // iterator as is, without wrapping or closing it under a decl tag.
    if (Element_startDecl.lookahead(var_content, false)) {
      return Element_startDecl.semiparse(var_content);
    } else if (Element_tokenDecl.lookahead(var_content, false)) {
      return Element_tokenDecl.semiparse(var_content);
    } else if (Element_ruleDef.lookahead(var_content, false)) {
      return Element_ruleDef.semiparse(var_content);
    } else if (Element_enumDef.lookahead(var_content, false)) {
      return Element_enumDef.semiparse(var_content);
    } else if (Element_importDecl.lookahead(var_content, false)) {
      return Element_importDecl.semiparse(var_content);
    } else throw new TDOMException(var_content.lookahead(0).getName().toString());
  }

  public void host(Visitor visitor) {
    // Because this has static type Element_decl here, the Visitor overload chosen is the one for
    // Element_decl.
    visitor.visit(this);
  }

  /**
   * Extension Object interface
   * 
   * @throws IOException
   */
  /* package */ static Element_decl decode(DecodingInputStream var_s, Extension extension) throws IOException, TDOMException {
    // The tag index must come first in the stream. It selects the decoding constructor in
    // decodeTable, which then reads the rest of the element from the same stream.
    int var_tagIndex = var_s.readInt(0);
    return (Element_decl) decodeTable.get(var_tagIndex).newInstance(var_s, extension);
  }

  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // An abstract element has no tag name of its own, so null is passed for the name. The
    // interface infos of the five alternatives are listed so that type information can reach every
    // concrete decl.
    return new TypedDTD.AbstractElementInfo(null, Element_decl.class, Element_importDecl.getInterfaceInfo(), Element_startDecl.getInterfaceInfo(), Element_tokenDecl.getInterfaceInfo(), Element_ruleDef.getInterfaceInfo(),
        Element_enumDef.getInterfaceInfo());
  }

}
