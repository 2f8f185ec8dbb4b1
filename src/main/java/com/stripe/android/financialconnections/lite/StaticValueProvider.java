/*
 * Returns a value on demand by forwarding invoke() to one of thirty no-argument methods, picked by
 * the int stored at construction. One class thus stands in for many separate Function0 callbacks
 * across the financial connections, identity, link, embedded element and payment sheet code. The
 * caller fixes the choice once, and each later invoke() repeats the same call. No state is kept
 * besides the final selector.
 */
package com.stripe.android.financialconnections.lite;

import com.stripe.android.financialconnections.model.AccountHolder;
import com.stripe.android.financialconnections.model.Balance;
import com.stripe.android.financialconnections.model.BalanceRefresh;
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount;
import com.stripe.android.financialconnections.model.OwnershipRefresh;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.identity.networking.IdentityHeaderFactory;
import com.stripe.android.link.theme.ThemeKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodRegistry;
import com.stripe.android.model.MobileFallbackWebviewParams;
import com.stripe.android.model.parsers.ElementsSessionJsonParser;
import com.stripe.android.paymentelement.EmbeddedPaymentElementKtxKt;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.payments.StripeBrowserLauncherActivity;
import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.android.paymentsheet.FlowControllerComposeKt;
import com.stripe.android.paymentsheet.PaymentSheetComposeKt;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;

import kotlin.jvm.functions.Function0;

public final class StaticValueProvider implements Function0 {
    // Chooses which shared no-argument lambda body this instance runs.
    public final int selector;

    /**
     * Any int is accepted here. A value outside 0 to 28 does not fail; it selects the default
     * branch when invoke() runs.
     */
    public StaticValueProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Callers bake these numbers into their constructions, so shifting or reusing a case
        // number silently changes what those existing instances return.
        switch (selector) {
            // Case 0 is the only branch into the lite sheet activity. Cases 1 to 5 reach nested
            // types of the financial connections model classes. Later cases spread across
            // navigation, identity headers, link theming and payment sheet code.
            case 0:
                return FinancialConnectionsSheetLiteActivity.h();
            case 1:
                return AccountHolder.Type.a();
            case 2:
                return Balance.Type.a();
            case 3:
                return BalanceRefresh.BalanceRefreshStatus.a();
            case 4:
                return LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod.a();
            case 5:
                return OwnershipRefresh.Status.a();
            case 6:
                return Destination.c();
            case 7:
                return IdentityHeaderFactory.a();
            case 8:
                return ThemeKt.a();
            case 9:
                return ThemeKt.e();
            case 10:
                return ThemeKt.b();
            case 11:
                return ThemeKt.d();
            case 12:
                return PaymentMethodScreenKt.b();
            case 13:
                return PaymentMethodRegistry.a();
            case 14:
                return MobileFallbackWebviewParams.WebviewRequirementType.a();
            case 15:
                return ElementsSessionJsonParser.a();
            case 16:
                return EmbeddedPaymentElementKtxKt.a();
            case 17:
                return EmbeddedPaymentElementKtxKt.b();
            case 18:
                return DefaultEmbeddedContentHelper.f();
            case 19:
                return DefaultEmbeddedWalletsHelper.a();
            case 20:
                return DefaultEmbeddedWalletsHelper.c();
            case 21:
                return FormActivityUIKt.e();
            case 22:
                return StripeBrowserLauncherActivity.i();
            case 23:
                return ((DefaultFormHelper.Companion) null).b();
            case 24:
                return FlowControllerComposeKt.a();
            case 25:
                return FlowControllerComposeKt.d();
            case 26:
                return PaymentSheetComposeKt.b();
            case 27:
                return PaymentSheetComposeKt.a();
            case 28:
                return SavedPaymentMethodMutator.Companion.a();
            // This branch covers 29 and every unlisted value. A selector of 30 or -1, for example,
            // runs the CVC recollection screen's method instead of throwing.
            default:
                return PaymentSheetScreen.CvcRecollection.b();
        }
    }
}
