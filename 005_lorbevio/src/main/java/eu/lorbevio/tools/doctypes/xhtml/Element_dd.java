/*
 * Models the XHTML dd element as a typed node with 17 optional attributes and an ordered mixed
 * content list, where each item is text, a block-content element or an inline element. Instances
 * come from public constructors, DOM parsing, SAX event streams, semiparsing of already-built
 * typed elements, and binary decoding. A lazily created shared ContentFactory sorts child element
 * names into alternative 0 or 1 and hands out the parse or decode closure for each alternative.
 * Attribute fields start as shared unspecified sentinels. The SAX and decoding paths pass
 * attributes in by subclassing anonymously and overriding the initAttrs hook, which the standard
 * constructor calls after the content list is filled.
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
 * Definition of class Element_dd.<p>
 * 
 * Reproduction of the element {dd}.
 * 
 * Structure: mixed content of PCDATA, Element_block_content and Element_inline. <p>
 */
@User
public class Element_dd extends Element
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
  Visitable<Visitor>,
  Matchable<BaseMatcher>
{
  
  // ------------------------------------------------------------ 
  // nested types / interfaces
  // ------------------------------------------------------------
  
  public static class Content 
      extends TypedElement.MixedContent<Element,Extension>
      implements 
        Visitable<Visitor>, 
        Matchable<Matcher>
  { 
    // -- structure -------------------------------------------------- 
    
    public static final int ALT_Element_block_content=0;
    /**
     * Alternative indices double as positions in ContentFactory's closure lists and as the targets
     * of its mapAlt calls, so 0 and 1 must stay in step with the order of the adds in its static
     * block.
     */
    public static final int ALT_Element_inline=1;
    
    /**
     * Builds a text item; host and identify treat an altIndex of -1 as text and route it through
     * toPCData.
     */
    public Content(String pcdata) 
    { super(pcdata); }
    
    /**
     * Takes a raw alternative index without checking it against the element's type; createContent
     * uses it when the factory has already chosen the index from the child's name.
     */
    private Content(int altIndex, Element content) 
    { super(altIndex,content); }
        
    /**
     * Fixes the alternative to the block-content index, so isElement_block_content is true and
     * toElement_block_content returns this element.
     */
    public Content(Element_block_content content) 
    { super(ALT_Element_block_content,content); }
        
    /**
     * Fixes the alternative to the inline index, so isElement_inline is true and toElement_inline
     * returns this element.
     */
    public Content(Element_inline content) 
    { super(ALT_Element_inline,content); }
        
    /**
     * Text is visited as PCData, and any other item forwards the visitor to the child element's
     * own host. This item never receives a visit itself.
     */
    @Override public void host(Visitor visitor) 
    { if (altIndex==-1) visitor.visit(toPCData());
      else ((Element)content).host(visitor); }
    
    /**
     * Same dispatch as host: text goes to marker.match, and an element item delegates to the
     * child's identify with the same marker.
     */
    @Override public void identify(Matcher marker) 
    { if (altIndex==-1) marker.match(toPCData());
      else ((Element)content).identify(marker); }
    
    /**
     * Counts only the two element alternatives; text is not counted even though it can appear in
     * the list.
     */
    @Override
    public final int getAltCount() { return 2; }
     
    /**
     * False for text items and for inline items.
     */
    public final boolean isElement_block_content() 
    { return altIndex == ALT_Element_block_content; }

    /**
     * Returns null rather than throwing when the item is text or inline, so callers can test the
     * result for null instead of calling isElement_block_content first.
     */
    public final Element_block_content toElement_block_content() 
    { if (altIndex == ALT_Element_block_content) return (Element_block_content)content; else return null; }

    /**
     * False for text items and for block-content items.
     */
    public final boolean isElement_inline() 
    { return altIndex == ALT_Element_inline; }

    /**
     * Returns null for text or block-content items.
     */
    public final Element_inline toElement_inline() 
    { if (altIndex == ALT_Element_inline) return (Element_inline)content; else return null; }

 }
   
  
  /**
   * Classifies children of dd: each mapAlt call ties a child element name to alternative 0 (block
   * content) or 1 (inline), and the closure lists turn an alternative index into a parser or
   * decoder.
   */
  private static class ContentFactory extends TypedElement.MixedContentFactory<Content,Element,Extension,TdomAttributeException> {
    /**
     * Index i holds the parse closure for alternative i, matching the ALT constants in Content.
     */
    private final static ArrayList<TypedContent.ParsingConstructor
        <?,Element,Extension,TdomAttributeException>> 
        parseClosures;
    /**
     * Index i holds the decode closure for alternative i, in the same order as parseClosures.
     */
    private final static ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>
        decodeClosures;
    static {
      // Shared by every factory instance because it is static; it is filled once when the class
      // initializes.
      parseClosures = new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>();
      // Added first, so it lands at index 0, which is ALT_Element_block_content.
      parseClosures.add(Element_block_content.getParseClosure());
      // Added second, at index 1, which is ALT_Element_inline.
      parseClosures.add(Element_inline.getParseClosure());
      // Built with the same add order as parseClosures, so one alternative index selects matching
      // parse and decode closures.
      decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>();
      // Index 0 decodes block-content children.
      decodeClosures.add(Element_block_content.getDecodeClosure());
      // Index 1 decodes inline children.
      decodeClosures.add(Element_inline.getDecodeClosure());
    }
    
    /**
     * Only reached through factory(), which creates one shared instance on first use.
     */
    ContentFactory() {
      super(true);
      // For example, a form child is mapped to 0, so the factory picks parseClosures.get(0), the
      // block-content closure, and wraps the result as a block-content item.
      mapAlt(Element_form.name,0);
      mapAlt(Element_div.name,0);
      mapAlt(Element_p.name,0);
      mapAlt(Element_pre.name,0);
      mapAlt(Element_blockquote.name,0);
      mapAlt(Element_address.name,0);
      mapAlt(Element_hr.name,0);
      mapAlt(Element_h1.name,0);
      mapAlt(Element_h2.name,0);
      mapAlt(Element_h3.name,0);
      mapAlt(Element_h4.name,0);
      mapAlt(Element_h5.name,0);
      mapAlt(Element_h6.name,0);
      mapAlt(Element_ul.name,0);
      mapAlt(Element_dl.name,0);
      mapAlt(Element_ol.name,0);
      mapAlt(Element_fieldset.name,0);
      mapAlt(Element_table.name,0);
      mapAlt(Element_del.name,0);
      mapAlt(Element_script.name,0);
      mapAlt(Element_ins.name,0);
      mapAlt(Element_noscript.name,0);
      // From here on each name maps to 1. A br child, for example, is parsed by the inline closure
      // and becomes an item whose isElement_inline is true.
      mapAlt(Element_br.name,1);
      mapAlt(Element_bdo.name,1);
      mapAlt(Element_map.name,1);
      mapAlt(Element_span.name,1);
      mapAlt(Element_img.name,1);
      mapAlt(Element_object.name,1);
      mapAlt(Element_a.name,1);
      mapAlt(Element_tt.name,1);
      mapAlt(Element_small.name,1);
      mapAlt(Element_big.name,1);
      mapAlt(Element_b.name,1);
      mapAlt(Element_i.name,1);
      mapAlt(Element_sub.name,1);
      mapAlt(Element_strong.name,1);
      mapAlt(Element_code.name,1);
      mapAlt(Element_samp.name,1);
      mapAlt(Element_acronym.name,1);
      mapAlt(Element_var.name,1);
      mapAlt(Element_em.name,1);
      mapAlt(Element_kbd.name,1);
      mapAlt(Element_dfn.name,1);
      mapAlt(Element_sup.name,1);
      mapAlt(Element_q.name,1);
      mapAlt(Element_cite.name,1);
      mapAlt(Element_abbr.name,1);
      mapAlt(Element_button.name,1);
      mapAlt(Element_input.name,1);
      mapAlt(Element_select.name,1);
      mapAlt(Element_textarea.name,1);
      mapAlt(Element_label.name,1);
    }
    
    /**
     * Factory hook for character data between child elements; it produces a text item.
     */
    @Override
    public Content createContent(String pcdata) 
    { return new Content(pcdata); }
  
    /**
     * Casts the parsed child to Element, then pairs it with the index chosen through mapAlt
     * without checking the two against each other.
     */
    @Override
    public Content createContent(int altIndex, TypedElement content) 
    { return new Content(altIndex, (Element)content); }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for any index other than 0 or 1.
     */
    @Override
    public TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException> getParseClosure
    ( int altIndex ) { return parseClosures.get(altIndex); }

    /**
     * Same index range as getParseClosure; 0 decodes block content and 1 decodes inline content.
     */
    @Override
    public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure
    ( int altIndex ) { return decodeClosures.get(altIndex); }

  }
  
  
  // ------------------------------------------------------------ 
  // inline attributes
  // ------------------------------------------------------------ 
  

  private Attr_id attr_id = Attr_id.unspecified;

  /**
   * Like every attribute field, this starts as the shared unspecified sentinel. getAttr_class
   * replaces it on demand, and readAttr_class returns it as is.
   */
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

  
  // ------------------------------------------------------------ 
  // inline substantials
  // ------------------------------------------------------------ 
  
  private static ContentFactory factory;
  
  /**
   * Holds the element's children in document order; encode, __dumpElementSnapshot and getContent
   * all work on this one list.
   */
  @User
  public final CheckedList<Content> content = new CheckedList<Content>();

  /**
   * Shared empty array, used as the default argument of the no-arg constructor and as the
   * result-type argument to the SAX parseMixed call.
   */
  @User
  public static final Content[] EMPTY_CONTENT = new Content[0];
  
  
  // ------------------------------------------------------------
  // constants
  // ------------------------------------------------------------

  public static final int TAG_INDEX = 23;

  /**
   * Plain tag name; namespace-aware matching uses the name field below instead.
   */
  public static final String TAG_NAME = "dd";
    
  /**
   * Together with the empty prefix and local name, this forms the qualified name that lookahead
   * and matchStartElement test against.
   */
  final static String namespaceURI="http://www.w3.org/1999/xhtml";
  final static String prefix="";
  final static String localName="dd";
  
  /**
   * Used by the superclass constructors, by SAX start and end tag matching, and by
   * getInterfaceInfo.
   */
  public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
  
  /**
   * Created lazily by getParseClosure and reused afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_dd,Element,Extension,TdomAttributeException> parseClosure;
  
  /**
   * Created lazily by getDecodeClosure and reused afterwards.
   */
  private static TypedContent.DecodingConstructor<? extends Element_dd,Extension,TdomAttributeException> decodeClosure;
  

  // ------------------------------------------------------------
  // constructors
  // ------------------------------------------------------------
  
  /**
   * Default constructor. <p>
   * 
   * @throws TdomAttributeSyntaxException never happens
   */
  @User public Element_dd () 
  throws TdomAttributeSyntaxException 
  { 
    // Delegates to the standard constructor with no children, so the initAttrs hook and set()
    // still run.
    this(EMPTY_CONTENT) ; 
  }
  
  /**
   * Standard constructor. <p>
   * 
   * @throws TdomAttributeSyntaxException
   */
  public Element_dd (Content...params)
  throws TdomAttributeSyntaxException
  {
    // Registers the qualified dd name with the superclass before any content or attributes are
    // stored.
    super(Element_dd.name);
    // Content is added before the attribute hook runs, so when an anonymous subclass overrides
    // initAttrs the children are already in place.
    this.content.addAll(Arrays.asList(params));
    // Runs the attribute hook. It does nothing in this class, but the anonymous subclasses built
    // in decode and parse(SAXEventStream,...) override it to install their attributes.
    try { this.initAttrs(); }
    catch (TdomAttributeSyntaxException exc) {
      // Attaches this element to the exception as its context before rethrowing, so the error can
      // be tied to the node that failed.
      exc.setContext(this);
      throw exc;
    }
    // Runs only if initAttrs succeeded; the hook is empty in this class.
    this.initAttrsSafe();
    // Lifecycle hook, called last, once content and attributes are set; it is empty here.
    this.set();
  }

  /**
   * Pulls the DOM element out of the content mapping and then follows the DOM path below.
   */
  Element_dd (ContentMapping cm, Extension context, TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
    { this(extractElement(cm), context, listener); }
  
  /**
   * Private constructor delegated from static factory <code>parse(Element,Extension,ParseListener)</code>. <p>
   */
  private Element_dd (org.w3c.dom.Element dom_elem, Extension context, TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException, TdomContentException
  {
    // Unlike the public constructors, this DOM path never calls initAttrs, initAttrsSafe or set().
    // Attributes are read straight from the DOM element.
    super(dom_elem);
    // Each from call reads one attribute off the DOM element; the 17 calls cover the same fields,
    // in the same order, as encode.
    this.attr_id = Attr_id.from(dom_elem);
    this.attr_class = Attr_class.from(dom_elem);
    this.attr_style = Attr_style.from(dom_elem);
    this.attr_title = Attr_title.from(dom_elem);
    this.attr_lang = Attr_lang.from(dom_elem);
    this.attr_xml_lang = Attr_xml_lang.from(dom_elem);
    this.attr_dir = Attr_dir.from(dom_elem);
    this.attr_onclick = Attr_onclick.from(dom_elem);
    this.attr_ondblclick = Attr_ondblclick.from(dom_elem);
    this.attr_onmousedown = Attr_onmousedown.from(dom_elem);
    this.attr_onmouseup = Attr_onmouseup.from(dom_elem);
    this.attr_onmouseover = Attr_onmouseover.from(dom_elem);
    this.attr_onmousemove = Attr_onmousemove.from(dom_elem);
    this.attr_onmouseout = Attr_onmouseout.from(dom_elem);
    this.attr_onkeypress = Attr_onkeypress.from(dom_elem);
    this.attr_onkeydown = Attr_onkeydown.from(dom_elem);
    this.attr_onkeyup = Attr_onkeyup.from(dom_elem);
    // Runs after all attributes are read. It fills this.content by sorting each DOM child into
    // text or an alternative through the shared factory, and reports progress to the listener.
    parseMixed(factory(), context, listener, dom_elem, this.content);
  }
    
  /**
   * <code>SafeValues</code> constructor with varargs parameter.  
   * 
   * @param values
   * @param params
   */
  public Element_dd (TypedAttribute.SafeValues values, Content...params) {
    // This path skips initAttrs, so it cannot raise an attribute syntax exception; the values
    // argument is not read here.
    super(Element_dd.name);
    // Here initAttrsSafe runs before the children are added, the reverse of the standard
    // constructor's order.
    this.initAttrsSafe();
    this.content.addAll(Arrays.asList(params));
    this.set();
  }

  /**
   * PCDATA constructor.  
   * 
   * @param pcdata
   * @throws TdomAttributeSyntaxException
   */
  @User public Element_dd (String pcdata) 
      throws TdomAttributeSyntaxException 
  { 
    // Wraps the string as a single text item, so the element starts with exactly one child.
    this(new Content(pcdata)); 
  }

  /**
   * Safe values PCDATA constructor.  
   * 
   * @param values
   * @param pcdata
   */
  @User public Element_dd (TypedAttribute.SafeValues values, String pcdata) 
  {
    // Same single text child, built through the SafeValues constructor so no syntax exception is
    // declared.
    this(values, new Content(pcdata));
  }

  /**
   * "Semi-parsing" constructor. <p>
   * 
   * @param atts dummy parameter
   * @param substantials substantial XML nodes to be parsed
   * @throws TdomContentException
   */
  @SafeVarargs
  private Element_dd (TypedAttribute.__PreAtts atts, TypedSubstantial<Extension>...substantials) 
      throws TdomContentException 
  {
    // The __PreAtts parameter only separates this overload from the public varargs ones; no
    // attributes are read here.
    super(Element_dd.name);
    // Sorts already-built substantials into text or alternative items through the factory, and
    // throws TdomContentException when one does not fit.
    semiparseMixed(factory(), substantials, this.content);
    // On this path set() runs before any attributes are applied by the constructors that delegate
    // here.
    this.set();
  }
  
  /**
   * Value and tree constructor.  
   * 
   * @param attributes
   * @param substantials
   * @throws TdomContentException
   * @throws TdomAttributeSyntaxException
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_dd (@Opt Attributes attributes, TypedSubstantial<Extension>...substantials) 
      throws TdomContentException, TdomAttributeSyntaxException 
  { 
    // Content comes first. Attributes are applied afterwards, so set() has already run by then.
    this(TypedAttribute.__preAtts, substantials); 
    // A null attribute set leaves every field on its unspecified sentinel.
    if (attributes != null) this.initAttrs(attributes); 
    // The hook is a no-op unless overridden, but it is kept so subclasses get the same
    // syntax-error context as in the standard constructor.
    try { this.initAttrs(); }
    catch (TdomAttributeSyntaxException exc) {
      exc.setContext(this);
      throw exc;
    }
    // Called only when the hook did not throw.
    this.initAttrsSafe();
  }

  /**
   * Tree constructor.  
   * 
   * @param substantials
   * @throws TdomContentException
   * @throws TdomAttributeSyntaxException
   */
  @SafeVarargs
  public Element_dd (TypedSubstantial<Extension>...substantials) 
      throws TdomContentException, TdomAttributeSyntaxException 
  { 
    // No attributes are applied, so every field stays on its unspecified sentinel until a getAttr_
    // call replaces it.
    this(TypedAttribute.__preAtts, substantials); 
  }
    
  // ------------------------------------------------------------
  // lifecycle
  // ------------------------------------------------------------
  
  public void set() {}

  
  // ------------------------------------------------------------ 
  // serialization
  // ------------------------------------------------------------ 
  
  @Override
  public final void encode(EncodingOutputStream out, Extension context) 
    throws IOException
  {
    // Attributes are written first, in a fixed order, and the content follows. Each field is
    // passed as it stands, including unspecified sentinels.
    TypedElement.AttributeEncoder atts = new TypedElement.AttributeEncoder(out); 
    atts.encode(this.attr_id,context);
    atts.encode(this.attr_class,context);
    atts.encode(this.attr_style,context);
    atts.encode(this.attr_title,context);
    atts.encode(this.attr_lang,context);
    atts.encode(this.attr_xml_lang,context);
    atts.encode(this.attr_dir,context);
    atts.encode(this.attr_onclick,context);
    atts.encode(this.attr_ondblclick,context);
    atts.encode(this.attr_onmousedown,context);
    atts.encode(this.attr_onmouseup,context);
    atts.encode(this.attr_onmouseover,context);
    atts.encode(this.attr_onmousemove,context);
    atts.encode(this.attr_onmouseout,context);
    atts.encode(this.attr_onkeypress,context);
    atts.encode(this.attr_onkeydown,context);
    atts.encode(this.attr_onkeyup,context);
    // Writes the number of items before the items themselves. An empty list still writes a count
    // of 0.
    encodeMixed(out, context, content.size(), content.iterator());
  }


  //  ------------------------------------------------------------ 
  //  decoding
  //  ------------------------------------------------------------ 

  static Element_dd decode(DecodingInputStream in, Extension context) 
    throws TdomAttributeException, IOException, TdomContentException 
  { 
    // The attributes are decoded first, then the mixed content, using the shared factory.
    final Attributes atts = new TypedElement.AttributeDecoder(in).decode(17);
    // The anonymous subclass makes the standard constructor's initAttrs call install the decoded
    // attributes, after decodeMixed has supplied the content. The count of 17 passed to the
    // attribute decoder equals the number of attribute fields encode writes.
    return new Element_dd(decodeMixed
        (factory(), in, context, Content.class, 1)) {
        // Reads the captured atts local rather than any field, so the decoded attributes reach
        // initAttrs(Attributes) while the standard constructor runs.
        @Override protected void initAttrs() throws TdomAttributeSyntaxException {
          initAttrs(atts);
        }
      }; 
  }

  /**
   * Adds the text or element held by each item to tree in list order; attributes are not included.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
  { for (Content ct : content) tree.add(ct.getContent()); }


  // ------------------------------------------------------------ 
  // accessors
  // ------------------------------------------------------------ 

  /* (non-Javadoc)
  * @see eu.lorbevio.tools.tdom.runtime.TypedElement#getTagIndex()
  */
  @Override public final int getTagIndex() { return Element_dd.TAG_INDEX; }

  /**
   * If the field still holds the shared sentinel, it is replaced by a new Attr_id owned by this
   * element, so edits never reach the sentinel. getId and getIdAttribute go through here, so
   * calling either also creates the attribute.
   */
  @Override
  @User
  public final Attr_id getAttr_id() {
    if (this.attr_id == Attr_id.unspecified) 
      this.attr_id = new Attr_id();
    return this.attr_id;
  }
  
  /**
   * Never allocates. Comparing the result with Attr_id.unspecified tells whether the attribute was
   * ever given or created.
   */
  @Override
  @User
  public final Attr_id readAttr_id() {
    return this.attr_id;
  }
  
  /**
   * Same on-demand replacement as the other getters; once replaced, readAttr_class and encode see
   * the new instance.
   */
  @Override
  @User
  public final Attr_class getAttr_class() {
    if (this.attr_class == Attr_class.unspecified) 
      this.attr_class = new Attr_class();
    return this.attr_class;
  }
  
  @Override
  @User
  public final Attr_class readAttr_class() {
    return this.attr_class;
  }
  
  @Override
  @User
  public final Attr_style getAttr_style() {
    if (this.attr_style == Attr_style.unspecified) 
      this.attr_style = new Attr_style();
    return this.attr_style;
  }
  
  @Override
  @User
  public final Attr_style readAttr_style() {
    return this.attr_style;
  }
  
  @Override
  @User
  public final Attr_title getAttr_title() {
    if (this.attr_title == Attr_title.unspecified) 
      this.attr_title = new Attr_title();
    return this.attr_title;
  }
  
  @Override
  @User
  public final Attr_title readAttr_title() {
    return this.attr_title;
  }
  
  @Override
  @User
  public final Attr_lang getAttr_lang() {
    if (this.attr_lang == Attr_lang.unspecified) 
      this.attr_lang = new Attr_lang();
    return this.attr_lang;
  }
  
  @Override
  @User
  public final Attr_lang readAttr_lang() {
    return this.attr_lang;
  }
  
  @Override
  @User
  public final Attr_xml_lang getAttr_xml_lang() {
    if (this.attr_xml_lang == Attr_xml_lang.unspecified) 
      this.attr_xml_lang = new Attr_xml_lang();
    return this.attr_xml_lang;
  }
  
  @Override
  @User
  public final Attr_xml_lang readAttr_xml_lang() {
    return this.attr_xml_lang;
  }
  
  /**
   * After the first call the field no longer holds Attr_dir.unspecified, so a later readAttr_dir
   * returns this instance even if no value was set on it.
   */
  @Override
  @User
  public final Attr_dir getAttr_dir() {
    if (this.attr_dir == Attr_dir.unspecified) 
      this.attr_dir = new Attr_dir();
    return this.attr_dir;
  }
  
  @Override
  @User
  public final Attr_dir readAttr_dir() {
    return this.attr_dir;
  }
  
  @Override
  @User
  public final Attr_onclick getAttr_onclick() {
    if (this.attr_onclick == Attr_onclick.unspecified) 
      this.attr_onclick = new Attr_onclick();
    return this.attr_onclick;
  }
  
  @Override
  @User
  public final Attr_onclick readAttr_onclick() {
    return this.attr_onclick;
  }
  
  @Override
  @User
  public final Attr_ondblclick getAttr_ondblclick() {
    if (this.attr_ondblclick == Attr_ondblclick.unspecified) 
      this.attr_ondblclick = new Attr_ondblclick();
    return this.attr_ondblclick;
  }
  
  @Override
  @User
  public final Attr_ondblclick readAttr_ondblclick() {
    return this.attr_ondblclick;
  }
  
  @Override
  @User
  public final Attr_onmousedown getAttr_onmousedown() {
    if (this.attr_onmousedown == Attr_onmousedown.unspecified) 
      this.attr_onmousedown = new Attr_onmousedown();
    return this.attr_onmousedown;
  }
  
  @Override
  @User
  public final Attr_onmousedown readAttr_onmousedown() {
    return this.attr_onmousedown;
  }
  
  @Override
  @User
  public final Attr_onmouseup getAttr_onmouseup() {
    if (this.attr_onmouseup == Attr_onmouseup.unspecified) 
      this.attr_onmouseup = new Attr_onmouseup();
    return this.attr_onmouseup;
  }
  
  @Override
  @User
  public final Attr_onmouseup readAttr_onmouseup() {
    return this.attr_onmouseup;
  }
  
  @Override
  @User
  public final Attr_onmouseover getAttr_onmouseover() {
    if (this.attr_onmouseover == Attr_onmouseover.unspecified) 
      this.attr_onmouseover = new Attr_onmouseover();
    return this.attr_onmouseover;
  }
  
  @Override
  @User
  public final Attr_onmouseover readAttr_onmouseover() {
    return this.attr_onmouseover;
  }
  
  @Override
  @User
  public final Attr_onmousemove getAttr_onmousemove() {
    if (this.attr_onmousemove == Attr_onmousemove.unspecified) 
      this.attr_onmousemove = new Attr_onmousemove();
    return this.attr_onmousemove;
  }
  
  @Override
  @User
  public final Attr_onmousemove readAttr_onmousemove() {
    return this.attr_onmousemove;
  }
  
  @Override
  @User
  public final Attr_onmouseout getAttr_onmouseout() {
    if (this.attr_onmouseout == Attr_onmouseout.unspecified) 
      this.attr_onmouseout = new Attr_onmouseout();
    return this.attr_onmouseout;
  }
  
  @Override
  @User
  public final Attr_onmouseout readAttr_onmouseout() {
    return this.attr_onmouseout;
  }
  
  @Override
  @User
  public final Attr_onkeypress getAttr_onkeypress() {
    if (this.attr_onkeypress == Attr_onkeypress.unspecified) 
      this.attr_onkeypress = new Attr_onkeypress();
    return this.attr_onkeypress;
  }
  
  @Override
  @User
  public final Attr_onkeypress readAttr_onkeypress() {
    return this.attr_onkeypress;
  }
  
  @Override
  @User
  public final Attr_onkeydown getAttr_onkeydown() {
    if (this.attr_onkeydown == Attr_onkeydown.unspecified) 
      this.attr_onkeydown = new Attr_onkeydown();
    return this.attr_onkeydown;
  }
  
  @Override
  @User
  public final Attr_onkeydown readAttr_onkeydown() {
    return this.attr_onkeydown;
  }
  
  @Override
  @User
  public final Attr_onkeyup getAttr_onkeyup() {
    if (this.attr_onkeyup == Attr_onkeyup.unspecified) 
      this.attr_onkeyup = new Attr_onkeyup();
    return this.attr_onkeyup;
  }
  
  @Override
  @User
  public final Attr_onkeyup readAttr_onkeyup() {
    return this.attr_onkeyup;
  }
  
  

  // --------------- overridden ------------------------------------
  
  
  @Override protected TypedAttribute[] __getAllAttrs() {
    // Returns the current field values in the same order encode uses, including any unspecified
    // sentinels, with one entry per attribute field.
    return new TypedAttribute[] {
      this.attr_id,
      this.attr_class,
      this.attr_style,
      this.attr_title,
      this.attr_lang,
      this.attr_xml_lang,
      this.attr_dir,
      this.attr_onclick,
      this.attr_ondblclick,
      this.attr_onmousedown,
      this.attr_onmouseup,
      this.attr_onmouseover,
      this.attr_onmousemove,
      this.attr_onmouseout,
      this.attr_onkeypress,
      this.attr_onkeydown,
      this.attr_onkeyup,
    };
  }
  

  // -------------- content accessors ----------------------------------
  
  private static ContentFactory factory()
  { if (factory == null) factory = new ContentFactory(); return factory; }
  
  /**
   * Replace the <code>content</code> list by a new list supplied by the arguments. <p> 
   */
  @User
  public void setContent(Content... params) {
    // Clears the list before refilling it, so calling this with no arguments leaves the element
    // with no content.
    this.content.clear();
    this.content.addAll(Arrays.asList(params));
  }
 
  /* (non-Javadoc)
   * @see eu.lorbevio.tools.tdom.runtime.TypedElement.MixedContentContainer#getContent()
   */
  @Override
  @User
  public List<Element_dd.Content> getContent() {
    // Returns the live list rather than a copy, so edits made through it change this element
    // directly.
    return this.content;
  }
  
  
  // -------------- ConStructors ---------------------------------------

  // tree
  
  /**
   * Create an instance of this class by parsing a DOM <code>Element</code> tree. <p>
   */
  /* package */ static Element_dd
  parse(
    org.w3c.dom.Element dom_elem, 
    Extension context, 
    TypedNode.ParseListener<Element> listener)
   throws TdomAttributeException, TdomContentException
  { return new Element_dd(dom_elem,context,listener); }
  

// sequential

  /**
   * Create an instance of this class from the element held by a content mapping. <p>
   */
  /* package */ static Element_dd
  parse(
    ContentMapping cm, 
    Extension context, 
    TypedNode.ParseListener<Element> listener)
   
    throws
      TdomAttributeException, 
      TdomContentException     {
    // Follows the ContentMapping path: the DOM element is extracted first, and attributes are then
    // read from it.
    return new Element_dd(cm, context, listener);
  }

  /**
   * PUBLIC override: Override for {@link Identifiable#getId()}. <p>
   * 
   * Override of this method is needed because it depends on a member declared
   * in the typed element class.
   */
  @Override @User
  public String getId() { return getAttr_id().getValue(); }
  
  /**
   * PUBLIC override: PUBLIC getter method for the interface method {@link Identifiable#getIdAttribute()}.
   */
  @Override @User public IdAttribute getIdAttribute() { return getAttr_id(); }
  
  
  /* package */ static TypedContent.ParsingConstructor<? extends Element_dd,Element,Extension,TdomAttributeException>
  getParseClosure()
  { 
    // Built on first request and cached in a static field, so every caller shares one closure.
    if (parseClosure == null) {
      // Parent factories store this closure and call whichever newInstance overload matches their
      // input.
      parseClosure = new TypedContent.ParsingConstructor<Element_dd,Element,Extension,TdomAttributeException>() {
        // Handles the content-mapping input by delegating to parse(ContentMapping,...).
        @Override
        public Element_dd newInstance
        ( ContentMapping cm, Extension ctx, TypedNode.ParseListener<Element> listener ) 
          throws TdomAttributeException, TdomContentException
        { return Element_dd.parse(cm,ctx,listener); }
        
      // Handles the SAX-stream input by delegating to the public parse(SAXEventStream,...).
      @Override
      public Element_dd newInstance
        ( SAXEventStream stream, Extension ctx, TypedNode.ParseListener<Element> listener )
          throws TdomAttributeException, TdomContentException, TdomXmlException
        { return Element_dd.parse(stream,ctx,listener); }
      };
    }
    // Returns the cached instance on every call after the first.
    return parseClosure;
  }
  
  

  /* package */ static TypedContent.DecodingConstructor<? extends Element_dd,Extension,TdomAttributeException>
  getDecodeClosure()
  { 
    // Built on first request and cached, like the parse closure.
    if (decodeClosure == null) {
      // Its single newInstance delegates to decode, which is how a parent's decodeMixed rebuilds a
      // dd child.
      decodeClosure = new TypedContent.DecodingConstructor<Element_dd,Extension,TdomAttributeException>() {
        @Override
        public Element_dd newInstance
        ( DecodingInputStream in, Extension ctx ) 
          throws TdomAttributeException, IOException, TdomContentException
        { return Element_dd.decode(in,ctx); }
        
      };
    }
    // Returns the cached instance on every call after the first.
    return decodeClosure;
  }
  

  /**
   * Replaces all 17 fields from a SAX attribute set. Both the constructor that takes Attributes
   * and the override built in decode call it.
   */
  @Override
  protected void initAttrs(Attributes atts) throws TdomAttributeSyntaxException {
     attr_id = Attr_id.from(atts);
     attr_class = Attr_class.from(atts);
     attr_style = Attr_style.from(atts);
     attr_title = Attr_title.from(atts);
     attr_lang = Attr_lang.from(atts);
     attr_xml_lang = Attr_xml_lang.from(atts);
     attr_dir = Attr_dir.from(atts);
     attr_onclick = Attr_onclick.from(atts);
     attr_ondblclick = Attr_ondblclick.from(atts);
     attr_onmousedown = Attr_onmousedown.from(atts);
     attr_onmouseup = Attr_onmouseup.from(atts);
     attr_onmouseover = Attr_onmouseover.from(atts);
     attr_onmousemove = Attr_onmousemove.from(atts);
     attr_onmouseout = Attr_onmouseout.from(atts);
     attr_onkeypress = Attr_onkeypress.from(atts);
     attr_onkeydown = Attr_onkeydown.from(atts);
     attr_onkeyup = Attr_onkeyup.from(atts);
   }
  
  
  /**
   * Sequential construction from SAX-stream. <p> 
   * 
   * Repeat parsing the element as long as lookahead returns true. <p>
   * 
   * This method belongs to the advanced API ({@link eu.lorbevio.tools.util2.SAXEventStream SAXEventStream}). <p>
   * 
   * @param scanner the stream/scanner of XML-SAX events to be consumed
   * @param context parse context
   * @throws TdomAttributeException
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  /* package */ static Element_dd[] parseStar(SAXEventStream scanner, Extension context, TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException, TdomContentException, TdomXmlException
  {
    // Zero or more: if the next event does not start a dd element, the loop never runs and an
    // empty array is returned.
    ArrayList<Element_dd> list = new ArrayList<Element_dd>();
    // For example, two adjacent dd elements followed by another element give two iterations; the
    // third lookahead fails without consuming anything.
    while (lookahead(scanner,context,false)) {
      list.add(parse(scanner,context,listener));
    }
    return (Element_dd[])list.toArray(new Element_dd[list.size()]);
  }

  /**
   * Sequential construction from SAX-stream. <p> 
   * 
   * Parse the element at least once and repeat as long as lookahead returns true. <p>
   * 
   * This method belongs to the advanced API ({@link eu.lorbevio.tools.util2.SAXEventStream SAXEventStream}). <p>
   * 
   * @param scanner the stream/scanner of XML-SAX events to be consumed
   * @param context parse context
   * @throws TdomAttributeException
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  /* package */ static Element_dd[] parsePlus(SAXEventStream scanner, Extension context, TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException, TdomContentException, TdomXmlException
  {
    // One or more: the first parse runs without a lookahead, so any mismatch surfaces as an error
    // from parse instead of an empty result.
    ArrayList<Element_dd> list = new ArrayList<Element_dd>();
    do {
      // Each pass consumes one whole dd element, including the ethereals after it, before the next
      // lookahead.
      list.add(parse(scanner,context,listener));
    } while (lookahead(scanner,context,false));
    return (Element_dd[])list.toArray(new Element_dd[list.size()]);
  }

  /**
   * Sequential construction from SAX-stream. <p> 
   * 
   * Parse the element if lookahead is true. <p>
   * 
   * This method belongs to the advanced API ({@link eu.lorbevio.tools.util2.SAXEventStream SAXEventStream}). <p>
   * 
   * @param scanner the stream/scanner of XML-SAX events to be consumed
   * @param context parse context
   * @throws TdomAttributeException
   * @throws TdomContentException
   * @throws TdomXmlException
   */
  /* package */ static Element_dd parseOptional(SAXEventStream scanner, Extension context, TypedNode.ParseListener<Element> listener)
    throws TdomAttributeException, 
          TdomXmlException, 
          TdomContentException
  {
    // Returns null without consuming anything when no dd element starts here.
    if (lookahead(scanner,context,false)) {
      return parse(scanner,context,listener);
    } else return null;
  }

  
  /**
   * Lookahead for SAX-stream: tests whether the next event starts a {dd} element. <p>
   * 
   * @param scanner the SAX stream to look at
   * @param context parse context (not used)
   * @param withEthereals not used
   */
  /* package */ static boolean lookahead(SAXEventStream scanner, Extension context, boolean withEthereals) {
    // Only the qualified element name is checked; context and withEthereals have no effect.
    if (scanner.lookaheadStartElement(Element_dd.name)) return true;
    else return false;
  }

  
  /**
   * Parse the current SAX event list beginning with {dd}. <p>
   * 
   * Ethereals following the start tag and following the end tag are
   * attached to the returned element.<br/>
   */
  public static Element_dd parse(
      SAXEventStream scanner, Extension context, TypedNode.ParseListener<Element> listener) 
   
      throws
        TdomAttributeException, 
        TdomContentException, 
        TdomXmlException
  {
    // Taken before the start tag is consumed, so it marks where the element begins.
    final Location begin_loc = scanner.getLocation();
    // Consumes the start tag and keeps its attributes until the constructor's initAttrs hook runs.
    final org.xml.sax.Attributes atts = matchStartElement(scanner,name);
    // Ethereals right after the start tag are collected here and later stored as the element's
    // preceding ethereals.
    final java.util.List preEth = extractEthereals(scanner);
    // Consumes every child up to the end tag, sorting each one through the factory; EMPTY_CONTENT
    // only supplies the array type.
    final Content[] content = 
      (Content[])parseMixed(
        factory(), scanner, context, listener, EMPTY_CONTENT);
    // Taken before the end tag is consumed, so it marks where the content ends.
    final Location end_loc = scanner.getLocation();
    // Consumes the closing tag, which must carry the same qualified name.
    matchEndElement(scanner,name);
  
    // The standard constructor stores content and then calls initAttrs, which this subclass
    // redirects to the location-aware variant using the captured locations and attributes.
    final Element_dd result = 
      new Element_dd(content) {
        @Override protected void initAttrs() throws TdomAttributeSyntaxException {
          initAttrs(begin_loc, end_loc, atts);
        }
      };
  
    // Only non-empty lists are copied, so an element without ethereals keeps its containers
    // untouched.
    if (!preEth.isEmpty()) result.getPrecedingEthereals().addAll(preEth);
    // Collected after the end tag, so ethereals between this element and the next sibling belong
    // to this element.
    final java.util.List trailEth = extractEthereals(scanner);
    if (!trailEth.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(trailEth);
  
    // The listener is optional and is called once, after the element is fully built.
    if (listener != null) listener.element(result);
    return result;
  }

  
  /**
   * Sequential construction from TypedSubstantial-stream. <p>
   * 
   * Repeat parsing the element as long as lookahead returns true. <p>
   * 
   * This method belongs to the advanced API
   * ({@link eu.lorbevio.tools.util.LookaheadIterator LookaheadIterator}). <p>
   * 
   * @param scanner the stream/scanner of TypedSubstantial to be consumed
   * @throws TdomContentException
   */
  /* package */ static Element_dd[] semiparseStar(LookaheadIterator<? extends Element> scanner) 
      throws TdomContentException 
  {
    // Zero or more: an empty iterator or a non-dd element at the front gives an empty array.
    ArrayList<Element_dd> list = new ArrayList<Element_dd>();
    // Each lookahead peeks without consuming, and semiparse then takes exactly one element.
    while(lookahead(scanner,false)) {
      list.add(semiparse(scanner));
    }
    return (Element_dd[])list.toArray(new Element_dd[list.size()]);
  }

  /**
   * Sequential construction from TypedSubstantial-stream. <p>
   * 
   * Parse the element and continue parsing, if lookahead is true. <p>
   * 
   * This method belongs to the advanced API
   * ({@link eu.lorbevio.tools.util.LookaheadIterator LookaheadIterator}). 
   * 
   * @param scanner the stream/scanner of TypedSubstantial to be consumed
   * @throws TdomContentException
   */
  /* package */ static Element_dd[] semiparsePlus(LookaheadIterator<? extends Element> scanner) 
      throws TdomContentException 
  {
    // The first semiparse runs unconditionally, so an empty or mismatched iterator throws instead
    // of returning an empty array.
    ArrayList<Element_dd> list = new ArrayList<Element_dd>();
    do {
      // Each pass consumes one element from the iterator.
      list.add(semiparse(scanner));
    } while(lookahead(scanner,false));
    // The array holds at least one element whenever this returns normally.
    return (Element_dd[])list.toArray(new Element_dd[list.size()]);
  }

  /**
   * Sequential construction from TypedSubstantial-stream. <p>
   * 
   * Parse the element if lookahead is true. <p>
   * 
   * This method belongs to the advanced API
   * ({@link eu.lorbevio.tools.util.LookaheadIterator LookaheadIterator}).
   * 
   * @param scanner the stream/scanner of TypedSubstantial to be consumed
   * @throws TdomContentException
   */
  @Opt
  /* package */ static Element_dd semiparseOptional(LookaheadIterator<? extends Element> scanner) 
      throws TdomContentException 
  {
    // Returns null and consumes nothing when the next element is not dd.
    if (lookahead(scanner,false)) { return semiparse(scanner); }
    else { return null; }
  }
  
  

  /**
   * Lookahead: Test if TypedSubstantial-stream starts with the particular element. 
   *
   * This method belongs to the advanced API
   * ({@link eu.lorbevio.tools.util.LookaheadIterator LookaheadIterator}).
   *
   * @param scanner the stream/scanner of TypedSubstantial to look at
   * @param skipIgnorables not used
   */
  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> scanner, boolean skipIgnorables) {
    // hasNext is tested first, so lookahead(0) is never called on an exhausted iterator. The
    // element is identified by comparing its tag index with TAG_INDEX.
    if (scanner.hasNext() && scanner.lookahead(0).getTagIndex() == Element_dd.TAG_INDEX) {
      return true;
    } else return false;
  }



  /**
  * Sequential construction from TypedSubstantial-stream. <p> 
  * 
  * This method belongs to the advanced API
  * ({@link eu.lorbevio.tools.util.LookaheadIterator LookaheadIterator}).
  * 
  * @param scanner the stream/scanner of TypedSubstantial to be consumed
  * @throws TdomContentException
  */
  /* package */ static Element_dd semiparse(LookaheadIterator<? extends Element> scanner)
    throws TdomContentException
  {
    // An exhausted iterator is reported as a content-end error rather than a mismatch.
    if (!scanner.hasNext()) throw new TdomContentEndException(null);
    // Peeks without consuming, so on a mismatch the iterator is left where it was.
    Element next = scanner.lookahead(0);
    // The tag-index test is what the cast on the next line relies on.
    if (next.getTagIndex() == Element_dd.TAG_INDEX) {
      // Only now is the element consumed; it is returned as is, not copied.
      return (Element_dd)scanner.next(); 
    } else {
      // Reports the name of the element that was found in place of dd.
      throw new TdomContentException(null, next.getName());
    }
  }

  // ----------------------------------------------
  // Externalized visitor design pattern
  // ----------------------------------------------
    
  @Override
  public void host(Visitor visitor) 
    { visitor.visit(this); }
    
  // ----------------------------------------------
  // Externalized identification visitor design pattern
  // ----------------------------------------------
    
  @Override
  public void identify(BaseMatcher marker) 
    {
      // Unlike host, which calls visit, this dispatches to the matcher's action method for this
      // element type.
      marker.action(this);
    }
    
    

  /**
   * Hook for attribute initialization; overridden by the element
   * created in <code>parse(SAXEventStream,...)</code>. <p>
   * 
   * @throws TdomAttributeSyntaxException
   */
  protected void initAttrs()
    throws TdomAttributeSyntaxException
    { /* dummy */ }
  
  /**
   * Called after initAttrs by the constructors that run the hook, and before the content is added
   * in the SafeValues constructor; it does nothing here.
   */
  protected void initAttrsSafe()
    { /* dummy */ }

  /**
   * This element has no required attributes; returns this element. <p>
   */
  public final Element_dd checkRequiredAttrs() 
    { /* dummy */ return this; }

  /**
   * Element information for this element type. 
   * 
   * @return element information
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo () { 
    // Builds a new info object on each call, pairing the qualified name with this class.
    return new TypedDTD.ElementInfo(name, Element_dd.class);
  }
  

}
