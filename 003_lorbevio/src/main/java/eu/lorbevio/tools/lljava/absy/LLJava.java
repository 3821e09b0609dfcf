/*
 * Every node reduces to the array from fields(), and that array drives three things: structural
 * equals and hashCode, what a Visitor descends into, and, for constant pool entries, the printed
 * text. Statements and slots extend Unique, so they compare by identity, and for them fields()
 * only steers traversal. Type expressions, names, references and pool entries compare by content.
 * Many nodes carry an entry field that links them to their constant pool entry once it is
 * assigned; some count it as a component and some do not. The static helpers at the end turn mixed
 * parts (formats, nodes, modifiers, plain values) into Format values for every format method.
 */
package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.message.Location;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The abstract syntax of LLJava, a low-level assembly language of Java classes: classes, fields
 * and methods, the instructions of method bodies, types and type expressions, the verification
 * types of {@link TypeChecker}, and the constant pool entries of the class-file format. Every node
 * formats itself as LLJava text through the format library, and a {@link Visitor} walks the
 * tree.
 */
public class LLJava
{
    /**
     * A holder for the nested types and static helpers; nothing creates an LLJava instance.
     */
    private LLJava()
    {
    }

    // =============================================================================================
    // Nodes and visitors
    // =============================================================================================

    /**
     * Base of all nodes. {@link #fields()} lists the components of a node in order; they define
     * equality and the children a visitor descends into.
     */
    public static abstract class Node implements Formattable
    {
        /**
         * Leaves keep this empty array. So two leaves of the same class, such as two Void or two
         * NullLiteral nodes, are equal, and a visitor finds nothing to descend into.
         */
        protected Object[] fields()
        {
            return new Object[ 0 ];
        }

        @Override
        public boolean equals( java.lang.Object other )
        {
            // The classes must match exactly, so an IntVType never equals a ByteVType although
            // both are AbstractIntVType. deepEquals compares nested lists and arrays element by
            // element and calls equals on nested nodes, which recurses through the tree.
            return other == this || other != null && other.getClass() == getClass()
                    && Arrays.deepEquals( fields(), ((Node)other).fields() );
        }

        @Override
        public int hashCode()
        {
            // The class name goes into the hash so that leaves of different classes, whose
            // fields() are all empty, do not all hash alike. The hash agrees with equals because
            // both read the same class and the same fields().
            return getClass().getName().hashCode() * 31 + Arrays.deepHashCode( fields() );
        }

        @Override
        public Format format()
        {
            // A node without its own format prints its simple class name in lower case: Nop prints
            // nop, XOr prints xor, UShr prints ushr.
            return lit( getClass().getSimpleName().toLowerCase() );
        }

        @Override
        public String toString()
        {
            // Renders through the format library; Name overrides this and returns its text
            // directly.
            return format().toString();
        }
    }

    /** A node that is equal only to itself, such as an instruction or a block. */
    public static abstract class Unique extends Node
    {
        @Override
        public final boolean equals( java.lang.Object other )
        {
            // Two instructions with the same components are still distinct places in the code, and
            // ControlFlowAnalyzer keys its maps by Block and Instruction, so identity is what must
            // count here.
            return other == this;
        }

        @Override
        public final int hashCode()
        {
            // Agrees with the identity-based equals above.
            return System.identityHashCode( this );
        }
    }

    /**
     * Walks a tree. match hands a node to the most specific action method for its class, found
     * along its superclasses; an action that is not overridden goes on to the action of the
     * superclass, and the action for any node descends: descend is chosen the same way, and its
     * default matches the node's components in order. Overridden actions and descends may call
     * their super method to go on.
     */
    public static class Visitor
    {
        /**
         * Maps (visitor class, method name, node class) to the matching method, or to empty. It is
         * shared by all visitors and threads. Empty results are cached too, so each failed lookup
         * along a node's superclass chain is made once per visitor class.
         */
        private static final Map<List<java.lang.Object>,Optional<java.lang.reflect.Method>> methods =
                new ConcurrentHashMap<>();

        public void match( java.lang.Object o )
        {
            // Nodes are dispatched by their runtime class. A collection is walked element by
            // element over a copy, so an action may change the list it sits in. Anything else is
            // skipped: strings, numbers, null, and the Modifier values inside an EnumSet.
            if( o instanceof Node ) dispatch( "action", (Node)o, o.getClass() );
            else if( o instanceof Collection ) for( java.lang.Object x : new ArrayList<>( (Collection<?>)o ) )
                match( x );
        }

        protected void dispatch( String name, Node node, java.lang.Class<?> from )
        {
            // Walks from the given class up towards Object and runs the first method found. For an
            // Add node and the name action, the lookup tries Add, which Visitor does not declare,
            // and then ArithInstruction, where action(ArithInstruction) is found and run.
            for( java.lang.Class<?> c = from ; c != null ; c = c.getSuperclass() )
            {
                Optional<java.lang.reflect.Method> m = methods.computeIfAbsent(
                        List.of( getClass(), name, c ), k -> find( name, k.get( 2 ) ) );
                if( m.isPresent() )
                {
                    try
                    {
                        // Only the first match runs. Going further up is left to that method,
                        // which calls up or its super method.
                        m.get().invoke( this, node );
                    }
                    catch( InvocationTargetException e )
                    {
                        // Unwraps what the invoked method threw, so runtime exceptions and errors
                        // reach the caller unchanged; any other cause is wrapped in a
                        // RuntimeException.
                        if( e.getCause() instanceof RuntimeException ) throw (RuntimeException)e.getCause();
                        if( e.getCause() instanceof Error ) throw (Error)e.getCause();
                        throw new RuntimeException( e.getCause() );
                    }
                    catch( IllegalAccessException e )
                    {
                        // find has already made every returned method accessible, so this case is
                        // turned into an unchecked exception.
                        throw new IllegalStateException( e );
                    }
                    return;
                }
            }
        }

        private Optional<java.lang.reflect.Method> find( String name, java.lang.Object c )
        {
            // Searches the visitor's own class first, then its superclasses, so an overload
            // declared in a subclass wins over Visitor's default. getDeclaredMethod needs the
            // exact parameter class, which is why dispatch tries each superclass of the node in
            // turn.
            for( java.lang.Class<?> v = getClass() ; v != null ; v = v.getSuperclass() )
            {
                try
                {
                    java.lang.reflect.Method m = v.getDeclaredMethod( name, (java.lang.Class<?>)c );
                    // Lets protected and private overloads in visitor subclasses be invoked
                    // reflectively.
                    m.setAccessible( true );
                    return Optional.of( m );
                }
                catch( NoSuchMethodException e )
                {
                    // look further up
                }
            }
            // Also cached; dispatch then goes on to the next superclass of the node.
            return Optional.empty();
        }

        /** Goes on with the action of the superclass of c. */
        protected void up( String name, Node node, java.lang.Class<?> c )
        {
            // The overloads below pass their own class here, so the search resumes one level above
            // it. For example, action(Get) goes on from Instruction, reaches action(Instruction),
            // and then, after empty steps for Statement and Unique, reaches action(Node).
            dispatch( name, node, c.getSuperclass() );
        }

        protected void action( Node node )
        {
            // The end of every action chain. It starts a second dispatch, for descend, from the
            // node's own class. An overridden action that never goes on to its super never gets
            // here, and then the node's children are not visited.
            dispatch( "descend", node, node.getClass() );
        }

        protected void descend( Node node )
        {
            // Matches the components in fields() order. For a Class these are its name, super
            // class, modifiers, type parameters, interfaces, fields and methods.
            for( java.lang.Object f : node.fields() )
                match( f );
        }

        // The nodes whose action or descend visitors override and continue.
        protected void action( Class x ) { up( "action", x, Class.class ); }
        /**
         * Each overload names its own class rather than x.getClass(). With the runtime class, a
         * subclass of Method would resume at Method and find this same overload again without end.
         */
        protected void action( Method x ) { up( "action", x, Method.class ); }
        protected void action( CodeMethodBody x ) { up( "action", x, CodeMethodBody.class ); }
        protected void action( ConstantPoolEntry x ) { up( "action", x, ConstantPoolEntry.class ); }
        protected void action( ClassExpr x ) { up( "action", x, ClassExpr.class ); }
        protected void action( MethodHandleExpr x ) { up( "action", x, MethodHandleExpr.class ); }
        protected void action( MethodTypeExpr x ) { up( "action", x, MethodTypeExpr.class ); }
        /**
         * The common stop for all instructions. Nop, Return and others reach it directly; Add and
         * Shl reach it through ArithInstruction and Shift.
         */
        protected void action( Instruction x ) { up( "action", x, Instruction.class ); }
        protected void action( Get x ) { up( "action", x, Get.class ); }
        protected void action( Put x ) { up( "action", x, Put.class ); }
        protected void action( Load x ) { up( "action", x, Load.class ); }
        protected void action( Store x ) { up( "action", x, Store.class ); }
        protected void action( Invoke x ) { up( "action", x, Invoke.class ); }
        protected void action( Return x ) { up( "action", x, Return.class ); }
        protected void action( Throw x ) { up( "action", x, Throw.class ); }
        protected void action( Local x ) { up( "action", x, Local.class ); }
        protected void action( New x ) { up( "action", x, New.class ); }
        protected void action( If x ) { up( "action", x, If.class ); }
        protected void action( Switch x ) { up( "action", x, Switch.class ); }
        protected void action( Goto x ) { up( "action", x, Goto.class ); }
        protected void action( Nop x ) { up( "action", x, Nop.class ); }
        protected void action( Pop x ) { up( "action", x, Pop.class ); }
        protected void action( Dup x ) { up( "action", x, Dup.class ); }
        protected void action( Swap x ) { up( "action", x, Swap.class ); }
        protected void action( ArithInstruction x ) { up( "action", x, ArithInstruction.class ); }
        protected void action( Shift x ) { up( "action", x, Shift.class ); }
        protected void action( Inc x ) { up( "action", x, Inc.class ); }
        protected void action( Neg x ) { up( "action", x, Neg.class ); }
        protected void action( CmpIntegral x ) { up( "action", x, CmpIntegral.class ); }
        protected void action( CmpFloating x ) { up( "action", x, CmpFloating.class ); }
        protected void action( Cast x ) { up( "action", x, Cast.class ); }
        protected void action( Instanceof x ) { up( "action", x, Instanceof.class ); }
        protected void action( Length x ) { up( "action", x, Length.class ); }
        protected void action( Monitor x ) { up( "action", x, Monitor.class ); }

