/*
 * Assigns variables to the slot references of one method's decoded instructions. find gives each
 * parameter its slot index and seeds the operand stack at every exception handler target with the
 * caught type. It then walks the blocks in order and replaces each instruction with the result of
 * step. step mirrors each instruction's effect on a stack of operand types, so a store knows the
 * type of the value it writes. slot picks or makes the variable for an index and kind, and records
 * it as current for later loads. The stack at a jump target is recorded the first time a jump to
 * it is seen, and at the end every non-parameter variable is added to the body's locals.
 */
package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.lljava.absy.LLJava.*;
import eu.lorbevio.tools.lljava.absy.LLJava.Exception;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns the slot numbers of decoded code into variables. The parameters get their slots and
 * names p1, p2, …; slot 0 of an instance method is this. Every other slot becomes a local
 * variable named v and its index, typed by the values stored into it; a slot that holds values of
 * different kinds (an int, later a reference) becomes one variable for each kind. The types are
 * followed through the code by a pass over the blocks in order that keeps the types of the
 * operand stack.
 */
public class VariableFinder
{
    /**
     * Fallback type where the real one is not followed: this, the element of a non-array operand,
     * and a stored null.
     */
    private static final ClassType OBJECT    = classType( "java/lang/Object" );
    private static final ClassType THROWABLE = classType( "java/lang/Throwable" );
    /**
     * Conditions that test one operand against zero or null; an If with any other condition takes
     * two operands.
     */
    private static final EnumSet<Condition> UNARY = EnumSet.of( Condition.Eq0, Condition.NEq0, Condition.LT0,
            Condition.GEq0, Condition.GT0, Condition.LEq0, Condition.EqNull, Condition.NEqNull );

    /**
     * Every variable made for each slot index, in creation order; the TreeMap keeps indexes
     * ascending, so locals are added index by index.
     */
    private final Map<Integer,List<Slot>> slots  = new TreeMap<>();
    /**
     * The variable that a load of each index reads, updated by every store, increment and
     * parameter.
     */
    private final Map<Integer,Slot>       current = new HashMap<>();
    /**
     * Operand types with the top first; null types are held as NULL.
     */
    private Deque<Type>                   stack  = new ArrayDeque<>();
    /**
     * Whether slot 0 holds this, so parameters start at index 1.
     */
    private boolean                       instance;

    /**
     * slots and current are never cleared, so one finder serves one method.
     */
    public void find( ControlFlowSynthesizer cfs )
    {
        Method method = cfs.get_method();
        instance = !method.get_modifiers().contains( Modifier.Static );
        int index = instance ? 1 : 0;
        int n = 1;
        for( Parameter p : method.get_parameters() )
        {
            Slot s = p.get_variable();
            s.set_index( index );
            s.set_name( new Id( "p" + n++ ) );
            slots.computeIfAbsent( index, k -> new ArrayList<>() ).add( s );
            current.put( index, s );
            // Wide parameters take two slots: a static method taking (long, int) gets p1 at 0 and
            // p2 at 2.
            index += s.get_type() instanceof WideType ? 2 : 1;
        }
        // A handler target starts with only the caught type on the stack; a handler with no type
        // catches Throwable. putIfAbsent keeps the first handler seen for each target.
        Map<Block,Deque<Type>> entries = new HashMap<>();
        for( Block b : cfs.get_blocks() )
            for( Exception e : b.get_handlers() )
                entries.putIfAbsent( e.get_target().get_target(), new ArrayDeque<>( List.of(
                        e.get_type() == null ? THROWABLE : e.get_type().get_type().get_erasure() ) ) );
        boolean fallsThrough = false;
        for( Block b : cfs.get_blocks() )
        {
            // A block reached by falling through keeps the previous block's stack; any other block
            // starts from its recorded entry, or from an empty stack.
            if( !fallsThrough ) stack = new ArrayDeque<>( entries.getOrDefault( b, new ArrayDeque<>() ) );
            List<Statement> statements = b.get_statements();
            Instruction last = null;
            for( int i = 0 ; i < statements.size() ; i++ )
            {
                // Each statement is cast to Instruction and replaced in the list by its resolved
                // form.
                last = step( (Instruction)statements.get( i ), method );
                statements.set( i, last );
                // The copy is taken after step has popped the jump's own operands, so the target
                // sees the stack as the jump leaves it.
                for( GotoRef target : LoopFinder.targets( last ) )
                    entries.putIfAbsent( target.get_target(), new ArrayDeque<>( stack ) );
            }
            // A block ending in any of these does not continue into the next block.
            fallsThrough = !(last instanceof Goto || last instanceof Switch || last instanceof Return || last instanceof Throw);
        }
        CodeMethodBody body = (CodeMethodBody)method.get_body();
        for( List<Slot> list : slots.values() )
            for( Slot s : list )
                if( !method.get_parameters().stream().anyMatch( p -> p.get_variable() == s ) ) body.get_locals().add( s );
    }

