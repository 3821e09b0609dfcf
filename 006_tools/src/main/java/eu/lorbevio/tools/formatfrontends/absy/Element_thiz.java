package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <p>
 * Representation of the empty content model of element
 * <code>&lt;thiz&gt;</code>.
 * </p>
 */
@Undocumented
public class Element_thiz extends Element
                         implements Visitable<Visitor>,
                                    Matchable<BaseMatcher> {

  /**
   * <p>
   * Construct an empty instance. The result is valid if and only if the
   * content model is satisfied by empty content.
   * </p>
   */
  public Element_thiz() {
    // Instances start with no children, since the content model is EMPTY; set() runs last so
    // shared initialization sees a fully constructed base.
    super(name);
    set();
  }

  /**
   * Construct from <code>org.w3c.dom.Element</code>.
   */
  private Element_thiz(org.w3c.dom.Element w3cElement,
                       Extension context,
                       TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // No child content is read from the DOM element, because EMPTY content leaves nothing to map;
    // context and listener are accepted only to match the other parse paths.
    super(w3cElement);
  }

  Element_thiz(ContentMapping contentMapping,
               Extension context,
               TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // The mapping is reduced to its single DOM element and parsed like a plain DOM element.
    this(extractElement(contentMapping), context, listener);
  }

  @SafeVarargs
  private Element_thiz(TypedAttribute.__PreAtts dummy,
                       TypedSubstantial<Extension>... pre)
      throws TdomContentException {
    // The dummy marker only tells this overload apart from the public varargs constructor that
    // takes components alone.
    super(name);
    // This throws if any component is passed, so a non-empty pre array never yields an instance.
    semiparseEmpty(pre);
    set();
  }

  /**
   * <p>
   * Convenience constructor from component objects. The result is valid if and
   * only if the objects are sufficient for satisfying the content model and
   * have passed {@link #checkRequiredAttrs()}.
   * </p>
   *
   * @param attributes
   *          the attributes;<br>
   *          <em>null for vacuous attribute list</em>.
   * @param pre
   *          the components of the
   *          <code>substantial interlude <em>before</em> the end tag.</code>
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_thiz(Attributes attributes,
                      TypedSubstantial<Extension>... pre)
      throws TdomContentException {
    // Components are checked before attributes are applied, so an instance with illegal content
    // fails before attribute work begins.
    this(TypedAttribute.__preAtts, pre);
    // A null attribute list means no attributes and skips initialization entirely.
    if (attributes != null)
      initAttrsSafe(null, null, attributes);

  }

  /**
   * <p>
   * Convenience constructor from component objects. The result is valid if and
   * only if the objects are sufficient for satisfying the content model and
   * have passed {@link #checkRequiredAttrs()}.
   * </p>
   *
   * @param pre
   *          the components of the <code>substantial interlude</code>
   */
  @SafeVarargs
  public Element_thiz(TypedSubstantial<Extension>... pre)
      throws TdomContentException {
    // With no attributes given, validity rests only on pre being empty.
    this(TypedAttribute.__preAtts, pre);
  }

  /**
   * <p>
   * Provides initialization calls that are shared by the construction paths.
   * </p>
   */
  public void set() {
    // NOP.
  }

  /*-
   * -----------------------------------------------------------------------------
   *  Encode/decode to/from DIS/EOS
   * -----------------------------------------------------------------------------
   */
  @Override
  public final void encode(EncodingOutputStream dos, Extension context)
      throws IOException {
    // Nothing to encode for empty content.
  }

  /**
   * Decode a new instance from given <code>DecodingInputStream</code>.
   */
  static Element_thiz
        decode(DecodingInputStream dis,
               Extension context)
          throws IOException, TdomContentException {
    // Nothing is read from the stream, which matches encode writing nothing; the two must stay
    // symmetric or the stream position will drift.
    return new Element_thiz();
  }

  /**
   * Nothing is added to the snapshot, since an empty element has no children.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {

    // NOP.

  }

  @Override
  public final int getTagIndex() {
    // The index is compared by the semiparse lookahead to pick this class, so it must differ from
    // the indices of all other element classes.
    return TAG_INDEX;
  }

  /*-
   * -----------------------------------------------------------------------------
   *  PARSE
   * -----------------------------------------------------------------------------
   */
  /**
   * Parse method for DOM
   */
  static Element_thiz
        parse(org.w3c.dom.Element elem,
              Extension context,
              TypedNode.ParseListener<Element> listener)
    throws TdomContentException {

    // The listener is not notified on this path, unlike the SAX parse.
    Element_thiz node =
        new Element_thiz(elem, context, listener);

    return node;

  }

  static Element_thiz
        parse(ContentMapping contentMapping,
              Extension context,
              TypedNode.ParseListener<Element> listener)
    throws TdomContentException {

    // Delegates to the ContentMapping constructor, which extracts the underlying DOM element.
    Element_thiz node =
        new Element_thiz(contentMapping, context, listener);

    return node;

  }

  /**
   * <p>
   * The lazily created closure for parsing instances of this class.
   * </p>
   */
  static TypedContent.ParsingConstructor<? extends Element_thiz, Element, Extension, RuntimeException>
         getParseClosure() {
    // The lazy creation is unsynchronized, so two threads racing here may each build a closure;
    // both act the same.
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_thiz, Element, Extension, RuntimeException>() {

            @Override
            public Element_thiz newInstance(
                ContentMapping contentMapping,
                Extension context,
                TypedNode.ParseListener<Element> listener)
                throws TdomContentException {
              // This dispatches to the static parse methods so that callers can parse without
              // naming this class.
              return Element_thiz
                         .parse(contentMapping, context, listener);
            }

            @Override
            public Element_thiz newInstance(SAXEventStream eventStream,
                                               Extension context,
                                               TypedNode.ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException {
              // The SAX path also records locations, ethereals and the listener callback.
              return Element_thiz
                         .parse(eventStream, context, listener);
            }
          };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_thiz, Element, Extension, RuntimeException>
         parseClosure;

  /**
   * <p>
   * The lazily created closure for decoding instances of this class.
   * </p>
   */
  static TypedContent.DecodingConstructor<? extends Element_thiz, Extension, RuntimeException>
         getDecodeClosure() {
    // This uses the same lazy, unsynchronized creation as the parse closure.
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_thiz, Extension, RuntimeException>() {

            @Override
            public Element_thiz
                   newInstance(DecodingInputStream dis, Extension context)
                       throws java.io.IOException, TdomContentException {
              // Decoding reads nothing and always yields a fresh empty instance.
              return Element_thiz.decode(dis, context);
            }
          };
    }
    return decodeClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_thiz, Extension, RuntimeException>
          decodeClosure;

  /**
   * Parses a sequence of content models.
   */
  static Element_thiz[]
         parseStar(SAXEventStream stream,
                   Extension context,
                   TypedNode.ParseListener<Element> listener)
             throws TdomXmlException, TdomContentException {
    // Zero matches gives an empty array, never null.
    List<Element_thiz> all = new ArrayList<Element_thiz>();
    // Parsing stops at the first start tag whose name differs; that element is not consumed.
    while (lookahead(stream, context, false)) {
      all.add(parse(stream, context, listener));
    }
    return all.toArray(new Element_thiz[all.size()]);
  }

  /**
   * Parses a sequence of content models.
   */
  static Element_thiz[]
         parsePlus(SAXEventStream stream,
                   Extension context,
                   TypedNode.ParseListener<Element> listener)
             throws TdomXmlException, TdomContentException {
    List<Element_thiz> all = new ArrayList<Element_thiz>();
    // The first element is parsed without a lookahead, so a missing first occurrence throws from
    // matchStartElement and the result holds at least one element.
    do {
      all.add(parse(stream, context, listener));
    } while (lookahead(stream, context, false));
    return all.toArray(new Element_thiz[all.size()]);
  }

  /**
   * Parses an optional content models.
   */
  static Element_thiz
         parseOptional(SAXEventStream stream,
                       Extension context,
                       TypedNode.ParseListener<Element> listener)
             throws TdomXmlException, TdomContentException {
    // Returns null when the next start tag has a different name, and consumes nothing in that
    // case.
    if (lookahead(stream, context, false))
      return parse(stream, context, listener);
    else
      return null;
  }

  /**
   * Checks, if the next element is of type <code>Element_thiz</code>.
   * 
   * @param context
   *          unused
   * @param minimal
   *          unused
   */
  static boolean lookahead(SAXEventStream stream,
                           Extension context,
                           boolean minimal) {

    // Only the qualified name is tested; context and minimal have no effect.
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;

  }

  /**
   * Parses and returns an instance of <code>Element_thiz</code>.
   */
  public static Element_thiz parse(SAXEventStream stream,
                                      Extension context,
                                      TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException {
    // The start location is captured before the start tag is consumed, so the node's span begins
    // at its opening tag.
    Location start = stream.getLocation();
    matchStartElement(stream, name);

    // Ethereals between the tags belong to this node as preceding ethereals, because it has no
    // child to carry them.
    List precedingEthereals = extractEthereals(stream);

    // The end location is taken before the end tag is consumed.
    Location end = stream.getLocation();

    // Any substantial content between the tags makes this match fail, which enforces the EMPTY
    // model.
    matchEndElement(stream, name);

    // The node is built only after both tags match, so a failed parse produces no partial
    // instance.
    Element_thiz node = new Element_thiz();
    node.setLocation(start, end);

    // The shared list is touched only when there is something to add.
    if (!precedingEthereals.isEmpty())
      node.getPrecedingEthereals().addAll(precedingEthereals);

    // Ethereals after the end tag are read here and attached as trailing, so the next sibling
    // parse does not see them.
    List trailingEthereals = extractEthereals(stream);
    if (!trailingEthereals.isEmpty())
      node.getEtherealContainer()
          .getTrailingEthereals()
          .addAll(trailingEthereals);

    // The listener is optional, and it fires only once the node is complete, with its location and
    // ethereals already set.
    if (listener != null)
      listener.element(node);

    return node;
  }

  /*-
   * -----------------------------------------------------------------------------
   *  SEMIPARSE
   * -----------------------------------------------------------------------------
   */

  /**
   * Semiparses a sequence of content models.
   */
  static Element_thiz[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
      throws TdomContentException {
    // Collects an empty array when the next element is not of this tag.
    java.util.List<Element_thiz> list = new java.util.ArrayList<Element_thiz>();

    // Matching stops at the first element with a different tag index, which is left in the
    // iterator.
    while (lookahead(iter, false))
      list.add(semiparse(iter));

    return list.toArray(new Element_thiz[list.size()]);
  }

  /**
   * Semiparses a sequence of content models.
   */
  static Element_thiz[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
      throws TdomContentException {
    java.util.List<Element_thiz> list = new java.util.ArrayList<Element_thiz>();

    // The first semiparse runs unconditionally, so a missing first element throws a content
    // exception.
    do
      list.add(semiparse(iter));
    while (lookahead(iter, false));

    return list.toArray(new Element_thiz[list.size()]);
  }

  /**
   * Semiparses an optional content models.
   */
  @Opt
  static Element_thiz
         semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
             throws TdomContentException {
    // Returns null when absent, without advancing the iterator.
    if (lookahead(iter, false))
      return semiparse(iter);
    else
      return null;
  }

  /**
   * Checks, if the next element is of type <code>Element_thiz</code>.
   * 
   * @param minimal
   *          unused
   */
  static boolean
         lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iter,
                   boolean minimal) {
    // Only one element of lookahead is needed, and an exhausted iterator gives false rather than
    // an exception.
    return iter.hasNext()
           && iter.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Fetches the next element from the iterator and returns an instance of
   * <code>Element_thiz</code>.
   */
  static Element_thiz
         semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
             throws TdomContentException {
    // An exhausted iterator signals premature end of content, which is distinct from a wrong
    // element.
    if (!iter.hasNext())
      throw new TdomContentEndException(null);
    else {
      // The element is only peeked, so on a mismatch the iterator stays in place and the offending
      // name goes into the exception.
      Element el = iter.lookahead(0);
      // The cast below relies on tag indices being unique per element class.
      if (el.getTagIndex() == TAG_INDEX)
        return (Element_thiz) iter.next();
      else
        throw new TdomContentException(null, el.getName());
    }
  }

  /*-
   * -----------------------------------------------------------------------------
   *  CALLBACK
   * -----------------------------------------------------------------------------
   */

  /**
   * <p>
   * Callback for a {@link Visitor}. This will delegate processing and thus
   * cause statically deferred execution of code fragments that depend on the
   * concrete <code>Element</code> implementation, i.e. are to be called on this
   * object.
   * </p>
   *
   * @param visitor
   *          an arbitrary visiting mechanism.
   */
  @Override
  public void host(Visitor visitor) {
    // Double dispatch: the overload for this class is chosen statically by the type of this.
    visitor.visit(this);
  }

  /*-
   * -----------------------------------------------------------------------------
   *  Matchable delegation
   * -----------------------------------------------------------------------------
   */
  @Override
  public void identify(BaseMatcher m) {
    // Double dispatch onto the matcher's action overload for this type.
    m.action(this);
  }

  /*-
   * -----------------------------------------------------------------------------
   *  Misc methods
   * -----------------------------------------------------------------------------
   */
  /**
   * Checks the existence of all required attributes.
   */
  public final Element_thiz checkRequiredAttrs() {

    // There are no declared attributes, so there is nothing to check and the call always succeeds.
    return this;
  }

  /*-
   * -----------------------------------------------------------------------------
   *  CONSTANTS
   * -----------------------------------------------------------------------------
   */
  public static final int TAG_INDEX = 51;

  /**
   * Description of type thiz is:
   * 
   * <pre>
   * EMPTY
   * </pre>
   */
  public static final String TAG_NAME = "thiz";

  /**
   * The empty namespace URI places the element in no namespace.
   */
  public static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Built from TAG_NAME alone, so the element is unqualified; SAX and DOM matching compare against
   * this name.
   */
  public static final NamespaceName name =
      new NamespaceName(TAG_NAME);

  /*-
   * -----------------------------------------------------------------------------
   *  Interface info
   * -----------------------------------------------------------------------------
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A new info object is created on each call.
    return new TypedDTD.ElementInfo(name, Element_thiz.class);
  }
}
