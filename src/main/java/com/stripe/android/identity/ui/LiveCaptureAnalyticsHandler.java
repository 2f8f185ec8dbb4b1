/*
 * Applies an IDDetectorOutput to an AnalyticsState through one of two functions of the
 * live-capture effect. The output is captured at construction, and the state arrives as the
 * argument to invoke(), cast to AnalyticsState.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.analytics.AnalyticsState;
import com.stripe.android.identity.ml.IDDetectorOutput;

import kotlin.jvm.functions.Function1;

// The selector decides which analytics update is run.
public final class LiveCaptureAnalyticsHandler implements Function1 {
    public final int selector;
    public final IDDetectorOutput output;

    public LiveCaptureAnalyticsHandler(IDDetectorOutput iDDetectorOutput, int i) {
        this.selector = i;
        this.output = iDDetectorOutput;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return LiveCaptureLaunchedEffectKt$LiveCaptureLaunchedEffect$1$1.d(this.output, (AnalyticsState) obj);
            // Every selector except 0 takes this branch, for example 1.
            default:
                return LiveCaptureLaunchedEffectKt$LiveCaptureLaunchedEffect$1$1.c(this.output, (AnalyticsState) obj);
        }
    }
}
