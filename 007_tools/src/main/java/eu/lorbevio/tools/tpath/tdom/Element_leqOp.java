/*
 * Represents the empty "leqOp" element of a typed XML tree, a relational-operator kind through its
 * superclass, with no attributes and no child elements. Instances are built by the public
 * constructors, by parse from a SAX event stream, by semiparse from a lookahead iterator of
 * already built elements, or by decode from a binary stream. Lazily cached closures expose parse
 * and decode to generic runtime code. Whether the next item belongs here is decided by its
 * start-tag name on a SAX stream or by TAG_INDEX on an iterator, and the star, plus and optional
 * helpers loop on that same test.
 */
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

@User
public class Element_leqOp
    extends Element_relationalOp
  implements Visitable<Visitor>
  , Matchable<BaseMatcher>
{
  /**
   * Only this value identifies the element in lookahead and semiparse, and semiparse casts as soon
   * as it matches, so 53 must belong to this class alone.
   */
  public final static int TAG_INDEX = 53;
  /* XML content data */
  public final static String TAG_NAME = "leqOp";
  // We define the *empty* namespace:
      static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Calls initAttrs() ahead of set(), which lets the anonymous subclass in parse apply its
   * captured attributes during construction.
   */
  public Element_leqOp() {
    super(name);
    initAttrs();
    set();
  }

  private Element_leqOp(org.w3c.dom.Element elt, Extension cc, TypedNode.ParseListener<Element> theUserListener) throws TDOMException {
    super(elt);
  }

  /*non-public*/ Element_leqOp(
        ContentMapping content
      , Extension cc
      , TypedNode.ParseListener<Element> theUserListener
    ) throws TDOMException
  {
    // extractElement turns the content mapping into a DOM element, which then goes through the
    // private DOM constructor.
    this(extractElement(content), cc, theUserListener);
  }

  @SafeVarargs
  public Element_leqOp(TypedSubstantial<Extension> ... content) throws TDOMException {
    // Null attributes make the semiparsing constructor skip initAttrs(Attributes) and apply only
    // the no-argument form.
    this(null, content);
  }

  @SafeVarargs
  @SemiparsingConstructor
  public Element_leqOp(@Opt Attributes atts, TypedSubstantial<Extension> ... content) throws TDOMException {
    // Explicit attributes are applied first, then initAttrs(). Because the element has no
    // children, the given content goes to semiparseEmpty.
    super(name);
    if (atts != null) initAttrs(atts);
    initAttrs();
    semiparseEmpty(content);
    set();
  }

  public void set() {}

  /**
   * No data is written, matching decode, which reads none; any change on one side must be mirrored
   * on the other.
   */
  final public void encode(
        final EncodingOutputStream strm
      , final Extension cc
    ) throws IOException
  {
    // nothing to do in an element without child elements
  }

  /**
   * Consumes nothing and returns a fresh instance without a location, since setLocation is not
   * called on this path.
   */
  static Element_leqOp decode(
        final DecodingInputStream strm
      , final Extension cc
    ) throws IOException, TdomContentException
  {
    // nothing to do in an element without child elements

    return new Element_leqOp();
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /* original document content parse() */
  static Element_leqOp parse(
        org.w3c.dom.Element element,
        Extension cc,
        TypedNode.ParseListener<Element> theUserListener
    ) throws TDOMException
  {
    return new Element_leqOp(element, cc, theUserListener);
  }

  static Element_leqOp parse(
        ContentMapping content,
        Extension cc,
        TypedNode.ParseListener<Element> theUserListener
    ) throws TDOMException
  {
    return new Element_leqOp(content, cc, theUserListener);
  }

  @SuppressWarnings("unchecked")
  static TypedContent.ParsingConstructor<? extends Element_leqOp,Element,Extension, TDOMException> getParseClosure() {
    // Created once on demand and held in the static field; each later call hands back that same
    // object.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_leqOp, Element, Extension, TDOMException>() {
        @Override
        public Element_leqOp newInstance(
            ContentMapping mapping,
            Extension cc,
            TypedNode.ParseListener<Element> theUserListener
        ) throws TDOMException
        {
          return Element_leqOp.parse(mapping, cc, theUserListener);
        }

        @Override
        public Element_leqOp newInstance(
            SAXEventStream sxes,
            Extension cc,
            TypedNode.ParseListener<Element> theUserListener
        ) throws TDOMException {
          return Element_leqOp.parse(sxes, cc, theUserListener);
        }

      };
    }
    return parseClosure;
  }
  private static TypedContent.ParsingConstructor<? extends Element_leqOp,Element,Extension, TDOMException> parseClosure;

  static TypedContent.DecodingConstructor<? extends Element_leqOp,Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_leqOp, Extension, TdomContentException>() {
        @Override
        public Element_leqOp newInstance(
            DecodingInputStream strm,
            Extension cc
        ) throws IOException, TdomContentException
        {
          return Element_leqOp.decode(strm, cc);
        }
      };
    }
    return decodeClosure;
  }
  private static TypedContent.DecodingConstructor<? extends Element_leqOp,Extension, TdomContentException> decodeClosure;

  /**
   * Has an empty body because leqOp carries no attributes, so Attributes passed by constructors or
   * by parse have no effect.
   */
  @Override
  protected void initAttrs(Attributes atts) {
  }

  static Element_leqOp[] parseStar(
        SAXEventStream strm, Extension cc, TypedNode.ParseListener<Element> theUserListener
      ) throws TDOMException
  {
    List<Element_leqOp> out = new ArrayList<>();

    // Example: with three leqOp start tags in a row, three elements are parsed; if the first event
    // is something else, the result is an empty array.
    while (lookahead(strm, cc, false)) {
      out.add(parse(strm, cc, theUserListener));
    }
    return out.toArray(new Element_leqOp[out.size()]);
  }

  static Element_leqOp[] parsePlus(
          SAXEventStream strm, Extension cc, TypedNode.ParseListener<Element> theUserListener
      ) throws TDOMException
  {
    List<Element_leqOp> out = new ArrayList<>();

    // The first occurrence is parsed before any lookahead, so one leqOp is mandatory and only
    // repeats are checked.
    do {
      out.add(parse(strm, cc, theUserListener));
    } while (lookahead(strm, cc, false));
    return out.toArray(new Element_leqOp[out.size()]);
  }

  static Element_leqOp parseOptional(
          SAXEventStream strm, Extension cc, TypedNode.ParseListener<Element> theUserListener
      ) throws TDOMException
  {
    // When the next event is not a leqOp start tag, null is returned and the stream is left as it
    // was.
    if (lookahead(strm, cc, false)) {
      return parse(strm, cc, theUserListener);
    }
    return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension  cc, boolean mandatory) {
    // The caller relies on this peek not consuming the start tag, because parse matches that tag
    // again right after.
    if (strm.lookaheadStartElement(name)) return true;
    return false;
  }

  /* keep in sync with semiparse() */
  public static Element_leqOp parse(
        final SAXEventStream strm,
        final Extension cc,
        final TypedNode.ParseListener<Element> theUserListener
    ) throws TDOMException
  {
    // Locations are taken before and after the start tag is consumed, then stored on the result.
    // matchEndElement follows directly because there are no children.
    final Location startLocation = strm.getLocation();
    final Attributes atts = matchStartElement(strm, name);

    Location endLocation = strm.getLocation();
    matchEndElement(strm, name);

    // The anonymous subclass applies the captured start-tag attributes from inside the no-argument
    // constructor; a non-null listener is then notified with the finished element.
    Element_leqOp result = new Element_leqOp() {
      @Override
      protected void initAttrs() {
        initAttrs(atts);
      }
    };
    result.setLocation(startLocation, endLocation);
    if (theUserListener != null) theUserListener.element(result);
    return result;
  }

  /* ---------------------------------------------------------------------- *
   * new API with semiparsing
   * ---------------------------------------------------------------------- */

  /* keep in sync with parseStar() */
  @SuppressWarnings("hiding")
  static Element_leqOp[] semiparseStar(
      LookaheadIterator<? extends Element> cs
  ) throws TDOMException {
    java.util.List<Element_leqOp> out = new java.util.ArrayList<>();
    // Same loop as parseStar, but over built elements: it continues while the next one reports tag
    // index 53.
    while (lookahead(cs, false)) {
      out.add(semiparse(cs));
    }
    return out.toArray(new Element_leqOp[out.size()]);
  }

  /* keep in sync with parsePlus() */
  @SuppressWarnings("hiding")
  static Element_leqOp[] semiparsePlus(
      LookaheadIterator<? extends Element> cs
  ) throws TDOMException {
    java.util.List<Element_leqOp> out = new java.util.ArrayList<>();
    do {
      out.add(semiparse(cs));
    } while (lookahead(cs, false));
    return out.toArray(new Element_leqOp[out.size()]);
  }

  /* keep in sync with parseOptional() */
  @SuppressWarnings("hiding") @Opt
  static Element_leqOp semiparseOptional(
      LookaheadIterator<? extends Element> cs
  ) throws TDOMException {
    if (lookahead(cs, false)) {
      return semiparse(cs);
    }
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> cs, boolean det) {
    if (cs.hasNext() && (cs.lookahead(0).getTagIndex() == TAG_INDEX)) {
      return true;
    }
    return false;
  }

  /* keep in sync with parse() */
  @SuppressWarnings("hiding")
  static Element_leqOp semiparse(
      LookaheadIterator<? extends Element> cs
  ) throws TDOMException {
    // Checked first, so lookahead(0) is never called on an exhausted iterator; at the end, the
    // message reads "found end".
    if (!cs.hasNext()) {
      throw new TDOMException("expected <"+name+">, found end");
    }
    Element e;
    // Example: if the next element reports 54, it is left unconsumed and the exception names its
    // tag; on 53, next() consumes it and the cast succeeds.
    if ((e=cs.lookahead(0)).getTagIndex() == TAG_INDEX) {
      return (Element_leqOp)cs.next();
    }
    throw new TDOMException("expected <"+name+">, found <" + e.getName() + ">");
  }


  @Override
  public void host(Visitor visitor) {
    // visit is chosen with the static type Element_leqOp, giving the visitor type-specific
    // dispatch.
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher) {
      // Matchers get the same dispatch, with action resolved for Element_leqOp.
      matcher.action(this);
  }


  /**
   * Checks nothing, since no attributes exist, and returns this for chaining.
   */
  public final Element_leqOp checkRequiredAttrs() { return this; }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A new ElementInfo is created on every call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_leqOp.class);
  }

}
