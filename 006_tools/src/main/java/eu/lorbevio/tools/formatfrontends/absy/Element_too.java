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
 * <code>&lt;too&gt;</code>.
 * </p>
 */
@Undocumented
public class Element_too extends Element
                         implements Visitable<Visitor>,
                                    Matchable<BaseMatcher> {

  /**
   * <p>
   * Construct an empty instance. The result is valid if and only if the
   * content model is satisfied by empty content.
   * </p>
   */
  public Element_too() {
    // Instances start with no children, since the content model is EMPTY; set() runs after the
    // base is built.
    super(name);
    set();
  }

  /**
   * Construct from <code>org.w3c.dom.Element</code>.
   */
  private Element_too(org.w3c.dom.Element w3cElement,
                       Extension context,
                       TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // No child content is read, since EMPTY content leaves nothing to map; context and listener
    // are accepted only to match the other paths.
    super(w3cElement);
  }

  Element_too(ContentMapping contentMapping,
               Extension context,
               TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // The mapping is reduced to its single DOM element and handled by the DOM constructor.
    this(extractElement(contentMapping), context, listener);
  }

  @SafeVarargs
  private Element_too(TypedAttribute.__PreAtts dummy,
                       TypedSubstantial<Extension>... pre)
      throws TdomContentException {
    // The dummy marker exists only to tell this overload apart from the public varargs
    // constructor.
    super(name);
    // Throws when any component is supplied, so a non-empty pre array never produces an instance.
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
  public Element_too(Attributes attributes,
                      TypedSubstantial<Extension>... pre)
      throws TdomContentException {
    // Content is validated before attributes are applied.
    this(TypedAttribute.__preAtts, pre);
    // Null means no attributes, and initialization is skipped.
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
  public Element_too(TypedSubstantial<Extension>... pre)
      throws TdomContentException {
    // With no attributes supplied, validity depends only on pre being empty.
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
  static Element_too
        decode(DecodingInputStream dis,
               Extension context)
          throws IOException, TdomContentException {
    // Reads nothing, mirroring encode writing nothing; both must change together or the stream
    // will desynchronize.
    return new Element_too();
  }

  /**
   * An empty element contributes nothing to the snapshot.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {

    // NOP.

  }

  @Override
  public final int getTagIndex() {
    // Semiparse lookahead selects this class by this index, so it must stay unique among element
    // classes.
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
  static Element_too
        parse(org.w3c.dom.Element elem,
              Extension context,
              TypedNode.ParseListener<Element> listener)
    throws TdomContentException {

    // This path does not call the listener, unlike the SAX parse.
    Element_too node =
        new Element_too(elem, context, listener);

    return node;

  }

  static Element_too
        parse(ContentMapping contentMapping,
              Extension context,
              TypedNode.ParseListener<Element> listener)
    throws TdomContentException {

    // Goes through the DOM element extracted from the mapping.
    Element_too node =
        new Element_too(contentMapping, context, listener);

    return node;

  }

  /**
   * <p>
   * The lazily created closure for parsing instances of this class.
   * </p>
   */
  static TypedContent.ParsingConstructor<? extends Element_too, Element, Extension, RuntimeException>
         getParseClosure() {
    // The lazy creation is unsynchronized; concurrent first calls may build duplicate but
    // equivalent closures.
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_too, Element, Extension, RuntimeException>() {

            @Override
            public Element_too newInstance(
                ContentMapping contentMapping,
                Extension context,
                TypedNode.ParseListener<Element> listener)
                throws TdomContentException {
              // Routes generic parsing to the static method for this class.
              return Element_too
                         .parse(contentMapping, context, listener);
            }

            @Override
            public Element_too newInstance(SAXEventStream eventStream,
                                               Extension context,
                                               TypedNode.ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException {
              // The SAX path is the one that sets locations, ethereals and the listener callback.
              return Element_too
                         .parse(eventStream, context, listener);
            }
          };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_too, Element, Extension, RuntimeException>
         parseClosure;

  /**
   * <p>
   * The lazily created closure for decoding instances of this class.
   * </p>
   */
  static TypedContent.DecodingConstructor<? extends Element_too, Extension, RuntimeException>
         getDecodeClosure() {
    // Same unsynchronized lazy creation as the parse closure.
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_too, Extension, RuntimeException>() {

            @Override
            public Element_too
                   newInstance(DecodingInputStream dis, Extension context)
                       throws java.io.IOException, TdomContentException {
              // Always yields a fresh empty instance without reading the stream.
              return Element_too.decode(dis, context);
            }
          };
    }
    return decodeClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_too, Extension, RuntimeException>
          decodeClosure;

  /**
   * Parses a sequence of content models.
   */
  static Element_too[]
         parseStar(SAXEventStream stream,
                   Extension context,
                   TypedNode.ParseListener<Element> listener)
             throws TdomXmlException, TdomContentException {
    // An empty array, not null, results when nothing matches.
    List<Element_too> all = new ArrayList<Element_too>();
    // The first element with a different name ends the loop and is left unconsumed.
    while (lookahead(stream, context, false)) {
      all.add(parse(stream, context, listener));
    }
    return all.toArray(new Element_too[all.size()]);
  }

  /**
   * Parses a sequence of content models.
   */
  static Element_too[]
         parsePlus(SAXEventStream stream,
                   Extension context,
                   TypedNode.ParseListener<Element> listener)
             throws TdomXmlException, TdomContentException {
    List<Element_too> all = new ArrayList<Element_too>();
    // Parses once without checking first, so at least one occurrence is required, otherwise it
    // throws.
    do {
      all.add(parse(stream, context, listener));
    } while (lookahead(stream, context, false));
    return all.toArray(new Element_too[all.size()]);
  }

  /**
   * Parses an optional content models.
   */
  static Element_too
         parseOptional(SAXEventStream stream,
                       Extension context,
                       TypedNode.ParseListener<Element> listener)
             throws TdomXmlException, TdomContentException {
    // Yields null and consumes nothing when the next start tag is different.
    if (lookahead(stream, context, false))
      return parse(stream, context, listener);
    else
      return null;
  }

  /**
   * Checks, if the next element is of type <code>Element_too</code>.
   * 
   * @param context
   *          unused
   * @param minimal
   *          unused
   */
  static boolean lookahead(SAXEventStream stream,
                           Extension context,
                           boolean minimal) {

    // Only the element name decides the result; the other parameters are ignored.
    if (stream.lookaheadStartElement(name))
      return true;
    else
      return false;

  }

  /**
   * Parses and returns an instance of <code>Element_too</code>.
   */
  public static Element_too parse(SAXEventStream stream,
                                      Extension context,
                                      TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException {
    // The start location is captured before the opening tag is consumed.
    Location start = stream.getLocation();
    matchStartElement(stream, name);

    // Ethereals inside the empty element attach as preceding ethereals, because no child exists to
    // hold them.
    List precedingEthereals = extractEthereals(stream);

    // The end location is taken before the closing tag is consumed.
    Location end = stream.getLocation();

    // Fails if any substantial content appears between the tags, which enforces EMPTY.
    matchEndElement(stream, name);

    // The node is created only after both tags match, so no partial node escapes on failure.
    Element_too node = new Element_too();
    node.setLocation(start, end);

    // The list is modified only when something was found.
    if (!precedingEthereals.isEmpty())
      node.getPrecedingEthereals().addAll(precedingEthereals);

    // Ethereals following the end tag attach here as trailing, so the next sibling parse does not
    // see them.
    List trailingEthereals = extractEthereals(stream);
    if (!trailingEthereals.isEmpty())
      node.getEtherealContainer()
          .getTrailingEthereals()
          .addAll(trailingEthereals);

    // The listener is optional and sees the finished node only.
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
  static Element_too[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
      throws TdomContentException {
    // Returns an empty array when the first element has another tag.
    java.util.List<Element_too> list = new java.util.ArrayList<Element_too>();

    // A non-matching element stays in the iterator for the caller.
    while (lookahead(iter, false))
      list.add(semiparse(iter));

    return list.toArray(new Element_too[list.size()]);
  }

  /**
   * Semiparses a sequence of content models.
   */
  static Element_too[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
      throws TdomContentException {
    java.util.List<Element_too> list = new java.util.ArrayList<Element_too>();

    // The first element is required; a missing or wrong one throws.
    do
      list.add(semiparse(iter));
    while (lookahead(iter, false));

    return list.toArray(new Element_too[list.size()]);
  }

  /**
   * Semiparses an optional content models.
   */
  @Opt
  static Element_too
         semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
             throws TdomContentException {
    // Null when absent, and the iterator is not advanced.
    if (lookahead(iter, false))
      return semiparse(iter);
    else
      return null;
  }

  /**
   * Checks, if the next element is of type <code>Element_too</code>.
   * 
   * @param minimal
   *          unused
   */
  static boolean
         lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iter,
                   boolean minimal) {
    // An exhausted iterator yields false instead of throwing.
    return iter.hasNext()
           && iter.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Fetches the next element from the iterator and returns an instance of
   * <code>Element_too</code>.
   */
  static Element_too
         semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
             throws TdomContentException {
    // End of input is reported separately from a wrong element.
    if (!iter.hasNext())
      throw new TdomContentEndException(null);
    else {
      // Peeked first, so a mismatch leaves the iterator unchanged and its name is reported.
      Element el = iter.lookahead(0);
      // The cast below depends on tag indices being unique per class.
      if (el.getTagIndex() == TAG_INDEX)
        return (Element_too) iter.next();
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
    // Double dispatch picks the visitor overload for this class.
    visitor.visit(this);
  }

  /*-
   * -----------------------------------------------------------------------------
   *  Matchable delegation
   * -----------------------------------------------------------------------------
   */
  @Override
  public void identify(BaseMatcher m) {
    // Double dispatch to the matcher action for this type.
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
  public final Element_too checkRequiredAttrs() {

    // No attributes are declared, so this check always passes.
    return this;
  }

  /*-
   * -----------------------------------------------------------------------------
   *  CONSTANTS
   * -----------------------------------------------------------------------------
   */
  public static final int TAG_INDEX = 8;

  /**
   * Description of type too is:
   * 
   * <pre>
   * EMPTY
   * </pre>
   */
  public static final String TAG_NAME = "too";

  /**
   * The empty URI places the element in no namespace.
   */
  public static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Unqualified name built from TAG_NAME; all tag matching uses it.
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
    // A new info object is returned on every call.
    return new TypedDTD.ElementInfo(name, Element_too.class);
  }
}
