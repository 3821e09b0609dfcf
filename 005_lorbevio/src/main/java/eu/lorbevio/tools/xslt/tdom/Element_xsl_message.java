/*
 * Builds a typed tree node for the xsl:message element, which holds two optional text attributes
 * (terminate and xml:space) and a mixed content list whose entries are either plain text or one of
 * 19 XSLT instruction elements. Instances come from public constructors, from a DOM element, from
 * a SAX event stream, by semiparsing a run of already-typed elements, or by binary decoding.
 * Encoding writes the two attributes first, then the content. Every content alternative has one
 * index from 0 to 18, and the ALT constants, the parse and decode closure lists and the name
 * mapping in ContentFactory must all keep that same order. The attribute fields start out as
 * shared "unspecified" sentinels, and the initAttrs hook, overridden by anonymous subclasses,
 * applies attributes captured during parsing or decoding.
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
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * Typed node for xsl:message with mixed content: a list of Content entries, each either text or
 * one child instruction element, plus two optional attributes. The constructors fill the content
 * first, then run the initAttrs and set hooks, so a subclass override of initAttrs sees the
 * content already in place.
 */
@User
public class Element_xsl_message extends Element implements TypedElement.MixedContentContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

// attributes:

  static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

  /**
   * Used together with namespaceURI and the local name "message" to build the static name that
   * every lookahead, match and interface-info call compares against.
   */
  static final String prefix = "xsl";

  static final String localName = "message";

  /**
   * Optional CDATA attribute "terminate" with no namespace. It follows the same pattern as
   * Attr_xml_space: one shared unspecified instance stands for "absent", and every present value
   * gets its own instance.
   */
  @User
  public static class Attr_terminate extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {

// class part

    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "terminate");

    /**
     * No default value, so getDefaultValue returns null and an absent terminate attribute has no
     * implied value.
     */
    static final String defaultValue = null;

    /**
     * Shared sentinel for "attribute not present". The from factories return it when the source
     * has no terminate attribute, and getAttr_terminate compares against it by identity to decide
     * whether to allocate a private instance.
     */
    public final static Attr_terminate unspecified = new Attr_terminate();
    static {
      // Runs once at class initialisation, so the sentinel is already marked unspecified before
      // any factory or element field can hand it out.
      unspecified.makeUnspecified();
    }

