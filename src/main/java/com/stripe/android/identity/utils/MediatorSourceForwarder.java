/*
 * Routes each value emitted by one source into a PairMediatorLiveData, with kind telling the
 * mediator which of its two inputs changed. The mediator and the source are captured once and
 * reused on every invoke, and invoke returns the mediator helper's result.
 */
package com.stripe.android.identity.utils;

import androidx.lifecycle.n0_2;

import com.stripe.android.identity.networking.Resource;

import kotlin.jvm.functions.Function1;

/**
 * Forwards updates of one source to a PairMediatorLiveData.
 */
public final class MediatorSourceForwarder implements Function1 {

    public final int kind;

    public final PairMediatorLiveData liveData;

    public final n0_2 source;

    public MediatorSourceForwarder(PairMediatorLiveData pairMediatorLiveData, n0_2 source, int kind) {
        this.kind = kind;
        this.liveData = pairMediatorLiveData;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 counts as the first source; any other value, such as 1 or 7, is treated as
        // the second.
        if (this.kind != 0) {
            return PairMediatorLiveData.onSecondSource(this.liveData, this.source, (Resource) obj);
        }
        return PairMediatorLiveData.onFirstSource(this.liveData, this.source, (Resource) obj);
    }
}
