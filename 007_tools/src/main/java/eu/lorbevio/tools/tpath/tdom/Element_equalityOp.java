/*
 * Abstract base for equality operators whose parsing and decoding all dispatch to Element_eqOp or
 * Element_neqOp. DOM input is resolved through parseAbstract with DTD.dtd and parseTable. Binary
 * input is resolved by reading an integer id and looking it up in decodeTable. The SAX and
 * iterator paths try eqOp first and then neqOp, returning the first form whose lookahead matches.
 * The star, plus and optional helpers repeat this one-element dispatch the way concrete elements
 * do.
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
 * Abstract element whose concrete forms are Element_eqOp, Element_neqOp; every
 * parse, semiparse and decode path hands the work to one of these.
 */
@User
public abstract class Element_equalityOp extends Element
  implements Visitable<Visitor>
{
  /**
   * Used by subclass constructors to set the element name.
   */
  Element_equalityOp(NamespaceName name)
  {
    super(name);
  }

  Element_equalityOp(org.w3c.dom.Element dom)
  {
    super(dom);
  }

  static Element_equalityOp parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // parseAbstract picks the concrete subclass from parseTable; the cast relies on that table
    // mapping only to equality operators.
    return (Element_equalityOp) parseAbstract(DTD.dtd, ext, listener, parseTable, extractElement(mapping));
  }

  static Element_equalityOp parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_equalityOp) parseAbstract(DTD.dtd, ext, listener, parseTable, dom);
  }

  /**
   * Filled on the first call to its getter and reused afterwards; the closures delegate to the
   * dispatching parse and decode methods below.
   */
  private static TypedContent.ParsingConstructor<? extends Element_equalityOp, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_equalityOp, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_equalityOp, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_equalityOp, Element, Extension, TDOMException>()
      {
        @Override
        public Element_equalityOp newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_equalityOp.parse(mapping, ext, listener);
        }

        @Override
        public Element_equalityOp newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_equalityOp.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_equalityOp, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_equalityOp, Extension, TdomContentException>()
      {
        @Override
        public Element_equalityOp newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_equalityOp.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Each loop turn needs eqOp or neqOp to be next, so mixed sequences of both forms are collected
   * in stream order; none yields an empty array.
   */
  static Element_equalityOp[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_equalityOp> content = new ArrayList<Element_equalityOp>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_equalityOp[content.size()]);
  }

  /**
   * The first operator is parsed without lookahead, so a missing one is reported by parse through
   * its headToString message.
   */
  static Element_equalityOp[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_equalityOp> content = new ArrayList<Element_equalityOp>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_equalityOp[content.size()]);
  }

  static Element_equalityOp parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_equalityOp[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_equalityOp> content = new ArrayList<Element_equalityOp>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_equalityOp[content.size()]);
  }

  static Element_equalityOp[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_equalityOp> content = new ArrayList<Element_equalityOp>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_equalityOp[content.size()]);
  }

  @Opt
  static Element_equalityOp semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Also accepts a start tag named equalityOp itself, in addition to the two concrete forms;
   * allow_eof is not consulted.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    if (strm.lookaheadStartElement("equalityOp"))
      return true;
    if (Element_eqOp.lookahead(strm, ext, false))
      return true;
    if (Element_neqOp.lookahead(strm, ext, false))
      return true;
    return false;
  }

  /**
   * The order of tests decides precedence if a tag satisfied both lookaheads. The concrete result
   * is wrapped by parseAndClose with resolve false and the abstract name.
   */
  public static Element_equalityOp parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    boolean resolve = false;
    if (Element_eqOp.lookahead(strm, ext, false))
      return parseAndClose(Element_eqOp.parse(strm, ext, listener), strm, resolve, "equalityOp");
    if (Element_neqOp.lookahead(strm, ext, false))
      return parseAndClose(Element_neqOp.parse(strm, ext, listener), strm, resolve, "equalityOp");
    // The exception text is the stream's description of its next event.
    throw new TDOMException(strm.headToString());
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Only the two concrete forms are accepted here; there is no case for an abstract equalityOp
    // element or for allow_eof.
    if (Element_eqOp.lookahead(iterator, false))
      return true;
    if (Element_neqOp.lookahead(iterator, false))
      return true;
    return false;
  }

  static Element_equalityOp semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (Element_eqOp.lookahead(iterator, false))
      return Element_eqOp.semiparse(iterator);
    if (Element_neqOp.lookahead(iterator, false))
      return Element_neqOp.semiparse(iterator);
    // The message names the first unconsumed element, or "(end of content)" when the iterator is
    // exhausted; nothing is consumed on failure.
    throw new TDOMException(iterator.hasNext()
                            ? iterator.lookahead(0).getName().toString()
                            : "(end of content)");
  }

  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  static Element_equalityOp decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // The integer read first chooses the concrete class, so encoding must write a matching id
    // before the subclass content.
    int id = in.readInt(0);
    // The constructor from decodeTable is called directly, with no check for a missing entry.
    TypedContent.DecodingConstructor<?, Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_equalityOp) constructor.newInstance(in, ext);
  }

  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // Lists both concrete forms with their own descriptors; the first argument is null.
    return new TypedDTD.AbstractElementInfo(
        null,
        Element_equalityOp.class,
        Element_eqOp.getInterfaceInfo(),
        Element_neqOp.getInterfaceInfo());
  }
}
