/*
 * Routes a Resource result to one of five IndividualScreenKt handlers, each given the same
 * IndividualCollectedStates and onResult callback. The selector set at construction fixes the
 * handler. invoke() casts its single argument to Resource before passing it on, so an argument of
 * any other type fails with a ClassCastException.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.networking.Resource;

import kotlin.jvm.functions.Function1;

// The selector decides which resource callback is run.
public final class IndividualResourceHandler implements Function1 {
    public final int selector;
    public final IndividualCollectedStates states;
    public final Function1 onResult;

    public IndividualResourceHandler(IndividualCollectedStates individualCollectedStates, Function1 function1, int i) {
        this.selector = i;
        this.states = individualCollectedStates;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return IndividualScreenKt.g(this.states, this.onResult, (Resource) obj);
            case 1:
                return IndividualScreenKt.c(this.states, this.onResult, (Resource) obj);
            case 2:
                return IndividualScreenKt.f(this.states, this.onResult, (Resource) obj);
            case 3:
                return IndividualScreenKt.b(this.states, this.onResult, (Resource) obj);
            // Selector 4, and any value outside 0 to 3, uses IndividualScreenKt.a.
            default:
                return IndividualScreenKt.a(this.states, this.onResult, (Resource) obj);
        }
    }
}
