package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implements one Owner interface for each of the 17 attribute fields below, plus the visitor and
 * matcher hooks that dispatch to this concrete type.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_caption extends Element implements
  TypedElement.MixedContentContainer,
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
  Identifiable,
  Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * Compared with getTagIndex() of upcoming elements in the semiparse lookahead, so a caption is
   * recognised by number rather than by class or name.
   */
  public final static int TAG_INDEX = 68;

  // ---------------------------------------------------------------------------
  // Element_caption.Content
  // ---------------------------------------------------------------------------

  public static class Content extends TypedElement.MixedContent<Element,Extension>
    implements Visitable<Visitor>, Matchable<Matcher> {

    /**
     * Alternative indices stored in altIndex; they must match the order of the parse and decode
     * closure lists in ContentFactory and the values passed to mapAlt there.
     */
    public final static int ALT_Element_misc_inline = 0;
    public final static int ALT_Element_inline = 1;

    /**
     * Text item; the superclass leaves altIndex at the character-data marker that host and
     * identify test for.
     */
    public Content(String text) {
      super(text);
    }

    /**
     * Private so that an index can only be chosen by the two typed constructors below or by
     * ContentFactory.createContent, which passes the index it looked up by element name.
     */
    private Content(int altIndex, Element content) {
      super(altIndex, content);
    }

    public Content(Element_misc_inline arg) {
      this(ALT_Element_misc_inline, arg);
    }

    public Content(Element_inline arg) {
      this(ALT_Element_inline, arg);
    }

    @Override
    public void host(Visitor visitor) {
      // altIndex -1 marks character data
      if (altIndex == -1)
        visitor.visit(this.toPCData());
      else
        ((Element) this.content).host(visitor);
    }

    /**
     * Same dispatch as host: text goes to match as PCData, and an element child handles the
     * matcher itself, so the matcher sees the concrete child type.
     */
    @Override
    public void identify(Matcher action) {
      if (altIndex == -1) {
        action.match(this.toPCData());
      } else {
        ((Element) this.content).identify(action);
      }
    }

    /**
     * Fixed at 2, one per ALT_ constant; text items are not counted as an alternative.
     */
    public final int getAltCount() {
      return 2;
    }

    public final boolean isElement_misc_inline() {
      return altIndex == 0;
    }

    /**
     * Returns null both for text items and for items of the other alternative, so check
     * isElement_misc_inline first or test for null.
     */
    public final Element_misc_inline toElement_misc_inline() {
      return (altIndex == 0) ? (Element_misc_inline) content : null;
    }

    public final boolean isElement_inline() {
      return altIndex == 1;
    }

    /**
     * Null for text and for Element_misc_inline items, mirroring toElement_misc_inline.
     */
    public final Element_inline toElement_inline() {
      return (altIndex == 1) ? (Element_inline) content : null;
    }

  }

  /**
   * Maps the names of child elements to alternative indices and builds Content items for the
   * mixed-content parser and decoder.
   */
  private static class ContentFactory
  extends TypedElement.MixedContentFactory<Content,Element,Extension, TdomAttributeException> {

    ContentFactory() {
      super(true);
      // del, script and ins map to ALT_Element_misc_inline (0); every other name below maps to
      // ALT_Element_inline (1). For example, a span child is looked up as 1 and becomes a Content
      // with isElement_inline() true.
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

    @Override
    public Content createContent(String text) {
      return new Content(text);
    }

    @Override
    public Content createContent(int altIndex, TypedElement content) {
      // The cast to Element holds for any child this factory creates, since every mapped name
      // belongs to a class of this package.
      return new Content(altIndex, (Element) content);
    }

    /**
     * Indexed by alternative: entry 0 serves Element_misc_inline and entry 1 serves
     * Element_inline, filled once by the static block in that order.
     */
    private final static ArrayList<TypedContent.ParsingConstructor<?,Element,Extension, TdomAttributeException>>
      parseClosures = new ArrayList<TypedContent.ParsingConstructor<? ,Element,Extension, TdomAttributeException>>();

    static {
      parseClosures.add(Element_misc_inline.getParseClosure());
      parseClosures.add(Element_inline.getParseClosure());
    }

    @Override
    public TypedContent.ParsingConstructor<?,Element,Extension, TdomAttributeException> getParseClosure(int altIndex) {
      // Only 0 and 1 are valid here; any other index makes ArrayList.get throw
      // IndexOutOfBoundsException.
      return parseClosures.get(altIndex);
    }

    private final static ArrayList<TypedContent.DecodingConstructor<?,Extension, TdomAttributeException>>
      decodeClosures = new ArrayList<TypedContent.DecodingConstructor<? ,Extension, TdomAttributeException>>();

    static {
      decodeClosures.add(Element_misc_inline.getDecodeClosure());
      decodeClosures.add(Element_inline.getDecodeClosure());
    }

    @Override
    public TypedContent.DecodingConstructor<?,Extension, TdomAttributeException> getDecodeClosure(int altIndex) {
      // Same index rules as getParseClosure: entry 0 for Element_misc_inline, entry 1 for
      // Element_inline.
      return decodeClosures.get(altIndex);
    }

  }

  /**
   * Live, public content list: changes made here, or through the list that getContent returns,
   * change the element directly and are what encode writes.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public final eu.lorbevio.tools.umod.runtime.CheckedList<Element_caption.Content> content
    = new eu.lorbevio.tools.umod.runtime.CheckedList<Element_caption.Content>();
  /**
   * Shared zero-length array used by the no-arg constructor and as the array type that parseMixed
   * fills in the SAX parser.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public final static Element_caption.Content[] EMPTY_CONTENT = new Element_caption.Content[0];
  /**
   * Each attribute field starts as its class's shared unspecified sentinel. Field initializers run
   * after super(name), so a later initAttrs call in a constructor body replaces them.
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
  /**
   * Same text as localName below; name combines localName with the namespace URI for matching
   * start tags in the SAX stream.
   */
  public final static String TAG_NAME = "caption";
	
  final static String namespaceURI = "http://www.w3.org/1999/xhtml";
  final static String prefix = "";
  final static String localName = "caption";
	
  /**
   * The fully qualified name of this element definition.
   */
  public final static NamespaceName name = new NamespaceName(namespaceURI,prefix,localName);
  
  @eu.lorbevio.tools.tdom.doclet.User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
      // Builds a new ElementInfo on every call, pairing the qualified name with this class.
      return new TypedDTD.ElementInfo(name, Element_caption.class);
  }

  /**
	 * Construction from fully typed content.
	 */
  public Element_caption(Element_caption.Content... content)
  throws TdomAttributeSyntaxException
  {
    // The element is created with the qualified name; content is added next, then attributes are
    // applied through initAttrs(), then set() runs, and subclasses rely on this order.
    super(name);
    // addAll copies the array's element references into the list, so replacing slots in the
    // caller's array later does not change this element.
    this.content.addAll(java.util.Arrays.asList(content));
    initAttrs();
    set();
  }

  /**
	 * Construction from unparsed (generic) XML content.
	 */
  private Element_caption(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException
  {
    // Built from the DOM node, without the content-first path that the typed constructors take.
    super(element);
    // Content is parsed before any attribute is read. A content exception therefore
    // aborts construction before any attribute is set.
    parseMixed(factory(), extension, parseListener, element, this.content);
    // Each from(element) reads one attribute from the DOM node; if one throws, construction fails
    // and no element is returned.
    this.attr_id = Attr_id.from(element);
    this.attr_class = Attr_class.from(element);
    this.attr_style = Attr_style.from(element);
    this.attr_title = Attr_title.from(element);
    this.attr_lang = Attr_lang.from(element);
    this.attr_xml_lang = Attr_xml_lang.from(element);
    this.attr_dir = Attr_dir.from(element);
    this.attr_onclick = Attr_onclick.from(element);
    this.attr_ondblclick = Attr_ondblclick.from(element);
    this.attr_onmousedown = Attr_onmousedown.from(element);
    this.attr_onmouseup = Attr_onmouseup.from(element);
    this.attr_onmouseover = Attr_onmouseover.from(element);
    this.attr_onmousemove = Attr_onmousemove.from(element);
    this.attr_onmouseout = Attr_onmouseout.from(element);
    this.attr_onkeypress = Attr_onkeypress.from(element);
    this.attr_onkeydown = Attr_onkeydown.from(element);
    this.attr_onkeyup = Attr_onkeyup.from(element);
  }

  Element_caption(ContentMapping destination, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException
  {
    // Gets the DOM element from the mapping with extractElement and hands it to the DOM
    // constructor, so both paths parse content and attributes the same way.
    this(extractElement(destination), extension, parseListener);
  }

  /**
	 * Construction from @PCData content.
	 */
  public @User Element_caption(String content)
  throws TdomAttributeSyntaxException
  {
    // Wraps the string as a single text item and delegates, so the element has exactly one content
    // entry.
    this(new Element_caption.Content(content));
  }

  /**
	 * Full content semi-parsing constructor with optional attributes.
	 */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_caption(@eu.lorbevio.tools.annotations.Opt Attributes attributes, TypedSubstantial<Extension>... content)
  throws TdomContentException, TdomAttributeSyntaxException
  {
    // Explicit attributes are applied before the no-arg initAttrs() hook, so an override of that
    // hook runs later and can replace them.
    super(name);
    if (attributes != null) initAttrs(attributes);
    initAttrs();
    // Fills this.content from the given items using the shared factory's name-to-alternative
    // mapping; a TdomContentException from it stops construction before set() runs.
    semiparseMixed(factory(), content, this.content);
    set();
  }

  @SafeVarargs
  public Element_caption(TypedSubstantial<Extension>... content)
  throws TdomContentException, TdomAttributeSyntaxException
  {
    this(null, content);
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public Element_caption()
  throws TdomAttributeSyntaxException
  {
    // Delegates with the shared empty array, giving an element with an empty content list and
    // default attributes.
    this(EMPTY_CONTENT);
  }

  /**
   * Empty hook called last by the Content... and semiparsing constructors, after content and
   * attributes are in place.
   */
  public void set() {
  }

  /**
	 * Full node encoding.
	 */
  public final void encode(EncodingOutputStream destination, Extension extension)
  throws java.io.IOException
  {
    // Writes all 17 attribute fields in fixed order, unspecified ones included; decode reads
    // exactly 17 back, so adding or reordering a field must change both methods and initAttrs
    // together.
    TypedElement.AttributeEncoder enc = new TypedElement.AttributeEncoder(destination);
    enc.encode(this.attr_id, extension);
    enc.encode(this.attr_class, extension);
    enc.encode(this.attr_style, extension);
    enc.encode(this.attr_title, extension);
    enc.encode(this.attr_lang, extension);
    enc.encode(this.attr_xml_lang, extension);
    enc.encode(this.attr_dir, extension);
    enc.encode(this.attr_onclick, extension);
    enc.encode(this.attr_ondblclick, extension);
    enc.encode(this.attr_onmousedown, extension);
    enc.encode(this.attr_onmouseup, extension);
    enc.encode(this.attr_onmouseover, extension);
    enc.encode(this.attr_onmousemove, extension);
    enc.encode(this.attr_onmouseout, extension);
    enc.encode(this.attr_onkeypress, extension);
    enc.encode(this.attr_onkeydown, extension);
    enc.encode(this.attr_onkeyup, extension);
    // Content goes after the attributes: its size first, then each item in list order.
    encodeMixed(destination, extension, this.content.size(), this.content.iterator());
  }

  /**
	 * Full node decoding.
	 */
  static Element_caption decode(DecodingInputStream source, Extension extension)
  throws java.io.IOException, TdomAttributeException, TdomContentException
  {
    // The attributes come first in the stream. The decoded array is built with Content as its
    // runtime component type, so the cast to Content[] succeeds. The anonymous subclass applies
    // the decoded attributes through the constructor's initAttrs() call.
    final Attributes attrs = new TypedElement.AttributeDecoder(source).decode(17);
    Content[] content0 = (Content[]) decodeMixed(factory(), source, extension, Content.class, 1);
    // The returned object is an anonymous subclass, so getClass() is not Element_caption.class
    // even though every typed accessor works.
    return new Element_caption(content0) {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException {
        initAttrs(attrs);
      }
    };
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
  {
    // Appends the underlying item of each content entry, in list order, to the caller's list; it
    // never clears the list.
    for(Content c : this.content) snapshot.add(c.getContent());
  }

  @Override
  public final int getTagIndex() {
    // Lets lookahead and semiparse test the type of an upcoming element with one integer
    // comparison.
    return TAG_INDEX;
  }

  private static ContentFactory factory;

  /**
   * Created on the first call and reused afterwards, so the static closure lists in ContentFactory
   * are filled only when caption content is first parsed, semiparsed or decoded.
   */
  private static ContentFactory factory() {
    if (factory==null) factory = new ContentFactory();
    return factory;
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public void setContent(Element_caption.Content... content) {
    // The list is cleared before the new items are added, so an exception during the add step
    // leaves the element with no content.
    this.content.clear();
    this.content.addAll(java.util.Arrays.asList(content));
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public java.util.List<Element_caption.Content> getContent() {
    // Returns the live list itself, not a copy; edits made through it change this element.
    return this.content;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_id getAttr_id() {
    // Replaces the unspecified sentinel with a fresh Attr_id and stores it, so this never returns
    // the sentinel, later calls return the same instance, and changes through it are kept and
    // encoded. The same pattern holds for every getAttr_* method below.
    if (this.attr_id == eu.lorbevio.tools.doctypes.xhtml.Attr_id.unspecified) this.attr_id = new eu.lorbevio.tools.doctypes.xhtml.Attr_id();
    return this.attr_id;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_id readAttr_id() {
    // Returns the field as stored, which may be the unspecified sentinel; unlike getAttr_id it
    // never creates an instance, so use it to inspect an attribute without changing the element.
    return this.attr_id;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_class getAttr_class() {
    if (this.attr_class == eu.lorbevio.tools.doctypes.xhtml.Attr_class.unspecified) this.attr_class = new eu.lorbevio.tools.doctypes.xhtml.Attr_class();
    return this.attr_class;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_class readAttr_class() {
    return this.attr_class;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_style getAttr_style() {
    if (this.attr_style == eu.lorbevio.tools.doctypes.xhtml.Attr_style.unspecified) this.attr_style = new eu.lorbevio.tools.doctypes.xhtml.Attr_style();
    return this.attr_style;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_style readAttr_style() {
    return this.attr_style;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_title getAttr_title() {
    if (this.attr_title == eu.lorbevio.tools.doctypes.xhtml.Attr_title.unspecified) this.attr_title = new eu.lorbevio.tools.doctypes.xhtml.Attr_title();
    return this.attr_title;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_title readAttr_title() {
    return this.attr_title;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_lang getAttr_lang() {
    if (this.attr_lang == eu.lorbevio.tools.doctypes.xhtml.Attr_lang.unspecified) this.attr_lang = new eu.lorbevio.tools.doctypes.xhtml.Attr_lang();
    return this.attr_lang;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_lang readAttr_lang() {
    return this.attr_lang;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_xml_lang getAttr_xml_lang() {
    if (this.attr_xml_lang == eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang.unspecified) this.attr_xml_lang = new eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang();
    return this.attr_xml_lang;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_xml_lang readAttr_xml_lang() {
    return this.attr_xml_lang;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_dir getAttr_dir() {
    if (this.attr_dir == eu.lorbevio.tools.doctypes.xhtml.Attr_dir.unspecified) this.attr_dir = new eu.lorbevio.tools.doctypes.xhtml.Attr_dir();
    return this.attr_dir;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_dir readAttr_dir() {
    return this.attr_dir;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onclick getAttr_onclick() {
    if (this.attr_onclick == eu.lorbevio.tools.doctypes.xhtml.Attr_onclick.unspecified) this.attr_onclick = new eu.lorbevio.tools.doctypes.xhtml.Attr_onclick();
    return this.attr_onclick;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onclick readAttr_onclick() {
    return this.attr_onclick;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_ondblclick getAttr_ondblclick() {
    if (this.attr_ondblclick == eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick.unspecified) this.attr_ondblclick = new eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick();
    return this.attr_ondblclick;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_ondblclick readAttr_ondblclick() {
    return this.attr_ondblclick;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmousedown getAttr_onmousedown() {
    if (this.attr_onmousedown == eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown.unspecified) this.attr_onmousedown = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown();
    return this.attr_onmousedown;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmousedown readAttr_onmousedown() {
    return this.attr_onmousedown;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmouseup getAttr_onmouseup() {
    if (this.attr_onmouseup == eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup.unspecified) this.attr_onmouseup = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup();
    return this.attr_onmouseup;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmouseup readAttr_onmouseup() {
    return this.attr_onmouseup;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmouseover getAttr_onmouseover() {
    if (this.attr_onmouseover == eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover.unspecified) this.attr_onmouseover = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover();
    return this.attr_onmouseover;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmouseover readAttr_onmouseover() {
    return this.attr_onmouseover;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmousemove getAttr_onmousemove() {
    if (this.attr_onmousemove == eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove.unspecified) this.attr_onmousemove = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove();
    return this.attr_onmousemove;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmousemove readAttr_onmousemove() {
    return this.attr_onmousemove;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmouseout getAttr_onmouseout() {
    if (this.attr_onmouseout == eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout.unspecified) this.attr_onmouseout = new eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout();
    return this.attr_onmouseout;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onmouseout readAttr_onmouseout() {
    return this.attr_onmouseout;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onkeypress getAttr_onkeypress() {
    if (this.attr_onkeypress == eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress.unspecified) this.attr_onkeypress = new eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress();
    return this.attr_onkeypress;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onkeypress readAttr_onkeypress() {
    return this.attr_onkeypress;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onkeydown getAttr_onkeydown() {
    if (this.attr_onkeydown == eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown.unspecified) this.attr_onkeydown = new eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown();
    return this.attr_onkeydown;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onkeydown readAttr_onkeydown() {
    return this.attr_onkeydown;
  }

  /** {@inheritDoc} */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onkeyup getAttr_onkeyup() {
    if (this.attr_onkeyup == eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup.unspecified) this.attr_onkeyup = new eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup();
    return this.attr_onkeyup;
  }

  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_onkeyup readAttr_onkeyup() {
    return this.attr_onkeyup;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs() {
    // Returns the fields as stored, sentinels included, in the same order that encode writes and
    // initAttrs reads.
    return new TypedAttribute[] {this.attr_id, this.attr_class, this.attr_style, this.attr_title, this.attr_lang, this.attr_xml_lang, this.attr_dir, this.attr_onclick, this.attr_ondblclick, this.attr_onmousedown, this.attr_onmouseup, this.attr_onmouseover, this.attr_onmousemove, this.attr_onmouseout, this.attr_onkeypress, this.attr_onkeydown, this.attr_onkeyup};
  }

  // ---------------------------------------------------------------------------
	//
  // CONTENT PARSING
	//
  // ---------------------------------------------------------------------------

  static Element_caption parse(org.w3c.dom.Element instance, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException
  {
    // Delegates to the private DOM constructor; content is parsed before attributes there.
    return new Element_caption(instance, extension, parseListener);
  }

  static Element_caption parse(ContentMapping element, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException
  {
    // Delegates through extractElement to the same DOM constructor.
    return new Element_caption(element, extension, parseListener);
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public String getId() {
    // Goes through getAttr_id, so reading the id of an element without one stores a new empty
    // Attr_id in the field as a side effect.
    return getAttr_id().getValue();
  }

  @eu.lorbevio.tools.tdom.doclet.User
  public IdAttribute getIdAttribute() {
    // Same side effect as getId: the sentinel is replaced by a stored instance.
    return getAttr_id();
  }

  private static TypedContent.ParsingConstructor<?extends Element_caption,Element,Extension, TdomAttributeException> parseClosure;

  /**
   * Built on the first call and cached in the static field; the anonymous adapter routes a
   * ContentMapping to the ContentMapping parse overload and a SAXEventStream to the SAX parse
   * below.
   */
  static TypedContent.ParsingConstructor<?extends Element_caption,Element,Extension, TdomAttributeException> getParseClosure() {
    if (parseClosure==null)
      parseClosure = new TypedContent.ParsingConstructor<Element_caption,Element,Extension, TdomAttributeException>() {
        @Override
        public Element_caption newInstance(
          ContentMapping destination, Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException {
          return parse(destination, extension, parseListener);
        }
        @Override
        public Element_caption newInstance(
          SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException, TdomXmlException {
          return parse(input, extension, parseListener);
        };
      };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<?extends Element_caption, Extension, TdomAttributeException> decodeClosure;

  static TypedContent.DecodingConstructor<?extends Element_caption, Extension, TdomAttributeException> getDecodeClosure()
  {
    // Cached like parseClosure; its single method forwards to decode.
    if (decodeClosure==null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_caption, Extension, TdomAttributeException>() {
        public Element_caption newInstance(DecodingInputStream input, Extension extension)
        throws java.io.IOException, TdomAttributeException, TdomContentException {
          return decode(input, extension);
        }
      };
    return decodeClosure;
  }

  protected void initAttrs(Attributes attributes)
  throws TdomAttributeSyntaxException
  {
    // Replaces all 17 fields from one Attributes set, whatever each from returns for an absent
    // attribute. If one from throws, the fields assigned before it keep their new values.
    this.attr_id = Attr_id.from(attributes);
    this.attr_class = Attr_class.from(attributes);
    this.attr_style = Attr_style.from(attributes);
    this.attr_title = Attr_title.from(attributes);
    this.attr_lang = Attr_lang.from(attributes);
    this.attr_xml_lang = Attr_xml_lang.from(attributes);
    this.attr_dir = Attr_dir.from(attributes);
    this.attr_onclick = Attr_onclick.from(attributes);
    this.attr_ondblclick = Attr_ondblclick.from(attributes);
    this.attr_onmousedown = Attr_onmousedown.from(attributes);
    this.attr_onmouseup = Attr_onmouseup.from(attributes);
    this.attr_onmouseover = Attr_onmouseover.from(attributes);
    this.attr_onmousemove = Attr_onmousemove.from(attributes);
    this.attr_onmouseout = Attr_onmouseout.from(attributes);
    this.attr_onkeypress = Attr_onkeypress.from(attributes);
    this.attr_onkeydown = Attr_onkeydown.from(attributes);
    this.attr_onkeyup = Attr_onkeyup.from(attributes);
  }

  // ---------------------------------------------------------------------------
  //
  // FULL SAX STREAM PARSING
  //
  // ---------------------------------------------------------------------------

  static Element_caption[] parseStar(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException, TdomXmlException {
    // Zero or more: parses a caption for as long as the next start tag has this element's name,
    // and returns an empty array when there is none.
    ArrayList<Element_caption> instances = new ArrayList<Element_caption>();
    while (lookahead(input, extension, false))
      instances.add(parse(input, extension, parseListener));
    return instances.toArray(new Element_caption[instances.size()]);
  }

  static Element_caption[] parsePlus(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException, TdomXmlException {
    ArrayList<Element_caption> instances = new ArrayList<Element_caption>();
    // One or more: the first parse runs without a lookahead, so a missing caption is left to parse
    // and its start-tag match to reject.
    do instances.add(parse(input, extension, parseListener));
    while (lookahead(input, extension, false));
    return instances.toArray(new Element_caption[instances.size()]);
  }

  static Element_caption parseOptional(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException, TdomXmlException {
    // Returns null, and consumes nothing, when the next start tag is not a caption.
    if (lookahead(input, extension, false))
      return parse(input, extension, parseListener);
    return null;
  }

  static boolean lookahead(SAXEventStream input, Extension extension, boolean fail) {
    // Only peeks at the stream; a true result leaves the start tag in place for parse to consume.
    if (input.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_caption parse(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
  throws TdomAttributeException, TdomContentException, TdomXmlException {
    // The location is taken before the start tag is consumed and again before the end tag, so the
    // pair spans the whole element, start tag through end tag.
    final Location sl = input.getLocation();
    final Attributes attrs = matchStartElement(input, name);
    Element_caption result;
    // Parses text and child elements up to the end tag; EMPTY_CONTENT supplies the Content array
    // type that makes the cast work.
    Content[] content = (Content[]) parseMixed(factory(), input, extension, parseListener, EMPTY_CONTENT);
    final Location el = input.getLocation();
    matchEndElement(input, name);
    // The anonymous subclass applies the start-tag attributes through the constructor's
    // initAttrs() hook, as decode does.
    result = new Element_caption(content) {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException {
        initAttrs(attrs);
      }
    };
    // Locations are set after construction because the constructor has no location parameter.
    result.setLocation(sl, el);
    // The listener is told about this element only after its content has been parsed and the
    // element built.
    if (parseListener != null) parseListener.element(result);
    return result;
  }

  static Element_caption[] semiparseStar(LookaheadIterator<? extends Element> input)
  throws TdomContentException {
    ArrayList<Element_caption> instances = new ArrayList<Element_caption>();
    // Zero or more captions taken from the front of the typed element sequence; stops at the first
    // element with another tag index.
    while (lookahead(input, false))
      instances.add(semiparse(input));
    return instances.toArray(new Element_caption[instances.size()]);
  }

  static Element_caption[] semiparsePlus(LookaheadIterator<? extends Element> input)
  throws TdomContentException {
    ArrayList<Element_caption> instances = new ArrayList<Element_caption>();
    // Takes one element without a lookahead, so a missing caption is left to semiparse to reject.
    do instances.add(semiparse(input));
    while (lookahead(input, false));
    return instances.toArray(new Element_caption[instances.size()]);
  }

  @eu.lorbevio.tools.annotations.Opt
  static Element_caption semiparseOptional(LookaheadIterator<? extends Element> input)
  throws TdomContentException {
    // Returns null without consuming anything when the next element is not a caption.
    if (lookahead(input, false)) return semiparse(input);
		return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> input, boolean fail) {
    // hasNext is tested first, so lookahead(0) is never called on an exhausted iterator.
    if (input.hasNext() && (input.lookahead(0).getTagIndex()==TAG_INDEX)) return true;
    return false;
  }

  static Element_caption semiparse(LookaheadIterator<? extends Element> input)
  throws TdomContentException {
    // An exhausted input is reported as the end of content instead of failing inside lookahead(0).
    if (!input.hasNext())
      throw new TdomContentEndException(null);
    // The element is only peeked here; next() consumes it only after the tag index matches.
    Element item = input.lookahead(0);
    if (item.getTagIndex() == TAG_INDEX) {
  	  return (Element_caption) input.next();
    }
    // A wrong element is left unconsumed, and its name goes into the exception.
    throw new TdomContentException(null, item.getName());
  }

  @Override
  public void host(Visitor visitor) {
    // Double dispatch: the visitor's overload for Element_caption is chosen at compile time here.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher action) {
    // Hands this element to the matcher's action, the element-level counterpart of
    // Content.identify.
    action.action(this);
  }

  public final Element_caption checkRequiredAttrs() {
    // Performs no checks and returns this, so it can be chained after construction.
    return this;
  }

}
