/*
 * Replaces every concrete-element overload of Visitor with one that throws RuntimeException at
 * once, the message naming the fully qualified element class. The class is final, so these bodies
 * are what any instance does. Overloads it does not override, such as visit(TypedPCData),
 * visit(Document_unit) and the ones that call host, are inherited unchanged. So a walk started on
 * this visitor stops with an exception at the first element whose concrete overload is reached.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.tdom.doclet.User;

@User
public final class VisitorTemplate extends Visitor {

    /**
     * Visitor's version loops over the toplevel children; here the call throws first, so no child
     * is visited.
     */
    @Override
    @User
    public void visit(Element_unit e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_unit)not implemented");
    }


    /**
     * The argument is never read, so a null e throws the same RuntimeException rather than
     * NullPointerException.
     */
    @Override
    @User
    public void visit(Element_ruleDef e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_ruleDef)not implemented");
    }


    @Override
    @User
    public void visit(Element_paramsDecl e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_paramsDecl)not implemented");
    }


    @Override
    @User
    public void visit(Element_contextDecl e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_contextDecl)not implemented");
    }


    @Override
    @User
    public void visit(Element_paramDecl e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_paramDecl)not implemented");
    }


    @Override
    @User
    public void visit(Element_astTypeDef e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_astTypeDef)not implemented");
    }


    /**
     * Throwing here also cuts off the descent Visitor would make into id, astParams and astMore.
     */
    @Override
    @User
    public void visit(Element_astNode e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_astNode)not implemented");
    }


    @Override
    @User
    public void visit(Element_astBranches e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_astBranches)not implemented");
    }


    @Override
    @User
    public void visit(Element_astParams e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_astParams)not implemented");
    }


    @Override
    @User
    public void visit(Element_astParam e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_astParam)not implemented");
    }


    @Override
    @User
    public void visit(Element_type e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_type)not implemented");
    }


    /**
     * Visitor leaves this leaf empty, but here even a no-op type marker ends the walk with an
     * exception.
     */
    @Override
    @User
    public void visit(Element_intType e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_intType)not implemented");
    }


    @Override
    @User
    public void visit(Element_booleanType e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_booleanType)not implemented");
    }


    @Override
    @User
    public void visit(Element_stringType e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_stringType)not implemented");
    }


    @Override
    @User
    public void visit(Element_astType e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_astType)not implemented");
    }


    @Override
    @User
    public void visit(Element_optMarker e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_optMarker)not implemented");
    }


    @Override
    @User
    public void visit(Element_block e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_block)not implemented");
    }


    /**
     * RuntimeException is unchecked, so these methods keep Visitor's signatures without a throws
     * clause.
     */
    @Override
    @User
    public void visit(Element_assignment e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_assignment)not implemented");
    }


    @Override
    @User
    public void visit(Element_assign e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_assign)not implemented");
    }


    @Override
    @User
    public void visit(Element_append e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_append)not implemented");
    }


    @Override
    @User
    public void visit(Element_eval e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_eval)not implemented");
    }


    @Override
    @User
    public void visit(Element_expr e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_expr)not implemented");
    }


    @Override
    @User
    public void visit(Element_ebnf e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_ebnf)not implemented");
    }


    /**
     * The tail overloads below also throw, so a choice fails whether reached directly or through a
     * tail.
     */
    @Override
    @User
    public void visit(Element_choice e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_choice)not implemented");
    }


    @Override
    @User
    public void visit(Element_barTail e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_barTail)not implemented");
    }


    @Override
    @User
    public void visit(Element_slashTail e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_slashTail)not implemented");
    }


    @Override
    @User
    public void visit(Element_seq e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_seq)not implemented");
    }


    @Override
    @User
    public void visit(Element_modified e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_modified)not implemented");
    }


    @Override
    @User
    public void visit(Element_star e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_star)not implemented");
    }


    @Override
    @User
    public void visit(Element_plus e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_plus)not implemented");
    }


    @Override
    @User
    public void visit(Element_optional e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_optional)not implemented");
    }


    @Override
    @User
    public void visit(Element_tuple e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_tuple)not implemented");
    }


    /**
     * Because this throws, the content items of an id never reach the TypedElement.UnmixedContent
     * overload through it.
     */
    @Override
    @User
    public void visit(Element_id e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_id)not implemented");
    }


    @Override
    @User
    public void visit(Element_number e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_number)not implemented");
    }


    @Override
    @User
    public void visit(Element_terminal e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_terminal)not implemented");
    }


    @Override
    @User
    public void visit(Element_string e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_string)not implemented");
    }


    /**
     * Last of the concrete overrides; visit(Element.UnmixedContent) and the host-dispatching
     * overloads after it in Visitor stay inherited and do not throw on their own.
     */
    @Override
    @User
    public void visit(Element_constant e) {
        throw new RuntimeException("visit(eu.lorbevio.tools.ramus.alcuin.tdom.Element_constant)not implemented");
    }

}
