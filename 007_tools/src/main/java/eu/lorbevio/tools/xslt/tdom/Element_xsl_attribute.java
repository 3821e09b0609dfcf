/*
 * Models the XSLT xsl:attribute element as a typed tree node. It has one required attribute
 * (name), two implied attributes (xml:space and namespace), and mixed content of text and fourteen
 * kinds of child instruction elements. Instances come from the public constructors, from a DOM
 * element or content mapping, from a SAX event stream through parse, from a list of already built
 * nodes through the semiparsing constructor, or from a binary stream through decode. encode writes
 * the three attributes and then the content; decode reads them back in that order. Child parsing
 * and decoding go through one lazily created ContentFactory, which maps child tag names to
 * alternative indexes and keeps a parse closure and a decode closure for each index. Each
 * constructor ends with checkRequiredAttrs, which rejects an element whose name attribute is not
 * specified.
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

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The three attribute fields start out holding shared per-class unspecified instances and are
 * replaced only when a value is found or a getter needs a private instance. The content list holds
 * Content wrappers, each carrying either text or one child element.
 */
@User
// <xsl:attribute>
@SuppressWarnings("all")
public class Element_xsl_attribute extends Element implements TypedElement.MixedContentContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * @see Element#getTagIndex()
   * @see Visitable#host(eu.lorbevio.tools.xslt.tdom.Visitor)
   * @see Matchable#identify(eu.lorbevio.tools.xslt.tdom.BaseMatcher)
   */
  public static final int TAG_INDEX = 10;


  /**
   * Content is stored before the attribute hooks run. The hooks initAttrs and initAttrsSafe do
   * nothing here, but the anonymous subclasses created in parse and decode override initAttrs to
   * load SAX attributes, so the values are in place before the required check at the end of this
   * constructor.
   */
  public Element_xsl_attribute (Content... _content_) throws TdomAttributeSyntaxException, 
TdomAttributeMissingException
  {
    // The static NamespaceName of xsl:attribute gives the base element its tag.
    super(name);
    // Arrays.asList only wraps the varargs array; addAll then puts each Content reference into the
    // checked list in argument order.
    content.addAll(java.util.Arrays.asList(_content_));
    initAttrs();
    initAttrsSafe();
    set();
    try {
      // A missing name attribute is rethrown unchanged except that this element is attached as
      // context, so the error can say which element was incomplete.
      checkRequiredAttrs();
    } catch (TdomAttributeMissingException e) {
      e.setContext(this);
      throw e;
    }
  }

  /**
   * Only initAttrsSafe is called here, never initAttrs, so TdomAttributeSyntaxException does not
   * appear in this constructor's throws clause and attributes can only come from an initAttrsSafe
   * override.
   */
  public Element_xsl_attribute (TypedAttribute.SafeValues safe, Content... _content_) throws TdomAttributeMissingException
  {
    super(name);
    content.addAll(java.util.Arrays.asList(_content_));
    initAttrsSafe();
    set();
    try {
      checkRequiredAttrs();
    } catch (TdomAttributeMissingException e) {
      e.setContext(this);
      throw e;
    }
  }



  /**
   * Reached only through the ContentMapping constructor and parse(Element, ...). Child nodes are
   * parsed first, then each attribute is read straight from the DOM element.
   */
  private Element_xsl_attribute (org.w3c.dom.Element pstc_e_, Extension pstc_x_, TypedNode.ParseListener<Element> pstc_l_) throws TdomAttributeException, 
TdomContentException
  {
    super(pstc_e_);
    // parseMixed walks the DOM children with the shared factory, turning text into text Content
    // and known child elements into indexed Content, and appends them to content.
    Element_xsl_attribute.parseMixed(factory(), pstc_x_, pstc_l_, pstc_e_, content);
    // from returns a new Attr_name when the DOM element carries the attribute and the shared
    // unspecified instance otherwise, so the field is never left null by this path.
    this.attr_name = Attr_name.from(pstc_e_);
    this.attr_xml_space = Attr_xml_space.from(pstc_e_);
    this.attr_namespace = Attr_namespace.from(pstc_e_);
    try {
      checkRequiredAttrs();
    } catch (TdomAttributeMissingException e) {
      e.setContext(this);
      throw e;
    }
  }

  /**
   * The DOM element is pulled out of the mapping before delegating, because the private
   * constructor needs the element itself.
   */
  Element_xsl_attribute (ContentMapping pstc_m_, Extension pstc_x_, TypedNode.ParseListener<Element> pstc_l_) throws TdomAttributeException, 
TdomAttributeSyntaxException, 
TdomContentException, 
TdomAttributeMissingException
  {
    // Delegation means the required check and its context handling run exactly as in the DOM
    // constructor.
    this(Element_xsl_attribute.extractElement(pstc_m_), pstc_x_, pstc_l_);
    // EMPTY
  }




  /**
   * Wraps a single string as one text Content; for example new Element_xsl_attribute("x") leaves
   * content holding one text entry and no attributes set.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public Element_xsl_attribute (String _content1_) throws TdomAttributeSyntaxException, 
TdomAttributeMissingException
  {
    this(new Content(_content1_));
  }


  /**
   * Same single-text shortcut, routed to the SafeValues overload so only initAttrsSafe runs.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public Element_xsl_attribute (TypedAttribute.SafeValues safe, String _content1_) throws TdomAttributeMissingException
  {
    this(safe, new Content(_content1_));
  }



  /**
   * The null becomes the Attributes argument of the semiparsing constructor, which then skips the
   * SAX attribute step.
   */
  @SafeVarargs
  public Element_xsl_attribute (TypedSubstantial<Extension> ... _content_) throws TdomAttributeSyntaxException, 
