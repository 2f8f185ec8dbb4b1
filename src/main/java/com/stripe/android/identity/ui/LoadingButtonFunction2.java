/*
 * Wraps one of two LoadingButtonKt composable calls as a Function2 over a Composer and an int. The
 * six stored values are forwarded in stored order, followed by the Composer and the unboxed int
 * from invoke(). They go to LoadingButtonKt.b for selector 0 and to LoadingButtonKt.d for any
 * other selector. The field names do not describe their contents: text holds the
 * ApplicationSectionScope, factory the LoadingButtonState and modifier the Function0.
 */
package com.stripe.android.identity.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.snapshot.Composer;

import modifier.ApplicationSectionScope;

// The selector decides which loading button content is run.
public final class LoadingButtonFunction2 implements Function2 {
    public final int selector;
    public final ApplicationSectionScope text;
    public final String state;
    public final LoadingButtonState factory;
    public final Function0 modifier;
    /**
     * loader and mutation hold the constructor's i and i2, while selector comes from the last int,
     * i3. Argument order therefore decides which int is which.
     */
    public final int loader;
    public final int mutation;

    public LoadingButtonFunction2(ApplicationSectionScope applicationSectionScope, String str, LoadingButtonState loadingButtonState, Function0 function0, int i, int i2, int i3) {
        this.selector = i3;
        this.text = applicationSectionScope;
        this.state = str;
        this.factory = loadingButtonState;
        this.modifier = function0;
        this.loader = i;
        this.mutation = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // obj2 is unboxed from Integer, so a null second argument throws a
                // NullPointerException.
                return LoadingButtonKt.b(this.text, this.state, this.factory, this.modifier, this.loader, this.mutation, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LoadingButtonKt.d(this.text, this.state, this.factory, this.modifier, this.loader, this.mutation, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
