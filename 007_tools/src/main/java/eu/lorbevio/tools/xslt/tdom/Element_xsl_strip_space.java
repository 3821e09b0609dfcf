/*
 * Wraps the XSLT strip-space element, which has no content and one required CDATA attribute named
 * elements, kept in the single field attr_elements. Instances come from direct building, DOM or
 * ContentMapping parsing, SAX event stream parsing, semiparsing of already built elements, or
 * binary decoding. All of these constructors end in checkRequiredAttrs, so an element without the
 * attribute is never returned. Stream parsing and decoding first read the attributes into a local
 * variable. They then build an anonymous subclass whose initAttrs() override installs those values
 * before the required check runs.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * wrapper class for an element named <xsl:strip-space>.
 * <p>
 * This element is defined by the following DTD declaration:
 *
 * <pre>
 * 
 * &lt;!ELEMENT xsl:strip-space EMPTY&gt;
 * &lt;!ATTLIST xsl:strip-space elements CDATA #REQUIRED&gt;
 * 
 *
 * </pre>
 */
@User
public class Element_xsl_strip_space extends Element
                                     implements Visitable<Visitor>,
                                                Matchable<BaseMatcher>
{


  /**
   * initAttrs() runs here, after super returns, because Java runs the attr_elements field
   * initializer only then; anything stored before that point would be reset to the unspecified
   * sentinel. The anonymous subclasses in parse and decode rely on this order. The no-arg
   * constructor declares no checked exception, so TDOMRequiredException must be unchecked.
   */
  public Element_xsl_strip_space ()
  {
    super(name);
    this.initAttrs();
    set();
    try
      {
        checkRequiredAttrs();
      }
    catch (TDOMException e)
      {
        throw new TDOMRequiredException("<" + name + ">", e);
      }
  }


  /**
   * The DOM path reads the attribute directly from the DOM element and, unlike the other
   * constructors, does not call set(). The required check still rejects a DOM element that lacks
   * the attribute.
   */
  private Element_xsl_strip_space (org.w3c.dom.Element that,
                                   Extension tdomPlusExtension,
                                   TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    super(that);
    attr_elements = Attr_elements.from(that);
    try
      {
        checkRequiredAttrs();
      }
    catch (TDOMException e)
      {
        throw new TDOMRequiredException("<" + name + ">", e);
      }
  }


  /**
   * Unwraps the ContentMapping to its DOM element with extractElement and then takes the DOM
   * parsing path.
   */
  Element_xsl_strip_space (ContentMapping that,
                           Extension tdomPlusExtension,
                           TypedNode.ParseListener<Element> _listener) throws TDOMException
  {

    this(extractElement(that), tdomPlusExtension, _listener);
  }


  /**
   * Passes a null Attributes, so only the initAttrs() hook can supply the attribute before the
   * required check.
   */
  @SafeVarargs
  public Element_xsl_strip_space (TypedSubstantial<Extension>... content) throws TDOMException
  {
    this ((Attributes) null, content);
  }


  /**
   * Explicit attributes are applied first, and the initAttrs() hook runs after them, so an
   * override can replace them. The content goes to semiparseEmpty, matching the EMPTY content
   * model.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_xsl_strip_space (@Opt Attributes attr,
                                  TypedSubstantial<Extension>... content) throws TDOMException
  {
    super(name);
    if (attr != null)
      initAttrs(attr);
    initAttrs();
    semiparseEmpty(content);
    set();
    try
      {
        checkRequiredAttrs();
      }
    catch (TDOMException e)
      {
        throw new TDOMRequiredException("<" + name + ">", e);
      }
  }


  /**
   * Post-processing hook for constructors. This is called at the end of the
   * building, semiparsing and decoding constructors (but not of the DOM
   * parsing constructor), and can be used to perform additional processing,
   * typically normalization or additional consistency checks.
   *
   * The implementation provided here does nothing.
   */
  public void set ()
  {
  }


  /**
   * Only the attribute is written, because the element has no content; decode must read back
   * exactly what is written here.
   */
  @Override
  final public void encode (EncodingOutputStream out,
                            Extension tdomPlusExtension) throws IOException
  {
    TypedElement.AttributeEncoder attributeEncoder = new TypedElement.AttributeEncoder(out);
    attributeEncoder.encode(attr_elements, tdomPlusExtension);
  }


  /**
   * Reads one attribute, matching the single attribute that encode writes. The values are captured
   * in a final local so the anonymous subclass can apply them during construction.
   */
  static Element_xsl_strip_space decode (DecodingInputStream in,
                                         Extension tdomPlusExtension) throws IOException
  {
    final Attributes attr = new TypedElement.AttributeDecoder(in).decode(1);
    return new Element_xsl_strip_space() {
      @Override
      protected void initAttrs ()
      {
        initAttrs(attr);
      }
    };
  }


  /**
   * Method to contribute the content of this element to a snapshot of the
   * tree. This is normally a null-op.
   */
  @Override
  public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> container)
  {
    // nothing to be done
    return;
  }


  /**
   * Semiparse lookahead compares this value to recognise instances of this class without a type
   * test.
   */
  @Override
  final public int getTagIndex ()
  {
    return TAG_INDEX;
  }


  /**
   * Starts as the shared static sentinel, and initAttrs(Attributes) and the DOM constructor put
   * the sentinel back whenever the attribute is absent.
   */
  private Attr_elements attr_elements = Attr_elements.unspecified;

  /**
   * The sentinel is one object shared by every element lacking the attribute. It is therefore
   * swapped for a fresh per-element instance before being handed out for building. Example: on a
   * new element, the first call replaces the sentinel, and later calls return that same instance.
   */
  @User
  final public Attr_elements getAttr_elements ()
  {
    if (attr_elements == Attr_elements.unspecified)
      attr_elements = new Attr_elements(); // for building
    return attr_elements;
  }


  /**
   * Returns the field as it is, which may be the shared unspecified sentinel; unlike
   * getAttr_elements, it never replaces it.
   */
  @User
  final public Attr_elements readAttr_elements ()
  {
    return attr_elements;
  }


  /**
   * Helper method to provide a list of attributes specified for this element
   * type for uniform processing. This method is used by the infrastructure, it
   * should not be called by the user; therefore, it is qualified as
   * GENERATED-HIDDEN.
   */
  // GENERATED-HIDDEN
  @Override
  protected TypedAttribute[] __getAllAttrs ()
  {
    // A one-entry array, because the element declares exactly one attribute.
    return new TypedAttribute[]
    {
      attr_elements,
    };
  }


  static Element_xsl_strip_space parse (org.w3c.dom.Element that,
                                        Extension tdomPlusExtension,
                                        TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    return new Element_xsl_strip_space(that, tdomPlusExtension, _listener);
  }


  static Element_xsl_strip_space parse (ContentMapping that,
                                        Extension tdomPlusExtension,
                                        TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    return new Element_xsl_strip_space(that, tdomPlusExtension, _listener);
  }


  /**
   * Built on the first call and reused afterwards; both overloads forward to the static parse
   * methods of this class.
   */
  static TypedContent.ParsingConstructor<? extends Element_xsl_strip_space, Element, Extension> getParseClosure ()
  {
    // singleton
    if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Element_xsl_strip_space, Element, Extension>() {

          @Override
          public Element_xsl_strip_space newInstance (ContentMapping that,
                                                      Extension tdomPlusExtension,
                                                      TypedNode.ParseListener<Element> _listener) throws TDOMException
          {
            return parse(that, tdomPlusExtension, _listener);
          }


          @Override
          public Element_xsl_strip_space newInstance (SAXEventStream astream,
                                                      Extension tdomPlusExtension,
                                                      TypedNode.ParseListener<Element> _listener) throws TDOMException
          {
            return parse(astream, tdomPlusExtension, _listener);
          }

        };

      }
    return parseClosure;
  }


  /**
   * Lazily created like the parse closure, and it forwards to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_xsl_strip_space, Extension> getDecodeClosure ()
  {
    // singleton
    if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_strip_space, Extension>() {

          @Override
          public Element_xsl_strip_space newInstance (DecodingInputStream that,
                                                      Extension tdomPlusExtension) throws IOException
          {
            return decode(that, tdomPlusExtension);
          }

        };

      }
    return decodeClosure;
  }


  // GENERATED-HIDDEN
  @Override
  protected void initAttrs (Attributes attr)
  {
    // When the attribute is not found, Attr_elements.from returns the unspecified sentinel, so
    // checkRequiredAttrs will then throw.
    attr_elements = Attr_elements.from(attr);
  }


  /**
   * Collects zero or more consecutive elements and stops at the first start tag with another name.
   * Example: for two strip-space tags followed by another element, it returns an array of length
   * 2.
   */
  static Element_xsl_strip_space[] parseStar (SAXEventStream astream,
                                                        Extension tdomPlusExtension,
                                                        TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    ArrayList<Element_xsl_strip_space> collection = new ArrayList<>();
    while (lookahead(astream, tdomPlusExtension, false))
      collection.add(parse(astream, tdomPlusExtension, _listener));
    return collection.toArray(new Element_xsl_strip_space[collection.size()]);
  }


  /**
   * The first element is parsed without lookahead, so when none is present the error comes from
   * parse; the result always has at least one entry.
   */
  static Element_xsl_strip_space[] parsePlus (SAXEventStream astream,
                                                        Extension tdomPlusExtension,
                                                        TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    ArrayList<Element_xsl_strip_space> collection = new ArrayList<>();
    do
      collection.add(parse(astream, tdomPlusExtension, _listener));
    while (lookahead(astream, tdomPlusExtension, false));
    return collection.toArray(new Element_xsl_strip_space[collection.size()]);
  }


  /**
   * Returns null instead of failing when the next start tag has a different name.
   */
  static Element_xsl_strip_space parseOptional (SAXEventStream astream,
                                                          Extension tdomPlusExtension,
                                                          TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    if (lookahead(astream, tdomPlusExtension, false))
      return parse(astream, tdomPlusExtension, _listener);
    else
      return null;
  }


  static boolean lookahead (SAXEventStream astream,
                            Extension tdomPlusExtension,
                            boolean parserValidation)
  {
    // Decides only by the name of the upcoming start tag; the stream is not advanced.
    if (astream.lookaheadStartElement(name))
      return true;
    else
      return false;
  }


  public static Element_xsl_strip_space parse (SAXEventStream astream,
                                               Extension tdomPlusExtension,
                                               TypedNode.ParseListener<Element> _listener) throws TDOMException
  {
    // The start location is taken before the start tag is consumed, and the end location before
    // the end tag, so the pair spans from the opening tag to just before the closing tag.
    Location startLocation = astream.getLocation();
    final Attributes attr = matchStartElement(astream, name);
    Location endLocation = astream.getLocation();
    matchEndElement(astream, name);
    // The anonymous subclass applies the captured attributes inside the constructor, before the
    // required check, which throws if elements is missing.
    Element_xsl_strip_space result = new Element_xsl_strip_space() {
      @Override
      protected void initAttrs ()
      {
        initAttrs(attr);
      }

    };
    result.setLocation(startLocation, endLocation);
    // The listener is notified only after the locations are set, so it sees a fully initialised
    // element.
    if (_listener != null)
      _listener.element(result);
    return result;
  }


  // GENERATED-HIDDEN
  static Element_xsl_strip_space[] semiparseStar (LookaheadIterator<? extends Element> stream) throws TDOMException
  {
    // Consumes already built elements as long as their tag index matches; an empty stream yields
    // an empty array.
    ArrayList<Element_xsl_strip_space> collection = new ArrayList<>();
    while (lookahead(stream, false))
      collection.add(semiparse(stream));
    return collection.toArray(new Element_xsl_strip_space[collection.size()]);
  }


  // GENERATED-HIDDEN
  static Element_xsl_strip_space[] semiparsePlus (LookaheadIterator<? extends Element> stream) throws TDOMException
  {
    // The first semiparse call has no lookahead guard, so an empty or mismatched stream throws
    // from semiparse.
    ArrayList<Element_xsl_strip_space> collection = new ArrayList<>();
    do
      collection.add(semiparse(stream));
    while (lookahead(stream, false));
    return collection.toArray(new Element_xsl_strip_space[collection.size()]);
  }


  // GENERATED-HIDDEN
  static @Opt Element_xsl_strip_space semiparseOptional (LookaheadIterator<? extends Element> stream) throws TDOMException
  {
    if (lookahead(stream, false))
      return semiparse(stream);
    else
      return null;
  }


  // GENERATED-HIDDEN
  static boolean lookahead (LookaheadIterator<? extends Element> stream,
                            boolean parserValidation)
  {
    // Checks hasNext first, because lookahead(0) is called only when an element remains.
    if (!stream.hasNext())
      {
        // no more tokens
        return false;
      }
    Element next = stream.lookahead(0);
    return next.getTagIndex() == TAG_INDEX;
  }


  // GENERATED-HIDDEN
  static Element_xsl_strip_space semiparse (LookaheadIterator<? extends Element> stream) throws TDOMException
  {
    // Throws when the stream is empty or the next element has another tag index. On a match it
    // consumes the element and returns it.
    if (!stream.hasNext())
      {
        throw new TDOMException("expected <" + name + ">, found end");
      }
    Element next = stream.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      {
        // The cast depends on tag index 4 identifying this class.
        return (Element_xsl_strip_space) stream.next();
      }
    throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }


  @Override
  public void host (Visitor visitor)
  {
    // Double dispatch: the visitor overload for this exact type is selected.
    visitor.visit(this);
  }


  @Override
  public void identify (BaseMatcher matcher)
  {
    matcher.action(this);
  }


  private static TypedContent.ParsingConstructor<? extends Element_xsl_strip_space, Element, Extension> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_xsl_strip_space, Extension> decodeClosure;


  // GENERATED-HIDDEN
  final public Element_xsl_strip_space checkRequiredAttrs () throws TDOMException
  {
    //
    // check mandatory attribute elements
    //
    attr_elements.checkRequired();
    //
    return this;
  }


  /**
   * @exclude
   */
  @User
  static public eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo ()
  {
    // Describes the element by its qualified name, its class and the metadata of its single
    // attribute.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
                                                                Element_xsl_strip_space.class,
                                                                Attr_elements.getInterfaceInfo());
  }


  /**
   * The elements attribute: required (isOptional returns false), not fixed, and without a default
   * value.
   */
  @User
  static public class Attr_elements extends CDataAttribute
                                    implements Visitable<Visitor>,
                                               Matchable<Matcher>
  {
    @User
    final static public NamespaceName name = new NamespaceName("", "", "elements");


    // Constructor for the unspecified value.
    Attr_elements ()
    {
      super(name);
    }


    public Attr_elements (String val)
    {
      super(name, val);
    }


    @Override
    final public boolean isOptional ()
    {
      return false;
    }


    @Override
    final public boolean isFixed ()
    {
      return false;
    }


    final static String defaultValue = null;


    @Override
    final public String getDefaultValue ()
    {
      return defaultValue;
    }


    @Override
    public void host (Visitor visitor)
    {
      visitor.visit(this);
    }


    @Override
    public void identify (Matcher matcher)
    {
      matcher.action(this);
    }


    // GENERATED-HIDDEN
    @Override
    public void checkRequired () throws TDOMException
    {
      // Fails for the sentinel or any other instance that is not specified. The message names the
      // attribute by its namespace name.
      if (!isSpecified())
        throw new TDOMException("missing required attribute: " + getNamespaceName());
    }


    // GENERATED-HIDDEN
    @User
    static public Attr_elements from (org.w3c.dom.Element element)
    {
      // When find yields null, the shared sentinel is returned and no new object is allocated.
      String val = find(element, name);
      return val != null ? new Attr_elements(val) : unspecified;
    }


    // GENERATED-HIDDEN
    @User
    static public Attr_elements from (Attributes attr)
    {
      String val = find(attr, name);
      return val != null ? new Attr_elements(val) : unspecified;
    }


    // GENERATED-HIDDEN
    /**
     * @exclude
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo ()
    {
      return new TypedDTD.AttributeInfo(name, Attr_elements.class);
    }


    // GENERATED-HIDDEN
    final public static Attr_elements unspecified;


    /**
     * Runs once when the class loads, so every absent attribute points to this single object.
     */
    static
    {
      unspecified = new Attr_elements();
      unspecified.makeUnspecified();
    }
  }

  public final static int TAG_INDEX = 4;
  public final static String TAG_NAME = "xsl:strip-space";
  final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  final static String prefix = "xsl";
  final static String localName = "strip-space";
  /**
   * The qualified name used for lookahead, tag matching and error messages; it combines the XSLT
   * namespace URI, the xsl prefix and the local name strip-space.
   */
  public final static NamespaceName name = new NamespaceName(namespaceURI,
                                                             prefix,
                                                             localName);

}
