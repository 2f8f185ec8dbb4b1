/*
 * LifecycleEffect picks a LifecycleOwner, remembers a LifecycleOwnerWrapper over its Lifecycle
 * keyed on bool, obj and the owner, and passes owner, wrapper and function1 to
 * LifecycleEffectObserver. That function remembers a d_2 instance built from the same three values
 * and passes it to i_2.c. Both first fold per-argument bits into the flag word i, and both end by
 * storing a lambda of their arguments on the object s() returns.
 */
package app.lifecycle;

import app.async.ComposeLambda;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import recompose.RecomposeLambda;

import app.snapshot.i_2;
import app.snapshot.n;
import app.snapshot.o_2;
import app.snapshot.s_2;
import app.snapshot.y1_2;

public abstract class LifecycleEffects {
    public static final void LifecycleEffect(Boolean bool, Object obj, LifecycleOwner lifecycleOwner, Function1 function1, o_2 composer, int i) {
        s_2 composer2 = (s_2) composer;
        composer2.a0(696924721);
        int i2;
        // Each argument owns a bit pair in the flag word: bool 6, obj 48, lifecycleOwner 384,
        // function1 3072. Where the caller left a pair at zero, h picks its upper or lower bit;
        // for example, bool gets 4 when h(bool) is true and 2 otherwise.
        if ((i & 6) == 0) {
            i2 = (composer2.h(bool) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.h(obj) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer2.h(function1) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus the lower bit of each pair (2, 16, 128, 1024). The second argument
        // to P is false only when the masked value is exactly 1170; when P returns false, S runs
        // instead of the body.
        if (composer2.P(i2 & 1, (i2 & 1171) != 1170)) {
            composer2.U();
            // The owner comes from ApplicationOptionStatusIcons.localLifecycleOwner through j
            // unless bit 0 of i is set and z() is false; only in that case is the caller's owner
            // kept.
            if ((i & 1) == 0 || composer2.z()) {
                lifecycleOwner = (LifecycleOwner) composer2.j(ApplicationOptionStatusIcons.localLifecycleOwner);
            } else {
                composer2.S();
            }
            // -897 is ~896, which clears the owner pair. Shifting right by 3 moves function1's
            // bits 1024 and 2048 down to 128 and 256, and the mask 896 keeps them as
            // LifecycleEffectObserver's third-argument flags; for example, 2048 >> 3 = 256.
            int i3 = i2 & (-897);
            composer2.q();
            boolean changed = composer2.f(bool) | composer2.f(obj) | composer2.f(lifecycleOwner);
            Object remembered = composer2.M();
            if (changed || remembered == n.a) {
                remembered = new LifecycleOwnerWrapper(lifecycleOwner.getLifecycle());
                composer2.j0(remembered);
            }
            LifecycleEffectObserver(lifecycleOwner, (LifecycleOwnerWrapper) remembered, function1, composer2, (i3 >> 3) & 896);
        } else {
            composer2.S();
        }
        LifecycleOwner lifecycleOwner2 = lifecycleOwner;
        y1_2 scope = composer2.s();
        if (scope != null) {
            scope.d = new ComposeLambda(i, 23, bool, obj, lifecycleOwner2, function1);
        }
    }

    public static final void LifecycleEffectObserver(LifecycleOwner lifecycleOwner, LifecycleOwnerWrapper lifecycleOwnerWrapper, Function1 function1, o_2 composer, int i) {
        s_2 composer2 = (s_2) composer;
        composer2.a0(228371534);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer2.h(lifecycleOwner) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.h(lifecycleOwnerWrapper) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.h(function1) ? 256 : 128;
        }
        if (composer2.P(i2 & 1, (i2 & 147) != 146)) {
            boolean changed = composer2.h(lifecycleOwnerWrapper);
            boolean functionChanged = true;
            if ((i2 & 896) != 256) {
                functionChanged = false;
            }
            boolean anyChanged = changed | functionChanged | composer2.h(lifecycleOwner);
            Object remembered = composer2.M();
            if (anyChanged || remembered == n.a) {
                remembered = new io.intercom.android.sdk.survey.ui.questiontype.choice.d_2(lifecycleOwner, lifecycleOwnerWrapper, function1, 12);
                composer2.j0(remembered);
            }
            i_2.c(lifecycleOwner, lifecycleOwnerWrapper, (Function1) remembered, composer2);
        } else {
            composer2.S();
        }
        y1_2 scope = composer2.s();
        if (scope != null) {
            scope.d = new RecomposeLambda(lifecycleOwner, lifecycleOwnerWrapper, function1, i, 12);
        }
    }
}
