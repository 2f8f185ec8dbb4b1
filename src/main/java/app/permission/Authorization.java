package app.permission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 运行时可读取的权限注解。
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Authorization {
    /**
     * 是否允许未授权访问。
     */
    boolean canUnauthorized() default false;
}
