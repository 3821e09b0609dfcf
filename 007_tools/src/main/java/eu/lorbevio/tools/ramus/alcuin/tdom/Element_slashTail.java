package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import org.xml.sax.Attributes;

@eu.lorbevio.tools.tdom.doclet.User
public class Element_slashTail extends Element_choiceTail implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.ramus.alcuin.tdom.Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher> {

  public final static int TAG_INDEX = 25;


  eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq elem_1_seq;

  /* ========================================================================
   * Qualified name
   */

  public final static String TAG_NAME = "slashTail";
  /**
   * The namespace URI of the XML element represented by me, viz. {@code ""}
   */
  final static String namespaceURI = "";
  /**
   * The namespace prefix of the XML element represented by me, viz. {@code ""}
   */
  final static String prefix = "";
  /**
   * The local name of the XML element represented by me, viz. {@code ""}
   */
  final static String localName = "";

  /**
   * The namespace-qualified name of the XML element represented by me, viz. {@code "slashTail"}, in class {@link eu.lorbevio.tools.util.NamespaceName}.
   */
  public final static eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName("slashTail");

  /**
   * Builds the node directly from its single child. initAttrs() runs before the child is stored.
   * In the anonymous subclass created by parse, the override applies the parsed attributes here,
   * so they are in place before set() runs.
   */
  public Element_slashTail(eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq elem_1_seq) {
    // The super call must come first. The name passed up is the static NamespaceName "slashTail",
    // which lookahead on SAX streams also matches against.
    super(name);
    initAttrs();
    set(elem_1_seq);
  }

  /**
   * DOM path. Unlike the other constructors, this one calls neither initAttrs() nor set(). The
   * child is assigned straight to the field, so checkStrict is not applied to it here.
   */
  private Element_slashTail(org.w3c.dom.Element domElement, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(domElement);
    /* 4. (recursively) analyze the content _below_ the root element specified
     * by the name of the root element and extension type. */
    this.elem_1_seq = eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq.parse(
        DTD.dtd.parseContent(domElement), ext, parseListener);
  }

  /**
   * Pulls the DOM element out of the content mapping and then follows the DOM path, with the same
   * ext and parseListener.
   */
  Element_slashTail(eu.lorbevio.tools.tdom.runtime.ContentMapping cmap, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    this(extractElement(cmap), ext, parseListener);
  }

