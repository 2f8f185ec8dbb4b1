/*
 * Wraps one of two composable content calls as a Function2 taking a Composer and an int, with the
 * branch fixed by which constructor runs. The constructor taking a Map, a StyleSpec and a SpanSpec
 * sets selector 0 and leads to BottomsheetHTMLKt.a. The constructor taking a List, two strings and
 * an AvatarWrapper sets selector 1 and leads to PostCardRowKt.c. The shared fields hold different
 * kinds of data per constructor: factory is a Map or a List, loader a StyleSpec or a String, and
 * mutation a SpanSpec or an AvatarWrapper.
 */
package com.stripe.android.identity.ui;

import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.ui.components.row.PostCardRowKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import textstyle.SpanSpec;
import textstyle.StyleSpec;

import app.snapshot.Composer;

import modifier.ApplicationSectionScope;

// The constructor used sets the selector and decides which composable content is run.
public final class ContentFunction2 implements Function2 {
    public final int selector;
    public final String state;
    public final ApplicationSectionScope owner;
    public final Object factory;
    /**
     * Holds the long passed in as j, not a policy object. Both branches forward it unchanged.
     */
    public final long snapshotMutationPolicy;
    public final Object loader;
    public final Object mutation;
    /**
     * index and snapshotObserver hold the two trailing ints from either constructor and are
     * forwarded in that same order.
     */
    public final int index;
    public final int snapshotObserver;

    public ContentFunction2(String str, ApplicationSectionScope applicationSectionScope, Map map, long j, StyleSpec styleSpec, SpanSpec spanSpec, int i, int i2) {
        this.selector = 0;
        this.state = str;
        this.owner = applicationSectionScope;
        this.factory = map;
        this.snapshotMutationPolicy = j;
        this.loader = styleSpec;
        this.mutation = spanSpec;
        this.index = i;
        this.snapshotObserver = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // The second invoke argument is unboxed from Integer, so a null obj2 throws a
                // NullPointerException before the content runs.
                return BottomsheetHTMLKt.a(this.state, this.owner, (Map) this.factory, this.snapshotMutationPolicy, (StyleSpec) this.loader, (SpanSpec) this.mutation, this.index, this.snapshotObserver, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The arguments are reordered to match PostCardRowKt.c, which takes the list first
                // and the scope after the long.
                return PostCardRowKt.c((List) this.factory, this.state, (String) this.loader, (AvatarWrapper) this.mutation, this.snapshotMutationPolicy, this.owner, this.index, this.snapshotObserver, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ContentFunction2(List list, String str, String str2, AvatarWrapper avatarWrapper, long j, ApplicationSectionScope applicationSectionScope, int i, int i2) {
        this.selector = 1;
        this.factory = list;
        this.state = str;
        this.loader = str2;
        this.mutation = avatarWrapper;
        this.snapshotMutationPolicy = j;
        this.owner = applicationSectionScope;
        this.index = i;
        this.snapshotObserver = i2;
    }
}
