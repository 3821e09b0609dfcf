package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract union of the attribute and child abbreviated specifiers. Every parse and decode entry
 * point dispatches to one of these two subclasses.
 */
public abstract class Element_abbreviatedAxisSpecifier extends Element_axisSpecifier
                                                       implements Visitable<Visitor>
{
  Element_abbreviatedAxisSpecifier(final NamespaceName name) {
    super(name);
  }

  Element_abbreviatedAxisSpecifier(final org.w3c.dom.Element source) {
    super(source);
  }




//- **********************************************************************
//-
//- converting DOM to DTD-Element (type-safe):
//-
//- **********************************************************************

  static Element_abbreviatedAxisSpecifier parse(final ContentMapping contentMapping, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Dispatch goes through the shared abstract parser and parseTable. The cast depends on that
    // table yielding only subtypes of this class.
    return (Element_abbreviatedAxisSpecifier) parseAbstract(DTD.dtd, extension, parseListener, parseTable, extractElement(contentMapping));
  }

  static Element_abbreviatedAxisSpecifier parse(final org.w3c.dom.Element elm, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return (Element_abbreviatedAxisSpecifier) parseAbstract(DTD.dtd, extension, parseListener, parseTable, elm);
  }

  /**
   * Lazily cached without synchronization, like the subclasses' closures. Building it twice is
   * harmless.
   */
  private static TypedContent.ParsingConstructor<? extends Element_abbreviatedAxisSpecifier, Element, Extension, TDOMException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_abbreviatedAxisSpecifier, Element, Extension, TDOMException> getParseClosure() {
    if(parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_abbreviatedAxisSpecifier, Element, Extension, TDOMException>() {

      @Override
      public Element_abbreviatedAxisSpecifier newInstance(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return Element_abbreviatedAxisSpecifier.parse(contentMapping, extension, parseListener);
      }

      @Override
      public Element_abbreviatedAxisSpecifier newInstance(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return Element_abbreviatedAxisSpecifier.parse(in, extension, parseListener);
      }

    };
    return parseClosure;
  }
  private static TypedContent.DecodingConstructor<? extends Element_abbreviatedAxisSpecifier, Extension, TdomContentException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_abbreviatedAxisSpecifier, Extension, TdomContentException> getDecodeClosure() {
    if(decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_abbreviatedAxisSpecifier, Extension, TdomContentException>() {

      @Override
      public Element_abbreviatedAxisSpecifier newInstance(DecodingInputStream in, Extension extension) throws IOException, TdomContentException {
        return Element_abbreviatedAxisSpecifier.decode(in, extension);
      }

    };
    return decodeClosure;
  }

  /**
   * Parsing a sequence of zero-or-more elements of the type
   *   <pre>{@code <abbreviatedAxisSpecifier>}</pre> or some of its derivatives.
   *   Using method {@link #lookahead(SAXEventStream, Extension, boolean)} as a lookahead.
   * @param in The input stream.
   * @return The parsed elements as a variable length array.
   */
  static Element_abbreviatedAxisSpecifier[]
  parseStar(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Repeats while the attribute or child variant is next. The result may mix both subtypes in
    // input order.
    final List<Element_abbreviatedAxisSpecifier> result = new ArrayList<> ();
    while (lookahead(in, extension, false)) {
      result.add(parse(in, extension, parseListener));
    }
    return result.toArray(new Element_abbreviatedAxisSpecifier[result.size()]);
  }

  /**
   * Parsing a sequence of one-or-more elements of the type
   *   <pre>{@code <abbreviatedAxisSpecifier>}</pre> or some of its derivatives.
   *   Using method {@link #lookahead(SAXEventStream, Extension, boolean)} as a lookahead.
   * @param in The input stream.
   * @return The parsed elements as a variable length array.
   */
  static Element_abbreviatedAxisSpecifier[]
  parsePlus(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    final List<Element_abbreviatedAxisSpecifier> result = new ArrayList<> ();
    // At least one element is required. If the head fits neither variant, parse throws a
    // RuntimeException.
    do {
      result.add(parse(in, extension, parseListener));
    } while (lookahead(in, extension, false));
    return result.toArray(new Element_abbreviatedAxisSpecifier[result.size()]);
  }


  /**
   * Parsing an optional element of the type
   *   <pre>{@code <abbreviatedAxisSpecifier>}</pre> or some of its derivatives.
   *   Using method {@link #lookahead(SAXEventStream, Extension, boolean)} as a lookahead.
   * @param in The input stream.
   * @return The parsed element, or {@code null} if no such element found.
   */
  static Element_abbreviatedAxisSpecifier
  parseOptional(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    if (lookahead(in, extension, false)) {
      return parse(in, extension, parseListener);
    } else {
      return null;
    }
  }

  /**
   * Checks for an element of the type
   *   <pre>{@code <abbreviatedAxisSpecifier>}</pre> or some of its derivatives
   *   in the input stream, but does <em>not</em> consume anything from it.
   * @param in The input stream to be looked at.
   * @return {@code true} if the mandatory parts of a matching
   *   element could be found (i.e., its initial tag),
   *   regardless of whether the remaining content matches the DTD.
   */
  static boolean lookahead(final SAXEventStream in, final Extension/*NOT USED*/ extension, final boolean PREDICATE) {
    // lookahead for a single element:
    if (in.lookaheadStartElement("abbreviatedAxisSpecifier")) {
      return true;
    }
    // The order of the checks only matters for ties. Each subtype checks its own distinct name, so
    // at most one matches.
    if (Element_abbreviatedAttributeSpecifier.lookahead(in, extension, false)) {
      return true;
    }
    if (Element_abbreviatedChildSpecifier.lookahead(in, extension, false)) {
      return true;
    }
    return false;
  }

//-
//-
//- **********************************************************************

  /*
   * Switching on the complex type of the element.
   */
  public static Element_abbreviatedAxisSpecifier parse(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {

  // Passed to parseAndClose. With false, no debug output is requested.
  final boolean DEBUG = false;

    // The attribute variant is tried first. parseAndClose receives the abstract tag name along
    // with the parsed subelement.
    if (Element_abbreviatedAttributeSpecifier.lookahead(in, extension, false)) return parseAndClose(Element_abbreviatedAttributeSpecifier.parse(in, extension, parseListener), in, DEBUG, "abbreviatedAxisSpecifier");
    if (Element_abbreviatedChildSpecifier.lookahead(in, extension, false)) return parseAndClose(Element_abbreviatedChildSpecifier.parse(in, extension, parseListener), in, DEBUG, "abbreviatedAxisSpecifier");
    // Unchecked failure carrying the stream head, not a TdomContentException. Callers that catch
    // only the declared exceptions will not see it.
    throw new RuntimeException(in.headToString());
  }

  /**
   * Parsing a sequence of zero-or-more elements of the type
   *   <pre>{@code <abbreviatedAxisSpecifier>}</pre> or some of its derivatives.
   *   Using method {@link #lookahead(LookaheadIterator, boolean)} as a lookahead.
   * @param in The input stream that is already tokenized.
   * @return The parsed elements as a variable length array.
   */
  static Element_abbreviatedAxisSpecifier[]
  semiparseStar(final LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    final List<Element_abbreviatedAxisSpecifier> result = new ArrayList<> ();
    while (lookahead(in, false)) {
      result.add(Element_abbreviatedAxisSpecifier.semiparse(in));
    }
    return result.toArray(new Element_abbreviatedAxisSpecifier[result.size()]);
  }

  /**
   * Parsing a sequence of one-or-more elements of the type
   *   <pre>{@code <abbreviatedAxisSpecifier>}</pre> or some of its derivatives.
   *   Using method {@link #lookahead(LookaheadIterator, boolean)} as a lookahead.
   * @param in The input stream that is already tokenized.
   * @return The parsed elements as a variable length array.
   */
  static Element_abbreviatedAxisSpecifier[]
  semiparsePlus(final LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    final List<Element_abbreviatedAxisSpecifier> result = new ArrayList<> ();
    do {
      result.add(Element_abbreviatedAxisSpecifier.semiparse(in));;
    } while (lookahead(in, false));
    return result.toArray(new Element_abbreviatedAxisSpecifier[result.size()]);
  }

  /**
   * Parsing an optional element of the type
   *   <pre>{@code <abbreviatedAxisSpecifier>}</pre> or some of its derivatives.
   *   Using method {@link #lookahead(LookaheadIterator, boolean)} as a lookahead.
   * @param in The input stream that is already tokenized.
   * @return The parsed element, or {@code null} if no such element found.
   */
  @Opt
  static Element_abbreviatedAxisSpecifier
  semiparseOptional(final LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    if (lookahead(in, false)) {
      return Element_abbreviatedAxisSpecifier.semiparse(in);
    } else {
      return null;
    }
  }

  /**
   * Checks for an element of the type
   *   <pre>{@code <abbreviatedAxisSpecifier>}</pre> or some of its derivatives
   *   in the input stream, but does <em>not</em> consume anything from it.
   * @param in The input stream to be looked at.
   * @return {@code true} if the mandatory parts of a matching
   *   element could be found (i.e., its initial tag),
   *   regardless of whether the remaining content matches the DTD.
   */
  static boolean lookahead(final LookaheadIterator<? extends Element> in, final boolean PREDICATE) {
    // lookahead for a single element:
    if (Element_abbreviatedAttributeSpecifier.lookahead(in, false)) {
      return true;
    }
    if (Element_abbreviatedChildSpecifier.lookahead(in, false)) {
      return true;
    }
    return false;
  }

  /**
   * Parsing an element of the type
   *   <pre>{@code <abbreviatedAxisSpecifier>}</pre> or some of its derivatives,
   *   or throwing an exception if the head of {@code in}
   *   is not of this (polymorphic) type.
   *   Using method {@link #lookahead(LookaheadIterator, boolean)}.
   * @param in The input stream that is already tokenized.
   * @return The parsed element.
   */
  static Element_abbreviatedAxisSpecifier
  semiparse(final LookaheadIterator<? extends Element> in) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // lookahead for a single element:
    if (Element_abbreviatedAttributeSpecifier.lookahead(in, false)) {
      return Element_abbreviatedAttributeSpecifier.semiparse(in);
    }
    if (Element_abbreviatedChildSpecifier.lookahead(in, false)) {
      return Element_abbreviatedChildSpecifier.semiparse(in);
    }
    // Reached only when the head matches neither subtype. It throws unchecked with that element's
    // name. On exhausted input lookahead(0) is called without a hasNext check.
    throw new RuntimeException(in.lookahead(0).getName().toString());
  }



  @Override
  public void host(final Visitor v) {
    v.visit(this);
  }


  static Element_abbreviatedAxisSpecifier decode(final DecodingInputStream in, final Extension extension)
    throws
      IOException,
      TdomContentException
  {
    // The stream is expected to start with the concrete subtype's tag index, for example 11 for
    // the attribute variant, which selects the decoder in decodeTable.
    final int tagIndex = in.readInt(0);
    // An index with no entry in decodeTable fails at get or newInstance, not with a content
    // exception.
    return (Element_abbreviatedAxisSpecifier) decodeTable.get(tagIndex).newInstance(in, extension);
  }

  @Undocumented
  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // Lists both concrete subtypes so that type information for the abstract element covers every
    // shape it can take.
    return new TypedDTD.AbstractElementInfo(null, Element_abbreviatedAxisSpecifier.class,
                                            Element_abbreviatedAttributeSpecifier.getInterfaceInfo(),
                                            Element_abbreviatedChildSpecifier.getInterfaceInfo()
                                           );
  }
}
