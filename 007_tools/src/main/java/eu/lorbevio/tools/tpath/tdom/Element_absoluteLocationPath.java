/*
 * Models the absoluteLocationPath element of the tpath grammar, whose content is a required
 * separator followed by an optional relativeLocationPath, with no attributes. It can be built from
 * a DOM element through a content mapping, parsed from a SAX stream, semiparsed from existing
 * elements or decoded from a binary stream. Each path fills the two children in the same order.
 * encode writes the separator and then the optional path, and decode must read them back in
 * exactly that order. The optional child is stored as null when absent, and __dumpElementSnapshot
 * and hasElem_1_relativeLocationPath treat null that way.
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
 * Representation of &lt;absoluteLocationPath&gt; nodes.
 *
 * {@content <!ELEMENT absoluteLocationPath (separator, relativeLocationPath?)>}
 */
@User
public class Element_absoluteLocationPath
  extends Element_locationPath
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  public static final int TAG_INDEX = 3;

  public static final String TAG_NAME = "absoluteLocationPath";

  static final String namespaceURI = "";

  static final String prefix = "";

  /**
   * name below is built from TAG_NAME alone; this field and the two above are not part of it.
   */
  static final String localName = "";

  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Required child, checked through checkStrict in set and in its setter.
   */
  Element_separator elem_1_separator;
  /**
   * Optional child; null means the path has no relative part, as for a bare separator.
   */
  Element_relativeLocationPath elem_1_relativeLocationPath;

  public Element_absoluteLocationPath(Element_separator elem_1_separator, Element_relativeLocationPath elem_1_relativeLocationPath)
  {
    super(name);
    // initAttrs() runs before set(), so the anonymous subclass in parse can inject attributes
    // before the children are stored.
    initAttrs();
    set(elem_1_separator, elem_1_relativeLocationPath);
  }

  private Element_absoluteLocationPath(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    // The DTD maps the DOM children to content slots. Slot 0 holds the separator and slot 1 the
    // optional path, and parseOptional can turn slot 1 into null. These fields are assigned
    // directly, without going through set.
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_separator = Element_separator.parse(mapping.getElem(index++), ext, listener);
    // index++ goes from 0 to 1 here, matching the order of the content model.
    this.elem_1_relativeLocationPath = TypedElement.parseOptional(Element_relativeLocationPath.getParseClosure(), mapping.getElem(index++), ext, listener);
  }

  Element_absoluteLocationPath(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_absoluteLocationPath(Element... elements) throws TDOMException
  {
    // Delegates with no attributes.
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_absoluteLocationPath(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    // Consumes the separator or throws. The relative path is then taken only if it comes next, so
    // the input (separator) alone is accepted with the path left null.
    Element_separator elem_1_separator = Element_separator.semiparse(iterator);
    Element_relativeLocationPath elem_1_relativeLocationPath = Element_relativeLocationPath.semiparseOptional(iterator);
    set(elem_1_separator, elem_1_relativeLocationPath);
    // Anything left over is rejected. For (separator, relativeLocationPath, separator) the third
    // element is reported as the one found instead of the end.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Element_separator elem_1_separator, Element_relativeLocationPath elem_1_relativeLocationPath)
  {
    // The separator goes through checkStrict under its field name, while the relative path is
    // stored as given, so null is accepted as its absence.
    this.elem_1_separator = checkStrict("elem_1_separator", elem_1_separator);
    this.elem_1_relativeLocationPath = elem_1_relativeLocationPath;
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // The order must match decode: separator first, then the optional path.
    elem_1_separator.encode(true, out, ext);
    encodeOptional(false, elem_1_relativeLocationPath, out, ext);
  }

  static Element_absoluteLocationPath decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Reads the children in the order encode wrote them and builds through the public constructor,
    // so set's check applies.
    return new Element_absoluteLocationPath(Element_separator.decode(in, ext), decodeOptional(Element_relativeLocationPath.getDecodeClosure(), in, ext));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    list.add(elem_1_separator);
    // Children are listed in document order, and an absent optional path is skipped rather than
    // added as null.
    if (elem_1_relativeLocationPath != null) list.add(elem_1_relativeLocationPath);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_separator getElem_1_separator()
  {
    return elem_1_separator;
  }

  @User
  public Element_separator setElem_1_separator(Element_separator replacement)
  {
    // Returns the replaced separator so the caller can reuse or compare it.
    Element_separator old = elem_1_separator;
    this.elem_1_separator = checkStrict("newElem_1_separator", replacement);
    return old;
  }

  @User
  public boolean hasElem_1_relativeLocationPath()
  {
    return elem_1_relativeLocationPath != null;
  }

  @User
  @Opt
  public Element_relativeLocationPath getElem_1_relativeLocationPath()
  {
    return elem_1_relativeLocationPath;
  }

  @User
  public Element_relativeLocationPath setElem_1_relativeLocationPath(Element_relativeLocationPath replacement)
  {
    Element_relativeLocationPath old = elem_1_relativeLocationPath;
    // Returns the previous path, which is null if none was set. hasElem_1_relativeLocationPath
    // tells beforehand whether one exists.
    this.elem_1_relativeLocationPath = checkStrict("newElem_1_relativeLocationPath", replacement);
    return old;
  }

  static Element_absoluteLocationPath parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_absoluteLocationPath(dom, ext, listener);
  }

  static Element_absoluteLocationPath parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_absoluteLocationPath(content, ext, listener);
  }

  /**
   * Created on first request by getParseClosure and then reused; decodeClosure below works the
   * same way.
   */
  private static TypedContent.ParsingConstructor<? extends Element_absoluteLocationPath, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_absoluteLocationPath, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_absoluteLocationPath, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_absoluteLocationPath, Element, Extension, TDOMException>()
      {
        @Override
        public Element_absoluteLocationPath newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_absoluteLocationPath.parse(mapping, ext, listener);
        }

        @Override
        public Element_absoluteLocationPath newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_absoluteLocationPath.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_absoluteLocationPath, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_absoluteLocationPath, Extension, TdomContentException>()
      {
        @Override
        public Element_absoluteLocationPath newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_absoluteLocationPath.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * No attributes are declared, so attributes passed through parse or the semiparsing constructor
   * have no effect.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_absoluteLocationPath[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_absoluteLocationPath> content = new ArrayList<Element_absoluteLocationPath>();
    // Zero or more matching elements; an empty array when the next start tag differs.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_absoluteLocationPath[content.size()]);
  }

  static Element_absoluteLocationPath[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_absoluteLocationPath> content = new ArrayList<Element_absoluteLocationPath>();
    do
    {
      // At least one: the first parse runs without lookahead.
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_absoluteLocationPath[content.size()]);
  }

  static Element_absoluteLocationPath parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // null when the next start tag is not absoluteLocationPath.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_absoluteLocationPath[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_absoluteLocationPath> content = new ArrayList<Element_absoluteLocationPath>();
    // Collects consecutive matching elements from the iterator, stopping at the first other tag or
    // at the end.
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_absoluteLocationPath[content.size()]);
  }

  static Element_absoluteLocationPath[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_absoluteLocationPath> content = new ArrayList<Element_absoluteLocationPath>();
    do
    {
      // The first semiparse throws if the iterator is empty or starts with another tag.
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_absoluteLocationPath[content.size()]);
  }

  @Opt
  static Element_absoluteLocationPath semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Leaves the iterator untouched and returns null when there is no match.
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // ext and allow_eof are ignored; only the next start tag name is checked.
    return strm.lookaheadStartElement(name);
  }

  public static Element_absoluteLocationPath parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    // The children are parsed from the stream in content order. The separator is required, and the
    // relative path is consumed only if its start tag comes next. The listener is handed down to
    // both.
    Element_separator elem_1_separator = Element_separator.parse(strm, ext, listener);
    Element_relativeLocationPath elem_1_relativeLocationPath = Element_relativeLocationPath.parseOptional(strm, ext, listener);
    // The end location is taken after the children and before the end tag.
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    Element_absoluteLocationPath result = new Element_absoluteLocationPath(elem_1_separator, elem_1_relativeLocationPath)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener sees this element only after its children have been parsed and its location
    // set.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // hasNext guards lookahead(0) against an exhausted iterator.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_absoluteLocationPath semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Advances only on a match; otherwise it throws and names the element found.
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_absoluteLocationPath)iterator.next();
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
    m.action(this);
  }

  public final Element_absoluteLocationPath checkRequiredAttrs()
  {
    // Nothing to check, since the element has no attributes.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // No attribute info is passed, since none are declared.
    return new TypedDTD.ElementInfo(name, Element_absoluteLocationPath.class);
  }
}
