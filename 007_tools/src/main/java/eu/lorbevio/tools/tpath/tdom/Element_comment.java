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
 * Interface generated for element "comment".
 */
@User
public
class Element_comment extends Element_nodeType implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /* singleton tag generation */

  public static final int TAG_INDEX = 29;
  /**
   * The tag name is the only part used to build the qualified name below; the namespace, prefix
   * and local name stay empty.
   */
  public static final String TAG_NAME = "comment";

  /* constructors */

  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * set() runs last so an overriding subclass sees a finished element. Parsing subclasses override
   * initAttrs() to supply parsed attributes.
   */
  public Element_comment() {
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
  private Element_comment(org.w3c.dom.Element e, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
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
  Element_comment(ContentMapping src, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // Extracts the DOM element from the mapping and delegates to the DOM constructor.
    this(extractElement(src), x, onParse);
  }

  /**
   * @param substantials
   *          the content nodes of this element
   * @throws TDOMException
   *           if setting the content fails.
   */
  @SafeVarargs
  public Element_comment(TypedSubstantial<Extension>... substantials) throws TDOMException {
    // A null attribute set skips the attribute step in the delegate.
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
  public Element_comment(@Opt Attributes attributes, TypedSubstantial<Extension>... substantials) throws TDOMException {
    // Given attributes are applied before the no-argument initAttrs() hook. Supplied content is
    // then checked against the empty content model.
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
  static Element_comment decode(DecodingInputStream stream, Extension x) throws IOException, TdomContentException {
    // no content to be decoded
    return new Element_comment();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> collect) {
    // no content to be dumped
  }

  /**
   * Lookahead and semiparse compare this index, so it must distinguish this type from the other
   * element types.
   */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /* parsing */

  private static TypedContent.ParsingConstructor<? extends Element_comment, Element, Extension, TDOMException> parseClosure;
  /**
   * Both closures are built lazily on first request and cached without synchronisation.
   */
  private static TypedContent.DecodingConstructor<? extends Element_comment, Extension, TdomContentException> decodeClosure;

  static Element_comment parse(org.w3c.dom.Element e, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    return new Element_comment(e, x, onParse);
  }

  static Element_comment parse(ContentMapping src, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    return new Element_comment(src, x, onParse);
  }

  /**
   * Each input kind is forwarded to the matching static parse overload.
   */
  static TypedContent.ParsingConstructor<? extends Element_comment, Element, Extension, TDOMException> getParseClosure() {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_comment, Element, Extension, TDOMException>() {
        @Override
        public Element_comment newInstance(ContentMapping src, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
          return Element_comment.parse(src, x, onParse);
        }

        @Override
        public Element_comment newInstance(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
          return Element_comment.parse(in, x, onParse);
        }
      };
    return parseClosure;
  }

  /**
   * Decoding reads nothing because encode writes nothing; the two must stay in step.
   */
  static TypedContent.DecodingConstructor<? extends Element_comment, Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_comment, Extension, TdomContentException>() {
        @Override
        public Element_comment newInstance(DecodingInputStream in, Extension x) throws IOException, TdomContentException {
          return Element_comment.decode(in, x);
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
  static Element_comment[] parseStar(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // No matching elements gives an empty array, not null.
    ArrayList<Element_comment> result = new ArrayList<>();
    while (lookahead(in, x, false)) {
      result.add(parse(in, x, onParse));
    }
    return result.toArray(new Element_comment[result.size()]);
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
  static Element_comment[] parsePlus(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // The do-while parses before checking, so at least one element is required.
    ArrayList<Element_comment> result = new ArrayList<>();
    do {
      result.add(parse(in, x, onParse));
    } while (lookahead(in, x, false));
    return result.toArray(new Element_comment[result.size()]);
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
  static Element_comment parseOptional(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // The stream is left untouched when the next event is not this element's start tag.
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
    // The decision rests on the start-element name alone; mayBeEndTag is not consulted.
    if (in.lookaheadStartElement(name)) {
      // success!
      return true;
    }
    return false;
  }

  public static Element_comment parse(SAXEventStream in, Extension x, TypedNode.ParseListener<Element> onParse) throws TDOMException {
    // The start location is read before the start tag is consumed. The end location is read after
    // it, before the end tag.
    Location startLocation = in.getLocation();
    final Attributes attributes = matchStartElement(in, name);
    Location endLocation = in.getLocation();
    // Because the element is empty, its end tag must immediately follow the start tag.
    matchEndElement(in, name);
    // The anonymous override of initAttrs() runs inside the superclass constructor and applies the
    // captured attributes.
    Element_comment result = new Element_comment() {
      @Override
      protected void initAttrs() {
        initAttrs(attributes);
      }
    };
    // Locations are recorded before the listener is notified.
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
  static Element_comment[] semiparseStar(LookaheadIterator<? extends Element> in) throws TDOMException {
    ArrayList<Element_comment> result = new ArrayList<>();
    // The loop ends at the first non-matching element or at the end, without consuming it.
    while (lookahead(in, false)) {
      result.add(semiparse(in));
    }
    return result.toArray(new Element_comment[result.size()]);
  }

  /**
   * Semiparsing access of type "plus", i.e. "(...)+".
   * 
   * @param in
   * @return array of parsed nodes
   * @throws TDOMException
   */
  static Element_comment[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TDOMException {
    // An empty or mismatching iterator throws on the first semiparse rather than giving an empty
    // array.
    ArrayList<Element_comment> result = new ArrayList<>();
    do {
      result.add(semiparse(in));
    } while (lookahead(in, false));
    return result.toArray(new Element_comment[result.size()]);
  }

  /**
   * Semiparsing access of type "optional", i.e. "(...)?".
   * 
   * @param in
   * @return the parsed node, if present, otherwise {@code null}.
   * @throws TDOMException
   */
  @Opt
  static Element_comment semiparseOptional(LookaheadIterator<? extends Element> in) throws TDOMException {
    // A null result leaves the iterator where it was.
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
    // An exhausted iterator counts as no match; otherwise only the tag index is checked.
    if (!in.hasNext()) {
      // we're at the end
      return false;
    } else {
      // check element type
      if (in.lookahead(0).getTagIndex() == Element_comment.TAG_INDEX) {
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
  static Element_comment semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
    // check that something is there...
    if (!in.hasNext()) {
      // we're at the end
      throw new TDOMException("expected <" + name + ">, found end");
    }
    // check element type
    Element next = in.lookahead(0);
    // The check precedes next(), so a mismatch leaves the iterator unmoved and the cast below
    // cannot fail.
    if (next.getTagIndex() != Element_comment.TAG_INDEX) {
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
    }
    return (Element_comment) in.next();
  }

  /* Visitable */

  /**
   * {@inheritDoc}
   * 
   * @see Visitable#host(Visitor)
   */
  @Override
  public void host(Visitor visitor) {
    // Double dispatch picks the visitor method for this concrete type.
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
    // Double dispatch picks the matcher action for this concrete type.
    matcher.action(this);
  }

  /**
   * Checks that all required attributes have a non-null value; this element
   * has none.
   * 
   * @return this node
   */
  public final Element_comment checkRequiredAttrs() {
    // With no attributes, the check always passes and returns this node for chaining.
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
    // A new info object is created on every call.
    return new TypedDTD.ElementInfo(name, Element_comment.class);
  }
}
