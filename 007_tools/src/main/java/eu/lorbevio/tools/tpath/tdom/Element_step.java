/*
 * Parses, semiparses and decodes abstract step content by handing the work to Element_explicitStep
 * or Element_abbreviatedStep. On both SAX streams and element iterators, lookahead tries
 * explicitStep first and abbreviatedStep second, and the first match wins. The star, plus and
 * optional helpers repeat that lookahead to collect a sequence or an optional step. Decoding reads
 * an integer id and looks up the concrete decoder in decodeTable. Closures created on first use
 * let generic runtime code call the static parse and decode methods.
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
 * Abstract element whose concrete forms are Element_explicitStep, Element_abbreviatedStep; every
 * parse, semiparse and decode path hands the work to one of these.
 */
@User
public abstract class Element_step extends Element
  implements Visitable<Visitor>
{
  Element_step(NamespaceName name)
  {
    super(name);
  }

  /**
   * Used by subclasses built from a DOM node; the DOM element is passed up to Element.
   */
  Element_step(org.w3c.dom.Element dom)
  {
    super(dom);
  }

  static Element_step parse(ContentMapping mapping, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // parseTable chooses the concrete step parser for the one element taken from the mapping; a
    // result that is not a step would make this cast throw ClassCastException.
    return (Element_step) parseAbstract(DTD.dtd, ext, listener, parseTable, extractElement(mapping));
  }

  static Element_step parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return (Element_step) parseAbstract(DTD.dtd, ext, listener, parseTable, dom);
  }

  /**
   * Starts as null; getParseClosure fills it on first use and keeps returning that instance.
   */
  private static TypedContent.ParsingConstructor<? extends Element_step, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_step, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_step, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Both newInstance forms call back into this class's static parse overloads, which decide
      // between the two step forms.
      parseClosure = new TypedContent.ParsingConstructor<Element_step, Element, Extension, TDOMException>()
      {
        @Override
        public Element_step newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_step.parse(mapping, ext, listener);
        }

        @Override
        public Element_step newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_step.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_step, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Wraps decode so callers can read a step without knowing whether it is explicit or
      // abbreviated.
      decodeClosure = new TypedContent.DecodingConstructor<Element_step, Extension, TdomContentException>()
      {
        @Override
        public Element_step newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_step.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  static Element_step[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_step> content = new ArrayList<Element_step>();
    // If the head is not a step, the loop body never runs and an empty array is returned.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_step[content.size()]);
  }

  static Element_step[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_step> content = new ArrayList<Element_step>();
    // Parses first and tests afterwards, so one step is required; a head that is neither step form
    // makes parse throw TDOMException.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_step[content.size()]);
  }

  static Element_step parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Yields null when no step starts at the head.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_step[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_step> content = new ArrayList<Element_step>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_step[content.size()]);
  }

  static Element_step[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_step> content = new ArrayList<Element_step>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_step[content.size()]);
  }

  @Opt
  static Element_step semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Accepts an explicit step start tag as well as the start of either step form.
    if (strm.lookaheadStartElement("step"))
      return true;
    if (Element_explicitStep.lookahead(strm, ext, false))
      return true;
    if (Element_abbreviatedStep.lookahead(strm, ext, false))
      return true;
    return false;
  }

  public static Element_step parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    boolean resolve = false;
    // explicitStep is tested before abbreviatedStep, so a head both accept is parsed as explicit;
    // the result goes to parseAndClose with resolve false and the tag name step.
    if (Element_explicitStep.lookahead(strm, ext, false))
      return parseAndClose(Element_explicitStep.parse(strm, ext, listener), strm, resolve, "step");
    if (Element_abbreviatedStep.lookahead(strm, ext, false))
      return parseAndClose(Element_abbreviatedStep.parse(strm, ext, listener), strm, resolve, "step");
    // Reached only when neither step form matches; the message is the stream head as text.
    throw new TDOMException(strm.headToString());
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Checks only the two concrete forms, since the iterator holds already-built elements rather
    // than a step tag.
    if (Element_explicitStep.lookahead(iterator, false))
      return true;
    if (Element_abbreviatedStep.lookahead(iterator, false))
      return true;
    return false;
  }

  static Element_step semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Same order as the SAX parse; the chosen form's semiparse consumes the element at the head.
    if (Element_explicitStep.lookahead(iterator, false))
      return Element_explicitStep.semiparse(iterator);
    if (Element_abbreviatedStep.lookahead(iterator, false))
      return Element_abbreviatedStep.semiparse(iterator);
    // The message names the unmatched element, or reads (end of content) when the iterator is
    // exhausted.
    throw new TDOMException(iterator.hasNext()
                            ? iterator.lookahead(0).getName().toString()
                            : "(end of content)");
  }

  @Override
  public void host(Visitor v)
  {
    // Calls the visitor's overload for Element_step, the static type of this.
    v.visit(this);
  }

  static Element_step decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // The leading integer keys decodeTable to the concrete decoder, which reads the remaining
    // data; the result is cast back to step.
    int id = in.readInt(0);
    TypedContent.DecodingConstructor<?, Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_step) constructor.newInstance(in, ext);
  }

  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // Creates new info on each call, with a null first argument and the two step forms as
    // alternatives.
    return new TypedDTD.AbstractElementInfo(
        null,
        Element_step.class,
        Element_explicitStep.getInterfaceInfo(),
        Element_abbreviatedStep.getInterfaceInfo());
  }
}
