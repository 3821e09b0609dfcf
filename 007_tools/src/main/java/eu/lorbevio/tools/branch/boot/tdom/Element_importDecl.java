/*
 * Models an import declaration node with one required Element_id child and no attributes of its
 * own. It can be built from the child directly, from a DOM element or ContentMapping, from a list
 * of already built Elements (semiparsing), or from a SAX event stream, and it is written to and
 * read from a binary form through encode and decode. The static star, plus, optional and lookahead
 * helpers let the parsers of enclosing elements consume repeated or optional occurrences. The
 * lazily created closures hand parse and decode to generic runtime code that does not know this
 * class.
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Element_importDecl extends Element_decl implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * Compared by the semiparsing lookahead and returned by getTagIndex; among already built
   * Elements this index, not the tag name, identifies the type.
   */
  public final static int TAG_INDEX = 5;

  /**
   * The single child; set and setElem_1_id store it through checkStrict, while the DOM constructor
   * assigns the parsed result directly.
   */
  Element_id                                    elem_1_id;

  public Element_id getElem_1_id() {
    return this.elem_1_id;
  }

  /**
   * Replaces the child and returns the one it displaced, so a caller can restore it.
   */
  public Element_id setElem_1_id(Element_id arg) {
    Element_id result = this.getElem_1_id();
    this.elem_1_id = checkStrict("newElem_1_id", arg);
    return result;
  }

  /**
   * The getter as a Function value, for code that takes accessors as arguments.
   */
  public final static Function<Element_importDecl, Element_id> getElem_1_id = new Function<Element_importDecl, Element_id>() {
                                                                             @Override
                                                                             public Element_id apply(
                                                                                 Element_importDecl arg) {
                                                                               return arg.getElem_1_id();
                                                                             }
                                                                           };

  public final static String TAG_NAME   = "importDecl";

  final static String namespaceURI = "";

  final static String prefix     = "";

  final static String localName  = "";

  /**
   * Matched against SAX start and end events and used in semiparse error messages.
   */
  public final static NamespaceName name = new NamespaceName("importDecl");

  //
  // Constructors
  //

  public Element_importDecl(Element_id elem_1_id) {
    super(name);
    // initAttrs runs before the child is stored; nodes built by the SAX parse override it with an
    // empty body.
    this.initAttrs();
    this.set(elem_1_id);
  }

  private Element_importDecl(org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    super(element);
    // The DTD splits the DOM element's content into a ContentMapping, from which Element_id.parse
    // reads the id child.
    ContentMapping children = DTD.dtd.parseContent(element);
    this.elem_1_id = Element_id.parse(children, extension, listener);
  }

  Element_importDecl(ContentMapping children, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    // extractElement recovers the DOM element behind the mapping so the DOM constructor does the
    // work.
    this(extractElement(children), extension, listener);
  }

  public Element_importDecl(Element... children) throws TDOMException {
    super(name);
    @SuppressWarnings({ "unchecked", "rawtypes" })
    LookaheadIterator<Element> iter = new LookaheadIterator(children);
    // semiparse takes exactly one Element_id from the front, matched by tag index.
    this.set(Element_id.semiparse(iter));
    // Any element left after the id is an error, so new Element_importDecl(id, other) throws
    // naming other.
    if (iter.hasNext()) {
      throw new TDOMException("expected end, found <" + iter.next().getName() + ">");
    }
    this.initAttrs();
  }

  public void set(Element_id elem_1_id) {
    this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
  }

  @Override
  public final void encode(EncodingOutputStream buffer, Extension extension) throws IOException {
    // Writes only the id child; decode reads it back from the same position, so the two must
    // change together.
    this.elem_1_id.encode(false, buffer, extension);
  }

  static Element_importDecl decode(DecodingInputStream buffer, Extension extension) throws IOException, TDOMException {
    // Rebuilds through the public constructor, so the decoded child also passes checkStrict.
    return new Element_importDecl(Element_id.decode(buffer, extension));
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  //
  // Construction by parsing: Interface
  //

  static Element_importDecl parse(org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_importDecl(element, extension, listener);
  }

  static Element_importDecl parse(ContentMapping children, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
    return new Element_importDecl(children, extension, listener);
  }

  //
  // Parsing: Closures
  //

  private static TypedContent.ParsingConstructor<? extends Element_importDecl, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_importDecl, Element, Extension, TDOMException> getParseClosure() {
    // Built on the first call and the same instance returned afterward; both newInstance methods
    // only forward to the matching static parse.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_importDecl, Element, Extension, TDOMException>() {
        @Override
        public Element_importDecl newInstance(ContentMapping children, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
          return parse(children, extension, listener);
        }

        @Override
        public Element_importDecl newInstance(SAXEventStream stream, Extension extension,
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

  private static TypedContent.DecodingConstructor<? extends Element_importDecl, Extension, TDOMException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_importDecl, Extension, TDOMException> getDecodeClosure() {
    // Built on the first call and reused; newInstance forwards to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_importDecl, Extension, TDOMException>() {
        @Override
        public Element_importDecl newInstance(DecodingInputStream stream, Extension extension) throws IOException, TDOMException {
          return decode(stream, extension);
        }
      };
    }
    return decodeClosure;
  }

  //
  // Construction by parsing: Package level
  //

  static Element_importDecl[] parseStar(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    List<Element_importDecl> nodes_list = new ArrayList<Element_importDecl>();
    // Zero or more: stops at the first event that is not this element's start, and no match at all
    // yields a zero-length array.
    while (lookahead(stream, extension, false)) {
      Element_importDecl elem = parse(stream, extension, listener);
      nodes_list.add(elem);
    }
    return nodes_list.toArray(new Element_importDecl[nodes_list.size()]);
  }

  static Element_importDecl[] parsePlus(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    List<Element_importDecl> nodes_list = new ArrayList<Element_importDecl>();
    // At least one: the first element is parsed without a lookahead check, so parse must find it;
    // further ones are taken while the lookahead matches.
    do {
      Element_importDecl elem = parse(stream, extension, listener);
      nodes_list.add(elem);
    } while (lookahead(stream, extension, false));
    return nodes_list.toArray(new Element_importDecl[nodes_list.size()]);
  }

  static Element_importDecl parseOptional(SAXEventStream stream, Extension extension,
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

  public static Element_importDecl parse(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException {
    // Any Throwable from matching or child parsing leaves through sneakyThrow, so checked
    // exceptions are not wrapped.
    try {
      // Read before the start tag is consumed and again before the end tag, giving the span later
      // set on the node.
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
      Element_id elem_1_id = Element_id.parse(stream, extension, listener);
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
      Element_importDecl node = new Element_importDecl(elem_1_id) {
        @Override
        protected void initAttrs() {
        }
      };
      node.setLocation(start_location, end_location);
      // A null listener skips notification; otherwise it receives the node after its location is
      // set.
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

  static Element_importDecl[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
    List<Element_importDecl> nodes_list = new ArrayList<Element_importDecl>();
    // Same zero-or-more loop as parseStar, over built Elements instead of SAX events.
    while (lookahead(iter, false)) {
      Element_importDecl elem = semiparse(iter);
      nodes_list.add(elem);
    }
    return nodes_list.toArray(new Element_importDecl[nodes_list.size()]);
  }

  static Element_importDecl[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
    List<Element_importDecl> nodes_list = new ArrayList<Element_importDecl>();
    // The first semiparse runs unchecked, so an empty or mismatched iterator throws instead of
    // returning an empty array.
    do {
      Element_importDecl elem = semiparse(iter);
      nodes_list.add(elem);
    } while (lookahead(iter, false));
    return nodes_list.toArray(new Element_importDecl[nodes_list.size()]);
  }

  static Element_importDecl semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
    // Absence gives null rather than an exception.
    if (lookahead(iter, false)) {
      return semiparse(iter);
    } else {
      return null;
    }
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean includingIgnorable) {
    // Compares tag indexes, so a next element with index 5 matches; an exhausted iterator gives
    // false.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    } else {
      return false;
    }
  }

  static Element_importDecl semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
    // Running out is an error here; semiparseOptional is the form that tolerates absence.
    if (!iter.hasNext()) {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    {
      Element elem = iter.lookahead(0);
      // The element is consumed only after its index matches; on a mismatch nothing is consumed
      // and the message names the element found.
      if (elem.getTagIndex() == TAG_INDEX) {
        return (Element_importDecl) iter.next();
      } else {
        throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");
      }
    }
  }

  /*-- Overrides --*/

  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }
  
  @SuppressWarnings("unchecked")
  public final Element_importDecl checkRequiredAttrs() {
    return this;
  }

  /*-- TypedDTD Interface--*/

  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Pairs the element name with this class for the typed DTD.
    return new TypedDTD.ElementInfo(name, Element_importDecl.class);
  }

  // Rethrows any throwable unchanged, without requiring it to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked, so nothing is converted; the RuntimeException
    // return type exists only so callers can write throw sneakyThrow(e).
    throw (T) thrown;
  }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_id != null) list.add(elem_1_id);
    }
}
