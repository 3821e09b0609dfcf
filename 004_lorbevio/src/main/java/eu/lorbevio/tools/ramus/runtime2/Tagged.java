package eu.lorbevio.tools.ramus.runtime2;

/**
 * Data of one alternative, marked by a tag.
 */
public class Tagged extends Data
{
  /**
   * Any object can serve as tag; nothing here compares or copies it.
   */
  private final Object tag;
  private final Data   content;

  public Tagged(Object tag, Data content)
  {
    this.tag = tag;
    this.content = content;
  }
}
