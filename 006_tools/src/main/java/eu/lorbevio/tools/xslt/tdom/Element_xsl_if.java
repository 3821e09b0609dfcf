/*
 * Gives the XSLT xsl:if element a typed tree node with two attributes: a required test and an
 * optional xml:space, both plain character data. Its content is a list of mixed items, each
 * holding either character data or one of twenty allowed XSLT child elements. An instance can be
 * built from a SAX event stream, a DOM element, a content mapping, a binary decoding stream, or a
 * sequence of already built nodes checked by semiparsing. Each route fills the content list, then
 * sets the attributes, then checks that test is present. Child parsing and decoding go through a
 * shared content factory that is created lazily, and the element's own parse and decode closures
 * are cached the same way.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed node for one xsl:if element. It dispatches to visitors and matchers as itself, and it owns
 * its attribute objects and its content list.
 */
@Undocumented
public class Element_xsl_if extends Element
	implements TypedElement.MixedContentContainer,
					Visitable<Visitor>,
					Matchable<BaseMatcher> {

  /**
   * Value returned by getTagIndex and compared by both lookahead and semiparse over element
   * iterators to recognise an xsl:if node.
   */
  public static final int TAG_INDEX = 29;

  
  /**
   * The test attribute: character data with no namespace and no default. Because isOptional is
   * false, checkRequired rejects it when it is not specified.
   */
  @Undocumented
  public static class Attr_test
	extends
		CDataAttribute
	implements
		Visitable<Visitor>,
		Matchable<Matcher> {

    
    /**
     * Double dispatch: the visitor picks its overload for Attr_test from the static type of this.
     */
    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    
    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    
    /**
     * The empty namespace URI and prefix mean the attribute is looked up by local name only.
     */
    @Undocumented
    public final static NamespaceName namespaceName =
      new NamespaceName("", "", "test");

    
    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    static final String defaultValue = null;

    
    @Override
    public final boolean isOptional() {
      return false;
    }

    
    @Override
    public final boolean isFixed() {
      return false;
    }

    
    @Override
    public final String getDefaultValue() {
      return defaultValue;
    }

    /**
     * One shared sentinel for every element whose test attribute is absent. Since it is shared,
     * giving it a value would affect all of those elements, which is why getAttr_test swaps it for
     * a fresh instance.
     */
    public static final Attr_test unspecified = new Attr_test();
    static {
      unspecified.makeUnspecified();
    }

    
    /**
     * Throws with a null context. checkRequiredAttrs on the owning element catches the exception
     * and attaches the element before rethrowing.
     */
    @Override
    public void checkRequired()
				throws TdomAttributeMissingException {
      if (!isSpecified()) {
        throw new TdomAttributeMissingException(null, this);
      }
    }

    Attr_test() {
      super();
    }

    Attr_test(String value) {
      super(safeValues, value);
    }

    /**
     * Returns the shared unspecified sentinel when the DOM element has no such attribute, and
     * otherwise a new instance holding the raw string.
     */
    @Undocumented
    public static Attr_test from(org.w3c.dom.Element element) {
      @Opt
      String value = TypedAttribute.find(element,
					   namespaceName);
      return value == null ? unspecified : new Attr_test(value);
    }

    /**
     * Same lookup as the DOM variant, but over SAX attributes. initAttrs(Attributes) and the
     * decode path use this form.
     */
    @Undocumented
    public static Attr_test from(org.xml.sax.Attributes attributes) {
      @Opt
      String value = TypedAttribute.find(attributes,
					   namespaceName);
      return value == null ? unspecified : new Attr_test(value);
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_test.class);
    }
  }

  /**
   * Starts as the shared sentinel and is replaced by from(...) or getAttr_test. Encoding,
   * attribute listing and the required check all read this field.
   */
  private Attr_test attr_test = Attr_test.unspecified;

  
  /**
   * The xml:space attribute, looked up by the XML namespace URI. It is optional and implied, so an
   * element without it is still accepted.
   */
  @Undocumented
  public static class Attr_xml_space
	extends
		CDataAttribute
	implements
		Visitable<Visitor>,
		Matchable<Matcher>,
		ImpliedAttribute {

    
    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    
    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    
    @Undocumented
    public final static NamespaceName namespaceName =
      new NamespaceName("http://www.w3.org/XML/1998/namespace",
			"xml",
			"space");

    
    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    static final String defaultValue = null;

    
    @Override
    public final boolean isOptional() {
      return true;
    }

    
    @Override
    public final boolean isFixed() {
      return false;
    }

    
    @Override
    public final String getDefaultValue() {
      return defaultValue;
    }

    /**
     * Shared sentinel for an absent xml:space. Like the test sentinel, it must not be given a
     * value in place.
     */
    public static final Attr_xml_space unspecified = new Attr_xml_space();
    static {
      unspecified.makeUnspecified();
    }

    Attr_xml_space() {
      super();
    }

    Attr_xml_space(@eu.lorbevio.tools.annotations.Opt String value) {
      super(safeValues, value);
    }

    @Undocumented
    public static Attr_xml_space from(org.w3c.dom.Element element) {
      @Opt
      String value = TypedAttribute.find(element,
					   namespaceName);
      return value == null ? unspecified : new Attr_xml_space(value);
    }

    @Undocumented
    public static Attr_xml_space from(org.xml.sax.Attributes attributes) {
      @Opt
      String value = TypedAttribute.find(attributes,
					   namespaceName);
      return value == null ? unspecified : new Attr_xml_space(value);
    }

    
    /**
     * Empty on purpose, because xml:space is optional and its absence is never an error.
     */
    @Override
    public void checkRequired() {
    }

    
    /**
     * Routes plain setValue calls through the two-argument form, passing safeValues along with the
     * new value.
     */
    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
    }
  }

  /**
   * Holds the shared sentinel until the attribute is read from input or requested through
   * getAttr_xml_space.
   */
  private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

  /**
   * One mixed-content item. An altIndex of -1 means character data; otherwise altIndex is one of
   * the twenty ALT constants and content holds the matching element.
   */
  public static class Content
	extends
		TypedElement.MixedContent<Element, Extension>
	implements
		Visitable<Visitor>,
		Matchable<Matcher> {

    /**
     * The numbers double as positions in the factory's parseClosures and decodeClosures lists.
     * They are declared out of numeric order, but their values must match the order in which the
     * closures are added. For example, variable is 4 and is the fifth closure added.
     */
    public static final int ALT_Element_xsl_variable = 4;
    public static final int ALT_Element_xsl_if = 5;
    public static final int ALT_Element_xsl_processing_instruction = 1;
    public static final int ALT_Element_xsl_message = 0;
    public static final int ALT_Element_xsl_result_node_sequence = 2;
    public static final int ALT_Element_xsl_element = 3;
    public static final int ALT_Element_xsl_call_template = 6;
    public static final int ALT_Element_xsl_value_of = 7;
    public static final int ALT_Element_xsl_comment = 8;
    public static final int ALT_Element_xsl_attribute = 9;
    public static final int ALT_Element_xsl_copy_of = 10;
    public static final int ALT_Element_xsl_choose = 11;
    public static final int ALT_Element_xsl_for_each = 12;
    public static final int ALT_Element_xsl_covers = 13;
    public static final int ALT_Element_xsl_fallback = 14;
    public static final int ALT_Element_xsl_text = 15;
    public static final int ALT_Element_xsl_copy = 16;
    public static final int ALT_Element_xsl_apply_templates = 17;
    public static final int ALT_Element_xsl_number = 18;
    public static final int ALT_Element_xsl_apply_imports = 19;

    
    /**
     * Character data is wrapped by toPCData and visited directly. An element item forwards to the
     * element's own host, so the visitor sees the concrete child type.
     */
    @Override
    public void host(Visitor visitor) {
      if (altIndex == -1)
	visitor.visit(toPCData());
      else
	((Element) content).host(visitor);
    }

    
    /**
     * Same split as host. Character data goes to matcher.match, and element items dispatch through
     * the child's identify.
     */
    @Override
    public void identify(Matcher matcher) {
      if (altIndex == -1)
	matcher.match(toPCData());
      else
	((Element) content).identify(matcher);
    }

    
    /**
     * Equals the number of ALT constants, indices 0 to 19.
     */
    @Override
    public final int getAltCount() {
      return 20;
    }

    public Content(String pcdata) {
      super(pcdata);
    }

    /**
     * Used only by the factory. It does not check that content really is of the type altIndex
     * names, so callers must pass a consistent pair.
     */
    private Content(int altIndex, Element content) {
      super(altIndex, content);
    }

    /**
     * Each typed constructor fixes altIndex from the argument's static type, so items built this
     * way always agree with their content.
     */
    public Content(Element_xsl_processing_instruction content) {
      super(ALT_Element_xsl_processing_instruction, content);
    }

    public Content(Element_xsl_message content) {
      super(ALT_Element_xsl_message, content);
    }

    public Content(Element_xsl_result_node_sequence content) {
      super(ALT_Element_xsl_result_node_sequence, content);
    }

    public Content(Element_xsl_element content) {
      super(ALT_Element_xsl_element, content);
    }

    public Content(Element_xsl_variable content) {
      super(ALT_Element_xsl_variable, content);
    }

    public Content(Element_xsl_if content) {
      super(ALT_Element_xsl_if, content);
    }

    public Content(Element_xsl_call_template content) {
      super(ALT_Element_xsl_call_template, content);
    }

    public Content(Element_xsl_value_of content) {
      super(ALT_Element_xsl_value_of, content);
    }

    public Content(Element_xsl_comment content) {
      super(ALT_Element_xsl_comment, content);
    }

    public Content(Element_xsl_attribute content) {
      super(ALT_Element_xsl_attribute, content);
    }

    public Content(Element_xsl_copy_of content) {
      super(ALT_Element_xsl_copy_of, content);
    }

    public Content(Element_xsl_choose content) {
      super(ALT_Element_xsl_choose, content);
    }

    public Content(Element_xsl_for_each content) {
      super(ALT_Element_xsl_for_each, content);
    }

    public Content(Element_xsl_covers content) {
      super(ALT_Element_xsl_covers, content);
    }

    public Content(Element_xsl_fallback content) {
      super(ALT_Element_xsl_fallback, content);
    }

    public Content(Element_xsl_text content) {
      super(ALT_Element_xsl_text, content);
    }

    public Content(Element_xsl_copy content) {
      super(ALT_Element_xsl_copy, content);
    }

    public Content(Element_xsl_apply_templates content) {
      super(ALT_Element_xsl_apply_templates, content);
    }

    public Content(Element_xsl_number content) {
      super(ALT_Element_xsl_number, content);
    }

    public Content(Element_xsl_apply_imports content) {
      super(ALT_Element_xsl_apply_imports, content);
    }

    public final boolean isElement_xsl_variable() {
      return altIndex == ALT_Element_xsl_variable;
    }

    /**
     * Each to... accessor returns null instead of throwing when the item holds another alternative
     * or character data. Call the matching is... method first, or check for null.
     */
    public final Element_xsl_variable toElement_xsl_variable() {
      if (altIndex == ALT_Element_xsl_variable)
	return (Element_xsl_variable) content;
      else
	return null;
    }

    public final boolean isElement_xsl_if() {
      return altIndex == ALT_Element_xsl_if;
    }

    public final Element_xsl_if toElement_xsl_if() {
      if (altIndex == ALT_Element_xsl_if)
	return (Element_xsl_if) content;
      else
	return null;
    }

    public final boolean isElement_xsl_processing_instruction() {
      return altIndex == ALT_Element_xsl_processing_instruction;
    }

    public final Element_xsl_processing_instruction toElement_xsl_processing_instruction() {
      if (altIndex == ALT_Element_xsl_processing_instruction)
	return (Element_xsl_processing_instruction) content;
      else
	return null;
    }

    public final boolean isElement_xsl_message() {
      return altIndex == ALT_Element_xsl_message;
    }

    public final Element_xsl_message toElement_xsl_message() {
      if (altIndex == ALT_Element_xsl_message)
	return (Element_xsl_message) content;
      else
	return null;
    }

    public final boolean isElement_xsl_result_node_sequence() {
      return altIndex == ALT_Element_xsl_result_node_sequence;
    }

    public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence() {
      if (altIndex == ALT_Element_xsl_result_node_sequence)
	return (Element_xsl_result_node_sequence) content;
      else
	return null;
    }

    public final boolean isElement_xsl_element() {
      return altIndex == ALT_Element_xsl_element;
    }

    public final Element_xsl_element toElement_xsl_element() {
      if (altIndex == ALT_Element_xsl_element)
	return (Element_xsl_element) content;
      else
	return null;
    }

    public final boolean isElement_xsl_call_template() {
      return altIndex == ALT_Element_xsl_call_template;
    }

    public final Element_xsl_call_template toElement_xsl_call_template() {
      if (altIndex == ALT_Element_xsl_call_template)
	return (Element_xsl_call_template) content;
      else
	return null;
    }

    public final boolean isElement_xsl_value_of() {
      return altIndex == ALT_Element_xsl_value_of;
    }

    public final Element_xsl_value_of toElement_xsl_value_of() {
      if (altIndex == ALT_Element_xsl_value_of)
	return (Element_xsl_value_of) content;
      else
	return null;
    }

    public final boolean isElement_xsl_comment() {
      return altIndex == ALT_Element_xsl_comment;
    }

    public final Element_xsl_comment toElement_xsl_comment() {
      if (altIndex == ALT_Element_xsl_comment)
	return (Element_xsl_comment) content;
      else
	return null;
    }

    public final boolean isElement_xsl_attribute() {
      return altIndex == ALT_Element_xsl_attribute;
    }

    public final Element_xsl_attribute toElement_xsl_attribute() {
      if (altIndex == ALT_Element_xsl_attribute)
	return (Element_xsl_attribute) content;
      else
	return null;
    }

    public final boolean isElement_xsl_copy_of() {
      return altIndex == ALT_Element_xsl_copy_of;
    }

    public final Element_xsl_copy_of toElement_xsl_copy_of() {
      if (altIndex == ALT_Element_xsl_copy_of)
	return (Element_xsl_copy_of) content;
      else
	return null;
    }

    public final boolean isElement_xsl_choose() {
      return altIndex == ALT_Element_xsl_choose;
    }

    public final Element_xsl_choose toElement_xsl_choose() {
      if (altIndex == ALT_Element_xsl_choose)
	return (Element_xsl_choose) content;
      else
	return null;
    }

    public final boolean isElement_xsl_for_each() {
      return altIndex == ALT_Element_xsl_for_each;
    }

    public final Element_xsl_for_each toElement_xsl_for_each() {
      if (altIndex == ALT_Element_xsl_for_each)
	return (Element_xsl_for_each) content;
      else
	return null;
    }

    public final boolean isElement_xsl_covers() {
      return altIndex == ALT_Element_xsl_covers;
    }

    public final Element_xsl_covers toElement_xsl_covers() {
      if (altIndex == ALT_Element_xsl_covers)
	return (Element_xsl_covers) content;
      else
	return null;
    }

    public final boolean isElement_xsl_fallback() {
      return altIndex == ALT_Element_xsl_fallback;
    }

    public final Element_xsl_fallback toElement_xsl_fallback() {
      if (altIndex == ALT_Element_xsl_fallback)
	return (Element_xsl_fallback) content;
      else
	return null;
    }

    public final boolean isElement_xsl_text() {
      return altIndex == ALT_Element_xsl_text;
    }

    public final Element_xsl_text toElement_xsl_text() {
      if (altIndex == ALT_Element_xsl_text)
	return (Element_xsl_text) content;
      else
	return null;
    }

    public final boolean isElement_xsl_copy() {
      return altIndex == ALT_Element_xsl_copy;
    }

    public final Element_xsl_copy toElement_xsl_copy() {
      if (altIndex == ALT_Element_xsl_copy)
	return (Element_xsl_copy) content;
      else
	return null;
    }

    public final boolean isElement_xsl_apply_templates() {
      return altIndex == ALT_Element_xsl_apply_templates;
    }

    public final Element_xsl_apply_templates toElement_xsl_apply_templates() {
      if (altIndex == ALT_Element_xsl_apply_templates)
	return (Element_xsl_apply_templates) content;
      else
	return null;
    }

    public final boolean isElement_xsl_number() {
      return altIndex == ALT_Element_xsl_number;
    }

    public final Element_xsl_number toElement_xsl_number() {
      if (altIndex == ALT_Element_xsl_number)
	return (Element_xsl_number) content;
      else
	return null;
    }

    public final boolean isElement_xsl_apply_imports() {
      return altIndex == ALT_Element_xsl_apply_imports;
    }

    public final Element_xsl_apply_imports toElement_xsl_apply_imports() {
      if (altIndex == ALT_Element_xsl_apply_imports)
	return (Element_xsl_apply_imports) content;
      else
	return null;
    }
  }

  
  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  
  /**
   * Element-level matching uses BaseMatcher, while attributes and content items use Matcher.
   */
  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /**
   * When the attribute is absent, replaces the shared sentinel with a fresh instance stored on
   * this element. The caller can then set a value without touching the sentinel that other
   * elements share.
   */
  @Undocumented
  public final Attr_test getAttr_test() {
    // convert "unspecified" to "specified but no value"
    if (attr_test == Attr_test.unspecified)
      attr_test = new Attr_test();
    return attr_test;
  }

  /**
   * Returns the field as it is, which may be the shared unspecified sentinel. Treat the result as
   * read-only.
   */
  @Undocumented
  public final Attr_test readAttr_test() {
    return attr_test;
  }

  
  /**
   * Same swap as getAttr_test, so callers get a private instance they can modify.
   */
  @Undocumented
  public final Attr_xml_space getAttr_xml_space() {
    // convert "unspecified" to "specified but no value"
    if (attr_xml_space == Attr_xml_space.unspecified)
      attr_xml_space = new Attr_xml_space();
    return attr_xml_space;
  }

  @Undocumented
  public final Attr_xml_space readAttr_xml_space() {
    return attr_xml_space;
  }

  /**
   * Supplies the mixed-content machinery with item constructors and per-alternative child parsers
   * and decoders. Every lookup is by altIndex.
   */
  private static class ContentFactory
	extends
		TypedElement.MixedContentFactory<Content,
				    Element,
				    Extension,
				    TdomAttributeException> {

    /**
     * Filled once in a static block in ALT index order, so get(altIndex) returns the parser for
     * that alternative. Reordering these lines would make children parse as the wrong element
     * type.
     */
    private final static
    ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>
    parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

    static {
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
      parseClosures.add(Element_xsl_covers.getParseClosure());
      parseClosures.add(Element_xsl_fallback.getParseClosure());
      parseClosures.add(Element_xsl_text.getParseClosure());
      parseClosures.add(Element_xsl_copy.getParseClosure());
      parseClosures.add(Element_xsl_apply_templates.getParseClosure());
      parseClosures.add(Element_xsl_number.getParseClosure());
      parseClosures.add(Element_xsl_apply_imports.getParseClosure());
    }

    /**
     * Mirrors parseClosures with decoders in the same ALT order, and getDecodeClosure relies on
     * that order.
     */
    private final static
    ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>
    decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    static {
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
      decodeClosures.add(Element_xsl_covers.getDecodeClosure());
      decodeClosures.add(Element_xsl_fallback.getDecodeClosure());
      decodeClosures.add(Element_xsl_text.getDecodeClosure());
      decodeClosures.add(Element_xsl_copy.getDecodeClosure());
      decodeClosures.add(Element_xsl_apply_templates.getDecodeClosure());
      decodeClosures.add(Element_xsl_number.getDecodeClosure());
      decodeClosures.add(Element_xsl_apply_imports.getDecodeClosure());
    }

    /**
     * Pairs each child element's qualified name with its ALT index, which gives the shared
     * mixed-content code a way to go from a tag name to an alternative.
     */
    ContentFactory() {
      super(true);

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
      mapAlt(Element_xsl_covers.name, Content.ALT_Element_xsl_covers);
      mapAlt(Element_xsl_fallback.name, Content.ALT_Element_xsl_fallback);
      mapAlt(Element_xsl_text.name, Content.ALT_Element_xsl_text);
      mapAlt(Element_xsl_copy.name, Content.ALT_Element_xsl_copy);
      mapAlt(Element_xsl_apply_templates.name, Content.ALT_Element_xsl_apply_templates);
      mapAlt(Element_xsl_number.name, Content.ALT_Element_xsl_number);
      mapAlt(Element_xsl_apply_imports.name, Content.ALT_Element_xsl_apply_imports);
    }

    
    @Override
    public Content createContent(String pcdata) {
      return new Content(pcdata);
    }

    
    /**
     * Builds an item from an index and element that the caller has already paired. The cast to
     * Element fails if a non-Element is passed.
     */
    @Override
    public Content createContent(int altIndex, TypedElement elementContent) {
      return new Content(altIndex, (Element) elementContent);
    }

    
    /**
     * Performs no bounds check; an altIndex outside 0 to 19 makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>
    getParseClosure(int altIndex) {
      return parseClosures.get(altIndex);
    }

    
    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>
    getDecodeClosure(int altIndex) {
      return decodeClosures.get(altIndex);
    }
  }

  /**
   * Created on the first call to factory() and reused after that. Read it only through factory().
   */
  private static ContentFactory factory;

  
  @Undocumented
  private static ContentFactory factory() {
    if (factory == null)
      factory = new ContentFactory();
    return factory;
  }

  /**
   * Public and final: the list object never changes, and getContent returns this same list rather
   * than a copy, so changes through either are shared.
   */
  @Undocumented
  public final CheckedList<Content> content =
    new CheckedList<Content>();

  /**
   * Clears first, so the call replaces the content. With no arguments it leaves the list empty.
   */
  @Undocumented
  public void setContent(Content... items) {
    content.clear();
    content.addAll(Arrays.asList(items));
  }

  
  @Override
  @Undocumented
  public List<Content> getContent() {
    return content;
  }

  
  @Undocumented
  public static final Content[] EMPTY_CONTENT = new Content[0];

  /**
   * TAG_NAME is the prefixed form, while name carries the namespace URI, prefix and local name
   * separately for start and end tag matching.
   */
  public static final String TAG_NAME = "xsl:if";
  public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  static final String prefix = "xsl";
  static final String localName = "if";
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * Parses from a DOM element. The listener is handed to the DOM constructor as dummy.
   */
  static Element_xsl_if parse(org.w3c.dom.Element external,
				 Extension ethereals,
				 TypedNode.ParseListener<Element> dummy)
			throws TdomContentException,
		 		TdomAttributeException {
    return new Element_xsl_if(external, ethereals, dummy);
  }

  /**
   * Content-mapping entry point, reached through the parse closure's first newInstance.
   */
  static Element_xsl_if parse(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
				 Extension ethereals,
				 TypedNode.ParseListener<Element> dummy)
			throws TdomContentException,
		 		TdomAttributeException {
    return new Element_xsl_if(mapping, ethereals, dummy);
  }

  /**
   * Cached closure that other elements' content factories use to parse an xsl:if child.
   * getParseClosure creates it on first use.
   */
  private static
  TypedContent.ParsingConstructor<? extends Element_xsl_if,
					Element,
					Extension,
					TdomAttributeException>
  parseClosure;

  static
  TypedContent.ParsingConstructor<? extends Element_xsl_if,
					Element,
					Extension,
					TdomAttributeException>
  getParseClosure() {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_if,
							Element,
							Extension,
							TdomAttributeException>(){
    
    // Forwards to the content-mapping parse overload.
    @Override
    public Element_xsl_if newInstance(
		  eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
		  Extension ethereals,
		  TypedNode.ParseListener<Element> listener)
		throws TdomContentException,
		       TdomAttributeException {
      return parse(mapping, ethereals, listener);
    }

    
    // Forwards to the SAX-stream parse, which checks the start and end tags.
    @Override
    public Element_xsl_if newInstance(
		  SAXEventStream stream,
		  Extension ethereals,
		  TypedNode.ParseListener<Element> listener)
		throws TdomXmlException,
		       TdomContentException,
		       TdomAttributeException {
      return parse(stream, ethereals, listener);
    }
    };
    return parseClosure;
  }

  /**
   * Reads exactly two attributes before the mixed content, matching the two that encode writes
   * first. The resulting element has no source locations.
   */
  static Element_xsl_if decode(DecodingInputStream stream,
				     Extension ethereals)
			throws TdomContentException, IOException,
				TdomAttributeException {
    final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(2);
    // The anonymous subclass's initAttrs runs during construction and applies the decoded
    // attributes through initAttrsSafe, with null begin and end locations.
    return new Element_xsl_if(decodeMixed(factory(),
					   stream, ethereals,
					   Content.class,
					   19)) {

      @Override
      protected void initAttrs() {
	initAttrsSafe(null, null, attrs);
      }
    };
  }

  /**
   * Cached decoder closure used by parent content factories; it is created on the first call to
   * getDecodeClosure.
   */
  private static
  TypedContent.DecodingConstructor<? extends Element_xsl_if,
					Extension,
					TdomAttributeException>
  decodeClosure;

  static
  TypedContent.DecodingConstructor<? extends Element_xsl_if,
					Extension,
					TdomAttributeException>
  getDecodeClosure() {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_if,
							Extension,
							TdomAttributeException>(){
    
    @Override
    public Element_xsl_if newInstance(DecodingInputStream stream,
							Extension ethereals)
			throws TdomContentException, IOException,
				TdomAttributeException {
      return decode(stream, ethereals);
    }};
    return decodeClosure;
  }

  
  /**
   * Writes test, then xml:space, then the item count and each item. decode reads the same sequence
   * back, so this order must not change.
   */
  @Override
  public final void encode(EncodingOutputStream stream,
			Extension ethereals)
		throws IOException {
    TypedElement.AttributeEncoder attributeEncoder =
					new TypedElement.AttributeEncoder(stream);
    attributeEncoder.encode(attr_test, ethereals);
    attributeEncoder.encode(attr_xml_space, ethereals);
    encodeMixed(stream, ethereals, content.size(), content.iterator());
  }

  
  /**
   * Fixed order: test first, then xml:space. A new array is built on each call.
   */
  @Override
  protected TypedAttribute[] __getAllAttrs() {
    return new TypedAttribute[]{
      attr_test,
      attr_xml_space
    };
  }

  
  /**
   * An attribute missing from the SAX attributes gets its shared unspecified sentinel.
   */
  @Override
  protected void initAttrs(org.xml.sax.Attributes attributes) {
    attr_test = Attr_test.from(attributes);
    attr_xml_space = Attr_xml_space.from(attributes);
  }

  
  /**
   * Empty hook that the building constructors call once the content is in place.
   */
  @Undocumented
  public void set() {
  }

  
  /**
   * Appends each item's payload, character data or child element, to result in document order.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
    for (Content item : content)
      result.add(item.getContent());
  }

  
  /**
   * Zero or more: stops at the first event that is not an xsl:if start tag and returns an empty
   * array if there is none.
   */
  static Element_xsl_if[] parseStar(SAXEventStream stream,
					 Extension ethereals,
					 TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException {
    ArrayList<Element_xsl_if> list =
				      new ArrayList<Element_xsl_if>();
    while (lookahead(stream, ethereals, false))
      list.add(parse(stream, ethereals, listener));
    return list.toArray(new Element_xsl_if[list.size()]);
  }

  /**
   * One or more: the first parse runs without lookahead, so a missing first element surfaces as an
   * error from parse.
   */
  static Element_xsl_if[] parsePlus(SAXEventStream stream,
					 Extension ethereals,
					 TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException {
    ArrayList<Element_xsl_if> list =
				      new ArrayList<Element_xsl_if>();
    do {
      list.add(parse(stream, ethereals, listener));
    } while (lookahead(stream, ethereals, false));
    return list.toArray(new Element_xsl_if[list.size()]);
  }

  /**
   * Returns null when the next event is not an xsl:if start tag, and consumes nothing in that
   * case.
   */
  static Element_xsl_if parseOptional(SAXEventStream stream,
					 Extension ethereals,
					 TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException {
    if (lookahead(stream, ethereals, false))
      return parse(stream, ethereals, listener);
    else
      return null;
  }

  
  /**
   * Decides only from whether the next event is a start tag with this element's namespace name.
   */
  static boolean lookahead(SAXEventStream stream,
			   Extension ethereals,
			   boolean ignoreEthereals) {
    return stream.lookaheadStartElement(name);
  }

  
  /**
   * Consumes one complete xsl:if from the stream: start tag, leading ethereals, mixed content and
   * end tag, then any ethereals that follow.
   */
  public static Element_xsl_if parse(SAXEventStream stream,
				      Extension ethereals,
				      TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException, TdomAttributeException {
    // The begin location is taken before the start tag is consumed, and the end location before
    // the end tag is consumed. Both are passed to initAttrsSafe.
    final Location begin = stream.getLocation();
    final Attributes attrs = matchStartElement(stream, name);
    // Ethereals that sit right after the start tag are collected here and attached below as the
    // element's preceding ethereals.
    List preEthereals = extractEthereals(stream);
    // EMPTY_CONTENT serves as the typed array template for the returned items.
    Content[] contents = parseMixed(factory(), stream, ethereals,
			listener,
			EMPTY_CONTENT);
    final Location end = stream.getLocation();
    matchEndElement(stream, name);

    // The anonymous subclass captures attrs and the two locations. Its initAttrs, called from the
    // Content... constructor, applies them.
    Element_xsl_if element =
	    new Element_xsl_if(contents) {
      
      @Override
      protected void initAttrs() {
	initAttrsSafe(begin, end, attrs);
      }
    };
    // If a missing required attribute is reported here, the exception gets the element and the
    // start location before it is rethrown.
    try {
      element.checkRequiredAttrs();
    } catch (TdomAttributeMissingException ex) {
      ex.setContextAndLocation(element, begin);
      throw ex;
    }
    if (!preEthereals.isEmpty())
      element.getPrecedingEthereals().addAll(preEthereals);
    // Ethereals after the end tag are stored as trailing ethereals in the element's ethereal
    // container.
    List postEthereals = extractEthereals(stream);
    if (!postEthereals.isEmpty())
      element.getEtherealContainer()
		.getTrailingEthereals()
		.addAll(postEthereals);
    // The listener is optional and is told about the element only after it is fully built.
    if (listener != null)
      listener.element(element);
    return element;
  }

  
  /**
   * Builds from existing nodes, optionally applying SAX attributes. The order is: semiparse the
   * nodes into content, apply the given attributes, run the initAttrs hook, run initAttrsSafe, and
   * then require test.
   */
  @SemiparsingConstructor
  @SafeVarargs
  @Undocumented
  public Element_xsl_if(
		 @Opt Attributes attributes,
		 TypedSubstantial<Extension>... elements)
	throws
		TdomContentException,
		TdomAttributeMissingException,
		TdomAttributeSyntaxException {
    // The private constructor fills content by semiparsing the given nodes and throws
    // TdomContentException when they do not fit.
    this(TypedAttribute.__preAtts, elements);
    // With null attributes this step is skipped, and the attributes depend entirely on the hooks
    // that follow.
    if (attributes != null) {
      initAttrsSafe(null, null, attributes);
    }
    try {
      // A syntax error raised by a subclass hook gets this element as its context before it
      // propagates.
      initAttrs();
    } catch (TdomAttributeSyntaxException ex) {
      ex.setContext(this);
      throw ex;
    }
    initAttrsSafe();
    checkRequiredAttrs();
  }

  /**
   * Collects consecutive xsl:if nodes from the iterator, possibly none.
   */
  static Element_xsl_if[] semiparseStar(
				LookaheadIterator<? extends Element> it)
			throws TdomContentException {
    ArrayList<Element_xsl_if> list =
				      new ArrayList<Element_xsl_if>();
    while (lookahead(it, false))
      list.add(semiparse(it));
    return list.toArray(new Element_xsl_if[list.size()]);
  }

  
  /**
   * Takes the first node without lookahead, so an empty iterator or a different element makes
   * semiparse throw.
   */
  static Element_xsl_if[] semiparsePlus(
				LookaheadIterator<? extends Element> it)
			throws TdomContentException {
    ArrayList<Element_xsl_if> list =
				      new ArrayList<Element_xsl_if>();
    do {
      list.add(semiparse(it));
    } while (lookahead(it, false));
    return list.toArray(new Element_xsl_if[list.size()]);
  }

  
  /**
   * Returns null, without advancing the iterator, when the next node is missing or is not xsl:if.
   */
  @Opt
  static Element_xsl_if semiparseOptional(
				LookaheadIterator<? extends Element> it)
			throws TdomContentException {
    if (lookahead(it, false))
      return semiparse(it);
    else
      return null;
  }

  
  /**
   * Peeks at the next node without advancing and compares its tag index with TAG_INDEX.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> it,
			   boolean ignoreSpace) {
    return
      it.hasNext() && it.lookahead(0).getTagIndex() == Element_xsl_if.TAG_INDEX;
  }

  /**
   * Advances the iterator only on a match. A different next node raises TdomContentException
   * naming that node, and an exhausted iterator raises TdomContentEndException.
   */
  static Element_xsl_if semiparse(LookaheadIterator<? extends Element> it)
			throws TdomContentException {
    if (it.hasNext()) {
      Element element = it.lookahead(0);
      if (element.getTagIndex() == Element_xsl_if.TAG_INDEX) {
	return (Element_xsl_if) it.next();
      } else {
	throw new TdomContentException(null, element.getName());
      }
    } else {
      throw new TdomContentEndException(null);
    }
  }

  
  /**
   * The __PreAtts parameter separates this overload from the public varargs constructor. It fills
   * content and calls set but leaves the attribute checks to the callers.
   */
  @SafeVarargs
  private Element_xsl_if(TypedAttribute.__PreAtts preAtts,
		 TypedSubstantial<Extension>... elements)
	throws TdomContentException {
    super(name);
    semiparseMixed(factory(), elements, content);
    set();
  }

  
  /**
   * Content only. The test attribute stays unspecified unless a subclass hook sets it, so
   * checkRequiredAttrs throws in that case.
   */
  @SafeVarargs
  @Undocumented
  public Element_xsl_if(TypedSubstantial<Extension>... elements)
	throws TdomContentException, TdomAttributeMissingException,
		TdomAttributeSyntaxException {
    this(TypedAttribute.__preAtts, elements);
    checkRequiredAttrs();
  }

  /**
   * Reads both attributes from the DOM element before parsing its children into content, then
   * requires test.
   */
  private Element_xsl_if(org.w3c.dom.Element external, Extension ethereals, TypedNode.ParseListener<Element> dummy)
				throws TdomContentException, TdomAttributeException{
    super(external);
    attr_test = Attr_test.from(external);
    attr_xml_space = Attr_xml_space.from(external);
    parseMixed(factory(), ethereals, dummy, external, content);
    checkRequiredAttrs();
  }

  
  /**
   * Unwraps the DOM element from the mapping and delegates to the DOM constructor.
   */
  Element_xsl_if(ContentMapping mapping, Extension ethereals, TypedNode.ParseListener<Element> dummy)
				throws TdomContentException, TdomAttributeMissingException,
					TdomAttributeSyntaxException, TdomAttributeException {
    this(extractElement(mapping), ethereals, dummy);
  }

  /**
   * Skips the initAttrs hook and calls only initAttrsSafe, so it cannot raise an attribute syntax
   * error. A missing test still fails the final check.
   */
  public Element_xsl_if(TypedAttribute.SafeValues __allAttrsSafe, Content... elements)
					throws TdomAttributeMissingException {
    super(name);
    initAttrsSafe();
    content.addAll(Arrays.asList(elements));
    set();
    checkRequiredAttrs();
  }

  /**
   * Wraps the text as a single character-data item and goes through the Content... constructor.
   */
  @Undocumented
  public Element_xsl_if(String pcdata)
			throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    this(new Content(pcdata));
  }

  
  @Undocumented
  public Element_xsl_if(TypedAttribute.SafeValues __allAttrsSafe, String pcdata)
						throws TdomAttributeMissingException {
    this(__allAttrsSafe, new Content(pcdata));
  }

  
  /**
   * Content is added before the initAttrs hook runs, so an overriding hook already sees the
   * children. The SAX parse and decode paths use this order to inject their attributes.
   */
  @Undocumented
  public Element_xsl_if(Content... elements)
			throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    super(name);
    content.addAll(Arrays.asList(elements));
    try {
      initAttrs();
    } catch (TdomAttributeSyntaxException ex) {
      ex.setContext(this);
      throw ex;
    }
    initAttrsSafe();
    set();
    checkRequiredAttrs();
  }

  
  /**
   * Builds an element with empty content. It passes the required check only if a subclass hook
   * supplies test.
   */
  @Undocumented
  public Element_xsl_if() throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    this(EMPTY_CONTENT);
  }

  /**
   * Only test is checked, because xml:space is optional. Returns this so the call can be chained;
   * a missing test is rethrown with this element as its context.
   */
  public final Element_xsl_if checkRequiredAttrs()
				throws TdomAttributeMissingException {
    try {
      attr_test.checkRequired();
      return this;
    } catch (TdomAttributeMissingException ex) {
      ex.setContext(this);
      throw ex;
    }
  }

  
  /**
   * Hook that runs during construction in the Content..., semiparsing and decoding paths.
   * Overrides must not rely on subclass fields, since those are not yet initialised when it runs.
   */
  @Undocumented
  protected void initAttrs() throws TdomAttributeSyntaxException {
    // Allow redefinition in subclasses.
  }

  
  /**
   * Second hook, which the constructors call after initAttrs. It throws no attribute exceptions.
   */
  protected void initAttrsSafe() {
    // Allow redefinition in subclasses.
  }

  /**
   * Describes the element for the DTD model by its name, its class and the info for both
   * attributes.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_xsl_if.class, Attr_test.getInterfaceInfo(), Attr_xml_space.getInterfaceInfo());
  }

}
