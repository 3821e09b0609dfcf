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
 * Typed model of the empty element {@code ltRelOp}.
 */
@Undocumented
public class Element_ltRelOp
    extends Element_relOp
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /***
   * The tag index of the represented element: {@value}.
   */
  public static final int TAG_INDEX = 125;

  /***
   * The XML tag name of the represented element: {@value}.
   */
  public static final String TAG_NAME = "ltRelOp";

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
  public Element_ltRelOp()
  {
    // set() is called from the constructor, so an overriding set() runs before the subclass's
    // field initializers.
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
  private Element_ltRelOp(org.w3c.dom.Element domElement, Extension extension,
      TypedNode.ParseListener<Element> pl)
      throws TdomContentException
  {
    // This path does not call set(). Content comes only from super(domElement).
    super(domElement);

  }

  /***
   * Parse-Wrapper
   */
  Element_ltRelOp(ContentMapping contentMapping, Extension extension,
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
  private Element_ltRelOp(TypedAttribute.__PreAtts preatts,
      TypedSubstantial<Extension>... substantial)
      throws TdomContentException
  {
    super(name);
    // Rejects any substantial content, since this element must be empty. set() is reached only if
    // this check passes.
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
  static Element_ltRelOp decode(DecodingInputStream dis, Extension extension)
      throws IOException, TdomContentException
  {
    // No bytes are consumed, matching encode, which writes none. The two must stay in step.
    return new Element_ltRelOp();
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
  {

  }

  @Override
  public final int getTagIndex()
  {
    // Type tests in lookahead and semiparse compare only this index (125). It must differ from
    // every other element type's index.
    return TAG_INDEX;
  }

  ///////////////////////////////////////////////////////////////////////////
  // parsing methods
  ///////////////////////////////////////////////////////////////////////////

  static Element_ltRelOp parse(org.w3c.dom.Element el,
      Extension extension, TypedNode.ParseListener<Element> pl)
      throws TdomContentException
  {
    return new Element_ltRelOp(el, extension, pl);
  }

  static Element_ltRelOp parse(ContentMapping cm, Extension extension,
      TypedNode.ParseListener<Element> pl)
      throws TdomContentException
  {
    return new Element_ltRelOp(cm, extension, pl);
  }

  static private TypedContent.ParsingConstructor<? extends Element_ltRelOp, Element, Extension, RuntimeException> parseClosure = null;

  static TypedContent.ParsingConstructor<? extends Element_ltRelOp, Element, Extension, RuntimeException> getParseClosure()
  {
    // Not synchronized: two threads calling at the same time may each create a closure. Both are
    // equivalent.
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_ltRelOp, Element, Extension, RuntimeException>() {
            @Override
            public Element_ltRelOp newInstance(ContentMapping cm,
                Extension extension, TypedNode.ParseListener<Element> pl)
                throws TdomContentException
            {
              return Element_ltRelOp.parse(cm, extension, pl);
            }

            @Override
            public Element_ltRelOp newInstance(SAXEventStream ses,
                Extension extension, TypedNode.ParseListener<Element> pl)
                throws TdomXmlException, TdomContentException
            {
              return Element_ltRelOp.parse(ses, extension, pl);
            }
          };
    }
    return parseClosure;
  }

  static private TypedContent.DecodingConstructor<? extends Element_ltRelOp, Extension, RuntimeException> decodeClosure = null;

  static TypedContent.DecodingConstructor<? extends Element_ltRelOp, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_ltRelOp, Extension, RuntimeException>() {
            @Override
            public Element_ltRelOp newInstance(
                DecodingInputStream decodingInputStream, Extension extension)
                throws IOException, TdomContentException
            {
              return Element_ltRelOp.decode(decodingInputStream, extension);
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
  static Element_ltRelOp[] parseStar(final SAXEventStream ses,
      Extension extension, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_ltRelOp> result =
        new ArrayList<>();
    // Returns an empty array when the next event is not this element's start tag.
    while (lookahead(ses, extension, false)) {
      result.add(parse(ses, extension, pl));
    }
    return result.toArray(new Element_ltRelOp[result.size()]);
  }

  /***
   * Version of {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}
   * for (1..oo)-occurrence.
   *
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  static Element_ltRelOp[] parsePlus(final SAXEventStream ses,
      Extension extension, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_ltRelOp> result =
        new ArrayList<>();
    // The do-while parses once before any lookahead, so a missing element makes matchStartElement
    // fail rather than return an empty array.
    do {
      result.add(parse(ses, extension, pl));
    } while (lookahead(ses, extension, false));
    return result.toArray(new Element_ltRelOp[result.size()]);
  }

  /***
   * Version of {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)}
   * for (0..1)-occurrence; returns null if the element is absent.
   *
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  static Element_ltRelOp parseOptional(final SAXEventStream ses,
      Extension extension, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
    // Returns null rather than throwing when the element is absent.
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
    // Decides on the next start tag's name alone. Neither the extension nor lookaheadEthereals is
    // consulted.
    if (ses.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  public static Element_ltRelOp parse(final SAXEventStream ses,
      Extension extension, TypedNode.ParseListener<Element> pl)
      throws TdomXmlException, TdomContentException
  {
    // The start location is recorded before the start tag is matched and the end location before
    // the end tag is matched. Ethereals inside the empty element become preceding ethereals of the
    // result, and those after the end tag become trailing ones. The listener sees the result only
    // after both lists are attached.
    Location startLoc = ses.getLocation();
    matchStartElement(ses, name);
    List leading_ethereals =
        extractEthereals(ses);
    Location endLoc = ses.getLocation();
    matchEndElement(ses, name);
    // The no-argument constructor is used so that set() also runs for parsed instances.
    Element_ltRelOp result =
        new Element_ltRelOp();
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
   * @see #Element_ltRelOp()
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_ltRelOp(Attributes atts,
      TypedSubstantial<Extension>... substantial)
      throws TdomContentException
  {
    // The content check runs first, then attributes are set. A null atts leaves attributes
    // uninitialized.
    this(TypedAttribute.__preAtts, substantial);
    if ((atts != null)) {
      initAttrsSafe(null, null, atts);
    }
  }

  /***
   * Creates an instance from substantial content, which must be empty.
   *
   * @throws TdomContentException
   * @see #Element_ltRelOp()
   */
  @SafeVarargs
  public Element_ltRelOp(TypedSubstantial<Extension>... substantial)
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
  static Element_ltRelOp[] semiparseStar(
      LookaheadIterator<? extends Element> ethereal_iterator)
      throws TdomContentException
  {
    ArrayList<Element_ltRelOp> result =
        new ArrayList<>();
    while (lookahead(ethereal_iterator, false)) {
      Element_ltRelOp next =
          semiparse(ethereal_iterator);
      result.add(next);
    }
    return result.toArray(new Element_ltRelOp[result.size()]);
  }

  /***
   * Get (1..oo)-&gt;+ instances of this element type from the iterator.
   */
  static Element_ltRelOp[] semiparsePlus(
      LookaheadIterator<? extends Element> ethereal_iterator)
      throws TdomContentException
  {
    ArrayList<Element_ltRelOp> result =
        new ArrayList<>();
    // At least one element is taken. An exhausted iterator makes semiparse throw
    // TdomContentEndException.
    do {
      Element_ltRelOp next =
          semiparse(ethereal_iterator);
      result.add(next);
    } while (lookahead(ethereal_iterator, false));
    return result.toArray(new Element_ltRelOp[result.size()]);
  }

  /***
   * Get (0..1)-&gt;? instances of this element type from the iterator.
   */
  @Opt
  static Element_ltRelOp semiparseOptional(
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
    // lookahead(0) is reached only when an element remains.
    if (ethereal_iterator.hasNext()) {
      boolean lookahead =
          (ethereal_iterator.lookahead(0).getTagIndex() == Element_ltRelOp.TAG_INDEX);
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
  static Element_ltRelOp semiparse(
      LookaheadIterator<? extends Element> ethereal_iterator)
      throws TdomContentException
  {
    if (!ethereal_iterator.hasNext()) {
      {
        throw new TdomContentEndException(null);
      }
    }
    Element e = ethereal_iterator.lookahead(0);
    // Only a peek: on a type mismatch, the exception carrying the unexpected name leaves the
    // iterator where it was.
    if ((e.getTagIndex() == Element_ltRelOp.TAG_INDEX)) {
      // The cast depends on TAG_INDEX matching only this class.
      return (Element_ltRelOp) ethereal_iterator.next();
    }
    throw new TdomContentException(null, e.getName());
  }

  ///////////////////////////////////////////////////////////////////////////
  // Accept-Methode für Visitor
  ///////////////////////////////////////////////////////////////////////////
  @Override
  public void host(Visitor visitor)
  {
    // Double dispatch selects the visitor overload for this type.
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

  public final Element_ltRelOp checkRequiredAttrs()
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
    // A fresh descriptor is created on every call.
    return new TypedDTD.ElementInfo(name, Element_ltRelOp.class);
  }

}
