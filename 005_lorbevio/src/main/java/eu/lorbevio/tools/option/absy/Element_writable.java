/*
 * Models an element with no content: each way of building one (programmatically, from a DOM
 * element or content mapping, from components, from a SAX stream, or by decoding) yields an
 * instance with no children. encode writes nothing and decode reads nothing, so the stream format
 * needs no data for it. The SAX parse matches the start tag and then the end tag, keeping any
 * comments around them as ethereals. The lazily built static closures and the star, plus, optional
 * and lookahead helpers work as in the other element classes, keyed by the qualified name for SAX
 * streams and by TAG_INDEX for iterators.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.ArrayList;

/**
 * A CUSTOM element. The syntax of the content is checked.
 */
@User
public class Element_writable extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Global element number compared by the iterator-based lookahead and semiparse to recognise this
   * element among already-built siblings.
   */
  public static final int TAG_INDEX = 20;

  public static final String TAG_NAME = "writable";

  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

  static final String prefix = "";

  static final String localName = "writable";

  /**
   * Qualified name used by the constructors, the SAX lookahead and the start and end tag matching.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /* constructors: */
  /**
   * Constructs programmatically.
   */
  @User
  public Element_writable()
  {
    // Sets the qualified name and runs the empty set() hook; there is no content to fill.
    super(name);

    this.set();
  }

  /**
   * Constructs from a DOM element.
   */
  private Element_writable(org.w3c.dom.Element domElement, Extension userExtension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException
  {
    // Only the DOM element goes to the supertype; no children are read, since this element has no
    // content.
    super(domElement);
  }

  /**
   * Constructs from the DOM element extracted from the given content mapping.
   */
  /* package */Element_writable(ContentMapping contentMapping, Extension userExtension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException
  {
    // extractElement pulls the DOM element out of the mapping before delegating to the DOM
    // constructor.
    this(Element.extractElement(contentMapping), userExtension, parseListener);
  }

  @SafeVarargs
  private Element_writable(TypedAttribute.__PreAtts preAtts,
                           TypedSubstantial<Extension>... components) throws TdomContentException
  {
    super(name);

    // semiparseEmpty takes the components, which must fit an empty content model; it may throw
    // TdomContentException.
    this.semiparseEmpty(components);

    this.set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_writable(@Opt org.xml.sax.Attributes preAtts, TypedSubstantial<Extension>... components) throws TdomContentException
  {
    // The components are checked before the attributes are applied, and a null preAtts skips the
    // attribute step.
    this(TypedAttribute.__preAtts, components);
    if (preAtts != null)
      this.initAttrsSafe(null, null, preAtts);
  }

  @SafeVarargs
  public Element_writable(TypedSubstantial<Extension>... components) throws TdomContentException
  {
    // __preAtts only selects the private constructor, so this builds the element from components
    // without attributes.
    this(TypedAttribute.__preAtts, components);
  }

  /**
   * Hook run at the end of the programmatic and semiparsing constructors; it does nothing here.
   */
  public void set()
  {
  }

  /* Stream-API: */
  @Override
  public final void encode(EncodingOutputStream out,
                           Extension userExtension) throws java.io.IOException
  {
  }

  /* package */static Element_writable decode(DecodingInputStream in,
                                              Extension userExtension) throws TdomAttributeException,
    java.io.IOException,
    TdomContentException
  {
    // Reads nothing from the stream, in line with encode writing nothing, and returns a new
    // instance from the no-argument constructor.
    return new Element_writable();
  }

  /* snapshot: */
  @Override
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> output)
  {
  }

  /* Accessors: */
  /**
   * Returns the tag index , the global element number. This is used internally
   * for index-based access to the mapping for this element type.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /* ---------------------------------------------------------------------- */
  // DOM API:
  /* package */static Element_writable parse(org.w3c.dom.Element domElement,
                                             Extension userExtension,
                                             TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Forwards to the private DOM constructor, which reads no content.
    return new Element_writable(domElement, userExtension, parseListener);
  }

  // semparsing API

  /* package */static Element_writable parse(ContentMapping contentMapping,
                                             Extension userExtension,
                                             TypedNode.ParseListener<Element> parseListener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Builds the element from the DOM element extracted from the mapping.
    return new Element_writable(contentMapping, userExtension, parseListener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_writable, Element, Extension, TDOMException> parseClosure;

  /* package */static TypedContent.ParsingConstructor<? extends Element_writable, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Built on the first call and then reused; its two newInstance methods forward to the
      // content-mapping parse and the SAX-stream parse.
      parseClosure = new TypedContent.ParsingConstructor<Element_writable, Element, Extension, TDOMException>()
      {

        @Override
        public Element_writable newInstance(ContentMapping contentMapping,
                                            Extension userExtension,
                                            TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
        {
          return parse(contentMapping, userExtension, parseListener);
        }

        /**
         * Constructor.
         */
        @Override
        public Element_writable newInstance(eu.lorbevio.tools.util2.SAXEventStream domElement,
                                            Extension userExtension,
                                            TypedNode.ParseListener<Element> parseListening)
          throws eu.lorbevio.tools.tdom.runtime.TDOMException
        {
          return parse(domElement, userExtension, parseListening);
        }
      };
    }
    return parseClosure;
  }

  /* the decoding closure: */

  private static TypedContent.DecodingConstructor<? extends Element_writable, Extension, TdomAttributeException> decodeClosure;

  /* package */static TypedContent.DecodingConstructor<? extends Element_writable, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Built on the first call and then reused; newInstance forwards to decode, which consumes
      // nothing.
      decodeClosure = new TypedContent.DecodingConstructor<Element_writable, Extension, TdomAttributeException>()
      {

        /**
         * Decodes
         */
        @Override
        public Element_writable newInstance(DecodingInputStream in,
                                            Extension userExtension)
          throws
            TdomAttributeException,
            java.io.IOException,
            TdomContentException
        {
          return decode(in, userExtension);
        }

      };
    }
    return decodeClosure;
  };

  /* DEPTH-1 methods (models of the content model): */
  static Element_writable[] parseStar(eu.lorbevio.tools.util2.SAXEventStream element,
                                      Extension userExtension,
                                      TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Zero or more: parses while the next SAX event is a start tag with this name, giving an empty
    // array if the first event does not match.
    ArrayList<Element_writable> result = new ArrayList<>();
    while (lookahead(element, userExtension, false))
    {
      Element_writable comp = parse(element, userExtension, parseListener);
      result.add(comp);
    }
    return result.toArray(new Element_writable[result.size()]);
  }

  static Element_writable[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream element,
                                      Extension userExtension,
                                      TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // One or more: the first element is parsed with no lookahead, so the caller must already be at
    // this element.
    ArrayList<Element_writable> result = new ArrayList<>();
    do
    {
      Element_writable comp = parse(element, userExtension, parseListener);
      result.add(comp);
    }
    while (lookahead(element, userExtension, false));
    return result.toArray(new Element_writable[result.size()]);
  }

  static Element_writable parseOptional(eu.lorbevio.tools.util2.SAXEventStream element,
                                        Extension userExtension,
                                        TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null, consuming nothing, when the next event is not a start tag with this name.
    if (lookahead(element, userExtension, false))
    {
      Element_writable comp = parse(element, userExtension, parseListener);
      return comp;
    }
    else
    {
      return null;
    }
  }

  static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream element,
                           Extension userExtension,
                           boolean safeMode)
  {
    // The result depends only on whether the next start tag has this element's qualified name.
    if (element.lookaheadStartElement(name))
    {
      return true;
    }
    return false;
  }

  /* Dynamic construction at parsing time: the element is empty */
  public static Element_writable parse(eu.lorbevio.tools.util2.SAXEventStream element,
                                       final Extension userExtension,
                                       TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    /* matching start: */
    element.getLocation();
    // No content is read between the tags: after the start tag and the comments that follow it,
    // the next thing matched is the end tag with the same name.
    matchStartElement(element, name);
    final java.util.List<org.w3c.dom.Comment> precedingEthereals = extractEthereals(element);
    /* matching end element: */
    element.getLocation();
    matchEndElement(element, name);

    /* construction: */
    Element_writable result = new Element_writable();

    // Comments found after the start tag become preceding ethereals of the new instance.
    if (!precedingEthereals.isEmpty())
    {
      final java.util.List<org.w3c.dom.Comment> ethereals = result.getPrecedingEthereals();
      ethereals.addAll(precedingEthereals);
    }

    // Comments following the end tag are kept as trailing ethereals of the result.
    final java.util.List<org.w3c.dom.Comment> trailingEthereals = extractEthereals(element);
    if (!trailingEthereals.isEmpty())
    {
      result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    }

    // notify the user:
    if (parseListener != null)
      parseListener.element(result);

    return result;
  }

  /* ---------------------------------------------------------------------- */

  static Element_writable[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Zero or more: takes already-built elements from the iterator while the next one has this
    // TAG_INDEX.
    ArrayList<Element_writable> result = new ArrayList<>();
    while (lookahead(element, false))
    {
      Element comp = semiparse(element);
      result.add((Element_writable) comp);
    }
    return result.toArray(new Element_writable[result.size()]);
  }

  static Element_writable[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // One or more: the first semiparse runs without a lookahead, so an exhausted iterator or a
    // different element throws.
    ArrayList<Element_writable> result = new ArrayList<>();
    do
    {
      Element comp = semiparse(element);
      result.add((Element_writable) comp);
    }
    while (lookahead(element, false));
    return result.toArray(new Element_writable[result.size()]);
  }

  @Opt
  static Element_writable semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null, consuming nothing, when the next element is missing or has another tag index.
    if (lookahead(element, false))
    {
      Element comp = semiparse(element);
      return (Element_writable) comp;
    }
    else
    {
      return null;
    }
  }

  static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element,
                           boolean safeMode)
  {
    // hasNext is tested first so that lookahead(0) is only called when an element is present.
    if (element.hasNext()
        && element.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    return false;
  }

  /* ---------------------------------------------------------------------- */

  static Element_writable semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Peeks before consuming: an exhausted iterator throws TdomContentEndException, an element of
    // another type throws TdomContentException with its name, and only a match is taken with
    // next().
    if (!element.hasNext())
      throw new TdomContentEndException(null);
    Element comp = element.lookahead(0);
    if (comp.getTagIndex() != TAG_INDEX)
      throw new TdomContentException(null, comp.getName());
    return (Element_writable) element.next();
  }

  @Override
  public void host(Visitor visitor)
  {
    // Calls the visitor's visit method with this element, so the overload for this class runs.
    visitor.visit(this);
  }

  /* interface Matchable<BaseMatcher> */

  @Override
  public void identify(BaseMatcher on)
  {
    // Calls the matcher's action method with this element, so the overload for this class runs.
    on.action(this);
  }

  // post parsing methods:
  public final Element_writable checkRequiredAttrs()
  {
    // Returns this unchanged so that parsing code can chain the call.
    return this;
  }

  // interface method:
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the qualified name with this class so the DTD description can map the element name to
    // its Java type.
    return new TypedDTD.ElementInfo(name, Element_writable.class);
  };

}