        /**
         * A descend overload replaces the component walk for its class. An override that does not
         * go on to its super hides that node's children, for a Method the whole body.
         */
        protected void descend( Class x ) { up( "descend", x, Class.class ); }
        protected void descend( Field x ) { up( "descend", x, Field.class ); }
        protected void descend( Method x ) { up( "descend", x, Method.class ); }
        protected void descend( StringLiteral x ) { up( "descend", x, StringLiteral.class ); }
        protected void descend( IntLiteral x ) { up( "descend", x, IntLiteral.class ); }
        protected void descend( LongLiteral x ) { up( "descend", x, LongLiteral.class ); }
        protected void descend( FloatLiteral x ) { up( "descend", x, FloatLiteral.class ); }
        protected void descend( DoubleLiteral x ) { up( "descend", x, DoubleLiteral.class ); }
        protected void descend( ClassReference x ) { up( "descend", x, ClassReference.class ); }
        protected void descend( FieldReference x ) { up( "descend", x, FieldReference.class ); }
        protected void descend( MethodReference x ) { up( "descend", x, MethodReference.class ); }
        protected void descend( Get x ) { up( "descend", x, Get.class ); }
        protected void descend( Put x ) { up( "descend", x, Put.class ); }
        protected void descend( New x ) { up( "descend", x, New.class ); }
        protected void descend( Instanceof x ) { up( "descend", x, Instanceof.class ); }
        protected void descend( Cast x ) { up( "descend", x, Cast.class ); }
        protected void descend( Invoke x ) { up( "descend", x, Invoke.class ); }
    }

    /** A visitor that is also told of each instruction before its action, through pre. */
    public static class MultiVisitor extends Visitor
    {
        @Override
        public void match( java.lang.Object o )
        {
            // Also runs for instructions met deeper in the tree, because descend calls match,
            // which resolves to this override. So every instruction reaches pre before its action.
            if( o instanceof Instruction ) pre( (Instruction)o );
            super.match( o );
        }

        /**
         * Empty by default; a subclass overrides it to see instructions in the order match meets
         * them.
         */
        protected void pre( Instruction insn )
        {
        }
    }

    // =============================================================================================
    // Names
    // =============================================================================================

    /** A simple name: an identifier or a label. */
    public static abstract class Name extends Node
    {
        protected final String text;

        protected Name( String text )
        {
            this.text = text;
        }

        public String get_text()
        {
            return text;
        }

        @Override
        protected Object[] fields()
        {
            // Names compare by text, so two Id nodes with the same text are equal and hash alike.
            // This lets ControlFlowAnalyzer's labels map find a block by the Id held in a
            // reference.
            return new Object[] { text };
        }

        @Override
        public Format format()
        {
            return lit( text );
        }

        @Override
        public String toString()
        {
            // Returns the raw text without going through format.
            return text;
        }
    }

    public static class Id extends Name
    {
        public Id( String text )
        {
            super( text );
        }
    }

    /** A qualified name such as java.lang.String: the qualifier java, lang and the id String. */
    public static class QualId extends Node
    {
        private final List<Id> qualifier;
        private final Id       id;

        public QualId( Id id )
        {
            // Starts with an empty mutable qualifier, which callers can fill later through
            // get_qualifier.
            this( new ArrayList<>(), id );
        }

        public QualId( List<Id> qualifier, Id id )
        {
            this.qualifier = qualifier;
            this.id = id;
        }

        public List<Id> get_qualifier()
        {
            return qualifier;
        }

        public Id get_id()
        {
            return id;
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { qualifier, id };
        }

        @Override
        public Format format()
        {
            StringBuilder sb = new StringBuilder();
            for( Id q : qualifier )
                sb.append( q.get_text() ).append( '.' );
            // Joins the qualifier and the id with dots into one literal: qualifier [java, lang]
            // and id String give java.lang.String. An empty qualifier gives the id alone.
            return lit( sb.append( id.get_text() ).toString() );
        }
    }

    /**
     * The declaration order is also the order in which an EnumSet of modifiers iterates, and so
     * the order in which every format prints them.
     */
    public enum Modifier
    {
        Public, Protected, Private, Static, Abstract, Final, Synchronized, Native, Transient,
        Volatile, Strict, Interface, Annotation, Enum, Synthetic, Bridge, Varargs, Super;

        public Format format()
        {
            return lit( name().toLowerCase() );
        }
    }

    // =============================================================================================
    // Types (erased) and type expressions (as written)
    // =============================================================================================

    /** What a method returns: a type or void. */
    public static abstract class Result extends Node
    {
    }

    /**
     * Void has no components, so every Void equals every other; VoidExpr.get_erasure can safely
     * return a new one on each call.
     */
    public static class Void extends Result
    {
        @Override
        public Format format()
        {
            return lit( "void" );
        }
    }

    public static abstract class Type extends Result
    {
    }

    /** The types that take two slots, long and double. */
    public interface WideType
    {
    }

    public static abstract class PrimType extends Type
    {
        @Override
        public Format format()
        {
            String name = getClass().getSimpleName();
            // Drops the four-character suffix Type from the class name and lower-cases the rest:
            // IntType gives int, BooleanType gives boolean. A new subclass must keep that suffix.
            return lit( name.substring( 0, name.length() - 4 ).toLowerCase() );
        }
    }

    public static class BooleanType extends PrimType
    {
    }

    public static class ByteType extends PrimType
    {
    }

    public static class CharType extends PrimType
    {
    }

    public static class ShortType extends PrimType
    {
    }

    public static class IntType extends PrimType
    {
    }

    public static class FloatType extends PrimType
    {
    }

    public static class LongType extends PrimType implements WideType
    {
    }

    public static class DoubleType extends PrimType implements WideType
    {
    }

    public static abstract class RefType extends Type
    {
    }

    public static class ClassType extends RefType
    {
        private final QualId name;

        public ClassType( QualId name )
        {
            this.name = name;
        }

        public QualId get_name()
        {
            return name;
        }

        @Override
        protected Object[] fields()
        {
            // A class type is identified by its qualified name alone.
            return new Object[] { name };
        }

        @Override
        public Format format()
        {
            return name.format();
        }
    }

    public static class ArrayType extends RefType
    {
        private final Type element;

        public ArrayType( Type element )
        {
            this.element = element;
        }

        public Type get_element()
        {
            return element;
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { element };
        }

        @Override
        public Format format()
        {
            // The element comes first, then the brackets: an ArrayType of an ArrayType of IntType
            // prints int[][].
            return seq( element, "[]" );
        }
    }

    /** The result part of a method signature: void or a type. */
    public static abstract class ResultExpr extends Node
    {
        public abstract Result get_erasure();
    }

    public static class VoidExpr extends ResultExpr
    {
        @Override
        public Void get_erasure()
        {
            return new Void();
        }

        @Override
        public Format format()
        {
            return lit( "void" );
        }
    }

    public static class ReturnsExpr extends ResultExpr
    {
        private final TypeExpr type;

        public ReturnsExpr( TypeExpr type )
        {
            this.type = type;
        }

        public TypeExpr get_type()
        {
            return type;
        }

        @Override
        public Type get_erasure()
        {
            // Delegates, so a ReturnsExpr of a ClassTypeExpr erases to a ClassType and one of a
            // primitive to that same PrimType.
            return type.get_erasure();
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { type };
        }

        @Override
        public Format format()
        {
            return type.format();
        }
    }

    /** A type argument of a generic class type: a type or a wildcard. */
    public static abstract class TypeArgument extends Node
    {
    }

    public static abstract class TypeExpr extends TypeArgument
    {
        public abstract Type get_erasure();
    }

    public static class PrimitiveTypeExpr extends TypeExpr
    {
        private final PrimType type;

        public PrimitiveTypeExpr( PrimType type )
        {
            this.type = type;
        }

        @Override
        public PrimType get_erasure()
        {
            return type;
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { type };
        }

        @Override
        public Format format()
        {
            return type.format();
        }
    }

    public static abstract class ReferenceTypeExpr extends TypeExpr
    {
        @Override
        public abstract RefType get_erasure();
    }

    /** A class type; with parameter set, the name is a type variable. */
    public static class ClassTypeExpr extends ReferenceTypeExpr
    {
        private final QualId             name;
        private final List<TypeArgument> arguments = new ArrayList<>();
        private boolean                  parameter;

        public ClassTypeExpr( QualId name )
        {
            this.name = name;
        }

        public QualId get_name()
        {
            return name;
        }

        public List<TypeArgument> get_arguments()
        {
            return arguments;
        }

        public boolean get_parameter()
        {
            return parameter;
        }

