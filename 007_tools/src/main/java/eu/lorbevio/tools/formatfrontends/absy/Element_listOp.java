/*
 * Dispatches parsing, semiparsing and decoding for an abstract operator element that only ever
 * exists as beneathOp, besideOp, lineOp, blockOp or appendOp. The stream and list paths probe
 * these alternatives in that order with their lookahead methods and hand over to the first that
 * fits. DOM and content-mapping input go through parseAbstract with the shared parseTable, and
 * binary input is resolved by an id looked up in decodeTable. Cached closures expose these static
 * entry points as constructor objects, and the star, plus and optional helpers build repetition on
 * top of lookahead.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
 * Abstract element whose concrete forms are Element_beneathOp, Element_besideOp, Element_lineOp, Element_blockOp, Element_appendOp; every
 * parse, semiparse and decode path hands the work to one of these.
 */
@User
public abstract class Element_listOp extends Element_fold
  implements Visitable<Visitor>
{
  /**
   * Reachable only from subclasses in this package; the tag name or DOM node goes up to
   * Element_fold.
   */
  Element_listOp(NamespaceName name)
  {
    super(name);
  }

  Element_listOp(org.w3c.dom.Element dom)
  {
    super(dom);
  }

  /**
   * parseAbstract chooses the concrete class from parseTable; the cast fails with
   * ClassCastException if the table yields an element outside this hierarchy.
   */
  static Element_listOp parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_listOp) parseAbstract(DTD.dtd, ext, listener, parseTable, extractElement(mapping));
  }

  static Element_listOp parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_listOp) parseAbstract(DTD.dtd, ext, listener, parseTable, dom);
  }

  /**
   * Null until getParseClosure first runs.
   */
  private static TypedContent.ParsingConstructor<? extends Element_listOp, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_listOp, Extension, TdomContentException> decodeClosure;

  /**
   * Caches one object on first use; both of its newInstance methods forward to the matching static
   * parse.
   */
  static TypedContent.ParsingConstructor<? extends Element_listOp, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_listOp, Element, Extension, TDOMException>()
      {
        @Override
        public Element_listOp newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_listOp.parse(mapping, ext, listener);
        }

        @Override
        public Element_listOp newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_listOp.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_listOp, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_listOp, Extension, TdomContentException>()
      {
        @Override
        public Element_listOp newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_listOp.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Loops while some alternative accepts the head, so it can return an empty array.
   */
  static Element_listOp[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_listOp> content = new ArrayList<Element_listOp>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_listOp[content.size()]);
  }

  /**
   * Always parses once before checking; the stream must begin with an accepted operator or parse
   * throws.
   */
  static Element_listOp[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_listOp> content = new ArrayList<Element_listOp>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_listOp[content.size()]);
  }

  /**
   * Returns null rather than throwing when nothing matches.
   */
  static Element_listOp parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * List counterparts of the stream loops; only semiparse advances the iterator.
   */
  static Element_listOp[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_listOp> content = new ArrayList<Element_listOp>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_listOp[content.size()]);
  }

  static Element_listOp[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_listOp> content = new ArrayList<Element_listOp>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_listOp[content.size()]);
  }

  @Opt
  static Element_listOp semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Inspects without consuming: the abstract name listOp is checked first, then the alternatives
   * in the order parse uses.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    if (strm.lookaheadStartElement("listOp"))
      return true;
    if (Element_beneathOp.lookahead(strm, ext, false))
      return true;
    if (Element_besideOp.lookahead(strm, ext, false))
      return true;
    if (Element_lineOp.lookahead(strm, ext, false))
      return true;
    if (Element_blockOp.lookahead(strm, ext, false))
      return true;
    if (Element_appendOp.lookahead(strm, ext, false))
      return true;
    return false;
  }

  /**
   * First match wins. If the head is lineOp, the beneathOp and besideOp checks fail, lineOp parses
   * the element, and parseAndClose receives it with the name listOp.
   */
  public static Element_listOp parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    boolean resolve = false;
    if (Element_beneathOp.lookahead(strm, ext, false))
      return parseAndClose(Element_beneathOp.parse(strm, ext, listener), strm, resolve, "listOp");
    if (Element_besideOp.lookahead(strm, ext, false))
      return parseAndClose(Element_besideOp.parse(strm, ext, listener), strm, resolve, "listOp");
    if (Element_lineOp.lookahead(strm, ext, false))
      return parseAndClose(Element_lineOp.parse(strm, ext, listener), strm, resolve, "listOp");
    if (Element_blockOp.lookahead(strm, ext, false))
      return parseAndClose(Element_blockOp.parse(strm, ext, listener), strm, resolve, "listOp");
    if (Element_appendOp.lookahead(strm, ext, false))
      return parseAndClose(Element_appendOp.parse(strm, ext, listener), strm, resolve, "listOp");
    // No alternative fits the head; the stream's description of it becomes the message.
    throw new TDOMException(strm.headToString());
  }

  /**
   * Works on built elements, so only the alternatives' lookahead methods are consulted.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    if (Element_beneathOp.lookahead(iterator, false))
      return true;
    if (Element_besideOp.lookahead(iterator, false))
      return true;
    if (Element_lineOp.lookahead(iterator, false))
      return true;
    if (Element_blockOp.lookahead(iterator, false))
      return true;
    if (Element_appendOp.lookahead(iterator, false))
      return true;
    return false;
  }

  /**
   * The iterator is not advanced until a match is found; the matching alternative then consumes
   * one element.
   */
  static Element_listOp semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (Element_beneathOp.lookahead(iterator, false))
      return Element_beneathOp.semiparse(iterator);
    if (Element_besideOp.lookahead(iterator, false))
      return Element_besideOp.semiparse(iterator);
    if (Element_lineOp.lookahead(iterator, false))
      return Element_lineOp.semiparse(iterator);
    if (Element_blockOp.lookahead(iterator, false))
      return Element_blockOp.semiparse(iterator);
    if (Element_appendOp.lookahead(iterator, false))
      return Element_appendOp.semiparse(iterator);
    // Reports the found element's name or the end of content.
    throw new TDOMException(iterator.hasNext()
                            ? iterator.lookahead(0).getName().toString()
                            : "(end of content)");
  }

  /**
   * Picks the visitor's overload for this abstract type.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  /**
   * The leading integer selects the concrete decoder from decodeTable, which then reads the rest
   * of the element.
   */
  static Element_listOp decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    int id = in.readInt(0);
    TypedContent.DecodingConstructor<?, Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_listOp) constructor.newInstance(in, ext);
  }

  /**
   * Lists the five alternatives in the order lookahead tries them.
   */
  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    return new TypedDTD.AbstractElementInfo(
        null,
        Element_listOp.class,
        Element_beneathOp.getInterfaceInfo(),
        Element_besideOp.getInterfaceInfo(),
        Element_lineOp.getInterfaceInfo(),
        Element_blockOp.getInterfaceInfo(),
        Element_appendOp.getInterfaceInfo());
  }
}
