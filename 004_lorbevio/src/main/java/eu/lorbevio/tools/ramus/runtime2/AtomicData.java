package eu.lorbevio.tools.ramus.runtime2;

/**
 * Data holding one value.
 */
public class AtomicData<T> extends Data
{
  private final T value;

  public AtomicData(T value)
  {
    this.value = value;
  }

  /**
   * @throws ClassCastException if the value is no S.
   */
  @SuppressWarnings("unchecked")
  public <S> AtomicData<S> cast(Class<S> type)
  {
    // This call is made only for its exception, so a wrong type fails here and not at a later use.
    // A null value passes.
    type.cast(value);
    return (AtomicData<S>) this;
  }
}
