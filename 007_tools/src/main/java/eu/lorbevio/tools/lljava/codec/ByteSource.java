package eu.lorbevio.tools.lljava.codec;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Big-endian reader of class-file bytes, the counterpart of {@link ByteSink}. A byte array can be
 * pushed as the current source; positions then count from its start until it is popped again.
 * Reading past the end throws an EOFException.
 */
public class ByteSource
{
    /**
     * Each source keeps its own position, counted in bytes from that source's own start.
     */
    private static class State
    {
        final DataInputStream in;
        int                   position;

        State( InputStream in )
        {
            this.in = new DataInputStream( in );
        }
    }

    private State              state;
    private final Deque<State> stack = new ArrayDeque<>();

    public ByteSource( InputStream in )
    {
        this.state = new State( in );
    }

    public void push( byte[] bytes )
    {
        // The outer source is saved as it is. Bytes read from the pushed array do not move its
        // position, so pop resumes it where it stopped. Calling pop with nothing pushed throws
        // NoSuchElementException from ArrayDeque.
        stack.push( state );
        state = new State( new ByteArrayInputStream( bytes ) );
    }

    public void pop()
    {
        state = stack.pop();
    }

    public int getPosition()
    {
        return state.position;
    }

    public byte read8() throws IOException
    {
        state.position += 1;
        return state.in.readByte();
    }

    public int readU8() throws IOException
    {
        state.position += 1;
        return state.in.readUnsignedByte();
    }

    public short read16() throws IOException
    {
        state.position += 2;
        return state.in.readShort();
    }

    public int readU16() throws IOException
    {
        state.position += 2;
        return state.in.readUnsignedShort();
    }

    public int read32() throws IOException
    {
        state.position += 4;
        return state.in.readInt();
    }

    public long readU32() throws IOException
    {
        // The mask widens without sign: bytes FF FF FF FF read as -1 by readInt and are returned
        // as 4294967295.
        return read32() & 0xFFFFFFFFL;
    }

    public byte[] read( int length ) throws IOException
    {
        byte[] bytes = new byte[ length ];
        // readFully throws EOFException when fewer than length bytes remain, and position is
        // counted only after it succeeds. A negative length throws NegativeArraySizeException.
        state.in.readFully( bytes );
        state.position += length;
        return bytes;
    }

    public void skip( long length ) throws IOException
    {
        // A length above Integer.MAX_VALUE throws ArithmeticException rather than being truncated.
        read( Math.toIntExact( length ) );
    }

    /** Skips to the next multiple of 4 from the start of the current source. */
    public void pad32() throws IOException
    {
        // From position 5, three bytes are read to reach 8; at position 8 nothing is read.
        while( state.position % 4 != 0 )
            read8();
    }
}
