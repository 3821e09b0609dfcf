package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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

/**
 * Interface generated for element "child".
 */
@User
public
class Element_child extends Element_axisName implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /* singleton tag generation */

  public static final int TAG_INDEX = 15;
  /**
   * The tag name is the only part used to build the qualified name below; the namespace, prefix
   * and local name stay empty.
   */
  public static final String TAG_NAME = "child";

  /* constructors */

  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Runs set() last so an overriding subclass sees a fully initialised element. Parsing subclasses
   * override initAttrs() to feed in the parsed attributes.
   */
  public Element_child() {
    super(name);
    initAttrs();
    set();
  }

  /**
   * @param e
   *          another element.
   * @param x
   *          another extension.
   * @param onParse
   *          a closure to call with the parsed node.
   * @throws TDOMException
   *           if parsing the embedded element fails.
   */
  private Element_child(org.w3c.dom.Element e, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    super(e);
  }

  /**
   * @param src
   *          the content mapping holding the element.
   * @param x
   *          another extension.
   * @param onParse
   *          a closure to call with the parsed node.
   * @throws TDOMException
   *           if parsing the embedded element fails.
   */
  Element_child(ContentMapping src, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // Takes the DOM element out of the mapping and hands it to the DOM constructor.
    this(extractElement(src), x, onParse);
  }

  /**
   * @param substantials
   *          the content nodes of this element
   * @throws TDOMException
   *           if setting the content fails.
   */
  @SafeVarargs
  public Element_child(TypedSubstantial<Extension>... substantials) throws TDOMException {
    // A null attribute set means the attribute step in the delegate is skipped.
    this(null, substantials);
  }

  /**
   * @param attributes
   *          the original attributes of this element
   * @param substantials
   *          the content nodes of this element
   * @throws TDOMException
   *           if setting the content fails.
   */
  @SafeVarargs
  @SemiparsingConstructor
  public Element_child(@Opt Attributes attributes, TypedSubstantial<Extension>... substantials) throws TDOMException {
    // Explicitly given attributes are applied before the no-argument initAttrs() hook. Any content
    // passed in is then checked against the empty content model.
    super(name);
    if (attributes != null) {
      initAttrs(attributes);
    }
    initAttrs();
    semiparseEmpty(substantials);
    set();
  }

  /**
   * This method is called after completion of the construction of the element.
   * It is intended to be overridden by ordinary classes.
   */
  public void set() {
    // Override me!
  }

  /* persistence */

  /**
   * {@inheritDoc}
   */
  @Override
  public final void encode(EncodingOutputStream stream, Extension x) throws IOException {
    // no content to be encoded
  }

  /**
   * Decoding constructor.
   * 
   * @param stream
   *          the stream to be decoded.
   * @param x
   *          the extensions context (ignored in most cases)
   * @throws IOException
   */
  static Element_child decode(DecodingInputStream stream, Extension x) throws IOException, TdomContentException {
    // no content to be decoded
    return new Element_child();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> collect) {
    // no content to be dumped
  }

  /**
   * The tag index is what the iterator lookahead and semiparse compare against, so it must tell
   * this type apart from other element types.
   */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /* parsing */

  private static TypedContent.ParsingConstructor<? extends Element_child, Element, Extension, TDOMException> parseClosure;
  /**
   * Both closures are created on first request and then reused. Access is not synchronised.
   */
  private static TypedContent.DecodingConstructor<? extends Element_child, Extension, TdomContentException> decodeClosure;

  static Element_child parse(org.w3c.dom.Element e, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    return new Element_child(e, x, onParse);
  }

  static Element_child parse(ContentMapping src, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    return new Element_child(src, x, onParse);
  }

  /**
   * The adapter routes each input kind to the matching static parse overload.
   */
  static TypedContent.ParsingConstructor<? extends Element_child, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_child, Element, Extension, TDOMException>() {
        @Override
        public Element_child newInstance(ContentMapping src, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
          return Element_child.parse(src, x, onParse);
        }

        @Override
        public Element_child newInstance(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
          return Element_child.parse(in, x, onParse);
        }
      };
    return parseClosure;
  }

  /**
   * Decoding needs no stream data because encode writes none for this element.
   */
  static TypedContent.DecodingConstructor<? extends Element_child, Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_child, Extension, TdomContentException>() {
        @Override
        public Element_child newInstance(DecodingInputStream in, Extension x) throws IOException, TdomContentException {
          return Element_child.decode(in, x);
        }
      };
    return decodeClosure;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Default implementation for an element with no attributes.
   * </p>
   */
  @Override
  protected void initAttrs(Attributes attributes) {
    // element has no attributes.
  }

  /**
   * Parsing access of type "star", i.e. "(...)*".
   * 
   * @param in
   * @param x
   * @param onParse
   * @return array of parsed nodes
   * @throws TDOMException
   */
  static Element_child[] parseStar(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // Zero matches yield an empty array, never null.
    ArrayList<Element_child> result = new ArrayList<>();
    while (lookahead(in, x, false)) {
      result.add(parse(in, x, onParse));
    }
    return result.toArray(new Element_child[result.size()]);
  }

  /**
   * Parsing access of type "plus", i.e. "(...)+".
   * 
   * @param in
   * @param x
   * @param onParse
   * @return array of parsed nodes
   * @throws TDOMException
   */
  static Element_child[] parsePlus(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // One element is parsed before any lookahead, so at least one occurrence is demanded.
    ArrayList<Element_child> result = new ArrayList<>();
    do {
      result.add(parse(in, x, onParse));
    } while (lookahead(in, x, false));
    return result.toArray(new Element_child[result.size()]);
  }

  /**
   * Parsing access of type "optional", i.e. "(...)?".
   * 
   * @param in
   * @param x
   * @param onParse
   * @return the parsed node, if present, otherwise {@code null}.
   * @throws TDOMException
   */
  static Element_child parseOptional(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // Nothing is consumed when the next event does not start this element.
    if (lookahead(in, x, false)) {
      return parse(in, x, onParse);
    } else {
      return null;
    }
  }

  /**
   * Lookahead at given stream.
   * 
   * @param in
   * @param x
   * @param mayBeEndTag
   *          ignored here
   * @return whether the next event starts this element
   */
  static boolean lookahead(SAXEventStream in, Extension x, boolean mayBeEndTag) {
    // Only the start-element name decides the match; mayBeEndTag plays no part.
    if (in.lookaheadStartElement(name)) {
      // success!
      return true;
    }
    return false;
  }

  public static Element_child parse(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // The start location is taken before the start tag is consumed. The end location is taken
    // after the start tag but before the end tag is matched.
    Location startLocation = in.getLocation();
    final Attributes attributes = matchStartElement(in, name);
    Location endLocation = in.getLocation();
    // Content must be empty, so the end tag has to follow the start tag directly.
    matchEndElement(in, name);
    // The superclass constructor calls initAttrs(), so overriding it here injects the captured
    // parsed attributes during construction.
    Element_child result = new Element_child() {
      @Override
      protected void initAttrs() {
        initAttrs(attributes);
      }
    };
    // The location is set before the listener runs, so the listener already sees positions.
    result.setLocation(startLocation, endLocation);
    if (onParse != null) {
      onParse.element(result);
    }
    return result;
  }

  /**
   * Semiparsing access of type "star", i.e. "(...)*".
   * 
   * @param in
   * @return array of parsed nodes
   * @throws TDOMException
   */
  static Element_child[] semiparseStar(LookaheadIterator<? extends Element> in) throws TDOMException {
    ArrayList<Element_child> result = new ArrayList<>();
    // Stops at the first element of another type or at the end, leaving it unconsumed.
    while (lookahead(in, false)) {
      result.add(semiparse(in));
    }
    return result.toArray(new Element_child[result.size()]);
  }

  /**
   * Semiparsing access of type "plus", i.e. "(...)+".
   * 
   * @param in
   * @return array of parsed nodes
   * @throws TDOMException
   */
  static Element_child[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TDOMException {
    // Semiparses one element first, so an empty or mismatching iterator throws instead of
    // returning an empty array.
    ArrayList<Element_child> result = new ArrayList<>();
    do {
      result.add(semiparse(in));
    } while (lookahead(in, false));
    return result.toArray(new Element_child[result.size()]);
  }

  /**
   * Semiparsing access of type "optional", i.e. "(...)?".
   * 
   * @param in
   * @return the parsed node, if present, otherwise {@code null}.
   * @throws TDOMException
   */
  @Opt
  static Element_child semiparseOptional(LookaheadIterator<? extends Element> in) throws TDOMException {
    // Returns null without advancing the iterator when the next element is of another type or
    // absent.
    if (lookahead(in, false)) {
      return semiparse(in);
    } else {
      return null;
    }
  }

  /**
   * Lookahead at given iterator.
   * 
   * @param in
   * @param mayBeEndTag
   *          ignored here
   * @return whether the next element is of this type
   */
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayBeEndTag) {
    // Only the tag index is compared, with no cast and no consumption.
    if (!in.hasNext()) {
      // we're at the end
      return false;
    } else {
      // check element type
      if (in.lookahead(0).getTagIndex() == Element_child.TAG_INDEX) {
        // success!
        return true;
      }
      return false;
    }
  }

  /**
   * Semiparsing access.
   * 
   * @param in
   * @return the node
   * @throws TDOMException
   */
  static Element_child semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
    // check that something is there...
    if (!in.hasNext()) {
      // we're at the end
      throw new TDOMException("expected <" + name + ">, found end");
    }
    // check element type
    Element next = in.lookahead(0);
    // The tag index is checked before next(), so the iterator advances only on success and the
    // cast below holds.
    if (next.getTagIndex() != Element_child.TAG_INDEX) {
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
    }
    return (Element_child) in.next();
  }

  /* Visitable */

  /**
   * {@inheritDoc}
   * 
   * @see Visitable#host(Visitor)
   */
  @Override
  public void host(Visitor visitor) {
    // Double dispatch selects the visitor overload for this concrete type.
    visitor.visit(this);
  }

  /* Matchable */

  /**
   * {@inheritDoc}
   * 
   * @see Matchable#identify(BaseMatcher)
   */
  @Override
  public void identify(BaseMatcher matcher) {
    // Double dispatch selects the matcher action for this concrete type.
    matcher.action(this);
  }

  /**
   * Checks that all required attributes have a non-null value; this element
   * has none.
   * 
   * @return this node
   */
  public final Element_child checkRequiredAttrs() {
    // There are no attributes to check, so this always succeeds and returns the node for chaining.
    return this;
  }

  // META-DATA:

  /**
   * Get information about the interface implemented by this type.
   * 
   * @return the element info for this type
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A fresh info object is built on each call.
    return new TypedDTD.ElementInfo(name, Element_child.class);
  }
}
