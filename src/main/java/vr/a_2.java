/*
 * Wraps one b_2 value in a final field so it can be passed as a unit.
 */
package vr;

public final class a_2{
    public final b_2 a;

    public a_2(b_2 value) {
        a = value;
    }
}
