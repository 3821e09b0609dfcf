/*
 * Declares a final subclass of Visitor with one visit overload per Element_ type named here, and
 * every overload only throws a RuntimeException whose message gives the overload's name and fully
 * qualified parameter type. There are no fields, so calls share no state, need no order, and one
 * instance behaves the same on every call. Because the class is final, no subclass can replace
 * these bodies. To change what an overload does, edit its body here. The class and each overload
 * carry the @User annotation imported below.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;

/**
 * No constructor is declared, so Java supplies a public no-argument one. new VisitorTemplate() is
 * the only way to obtain an instance.
 */
@User
public final class VisitorTemplate extends eu.lorbevio.tools.lljava.tdom.Visitor {

    /**
     * Java picks among these overloads by the argument's compile-time type. This one is chosen for
     * an argument typed Element_unit, or a subtype with no closer overload here. The call never
     * returns normally.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_unit e)
    {
        // For example, passing any Element_unit throws with the message
        // "visit(eu.lorbevio.tools.lljava.tdom.Element_unit)not implemented". The text has no
        // space before "not", in every overload.
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_unit)not implemented");
    }

    /**
     * The body never reads e. A null cast to Element_classDef therefore reaches this throw just as
     * a real element does, and gets the same message.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_classDef e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_classDef)not implemented");
    }

    /**
     * RuntimeException is unchecked, so callers need no throws clause or catch. If nothing catches
     * it, the exception leaves through whatever method invoked visit.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_implementsClause e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_implementsClause)not implemented");
    }

    /**
     * The message is a plain string literal, not derived from the parameter. Renaming or moving
     * Element_type needs the same edit in this text by hand to keep the message accurate.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_type e)
    {
        // The package prefix in the message matches the package declared at the top, so a stack
        // trace shows the exact type the caller passed at compile time.
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_type)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_array e)
    {
        // Element_array and Element_multiarray each have their own overload and message. The text
        // seen in a failure tells which of the two static types the argument had.
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_array)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_multiarray e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_multiarray)not implemented");
    }

    /**
     * Element_classType gets its own overload, separate from Element_type above. An argument typed
     * Element_classType reaches this one, not that one.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_classType e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_classType)not implemented");
    }

    /**
     * Eight overloads follow, Element_booleanType through Element_doubleType. They differ only in
     * parameter type and message text, so the message is the sole sign of which one ran.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_booleanType e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_booleanType)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_charType e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_charType)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_byteType e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_byteType)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_shortType e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_shortType)not implemented");
    }

    /**
     * Element_intType and Element_longType are distinct overloads here, and each throws its own
     * message. Neither delegates to the other.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_intType e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_intType)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_longType e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_longType)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_floatType e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_floatType)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_doubleType e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_doubleType)not implemented");
    }

    /**
     * Like every overload, this one has a void result and throws before finishing. No caller can
     * observe a return from it.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_result e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_result)not implemented");
    }

    /**
     * Element_member, Element_fieldTail and Element_methodTail each have a separate overload. A
     * traversal that passes a member and then its tail stops at the first of these calls unless it
     * catches the exception.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_member e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_member)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_fieldTail e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_fieldTail)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_methodTail e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_methodTail)not implemented");
    }

    /**
     * Three overloads follow for Element_methodName, Element_initName and Element_clinitName. Each
     * needs an argument of exactly that static type or a subtype to be chosen.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_methodName e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_methodName)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_initName e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_initName)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_clinitName e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_clinitName)not implemented");
    }

    /**
     * Element_param here and Element_methodParam further down are different parameter types. They
     * have different overloads and messages.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_param e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_param)not implemented");
    }

    /**
     * Element_block, Element_label, Element_codeRef and Element_codeInterval follow, one overload
     * each. Each throws at once without touching its argument.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_block e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_block)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_label e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_label)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_codeRef e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_codeRef)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_codeInterval e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_codeInterval)not implemented");
    }

    /**
     * Twenty-two overloads start here, from Element_loadInstruction to Element_exitInstruction.
     * Fourteen more follow from Element_addInstruction to Element_cmpInstruction, making
     * thirty-six overloads whose parameter type names end in Instruction.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_loadInstruction e)
    {
        // For example, an Element_loadInstruction argument yields
        // "visit(eu.lorbevio.tools.lljava.tdom.Element_loadInstruction)not implemented". The same
        // pattern holds for each instruction overload.
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_loadInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_storeInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_storeInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_localInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_localInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_castInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_castInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_newInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_newInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_getInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_getInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_putInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_putInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_instanceofInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_instanceofInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_lengthInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_lengthInstruction)not implemented");
    }

    /**
     * Element_tryInstruction, Element_gotoInstruction and the other control-related instruction
     * types through Element_invokeInstruction each get one overload. Each throws in the same way
     * as the rest.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_tryInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_tryInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_gotoInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_gotoInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_returnInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_returnInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_throwInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_throwInstruction)not implemented");
    }

    /**
     * Element_switchInstruction has its own overload. Element_switchCase and Element_switchLabel,
     * handled further down, have theirs, so handing a switch's parts one by one hits a different
     * message for each.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_switchInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_switchInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_ifInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_ifInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_invokeInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_invokeInstruction)not implemented");
    }

    /**
     * Element_nopInstruction through Element_swapInstruction get four overloads with identical
     * bodies apart from the type named in the message.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_nopInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_nopInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_popInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_popInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_dupInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_dupInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_swapInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_swapInstruction)not implemented");
    }

    /**
     * Element_enterInstruction and Element_exitInstruction close the first instruction run. Both
     * throw, and neither reads e.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_enterInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_enterInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_exitInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_exitInstruction)not implemented");
    }

    /**
     * The second instruction run starts here at Element_addInstruction and ends at
     * Element_cmpInstruction, fourteen overloads in all.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_addInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_addInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_subInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_subInstruction)not implemented");
    }

    /**
     * Element_negInstruction and the later Element_neg are distinct types. Each has its own
     * overload and its own message text.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_negInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_negInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_incInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_incInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_mulInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_mulInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_divInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_divInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_remInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_remInstruction)not implemented");
    }

    /**
     * Element_shlInstruction, Element_shrInstruction and Element_ushrInstruction are three
     * separate overloads. A failure message names exactly one of the three.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_shlInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_shlInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_shrInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_shrInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_ushrInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_ushrInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_andInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_andInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_orInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_orInstruction)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_xorInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_xorInstruction)not implemented");
    }

    /**
     * Element_cmpInstruction is the last overload whose parameter type ends in Instruction.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_cmpInstruction e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_cmpInstruction)not implemented");
    }

    /**
     * Element_variableRef, Element_fieldRef and Element_methodRef follow, one overload each, all
     * throwing.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_variableRef e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_variableRef)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_fieldRef e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_fieldRef)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_methodRef e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_methodRef)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_methodParam e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_methodParam)not implemented");
    }

    /**
     * Element_handler and Element_handlers are separate types with separate overloads. Passing the
     * plural element does not reach the singular one, and the reverse holds as well.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_handler e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_handler)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_handlers e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_handlers)not implemented");
    }

    /**
     * Element_switchCase and Element_switchLabel each have an overload that throws its own
     * message.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_switchCase e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_switchCase)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_switchLabel e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_switchLabel)not implemented");
    }

    /**
     * Element_condition and Element_neg follow. Each throws at once.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_condition e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_condition)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_neg e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_neg)not implemented");
    }

    /**
     * Element_qualifier and Element_id each have one overload. Neither reads its argument.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_qualifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_qualifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_id e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_id)not implemented");
    }

    /**
     * Six overloads follow for Element_eeqOp, Element_neqOp, Element_leqOp, Element_geqOp,
     * Element_ltOp and Element_gtOp. Each throws with its own type name in the message.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_eeqOp e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_eeqOp)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_neqOp e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_neqOp)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_leqOp e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_leqOp)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_geqOp e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_geqOp)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_ltOp e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_ltOp)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_gtOp e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_gtOp)not implemented");
    }

    /**
     * Eighteen overloads follow, Element_publicModifier through Element_superModifier. Every one
     * throws, so any element of these types passed here ends the call with an exception.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_publicModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_publicModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_privateModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_privateModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_protectedModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_protectedModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_abstractModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_abstractModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_staticModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_staticModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_finalModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_finalModifier)not implemented");
    }

    /**
     * Element_syntheticModifier, Element_enumModifier, Element_interfaceModifier and
     * Element_annotationModifier continue the modifier run, each with an identical throwing body.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_syntheticModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_syntheticModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_enumModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_enumModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_interfaceModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_interfaceModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_annotationModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_annotationModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_volatileModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_volatileModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_transientModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_transientModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_synchronizedModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_synchronizedModifier)not implemented");
    }

    /**
     * Element_bridgeModifier and Element_varargsModifier are separate overloads, with separate
     * messages.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_bridgeModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_bridgeModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_varargsModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_varargsModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_nativeModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_nativeModifier)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_strictModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_strictModifier)not implemented");
    }

    /**
     * Element_superModifier is the last of the eighteen modifier overloads.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_superModifier e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_superModifier)not implemented");
    }

    /**
     * Nine overloads follow, Element_intLiteral through Element_nullLiteral, each throwing with
     * its type name in the message.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_intLiteral e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_intLiteral)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_longLiteral e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_longLiteral)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_floatLiteral e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_floatLiteral)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_doubleLiteral e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_doubleLiteral)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_charLiteral e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_charLiteral)not implemented");
    }

    /**
     * For example, an Element_stringLiteral argument yields
     * "visit(eu.lorbevio.tools.lljava.tdom.Element_stringLiteral)not implemented", whatever the
     * element holds, since e is never read.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_stringLiteral e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_stringLiteral)not implemented");
    }

    /**
     * Element_trueLiteral and Element_falseLiteral are separate overloads, each throwing its own
     * message.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_trueLiteral e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_trueLiteral)not implemented");
    }

    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_falseLiteral e)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_falseLiteral)not implemented");
    }

    /**
     * Passing an Element_nullLiteral instance and passing a null cast to Element_nullLiteral both
     * reach this overload. Both throw the same exception, because the body never touches e.
     */
    @User
    public void visit(eu.lorbevio.tools.lljava.tdom.Element_nullLiteral e)
    {
        // This is the last overload. Like every one before it, it throws before returning.
        throw new RuntimeException("visit(eu.lorbevio.tools.lljava.tdom.Element_nullLiteral)not implemented");
    }

}
