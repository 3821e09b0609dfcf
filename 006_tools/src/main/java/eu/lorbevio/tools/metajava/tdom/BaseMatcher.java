/*
 * Supplies a matcher superclass in which every action overload does nothing, so a concrete matcher
 * can extend it and override only the node kinds it needs. It extends the runtime BaseMatcher and
 * gives that class's action(TypedPCData) hook an empty body. It then adds one empty protected
 * action overload for each generated Element_ type and for each nested Choice, Alt and Seq type.
 * The class has no fields, so its methods share no state and need no order of calls among
 * themselves. Java picks which overload a call reaches at compile time, from the declared type of
 * the argument.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Matcher base class with an empty action for every node type.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher {

  /**
   * Takes no arguments and only delegates to the runtime superclass's no-argument constructor. A
   * subclass that declares no constructor relies on this one being public and parameterless,
   * because its implicit constructor calls super() with no arguments.
   */
  public BaseMatcher() {
    super();
  }

  @Override
  @User
  protected void action(TypedPCData data) {
  }

  /**
   * Java chooses among these same-named overloads by the declared type of the argument at the call
   * site, not by its runtime class. A caller holding a node in a variable typed Element therefore
   * reaches this overload, even when a more specific overload exists for the node's actual class.
   */
  @User
  protected void action(Element element) {
  }

  @User
  protected void action(Element_modifier element_modifier) {
  }

  @User
  protected void action(Element_simpleModifier modifier) {
  }

  @User
  protected void action(Element_id element_id) {
  }

  @User
  protected void action(Element_stmt element_stmt) {
  }

  /**
   * Like every overload here, this one is independent of the more specific expression overloads
   * further down. Overriding action(Element_expr) changes none of them, and overriding any of them
   * leaves this one empty.
   */
  @User
  protected void action(Element_expr element_expr) {
  }

  @User
  protected void action(Element_declarator element_declarator) {
  }

  @User
  protected void action(Element_elementType type) {
  }

  @User
  protected void action(Element_classType type) {
  }

  @User
  protected void action(Element_builtinType type) {
  }

  @User
  protected void action(Element_genericArgument argument) {
  }

  @User
  protected void action(Element_genericWildcardBound bound) {
  }

  @User
  protected void action(Element_memberDeclarator2 declarator) {
  }

  @User
  protected void action(Element_initializer element_initializer) {
  }

  /**
   * Separate from action(Element_emptyMethodBody) further down. Overriding this method leaves that
   * one empty, so a matcher that handles both kinds of body must override both.
   */
  @User
  protected void action(Element_methodBody body) {
  }

  @User
  protected void action(Element_forBounds bounds) {
  }

  @User
  protected void action(Element_forInit init) {
  }

  /**
   * This generic assignment-operator overload and the specific ones further down, such as
   * action(Element_plusAssOp), are distinct methods. Overriding one leaves the others empty, so a
   * subclass that needs both levels must override each.
   */
  @User
  protected void action(Element_assOp op) {
  }

  @User
  protected void action(Element_eqOp op) {
  }

  @User
  protected void action(Element_relOp op) {
  }

  @User
  protected void action(Element_shiftOp op) {
  }

  @User
  protected void action(Element_addOp op) {
  }

  @User
  protected void action(Element_multOp op) {
  }

  @User
  protected void action(Element_prefixOp op) {
  }

  @User
  protected void action(Element_simplePrefixOp op) {
  }

  /**
   * No overload in this class calls another, so an override placed here sees only arguments whose
   * declared type is Element_atomicExpr. It does not also see the literal or selector overloads.
   */
  @User
  protected void action(Element_atomicExpr expr) {
  }

  @User
  protected void action(Element_literal element_literal) {
  }

  @User
  protected void action(Element_booleanLiteral literal) {
  }

  @User
  protected void action(Element_postfixOp op) {
  }

  @User
  protected void action(Element_primaryOp op) {
  }

  @User
  protected void action(Element_newExprArgs args) {
  }

  @User
  protected void action(Element_annotationParameters parameters) {
  }

  @User
  protected void action(Element_file element_file) {
  }

  @User
  protected void action(Element_isolatedDecl decl) {
  }

  @User
  protected void action(Element_isolatedDecls decls) {
  }

  @User
  protected void action(Element_isolatedStmt stmt) {
  }

  @User
  protected void action(Element_isolatedStmts stmts) {
  }

  @User
  protected void action(Element_isolatedExpr expr) {
  }

  @User
  protected void action(Element_isolatedType type) {
  }

  @User
  protected void action(Element_isolatedCases cases) {
  }

  @User
  protected void action(Element_packageDecl decl) {
  }

  @User
  protected void action(Element_importDecl decl) {
  }

  @User
  protected void action(Element_importWildcard wildcard) {
  }

  @User
  protected void action(Element_decl element_decl) {
  }

  @User
  protected void action(Element_metaComment comment) {
  }

  @User
  protected void action(Element_modifiers element_modifiers) {
  }

  @User
  protected void action(Element_classDeclarator declarator) {
  }

  @User
  protected void action(Element_interfaceDeclarator declarator) {
  }

  @User
  protected void action(Element_atPrefix prefix) {
  }

  @User
  protected void action(Element_enumDeclarator declarator) {
  }

  @User
  protected void action(Element_blockDeclarator declarator) {
  }

  @User
  protected void action(Element_extendsClause clause) {
  }

  @User
  protected void action(Element_implementsClause clause) {
  }

  @User
  protected void action(Element_superClause clause) {
  }

  @User
  protected void action(Element_classBody body) {
  }

  @User
  protected void action(Element_enumBody body) {
  }

  @User
  protected void action(Element_enumConstant constant) {
  }

  /**
   * Each modifier keyword from abstract to strictfp has its own empty overload. A subclass that
   * reacts to all of them must override each one separately, since none forwards to
   * action(Element_modifier) or action(Element_simpleModifier).
   */
  @User
  protected void action(Element_abstractModifier modifier) {
  }

  @User
  protected void action(Element_publicModifier modifier) {
  }

  @User
  protected void action(Element_protectedModifier modifier) {
  }

  @User
  protected void action(Element_privateModifier modifier) {
  }

  @User
  protected void action(Element_transientModifier modifier) {
  }

  @User
  protected void action(Element_synchronizedModifier modifier) {
  }

  @User
  protected void action(Element_nativeModifier modifier) {
  }

  @User
  protected void action(Element_finalModifier modifier) {
  }

  @User
  protected void action(Element_volatileModifier modifier) {
  }

  @User
  protected void action(Element_staticModifier modifier) {
  }

  @User
  protected void action(Element_strictfpModifier modifier) {
  }

  /**
   * The type overloads follow the same one-method-per-parameter-type pattern. The builtin kinds
   * from boolean to void each have their own method, apart from action(Element_builtinType) above.
   */
  @User
  protected void action(Element_type element_type) {
  }

  @User
  protected void action(Element_booleanType type) {
  }

  @User
  protected void action(Element_byteType type) {
  }

  @User
  protected void action(Element_charType type) {
  }

  @User
  protected void action(Element_doubleType type) {
  }

  @User
  protected void action(Element_floatType type) {
  }

  @User
  protected void action(Element_intType type) {
  }

  @User
  protected void action(Element_longType type) {
  }

  @User
  protected void action(Element_shortType type) {
  }

  @User
  protected void action(Element_voidType type) {
  }

  @User
  protected void action(Element_classTypeGeneric generic) {
  }

  @User
  protected void action(Element_typeTerm term) {
  }

  @User
  protected void action(Element_arrayModifier modifier) {
  }

  @User
  protected void action(Element_metaType type) {
  }

  @User
  protected void action(Element_genericAbstraction abstraction) {
  }

  @User
  protected void action(Element_genericVariable variable) {
  }

  @User
  protected void action(Element_genericInstantiation instantiation) {
  }

  @User
  protected void action(Element_genericType type) {
  }

  @User
  protected void action(Element_genericWildcard wildcard) {
  }

  @User
  protected void action(Element_genericUpperBound bound) {
  }

  @User
  protected void action(Element_genericLowerBound bound) {
  }

  @User
  protected void action(Element_memberDeclarator declarator) {
  }

  @User
  protected void action(Element_varsDeclarator declarator) {
  }

  @User
  protected void action(Element_varDeclarator declarator) {
  }

  @User
  protected void action(Element_plainInitializer initializer) {
  }

  @User
  protected void action(Element_arrayDeclarator declarator) {
  }

  @User
  protected void action(Element_methodDeclarator declarator) {
  }

  /**
   * Distinct from action(Element_methodBody) above. Overriding that method does not change this
   * one's empty body.
   */
  @User
  protected void action(Element_emptyMethodBody body) {
  }

  @User
  protected void action(Element_defaultDecl decl) {
  }

  @User
  protected void action(Element_parametersDecl decl) {
  }

  @User
  protected void action(Element_parameterDecl decl) {
  }

  @User
  protected void action(Element_ellipsis element_ellipsis) {
  }

  @User
  protected void action(Element_throwsDecl decl) {
  }

  @User
  protected void action(Element_blockStmt stmt) {
  }

  @User
  protected void action(Element_block element_block) {
  }

  @User
  protected void action(Element_emptyStmt stmt) {
  }

  @User
  protected void action(Element_exprStmt stmt) {
  }

  @User
  protected void action(Element_labelStmt stmt) {
  }

  @User
  protected void action(Element_breakStmt stmt) {
  }

  @User
  protected void action(Element_continueStmt stmt) {
  }

  @User
  protected void action(Element_returnStmt stmt) {
  }

  @User
  protected void action(Element_throwStmt stmt) {
  }

  @User
  protected void action(Element_tryStmt stmt) {
  }

  @User
  protected void action(Element_catchClause clause) {
  }

  @User
  protected void action(Element_finallyClause clause) {
  }

  @User
  protected void action(Element_synchronizedStmt stmt) {
  }

  @User
  protected void action(Element_ifStmt stmt) {
  }

  @User
  protected void action(Element_whileStmt stmt) {
  }

  @User
  protected void action(Element_doStmt stmt) {
  }

  @User
  protected void action(Element_switchStmt stmt) {
  }

  @User
  protected void action(Element_switchBlock block) {
  }

  @User
  protected void action(Element_switchCases cases) {
  }

  /**
   * The parameter name ec differs from its neighbours but has no effect on overriding. Overriding
   * depends only on the parameter type, Element_switchCase.
   */
  @User
  protected void action(Element_switchCase ec) {
  }

  @User
  protected void action(Element_forStmt stmt) {
  }

  @User
  protected void action(Element_forLoopBounds bounds) {
  }

  @User
  protected void action(Element_forInitDecl decl) {
  }

  @User
  protected void action(Element_forExprs exprs) {
  }

  @User
  protected void action(Element_forIteratorBounds bounds) {
  }

  @User
  protected void action(Element_assertStmt stmt) {
  }

  @User
  protected void action(Element_declStmt stmt) {
  }

  @User
  protected void action(Element_metaStmt stmt) {
  }

  @User
  protected void action(Element_assExpr expr) {
  }

  /**
   * The assignment-operator overloads from here to action(Element_barAssOp) take one operator type
   * each. All are empty, so a matcher that overrides only some of them lets the rest pass with no
   * effect and no error.
   */
  @User
  protected void action(Element_eqAssOp op) {
  }

  @User
  protected void action(Element_starAssOp op) {
  }

  @User
  protected void action(Element_slashAssOp op) {
  }

  @User
  protected void action(Element_percentAssOp op) {
  }

  @User
  protected void action(Element_plusAssOp op) {
  }

  @User
  protected void action(Element_minusAssOp op) {
  }

  @User
  protected void action(Element_llAssOp op) {
  }

  @User
  protected void action(Element_rrAssOp op) {
  }

  @User
  protected void action(Element_rrrAssOp op) {
  }

  @User
  protected void action(Element_andAssOp op) {
  }

  @User
  protected void action(Element_caretAssOp op) {
  }

  @User
  protected void action(Element_barAssOp op) {
  }

  /**
   * Each expression level from conditional down through sor, sand, or, xor, and, eq, rel, shift,
   * add, mult, prefix, postfix and primary has its own overload. None calls the next, so an
   * override at one level reaches only arguments of that exact declared type.
   */
  @User
  protected void action(Element_condExpr expr) {
  }

  @User
  protected void action(Element_sorExpr expr) {
  }

  @User
  protected void action(Element_sandExpr expr) {
  }

  @User
  protected void action(Element_orExpr expr) {
  }

  @User
  protected void action(Element_xorExpr expr) {
  }

  @User
  protected void action(Element_andExpr expr) {
  }

  @User
  protected void action(Element_eqExpr expr) {
  }

  @User
  protected void action(Element_eqEqOp op) {
  }

  @User
  protected void action(Element_neqEqOp op) {
  }

  @User
  protected void action(Element_relExpr expr) {
  }

  @User
  protected void action(Element_ltRelOp op) {
  }

  @User
  protected void action(Element_gtRelOp op) {
  }

  @User
  protected void action(Element_leRelOp op) {
  }

  @User
  protected void action(Element_geRelOp op) {
  }

  /**
   * The instanceof operator has an overload of its own among the relational operators, next to lt,
   * gt, le and ge. A matcher that overrides only action(Element_relOp) leaves this one doing
   * nothing.
   */
  @User
  protected void action(Element_instanceofRelOp op) {
  }

  @User
  protected void action(Element_shiftExpr expr) {
  }

  @User
  protected void action(Element_shiftTail tail) {
  }

  @User
  protected void action(Element_llShiftOp op) {
  }

  @User
  protected void action(Element_rrShiftOp op) {
  }

  @User
  protected void action(Element_rrrShiftOp op) {
  }

  @User
  protected void action(Element_addExpr expr) {
  }

  @User
  protected void action(Element_plusOp op) {
  }

  @User
  protected void action(Element_minusOp op) {
  }

  @User
  protected void action(Element_multExpr expr) {
  }

  @User
  protected void action(Element_timesOp op) {
  }

  @User
  protected void action(Element_divOp op) {
  }

  @User
  protected void action(Element_modOp op) {
  }

  @User
  protected void action(Element_prefixExpr expr) {
  }

  @User
  protected void action(Element_preIncrOp op) {
  }

  @User
  protected void action(Element_preDecrOp op) {
  }

  @User
  protected void action(Element_prePlusOp op) {
  }

  @User
  protected void action(Element_preMinusOp op) {
  }

  @User
  protected void action(Element_negOp op) {
  }

  @User
  protected void action(Element_invOp op) {
  }

  /**
   * The cast operator sits among the prefix-operator overloads but is still a separate method.
   * Overriding action(Element_prefixOp) or action(Element_simplePrefixOp) does not reach it.
   */
  @User
  protected void action(Element_castOp op) {
  }

  @User
  protected void action(Element_postfixExpr expr) {
  }

  @User
  protected void action(Element_postIncrOp op) {
  }

  @User
  protected void action(Element_postDecrOp op) {
  }

  @User
  protected void action(Element_primaryExpr expr) {
  }

  @User
  protected void action(Element_methodApply apply) {
  }

  @User
  protected void action(Element_arrayAccess access) {
  }

  @User
  protected void action(Element_memberSelector selector) {
  }

  @User
  protected void action(Element_classSelector selector) {
  }

  @User
  protected void action(Element_thisSelector selector) {
  }

  @User
  protected void action(Element_superSelector selector) {
  }

  @User
  protected void action(Element_newSelector selector) {
  }

  @User
  protected void action(Element_nameExpr expr) {
  }

  @User
  protected void action(Element_parenExpr expr) {
  }

  @User
  protected void action(Element_newExpr expr) {
  }

  @User
  protected void action(Element_newExprConstructor constructor) {
  }

  @User
  protected void action(Element_newExprArrayDim dim) {
  }

  @User
  protected void action(Element_newExprArrayInit init) {
  }

  @User
  protected void action(Element_arrayInitializer initializer) {
  }

  @User
  protected void action(Element_thisLiteral literal) {
  }

  @User
  protected void action(Element_superLiteral literal) {
  }

  @User
  protected void action(Element_nullLiteral literal) {
  }

  @User
  protected void action(Element_trueLiteral literal) {
  }

  @User
  protected void action(Element_falseLiteral literal) {
  }

  /**
   * Literal overloads from action(Element_thisLiteral) onward take one literal kind each. A
   * matcher that wants number, string or char literals must override those kinds, because
   * action(Element_literal) above is a separate empty method.
   */
  @User
  protected void action(Element_numberLiteral literal) {
  }

  @User
  protected void action(Element_stringLiteral literal) {
  }

  @User
  protected void action(Element_charLiteral literal) {
  }

  @User
  protected void action(Element_typeLiteral literal) {
  }

  @User
  protected void action(Element_parameters element_parameters) {
  }

  @User
  protected void action(Element_metaExpr expr) {
  }

  @User
  protected void action(Element_annotation element_annotation) {
  }

  @User
  protected void action(Element_annotationExplicitParameters parameters) {
  }

  @User
  protected void action(Element_annotationExplicitParameter parameter) {
  }

  @User
  protected void action(Element_annotationSingleParameter parameter) {
  }

  @User
  protected void action(Element_annotationValue value) {
  }

  @User
  protected void action(Element_metaAnnotationValue value) {
  }

  @User
  protected void action(Element_annotationArrayInitializer initializer) {
  }

  @User
  protected void action(Element_identifier element_identifier) {
  }

  @User
  protected void action(Element_javaId id) {
  }

  @User
  protected void action(Element_placeholderIndex index) {
  }

  @User
  protected void action(Element_placeholderName name) {
  }

  @User
  protected void action(Element_meta element_meta) {
  }

  /**
   * The overloads from here to the end take types nested inside element classes, such as
   * Element_assExpr.Choice_1 and its Alt_1 and Alt_2. Each nested type is its own class, so the
   * Choice_1 of Element_assExpr and the Choice_1 of Element_prefixExpr get separate overloads that
   * never clash.
   */
  @User
  protected void action(Element_assExpr.Choice_1 choice_) {
  }

  @User
  protected void action(Element_assExpr.Choice_1_Alt_1 alt_) {
  }

  @User
  protected void action(Element_assExpr.Choice_1_Alt_2 alt_) {
  }

  /**
   * The Seq_1 overloads follow the same rule. Element_condExpr.Seq_1 and Element_eqExpr.Seq_1 are
   * unrelated parameter types, so overriding one has no effect on calls that reach another.
   */
  @User
  protected void action(Element_condExpr.Seq_1 seq_) {
  }

  @User
  protected void action(Element_eqExpr.Seq_1 seq_) {
  }

  @User
  protected void action(Element_relExpr.Seq_1 seq_) {
  }

  @User
  protected void action(Element_shiftTail.Seq_1 seq_) {
  }

  @User
  protected void action(Element_addExpr.Seq_1 seq_) {
  }

  @User
  protected void action(Element_multExpr.Seq_1 seq_) {
  }

  @User
  protected void action(Element_prefixExpr.Choice_1 choice_) {
  }

  @User
  protected void action(Element_prefixExpr.Choice_1_Alt_1 alt_) {
  }

  @User
  protected void action(Element_prefixExpr.Choice_1_Alt_2 alt_) {
  }

  /**
   * Element_annotationValue.Choice_1 and its four Alt types each get a separate empty overload.
   * Overriding the Choice_1 overload alone leaves every one of the alternatives doing nothing.
   */
  @User
  protected void action(Element_annotationValue.Choice_1 choice_) {
  }

  @User
  protected void action(Element_annotationValue.Choice_1_Alt_1 alt_) {
  }

  @User
  protected void action(Element_annotationValue.Choice_1_Alt_2 alt_) {
  }

  @User
  protected void action(Element_annotationValue.Choice_1_Alt_3 alt_) {
  }

  @User
  protected void action(Element_annotationValue.Choice_1_Alt_4 alt_) {
  }

}
