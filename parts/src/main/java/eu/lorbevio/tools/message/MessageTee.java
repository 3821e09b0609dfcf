package eu.lorbevio.tools.message;

import java.util.Arrays;
import java.util.List;

/** Sends each message it receives on to all of its receivers, in the given order. */
public class MessageTee<M> implements MessageReceiver<M>
{
  private final List<MessageReceiver<? super M>> targets;

  @SafeVarargs
  public MessageTee(MessageReceiver<? super M>... targets) { this.targets = Arrays.asList(targets); }

  @Override
  public void receive(M message)
  {
    // If one receiver throws, the receivers after it do not get the message.
    for (MessageReceiver<? super M> t : targets)
      t.receive(message);
  }
}
