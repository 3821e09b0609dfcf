package eu.lorbevio.tools.lljava.codec;

import eu.lorbevio.tools.lljava.absy.LLJava;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DecoderTest
{
    /** Decoded from its class file below. */
    static class Sample
    {
        private int count;

        Sample( int start )
        {
            count = start;
        }

        int sum( int n )
        {
            int total = 0;
            for( int i = 0 ; i < n ; i++ )
                total += i;
            return total;
        }

        int parse( String text )
        {
            try
            {
                return Integer.parseInt( text );
            }
            catch( NumberFormatException e )
            {
                return -1;
            }
        }

        int grow( int n )
        {
            n += 1000;
            return n;
        }
    }

    /** Its string is stored in modified UTF-8: NUL as two bytes, the smiley as two surrogates. */
    static class Text
    {
        String text()
        {
            return "a\0b\uD83D\uDE00";
        }
    }

    static byte[] classFile( Class<?> c ) throws IOException
    {
        try( InputStream in = c.getResourceAsStream( c.getName().replaceFirst( ".*\\.", "" ) + ".class" ) )
        {
            return in.readAllBytes();
        }
    }

    @Test
    void decodesFieldsMethodsAndInstructions() throws IOException
    {
        LLJava.Class c = new Decoder().decode( new ByteArrayInputStream( classFile( Sample.class ) ) );
        String text = c.format().toString();
        assertTrue( text.startsWith( "class eu.lorbevio.tools.lljava.codec.DecoderTest$Sample extends java.lang.Object" ), text );
        assertTrue( text.contains( "private int count;" ), text );
        // the constructor's putfield, the loop with its back jump, the handler of parse
        assertTrue( text.contains( "put eu.lorbevio.tools.lljava.codec.DecoderTest$Sample.count : int" ), text );
        assertTrue( text.contains( "loop L" ), text );
        assertTrue( text.contains( "inc v3 1" ), text );
        assertTrue( text.contains( "inc p1 1000" ), text );    // a wide iinc
        assertTrue( text.contains( "try catch java.lang.NumberFormatException -> L" ), text );
        assertTrue( text.contains( "invoke static java.lang.Integer.parseInt(java.lang.String) : int" ), text );
        assertEquals( 4, c.get_methods().size() );
    }

    @Test
    void decodesStringsOfModifiedUtf8() throws IOException
    {
        String text = new Decoder().decode( new ByteArrayInputStream( classFile( Text.class ) ) ).format().toString();
        assertTrue( text.contains( "load \"a\\u0000b\uD83D\uDE00\"" ), text );
    }

    @Test
    void rejectsWhatIsNoClassFile() throws IOException
    {
        RuntimeException e = assertThrows( RuntimeException.class,
                () -> new Decoder().decode( new ByteArrayInputStream( "not a class file".getBytes() ) ) );
        assertTrue( e.getMessage().contains( "magic" ), e.getMessage() );
        byte[] cut = Arrays.copyOf( classFile( Sample.class ), 200 );
        assertThrows( EOFException.class, () -> new Decoder().decode( new ByteArrayInputStream( cut ) ) );
    }
}
