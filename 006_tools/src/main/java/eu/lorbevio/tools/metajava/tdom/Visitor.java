/*
 * Walks a typed Java syntax tree depth first. Each visit overload takes one node kind and calls
 * visit on that node's children in the order the fields appear in source, so a subclass can
 * override only the kinds it needs and the rest of the tree is still walked. Abstract kinds, such
 * as Element_expr, Element_stmt and the Choice_1 fields, pass themselves back with host(this), so
 * the overload for the node's concrete type runs. Document_* overloads start at the document
 * element, and leaf kinds (operators, modifiers, primitive types, keyword literals) have empty
 * bodies. The class holds no fields, so one instance can walk several trees in turn.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Base walker for subclasses. Every overload here only recurses. A subclass that overrides a node
 * kind and still wants that node's subtree walked must call super.visit(element) or repeat the
 * child calls itself, because the overload is the only thing that descends from that node.
 */
@Undocumented
public class Visitor extends BaseVisitor implements PCDataVisitor {

  /**
   * Character data is a leaf with nothing beneath it, so this overload ends the descent there. A
   * subclass that needs raw text overrides this method.
   */
  @Override
  public void visit(TypedPCData data) { }

  /**
   * Double dispatch entry point: the static type of the argument only says it can host this
   * visitor. Calling host(this) hands control to the node, which can call back the overload for
   * its concrete class instead of this generic one.
   */
  public void visit(Visitable<? super Visitor> that) { that.host(this); }

  @Undocumented
  public void visit(Element_fullLambdaParams element) {
    visit(element.elem_1_parametersDecl);
  }

  /**
   * Operator and keyword nodes like this carry no child nodes, so the body is empty. Subclasses
   * override it to react to the token itself.
   */
  @Undocumented public void visit(Element_preIncrOp element) { }
  @Undocumented
  public void visit(Element_classTypeGeneric element) {
    for (int i = 0; i < element.elems_1_typeTerm.length; i++) {
      visit(element.elems_1_typeTerm[i]);
    }
  }

  @Undocumented
  public void visit(Element_isolatedType element) {
    visit(element.elem_1_type);
  }

  @Undocumented
  public void visit(Element_exprStmt element) {
    visit(element.elem_1_assExpr);
  }

  @Undocumented
  public void visit(Element_varsDeclarator element) {
    for (int i = 0; i < element.elems_1_varDeclarator.length; i++) {
      visit(element.elems_1_varDeclarator[i]);
    }
  }

  @Undocumented public void visit(Element_slashAssOp element) { }
  @Undocumented
  public void visit(Element_methodApply element) {
    visit(element.elem_1_parameters);
  }

  @Undocumented
  public void visit(Element_doStmt element) {
    visit(element.elem_1_stmt);
    visit(element.elem_1_expr);
  }

  @Undocumented
  public void visit(Element_continueStmt element) {
    if (element.elem_1_id != null) {
      visit(element.elem_1_id);
    }
  }

  @Undocumented
  public void visit(Element_enumDeclarator element) {
    visit(element.elem_1_id);
    if (element.elem_1_genericAbstraction != null) {
      visit(element.elem_1_genericAbstraction);
    }
    if (element.elem_1_implementsClause != null) {
      visit(element.elem_1_implementsClause);
    }
    visit(element.elem_1_enumBody);
    if (element.elem_1_classBody != null) {
      visit(element.elem_1_classBody);
    }
  }

  @Undocumented public void visit(Element_charType element) { }
  @Undocumented
  public void visit(Element_sandExpr element) {
    for (int i = 0; i < element.elems_1_orExpr.length; i++) {
      visit(element.elems_1_orExpr[i]);
    }
  }

  @Undocumented
  public void visit(Element_typeLiteral element) {
    visit(element.elem_1_builtinType);
  }

  @Undocumented
  public void visit(Element_interfaceDeclarator element) {
    if (element.elem_1_atPrefix != null) {
      visit(element.elem_1_atPrefix);
    }
    visit(element.elem_1_id);
    if (element.elem_1_genericAbstraction != null) {
      visit(element.elem_1_genericAbstraction);
    }
    if (element.elem_1_extendsClause != null) {
      visit(element.elem_1_extendsClause);
    }
    if (element.elem_1_implementsClause != null) {
      visit(element.elem_1_implementsClause);
    }
    visit(element.elem_1_classBody);
  }

  @Undocumented
  public void visit(Element_throwsDecl element) {
    for (int i = 0; i < element.elems_1_type.length; i++) {
      visit(element.elems_1_type[i]);
    }
  }

  @Undocumented public void visit(Element_prePlusOp element) { }
  @Undocumented public void visit(Element_gtRelOp element) { }
  @Undocumented public void visit(Element_barAssOp element) { }
  @Undocumented public void visit(Element_rrrAssOp element) { }
  @Undocumented public void visit(Element_instanceofRelOp element) { }
  @Undocumented
  public void visit(Element_arrayDeclarator element) {
    visit(element.elem_1_expr);
  }

