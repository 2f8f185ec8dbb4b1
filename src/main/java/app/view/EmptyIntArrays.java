package app.view;

/** Constants for working with arrays. */
public abstract class EmptyIntArrays {

    /** An empty int array. */
    public static final int[] EMPTY_INTS_A = new int[0];
    public static final int[] EMPTY_INTS_B = new int[0];
}
