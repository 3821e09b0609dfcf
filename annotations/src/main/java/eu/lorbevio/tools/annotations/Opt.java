package eu.lorbevio.tools.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field, parameter, local variable or method result that may be {@code null}.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Opt
{
}
