/*
 * Receives an activity result and hands it, with the fragment captured at construction, to one of
 * three static BaseFileUploadFragment handlers picked by mode: 0 for onPickerResult, 1 for
 * onCaptureResult and anything else for onFileResult.
 */
package com.mobile.whitelabel.base.files;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FileUploadActivityResultListener implements ActivityResultCallback {

    public FileUploadActivityResultListener(BaseFileUploadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (mode) {
            case 0:
                BaseFileUploadFragment.onPickerResult(this.fragment, (ActivityResult) result);
                return;
            case 1:
                BaseFileUploadFragment.onCaptureResult(this.fragment, (ActivityResult) result);
                return;
            default:
                BaseFileUploadFragment.onFileResult(this.fragment, (ActivityResult) result);
                return;
        }
    }

    // Selects which fragment callback receives the result.
    public final int mode;
    public final BaseFileUploadFragment fragment;
}