        public void set_parameter( boolean parameter )
        {
            this.parameter = parameter;
        }

        @Override
        public ClassType get_erasure()
        {
            // A type variable erases to java.lang.Object, whose name is parsed from the internal
            // form java/lang/Object. Any other class type keeps its name and loses its type
            // arguments, so List<String> erases to the class type List.
            return new ClassType( parameter ? ConstantPoolCollector.parseSystemName( "java/lang/Object" ) : name );
        }

        @Override
        protected Object[] fields()
        {
            // The parameter flag counts for equality: a type variable T and a class named T are
            // different type expressions.
            return new Object[] { name, arguments, parameter };
        }

        @Override
        public Format format()
        {
            // Without arguments only the name prints. With arguments, the name is followed by the
            // arguments in angle brackets, separated by comma and space, as in Map<K, V>.
            if( arguments.isEmpty() ) return name.format();
            return seq( name, "<", join( arguments, ", " ), ">" );
        }
    }

    /**
     * An array type. In a new instruction the specified levels are those given a size on the
     * stack.
     */
    public static class ArrayTypeExpr extends ReferenceTypeExpr
    {
        private final TypeExpr base;
        private boolean        specified;

        public ArrayTypeExpr( TypeExpr base )
        {
            // An array level counts as specified unless the caller says otherwise.
            this( base, true );
        }

        public ArrayTypeExpr( TypeExpr base, boolean specified )
        {
            this.base = base;
            this.specified = specified;
        }

        public TypeExpr get_base()
        {
            return base;
        }

        public boolean get_specified()
        {
            return specified;
        }

        public void set_specified( boolean specified )
        {
            this.specified = specified;
        }

        @Override
        public ArrayType get_erasure()
        {
            // Erases the base recursively and rebuilds the array around it; the specified flag
            // plays no part in the erasure.
            return new ArrayType( base.get_erasure() );
        }

        @Override
        protected Object[] fields()
        {
            // specified is a component, so the same array type is unequal to itself with a level
            // given a size on the stack and with that level not given one.
            return new Object[] { base, specified };
        }

        @Override
        public Format format()
        {
            return seq( base, "[]" );
        }
    }

    public static class Wildcard extends TypeArgument
    {
        private final TypeBound bound;

        public Wildcard( TypeBound bound )
        {
            this.bound = bound;
        }

        public TypeBound get_bound()
        {
            return bound;
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { bound };
        }

        @Override
        public Format format()
        {
            // A bare ? when unbounded; otherwise ? followed by the bound's own text, such as ?
            // extends Number or ? super Integer.
            return bound == null ? lit( "?" ) : seq( "? ", bound );
        }
    }

    public static abstract class TypeBound extends Node
    {
        private final ReferenceTypeExpr limit;

        protected TypeBound( ReferenceTypeExpr limit )
        {
            this.limit = limit;
        }

        public ReferenceTypeExpr get_limit()
        {
            return limit;
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { limit };
        }
    }

    public static class UpperTypeBound extends TypeBound
    {
        private final List<ReferenceTypeExpr> interfaces = new ArrayList<>();

        public UpperTypeBound( ReferenceTypeExpr limit )
        {
            super( limit );
        }

        public List<ReferenceTypeExpr> get_interfaces()
        {
            return interfaces;
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { get_limit(), interfaces };
        }

        @Override
        public Format format()
        {
            // List.of needs a non-null limit here. The limit comes first, then the interfaces, all
            // joined by &, as in extends Object & Comparable & Serializable.
            List<ReferenceTypeExpr> all = new ArrayList<>( List.of( get_limit() ) );
            all.addAll( interfaces );
            return seq( "extends ", join( all, " & " ) );
        }
    }

    public static class LowerTypeBound extends TypeBound
    {
        public LowerTypeBound( ReferenceTypeExpr limit )
        {
            super( limit );
        }

        @Override
        public Format format()
        {
            return seq( "super ", get_limit() );
        }
    }

    public static class TypeParameter extends Node
    {
        private final Id             name;
        private final UpperTypeBound bound;

        public TypeParameter( Id name, UpperTypeBound bound )
        {
            this.name = name;
            this.bound = bound;
        }

        public Id get_name()
        {
            return name;
        }

        public UpperTypeBound get_bound()
        {
            return bound;
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { name, bound };
        }

        @Override
        public Format format()
        {
            // The name and its bound with a space between, for example T extends Comparable.
            return seq( name, " ", bound );
        }
    }

    // =============================================================================================
    // Classes, fields, methods
    // =============================================================================================

    public static class Class extends Node
    {
        private final QualId                  name;
        private final ClassReference          superClass;
        private final Set<Modifier>           modifiers      = EnumSet.noneOf( Modifier.class );
        private final List<TypeParameter>     typeParameters = new ArrayList<>();
        private final List<ClassReference>    interfaces     = new ArrayList<>();
        private final List<Field>             fields         = new ArrayList<>();
        private final List<Method>            methods        = new ArrayList<>();
        private final List<Attribute>         attrs          = new ArrayList<>();
        /**
         * The pool, the entries below and attrs are not components: fields() leaves them out, so
         * they take no part in equality, hashing or visiting.
         */
        private List<ConstantPoolEntry>       pool;
        private ClassRef                      thisEntry;
        private ConstantUTF8                  signatureEntry;

        /** superClass is null only for java.lang.Object. */
        public Class( QualId name, ClassReference superClass )
        {
            this.name = name;
            this.superClass = superClass;
        }

        public QualId get_name() { return name; }
        public ClassReference get_superClass() { return superClass; }
        public Set<Modifier> get_modifiers() { return modifiers; }
        public List<TypeParameter> get_typeParameters() { return typeParameters; }
        public List<ClassReference> get_interfaces() { return interfaces; }
        public List<Field> get_fields() { return fields; }
        public List<Method> get_methods() { return methods; }
        public List<Attribute> get_attrs() { return attrs; }
        public List<ConstantPoolEntry> get_pool() { return pool; }
        public void set_pool( List<ConstantPoolEntry> pool ) { this.pool = pool; }
        public ClassRef get_thisEntry() { return thisEntry; }
        public void set_thisEntry( ClassRef thisEntry ) { this.thisEntry = thisEntry; }
        public ConstantUTF8 get_signatureEntry() { return signatureEntry; }
        public void set_signatureEntry( ConstantUTF8 signatureEntry ) { this.signatureEntry = signatureEntry; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { name, superClass, modifiers, typeParameters, interfaces, fields, methods };
        }

        @Override
        public Format format()
        {
            List<Object> head = new ArrayList<>( modifiers( modifiers ) );
            // An interface already prints interface through its Interface modifier, so class is
            // added only otherwise: modifiers Public, Abstract and Interface give public abstract
            // interface Name.
            head.add( modifiers.contains( Modifier.Interface ) ? "" : "class " );
            head.add( name );
            // Type parameters follow the name directly. extends appears only when there is a super
            // class, so java.lang.Object prints without one.
            if( !typeParameters.isEmpty() ) head.addAll( List.of( "<", join( typeParameters, ", " ), ">" ) );
            if( superClass != null ) head.addAll( List.of( " extends ", superClass ) );
            if( !interfaces.isEmpty() ) head.addAll( List.of( " implements ", join( interfaces, ", " ) ) );
            List<Format> members = new ArrayList<>();
            for( Field f : fields )
                members.add( f.format() );
            for( Method m : methods )
                members.add( m.format() );
            // The head line sits above the braced members, with fields before methods, each in
            // list order.
            return braced( seq( head.toArray() ), members );
        }
    }

    public static class Field extends Node
    {
        private final TypeExpr        type;
        private final Id              name;
        private final Set<Modifier>   modifiers = EnumSet.noneOf( Modifier.class );
        private final List<Attribute> attrs     = new ArrayList<>();
        private Literal               initializer;
        private ConstantUTF8          nameEntry, descriptorEntry, signatureEntry;

        public Field( TypeExpr type, Id name )
        {
            this.type = type;
            this.name = name;
        }

        public TypeExpr get_type() { return type; }
        public Id get_name() { return name; }
        public Set<Modifier> get_modifiers() { return modifiers; }
        public List<Attribute> get_attrs() { return attrs; }
        public Literal get_initializer() { return initializer; }
        public void set_initializer( Literal initializer ) { this.initializer = initializer; }
        public void set_nameEntry( ConstantUTF8 e ) { this.nameEntry = e; }
        public void set_descriptorEntry( ConstantUTF8 e ) { this.descriptorEntry = e; }
        public void set_signatureEntry( ConstantUTF8 e ) { this.signatureEntry = e; }

        @Override
        protected Object[] fields()
        {
            // Attributes and pool entries are left out; the initializer is a component and may be
            // null.
            return new Object[] { type, name, modifiers, initializer };
        }

        @Override
        public Format format()
        {
            // Modifiers Private, Static and Final, type int, name MAX and initializer 10 print
            // private static final int MAX = 10;.
            List<Object> line = new ArrayList<>( modifiers( modifiers ) );
            line.addAll( List.of( type, " ", name ) );
            if( initializer != null ) line.addAll( List.of( " = ", initializer ) );
            line.add( ";" );
            return seq( line.toArray() );
        }
    }

    public static class Method extends Node
    {
        private final ResultExpr            result;
        private final Id                    name;
        private final Set<Modifier>         modifiers      = EnumSet.noneOf( Modifier.class );
        private final List<TypeParameter>   typeParameters = new ArrayList<>();
        private final List<Parameter>       parameters     = new ArrayList<>();
        private final List<ClassReference>  exceptions     = new ArrayList<>();
        private final List<Attribute>       attrs          = new ArrayList<>();
        private MethodBody                  body;
        private Location<SourceId>          location;
        private ConstantUTF8                nameEntry, descriptorEntry, signatureEntry;

