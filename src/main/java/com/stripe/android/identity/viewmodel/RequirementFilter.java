/*
 * Wraps one Requirement as a function over either a single CollectedDataParam or a Set, with kind
 * choosing which IdentityViewModel check runs; invoke returns whatever that check returns.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.networking.models.CollectedDataParam;
import com.stripe.android.identity.networking.models.Requirement;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Generalizes a filter based on [Requirement].
 */
public final class RequirementFilter implements Function1 {

    public final int kind;

    public final Requirement requirement;

    public RequirementFilter(Requirement requirement, int kind) {
        this.kind = kind;
        this.requirement = requirement;
    }

    @Override
    public final Object invoke(Object t) {
        int i = this.kind;
        // Kind 0 expects a CollectedDataParam argument; any other kind expects a Set, and a
        // non-null argument of another type throws ClassCastException.
        if (i == 0) {
            return IdentityViewModel.matchesRequirement(this.requirement, (CollectedDataParam) t);
        }
        return IdentityViewModel.containsRequirement(this.requirement, (Set) t);
    }
}
