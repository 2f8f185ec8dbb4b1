/*
 * Wraps the address or ID-number section composable as a Function2 over a Composer and an int.
 * Both targets take the same six leading arguments in the same order, so one set of fields serves
 * either. The selector picks AddressSectionKt.a for 0 and IDNumberSectionKt.d otherwise.
 */
package com.stripe.android.identity.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.snapshot.Composer;

import navhost.NavController;

// The selector decides which composable section is run.
public final class SectionFunction2 implements Function2 {
    public final int selector;
    public final boolean enabled;
    public final List state;
    public final String owner;
    public final NavController factory;
    public final Function1 loader;
    public final int index;

    public SectionFunction2(boolean z, List list, String str, NavController controller, Function1 function1, int i, int i2) {
        // The selector is i2, the final parameter, while i goes into index. Swapping the two
        // changes which section renders.
        this.selector = i2;
        this.enabled = z;
        this.state = list;
        this.owner = str;
        this.factory = controller;
        this.loader = function1;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return AddressSectionKt.a(this.enabled, this.state, this.owner, this.factory, this.loader, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any selector other than 0 renders the ID-number section. The Integer second
                // argument is unboxed, so null throws a NullPointerException.
                return IDNumberSectionKt.d(this.enabled, this.state, this.owner, this.factory, this.loader, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
