/*
 * Applies a captured flag and enum value to a state object. kind picks both the enum's concrete
 * type and the kind of state being updated, and invoke returns the helper's result.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.analytics.AnalyticsState;
import com.stripe.android.identity.networking.SelfieUploadState;
import com.stripe.android.identity.networking.models.DocumentUploadParam;
import com.stripe.android.identity.states.FaceDetectorTransitioner;

import kotlin.jvm.functions.Function1;

/**
 * Updates an upload or analytics state with a flag and an enum value.
 */
public final class UploadStateMapper implements Function1 {

    public final int kind;

    public final boolean flag;

    /**
     * Typed as Enum so one field serves both kinds: it holds a DocumentUploadParam.UploadMethod
     * for kind 0 and a FaceDetectorTransitioner.Selfie otherwise.
     */
    public final Enum mode;

    public UploadStateMapper(boolean flag, Enum mode, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object t) {
        int i = this.kind;
        // Any non-zero kind updates a SelfieUploadState; kind 0 updates an AnalyticsState.
        if (i != 0) {
            return IdentityViewModel.updateSelfieUploadState(this.flag, (FaceDetectorTransitioner.Selfie) this.mode, (SelfieUploadState) t);
        }
        return IdentityViewModel$uploadDocumentImagesAndNotify$1.updateUploadMethod(this.flag, (DocumentUploadParam.UploadMethod) this.mode, (AnalyticsState) t);
    }
}
