/*
 * Packs one of two requirement-related navigation actions into a Function0, with the branch fixed
 * by which constructor runs. The constructor taking a back-stack entry and a finishable sets
 * selector 1. The constructor taking a coroutine scope and a requirement sets selector 0. invoke()
 * then calls the matching IdentityNavGraphKt$IdentityNavGraph$3$1$1$16 method with the stored
 * values. subject and finishable are typed Object so both constructors can share them, and each
 * branch casts them back.
 */
package com.stripe.android.identity.navigation;

import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.networking.models.Requirement;
import com.stripe.android.identity.viewmodel.IdentityViewModel;

import navhost.NavBackStack;
import navhost.NavBackStackEntry;

import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

// The constructor used sets the selector and decides which callback is run.
public final class RequirementNavAction implements Function0 {
    public final int selector;
    public final IdentityViewModel viewModel;
    public final Object subject;
    public final Object finishable;
    public final NavBackStack callback;

    public RequirementNavAction(IdentityViewModel identityViewModel, NavBackStackEntry navBackStackEntry, VerificationFlowFinishable verificationFlowFinishable, NavBackStack navBackStack) {
        this.selector = 1;
        this.viewModel = identityViewModel;
        this.subject = navBackStackEntry;
        this.finishable = verificationFlowFinishable;
        this.callback = navBackStack;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Only the second constructor sets selector 0, so here subject holds the
                // CoroutineScope and finishable holds the Requirement.
                return IdentityNavGraphKt$IdentityNavGraph$3$1$1$16.a((CoroutineScope) this.subject, this.viewModel, (Requirement) this.finishable, this.callback);
            default:
                // Every selector other than 0 lands here. Of the two constructors, only the first
                // (selector 1) leads to this branch, where subject is the back-stack entry.
                return IdentityNavGraphKt$IdentityNavGraph$3$1$1$16.b(this.viewModel, (NavBackStackEntry) this.subject, (VerificationFlowFinishable) this.finishable, this.callback);
        }
    }

    public RequirementNavAction(CoroutineScope coroutineScope, IdentityViewModel identityViewModel, Requirement requirement, NavBackStack navBackStack) {
        this.selector = 0;
        this.subject = coroutineScope;
        this.viewModel = identityViewModel;
        this.finishable = requirement;
        this.callback = navBackStack;
    }
}
