package eu.lorbevio.tools.message;

import eu.lorbevio.tools.annotations.PreMessage;

import java.util.function.Consumer;

/**
 * Puts the arguments of each message into its text and hands the formatted message, which has
 * no arguments left, to a consumer. Arguments that are {@link PreMessage}s, such as those made by
 * {@link #formandum}, are formatted themselves.
 */
public class MessageFormatter<D> implements MessageReceiver<SimpleMessage<D>>
{
  private final Consumer<? super SimpleMessage<D>> target;

  public MessageFormatter(Consumer<? super SimpleMessage<D>> target) { this.target = target; }

  @Override
  public void receive(SimpleMessage<D> m)
  {
    // Passing no arguments keeps the formatted text from being formatted again, since a text
    // without arguments is taken as it stands, even with a % in it.
    target.accept(new SimpleMessage<D>(m.getKind(), m.getCause(), m.getLocation(),
                                       m.getFormattedText()));
  }

  /** An argument that is itself a format string, to be formatted with its own arguments. */
  public static PreMessage formandum(String text, Object... args)
  {
    return new PreMessage()
    {
      @Override public String getText() { return text; }
      @Override public Object[] getArgs() { return args; }
      // Formats on each call, so printing the argument directly also shows the filled-in text.
      @Override public String toString() { return SimpleMessage.format(this); }
    };
  }
}