        public Method( ResultExpr result, Id name, MethodBody body )
        {
            this.result = result;
            this.name = name;
            this.body = body;
        }

        public ResultExpr get_result() { return result; }
        public Id get_name() { return name; }
        public Set<Modifier> get_modifiers() { return modifiers; }
        public List<TypeParameter> get_typeParameters() { return typeParameters; }
        public List<Parameter> get_parameters() { return parameters; }
        public List<ClassReference> get_exceptions() { return exceptions; }
        public List<Attribute> get_attrs() { return attrs; }
        public MethodBody get_body() { return body; }
        public void set_body( MethodBody body ) { this.body = body; }
        public Location<SourceId> get_location() { return location; }
        public void set_location( Location<SourceId> location ) { this.location = location; }
        public void set_nameEntry( ConstantUTF8 e ) { this.nameEntry = e; }
        public void set_descriptorEntry( ConstantUTF8 e ) { this.descriptorEntry = e; }
        public void set_signatureEntry( ConstantUTF8 e ) { this.signatureEntry = e; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { result, name, modifiers, typeParameters, parameters, exceptions, body };
        }

        @Override
        public Format format()
        {
            List<Object> head = new ArrayList<>( modifiers( modifiers ) );
            // Type parameters come after the modifiers and before the result, with a trailing
            // space, as in public static <T> T first(java.util.List).
            if( !typeParameters.isEmpty() ) head.addAll( List.of( "<", join( typeParameters, ", " ), "> " ) );
            head.addAll( List.of( result, " ", name, "(", join( parameters, ", " ), ")" ) );
            if( !exceptions.isEmpty() ) head.addAll( List.of( " throws ", join( exceptions, ", " ) ) );
            // A code body goes on the lines below the signature. An annotation default is appended
            // on the same line. Any other body, abstract or null, ends the line with a semicolon.
            if( body instanceof CodeMethodBody ) return beneath( seq( head.toArray() ), body.format() );
            head.add( body instanceof DefaultMethodBody ? body.format() : lit( ";" ) );
            return seq( head.toArray() );
        }
    }

    /** A parameter of a method; its variable gets its slot index when the code is analysed. */
    public static class Parameter extends Node
    {
        private final TypeExpr type;
        private final Slot     variable;

        public Parameter( TypeExpr type )
        {
            this.type = type;
            // The slot starts without a name, at index -1, with the erasure of the declared type;
            // the final field keeps the same slot object for the parameter's lifetime.
            this.variable = new Slot( null, type.get_erasure(), -1 );
        }

        public TypeExpr get_type() { return type; }
        public Slot get_variable() { return variable; }

        @Override
        protected Object[] fields()
        {
            // Only the type is a component, so parameters with equal types are equal whatever
            // their slots hold, and a visitor does not reach the slot.
            return new Object[] { type };
        }

        @Override
        public Format format()
        {
            // An unnamed slot prints just the type; a named one prints the type and the name, as
            // in int count.
            return variable.get_name() == null ? type.format() : seq( type, " ", variable.get_name() );
        }
    }

    /** A local variable: its name, its type and the index of its (first) slot. */
    public static class Slot extends Unique
    {
        private Id         name;
        private final Type type;
        private int        index;

        public Slot( Id name, Type type, int index )
        {
            this.name = name;
            this.type = type;
            this.index = index;
        }

        public Id get_name() { return name; }
        public void set_name( Id name ) { this.name = name; }
        public Type get_type() { return type; }
        public int get_index() { return index; }
        public void set_index( int index ) { this.index = index; }

        @Override
        public Format format()
        {
            // The type, then the name, as in the local lines of a code body: int i.
            return seq( type, " ", name );
        }
    }

    public static abstract class MethodBody extends Node
    {
    }

    public static class AbstractMethodBody extends MethodBody
    {
    }

    /** The default value of an annotation element. */
    public static class DefaultMethodBody extends MethodBody
    {
        private final LoadableExpr value;

        public DefaultMethodBody( LoadableExpr value )
        {
            this.value = value;
        }

        public LoadableExpr get_value() { return value; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { value };
        }

        @Override
        public Format format()
        {
            // Starts with a space because Method.format appends it right after the closing
            // parenthesis, giving int value() default 0;.
            return seq( " default ", value, ";" );
        }
    }

    public static class CodeMethodBody extends MethodBody
    {
        private final Block             block;
        /**
         * Only the block is a component; the locals, the stack map places and both maxima take no
         * part in equality or visiting.
         */
        private final List<Slot>        locals          = new ArrayList<>();
        private final List<Instruction> stackMapPlaces  = new ArrayList<>();
        private int                     maxOperands, maxLocals;

        public CodeMethodBody( Block block )
        {
            this.block = block;
        }

        public Block get_block() { return block; }
        /** The local variables other than the parameters. */
        public List<Slot> get_locals() { return locals; }
        public List<Instruction> get_stackMapPlaces() { return stackMapPlaces; }
        public int get_maxOperands() { return maxOperands; }
        public void set_maxOperands( int maxOperands ) { this.maxOperands = maxOperands; }
        public int get_maxLocals() { return maxLocals; }
        public void set_maxLocals( int maxLocals ) { this.maxLocals = maxLocals; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { block };
        }

        @Override
        public Format format()
        {
            List<Format> lines = new ArrayList<>();
            // The maxima print as a comment line inside the braces, followed by one local line per
            // slot. After that come the top block's statements; the top block's own label and
            // handlers are not printed.
            lines.add( lit( "// max operands " + maxOperands + ", max locals " + maxLocals ) );
            for( Slot s : locals )
                lines.add( seq( "local ", s, ";" ) );
            for( Statement s : block.get_statements() )
                lines.add( s.format() );
            return braced( null, lines );
        }
    }

    // =============================================================================================
    // Blocks and control flow
    // =============================================================================================

    /** What a block holds: instructions and nested blocks. */
    public static abstract class Statement extends Unique
    {
    }

    /**
     * A sequence of statements, optionally labelled so that jumps can target it. The handlers
     * catch exceptions thrown by the statements of the block.
     */
    public static class Block extends Statement
    {
        private Id                    label;
        private final List<Statement> statements = new ArrayList<>();
        private final List<Exception> handlers   = new ArrayList<>();
        private boolean               loop;

        public Block()
        {
        }

        public Block( Id label )
        {
            this.label = label;
        }

        public Id get_label() { return label; }
        public void set_label( Id label ) { this.label = label; }
        public List<Statement> get_statements() { return statements; }
        public List<Exception> get_handlers() { return handlers; }
        /** Whether a jump from later code comes back to this block. */
        public boolean get_loop() { return loop; }
        public void set_loop( boolean loop ) { this.loop = loop; }

        @Override
        protected Object[] fields()
        {
            // Label and loop flag are not components. A visitor descends into the statements first
            // and then into the handlers.
            return new Object[] { statements, handlers };
        }

        @Override
        public Format format()
        {
            List<Object> head = new ArrayList<>();
            // A head such as loop L4: try catch any -> L9, with the statements indented on the
            // lines below. Without label, loop flag or handlers the head is empty.
            if( loop ) head.add( "loop " );
            if( label != null ) head.addAll( List.of( label, ":" ) );
            if( !handlers.isEmpty() ) head.addAll( List.of( " try ", join( handlers, " " ) ) );
            List<Format> lines = new ArrayList<>();
            for( Statement s : statements )
                lines.add( s.format() );
            return beneath( seq( head.toArray() ), indent( lines ) );
        }
    }

    /** A jump target: the label of a block. */
    public static class GotoRef extends Node
    {
        private final Id id;
        private Block    target;

        public GotoRef( Id id )
        {
            this.id = id;
        }

        public Id get_id() { return id; }
        public Block get_target() { return target; }
        public void set_target( Block target ) { this.target = target; }

        @Override
        protected Object[] fields()
        {
            // Only the id is a component, so a visitor never follows a reference into its target
            // block; a backward jump to an enclosing block would otherwise lead descend round in a
            // circle. Two references with the same id are equal whether or not they are resolved.
            return new Object[] { id };
        }

        @Override
        public Format format()
        {
            return id.format();
        }
    }

    /** An exception handler: the caught class (null for any) and the handler's block. */
    public static class Exception extends Node
    {
        private final ClassReference type;
        private final GotoRef        target;

        public Exception( ClassReference type, GotoRef target )
        {
            this.type = type;
            this.target = target;
        }

        public ClassReference get_type() { return type; }
        public GotoRef get_target() { return target; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { type, target };
        }

        @Override
        public Format format()
        {
            // Prints catch java.lang.RuntimeException -> L7, or catch any -> L7 for a handler
            // without a type.
            return seq( "catch ", type == null ? lit( "any" ) : type.format(), " -> ", target );
        }
    }

    /** The types of the local variables and operands before or after an instruction. */
    public static class StackFrame extends Node
    {
        List<VType> locals   = new ArrayList<>();
        List<VType> operands = new ArrayList<>();
        boolean     uninitThis;

        public List<VType> get_locals() { return locals; }
        public List<VType> get_operands() { return operands; }
        public boolean get_uninitThis() { return uninitThis; }

        /** A frame with the same lists and the given flag; this frame stays unchanged. */
        public StackFrame with_uninitThis( boolean uninitThis )
        {
            StackFrame f = new StackFrame();
            // The new frame shares the locals and operands lists with this one, so a change made
            // to a list through either frame shows in both.
            f.locals = locals;
            f.operands = operands;
            f.uninitThis = uninitThis;
            return f;
        }

