package eu.lorbevio.tools.tdom.doclet;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the classes and members of a generated typed document model that are meant for the
 * model's users, as opposed to the members that only the generated code and the runtime call.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface User
{
}
