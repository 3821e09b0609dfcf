/*
 * Represents an XHTML h5 element as a typed object that holds 17 optional attributes and a checked
 * list of mixed children, each of which is either text or an element from one of two alternatives.
 * Instances come from the public constructors, from a DOM element, from recursive-descent parsing
 * of a SAX event stream, from semiparsing an iterator of already built elements, or from binary
 * decoding. The lazily created ContentFactory maps child tag names to alternative index 0 or 1 and
 * hands out the matching parse and decode closures by that index. Encoding writes the attributes
 * in a fixed order and then the content, and decoding reads them back in the same order. Parsers
 * that must apply attributes do so by overriding the protected initAttrs() hook in an anonymous
 * subclass, which the content-taking constructor calls before initAttrsSafe() and set().
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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

/**
 * A level 5 heading.
 */
@User
public class Element_h5
  extends
    Element_heading
  implements
    Attr_id.Owner,
    Attr_class.Owner,
    Attr_style.Owner,
    Attr_title.Owner,
    Attr_lang.Owner,
    Attr_xml_lang.Owner,
    Attr_dir.Owner,
    Attr_onclick.Owner,
    Attr_ondblclick.Owner,
    Attr_onmousedown.Owner,
    Attr_onmouseup.Owner,
    Attr_onmouseover.Owner,
    Attr_onmousemove.Owner,
    Attr_onmouseout.Owner,
    Attr_onkeypress.Owner,
    Attr_onkeydown.Owner,
    Attr_onkeyup.Owner,
    TypedElement.MixedContentContainer,
    Identifiable,
    Matchable<BaseMatcher>,
    Visitable<Visitor>
{

  /**
   * The content type definition of an element of this class.
   */
  public static class Content
    extends
      TypedElement.MixedContent<Element, Extension>
    implements
      Matchable<Matcher>,
      Visitable<Visitor>
  {
    /**
     * Alternative indices for element children; text children use -1 instead. These values must
     * match the order of parseClosures and decodeClosures and the indices passed to mapAlt.
     */
    public static final int ALT_Element_misc_inline = 0;
    public static final int ALT_Element_inline      = 1;

    /**
     * The PCDATA constructor
     */
    public Content(String pcdata)
    {
      // Stores text content; host and identify recognise it by an altIndex of -1.
      super(pcdata);
    }

    /**
     * Constructor for an element alternative given by its index.
     */
    private Content(int altIndex, Element element)
    {
      // Used only by ContentFactory.createContent, where the index comes from the factory's
      // tag-name mapping; nothing here checks that the element's type fits that index.
      super(altIndex, element);
    }

    /**
     * Constructor for element alternative Element_misc_inline
     */
    public Content(Element_misc_inline alt)
    {
      // Fixes the index at 0, so isElement_misc_inline() is true and toElement_misc_inline()
      // returns this child.
      super(ALT_Element_misc_inline, alt);
    }

    /**
     * Constructor for element alternative Element_inline
     */
    public Content(Element_inline alt)
    {
      // Fixes the index at 1, so isElement_inline() is true and toElement_inline() returns this
      // child.
      super(ALT_Element_inline, alt);
    }

    /**
     * Visitor pattern.
     * 
     * @see eu.lorbevio.tools.tdom.runtime.Visitable#host(Visitor)
     */
    @Override
    public void host(Visitor visitor)
    {
      // an index of -1 denotes PCDATA content
      if (altIndex == -1) {
        // Text is handed to the visitor as PCDATA, while element children dispatch through their
        // own host, so the visitor reaches the child's concrete visit overload.
        visitor.visit(toPCData());
      } else {
        ((Element)content).host(visitor);
      }
    }

    /**
     * Reverse-Visitor pattern.
     * 
     * @see eu.lorbevio.tools.tdom.runtime.Matchable#identify(Matcher)
     */
    @Override
    public void identify(Matcher rv)
    {
      // Mirrors host: text goes to match, and element children run their own identify on the same
      // matcher.
      if (altIndex == -1) {
        rv.match(toPCData());
      } else {
        ((Element)content).identify(rv);
      }
    }

    @Override
    public final int getAltCount()
    {
      // Counts only the two element alternatives; the text case with index -1 is not included.
      return 2;
    }

    public final boolean isElement_misc_inline()
    {
      // Index 0 is ALT_Element_misc_inline; it is false for text children, whose index is -1.
      return altIndex == 0;
    }

    public final Element_misc_inline toElement_misc_inline()
    {
      if (altIndex == 0) {
        // Returns null for text children and for index-1 children, so callers should check
        // isElement_misc_inline() first or test for null.
        return (Element_misc_inline)content;
      }
      return null;
    }

    public final boolean isElement_inline()
    {
      return altIndex == 1;
    }

    public final Element_inline toElement_inline()
    {
      if (altIndex == 1) {
        // Returns null unless the index is 1, which covers text children as well.
        return (Element_inline)content;
      }
      return null;
    }

  }

  /**
   * The factory for the mixed content class.
   */
  private static class ContentFactory
    extends
      TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
  {

    /**
     * Parse closures indexed by alternative: position 0 is Element_misc_inline and position 1 is
     * Element_inline, matching the ALT constants.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;

    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>         decodeClosures;

    static {
      parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
      // The order of these adds defines the indices that getParseClosure(altIndex) resolves, so
      // reordering them would send children to the wrong parser.
      parseClosures.add(Element_misc_inline.getParseClosure());
      parseClosures.add(Element_inline.getParseClosure());

      // Decode closures use the same index order as parseClosures; decodeMixed looks them up by
      // the alternative index.
      decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();
      decodeClosures.add(Element_misc_inline.getDecodeClosure());
      decodeClosures.add(Element_inline.getDecodeClosure());
    }

    ContentFactory()
    {
      super(true);
      // Maps each permitted child tag name to its alternative. del, script and ins map to 0 and
      // every other listed tag maps to 1; a "b" child, for example, resolves to index 1 and is
      // parsed by Element_inline's closure.
      mapAlt(Element_del.name, 0);
      mapAlt(Element_script.name, 0);
      mapAlt(Element_ins.name, 0);
      mapAlt(Element_br.name, 1);
      mapAlt(Element_bdo.name, 1);
      mapAlt(Element_map.name, 1);
      mapAlt(Element_span.name, 1);
      mapAlt(Element_img.name, 1);
      mapAlt(Element_object.name, 1);
      mapAlt(Element_a.name, 1);
      mapAlt(Element_tt.name, 1);
      mapAlt(Element_small.name, 1);
      mapAlt(Element_big.name, 1);
      mapAlt(Element_b.name, 1);
      mapAlt(Element_i.name, 1);
      mapAlt(Element_sub.name, 1);
      mapAlt(Element_strong.name, 1);
      mapAlt(Element_code.name, 1);
      mapAlt(Element_samp.name, 1);
      mapAlt(Element_acronym.name, 1);
      mapAlt(Element_var.name, 1);
      mapAlt(Element_em.name, 1);
      mapAlt(Element_kbd.name, 1);
      mapAlt(Element_dfn.name, 1);
      mapAlt(Element_sup.name, 1);
      mapAlt(Element_q.name, 1);
      mapAlt(Element_cite.name, 1);
      mapAlt(Element_abbr.name, 1);
      mapAlt(Element_button.name, 1);
      mapAlt(Element_input.name, 1);
      mapAlt(Element_select.name, 1);
      mapAlt(Element_textarea.name, 1);
      mapAlt(Element_label.name, 1);
    }

    /**
     * Called by the mixed-content machinery for each text run it meets among the children.
     */
    @Override
    public Content createContent(String pcdata)
    {
      return new Content(pcdata);
    }

    @Override
    public Content createContent(int altIndex,
                                 TypedElement content)
    {
      // The cast to Element throws ClassCastException if a non-Element node reaches this factory.
      return new Content(altIndex, (Element)content);
    }

    /**
     * Returns the parsing closure for the given alternative index.
     */
    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex)
    {
      // ArrayList.get throws IndexOutOfBoundsException for any index other than 0 or 1, including
      // the text index -1.
      return parseClosures.get(altIndex);
    }

    /**
     * Returns the decoding closure for the given alternative index.
     */
    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex)
    {
      // Same index contract as getParseClosure: only 0 and 1 are valid.
      return decodeClosures.get(altIndex);
    }
  }

  /**
   * Each attribute field starts as its class's shared unspecified sentinel. getAttr_* replaces the
   * sentinel lazily with a fresh instance, while readAttr_* returns whatever is stored, sentinel
   * included.
   */
  private Attr_id            attr_id = Attr_id.unspecified;

  private Attr_class         attr_class = Attr_class.unspecified;

  private Attr_style         attr_style = Attr_style.unspecified;

  private Attr_title         attr_title = Attr_title.unspecified;

  private Attr_lang          attr_lang = Attr_lang.unspecified;

  private Attr_xml_lang      attr_xml_lang = Attr_xml_lang.unspecified;

  private Attr_dir           attr_dir = Attr_dir.unspecified;

  private Attr_onclick       attr_onclick = Attr_onclick.unspecified;

  private Attr_ondblclick    attr_ondblclick = Attr_ondblclick.unspecified;

  private Attr_onmousedown   attr_onmousedown = Attr_onmousedown.unspecified;

  private Attr_onmouseup     attr_onmouseup = Attr_onmouseup.unspecified;

  private Attr_onmouseover   attr_onmouseover = Attr_onmouseover.unspecified;

  private Attr_onmousemove   attr_onmousemove = Attr_onmousemove.unspecified;

  private Attr_onmouseout    attr_onmouseout = Attr_onmouseout.unspecified;

  private Attr_onkeypress    attr_onkeypress = Attr_onkeypress.unspecified;

  private Attr_onkeydown     attr_onkeydown = Attr_onkeydown.unspecified;

  private Attr_onkeyup       attr_onkeyup = Attr_onkeyup.unspecified;

  /**
   * Null until factory() first runs; every parsing, semiparsing and decoding path reads it through
   * factory(), never directly.
   */
  private static ContentFactory   factory;

  /**
   * The content of this element object, the sequence of its child
   * nodes.
   */
  @User
  public final CheckedList<Content> content = new CheckedList<Content>();

  /**
   * A shared zero-length array; the no-argument constructor passes it as its content and parse
   * passes it to parseMixed.
   */
  @User
  public static final Content[] EMPTY_CONTENT = new Content[]{};

  /**
   * The element's qualified name.
   */
  public static final String             TAG_NAME   = "h5";

  /**
   * This element's namespace URI.
   */
  static final String                    namespaceURI = "http://www.w3.org/1999/xhtml";

  /**
   * The prefix associated with this element's namespace URI.
   */
  static final String                    prefix     = "";

  /**
   * This element's local name.
   */
  static final String                    localName  = "h5";

  /**
   * The element's name descriptor.
   */
  public static final NamespaceName      name    = new NamespaceName(
                                                                  namespaceURI,
                                                                  prefix,
                                                                  localName);

  /**
   * The integer index of an element in our ad-hoc tag set.
   */
  public static final int           TAG_INDEX  = 16;

  /**
   * Constructor that takes content without attributes.
   */
  public Element_h5(Content... content)
    throws
      TdomAttributeSyntaxException
  {
    // Steps run in order: content is added, the initAttrs() hook runs (overridden by parse and
    // decode to apply attributes), then initAttrsSafe(), then set(). Because content comes first,
    // an overriding hook or set() can already see the children.
    super(name);
    // Arrays.asList wraps the varargs array and addAll copies its entries into the checked list in
    // argument order.
    this.content.addAll(Arrays.asList(content));
    try {
      initAttrs();
    }
    catch (TdomAttributeSyntaxException ex) {
      // Attaches this element to the syntax error before rethrowing, so the report shows which
      // element's attributes failed.
      ex.setContext(this);
      throw ex;
    }
    // Runs only when initAttrs() succeeded; a thrown syntax error skips initAttrsSafe() and set().
    initAttrsSafe();
    set();
  }

  /**
   * Creating-by-Parsing constructor.
   * 
   * @param domElement
   *        The DOM Element that provides the mapping target.
   * @throws TdomContentException
   *         If the DOM Element's content in its DOM representation does
   *         not match the content model of elements of this class.
   */
  private Element_h5(final org.w3c.dom.Element domElement,
                     Extension extension,
                     TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException,
      TdomContentException
  {
    // Each attribute is read from the DOM element before the children are parsed. Neither set()
    // nor initAttrsSafe() runs on this path.
    super(domElement);
    attr_id = Attr_id.from(domElement);
    attr_class = Attr_class.from(domElement);
    attr_style = Attr_style.from(domElement);
    attr_title = Attr_title.from(domElement);
    attr_lang = Attr_lang.from(domElement);
    attr_xml_lang = Attr_xml_lang.from(domElement);
    attr_dir = Attr_dir.from(domElement);
    attr_onclick = Attr_onclick.from(domElement);
    attr_ondblclick = Attr_ondblclick.from(domElement);
    attr_onmousedown = Attr_onmousedown.from(domElement);
    attr_onmouseup = Attr_onmouseup.from(domElement);
    attr_onmouseover = Attr_onmouseover.from(domElement);
    attr_onmousemove = Attr_onmousemove.from(domElement);
    attr_onmouseout = Attr_onmouseout.from(domElement);
    attr_onkeypress = Attr_onkeypress.from(domElement);
    attr_onkeydown = Attr_onkeydown.from(domElement);
    attr_onkeyup = Attr_onkeyup.from(domElement);
    // Parses the DOM child nodes against the factory's tag mapping into this.content, throwing
    // TdomContentException when a child fits neither alternative.
    parseMixed(factory(), extension, parseListener, domElement, this.content);
  }

  /**
   * Mapping constructor.
   */
  Element_h5(ContentMapping mapping,
              final Extension extension,
              TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException,
      TdomContentException,
      TdomAttributeSyntaxException
  {
    // Pulls the DOM element out of the mapping and continues as the DOM parsing constructor.
    this(extractElement(mapping), extension, parseListener);
  }

  /**
   * Constructor that takes both safe attribute values and content.
   */
  public Element_h5(TypedAttribute.SafeValues safeValues,
                    Content... content)
  {
    // Unlike the plain content constructor, this one never calls initAttrs(), so it declares no
    // syntax exception. initAttrsSafe() runs before the content is added.
    super(name);
    initAttrsSafe();
    this.content.addAll(Arrays.asList(content));
    set();
  }

  /**
   * Convenience constructor for elements containing PCDATA.
   */
  @User
  public Element_h5(String pcdata)
    throws
      TdomAttributeSyntaxException
  {
    // Wraps the string as a single text child and takes the Content... constructor path, so the
    // initAttrs hook and set() both run.
    this(new Content(pcdata));
  }

  /**
   * Convenience constructor for elements containing PCDATA.
   */
  @User
  public Element_h5(TypedAttribute.SafeValues safeValues,
                    String pcdata)
  {
    // Builds a single text child and continues as the SafeValues constructor.
    this(safeValues, new Content(pcdata));
  }

  /**
   * Semiparsing constructor with private access to pre-atts semiparsing
   * constructor on {@link TypedAttribute#__preAtts}.
   */
  @SafeVarargs
  private Element_h5(TypedAttribute.__PreAtts h,
                     TypedSubstantial<Extension>...contentObjects)
    throws
      TdomContentException
  {
    // Builds content from ready-made objects and calls set() before the public semiparsing
    // constructor applies any attributes, so set() sees unspecified attributes on that path.
    super(name);
    // Checks the given objects against the mixed content model, throwing TdomContentException when
    // an object fits no alternative.
    semiparseMixed(factory(), contentObjects, this.content);
    set();
  }

  /**
   * The public semiparsing constructor.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_h5(@Opt Attributes attributes,
                    TypedSubstantial<Extension>...contentObjects)
    throws
      TdomContentException,
      TdomAttributeSyntaxException
  {
    // Content is semiparsed first; the attribute steps below run after the private constructor has
    // already called set().
    this(TypedAttribute.__preAtts, contentObjects);
    // With null attributes every field keeps its unspecified sentinel.
    if (attributes != null) {
      // Overwrites all 17 attribute fields from the SAX attributes.
      initAttrs(attributes);
    }
    try {
      // The no-argument hook still runs after the explicit attributes, so a subclass override can
      // replace them.
      initAttrs();
    }
    catch (TdomAttributeSyntaxException ex) {
      ex.setContext(this);
      throw ex;
    }
    initAttrsSafe();
  }

  /**
   * The public semiparsing constructor without attributes.
   */
  @SafeVarargs
  public Element_h5(TypedSubstantial<Extension>...contentObjects)
    throws
      TdomContentException,
      TdomAttributeSyntaxException
  {
    // Only the private constructor runs, so neither initAttrs() nor initAttrsSafe() is called and
    // every attribute stays unspecified.
    this(TypedAttribute.__preAtts, contentObjects);
  }

  /**
   * Convenience constructor for the creation of empty elements.
   */
  @User
  public Element_h5()
    throws
      TdomAttributeSyntaxException
  {
    // Goes through the Content... constructor with the shared empty array, so the initAttrs hook,
    // initAttrsSafe() and set() all run on an element with no children.
    this(EMPTY_CONTENT);
  }

  /**
   * Hook that provides programmatic setup of the element. This hook is
   * invoked after initialization by the content-based constructors. -
   * The method performs no action and exists only for the convenient
   * overriding in sub-classes.
   */
  public void set()
  {}

  /**
   * The binary encoder for <em>h5</em> corresponding to the decoded data
   * contained in its representation as a Java object.
   */
  @Override
  final public void encode(EncodingOutputStream os,
                           Extension extension)
    throws
      IOException
  {
    // Attributes are written in this fixed order, which decode relies on when it reads them back;
    // the same order appears in __getAllAttrs and initAttrs(Attributes).
    TypedElement.AttributeEncoder attributeEncoder = new TypedElement.AttributeEncoder(os);
    attributeEncoder.encode(attr_id, extension);
    attributeEncoder.encode(attr_class, extension);
    attributeEncoder.encode(attr_style, extension);
    attributeEncoder.encode(attr_title, extension);
    attributeEncoder.encode(attr_lang, extension);
    attributeEncoder.encode(attr_xml_lang, extension);
    attributeEncoder.encode(attr_dir, extension);
    attributeEncoder.encode(attr_onclick, extension);
    attributeEncoder.encode(attr_ondblclick, extension);
    attributeEncoder.encode(attr_onmousedown, extension);
    attributeEncoder.encode(attr_onmouseup, extension);
    attributeEncoder.encode(attr_onmouseover, extension);
    attributeEncoder.encode(attr_onmousemove, extension);
    attributeEncoder.encode(attr_onmouseout, extension);
    attributeEncoder.encode(attr_onkeypress, extension);
    attributeEncoder.encode(attr_onkeydown, extension);
    attributeEncoder.encode(attr_onkeyup, extension);
    // Writes the content after all attributes, giving the child count before the children
    // themselves.
    encodeMixed(os, extension, content.size(), content.iterator());
  }

  /**
   * Reads the binary form written by encode: attributes first, then the children through the
   * factory's decode closures.
   */
  static Element_h5 decode(DecodingInputStream is,
                                         Extension extension)
    throws
      TdomAttributeException,
      IOException,
      TdomContentException
  {
    // The attributes are decoded first. The decoded children go through the content-only
    // constructor, so the initAttrs hook (applying the decoded attributes), initAttrsSafe and
    // set() all run.
    final Attributes attributes = new TypedElement.AttributeDecoder(is).decode(17);
    // The anonymous subclass captures the decoded attributes, and the content constructor calls
    // its initAttrs() override while the element is being built.
    return new Element_h5(decodeMixed(factory(), is, extension, Content.class, 1)) {
      protected void initAttrs()
        throws
          TdomAttributeSyntaxException
      {
        // Both location arguments are null here, because the binary form carries no source
        // positions, unlike parse, which passes stream locations.
        this.initAttrs(null, null, attributes);
      }
    };
  }
  
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump)
  {
    // Adds each child's raw content object to the caller's list, in child order.
    for (Element_h5.Content item : content) {
      Object o = item.getContent();
      dump.add((TypedSubstantial<Extension>)o);
    }
  }

  @Override
  final public int getTagIndex()
  {
    // Returns 16, which the semiparsing lookahead compares against to recognise h5 elements
    // without checking their class.
    return TAG_INDEX;
  }

  /**
   * Identity comparison with the sentinel: on a fresh element readAttr_id() returns
   * Attr_id.unspecified, while the first getAttr_id() stores a new Attr_id and later calls return
   * that same object.
   */
  public final @User Attr_id getAttr_id()
  {
    if (attr_id == Attr_id.unspecified) {
      attr_id = new Attr_id();
    }
    return attr_id;
  }

  /**
   * Never allocates, so callers can test for the unspecified sentinel without marking the
   * attribute as present.
   */
  @User
  public final Attr_id readAttr_id()
  {
    return attr_id;
  }

  /**
   * Follows the same lazy pattern: after one call the field no longer holds the sentinel, which
   * changes what readAttr_class returns.
   */
  public final @User Attr_class getAttr_class()
  {
    if (attr_class == Attr_class.unspecified) {
      attr_class = new Attr_class();
    }
    return attr_class;
  }

  @User
  public final Attr_class readAttr_class()
  {
    return attr_class;
  }

  public final @User Attr_style getAttr_style()
  {
    if (attr_style == Attr_style.unspecified) {
      attr_style = new Attr_style();
    }
    return attr_style;
  }

  @User
  public final Attr_style readAttr_style()
  {
    return attr_style;
  }

  public final @User Attr_title getAttr_title()
  {
    if (attr_title == Attr_title.unspecified) {
      attr_title = new Attr_title();
    }
    return attr_title;
  }

  @User
  public final Attr_title readAttr_title()
  {
    return attr_title;
  }

  public final @User Attr_lang getAttr_lang()
  {
    if (attr_lang == Attr_lang.unspecified) {
      attr_lang = new Attr_lang();
    }
    return attr_lang;
  }

  @User
  public final Attr_lang readAttr_lang()
  {
    return attr_lang;
  }

  /**
   * xml:lang is a separate field from lang; setting one leaves the other unchanged.
   */
  public final @User Attr_xml_lang getAttr_xml_lang()
  {
    if (attr_xml_lang == Attr_xml_lang.unspecified) {
      attr_xml_lang = new Attr_xml_lang();
    }
    return attr_xml_lang;
  }

  @User
  public final Attr_xml_lang readAttr_xml_lang()
  {
    return attr_xml_lang;
  }

  public final @User Attr_dir getAttr_dir()
  {
    if (attr_dir == Attr_dir.unspecified) {
      attr_dir = new Attr_dir();
    }
    return attr_dir;
  }

  @User
  public final Attr_dir readAttr_dir()
  {
    return attr_dir;
  }

  /**
   * The event-handler attributes below follow the same get-creates, read-returns-as-is pattern.
   */
  public final @User Attr_onclick getAttr_onclick()
  {
    if (attr_onclick == Attr_onclick.unspecified) {
      attr_onclick = new Attr_onclick();
    }
    return attr_onclick;
  }

  @User
  public final Attr_onclick readAttr_onclick()
  {
    return attr_onclick;
  }

  public final @User Attr_ondblclick getAttr_ondblclick()
  {
    if (attr_ondblclick == Attr_ondblclick.unspecified) {
      attr_ondblclick = new Attr_ondblclick();
    }
    return attr_ondblclick;
  }

  @User
  public final Attr_ondblclick readAttr_ondblclick()
  {
    return attr_ondblclick;
  }

  public final @User Attr_onmousedown getAttr_onmousedown()
  {
    if (attr_onmousedown == Attr_onmousedown.unspecified) {
      attr_onmousedown = new Attr_onmousedown();
    }
    return attr_onmousedown;
  }

  @User
  public final Attr_onmousedown readAttr_onmousedown()
  {
    return attr_onmousedown;
  }

  public final @User Attr_onmouseup getAttr_onmouseup()
  {
    if (attr_onmouseup == Attr_onmouseup.unspecified) {
      attr_onmouseup = new Attr_onmouseup();
    }
    return attr_onmouseup;
  }

  @User
  public final Attr_onmouseup readAttr_onmouseup()
  {
    return attr_onmouseup;
  }

  public final @User Attr_onmouseover getAttr_onmouseover()
  {
    if (attr_onmouseover == Attr_onmouseover.unspecified) {
      attr_onmouseover = new Attr_onmouseover();
    }
    return attr_onmouseover;
  }

  @User
  public final Attr_onmouseover readAttr_onmouseover()
  {
    return attr_onmouseover;
  }

  public final @User Attr_onmousemove getAttr_onmousemove()
  {
    if (attr_onmousemove == Attr_onmousemove.unspecified) {
      attr_onmousemove = new Attr_onmousemove();
    }
    return attr_onmousemove;
  }

  @User
  public final Attr_onmousemove readAttr_onmousemove()
  {
    return attr_onmousemove;
  }

  public final @User Attr_onmouseout getAttr_onmouseout()
  {
    if (attr_onmouseout == Attr_onmouseout.unspecified) {
      attr_onmouseout = new Attr_onmouseout();
    }
    return attr_onmouseout;
  }

  @User
  public final Attr_onmouseout readAttr_onmouseout()
  {
    return attr_onmouseout;
  }

  public final @User Attr_onkeypress getAttr_onkeypress()
  {
    if (attr_onkeypress == Attr_onkeypress.unspecified) {
      attr_onkeypress = new Attr_onkeypress();
    }
    return attr_onkeypress;
  }

  @User
  public final Attr_onkeypress readAttr_onkeypress()
  {
    return attr_onkeypress;
  }

  public final @User Attr_onkeydown getAttr_onkeydown()
  {
    if (attr_onkeydown == Attr_onkeydown.unspecified) {
      attr_onkeydown = new Attr_onkeydown();
    }
    return attr_onkeydown;
  }

  @User
  public final Attr_onkeydown readAttr_onkeydown()
  {
    return attr_onkeydown;
  }

  /**
   * The last of the lazily creating getters.
   */
  public final @User Attr_onkeyup getAttr_onkeyup()
  {
    if (attr_onkeyup == Attr_onkeyup.unspecified) {
      attr_onkeyup = new Attr_onkeyup();
    }
    return attr_onkeyup;
  }

  @User
  public final Attr_onkeyup readAttr_onkeyup()
  {
    return attr_onkeyup;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Returns a new array of the current field values, sentinels included, in the same order that
    // encode writes them.
    return new TypedAttribute[]{
                                attr_id,
                                attr_class,
                                attr_style,
                                attr_title,
                                attr_lang,
                                attr_xml_lang,
                                attr_dir,
                                attr_onclick,
                                attr_ondblclick,
                                attr_onmousedown,
                                attr_onmouseup,
                                attr_onmouseover,
                                attr_onmousemove,
                                attr_onmouseout,
                                attr_onkeypress,
                                attr_onkeydown,
                                attr_onkeyup
    };
  }

  /**
   * Factory method (lazy instantiation).
   */
  private static ContentFactory factory()
  {
    // Creates the factory on first use; its constructor registers every tag-name mapping at that
    // point.
    if (factory == null) {
      factory = new ContentFactory();
    }
    return factory;
  }

  /**
   * Content access method.
   */
  @User
  public void setContent(Content... contents)
  {
    // Replaces all children; calling it with no arguments leaves the element empty.
    content.clear();
    content.addAll(Arrays.asList(contents));
  }

  /**
   * Content access method.
   */
  @User
  @Override
  public List<Content> getContent()
  {
    // Returns the live checked list, not a copy, so changes made through it change this element.
    return content;
  }

  /**
   * The static parser for DOM elements of this class.
   */
  static Element_h5 parse(final org.w3c.dom.Element domElement,
                                Extension extension,
                                TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException,
      TdomContentException
  {
    // Entry point for DOM-based parsing, used by code that holds an org.w3c.dom.Element.
    return new Element_h5(domElement, extension, parseListener);
  }

  /**
   * The static top-level parser for {@link ContentMapping}s.
   */
  static Element_h5 parse(ContentMapping mapping,
                                final Extension extension,
                                TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException,
      TdomContentException
  {
    // Used by the parse closure when a parent element's content is being mapped.
    return new Element_h5(mapping, extension, parseListener);
  }

  public @User String getId()
  {
    // Goes through getAttr_id(), so asking for the id of an element that has none creates an empty
    // Attr_id as a side effect.
    return getAttr_id().getValue();
  }

  public @User IdAttribute getIdAttribute()
  {
    // Also materialises the id attribute if it is unspecified.
    return getAttr_id();
  }

  private static TypedContent.ParsingConstructor<? extends Element_h5, Element, Extension, TdomAttributeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_h5, Element, Extension, TdomAttributeException> getParseClosure()
  {
    // Created once and reused; both methods delegate to the static parse overloads, which the
    // parent elements' content factories reach through this closure.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_h5, Element, Extension, TdomAttributeException>() {
        @Override
        public Element_h5 newInstance(ContentMapping mapping,
                                                    Extension extension,
                                                    TypedNode.ParseListener<Element> parseListener)
          throws
            TdomAttributeException,
            TdomContentException
        {
          return Element_h5.parse(mapping, extension, parseListener);
        }

        @Override
        public Element_h5 newInstance(SAXEventStream stream,
                                                    Extension extension,
                                                    TypedNode.ParseListener<Element> parseListener)
          throws
            TdomAttributeException,
            TdomContentException,
            TdomXmlException
        {
          // The SAX route, which also reads locations and ethereals, unlike the ContentMapping
          // route above.
          return Element_h5.parse(stream, extension, parseListener);
        }
      };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_h5, Extension, TdomAttributeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_h5, Extension, TdomAttributeException> getDecodeClosure()
  {
    // Created once; wraps decode so that a parent's content factory can decode h5 children by
    // alternative index.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_h5, Extension, TdomAttributeException>() {
        @Override
        public Element_h5 newInstance(DecodingInputStream is,
                                                    Extension extension)
          throws
            TdomAttributeException,
            IOException,
            TdomContentException
        {
          return Element_h5.decode(is, extension);
        }

      };
    }
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes attributes)
    throws
      TdomAttributeSyntaxException
  {
    // Every field is overwritten in turn, so any value set earlier, for example by a parser, is
    // replaced.
    attr_id = Attr_id.from(attributes);
    attr_class = Attr_class.from(attributes);
    attr_style = Attr_style.from(attributes);
    attr_title = Attr_title.from(attributes);
    attr_lang = Attr_lang.from(attributes);
    attr_xml_lang = Attr_xml_lang.from(attributes);
    attr_dir = Attr_dir.from(attributes);
    attr_onclick = Attr_onclick.from(attributes);
    attr_ondblclick = Attr_ondblclick.from(attributes);
    attr_onmousedown = Attr_onmousedown.from(attributes);
    attr_onmouseup = Attr_onmouseup.from(attributes);
    attr_onmouseover = Attr_onmouseover.from(attributes);
    attr_onmousemove = Attr_onmousemove.from(attributes);
    attr_onmouseout = Attr_onmouseout.from(attributes);
    attr_onkeypress = Attr_onkeypress.from(attributes);
    attr_onkeydown = Attr_onkeydown.from(attributes);
    attr_onkeyup = Attr_onkeyup.from(attributes);
  }

  /**
   * Zero or more repetitions: returns an empty array when the next start element is not h5.
   */
  static Element_h5[] parseStar(SAXEventStream stream,
                                          final Extension extension,
                                          TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException, TdomContentException, TdomXmlException
  {
    ArrayList<Element_h5> res = new ArrayList<Element_h5>();
    // Lookahead runs before each parse, so parsing stops at the first start element with another
    // name.
    while (lookahead(stream, extension, false)) {
      res.add(parse(stream, extension, parseListener));
    }
    return res.toArray(new Element_h5[res.size()]);
  }

  static Element_h5[] parsePlus(SAXEventStream stream,
                                          final Extension extension,
                                          TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException, TdomContentException, TdomXmlException
  {
    // One or more repetitions: the first parse runs without lookahead, so a missing h5 fails
    // inside matchStartElement.
    ArrayList<Element_h5> res = new ArrayList<Element_h5>();
    do {
      res.add(parse(stream, extension, parseListener));
    } while (lookahead(stream, extension, false));
    return res.toArray(new Element_h5[res.size()]);
  }

  static Element_h5 parseOptional(SAXEventStream stream,
                                            final Extension extension,
                                            TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException, TdomXmlException, TdomContentException
  {
    // Returns null rather than throwing when the next element is not h5.
    if (lookahead(stream, extension, false)) {
      return parse(stream, extension, parseListener);
    }
    return null;
  }

  /**
   * Predictive Parsing Pattern
   * 
   * @return {@code true} if the following element in the stream can be
   *         parsed as an object of this element class.
   */
  static boolean lookahead(SAXEventStream stream,
                           Extension extension, boolean withEthereals)
  {
    // The decision rests only on whether the next start element carries this element's namespace
    // name.
    if (stream.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  /**
   * Recursive descent parser.
   */
  public static Element_h5 parse(SAXEventStream stream,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> parseListener)
    throws
      TdomAttributeException,
      TdomContentException,
      TdomXmlException
  {
    // The begin location is taken before the start tag is consumed and the end location before the
    // end tag, and both reach initAttrs(begin, end, attributes) through the anonymous subclass.
    final Location begin = stream.getLocation();
    final Attributes attributes = matchStartElement(stream, name);
    final List preEthereals;
    // Ethereals found right after the start tag are gathered before the content and later stored
    // as the result's preceding ethereals.
    preEthereals = extractEthereals(stream);
    // Children are parsed up to the end tag using the factory's tag-name mapping.
    Content[] children = parseMixed(factory(), stream, extension, parseListener, EMPTY_CONTENT);
    final Location end = stream.getLocation();
    matchEndElement(stream, name);
    // The element is built only after the end tag matches, so a failed match throws before any
    // object is created.
    final Element_h5 result = new Element_h5(children) {
      protected void initAttrs()
        throws
          TdomAttributeSyntaxException
      {
        this.initAttrs(begin, end, attributes);
      }
    };
    // The preceding list is touched only when something was collected.
    if (!preEthereals.isEmpty()) {
      result.getPrecedingEthereals().addAll(preEthereals);
    }
    // Ethereals after the end tag become trailing ethereals of this element.
    List postEthereals = extractEthereals(stream);
    if (!postEthereals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
    }
    // The listener is told only after attributes, content and ethereals are all in place; a null
    // listener is allowed.
    if (parseListener != null) {
      parseListener.element(result);
    }
    return result;
  }

  /**
   * Star-semiparser
   */
  static Element_h5[] semiparseStar(LookaheadIterator<? extends Element> i)
    throws
      TdomContentException
  {
    // Takes consecutive h5 elements from the iterator and stops at the first element with a
    // different tag index or at the end.
    ArrayList<Element_h5> res = new ArrayList<Element_h5>();
    while (lookahead(i, false)) {
      res.add(semiparse(i));
    }
    return res.toArray(new Element_h5[res.size()]);
  }

  /**
   * Plus-semiparser
   */
  static Element_h5[] semiparsePlus(LookaheadIterator<? extends Element> i)
    throws
      TdomContentException
  {
    // Requires at least one h5; semiparse throws if the first element is missing or of another
    // kind.
    ArrayList<Element_h5> res = new ArrayList<Element_h5>();
    do {
      res.add(semiparse(i));
    } while (lookahead(i, false));
    return res.toArray(new Element_h5[res.size()]);
  }

  /**
   * Optional-semiparser
   */
  static @Opt Element_h5 semiparseOptional(LookaheadIterator<? extends Element> i)
    throws
      TdomContentException
  {
    // Returns null when the next element is not h5 or the iterator is empty, and consumes nothing
    // in that case.
    if (lookahead(i, false)) {
      return semiparse(i);
    }
    return null;
  }

  /**
   * Predictive lookahead.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> i,
                           boolean withEthereals)
  {
    if (i.hasNext()) {
      Element lookahead = i.lookahead(0);
      // Recognises h5 by tag index alone, peeking without advancing the iterator.
      if (lookahead.getTagIndex() == TAG_INDEX) {
        return true;
      }
    }
    return false;
  }

  /**
   * Semiparser
   */
  static Element_h5 semiparse(LookaheadIterator<? extends Element> i)
    throws
      TdomContentException
  {
    if (!i.hasNext()) {
      // An exhausted iterator gets the end-of-content exception rather than the mismatch
      // exception.
      throw new TdomContentEndException(null);
    }
    Element lookahead = i.lookahead(0);
    if (lookahead.getTagIndex() == TAG_INDEX) {
      // The cast depends on the tag-index check above; only a matching element is consumed.
      return (Element_h5)i.next();
    }
    // A mismatch leaves the iterator unadvanced and reports the offending element's name.
    throw new TdomContentException(null, lookahead.getName());
  }

  @Override
  public void host(Visitor visitor)
  {
    // Hands this element itself to the visitor; children are not visited here.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher rv)
  {
    // Calls action rather than match, unlike Content.identify, which calls match for text.
    rv.action(this);
  }

  /**
   * Hook for initializing attributes. Performs no action by default;
   * overridden by the parser to set attributes from the parsed input.
   */
  protected void initAttrs()
    throws
      TdomAttributeSyntaxException
  {}

  /**
   * Safely initializes fixed attributes if present.
   * 
   * @see TypedAttribute.SafeValues
   */
  protected void initAttrsSafe()
  {}

  /**
   * This method does not do anything but has the same signature as the
   * same-named method on elements with required attributes. It is
   * provided only for convenient syntax in generic code which consists
   * of the invocation of {@code
   * <element>.checkRequiredAttrs()} for all elements in a content
   * model.
   * 
   * @return this instance.
   */
  public final Element_h5 checkRequiredAttrs()
  {
    // Returns this unchanged, so the call can be chained in generic content-building code.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new descriptor on every call, pairing the namespace name with this class.
    return new TypedDTD.ElementInfo(name, Element_h5.class);
  }

}
