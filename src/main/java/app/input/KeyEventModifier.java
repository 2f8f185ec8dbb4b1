/*
 * Delivers Android KeyEvents to two optional Kotlin lambdas: each callback wraps the event in a
 * new KeyEventWrapper and returns that lambda's Boolean result, or false when the lambda is unset.
 */
package app.input;

import android.view.KeyEvent;

import modifier.ApplicantFieldDelegate;

import kotlin.jvm.functions.Function1;

public final class KeyEventModifier extends ApplicantFieldDelegate implements KeyEventListener {
    public Function1 keyEventHandler;
    public Function1 preKeyEventHandler;

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        Function1 function1 = this.preKeyEventHandler;
        // The cast result is unboxed by &&, so a lambda returning null throws
        // NullPointerException.
        return function1 != null && (Boolean) function1.invoke(new KeyEventWrapper(keyEvent));
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        Function1 function1 = this.keyEventHandler;
        return function1 != null && (Boolean) function1.invoke(new KeyEventWrapper(keyEvent));
    }
}
