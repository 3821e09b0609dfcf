/*
 * Marks as loop heads the blocks that any jump, branch or switch case reaches from the same or a
 * later block, in the synthesizer's list order.
 */
package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.lljava.absy.LLJava.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the blocks that a jump from the same or a later block comes back to: the heads of loops.
 */
public class LoopFinder
{
    private final ControlFlowSynthesizer cfs;

    public LoopFinder( ControlFlowSynthesizer cfs )
    {
        this.cfs = cfs;
    }

    public void run()
    {
        List<Block> blocks = cfs.get_blocks();
        // An index no greater than i means a backward or self jump; a target not in the list gives
        // -1 and is marked too.
        for( int i = 0 ; i < blocks.size() ; i++ )
            for( Statement s : blocks.get( i ).get_statements() )
                for( GotoRef target : targets( s ) )
                    if( blocks.indexOf( target.get_target() ) <= i ) target.get_target().set_loop( true );
    }

    static List<GotoRef> targets( Statement s )
    {
        List<GotoRef> targets = new ArrayList<>();
        // Other statement kinds give an empty list.
        if( s instanceof If ) targets.add( ((If)s).get_target() );
        else if( s instanceof Goto ) targets.add( ((Goto)s).get_target() );
        else if( s instanceof Switch ) for( Case c : ((Switch)s).get_cases() )
            targets.add( c.get_target() );
        return targets;
    }
}
