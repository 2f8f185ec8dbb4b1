/*
 * Exposes one shared mode handler, created with argument 2.
 */
package app.constants2;

import handlers.ModeHandler;

public abstract class Defaults {
    public static final ModeHandler INSTANCE = new ModeHandler(2);
}
