package eu.lorbevio.tools.umod.runtime;

/**
 * The names that the XML form of a model uses beside its class and field names: the element of
 * a null value, the element wrapping an inner collection, and the attributes that define and refer
 * to the identity of an object written once and referred to after. A writer and the parser that
 * reads its output must use equal configurations.
 */
public class XMLconfiguration
{
  /**
   * Defaults; a subclass changes them through these protected fields.
   */
  protected String elementTag_null = "null";

  protected String elementTag_aggregate = "aggregate";

  /**
   * The definition and reference attributes must differ. Parser reads both from the same start tag
   * and prefers the reference.
   */
  protected String attributeName_idDefinition = "id";

  protected String attributeName_idReference = "idref";

  /**
   * A prefix for attribute values, not an attribute name, though it defaults to the same "id".
   */
  protected String attributeValue_idPrefix = "id";

  public String get_elementTag_null()
  {
    return elementTag_null;
  }

  public String get_elementTag_aggregate()
  {
    return elementTag_aggregate;
  }

  public String get_attributeName_idDefinition()
  {
    return attributeName_idDefinition;
  }

  public String get_attributeName_idReference()
  {
    return attributeName_idReference;
  }

  public String get_attributeValue_idPrefix()
  {
    return attributeValue_idPrefix;
  }
}
