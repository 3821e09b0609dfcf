/*
 * Supplies a final Visitor subclass in which each visit overload listed here, one per Element_
 * parameter type, does nothing but throw an unchecked RuntimeException naming that type. No method
 * reads its argument, and the class declares no fields, so calls may come in any order and each
 * ends the same way. Whichever overload is reached, control leaves at once through the exception,
 * so a traversal driving this visitor stops at the first node it hands over unless the caller
 * catches it. Because the class is final, different behaviour for a node needs a separate Visitor
 * subclass, not an extension of this one.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.tdom.doclet.User;

/**
 * A template {@link Visitor} in which every {@code visit} method for a concrete
 * node type throws a {@link RuntimeException} reporting that it is not implemented.
 */
@User
public final class VisitorTemplate extends Visitor
{
    @Override
    @User
    public void visit(Element_module element_module)
    {
        // The message begins with the fully qualified signature, so the stack trace shows which
        // node type arrived. The two literals joined by + form a constant expression, so the text
        // is fixed at compile time and nothing is concatenated when the exception is built.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_module)"
                                   +"not implemented");
    }

    /**
     * The parameter is never read, so passing null still reaches the throw. The caller gets this
     * RuntimeException, not a NullPointerException, whatever the argument.
     */
    @Override
    @User
    public void visit(Element_importcmd element_importcmd)
    {
        // RuntimeException is unchecked, so it needs no throws clause. An override may throw it
        // even when the Visitor method it replaces declares none, which a checked exception would
        // not be allowed to do.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_importcmd)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_modsubsts element_modsubsts)
    {
        // Element_modsubsts and Element_modsubst are separate parameter types, so these are two
        // overloads. Java picks between them by the static type of the argument at the call site,
        // and the thrown message shows which one was chosen.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_modsubsts)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_modsubst element_modsubst)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_modsubst)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_modadress element_modadress)
    {
        // The text names the type only as a string literal. Renaming or moving Element_modadress
        // to another package updates the parameter type, but this message keeps the old name until
        // it is edited by hand.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_modadress)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_defaultGroup element_defaultGroup)
    {
        // The exception records its stack trace when it is constructed inside this method. The top
        // frame of any logged trace is therefore this visit, with the caller that dispatched the
        // Element_defaultGroup node just beneath it.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_defaultGroup)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_manglingdirective element_manglingdirective)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_manglingdirective)"
                                   +"not implemented");
    }

    /**
     * The method is void and never completes normally. In the calling method, any statement after
     * the call to visit for an Element_joinstring node is skipped unless the call sits inside a
     * try block that catches the exception.
     */
    @Override
    @User
    public void visit(Element_joinstring element_joinstring)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_joinstring)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_upcase element_upcase)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_upcase)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_nomangling element_nomangling)
    {
        // A new exception is created on every call and none is cached. Visiting the same
        // Element_nomangling node twice therefore throws twice, with two distinct exception
        // objects and stack traces.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_nomangling)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_globaltrimming element_globaltrimming)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_globaltrimming)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_trimming element_trimming)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_trimming)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cTRIMMED element_cTRIMMED)
    {
        // The message and the parameter type are kept in step only by hand. A test that matches
        // the message text for Element_cTRIMMED breaks if either one is changed without the other.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cTRIMMED)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cUNTRIMMED element_cUNTRIMMED)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cUNTRIMMED)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_namespacedecl element_namespacedecl)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_namespacedecl)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_namespacedefault element_namespacedefault)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_namespacedefault)"
                                   +"not implemented");
    }

    /**
     * This check covers only the overloads written here. If Visitor gains another visit overload
     * that is not overridden in this class, calls to it run Visitor's own body instead of
     * throwing.
     */
    @Override
    @User
    public void visit(Element_namespaceelementonlydefault element_namespaceelementonlydefault)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_namespaceelementonlydefault)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_modline element_modline)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_modline)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_enumdecl element_enumdecl)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_enumdecl)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_enumlist element_enumlist)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_enumlist)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_enumitem element_enumitem)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_enumitem)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_enum_modif element_enum_modif)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_enum_modif)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cNUMERIC element_cNUMERIC)
    {
        // The thrown type is plain RuntimeException, the same as many other failures. Code that
        // catches it can tell this case apart only by reading the message, for example one that
        // starts with the Element_cNUMERIC signature.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cNUMERIC)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cFIRST element_cFIRST)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cFIRST)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cAS element_cAS)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cAS)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cEMPTY element_cEMPTY)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cEMPTY)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_nodetypedecl element_nodetypedecl)
    {
        // The exception is built from a message alone, so getCause() on it returns null. The trace
        // shows only where the throw happened, with no earlier failure attached.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_nodetypedecl)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cPUBLIC element_cPUBLIC)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cPUBLIC)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cTAGS element_cTAGS)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cTAGS)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cCHARS element_cCHARS)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cCHARS)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_identlist element_identlist)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_identlist)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_grammarexpr element_grammarexpr)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_grammarexpr)"
                                   +"not implemented");
    }

    /**
     * If one Element_ type extends another, Java chooses the most specific visit overload that
     * matches the static type of the argument. Seeing Element_galt in the message means the call
     * site's static type resolved to this overload.
     */
    @Override
    @User
    public void visit(Element_galt element_galt)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_galt)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_gseq element_gseq)
    {
        // Each node type has its own body. Changing how Element_gseq is handled in another Visitor
        // subclass does not affect Element_galt or Element_gperm, which keep whatever that
        // subclass gives them.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_gseq)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_gperm element_gperm)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_gperm)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_gtight element_gtight)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_gtight)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_gc_or element_gc_or)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_gc_or)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_gc_cut element_gc_cut)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_gc_cut)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_gc_minus element_gc_minus)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_gc_minus)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_gc_range element_gc_range)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_gc_range)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_gprim element_gprim)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_gprim)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_star element_star)
    {
        // Element_star, Element_plus, Element_tstar and Element_tplus are four separate overloads.
        // A visitor that handles one of them still throws for the other three unless each is
        // overridden.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_star)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_plus element_plus)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_plus)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_tstar element_tstar)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_tstar)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_tplus element_tplus)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_tplus)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_quest element_quest)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_quest)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_exklam element_exklam)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_exklam)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_substituted element_substituted)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_substituted)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_substitution element_substitution)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_substitution)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_atom element_atom)
    {
        // The exception passes unchanged through every frame until something catches it. If the
        // caller loops over an Element_atom node's siblings, the remaining siblings are not
        // visited once this throws.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_atom)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_hIMPLICIT element_hIMPLICIT)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_hIMPLICIT)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_greedyAtom element_greedyAtom)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_greedyAtom)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_greedy element_greedy)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_greedy)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_insertion element_insertion)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_insertion)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_hCHARS element_hCHARS)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_hCHARS)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_gwrapper element_gwrapper)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_gwrapper)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_stringconst element_stringconst)
    {
        // Element_stringconst appears twice, once as the parameter type and once inside the
        // literal, and only the first is checked by the compiler. A typo in the literal would
        // still compile and would only show up in the log text.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_stringconst)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_charset element_charset)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_charset)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_reference element_reference)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_reference)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_modifiers element_modifiers)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_modifiers)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_modifier element_modifier)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_modifier)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_editspec element_editspec)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_editspec)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_inputspec element_inputspec)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_inputspec)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cVERBATIM element_cVERBATIM)
    {
        // The argument and this class are left untouched, since the body has no statement before
        // the throw. A caller that catches the exception finds the Element_cVERBATIM node just as
        // it was passed in.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cVERBATIM)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_xmlspec element_xmlspec)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_xmlspec)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_cDATA element_cDATA)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_cDATA)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_xmlrep_att element_xmlrep_att)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_xmlrep_att)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_xmlrep_el element_xmlrep_el)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_xmlrep_el)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_id_or_string element_id_or_string)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_id_or_string)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_postprocessor element_postprocessor)
    {
        // The method returns nothing, and Visitor's signature is void here. Any result the caller
        // expects from visiting an Element_postprocessor node cannot come back through the return
        // value, and this body produces none.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_postprocessor)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_localnodes element_localnodes)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_localnodes)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_documentation element_documentation)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_documentation)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_doctext element_doctext)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_doctext)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_longdoctext element_longdoctext)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_longdoctext)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_reflist element_reflist)
    {
        // Throwing on the first call means a test can feed a single Element_reflist to this
        // visitor and expect this exact message.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_reflist)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_hEMPTY element_hEMPTY)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_hEMPTY)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_hNONE element_hNONE)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_hNONE)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_hGENERIC element_hGENERIC)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_hGENERIC)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_hDISTRIBUTED element_hDISTRIBUTED)
    {
        // The body depends only on the parameter type, never on the node's contents, so every
        // Element_hDISTRIBUTED instance gives the same message whatever it holds.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_hDISTRIBUTED)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_ident element_ident)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_ident)"
                                   +"not implemented");
    }

    /**
     * Element_deznum and Element_hexnum below are separate overloads, so each reports its own type
     * name in the message even when both are visited during one traversal.
     */
    @Override
    @User
    public void visit(Element_deznum element_deznum)
    {
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_deznum)"
                                   +"not implemented");
    }

    @Override
    @User
    public void visit(Element_hexnum element_hexnum)
    {
        // This last overload works like the rest: the argument goes unused, nothing is returned,
        // and the throw is the only way out of the method.
        throw new RuntimeException("visit(eu.lorbevio.tools.d2d2.absy.Element_hexnum)"
                                   +"not implemented");
    }

}
