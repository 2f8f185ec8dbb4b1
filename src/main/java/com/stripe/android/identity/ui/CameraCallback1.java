/*
 * Wraps an IdentityCameraManager as a one-argument function whose argument is cast to CameraView
 * and forwarded, together with the manager, to one of two screen-level functions. The $mode value
 * fixed at construction picks the target on every call.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.camera.scanui.CameraView;
import com.stripe.android.identity.camera.IdentityCameraManager;

import kotlin.jvm.functions.Function1;

public final class CameraCallback1 implements Function1 {
    // Picks which function invoke() forwards to.
    public final int $mode;
    public final IdentityCameraManager $tmp0;

    public CameraCallback1(IdentityCameraManager identityCameraManager, int i) {
        this.$mode = i;
        this.$tmp0 = identityCameraManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 goes to DocumentScanScreenKt; every other value, negative ones included, falls to
        // the SelfieScreenKt branch.
        switch (this.$mode) {
            case 0:
                return DocumentScanScreenKt.f(this.$tmp0, (CameraView) obj);
            default:
                return SelfieScreenKt.h(this.$tmp0, (CameraView) obj);
        }
    }
}
