package eu.lorbevio.tools.expander;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Loads properties, following a chain of defaults sources.
 *
 * @param <T> the type of source descriptors
 */
public abstract class PropertiesLoader<T>
{
// <editor-fold defaultstate="collapsed" desc="STATIC MEMBERS">
//==============================================================================

  public static final String DEFAULTS_PARAMETER_NAME = ParameterExpander.DEFAULTS.getName();

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="CONSTRUCTION">
//==============================================================================

  protected PropertiesLoader()
  {}

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="ABSTRACT METHODS">
//==============================================================================
  /** Get a stream from the given source descriptor. */
  protected abstract InputStream openSource(T source) throws IOException;

  /** Find the descriptor of the defaults for the main source, given by that
   * string. */
  protected abstract T findDefaults(T mainSource, String defaultsName);

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="LOAD">
//==============================================================================

  /** Loads the properties found in the given source. If these contain a
   * definition for {@link #DEFAULTS_PARAMETER_NAME}, then recursive reading
   * happens. The defaults source is found by {@link #findDefaults}.
   *
   * @param source the source descriptor
   * @return the loaded properties, backed by the loaded defaults
   * @throws IOException if reading a source fails
   */
  public Properties loadSource(T source) throws IOException
  {
    // Each level reads its own source and then chains to its defaults source, with no cycle
    // detection.
    Properties props = new Properties();
    try (InputStream in = openSource(source))
    {
      props.load(in);
    }
    String defaultsName = props.getProperty(DEFAULTS_PARAMETER_NAME);
    if (defaultsName != null)
    {
      // Found relative to the current source, so nested defaults names resolve against their own
      // file.
      T defaultsSource = findDefaults(source, defaultsName);
      Properties defaultProps = loadSource(defaultsSource);
      // Defaults sit behind the combined object, so keys defined here override them.
      Properties combinedProps = new Properties(defaultProps);
      for (String p : props.stringPropertyNames())
      {
        // The DEFAULTS entry itself is dropped from the result.
        if (!DEFAULTS_PARAMETER_NAME.equals(p))
          combinedProps.setProperty(p, props.getProperty(p));
      }
      props = combinedProps;
    }
    return props;
  }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="STANDARD IMPLEMENTATIONS">
//==============================================================================

  public static Properties loadFile(File file) throws IOException
  {
    return new PropertiesLoader<File>()
    {
      @Override
      protected InputStream openSource(File source) throws IOException
      { return new FileInputStream(source); }

      @Override
      protected File findDefaults(File mainSource, String defaultsName)
      { return new File(mainSource.getParentFile(), defaultsName); }
    }.loadSource(file);
  }

  public static Properties loadResource(ClassLoader classLoader,
                                        String resourceName)
          throws IOException
  {
    return new PropertiesLoader<String>()
    {
      @Override
      protected InputStream openSource(String source) throws IOException
      { return classLoader.getResourceAsStream(source); }

      @Override
      protected String findDefaults(String mainSource, String defaultsName)
      { return defaultsName; }
    }.loadSource(resourceName);
  }

// </editor-fold>
}