  @Undocumented
  public void visit(Element_packageDecl element) {
    for (int i = 0; i < element.elems_1_metaComment.length; i++) {
      visit(element.elems_1_metaComment[i]);
    }
    for (int i = 0; i < element.elems_1_annotation.length; i++) {
      visit(element.elems_1_annotation[i]);
    }
    visit(element.elem_1_identifier);
  }

  @Undocumented public void visit(Element_meta element) { }
  @Undocumented
  public void visit(Element_genericType element) {
    visit(element.elem_1_classType);
  }

  @Undocumented
  public void visit(Element_newExpr element) {
    if (element.elem_1_genericInstantiation != null) {
      visit(element.elem_1_genericInstantiation);
    }
    visit(element.elem_1_elementType);
    visit(element.elem_1_newExprArgs);
  }

  @Undocumented
  public void visit(Element_isolatedInitializer element) {
    visit(element.elem_1_initializer);
  }

  @Undocumented
  public void visit(Element_declStmt element) {
    visit(element.elem_1_decl);
  }

  @Undocumented public void visit(Element_invOp element) { }
  /**
   * Meta nodes carry no children of their own (see the empty visit(Element_meta)), so a subclass
   * must override that overload to act on them. The wrappers around them here, in statement,
   * expression, type, comment and annotation position, only forward the inner node.
   */
  @Undocumented
  public void visit(Element_metaStmt element) {
    visit(element.elem_1_meta);
  }

  @Undocumented public void visit(Element_leRelOp element) { }
  @Undocumented
  public void visit(Element_metaAnnotationValue element) {
    visit(element.elem_1_meta);
  }

  @Undocumented
  public void visit(Element_switchStmt element) {
    visit(element.elem_1_expr);
    if (element.elem_1_switchBlock != null) {
      visit(element.elem_1_switchBlock);
    }
  }

  @Undocumented
  public void visit(Element_isolatedCases element) {
    visit(element.elem_1_switchCases);
  }

  @Undocumented
  public void visit(Element_lambdaExpr element) {
    visit(element.elem_1_lambdaParams);
    visit(element.choice_1);
  }

  @Undocumented
  public void visit(Element_classBody element) {
    for (int i = 0; i < element.elems_1_decl.length; i++) {
      visit(element.elems_1_decl[i]);
    }
  }

  @Undocumented public void visit(Element_plusOp element) { }
  @Undocumented public void visit(Element_finalModifier element) { }
  @Undocumented
  public void visit(Element_annotation element) {
    visit(element.elem_1_classType);
    if (element.elem_1_annotationParameters != null) {
      visit(element.elem_1_annotationParameters);
    }
  }

  @Undocumented public void visit(Element_superLiteral element) { }
  @Undocumented public void visit(Element_timesOp element) { }
  @Undocumented
  public void visit(Element_newSelector element) {
    visit(element.elem_1_newExpr);
  }

  @Undocumented
  public void visit(Element_eqExpr element) {
    visit(element.elem_1_relExpr);
    for (int i = 0; i < element.seqs_1.length; i++) {
      visit(element.seqs_1[i]);
    }
  }

  @Undocumented
  public void visit(Element_ifStmt element) {
    visit(element.elem_1_expr);
    visit(element.elem_1_stmt);
    if (element.elem_2_stmt != null) {
      visit(element.elem_2_stmt);
    }
  }

  @Undocumented public void visit(Element_ltRelOp element) { }
  @Undocumented
  public void visit(Element_annotationExplicitParameter element) {
    visit(element.elem_1_id);
    visit(element.elem_1_annotationValue);
  }

  @Undocumented
  public void visit(Element_numberLiteral element) {
    for (int i = 0, n = element.content.size(); i < n; i++) {
      visit((TypedElement.UnmixedContent)element.content.get(i));
    }
  }

  @Undocumented
  public void visit(Element_forInitDecl element) {
    visit(element.elem_1_decl);
  }

  @Undocumented
  public void visit(Element_decl element) {
    for (int i = 0; i < element.elems_1_metaComment.length; i++) {
      visit(element.elems_1_metaComment[i]);
    }
    visit(element.elem_1_modifiers);
    visit(element.elem_1_declarator);
  }

  @Undocumented
  public void visit(Element_genericInstantiation element) {
    for (int i = 0; i < element.elems_1_genericArgument.length; i++) {
      visit(element.elems_1_genericArgument[i]);
    }
  }

  @Undocumented
  public void visit(Element_varDeclarator element) {
    visit(element.elem_1_id);
    for (int i = 0; i < element.elems_1_arrayModifier.length; i++) {
      visit(element.elems_1_arrayModifier[i]);
    }
    if (element.elem_1_initializer != null) {
      visit(element.elem_1_initializer);
    }
  }

