/*
 * Models the empty ancestor element, one concrete axis name with no attributes and no children.
 * Instances come from the public constructors, from a SAX event stream via parse, from built
 * elements via semiparse, from a DOM node or content mapping, or from decode. Each of these yields
 * an object whose only identifying data are its name and tag index. Lookahead over built elements
 * compares tag indexes, while the SAX path matches by name, and the star, plus and optional
 * helpers build on those two checks. host and identify pass the instance to a visitor or matcher.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Representation of &lt;ancestor&gt; nodes.
 *
 * {@content <!ELEMENT ancestor EMPTY>}
 */
@User
public class Element_ancestor
  extends Element_axisName
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex of built elements in lookahead and semiparse, so that path needs no
   * name comparison.
   */
  public static final int TAG_INDEX = 12;

  public static final String TAG_NAME = "ancestor";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Used for start and end tag matching on the SAX path and in semiparse error messages such as
   * "expected <ancestor>, found end".
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);



  /**
   * Runs initAttrs before set, so an anonymous subclass that overrides initAttrs, as parse does,
   * gets its attributes applied during this constructor.
   */
  public Element_ancestor()
  {
    super(name);
    initAttrs();
    set();
  }

  /**
   * Only the DOM node is passed up; the element has no attributes or content to read from it.
   */
  private Element_ancestor(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);

  }

  Element_ancestor(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The mapping is reduced to its DOM element and then handled by the private constructor.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_ancestor(TypedSubstantial<Extension>... elements) throws TDOMException
  {
    // Delegates with null attributes, so only the element list is processed.
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_ancestor(@Opt Attributes attributes, TypedSubstantial<Extension>... elements) throws TDOMException
  {
    super(name);
    // Explicit attributes are applied only when given, and initAttrs runs either way; the children
    // then go to semiparseEmpty, in line with the EMPTY content model declared above.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    semiparseEmpty(elements);
    set();
  }

  /**
   * Empty because the element has no state to set up, yet both public constructors call it last.
   */
  public void set()
  {

  }

  /**
   * Writes nothing, and decode relies on that by reading no bytes, so adding output here needs
   * matching reads there.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {

  }

  static Element_ancestor decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Consumes nothing from the stream and returns a fresh instance, mirroring the empty encode.
    return new Element_ancestor();
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {

  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }


  static Element_ancestor parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_ancestor(dom, ext, listener);
  }

  static Element_ancestor parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_ancestor(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_ancestor, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_ancestor, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_ancestor, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_ancestor, Element, Extension, TDOMException>()
      {
        @Override
        public Element_ancestor newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_ancestor.parse(mapping, ext, listener);
        }

        @Override
        public Element_ancestor newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_ancestor.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_ancestor, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_ancestor, Extension, TdomContentException>()
      {
        @Override
        public Element_ancestor newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_ancestor.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * No attributes are declared, so any supplied attributes are ignored.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Gathers zero or more adjacent ancestor elements and returns an empty array when none is next.
   */
  static Element_ancestor[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_ancestor> content = new ArrayList<Element_ancestor>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_ancestor[content.size()]);
  }

  static Element_ancestor[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_ancestor> content = new ArrayList<Element_ancestor>();
    // The first element is parsed without a lookahead check, so at least one is required; parse is
    // called even when none is next.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_ancestor[content.size()]);
  }

  /**
   * Returns null instead of failing when the next start element is not ancestor.
   */
  static Element_ancestor parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_ancestor[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_ancestor> content = new ArrayList<Element_ancestor>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_ancestor[content.size()]);
  }

  static Element_ancestor[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_ancestor> content = new ArrayList<Element_ancestor>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_ancestor[content.size()]);
  }

  @Opt
  static Element_ancestor semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  public static Element_ancestor parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is matched; the end location is taken after
    // the start tag is consumed but before the end tag is matched.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);

    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs so that the captured SAX attributes pass through
    // the no-argument constructor; here they reach the empty initAttrs(Attributes) above.
    Element_ancestor result = new Element_ancestor()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is optional; when present, it receives the finished element after its location
    // is set.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // False on an empty iterator; otherwise only the next element's tag index decides, and nothing
    // is consumed.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_ancestor semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Fails on an exhausted iterator, and with the found element's name when its tag index
    // differs; only a match is consumed, so on error the iterator is left unchanged.
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_ancestor)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    // Passes this instance, typed as Element_ancestor, to the matcher's action method.
    m.action(this);
  }

  /**
   * Returns this unchanged because the element declares no required attributes, which keeps calls
   * chainable.
   */
  public final Element_ancestor checkRequiredAttrs()
  {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes the element by name and class only, with no attribute or content details.
    return new TypedDTD.ElementInfo(name, Element_ancestor.class);
  }
}
