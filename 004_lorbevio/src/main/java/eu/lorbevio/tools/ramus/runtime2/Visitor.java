package eu.lorbevio.tools.ramus.runtime2;

/**
 * Walks the nodes of an {@link Action} tree.
 */
public interface Visitor<R, M, O>
{
  /**
   * There is one method per kind of Action node: Choice, Diagnosis and Success.
   */
  void visit(Choice<? extends R, M, O> choice);

  void visit(Diagnosis<? extends R, M, O> diagnosis);

  void visit(Action.Success<? extends R, M, O> success);
}
