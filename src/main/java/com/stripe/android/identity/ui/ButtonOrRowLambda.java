/*
 * Holds the arguments for one of four two-argument callbacks and forwards them, together with the
 * composer and flags passed to invoke, to the matching function. Each of the four constructors
 * fixes classId (0, 2, 1 and 3 in source order) and decides which slot receives which argument.
 * invoke reads the slots back in the layout that same classId implies, so a constructor and its
 * switch case must be changed together.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import fe0.n;
import modifier.r_2;
import io.intercom.android.sdk.m5.components.SearchBrowseCardKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.metrics.MetricTracker;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.dispatch4.t1_2;
import app.snapshot.o_2;

// Dispatches invoke to the composable selected by classId; each variant stores its arguments in different slots.
public final class ButtonOrRowLambda implements Function2 {

    /**
     * Always set by a constructor to 0, 1, 2 or 3, so the default branch serves exactly classId 3.
     */
    public final int classId;
    public final int changed;
    /**
     * Holds a String for variants 0 and 1, the padding for variant 2 and the help-center data for
     * variant 3.
     */
    public final Object primary;
    /**
     * Holds a String for variant 0, the processing state for variant 1, the modifier for variant 2
     * and a List for variant 3.
     */
    public final Object secondary;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds a Function0 for variants 0 and 1, the block for variant 2 and a MetricTracker for
     * variant 3.
     */
    public final Object handler;

    public ButtonOrRowLambda(String str, boolean firstFlag, boolean secondFlag, String str2, Function0 function0, int changed) {
        this.classId = 0;
        this.primary = str;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondary = str2;
        this.handler = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Unboxed before the switch so that every branch receives a primitive int. A non-Integer
        // flags value throws ClassCastException here, and a null one throws NullPointerException,
        // before any variant runs.
        int intValue = ((Integer) flags).intValue();
        switch (this.classId) {
            case 0:
                return DebugScreenKt.g((String) this.primary, this.firstFlag, this.secondFlag, (String) this.secondary, (Function0) this.handler, this.changed, (o_2) composer, intValue);
            case 1:
                return PrimaryButtonNewKt.j((String) this.primary, (PrimaryButtonProcessingState) this.secondary, this.firstFlag, this.secondFlag, (Function0) this.handler, this.changed, (o_2) composer, intValue);
            case 2:
                // Variant 2 passes the two flags first, following the target function's parameter
                // order rather than the slot order.
                return PaymentMethodRowButtonKt.d(this.firstFlag, this.secondFlag, (t1_2) this.primary, (r_2) this.secondary, (n) this.handler, this.changed, (o_2) composer, intValue);
            default:
                // Here firstFlag and secondFlag are separated by the List, again following the
                // target's parameter order.
                return SearchBrowseCardKt.b((HomeCards.HomeHelpCenterData) this.primary, this.firstFlag, (List) this.secondary, this.secondFlag, (MetricTracker) this.handler, this.changed, (o_2) composer, intValue);
        }
    }

    public ButtonOrRowLambda(boolean firstFlag, boolean secondFlag, t1_2 padding, r_2 modifier, n block, int changed) {
        this.classId = 2;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.primary = padding;
        this.secondary = modifier;
        this.handler = block;
        this.changed = changed;
    }

    public ButtonOrRowLambda(String str, PrimaryButtonProcessingState primaryButtonProcessingState, boolean firstFlag, boolean secondFlag, Function0 function0, int changed) {
        this.classId = 1;
        this.primary = str;
        this.secondary = primaryButtonProcessingState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.handler = function0;
        this.changed = changed;
    }

    public ButtonOrRowLambda(HomeCards.HomeHelpCenterData homeHelpCenterData, boolean firstFlag, List list, boolean secondFlag, MetricTracker metricTracker, int changed) {
        this.classId = 3;
        this.primary = homeHelpCenterData;
        this.firstFlag = firstFlag;
        this.secondary = list;
        this.secondFlag = secondFlag;
        this.handler = metricTracker;
        this.changed = changed;
    }
}
