/*
 * Represents a default declaration node that holds exactly one expression child, and provides the
 * routes that build, read or write it. A node can be made by the direct constructor, by binary
 * decoding, from a DOM element or content mapping, from a SAX event stream, or by taking it from
 * elements that already exist (semiparsing). Parsing recognizes the node by its name, and
 * semiparsing recognizes it by tag index 65. The Star, Plus and Optional variants wrap the
 * single-element routines for the three occurrence forms. Encoding writes only the child
 * expression, and decoding reads one expression back in the same order.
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
 * Apart from what Element_methodBody holds, the only state this node owns is the single expression
 * child.
 */
@Undocumented
public class Element_defaultDecl
    extends Element_methodBody
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  static final String prefix = "";

  static final String localName = "";

  public static final String namespaceURI = "";

  public static final String TAG_NAME = "defaultDecl";

  /**
   * Semiparsing lookahead below compares against this constant.
   */
  public static final int TAG_INDEX = 65;

  /**
   * Built from TAG_NAME only. It is passed to the superclass constructor, and the SAX lookahead
   * and the start and end tag matching compare against it.
   */
  public static final NamespaceName name = new NamespaceName(Element_defaultDecl.TAG_NAME);

  // Create an element from its single contained expression.
  public Element_defaultDecl(Element_expr elem_1_expr)
  {
    super(name);
    set(elem_1_expr);
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
  {
    // The expression is the only child, so a snapshot of this node adds exactly one entry to the
    // list.
    result.add(this.elem_1_expr);
  }

  @Override
  public final int getTagIndex()
  {
    return Element_defaultDecl.TAG_INDEX;
  }

  /** !!! INTERNAL. DO NOT USE. data member: !!! */
  Element_expr elem_1_expr;

  /**
   * Undocumented getter for contained element.
   * This occurrence is directly contained in this element.
   * In case of the {@code ?} or {@code *} occurrence-indicator, additional
   * setters and cardinality-changing methods are available.
   */
  @Undocumented
  public Element_expr getElem_1_expr()
  {
    return this.elem_1_expr;
  }

  @Undocumented
  public Element_expr setElem_1_expr(Element_expr newElem_1_expr)
  {
    // The old child is read before checkStrict runs, so it can be returned. If checkStrict rejects
    // the argument, the field is left as it was.
    Element_expr oldElem = getElem_1_expr();
    this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
    return oldElem;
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
  public final Element_defaultDecl checkRequiredAttrs()
  {
    return this;
  }

  public void set(Element_expr elem_1_expr)
  {
    // The direct constructor, decoding and semiparsing all store the child through checkStrict,
    // which is given the parameter name as well.
    this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
  }

  @Override
  public final void encode(EncodingOutputStream xout, Extension extension)
      throws IOException
  {
    // Only the child is written here, with no marker for this node itself. For that reason decode
    // must read exactly one expression to stay aligned with this output.
    this.elem_1_expr.encode(false, xout, extension);
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_defaultDecl.class);
  }

  static Element_defaultDecl decode(DecodingInputStream xin, Extension extension)
      throws IOException, TdomContentException
  {
    // Mirrors encode: the stream must supply one encoded expression, and that expression becomes
    // the sole child.
    return new Element_defaultDecl(
      Element_expr.decode(xin, extension)
    );
  }

  private Element_defaultDecl(org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    super(xml);
    // The DOM element's content is parsed through the shared DTD and handed to Element_expr.parse,
    // together with the listener, to form the child. This route assigns the field directly and
    // does not go through set.
    this.elem_1_expr = Element_expr.parse(DTD.dtd.parseContent(xml), extension, listener);
  }

  Element_defaultDecl(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    // A content mapping is first reduced to its DOM element, then handled like the DOM route.
    this(extractElement(xml), extension, listener);
  }

  /**
   * Both cached factories stay null until their getter first runs. After that, the getter returns
   * the same instance on every call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_defaultDecl, Element, Extension, RuntimeException> parseClosure = null;
  private static TypedContent.DecodingConstructor<? extends Element_defaultDecl, Extension, RuntimeException> decodeClosure = null;

  static Element_defaultDecl parse(org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    return new Element_defaultDecl(xml, extension, listener);
  }

  static Element_defaultDecl parse(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    return new Element_defaultDecl(xml, extension, listener);
  }

  static TypedContent.ParsingConstructor<? extends Element_defaultDecl, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Both creation methods forward to the static parse overloads. A caller that holds only a
      // ParsingConstructor can therefore build this node from either a content mapping or a SAX
      // stream.
      parseClosure = new TypedContent.ParsingConstructor<Element_defaultDecl, Element, Extension, RuntimeException>() {
        @Override
        public Element_defaultDecl newInstance(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
        {
          return Element_defaultDecl.parse(xml, extension, listener);
        }

        @Override
        public Element_defaultDecl newInstance(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
        {
          return Element_defaultDecl.parse(xmlSource, extension, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_defaultDecl, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_defaultDecl, Extension, RuntimeException>() {
        @Override
        public Element_defaultDecl newInstance(DecodingInputStream xin, Extension extension)
            throws IOException, TdomContentException
        {
          return Element_defaultDecl.decode(xin, extension);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Zero or more. The loop stops at the first event that is not a defaultDecl start tag. Two such
   * elements followed by anything else give an array of length 2, and none gives an empty array
   * rather than null.
   */
  static Element_defaultDecl[] parseStar(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_defaultDecl> result = new ArrayList<>();
    while (lookahead(xmlSource, extension, false))
    {
      result.add(parse(xmlSource, extension, listener));
    }
    return result.toArray(new Element_defaultDecl[result.size()]);
  }

  /**
   * One or more. The first parse runs without a lookahead check, so an absent element reaches
   * matchStartElement in parse instead of producing an empty array.
   */
  static Element_defaultDecl[] parsePlus(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_defaultDecl> result = new ArrayList<>();
    do
    {
      result.add(parse(xmlSource, extension, listener));
    }
    while (lookahead(xmlSource, extension, false));
    return result.toArray(new Element_defaultDecl[result.size()]);
  }

  /**
   * Returns null, not an empty result, when the next event is not this element's start tag.
   */
  static Element_defaultDecl parseOptional(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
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

  public static Element_defaultDecl parse(SAXEventStream xmlSource, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    // The start location is read before the start tag is consumed, so the recorded span begins at
    // this node's own start tag.
    Location start = xmlSource.getLocation();
    matchStartElement(xmlSource, name);
    // Ethereals between the start tag and the expression are gathered before the child is parsed,
    // and they later become preceding ethereals of this node.
    List preEth = extractEthereals(xmlSource);
    Element_expr elem_1_expr = Element_expr.parse(xmlSource, extension, listener);
    // The end location is read before the end tag is consumed, so the span ends where the closing
    // tag begins.
    Location end = xmlSource.getLocation();
    matchEndElement(xmlSource, name);
    Element_defaultDecl result = new Element_defaultDecl(elem_1_expr);
    result.setLocation(start, end);
    if (!preEth.isEmpty())
    {
      result.getPrecedingEthereals().addAll(preEth);
    }
    // Ethereals after the end tag are attached as trailing ethereals of this node's ethereal
    // container.
    List postEth = extractEthereals(xmlSource);
    if (!postEth.isEmpty())
    {
      result.getEtherealContainer().getTrailingEthereals().addAll(postEth);
    }
    // The listener, if there is one, receives the node only after its location and ethereals are
    // in place.
    if (listener != null)
    {
      listener.element(result);
    }
    return result;
  }

  /**
   * Same occurrence logic as parseStar, but over elements that already exist, matched by tag index
   * instead of by SAX events.
   */
  static Element_defaultDecl[] semiparseStar(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {
    ArrayList<Element_defaultDecl> result = new ArrayList<>();
    while (lookahead(source, false))
    {
      result.add(semiparse(source));
    }
    return result.toArray(new Element_defaultDecl[result.size()]);
  }

  /**
   * As with parsePlus, the first semiparse runs unchecked, so a missing element throws instead of
   * producing an empty array.
   */
  static Element_defaultDecl[] semiparsePlus(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {
    ArrayList<Element_defaultDecl> result = new ArrayList<>();
    do
    {
      result.add(semiparse(source));
    }
    while (lookahead(source, false));
    return result.toArray(new Element_defaultDecl[result.size()]);
  }

  @Opt
  static Element_defaultDecl semiparseOptional(LookaheadIterator<? extends Element> source)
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
    // An exhausted iterator yields false rather than an exception, which lets the Star and
    // Optional forms stop cleanly. matchAnyway is ignored.
    return (source.hasNext() && (source.lookahead(0).getTagIndex() == TAG_INDEX));
  }

  /**
   * Example: take an iterator holding a defaultDecl followed by a divOp. The first call returns
   * that same defaultDecl object, cast and not copied, and advances past it. A second call throws
   * TdomContentException naming the divOp. A call on an empty iterator throws
   * TdomContentEndException.
   */
  static Element_defaultDecl semiparse(LookaheadIterator<? extends Element> source)
      throws TdomContentException
  {
    if (source.hasNext())
    {
      Element peek = source.lookahead(0);
      if (peek.getTagIndex() == TAG_INDEX)
      {
        return (Element_defaultDecl) source.next();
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
  public Element_defaultDecl(Attributes atts, Element... xmlcontent)
      throws TdomContentException
  {
    // Attributes are applied only after the content has been placed, and a null atts skips that
    // step.
    this(TypedAttribute.__preAtts, xmlcontent);
    if (atts != null)
    {
      initAttrsSafe(null, null, atts);
    }
  }

  @SafeVarargs
  public Element_defaultDecl(Element... xmlcontent)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, xmlcontent);
  }

  /**
   * The __PreAtts marker parameter separates this overload from the public varargs constructor,
   * which would otherwise delegate to itself.
   */
  @SafeVarargs
  private Element_defaultDecl(TypedAttribute.__PreAtts useNamedConstructor, Element... xmlcontent)
      throws TdomContentException
  {
    super(name);
    LookaheadIterator<Element> iter = new LookaheadIterator<>(xmlcontent);
    // The content must begin with one expression, which Element_expr.semiparse takes from the
    // iterator.
    this.set(Element_expr.semiparse(iter));
    // Anything left after the expression is rejected, naming the first surplus element. For
    // example, new Element_defaultDecl(e, x) fails and names x.
    if (iter.hasNext())
    {
      throw new TdomContentException(null, iter.next().getName());
    }
  }
}
