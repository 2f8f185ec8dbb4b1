/*
 * Stand-in for moe.banana:moshi-jsonapi (not served by the registry): JSON:API documents,
 * resources and relationships read and written through Moshi. This file: the annotation that names
 * a resource class's JSON:API type.
 */
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {
    /** The "type" member of resources of this class. */
    String type();

    /** When two classes are registered for one type, the lower priority wins. */
    int priority() default 100;

    Policy policy() default Policy.SERIALIZATION_AND_DESERIALIZATION;
}
