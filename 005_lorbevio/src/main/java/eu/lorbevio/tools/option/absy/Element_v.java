/*
 * Models an element whose content is character data, kept in the checked list content, and gives
 * several ways to build one: from content pieces or a string, from a DOM element or a content
 * mapping, from already-built components, from a SAX event stream, or from a binary decoding
 * stream. Every parsing, semiparsing and decoding path fills the same content list through one
 * shared ContentFactory created lazily by factory(). encode passes the list to encodeMixed, and
 * decode rebuilds the list with decodeMixed. The lazily built static parse and decode closures let
 * a parent container create instances. The star, plus and optional helpers use lookahead to handle
 * repeated content.
 */
package eu.lorbevio.tools.option.absy;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A CUSTOM element. The syntax of the content is checked.
 */
@User
public class Element_v extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

  /* ====================================================================== */
  /* Inner Class: */
  /**
   * Defines the factory for this (mixed-type) content.
   */
  private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException>
  {
    /**
     * Built once by factory() and shared by all parsing, semiparsing and decoding calls of this
     * class.
     */
    ContentFactory()
    {
      super(true);
    };

    /**
     * Wraps a run of character text in an UnmixedContent, which is how parsed text becomes one
     * entry of the content list.
     */
    @Override
    public Element.UnmixedContent createContent(String text)
    {
      return new Element.UnmixedContent(text);
    };

    @Override
    public Element.UnmixedContent createContent(int tagIndex, TypedElement element)
    {
      assert false : false;
      return null;
    }

    private static final java.util.ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new java.util.ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

    /**
     * Returns the parsing closure stored at position tagIndex of parseClosures.
     */
    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex)
    {
      return parseClosures.get(tagIndex);
    }

    private static final java.util.ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new java.util.ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    /**
     * Returns the decoding closure stored at position tagIndex of decodeClosures.
     */
    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex)
    {
      return decodeClosures.get(tagIndex);
    }

  }

  /* ====================================================================== */

  /** mixed content - everything is legal */
  @User
  public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

  /**
   * Shared zero-length array: the no-argument constructor passes it to get an empty content list,
   * and the SAX parse hands it to parseMixed.
   */
  @User
  public static final Element.UnmixedContent[] EMPTY_CONTENT = {
  };

  /**
   * Global element number returned by getTagIndex and compared by the iterator-based lookahead and
   * semiparse to recognise an instance of this class.
   */
  public static final int TAG_INDEX = 23;

  public static final String TAG_NAME = "v";

  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

  static final String prefix = "";

  /**
   * namespaceURI, prefix and localName together form name, the qualified name that the SAX
   * lookahead and the start and end tag matching compare against.
   */
  static final String localName = "v";

  //not @User
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /* ====================================================================== */
  // constructors:
  /**
   * Constructs programmatically.
   */
  @User
  public Element_v(Element.UnmixedContent... contents)
  {
    // The name is set first, then the pieces are copied into the checked list in argument order,
    // and the set() hook runs last; with no arguments the list stays empty.
    super(name);

    this.content.addAll(Arrays.asList(contents));

    this.set();
  }

  /* ---------------------------------------------------------------------- */

  /**
   * Constructs from a DOM element, parsing its mixed content.
   */
  private Element_v(org.w3c.dom.Element domElement, Extension userExtension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException
  {
    super(domElement);

    // parseMixed reads the DOM element's children through the shared factory, appends each piece
    // to this.content and reports to parseListener.
    parseMixed(factory(),
               userExtension,
               parseListener,
               domElement,
               this.content);
  }

  /* ---------------------------------------------------------------------- */

  /**
   * Constructs from the DOM element extracted from the given content mapping.
   */
  /* package */Element_v(ContentMapping contentMapping, Extension userExtension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException
  {
    // extractElement pulls the DOM element out of the mapping, and the DOM constructor then does
    // all the parsing.
    this(Element.extractElement(contentMapping), userExtension, parseListener);
  }

  /* ---------------------------------------------------------------------- */
  // TDOM
  /**
   * Constructs with a single piece of character content.
   */
  @User
  public Element_v(String charContent)
  {
    // Example: new Element_v("abc") gives a content list holding one UnmixedContent built from the
    // text abc.
    this(new UnmixedContent(charContent));
  }

  /* ---------------------------------------------------------------------- */
  /**
   * Constructor taking only preconstructed elements as components. TDOM
   */
  @SafeVarargs
  private Element_v(TypedAttribute.__PreAtts preAtts,
                    TypedSubstantial<Extension>... components) throws TdomContentException
  {
    super(name);

    // semiparseMixed matches the given components against the mixed content model through the
    // factory and appends them to content; it may throw TdomContentException.
    this.semiparseMixed(factory(),
                        components,
                        this.content);

    this.set();
  }

  /* ---------------------------------------------------------------------- */
  /**
   * Constructor taking optional SAX attributes and preconstructed elements as
   * components. TDOM
   */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_v(@Opt org.xml.sax.Attributes preAtts, TypedSubstantial<Extension>... components) throws TdomContentException
  {
    // The components are placed before the attributes are applied, and a null preAtts skips the
    // attribute step.
    this(TypedAttribute.__preAtts, components);
    if (preAtts != null)
      this.initAttrsSafe(null, null, preAtts);
  }

  /* ---------------------------------------------------------------------- */
  /**
   * Constructor taking only preconstructed elements as components.
   */
  @User
  @SafeVarargs
  public Element_v(TypedSubstantial<Extension>... components) throws TdomContentException
  {
    // __preAtts carries no data; it only selects the private semiparsing constructor, here without
    // attributes.
    this(TypedAttribute.__preAtts, components);
  }

  /* ---------------------------------------------------------------------- */
  // API
  @User
  public Element_v()
  {
    // EMPTY_CONTENT has type UnmixedContent[], so this call resolves to the UnmixedContent varargs
    // constructor.
    this(EMPTY_CONTENT);
  }

  /* ---------------------------------------------------------------------- */

  @SuppressWarnings("static-method")
  @User
  public void set()
  {
  }

  /* ====================================================================== */
  // Stream-API:
  @Override
  public final void encode(EncodingOutputStream out,
                           Extension userExtension) throws java.io.IOException
  {
    // Hands the content count and an iterator over the list to encodeMixed; decode reads back what
    // this writes.
    encodeMixed(out,
                userExtension,
                this.content.size(),
                this.content.iterator());
  }

  /* ---------------------------------------------------------------------- */

  /**
   * Decodes from the stream's current position. This is mainly used by the
   * parent container's <code>decode</code> constructor.
   */
  /* package */static Element_v decode(DecodingInputStream in,
                                       Extension userExtension) throws TdomAttributeException,
    java.io.IOException,
    TdomContentException
  {
    // decodeMixed returns an UnmixedContent array, which goes to the varargs constructor, so the
    // decoded pieces keep their stream order.
    return new Element_v(decodeMixed(factory(),
                                     in,
                                     userExtension,
                                     Element.UnmixedContent.class,
                                     -1));
  }

  /* ====================================================================== */
  // snapshot:

  @Override
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> output)
  {
    // Adds the node held by each content piece, in list order, to output; an empty element adds
    // nothing.
    for (Element.UnmixedContent content : this.content)
    {
      output.add(content.getContent());
    }
  }

  /* ====================================================================== */
  // accessors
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

  /**
   * Returns the character data content of this element.
   */
  @Override
  public String getPCData()
  {
    // Delegates to the inherited static getPCData with this element as the argument.
    return getPCData(this);
  }

  /* ====================================================================== */
  /* Factory: */
  private static ContentFactory factory;

  private static ContentFactory factory()
  {
    // Created on the first call and returned by every later call.
    if (factory == null)
    {
      factory = new ContentFactory();
    }
    return factory;
  }

  /* ====================================================================== */
  /* interface methods: */
  /* ---------------------------------------------------------------------- */
  @User
  public void setContent(Element.UnmixedContent... content)
  {
    // Replaces rather than appends: the list is cleared first, so calling with no arguments
    // empties the element.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  @Override
  @User
  public java.util.List<UnmixedContent> getContent()
  {
    // Returns the live checked list itself, so changes made through it change this element.
    return this.content;
  }

  /* ====================================================================== */
  /* the ParsingConstructors: */

  // DOM API:

  /* package */static Element_v parse(org.w3c.dom.Element domElement,
                                      Extension userExtension,
                                      TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException,
      TdomContentException
  {
    return new Element_v(domElement, userExtension, parseListener);
  }

  // semparsing API

  /* package */static Element_v parse(ContentMapping contentMapping,
                                      Extension userExtension,
                                      TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException,
      TdomContentException
  {
    return new Element_v(contentMapping, userExtension, parseListener);
  }

  /* ---------------------------------------------------------------------- */
  /* the parsing an decoding closures: */

  private static TypedContent.ParsingConstructor<? extends Element_v, Element, Extension, TdomAttributeException> parseClosure;

  /* package */static TypedContent.ParsingConstructor<? extends Element_v, Element, Extension, TdomAttributeException> getParseClosure()
  {
    if (parseClosure == null)
    {
      // Built on the first call and then reused; its two newInstance methods forward to the
      // content-mapping parse and the SAX-stream parse of this class.
      parseClosure = new TypedContent.ParsingConstructor<Element_v, Element, Extension, TdomAttributeException>()
      {

        @Override
        public Element_v newInstance(ContentMapping contentMapping,
                                     Extension userExtension,
                                     TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException
        {
          return parse(contentMapping, userExtension, parseListener);
        }

        /**
         * Constructor.
         */
        @Override
        public Element_v newInstance(eu.lorbevio.tools.util2.SAXEventStream domElement,
                                     Extension userExtension,
                                     TypedNode.ParseListener<Element> parseListening)
          throws
            TdomAttributeException,
            TdomXmlException,
            TdomContentException
        {
          return parse(domElement, userExtension, parseListening);
        }
      };
    }
    return parseClosure;
  }

  /* ---------------------------------------------------------------------- */
  /* the decoding closure: */

  private static TypedContent.DecodingConstructor<? extends Element_v, Extension, TdomAttributeException> decodeClosure;

  /* package */static TypedContent.DecodingConstructor<? extends Element_v, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Built on the first call and then reused; newInstance forwards to decode.
      decodeClosure = new TypedContent.DecodingConstructor<Element_v, Extension, TdomAttributeException>()
      {

        /**
         * Decodes
         */
        @Override
        public Element_v newInstance(DecodingInputStream in,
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

  /* ====================================================================== */
  /* DEPTH-1 methods (models of the content model): */
  static Element_v[] parseStar(eu.lorbevio.tools.util2.SAXEventStream element,
                               Extension userExtension,
                               TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomXmlException, TdomContentException
  {
    // Zero or more: parses while the next SAX event is a start tag with this name; if the first
    // event does not match, the result is an empty array.
    ArrayList<Element_v> result = new ArrayList<>();
    while (lookahead(element, userExtension, false))
    {
      Element_v comp = parse(element, userExtension, parseListener);
      result.add(comp);
    }
    return result.toArray(new Element_v[result.size()]);
  }

  static Element_v[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream element,
                               Extension userExtension,
                               TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomXmlException, TdomContentException
  {
    ArrayList<Element_v> result = new ArrayList<>();
    // One or more: the first element is parsed with no lookahead, so the caller must already be at
    // this element; the rest are taken while lookahead matches.
    do
    {
      Element_v comp = parse(element, userExtension, parseListener);
      result.add(comp);
    }
    while (lookahead(element, userExtension, false));
    return result.toArray(new Element_v[result.size()]);
  }

  static Element_v parseOptional(eu.lorbevio.tools.util2.SAXEventStream element,
                                 Extension userExtension,
                                 TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomXmlException, TdomContentException
  {
    // Returns null, consuming nothing, when the next event is not a start tag with this name.
    if (lookahead(element, userExtension, false))
    {
      Element_v comp = parse(element, userExtension, parseListener);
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

  /* ====================================================================== */

  /**
   * Dynamic construction at parsing time: child nodes are parsed as mixed
   * content
   */
  public static Element_v parse(eu.lorbevio.tools.util2.SAXEventStream element,
                                final Extension userExtension,
                                TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomXmlException, TdomContentException
  {
    /* matching start: */
    element.getLocation();
    // Consumes the start tag, then gathers the comments that follow it; they are attached to the
    // result below as preceding ethereals.
    matchStartElement(element, name);
    final java.util.List<org.w3c.dom.Comment> precedingEthereals = extractEthereals(element);

    /* mixed content: */
    UnmixedContent[] components = null;

    // parseMixed reads the mixed children up to the end tag through the shared factory, starting
    // from EMPTY_CONTENT.
    components = Element_v.parseMixed(factory(),
                                      element,
                                      userExtension,
                                      parseListener,
                                      EMPTY_CONTENT);

    /* matching end element: */
    element.getLocation();
    // The end tag must carry the same qualified name as the start tag.
    matchEndElement(element, name);

    /* construction: */
    Element_v result = new Element_v(components);

    // Comments are attached only after construction because they go into the new instance's own
    // lists.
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

  /* ====================================================================== */

  static Element_v[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element) throws TdomContentException
  {
    // Zero or more: takes already-built elements from the iterator while the next one has this
    // TAG_INDEX, and stops at the first one that does not.
    ArrayList<Element_v> result = new ArrayList<>();
    while (lookahead(element, false))
    {
      Element comp = semiparse(element);
      result.add((Element_v) comp);
    }
    return result.toArray(new Element_v[result.size()]);
  }

  static Element_v[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element) throws TdomContentException
  {
    // One or more: the first semiparse runs without a lookahead, so an exhausted iterator or a
    // different element throws instead of giving an empty array.
    ArrayList<Element_v> result = new ArrayList<>();
    do
    {
      Element comp = semiparse(element);
      result.add((Element_v) comp);
    }
    while (lookahead(element, false));
    return result.toArray(new Element_v[result.size()]);
  }

  @Opt
  static Element_v semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element) throws TdomContentException
  {
    // Returns null, consuming nothing, when the next element is missing or has another tag index.
    if (lookahead(element, false))
    {
      Element comp = semiparse(element);
      return (Element_v) comp;
    }
    else
    {
      return null;
    }
  }

  static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element,
                           boolean safeMode)
  {
    // hasNext is tested first so that lookahead(0) is only called when there is an element to peek
    // at.
    if (element.hasNext()
        && element.lookahead(0).getTagIndex() == TAG_INDEX)
    {
      return true;
    }
    return false;
  }

  /* ====================================================================== */

  static Element_v semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> element) throws TdomContentException
  {
    // Peeks before consuming: an exhausted iterator throws TdomContentEndException, an element of
    // another type throws TdomContentException with its name, and only a match is taken with
    // next().
    if (!element.hasNext())
      throw new TdomContentEndException(null);
    Element comp = element.lookahead(0);
    if (comp.getTagIndex() != TAG_INDEX)
      throw new TdomContentException(null, comp.getName());
    return (Element_v) element.next();
  }

  @Override
  public void host(Visitor visitor)
  {
    // Calls the visitor's visit method with this element, so the overload for this class runs.
    visitor.visit(this);
  }

  /* ---------------------------------------------------------------------- */
  // interface Matchable<BaseMatcher>

  @Override
  public void identify(BaseMatcher on)
  {
    // Calls the matcher's action method with this element, so the overload for this class runs.
    on.action(this);
  }

  /* ====================================================================== */
  // post parsing methods:
  public final Element_v checkRequiredAttrs()
  {
    // Returns this unchanged, which lets parsing code chain the call.
    return this;
  }

  /* ------------------------------------------------------------------ */
  // interface method:

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Pairs the qualified name with this class so the DTD description can map the element name to
    // its Java type.
    return new TypedDTD.ElementInfo(name, Element_v.class);
  };

}
