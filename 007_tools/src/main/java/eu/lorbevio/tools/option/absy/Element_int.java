/*
 * Models the option document type's empty <int> element with two optional attributes, default and
 * format. Elements are built from the public constructors, from a DOM element or content mapping,
 * from a SAX event stream through parse and its repetition variants, or from a binary stream
 * through decode. decode reads back the two attributes that encode writes, in the same order. The
 * SAX and binary paths use an anonymous subclass that applies the captured attributes when the
 * constructor calls initAttrs(). Because both attributes are implied, no constructor performs a
 * required-attribute check, and checkRequiredAttrs only returns the element.
 */
package eu.lorbevio.tools.option.absy;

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
 * Representation of &lt;int&gt; nodes.
 *
 * {@content <!ELEMENT int EMPTY>}
 */
@User
public class Element_int
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Integer identity compared by lookahead and semiparse. semiparse casts on a match, so the cast
   * holds only while no other element type returns 10; Element_action, for example, uses 21.
   */
  public static final int TAG_INDEX = 10;

  public static final String TAG_NAME = "int";

  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

  static final String prefix = "";

  static final String localName = "int";

  /**
   * Qualified name matched against SAX start and end tags and quoted in error messages.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * The optional attribute {@code default}.
   */
  @User
  public static class Attr_default extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>, eu.lorbevio.tools.tdom.runtime.ImpliedAttribute
  {
    /**
     * Unqualified attribute name, with no namespace and no prefix.
     */
    @User
    public static final NamespaceName name = new NamespaceName("", "", "default");

    Attr_default()
    {
      super(name);
    }

    public Attr_default(String value)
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
    public void checkRequired()
    {
      // implied attribute: nothing to check
    }

    @User
    public static Attr_default from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      // An absent attribute yields the shared sentinel rather than a new object, so
      // getAttr_default can detect it by identity.
      return value != null ? new Attr_default(value) : unspecified;
    }

    @User
    public static Attr_default from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_default(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      // Optional, not fixed and with no default value, so an absent default simply stays
      // unspecified and nothing is substituted.
      return true;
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
    public static final Attr_default unspecified = new Attr_default();
    static
    {
      // Marks this class's own sentinel unspecified once, at class initialization; Attr_format
      // keeps a separate one, so identity tests must use the sentinel of the matching class.
      unspecified.makeUnspecified();
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_default.class);
    }
  }

  /**
   * The optional attribute {@code format}.
   */
  @User
  public static class Attr_format extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>, eu.lorbevio.tools.tdom.runtime.ImpliedAttribute
  {
    @User
    public static final NamespaceName name = new NamespaceName("", "", "format");

    Attr_format()
    {
      super(name);
    }

    public Attr_format(String value)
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
    public void checkRequired()
    {
      // implied attribute: nothing to check
    }

    @User
    public static Attr_format from(org.w3c.dom.Element element)
    {
      String value = find(element, name);
      // Same absent-means-sentinel rule as Attr_default.from.
      return value != null ? new Attr_format(value) : unspecified;
    }

    @User
    public static Attr_format from(Attributes source)
    {
      String value = find(source, name);
      return value != null ? new Attr_format(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      // Optional and without a default value, like default.
      return true;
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
    public static final Attr_format unspecified = new Attr_format();
    static
    {
      unspecified.makeUnspecified();
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(name, Attr_format.class);
    }
  }


  /**
   * Both start as their sentinels. Field initializers run right after super(...) returns, so later
   * assignments by initAttrs in a constructor body are kept.
   */
  private Attr_default attr_default = Attr_default.unspecified;
  private Attr_format attr_format = Attr_format.unspecified;

  public Element_int() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
  {
    super(name);
    // For the anonymous subclasses in parse and decode, this call applies their captured
    // attributes; no required check follows, because both attributes are implied.
    initAttrs();
    set();
  }

  private Element_int(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    // Both attributes are read straight from the DOM node, and a missing one becomes its class's
    // sentinel.
    attr_default = Attr_default.from(dom);
    attr_format = Attr_format.from(dom);

  }

  Element_int(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Unwraps the mapping's DOM element and reuses the DOM constructor.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_int(TypedSubstantial<Extension>... elements) throws TDOMException
  {
    // Null attributes make the semiparsing constructor skip its explicit attribute step.
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_int(@Opt Attributes attributes, TypedSubstantial<Extension>... elements) throws TDOMException
  {
    super(name);
    // Explicit attributes are applied first, then initAttrs(); <int> has content model EMPTY, and
    // elements goes through semiparseEmpty before set().
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    semiparseEmpty(elements);
    set();
  }

  /**
   * Hook called last by the public and semiparsing constructors; it does nothing here.
   */
  public void set()
  {

  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Order matters: default, then format. __getAllAttrs lists them in the same order, and decode
    // reads back exactly two attributes.
    TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(out);
    encoder.encode(attr_default, ext);
    encoder.encode(attr_format, ext);

  }

  static Element_int decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
  {
    // The count 2 matches the attributes written by encode; the anonymous subclass applies them
    // when its constructor calls initAttrs(), so the result holds the decoded values.
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(2);
    return new Element_int()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
  }

  /**
   * Nothing to append, because <int> has no child content.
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
  public final Attr_default getAttr_default()
  {
    // Replaces the shared sentinel with an instance owned by this element before returning it;
    // readAttr_default returns the field unchanged, possibly the sentinel, without allocating.
    if (attr_default == Attr_default.unspecified)
      attr_default = new Attr_default();
    return attr_default;
  }

  @User
  public final Attr_default readAttr_default()
  {
    return attr_default;
  }

  @User
  public final Attr_format getAttr_format()
  {
    // Same swap as getAttr_default, using the format sentinel.
    if (attr_format == Attr_format.unspecified)
      attr_format = new Attr_format();
    return attr_format;
  }

  @User
  public final Attr_format readAttr_format()
  {
    return attr_format;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Fresh array on each call, in encode order: default, then format.
    return new TypedAttribute[] { attr_default, attr_format };
  }

  static Element_int parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_int(dom, ext, listener);
  }

  static Element_int parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_int(content, ext, listener);
  }

  /**
   * Built lazily by getParseClosure and reused for all later requests; decodeClosure below follows
   * the same rule.
   */
  private static TypedContent.ParsingConstructor<? extends Element_int, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_int, Extension, TdomAttributeException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_int, Element, Extension, TDOMException> getParseClosure()
  {
    // Created on the first call; it forwards mappings and SAX streams to the matching static parse
    // method.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_int, Element, Extension, TDOMException>()
      {
        @Override
        public Element_int newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_int.parse(mapping, ext, listener);
        }

        @Override
        public Element_int newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_int.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_int, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_int, Extension, TdomAttributeException>()
      {
        @Override
        public Element_int newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
        {
          return Element_int.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes attributes)
  {
    // Both fields are reset from the SAX attributes, so a missing attribute gets its sentinel even
    // if a value was set earlier.
    attr_default = Attr_default.from(attributes);
    attr_format = Attr_format.from(attributes);
  }

  static Element_int[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_int> content = new ArrayList<Element_int>();
    // Loops while the next event is an <int> start tag; when none matches, the result is an empty
    // array.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_int[content.size()]);
  }

  static Element_int[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_int> content = new ArrayList<Element_int>();
    // The first parse runs without a lookahead, so at least one <int> is required. For
    // <int/><int/> followed by another element, two iterations run, the lookahead fails on the
    // third tag, and the array has length 2.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_int[content.size()]);
  }

  static Element_int parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Yields null instead of failing when the next event is not <int>.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_int[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_int> content = new ArrayList<Element_int>();
    // Takes already built elements while their tag index is 10.
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_int[content.size()]);
  }

  static Element_int[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_int> content = new ArrayList<Element_int>();
    // The first semiparse call throws TDOMException if the iterator is empty or starts with
    // another element, which gives the one-or-more rule.
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_int[content.size()]);
  }

  @Opt
  static Element_int semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // True only when the next SAX event is a start tag with this qualified name.
    return strm.lookaheadStartElement(name);
  }

  public static Element_int parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // start is recorded before the start tag is consumed and end after it; the EMPTY content model
    // means the end tag must come next.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);

    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass applies attrs when the constructor calls initAttrs(), so the element
    // carries the parsed default and format values.
    Element_int result = new Element_int()
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is told only once the location is set.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // hasNext guards the call to lookahead(0), so the end of the iterator just gives false.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_int semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    // Only a tag index of 10 consumes the element and casts it; otherwise the message names both
    // the expected and the found tag, and the iterator stays unmoved.
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_int)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    // Double dispatch: the visitor overload is chosen by the static type Element_int of this.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    // The matcher overload is selected by the static type Element_int.
    m.action(this);
  }

  /**
   * Nothing to verify, since both attributes are implied; returns this for chaining.
   */
  public final Element_int checkRequiredAttrs()
  {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes the element and both of its attributes for the typed DTD.
    return new TypedDTD.ElementInfo(name, Element_int.class, Attr_default.getInterfaceInfo(), Attr_format.getInterfaceInfo());
  }
}
