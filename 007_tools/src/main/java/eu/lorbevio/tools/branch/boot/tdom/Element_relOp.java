/*
 * Joins the six relational operator elements, neqOp, leqOp, geqOp, gtOp, ltOp and eqOp, under one
 * abstract type and chooses the concrete class whenever one is read. From a SAX stream, the next
 * event is tested against each operator in that fixed order, and the first match is parsed and
 * then closed under the name "relOp". Over a sequence of already built elements, semiparse uses
 * the same order but only hands the element on. DOM and ContentMapping input use the inherited
 * parseTable, and binary input uses decodeTable indexed by a leading tag. The Star, Plus and
 * Optional helpers build lists or optional values by repeating the single-operator parse.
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
 * This interface type provides a common superclass for the element types of "relOp":
 * <neqOp>, <leqOp>, <geqOp>, <gtOp>, <ltOp>, <eqOp>.
 */
public abstract class Element_relOp
    extends Element
    implements Visitable<Visitor> {

  /* package */ Element_relOp(NamespaceName name) {
    super(name);
  }

  /* package */ Element_relOp(org.w3c.dom.Element dom_elem) {
    super(dom_elem);
  }

  /**
   * This method is responsible to create the appropriate concrete element
   * for the given content.
   */
  /* package */ static Element_relOp parse(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Extracts the element from the content mapping and lets parseAbstract pick the operator class
    // from parseTable. The result is cast, so a non-relOp result fails with ClassCastException.
    return (Element_relOp) parseAbstract(DTD.dtd, extension, var_listener, parseTable, extractElement(var_content));
  }

  /* package */ static Element_relOp parse(org.w3c.dom.Element var_elem, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Takes the same route as the ContentMapping overload, starting directly from a DOM element.
    return (Element_relOp) parseAbstract(DTD.dtd, extension, var_listener, parseTable, var_elem);
  }

  /* package */ static TypedContent.ParsingConstructor<? extends Element_relOp, Element, Extension, TDOMException> getParseClosure() {
    // Created once, on the first call, and returned from parseClosure after that. The two
    // newInstance methods only forward to the parse overload for ContentMapping or for
    // SAXEventStream.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_relOp, Element, Extension, TDOMException>() {

        @Override
        public Element_relOp newInstance(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          return parse(var_content, extension, var_listener);
        }

        @Override
        public Element_relOp newInstance(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          return parse(var_peekAhead, extension, var_listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Holds the cached closure for getParseClosure; it stays null until getParseClosure is first
   * called.
   */
  private static TypedContent.ParsingConstructor<? extends Element_relOp, Element, Extension, TDOMException> parseClosure;

  /* package */ static TypedContent.DecodingConstructor<? extends Element_relOp, Extension, TDOMException> getDecodeClosure() {
    // Uses the same lazy caching as getParseClosure, here for the binary decoder; newInstance
    // forwards to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_relOp, Extension, TDOMException>() {

        @Override
        public Element_relOp newInstance(DecodingInputStream var_in, Extension extension) throws IOException, TDOMException {
          return decode(var_in, extension);
        }

      };
    }
    return decodeClosure;

  }

  /**
   * Holds the cached closure for getDecodeClosure; it stays null until that method is first
   * called.
   */
  private static TypedContent.DecodingConstructor<? extends Element_relOp, Extension, TDOMException> decodeClosure;

  /* package */ static Element_relOp[] parseStar(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Reads zero or more operators. The loop stops at the first event that none of the six kinds
    // (nor "relOp" itself) accepts, giving an empty array if there are none.
    ArrayList<Element_relOp> var_e1 = new ArrayList<Element_relOp>();
    while (lookahead(var_peekAhead, extension, false)) {
      Element_relOp var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_relOp[var_e1.size()]);
  }

  /* package */ static Element_relOp[] parsePlus(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_relOp> var_e1 = new ArrayList<Element_relOp>();
    // Reads one or more operators. The first is parsed unconditionally, so a stream that does not
    // start with an operator makes parse throw TDOMException; later elements are read only while
    // lookahead stays true.
    do {
      Element_relOp var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    } while (lookahead(var_peekAhead, extension, false));
    return var_e1.toArray(new Element_relOp[var_e1.size()]);
  }

  /* package */ static Element_relOp parseOptional(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Reads an optional operator, returning null when lookahead fails instead of raising an error.
    boolean var_lookahead = lookahead(var_peekAhead, extension, false);
    if (var_lookahead) {
      return parse(var_peekAhead, extension, var_listener);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(SAXEventStream var_s, Extension extension, boolean var_undefined) {
    // Accepts a start element literally named "relOp", then falls back to asking each operator
    // kind in turn. Evaluation stops at the first kind that answers true.
    if (var_s.lookaheadStartElement("relOp")) {
      return true;
    }
    else if (Element_neqOp.lookahead(var_s, extension, false)) return true;
    else if (Element_leqOp.lookahead(var_s, extension, false)) return true;
    else if (Element_geqOp.lookahead(var_s, extension, false)) return true;
    else if (Element_gtOp.lookahead(var_s, extension, false)) return true;
    else if (Element_ltOp.lookahead(var_s, extension, false)) return true;
    else if (Element_eqOp.lookahead(var_s, extension, false)) return true;
    else return false;
  }

  /**
   * Parses whichever concrete element comes next in the stream and
   * closes it as a relOp.
   */
  public static Element_relOp parse(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Checks the kinds in the order neqOp, leqOp, geqOp, gtOp, ltOp, eqOp and parses the first
    // that matches. If two kinds could accept the same event, the earlier one wins, so this order
    // should stay the same as in lookahead and semiparse. The parsed operator is then closed under
    // "relOp" by parseAndClose. With no match, the stream head text becomes the TDOMException
    // message.
    if (Element_neqOp.lookahead(var_peekAhead, extension, false)) {
      Element_neqOp var_space = Element_neqOp.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "relOp");
    } else if (Element_leqOp.lookahead(var_peekAhead, extension, false)) {
      Element_leqOp var_space = Element_leqOp.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "relOp");
    } else if (Element_geqOp.lookahead(var_peekAhead, extension, false)) {
      Element_geqOp var_space = Element_geqOp.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "relOp");
    } else if (Element_gtOp.lookahead(var_peekAhead, extension, false)) {
      Element_gtOp var_space = Element_gtOp.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "relOp");
    } else if (Element_ltOp.lookahead(var_peekAhead, extension, false)) {
      Element_ltOp var_space = Element_ltOp.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "relOp");
    } else if (Element_eqOp.lookahead(var_peekAhead, extension, false)) {
      Element_eqOp var_space = Element_eqOp.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "relOp");
    } else throw new TDOMException(var_peekAhead.headToString());
  }

  /* package */ static Element_relOp[] semiparseStar(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Semiparse version of parseStar over an iterator of built elements. An empty array results
    // when the first element is not an operator.
    ArrayList<Element_relOp> var_e1 = new ArrayList<Element_relOp>();
    while (lookahead(var_content, false)) {
      Element_relOp var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_relOp[var_e1.size()]);
  }

  /* package */ static Element_relOp[] semiparsePlus(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    ArrayList<Element_relOp> var_e1 = new ArrayList<Element_relOp>();
    // The first semiparse call is not guarded, so a non-operator first element throws
    // TDOMException; later calls are guarded by lookahead.
    do {
      Element_relOp var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    } while (lookahead(var_content, false));
    return var_e1.toArray(new Element_relOp[var_e1.size()]);
  }

  /* package */ static Element_relOp semiparseOptional(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Returns null when the next element is not an operator.
    boolean var_lookahead = lookahead(var_content, false);
    if (var_lookahead) {
      return semiparse(var_content);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> var_content, boolean var_undefined) {
    // Only the six concrete kinds are tested here; there is no check for the name "relOp" as in
    // the stream version.
    if (Element_neqOp.lookahead(var_content, false)) return true;
    else if (Element_leqOp.lookahead(var_content, false)) return true;
    else if (Element_geqOp.lookahead(var_content, false)) return true;
    else if (Element_gtOp.lookahead(var_content, false)) return true;
    else if (Element_ltOp.lookahead(var_content, false)) return true;
    else if (Element_eqOp.lookahead(var_content, false)) return true;
    else return false;
  }

  /* package */ static Element_relOp semiparse(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Dispatches to the first operator kind whose lookahead matches, in the same order as the
    // stream parse. With no match, it throws with the name of the element at position 0 as the
    // message.
    if (Element_neqOp.lookahead(var_content, false)) {
      return Element_neqOp.semiparse(var_content);
    } else if (Element_leqOp.lookahead(var_content, false)) {
      return Element_leqOp.semiparse(var_content);
    } else if (Element_geqOp.lookahead(var_content, false)) {
      return Element_geqOp.semiparse(var_content);
    } else if (Element_gtOp.lookahead(var_content, false)) {
      return Element_gtOp.semiparse(var_content);
    } else if (Element_ltOp.lookahead(var_content, false)) {
      return Element_ltOp.semiparse(var_content);
    } else if (Element_eqOp.lookahead(var_content, false)) {
      return Element_eqOp.semiparse(var_content);
    } else throw new TDOMException(var_content.lookahead(0).getName().toString());
  }

  /**
   * The overload of visit is resolved against the static type Element_relOp, so the visitor's
   * method for this abstract type is the one reached.
   */
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /* package */ static Element_relOp decode(DecodingInputStream var_s, Extension extension) throws IOException, TDOMException {
    // The stream starts with the tag index written for the concrete subtype.
    int var_tagIndex = var_s.readInt(0);
    // Looks up the constructor stored at the tag index in decodeTable and lets it read from the
    // same stream. The cast throws ClassCastException if that entry does not yield a relOp.
    return (Element_relOp) decodeTable.get(var_tagIndex).newInstance(var_s, extension);
  }

  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // Lists the six operator kinds' interface infos after the class, in the same order used by the
    // lookahead chain. A fresh object is returned on each call.
    return new TypedDTD.AbstractElementInfo(null, Element_relOp.class, Element_neqOp.getInterfaceInfo(), Element_leqOp.getInterfaceInfo(), Element_geqOp.getInterfaceInfo(), Element_gtOp.getInterfaceInfo(), Element_ltOp.getInterfaceInfo(), Element_eqOp.getInterfaceInfo());
  }

}
