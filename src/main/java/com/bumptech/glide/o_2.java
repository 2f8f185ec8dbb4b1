/*
 * Clears and restarts every load request in c that is neither complete nor cleared when the
 * reported state is true, with the owner's lock held throughout.
 */
package com.bumptech.glide;

import collections.Snapshots;

import com.google.android.gms.internal.measurement.i4_2;

import connectivity.NetworkListener;

import requests.LoadRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class o_2 implements NetworkListener {

    public final i4_2 a;
    public final p_2 b;

    public o_2(p_2 owner, i4_2 callbacks) {
        this.b = owner;
        this.a = callbacks;
    }

    @Override
    public final void a(boolean state) {
        // A false state does nothing.
        if (state) {
            synchronized (this.b) {
                i4_2 callbacks = this.a;

                // Walks the result of Snapshots.copyOf over c rather than c itself.
                for (LoadRequest request : (ArrayList<LoadRequest>) Snapshots.copyOf((Set) callbacks.c)) {
                    if (!request.isComplete() && !request.isCleared()) {
                        request.clear();
                        // When b is true, the cleared request is held in d instead of being
                        // started.
                        if (!callbacks.b) {
                            request.start();
                        } else {
                            ((HashSet) callbacks.d).add(request);
                        }
                    }
                }
            }
        }
    }
}
