/*
 * Wraps one of three navigation-graph callbacks as a no-argument Function0, so it can be passed on
 * as a deferred action. invoke() picks the callback by selector and casts target to the type that
 * callback needs: IdentityViewModel for 0 and 1, and AppSettingsOpenable for any other value.
 */
package com.stripe.android.identity.navigation;

import com.stripe.android.camera.AppSettingsOpenable;
import com.stripe.android.identity.viewmodel.IdentityViewModel;

import navhost.NavBackStack;

import kotlin.jvm.functions.Function0;

// The selector decides which navigation graph callback is run.
public final class IdentityNavGraphDispatcher implements Function0 {
    public final int selector;
    /**
     * The type of target must match the selector. A mismatched pair is not caught at construction
     * and fails with a ClassCastException only when invoke() runs.
     */
    public final Object target;
    public final NavBackStack callback;

    public IdentityNavGraphDispatcher(Object obj, NavBackStack navBackStack, int i) {
        this.selector = i;
        this.target = obj;
        this.callback = navBackStack;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return IdentityNavGraphKt$IdentityNavGraph$3$1$1$14.a((IdentityViewModel) this.target, this.callback);
            case 1:
                return IdentityNavGraphKt$IdentityNavGraph$3$1$1$15.b((IdentityViewModel) this.target, this.callback);
            default:
                return IdentityNavGraphKt$IdentityNavGraph$3$1$1$14.b((AppSettingsOpenable) this.target, this.callback);
        }
    }
}
