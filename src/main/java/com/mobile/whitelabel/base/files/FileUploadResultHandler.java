/*
 * Routes one value, with the captured fragment, to one of five static BaseFileUploadFragment
 * callbacks chosen by mode, and returns the callback's result. The value's expected type depends
 * on the mode: Uri for 0 and 3, MediaProviders for 1, Boolean for 2 and Intent for any other mode.
 */
package com.mobile.whitelabel.base.files;

import android.content.Intent;
import android.net.Uri;

import com.mobile.whitelabel.enums.MediaProviders;

import kotlin.jvm.functions.Function1;

public final class FileUploadResultHandler implements Function1 {
    // Selects which fragment callback receives the value.
    public final int mode;
    public final BaseFileUploadFragment fragment;

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0:
                return BaseFileUploadFragment.onUriSelected(this.fragment, (Uri) object);
            case 1:
                return BaseFileUploadFragment.onProviderSelected(this.fragment, (MediaProviders) object);
            case 2:
                {
                    // Unboxing throws NullPointerException if the value is null and
                    // ClassCastException if it is not a Boolean.
                    boolean granted = (Boolean) object;
                    return BaseFileUploadFragment.onPermissionResult(this.fragment, granted);
                }
            case 3:
                return BaseFileUploadFragment.onUriReceived(this.fragment, (Uri) object);
            default:
                return BaseFileUploadFragment.onIntentCreated(this.fragment, (Intent) object);
        }
    }

    public FileUploadResultHandler(BaseFileUploadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
