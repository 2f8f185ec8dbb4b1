/*
 * Carries two captured values and a flag into a state-update function for either a document upload
 * or a selfie upload. The runtime types of first and second depend on kind. invoke casts them,
 * together with the incoming state, before calling the matching static helper, and returns that
 * helper's result.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.networking.SelfieUploadState;
import com.stripe.android.identity.networking.SingleSideDocumentUploadState;
import com.stripe.android.identity.states.FaceDetectorTransitioner;

import java.io.File;
import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Updates a document or selfie upload state with two captured upload values.
 */
public final class UploadFailureMapper implements Function1 {

    public final int kind;

    public final boolean flag;

    /**
     * For kind 0, first is a File and second a Throwable; for other kinds, first is a Pair and
     * second a FaceDetectorTransitioner.Selfie.
     */
    public final Serializable first;

    public final Serializable second;

    public UploadFailureMapper(boolean flag, Serializable first, Serializable second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object t1) {
        // Non-zero kinds expect a SelfieUploadState argument; kind 0 expects a
        // SingleSideDocumentUploadState.
        if (this.kind != 0) {
            return IdentityViewModel$uploadSelfieImagesAndNotify$2.onUploadSuccess(this.flag, (Pair) this.first, (FaceDetectorTransitioner.Selfie) this.second, (SelfieUploadState) t1);
        }
        return IdentityViewModel$uploadDocumentImagesAndNotify$1.onUploadFailure(this.flag, (File) this.first, (Throwable) this.second, (SingleSideDocumentUploadState) t1);
    }
}
