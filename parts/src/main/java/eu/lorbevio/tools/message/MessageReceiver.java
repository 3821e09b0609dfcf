package eu.lorbevio.tools.message;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Receives messages.
 *
 * @param <M> the type of the messages
 */
@FunctionalInterface
public interface MessageReceiver<M>
{
  void receive(M message);

  /**
   * Runs <code>action</code> with a receiver that passes every message on to this one; when
   * none of them was critical (see {@link SimpleMessage#isCritical()}), hands its result to
   * <code>then</code>.
   */
  default <R> void ifSubcriticalThen(Function<? super MessageReceiver<M>, ? extends R> action,
                                     Consumer<? super R> then)
  {
    ifSubcriticalThenElse(action, then, () -> {});
  }

  /** As {@link #ifSubcriticalThen}, but runs <code>otherwise</code> after a critical message. */
  default <R> void ifSubcriticalThenElse(Function<? super MessageReceiver<M>, ? extends R> action,
                                         Consumer<? super R> then, Runnable otherwise)
  {
    // A one-element array, since the lambda may only capture effectively final locals.
    boolean[] critical = { false };
    MessageReceiver<M> watching = m -> {
      // Only SimpleMessages can be critical; messages of other types never lead to otherwise.
      if (m instanceof SimpleMessage && ((SimpleMessage<?>) m).isCritical())
        critical[0] = true;
      receive(m);
    };
    R result = action.apply(watching);
    // Decided once action returns, so messages sent later through watching do not count.
    if (critical[0])
      otherwise.run();
    else
      then.accept(result);
  }
}