  @Undocumented
  public void visit(Element_metaExpr element) {
    visit(element.elem_1_meta);
  }

  @Undocumented
  public void visit(Element_methodDeclarator element) {
    visit(element.elem_1_id);
    visit(element.elem_1_parametersDecl);
    if (element.elem_1_throwsDecl != null) {
      visit(element.elem_1_throwsDecl);
    }
    visit(element.elem_1_methodBody);
  }

  @Undocumented
  public void visit(Element_memberDeclarator element) {
    if (element.elem_1_genericAbstraction != null) {
      visit(element.elem_1_genericAbstraction);
    }
    if (element.elem_1_type != null) {
      visit(element.elem_1_type);
    }
    visit(element.elem_1_memberDeclarator2);
  }

  @Undocumented
  public void visit(Element_isolatedDecl element) {
    visit(element.elem_1_decl);
  }

  @Undocumented
  public void visit(Element_assertStmt element) {
    visit(element.elem_1_expr);
    if (element.elem_2_expr != null) {
      visit(element.elem_2_expr);
    }
  }

  @Undocumented
  public void visit(Element_nameExpr element) {
    visit(element.elem_1_id);
    if (element.elem_1_genericInstantiation != null) {
      visit(element.elem_1_genericInstantiation);
    }
  }

  @Undocumented
  public void visit(Element_genericLowerBound element) {
    visit(element.elem_1_type);
  }

  @Undocumented
  public void visit(Element_annotationSingleParameter element) {
    visit(element.elem_1_annotationValue);
  }

  @Undocumented public void visit(Element_voidType element) { }
  @Undocumented public void visit(Element_volatileModifier element) { }
  @Undocumented
  public void visit(Element_arrayAccess element) {
    if (element.elem_1_expr != null) {
      visit(element.elem_1_expr);
    }
  }

  @Undocumented
  public void visit(Element_arrayInitializer element) {
    for (int i = 0; i < element.elems_1_expr.length; i++) {
      visit(element.elems_1_expr[i]);
    }
  }

  @Undocumented
  public void visit(Element_genericAbstraction element) {
    for (int i = 0; i < element.elems_1_genericVariable.length; i++) {
      visit(element.elems_1_genericVariable[i]);
    }
  }

  @Undocumented
  public void visit(Element_parameterDecl element) {
    visit(element.elem_1_modifiers);
    visit(element.elem_1_type);
    if (element.elem_1_ellipsis != null) {
      visit(element.elem_1_ellipsis);
    }
    visit(element.elem_1_id);
  }

  @Undocumented
  public void visit(Element_returnStmt element) {
    if (element.elem_1_expr != null) {
      visit(element.elem_1_expr);
    }
  }

  @Undocumented
  public void visit(Element_shiftExpr element) {
    visit(element.elem_1_addExpr);
    visit(element.elem_1_shiftTail);
  }

  @Undocumented public void visit(Element_modOp element) { }
  @Undocumented
  public void visit(Element_javaId element) {
    for (int i = 0, n = element.content.size(); i < n; i++) {
      visit((TypedElement.UnmixedContent)element.content.get(i));
    }
  }

  @Undocumented
  public void visit(Element_parameters element) {
    for (int i = 0; i < element.elems_1_expr.length; i++) {
      visit(element.elems_1_expr[i]);
    }
  }

  @Undocumented public void visit(Element_doubleType element) { }
  @Undocumented
  public void visit(Element_newExprConstructor element) {
    visit(element.elem_1_parameters);
    if (element.elem_1_classBody != null) {
      visit(element.elem_1_classBody);
    }
  }

  @Undocumented public void visit(Element_shortType element) { }
  @Undocumented
  public void visit(Element_enumBody element) {
    for (int i = 0; i < element.elems_1_enumConstant.length; i++) {
      visit(element.elems_1_enumConstant[i]);
    }
  }

  @Undocumented
  public void visit(Element_placeholderName element) {
    for (int i = 0, n = element.content.size(); i < n; i++) {
      visit((TypedElement.UnmixedContent)element.content.get(i));
    }
  }

  @Undocumented public void visit(Element_trueLiteral element) { }
  @Undocumented public void visit(Element_eqEqOp element) { }
  @Undocumented
  public void visit(Element_modifiers element) {
    for (int i = 0; i < element.elems_1_modifier.length; i++) {
      visit(element.elems_1_modifier[i]);
    }
  }

  @Undocumented public void visit(Element_byteType element) { }
  @Undocumented
  public void visit(Element_forIteratorBounds element) {
    for (int i = 0; i < element.elems_1_modifier.length; i++) {
      visit(element.elems_1_modifier[i]);
    }
    visit(element.elem_1_type);
    visit(element.elem_1_id);
    visit(element.elem_1_expr);
  }

  @Undocumented
  public void visit(Element_plainInitializer element) {
    visit(element.elem_1_expr);
  }