        @Override
        protected Object[] fields()
        {
            // The flag is a component, so frames that differ only in uninitThis are unequal.
            return new Object[] { locals, operands, uninitThis };
        }

        @Override
        public Format format()
        {
            // The flag is not printed: two locals and an empty stack give locals [Int, Top]
            // operands [].
            return seq( "locals [", join( locals, ", " ), "] operands [", join( operands, ", " ), "]" );
        }
    }

    // =============================================================================================
    // Attributes of the class file
    // =============================================================================================

    public static abstract class Attribute extends Node
    {
    }

    /**
     * These attribute classes have no components here, so all instances of one class are equal and
     * print as the lower-cased class name, such as constantvalueattribute.
     */
    public static class ConstantValueAttribute extends Attribute
    {
    }

    public static class ExceptionsAttribute extends Attribute
    {
    }

    public static class AnnotationDefaultAttribute extends Attribute
    {
    }

    public static class StackMapTableAttribute extends Attribute
    {
    }

    public static class CodeAttribute extends Attribute
    {
        private StackMapTableAttribute stackMap;

        public StackMapTableAttribute get_stackMap() { return stackMap; }
        public void set_stackMap( StackMapTableAttribute stackMap ) { this.stackMap = stackMap; }
    }

    public static class BootstrapMethodsAttribute extends Attribute
    {
        /**
         * Not a component: fields() stays empty for this attribute, so visitors do not reach these
         * bootstrap methods through it.
         */
        private final List<BootstrapMethod> bootstrapMethods = new ArrayList<>();

        public List<BootstrapMethod> get_bootstrapMethods() { return bootstrapMethods; }
    }

    // =============================================================================================
    // Instructions
    // =============================================================================================

    /**
     * An instruction. pre and post are the frames the type checker infers before and after it;
     * they are no components of the tree.
     */
    public static abstract class Instruction extends Statement
    {
        /**
         * Not components: a visitor does not walk into the frames or the location, and since
         * instructions compare by identity, each keeps its own frames.
         */
        private StackFrame         pre, post;
        private Location<SourceId> location;

        public StackFrame get_pre() { return pre; }
        public void set_pre( StackFrame pre ) { this.pre = pre; }
        public StackFrame get_post() { return post; }
        public void set_post( StackFrame post ) { this.post = post; }
        public Location<SourceId> get_location() { return location; }
        public void set_location( Location<SourceId> location ) { this.location = location; }
    }

    public static class Nop extends Instruction
    {
    }

    /** Loads its argument on the operand stack. */
    public static class Load extends Instruction
    {
        private final LoadArgument arg;

        public Load( LoadArgument arg )
        {
            this.arg = arg;
        }

        public LoadArgument get_arg() { return arg; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { arg };
        }

        @Override
        public Format format()
        {
            return seq( "load ", arg );
        }
    }

    /** Stores the top operand into a variable or an array element. */
    public static class Store extends Instruction
    {
        private final StoreArgument arg;

        public Store( StoreArgument arg )
        {
            this.arg = arg;
        }

        public StoreArgument get_arg() { return arg; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { arg };
        }

        @Override
        public Format format()
        {
            // StoreArgument is an interface outside Node, so the argument is cast to reach its
            // format; each implementation in this file is a Node.
            return seq( "store ", ((Node)arg).format() );
        }
    }

    /** Adds a constant to an int variable. */
    public static class Inc extends Instruction
    {
        private final StoreArgument variable;
        private final int           value;

        public Inc( StoreArgument variable, int value )
        {
            this.variable = variable;
            this.value = value;
        }

        public StoreArgument get_variable() { return variable; }
        public int get_value() { return value; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { variable, value };
        }

        @Override
        public Format format()
        {
            // The value is added as text after a space: variable #2 and value -1 give inc #2 -1.
            return seq( "inc ", ((Node)variable).format(), " " + value );
        }
    }

    /** Declares a local variable. */
    public static class Local extends Instruction
    {
        private final Slot slot;

        public Local( Slot slot )
        {
            this.slot = slot;
        }

        public Slot get_slot() { return slot; }

        @Override
        public Format format()
        {
            // Local declares no components, so a visitor does not descend into the declared slot;
            // it prints local followed by the slot, as in local int i.
            return seq( "local ", slot );
        }
    }

    public static class Pop extends Instruction
    {
    }

    public static class Dup extends Instruction
    {
    }

    public static class Swap extends Instruction
    {
    }

    /** Binary operations whose result has the type of their operands. */
    public static abstract class ArithInstruction extends Instruction
    {
    }

    /**
     * The arithmetic, negation, shift, stack and monitor classes have no components and print
     * their lower-cased class names: add, sub, xor, shl, ushr, enter and so on.
     */
    public static class Add extends ArithInstruction
    {
    }

    public static class Sub extends ArithInstruction
    {
    }

    public static class Mul extends ArithInstruction
    {
    }

    public static class Div extends ArithInstruction
    {
    }

    public static class Rem extends ArithInstruction
    {
    }

    public static class And extends ArithInstruction
    {
    }

    public static class Or extends ArithInstruction
    {
    }

    public static class XOr extends ArithInstruction
    {
    }

    public static class Neg extends Instruction
    {
    }

    /** Shifts the value below the int shift count on top. */
    public static abstract class Shift extends Instruction
    {
    }

    public static class Shl extends Shift
    {
    }

    public static class Shr extends Shift
    {
    }

    public static class UShr extends Shift
    {
    }

    /** Converts the top operand to a primitive type, or checks a reference against a type. */
    public static class Cast extends Instruction
    {
        private final TypeExpr type;
        private ClassRef       entry;

        public Cast( TypeExpr type )
        {
            this.type = type;
        }

        public TypeExpr get_type() { return type; }
        public ClassRef get_entry() { return entry; }
        public void set_entry( ClassRef entry ) { this.entry = entry; }

        @Override
        protected Object[] fields()
        {
            // The pool entry is a component too, so a visitor reaches both the type and the entry;
            // for an instruction this only guides traversal, because equality is by identity.
            return new Object[] { type, entry };
        }

        @Override
        public Format format()
        {
            return seq( "cast ", type );
        }
    }

    /** Compares two longs. */
    public static class CmpIntegral extends Instruction
    {
        @Override
        public Format format()
        {
            // Prints cmp rather than the class name.
            return lit( "cmp" );
        }
    }

    /** Compares two floats or doubles; greater tells the result of a comparison with NaN. */
    public static class CmpFloating extends Instruction
    {
        private final boolean greater;

        public CmpFloating( boolean greater )
        {
            this.greater = greater;
        }

        public boolean get_greater() { return greater; }

        @Override
        public Format format()
        {
            // cmpg when greater is set, cmpl otherwise.
            return lit( greater ? "cmpg" : "cmpl" );
        }
    }

    public enum Condition
    {
        /**
         * The first six compare one operand with zero, the next six compare two operands, and the
         * last two test against null. The text is printed after if in the instruction.
         */
        Eq0( "eq 0" ), NEq0( "ne 0" ), LT0( "lt 0" ), GEq0( "ge 0" ), GT0( "gt 0" ), LEq0( "le 0" ),
        Eq( "eq" ), NEq( "ne" ), LT( "lt" ), GEq( "ge" ), GT( "gt" ), LEq( "le" ),
        EqNull( "eq null" ), NEqNull( "ne null" );

        private final String text;

        Condition( String text )
        {
            this.text = text;
        }

        public Format format()
        {
            return lit( text );
        }
    }

    public static class If extends Instruction
    {
        private final Condition condition;
        private final GotoRef   target;

        public If( Condition condition, GotoRef target )
        {
            this.condition = condition;
            this.target = target;
        }

        public Condition get_condition() { return condition; }
        public GotoRef get_target() { return target; }

        @Override
        protected Object[] fields()
        {
            // Only the target is a component; the condition is an enum, which a visitor would skip
            // anyway. The visitor reaches the GotoRef but not the block it resolves to.
            return new Object[] { target };
        }

        @Override
        public Format format()
        {
            // Prints, for example, if lt 0 goto L5.
            return seq( "if ", condition.format(), " goto ", target );
        }
    }

    public static class Goto extends Instruction
    {
        private final GotoRef target;

        public Goto( GotoRef target )
        {
            this.target = target;
        }

        public GotoRef get_target() { return target; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { target };
        }

        @Override
        public Format format()
        {
            return seq( "goto ", target );
        }
    }

    /** The case values that jump to one target; the default case may have values too. */
    public static class Case extends Node
    {
        private final GotoRef       target;
        private final List<Integer> labels = new ArrayList<>();
        private boolean             hasDefault;

        public Case( GotoRef target )
        {
            this.target = target;
        }

        public GotoRef get_target() { return target; }
        public List<Integer> get_labels() { return labels; }
        public boolean get_hasDefault() { return hasDefault; }
        public void set_hasDefault( boolean hasDefault ) { this.hasDefault = hasDefault; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { target, labels, hasDefault };
        }

        @Override
        public Format format()
        {
            List<Object> values = new ArrayList<>();
            if( hasDefault ) values.add( "default" );
            values.addAll( labels );
            // default, when set, comes before the values: case default, 1, 2 -> L3.
            return seq( "case ", join( values, ", " ), " -> ", target );
        }
    }

    public static class Switch extends Instruction
    {
        private final List<Case> cases = new ArrayList<>();

        public List<Case> get_cases() { return cases; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { cases };
        }