    /** The instruction with its slots resolved; keeps the operand types up to date. */
    private Instruction step( Instruction insn, Method method )
    {
        if( insn instanceof Load )
        {
            LoadArgument arg = ((Load)insn).get_arg();
            if( arg instanceof SlotReference )
            {
                SlotReference ref = (SlotReference)arg;
                // Slot 0 reads as this until something is stored there; after that, loads of 0 use
                // the stored variable.
                if( instance && ref.get_index() == 0 && !current.containsKey( 0 ) )
                {
                    push( OBJECT );
                    return new Load( new This() );
                }
                Slot s = current.get( ref.get_index() );
                // A slot never stored or passed in gets a new int variable, or a long one for a
                // wide load.
                if( s == null ) s = slot( ref.get_index(), ref.get_wide() ? new LongType() : new IntType() );
                push( s.get_type() );
                return new Load( new VariableRef( s ) );
            }
            if( arg instanceof Array )
            {
                // The index is popped first, then the array reference.
                pop();
                Type array = pop();
                push( array instanceof ArrayType ? ((ArrayType)array).get_element() : OBJECT );
            }
            else if( arg instanceof NullLiteral ) push( null );
            else if( arg instanceof Literal ) push( TypeChecker.untranslate( TypeChecker.translate( arg ) ) );
            else push( classType( arg instanceof ClassExpr ? "java/lang/Class"
                    : arg instanceof MethodHandleExpr ? "java/lang/invoke/MethodHandle" : "java/lang/invoke/MethodType" ) );
            return insn;
        }
        if( insn instanceof Store )
        {
            StoreArgument arg = ((Store)insn).get_arg();
            // A store of null types its variable as Object.
            Type value = pop();
            if( arg instanceof SlotReference )
            {
                Slot s = slot( ((SlotReference)arg).get_index(), value == null ? OBJECT : value );
                return new Store( new VariableRef( s ) );
            }
            // Any store argument other than a slot takes two more operands off the stack.
            pop();
            pop();
            return insn;
        }
        if( insn instanceof Inc )
        {
            StoreArgument arg = ((Inc)insn).get_variable();
            if( arg instanceof SlotReference )
                return new Inc( new VariableRef( slot( ((SlotReference)arg).get_index(), new IntType() ) ), ((Inc)insn).get_value() );
            return insn;
        }
        // These consume one operand and push nothing.
        if( insn instanceof Pop || insn instanceof Throw || insn instanceof Monitor || insn instanceof Switch ) pop();
        else if( insn instanceof Dup ) push( stack.peek() );
        else if( insn instanceof Swap )
        {
            Type a = pop(), b = pop();
            push( a );
            push( b );
        }
        else if( insn instanceof ArithInstruction || insn instanceof Shift ) pop();
        else if( insn instanceof Cast )
        {
            pop();
            push( ((Cast)insn).get_type().get_erasure() );
        }
        else if( insn instanceof CmpIntegral || insn instanceof CmpFloating )
        {
            pop();
            pop();
            push( new IntType() );
        }
        else if( insn instanceof If )
        {
            pop();
            if( !UNARY.contains( ((If)insn).get_condition() ) ) pop();
        }
        else if( insn instanceof Return )
        {
            // Only a method that returns a value pops one on return.
            if( method.get_result() instanceof ReturnsExpr ) pop();
        }
        else if( insn instanceof Get )
        {
            // An instance field read pops the object it reads from.
            if( !((Get)insn).get_statically() ) pop();
            push( ((Get)insn).get_target().get_type().get_erasure() );
        }
        else if( insn instanceof Put )
        {
            pop();
            if( !((Put)insn).get_statically() ) pop();
        }
        else if( insn instanceof Invoke )
        {
            Invoke invoke = (Invoke)insn;
            for( int i = 0 ; i < invoke.get_target().get_parameters().size() ; i++ )
                pop();
            // Any invocation other than a static or dynamic one also pops its receiver.
            if( invoke.get_strategy() != Strategy.Static && invoke.get_strategy() != Strategy.Dynamic ) pop();
            if( invoke.get_target().get_result() instanceof ReturnsExpr )
                push( ((ReturnsExpr)invoke.get_target().get_result()).get_erasure() );
        }
        else if( insn instanceof New )
        {
            New n = (New)insn;
            // Pops get_multiarray() dimension counts; a count of 0 pops nothing.
            for( int i = 0 ; i < n.get_multiarray() ; i++ )
                pop();
            push( n.get_type().get_erasure() );
        }
        else if( insn instanceof Length || insn instanceof Instanceof )
        {
            pop();
            push( new IntType() );
        }
        return insn;
    }

    /** The variable at index for values of the given type, made when there is none yet. */
    private Slot slot( int index, Type type )
    {
        // Values of int size or smaller share the int kind; wide types and float keep their own
        // type. Storing a boolean and later an int into slot 3 therefore reuses one variable.
        Type kind = type instanceof PrimType && !(type instanceof WideType) && !(type instanceof FloatType) ? new IntType() : type;
        List<Slot> list = slots.computeIfAbsent( index, k -> new ArrayList<>() );
        // All reference kinds share one variable per index, typed by whichever reference came
        // first.
        for( Slot s : list )
            if( s.get_type().equals( kind ) || s.get_type() instanceof RefType && kind instanceof RefType )
            {
                current.put( index, s );
                return s;
            }
        // The first variable at index 4 is v4, then v4_1, v4_2. A parameter counts too: storing a
        // reference into the slot of int parameter p1 at index 1 makes v1_1.
        Slot s = new Slot( new Id( "v" + index + (list.isEmpty() ? "" : "_" + list.size()) ), kind, index );
        list.add( s );
        current.put( index, s );
        return s;
    }

    private void push( Type type )
    {
        stack.push( type == null ? NULL : type );
    }

    private Type pop()
    {
        // An empty stack pops as null, which then stands for the null type.
        Type t = stack.isEmpty() ? null : stack.pop();
        return t == NULL ? null : t;
    }

    private static ClassType classType( String name )
    {
        return new ClassType( ConstantPoolCollector.parseSystemName( name ) );
    }

    /** Stands for the type of null on the stack, which an ArrayDeque cannot hold. */
    private static final Type NULL = classType( "null" );
}
