/*
 * Acts as the abstract choice among eight literal element kinds and sends every parse, lookahead,
 * semiparse and decode call on to the concrete kind that matches. The SAX and iterator paths test
 * the alternatives in a fixed order (typeLiteral, stringLiteral, superLiteral, numberLiteral,
 * booleanLiteral, nullLiteral, charLiteral, thisLiteral) and commit to the first whose lookahead
 * succeeds; if none matches, parse and semiparse throw TdomContentException. DOM and
 * content-mapping input go through parseAbstract with parseTable, and binary input through a tag
 * index looked up in decodeTable. Star, plus and optional helpers repeat a single parse under
 * lookahead control, and lazily built closures expose parse and decode to generic callers.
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

import java.io.IOException;
import java.util.ArrayList;

/**
 * Content model:
 * <pre>
 * Element_literal ::= Element_typeLiteral
 *                   | Element_stringLiteral
 *                   | Element_superLiteral
 *                   | Element_numberLiteral
 *                   | Element_booleanLiteral
 *                   | Element_nullLiteral
 *                   | Element_charLiteral
 *                   | Element_thisLiteral
 * </pre>
 */
@SuppressWarnings( { "UnusedDeclaration", "unused" })
public abstract class Element_literal extends Element_atomicExpr implements Visitable<Visitor> {
  // Used by concrete kinds built from a DOM node.
  Element_literal(org.w3c.dom.Element dom_node) {
    super(dom_node);
  }

  // Used by concrete kinds that pass their own element name.
  Element_literal(NamespaceName name) {
    super(name);
  }

  // Lets parseAbstract choose the concrete kind from parseTable, using the element extracted from
  // the content mapping; the result is cast back to this abstract type.
  static Element_literal parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomContentException {
    return (Element_literal) parseAbstract(DTD.dtd, extension, node_listener, parseTable, extractElement(content));
  }

  // Same dispatch as the content-mapping variant, for a DOM element given directly.
  static Element_literal parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomContentException {
    return (Element_literal) parseAbstract(DTD.dtd, extension, node_listener, parseTable, element);
  }

