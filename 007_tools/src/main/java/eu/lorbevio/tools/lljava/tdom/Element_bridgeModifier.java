/*
 * Models an empty element named by TAG_NAME in a typed DOM, with no attributes and no children, as
 * a subtype of Element_modifier. Instances come from a SAX event stream (parse and its star, plus
 * and optional forms), a DOM element or ContentMapping, a binary DecodingInputStream, or a list of
 * typed children. The semiparse methods instead take elements that already exist, recognising them
 * only by tag index 94 at the head of a LookaheadIterator. Two lazily created static closures wrap
 * parse and decode as factory objects, and host and identify hand the element to a visitor or
 * matcher.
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

@User
public class Element_bridgeModifier extends Element_modifier implements Visitable<eu.lorbevio.tools.lljava.tdom.Visitor>, Matchable<eu.lorbevio.tools.lljava.tdom.BaseMatcher> {

  /**
   * Numeric identity checked by the iterator-based lookahead and semiparse instead of the name;
   * since semiparse casts after this check, another type reporting 94 would pass it and then fail
   * the cast.
   */
  public static final int TAG_INDEX = 94;

  public static final String TAG_NAME = "bridgeModifier";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";
  /**
   * Built from the tag name alone; matchStartElement, matchEndElement and lookaheadStartElement
   * compare SAX events against this value.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Passes the name up, then runs initAttrs() and set(); the anonymous subclass in parse overrides
   * initAttrs() to feed in the parsed start-tag attributes.
   */
  public Element_bridgeModifier() {
    super(name);
    initAttrs();
    set();
  }

  /**
   * DOM path: only the element reaches the superclass, and unlike the public constructors neither
   * initAttrs nor set is called.
   */
  private Element_bridgeModifier(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
    super(element);
  }

  /**
   * Unwraps the DOM element from the mapping with extractElement and delegates to the private DOM
   * constructor.
   */
  Element_bridgeModifier(ContentMapping from, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
    this(extractElement(from), extension, pl);
  }

  @SuppressWarnings("unchecked")
  @SafeVarargs
  public Element_bridgeModifier(TypedSubstantial<Extension>... subs) throws TDOMException {
    // Delegates with null attributes, so only the no-argument initAttrs() runs.
    this(null, subs);
  }

  @SuppressWarnings({ "javadoc", "SuppressionAnnotation", "unchecked" })
  @SemiparsingConstructor
  @SafeVarargs
  public Element_bridgeModifier(@Opt Attributes attrs, TypedSubstantial<Extension>... subs) throws TDOMException {
    // Order: optional start-tag attributes go to initAttrs(attrs) first, then initAttrs(), then
    // subs are handed to semiparseEmpty, and set() runs last.
    super(name);
    if (attrs != null) {
      initAttrs(attrs);
    }
    initAttrs();
    semiparseEmpty(subs);
    set();
  }

  /**
   * Hook run at the end of the public constructors; with no fields there is nothing to assign.
   */
  public void set() {
  }

  /**
   * The element has no attributes or content, so nothing is written.
   */
  @Override
  public final void encode(final EncodingOutputStream it, final Extension extension) throws IOException {
  }

  /**
   * Reads nothing from the stream, mirroring encode, and returns a fresh instance.
   */
  static Element_bridgeModifier decode(final DecodingInputStream it, final Extension extension) throws IOException, TDOMException {
    return new Element_bridgeModifier();
  }

  @Override
  public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> _dumpConstructorArgumentListHolder) {
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  static Element_bridgeModifier parse(final org.w3c.dom.Element element, final Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
    return new Element_bridgeModifier(element, extension, pl);
  }

  static Element_bridgeModifier parse(final ContentMapping from, final Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
    return new Element_bridgeModifier(from, extension, pl);
  }

  /**
   * Null until the first call to getParseClosure, then reused by every later call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_bridgeModifier, Element, Extension, TDOMException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_bridgeModifier, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null) {
      // Both overloads forward to the static parse methods, so generic parsing code can build this
      // element from a ContentMapping or SAX stream without naming the class.
      parseClosure = new TypedContent.ParsingConstructor<Element_bridgeModifier, Element, Extension, TDOMException>() {

        @Override
        public Element_bridgeModifier newInstance(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
          return Element_bridgeModifier.parse(cm, extension, pl);
        }

        @Override
        public Element_bridgeModifier newInstance(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
          return Element_bridgeModifier.parse(st, extension, pl);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_bridgeModifier, Extension, TDOMException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_bridgeModifier, Extension, TDOMException> getDecodeClosure() {
    // Same lazy caching as parseClosure; the decoder forwards to decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_bridgeModifier, Extension, TDOMException>() {

        @Override
        public Element_bridgeModifier newInstance(DecodingInputStream it, Extension extension) throws IOException, TDOMException {
          return Element_bridgeModifier.decode(it, extension);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * No attributes are declared, so any passed from a start tag are ignored.
   */
  @Override
  protected void initAttrs(Attributes attrs) {
  }

  /**
   * Zero or more: loops while the next event starts this element, so a different element or an
   * exhausted stream gives an empty array, not an error.
   */
  static Element_bridgeModifier[] parseStar(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {

    List<Element_bridgeModifier> list = new ArrayList<>();
    while (lookahead(st, extension, false)) {
      list.add(parse(st, extension, pl));
    }

    Element_bridgeModifier[] result = list.toArray(new Element_bridgeModifier[list.size()]);
    return result;
  }

  static Element_bridgeModifier[] parsePlus(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {

    List<Element_bridgeModifier> list = new ArrayList<>();
    // One or more: the first parse runs without a lookahead check, then elements are taken while
    // lookahead still matches; three in a row give an array of length three.
    do {
      list.add(parse(st, extension, pl));
    } while (lookahead(st, extension, false));

    Element_bridgeModifier[] result = list.toArray(new Element_bridgeModifier[list.size()]);
    return result;
  }

  /**
   * Returns null without consuming anything when the next event does not start this element.
   */
  static Element_bridgeModifier parseOptional(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
    if (lookahead(st, extension, false)) {
      return parse(st, extension, pl);
    }
    return null;
  }

  static boolean lookahead(SAXEventStream st, Extension extension, boolean _apr) {
    if (st.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  public static Element_bridgeModifier parse(final SAXEventStream st, final Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {

    // The start location is read before matching the start tag and the end location after it; the
    // end tag is matched at once, so no content is read in between.
    final Location start = st.getLocation();
    final Attributes attrs = matchStartElement(st, name);

    final Location end = st.getLocation();
    matchEndElement(st, name);

    // Routes the captured start-tag attributes into initAttrs(Attributes) when the no-argument
    // constructor calls initAttrs().
    Element_bridgeModifier result = new Element_bridgeModifier() {

      // XXX: event also for incomplete elements ?

      @Override
      protected void initAttrs() {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);

    // The listener is optional; when given, it receives each parsed element.
    if (pl != null) {
      pl.element(result);
    }

    return result;
  }

  /**
   * Collects matching heads until lookahead fails, advancing the iterator only past elements it
   * returns.
   */
  static Element_bridgeModifier[] semiparseStar(LookaheadIterator<? extends Element> it) throws TDOMException {

    List<Element_bridgeModifier> list = new ArrayList<>();
    while (lookahead(it, false)) {
      list.add(semiparse(it));
    }

    Element_bridgeModifier[] result = list.toArray(new Element_bridgeModifier[list.size()]);
    return result;
  }

  /**
   * The first semiparse call is unconditional, so an exhausted iterator or a foreign head throws
   * TDOMException instead of returning an empty array.
   */
  static Element_bridgeModifier[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TDOMException {

    List<Element_bridgeModifier> list = new ArrayList<>();
    do {
      list.add(semiparse(it));
    } while (lookahead(it, false));

    Element_bridgeModifier[] result = list.toArray(new Element_bridgeModifier[list.size()]);
    return result;
  }

  @Opt
  static Element_bridgeModifier semiparseOptional(LookaheadIterator<? extends Element> it) throws TDOMException {
    if (lookahead(it, false)) {
      return semiparse(it);
    }
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> it, boolean _apr) {
    // Peeks without consuming; false at end of iteration or when the head's tag index is not 94.
    if (!it.hasNext() || it.lookahead(0).getTagIndex() != TAG_INDEX) {
      return false;
    }

    return true;
  }

  /**
   * Peeks before consuming so a mismatch leaves the iterator untouched; the message reports either
   * the end or the found element's name.
   */
  static Element_bridgeModifier semiparse(LookaheadIterator<? extends Element> it) throws TDOMException {
    if (!it.hasNext()) {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element _e = it.lookahead(0);
    if (_e.getTagIndex() == TAG_INDEX) {
      // Safe only because the tag index matched above.
      Element_bridgeModifier _cast = (Element_bridgeModifier) it.next();
      return _cast;
    }
    throw new TDOMException("expected <" + name + ">, found <" + _e.getName() + ">");
  }

  /**
   * Overload resolution on this type picks the visitor's visit method for this element.
   */
  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * No attributes are required, so nothing is checked; returning this allows chaining.
   */
  public final Element_bridgeModifier checkRequiredAttrs() {
    return this;
  }

  /**
   * Builds a new descriptor on each call pairing the element name with this class.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_bridgeModifier.class);
  }
}
