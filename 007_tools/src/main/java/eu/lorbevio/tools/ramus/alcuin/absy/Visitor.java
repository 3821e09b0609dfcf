/*
 * Walks an Alcuin abstract syntax tree in three steps per node: pre, then descend, then post, run
 * by an action method for each node type. Each pre and post overload hands the node to the
 * overload for a more general type, so overriding one general method such as pre(Expression) also
 * covers every type that chains into it, unless a more specific overload is overridden too. Each
 * descend overload visits that type's own children first, through match or through the node's
 * descend_ methods, and then runs the more general descend. The chains end at five roots with
 * empty bodies: Fragment, Type, Arity, Function and VariableId. The three public flags are shared
 * by every action method and decide which steps run.
 */
package eu.lorbevio.tools.ramus.alcuin.absy;

/** Visitor class for Alcuin abstract syntax */
public class Visitor extends MATCH_ONLY_00
{
  /**
   * Static, so every subclass sees Visitor.class here and not its own class object.
   */
  final static Class baseVisitorClass = Visitor.class;

  /**
   * When false, every action method skips the pre step; the pre chain is not run for any node
   * type.
   */
  public boolean haspre = true;
  /**
   * When false, every action method skips descend, so the children reached through descend, match
   * and the descend_ methods are not visited from that action call.
   */
  public boolean hasdescend = true;
  /**
   * When false, every action method skips the post step; the pre and descend steps are not
   * affected.
   */
  public boolean haspost = true;

