/*
 * Represents the empty `<falseLiteral/>` element as a typed node with no children and no
 * attributes. It provides several ways to build one: direct construction, from a DOM element or
 * content mapping, from a SAX event stream, by semiparsing a list of already-built elements, and
 * by binary decoding. On SAX streams the node is recognised by its element name and on element
 * lists by TAG_INDEX. The star, plus and optional helpers repeat those tests to take zero-or-more,
 * one-or-more or zero-or-one occurrences. Encoding writes nothing and decoding reads nothing.
 * Parse and decode are handed to the DTD runtime through lazily created closure objects, and
 * visitors and matchers reach the node through host and identify.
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

/**
 * This class implements the element-content of the empty XML element
 * <code>&lt;falseLiteral/&gt;</code>.
 */
@User
public class Element_falseLiteral extends Element_booleanLiteral
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /** the index of this element within the DTD */
  public static final int TAG_INDEX = 106;

  /** the XML qualified name of this class */
  public final static String TAG_NAME = "falseLiteral";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Name used to match start and end tags in SAX streams, in error messages and in
   * getInterfaceInfo.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Creates a new <code>Element_falseLiteral</code> without any sub-elements.
   */
  public Element_falseLiteral() {
    super(name);
    // initAttrs() is virtual: the anonymous subclass built in parse(SAXEventStream) overrides it,
    // so attributes captured from the stream are applied at this point of construction.
    initAttrs();
    set();
  }

  /**
   * Used to create an instance from a DOM element.
   *
   * @throws TDOMException
   */
  private Element_falseLiteral(org.w3c.dom.Element e,
      Extension tdomExtension, TypedNode.ParseListener<Element> lis) throws TDOMException {
    // Only the superclass processes the DOM node; there is no child content to read.
    super(e);
  }

  /**
   * Used to create an instance from a Mapping.
   *
   * @throws TDOMException
   */
  Element_falseLiteral(ContentMapping mapping, Extension tdomExtension,
      TypedNode.ParseListener<Element> lis) throws TDOMException {
    // extractElement pulls the DOM element out of the mapping, and construction then proceeds as
    // for a DOM element.
    this(extractElement(mapping), tdomExtension, lis);
  }

  @SafeVarargs
  public Element_falseLiteral(final TypedSubstantial<Extension>... elems)
          throws TDOMException
  {
    // Delegates with no attributes; the supplied elements still go through the semiparsing
    // constructor.
    this(null, elems);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_falseLiteral(
      @Opt Attributes pAttrs, final TypedSubstantial<Extension>... elems)
          throws TDOMException
  {
    super(name);
    if (pAttrs != null) {
      // Explicit attributes are applied first, then the no-argument initAttrs hook runs as in the
      // default constructor.
      initAttrs(pAttrs);
    }
    initAttrs();
    semiparseEmpty(elems);
    set();
  }

  /**
   * Nothing to assign because the element has no content; the constructors still call it as their
   * last step.
   */
  public void set() {
  }

  /**
   * Writes no bytes, matching decode, which reads none back.
   */
  @Override
  public final void encode(final EncodingOutputStream out,
      final Extension tdomExtension) throws IOException {
  }

  /**
   * Consumes nothing from the stream and returns a fresh instance; it must stay in step with
   * encode.
   */
  static Element_falseLiteral decode(final DecodingInputStream in,
      final Extension tdomExtension) throws IOException, TDOMException {
    return new Element_falseLiteral();
  }

  @Override
  public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> lst) {
    // dump nothing
  }

  /**
   * Returns the unique index of {@link Element_falseLiteral} within the element DTD.
   */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  static Element_falseLiteral parse(org.w3c.dom.Element e,
      Extension tdomExtension, TypedNode.ParseListener<Element> lis) throws TDOMException {
    return new Element_falseLiteral(e, tdomExtension, lis);
  }

  static Element_falseLiteral parse(ContentMapping mapping,
      Extension tdomExtension, TypedNode.ParseListener<Element> lis) throws TDOMException {
    return new Element_falseLiteral(mapping, tdomExtension, lis);
  }

  /**
   * Null until getParseClosure first runs, then reused.
   */
  static private TypedContent.ParsingConstructor<? extends Element_falseLiteral, Element, Extension, TDOMException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_falseLiteral, Element, Extension, TDOMException> getParseClosure() {
    // Built on the first call; later calls return the same adapter object.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_falseLiteral, Element, Extension, TDOMException>() {
        @Override
        public Element_falseLiteral newInstance(final ContentMapping in,
            final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
                throws TDOMException {
          // Forwards to the ContentMapping overload, which goes through the DOM-element
          // constructor.
          return Element_falseLiteral.parse(in, tdomExtension, lis);
        }

        @Override
        public Element_falseLiteral newInstance(final SAXEventStream in,
            final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
                throws TDOMException {
          // Forwards to the SAX overload, which records source locations and notifies the
          // listener.
          return Element_falseLiteral.parse(in, tdomExtension, lis);
        }
      };
    return parseClosure;
  }

  static private TypedContent.DecodingConstructor<? extends Element_falseLiteral, Extension, TDOMException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_falseLiteral, Extension, TDOMException> getDecodeClosure() {
    // Same lazy caching as getParseClosure, for the binary decoder.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_falseLiteral, Extension, TDOMException>() {
        @Override
        public Element_falseLiteral newInstance(final DecodingInputStream in,
            final Extension tdomExtension) throws IOException, TDOMException {
          return Element_falseLiteral.decode(in, tdomExtension);
        }
      };
    return decodeClosure;
  }

  @Override
  protected void initAttrs( final Attributes a) {
    // no attribute
  }

  static Element_falseLiteral[] parseStar(final SAXEventStream in,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    List<Element_falseLiteral> res = new ArrayList<Element_falseLiteral>();
    // Stops at the first event that is not a `<falseLiteral>` start tag, so an empty array comes
    // back when none is present.
    while (lookahead(in, tdomExtension, false))
      res.add(Element_falseLiteral.parse(in, tdomExtension, lis));
    return res.toArray(new Element_falseLiteral[res.size()]);
  }

  static Element_falseLiteral[] parsePlus(final SAXEventStream in,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    List<Element_falseLiteral> res = new ArrayList<Element_falseLiteral>();
    do {
      // The first occurrence is parsed without a lookahead check; repetition then continues only
      // while lookahead succeeds.
      res.add(Element_falseLiteral.parse(in, tdomExtension, lis));
    } while (lookahead(in, tdomExtension, false));
    return res.toArray(new Element_falseLiteral[res.size()]);
  }

  static Element_falseLiteral parseOptional(final SAXEventStream in,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    // Returns null instead of parsing when the next event is not this element.
    if (lookahead(in, tdomExtension, false))
      return Element_falseLiteral.parse(in, tdomExtension, lis);
    else
      return null;
  }

  static boolean lookahead(final SAXEventStream in,
      final Extension tdomExtension, final boolean peekDeep) {
    // Decides only from whether the next event is a start tag with this element's name.
    if (in.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_falseLiteral parse(final SAXEventStream in,
      final Extension tdomExtension, final TypedNode.ParseListener<Element> lis)
          throws TDOMException {
    final Location start = in.getLocation();

    final Attributes a = matchStartElement(in, name);

    // The end location is taken before the closing tag is consumed, so the recorded span ends
    // where that tag begins.
    Location end = in.getLocation();
    matchEndElement(in, name);

    // This anonymous subclass makes the constructor apply the attributes read from the start tag;
    // getTagIndex is final, so the instance still reports 106.
    final Element_falseLiteral thiz = new Element_falseLiteral() {
      @Override
      protected void initAttrs() {
        initAttrs(a);
      }
    };

    thiz.setLocation(start, end);
    // The listener is optional and is told about the element only after its location is set.
    if (lis != null)
      lis.element(thiz);
    return thiz;
  }

  static Element_falseLiteral[] semiparseStar(
      final LookaheadIterator<? extends Element> in) throws TDOMException {
    List<Element_falseLiteral> res = new ArrayList<Element_falseLiteral>();
    // Consumes consecutive entries whose tag index is 106; for example, entries [falseLiteral,
    // falseLiteral, id] yield two elements and leave id in the iterator.
    while (lookahead(in, false))
      res.add(Element_falseLiteral.semiparse(in));
    return res.toArray(new Element_falseLiteral[res.size()]);
  }

  static Element_falseLiteral[] semiparsePlus(
      final LookaheadIterator<? extends Element> in) throws TDOMException {
    List<Element_falseLiteral> res = new ArrayList<Element_falseLiteral>();
    // At least one entry is taken; the first goes straight to semiparse, which throws if it is
    // missing or of another kind.
    do {
      res.add(Element_falseLiteral.semiparse(in));
    } while (lookahead(in, false));
    return res.toArray(new Element_falseLiteral[res.size()]);
  }

  @Opt
  static Element_falseLiteral semiparseOptional(
      final LookaheadIterator<? extends Element> in) throws TDOMException {
    if (lookahead(in, false))
      return Element_falseLiteral.semiparse(in);
    else
      return null;
  }

  static boolean lookahead(final LookaheadIterator<? extends Element> in,
      final boolean peekDeep) {
    // Compares tag indices rather than names and returns false at the end of the iterator instead
    // of failing.
    if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_falseLiteral semiparse(final LookaheadIterator<? extends Element> in)
      throws TDOMException {
    if (!in.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element elem = in.lookahead(0);
    // The cast depends on TAG_INDEX identifying this class uniquely within the DTD.
    if (elem.getTagIndex() == TAG_INDEX)
      return (Element_falseLiteral) in.next();
    throw new TDOMException("expected <" + name + ">, found <" + elem.getName()
        + ">");
  }

  @Override 
  public void host(Visitor v) {
    // Double dispatch: the call here picks the visitor's overload for Element_falseLiteral.
    v.visit(this);
  }
  
  @Override 
  public void identify(BaseMatcher v) {
    // Same double dispatch for matchers, selecting the action overload for this type.
    v.action(this);
  }

  public final Element_falseLiteral checkRequiredAttrs() {
    // No attributes are declared, so there is nothing to check and the instance is returned for
    // chaining.
    return this;
  }

  @User 
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new descriptor on each call that pairs the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_falseLiteral.class);
  }
}