        @Override
        public Format format()
        {
            List<Format> lines = new ArrayList<>();
            for( Case c : cases )
                lines.add( c.format() );
            // switch on its own line, then one indented line per case.
            return beneath( lit( "switch" ), indent( lines ) );
        }
    }

    public static class Return extends Instruction
    {
    }

    public static class Throw extends Instruction
    {
    }

    /** Reads a field; statically for a static field, else of the object on the stack. */
    public static class Get extends Instruction
    {
        private final boolean        statically;
        private final FieldReference target;

        public Get( boolean statically, FieldReference target )
        {
            this.statically = statically;
            this.target = target;
        }

        public boolean get_statically() { return statically; }
        public FieldReference get_target() { return target; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { statically, target };
        }

        @Override
        public Format format()
        {
            // Prints get static java.lang.System.out : java.io.PrintStream, or get followed by the
            // field for an instance field.
            return seq( statically ? "get static " : "get ", target );
        }
    }

    /** Writes the top operand into a field. */
    public static class Put extends Instruction
    {
        private final boolean        statically;
        private final FieldReference target;

        public Put( boolean statically, FieldReference target )
        {
            this.statically = statically;
            this.target = target;
        }

        public boolean get_statically() { return statically; }
        public FieldReference get_target() { return target; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { statically, target };
        }

        @Override
        public Format format()
        {
            return seq( statically ? "put static " : "put ", target );
        }
    }

    public enum Strategy
    {
        Static, Virtual, Interface, Special, Dynamic
    }

    /**
     * Calls a method. The modifiers tell how: Static, Interface, and Private or Super for a
     * special call; a constructor call is special too.
     */
    public static class Invoke extends Instruction
    {
        private final MethodReference target;
        private final Set<Modifier>   modifiers = EnumSet.noneOf( Modifier.class );

        public Invoke( MethodReference target )
        {
            this.target = target;
        }

        public MethodReference get_target() { return target; }
        public Set<Modifier> get_modifiers() { return modifiers; }

        public Strategy get_strategy()
        {
            // The checks run in this order and the first that holds wins. A dynamic name decides
            // before any modifier. Private or Super gives Special even when Interface is also set,
            // and a constructor name gives Special without any modifier. Interface alone gives
            // Interface; no modifier gives Virtual.
            if( target.get_fullName() instanceof MemberDynamicName ) return Strategy.Dynamic;
            if( modifiers.contains( Modifier.Static ) ) return Strategy.Static;
            if( modifiers.contains( Modifier.Private ) || modifiers.contains( Modifier.Super )
                || target.get_fullName().get_name().equals( SemanticUtils.constructorId ) )
                return Strategy.Special;
            if( modifiers.contains( Modifier.Interface ) ) return Strategy.Interface;
            return Strategy.Virtual;
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { target, modifiers };
        }

        @Override
        public Format format()
        {
            // invoke, then the modifiers, each with a trailing space, then the target: invoke
            // static java.lang.Math.abs(int) : int.
            List<Object> line = new ArrayList<>( List.of( "invoke " ) );
            line.addAll( modifiers( modifiers ) );
            line.add( target );
            return seq( line.toArray() );
        }
    }

    /** Creates an object, or an array whose specified levels take their sizes from the stack. */
    public static class New extends Instruction
    {
        private final ReferenceTypeExpr type;
        private ClassRef                entry;

        public New( ReferenceTypeExpr type )
        {
            this.type = type;
        }

        public ReferenceTypeExpr get_type() { return type; }
        public ClassRef get_entry() { return entry; }
        public void set_entry( ClassRef entry ) { this.entry = entry; }

        /** The number of array levels whose sizes are on the stack; 0 for an object. */
        public int get_multiarray()
        {
            // Counts from the outermost level inward and stops at the first level that is not
            // specified. int[][] with both levels specified gives 2; with the inner level
            // unspecified it gives 1; a class type gives 0.
            int n = 0;
            for( TypeExpr t = type ; t instanceof ArrayTypeExpr && ((ArrayTypeExpr)t).get_specified() ;
                 t = ((ArrayTypeExpr)t).get_base() )
                n++;
            return n;
        }

        @Override
        protected Object[] fields()
        {
            return new Object[] { type, entry };
        }

        @Override
        public Format format()
        {
            int dims = get_multiarray();
            // dims is printed only for two or more sized levels: new int[][] dims 2.
            return seq( "new ", type, dims > 1 ? " dims " + dims : "" );
        }
    }

    public static class Length extends Instruction
    {
    }

    public static class Instanceof extends Instruction
    {
        private final ReferenceTypeExpr type;
        private ClassRef                entry;

        public Instanceof( ReferenceTypeExpr type )
        {
            this.type = type;
        }

        public ReferenceTypeExpr get_type() { return type; }
        public ClassRef get_entry() { return entry; }
        public void set_entry( ClassRef entry ) { this.entry = entry; }

        @Override
        protected Object[] fields()
        {
            return new Object[] { type, entry };
        }

        @Override
        public Format format()
        {
            return seq( "instanceof ", type );
        }
    }

    /** monitorenter and monitorexit. */
    public static abstract class Monitor extends Instruction
    {
    }

    public static class Enter extends Monitor
    {
    }

    public static class Exit extends Monitor
    {
    }

    // =============================================================================================
    // Arguments of load and store
    // =============================================================================================

    public static abstract class LoadArgument extends Node
    {
    }

    /** What a store, and an inc, can write to. */
    public interface StoreArgument
    {
    }

    public static class This extends LoadArgument
    {
    }

    /** A variable named in the code. */
    public static class VariableRef extends LoadArgument implements StoreArgument
    {
        private final Slot target;

        public VariableRef( Slot target )
        {
            this.target = target;
        }

        public Slot get_target() { return target; }
        /**
         * Read through the slot each time, so a later Slot.set_name shows here too.
         */
        public Id get_name() { return target.get_name(); }

        @Override
        protected Object[] fields()
        {
            // The slot compares by identity, so two references are equal only when they name the
            // very same slot object.
            return new Object[] { target };
        }

        @Override
        public Format format()
        {
            // Only the slot's name is printed, as in load i.
            return target.get_name().format();
        }
    }

    /** A local variable slot as the class file names it: its index, and whether it is wide. */
    public static class SlotReference extends LoadArgument implements StoreArgument
    {
        private final int     index;
        private final boolean wide;

        public SlotReference( int index, boolean wide )
        {
            this.index = index;
            this.wide = wide;
        }

        public int get_index() { return index; }
        public boolean get_wide() { return wide; }

        @Override
        protected Object[] fields()
        {
            // wide counts for equality, but only the index is printed: #3.
            return new Object[] { index, wide };
        }

        @Override
        public Format format()
        {
            return lit( "#" + index );
        }
    }

    /** An array element; the type checker records the element type. */
    public static abstract class ArrayAccess extends LoadArgument implements StoreArgument
    {
        /**
         * Not a component, so arrays of different element types compare equal and print alike.
         */
        private Type type;

        public Type get_type() { return type; }
        public void set_type( Type type ) { this.type = type; }
    }

    /** The element of the array below the int index on the stack. */
    public static class Array extends ArrayAccess
    {
        @Override
        public Format format()
        {
            // load [] and store [] name the element; the element type is not printed.
            return lit( "[]" );
        }
    }

    public static class NullLiteral extends LoadArgument
    {
        @Override
        public Format format()
        {
            return lit( "null" );
        }
    }

    /** What a constant pool entry can provide: literals, classes, method handles and types. */
    public static abstract class LoadableExpr extends LoadArgument
    {
        private Loadable entry;

        public Loadable get_entry() { return entry; }
        public void set_entry( Loadable entry ) { this.entry = entry; }
    }

    public static abstract class Literal extends LoadableExpr
    {
    }

    public static class IntLiteral extends Literal
    {
        private final int value;

        public IntLiteral( int value ) { this.value = value; }
        public int get_value() { return value; }

        /**
         * The pool entry counts for equality, so two literals with equal values are equal only
         * while their entries are equal as well; before any entry is assigned, both are null.
         */
        @Override
        protected Object[] fields() { return new Object[] { value, get_entry() }; }

        @Override
        public Format format() { return lit( String.valueOf( value ) ); }
    }

    public static class LongLiteral extends Literal
    {
        private final long value;

        public LongLiteral( long value ) { this.value = value; }
        public long get_value() { return value; }

        @Override
        protected Object[] fields() { return new Object[] { value, get_entry() }; }

        /**
         * A value of 5 prints 5L.
         */
        @Override
        public Format format() { return lit( value + "L" ); }
    }

    public static class FloatLiteral extends Literal
    {
        private final float value;

        public FloatLiteral( float value ) { this.value = value; }
        public float get_value() { return value; }

        @Override
        protected Object[] fields() { return new Object[] { value, get_entry() }; }

        /**
         * Float.toString text with an F suffix: 1.5F, or 1.0E10F for large values.
         */
        @Override
        public Format format() { return lit( value + "F" ); }
    }

    public static class DoubleLiteral extends Literal
    {
        private final double value;

        public DoubleLiteral( double value ) { this.value = value; }
        public double get_value() { return value; }

        @Override
        protected Object[] fields() { return new Object[] { value, get_entry() }; }

        /**
         * Double.toString text with a D suffix: 2.0D.
         */
        @Override
        public Format format() { return lit( value + "D" ); }
    }

    public static class StringLiteral extends Literal
    {
        private final String value;

        public StringLiteral( String value ) { this.value = value; }
        public String get_value() { return value; }

        @Override
        protected Object[] fields() { return new Object[] { value, get_entry() }; }