// object part

    Attr_terminate()
    {
    }

    /**
     * Passes the inherited safeValues along with the raw text. setValue uses the same argument, so
     * a value given at construction and one assigned later go through the same two-argument path.
     */
    Attr_terminate(@Opt String initial)
    {
      super(safeValues, initial);
    }

    @Override
    public void host(Visitor visitor)
    {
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

    /**
     * Sends the one-argument setter through the two-argument overload with safeValues, matching
     * the constructor's handling.
     */
    @Override
    public void setValue(String newValue)
    {
      setValue(newValue, safeValues);
    }

    @Override
    public void checkRequired()
    {
      // nothing required
    }

    // static factory methods
    @User
    static public Attr_terminate from(org.w3c.dom.Element element)
    {
      // CDataAttribute.find returns null when the DOM element has no attribute with this namespace
      // name. That null selects the shared sentinel instead of a new object.
      @Opt String value = CDataAttribute.find(element, Attr_terminate.namespaceName);
      // Only a present attribute, even one with an empty value, gets a fresh instance. Absence
      // always yields the same unspecified object.
      return (value != null) ? new Attr_terminate(value) : Attr_terminate.unspecified;
    }

    @User
    static public Attr_terminate from(Attributes attributes)
    {
      // Same lookup as the DOM variant, but over SAX Attributes. initAttrs(Attributes) uses this
      // when an element is built from a parsed start tag.
      @Opt String value = CDataAttribute.find(attributes, Attr_terminate.namespaceName);
      return (value != null) ? new Attr_terminate(value) : Attr_terminate.unspecified;
    }

    /**
     * Always true, which is why checkRequired is empty and checkRequiredAttrs on the element
     * performs no check.
     */
    @Override
    final public boolean isOptional()
    {
      return true;
    }

    @Override
    final public boolean isFixed()
    {
      return false;
    }

// defaultValue

    @Override
    final public String getDefaultValue()
    {
      return defaultValue;
    }

    /**
     * Describes this attribute by namespace name and class. The element's getInterfaceInfo
     * includes it.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_terminate.class);
    }

  }

  /**
   * Optional CDATA attribute xml:space in the XML namespace. Its structure matches Attr_terminate
   * line for line, including the shared unspecified sentinel and the null default.
   */
  @User
  public static class Attr_xml_space extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {

// class part

    @User
    public static final NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

    /**
     * No default value, so an absent xml:space attribute yields null from getDefaultValue.
     */
    static final String defaultValue = null;

    /**
     * Identity sentinel for an absent xml:space, checked by getAttr_xml_space before it allocates
     * a private instance.
     */
    public final static Attr_xml_space unspecified = new Attr_xml_space();
    static {
      unspecified.makeUnspecified();
    }

// object part

    Attr_xml_space()
    {
    }

    /**
     * Forwards safeValues and the raw text, the same pair that setValue later passes to the
     * two-argument overload.
     */
    Attr_xml_space(@Opt String initial)
    {
      super(safeValues, initial);
    }

    @Override
    public void host(Visitor visitor)
    {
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
    public void setValue(String newValue)
    {
      // Uses the same safeValues as the constructor, so construction and later assignment handle
      // values the same way.
      setValue(newValue, safeValues);
    }

    @Override
    public void checkRequired()
    {
      // nothing required
    }

    // static factory methods
    @User
    static public Attr_xml_space from(org.w3c.dom.Element element)
    {
      // A null result means the DOM element has no xml:space attribute, and the shared sentinel is
      // returned.
      @Opt String value = CDataAttribute.find(element, Attr_xml_space.namespaceName);
      return (value != null) ? new Attr_xml_space(value) : Attr_xml_space.unspecified;
    }

    @User
    static public Attr_xml_space from(Attributes attributes)
    {
      // SAX counterpart used when attributes come from a start tag or a decoded attribute set.
      @Opt String value = CDataAttribute.find(attributes, Attr_xml_space.namespaceName);
      return (value != null) ? new Attr_xml_space(value) : Attr_xml_space.unspecified;
    }

    @Override
    final public boolean isOptional()
    {
      return true;
    }

    @Override
    final public boolean isFixed()
    {
      return false;
    }

// defaultValue

    @Override
    final public String getDefaultValue()
    {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
    }

  }

  /**
   * Both attribute fields start as the shared sentinels and stay that way until parsing,
   * initAttrs(Attributes) or a getAttr call replaces them. readAttr returns whatever is stored,
   * sentinel included.
   */
  private Attr_terminate  attr_terminate  = Attr_terminate.unspecified;

  private Attr_xml_space  attr_xml_space  = Attr_xml_space.unspecified;

// contents:

  public static class Content extends MixedContent<Element, Extension> implements Visitable<Visitor>, Matchable<Matcher>
  {

    /**
     * Text alternative. The superclass marks it with altIndex -1, which host and identify test to
     * choose the PCDATA branch.
     */
    public Content(String text)
    {
      super(text);
    }

    /**
     * Used only by ContentFactory, which supplies the alternative index from its name mapping.
     * Nothing here checks that the element's class matches the index, so the toXxx casts depend on
     * the factory keeping them consistent.
     */
    private Content(int altIndex, Element content)
    {
      super(altIndex, content);
    }

    @Override
    public void host(Visitor visitor)
    {
      // altIndex -1 marks a text entry, which is visited as PCDATA. Any other index forwards to
      // the child element's own host, so the visitor sees the concrete element type.
      if (altIndex == -1)
        visitor.visit(toPCData());
      else
        ((Element)content).host(visitor);
    }

    @Override
    public void identify(Matcher matcher)
    {
      // Same dispatch as host. Text goes to matcher.match, and an element delegates to its own
      // identify method.
      if (altIndex == -1)
        matcher.match(toPCData());
      else
        ((Element)content).identify(matcher);
    }

    @Override
    public final int getAltCount()
    {
      // Counts only element alternatives, indices 0 to 18. The text alternative, -1, is not
      // included.
      return 19;
    }

    /**
     * These indices must line up with the order of parseClosures, decodeClosures and the mapAlt
     * calls in ContentFactory. Reordering one list without the others would build or cast the
     * wrong element type.
     */
    public final static int ALT_Element_xsl_message                    =  0;
    public final static int ALT_Element_xsl_processing_instruction     =  1;
    public final static int ALT_Element_xsl_result_node_sequence       =  2;
    public final static int ALT_Element_xsl_element                    =  3;
    public final static int ALT_Element_xsl_variable                   =  4;
    public final static int ALT_Element_xsl_if                         =  5;
    public final static int ALT_Element_xsl_call_template              =  6;
    public final static int ALT_Element_xsl_value_of                   =  7;
    public final static int ALT_Element_xsl_comment                    =  8;
    public final static int ALT_Element_xsl_attribute                  =  9;
    public final static int ALT_Element_xsl_copy_of                    = 10;
    public final static int ALT_Element_xsl_choose                     = 11;
    public final static int ALT_Element_xsl_for_each                   = 12;
    public final static int ALT_Element_xsl_fallback                   = 13;
    public final static int ALT_Element_xsl_text                       = 14;
    public final static int ALT_Element_xsl_copy                       = 15;
    public final static int ALT_Element_xsl_apply_templates            = 16;
    public final static int ALT_Element_xsl_number                     = 17;
    public final static int ALT_Element_xsl_apply_imports              = 18;

    public final boolean isElement_xsl_message()
    {
      return altIndex == 0;
    }

    /**
     * Returns null when the entry holds another alternative or text, so callers can test with
     * either isXxx or a null check. The same pattern repeats for all 19 alternatives.
     */
    public final Element_xsl_message toElement_xsl_message()
    {
      if (altIndex == 0)
        return (Element_xsl_message)content;
      else
        return null;
    }

    public final boolean isElement_xsl_processing_instruction()
    {
      return altIndex == 1;
    }

    public final Element_xsl_processing_instruction toElement_xsl_processing_instruction()
    {
      if (altIndex == 1)
        return (Element_xsl_processing_instruction)content;
      else
        return null;
    }

    public final boolean isElement_xsl_result_node_sequence()
    {
      return altIndex == 2;
    }

    public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence()
    {
      if (altIndex == 2)
        return (Element_xsl_result_node_sequence)content;
      else
        return null;
    }

    public final boolean isElement_xsl_element()
    {
      return altIndex == 3;
    }

    public final Element_xsl_element toElement_xsl_element()
    {
      if (altIndex == 3)
        return (Element_xsl_element)content;
      else
        return null;
    }

    public final boolean isElement_xsl_variable()
    {
      return altIndex == 4;
    }

    public final Element_xsl_variable toElement_xsl_variable()
    {
      if (altIndex == 4)
        return (Element_xsl_variable)content;
      else
        return null;
    }

    public final boolean isElement_xsl_if()
    {
      return altIndex == 5;
    }

    public final Element_xsl_if toElement_xsl_if()
    {
      if (altIndex == 5)
        return (Element_xsl_if)content;
      else
        return null;
    }

    public final boolean isElement_xsl_call_template()
    {
      return altIndex == 6;
    }

    public final Element_xsl_call_template toElement_xsl_call_template()
    {
      if (altIndex == 6)
        return (Element_xsl_call_template)content;
      else
        return null;
    }

    public final boolean isElement_xsl_value_of()
    {
      return altIndex == 7;
    }

    public final Element_xsl_value_of toElement_xsl_value_of()
    {
      if (altIndex == 7)
        return (Element_xsl_value_of)content;
      else
        return null;
    }

    public final boolean isElement_xsl_comment()
    {
      return altIndex == 8;
    }

    public final Element_xsl_comment toElement_xsl_comment()
    {
      if (altIndex == 8)
        return (Element_xsl_comment)content;
      else
        return null;
    }

    public final boolean isElement_xsl_attribute()
    {
      return altIndex == 9;
    }

    public final Element_xsl_attribute toElement_xsl_attribute()
    {
      if (altIndex == 9)
        return (Element_xsl_attribute)content;
      else
        return null;
    }

    public final boolean isElement_xsl_copy_of()
    {
      return altIndex == 10;
    }

    public final Element_xsl_copy_of toElement_xsl_copy_of()
    {
      if (altIndex == 10)
        return (Element_xsl_copy_of)content;
      else
        return null;
    }

    public final boolean isElement_xsl_choose()
    {
      return altIndex == 11;
    }

    public final Element_xsl_choose toElement_xsl_choose()
    {
      if (altIndex == 11)
        return (Element_xsl_choose)content;
      else
        return null;
    }

    public final boolean isElement_xsl_for_each()
    {
      return altIndex == 12;
    }

    public final Element_xsl_for_each toElement_xsl_for_each()
    {
      if (altIndex == 12)
        return (Element_xsl_for_each)content;
      else
        return null;
    }

    public final boolean isElement_xsl_fallback()
    {
      return altIndex == 13;
    }

    public final Element_xsl_fallback toElement_xsl_fallback()
    {
      if (altIndex == 13)
        return (Element_xsl_fallback)content;
      else
        return null;
    }

    public final boolean isElement_xsl_text()
    {
      return altIndex == 14;
    }

    public final Element_xsl_text toElement_xsl_text()
    {
      if (altIndex == 14)
        return (Element_xsl_text)content;
      else
        return null;
    }

    public final boolean isElement_xsl_copy()
    {
      return altIndex == 15;
    }

    public final Element_xsl_copy toElement_xsl_copy()
    {
      if (altIndex == 15)
        return (Element_xsl_copy)content;
      else
        return null;
    }

    public final boolean isElement_xsl_apply_templates()
    {
      return altIndex == 16;
    }

    public final Element_xsl_apply_templates toElement_xsl_apply_templates()
    {
      if (altIndex == 16)
        return (Element_xsl_apply_templates)content;
      else
        return null;
    }

    public final boolean isElement_xsl_number()
    {
      return altIndex == 17;
    }

    public final Element_xsl_number toElement_xsl_number()
    {
      if (altIndex == 17)
        return (Element_xsl_number)content;
      else
        return null;
    }

    public final boolean isElement_xsl_apply_imports()
    {
      return altIndex == 18;
    }

    public final Element_xsl_apply_imports toElement_xsl_apply_imports()
    {
      if (altIndex == 18)
        return (Element_xsl_apply_imports)content;
      else
        return null;
    }

    /**
     * Typed constructors fix the alternative index from the argument's static type. For example,
     * passing an Element_xsl_if stores index 5. This lets callers build entries without handling
     * indices.
     */
    public Content(Element_xsl_message param)
    {
      super(ALT_Element_xsl_message, param);
    }

    public Content(Element_xsl_processing_instruction param)
    {
      super(ALT_Element_xsl_processing_instruction, param);
    }

    public Content(Element_xsl_result_node_sequence param)
    {
      super(ALT_Element_xsl_result_node_sequence, param);
    }

    public Content(Element_xsl_element param)
    {
      super(ALT_Element_xsl_element, param);
    }

    public Content(Element_xsl_variable param)
    {
      super(ALT_Element_xsl_variable, param);
    }

    public Content(Element_xsl_if param)
    {
      super(ALT_Element_xsl_if, param);
    }

    public Content(Element_xsl_call_template param)
    {
      super(ALT_Element_xsl_call_template, param);
    }

    public Content(Element_xsl_value_of param)
    {
      super(ALT_Element_xsl_value_of, param);
    }

    public Content(Element_xsl_comment param)
    {
      super(ALT_Element_xsl_comment, param);
    }

    public Content(Element_xsl_attribute param)
    {
      super(ALT_Element_xsl_attribute, param);
    }

    public Content(Element_xsl_copy_of param)
    {
      super(ALT_Element_xsl_copy_of, param);
    }

    public Content(Element_xsl_choose param)
    {
      super(ALT_Element_xsl_choose, param);
    }

    public Content(Element_xsl_for_each param)
    {
      super(ALT_Element_xsl_for_each, param);
    }

    public Content(Element_xsl_fallback param)
    {
      super(ALT_Element_xsl_fallback, param);
    }

    public Content(Element_xsl_text param)
    {
      super(ALT_Element_xsl_text, param);
    }

    public Content(Element_xsl_copy param)
    {
      super(ALT_Element_xsl_copy, param);
    }

    public Content(Element_xsl_apply_templates param)
    {
      super(ALT_Element_xsl_apply_templates, param);
    }

    public Content(Element_xsl_number param)
    {
      super(ALT_Element_xsl_number, param);
    }

    public Content(Element_xsl_apply_imports param)
    {
      super(ALT_Element_xsl_apply_imports, param);
    }

  }

  /**
   * Supplies the mixed-content parsing and decoding code with three things: entry constructors, a
   * per-alternative closure that builds the child element, and the mapping from element name to
   * alternative index. One instance is shared by the whole class through factory().
   */
  private static class ContentFactory extends MixedContentFactory<Content, Element, Extension, TdomAttributeException>
  {

    @Override
    public Content createContent(String pcdata)
    {
      return new Content(pcdata);
    }

    @Override
    public Content createContent(int altIndex, TypedElement content)
    {
      // The cast to Element relies on the caller passing an element whose type matches altIndex.
      // The private Content constructor does not check this.
      return new Content(altIndex, (Element)content);
    }

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex)
    {
      // Looks up the closure by position in the list. An index outside 0 to 18, including -1 for
      // text, makes ArrayList.get throw IndexOutOfBoundsException.
      return parseClosures.get(altIndex);
    }

    /**
     * Filled once in the static block below and then only read. The position of each closure is
     * its alternative index.
     */
    final static private ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

    static {

      // Order must follow the ALT constants exactly: message at 0 through apply_imports at 18. The
      // first entry is this class's own closure, because an xsl:message may contain another
      // xsl:message.
      parseClosures.add(Element_xsl_message.getParseClosure());
      parseClosures.add(Element_xsl_processing_instruction.getParseClosure());
      parseClosures.add(Element_xsl_result_node_sequence.getParseClosure());
      parseClosures.add(Element_xsl_element.getParseClosure());
      parseClosures.add(Element_xsl_variable.getParseClosure());
      parseClosures.add(Element_xsl_if.getParseClosure());
      parseClosures.add(Element_xsl_call_template.getParseClosure());
      parseClosures.add(Element_xsl_value_of.getParseClosure());
      parseClosures.add(Element_xsl_comment.getParseClosure());
      parseClosures.add(Element_xsl_attribute.getParseClosure());
      parseClosures.add(Element_xsl_copy_of.getParseClosure());
      parseClosures.add(Element_xsl_choose.getParseClosure());
      parseClosures.add(Element_xsl_for_each.getParseClosure());
      parseClosures.add(Element_xsl_fallback.getParseClosure());
      parseClosures.add(Element_xsl_text.getParseClosure());
      parseClosures.add(Element_xsl_copy.getParseClosure());
      parseClosures.add(Element_xsl_apply_templates.getParseClosure());
      parseClosures.add(Element_xsl_number.getParseClosure());
      parseClosures.add(Element_xsl_apply_imports.getParseClosure());

    }

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex)
    {
      return decodeClosures.get(altIndex);
    }

    /**
     * Decoding counterpart of parseClosures, indexed by the same alternative numbers.
     */
    final static private ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    static {

      // Same order as the parse closures, so a decoded alternative index selects the matching
      // element decoder.
      decodeClosures.add(Element_xsl_message.getDecodeClosure());
      decodeClosures.add(Element_xsl_processing_instruction.getDecodeClosure());
      decodeClosures.add(Element_xsl_result_node_sequence.getDecodeClosure());
      decodeClosures.add(Element_xsl_element.getDecodeClosure());
      decodeClosures.add(Element_xsl_variable.getDecodeClosure());
      decodeClosures.add(Element_xsl_if.getDecodeClosure());
      decodeClosures.add(Element_xsl_call_template.getDecodeClosure());
      decodeClosures.add(Element_xsl_value_of.getDecodeClosure());
      decodeClosures.add(Element_xsl_comment.getDecodeClosure());
      decodeClosures.add(Element_xsl_attribute.getDecodeClosure());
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

    ContentFactory()
    {
      super(true);
      // Maps each child element's qualified name to its alternative index. The mixed-content
      // parsers use this to turn a start tag into an index, and then into a closure and an entry.
      mapAlt(Element_xsl_message.name, Content.ALT_Element_xsl_message);
      mapAlt(Element_xsl_processing_instruction.name, Content.ALT_Element_xsl_processing_instruction);
      mapAlt(Element_xsl_result_node_sequence.name, Content.ALT_Element_xsl_result_node_sequence);
      mapAlt(Element_xsl_element.name, Content.ALT_Element_xsl_element);
      mapAlt(Element_xsl_variable.name, Content.ALT_Element_xsl_variable);
      mapAlt(Element_xsl_if.name, Content.ALT_Element_xsl_if);
      mapAlt(Element_xsl_call_template.name, Content.ALT_Element_xsl_call_template);
      mapAlt(Element_xsl_value_of.name, Content.ALT_Element_xsl_value_of);
      mapAlt(Element_xsl_comment.name, Content.ALT_Element_xsl_comment);
      mapAlt(Element_xsl_attribute.name, Content.ALT_Element_xsl_attribute);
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

  }

  /**
   * Created on the first call to factory() rather than at class load. Keep all access going
   * through that method.
   */
  private static ContentFactory factory;

  /**
   * Live list returned by getContent. Callers may change it directly, and encode and
   * __dumpElementSnapshot iterate it as it stands at call time.
   */
  @User
  public final CheckedList<Content> content = new CheckedList<Content>();

  private static ContentFactory factory()
  {
    if (factory == null) factory = new ContentFactory();
    return factory;
  }

  @User
  public void setContent(Content... newContent)
  {
    // Clearing first gives replace semantics. Calling with no arguments empties the content.
    this.content.clear();
    this.content.addAll(Arrays.asList(newContent));
  }

  @Override
  @User
  public List<Content> getContent()
  {
    return this.content;
  }

// element:

  public final static String TAG_NAME = "xsl:message";

  /**
   * Numeric tag identity used by the semiparsing lookahead and by getTagIndex. Child elements are
   * recognised by comparing this number, not by comparing names.
   */
  public final static int TAG_INDEX = 24;

  /**
   * Qualified name used by the base constructor, the SAX start and end tag matching, the SAX
   * lookahead and ContentFactory's name mapping.
   */
  public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, "message");

  /**
   * Shared zero-length array. The no-argument constructor uses it, and parse passes it as the
   * starting content to parseMixed.
   */
  @User
  public final static Content[] EMPTY_CONTENT = new Content[0];

  /**
   * Order matters. Content is added before initAttrs, so an overriding initAttrs, as in parse and
   * decode, runs on an element whose content is already present. set runs last.
   */
  @User
  public Element_xsl_message(Content... initContent)
  {
    super(name);
    this.content.addAll(Arrays.asList(initContent));
    initAttrs();
    set();
  }

  /**
   * DOM path. Attributes are read straight from the DOM element, and neither initAttrs nor set is
   * called here.
   */
  @SuppressWarnings("unused")
  private Element_xsl_message(org.w3c.dom.Element domElement, Extension userContext, ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException
  {
    super(domElement);

    this.attr_terminate = Attr_terminate.from(domElement);
    this.attr_xml_space = Attr_xml_space.from(domElement);

    // Walks the DOM children, builds a Content entry for each text run or mapped child element
    // through the factory, and appends it to this.content. The listener is passed down so nested
    // elements are reported too.
    parseMixed(factory(), userContext, listener, domElement, this.content);

  }

  /**
   * extractElement takes the DOM element out of the mapping, then the DOM constructor does the
   * rest.
   */
  Element_xsl_message(ContentMapping includedElements, Extension userContext, ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException
  {
    this(extractElement(includedElements), userContext, listener);
  }

  // constructor creating PCDATA content
  // in case of MIXED ** choice ** content (not too sensible for sequencing)
  // or pure PCDATA content
  @User
  public Element_xsl_message(String pcdata)
  {
    // Wraps the text in a single text entry and delegates to the varargs constructor, so initAttrs
    // and set still run.
    this(new Content(pcdata));
  }

// the constructor for semiparsing:

  /**
   * This internal auxiliary constructor does not call {@link #initAttrs()}.
   */
  @SafeVarargs
  private Element_xsl_message(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... substantials) throws TdomContentException
  {
    // Unlike the public varargs constructor, this path skips initAttrs. Callers decide whether and
    // when attributes are applied. set still runs, after the content is filled.
    super(name);

    // Converts the given substantials, elements or text, into Content entries in this.content. A
    // sequence that does not fit the content model raises TdomContentException.
    semiparseMixed(factory(), substantials, this.content);

    set();
  }

  /**
   * Semiparsing constructor. The {@link Attributes} are accepted in safe transient copy.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_xsl_message(@Opt Attributes attributes, TypedSubstantial<Extension>... content) throws TdomContentException
  {
    // Builds the content first and applies attributes afterwards. A null Attributes leaves both
    // attribute fields at their sentinels. initAttrsSafe is given null start and end locations
    // because no source position is known.
    this(TypedAttribute.__preAtts, content);

    if (attributes != null) {
      initAttrsSafe(null, null, attributes);
    }

    // Called explicitly because the private constructor skips it. This hook runs after
    // initAttrsSafe, so an override can read or replace the applied attributes.
    initAttrs();
  }

  /**
   * Non-transient variant of the {@link #Element_xsl_message(Attributes, TypedSubstantial[])} constructor: It does not
   * accept {@link Attributes} and thus creates only a non-transient Element.
   */
  @User
  @SafeVarargs
  public Element_xsl_message(TypedSubstantial<Extension>... content) throws TdomContentException
  {
    // Neither initAttrs nor initAttrsSafe is called, so both attributes remain unspecified.
    this(TypedAttribute.__preAtts, content);
  }

  @User
  public Element_xsl_message()
  {
    // Same as passing no content: an element with an empty list and both attributes unspecified.
    this(EMPTY_CONTENT);
  }

  /**
   * Called from the Content-varargs constructor and the semiparsing constructor that takes
   * Attributes. parse and decode override it in an anonymous subclass to apply attributes captured
   * before construction.
   */
  protected void initAttrs()
  {
    /* to be overridden */
  }

  /**
   * Returns this unchanged, since both attributes are optional and nothing can be missing.
   */
  public final Element_xsl_message checkRequiredAttrs()
  {
    return this;
  }

  @User
  public void set()
  {
    /* to be overridden */
  }

  @Override
  public final void encode(EncodingOutputStream aos, Extension userContext) throws IOException
  {
    // Attributes are written in a fixed order, terminate then xml:space. decode reads back exactly
    // two attributes, so adding or removing an attribute means changing both methods.
    AttributeEncoder aenc = new AttributeEncoder(aos);

    aenc.encode(this.attr_terminate, userContext);

    aenc.encode(this.attr_xml_space, userContext);

    // Writes the entry count before the entries, so the decoder knows how many Content items
    // follow.
    encodeMixed(aos, userContext, this.content.size(), this.content.iterator());
  }

  static Element_xsl_message decode(DecodingInputStream ais, Extension userContext) throws TdomContentException, TdomAttributeException, IOException
  {
    // The count 2 matches the two attributes that encode writes. The result is kept until the
    // anonymous subclass's initAttrs applies it.
    Attributes preatts = new AttributeDecoder(ais).decode(2);
    // Decodes the content through the factory's decode closures. The highest alternative index,
    // 18, is passed along with the Content class. The anonymous subclass then applies the decoded
    // attributes from inside the constructor.
    return new Element_xsl_message(decodeMixed(factory(), ais, userContext, Element_xsl_message.Content.class, Element_xsl_message.Content.ALT_Element_xsl_apply_imports)) {

      @Override
      protected void initAttrs()
      {
        initAttrsSafe(null, null, preatts);
      }
    };
  }

  @Override
  public final int getTagIndex() { return TAG_INDEX; }

// attributes:

  @User
  public final Element_xsl_message.Attr_terminate getAttr_terminate()
  {
    // Swaps the shared sentinel for a private instance before returning it, so setting a value
    // through the returned object affects only this element. Use readAttr_terminate to inspect the
    // attribute without allocating.
    if (attr_terminate == Attr_terminate.unspecified) {
      attr_terminate = new Attr_terminate();
    }
    return attr_terminate;
  }

  @User
  public final Element_xsl_message.Attr_terminate readAttr_terminate()
  {
    // May return the shared sentinel. Check with isOptional, the sentinel identity or the
    // attribute's own state before treating the value as present.
    return attr_terminate;
  }

  @User
  public final Element_xsl_message.Attr_xml_space getAttr_xml_space()
  {
    // Same copy-on-first-access as getAttr_terminate, so changes never reach the shared
    // unspecified instance.
    if (attr_xml_space == Attr_xml_space.unspecified) {
      attr_xml_space = new Attr_xml_space();
    }
    return attr_xml_space;
  }

  @User
  public final Element_xsl_message.Attr_xml_space readAttr_xml_space()
  {
    return attr_xml_space;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    // Fixed order, terminate then xml:space. It includes the unspecified sentinels as they are,
    // without replacing them.
    return new TypedAttribute[] {
      this.attr_terminate,
      this.attr_xml_space     };
  }

  // closures for recursive parsing/decoding
  static private TypedContent.ParsingConstructor<? extends Element_xsl_message, Element, Extension, TdomAttributeException> parseClosure;

  /**
   * Created once on first request and then reused. It sits beside parseClosure, which
   * getParseClosure fills the same way.
   */
  static private TypedContent.DecodingConstructor<? extends Element_xsl_message, Extension, TdomAttributeException> decodeClosure;

  // used by the 'parse' method of a containing mixed/substantial element
  static TypedContent.ParsingConstructor<? extends Element_xsl_message, Element, Extension, TdomAttributeException> getParseClosure()
  {
    // Lazy creation means the closure exists only after some containing element's ContentFactory,
    // or another caller, asks for it.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_message, Element, Extension, TdomAttributeException>()
      {

        public Element_xsl_message newInstance(ContentMapping includedElements, Extension userContext, ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
        {
          // Routes both mapping-based and SAX-based construction to the static parse overloads.
          // Containers can therefore build nested xsl:message children without knowing this
          // class's constructors.
          return parse(includedElements, userContext, listener);
        }

        public Element_xsl_message newInstance(SAXEventStream inputStream, Extension userContext, ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          return parse(inputStream, userContext, listener);
        }
      };
    }
    return parseClosure;
  }

  // used by the 'decode' method of a containing mixed/substantial element
  static TypedContent.DecodingConstructor<? extends Element_xsl_message, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_message, Extension, TdomAttributeException>()
      {

        @Override
        public Element_xsl_message newInstance(DecodingInputStream ais, Extension userContext) throws TdomContentException, TdomAttributeException, IOException
        {
          // Delegates to the static decode, which applies the attributes read from the stream and
          // then decodes the mixed content.
          return decode(ais, userContext);
        }
      };
    }
    return decodeClosure;
  }

  static Element_xsl_message parse(org.w3c.dom.Element domElement, Extension userContext, ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException
  {
    // Entry point for DOM-based parsing. It uses the private DOM constructor, which reads
    // attributes directly and builds content through parseMixed.
    return new Element_xsl_message(domElement, userContext, listener);
  }

  /**
   * Creates an {@link Element_xsl_message} from a {@link ContentMapping} that was created from an included element.
   */
  static Element_xsl_message parse(ContentMapping includedElements, Extension userContext, ParseListener<Element> listener)
      throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_message(includedElements, userContext, listener);
  }

  @Override
  protected void initAttrs(Attributes saxAttributes)
  {
    // Each attribute becomes its shared sentinel when absent from the SAX attributes, so a
    // previously set value is overwritten, not kept.
    this.attr_terminate = Attr_terminate.from(saxAttributes);
    this.attr_xml_space = Attr_xml_space.from(saxAttributes);
  }

  static Element_xsl_message[] parseStar(SAXEventStream input, Extension userContext, ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_xsl_message> list = new ArrayList<Element_xsl_message>();
    // Zero or more. The loop stops at the first event that is not an xsl:message start tag, so an
    // empty run returns an empty array.
    while (lookahead(input, userContext, false))
      list.add(parse(input, userContext, listener));
    return list.toArray(new Element_xsl_message[list.size()]);
  }

  static Element_xsl_message[] parsePlus(SAXEventStream input, Extension userContext, ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_xsl_message> list = new ArrayList<Element_xsl_message>();
    // One or more. The first parse runs without a lookahead, so a missing first element is
    // reported by parse's start-tag match, not by an empty result.
    do {
      list.add(parse(input, userContext, listener));
    } while (lookahead(input, userContext, false));
    return list.toArray(new Element_xsl_message[list.size()]);
  }

  static Element_xsl_message parseOptional(SAXEventStream input, Extension userContext, ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Returns null, not an empty element, when the next event is not an xsl:message start tag.
    if (lookahead(input, userContext, false))
      return parse(input, userContext, listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream in, Extension userContext, boolean observeEthereals)
  {
    // Decides only on the next start tag's qualified name. userContext and observeEthereals play
    // no part.
    if (in.lookaheadStartElement(name))
      return true;
    else
      return false;
  }

  public static Element_xsl_message parse(SAXEventStream input, Extension userContext, ParseListener<Element> listener)
      throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    // Positions are captured before the start tag and before the end tag so that initAttrsSafe can
    // attach them to the element's attributes.
    Location startLocation = input.getLocation(); // dump for preatts
    Attributes preatts = matchStartElement(input, name); // mandatory start tag
    // Ethereals between the start tag and the first content item are pulled off now, before
    // content parsing, and later attached as preceding ethereals of the result.
    List pre = extractEthereals(input);
    // Content is parsed before the element object exists. The constructor then receives the
    // finished array, since the attributes can only be applied through the initAttrs override.
    Content[] initcontent = parseMixed(factory(), input, userContext, listener, EMPTY_CONTENT);
    Location endLocation = input.getLocation(); // dump for preatts
    matchEndElement(input, name); // mandatory end tag

    // The anonymous subclass captures the start tag's attributes and both locations. Its initAttrs
    // runs from the constructor after the content is added and before set.
    Element_xsl_message result = new Element_xsl_message(initcontent) {

      @Override
      protected void initAttrs()
      {
        initAttrsSafe(startLocation, endLocation, preatts);
      }
    };
    if (!pre.isEmpty())
      result.getPrecedingEthereals().addAll(pre);
    // Ethereals after the end tag are kept as trailing ethereals of this element. They are
    // therefore not left in the stream for the next sibling's parse.
    List post = extractEthereals(input);
    if (!post.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(post);

    // The listener is notified only after the element is complete, with attributes, content and
    // ethereals attached. A null listener is allowed.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static Element_xsl_message[] semiparseStar(LookaheadIterator<? extends Element> input) throws TdomContentException
  {
    ArrayList<Element_xsl_message> list = new ArrayList<Element_xsl_message>();
    // Zero or more already-typed xsl:message elements are taken from the front of the iterator. It
    // stops at the first element with another tag index or at the end of input.
    while (lookahead(input, false))
      list.add(semiparse(input));
    return list.toArray(new Element_xsl_message[list.size()]);
  }

  static Element_xsl_message[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException
  {
    ArrayList<Element_xsl_message> list = new ArrayList<Element_xsl_message>();
    do {
      // The first semiparse runs without a lookahead, so an empty iterator or a different first
      // element throws instead of returning an empty array.
      list.add(semiparse(input));
    } while (lookahead(input, false));
    return list.toArray(new Element_xsl_message[list.size()]);
  }

  static @Opt Element_xsl_message semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException
  {
    // Returns null when the iterator is empty or the next element is not an xsl:message.
    if (lookahead(input, false))
      return semiparse(input);
    else
      return null;
  }


  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean observeEthereals)
  {
    // Checks hasNext before peeking, so an exhausted iterator yields false. observeEthereals is
    // ignored.
    if (in.hasNext()) {
      Element lh = in.lookahead(0);
      if (lh.getTagIndex() == TAG_INDEX)
        return true;
    }
    return false;
  }

  static Element_xsl_message semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException
  {
    // End of input is reported as TdomContentEndException, which callers can tell apart from a
    // wrong element type.
    if (!input.hasNext())
      throw new TdomContentEndException(null);

    Element lh = input.lookahead(0);

    // On a match the element is consumed as-is, with no copy or re-check of its content.
    if (lh.getTagIndex() == TAG_INDEX) {
      return (Element_xsl_message)input.next();
    }
    // The thrown exception carries the name of the element that was found instead of an
    // xsl:message.
    throw new TdomContentException(null, lh.getName());

  }

  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  /**
   * Appends each entry's substantial to the target in list order: text entries and child elements
   * alike, one per Content item. The target is not cleared first.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
  {
    for (Content c : content)
      target.add(c.getContent());
  }

  // info
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Lists the element's name and class together with both attributes in the same order that
    // __getAllAttrs and encode use.
    return new TypedDTD.ElementInfo(name, Element_xsl_message.class,
      Attr_terminate.getInterfaceInfo(),
      Attr_xml_space.getInterfaceInfo());
  }
}
