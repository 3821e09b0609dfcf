package eu.lorbevio.tools.annotations;

/**
 * The text of a message before it is rendered: a format string and the arguments it refers
 * to.
 */
public interface PreMessage
{
  /** @return the format string, in the syntax of {@link String#format} */
  String getText();

  /** @return the arguments the format string refers to */
  Object[] getArgs();
}
