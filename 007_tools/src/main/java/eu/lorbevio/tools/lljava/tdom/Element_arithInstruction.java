/*
 * Abstract supertype of the fourteen arithmetic instruction elements, from add to cmp, which
 * builds the right concrete element from four kinds of input. From a SAX event stream, parse
 * checks each subtype's lookahead in a fixed order and hands the stream to the first match. From
 * elements that are already built, semiparse does the same over a LookaheadIterator. From a DOM
 * element or a ContentMapping it defers to parseAbstract with parseTable, and from a binary stream
 * decode reads a tag index and looks it up in decodeTable. The Star, Plus and Optional variants
 * repeat these for zero-or-more, one-or-more and at-most-one occurrences.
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
 * This interface type provides a common superclass for the element types of "arithInstruction":
 * <addInstruction>, <subInstruction>, <negInstruction>, <incInstruction>, <mulInstruction>, <divInstruction>, <remInstruction>, <shlInstruction>, <shrInstruction>, <ushrInstruction>, <andInstruction>, <orInstruction>, <xorInstruction>, <cmpInstruction>.
 */
public abstract class Element_arithInstruction
    extends Element_instruction
    implements Visitable<Visitor> {

  /* package */ Element_arithInstruction(NamespaceName name) {
    // Package-private like the DOM constructor below, so only subtypes in this package can create
    // instances.
    super(name);
  }

  /* package */ Element_arithInstruction(org.w3c.dom.Element dom_elem) {
    super(dom_elem);
  }

  /**
   * This method is responsible to create the appropriate concrete element
   * for the given content.
   */
  /* package */ static Element_arithInstruction parse(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Extracts the DOM element from the ContentMapping and lets parseAbstract pick the concrete
    // type through parseTable; the cast assumes the table yields an arithmetic instruction.
    return (Element_arithInstruction) parseAbstract(DTD.dtd, extension, var_listener, parseTable, extractElement(var_content));
  }

  /* package */ static Element_arithInstruction parse(org.w3c.dom.Element var_elem, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    return (Element_arithInstruction) parseAbstract(DTD.dtd, extension, var_listener, parseTable, var_elem);
  }

  /* package */ static TypedContent.ParsingConstructor<? extends Element_arithInstruction, Element, Extension, TDOMException> getParseClosure() {
    // Built on the first call and cached in parseClosure; both newInstance methods only forward to
    // the matching static parse overload, so they behave exactly as parse does.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_arithInstruction, Element, Extension, TDOMException>() {

        @Override
        public Element_arithInstruction newInstance(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          return parse(var_content, extension, var_listener);
        }

        @Override
        public Element_arithInstruction newInstance(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          return parse(var_peekAhead, extension, var_listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_arithInstruction, Element, Extension, TDOMException> parseClosure;

  /* package */ static TypedContent.DecodingConstructor<? extends Element_arithInstruction, Extension, TDOMException> getDecodeClosure() {
    // Same lazy caching as getParseClosure, here forwarding to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_arithInstruction, Extension, TDOMException>() {

        @Override
        public Element_arithInstruction newInstance(DecodingInputStream var_in, Extension extension) throws IOException, TDOMException {
          return decode(var_in, extension);
        }

      };
    }
    return decodeClosure;

  }

  private static TypedContent.DecodingConstructor<? extends Element_arithInstruction, Extension, TDOMException> decodeClosure;

  /* package */ static Element_arithInstruction[] parseStar(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Zero or more: loops while the head of the stream begins an arithmetic instruction, and
    // returns an empty array when none does.
    ArrayList<Element_arithInstruction> var_e1 = new ArrayList<Element_arithInstruction>();
    while (lookahead(var_peekAhead, extension, false)) {
      Element_arithInstruction var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    }
    // Copies the list into an array of exactly its size, e.g. three matches give length 3.
    return var_e1.toArray(new Element_arithInstruction[var_e1.size()]);
  }

  /* package */ static Element_arithInstruction[] parsePlus(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_arithInstruction> var_e1 = new ArrayList<Element_arithInstruction>();
    // One or more: the first element is parsed without a lookahead check, so a stream that does
    // not start with one of these instructions fails inside parse with a TDOMException.
    do {
      Element_arithInstruction var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    } while (lookahead(var_peekAhead, extension, false));
    return var_e1.toArray(new Element_arithInstruction[var_e1.size()]);
  }

  /* package */ static Element_arithInstruction parseOptional(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Returns null instead of throwing when the next element is not an arithmetic instruction.
    boolean var_lookahead = lookahead(var_peekAhead, extension, false);
    if (var_lookahead) {
      return parse(var_peekAhead, extension, var_listener);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(SAXEventStream var_s, Extension extension, boolean var_undefined) {
    // True when the next start tag is named arithInstruction itself or when any of the fourteen
    // subtypes recognises the head of the stream; the checks stop at the first match.
    if (var_s.lookaheadStartElement("arithInstruction")) {
      return true;
    }
    else if (Element_addInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_subInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_negInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_incInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_mulInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_divInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_remInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_shlInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_shrInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_ushrInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_andInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_orInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_xorInstruction.lookahead(var_s, extension, false)) return true;
    else if (Element_cmpInstruction.lookahead(var_s, extension, false)) return true;
    else return false;
  }

  /**
   * Parses whichever concrete element comes next in the stream and
   * closes it as a arithInstruction.
   */
  public static Element_arithInstruction parse(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Checks the subtypes in a fixed order, add first and cmp last, and the first lookahead that
    // matches decides; only that subtype's parse consumes events before parseAndClose finishes the
    // element.
    if (Element_addInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_addInstruction var_space = Element_addInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_subInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_subInstruction var_space = Element_subInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_negInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_negInstruction var_space = Element_negInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_incInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_incInstruction var_space = Element_incInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_mulInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_mulInstruction var_space = Element_mulInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_divInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_divInstruction var_space = Element_divInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_remInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_remInstruction var_space = Element_remInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_shlInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_shlInstruction var_space = Element_shlInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_shrInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_shrInstruction var_space = Element_shrInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_ushrInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_ushrInstruction var_space = Element_ushrInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_andInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_andInstruction var_space = Element_andInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_orInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_orInstruction var_space = Element_orInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_xorInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_xorInstruction var_space = Element_xorInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else if (Element_cmpInstruction.lookahead(var_peekAhead, extension, false)) {
      Element_cmpInstruction var_space = Element_cmpInstruction.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "arithInstruction");
    } else throw new TDOMException(var_peekAhead.headToString());
  }

  /* package */ static Element_arithInstruction[] semiparseStar(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // The semiparse methods mirror the stream methods, but work on a LookaheadIterator of elements
    // that are already built, with the same zero-or-more, one-or-more and optional rules.
    ArrayList<Element_arithInstruction> var_e1 = new ArrayList<Element_arithInstruction>();
    while (lookahead(var_content, false)) {
      Element_arithInstruction var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_arithInstruction[var_e1.size()]);
  }

  /* package */ static Element_arithInstruction[] semiparsePlus(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_arithInstruction> var_e1 = new ArrayList<Element_arithInstruction>();
    // As in parsePlus, the first element is taken without a check, so an iterator whose next
    // element is no arithmetic instruction throws.
    do {
      Element_arithInstruction var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    } while (lookahead(var_content, false));
    return var_e1.toArray(new Element_arithInstruction[var_e1.size()]);
  }

  /* package */ static Element_arithInstruction semiparseOptional(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    boolean var_lookahead = lookahead(var_content, false);
    if (var_lookahead) {
      return semiparse(var_content);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> var_content, boolean var_undefined) {
    // Unlike the stream lookahead, this one has no test for an element named arithInstruction;
    // only the fourteen subtypes count.
    if (Element_addInstruction.lookahead(var_content, false)) return true;
    else if (Element_subInstruction.lookahead(var_content, false)) return true;
    else if (Element_negInstruction.lookahead(var_content, false)) return true;
    else if (Element_incInstruction.lookahead(var_content, false)) return true;
    else if (Element_mulInstruction.lookahead(var_content, false)) return true;
    else if (Element_divInstruction.lookahead(var_content, false)) return true;
    else if (Element_remInstruction.lookahead(var_content, false)) return true;
    else if (Element_shlInstruction.lookahead(var_content, false)) return true;
    else if (Element_shrInstruction.lookahead(var_content, false)) return true;
    else if (Element_ushrInstruction.lookahead(var_content, false)) return true;
    else if (Element_andInstruction.lookahead(var_content, false)) return true;
    else if (Element_orInstruction.lookahead(var_content, false)) return true;
    else if (Element_xorInstruction.lookahead(var_content, false)) return true;
    else if (Element_cmpInstruction.lookahead(var_content, false)) return true;
    else return false;
  }

  /* package */ static Element_arithInstruction semiparse(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Passes the iterator to the first matching subtype's semiparse and returns that result
    // directly, with no parseAndClose step as in the stream version.
    if (Element_addInstruction.lookahead(var_content, false)) {
      return Element_addInstruction.semiparse(var_content);
    } else if (Element_subInstruction.lookahead(var_content, false)) {
      return Element_subInstruction.semiparse(var_content);
    } else if (Element_negInstruction.lookahead(var_content, false)) {
      return Element_negInstruction.semiparse(var_content);
    } else if (Element_incInstruction.lookahead(var_content, false)) {
      return Element_incInstruction.semiparse(var_content);
    } else if (Element_mulInstruction.lookahead(var_content, false)) {
      return Element_mulInstruction.semiparse(var_content);
    } else if (Element_divInstruction.lookahead(var_content, false)) {
      return Element_divInstruction.semiparse(var_content);
    } else if (Element_remInstruction.lookahead(var_content, false)) {
      return Element_remInstruction.semiparse(var_content);
    } else if (Element_shlInstruction.lookahead(var_content, false)) {
      return Element_shlInstruction.semiparse(var_content);
    } else if (Element_shrInstruction.lookahead(var_content, false)) {
      return Element_shrInstruction.semiparse(var_content);
    } else if (Element_ushrInstruction.lookahead(var_content, false)) {
      return Element_ushrInstruction.semiparse(var_content);
    } else if (Element_andInstruction.lookahead(var_content, false)) {
      return Element_andInstruction.semiparse(var_content);
    } else if (Element_orInstruction.lookahead(var_content, false)) {
      return Element_orInstruction.semiparse(var_content);
    } else if (Element_xorInstruction.lookahead(var_content, false)) {
      return Element_xorInstruction.semiparse(var_content);
    } else if (Element_cmpInstruction.lookahead(var_content, false)) {
      return Element_cmpInstruction.semiparse(var_content);
    } else throw new TDOMException(var_content.lookahead(0).getName().toString());
  }

  /**
   * Double dispatch: with this typed as Element_arithInstruction, the Visitor overload for that
   * type is chosen at compile time.
   */
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /* package */ static Element_arithInstruction decode(DecodingInputStream var_s, Extension extension) throws IOException, TDOMException {
    // The stream starts with the tag index written for the concrete subtype.
    int var_tagIndex = var_s.readInt(0);
    // The index selects a decoding constructor in decodeTable; the cast to this type throws
    // ClassCastException if that constructor builds some other kind of element.
    return (Element_arithInstruction) decodeTable.get(var_tagIndex).newInstance(var_s, extension);
  }

  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // Describes this abstract type together with the descriptions of its fourteen subtypes, in the
    // same order as the lookahead checks, with null as the first argument.
    return new TypedDTD.AbstractElementInfo(null, Element_arithInstruction.class, Element_addInstruction.getInterfaceInfo(), Element_subInstruction.getInterfaceInfo(), Element_negInstruction.getInterfaceInfo(), Element_incInstruction.getInterfaceInfo(), Element_mulInstruction.getInterfaceInfo(), Element_divInstruction.getInterfaceInfo(), Element_remInstruction.getInterfaceInfo(), Element_shlInstruction.getInterfaceInfo(), Element_shrInstruction.getInterfaceInfo(), Element_ushrInstruction.getInterfaceInfo(), Element_andInstruction.getInterfaceInfo(), Element_orInstruction.getInterfaceInfo(), Element_xorInstruction.getInterfaceInfo(), Element_cmpInstruction.getInterfaceInfo());
  }

}