  // Created on the first call to getParseClosure and reused; concurrent first calls may each build
  // one, and both delegate to the same static methods.
  private static TypedContent.ParsingConstructor<? extends Element_literal, Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_literal, Element, Extension, RuntimeException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_literal, Element, Extension, RuntimeException>() {
        // Routes content-mapping input to parseAbstract through the static parse above.
        public Element_literal newInstance(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomContentException {
          return parse(content, extension, node_listener);
        }

        // Routes SAX input to the public parse below, which picks the concrete kind by lookahead
        // order.
        public Element_literal newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
          return parse(stream, extension, node_listener);
        }
      };
    }
    return parseClosure;
  }

  // Built lazily by getDecodeClosure, following the same unsynchronized pattern as parseClosure.
  private static TypedContent.DecodingConstructor<? extends Element_literal, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_literal, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_literal, Extension, RuntimeException>() {
        public Element_literal newInstance(DecodingInputStream input, Extension extension) throws IOException, TdomContentException {
          // Delegates to decode, which reads a tag index and dispatches through decodeTable.
          return decode(input, extension);
        }
      };
    }
    return decodeClosure;
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_literal[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
    ArrayList<Element_literal> objects = new ArrayList<Element_literal>();
    while (lookahead(stream, extension, false)) {
      objects.add(parse(stream, extension, node_listener));
    }
    return objects.toArray(new Element_literal[objects.size()]);
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_literal[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
    ArrayList<Element_literal> objects = new ArrayList<Element_literal>();
    do {
      objects.add(parse(stream, extension, node_listener));
    } while (lookahead(stream, extension, false));
    return objects.toArray(new Element_literal[objects.size()]);
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_literal parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
    if (lookahead(stream, extension, false))
      return parse(stream, extension, node_listener);
    else
      return null;
  }

  /**
   * Check whether parse() will succeed.
   */
  static boolean lookahead(SAXEventStream stream, Extension extension, boolean unused) {
    // Also accepts a start tag named literal itself, and this check runs before any concrete kind
    // is tried.
    if (stream.lookaheadStartElement("literal"))
      return true;
    // The concrete kinds are tried in the same order that parse uses.
    if (Element_typeLiteral.lookahead(stream, extension, false))
      return true;
    if (Element_stringLiteral.lookahead(stream, extension, false))
      return true;
    if (Element_superLiteral.lookahead(stream, extension, false))
      return true;
    if (Element_numberLiteral.lookahead(stream, extension, false))
      return true;
    if (Element_booleanLiteral.lookahead(stream, extension, false))
      return true;
    if (Element_nullLiteral.lookahead(stream, extension, false))
      return true;
    if (Element_charLiteral.lookahead(stream, extension, false))
      return true;
    if (Element_thisLiteral.lookahead(stream, extension, false))
      return true;
    return false;
  }

  /**
   * Parser for <literal>. Analyzes the next xml element in the
   * input stream, which must be the start of an element of type literal or one of its subtypes.
   *
   * @return the typed DOM corresponding to that subtree.
   */
  @SuppressWarnings( { "ConstantConditions" })
  public static Element_literal parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
    // A constant false, forwarded with the name literal to parseAndClose in each branch below.
    final boolean virtual = false;
    // First match wins: if two kinds could start at the current event, the earlier one in this
    // chain is built, so reordering these tests can change which class results.
    if (Element_typeLiteral.lookahead(stream, extension, false))
      return (Element_literal) parseAndClose(Element_typeLiteral.parse(stream, extension, node_listener), stream, virtual, "literal");
    if (Element_stringLiteral.lookahead(stream, extension, false))
      return (Element_literal) parseAndClose(Element_stringLiteral.parse(stream, extension, node_listener), stream, virtual, "literal");
    if (Element_superLiteral.lookahead(stream, extension, false))
      return (Element_literal) parseAndClose(Element_superLiteral.parse(stream, extension, node_listener), stream, virtual, "literal");
    if (Element_numberLiteral.lookahead(stream, extension, false))
      return (Element_literal) parseAndClose(Element_numberLiteral.parse(stream, extension, node_listener), stream, virtual, "literal");
    if (Element_booleanLiteral.lookahead(stream, extension, false))
      return (Element_literal) parseAndClose(Element_booleanLiteral.parse(stream, extension, node_listener), stream, virtual, "literal");
    if (Element_nullLiteral.lookahead(stream, extension, false))
      return (Element_literal) parseAndClose(Element_nullLiteral.parse(stream, extension, node_listener), stream, virtual, "literal");
    if (Element_charLiteral.lookahead(stream, extension, false))
      return (Element_literal) parseAndClose(Element_charLiteral.parse(stream, extension, node_listener), stream, virtual, "literal");
    if (Element_thisLiteral.lookahead(stream, extension, false))
      return (Element_literal) parseAndClose(Element_thisLiteral.parse(stream, extension, node_listener), stream, virtual, "literal");
    // Reached when no alternative matches; the exception carries the name reported by the stream
    // for the current event.
    throw new TdomContentException(null, stream.getNamespaceName());
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_literal[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException {
    ArrayList<Element_literal> objects = new ArrayList<Element_literal>();
    while (lookahead(it, false)) {
      objects.add(semiparse(it));
    }
    return objects.toArray(new Element_literal[objects.size()]);
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_literal[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException {
    ArrayList<Element_literal> objects = new ArrayList<Element_literal>();
    do {
      objects.add(semiparse(it));
    } while (lookahead(it, false));
    return objects.toArray(new Element_literal[objects.size()]);
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  @Opt
  static Element_literal semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException {
    if (lookahead(it, false))
      return semiparse(it);
    else
      return null;
  }

  /**
   * Check whether parse will succeed.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> it, boolean unused) {
    // Checks the kinds in the same order that semiparse uses to select one.
    if (Element_typeLiteral.lookahead(it, false))
      return true;
    if (Element_stringLiteral.lookahead(it, false))
      return true;
    if (Element_superLiteral.lookahead(it, false))
      return true;
    if (Element_numberLiteral.lookahead(it, false))
      return true;
    if (Element_booleanLiteral.lookahead(it, false))
      return true;
    if (Element_nullLiteral.lookahead(it, false))
      return true;
    if (Element_charLiteral.lookahead(it, false))
      return true;
    if (Element_thisLiteral.lookahead(it, false))
      return true;
    return false;
  }

  /**
   * Semi-parses type Element with name literal;
   * in other words, extracts the element without trying to construct any content objects.
   */
  static Element_literal semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
    // Hands consumption of the head element to the first kind whose lookahead matches, following
    // the same order as lookahead.
    if (Element_typeLiteral.lookahead(it, false))
      return Element_typeLiteral.semiparse(it);
    if (Element_stringLiteral.lookahead(it, false))
      return Element_stringLiteral.semiparse(it);
    if (Element_superLiteral.lookahead(it, false))
      return Element_superLiteral.semiparse(it);
    if (Element_numberLiteral.lookahead(it, false))
      return Element_numberLiteral.semiparse(it);
    if (Element_booleanLiteral.lookahead(it, false))
      return Element_booleanLiteral.semiparse(it);
    if (Element_nullLiteral.lookahead(it, false))
      return Element_nullLiteral.semiparse(it);
    if (Element_charLiteral.lookahead(it, false))
      return Element_charLiteral.semiparse(it);
    if (Element_thisLiteral.lookahead(it, false))
      return Element_thisLiteral.semiparse(it);
    // Reached when no kind matches the head; the head is peeked, not consumed, to name it in the
    // exception.
    throw new TdomContentException(null, it.lookahead(0).getName());
  }

  // Double dispatch to the visitor overload for the abstract literal type; concrete kinds can
  // provide their own host.
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  static Element_literal decode(DecodingInputStream input, Extension extension) throws IOException, TdomContentException {
    // The tag index comes first on the stream, ahead of the concrete element's own data.
    int tagIndex = input.readInt(0);
    // The decoding constructor registered for the index reads the rest; for an empty kind such as
    // leRelOp, nothing more is read.
    return (Element_literal) decodeTable.get(tagIndex).newInstance(input, extension);
  }

  /**
   * The reflection info about this element for DTD information services.
   */
  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // Passes null as the name and lists the eight concrete kinds as the subtypes of this abstract
    // element.
    return new TypedDTD.AbstractElementInfo(null, eu.lorbevio.tools.metajava.tdom.Element_literal.class,
        Element_typeLiteral.getInterfaceInfo(),
        Element_superLiteral.getInterfaceInfo(),
        Element_numberLiteral.getInterfaceInfo(),
        Element_booleanLiteral.getInterfaceInfo(),
        Element_nullLiteral.getInterfaceInfo(),
        Element_charLiteral.getInterfaceInfo(),
        Element_stringLiteral.getInterfaceInfo(),
        Element_thisLiteral.getInterfaceInfo()
    );
  }
}
