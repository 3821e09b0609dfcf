package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Visitor-class with overloaded visit-methods for all nodes.
 * <p>
 * Attribute visits do nothing; element visits descend into all
 * attributes and the content of the element.
 * <p>
 * For special implementations, this class can be individually subclassed.
 *
 * @see BaseVisitor
 * @see PCDataVisitor
 */
@Generated(generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Visitor
extends BaseVisitor
implements PCDataVisitor
{

   /**
    * Default, neutral implementation of visiting PCDATA.
    *
    * @param data
    *         parsed character data
    */
   @Override
   public void visit(TypedPCData data) {
      // nop;
   }

   /**
    * Asks the polymorphically passed visitable to host this visitor.
    *
    * @param visitable
    *         visitable type to visit
    */
   public void visit(Visitable<? super Visitor> visitable) {
      visitable.host(this);
   }

   /* Auto-generated stubs according to model: */

   /**
    * Visitor implementation of attribute {@code id}.
    *
    * @param attr_id
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_id attr_id ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code class}.
    *
    * @param attr_class
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_class attr_class ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code style}.
    *
    * @param attr_style
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_style attr_style ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code title}.
    *
    * @param attr_title
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_title attr_title ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code lang}.
    *
    * @param attr_lang
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_lang attr_lang ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code xml:lang}.
    *
    * @param attr_xml_lang
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_xml_lang attr_xml_lang ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code dir}.
    *
    * @param attr_dir
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_dir attr_dir ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onclick}.
    *
    * @param attr_onclick
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onclick attr_onclick ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code ondblclick}.
    *
    * @param attr_ondblclick
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_ondblclick attr_ondblclick ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onmousedown}.
    *
    * @param attr_onmousedown
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onmousedown attr_onmousedown ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onmouseup}.
    *
    * @param attr_onmouseup
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onmouseup attr_onmouseup ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onmouseover}.
    *
    * @param attr_onmouseover
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onmouseover attr_onmouseover ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onmousemove}.
    *
    * @param attr_onmousemove
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onmousemove attr_onmousemove ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onmouseout}.
    *
    * @param attr_onmouseout
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onmouseout attr_onmouseout ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onkeypress}.
    *
    * @param attr_onkeypress
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onkeypress attr_onkeypress ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onkeydown}.
    *
    * @param attr_onkeydown
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onkeydown attr_onkeydown ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onkeyup}.
    *
    * @param attr_onkeyup
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onkeyup attr_onkeyup ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code accesskey}.
    *
    * @param attr_accesskey
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_accesskey attr_accesskey ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code tabindex}.
    *
    * @param attr_tabindex
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_tabindex attr_tabindex ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onfocus}.
    *
    * @param attr_onfocus
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onfocus attr_onfocus ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onblur}.
    *
    * @param attr_onblur
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_onblur attr_onblur ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code align}.
    *
    * @param attr_align
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_align attr_align ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code char}.
    *
    * @param attr_char
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_char attr_char ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code charoff}.
    *
    * @param attr_charoff
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_charoff attr_charoff ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code valign}.
    *
    * @param attr_valign
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_valign attr_valign ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code charset}.
    *
    * @param attr_charset
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_charset attr_charset ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code href}.
    *
    * @param attr_href
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_href attr_href ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code hreflang}.
    *
    * @param attr_hreflang
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_hreflang attr_hreflang ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code type}.
    *
    * @param attr_type
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_type attr_type ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code rel}.
    *
    * @param attr_rel
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_rel attr_rel ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code rev}.
    *
    * @param attr_rev
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_rev attr_rev ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code checked}.
    *
    * @param attr_checked
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_checked attr_checked ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code disabled}.
    *
    * @param attr_disabled
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_disabled attr_disabled ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code readonly}.
    *
    * @param attr_readonly
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_readonly attr_readonly ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code multiple}.
    *
    * @param attr_multiple
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_multiple attr_multiple ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code selected}.
    *
    * @param attr_selected
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_selected attr_selected ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code name}.
    *
    * @param attr_name
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Attr_name attr_name ) {
      // nop
   }

   /**
    * Visitor implementation of Element &lt;dd&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_dd elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;tt&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_tt elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;small&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_small elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;big&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_big elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;col&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_col elem) {
      visit(elem.readAttr_valign());
      visit(elem.readAttr_charoff());
      visit(elem.readAttr_char());
      visit(elem.readAttr_align());
      visit(elem.readAttr_width());
      visit(elem.readAttr_span());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
   }

   /**
    * Visitor implementation of Element &lt;select&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_select elem) {
      visit(elem.readAttr_onchange());
      visit(elem.readAttr_onblur());
      visit(elem.readAttr_onfocus());
      visit(elem.readAttr_tabindex());
      visit(elem.readAttr_disabled());
      visit(elem.readAttr_multiple());
      visit(elem.readAttr_size());
      visit(elem.readAttr_name());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.choices_1.length; _i < _limit; ++_i) {
         visit(elem.choices_1[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;optgroup&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_optgroup elem) {
      visit(elem.readAttr_label());
      visit(elem.readAttr_disabled());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_option.length; _i < _limit; ++_i) {
         visit(elem.elems_1_option[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;legend&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_legend elem) {
      visit(elem.readAttr_accesskey());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;tbody&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_tbody elem) {
      visit(elem.readAttr_valign());
      visit(elem.readAttr_charoff());
      visit(elem.readAttr_char());
      visit(elem.readAttr_align());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_tr.length; _i < _limit; ++_i) {
         visit(elem.elems_1_tr[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;dl&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_dl elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.choices_1.length; _i < _limit; ++_i) {
         visit(elem.choices_1[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;fieldset&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_fieldset elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;textarea&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_textarea elem) {
      visit(elem.readAttr_onchange());
      visit(elem.readAttr_onselect());
      visit(elem.readAttr_readonly());
      visit(elem.readAttr_disabled());
      visit(elem.readAttr_cols());
      visit(elem.readAttr_rows());
      visit(elem.readAttr_name());
      visit(elem.readAttr_onblur());
      visit(elem.readAttr_onfocus());
      visit(elem.readAttr_tabindex());
      visit(elem.readAttr_accesskey());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit((TypedElement.UnmixedContent) elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;caption&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_caption elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;hr&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_hr elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
   }

   /**
    * Visitor implementation of Element &lt;del&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_del elem) {
      visit(elem.readAttr_datetime());
      visit(elem.readAttr_cite());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;body&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_body elem) {
      visit(elem.readAttr_onunload());
      visit(elem.readAttr_onload());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_block_content.length; _i < _limit; ++_i) {
         visit(elem.elems_1_block_content[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;div&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_div elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;dt&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_dt elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;ul&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_ul elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_li.length; _i < _limit; ++_i) {
         visit(elem.elems_1_li[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;html&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_html elem) {
      visit(elem.readAttr_xmlns());
      visit(elem.readAttr_id());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.elem_1_head);
      visit(elem.elem_1_body);
   }

   /**
    * Visitor implementation of Element &lt;abbr&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_abbr elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;area&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_area elem) {
      visit(elem.readAttr_alt());
      visit(elem.readAttr_nohref());
      visit(elem.readAttr_href());
      visit(elem.readAttr_coords());
      visit(elem.readAttr_shape());
      visit(elem.readAttr_onblur());
      visit(elem.readAttr_onfocus());
      visit(elem.readAttr_tabindex());
      visit(elem.readAttr_accesskey());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
   }

   /**
    * Visitor implementation of Element &lt;pre&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_pre elem) {
      visit(elem.readAttr_xml_space());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;blockquote&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_blockquote elem) {
      visit(elem.readAttr_cite());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_block_content.length; _i < _limit; ++_i) {
         visit(elem.elems_1_block_content[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;var&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_var elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;em&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_em elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;dfn&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_dfn elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;script&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_script elem) {
      visit(elem.readAttr_xml_space());
      visit(elem.readAttr_defer());
      visit(elem.readAttr_src());
      visit(elem.readAttr_type());
      visit(elem.readAttr_charset());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit((TypedElement.UnmixedContent) elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;input&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_input elem) {
      visit(elem.readAttr_accept());
      visit(elem.readAttr_onchange());
      visit(elem.readAttr_onselect());
      visit(elem.readAttr_usemap());
      visit(elem.readAttr_alt());
      visit(elem.readAttr_src());
      visit(elem.readAttr_maxlength());
      visit(elem.readAttr_size());
      visit(elem.readAttr_readonly());
      visit(elem.readAttr_disabled());
      visit(elem.readAttr_checked());
      visit(elem.readAttr_value());
      visit(elem.readAttr_name());
      visit(elem.readAttr_type());
      visit(elem.readAttr_onblur());
      visit(elem.readAttr_onfocus());
      visit(elem.readAttr_tabindex());
      visit(elem.readAttr_accesskey());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
   }

   /**
    * Visitor implementation of Element &lt;meta&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_meta elem) {
      visit(elem.readAttr_scheme());
      visit(elem.readAttr_content());
      visit(elem.readAttr_name());
      visit(elem.readAttr_http_equiv());
      visit(elem.readAttr_id());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
   }

   /**
    * Visitor implementation of Element &lt;noscript&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_noscript elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_block_content.length; _i < _limit; ++_i) {
         visit(elem.elems_1_block_content[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;style&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_style elem) {
      visit(elem.readAttr_xml_space());
      visit(elem.readAttr_title());
      visit(elem.readAttr_media());
      visit(elem.readAttr_type());
      visit(elem.readAttr_id());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit((TypedElement.UnmixedContent) elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;object&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_object elem) {
      visit(elem.readAttr_tabindex());
      visit(elem.readAttr_name());
      visit(elem.readAttr_usemap());
      visit(elem.readAttr_width());
      visit(elem.readAttr_height());
      visit(elem.readAttr_standby());
      visit(elem.readAttr_archive());
      visit(elem.readAttr_codetype());
      visit(elem.readAttr_type());
      visit(elem.readAttr_data());
      visit(elem.readAttr_codebase());
      visit(elem.readAttr_classid());
      visit(elem.readAttr_declare());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;option&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_option elem) {
      visit(elem.readAttr_value());
      visit(elem.readAttr_label());
      visit(elem.readAttr_disabled());
      visit(elem.readAttr_selected());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit((TypedElement.UnmixedContent) elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;sub&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_sub elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;strong&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_strong elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;img&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_img elem) {
      visit(elem.readAttr_ismap());
      visit(elem.readAttr_usemap());
      visit(elem.readAttr_width());
      visit(elem.readAttr_height());
      visit(elem.readAttr_longdesc());
      visit(elem.readAttr_alt());
      visit(elem.readAttr_src());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
   }

   /**
    * Visitor implementation of Element &lt;code&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_code elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;samp&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_samp elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;thead&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_thead elem) {
      visit(elem.readAttr_valign());
      visit(elem.readAttr_charoff());
      visit(elem.readAttr_char());
      visit(elem.readAttr_align());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_tr.length; _i < _limit; ++_i) {
         visit(elem.elems_1_tr[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;link&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_link elem) {
      visit(elem.readAttr_media());
      visit(elem.readAttr_rev());
      visit(elem.readAttr_rel());
      visit(elem.readAttr_type());
      visit(elem.readAttr_hreflang());
      visit(elem.readAttr_href());
      visit(elem.readAttr_charset());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
   }

   /**
    * Visitor implementation of Element &lt;h1&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_h1 elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;h2&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_h2 elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;h3&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_h3 elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;title&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_title elem) {
      visit(elem.readAttr_id());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit((TypedElement.UnmixedContent) elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;h4&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_h4 elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;h5&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_h5 elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;h6&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_h6 elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;sup&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_sup elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;head&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_head elem) {
      visit(elem.readAttr_profile());
      visit(elem.readAttr_id());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      for (int _i = 0, _limit = elem.choices_1.length; _i < _limit; ++_i) {
         visit(elem.choices_1[_i]);
      }
      visit(elem.choice_2);
   }

   /**
    * Visitor implementation of Element &lt;br&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_br elem) {
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
   }

   /**
    * Visitor implementation of Element &lt;button&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_button elem) {
      visit(elem.readAttr_disabled());
      visit(elem.readAttr_type());
      visit(elem.readAttr_value());
      visit(elem.readAttr_name());
      visit(elem.readAttr_onblur());
      visit(elem.readAttr_onfocus());
      visit(elem.readAttr_tabindex());
      visit(elem.readAttr_accesskey());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;param&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_param elem) {
      visit(elem.readAttr_type());
      visit(elem.readAttr_valuetype());
      visit(elem.readAttr_value());
      visit(elem.readAttr_name());
      visit(elem.readAttr_id());
   }

   /**
    * Visitor implementation of Element &lt;ol&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_ol elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_li.length; _i < _limit; ++_i) {
         visit(elem.elems_1_li[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;map&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_map elem) {
      visit(elem.readAttr_name());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.choice_1);
   }

   /**
    * Visitor implementation of Element &lt;table&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_table elem) {
      visit(elem.readAttr_cellpadding());
      visit(elem.readAttr_cellspacing());
      visit(elem.readAttr_rules());
      visit(elem.readAttr_frame());
      visit(elem.readAttr_border());
      visit(elem.readAttr_width());
      visit(elem.readAttr_summary());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      if (elem.elem_1_caption != null) {
         visit(elem.elem_1_caption);
      }
      visit(elem.choice_1);
      if (elem.elem_1_thead != null) {
         visit(elem.elem_1_thead);
      }
      if (elem.elem_1_tfoot != null) {
         visit(elem.elem_1_tfoot);
      }
      visit(elem.choice_2);
   }

   /**
    * Visitor implementation of Element &lt;a&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_a elem) {
      visit(elem.readAttr_coords());
      visit(elem.readAttr_shape());
      visit(elem.readAttr_rev());
      visit(elem.readAttr_rel());
      visit(elem.readAttr_hreflang());
      visit(elem.readAttr_href());
      visit(elem.readAttr_name());
      visit(elem.readAttr_type());
      visit(elem.readAttr_charset());
      visit(elem.readAttr_onblur());
      visit(elem.readAttr_onfocus());
      visit(elem.readAttr_tabindex());
      visit(elem.readAttr_accesskey());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;b&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_b elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;address&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_address elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;acronym&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_acronym elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;i&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_i elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;label&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_label elem) {
      visit(elem.readAttr_onblur());
      visit(elem.readAttr_onfocus());
      visit(elem.readAttr_accesskey());
      visit(elem.readAttr_for());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;colgroup&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_colgroup elem) {
      visit(elem.readAttr_valign());
      visit(elem.readAttr_charoff());
      visit(elem.readAttr_char());
      visit(elem.readAttr_align());
      visit(elem.readAttr_width());
      visit(elem.readAttr_span());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_col.length; _i < _limit; ++_i) {
         visit(elem.elems_1_col[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;bdo&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_bdo elem) {
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;kbd&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_kbd elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;ins&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_ins elem) {
      visit(elem.readAttr_datetime());
      visit(elem.readAttr_cite());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;p&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_p elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;tfoot&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_tfoot elem) {
      visit(elem.readAttr_valign());
      visit(elem.readAttr_charoff());
      visit(elem.readAttr_char());
      visit(elem.readAttr_align());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_tr.length; _i < _limit; ++_i) {
         visit(elem.elems_1_tr[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;td&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_td elem) {
      visit(elem.readAttr_valign());
      visit(elem.readAttr_charoff());
      visit(elem.readAttr_char());
      visit(elem.readAttr_align());
      visit(elem.readAttr_colspan());
      visit(elem.readAttr_rowspan());
      visit(elem.readAttr_scope());
      visit(elem.readAttr_headers());
      visit(elem.readAttr_axis());
      visit(elem.readAttr_abbr());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;q&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_q elem) {
      visit(elem.readAttr_cite());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;form&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_form elem) {
      visit(elem.readAttr_accept_charset());
      visit(elem.readAttr_accept());
      visit(elem.readAttr_onreset());
      visit(elem.readAttr_onsubmit());
      visit(elem.readAttr_enctype());
      visit(elem.readAttr_method());
      visit(elem.readAttr_action());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.elems_1_form_content.length; _i < _limit; ++_i) {
         visit(elem.elems_1_form_content[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;th&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_th elem) {
      visit(elem.readAttr_valign());
      visit(elem.readAttr_charoff());
      visit(elem.readAttr_char());
      visit(elem.readAttr_align());
      visit(elem.readAttr_colspan());
      visit(elem.readAttr_rowspan());
      visit(elem.readAttr_scope());
      visit(elem.readAttr_headers());
      visit(elem.readAttr_axis());
      visit(elem.readAttr_abbr());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;cite&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_cite elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;li&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_li elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of Element &lt;tr&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_tr elem) {
      visit(elem.readAttr_valign());
      visit(elem.readAttr_charoff());
      visit(elem.readAttr_char());
      visit(elem.readAttr_align());
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.choices_1.length; _i < _limit; ++_i) {
         visit(elem.choices_1[_i]);
      }
   }

   /**
    * Visitor implementation of Element &lt;base&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_base elem) {
      visit(elem.readAttr_id());
      visit(elem.readAttr_href());
   }

   /**
    * Visitor implementation of Element &lt;span&gt;.
    *
    * @param elem
    *         XHTML element to visit
    */
   @Undocumented
   public void visit(Element_span elem) {
      visit(elem.readAttr_onkeyup());
      visit(elem.readAttr_onkeydown());
      visit(elem.readAttr_onkeypress());
      visit(elem.readAttr_onmouseout());
      visit(elem.readAttr_onmousemove());
      visit(elem.readAttr_onmouseover());
      visit(elem.readAttr_onmouseup());
      visit(elem.readAttr_onmousedown());
      visit(elem.readAttr_ondblclick());
      visit(elem.readAttr_onclick());
      visit(elem.readAttr_dir());
      visit(elem.readAttr_xml_lang());
      visit(elem.readAttr_lang());
      visit(elem.readAttr_title());
      visit(elem.readAttr_style());
      visit(elem.readAttr_class());
      visit(elem.readAttr_id());
      for (int _i = 0, _limit = elem.content.size(); _i < _limit; ++_i) {
         visit(elem.content.get(_i));
      }
   }

   /**
    * Visitor implementation of attribute {@code xmlns} of Element &lt;html&gt;.
    *
    * @param attr_xmlns
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit(Element_html.Attr_xmlns attr_xmlns) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code profile} of Element &lt;head&gt;.
    *
    * @param attr_profile
    *         attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit(Element_head.Attr_profile attr_profile) {
      // nop
   }

   /**
    * Visitor implementation of Choice in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_1 choice) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_1_Alt_1 alt) {
      visit(alt.elem_1_script);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_1_Alt_2 alt) {
      visit(alt.elem_1_style);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_1_Alt_3 alt) {
      visit(alt.elem_1_meta);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_1_Alt_4 alt) {
      visit(alt.elem_1_link);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_1_Alt_5 alt) {
      visit(alt.elem_1_object);
   }

   /**
    * Visitor implementation of Choice in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2 choice) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1 alt) {
      visit(alt.elem_1_title);
      for (int _i = 0, _limit = alt.choices_1.length; _i < _limit; ++_i) {
         visit(alt.choices_1[_i]);
      }
      if (alt.seq_1 != null) {
         visit(alt.seq_1);
      }
   }

   /**
    * Visitor implementation of Choice in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Choice_1 choice) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Choice_1_Alt_1 alt) {
      visit(alt.elem_1_script);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Choice_1_Alt_2 alt) {
      visit(alt.elem_1_style);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Choice_1_Alt_3 alt) {
      visit(alt.elem_1_meta);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Choice_1_Alt_4 alt) {
      visit(alt.elem_1_link);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Choice_1_Alt_5 alt) {
      visit(alt.elem_1_object);
   }

   /**
    * Visitor implementation of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Seq_1 seq) {
      visit(seq.elem_1_base);
      for (int _i = 0, _limit = seq.choices_1.length; _i < _limit; ++_i) {
         visit(seq.choices_1[_i]);
      }
   }

   /**
    * Visitor implementation of Choice in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Seq_1_Choice_1 choice) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_1 alt) {
      visit(alt.elem_1_script);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_2 alt) {
      visit(alt.elem_1_style);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_3 alt) {
      visit(alt.elem_1_meta);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_4 alt) {
      visit(alt.elem_1_link);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_5 alt) {
      visit(alt.elem_1_object);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2 alt) {
      visit(alt.elem_1_base);
      for (int _i = 0, _limit = alt.choices_1.length; _i < _limit; ++_i) {
         visit(alt.choices_1[_i]);
      }
      visit(alt.seq_1);
   }

   /**
    * Visitor implementation of Choice in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Choice_1 choice) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Choice_1_Alt_1 alt) {
      visit(alt.elem_1_script);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Choice_1_Alt_2 alt) {
      visit(alt.elem_1_style);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Choice_1_Alt_3 alt) {
      visit(alt.elem_1_meta);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Choice_1_Alt_4 alt) {
      visit(alt.elem_1_link);
   }

   /**
    * Visitor implementation of Alternative in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Choice_1_Alt_5 alt) {
      visit(alt.elem_1_object);
   }

   /**
    * Visitor implementation of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Seq_1 seq) {
      visit(seq.elem_1_title);
      for (int _i = 0, _limit = seq.choices_1.length; _i < _limit; ++_i) {
         visit(seq.choices_1[_i]);
      }
   }

   /**
    * Visitor implementation of Choice in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Seq_1_Choice_1 choice) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_1 alt) {
      visit(alt.elem_1_script);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_2 alt) {
      visit(alt.elem_1_style);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_3 alt) {
      visit(alt.elem_1_meta);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_4 alt) {
      visit(alt.elem_1_link);
   }

   /**
    * Visitor implementation of Alternative in content-model of Sequence in content-model of Alternative in content-model of Element &lt;head&gt;.
    */
   @Undocumented
   public void visit(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_5 alt) {
      visit(alt.elem_1_object);
   }

   /**
    * Visitor implementation for {@link Element} {@code UnmixedContent};
    * forwards to the generic handling of {@link TypedElement.UnmixedContent}.
    */
   public void visit( Element.UnmixedContent content ) {
      visit((TypedElement.UnmixedContent) content);
   }

   /**
    * Visitor implementation of attribute {@code href} of Element &lt;base&gt;.
    *
    * @param attr_href
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_base.Attr_href attr_href ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code http-equiv} of Element &lt;meta&gt;.
    *
    * @param attr_http_equiv
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_meta.Attr_http_equiv attr_http_equiv ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code content} of Element &lt;meta&gt;.
    *
    * @param attr_content
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_meta.Attr_content attr_content ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code scheme} of Element &lt;meta&gt;.
    *
    * @param attr_scheme
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_meta.Attr_scheme attr_scheme ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code media} of Element &lt;link&gt;.
    *
    * @param attr_media
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_link.Attr_media attr_media ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code type} of Element &lt;style&gt;.
    *
    * @param attr_type
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_style.Attr_type attr_type ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code media} of Element &lt;style&gt;.
    *
    * @param attr_media
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_style.Attr_media attr_media ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code xml:space} of Element &lt;style&gt;.
    *
    * @param attr_xml_space
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_style.Attr_xml_space attr_xml_space ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code type} of Element &lt;script&gt;.
    *
    * @param attr_type
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_script.Attr_type attr_type ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code src} of Element &lt;script&gt;.
    *
    * @param attr_src
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_script.Attr_src attr_src ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code defer} of Element &lt;script&gt;.
    *
    * @param attr_defer
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_script.Attr_defer attr_defer ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code xml:space} of Element &lt;script&gt;.
    *
    * @param attr_xml_space
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_script.Attr_xml_space attr_xml_space ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onload} of Element &lt;body&gt;.
    *
    * @param attr_onload
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_body.Attr_onload attr_onload ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onunload} of Element &lt;body&gt;.
    *
    * @param attr_onunload
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_body.Attr_onunload attr_onunload ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;div&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_div.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;p&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_p.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;h1&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_h1.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;h2&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_h2.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;h3&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_h3.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;h4&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_h4.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;h5&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_h5.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;h6&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_h6.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;li&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_li.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Choice in content-model of Element &lt;dl&gt;.
    */
   @Undocumented
   public void visit( Element_dl.Choice_1 choice ) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;dl&gt;.
    */
   @Undocumented
   public void visit( Element_dl.Choice_1_Alt_1 alt ) {
      visit(alt.elem_1_dt);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;dl&gt;.
    */
   @Undocumented
   public void visit( Element_dl.Choice_1_Alt_2 alt ) {
      visit(alt.elem_1_dd);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;dt&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_dt.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;dd&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_dd.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;address&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_address.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code xml:space} of Element &lt;pre&gt;.
    *
    * @param attr_xml_space
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_pre.Attr_xml_space attr_xml_space ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;pre&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_pre.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code cite} of Element &lt;blockquote&gt;.
    *
    * @param attr_cite
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_blockquote.Attr_cite attr_cite ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code cite} of Element &lt;ins&gt;.
    *
    * @param attr_cite
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_ins.Attr_cite attr_cite ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code datetime} of Element &lt;ins&gt;.
    *
    * @param attr_datetime
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_ins.Attr_datetime attr_datetime ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;ins&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_ins.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code cite} of Element &lt;del&gt;.
    *
    * @param attr_cite
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_del.Attr_cite attr_cite ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code datetime} of Element &lt;del&gt;.
    *
    * @param attr_datetime
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_del.Attr_datetime attr_datetime ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;del&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_del.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code name} of Element &lt;a&gt;.
    *
    * @param attr_name
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_a.Attr_name attr_name ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code shape} of Element &lt;a&gt;.
    *
    * @param attr_shape
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_a.Attr_shape attr_shape ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code coords} of Element &lt;a&gt;.
    *
    * @param attr_coords
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_a.Attr_coords attr_coords ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;a&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_a.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;span&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_span.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code dir} of Element &lt;bdo&gt;.
    *
    * @param attr_dir
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_bdo.Attr_dir attr_dir ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;bdo&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_bdo.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;em&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_em.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;strong&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_strong.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;dfn&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_dfn.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;code&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_code.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;samp&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_samp.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;kbd&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_kbd.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;var&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_var.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;cite&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_cite.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;abbr&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_abbr.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;acronym&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_acronym.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code cite} of Element &lt;q&gt;.
    *
    * @param attr_cite
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_q.Attr_cite attr_cite ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;q&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_q.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;sub&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_sub.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;sup&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_sup.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;tt&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_tt.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;i&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_i.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;b&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_b.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;big&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_big.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;small&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_small.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code declare} of Element &lt;object&gt;.
    *
    * @param attr_declare
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_declare attr_declare ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code classid} of Element &lt;object&gt;.
    *
    * @param attr_classid
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_classid attr_classid ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code codebase} of Element &lt;object&gt;.
    *
    * @param attr_codebase
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_codebase attr_codebase ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code data} of Element &lt;object&gt;.
    *
    * @param attr_data
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_data attr_data ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code codetype} of Element &lt;object&gt;.
    *
    * @param attr_codetype
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_codetype attr_codetype ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code archive} of Element &lt;object&gt;.
    *
    * @param attr_archive
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_archive attr_archive ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code standby} of Element &lt;object&gt;.
    *
    * @param attr_standby
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_standby attr_standby ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code height} of Element &lt;object&gt;.
    *
    * @param attr_height
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_height attr_height ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code width} of Element &lt;object&gt;.
    *
    * @param attr_width
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_width attr_width ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code usemap} of Element &lt;object&gt;.
    *
    * @param attr_usemap
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_usemap attr_usemap ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code name} of Element &lt;object&gt;.
    *
    * @param attr_name
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_object.Attr_name attr_name ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;object&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_object.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code value} of Element &lt;param&gt;.
    *
    * @param attr_value
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_param.Attr_value attr_value ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code valuetype} of Element &lt;param&gt;.
    *
    * @param attr_valuetype
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_param.Attr_valuetype attr_valuetype ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code src} of Element &lt;img&gt;.
    *
    * @param attr_src
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_img.Attr_src attr_src ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code alt} of Element &lt;img&gt;.
    *
    * @param attr_alt
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_img.Attr_alt attr_alt ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code longdesc} of Element &lt;img&gt;.
    *
    * @param attr_longdesc
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_img.Attr_longdesc attr_longdesc ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code height} of Element &lt;img&gt;.
    *
    * @param attr_height
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_img.Attr_height attr_height ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code width} of Element &lt;img&gt;.
    *
    * @param attr_width
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_img.Attr_width attr_width ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code usemap} of Element &lt;img&gt;.
    *
    * @param attr_usemap
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_img.Attr_usemap attr_usemap ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code ismap} of Element &lt;img&gt;.
    *
    * @param attr_ismap
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_img.Attr_ismap attr_ismap ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code id} of Element &lt;map&gt;.
    *
    * @param attr_id
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_map.Attr_id attr_id ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code name} of Element &lt;map&gt;.
    *
    * @param attr_name
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_map.Attr_name attr_name ) {
      // nop
   }

   /**
    * Visitor implementation of Choice in content-model of Element &lt;map&gt;.
    */
   @Undocumented
   public void visit( Element_map.Choice_1 choice ) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;map&gt;.
    */
   @Undocumented
   public void visit( Element_map.Choice_1_Alt_1 alt ) {
      for (int _i = 0, _limit = alt.elems_1_block_content.length; _i < _limit; ++_i) {
         visit(alt.elems_1_block_content[_i]);
      }
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;map&gt;.
    */
   @Undocumented
   public void visit( Element_map.Choice_1_Alt_2 alt ) {
      for (int _i = 0, _limit = alt.elems_1_area.length; _i < _limit; ++_i) {
         visit(alt.elems_1_area[_i]);
      }
   }

   /**
    * Visitor implementation of attribute {@code shape} of Element &lt;area&gt;.
    *
    * @param attr_shape
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_area.Attr_shape attr_shape ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code coords} of Element &lt;area&gt;.
    *
    * @param attr_coords
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_area.Attr_coords attr_coords ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code nohref} of Element &lt;area&gt;.
    *
    * @param attr_nohref
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_area.Attr_nohref attr_nohref ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code alt} of Element &lt;area&gt;.
    *
    * @param attr_alt
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_area.Attr_alt attr_alt ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code action} of Element &lt;form&gt;.
    *
    * @param attr_action
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_form.Attr_action attr_action ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code method} of Element &lt;form&gt;.
    *
    * @param attr_method
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_form.Attr_method attr_method ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code enctype} of Element &lt;form&gt;.
    *
    * @param attr_enctype
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_form.Attr_enctype attr_enctype ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onsubmit} of Element &lt;form&gt;.
    *
    * @param attr_onsubmit
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_form.Attr_onsubmit attr_onsubmit ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onreset} of Element &lt;form&gt;.
    *
    * @param attr_onreset
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_form.Attr_onreset attr_onreset ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code accept} of Element &lt;form&gt;.
    *
    * @param attr_accept
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_form.Attr_accept attr_accept ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code accept-charset} of Element &lt;form&gt;.
    *
    * @param attr_accept_charset
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_form.Attr_accept_charset attr_accept_charset ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code for} of Element &lt;label&gt;.
    *
    * @param attr_for
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_label.Attr_for attr_for ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;label&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_label.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code type} of Element &lt;input&gt;.
    *
    * @param attr_type
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_type attr_type ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code value} of Element &lt;input&gt;.
    *
    * @param attr_value
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_value attr_value ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code size} of Element &lt;input&gt;.
    *
    * @param attr_size
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_size attr_size ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code maxlength} of Element &lt;input&gt;.
    *
    * @param attr_maxlength
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_maxlength attr_maxlength ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code src} of Element &lt;input&gt;.
    *
    * @param attr_src
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_src attr_src ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code alt} of Element &lt;input&gt;.
    *
    * @param attr_alt
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_alt attr_alt ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code usemap} of Element &lt;input&gt;.
    *
    * @param attr_usemap
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_usemap attr_usemap ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onselect} of Element &lt;input&gt;.
    *
    * @param attr_onselect
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_onselect attr_onselect ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onchange} of Element &lt;input&gt;.
    *
    * @param attr_onchange
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_onchange attr_onchange ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code accept} of Element &lt;input&gt;.
    *
    * @param attr_accept
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_input.Attr_accept attr_accept ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code size} of Element &lt;select&gt;.
    *
    * @param attr_size
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_select.Attr_size attr_size ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onchange} of Element &lt;select&gt;.
    *
    * @param attr_onchange
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_select.Attr_onchange attr_onchange ) {
      // nop
   }

   /**
    * Visitor implementation of Choice in content-model of Element &lt;select&gt;.
    */
   @Undocumented
   public void visit( Element_select.Choice_1 choice ) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;select&gt;.
    */
   @Undocumented
   public void visit( Element_select.Choice_1_Alt_1 alt ) {
      visit(alt.elem_1_optgroup);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;select&gt;.
    */
   @Undocumented
   public void visit( Element_select.Choice_1_Alt_2 alt ) {
      visit(alt.elem_1_option);
   }

   /**
    * Visitor implementation of attribute {@code label} of Element &lt;optgroup&gt;.
    *
    * @param attr_label
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_optgroup.Attr_label attr_label ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code label} of Element &lt;option&gt;.
    *
    * @param attr_label
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_option.Attr_label attr_label ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code value} of Element &lt;option&gt;.
    *
    * @param attr_value
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_option.Attr_value attr_value ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code rows} of Element &lt;textarea&gt;.
    *
    * @param attr_rows
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_textarea.Attr_rows attr_rows ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code cols} of Element &lt;textarea&gt;.
    *
    * @param attr_cols
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_textarea.Attr_cols attr_cols ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onselect} of Element &lt;textarea&gt;.
    *
    * @param attr_onselect
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_textarea.Attr_onselect attr_onselect ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code onchange} of Element &lt;textarea&gt;.
    *
    * @param attr_onchange
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_textarea.Attr_onchange attr_onchange ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;fieldset&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_fieldset.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;legend&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_legend.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code value} of Element &lt;button&gt;.
    *
    * @param attr_value
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_button.Attr_value attr_value ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code type} of Element &lt;button&gt;.
    *
    * @param attr_type
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_button.Attr_type attr_type ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;button&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_button.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code summary} of Element &lt;table&gt;.
    *
    * @param attr_summary
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_table.Attr_summary attr_summary ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code width} of Element &lt;table&gt;.
    *
    * @param attr_width
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_table.Attr_width attr_width ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code border} of Element &lt;table&gt;.
    *
    * @param attr_border
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_table.Attr_border attr_border ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code frame} of Element &lt;table&gt;.
    *
    * @param attr_frame
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_table.Attr_frame attr_frame ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code rules} of Element &lt;table&gt;.
    *
    * @param attr_rules
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_table.Attr_rules attr_rules ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code cellspacing} of Element &lt;table&gt;.
    *
    * @param attr_cellspacing
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_table.Attr_cellspacing attr_cellspacing ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code cellpadding} of Element &lt;table&gt;.
    *
    * @param attr_cellpadding
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_table.Attr_cellpadding attr_cellpadding ) {
      // nop
   }

   /**
    * Visitor implementation of Choice in content-model of Element &lt;table&gt;.
    */
   @Undocumented
   public void visit( Element_table.Choice_1 choice ) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;table&gt;.
    */
   @Undocumented
   public void visit( Element_table.Choice_1_Alt_1 alt ) {
      for (int _i = 0, _limit = alt.elems_1_col.length; _i < _limit; ++_i) {
         visit(alt.elems_1_col[_i]);
      }
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;table&gt;.
    */
   @Undocumented
   public void visit( Element_table.Choice_1_Alt_2 alt ) {
      for (int _i = 0, _limit = alt.elems_1_colgroup.length; _i < _limit; ++_i) {
         visit(alt.elems_1_colgroup[_i]);
      }
   }

   /**
    * Visitor implementation of Choice in content-model of Element &lt;table&gt;.
    */
   @Undocumented
   public void visit( Element_table.Choice_2 choice ) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;table&gt;.
    */
   @Undocumented
   public void visit( Element_table.Choice_2_Alt_1 alt ) {
      for (int _i = 0, _limit = alt.elems_1_tbody.length; _i < _limit; ++_i) {
         visit(alt.elems_1_tbody[_i]);
      }
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;table&gt;.
    */
   @Undocumented
   public void visit( Element_table.Choice_2_Alt_2 alt ) {
      for (int _i = 0, _limit = alt.elems_1_tr.length; _i < _limit; ++_i) {
         visit(alt.elems_1_tr[_i]);
      }
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;caption&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_caption.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code span} of Element &lt;colgroup&gt;.
    *
    * @param attr_span
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_colgroup.Attr_span attr_span ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code width} of Element &lt;colgroup&gt;.
    *
    * @param attr_width
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_colgroup.Attr_width attr_width ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code span} of Element &lt;col&gt;.
    *
    * @param attr_span
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_col.Attr_span attr_span ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code width} of Element &lt;col&gt;.
    *
    * @param attr_width
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_col.Attr_width attr_width ) {
      // nop
   }

   /**
    * Visitor implementation of Choice in content-model of Element &lt;tr&gt;.
    */
   @Undocumented
   public void visit( Element_tr.Choice_1 choice ) {
      choice.host(this);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;tr&gt;.
    */
   @Undocumented
   public void visit( Element_tr.Choice_1_Alt_1 alt ) {
      visit(alt.elem_1_th);
   }

   /**
    * Visitor implementation of Alternative in content-model of Element &lt;tr&gt;.
    */
   @Undocumented
   public void visit( Element_tr.Choice_1_Alt_2 alt ) {
      visit(alt.elem_1_td);
   }

   /**
    * Visitor implementation of attribute {@code abbr} of Element &lt;th&gt;.
    *
    * @param attr_abbr
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_th.Attr_abbr attr_abbr ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code axis} of Element &lt;th&gt;.
    *
    * @param attr_axis
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_th.Attr_axis attr_axis ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code headers} of Element &lt;th&gt;.
    *
    * @param attr_headers
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_th.Attr_headers attr_headers ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code scope} of Element &lt;th&gt;.
    *
    * @param attr_scope
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_th.Attr_scope attr_scope ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code rowspan} of Element &lt;th&gt;.
    *
    * @param attr_rowspan
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_th.Attr_rowspan attr_rowspan ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code colspan} of Element &lt;th&gt;.
    *
    * @param attr_colspan
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_th.Attr_colspan attr_colspan ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;th&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_th.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of attribute {@code abbr} of Element &lt;td&gt;.
    *
    * @param attr_abbr
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_td.Attr_abbr attr_abbr ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code axis} of Element &lt;td&gt;.
    *
    * @param attr_axis
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_td.Attr_axis attr_axis ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code headers} of Element &lt;td&gt;.
    *
    * @param attr_headers
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_td.Attr_headers attr_headers ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code scope} of Element &lt;td&gt;.
    *
    * @param attr_scope
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_td.Attr_scope attr_scope ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code rowspan} of Element &lt;td&gt;.
    *
    * @param attr_rowspan
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_td.Attr_rowspan attr_rowspan ) {
      // nop
   }

   /**
    * Visitor implementation of attribute {@code colspan} of Element &lt;td&gt;.
    *
    * @param attr_colspan
    *           attribute to visit
    * @see #visit(Visitable)
    */
   @Undocumented
   public void visit( Element_td.Attr_colspan attr_colspan ) {
      // nop
   }

   /**
    * Visitor implementation of Content-Model of Element &lt;td&gt;.
    * Dispatches to the content node by letting it host this visitor.
    */
   public void visit( Element_td.Content content ) {
      content.host(this);
   }

   /**
    * Visitor implementation of Element-Family special.pre.
    */
   public void visit( Element_special_pre override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family inline.forms.
    */
   public void visit( Element_inline_forms override ) {
      override.host(this);
   }

   /**
    * Visitor implementation for {@link Document} {@code Document_body}.
    *
    * Synonym for:
    * <pre>
    * visit(x.{@linkplain Document_body#getDocumentElement() getDocumentElement}())
    * </pre>
    */
   @Undocumented
   public void visit( Document_body document ) {
      visit(document.getDocumentElement());
   }

   /**
    * Visitor implementation of Element-Family fontstyle.
    */
   public void visit( Element_fontstyle override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family block.
    */
   public void visit( Element_block override ) {
      override.host(this);
   }

   /**
    * Visitor implementation for {@link Document} {@code Document_html}.
    *
    * Synonym for:
    * <pre>
    * visit(x.{@linkplain Document_html#getDocumentElement() getDocumentElement}())
    * </pre>
    */
   @Undocumented
   public void visit( Document_html document ) {
      visit(document.getDocumentElement());
   }

   /**
    * Visitor implementation of Element-Family phrase.
    */
   public void visit( Element_phrase override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family blocktext.
    */
   public void visit( Element_blocktext override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family lists.
    */
   public void visit( Element_lists override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family form.content.
    */
   public void visit( Element_form_content override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family misc.inline.
    */
   public void visit( Element_misc_inline override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family misc.
    */
   public void visit( Element_misc override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family heading.
    */
   public void visit( Element_heading override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family block.content.
    */
   public void visit( Element_block_content override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family special.
    */
   public void visit( Element_special override ) {
      override.host(this);
   }

   /**
    * Visitor implementation of Element-Family inline.
    */
   public void visit( Element_inline override ) {
      override.host(this);
   }

   /**
    * Visitor implementation for {@link Element}; lets the element host this visitor.
    */
   public void visit( Element override ) {
      override.host(this);
   }

   /**
    * Visitor implementation for {@link Document}; lets the document host this visitor.
    */
   @Undocumented
   public void visit( Document override ) {
      override.host(this);
   }
}
