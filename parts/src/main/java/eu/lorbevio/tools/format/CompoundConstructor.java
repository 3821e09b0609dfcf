package eu.lorbevio.tools.format;

/** A way to lay out a sequence of formats, given as a value (as to {@link Format#list}). */
public enum CompoundConstructor
{
  /** {@link Format#line(Format...)} */
  line,
  /** {@link Format#block(Format...)} */
  block;

  public Format apply(Iterable<? extends Format> parts)
  {
    // Any constant other than line gives a block.
    return this == line ? Format.line(parts) : Format.block(parts);
  }
}
