/*
 * Combines two Function1 callbacks into one. Kind 0 lets IdentityViewModel.dispatchResource decide
 * how a Resource reaches them, while every other kind calls both with the same argument.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.networking.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps 2 lambdas as callbacks for IdentityViewModel.
 */
public final class ViewModelCallbackAdapter implements Function1 {

    public final int kind;

    public final Function1 first;

    public final Function1 second;

    public ViewModelCallbackAdapter(Function1 first, Function1 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return IdentityViewModel.dispatchResource(this.first, this.second, (Resource) obj);
        }
        if (i == 1) {
            // first always runs before second, and an exception thrown by first keeps second from
            // running.
            this.first.invoke(obj);
            this.second.invoke(obj);
            return Unit.INSTANCE;
        }
        // Every kind other than 0 and 1 also lands here and behaves the same way.
        this.first.invoke(obj);
        this.second.invoke(obj);
        return Unit.INSTANCE;
    }
}
