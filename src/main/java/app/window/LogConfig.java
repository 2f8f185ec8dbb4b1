/*
 * Holds the global level checked before extension debug logging; it is fixed to QUIET.
 */
package app.window;

public abstract class LogConfig {
    public static final OnEditClickListener logLevel = OnEditClickListener.QUIET;
}
