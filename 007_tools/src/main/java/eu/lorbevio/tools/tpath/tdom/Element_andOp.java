/*
 * Models an empty element named attribute… no wait, this is andOp: Models the empty element andOp
 * in a typed tree and builds it from several sources: a SAX event stream, a DOM element or content
 * mapping, an iterator over already built nodes, or a binary decoder. Stream parsing matches the
 * start tag and then the end tag at once, records both locations and hands the new node to an
 * optional listener. The star, plus and optional helpers repeat single-item parsing under control
 * of a lookahead test. Lazily cached closures give generic code access to the static parse and
 * decode methods, and host and identify route the node to visitors and matchers.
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
public class Element_andOp extends
                              Element
  implements Visitable<Visitor>, Matchable<BaseMatcher> {



  /**
   * Returned by getTagIndex; the iterator-based lookahead and semiparse compare this number, not
   * the tag name, to recognise an andOp node.
   */
  public final static int TAG_INDEX = 49;
  /**
   * The XML tag name of the implemented element.
   *
   * <p> Can be used as
   * <ul>
   * <li><code>obj instanceof ...</code></li>
   * <li><code>obj instanceof Element &amp;&amp; obj.getName().is(XxxElement.TAG_NAME)</code></li>
   * </ul>
   * When used n the form
   * {@link #name}
   * it provides additional information about
   * the markup model (namespace and prefix), and when used in the form
   * {@link #getInterfaceInfo() interfaceInfo.name}
   * it also provide the information about the Java class.
   * </p>
   **/
  public static final String TAG_NAME = "andOp";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Built from TAG_NAME alone; used to match start and end tags, in stream lookahead, in error
   * texts and in getInterfaceInfo.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Both closures stay null until getParseClosure or getDecodeClosure first runs, then hold the
   * one instance created there.
   */
  private static TypedContent.ParsingConstructor<? extends Element_andOp, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_andOp, Extension, TdomContentException> decodeClosure;


  /**
   * Calls initAttrs() before set(); the anonymous subclass made in parse(SAXEventStream, ...)
   * overrides initAttrs(), so start-tag attributes are applied at this point of construction.
   */
  public Element_andOp () {
    super(name);
    initAttrs();
    set();
  }


  /**
   * Passes only the DOM element to the superclass constructor.
   */
  private Element_andOp (org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
    super(elem);
  }


  /* package-private */ Element_andOp (ContentMapping mapper, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
    // extractElement turns the mapping into a DOM element, which then goes through the private DOM
    // constructor.
    this(extractElement(mapper), ext, listener);
  }


  @SafeVarargs
  public Element_andOp (final TypedSubstantial<Extension> ... subst) throws TDOMException {
    // Same as the semiparsing constructor with no XML attributes.
    this(null, subst);
  }


  @SemiparsingConstructor
  @SafeVarargs
  public Element_andOp (
                        @Opt final Attributes xmlAttributes,
                        final TypedSubstantial<Extension> ... subst) throws TDOMException {

    super(name);
    // Order: given attributes first, then the no-argument initAttrs hook, then subst goes to
    // semiparseEmpty, and set() finishes.
    if (xmlAttributes != null) initAttrs(xmlAttributes);
    initAttrs();
    semiparseEmpty(subst);
    set();
  }


  /**
   * Called last by the no-argument and semiparsing constructors; it has no steps for this element.
   */
  public void set () {
  }


  /**
   * Writes nothing, which matches decode: it reads nothing from the stream and returns a fresh
   * instance.
   */
  @Override
  public final void encode (EncodingOutputStream eos, Extension ext) throws IOException {
  }


  /* package-private */ static Element_andOp decode (DecodingInputStream eos, Extension ext) throws IOException, TdomContentException {
    return new Element_andOp();
  }


  /**
   * Adds nothing to content, since the element has no children.
   */
  @Override
  public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> content)
  {
  }


  @Override
  public final int getTagIndex ()
  {
    return TAG_INDEX;
  }


  /* package-private */ static Element_andOp parse (
                                                    org.w3c.dom.Element elem,
                                                    Extension ext,
                                                    TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_andOp(elem, ext, listener);
  }


  /* package-private */ static Element_andOp parse (
                                                    ContentMapping mapper,
                                                    Extension ext,
                                                    TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_andOp(mapper, ext, listener);
  }


  /* package-private */ static TypedContent.ParsingConstructor<? extends Element_andOp, Element, Extension, TDOMException> getParseClosure ()
  {
    // The first call creates one anonymous ParsingConstructor and stores it; later calls return
    // that same object. Its two overloads forward to the static parse methods for a content
    // mapping and for a SAX stream.
    if (parseClosure == null) {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_andOp, Element, Extension, TDOMException> () {
          @Override
          public Element_andOp newInstance (
                                            ContentMapping mapper,
                                            Extension ext,
                                            TypedNode.ParseListener<Element> listener) throws TDOMException {
            return Element_andOp.parse(mapper, ext, listener);
          }
          @Override
          public Element_andOp newInstance (
                                            SAXEventStream istr,
                                            Extension ext,
                                            TypedNode.ParseListener<Element> listener) throws TDOMException {
            return Element_andOp.parse(istr, ext, listener);
          }
        };
    }
    return parseClosure;
  }


  /* package-private */ static TypedContent.DecodingConstructor<? extends Element_andOp, Extension, TdomContentException> getDecodeClosure ()
  {
    // Created once on first use, like the parse closure; newInstance forwards to decode.
    if (decodeClosure == null) {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_andOp, Extension, TdomContentException> () {
          @Override
          public Element_andOp newInstance (DecodingInputStream eos, Extension ext) throws IOException, TdomContentException {
            return Element_andOp.decode(eos, ext);
          }
        };
    }
    return decodeClosure;
  }


  /**
   * Empty, so attributes from a start tag or from the semiparsing constructor are dropped.
   */
  @Override
  protected void initAttrs (Attributes _attrs)
  {
    // no attributes;
  }


  /* package-private */ static Element_andOp[] parseStar (
                                                          SAXEventStream istr,
                                                          Extension ext,
                                                          TypedNode.ParseListener<Element> listener) throws TDOMException {
    // Zero or more: loops while the next start tag is andOp, so with no match it returns a
    // zero-length array and the stream is left at the first other event.
    ArrayList<Element_andOp> list = new ArrayList<Element_andOp>();
    while(lookahead(istr, ext, false)) {
      list.add(parse(istr, ext, listener));
    }
    return list.toArray(new Element_andOp[list.size()]);
  }


  /* package-private */ static Element_andOp[] parsePlus (
                                                         SAXEventStream istr,
                                                         Extension ext,
                                                         TypedNode.ParseListener<Element> listener) throws TDOMException {
    ArrayList<Element_andOp> list = new ArrayList<Element_andOp>();
    // At least one: the first parse runs without lookahead, so a stream that does not start with
    // andOp fails inside parse; further items are taken while lookahead holds.
    do {
      list.add(parse(istr, ext, listener));
    } while(lookahead(istr, ext, false));
    return list.toArray(new Element_andOp[list.size()]);
  }


  /* package-private */ static Element_andOp parseOptional (
                                                           SAXEventStream istr,
                                                           Extension ext,
                                                           TypedNode.ParseListener<Element> listener) throws TDOMException {
    // Returns null instead of failing when the next start tag is not andOp.
    if(lookahead(istr, ext, false)) {
      return parse(istr, ext, listener);
    }
    else {
      return null ;
    }
  }


  /* package-private */ static boolean lookahead (
                                                 SAXEventStream istr,
                                                 Extension ext,
                                                 boolean deep) {
    // The result depends only on whether the next start tag is named andOp; ext and deep are not
    // consulted.
    if(istr.lookaheadStartElement(name)) {
      return true;
    }
    else {
      return false;
    }
  }


  public static Element_andOp parse (
                                    SAXEventStream istr,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> listener) throws TDOMException {
    // loc1 is taken before the start tag and loc2 just after it; the pair becomes the node's
    // location.
    Location loc1 = istr.getLocation();
    final Attributes attrs = matchStartElement(istr, name);
    Location loc2 = istr.getLocation();
    // The end tag is matched right after the start tag, so an andOp in the stream must be empty.
    matchEndElement(istr, name);
    // The override runs from within the no-argument constructor, so the captured attrs reach
    // initAttrs(Attributes) while the node is being built.
    Element_andOp instance = new Element_andOp() {
        @Override protected void initAttrs () {
          initAttrs(attrs);
        }
      };
    instance.setLocation(loc1, loc2);
    // The listener is optional and receives the node only after its location is set.
    if(listener != null) {
      listener.element(instance);
    }
    return instance;
  }


  /* package-private */ static Element_andOp[] semiparseStar (
                                                             LookaheadIterator<? extends Element> i) throws TDOMException {
    // Takes consecutive andOp nodes; for the sequence andOp, andOp, other it returns two nodes and
    // leaves other as the next item.
    ArrayList<Element_andOp> list = new ArrayList<Element_andOp>();
    while(lookahead(i, false)) {
      list.add(semiparse(i));
    }
    return list.toArray(new Element_andOp[list.size()]);
  }


  /* package-private */ static Element_andOp[] semiparsePlus (
                                                            LookaheadIterator<? extends Element> i) throws TDOMException {
    ArrayList<Element_andOp> list = new ArrayList<Element_andOp>();
    // The first semiparse is unchecked, so an empty iterator throws "expected <andOp>, found end"
    // instead of giving an empty array.
    do {
      list.add(semiparse(i));
    } while(lookahead(i, false));
    return list.toArray(new Element_andOp[list.size()]);
  }


  @Opt
  /* package-private */ static Element_andOp semiparseOptional (
                                                               LookaheadIterator<? extends Element> i) throws TDOMException {
    // Returns null when the next node is not an andOp or the iterator is exhausted.
    if(lookahead(i, false)) {
      return semiparse(i);
    }
    else {
      return null ;
    }
  }


  /* package-private */ static boolean lookahead (
                                                 LookaheadIterator<? extends Element> i,
                                                 boolean deep) {
    // False at the end of the iterator or when the next node's tag index differs from TAG_INDEX;
    // only lookahead(0) is read here.
    if(i.hasNext()) {
      if (i.lookahead(0).getTagIndex() != TAG_INDEX) {
        return false;
      }
    }
    else {
      return false;
    }
    return true;
  }


  /* package-private */ static Element_andOp semiparse (
                                                       LookaheadIterator<? extends Element> i) throws TDOMException {
    // Peeks before advancing, so a mismatch is reported with the found node's name; next() and the
    // cast happen only when the tag index matches.
    if(i.hasNext()) {
      final Element node = i.lookahead(0);
      if (node.getTagIndex() == TAG_INDEX) {
        return (Element_andOp)i.next();
      }
      else {
        throw new TDOMException("expected <" + Element_andOp.name + ">, found <" + node.getName() + ">");
      }
    }
    else {
      throw new TDOMException("expected <" + Element_andOp.name + ">, found end");
    }
  }


  @Override
  public void host (Visitor v) {
    // Double dispatch: passing this selects the visitor's visit overload for Element_andOp.
    v.visit(this);
  }


  @Override
  public void identify (BaseMatcher matcher) {
    // Passes this so the matcher's action overload for this class runs.
    matcher.action(this);
  }


  /**
   * There are no attributes to check; returning this allows chaining.
   */
  public final Element_andOp checkRequiredAttrs () {
    return this;
  }


  @User
  public static TypedDTD.ElementInfo getInterfaceInfo ()
  {
    // Builds a new ElementInfo on each call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_andOp.class);
  }


}
