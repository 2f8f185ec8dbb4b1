/*
 * Wraps one of three BaseActivity static helpers as a no-argument Kotlin function that passes the
 * stored activity along and returns the helper's result; kind fixes the helper.
 */
package com.mobile.whitelabel.base;

import kotlin.jvm.functions.Function0;

public final class BaseActivityCallback implements Function0 {

    public final int kind;
    public final BaseActivity activity;

    public BaseActivityCallback(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Kinds 0 and 1 are exact matches; any other value, not only 2, yields the in-app update
        // scope.
        switch (kind) {
            case 0:
                object = BaseActivity.createActivityViewModel(activity);
                break;
            case 1:
                object = BaseActivity.dialogScope(activity);
                break;
            default:
                object = BaseActivity.inAppUpdateScope(activity);
                break;
        }
        return object;
    }
}
