package painter;

import kotlin.jvm.functions.Function1;

/**
 * Holds the draw block created by a density scope.
 */
public final class DrawCallback {
    /**
     * Null until drawWith assigns it.
     */
    public Function1 block;
}
