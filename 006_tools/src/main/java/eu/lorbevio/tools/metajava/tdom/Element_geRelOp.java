/*
 * Represents an element named geRelOp that carries no content of its own: encode writes nothing,
 * decode reads nothing, the snapshot adds no children, and the SAX parser accepts only ethereals
 * between the start and end tag. Instances come from the public constructors, from parsing a DOM
 * element or ContentMapping, from a SAXEventStream, or from semiparsing a LookaheadIterator of
 * already built elements. The parse and decode closures wrap these static entry points so generic
 * TypedContent code can build this type without naming it. Both lookahead methods identify this
 * type by name or by TAG_INDEX alone.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented()
public class Element_geRelOp
        extends Element_relOp
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Both lookahead methods and semiparse compare against this value, and semiparse casts on a
   * match, so it must differ from the tag index of every other element type that can share a
   * content stream.
   */
  public final static int TAG_INDEX = 0x80;


  public final static String TAG_NAME = "geRelOp";


  public final static String namespaceURI = "";


  final static String prefix = "";


  final static String localName = "";


  /**
   * Built from TAG_NAME only, so it has no namespace; it is the name expected by lookahead and
   * start/end matching on the SAX stream, and the one reported by getInterfaceInfo.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);


  // CONSTRUCTORS


  public Element_geRelOp()
  {
    super(Element_geRelOp.name);
    set();
  }


  /**
   * Only the DOM element reaches the superclass; extension and plist are not read, since there is
   * no content to parse.
   */
  private Element_geRelOp(org.w3c.dom.Element element, final Extension
      extension,
      TypedNode.ParseListener<Element> plist)
      throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    super(element);
  }


  Element_geRelOp(final ContentMapping cmap,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomContentException
  {
    // extractElement takes the DOM element out of the mapping, so this route ends in the DOM
    // constructor above.
    this(extractElement(cmap), extension, plist);
  }


  @SafeVarargs
  private Element_geRelOp(TypedAttribute.__PreAtts __ignore,
      TypedSubstantial<Extension>... children)
      throws TdomContentException
  {
    super(Element_geRelOp.name);
    // The children are handed to semiparseEmpty, as this type has no content members to fill from
    // them.
    semiparseEmpty(children);
    set();
  }


  /**
   * Semiparsing constructor: builds the element from the given children and
   * then initialises the attributes from the given SAX attributes, if any.
   */
  @SemiparsingConstructor()
  @SafeVarargs
  public Element_geRelOp(Attributes attributes,
      TypedSubstantial<Extension>... children)
      throws TdomContentException
  {
    // Children are processed before attributes, so a rejected child fails before any attribute is
    // looked at.
    this(TypedAttribute.__preAtts, children);
    if (attributes != null) {
      // Attributes are applied only when the argument is non-null, with initAttrsSafe given null
      // for its first two arguments.
      initAttrsSafe(null, null, attributes);
    }
  }


  @SafeVarargs
  public Element_geRelOp(TypedSubstantial<Extension>... children)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, children);
  }


  /**
   * Nothing to assign, because this type keeps no child or attribute fields.
   */
  public void set()
  {
  }


  /**
   * Encodes the model of this node.
   */
  @Override()
  public final void encode(EncodingOutputStream out, final Extension extension)
      throws java.io.IOException
  {
  }


  /**
   * Reads nothing from the stream, matching encode, which writes nothing; encode and decode must
   * always read and write the same sequence, or later nodes in the stream are misread.
   */
  static Element_geRelOp decode(DecodingInputStream in,
      final Extension extension)
      throws java.io.IOException, TdomContentException
  {
    final Element_geRelOp result = new Element_geRelOp();
    return result;
  }


  /**
   * Adds nothing to the snapshot list, in line with the empty content model.
   */
  @Override()
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>
      > accu)
  {
    return;
  }


  @Override()
  public final int getTagIndex()
  {
    return Element_geRelOp.TAG_INDEX;
  }


  /**
   * Parser from a DOM element.
   */
  static Element_geRelOp parse(org.w3c.dom.Element element,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomContentException
  {
    final Element_geRelOp result = new Element_geRelOp(element, extension, plist);
    return result;
  }


  /** Intermediate parser from ContentMapping */
  static Element_geRelOp parse(final ContentMapping cmap,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomContentException
  {
    final Element_geRelOp result = new Element_geRelOp(cmap, extension,
        plist);
    return result;
  }


  /**
   * Created on the first getParseClosure call and reused after that.
   */
  private static TypedContent.ParsingConstructor<? extends Element_geRelOp,
      Element,
      Extension,
      RuntimeException> parseClosure;


  static TypedContent.ParsingConstructor
      <? extends Element_geRelOp, Element, Extension, RuntimeException>
  getParseClosure()
  {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor
          <Element_geRelOp, Element, Extension,
              RuntimeException>() {
        @Override()
        public Element_geRelOp newInstance(
            final ContentMapping cmap,
            final Extension extension,
            TypedNode.ParseListener<Element> plist)
            throws TdomContentException
        {
          // Both overloads only forward to the static parse methods below, so the ContentMapping
          // and SAX routes behave exactly as those do.
          return Element_geRelOp.parse(cmap, extension, plist);
        }


        @Override()
        public Element_geRelOp newInstance(
            final SAXEventStream sxs,
            final Extension extension,
            TypedNode.ParseListener<Element> plist)
            throws TdomXmlException, TdomContentException
        {
          return Element_geRelOp.parse(sxs, extension, plist);
        }
      };
    }
    return parseClosure;
  }


  private static TypedContent.DecodingConstructor<? extends Element_geRelOp,
      Extension,
      RuntimeException> decodeClosure;


  static TypedContent.DecodingConstructor
      <? extends Element_geRelOp, Extension, RuntimeException>
  getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor
          <Element_geRelOp, Extension, RuntimeException>() {
        @Override()
        public Element_geRelOp newInstance(DecodingInputStream in,
            final Extension extension)
            throws java.io.IOException, TdomContentException
        {
          return Element_geRelOp.decode(in, extension);
        }
      };
    }
    return decodeClosure;
  }


  /**
   * Kernel parser from XML: uses XML/SAX event-stream (only for in-order
   * functionality!).
   */
  static Element_geRelOp[] parseStar(SAXEventStream sxs,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomXmlException, TdomContentException
  {
    // Collects zero or more consecutive geRelOp elements; lookahead is checked before each parse,
    // so a position holding no such start element yields an empty array.
    List<Element_geRelOp> result = new ArrayList<Element_geRelOp>();
    while (lookahead(sxs, extension, false)) {
      Element_geRelOp item = parse(sxs, extension, plist);
      result.add(item);
    }
    return result.toArray(new Element_geRelOp[result.size()]);
  }


  /**
   * Kernel parser from XML: uses XML/SAX event-stream (only for in-order
   * functionality!).
   */
  static Element_geRelOp[] parsePlus(SAXEventStream sxs,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomXmlException, TdomContentException
  {
    List<Element_geRelOp> result = new ArrayList<Element_geRelOp>();
    // parse runs once before any lookahead, so at least one element is required, and a wrong first
    // event is left to the start-tag match inside parse to reject.
    do {
      Element_geRelOp item = parse(sxs, extension, plist);
      result.add(item);
    } while (lookahead(sxs, extension, false));
    return result.toArray(new Element_geRelOp[result.size()]);
  }


  /**
   * Kernel parser from generic XML source stream.
   */
  static Element_geRelOp parseOptional(SAXEventStream sxs,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomXmlException, TdomContentException
  {
    // Yields null, not an empty result, when the next start element is not geRelOp.
    return lookahead(sxs, extension, false)
        ? parse(sxs, extension, plist) : null;
  }


  /** Look-ahead on the SAX event stream. */
  static boolean lookahead(final SAXEventStream sxs,
      final Extension extension,
      boolean fail)
  {
    // The answer depends only on whether the next start element carries this type's name.
    if (!sxs.lookaheadStartElement(name))
      return false;
    else
      return true;
  }


  /** Parser from the SAX event stream, with parse listener support. */
  public static Element_geRelOp parse(SAXEventStream sxs,
      final Extension extension,
      TypedNode.ParseListener<Element> plist)
      throws TdomXmlException, TdomContentException
  {
    // The start location is taken before the start tag is matched and the end location before the
    // end tag, so the recorded span runs from the opening tag to the closing tag.
    final Location startlocation = sxs.getLocation();
    // matching of start tag
    matchStartElement(sxs, name);
    // extract leading ethereals
    final List ethereals =
        extractEthereals(sxs);
    // matching of end tag
    final Location endlocation = sxs.getLocation();
    // Only ethereals can come between the tags; any other event is left to matchEndElement to
    // reject.
    matchEndElement(sxs, Element_geRelOp.name);
    // create node
    Element_geRelOp result = new Element_geRelOp();
    // set location
    result.setLocation(startlocation, endlocation);
    // embed isolated ethereals
    if (!ethereals.isEmpty()) {
      // Ethereals inside the element become preceding ethereals of the node, while those after the
      // end tag go to the trailing list below.
      result.getPrecedingEthereals().addAll(ethereals);
    }
    // embed trailing ethereals
    final List ttethereals = extractEthereals(sxs);
    if (!ttethereals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(ttethereals);
    }
    // The listener receives the finished node, with location and both ethereal lists already set;
    // a null listener is allowed.
    if (plist != null) {
      plist.element(result);
    }
    return result;
  }


  /**
   * Semiparses zero or more consecutive elements of this type from the
   * intermediate content stream.
   */
  static Element_geRelOp[] semiparseStar(final LookaheadIterator<?
      extends Element> content)
      throws TdomContentException
  {
    // Consumes the leading run of geRelOp elements; for content (geRelOp, geRelOp, other) it
    // returns two elements and leaves other as the next item.
    List<Element_geRelOp> result = new ArrayList<>();
    while (lookahead(content, false)) {
      Element_geRelOp item = semiparse(content);
      result.add(item);
    }
    return result.toArray(new Element_geRelOp[result.size()]);
  }


  /**
   * Semiparses one or more consecutive elements of this type from the
   * intermediate content stream.
   */
  static Element_geRelOp[] semiparsePlus(final LookaheadIterator<?
      extends Element> content)
      throws TdomContentException
  {
    List<Element_geRelOp> result = new ArrayList<>();
    // semiparse runs before any lookahead, so an empty iterator throws TdomContentEndException and
    // a foreign first element throws TdomContentException.
    do {
      Element_geRelOp item = semiparse(content);
      result.add(item);
    } while (lookahead(content, false));
    return result.toArray(new Element_geRelOp[result.size()]);
  }


  /**
   * Semiparses an element of this type if one is at the look-ahead position
   * of the intermediate content stream, otherwise returns null.
   */
  @Opt()
  static Element_geRelOp semiparseOptional(final LookaheadIterator<?
      extends Element> content)
      throws TdomContentException
  {
    // Null means the iterator is exhausted or holds another type next; nothing is consumed in that
    // case.
    Element_geRelOp result =
        (lookahead(content, false)) ? semiparse(content) : null;
    return result;
  }


  /**
   * Replies true if an element of this type is at the look-ahead position
   * of the intermediate content stream.
   */
  static boolean lookahead(final LookaheadIterator<? extends Element>
      content,
      final boolean abortOnNonConforming)
  {
    // An exhausted iterator answers false rather than failing.
    if (!content.hasNext()) {
      return false;
    }
    // Peeks without consuming, so a false answer leaves the iterator where it was.
    Element e = content.lookahead(0);
    if (e.getTagIndex() == Element_geRelOp.TAG_INDEX) {
      return true;
    }
    return false;
  }


  /**
   * Takes the next element from the intermediate content stream; fails if
   * there is none or if it is of another type.
   */
  static Element_geRelOp semiparse(final LookaheadIterator<? extends
      Element> content)
      throws TdomContentException
  {
    if (!content.hasNext()) {
      // Exhaustion is reported with the end-specific exception, separate from the mismatch case
      // below.
      throw new TdomContentEndException(null);
    }
    Element e = content.lookahead(0);
    if (e.getTagIndex() == Element_geRelOp.TAG_INDEX) {
      // next() is called only after the tag index matched, which makes the cast hold and leaves
      // the iterator untouched on a mismatch.
      return (Element_geRelOp) content.next();
    }
    // The mismatching element's name goes into the exception, and that element stays at the
    // look-ahead position.
    throw new TdomContentException(null, e.getName());
  }


  @Override()
  public void host(Visitor visitor)
  {
    // Double dispatch: the call resolves to the Visitor overload for this exact type.
    visitor.visit(this);
  }


  @Override()
  public void identify(BaseMatcher matcher)
  {
    // Same dispatch for matchers, so the action overload for Element_geRelOp is chosen.
    matcher.action(this);
  }


  public final Element_geRelOp checkRequiredAttrs()
  {
    // There are no required attributes to check, so the node is returned unchanged for chaining.
    return this;
  }


  @Undocumented()
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new ElementInfo pairing the element name with this class is built on every call.
    return new TypedDTD.ElementInfo(Element_geRelOp.name, Element_geRelOp.class);
  }


}
