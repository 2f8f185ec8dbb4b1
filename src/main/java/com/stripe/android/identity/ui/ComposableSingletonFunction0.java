/*
 * Stands in for one of three stateless lambdas. An instance holds only the selector and captures
 * no values, so invoke() just returns what the chosen static function returns.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;

// The selector decides which singleton lambda is run.
public final class ComposableSingletonFunction0 implements Function0 {
    public final int selector;

    public ComposableSingletonFunction0(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ComposableSingletons$ConsentScreenKt$1.b();
            case 1:
                return ComposableSingletons$ConsentScreenKt$1.a();
            // Any selector other than 0 or 1, for example 2 or 7, ends up in the DocWarmupScreen
            // singleton.
            default:
                return ComposableSingletons$DocWarmupScreenKt$1.a();
        }
    }
}
