/*
 * Stores one target and, on invoke, casts it to the type the classId-selected action expects
 * before calling that action. Values 0 and 1 expect a VerificationFlowFinishable; 2 or any other
 * value expects a BottomSheetViewModel. A non-null target of the wrong type therefore fails only
 * at invoke time, with ClassCastException.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.viewmodel.BottomSheetViewModel;

import kotlin.jvm.functions.Function0;

// Dispatches invoke to the function selected by classId.
public final class CountryOrDebugDismissLambda implements Function0 {

    public final int classId;
    public final Object target;

    public CountryOrDebugDismissLambda(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return CountryNotListedScreenKt$CountryNotListedScreen$1.a((VerificationFlowFinishable) this.target);
            case 1:
                return DebugScreenKt.h((VerificationFlowFinishable) this.target);
            default:
                return BottomSheetKt.d((BottomSheetViewModel) this.target);
        }
    }
}
