/*
 * Models an abstract element realised by one of two alternatives, ncname or star. It builds that
 * element from a ContentMapping or DOM element through parseTable, from SAX events, from an
 * iterator of existing elements, or from a binary stream through decodeTable. The stream and
 * iterator paths ask ncname first and star second and delegate to whichever accepts the head, so
 * that concrete class consumes the input. Lazily cached closures wrap parse and decode as
 * constructor objects.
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

public abstract class Element_namePart extends Element implements
        Visitable<Visitor>
{
  Element_namePart(NamespaceName name)
  {
    super(name);
  }


  Element_namePart(org.w3c.dom.Element domElement)
  {
    super(domElement);
  }


  /**
   * extractElement pulls the element out of the mapping before parseAbstract selects the subclass
   * from parseTable. The downcast throws ClassCastException if the chosen class is not an
   * Element_namePart.
   */
  static Element_namePart parse(ContentMapping mapping,
      Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return (Element_namePart) parseAbstract(DTD.dtd,
        extension,
        listener,
        parseTable,
        extractElement(mapping));
  }


  /**
   * Same dispatch as the mapping overload, but the caller supplies the DOM element directly.
   */
  static Element_namePart parse(org.w3c.dom.Element domElement,
      Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return (Element_namePart) parseAbstract(DTD.dtd,
        extension,
        listener,
        parseTable,
        domElement);
  }

  private static TypedContent.ParsingConstructor< ? extends Element_namePart,Element,Extension, TDOMException> parseClosure;


  /**
   * The anonymous adapter is built once and reused. Its ContentMapping and SAXEventStream variants
   * call back into this class's matching static parse.
   */
  static TypedContent.ParsingConstructor< ? extends Element_namePart,Element,Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_namePart,Element,Extension, TDOMException>()
      {
        /** {@inheritDoc} */
        @Override
        public Element_namePart newInstance(ContentMapping mapping,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          return parse(mapping, ext, listener);
        }


        /** {@inheritDoc} */
        @Override
        public Element_namePart newInstance(SAXEventStream eventStream,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException
        {
          return parse(eventStream, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor< ? extends Element_namePart,Extension, TdomContentException> decodeClosure;


  /**
   * Returns a cached adapter whose only method calls decode, so the type id read there still picks
   * the concrete class.
   */
  static TypedContent.DecodingConstructor< ? extends Element_namePart,Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_namePart,Extension, TdomContentException>()
      {
        /** {@inheritDoc} */
        @Override
        public Element_namePart newInstance(DecodingInputStream binaryStream,
            Extension ext) throws IOException, TdomContentException
        {
          return decode(binaryStream, ext);
        }
      };
    }
    return decodeClosure;
  }


  /**
   * Loops while either alternative accepts the head, so zero matches yields an empty array.
   */
  static Element_namePart[] parseStar(SAXEventStream eventStream,
      Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_namePart> collector = new ArrayList<Element_namePart>();
    while (lookahead(eventStream, extension, false))
    {
      collector.add(parse(eventStream, extension, listener));
    }
    Element_namePart[] result = new Element_namePart[collector.size()];
    return (Element_namePart[]) collector.toArray(result);
  }


  /**
   * Parses before testing, so input with no leading ncname or star fails inside parse rather than
   * returning an empty array.
   */
  static Element_namePart[] parsePlus(SAXEventStream eventStream,
      Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    ArrayList<Element_namePart> collector = new ArrayList<Element_namePart>();
    do
    {
      collector.add(parse(eventStream, extension, listener));
    }
    while (lookahead(eventStream, extension, false));
    Element_namePart[] result = new Element_namePart[collector.size()];
    return (Element_namePart[]) collector.toArray(result);
  }


  /**
   * null signals that neither alternative matched.
   */
  static Element_namePart parseOptional(SAXEventStream eventStream,
      Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    if (lookahead(eventStream, extension, false))
      return parse(eventStream, extension, listener);
    else
      return null;
  }


  /**
   * A start element literally named namePart also counts as a match here, in addition to the two
   * alternatives.
   */
  static boolean lookahead(SAXEventStream eventStream,
      Extension extension, boolean strict)
  {
    if (eventStream.lookaheadStartElement("namePart"))
      return true;
    if (Element_ncname.lookahead(eventStream, extension, false))
      return true;
    if (Element_star.lookahead(eventStream, extension, false))
      return true;
    return false;
  }


  @SuppressWarnings("unchecked")
  public static Element_namePart parse(
      SAXEventStream eventStream, Extension extension,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // ncname is tried before star, so a head both accept becomes an ncname. The parsed child, the
    // false resolve flag and the name namePart all go to parseAndClose.
    boolean resolve = false;
    if (Element_ncname.lookahead(eventStream, extension, false))
    {
      return parseAndClose(Element_ncname.parse(eventStream,
          extension,
          listener), eventStream, resolve, "namePart");
    }
    if (Element_star.lookahead(eventStream, extension, false))
    {
      return parseAndClose(Element_star.parse(eventStream,
          extension,
          listener), eventStream, resolve, "namePart");
    }
    // The exception text is the stream's rendering of the unmatched head.
    throw new TDOMException(eventStream.headToString());
  }


  /**
   * Iterator counterpart of parseStar, consuming elements that are already built.
   */
  static Element_namePart[] semiparseStar(
      LookaheadIterator< ? extends Element> rawIterator)
      throws TDOMException
  {
    ArrayList<Element_namePart> collector = new ArrayList<Element_namePart>();
    while (lookahead(rawIterator, false))
    {
      collector.add(semiparse(rawIterator));
    }
    Element_namePart[] result = new Element_namePart[collector.size()];
    return (Element_namePart[]) collector.toArray(result);
  }


  /**
   * At least one element is mandatory, enforced by semiparse throwing on a mismatch.
   */
  static Element_namePart[] semiparsePlus(
      LookaheadIterator< ? extends Element> rawIterator)
      throws TDOMException
  {
    ArrayList<Element_namePart> collector = new ArrayList<Element_namePart>();
    do
    {
      collector.add(semiparse(rawIterator));
    }
    while (lookahead(rawIterator, false));
    Element_namePart[] result = new Element_namePart[collector.size()];
    return (Element_namePart[]) collector.toArray(result);
  }


  @Opt
  static Element_namePart semiparseOptional(
      LookaheadIterator< ? extends Element> rawIterator)
      throws TDOMException
  {
    if (lookahead(rawIterator, false))
      return semiparse(rawIterator);
    else
      return null;
  }


  /**
   * Only the two alternatives are tested; no namePart-named element is recognised on this path.
   */
  static boolean lookahead(
      LookaheadIterator< ? extends Element> rawIterator, boolean strict)
  {
    if (Element_ncname.lookahead(rawIterator, false))
      return true;
    if (Element_star.lookahead(rawIterator, false))
      return true;
    return false;
  }


  /**
   * Returns whatever ncname or star semiparse produces, preferring ncname. If neither matches, the
   * exception carries the head element's name.
   */
  static Element_namePart semiparse(
      LookaheadIterator< ? extends Element> rawIterator)
      throws TDOMException
  {
    if (Element_ncname.lookahead(rawIterator, false))
    {
      return Element_ncname.semiparse(rawIterator);
    }
    if (Element_star.lookahead(rawIterator, false))
    {
      return Element_star.semiparse(rawIterator);
    }
    throw new TDOMException(rawIterator.lookahead(0).getName().toString());
  }


  /**
   * The visit overload selected is the one for Element_namePart.
   */
  public void host(Visitor v)
  {
    v.visit(this);
  }


  /**
   * The leading int picks a registered constructor from decodeTable, which reads the remaining
   * input. The cast fails if that constructor builds something other than an Element_namePart.
   */
  static Element_namePart decode(DecodingInputStream binaryStream,
      Extension ext) throws IOException, TdomContentException
  {
    int id = binaryStream.readInt(0);
    TypedContent.DecodingConstructor<?,Extension, TdomContentException> constructor = decodeTable.get(id);
    return (Element_namePart) constructor.newInstance(binaryStream, ext);
  }

  /**
   * A fresh descriptor per call: a null uri, this class, then ncname's and star's descriptors.
   */
  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    return new TypedDTD.AbstractElementInfo(
    /* uri: */null,
        Element_namePart.class,
        Element_ncname.getInterfaceInfo(),
        Element_star.getInterfaceInfo());
  }
}
