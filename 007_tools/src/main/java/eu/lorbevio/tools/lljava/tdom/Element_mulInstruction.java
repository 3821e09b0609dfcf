/*
 * Represents an empty mulInstruction element; parsing from SAX events, semiparsing from built
 * elements, wrapping a DOM element and binary decoding all produce a node with no content. The
 * static lookahead, parse and star, plus and optional helpers follow the abstract modifier type,
 * but each matches only this one tag, by name for SAX and by TAG_INDEX for iterators. Parse and
 * decode closures are created lazily and cached. Visitors and matchers reach the node through host
 * and identify.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User()
public class Element_mulInstruction extends Element_arithInstruction implements Visitable<Visitor>,
    Matchable<BaseMatcher> {

  /**
   * Iterator lookahead and semiparse recognise this element only by this index; another element
   * type with the same index would pass lookahead and then fail the cast in semiparse.
   */
  public static final int TAG_INDEX = 53;

  public static final String TAG_NAME = "mulInstruction";

  final static String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "";

  /**
   * Used to match start and end tags in the SAX stream and in semiparse error messages.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  private static TypedContent.ParsingConstructor<? extends Element_mulInstruction, Element, Extension, TDOMException>

  parseClosure = null;

  private static TypedContent.DecodingConstructor<? extends Element_mulInstruction, Extension, TDOMException>

  decodeClosure = null;

  /**
   * (default constructor)
   */
  public Element_mulInstruction() {
    // Runs initAttrs() and then set(); the anonymous subclass built in parse overrides
    // initAttrs(), and that override already runs inside this constructor, before set().
    super(name);
    initAttrs();
    set();
  }

  /**
   * Wraps a DOM element; the context and listener are not used because there is no child content
   * to read.
   */
  private Element_mulInstruction(org.w3c.dom.Element element, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    super(element);

    // no content: nothing to do
  }

  /**
   * Constructor dispatcher (used from generated code, only!)
   */
  Element_mulInstruction(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    this(extractElement(mapping), context, parseListener);
  }

  @SafeVarargs
  public Element_mulInstruction(TypedSubstantial<Extension> ... content) throws TDOMException {
    // Passes null attributes, so the semiparsing constructor skips initAttrs(attrs) and runs only
    // initAttrs().
    this(null, content);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_mulInstruction(@Opt Attributes attrs, TypedSubstantial<Extension> ... content)
    throws TDOMException {
    super(name);
    // attrs is optional; when present it is applied before initAttrs() and before semiparseEmpty
    // gets the content.
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();
    super.semiparseEmpty(content);
    set();
  }

  /** YOU can put this function to good use IN AN FULL REDEFINITION. */
  public void set() {}

  /**
   * Writes nothing, and decode reads nothing; the two must stay in step, because the decoder of
   * the enclosing content goes on reading right after this element.
   */
  final public void encode(EncodingOutputStream out, Extension context) throws IOException {
    // empty content: nothing to do
  }

  static Element_mulInstruction decode(DecodingInputStream in, Extension context) throws IOException, TDOMException {
    // No bytes are read, so the result is the same as the default constructor: initAttrs() and
    // set() run, with no attributes.
    return new Element_mulInstruction();
  }

  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    // empty content: nothing to do
  }

  /**
   * Final so that no subclass, including the anonymous one in parse, can change the index that
   * iterator lookahead compares.
   */
  final public int getTagIndex() {
    return TAG_INDEX;
  }

  static Element_mulInstruction parse( //
      org.w3c.dom.Element element, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    return new Element_mulInstruction(element, context, parseListener);
  }

  static Element_mulInstruction parse( //
      ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    return new Element_mulInstruction(mapping, context, parseListener);
  }

  static TypedContent.ParsingConstructor<? extends Element_mulInstruction, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_mulInstruction, Element, Extension, TDOMException>() {

        public Element_mulInstruction newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
          return parse(mapping, context, parseListener);
        }

        public Element_mulInstruction newInstance(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener)
          throws TDOMException {
          return parse(s, context, parseListener);
        }
      };
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_mulInstruction, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_mulInstruction, Extension, TDOMException>() {

        @Override
        public Element_mulInstruction newInstance(DecodingInputStream in, Extension context)
          throws IOException, TDOMException {
          return decode(in, context);
        }
      };
    return decodeClosure;
  }

  /**
   * Ignores the attributes it is given, so attributes read by parse are not stored on the element.
   */
  protected void initAttrs(Attributes attrs) {}

  static Element_mulInstruction[] parseStar(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
    ArrayList<Element_mulInstruction> list = new ArrayList<>();
    while (lookahead(s, context, false))
      list.add(parse(s, context, parseListener));
    // Zero or more in a row; if the next start tag is not mulInstruction, the array is empty.
    return (Element_mulInstruction[]) list.toArray(new Element_mulInstruction[list.size()]);
  }

  static Element_mulInstruction[] parsePlus(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
    ArrayList<Element_mulInstruction> list = new ArrayList<>();
    do {
      // Parses before any lookahead, so at least one element is required; otherwise
      // matchStartElement is left to deal with the mismatch.
      list.add(parse(s, context, parseListener));
    } while (lookahead(s, context, false));
    return (Element_mulInstruction[]) list.toArray(new Element_mulInstruction[list.size()]);
  }

  static Element_mulInstruction parseOptional(SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
    if (lookahead(s, context, false))
      return parse(s, context, parseListener);
    return null;
  }

  static boolean lookahead(SAXEventStream s, Extension context, boolean transitively) {
    // Only the next start tag name is compared; the transitively flag and context are not used.
    if (s.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_mulInstruction parse( //
      SAXEventStream s, Extension context, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
    // start is taken before the start tag is matched and end right after it, before the end tag is
    // consumed, so the span covers the start tag only.
    Location start = s.getLocation();
    final Attributes attrs = matchStartElement(s, name);
    Location end = s.getLocation();
    matchEndElement(s, name);
    // attrs must be final so the anonymous override can capture it; that override runs during the
    // default constructor, so attrs are applied before set() is called.
    Element_mulInstruction element = new Element_mulInstruction() {

      @Override
      protected void initAttrs() {
        super.initAttrs(attrs);
      }
    };
    element.setLocation(start, end);
    // The listener is optional; when present it gets the element only after its location is set.
    if (parseListener != null)
      parseListener.element(element);
    return element;
  }

  static Element_mulInstruction[] semiparseStar(LookaheadIterator<? extends Element> iter)
    throws TDOMException {
    ArrayList<Element_mulInstruction> result = new ArrayList<>();
    while (lookahead(iter, false))
      result.add(semiparse(iter));
    return (Element_mulInstruction[]) result.toArray(new Element_mulInstruction[result.size()]);
  }

  static Element_mulInstruction[] semiparsePlus(LookaheadIterator<? extends Element> iter)
    throws TDOMException {
    ArrayList<Element_mulInstruction> result = new ArrayList<>();
    do {
      result.add(semiparse(iter));
    } while (lookahead(iter, false));
    return (Element_mulInstruction[]) result.toArray(new Element_mulInstruction[result.size()]);
  }

  @Opt
  static Element_mulInstruction semiparseOptional(LookaheadIterator<? extends Element> iter)
    throws TDOMException {
    if (lookahead(iter, false))
      return semiparse(iter);
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean transitively) {
    // hasNext is checked first so lookahead(0) is never called on an exhausted iterator; nothing
    // is consumed.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_mulInstruction semiparse(LookaheadIterator<? extends Element> iter)
    throws TDOMException {
    // Example: an empty iterator gives the message "expected <mulInstruction>, found end"; a
    // different next element gives its name in place of "end".
    if (!iter.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element element = iter.lookahead(0);
    // next() is called only after the tag index check, so on a mismatch the iterator is left where
    // it was.
    if (element.getTagIndex() == TAG_INDEX)
      return (Element_mulInstruction) iter.next();
    throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
  }

  public void host(Visitor visitor) {
    // Double dispatch: the static type here is Element_mulInstruction, which picks the visitor
    // overload for this element.
    visitor.visit(this);
  }

  public void identify(BaseMatcher matcher) {
    // Same double dispatch for matchers: action is called with this concrete type.
    matcher.action(this);
  }

  public final Element_mulInstruction checkRequiredAttrs() {
    // There are no required attributes, so there is nothing to check and the element is returned
    // unchanged.
    return this;
  }

  /**
   * Interface information (for the parsing purposes).
   * 
   * @return interface information
   */
  @User
  static public TypedDTD.ElementInfo getInterfaceInfo() {
    // Concrete info pairs the tag name with this class, so a DTD lookup by name can find the type
    // to build.
    return new TypedDTD.ElementInfo(name, Element_mulInstruction.class);
  }
}