TdomContentException, 
TdomAttributeMissingException
  {
    this(null, _content_);
  }

  /**
   * Takes ready-made nodes instead of Content wrappers. semiparseMixed sorts each given text or
   * element into a Content using the factory's alternative indexes. SAX attributes are applied
   * before the no-argument initAttrs hook, so an override of that hook runs last and can replace
   * them.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_xsl_attribute (@Opt Attributes attrs, TypedSubstantial<Extension> ... _content_) throws TdomAttributeSyntaxException, 
TdomContentException, 
TdomAttributeMissingException
  {
    super(name);
    // With null, the three fields keep their unspecified instances, and the name check decides
    // whether construction succeeds.
    if (attrs != null) initAttrs(attrs);
    initAttrs();
    semiparseMixed(factory(), _content_, content);
    set();
    try {
      checkRequiredAttrs();
    } catch (TdomAttributeMissingException e) {
      e.setContext(this);
      throw e;
    }
  }

  /**
   * Builds an element with empty content through the varargs constructor, so the name attribute
   * must come from an initAttrs or initAttrsSafe override for the required check to pass.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public Element_xsl_attribute () throws TdomAttributeSyntaxException, 
TdomAttributeMissingException
  {
    this(EMPTY_CONTENT);
  }

  /**
   * The public constructors call this after content and attributes are in place and before the
   * required check. It does nothing here, and it is not final, so a subclass can add a step at
   * that point.
   */
  public void set ()
  {
    // EMPTY
  }


  /**
   * Encodes the content of the node according to the semantic of the attributes, but without tag.<br>
   * @param stream
   * @param extension specialized applications define a class implementing their application-specific extensions
   *                  needed to support sub-tasks, or define a need to record application-level state in a tree walk.
   */
  @Override
  public final void encode (EncodingOutputStream stream, Extension extension) throws java.io.IOException
  {
    // The encoder writes each attribute in turn. The order name, xml:space, namespace must stay as
    // it is, because decode reads three attributes back from the stream before the content.
    TypedElement.AttributeEncoder enc = new TypedElement.AttributeEncoder(stream);
    enc.encode(attr_name, extension);
    enc.encode(attr_xml_space, extension);
    enc.encode(attr_namespace, extension);
    // The content size goes ahead of the iterator so the stream records how many entries follow.
    encodeMixed(stream, extension, content.size(), content.iterator());
  }


  /**
   * Decodes the content of Element_xsl_attribute, but without tag.<br>
   * @param stream
   * @param extension specialized applications define a class implementing their application-specific extensions
   *                  needed to support sub-tasks.
   */
  static Element_xsl_attribute decode (DecodingInputStream stream, Extension extension) throws TdomAttributeException, 
