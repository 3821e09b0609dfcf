package eu.lorbevio.tools.annotations;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the project information ({@value #RESOURCE}) that a module carries at its root, such as
 * its version.
 */
public final class ProjectInfo
{
  public static final String RESOURCE = "project-info.properties";

  private ProjectInfo()
  {}

  /**
   * @param owner a class of the module whose information is asked for
   * @param key the property name
   * @param defaultValue returned when the resource or the property is missing
   * @return the property's value
   */
  public static String getProperty(Class<?> owner, String key, String defaultValue)
  {
    // The resource stands at the module's root, which no module encapsulates.
    try (InputStream in = owner.getResourceAsStream("/" + RESOURCE))
    {
      // A module without the resource gives the default, not an exception.
      if (in == null)
        return defaultValue;
      Properties properties = new Properties();
      properties.load(in);
      return properties.getProperty(key, defaultValue);
    }
    catch (IOException e)
    {
      // Read and close failures also give the default, so callers never see an IOException.
      return defaultValue;
    }
  }
}
