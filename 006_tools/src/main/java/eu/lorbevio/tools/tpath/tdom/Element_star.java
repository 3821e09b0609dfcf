/*
 * Models an element named "star" with empty content, and offers each route to an instance:
 * constructors, conversion from a DOM element or content mapping, reading from a SAX event stream,
 * binary decoding, and semiparsing over a lookahead iterator of existing elements. Reading from
 * SAX consumes the opening tag, the ethereal nodes inside, and the closing tag. It then attaches
 * the inner ethereals as preceding and the ones after the closing tag as trailing, and finally
 * reports the element to an optional listener. Repetition helpers for zero-or-more, one-or-more
 * and optional occurrences loop over the single-element readers, with lookahead only peeking.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
import eu.lorbevio.tools.tdom.runtime.TypedEthereal;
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

/**
 * Element "star".<br>
 * <br>Content Model:
 * <table><tbody><tr><td align='left'></td></tr></tbody></table>
 * 
 */
@Undocumented
public class Element_star
    extends Element_namePart
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /** The tag index of this element class. */
  public static final int TAG_INDEX = 28;
  /** The name of this element (without namespace prefix). */
  public static final String TAG_NAME = "star";
  /** The namespace URI this element (part) belongs to. */
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";

  /** The element name (with namespace URI). */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Produces an empty instance under name; the SAX parse and decode both return objects made here.
   */
  public Element_star()
  {
    super(name);
    this.set();
  }

  private Element_star(org.w3c.dom.Element src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(src);
  }

  Element_star(ContentMapping src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Converts the content mapping to its element and continues in the private DOM constructor.
    this(extractElement(src), ext, listener);
  }

  // shared constructor; the content must be empty
  @SafeVarargs
  private
  Element_star(TypedAttribute.__PreAtts t, TypedSubstantial<Extension>... nonAttrContent)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(name);
    // Runs before set(), so a rejected content list stops construction before the hook is reached.
    this.semiparseEmpty(nonAttrContent);
    this.set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  public
  Element_star(@Opt final Attributes atts,
      TypedSubstantial<Extension>... nonAttrContent)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The shared constructor handles the content first; SAX attributes, if any, are copied in
    // afterwards.
    this(TypedAttribute.__preAtts, nonAttrContent);
    if (atts != null) {
      this.initAttrsSafe(null, null, atts);
    }
  }

  @SafeVarargs
  public Element_star(TypedSubstantial<Extension>... nonAttrContent)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    this(TypedAttribute.__preAtts, nonAttrContent);
  }

  public void set()
  {
    // empty
  }

  /**
   * Emits nothing; decode likewise ignores its stream and just creates a new instance, so the two
   * stay in step.
   */
  @Override
  public final void encode(EncodingOutputStream dst, Extension ext)
      throws IOException
  {}

  static Element_star decode(DecodingInputStream src, Extension ext)
      throws IOException, TdomContentException
  {
    return new Element_star();
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // no children
  }

  /**
   * The semiparse methods recognise star elements by comparing against this number.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_star parse(org.w3c.dom.Element src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_star(src, ext, listener);
  }

  static Element_star parse(ContentMapping src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_star(src, ext, listener);
  }

  /**
   * Stays null until getParseClosure first runs, then holds the one closure handed out to every
   * caller.
   */
  private static TypedContent.ParsingConstructor<? extends Element_star, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_star, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_star, Element, Extension, TDOMException>() {

            public Element_star newInstance(ContentMapping src, Extension ext,
                TypedNode.ParseListener<Element> listener)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
              return Element_star.parse(src, ext, listener);
            }

            // Delegates to the public SAX parse; the other overload delegates to the
            // ContentMapping one.
            public Element_star newInstance(SAXEventStream src, Extension ext,
                TypedNode.ParseListener<Element> listener)
                throws eu.lorbevio.tools.tdom.runtime.TDOMException
            {
              return Element_star.parse(src, ext, listener);
            }
          };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_star, Extension, TdomContentException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_star, Extension, TdomContentException> getDecodeClosure()
  {
    // Built on first use and returned unchanged afterwards.
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_star, Extension, TdomContentException>() {

            public Element_star newInstance(DecodingInputStream src,
                Extension ext) throws IOException, TdomContentException
            {
              return Element_star.decode(src, ext);
            }
          };
    }
    return decodeClosure;
  }

  static Element_star[] parseStar(SAXEventStream src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_star> elements = new ArrayList<>();
    // Loops while the next event opens a star element; with none present the result is an empty
    // array. Three consecutive star elements, for instance, give an array of three in document
    // order.
    while (lookahead(src, ext, false)) {
      elements.add(parse(src, ext, listener));
    }
    Element_star[] result = new Element_star[elements.size()];
    elements.toArray(result);
    return result;
  }

  static Element_star[] parsePlus(SAXEventStream src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_star> elements = new ArrayList<>();
    // Parses before testing, which makes one star element mandatory; only later repetitions depend
    // on lookahead.
    do {
      elements.add(parse(src, ext, listener));
    } while (lookahead(src, ext, false));
    Element_star[] result = new Element_star[elements.size()];
    elements.toArray(result);
    return result;
  }

  static Element_star parseOptional(SAXEventStream src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Yields the star element at the head of the stream, or null, consuming nothing in the null
    // case.
    if (lookahead(src, ext, false))
      return parse(src, ext, listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream src, Extension ext,
      boolean isConstructible)
  {
    // Peeks at the next start tag only; neither ext nor isConstructible is consulted.
    if (src.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  public static Element_star parse(SAXEventStream src, Extension ext,
      TypedNode.ParseListener<Element> listener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Recorded before the opening tag is matched, marking where the element begins.
    final Location startLocation = src.getLocation();
    matchStartElement(src, name);
    final List<TypedEthereal> ethereales_1 = extractEthereals(src);
    // Recorded once the inner ethereals are read but before the closing tag is matched, marking
    // where the element ends.
    final Location endLocation = src.getLocation();
    matchEndElement(src, name);
    Element_star e = new Element_star();
    e.setLocation(startLocation, endLocation);

    // Inner ethereals become preceding ethereals; an empty list leaves the element's list
    // untouched.
    if (!ethereales_1.isEmpty()) {
      e.getPrecedingEthereals().addAll(ethereales_1);
    }
    // This second read happens after the closing tag, so it collects what follows the element and
    // files it as trailing.
    final List<TypedEthereal> ethereales_2 = extractEthereals(src);
    if (!ethereales_2.isEmpty()) {
      e.getEtherealContainer().getTrailingEthereals().addAll(ethereales_2);
    }
    // Notification comes last so the listener sees a complete element; passing null suppresses it.
    if (listener != null) {
      listener.element(e);
    }
    return e;
  }

  static Element_star[] semiparseStar(
      LookaheadIterator<? extends Element> src)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_star> elements = new ArrayList<>();
    // Takes star elements off the iterator until the head is missing or carries another tag index;
    // zero matches give an empty array.
    while (lookahead(src, false)) {
      elements.add(semiparse(src));
    }
    Element_star[] result = new Element_star[elements.size()];
    elements.toArray(result);
    return result;
  }

  static Element_star[] semiparsePlus(
      LookaheadIterator<? extends Element> src)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_star> elements = new ArrayList<>();
    // The first semiparse is unconditional: an empty iterator yields TdomContentEndException and a
    // non-star head yields TdomContentException.
    do {
      elements.add(semiparse(src));
    } while (lookahead(src, false));
    Element_star[] result = new Element_star[elements.size()];
    elements.toArray(result);
    return result;
  }

  static @Opt Element_star semiparseOptional(
      LookaheadIterator<? extends Element> src)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null and leaves the iterator as it was when the head is not a star element.
    if (lookahead(src, false))
      return semiparse(src);
    else
      return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> src,
      boolean isConstructible)
  {
    // The hasNext guard keeps lookahead(0) from being called past the end.
    if (src.hasNext() && src.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_star semiparse(
      LookaheadIterator<? extends Element> src)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    if (!src.hasNext())
      throw new TdomContentEndException(null);
    Element lookahead = src.lookahead(0);
    if (lookahead.getTagIndex() == TAG_INDEX) {
      // The cast rests on the tag index check just made; the element is removed from the iterator
      // only here.
      return (Element_star) src.next();
    } else {
      // The mismatching element was only peeked, so it remains available to the caller, and its
      // name is carried in the exception.
      throw new TdomContentException(null, lookahead.getName());
    }
  }

  public void host(Visitor v)
  {
    // Overload resolution on the static type sends this instance to the visit overload declared
    // for Element_star.
    v.visit(this);
  }

  public void identify(BaseMatcher m)
  {
    // Likewise picks the matcher's action overload for this class.
    m.action(this);
  }

  /**
   * Check that all required attributes are set to non-null values.
   * 
   * @return this object for further usage in cascaded construction
   */
  public final Element_star checkRequiredAttrs()
  {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes this element for the DTD by its name and class.
    return new TypedDTD.ElementInfo(name, Element_star.class);
  }

}
