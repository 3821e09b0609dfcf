package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.lljava.absy.LLJava.*;

/**
 * Names and conversions that the meaning of LLJava rests on.
 */
public final class SemanticUtils
{
    private SemanticUtils()
    {
    }

    /** The name of constructors. */
    public static final Id constructorId = new Id( "<init>" );

    /** The name of the static initializer of a class. */
    public static final Id classInitializerId = new Id( "<clinit>" );

    /**
     * A type expression whose erasure is the given type: int gives int, java/lang/String[] gives
     * the array of the class type java.lang.String.
     */
    public static TypeExpr synthesize( Type type )
    {
        if( type instanceof PrimType ) return new PrimitiveTypeExpr( (PrimType)type );
        if( type instanceof ClassType ) return new ClassTypeExpr( ((ClassType)type).get_name() );
        // Recurses on the element type, so int[][] gives an array of an array of int.
        if( type instanceof ArrayType ) return new ArrayTypeExpr( synthesize( ((ArrayType)type).get_element() ), false );
        // Any other type, including null, is rejected, with its text ("null" for null) as the
        // message.
        throw new IllegalArgumentException( String.valueOf( type ) );
    }
}
