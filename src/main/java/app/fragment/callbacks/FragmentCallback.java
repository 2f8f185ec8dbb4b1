/*
 * Function0 bound to an AuthorizationFragment, whose variant picks the action on invoke: 0 tells
 * the navigation controller found by NavigationHelper.controllerOf to navigate up, and any other
 * value finishes the host activity through requireActivity. Both branches return Unit.INSTANCE, as
 * a Kotlin Function0 must return a value.
 */
package app.fragment.callbacks;

import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.AuthorizationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavigationHelper;

public final class FragmentCallback implements Function0 {
    public final int variant;
    public final AuthorizationFragment fragment;

    public FragmentCallback(AuthorizationFragment authorizationFragment, int variant) {
        this.variant = variant;
        this.fragment = authorizationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NavigationHelper.controllerOf(this.fragment).navigateUp();
                return Unit.INSTANCE;
            default:
                this.fragment.requireActivity().finish();
                return Unit.INSTANCE;
        }
    }
}
