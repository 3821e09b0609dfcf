/*
 * Fixed lookup tables for encoding and decoding class files: the access-flag bit of each modifier
 * for classes, fields and methods, the descriptor letter and newarray code of each primitive type,
 * the opcodes that push small constants, and the opcodes that load or store long and double
 * locals. The flag maps are built by flags from alternating pairs. The primitive and constant maps
 * start empty and are filled by the static block when the class is first initialized, so they are
 * complete before any other class can read them.
 */
package eu.lorbevio.tools.lljava.codec;

import eu.lorbevio.tools.lljava.absy.LLJava.*;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The tables of the class-file format that the codec shares: access flags, descriptor letters,
 * array type codes and the opcodes of the short constant loads.
 */
public final class Constants
{
    private Constants()
    {
    }

    /**
     * Each modifier maps to its bit, and a modifier missing from a map, such as Private here, has
     * no bit for that kind of declaration. The maps reuse bits for different modifiers, e.g.
     * 0x0040 is Volatile for fields but Bridge for methods, so the map must match the kind of
     * declaration being encoded or decoded.
     */
    public static final Map<Modifier,Integer> classModifiers = flags(
            Modifier.Public, 0x0001, Modifier.Final, 0x0010, Modifier.Interface, 0x0200,
            Modifier.Abstract, 0x0400, Modifier.Synthetic, 0x1000, Modifier.Annotation, 0x2000,
            Modifier.Enum, 0x4000 );

    public static final Map<Modifier,Integer> fieldModifiers = flags(
            Modifier.Public, 0x0001, Modifier.Private, 0x0002, Modifier.Protected, 0x0004,
            Modifier.Static, 0x0008, Modifier.Final, 0x0010, Modifier.Volatile, 0x0040,
            Modifier.Transient, 0x0080, Modifier.Synthetic, 0x1000, Modifier.Enum, 0x4000 );

    public static final Map<Modifier,Integer> methodModifiers = flags(
            Modifier.Public, 0x0001, Modifier.Private, 0x0002, Modifier.Protected, 0x0004,
            Modifier.Static, 0x0008, Modifier.Final, 0x0010, Modifier.Synchronized, 0x0020,
            Modifier.Bridge, 0x0040, Modifier.Varargs, 0x0080, Modifier.Native, 0x0100,
            Modifier.Abstract, 0x0400, Modifier.Strict, 0x0800, Modifier.Synthetic, 0x1000 );

    /** Descriptor letter of each primitive type, as in "I" for int and "J" for long. */
    public static final Map<PrimType,Character> primitiveDescriptors = new LinkedHashMap<>();

    /** The atype operand of newarray, mapped to the element type. */
    public static final Map<Byte,PrimType> primitiveArrayTypesConverse = new LinkedHashMap<>();

    /** iconst_m1 … dconst_1: the constant each opcode pushes. */
    public static final Map<Loadable,Byte> constantOpcodes = new LinkedHashMap<>();

    /** The load and store opcodes of long and double locals. */
    public static final Set<Byte> twoSlotLoadStoreInstructions = Set.of(
            (byte)0x16, (byte)0x18, (byte)0x1E, (byte)0x1F, (byte)0x20, (byte)0x21,
            (byte)0x26, (byte)0x27, (byte)0x28, (byte)0x29,
            (byte)0x37, (byte)0x39, (byte)0x3F, (byte)0x40, (byte)0x41, (byte)0x42,
            (byte)0x47, (byte)0x48, (byte)0x49, (byte)0x4A );

    /**
     * Runs after the field initializers written above it, so the three maps it fills already
     * exist.
     */
    static
    {
        // The three arrays are parallel, so index i gives a type, its letter and its code; e.g. i
        // = 4 pairs IntType with 'I' and code 10, and the arrays must stay the same length.
        PrimType[] types = { new BooleanType(), new ByteType(), new CharType(), new ShortType(),
                new IntType(), new LongType(), new FloatType(), new DoubleType() };
        String letters = "ZBCSIJFD";
        byte[] codes = { 4, 8, 5, 9, 10, 11, 6, 7 };
        for( int i = 0 ; i < types.length ; i++ )
        {
            primitiveDescriptors.put( types[ i ], letters.charAt( i ) );
            primitiveArrayTypesConverse.put( codes[ i ], types[ i ] );
        }
        // Maps v from -1 to 5 to 0x03 + v, so -1 gets 0x02 and 5 gets 0x08; the long, float and
        // double entries below continue from 0x09 to 0x0F.
        for( int v = -1 ; v <= 5 ; v++ )
            constantOpcodes.put( new ConstantInteger( v ), (byte)(0x03 + v) );
        constantOpcodes.put( new ConstantLong( 0 ), (byte)0x09 );
        constantOpcodes.put( new ConstantLong( 1 ), (byte)0x0A );
        constantOpcodes.put( new ConstantFloat( 0 ), (byte)0x0B );
        constantOpcodes.put( new ConstantFloat( 1 ), (byte)0x0C );
        constantOpcodes.put( new ConstantFloat( 2 ), (byte)0x0D );
        constantOpcodes.put( new ConstantDouble( 0 ), (byte)0x0E );
        constantOpcodes.put( new ConstantDouble( 1 ), (byte)0x0F );
    }

    /**
     * Reads the arguments as Modifier and Integer pairs in order and keeps that order in a
     * LinkedHashMap. An odd count throws ArrayIndexOutOfBoundsException and a misplaced type
     * throws ClassCastException, both during class initialization; a repeated modifier keeps the
     * later bit.
     */
    private static Map<Modifier,Integer> flags( Object... pairs )
    {
        Map<Modifier,Integer> map = new LinkedHashMap<>();
        for( int i = 0 ; i < pairs.length ; i += 2 )
            map.put( (Modifier)pairs[ i ], (Integer)pairs[ i + 1 ] );
        return map;
    }
}
