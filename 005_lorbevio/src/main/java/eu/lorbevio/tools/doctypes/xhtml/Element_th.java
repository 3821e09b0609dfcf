/*
 * Models one XHTML element whose local name is "th" as a typed tree node. The node holds 27
 * attribute fields and a list of mixed content items, each being text or a block or inline child
 * element. It can be built from a DOM element, a SAX event stream, an already-built element
 * sequence or a binary stream, and written back out. Each attribute field starts at its type's
 * shared unspecified sentinel and is replaced by a parsed value or, on the first getAttr_ call, by
 * a fresh instance. Parse and decode paths read child content through the lazily created
 * ContentFactory, and inject attributes by overriding initAttrs() in anonymous subclasses.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.IdRefsAttribute;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implements one Owner interface for each of the 21 attributes whose types live elsewhere; the
 * other six attributes (abbr, axis, headers, scope, rowspan, colspan) are declared as nested
 * classes below. Visiting and matching dispatch on this concrete class.
 */
@User
public class Element_th extends eu.lorbevio.tools.doctypes.xhtml.Element implements eu.lorbevio.tools.doctypes.xhtml.Attr_id.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_class.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_style.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_title.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_lang.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_xml_lang.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_dir.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onclick.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_ondblclick.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onmousedown.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseup.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseover.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onmousemove.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onmouseout.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onkeypress.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onkeydown.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_onkeyup.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_align.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_char.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_charoff.Owner, eu.lorbevio.tools.doctypes.xhtml.Attr_valign.Owner, TypedElement.MixedContentContainer, eu.lorbevio.tools.tdom.runtime.Identifiable, Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * Numeric identity of this element type: lookahead(iter) and semiparse compare the next
   * element's getTagIndex() against it instead of comparing names, and getTagIndex returns it.
   */
  public final static int TAG_INDEX=75;

  /**
   * Optional character-data attribute "abbr" with no default. An absent attribute is represented
   * by the shared unspecified instance, never by null, so fields holding it can always be
   * dereferenced.
   */
  @User
  public static class Attr_abbr extends CDataAttribute implements Visitable<Visitor>,Matchable<Matcher>,ImpliedAttribute {
    /**
     * Key passed to find(...) by both from overloads and returned by getNamespaceName; it has an
     * empty namespace URI and prefix.
     */
    @User
    public final static NamespaceName namespaceName=new NamespaceName("","","abbr");

    static final String defaultValue=null;

    /**
     * Shared "not present" marker: Element_th compares its fields against it by identity, and
     * every element lacking the attribute holds this same object, so a value set on it would show
     * up on all of them.
     */
    public final static Attr_abbr unspecified=new Attr_abbr();
    static {
      // Runs once at class initialisation, so the sentinel is already marked before any from(...)
      // can hand it out.
      unspecified.makeUnspecified();
    }

    Attr_abbr() {
      super();
    }

    /**
     * Reached from the from overloads only after find returned non-null, so there the value is the
     * attribute text exactly as found.
     */
    Attr_abbr(@Opt String __value) {
      super(safeValues,__value);
    }

    @Override
    public void host(Visitor visitor)  {
      visitor.visit(this);
    }
    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      // Forwards to the two-argument setter with the inherited safeValues, the same argument the
      // String constructor passes to super.
      setValue(value, safeValues);
    }

    /**
     * Empty because the attribute is optional, so there is nothing to enforce.
     */
    @Override
    public void checkRequired() {
    }

    /**
     * Returns a new instance when the DOM element carries the attribute and the shared sentinel
     * otherwise; for example, an abbr of "Name" yields a fresh Attr_abbr holding "Name", while no
     * abbr yields Attr_abbr.unspecified itself.
     */
    @User
    public static Attr_abbr from(org.w3c.dom.Element element) {
      @Opt String value=find(element, namespaceName);
      return value!=null ? new Attr_abbr(value) : unspecified;
    }

    /**
     * Same lookup as the DOM overload, but against SAX attributes; used by initAttrs(Attributes)
     * on the semiparsing and decoding paths.
     */
    @User
    public static Attr_abbr from(Attributes attributes) {
      @Opt String value=find(attributes, namespaceName);
      return value!=null ? new Attr_abbr(value) : unspecified;
    }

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
     * Pairs the attribute name with its class; Element_th.getInterfaceInfo collects these into the
     * element's description.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_abbr.class);
    }
  }

  /**
   * Same shape as Attr_abbr for the "axis" attribute: optional, no default, and the shared
   * sentinel when absent.
   */
  @User
  public static class Attr_axis extends CDataAttribute implements Visitable<Visitor>,Matchable<Matcher>,ImpliedAttribute {
    @User
    public final static NamespaceName namespaceName=new NamespaceName("","","axis");

    static final String defaultValue=null;

    /**
     * Shared across all elements without an axis attribute; setting a value on it would affect
     * every one of them.
     */
    public final static Attr_axis unspecified=new Attr_axis();
    static {
      unspecified.makeUnspecified();
    }

    Attr_axis() {
      super();
    }

    Attr_axis(@Opt String __value) {
      super(safeValues,__value);
    }

    @Override
    public void host(Visitor visitor)  {
      visitor.visit(this);
    }
    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
    }

    /**
     * Returns a new instance only when find yields text; otherwise the shared sentinel.
     */
    @User
    public static Attr_axis from(org.w3c.dom.Element element) {
      @Opt String value=find(element, namespaceName);
      return value!=null ? new Attr_axis(value) : unspecified;
    }

    @User
    public static Attr_axis from(Attributes attributes) {
      @Opt String value=find(attributes, namespaceName);
      return value!=null ? new Attr_axis(value) : unspecified;
    }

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

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_axis.class);
    }
  }

  /**
   * Unlike abbr and axis, this attribute does not implement ImpliedAttribute, reports itself as
   * not optional and has "1" as its default. When the attribute is absent, from(...) still returns
   * the sentinel rather than an instance holding "1", so the default is only reported through
   * getDefaultValue.
   */
  @User
  public static class Attr_colspan extends CDataAttribute implements Visitable<Visitor>,Matchable<Matcher> {
    @User
    public final static NamespaceName namespaceName=new NamespaceName("","","colspan");

    static final String defaultValue="1";

    public final static Attr_colspan unspecified=new Attr_colspan();
    static {
      unspecified.makeUnspecified();
    }

    Attr_colspan() {
      super();
    }

    /**
     * Takes its value without the optional marker the implied attributes carry; the from overloads
     * only call it with non-null text.
     */
    Attr_colspan(String __value) {
      super(safeValues,__value);
    }

    @Override
    public void host(Visitor visitor)  {
      visitor.visit(this);
    }
    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
    }

    @User
    public static Attr_colspan from(org.w3c.dom.Element element) {
      // For a source without colspan this yields the sentinel, not an instance holding "1".
      @Opt String value=find(element, namespaceName);
      return value!=null ? new Attr_colspan(value) : unspecified;
    }

    @User
    public static Attr_colspan from(Attributes attributes) {
      @Opt String value=find(attributes, namespaceName);
      return value!=null ? new Attr_colspan(value) : unspecified;
    }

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
      // Returns the literal "1", which equals defaultValue.
      return "1";
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_colspan.class);
    }
  }

  /**
   * Optional attribute holding a list of ID references, with no default. Both constructors declare
   * TdomAttributeSyntaxException, and the from overloads declare it too because they call the
   * String constructor with the found text.
   */
  @User
  public static class Attr_headers extends IdRefsAttribute implements Visitable<Visitor>,Matchable<Matcher>,ImpliedAttribute {
    @User
    public final static NamespaceName namespaceName=new NamespaceName("","","headers");

    static final java.util.List<String> defaultValue=null;

    public final static Attr_headers unspecified=new Attr_headers();
    static {
      unspecified.makeUnspecified();
    }

    Attr_headers() {
      super();
    }

    /**
     * Builds the attribute from an already split list of references instead of the raw attribute
     * text.
     */
    Attr_headers(@Opt java.util.List<String> __value) throws TdomAttributeSyntaxException {
      super(__value);
    }

    Attr_headers(@Opt String __value) throws TdomAttributeSyntaxException {
      super(__value);
    }

    @Override
    public void host(Visitor visitor)  {
      visitor.visit(this);
    }
    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void checkRequired() {
    }

    /**
     * Any TdomAttributeSyntaxException from the String constructor propagates to the caller, such
     * as the DOM constructor of Element_th.
     */
    @User
    public static Attr_headers from(org.w3c.dom.Element element) throws TdomAttributeSyntaxException {
      @Opt String value=find(element, namespaceName);
      return value!=null ? new Attr_headers(value) : unspecified;
    }

    @User
    public static Attr_headers from(Attributes attributes) throws TdomAttributeSyntaxException {
      @Opt String value=find(attributes, namespaceName);
      return value!=null ? new Attr_headers(value) : unspecified;
    }

    @Override
    public final boolean isOptional() {
      return true;
    }

    @Override
    public final boolean isFixed() {
      return false;
    }

    @Override
    public final java.util.List<String> getDefaultValue() {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_headers.class);
    }
  }

  /**
   * Same rules as Attr_colspan for the "rowspan" attribute: not implied, not optional, default
   * "1", and the sentinel when absent.
   */
  @User
  public static class Attr_rowspan extends CDataAttribute implements Visitable<Visitor>,Matchable<Matcher> {
    @User
    public final static NamespaceName namespaceName=new NamespaceName("","","rowspan");

    static final String defaultValue="1";

    public final static Attr_rowspan unspecified=new Attr_rowspan();
    static {
      unspecified.makeUnspecified();
    }

    Attr_rowspan() {
      super();
    }

    Attr_rowspan(String __value) {
      super(safeValues,__value);
    }

    @Override
    public void host(Visitor visitor)  {
      visitor.visit(this);
    }
    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(String value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
    }

    @User
    public static Attr_rowspan from(org.w3c.dom.Element element) {
      @Opt String value=find(element, namespaceName);
      return value!=null ? new Attr_rowspan(value) : unspecified;
    }

    @User
    public static Attr_rowspan from(Attributes attributes) {
      @Opt String value=find(attributes, namespaceName);
      return value!=null ? new Attr_rowspan(value) : unspecified;
    }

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
      // Returns the literal "1", matching defaultValue.
      return "1";
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_rowspan.class);
    }
  }

  /**
   * Optional enumerated attribute with no default, whose allowed strings are row, col, rowgroup
   * and colgroup. getValueMap supplies the string-to-constant table to the superclass and
   * getValueClass supplies the enum type.
   */
  @User
  public static class Attr_scope extends EnumerationAttribute<Attr_scope.Value> implements Visitable<Visitor>,Matchable<Matcher>,ImpliedAttribute {
    /**
     * Each constant carries the exact attribute text returned by getStringValue; for example,
     * Value_rowgroup yields "rowgroup".
     */
    public enum Value implements EnumerationValue {
      Value_row("row"), Value_col("col"), Value_rowgroup("rowgroup"), Value_colgroup("colgroup");

      private final String value;

      private Value(String value) {
        this.value=value;
      }

      @Override
      public final String getStringValue() {
        return value;
      }
    }

    @User
    public final static NamespaceName namespaceName=new NamespaceName("","","scope");

    /**
     * Keys must equal the strings stored in the enum constants, so a new constant needs a matching
     * put in the static block below.
     */
    private static final java.util.HashMap<String, Value> valueMap=new HashMap<>();
    private static final Value[] values=Value.values();
    static final Value defaultValue=null;

    /**
     * Declared without an initialiser, so it must be assigned in the static block.
     */
    public final static Attr_scope unspecified;
    static {
      // The map is filled before the sentinel is constructed, so it is complete by the time any
      // Attr_scope instance exists.
      valueMap.put("row", Value.Value_row);
      valueMap.put("col", Value.Value_col);
      valueMap.put("rowgroup", Value.Value_rowgroup);
      valueMap.put("colgroup", Value.Value_colgroup);
      unspecified=new Attr_scope();
      unspecified.makeUnspecified();
    }

    Attr_scope() {
      super();
    }

    /**
     * Typed constructor taking an enum constant directly; it declares the same syntax exception as
     * the String form.
     */
    Attr_scope(@Opt Value __value) throws TdomAttributeSyntaxException {
      super(__value);
    }

    /**
     * Used by the from overloads with the text found on the source; its
     * TdomAttributeSyntaxException is declared by those methods too.
     */
    Attr_scope(@Opt String __value) throws TdomAttributeSyntaxException {
      super(__value);
    }

    @Override
    public void host(Visitor visitor)  {
      visitor.visit(this);
    }
    @Override
    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    @Override
    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    @Override
    public void setValue(Value value) {
      setValue(value, safeValues);
    }

    @Override
    public void checkRequired() {
    }

    /**
     * Returns a new Attr_scope when the attribute is present and the shared sentinel otherwise.
     */
    @User
    public static Attr_scope from(org.w3c.dom.Element element) throws TdomAttributeSyntaxException {
      @Opt String value=find(element, namespaceName);
      return value!=null ? new Attr_scope(value) : unspecified;
    }

    @User
    public static Attr_scope from(Attributes attributes) throws TdomAttributeSyntaxException {
      @Opt String value=find(attributes, namespaceName);
      return value!=null ? new Attr_scope(value) : unspecified;
    }

    @Override
    public final boolean isOptional() {
      return true;
    }

    @Override
    public final boolean isFixed() {
      return false;
    }

    @Override
    protected final HashMap<String, ? extends Value> getValueMap() {
      return valueMap;
    }

    @Override
    protected final Class<Value> getValueClass() {
      return Value.class;
    }

    @Override
    public final Value getDefaultValue() {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_scope.class);
    }
  }

  /**
   * Wraps one child of the element. The item is either text, which host and identify detect by
   * altIndex -1, or an element under alternative 0 (block content) or 1 (inline).
   */
  public static class Content extends TypedElement.MixedContent<Element, Extension> implements Visitable<Visitor>,Matchable<Matcher> {
    /**
     * These indices match the second argument of every mapAlt call and the positions of the
     * closures in ContentFactory's lists.
     */
    public final static int ALT_Element_block_content=0;
    public final static int ALT_Element_inline=1;

    /**
     * Text item; host and identify hand it over as character data through toPCData.
     */
    public Content(String string) {
      super(string);
    }

    /**
     * Used only by ContentFactory.createContent. The index there comes from the factory's name
     * mapping, so it is not checked against the element's type here.
     */
    private Content(int altIndex, Element element) {
      super(altIndex, element);
    }

    public Content(Element_block_content element_block_content) {
      super(ALT_Element_block_content, element_block_content);
    }

    public Content(Element_inline element_inline) {
      super(ALT_Element_inline, element_inline);
    }

    @Override
    public void host(Visitor visitor)  {
      // Text is visited as PCData, while an element child hosts the visitor itself, so the
      // visitor's overload for the concrete element class runs rather than one for Content.
      if (altIndex==-1) visitor.visit(toPCData());
      else ((Element)content).host(visitor);
    }

    @Override
    public void identify(Matcher matcher) {
      // Same split as host: text goes to matcher.match, and element children call their own
      // identify.
      if (altIndex==-1) matcher.match(toPCData());
      else ((Element)content).identify(matcher);
    }

    @Override
    public final int getAltCount() { return 2; }

    public final boolean isElement_block_content() {
      return altIndex==0;
    }
    /**
     * Returns null for text and for inline children, so test isElement_block_content first or
     * handle null.
     */
    public final Element_block_content toElement_block_content() {
      if (altIndex==0) return (Element_block_content)content;
      else return null;
    }

    public final boolean isElement_inline() {
      return altIndex==1;
    }
    /**
     * Returns null unless the item was built as an inline child.
     */
    public final Element_inline toElement_inline() {
      if (altIndex==1) return (Element_inline)content;
      else return null;
    }
  }

  /**
   * Tells the mixed-content parsers which alternative a child element belongs to and which closure
   * builds it.
   */
  private static class ContentFactory extends TypedElement.MixedContentFactory<Content, Element, Extension, TdomAttributeException> {
    /**
     * Indexed by alternative number, with block content at 0 and inline at 1, as in the ALT_
     * constants. getParseClosure and getDecodeClosure index these lists directly, so the add order
     * in the static block must stay in step with those constants.
     */
    private static final java.util.ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures=new ArrayList<>();
    private static final java.util.ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures=new ArrayList<>();
    static {
      parseClosures.add(Element_block_content.getParseClosure());
      parseClosures.add(Element_inline.getParseClosure());
      decodeClosures.add(Element_block_content.getDecodeClosure());
      decodeClosures.add(Element_inline.getDecodeClosure());
    }

    /**
     * Maps each permitted child element name to its alternative: 22 names go to 0 (block content)
     * and 30 go to 1 (inline).
     */
    ContentFactory() {
      super(true);
      mapAlt(Element_form.name, 0);
      mapAlt(Element_div.name, 0);
      mapAlt(Element_p.name, 0);
      mapAlt(Element_pre.name, 0);
      mapAlt(Element_blockquote.name, 0);
      mapAlt(Element_address.name, 0);
      mapAlt(Element_hr.name, 0);
      mapAlt(Element_h1.name, 0);
      mapAlt(Element_h2.name, 0);
      mapAlt(Element_h3.name, 0);
      mapAlt(Element_h4.name, 0);
      mapAlt(Element_h5.name, 0);
      mapAlt(Element_h6.name, 0);
      mapAlt(Element_ul.name, 0);
      mapAlt(Element_dl.name, 0);
      mapAlt(Element_ol.name, 0);
      mapAlt(Element_fieldset.name, 0);
      mapAlt(Element_table.name, 0);
      mapAlt(Element_del.name, 0);
      mapAlt(Element_script.name, 0);
      mapAlt(Element_ins.name, 0);
      mapAlt(Element_noscript.name, 0);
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
    public Content createContent(String string) {
      return new Content(string);
    }

    @Override
    public Content createContent(int altIndex, TypedElement element) {
      // The cast to Element assumes the parser passes a child of this document type; the index
      // selects which Content alternative it is recorded under.
      return new Content(altIndex, (Element)element);
    }

    @Override
    public TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException> getParseClosure(int altIndex) {
      // An index outside 0 to 1 throws IndexOutOfBoundsException from ArrayList.get.
      return parseClosures.get(altIndex);
    }

    @Override
    public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure(int altIndex) {
      return decodeClosures.get(altIndex);
    }
  }

  /**
   * Each of the 27 attribute fields starts at its type's shared sentinel, so an element built
   * without attributes allocates no attribute objects until a getAttr_ call replaces one.
   */
  private Attr_id attr_id=Attr_id.unspecified;

  private Attr_class attr_class=Attr_class.unspecified;

  private Attr_style attr_style=Attr_style.unspecified;

  private Attr_title attr_title=Attr_title.unspecified;

  private Attr_lang attr_lang=Attr_lang.unspecified;

  private Attr_xml_lang attr_xml_lang=Attr_xml_lang.unspecified;

  private Attr_dir attr_dir=Attr_dir.unspecified;

  private Attr_onclick attr_onclick=Attr_onclick.unspecified;

  private Attr_ondblclick attr_ondblclick=Attr_ondblclick.unspecified;

  private Attr_onmousedown attr_onmousedown=Attr_onmousedown.unspecified;

  private Attr_onmouseup attr_onmouseup=Attr_onmouseup.unspecified;

  private Attr_onmouseover attr_onmouseover=Attr_onmouseover.unspecified;

  private Attr_onmousemove attr_onmousemove=Attr_onmousemove.unspecified;

  private Attr_onmouseout attr_onmouseout=Attr_onmouseout.unspecified;

  private Attr_onkeypress attr_onkeypress=Attr_onkeypress.unspecified;

  private Attr_onkeydown attr_onkeydown=Attr_onkeydown.unspecified;

  private Attr_onkeyup attr_onkeyup=Attr_onkeyup.unspecified;

  /**
   * The six fields from here through attr_colspan use the nested classes above; the rest use
   * attribute types shared through the Owner interfaces.
   */
  private Attr_abbr attr_abbr=Attr_abbr.unspecified;

  private Attr_axis attr_axis=Attr_axis.unspecified;

  private Attr_headers attr_headers=Attr_headers.unspecified;

  private Attr_scope attr_scope=Attr_scope.unspecified;

  private Attr_rowspan attr_rowspan=Attr_rowspan.unspecified;

  private Attr_colspan attr_colspan=Attr_colspan.unspecified;

  private Attr_align attr_align=Attr_align.unspecified;

  private Attr_char attr_char=Attr_char.unspecified;

  private Attr_charoff attr_charoff=Attr_charoff.unspecified;

  private Attr_valign attr_valign=Attr_valign.unspecified;

  /**
   * Null until factory() creates it; read it only through that method.
   */
  private static ContentFactory factory;

  /**
   * Live list of content items in document order. The field is final, so setContent refills it in
   * place and a list obtained from getContent stays current.
   */
  @User
  public final CheckedList<Content> content=new CheckedList<>();

  /**
   * Shared zero-length array, used by the no-argument constructor and passed to parseMixed on the
   * SAX path.
   */
  @User
  public final static Content[] EMPTY_CONTENT=new Content[] {};

  public final static String TAG_NAME="th";

  final static String namespaceURI="http://www.w3.org/1999/xhtml";

  final static String prefix="";

  final static String localName="th";

  /**
   * Built from the XHTML namespace URI, an empty prefix and the local name "th". SAX lookahead,
   * matchStartElement and matchEndElement compare against it.
   */
  public final static NamespaceName name=new NamespaceName(namespaceURI, prefix, localName);

  /**
   * The order of steps matters: content is added first, then initAttrs() runs, which parse and
   * decode override to supply attributes, then initAttrsSafe and set. A syntax error from
   * initAttrs gets this element attached as context before it is rethrown, so the error can point
   * at the element even though construction fails.
   */
  public Element_th(Content... content) throws TdomAttributeSyntaxException {
    super(name);
    this.content.addAll(Arrays.asList(content));
    try {
      initAttrs();
    } catch (TdomAttributeSyntaxException e) {
      e.setContext(this);
      throw e;
    }
    initAttrsSafe();
    set();
  }

  /**
   * Reads all 27 attributes straight from the DOM element, each becoming its sentinel when absent,
   * then parseMixed fills content from the element's children through the factory. It calls
   * neither the initAttrs hooks nor set.
   */
  private Element_th(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException {
    super(element);
    this.attr_id=Attr_id.from(element);
    this.attr_class=Attr_class.from(element);
    this.attr_style=Attr_style.from(element);
    this.attr_title=Attr_title.from(element);
    this.attr_lang=Attr_lang.from(element);
    this.attr_xml_lang=Attr_xml_lang.from(element);
    this.attr_dir=Attr_dir.from(element);
    this.attr_onclick=Attr_onclick.from(element);
    this.attr_ondblclick=Attr_ondblclick.from(element);
    this.attr_onmousedown=Attr_onmousedown.from(element);
    this.attr_onmouseup=Attr_onmouseup.from(element);
    this.attr_onmouseover=Attr_onmouseover.from(element);
    this.attr_onmousemove=Attr_onmousemove.from(element);
    this.attr_onmouseout=Attr_onmouseout.from(element);
    this.attr_onkeypress=Attr_onkeypress.from(element);
    this.attr_onkeydown=Attr_onkeydown.from(element);
    this.attr_onkeyup=Attr_onkeyup.from(element);
    this.attr_abbr=Attr_abbr.from(element);
    this.attr_axis=Attr_axis.from(element);
    this.attr_headers=Attr_headers.from(element);
    this.attr_scope=Attr_scope.from(element);
    this.attr_rowspan=Attr_rowspan.from(element);
    this.attr_colspan=Attr_colspan.from(element);
    this.attr_align=Attr_align.from(element);
    this.attr_char=Attr_char.from(element);
    this.attr_charoff=Attr_charoff.from(element);
    this.attr_valign=Attr_valign.from(element);
    parseMixed(factory(), extension, parseListener, element, content);
  }

  Element_th(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException {
    // Extracts the DOM element held by the mapping and delegates to the DOM constructor.
    this(extractElement(contentMapping), extension, parseListener);
  }

  /**
   * Skips initAttrs, which is why no TdomAttributeSyntaxException is declared; attributes stay at
   * their sentinels unless initAttrsSafe is overridden. Here initAttrsSafe runs before the content
   * is added, the opposite order to the first constructor.
   */
  public Element_th(TypedAttribute.SafeValues safeValues, Content... content) {
    super(name);
    initAttrsSafe();
    this.content.addAll(Arrays.asList(content));
    set();
  }

  @User
  public Element_th(String string) throws TdomAttributeSyntaxException {
    // Builds an element with a single text item, for example one whose only content is the string
    // "Name".
    this(new Content(string));
  }

  @User
  public Element_th(TypedAttribute.SafeValues safeValues, String string) {
    this(safeValues, new Content(string));
  }

  /**
   * The __PreAtts argument only selects this overload. It semiparses the given nodes into Content
   * items through the factory and calls set() before any attributes are assigned.
   */
  @SafeVarargs
  private Element_th(TypedAttribute.__PreAtts dummy, TypedSubstantial<Extension>... content) throws TdomContentException {
    super(name);
    semiparseMixed(factory(), content, this.content);
    set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_th(@Opt Attributes attributes, TypedSubstantial<Extension>... content) throws TdomContentException, TdomAttributeSyntaxException {
    // Content is built first. When attributes is non-null, the 27 values are then copied from it;
    // with null, every field stays at its sentinel.
    this(TypedAttribute.__preAtts, content);
    if (attributes!=null)
    initAttrs(attributes);
    // Runs after the SAX attributes are applied, so an overriding initAttrs can replace what they
    // supplied.
    try {
      initAttrs();
    } catch (TdomAttributeSyntaxException e) {
      e.setContext(this);
      throw e;
    }
    initAttrsSafe();
  }

  /**
   * Content-only variant: no attributes are read, and neither initAttrs() nor initAttrsSafe() is
   * run.
   */
  @SafeVarargs
  public Element_th(TypedSubstantial<Extension>... content) throws TdomContentException, TdomAttributeSyntaxException {
    this(TypedAttribute.__preAtts, content);
  }

  @User
  public Element_th() throws TdomAttributeSyntaxException {
    // Resolves to the Content varargs constructor with an empty array, so initAttrs() and
    // initAttrsSafe() still run.
    this(EMPTY_CONTENT);
  }

  /**
   * Empty hook called at the end of the public content constructors and of the private semiparsing
   * constructor; the DOM constructor does not call it.
   */
  public void set() {
  }

  @Override
  public final void encode(EncodingOutputStream encodingOutputStream, Extension extension) throws IOException {
    // Writes the 27 attributes in a fixed order and then the content count and items. decode reads
    // exactly 27 attributes back before the content, so adding or removing an attribute here means
    // changing that count as well.
    TypedElement.AttributeEncoder attributeEncoder=new TypedElement.AttributeEncoder(encodingOutputStream);
    attributeEncoder.encode(this.attr_id, extension);
    attributeEncoder.encode(this.attr_class, extension);
    attributeEncoder.encode(this.attr_style, extension);
    attributeEncoder.encode(this.attr_title, extension);
    attributeEncoder.encode(this.attr_lang, extension);
    attributeEncoder.encode(this.attr_xml_lang, extension);
    attributeEncoder.encode(this.attr_dir, extension);
    attributeEncoder.encode(this.attr_onclick, extension);
    attributeEncoder.encode(this.attr_ondblclick, extension);
    attributeEncoder.encode(this.attr_onmousedown, extension);
    attributeEncoder.encode(this.attr_onmouseup, extension);
    attributeEncoder.encode(this.attr_onmouseover, extension);
    attributeEncoder.encode(this.attr_onmousemove, extension);
    attributeEncoder.encode(this.attr_onmouseout, extension);
    attributeEncoder.encode(this.attr_onkeypress, extension);
    attributeEncoder.encode(this.attr_onkeydown, extension);
    attributeEncoder.encode(this.attr_onkeyup, extension);
    attributeEncoder.encode(this.attr_abbr, extension);
    attributeEncoder.encode(this.attr_axis, extension);
    attributeEncoder.encode(this.attr_headers, extension);
    attributeEncoder.encode(this.attr_scope, extension);
    attributeEncoder.encode(this.attr_rowspan, extension);
    attributeEncoder.encode(this.attr_colspan, extension);
    attributeEncoder.encode(this.attr_align, extension);
    attributeEncoder.encode(this.attr_char, extension);
    attributeEncoder.encode(this.attr_charoff, extension);
    attributeEncoder.encode(this.attr_valign, extension);
    encodeMixed(encodingOutputStream, extension, content.size(), content.iterator());
  }

  static Element_th decode(DecodingInputStream decodingInputStream, Extension extension) throws TdomAttributeException, IOException, TdomContentException {
    // Attributes come first because encode wrote them before the content. The literal 27 equals
    // the number of attributes encode writes.
    final Attributes attrs=new TypedElement.AttributeDecoder(decodingInputStream).decode(27);
    // The result is an anonymous subclass whose initAttrs() applies the decoded attributes when
    // the constructor calls it. A decoded element's getClass() is therefore not Element_th.class.
    return new Element_th(decodeMixed(factory(), decodingInputStream, extension, Content.class, 1)) {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException {
        initAttrs(attrs);
      }
    };
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    // Adds each item's underlying text or element to the list in content order, without the
    // Content wrappers.
    for (Content c : content) {
      list.add(c.getContent());
    }
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  @Override
  @User
  public final Attr_id getAttr_id() {
    // Swaps the shared sentinel for a fresh Attr_id on the first call, so a value set by the
    // caller changes only this element.
    if (attr_id==Attr_id.unspecified) {
      attr_id=new Attr_id();
    }
    return attr_id;
  }

  @Override
  @User
  public final Attr_id readAttr_id() {
    // Returns without allocating and may return Attr_id.unspecified itself; test that by identity
    // to detect an absent id, and set no value on the sentinel, since every element without an id
    // shares it.
    return attr_id;
  }

  @Override
  @User
  public final Attr_class getAttr_class() {
    // Same lazy replacement as getAttr_id: after this call the field no longer holds the sentinel,
    // even if no value is ever set.
    if (attr_class==Attr_class.unspecified) {
      attr_class=new Attr_class();
    }
    return attr_class;
  }

  @Override
  @User
  public final Attr_class readAttr_class() {
    return attr_class;
  }

  @Override
  @User
  public final Attr_style getAttr_style() {
    if (attr_style==Attr_style.unspecified) {
      attr_style=new Attr_style();
    }
    return attr_style;
  }

  @Override
  @User
  public final Attr_style readAttr_style() {
    return attr_style;
  }

  @Override
  @User
  public final Attr_title getAttr_title() {
    if (attr_title==Attr_title.unspecified) {
      attr_title=new Attr_title();
    }
    return attr_title;
  }

  @Override
  @User
  public final Attr_title readAttr_title() {
    return attr_title;
  }

  @Override
  @User
  public final Attr_lang getAttr_lang() {
    if (attr_lang==Attr_lang.unspecified) {
      attr_lang=new Attr_lang();
    }
    return attr_lang;
  }

  @Override
  @User
  public final Attr_lang readAttr_lang() {
    return attr_lang;
  }

  @Override
  @User
  public final Attr_xml_lang getAttr_xml_lang() {
    if (attr_xml_lang==Attr_xml_lang.unspecified) {
      attr_xml_lang=new Attr_xml_lang();
    }
    return attr_xml_lang;
  }

  @Override
  @User
  public final Attr_xml_lang readAttr_xml_lang() {
    return attr_xml_lang;
  }

  @Override
  @User
  public final Attr_dir getAttr_dir() {
    if (attr_dir==Attr_dir.unspecified) {
      attr_dir=new Attr_dir();
    }
    return attr_dir;
  }

  @Override
  @User
  public final Attr_dir readAttr_dir() {
    return attr_dir;
  }

  @Override
  @User
  public final Attr_onclick getAttr_onclick() {
    // Replaces the sentinel on the first call; later calls return the same instance.
    if (attr_onclick==Attr_onclick.unspecified) {
      attr_onclick=new Attr_onclick();
    }
    return attr_onclick;
  }

  @Override
  @User
  public final Attr_onclick readAttr_onclick() {
    return attr_onclick;
  }

  @Override
  @User
  public final Attr_ondblclick getAttr_ondblclick() {
    if (attr_ondblclick==Attr_ondblclick.unspecified) {
      attr_ondblclick=new Attr_ondblclick();
    }
    return attr_ondblclick;
  }

  @Override
  @User
  public final Attr_ondblclick readAttr_ondblclick() {
    return attr_ondblclick;
  }

  @Override
  @User
  public final Attr_onmousedown getAttr_onmousedown() {
    if (attr_onmousedown==Attr_onmousedown.unspecified) {
      attr_onmousedown=new Attr_onmousedown();
    }
    return attr_onmousedown;
  }

  @Override
  @User
  public final Attr_onmousedown readAttr_onmousedown() {
    return attr_onmousedown;
  }

  @Override
  @User
  public final Attr_onmouseup getAttr_onmouseup() {
    if (attr_onmouseup==Attr_onmouseup.unspecified) {
      attr_onmouseup=new Attr_onmouseup();
    }
    return attr_onmouseup;
  }

  @Override
  @User
  public final Attr_onmouseup readAttr_onmouseup() {
    return attr_onmouseup;
  }

  @Override
  @User
  public final Attr_onmouseover getAttr_onmouseover() {
    if (attr_onmouseover==Attr_onmouseover.unspecified) {
      attr_onmouseover=new Attr_onmouseover();
    }
    return attr_onmouseover;
  }

  @Override
  @User
  public final Attr_onmouseover readAttr_onmouseover() {
    return attr_onmouseover;
  }

  @Override
  @User
  public final Attr_onmousemove getAttr_onmousemove() {
    if (attr_onmousemove==Attr_onmousemove.unspecified) {
      attr_onmousemove=new Attr_onmousemove();
    }
    return attr_onmousemove;
  }

  @Override
  @User
  public final Attr_onmousemove readAttr_onmousemove() {
    return attr_onmousemove;
  }

  @Override
  @User
  public final Attr_onmouseout getAttr_onmouseout() {
    if (attr_onmouseout==Attr_onmouseout.unspecified) {
      attr_onmouseout=new Attr_onmouseout();
    }
    return attr_onmouseout;
  }

  @Override
  @User
  public final Attr_onmouseout readAttr_onmouseout() {
    return attr_onmouseout;
  }

  @Override
  @User
  public final Attr_onkeypress getAttr_onkeypress() {
    if (attr_onkeypress==Attr_onkeypress.unspecified) {
      attr_onkeypress=new Attr_onkeypress();
    }
    return attr_onkeypress;
  }

  @Override
  @User
  public final Attr_onkeypress readAttr_onkeypress() {
    return attr_onkeypress;
  }

  @Override
  @User
  public final Attr_onkeydown getAttr_onkeydown() {
    if (attr_onkeydown==Attr_onkeydown.unspecified) {
      attr_onkeydown=new Attr_onkeydown();
    }
    return attr_onkeydown;
  }

  @Override
  @User
  public final Attr_onkeydown readAttr_onkeydown() {
    return attr_onkeydown;
  }

  @Override
  @User
  public final Attr_onkeyup getAttr_onkeyup() {
    if (attr_onkeyup==Attr_onkeyup.unspecified) {
      attr_onkeyup=new Attr_onkeyup();
    }
    return attr_onkeyup;
  }

  @Override
  @User
  public final Attr_onkeyup readAttr_onkeyup() {
    return attr_onkeyup;
  }

  /**
   * Not an override, because abbr comes from this class's own nested type rather than an Owner
   * interface.
   */
  @User
  public final Attr_abbr getAttr_abbr() {
    if (attr_abbr==Attr_abbr.unspecified) {
      attr_abbr=new Attr_abbr();
    }
    return attr_abbr;
  }

  @User
  public final Attr_abbr readAttr_abbr() {
    return attr_abbr;
  }

  @User
  public final Attr_axis getAttr_axis() {
    if (attr_axis==Attr_axis.unspecified) {
      attr_axis=new Attr_axis();
    }
    return attr_axis;
  }

  @User
  public final Attr_axis readAttr_axis() {
    return attr_axis;
  }

  @User
  public final Attr_headers getAttr_headers() {
    if (attr_headers==Attr_headers.unspecified) {
      attr_headers=new Attr_headers();
    }
    return attr_headers;
  }

  @User
  public final Attr_headers readAttr_headers() {
    return attr_headers;
  }

  @User
  public final Attr_scope getAttr_scope() {
    if (attr_scope==Attr_scope.unspecified) {
      attr_scope=new Attr_scope();
    }
    return attr_scope;
  }

  @User
  public final Attr_scope readAttr_scope() {
    return attr_scope;
  }

  @User
  public final Attr_rowspan getAttr_rowspan() {
    if (attr_rowspan==Attr_rowspan.unspecified) {
      attr_rowspan=new Attr_rowspan();
    }
    return attr_rowspan;
  }

  @User
  public final Attr_rowspan readAttr_rowspan() {
    return attr_rowspan;
  }

  @User
  public final Attr_colspan getAttr_colspan() {
    if (attr_colspan==Attr_colspan.unspecified) {
      attr_colspan=new Attr_colspan();
    }
    return attr_colspan;
  }

  @User
  public final Attr_colspan readAttr_colspan() {
    return attr_colspan;
  }

  @Override
  @User
  public final Attr_align getAttr_align() {
    if (attr_align==Attr_align.unspecified) {
      attr_align=new Attr_align();
    }
    return attr_align;
  }

  @Override
  @User
  public final Attr_align readAttr_align() {
    return attr_align;
  }

  @Override
  @User
  public final Attr_char getAttr_char() {
    if (attr_char==Attr_char.unspecified) {
      attr_char=new Attr_char();
    }
    return attr_char;
  }

  @Override
  @User
  public final Attr_char readAttr_char() {
    return attr_char;
  }

  @Override
  @User
  public final Attr_charoff getAttr_charoff() {
    if (attr_charoff==Attr_charoff.unspecified) {
      attr_charoff=new Attr_charoff();
    }
    return attr_charoff;
  }

  @Override
  @User
  public final Attr_charoff readAttr_charoff() {
    return attr_charoff;
  }

  @Override
  @User
  public final Attr_valign getAttr_valign() {
    if (attr_valign==Attr_valign.unspecified) {
      attr_valign=new Attr_valign();
    }
    return attr_valign;
  }

  @Override
  @User
  public final Attr_valign readAttr_valign() {
    return attr_valign;
  }

  @Override
  protected TypedAttribute[] __getAllAttrs() {
    return new TypedAttribute[] {this.attr_id, this.attr_class, this.attr_style, this.attr_title, this.attr_lang,this.attr_xml_lang, this.attr_dir, this.attr_onclick, this.attr_ondblclick, this.attr_onmousedown,this.attr_onmouseup, this.attr_onmouseover, this.attr_onmousemove, this.attr_onmouseout, this.attr_onkeypress,this.attr_onkeydown, this.attr_onkeyup, this.attr_abbr, this.attr_axis, this.attr_headers,this.attr_scope, this.attr_rowspan, this.attr_colspan, this.attr_align, this.attr_char,this.attr_charoff, this.attr_valign};
  }

  /**
   * Creates the ContentFactory on first use; every DOM, SAX, semiparse and decode path reaches it
   * here rather than through the field, which is null until then.
   */
  private static ContentFactory factory() {
    if (factory==null) factory=new ContentFactory();
    return factory;
  }

  /**
   * Clears, then refills the existing list; with no arguments the element ends up with empty
   * content. The array passed in is not kept, since addAll copies its elements.
   */
  @User
  public void setContent(Content... content)  {
    this.content.clear();
    this.content.addAll(Arrays.asList(content));
  }

  @Override
  @User
  public java.util.List<Content> getContent() {
    return this.content;
  }

  static Element_th parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException {
    // Package entry point for the DOM path; it builds through the private DOM constructor, so
    // set() is not invoked.
    return new Element_th(element, extension, parseListener);
  }

  static Element_th parse(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException {
    return new Element_th(contentMapping, extension, parseListener);
  }

  @Override
  @User
  public String getId() {
    return getAttr_id().getValue();
  }

  @Override
  @User
  public eu.lorbevio.tools.tdom.runtime.IdAttribute getIdAttribute() {
    return getAttr_id();
  }

  /**
   * Created once and cached in a static field. The two newInstance methods forward to the matching
   * static parse, one for a content mapping and one for a SAX stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_th, Element, Extension, TdomAttributeException> getParseClosure() {
    if (parseClosure==null) parseClosure=new TypedContent.ParsingConstructor<Element_th, Element, Extension, TdomAttributeException>() {

      @Override
      public Element_th newInstance(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException {
        return Element_th.parse(contentMapping, extension, parseListener);
      }

      @Override
      public Element_th newInstance(SAXEventStream saxEventStream, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException {
        return Element_th.parse(saxEventStream, extension, parseListener);
      }
    };
    return parseClosure;
  }


  /**
   * Cached the same way; its newInstance forwards to decode, so decoded elements are anonymous
   * subclasses.
   */
  static TypedContent.DecodingConstructor<? extends Element_th, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure==null) decodeClosure=new TypedContent.DecodingConstructor<Element_th, Extension, TdomAttributeException>() {

      @Override
      public Element_th newInstance(DecodingInputStream decodingInputStream, Extension extension) throws TdomAttributeException, IOException, TdomContentException {
        return Element_th.decode(decodingInputStream, extension);
      }
    };
    return decodeClosure;
  }

  private static TypedContent.ParsingConstructor<? extends Element_th, Element, Extension, TdomAttributeException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_th, Extension, TdomAttributeException> decodeClosure;

  @Override
  protected void initAttrs(Attributes attributes) throws TdomAttributeSyntaxException {
    this.attr_id=Attr_id.from(attributes);
    this.attr_class=Attr_class.from(attributes);
    this.attr_style=Attr_style.from(attributes);
    this.attr_title=Attr_title.from(attributes);
    this.attr_lang=Attr_lang.from(attributes);
    this.attr_xml_lang=Attr_xml_lang.from(attributes);
    this.attr_dir=Attr_dir.from(attributes);
    this.attr_onclick=Attr_onclick.from(attributes);
    this.attr_ondblclick=Attr_ondblclick.from(attributes);
    this.attr_onmousedown=Attr_onmousedown.from(attributes);
    this.attr_onmouseup=Attr_onmouseup.from(attributes);
    this.attr_onmouseover=Attr_onmouseover.from(attributes);
    this.attr_onmousemove=Attr_onmousemove.from(attributes);
    this.attr_onmouseout=Attr_onmouseout.from(attributes);
    this.attr_onkeypress=Attr_onkeypress.from(attributes);
    this.attr_onkeydown=Attr_onkeydown.from(attributes);
    this.attr_onkeyup=Attr_onkeyup.from(attributes);
    this.attr_abbr=Attr_abbr.from(attributes);
    this.attr_axis=Attr_axis.from(attributes);
    this.attr_headers=Attr_headers.from(attributes);
    this.attr_scope=Attr_scope.from(attributes);
    this.attr_rowspan=Attr_rowspan.from(attributes);
    this.attr_colspan=Attr_colspan.from(attributes);
    this.attr_align=Attr_align.from(attributes);
    this.attr_char=Attr_char.from(attributes);
    this.attr_charoff=Attr_charoff.from(attributes);
    this.attr_valign=Attr_valign.from(attributes);
  }

  /**
   * Takes consecutive elements while the next start tag has this element's name; no match gives an
   * empty array.
   */
  static Element_th[] parseStar(SAXEventStream saxEventStream, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException {
    java.util.ArrayList<Element_th> result=new ArrayList<>();
    while (lookahead(saxEventStream, extension, false)) result.add(parse(saxEventStream, extension, parseListener));
    return result.toArray(new Element_th[result.size()]);
  }

  /**
   * The first element is parsed without a lookahead check, so at least one is required and a
   * non-matching stream fails inside parse. Further elements are taken while lookahead succeeds.
   */
  static Element_th[] parsePlus(SAXEventStream saxEventStream, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException {
    java.util.ArrayList<Element_th> result=new ArrayList<>();
    do {
      result.add(parse(saxEventStream, extension, parseListener));
    } while (lookahead(saxEventStream, extension, false));
    return result.toArray(new Element_th[result.size()]);
  }

  static Element_th parseOptional(SAXEventStream saxEventStream, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomXmlException, TdomContentException {
    // Returns null when the next event is not this element's start tag; nothing is consumed in
    // that case.
    if (lookahead(saxEventStream, extension, false)) return parse(saxEventStream, extension, parseListener);
    return null;
  }

  static boolean lookahead(SAXEventStream saxEventStream, Extension extension, boolean dummy) {
    // Only the start tag's name decides; the extension and the boolean argument are not read.
    if (saxEventStream.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_th parse(SAXEventStream saxEventStream, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException, TdomXmlException {
    // Captured before the start tag is consumed and passed on to initAttrs together with the end
    // location.
    final Location begin=saxEventStream.getLocation();
    final Attributes attrs=matchStartElement(saxEventStream,name);
    // Ethereal nodes right after the start tag are attached below as preceding ethereals of the
    // element.
    final List comments=extractEthereals(saxEventStream);
    Content[] content=parseMixed(factory(), saxEventStream, extension, parseListener, EMPTY_CONTENT);
    // Taken before the end tag is matched, so it marks where the content ends.
    final Location end=saxEventStream.getLocation();
    matchEndElement(saxEventStream,name);
    // The anonymous subclass's initAttrs runs inside the constructor, after the content is set,
    // and applies the captured attributes with both locations.
    Element_th element=new Element_th(content) {
      @Override
      protected void initAttrs() throws TdomAttributeSyntaxException {
        initAttrs(begin,end,attrs);
      }
    };
    if (!comments.isEmpty()) element.getPrecedingEthereals().addAll(comments);
    // Ethereals after the end tag are consumed here as trailing ethereals, so the caller's next
    // lookahead sees what follows them.
    List trailingComments=extractEthereals(saxEventStream);
    if (!trailingComments.isEmpty()) element.getEtherealContainer().getTrailingEthereals().addAll(trailingComments);
    // The listener is optional; when present it receives the element only after its attributes and
    // ethereals are in place.
    if (parseListener!=null) parseListener.element(element);
    return element;
  }

  /**
   * Collects matching elements from the iterator until one with a different tag index, or the end,
   * is reached.
   */
  static Element_th[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TdomContentException {
    java.util.ArrayList<Element_th> result=new ArrayList<>();
    while (lookahead(iter, false)) result.add(semiparse(iter));
    return result.toArray(new Element_th[result.size()]);
  }

  /**
   * The first call has no lookahead, so an empty iterator throws TdomContentEndException and a
   * different element throws TdomContentException.
   */
  static Element_th[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TdomContentException {
    java.util.ArrayList<Element_th> result=new ArrayList<>();
    do {
      result.add(semiparse(iter));
    } while (lookahead(iter, false));
    return result.toArray(new Element_th[result.size()]);
  }

  @Opt
  static Element_th semiparseOptional(LookaheadIterator<? extends Element> iter) throws TdomContentException {
    // Returns null without advancing the iterator when the next element is missing or of another
    // type.
    if (lookahead(iter, false)) return semiparse(iter);
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean dummy) {
    // Peeks without consuming; false on an exhausted iterator, true only when the tag index equals
    // TAG_INDEX.
    return iter.hasNext() && iter.lookahead(0).getTagIndex()==TAG_INDEX;
  }

  static Element_th semiparse(LookaheadIterator<? extends Element> iter) throws TdomContentException {
    // Checks for an exhausted iterator first, so lookahead(0) is never called on an empty one.
    if (!iter.hasNext()) throw new TdomContentEndException(null);
    Element elem=iter.lookahead(0);
    // Consumes the element only when it matches; otherwise the exception carries the found
    // element's name and the iterator is left where it was.
    if (elem.getTagIndex()==TAG_INDEX) return (Element_th) iter.next();
    throw new TdomContentException(null,elem.getName());
  }

  @Override
  public void host(Visitor visitor)  {
    visitor.visit(this);
  }

  /**
   * Takes BaseMatcher, while the nested attribute and content types take Matcher.
   */
  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * No-op here. The public constructors call it, and parse and decode override it in anonymous
   * subclasses to supply the attributes they read.
   */
  protected void initAttrs() throws TdomAttributeSyntaxException {}

  /**
   * No-op hook; constructors call it after initAttrs, or in place of it in the SafeValues
   * constructor.
   */
  protected void initAttrsSafe() {}

  /**
   * Performs no checks and returns this, so it can be chained after construction.
   */
  public final Element_th checkRequiredAttrs() {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Lists only the six attributes declared as nested classes here, not the 21 reached through
    // the Owner interfaces.
    return new TypedDTD.ElementInfo(name, Element_th.class, Attr_abbr.getInterfaceInfo(),Attr_axis.getInterfaceInfo(),Attr_headers.getInterfaceInfo(),Attr_scope.getInterfaceInfo(),Attr_rowspan.getInterfaceInfo(),Attr_colspan.getInterfaceInfo());
  }
}
