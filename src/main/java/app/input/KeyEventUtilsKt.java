/*
 * Maps Android key events to packed long keys and action numbers, and wraps key lambdas in
 * modifier elements; every long constant in KeyCodes comes from toKey.
 */
package app.input;

import android.view.KeyEvent;

import modifier.ApplicationSectionScope;

import kotlin.jvm.functions.Function1;

public abstract class KeyEventUtilsKt {
    // Packs the key code into the upper 32 bits.
    public static final long toKey(int keyCode) {
        long value = 0;
        // With a zero mask operand only keyCode shifted by 32 remains; 66 gives 283467841536.
        return value & 4294967295L | ((long) keyCode) << 32;
    }

    public static final long toKeyFromEvent(KeyEvent keyEvent) {
        return toKey(keyEvent.getKeyCode());
    }

    // 2 for ACTION_DOWN, 1 for ACTION_UP, 0 otherwise.
    public static final int getEventType(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        return action != 0 ? action != 1 ? 0 : 1 : 2;
    }

    public static final ApplicationSectionScope onKeyEventModifier(Function1<? super KeyEventWrapper, Boolean> onKeyLambda) {
        // The lambda takes CallbackElement's first slot and null the second; chainKeyEventModifier
        // swaps that and appends to an existing modifier.
        return new CallbackElement(onKeyLambda, null);
    }

    public static final ApplicationSectionScope chainKeyEventModifier(ApplicationSectionScope modifier, Function1<? super KeyEventWrapper, Boolean> onPreKeyLambda) {
        return modifier.chain(new CallbackElement(null, onPreKeyLambda));
    }
}
