/*
 * Represents an element named "slash" whose content is empty, and gathers every way of producing
 * one: direct construction, building from a DOM element or content mapping, reading from a SAX
 * event stream, binary decoding, and semiparsing from an iterator over elements that already
 * exist. The SAX path consumes the start tag, any ethereal nodes inside, and the end tag. It then
 * attaches the inner ethereals in front of the element and the ethereals that follow as trailing,
 * before notifying the listener. The star, plus and optional helpers repeat the single parse under
 * a lookahead that peeks without consuming.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.tdom.runtime.TypedEthereal;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element "slash".<br>
 * <br>Content Model:
 * <table><tbody><tr><td align='left'></td></tr></tbody></table>
 * 
 */
@Undocumented
public class Element_slash
    extends Element_separator
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /** The tag index of this element class. */
  public static final int TAG_INDEX = 4;
  /** The name of this element (without namespace prefix). */
  public static final String TAG_NAME = "slash";
  /** The namespace URI this element (part) belongs to. */
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /** The element name (with namespace URI). */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Builds an empty instance under the class name and runs the set hook; decode and the SAX parse
   * both produce their results through this constructor.
   */
  public Element_slash()
  {
    super(name);
    this.set();
  }

  private Element_slash(org.w3c.dom.Element src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    super(src);
  }

  /**
   * Pulls the element out of the content mapping and hands it to the DOM constructor.
   */
  Element_slash(ContentMapping src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    this(extractElement(src), ext, listener);
  }

  // shared constructor; the content must be empty
  @SafeVarargs
  private
  Element_slash(TypedAttribute.__PreAtts t, TypedSubstantial<Extension>... nonAttrContent)
      throws TdomContentException
  {
    super(name);
    // The content check comes before set(), so if it throws, the hook never runs on a partly built
    // instance.
    this.semiparseEmpty(nonAttrContent);
    this.set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  public
  Element_slash(@Opt final Attributes atts,
      TypedSubstantial<Extension>... nonAttrContent)
      throws TdomContentException
  {
    // Attributes are applied only after the shared constructor has accepted the content; with null
    // atts no attribute is touched.
    this(TypedAttribute.__preAtts, nonAttrContent);
    if (atts != null) {
      this.initAttrsSafe(null, null, atts);
    }
  }

  @SafeVarargs
  public Element_slash(TypedSubstantial<Extension>... nonAttrContent)
      throws TdomContentException
  {
    this(TypedAttribute.__preAtts, nonAttrContent);
  }

  /**
   * Hook called last by each constructor that builds from the name; it does nothing here.
   */
  public void set()
  {
    // empty
  }

  /**
   * Writes no bytes, which matches decode reading nothing from its stream before returning a fresh
   * instance.
   */
  @Override
  public final void encode(EncodingOutputStream dst, Extension ext)
      throws IOException
  {}

  static Element_slash decode(DecodingInputStream src, Extension ext)
      throws IOException, TdomContentException
  {
    return new Element_slash();
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // no children
  }

  /**
   * The iterator-based lookahead and semiparse identify this class by this number rather than by
   * its Java type.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_slash parse(org.w3c.dom.Element src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    return new Element_slash(src, ext, listener);
  }

  static Element_slash parse(ContentMapping src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TdomContentException
  {
    return new Element_slash(src, ext, listener);
  }

  /**
   * Created lazily by getParseClosure and reused on every later call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_slash, Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_slash, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_slash, Element, Extension, RuntimeException>() {

            // Both overloads forward to the matching static parse, so callers holding only the
            // closure reach the ContentMapping and SAX paths.
            public Element_slash newInstance(ContentMapping src, Extension ext,
                TypedNode.ParseListener<Element> listener)
                throws TdomContentException
            {
              return Element_slash.parse(src, ext, listener);
            }

            public Element_slash newInstance(SAXEventStream src, Extension ext,
                TypedNode.ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException
            {
              return Element_slash.parse(src, ext, listener);
            }
          };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_slash, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_slash, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_slash, Extension, RuntimeException>() {

            public Element_slash newInstance(DecodingInputStream src,
                Extension ext) throws IOException, TdomContentException
            {
              return Element_slash.decode(src, ext);
            }
          };
    }
    return decodeClosure;
  }

  static Element_slash[] parseStar(SAXEventStream src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    // Zero occurrences are allowed: if the first lookahead fails, an empty array comes back and
    // the stream is left where it was. For example, two slash elements followed by another element
    // give an array of length 2, with the stream positioned at that other element.
    ArrayList<Element_slash> elements = new ArrayList<>();
    while (lookahead(src, ext, false)) {
      elements.add(parse(src, ext, listener));
    }
    Element_slash[] result = new Element_slash[elements.size()];
    elements.toArray(result);
    return result;
  }

  static Element_slash[] parsePlus(SAXEventStream src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_slash> elements = new ArrayList<>();
    // The first parse runs without a lookahead check, so at least one slash element is required,
    // and its absence surfaces from matchStartElement instead of yielding an empty array.
    do {
      elements.add(parse(src, ext, listener));
    } while (lookahead(src, ext, false));
    Element_slash[] result = new Element_slash[elements.size()];
    elements.toArray(result);
    return result;
  }

  static Element_slash parseOptional(SAXEventStream src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    // Returns null instead of parsing when the next event is not a slash start tag.
    if (lookahead(src, ext, false))
      return parse(src, ext, listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream src, Extension ext,
      boolean isConstructible)
  {
    // Only peeks at the stream; ext and isConstructible do not influence the answer.
    if (src.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  public static Element_slash parse(SAXEventStream src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException
  {
    // Taken before the start tag is consumed, so the span begins at the opening tag.
    final Location startLocation = src.getLocation();
    matchStartElement(src, name);
    final List<TypedEthereal> ethereales_1 = extractEthereals(src);
    // Taken after the inner ethereals and before the end tag, so the span ends at the closing
    // tag's position.
    final Location endLocation = src.getLocation();
    matchEndElement(src, name);
    Element_slash e = new Element_slash();
    e.setLocation(startLocation, endLocation);

    // Ethereals found between the start and end tags are stored as preceding ethereals of the
    // element.
    if (!ethereales_1.isEmpty()) {
      e.getPrecedingEthereals().addAll(ethereales_1);
    }
    // Read only after the end tag has been consumed, so these are the ethereals that follow the
    // element and become its trailing ones.
    final List<TypedEthereal> ethereales_2 = extractEthereals(src);
    if (!ethereales_2.isEmpty()) {
      e.getEtherealContainer().getTrailingEthereals().addAll(ethereales_2);
    }
    // The listener sees the element only once its location and ethereals are in place; a null
    // listener is skipped.
    if (listener != null) {
      listener.element(e);
    }
    return e;
  }

  static Element_slash[] semiparseStar(
      Iterators.MultipleLookaheadIterator<? extends Element> src)
      throws TdomContentException
  {
    ArrayList<Element_slash> elements = new ArrayList<>();
    // Like parseStar but over already built elements: matching ones are taken off the iterator in
    // order until the end or one with another tag index is reached.
    while (lookahead(src, false)) {
      elements.add(semiparse(src));
    }
    Element_slash[] result = new Element_slash[elements.size()];
    elements.toArray(result);
    return result;
  }

  static Element_slash[] semiparsePlus(
      Iterators.MultipleLookaheadIterator<? extends Element> src)
      throws TdomContentException
  {
    ArrayList<Element_slash> elements = new ArrayList<>();
    // The first semiparse is unconditional, so an exhausted iterator raises
    // TdomContentEndException and a different leading element raises TdomContentException.
    do {
      elements.add(semiparse(src));
    } while (lookahead(src, false));
    Element_slash[] result = new Element_slash[elements.size()];
    elements.toArray(result);
    return result;
  }

  static @Opt Element_slash semiparseOptional(
      Iterators.MultipleLookaheadIterator<? extends Element> src)
      throws TdomContentException
  {
    if (lookahead(src, false))
      return semiparse(src);
    else
      return null;
  }

  static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> src,
      boolean isConstructible)
  {
    // hasNext is checked first so that peeking never runs on an exhausted iterator.
    if (src.hasNext() && src.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_slash semiparse(
      Iterators.MultipleLookaheadIterator<? extends Element> src)
      throws TdomContentException
  {
    if (!src.hasNext())
      throw new TdomContentEndException(null);
    Element lookahead = src.lookahead(0);
    // The element is consumed only on a tag index match; on a mismatch it stays at the head of the
    // iterator and its name goes into the exception.
    if (lookahead.getTagIndex() == TAG_INDEX) {
      return (Element_slash) src.next();
    } else {
      throw new TdomContentException(null, lookahead.getName());
    }
  }

  public void host(Visitor v)
  {
    // Java picks the visit overload from the static type here, so the visitor receives this
    // instance as an Element_slash.
    v.visit(this);
  }

  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * Check that all required attributes are set to non-null values.
   * 
   * @return this object for further usage in cascaded construction
   */
  public final Element_slash checkRequiredAttrs()
  {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_slash.class);
  }

}
