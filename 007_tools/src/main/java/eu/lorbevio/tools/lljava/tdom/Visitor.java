/*
 * Walks a typed tree of class definitions, members, code blocks and bytecode-style instructions
 * depth-first. Each composite node's overload visits its child fields in declaration order and
 * skips optional fields that are null. Nodes that stand for a category (statement, instruction,
 * modifier, literal, operator and the like) call host(this), so the node itself selects the
 * concrete overload. Leaf overloads and text content do nothing, so a plain instance walks the
 * tree without producing anything. The class declares no fields, and no state is carried between
 * calls. A subclass overrides the overloads it cares about and calls super to keep descending
 * below them.
 */
package eu.lorbevio.tools.lljava.tdom;

/**
 * Visitor class for Java bytecode elements.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Visitor
extends eu.lorbevio.tools.tdom.runtime.BaseVisitor
implements eu.lorbevio.tools.tdom.runtime.PCDataVisitor
{
        /**
         * Receives typed character data handed to this visitor. The body is empty, so text
         * reaching here is dropped unless a subclass overrides this method. Overriding it is the
         * one place to capture raw text without changing every identifier and literal overload.
         */
        public void  visit(eu.lorbevio.tools.tdom.runtime.TypedPCData data)
        {
                // empty
        }




        /**
         * Generic entry for any node whose host accepts this visitor or a supertype of it. The
         * caller needs no cast to the concrete element class, because the node picks the overload.
         */
        public void  visit(eu.lorbevio.tools.tdom.runtime.Visitable<? super Visitor> $)
        {
                // Hands control to the node rather than choosing an overload here. This only
                // selects by runtime type if host calls back into this visitor with its own
                // concrete type.
                $.host(this);
        }




        // ------------------------------------------------------------------
        //  Unit root
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void visit(Element_unit $)
        {
                // elems_1_classDef
                for (int i=0, END=$.elems_1_classDef.length; i<END; i++)
                {
                        // Class definitions are visited in array order, one full subtree at a
                        // time, so all of the first class is walked before the second starts. An
                        // empty array gives no further callbacks. The array must be non-null,
                        // because its length is read without a check.
                        this.visit($.elems_1_classDef[i]);
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_classDef $)
        {
                // A single END is reused by both loops in this method; it is reassigned to the
                // current array's length just before each loop starts.
                int END;

                // elems_1_modifier
                END = $.elems_1_modifier.length;
                // The length is read once before looping, so the loop bound is fixed at entry. For
                // two modifiers, no class type, no implements clause and one member, the calls
                // run: modifier, modifier, qualifier, id, member.
                for (int i=0; i<END; i++)
                {
                        // Modifiers come first, before the qualifier and id, so an override that
                        // records them sees them before it learns the class's name.
                        this.visit($.elems_1_modifier[i]);
                }


                // elem_1_qualifier
                this.visit($.elem_1_qualifier);


                // elem_1_id
                this.visit($.elem_1_id);


                // elem_1_classType (0..1)
                if ($.elem_1_classType!=null)
                {
                        // The class type is optional; when it is null, no callback is made for it
                        // and traversal moves on to the implements clause.
                        this.visit($.elem_1_classType);
                }


                // elem_1_implementsClause (0..1)
                if ($.elem_1_implementsClause!=null)
                {
                        // Also optional, and skipped on null. When present, its own overload walks
                        // each listed class type in turn.
                        this.visit($.elem_1_implementsClause);
                }


                // elems_1_member
                END = $.elems_1_member.length;
                // END is reassigned here to the member count, which replaces the modifier count
                // used by the earlier loop.
                for (int i=0; i<END; i++)
                {
                        // Members are visited last and in array order, so every header part of the
                        // class has already been reported when the first member is reached.
                        this.visit($.elems_1_member[i]);
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_implementsClause $)
        {
                // Only one loop is needed here, but the declare-then-assign pattern is kept to
                // match the other overloads.
                int END;

                // elems_1_classType
                END = $.elems_1_classType.length;
                // An empty clause, whose array has length zero, makes no callbacks. A null array
                // would fail on the length read.
                for (int i=0; i<END; i++)
                {
                        // Each listed class type is walked in the order it appears, through its
                        // qualifier and then its id.
                        this.visit($.elems_1_classType[i]);
                }

        }



        // ------------------------------------------------------------------
        //  Types
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_type $)
        {
                // END is assigned only after the base type has been visited, when the array loop
                // is about to run.
                int END;

                // elem_1_baseType
                this.visit($.elem_1_baseType);


                // elems_1_array
                END = $.elems_1_array.length;
                // The base type is always visited first. For an array holding two entries, the
                // calls run baseType, array, array.
                for (int i=0; i<END; i++)
                {
                        // Each entry reaches visit(Element_array), whose body is empty, so unless
                        // a subclass overrides it the loop only counts positions.
                        this.visit($.elems_1_array[i]);
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_array $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_multiarray $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_classType $)
        {

                // elem_1_qualifier
                this.visit($.elem_1_qualifier);


                // elem_1_id
                this.visit($.elem_1_id);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_booleanType $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_charType $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_byteType $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_shortType $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_intType $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_longType $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_floatType $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_doubleType $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void visit(Element_result $)
        {

                // elem_1_type (0..1)
                if ($.elem_1_type!=null)
                {
                        // With no type present, this overload makes no callback at all, so an
                        // override of it is the only place to notice that case.
                        this.visit($.elem_1_type);
                }
        }



        // ------------------------------------------------------------------
        //  Members and parameters
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_member $)
        {
                // One END serves the modifier loop; the remaining children are single fields
                // visited directly.
                int END;

                // elems_1_modifier
                END = $.elems_1_modifier.length;
                // The modifier count is fixed at loop entry. With zero modifiers the loop is
                // skipped and traversal starts with the result.
                for (int i=0; i<END; i++)
                {
                        // Order here is modifiers, result, method name, then tail. An override
                        // that needs the name while handling the tail can rely on the name having
                        // been visited already.
                        this.visit($.elems_1_modifier[i]);
                }


                // elem_1_result
                this.visit($.elem_1_result);


                // elem_1_methodName
                this.visit($.elem_1_methodName);


                // elem_1_memberTail
                this.visit($.elem_1_memberTail);
        }



        // ------------------------------------------------------------------


        public void visit(Element_memberTail $)
        {
                // The declared type gives no hint of which tail this is, so selection is left to
                // the node's own host method and its runtime type.
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_methodName $)
        {

                // choice_1
                this.visit($.choice_1);
        }



        // ------------------------------------------------------------------


        public void visit(Element_specialName $)
        {
                // Like the tail above, the specific name kind is chosen by the node itself rather
                // than by a cast in this class.
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_initName $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_clinitName $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_fieldTail $)
        {

                // elem_1_literal (0..1)
                if ($.elem_1_literal!=null)
                {
                        // An absent literal is simply skipped. When one is present, it is a
                        // literal node that in turn dispatches through its own host method.
                        this.visit($.elem_1_literal);
                }
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_methodTail $)
        {
                // END is reused for the parameter loop and then the class type loop, and is
                // reassigned before each one.
                int END;

                // elems_1_param
                END = $.elems_1_param.length;
                // The parameter count is read once. A method with no parameters skips straight to
                // the class type list.
                for (int i=0; i<END; i++)
                {
                        // Parameters are visited in declaration order, each through its type and
                        // then its optional id.
                        this.visit($.elems_1_param[i]);
                }


                // elems_1_classType
                END = $.elems_1_classType.length;
                // The second loop walks a separate class type array, which is unrelated to the
                // parameters; an empty array adds no callbacks.
                for (int i=0; i<END; i++)
                {
                        // Every class type here is visited after all parameters, never interleaved
                        // with them.
                        this.visit($.elems_1_classType[i]);
                }


                // elem_1_block (0..1)
                if ($.elem_1_block!=null)
                {
                        // The block is optional. When it is null, the member has no statements to
                        // walk and the method ends after the class type list.
                        this.visit($.elem_1_block);
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_param $)
        {
                // elem_1_type
                this.visit($.elem_1_type);


                // elem_1_id (0..1)
                if ($.elem_1_id!=null)
                {
                        // Only the id is optional: the type is visited without a null check, so it
                        // must be present, while a parameter without an id stops after its type.
                        this.visit($.elem_1_id);
                }
        }



        // ------------------------------------------------------------------
        //  Code blocks
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_block $)
        {
                // elems_1_statement
                for (int i=0, END=$.elems_1_statement.length; i<END; i++)
                {
                        // Statements are visited strictly in order. For a block of three
                        // statements, the first statement's whole subtree finishes before the
                        // second begins.
                        this.visit($.elems_1_statement[i]);
                }

        }



        // ------------------------------------------------------------------


        public void  visit(Element_statement $)
        {
                // Statement is a category node, so its concrete kind, such as a label or an
                // instruction, is chosen by the node's host method.
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_label $)
        {
                // elem_1_id
                this.visit($.elem_1_id);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_codeRef $)
        {
                // choice_1
                this.visit($.choice_1);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_codeInterval $)
        {
                // choice_1
                this.visit($.choice_1);
        }



        // ------------------------------------------------------------------
        //  Bytecode instructions
        // ------------------------------------------------------------------

        public void  visit(Element_instruction $)
        {
                // Each instruction node redirects to its specific overload, such as load, store,
                // invoke or an arithmetic kind, through its own host method.
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_loadInstruction $)
        {

                // choice_1
                this.visit($.choice_1);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_storeInstruction $)
        {

                // choice_1
                this.visit($.choice_1);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_localInstruction $)
        {

                // elem_1_type
                this.visit($.elem_1_type);


                // elem_1_id
                this.visit($.elem_1_id);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_castInstruction $)
        {
                // elem_1_type
                this.visit($.elem_1_type);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_newInstruction $)
        {
                // END is assigned after the type is visited and holds the multiarray count.
                int END;

                // elem_1_type
                this.visit($.elem_1_type);


                // elems_1_multiarray
                END = $.elems_1_multiarray.length;
                // With an empty multiarray array, only the type is reported; each entry adds one
                // more callback after it.
                for (int i=0; i<END; i++)
                {
                        // Each entry reaches the empty visit(Element_multiarray), so a subclass
                        // has to override that overload to count or read them.
                        this.visit($.elems_1_multiarray[i]);
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_getInstruction $)
        {
                // elem_1_staticModifier (0..1)
                if ($.elem_1_staticModifier!=null)
                {
                        // The static modifier is optional and is visited before the field
                        // reference. An override can therefore note it before the field is seen.
                        this.visit($.elem_1_staticModifier);
                }


                // elem_1_fieldRef
                this.visit($.elem_1_fieldRef);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_putInstruction $)
        {
                // elem_1_staticModifier (0..1)
                if ($.elem_1_staticModifier!=null)
                {
                        // The same order holds as for get: the optional static modifier first,
                        // then the required field reference, which is visited without a null
                        // check.
                        this.visit($.elem_1_staticModifier);
                }


                // elem_1_fieldRef
                this.visit($.elem_1_fieldRef);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_instanceofInstruction $)
        {
                // elem_1_type
                this.visit($.elem_1_type);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_lengthInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_tryInstruction $)
        {
                // elem_1_codeInterval
                this.visit($.elem_1_codeInterval);


                // elem_1_handlers
                this.visit($.elem_1_handlers);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_gotoInstruction $)
        {
                // elem_1_id
                this.visit($.elem_1_id);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_returnInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_throwInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_switchInstruction $)
        {
                // END holds the case count, read once before the loop.
                int END;

                // elems_1_switchCase
                END = $.elems_1_switchCase.length;
                // A switch with no cases finishes immediately after this overload is entered.
                for (int i=0; i<END; i++)
                {
                        // Cases are visited in array order, each reporting its labels and then its
                        // code reference.
                        this.visit($.elems_1_switchCase[i]);
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_ifInstruction $)
        {
                // elem_1_neg (0..1)
                if ($.elem_1_neg!=null)
                {
                        // The optional negation comes first, so an override that sees it can
                        // record it before the condition and target are visited.
                        this.visit($.elem_1_neg);
                }


                // elem_1_condition
                this.visit($.elem_1_condition);


                // elem_1_codeRef
                this.visit($.elem_1_codeRef);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_invokeInstruction $)
        {
                // seq_1 (0..1)
                if ($.seq_1!=null)
                {
                        // The optional sequence carries one or two modifiers. When it is null, the
                        // method reference is visited alone.
                        this.visit($.seq_1);
                }


                // elem_1_methodRef
                this.visit($.elem_1_methodRef);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_nopInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_popInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_dupInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_swapInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_enterInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_exitInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        public void  visit(Element_arithInstruction $)
        {
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_addInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_subInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_negInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_incInstruction $)
        {
                // elem_1_variableRef
                this.visit($.elem_1_variableRef);


                // elem_1_intLiteral
                this.visit($.elem_1_intLiteral);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_mulInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_divInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_remInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_shlInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_shrInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_ushrInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_andInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_orInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_xorInstruction $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_cmpInstruction $)
        {
                // elem_1_cmpOp (0..1)
                if ($.elem_1_cmpOp!=null)
                {
                        // Comparison without an operator is allowed; the null case makes no child
                        // callback.
                        this.visit($.elem_1_cmpOp);
                }
        }



        // ------------------------------------------------------------------
        //  Code references etc.
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_variableRef $)
        {
                // elem_1_id (0..1)
                if ($.elem_1_id!=null)
                {
                        // A variable reference may lack an id, and in that case nothing beneath it
                        // is visited.
                        this.visit($.elem_1_id);
                }
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_fieldRef $)
        {
                // elem_1_type
                this.visit($.elem_1_type);


                // elem_1_qualifier
                this.visit($.elem_1_qualifier);


                // elem_1_id
                this.visit($.elem_1_id);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_methodRef $)
        {
                // END serves only the parameter loop at the end; the first three children are
                // single fields.
                int END;

                // elem_1_result
                this.visit($.elem_1_result);


                // elem_1_qualifier
                this.visit($.elem_1_qualifier);


                // elem_1_methodName
                this.visit($.elem_1_methodName);


                // elems_1_methodParam
                END = $.elems_1_methodParam.length;
                // Result, qualifier and method name are visited before this loop, so the parameter
                // list is always reported last.
                for (int i=0; i<END; i++)
                {
                        // Each method parameter is walked in order. A parameter without a type
                        // makes no child callback.
                        this.visit($.elems_1_methodParam[i]);
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_methodParam $)
        {
                // elem_1_type (0..1)
                if ($.elem_1_type!=null)
                {
                        // A null type is skipped, so a method parameter may be visited with
                        // nothing beneath it.
                        this.visit($.elem_1_type);
                }
        }



        // ------------------------------------------------------------------
        //  Exception handlers
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_handler $)
        {
                // END holds the label count, read once at entry.
                int END;

                // elems_1_label
                END = $.elems_1_label.length;
                // Labels are visited first, then the optional class type, then the code reference.
                // A handler with no labels starts directly at the class type.
                for (int i=0; i<END; i++)
                {
                        // Each label visits its id, so the label names are reported in array
                        // order.
                        this.visit($.elems_1_label[i]);
                }


                // elem_1_classType (0..1)
                if ($.elem_1_classType!=null)
                {
                        // The class type is optional; when it is null, the handler goes straight
                        // to its code reference.
                        this.visit($.elem_1_classType);
                }


                // elem_1_codeRef
                this.visit($.elem_1_codeRef);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_handlers $)
        {
                // seq_1 (0..1)
                if ($.seq_1!=null)
                {
                        // Handlers form a chain: each sequence holds one handler and the next
                        // handlers node, and a null sequence ends the chain. For two handlers the
                        // calls run handlers, seq, handler, handlers, seq, handler, handlers, and
                        // the last of these stops here.
                        this.visit($.seq_1);
                }
        }



        // ------------------------------------------------------------------
        //  Switch case
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_switchCase $)
        {
                // END holds the switch label count for this case.
                int END;

                // elems_1_switchLabel
                END = $.elems_1_switchLabel.length;
                // The label count is fixed at entry. A case with no labels reports only its code
                // reference.
                for (int i=0; i<END; i++)
                {
                        // Each label visits its optional int literal; a label whose literal is
                        // null makes no child call.
                        this.visit($.elems_1_switchLabel[i]);
                }


                // elem_1_codeRef
                this.visit($.elem_1_codeRef);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_switchLabel $)
        {
                // elem_1_intLiteral (0..1)
                if ($.elem_1_intLiteral!=null)
                {
                        // A label may lack an int literal, and the null case is skipped here
                        // without further calls.
                        this.visit($.elem_1_intLiteral);
                }
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_condition $)
        {
                // elem_1_op
                this.visit($.elem_1_op);


                // choice_1 (0..1)
                if ($.choice_1!=null)
                {
                        // The operator is always visited first. The operand choice that follows is
                        // optional, and when it is present its own host picks the int literal or
                        // null literal alternative.
                        this.visit($.choice_1);
                }
        }



        // ------------------------------------------------------------------


        public void  visit(Element_op $)
        {
                // Op is a category node, so the specific operator overload is selected by the
                // node's host method.
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_neg $)
        {
                // empty
        }



        // ------------------------------------------------------------------
        //  Identifiers, names and similar
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_qualifier $)
        {
                // END holds the number of ids in this qualifier.
                int END;

                // elems_1_id
                END = $.elems_1_id.length;
                // An empty qualifier produces no callbacks. Otherwise each id is reported in the
                // order stored.
                for (int i=0; i<END; i++)
                {
                        // Each id then walks its own content list, so the parts of a qualified
                        // name are reported one id at a time.
                        this.visit($.elems_1_id[i]);
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_id $)
        {
                // Content is a list, so its size is read once and used as the bound. Changing the
                // list during the walk would not move this bound.
                int END = $.content.size();
                // An id with empty content runs no iterations and reports nothing beneath it.
                for (int i=0; i<END; i++)
                {
                        // The cast selects the overload that takes a TypedElement.UnmixedContent,
                        // which is not declared in this class. An item of any other class fails
                        // the cast with a ClassCastException.
                        this.visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)$.content.get(i));
                }

        }



        // ------------------------------------------------------------------
        //  Terminal elements
        // ------------------------------------------------------------------

        public void  visit(Element_cmpOp $)
        {
                // Comparison operator nodes dispatch through host to the specific operator
                // overloads, all of which have empty bodies here.
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_eeqOp $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_neqOp $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_leqOp $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_geqOp $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_ltOp $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_gtOp $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        public void  visit(Element_modifier $)
        {
                // Modifier is a category node, so the specific modifier overload is picked by the
                // node's host method; every such overload below is empty.
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_publicModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_privateModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_protectedModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_abstractModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_staticModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_finalModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_syntheticModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_enumModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_interfaceModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_annotationModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_volatileModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_transientModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_synchronizedModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_bridgeModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_varargsModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_nativeModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_strictModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_superModifier $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        public void  visit(Element_booleanLiteral $)
        {
                // Boolean literal nodes reach their true or false variant through host.
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_trueLiteral $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_falseLiteral $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_nullLiteral $)
        {
                // empty
        }



        // ------------------------------------------------------------------


        public void  visit(Element_literal $)
        {
                // The literal category dispatches through host, so one field can hold any literal
                // kind and still reach the right overload.
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_intLiteral $)
        {
                // The bound is the size of the int literal's content list, read once.
                int END = $.content.size();
                // An int literal with no content items makes no further calls.
                for (int i=0; i<END; i++)
                {
                        // The cast to the runtime content type chooses the inherited overload for
                        // each item, exactly as for ids.
                        this.visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)$.content.get(i));
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_longLiteral $)
        {
                // The long literal's content count is taken once before the loop.
                int END = $.content.size();
                // Items are walked in list order; an empty list ends the overload at once.
                for (int i=0; i<END; i++)
                {
                        // Each item is passed on through the runtime content overload, and an item
                        // that is not of that type fails the cast.
                        this.visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)$.content.get(i));
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_floatLiteral $)
        {
                // The float literal's item count is fixed here.
                int END = $.content.size();
                // Zero items means the loop body never runs.
                for (int i=0; i<END; i++)
                {
                        // The cast directs each content item to the inherited overload rather than
                        // back to a typed element overload in this class.
                        this.visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)$.content.get(i));
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_doubleLiteral $)
        {
                // The double literal's content size is captured before iteration.
                int END = $.content.size();
                // The items are visited from the first to the last.
                for (int i=0; i<END; i++)
                {
                        // Items are handed on through the general content overload, with the same
                        // cast and the same failure on a mismatched item.
                        this.visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)$.content.get(i));
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_charLiteral $)
        {
                // The char literal's content count is read once.
                int END = $.content.size();
                // An empty char literal content list leads to no callbacks.
                for (int i=0; i<END; i++)
                {
                        // Each item reaches the general content overload through this cast.
                        this.visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)$.content.get(i));
                }

        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_stringLiteral $)
        {
                // The string literal's content count is read once at entry.
                int END = $.content.size();
                // The loop runs once for each content item, and an empty string literal content
                // list runs it zero times.
                for (int i=0; i<END; i++)
                {
                        // The text items of the string literal flow through the same cast and
                        // overload as in the other literals.
                        this.visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)$.content.get(i));
                }

        }



        // ------------------------------------------------------------------


        public void  visit(Element_primType $)
        {
                // A primitive type node reaches its specific overload, such as int or boolean,
                // through host; those overloads are empty.
                $.host(this);
        }



        // ------------------------------------------------------------------
        //  Choice alternatives and sequences
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_methodName.Choice_1 $)
        {
                // To divert to alternative handling
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_methodName.Choice_1_Alt_1 $)
        {

                // elem_1_id
                this.visit($.elem_1_id);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_methodName.Choice_1_Alt_2 $)
        {

                // elem_1_specialName
                this.visit($.elem_1_specialName);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_codeRef.Choice_1 $)
        {
                // To divert to alternative handling
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_codeRef.Choice_1_Alt_1 $)
        {

                // elem_1_id
                this.visit($.elem_1_id);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_codeRef.Choice_1_Alt_2 $)
        {

                // elem_1_block
                this.visit($.elem_1_block);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_codeInterval.Choice_1 $)
        {
                // To divert to alternative handling
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_codeInterval.Choice_1_Alt_1 $)
        {

                // elem_1_id
                this.visit($.elem_1_id);


                // elem_2_id (0..1)
                if ($.elem_2_id!=null)
                {
                        // The first id is required and is visited without a check. The second is
                        // optional, so an interval naming one end visits only that id.
                        this.visit($.elem_2_id);
                }
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_codeInterval.Choice_1_Alt_2 $)
        {

                // elem_1_block
                this.visit($.elem_1_block);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_loadInstruction.Choice_1 $)
        {
                // To divert to alternative handling
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_loadInstruction.Choice_1_Alt_1 $)
        {

                // elem_1_literal
                this.visit($.elem_1_literal);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_loadInstruction.Choice_1_Alt_2 $)
        {

                // elem_1_variableRef
                this.visit($.elem_1_variableRef);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_loadInstruction.Choice_1_Alt_3 $)
        {

                // elem_1_array
                this.visit($.elem_1_array);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_storeInstruction.Choice_1 $)
        {
                // To divert to alternative handling
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_storeInstruction.Choice_1_Alt_1 $)
        {

                // elem_1_variableRef
                this.visit($.elem_1_variableRef);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_storeInstruction.Choice_1_Alt_2 $)
        {

                // elem_1_array
                this.visit($.elem_1_array);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_invokeInstruction.Seq_1 $)
        {

                // elem_1_modifier
                this.visit($.elem_1_modifier);


                // elem_2_modifier (0..1)
                if ($.elem_2_modifier!=null)
                {
                        // The first modifier is required and visited unconditionally. The second
                        // is optional, so the sequence reports one or two modifiers.
                        this.visit($.elem_2_modifier);
                }
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_handlers.Seq_1 $)
        {

                // elem_1_handler
                this.visit($.elem_1_handler);


                // elem_1_handlers
                this.visit($.elem_1_handlers);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_condition.Choice_1 $)
        {
                // To divert to alternative handling
                $.host(this);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_condition.Choice_1_Alt_1 $)
        {

                // elem_1_intLiteral
                this.visit($.elem_1_intLiteral);
        }



        // ------------------------------------------------------------------


        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Element_condition.Choice_1_Alt_2 $)
        {

                // elem_1_nullLiteral
                this.visit($.elem_1_nullLiteral);
        }



        // ------------------------------------------------------------------
        //  Element
        // ------------------------------------------------------------------

        public void  visit(Element $)
        {
                // A node typed only as Element is routed to its concrete overload by its own host
                // method.
                $.host(this);
        }




        // ------------------------------------------------------------------
        //  Unmixed Content Union
        // ------------------------------------------------------------------

        public void visit(Element.UnmixedContent $)
        {
                // Without the cast, the call would resolve to this same overload, because $ is
                // statically an Element.UnmixedContent, and it would recurse until the stack
                // overflows. The cast forces the inherited runtime overload.
                visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)$);
        }




        // ------------------------------------------------------------------
        //  Document
        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Document $)
        {
                // Turn to the document type
                $.host(this);
        }



        // ------------------------------------------------------------------

        @eu.lorbevio.tools.tdom.doclet.User
        public void  visit(Document_unit $)
        {
                // The root element of the document is passed on, and the overload matching its
                // type begins the descent into the tree.
                this.visit($.getDocumentElement());
        }




}