java.io.IOException, 
TdomContentException
  {
    // The attributes come first in the stream. The decoded content runs through the public
    // varargs constructor, whose initAttrs override applies them before checkRequiredAttrs runs
    // there. Thirteen is the largest alternative index, ALT_Element_xsl_apply_imports.
    final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(3);
    // Because of this anonymous subclass, an element produced by decode has a runtime class that
    // differs from Element_xsl_attribute itself, even though getTagIndex still returns TAG_INDEX.
    return new Element_xsl_attribute(decodeMixed(factory(), stream, extension, Content.class, 13)) {
      @Override protected void initAttrs () throws TdomAttributeSyntaxException
      {
        initAttrs(attrs);
      }
    };
  }

  /**
   * Appends, in list order, the payload of each Content entry, either its text node or its child
   * element, to the caller's list without clearing that list first.
   */
  @Override public void __dumpElementSnapshot (java.util.List<TypedSubstantial<Extension>> pstc_snapshot_){
    for (Content _c1_ : content) {
      pstc_snapshot_.add(_c1_.getContent());
    }
  }

  /**
   * The index of {@link Element_xsl_attribute} in the {@link DTD}. Additionally,
   * the type implements {@link Visitable}<{@link Visitor}> and {@link Matchable}<{@link BaseMatcher}>.<br>
   * @see Element#getTagIndex()
   */
  @Override
  public final int getTagIndex (){ return TAG_INDEX; }

  /**
   * The object represents optional or required content of <code>Element_xsl_attribute :: content</code>.
   */
  @SuppressWarnings("all")
  public  static class Content extends TypedElement.MixedContent<Element, Extension> implements Visitable<Visitor>, Matchable<Matcher>
  {
    /**
     * The values 0 to 13 double as positions in ContentFactory's closure lists. For example,
     * xsl:if maps to 2 in mapAlt, and getParseClosure(2) returns the closure added third, which is
     * Element_xsl_if's. Renumbering a constant therefore requires reordering both lists.
     */
    public static final int ALT_Element_xsl_message = 0;

    public static final int ALT_Element_xsl_variable = 1;

    public static final int ALT_Element_xsl_if = 2;

    public static final int ALT_Element_xsl_call_template = 3;

    public static final int ALT_Element_xsl_value_of = 4;

    public static final int ALT_Element_xsl_copy_of = 5;

    public static final int ALT_Element_xsl_choose = 6;

    public static final int ALT_Element_xsl_for_each = 7;

    public static final int ALT_Element_xsl_fallback = 8;

    public static final int ALT_Element_xsl_text = 9;

    public static final int ALT_Element_xsl_copy = 10;

    public static final int ALT_Element_xsl_apply_templates = 11;

    public static final int ALT_Element_xsl_number = 12;

    public static final int ALT_Element_xsl_apply_imports = 13;

    /**
     * Text entries are the case that host and identify treat as altIndex -1, sending them out
     * through toPCData rather than through an element.
     */
    public Content (String content)
    {
      super(content);
    }

    /**
     * Used only by ContentFactory.createContent, which passes the index found by tag-name lookup.
     * The index is taken as given here and not compared with the element's class.
     */
    private Content (int index, Element content)
    {
      super(index, content);
    }

    /**
     * Each typed constructor hard-codes the number of the matching ALT constant, so the index
     * cannot disagree with the element type passed in.
     */
    public Content (Element_xsl_message content)
    {
      super(0, content);
    }

    public Content (Element_xsl_variable content)
    {
      super(1, content);
    }

    public Content (Element_xsl_if content)
    {
      super(2, content);
    }

    public Content (Element_xsl_call_template content)
    {
      super(3, content);
    }

    public Content (Element_xsl_value_of content)
    {
      super(4, content);
    }

    public Content (Element_xsl_copy_of content)
    {
      super(5, content);
    }

    public Content (Element_xsl_choose content)
    {
      super(6, content);
    }

    public Content (Element_xsl_for_each content)
    {
      super(7, content);
    }

    public Content (Element_xsl_fallback content)
    {
      super(8, content);
    }

    public Content (Element_xsl_text content)
    {
      super(9, content);
    }

    public Content (Element_xsl_copy content)
    {
      super(10, content);
    }

    public Content (Element_xsl_apply_templates content)
    {
      super(11, content);
    }

    public Content (Element_xsl_number content)
    {
      super(12, content);
    }

    public Content (Element_xsl_apply_imports content)
    {
      super(13, content);
    }

    /** @see eu.lorbevio.tools.tdom.runtime.Visitable#host(eu.lorbevio.tools.tdom.runtime.Visitor) */
    @Override public void host (Visitor pstc_v_){
      // Double dispatch: text goes to the visitor directly as PCData, and an element entry hands
      // the visitor to the child's own host, which picks the visit overload for that child type.
      if (altIndex == -1) pstc_v_.visit(toPCData());
      else ((Element)content).host(pstc_v_);
    }

    /** @see eu.lorbevio.tools.tdom.runtime.Matchable#identify(eu.lorbevio.tools.tdom.runtime.Matcher) */
    @Override public void identify (Matcher pstc_m_){
      // Same split as host, with matching instead of visiting: text is offered as PCData, and an
      // element identifies itself to the matcher.
      if (altIndex == -1) pstc_m_.match(toPCData());
      else ((Element)content).identify(pstc_m_);
    }

    /**
     * Counts the element alternatives 0 to 13 only; text entries use index -1 and are not part of
     * this count.
     */
    @Override
    public final int getAltCount (){ return 14; }


    public final boolean isElement_xsl_message ()
    {
      return altIndex == ALT_Element_xsl_message;
    }

    public final Element_xsl_message toElement_xsl_message ()
    {
      // Returns the cast child only for the matching index and null otherwise. For a Content built
      // from an Element_xsl_text, toElement_xsl_message returns null while toElement_xsl_text
      // returns the element.
      if (altIndex == ALT_Element_xsl_message) return (Element_xsl_message)content;
      return null;
    }


    public final boolean isElement_xsl_variable ()
    {
      return altIndex == ALT_Element_xsl_variable;
    }

    public final Element_xsl_variable toElement_xsl_variable ()
    {
      if (altIndex == ALT_Element_xsl_variable) return (Element_xsl_variable)content;
      return null;
    }


    public final boolean isElement_xsl_if ()
    {
      return altIndex == ALT_Element_xsl_if;
    }

    public final Element_xsl_if toElement_xsl_if ()
    {
      if (altIndex == ALT_Element_xsl_if) return (Element_xsl_if)content;
      return null;
    }


    public final boolean isElement_xsl_call_template ()
    {
      return altIndex == ALT_Element_xsl_call_template;
    }

    public final Element_xsl_call_template toElement_xsl_call_template ()
    {
      if (altIndex == ALT_Element_xsl_call_template) return (Element_xsl_call_template)content;
      return null;
    }


    public final boolean isElement_xsl_value_of ()
    {
      return altIndex == ALT_Element_xsl_value_of;
    }

    public final Element_xsl_value_of toElement_xsl_value_of ()
    {
      if (altIndex == ALT_Element_xsl_value_of) return (Element_xsl_value_of)content;
      return null;
    }


    public final boolean isElement_xsl_copy_of ()
    {
      return altIndex == ALT_Element_xsl_copy_of;
    }

    public final Element_xsl_copy_of toElement_xsl_copy_of ()
    {
      if (altIndex == ALT_Element_xsl_copy_of) return (Element_xsl_copy_of)content;
      return null;
    }


    public final boolean isElement_xsl_choose ()
    {
      return altIndex == ALT_Element_xsl_choose;
    }

    public final Element_xsl_choose toElement_xsl_choose ()
    {
      if (altIndex == ALT_Element_xsl_choose) return (Element_xsl_choose)content;
      return null;
    }


    public final boolean isElement_xsl_for_each ()
    {
      return altIndex == ALT_Element_xsl_for_each;
    }

    public final Element_xsl_for_each toElement_xsl_for_each ()
    {
      if (altIndex == ALT_Element_xsl_for_each) return (Element_xsl_for_each)content;
      return null;
    }


    public final boolean isElement_xsl_fallback ()
    {
      return altIndex == ALT_Element_xsl_fallback;
    }

    public final Element_xsl_fallback toElement_xsl_fallback ()
    {
      if (altIndex == ALT_Element_xsl_fallback) return (Element_xsl_fallback)content;
      return null;
    }


    public final boolean isElement_xsl_text ()
    {
      return altIndex == ALT_Element_xsl_text;
    }

    public final Element_xsl_text toElement_xsl_text ()
    {
      // Text entries never match any to method, so each of these returns null for a Content built
      // from a String.
      if (altIndex == ALT_Element_xsl_text) return (Element_xsl_text)content;
      return null;
    }


    public final boolean isElement_xsl_copy ()
    {
      return altIndex == ALT_Element_xsl_copy;
    }

    public final Element_xsl_copy toElement_xsl_copy ()
    {
      if (altIndex == ALT_Element_xsl_copy) return (Element_xsl_copy)content;
      return null;
    }


    public final boolean isElement_xsl_apply_templates ()
    {
      return altIndex == ALT_Element_xsl_apply_templates;
    }

    public final Element_xsl_apply_templates toElement_xsl_apply_templates ()
    {
      if (altIndex == ALT_Element_xsl_apply_templates) return (Element_xsl_apply_templates)content;
      return null;
    }


    public final boolean isElement_xsl_number ()
    {
      return altIndex == ALT_Element_xsl_number;
    }

    public final Element_xsl_number toElement_xsl_number ()
    {
      if (altIndex == ALT_Element_xsl_number) return (Element_xsl_number)content;
      return null;
    }


    public final boolean isElement_xsl_apply_imports ()
    {
      return altIndex == ALT_Element_xsl_apply_imports;
    }

    public final Element_xsl_apply_imports toElement_xsl_apply_imports ()
    {
      if (altIndex == ALT_Element_xsl_apply_imports) return (Element_xsl_apply_imports)content;
      return null;
    }

  }

  /**
   * Shared by all parsing and decoding paths of this element. It keeps the tag-name-to-index
   * mapping and builds Content wrappers from parsed or decoded children.
   */
  private static class ContentFactory extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
  {
    ContentFactory ()
    {
      super(true);
      // Maps each child's qualified NamespaceName to its alternative index. The order of these
      // calls does not matter, but each index must equal the child's position in the closure lists
      // below.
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
    public Content createContent (String parameter_) {
      // Used for character data between child elements.
      return new Content(parameter_);
    }

    @Override
    public Content createContent (int index, TypedElement parameter_) {
      // The index comes from the mapAlt lookup of the child's tag name, and the cast to Element is
      // needed because the private Content constructor accepts only Element.
      return new Content(index, (Element)parameter_);
    }

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure (int index){
      // Plain ArrayList lookup, so an index outside 0 to 13 ends in IndexOutOfBoundsException.
      return parseClosures.get(index);
    }

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure (int index){
      return decodeClosures.get(index);
    }

    /**
     * Filled once by the static initializer below and read only by index afterwards; the list
     * position is the alternative index.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>();
    private static final ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>();
    static {
      // Fourteen entries in ALT order, each taken from the child class's own lazily created parse
      // closure.
      parseClosures.add(Element_xsl_message.getParseClosure());
      parseClosures.add(Element_xsl_variable.getParseClosure());
      parseClosures.add(Element_xsl_if.getParseClosure());
      parseClosures.add(Element_xsl_call_template.getParseClosure());
      parseClosures.add(Element_xsl_value_of.getParseClosure());
      parseClosures.add(Element_xsl_copy_of.getParseClosure());
      parseClosures.add(Element_xsl_choose.getParseClosure());
      parseClosures.add(Element_xsl_for_each.getParseClosure());
      parseClosures.add(Element_xsl_fallback.getParseClosure());
      parseClosures.add(Element_xsl_text.getParseClosure());
      parseClosures.add(Element_xsl_copy.getParseClosure());
      parseClosures.add(Element_xsl_apply_templates.getParseClosure());
      parseClosures.add(Element_xsl_number.getParseClosure());
      parseClosures.add(Element_xsl_apply_imports.getParseClosure());
      // Decode closures follow the same fourteen-entry order, so the index read from a binary
      // stream selects the matching child decoder.
      decodeClosures.add(Element_xsl_message.getDecodeClosure());
      decodeClosures.add(Element_xsl_variable.getDecodeClosure());
      decodeClosures.add(Element_xsl_if.getDecodeClosure());
      decodeClosures.add(Element_xsl_call_template.getDecodeClosure());
      decodeClosures.add(Element_xsl_value_of.getDecodeClosure());
      decodeClosures.add(Element_xsl_copy_of.getDecodeClosure());
      decodeClosures.add(Element_xsl_choose.getDecodeClosure());
      decodeClosures.add(Element_xsl_for_each.getDecodeClosure());
      decodeClosures.add(Element_xsl_fallback.getDecodeClosure());
      decodeClosures.add(Element_xsl_text.getDecodeClosure());
      decodeClosures.add(Element_xsl_copy.getDecodeClosure());
      decodeClosures.add(Element_xsl_apply_templates.getDecodeClosure());
      decodeClosures.add(Element_xsl_number.getDecodeClosure());
      decodeClosures.add(Element_xsl_apply_imports.getDecodeClosure());
    }
  }

  /**
   * Holds a single factory for the whole class, created on first use rather than at class load.
   */
  private static ContentFactory factory ;

  private static ContentFactory factory (){
    // The first call from any constructor, parse or decode creates the factory; later calls return
    // the same instance.
    if (factory == null) factory = new ContentFactory();
    return factory;
  }

  /**
   * The list reference is final and public, but its entries can be changed freely by callers.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public final CheckedList<Content> content = new CheckedList<Content>();

  @eu.lorbevio.tools.tdom.doclet.User
  public void setContent (Content... _content_)
  {
    // Clearing first makes this a full replacement; an empty argument leaves the element with no
    // content.
    content.clear();
    content.addAll(java.util.Arrays.asList(_content_));
  }

  /** @see Element_xsl_attribute#content */
  @Override
  @eu.lorbevio.tools.tdom.doclet.User
  public List<Content> getContent ()
  {
    // Returns the live list, not a copy, so changes made through the result change this element.
    return content;
  }

  /**
   * One shared zero-length array, used by the no-argument constructor and as the array argument to
   * parseMixed.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static final Content[] EMPTY_CONTENT = new Content[0];

  /**
   * The declared type of the attribute is CDATA.<br>
   * Also: REQUIRED.<br>
   * @see eu.lorbevio.tools.tdom.doclet.User
   */
  @eu.lorbevio.tools.tdom.doclet.User
  // CDATA attribute #REQUIRED
  public static class Attr_name extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>
  {
    /**
     * Package-private; used for the unspecified singleton and by getAttr_name when it replaces
     * that singleton.
     */
    Attr_name () { /* EMPTY */ }

    /**
     * Unlike the implied attributes, this public constructor declares
     * TdomAttributeSyntaxException.
     */
    public Attr_name (String _value_) throws TdomAttributeSyntaxException
    {
      super(_value_);
    }

    /** @see eu.lorbevio.tools.tdom.runtime.Visitable#host(eu.lorbevio.tools.tdom.runtime.Visitor) */
    @Override public void host (Visitor pstc_v_){ pstc_v_.visit(this); }

    /** @see eu.lorbevio.tools.tdom.runtime.Matchable#identify(eu.lorbevio.tools.tdom.runtime.Matcher) */
    @Override public void identify (Matcher pstc_m_){ pstc_m_.action(this); }

    @Override
    public final NamespaceName getNamespaceName (){
      return namespaceName;
    }

    @Override
    public void checkRequired () throws TdomAttributeMissingException
    {
      // Throws only when isSpecified reports false; the null first argument leaves the exception
      // without context, which the element's constructors add afterwards.
      if (!isSpecified()) throw new TdomAttributeMissingException(null, this);
    }

    /**
     * Empty namespace URI and prefix, so lookup is for the plain, unprefixed name attribute.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final static NamespaceName namespaceName = new NamespaceName("", "", "name");

    /**
     * Shared by every element that lacks the attribute; element code checks for it by identity
     * (==), not by value.
     */
    public final static Attr_name unspecified = new Attr_name();

    static {
      // Marking it in the static initializer means the instance is already unspecified before any
      // from method can hand it out.
      unspecified.makeUnspecified();
    }


    @eu.lorbevio.tools.tdom.doclet.User
    public static Attr_name from (org.w3c.dom.Element element) throws TdomAttributeSyntaxException
    {
      // A null result from find means the attribute is absent, and the shared unspecified instance
      // is returned instead of null.
      final String _v_ = find(element, namespaceName);
      if (_v_ != null)
        return new Attr_name(_v_);
      else
        return unspecified;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static Attr_name from (Attributes attrs) throws TdomAttributeSyntaxException
    {
      final String _v_ = find(attrs, namespaceName);
      if (_v_ != null)
        return new Attr_name(_v_);
      else
        return unspecified;
    }

    /**
     * False matches the REQUIRED declaration and is consistent with checkRequired throwing.
     */
    @Override public final boolean isOptional (){ return false; }

    /** @see TypedAttribute#isFixed() */
    @Override  public final boolean isFixed (){ return false; }

    /** @see TypedAttribute#getDefaultValue() */
    @Override public final String getDefaultValue (){ return defaultValue; }
    /**
     * No default value is declared for this attribute.
     */
    final static String defaultValue = null;

    /** @see TypedDTD.AttributeInfo */
    public static TypedDTD.AttributeInfo getInterfaceInfo (){ return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class); }
  }


  /**
   * Every element starts with the shared instance, so readAttr_name on a new element returns
   * Attr_name.unspecified itself.
   */
  private Attr_name attr_name = Attr_name.unspecified; 

  /** @see Element_xsl_attribute.Attr_name */
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_name getAttr_name (){ 
    // Replaces the shared instance with a private one before returning it, so changes made by the
    // caller never reach the singleton that other elements share. On a new element,
    // readAttr_name() == Attr_name.unspecified is true before the first getAttr_name() call and
    // false after it.
    if (attr_name == Attr_name.unspecified) { attr_name = new Attr_name(); } 
    return attr_name; 
  }

  /** @see Element_xsl_attribute.Attr_name */
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_name readAttr_name (){ return attr_name; }



  /**
   * The declared type of the attribute is CDATA.<br>
   * Also: IMPLIED.<br>
   * @see eu.lorbevio.tools.tdom.doclet.User
   */
  @eu.lorbevio.tools.tdom.doclet.User
  // CDATA attribute #IMPLIED
  public static class Attr_namespace extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {
    /**
     * Package-private; used for the unspecified singleton and by getAttr_namespace.
     */
    Attr_namespace () { /* EMPTY */ }

    /**
     * The value may be null, and no TdomAttributeSyntaxException is declared, because construction
     * goes through the constructor that takes safeValues.
     */
    public Attr_namespace (@Opt String _value_)
    {
      super(safeValues, _value_);
    }

    /** @see eu.lorbevio.tools.tdom.runtime.Visitable#host(eu.lorbevio.tools.tdom.runtime.Visitor) */
    @Override public void host (Visitor pstc_v_){ pstc_v_.visit(this); }

    /** @see eu.lorbevio.tools.tdom.runtime.Matchable#identify(eu.lorbevio.tools.tdom.runtime.Matcher) */
    @Override public void identify (Matcher pstc_m_){ pstc_m_.action(this); }

    @Override
    public final NamespaceName getNamespaceName (){
      return namespaceName;
    }

    /** @see Attr_namespace#safeValues */
    @Override
    public void setValue (String _value_)
    {
      // Every single-argument set routes through the two-argument form with safeValues, the same
      // path the constructor uses.
      setValue(_value_, safeValues);
    }

    /**
     * Implied attribute: there is nothing to check, and checkRequiredAttrs does not call this
     * method anyway.
     */
    @Override
    public void checkRequired () {
      /* EMPTY */
    }

    /**
     * Looked up as the plain, unprefixed namespace attribute.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final static NamespaceName namespaceName = new NamespaceName("", "", "namespace");

    public final static Attr_namespace unspecified = new Attr_namespace();

    static {
      unspecified.makeUnspecified();
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static Attr_namespace from (org.w3c.dom.Element element)
    {
      // Same absent-means-singleton rule as Attr_name.from, but without a declared syntax
      // exception.
      final String _v_ = find(element, namespaceName);
      if (_v_ != null)
        return new Attr_namespace(_v_);
      else
        return unspecified;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static Attr_namespace from (Attributes attrs)
    {
      final String _v_ = find(attrs, namespaceName);
      if (_v_ != null)
        return new Attr_namespace(_v_);
      else
        return unspecified;
    }

    /**
     * True matches the IMPLIED declaration.
     */
    @Override public final boolean isOptional (){ return true; }

    /** @see TypedAttribute#isFixed() */
    @Override  public final boolean isFixed (){ return false; }

    /** @see TypedAttribute#getDefaultValue() */
    @Override public final String getDefaultValue (){ return defaultValue; }
    final static String defaultValue = null;

    /** @see TypedDTD.AttributeInfo */
    public static TypedDTD.AttributeInfo getInterfaceInfo (){ return new TypedDTD.AttributeInfo(namespaceName, Attr_namespace.class); }
  }


  /**
   * Starts as the shared instance, just like attr_name.
   */
  private Attr_namespace attr_namespace = Attr_namespace.unspecified; 

  /** @see Element_xsl_attribute.Attr_namespace */
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_namespace getAttr_namespace (){ 
    // Same copy-on-first-get rule as getAttr_name, keeping the shared instance unchanged.
    if (attr_namespace == Attr_namespace.unspecified) { attr_namespace = new Attr_namespace(); } 
    return attr_namespace; 
  }

  /** @see Element_xsl_attribute.Attr_namespace */
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_namespace readAttr_namespace (){ return attr_namespace; }



  /**
   * The declared type of the attribute is CDATA.<br>
   * Also: IMPLIED.<br>
   * @see eu.lorbevio.tools.tdom.doclet.User
   */
  @eu.lorbevio.tools.tdom.doclet.User
  // CDATA attribute #IMPLIED
  public static class Attr_xml_space extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {
    Attr_xml_space () { /* EMPTY */ }

    public Attr_xml_space (@Opt String _value_)
    {
      super(safeValues, _value_);
    }

    /** @see eu.lorbevio.tools.tdom.runtime.Visitable#host(eu.lorbevio.tools.tdom.runtime.Visitor) */
    @Override public void host (Visitor pstc_v_){ pstc_v_.visit(this); }

    /** @see eu.lorbevio.tools.tdom.runtime.Matchable#identify(eu.lorbevio.tools.tdom.runtime.Matcher) */
    @Override public void identify (Matcher pstc_m_){ pstc_m_.action(this); }

    @Override
    public final NamespaceName getNamespaceName (){
      return namespaceName;
    }

    /** @see Attr_xml_space#safeValues */
    @Override
    public void setValue (String _value_)
    {
      setValue(_value_, safeValues);
    }

    @Override
    public void checkRequired () {
      /* EMPTY */
    }

    /**
     * Unlike the other two attributes, this one is identified by the XML namespace URI with the
     * prefix xml.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final static NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

    public final static Attr_xml_space unspecified = new Attr_xml_space();

    static {
      unspecified.makeUnspecified();
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static Attr_xml_space from (org.w3c.dom.Element element)
    {
      // An absent xml:space leaves the field on the shared unspecified instance.
      final String _v_ = find(element, namespaceName);
      if (_v_ != null)
        return new Attr_xml_space(_v_);
      else
        return unspecified;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static Attr_xml_space from (Attributes attrs)
    {
      final String _v_ = find(attrs, namespaceName);
      if (_v_ != null)
        return new Attr_xml_space(_v_);
      else
        return unspecified;
    }

    @Override public final boolean isOptional (){ return true; }

    /** @see TypedAttribute#isFixed() */
    @Override  public final boolean isFixed (){ return false; }

    /** @see TypedAttribute#getDefaultValue() */
    @Override public final String getDefaultValue (){ return defaultValue; }
    final static String defaultValue = null;

    /** @see TypedDTD.AttributeInfo */
    public static TypedDTD.AttributeInfo getInterfaceInfo (){ return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class); }
  }


  /**
   * Starts as the shared instance; initAttrs(Attributes) or the DOM constructor replaces it only
   * when a value is present.
   */
  private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified; 

  /** @see Element_xsl_attribute.Attr_xml_space */
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_xml_space getAttr_xml_space (){ 
    // Copy-on-first-get, as for the other two attributes.
    if (attr_xml_space == Attr_xml_space.unspecified) { attr_xml_space = new Attr_xml_space(); } 
    return attr_xml_space; 
  }

  /** @see Element_xsl_attribute.Attr_xml_space */
  @eu.lorbevio.tools.tdom.doclet.User
  public final Attr_xml_space readAttr_xml_space (){ return attr_xml_space; }



  /**
   * Builds a new array on each call, in the same order that encode writes the attributes.
   */
  @Override
  protected TypedAttribute[] __getAllAttrs (){
    return new TypedAttribute[]{
      attr_name,             
      attr_xml_space,             
      attr_namespace            };
  }




  /**
   * Qualified tag text; the NamespaceName below is what the lookahead and match calls compare.
   */
  public static final String TAG_NAME = "xsl:attribute";
  final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  final static String prefix = "xsl";
  final static String localName = "attribute";
  /**
   * Passed to super in the public constructors and to matchStartElement and matchEndElement in
   * parse.
   */
  public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);



  /**
   * DOM entry point; all work happens in the private constructor.
   */
  static Element_xsl_attribute parse (org.w3c.dom.Element pstc_e_, Extension pstc_x_, TypedNode.ParseListener<Element> pstc_l_) throws TdomAttributeException, 