  @Undocumented
  public void visit(Element_shiftTail element) {
    if (element.seq_1 != null) {
      visit(element.seq_1);
    }
  }

  @Undocumented public void visit(Element_staticModifier element) { }
  @Undocumented public void visit(Element_importWildcard element) { }
  @Undocumented
  public void visit(Element_relExpr element) {
    visit(element.elem_1_shiftExpr);
    for (int i = 0; i < element.seqs_1.length; i++) {
      visit(element.seqs_1[i]);
    }
  }

  @Undocumented public void visit(Element_nullLiteral element) { }
  @Undocumented public void visit(Element_plusAssOp element) { }
  @Undocumented public void visit(Element_minusAssOp element) { }
  @Undocumented
  public void visit(Element_charLiteral element) {
    for (int i = 0, n = element.content.size(); i < n; i++) {
      visit((TypedElement.UnmixedContent)element.content.get(i));
    }
  }

  @Undocumented
  public void visit(Element_throwStmt element) {
    if (element.elem_1_expr != null) {
      visit(element.elem_1_expr);
    }
  }

  @Undocumented
  public void visit(Element_switchBlock element) {
    for (int i = 0; i < element.elems_1_switchCases.length; i++) {
      visit(element.elems_1_switchCases[i]);
    }
  }

  @Undocumented public void visit(Element_rrrShiftOp element) { }
  @Undocumented
  public void visit(Element_isolatedStmts element) {
    for (int i = 0; i < element.elems_1_stmt.length; i++) {
      visit(element.elems_1_stmt[i]);
    }
  }

  @Undocumented
  public void visit(Element_newExprArrayInit element) {
    for (int i = 0; i < element.elems_1_arrayModifier.length; i++) {
      visit(element.elems_1_arrayModifier[i]);
    }
    visit(element.elem_1_arrayInitializer);
  }

  @Undocumented
  public void visit(Element_andExpr element) {
    for (int i = 0; i < element.elems_1_eqExpr.length; i++) {
      visit(element.elems_1_eqExpr[i]);
    }
  }

  @Undocumented public void visit(Element_privateModifier element) { }
  @Undocumented public void visit(Element_postIncrOp element) { }
  @Undocumented public void visit(Element_andAssOp element) { }
  @Undocumented
  public void visit(Element_condExpr element) {
    visit(element.elem_1_sorExpr);
    if (element.seq_1 != null) {
      visit(element.seq_1);
    }
  }

  @Undocumented public void visit(Element_minusOp element) { }
  @Undocumented
  public void visit(Element_type element) {
    visit(element.elem_1_elementType);
    for (int i = 0; i < element.elems_1_arrayModifier.length; i++) {
      visit(element.elems_1_arrayModifier[i]);
    }
  }

  @Undocumented public void visit(Element_superSelector element) { }
  @Undocumented public void visit(Element_falseLiteral element) { }
  @Undocumented
  public void visit(Element_metaComment element) {
    visit(element.elem_1_meta);
  }

  @Undocumented
  public void visit(Element_block element) {
    for (int i = 0; i < element.elems_1_stmt.length; i++) {
      visit(element.elems_1_stmt[i]);
    }
  }

  @Undocumented
  public void visit(Element_labelStmt element) {
    visit(element.elem_1_id);
  }

  @Undocumented
  public void visit(Element_identifier element) {
    for (int i = 0; i < element.elems_1_id.length; i++) {
      visit(element.elems_1_id[i]);
    }
  }

  @Undocumented public void visit(Element_booleanType element) { }
  @Undocumented
  public void visit(Element_whileStmt element) {
    visit(element.elem_1_expr);
    visit(element.elem_1_stmt);
  }

  @Undocumented
  public void visit(Element_parametersDecl element) {
    for (int i = 0; i < element.elems_1_parameterDecl.length; i++) {
      visit(element.elems_1_parameterDecl[i]);
    }
  }

  @Undocumented
  public void visit(Element_stringLiteral element) {
    for (int i = 0, n = element.content.size(); i < n; i++) {
      visit((TypedElement.UnmixedContent)element.content.get(i));
    }
  }

  @Undocumented
  public void visit(Element_switchCases element) {
    for (int i = 0; i < element.elems_1_switchCase.length; i++) {
      visit(element.elems_1_switchCase[i]);
    }
    for (int i = 0; i < element.elems_1_stmt.length; i++) {
      visit(element.elems_1_stmt[i]);
    }
  }

  @Undocumented public void visit(Element_rrAssOp element) { }
  @Undocumented
  public void visit(Element_memberSelector element) {
    if (element.elem_1_genericInstantiation != null) {
      visit(element.elem_1_genericInstantiation);
    }
    visit(element.elem_1_id);
    if (element.elem_1_parameters != null) {
      visit(element.elem_1_parameters);
    }
  }

