/*
 * Models an empty xsl:preserve-space element whose only data is its required elements attribute,
 * held as an Attr_elements value. Instances come from the public constructors, a DOM element, a
 * SAX event stream or a binary DecodingInputStream, and the semiparse family picks already built
 * instances off a LookaheadIterator by tag index. Every constructor ends in checkRequiredAttrs,
 * which throws unless the attribute is specified. The attribute field starts at a shared
 * unspecified sentinel. The SAX and decode routes install parsed attributes by overriding the
 * initAttrs hook in an anonymous subclass, because the no-arg constructor calls that hook before
 * the check.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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

import org.xml.sax.Attributes;

@User
public class Element_xsl_preserve_space extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /*
   * attribute elements
   */
  @User
  public static class Attr_elements extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>
  {
    /**
     * Unprefixed name with an empty namespace URI; both from methods look the attribute up under
     * it.
     */
    @User
    public final static NamespaceName name = new NamespaceName("", "", "elements");

    /**
     * Gives an instance without a value; the sentinel and getAttr_elements use it.
     */
    Attr_elements()
    {
      super(name);
    }

    public Attr_elements(String value)
    {
      super(name, value);
    }

    /**
     * Double dispatch: the visitor's overload for this attribute type handles it.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Same dispatch for matchers, routed to the matcher's action overload.
     */
    @Override
    public void identify(Matcher v)
    {
      v.action(this);
    }

    /**
     * Single shared instance standing for an absent attribute. The from methods return it instead
     * of null, and elements compare against it by identity.
     */
    public final static Attr_elements unspecified;

    /**
     * Built once at class initialisation and marked unspecified before any element can hold it.
     */
    static
    {
      unspecified = new Attr_elements();
      unspecified.makeUnspecified();
    }

    /**
     * Throws with a null location when the attribute was not given; the element's constructors
     * rethrow this as TDOMRequiredException.
     */
    @Override
    public void checkRequired() throws TdomAttributeMissingException
    {
      if (!this.isSpecified())
        throw new TdomAttributeMissingException(null, this);
    }

    final static String defaultValue = null;

    public final boolean isOptional()
    {
      return false;
    }

    public final boolean isFixed()
    {
      return false;
    }

    public final String getDefaultValue()
    {
      return defaultValue;
    }

    /**
     * Looks the attribute up on a DOM element. A null lookup result yields the shared sentinel
     * rather than null, so callers never need a null check.
     */
    @User
    public static Attr_elements from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      return value != null
        ? new Attr_elements(value)
        : unspecified;
    }

    /**
     * SAX counterpart of the DOM lookup, with the same rule: a null result becomes the sentinel.
     */
    @User
    public static Attr_elements from(Attributes attrs)
    {
      String value = find(attrs, name);
      return value != null
        ? new Attr_elements(value)
        : unspecified;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_elements.class);
    }
  }

  /**
   * Starts at the shared sentinel, so an element that never received the attribute still holds a
   * non-null value.
   */
  private Attr_elements attr_elements = Attr_elements.unspecified;

  /**
   * Identity test against the sentinel. On the first call it replaces the shared instance with a
   * new one held by this element, so this getter never hands out the static sentinel;
   * readAttr_elements shows the raw state.
   */
  @User
  public final Attr_elements getAttr_elements()
  {
    if (attr_elements == Attr_elements.unspecified)
      attr_elements = new Attr_elements();

    return attr_elements;
  }

  /**
   * Returns the field unchanged, which may be the shared unspecified sentinel.
   */
  @User
  public final Attr_elements readAttr_elements()
  {
    return attr_elements;
  }

  public final static String TAG_NAME = "xsl:preserve-space";
  public final static int TAG_INDEX = 17;
  final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  final static String prefix = "xsl";
  final static String localName = "preserve-space";
  public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * Order matters. The field initializer has already stored the sentinel, then initAttrs runs (a
   * no-op here, overridden by decode and the SAX parse), then set, and the required check comes
   * last so it sees whatever the hook installed. A failed check surfaces as the unchecked
   * TDOMRequiredException tagged with the element name.
   */
  public Element_xsl_preserve_space()
  {
    super(name);
    initAttrs();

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
   * Delegates with null attributes, so initAttrs(Attributes) is skipped and the check sees only
   * what initAttrs() installs.
   */
  @SafeVarargs
  public Element_xsl_preserve_space(TypedSubstantial<Extension>... substantials)
    throws TdomContentException
  {
    this((Attributes)null, substantials);
  }

  /** This method is called by the public constructors. */
  public void set()
  {
  }

  /**
   * Explicit attributes are applied before the initAttrs hook, so an overriding hook runs last and
   * its value wins. The substantials are then matched against the empty content before set and the
   * required check.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_xsl_preserve_space(@Opt Attributes attrs, TypedSubstantial<Extension>... substantials)
    throws TdomContentException
  {
    super(name);

    if (attrs != null)
    {
      this.initAttrs(attrs);
    }

    this.initAttrs();

    // construct from substantials
    // This method raises a TDOMException if the substantials do not match the content spec of this element.
    semiparseEmpty(substantials);
    this.set();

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
   * Writes only the attribute because there is no child content; decode reads back just this
   * attribute block.
   */
  @Override
  final public void encode(EncodingOutputStream out, Extension ext)
    throws IOException
  {
    TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(out);
    attrEncoder.encode(attr_elements, ext);
  }

  /**
   * The decoded attributes are captured in a final local and installed through an overridden
   * initAttrs, so they are in place when the no-arg constructor runs its required check.
   */
  static Element_xsl_preserve_space decode(DecodingInputStream in, Extension ext)
    throws IOException
  {
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(1);
    Element_xsl_preserve_space result = new Element_xsl_preserve_space()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    return result;
  }

  /**
   * Exactly one entry, the current field, which may be the sentinel.
   */
  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    return new TypedAttribute[] { this.attr_elements };
  }

  /**
   * Empty body: the element has no child content to report.
   */
  @Override
  public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> dest)
  {
  }

  /**
   * The semiparse lookahead uses this index to recognise the element without comparing names.
   */
  @Override
  final public int getTagIndex()
  {
    return TAG_INDEX;
  }

  static Element_xsl_preserve_space parse(org.w3c.dom.Element domElement, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_preserve_space(domElement, ext, listener);
  }

  /**
   * Reads only the attribute from the DOM node and examines no child content, then applies the
   * same required check as the public constructors.
   */
  private Element_xsl_preserve_space(org.w3c.dom.Element domElement, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    super(domElement);

    attr_elements = Attr_elements.from(domElement);
    try
    {
      checkRequiredAttrs();
    }
    catch (TDOMException e)
    {
      throw new TDOMRequiredException("<" + name + ">", e);
    }
  }

  static Element_xsl_preserve_space parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_preserve_space(content, ext, listener);
  }

  /**
   * Pulls the DOM element out of the content mapping and reuses the DOM constructor.
   */
  Element_xsl_preserve_space(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    this(extractElement(content), ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_xsl_preserve_space, Element, Extension, TdomAttributeException> parseClosure;

  /**
   * Built on the first call and cached in the static field. Each factory method forwards to the
   * matching static parse overload.
   */
  static TypedContent.ParsingConstructor<? extends Element_xsl_preserve_space, Element, Extension, TdomAttributeException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure =
      new TypedContent.ParsingConstructor<Element_xsl_preserve_space, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_preserve_space newInstance(ContentMapping content, Extension ext,
                                                      TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException
        {
          return Element_xsl_preserve_space.parse(content, ext, listener);
        }

        @Override
        public Element_xsl_preserve_space newInstance(SAXEventStream _in, Extension ext,
                                                      TypedNode.ParseListener<Element> listener)
          throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          return Element_xsl_preserve_space.parse(_in, ext, listener);
        }
      };

    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_xsl_preserve_space, Extension, TdomAttributeException> decodeClosure;

  /**
   * Same lazy caching for the binary decoder, forwarding to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_xsl_preserve_space, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure =
      new TypedContent.DecodingConstructor<Element_xsl_preserve_space, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_preserve_space newInstance(DecodingInputStream in, Extension ext)
          throws IOException
        {
          return Element_xsl_preserve_space.decode(in, ext);
        }
      };

    return decodeClosure;
  }

  /**
   * Attribute hook of the constructors; the parse method overrides it to install the parsed
   * attributes.
   */
  protected void initAttrs()
  {
  }

  /**
   * Replaces the field from SAX attributes. If the elements attribute is absent, the field becomes
   * the shared sentinel again.
   */
  protected void initAttrs(Attributes attrs)
  {
    this.attr_elements = Attr_elements.from(attrs);
  }

  /**
   * Zero or more consecutive elements; returns an empty array when the next event is not this
   * start tag.
   */
  static Element_xsl_preserve_space[] parseStar(SAXEventStream _in,
                                                Extension ent,
                                                TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    java.util.ArrayList<Element_xsl_preserve_space> result = new java.util.ArrayList<>();
    while (lookahead(_in, ent, false))
    {
      result.add(parse(_in, ent, listener));
    }

    Element_xsl_preserve_space[] result_array = new Element_xsl_preserve_space[result.size()];
    return result.toArray(result_array);
  }

  /**
   * One or more: the first parse runs without lookahead, so the first element is required rather
   * than tested.
   */
  static Element_xsl_preserve_space[] parsePlus(SAXEventStream _in,
                                                Extension ent,
                                                TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    java.util.ArrayList<Element_xsl_preserve_space> result = new java.util.ArrayList<>();
    do
    {
      result.add(parse(_in, ent, listener));
    } while (lookahead(_in, ent, false));

    Element_xsl_preserve_space[] result_array = new Element_xsl_preserve_space[result.size()];
    return result.toArray(result_array);
  }

  /**
   * Returns null rather than throwing when the next event is not this element.
   */
  static Element_xsl_preserve_space parseOptional(SAXEventStream _in,
                                                  Extension ent,
                                                  TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    if (lookahead(_in, ent, false))
    {
      return parse(_in, ent, listener);
    }
    else
      return null;
  }

  /**
   * Decides only by whether the next event is a start tag with this element's namespace name.
   */
  static boolean lookahead(SAXEventStream _in, Extension ent, boolean empty)
  {
    if (_in.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  /**
   * No child events are read between the start and end tag, which matches the empty content. start
   * is taken before the start tag and mid after it, and setLocation receives both. The listener,
   * if any, hears of the element only after construction and the required check succeed.
   */
  public static Element_xsl_preserve_space parse(SAXEventStream _in, Extension ent, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    Location start = _in.getLocation();

    final Attributes attrs = matchStartElement(_in, name);
    Location mid = _in.getLocation();
    matchEndElement(_in, name);

    Element_xsl_preserve_space result
      = new Element_xsl_preserve_space()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, mid);

    if (listener != null)
      listener.element(result);

    return result;
  }

  // --- parsing from Iterator<Element>-abstraction

  static Element_xsl_preserve_space[] semiparseStar(LookaheadIterator<? extends Element> _it)
    throws TdomContentException
  {
    // Collects consecutive matching elements and stops at the first different tag index or at the
    // end; may return an empty array.
    java.util.ArrayList<Element_xsl_preserve_space> result = new java.util.ArrayList<>();
    while (lookahead(_it, false))
    {
      result.add(semiparse(_it));
    }

    Element_xsl_preserve_space[] result_array = new Element_xsl_preserve_space[result.size()];
    return result.toArray(result_array);
  }

  /**
   * One or more: the first semiparse is unconditional. An empty iterator throws
   * TdomContentEndException, and a different head throws TdomContentException.
   */
  static Element_xsl_preserve_space[] semiparsePlus(LookaheadIterator<? extends Element> _it)
    throws TdomContentException
  {
    java.util.ArrayList<Element_xsl_preserve_space> result = new java.util.ArrayList<>();
    do
    {
      result.add(semiparse(_it));
    } while (lookahead(_it, false));

    Element_xsl_preserve_space[] result_array = new Element_xsl_preserve_space[result.size()];
    return result.toArray(result_array);
  }

  @Opt
  static Element_xsl_preserve_space semiparseOptional(LookaheadIterator<? extends Element> _it)
    throws TdomContentException
  {
    // Returns null when the iterator is exhausted or its head has another tag index.
    if (lookahead(_it, false))
    {
      return semiparse(_it);
    }
    else
      return null;
  }

  /**
   * Only peeks at the head; the result depends on its tag index alone.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> _it, boolean allowAllEmpty)
  {
    if (_it.hasNext()
      && _it.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    else
      return false;
  }

  /**
   * Consumes the head only when its tag index matches; otherwise it throws with the head's name
   * before calling next. The cast assumes an element with this tag index is an instance of this
   * class.
   */
  static Element_xsl_preserve_space semiparse(LookaheadIterator<? extends Element> _it)
    throws TdomContentException
  {
    if (!_it.hasNext())
      throw new TdomContentEndException(null);
    Element head = _it.lookahead(0);
    if (head.getTagIndex() == TAG_INDEX)
      return (Element_xsl_preserve_space) _it.next();
    else
      throw new TdomContentException(null, head.getName());
  }

  /**
   * Double dispatch to the visitor overload for this element type.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  /**
   * Same dispatch for matchers, routed to the action overload.
   */
  @Override
  public void identify(BaseMatcher v)
  {
    v.action(this);
  }

  /**
   * Returns this so the check can be chained after construction.
   */
  final public Element_xsl_preserve_space checkRequiredAttrs()
    throws TdomAttributeMissingException
  {
    this.attr_elements.checkRequired();
    return this;
  }

  /**
   * Describes the element together with its single attribute for the typed DTD.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_xsl_preserve_space.class,
      Attr_elements.getInterfaceInfo());
  }
}
