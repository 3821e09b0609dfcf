/*
 * Groups the two concrete additive operator elements, plusOp and minusOp, behind one abstract
 * type, so callers can read either form from a SAX event stream, from already built elements, from
 * a DOM node or content mapping, or from an encoded stream. Each entry point checks what comes
 * next, picks the concrete class that matches, and hands construction to it. The two lookahead
 * methods drive the star, plus and optional helpers. The two cached closures let generic content
 * code call parse or decode without naming this class.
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
 * Abstract element whose concrete forms are Element_plusOp, Element_minusOp; every
 * parse, semiparse and decode path hands the work to one of these.
 */
@User
public abstract class Element_additiveOp extends Element
  implements Visitable<Visitor>
{
  Element_additiveOp(NamespaceName name)
  {
    super(name);
  }

  Element_additiveOp(org.w3c.dom.Element dom)
  {
    super(dom);
  }

  static Element_additiveOp parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The mapping is first reduced to its DOM element, so this overload and the DOM one below
    // share the same parseTable dispatch in parseAbstract.
    return (Element_additiveOp) parseAbstract(DTD.dtd, ext, listener, parseTable, extractElement(mapping));
  }

  static Element_additiveOp parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_additiveOp) parseAbstract(DTD.dtd, ext, listener, parseTable, dom);
  }

  /**
   * Created lazily by getParseClosure and reused for every later call; decodeClosure below follows
   * the same pattern.
   */
  private static TypedContent.ParsingConstructor<? extends Element_additiveOp, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_additiveOp, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_additiveOp, Element, Extension, TDOMException> getParseClosure()
  {
    // The adapter is built on the first request only, and later requests return that same
    // instance.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_additiveOp, Element, Extension, TDOMException>()
      {
        @Override
        public Element_additiveOp newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_additiveOp.parse(mapping, ext, listener);
        }

        @Override
        public Element_additiveOp newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          // The SAX overload resolves to the public parse below, which picks plusOp or minusOp
          // from the next start element.
          return Element_additiveOp.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_additiveOp, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_additiveOp, Extension, TdomContentException>()
      {
        @Override
        public Element_additiveOp newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_additiveOp.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Collects zero or more consecutive operators and returns an empty array, not null, when the
   * stream does not start with one.
   */
  static Element_additiveOp[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_additiveOp> content = new ArrayList<Element_additiveOp>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_additiveOp[content.size()]);
  }

  static Element_additiveOp[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_additiveOp> content = new ArrayList<Element_additiveOp>();
    // The first operator is parsed without a lookahead check, so at least one is required; with
    // none present, parse throws its TDOMException.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_additiveOp[content.size()]);
  }

  /**
   * Returns null instead of throwing when the next event is not an additive operator.
   */
  static Element_additiveOp parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Consumes elements that are already built from the iterator instead of reading SAX events.
   */
  static Element_additiveOp[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_additiveOp> content = new ArrayList<Element_additiveOp>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_additiveOp[content.size()]);
  }

  static Element_additiveOp[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_additiveOp> content = new ArrayList<Element_additiveOp>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_additiveOp[content.size()]);
  }

  @Opt
  static Element_additiveOp semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * True when the next start element is named additiveOp itself or when either concrete form
   * recognises what comes next.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    if (strm.lookaheadStartElement("additiveOp"))
      return true;
    if (Element_plusOp.lookahead(strm, ext, false))
      return true;
    if (Element_minusOp.lookahead(strm, ext, false))
      return true;
    return false;
  }

  public static Element_additiveOp parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // resolve stays false on both branches and is passed to parseAndClose with the concrete result
    // and the name additiveOp; plusOp is tested before minusOp.
    boolean resolve = false;
    if (Element_plusOp.lookahead(strm, ext, false))
      return parseAndClose(Element_plusOp.parse(strm, ext, listener), strm, resolve, "additiveOp");
    if (Element_minusOp.lookahead(strm, ext, false))
      return parseAndClose(Element_minusOp.parse(strm, ext, listener), strm, resolve, "additiveOp");
    // Reached only when neither concrete form matches; the message is the stream's own description
    // of its head, showing what was found instead.
    throw new TDOMException(strm.headToString());
  }

  /**
   * Same dispatch as the SAX version, but each concrete class tests the next built element.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    if (Element_plusOp.lookahead(iterator, false))
      return true;
    if (Element_minusOp.lookahead(iterator, false))
      return true;
    return false;
  }

  static Element_additiveOp semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (Element_plusOp.lookahead(iterator, false))
      return Element_plusOp.semiparse(iterator);
    if (Element_minusOp.lookahead(iterator, false))
      return Element_minusOp.semiparse(iterator);
    // On an exhausted iterator the message is "(end of content)", otherwise the name of the
    // unmatched element, which stays in place because only lookahead touched it.
    throw new TDOMException(iterator.hasNext()
                            ? iterator.lookahead(0).getName().toString()
                            : "(end of content)");
  }

  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  static Element_additiveOp decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // The leading integer selects the concrete decoder from decodeTable, so the encoded form must
    // carry the matching id; the result is cast back to this type.
    int id = in.readInt(0);
    TypedContent.DecodingConstructor<?, Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_additiveOp) constructor.newInstance(in, ext);
  }

  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // Lists the info of both concrete forms, so the abstract element reports each element it can
    // stand for.
    return new TypedDTD.AbstractElementInfo(
        null,
        Element_additiveOp.class,
        Element_plusOp.getInterfaceInfo(),
        Element_minusOp.getInterfaceInfo());
  }
}
