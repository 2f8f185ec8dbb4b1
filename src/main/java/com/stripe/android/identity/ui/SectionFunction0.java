/*
 * Defers a call on a State2 value to AddressSectionKt.c for selector 0, or to DOBSectionKt.b for
 * any other selector. Both calls pass the same stored owner.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;

import app.snapshot.State2;

// The selector decides which section callback is run.
public final class SectionFunction0 implements Function0 {
    public final int selector;
    public final State2 owner;

    public SectionFunction0(State2 state2, int i) {
        this.selector = i;
        this.owner = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AddressSectionKt.c(this.owner);
            default:
                return DOBSectionKt.b(this.owner);
        }
    }
}
