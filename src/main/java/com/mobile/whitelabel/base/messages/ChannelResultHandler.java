/*
 * Passes a value, with the captured fragment, to BaseChannelFragment: mode 0 treats it as a
 * Boolean for onLoadingChanged and any other mode as a Res for onResult, returning the callback's
 * result.
 */
package com.mobile.whitelabel.base.messages;

import com.mobile.whitelabel.models.Res;

import kotlin.jvm.functions.Function1;

public final class ChannelResultHandler implements Function1 {
    // Selects which fragment callback receives the value.
    public final int mode;
    public final BaseChannelFragment fragment;

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0:
                // The Boolean stays boxed, so a null value is passed through instead of failing on
                // unboxing.
                return BaseChannelFragment.onLoadingChanged(this.fragment, (Boolean) object);
            default:
                return BaseChannelFragment.onResult(this.fragment, (Res) object);
        }
    }

    public ChannelResultHandler(BaseChannelFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
