package app.marker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 仅保留在源码中的标记注解。
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
}
