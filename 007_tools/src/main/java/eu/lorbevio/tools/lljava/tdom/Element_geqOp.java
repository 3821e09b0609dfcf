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
 * <XML-tag of="geqOp"> Element_geqOp is the Java representation of the XML-tag
 * &lt;geqOp&gt;. </XML-tag>
 */
@User
public class Element_geqOp
    extends Element_op
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
{
  /**
   * Element classes are recognised by this number, not by name, in lookahead and semiparse.
   * semiparse casts after comparing it, so another element class with the same index would cause a
   * ClassCastException there.
   */
  public static final int TAG_INDEX = 78;
  /** Element's tag name: "geqOp". */
  public static final String TAG_NAME = "geqOp";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /** Element's fully qualified tag name (namespace of the element combined
      with its local name). */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  // Closure objects (Constructor objects) for equivalent
  // operations in different contexts
  private static TypedContent.ParsingConstructor<? extends Element_geqOp, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_geqOp, Extension, TDOMException> decodeClosure;

  // Constructor for building
  /**
   * Build a new &lt;geqOp&gt; tag with all attributes unset (not set, i.e. with
   * default values for all attributes) and without any content.
   */
  public Element_geqOp() {
    // The constructor calls the overridable initAttrs(). The anonymous subclass built in
    // parse(SAXEventStream, ...) overrides it, so this is where parsed SAX attributes get applied.
    super(name);
    initAttrs();
    set();
  }

  // Constructor for parsing
  private Element_geqOp(org.w3c.dom.Element e, Extension ex,
                        TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // geqOp has no content, so nothing is read from the DOM element; ex and listener are not used
    // here.
    super(e);
  }

  Element_geqOp(ContentMapping in, Extension ex,
                TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    this(extractElement(in), ex, listener);
  }

  // Constructor for building 2
  /**
   * Build a new &lt;geqOp&gt; tag with all attributes unset and with the
   * passed content.
   * 
   * @param content_
   *          the content of the new tag (can be tested for correctness by
   *          using the Java generic type system).
   */
  @SafeVarargs
  public Element_geqOp(TypedSubstantial<Extension>... content_)
      throws TDOMException
  {
    // A null attribute list means no attributes are applied; only the content is processed.
    this(null, content_);
  }

  // Constructor for building 3
  /**
   * Build a new &lt;geqOp&gt; tag with the attributes passed by the given XML
   * attribute list and with the passed content.
   * 
   * @param attributes
   *          an XML tag attribute list which defines the values of the tag's
   *          attributes. If <code>null</code>, no attributes are set; this
   *          doesn't cause checks.
   * @param content_
   *          the content of the new tag (can be tested for correctness by
   *          using the Java generic type system).
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_geqOp(@Opt Attributes attributes,
      TypedSubstantial<Extension>... content_)
      throws TDOMException
  {
    super(name);
    // Explicit attributes are applied before initAttrs(), so an override of initAttrs() runs after
    // them.
    if (attributes != null) {
      initAttrs(attributes);
    }
    initAttrs();
    // The content is still passed through semiparseEmpty because geqOp has no content model to
    // fill.
    semiparseEmpty(content_);
    set();
  }

  /**
   * Sets the content of this element; the element has no content.
   */
  public void set() {
    // Nothing to do
  }

  /**
   * Nothing is written, and decode reads nothing, so the encoded and decoded forms stay matched.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ex)
      throws IOException
  {
    // no content to encode
  }

  static Element_geqOp decode(DecodingInputStream in, Extension ex)
      throws IOException, TDOMException
  {
    // No attributes or content are restored; every decoded geqOp is a fresh empty element.
    return new Element_geqOp();
  }

  /** Tears the element into its substances. */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest)
  {
    // Nothing to do
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  static Element_geqOp parse(org.w3c.dom.Element in, Extension ex,
                             TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return new Element_geqOp(in, ex, listener);
  }

  static Element_geqOp parse(ContentMapping in, Extension ex,
                             TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return new Element_geqOp(in, ex, listener);
  }

  // Lazily created parsing closure
  static TypedContent.ParsingConstructor<? extends Element_geqOp, Element, Extension, TDOMException> getParseClosure() {
    // The first call creates the closure; later calls return that same instance.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_geqOp, Element, Extension, TDOMException>() {
        @Override
        public Element_geqOp newInstance(ContentMapping in, Extension ex,
                                         TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          return Element_geqOp.parse(in, ex, listener);
        }

        @Override
        public Element_geqOp newInstance(SAXEventStream sax, Extension ex,
                                         TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          // This resolves to the SAX overload of parse, not the DOM or ContentMapping ones.
          return Element_geqOp.parse(sax, ex, listener);
        }
      };
    }
    return parseClosure;
  }

  // Lazily created decoding closure
  static TypedContent.DecodingConstructor<? extends Element_geqOp, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_geqOp, Extension, TDOMException>() {
        @Override
        public Element_geqOp newInstance(DecodingInputStream in, Extension ex)
            throws IOException, TDOMException
        {
          return Element_geqOp.decode(in, ex);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Handles the attribute values of this element; the element has no
   * attributes.
   * 
   * @param attributes
   *          the element's attributes in XML representation
   */
  @Override
  protected void initAttrs(Attributes attributes) {}

  /**
   * Create an <code>Element_geqOp[]</code> object from an arbitrary number
   * (&ge;0) of Element_geqOp objects (or subtypes). This method might throw a
   * {@link TDOMException} when SAX exceptions occur.
   */
  static Element_geqOp[] parseStar(SAXEventStream sax, Extension ex,
                                   TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_geqOp> list = new ArrayList<Element_geqOp>();
    // Returns an empty array when the next event is not a geqOp start tag.
    while (lookahead(sax, ex, false)) {
      list.add(parse(sax, ex, listener));
    }
    return (Element_geqOp[]) list.toArray(new Element_geqOp[list.size()]);
  }

  /**
   * Create an <code>Element_geqOp[]</code> object from a positive number of
   * Element_geqOp objects (or subtypes). This method might throw a
   * {@link TDOMException} when SAX exceptions occur.
   */
  static Element_geqOp[] parsePlus(SAXEventStream sax, Extension ex,
                                   TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_geqOp> list = new ArrayList<Element_geqOp>();
    do {
      // The first element is parsed without a lookahead, so an absent geqOp surfaces as parse's
      // TDOMException instead of an empty array.
      list.add(parse(sax, ex, listener));
    } while (lookahead(sax, ex, false));
    return (Element_geqOp[]) list.toArray(new Element_geqOp[list.size()]);
  }

  /**
   * Create an <code>Element_geqOp</code> object from an optional
   * Element_geqOp-tag. This method might throw a {@link TDOMException} if SAX
   * exceptions occur. May return <code>null</code>.
   */
  static Element_geqOp parseOptional(SAXEventStream sax, Extension ex,
                                     TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    if (lookahead(sax, ex, false)) {
      return parse(sax, ex, listener);
    } else {
      return null;
    }
  }

  /**
   * Test for the immediate possibility to parse Element_geqOp.
   */
  static boolean lookahead(SAXEventStream sax, Extension ex, boolean error)
  // the error flag is not used
  {
    // Only the start-tag name is checked; the error flag has no effect.
    return sax.lookaheadStartElement(name);
  }

  /**
   * Parse one &lt;geqOp&gt; Element from the SAX-stream sax and inform the
   * listener about the parsed node.
   * 
   * @param sax
   *          the SAX-stream from which the &lt;geqOp&gt; tag should be parsed.
   * @param ex
   *          the extension object
   * @param listener
   *          the object to inform about the parsed element
   * @return the parsed Element_geqOp object.
   * @throws TDOMException
   *           on parsing errors.
   */
  public static Element_geqOp parse(SAXEventStream sax, Extension ex,
                                    TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    // The start location is taken before the start tag is consumed.
    final Location literalStartLoc = sax.getLocation();
    final Attributes attrs = matchStartElement(sax, name);
    // no content
    final Location literalEndLoc = sax.getLocation();
    matchEndElement(sax, name);

    // The result's runtime class is an anonymous subclass of Element_geqOp, so getClass()
    // comparisons against Element_geqOp.class fail for parsed elements.
    Element_geqOp result = new Element_geqOp() {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(literalStartLoc, literalEndLoc);
    // The listener may be null; it is informed only after the location is set.
    if (listener != null) {
      listener.element(result);
    }
    return result;
  }

  /**
   * Create an <code>Element_geqOp[]</code> object from the current
   * <code>Element</code>s.
   */
  static Element_geqOp[] semiparseStar(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    ArrayList<Element_geqOp> list = new ArrayList<Element_geqOp>();
    while (lookahead(in, false)) {
      list.add(semiparse(in));
    }
    return (Element_geqOp[]) list.toArray(new Element_geqOp[list.size()]);
  }

  /**
   * Create an <code>Element_geqOp[]</code> object from the current
   * <code>Element</code>s.
   */
  static Element_geqOp[] semiparsePlus(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    ArrayList<Element_geqOp> list = new ArrayList<Element_geqOp>();
    do {
      // The first element goes through semiparse without a lookahead, so an exhausted iterator
      // throws "expected <geqOp>, found end".
      list.add(semiparse(in));
    } while (lookahead(in, false));
    return (Element_geqOp[]) list.toArray(new Element_geqOp[list.size()]);
  }

  /**
   * Create an <code>Element_geqOp</code> object from an optional
   * <geqOp>-element. May return <code>null</code>.
   */
  @Opt static Element_geqOp semiparseOptional(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    if (lookahead(in, false)) {
      return semiparse(in);
    } else {
      return null;
    }
  }

  /**
   * Test for the immediate possibility to parse Element_geqOp.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> in,
                           boolean error)
  // the error flag is not used
  {
    // The match is by tag index; an empty iterator yields false rather than an exception.
    if (!in.hasNext() || in.lookahead(0).getTagIndex() != TAG_INDEX) {
      return false;
    }
    return true;
  }

  /**
   * Create an Element_geqOp object from the next node in in
   * (semiparsing-construction).
   */
  static Element_geqOp semiparse(LookaheadIterator<? extends Element> in)
      throws TDOMException
  {
    if (!in.hasNext()) {
      // not found
      throw new TDOMException("expected <" + name + ">"
                              + ", found end");
    }
    Element current = in.lookahead(0);
    // The iterator is advanced only on a match; on a mismatch the element stays available to the
    // caller.
    if (current.getTagIndex() == TAG_INDEX) {
      return (Element_geqOp) in.next();
    } else {
      // not found
      throw new TDOMException("expected <" + name + ">"
                              + ", found <" + current.getName() + ">");
    }
  }

  // Needed by Visitable<Visitor>
  @Override
  public void host(Visitor visitor) {
    // This is double dispatch, so the visitor's overload for Element_geqOp is chosen by this
    // static type.
    visitor.visit(this);
  }

  // Needed by Matchable<BaseMatcher>
  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * Check the presence of the <code>required</code> attributes (no elements);
   * this element has none.
   */
  public final Element_geqOp checkRequiredAttrs()
  {
    // Nothing is checked, because the element has no attributes; it returns this for chaining.
    return this;
  }

  /**
   * Return the introspective information about this non-abstract element as a
   * (more or less user oriented) data structure.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_geqOp.class);
  }
}
