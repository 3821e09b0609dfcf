/*
 * Supplies one empty, overridable action hook for text data and one for each element type of this
 * document model, all marked @User, on top of the runtime matcher it extends. Every hook here does
 * nothing. A subclass overrides only the hooks for the node kinds it handles and gets silent
 * no-ops for the rest. All hooks are overloads of one name, so the static type of the argument at
 * the call site decides which one runs, not the node's runtime class.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher {

    /**
     * Overrides the runtime's text hook with a no-op, so character data passes unnoticed unless a
     * subclass overrides it again.
     */
    @Override
    @User
    protected void action(TypedPCData v) {
    }

    /**
     * Catches calls whose argument is typed as the general Element: a subclass that overrides only
     * a specific hook, such as the one for Element_id, does not see a node passed under the
     * Element type.
     */
    @User
    protected void action(Element v) {
    }

    /**
     * Hooks also exist for types such as Element_toplevel, Element_statement and Element_simple,
     * which the Dumper in this package has no visit method for.
     */
    @User
    protected void action(Element_toplevel v) {
    }

    @User
    protected void action(Element_astMore v) {
    }

    @User
    protected void action(Element_simpleType v) {
    }

    @User
    protected void action(Element_statement v) {
    }

    @User
    protected void action(Element_assignOp v) {
    }

    @User
    protected void action(Element_choiceTail v) {
    }

    @User
    protected void action(Element_simple v) {
    }

    @User
    protected void action(Element_modifier v) {
    }

    @User
    protected void action(Element_unit v) {
    }

    @User
    protected void action(Element_ruleDef v) {
    }

    @User
    protected void action(Element_paramsDecl v) {
    }

    @User
    protected void action(Element_contextDecl v) {
    }

    @User
    protected void action(Element_paramDecl v) {
    }

    @User
    protected void action(Element_astTypeDef v) {
    }

    @User
    protected void action(Element_astNode v) {
    }

    @User
    protected void action(Element_astBranches v) {
    }

    @User
    protected void action(Element_astParams v) {
    }

    @User
    protected void action(Element_astParam v) {
    }

    @User
    protected void action(Element_type v) {
    }

    @User
    protected void action(Element_intType v) {
    }

    @User
    protected void action(Element_booleanType v) {
    }

    @User
    protected void action(Element_stringType v) {
    }

    @User
    protected void action(Element_astType v) {
    }

    @User
    protected void action(Element_optMarker v) {
    }

    @User
    protected void action(Element_block v) {
    }

    @User
    protected void action(Element_assignment v) {
    }

    @User
    protected void action(Element_assign v) {
    }

    @User
    protected void action(Element_append v) {
    }

    @User
    protected void action(Element_eval v) {
    }

    @User
    protected void action(Element_expr v) {
    }

    @User
    protected void action(Element_ebnf v) {
    }

    @User
    protected void action(Element_choice v) {
    }

    @User
    protected void action(Element_barTail v) {
    }

    @User
    protected void action(Element_slashTail v) {
    }

    @User
    protected void action(Element_seq v) {
    }

    @User
    protected void action(Element_modified v) {
    }

    @User
    protected void action(Element_star v) {
    }

    @User
    protected void action(Element_plus v) {
    }

    @User
    protected void action(Element_optional v) {
    }

    @User
    protected void action(Element_tuple v) {
    }

    @User
    protected void action(Element_id v) {
    }

    @User
    protected void action(Element_number v) {
    }

    @User
    protected void action(Element_terminal v) {
    }

    @User
    protected void action(Element_string v) {
    }

    @User
    protected void action(Element_constant v) {
    }

}
