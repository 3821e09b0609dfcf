/*
 * Overrides 186 visit overloads of Visitor, one for each Element_ parameter type listed here, and
 * gives every one the same body: it ignores its argument and throws a RuntimeException whose
 * message names that parameter type. The class has no fields and no constructor of its own, so
 * instances keep no state and the methods need no particular call order. Java picks which overload
 * runs at compile time from the static type of the argument, so a caller holding an Element_ifStmt
 * reference reaches visit(Element_ifStmt). Because the class is final, changing behaviour means
 * editing these bodies or writing a separate Visitor subclass.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;

/**
 * No fields are declared, so one instance carries nothing from one call to the next. Every visit
 * returns void, so any result a traversal wants to collect would need new fields here.
 */
@User
public final class VisitorTemplate extends Visitor
{

  @Override
  @User
  public void visit(Element_file element)
  {
    // The element argument is never read before the throw. Even a null argument therefore ends in
    // this RuntimeException rather than a NullPointerException, and the message is a fixed literal
    // that is the same for every Element_file.
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_file)not implemented");
  }

  /**
   * visit(Element_isolatedDecl) and visit(Element_isolatedDecls) below are separate overloads.
   * Giving one a real body leaves the other throwing, because each call binds to the overload that
   * matches its argument's compile-time type.
   */
  @Override
  @User
  public void visit(Element_isolatedDecl element)
  {
    // The message spells out the fully qualified parameter type as a literal instead of reading it
    // from element.getClass(). Renaming the class or moving the package leaves this text naming
    // the old type until it is edited by hand.
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_isolatedDecl)not implemented");
  }

  @Override
  @User
  public void visit(Element_isolatedDecls element)
  {
    // The literal names the declared parameter type. An argument whose runtime class is some
    // subclass of Element_isolatedDecls would therefore still produce a message naming
    // Element_isolatedDecls.
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_isolatedDecls)not implemented");
  }

  /**
   * The singular and plural forms, such as Element_isolatedStmt here and Element_isolatedStmts
   * next, have their own overloads. Neither delegates to the other, so implementing one leaves the
   * other's throw in place.
   */
  @Override
  @User
  public void visit(Element_isolatedStmt element)
  {
    // RuntimeException is unchecked, so neither this method nor the Visitor signature needs a
    // throws clause. The exception passes up through whatever code made the call without being
    // declared anywhere along the way.
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_isolatedStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_isolatedStmts element)
  {
    // The exception carries no cause and no reference to the element. A handler can tell which
    // overload failed only from the message text, not which node was being visited.
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_isolatedStmts)not implemented");
  }

  @Override
  @User
  public void visit(Element_isolatedExpr element)
  {
    // The body always throws, so this method never returns normally. A caller that visits an
    // Element_isolatedExpr and means to go on with further elements stops here, and any work it
    // already did stays as it was.
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_isolatedExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_isolatedType element)
  {
    // The constructor takes only the message string, so the stack trace records where the
    // exception was created, which is this method, and not where the caller's traversal began.
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_isolatedType)not implemented");
  }

  @Override
  @User
  public void visit(Element_isolatedCases element)
  {
    // Every overload has this same shape: one statement that constructs and throws. Because no
    // overload calls another, visiting an Element_isolatedCases never reaches
    // visit(Element_switchCases) or any other method of this class.
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_isolatedCases)not implemented");
  }

  /**
   * Giving this overload a real body means replacing the throw statement with the intended work.
   * The remaining overloads keep throwing, so a traversal that later reaches an Element_importDecl
   * still fails there.
   */
  @Override
  @User
  public void visit(Element_packageDecl element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_packageDecl)not implemented");
  }

  /**
   * visit(Element_importDecl) and visit(Element_importWildcard) are distinct overloads. A caller
   * whose argument is statically typed Element_importWildcard binds to the next method, not to
   * this one.
   */
  @Override
  @User
  public void visit(Element_importDecl element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_importDecl)not implemented");
  }

  @Override
  @User
  public void visit(Element_importWildcard element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_importWildcard)not implemented");
  }

  /**
   * Code that catches RuntimeException around a visit call also catches unrelated runtime
   * failures. This class throws the plain RuntimeException type, not a subclass of its own, so the
   * two cannot be told apart by type.
   */
  @Override
  @User
  public void visit(Element_decl element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_decl)not implemented");
  }

  /**
   * Element_metaComment and the other Element_meta* types (metaType, metaStmt, metaExpr,
   * metaAnnotationValue and Element_meta) each have an overload of their own here, and all of them
   * throw in the same way.
   */
  @Override
  @User
  public void visit(Element_metaComment element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_metaComment)not implemented");
  }

  /**
   * Making visit(Element_modifiers) do work does not reach the single-modifier overloads below.
   * They run only if that new body, or some other caller, invokes them with arguments of those
   * exact static types.
   */
  @Override
  @User
  public void visit(Element_modifiers element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_modifiers)not implemented");
  }

  /**
   * The declarator overloads for class, interface, enum and block follow in file order. That order
   * has no effect on which one runs; dispatch depends only on the argument type the caller passes.
   */
  @Override
  @User
  public void visit(Element_classDeclarator element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_classDeclarator)not implemented");
  }

  @Override
  @User
  public void visit(Element_interfaceDeclarator element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_interfaceDeclarator)not implemented");
  }

  /**
   * visit(Element_atPrefix) sits between the interface and enum declarators but is an independent
   * overload. Its message names Element_atPrefix and nothing else.
   */
  @Override
  @User
  public void visit(Element_atPrefix element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_atPrefix)not implemented");
  }

  @Override
  @User
  public void visit(Element_enumDeclarator element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_enumDeclarator)not implemented");
  }

  /**
   * Like every method here, this one throws before touching element. So no child of an
   * Element_blockDeclarator is visited, and the Element_classBody overload further down does not
   * run as a result of this call.
   */
  @Override
  @User
  public void visit(Element_blockDeclarator element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_blockDeclarator)not implemented");
  }

  /**
   * visit(Element_extendsClause), visit(Element_implementsClause) and visit(Element_superClause)
   * are three unrelated overloads. Filling in one of them leaves the other two throwing.
   */
  @Override
  @User
  public void visit(Element_extendsClause element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_extendsClause)not implemented");
  }

  @Override
  @User
  public void visit(Element_implementsClause element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_implementsClause)not implemented");
  }

  @Override
  @User
  public void visit(Element_superClause element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_superClause)not implemented");
  }

  /**
   * visit(Element_classBody) and visit(Element_enumBody) are separate overloads. An enum body
   * typed as Element_enumBody reaches only the second of them.
   */
  @Override
  @User
  public void visit(Element_classBody element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_classBody)not implemented");
  }

  @Override
  @User
  public void visit(Element_enumBody element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_enumBody)not implemented");
  }

  /**
   * visit(Element_enumConstant) throws with its own message. A traversal over an enum body that
   * gets this far fails at the first constant it passes in.
   */
  @Override
  @User
  public void visit(Element_enumConstant element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_enumConstant)not implemented");
  }

  /**
   * The eleven modifier overloads, from visit(Element_abstractModifier) to
   * visit(Element_strictfpModifier), all throw. A declaration carrying several modifiers fails at
   * whichever one the caller visits first.
   */
  @Override
  @User
  public void visit(Element_abstractModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_abstractModifier)not implemented");
  }

  @Override
  @User
  public void visit(Element_publicModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_publicModifier)not implemented");
  }

  @Override
  @User
  public void visit(Element_protectedModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_protectedModifier)not implemented");
  }

  @Override
  @User
  public void visit(Element_privateModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_privateModifier)not implemented");
  }

  /**
   * visit(Element_transientModifier) is independent of the other modifier overloads. Nothing in
   * this class groups the modifiers, so each one must be filled in on its own.
   */
  @Override
  @User
  public void visit(Element_transientModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_transientModifier)not implemented");
  }

  @Override
  @User
  public void visit(Element_synchronizedModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_synchronizedModifier)not implemented");
  }

  @Override
  @User
  public void visit(Element_nativeModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_nativeModifier)not implemented");
  }

  @Override
  @User
  public void visit(Element_finalModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_finalModifier)not implemented");
  }

  @Override
  @User
  public void visit(Element_volatileModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_volatileModifier)not implemented");
  }

  /**
   * For visit(Element_staticModifier), as for every other overload here, the string after the
   * parenthesis is the same fixed wording. Only the type name inside the parentheses differs
   * between messages.
   */
  @Override
  @User
  public void visit(Element_staticModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_staticModifier)not implemented");
  }

  @Override
  @User
  public void visit(Element_strictfpModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_strictfpModifier)not implemented");
  }

  /**
   * visit(Element_type) does not stand in for the primitive overloads below. An argument
   * statically typed Element_intType, for example, binds to visit(Element_intType), because Java
   * picks the most specific applicable overload.
   */
  @Override
  @User
  public void visit(Element_type element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_type)not implemented");
  }

  /**
   * Nine primitive-type overloads follow, from visit(Element_booleanType) to
   * visit(Element_voidType). Each throws its own message, so the message shows which primitive
   * kind was reached first.
   */
  @Override
  @User
  public void visit(Element_booleanType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_booleanType)not implemented");
  }

  @Override
  @User
  public void visit(Element_byteType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_byteType)not implemented");
  }

  @Override
  @User
  public void visit(Element_charType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_charType)not implemented");
  }

  @Override
  @User
  public void visit(Element_doubleType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_doubleType)not implemented");
  }

  @Override
  @User
  public void visit(Element_floatType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_floatType)not implemented");
  }

  /**
   * The message for visit(Element_intType) names only the type. Which declaration or expression
   * the int came from cannot be recovered from the exception.
   */
  @Override
  @User
  public void visit(Element_intType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_intType)not implemented");
  }

  @Override
  @User
  public void visit(Element_longType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_longType)not implemented");
  }

  @Override
  @User
  public void visit(Element_shortType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_shortType)not implemented");
  }

  @Override
  @User
  public void visit(Element_voidType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_voidType)not implemented");
  }

  /**
   * visit(Element_classTypeGeneric), visit(Element_typeTerm) and visit(Element_arrayModifier) are
   * separate overloads. Making one of them do work leaves the others failing on their first call.
   */
  @Override
  @User
  public void visit(Element_classTypeGeneric element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_classTypeGeneric)not implemented");
  }

  @Override
  @User
  public void visit(Element_typeTerm element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_typeTerm)not implemented");
  }

  @Override
  @User
  public void visit(Element_arrayModifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_arrayModifier)not implemented");
  }

  /**
   * visit(Element_metaType) throws just like the ordinary type overloads. Nothing in this class
   * treats Element_meta* types differently from the rest.
   */
  @Override
  @User
  public void visit(Element_metaType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_metaType)not implemented");
  }

  /**
   * Seven Element_generic* overloads follow, from abstraction to lowerBound. Each one throws on
   * entry, and none calls another, so each needs its own body before a call on it can succeed.
   */
  @Override
  @User
  public void visit(Element_genericAbstraction element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_genericAbstraction)not implemented");
  }

  @Override
  @User
  public void visit(Element_genericVariable element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_genericVariable)not implemented");
  }

  @Override
  @User
  public void visit(Element_genericInstantiation element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_genericInstantiation)not implemented");
  }

  @Override
  @User
  public void visit(Element_genericType element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_genericType)not implemented");
  }

  /**
   * visit(Element_genericWildcard) and the two bound overloads after it are independent.
   * Implementing the wildcard does not make visit(Element_genericUpperBound) or
   * visit(Element_genericLowerBound) return.
   */
  @Override
  @User
  public void visit(Element_genericWildcard element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_genericWildcard)not implemented");
  }

  @Override
  @User
  public void visit(Element_genericUpperBound element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_genericUpperBound)not implemented");
  }

  @Override
  @User
  public void visit(Element_genericLowerBound element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_genericLowerBound)not implemented");
  }

  /**
   * The member, vars, var, initializer and array declarator overloads throw one by one. A caller
   * that descends from a member declarator to its variables fails at the first of them it calls.
   */
  @Override
  @User
  public void visit(Element_memberDeclarator element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_memberDeclarator)not implemented");
  }

  @Override
  @User
  public void visit(Element_varsDeclarator element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_varsDeclarator)not implemented");
  }

  @Override
  @User
  public void visit(Element_varDeclarator element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_varDeclarator)not implemented");
  }

  /**
   * visit(Element_plainInitializer) is reached only when the argument's static type is
   * Element_plainInitializer. Its message names that type even if the runtime object is more
   * specialised.
   */
  @Override
  @User
  public void visit(Element_plainInitializer element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_plainInitializer)not implemented");
  }

  @Override
  @User
  public void visit(Element_arrayDeclarator element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_arrayDeclarator)not implemented");
  }

  /**
   * Like the other declarator overloads, visit(Element_methodDeclarator) throws before any
   * parameter, throws or body element could be visited.
   */
  @Override
  @User
  public void visit(Element_methodDeclarator element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_methodDeclarator)not implemented");
  }

  /**
   * visit(Element_emptyMethodBody) and visit(Element_defaultDecl) each throw with their own type
   * in the message, so a log can tell which of the two a caller reached.
   */
  @Override
  @User
  public void visit(Element_emptyMethodBody element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_emptyMethodBody)not implemented");
  }

  @Override
  @User
  public void visit(Element_defaultDecl element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_defaultDecl)not implemented");
  }

  /**
   * visit(Element_parametersDecl) and visit(Element_parameterDecl) differ by one letter in the
   * type name, and so do their messages. Read the full type in the message when matching a failure
   * to its overload.
   */
  @Override
  @User
  public void visit(Element_parametersDecl element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_parametersDecl)not implemented");
  }

  @Override
  @User
  public void visit(Element_parameterDecl element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_parameterDecl)not implemented");
  }

  /**
   * visit(Element_ellipsis) is an overload of its own. It is not reached through
   * visit(Element_parameterDecl), since no method here calls another.
   */
  @Override
  @User
  public void visit(Element_ellipsis element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_ellipsis)not implemented");
  }

  @Override
  @User
  public void visit(Element_throwsDecl element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_throwsDecl)not implemented");
  }

  /**
   * visit(Element_blockStmt) and visit(Element_block) are distinct overloads. A block reached with
   * either static type throws, each with a message naming its own parameter type.
   */
  @Override
  @User
  public void visit(Element_blockStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_blockStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_block element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_block)not implemented");
  }

  /**
   * The statement overloads that start here all share the same shape. Filling in
   * visit(Element_emptyStmt) alone lets exactly that statement type return, while the rest keep
   * throwing.
   */
  @Override
  @User
  public void visit(Element_emptyStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_emptyStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_exprStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_exprStmt)not implemented");
  }

  /**
   * Since every statement overload throws, a caller that visits several statements in a row stops
   * at the first one. Statements after it are not visited by that call sequence.
   */
  @Override
  @User
  public void visit(Element_labelStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_labelStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_breakStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_breakStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_continueStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_continueStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_returnStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_returnStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_throwStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_throwStmt)not implemented");
  }

  /**
   * visit(Element_tryStmt), visit(Element_catchClause) and visit(Element_finallyClause) are three
   * overloads with no link to one another in this class. Each must be filled in separately.
   */
  @Override
  @User
  public void visit(Element_tryStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_tryStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_catchClause element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_catchClause)not implemented");
  }

  @Override
  @User
  public void visit(Element_finallyClause element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_finallyClause)not implemented");
  }

  /**
   * visit(Element_synchronizedStmt) is unrelated to visit(Element_synchronizedModifier) above. The
   * two parameter types differ, so each call binds to only one of them.
   */
  @Override
  @User
  public void visit(Element_synchronizedStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_synchronizedStmt)not implemented");
  }

  /**
   * The conditional and loop statements (if, while, do) each throw their own message, which lets a
   * failure log show which kind of statement was visited.
   */
  @Override
  @User
  public void visit(Element_ifStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_ifStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_whileStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_whileStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_doStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_doStmt)not implemented");
  }

  /**
   * visit(Element_switchStmt), visit(Element_switchBlock), visit(Element_switchCases) and
   * visit(Element_switchCase) are four independent overloads. A switch fails at whichever of them
   * the caller reaches first.
   */
  @Override
  @User
  public void visit(Element_switchStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_switchStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_switchBlock element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_switchBlock)not implemented");
  }

  @Override
  @User
  public void visit(Element_switchCases element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_switchCases)not implemented");
  }

  @Override
  @User
  public void visit(Element_switchCase element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_switchCase)not implemented");
  }

  /**
   * visit(Element_forStmt) and the four for-related overloads after it (loop bounds, init
   * declaration, expressions, iterator bounds) each throw. Implementing the statement alone does
   * not let its parts be visited.
   */
  @Override
  @User
  public void visit(Element_forStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_forStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_forLoopBounds element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_forLoopBounds)not implemented");
  }

  @Override
  @User
  public void visit(Element_forInitDecl element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_forInitDecl)not implemented");
  }

  @Override
  @User
  public void visit(Element_forExprs element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_forExprs)not implemented");
  }

  @Override
  @User
  public void visit(Element_forIteratorBounds element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_forIteratorBounds)not implemented");
  }

  @Override
  @User
  public void visit(Element_assertStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_assertStmt)not implemented");
  }

  /**
   * visit(Element_declStmt) does not forward to visit(Element_decl) or to any declarator overload.
   * It throws with a message naming Element_declStmt.
   */
  @Override
  @User
  public void visit(Element_declStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_declStmt)not implemented");
  }

  @Override
  @User
  public void visit(Element_metaStmt element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_metaStmt)not implemented");
  }

  /**
   * visit(Element_assExpr) is followed by twelve assignment-operator overloads, from
   * visit(Element_eqAssOp) to visit(Element_barAssOp), and all of them throw.
   */
  @Override
  @User
  public void visit(Element_assExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_assExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_eqAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_eqAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_starAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_starAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_slashAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_slashAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_percentAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_percentAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_plusAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_plusAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_minusAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_minusAssOp)not implemented");
  }

  /**
   * The operator overloads with names such as Element_llAssOp, Element_rrAssOp and
   * Element_rrrAssOp are separate methods. Their messages repeat those names exactly, which is how
   * a failure identifies the operator type.
   */
  @Override
  @User
  public void visit(Element_llAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_llAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_rrAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_rrAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_rrrAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_rrrAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_andAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_andAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_caretAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_caretAssOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_barAssOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_barAssOp)not implemented");
  }

  /**
   * The binary expression overloads from visit(Element_condExpr) to visit(Element_multExpr) each
   * throw, and none of them reaches the operator overloads listed after it.
   */
  @Override
  @User
  public void visit(Element_condExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_condExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_sorExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_sorExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_sandExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_sandExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_orExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_orExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_xorExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_xorExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_andExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_andExpr)not implemented");
  }

  /**
   * visit(Element_eqExpr) and its two operator overloads, visit(Element_eqEqOp) and
   * visit(Element_neqEqOp), are independent. Filling in the expression leaves the operators
   * throwing unless the new body handles them itself.
   */
  @Override
  @User
  public void visit(Element_eqExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_eqExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_eqEqOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_eqEqOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_neqEqOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_neqEqOp)not implemented");
  }

  /**
   * visit(Element_relExpr) is followed by five operator overloads, from visit(Element_ltRelOp) to
   * visit(Element_instanceofRelOp), each with its own message.
   */
  @Override
  @User
  public void visit(Element_relExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_relExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_ltRelOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_ltRelOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_gtRelOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_gtRelOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_leRelOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_leRelOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_geRelOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_geRelOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_instanceofRelOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_instanceofRelOp)not implemented");
  }

  /**
   * visit(Element_shiftExpr), visit(Element_shiftTail) and the three shift-operator overloads
   * after them all throw. The shift operators are distinct types from the assignment operators
   * with similar names above.
   */
  @Override
  @User
  public void visit(Element_shiftExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_shiftExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_shiftTail element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_shiftTail)not implemented");
  }

  @Override
  @User
  public void visit(Element_llShiftOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_llShiftOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_rrShiftOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_rrShiftOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_rrrShiftOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_rrrShiftOp)not implemented");
  }

  /**
   * visit(Element_addExpr) has two operator overloads, visit(Element_plusOp) and
   * visit(Element_minusOp). visit(Element_multExpr) has three: times, div and mod.
   */
  @Override
  @User
  public void visit(Element_addExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_addExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_plusOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_plusOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_minusOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_minusOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_multExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_multExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_timesOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_timesOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_divOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_divOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_modOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_modOp)not implemented");
  }

  /**
   * visit(Element_prefixExpr) is followed by seven prefix-operator overloads, ending with
   * visit(Element_castOp). Each of them throws its own message.
   */
  @Override
  @User
  public void visit(Element_prefixExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_prefixExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_preIncrOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_preIncrOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_preDecrOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_preDecrOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_prePlusOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_prePlusOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_preMinusOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_preMinusOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_negOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_negOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_invOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_invOp)not implemented");
  }

  /**
   * visit(Element_castOp) is placed among the prefix operators but is an ordinary overload.
   * Calling it throws with Element_castOp in the message.
   */
  @Override
  @User
  public void visit(Element_castOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_castOp)not implemented");
  }

  /**
   * visit(Element_postfixExpr) has two operator overloads, post-increment and post-decrement.
   * Their parameter types differ from the pre-increment and pre-decrement ones above, so the calls
   * never overlap.
   */
  @Override
  @User
  public void visit(Element_postfixExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_postfixExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_postIncrOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_postIncrOp)not implemented");
  }

  @Override
  @User
  public void visit(Element_postDecrOp element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_postDecrOp)not implemented");
  }

  /**
   * visit(Element_primaryExpr), visit(Element_methodApply) and visit(Element_arrayAccess) all
   * throw. An expression chain fails at the first of them that is called.
   */
  @Override
  @User
  public void visit(Element_primaryExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_primaryExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_methodApply element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_methodApply)not implemented");
  }

  @Override
  @User
  public void visit(Element_arrayAccess element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_arrayAccess)not implemented");
  }

  /**
   * Five selector overloads follow, from visit(Element_memberSelector) to
   * visit(Element_newSelector). Each is independent of the literal overloads with similar names
   * further down.
   */
  @Override
  @User
  public void visit(Element_memberSelector element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_memberSelector)not implemented");
  }

  @Override
  @User
  public void visit(Element_classSelector element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_classSelector)not implemented");
  }

  /**
   * visit(Element_thisSelector) and visit(Element_thisLiteral) take different parameter types, so
   * a caller reaches only the one matching its argument. Both throw.
   */
  @Override
  @User
  public void visit(Element_thisSelector element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_thisSelector)not implemented");
  }

  @Override
  @User
  public void visit(Element_superSelector element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_superSelector)not implemented");
  }

  @Override
  @User
  public void visit(Element_newSelector element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_newSelector)not implemented");
  }

  /**
   * visit(Element_nameExpr), visit(Element_parenExpr) and visit(Element_newExpr) throw like the
   * rest. A parenthesised expression is not unwrapped here, so its inner expression is never
   * visited.
   */
  @Override
  @User
  public void visit(Element_nameExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_nameExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_parenExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_parenExpr)not implemented");
  }

  @Override
  @User
  public void visit(Element_newExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_newExpr)not implemented");
  }

  /**
   * The three Element_newExpr* overloads, for constructor, array dimension and array init, are
   * separate from visit(Element_newExpr). Each must be filled in on its own before a call on it
   * can succeed.
   */
  @Override
  @User
  public void visit(Element_newExprConstructor element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_newExprConstructor)not implemented");
  }

  @Override
  @User
  public void visit(Element_newExprArrayDim element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_newExprArrayDim)not implemented");
  }

  @Override
  @User
  public void visit(Element_newExprArrayInit element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_newExprArrayInit)not implemented");
  }

  /**
   * visit(Element_arrayInitializer) differs from visit(Element_annotationArrayInitializer) further
   * down. The parameter type decides which of the two a call reaches.
   */
  @Override
  @User
  public void visit(Element_arrayInitializer element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_arrayInitializer)not implemented");
  }

  /**
   * Nine literal overloads follow, from visit(Element_thisLiteral) to visit(Element_typeLiteral).
   * Since element is never read, the literal's value never appears in the message.
   */
  @Override
  @User
  public void visit(Element_thisLiteral element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_thisLiteral)not implemented");
  }

  @Override
  @User
  public void visit(Element_superLiteral element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_superLiteral)not implemented");
  }

  @Override
  @User
  public void visit(Element_nullLiteral element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_nullLiteral)not implemented");
  }

  @Override
  @User
  public void visit(Element_trueLiteral element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_trueLiteral)not implemented");
  }

  @Override
  @User
  public void visit(Element_falseLiteral element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_falseLiteral)not implemented");
  }

  /**
   * visit(Element_numberLiteral), visit(Element_stringLiteral) and visit(Element_charLiteral) all
   * report only the type name. The text of the literal being visited is not included.
   */
  @Override
  @User
  public void visit(Element_numberLiteral element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_numberLiteral)not implemented");
  }

  @Override
  @User
  public void visit(Element_stringLiteral element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_stringLiteral)not implemented");
  }

  @Override
  @User
  public void visit(Element_charLiteral element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_charLiteral)not implemented");
  }

  @Override
  @User
  public void visit(Element_typeLiteral element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_typeLiteral)not implemented");
  }

  /**
   * visit(Element_parameters) is a separate overload from visit(Element_parametersDecl) above. The
   * two types are distinct, so filling in one leaves a call to the other throwing.
   */
  @Override
  @User
  public void visit(Element_parameters element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_parameters)not implemented");
  }

  @Override
  @User
  public void visit(Element_metaExpr element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_metaExpr)not implemented");
  }

  /**
   * Seven annotation overloads follow, from visit(Element_annotation) to
   * visit(Element_annotationArrayInitializer). None of them calls another, so visiting an
   * annotation reaches no parameter or value overload.
   */
  @Override
  @User
  public void visit(Element_annotation element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_annotation)not implemented");
  }

  @Override
  @User
  public void visit(Element_annotationExplicitParameters element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_annotationExplicitParameters)not implemented");
  }

  @Override
  @User
  public void visit(Element_annotationExplicitParameter element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_annotationExplicitParameter)not implemented");
  }

  /**
   * visit(Element_annotationSingleParameter) and visit(Element_annotationExplicitParameter) are
   * separate overloads. An annotation reached through either static type fails with a message
   * naming that type.
   */
  @Override
  @User
  public void visit(Element_annotationSingleParameter element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_annotationSingleParameter)not implemented");
  }

  @Override
  @User
  public void visit(Element_annotationValue element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_annotationValue)not implemented");
  }

  @Override
  @User
  public void visit(Element_metaAnnotationValue element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_metaAnnotationValue)not implemented");
  }

  @Override
  @User
  public void visit(Element_annotationArrayInitializer element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_annotationArrayInitializer)not implemented");
  }

  /**
   * visit(Element_identifier), visit(Element_javaId) and the two placeholder overloads each throw.
   * Identifiers, like literals, are not read, so the name being visited does not appear in the
   * message.
   */
  @Override
  @User
  public void visit(Element_identifier element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_identifier)not implemented");
  }

  @Override
  @User
  public void visit(Element_javaId element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_javaId)not implemented");
  }

  /**
   * visit(Element_placeholderIndex) and visit(Element_placeholderName) take different parameter
   * types. A caller reaches the one that matches the static type of its argument.
   */
  @Override
  @User
  public void visit(Element_placeholderIndex element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_placeholderIndex)not implemented");
  }

  @Override
  @User
  public void visit(Element_placeholderName element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_placeholderName)not implemented");
  }

  /**
   * visit(Element_meta) is the last override in the class. Like all 186 overloads here, it throws
   * on entry, so a caller that reaches it gets a RuntimeException naming Element_meta.
   */
  @Override
  @User
  public void visit(Element_meta element)
  {
    throw new RuntimeException(
      "visit(eu.lorbevio.tools.metajava.tdom.Element_meta)not implemented");
  }
}