        @Override
        public Format format()
        {
            StringBuilder sb = new StringBuilder( "\"" );
            for( char c : value.toCharArray() )
            {
                // A quote or backslash gets a backslash in front, and a newline becomes backslash
                // n. Any other character below space becomes a backslash, a u and four hex digits,
                // so a tab shows as 0009 after the u. Everything else, non-ASCII included, stays
                // as it is.
                if( c == '"' || c == '\\' ) sb.append( '\\' ).append( c );
                else if( c == '\n' ) sb.append( "\\n" );
                else if( c < ' ' ) sb.append( String.format( "\\u%04x", (int)c ) );
                else sb.append( c );
            }
            return lit( sb.append( '"' ).toString() );
        }
    }

    /** A class as a value, as in ldc of a class constant. */
    public static class ClassExpr extends LoadableExpr
    {
        private final ReferenceTypeExpr type;

        public ClassExpr( ReferenceTypeExpr type ) { this.type = type; }
        public ReferenceTypeExpr get_type() { return type; }

        @Override
        protected Object[] fields() { return new Object[] { type, get_entry() }; }

        /**
         * The type, then .class: java.lang.String.class.
         */
        @Override
        public Format format() { return seq( type, ".class" ); }
    }

    /** A method handle of a field access or a method call. */
    public static class MethodHandleExpr extends LoadableExpr
    {
        private final Instruction target;

        public MethodHandleExpr( Instruction target ) { this.target = target; }
        public Instruction get_target() { return target; }

        /**
         * The target instruction compares by identity, so two handles are equal only when they
         * wrap the same instruction object. A MultiVisitor also calls pre for that instruction
         * when it descends into the handle.
         */
        @Override
        protected Object[] fields() { return new Object[] { target, get_entry() }; }

        @Override
        public Format format() { return seq( "handle(", target, ")" ); }
    }

    public static class MethodTypeExpr extends LoadableExpr
    {
        private final ResultExpr     result;
        private final List<TypeExpr> parameters = new ArrayList<>();

        public MethodTypeExpr( ResultExpr result ) { this.result = result; }
        public ResultExpr get_result() { return result; }
        public List<TypeExpr> get_parameters() { return parameters; }

        @Override
        protected Object[] fields() { return new Object[] { result, parameters, get_entry() }; }

        /**
         * type, the parameters in parentheses, then the result: type(int, long) : void.
         */
        @Override
        public Format format() { return seq( "type(", join( parameters, ", " ), ") : ", result ); }
    }

    // =============================================================================================
    // References to classes and members
    // =============================================================================================

    public static class ClassReference extends Node
    {
        private final ClassTypeExpr type;
        private ClassRef            entry;

        public ClassReference( ClassTypeExpr type ) { this.type = type; }
        public ClassTypeExpr get_type() { return type; }
        public ClassRef get_entry() { return entry; }
        public void set_entry( ClassRef entry ) { this.entry = entry; }

        @Override
        protected Object[] fields() { return new Object[] { type, entry }; }

        @Override
        public Format format() { return type.format(); }
    }

    /** The name of a member. */
    public static abstract class MemberFullName extends Node
    {
        private final Id name;

        protected MemberFullName( Id name ) { this.name = name; }
        public Id get_name() { return name; }
    }

    /** A member of a class; owner null means the class at hand or the receiver's class. */
    public static class MemberStaticName extends MemberFullName
    {
        private final QualId owner;

        public MemberStaticName( Id name, QualId owner )
        {
            super( name );
            this.owner = owner;
        }

        public QualId get_owner() { return owner; }

        @Override
        protected Object[] fields() { return new Object[] { get_name(), owner }; }

        @Override
        public Format format()
        {
            // owner.name, or the bare name when there is no owner.
            return owner == null ? get_name().format() : seq( owner, ".", get_name() );
        }
    }

    /** A call site of invokedynamic: its bootstrap method handle and arguments. */
    public static class MemberDynamicName extends MemberFullName
    {
        private final MethodHandleExpr   factory;
        private final List<LoadableExpr> bootstrapArguments = new ArrayList<>();

        public MemberDynamicName( Id name, MethodHandleExpr factory )
        {
            super( name );
            this.factory = factory;
        }

        public MethodHandleExpr get_factory() { return factory; }
        public List<LoadableExpr> get_bootstrapArguments() { return bootstrapArguments; }

        @Override
        protected Object[] fields() { return new Object[] { get_name(), factory, bootstrapArguments }; }

        @Override
        public Format format()
        {
            return seq( "dynamic ", get_name(), " by ", factory, "(", join( bootstrapArguments, ", " ), ")" );
        }
    }

    public static class FieldReference extends Node
    {
        private final TypeExpr         type;
        private final MemberStaticName fullName;
        private FieldRef               entry;

        public FieldReference( TypeExpr type, MemberStaticName fullName )
        {
            this.type = type;
            this.fullName = fullName;
        }

        public TypeExpr get_type() { return type; }
        public MemberStaticName get_fullName() { return fullName; }
        public FieldRef get_entry() { return entry; }
        public void set_entry( FieldRef entry ) { this.entry = entry; }

        @Override
        protected Object[] fields() { return new Object[] { type, fullName, entry }; }

        @Override
        public Format format() { return seq( fullName, " : ", type ); }
    }

    public static class MethodReferenceParameter extends Node
    {
        private TypeExpr type;

        public MethodReferenceParameter( TypeExpr type ) { this.type = type; }
        /** null when the parameter is untyped; the type checker takes the operand's type. */
        public TypeExpr get_type() { return type; }
        public void set_type( TypeExpr type ) { this.type = type; }

        @Override
        protected Object[] fields() { return new Object[] { type }; }

        @Override
        public Format format() { return type == null ? lit( "?" ) : type.format(); }
    }

    public static class MethodReference extends Node
    {
        private final ResultExpr                     result;
        private final MemberFullName                 fullName;
        private final List<MethodReferenceParameter> parameters = new ArrayList<>();
        private boolean                              asInterface;
        private MemberRef                            entry;
        private InvokeDynamic                        dynamicEntry;

        public MethodReference( ResultExpr result, MemberFullName fullName )
        {
            this.result = result;
            this.fullName = fullName;
        }

        public ResultExpr get_result() { return result; }
        public MemberFullName get_fullName() { return fullName; }
        public List<MethodReferenceParameter> get_parameters() { return parameters; }
        /** Whether the owner is an interface. */
        public boolean get_asInterface() { return asInterface; }
        public void set_asInterface( boolean asInterface ) { this.asInterface = asInterface; }
        public MemberRef get_entry() { return entry; }
        public void set_entry( MemberRef entry ) { this.entry = entry; }
        public InvokeDynamic get_dynamicEntry() { return dynamicEntry; }
        public void set_dynamicEntry( InvokeDynamic dynamicEntry ) { this.dynamicEntry = dynamicEntry; }

        /**
         * entry is a component, dynamicEntry is not.
         */
        @Override
        protected Object[] fields() { return new Object[] { result, fullName, parameters, asInterface, entry }; }

        /**
         * Prints, for example, java.lang.Math.max(int, int) : int; an untyped parameter shows as
         * ?.
         */
        @Override
        public Format format() { return seq( fullName, "(", join( parameters, ", " ), ") : ", result ); }
    }

    // =============================================================================================
    // Verification types (see TypeChecker for their lattice)
    // =============================================================================================

    public static abstract class VType extends Node
    {
        public boolean isPrimitive()
        {
            return TypeChecker.isPrimitive( this );
        }

        @Override
        public Format format()
        {
            String name = getClass().getSimpleName();
            // Drops the five-character suffix VType: IntVType prints Int, TopVType prints Top. A
            // subclass must keep that suffix unless it overrides format.
            return lit( name.substring( 0, name.length() - 5 ) );
        }
    }

    public static class TopVType extends VType
    {
    }

    /** The types of one word. */
    public static abstract class Category1VType extends VType
    {
    }

    /** The types of two words, long and double. */
    public static abstract class Category2VType extends VType
    {
    }

    public static class OneWordVType extends Category1VType
    {
    }

    public static class TwoWordVType extends Category2VType
    {
    }

    /** boolean, byte, char, short and int: all held as int. */
    public static abstract class AbstractIntVType extends Category1VType
    {
    }

    public static class BooleanVType extends AbstractIntVType
    {
    }

    public static class ByteVType extends AbstractIntVType
    {
    }

    public static class CharVType extends AbstractIntVType
    {
    }

    public static class ShortVType extends AbstractIntVType
    {
    }

    public static class IntVType extends AbstractIntVType
    {
    }

    public static class FloatVType extends Category1VType
    {
    }

    public static class LongVType extends Category2VType
    {
    }

    public static class DoubleVType extends Category2VType
    {
    }

    public static class ReferenceVType extends Category1VType
    {
    }

    public static class UninitializedVType extends Category1VType
    {
    }

    /** this in a constructor before the super constructor call. */
    public static class UninitializedThisVType extends Category1VType
    {
    }

    /** An object made by the given new instruction whose constructor has not run yet. */
    public static class UninitializedNewVType extends Category1VType
    {
        private final New offset;

        public UninitializedNewVType( New offset ) { this.offset = offset; }
        public New get_offset() { return offset; }

        /**
         * The New instruction compares by identity, so two uninitialized types are equal only when
         * they come from the same instruction object.
         */
        @Override
        protected Object[] fields() { return new Object[] { offset }; }

        @Override
        public Format format() { return seq( "UninitializedNew(", offset.get_type(), ")" ); }
    }

    /** An object of a class, named in internal form such as java/lang/String. */
    public static class ObjectVType extends Category1VType
    {
        private final String classname;

