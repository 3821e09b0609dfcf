/*
 * Gives the XHTML 1.0 element classes one common supertype and holds the lookups that create them
 * from input. Parsing looks up a local name in parseTable to get the closure that builds that
 * element; decoding reads an int type code from a DecodingInputStream and uses it as an index into
 * decodeTable, whose closure reads the rest of the element. getInterfaceInfo gathers the info of
 * the 77 concrete classes under Element for the typed DTD. Both tables are filled by static
 * initialisers when Element is loaded.
 */
package eu.lorbevio.tools.doctypes.xhtml;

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
 * Common base of the element classes of XHTML 1.0, so that visitors and matchers treat all of
 * them through one type.
 */
@User
@SuppressWarnings({ "javadoc", "serial" })
public abstract class Element
      extends TypedElement<Element, Extension>
      implements Visitable<Visitor>, Matchable<BaseMatcher> {

  // Text content of an element whose content model is #PCDATA alone (title, style, script). It is
  // visited directly as itself, but matched as the PCData it converts to.
  @User
  public static class UnmixedContent
         extends TypedElement.UnmixedContent<Element, Extension>
         implements Matchable<BaseMatcher>, Visitable<Visitor> {
    /**
     * The text goes unchanged to TypedElement.UnmixedContent, whose toPCData later gives the
     * PCData form that identify hands to matchers.
     */
    public UnmixedContent(String value) { super(value); }
    @Override
    public void host(Visitor visitor) {
      // Double dispatch: host passes this object to the most specific visit overload of Visitor
      // that accepts it, so a visitor can override that overload to treat text-only content apart
      // from ordinary character data.
      visitor.visit(this);
    }
    @Override
    public void identify(BaseMatcher matcher) {
      // The content is turned into PCData before matching, so no matcher needs a case of its own
      // for this class; it behaves as a PCData node with the same text.
      matcher.match(toPCData());
    }
  }

  // Both constructors are package-private, so only classes in this package can extend Element; one
  // starts from a namespace-qualified name, the other from an existing DOM element.
  Element(NamespaceName name) { super(name); }
  Element(org.w3c.dom.Element element) { super(element); }

  // Collects the text through a throwaway visitor instead of a loop over children, so the walk
  // follows the order and depth that Visitor's own visit methods give; only TypedPCData nodes add
  // to the result.
  @Override
  @User
  public String getDeepPCData() {
    // Final so that the anonymous visitor below can capture it; when no text node is visited the
    // result is the empty string.
    final StringBuilder buf = new StringBuilder();
    (new Visitor() {
      @Override public void visit(TypedPCData data) {buf.append(data.pcdata);};
    }).visit(this);
    // Text nodes "Hello, " and "world", visited in that order, give "Hello, world".
    return buf.toString();
  }

  // Maps an XML element's local name to the closure that builds the matching typed element while
  // parsing. The map is filled once in the static block below and only read afterwards.
  final static HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, TdomAttributeException>> parseTable = new HashMap<>();

  static {
    // Keys are the lower-case local names of XHTML 1.0; HashMap.get returns null for any name not
    // put here, and a second put under the same name would replace the first closure.
    parseTable.put("html", Element_html.getParseClosure());
    parseTable.put("head", Element_head.getParseClosure());
    parseTable.put("title", Element_title.getParseClosure());
    parseTable.put("base", Element_base.getParseClosure());
    parseTable.put("meta", Element_meta.getParseClosure());
    parseTable.put("link", Element_link.getParseClosure());
    parseTable.put("style", Element_style.getParseClosure());
    parseTable.put("script", Element_script.getParseClosure());
    parseTable.put("noscript", Element_noscript.getParseClosure());
    // Each closure is fetched once from its class's static getParseClosure while Element is
    // initialised, and every lookup of that name returns that one stored closure.
    parseTable.put("body", Element_body.getParseClosure());
    parseTable.put("div", Element_div.getParseClosure());
    parseTable.put("p", Element_p.getParseClosure());
    parseTable.put("h1", Element_h1.getParseClosure());
    parseTable.put("h2", Element_h2.getParseClosure());
    parseTable.put("h3", Element_h3.getParseClosure());
    parseTable.put("h4", Element_h4.getParseClosure());
    parseTable.put("h5", Element_h5.getParseClosure());
    parseTable.put("h6", Element_h6.getParseClosure());
    parseTable.put("ul", Element_ul.getParseClosure());
    parseTable.put("ol", Element_ol.getParseClosure());
    parseTable.put("li", Element_li.getParseClosure());
    parseTable.put("dl", Element_dl.getParseClosure());
    parseTable.put("dt", Element_dt.getParseClosure());
    parseTable.put("dd", Element_dd.getParseClosure());
    parseTable.put("address", Element_address.getParseClosure());
    parseTable.put("hr", Element_hr.getParseClosure());
    parseTable.put("pre", Element_pre.getParseClosure());
    parseTable.put("blockquote", Element_blockquote.getParseClosure());
    parseTable.put("ins", Element_ins.getParseClosure());
    parseTable.put("del", Element_del.getParseClosure());
    // The entries keep one fixed order, from the document and head elements through block, inline,
    // object, form and table elements; decodeTable and getInterfaceInfo list the classes in the
    // same order, so a new element class needs an entry in all three places.
    parseTable.put("a", Element_a.getParseClosure());
    parseTable.put("span", Element_span.getParseClosure());
    parseTable.put("bdo", Element_bdo.getParseClosure());
    parseTable.put("br", Element_br.getParseClosure());
    parseTable.put("em", Element_em.getParseClosure());
    parseTable.put("strong", Element_strong.getParseClosure());
    parseTable.put("dfn", Element_dfn.getParseClosure());
    parseTable.put("code", Element_code.getParseClosure());
    parseTable.put("samp", Element_samp.getParseClosure());
    parseTable.put("kbd", Element_kbd.getParseClosure());
    parseTable.put("var", Element_var.getParseClosure());
    parseTable.put("cite", Element_cite.getParseClosure());
    parseTable.put("abbr", Element_abbr.getParseClosure());
    parseTable.put("acronym", Element_acronym.getParseClosure());
    parseTable.put("q", Element_q.getParseClosure());
    parseTable.put("sub", Element_sub.getParseClosure());
    parseTable.put("sup", Element_sup.getParseClosure());
    parseTable.put("tt", Element_tt.getParseClosure());
    parseTable.put("i", Element_i.getParseClosure());
    parseTable.put("b", Element_b.getParseClosure());
    parseTable.put("big", Element_big.getParseClosure());
    parseTable.put("small", Element_small.getParseClosure());
    parseTable.put("object", Element_object.getParseClosure());
    parseTable.put("param", Element_param.getParseClosure());
    parseTable.put("img", Element_img.getParseClosure());
    parseTable.put("map", Element_map.getParseClosure());
    parseTable.put("area", Element_area.getParseClosure());
    parseTable.put("form", Element_form.getParseClosure());
    parseTable.put("label", Element_label.getParseClosure());
    parseTable.put("input", Element_input.getParseClosure());
    parseTable.put("select", Element_select.getParseClosure());
    parseTable.put("optgroup", Element_optgroup.getParseClosure());
    parseTable.put("option", Element_option.getParseClosure());
    parseTable.put("textarea", Element_textarea.getParseClosure());
    parseTable.put("fieldset", Element_fieldset.getParseClosure());
    parseTable.put("legend", Element_legend.getParseClosure());
    parseTable.put("button", Element_button.getParseClosure());
    parseTable.put("table", Element_table.getParseClosure());
    parseTable.put("caption", Element_caption.getParseClosure());
    parseTable.put("thead", Element_thead.getParseClosure());
    parseTable.put("tfoot", Element_tfoot.getParseClosure());
    parseTable.put("tbody", Element_tbody.getParseClosure());
    parseTable.put("colgroup", Element_colgroup.getParseClosure());
    parseTable.put("col", Element_col.getParseClosure());
    parseTable.put("tr", Element_tr.getParseClosure());
    parseTable.put("th", Element_th.getParseClosure());
    // td is the 77th and last entry; all 77 names are distinct, so the map ends with 77 entries
    // and no put replaces an earlier one.
    parseTable.put("td", Element_td.getParseClosure());
  }

  // Indexed by the numeric type code read from an encoded stream, which is each class's
  // TAG_INDEX, so the codes 0 to 76 agree with the tag indices.
  final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeTable = new ArrayList<>();

  static {
    // The indices are written out as numbers rather than read from TAG_INDEX, so a class whose
    // TAG_INDEX changes needs its number here changed to match, or decode would build the wrong
    // element for that code.
    setResizing(decodeTable,  0, Element_html.getDecodeClosure());
    setResizing(decodeTable,  1, Element_head.getDecodeClosure());
    setResizing(decodeTable,  2, Element_title.getDecodeClosure());
    setResizing(decodeTable,  3, Element_base.getDecodeClosure());
    setResizing(decodeTable,  4, Element_meta.getDecodeClosure());
    setResizing(decodeTable,  5, Element_link.getDecodeClosure());
    setResizing(decodeTable,  6, Element_style.getDecodeClosure());
    setResizing(decodeTable,  7, Element_script.getDecodeClosure());
    setResizing(decodeTable,  8, Element_noscript.getDecodeClosure());
    setResizing(decodeTable,  9, Element_body.getDecodeClosure());
    // A stream whose type code is 10 is decoded by Element_div's closure, and one whose code is 11
    // by Element_p's.
    setResizing(decodeTable, 10, Element_div.getDecodeClosure());
    setResizing(decodeTable, 11, Element_p.getDecodeClosure());
    setResizing(decodeTable, 12, Element_h1.getDecodeClosure());
    setResizing(decodeTable, 13, Element_h2.getDecodeClosure());
    setResizing(decodeTable, 14, Element_h3.getDecodeClosure());
    setResizing(decodeTable, 15, Element_h4.getDecodeClosure());
    setResizing(decodeTable, 16, Element_h5.getDecodeClosure());
    setResizing(decodeTable, 17, Element_h6.getDecodeClosure());
    setResizing(decodeTable, 18, Element_ul.getDecodeClosure());
    setResizing(decodeTable, 19, Element_ol.getDecodeClosure());
    setResizing(decodeTable, 20, Element_li.getDecodeClosure());
    setResizing(decodeTable, 21, Element_dl.getDecodeClosure());
    setResizing(decodeTable, 22, Element_dt.getDecodeClosure());
    setResizing(decodeTable, 23, Element_dd.getDecodeClosure());
    setResizing(decodeTable, 24, Element_address.getDecodeClosure());
    setResizing(decodeTable, 25, Element_hr.getDecodeClosure());
    setResizing(decodeTable, 26, Element_pre.getDecodeClosure());
    setResizing(decodeTable, 27, Element_blockquote.getDecodeClosure());
    setResizing(decodeTable, 28, Element_ins.getDecodeClosure());
    setResizing(decodeTable, 29, Element_del.getDecodeClosure());
    // Index 30 starts the inline elements at a, in the same order as parseTable, so index i here
    // and the put numbered i + 1 in parseTable name the same class; a is the 31st put there.
    setResizing(decodeTable, 30, Element_a.getDecodeClosure());
    setResizing(decodeTable, 31, Element_span.getDecodeClosure());
    setResizing(decodeTable, 32, Element_bdo.getDecodeClosure());
    setResizing(decodeTable, 33, Element_br.getDecodeClosure());
    setResizing(decodeTable, 34, Element_em.getDecodeClosure());
    setResizing(decodeTable, 35, Element_strong.getDecodeClosure());
    setResizing(decodeTable, 36, Element_dfn.getDecodeClosure());
    setResizing(decodeTable, 37, Element_code.getDecodeClosure());
    setResizing(decodeTable, 38, Element_samp.getDecodeClosure());
    setResizing(decodeTable, 39, Element_kbd.getDecodeClosure());
    setResizing(decodeTable, 40, Element_var.getDecodeClosure());
    setResizing(decodeTable, 41, Element_cite.getDecodeClosure());
    setResizing(decodeTable, 42, Element_abbr.getDecodeClosure());
    setResizing(decodeTable, 43, Element_acronym.getDecodeClosure());
    setResizing(decodeTable, 44, Element_q.getDecodeClosure());
    setResizing(decodeTable, 45, Element_sub.getDecodeClosure());
    setResizing(decodeTable, 46, Element_sup.getDecodeClosure());
    setResizing(decodeTable, 47, Element_tt.getDecodeClosure());
    setResizing(decodeTable, 48, Element_i.getDecodeClosure());
    setResizing(decodeTable, 49, Element_b.getDecodeClosure());
    setResizing(decodeTable, 50, Element_big.getDecodeClosure());
    setResizing(decodeTable, 51, Element_small.getDecodeClosure());
    setResizing(decodeTable, 52, Element_object.getDecodeClosure());
    setResizing(decodeTable, 53, Element_param.getDecodeClosure());
    setResizing(decodeTable, 54, Element_img.getDecodeClosure());
    setResizing(decodeTable, 55, Element_map.getDecodeClosure());
    setResizing(decodeTable, 56, Element_area.getDecodeClosure());
    setResizing(decodeTable, 57, Element_form.getDecodeClosure());
    setResizing(decodeTable, 58, Element_label.getDecodeClosure());
    setResizing(decodeTable, 59, Element_input.getDecodeClosure());
    setResizing(decodeTable, 60, Element_select.getDecodeClosure());
    setResizing(decodeTable, 61, Element_optgroup.getDecodeClosure());
    setResizing(decodeTable, 62, Element_option.getDecodeClosure());
    setResizing(decodeTable, 63, Element_textarea.getDecodeClosure());
    setResizing(decodeTable, 64, Element_fieldset.getDecodeClosure());
    setResizing(decodeTable, 65, Element_legend.getDecodeClosure());
    setResizing(decodeTable, 66, Element_button.getDecodeClosure());
    setResizing(decodeTable, 67, Element_table.getDecodeClosure());
    setResizing(decodeTable, 68, Element_caption.getDecodeClosure());
    setResizing(decodeTable, 69, Element_thead.getDecodeClosure());
    setResizing(decodeTable, 70, Element_tfoot.getDecodeClosure());
    setResizing(decodeTable, 71, Element_tbody.getDecodeClosure());
    setResizing(decodeTable, 72, Element_colgroup.getDecodeClosure());
    setResizing(decodeTable, 73, Element_col.getDecodeClosure());
    setResizing(decodeTable, 74, Element_tr.getDecodeClosure());
    setResizing(decodeTable, 75, Element_th.getDecodeClosure());
    // 76 is the highest code, and each of 0 to 76 is used exactly once, so no index between them
    // is left without a closure.
    setResizing(decodeTable, 76, Element_td.getDecodeClosure());
  }

  // Reads one int as the element's type code and uses it as an index into decodeTable.
  static Element decode(DecodingInputStream stream, Extension data) throws TdomContentException, TdomAttributeException, IOException {
    // The type code comes first in the stream and the chosen closure then reads the element's
    // remaining data from the same stream, with data passed through; a negative code, or one not
    // below the list's size, makes ArrayList.get throw IndexOutOfBoundsException, and the cast is
    // needed because the table's closures are typed with a wildcard.
    return (Element) decodeTable.get(stream.readInt(0)).newInstance(stream, data);
  }

  // Each call builds a new AbstractElementInfo; nothing here caches it, so callers that need it
  // often should keep the result.
  @User
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // Element.class is cast to raw Class, which the rawtypes and unchecked suppressions cover;
    // after null and that class come the infos of the 77 concrete element classes, in the same
    // order as parseTable and decodeTable.
    return new TypedDTD.AbstractElementInfo(null, (Class) Element.class,
                  Element_html.getInterfaceInfo(),
                  Element_head.getInterfaceInfo(),
                  Element_title.getInterfaceInfo(),
                  Element_base.getInterfaceInfo(),
                  Element_meta.getInterfaceInfo(),
                  Element_link.getInterfaceInfo(),
                  Element_style.getInterfaceInfo(),
                  Element_script.getInterfaceInfo(),
                  Element_noscript.getInterfaceInfo(),
                  Element_body.getInterfaceInfo(),
                  Element_div.getInterfaceInfo(),
                  Element_p.getInterfaceInfo(),
                  Element_h1.getInterfaceInfo(),
                  Element_h2.getInterfaceInfo(),
                  Element_h3.getInterfaceInfo(),
                  Element_h4.getInterfaceInfo(),
                  Element_h5.getInterfaceInfo(),
                  Element_h6.getInterfaceInfo(),
                  Element_ul.getInterfaceInfo(),
                  Element_ol.getInterfaceInfo(),
                  Element_li.getInterfaceInfo(),
                  Element_dl.getInterfaceInfo(),
                  Element_dt.getInterfaceInfo(),
                  Element_dd.getInterfaceInfo(),
                  Element_address.getInterfaceInfo(),
                  Element_hr.getInterfaceInfo(),
                  Element_pre.getInterfaceInfo(),
                  Element_blockquote.getInterfaceInfo(),
                  Element_ins.getInterfaceInfo(),
                  Element_del.getInterfaceInfo(),
                  Element_a.getInterfaceInfo(),
                  Element_span.getInterfaceInfo(),
                  Element_bdo.getInterfaceInfo(),
                  Element_br.getInterfaceInfo(),
                  Element_em.getInterfaceInfo(),
                  Element_strong.getInterfaceInfo(),
                  Element_dfn.getInterfaceInfo(),
                  Element_code.getInterfaceInfo(),
                  Element_samp.getInterfaceInfo(),
                  Element_kbd.getInterfaceInfo(),
                  Element_var.getInterfaceInfo(),
                  Element_cite.getInterfaceInfo(),
                  Element_abbr.getInterfaceInfo(),
                  Element_acronym.getInterfaceInfo(),
                  Element_q.getInterfaceInfo(),
                  Element_sub.getInterfaceInfo(),
                  Element_sup.getInterfaceInfo(),
                  Element_tt.getInterfaceInfo(),
                  Element_i.getInterfaceInfo(),
                  Element_b.getInterfaceInfo(),
                  Element_big.getInterfaceInfo(),
                  Element_small.getInterfaceInfo(),
                  Element_object.getInterfaceInfo(),
                  Element_param.getInterfaceInfo(),
                  Element_img.getInterfaceInfo(),
                  Element_map.getInterfaceInfo(),
                  Element_area.getInterfaceInfo(),
                  Element_form.getInterfaceInfo(),
                  Element_label.getInterfaceInfo(),
                  Element_input.getInterfaceInfo(),
                  Element_select.getInterfaceInfo(),
                  Element_optgroup.getInterfaceInfo(),
                  Element_option.getInterfaceInfo(),
                  Element_textarea.getInterfaceInfo(),
                  Element_fieldset.getInterfaceInfo(),
                  Element_legend.getInterfaceInfo(),
                  Element_button.getInterfaceInfo(),
                  Element_table.getInterfaceInfo(),
                  Element_caption.getInterfaceInfo(),
                  Element_thead.getInterfaceInfo(),
                  Element_tfoot.getInterfaceInfo(),
                  Element_tbody.getInterfaceInfo(),
                  Element_colgroup.getInterfaceInfo(),
                  Element_col.getInterfaceInfo(),
                  Element_tr.getInterfaceInfo(),
                  Element_th.getInterfaceInfo(),
                  Element_td.getInterfaceInfo());
  }
}