  @Undocumented public void visit(Element_atPrefix element) { }
  @Undocumented public void visit(Element_starAssOp element) { }
  @Undocumented public void visit(Element_publicModifier element) { }
  @Undocumented
  public void visit(Element_placeholderIndex element) {
    for (int i = 0, n = element.content.size(); i < n; i++) {
      visit((TypedElement.UnmixedContent)element.content.get(i));
    }
  }

  @Undocumented
  public void visit(Element_importDecl element) {
    if (element.elem_1_staticModifier != null) {
      visit(element.elem_1_staticModifier);
    }
    visit(element.elem_1_identifier);
    if (element.elem_1_importWildcard != null) {
      visit(element.elem_1_importWildcard);
    }
  }

  @Undocumented public void visit(Element_nativeModifier element) { }
  @Undocumented
  public void visit(Element_xorExpr element) {
    for (int i = 0; i < element.elems_1_andExpr.length; i++) {
      visit(element.elems_1_andExpr[i]);
    }
  }

  @Undocumented
  public void visit(Element_parenExpr element) {
    visit(element.elem_1_expr);
  }

  @Undocumented
  public void visit(Element_simpleLambdaParams element) {
    for (int i = 0; i < element.elems_1_id.length; i++) {
      visit(element.elems_1_id[i]);
    }
  }

  @Undocumented
  public void visit(Element_catchClause element) {
    visit(element.elem_1_parameterDecl);
    visit(element.elem_1_block);
  }

  @Undocumented
  public void visit(Element_file element) {
    if (element.elem_1_packageDecl != null) {
      visit(element.elem_1_packageDecl);
    }
    for (int i = 0; i < element.elems_1_importDecl.length; i++) {
      visit(element.elems_1_importDecl[i]);
    }
    for (int i = 0; i < element.elems_1_decl.length; i++) {
      visit(element.elems_1_decl[i]);
    }
  }

  @Undocumented public void visit(Element_caretAssOp element) { }
  @Undocumented
  public void visit(Element_primaryExpr element) {
    visit(element.elem_1_atomicExpr);
    for (int i = 0; i < element.elems_1_primaryOp.length; i++) {
      visit(element.elems_1_primaryOp[i]);
    }
  }

  @Undocumented
  public void visit(Element_genericWildcard element) {
    if (element.elem_1_genericWildcardBound != null) {
      visit(element.elem_1_genericWildcardBound);
    }
  }

  @Undocumented
  public void visit(Element_postfixExpr element) {
    visit(element.elem_1_primaryExpr);
    for (int i = 0; i < element.elems_1_postfixOp.length; i++) {
      visit(element.elems_1_postfixOp[i]);
    }
  }

  @Undocumented
  public void visit(Element_isolatedExpr element) {
    visit(element.elem_1_expr);
  }

  @Undocumented public void visit(Element_percentAssOp element) { }
  @Undocumented
  public void visit(Element_defaultDecl element) {
    visit(element.elem_1_expr);
  }

  @Undocumented public void visit(Element_intType element) { }
  @Undocumented public void visit(Element_protectedModifier element) { }
  @Undocumented public void visit(Element_strictfpModifier element) { }
  @Undocumented
  public void visit(Element_genericUpperBound element) {
    visit(element.elem_1_type);
  }

  @Undocumented public void visit(Element_preMinusOp element) { }
  @Undocumented
  public void visit(Element_newExprArrayDim element) {
    for (int i = 0; i < element.elems_1_arrayDeclarator.length; i++) {
      visit(element.elems_1_arrayDeclarator[i]);
    }
    for (int i = 0; i < element.elems_1_arrayModifier.length; i++) {
      visit(element.elems_1_arrayModifier[i]);
    }
  }

  @Undocumented
  public void visit(Element_implementsClause element) {
    for (int i = 0; i < element.elems_1_classType.length; i++) {
      visit(element.elems_1_classType[i]);
    }
  }

  @Undocumented
  public void visit(Element_synchronizedStmt element) {
    visit(element.elem_1_expr);
    visit(element.elem_1_block);
  }

  @Undocumented
  public void visit(Element_typeTerm element) {
    visit(element.elem_1_id);
    if (element.elem_1_genericInstantiation != null) {
      visit(element.elem_1_genericInstantiation);
    }
  }

  @Undocumented
  public void visit(Element_isolatedStmt element) {
    visit(element.elem_1_stmt);
  }

  @Undocumented public void visit(Element_rrShiftOp element) { }
  @Undocumented
  public void visit(Element_annotationArrayInitializer element) {
    for (int i = 0; i < element.elems_1_annotationValue.length; i++) {
      visit(element.elems_1_annotationValue[i]);
    }
  }

  @Undocumented
  public void visit(Element_isolatedDecls element) {
    for (int i = 0; i < element.elems_1_decl.length; i++) {
      visit(element.elems_1_decl[i]);
    }
  }

