/*
 * Represents an empty element named by TAG_NAME, carrying no attributes or children, as a subtype
 * of Element_primType in the same typed DOM. It can be read from SAX events by parse and its star,
 * plus and optional loops, wrapped from a DOM element or ContentMapping, decoded from a binary
 * stream, or built from typed children. Already-typed elements are taken from a LookaheadIterator
 * by semiparse, which matches on tag index 9 rather than the name. Static closures, created on
 * first request, expose parse and decode as factory objects, and host and identify dispatch to a
 * visitor or matcher.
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
public class Element_byteType extends Element_primType implements Visitable<eu.lorbevio.tools.lljava.tdom.Visitor>, Matchable<eu.lorbevio.tools.lljava.tdom.BaseMatcher> {

  /**
   * Compared against getTagIndex() by the iterator-based lookahead and semiparse; the cast in
   * semiparse depends on no other type reporting 9.
   */
  public static final int TAG_INDEX = 9;

  public static final String TAG_NAME = "byteType";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";
  /**
   * Name used by every SAX-side match: start tag, end tag and lookahead.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Name goes to the superclass, then initAttrs() and set() run in that order; parse overrides
   * initAttrs() in an anonymous subclass.
   */
  public Element_byteType() {
    super(name);
    initAttrs();
    set();
  }

  /**
   * Hands only the DOM element to the superclass; initAttrs and set are skipped on this path.
   */
  private Element_byteType(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
    super(element);
  }

  /**
   * Extracts the element from the mapping and continues in the private DOM constructor.
   */
  Element_byteType(ContentMapping from, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
    this(extractElement(from), extension, pl);
  }

  @SuppressWarnings("unchecked")
  @SafeVarargs
  public Element_byteType(TypedSubstantial<Extension>... subs) throws TDOMException {
    // Null attributes mean only the no-argument initAttrs() is called.
    this(null, subs);
  }

  @SuppressWarnings({ "javadoc", "SuppressionAnnotation", "unchecked" })
  @SemiparsingConstructor
  @SafeVarargs
  public Element_byteType(@Opt Attributes attrs, TypedSubstantial<Extension>... subs) throws TDOMException {
    // Attributes, when present, are applied before initAttrs(); subs then go to semiparseEmpty,
    // and set() finishes construction.
    super(name);
    if (attrs != null) {
      initAttrs(attrs);
    }
    initAttrs();
    semiparseEmpty(subs);
    set();
  }

  /**
   * Called last by the public constructors; empty because the element has no fields.
   */
  public void set() {
  }

  /**
   * Encoded form is empty, since there is neither attribute nor content to write.
   */
  @Override
  public final void encode(final EncodingOutputStream it, final Extension extension) throws IOException {
  }

  /**
   * Consumes no bytes, matching the empty encode, and returns a new instance.
   */
  static Element_byteType decode(final DecodingInputStream it, final Extension extension) throws IOException, TDOMException {
    return new Element_byteType();
  }

  @Override
  public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> _dumpConstructorArgumentListHolder) {
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  static Element_byteType parse(final org.w3c.dom.Element element, final Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
    return new Element_byteType(element, extension, pl);
  }

  static Element_byteType parse(final ContentMapping from, final Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
    return new Element_byteType(from, extension, pl);
  }

  /**
   * Created by the first getParseClosure call and shared afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_byteType, Element, Extension, TDOMException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_byteType, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null) {
      // Lets generic code build this element from a ContentMapping or SAX stream through the
      // static parse overloads.
      parseClosure = new TypedContent.ParsingConstructor<Element_byteType, Element, Extension, TDOMException>() {

        @Override
        public Element_byteType newInstance(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
          return Element_byteType.parse(cm, extension, pl);
        }

        @Override
        public Element_byteType newInstance(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
          return Element_byteType.parse(st, extension, pl);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_byteType, Extension, TDOMException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_byteType, Extension, TDOMException> getDecodeClosure() {
    // Cached like parseClosure; newInstance just calls decode.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_byteType, Extension, TDOMException>() {

        @Override
        public Element_byteType newInstance(DecodingInputStream it, Extension extension) throws IOException, TDOMException {
          return Element_byteType.decode(it, extension);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Ignores every attribute, none being declared for this element.
   */
  @Override
  protected void initAttrs(Attributes attrs) {
  }

  /**
   * Returns an empty array when the next event is not this start tag; otherwise parses until
   * lookahead fails.
   */
  static Element_byteType[] parseStar(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {

    List<Element_byteType> list = new ArrayList<>();
    while (lookahead(st, extension, false)) {
      list.add(parse(st, extension, pl));
    }

    Element_byteType[] result = list.toArray(new Element_byteType[list.size()]);
    return result;
  }

  static Element_byteType[] parsePlus(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {

    List<Element_byteType> list = new ArrayList<>();
    // Parses once unconditionally, then repeats while lookahead succeeds, so the result always
    // holds at least one element.
    do {
      list.add(parse(st, extension, pl));
    } while (lookahead(st, extension, false));

    Element_byteType[] result = list.toArray(new Element_byteType[list.size()]);
    return result;
  }

  /**
   * Null means absent; the stream is left where it was.
   */
  static Element_byteType parseOptional(SAXEventStream st, Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {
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

  public static Element_byteType parse(final SAXEventStream st, final Extension extension, TypedNode.ParseListener<Element> pl) throws TDOMException {

    // The span recorded by setLocation runs from before to after the start tag, and the end tag is
    // required straight after it.
    final Location start = st.getLocation();
    final Attributes attrs = matchStartElement(st, name);

    final Location end = st.getLocation();
    matchEndElement(st, name);

    // The override passes the captured attributes into initAttrs(Attributes) during construction.
    Element_byteType result = new Element_byteType() {

      // XXX: event also for incomplete elements ?

      @Override
      protected void initAttrs() {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);

    // Notifies the listener, if any, of the new element.
    if (pl != null) {
      pl.element(result);
    }

    return result;
  }

  /**
   * Keeps taking heads with tag index 9; stops without error at the first mismatch or at the end.
   */
  static Element_byteType[] semiparseStar(LookaheadIterator<? extends Element> it) throws TDOMException {

    List<Element_byteType> list = new ArrayList<>();
    while (lookahead(it, false)) {
      list.add(semiparse(it));
    }

    Element_byteType[] result = list.toArray(new Element_byteType[list.size()]);
    return result;
  }

  /**
   * Requires a first match, since semiparse throws TDOMException on an empty iterator or a foreign
   * head.
   */
  static Element_byteType[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TDOMException {

    List<Element_byteType> list = new ArrayList<>();
    do {
      list.add(semiparse(it));
    } while (lookahead(it, false));

    Element_byteType[] result = list.toArray(new Element_byteType[list.size()]);
    return result;
  }

  @Opt
  static Element_byteType semiparseOptional(LookaheadIterator<? extends Element> it) throws TDOMException {
    if (lookahead(it, false)) {
      return semiparse(it);
    }
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> it, boolean _apr) {
    // Only peeks at the head; nothing is consumed either way.
    if (!it.hasNext() || it.lookahead(0).getTagIndex() != TAG_INDEX) {
      return false;
    }

    return true;
  }

  /**
   * Checks for end first, then peeks and compares tag indexes before next() advances, so errors
   * leave the iterator in place.
   */
  static Element_byteType semiparse(LookaheadIterator<? extends Element> it) throws TDOMException {
    if (!it.hasNext()) {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element _e = it.lookahead(0);
    if (_e.getTagIndex() == TAG_INDEX) {
      Element_byteType _cast = (Element_byteType) it.next();
      return _cast;
    }
    throw new TDOMException("expected <" + name + ">, found <" + _e.getName() + ">");
  }

  /**
   * Double dispatch: visit is resolved for this exact type.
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
   * Always returns this, there being no required attributes to check.
   */
  public final Element_byteType checkRequiredAttrs() {
    return this;
  }

  /**
   * Each call returns a new descriptor pairing the name with this class.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_byteType.class);
  }
}
