/*
 * Gives every node type of the tpath typed tree an empty action hook, so a subclass overrides only
 * the types it wants to react to and all others fall through silently. There is one overload for
 * parsed character data, one for the general Element type, one per concrete element class, and one
 * each for the nested Seq_1 classes of seven expression elements. Because these are overloads
 * rather than one method, Java picks among them by the static type of the argument at the call
 * site, not by the runtime class of the node.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * The Class BaseMatcher (see {@link eu.lorbevio.tools.tdom.runtime.BaseMatcher}).
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher
{
  /**
   * Only this overload is marked as overriding the runtime base class; leaving it empty means
   * character data is ignored unless a subclass supplies a body.
   */
  @Override
  @Undocumented
  protected void action(TypedPCData e) {
  }

  /**
   * Catches only calls whose argument is statically typed as Element; overriding it does not
   * intercept calls made with a more specific element type, since those resolve to their own
   * overload.
   */
  @Undocumented
  protected void action(Element e) {
  }

  /**
   * The element overloads from here on share one pattern: an empty body that a subclass replaces
   * for the node kind it handles, leaving every other kind untouched.
   */
  @Undocumented
  protected void action(Element_pathExpr e) {
  }

  @Undocumented
  protected void action(Element_locationPath e) {
  }

  @Undocumented
  protected void action(Element_step e) {
  }

  @Undocumented
  protected void action(Element_abbreviatedStep e) {
  }

  @Undocumented
  protected void action(Element_separator e) {
  }

  @Undocumented
  protected void action(Element_axisSpecifier e) {
  }

  @Undocumented
  protected void action(Element_abbreviatedAxisSpecifier e) {
  }

  @Undocumented
  protected void action(Element_nodeTest e) {
  }

  @Undocumented
  protected void action(Element_axisName e) {
  }

  @Undocumented
  protected void action(Element_namePart e) {
  }

  @Undocumented
  protected void action(Element_nodeType e) {
  }

  @Undocumented
  protected void action(Element_equalityOp e) {
  }

  @Undocumented
  protected void action(Element_relationalOp e) {
  }

  @Undocumented
  protected void action(Element_additiveOp e) {
  }

  @Undocumented
  protected void action(Element_multiplicativeOp e) {
  }

  @Undocumented
  protected void action(Element_primaryExpr e) {
  }

  /**
   * Axis-named element types such as this one, descendant, ancestor or following have hooks
   * separate from the axisSpecifier and axisName hooks, so overriding one of them does not cover
   * the others.
   */
  @Undocumented
  protected void action(Element_parent e) {
  }

  @Undocumented
  protected void action(Element_eqOp e) {
  }

  @Undocumented
  protected void action(Element_minusOp e) {
  }

  @Undocumented
  protected void action(Element_variableReference e) {
  }

  @Undocumented
  protected void action(Element_followingSibling e) {
  }

  @Undocumented
  protected void action(Element_nameTest e) {
  }

  @Undocumented
  protected void action(Element_unaryOp e) {
  }

  @Undocumented
  protected void action(Element_descendant e) {
  }

  @Undocumented
  protected void action(Element_additiveExpr e) {
  }

  @Undocumented
  protected void action(Element_descendantOrSelf e) {
  }

  @Undocumented
  protected void action(Element_orOp e) {
  }

  @Undocumented
  protected void action(Element_predicate e) {
  }

  @Undocumented
  protected void action(Element_number e) {
  }

  @Undocumented
  protected void action(Element_andOp e) {
  }

  @Undocumented
  protected void action(Element_multOp e) {
  }

  @Undocumented
  protected void action(Element_qname e) {
  }

  @Undocumented
  protected void action(Element_ncname e) {
  }

  @Undocumented
  protected void action(Element_text e) {
  }

  @Undocumented
  protected void action(Element_absoluteLocationPath e) {
  }

  @Undocumented
  protected void action(Element_gtOp e) {
  }

  @Undocumented
  protected void action(Element_neqOp e) {
  }

  @Undocumented
  protected void action(Element_ancestor e) {
  }

  @Undocumented
  protected void action(Element_orExpr e) {
  }

  @Undocumented
  protected void action(Element_ancestorOrSelf e) {
  }

  @Undocumented
  protected void action(Element_relationalExpr e) {
  }

  @Undocumented
  protected void action(Element_negOp e) {
  }

  @Undocumented
  protected void action(Element_modOp e) {
  }

  @Undocumented
  protected void action(Element_node e) {
  }

  @Undocumented
  protected void action(Element_selfStep e) {
  }

  @Undocumented
  protected void action(Element_following e) {
  }

  @Undocumented
  protected void action(Element_functionCall e) {
  }

  @Undocumented
  protected void action(Element_leqOp e) {
  }

  @Undocumented
  protected void action(Element_ltOp e) {
  }

  @Undocumented
  protected void action(Element_abbreviatedAttributeSpecifier e) {
  }

  @Undocumented
  protected void action(Element_equalityExpr e) {
  }

  @Undocumented
  protected void action(Element_child e) {
  }

  @Undocumented
  protected void action(Element_explicitStep e) {
  }

  @Undocumented
  protected void action(Element_barOp e) {
  }

  @Undocumented
  protected void action(Element_doubleSlash e) {
  }

  @Undocumented
  protected void action(Element_bracedExpr e) {
  }

  @Undocumented
  protected void action(Element_parenExpr e) {
  }

  @Undocumented
  protected void action(Element_literal e) {
  }

  @Undocumented
  protected void action(Element_geqOp e) {
  }

  /**
   * Element_xpath is the root element of Document_xpath, as its getDocumentElement shows; this
   * hook receives that root element, not the document object.
   */
  @Undocumented
  protected void action(Element_xpath e) {
  }

  @Undocumented
  protected void action(Element_unaryExpr e) {
  }

  @Undocumented
  protected void action(Element_precedingSibling e) {
  }

  @Undocumented
  protected void action(Element_expr e) {
  }

  @Undocumented
  protected void action(Element_attribute e) {
  }

  @Undocumented
  protected void action(Element_typeTest e) {
  }

  @Undocumented
  protected void action(Element_plusOp e) {
  }

  @Undocumented
  protected void action(Element_relativeLocationPath e) {
  }

  @Undocumented
  protected void action(Element_divOp e) {
  }

  @Undocumented
  protected void action(Element_star e) {
  }

  @Undocumented
  protected void action(Element_functionName e) {
  }

  @Undocumented
  protected void action(Element_explicitAxisSpecifier e) {
  }

  @Undocumented
  protected void action(Element_filterExpr e) {
  }

  @Undocumented
  protected void action(Element_unionExpr e) {
  }

  @Undocumented
  protected void action(Element_relativeStep e) {
  }

  @Undocumented
  protected void action(Element_abbreviatedChildSpecifier e) {
  }

  @Undocumented
  protected void action(Element_namespace e) {
  }

  @Undocumented
  protected void action(Element_preceding e) {
  }

  @Undocumented
  protected void action(Element_self e) {
  }

  @Undocumented
  protected void action(Element_slash e) {
  }

  @Undocumented
  protected void action(Element_comment e) {
  }

  @Undocumented
  protected void action(Element_parentStep e) {
  }

  @Undocumented
  protected void action(Element_multiplicativeExpr e) {
  }

  @Undocumented
  protected void action(Element_processingInstruction e) {
  }

  @Undocumented
  protected void action(Element_andExpr e) {
  }

  /**
   * The Seq_1 overloads take the nested classes declared inside seven expression element types;
   * each needs its own override, because a hook for the outer element such as
   * action(Element_orExpr) is a different overload and is not called for its Seq_1 parts.
   */
  @Undocumented
  protected void action(Element_orExpr.Seq_1 e) {
  }

  @Undocumented
  protected void action(Element_andExpr.Seq_1 e) {
  }

  @Undocumented
  protected void action(Element_equalityExpr.Seq_1 e) {
  }

  @Undocumented
  protected void action(Element_relationalExpr.Seq_1 e) {
  }

  @Undocumented
  protected void action(Element_additiveExpr.Seq_1 e) {
  }

  @Undocumented
  protected void action(Element_multiplicativeExpr.Seq_1 e) {
  }

  /**
   * Like every hook here it returns without touching its argument, so a subclass that overrides
   * none of them performs no action at all.
   */
  @Undocumented
  protected void action(Element_unionExpr.Seq_1 e) {
  }
}
