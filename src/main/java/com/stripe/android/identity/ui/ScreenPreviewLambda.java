/*
 * Maps a single int to one of eighteen one-argument functions spread across several screen
 * classes, so that many stateless callbacks can share one class. Only classId is stored; the
 * argument comes entirely from whoever calls invoke.
 */
package com.stripe.android.identity.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import semantics.action.d0_2;

// Dispatches invoke to the function selected by classId.
public final class ScreenPreviewLambda implements Function1 {

    public final int classId;

    public ScreenPreviewLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument's expected type depends on classId: 10 and 15 cast it to Context, and every
        // other value casts it to d0_2. A caller must therefore pair each id with the matching
        // argument type, or the cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                return ConfirmationScreenKt$ConfirmationScreen$2.a((d0_2) argument);
            case 1:
                return ConfirmationScreenKt$ConfirmationScreen$2.d((d0_2) argument);
            case 2:
                return ConfirmationScreenKt$ConfirmationScreen$2.c((d0_2) argument);
            case 3:
                return ConsentScreenKt.f((d0_2) argument);
            case 4:
                return ConsentScreenKt.b((d0_2) argument);
            case 5:
                return ConsentScreenKt.j((d0_2) argument);
            case 6:
                return ConsentScreenKt.d((d0_2) argument);
            case 7:
                return ConsentWelcomeHeaderKt.b((d0_2) argument);
            case 8:
                return DocumentScanScreenKt.d((d0_2) argument);
            case 9:
                return DocumentScanScreenKt.i((d0_2) argument);
            case 10:
                return DocumentScanScreenKt.c((Context) argument);
            case 11:
                return IndividualWelcomeScreenKt.a((d0_2) argument);
            case 12:
                return IndividualWelcomeScreenKt.f((d0_2) argument);
            case 13:
                return IndividualWelcomeScreenKt.e((d0_2) argument);
            case 14:
                return LoadingScreenKt.e((d0_2) argument);
            case 15:
                return SelfieScreenKt.c((Context) argument);
            case 16:
                return SelfieScreenKt.e((d0_2) argument);
            // Reached for 17 and for any value outside 0 to 16, including negatives.
            default:
                return SelfieScreenKt.n((d0_2) argument);
        }
    }
}
