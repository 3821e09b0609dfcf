package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.lljava.absy.LLJava.*;
import eu.lorbevio.tools.lljava.absy.LLJava.Class;
import eu.lorbevio.tools.lljava.codec.Decoder;
import eu.lorbevio.tools.message.SimpleMessage;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Decodes a compiled nested class and checks it, first as javac built it and then after its
 * instructions are edited.
 */
class TypeCheckerTest
{
    /** Decoded from its class file below. */
    static class Sample
    {
        int add( int a, int b )
        {
            return a + b;
        }

        // javac gives a and s the same slot: the check must see two variables there
        int reuse( int n )
        {
            {
                int a = n * 2;
                n = a;
            }
            {
                String s = "x";
                n += s.length();
            }
            return n;
        }

        long widen( int[] values )
        {
            long sum = 0;
            for( int v : values )
                sum += v;
            return sum;
        }

        // the branches join a String and an Object on the operand stack
        Object pick( boolean b )
        {
            return b ? "x" : new Object();
        }
    }

    /**
     * Reads the class file from the classpath beside this class, under the binary name of the
     * nested class with its "$".
     */
    static Class decode() throws IOException
    {
        try( InputStream in = TypeCheckerTest.class.getResourceAsStream( "TypeCheckerTest$Sample.class" ) )
        {
            return new Decoder().decode( in );
        }
    }

    /**
     * Collects every message rather than reporting it. An empty list means the class passed.
     */
    static List<SimpleMessage<SourceId>> check( Class c )
    {
        List<SimpleMessage<SourceId>> messages = new ArrayList<>();
        TypeChecker checker = new TypeChecker();
        checker.setMessageReceiver( messages::add );
        checker.check( c );
        return messages;
    }

    /**
     * Takes the first method with that name. get() throws where there is none.
     */
    static Method method( Class c, String name )
    {
        return c.get_methods().stream().filter( m -> m.get_name().get_text().equals( name ) ).findFirst().get();
    }

    @Test
    void decodedClassPasses() throws IOException
    {
        Class c = decode();
        assertEquals( List.of(), check( c ) );
        CodeMethodBody body = (CodeMethodBody)method( c, "widen" ).get_body();
        // as javac counts them: a long takes two slots and two operand words
        assertEquals( 4, body.get_maxOperands() );
        // Slots: this 1, values 1, sum 2, plus the array copy, its length, the index and v at 1
        // each, giving 8.
        assertEquals( 8, body.get_maxLocals() );
    }

    @Test
    void brokenSequenceIsReported() throws IOException
    {
        Class c = decode();
        // drop "load p2" before the add: the add finds one operand only
        Block block = (Block)((CodeMethodBody)method( c, "add" ).get_body()).get_block().get_statements().get( 0 );
        block.get_statements().remove( 1 );
        List<SimpleMessage<SourceId>> messages = check( c );
        assertEquals( 1, messages.size(), messages.toString() );
        assertEquals( SimpleMessage.Kind.error, messages.get( 0 ).getKind() );
        assertTrue( messages.get( 0 ).getText().contains( "operand stack underflow" ), messages.toString() );
    }

    @Test
    void arithmeticOnEmptyStackIsReported() throws IOException
    {
        Class c = decode();
        // drop both loads before the add: the check reports and goes on
        Block block = (Block)((CodeMethodBody)method( c, "add" ).get_body()).get_block().get_statements().get( 0 );
        block.get_statements().subList( 0, 2 ).clear();
        List<SimpleMessage<SourceId>> messages = check( c );
        // Only the kind of message is checked, not how many. Every message must be an underflow.
        assertTrue( !messages.isEmpty() && messages.stream().allMatch( m -> m.getText().equals( "operand stack underflow" ) ),
                    messages.toString() );
    }

    @Test
    void mismatchedOperandIsReported() throws IOException
    {
        Class c = decode();
        // load a string where the add needs an int
        Block block = (Block)((CodeMethodBody)method( c, "add" ).get_body()).get_block().get_statements().get( 0 );
        // Puts a string where "load p1" stood. The message uses the internal name with slashes.
        block.get_statements().set( 0, new Load( new StringLiteral( "x" ) ) );
        List<SimpleMessage<SourceId>> messages = check( c );
        assertEquals( 1, messages.size(), messages.toString() );
        assertEquals( "expected Int but found java/lang/String", messages.get( 0 ).getText() );
    }
}
