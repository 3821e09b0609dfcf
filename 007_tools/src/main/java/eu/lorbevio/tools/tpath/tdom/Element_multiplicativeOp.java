/*
 * Models an abstract element whose concrete form is one of three alternatives (multOp, modOp or
 * divOp). It builds that element from four sources: a ContentMapping or DOM element through
 * parseTable, a SAX event stream, an iterator of already-built elements, or a binary stream
 * through decodeTable. The stream and iterator paths test the alternatives in one fixed order and
 * hand off to the first whose lookahead matches, so the chosen subclass consumes the input. Lazily
 * cached closures expose parse and decode as constructor objects other code can hold.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

public abstract class Element_multiplicativeOp extends Element implements
        Visitable<Visitor>
{
  Element_multiplicativeOp(NamespaceName name)
  {
    super(name);
  }


  Element_multiplicativeOp(org.w3c.dom.Element domElement)
  {
    super(domElement);
  }


  /**
   * extractElement pulls the element out of the mapping, and parseAbstract selects the concrete
   * class from parseTable. The downcast throws ClassCastException if the result is not an
   * Element_multiplicativeOp.
   */
  static Element_multiplicativeOp parse(ContentMapping mapping,
      Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return (Element_multiplicativeOp) parseAbstract(DTD.dtd,
        extension,
        listener,
        parseTable,
        extractElement(mapping));
  }


  /**
   * Same path as the mapping overload, starting from a DOM element the caller already holds.
   */
  static Element_multiplicativeOp parse(org.w3c.dom.Element domElement,
      Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return (Element_multiplicativeOp) parseAbstract(DTD.dtd,
        extension,
        listener,
        parseTable,
        domElement);
  }

  private static TypedContent.ParsingConstructor< ? extends Element_multiplicativeOp,Element,Extension, TDOMException> parseClosure;


  /**
   * Creates the adapter on the first call and returns that same object afterwards. Its two
   * newInstance methods forward to the static mapping and event-stream parse overloads, which then
   * pick the concrete alternative.
   */
  static TypedContent.ParsingConstructor< ? extends Element_multiplicativeOp,Element,Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_multiplicativeOp,Element,Extension, TDOMException>()
      {
        /** {@inheritDoc} */
        @Override
        public Element_multiplicativeOp newInstance(ContentMapping mapping,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          return parse(mapping, ext, listener);
        }


        /** {@inheritDoc} */
        @Override
        public Element_multiplicativeOp newInstance(
            SAXEventStream eventStream, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return parse(eventStream, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor< ? extends Element_multiplicativeOp,Extension, TdomContentException> decodeClosure;


  /**
   * Cached adapter whose only method calls decode, so a holder of it reads the type id and
   * dispatches exactly as a direct decode call would.
   */
  static TypedContent.DecodingConstructor< ? extends Element_multiplicativeOp,Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_multiplicativeOp,Extension, TdomContentException>()
      {
        /** {@inheritDoc} */
        @Override
        public Element_multiplicativeOp newInstance(
            DecodingInputStream binaryStream, Extension ext)
            throws IOException, TdomContentException
        {
          return decode(binaryStream, ext);
        }
      };
    }
    return decodeClosure;
  }


  /**
   * Collects zero or more consecutive alternatives and stops at the first head none accepts. It
   * returns an empty array, not null, when the very first head fails.
   */
  static Element_multiplicativeOp[] parseStar(
      SAXEventStream eventStream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    ArrayList<Element_multiplicativeOp> collector = new ArrayList<Element_multiplicativeOp>();
    while (lookahead(eventStream, extension, false))
    {
      collector.add(parse(eventStream, extension, listener));
    }
    Element_multiplicativeOp[] result = new Element_multiplicativeOp[collector.size()];
    return (Element_multiplicativeOp[]) collector.toArray(result);
  }


  /**
   * The do-while parses before testing, so at least one item is required and a non-matching first
   * head raises TDOMException from parse. Further items are taken while lookahead still matches.
   */
  static Element_multiplicativeOp[] parsePlus(
      SAXEventStream eventStream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    ArrayList<Element_multiplicativeOp> collector = new ArrayList<Element_multiplicativeOp>();
    do
    {
      collector.add(parse(eventStream, extension, listener));
    }
    while (lookahead(eventStream, extension, false));
    Element_multiplicativeOp[] result = new Element_multiplicativeOp[collector.size()];
    return (Element_multiplicativeOp[]) collector.toArray(result);
  }


  /**
   * Returns null instead of throwing when no alternative accepts the head.
   */
  static Element_multiplicativeOp parseOptional(
      SAXEventStream eventStream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(eventStream, extension, false))
      return parse(eventStream, extension, listener);
    else
      return null;
  }


  /**
   * Matches a start element literally named multiplicativeOp or any head an alternative accepts.
   * The alternatives are queried non-strictly in the order multOp, modOp, divOp.
   */
  static boolean lookahead(SAXEventStream eventStream,
      Extension extension, boolean strict)
  {
    if (eventStream.lookaheadStartElement("multiplicativeOp"))
      return true;
    if (Element_multOp.lookahead(eventStream, extension, false))
      return true;
    if (Element_modOp.lookahead(eventStream, extension, false))
      return true;
    if (Element_divOp.lookahead(eventStream, extension, false))
      return true;
    return false;
  }


  @SuppressWarnings("unchecked")
  public static Element_multiplicativeOp parse(
      SAXEventStream eventStream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    boolean resolve = false;
    // The first alternative whose lookahead matches wins, so reordering these checks changes which
    // subclass claims a head two of them accept. parseAndClose receives the parsed child, the
    // false resolve flag and the name multiplicativeOp.
    if (Element_multOp.lookahead(eventStream, extension, false))
    {
      return parseAndClose(Element_multOp.parse(eventStream,
          extension,
          listener), eventStream, resolve, "multiplicativeOp");
    }
    if (Element_modOp.lookahead(eventStream, extension, false))
    {
      return parseAndClose(Element_modOp.parse(eventStream,
          extension,
          listener), eventStream, resolve, "multiplicativeOp");
    }
    if (Element_divOp.lookahead(eventStream, extension, false))
    {
      return parseAndClose(Element_divOp.parse(eventStream,
          extension,
          listener), eventStream, resolve, "multiplicativeOp");
    }
    // Reached when no alternative matches; the message is the stream's rendering of its current
    // head.
    throw new TDOMException(eventStream.headToString());
  }


  /**
   * Iterator counterpart of parseStar, consuming elements that already exist instead of SAX
   * events.
   */
  static Element_multiplicativeOp[] semiparseStar(
      LookaheadIterator< ? extends Element> rawIterator)
      throws TDOMException
  {
    ArrayList<Element_multiplicativeOp> collector = new ArrayList<Element_multiplicativeOp>();
    while (lookahead(rawIterator, false))
    {
      collector.add(semiparse(rawIterator));
    }
    Element_multiplicativeOp[] result = new Element_multiplicativeOp[collector.size()];
    return (Element_multiplicativeOp[]) collector.toArray(result);
  }


  /**
   * At least one element is mandatory, because semiparse throws on an unmatched first element.
   */
  static Element_multiplicativeOp[] semiparsePlus(
      LookaheadIterator< ? extends Element> rawIterator)
      throws TDOMException
  {
    ArrayList<Element_multiplicativeOp> collector = new ArrayList<Element_multiplicativeOp>();
    do
    {
      collector.add(semiparse(rawIterator));
    }
    while (lookahead(rawIterator, false));
    Element_multiplicativeOp[] result = new Element_multiplicativeOp[collector.size()];
    return (Element_multiplicativeOp[]) collector.toArray(result);
  }


  @Opt
  static Element_multiplicativeOp semiparseOptional(
      LookaheadIterator< ? extends Element> rawIterator)
      throws TDOMException
  {
    if (lookahead(rawIterator, false))
      return semiparse(rawIterator);
    else
      return null;
  }


  /**
   * Unlike the event-stream lookahead, this tests only the three alternatives, with no check for
   * an element named multiplicativeOp.
   */
  static boolean lookahead(
      LookaheadIterator< ? extends Element> rawIterator, boolean strict)
  {
    if (Element_multOp.lookahead(rawIterator, false))
      return true;
    if (Element_modOp.lookahead(rawIterator, false))
      return true;
    if (Element_divOp.lookahead(rawIterator, false))
      return true;
    return false;
  }


  /**
   * Delegates to the first alternative that accepts the head, in the same order as parse.
   * Otherwise it throws with the name of the element at lookahead position 0.
   */
  static Element_multiplicativeOp semiparse(
      LookaheadIterator< ? extends Element> rawIterator)
      throws TDOMException
  {
    if (Element_multOp.lookahead(rawIterator, false))
    {
      return Element_multOp.semiparse(rawIterator);
    }
    if (Element_modOp.lookahead(rawIterator, false))
    {
      return Element_modOp.semiparse(rawIterator);
    }
    if (Element_divOp.lookahead(rawIterator, false))
    {
      return Element_divOp.semiparse(rawIterator);
    }
    throw new TDOMException(rawIterator.lookahead(0).getName().toString());
  }


  /**
   * Double dispatch: the visit overload is the one for the static type Element_multiplicativeOp.
   */
  public void host(Visitor v)
  {
    v.visit(this);
  }


  /**
   * Reads an int type id first, then lets the constructor registered for it in decodeTable read
   * the rest. An id that maps to another element class makes the cast throw ClassCastException.
   */
  static Element_multiplicativeOp decode(
      DecodingInputStream binaryStream, Extension ext)
      throws IOException, TdomContentException
  {
    int id = binaryStream.readInt(0);
    TypedContent.DecodingConstructor<?,Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_multiplicativeOp) constructor.newInstance(binaryStream, ext);
  }

  /**
   * Builds a new descriptor on each call: a null namespace uri, this class, then the three
   * alternatives' descriptors in the order the parsers test them.
   */
  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    return new TypedDTD.AbstractElementInfo(
    /* uri: */null,
        Element_multiplicativeOp.class,
        Element_multOp.getInterfaceInfo(),
        Element_modOp.getInterfaceInfo(),
        Element_divOp.getInterfaceInfo());
  }
}