  @java.lang.SafeVarargs
  public Element_slashTail(eu.lorbevio.tools.ramus.alcuin.tdom.Element ... content) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    this(null, content);
  }

  /**
   * Semiparsing constructor. It rebuilds the node from already typed children, which must form
   * exactly one seq and nothing more.
   */
  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @java.lang.SafeVarargs
  public Element_slashTail(@Opt Attributes attrs, eu.lorbevio.tools.ramus.alcuin.tdom.Element ... content) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // The name is fixed at construction. Attribute setup and content checking come after this
    // call.
    super(name);
    /* 1. set attributes */
    if (attrs != null) initAttrs(attrs);
    // Runs after initAttrs(attrs), so any defaults set by an overriding initAttrs() are applied
    // after the values from attrs.
    initAttrs();
    /* 3. set content by delegating to named type */
    LookaheadIterator<eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter = new LookaheadIterator<eu.lorbevio.tools.ramus.alcuin.tdom.Element>(content);
    set(eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq.semiparse(iter));
    // Element_seq.semiparse consumes only what belongs to the seq. Anything left over is an error.
    // For example, with content {seq, star}, the seq is taken, the star is still pending, and the
    // message reads "expected end, found <star>".
    if (iter.hasNext()) {
      throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected end, found <" + iter.next().getName() + ">");
    }
  }

  /**
   * Sets child element seq.
   * This is a short for {@link #setElem_1_seq(Element_seq)}
   */
  public void set(eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq elem_1_seq) {
    // Every later write of the child goes through checkStrict, labelled with the field name so
    // that a rejection can be traced to this child.
    this.elem_1_seq = checkStrict("elem_1_seq", elem_1_seq);
  }

  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream str, Extension ext) throws java.io.IOException {
    // The encoded form is just the child's encoding, with no tag or attribute data. decode reads
    // back exactly one seq, so the two must be changed together.
    this.elem_1_seq.encode(false, str, ext);
  }

  /**
   * Rebuilds through the public constructor. The result therefore gets plain initAttrs() and no
   * source location.
   */
  static Element_slashTail decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream str, Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException {
    return new Element_slashTail(
        eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq.decode(str, ext) );
  }

  @Override
  public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.ramus.alcuin.tdom.Extension>> result) {
    // The snapshot lists the direct child only, once, in content order.
    result.add(this.elem_1_seq);
  }

  @Override
  public final int getTagIndex() {
    // TAG_INDEX (25) is what the iterator-based lookahead and semiparse compare against. It must
    // differ from every other element class's index, or the cast in semiparse could receive a
    // foreign node.
    return TAG_INDEX;
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq getElem_1_seq() {
    return this.elem_1_seq;
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq setElem_1_seq(eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq newElem_1_seq) {
    // The old child is read before the write. If checkStrict rejects the new value, the field
    // stays unchanged as far as this method is concerned.
    Element_seq oldElem_1_seq = getElem_1_seq();
    this.elem_1_seq = checkStrict("newElem_1_seq", newElem_1_seq);
    // Returns the replaced child so a caller can reattach or inspect it.
    return oldElem_1_seq;
  }


  /*
   * XML/SAX Parsers
   */


  /**
   * Parses a <i>new</i> instance from the given DOM element.
   * <p>
   * This operation parses an instance of the class named by the root element
   * from the element.
   */
  static Element_slashTail parse(org.w3c.dom.Element domElement,
      Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Entry point for DOM input. It hands off to the private DOM constructor.
    return new Element_slashTail(domElement, ext, parseListener);
  }

  static Element_slashTail parse(eu.lorbevio.tools.tdom.runtime.ContentMapping cmap, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Entry point for a content mapping. It goes through extractElement and then the DOM
    // constructor.
    return new Element_slashTail(cmap, ext, parseListener);
  }

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_slashTail, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>
  parseClosure;

  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_slashTail, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>
  getParseClosure() {
    // The closure is created lazily and without locking. Racing callers may each build one. This
    // makes no difference to behaviour because the closure holds no state and only forwards to the
    // static parse methods.
    if (parseClosure == null) {
      parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<
          Element_slashTail, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {

        @Override
        public Element_slashTail newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping cmap, eu.lorbevio.tools.ramus.alcuin.tdom.Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          // Forwards to the content-mapping parse, not the DOM one.
          return parse(cmap, ext, parseListener);
        }

        @Override
        public Element_slashTail newInstance(SAXEventStream saxstr, eu.lorbevio.tools.ramus.alcuin.tdom.Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          // Forwards to the SAX parse, which records source locations and notifies the listener.
          return parse(saxstr, ext, parseListener);
        }

      };
    }
    return parseClosure;
  }

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_slashTail, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>
  decodeClosure;

  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_slashTail, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>
  getDecodeClosure() {
    // Same lazy, unlocked pattern as getParseClosure. The instance is stateless and only forwards
    // to decode.
    if (decodeClosure == null) {
      decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<
          Element_slashTail, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {

        @Override
        public Element_slashTail newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream str, eu.lorbevio.tools.ramus.alcuin.tdom.Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException {
          return decode(str, ext);
        }

      };
    }
    return decodeClosure;
  }


  /* ========================================================================
   * Stub for attribute initialization
   */

  /**
   * A stub for initializing defaulted attributes from the content
   * of the {@link Attributes} object.
   */
  @Override
  protected void initAttrs(Attributes attrs) {
  }


  /* ========================================================================
   * XML/SAX parsers
   */

  /* ************************************************************************
   * star
   */

  /**
   * Scans for a star-repetition sequence of elements of
   * the class described by me and delivers them in an array,
   * be it possibly empty.
   * <p>
   * Leaves the stream in the state before the first unmatched element of this
   * type.
   *
   */
  static Element_slashTail[] parseStar(SAXEventStream str, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Collects matches until the next event is not a slashTail start. Zero matches yields an empty
    // array, never null.
    java.util.ArrayList<Element_slashTail> list = new java.util.ArrayList<Element_slashTail>();
    // strict is passed as false, but lookahead ignores it in any case.
    while (lookahead(
        str, ext, false)) {
      list.add(parse(
          str, ext, parseListener));
    }
    return list.toArray(new Element_slashTail[list.size()]);
  }

  /**
   * Scans for a plus-repetition sequence of elements of
   * the class described by me and delivers them in an array,
   * which is never empty.
   * <p>
   * Leaves the stream in the state before the first unmatched element of this
   * type.
   *
   */
  static Element_slashTail[] parsePlus(SAXEventStream str, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_slashTail> list = new java.util.ArrayList<Element_slashTail>();
    // The first element is parsed without a lookahead. If the stream does not start with a
    // slashTail, the failure comes from matchStartElement inside parse rather than yielding an
    // empty array.
    do {
      list.add(parse(
          str, ext, parseListener));
    } while (lookahead(
        str, ext, false));
    return list.toArray(new Element_slashTail[list.size()]);
  }

  /**
   * Scans for an optional repetition sequence of elements of
   * the class described by me and delivers it, which may be
   * {@code null}.
   * <p>
   * Leaves the stream in the state before the first unmatched element of this
   * type.
   *
   */
  static Element_slashTail parseOptional(SAXEventStream str, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Returns null, not an empty node, when the next event is not a slashTail start. The stream is
    // not consumed in that case.
    return lookahead(
        str, ext, false) ? parse(
        str, ext, parseListener) : null;
  }

  /* ************************************************************************
   * base
   */

  /**
   * Checks whether the next "event" on the stream represents a start of an element
   * described by me. The flag {@code strict} is ignored.
   */
  static boolean lookahead(SAXEventStream str, Extension ext, boolean strict) {
    /* try start of element - false if no match - otherwise return the result */
    if (str.lookaheadStartElement(name)) return true;
    // Only a start-element event named "slashTail" counts. Text, end tags and other names all
    // return false.
    return false;
  }

  /**
   * Parses the <em>next</em> element as described by me from the
   * stream, updates the stream to reflect the parse.
   * The parsed element must occur exactly at the current stream position.
   */
  public static Element_slashTail parse(SAXEventStream str, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    /* store start location for setting later */
    final eu.lorbevio.tools.message.Location startLocation = str.getLocation();
    /* 1. Read attributes from element and make fitting field settings */
    final Attributes attrs = matchStartElement(str, name);
    /* 2. Delegate to parse the content of the element */
    Element_seq elem_1_seq = eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq.parse(
        str, ext, parseListener);
    /* 3. check end of element (start-end sequence from above). */
    final eu.lorbevio.tools.message.Location endLocation = str.getLocation();
    // endLocation is captured before the end tag is consumed, so the node's range ends where the
    // closing tag begins.
    matchEndElement(str, name);
    /* 4. build an anonymous succedent of Super, taking the attributes and elements */
    Element_slashTail result = new Element_slashTail(elem_1_seq) {
      // The anonymous subclass exists only to feed the captured attributes into the constructor's
      // initAttrs() call. getTagIndex stays 25 because it is final.
      @Override
      protected void initAttrs() {
        initAttrs(attrs);
      }
    };
    /* set source-location of reconstructed node */
    result.setLocation(startLocation, endLocation);
    // The listener sees this node only after its location is set. It sees the node after all
    // children inside the seq, since those were parsed first.
    if (parseListener != null) parseListener.element(result);
    return result;
  }

  /* ************************************************************************
   * star
   */

  /**
   * Scans for a star-repetition sequence of Elements of
   * the class described by me and delivers them in an array,
   * be it possibly empty.
   * <p>
   * Leaves the stream in the state before the first unmatched Element of this
   * type.
   * @throws eu.lorbevio.tools.tdom.runtime.TDOMException forwards any detected exception
   *         on <em>subveniant</em> children.
   */
  static Element_slashTail[] semiparseStar(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_slashTail> list = new java.util.ArrayList<Element_slashTail>();
    // Same as parseStar, but over typed nodes: it stops at the first node whose tag index is not
    // 25, leaving that node unconsumed.
    while (lookahead(iter, false)) {
      list.add(semiparse(iter));
    }
    return list.toArray(new Element_slashTail[list.size()]);
  }

  /**
   * Scans for a plus-repetition sequence of Elements of
   * the class described by me and delivers them in an array,
   * which is never empty.
   * <p>
   * Leaves the stream in the state before the first unmatched Element of this
   * type.
   * @throws eu.lorbevio.tools.tdom.runtime.TDOMException forwards any detected exception
   *         on <em>subveniant</em> children.
   */
  static Element_slashTail[] semiparsePlus(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_slashTail> list = new java.util.ArrayList<Element_slashTail>();
    // As in parsePlus, the first node is taken unconditionally. A mismatch or an exhausted
    // iterator raises a TDOMException from semiparse.
    do {
      list.add(semiparse(iter));
    } while (lookahead(iter, false));
    return list.toArray(new Element_slashTail[list.size()]);
  }

  /**
   * Scans for an optional repetition sequence of Elements of
   * the class described by me and delivers it, which may be
   * {@code null}.
   * <p>
   * Leaves the stream in the state before the first unmatched Element of this
   * type.
   * @throws eu.lorbevio.tools.tdom.runtime.TDOMException forwards any detected exception
   *         on <em>subveniant</em> children.
   */
  static @Opt Element_slashTail semiparseOptional(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Returns null and leaves the iterator untouched when the next node does not match.
    return lookahead(iter, false) ? semiparse(iter) : null;
  }

  /* ************************************************************************
   * base
   */

  /**
   * Checks whether the next "element" on the stream represents a start of an element
   * described by me. The flag {@code strict} is ignored.
   */
  static boolean lookahead(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter, boolean strict) {
    // Compares tag indices, not names. An exhausted iterator yields false rather than an
    // exception.
    boolean result = iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    return result;
  }

  /**
   * Parses the <em>next</em> element as described by me from the
   * stream, updates the stream to reflect the parse.
   * The parsed element must occur exactly at the current stream position.
   * @throws eu.lorbevio.tools.tdom.runtime.TDOMException forwards any detected exception
   *         on <em>subveniant</em> children.
   */
  static Element_slashTail semiparse(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Reports "found end" when nothing is left. This differs from the mismatch message so the two
    // cases can be told apart.
    if (!iter.hasNext()) {
      throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found end");
    }
    // lookahead(0) only peeks. The node is consumed by iter.next() after the check passes.
    eu.lorbevio.tools.ramus.alcuin.tdom.Element elem = iter.lookahead(0);
    if (elem.getTagIndex() != TAG_INDEX) {
      throw new eu.lorbevio.tools.tdom.runtime.TDOMException( "expected <" + name + ">, found <" + elem.getName() + ">");
    }
    // The cast relies on TAG_INDEX 25 belonging to Element_slashTail alone.
    return (Element_slashTail)iter.next();
  }


  /* ========================================================================
   * Visitor support
   */

  @Override
  public void host(eu.lorbevio.tools.ramus.alcuin.tdom.Visitor visitor) {
    visitor.visit(this);
  }


  /* ========================================================================
   * Matcher support
   */

  @Override
  public void identify(eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher matcher) {
    // Dispatches to the matcher's action overload for Element_slashTail.
    matcher.action(this);
  }


  /* ========================================================================
   * Accessors
   */

  /**
   * Checks the attributes marked as &quot;required&quot; in the DTD.
   * This element has no such attributes, so the check always succeeds.
   *
   * @return <code>this</code> (usually method chaining).
   */
  public final Element_slashTail checkRequiredAttrs() {
    // There are no required attributes, so this never throws and always returns the receiver.
    return this;
  }


  /* ========================================================================
   * Self Description
   */


  /**
   * Provides the class-level meta-information about class <code>Element_slashTail</code>, i.e., one
   * that associates it with its qualified name and naming convention.
   * <p>
   * The result may be useful for some applications using the interface.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
    // A new ElementInfo is built on every call, pairing the static name with this class.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(Element_slashTail.name, Element_slashTail.class);
  }

}
