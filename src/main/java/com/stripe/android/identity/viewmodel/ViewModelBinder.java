/*
 * Binds one captured value to a helper that also takes the invoke argument, which turns a
 * two-argument static call into a one-argument function. kind fixes both the helper and the
 * runtime types. The bound value and the argument are cast in each branch, so a non-null value of
 * the wrong type throws ClassCastException.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.analytics.AnalyticsState;
import com.stripe.android.identity.networking.models.CollectedDataParam;
import com.stripe.android.identity.networking.models.VerificationPage;
import com.stripe.android.identity.states.IdentityScanState;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Applies the helper selected by {@code kind} to a bound value and the given argument.
 */
public final class ViewModelBinder implements Function1 {

    public final int kind;

    /**
     * Its type depends on kind: VerificationPage for 0, IdentityScanViewModel for 1, List for 2,
     * ScanType for 3, CollectedDataParam for 4 and the pageAndModelFiles observer otherwise.
     */
    public final Object bound;

    public ViewModelBinder(Object obj, int kind) {
        this.kind = kind;
        this.bound = obj;
    }

    @Override
    public final Object invoke(Object t) {
        int i = this.kind;
        if (i == 0) {
            return IdentityViewModel$retrieveAndBufferVerificationPage$1.applyMissingRequirements((VerificationPage) this.bound, (Set) t);
        }
        if (i == 1) {
            return IdentityScanViewModel.onScannerError((IdentityScanViewModel) this.bound, (Exception) t);
        }
        if (i == 2) {
            return IdentityViewModel.filterByRequirements((List) this.bound, (Set) t);
        }
        if (i == 3) {
            return IdentityViewModel.updateScanType((IdentityScanState.ScanType) this.bound, (AnalyticsState) t);
        }
        if (i == 4) {
            return IdentityViewModel.mergeCollectedData((CollectedDataParam) this.bound, (CollectedDataParam) t);
        }
        // Kind 5 and any other unmatched value end here, with the argument cast to Boolean.
        return IdentityViewModel$pageAndModelFiles$1.onFlagChanged((IdentityViewModel$pageAndModelFiles$1) this.bound, (Boolean) t);
    }
}
