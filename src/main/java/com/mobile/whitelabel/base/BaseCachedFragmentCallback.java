/*
 * Exposes one of two BaseCachedFragment static helpers as a Kotlin Function0 that is bound to the
 * stored fragment and chosen once by kind.
 */
package com.mobile.whitelabel.base;

import kotlin.jvm.functions.Function0;

public final class BaseCachedFragmentCallback implements Function0 {

    public final int kind;
    public final BaseCachedFragment fragment;

    public BaseCachedFragmentCallback(BaseCachedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Only kind 0 builds the view model; every other kind returns the dialog scope.
        switch (kind) {
            case 0:
                object = BaseCachedFragment.createViewModel(fragment);
                break;
            default:
                object = BaseCachedFragment.createDialogScope(fragment);
                break;
        }
        return object;
    }
}
