/*
 * Float-taking function that writes its argument into one end of the holder's range: kind 0 sets
 * rangeEnd, any other kind sets rangeStart.
 */
package app.dialog.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatFieldSetter implements Function1 {
    public final int kind;
    public final Function0Holder owner;

    public FloatFieldSetter(Function0Holder function0Holder, int kind) {
        this.kind = kind;
        this.owner = function0Holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument must be a Float: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        float floatValue = ((Float) value).floatValue();
        switch (this.kind) {
            case 0:
                this.owner.rangeEnd = floatValue;
                return Unit.INSTANCE;
            default:
                this.owner.rangeStart = floatValue;
                return Unit.INSTANCE;
        }
    }
}
