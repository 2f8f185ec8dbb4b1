/*
 * Stores two objects, a boolean, an int and a kind number, and later forwards them through the raw
 * Function2 interface to one of sixteen calls picked by the kind. A constructor fills the final
 * fields once. Each invoke then casts its first argument to Composer, unboxes the second from
 * Integer and runs the branch for the stored kind. The stored objects are only cast when invoke
 * runs, so a kind paired with objects of the wrong types fails there with ClassCastException, not
 * at construction. Kinds 12, 13 and the default branch return Unit.INSTANCE themselves; every
 * other branch returns whatever its target returns.
 */
package com.stripe.android.customersheet.ui;

import android.content.Context;

import androidx.datastore.preferences.protobuf.l1_2;

import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkedAccount;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.identity.networking.models.VerificationPageStaticContentCountryNotListedPage;
import com.stripe.android.identity.ui.CountryNotListedScreenKt;
import com.stripe.android.identity.ui.PhoneNumberSectionKt;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import app.drawing.OnEditClickListener;

import androidx.navigation.NavController;

import functional.TriFunction;

import modifier.ApplicationSectionScope;

import app.payments.binding.TextFieldState2;

import io.intercom.android.sdk.m5.home.ui.components.LegacyMessengerAppCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import java.util.List;

import app.ids.UniqueIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch4.PairSelector;

import app.charset.CentralDirectoryEntry;
import app.charset.EntryViews;

import app.snapshot.ComposerUtils;
import app.snapshot.Composer;

/**
 * Implements the raw Function2, so invoke takes and returns Object and every type check happens
 * through the casts inside each branch.
 */
public final class a_2 implements Function2 {
    // Selects which call invoke() makes.
    public final int a;
    /**
     * First stored object, cast per branch, for example to LinkedAccount for kind 1 or to
     * ApplicationSectionScope for kind 12 and the default branch.
     */
    public final Object e;
    /**
     * Second stored object, cast per branch: a Function0 for kind 12, a CentralDirectoryEntry for
     * the default branch, a Function1 for kinds 0, 1, 4, 10 and 11.
     */
    public final Object b;
    /**
     * Every branch except 12 and 13 passes this int on unchanged as its own argument; those two
     * instead OR it with 1 and feed the result to ComposerUtils.updateChangedFlags.
     */
    public final int d;
    /**
     * Every branch passes this flag on, though its position in the target's argument list differs
     * from branch to branch.
     */
    public final boolean c;

    /**
     * Parameters arrive as object, object, flag, int, kind; the two later general constructors
     * take the same five values in other orders, so a caller picks the one that matches its own
     * order and gets the same fields.
     */
    public a_2(Object first, Object second, boolean flag, int changed, int kind) {
        this.a = kind;
        this.e = first;
        this.b = second;
        this.c = flag;
        this.d = changed;
    }

