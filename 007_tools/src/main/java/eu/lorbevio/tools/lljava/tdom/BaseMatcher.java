/*
 * Extends the runtime matcher with one empty action hook per element type of this grammar, plus
 * hooks for the nested Choice and Seq types of some elements. Every body is empty, so a subclass
 * overrides only the hooks it needs and the rest do nothing. These are overloads, not overrides of
 * one method, so Java picks the hook from the compile-time type of the argument: an argument typed
 * as an abstract supertype reaches that supertype's hook, not the hook of its runtime class.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedPCData;

public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher
{

  @Override
  protected void action(TypedPCData data)
  {}

  /**
   * Catch-all for arguments whose static type is Element; overload resolution chooses it only when
   * no more specific overload fits that static type.
   */
  protected void action(Element element)
  {}

  /**
   * Hook for the modifier supertype; each concrete modifier has its own hook further down, and an
   * override here does not see calls made with those concrete static types.
   */
  protected void action(Element_modifier element_modifier)
  {}

  protected void action(Element_baseType element_baseType)
  {}

  protected void action(Element_primType element_primType)
  {}

  protected void action(Element_memberTail element_memberTail)
  {}

  protected void action(Element_literal element_literal)
  {}

  protected void action(Element_specialName element_specialName)
  {}

  protected void action(Element_statement element_statement)
  {}

  /**
   * Element_arithInstruction extends Element_instruction, so an arithmetic instruction whose
   * static type is Element_instruction comes here rather than to its own hook.
   */
  protected void action(Element_instruction element_instruction)
  {}

  /**
   * Receives any of the fourteen arithmetic elements, from add to cmp, when they are passed with
   * this abstract static type; calls with a concrete type go to the hooks from addInstruction
   * onward.
   */
  protected void action(Element_arithInstruction element_arithInstruction)
  {}

  protected void action(Element_op element_op)
  {}

  protected void action(Element_cmpOp element_cmpOp)
  {}

  protected void action(Element_booleanLiteral element_booleanLiteral)
  {}

  /**
   * Hook for the unit element, the root element type of Document_unit.
   */
  protected void action(Element_unit element_unit)
  {}

  protected void action(Element_classDef element_classDef)
  {}

  protected void action(Element_implementsClause element_implementsClause)
  {}

  protected void action(Element_type element_type)
  {}

  protected void action(Element_array element_array)
  {}

  protected void action(Element_multiarray element_multiarray)
  {}

  protected void action(Element_classType element_classType)
  {}

  /**
   * One hook per concrete primitive type; a subclass that treats all eight alike must override
   * each of them, because a call with a concrete static type never reaches the primType hook.
   */
  protected void action(Element_booleanType element_booleanType)
  {}

  protected void action(Element_charType element_charType)
  {}

  protected void action(Element_byteType element_byteType)
  {}

  protected void action(Element_shortType element_shortType)
  {}

  protected void action(Element_intType element_intType)
  {}

  protected void action(Element_longType element_longType)
  {}

  protected void action(Element_floatType element_floatType)
  {}

  protected void action(Element_doubleType element_doubleType)
  {}

  protected void action(Element_result element_result)
  {}

  protected void action(Element_member element_member)
  {}

  protected void action(Element_fieldTail element_fieldTail)
  {}

  protected void action(Element_methodTail element_methodTail)
  {}

  /**
   * The method name and the two special names each have a separate hook, so handling all method
   * names means overriding all three.
   */
  protected void action(Element_methodName element_methodName)
  {}

  protected void action(Element_initName element_initName)
  {}

  protected void action(Element_clinitName element_clinitName)
  {}

  protected void action(Element_param element_param)
  {}

  protected void action(Element_block element_block)
  {}

  protected void action(Element_label element_label)
  {}

  protected void action(Element_codeRef element_codeRef)
  {}

  protected void action(Element_codeInterval element_codeInterval)
  {}

  protected void action(Element_loadInstruction element_loadInstruction)
  {}

  protected void action(Element_storeInstruction element_storeInstruction)
  {}

  protected void action(Element_localInstruction element_localInstruction)
  {}

  protected void action(Element_castInstruction element_castInstruction)
  {}

  protected void action(Element_newInstruction element_newInstruction)
  {}

  protected void action(Element_getInstruction element_getInstruction)
  {}

  protected void action(Element_putInstruction element_putInstruction)
  {}

  protected void action(Element_instanceofInstruction element_instanceofInstruction)
  {}

  protected void action(Element_lengthInstruction element_lengthInstruction)
  {}

  protected void action(Element_tryInstruction element_tryInstruction)
  {}

  protected void action(Element_gotoInstruction element_gotoInstruction)
  {}

  protected void action(Element_returnInstruction element_returnInstruction)
  {}

  protected void action(Element_throwInstruction element_throwInstruction)
  {}

  protected void action(Element_switchInstruction element_switchInstruction)
  {}

  protected void action(Element_ifInstruction element_ifInstruction)
  {}

  protected void action(Element_invokeInstruction element_invokeInstruction)
  {}

  protected void action(Element_nopInstruction element_nopInstruction)
  {}

  protected void action(Element_popInstruction element_popInstruction)
  {}

  protected void action(Element_dupInstruction element_dupInstruction)
  {}

  protected void action(Element_swapInstruction element_swapInstruction)
  {}

  protected void action(Element_enterInstruction element_enterInstruction)
  {}

  protected void action(Element_exitInstruction element_exitInstruction)
  {}

  /**
   * First of the fourteen concrete arithmetic hooks, listed in the same order as the subtypes of
   * Element_arithInstruction; calls typed as one of those subtypes land here and not in the
   * arithInstruction hook.
   */
  protected void action(Element_addInstruction element_addInstruction)
  {}

  protected void action(Element_subInstruction element_subInstruction)
  {}

  protected void action(Element_negInstruction element_negInstruction)
  {}

  protected void action(Element_incInstruction element_incInstruction)
  {}

  protected void action(Element_mulInstruction element_mulInstruction)
  {}

  protected void action(Element_divInstruction element_divInstruction)
  {}

  protected void action(Element_remInstruction element_remInstruction)
  {}

  protected void action(Element_shlInstruction element_shlInstruction)
  {}

  protected void action(Element_shrInstruction element_shrInstruction)
  {}

  protected void action(Element_ushrInstruction element_ushrInstruction)
  {}

  protected void action(Element_andInstruction element_andInstruction)
  {}

  protected void action(Element_orInstruction element_orInstruction)
  {}

  protected void action(Element_xorInstruction element_xorInstruction)
  {}

  /**
   * Last of the fourteen arithmetic hooks; it takes the comparison instruction, which is separate
   * from the cmpOp operator hook above.
   */
  protected void action(Element_cmpInstruction element_cmpInstruction)
  {}

  protected void action(Element_variableRef element_variableRef)
  {}

  protected void action(Element_fieldRef element_fieldRef)
  {}

  protected void action(Element_methodRef element_methodRef)
  {}

  protected void action(Element_methodParam element_methodParam)
  {}

  protected void action(Element_handler element_handler)
  {}

  protected void action(Element_handlers element_handlers)
  {}

  protected void action(Element_switchCase element_switchCase)
  {}

  protected void action(Element_switchLabel element_switchLabel)
  {}

  protected void action(Element_condition element_condition)
  {}

  protected void action(Element_neg element_neg)
  {}

  protected void action(Element_qualifier element_qualifier)
  {}

  protected void action(Element_id element_id)
  {}

  /**
   * The six comparison operators each get their own hook, separate from the cmpOp supertype hook.
   */
  protected void action(Element_eeqOp element_eeqOp)
  {}

  protected void action(Element_neqOp element_neqOp)
  {}

  protected void action(Element_leqOp element_leqOp)
  {}

  protected void action(Element_geqOp element_geqOp)
  {}

  protected void action(Element_ltOp element_ltOp)
  {}

  protected void action(Element_gtOp element_gtOp)
  {}

  /**
   * Access and property modifiers, one hook each, running down to superModifier.
   */
  protected void action(Element_publicModifier element_publicModifier)
  {}

  protected void action(Element_privateModifier element_privateModifier)
  {}

  protected void action(Element_protectedModifier element_protectedModifier)
  {}

  protected void action(Element_abstractModifier element_abstractModifier)
  {}

  protected void action(Element_staticModifier element_staticModifier)
  {}

  protected void action(Element_finalModifier element_finalModifier)
  {}

  protected void action(Element_syntheticModifier element_syntheticModifier)
  {}

  protected void action(Element_enumModifier element_enumModifier)
  {}

  protected void action(Element_interfaceModifier element_interfaceModifier)
  {}

  protected void action(Element_annotationModifier element_annotationModifier)
  {}

  protected void action(Element_volatileModifier element_volatileModifier)
  {}

  protected void action(Element_transientModifier element_transientModifier)
  {}

  protected void action(Element_synchronizedModifier element_synchronizedModifier)
  {}

  protected void action(Element_bridgeModifier element_bridgeModifier)
  {}

  protected void action(Element_varargsModifier element_varargsModifier)
  {}

  protected void action(Element_nativeModifier element_nativeModifier)
  {}

  protected void action(Element_strictModifier element_strictModifier)
  {}

  protected void action(Element_superModifier element_superModifier)
  {}

  /**
   * Literal hooks, one per literal kind; booleanLiteral above covers the true and false hooks only
   * when called with that supertype.
   */
  protected void action(Element_intLiteral element_intLiteral)
  {}

  protected void action(Element_longLiteral element_longLiteral)
  {}

  protected void action(Element_floatLiteral element_floatLiteral)
  {}

  protected void action(Element_doubleLiteral element_doubleLiteral)
  {}

  protected void action(Element_charLiteral element_charLiteral)
  {}

  protected void action(Element_stringLiteral element_stringLiteral)
  {}

  protected void action(Element_trueLiteral element_trueLiteral)
  {}

  protected void action(Element_falseLiteral element_falseLiteral)
  {}

  protected void action(Element_nullLiteral element_nullLiteral)
  {}

  /**
   * Hooks for the nested types Choice_1, Choice_1_Alt_1 and Choice_1_Alt_2 of Element_methodName;
   * the same three-hook pattern repeats for codeRef, codeInterval, storeInstruction and condition,
   * and loadInstruction adds a fourth for Choice_1_Alt_3.
   */
  protected void action(Element_methodName.Choice_1 element_methodName_Choice_1)
  {}

  protected void action(Element_methodName.Choice_1_Alt_1 element_methodName_Choice_1_Alt_1)
  {}

  protected void action(Element_methodName.Choice_1_Alt_2 element_methodName_Choice_1_Alt_2)
  {}

  protected void action(Element_codeRef.Choice_1 element_codeRef_Choice_1)
  {}

  protected void action(Element_codeRef.Choice_1_Alt_1 element_codeRef_Choice_1_Alt_1)
  {}

  protected void action(Element_codeRef.Choice_1_Alt_2 element_codeRef_Choice_1_Alt_2)
  {}

  protected void action(Element_codeInterval.Choice_1 element_codeInterval_Choice_1)
  {}

  protected void action(Element_codeInterval.Choice_1_Alt_1 element_codeInterval_Choice_1_Alt_1)
  {}

  protected void action(Element_codeInterval.Choice_1_Alt_2 element_codeInterval_Choice_1_Alt_2)
  {}

  protected void action(Element_loadInstruction.Choice_1 element_loadInstruction_Choice_1)
  {}

  protected void action(Element_loadInstruction.Choice_1_Alt_1 element_loadInstruction_Choice_1_Alt_1)
  {}

  protected void action(Element_loadInstruction.Choice_1_Alt_2 element_loadInstruction_Choice_1_Alt_2)
  {}

  protected void action(Element_loadInstruction.Choice_1_Alt_3 element_loadInstruction_Choice_1_Alt_3)
  {}

  protected void action(Element_storeInstruction.Choice_1 element_storeInstruction_Choice_1)
  {}

  protected void action(Element_storeInstruction.Choice_1_Alt_1 element_storeInstruction_Choice_1_Alt_1)
  {}

  protected void action(Element_storeInstruction.Choice_1_Alt_2 element_storeInstruction_Choice_1_Alt_2)
  {}

  /**
   * The Seq_1 nested types of invokeInstruction and handlers each get a single hook, with no Alt
   * hooks.
   */
  protected void action(Element_invokeInstruction.Seq_1 element_invokeInstruction_Seq_1)
  {}

  protected void action(Element_handlers.Seq_1 element_handlers_Seq_1)
  {}

  protected void action(Element_condition.Choice_1 element_condition_Choice_1)
  {}

  protected void action(Element_condition.Choice_1_Alt_1 element_condition_Choice_1_Alt_1)
  {}

  /**
   * Hook for Choice_1_Alt_2 of Element_condition, the last nested-type hook; like all the others
   * it ignores its argument.
   */
  protected void action(Element_condition.Choice_1_Alt_2 element_condition_Choice_1_Alt_2)
  {}

}
