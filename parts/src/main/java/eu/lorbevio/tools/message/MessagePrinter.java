package eu.lorbevio.tools.message;

import java.io.PrintStream;

/** Prints each message it receives on a line of its own, by default to standard error. */
public class MessagePrinter<M> implements MessageReceiver<M>
{
  private final PrintStream out;

  public MessagePrinter() { this(System.err); }

  public MessagePrinter(PrintStream out) { this.out = out; }

  /**
   * Prints the message's toString; a null message prints as null.
   */
  @Override
  public void receive(M message) { out.println(message); }
}
