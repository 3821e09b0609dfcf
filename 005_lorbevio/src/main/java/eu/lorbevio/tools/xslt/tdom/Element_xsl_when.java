/*
 * Models one xsl:when element of an XSLT stylesheet as a typed tree node with two attributes, test
 * and xml:space, and a mixed content list whose entries are either character data or one of twenty
 * XSLT instruction elements. Instances come from the public constructors, from a DOM element, from
 * a SAX event stream, from semi-parsing already built elements, or from a binary stream read by
 * decode, which reads back the format that encode writes. The nested ContentFactory links each
 * child element name to an alternative index and to the parse and decode closures for that child,
 * and Content records which alternative an entry holds. Attribute fields start as shared
 * unspecified sentinels, and each complete construction path ends with checkRequiredAttrs, which
 * insists on test.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Class {@code Element_xsl_when} to access a XML element, which is
 * an instance of the {@code when} element in the
 * namespace {@code http://www.w3.org/1999/XSL/Transform}.
 * 
 */
@User
public class Element_xsl_when extends Element implements TypedElement.MixedContentContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Number returned by getTagIndex; the semiparse lookahead compares an element's tag index
   * against it to recognise xsl:when without checking names. It is unrelated to the alternative
   * indices in Content, where 13 happens to select a different child.
   */
  public static final int TAG_INDEX = 13;

  /**
   * The test attribute, which has no namespace. It is required: isOptional is false, checkRequired
   * throws when no value was specified, and it has no default value.
   */
  @User
  public static class Attr_test extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>
  {
    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "test");

    static final String defaultValue = null;

    /**
     * Shared sentinel for an absent test attribute. Both from methods return it when no value is
     * found, and every element starts with it; the static block marks it unspecified once, when
     * the class is initialised.
     */
    public static final Attr_test unspecified = new Attr_test();
    static {
      unspecified.makeUnspecified();
    }

    Attr_test()
    {
      super();
    }

    Attr_test(String value)
    {
      super(safeValues, value);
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
     * Throws without an element context; Element_xsl_when.checkRequiredAttrs catches the exception
     * and attaches the element before rethrowing.
     */
    @Override
    public void checkRequired() throws TdomAttributeMissingException
    {
      if (!isSpecified()) {
        throw new TdomAttributeMissingException(null, this);
      }
    }

    /**
     * Looks up test on a DOM element. A null result yields the shared sentinel rather than a new
     * object, so identity with unspecified marks an absent attribute.
     */
    @User
    public static Attr_test from(org.w3c.dom.Element element)
    {
      @Opt
      String value = find(element, namespaceName);
      return (value != null) ? new Attr_test(value) : unspecified;
    }

    /**
     * Same lookup against a SAX attribute list, again returning the sentinel when the attribute is
     * absent.
     */
    @User
    public static Attr_test from(Attributes attributes)
    {
      @Opt
      String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_test(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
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
      return defaultValue;
    }

    /**
     * Pairs this attribute's name with its class for the element description built in
     * Element_xsl_when.getInterfaceInfo.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_test.class);
    }
  }

  /**
   * The xml:space attribute in the XML namespace. Unlike test it is optional and implied:
   * checkRequired does nothing, so an element without it still passes the required check, and it
   * has no default value.
   */
  @User
  public static class Attr_xml_space extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
  {
    @User
    public static final NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

    static final String defaultValue = null;

    /**
     * Shared sentinel for an absent xml:space, playing the same role as Attr_test.unspecified.
     */
    public static final Attr_xml_space unspecified = new Attr_xml_space();
    static {
      unspecified.makeUnspecified();
    }

    Attr_xml_space()
    {
      super();
    }

    Attr_xml_space(@Opt String value)
    {
      super(safeValues, value);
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
     * Routes every value change through the overload that also takes the inherited safeValues.
     */
    @Override
    public void setValue(String value)
    {
      super.setValue(value, safeValues);
    }

    @Override
    public void checkRequired()
    {
    }

    /**
     * A null lookup result gives the shared sentinel, as in Attr_test.from.
     */
    @User
    public static Attr_xml_space from(org.w3c.dom.Element element)
    {
      @Opt String value = find(element, namespaceName);
      return (value != null) ? new Attr_xml_space(value) : unspecified;
    }

    @User
    public static Attr_xml_space from(Attributes attributes)
    {
      @Opt String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_xml_space(value) : unspecified;
    }

    @Override
    public final boolean isOptional()
    {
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
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
    }
  }

  /**
   * One entry of the mixed content list. The inherited altIndex tells what it holds: -1 is handled
   * as character data, and 0 to 19 select one of the child kinds named by the ALT constants. These
   * numbers must stay in step with the typed constructors below and with the closure lists in
   * ContentFactory.
   */
  public static class Content extends TypedElement.MixedContent<Element,Extension> implements Visitable<Visitor>, Matchable<Matcher>
  {

    /**
     * Each constant is also the position of that child's closures in ContentFactory's lists and
     * the number its typed constructor passes to the superclass.
     */
    public static final int ALT_Element_xsl_message = 0;

    public static final int ALT_Element_xsl_processing_instruction = 1;

    public static final int ALT_Element_xsl_result_node_sequence = 2;

    public static final int ALT_Element_xsl_element = 3;

    public static final int ALT_Element_xsl_variable = 4;

    public static final int ALT_Element_xsl_if = 5;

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
     * Character data entry; host and identify pass it on through toPCData.
     */
    public Content(String pcdata)
    {
      super(pcdata);
    }

    /**
     * Accepts any index and element without checking that they agree; ContentFactory.createContent
     * calls it with the index taken from its own name mapping.
     */
    private Content(int altIndex, Element content)
    {
      super(altIndex, content);
    }

    /**
     * Each typed constructor fixes the index for its element type; for example an
     * Element_xsl_message gets 0 and an Element_xsl_apply_imports gets 19.
     */
    public Content(Element_xsl_message content)
    {
      super(0, content);
    }

    public Content(Element_xsl_processing_instruction content)
    {
      super(1, content);
    }

    public Content(Element_xsl_result_node_sequence content)
    {
      super(2, content);
    }

    public Content(Element_xsl_element content)
    {
      super(3, content);
    }

    public Content(Element_xsl_variable content)
    {
      super(4, content);
    }

    public Content(Element_xsl_if content)
    {
      super(5, content);
    }

    public Content(Element_xsl_call_template content)
    {
      super(6, content);
    }

    public Content(Element_xsl_value_of content)
    {
      super(7, content);
    }

    public Content(Element_xsl_comment content)
    {
      super(8, content);
    }

    public Content(Element_xsl_attribute content)
    {
      super(9, content);
    }

    public Content(Element_xsl_copy_of content)
    {
      super(10, content);
    }

    public Content(Element_xsl_choose content)
    {
      super(11, content);
    }

    public Content(Element_xsl_for_each content)
    {
      super(12, content);
    }

    public Content(Element_xsl_covers content)
    {
      super(13, content);
    }

    public Content(Element_xsl_fallback content)
    {
      super(14, content);
    }

    public Content(Element_xsl_text content)
    {
      super(15, content);
    }

    public Content(Element_xsl_copy content)
    {
      super(16, content);
    }

    public Content(Element_xsl_apply_templates content)
    {
      super(17, content);
    }

    public Content(Element_xsl_number content)
    {
      super(18, content);
    }

    public Content(Element_xsl_apply_imports content)
    {
      super(19, content);
    }

    /**
     * Character data goes straight to the visitor; otherwise the call is forwarded to the
     * contained element's own host, so the visitor sees the concrete child type rather than this
     * wrapper.
     */
    @Override
    public void host(Visitor visitor)
    {
      if (this.altIndex == -1) {
        visitor.visit(this.toPCData());
      } else {
        ((Element)content).host(visitor);
      }
    }

    /**
     * Character data is handed to matcher.match; an element entry is forwarded to the element's
     * own identify.
     */
    @Override
    public void identify(Matcher matcher)
    {
      if (this.altIndex == -1) {
        matcher.match(this.toPCData());
      } else {
        ((Element)content).identify(matcher);
      }
    }

    /**
     * Twenty element alternatives, indices 0 to 19; character data is not counted among them.
     */
    @Override
    public final int getAltCount()
    {
      return 20;
    }

    /**
     * Each is/to pair tests one alternative index. The to method returns null instead of throwing
     * on a mismatch, e.g. toElement_xsl_if on an entry built from an Element_xsl_message (index 0)
     * yields null.
     */
    public final boolean isElement_xsl_message()
    {
      return (this.altIndex == 0);
    }

    public final Element_xsl_message toElement_xsl_message()
    {
      if (this.altIndex == 0) {
        return ((Element_xsl_message) content);
      }
      return null;
    }

    public final boolean isElement_xsl_processing_instruction()
    {
      return (this.altIndex == 1);
    }

    public final Element_xsl_processing_instruction toElement_xsl_processing_instruction()
    {
      if (this.altIndex == 1) {
        return ((Element_xsl_processing_instruction) content);
      }
      return null;
    }

    public final boolean isElement_xsl_result_node_sequence()
    {
      return (this.altIndex == 2);
    }

    public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence()
    {
      if (this.altIndex == 2) {
        return ((Element_xsl_result_node_sequence) content);
      }
      return null;
    }

    public final boolean isElement_xsl_element()
    {
      return (this.altIndex == 3);
    }

    public final Element_xsl_element toElement_xsl_element()
    {
      if (this.altIndex == 3) {
        return ((Element_xsl_element) content);
      }
      return null;
    }

    public final boolean isElement_xsl_variable()
    {
      return (this.altIndex == 4);
    }

    public final Element_xsl_variable toElement_xsl_variable()
    {
      if (this.altIndex == 4) {
        return ((Element_xsl_variable) content);
      }
      return null;
    }

    public final boolean isElement_xsl_if()
    {
      return (this.altIndex == 5);
    }

    public final Element_xsl_if toElement_xsl_if()
    {
      if (this.altIndex == 5) {
        return ((Element_xsl_if) content);
      }
      return null;
    }

    public final boolean isElement_xsl_call_template()
    {
      return (this.altIndex == 6);
    }

    public final Element_xsl_call_template toElement_xsl_call_template()
    {
      if (this.altIndex == 6) {
        return ((Element_xsl_call_template) content);
      }
      return null;
    }

    public final boolean isElement_xsl_value_of()
    {
      return (this.altIndex == 7);
    }

    public final Element_xsl_value_of toElement_xsl_value_of()
    {
      if (this.altIndex == 7) {
        return ((Element_xsl_value_of) content);
      }
      return null;
    }

    public final boolean isElement_xsl_comment()
    {
      return (this.altIndex == 8);
    }

    public final Element_xsl_comment toElement_xsl_comment()
    {
      if (this.altIndex == 8) {
        return ((Element_xsl_comment) content);
      }
      return null;
    }

    public final boolean isElement_xsl_attribute()
    {
      return (this.altIndex == 9);
    }

    public final Element_xsl_attribute toElement_xsl_attribute()
    {
      if (this.altIndex == 9) {
        return ((Element_xsl_attribute) content);
      }
      return null;
    }

    public final boolean isElement_xsl_copy_of()
    {
      return (this.altIndex == 10);
    }

    public final Element_xsl_copy_of toElement_xsl_copy_of()
    {
      if (this.altIndex == 10) {
        return ((Element_xsl_copy_of) content);
      }
      return null;
    }

    public final boolean isElement_xsl_choose()
    {
      return (this.altIndex == 11);
    }

    public final Element_xsl_choose toElement_xsl_choose()
    {
      if (this.altIndex == 11) {
        return ((Element_xsl_choose) content);
      }
      return null;
    }

    public final boolean isElement_xsl_for_each()
    {
      return (this.altIndex == 12);
    }

    public final Element_xsl_for_each toElement_xsl_for_each()
    {
      if (this.altIndex == 12) {
        return ((Element_xsl_for_each) content);
      }
      return null;
    }

    public final boolean isElement_xsl_covers()
    {
      return (this.altIndex == 13);
    }

    public final Element_xsl_covers toElement_xsl_covers()
    {
      if (this.altIndex == 13) {
        return ((Element_xsl_covers) content);
      }
      return null;
    }

    public final boolean isElement_xsl_fallback()
    {
      return (this.altIndex == 14);
    }

    public final Element_xsl_fallback toElement_xsl_fallback()
    {
      if (this.altIndex == 14) {
        return ((Element_xsl_fallback) content);
      }
      return null;
    }

    public final boolean isElement_xsl_text()
    {
      return (this.altIndex == 15);
    }

    public final Element_xsl_text toElement_xsl_text()
    {
      if (this.altIndex == 15) {
        return ((Element_xsl_text) content);
      }
      return null;
    }

    public final boolean isElement_xsl_copy()
    {
      return (this.altIndex == 16);
    }

    public final Element_xsl_copy toElement_xsl_copy()
    {
      if (this.altIndex == 16) {
        return ((Element_xsl_copy) content);
      }
      return null;
    }

    public final boolean isElement_xsl_apply_templates()
    {
      return (this.altIndex == 17);
    }

    public final Element_xsl_apply_templates toElement_xsl_apply_templates()
    {
      if (this.altIndex == 17) {
        return ((Element_xsl_apply_templates) content);
      }
      return null;
    }

    public final boolean isElement_xsl_number()
    {
      return (this.altIndex == 18);
    }

    public final Element_xsl_number toElement_xsl_number()
    {
      if (this.altIndex == 18) {
        return ((Element_xsl_number) content);
      }
      return null;
    }

    public final boolean isElement_xsl_apply_imports()
    {
      return (this.altIndex == 19);
    }

    public final Element_xsl_apply_imports toElement_xsl_apply_imports()
    {
      if (this.altIndex == 19) {
        return ((Element_xsl_apply_imports) content);
      }
      return null;
    }

  }

  /**
   * Builds Content entries for the parsing and decoding code. The constructor pairs each child
   * element name with its alternative index, and the static lists supply the parse and decode
   * closure for an index.
   */
  @SuppressWarnings("javadoc")
  private static class ContentFactory extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException>
  {
    /**
     * Both lists are indexed by alternative index, so the add order in the static block must
     * follow the ALT constants exactly; getParseClosure and getDecodeClosure use the index
     * directly as a list position.
     */
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures;
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures;
    static {
      // Filled once during class initialisation, each child class supplying its own closure.
      parseClosures = new ArrayList<>();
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
      decodeClosures= new ArrayList<>();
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


    ContentFactory()
    {
      super(true);
      // Each name is paired with the same ALT constant under which its closures sit in the static
      // lists.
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
    public Content createContent(String pcdata)
    {
      return new Content(pcdata);
    }

    @Override
    public Content createContent(int altIndex, TypedElement contentNode)
    {
      return new Content(altIndex, (Element) contentNode);
    }

    @Override
    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int altIndex)
    {
      // An index outside 0 to 19 makes ArrayList.get throw IndexOutOfBoundsException.
      return parseClosures.get(altIndex);
    }

    @Override
    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int altIndex)
    {
      return decodeClosures.get(altIndex);
    }

  }

  /**
   * Both attribute fields start as the shared sentinels; the get methods replace a sentinel before
   * handing it out, while the read methods return the field as it is.
   */
  private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

  private Attr_test attr_test = Attr_test.unspecified;

  /**
   * Created on first use by factory() and then shared by every instance.
   */
  private static ContentFactory factory;

  /**
   * The live content list; getContent returns this same object, so edits through it change the
   * element.
   */
  @User
  public final CheckedList<Content> content = new CheckedList<>();

  /**
   * Shared zero-length array used as the default content and passed to parseMixed.
   */
  @User
  public static final Content[] EMPTY_CONTENT = new Content[]{};

  public static final String TAG_NAME = "xsl:when";

  static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

  static final String prefix = "xsl";

  static final String localName = "when";

  /**
   * Qualified name passed to the superclass and used to match start and end tags when parsing SAX
   * events.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);


  /**
   * Main construction path: it adds the entries, then lets initAttrs fill the attributes. The
   * parse and decode methods pass anonymous subclasses that override initAttrs to apply attributes
   * captured from their input. A syntax error gets this element as context before it is rethrown,
   * and the final checkRequiredAttrs throws if test is still unspecified.
   */
  @User
  public Element_xsl_when(Content... content_entries)
    throws TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    super(name);
    this.content.addAll(Arrays.asList(content_entries));
    try {
      initAttrs();
    } catch (TdomAttributeSyntaxException tase) {
      tase.setContext(this);
      throw tase;
    }
    initAttrsSafe();
    set();
    this.checkRequiredAttrs();
  }

  /**
   * Parses an element from the given DOM element.
   */
  private Element_xsl_when(org.w3c.dom.Element dom, Extension anextension, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    // Reads both attributes straight from the DOM element, then parses its child nodes into
    // content through the shared factory, passing the listener along; the required check runs only
    // after content parsing has succeeded.
    super(dom);
    attr_xml_space = Attr_xml_space.from(dom);
    attr_test = Attr_test.from(dom);
    parseMixed(factory(), anextension, listener, dom, content);
    checkRequiredAttrs();
  }

  Element_xsl_when(ContentMapping cmap, Extension anextension, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeMissingException, TdomAttributeException, TdomAttributeSyntaxException
  {
    // Extracts the DOM element from the content mapping and continues in the DOM constructor.
    this(extractElement(cmap), anextension, listener);
  }

  /**
   * Skips initAttrs, so no attribute syntax error can arise here; the no-argument initAttrsSafe is
   * empty in this class, and test must already be specified for the final check to pass.
   */
  public Element_xsl_when(TypedAttribute.SafeValues safeValues, Content... content_entries)
    throws TdomAttributeMissingException
  {
    super(name);
    initAttrsSafe();
    this.content.addAll(Arrays.asList(content_entries));
    set();
    checkRequiredAttrs();
  }

  /**
   * Creates an instance holding the given character data.
   */
  @User
  public Element_xsl_when(String content_0)
    throws TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    // Wraps the text in a single character-data entry.
    this(new Content(content_0));
  }

  /**
   * Creates an instance holding the given character data.
   */
  @User
  public Element_xsl_when(TypedAttribute.SafeValues safeValues, String content_0)
    throws TdomAttributeMissingException
  {
    this(safeValues, new Content(content_0));
  }

  /**
   * Partial initializer for semi-parsing constructors.
   */
  @SafeVarargs
  private Element_xsl_when(TypedAttribute.__PreAtts marker, TypedSubstantial<Extension>... substantials)
  throws TdomContentException
  {
    // Builds content from the given nodes through semiparseMixed without touching or checking
    // attributes; the public semi-parsing constructors finish that work. The marker argument only
    // selects this signature.
    super(name);
    semiparseMixed(factory(), substantials, this.content);
    set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  @User
  public Element_xsl_when(@Opt Attributes attributes, TypedSubstantial<Extension>... substantials)
  throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    // Attributes, when given, are applied after the content has been semi-parsed; with null, the
    // fields keep their current values, and checkRequiredAttrs decides whether test is present.
    this(TypedAttribute.__preAtts, substantials);
    if (attributes!=null) initAttrsSafe(null, null, attributes);
    try {
      initAttrs();
    } catch (TdomAttributeSyntaxException tase) {
      tase.setContext(this);
      throw tase;
    }
    initAttrsSafe();
    checkRequiredAttrs();
  }

  @SafeVarargs
  @User
  public Element_xsl_when(TypedSubstantial<Extension>... substantials)
  throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    // Semi-parses content only; no attribute is read, and the required check runs on the fields as
    // they stand.
    this(TypedAttribute.__preAtts, substantials);
    checkRequiredAttrs();
  }

  /**
   * Creates an instance with empty (default) contents.
   */
  @User
  public Element_xsl_when()
    throws TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    // Delegates with no entries, so the required check on test still runs.
    this(EMPTY_CONTENT);
  }

  @User
  public void set()
  {
  }

  /**
   * Writes xml:space first, test second, then the content size and entries; decode reads the
   * attributes back in this order, so reordering breaks the stream format.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension anextension)
    throws IOException
  {
    TypedElement.AttributeEncoder enc = new TypedElement.AttributeEncoder(out);
    enc.encode(attr_xml_space, anextension);
    enc.encode(attr_test, anextension);
    encodeMixed(out, anextension, content.size(), content.iterator());
  }

  static Element_xsl_when decode(DecodingInputStream in, Extension anextension)
    throws TdomContentException, TdomAttributeException, IOException
  {
    // Reads exactly two attributes, matching the two that encode writes.
    final Attributes attributes = new TypedElement.AttributeDecoder(in).decode(2);
    // The anonymous subclass's initAttrs applies the decoded attributes while the constructor
    // runs, before its required check.
    Element_xsl_when rv = new Element_xsl_when(decodeMixed(factory(), in, anextension, Content.class, 19)) {
      @Override
      protected void initAttrs() {
        initAttrsSafe(null, null, attributes);
      }
    };
    return rv;
  }

  /**
   * Appends each entry's underlying node, text or element, in list order.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substantials)
  {
    for (Content c : content) {
      substantials.add(c.getContent());
    }
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /**
   * Swaps the shared sentinel for a fresh instance owned by this element before returning it, so a
   * caller setting a value does not alter the sentinel every other element uses;
   * readAttr_xml_space returns the field unchanged.
   */
  @User
  public final Attr_xml_space getAttr_xml_space()
  {
    if (this.attr_xml_space == Attr_xml_space.unspecified) {
      this.attr_xml_space = new Attr_xml_space();
    }
    return this.attr_xml_space;
    
  }

  @User
  public final Attr_xml_space readAttr_xml_space()
  {
    return attr_xml_space;
  }

  /**
   * Same swap as getAttr_xml_space, applied to the test field.
   */
  @User
  public final Attr_test getAttr_test()
  {
    if (this.attr_test == Attr_test.unspecified) {
      this.attr_test = new Attr_test();
    }
    return this.attr_test;
    
  }

  @User
  public final Attr_test readAttr_test()
  {
    return attr_test;
  }

  /**
   * Order xml:space then test matches encode and getInterfaceInfo.
   */
  @Override
  protected TypedAttribute[] __getAllAttrs()
  {
    return new TypedAttribute[]{
      attr_xml_space,
      attr_test
    };
  }

  /**
   * Lazily creates the shared content factory.
   */
  private static ContentFactory factory()
  {
    if (factory == null) {
      factory = new ContentFactory();
    }
    return factory;
  }

  /**
   * Replaces all entries in place; the list object stays the same, so references obtained from
   * getContent see the new entries.
   */
  @User
  public void setContent(Content... args)
  {
    content.clear();
    content.addAll(Arrays.asList(args));
  }

  @Override
  @User
  public List<Content> getContent()
  {
    return content;
  }

  /**
   * Package-level factory wrapping the private DOM constructor.
   */
  static Element_xsl_when parse(org.w3c.dom.Element dom, Extension anextension, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_when(dom, anextension, listener);
  }

  static Element_xsl_when parse(ContentMapping cmap, Extension anextension, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
  {
    return new Element_xsl_when(cmap, anextension, listener);
  }

  /**
   * Builds one closure on first call and reuses it afterwards; its two newInstance methods route a
   * content mapping or a SAX stream to the matching static parse method.
   */
  static TypedContent.ParsingConstructor<? extends Element_xsl_when, Element, Extension, TdomAttributeException> getParseClosure()
  {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_xsl_when, Element, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_when newInstance(ContentMapping data, Extension context, TypedNode.ParseListener<Element> listener)
          throws TdomContentException, TdomAttributeException
        {
          return Element_xsl_when.parse(data, context, listener);
        }

        @Override
        public Element_xsl_when newInstance(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> listener)
          throws TdomXmlException, TdomContentException, TdomAttributeException
        {
          return Element_xsl_when.parse(stream, context, listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Same lazy single instance as getParseClosure, routing a decoding stream to decode.
   */
  static TypedContent.DecodingConstructor<? extends Element_xsl_when, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_when, Extension, TdomAttributeException>()
      {
        @Override
        public Element_xsl_when newInstance(DecodingInputStream in, Extension context)
          throws TdomContentException, TdomAttributeException, IOException
        {
          return Element_xsl_when.decode(in, context);
        }
      };
    }
    return decodeClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_xsl_when, Element, Extension, TdomAttributeException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_xsl_when, Extension, TdomAttributeException> decodeClosure;

  /**
   * Replaces both fields from a SAX attribute list; an absent attribute becomes its sentinel
   * again.
   */
  @Override
  protected void initAttrs(Attributes xmlAttributes)
  {
    attr_xml_space = Attr_xml_space.from(xmlAttributes);
    attr_test = Attr_test.from(xmlAttributes);
  }

  /**
   * Zero or more consecutive xsl:when elements: parses while the next event is an xsl:when start
   * tag and returns an empty array when none follows.
   */
  static Element_xsl_when[] parseStar(SAXEventStream xmlStream, Extension anextension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_xsl_when> children = new ArrayList<>();

    while (lookahead(xmlStream, anextension, false)) {
      children.add(parse(xmlStream, anextension, listener));
    }
    return children.toArray(new Element_xsl_when[children.size()]);
  }

  /**
   * One or more: the first element is parsed without a lookahead, so a missing xsl:when surfaces
   * as an exception from parse rather than an empty result.
   */
  static Element_xsl_when[] parsePlus(SAXEventStream xmlStream, Extension anextension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    ArrayList<Element_xsl_when> children = new ArrayList<>();

    do {
      children.add(parse(xmlStream, anextension, listener));
    } while (lookahead(xmlStream, anextension, false));
    return children.toArray(new Element_xsl_when[children.size()]);
  }

  /**
   * Calls parse only when the lookahead sees an xsl:when start tag; otherwise it returns null.
   */
  static Element_xsl_when parseOptional(SAXEventStream xmlStream, Extension anextension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {

    if (lookahead(xmlStream, anextension, false)) {
      return parse(xmlStream, anextension, listener);
    }
    return null;
  }

  /**
   * True only for a start tag carrying this element's qualified name.
   */
  static boolean lookahead(SAXEventStream xmlStream, Extension anextension, boolean orIsEnd)
  {
    if (xmlStream.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  /**
   * Consumes a complete xsl:when from the stream: start tag, leading ethereals, mixed content, end
   * tag, then trailing ethereals. loc_end is taken before matchEndElement runs.
   */
  public static Element_xsl_when parse(SAXEventStream xmlStream, Extension anextension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
  {
    final Location loc_begin = xmlStream.getLocation();
    final Attributes attributes = matchStartElement(xmlStream, name);
    // Ethereals found right after the start tag become the new element's preceding ethereals.
    List ethereals = extractEthereals(xmlStream);
    Content[] content;
      content = parseMixed(factory(), xmlStream, anextension, listener, EMPTY_CONTENT);
    final Location loc_end = xmlStream.getLocation();
    matchEndElement(xmlStream, name);
    // The override lets the constructor apply the captured attributes and the begin and end
    // locations when it calls initAttrs.
    Element_xsl_when created = new Element_xsl_when(content) {
      @Override
      protected void initAttrs() {
        initAttrsSafe(loc_begin, loc_end, attributes);
      }
    };
    // A missing test attribute is reported with the element and the start-tag location.
    try {
      created.checkRequiredAttrs();
    } catch (TdomAttributeMissingException exc) {
      exc.setContextAndLocation(created, loc_begin);
      throw exc;
    }
    if (!ethereals.isEmpty()) {
      created.getPrecedingEthereals().addAll(ethereals);
    }
    // Ethereals after the end tag go into this element's trailing container.
    List final_ethereals = extractEthereals(xmlStream);
    if (!final_ethereals.isEmpty()) {
      created.getEtherealContainer().getTrailingEthereals().addAll(final_ethereals);
    }
    // The listener, when not null, is told only after the element is complete.
    if (listener != null) {
      listener.element(created);
    }
    return created;
  }

  /**
   * Takes consecutive already built xsl:when elements from the iterator, stopping at the end or at
   * the first element with another tag index; returns an empty array if the first does not match.
   */
  static Element_xsl_when[] semiparseStar(LookaheadIterator<? extends Element> iterator)
	  throws TdomContentException
  {
	  final ArrayList<Element_xsl_when> children = new ArrayList<>();
	  while (lookahead(iterator, false)) {
		  children.add(semiparse(iterator));
	  }
	  return (Element_xsl_when[]) children.toArray(new Element_xsl_when[children.size()]);
  }

  /**
   * Requires at least one: semiparse throws on an empty iterator or a mismatched first element.
   */
  static Element_xsl_when[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
	  throws TdomContentException
  {
	  final ArrayList<Element_xsl_when> children = new ArrayList<>();
	  do {
		  children.add(semiparse(iterator));
	  } while(lookahead(iterator, false));
	  return (Element_xsl_when[]) children.toArray(new Element_xsl_when[children.size()]);
  }

  @Opt
  static Element_xsl_when semiparseOptional(LookaheadIterator<? extends Element> iterator)
	  throws TdomContentException
  {
	  if (lookahead(iterator, false)) {
		  return semiparse(iterator);
	  } else {
		  return null;
	  }
  }

  /**
   * Peeks without consuming; matching is by tag index, not by name.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean orIsEnd)
  {
	  return (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX);
  }

  /**
   * Advances the iterator only when the peeked element has this tag index. Otherwise it throws
   * TdomContentEndException at the end of input, or TdomContentException naming the element found,
   * without consuming anything.
   */
  static Element_xsl_when semiparse(LookaheadIterator<? extends Element> iterator)
	  throws TdomContentException
  {
	  if (!iterator.hasNext()) {
		  throw new TdomContentEndException(null);
	  }
	  Element next = iterator.lookahead(0);
	  if (next.getTagIndex() == TAG_INDEX) {
		  return (Element_xsl_when)iterator.next();
	  }
	  throw new TdomContentException(null, next.getName());
  }

  /**
   * Double dispatch to the visitor's overload for this class.
   */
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
   * Called from the constructors; empty here and overridden by the anonymous subclasses in parse
   * and decode to fill attributes from their input.
   */
  protected void initAttrs() throws TdomAttributeSyntaxException
  {}

  protected void initAttrsSafe()
  {}

  /**
   * Only test is checked, since xml:space has an empty checkRequired; returns this so the call can
   * be chained after construction.
   */
  public final Element_xsl_when checkRequiredAttrs()
    throws TdomAttributeMissingException
  {
    try {
      attr_test.checkRequired();
    } catch (TdomAttributeMissingException e) {
      e.setContext(this);
      throw e;
    }
    return this;
  }

  /**
   * Describes the element by name and class together with its two attributes, in the same order as
   * __getAllAttrs.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_xsl_when.class,
      Attr_xml_space.getInterfaceInfo(),
      Attr_test.getInterfaceInfo()
    );
  }

}
