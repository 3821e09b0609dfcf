/*
 * Parses, semiparses and decodes abstract relationalOp content by dispatching to one of four
 * comparison subtypes: Element_ltOp, Element_leqOp, Element_gtOp and Element_geqOp. Every parse
 * and semiparse path runs a lookahead that tries the subtypes in that fixed order and takes the
 * first match. The repetition helpers build on the same lookahead to gather zero or more, one or
 * more, or zero or one operators. Decoding reads an integer id and uses decodeTable to find the
 * concrete decoder. Lazily created closures expose the static parse and decode methods to generic
 * runtime code.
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
 * Abstract element whose concrete forms are Element_ltOp, Element_leqOp, Element_gtOp, Element_geqOp; every
 * parse, semiparse and decode path hands the work to one of these.
 */
@User
public abstract class Element_relationalOp extends Element
  implements Visitable<Visitor>
{
  Element_relationalOp(NamespaceName name)
  {
    super(name);
  }

  /**
   * Used by subclasses built from a DOM node; the DOM element is passed up to Element.
   */
  Element_relationalOp(org.w3c.dom.Element dom)
  {
    super(dom);
  }

  static Element_relationalOp parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // parseTable maps the single element taken from the mapping to one of the four concrete
    // parsers; any other result type would make this cast fail with ClassCastException.
    return (Element_relationalOp) parseAbstract(DTD.dtd, ext, listener, parseTable, extractElement(mapping));
  }

  static Element_relationalOp parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_relationalOp) parseAbstract(DTD.dtd, ext, listener, parseTable, dom);
  }

  /**
   * Null until getParseClosure first runs; after that the same closure object is returned each
   * time.
   */
  private static TypedContent.ParsingConstructor<? extends Element_relationalOp, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_relationalOp, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_relationalOp, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Both newInstance forms delegate to this class's static parse overloads, which contain the
      // subtype choice.
      parseClosure = new TypedContent.ParsingConstructor<Element_relationalOp, Element, Extension, TDOMException>()
      {
        @Override
        public Element_relationalOp newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_relationalOp.parse(mapping, ext, listener);
        }

        @Override
        public Element_relationalOp newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_relationalOp.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_relationalOp, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Wraps decode so generic code can read a relationalOp without knowing which of the four
      // operators the stream holds.
      decodeClosure = new TypedContent.DecodingConstructor<Element_relationalOp, Extension, TdomContentException>()
      {
        @Override
        public Element_relationalOp newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_relationalOp.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  static Element_relationalOp[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_relationalOp> content = new ArrayList<Element_relationalOp>();
    // An empty result is valid: if the head matches none of the four operators, no item is parsed
    // and a zero-length array comes back.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_relationalOp[content.size()]);
  }

  static Element_relationalOp[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_relationalOp> content = new ArrayList<Element_relationalOp>();
    // The first parse runs unconditionally, so at least one operator is required; a head that
    // matches none of them makes parse throw TDOMException.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_relationalOp[content.size()]);
  }

  static Element_relationalOp parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Yields null rather than an empty array when the head is not a relational operator.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_relationalOp[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_relationalOp> content = new ArrayList<Element_relationalOp>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_relationalOp[content.size()]);
  }

  static Element_relationalOp[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_relationalOp> content = new ArrayList<Element_relationalOp>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_relationalOp[content.size()]);
  }

  @Opt
  static Element_relationalOp semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Accepts an explicit relationalOp start tag, or the start of any of the four operator
    // elements, checked in order ltOp, leqOp, gtOp, geqOp.
    if (strm.lookaheadStartElement("relationalOp"))
      return true;
    if (Element_ltOp.lookahead(strm, ext, false))
      return true;
    if (Element_leqOp.lookahead(strm, ext, false))
      return true;
    if (Element_gtOp.lookahead(strm, ext, false))
      return true;
    if (Element_geqOp.lookahead(strm, ext, false))
      return true;
    return false;
  }

  public static Element_relationalOp parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Tries the operators in a fixed order and parses the first that matches. For a head of
    // <leqOp>, the ltOp test fails, the leqOp test passes, and the result of Element_leqOp.parse
    // is handed to parseAndClose with resolve false and the tag name relationalOp.
    boolean resolve = false;
    if (Element_ltOp.lookahead(strm, ext, false))
      return parseAndClose(Element_ltOp.parse(strm, ext, listener), strm, resolve, "relationalOp");
    if (Element_leqOp.lookahead(strm, ext, false))
      return parseAndClose(Element_leqOp.parse(strm, ext, listener), strm, resolve, "relationalOp");
    if (Element_gtOp.lookahead(strm, ext, false))
      return parseAndClose(Element_gtOp.parse(strm, ext, listener), strm, resolve, "relationalOp");
    if (Element_geqOp.lookahead(strm, ext, false))
      return parseAndClose(Element_geqOp.parse(strm, ext, listener), strm, resolve, "relationalOp");
    // Reached only when none of the four operators matches; the message is the stream head as
    // text.
    throw new TDOMException(strm.headToString());
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Checks only the four subtypes, not a relationalOp tag, since the iterator holds
    // already-built elements.
    if (Element_ltOp.lookahead(iterator, false))
      return true;
    if (Element_leqOp.lookahead(iterator, false))
      return true;
    if (Element_gtOp.lookahead(iterator, false))
      return true;
    if (Element_geqOp.lookahead(iterator, false))
      return true;
    return false;
  }

  static Element_relationalOp semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Same order as the SAX parse; a matching subtype's semiparse consumes exactly the element at
    // the head of the iterator.
    if (Element_ltOp.lookahead(iterator, false))
      return Element_ltOp.semiparse(iterator);
    if (Element_leqOp.lookahead(iterator, false))
      return Element_leqOp.semiparse(iterator);
    if (Element_gtOp.lookahead(iterator, false))
      return Element_gtOp.semiparse(iterator);
    if (Element_geqOp.lookahead(iterator, false))
      return Element_geqOp.semiparse(iterator);
    // The message gives the name of the element that matched no operator, or reads (end of
    // content) when nothing is left.
    throw new TDOMException(iterator.hasNext()
                            ? iterator.lookahead(0).getName().toString()
                            : "(end of content)");
  }

  @Override
  public void host(Visitor v)
  {
    // Calls the visitor's overload for Element_relationalOp, the static type of this.
    v.visit(this);
  }

  static Element_relationalOp decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // The integer read first picks the decoder from decodeTable; that constructor reads the rest
    // of the operator, and its result is cast back to relationalOp.
    int id = in.readInt(0);
    TypedContent.DecodingConstructor<?, Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_relationalOp) constructor.newInstance(in, ext);
  }

  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // Creates new info on each call, with a null first argument and the interface info of the four
    // operators, in the same order used by lookahead.
    return new TypedDTD.AbstractElementInfo(
        null,
        Element_relationalOp.class,
        Element_ltOp.getInterfaceInfo(),
        Element_leqOp.getInterfaceInfo(),
        Element_gtOp.getInterfaceInfo(),
        Element_geqOp.getInterfaceInfo());
  }
}
