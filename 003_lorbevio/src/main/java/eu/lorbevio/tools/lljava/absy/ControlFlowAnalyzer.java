package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.lljava.absy.LLJava.*;
import eu.lorbevio.tools.lljava.absy.LLJava.Exception;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Computes the control flow of a method body: the successors of each instruction, the handlers
 * that may take over from it, and the places where control arrives by a jump.
 */
public class ControlFlowAnalyzer
{
    /**
     * May stay null; errors are then not reported anywhere and analyze goes on.
     */
    private MessageReceiver<? super SimpleMessage<SourceId>> msg;

    public void setMessageReceiver( MessageReceiver<? super SimpleMessage<SourceId>> msg )
    {
        this.msg = msg;
    }

    /** A relation, kept in the order its pairs were added. */
    public static class Relation<A,B>
    {
        /**
         * A LinkedHashMap of LinkedHashSets keeps the order pairs were added, which is what makes
         * exceptional() list handlers innermost first.
         */
        private final Map<A,Set<B>> map = new LinkedHashMap<>();

        void add( A a, B b )
        {
            map.computeIfAbsent( a, k -> new LinkedHashSet<>() ).add( b );
        }

        /** The elements that a is related to. */
        public Collection<B> image( A a )
        {
            // An element with no pairs gets an empty immutable set rather than null.
            return map.getOrDefault( a, Set.of() );
        }

        /** All elements that something is related to. */
        public Collection<B> range()
        {
            // A target reached from several elements appears only once, at its first position.
            Set<B> range = new LinkedHashSet<>();
            for( Set<B> s : map.values() )
                range.addAll( s );
            return range;
        }
    }

    public static class ControlFlow
    {
        final Map<Block,Instruction>            first       = new HashMap<>();
        final Relation<Instruction,Instruction> regular     = new Relation<>();
        final Relation<Instruction,Exception>   exceptional = new Relation<>();
        /** From each jump, and each instruction a handler covers, to where control arrives. */
        final Relation<Instruction,Instruction> branch      = new Relation<>();

        /** The first instruction of each block that holds any. */
        public Map<Block,Instruction> first()
        {
            return first;
        }

        /** The instructions that may run next. */
        public Relation<Instruction,Instruction> regular()
        {
            return regular;
        }

        /** The handlers that catch what an instruction throws, innermost first. */
        public Relation<Instruction,Exception> exceptional()
        {
            return exceptional;
        }
    }

    public ControlFlow analyze( Method method )
    {
        ControlFlow flow = new ControlFlow();
        List<Instruction> code = new ArrayList<>();
        Map<Instruction,List<Exception>> handlers = new HashMap<>();
        Map<Id,Block> labels = new HashMap<>();
        // The body must be a CodeMethodBody. Nested blocks are flattened into code in textual
        // order, and all labels are known before any jump is resolved, so forward jumps resolve
        // too.
        collect( ((CodeMethodBody)method.get_body()).get_block(), List.of(), flow, code, handlers, labels );
        for( int i = 0 ; i < code.size() ; i++ )
        {
            Instruction insn = code.get( i );
            // next is the following instruction of the flattened code, which may lie in another
            // block; falling into it is regular flow.
            Instruction next = i + 1 < code.size() ? code.get( i + 1 ) : null;
            for( GotoRef ref : LoopFinder.targets( insn ) )
                jump( flow, insn, ref, labels );
            // Goto, Switch, Return and Throw never fall through; every other instruction, If
            // included, also reaches the next one.
            if( !(insn instanceof Goto || insn instanceof Switch || insn instanceof Return || insn instanceof Throw) )
            {
                // A falling-through last instruction has nowhere to go and is only reported; it
                // gets no regular successor.
                if( next != null ) flow.regular.add( insn, next );
                else if( msg != null )
                    msg.receive( SimpleMessage.error( insn.get_location(), "control falls off the end of the code" ) );
            }
            // Never null, since collect records a handler list for every instruction in code. The
            // list holds the innermost handlers first.
            for( Exception exc : handlers.get( insn ) )
            {
                flow.exceptional.add( insn, exc );
                // A handler whose block holds no instruction adds no branch, and unlike a jump it
                // is not reported.
                Instruction target = flow.first.get( target( exc.get_target(), labels ) );
                if( target != null ) flow.branch.add( insn, target );
            }
        }
        return flow;
    }

    private void jump( ControlFlow flow, Instruction insn, GotoRef ref, Map<Id,Block> labels )
    {
        // A block with no instructions has no entry in first, so a jump to it is reported as
        // having no code.
        Instruction target = flow.first.get( target( ref, labels ) );
        if( target == null )
        {
            if( msg != null ) msg.receive( SimpleMessage.error( insn.get_location(), "no code at label " + ref.get_id() ) );
            return;
        }
        flow.regular.add( insn, target );
        flow.branch.add( insn, target );
    }

    /** The block a reference names; a reference not yet resolved is looked up by its label. */
    private static Block target( GotoRef ref, Map<Id,Block> labels )
    {
        // The resolved block is stored in the reference, so a target set earlier, for instance by
        // ControlFlowSynthesizer, is kept and not looked up again.
        if( ref.get_target() == null ) ref.set_target( labels.get( ref.get_id() ) );
        return ref.get_target();
    }

    private static void collect( Block block, List<Exception> outer, ControlFlow flow, List<Instruction> code,
            Map<Instruction,List<Exception>> handlers, Map<Id,Block> labels )
    {
        // If two blocks carry the same label, the later one wins.
        if( block.get_label() != null ) labels.put( block.get_label(), block );
        // Own handlers before the enclosing ones, so the innermost handler comes first.
        List<Exception> here = new ArrayList<>( block.get_handlers() );
        here.addAll( outer );
        int start = code.size();
        for( Statement s : block.get_statements() )
        {
            if( s instanceof Block ) collect( (Block)s, here, flow, code, handlers, labels );
            else
            {
                code.add( (Instruction)s );
                // All instructions of one block share the same list object.
                handlers.put( (Instruction)s, here );
            }
        }
        // The first instruction may come from a nested block, so a block that starts with a nested
        // block maps to that block's first instruction as well.
        if( code.size() > start ) flow.first.put( block, code.get( start ) );
    }
}
