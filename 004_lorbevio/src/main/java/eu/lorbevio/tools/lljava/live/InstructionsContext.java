package eu.lorbevio.tools.lljava.live;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public interface InstructionsContext<C extends InstructionsContext<C>>
        extends VariableContext, LabelContext
{
    @SuppressWarnings( "unchecked" )
    public C self();

    @Deprecated(since = "0.0")
    default C invoke( Consumer<? super C> body )
    {
        return serve( body );
    }

    @Deprecated(since = "0.0")
    default C serve(Consumer<? super C> body)
    {
        // The same context is handed to body and returned, so calls can be chained.
        var thiz = self();
        body.accept( thiz );
        return thiz;
    }

    /** This method is used to model VALUE-position semantic actions. */
    default <R> R query(Function<? super C,? extends R> query)
    {
        // Runs query right away with this context and returns its result. Code is emitted only if
        // the function itself emits it.
        return query.apply( self() );
    }

    @Deprecated(since = "0.0")
    default Runnable serving(Consumer<? super C> body)
    {
        return ()->serve(body);
    }

    C neg();

    C add();

    C sub();

    C mul();

    C div();

    C rem();

    /** Bitwise and */
    C and();

    /** Bitwise or */
    C or();

    /** Bitwise xor */
    C xor();

    /** Shift-Left */
    C shl();

    /** Shift-Right (arithmetic: sign is preserved) */
    C shr();

    /** Unsigned shift-right (logical: sign is not preserved) */
    C ushr();

    default C add(Variable a, Variable b, Variable r)
    {
        return binary(a, b, r, InstructionsContext::add);
    }

    default C sub(Variable a, Variable b, Variable r)
    {
        return binary(a, b, r, InstructionsContext::sub);
    }

    default C mul(Variable a, Variable b, Variable r)
    {
        return binary(a, b, r, InstructionsContext::mul);
    }

    default C div(Variable a, Variable b, Variable r)
    {
        return binary(a, b, r, InstructionsContext::div);
    }

    default C rem(Variable a, Variable b, Variable r)
    {
        return binary(a, b, r, InstructionsContext::rem);
    }

    /**
     * a is loaded before b, which matters for the non-commutative operators: r = a - b, a / b, a %
     * b.
     */
    default C binary(Variable a, Variable b, Variable r, Runnable op)
    {
        return store(r, () ->
                {
                    load( a );
                    load( b );
                    op.run();
                });
    }

    @Deprecated(since = "0.0")
    default C binary(Variable a, Variable b, Variable r, Consumer<? super C> op)
    {
        return binary(a, b, r, serving(op));
    }

    /** Generate instructions to logically negate the top of the stack. */
    default C not()
    {
        // Zero gives 1 and any nonzero int gives 0, so the input need not be 0 or 1.
        return ifNonZero(() -> load(false), () -> load(true));
    }

    /** Generate instructions to compare two values on the stack.
     * The result is always an <code>int</code>
     * that is less, equal, or greater zero,
     * depending on the right value is smaller, same, or larger, respectively,
     * as the left value. */
    C cmp();

    C cmpLT();

    C cmpGT();

    /** Generate instructions to check whether the top of the stack an instance of the given class, or can be cast to it.
     * The resulting stack contains the original element and the boolean value */
    C instanceOf( Class<?> type );

    /** Generate instructions to convert the top-of-stack to the given type. */
    C convertTo( Class<?> type );

    /**
     * Generate instructions to
     * <ol>
     * <li> instantiate a class of a given type ('new')
     * <li> 'dup' the reference
     * <li> and invoke the (default) constructor. */
    C newInstance( Class<?> type );

    /**
     * value must not be null, because getClass is called on it. Short and Byte are emitted through
     * load(int), Character as its int code, and Boolean as 1 or 0. Any other type throws
     * IllegalArgumentException.
     */
    default C loadPrimitive( Object value )
    {
        Class<?> type = value.getClass();
        if( type == Integer.class ) return load( (int)value );
        if( type == Short.class ) return load( (short)value );
        if( type == Byte.class ) return load( (byte)value );
        if( type == Boolean.class ) return load( (boolean)value );
        if( type == Character.class ) return load( (int)(char)value );
        if( type == Long.class ) return load( (long)value );
        if( type == Float.class ) return load( (float)value );
        if( type == Double.class ) return load( (double)value );
        throw new IllegalArgumentException( String.valueOf( value ) );
    }

    default C load( boolean b )
    {
        // Booleans are emitted as the int 1 or 0. Every conditional test below treats any nonzero
        // value as true.
        return load( b ? 1 : 0 );
    }

    C load( int value );

    C load( float value );

    C load( long value );

    C load( double value );

    C load( String value );

    C load( Variable variable );

    C loadNull();

    C loadThis();

    default Variable constant( int value )
    {
        return createVirtualVariable( int.class, () -> load( value ) );
    }

    default Variable constant( float value )
    {
        return createVirtualVariable( float.class, () -> load( value ) );
    }

    default Variable constant( long value )
    {
        return createVirtualVariable( long.class, () -> load( value ) );
    }

    default Variable constant( double value )
    {
        return createVirtualVariable( double.class, () -> load( value ) );
    }

    /**
     * The resulting variable is int-typed and holds 1 or 0.
     */
    default Variable constant( boolean value )
    {
        return constant( value ? 1 : 0 );
    }

    default Variable constantNull( Class<?> componentType )
    {
        // A null constant needs a reference type, so primitive component types are rejected.
        if( componentType.isPrimitive() )
            throw new IllegalArgumentException( "null is no instance of " + componentType );
        return createVirtualVariable( componentType, this::loadNull );
    }

    /**
     * Generate instructions to create an array of a given component type,
     * replacing the initial {@code int} value with the allocated array.
     */
    C newArray( Class<?> elementType );

    /**
     * <pre>....arrayref, index -> ...., value</pre>
     */
    C loadArray();

    /**
     * <pre>....arrayref, index, value -> ....</pre>
     */
    C storeArray();

    /** Generate instructions to determine an array's length.
     * <pre>....arrayref -> ...., length</pre>
     */
    C length();

    /** Generates instructions to store the given value (specified as instructions) as the current value of the variable.
     * <pre>...., value -> ....</pre>
     */
    C store( Variable variable, Runnable compute );

    @Deprecated(since = "0.0")
    default C store( Variable variable, Consumer<? super C> body )
    {
        return store( variable, serving( body ) );
    }

    void branch( Label label );

    void branchIfZero( Label label );

    void branchIfNonZero( Label label );

    void branchIfNull( Label label );

    void branchIfNonNull( Label label );

    void branchIfEq( Label label );

    void branchIfNEq( Label label );

    void branchIfGT( Label label );

    void branchIfGEq( Label label );

    void branchIfLT( Label label );

    void branchIfLEq( Label label );

    void branchIfPositive( Label label );

    void branchIfNonNegative( Label label );

    void branchIfNegative( Label label );

    void branchIfNonPositive( Label label );

    /**
     * Generate a conditional statement:
     * <pre>
     * <code>
     *   connector l;
     *   ifTrueBody;
     *   branch l';
     *   insert l;
     *   ifFalseBody;
     *   insert l'.
     * </code>
     * </pre>
     * <p>
     * If {@code ifFalseBody} is not present, no code is generated for it,
     * and {@code l} is inserted directly after {@code ifTrueBody}.
     */
    @Deprecated(since = "0.0")
    default C ifElse( Consumer<? super Label> connector,
                      Runnable ifTrueBody, Optional<Runnable> ifFalseBody )
    {
        // connector must emit a branch to l that is taken when the condition fails. For that
        // reason each ifX passes the inverse test, e.g. ifNull uses branchIfNonNull. Without a
        // false body l1 stays l, so a single label ends the statement.
        Label l = createLabel(), l1 = l;
        connector.accept( l );
        ifTrueBody.run();
        if( ifFalseBody.isPresent() )
        {
            l1 = createLabel();
            // Without this jump the end of the true body would fall through into the false body.
            branch( l1 );
            insert( l );
            ifFalseBody.get().run();
        }
        insert( l1 );
        return self();
    }

    @Deprecated(since = "0.0")
    default C ifElse( Consumer<? super Label> connector,
                      Consumer<? super C> ifTrueBody, Optional<Consumer<? super C>> ifFalseBody )
    {
        Label l = createLabel(), l1 = l;
        connector.accept( l );
        invoke( ifTrueBody );
        if( ifFalseBody.isPresent() )
        {
            l1 = createLabel();
            branch( l1 );
            insert( l );
            invoke( ifFalseBody.get() );
        }
        insert( l1 );
        return self();
    }

    default C ifNull( Runnable ifTrueBody )
    {
        // The true body runs only for a null reference. A non-null reference branches past it.
        return ifElse( this::branchIfNonNull, ifTrueBody, Optional.empty() );
    }

    default C ifNull( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        return ifElse( this::branchIfNonNull, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    default C ifNonNull( Runnable ifTrueBody )
    {
        return ifElse( this::branchIfNull, ifTrueBody, Optional.empty() );
    }

    default C ifNonNull( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        return ifElse( this::branchIfNull, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the reference on top of the stack and push whether it is null.
     * <pre>
     * ......ref -&gt; ....., null?
     * </pre>
     */
    default C isNull()
    {
        // Both branches push one int, so the stack ends with a single value whichever way the test
        // goes.
        return ifNull( () -> load( true ), () -> load( false ) );
    }

    /**
     * Generate code to consume the reference on top of the stack and push whether it is not null.
     * <pre>
     * ......ref -&gt; ....., !null?
     * </pre>
     */
    default C isNonNull()
    {
        return ifNonNull( () -> load( true ), () -> load( false ) );
    }

    default C ifZero( Runnable ifTrueBody )
    {
        // The true body runs only for zero. Any nonzero value branches past it.
        return ifElse( this::branchIfNonZero, ifTrueBody, Optional.empty() );
    }

    default C ifZero( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        return ifElse( this::branchIfNonZero, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default C ifZero( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        return ifElse( this::branchIfNonZero, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the value on top of the stack and push whether it is zero.
     * <pre>
     * .......value -&gt; ....., zero?
     * </pre>
     */
    default C isZero()
    {
        return ifZero( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    default C ifNonZero( Runnable ifTrueBody )
    {
        // The true body runs only for a nonzero value. Zero branches past it.
        return ifElse( this::branchIfZero, ifTrueBody, Optional.empty() );
    }

    default C ifNonZero( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        return ifElse( this::branchIfZero, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default C ifNonZero( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        return ifElse( this::branchIfZero, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the value on top of the stack and push whether it is non-zero.
     * <pre>
     * .......value -&gt; ....., non-zero?
     * </pre>
     */
    @Deprecated(since = "0.0")
    default C isNonZero()
    {
        return ifNonZero( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    default void ifEq( Runnable ifTrueBody )
    {
        // Two values are compared. Unequal values branch past the true body.
        ifElse( this::branchIfNEq, ifTrueBody, Optional.empty() );
    }

    default void ifEq( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        ifElse( this::branchIfNEq, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default void ifEq( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        ifElse( this::branchIfNEq, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the two values on top of the stack and push whether they are equal.
     * <pre>
     * ......left, right -&gt; ....., equal?
     *
     * </pre>
     */
    default void isEq()
    {
        ifEq( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    default void ifNEq( Runnable ifTrueBody )
    {
        // Equal values branch past the true body.
        ifElse( this::branchIfEq, ifTrueBody, Optional.empty() );
    }

    default void ifNEq( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        ifElse( this::branchIfEq, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default void ifNEq( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        ifElse( this::branchIfEq, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the two values on top of the stack and push whether they are not equal.
     * <pre>
     * ......left, right -&gt; ....., !equal?
     *
     * </pre>
     */
    default void isNEq()
    {
        ifNEq( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    default void ifLEq( Runnable ifTrueBody )
    {
        // The true body runs when left <= right. left > right branches past it.
        ifElse( this::branchIfGT, ifTrueBody, Optional.empty() );
    }

    default void ifLEq( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        ifElse( this::branchIfGT, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default void ifLEq( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        ifElse( this::branchIfGT, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the two values on top of the stack and push whether the first value is not greater than the second.
     * <pre>
     * ......left, right -&gt; ....., (left &lt;= right)?
     *
     * </pre>
     */
    default void isLEq()
    {
        ifLEq( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    default void ifGEq( Runnable ifTrueBody )
    {
        // The true body runs when left >= right. left < right branches past it.
        ifElse( this::branchIfLT, ifTrueBody, Optional.empty() );
    }

    default void ifGEq( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        ifElse( this::branchIfLT, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default void ifGEq( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        ifElse( this::branchIfLT, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the two values on top of the stack and push whether the first value is not smaller than the second.
     * <pre>
     * ......left, right -&gt; ....., (left &gt;= right)?
     *
     * </pre>
     */
    default void isGEq()
    {
        ifGEq( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    default void ifLT( Runnable ifTrueBody )
    {
        // The true body runs when left < right. left >= right branches past it.
        ifElse( this::branchIfGEq, ifTrueBody, Optional.empty() );
    }

    default void ifLT( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        ifElse( this::branchIfGEq, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default void ifLT( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        ifElse( this::branchIfGEq, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the two values on top of the stack and push whether the first value is smaller than the second.
     * <pre>
     * ......left, right -&gt; ....., (left &lt; right)?
     *
     * </pre>
     */
    default void isLT()
    {
        ifLT( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    default void ifGT( Runnable ifTrueBody )
    {
        // The true body runs when left > right. left <= right branches past it.
        ifElse( this::branchIfLEq, ifTrueBody, Optional.empty() );
    }

    default void ifGT( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        ifElse( this::branchIfLEq, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default void ifGT( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        ifElse( this::branchIfLEq, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the two values on top of the stack and push whether the first value is greater than the second.
     * <pre>
     * ......left, right -&gt; ....., (left &gt; right)?
     *
     * </pre>
     */
    default void isGT()
    {
        ifGT( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    default void ifPositive( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        // Zero counts as not positive, so zero runs the false body.
        ifElse( this::branchIfNonPositive, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default void ifPositive( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        ifElse( this::branchIfNonPositive, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the value on top of the stack and push whether it is positive.
     * <pre>
     * ......value -&gt; ....., (value &gt; 0)?
     *
     * </pre>
     */
    default void isPositive()
    {
        ifPositive( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    default void ifNegative( Runnable ifTrueBody, Runnable ifFalseBody )
    {
        // Zero counts as not negative, so zero runs the false body.
        ifElse( this::branchIfNonNegative, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    @Deprecated(since = "0.0")
    default void ifNegative( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        ifElse( this::branchIfNonNegative, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the value on top of the stack and push whether it is negative.
     * <pre>
     * ......value -&gt; ....., (value &lt; 0)?
     *
     * </pre>
     */
    default void isNegative()
    {
        ifNegative( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    @Deprecated(since = "0.0")
    default void ifNonPositive( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        // A positive value runs the false body. Zero and negative values run the true body.
        ifElse( this::branchIfPositive, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the value on top of the stack and push whether it is not positive.
     * <pre>
     * ......value -&gt; ....., (value &lt;= 0)?
     *
     * </pre>
     */
    default void isNonPositive()
    {
        ifNonPositive( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    @Deprecated(since = "0.0")
    default void ifNonNegative( Consumer<? super C> ifTrueBody, Consumer<? super C> ifFalseBody )
    {
        // A negative value runs the false body. Zero and positive values run the true body.
        ifElse( this::branchIfNegative, ifTrueBody, Optional.of( ifFalseBody ) );
    }

    /**
     * Generate code to consume the value on top of the stack and push whether it is not negative.
     * <pre>
     * ......value -&gt; ....., (value &gt;= 0)?
     *
     * </pre>
     */
    default void isNonNegative()
    {
        ifNonNegative( cxt -> cxt.load( true ) , cxt -> cxt.load( false ) );
    }

    /**
     * laziness computes the left operand. operand runs only when that is nonzero, and it must push
     * exactly one int itself. A zero left operand yields 0 without running operand.
     */
    default void lazyAnd(Runnable laziness, Runnable operand)
    {
        laziness.run();
        ifNonZero(operand::run, () -> load( false ));
   }

    /**
     * A nonzero left operand yields 1 and skips operand. Only a zero left operand runs it.
     */
    default void lazyOr(Runnable laziness, Runnable operand)
    {
        laziness.run();
        ifNonZero(() -> load( true ), operand::run);
    }

    C dup();

    C pop();

    C nop();

    default void move(Variable src, Variable dest)
    {
        // src is loaded inside the store's compute code, so that code leaves exactly the one value
        // to store.
        store( dest, () -> load( src ) );
    }

    default void move(Function<? super C,Variable> src, Variable dest)
    {
        // src is applied right away to pick the source variable, and then the move is generated.
        move( query( src ), dest );
    }

    default void move(boolean src, Variable dest)
    {
        store( dest, () -> load( src ) );
    }

    default void move(int src, Variable dest)
    {
        store( dest, () -> load( src ) );
    }

    default void move(float src, Variable dest)
    {
        store( dest, () -> load( src ) );
    }

    default void move(long src, Variable dest)
    {
        store( dest, () -> load( src ) );
    }

    default void move(double src, Variable dest)
    {
        store( dest, () -> load( src ) );
    }

    default void moveNull(Variable var)
    {
        // Only meaningful for a reference-typed variable, since a null reference is stored.
        store( var, this::loadNull );
    }

    /**
     * Generate a unique <code>switch</code> statement over the keys of <code>cases</code>,
     * with <code>dflt</code> as the default body.
     */
    void switchUnique(Map<Integer, Runnable> cases, Runnable dflt);

    @Deprecated(since = "0.0")
    void switchUnique(Map<Integer, ? extends Consumer<? super C>> cases, Consumer<? super C> dflt);

    /** Generates instruction to throw a throwable that is on top of the
     * stack now. Returns to the empty stack. */
    C throw_();

    /**
     * Generates return instructions (return 'void', or one of the value-returning return statements).
     * Returns to the empty stack.
     */
    C return_();

    /* ************************************************************ */
    /* FIELDS */
    /* ************************************************************ */

    C get( Field field );

    C put( Field field );
}
