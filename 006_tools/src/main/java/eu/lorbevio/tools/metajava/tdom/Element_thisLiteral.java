/*
 * Models the this literal as a typed XML element with no content, so every construction path,
 * whether direct, DOM, semiparsing, SAX or binary, yields an instance with no children. encode
 * writes nothing and decode reads nothing, so the binary form of this element adds no bytes of its
 * own. The SAX parse reads the start tag, any ethereal items, and the end tag, and keeps locations
 * and ethereals on the result. The static star, plus and optional helpers use lookahead by tag
 * name for SAX input and by TAG_INDEX for already built elements, and the two closures are created
 * once on first request and then shared.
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

@Undocumented
public class Element_thisLiteral extends Element_literal implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * semiparse and the iterator form of lookahead identify this element only by comparing
   * getTagIndex() with this value.
   */
  public static final int TAG_INDEX = 169;

  public final static String TAG_NAME = "thisLiteral";

  public final static String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "";

  /**
   * The SAX methods match start and end tags against this name.
   */
  public final static NamespaceName name = new NamespaceName(
      Element_thisLiteral.TAG_NAME);

  // created lazily by getParseClosure() and getDecodeClosure()
  private static TypedContent.ParsingConstructor<? extends Element_thisLiteral, Element, Extension, RuntimeException> parseClosure;

  /**
   * Stays null until getDecodeClosure first runs; after that the same instance is returned.
   */
  private static TypedContent.DecodingConstructor<? extends Element_thisLiteral, Extension, RuntimeException> decodeClosure;

  public Element_thisLiteral()
  {
    super(name);
    set();
  }

  /**
   * Reads no content from the DOM element; dwc and listener are accepted only to match the
   * constructor shape of the other element classes.
   */
  private Element_thisLiteral(org.w3c.dom.Element e, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    super(e);
  }

  Element_thisLiteral(ContentMapping mapping, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    this(extractElement(mapping), dwc, listener);
  }

  @SuppressWarnings("unused")
  @SafeVarargs
  private Element_thisLiteral(TypedAttribute.__PreAtts dummy, TypedSubstantial<Extension>... substantials) throws TdomContentException
  {
    super(name);
    semiparseEmpty(substantials);

    set();
  }

  /**
   Builds the element, which has no content; the given content must be empty.

   @param atts
     Optional attributes; the object itself (and not a copy) is used for
     initialization.
   @param substantials
     The content, which must be empty.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_thisLiteral(Attributes atts, TypedSubstantial<Extension>... substantials) throws TdomContentException
  {
    // Any content is checked before attributes are applied, and attributes are applied only when
    // atts is not null.
    this(TypedAttribute.__preAtts, substantials);
    if (atts != null)
    {
      initAttrsSafe(null, null, atts);
    }
  }

  @SafeVarargs
  public Element_thisLiteral(TypedSubstantial<Extension>... substantials) throws TdomContentException
  {
    this(TypedAttribute.__preAtts, substantials);
  }

  /**
   * Has no body, because there are no children to store; the constructors still call it so they
   * follow the same pattern as elements with content.
   */
  public void set()
  {
  }

  /**
   * Writes no bytes: with no children, the element has nothing to encode.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension dwc) throws IOException
  {
  }

  /**
   * Consumes nothing from the stream and returns a new empty instance each time.
   */
  static Element_thisLiteral decode(DecodingInputStream in, Extension dwc) throws IOException, TdomContentException
  {
    return new Element_thisLiteral();
  }

  /**
   * Adds nothing, because the element has no children.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
  {
  }

  @Override
  public final int getTagIndex()
  {
    return Element_thisLiteral.TAG_INDEX;
  }

  static Element_thisLiteral parse(org.w3c.dom.Element e, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_thisLiteral(e, dwc, listener);
  }

  static Element_thisLiteral parse(ContentMapping mapping, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_thisLiteral(mapping, dwc, listener);
  }

  /**
   * Routes both newInstance overloads to the matching static parse method; the adapter is built on
   * the first call only.
   */
  static TypedContent.ParsingConstructor<? extends Element_thisLiteral, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_thisLiteral, Element, Extension, RuntimeException>()
        {
          @Override
          public Element_thisLiteral newInstance(ContentMapping mapping, Extension dwc, TypedNode.ParseListener<Element> listener)
              throws TdomContentException
          {
            return Element_thisLiteral.parse(mapping, dwc, listener);
          }

          @Override
          public Element_thisLiteral newInstance(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener)
              throws TdomXmlException, TdomContentException
          {
            return Element_thisLiteral.parse(in, dwc, listener);
          }
        };
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_thisLiteral, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_thisLiteral, Extension, RuntimeException>()
        {
          @Override
          public Element_thisLiteral newInstance(DecodingInputStream in, Extension dwc) throws IOException, TdomContentException
          {
            return Element_thisLiteral.decode(in, dwc);
          }
        };
    return decodeClosure;
  }

  /**
   * Collects consecutive thisLiteral start tags; returns an empty array if the first event is
   * something else.
   */
  static Element_thisLiteral[] parseStar(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    List<Element_thisLiteral> result = new ArrayList<>();
    while (lookahead(in, dwc, false))
      result.add(parse(in, dwc, listener));

    return result.toArray(new Element_thisLiteral[result.size()]);
  }

  /**
   * Parses one instance before any lookahead, so an empty or mismatched stream fails inside
   * matchStartElement.
   */
  static Element_thisLiteral[] parsePlus(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    List<Element_thisLiteral> result = new ArrayList<>();
    do
    {
      result.add(parse(in, dwc, listener));
    }
    while (lookahead(in, dwc, false));

    return result.toArray(new Element_thisLiteral[result.size()]);
  }

  /**
   * Returns null rather than throwing when no thisLiteral start tag comes next.
   */
  static Element_thisLiteral parseOptional(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    if (lookahead(in, dwc, false))
      return parse(in, dwc, listener);
    else
      return null;
  }

  /**
   * Only the next start tag's name matters; dwc and flag are unused.
   */
  static boolean lookahead(SAXEventStream in, Extension dwc, boolean flag)
  {
    if (in.lookaheadStartElement(Element_thisLiteral.name))
      return true;
    return false;
  }

  /**
   * Between the start and end tags only ethereal items are read, and they become preceding
   * ethereals. loc_begin is taken before the start tag and loc_end before the end tag. Ethereals
   * after the end tag are attached as trailing ethereals, and the listener, if any, sees the fully
   * initialised result.
   */
  public static Element_thisLiteral parse(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    Location loc_begin = in.getLocation();

    // match the start element of the original tag
    matchStartElement(in, Element_thisLiteral.name);

    // extract the ethereal elements that follow the start tag
    List preceding_ethereals = extractEthereals(in);

    // match the end element of the original tag
    Location loc_end = in.getLocation();
    matchEndElement(in, Element_thisLiteral.name);

    // create a new instance of the original tag
    Element_thisLiteral result = new Element_thisLiteral();
    result.setLocation(loc_begin, loc_end);

    if (!preceding_ethereals.isEmpty())
      result.getPrecedingEthereals().addAll(preceding_ethereals);

    // extract the ethereal elements that follow the end tag
    List trailing_ethereals = extractEthereals(in);

    if (!trailing_ethereals.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(trailing_ethereals);

    if (listener != null)
      listener.element(result);
    return result;
  }
  /**
   * Consumes consecutive elements whose tag index matches; gives an empty array on an empty
   * iterator or a different first element.
   */
  static Element_thisLiteral[] semiparseStar(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    List<Element_thisLiteral> result = new ArrayList<>();
    while (lookahead(in, false))
      result.add(semiparse(in));

    return result.toArray(new Element_thisLiteral[result.size()]);
  }

  /**
   * Requires at least one instance: semiparse throws TdomContentEndException on an empty iterator,
   * or TdomContentException naming the element found instead.
   */
  static Element_thisLiteral[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    List<Element_thisLiteral> result = new ArrayList<>();
    do
    {
      result.add(semiparse(in));
    }
    while (lookahead(in, false));

    return result.toArray(new Element_thisLiteral[result.size()]);
  }

  /**
   * Returns null when the next element is absent or has another tag index.
   */
  @Opt
  static Element_thisLiteral semiparseOptional(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    if (lookahead(in, false))
      return semiparse(in);
    else
      return null;
  }

  /**
   * Peeks without consuming; an empty iterator gives false, and flag is ignored.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean flag)
  {
    if (!in.hasNext())
      return false;

    Element elem = in.lookahead(0);
    if (elem.getTagIndex() == Element_thisLiteral.TAG_INDEX)
      return true;

    return false;
  }

  /**
   * The cast is guarded by the TAG_INDEX check; on a mismatch the iterator is left where it was
   * and the exception names the element found instead.
   */
  static Element_thisLiteral semiparse(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    if (!in.hasNext())
      throw new TdomContentEndException(null);

    Element elem = in.lookahead(0);
    if (elem.getTagIndex() == Element_thisLiteral.TAG_INDEX)
      return (Element_thisLiteral) in.next();

    throw new TdomContentException(null, elem.getName());
  }

  /**
   * Double dispatch: calls the visitor overload for this concrete type.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  /**
   * With no attributes there is nothing to check; it returns itself so the call can be chained.
   */
  public final Element_thisLiteral checkRequiredAttrs()
  {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_thisLiteral.class);
  }

}