    // Always builds the EntryViews.render call; the last argument is not used.
    public a_2(ApplicationSectionScope scope, CentralDirectoryEntry entry, int changed, boolean flag, int ignored) {
        this.a = 15;
        this.e = scope;
        this.b = entry;
        this.d = changed;
        this.c = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawInt) {
        // Example: new a_2(state, callback, true, 0, 0) makes case 0 cast state to
        // CustomerSheetViewState.AddPaymentMethod and callback to Function1, then pass true, 0,
        // the composer and the invocation int.
        switch (this.a) {
            case 0:
                Composer composer = (Composer) rawComposer;
                int intValue = ((Integer) rawInt).intValue();
                return CustomerSheetScreenKt.l((CustomerSheetViewState.AddPaymentMethod) this.e, (Function1) this.b, this.c, this.d, composer, intValue);
            case 1:
                Composer composer2 = (Composer) rawComposer;
                int intValue2 = ((Integer) rawInt).intValue();
                return LinkAccountPickerScreenKt.h((LinkedAccount) this.e, (Function1) this.b, this.c, this.d, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) rawComposer;
                int intValue3 = ((Integer) rawInt).intValue();
                return FinancialConnectionsSheetNativeActivity.k((FinancialConnectionsSheetNativeActivity) this.e, (FinancialConnectionsSessionManifest.Pane) this.b, this.c, this.d, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) rawComposer;
                int intValue4 = ((Integer) rawInt).intValue();
                return CountryNotListedScreenKt.b((NavController) this.e, (VerificationPageStaticContentCountryNotListedPage) this.b, this.c, this.d, composer4, intValue4);
            case 4:
                Composer composer16 = (Composer) rawComposer;
                int intValue16 = ((Integer) rawInt).intValue();
                return PhoneNumberSectionKt.b(this.c, (List) this.e, (Function1) this.b, this.d, composer16, intValue16);
            case 5:
                Composer composer7 = (Composer) rawComposer;
                int intValue7 = ((Integer) rawInt).intValue();
                return VerificationBodyKt.d(this.c, (Function0) this.e, (TriFunction) this.b, this.d, composer7, intValue7);
            case 6:
                Composer composer11 = (Composer) rawComposer;
                int intValue11 = ((Integer) rawInt).intValue();
                return VerificationBodyKt.i((String) this.e, this.c, (Function0) this.b, this.d, composer11, intValue11);
            case 7:
                Composer composer9 = (Composer) rawComposer;
                int intValue9 = ((Integer) rawInt).intValue();
                return PaymentSheetScreenKt.b((PairSelector) this.e, this.c, (WalletsProcessingState) this.b, this.d, composer9, intValue9);
            case 9:
                Composer composer8 = (Composer) rawComposer;
                int intValue8 = ((Integer) rawInt).intValue();
                return UpdatePaymentMethodUIKt.e((UpdatePaymentMethodInteractor) this.e, this.c, (Context) this.b, this.d, composer8, intValue8);
            case 13:
                Composer composer5 = (Composer) rawComposer;
                ((Integer) rawInt).intValue();
                // OR with 1 always sets the lowest bit before the flags are computed: a stored 0
                // becomes 1, 6 becomes 7, and 7 stays 7.
                int changedFlags = ComposerUtils.updateChangedFlags(this.d | 1);
                l1_2.a(this.c, (OnEditClickListener) this.e, (TextFieldState2) this.b, composer5, changedFlags);
                // This branch returns Unit.INSTANCE rather than anything from the call above,
                // unlike the branches that return their target's result.
                return Unit.INSTANCE;
            case 14:
                Composer composer6 = (Composer) rawComposer;
                int intValue6 = ((Integer) rawInt).intValue();
                return LegacyMessengerAppCardKt.a((String) this.e, (IntercomCardStyle.Style) this.b, this.c, this.d, composer6, intValue6);
            // Kind 15 from the second constructor lands here, as does any kind outside 0 to 14.
            // Placing default ahead of cases 12, 8, 10 and 11 does not change which branch runs,
            // because Java tries every case label before falling back to default.
            default:
                Composer composer12 = (Composer) rawComposer;
                ((Integer) rawInt).intValue();
                // Here the stored int goes in as its own argument, and the flags come from the
                // constant 1, so they stay the same whatever the stored int is.
                EntryViews.render((ApplicationSectionScope) this.e, (CentralDirectoryEntry) this.b, this.d, this.c, composer12, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                Composer composer10 = (Composer) rawComposer;
                ((Integer) rawInt).intValue();
                // Here the stored int is not passed separately and only feeds the flags: a stored
                // 2 gives 2 | 1 = 3 before updateChangedFlags.
                UniqueIds.render((ApplicationSectionScope) this.e, (Function0) this.b, this.c, composer10, ComposerUtils.updateChangedFlags(this.d | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer13 = (Composer) rawComposer;
                int intValue13 = ((Integer) rawInt).intValue();
                return PrimaryButtonNewKt.b((PrimaryButtonProcessingState) this.e, this.c, (TriFunction) this.b, this.d, composer13, intValue13);
            case 10:
                Composer composer14 = (Composer) rawComposer;
                int intValue14 = ((Integer) rawInt).intValue();
                return TextFieldUIKt.n((TextFieldIcon.Dropdown) this.e, this.c, (Function1) this.b, this.d, composer14, intValue14);
            case 11:
                Composer composer15 = (Composer) rawComposer;
                int intValue15 = ((Integer) rawInt).intValue();
                return TextFieldUIKt.q((TextFieldIcon) this.e, this.c, (Function1) this.b, this.d, composer15, intValue15);
        }
    }

    /**
     * Fills the same fields as the first general constructor but takes the flag before the second
     * object.
     */
    public a_2(Object first, boolean flag, Object second, int changed, int kind) {
        this.a = kind;
        this.e = first;
        this.c = flag;
        this.b = second;
        this.d = changed;
    }

    /**
     * Fills the same fields again, with the flag as the first parameter.
     */
    public a_2(boolean flag, Object first, Object second, int changed, int kind) {
        this.a = kind;
        this.c = flag;
        this.e = first;
        this.b = second;
        this.d = changed;
    }
}
