/*
 * Walks a typed syntax tree depth-first, from the document element down to its leaves. Each
 * element class has its own visit overload, which visits the element's children in field order and
 * skips optional children that are null. Leaf-like elements do nothing, and text nodes are
 * ignored. Choice fields go through a Choice_1 overload that calls host(this) on the choice
 * object, which calls back the overload for its concrete alternative. A subclass can override any
 * overload to act on a node, and calls the superclass method when the walk should also continue
 * below that node.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Implementing PCDataVisitor gives character data its own entry point, visit(TypedPCData), which
 * here discards it. Every element overload only descends, so the base walk produces no result and
 * keeps no state.
 */
@User
public class Visitor extends BaseVisitor implements PCDataVisitor
{

    /**
     * Text is dropped, so the content-list loops below reach the leaves without acting on them; a
     * subclass overrides this to read the characters of identifiers, string constants or doc text.
     */
    @Override
    public void visit(TypedPCData text)
    {
        // do nothing.
    }

    /**
     * The wildcard accepts nodes whose host takes any supertype of this visitor. Dispatch is
     * double: host is expected to call back the overload matching the node's concrete class.
     */
    public void visit(Visitable<? super Visitor> v)
    {
        // Passing this rather than a fresh visitor keeps one instance, and any subclass state, for
        // the whole walk.
        v.host(this);
    }


    ///    Element    singletype

    @User
    public void visit(Element_singletype element)
    {
        // The type_opt child is visited before the choice. The cast gives the choice field the
        // static type Element_singletype.Choice_1, so overload resolution selects the Choice_1
        // method that dispatches via host. The choice may be absent, but elem_1_type_opt is
        // expected to be present: a null reaches visit(Element_type_opt) and fails on its first
        // field read.
        visit(element.elem_1_type_opt);
        { Element_singletype.Choice_1 e = (Element_singletype.Choice_1)element.choice_1; if(e!=null) visit(e); }
    }

    //  Element    getter
    @User public void visit(Element_getter element)
    {
        // do nothing.
    }

    //  Element    ident
    @User public void visit(Element_ident element)
    {
        // The choice is not null-checked and resolves to either the ident_lower alternative or the
        // ident_upper alternative.
        visit(element.choice_1);
    }

    //  Element    enumitem
    @User public void visit(Element_enumitem element)
    {
        // The name is visited before the optional doc text, so a subclass sees an item's
        // identifier before its documentation.
        visit(element.elem_1_ident);
        if(element.elem_1_doctext!=null) visit(element.elem_1_doctext);
    }

