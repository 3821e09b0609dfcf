/*
 * Parses, semiparses and decodes abstract pathExpr content by handing each request to
 * Element_locationPath or Element_filterExpr, so every result is an instance of one of those two
 * subtypes. Lookahead on a SAX stream or an element iterator picks the subtype, trying
 * locationPath before filterExpr. The star, plus and optional helpers repeat that lookahead to
 * collect zero or more, one or more, or zero or one items. Decoding reads an integer id and lets
 * decodeTable choose the concrete decoder. The lazily built closures wrap the static parse and
 * decode methods so generic runtime code can call them.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * Abstract element whose concrete forms are Element_locationPath, Element_filterExpr; every
 * parse, semiparse and decode path hands the work to one of these.
 */
@User
public abstract class Element_pathExpr extends Element
  implements Visitable<Visitor>
{
  Element_pathExpr(NamespaceName name)
  {
    super(name);
  }

  /**
   * Used by subclasses built from a DOM node; the DOM element is passed up to Element.
   */
  Element_pathExpr(org.w3c.dom.Element dom)
  {
    super(dom);
  }

  static Element_pathExpr parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // parseTable resolves the concrete subtype from the single element taken out of the mapping; a
    // result of any other type would make this cast throw ClassCastException.
    return (Element_pathExpr) parseAbstract(DTD.dtd, ext, listener, parseTable, extractElement(mapping));
  }

  static Element_pathExpr parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_pathExpr) parseAbstract(DTD.dtd, ext, listener, parseTable, dom);
  }

  /**
   * Null until the first call to getParseClosure, which creates it and then returns the same
   * object on every later call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_pathExpr, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_pathExpr, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_pathExpr, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Both newInstance forms route back to this class's static parse overloads, so the subtype
      // choice stays in one place.
      parseClosure = new TypedContent.ParsingConstructor<Element_pathExpr, Element, Extension, TDOMException>()
      {
        @Override
        public Element_pathExpr newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_pathExpr.parse(mapping, ext, listener);
        }

        @Override
        public Element_pathExpr newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_pathExpr.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_pathExpr, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Wraps decode so generic code can read a pathExpr without knowing which subtype the stream
      // holds.
      decodeClosure = new TypedContent.DecodingConstructor<Element_pathExpr, Extension, TdomContentException>()
      {
        @Override
        public Element_pathExpr newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_pathExpr.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  static Element_pathExpr[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_pathExpr> content = new ArrayList<Element_pathExpr>();
    // Zero items is allowed: if the head matches neither subtype the loop never runs and an empty
    // array is returned.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_pathExpr[content.size()]);
  }

  static Element_pathExpr[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_pathExpr> content = new ArrayList<Element_pathExpr>();
    // Parses before testing, so one item is required; a head that matches neither subtype makes
    // parse throw TDOMException.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_pathExpr[content.size()]);
  }

  static Element_pathExpr parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Yields null rather than an empty array when nothing at the head matches.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_pathExpr[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_pathExpr> content = new ArrayList<Element_pathExpr>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_pathExpr[content.size()]);
  }

  static Element_pathExpr[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_pathExpr> content = new ArrayList<Element_pathExpr>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_pathExpr[content.size()]);
  }

  @Opt
  static Element_pathExpr semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Accepts an explicit pathExpr start tag as well as the start of either subtype.
    if (strm.lookaheadStartElement("pathExpr"))
      return true;
    if (Element_locationPath.lookahead(strm, ext, false))
      return true;
    if (Element_filterExpr.lookahead(strm, ext, false))
      return true;
    return false;
  }

  public static Element_pathExpr parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Order matters: locationPath is tested first, so a head both subtypes accept is parsed as
    // locationPath. The subtype result is passed to parseAndClose with resolve false and the tag
    // name pathExpr.
    boolean resolve = false;
    if (Element_locationPath.lookahead(strm, ext, false))
      return parseAndClose(Element_locationPath.parse(strm, ext, listener), strm, resolve, "pathExpr");
    if (Element_filterExpr.lookahead(strm, ext, false))
      return parseAndClose(Element_filterExpr.parse(strm, ext, listener), strm, resolve, "pathExpr");
    // Reached only when neither subtype matches; the message is the stream head rendered as text.
    throw new TDOMException(strm.headToString());
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Unlike the SAX form, this one tests only the two subtypes, because the iterator holds
    // already-built elements rather than tags.
    if (Element_locationPath.lookahead(iterator, false))
      return true;
    if (Element_filterExpr.lookahead(iterator, false))
      return true;
    return false;
  }

  static Element_pathExpr semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // On a match the subtype's semiparse consumes the element from the iterator; the same order as
    // parse, locationPath first, decides ties.
    if (Element_locationPath.lookahead(iterator, false))
      return Element_locationPath.semiparse(iterator);
    if (Element_filterExpr.lookahead(iterator, false))
      return Element_filterExpr.semiparse(iterator);
    // The message names the unexpected element, or reads (end of content) when the iterator is
    // empty.
    throw new TDOMException(iterator.hasNext()
                            ? iterator.lookahead(0).getName().toString()
                            : "(end of content)");
  }

  @Override
  public void host(Visitor v)
  {
    // Calls the visitor's overload for Element_pathExpr, the static type of this.
    v.visit(this);
  }

  static Element_pathExpr decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // The leading integer selects the decoder: decodeTable maps it to the concrete constructor,
    // which reads the rest of the element, and the result is cast back to pathExpr.
    int id = in.readInt(0);
    TypedContent.DecodingConstructor<?, Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_pathExpr) constructor.newInstance(in, ext);
  }

  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // Builds new info on each call, with a null first argument and the interface info of both
    // subtypes as the alternatives.
    return new TypedDTD.AbstractElementInfo(
        null,
        Element_pathExpr.class,
        Element_locationPath.getInterfaceInfo(),
        Element_filterExpr.getInterfaceInfo());
  }
}
