/*
 * Provides a Visitor over the XHTML element model in which every visit overload, one for each
 * element type from html through td, throws an unchecked RuntimeException that names its own
 * parameter type. The class holds no fields, and no method calls another, so there is no shared
 * state and no required call order. Whichever overload a traversal reaches first ends that
 * traversal with the exception, unless the caller catches it. The class and each of the 77
 * overloads carry the @User annotation from the tdom doclet package. Every method is marked
 * @Override, which ties each signature to Visitor.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.doclet.User;

// Elementwise Visitor for the XHTML doctype model


    /**
     *  This subclass of Vistor is a template for user implementations.
     *  This class provides implementations for all visit-methods which
     *  throw a RuntimeException. To actually implement a visitor for a 
     *  transformation from XHTML model A to XHTML model B (both
     *  can, of course, be the same model), extend this class and overwrite
     *  the the visit-methods such that for each Element X, you replace
     *  all occurences of Varaible X of the input tree A with an equivalend
     *  representation through Variables from the output element model B.
     *  When visiting the elements of the input tree (using the enclose()-methods
     *  of the Element types), the results are implicitly collected into the
     *  output tree, which can be retrieved by antoher call of the output objects
     *  enclose() methods. 
     */
     @User 
     public final class VisitorTemplate extends Visitor {
       /**
        * The parameter is never read, so even a null argument reaches the throw and yields this
        * RuntimeException rather than a NullPointerException; a replacement body that reads object
        * must decide for itself what a null element means.
        */
       @Override @User public void visit(Element_html object) {
         // RuntimeException is unchecked, so no throws clause is needed and the signature still
         // matches the visit method in Visitor. The message carries the fully qualified type, here
         // eu.lorbevio.tools.doctypes.xhtml.Element_html, so the stack trace shows which method is
         // still missing.
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_html)not implemented");
       }

       /**
        * Java chooses among these overloads at compile time from the static type of the argument,
        * so only an expression typed Element_head lands here; this class has no catch-all overload
        * that unhandled types could fall back to.
        */
       @Override @User public void visit(Element_head object) {
         // The literal is written by hand rather than built from the parameter's class, so it
         // names the right type only while it matches the signature; copying an overload and
         // changing just the parameter type would leave the old name in the message.
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_head)not implemented");
       }

       /**
        * Like every method here the return type is void, so nothing flows back to the caller; a
        * replacement has to deliver its result through side effects on objects it can reach.
        */
       @Override @User public void visit(Element_title object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_title)not implemented");
       }

       /**
        * Under XHTML rules base, like meta and link below, is an empty element, so a replacement
        * here has no child elements to visit.
        */
       @Override @User public void visit(Element_base object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_base)not implemented");
       }

       @Override @User public void visit(Element_meta object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_meta)not implemented");
       }

       @Override @User public void visit(Element_link object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_link)not implemented");
       }

       @Override @User public void visit(Element_style object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_style)not implemented");
       }

       @Override @User public void visit(Element_script object) {
         // Traced for this overload, the literal has no space before the suffix and reads exactly
         // visit(eu.lorbevio.tools.doctypes.xhtml.Element_script)not implemented, which is the
         // text a log search has to match.
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_script)not implemented");
       }

       @Override @User public void visit(Element_noscript object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_noscript)not implemented");
       }

       /**
        * The exception leaves this method at once, so in whatever code called visit for the body
        * element, the statements after that call are skipped unless that code catches
        * RuntimeException.
        */
       @Override @User public void visit(Element_body object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_body)not implemented");
       }

       @Override @User public void visit(Element_div object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_div)not implemented");
       }

       @Override @User public void visit(Element_p object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_p)not implemented");
       }

       /**
        * h1 through h6 are six distinct parameter types with six separate overloads; treating all
        * headings alike still takes six method bodies, since none of them delegates to another.
        */
       @Override @User public void visit(Element_h1 object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_h1)not implemented");
       }

       @Override @User public void visit(Element_h2 object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_h2)not implemented");
       }

       @Override @User public void visit(Element_h3 object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_h3)not implemented");
       }

       @Override @User public void visit(Element_h4 object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_h4)not implemented");
       }

       @Override @User public void visit(Element_h5 object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_h5)not implemented");
       }

       @Override @User public void visit(Element_h6 object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_h6)not implemented");
       }

       /**
        * The list group, ul, ol and li, then dl, dt and dd, throws just like the rest, so support
        * for lists needs each of its item and term types as well as the container types.
        */
       @Override @User public void visit(Element_ul object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_ul)not implemented");
       }

       @Override @User public void visit(Element_ol object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_ol)not implemented");
       }

       @Override @User public void visit(Element_li object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_li)not implemented");
       }

       @Override @User public void visit(Element_dl object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_dl)not implemented");
       }

       @Override @User public void visit(Element_dt object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_dt)not implemented");
       }

       @Override @User public void visit(Element_dd object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_dd)not implemented");
       }

       @Override @User public void visit(Element_address object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_address)not implemented");
       }

       /**
        * hr is an empty element in XHTML, so a replacement body has no child content to descend
        * into.
        */
       @Override @User public void visit(Element_hr object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_hr)not implemented");
       }

       @Override @User public void visit(Element_pre object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_pre)not implemented");
       }

       @Override @User public void visit(Element_blockquote object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_blockquote)not implemented");
       }

       @Override @User public void visit(Element_ins object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_ins)not implemented");
       }

       @Override @User public void visit(Element_del object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_del)not implemented");
       }

       @Override @User public void visit(Element_a object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_a)not implemented");
       }

       @Override @User public void visit(Element_span object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_span)not implemented");
       }

       @Override @User public void visit(Element_bdo object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_bdo)not implemented");
       }

       /**
        * br is an empty element in XHTML; like hr, img, col and input, a replacement has no
        * children to visit.
        */
       @Override @User public void visit(Element_br object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_br)not implemented");
       }

       @Override @User public void visit(Element_em object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_em)not implemented");
       }

       @Override @User public void visit(Element_strong object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_strong)not implemented");
       }

       @Override @User public void visit(Element_dfn object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_dfn)not implemented");
       }

       @Override @User public void visit(Element_code object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_code)not implemented");
       }

       @Override @User public void visit(Element_samp object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_samp)not implemented");
       }

       @Override @User public void visit(Element_kbd object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_kbd)not implemented");
       }

       @Override @User public void visit(Element_var object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_var)not implemented");
       }

       @Override @User public void visit(Element_cite object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_cite)not implemented");
       }

       @Override @User public void visit(Element_abbr object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_abbr)not implemented");
       }

       @Override @User public void visit(Element_acronym object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_acronym)not implemented");
       }

       /**
        * The phrase elements from em through tt each have their own type and overload, so an
        * inline-markup transform fails on the first of them it meets that still throws.
        */
       @Override @User public void visit(Element_q object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_q)not implemented");
       }

       @Override @User public void visit(Element_sub object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_sub)not implemented");
       }

       @Override @User public void visit(Element_sup object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_sup)not implemented");
       }

       @Override @User public void visit(Element_tt object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_tt)not implemented");
       }

       @Override @User public void visit(Element_i object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_i)not implemented");
       }

       @Override @User public void visit(Element_b object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_b)not implemented");
       }

       @Override @User public void visit(Element_big object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_big)not implemented");
       }

       @Override @User public void visit(Element_small object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_small)not implemented");
       }

       /**
        * The parameter here has type Element_object, the element model's type, not
        * java.lang.Object; the parameter is named object in every overload, and in this one the
        * name only matches the element.
        */
       @Override @User public void visit(Element_object object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_object)not implemented");
       }

       @Override @User public void visit(Element_param object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_param)not implemented");
       }

       @Override @User public void visit(Element_img object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_img)not implemented");
       }

       @Override @User public void visit(Element_map object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_map)not implemented");
       }

       @Override @User public void visit(Element_area object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_area)not implemented");
       }

       /**
        * The form group runs from form through button; each overload throws alike, so a visitor
        * that handles form but not its controls still fails once input, select or textarea is
        * visited.
        */
       @Override @User public void visit(Element_form object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_form)not implemented");
       }

       @Override @User public void visit(Element_label object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_label)not implemented");
       }

       /**
        * input is an empty element in XHTML, so its replacement has only the element itself to
        * handle.
        */
       @Override @User public void visit(Element_input object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_input)not implemented");
       }

       @Override @User public void visit(Element_select object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_select)not implemented");
       }

       @Override @User public void visit(Element_optgroup object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_optgroup)not implemented");
       }

       /**
        * option and optgroup get separate overloads, so a select-handling body still fails on the
        * option overload until that one is written too.
        */
       @Override @User public void visit(Element_option object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_option)not implemented");
       }

       @Override @User public void visit(Element_textarea object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_textarea)not implemented");
       }

       @Override @User public void visit(Element_fieldset object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_fieldset)not implemented");
       }

       @Override @User public void visit(Element_legend object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_legend)not implemented");
       }

       @Override @User public void visit(Element_button object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_button)not implemented");
       }

       /**
        * The table group runs from table to td; partial support, such as handling tr but not td,
        * still ends in this exception when the td overload is called.
        */
       @Override @User public void visit(Element_table object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_table)not implemented");
       }

       @Override @User public void visit(Element_caption object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_caption)not implemented");
       }

       @Override @User public void visit(Element_thead object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_thead)not implemented");
       }

       @Override @User public void visit(Element_tfoot object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_tfoot)not implemented");
       }

       @Override @User public void visit(Element_tbody object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_tbody)not implemented");
       }

       @Override @User public void visit(Element_colgroup object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_colgroup)not implemented");
       }

       /**
        * col is an empty element in XHTML, while colgroup above may contain col elements, so the
        * two overloads face different content.
        */
       @Override @User public void visit(Element_col object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_col)not implemented");
       }

       @Override @User public void visit(Element_tr object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_tr)not implemented");
       }

       @Override @User public void visit(Element_th object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_th)not implemented");
       }

       /**
        * A plain RuntimeException with no cause and no subclass is thrown, so callers can tell
        * these failures from other runtime errors only by the message text, not by catching a
        * narrower type.
        */
       @Override @User public void visit(Element_td object) {
         throw new RuntimeException("visit(eu.lorbevio.tools.doctypes.xhtml.Element_td)not implemented");
       }
   }
