/*
 * Routes one incoming value, with the captured fragment, to one of four static
 * BaseMediaUploadFragment callbacks chosen by mode, and returns the callback's result. Mode 0
 * expects an Intent, modes 1 and 2 a Boolean permission result, and any other mode a Uri.
 */
package com.mobile.whitelabel.base.files.media;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class MediaUploadResultHandler implements Function1 {
    // Selects which fragment callback receives the value.
    public final int mode;
    public final BaseMediaUploadFragment fragment;

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0:
                return BaseMediaUploadFragment.onIntentCreated(this.fragment, (Intent) object);
            case 1:
                {
                    // Modes 1 and 2 unbox the same way but go to the camera and storage permission
                    // callbacks respectively; a null value throws NullPointerException on
                    // unboxing.
                    boolean granted = (Boolean) object;
                    return BaseMediaUploadFragment.onCameraPermissionResult(this.fragment, granted);
                }
            case 2:
                {
                    boolean granted = (Boolean) object;
                    return BaseMediaUploadFragment.onStoragePermissionResult(this.fragment, granted);
                }
            default:
                return BaseMediaUploadFragment.onUriSelected(this.fragment, (Uri) object);
        }
    }

    public MediaUploadResultHandler(BaseMediaUploadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
