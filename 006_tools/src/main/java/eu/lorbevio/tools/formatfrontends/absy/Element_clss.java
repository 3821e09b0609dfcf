/*
 * Models the clss node, an empty element with no children and no fields of its own, and converts
 * it between the same forms as its sibling element classes. The DOM, content-mapping, SAX,
 * semiparsing and binary paths each produce an instance that holds only its name, plus a location
 * and ethereals when it comes from SAX. encode writes nothing and decode reads nothing, so in the
 * binary form the element exists only through its position. The star, plus and optional helpers
 * repeat single parses guided by lookahead, and host and identify hand the node to visitors and
 * matchers.
 */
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

@Undocumented
public class Element_clss extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE
    implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * The iterator-based lookahead and semiparse compare getTagIndex() with this constant to pick
   * out instances among arbitrary Elements.
   */
  public static final int TAG_INDEX = 5;



  public static final String TAG_NAME = "clss";

  public static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Used for the SAX start and end tag checks and by getInterfaceInfo.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The set() call does nothing, since the element has no content to store.
   */
  public Element_clss() {
    super(name);
    set();
  }

  private Element_clss(org.w3c.dom.Element domElement, Extension extension,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    // Only the DOM element itself is passed on; its children are not inspected here.
    super(domElement);
  }

  Element_clss(ContentMapping internalContentRep, Extension extension,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    // extractElement takes the DOM element out of the mapping and hands it to the DOM constructor.
    this(extractElement(internalContentRep), extension, parseListener);
  }

  @SafeVarargs
  private Element_clss(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... content)
      throws TdomContentException {
    // preAtts is not read and only selects this overload; semiparseEmpty is the only check made on
    // the content passed in.
    super(name);
    semiparseEmpty(content);
    set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_clss(Attributes attributes, TypedSubstantial<Extension>... content) throws TdomContentException {
    // Attributes are applied after the content check, and a null Attributes skips them.
    this(TypedAttribute.__preAtts, content);
    if (attributes != null) {
      initAttrsSafe(null, null, attributes);
    }
  }

  @SafeVarargs
  public Element_clss(TypedSubstantial<Extension>... content) throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
  }


  /**
   * Kept with no arguments so the constructors follow the same shape as element classes that do
   * hold children.
   */
  public void set() {
    // nothing to do
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension extension) throws IOException {}

  static Element_clss decode(DecodingInputStream in, Extension extension) throws IOException, TdomContentException {
    // Consumes no input and builds a fresh empty instance.
    return new Element_clss();
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __target) {}

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }



  static Element_clss parse(org.w3c.dom.Element domElement, Extension extension,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    return new Element_clss(domElement, extension, parseListener);
  }

  static Element_clss parse(ContentMapping internalContentRep, Extension interfaceExtension,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    return new Element_clss(internalContentRep, interfaceExtension, parseListener);
  }

  /**
   * Built lazily on first call and cached in the static field; both overloads forward to the
   * matching static parse.
   */
  static TypedContent.ParsingConstructor<? extends Element_clss, Element, Extension, RuntimeException> getParseClosure() {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<>() {
        @Override
        public Element_clss newInstance(ContentMapping icr, Extension e, TypedNode.ParseListener<Element> l)
            throws TdomContentException {
          return parse(icr, e, l);
        }

        @Override
        public Element_clss newInstance(SAXEventStream in, Extension e, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException {
          return parse(in, e, l);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_clss, Element, Extension, RuntimeException> parseClosure;

  /**
   * Cached the same way, and forwards to decode, which reads nothing.
   */
  static TypedContent.DecodingConstructor<? extends Element_clss, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<>() {
        @Override
        public Element_clss newInstance(DecodingInputStream in, Extension e) throws IOException, TdomContentException {
          return decode(in, e);
        }
      };
    }
    return decodeClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_clss, Extension, RuntimeException> decodeClosure;

  /**
   * Zero or more instances of {@link Element_clss}.
   */
  static Element_clss[] parseStar(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> whenDone)
      throws TdomXmlException, TdomContentException {
    ArrayList<Element_clss> all = new ArrayList<Element_clss>();
    // Stops at the first event that is not a clss start tag, so no matches give an empty array.
    while (lookahead(in, extension, false)) {
      all.add(parse(in, extension, whenDone));
    }
    return all.toArray(new Element_clss[all.size()]);
  }

  /**
   * One or more instances of {@link Element_clss}.
   */
  static Element_clss[] parsePlus(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> whenDone)
      throws TdomXmlException, TdomContentException {
    ArrayList<Element_clss> all = new ArrayList<Element_clss>();
    // The first parse runs without lookahead, so a missing clss fails in matchStartElement instead
    // of returning an empty array.
    do {
      all.add(parse(in, extension, whenDone));
    } while (lookahead(in, extension, false));
    return all.toArray(new Element_clss[all.size()]);
  }

  /**
   * Zero or one instance of {@link Element_clss}.
   */
  static Element_clss parseOptional(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> whenDone)
      throws TdomXmlException, TdomContentException {
    // Returns null and consumes nothing when the next event is not a clss start tag.
    if (lookahead(in, extension, false)) {
      return parse(in, extension, whenDone);
    } else {
      return null;
    }
  }

  /**
   * Detects whether the next event starts an instance; <code>withoutEthereals</code> is not used.
   */
  static boolean lookahead(SAXEventStream in, Extension extension, boolean withoutEthereals) {
    // Only the tag name is checked; extension and withoutEthereals are ignored.
    if (in.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  public static Element_clss parse(SAXEventStream in, Extension extension,
      TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
    // Locations are captured before the start and end tags are consumed, so together they span the
    // element.
    Location startElementLocation = in.getLocation();
    matchStartElement(in, name);
    // With no children, anything extracted between the start and end tags is kept as preceding
    // ethereals.
    List precedingEthereals = extractEthereals(in);
    Location endElementLocation = in.getLocation();
    matchEndElement(in, name);
    Element_clss freshElement = new Element_clss();
    freshElement.setLocation(startElementLocation, endElementLocation);
    if (!precedingEthereals.isEmpty()) {
      freshElement.getPrecedingEthereals().addAll(precedingEthereals);
    }
    // Ethereals after the end tag are taken off the stream and kept as trailing ethereals of this
    // element.
    List trailingEthereals = extractEthereals(in);
    if (!trailingEthereals.isEmpty()) {
      freshElement.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    }

    // Notification is skipped when no listener is given.
    if (parseListener != null)
      parseListener.element(freshElement);
    return freshElement;
  }

  static Element_clss[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> li) throws TdomContentException {
    ArrayList<Element_clss> all = new ArrayList<Element_clss>();
    // Repeats semiparse while the next element has this TAG_INDEX; an empty iterator gives an
    // empty array.
    while (lookahead(li, false)) {
      all.add(semiparse(li));
    }
    return all.toArray(new Element_clss[all.size()]);
  }

  static Element_clss[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> li) throws TdomContentException {
    ArrayList<Element_clss> all = new ArrayList<Element_clss>();
    // The first semiparse is unconditional, so an empty or mismatching iterator throws.
    do {
      all.add(semiparse(li));
    } while (lookahead(li, false));
    return all.toArray(new Element_clss[all.size()]);
  }

  @Opt
  static Element_clss semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> li) throws TdomContentException {
    if (lookahead(li, false)) {
      return semiparse(li);
    } else {
      return null;
    }
  }

  /**
   * Detects whether the next element inside a semiparsing context is an instance; <code>withoutEthereals</code> is
   * not used.
   */
  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> li, boolean withoutEthereals) {
    // The hasNext guard keeps lookahead(0) within the iterator.
    if (!li.hasNext()) {
      return false;
    }
    if (li.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true;
    }
    return false;
  }

  /**
   * Takes an already-built clss element from the iterator instead of building one.
   */
  static Element_clss semiparse(Iterators.MultipleLookaheadIterator<? extends Element> li) throws TdomContentException {
    Element child;
    if (!li.hasNext()) {
      // An exhausted iterator raises the content-end exception, separate from a mismatch.
      throw new TdomContentEndException(null);
    }
    child = li.lookahead(0);
    // The element is consumed only when its tag index matches; otherwise it is left in place and
    // named in the exception.
    if (child.getTagIndex() == TAG_INDEX) {
      child = li.next();
      return (Element_clss) child;
    }
    throw new TdomContentException(null, child.getName());
  }

  @Override
  public void host(Visitor __v) {
    // Double dispatch selects the visitor's overload for this class.
    __v.visit(this);
  }

  @Override
  public void identify(BaseMatcher __m) {
    // The matcher's action overload for this class is selected the same way.
    __m.action(this);
  }

  /**
   * There are no attributes to require, so the element is returned unchanged.
   */
  public final Element_clss checkRequiredAttrs() {
    // nothing to do
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new ElementInfo on each call, pairing the tag name with this class.
    return new TypedDTD.ElementInfo(name, Element_clss.class);
  }
}
