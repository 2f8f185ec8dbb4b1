/*
 * Base type for sources whose integer value may be null.
 */
package app.forms;

/**
 * 可空类型提供者
 */
public abstract class NullableIntSource {
    public abstract Integer getValue();
}
