/*
 * Shared abstract base for every typed element of this XSLT stylesheet model, holding the
 * registries that turn input into concrete element objects. Parsing looks up a build closure by
 * local name in parseTable, while binary decoding reads a type code and takes a closure from
 * decodeTable at that index. Both tables are filled by static initializers when the class loads,
 * from each subclass's getParseClosure and getDecodeClosure. getInterfaceInfo lists the same 43
 * subclasses for the DTD description. The nested UnmixedContent lets character data be visited and
 * matched like elements, and getDeepPCData joins the text found beneath an element.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Common base of the element classes of XSLT stylesheets, so that visitors and matchers treat all of
 * them through one type.
 */
@User
@SuppressWarnings({ "javadoc", "serial" })
public abstract class Element
      extends TypedElement<Element, Extension>
      implements Visitable<Visitor>, Matchable<BaseMatcher> {

  // Character-data content item that takes part in the same visitor and matcher dispatch as the
  // elements of this model.
  @User
  public static class UnmixedContent
         extends TypedElement.UnmixedContent<Element, Extension>
         implements Matchable<BaseMatcher>, Visitable<Visitor> {
    public UnmixedContent(String value) { super(value); }
    @Override
    public void host(Visitor visitor) {
      // Visitors receive the wrapper itself, so a visit overload for UnmixedContent is chosen.
      visitor.visit(this);
    }
    @Override
    public void identify(BaseMatcher matcher) {
      // Matchers receive the converted PCData rather than the wrapper, so matching on text works
      // the same for every element that holds character data.
      matcher.match(toPCData());
    }
  }

  // Both constructors are package-private, so only classes in this package can subclass Element.
  // Element_a_ascii_lower, for instance, uses this one with its expanded name when built in code.
  Element(NamespaceName name) { super(name); }
  // Used by the DOM parsing constructors of the subclasses, which pass the DOM element they are
  // reading.
  Element(org.w3c.dom.Element element) { super(element); }

  @Override
  @User
  public String getDeepPCData() {
    // The builder is final so the anonymous visitor below can capture it and append to it.
    final StringBuilder buf = new StringBuilder();
    (new Visitor() {
      // The only override appends each TypedPCData's text, in the order the visitor reaches it.
      // Every other node type falls back to the Visitor's own visit methods.
      @Override public void visit(TypedPCData data) {buf.append(data.pcdata);};
    }).visit(this);
    // Returns an empty string if no character data is reached.
    return buf.toString();
  }

  // Maps an XML element's local name to the closure that builds the matching typed element while
  // parsing. The map is filled once in the static block below and only read afterwards.
  final static HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, TdomAttributeException>> parseTable = new HashMap<>();

  static {
    // Keys are local names only, without the namespace, so two types that shared a local name
    // would overwrite each other in the HashMap. All 43 keys here differ, including nameStartChar,
    // which has a different prefix from the rest. A new element type must be registered here, in
    // decodeTable and in getInterfaceInfo.
    parseTable.put("alpha", Element_a_alpha.getParseClosure());
    parseTable.put("ascii_lower", Element_a_ascii_lower.getParseClosure());
    parseTable.put("ascii_upper", Element_a_ascii_upper.getParseClosure());
    parseTable.put("decimalDigit", Element_a_decimalDigit.getParseClosure());
    parseTable.put("nameStartChar", Element_xml_nameStartChar.getParseClosure());
    parseTable.put("apply-imports", Element_xsl_apply_imports.getParseClosure());
    parseTable.put("apply-templates", Element_xsl_apply_templates.getParseClosure());
    parseTable.put("attribute-set", Element_xsl_attribute_set.getParseClosure());
    parseTable.put("call-template", Element_xsl_call_template.getParseClosure());
    parseTable.put("choose", Element_xsl_choose.getParseClosure());
    parseTable.put("comment", Element_xsl_comment.getParseClosure());
    parseTable.put("copy", Element_xsl_copy.getParseClosure());
    parseTable.put("covers", Element_xsl_covers.getParseClosure());
    parseTable.put("decimal-format", Element_xsl_decimal_format.getParseClosure());
    parseTable.put("element", Element_xsl_element.getParseClosure());
    parseTable.put("fallback", Element_xsl_fallback.getParseClosure());
    parseTable.put("import", Element_xsl_import.getParseClosure());
    parseTable.put("message", Element_xsl_message.getParseClosure());
    parseTable.put("namespace-alias", Element_xsl_namespace_alias.getParseClosure());
    parseTable.put("number", Element_xsl_number.getParseClosure());
    parseTable.put("otherwise", Element_xsl_otherwise.getParseClosure());
    parseTable.put("output", Element_xsl_output.getParseClosure());
    parseTable.put("param", Element_xsl_param.getParseClosure());
    parseTable.put("result_node_sequence", Element_xsl_result_node_sequence.getParseClosure());
    parseTable.put("sort", Element_xsl_sort.getParseClosure());
    parseTable.put("stylesheet", Element_xsl_stylesheet.getParseClosure());
    parseTable.put("tag", Element_xsl_tag.getParseClosure());
    parseTable.put("template", Element_xsl_template.getParseClosure());
    parseTable.put("text", Element_xsl_text.getParseClosure());
    parseTable.put("value-of", Element_xsl_value_of.getParseClosure());
    parseTable.put("when", Element_xsl_when.getParseClosure());
    parseTable.put("with-param", Element_xsl_with_param.getParseClosure());
    parseTable.put("for-each", Element_xsl_for_each.getParseClosure());
    parseTable.put("if", Element_xsl_if.getParseClosure());
    parseTable.put("include", Element_xsl_include.getParseClosure());
    parseTable.put("key", Element_xsl_key.getParseClosure());
    parseTable.put("processing-instruction", Element_xsl_processing_instruction.getParseClosure());
    parseTable.put("strip-space", Element_xsl_strip_space.getParseClosure());
    parseTable.put("attribute", Element_xsl_attribute.getParseClosure());
    parseTable.put("copy-of", Element_xsl_copy_of.getParseClosure());
    parseTable.put("preserve-space", Element_xsl_preserve_space.getParseClosure());
    parseTable.put("result_elements", Element_xsl_result_elements.getParseClosure());
    parseTable.put("variable", Element_xsl_variable.getParseClosure());
  }

  // Indexed by the numeric type code read from an encoded stream, which is each class's
  // TAG_INDEX, so the codes 0 to 42 agree with the tag indices.
  final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeTable = new ArrayList<>();

  static {
    // Entries are added in the order used by parseTable, not by index, so a plain add would not
    // place each closure at its code. For example, Element_a_ascii_lower goes to slot 39, matching
    // its TAG_INDEX of 39. The 43 indices cover 0 to 42 with no gaps or duplicates, so every valid
    // code has a closure.
    setResizing(decodeTable, 18, Element_a_alpha.getDecodeClosure());
    setResizing(decodeTable, 39, Element_a_ascii_lower.getDecodeClosure());
    setResizing(decodeTable, 41, Element_a_ascii_upper.getDecodeClosure());
    setResizing(decodeTable, 42, Element_a_decimalDigit.getDecodeClosure());
    setResizing(decodeTable, 16, Element_xml_nameStartChar.getDecodeClosure());
    setResizing(decodeTable, 40, Element_xsl_apply_imports.getDecodeClosure());
    setResizing(decodeTable, 35, Element_xsl_apply_templates.getDecodeClosure());
    setResizing(decodeTable, 38, Element_xsl_attribute_set.getDecodeClosure());
    setResizing(decodeTable,  9, Element_xsl_call_template.getDecodeClosure());
    setResizing(decodeTable, 34, Element_xsl_choose.getDecodeClosure());
    setResizing(decodeTable, 14, Element_xsl_comment.getDecodeClosure());
    setResizing(decodeTable, 22, Element_xsl_copy.getDecodeClosure());
    setResizing(decodeTable, 30, Element_xsl_covers.getDecodeClosure());
    setResizing(decodeTable, 27, Element_xsl_decimal_format.getDecodeClosure());
    setResizing(decodeTable, 33, Element_xsl_element.getDecodeClosure());
    setResizing(decodeTable,  1, Element_xsl_fallback.getDecodeClosure());
    setResizing(decodeTable, 26, Element_xsl_import.getDecodeClosure());
    setResizing(decodeTable, 24, Element_xsl_message.getDecodeClosure());
    setResizing(decodeTable, 36, Element_xsl_namespace_alias.getDecodeClosure());
    setResizing(decodeTable, 28, Element_xsl_number.getDecodeClosure());
    setResizing(decodeTable, 25, Element_xsl_otherwise.getDecodeClosure());
    setResizing(decodeTable,  6, Element_xsl_output.getDecodeClosure());
    setResizing(decodeTable,  2, Element_xsl_param.getDecodeClosure());
    setResizing(decodeTable, 19, Element_xsl_result_node_sequence.getDecodeClosure());
    setResizing(decodeTable, 37, Element_xsl_sort.getDecodeClosure());
    setResizing(decodeTable, 20, Element_xsl_stylesheet.getDecodeClosure());
    setResizing(decodeTable, 11, Element_xsl_tag.getDecodeClosure());
    setResizing(decodeTable, 32, Element_xsl_template.getDecodeClosure());
    setResizing(decodeTable, 12, Element_xsl_text.getDecodeClosure());
    setResizing(decodeTable, 31, Element_xsl_value_of.getDecodeClosure());
    setResizing(decodeTable, 13, Element_xsl_when.getDecodeClosure());
    setResizing(decodeTable, 23, Element_xsl_with_param.getDecodeClosure());
    setResizing(decodeTable,  5, Element_xsl_for_each.getDecodeClosure());
    setResizing(decodeTable, 29, Element_xsl_if.getDecodeClosure());
    setResizing(decodeTable,  3, Element_xsl_include.getDecodeClosure());
    setResizing(decodeTable,  4, Element_xsl_key.getDecodeClosure());
    setResizing(decodeTable,  7, Element_xsl_processing_instruction.getDecodeClosure());
    setResizing(decodeTable,  8, Element_xsl_strip_space.getDecodeClosure());
    setResizing(decodeTable, 10, Element_xsl_attribute.getDecodeClosure());
    setResizing(decodeTable, 15, Element_xsl_copy_of.getDecodeClosure());
    setResizing(decodeTable, 17, Element_xsl_preserve_space.getDecodeClosure());
    setResizing(decodeTable,  0, Element_xsl_result_elements.getDecodeClosure());
    setResizing(decodeTable, 21, Element_xsl_variable.getDecodeClosure());
  }

  // Reads one int as the element's type code and uses it as an index into decodeTable.
  static Element decode(DecodingInputStream stream, Extension data) throws TdomContentException, TdomAttributeException, IOException {
    // For example, a read value of 20 selects the closure of Element_xsl_stylesheet. A value below
    // 0 or above 42 makes ArrayList.get throw IndexOutOfBoundsException before any element is
    // built. The cast to Element is unchecked at compile time, because the table's closures are
    // typed with a wildcard.
    return (Element) decodeTable.get(stream.readInt(0)).newInstance(stream, data);
  }

  @User
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // The raw Class cast is needed because Element.class has no generic arguments, which is why
    // unchecked and rawtypes warnings are suppressed. The subclass list must stay in step with the
    // 43 types in the two tables above. Each entry calls that subclass's own static
    // getInterfaceInfo, which builds a new ElementInfo from its name and class on each call.
    return new TypedDTD.AbstractElementInfo(null, (Class) Element.class,
                  Element_a_alpha.getInterfaceInfo(),
                  Element_a_ascii_lower.getInterfaceInfo(),
                  Element_a_ascii_upper.getInterfaceInfo(),
                  Element_a_decimalDigit.getInterfaceInfo(),
                  Element_xml_nameStartChar.getInterfaceInfo(),
                  Element_xsl_apply_imports.getInterfaceInfo(),
                  Element_xsl_apply_templates.getInterfaceInfo(),
                  Element_xsl_attribute_set.getInterfaceInfo(),
                  Element_xsl_call_template.getInterfaceInfo(),
                  Element_xsl_choose.getInterfaceInfo(),
                  Element_xsl_comment.getInterfaceInfo(),
                  Element_xsl_copy.getInterfaceInfo(),
                  Element_xsl_covers.getInterfaceInfo(),
                  Element_xsl_decimal_format.getInterfaceInfo(),
                  Element_xsl_element.getInterfaceInfo(),
                  Element_xsl_fallback.getInterfaceInfo(),
                  Element_xsl_import.getInterfaceInfo(),
                  Element_xsl_message.getInterfaceInfo(),
                  Element_xsl_namespace_alias.getInterfaceInfo(),
                  Element_xsl_number.getInterfaceInfo(),
                  Element_xsl_otherwise.getInterfaceInfo(),
                  Element_xsl_output.getInterfaceInfo(),
                  Element_xsl_param.getInterfaceInfo(),
                  Element_xsl_result_node_sequence.getInterfaceInfo(),
                  Element_xsl_sort.getInterfaceInfo(),
                  Element_xsl_stylesheet.getInterfaceInfo(),
                  Element_xsl_tag.getInterfaceInfo(),
                  Element_xsl_template.getInterfaceInfo(),
                  Element_xsl_text.getInterfaceInfo(),
                  Element_xsl_value_of.getInterfaceInfo(),
                  Element_xsl_when.getInterfaceInfo(),
                  Element_xsl_with_param.getInterfaceInfo(),
                  Element_xsl_for_each.getInterfaceInfo(),
                  Element_xsl_if.getInterfaceInfo(),
                  Element_xsl_include.getInterfaceInfo(),
                  Element_xsl_key.getInterfaceInfo(),
                  Element_xsl_processing_instruction.getInterfaceInfo(),
                  Element_xsl_strip_space.getInterfaceInfo(),
                  Element_xsl_attribute.getInterfaceInfo(),
                  Element_xsl_copy_of.getInterfaceInfo(),
                  Element_xsl_preserve_space.getInterfaceInfo(),
                  Element_xsl_result_elements.getInterfaceInfo(),
                  Element_xsl_variable.getInterfaceInfo());
  }
}