  @Undocumented public void visit(Element_postDecrOp element) { }
  @Undocumented
  public void visit(Element_classDeclarator element) {
    visit(element.elem_1_id);
    if (element.elem_1_genericAbstraction != null) {
      visit(element.elem_1_genericAbstraction);
    }
    if (element.elem_1_extendsClause != null) {
      visit(element.elem_1_extendsClause);
    }
    if (element.elem_1_implementsClause != null) {
      visit(element.elem_1_implementsClause);
    }
    visit(element.elem_1_classBody);
  }

  @Undocumented public void visit(Element_abstractModifier element) { }
  @Undocumented public void visit(Element_eqAssOp element) { }
  @Undocumented
  public void visit(Element_tryStmt element) {
    visit(element.elem_1_block);
    for (int i = 0; i < element.elems_1_catchClause.length; i++) {
      visit(element.elems_1_catchClause[i]);
    }
    if (element.elem_1_finallyClause != null) {
      visit(element.elem_1_finallyClause);
    }
  }

  @Undocumented public void visit(Element_transientModifier element) { }
  @Undocumented
  public void visit(Element_annotationValue element) {
    visit(element.choice_1);
  }

  @Undocumented
  public void visit(Element_genericVariable element) {
    visit(element.elem_1_id);
    for (int i = 0; i < element.elems_1_classType.length; i++) {
      visit(element.elems_1_classType[i]);
    }
  }

  @Undocumented public void visit(Element_longType element) { }
  @Undocumented public void visit(Element_floatType element) { }
  @Undocumented public void visit(Element_llShiftOp element) { }
  @Undocumented public void visit(Element_llAssOp element) { }
  @Undocumented
  public void visit(Element_sorExpr element) {
    for (int i = 0; i < element.elems_1_sandExpr.length; i++) {
      visit(element.elems_1_sandExpr[i]);
    }
  }

  @Undocumented public void visit(Element_classSelector element) { }
  @Undocumented
  public void visit(Element_finallyClause element) {
    visit(element.elem_1_block);
  }

  @Undocumented
  public void visit(Element_forStmt element) {
    visit(element.elem_1_forBounds);
    visit(element.elem_1_stmt);
  }

  @Undocumented
  public void visit(Element_orExpr element) {
    for (int i = 0; i < element.elems_1_xorExpr.length; i++) {
      visit(element.elems_1_xorExpr[i]);
    }
  }

  @Undocumented public void visit(Element_negOp element) { }
  @Undocumented
  public void visit(Element_multExpr element) {
    visit(element.elem_1_prefixExpr);
    for (int i = 0; i < element.seqs_1.length; i++) {
      visit(element.seqs_1[i]);
    }
  }

  @Undocumented
  public void visit(Element_prefixExpr element) {
    visit(element.choice_1);
  }

  @Undocumented public void visit(Element_geRelOp element) { }
  @Undocumented
  public void visit(Element_addExpr element) {
    visit(element.elem_1_multExpr);
    for (int i = 0; i < element.seqs_1.length; i++) {
      visit(element.seqs_1[i]);
    }
  }

  @Undocumented
  public void visit(Element_extendsClause element) {
    for (int i = 0; i < element.elems_1_classType.length; i++) {
      visit(element.elems_1_classType[i]);
    }
  }

  @Undocumented
  public void visit(Element_breakStmt element) {
    if (element.elem_1_id != null) {
      visit(element.elem_1_id);
    }
  }

  @Undocumented public void visit(Element_thisSelector element) { }
  @Undocumented public void visit(Element_arrayModifier element) { }
  @Undocumented
  public void visit(Element_switchCase element) {
    if (element.elem_1_expr != null) {
      visit(element.elem_1_expr);
    }
  }

  @Undocumented
  public void visit(Element_blockDeclarator element) {
    visit(element.elem_1_block);
  }

  @Undocumented
  public void visit(Element_superClause element) {
    visit(element.elem_1_classType);
  }

  @Undocumented public void visit(Element_neqEqOp element) { }
  @Undocumented public void visit(Element_synchronizedModifier element) { }
  @Undocumented public void visit(Element_emptyMethodBody element) { }
  @Undocumented
  public void visit(Element_forExprs element) {
    for (int i = 0; i < element.elems_1_expr.length; i++) {
      visit(element.elems_1_expr[i]);
    }
  }

  @Undocumented
  public void visit(Element_enumConstant element) {
    for (int i = 0; i < element.elems_1_metaComment.length; i++) {
      visit(element.elems_1_metaComment[i]);
    }
    for (int i = 0; i < element.elems_1_annotation.length; i++) {
      visit(element.elems_1_annotation[i]);
    }
    visit(element.elem_1_id);
    if (element.elem_1_parameters != null) {
      visit(element.elem_1_parameters);
    }
    if (element.elem_1_classBody != null) {
      visit(element.elem_1_classBody);
    }
  }

