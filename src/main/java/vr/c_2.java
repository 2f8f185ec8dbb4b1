/*
 * A single shared instance that prints as ViewportStatus#Idle and carries no other state.
 */
package vr;

public final class c_2 {
    public static final c_2 a = new c_2();

    @Override
    public final String toString() {
        return "ViewportStatus#Idle";
    }
}
