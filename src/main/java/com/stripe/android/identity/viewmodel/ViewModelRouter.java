/*
 * Stateless one-argument mapper whose only field, kind, chooses among thirteen static helpers on
 * the view model classes. invoke casts the argument to the type that helper takes and returns its
 * result. Instances with the same kind behave identically.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.networking.Resource;
import com.stripe.android.identity.networking.SelfieUploadState;
import com.stripe.android.identity.networking.SingleSideDocumentUploadState;
import com.stripe.android.identity.networking.models.CollectedDataParam;

import kotlin.jvm.functions.Function1;

/**
 * Maps a value through the view model helper selected by {@code kind}.
 */
public final class ViewModelRouter implements Function1 {

    public final int kind;

    public ViewModelRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object t1) {
        // Kind 0 is handled in the else branch below; all other kinds go through the switch.
        if (this.kind != 0) {
            switch (this.kind) {
                case 1:
                    // Kinds 1 and 2 use the retrieveAndBufferVerificationPage helpers, while kinds
                    // 7 and 5 take the same argument types through IdentityViewModel's own
                    // helpers.
                    return IdentityViewModel$retrieveAndBufferVerificationPage$1.mapCollectedData((CollectedDataParam) t1);
                case 2:
                    return IdentityViewModel$retrieveAndBufferVerificationPage$1.mapDocumentUploadState((SingleSideDocumentUploadState) t1);
                case 3:
                    return DocumentScanViewModel.mapCount((Integer) t1);
                case 4:
                    return IdentityViewModel.mapBoolean((Boolean) t1);
                case 5:
                    return IdentityViewModel.mapDocumentUploadState((SingleSideDocumentUploadState) t1);
                case 6:
                    return IdentityViewModel.mapResource((Resource) t1);
                case 7:
                    return IdentityViewModel.mapCollectedData((CollectedDataParam) t1);
                case 8:
                    return IdentityViewModel.handleError((Throwable) t1);
                case 9:
                    return IdentityViewModel.transformResource((Resource) t1);
                case 10:
                    return IdentityViewModel.mapSelfieUploadState((SelfieUploadState) t1);
                case 11:
                    return IdentityViewModel.convertResource((Resource) t1);
                default:
                    // Kind 12 and any value not listed, including negatives, unwrap the Resource.
                    return IdentityViewModel.unwrapResource((Resource) t1);
            }
        } else {
            // Kind 0 expects an Exception, whereas case 8 accepts any Throwable.
            return IdentityViewModel$initializeTfLite$1.onInitFailed((Exception) t1);
        }
    }
}
