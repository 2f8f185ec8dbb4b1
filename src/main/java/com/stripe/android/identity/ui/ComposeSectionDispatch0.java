/*
 * Adapts a no-argument callback to one of two functions that each need four captured values. The
 * four values are held as untyped fields, and $mode picks which function they are cast for and
 * passed to. The callers must store values whose runtime types match the casts of the mode they
 * choose, or invoke() throws ClassCastException.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.viewmodel.IdentityViewModel;

import androidx.navigation.NavController;

import coroutines.CoroutineScope;

import app.snapshot.MutableState;
import snapshot.State;

import kotlin.jvm.functions.Function0;

public final class ComposeSectionDispatch0 implements Function0 {
    // Picks which function invoke() forwards to.
    public final int $mode;
    public final Object $tmp0;
    /**
     * Despite its name, in the default mode this holds the second State argument of
     * IDNumberSectionKt.b rather than a dialog flag.
     */
    public final State $showAlertDialog$delegate;
    public final Object $tmp1_rcvr;
    public final Object $tmp2_rcvr;

    public ComposeSectionDispatch0(Object obj, State state, Object obj2, Object obj3, int i) {
        this.$mode = i;
        this.$tmp0 = obj;
        this.$showAlertDialog$delegate = state;
        this.$tmp1_rcvr = obj2;
        this.$tmp2_rcvr = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$mode) {
            case 0:
                // Mode 0 narrows the stored State to MutableState, so a plain State built for this
                // mode would fail the cast here.
                return UploadScreenKt$UploadScreen$2.c((CoroutineScope) this.$tmp0, (MutableState) this.$showAlertDialog$delegate, (IdentityViewModel) this.$tmp1_rcvr, (NavController) this.$tmp2_rcvr);
            default:
                // The fields are passed in a different order than they are stored: $tmp0 goes
                // first and $showAlertDialog$delegate second.
                State state = this.$showAlertDialog$delegate;
                State state2 = (State) this.$tmp0;
                State state3 = (State) this.$tmp1_rcvr;
                State state4 = (State) this.$tmp2_rcvr;
                return IDNumberSectionKt.b(state2, state, state3, state4);
        }
    }
}