        public ObjectVType( String classname ) { this.classname = classname; }
        public String get_classname() { return classname; }

        @Override
        protected Object[] fields() { return new Object[] { classname }; }

        @Override
        public Format format() { return lit( classname ); }
    }

    public static class NullVType extends Category1VType
    {
    }

    // =============================================================================================
    // Constant pool entries
    // =============================================================================================

    public static abstract class ConstantPoolEntry extends Node
    {
        @Override
        public Format format()
        {
            // The class name, then the components in parentheses separated by commas, each
            // formatted in turn. A ClassRef of the UTF8 entry java/lang/String prints
            // ClassRef(ConstantUTF8(java/lang/String)). A HandleKind prints its enum name, as in
            // MethodHandle(InvokeStatic, MethodRef(...)).
            List<Object> parts = new ArrayList<>( List.of( getClass().getSimpleName(), "(" ) );
            Object[] fields = fields();
            for( int i = 0 ; i < fields.length ; i++ )
                parts.addAll( i == 0 ? List.of( fields[ i ] ) : List.of( ", ", fields[ i ] ) );
            parts.add( ")" );
            return seq( parts.toArray() );
        }
    }

    /** The entries that ldc can load. */
    public static abstract class Loadable extends ConstantPoolEntry
    {
    }

    public static class ConstantUTF8 extends ConstantPoolEntry
    {
        private final String text;

        public ConstantUTF8( String text ) { this.text = text; }
        public String get_text() { return text; }

        /**
         * Entries compare by class and content, so two ConstantUTF8 entries with the same text are
         * equal and hash alike, while a ConstantInteger and a ConstantFloat never are.
         */
        @Override
        protected Object[] fields() { return new Object[] { text }; }
    }

    public static class ConstantInteger extends Loadable
    {
        private final int value;

        public ConstantInteger( int value ) { this.value = value; }
        public int get_value() { return value; }

        @Override
        protected Object[] fields() { return new Object[] { value }; }
    }

    public static class ConstantFloat extends Loadable
    {
        private final float value;

        public ConstantFloat( float value ) { this.value = value; }
        public float get_value() { return value; }

        @Override
        protected Object[] fields() { return new Object[] { value }; }
    }

    public static class ConstantLong extends Loadable
    {
        private final long value;

        public ConstantLong( long value ) { this.value = value; }
        public long get_value() { return value; }

        @Override
        protected Object[] fields() { return new Object[] { value }; }
    }

    public static class ConstantDouble extends Loadable
    {
        private final double value;

        public ConstantDouble( double value ) { this.value = value; }
        public double get_value() { return value; }

        @Override
        protected Object[] fields() { return new Object[] { value }; }
    }

    public static class ConstantString extends Loadable
    {
        private final ConstantUTF8 value;

        public ConstantString( ConstantUTF8 value ) { this.value = value; }
        public ConstantUTF8 get_value() { return value; }

        @Override
        protected Object[] fields() { return new Object[] { value }; }
    }

    public static class ClassRef extends Loadable
    {
        private final ConstantUTF8 name;

        public ClassRef( ConstantUTF8 name ) { this.name = name; }
        public ConstantUTF8 get_name() { return name; }

        @Override
        protected Object[] fields() { return new Object[] { name }; }
    }

    public static class NameAndType extends ConstantPoolEntry
    {
        private final ConstantUTF8 name, descriptor;

        public NameAndType( ConstantUTF8 name, ConstantUTF8 descriptor )
        {
            this.name = name;
            this.descriptor = descriptor;
        }

        public ConstantUTF8 get_name() { return name; }
        public ConstantUTF8 get_descriptor() { return descriptor; }

        @Override
        protected Object[] fields() { return new Object[] { name, descriptor }; }
    }

    /** A field or method of a class. */
    public static abstract class MemberRef extends ConstantPoolEntry
    {
        private final ClassRef    owner;
        private final NameAndType nametype;

        protected MemberRef( ClassRef owner, NameAndType nametype )
        {
            this.owner = owner;
            this.nametype = nametype;
        }

        public ClassRef get_owner() { return owner; }
        public NameAndType get_nametype() { return nametype; }

        /**
         * FieldRef, MethodRef and InterfaceMethodRef share these components, but equals also
         * compares classes, so the same owner and name-and-type still give different entries for a
         * field and a method.
         */
        @Override
        protected Object[] fields() { return new Object[] { owner, nametype }; }
    }

    public static class FieldRef extends MemberRef
    {
        public FieldRef( ClassRef owner, NameAndType nametype ) { super( owner, nametype ); }
    }

    public static abstract class AbstractMethodRef extends MemberRef
    {
        protected AbstractMethodRef( ClassRef owner, NameAndType nametype ) { super( owner, nametype ); }
    }

    public static class MethodRef extends AbstractMethodRef
    {
        public MethodRef( ClassRef owner, NameAndType nametype ) { super( owner, nametype ); }
    }

    public static class InterfaceMethodRef extends AbstractMethodRef
    {
        public InterfaceMethodRef( ClassRef owner, NameAndType nametype ) { super( owner, nametype ); }
    }

    public static class MethodType extends Loadable
    {
        private final ConstantUTF8 descriptor;

        public MethodType( ConstantUTF8 descriptor ) { this.descriptor = descriptor; }
        public ConstantUTF8 get_descriptor() { return descriptor; }

        @Override
        protected Object[] fields() { return new Object[] { descriptor }; }
    }

    /**
     * Listed in the order of the class-file reference kinds 1 to 9, so ordinal() + 1 gives the
     * kind number.
     */
    public enum HandleKind
    {
        GetField, GetStatic, PutField, PutStatic, InvokeVirtual, InvokeStatic, InvokeSpecial,
        NewInvokeSpecial, InvokeInterface
    }

    public static class MethodHandle extends Loadable
    {
        private final HandleKind kind;
        private final MemberRef  target;

        public MethodHandle( HandleKind kind, MemberRef target )
        {
            this.kind = kind;
            this.target = target;
        }

        public HandleKind get_kind() { return kind; }
        public MemberRef get_target() { return target; }

        @Override
        protected Object[] fields() { return new Object[] { kind, target }; }
    }

    public static class BootstrapMethod extends Node
    {
        private final ConstantPoolEntry       handle;
        private final List<ConstantPoolEntry> arguments = new ArrayList<>();

        public BootstrapMethod( ConstantPoolEntry handle ) { this.handle = handle; }
        public ConstantPoolEntry get_handle() { return handle; }
        public List<ConstantPoolEntry> get_arguments() { return arguments; }

        @Override
        protected Object[] fields() { return new Object[] { handle, arguments }; }
    }

    public static class InvokeDynamic extends ConstantPoolEntry
    {
        private final BootstrapMethod bootstrap;
        private final NameAndType     nametype;

        public InvokeDynamic( BootstrapMethod bootstrap, NameAndType nametype )
        {
            this.bootstrap = bootstrap;
            this.nametype = nametype;
        }

        public BootstrapMethod get_bootstrap() { return bootstrap; }
        public NameAndType get_nametype() { return nametype; }

        @Override
        protected Object[] fields() { return new Object[] { bootstrap, nametype }; }
    }

    // =============================================================================================
    // Formatting
    // =============================================================================================

    static Format lit( String text )
    {
        return Format.literal( text );
    }

    /** The parts side by side: formats, formattable nodes, or other objects as their text. */
    static Format seq( Object... parts )
    {
        Format[] formats = new Format[ parts.length ];
        for( int i = 0 ; i < parts.length ; i++ )
            formats[ i ] = format( parts[ i ] );
        return Format.append( formats );
    }

    static Format format( Object part )
    {
        // Modifier is an enum outside Formattable, so it needs its own case. Everything else
        // (numbers, strings, other enums, null) prints as String.valueOf renders it, null as null.
        if( part instanceof Format ) return (Format)part;
        if( part instanceof Formattable ) return ((Formattable)part).format();
        if( part instanceof Modifier ) return ((Modifier)part).format();
        return lit( String.valueOf( part ) );
    }

    static Format join( Collection<?> parts, String separator )
    {
        List<Object> list = new ArrayList<>();
        for( Object p : parts )
        {
            // The separator goes only between parts, and an empty collection gives an empty
            // sequence; callers that add brackets or keywords around the result check isEmpty
            // first.
            if( !list.isEmpty() ) list.add( separator );
            list.add( p );
        }
        return seq( list.toArray() );
    }

    static List<Format> modifiers( Set<Modifier> modifiers )
    {
        // Each modifier is followed by a space, in EnumSet order, so {Static, Public} prints
        // public static.
        List<Format> list = new ArrayList<>();
        for( Modifier m : modifiers )
            list.add( seq( m.format(), " " ) );
        return list;
    }

    static Format beneath( Format... lines )
    {
        return Format.beneath( lines );
    }

    static Format indent( List<Format> lines )
    {
        // A literal, since spaces are dropped at the start of a line.
        return Format.beside( lit( "  " ), Format.beneath( lines.toArray( new Format[ 0 ] ) ) );
    }

    /** head, then the lines indented between braces. */
    static Format braced( Format head, List<Format> lines )
    {
        // The optional head, then {, the indented lines and }, stacked; CodeMethodBody passes no
        // head because Method.format puts the signature above.
        List<Format> all = new ArrayList<>();
        if( head != null ) all.add( head );
        all.add( lit( "{" ) );
        all.add( indent( lines ) );
        all.add( lit( "}" ) );
        return Format.beneath( all.toArray( new Format[ 0 ] ) );
    }
}
