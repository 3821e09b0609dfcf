/*
 * Gives a Visitor in which each visit overload shown rejects its node by throwing an unchecked
 * RuntimeException whose message names the node's fully qualified class. No overload reads its
 * argument, and the class declares no fields, so there is no shared state and calls may come in
 * any order. Java picks a visit overload by the compile-time type of the argument, so a call whose
 * argument is statically typed as one of these Element_ classes reaches that class's body.
 * Behaviour for one node type is added by replacing its body with real handling, while the other
 * types keep failing loudly.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.doclet.User;

@User
public final class VisitorTemplate extends Visitor {

  @Override
  @User
  public void visit(Element_beneathOp n) {
    // The message is built only from string literals, so it is a compile-time constant. For this
    // overload it reads visit(eu.lorbevio.tools.formatfrontends.absy.Element_beneathOp)not
    // implemented, with no space before not.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_beneathOp" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_escapeToJava n) {
    // The parameter n is never read, so passing null throws this same RuntimeException rather than
    // a NullPointerException.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_escapeToJava" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_indent_op n) {
    // RuntimeException is unchecked, so the overriding signature needs no throws clause and
    // callers are not forced to catch it. The method never returns normally.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_indent_op" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_t_LSeq n) {
    // The exception propagates out of visit, so a traversal that reaches an Element_t_LSeq node
    // stops here unless a caller up the stack catches RuntimeException.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_t_LSeq" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_mode n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_mode" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_number n) {
    // Only the qualified class name differs between these messages, so the text of a caught
    // exception is enough to tell which node type lacked handling, here Element_number.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_number" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_t_object n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_t_object" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_ref n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_ref" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_thiz n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_thiz" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_prior n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_prior" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_catchcase n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_catchcase" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_t_choice n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_t_choice" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_from n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_from" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_beside n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_beside" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_block n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_block" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_t_seq n) {
    // The class name is written as a literal rather than taken from n. The message therefore names
    // the declared parameter type, whatever the runtime class of n is.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_t_seq" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_text n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_text" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_beneath n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_beneath" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_numberedref n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_numberedref" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_emptylistrepr n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_emptylistrepr" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_clss n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_clss" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_besideOp n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_besideOp" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_lineOp n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_lineOp" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_nullException n) {
    // Despite the node type's name, this overload throws a plain RuntimeException, not a
    // NullPointerException.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_nullException" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_child n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_child" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_instanceTest n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_instanceTest" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_code n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_code" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_indent n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_indent" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_line n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_line" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_pattern n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_pattern" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_tdomRules n) {
    // Element_tdomRules is handled like the other node types: the body throws at once, so nothing
    // inside the node is visited by this method.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_tdomRules" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_literal n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_literal" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_t_alt n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_t_alt" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_supr n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_supr" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_top n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_top" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_cas n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_cas" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_too n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_too" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_extensible n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_extensible" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_tdomRule n) {
    // Giving this overload a real body leaves the others throwing. A visitor meant to walk a whole
    // tree must implement each overload that the tree's node types reach.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_tdomRule" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_cases n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_cases" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_alternative n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_alternative" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_tabular n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_tabular" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_listdescr n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_listdescr" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_t_LChoice n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_t_LChoice" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_t_pcdata n) {
    // Element_t_pcdata gets no special treatment: the exception is thrown before anything about
    // the node is looked at, so its contents do not affect the outcome.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_t_pcdata" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_blockOp n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_blockOp" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_appendOp n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_appendOp" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_clssUPCASE n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_clssUPCASE" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_t_LAlt n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_t_LAlt" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_swtch n) {
    // Any overload left like this one is a point where a traversal fails fast instead of silently
    // skipping the node. Work done before the throw, such as output from overloads that already
    // have real bodies, is not undone by this method.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_swtch" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_whitespace n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_whitespace" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_patternsequence n) {
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_patternsequence" + ")" + "not implemented");
  }

  @Override
  @User
  public void visit(Element_append n) {
    // Nothing happens before the throw, as in every other overload shown here, so a caller that
    // catches the exception finds this visitor and n unchanged by the call.
    throw new RuntimeException("visit(" + "eu.lorbevio.tools.formatfrontends.absy.Element_append" + ")" + "not implemented");
  }
}
