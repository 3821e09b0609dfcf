/*
 * Walks a typed syntax tree depth first. It does nothing at each node except descend into its
 * children. Each overload for a node with children visits them in field order: optional children
 * are skipped when null, and repeated children are looped over from arrays or content lists.
 * Choice fields are not walked here. Their overload calls host(this), so in the usual visitor
 * pattern the choice object's runtime class picks the matching alternative overload, which then
 * visits what that alternative holds. Keyword and marker nodes, and character data passed to
 * visit(TypedPCData), have empty bodies, and no state is kept between calls. A subclass can
 * override chosen overloads to act on nodes and call the inherited version to keep walking.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

@User
public class Visitor
extends BaseVisitor
implements PCDataVisitor
{
    /**
     * Character data given to this visitor is dropped. Overriding this method is where a subclass
     * can read text.
     */
    @Override
    public void visit(TypedPCData data)
    {
    }

    /**
     * Catch-all entry for any node whose host accepts this visitor type. It is used when the
     * argument's static type matches none of the specific overloads below, because Java picks
     * overloads by static type at compile time.
     */
    public void visit(Visitable<? super Visitor> visitable)
    {
        visitable.host(this);
    }

    @User
    public void visit (Element_module elt)
    {
        // Name first, then every entry of choices_1, then every entry of choices_2. Each child is
        // walked completely before the next one starts, so a nested module met in choices_2 is
        // finished before the following sibling. The arrays must not be null: .length on null
        // throws NullPointerException, while an empty array just skips its loop.
        visit(elt.elem_1_ident);
        for (int i = 0, m = elt.choices_1.length; i<m; i++) { visit(elt.choices_1[i]); }
        for (int i = 0, m = elt.choices_2.length; i<m; i++) { visit(elt.choices_2[i]); }
    }

    @User
    public void visit (Element_importcmd elt)
    {
        // All three children are visited without a null check, so each must be present. A null
        // here would be passed on to the overload, which would then fail reading its fields.
        visit(elt.elem_1_ident);
        visit(elt.choice_1);
        visit(elt.elem_1_modsubsts);
    }

    @User
    public void visit (Element_modsubsts elt)
    {
        // One entry per substitution, in array order; an empty array visits nothing.
        for (int i = 0, m = elt.elems_1_modsubst.length; i<m; i++) { visit(elt.elems_1_modsubst[i]); }
    }

    @User
    public void visit (Element_modsubst elt)
    {
        // The reference is optional and checked for null; the substitution is required.
        if (elt.elem_1_reference != null) visit(elt.elem_1_reference);
        visit(elt.elem_1_substitution);
    }

    @User
    public void visit (Element_modadress elt)
    {
        visit(elt.choice_1);
    }

    @User
    public void visit (Element_defaultGroup elt)
    {
        // Every default definition is visited before any grouped item. Because a grouped item can
        // itself be a defaultGroup (Choice_1_Alt_3), groups are walked recursively, one level of
        // the call stack per level of nesting.
        for (int i = 0, m = elt.elems_1_defaultDef.length; i<m; i++) { visit(elt.elems_1_defaultDef[i]); }
        for (int i = 0, m = elt.choices_1.length; i<m; i++) { visit(elt.choices_1[i]); }
    }

    @User
    public void visit (Element_manglingdirective elt)
    {
        visit(elt.choice_1);
    }

    @User
    public void visit (Element_joinstring elt)
    {
        visit(elt.elem_1_stringconst);
    }

    /**
     * Marker and keyword nodes such as this one have no children, so the body is empty. A subclass
     * overrides it only when the marker's presence matters.
     */
    @User
    public void visit (Element_upcase elt)
    {
    }

    @User
    public void visit (Element_nomangling elt)
    {
    }

    @User
    public void visit (Element_globaltrimming elt)
    {
        visit(elt.elem_1_trimming);
    }

    @User
    public void visit (Element_trimming elt)
    {
        visit(elt.choice_1);
    }

    @User
    public void visit (Element_cTRIMMED elt)
    {
    }

    @User
    public void visit (Element_cUNTRIMMED elt)
    {
    }

    @User
    public void visit (Element_namespacedecl elt)
    {
        // The identifier and string constant are required; the trailing choice is optional and
        // skipped when null.
        visit(elt.elem_1_ident);
        visit(elt.elem_1_stringconst);
        if (elt.choice_1 != null) visit(elt.choice_1);
    }

    @User
    public void visit (Element_namespacedefault elt)
    {
    }

    @User
    public void visit (Element_namespaceelementonlydefault elt)
    {
    }

    @User
    public void visit (Element_modline elt)
    {
        visit(elt.choice_1);
    }

    @User
    public void visit (Element_enumdecl elt)
    {
        // Required name and choice come first; the modifier block is optional and visited last.
        visit(elt.elem_1_ident);
        visit(elt.choice_1);
        if (elt.elem_1_enum_modif != null) visit(elt.elem_1_enum_modif);
    }

    @User
    public void visit (Element_enumlist elt)
    {
        // Items are visited in declaration order.
        for (int i = 0, m = elt.elems_1_enumitem.length; i<m; i++) { visit(elt.elems_1_enumitem[i]); }
    }

    @User
    public void visit (Element_enumitem elt)
    {
        // The item's choice is required; the numeric value after it is optional.
        visit(elt.choice_1);
        if (elt.elem_1_deznum != null) visit(elt.elem_1_deznum);
    }

    @User
    public void visit (Element_enum_modif elt)
    {
        // Fixed order: the optional empty marker, then the required choice_1, then the optional
        // string constant, then the optional choice_2. For example, with only choice_1 set,
        // exactly one child is visited.
        if (elt.elem_1_cEMPTY != null) visit(elt.elem_1_cEMPTY);
        visit(elt.choice_1);
        if (elt.elem_1_stringconst != null) visit(elt.elem_1_stringconst);
        if (elt.choice_2 != null) visit(elt.choice_2);
    }

    @User
    public void visit (Element_cNUMERIC elt)
    {
    }

    @User
    public void visit (Element_cFIRST elt)
    {
    }

    @User
    public void visit (Element_cAS elt)
    {
    }

    @User
    public void visit (Element_cEMPTY elt)
    {
    }

    @User
    public void visit (Element_nodetypedecl elt)
    {
        // The public marker is optional; the two choices and the identifier list are required, and
        // the modifiers are optional.
        if (elt.elem_1_cPUBLIC != null) visit(elt.elem_1_cPUBLIC);
        visit(elt.choice_1);
        visit(elt.elem_1_identlist);
        visit(elt.choice_2);
        if (elt.elem_1_modifiers != null) visit(elt.elem_1_modifiers);
    }

    @User
    public void visit (Element_cPUBLIC elt)
    {
    }

    @User
    public void visit (Element_cTAGS elt)
    {
    }

    @User
    public void visit (Element_cCHARS elt)
    {
    }

    @User
    public void visit (Element_identlist elt)
    {
        for (int i = 0, m = elt.elems_1_ident.length; i<m; i++) { visit(elt.elems_1_ident[i]); }
    }

    @User
    public void visit (Element_grammarexpr elt)
    {
        // An expression is a chain of levels: galt, gseq, gperm, gtight, gc_or, gc_cut, gc_minus,
        // gc_range, then gprim. Each level holds one operand of the next level down and an
        // optional tail of its own level.
        visit(elt.elem_1_galt);
    }

    @User
    public void visit (Element_galt elt)
    {
        // The left operand is walked first, then the optional tail of the same kind. Three
        // alternatives a|b|c therefore recurse three galt calls deep, so the stack grows with the
        // length of a flat list at any of these levels.
        visit(elt.elem_1_gseq);
        if (elt.elem_1_galt != null) visit(elt.elem_1_galt);
    }

    @User
    public void visit (Element_gseq elt)
    {
        visit(elt.elem_1_gperm);
        if (elt.elem_1_gseq != null) visit(elt.elem_1_gseq);
    }

    @User
    public void visit (Element_gperm elt)
    {
        visit(elt.elem_1_gtight);
        if (elt.elem_1_gperm != null) visit(elt.elem_1_gperm);
    }

    @User
    public void visit (Element_gtight elt)
    {
        visit(elt.elem_1_gc_or);
        if (elt.elem_1_gtight != null) visit(elt.elem_1_gtight);
    }

    @User
    public void visit (Element_gc_or elt)
    {
        visit(elt.elem_1_gc_cut);
        if (elt.elem_1_gc_or != null) visit(elt.elem_1_gc_or);
    }

    @User
    public void visit (Element_gc_cut elt)
    {
        visit(elt.elem_1_gc_minus);
        if (elt.elem_1_gc_cut != null) visit(elt.elem_1_gc_cut);
    }

    @User
    public void visit (Element_gc_minus elt)
    {
        visit(elt.elem_1_gc_range);
        if (elt.elem_1_gc_minus != null) visit(elt.elem_1_gc_minus);
    }

    @User
    public void visit (Element_gc_range elt)
    {
        // A range holds a required first primitive and an optional second one. A lone primitive
        // leaves elem_2_gprim null, so only one child is visited.
        visit(elt.elem_1_gprim);
        if (elt.elem_2_gprim != null) visit(elt.elem_2_gprim);
    }

    @User
    public void visit (Element_gprim elt)
    {
        // The substituted atom is required; the repetition choice and the exclamation marker after
        // it are optional.
        visit(elt.elem_1_substituted);
        if (elt.choice_1 != null) visit(elt.choice_1);
        if (elt.elem_1_exklam != null) visit(elt.elem_1_exklam);
    }

    /**
     * Repetition and option markers below carry no children; a subclass tells them apart by which
     * overload is called.
     */
    @User
    public void visit (Element_star elt)
    {
    }

    @User
    public void visit (Element_plus elt)
    {
    }

    @User
    public void visit (Element_tstar elt)
    {
    }

    @User
    public void visit (Element_tplus elt)
    {
    }

    @User
    public void visit (Element_quest elt)
    {
    }

    @User
    public void visit (Element_exklam elt)
    {
    }

    @User
    public void visit (Element_substituted elt)
    {
        // The atom is visited first, then each substitution applied to it in array order.
        visit(elt.elem_1_atom);
        for (int i = 0, m = elt.elems_1_substitution.length; i<m; i++) { visit(elt.elems_1_substitution[i]); }
    }

    @User
    public void visit (Element_substitution elt)
    {
        // The replacement choice is visited before the reference it applies to, and both are
        // required.
        visit(elt.choice_1);
        visit(elt.elem_1_reference);
    }

    @User
    public void visit (Element_atom elt)
    {
        visit(elt.choice_1);
    }

    @User
    public void visit (Element_hIMPLICIT elt)
    {
    }

    @User
    public void visit (Element_greedyAtom elt)
    {
        visit(elt.elem_1_greedy);
        visit(elt.elem_1_atom);
    }

    @User
    public void visit (Element_greedy elt)
    {
    }

    @User
    public void visit (Element_insertion elt)
    {
        visit(elt.elem_1_atom);
    }

    @User
    public void visit (Element_hCHARS elt)
    {
    }

    @User
    public void visit (Element_gwrapper elt)
    {
        visit(elt.elem_1_ident);
        visit(elt.elem_1_grammarexpr);
    }

    @User
    public void visit (Element_stringconst elt)
    {
        // Mixed content is walked by index over the content list. Each entry is cast, so an entry
        // of another type throws ClassCastException. The cast also makes Java resolve the call by
        // the cast type rather than by the list's element type.
        for (int i = 0, m = elt.content.size(); i<m; i++) { visit((TypedElement.UnmixedContent)elt.content.get(i)); }
    }

    @User
    public void visit (Element_charset elt)
    {
        // Same content walk as for string constants: every entry is cast, then handed on in list
        // order.
        for (int i = 0, m = elt.content.size(); i<m; i++) { visit((TypedElement.UnmixedContent)elt.content.get(i)); }
    }

    @User
    public void visit (Element_reference elt)
    {
        // A reference is a sequence of identifiers, visited in order.
        for (int i = 0, m = elt.elems_1_ident.length; i<m; i++) { visit(elt.elems_1_ident[i]); }
    }

    @User
    public void visit (Element_modifiers elt)
    {
        for (int i = 0, m = elt.elems_1_modifier.length; i<m; i++) { visit(elt.elems_1_modifier[i]); }
    }

    @User
    public void visit (Element_modifier elt)
    {
        visit(elt.choice_1);
    }

    @User
    public void visit (Element_editspec elt)
    {
        // Both single-child specs below pass straight through to their only required child.
        visit(elt.elem_1_id_or_string);
    }

    @User
    public void visit (Element_inputspec elt)
    {
        visit(elt.elem_1_cVERBATIM);
    }

    @User
    public void visit (Element_cVERBATIM elt)
    {
    }

    @User
    public void visit (Element_xmlspec elt)
    {
        // All four parts are optional and checked separately, so any subset may be present.
        // Present parts are visited in field order.
        if (elt.elem_1_trimming != null) visit(elt.elem_1_trimming);
        if (elt.elem_1_cDATA != null) visit(elt.elem_1_cDATA);
        if (elt.choice_1 != null) visit(elt.choice_1);
        if (elt.seq_1 != null) visit(elt.seq_1);
    }

    @User
    public void visit (Element_cDATA elt)
    {
    }

    @User
    public void visit (Element_xmlrep_att elt)
    {
    }

    @User
    public void visit (Element_xmlrep_el elt)
    {
    }

    @User
    public void visit (Element_id_or_string elt)
    {
        visit(elt.choice_1);
    }

    @User
    public void visit (Element_postprocessor elt)
    {
        visit(elt.elem_1_stringconst);
    }

    @User
    public void visit (Element_localnodes elt)
    {
        // Every local declaration is visited in order, each through its choice.
        for (int i = 0, m = elt.choices_1.length; i<m; i++) { visit(elt.choices_1[i]); }
    }

    @User
    public void visit (Element_documentation elt)
    {
        // The name is required, the reference list optional, and the text choice required.
        visit(elt.elem_1_ident);
        if (elt.elem_1_reflist != null) visit(elt.elem_1_reflist);
        visit(elt.choice_1);
    }

    @User
    public void visit (Element_doctext elt)
    {
        // Short and long documentation text use the same content walk: every entry is cast and
        // handed on in list order.
        for (int i = 0, m = elt.content.size(); i<m; i++) { visit((TypedElement.UnmixedContent)elt.content.get(i)); }
    }

    @User
    public void visit (Element_longdoctext elt)
    {
        for (int i = 0, m = elt.content.size(); i<m; i++) { visit((TypedElement.UnmixedContent)elt.content.get(i)); }
    }

    @User
    public void visit (Element_reflist elt)
    {
        for (int i = 0, m = elt.elems_1_reference.length; i<m; i++) { visit(elt.elems_1_reference[i]); }
    }

    @User
    public void visit (Element_hEMPTY elt)
    {
    }

    @User
    public void visit (Element_hNONE elt)
    {
    }

    @User
    public void visit (Element_hGENERIC elt)
    {
    }

    @User
    public void visit (Element_hDISTRIBUTED elt)
    {
    }

    @User
    public void visit (Element_ident elt)
    {
        // Identifiers and number literals keep their characters as content, so they are walked
        // like the text nodes above.
        for (int i = 0, m = elt.content.size(); i<m; i++) { visit((TypedElement.UnmixedContent)elt.content.get(i)); }
    }

    @User
    public void visit (Element_deznum elt)
    {
        for (int i = 0, m = elt.content.size(); i<m; i++) { visit((TypedElement.UnmixedContent)elt.content.get(i)); }
    }

    @User
    public void visit (Element_hexnum elt)
    {
        for (int i = 0, m = elt.content.size(); i<m; i++) { visit((TypedElement.UnmixedContent)elt.content.get(i)); }
    }

    @User
    public void visit (Element_module.Choice_1 alt)
    {
        // The overload picked here cannot know which alternative the choice holds, so it calls
        // host(this) and leaves that to the choice object. A module Choice_1 holding
        // Choice_1_Alt_2 then arrives at the Choice_1_Alt_2 overload and from there at the
        // namespace declaration.
        alt.host(this);
    }

    @User
    public void visit (Element_module.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_defaultDef);
    }

    @User
    public void visit (Element_module.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_namespacedecl);
    }

    @User
    public void visit (Element_module.Choice_2 alt)
    {
        // The same dispatch applies to the body choice; its four alternatives each carry one
        // required child.
        alt.host(this);
    }

    @User
    public void visit (Element_module.Choice_2_Alt_1 alt)
    {
        visit(alt.elem_1_module);
    }

    @User
    public void visit (Element_module.Choice_2_Alt_2 alt)
    {
        visit(alt.elem_1_importcmd);
    }

    @User
    public void visit (Element_module.Choice_2_Alt_3 alt)
    {
        visit(alt.elem_1_modline);
    }

    @User
    public void visit (Element_module.Choice_2_Alt_4 alt)
    {
        visit(alt.elem_1_defaultGroup);
    }

    @User
    public void visit (Element_importcmd.Choice_1 alt)
    {
        // Choice overloads from here on follow one pattern: the choice calls back through host,
        // and each alternative visits its single child.
        alt.host(this);
    }

    @User
    public void visit (Element_importcmd.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_hGENERIC);
    }

    @User
    public void visit (Element_importcmd.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_modadress);
    }

    @User
    public void visit (Element_modadress.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_modadress.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_reference);
    }

    @User
    public void visit (Element_modadress.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_stringconst);
    }

    @User
    public void visit (Element_defaultGroup.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_defaultGroup.Choice_1_Alt_1 alt)
    {
        // This alternative reaches visit(Element_module) again, so modules inside default groups
        // are walked with the same overload as the top-level one.
        visit(alt.elem_1_module);
    }

    @User
    public void visit (Element_defaultGroup.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_modline);
    }

    @User
    public void visit (Element_defaultGroup.Choice_1_Alt_3 alt)
    {
        visit(alt.elem_1_defaultGroup);
    }

    @User
    public void visit (Element_manglingdirective.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_manglingdirective.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_joinstring);
    }

    @User
    public void visit (Element_manglingdirective.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_upcase);
    }

    @User
    public void visit (Element_manglingdirective.Choice_1_Alt_3 alt)
    {
        visit(alt.elem_1_nomangling);
    }

    @User
    public void visit (Element_trimming.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_trimming.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_cTRIMMED);
    }

    @User
    public void visit (Element_trimming.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_cUNTRIMMED);
    }

    @User
    public void visit (Element_namespacedecl.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_namespacedecl.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_namespacedefault);
    }

    @User
    public void visit (Element_namespacedecl.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_namespaceelementonlydefault);
    }

    @User
    public void visit (Element_modline.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_modline.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_enumdecl);
    }

    @User
    public void visit (Element_modline.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_nodetypedecl);
    }

    @User
    public void visit (Element_modline.Choice_1_Alt_3 alt)
    {
        visit(alt.elem_1_documentation);
    }

    @User
    public void visit (Element_enumdecl.Choice_1 alt)
    {
        // An enum body is either the generic marker or an explicit item list.
        alt.host(this);
    }

    @User
    public void visit (Element_enumdecl.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_hGENERIC);
    }

    @User
    public void visit (Element_enumdecl.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_enumlist);
    }

    @User
    public void visit (Element_enumitem.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_enumitem.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_ident);
    }

    @User
    public void visit (Element_enumitem.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_stringconst);
    }

    @User
    public void visit (Element_enum_modif.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_enum_modif.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_xmlrep_att);
    }

    @User
    public void visit (Element_enum_modif.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_xmlrep_el);
    }

    @User
    public void visit (Element_enum_modif.Choice_2 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_enum_modif.Choice_2_Alt_1 alt)
    {
        visit(alt.elem_1_cNUMERIC);
    }

    @User
    public void visit (Element_enum_modif.Choice_2_Alt_2 alt)
    {
        visit(alt.elem_1_cFIRST);
    }

    @User
    public void visit (Element_enum_modif.Choice_2_Alt_3 alt)
    {
        visit(alt.elem_1_cAS);
    }

    @User
    public void visit (Element_nodetypedecl.Choice_1 alt)
    {
        // Node declarations carry two independent choices: the kind (tags or chars), then the
        // content, which is one of three markers or a grammar expression.
        alt.host(this);
    }

    @User
    public void visit (Element_nodetypedecl.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_cTAGS);
    }

    @User
    public void visit (Element_nodetypedecl.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_cCHARS);
    }

    @User
    public void visit (Element_nodetypedecl.Choice_2 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_nodetypedecl.Choice_2_Alt_1 alt)
    {
        visit(alt.elem_1_hGENERIC);
    }

    @User
    public void visit (Element_nodetypedecl.Choice_2_Alt_2 alt)
    {
        visit(alt.elem_1_hDISTRIBUTED);
    }

    @User
    public void visit (Element_nodetypedecl.Choice_2_Alt_3 alt)
    {
        visit(alt.elem_1_hEMPTY);
    }

    @User
    public void visit (Element_nodetypedecl.Choice_2_Alt_4 alt)
    {
        // This alternative leads back into the expression chain starting at galt.
        visit(alt.elem_1_grammarexpr);
    }

    @User
    public void visit (Element_gprim.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_gprim.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_star);
    }

    @User
    public void visit (Element_gprim.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_plus);
    }

    @User
    public void visit (Element_gprim.Choice_1_Alt_3 alt)
    {
        visit(alt.elem_1_tstar);
    }

    @User
    public void visit (Element_gprim.Choice_1_Alt_4 alt)
    {
        visit(alt.elem_1_tplus);
    }

    @User
    public void visit (Element_gprim.Choice_1_Alt_5 alt)
    {
        visit(alt.elem_1_quest);
    }

    @User
    public void visit (Element_substitution.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_substitution.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_grammarexpr);
    }

    @User
    public void visit (Element_substitution.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_hNONE);
    }

    @User
    public void visit (Element_atom.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_1 alt)
    {
        // The implicit marker is optional and visited before the required reference.
        if (alt.elem_1_hIMPLICIT != null) visit(alt.elem_1_hIMPLICIT);
        visit(alt.elem_1_reference);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_insertion);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_3 alt)
    {
        visit(alt.elem_1_greedyAtom);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_4 alt)
    {
        visit(alt.elem_1_gwrapper);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_5 alt)
    {
        visit(alt.elem_1_stringconst);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_6 alt)
    {
        visit(alt.elem_1_deznum);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_7 alt)
    {
        visit(alt.elem_1_hexnum);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_8 alt)
    {
        visit(alt.elem_1_charset);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_9 alt)
    {
        visit(alt.elem_1_hCHARS);
    }

    @User
    public void visit (Element_atom.Choice_1_Alt_10 alt)
    {
        // A parenthesised expression re-enters the chain at grammarexpr, so nesting depth in the
        // source becomes call depth here.
        visit(alt.elem_1_grammarexpr);
    }

    public void visit (Element.UnmixedContent contentUnit)
    {
        // The cast changes the static argument type, and that type decides which overload Java
        // calls here.
        visit((TypedElement.UnmixedContent)contentUnit);
    }

    @User
    public void visit (Element_modifier.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_modifier.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_xmlspec);
    }

    @User
    public void visit (Element_modifier.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_editspec);
    }

    @User
    public void visit (Element_modifier.Choice_1_Alt_3 alt)
    {
        visit(alt.elem_1_inputspec);
    }

    @User
    public void visit (Element_modifier.Choice_1_Alt_4 alt)
    {
        visit(alt.elem_1_postprocessor);
    }

    @User
    public void visit (Element_modifier.Choice_1_Alt_5 alt)
    {
        visit(alt.elem_1_localnodes);
    }

    @User
    public void visit (Element_xmlspec.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_xmlspec.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_xmlrep_att);
    }

    @User
    public void visit (Element_xmlspec.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_xmlrep_el);
    }

    @User
    public void visit (Element_xmlspec.Seq_1 alt)
    {
        // The identifier-or-string is required and the string constant after it is optional.
        visit(alt.elem_1_id_or_string);
        if (alt.elem_1_stringconst != null) visit(alt.elem_1_stringconst);
    }

    @User
    public void visit (Element_id_or_string.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_id_or_string.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_ident);
    }

    @User
    public void visit (Element_id_or_string.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_stringconst);
    }

    @User
    public void visit (Element_localnodes.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_localnodes.Choice_1_Alt_1 alt)
    {
        // Local node and enum declarations reuse the same overloads as top-level ones.
        visit(alt.elem_1_nodetypedecl);
    }

    @User
    public void visit (Element_localnodes.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_enumdecl);
    }

    @User
    public void visit (Element_documentation.Choice_1 alt)
    {
        alt.host(this);
    }

    @User
    public void visit (Element_documentation.Choice_1_Alt_1 alt)
    {
        visit(alt.elem_1_doctext);
    }

    @User
    public void visit (Element_documentation.Choice_1_Alt_2 alt)
    {
        visit(alt.elem_1_longdoctext);
    }

    @User
    public void visit (Document_module doc)
    {
        // The walk starts at the root element returned by getDocumentElement. The static type of
        // that return value decides which overload runs.
        visit(doc.getDocumentElement());
    }


    public void visit (Element_defaultDef alt)
    {
        // Unlike the other element overloads, this one lists no children and leaves the whole walk
        // of a default definition to host(this).
        alt.host(this);
    }

    public void visit (Element alt)
    {
        // Fallback for a node known only by its Element type; host(this) lets the node's runtime
        // class choose the overload.
        alt.host(this);
    }

    @User
    public void visit (Document doc)
    {
        // A document known only by its Document type is handed to its own host method instead of
        // being read through getDocumentElement.
        doc.host(this);
    }
}
