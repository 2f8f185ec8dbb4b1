/*
 * Runtime annotation naming a class; when with is left out, it defaults to the Serializer
 * interface.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialWith {
    Class with() default Serializer.class;
}
