package eu.lorbevio.tools.lljava.live;

import java.util.List;
import java.util.function.Consumer;

/**
 * Generates nested blocks of code.
 */
public interface BlockContext<C extends BlockContext<C>>
{
    /**
     * Generates body as a block that reads the variables of symbols and writes those of results.
     */
    void block( List<Variable> symbols, List<Variable> results, Consumer<? super C> body );
}
