/*
 * Adapts a two-argument callback, taking a Composer and an Integer, into a call to one of three
 * functions that each take seven captured values and two ints. Each constructor fixes its own
 * mode: 0 for the error screen, 1 for a clickable message row, and 2 for the permission-denied
 * dialog. The untyped fields change meaning by mode, and invoke() casts them back in each target's
 * parameter order.
 */
package com.stripe.android.identity.ui;

import com.stripe.android.identity.viewmodel.IdentityViewModel;

import io.intercom.android.sdk.m5.conversation.ui.components.row.BottomMetadata;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.ui.component.PermissionDeniedDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.dispatch4.RenderConfig;

import handlers.FileMessageActionsHandler;

import modifier.ApplicationSectionScope;
import modifier.RowScope;

import app.snapshot.Composer;

public final class RowDispatch2 implements Function2 {
    // Picks which function invoke() forwards to.
    public final int $mode;
    /**
     * Holds an IdentityViewModel in mode 0, a Part in mode 1, and a nullable Integer in mode 2.
     */
    public final Object $tmp0;
    /**
     * Typed as ApplicationSectionScope in every mode, so it needs no cast, although its argument
     * position changes from call to call.
     */
    public final ApplicationSectionScope $tmp1_rcvr;
    public final Object $tmp2_rcvr;
    public final Object $tmp3_rcvr;
    public final Object $tmp4_rcvr;
    public final Object $tmp5_rcvr;
    public final Object $tmp6_rcvr;
    /**
     * These two trailing ints are passed last, right before the Composer and its Integer, in all
     * three modes.
     */
    public final int $tmp7_rcvr;
    public final int $flags;

    /**
     * Fixes mode 0. The first String goes to $tmp2_rcvr and the scope to $tmp1_rcvr, crossed
     * against their parameter order, which matches how case 0 passes them back.
     */
    public RowDispatch2(IdentityViewModel identityViewModel, String str, ApplicationSectionScope applicationSectionScope, String str2, String str3, ErrorScreenButton errorScreenButton, ErrorScreenButton errorScreenButton2, int i, int i2) {
        this.$mode = 0;
        this.$tmp0 = identityViewModel;
        this.$tmp2_rcvr = str;
        this.$tmp1_rcvr = applicationSectionScope;
        this.$tmp3_rcvr = str2;
        this.$tmp4_rcvr = str3;
        this.$tmp5_rcvr = errorScreenButton;
        this.$tmp6_rcvr = errorScreenButton2;
        this.$tmp7_rcvr = i;
        this.$flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$mode) {
            case 0:
                // The String from $tmp2_rcvr is passed second and the scope third, matching the
                // ErrorScreenKt.a parameter order recorded by the first constructor.
                return ErrorScreenKt.a((IdentityViewModel) this.$tmp0, (String) this.$tmp2_rcvr, this.$tmp1_rcvr, (String) this.$tmp3_rcvr, (String) this.$tmp4_rcvr, (ErrorScreenButton) this.$tmp5_rcvr, (ErrorScreenButton) this.$tmp6_rcvr, this.$tmp7_rcvr, this.$flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // In this mode the scope is passed second and the BottomMetadata third.
                return ClickableMessageRowKt.a((Part) this.$tmp0, this.$tmp1_rcvr, (BottomMetadata) this.$tmp2_rcvr, (RowScope) this.$tmp3_rcvr, (RenderConfig) this.$tmp4_rcvr, (Function0) this.$tmp5_rcvr, (FileMessageActionsHandler) this.$tmp6_rcvr, this.$tmp7_rcvr, this.$flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The scope comes first here and the Integer from $tmp0 fifth, following the third
                // constructor's parameter list.
                return PermissionDeniedDialogKt.c(this.$tmp1_rcvr, (String) this.$tmp2_rcvr, (String) this.$tmp3_rcvr, (String) this.$tmp4_rcvr, (Integer) this.$tmp0, (Function0) this.$tmp5_rcvr, (Function0) this.$tmp6_rcvr, this.$tmp7_rcvr, this.$flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes mode 2. The Integer num, which may be null, is kept in $tmp0 so that the three Strings
     * can take $tmp2_rcvr to $tmp4_rcvr in order.
     */
    public RowDispatch2(ApplicationSectionScope applicationSectionScope, String str, String str2, String str3, Integer num, Function0 function0, Function0 function02, int i, int i2) {
        this.$mode = 2;
        this.$tmp1_rcvr = applicationSectionScope;
        this.$tmp2_rcvr = str;
        this.$tmp3_rcvr = str2;
        this.$tmp4_rcvr = str3;
        this.$tmp0 = num;
        this.$tmp5_rcvr = function0;
        this.$tmp6_rcvr = function02;
        this.$tmp7_rcvr = i;
        this.$flags = i2;
    }

    /**
     * Fixes mode 1. The fields are filled in plain parameter order, with no crossed slots.
     */
    public RowDispatch2(Part part, ApplicationSectionScope applicationSectionScope, BottomMetadata bottomMetadata, RowScope rowScope, RenderConfig renderConfig, Function0 function0, FileMessageActionsHandler fileMessageActionsHandler, int i, int i2) {
        this.$mode = 1;
        this.$tmp0 = part;
        this.$tmp1_rcvr = applicationSectionScope;
        this.$tmp2_rcvr = bottomMetadata;
        this.$tmp3_rcvr = rowScope;
        this.$tmp4_rcvr = renderConfig;
        this.$tmp5_rcvr = function0;
        this.$tmp6_rcvr = fileMessageActionsHandler;
        this.$tmp7_rcvr = i;
        this.$flags = i2;
    }
}
