/*
 * Exposes one of two BaseDialogFragment static helpers as a no-argument Kotlin function tied to
 * the stored fragment, with kind fixing which helper runs.
 */
package com.mobile.whitelabel.base.dialog;

import kotlin.jvm.functions.Function0;

public final class BaseDialogCallback implements Function0 {

    public final int kind;
    public final BaseDialogFragment fragment;

    public BaseDialogCallback(BaseDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Kind 0 resolves the view model; every other kind falls to the dialog scope.
        switch (kind) {
            case 0:
                object = BaseDialogFragment.resolveViewModel(fragment);
                break;
            default:
                object = BaseDialogFragment.resolveDialogScope(fragment);
                break;
        }
        return object;
    }
}
