package eu.lorbevio.tools.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks source code written by a generator, naming the generator, its version and the time of
 * generation.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Generated
{
  /**
   * Retained only in source, so no class file or reflection sees these values. Each defaults to
   * empty.
   */
  String generator() default "";

  String version() default "";

  String timestamp() default "";
}
