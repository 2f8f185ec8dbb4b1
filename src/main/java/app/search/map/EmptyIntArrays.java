package app.search.map;

/**
 * Shared empty int array.
 */
public abstract class EmptyIntArrays {
    public final static int[] EMPTY_INTS = new int[0];
}
