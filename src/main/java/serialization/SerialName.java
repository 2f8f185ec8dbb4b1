/*
 * Runtime-visible annotation carrying one required string value for reflection to read.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialName {
    String value();
}
