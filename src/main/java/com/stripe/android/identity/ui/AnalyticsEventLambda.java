/*
 * Packs one captured target with a variant number so that a single Function1 class can stand in
 * for five different one-argument callbacks. invoke casts the stored target and the incoming
 * argument to the types the chosen variant expects, then returns that function's result. The
 * caller supplies the variant number, so it is the caller's job to pair each classId with a target
 * of the right type.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.analytics.AnalyticsState;
import com.stripe.android.identity.ml.FaceDetectorOutput;
import com.stripe.android.identity.networking.models.VerificationPage;
import com.stripe.android.identity.states.IdentityScanState;
import com.stripe.android.identity.viewmodel.IdentityScanViewModel;
import com.stripe.android.identity.viewmodel.OTPViewModel;

import kotlin.jvm.functions.Function1;

import counting.t_2;
import app.snapshot.l0_2;

// Dispatches invoke to the function selected by classId.
public final class AnalyticsEventLambda implements Function1 {

    public final Object target;
    public final int classId;

    public AnalyticsEventLambda(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        // Only 0 to 3 are matched explicitly; 4 and every other value, including negatives, reach
        // the default branch. A non-null target or argument of the wrong type then fails with
        // ClassCastException at the cast.
        switch (this.classId) {
            case 0:
                return ConsentScreenKt$ConsentScreen$2$1$1.c((VerificationPage) this.target, (AnalyticsState) argument);
            case 1:
                return LiveCaptureLaunchedEffectKt$LiveCaptureLaunchedEffect$1$1.f((FaceDetectorOutput) this.target, (AnalyticsState) argument);
            case 2:
                return LiveCaptureLaunchedEffectKt.a((IdentityScanViewModel) this.target, (l0_2) argument);
            case 3:
                return OTPScreenKt.c((OTPViewModel) this.target, (l0_2) argument);
            default:
                return SelfieScreenKt.j((IdentityScanState) this.target, (t_2) argument);
        }
    }
}
