/*
 * Models the XSLT xsl:comment element as a typed node whose content mixes character data with
 * fourteen kinds of XSLT instruction elements and which carries one optional xml:space attribute.
 * Instances are built in several ways: by user code, from a DOM element or content mapping, from a
 * SAX event stream, by picking already built elements off a lookahead iterator, or by decoding a
 * stream that encode writes. Every route fills the shared content list and the attribute field.
 * Parsing and decoding go through one lazily built ContentFactory, whose alternative indexes must
 * match the Content constants and the closure lists.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_xsl_comment
    extends eu.lorbevio.tools.xslt.tdom.Element
    implements
      TypedElement.MixedContentContainer,
      Visitable<Visitor>,
      Matchable<BaseMatcher>
{
  /**
   * Returned by getTagIndex and compared by both lookahead and semiparse, so the iterator routes
   * recognise this element by index rather than by class.
   */
  public static final int TAG_INDEX = 12;

  /** Attribute interface */
  @User
  public static class Attr_xml_space
      extends CDataAttribute
      implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {
    /**
     * Qualified name used to find the attribute in DOM elements and SAX attribute lists, and
     * reported by getNamespaceName.
     */
    @User
    public static final NamespaceName namespaceName = new NamespaceName(
        "http://www.w3.org/XML/1998/namespace", "xml", "space");

    /** No default value; {@code null} is chosen as default value. */
    static final String defaultValue = null;

    /** The static instance for unspecified attributes of this type. Used
     * as immutable singleton. */
    public static final Attr_xml_space unspecified;

    static {
      // construct static instance
      unspecified = new Attr_xml_space();
      // flag as unspecified
      unspecified.makeUnspecified();
    }

    /** Internal constructor, only for {@code unspecified} instance. */
    Attr_xml_space()
    {
    }

    /** @user constructor */
    public Attr_xml_space(@Opt String stringValue)
    {
      // The value is checked against the same inherited safeValues set that setValue uses.
      super(safeValues, stringValue);
    }

    @Override
    public void host(Visitor visitor)
    {
      // Double dispatch: the visitor's overload for this attribute type is chosen at compile time
      // here.
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher matcher)
    {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    @Override
    public void setValue(String value)
    {
      // Routes plain value changes through the same safeValues check as the public constructor.
      setValue(value, safeValues);
    }

    /**
     * Left empty because the attribute is optional, so nothing can be missing.
     */
    @Override
    public void checkRequired()
    {
    }

    /** Context-constrained user-level extractor.
     * Only usable in element literal constructor. */
    @User
    public static Attr_xml_space from(org.w3c.dom.Element element)
    {
      // find yields null when the attribute is absent. The shared unspecified instance is then
      // returned instead of a new object, so absent attributes allocate nothing.
      String value = find(element, namespaceName);
      return value != null
          ? new Attr_xml_space(value)
          : unspecified;
    }

    /** Alternative Context-constrained user-level extractor.
     * Only usable in element literal constructor. */
    @User
    public static Attr_xml_space from(Attributes attrs)
    {
      // Same rule as the DOM overload: null from find maps to the unspecified singleton, and any
      // present value, even an empty one, gets a new instance.
      String value = find(attrs, namespaceName);
      return value != null
          ? new Attr_xml_space(value)
          : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
      // Matches the ImpliedAttribute contract. Absence is legal, and such elements hold the
      // unspecified singleton.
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
      // Always null, so an absent xml:space has no value to fall back on.
      return defaultValue;
    }

    /** Helper method for type interface setup of parent element */
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      // Used by the element's getInterfaceInfo to describe this attribute in the type interface.
      return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
    }
  }

  /** Interfaces as union type */
  public static class Content
      extends TypedElement.MixedContent<Element, Extension>
      implements Visitable<Visitor>, Matchable<Matcher>
  {
    /**
     * Each constant is the position of its alternative in ContentFactory's parseClosures and
     * decodeClosures lists and the index given to mapAlt. Reordering any of them without the
     * others makes parsing or decoding build the wrong element type.
     */
    public static final int
      ALT_Element_xsl_message = 0,
      ALT_Element_xsl_variable = 1,
      ALT_Element_xsl_if = 2,
      ALT_Element_xsl_call_template = 3,
      ALT_Element_xsl_value_of = 4,
      ALT_Element_xsl_copy_of = 5,
      ALT_Element_xsl_choose = 6,
      ALT_Element_xsl_for_each = 7,
      ALT_Element_xsl_fallback = 8,
      ALT_Element_xsl_text = 9,
      ALT_Element_xsl_copy = 10,
      ALT_Element_xsl_apply_templates = 11,
      ALT_Element_xsl_number = 12,
      ALT_Element_xsl_apply_imports = 13;

    /** Internal constructor for PCDATA-alt */
    public Content(String pcdata)
    {
      // PCDATA content gets no ALT constant. host and identify treat an altIndex of -1 as this
      // text case.
      super(pcdata);
    }

    /** Internal constructor */
    private Content(final int altIndex, Element alt)
    {
      // Used only by ContentFactory.createContent, which passes an index obtained from the name
      // mapping together with the element already parsed for it.
      super(altIndex, alt);
    }

    /** ALT0 constructor */
    public Content(Element_xsl_message alt0)
    {
      super(ALT_Element_xsl_message, alt0);
    }

    /** ALT1 constructor */
    public Content(Element_xsl_variable alt1)
    {
      super(ALT_Element_xsl_variable, alt1);
    }

    /** ALT2 constructor */
    public Content(Element_xsl_if alt2)
    {
      super(ALT_Element_xsl_if, alt2);
    }

    /** ALT3 constructor */
    public Content(Element_xsl_call_template alt3)
    {
      super(ALT_Element_xsl_call_template, alt3);
    }

    /** ALT4 constructor */
    public Content(Element_xsl_value_of alt4)
    {
      super(ALT_Element_xsl_value_of, alt4);
    }

    /** ALT5 constructor */
    public Content(Element_xsl_copy_of alt5)
    {
      super(ALT_Element_xsl_copy_of, alt5);
    }

    /** ALT6 constructor */
    public Content(Element_xsl_choose alt6)
    {
      super(ALT_Element_xsl_choose, alt6);
    }

    /** ALT7 constructor */
    public Content(Element_xsl_for_each alt7)
    {
      super(ALT_Element_xsl_for_each, alt7);
    }

    /** ALT8 constructor */
    public Content(Element_xsl_fallback alt8)
    {
      super(ALT_Element_xsl_fallback, alt8);
    }

    /** ALT9 constructor */
    public Content(Element_xsl_text alt9)
    {
      super(ALT_Element_xsl_text, alt9);
    }

    /** ALT10 constructor */
    public Content(Element_xsl_copy alt10)
    {
      super(ALT_Element_xsl_copy, alt10);
    }

    /** ALT11 constructor */
    public Content(Element_xsl_apply_templates alt11)
    {
      super(ALT_Element_xsl_apply_templates, alt11);
    }

    /** ALT12 constructor */
    public Content(Element_xsl_number alt12)
    {
      super(ALT_Element_xsl_number, alt12);
    }

    /** ALT13 constructor */
    public Content(Element_xsl_apply_imports alt13)
    {
      super(ALT_Element_xsl_apply_imports, alt13);
    }

    @Override
    public void host(Visitor visitor)
    {
      // Text content goes to the visitor's PCDATA overload. Element content is handed to the
      // element's own host, so the visitor gets the element's exact type rather than Content.
      if (altIndex == -1)
        visitor.visit(toPCData());
      else
        ((Element)content).host(visitor);
    }

    @Override
    public void identify(Matcher matcher)
    {
      // Matcher dispatch mirrors host: text goes to match, and element alternatives identify
      // themselves to the matcher.
      if (altIndex == -1)
        matcher.match(toPCData());
      else
        ((Element)content).identify(matcher);
    }

    @Override
    public final int getAltCount()
    {
      // Counts only the element alternatives, indexes 0 to 13. The PCDATA case is not included.
      return 14;
    }

    public final boolean isElement_xsl_message()
    {
      return altIndex == ALT_Element_xsl_message;
    }

    /**
     * Each toX accessor returns null unless the held alternative matches, so callers can test with
     * either isX or a null check. For example, text content or an xsl:if makes
     * toElement_xsl_message return null.
     */
    public final Element_xsl_message toElement_xsl_message()
    {
      if (altIndex == ALT_Element_xsl_message)
        return (Element_xsl_message)content;
      return null;
    }

    public final boolean isElement_xsl_variable()
    {
      return altIndex == ALT_Element_xsl_variable;
    }

    public final Element_xsl_variable toElement_xsl_variable()
    {
      if (altIndex == ALT_Element_xsl_variable)
        return (Element_xsl_variable)content;
      return null;
    }

    public final boolean isElement_xsl_if()
    {
      return altIndex == ALT_Element_xsl_if;
    }

    public final Element_xsl_if toElement_xsl_if()
    {
      if (altIndex == ALT_Element_xsl_if)
        return (Element_xsl_if)content;
      return null;
    }

    public final boolean isElement_xsl_call_template()
    {
      return altIndex == ALT_Element_xsl_call_template;
    }

    public final Element_xsl_call_template toElement_xsl_call_template()
    {
      if (altIndex == ALT_Element_xsl_call_template)
        return (Element_xsl_call_template)content;
      return null;
    }

    public final boolean isElement_xsl_value_of()
    {
      return altIndex == ALT_Element_xsl_value_of;
    }

    public final Element_xsl_value_of toElement_xsl_value_of()
    {
      if (altIndex == ALT_Element_xsl_value_of)
        return (Element_xsl_value_of)content;
      return null;
    }

    public final boolean isElement_xsl_copy_of()
    {
      return altIndex == ALT_Element_xsl_copy_of;
    }

    public final Element_xsl_copy_of toElement_xsl_copy_of()
    {
      if (altIndex == ALT_Element_xsl_copy_of)
        return (Element_xsl_copy_of)content;
      return null;
    }

    public final boolean isElement_xsl_choose()
    {
      return altIndex == ALT_Element_xsl_choose;
    }

    public final Element_xsl_choose toElement_xsl_choose()
    {
      if (altIndex == ALT_Element_xsl_choose)
        return (Element_xsl_choose)content;
      return null;
    }

    public final boolean isElement_xsl_for_each()
    {
      return altIndex == ALT_Element_xsl_for_each;
    }

    public final Element_xsl_for_each toElement_xsl_for_each()
    {
      if (altIndex == ALT_Element_xsl_for_each)
        return (Element_xsl_for_each)content;
      return null;
    }

    public final boolean isElement_xsl_fallback()
    {
      return altIndex == ALT_Element_xsl_fallback;
    }

    public final Element_xsl_fallback toElement_xsl_fallback()
    {
      if (altIndex == ALT_Element_xsl_fallback)
        return (Element_xsl_fallback)content;
      return null;
    }

    public final boolean isElement_xsl_text()
    {
      return altIndex == ALT_Element_xsl_text;
    }

    public final Element_xsl_text toElement_xsl_text()
    {
      if (altIndex == ALT_Element_xsl_text)
        return (Element_xsl_text)content;
      return null;
    }

    public final boolean isElement_xsl_copy()
    {
      return altIndex == ALT_Element_xsl_copy;
    }

    public final Element_xsl_copy toElement_xsl_copy()
    {
      if (altIndex == ALT_Element_xsl_copy)
        return (Element_xsl_copy)content;
      return null;
    }

    public final boolean isElement_xsl_apply_templates()
    {
      return altIndex == ALT_Element_xsl_apply_templates;
    }

    public final Element_xsl_apply_templates toElement_xsl_apply_templates()
    {
      if (altIndex == ALT_Element_xsl_apply_templates)
        return (Element_xsl_apply_templates)content;
      return null;
    }

    public final boolean isElement_xsl_number()
    {
      return altIndex == ALT_Element_xsl_number;
    }

    public final Element_xsl_number toElement_xsl_number()
    {
      if (altIndex == ALT_Element_xsl_number)
        return (Element_xsl_number)content;
      return null;
    }

    public final boolean isElement_xsl_apply_imports()
    {
      return altIndex == ALT_Element_xsl_apply_imports;
    }

    public final Element_xsl_apply_imports toElement_xsl_apply_imports()
    {
      if (altIndex == ALT_Element_xsl_apply_imports)
        return (Element_xsl_apply_imports)content;
      return null;
    }
  }

  /** Content factory */
  private static class ContentFactory
      extends
        TypedElement.MixedContentFactory<
            Content,
            Element,
            Extension,
            TdomAttributeException
        >
  {
    ContentFactory()
    {
      // Each mapAlt pairs an element's qualified name with its ALT index. While parsing, a child's
      // name selects the index, which then picks the closure and the Content constructor.
      super(true);
      mapAlt(Element_xsl_message.name, Content.ALT_Element_xsl_message);
      mapAlt(Element_xsl_variable.name, Content.ALT_Element_xsl_variable);
      mapAlt(Element_xsl_if.name, Content.ALT_Element_xsl_if);
      mapAlt(Element_xsl_call_template.name, Content.ALT_Element_xsl_call_template);
      mapAlt(Element_xsl_value_of.name, Content.ALT_Element_xsl_value_of);
      mapAlt(Element_xsl_copy_of.name, Content.ALT_Element_xsl_copy_of);
      mapAlt(Element_xsl_choose.name, Content.ALT_Element_xsl_choose);
      mapAlt(Element_xsl_for_each.name, Content.ALT_Element_xsl_for_each);
      mapAlt(Element_xsl_fallback.name, Content.ALT_Element_xsl_fallback);
      mapAlt(Element_xsl_text.name, Content.ALT_Element_xsl_text);
      mapAlt(Element_xsl_copy.name, Content.ALT_Element_xsl_copy);
      mapAlt(Element_xsl_apply_templates.name, Content.ALT_Element_xsl_apply_templates);
      mapAlt(Element_xsl_number.name, Content.ALT_Element_xsl_number);
      mapAlt(Element_xsl_apply_imports.name, Content.ALT_Element_xsl_apply_imports);
    }

    @Override
    public Content createContent(String pcdata)
    {
      // Called by the mixed-content parsers for each run of character data.
      return new Content(pcdata);
    }

    @Override
    public Content createContent(int altIndex, TypedElement alt)
    {
      // The cast holds because every parse and decode closure registered below builds a subclass
      // of Element.
      return new Content(altIndex, (Element)alt);
    }

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(
        int altIndex)
    {
      // Uses the altIndex as a direct list position, so it depends on the static list order below.
      // The PCDATA index -1 has no closure here.
      return parseClosures.get(altIndex);
    }

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex)
    {
      return decodeClosures.get(altIndex);
    }

    /**
     * Filled once in the static block that follows and then read by getParseClosure. The index
     * comments record the required alignment with the ALT constants.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<>();

    static {
      // initialise parse-closure list
      parseClosures.add(Element_xsl_message.getParseClosure()); // Index 0
      parseClosures.add(Element_xsl_variable.getParseClosure()); // Index 1
      parseClosures.add(Element_xsl_if.getParseClosure()); // Index 2
      parseClosures.add(Element_xsl_call_template.getParseClosure()); // Index 3
      parseClosures.add(Element_xsl_value_of.getParseClosure()); // Index 4
      parseClosures.add(Element_xsl_copy_of.getParseClosure()); // Index 5
      parseClosures.add(Element_xsl_choose.getParseClosure()); // Index 6
      parseClosures.add(Element_xsl_for_each.getParseClosure()); // Index 7
      parseClosures.add(Element_xsl_fallback.getParseClosure()); // Index 8
      parseClosures.add(Element_xsl_text.getParseClosure()); // Index 9
      parseClosures.add(Element_xsl_copy.getParseClosure()); // Index 10
      parseClosures.add(Element_xsl_apply_templates.getParseClosure()); // Index 11
      parseClosures.add(Element_xsl_number.getParseClosure()); // Index 12
      parseClosures.add(Element_xsl_apply_imports.getParseClosure()); // Index 13
    }

    /**
     * Decode closures kept in the same index order as parseClosures and the ALT constants.
     */
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<>();

    static {
      // initialise decode-closure list
      decodeClosures.add(Element_xsl_message.getDecodeClosure()); // Index 0
      decodeClosures.add(Element_xsl_variable.getDecodeClosure()); // Index 1
      decodeClosures.add(Element_xsl_if.getDecodeClosure()); // Index 2
      decodeClosures.add(Element_xsl_call_template.getDecodeClosure()); // Index 3
      decodeClosures.add(Element_xsl_value_of.getDecodeClosure()); // Index 4
      decodeClosures.add(Element_xsl_copy_of.getDecodeClosure()); // Index 5
      decodeClosures.add(Element_xsl_choose.getDecodeClosure()); // Index 6
      decodeClosures.add(Element_xsl_for_each.getDecodeClosure()); // Index 7
      decodeClosures.add(Element_xsl_fallback.getDecodeClosure()); // Index 8
      decodeClosures.add(Element_xsl_text.getDecodeClosure()); // Index 9
      decodeClosures.add(Element_xsl_copy.getDecodeClosure()); // Index 10
      decodeClosures.add(Element_xsl_apply_templates.getDecodeClosure()); // Index 11
      decodeClosures.add(Element_xsl_number.getDecodeClosure()); // Index 12
      decodeClosures.add(Element_xsl_apply_imports.getDecodeClosure()); // Index 13
    }
  }

  //////////////////////////////////////////////////////////////////////
  // Content-field

  /** Internal Content mix of {@link Element_xsl_comment}.
   * <p>Content model:
   * {mix of
   *   Element_xsl_message
   *   Element_xsl_variable
   *   Element_xsl_if
   *   Element_xsl_call_template
   *   Element_xsl_value_of
   *   Element_xsl_copy_of
   *   Element_xsl_choose
   *   Element_xsl_for_each
   *   Element_xsl_fallback
   *   Element_xsl_text
   *   Element_xsl_copy
   *   Element_xsl_apply_templates
   *   Element_xsl_number
   *   Element_xsl_apply_imports
   * }
   */
  @User
  public final CheckedList<Content> content
      = new CheckedList<Content>();

  /** Empty content array */
  @User
  public static final Content[] EMPTY_CONTENT = new Content[0];

  //////////////////////////////////////////////////////////////////////
  // Attribute fields

  private Attr_xml_space /*opt*/ attr_xml_space
      = Attr_xml_space.unspecified;

  //////////////////////////////////////////////////////////////////////
  // Static class fields

  public static final String TAG_NAME = "xsl:comment";
  /**
   * Together with prefix and localName, forms the qualified name checked by the SAX lookahead and
   * start/end tag matching.
   */
  static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  static final String prefix = "xsl";
  static final String localName = "comment";
  public static final NamespaceName name
      = new NamespaceName(namespaceURI, prefix, localName);

  /** Lazily created parse closure, see {@link #getParseClosure()} */
  private static TypedContent.ParsingConstructor<
      ? extends Element_xsl_comment, Element, Extension, TdomAttributeException
  > /*opt*/ parseClosure;

  /** Lazily created decode closure, see {@link #getDecodeClosure()} */
  private static TypedContent.DecodingConstructor<
      ? extends Element_xsl_comment, Extension, TdomAttributeException
  > /*opt*/ decodeClosure;

  //////////////////////////////////////////////////////////////////////
  // Constructor

  /** Constructor */
  public Element_xsl_comment(Content... content)
  {
    // Field initialisers, including attr_xml_space set to unspecified, run after this super call
    // and before the next lines. initAttrs can therefore overwrite the attribute without being
    // reset afterwards.
    super(name);
    this.content.addAll(Arrays.asList(content));
    // No-op here, but the anonymous subclass made in the SAX parse overrides it to apply the
    // captured start-tag attributes. That is how parsed attributes reach an instance built through
    // this constructor.
    initAttrs();
    set();
  }

  /** DOM-Constructor */
  @SuppressWarnings("unchecked")
  private Element_xsl_comment(
      org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException
  {
    super(element);
    // Fills the content list from the DOM element's children through the shared factory. Each
    // parsed child element is reported to the listener, which may be null.
    parseMixed(factory(), ext, listener, element, content);
    // Read after the content, straight from the DOM element. An absent xml:space leaves the
    // unspecified singleton in place.
    attr_xml_space = Attr_xml_space.from(element);
  }

  /** Constructor from a content mapping */
  Element_xsl_comment(ContentMapping decomposition, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException
  {
    // Reduces the mapping to its DOM element and reuses the DOM constructor, so both routes parse
    // identically.
    this(extractElement(decomposition), ext, listener);
  }

  /** PCDATA constructor */
  @User
  public Element_xsl_comment(String pcdata)
  {
    // Wraps the text in a single PCDATA Content, giving an element with exactly one text item.
    this(new Content(pcdata));
  }

  /** Constructor with content lookahead */
  @SafeVarargs
  public Element_xsl_comment(TypedSubstantial<Extension>... content)
      throws TdomContentException
  {
    // Passing null for attrs makes the semiparsing constructor skip attribute setup, so xml:space
    // stays unspecified.
    this(null, content);
  }

  @SemiparsingConstructor
  /** Constructor with attributes and content lookahead */
  @SafeVarargs
  public Element_xsl_comment(
      @Opt Attributes attrs, TypedSubstantial<Extension>... content)
      throws TdomContentException
  {
    // The attributes are applied before the content is semiparsed. semiparseMixed consumes the
    // given substantial nodes into this element's content list and may throw TdomContentException
    // when they do not fit.
    super(name);
    if (attrs != null)
      initAttrs(attrs);
    semiparseMixed(factory(), content, this.content);
    set();
  }

  /** User-level constructor */
  @User
  public Element_xsl_comment()
      throws TdomAttributeMissingException
  {
    // Builds an element with an empty content list and an unspecified xml:space attribute.
    this(EMPTY_CONTENT);
  }

  /**
   * Empty hook called at the end of the user and semiparsing constructors. The DOM constructor
   * does not call it.
   */
  public void set()
  {
  }

  //////////////////////////////////////////////////////////////////////
  // Encoding method

  @Override
  public final void encode(EncodingOutputStream out, Extension ext)
      throws IOException
  {
    (new TypedElement.AttributeEncoder(out))
        .encode(attr_xml_space, ext);
    // Content is written after the attribute, as a count followed by each item in list order.
    encodeMixed(out, ext, this.content.size(), this.content.iterator());
  }

  //////////////////////////////////////////////////////////////////////
  // Decoding method

  @SuppressWarnings("unchecked")
  static Element_xsl_comment decode(
      DecodingInputStream in, Extension ext)
      throws TdomAttributeException, IOException, TdomContentException
  {
    // The decoded Content array is passed to the varargs constructor, so the result has the
    // decoded items in order and initAttrs runs as for user-built elements.
    return new Element_xsl_comment(

        (Content[])decodeMixed(factory(), in, ext, Content.class, 13)
    );
  }

  //////////////////////////////////////////////////////////////////////
  // Snapshot method

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Appends the underlying text or element of each item in list order, dropping the Content
    // wrappers.
    for (Content broad : this.content)
      list.add(broad.getContent());
  }

  //////////////////////////////////////////////////////////////////////
  // TypedElement-methods

  @Override
  public final int getTagIndex()
  {
    // Lets iterator-based lookahead and semiparse identify this element type by comparing one int.
    return TAG_INDEX;
  }

  private static ContentFactory factory()
  {
    // The factory is created on first use and shared by every instance after that. Its constructor
    // registers all fourteen name-to-index mappings.
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }

  private static ContentFactory factory;

  @User
  public void setContent(Content... content)
  {
    // Replaces the whole list in place rather than appending. The final content field stays the
    // same CheckedList object.
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  @Override
  @User
  public List<Content> getContent()
  {
    // Returns the live list, so changes made through it change this element.
    return content;
  }

  @User
  public final Attr_xml_space getAttr_xml_space()
  {
    // If the field still holds the shared unspecified singleton, it is swapped for a fresh private
    // instance before being returned. Callers can then set a value without altering the singleton
    // that every other element uses.
    return attr_xml_space == Attr_xml_space.unspecified
        ? (attr_xml_space = new Attr_xml_space())
        : attr_xml_space;
  }

  @User
  public final Attr_xml_space readAttr_xml_space()
  {
    // Unlike getAttr_xml_space, this may return the shared unspecified singleton and never
    // replaces it. Use it for reading only.
    return attr_xml_space;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Always one entry, which may be the unspecified singleton.
    return new TypedAttribute[]{
      attr_xml_space
    };
  }

  static Element_xsl_comment parse(
      org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException
  {
    // Package-level entry for DOM parsing. It only forwards to the private DOM constructor.
    return new Element_xsl_comment(element, ext, listener);
  }

  static Element_xsl_comment parse(
      ContentMapping decomposition, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException
  {
    return new Element_xsl_comment(decomposition, ext, listener);
  }

  static TypedContent.ParsingConstructor<
      ? extends Element_xsl_comment, Element, Extension, TdomAttributeException
      > getParseClosure()
  {
    // Built on the first call and cached in the static field, so ContentFactory's static list and
    // later callers reuse one closure object.
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<
          Element_xsl_comment, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_comment newInstance(ContentMapping decomposition, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException
        {
          // Content-mapping route that goes through the DOM constructor.
          return Element_xsl_comment.parse(decomposition, ext, listener);
        }

        @Override
        public Element_xsl_comment newInstance(SAXEventStream intermediate, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException, TdomXmlException
        {
          // SAX route that goes through the public start-tag parse below.
          return Element_xsl_comment.parse(intermediate, ext, listener);
        }
      };
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<
      ? extends Element_xsl_comment, Extension, TdomAttributeException
      > getDecodeClosure()
  {
    // Cached the same way as the parse closure and used by ContentFactory's decodeClosures when
    // this element is a child alternative.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<
          Element_xsl_comment, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_comment newInstance(DecodingInputStream stream, Extension context)
            throws TdomAttributeException, IOException, TdomContentException
        {
          return Element_xsl_comment.decode(stream, context);
        }
      };
    return decodeClosure;
  }

  //////////////////////////////////////////////////////////////////////
  // Attribute initialization
  @Override
  protected void initAttrs(final Attributes attrs)
  {
    // Sets the attribute from a SAX attribute list, where a missing xml:space gives the
    // unspecified singleton. Invoked by the semiparsing constructor and by the override created in
    // parse.
    attr_xml_space = Attr_xml_space.from(attrs);
  }

  //////////////////////////////////////////////////////////////////////
  // Parsing functions

  /** Star-parsing function.
   * Used for SAX parsing of a sequence of matching occurrences
   * (lookahead-list) */
  static Element_xsl_comment[] parseStar(
      SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException,
        TdomXmlException
  {
    // Collects zero or more consecutive xsl:comment elements. It stops at the first event that is
    // not their start tag and returns an empty array if none match.
    ArrayList<Element_xsl_comment> star
        = new ArrayList<Element_xsl_comment>();
    while (lookahead(events, ext, false))
    {
      Element_xsl_comment component = parse(events, ext, listener);
      star.add(component);
    }
    return star.toArray(new Element_xsl_comment[star.size()]);
  }

  /** Plus-parsing function.
   * Used for SAX parsing of a sequence of matching occurrences
   * (lookahead-list) */
  static Element_xsl_comment[] parsePlus(
      SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException,
        TdomXmlException
  {
    ArrayList<Element_xsl_comment> plus
        = new ArrayList<Element_xsl_comment>();
    // The first element is parsed without a lookahead check, so one occurrence is required. If the
    // stream does not start with it, the failure comes from matchStartElement inside parse.
    do
    {
      Element_xsl_comment component = parse(events, ext, listener);
      plus.add(component);
    }
    while (lookahead(events, ext, false));
    return plus.toArray(new Element_xsl_comment[plus.size()]);
  }

  /** Optional-parsing method.
   * Returns the (single) matching occurrence, or {@code null} if it
   * does not occur. */
  static Element_xsl_comment parseOptional(
      SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException,
        TdomXmlException
  {
    // Consumes nothing when the next event is not this element's start tag, and returns null in
    // that case.
    return lookahead(events, ext, false)
        ? parse(events, ext, listener)
        : null;
  }

  /** Lookahead-method */
  @SuppressWarnings("unused")
  static boolean lookahead(SAXEventStream events, Extension ext, boolean strict)
  {
    // Only peeks at the stream. Whether a start tag matches depends only on the qualified name,
    // and the strict flag is ignored.
    if (events.lookaheadStartElement(name))
      return true;
    return false;
  }

  /** SAX-construction based on start-tag */
  public static Element_xsl_comment parse(
      SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException,
        TdomXmlException
  {
    // Taken before the start tag is consumed, so the recorded range begins at the element's
    // opening tag.
    Location startLocation = events.getLocation();
    final Attributes attrs;
    attrs = matchStartElement(events, name);

    // Parses text and child elements up to this element's end tag. EMPTY_CONTENT serves as the
    // array type template for the result.
    final Content[] content = (Content[])parseMixed(
        factory(), events, ext, listener, EMPTY_CONTENT);
    // Taken before the end tag is matched, so the end location marks where the content stops.
    Location endLocation = events.getLocation();

    matchEndElement(events, name);

    // The anonymous subclass overrides initAttrs so that the constructor, which calls initAttrs
    // after its field initialisers, applies the attributes captured from the start tag. The same
    // constructor used by plain user code thus takes the parsed xml:space value.
    Element_xsl_comment component = new Element_xsl_comment(content) {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    // Locations are set before the listener is notified, so listeners can rely on them.
    component.setLocation(startLocation, endLocation);

    if (listener != null)
      listener.element(component);

    return component;
  }

  /** Star-semi-parsing function.
   * Used for semi-parsing of a sequence of matching occurrences
   * (lookahead-list) of element nodes */
  static Element_xsl_comment[] semiparseStar(
      LookaheadIterator<? extends Element> events)
      throws TdomContentException
  {
    // Takes elements off the iterator while its front element carries this tag index and returns
    // an empty array when the first one does not match.
    ArrayList<Element_xsl_comment> star
        = new ArrayList<Element_xsl_comment>();
    while (lookahead(events, false))
    {
      Element_xsl_comment component = semiparse(events);
      star.add(component);
    }
    return star.toArray(new Element_xsl_comment[star.size()]);
  }

  /** Plus-parsing function.
   * Used for node semi-parsing of a sequence (lookahead-list) of
   * matching occurrences of TypedNodes */
  static Element_xsl_comment[] semiparsePlus(
      LookaheadIterator<? extends Element> events)
      throws TdomContentException
  {
    ArrayList<Element_xsl_comment> plus
        = new ArrayList<Element_xsl_comment>();
    // The first element is taken without a lookahead, so an empty or mismatching iterator makes
    // semiparse throw.
    do
    {
      Element_xsl_comment component = semiparse(events);
      plus.add(component);
    }
    while (lookahead(events, false));
    return plus.toArray(new Element_xsl_comment[plus.size()]);
  }

  /** Optional-semiparsing method.
   * Returns the (single) element node at the front of the iterator
   * (peekable-iterator), or {@code null} if it does not have the
   * matching element type. */
  @Opt
  static Element_xsl_comment semiparseOptional(
      LookaheadIterator<? extends Element> events)
      throws TdomContentException
  {
    // Leaves the iterator untouched and returns null when the front element is absent or of
    // another type.
    return lookahead(events, false)
        ? semiparse(events)
        : null;
  }

  /** Lookahead-method */
  @SuppressWarnings("unused")
  static boolean lookahead(
      LookaheadIterator<? extends Element> events, boolean strict)
  {
    // Checks hasNext first so that peeking never runs past the end. Only the front element is
    // inspected, and the strict flag is unused.
    if (events.hasNext())
      if (events.lookahead(0).getTagIndex() == TAG_INDEX)
        return true;
    return false;
  }

  /** Semi-parsing of a single element node */
  static Element_xsl_comment semiparse(
      LookaheadIterator<? extends Element> events)
      throws TdomContentException
  {
    // An exhausted iterator is reported as an unexpected end of content rather than a type
    // mismatch.
    if (!events.hasNext())
      throw new TdomContentEndException(null);
    Element next = events.lookahead(0);
    // The element is consumed only when it matches. Otherwise the iterator is left unchanged and
    // the exception names the element actually found.
    if (next.getTagIndex() == TAG_INDEX)
    {
      return (Element_xsl_comment)events.next();
    }
    throw new TdomContentException(null, next.getName());
  }

  //////////////////////////////////////////////////////////////////////
  // Accept methods
  @Override
  public void host(Visitor visitor)
  {
    // Calls the visitor's overload for this element type.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Uses the BaseMatcher's action overload for this element, just as the attribute uses its own
    // Matcher.
    matcher.action(this);
  }

  //////////////////////////////////////////////////////////////////////
  // Initialization methods

  /** Attribute initialization routine */
  protected void initAttrs()
  {
  }

  /** Checks the required attributes; this element has none. */
  public final Element_xsl_comment checkRequiredAttrs()
  {
    // Nothing to check because xml:space is optional. Returning this allows chaining.
    return this;
  }

  //////////////////////////////////////////////////////////////////////
  // Interface info

  /** Type interface info of this element */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {

    // Describes the element by qualified name and class and lists xml:space as its only attribute,
    // using that attribute's own interface info.
    return new TypedDTD.ElementInfo(
        name,
        Element_xsl_comment.class,

        Attr_xml_space.getInterfaceInfo()
    );
  }
}