  /**
   * The cast makes the compiler pick pre(Unary) by the static type; a call without it would
   * resolve to this same overload and recurse until the stack overflows. Every other delegating
   * pre, post and descend relies on the same cast.
   */
  protected void pre (Plus node) { pre( (Unary) node); }
  protected void post (Plus node) { post( (Unary) node); }
  /**
   * The same three-step body is repeated for every node type, so each action overload checks the
   * public flags separately; to change the order of steps for all types, each copy must be
   * changed.
   */
  protected void action(Plus node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * For a Plus node the children are visited in this order: descend(Unary) matches body,
   * descend(Expression) passes on to descend(Valued), which matches arity if present, and
   * descend(Fragment) does nothing.
   */
  protected void descend (Plus node) { descend( (Unary) node); }

  /**
   * The pre chain for Append runs Assignment, Statement, Valued and Fragment in turn, so an
   * override at any of those levels also sees Append nodes.
   */
  protected void pre (Append node) { pre( (Assignment) node); }
  protected void post (Append node) { post( (Assignment) node); }
  protected void action(Append node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Through Assignment, Append children come in this order: the targets via descend_targets, then
   * body, then the arity from Valued if it is not null.
   */
  protected void descend (Append node) { descend( (Assignment) node); }

  protected void pre (Statement node) { pre( (Valued) node); }
  protected void post (Statement node) { post( (Valued) node); }
  protected void action(Statement node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Statement node) { descend( (Valued) node); }

  /**
   * Statement, Expression and Rule chain into this overload, so it is the one shared pre hook for
   * all valued nodes.
   */
  protected void pre (Valued node) { pre( (Fragment) node); }
  protected void post (Valued node) { post( (Fragment) node); }
  protected void action(Valued node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Arity is optional here and is skipped when null; because it runs after the subtype's own
   * children, an arity is always visited last among a valued node's children.
   */
  protected void descend (Valued node)
  { if (node.arity != null)
      match(node.arity);
    descend( (Fragment) node);
  }

  protected void pre (StrictType node) { pre( (Type) node); }
  protected void post (StrictType node) { post( (Type) node); }
  protected void action(StrictType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (StrictType node) { descend( (Type) node); }

  protected void pre (EmptyType node) { pre( (PrimitiveType) node); }
  protected void post (EmptyType node) { post( (PrimitiveType) node); }
  protected void action(EmptyType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (EmptyType node) { descend( (PrimitiveType) node); }

  /**
   * Variable chains straight to Fragment and not through Valued, so variables have no arity step.
   */
  protected void pre (Variable node) { pre( (Fragment) node); }
  protected void post (Variable node) { post( (Fragment) node); }
  protected void action(Variable node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * The type of a variable is optional; when it is null only the empty Fragment step follows.
   * NamedVariable and AnonymousVariable both reach this overload.
   */
  protected void descend (Variable node)
  { if (node.type != null)
      match(node.type);
    descend( (Fragment) node);
  }

  /**
   * Root of the arity chain: DefiniteArity and IndefiniteArity both end here, so an empty body
   * means nothing happens unless a subclass overrides it.
   */
  protected void pre (Arity node) {}
  protected void post (Arity node) {}
  protected void action(Arity node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Arities have no children visited by this class; descend for either arity subtype ends here.
   */
  protected void descend (Arity node) {}

  protected void pre (ASTNodeTypeDefinition node) { pre( (ASTTypeDefinition) node); }
  protected void post (ASTNodeTypeDefinition node) { post( (ASTTypeDefinition) node); }
  protected void action(ASTNodeTypeDefinition node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * The node's descend_elems is given this visitor to handle its elements; the ASTTypeDefinition
   * and Fragment steps after it add no children.
   */
  protected void descend (ASTNodeTypeDefinition node)
  { node.descend_elems( this);
    descend( (ASTTypeDefinition) node);
  }

  protected void pre (NilLiteral node) { pre( (Literal) node); }
  protected void post (NilLiteral node) { post( (Literal) node); }
  protected void action(NilLiteral node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (NilLiteral node) { descend( (Literal) node); }

  protected void pre (ComplexType node) { pre( (Type) node); }
  protected void post (ComplexType node) { post( (Type) node); }
  protected void action(ComplexType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Arguments are handed to the node's descend_args with this visitor; ProductType reaches this
   * overload too, and the Type step after it is empty.
   */
  protected void descend (ComplexType node)
  { node.descend_args( this);
    descend( (Type) node);
  }

  protected void pre (ObliqueChoice node) { pre( (Binary) node); }
  protected void post (ObliqueChoice node) { post( (Binary) node); }
  protected void action(ObliqueChoice node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (ObliqueChoice node) { descend( (Binary) node); }

  protected void pre (Constructor node) { pre( (Fragment) node); }
  protected void post (Constructor node) { post( (Fragment) node); }
  protected void action(Constructor node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Domain comes before range: descend_domain runs first, then range goes to match without a null
   * test, then the empty Fragment step.
   */
  protected void descend (Constructor node)
  { node.descend_domain( this);
    match(node.range);
    descend( (Fragment) node);
  }

  protected void pre (ListType node) { pre( (Type) node); }
  protected void post (ListType node) { post( (Type) node); }
  protected void action(ListType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Body goes to match with no null test; the Type step after it adds nothing.
   */
  protected void descend (ListType node)
  { match(node.body);
    descend( (Type) node);
  }

  protected void pre (StringLiteral node) { pre( (Literal) node); }
  protected void post (StringLiteral node) { post( (Literal) node); }
  protected void action(StringLiteral node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (StringLiteral node) { descend( (Literal) node); }

  protected void pre (OptType node) { pre( (Type) node); }
  protected void post (OptType node) { post( (Type) node); }
  protected void action(OptType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Same shape as the ListType descend: body is matched with no null test, and the Type step is
   * empty.
   */
  protected void descend (OptType node)
  { match(node.body);
    descend( (Type) node);
  }

  protected void pre (ASTType node) { pre( (StrictType) node); }
  protected void post (ASTType node) { post( (StrictType) node); }
  protected void action(ASTType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (ASTType node) { descend( (StrictType) node); }

  protected void pre (NumberLiteral node) { pre( (Literal) node); }
  protected void post (NumberLiteral node) { post( (Literal) node); }
  protected void action(NumberLiteral node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (NumberLiteral node) { descend( (Literal) node); }

  /**
   * ProductType chains through ComplexType to Type, so both of those pre hooks see product types.
   */
  protected void pre (ProductType node) { pre( (ComplexType) node); }
  protected void post (ProductType node) { post( (ComplexType) node); }
  protected void action(ProductType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Adds no children of its own; the arguments come from ComplexType via descend_args.
   */
  protected void descend (ProductType node) { descend( (ComplexType) node); }

  protected void pre (IndefiniteArity node) { pre( (Arity) node); }
  protected void post (IndefiniteArity node) { post( (Arity) node); }
  protected void action(IndefiniteArity node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (IndefiniteArity node) { descend( (Arity) node); }

  protected void pre (VoidType node) { pre( (PrimitiveType) node); }
  protected void post (VoidType node) { post( (PrimitiveType) node); }
  protected void action(VoidType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (VoidType node) { descend( (PrimitiveType) node); }

  protected void pre (IntType node) { pre( (PrimitiveType) node); }
  protected void post (IntType node) { post( (PrimitiveType) node); }
  protected void action(IntType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (IntType node) { descend( (PrimitiveType) node); }

  protected void pre (ASTTypeDefinition node) { pre( (Fragment) node); }
  protected void post (ASTTypeDefinition node) { post( (Fragment) node); }
  protected void action(ASTTypeDefinition node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (ASTTypeDefinition node) { descend( (Fragment) node); }

  protected void pre (Literal node) { pre( (Expression) node); }
  protected void post (Literal node) { post( (Expression) node); }
  protected void action(Literal node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Literal node) { descend( (Expression) node); }

  protected void pre (Binary node) { pre( (Expression) node); }
  protected void post (Binary node) { post( (Expression) node); }
  protected void action(Binary node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Left is matched before right, and then Expression and Valued add the optional arity, so a
   * Choice or ObliqueChoice yields left, right, arity.
   */
  protected void descend (Binary node)
  { match(node.left);
    match(node.right);
    descend( (Expression) node);
  }

  protected void pre (TokenType node) { pre( (PrimitiveType) node); }
  protected void post (TokenType node) { post( (PrimitiveType) node); }
  protected void action(TokenType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (TokenType node) { descend( (PrimitiveType) node); }

  protected void pre (Eval node) { pre( (Statement) node); }
  protected void post (Eval node) { post( (Statement) node); }
  protected void action(Eval node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Body is matched first, then the Statement chain reaches Valued for the optional arity.
   */
  protected void descend (Eval node)
  { match(node.body);
    descend( (Statement) node);
  }

  protected void pre (Sequence node) { pre( (Variadic) node); }
  protected void post (Sequence node) { post( (Variadic) node); }
  protected void action(Sequence node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Sequence node) { descend( (Variadic) node); }

  protected void pre (Unary node) { pre( (Expression) node); }
  protected void post (Unary node) { post( (Expression) node); }
  protected void action(Unary node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Shared by Plus, Star and Opt: body is matched with no null test, then the optional arity from
   * Valued.
   */
  protected void descend (Unary node)
  { match(node.body);
    descend( (Expression) node);
  }

  protected void pre (Tuple node) { pre( (Variadic) node); }
  protected void post (Tuple node) { post( (Variadic) node); }
  protected void action(Tuple node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Tuple node) { descend( (Variadic) node); }

  protected void pre (NullLiteral node) { pre( (Literal) node); }
  protected void post (NullLiteral node) { post( (Literal) node); }
  protected void action(NullLiteral node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (NullLiteral node) { descend( (Literal) node); }

  protected void pre (AnonymousVariable node) { pre( (Variable) node); }
  protected void post (AnonymousVariable node) { post( (Variable) node); }
  protected void action(AnonymousVariable node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (AnonymousVariable node) { descend( (Variable) node); }

  protected void pre (ASTParameter node) { pre( (Fragment) node); }
  protected void post (ASTParameter node) { post( (Fragment) node); }
  protected void action(ASTParameter node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * The parameter's type is matched with no null test, unlike the type of a Variable, which is
   * checked first.
   */
  protected void descend (ASTParameter node)
  { match(node.type);
    descend( (Fragment) node);
  }

  /**
   * Root of the function chain: ConstructorCall and RuleCall end here and have no children visited
   * by this class.
   */
  protected void pre (Function node) {}
  protected void post (Function node) {}
  protected void action(Function node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Function node) {}

  protected void pre (ConstructorCall node) { pre( (Function) node); }
  protected void post (ConstructorCall node) { post( (Function) node); }
  protected void action(ConstructorCall node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (ConstructorCall node) { descend( (Function) node); }

  protected void pre (TypeVariable node) { pre( (Type) node); }
  protected void post (TypeVariable node) { post( (Type) node); }
  protected void action(TypeVariable node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (TypeVariable node) { descend( (Type) node); }

  protected void pre (Candidate node) { pre( (Expression) node); }
  protected void post (Candidate node) { post( (Expression) node); }
  protected void action(Candidate node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Fun is always passed to match, while var is optional and skipped when null; the arity from
   * Valued comes last.
   */
  protected void descend (Candidate node)
  { match(node.fun);
    if (node.var != null)
      match(node.var);
    descend( (Expression) node);
  }

  protected void pre (RuleCall node) { pre( (Function) node); }
  protected void post (RuleCall node) { post( (Function) node); }
  protected void action(RuleCall node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (RuleCall node) { descend( (Function) node); }

  protected void pre (Assign node) { pre( (Assignment) node); }
  protected void post (Assign node) { post( (Assignment) node); }
  protected void action(Assign node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Assign node) { descend( (Assignment) node); }

  protected void pre (Undefined node) { pre( (Expression) node); }
  protected void post (Undefined node) { post( (Expression) node); }
  protected void action(Undefined node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Undefined node) { descend( (Expression) node); }

  protected void pre (StringType node) { pre( (PrimitiveType) node); }
  protected void post (StringType node) { post( (PrimitiveType) node); }
  protected void action(StringType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (StringType node) { descend( (PrimitiveType) node); }

  /**
   * Root for Variable, Constructor, Grammar, ASTParameter, ASTTypeDefinition and every valued
   * node; an override here sees all of them unless a more specific overload is overridden.
   */
  protected void pre (Fragment node) {}
  protected void post (Fragment node) {}
  protected void action(Fragment node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Fragment node) {}

  protected void pre (Expression node) { pre( (Valued) node); }
  protected void post (Expression node) { post( (Valued) node); }
  protected void action(Expression node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Expression node) { descend( (Valued) node); }

  protected void pre (Reference node) { pre( (Expression) node); }
  protected void post (Reference node) { post( (Expression) node); }
  protected void action(Reference node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Target goes to match with no null test, followed by the optional arity.
   */
  protected void descend (Reference node)
  { match(node.target);
    descend( (Expression) node);
  }

  /**
   * Root of the type chain: every type node, strict, complex, list, optional or variable, ends
   * here, and the empty descend means no type child is added at this level.
   */
  protected void pre (Type node) {}
  protected void post (Type node) {}
  protected void action(Type node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Type node) {}

  protected void pre (Rule node) { pre( (Valued) node); }
  protected void post (Rule node) { post( (Valued) node); }
  protected void action(Rule node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Parameters come first, then the context via descend_context, then body only when it is not
   * null, and last the rule's own optional arity from Valued.
   */
  protected void descend (Rule node)
  { node.descend_params( this);
    node.descend_context( this);
    if (node.body != null)
      match(node.body);
    descend( (Valued) node);
  }

  protected void pre (Assignment node) { pre( (Statement) node); }
  protected void post (Assignment node) { post( (Statement) node); }
  protected void action(Assignment node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Targets are handled by descend_targets before body is matched; Assign and Append both come
   * through here and then reach Statement and Valued.
   */
  protected void descend (Assignment node)
  { node.descend_targets( this);
    match(node.body);
    descend( (Statement) node);
  }

  protected void pre (Star node) { pre( (Unary) node); }
  protected void post (Star node) { post( (Unary) node); }
  protected void action(Star node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Star node) { descend( (Unary) node); }

  protected void pre (Where node) { pre( (Expression) node); }
  protected void post (Where node) { post( (Expression) node); }
  protected void action(Where node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Same order as Apply: fun, then args, both matched with no null test, then the optional arity.
   */
  protected void descend (Where node)
  { match(node.fun);
    match(node.args);
    descend( (Expression) node);
  }

  protected void pre (Grammar node) { pre( (Fragment) node); }
  protected void post (Grammar node) { post( (Fragment) node); }
  protected void action(Grammar node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * All type definitions are handled before any rule, since descend_types runs before
   * descend_rules; Fragment adds nothing after them.
   */
  protected void descend (Grammar node)
  { node.descend_types( this);
    node.descend_rules( this);
    descend( (Fragment) node);
  }

  protected void pre (Block node) { pre( (Expression) node); }
  protected void post (Block node) { post( (Expression) node); }
  protected void action(Block node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * The elements are handled by the node's descend_elems, then the optional arity; Block chains to
   * Expression and not to Variadic, so an override of descend(Variadic) does not see blocks.
   */
  protected void descend (Block node)
  { node.descend_elems( this);
    descend( (Expression) node);
  }

  protected void pre (Choice node) { pre( (Binary) node); }
  protected void post (Choice node) { post( (Binary) node); }
  protected void action(Choice node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Choice adds no children beyond those of Binary.
   */
  protected void descend (Choice node) { descend( (Binary) node); }

  protected void pre (Terminal node) { pre( (Expression) node); }
  protected void post (Terminal node) { post( (Expression) node); }
  protected void action(Terminal node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (Terminal node) { descend( (Expression) node); }

  protected void pre (DefiniteArity node) { pre( (Arity) node); }
  protected void post (DefiniteArity node) { post( (Arity) node); }
  protected void action(DefiniteArity node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (DefiniteArity node) { descend( (Arity) node); }

  protected void pre (Apply node) { pre( (Expression) node); }
  protected void post (Apply node) { post( (Expression) node); }
  protected void action(Apply node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Fun is matched before args; neither is checked for null before match.
   */
  protected void descend (Apply node)
  { match(node.fun);
    match(node.args);
    descend( (Expression) node);
  }

  protected void pre (Variadic node) { pre( (Expression) node); }
  protected void post (Variadic node) { post( (Expression) node); }
  protected void action(Variadic node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Sequence and Tuple both end here, so their elements come through descend_elems and then the
   * optional arity.
   */
  protected void descend (Variadic node)
  { node.descend_elems( this);
    descend( (Expression) node);
  }

  protected void pre (BooleanType node) { pre( (PrimitiveType) node); }
  protected void post (BooleanType node) { post( (PrimitiveType) node); }
  protected void action(BooleanType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (BooleanType node) { descend( (PrimitiveType) node); }

  /**
   * The Boolean, Int, String, Token, Void and Empty types chain here and then to StrictType and
   * Type.
   */
  protected void pre (PrimitiveType node) { pre( (StrictType) node); }
  protected void post (PrimitiveType node) { post( (StrictType) node); }
  protected void action(PrimitiveType node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (PrimitiveType node) { descend( (StrictType) node); }

  /**
   * VariableId stands alone: its pre, post and descend do not delegate to any other overload.
   */
  protected void pre (VariableId node) {}
  protected void post (VariableId node) {}
  protected void action(VariableId node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  protected void descend (VariableId node) {}

  protected void pre (NamedVariable node) { pre( (Variable) node); }
  protected void post (NamedVariable node) { post( (Variable) node); }
  protected void action(NamedVariable node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * NamedVariable adds nothing beyond the optional type visited by the Variable overload.
   */
  protected void descend (NamedVariable node) { descend( (Variable) node); }

  protected void pre (Opt node) { pre( (Unary) node); }
  protected void post (Opt node) { post( (Unary) node); }
  protected void action(Opt node)
  { if (haspre) pre(node);
    if (hasdescend) descend(node);
    if (haspost) post(node);
  }
  /**
   * Opt uses only the Unary behaviour: body, then the optional arity.
   */
  protected void descend (Opt node) { descend( (Unary) node); }

}
