/*
 * Wraps three captured values as a no-argument callback that forwards them to one of five
 * functions, chosen by $mode. One constructor fixes mode 1 for the doc warmup screen. The other
 * takes the mode as a parameter and stores its first two arguments crossed, so that each call site
 * lists them in the order its target expects.
 */
package com.stripe.android.identity.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.camera.CameraPermissionEnsureable;
import com.stripe.android.identity.networking.models.VerificationPage;
import com.stripe.android.identity.viewmodel.DocumentScanViewModel;
import com.stripe.android.identity.viewmodel.IdentityViewModel;
import com.stripe.android.uicore.elements.PhoneNumberController;

import androidx.navigation.NavController;

import app.snapshot.MutableState;
import snapshot.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenDispatch0 implements Function0 {
    // Picks which function invoke() forwards to.
    public final int $mode;
    /**
     * Holds the second argument of the generic constructor, but the first argument of the mode-1
     * constructor.
     */
    public final Object $tmp0;
    public final Object $tmp1_rcvr;
    public final Object $tmp2_rcvr;

    /**
     * Fixes mode 1 and stores the values in order, so the IdentityViewModel is in $tmp0 and the
     * NavController in $tmp1_rcvr, as case 1 reads them.
     */
    public ScreenDispatch0(IdentityViewModel identityViewModel, NavController navController, CameraPermissionEnsureable cameraPermissionEnsureable) {
        this.$mode = 1;
        this.$tmp0 = identityViewModel;
        this.$tmp1_rcvr = navController;
        this.$tmp2_rcvr = cameraPermissionEnsureable;
    }

    /**
     * obj goes to $tmp1_rcvr and obj2 to $tmp0. For modes 0, 2, 3 and 4, invoke() passes
     * $tmp1_rcvr first, so the callers' argument order reaches each target unchanged.
     */
    public ScreenDispatch0(Object obj, Object obj2, Object obj3, int i) {
        this.$mode = i;
        this.$tmp1_rcvr = obj;
        this.$tmp0 = obj2;
        this.$tmp2_rcvr = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$mode) {
            case 0:
                // A NavController, a VerificationPage and a Context must have been stored for mode
                // 0, or the casts throw ClassCastException.
                return DebugScreenKt$DebugScreen$1.a((NavController) this.$tmp1_rcvr, (VerificationPage) this.$tmp0, (Context) this.$tmp2_rcvr);
            case 1:
                return DocWarmupScreenKt$DocWarmupScreen$1.a((IdentityViewModel) this.$tmp0, (NavController) this.$tmp1_rcvr, (CameraPermissionEnsureable) this.$tmp2_rcvr);
            case 2:
                return DocumentScanScreenKt$DocumentScanScreen$1$2$1$1.c((IdentityViewModel) this.$tmp1_rcvr, (DocumentScanViewModel) this.$tmp0, (LifecycleOwner) this.$tmp2_rcvr);
            case 3:
                return DebugScreenKt.c((Function1) this.$tmp1_rcvr, (MutableState) this.$tmp0, (MutableState) this.$tmp2_rcvr);
            default:
                // Any mode other than 0 to 3 reaches this branch, which expects a
                // PhoneNumberController followed by two State values.
                return PhoneNumberSectionKt.a((PhoneNumberController) this.$tmp1_rcvr, (State) this.$tmp0, (State) this.$tmp2_rcvr);
        }
    }
}
