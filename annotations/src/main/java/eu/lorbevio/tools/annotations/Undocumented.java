package eu.lorbevio.tools.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a declaration that deliberately carries no documentation comment.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Undocumented
{
}
