/*
 * Represents the division operator as an element with no children, and offers the same
 * construction, reading and writing routes as its sibling element classes. Because the element is
 * empty, decoding just creates a new instance and this class's encode writes nothing. SAX parsing
 * only matches the start and end tags and gathers the ethereals around them. Semiparsing over
 * elements that already exist recognizes it by tag index 140. The Star, Plus and Optional variants
 * apply the single-element routines for each occurrence form.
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
 * Adds no instance fields to what Element_multOp holds.
 */
@Undocumented
public class Element_divOp
    extends Element_multOp
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  static final String prefix = "";

  static final String localName = "";

  public static final String namespaceURI = "";

  public static final String TAG_NAME = "divOp";

  /**
   * Semiparsing lookahead compares against this constant.
   */
  public static final int TAG_INDEX = 140;

  /**
   * Built from TAG_NAME only. It is passed to the superclass constructor and used by the SAX
   * lookahead and by start and end tag matching.
   */
  public static final NamespaceName name = new NamespaceName(Element_divOp.TAG_NAME);

  // Create an empty element.
  public Element_divOp()
  {
    // set() takes no arguments and does nothing, so a node built here has no children.
    super(name);
    set();
  }

  /**
   * With no children, the snapshot list is left unchanged.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
  {
  }

  @Override
  public final int getTagIndex()
  {
    return Element_divOp.TAG_INDEX;
  }

  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * Checks nothing and returns this same node, so calls can be chained.
   */
  public final Element_divOp checkRequiredAttrs()
  {
    return this;
  }

  public void set()
  {
  }

  /**
   * Writes nothing, since there is no child payload. decode reads nothing in turn, which keeps the
   * two aligned.
   */
  @Override
  public final void encode(EncodingOutputStream xout, Extension extension)
      throws IOException
  {
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_divOp.class);
  }

  static Element_divOp decode(DecodingInputStream xin, Extension extension)
      throws IOException, TdomContentException
  {
    // Consumes no input from xin and returns a fresh empty instance on every call.
    return new Element_divOp(
    );
  }

  private Element_divOp(org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    // No content is read from the DOM element. extension and listener go unused, so the listener
    // is not called on this route.
    super(xml);
  }

  Element_divOp(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    // A content mapping is first reduced to its DOM element, then handled like the DOM route.
    this(extractElement(xml), extension, listener);
  }

  /**
   * Both cached factories stay null until their getter first runs. After that, the getter returns
   * the same instance on every call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_divOp, Element, Extension, RuntimeException> parseClosure = null;
  private static TypedContent.DecodingConstructor<? extends Element_divOp, Extension, RuntimeException> decodeClosure = null;

  static Element_divOp parse(org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    return new Element_divOp(xml, extension, listener);
  }

  static Element_divOp parse(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    return new Element_divOp(xml, extension, listener);
  }

  static TypedContent.ParsingConstructor<? extends Element_divOp, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Both creation methods forward to the static parse overloads. A caller that holds only a
      // ParsingConstructor can therefore build this node from either a content mapping or a SAX
      // stream.
      parseClosure = new TypedContent.ParsingConstructor<Element_divOp, Element, Extension, RuntimeException>() {
        @Override
        public Element_divOp newInstance(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
        {
          return Element_divOp.parse(xml, extension, listener);
        }

        @Override
        public Element_divOp newInstance(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
        {
          return Element_divOp.parse(xmlSource, extension, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_divOp, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_divOp, Extension, RuntimeException>() {
        @Override
        public Element_divOp newInstance(DecodingInputStream xin, Extension extension)
            throws IOException, TdomContentException
        {
          return Element_divOp.decode(xin, extension);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Zero or more. For example, three divOp start tags followed by a mulOp yield an array of length
   * 3, and no matching tag yields an empty array rather than null.
   */
  static Element_divOp[] parseStar(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_divOp> result = new ArrayList<>();
    while (lookahead(xmlSource, extension, false))
    {
      result.add(parse(xmlSource, extension, listener));
    }
    return result.toArray(new Element_divOp[result.size()]);
  }

  /**
   * One or more. The first parse runs without a lookahead check, so an absent element reaches
   * matchStartElement instead of producing an empty array.
   */
  static Element_divOp[] parsePlus(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_divOp> result = new ArrayList<>();
    do
    {
      result.add(parse(xmlSource, extension, listener));
    }
    while (lookahead(xmlSource, extension, false));
    return result.toArray(new Element_divOp[result.size()]);
  }

  /**
   * Returns null when the next event is not a divOp start tag.
   */
  static Element_divOp parseOptional(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    if (lookahead(xmlSource, extension, false))
    {
      return parse(xmlSource, extension, listener);
    }
    else
    {
      return null;
    }
  }

  /**
   * Only the element name decides the result; extension and matchAnyway are ignored.
   */
  static boolean lookahead(SAXEventStream xmlSource, Extension extension, boolean matchAnyway)
  {
    return xmlSource.lookaheadStartElement(name);
  }

  public static Element_divOp parse(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    // The start location is read before the start tag is consumed, so the recorded span begins at
    // this node's own tag.
    Location start = xmlSource.getLocation();
    matchStartElement(xmlSource, name);
    // Ethereals that sit between the start and end tag of this empty element are gathered here and
    // stored as its preceding ethereals.
    List preEth = extractEthereals(xmlSource);
    // The end location is read before the end tag is consumed, so the span ends where the closing
    // tag begins.
    Location end = xmlSource.getLocation();
    matchEndElement(xmlSource, name);
    // Built through the public no-argument constructor, then given its location and ethereals.
    Element_divOp result = new Element_divOp();
    result.setLocation(start, end);
    if (!preEth.isEmpty())
    {
      result.getPrecedingEthereals().addAll(preEth);
    }
    // Ethereals after the end tag become trailing ethereals of this node's ethereal container.
    List postEth = extractEthereals(xmlSource);
    if (!postEth.isEmpty())
    {
      result.getEtherealContainer().getTrailingEthereals().addAll(postEth);
    }
    // The listener, if there is one, receives the node only after its location and ethereals are
    // set.
    if (listener != null)
    {
      listener.element(result);
    }
    return result;
  }

  /**
   * Same occurrence logic as parseStar, but over elements that already exist, matched by tag
   * index.
   */
  static Element_divOp[] semiparseStar(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {
    ArrayList<Element_divOp> result = new ArrayList<>();
    while (lookahead(source, false))
    {
      result.add(semiparse(source));
    }
    return result.toArray(new Element_divOp[result.size()]);
  }

  /**
   * The first semiparse runs unchecked, so a missing element throws instead of producing an empty
   * array.
   */
  static Element_divOp[] semiparsePlus(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {
    ArrayList<Element_divOp> result = new ArrayList<>();
    do
    {
      result.add(semiparse(source));
    }
    while (lookahead(source, false));
    return result.toArray(new Element_divOp[result.size()]);
  }

  @Opt
  static Element_divOp semiparseOptional(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {
    if (lookahead(source, false))
    {
      return semiparse(source);
    }
    else
    {
      return null;
    }
  }

  static boolean lookahead(LookaheadIterator<? extends Element> source, boolean matchAnyway)
  {
    // An exhausted iterator yields false rather than an exception. matchAnyway is ignored.
    return (source.hasNext() && (source.lookahead(0).getTagIndex() == TAG_INDEX));
  }

  /**
   * Example: for an iterator holding a divOp followed by a defaultDecl, the first call returns
   * that same divOp object and advances past it. A second call throws TdomContentException naming
   * the defaultDecl. An empty iterator gives TdomContentEndException.
   */
  static Element_divOp semiparse(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {
    if (source.hasNext())
    {
      Element peek = source.lookahead(0);
      if (peek.getTagIndex() == TAG_INDEX)
      {
        return (Element_divOp) source.next();
      }
      else
      {
        throw new TdomContentException(null, peek.getName());
      }
    }
    else
    {
      throw new TdomContentEndException(null);
    }
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_divOp(Attributes atts, TypedSubstantial<Extension>... content)
      throws TdomContentException
  {
    // Attributes are applied only after the content step, and a null atts skips them.
    this(TypedAttribute.__preAtts, content);
    if (atts != null)
    {
      initAttrsSafe(null, null, atts);
    }
  }

  @SafeVarargs
  public Element_divOp(TypedSubstantial<Extension>... content)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
  }

  /**
   * The __PreAtts marker parameter separates this overload from the public varargs constructor,
   * which would otherwise delegate to itself.
   */
  @SafeVarargs
  private Element_divOp(TypedAttribute.__PreAtts useNamedConstructor, TypedSubstantial<Extension>... content)
      throws TdomContentException
  {
    super(name);
    // The content array goes to the inherited semiparseEmpty before set() runs. Nothing from it is
    // stored in this class.
    semiparseEmpty(content);
    this.set();
  }
}
