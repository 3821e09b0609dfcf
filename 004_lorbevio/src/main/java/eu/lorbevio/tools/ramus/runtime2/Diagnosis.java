/*
 * Wraps a body action together with a list of messages. Leaf count and emptiness come straight
 * from the body. bind and prune act on the body and build a new Diagnosis carrying the same
 * messages only when the body object changed; otherwise they return this instance under the new
 * type parameters.
 */
package eu.lorbevio.tools.ramus.runtime2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Diagnosis<R, M, O> extends Action<R, M, O>
{
  private final Action<? extends R, M, O> body;
  private final List<? extends M>         msgs;

  /**
   * Keeps a reference to the given list, and getMessages wraps it in an unmodifiable view.
   */
  public Diagnosis(Action<? extends R, M, O> body, List<? extends M> messages)
  {
    this.body = body;
    this.msgs = messages;
  }

  @SafeVarargs
  public Diagnosis(Action<? extends R, M, O> body, M... messages)
  {
    if (body == null) {
      throw new IllegalArgumentException("body == null");
    }
    this.body = body;
    // Arrays.asList gives a fixed-size list backed by the varargs array.
    this.msgs = Arrays.asList(messages);
  }

  public Action<? extends R, M, O> getBody()
  {
    return body;
  }

  public List<M> getMessages()
  {
    return Collections.unmodifiableList(msgs);
  }

  @Override
  protected int getLeafCount()
  {
    return this.body.getLeafCount();
  }

  @Override
  public <S> Action<S, M, O> bind(Continuation<? super R, S, M, O> continuation)
  {
    // create new body by recursive binding:
    Action<S, M, O> newBody = this.body.bind(continuation);
    // An identical body means nothing changed, so the unchanged messages can stay with this
    // object.
    if (newBody == this.body) {
      /*
       * Recycle this heap-object with an other generic R-parameter.
       */
      return recycle();
    } else {
      return new Diagnosis<S, M, O>(newBody, this.msgs);
    }
  }

  /**
   * Recycles 'this' with a different R-type.
   */
  @SuppressWarnings("unchecked")
  private <S> Action<S, M, O> recycle()
  {
    return (Action<S, M, O>) this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <Q> Action<? extends R, M, Q> prune()
  {
    Action<? extends R, M, Q> newBody = this.body.prune();
    // Same identity test as in bind, so pruning allocates only when the body's pruned form
    // differs.
    if (newBody == this.body) {
      return (Action<? extends R, M, Q>) this;
    } else {
      return new Diagnosis<R, M, Q>(newBody, this.msgs);
    }
  }

  @Override
  public boolean isEmpty()
  {
    return this.body.isEmpty();
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    // The body is printed first and the messages follow in parentheses; for example, body "x" with
    // messages a and b prints "x(a, b)".
    sb.append(this.body);
    sb.append("(");
    {
      boolean printed = false;
      for (M msg : msgs) {
        if (printed) {
          sb.append(", ");
        }
        sb.append(msg);
        printed = true;
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void host(Visitor<? super R, M, O> visitor)
  {
    visitor.visit(this);
  }
}
