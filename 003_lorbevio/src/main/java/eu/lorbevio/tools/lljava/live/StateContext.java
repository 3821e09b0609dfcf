/*
 * Adds named state on top of the instruction context. Each load, store and initialization first
 * resolves a Variable through findState from a namespace class, a state object and a property
 * name, then emits the inherited load or store on it. Initialization does not store in place; it
 * hands the store to initially.
 */
package eu.lorbevio.tools.lljava.live;

import java.util.function.Consumer;

/**
 * See {@link InstructionsContext}.
 */
public interface StateContext<C extends StateContext<C>>
        extends InstructionsContext<C>
{


    default void loadState(Class<?> stateNamespace, Object state, String property)
    {
        load(findState(stateNamespace, state, property));
    }


    default void storeState(Class<?> stateNamespace, Object state, String property,
            Runnable value)
    {
        store(findState(stateNamespace, state, property), value);
    }


    default void storeState(Class<?> stateNamespace, Object state, String property,
            Consumer<? super C> value)
    {
        store(findState(stateNamespace, state, property), value);
    }


    Variable findState(Class<?> stateNamespace, Object state, String property);


    default void initializeState(Class<?> stateNamespace, Object state, String property,
            Consumer<? super C> value)
    {
        initializeState(
                findState(stateNamespace, state, property), value);
    }


    default void initializeState(Variable variable, Consumer<? super C> value)
    {
        // The store is wrapped in a consumer, so initially decides where it is emitted and
        // supplies the context ctx it runs on.
        initially(
                ctx -> ctx.store(variable, value));
    }


    void initially(Consumer<? super C> value);

}
