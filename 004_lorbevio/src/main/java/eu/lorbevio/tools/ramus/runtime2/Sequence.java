package eu.lorbevio.tools.ramus.runtime2;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of repeated parts.
 */
public class Sequence extends Data
{
  private final List<Data> elements;

  public Sequence(List<? extends Data> elements)
  {
    // The list is copied, so later changes to the given list leave the sequence unchanged.
    this.elements = new ArrayList<>(elements);
  }

  /**
   * A view of a sequence that applies the element view to each element.
   */
  public static <A> Data.View<List<A>> view(Data.View<A> elementView)
  {
    return owner -> {
      // A new list is built on each call, in element order; elementView runs on every element each
      // time.
      List<A> result = new ArrayList<>();
      for (Data element : owner.asSequence().elements) {
        result.add(elementView.view(element));
      }
      return result;
    };
  }
}