TdomAttributeSyntaxException, 
TdomContentException, 
TdomAttributeMissingException
  {
    return new Element_xsl_attribute(pstc_e_, pstc_x_, pstc_l_);
  }

  static Element_xsl_attribute parse (ContentMapping pstc_m_, Extension pstc_x_, TypedNode.ParseListener<Element> pstc_l_) throws 
TdomAttributeException, 
TdomContentException
  {
    return new Element_xsl_attribute(pstc_m_, pstc_x_, pstc_l_);
  }

  /**
   * Created on first call and then reused; ContentFactory stores it when another element type
   * lists xsl:attribute among its children.
   */
  static TypedContent.ParsingConstructor<? extends Element_xsl_attribute, Element, Extension, TdomAttributeException> getParseClosure ()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_attribute,Element,Extension,TdomAttributeException>()
      {
        @Override
        public Element_xsl_attribute newInstance (ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, 
TdomContentException
        {
          // The mapping route goes through the DOM-based constructor path.
          return Element_xsl_attribute.parse(mapping, extension, listener);
        }

        @Override
        public Element_xsl_attribute newInstance (SAXEventStream eventStream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, 
TdomContentException, 
TdomXmlException
        {
          // The event-stream route goes through the SAX parse below, which also records locations
          // and notifies the listener.
          return Element_xsl_attribute.parse(eventStream, extension, listener);
        }
      };
    return parseClosure;
  }
  private static TypedContent.ParsingConstructor<? extends Element_xsl_attribute, Element, Extension, TdomAttributeException> parseClosure;


  static TypedContent.DecodingConstructor<? extends Element_xsl_attribute, Extension, TdomAttributeException> getDecodeClosure ()
  {
    // Lazily created once, like the parse closure.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_attribute,Extension,TdomAttributeException>()
      {
        @Override
        public Element_xsl_attribute newInstance (DecodingInputStream decodingInputStream, Extension extension) throws TdomAttributeException, 
java.io.IOException, 
TdomContentException
        {
          // Decoding reads the attributes and then the content, through decode.
          return Element_xsl_attribute.decode(decodingInputStream, extension);
        }
      };
    return decodeClosure;
  }
  private static TypedContent.DecodingConstructor<? extends Element_xsl_attribute, Extension, TdomAttributeException> decodeClosure;

  /**
   * Each of the three fields is reassigned, so an attribute absent from attrs resets its field to
   * the unspecified instance even if it held a value before.
   */
  @Override
  protected void initAttrs (Attributes attrs) throws TdomAttributeSyntaxException
  {
    this.attr_name = Attr_name.from(attrs);
    this.attr_xml_space = Attr_xml_space.from(attrs);
    this.attr_namespace = Attr_namespace.from(attrs);
  }

  /**
   * ( {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} )*<br>
   */
  static Element_xsl_attribute[] parseStar (SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, 
TdomContentException, 
TdomXmlException
  {
    // Loops only while the next start tag is xsl:attribute; if none follows at once, the result is
    // an empty array.
    final ArrayList<Element_xsl_attribute> _result = new ArrayList<Element_xsl_attribute>();
    while (lookahead(stream, extension, false)) {
      _result.add(parse(stream, extension, listener));
    }
    return _result.toArray(new Element_xsl_attribute[_result.size()]);
  }
 
  /**
   * ( {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} )+<br>
   */
  static Element_xsl_attribute[] parsePlus (SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, 
TdomContentException, 
TdomXmlException
  {
    final ArrayList<Element_xsl_attribute> _result = new ArrayList<Element_xsl_attribute>();
    // The first parse runs without a lookahead check, so whether a non-matching next event fails
    // is decided by parse.
    do {
      _result.add(parse(stream, extension, listener));
    } while (lookahead(stream, extension, false));
    return _result.toArray(new Element_xsl_attribute[_result.size()]);
  }

  /**
   * <tt>( {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} )?</tt><br>
   */
  static Element_xsl_attribute parseOptional (SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, 
TdomContentException, 
TdomXmlException
  {
    // Returns null rather than an empty element when the next event is not this element.
    if (lookahead(stream, extension, false)) return parse(stream, extension, listener);
    else return null;
  }

  /**
   * Lookahead for elements of type Element_xsl_attribute<br>
   * Only the start tag is checked; attribute values are ignored.
   */
  static boolean lookahead (SAXEventStream stream, Extension extension, boolean ignoreMessageElements){
    // Checks the next start tag's name only and consumes nothing.
    if (stream.lookaheadStartElement(name)) return true;
    else return false;
  }

  /**
   * parse element_xsl_attribute =<br>
   * <br><code>
   *   &ltxsl:attribute name      attr_name
   *   <br>              xml:space attr_xml_space
   *   <br>              namespace attr_namespace
   *   <br>            &gt
   *   <br>  {@link Content}<sup>0...*</sup>
   *   <br>  &lt;/xsl:attribute&gt
   * </code>
   */
  public static Element_xsl_attribute parse (SAXEventStream stream, final Extension extension, TypedNode.ParseListener<Element> listener) throws TdomAttributeException, 
TdomContentException, 
TdomXmlException
  {
    // The start location is taken before the start tag is consumed, so it points at the opening
    // tag.
    final Location _start_ = stream.getLocation();
    // Consumes the start tag and returns its SAX attributes for the initAttrs override below.
    final Attributes attrs = Element_xsl_attribute.matchStartElement(stream, name);
    // Reads text and child elements through the shared factory until the content of this element
    // ends.
    final Content[] _content_ = parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
    // Taken before the end tag is consumed, so it marks where the end tag begins.
    final Location _end_ = stream.getLocation();
    Element_xsl_attribute.matchEndElement(stream, name);
    // The anonymous subclass loads the SAX attributes inside the constructor, so they are in place
    // when that constructor runs its own required check.
    final Element_xsl_attribute _x_ = new Element_xsl_attribute(_content_) {
      @Override protected void initAttrs () throws TdomAttributeSyntaxException
      {
        initAttrs(attrs);
      }
    };
    // Locations are set only after construction, since no constructor takes them.
    _x_.setLocation(_start_, _end_);
    try {
      _x_.checkRequiredAttrs();
    } catch (TdomAttributeMissingException e) {
      // Both the element and its start location are attached here, unlike the constructors, which
      // set only the context.
      e.setContextAndLocation(_x_, _start_);
      throw e;
    }
    // The listener may be null, and it sees only elements that passed the required check.
    if (listener != null) listener.element(_x_);
    return _x_;
  }


  /**
   * Semiparses all subsequent elements of type {@link Element_xsl_attribute}.<br>
   * Stops without error at the first element of another type.<br>
   * <br>
   * ( {@link #semiparse(LookaheadIterator)} )*  (with lookahead)
   */
  static Element_xsl_attribute[] semiparseStar (LookaheadIterator<? extends Element> extracted) throws TdomContentException
  {
    // Stops at the first element with another tag index, or at the end, without error; no match
    // yields an empty array.
    final ArrayList<Element_xsl_attribute> _content_ = new ArrayList<Element_xsl_attribute>();
    while(lookahead(extracted, false)) {
      _content_.add(semiparse(extracted));
    }
    return _content_.toArray(new Element_xsl_attribute[_content_.size()]);
  }

  /**
   * ( {@link #semiparse(LookaheadIterator)} )+  (see description of {@link #semiparseStar(LookaheadIterator)})
   */
  static Element_xsl_attribute[] semiparsePlus (LookaheadIterator<? extends Element> extracted) throws TdomContentException
  {
    final ArrayList<Element_xsl_attribute> _content_ = new ArrayList<Element_xsl_attribute>();
    do {
      // The first call has no lookahead, so an empty iterator gives TdomContentEndException and a
      // different element gives TdomContentException.
      _content_.add(semiparse(extracted));
    } while (lookahead(extracted, false));
    return _content_.toArray(new Element_xsl_attribute[_content_.size()]);
  }

  /**
   * ( {@link #semiparse(LookaheadIterator)} )?  (see description of {@link #semiparseStar(LookaheadIterator)})
   */
  static @Opt  Element_xsl_attribute semiparseOptional (LookaheadIterator<? extends Element> extracted) throws TdomContentException
  {
    // Returns null and consumes nothing when the next element is not this type.
    if (lookahead(extracted, false)) return semiparse(extracted);
    return null;
  }

  /**
   * Lookahead for elements of type Element_xsl_attribute<br>
   */
  static boolean lookahead (LookaheadIterator<? extends Element> extracted, boolean ignoreMessageElements)
  {
    // TAG_INDEX is compared against the next element's tag index without consuming that element.
    if (extracted.hasNext() && extracted.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  /**
   * Takes the next element if it is an {@link Element_xsl_attribute}, otherwise fails.
   */
  static  Element_xsl_attribute semiparse (LookaheadIterator<? extends Element> extracted) throws TdomContentException
  {
    // Running out of elements is reported as TdomContentEndException, distinct from finding the
    // wrong element.
    if (!extracted.hasNext()) throw new TdomContentEndException(null);
    final Element _next_ = extracted.lookahead(0);
    // The tag index alone decides the match, and the cast below relies on it.
    if (_next_.getTagIndex() == TAG_INDEX) {
      return (Element_xsl_attribute)extracted.next();
    } else {
      // The element is only looked at, not consumed, so the iterator still points at the element
      // whose name is reported.
      throw new TdomContentException(null, _next_.getName());
    }
  }

  /**
   * Common entry method for a visitor to visit an object of type Element_xsl_attribute<br>
   * @see eu.lorbevio.tools.tdom.runtime.Visitable#host(eu.lorbevio.tools.tdom.runtime.Visitor)
   */
  @Override public void host (Visitor pstc_v_){ pstc_v_.visit(this); }

  /**
   * Entry method for a matcher to identify an object of type Element_xsl_attribute<br>
   * @see eu.lorbevio.tools.tdom.runtime.Matchable#identify(eu.lorbevio.tools.tdom.runtime.Matcher)
   */
  @Override public void identify (BaseMatcher pstc_m_){ pstc_m_.action(this); }

  /** Override this method if you want to substitute the default initialization of the attributes. */
  protected void initAttrs () throws TdomAttributeSyntaxException
  {
    // EMPTY
  }

  /** Override this method if you want to substitute the default initialization of the attributes with safe attribute values. */
  protected void initAttrsSafe ()
  {
    // EMPTY
  }

  /**
   * Only name is checked, because the other two attributes are implied. Returning this allows a
   * call to be chained right after a constructor or setter.
   */
  public final Element_xsl_attribute checkRequiredAttrs () throws TdomAttributeMissingException
  {
    attr_name.checkRequired();
    return this;
  }

  /** @see TypedDTD.ElementInfo */
  @eu.lorbevio.tools.tdom.doclet.User
  public static TypedDTD.ElementInfo getInterfaceInfo (){ return new TypedDTD.ElementInfo(name, Element_xsl_attribute.class,
     Attr_name.getInterfaceInfo(),
     Attr_xml_space.getInterfaceInfo(),
     Attr_namespace.getInterfaceInfo());
}
}
