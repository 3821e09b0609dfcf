/*
 * Represents an empty "leqOp"-style relational element, here named gtOp, in a typed XML tree: it
 * reads no attributes and has no child elements. Instances come from the public constructors, from
 * parse over a SAX event stream, from semiparse, which takes an already built element off a
 * lookahead iterator, or from decode over a binary stream. The static closures wrap parse and
 * decode behind generic constructor interfaces, so shared runtime code can build this type without
 * naming it. Lookahead, by start-tag name or by TAG_INDEX, decides whether the next item belongs
 * here, and the star, plus and optional helpers repeat that test.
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
public class Element_gtOp
    extends Element_relationalOp
  implements Visitable<Visitor>
  , Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex() of the next element in lookahead and semiparse; since semiparse
   * casts on that match alone, no other element class may share the value 54.
   */
  public final static int TAG_INDEX = 54;
  /* XML content data */
  public final static String TAG_NAME = "gtOp";
  // We define the *empty* namespace:
      static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * initAttrs() runs before set(); in the anonymous subclass built by parse, that override applies
   * the captured SAX attributes, so this order is what gives a parsed instance its attributes
   * during construction.
   */
  public Element_gtOp() {
    super(name);
    initAttrs();
    set();
  }

  private Element_gtOp(org.w3c.dom.Element elt, Extension cc, TypedNode.ParseListener<Element> theUserListener) throws TDOMException {
    super(elt);
  }

  /*non-public*/ Element_gtOp(
        ContentMapping content
      , Extension cc
      , TypedNode.ParseListener<Element> theUserListener
    ) throws TDOMException
  {
    // The content mapping is first reduced to a DOM element by extractElement, then handled by the
    // private DOM constructor.
    this(extractElement(content), cc, theUserListener);
  }

  @SafeVarargs
  public Element_gtOp(TypedSubstantial<Extension> ... content) throws TDOMException {
    this(null, content);
  }

  @SafeVarargs
  @SemiparsingConstructor
  public Element_gtOp(@Opt Attributes atts, TypedSubstantial<Extension> ... content) throws TDOMException {
    // Explicit attributes are applied before the no-argument initAttrs(); null skips that step.
    // The content is passed to semiparseEmpty, as the element declares no children.
    super(name);
    if (atts != null) initAttrs(atts);
    initAttrs();
    semiparseEmpty(content);
    set();
  }

  public void set() {}

  final public void encode(
        final EncodingOutputStream strm
      , final Extension cc
    ) throws IOException
  {
    // nothing to do in an element without child elements
  }

  /**
   * Reads no bytes and returns an instance from the no-argument constructor, so a decoded element
   * has no location set. Encode writes nothing either, and the two must stay symmetric.
   */
  static Element_gtOp decode(
        final DecodingInputStream strm
      , final Extension cc
    ) throws IOException, TdomContentException
  {
    // nothing to do in an element without child elements

    return new Element_gtOp();
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /* original document content parse() */
  static Element_gtOp parse(
        org.w3c.dom.Element element,
        Extension cc,
        TypedNode.ParseListener<Element> theUserListener
    ) throws TDOMException
  {
    return new Element_gtOp(element, cc, theUserListener);
  }

  static Element_gtOp parse(
        ContentMapping content,
        Extension cc,
        TypedNode.ParseListener<Element> theUserListener
    ) throws TDOMException
  {
    return new Element_gtOp(content, cc, theUserListener);
  }

  @SuppressWarnings("unchecked")
  static TypedContent.ParsingConstructor<? extends Element_gtOp,Element,Extension, TDOMException> getParseClosure() {
    // Built on the first call and kept in the static field, so later calls return the same closure
    // object.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_gtOp, Element, Extension, TDOMException>() {
        @Override
        public Element_gtOp newInstance(
            ContentMapping mapping,
            Extension cc,
            TypedNode.ParseListener<Element> theUserListener
        ) throws TDOMException
        {
          return Element_gtOp.parse(mapping, cc, theUserListener);
        }

        @Override
        public Element_gtOp newInstance(
            SAXEventStream sxes,
            Extension cc,
            TypedNode.ParseListener<Element> theUserListener
        ) throws TDOMException {
          return Element_gtOp.parse(sxes, cc, theUserListener);
        }

      };
    }
    return parseClosure;
  }
  private static TypedContent.ParsingConstructor<? extends Element_gtOp,Element,Extension, TDOMException> parseClosure;

  static TypedContent.DecodingConstructor<? extends Element_gtOp,Extension, TdomContentException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_gtOp, Extension, TdomContentException>() {
        @Override
        public Element_gtOp newInstance(
            DecodingInputStream strm,
            Extension cc
        ) throws IOException, TdomContentException
        {
          return Element_gtOp.decode(strm, cc);
        }
      };
    }
    return decodeClosure;
  }
  private static TypedContent.DecodingConstructor<? extends Element_gtOp,Extension, TdomContentException> decodeClosure;

  /**
   * Empty, because the element defines no attributes; the semiparsing constructor and the
   * anonymous subclass in parse both end here.
   */
  @Override
  protected void initAttrs(Attributes atts) {
  }

  static Element_gtOp[] parseStar(
        SAXEventStream strm, Extension cc, TypedNode.ParseListener<Element> theUserListener
      ) throws TDOMException
  {
    List<Element_gtOp> out = new ArrayList<>();

    // Example: two gtOp start tags followed by another element give two iterations and a
    // two-element array; with none, an empty array is returned and nothing is consumed.
    while (lookahead(strm, cc, false)) {
      out.add(parse(strm, cc, theUserListener));
    }
    return out.toArray(new Element_gtOp[out.size()]);
  }

  static Element_gtOp[] parsePlus(
          SAXEventStream strm, Extension cc, TypedNode.ParseListener<Element> theUserListener
      ) throws TDOMException
  {
    List<Element_gtOp> out = new ArrayList<>();

    // The first parse runs without a lookahead check, so the first occurrence is required and only
    // repeats are tested.
    do {
      out.add(parse(strm, cc, theUserListener));
    } while (lookahead(strm, cc, false));
    return out.toArray(new Element_gtOp[out.size()]);
  }

  static Element_gtOp parseOptional(
          SAXEventStream strm, Extension cc, TypedNode.ParseListener<Element> theUserListener
      ) throws TDOMException
  {
    if (lookahead(strm, cc, false)) {
      return parse(strm, cc, theUserListener);
    }
    return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension  cc, boolean mandatory) {
    // parseStar and parseOptional call parse after a true result, and parse matches this same
    // start tag, so the peek must leave the event in place.
    if (strm.lookaheadStartElement(name)) return true;
    return false;
  }

  /* keep in sync with semiparse() */
  public static Element_gtOp parse(
        final SAXEventStream strm,
        final Extension cc,
        final TypedNode.ParseListener<Element> theUserListener
    ) throws TDOMException
  {
    // The start location is read before the start tag is consumed. The end location is read after
    // it, before the end tag is matched, and setLocation stores both.
    final Location startLocation = strm.getLocation();
    final Attributes atts = matchStartElement(strm, name);

    Location endLocation = strm.getLocation();
    matchEndElement(strm, name);

    // An anonymous subclass overrides initAttrs() so that the attributes captured from the start
    // tag are applied inside the no-argument constructor. The listener is then called with a fully
    // built element.
    Element_gtOp result = new Element_gtOp() {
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
  static Element_gtOp[] semiparseStar(
      LookaheadIterator<? extends Element> cs
  ) throws TDOMException {
    java.util.List<Element_gtOp> out = new java.util.ArrayList<>();
    while (lookahead(cs, false)) {
      out.add(semiparse(cs));
    }
    return out.toArray(new Element_gtOp[out.size()]);
  }

  /* keep in sync with parsePlus() */
  @SuppressWarnings("hiding")
  static Element_gtOp[] semiparsePlus(
      LookaheadIterator<? extends Element> cs
  ) throws TDOMException {
    java.util.List<Element_gtOp> out = new java.util.ArrayList<>();
    do {
      // As in parsePlus, the first element is taken without lookahead, so semiparse throws
      // TDOMException if no gtOp comes first.
      out.add(semiparse(cs));
    } while (lookahead(cs, false));
    return out.toArray(new Element_gtOp[out.size()]);
  }

  /* keep in sync with parseOptional() */
  @SuppressWarnings("hiding") @Opt
  static Element_gtOp semiparseOptional(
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
  static Element_gtOp semiparse(
      LookaheadIterator<? extends Element> cs
  ) throws TDOMException {
    // Example: if the next element reports tag index 53 rather than 54, nothing is consumed and
    // the exception names that element; at the end of input the message says "found end".
    if (!cs.hasNext()) {
      throw new TDOMException("expected <"+name+">, found end");
    }
    Element e;
    if ((e=cs.lookahead(0)).getTagIndex() == TAG_INDEX) {
      // The cast rests on the tag-index match alone; next() then consumes the element that was
      // only peeked at.
      return (Element_gtOp)cs.next();
    }
    throw new TDOMException("expected <"+name+">, found <" + e.getName() + ">");
  }


  @Override
  public void host(Visitor visitor) {
    // Double dispatch: visit is resolved with the static type Element_gtOp, so the visitor's
    // handling for this type is chosen.
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher) {
      matcher.action(this);
  }


  public final Element_gtOp checkRequiredAttrs() { return this; }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_gtOp.class);
  }

}
