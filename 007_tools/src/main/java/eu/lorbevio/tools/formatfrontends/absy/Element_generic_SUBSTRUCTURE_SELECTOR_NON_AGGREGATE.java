/*
 * Parses, semiparses, decodes and describes an abstract element that is never built directly. Each
 * entry point tests the concrete alternatives supr, clss, clssUPCASE, instanceTest and t_pcdata in
 * that fixed order and delegates to the first that matches. The SAX-stream path calls each
 * alternative's lookahead before its parse, and the element-list path calls the iterator lookahead
 * before semiparse. DOM and content-mapping input go through parseAbstract with the shared
 * parseTable, and binary input is resolved by an id looked up in decodeTable. The parse and decode
 * closures are created on first use and cached in static fields, so code that takes a constructor
 * object can treat this abstract type like a concrete one.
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
 * Abstract element whose concrete forms are Element_supr, Element_clss, Element_clssUPCASE, Element_instanceTest, Element_t_pcdata; every
 * parse, semiparse and decode path hands the work to one of these.
 */
@User
public abstract class Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE extends Element_atom
  implements Visitable<Visitor>
{
  /**
   * Package-private constructors pass the tag name or DOM node up to Element_atom, so only
   * subclasses in this package can create instances.
   */
  Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE(NamespaceName name)
  {
    super(name);
  }

  Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE(org.w3c.dom.Element dom)
  {
    super(dom);
  }

  /**
   * Unwraps the element from the content mapping and lets parseAbstract pick the concrete class
   * from parseTable; the cast fails with ClassCastException if the table yields an element outside
   * this hierarchy.
   */
  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE) parseAbstract(DTD.dtd, ext, listener, parseTable, extractElement(mapping));
  }

  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE) parseAbstract(DTD.dtd, ext, listener, parseTable, dom);
  }

  /**
   * Null until getParseClosure first runs, then reused for every later call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE, Extension, TdomContentException> decodeClosure;

  /**
   * Returns one shared object whose two newInstance methods forward to the content-mapping and
   * SAX-stream parse methods. Code holding only the closure therefore still goes through this
   * class's alternative selection.
   */
  static TypedContent.ParsingConstructor<? extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE, Element, Extension, TDOMException>()
      {
        @Override
        public Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.parse(mapping, ext, listener);
        }

        @Override
        public Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Built and cached the same way as the parse closure, forwarding to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE, Extension, TdomContentException>()
      {
        @Override
        public Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Collects zero or more consecutive alternatives and stops at the first head that none accepts,
   * so it returns an empty array if nothing matches at the start.
   */
  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE> content = new ArrayList<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE[content.size()]);
  }

  /**
   * The first item is parsed without a lookahead check, so at least one is required; if the head
   * fits no alternative, parse throws.
   */
  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE> content = new ArrayList<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE[content.size()]);
  }

  /**
   * Returns null instead of throwing when the head matches no alternative.
   */
  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Element-list counterpart of parseStar; only semiparse advances the iterator.
   */
  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE> content = new ArrayList<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE[content.size()]);
  }

  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE> content = new ArrayList<Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE[content.size()]);
  }

  @Opt
  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Only inspects the stream and never advances it: the abstract tag name is checked first, then
   * each alternative in the order parse uses.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    if (strm.lookaheadStartElement("generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE"))
      return true;
    if (Element_supr.lookahead(strm, ext, false))
      return true;
    if (Element_clss.lookahead(strm, ext, false))
      return true;
    if (Element_clssUPCASE.lookahead(strm, ext, false))
      return true;
    if (Element_instanceTest.lookahead(strm, ext, false))
      return true;
    if (Element_t_pcdata.lookahead(strm, ext, false))
      return true;
    return false;
  }

  /**
   * Tries the alternatives in a fixed order and parses the first whose lookahead matches, then
   * hands the result, the stream and this abstract tag name to parseAndClose. When two
   * alternatives could accept the same head, the earlier one in this list wins.
   */
  public static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    boolean resolve = false;
    if (Element_supr.lookahead(strm, ext, false))
      return parseAndClose(Element_supr.parse(strm, ext, listener), strm, resolve, "generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE");
    if (Element_clss.lookahead(strm, ext, false))
      return parseAndClose(Element_clss.parse(strm, ext, listener), strm, resolve, "generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE");
    if (Element_clssUPCASE.lookahead(strm, ext, false))
      return parseAndClose(Element_clssUPCASE.parse(strm, ext, listener), strm, resolve, "generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE");
    if (Element_instanceTest.lookahead(strm, ext, false))
      return parseAndClose(Element_instanceTest.parse(strm, ext, listener), strm, resolve, "generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE");
    if (Element_t_pcdata.lookahead(strm, ext, false))
      return parseAndClose(Element_t_pcdata.parse(strm, ext, listener), strm, resolve, "generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE");
    // Reached when no alternative accepts the head; the stream's description of that head becomes
    // the message.
    throw new TDOMException(strm.headToString());
  }

  /**
   * Tests the already built element at the iterator's head against each alternative; there is no
   * check for the abstract name here.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    if (Element_supr.lookahead(iterator, false))
      return true;
    if (Element_clss.lookahead(iterator, false))
      return true;
    if (Element_clssUPCASE.lookahead(iterator, false))
      return true;
    if (Element_instanceTest.lookahead(iterator, false))
      return true;
    if (Element_t_pcdata.lookahead(iterator, false))
      return true;
    return false;
  }

  /**
   * Nothing is consumed while searching; the matching alternative's semiparse takes one element
   * off the iterator.
   */
  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (Element_supr.lookahead(iterator, false))
      return Element_supr.semiparse(iterator);
    if (Element_clss.lookahead(iterator, false))
      return Element_clss.semiparse(iterator);
    if (Element_clssUPCASE.lookahead(iterator, false))
      return Element_clssUPCASE.semiparse(iterator);
    if (Element_instanceTest.lookahead(iterator, false))
      return Element_instanceTest.semiparse(iterator);
    if (Element_t_pcdata.lookahead(iterator, false))
      return Element_t_pcdata.semiparse(iterator);
    // The message names the unexpected element, or says the content has ended.
    throw new TDOMException(iterator.hasNext()
                            ? iterator.lookahead(0).getName().toString()
                            : "(end of content)");
  }

  /**
   * Picks the visitor's overload for this abstract type at compile time.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  /**
   * Reads an integer id, looks up the matching constructor in decodeTable and lets it read the
   * rest, so the encoded form must start with that id.
   */
  static Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    int id = in.readInt(0);
    TypedContent.DecodingConstructor<?, Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE) constructor.newInstance(in, ext);
  }

  /**
   * Describes this abstract element by its class and the interface info of all five alternatives,
   * listed in the order lookahead tries them.
   */
  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    return new TypedDTD.AbstractElementInfo(
        null,
        Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.class,
        Element_supr.getInterfaceInfo(),
        Element_clss.getInterfaceInfo(),
        Element_clssUPCASE.getInterfaceInfo(),
        Element_instanceTest.getInterfaceInfo(),
        Element_t_pcdata.getInterfaceInfo());
  }
}
