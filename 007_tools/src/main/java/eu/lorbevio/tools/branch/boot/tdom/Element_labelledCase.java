/*
 * Models a labelled case node whose content is one or more Element_expr children followed by one
 * Element_seq child, with no attributes of its own. It can be built from the children directly,
 * from a DOM element or ContentMapping, from a list of already built Elements, from a SAX event
 * stream, or read back from its binary form; each path reads the expressions before the sequence.
 * The static star, plus, optional and lookahead helpers let enclosing parsers consume repeated or
 * optional occurrences. The lazily created closures expose parse and decode to generic runtime
 * code.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Element_labelledCase extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * Compared by the semiparsing lookahead and returned by getTagIndex; among already built
   * Elements this index identifies the type.
   */
  public final static int TAG_INDEX = 15;

  /**
   * Once stored through set or setElems_1_expr the array is a clone that passed checkPlus, so
   * later writes to the caller's array do not reach this node.
   */
  Element_expr[]                                elems_1_expr;

  public Element_expr[] getElems_1_expr() {
    // Returns the stored array itself, not a copy, so writes to the returned array change this
    // node.
    return this.elems_1_expr;
  }

  public Element_expr getElem_1_expr(int idx) {
    // An index outside 0 to countElems_1_expr() - 1 throws ArrayIndexOutOfBoundsException.
    return this.elems_1_expr[idx];
  }

  public int countElems_1_expr() {
    return this.elems_1_expr.length;
  }

  public void visitElems_1_expr(Visitor visitor) {
    for (int i = 0; i < this.elems_1_expr.length; i++) {
      // Each expression is passed to the visitor in array order.
      visitor.visit(elems_1_expr[i]);
    }
  }

  public Element_expr setElem_1_expr(int idx, Element_expr arg) {
    // The old entry is read first, so an out-of-range index fails before anything changes; the
    // replaced expression is returned.
    Element_expr result = this.getElem_1_expr(idx);
    this.elems_1_expr[idx] = checkStrict("newElem_1_expr", arg);
    return result;
  }

  public Element_expr[] setElems_1_expr(Element_expr... elems_1_expr) {
    // Returns the previous array itself, while the new content is a checked clone of the argument.
    Element_expr[] result = this.elems_1_expr;
    this.elems_1_expr = checkPlus("newElems_1_expr", elems_1_expr.clone());
    return result;
  }

  /**
   * The getter as a Function value, for code that takes accessors as arguments.
   */
  public final static Function<Element_labelledCase, Element_expr[]> getElems_1_expr = new Function<Element_labelledCase, Element_expr[]>() {
                                                                                @Override
                                                                                public Element_expr[] apply(
                                                                                    Element_labelledCase arg) {
                                                                                  return arg.getElems_1_expr();
                                                                                }
                                                                              };

  /**
   * The single trailing child, stored through checkStrict by the setters.
   */
  Element_seq                                   elem_1_seq;

  public Element_seq getElem_1_seq() {
    return this.elem_1_seq;
  }

  public Element_seq setElem_1_seq(Element_seq arg) {
    // Replaces the sequence and returns the one it displaced.
    Element_seq result = this.getElem_1_seq();
    this.elem_1_seq = checkStrict("newElem_1_seq", arg);
    return result;
  }

  public final static Function<Element_labelledCase, Element_seq> getElem_1_seq = new Function<Element_labelledCase, Element_seq>() {
                                                                           @Override
                                                                           public Element_seq apply(
                                                                               Element_labelledCase arg) {
                                                                             return arg.getElem_1_seq();
                                                                           }
                                                                         };

  public final static String TAG_NAME   = "labelledCase";

  final static String namespaceURI = "";

  final static String prefix     = "";

  final static String localName  = "";

  /**
   * Matched against SAX start and end events and used in semiparse error messages.
   */
  public final static NamespaceName name = new NamespaceName("labelledCase");

  //
  // Constructors
  //

  public Element_labelledCase(Element_expr[] elems_1_expr, Element_seq elem_1_seq) {
    super(name);
    // initAttrs runs before the children are stored; nodes built by the SAX parse override it with
    // an empty body.
    this.initAttrs();
    this.set(elems_1_expr, elem_1_seq);
  }

  private Element_labelledCase(org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    super(element);
    // Any Throwable from content parsing leaves through sneakyThrow without being wrapped.
    try {
      ContentMapping children = DTD.dtd.parseContent(element);
      int idx = 0;
      // Slot 0 of the mapping holds the expression group, turned into an Element_expr array by
      // TypedElement.parsePlus; slot 1 holds the sequence.
      this.elems_1_expr = TypedElement.parsePlus(Element_expr.getParseClosure(), children.getElem(idx++), extension, listener, Element_expr.class);
      this.elem_1_seq = Element_seq.parse(children.getElem(idx++), extension, listener);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  Element_labelledCase(ContentMapping children, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // extractElement recovers the DOM element behind the mapping so the DOM constructor does the
    // work.
    this(extractElement(children), extension, listener);
  }

  public Element_labelledCase(Element... children) throws TDOMException {
    super(name);
    @SuppressWarnings({ "unchecked", "rawtypes" })
    LookaheadIterator<Element> iter = new LookaheadIterator(children);
    // Java evaluates arguments left to right, so semiparsePlus takes every leading expression
    // before semiparse takes the sequence; children (e1, e2, s) give a two-entry array and s.
    this.set(Element_expr.semiparsePlus(iter), Element_seq.semiparse(iter));
    // Any element left after the sequence is an error naming that element.
    if (iter.hasNext()) {
      throw new TDOMException("expected end, found <" + iter.next().getName() + ">");
    }
    this.initAttrs();
  }

  public void set(Element_expr[] elems_1_expr, Element_seq elem_1_seq) {
    // A null array fails at clone with NullPointerException before either field changes.
    this.elems_1_expr = checkPlus("elems_1_expr", elems_1_expr.clone());
    this.elem_1_seq = checkStrict("elem_1_seq", elem_1_seq);
  }

  @Override
  public final void encode(EncodingOutputStream buffer, Extension extension) throws IOException {
    // Expressions are written before the sequence; decode reads them back in that order, so the
    // two must change together.
    encodePlus(false, this.elems_1_expr, buffer, extension);
    this.elem_1_seq.encode(false, buffer, extension);
  }

  static Element_labelledCase decode(DecodingInputStream buffer, Extension extension) throws IOException, TDOMException {
    try {
      // decodePlus reads the expression array, then Element_seq.decode reads the sequence, and the
      // public constructor checks both again.
      return new Element_labelledCase(decodePlus(Element_expr.getDecodeClosure(), buffer, extension, Element_expr.class), Element_seq.decode(buffer, extension));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  //
  // Construction by parsing: Interface
  //

  static Element_labelledCase parse(org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_labelledCase(element, extension, listener);
  }

  static Element_labelledCase parse(ContentMapping children, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    return new Element_labelledCase(children, extension, listener);
  }

  //
  // Parsing: Closures
  //

  private static TypedContent.ParsingConstructor<? extends Element_labelledCase, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_labelledCase, Element, Extension, TDOMException> getParseClosure() {
    // Built on the first call and reused; both newInstance methods forward to the matching static
    // parse.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_labelledCase, Element, Extension, TDOMException>() {
        @Override
        public Element_labelledCase newInstance(ContentMapping children, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(children, extension, listener);
        }

        @Override
        public Element_labelledCase newInstance(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(stream, extension, listener);
        }
      };
    }
    return parseClosure;
  }

  //
  // Decoding: Closures
  //

  private static TypedContent.DecodingConstructor<? extends Element_labelledCase, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_labelledCase, Extension, TDOMException> getDecodeClosure() {
    // Built on the first call and reused; newInstance forwards to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_labelledCase, Extension, TDOMException>() {
        @Override
        public Element_labelledCase newInstance(DecodingInputStream stream, Extension extension)
            throws IOException, TDOMException {
          return decode(stream, extension);
        }
      };
    }
    return decodeClosure;
  }

  //
  // Construction by parsing: Package level
  //

  static Element_labelledCase[] parseStar(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    List<Element_labelledCase> nodes_list = new ArrayList<Element_labelledCase>();
    // Zero or more: stops at the first event that is not this element's start, and no match yields
    // a zero-length array.
    while (lookahead(stream, extension, false)) {
      Element_labelledCase elem = parse(stream, extension, listener);
      nodes_list.add(elem);
    }
    return nodes_list.toArray(new Element_labelledCase[nodes_list.size()]);
  }

  static Element_labelledCase[] parsePlus(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    List<Element_labelledCase> nodes_list = new ArrayList<Element_labelledCase>();
    // At least one: the first element is parsed without a lookahead, so parse must find it.
    do {
      Element_labelledCase elem = parse(stream, extension, listener);
      nodes_list.add(elem);
    } while (lookahead(stream, extension, false));
    return nodes_list.toArray(new Element_labelledCase[nodes_list.size()]);
  }

  static Element_labelledCase parseOptional(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    // Absence gives null rather than an exception.
    if (lookahead(stream, extension, false)) {
      return parse(stream, extension, listener);
    } else {
      return null;
    }
  }

  static boolean lookahead(SAXEventStream stream, Extension extension, boolean includingIgnorable) {
    // Peeks without consuming; true only when the next start element has this name.
    if (stream.lookaheadStartElement(name)) {
      return true;
    } else {
      return false;
    }
  }

  public static Element_labelledCase parse(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    try {
      // Read before the start tag is consumed and again before the end tag, giving the span set on
      // the node.
      Location start_location = stream.getLocation();
      //
      // Element head
      //
      {
        matchStartElement(stream, name);
      }
      //
      // Children
      //
      Element_expr[] elems_1_expr = Element_expr.parsePlus(stream, extension, listener);
      // Parsed only after Element_expr.parsePlus has taken all expressions, so every expression
      // must come before the sequence.
      Element_seq elem_1_seq = Element_seq.parse(stream, extension, listener);
      //
      // End event
      //
      Location end_location = stream.getLocation();
      {
        matchEndElement(stream, name);
      }
      //
      // Finalization
      //
      Element_labelledCase node = new Element_labelledCase(elems_1_expr, elem_1_seq) {
        @Override
        protected void initAttrs() {
        }
      };
      node.setLocation(start_location, end_location);
      // A null listener skips notification; otherwise it receives the finished node with its
      // location set.
      if (listener != null) {
        listener.element(node);
      }
      return node;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  //
  // Semiparsing: Package level
  //

  static Element_labelledCase[] semiparseStar(LookaheadIterator<? extends Element> iter)
      throws TDOMException {
    List<Element_labelledCase> nodes_list = new ArrayList<Element_labelledCase>();
    // Same zero-or-more loop as parseStar, over built Elements.
    while (lookahead(iter, false)) {
      Element_labelledCase elem = semiparse(iter);
      nodes_list.add(elem);
    }
    return nodes_list.toArray(new Element_labelledCase[nodes_list.size()]);
  }

  static Element_labelledCase[] semiparsePlus(LookaheadIterator<? extends Element> iter)
      throws TDOMException {
    List<Element_labelledCase> nodes_list = new ArrayList<Element_labelledCase>();
    // The first semiparse runs unchecked, so an empty or mismatched iterator throws.
    do {
      Element_labelledCase elem = semiparse(iter);
      nodes_list.add(elem);
    } while (lookahead(iter, false));
    return nodes_list.toArray(new Element_labelledCase[nodes_list.size()]);
  }

  static Element_labelledCase semiparseOptional(LookaheadIterator<? extends Element> iter)
      throws TDOMException {
    // Absence gives null rather than an exception.
    if (lookahead(iter, false)) {
      return semiparse(iter);
    } else {
      return null;
    }
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean includingIgnorable) {
    // Compares tag indexes, so a next element with index 15 matches; an exhausted iterator gives
    // false.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  }

  static Element_labelledCase semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
    // Running out is an error here; semiparseOptional is the form that tolerates absence.
    if (!iter.hasNext()) {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    {
      Element elem = iter.lookahead(0);
      // The element is consumed only after its index matches; on a mismatch nothing is consumed.
      if (elem.getTagIndex() == TAG_INDEX) {
        return (Element_labelledCase) iter.next();
      } else {
        throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");
      }
    }
  }

  /*-- Overrides --*/

  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }
  
  @SuppressWarnings("unchecked")
  public final Element_labelledCase checkRequiredAttrs() {
    return this;
  }

  /*-- TypedDTD Interface--*/

  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Pairs the element name with this class for the typed DTD.
    return new TypedDTD.ElementInfo(name, Element_labelledCase.class);
  }

  // Rethrows any throwable unchanged, without requiring it to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast converts nothing; the RuntimeException return type exists only so callers
    // can write throw sneakyThrow(e).
    throw (T) thrown;
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Expressions go in before the sequence, in array order.
        for (Element_expr e : elems_1_expr) list.add(e);
        if (elem_1_seq != null) list.add(elem_1_seq);
    }
}
