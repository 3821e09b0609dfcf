package eu.lorbevio.tools.message;

import java.util.ArrayList;
import java.util.List;

/** Keeps the messages it receives, in order, until they are drained to another receiver. */
public class MessageStore<M> implements MessageReceiver<M>
{
  private final List<M> messages = new ArrayList<>();

  @Override
  public synchronized void receive(M message) { messages.add(message); }

  /** Sends all kept messages, oldest first, to <code>target</code> and forgets them. */
  public synchronized void drainTo(MessageReceiver<? super M> target)
  {
    for (M m : messages)
      target.receive(m);
    // Cleared only after every message was sent; if target throws, all are kept, those already
    // sent included.
    messages.clear();
  }
}
