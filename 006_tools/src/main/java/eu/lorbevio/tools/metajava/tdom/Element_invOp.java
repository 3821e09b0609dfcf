/*
 * Typed node for an element with empty content, built on Element_simplePrefixOp. Instances come
 * from direct construction, a DOM element, a SAX event stream (parse), a sequence of already-built
 * elements (semiparse) or the binary decoder. The stream-based star, plus and optional readers
 * peek at the next start tag's name. The semiparse readers instead compare the next element's tag
 * index with TAG_INDEX. The parse and decode closures are created on first request and then
 * reused, and encoding writes nothing because there is no content.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * 
 * <pre>
 *  &lt;!ELEMENT invOp EMPTY&gt;
 * </pre>
 */
@Undocumented
public class Element_invOp extends Element_simplePrefixOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Passes the static name to the superclass, then calls set(), which has nothing to assign.
   */
  public Element_invOp()
  {
    super(name);
    this.set();
  }


  /**
   * Only the superclass receives the DOM element; there is no child content to read from it.
   */
  private Element_invOp(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> plist)
      throws
        TdomContentException
  {
    super(e);
  }


  /**
   * Unwraps the DOM element from the content mapping with extractElement and delegates to the DOM
   * constructor.
   */
  Element_invOp(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> plist)
      throws
        TdomContentException
  {
    this(extractElement(content), ext, plist);
  }


  /**
   * Shared body of the semiparsing constructors; the __PreAtts argument only selects this
   * overload. The supplied list goes to semiparseEmpty because the content model is EMPTY.
   */
  @SafeVarargs
  private Element_invOp(TypedAttribute.__PreAtts x, TypedSubstantial<Extension>... substantialList)
      throws
        TdomContentException
  {
    super(name);
    this.semiparseEmpty(substantialList);
    this.set();
  }


  @SemiparsingConstructor
  @SafeVarargs
  public Element_invOp(Attributes attributes, TypedSubstantial<Extension>... substantialList)
      throws
        TdomContentException
  {
    this(TypedAttribute.__preAtts, substantialList);
    // A null attribute set is allowed and leaves the element without attributes; content handling
    // has already run by this point.
    if (attributes == null) return;
    this.initAttrsSafe(null, null, attributes);
  }


  @SafeVarargs
  public Element_invOp(TypedSubstantial<Extension>... substantialList)
      throws
        TdomContentException
  {
    this(TypedAttribute.__preAtts, substantialList);
  }


  /**
   * Takes no arguments because the content model has no children to assign.
   */
  public void set()
  {
  }


  /**
   * Writes nothing, so decode can build the element without reading from the stream.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext)
      throws
        IOException
  {
  }


  static Element_invOp decode(DecodingInputStream in, Extension ext)
      throws
        IOException,
        TdomContentException
  {
    return new Element_invOp();
  }


  /**
   * Adds nothing, since there are no child elements to report.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elements)
  {
  }


  /** Returns the tag index of this class. */
  @Override
  public final int getTagIndex()
  {
    // Must match TAG_INDEX, because lookahead and semiparse compare the candidate's getTagIndex()
    // with TAG_INDEX.
    return 148;
  }


  static Element_invOp parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> plist)
      throws
        TdomContentException
  {
    return new Element_invOp(e, ext, plist);
  }


  static Element_invOp parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomContentException
  {
    return new Element_invOp(content, ext, plist);
  }


  /**
   * Stays null until the first getParseClosure call; later calls return the same instance.
   */
  private static TypedContent.ParsingConstructor<? extends Element_invOp, Element, Extension, RuntimeException> parseClosure = null;


  static TypedContent.ParsingConstructor<? extends Element_invOp, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure != null)
      return parseClosure;

    // Both factory methods delegate to the matching static parse overload, one for content
    // mappings and one for SAX streams.
    parseClosure =
        new TypedContent.ParsingConstructor<Element_invOp, Element, Extension, RuntimeException>()
        {
          @Override
          public Element_invOp newInstance(ContentMapping content, Extension ext,
              TypedNode.ParseListener<Element> plist)
              throws
                TdomContentException
          {
            return Element_invOp.parse(content, ext, plist);
          }


          @Override
          public Element_invOp
              newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> plist)
                  throws
                    TdomXmlException,
                    TdomContentException
          {
            return Element_invOp.parse(in, ext, plist);
          }
        };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_invOp, Extension, RuntimeException> decodeClosure = null;


  static TypedContent.DecodingConstructor<? extends Element_invOp, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure != null)
      return decodeClosure;

    decodeClosure =
        new TypedContent.DecodingConstructor<Element_invOp, Extension, RuntimeException>()
        {
          @Override
          public Element_invOp newInstance(DecodingInputStream in, Extension ext)
              throws
                IOException,
                TdomContentException
          {
            return Element_invOp.decode(in, ext);
          }
        };
    return decodeClosure;
  }


  /**
   * Zero or more occurrences: if the next start tag is not invOp, it returns an empty array
   * without consuming anything.
   */
  static Element_invOp[] parseStar(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> plist)
      throws
        TdomXmlException,
        TdomContentException
  {
    ArrayList<Element_invOp> collector = new ArrayList<Element_invOp>();
    while (lookahead(in, ext, false))
      collector.add(parse(in, ext, plist));
    return collector.toArray(new Element_invOp[collector.size()]);
  }


  /**
   * At least one occurrence: the first parse runs without a lookahead, so a missing element fails
   * inside parse instead of producing an empty array.
   */
  static Element_invOp[] parsePlus(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> plist)
      throws
        TdomXmlException,
        TdomContentException
  {
    ArrayList<Element_invOp> collector = new ArrayList<Element_invOp>();
    do {
      collector.add(parse(in, ext, plist));
    } while (lookahead(in, ext, false));
    return collector.toArray(new Element_invOp[collector.size()]);
  }


  /**
   * Returns null when the next start tag is not invOp, leaving the stream untouched.
   */
  static Element_invOp parseOptional(SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomXmlException,
        TdomContentException
  {
    if (!lookahead(in, ext, false))
      return null;
    return parse(in, ext, plist);
  }


  /**
   * Matches only by element name; neither ext nor the boolean is consulted.
   */
  static boolean lookahead(SAXEventStream in, Extension ext, boolean dummy)
  {
    // we use the SAX-Event-Stream interface
    if (in.lookaheadStartElement(name)) return true;
    return false;
  }

  /**
   * Order matters. The start location is taken before the start tag is matched. Ethereals after
   * the start tag become preceding ethereals. The end location is taken before the end tag is
   * matched. Ethereals after the end tag become trailing ethereals.
   */
  public static Element_invOp parse(SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomXmlException,
        TdomContentException
  {
    Location start = in.getLocation();
    matchStartElement(in, name);
    List preEth = extractEthereals(in);
    Location end = in.getLocation();
    matchEndElement(in, name);
    // The element is built only after both tags have matched, so a mismatch throws before any node
    // exists.
    Element_invOp element = new Element_invOp();
    element.setLocation(start, end);
    if (!preEth.isEmpty()) element.getPrecedingEthereals().addAll(preEth);
    List trailEth = extractEthereals(in);
    if (!trailEth.isEmpty()) element.getEtherealContainer().getTrailingEthereals().addAll(trailEth);
    // The listener is notified last, after location and ethereals are attached.
    if (plist != null) plist.element(element);
    return element;
  }


  /**
   * Same loop as parseStar, but it runs over already-constructed elements and consumes them from
   * the iterator.
   */
  static Element_invOp[] semiparseStar(LookaheadIterator<? extends Element> iter)
      throws
        TdomContentException
  {
    ArrayList<Element_invOp> collector = new ArrayList<Element_invOp>();
    while (lookahead(iter, false))
      collector.add(semiparse(iter));
    return collector.toArray(new Element_invOp[collector.size()]);
  }


  static Element_invOp[] semiparsePlus(LookaheadIterator<? extends Element> iter)
      throws
        TdomContentException
  {
    ArrayList<Element_invOp> collector = new ArrayList<Element_invOp>();
    do {
      collector.add(semiparse(iter));
    } while (lookahead(iter, false));
    return collector.toArray(new Element_invOp[collector.size()]);
  }


  @Opt
  static Element_invOp
      semiparseOptional(LookaheadIterator<? extends Element> iter)
          throws
            TdomContentException
  {
    if (!lookahead(iter, false))
      return null;
    return semiparse(iter);
  }


  static boolean lookahead(LookaheadIterator<? extends Element> iter,
      boolean dummy)
  {
    // Peeks at the next element's tag index without advancing the iterator.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }


  static Element_invOp semiparse(LookaheadIterator<? extends Element> iter)
      throws
        TdomContentException
  {
    // An exhausted iterator raises the end-of-content exception, while a wrong element raises a
    // content exception naming it.
    if (!iter.hasNext()) throw new TdomContentEndException(null);
    Element elem = iter.lookahead(0);
    if (elem.getTagIndex() != TAG_INDEX)
      throw new TdomContentException(null, elem.getName());
    // The cast relies on TAG_INDEX identifying this class.
    return (Element_invOp) iter.next();
  }


  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the visitor's overload for this type is chosen at compile time.
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher identifier)
  {
    identifier.action(this);
  }


  public final static int TAG_INDEX = 148;

  /**
   * Performs no check and returns this, so it can be chained.
   */
  public final Element_invOp checkRequiredAttrs()
  {
    return this;
  }

  public static final String TAG_NAME = "invOp";

  public static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Used by the constructors, the SAX lookahead and tag matching.
   */
  public static final NamespaceName name = new NamespaceName("invOp");

  /**
   * Builds a new descriptor on each call, pairing the element name with this class.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_invOp.class);
  }
}
