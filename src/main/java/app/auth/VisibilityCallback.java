/*
 * Kotlin one-argument callback that receives a Boolean and, only when it is true, advances
 * AuthDetailsFragment to its next step. A kind other than 0 also resets the skip-auth-messages
 * state first; every path returns Unit.
 */
package app.auth;

import com.mobile.whitelabel.presentation.main.details.messages.auth.AuthDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityCallback implements Function1 {

    public final int kind;
    public final AuthDetailsFragment fragment;

    public VisibilityCallback(AuthDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast expects a Boolean; a null value fails on unboxing at booleanValue.
        Boolean bool = (Boolean) value;
        switch (this.kind) {
            case 0:
                if (bool.booleanValue()) {
                    this.fragment.navigateToNextStep();
                }
                return Unit.INSTANCE;
            default:
                if (bool.booleanValue()) {
                    AuthDetailsFragment authDetailsFragment = this.fragment;
                    // The flag is cleared before navigating, so the next step already sees it
                    // false.
                    authDetailsFragment.requireViewModel().skipAuthMessages.state.setValue(Boolean.FALSE);
                    authDetailsFragment.navigateToNextStep();
                }
                return Unit.INSTANCE;
        }
    }
}
