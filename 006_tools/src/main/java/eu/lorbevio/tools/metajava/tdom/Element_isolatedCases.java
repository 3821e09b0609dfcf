/*
 * Typed node for an element whose content is exactly one switchCases child, held in a single
 * field. Every construction route fills that field: direct construction, DOM parsing via the DTD
 * content parser, semiparsing from a list of elements, SAX parsing that recurses into
 * Element_switchCases.parse, and binary decoding. Encoding and decoding only delegate to the
 * child, so the encoded form is the child's encoding. The stream readers match by start tag name,
 * and the semiparse readers match by tag index against TAG_INDEX.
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
 *  &lt;!ELEMENT isolatedCases (switchCases)&gt;
 * </pre>
 */
@Undocumented
public class Element_isolatedCases extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * The single required child; every constructor and both setters assign it, going through
   * checkStrict except in the DOM constructor.
   */
  Element_switchCases                   elem_1_switchCases;


  public Element_isolatedCases(Element_switchCases _elem_1_switchCases)
  {
    super(name);
    this.set(_elem_1_switchCases);
  }


  /**
   * Parses the DOM element's content with the shared DTD, then reads the switchCases child from
   * the resulting mapping with the same ext and listener.
   */
  private Element_isolatedCases(org.w3c.dom.Element e, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomContentException
  {
    super(e);
    this.elem_1_switchCases =
        Element_switchCases.parse(DTD.dtd.parseContent(e), ext, plist);
  }


  Element_isolatedCases(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomContentException
  {
    this(extractElement(content), ext, plist);
  }


  /**
   * Requires exactly one switchCases and nothing after it. For example, [switchCases] succeeds,
   * [switchCases, X] throws naming X, and an empty array fails inside
   * Element_switchCases.semiparse.
   */
  @SafeVarargs
  private Element_isolatedCases(TypedAttribute.__PreAtts x, Element... content)
      throws
        TdomContentException
  {
    super(name);
    LookaheadIterator<? extends Element> iter =
        new LookaheadIterator<Element>(content);
    this.set(Element_switchCases.semiparse(iter));
    if (iter.hasNext())
      throw new TdomContentException(null, iter.next().getName());
  }


  @SemiparsingConstructor
  @SafeVarargs
  public Element_isolatedCases(Attributes attributes, Element... content)
      throws
        TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
    // A null attribute set is allowed; the child has already been checked and stored before this
    // return.
    if (attributes == null) return;
    this.initAttrsSafe(null, null, attributes);
  }


  @SafeVarargs
  public Element_isolatedCases(Element... content)
      throws
        TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
  }


  /**
   * Stores the child through checkStrict, the same check setElem_1_switchCases applies.
   */
  public void set(Element_switchCases _elem_1_switchCases)
  {
    this.elem_1_switchCases = checkStrict("elem_1_switchCases", _elem_1_switchCases);
  }


  @Override
  public final void encode(EncodingOutputStream out, Extension ext)
      throws
        IOException
  {
    // Writes only the child, with no marker for this element, so decode reads exactly one
    // switchCases and wraps it.
    this.elem_1_switchCases.encode(false, out, ext);
  }


  static Element_isolatedCases decode(DecodingInputStream in, Extension ext)
      throws
        IOException,
        TdomContentException
  {
    return new Element_isolatedCases(Element_switchCases.decode(in, ext));
  }


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elements)
  {
    // Reports the one child so that snapshot consumers see it as this element's content.
    elements.add(this.elem_1_switchCases);
  }


  /** Returns the tag index of this class. */
  @Override
  public final int getTagIndex()
  {
    // Must match TAG_INDEX, because the semiparse lookahead compares the candidate's getTagIndex()
    // with TAG_INDEX.
    return 7;
  }


  static Element_isolatedCases parse(org.w3c.dom.Element e, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomContentException
  {
    return new Element_isolatedCases(e, ext, plist);
  }


  static Element_isolatedCases parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomContentException
  {
    return new Element_isolatedCases(content, ext, plist);
  }


  /**
   * Stays null until the first getParseClosure call; later calls return the same instance.
   */
  private static TypedContent.ParsingConstructor<? extends Element_isolatedCases, Element, Extension, RuntimeException> parseClosure = null;


  static TypedContent.ParsingConstructor<? extends Element_isolatedCases, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure != null)
      return parseClosure;

    parseClosure =
        new TypedContent.ParsingConstructor<Element_isolatedCases, Element, Extension, RuntimeException>()
        {
          @Override
          public Element_isolatedCases newInstance(ContentMapping content, Extension ext,
              TypedNode.ParseListener<Element> plist)
              throws
                TdomContentException
          {
            return Element_isolatedCases.parse(content, ext, plist);
          }


          @Override
          public Element_isolatedCases
              newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> plist)
                  throws
                    TdomXmlException,
                    TdomContentException
          {
            return Element_isolatedCases.parse(in, ext, plist);
          }
        };
    return parseClosure;
  }

  /**
   * Built on the first getDecodeClosure call and reused after that; it delegates to decode.
   */
  private static TypedContent.DecodingConstructor<? extends Element_isolatedCases, Extension, RuntimeException> decodeClosure = null;


  static TypedContent.DecodingConstructor<? extends Element_isolatedCases, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure != null)
      return decodeClosure;

    decodeClosure =
        new TypedContent.DecodingConstructor<Element_isolatedCases, Extension, RuntimeException>()
        {
          @Override
          public Element_isolatedCases newInstance(DecodingInputStream in, Extension ext)
              throws
                IOException,
                TdomContentException
          {
            return Element_isolatedCases.decode(in, ext);
          }
        };
    return decodeClosure;
  }


  /**
   * Returns an empty array when the next start tag is not isolatedCases.
   */
  static Element_isolatedCases[] parseStar(SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomXmlException,
        TdomContentException
  {
    ArrayList<Element_isolatedCases> collector = new ArrayList<Element_isolatedCases>();
    while (lookahead(in, ext, false))
      collector.add(parse(in, ext, plist));
    return collector.toArray(new Element_isolatedCases[collector.size()]);
  }


  /**
   * The first parse runs without a lookahead, so zero occurrences fail inside parse rather than
   * returning an empty array.
   */
  static Element_isolatedCases[] parsePlus(SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomXmlException,
        TdomContentException
  {
    ArrayList<Element_isolatedCases> collector = new ArrayList<Element_isolatedCases>();
    do {
      collector.add(parse(in, ext, plist));
    } while (lookahead(in, ext, false));
    return collector.toArray(new Element_isolatedCases[collector.size()]);
  }


  static Element_isolatedCases parseOptional(SAXEventStream in, Extension ext,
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
   * Matches only by name; ext and the boolean are not consulted.
   */
  static boolean lookahead(SAXEventStream in, Extension ext, boolean dummy)
  {
    // we use the SAX-Event-Stream interface
    if (in.lookaheadStartElement(name)) return true;
    return false;
  }

  /**
   * The start tag, any preceding ethereals, the switchCases child and the end tag must appear in
   * that order, or a match call throws.
   */
  public static Element_isolatedCases parse(SAXEventStream in, Extension ext,
      TypedNode.ParseListener<Element> plist)
      throws
        TdomXmlException,
        TdomContentException
  {
    Location start = in.getLocation();
    matchStartElement(in, name);
    List preEth = extractEthereals(in);
    // The same listener goes to the child's parse, so it hears about the switchCases element
    // before this parent, whose notification comes last.
    Element_switchCases elem_1_switchCases =
        Element_switchCases.parse(in, ext, plist);
    // The end location is captured after the child is consumed but before the end tag is matched.
    Location end = in.getLocation();
    matchEndElement(in, name);
    // Goes through the public constructor, so the parsed child passes the same checkStrict as
    // direct construction.
    Element_isolatedCases element = new Element_isolatedCases(elem_1_switchCases);
    element.setLocation(start, end);
    if (!preEth.isEmpty()) element.getPrecedingEthereals().addAll(preEth);
    // Ethereals after the end tag are attached as trailing ethereals of this element, not of the
    // child.
    List trailEth = extractEthereals(in);
    if (!trailEth.isEmpty()) element.getEtherealContainer().getTrailingEthereals().addAll(trailEth);
    if (plist != null) plist.element(element);
    return element;
  }


  /**
   * Collects consecutive already-built isolatedCases elements from the iterator, stopping at the
   * first element with another tag index.
   */
  static Element_isolatedCases[] semiparseStar(LookaheadIterator<? extends Element> iter)
      throws
        TdomContentException
  {
    ArrayList<Element_isolatedCases> collector = new ArrayList<Element_isolatedCases>();
    while (lookahead(iter, false))
      collector.add(semiparse(iter));
    return collector.toArray(new Element_isolatedCases[collector.size()]);
  }


  /**
   * At least one element: the first semiparse is unconditional and throws if the iterator is empty
   * or holds another element.
   */
  static Element_isolatedCases[] semiparsePlus(LookaheadIterator<? extends Element> iter)
      throws
        TdomContentException
  {
    ArrayList<Element_isolatedCases> collector = new ArrayList<Element_isolatedCases>();
    do {
      collector.add(semiparse(iter));
    } while (lookahead(iter, false));
    return collector.toArray(new Element_isolatedCases[collector.size()]);
  }


  @Opt
  static Element_isolatedCases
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


  static Element_isolatedCases semiparse(LookaheadIterator<? extends Element> iter)
      throws
        TdomContentException
  {
    // An exhausted iterator raises the end-of-content exception, while a wrong element raises a
    // content exception with its name.
    if (!iter.hasNext()) throw new TdomContentEndException(null);
    Element elem = iter.lookahead(0);
    if (elem.getTagIndex() != TAG_INDEX)
      throw new TdomContentException(null, elem.getName());
    // The cast relies on TAG_INDEX identifying this class.
    return (Element_isolatedCases) iter.next();
  }


  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch into the visitor's overload for this type.
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher identifier)
  {
    identifier.action(this);
  }


  public final static int TAG_INDEX = 7;

  public final Element_isolatedCases checkRequiredAttrs()
  {
    return this;
  }


  @Undocumented
  public Element_switchCases getElem_1_switchCases()
  {
    return this.elem_1_switchCases;
  }


  /**
   * Returns the previous child, read before the new one is checked and stored.
   */
  @Undocumented
  public Element_switchCases setElem_1_switchCases(Element_switchCases _elem_1_switchCases)
  {
    // The old value is read first, so the caller receives the replaced child.
    Element_switchCases old = this.getElem_1_switchCases();
    this.elem_1_switchCases = checkStrict("newElem_1_switchCases", _elem_1_switchCases);
    return old;
  }

  public static final String TAG_NAME = "isolatedCases";

  public static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Used by the constructors, the SAX lookahead and tag matching.
   */
  public static final NamespaceName name = new NamespaceName("isolatedCases");

  /**
   * Builds a new descriptor on each call, pairing the element name with this class.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_isolatedCases.class);
  }
}
