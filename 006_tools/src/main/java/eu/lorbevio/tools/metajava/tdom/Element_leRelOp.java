/*
 * Represents an empty leRelOp element of the typed DOM and moves it between several forms: a SAX
 * event stream, a DOM element or content mapping, a binary stream, and a sequence of already built
 * elements. Because the content model is EMPTY, the SAX parse matches a start tag and then the end
 * tag at once, then builds an instance whose initAttrs hook receives the parsed attributes. Star,
 * plus and optional variants repeat parse or semiparse under control of lookahead. Iterator-based
 * lookahead and semiparse identify elements by comparing TAG_INDEX, and lazily created closures
 * expose parse and decode to generic callers.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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

/**
 * Content model:
 * <pre>
 * Element_leRelOp ::= EMPTY
 * </pre>
 */
@User
@SuppressWarnings( { "unused", "boxing", "UnusedDeclaration" })
public class Element_leRelOp extends Element_relOp implements Visitable<Visitor>, Matchable<BaseMatcher> {
  // Builds an element with no attributes by running initAttrs() and then set(), both empty here,
  // so a subclass can override initAttrs() to inject state during construction, as the anonymous
  // subclass in the SAX parse does.
  public Element_leRelOp() {
    super(name);
    initAttrs();
    set();
  }

  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  // Stores nothing, so any attributes handed to the semiparsing constructor or to the SAX parse
  // are accepted and dropped.
  @Override
  protected void initAttrs(Attributes attrs) {
  }

  // Runs as the last construction step of the public constructors; with EMPTY content there is
  // nothing to assign.
  public void set() {
  }

  // Wraps the DOM element through the superclass; extension and node_listener are not consulted,
  // so on this path no listener event fires, unlike the SAX parse.
  private Element_leRelOp(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomContentException {
    super(element);
  }

  // Extracts the single DOM element from the content mapping and delegates to the DOM constructor.
  Element_leRelOp(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomContentException {
    this(extractElement(content), extension, node_listener);
  }

  /**
   * A constructor useful for handwritten code.
   * Allows to construct Java objects representing XML content.
   *
   * @param substantials The typed children of this element, if applicable
   *
   * @throws TdomXmlException, TdomContentException
   */
  @SafeVarargs
  public Element_leRelOp(TypedSubstantial<Extension>... substantials) throws TdomXmlException, TdomContentException {
    // Null attributes make the delegated constructor skip initAttrs(Attributes), so only the
    // no-arg hook runs.
    this((Attributes) null, substantials);
  }

  /**
   * A constructor especially useful for implementing semi-parsing.
   *
   * @param attributes The attributes of this element; can be {@code null} if there are no required attributes
   * @param substantials The typed children of this element, if applicable
   *
   * @throws TdomXmlException, TdomContentException
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_leRelOp(Attributes attributes, TypedSubstantial<Extension>... substantials) throws TdomXmlException, TdomContentException {
    super(name);
    // Null is allowed because the element has no required attributes; when attributes are present,
    // the attribute hook runs before the no-arg hook.
    if (attributes != null) {
      initAttrs(attributes);
    }
    initAttrs();
    // Checks the supplied children against the EMPTY content model before set() finishes
    // construction.
    semiparseEmpty(substantials);
    set();
  }

  // Writes no bytes, because there are no attributes or children to store; decode mirrors this by
  // reading nothing.
  @Override
  public final void encode(EncodingOutputStream output, Extension extension) throws IOException {
  }

  // Returns a fresh instance without reading from input, which matches the empty encoding.
  static Element_leRelOp decode(DecodingInputStream input, Extension extension) throws IOException, TdomContentException {
    return new Element_leRelOp();
  }

  // Adds nothing to the snapshot because the element has no children.
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children) {
  }

  // Exposes the class constant, so that code holding only an Element can tell its kind with one
  // int comparison, as the iterator lookahead and semiparse do.
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  // If another element class shared this value, the iterator lookahead would accept that element
  // and the cast in semiparse would fail.
  public static final int TAG_INDEX = 237;

  /*
   * Meta information
   */

  /** The element name for 'leRelOp' */
  public static final String TAG_NAME = "leRelOp";

  // The element lives in no namespace; name below is built from TAG_NAME alone, not from these
  // fields.
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  // The name that the SAX lookahead peeks for, that parse matches for both start and end tags, and
  // that the public constructors pass to the superclass.
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  // Entry point for DOM input, forwarding to the private constructor.
  static Element_leRelOp parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomContentException {
    return new Element_leRelOp(element, extension, node_listener);
  }

  static Element_leRelOp parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomContentException {
    return new Element_leRelOp(content, extension, node_listener);
  }

  // Created on the first call to getParseClosure and reused afterwards; the null check is
  // unsynchronized, so concurrent first calls may each build an instance, and both delegate to the
  // same static parse methods.
  private static TypedContent.ParsingConstructor<? extends Element_leRelOp, Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_leRelOp, Element, Extension, RuntimeException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_leRelOp, Element, Extension, RuntimeException>() {
        // Adapts the content-mapping parse to the generic constructor interface.
        public Element_leRelOp newInstance(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomContentException {
          return parse(content, extension, node_listener);
        }

        // Adapts the SAX parse, so a generic caller gets the start and end tag matching and the
        // listener notification.
        public Element_leRelOp newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
          return parse(stream, extension, node_listener);
        }
      };
    }
    return parseClosure;
  }

