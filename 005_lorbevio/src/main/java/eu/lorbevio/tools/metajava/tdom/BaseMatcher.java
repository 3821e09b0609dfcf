/*
 * Supplies empty `action` callbacks for subclasses of the runtime matcher to override, one
 * overload per element type of this package plus one for `TypedPCData`. Only the `TypedPCData`
 * overload replaces an inherited method; each other overload is declared here with an empty body.
 * A subclass overrides the callbacks for the element kinds it handles and inherits no-ops for the
 * rest. Which overload a call reaches is fixed at compile time by the declared type of its
 * argument; the subclass override of that exact signature then runs at run time. The class keeps
 * no fields, so none of its methods depend on call order.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Abstract base class for Matcher classes.
 * 
 * 
 */
public abstract class BaseMatcher
    extends eu.lorbevio.tools.tdom.runtime.BaseMatcher
{

    @Override
    @User
    protected void action(TypedPCData element)
    {}

    /**
     * Takes the general `Element` type. A reference declared as `Element` reaches this overload
     * whatever class its object has at run time, because Java picks the overload from the static
     * type and not the run-time class.
     */
    @User
    protected void action(Element element)
    {}

    /**
     * Like every overload below, the body is empty, so a call with this argument type does nothing
     * until a subclass overrides it.
     */
    @User
    protected void action(Element_modifier element)
    {}

    @User
    protected void action(Element_simpleModifier element)
    {}

    @User
    protected void action(Element_id element)
    {}

    /**
     * Overriding this statement callback has no effect on calls typed with the narrower statement
     * types declared further down, such as `Element_ifStmt`. Each of those has its own overload
     * and needs its own override.
     */
    @User
    protected void action(Element_stmt element)
    {}

    /**
     * The same rule holds for expressions: overriding `action(Element_expr)` does not catch a call
     * whose argument is declared as `Element_addExpr` or another expression type that has its own
     * overload here.
     */
    @User
    protected void action(Element_expr element)
    {}

    @User
    protected void action(Element_declarator element)
    {}

    @User
    protected void action(Element_elementType element)
    {}

    @User
    protected void action(Element_classType element)
    {}

    @User
    protected void action(Element_builtinType element)
    {}

    @User
    protected void action(Element_genericArgument element)
    {}

    @User
    protected void action(Element_genericWildcardBound element)
    {}

    /**
     * `Element_memberDeclarator2` and `Element_memberDeclarator`, further down, are separate
     * parameter types, so each needs its own override.
     */
    @User
    protected void action(Element_memberDeclarator2 element)
    {}

    @User
    protected void action(Element_initializer element)
    {}

    @User
    protected void action(Element_methodBody element)
    {}

    @User
    protected void action(Element_forBounds element)
    {}

    @User
    protected void action(Element_forInit element)
    {}

    @User
    protected void action(Element_lambdaParams element)
    {}

    /**
     * Each operator overload from here on is independent of the others, so overriding one leaves
     * the rest as no-ops.
     */
    @User
    protected void action(Element_assOp element)
    {}

    @User
    protected void action(Element_eqOp element)
    {}

    @User
    protected void action(Element_relOp element)
    {}

    @User
    protected void action(Element_shiftOp element)
    {}

    @User
    protected void action(Element_addOp element)
    {}

    @User
    protected void action(Element_multOp element)
    {}

    @User
    protected void action(Element_prefixOp element)
    {}

    @User
    protected void action(Element_simplePrefixOp element)
    {}

    @User
    protected void action(Element_atomicExpr element)
    {}

    @User
    protected void action(Element_literal element)
    {}

    @User
    protected void action(Element_booleanLiteral element)
    {}

    @User
    protected void action(Element_postfixOp element)
    {}

    @User
    protected void action(Element_primaryOp element)
    {}

    @User
    protected void action(Element_newExprArgs element)
    {}

    @User
    protected void action(Element_annotationParameters element)
    {}

    @User
    protected void action(Element_fullLambdaParams element)
    {}

    @User
    protected void action(Element_preIncrOp element)
    {}

    /**
     * `Element_classTypeGeneric` and `Element_classType` have separate callbacks. A subclass that
     * needs both kinds must override both.
     */
    @User
    protected void action(Element_classTypeGeneric element)
    {}

    @User
    protected void action(Element_isolatedType element)
    {}

    @User
    protected void action(Element_exprStmt element)
    {}

    /**
     * Each callback returns `void` and gets no result back from the matcher. A subclass that
     * collects information across calls must keep it in its own fields.
     */
    @User
    protected void action(Element_varsDeclarator element)
    {}

    @User
    protected void action(Element_slashAssOp element)
    {}

    @User
    protected void action(Element_methodApply element)
    {}

    @User
    protected void action(Element_doStmt element)
    {}

    @User
    protected void action(Element_continueStmt element)
    {}

    @User
    protected void action(Element_enumDeclarator element)
    {}

    @User
    protected void action(Element_charType element)
    {}

    @User
    protected void action(Element_sandExpr element)
    {}

    @User
    protected void action(Element_typeLiteral element)
    {}

    @User
    protected void action(Element_interfaceDeclarator element)
    {}

    @User
    protected void action(Element_throwsDecl element)
    {}

    @User
    protected void action(Element_prePlusOp element)
    {}

    @User
    protected void action(Element_gtRelOp element)
    {}

    @User
    protected void action(Element_barAssOp element)
    {}

    @User
    protected void action(Element_rrrAssOp element)
    {}

    @User
    protected void action(Element_instanceofRelOp element)
    {}

    @User
    protected void action(Element_arrayDeclarator element)
    {}

    @User
    protected void action(Element_packageDecl element)
    {}

    /**
     * `Element_meta`, `Element_metaStmt`, `Element_metaExpr`, `Element_metaType`,
     * `Element_metaComment` and `Element_metaAnnotationValue` each have their own overload. None
     * forwards to another, so overriding one affects only calls typed with that class.
     */
    @User
    protected void action(Element_meta element)
    {}

    @User
    protected void action(Element_genericType element)
    {}

    @User
    protected void action(Element_newExpr element)
    {}

    @User
    protected void action(Element_declStmt element)
    {}

    @User
    protected void action(Element_invOp element)
    {}

    @User
    protected void action(Element_metaStmt element)
    {}

    @User
    protected void action(Element_leRelOp element)
    {}

    @User
    protected void action(Element_metaAnnotationValue element)
    {}

    @User
    protected void action(Element_switchStmt element)
    {}

    @User
    protected void action(Element_isolatedCases element)
    {}

    @User
    protected void action(Element_lambdaExpr element)
    {}

    /**
     * Because the class is abstract, a matcher must be a subclass, even an anonymous one that
     * overrides only this or a few other callbacks.
     */
    @User
    protected void action(Element_classBody element)
    {}

    @User
    protected void action(Element_plusOp element)
    {}

    @User
    protected void action(Element_finalModifier element)
    {}

    @User
    protected void action(Element_annotation element)
    {}

    @User
    protected void action(Element_superLiteral element)
    {}

    @User
    protected void action(Element_timesOp element)
    {}

    @User
    protected void action(Element_newSelector element)
    {}

    @User
    protected void action(Element_eqExpr element)
    {}

    @User
    protected void action(Element_ifStmt element)
    {}

    @User
    protected void action(Element_ltRelOp element)
    {}

    @User
    protected void action(Element_annotationExplicitParameter element)
    {}

    @User
    protected void action(Element_numberLiteral element)
    {}

    @User
    protected void action(Element_forInitDecl element)
    {}

    /**
     * An override can call `super.action(element)`, but at this level that call does nothing,
     * since the body is empty.
     */
    @User
    protected void action(Element_decl element)
    {}

    @User
    protected void action(Element_genericInstantiation element)
    {}

    @User
    protected void action(Element_varDeclarator element)
    {}

    @User
    protected void action(Element_metaExpr element)
    {}

    @User
    protected void action(Element_methodDeclarator element)
    {}

    @User
    protected void action(Element_memberDeclarator element)
    {}

    @User
    protected void action(Element_isolatedDecl element)
    {}

    @User
    protected void action(Element_assertStmt element)
    {}

    @User
    protected void action(Element_nameExpr element)
    {}

    @User
    protected void action(Element_genericLowerBound element)
    {}

    @User
    protected void action(Element_annotationSingleParameter element)
    {}

    @User
    protected void action(Element_voidType element)
    {}

    @User
    protected void action(Element_volatileModifier element)
    {}

    @User
    protected void action(Element_arrayAccess element)
    {}

    @User
    protected void action(Element_arrayInitializer element)
    {}

    @User
    protected void action(Element_genericAbstraction element)
    {}

    @User
    protected void action(Element_parameterDecl element)
    {}

    @User
    protected void action(Element_returnStmt element)
    {}

    @User
    protected void action(Element_shiftExpr element)
    {}

    @User
    protected void action(Element_modOp element)
    {}

    /**
     * `Element_javaId` and `Element_id` are distinct parameter types, so overriding either leaves
     * calls of the other kind unhandled.
     */
    @User
    protected void action(Element_javaId element)
    {}

    @User
    protected void action(Element_parameters element)
    {}

    @User
    protected void action(Element_doubleType element)
    {}

    @User
    protected void action(Element_newExprConstructor element)
    {}

    @User
    protected void action(Element_shortType element)
    {}

    @User
    protected void action(Element_enumBody element)
    {}

    @User
    protected void action(Element_placeholderName element)
    {}

    @User
    protected void action(Element_trueLiteral element)
    {}

    @User
    protected void action(Element_eqEqOp element)
    {}

    @User
    protected void action(Element_modifiers element)
    {}

    @User
    protected void action(Element_byteType element)
    {}

    @User
    protected void action(Element_forIteratorBounds element)
    {}

    @User
    protected void action(Element_plainInitializer element)
    {}

    @User
    protected void action(Element_shiftTail element)
    {}

    @User
    protected void action(Element_staticModifier element)
    {}

    @User
    protected void action(Element_importWildcard element)
    {}

    @User
    protected void action(Element_relExpr element)
    {}

    /**
     * A call of `action` with a bare `null` argument can match many of these overloads at once and
     * may be rejected as ambiguous. Callers should pass a typed reference or a cast.
     */
    @User
    protected void action(Element_nullLiteral element)
    {}

    @User
    protected void action(Element_plusAssOp element)
    {}

    @User
    protected void action(Element_minusAssOp element)
    {}

    @User
    protected void action(Element_charLiteral element)
    {}

    @User
    protected void action(Element_throwStmt element)
    {}

    @User
    protected void action(Element_switchBlock element)
    {}

    @User
    protected void action(Element_rrrShiftOp element)
    {}

    @User
    protected void action(Element_isolatedStmts element)
    {}

    @User
    protected void action(Element_newExprArrayInit element)
    {}

    @User
    protected void action(Element_andExpr element)
    {}

    @User
    protected void action(Element_privateModifier element)
    {}

    @User
    protected void action(Element_postIncrOp element)
    {}

    @User
    protected void action(Element_andAssOp element)
    {}

    @User
    protected void action(Element_condExpr element)
    {}

    @User
    protected void action(Element_minusOp element)
    {}

    @User
    protected void action(Element_type element)
    {}

    @User
    protected void action(Element_superSelector element)
    {}

    @User
    protected void action(Element_falseLiteral element)
    {}

    @User
    protected void action(Element_metaComment element)
    {}

    @User
    protected void action(Element_block element)
    {}

    @User
    protected void action(Element_labelStmt element)
    {}

    @User
    protected void action(Element_identifier element)
    {}

    @User
    protected void action(Element_booleanType element)
    {}

    @User
    protected void action(Element_whileStmt element)
    {}

    @User
    protected void action(Element_parametersDecl element)
    {}

    @User
    protected void action(Element_stringLiteral element)
    {}

    @User
    protected void action(Element_switchCases element)
    {}

    @User
    protected void action(Element_rrAssOp element)
    {}

    @User
    protected void action(Element_memberSelector element)
    {}

    @User
    protected void action(Element_atPrefix element)
    {}

    @User
    protected void action(Element_starAssOp element)
    {}

    /**
     * `protected` access lets subclasses and classes in this package call these callbacks, while
     * code elsewhere cannot call them directly.
     */
    @User
    protected void action(Element_publicModifier element)
    {}

    @User
    protected void action(Element_placeholderIndex element)
    {}

    @User
    protected void action(Element_importDecl element)
    {}

    @User
    protected void action(Element_nativeModifier element)
    {}

    @User
    protected void action(Element_xorExpr element)
    {}

    @User
    protected void action(Element_parenExpr element)
    {}

    @User
    protected void action(Element_simpleLambdaParams element)
    {}

    @User
    protected void action(Element_catchClause element)
    {}

    /**
     * The overloads are not grouped by kind, and their order has no effect, since Java chooses
     * among them only by parameter type. A new element type therefore needs just one more empty
     * overload anywhere in the class.
     */
    @User
    protected void action(Element_file element)
    {}

    @User
    protected void action(Element_caretAssOp element)
    {}

    @User
    protected void action(Element_primaryExpr element)
    {}

    @User
    protected void action(Element_genericWildcard element)
    {}

    @User
    protected void action(Element_postfixExpr element)
    {}

    @User
    protected void action(Element_isolatedExpr element)
    {}

    @User
    protected void action(Element_percentAssOp element)
    {}

    @User
    protected void action(Element_defaultDecl element)
    {}

    @User
    protected void action(Element_intType element)
    {}

    @User
    protected void action(Element_protectedModifier element)
    {}

    @User
    protected void action(Element_strictfpModifier element)
    {}

    @User
    protected void action(Element_genericUpperBound element)
    {}

    @User
    protected void action(Element_preMinusOp element)
    {}

    @User
    protected void action(Element_newExprArrayDim element)
    {}

    @User
    protected void action(Element_implementsClause element)
    {}

    @User
    protected void action(Element_synchronizedStmt element)
    {}

    @User
    protected void action(Element_typeTerm element)
    {}

    @User
    protected void action(Element_isolatedStmt element)
    {}

    @User
    protected void action(Element_rrShiftOp element)
    {}

    @User
    protected void action(Element_annotationArrayInitializer element)
    {}

    @User
    protected void action(Element_isolatedDecls element)
    {}

    @User
    protected void action(Element_postDecrOp element)
    {}

    @User
    protected void action(Element_classDeclarator element)
    {}

    @User
    protected void action(Element_abstractModifier element)
    {}

    @User
    protected void action(Element_eqAssOp element)
    {}

    @User
    protected void action(Element_tryStmt element)
    {}

    @User
    protected void action(Element_transientModifier element)
    {}

    @User
    protected void action(Element_annotationValue element)
    {}

    @User
    protected void action(Element_genericVariable element)
    {}

    @User
    protected void action(Element_longType element)
    {}

    @User
    protected void action(Element_floatType element)
    {}

    @User
    protected void action(Element_llShiftOp element)
    {}

    @User
    protected void action(Element_llAssOp element)
    {}

    @User
    protected void action(Element_sorExpr element)
    {}

    @User
    protected void action(Element_classSelector element)
    {}

    @User
    protected void action(Element_finallyClause element)
    {}

    @User
    protected void action(Element_forStmt element)
    {}

    @User
    protected void action(Element_orExpr element)
    {}

    @User
    protected void action(Element_negOp element)
    {}

    @User
    protected void action(Element_multExpr element)
    {}

    @User
    protected void action(Element_prefixExpr element)
    {}

    @User
    protected void action(Element_geRelOp element)
    {}

    @User
    protected void action(Element_addExpr element)
    {}

    @User
    protected void action(Element_extendsClause element)
    {}

    @User
    protected void action(Element_breakStmt element)
    {}

    @User
    protected void action(Element_thisSelector element)
    {}

    @User
    protected void action(Element_arrayModifier element)
    {}

    @User
    protected void action(Element_switchCase element)
    {}

    @User
    protected void action(Element_blockDeclarator element)
    {}

    @User
    protected void action(Element_superClause element)
    {}

    @User
    protected void action(Element_neqEqOp element)
    {}

    @User
    protected void action(Element_synchronizedModifier element)
    {}

    /**
     * `Element_emptyMethodBody` and `Element_methodBody` are separate overloads, so handling
     * method bodies may need both to be overridden.
     */
    @User
    protected void action(Element_emptyMethodBody element)
    {}

    @User
    protected void action(Element_forExprs element)
    {}

    @User
    protected void action(Element_enumConstant element)
    {}

    @User
    protected void action(Element_divOp element)
    {}

    @User
    protected void action(Element_preDecrOp element)
    {}

    @User
    protected void action(Element_emptyStmt element)
    {}

    @User
    protected void action(Element_ellipsis element)
    {}

    @User
    protected void action(Element_blockStmt element)
    {}

    @User
    protected void action(Element_methodReference element)
    {}

    @User
    protected void action(Element_metaType element)
    {}

    @User
    protected void action(Element_forLoopBounds element)
    {}

    @User
    protected void action(Element_simpleLambdaParam element)
    {}

    @User
    protected void action(Element_assExpr element)
    {}

    @User
    protected void action(Element_thisLiteral element)
    {}

    @User
    protected void action(Element_castOp element)
    {}

    @User
    protected void action(Element_annotationExplicitParameters element)
    {}

    /**
     * From here to the end, the overloads take types nested inside element classes, such as
     * `Choice_1` and its `Alt_1` and `Alt_2` inside `Element_lambdaExpr`. Each nested type is its
     * own parameter type, with a callback apart from the one for `Element_lambdaExpr` itself.
     */
    @User
    protected void action(Element_lambdaExpr.Choice_1 element)
    {}

    @User
    protected void action(Element_lambdaExpr.Choice_1_Alt_1 element)
    {}

    @User
    protected void action(Element_lambdaExpr.Choice_1_Alt_2 element)
    {}

    /**
     * Overriding `action(Element_assExpr.Choice_1)` does not reach calls typed as `Choice_1_Alt_1`
     * or `Choice_1_Alt_2`, because those nested types have overloads of their own below.
     */
    @User
    protected void action(Element_assExpr.Choice_1 element)
    {}

    @User
    protected void action(Element_assExpr.Choice_1_Alt_1 element)
    {}

    @User
    protected void action(Element_assExpr.Choice_1_Alt_2 element)
    {}

    /**
     * The `Seq_1` nested types get callbacks too. Overriding `action(Element_condExpr)` leaves a
     * call with an `Element_condExpr.Seq_1` argument going to this empty overload.
     */
    @User
    protected void action(Element_condExpr.Seq_1 element)
    {}

    @User
    protected void action(Element_eqExpr.Seq_1 element)
    {}

    @User
    protected void action(Element_relExpr.Seq_1 element)
    {}

    @User
    protected void action(Element_shiftTail.Seq_1 element)
    {}

    @User
    protected void action(Element_addExpr.Seq_1 element)
    {}

    @User
    protected void action(Element_multExpr.Seq_1 element)
    {}

    /**
     * `Element_prefixExpr` has three callbacks: the outer class, `Choice_1`, and its two
     * alternatives. Each can be overridden alone.
     */
    @User
    protected void action(Element_prefixExpr.Choice_1 element)
    {}

    @User
    protected void action(Element_prefixExpr.Choice_1_Alt_1 element)
    {}

    @User
    protected void action(Element_prefixExpr.Choice_1_Alt_2 element)
    {}

    /**
     * `Element_annotationValue` has the most nested callbacks: `Choice_1` and four alternatives,
     * `Alt_1` through `Alt_4`, each a separate parameter type with its own empty body.
     */
    @User
    protected void action(Element_annotationValue.Choice_1 element)
    {}

    @User
    protected void action(Element_annotationValue.Choice_1_Alt_1 element)
    {}

    @User
    protected void action(Element_annotationValue.Choice_1_Alt_2 element)
    {}

    @User
    protected void action(Element_annotationValue.Choice_1_Alt_3 element)
    {}

    /**
     * This is the last overload, for `Alt_4`. Calls typed with it stay no-ops unless a subclass
     * overrides exactly this signature.
     */
    @User
    protected void action(Element_annotationValue.Choice_1_Alt_4 element)
    {}

}
