package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.lljava.absy.LLJava.*;
import eu.lorbevio.tools.lljava.absy.LLJava.Exception;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Builds the block structure of a method body from code given instruction by instruction with
 * byte offsets, as the class file holds it: jumps name offsets through {@link #point}, handlers
 * name offset ranges, and {@link #retrofitLabels} then cuts the code into labelled blocks at each
 * target and handler boundary and resolves the jump targets.
 */
public class ControlFlowSynthesizer
{
    private final Method                     method;
    private final CodeMethodBody             body;
    /**
     * Instructions keyed by their byte offset, so they can be placed by offset once the block
     * starts are known.
     */
    private final TreeMap<Integer,Instruction> code       = new TreeMap<>();
    private final TreeMap<Integer,Id>        labels     = new TreeMap<>();
    private final TreeSet<Integer>           boundaries = new TreeSet<>();
    private final List<GotoRef>              refs       = new ArrayList<>();
    private final List<Object[]>             handlers   = new ArrayList<>();
    private final List<Block>                blocks     = new ArrayList<>();
    /**
     * The offset of the next instruction; after the last add it is the length of the code.
     */
    private int                              offset;

    /** The method's body must already be a CodeMethodBody. */
    public ControlFlowSynthesizer( Method method )
    {
        this.method = method;
        this.body = (CodeMethodBody)method.get_body();
    }

    public Method get_method()
    {
        return method;
    }

    /** The blocks in code order, once the labels are retrofitted. */
    public List<Block> get_blocks()
    {
        return blocks;
    }

    /** Appends the next instruction, which takes byteCount bytes of code. */
    public void add( Instruction instruction, int byteCount )
    {
        // Instructions must be added in code order, since each offset is the sum of the sizes
        // before it: add(a, 1) then add(b, 3) puts a at 0 and b at 1 and leaves offset at 4.
        code.put( offset, instruction );
        offset += byteCount;
    }

    /** A reference to the code at the given offset; the block there gets a label. */
    public GotoRef point( int target )
    {
        // The label is "L" plus the offset, such as L12 for point(12); all references to one
        // offset share one Id.
        GotoRef ref = new GotoRef( labels.computeIfAbsent( target, t -> new Id( "L" + t ) ) );
        refs.add( ref );
        return ref;
    }

    /** Code from start up to end is covered by the handler at handler; type null catches all. */
    public void exceptionHandler( int start, int end, int handler, ClassReference type )
    {
        // The range includes start and excludes end; both become block starts, so each block lies
        // wholly inside a range or wholly outside it.
        boundaries.add( start );
        boundaries.add( end );
        // The handler code is named through point, so it gets a label and a block of its own, and
        // its reference is resolved with the others.
        handlers.add( new Object[] { start, end, new Exception( type, point( handler ) ) } );
    }

    public void retrofitLabels()
    {
        TreeSet<Integer> starts = new TreeSet<>( labels.keySet() );
        starts.addAll( boundaries );
        // Offset 0 always starts a block, so every instruction has a block start at or below it.
        starts.add( 0 );
        Map<Integer,Block> byOffset = new TreeMap<>();
        for( int start : starts )
        {
            // A start at or past the end of the code, such as the end of a range that covers the
            // last instruction, makes no block.
            if( start >= offset ) continue;
            // Every block gets a label, reusing the Id that point made for the same offset.
            Block block = new Block( labels.computeIfAbsent( start, t -> new Id( "L" + t ) ) );
            byOffset.put( start, block );
            blocks.add( block );
        }
        for( Map.Entry<Integer,Instruction> e : code.entrySet() )
            byOffset.get( starts.floor( e.getKey() ) ).get_statements().add( e.getValue() );
        for( Map.Entry<Integer,Block> e : byOffset.entrySet() )
            for( Object[] h : handlers )
                if( (int)h[ 0 ] <= e.getKey() && e.getKey() < (int)h[ 1 ] )
                    e.getValue().get_handlers().add( (Exception)h[ 2 ] );
        // Labels are compared by their text.
        Map<Id,Block> byLabel = new TreeMap<>( ( a, b ) -> a.get_text().compareTo( b.get_text() ) );
        for( Block b : blocks )
            byLabel.put( b.get_label(), b );
        // This resolves the jump targets and the handler targets alike.
        for( GotoRef ref : refs )
            ref.set_target( byLabel.get( ref.get_id() ) );
        // The blocks are appended flat, in offset order, to the body's top block rather than
        // replacing what it holds.
        body.get_block().get_statements().addAll( blocks );
    }
}
