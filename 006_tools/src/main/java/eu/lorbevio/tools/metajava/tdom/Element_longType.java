package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/***
 * Typed model of the empty element {@code longType}.
 */
@Undocumented
public class Element_longType
    extends Element_builtinType
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /***
   * The tag index of the represented element: {@value}.
   */
  public static final int TAG_INDEX = 229;

  /***
   * The XML tag name of the represented element: {@value}.
   */
  public static final String TAG_NAME = "longType";

  /***
   * The namespace URI of the represented element: {@value}.
   */
  public static final String namespaceURI = "";

  /***
   * The default prefix to be used for the namespace URI:  {@value}.
   */
  static final String prefix = "";

  /***
   * The local part of the name:  {@value}.
   */
  static final String localName = "";

  /***
   * The qualified name of the represented element.
   */
  public static final NamespaceName name =
      new NamespaceName(TAG_NAME);

  /***
   * Constructor for an empty element of this type.
   */
  public Element_longType()
  {
    // set() runs from the constructor, so an override in a subclass runs before that subclass's
    // own field initializers.
    super(name);

    // Semantikkonstruktor
    set();

  }

  /***
   * Create an instance from a W3C DOM element.
   *
   * @param domElement the DOM element to build from
   *
   * @throws TdomContentException
   * @see org.w3c.dom.Element
   */
  private Element_longType(org.w3c.dom.Element domElement, Extension extension,
      TypedNode.ParseListener<Element> pl)
      throws TdomContentException
  {
    // Unlike the other constructors, this one does not call set(). The element holds only what
    // super(domElement) builds.
    super(domElement);

  }

  /***
   * Parse-Wrapper
   */
  Element_longType(ContentMapping contentMapping, Extension extension,
      TypedNode.ParseListener<Element> pl)
      throws TdomContentException
  {
    this(extractElement(contentMapping), extension, pl);
  }

  /***
   * Create an instance from substantial content, which must be empty.
   *
   * @throws TdomContentException
   * @see #checkRequiredAttrs()
   */
  @SafeVarargs
  private Element_longType(TypedAttribute.__PreAtts preatts,
      TypedSubstantial<Extension>... substantial)
      throws TdomContentException
  {
    super(name);
    // Throws if any substantial content is passed, because the element must be empty. set() runs
    // only after this check passes.
    semiparseEmpty(substantial);

    // Semantikkonstruktor
    set();

  }

  /***
   * Semantic constructor, implemented by initializing mandatory subelement
   * containers with mandatory consistent instances. Meant to be overridden
   * by extending subclasses.
   */
  public void set()
  {}

  ///////////////////////////////////////////////////////////////////////////
  // Methoden zur Serialisierung
  ///////////////////////////////////////////////////////////////////////////

  // The element has no content to encode.
  @Override
  public final void encode(EncodingOutputStream eos, Extension extension)
      throws IOException
  {
  }

  ///////////////////////////////////////////////////////////////////////////
  // Methoden zur Deserialisierung
  ///////////////////////////////////////////////////////////////////////////

  /***
   * Decodes an instance; the element has no encoded content.
   */
  static Element_longType decode(DecodingInputStream dis, Extension extension)
      throws IOException, TdomContentException
  {
    // Reads nothing from the stream, to match encode writing nothing. If one of them changes, the
    // other must change with it.
    return new Element_longType();
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
  {

  }

  @Override
  public final int getTagIndex()
  {
    // lookahead and semiparse identify this type only by comparing this number (44). No other
    // element type may share it.
    return TAG_INDEX;
  }

  ///////////////////////////////////////////////////////////////////////////
  // parsing methods
  ///////////////////////////////////////////////////////////////////////////

  static Element_longType parse(org.w3c.dom.Element el, Extension extension,
      TypedNode.ParseListener<Element> pl)
      throws TdomContentException
  {
    return new Element_longType(el, extension, pl);
  }

  static Element_longType parse(ContentMapping cm, Extension extension,
      TypedNode.ParseListener<Element> pl)
      throws TdomContentException
  {
    return new Element_longType(cm, extension, pl);
  }

  static private TypedContent.ParsingConstructor<? extends Element_longType, Element, Extension, RuntimeException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_longType, Element, Extension, RuntimeException> getParseClosure()
  {
    // The lazy creation is unsynchronized, so concurrent first calls may each build a closure.
    // They behave the same, so whichever one is kept works.
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_longType, Element, Extension, RuntimeException>() {
            @Override
            public Element_longType newInstance(ContentMapping cm,
                Extension extension, TypedNode.ParseListener<Element> pl)
                throws TdomContentException
            {
              return Element_longType.parse(cm, extension, pl);
            }

            @Override
            public Element_longType newInstance(SAXEventStream ses,
                Extension extension, TypedNode.ParseListener<Element> pl)
                throws TdomXmlException, TdomContentException
            {
              return Element_longType.parse(ses, extension, pl);
            }
          };
    }
    return parseClosure;
  }

  static private TypedContent.DecodingConstructor<? extends Element_longType, Extension, RuntimeException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_longType, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_longType, Extension, RuntimeException>() {
            @Override
            public Element_longType newInstance(
                DecodingInputStream decodingInputStream, Extension extension)
                throws IOException, TdomContentException
            {
              return Element_longType.decode(decodingInputStream, extension);
            }
          };
    }
    return decodeClosure;
  }

  /***
   * Version of {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}
   * for (0..oo)-occurrence.
   *
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  static Element_longType[] parseStar(final SAXEventStream ses,
      Extension extension, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_longType> result =
        new ArrayList<>();
    // If no start tag of this element comes next, the result is an empty array.
    while (lookahead(ses, extension, false)) {
      result.add(parse(ses, extension, pl));
    }
    return result.toArray(new Element_longType[result.size()]);
  }

  /***
   * Version of {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}
   * for (1..oo)-occurrence.
   *
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  static Element_longType[] parsePlus(final SAXEventStream ses,
      Extension extension, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_longType> result =
        new ArrayList<>();
    // The first parse is unconditional, so at least one element is required. If the element is
    // absent, matchStartElement fails instead of an empty array being returned.
    do {
      result.add(parse(ses, extension, pl));
    } while (lookahead(ses, extension, false));
    return result.toArray(new Element_longType[result.size()]);
  }

  /***
   * Version of {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}
   * for (0..1)-occurrence; returns null if the element is absent.
   *
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  static Element_longType parseOptional(final SAXEventStream ses,
      Extension extension, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
    if (lookahead(ses, extension, false)) {
      return parse(ses, extension, pl);
    }
    return null;
  }

  /***
   * Lookahead, not ethereal: tests whether the next event is the start
   * tag of this element.
   */
  static boolean lookahead(final SAXEventStream ses, Extension extension,
      boolean lookaheadEthereals)
  {
    // Only the name of the next start tag is tested. The extension and lookaheadEthereals
    // arguments do not affect the result.
    if (ses.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  public static Element_longType parse(final SAXEventStream ses,
      Extension extension, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag is consumed, so the span runs from the opening tag to the closing tag. Any ethereals
    // found between the two tags are attached as preceding ethereals, and those after the end tag
    // as trailing ones. The listener is told only after both lists are attached.
    Location startLoc = ses.getLocation();
    matchStartElement(ses, name);
    List leading_ethereals =
        extractEthereals(ses);
    Location endLoc = ses.getLocation();
    matchEndElement(ses, name);
    // Built through the no-argument constructor so that set() runs on parsed instances too.
    Element_longType result =
        new Element_longType();
    result.setLocation(startLoc, endLoc);
    if (!leading_ethereals.isEmpty()) {
      result.getPrecedingEthereals().addAll(leading_ethereals);
    }
    List trailing_ethereals =
        extractEthereals(ses);
    if (!trailing_ethereals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(trailing_ethereals);
    }
    if (pl != null) {
      pl.element(result);
    }
    return result;
  }

  /***
   * Creates an instance from SAX attributes and substantial content, which
   * must be empty. The attributes may be null.
   *
   * @throws TdomContentException
   * @see #Element_longType()
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_longType(Attributes atts,
      TypedSubstantial<Extension>... substantial)
      throws TdomContentException
  {
    // Attributes are applied after the content check. Null attributes skip attribute
    // initialization entirely.
    this(TypedAttribute.__preAtts, substantial);
    if ((atts != null)) {
      initAttrsSafe(null, null, atts);
    }
  }

  /***
   * Creates an instance from substantial content, which must be empty.
   *
   * @throws TdomContentException
   * @see #Element_longType()
   */
  @SafeVarargs
  public Element_longType(TypedSubstantial<Extension>... substantial)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, substantial);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Semi-parse-Methoden
  ///////////////////////////////////////////////////////////////////////////

  /***
   * Get (0..oo)-&gt;* instances of this element type from the iterator.
   */
  static Element_longType[] semiparseStar(
      LookaheadIterator<? extends Element> ethereal_iterator)
      throws TdomContentException
  {
    ArrayList<Element_longType> result =
        new ArrayList<>();
    while (lookahead(ethereal_iterator, false)) {
      Element_longType next =
          semiparse(ethereal_iterator);
      result.add(next);
    }
    return result.toArray(new Element_longType[result.size()]);
  }

  /***
   * Get (1..oo)-&gt;+ instances of this element type from the iterator.
   */
  static Element_longType[] semiparsePlus(
      LookaheadIterator<? extends Element> ethereal_iterator)
      throws TdomContentException
  {
    ArrayList<Element_longType> result =
        new ArrayList<>();
    // Requires at least one matching element. An empty iterator throws TdomContentEndException
    // from semiparse.
    do {
      Element_longType next =
          semiparse(ethereal_iterator);
      result.add(next);
    } while (lookahead(ethereal_iterator, false));
    return result.toArray(new Element_longType[result.size()]);
  }

  /***
   * Get (0..1)-&gt;? instances of this element type from the iterator.
   */
  @Opt
  static Element_longType semiparseOptional(
      LookaheadIterator<? extends Element> ethereal_iterator)
      throws TdomContentException
  {
    if (lookahead(ethereal_iterator, false)) {
      return semiparse(ethereal_iterator);
    }
    return null;
  }

  /***
   * Tests whether the next element of the iterator is of this type.
   */
  static boolean lookahead(
      LookaheadIterator<? extends Element> ethereal_iterator,
      boolean lookaheadEthereals)
  {
    // hasNext is checked first so that lookahead(0) is never called on an exhausted iterator.
    if (ethereal_iterator.hasNext()) {
      boolean lookahead =
          (ethereal_iterator.lookahead(0).getTagIndex() == Element_longType.TAG_INDEX);
      if (lookahead) {
        return true;
      }
    }
    return false;
  }

  /***
   * Takes the next element of the iterator, which must be of this type.
   *
   * @throws TdomContentEndException if the iterator is exhausted
   * @throws TdomContentException if the next element is of another type
   */
  static Element_longType semiparse(
      LookaheadIterator<? extends Element> ethereal_iterator)
      throws TdomContentException
  {
    if (!ethereal_iterator.hasNext()) {
      {
        throw new TdomContentEndException(null);
      }
    }
    Element e = ethereal_iterator.lookahead(0);
    // The element is only peeked at, so on a mismatch the iterator is not advanced. The exception
    // carries the name of the unexpected element.
    if ((e.getTagIndex() == Element_longType.TAG_INDEX)) {
      // The cast relies on TAG_INDEX identifying this class.
      return (Element_longType) ethereal_iterator.next();
    }
    throw new TdomContentException(null, e.getName());
  }

  ///////////////////////////////////////////////////////////////////////////
  // Accept-Methode für Visitor
  ///////////////////////////////////////////////////////////////////////////
  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch: the visitor's overload for this type is chosen at compile time.
    visitor.visit(this);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Methoden für Pattern-Matching
  ///////////////////////////////////////////////////////////////////////////
  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Finale Methoden
  ///////////////////////////////////////////////////////////////////////////

  public final Element_longType checkRequiredAttrs()
  {
    // no required attributes
    return this;
  }

  /***
   * Returns a descriptor of the represented element.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Each call returns a new descriptor.
    return new TypedDTD.ElementInfo(name, Element_longType.class);
  }

}
