/*
 * Carries seven captured values in seven generic slots and, on invoke, hands them to one of three
 * functions: a selfie-screen action, a StateFlowsKt combiner or a camera-input handler. Each
 * constructor fixes classId and fills the slots in its own order. invoke reads the slots back in
 * the order its target expects, so slot number and argument position differ. Changing a
 * constructor without its switch case, or the reverse, sends values to the wrong parameters or
 * throws ClassCastException.
 */
package com.stripe.android.identity.ui;

import android.content.Context;

import com.stripe.android.identity.viewmodel.IdentityScanViewModel;
import com.stripe.android.identity.viewmodel.IdentityViewModel;
import com.stripe.android.uicore.utils.StateFlowsKt;

import da.u_2;
import dh0.c0_2;
import app.activity.l_2;
import fe0.q_2;
import gh0.d2_2;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;

import kotlin.jvm.functions.Function0;

import app.snapshot.d1_2;

// Dispatches invoke to the function selected by classId; each variant stores its arguments in different slots.
public final class SelfieOrCameraInputLambda implements Function0 {

    /**
     * Set only by the constructors, to 0, 1 or 2, so the default branch serves only classId 2.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public SelfieOrCameraInputLambda(c0_2 scope, d1_2 mutableState, d1_2 mutableState2, IdentityViewModel identityViewModel, u_2 navController, IdentityScanViewModel.State state, d1_2 mutableState3) {
        this.classId = 0;
        this.first = scope;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = identityViewModel;
        this.fifth = navController;
        this.sixth = state;
        this.seventh = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SelfieScreenKt.a((c0_2) this.first, (d1_2) this.second, (d1_2) this.third, (IdentityViewModel) this.fourth, (u_2) this.fifth, (IdentityScanViewModel.State) this.sixth, (d1_2) this.seventh);
            case 1:
                // Reads seventh before fourth, fifth and sixth because the classId 1 constructor
                // stores flow3 in seventh. For example, the call's fourth argument is flow3 and
                // its fifth is flow4, which reproduces the constructor's parameter order.
                return StateFlowsKt.g((q_2) this.first, (d2_2) this.second, (d2_2) this.third, (d2_2) this.seventh, (d2_2) this.fourth, (d2_2) this.fifth, (d2_2) this.sixth);
            default:
                // Here third holds the Context and second holds the state object. Reading first,
                // third, seventh, fourth, fifth, sixth, second therefore restores the classId 2
                // constructor's parameter order.
                return CameraInputButtonKt.h((Function0) this.first, (Context) this.third, (l_2) this.seventh, (CameraInputType) this.fourth, (String) this.fifth, (l_2) this.sixth, (d1_2) this.second);
        }
    }

    public SelfieOrCameraInputLambda(q_2 transform, d2_2 flow, d2_2 flow2, d2_2 flow3, d2_2 flow4, d2_2 flow5, d2_2 flow6) {
        this.classId = 1;
        this.first = transform;
        this.second = flow;
        this.third = flow2;
        // Stored out of sequence on purpose, because the classId 1 branch of invoke reads seventh
        // as the fourth flow.
        this.seventh = flow3;
        this.fourth = flow4;
        this.fifth = flow5;
        this.sixth = flow6;
    }

    public SelfieOrCameraInputLambda(Function0 function0, Context context, l_2 launcher, CameraInputType cameraInputType, String str, l_2 launcher2, d1_2 mutableState) {
        this.classId = 2;
        this.first = function0;
        this.third = context;
        this.seventh = launcher;
        this.fourth = cameraInputType;
        this.fifth = str;
        this.sixth = launcher2;
        this.second = mutableState;
    }
}
