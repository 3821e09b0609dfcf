/*
 * Models the empty element attribute, a subclass of Element_axisName, and builds it from a SAX
 * event stream, a DOM element or content mapping, an iterator over already built nodes, or a
 * binary decoder. Parsing from a stream expects its start and end tags back to back, stores the
 * locations around the start tag and reports the node to an optional listener. Repetition helpers
 * for zero-or-more, one-or-more and optional occurrences loop over single-item parsing guided by
 * lookahead. Two closures, created on first request and then reused, expose the static parse and
 * decode methods to generic callers, while host and identify dispatch to visitors and matchers.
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
public class Element_attribute extends
                               Element_axisName
  implements Visitable<Visitor>, Matchable<BaseMatcher> {



  /**
   * The number getTagIndex reports; iterator lookahead and semiparse recognise an attribute node
   * by comparing it, not by name.
   */
  public final static int TAG_INDEX = 14;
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
  public static final String TAG_NAME = "attribute";
  static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Made from TAG_NAME only; serves tag matching, stream lookahead, error messages and
   * getInterfaceInfo.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Null until getParseClosure or getDecodeClosure first runs, then the single instance built
   * there.
   */
  private static TypedContent.ParsingConstructor<? extends Element_attribute, Element, Extension, TDOMException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_attribute, Extension, TdomContentException> decodeClosure;


  /**
   * initAttrs() precedes set(); parse(SAXEventStream, ...) subclasses this to override
   * initAttrs(), which is how start-tag attributes get applied during construction.
   */
  public Element_attribute () {
    super(name);
    initAttrs();
    set();
  }


  private Element_attribute (org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
    // Only the DOM element is forwarded to the Element_axisName constructor.
    super(elem);
  }


  /* package-private */ Element_attribute (ContentMapping mapper, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
    // The mapping becomes a DOM element through extractElement before reaching the private
    // constructor.
    this(extractElement(mapper), ext, listener);
  }


  @SafeVarargs
  public Element_attribute (final TypedSubstantial<Extension> ... subst) throws TDOMException {
    // Delegates to the semiparsing constructor with null attributes.
    this(null, subst);
  }


  @SemiparsingConstructor
  @SafeVarargs
  public Element_attribute (
                            @Opt final Attributes xmlAttributes,
                            final TypedSubstantial<Extension> ... subst) throws TDOMException {

    super(name);
    // Steps in order: optional attributes, the initAttrs hook, then semiparseEmpty on subst, then
    // set().
    if (xmlAttributes != null) initAttrs(xmlAttributes);
    initAttrs();
    semiparseEmpty(subst);
    set();
  }


  /**
   * Last step of the no-argument and semiparsing constructors; nothing to do for this element.
   */
  public void set () {
  }


  /**
   * Emits nothing; decode is its counterpart and reads nothing, simply returning a new instance.
   */
  @Override
  public final void encode (EncodingOutputStream eos, Extension ext) throws IOException {
  }


  /* package-private */ static Element_attribute decode (DecodingInputStream eos, Extension ext) throws IOException, TdomContentException {
    return new Element_attribute();
  }


  /**
   * Contributes nothing to content because the element has no children.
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


  /* package-private */ static Element_attribute parse (
                                                        org.w3c.dom.Element elem,
                                                        Extension ext,
                                                        TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_attribute(elem, ext, listener);
  }


  /* package-private */ static Element_attribute parse (
                                                        ContentMapping mapper,
                                                        Extension ext,
                                                        TypedNode.ParseListener<Element> listener) throws TDOMException {
    return new Element_attribute(mapper, ext, listener);
  }


  /* package-private */ static TypedContent.ParsingConstructor<? extends Element_attribute, Element, Extension, TDOMException> getParseClosure ()
  {
    // Built on the first call and cached, so every later call returns the same object; each
    // overload forwards to the matching static parse.
    if (parseClosure == null) {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_attribute, Element, Extension, TDOMException> () {
          @Override
          public Element_attribute newInstance (
                                                ContentMapping mapper,
                                                Extension ext,
                                                TypedNode.ParseListener<Element> listener) throws TDOMException {
            return Element_attribute.parse(mapper, ext, listener);
          }
          @Override
          public Element_attribute newInstance (
                                                SAXEventStream istr,
                                                Extension ext,
                                                TypedNode.ParseListener<Element> listener) throws TDOMException {
            return Element_attribute.parse(istr, ext, listener);
          }
        };
    }
    return parseClosure;
  }


  /* package-private */ static TypedContent.DecodingConstructor<? extends Element_attribute, Extension, TdomContentException> getDecodeClosure ()
  {
    // Lazily built and cached like the parse closure; it forwards to decode.
    if (decodeClosure == null) {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_attribute, Extension, TdomContentException> () {
          @Override
          public Element_attribute newInstance (DecodingInputStream eos, Extension ext) throws IOException, TdomContentException {
            return Element_attribute.decode(eos, ext);
          }
        };
    }
    return decodeClosure;
  }


  /**
   * Empty, so any attributes passed in are ignored.
   */
  @Override
  protected void initAttrs (Attributes _attrs)
  {
    // no attributes;
  }


  /* package-private */ static Element_attribute[] parseStar (
                                                             SAXEventStream istr,
                                                             Extension ext,
                                                             TypedNode.ParseListener<Element> listener) throws TDOMException {
    // Zero or more: parses while the next start tag is attribute; when none is found the result is
    // an empty array and the stream is untouched.
    ArrayList<Element_attribute> list = new ArrayList<Element_attribute>();
    while(lookahead(istr, ext, false)) {
      list.add(parse(istr, ext, listener));
    }
    return list.toArray(new Element_attribute[list.size()]);
  }


  /* package-private */ static Element_attribute[] parsePlus (
                                                            SAXEventStream istr,
                                                            Extension ext,
                                                            TypedNode.ParseListener<Element> listener) throws TDOMException {
    ArrayList<Element_attribute> list = new ArrayList<Element_attribute>();
    // One or more: the first item is parsed without a lookahead test, so a missing attribute start
    // tag fails in parse; later items need a positive lookahead.
    do {
      list.add(parse(istr, ext, listener));
    } while(lookahead(istr, ext, false));
    return list.toArray(new Element_attribute[list.size()]);
  }


  /* package-private */ static Element_attribute parseOptional (
                                                              SAXEventStream istr,
                                                              Extension ext,
                                                              TypedNode.ParseListener<Element> listener) throws TDOMException {
    // Gives null rather than an error when the next start tag is something else.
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
    // Checks only the name of the upcoming start tag; ext and deep play no part.
    if(istr.lookaheadStartElement(name)) {
      return true;
    }
    else {
      return false;
    }
  }


  public static Element_attribute parse (
                                         SAXEventStream istr,
                                         Extension ext,
                                         TypedNode.ParseListener<Element> listener) throws TDOMException {
    // The location pair spans the start tag: loc1 before it is matched, loc2 after.
    Location loc1 = istr.getLocation();
    final Attributes attrs = matchStartElement(istr, name);
    Location loc2 = istr.getLocation();
    // No content is allowed: the end tag must follow the start tag directly.
    matchEndElement(istr, name);
    // The anonymous subclass supplies initAttrs(), which the no-argument constructor invokes, so
    // the captured attrs are handed to initAttrs(Attributes) during construction.
    Element_attribute instance = new Element_attribute() {
        @Override protected void initAttrs () {
          initAttrs(attrs);
        }
      };
    instance.setLocation(loc1, loc2);
    // A null listener is allowed; otherwise it gets the node once its location is set.
    if(listener != null) {
      listener.element(instance);
    }
    return instance;
  }


  /* package-private */ static Element_attribute[] semiparseStar (
                                                                  LookaheadIterator<? extends Element> i) throws TDOMException {
    // Collects attribute nodes while they lead the iterator; given attribute, other it returns one
    // node and other stays next.
    ArrayList<Element_attribute> list = new ArrayList<Element_attribute>();
    while(lookahead(i, false)) {
      list.add(semiparse(i));
    }
    return list.toArray(new Element_attribute[list.size()]);
  }


  /* package-private */ static Element_attribute[] semiparsePlus (
                                                                 LookaheadIterator<? extends Element> i) throws TDOMException {
    ArrayList<Element_attribute> list = new ArrayList<Element_attribute>();
    // The first semiparse runs unchecked, so at the end of input it throws "expected <attribute>,
    // found end" rather than returning an empty array.
    do {
      list.add(semiparse(i));
    } while(lookahead(i, false));
    return list.toArray(new Element_attribute[list.size()]);
  }


  @Opt
  /* package-private */ static Element_attribute semiparseOptional (
                                                                    LookaheadIterator<? extends Element> i) throws TDOMException {
    // Null when the iterator is exhausted or its next node is not an attribute.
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
    // False at the end of the iterator or when the next node's tag index is not TAG_INDEX; only
    // lookahead(0) is used.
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


  /* package-private */ static Element_attribute semiparse (
                                                            LookaheadIterator<? extends Element> i) throws TDOMException {
    // Inspects the next node first so the error can name what was found; only a matching tag index
    // leads to next() and the cast.
    if(i.hasNext()) {
      final Element node = i.lookahead(0);
      if (node.getTagIndex() == TAG_INDEX) {
        return (Element_attribute)i.next();
      }
      else {
        throw new TDOMException("expected <" + Element_attribute.name + ">, found <" + node.getName() + ">");
      }
    }
    else {
      throw new TDOMException("expected <" + Element_attribute.name + ">, found end");
    }
  }


  @Override
  public void host (Visitor v) {
    // Passing this makes the visitor's visit overload for Element_attribute run.
    v.visit(this);
  }


  @Override
  public void identify (BaseMatcher matcher) {
    // Passing this selects the matcher's action overload for this class.
    matcher.action(this);
  }


  /**
   * Returns this for chaining, as there are no required attributes.
   */
  public final Element_attribute checkRequiredAttrs () {
    return this;
  }


  @User
  public static TypedDTD.ElementInfo getInterfaceInfo ()
  {
    // Each call builds a fresh ElementInfo linking the tag name to this class.
    return new TypedDTD.ElementInfo(name, Element_attribute.class);
  }


}
