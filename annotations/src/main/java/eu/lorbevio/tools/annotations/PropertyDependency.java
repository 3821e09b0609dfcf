package eu.lorbevio.tools.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the system properties that the annotated class reads.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyDependency
{
  /**
   * Retained at runtime so the names can be read by reflection. Empty by default.
   */
  String[] value() default {};
}
