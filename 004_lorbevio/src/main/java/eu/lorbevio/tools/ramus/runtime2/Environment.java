package eu.lorbevio.tools.ramus.runtime2;

/**
 * Represents the stack of data preceding the one currently concerned by a continuation function.
 */
public interface Environment
{
  /**
   * @return the concerned (tos) data object.
   */
  public Data getValue();

  /**
   * @param descriptor the descriptor of the requested view.
   * @return the data object that has an equal descriptor on the stack.
   *         May be tos itself or a (transitive) predecessor.
   */
  public Data get(Object descriptor);

}