    //  Element    toplevelclass
    @User public void visit(Element_toplevelclass element)
    {
        // The array must be non-null; an empty array visits nothing. Its length is read once, and
        // entries are visited from index 0 upward.
        int l=element.elems_1_classdecl.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_classdecl[i]);
        }
    }

    //  Element    sourceonly
    @User public void visit(Element_sourceonly element)
    {
        // do nothing.
    }

    //  Element    type
    @User public void visit(Element_type element)
    {
        // A type is a sequence of singletypes; with three entries the walk visits index 0, then 1,
        // then 2, and each entry recurses fully before the next starts.
        int l=element.elems_1_singletype.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_singletype[i]);
        }
    }

    //  Element    extendexternal
    @User public void visit(Element_extendexternal element)
    {
        visit(element.elem_1_typeref);
    }

    //  Element    type_builtin
    @User public void visit(Element_type_builtin element)
    {
        visit(element.elem_1_typeref);
    }

    //  Element    smallpositive
    @User public void visit(Element_smallpositive element)
    {
        { int l=element.content.size();
          // Mixed content is a list walked by size() and get(i). Each entry goes to the overload
          // chosen by its static type, so text reaches the ignoring visit(TypedPCData) only
          // through that dispatch.
          for(int i=0;i<l;i++)
          {
              visit(element.content.get(i));
          }
        }
    }

    //  Element    type_isopt
    @User public void visit(Element_type_isopt element)
    {
        // do nothing.
    }

    //  Element    impllist
    @User public void visit(Element_impllist element)
    {
        // Each typeref in the list is visited in order; each one's own content list then leads
        // down to its text.
        int l=element.elems_1_typeref.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_typeref[i]);
        }
    }

    //  Element    type_opt
    @User public void visit(Element_type_opt element)
    {
        // The optional marker is visited before the atom it qualifies, while the atom itself is
        // required.
        if(element.elem_1_type_isopt!=null) visit(element.elem_1_type_isopt);
        visit(element.elem_1_type_atom);
    }

    //  Element    t_seq
    @User public void visit(Element_t_seq element)
    {
        // do nothing.
    }

    //  Element    t_map
    @User public void visit(Element_t_map element)
    {
        // do nothing.
    }

    //  Element    ident_lower
    @User public void visit(Element_ident_lower element)
    {
        { int l=element.content.size();
          // The same content-list walk as the other text-bearing elements, so overriding
          // visit(TypedPCData) alone captures the identifier text here.
          for(int i=0;i<l;i++)
          {
              visit(element.content.get(i));
          }
        }
    }

    //  Element    relto
    @User public void visit(Element_relto element)
    {
        // Visiting the nested singetype can recurse back into this overload's siblings, so the
        // walk depth follows the nesting depth of the type expression.
        visit(element.elem_1_singletype);
    }

    //  Element    visrew_multiple
    @User public void visit(Element_visrew_multiple element)
    {
        // do nothing.
    }

    //  Element    enumitems
    @User public void visit(Element_enumitems element)
    {
        // The enum items are visited in declaration order; each one visits its identifier and then
        // its optional doc text.
        int l=element.elems_1_enumitem.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_enumitem[i]);
        }
    }

    //  Element    abstractfield
    @User public void visit(Element_abstractfield element)
    {
        { Element_abstractfield.Choice_1 e = (Element_abstractfield.Choice_1)element.choice_1; if(e!=null) visit(e); }
    }

    //  Element    visprinter
    @User public void visit(Element_visprinter element)
    {
        // do nothing.
    }

    //  Element    typedef
    @User public void visit(Element_typedef element)
    {
        // The name comes before the type it is bound to.
        visit(element.elem_1_ident);
        visit(element.elem_1_type);
    }

    //  Element    plus
    @User public void visit(Element_plus element)
    {
        visit(element.elem_1_singletype);
    }

    //  Element    iface
    @User public void visit(Element_iface element)
    {
        // The indent entries are visited first (each a no-op here), then the name. This matches
        // the order in classdecl.
        int l=element.elems_1_indent.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_indent[i]);
        }
        visit(element.elem_1_ident_upper);
    }

    //  Element    t_power
    @User public void visit(Element_t_power element)
    {
        // do nothing.
    }

    //  Element    initvalue
    @User public void visit(Element_initvalue element)
    {
        // Delegates to the stringconst content walk.
        visit(element.elem_1_stringconst);
    }

    //  Element    typeref
    @User public void visit(Element_typeref element)
    {
        { int l=element.content.size();
          for(int i=0;i<l;i++)
          {
              visit(element.content.get(i));
          }
        }
    }

    //  Element    j_abstract
    @User public void visit(Element_j_abstract element)
    {
        // do nothing.
    }

    //  Element    algebraic
    @User public void visit(Element_algebraic element)
    {
        // do nothing.
    }

    //  Element    ident_upper
    @User public void visit(Element_ident_upper element)
    {
        { int l=element.content.size();
          for(int i=0;i<l;i++)
          {
              visit(element.content.get(i));
          }
        }
    }

    //  Element    t_rel
    @User public void visit(Element_t_rel element)
    {
        // do nothing.
    }

    //  Element    stringconst
    @User public void visit(Element_stringconst element)
    {
        { int l=element.content.size();
          for(int i=0;i<l;i++)
          {
              visit(element.content.get(i));
          }
        }
    }

    //  Element    absoluteref
    @User public void visit(Element_absoluteref element)
    {
        // Visits the identifiers of the reference in order, e.g. three identifiers at index 0, 1
        // and 2.
        int l=element.elems_1_ident.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_ident[i]);
        }
    }

    //  Element    indent
    @User public void visit(Element_indent element)
    {
        // do nothing.
    }

    //  Element    modlines
    @User public void visit(Element_modlines element)
    {
        // Each entry is a choice node; going through the Choice_1 overload makes it dispatch to
        // one of the seven alternatives below.
        int l=element.choices_1.length;
        for(int i=0;i<l;i++)
        {
            visit(element.choices_1[i]);
        }
    }

    //  Element    viscorewriter
    @User public void visit(Element_viscorewriter element)
    {
        // do nothing.
    }

    //  Element    fielddocu
    @User public void visit(Element_fielddocu element)
    {
        // Name first, then the doc text attached to it. Both children are required.
        visit(element.elem_1_ident_lower);
        visit(element.elem_1_doctext);
    }

    //  Element    classleveljava
    @User public void visit(Element_classleveljava element)
    {
        visit(element.elem_1_javablock);
    }

    //  Element    enumdef
    @User public void visit(Element_enumdef element)
    {
        // Order is name, optional doc text, then the items, so documentation is seen before the
        // items it precedes.
        visit(element.elem_1_ident_upper);
        if(element.elem_1_doctext!=null) visit(element.elem_1_doctext);
        visit(element.elem_1_enumitems);
    }

    //  Element    visitordecl
    @User public void visit(Element_visitordecl element)
    {
        // The number and name are required; the visitor-kind choice and the doc text are optional.
        // The choice is cast so that the Choice_1 dispatch overload is selected.
        visit(element.elem_1_smallpositive);
        visit(element.elem_1_ident_upper);
        { Element_visitordecl.Choice_1 e = (Element_visitordecl.Choice_1)element.choice_1; if(e!=null) visit(e); }
        if(element.elem_1_doctext!=null) visit(element.elem_1_doctext);
    }

    //  Element    javablock
    @User public void visit(Element_javablock element)
    {
        { int l=element.content.size();
          for(int i=0;i<l;i++)
          {
              visit(element.content.get(i));
          }
        }
    }

    //  Element    classdecl
    @User public void visit(Element_classdecl element)
    {
        // Order is fixed: indents, name, the five optional modifiers in field order, doc text, and
        // then the member choices. A subclass can rely on having seen every class-level flag
        // before any field.
        int l=element.elems_1_indent.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_indent[i]);
        }
        visit(element.elem_1_ident_upper);
        if(element.elem_1_j_abstract!=null) visit(element.elem_1_j_abstract);
        if(element.elem_1_algebraic!=null) visit(element.elem_1_algebraic);
        if(element.elem_1_ordered!=null) visit(element.elem_1_ordered);
        if(element.elem_1_extendexternal!=null) visit(element.elem_1_extendexternal);
        if(element.elem_1_impllist!=null) visit(element.elem_1_impllist);
        if(element.elem_1_doctext!=null) visit(element.elem_1_doctext);
        { int l1=element.choices_1.length;
          for(int i=0;i<l1;i++)
          {
              // Each member choice dispatches to one of the seven classdecl alternatives: a field
              // definition, field doc, field reference, toString block, format, class-level Java
              // or top-level Java.
              visit(element.choices_1[i]);
          }
        }
    }

    //  Element    formatdef
    @User public void visit(Element_formatdef element)
    {
        // Resolves to either a list of string constants or a Java block.
        visit(element.choice_1);
    }

    //  Element    classextension
    @User public void visit(Element_classextension element)
    {
        int l=element.elems_1_classdecl.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_classdecl[i]);
        }
    }

    //  Element    type_atom
    @User public void visit(Element_type_atom element)
    {
        // The atom's choice is required and dispatches to one of six alternatives, one of which
        // nests a whole type again.
        visit(element.choice_1);
    }

    //  Element    vismultiphase
    @User public void visit(Element_vismultiphase element)
    {
        // do nothing.
    }

    //  Element    ordered
    @User public void visit(Element_ordered element)
    {
        // do nothing.
    }

    //  Element    interfaces
    @User public void visit(Element_interfaces element)
    {
        int l=element.elems_1_iface.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_iface[i]);
        }
    }

    //  Element    extdecl
    @User public void visit(Element_extdecl element)
    {
        // The optional marker comes first, then the name, then the instantiation tree.
        if(element.elem_1_sourceonly!=null) visit(element.elem_1_sourceonly);
        visit(element.elem_1_ident);
        visit(element.elem_1_extinstantiation);
    }

    //  Element    doctext
    @User public void visit(Element_doctext element)
    {
        { int l=element.content.size();
          for(int i=0;i<l;i++)
          {
              visit(element.content.get(i));
          }
        }
    }

    //  Element    pragarg
    @User public void visit(Element_pragarg element)
    {
        // The first number is required and the second is optional, so an argument carries one or
        // two values.
        visit(element.elem_1_smallpositive);
        if(element.elem_2_smallpositive!=null) visit(element.elem_2_smallpositive);
    }

    //  Element    cross
    @User public void visit(Element_cross element)
    {
        visit(element.elem_1_singletype);
    }

    //  Element    topleveljava
    @User public void visit(Element_topleveljava element)
    {
        visit(element.elem_1_javablock);
    }

    //  Element    fielddef
    @User public void visit(Element_fielddef element)
    {
        visit(element.elem_1_ident_lower);
        if(element.elem_1_abstractfield!=null) visit(element.elem_1_abstractfield);
        visit(element.elem_1_type);
        if(element.elem_1_initvalue!=null) visit(element.elem_1_initvalue);
        if(element.elem_1_pragmas!=null) visit(element.elem_1_pragmas);
        if(element.elem_1_doctext!=null) visit(element.elem_1_doctext);
    }

    //  Element    visrewriter
    @User public void visit(Element_visrewriter element)
    {
        // do nothing.
    }

    //  Element    modeltree
    @User public void visit(Element_modeltree element)
    {
        visit(element.elem_1_ident_upper);
        if(element.elem_1_doctext!=null) visit(element.elem_1_doctext);
        visit(element.elem_1_modlines);
    }

    //  Element    extinstantiation
    @User public void visit(Element_extinstantiation element)
    {
        // The reference is visited first, then the nested instantiations depth-first; each nested
        // one repeats this same order, so recursion depth equals nesting depth.
        visit(element.elem_1_absoluteref);
        int l=element.elems_1_extinstantiation.length;
        for(int i=0;i<l;i++)
        {
            visit(element.elems_1_extinstantiation[i]);
        }
    }

    //  Element    fieldref
    @User public void visit(Element_fieldref element)
    {
        visit(element.elem_1_ident_lower);
        visit(element.elem_1_pragmas);
    }

    //  Element    mapto
    @User public void visit(Element_mapto element)
    {
        visit(element.elem_1_singletype);
    }

    //  Element    setter
    @User public void visit(Element_setter element)
    {
        // do nothing.
    }

    //  Element    tostring
    @User public void visit(Element_tostring element)
    {
        visit(element.elem_1_javablock);
    }

    //  Element    pragmas
    @User public void visit(Element_pragmas element)
    {
        int l=element.choices_1.length;
        for(int i=0;i<l;i++)
        {
            visit(element.choices_1[i]);
        }
    }

    //  Element_modlines.Choice_1
    @User public void visit(Element_modlines.Choice_1 el)
    {
        // host calls back one of the Alt overloads. A subclass that overrides only an Alt method
        // still receives it, because dispatch goes through here.
        el.host(this);
    }
    @User public void visit(Element_modlines.Choice_1_Alt_1 el)
    {
        visit(el.elem_1_visitordecl);
    }
    @User public void visit(Element_modlines.Choice_1_Alt_2 el)
    {
        visit(el.elem_1_extdecl);
    }
    @User public void visit(Element_modlines.Choice_1_Alt_3 el)
    {
        visit(el.elem_1_toplevelclass);
    }
    @User public void visit(Element_modlines.Choice_1_Alt_4 el)
    {
        visit(el.elem_1_classextension);
    }
    @User public void visit(Element_modlines.Choice_1_Alt_5 el)
    {
        visit(el.elem_1_typedef);
    }
    @User public void visit(Element_modlines.Choice_1_Alt_6 el)
    {
        visit(el.elem_1_interfaces);
    }
    @User public void visit(Element_modlines.Choice_1_Alt_7 el)
    {
        visit(el.elem_1_enumdef);
    }

    //  Element_visitordecl.Choice_1
    @User public void visit(Element_visitordecl.Choice_1 el)
    {
        el.host(this);
    }
    @User public void visit(Element_visitordecl.Choice_1_Alt_1 el)
    {
        // The multiple-flag that follows the rewriter is optional.
        visit(el.elem_1_visrewriter);
        { if(el.elem_1_visrew_multiple!=null) visit(el.elem_1_visrew_multiple); }
    }
    @User public void visit(Element_visitordecl.Choice_1_Alt_2 el)
    {
        visit(el.elem_1_viscorewriter);
    }
    @User public void visit(Element_visitordecl.Choice_1_Alt_3 el)
    {
        visit(el.elem_1_visprinter);
    }
    @User public void visit(Element_visitordecl.Choice_1_Alt_4 el)
    {
        visit(el.elem_1_vismultiphase);
    }

    //  Element_classdecl.Choice_1
    @User public void visit(Element_classdecl.Choice_1 el)
    {
        el.host(this);
    }
    @User public void visit(Element_classdecl.Choice_1_Alt_1 el)
    {
        visit(el.elem_1_fielddef);
    }
    @User public void visit(Element_classdecl.Choice_1_Alt_2 el)
    {
        visit(el.elem_1_fielddocu);
    }
    @User public void visit(Element_classdecl.Choice_1_Alt_3 el)
    {
        visit(el.elem_1_fieldref);
    }
    @User public void visit(Element_classdecl.Choice_1_Alt_4 el)
    {
        visit(el.elem_1_tostring);
    }
    @User public void visit(Element_classdecl.Choice_1_Alt_5 el)
    {
        visit(el.elem_1_formatdef);
    }
    @User public void visit(Element_classdecl.Choice_1_Alt_6 el)
    {
        visit(el.elem_1_classleveljava);
    }
    @User public void visit(Element_classdecl.Choice_1_Alt_7 el)
    {
        visit(el.elem_1_topleveljava);
    }

    //  Element_abstractfield.Choice_1
    @User public void visit(Element_abstractfield.Choice_1 el)
    {
        el.host(this);
    }
    @User public void visit(Element_abstractfield.Choice_1_Alt_1 el)
    {
        visit(el.elem_1_getter);
    }
    @User public void visit(Element_abstractfield.Choice_1_Alt_2 el)
    {
        // Both accessor alternatives end in a no-op overload, so this branch only matters to
        // subclasses.
        visit(el. elem_1_setter);
    }

    //  Element_formatdef.Choice_1
    @User public void visit(Element_formatdef.Choice_1 el)
    {
        el.host(this);
    }
    @User public void visit(Element_formatdef.Choice_1_Alt_1 el)
    {
        // Visits every string constant of the format in order; an empty array visits nothing.
        int l=el.elems_1_stringconst.length;
        for(int i=0;i<l;i++)
        {
            visit(el.elems_1_stringconst[i]);
        }
    }
    @User public void visit(Element_formatdef.Choice_1_Alt_2 el)
    {
        visit(el.elem_1_javablock);
    }

    //  Element.UnmixedContent
    public void visit(Element.UnmixedContent u)
    {
        // The cast changes the static type, so overload resolution selects the overload taking
        // TypedElement.UnmixedContent. Without it, the call would select this same method and
        // recurse until the stack overflows.
        visit((TypedElement.UnmixedContent)u);
    }

    //  Element_singletype.Choice_1
    @User public void visit(Element_singletype.Choice_1 el)
    {
        // Dispatches to one of four alternatives, each wrapping a single singletype.
        el.host(this);
    }
    @User public void visit(Element_singletype.Choice_1_Alt_1 el)
    {
        visit(el.elem_1_cross);
    }
    @User public void visit(Element_singletype.Choice_1_Alt_2 el)
    {
        visit(el.elem_1_mapto);
    }
    @User public void visit(Element_singletype.Choice_1_Alt_3 el)
    {
        visit(el.elem_1_plus);
    }
    @User public void visit(Element_singletype.Choice_1_Alt_4 el)
    {
        visit(el.elem_1_relto);
    }

    //  Element_type_atom.Choice_1
    @User public void visit(Element_type_atom.Choice_1 el)
    {
        el.host(this);
    }
    @User public void visit(Element_type_atom.Choice_1_Alt_1 el)
    {
        visit(el.elem_1_type_builtin);
    }
    @User public void visit(Element_type_atom.Choice_1_Alt_2 el)
    {
        // The marker leaf comes first, then the element type it applies to.
        visit(el.elem_1_t_power);
        visit(el.elem_1_type_opt);
    }
    @User public void visit(Element_type_atom.Choice_1_Alt_3 el)
    {
        visit(el.elem_1_t_seq);
        visit(el.elem_1_type_opt);
    }
    @User public void visit(Element_type_atom.Choice_1_Alt_4 el)
    {
        // The first and second type_opt are both required and are visited in that order, after the
        // leaf marker.
        visit(el.elem_1_t_map);
        visit(el.elem_1_type_opt);
        visit(el.elem_2_type_opt);
    }
    @User public void visit(Element_type_atom.Choice_1_Alt_5 el)
    {
        // Same shape as the alternative above: a marker, then two required types in field order.
        visit(el.elem_1_t_rel);
        visit(el.elem_1_type_opt);
        visit(el.elem_2_type_opt);
    }
    @User public void visit(Element_type_atom.Choice_1_Alt_6 el)
    {
        // This alternative closes the recursion type, singletype, type_opt, type_atom and back to
        // type. Parenthesised or nested types therefore recurse with no depth limit.
        visit(el.elem_1_type);
    }

    //  Element_pragmas.Choice_1
    @User public void visit(Element_pragmas.Choice_1 el)
    {
        el.host(this);
    }
    @User public void visit(Element_pragmas.Choice_1_Alt_1 el)
    {
        visit(el.elem_1_ident_upper);
    }
    @User public void visit(Element_pragmas.Choice_1_Alt_2 el)
    {
        visit(el.elem_1_pragarg);
    }

    //  Element_ident.Choice_1
    @User public void visit(Element_ident.Choice_1 el)
    {
        el.host(this);
    }
    @User public void visit(Element_ident.Choice_1_Alt_1 el)
    {
        // Both identifier alternatives end in a content walk, so text handling is the same for
        // either case.
        visit(el.elem_1_ident_lower);
    }
    @User public void visit(Element_ident.Choice_1_Alt_2 el)
    {
        visit(el.elem_1_ident_upper);
    }

    //  modeltree
    @User public void visit(Document_modeltree doc)
    {
        // Starts at the root element, whose static type selects the overload, and from there
        // covers the whole tree.
        visit(doc.getDocumentElement());
    }

    //  Element - generic
    public void visit(Element el)
    {
        // For a node known only as Element, host calls back its concrete overload, so calls made
        // with a general type still reach the specific method.
        el.host(this);
    }


    //  Document - generic
    @User public void visit(Document doc)
    {
        // The document's host chooses the document overload, e.g. the modeltree one, which then
        // descends into the root element.
        doc.host(this);
    }


}
