/*
 * Wraps one of two BaseBottomSheetDialogFragment static helpers as a Kotlin Function0 that is
 * bound to the stored fragment and chosen once by kind.
 */
package com.mobile.whitelabel.base.dialog;

import kotlin.jvm.functions.Function0;

public final class BaseBottomSheetCallback implements Function0 {

    public final int kind;
    public final BaseBottomSheetDialogFragment fragment;

    public BaseBottomSheetCallback(BaseBottomSheetDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Only kind 0 resolves the view model; any other kind resolves the dialog scope.
        switch (kind) {
            case 0:
                object = BaseBottomSheetDialogFragment.resolveViewModel(fragment);
                break;
            default:
                object = BaseBottomSheetDialogFragment.resolveDialogScope(fragment);
                break;
        }
        return object;
    }
}
