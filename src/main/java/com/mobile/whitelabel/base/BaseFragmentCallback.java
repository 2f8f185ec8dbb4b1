/*
 * Binds a BaseFragment to one of seven static helpers and exposes it as a no-argument Kotlin
 * function whose invoke returns whatever that helper returns. Kind is set once, so each instance
 * always runs the same helper on the same fragment.
 */
package com.mobile.whitelabel.base;

import kotlin.jvm.functions.Function0;

public final class BaseFragmentCallback implements Function0 {

    public final int kind;
    public final BaseFragment fragment;

    public BaseFragmentCallback(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Kinds 0 through 5 each map to one helper; 6 and any other value, including negatives,
        // end in closeDialogOnCaptchaError.
        switch (kind) {
            case 0:
                object = BaseFragment.openPrivacyPolicy(fragment);
                break;
            case 1:
                object = BaseFragment.openTermsOfService(fragment);
                break;
            case 2:
                object = BaseFragment.resolveFragmentViewModel(fragment);
                break;
            case 3:
                object = BaseFragment.getInAppUpdateScope(fragment);
                break;
            case 4:
                object = BaseFragment.getDialogScope(fragment);
                break;
            case 5:
                object = BaseFragment.closeDialogAction(fragment);
                break;
            default:
                object = BaseFragment.closeDialogOnCaptchaError(fragment);
                break;
        }
        return object;
    }
}
