/*
 * Base type for the element classes of this XML model, linking each concrete Element_ subclass to
 * three static registries built when the class loads: a table keyed by tag name for parsing, a
 * list indexed by integer for decoding from a DecodingInputStream, and a list of interface infos
 * for the typed DTD. An element is built from a NamespaceName, from a DOM element, or through
 * decode, which reads one int from the stream and hands the rest to the closure at that index.
 * Text content is exposed through the Visitable and Matchable contracts, and getDeepPCData walks
 * an element with a visitor to join its text.
 */
package eu.lorbevio.book2.xml;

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
 * Subclasses supply the concrete element kinds; each must appear in parseTable, in decodeTable and
 * in getInterfaceInfo, so adding a kind takes an edit in all three places.
 */
@User
@SuppressWarnings({ "javadoc", "serial" })
public abstract class Element
      extends TypedElement<Element, Extension>
      implements Visitable<Visitor>, Matchable<BaseMatcher> {

  // Text content held directly as a string, which takes part in both visitor traversal and
  // matching.
  @User
  public static class UnmixedContent
         extends TypedElement.UnmixedContent<Element, Extension>
         implements Matchable<BaseMatcher>, Visitable<Visitor> {
    public UnmixedContent(String value) { super(value); }
    /**
     * Double dispatch: calling visit with this picks the Visitor overload for the static type
     * UnmixedContent.
     */
    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }
    /**
     * The matcher never receives the UnmixedContent itself; it gets the PCData form from toPCData,
     * so matchers handle it exactly as ordinary character data.
     */
    @Override
    public void identify(BaseMatcher matcher) {
      matcher.match(toPCData());
    }
  }

  // Both constructors are package-private, so only classes in this package can create or extend
  // elements; the name form builds a fresh element, and the DOM form builds one from an existing
  // DOM node.
  Element(NamespaceName name) { super(name); }
  Element(org.w3c.dom.Element element) { super(element); }
  
  // Collects the text of this element by running an anonymous Visitor that overrides only the
  // TypedPCData case.
  @Override
  @User
  public String getDeepPCData() {
    // The builder is captured by the anonymous class below, which Java allows only for final or
    // effectively final locals.
    final StringBuilder buf = new StringBuilder();
    (new Visitor() {
      // Each TypedPCData reached appends its pcdata in visiting order; an element that reaches
      // none yields the empty string.
      @Override public void visit(TypedPCData data) {buf.append(data.pcdata);};
    }).visit(this);
    return buf.toString();
  }
  
  // Maps a tag name to the parsing constructor of its element class; a name not put below has no
  // entry, so a HashMap lookup returns null. The initializer runs before the static block that
  // fills it, because static initialization follows textual order.
  final static HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension,TdomAttributeException>> parseTable = new HashMap<>();

  static {
    // 54 distinct names are registered, one for each subclass, matching the count in decodeTable
    // and getInterfaceInfo.
    parseTable.put("OLDLABEL", Element_OLDLABEL.getParseClosure());
    parseTable.put("date", Element_date.getParseClosure());
    parseTable.put("first_year", Element_first_year.getParseClosure());
    parseTable.put("group_from", Element_group_from.getParseClosure());
    parseTable.put("REV", Element_REV.getParseClosure());
    parseTable.put("year", Element_year.getParseClosure());
    parseTable.put("voucher", Element_voucher.getParseClosure());
    parseTable.put("usd", Element_usd.getParseClosure());
    parseTable.put("num", Element_num.getParseClosure());
    parseTable.put("equity", Element_equity.getParseClosure());
    parseTable.put("filetemplate_report_template", Element_filetemplate_report_template.getParseClosure());
    parseTable.put("from", Element_from.getParseClosure());
    parseTable.put("text", Element_text.getParseClosure());
    parseTable.put("day", Element_day.getParseClosure());
    parseTable.put("group", Element_group.getParseClosure());
    parseTable.put("accountCode", Element_accountCode.getParseClosure());
    parseTable.put("filetemplate_ledger", Element_filetemplate_ledger.getParseClosure());
    parseTable.put("depreciation_max", Element_depreciation_max.getParseClosure());
    parseTable.put("first_month", Element_first_month.getParseClosure());
    parseTable.put("CORR", Element_CORR.getParseClosure());
    parseTable.put("month", Element_month.getParseClosure());
    parseTable.put("prodcom_code", Element_prodcom_code.getParseClosure());
    parseTable.put("company_name", Element_company_name.getParseClosure());
    parseTable.put("deprec_mode", Element_deprec_mode.getParseClosure());
    parseTable.put("codeAt", Element_codeAt.getParseClosure());
    parseTable.put("carry", Element_carry.getParseClosure());
    parseTable.put("depreciation_min", Element_depreciation_min.getParseClosure());
    parseTable.put("sub", Element_sub.getParseClosure());
    parseTable.put("newAsset", Element_newAsset.getParseClosure());
    parseTable.put("eur", Element_eur.getParseClosure());
    parseTable.put("configuration", Element_configuration.getParseClosure());
    parseTable.put("filetemplate_autoDepreciation", Element_filetemplate_autoDepreciation.getParseClosure());
    parseTable.put("group_upTo", Element_group_upTo.getParseClosure());
    parseTable.put("title", Element_title.getParseClosure());
    parseTable.put("founding", Element_founding.getParseClosure());
    parseTable.put("class", Element_class.getParseClosure());
    parseTable.put("depreciation", Element_depreciation.getParseClosure());
    parseTable.put("birilis", Element_birilis.getParseClosure());
    parseTable.put("filetemplate_report", Element_filetemplate_report.getParseClosure());
    parseTable.put("ledger", Element_ledger.getParseClosure());
    parseTable.put("rest", Element_rest.getParseClosure());
    parseTable.put("move", Element_move.getParseClosure());
    parseTable.put("frameName", Element_frameName.getParseClosure());
    parseTable.put("filename_accountplan", Element_filename_accountplan.getParseClosure());
    parseTable.put("accountGroup", Element_accountGroup.getParseClosure());
    parseTable.put("accountPlan", Element_accountPlan.getParseClosure());
    parseTable.put("refAsset", Element_refAsset.getParseClosure());
    parseTable.put("filetemplate_opening", Element_filetemplate_opening.getParseClosure());
    parseTable.put("deprec_key", Element_deprec_key.getParseClosure());
    parseTable.put("framework", Element_framework.getParseClosure());
    parseTable.put("businessYear", Element_businessYear.getParseClosure());
    parseTable.put("comment", Element_comment.getParseClosure());
    parseTable.put("to", Element_to.getParseClosure());
    parseTable.put("account", Element_account.getParseClosure());
  }
  
  // Maps an integer read from a DecodingInputStream to the decoding constructor of one element
  // class, so the index each class gets here must match the index written for that class.
  final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeTable = new ArrayList<>();
  
  static {
    // Indices are assigned out of order, for example 9 first and then 40, so a position past the
    // current end of the list is set before the earlier positions are filled. The 54 calls use
    // each index from 0 to 53 exactly once, leaving no gaps; a new class needs an index not yet
    // used.
    setResizing(decodeTable,  9, Element_OLDLABEL.getDecodeClosure());
    setResizing(decodeTable, 40, Element_date.getDecodeClosure());
    setResizing(decodeTable, 44, Element_first_year.getDecodeClosure());
    setResizing(decodeTable, 12, Element_group_from.getDecodeClosure());
    setResizing(decodeTable,  7, Element_REV.getDecodeClosure());
    setResizing(decodeTable, 19, Element_year.getDecodeClosure());
    setResizing(decodeTable, 39, Element_voucher.getDecodeClosure());
    setResizing(decodeTable, 25, Element_usd.getDecodeClosure());
    setResizing(decodeTable, 42, Element_num.getDecodeClosure());
    setResizing(decodeTable,  5, Element_equity.getDecodeClosure());
    setResizing(decodeTable, 16, Element_filetemplate_report_template.getDecodeClosure());
    setResizing(decodeTable, 29, Element_from.getDecodeClosure());
    setResizing(decodeTable,  1, Element_text.getDecodeClosure());
    setResizing(decodeTable, 24, Element_day.getDecodeClosure());
    setResizing(decodeTable, 46, Element_group.getDecodeClosure());
    setResizing(decodeTable, 35, Element_accountCode.getDecodeClosure());
    setResizing(decodeTable, 36, Element_filetemplate_ledger.getDecodeClosure());
    setResizing(decodeTable,  0, Element_depreciation_max.getDecodeClosure());
    setResizing(decodeTable, 26, Element_first_month.getDecodeClosure());
    setResizing(decodeTable, 27, Element_CORR.getDecodeClosure());
    setResizing(decodeTable, 11, Element_month.getDecodeClosure());
    setResizing(decodeTable, 13, Element_prodcom_code.getDecodeClosure());
    setResizing(decodeTable, 28, Element_company_name.getDecodeClosure());
    setResizing(decodeTable,  4, Element_deprec_mode.getDecodeClosure());
    setResizing(decodeTable, 10, Element_codeAt.getDecodeClosure());
    setResizing(decodeTable, 47, Element_carry.getDecodeClosure());
    setResizing(decodeTable, 45, Element_depreciation_min.getDecodeClosure());
    setResizing(decodeTable,  6, Element_sub.getDecodeClosure());
    setResizing(decodeTable, 20, Element_newAsset.getDecodeClosure());
    setResizing(decodeTable, 52, Element_eur.getDecodeClosure());
    setResizing(decodeTable, 34, Element_configuration.getDecodeClosure());
    setResizing(decodeTable,  8, Element_filetemplate_autoDepreciation.getDecodeClosure());
    setResizing(decodeTable, 50, Element_group_upTo.getDecodeClosure());
    setResizing(decodeTable, 51, Element_title.getDecodeClosure());
    setResizing(decodeTable, 41, Element_founding.getDecodeClosure());
    setResizing(decodeTable, 32, Element_class.getDecodeClosure());
    setResizing(decodeTable,  3, Element_depreciation.getDecodeClosure());
    setResizing(decodeTable,  2, Element_birilis.getDecodeClosure());
    setResizing(decodeTable, 15, Element_filetemplate_report.getDecodeClosure());
    setResizing(decodeTable, 22, Element_ledger.getDecodeClosure());
    setResizing(decodeTable, 53, Element_rest.getDecodeClosure());
    setResizing(decodeTable, 18, Element_move.getDecodeClosure());
    setResizing(decodeTable, 31, Element_frameName.getDecodeClosure());
    setResizing(decodeTable, 33, Element_filename_accountplan.getDecodeClosure());
    setResizing(decodeTable, 21, Element_accountGroup.getDecodeClosure());
    setResizing(decodeTable, 23, Element_accountPlan.getDecodeClosure());
    setResizing(decodeTable, 48, Element_refAsset.getDecodeClosure());
    setResizing(decodeTable, 30, Element_filetemplate_opening.getDecodeClosure());
    setResizing(decodeTable, 37, Element_deprec_key.getDecodeClosure());
    setResizing(decodeTable, 38, Element_framework.getDecodeClosure());
    setResizing(decodeTable, 14, Element_businessYear.getDecodeClosure());
    setResizing(decodeTable, 43, Element_comment.getDecodeClosure());
    setResizing(decodeTable, 49, Element_to.getDecodeClosure());
    setResizing(decodeTable, 17, Element_account.getDecodeClosure());
  }

  // Reads the leading int of an encoded element and dispatches to the closure stored at that
  // position, passing on the same stream and Extension so the closure reads the rest.
  static Element decode(DecodingInputStream stream, Extension data) throws TdomContentException, TdomAttributeException,IOException {
    // An index below 0 or above 53 makes ArrayList.get throw IndexOutOfBoundsException. The cast
    // is needed because the table's wildcard type does not promise an Element, and it throws
    // ClassCastException if a closure yields another type.
    return (Element) decodeTable.get(stream.readInt(0)).newInstance(stream, data);
  }

  // Describes the abstract Element type for the typed DTD together with the infos of all its
  // subclasses.
  @User
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // The raw cast of Element.class fits the generic parameter of AbstractElementInfo, which is
    // why the unchecked and rawtypes warnings are suppressed. The subclass infos follow the same
    // order as both tables, and the list must list every class registered there.
    return new TypedDTD.AbstractElementInfo(null, (Class) Element.class,
                  Element_OLDLABEL.getInterfaceInfo(),
                  Element_date.getInterfaceInfo(),
                  Element_first_year.getInterfaceInfo(),
                  Element_group_from.getInterfaceInfo(),
                  Element_REV.getInterfaceInfo(),
                  Element_year.getInterfaceInfo(),
                  Element_voucher.getInterfaceInfo(),
                  Element_usd.getInterfaceInfo(),
                  Element_num.getInterfaceInfo(),
                  Element_equity.getInterfaceInfo(),
                  Element_filetemplate_report_template.getInterfaceInfo(),
                  Element_from.getInterfaceInfo(),
                  Element_text.getInterfaceInfo(),
                  Element_day.getInterfaceInfo(),
                  Element_group.getInterfaceInfo(),
                  Element_accountCode.getInterfaceInfo(),
                  Element_filetemplate_ledger.getInterfaceInfo(),
                  Element_depreciation_max.getInterfaceInfo(),
                  Element_first_month.getInterfaceInfo(),
                  Element_CORR.getInterfaceInfo(),
                  Element_month.getInterfaceInfo(),
                  Element_prodcom_code.getInterfaceInfo(),
                  Element_company_name.getInterfaceInfo(),
                  Element_deprec_mode.getInterfaceInfo(),
                  Element_codeAt.getInterfaceInfo(),
                  Element_carry.getInterfaceInfo(),
                  Element_depreciation_min.getInterfaceInfo(),
                  Element_sub.getInterfaceInfo(),
                  Element_newAsset.getInterfaceInfo(),
                  Element_eur.getInterfaceInfo(),
                  Element_configuration.getInterfaceInfo(),
                  Element_filetemplate_autoDepreciation.getInterfaceInfo(),
                  Element_group_upTo.getInterfaceInfo(),
                  Element_title.getInterfaceInfo(),
                  Element_founding.getInterfaceInfo(),
                  Element_class.getInterfaceInfo(),
                  Element_depreciation.getInterfaceInfo(),
                  Element_birilis.getInterfaceInfo(),
                  Element_filetemplate_report.getInterfaceInfo(),
                  Element_ledger.getInterfaceInfo(),
                  Element_rest.getInterfaceInfo(),
                  Element_move.getInterfaceInfo(),
                  Element_frameName.getInterfaceInfo(),
                  Element_filename_accountplan.getInterfaceInfo(),
                  Element_accountGroup.getInterfaceInfo(),
                  Element_accountPlan.getInterfaceInfo(),
                  Element_refAsset.getInterfaceInfo(),
                  Element_filetemplate_opening.getInterfaceInfo(),
                  Element_deprec_key.getInterfaceInfo(),
                  Element_framework.getInterfaceInfo(),
                  Element_businessYear.getInterfaceInfo(),
                  Element_comment.getInterfaceInfo(),
                  Element_to.getInterfaceInfo(),
                  Element_account.getInterfaceInfo());
  }
}
