/*
 * Typed model of the XHTML h3 element. It keeps mixed content (text runs and inline or misc-inline
 * child elements) in a checked list, plus seventeen attribute slots that each start as their
 * type's shared unspecified value. Instances come from user constructors, from a DOM element, from
 * a SAX event stream (parse), from an encoded stream (decode), or from already built nodes
 * (semiparse). The static ContentFactory maps each permitted child tag name to one of two
 * alternative indexes, and those indexes select the matching parse and decode closures. encode
 * writes the seventeen attributes in a fixed order and then the content; decode reads seventeen
 * attributes back and rebuilds the content through the same factory.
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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
 * Seventeen attribute fields, each with a get/read accessor pair, sit beside a public content
 * list; the constructors fill both and then call set.
 */
@User
public class Element_h3 extends Element_heading implements TypedElement.MixedContentContainer, Attr_id.Owner, Attr_class.Owner,
    Attr_style.Owner, Attr_title.Owner, Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner, Attr_onclick.Owner,
    Attr_ondblclick.Owner, Attr_onmousedown.Owner, Attr_onmouseup.Owner, Attr_onmouseover.Owner, Attr_onmousemove.Owner,
    Attr_onmouseout.Owner, Attr_onkeypress.Owner, Attr_onkeydown.Owner, Attr_onkeyup.Owner, Identifiable,
    Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * One item of h3 content: either a text run or one child element, with altIndex telling which;
   * the element alternatives are only the two ALT constants.
   */
  public static class Content extends TypedElement.MixedContent<Element, Extension> implements Visitable<Visitor>,
      Matchable<Matcher> {
    /**
     * These indexes double as positions in ContentFactory's parseClosures and decodeClosures
     * lists, which are filled in this same order (misc_inline first, inline second).
     */
    public static final int ALT_Element_misc_inline = 0;
    public static final int ALT_Element_inline = 1;

    // used by the user for String content
    public Content(String content) {
      super(content);
    }

    // used by the parser
    private Content(int altIndex, Element content) {
      super(altIndex, content);
    }

    public Content(Element_misc_inline content) {
      super(ALT_Element_misc_inline, content);
    }

    public Content(Element_inline content) {
      super(ALT_Element_inline, content);
    }

    // altIndex -1 marks character data
    @Override
    public void host(Visitor visitor) {
      // Text goes to the visitor as a PCData node; any element forwards to its own host method so
      // the visitor sees its concrete type.
      if (altIndex == -1) visitor.visit(toPCData());
      else ((Element) content).host(visitor);
    }

    /**
     * Same split as host, but for matchers: text is matched as PCData, elements identify
     * themselves.
     */
    @Override
    public void identify(Matcher matcher) {
      if (altIndex == -1) matcher.match(toPCData());
      else ((Element) content).identify(matcher);
    }

    @Override
    public final int getAltCount() {
      // Counts only the element alternatives; text is marked separately by altIndex -1 and is not
      // one of them.
      return 2;
    }

    public final boolean isElement_misc_inline() {
      return altIndex == ALT_Element_misc_inline;
    }

    public final Element_misc_inline toElement_misc_inline() {
      // Returns null for the other alternative and for text, so callers must check
      // isElement_misc_inline first or handle null.
      if (altIndex == ALT_Element_misc_inline) return (Element_misc_inline) content;
      else return null;
    }

    public final boolean isElement_inline() {
      return altIndex == ALT_Element_inline;
    }

    /**
     * Like toElement_misc_inline, this gives null unless altIndex is ALT_Element_inline.
     */
    public final Element_inline toElement_inline() {
      if (altIndex == ALT_Element_inline) return (Element_inline) content;
      else return null;
    }
  }

  /**
   * Supplies the mixed-content machinery with the tag-to-alternative map and the per-alternative
   * closures; one shared instance is built lazily by factory().
   */
  private static class ContentFactory extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {

    /**
     * List positions must match the ALT constants, because getParseClosure looks closures up by
     * list index.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
        new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

    static {
      parseClosures.add(Element_misc_inline.getParseClosure());
      parseClosures.add(Element_inline.getParseClosure());
    }

    /**
     * Filled in the same order as parseClosures, so index 0 is misc_inline and index 1 is inline.
     */
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
        new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    static {
      decodeClosures.add(Element_misc_inline.getDecodeClosure());
      decodeClosures.add(Element_inline.getDecodeClosure());
    }

    ContentFactory() {
      super(true);
      // Each child tag name is tied to an alternative index. For example a span child maps to 1,
      // so getParseClosure(1) hands it to Element_inline's parse closure and createContent(1,
      // element) wraps it.
      mapAlt(Element_del.name, Content.ALT_Element_misc_inline);
      mapAlt(Element_script.name, Content.ALT_Element_misc_inline);
      mapAlt(Element_ins.name, Content.ALT_Element_misc_inline);
      mapAlt(Element_br.name, Content.ALT_Element_inline);
      mapAlt(Element_bdo.name, Content.ALT_Element_inline);
      mapAlt(Element_map.name, Content.ALT_Element_inline);
      mapAlt(Element_span.name, Content.ALT_Element_inline);
      mapAlt(Element_img.name, Content.ALT_Element_inline);
      mapAlt(Element_object.name, Content.ALT_Element_inline);
      mapAlt(Element_a.name, Content.ALT_Element_inline);
      mapAlt(Element_tt.name, Content.ALT_Element_inline);
      mapAlt(Element_small.name, Content.ALT_Element_inline);
      mapAlt(Element_big.name, Content.ALT_Element_inline);
      mapAlt(Element_b.name, Content.ALT_Element_inline);
      mapAlt(Element_i.name, Content.ALT_Element_inline);
      mapAlt(Element_sub.name, Content.ALT_Element_inline);
      mapAlt(Element_strong.name, Content.ALT_Element_inline);
      mapAlt(Element_code.name, Content.ALT_Element_inline);
      mapAlt(Element_samp.name, Content.ALT_Element_inline);
      mapAlt(Element_acronym.name, Content.ALT_Element_inline);
      mapAlt(Element_var.name, Content.ALT_Element_inline);
      mapAlt(Element_em.name, Content.ALT_Element_inline);
      mapAlt(Element_kbd.name, Content.ALT_Element_inline);
      mapAlt(Element_dfn.name, Content.ALT_Element_inline);
      mapAlt(Element_sup.name, Content.ALT_Element_inline);
      mapAlt(Element_q.name, Content.ALT_Element_inline);
      mapAlt(Element_cite.name, Content.ALT_Element_inline);
      mapAlt(Element_abbr.name, Content.ALT_Element_inline);
      mapAlt(Element_button.name, Content.ALT_Element_inline);
      mapAlt(Element_input.name, Content.ALT_Element_inline);
      mapAlt(Element_select.name, Content.ALT_Element_inline);
      mapAlt(Element_textarea.name, Content.ALT_Element_inline);
      mapAlt(Element_label.name, Content.ALT_Element_inline);
    }

    @Override
    public Content createContent(String content) {
      // Text runs go through the public String constructor, which marks them as character data.
      return new Content(content);
    }

    @Override
    public Content createContent(int altNr, TypedElement alt) {
      // The cast is valid because every alternative is an Element subtype of this document type.
      return new Content(altNr, (Element) alt);
    }

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex) {
      // Only 0 and 1 are valid here; ArrayList.get throws IndexOutOfBoundsException for any other
      // index, including -1.
      return parseClosures.get(altIndex);
    }

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex) {
      return decodeClosures.get(altIndex);
    }

  }

  @User
  public final CheckedList<Content> content = new CheckedList<Element_h3.Content>();
  @User
  public static final Content[] EMPTY_CONTENT = new Content[0];

  /**
   * The unspecified value is a shared sentinel compared by identity: getAttr_id replaces it with a
   * fresh instance on first call, while readAttr_id returns it untouched.
   */
  private Attr_id attr_id = Attr_id.unspecified;
  private Attr_class attr_class = Attr_class.unspecified;
  private Attr_style attr_style = Attr_style.unspecified;
  private Attr_title attr_title = Attr_title.unspecified;
  private Attr_lang attr_lang = Attr_lang.unspecified;
  private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
  private Attr_dir attr_dir = Attr_dir.unspecified;
  private Attr_onclick attr_onclick = Attr_onclick.unspecified;
  private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
  private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
  private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
  private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
  private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
  private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
  private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
  private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
  private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;

  /* element-specific constants */
  public static final int TAG_INDEX = 14;
  /**
   * TAG_NAME is also the local name in the namespace name below, which lookahead and
   * matchStartElement compare against.
   */
  public static final String TAG_NAME = "h3";
  /* interface implementation */
  static final String namespaceURI = "http://www.w3.org/1999/xhtml";
  static final String prefix = "";
  static final String localName = TAG_NAME;
  /**
   * Combined XHTML namespace, empty prefix and local name identifying h3 during SAX parsing.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  // Object-generation interface
  public Element_h3(Content... content) throws TdomAttributeSyntaxException {
    // Steps run in this order: content is added, the overridable initAttrs hook runs, then
    // initAttrsSafe, then set. parse and decode depend on initAttrs running here to load their
    // captured attributes.
    super(name);
    this.content.addAll(Arrays.asList(content));
    try {
      initAttrs();
    } catch (TdomAttributeSyntaxException attrSysEx) {
      // The element is attached to the syntax error before rethrowing, so the report can point at
      // the offending h3.
      attrSysEx.setContext(this);
      throw attrSysEx;
    }
    initAttrsSafe();
    set();
  }

  // Object-generation interface
  public Element_h3(TypedAttribute.SafeValues safe, Content... content) {
    // The SafeValues variant skips initAttrs, so no attribute syntax exception can arise, and
    // nothing is declared as thrown.
    super(name);
    this.content.addAll(Arrays.asList(content));
    initAttrsSafe();
    set();
  }

  /**
   * Both closures are created on the first getParseClosure or getDecodeClosure call and reused
   * afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_h3, Element, Extension, TdomAttributeException> parseClosure = null;
  private static TypedContent.DecodingConstructor<? extends Element_h3, Extension, TdomAttributeException> decodeClosure = null;

  // Instantiation based on parsed XML element
  private Element_h3(org.w3c.dom.Element domElement, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException {
    // Content is parsed from the DOM children first; each attribute is then read from the same DOM
    // element, replacing the unspecified defaults.
    super(domElement);
    parseMixed(factory(), extension, listener, domElement, this.content);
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
  }

  Element_h3(ContentMapping in, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException,
      TdomAttributeSyntaxException, TdomContentException {
    // The element is taken out of the content mapping and the DOM-based constructor does the rest.
    this(extractElement(in), extension, listener);
  }

  @User
  public Element_h3(String textContent) throws TdomAttributeSyntaxException {
    this(new Content(textContent));
  }

  @User
  public Element_h3(TypedAttribute.SafeValues safe, String textContent) {
    this(safe, new Content(textContent));
  }

  @SafeVarargs
  public Element_h3(TypedSubstantial<Extension>... content) throws TdomAttributeSyntaxException, TdomContentException {
    // The null selects the Attributes overload with no attributes, so only the initAttrs hook and
    // the given nodes shape the element.
    this(null, content);
  }

  // Semiparsing for TypedSubstantial Stuff (no 'unparsing')
  @SemiparsingConstructor
  @SafeVarargs
  public Element_h3(@Opt Attributes attrs, TypedSubstantial<Extension>... content) throws TdomAttributeSyntaxException,
      TdomContentException {
    super(name);
    // Null attributes are skipped. The no-argument initAttrs runs afterwards, so a subclass
    // override can replace values just read from attrs.
    if (attrs != null) this.initAttrs(attrs);
    this.initAttrs();
    // The given nodes are matched against the mixed-content alternatives and the matches are
    // appended to this.content.
    semiparseMixed(factory(), content, this.content);
    this.set();
  }

  @User
  public Element_h3() throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    // The empty array resolves to the Content varargs constructor, giving an h3 with no content
    // and default attributes.
    this(EMPTY_CONTENT);
  }

  /**
   * No-op hook that every constructor shown here calls as its last step.
   */
  public void set() {
    ;
  }

  @Override
  public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
    // The seventeen attributes are written in the same fixed order as __getAllAttrs; decode
    // expects exactly seventeen entries.
    TypedElement.AttributeEncoder aEncoder = new TypedElement.AttributeEncoder(stream);
    aEncoder.encode(attr_id, extension);
    aEncoder.encode(attr_class, extension);
    aEncoder.encode(attr_style, extension);
    aEncoder.encode(attr_title, extension);
    aEncoder.encode(attr_lang, extension);
    aEncoder.encode(attr_xml_lang, extension);
    aEncoder.encode(attr_dir, extension);
    aEncoder.encode(attr_onclick, extension);
    aEncoder.encode(attr_ondblclick, extension);
    aEncoder.encode(attr_onmousedown, extension);
    aEncoder.encode(attr_onmouseup, extension);
    aEncoder.encode(attr_onmouseover, extension);
    aEncoder.encode(attr_onmousemove, extension);
    aEncoder.encode(attr_onmouseout, extension);
    aEncoder.encode(attr_onkeypress, extension);
    aEncoder.encode(attr_onkeydown, extension);
    aEncoder.encode(attr_onkeyup, extension);
    // The item count is passed before the items, so the reader knows how many content items
    // follow.
    encodeMixed(stream, extension, content.size(), content.iterator());
  }

  static Element_h3 decode(DecodingInputStream stream, Extension extension) throws TdomAttributeException, IOException,
      TdomContentException {
    // The 17 must equal the number of attributes encode writes; adding or removing an attribute
    // means changing both.
    final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(17);
    // The anonymous subclass overrides initAttrs so that the constructor's initAttrs step loads
    // the decoded attributes, not the empty defaults.
    return new Element_h3(decodeMixed(factory(), stream, extension, Content.class, 1)) {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException {
        initAttrs(attrs);
      }
    };
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> later) {
    // Each content item's payload (text or child element) is appended to later in document order.
    for (Content c : this.content)
      later.add(c.getContent());
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  private static ContentFactory factory;

  /**
   * The factory is built on the first call and reused; the static closure lists it reads are
   * already filled when the class initializes.
   */
  private static ContentFactory factory() {
    if (factory == null) factory = new ContentFactory();
    return factory;
  }

  @User
  public void setContent(Content... ch) {
    // The list is cleared before refilling, so calling with no arguments leaves the h3 empty.
    this.content.clear();
    this.content.addAll(Arrays.asList(ch));
  }

  @User
  public List<Content> getContent() {
    return content;
  }

  @User
  public final Attr_id getAttr_id() {
    // Calling this getter turns an unspecified id into a new Attr_id object; use readAttr_id to
    // inspect the field without creating one.
    if (attr_id == Attr_id.unspecified) attr_id = new Attr_id();
    return attr_id;
  }

  @User
  public final Attr_id readAttr_id() {
    return attr_id;
  }

  @User
  public final Attr_class getAttr_class() {
    if (attr_class == Attr_class.unspecified) attr_class = new Attr_class();
    return attr_class;
  }

  @User
  public final Attr_class readAttr_class() {
    return attr_class;
  }

  @User
  public final Attr_style getAttr_style() {
    if (attr_style == Attr_style.unspecified) attr_style = new Attr_style();
    return attr_style;
  }

  @User
  public final Attr_style readAttr_style() {
    return attr_style;
  }

  @User
  public final Attr_title getAttr_title() {
    if (attr_title == Attr_title.unspecified) attr_title = new Attr_title();
    return attr_title;
  }

  @User
  public final Attr_title readAttr_title() {
    return attr_title;
  }

  @User
  public final Attr_lang getAttr_lang() {
    if (attr_lang == Attr_lang.unspecified) attr_lang = new Attr_lang();
    return attr_lang;
  }

  @User
  public final Attr_lang readAttr_lang() {
    return attr_lang;
  }

  @User
  public final Attr_xml_lang getAttr_xml_lang() {
    if (attr_xml_lang == Attr_xml_lang.unspecified) attr_xml_lang = new Attr_xml_lang();
    return attr_xml_lang;
  }

  @User
  public final Attr_xml_lang readAttr_xml_lang() {
    return attr_xml_lang;
  }

  @User
  public final Attr_dir getAttr_dir() {
    if (attr_dir == Attr_dir.unspecified) attr_dir = new Attr_dir();
    return attr_dir;
  }

  @User
  public final Attr_dir readAttr_dir() {
    return attr_dir;
  }

  @User
  public final Attr_onclick getAttr_onclick() {
    if (attr_onclick == Attr_onclick.unspecified) attr_onclick = new Attr_onclick();
    return attr_onclick;
  }

  @User
  public final Attr_onclick readAttr_onclick() {
    return attr_onclick;
  }

  @User
  public final Attr_ondblclick getAttr_ondblclick() {
    if (attr_ondblclick == Attr_ondblclick.unspecified) attr_ondblclick = new Attr_ondblclick();
    return attr_ondblclick;
  }

  @User
  public final Attr_ondblclick readAttr_ondblclick() {
    return attr_ondblclick;
  }

  @User
  public final Attr_onmousedown getAttr_onmousedown() {
    if (attr_onmousedown == Attr_onmousedown.unspecified) attr_onmousedown = new Attr_onmousedown();
    return attr_onmousedown;
  }

  @User
  public final Attr_onmousedown readAttr_onmousedown() {
    return attr_onmousedown;
  }

  @User
  public final Attr_onmouseup getAttr_onmouseup() {
    if (attr_onmouseup == Attr_onmouseup.unspecified) attr_onmouseup = new Attr_onmouseup();
    return attr_onmouseup;
  }

  @User
  public final Attr_onmouseup readAttr_onmouseup() {
    return attr_onmouseup;
  }

  @User
  public final Attr_onmouseover getAttr_onmouseover() {
    if (attr_onmouseover == Attr_onmouseover.unspecified) attr_onmouseover = new Attr_onmouseover();
    return attr_onmouseover;
  }

  @User
  public final Attr_onmouseover readAttr_onmouseover() {
    return attr_onmouseover;
  }

  @User
  public final Attr_onmousemove getAttr_onmousemove() {
    if (attr_onmousemove == Attr_onmousemove.unspecified) attr_onmousemove = new Attr_onmousemove();
    return attr_onmousemove;
  }

  @User
  public final Attr_onmousemove readAttr_onmousemove() {
    return attr_onmousemove;
  }

  @User
  public final Attr_onmouseout getAttr_onmouseout() {
    if (attr_onmouseout == Attr_onmouseout.unspecified) attr_onmouseout = new Attr_onmouseout();
    return attr_onmouseout;
  }

  @User
  public final Attr_onmouseout readAttr_onmouseout() {
    return attr_onmouseout;
  }

  @User
  public final Attr_onkeypress getAttr_onkeypress() {
    if (attr_onkeypress == Attr_onkeypress.unspecified) attr_onkeypress = new Attr_onkeypress();
    return attr_onkeypress;
  }

  @User
  public final Attr_onkeypress readAttr_onkeypress() {
    return attr_onkeypress;
  }

  @User
  public final Attr_onkeydown getAttr_onkeydown() {
    if (attr_onkeydown == Attr_onkeydown.unspecified) attr_onkeydown = new Attr_onkeydown();
    return attr_onkeydown;
  }

  @User
  public final Attr_onkeydown readAttr_onkeydown() {
    return attr_onkeydown;
  }

  @User
  public final Attr_onkeyup getAttr_onkeyup() {
    if (attr_onkeyup == Attr_onkeyup.unspecified) attr_onkeyup = new Attr_onkeyup();
    return attr_onkeyup;
  }

  @User
  public final Attr_onkeyup readAttr_onkeyup() {
    return attr_onkeyup;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs() {
    // A new array is returned on each call, in the same order that encode writes the attributes.
    return new TypedAttribute[] { attr_id, attr_class, attr_style, attr_title, attr_lang, attr_xml_lang, attr_dir, attr_onclick,
        attr_ondblclick, attr_onmousedown, attr_onmouseup, attr_onmouseover, attr_onmousemove, attr_onmouseout,
        attr_onkeypress, attr_onkeydown, attr_onkeyup };
  }

  static Element_h3 parse(org.w3c.dom.Element el, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomAttributeSyntaxException, TdomContentException {
    // Builds an h3 from an existing DOM element by way of the private DOM constructor.
    return new Element_h3(el, extension, listener);
  }

  static Element_h3 parse(ContentMapping in, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException {
    // Builds an h3 from a content mapping by way of the constructor that extracts the DOM element.
    return new Element_h3(in, extension, listener);
  }

  @User
  public String getId() {
    // Goes through getAttr_id, so an unspecified id is replaced by a new Attr_id before its value
    // is read.
    return getAttr_id().getValue();
  }

  @User
  public IdAttribute getIdAttribute() {
    // Also goes through getAttr_id, so an unspecified id is replaced by a new object that is then
    // kept.
    return this.getAttr_id();
  }

  static TypedContent.ParsingConstructor<? extends Element_h3, Element, Extension, TdomAttributeException> getParseClosure() {
    if (parseClosure == null) {
      // The closure offers two entry points, one for content mappings and one for SAX streams;
      // both forward to the matching static parse.
      parseClosure = new TypedContent.ParsingConstructor<Element_h3, Element, Extension, TdomAttributeException>() {
        @Override
        public Element_h3 newInstance(ContentMapping in, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException {
          return Element_h3.parse(in, extension, listener);
        }

        @Override
        public Element_h3 newInstance(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException, TdomXmlException {
          return Element_h3.parse(in, extension, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_h3, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_h3, Extension, TdomAttributeException>() {
        @Override
        public Element_h3 newInstance(DecodingInputStream in, Extension extension) throws TdomAttributeException, IOException,
            TdomContentException {
          // Decoding forwards to decode, which reads the attributes and then the mixed content.
          return Element_h3.decode(in, extension);
        }
      };
    }
    return decodeClosure;
  }

  @Override
  protected void initAttrs(Attributes attrs) throws TdomAttributeSyntaxException {
    // Each attribute is read from the SAX attribute set and overwrites the current field value.
    attr_id = Attr_id.from(attrs);
    attr_class = Attr_class.from(attrs);
    attr_style = Attr_style.from(attrs);
    attr_title = Attr_title.from(attrs);
    attr_lang = Attr_lang.from(attrs);
    attr_xml_lang = Attr_xml_lang.from(attrs);
    attr_dir = Attr_dir.from(attrs);
    attr_onclick = Attr_onclick.from(attrs);
    attr_ondblclick = Attr_ondblclick.from(attrs);
    attr_onmousedown = Attr_onmousedown.from(attrs);
    attr_onmouseup = Attr_onmouseup.from(attrs);
    attr_onmouseover = Attr_onmouseover.from(attrs);
    attr_onmousemove = Attr_onmousemove.from(attrs);
    attr_onmouseout = Attr_onmouseout.from(attrs);
    attr_onkeypress = Attr_onkeypress.from(attrs);
    attr_onkeydown = Attr_onkeydown.from(attrs);
    attr_onkeyup = Attr_onkeyup.from(attrs);
  }

  static Element_h3[] parseStar(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException, TdomXmlException {
    ArrayList<Element_h3> xs = new ArrayList<Element_h3>();
    // Zero or more: h3 elements are parsed while the next event is an h3 start tag, and an empty
    // array results if there is none.
    while (lookahead(in, extension, false))
      xs.add(parse(in, extension, listener));
    return xs.toArray(new Element_h3[xs.size()]);
  }

  static Element_h3[] parsePlus(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException, TdomXmlException {
    ArrayList<Element_h3> xs = new ArrayList<Element_h3>();
    // One or more: the first parse runs without a lookahead, so a missing h3 fails inside
    // matchStartElement.
    do {
      Element_h3 x = parse(in, extension, listener);
      xs.add(x);
    } while (lookahead(in, extension, false));
    return xs.toArray(new Element_h3[xs.size()]);
  }

  static Element_h3 parseOptional(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException, TdomXmlException {
    // Returns null, not an exception, when the next event is not an h3 start tag.
    if (lookahead(in, extension, false)) {
      Element_h3 x = parse(in, extension, listener);
      return x;
    }
    return null;
  }

  static boolean lookahead(SAXEventStream in, Extension extension, boolean trace) {
    // True when the next event is a start tag whose namespace name equals name.
    if (in.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_h3 parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TdomAttributeException, TdomContentException, TdomXmlException {
    // l0 is taken before the start tag and l1 before the end tag, so the recorded location spans
    // the whole element.
    Location l0 = in.getLocation();
    final Attributes attrs = matchStartElement(in, name);
    Content[] content = parseMixed(factory(), in, extension, listener, EMPTY_CONTENT);
    Location l1 = in.getLocation();
    matchEndElement(in, name);
    // Content is parsed before the element exists, and the captured attributes are applied through
    // the initAttrs override during construction.
    Element_h3 e = new Element_h3(content) {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException {
        initAttrs(attrs);
      }
    };
    e.setLocation(l0, l1);
    // The listener is told about the element only after its location is set, and only after its
    // end tag has been matched.
    if (listener != null) listener.element(e);
    return e;
  }

  static Element_h3[] semiparseStar(LookaheadIterator<? extends Element> context) throws TdomContentException {
    ArrayList<Element_h3> xs = new ArrayList<Element_h3>();
    while (lookahead(context, false))
      xs.add(semiparse(context));
    return xs.toArray(new Element_h3[xs.size()]);
  }

  static Element_h3[] semiparsePlus(LookaheadIterator<? extends Element> context) throws TdomContentException {
    ArrayList<Element_h3> xs = new ArrayList<Element_h3>();
    do {
      Element_h3 x = semiparse(context);
      xs.add(x);
    } while (lookahead(context, false));
    return xs.toArray(new Element_h3[xs.size()]);
  }

  @Opt
  static Element_h3 semiparseOptional(LookaheadIterator<? extends Element> context) throws TdomContentException {
    if (lookahead(context, false)) {
      Element_h3 e = semiparse(context);
      return e;
    }
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> context, boolean trace) {
    // Looks at the next node without consuming it; h3 is identified by tag index, not by name.
    if (!context.hasNext()) return false;
    Element next = context.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  static Element_h3 semiparse(LookaheadIterator<? extends Element> context) throws TdomContentException {
    // An empty context raises the end exception; a node of another type raises a content exception
    // carrying that node's name.
    if (!context.hasNext()) throw new TdomContentEndException(null);
    Element next = context.lookahead(0);
    // next() consumes the node; the cast is valid because of the tag-index check just made.
    if (next.getTagIndex() == TAG_INDEX) return (Element_h3) context.next();
    throw new TdomContentException(null, next.getName());
  }

  @Override
  public void host(Visitor visitor) {
    // Passes this as an Element_h3 so the visitor's h3-specific visit method is chosen.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    // Hands this element to the matcher's action method.
    matcher.action(this);
  }

  /**
   * Called while constructing an element without safe values. Subclasses may override this
   * method to set the attribute children to certain values.
   */
  protected void initAttrs() throws TdomAttributeSyntaxException {
    // The default does nothing; parse and decode replace it with anonymous subclasses that load
    // captured attributes.
    ;
  }

  /**
   * Called while constructing an element. Subclasses may override this method to set the
   * attribute children to certain values.
   */
  protected void initAttrsSafe() {
    // Runs in the Content and SafeValues constructors after any initAttrs call.
    ;
  }

  /**
   * This element has no required attributes, so this simply returns 'this'.
   * @return this
   */
  public final Element_h3 checkRequiredAttrs() {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // A new info object is built on each call from name and this class.
    return new TypedDTD.ElementInfo(name, Element_h3.class);
  }
}