  // Built lazily by getDecodeClosure, following the same unsynchronized pattern as parseClosure.
  private static TypedContent.DecodingConstructor<? extends Element_leRelOp, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_leRelOp, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_leRelOp, Extension, RuntimeException>() {
        public Element_leRelOp newInstance(DecodingInputStream input, Extension extension) throws IOException, TdomContentException {
          return decode(input, extension);
        }
      };
    }
    return decodeClosure;
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_leRelOp[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
    ArrayList<Element_leRelOp> objects = new ArrayList<Element_leRelOp>();
    while (lookahead(stream, extension, false)) {
      objects.add(parse(stream, extension, node_listener));
    }
    return objects.toArray(new Element_leRelOp[objects.size()]);
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_leRelOp[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
    ArrayList<Element_leRelOp> objects = new ArrayList<Element_leRelOp>();
    do {
      objects.add(parse(stream, extension, node_listener));
    } while (lookahead(stream, extension, false));
    return objects.toArray(new Element_leRelOp[objects.size()]);
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_leRelOp parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
    if (lookahead(stream, extension, false))
      return parse(stream, extension, node_listener);
    else
      return null;
  }

  /**
   * Check whether parse will succeed.
   */
  static boolean lookahead(SAXEventStream stream, Extension extension, boolean unused) {
    // Peeks at the next event only; the extension and the boolean flag are ignored.
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  public static Element_leRelOp parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> node_listener) throws TdomXmlException, TdomContentException {
    // The start location is taken before the start tag is consumed and the end location right
    // after it, so the recorded span stops before the end tag.
    final Location position = stream.getLocation();
    final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
    Location end_position = stream.getLocation();
    // The end tag must come next, because EMPTY content admits nothing between the tags.
    matchEndElement(stream, name);
    // The anonymous subclass overrides the no-arg hook that the constructor calls, so the parsed
    // attributes reach initAttrs(Attributes) during construction.
    final Element_leRelOp result = new Element_leRelOp() {
      @Override
      protected void initAttrs() {
        initAttrs(attrs);
      }
    };
    result.setLocation(position, end_position);
    // The listener is optional; when present it is told about the element only after the location
    // is set.
    if (node_listener != null)
      node_listener.element(result);

    return result;
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_leRelOp[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException {
    ArrayList<Element_leRelOp> objects = new ArrayList<Element_leRelOp>();
    while (lookahead(it, false)) {
      objects.add(semiparse(it));
    }
    return objects.toArray(new Element_leRelOp[objects.size()]);
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  static Element_leRelOp[] semiparsePlus(LookaheadIterator<? extends Element> it) throws TdomContentException {
    ArrayList<Element_leRelOp> objects = new ArrayList<Element_leRelOp>();
    do {
      objects.add(semiparse(it));
    } while (lookahead(it, false));
    return objects.toArray(new Element_leRelOp[objects.size()]);
  }

  @SuppressWarnings( { "UnusedDeclaration" })
  @Opt
  static Element_leRelOp semiparseOptional(LookaheadIterator<? extends Element> it) throws TdomContentException {
    if (lookahead(it, false))
      return semiparse(it);
    else
      return null;
  }

  /**
   * Check whether parse will succeed.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> it, boolean unused) {
    // hasNext is checked first, so an exhausted iterator gives false instead of a failed peek.
    if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  /**
   * Semi-parses type Element with name leRelOp;
   * in other words, extracts the element without trying to construct any content objects.
   */
  static Element_leRelOp semiparse(LookaheadIterator<? extends Element> it) throws TdomContentException {
    // An exhausted iterator is reported as TdomContentEndException, kept apart from the
    // wrong-element case below.
    if (!it.hasNext()) {
      throw new TdomContentEndException(null);
    }
    final Element head = it.lookahead(0);
    if (head.getTagIndex() == TAG_INDEX) {
      // The matching tag index justifies the cast; the element is consumed only here, so on a
      // mismatch the iterator is left unchanged.
      return (Element_leRelOp) it.next();
    } else {
      throw new TdomContentException(null, head.getName());
    }
  }

  // Double dispatch: the visitor's visit overload for this exact type is chosen at compile time.
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  // Same double dispatch for matchers, selecting the action overload for this type.
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  // No attributes are required, so the check cannot fail and returns this to allow chaining.
  public final Element_leRelOp checkRequiredAttrs() {
    return this;
  }

  /**
   * The reflection info about this element for DTD information services.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Pairs the element name with this class for DTD reflection.
    return new TypedDTD.ElementInfo(name, eu.lorbevio.tools.metajava.tdom.Element_leRelOp.class);
  }

}
