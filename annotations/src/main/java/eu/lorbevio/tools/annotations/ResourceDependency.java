package eu.lorbevio.tools.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the resources that the annotated class loads.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ResourceDependency
{
  /**
   * There is no default, so every use must name its resources.
   */
  String[] value();
}
