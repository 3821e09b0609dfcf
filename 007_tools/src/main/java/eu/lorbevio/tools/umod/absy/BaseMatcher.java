/*
 * Extends the runtime matcher with one empty action hook for each element type of the umod model,
 * for each Choice_1 class and for each of its alternatives. A subclass overrides only the hooks it
 * needs. The one piece of logic here turns unmixed element content into character data before
 * matching it. Hooks are chosen by Java overload resolution on the static argument type, so the
 * exact parameter type decides which hook a call reaches.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Abstract even though every method has a body, so it can only be used through a subclass that
 * overrides some of the hooks.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher {

  /**
   * Overrides the runtime base class's character-data hook with an empty body, so text is ignored
   * unless a subclass overrides this again.
   */
  @Override
  @User protected void action ( TypedPCData that ) {
  }

  /**
   * Takes the model's own Element type. A call whose static argument type is a specific element
   * class lands on that class's overload, and reaches this one only when the static type is
   * Element itself.
   */
  @User protected void action ( Element that) {
  }
  /**
   * Each element class of the model gets its own empty hook, so adding an element type means
   * adding a matching overload here for subclasses to override.
   */
  @User protected void action ( Element_absoluteref that) {
  }
  @User protected void action ( Element_abstractfield that) {
  }
  @User protected void action ( Element_algebraic that) {
  }
  @User protected void action ( Element_classdecl that) {
  }
  @User protected void action ( Element_classextension that) {
  }
  @User protected void action ( Element_classleveljava that) {
  }
  @User protected void action ( Element_cross that) {
  }
  @User protected void action ( Element_doctext that) {
  }
  @User protected void action ( Element_enumdef that) {
  }
  @User protected void action ( Element_enumitem that) {
  }
  @User protected void action ( Element_enumitems that) {
  }
  @User protected void action ( Element_extdecl that) {
  }
  @User protected void action ( Element_extendexternal that) {
  }
  @User protected void action ( Element_extinstantiation that) {
  }
  @User protected void action ( Element_fielddef that) {
  }
  @User protected void action ( Element_fielddocu that) {
  }
  @User protected void action ( Element_fieldref that) {
  }
  @User protected void action ( Element_formatdef that) {
  }
  @User protected void action ( Element_getter that) {
  }
  @User protected void action ( Element_ident that) {
  }
  @User protected void action ( Element_ident_lower that) {
  }
  @User protected void action ( Element_ident_upper that) {
  }
  @User protected void action ( Element_iface that) {
  }
  @User protected void action ( Element_impllist that) {
  }
  @User protected void action ( Element_indent that) {
  }
  @User protected void action ( Element_initvalue that) {
  }
  @User protected void action ( Element_interfaces that) {
  }
  @User protected void action ( Element_j_abstract that) {
  }
  @User protected void action ( Element_javablock that) {
  }
  @User protected void action ( Element_mapto that) {
  }
  @User protected void action ( Element_modeltree that) {
  }
  @User protected void action ( Element_modlines that) {
  }
  @User protected void action ( Element_ordered that) {
  }
  @User protected void action ( Element_plus that) {
  }
  @User protected void action ( Element_pragarg that) {
  }
  @User protected void action ( Element_pragmas that) {
  }
  @User protected void action ( Element_relto that) {
  }
  @User protected void action ( Element_setter that) {
  }
  @User protected void action ( Element_singletype that) {
  }
  @User protected void action ( Element_smallpositive that) {
  }
  @User protected void action ( Element_sourceonly that) {
  }
  @User protected void action ( Element_stringconst that) {
  }
  @User protected void action ( Element_t_map that) {
  }
  @User protected void action ( Element_t_power that) {
  }
  @User protected void action ( Element_t_rel that) {
  }
  @User protected void action ( Element_t_seq that) {
  }
  @User protected void action ( Element_toplevelclass that) {
  }
  @User protected void action ( Element_topleveljava that) {
  }
  @User protected void action ( Element_tostring that) {
  }
  @User protected void action ( Element_type that) {
  }
  @User protected void action ( Element_type_atom that) {
  }
  @User protected void action ( Element_type_builtin that) {
  }
  @User protected void action ( Element_type_isopt that) {
  }
  @User protected void action ( Element_type_opt that) {
  }
  @User protected void action ( Element_typedef that) {
  }
  @User protected void action ( Element_typeref that) {
  }
  @User protected void action ( Element_viscorewriter that) {
  }
  @User protected void action ( Element_visitordecl that) {
  }
  @User protected void action ( Element_vismultiphase that) {
  }
  @User protected void action ( Element_visprinter that) {
  }
  @User protected void action ( Element_visrew_multiple that) {
  }
  @User protected void action ( Element_visrewriter that) {
  }
  /**
   * Choice types get a hook for the choice itself and a separate hook for each alternative class.
   * A subclass can react to the choice as a whole or to one particular alternative.
   */
  @User protected void action ( Element_abstractfield.Choice_1 that) {
  }
  @User protected void action ( Element_abstractfield.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_abstractfield.Choice_1_Alt_2 that) {
  }
  /**
   * This choice has seven alternative classes, Alt_1 to Alt_7, each with its own hook; modlines
   * also has seven, type_atom six, singletype and visitordecl four, and the rest two.
   */
  @User protected void action ( Element_classdecl.Choice_1 that) {
  }
  @User protected void action ( Element_classdecl.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_classdecl.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_classdecl.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_classdecl.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_classdecl.Choice_1_Alt_5 that) {
  }
  @User protected void action ( Element_classdecl.Choice_1_Alt_6 that) {
  }
  @User protected void action ( Element_classdecl.Choice_1_Alt_7 that) {
  }
  @User protected void action ( Element_formatdef.Choice_1 that) {
  }
  @User protected void action ( Element_formatdef.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_formatdef.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_ident.Choice_1 that) {
  }
  @User protected void action ( Element_ident.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_ident.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_modlines.Choice_1 that) {
  }
  @User protected void action ( Element_modlines.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_modlines.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_modlines.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_modlines.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_modlines.Choice_1_Alt_5 that) {
  }
  @User protected void action ( Element_modlines.Choice_1_Alt_6 that) {
  }
  @User protected void action ( Element_modlines.Choice_1_Alt_7 that) {
  }
  @User protected void action ( Element_pragmas.Choice_1 that) {
  }
  @User protected void action ( Element_pragmas.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_pragmas.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_singletype.Choice_1 that) {
  }
  @User protected void action ( Element_singletype.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_singletype.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_singletype.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_singletype.Choice_1_Alt_4 that) {
  }
  /**
   * The type_atom choice has six alternative hooks below, Alt_1 to Alt_6.
   */
  @User protected void action ( Element_type_atom.Choice_1 that) {
  }
  @User protected void action ( Element_type_atom.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_type_atom.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_type_atom.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_type_atom.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_type_atom.Choice_1_Alt_5 that) {
  }
  @User protected void action ( Element_type_atom.Choice_1_Alt_6 that) {
  }
  /**
   * The visitordecl choice has four alternative hooks below, Alt_1 to Alt_4; they are the last
   * hooks before the content-matching method.
   */
  @User protected void action ( Element_visitordecl.Choice_1 that) {
  }
  @User protected void action ( Element_visitordecl.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_visitordecl.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_visitordecl.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_visitordecl.Choice_1_Alt_4 that) {
  }

  /**
   * Character content of an element is matched as its character data.
   */
  public void match(TypedElement.UnmixedContent<?, ?> content) {
    // The content is converted to character data so that matching goes through the TypedPCData
    // path. This avoids a separate hook for raw content.
    TypedPCData data = content.toPCData();
    // A null conversion result means the content has no character-data form, and it is skipped
    // without calling match. Only non-null data is matched, so match never receives null from
    // here.
    if (data != null)
      match(data);
  }
}
