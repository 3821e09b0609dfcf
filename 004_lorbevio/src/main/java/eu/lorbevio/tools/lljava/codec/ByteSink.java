/*
 * Assembles a byte array whose big-endian fields can point at blocks whose positions are known
 * only later. Each write call appends to the current State. The reloc calls write zero
 * placeholders and record where they sit, and refer records where a block starts. toByteArray or
 * pop then patches every placeholder with the target's offset minus its base. push and pop nest
 * States on a stack, so an inner section is built and resolved on its own.
 */
package eu.lorbevio.tools.lljava.codec;

import eu.lorbevio.tools.lljava.absy.LLJava;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class ByteSink
{
    /**
     * One placeholder to patch: how many bytes wide it is, the offset it is measured from (0 for
     * absolute), and the block it points to.
     */
    static class Relocandum
    {
        enum Width
        {
            W16, W32,
        }

        Width width;
        int base;
        LLJava.Block target;

        Relocandum( Width width, int base, LLJava.Block target )
        {
            this.width = width;
            this.base = base;
            this.target = target;
        }
    }

    class State
    {
        private ByteArrayOutputStream out = new ByteArrayOutputStream();
        /**
         * Placeholders keyed by their byte position, so there is one entry per position.
         */
        private Map<Integer,Relocandum> relocanda = new HashMap<>();
        /**
         * Start offset of each block within this State's buffer.
         */
        private Map<LLJava.Block, Integer> referata = new HashMap<>();

        public byte[] toByteArray()
        {
            byte[] result = out.toByteArray();
            relocate( result );
            return result;
        }

        void relocate( byte[] array )
        {
            for( var entry : relocanda.entrySet() )
            {
                Relocandum relocandum = entry.getValue();
                switch( relocandum.width )
                {
                case W16:
                    // Unboxing a missing block offset throws NullPointerException, so every target
                    // must have been referred here, or copied in by saveReferata, before the bytes
                    // are built.
                    relocate16( array, entry.getKey(), referata.get( relocandum.target ) - relocandum.base );
                    break;
                case W32:
                    relocate32( array, entry.getKey(), referata.get( relocandum.target ) - relocandum.base );
                    break;
                default:
                    break;
                }
            }
        }

        /**
         * Only the low 16 bits of the value are written, high byte first.
         */
        void relocate16( byte[] array, int index, int value )
        {
            array[ index ] = (byte)(value >> 8);
            array[ index + 1 ] = (byte)value;
        }

        void relocate32( byte[] array, int index, int value )
        {
            array[ index ] = (byte)(value >> 24);
            array[ index + 1 ] = (byte)(value >> 16);
            array[ index + 2 ] = (byte)(value >> 8);
            array[ index + 3 ] = (byte)value;
        }
    }

    /**
     * Null after construction, so push must run before any write.
     */
    State state;
    private final Stack<State> stack = new Stack<>();

    public ByteSink()
    {
    }

    public byte[] toByteArray()
    {
        return state.toByteArray();
    }

    public void push()
    {
        // The outer State (null on the first push) is kept on the stack until pop.
        stack.add( state );
        state = new State();
    }

    public byte[] pop()
    {
        State popped = state;
        state = stack.pop();
        // The inner buffer is resolved against the inner State's own offsets only.
        return popped.toByteArray();
    }

    public void write8( int b )
    {
        state.out.write( b );
    }

    public void writeU16( int b )
    {
        // Accepts 0..65535 only; for example 0x10000 throws.
        if( (b & ~0xFFFF) != 0 ) throw new IllegalArgumentException( String.valueOf( b ) );
        write8( (byte)(b >> 8) );
        write8( (byte)b );
    }

    public void writeS16( int b )
    {
        // Accepts -32768..32767 only, the values that survive a cast to short.
        if( (short)b != b ) throw new IllegalArgumentException( String.valueOf( b ) );
        write8( (byte)(b >> 8) );
        write8( (byte)b );
    }

    public void writeU32( int b )
    {
        write8( (byte)(b >> 24) );
        write8( (byte)(b >> 16) );
        write8( (byte)(b >> 8) );
        write8( (byte)b );
    }

    public void pad32()
    {
        // Appends zeros until the size is a multiple of 4; a size of 6 gets two zeros.
        while( getOffset() % 4 != 0 )
            write8( 0 );
    }

    public void write( byte... bytes )
    {
        for( byte b : bytes )
            state.out.write( b );
    }

    public void relocRelative16( int offset, LLJava.Block block )
    {
        // The base is the placeholder's start plus the caller's offset. With the placeholder at
        // 10, offset -1 and the target at 30, bytes 10..11 become 30 - 9 = 21.
        state.relocanda.put( state.out.size(), new Relocandum( Relocandum.Width.W16, getOffset() + offset, block ) );
        writeU16( 0 );
    }

    public void relocRelative32( int offset, LLJava.Block block )
    {
        state.relocanda.put( state.out.size(), new Relocandum( Relocandum.Width.W32, getOffset() + offset, block ) );
        writeU32( 0 );
    }

    public void relocAbsolute16( LLJava.Block block )
    {
        state.relocanda.put( state.out.size(), new Relocandum( Relocandum.Width.W16, 0, block ) );
        writeU16( 0 );
    }

    public void refer( LLJava.Block block )
    {
        state.referata.put( block, state.out.size() );
    }

    public void saveReferata()
    {
        // Block offsets measured in the inner buffer are copied unchanged into the enclosing
        // State.
        stack.peek().referata.putAll( state.referata );
    }

    public int getOffset()
    {
        return state.out.size();
    }
}