  @Undocumented public void visit(Element_divOp element) { }
  @Undocumented public void visit(Element_preDecrOp element) { }
  @Undocumented public void visit(Element_emptyStmt element) { }
  @Undocumented public void visit(Element_ellipsis element) { }
  @Undocumented
  public void visit(Element_blockStmt element) {
    visit(element.elem_1_block);
  }

  @Undocumented
  public void visit(Element_methodReference element) {
    if (element.elem_1_genericInstantiation != null) {
      visit(element.elem_1_genericInstantiation);
    }
    visit(element.elem_1_id);
  }

  @Undocumented
  public void visit(Element_metaType element) {
    visit(element.elem_1_meta);
  }

  @Undocumented
  public void visit(Element_forLoopBounds element) {
    visit(element.elem_1_forInit);
    if (element.elem_1_expr != null) {
      visit(element.elem_1_expr);
    }
    visit(element.elem_1_forExprs);
  }

  @Undocumented
  public void visit(Element_simpleLambdaParam element) {
    visit(element.elem_1_id);
  }

  @Undocumented
  public void visit(Element_assExpr element) {
    visit(element.choice_1);
  }

  @Undocumented public void visit(Element_thisLiteral element) { }
  @Undocumented
  public void visit(Element_castOp element) {
    visit(element.elem_1_type);
  }

  @Undocumented
  public void visit(Element_annotationExplicitParameters element) {
    for (int i = 0; i < element.elems_1_annotationExplicitParameter.length; i++) {
      visit(element.elems_1_annotationExplicitParameter[i]);
    }
  }

  /**
   * Dispatches the abstract body choice to the Alt_1 (expression) or Alt_2 (block) overload below.
   */
  @Undocumented
  public void visit(Element_lambdaExpr.Choice_1 that) { that.host(this); }

  @Undocumented
  public void visit(Element_lambdaExpr.Choice_1_Alt_1 element) {
    visit(element.elem_1_expr);
  }

  @Undocumented
  public void visit(Element_lambdaExpr.Choice_1_Alt_2 element) {
    visit(element.elem_1_block);
  }

  /**
   * Dispatches the abstract choice of an assignment expression to Alt_1 (assignment) or Alt_2
   * (plain conditional).
   */
  @Undocumented
  public void visit(Element_assExpr.Choice_1 that) { that.host(this); }

  @Undocumented
  public void visit(Element_assExpr.Choice_1_Alt_1 element) {
    visit(element.elem_1_primaryExpr);
    visit(element.elem_1_assOp);
    visit(element.elem_1_assExpr);
  }

  @Undocumented
  public void visit(Element_assExpr.Choice_1_Alt_2 element) {
    visit(element.elem_1_condExpr);
  }

  @Undocumented
  public void visit(Element_condExpr.Seq_1 that) {
    visit(that.elem_1_expr);
    visit(that.elem_1_condExpr);
  }

  @Undocumented
  public void visit(Element_eqExpr.Seq_1 that) {
    // Operator before operand, so the operator is seen between the two values it joins.
    visit(that.elem_1_eqOp);
    visit(that.elem_1_relExpr);
  }

  @Undocumented
  public void visit(Element_relExpr.Seq_1 that) {
    visit(that.elem_1_relOp);
    visit(that.elem_1_shiftExpr);
  }

  @Undocumented
  public void visit(Element_shiftTail.Seq_1 that) {
    visit(that.elem_1_shiftOp);
    visit(that.elem_1_addExpr);
    visit(that.elem_1_shiftTail);
  }

  @Undocumented
  public void visit(Element_addExpr.Seq_1 that) {
    visit(that.elem_1_addOp);
    visit(that.elem_1_multExpr);
  }

  @Undocumented
  public void visit(Element_multExpr.Seq_1 that) {
    visit(that.elem_1_multOp);
    visit(that.elem_1_prefixExpr);
  }

  /**
   * Dispatches a prefix expression to Alt_1 (operator applied to a nested prefix expression) or
   * Alt_2 (postfix expression).
   */
  @Undocumented
  public void visit(Element_prefixExpr.Choice_1 that) { that.host(this); }

  @Undocumented
  public void visit(Element_prefixExpr.Choice_1_Alt_1 element) {
    // Recursive: for - - x the operator is visited, then the inner prefix expression, which visits
    // its own operator before reaching the postfix operand.
    visit(element.elem_1_prefixOp);
    visit(element.elem_1_prefixExpr);
  }

  @Undocumented
  public void visit(Element_prefixExpr.Choice_1_Alt_2 element) {
    visit(element.elem_1_postfixExpr);
  }

  /**
   * The cast changes the static type, so Java selects the TypedElement.UnmixedContent overload
   * instead of this method; without it this call would resolve back to itself and recurse until
   * the stack overflows.
   */
  public void visit(Element.UnmixedContent that) {
    visit((TypedElement.UnmixedContent)that);
  }

