package eu.lorbevio.tools.message;

/** Base of a filter that sends messages on to one next receiver. */
public abstract class SingleSender<M>
{
  /**
   * Set once; a message that a subclass does not send goes nowhere.
   */
  private final MessageReceiver<? super M> next;

  protected SingleSender(MessageReceiver<? super M> next) { this.next = next; }

  protected void send(M message) { next.receive(message); }
}
