/*
 * Captures a flag and three values for a later update of a document or selfie upload state. invoke
 * casts the captured values and the incoming state to the types the kind's helper needs, and
 * returns that helper's result. second is typed Object because one kind stores a List in it and
 * the other a File.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.networking.SelfieUploadState;
import com.stripe.android.identity.networking.SingleSideDocumentUploadState;
import com.stripe.android.identity.networking.models.DocumentUploadParam;
import com.stripe.android.identity.states.FaceDetectorTransitioner;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Updates a document or selfie upload state with the captured upload values.
 */
public final class UploadResultMapper implements Function1 {

    public final int kind;

    public final boolean flag;

    /**
     * For kind 0, first is a Pair, second a List and third a DocumentUploadParam.UploadMethod; for
     * any other kind, first is a FaceDetectorTransitioner.Selfie, second a File and third a
     * Throwable.
     */
    public final Serializable first;

    public final Object second;

    public final Serializable third;

    public UploadResultMapper(boolean flag, Serializable first, Object second, Serializable third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming state is a SelfieUploadState for non-zero kinds and a
        // SingleSideDocumentUploadState for kind 0.
        if (this.kind != 0) {
            return IdentityViewModel$uploadSelfieImagesAndNotify$2.onUploadFailure(this.flag, (FaceDetectorTransitioner.Selfie) this.first, (File) this.second, (Throwable) this.third, (SelfieUploadState) obj);
        }
        return IdentityViewModel$uploadDocumentImagesAndNotify$1.onUploadSuccess(this.flag, (Pair) this.first, (List) this.second, (DocumentUploadParam.UploadMethod) this.third, (SingleSideDocumentUploadState) obj);
    }
}
