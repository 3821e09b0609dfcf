package eu.lorbevio.tools.lljava.live;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The central interface for managing the code generation of a single method or
 * constructor. The elementary operations are declared as abstract methods. Here
 * belong the control transfer instructions and operations on fields. They are
 * supported by derived methods that allow more abstract and readable code.
 * Furthermore, different overloadings of the methods help to bridge type
 * differences.
 */
public interface InstructionsContext<C extends InstructionsContext<C>>
        extends VariableContext, LabelContext
{


    /**
     * Must return the receiver itself, typed as C. The default methods emit code on it and return
     * it for chaining.
     */
    @SuppressWarnings("unchecked")
    C self();


    // -------------------------------------------------------------------------
    // EXCECUTION EXTENSIONS
    // -------------------------------------------------------------------------


    /**
     * Apply the given operation on <CODE>this</CODE> for its side effect on this
     * nesting level. This is used to encapsulate code blocks in an intuitive way
     * and to ensure syntactic nesting.
     */
    default C invoke(Consumer<? super C> operation)
    {
        return serve(operation);
    }


    /**
     * Apply the given operation on <CODE>this</CODE> for its side effect on this
     * nesting level. This is used to encapsulate code blocks in an intuitive way
     * and to ensure syntactic nesting.
     *
     * @deprecated use <CODE>invoke</CODE> instead.
     */
    @Deprecated(since = "0.0")
    default C serve(Consumer<? super C> operation)
    {
        // Runs the operation now on this context, so its instructions are emitted at the current
        // position. The same context is returned to continue chaining.
        var context = self();
        operation.accept(context);
        return context;
    }


    /**
     * Apply the given operation on <CODE>this</CODE> and return the result. This is
     * used for example to extract state from the current context and use it.
     */
    default <R> R query(Function<? super C, ? extends R> operation)
    {
        // Returns what the operation computes, typically state read from the context, rather than
        // the context itself.
        return operation.apply(self());
    }


    /**
     * Return the operation encapsulated as a <CODE>Runnable</CODE> so that it can
     * be called later in an advantageous context.
     */
    default Runnable serving(Consumer<? super C> operation)
    {
        // Defers the operation: the returned Runnable emits its code on this context when run, at
        // whatever position generation has reached by then, and again each time it is run.
        return () -> serve(operation);
    }


    // -------------------------------------------------------------------------
    // TYPE-INDEPENDENT
    // -------------------------------------------------------------------------


    /**
     * Unary change of the last operand.
     *
     * <PRE>
     *  qqq, value, =>
     * ------------------------------------------------------------
     *  qqq, -value
     * </PRE>
     */
    C neg();


    // -------------------------------------------------------------------------


    /**
     * Binary operation of the last two operands, whereby the selected operation
     * corresponds to the name of the method.
     *
     * <PRE>
     *  qqq, left, right, =>
     * ------------------------------
     *  qqq, left OP right
     * </PRE>
     */
    C add();


    /**
     * @see #add()
     */
    C sub();


    /**
     * @see #add()
     */
    C mul();


    /**
     * @see #add()
     */
    C div();


    /**
     * @see #add()
     */
    C rem();


    /**
     * Binary bitwise operation of the last two operands, whereby the selected
     * operation corresponds to the name of the method.
     *
     * <PRE>
     *  qqq, left, right, =>
     * ------------------------------------------------------------
     *  qqq, (left OP right)
     * </PRE>
     */
    C and();


    /**
     * @see #and()
     */
    C or();


    /**
     * @see #and()
     */
    C xor();


    /**
     * <UL>
     * <LI>Shift to the left (<CODE>&lt;&lt;</CODE> in Java),
     * <LI>Arithmetic shift to the right (<CODE>&gt;&gt;</CODE> in Java),
     * <LI>Logical shift to the right (<CODE>&gt;&gt;&gt;</CODE> in Java).
     * </UL>
     *
     * @see #and()
     */
    C shl();


    /**
     * @see #shl()
     */
    C shr();


    /**
     * @see #shl()
     */
    C ushr();


    /**
     * Short form for binary operations. <P>
     * <CODE>add(A,B,C)</CODE> corresponds to <CODE>C = A + B</CODE> in Java.
     */
    default C add(Variable leftOperand, Variable rightOperand, Variable result)
    {
        // Order matters for non-commutative operations: sub(a, b, c) stores a - b into c, because
        // left is loaded first and so lies beneath right.
        return binary(leftOperand, rightOperand, result, InstructionsContext::add);
    }


    /** @see #add(Variable, Variable, Variable) */
    default C sub(Variable leftOperand, Variable rightOperand, Variable result)
    {
        return binary(leftOperand, rightOperand, result, InstructionsContext::sub);
    }


    /** @see #add(Variable, Variable, Variable) */
    default C mul(Variable leftOperand, Variable rightOperand, Variable result)
    {
        return binary(leftOperand, rightOperand, result, InstructionsContext::mul);
    }


    /** @see #add(Variable, Variable, Variable) */
    default C div(Variable leftOperand, Variable rightOperand, Variable result)
    {
        return binary(leftOperand, rightOperand, result, InstructionsContext::div);
    }


    /** @see #add(Variable, Variable, Variable) */
    default C rem(Variable leftOperand, Variable rightOperand, Variable result)
    {
        return binary(leftOperand, rightOperand, result, InstructionsContext::rem);
    }


    /**
     * Loads both operands, runs the given operation on them and stores the
     * result.
     */
    @Deprecated(since = "0.0")
    default C binary(Variable leftOperand, Variable rightOperand, Variable result, Runnable operation)
    {
        // The store wraps the whole computation, so the value the operation leaves on the stack is
        // what ends up in result.
        return store(result, () ->
        {
            // Left is pushed before right, matching the stack picture of add(): left beneath,
            // right on top.
            load(leftOperand);
            load(rightOperand);
            // Now the last to elements of the stack
            // belong to the binary operation.
            operation.run();
        });
    }


    /** @see #add(Variable, Variable, Variable) */
    default C binary(Variable leftOperand, Variable rightOperand, Variable result,
            Consumer<? super C> operation)
    {
        // The consumer is wrapped by serving so that it runs inside the store, after both loads.
        return binary(leftOperand, rightOperand, result, serving(operation));
    }


    // -------------------------------------------------------------------------
    // EXTENSIONS
    // -------------------------------------------------------------------------


    /**
     * Checks a boolean value (anything except 0) and negates it.
     *
     * <PRE>
     *  qqq, value, =>
     * ------------------------------------------------------------
     *  qqq, !value (as produced by !(value != 0) in Java)
     * </PRE>
     */
    default C not()
    {
        // The branch consumes the operand. Nonzero gives 0 and zero gives 1, so e.g. 5 becomes 0.
        // Both arms push exactly one int, so the stack matches at the join.
        return ifNonZero(
                () -> load(false),
                () -> load(true));
    }


    // -------------------------------------------------------------------------
    // NUMERIC COMPARISON
    // -------------------------------------------------------------------------


    /**
     * Compares the last two values and produces <CODE>1</CODE> if the left value is
     * greater than than the right one, <CODE>(-1)</CODE> if the left one is less
     * and <CODE>0</CODE> in the case of equality. The entries are reduced to the
     * single result of the comparison. The result can be transformed into a
     * conditional jump using the <CODE>if...()</CODE> standard forms, for example
     * in the form <CODE>ifEq(...)</CODE>.
     *
     * <PRE>
     *  qqq, left, right, =>
     * ------------------------------------------------------------
     *  qqq, (left == right) ? 0 : ((left &lt; right) ? (-1) : 1)
     * </PRE>
     */
    C cmp();


    /**
     * Like {@link #cmp() COMPARE}, but specifying the handling of <CODE>NaN:s</CODE>
     * while producing (-1). The result can be transformed into a conditional jump
     * using the <CODE>if...()</CODE> standard forms, for example in the form
     * <CODE>ifGEq(...)</CODE>.
     *
     * <PRE>
     *  qqq, left, right, =>
     * ------------------------------------------------------------
     *  qqq, (left == right) ? 0 : ((left &lt; right) ? (-1) : 1)
     * </PRE>
     */
    C cmpLT();


    /**
     * @see #cmpLT()
     */
    C cmpGT();


    // -------------------------------------------------------------------------
    // CONVERTIONS AND FACTORIES
    // -------------------------------------------------------------------------


    /**
     * Check if the top value on the stack is an instance of the given class.
     */
    C instanceOf(Class<?> required);


    /**
     * Convert the top value on the stack to an instance of the given class.
     */
    C convertTo(Class<?> required);


    /**
     * Create an instance of the given class according to a matching constructor.
     */
    C newInstance(Class<?> theClass);


    // -------------------------------------------------------------------------
    // BEGIN: PUSH ONTO THE STACK
    // -------------------------------------------------------------------------


    /**
     * Loads a primitive value onto the stack. The type of the value is inferred
     * from the type of the parameter.
     */
    default C loadPrimitive(Object aValue)
    {
        // Dispatch is on the exact wrapper class; the wrapper classes are final, so == suffices. A
        // null argument fails here with a NullPointerException.
        @SuppressWarnings("rawtypes")
        Class cl = aValue.getClass();
        if (cl == Integer.class) {
            return load(((Integer) aValue).intValue());
        }
        if (cl == Short.class) {
            // Short and byte values are widened and loaded as int, since the operand stack holds
            // them as int.
            return load(((Short) aValue).intValue());
        }
        if (cl == Byte.class) {
            return load(((Byte) aValue).intValue());
        }
        if (cl == Boolean.class) {
            // true and false become 1 and 0 through load(boolean).
            return load(((Boolean) aValue).booleanValue());
        }
        if (cl == Character.class) {
            // There is no load(char). The char widens to int and is loaded as its numeric value,
            // e.g. 'A' as 65.
            return load(((Character) aValue).charValue());
        }
        if (cl == Long.class) {
            return load(((Long) aValue).longValue());
        }
        if (cl == Float.class) {
            return load(((Float) aValue).floatValue());
        }
        if (cl == Double.class) {
            return load(((Double) aValue).doubleValue());
        }
        // Anything that is not one of the eight wrappers, such as a String, is rejected. The
        // message is the value's text.
        throw new IllegalArgumentException(String.valueOf(aValue));
    }


    default C load(boolean aValue)
    {
        // Booleans have no representation of their own: true is loaded as 1 and false as 0, which
        // matches the zero/nonzero tests used by the branches.
        return load(aValue ? 1 : 0);
    }


    C load(int value);


    C load(float value);


    C load(long value);


    C load(double value);


    /**
     * Load the given {@code value} on the stack without any checks.
     */
    C load(String value);


    /**
     * Load the given {@code variable} on the stack.
     */
    C load(Variable variable);


    C loadNull();


    C loadThis();


    // -------------------------------------------------------------------------
    // CONSTANT
    // -------------------------------------------------------------------------


    /**
     * Declare a virtual constant. If the next instruction requires the constant, it
     * is enough to load it with {@link #load(Variable)}.
     */
    default Variable constant(int aConstant)
    {
        // As the javadoc states, the constant is loaded through the given lambda whenever the
        // variable is loaded.
        return createVirtualVariable(int.class, () -> load(aConstant));
    }


    /** @see #constant(int) */
    default Variable constant(float aConstant)
    {
        return createVirtualVariable(float.class, () -> load(aConstant));
    }


    /** @see #constant(int) */
    default Variable constant(long aConstant)
    {
        return createVirtualVariable(long.class, () -> load(aConstant));
    }


    /** @see #constant(int) */
    default Variable constant(double aConstant)
    {
        return createVirtualVariable(double.class, () -> load(aConstant));
    }


    /**
     * Declare a virtual constant. If the next instruction requires the constant, it
     * is enough to load it.
     */
    default Variable constant(boolean aConstant)
    {
        // A boolean constant is declared as an int constant, 1 or 0, so its variable has type
        // int.class.
        return constant(aConstant ? 1 : 0);
    }


    /** @see #constant(int) */
    default Variable constantNull(Class<?> type)
    {
        // Primitive types cannot hold null, so e.g. int.class is rejected with the message "null
        // is no instance of int".
        if (type.isPrimitive())
            throw new IllegalArgumentException("null is no instance of " + type);
        return createVirtualVariable(type, this::loadNull);
    }


    // -------------------------------------------------------------------------
    // END: PUSH ONTO THE STACK
    // -------------------------------------------------------------------------


    /**
     * Creates an array of the given type. Expects size as its only parameter in the
     * stack.
     */
    C newArray(Class<?> componentType);


    /**
     * Expects in the stack on top an integer index and beneath it an array. Loads
     * the value from the <CODE>index</CODE> position onto the stack.
     */
    C loadArray();


    C storeArray();


    /**
     * Replaces the array on the stack by its length.
     *
     * <UL>
     * <LI>... array ... =>
     * <LI>... length.
     * </UL>
     */
    C length();


    // -------------------------------------------------------------------------


    /**
     * Save the operand <CODE>value</CODE> (in whose definition the last element has
     * been added) in the local <CODE>variable</CODE>.
     *
     * <PRE>
     *  qqq, value, =>
     * ------------------------------------------------------------
     *  qqq
     * </PRE>
     */
    C store(Variable variable, Runnable value);


    /**
     * @see #store(Variable, Runnable)
     */
    default C store(Variable variable, Consumer<? super C> value)
    {
        return store(variable, serving(value));
    }


    // -------------------------------------------------------------------------
    // BRANCHES
    // -------------------------------------------------------------------------


    /**
     * Create a jump instruction to the given label, which may be defined later in
     * the code.
     */
    void branch(Label target);


    /**
     * Compare the last operand with {@code 0}. In case of equality, the label is
     * jumped to.
     */
    void branchIfZero(Label target);


    /**
     * Compare the last operand with {@code 0}. In case of inequality, the label is
     * jumped to.
     */
    void branchIfNonZero(Label target);


    /**
     * Checks whether the last operand is the object <CODE>null</CODE> (only for
     * reference types).
     */
    void branchIfNull(Label target);


    /**
     * Checks whether the last operand is the not the object <CODE>null</CODE> (only
     * for reference types).
     */
    void branchIfNonNull(Label target);


    /**
     * Checks whether the two last operands are equal and performs the jump. The
     * comparison is done using the Java syntax {@code ==}.
     */
    void branchIfEq(Label target);


    /**
     * Checks whether the two last operands are unequal and performs the jump. The
     * comparison is done using the Java syntax {@code !=}.
     */
    void branchIfNEq(Label target);


    /**
     * Checks whether the <CODE>bottom stack entry</CODE> &gt; <CODE>top stack
     * entry</CODE> and perform the jump. The comparison is done using the Java
     * syntax {@code >}.
     */
    void branchIfGT(Label target);


    /**
     * Checks whether the <CODE>bottom stack entry</CODE> &ge; <CODE>top stack
     * entry</CODE> and perform the jump. The comparison is done using the Java
     * syntax {@code >=}.
     */
    void branchIfGEq(Label target);


    /**
     * Checks whether the <CODE>bottom stack entry</CODE> &lt; <CODE>top stack
     * entry</CODE> and perform the jump. The comparison is done using the Java
     * syntax {@code <}.
     */
    void branchIfLT(Label target);


    /**
     * Checks whether the <CODE>bottom stack entry</CODE> &le; <CODE>top stack
     * entry</CODE> and perform the jump. The comparison is done using the Java
     * syntax {@code <=}.
     */
    void branchIfLEq(Label target);


    /**
     * Checks whether the items {@code ... x (x>0) ...} are on the stack and perform
     * the jump.
     */
    void branchIfPositive(Label target);


    /**
     * Checks whether the items {@code ... x (x>=0) ...} are on the stack and
     * perform the jump.
     */
    void branchIfNonNegative(Label target);


    /**
     * Checks whether the items {@code ... x (x<0) ...} are on the stack and perform
     * the jump.
     */
    void branchIfNegative(Label target);


    /**
     * Checks whether the items {@code ... x (x<=0) ...} are on the stack and perform
     * the jump.
     */
    void branchIfNonPositive(Label target);


    // -------------------------------------------------------------------------


    /**
     * Generation of a conditional insertion. The {@code condition} receives the
     * label at which the {@code then} code is skipped; it leads to the else part if
     * present, otherwise to the end.
     */
    @SuppressWarnings("unchecked")
    default C ifElse(Consumer<? super Label> condition, Runnable then,
            Optional<Runnable> aelse)
    {
        // The else label is created before the condition runs because the condition must emit a
        // forward jump to it; insert places it later. l_end holds whichever label ends the
        // construct: l_else when there is no else part, l_done otherwise.
        Label l_else = createLabel();
        Label l_end = l_else;
        // The condition must emit a branch that jumps when the then code is to be skipped,
        // consuming its operands. For this reason the if helpers below pass the opposite test,
        // e.g. ifEq passes branchIfNEq.
        condition.accept(l_else);
        then.run();
        if (aelse.isPresent())
        {
            // There is an explicit else part.
            Label l_done = createLabel();
            // Without this jump the end of the then code would fall through into the else code.
            // The then and else code must leave the stack at the same height, since both paths
            // meet at l_done.
            this.branch(l_done);
            // The else code starts here, so a failed condition skips exactly the then code.
            this.insert(l_else);
            l_end = l_done;
            aelse.get().run();
        }
        // End of the construct.
        this.insert(l_end);
        return self();
    }


    /** @see #ifElse */
    @Deprecated(since = "0.0")
    default C ifElse(Consumer<? super Label> condition, Consumer<? super C> then,
            Optional<Consumer<? super C>> alse)
    {
        // Same label layout as the Runnable form. The consumers are applied to self() at once
        // through invoke, so their code is emitted in place.
        Label l_else = createLabel();
        Label l_end = l_else;
        condition.accept(l_else);
        invoke(then);
        if (alse.isPresent())
        {
            // There is an explicit else part.
            Label l_done = createLabel();
            this.branch(l_done);
            this.insert(l_else);
            l_end = l_done;
            invoke(alse.get());
        }
        // End of the construct.
        this.insert(l_end);
        return self();
    }


    default C ifNull(Runnable then)
    {
        // The branch jumps past then when the reference is not null. It consumes the one operand,
        // so then starts without it on the stack.
        return ifElse(
                // one operand
                this::branchIfNonNull,
            then, Optional.empty());
    }


    default C ifNull(Runnable then, Runnable Alse)
    {
        return ifElse(
                // one operand
                this::branchIfNonNull,
            then, Optional.of(Alse));
    }


    default C ifNonNull(Runnable then)
    {
        return ifElse(
                // one operand
                this::branchIfNull,
            then, Optional.empty());
    }


    default C ifNonNull(Runnable then, Runnable Alse)
    {
        return ifElse(
                // one operand
                this::branchIfNull,
            then, Optional.of(Alse));
    }


    default C isNull()
    {
        return ifNull(
            () -> this.load(true),
            () -> this.load(false));
    }


    default C isNonNull()
    {
        return ifNonNull(
            () -> this.load(true),
            () -> this.load(false));
    }


    default C ifZero(Runnable then)
    {
        return ifElse(
                // one operand
                this::branchIfNonZero,
            then, Optional.empty());
    }


    default C ifZero(Runnable then, Runnable Alse)
    {
        return ifElse(
                // one operand
                this::branchIfNonZero,
            then, Optional.of(Alse));
    }


    /** @see #ifElse */
    @Deprecated(since = "0.0")
    default C ifZero(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        return ifElse(
                // one operand
                this::branchIfNonZero,
            then, Optional.of(Alse));
    }


    default C isZero()
    {
        // Each lambda receives the context. The arms push 1 or 0, turning the zero test into an
        // int result.
        return ifZero(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    default C ifNonZero(Runnable then)
    {
        return ifElse(
                // one operand
                this::branchIfZero,
            then, Optional.empty());
    }


    default C ifNonZero(Runnable then, Runnable Alse)
    {
        return ifElse(
                // one operand
                this::branchIfZero,
            then, Optional.of(Alse));
    }


    @Deprecated(since = "0.0")
    default C ifNonZero(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        return ifElse(
                // one operand
                this::branchIfZero,
            then, Optional.of(Alse));
    }


    default C isNonZero()
    {
        return ifNonZero(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    default void ifEq(Runnable then)
    {
        // branchIfNEq consumes both operands, so then runs only when they were equal.
        ifElse(
                // two operands
                this::branchIfNEq,
            then, Optional.empty());
    }


    default void ifEq(Runnable then, Runnable Alse)
    {
        ifElse(
                // two operands
                this::branchIfNEq,
            then, Optional.of(Alse));
    }


    default void ifEq(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // two operands
                this::branchIfNEq,
            then, Optional.of(Alse));
    }


    // integer.EQ (REVERSED)
    default void isEq()
    {
        // Leaves 1 when the two operands were equal and 0 otherwise. Unlike the one-operand is
        // methods, this returns nothing for chaining.
        ifEq(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    default void ifNEq(Runnable then)
    {
        ifElse(
                // two operands
                this::branchIfEq,
            then, Optional.empty());
    }


    default void ifNEq(Runnable then, Runnable Alse)
    {
        ifElse(
                // two operands
                this::branchIfEq,
            then, Optional.of(Alse));
    }


    default void ifNEq(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // two operands
                this::branchIfEq,
            then, Optional.of(Alse));
    }


    // integer.NEQ (REVERSED)
    default void isNEq()
    {
        ifNEq(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    default void ifLEq(Runnable then)
    {
        // branchIfGT skips then when left > right, so then runs exactly for left <= right.
        ifElse(
                // two operands
                this::branchIfGT,
            then, Optional.empty());
    }


    default void ifLEq(Runnable then, Runnable Alse)
    {
        ifElse(
                // two operands
                this::branchIfGT,
            then, Optional.of(Alse));
    }


    default void ifLEq(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // two operands
                this::branchIfGT,
            then, Optional.of(Alse));
    }


    // integer.LE (REVERSED)
    default void isLEq()
    {
        ifLEq(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    default void ifGEq(Runnable then)
    {
        ifElse(
                // two operands
                this::branchIfLT,
            then, Optional.empty());
    }


    default void ifGEq(Runnable then, Runnable Alse)
    {
        ifElse(
                // two operands
                this::branchIfLT,
            then, Optional.of(Alse));
    }


    default void ifGEq(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // two operands
                this::branchIfLT,
            then, Optional.of(Alse));
    }


    // integer.GE (REVERSED)
    default void isGEq()
    {
        ifGEq(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    default void ifLT(Runnable then)
    {
        ifElse(
                // two operands
                this::branchIfGEq,
            then, Optional.empty());
    }


    default void ifLT(Runnable then, Runnable Alse)
    {
        ifElse(
                // two operands
                this::branchIfGEq,
            then, Optional.of(Alse));
    }


    default void ifLT(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // two operands
                this::branchIfGEq,
            then, Optional.of(Alse));
    }


    // integer.LT (REVERSED)
    default void isLT()
    {
        ifLT(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    /**
     * @see #ifElse
     */
    default void ifGT(Runnable then)
    {
        // branchIfLEq skips then, so then runs only for left > right.
        ifElse(
                // two operands
                this::branchIfLEq,
            then, Optional.empty());
    }


    /**
     * @see #ifElse
     */
    default void ifGT(Runnable then, Runnable Alse)
    {
        ifElse(
                // two operands
                this::branchIfLEq,
            then, Optional.of(Alse));
    }


    /**
     * @see #ifElse
     */
    default void ifGT(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // two operands
                this::branchIfLEq,
            then, Optional.of(Alse));
    }


    /**
     * Using integer.LE (REVERSED) to check for "GT" (i.e., "greater than").
     */
    default void isGT()
    {
        ifGT(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    /** @see #ifElse */
    default void ifPositive(Runnable then, Runnable Alse)
    {
        // branchIfNonPositive skips then for values <= 0, so zero takes the else arm.
        ifElse(
                // one operand
                this::branchIfNonPositive,
            then, Optional.of(Alse));
    }


    /** @see #ifElse */
    default void ifPositive(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // one operand
                this::branchIfNonPositive,
            then, Optional.of(Alse));
    }


    /**
     * Using branchIfNonPositive to check for "positive".
     */
    default void isPositive()
    {
        ifPositive(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    /** @see #ifElse */
    default void ifNegative(Runnable then, Runnable Alse)
    {
        // Zero is not negative: branchIfNonNegative sends it to the else arm.
        ifElse(
                // one operand
                this::branchIfNonNegative,
            then, Optional.of(Alse));
    }


    /** @see #ifElse */
    default void ifNegative(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // one operand
                this::branchIfNonNegative,
            then, Optional.of(Alse));
    }


    /**
     * Using branchIfNonNegative to check for "negative".
     */
    default void isNegative()
    {
        ifNegative(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    /** @see #ifElse */
    default void ifNonPositive(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // one operand
                this::branchIfPositive,
            then, Optional.of(Alse));
    }


    /**
     * Using branchIfPositive to check for "non-positive".
     */
    default void isNonPositive()
    {
        ifNonPositive(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    /** @see #ifElse */
    default void ifNonNegative(Consumer<? super C> then, Consumer<? super C> Alse)
    {
        ifElse(
                // one operand
                this::branchIfNegative,
            then, Optional.of(Alse));
    }


    /**
     * Using branchIfNegative to check for "non-negative".
     */
    default void isNonNegative()
    {
        ifNonNegative(
            then -> then.load(true),
            Alse -> Alse.load(false));
    }


    // -------------------------------------------------------------------------
    // LAZY BOOLEAN EVALUATION
    // -------------------------------------------------------------------------


    /**
     * Lazy execution of Boolean AND as opposed to the {@code AND} instruction that
     * evaluates both operands. The literal implementation of
     * <CODE>lazyAnd</CODE> is
     *
     * <PRE>
     * lazyAnd(A,B) => ((A) ? B : 0)
     * </PRE>
     */
    default void lazyAnd(Runnable A, Runnable B)
    {
        // A must push one value, and ifNonZero consumes it. B's code is only reached when A is
        // nonzero, and its result is not normalized: with B pushing 5 the result is 5, not 1.
        // Otherwise 0 is pushed, so both arms leave one value.
        A.run();
        ifNonZero(
            B::run,
            () -> load(false));
    }


    /**
     * Using lazy evaluation in the Boolean OR, as opposed to the {@code OR}
     * instruction, which evaluates both operands. The literal implementation of
     * <CODE>lazyOr</CODE> is
     *
     * <PRE>
     * lazyOr(A,B) => ((A) ? 1 : B)
     * </PRE>
     */
    default void lazyOr(Runnable A, Runnable B)
    {
        // Mirror of lazyAnd. A nonzero A yields 1, not A's own value, so A pushing 7 gives 1. B's
        // code is only reached when A is zero.
        A.run();
        ifNonZero(
            () -> load(true),
            B::run);
    }


    // -------------------------------------------------------------------------
    // FOR INTERNAL USE
    // -------------------------------------------------------------------------


    /**
     * Duplicate the uppermost element.
     */
    C dup();


    /**
     * Remove the uppermost element.
     */
    C pop();


    /**
     * Void instruction.
     */
    C nop();


    // -------------------------------------------------------------------------
    // MOVE VALUE FROM ANOTHER VARIABLE INSTEAD OF LOAD-AND-STORE
    // -------------------------------------------------------------------------


    /**
     * Move the value from the {@code source} to the {@code target} variable. The
     * variables do not necessarily have to be related to each other, but in any
     * case both must have been declared beforehand.
     */
    default void move(Variable source, Variable target)
    {
        // Loads source and stores it into target. Both variables must already be declared.
        store(target, () -> load(source));
    }


    /**
     * Move the value from the variable that {@code selectSource} yields when
     * applied to {@code this} to the {@code target} variable.
     *
     * @see #move(Variable,Variable)
     */
    default void move(Function<? super C, Variable> selectSource, Variable target)
    {
        // The source variable is selected once, at this call, from this context.
        move(query(selectSource), target);
    }


    /**
     * Transformation of a <CODE>load(source)+store(target)</CODE> sequence:
     * {@code boolean}.
     */
    default void move(boolean source, Variable target)
    {
        // A boolean is stored as int 1 or 0.
        store(target, () -> load(source));
    }


    /** @see #move(boolean,Variable) */
    default void move(int source, Variable target)
    {
        store(target, () -> load(source));
    }


    /** @see #move(boolean,Variable) */
    default void move(float source, Variable target)
    {
        store(target, () -> load(source));
    }


    /** @see #move(boolean,Variable) */
    default void move(long source, Variable target)
    {
        store(target, () -> load(source));
    }


    /** @see #move(boolean,Variable) */
    default void move(double source, Variable target)
    {
        store(target, () -> load(source));
    }


    /** @see #move(boolean,Variable) */
    default void moveNull(Variable target)
    {
        // Only suitable for targets of reference type, since null is loaded.
        store(target, this::loadNull);
    }


    // -------------------------------------------------------------------------
    // SWITCH
    // -------------------------------------------------------------------------


    /**
     * Switch over the integer on the stack, whereby each key of {@code byValue}
     * selects the code to run; all other values run {@code otherwise}.
     */
    void switchUnique(Map<Integer, Runnable> byValue, Runnable otherwise);


    /** @see #switchUnique(Map,Runnable) */
    @SuppressWarnings("unchecked")
    void switchUnique(
            Map<Integer, ? extends Consumer<? super C>> byValue,
            Consumer<? super C> otherwise);


    // -------------------------------------------------------------------------
    // EXCEPTIONS
    // -------------------------------------------------------------------------


    /**
     * Unconditional transfer of control.
     *
     * <PRE>
     *  qqq, ref, =>
     * </PRE>
     */
    C throw_();


    // -------------------------------------------------------------------------
    // FALLBACK (AND UNDERLYING) METHODS TO CONDUCT THE METHOD/CONSTRUCTOR
    // -------------------------------------------------------------------------


    C return_();


    /**
     * Load the value of the given field.
     */
    C get(Field field);


    /**
     * Store a value into the given field.
     */
    C put(Field field);

}