  /**
   * Dispatches an annotation value to one of its four alternatives: nested annotation, array
   * initializer, conditional expression or meta value.
   */
  @Undocumented
  public void visit(Element_annotationValue.Choice_1 that) { that.host(this); }

  @Undocumented
  public void visit(Element_annotationValue.Choice_1_Alt_1 element) {
    visit(element.elem_1_annotation);
  }

  @Undocumented
  public void visit(Element_annotationValue.Choice_1_Alt_2 element) {
    visit(element.elem_1_annotationArrayInitializer);
  }

  @Undocumented
  public void visit(Element_annotationValue.Choice_1_Alt_3 element) {
    visit(element.elem_1_condExpr);
  }

  @Undocumented
  public void visit(Element_annotationValue.Choice_1_Alt_4 element) {
    visit(element.elem_1_metaAnnotationValue);
  }

  @Undocumented
  public void visit(Document_isolatedType document) {
    visit(document.getDocumentElement());
  }

  /**
   * Abstract node kinds like this one have no fields to walk, so they only hand off through host
   * to the overload for their concrete subclass.
   */
  public void visit(Element_newExprArgs that) { that.host(this); }

  public void visit(Element_builtinType that) { that.host(this); }

  public void visit(Element_relOp that) { that.host(this); }

  @Undocumented
  public void visit(Document_isolatedInitializer document) {
    visit(document.getDocumentElement());
  }

  @Undocumented
  public void visit(Document_declStmt document) {
    visit(document.getDocumentElement());
  }

  public void visit(Element_literal that) { that.host(this); }

  @Undocumented
  public void visit(Document_isolatedCases document) {
    visit(document.getDocumentElement());
  }

  @Undocumented
  public void visit(Document_annotation document) {
    visit(document.getDocumentElement());
  }

  public void visit(Element_elementType that) { that.host(this); }

  public void visit(Element_lambdaParams that) { that.host(this); }

  public void visit(Element_atomicExpr that) { that.host(this); }

  @Undocumented
  public void visit(Document_isolatedDecl document) {
    visit(document.getDocumentElement());
  }

  public void visit(Element_booleanLiteral that) { that.host(this); }

  public void visit(Element_simpleModifier that) { that.host(this); }

  public void visit(Element_memberDeclarator2 that) { that.host(this); }

  public void visit(Element_annotationParameters that) { that.host(this); }

  public void visit(Element_methodBody that) { that.host(this); }

  public void visit(Element_shiftOp that) { that.host(this); }

  public void visit(Element_declarator that) { that.host(this); }

  public void visit(Element_forInit that) { that.host(this); }

  @Undocumented
  public void visit(Document_isolatedStmts document) {
    visit(document.getDocumentElement());
  }

  public void visit(Element_genericArgument that) { that.host(this); }

  /**
   * Identifiers are abstract too; the concrete forms reach overloads such as the Element_javaId
   * and Element_placeholderName ones through host.
   */
  public void visit(Element_id that) { that.host(this); }

  public void visit(Element_prefixOp that) { that.host(this); }

  public void visit(Element_genericWildcardBound that) { that.host(this); }

  @Undocumented
  public void visit(Document_file document) {
    visit(document.getDocumentElement());
  }

  @Undocumented
  public void visit(Document_isolatedExpr document) {
    visit(document.getDocumentElement());
  }

  public void visit(Element_initializer that) { that.host(this); }

  @Undocumented
  public void visit(Document_isolatedStmt document) {
    visit(document.getDocumentElement());
  }

  @Undocumented
  public void visit(Document_isolatedDecls document) {
    visit(document.getDocumentElement());
  }

  public void visit(Element_forBounds that) { that.host(this); }

  public void visit(Element_eqOp that) { that.host(this); }

  public void visit(Element_modifier that) { that.host(this); }

  public void visit(Element_multOp that) { that.host(this); }

  public void visit(Element_primaryOp that) { that.host(this); }

  public void visit(Element_classType that) { that.host(this); }

  public void visit(Element_assOp that) { that.host(this); }

  public void visit(Element_expr that) { that.host(this); }

  @Undocumented
  public void visit(Document_expr document) {
    visit(document.getDocumentElement());
  }

  public void visit(Element_addOp that) { that.host(this); }

  public void visit(Element_postfixOp that) { that.host(this); }

  public void visit(Element_simplePrefixOp that) { that.host(this); }

  public void visit(Element_stmt that) { that.host(this); }

  @Undocumented
  public void visit(Document_stmt document) {
    visit(document.getDocumentElement());
  }

  /**
   * Most general element overload. Because it dispatches through host, a caller holding only an
   * Element reference still reaches the overload for the node's real kind.
   */
  public void visit(Element that) { that.host(this); }

  /**
   * Most general document overload; host on the document reaches the typed Document_* overload,
   * which then visits that document's root element.
   */
  @Undocumented
  public void visit(Document document) { document.host(this); }

}
