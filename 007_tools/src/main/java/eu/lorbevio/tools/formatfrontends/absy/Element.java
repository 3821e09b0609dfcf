/*
 * Gives the typed element classes of format definitions one abstract base and two class-wide
 * lookup tables, filled once when the class is loaded. One table maps a tag name to the closure
 * that parses such an element, the other maps a stream code to the closure that decodes it. The
 * static decode method reads one code from a DecodingInputStream and lets the decoder stored under
 * that code build the element, so the order of entries in the static block fixes how stored
 * streams are read. Visitors reach an element through host and matchers through identify.
 * getDeepPCData and getInterfaceInfo work over the same set of element classes.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Common base of the typed elements of format definitions (tdom rules, patterns and their parts); visitors and matchers treat all of them through this type.
 */
@User
public abstract class Element extends TypedElement<Element, Extension>
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Wraps a piece of character content given as a string and implements both Matchable and
   * Visitable, so visitors and matchers can handle it alongside the elements.
   */
  @User
  public static class UnmixedContent
    extends TypedElement.UnmixedContent<Element, Extension>
    implements Matchable<BaseMatcher>, Visitable<Visitor>
  {

    /**
     * The string is passed to the base class unchanged; this class adds no state of its own.
     */
    public UnmixedContent(String content)
    {
      super(content);
    }

    /**
     * Calling visitor.visit(this) with the static type UnmixedContent lets overload resolution
     * pick the visit method for this class, which is the double dispatch that Visitable relies on.
     */
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    /**
     * The matcher is given not this object but its toPCData() form, so a matcher sees unmixed
     * content through the match method for that converted value.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.match(this.toPCData());
    }

  }

  /**
   * Parse closure of each element class, by tag name.
   */
  static final HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, TDOMException>> parseTable = new HashMap<>();
  /**
   * Position i holds the decoder for stream code i, the TAG_INDEX of its class.
   */
  static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeTable = new ArrayList<>();

  /**
   * Runs once when the class is initialized, before any parse or decode can look up a tag or a
   * code. HashMap.put replaces an existing value, so a tag listed twice would keep only its later
   * closure.
   */
  static
  {
    // Each key is the tag name a parser looks up, and the closure under it comes from the Element_
    // subclass whose name carries the same tag after the prefix.
    parseTable.put("tdomRules", Element_tdomRules.getParseClosure());
    parseTable.put("tdomRule", Element_tdomRule.getParseClosure());
    parseTable.put("t_object", Element_t_object.getParseClosure());
    parseTable.put("top", Element_top.getParseClosure());
    parseTable.put("supr", Element_supr.getParseClosure());
    parseTable.put("clss", Element_clss.getParseClosure());
    parseTable.put("clssUPCASE", Element_clssUPCASE.getParseClosure());
    parseTable.put("from", Element_from.getParseClosure());
    parseTable.put("too", Element_too.getParseClosure());
    parseTable.put("instanceTest", Element_instanceTest.getParseClosure());
    parseTable.put("numberedref", Element_numberedref.getParseClosure());
    parseTable.put("t_seq", Element_t_seq.getParseClosure());
    parseTable.put("t_choice", Element_t_choice.getParseClosure());
    parseTable.put("t_alt", Element_t_alt.getParseClosure());
    parseTable.put("t_LSeq", Element_t_LSeq.getParseClosure());
    parseTable.put("t_LChoice", Element_t_LChoice.getParseClosure());
    parseTable.put("t_LAlt", Element_t_LAlt.getParseClosure());
    parseTable.put("t_pcdata", Element_t_pcdata.getParseClosure());
    parseTable.put("pattern", Element_pattern.getParseClosure());
    parseTable.put("alternative", Element_alternative.getParseClosure());
    parseTable.put("catchcase", Element_catchcase.getParseClosure());
    parseTable.put("beneath", Element_beneath.getParseClosure());
    parseTable.put("beside", Element_beside.getParseClosure());
    parseTable.put("line", Element_line.getParseClosure());
    parseTable.put("block", Element_block.getParseClosure());
    parseTable.put("extensible", Element_extensible.getParseClosure());
    parseTable.put("append", Element_append.getParseClosure());
    parseTable.put("indent", Element_indent.getParseClosure());
    parseTable.put("indent_op", Element_indent_op.getParseClosure());
    parseTable.put("child", Element_child.getParseClosure());
    parseTable.put("code", Element_code.getParseClosure());
    parseTable.put("listdescr", Element_listdescr.getParseClosure());
    parseTable.put("emptylistrepr", Element_emptylistrepr.getParseClosure());
    parseTable.put("tabular", Element_tabular.getParseClosure());
    parseTable.put("patternsequence", Element_patternsequence.getParseClosure());
    parseTable.put("swtch", Element_swtch.getParseClosure());
    parseTable.put("text", Element_text.getParseClosure());
    parseTable.put("mode", Element_mode.getParseClosure());
    parseTable.put("cases", Element_cases.getParseClosure());
    parseTable.put("cas", Element_cas.getParseClosure());
    parseTable.put("ref", Element_ref.getParseClosure());
    parseTable.put("beneathOp", Element_beneathOp.getParseClosure());
    parseTable.put("besideOp", Element_besideOp.getParseClosure());
    parseTable.put("lineOp", Element_lineOp.getParseClosure());
    parseTable.put("blockOp", Element_blockOp.getParseClosure());
    parseTable.put("appendOp", Element_appendOp.getParseClosure());
    parseTable.put("literal", Element_literal.getParseClosure());
    parseTable.put("number", Element_number.getParseClosure());
    parseTable.put("whitespace", Element_whitespace.getParseClosure());
    parseTable.put("nullException", Element_nullException.getParseClosure());
    parseTable.put("prior", Element_prior.getParseClosure());
    parseTable.put("thiz", Element_thiz.getParseClosure());
    parseTable.put("escapeToJava", Element_escapeToJava.getParseClosure());
    parseTable.put("atom", Element_atom.getParseClosure());
    parseTable.put("fold", Element_fold.getParseClosure());
    parseTable.put("generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE", Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.getParseClosure());
    parseTable.put("listOp", Element_listOp.getParseClosure());

    // The index given to setResizing is the stream code of the class, so the order here is a fixed
    // numbering: 0 is tdomRules, 5 is clss, 52 is escapeToJava. Moving or inserting an entry
    // changes which class a code already written to a stream decodes to.
    setResizing(decodeTable, 0, Element_tdomRules.getDecodeClosure());
    setResizing(decodeTable, 1, Element_tdomRule.getDecodeClosure());
    setResizing(decodeTable, 2, Element_t_object.getDecodeClosure());
    setResizing(decodeTable, 3, Element_top.getDecodeClosure());
    setResizing(decodeTable, 4, Element_supr.getDecodeClosure());
    setResizing(decodeTable, 5, Element_clss.getDecodeClosure());
    setResizing(decodeTable, 6, Element_clssUPCASE.getDecodeClosure());
    setResizing(decodeTable, 7, Element_from.getDecodeClosure());
    setResizing(decodeTable, 8, Element_too.getDecodeClosure());
    setResizing(decodeTable, 9, Element_instanceTest.getDecodeClosure());
    setResizing(decodeTable, 10, Element_numberedref.getDecodeClosure());
    setResizing(decodeTable, 11, Element_t_seq.getDecodeClosure());
    setResizing(decodeTable, 12, Element_t_choice.getDecodeClosure());
    setResizing(decodeTable, 13, Element_t_alt.getDecodeClosure());
    setResizing(decodeTable, 14, Element_t_LSeq.getDecodeClosure());
    setResizing(decodeTable, 15, Element_t_LChoice.getDecodeClosure());
    setResizing(decodeTable, 16, Element_t_LAlt.getDecodeClosure());
    setResizing(decodeTable, 17, Element_t_pcdata.getDecodeClosure());
    setResizing(decodeTable, 18, Element_pattern.getDecodeClosure());
    setResizing(decodeTable, 19, Element_alternative.getDecodeClosure());
    setResizing(decodeTable, 20, Element_catchcase.getDecodeClosure());
    setResizing(decodeTable, 21, Element_beneath.getDecodeClosure());
    setResizing(decodeTable, 22, Element_beside.getDecodeClosure());
    setResizing(decodeTable, 23, Element_line.getDecodeClosure());
    setResizing(decodeTable, 24, Element_block.getDecodeClosure());
    setResizing(decodeTable, 25, Element_extensible.getDecodeClosure());
    setResizing(decodeTable, 26, Element_append.getDecodeClosure());
    setResizing(decodeTable, 27, Element_indent.getDecodeClosure());
    setResizing(decodeTable, 28, Element_indent_op.getDecodeClosure());
    setResizing(decodeTable, 29, Element_child.getDecodeClosure());
    setResizing(decodeTable, 30, Element_code.getDecodeClosure());
    setResizing(decodeTable, 31, Element_listdescr.getDecodeClosure());
    setResizing(decodeTable, 32, Element_emptylistrepr.getDecodeClosure());
    setResizing(decodeTable, 33, Element_tabular.getDecodeClosure());
    setResizing(decodeTable, 34, Element_patternsequence.getDecodeClosure());
    setResizing(decodeTable, 35, Element_swtch.getDecodeClosure());
    setResizing(decodeTable, 36, Element_text.getDecodeClosure());
    setResizing(decodeTable, 37, Element_mode.getDecodeClosure());
    setResizing(decodeTable, 38, Element_cases.getDecodeClosure());
    setResizing(decodeTable, 39, Element_cas.getDecodeClosure());
    setResizing(decodeTable, 40, Element_ref.getDecodeClosure());
    setResizing(decodeTable, 41, Element_beneathOp.getDecodeClosure());
    setResizing(decodeTable, 42, Element_besideOp.getDecodeClosure());
    setResizing(decodeTable, 43, Element_lineOp.getDecodeClosure());
    setResizing(decodeTable, 44, Element_blockOp.getDecodeClosure());
    setResizing(decodeTable, 45, Element_appendOp.getDecodeClosure());
    setResizing(decodeTable, 46, Element_literal.getDecodeClosure());
    setResizing(decodeTable, 47, Element_number.getDecodeClosure());
    setResizing(decodeTable, 48, Element_whitespace.getDecodeClosure());
    setResizing(decodeTable, 49, Element_nullException.getDecodeClosure());
    setResizing(decodeTable, 50, Element_prior.getDecodeClosure());
    setResizing(decodeTable, 51, Element_thiz.getDecodeClosure());
    setResizing(decodeTable, 52, Element_escapeToJava.getDecodeClosure());
  }

  /**
   * Builds a new element from its namespace-qualified name; being package-private, it can be
   * called only from classes of this package, such as the Element_ subclasses.
   */
  Element(NamespaceName name)
  {
    super(name);
  }

  /**
   * Builds an element from a DOM element; both constructors hand their argument straight to
   * TypedElement.
   */
  Element(org.w3c.dom.Element element)
  {
    super(element);
  }

  /**
   * The parsers override this hook to set the attributes of the element they build; the elements
   * of this package have no attributes of a type that could be malformed, so it throws nothing.
   */
  @Override
  protected void initAttrs()
  {
  }

  /**
   * Collects text by running an anonymous Visitor over this element in which only the
   * character-data visit is overridden. Each TypedPCData it reaches appends its pcdata to buf, so
   * the result is those texts joined in visiting order, and the empty string when none is reached.
   * The buffer is final because the anonymous class captures it.
   */
  @User
  @Override
  public String getDeepPCData()
  {
    final StringBuilder buf = new StringBuilder();
    (new Visitor()
    {
      @Override
      public void visit(TypedPCData data)
      {
        buf.append(data.pcdata);
      }
    }
    ).visit(this);
    return buf.toString();
  }

  /**
   * Reads one int as the stream code and uses it as the index into decodeTable; the closure found
   * there builds the element from the stream with ext.
   */
  static Element decode(
          DecodingInputStream stream,
          Extension ext) throws IOException, TdomContentException
  {
    // For example, reading 11 selects Element_t_seq's decoder. A code at or beyond the list's size
    // makes ArrayList.get throw IndexOutOfBoundsException. The table's entries are typed with a
    // wildcard, hence the cast, which fails with ClassCastException if a decoder yields something
    // that is not an Element.
    return (Element) decodeTable.get(stream.readInt(0)).newInstance(stream, ext);
  }

  /**
   * Describes the abstract type for the typed DTD as Element.class followed by the interface info
   * of each concrete element class, in the same order as the parse table entries. An element class
   * added to the parse table is left out of this description unless it is listed here as well.
   */
  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    return new TypedDTD.AbstractElementInfo(
      null,
      Element.class,
      Element_tdomRules.getInterfaceInfo(),
      Element_tdomRule.getInterfaceInfo(),
      Element_t_object.getInterfaceInfo(),
      Element_top.getInterfaceInfo(),
      Element_supr.getInterfaceInfo(),
      Element_clss.getInterfaceInfo(),
      Element_clssUPCASE.getInterfaceInfo(),
      Element_from.getInterfaceInfo(),
      Element_too.getInterfaceInfo(),
      Element_instanceTest.getInterfaceInfo(),
      Element_numberedref.getInterfaceInfo(),
      Element_t_seq.getInterfaceInfo(),
      Element_t_choice.getInterfaceInfo(),
      Element_t_alt.getInterfaceInfo(),
      Element_t_LSeq.getInterfaceInfo(),
      Element_t_LChoice.getInterfaceInfo(),
      Element_t_LAlt.getInterfaceInfo(),
      Element_t_pcdata.getInterfaceInfo(),
      Element_pattern.getInterfaceInfo(),
      Element_alternative.getInterfaceInfo(),
      Element_catchcase.getInterfaceInfo(),
      Element_beneath.getInterfaceInfo(),
      Element_beside.getInterfaceInfo(),
      Element_line.getInterfaceInfo(),
      Element_block.getInterfaceInfo(),
      Element_extensible.getInterfaceInfo(),
      Element_append.getInterfaceInfo(),
      Element_indent.getInterfaceInfo(),
      Element_indent_op.getInterfaceInfo(),
      Element_child.getInterfaceInfo(),
      Element_code.getInterfaceInfo(),
      Element_listdescr.getInterfaceInfo(),
      Element_emptylistrepr.getInterfaceInfo(),
      Element_tabular.getInterfaceInfo(),
      Element_patternsequence.getInterfaceInfo(),
      Element_swtch.getInterfaceInfo(),
      Element_text.getInterfaceInfo(),
      Element_mode.getInterfaceInfo(),
      Element_cases.getInterfaceInfo(),
      Element_cas.getInterfaceInfo(),
      Element_ref.getInterfaceInfo(),
      Element_beneathOp.getInterfaceInfo(),
      Element_besideOp.getInterfaceInfo(),
      Element_lineOp.getInterfaceInfo(),
      Element_blockOp.getInterfaceInfo(),
      Element_appendOp.getInterfaceInfo(),
      Element_literal.getInterfaceInfo(),
      Element_number.getInterfaceInfo(),
      Element_whitespace.getInterfaceInfo(),
      Element_nullException.getInterfaceInfo(),
      Element_prior.getInterfaceInfo(),
      Element_thiz.getInterfaceInfo(),
      Element_escapeToJava.getInterfaceInfo(),
      Element_atom.getInterfaceInfo(),
      Element_fold.getInterfaceInfo(),
      Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE.getInterfaceInfo(),
      Element_listOp.getInterfaceInfo());
  }

}
