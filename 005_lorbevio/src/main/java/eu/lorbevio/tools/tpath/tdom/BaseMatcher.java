/*
 * Gives a matcher one callback per TPath node type, each with an empty body, so a subclass
 * overrides only the node types it cares about. It extends the runtime matcher, and the PCDATA
 * action is likewise left empty. Each `action` method is an overload, not an override of one
 * shared method. Which body runs is fixed by the static type of the argument at the call site. No
 * default body calls another, so overriding one overload never changes what happens in the others.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * The TDOM base class <code>eu.lorbevio.tools.tpath.tdom.BaseMatcher</code>.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher {

	/**
	 * Action for PCDATA nodes; does nothing by default.
	 */
	@Override
	@User
	protected void action(TypedPCData p) {}

	/**
	 * Most general overload: a call whose argument has static type Element lands here even when
	 * the object is a more specific element, because Java picks overloads at compile time, not
	 * from the runtime class.
	 */
	@User protected void action(Element e) {}
	@User protected void action(Element_pathExpr e) {}
	@User protected void action(Element_locationPath e) {}
	@User protected void action(Element_step e) {}
	@User protected void action(Element_abbreviatedStep e) {}
	@User protected void action(Element_separator e) {}
	@User protected void action(Element_axisSpecifier e) {}
	@User protected void action(Element_abbreviatedAxisSpecifier e) {}
	@User protected void action(Element_nodeTest e) {}
	@User protected void action(Element_axisName e) {}
	@User protected void action(Element_namePart e) {}
	@User protected void action(Element_nodeType e) {}
	/**
	 * The operator-group overloads (equality, relational, additive, multiplicative) are
	 * independent of the single-operator overloads further down, such as eqOp, ltOp or plusOp. For
	 * example, overriding action(Element_equalityOp) has no effect on a call resolved to
	 * action(Element_eqOp).
	 */
	@User protected void action(Element_equalityOp e) {}
	@User protected void action(Element_relationalOp e) {}
	@User protected void action(Element_additiveOp e) {}
	@User protected void action(Element_multiplicativeOp e) {}
	@User protected void action(Element_primaryExpr e) {}
	@User protected void action(Element_parent e) {}
	@User protected void action(Element_eqOp e) {}
	@User protected void action(Element_minusOp e) {}
	@User protected void action(Element_variableReference e) {}
	@User protected void action(Element_followingSibling e) {}
	@User protected void action(Element_nameTest e) {}
	@User protected void action(Element_unaryOp e) {}
	@User protected void action(Element_descendant e) {}
	/**
	 * Expression overloads such as additiveExpr, orExpr and unionExpr take the whole expression
	 * node; their Seq_1 parts have their own overloads at the end of the class.
	 */
	@User protected void action(Element_additiveExpr e) {}
	@User protected void action(Element_descendantOrSelf e) {}
	@User protected void action(Element_orOp e) {}
	@User protected void action(Element_predicate e) {}
	@User protected void action(Element_number e) {}
	@User protected void action(Element_andOp e) {}
	@User protected void action(Element_multOp e) {}
	@User protected void action(Element_qname e) {}
	@User protected void action(Element_ncname e) {}
	@User protected void action(Element_text e) {}
	@User protected void action(Element_absoluteLocationPath e) {}
	@User protected void action(Element_gtOp e) {}
	@User protected void action(Element_neqOp e) {}
	@User protected void action(Element_ancestor e) {}
	@User protected void action(Element_orExpr e) {}
	@User protected void action(Element_ancestorOrSelf e) {}
	@User protected void action(Element_relationalExpr e) {}
	@User protected void action(Element_negOp e) {}
	@User protected void action(Element_modOp e) {}
	@User protected void action(Element_node e) {}
	@User protected void action(Element_selfStep e) {}
	@User protected void action(Element_following e) {}
	@User protected void action(Element_functionCall e) {}
	@User protected void action(Element_leqOp e) {}
	@User protected void action(Element_ltOp e) {}
	@User protected void action(Element_abbreviatedAttributeSpecifier e) {}
	@User protected void action(Element_equalityExpr e) {}
	@User protected void action(Element_child e) {}
	@User protected void action(Element_explicitStep e) {}
	@User protected void action(Element_barOp e) {}
	@User protected void action(Element_doubleSlash e) {}
	@User protected void action(Element_bracedExpr e) {}
	@User protected void action(Element_parenExpr e) {}
	@User protected void action(Element_literal e) {}
	@User protected void action(Element_geqOp e) {}
	@User protected void action(Element_xpath e) {}
	@User protected void action(Element_unaryExpr e) {}
	@User protected void action(Element_precedingSibling e) {}
	@User protected void action(Element_expr e) {}
	@User protected void action(Element_attribute e) {}
	@User protected void action(Element_typeTest e) {}
	@User protected void action(Element_plusOp e) {}
	@User protected void action(Element_relativeLocationPath e) {}
	@User protected void action(Element_divOp e) {}
	@User protected void action(Element_star e) {}
	@User protected void action(Element_functionName e) {}
	@User protected void action(Element_explicitAxisSpecifier e) {}
	@User protected void action(Element_filterExpr e) {}
	@User protected void action(Element_unionExpr e) {}
	@User protected void action(Element_relativeStep e) {}
	@User protected void action(Element_abbreviatedChildSpecifier e) {}
	@User protected void action(Element_namespace e) {}
	@User protected void action(Element_preceding e) {}
	@User protected void action(Element_self e) {}
	@User protected void action(Element_slash e) {}
	@User protected void action(Element_comment e) {}
	@User protected void action(Element_parentStep e) {}
	@User protected void action(Element_multiplicativeExpr e) {}
	@User protected void action(Element_processingInstruction e) {}
	@User protected void action(Element_andExpr e) {}
	/**
	 * A call with a Seq_1 argument resolves to these nested-type overloads, never to the enclosing
	 * expression's overload. A subclass that must see both has to override both.
	 */
	@User protected void action(Element_orExpr.Seq_1 e) {}
	@User protected void action(Element_andExpr.Seq_1 e) {}
	@User protected void action(Element_equalityExpr.Seq_1 e) {}
	@User protected void action(Element_relationalExpr.Seq_1 e) {}
	@User protected void action(Element_additiveExpr.Seq_1 e) {}
	@User protected void action(Element_multiplicativeExpr.Seq_1 e) {}
	@User protected void action(Element_unionExpr.Seq_1 e) {}
}
