/*
 * Models the option document type's empty <action> element, whose only attribute, name, is
 * required. Instances come from the public constructors, from a DOM element or content mapping,
 * from a SAX event stream through parse and its star, plus and optional variants, or from a binary
 * stream through decode. encode writes the single attribute that decode reads back. The SAX and
 * binary paths build an anonymous subclass whose initAttrs() override applies the captured
 * attributes, so the constructor's required check sees them. Static closures hand parse and decode
 * to generic content parsers, and semiparse picks already built elements from an iterator by tag
 * index.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Representation of &lt;action&gt; nodes.
 *
 * {@content <!ELEMENT action EMPTY>}
 */
@User
public class Element_action
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Integer identity for this element type; lookahead and semiparse compare getTagIndex() against
   * it instead of comparing names.
   */
  public static final int TAG_INDEX = 21;

  public static final String TAG_NAME = "action";

  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

  static final String prefix = "";

  static final String localName = "action";

  /**
   * Qualified name used to match start and end tags in SAX streams and to build the "<...>" text
   * of error messages.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * The required attribute {@code name}.
   */
  @User
  public static class Attr_name extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * The attribute name has no namespace and no prefix, only the local name.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "name");

    Attr_name()
    {
      super(name);
    }

    public Attr_name(String value)
    {
      super(name, value);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }

    @Override
    public void checkRequired() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException
    {
      // Every constructor path reaches this through checkRequiredAttrs, so an element whose name
      // is not specified cannot be built.
      if (!this.isSpecified())
        throw new eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException(null, this);
    }

    @User
    public static Attr_name from(org.w3c.dom.Element element)
    {
      // find yields null when the attribute is absent; then the shared sentinel is returned
      // instead of a new object, so absence can be tested by identity.
      String value = find(element, name);
      return value != null ? new Attr_name(value) : unspecified;
    }

    @User
    public static Attr_name from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_name(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      // A required attribute is neither optional nor fixed and has no default value, which agrees
      // with checkRequired throwing when it is not specified.
      return false;
    }

    @Override
    public final boolean isFixed()
    {
      return false;
    }

    @Override
    public final String getDefaultValue()
    {
      return null;
    }

    /**
     * Stands for the absent attribute.
     */
    public static final Attr_name unspecified = new Attr_name();
    /**
     * Marks the shared sentinel as unspecified once, at class initialization; from() returns it
     * for absent attributes, and getAttr_name swaps it for a fresh instance before handing it out.
     */
    static
    {
      unspecified.makeUnspecified();
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_name.class);
    }
  }


  /**
   * Starts as the sentinel. Field initializers run right after super(...) returns, so a value
   * assigned later by initAttrs in a constructor body is kept.
   */
  private Attr_name attr_name = Attr_name.unspecified;

  public Element_action() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
  {
    super(name);
    // The anonymous subclasses in parse and decode override initAttrs(), so for those instances
    // this call loads the captured attributes before the required check below.
    initAttrs();
    set();
    try
    {
      checkRequiredAttrs();
    }
    catch (TDOMException ex)
    {
      // Wraps the missing-attribute failure with the element's tag, so the message points at
      // <action>.
      throw new TDOMRequiredException("<" + name + ">", ex);
    }
  }

  private Element_action(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    // Reads name directly from the DOM node, then validates it like the other constructors.
    attr_name = Attr_name.from(dom);

    try
    {
      checkRequiredAttrs();
    }
    catch (TDOMException ex)
    {
      throw new TDOMRequiredException("<" + name + ">", ex);
    }
  }

  Element_action(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Unwraps the DOM element held by the mapping and reuses the DOM constructor, including its
    // required check.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_action(TypedSubstantial<Extension>... elements) throws TDOMException
  {
    // Null attributes skip the explicit attribute step of the semiparsing constructor, leaving
    // only initAttrs() to supply name.
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_action(@Opt Attributes attributes, TypedSubstantial<Extension>... elements) throws TDOMException
  {
    super(name);
    // Explicit attributes are applied first, then initAttrs() runs; <action> has content model
    // EMPTY, and elements goes through semiparseEmpty before set() and the required check.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    semiparseEmpty(elements);
    set();
    try
    {
      checkRequiredAttrs();
    }
    catch (TDOMException ex)
    {
      throw new TDOMRequiredException("<" + name + ">", ex);
    }
  }

  /**
   * Hook called by the public and semiparsing constructors once the attributes are in place; it
   * does nothing here.
   */
  public void set()
  {

  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Writes only the name attribute; decode reads back exactly one attribute, so the count there
    // has to change with any attribute added here.
    TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(out);
    encoder.encode(attr_name, ext);

  }

  static Element_action decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
  {
    // The count 1 mirrors the single attribute written by encode; the anonymous subclass applies
    // these attributes when the constructor calls initAttrs(), so the required name is checked
    // against the decoded value.
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(1);
    return new Element_action()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
  }

  /**
   * Nothing to append, because <action> has no child content.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {

  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }


  @User
  public final Attr_name getAttr_name()
  {
    // Swaps the shared sentinel for an instance owned by this element, so the caller never
    // receives the static object; readAttr_name returns the field as it is, which may be the
    // sentinel.
    if (attr_name == Attr_name.unspecified)
      attr_name = new Attr_name();
    return attr_name;
  }

  @User
  public final Attr_name readAttr_name()
  {
    return attr_name;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Returns a new array on each call, holding the one attribute that encode also writes.
    return new TypedAttribute[] { attr_name };
  }

  static Element_action parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_action(dom, ext, listener);
  }

  static Element_action parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_action(content, ext, listener);
  }

  /**
   * Built lazily by the getter below and reused for all later requests.
   */
  private static TypedContent.ParsingConstructor<? extends Element_action, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_action, Extension, TdomAttributeException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_action, Element, Extension, TDOMException> getParseClosure()
  {
    // Created on the first call; the closure forwards mappings and SAX streams to the matching
    // static parse method.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_action, Element, Extension, TDOMException>()
      {
        @Override
        public Element_action newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_action.parse(mapping, ext, listener);
        }

        @Override
        public Element_action newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_action.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_action, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Created on the first call; it forwards to decode.
      decodeClosure = new TypedContent.DecodingConstructor<Element_action, Extension, TdomAttributeException>()
      {
        @Override
        public Element_action newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
        {
          return Element_action.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes attributes)
  {
    // Replaces attr_name from SAX attributes; an absent name yields the sentinel, which the
    // required check then judges.
    attr_name = Attr_name.from(attributes);
  }

  static Element_action[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_action> content = new ArrayList<Element_action>();
    // Repeats while the next event is an <action> start tag; when none matches, the result is an
    // empty array.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_action[content.size()]);
  }

  static Element_action[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_action> content = new ArrayList<Element_action>();
    // The first element is parsed without a lookahead, so at least one must be present; more are
    // taken while the lookahead matches. For three consecutive <action/> tags the loop runs three
    // times and returns an array of length 3.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_action[content.size()]);
  }

  static Element_action parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Returns null, rather than failing, when the next event is not an <action> start tag.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_action[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_action> content = new ArrayList<Element_action>();
    // Same loop as parseStar, but over already built elements matched by tag index.
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_action[content.size()]);
  }

  static Element_action[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_action> content = new ArrayList<Element_action>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_action[content.size()]);
  }

  @Opt
  static Element_action semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // The answer depends only on whether the next SAX event is a start tag with this qualified
    // name.
    return strm.lookaheadStartElement(name);
  }

  public static Element_action parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // start is taken before the start tag is consumed and end after it. Because the element is
    // EMPTY, the end tag must follow at once, so nothing lies between them.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);

    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass applies attrs when the constructor calls initAttrs(), so a missing
    // name raises TDOMRequiredException here.
    Element_action result = new Element_action()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener sees the element only after its location has been set.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // hasNext is tested first, so lookahead(0) is never called at the end of the iterator.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_action semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // At the end of input the message reports "found end"; a different element reports both names;
    // only a matching tag index consumes the element.
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_action)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    // Double dispatch: the visitor overload is chosen by the static type Element_action of this.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  public final Element_action checkRequiredAttrs() throws TDOMException
  {
    // Returns this so the check can be chained after construction.
    attr_name.checkRequired();
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes the element together with its one attribute for the typed DTD.
    return new TypedDTD.ElementInfo(name, Element_action.class, Attr_name.getInterfaceInfo());
  }
}
