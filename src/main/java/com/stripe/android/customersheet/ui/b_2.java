/*
 * Stores one object, one int and a kind number, and later forwards them through the raw Function2
 * interface to one of thirty calls picked by the kind. The constructor fills the three final
 * fields. Each invoke casts its first argument to Composer, unboxes the second from Integer and
 * calls the target with the stored object, the stored int, the composer and the invocation int, in
 * that order. Every branch returns what its target returns. The stored object is only cast inside
 * invoke, so a kind paired with a value of the wrong type fails there with ClassCastException.
 */
package com.stripe.android.customersheet.ui;

import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity;
import com.stripe.android.financialconnections.domain.ConfirmVerification;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.common.ListItemKt;
import com.stripe.android.financialconnections.features.common.LoadingContentKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.common.VerificationSectionKt;
import com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorState;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerPreviewParameterProvider;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationScreenKt;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.model.Entry;
import com.stripe.android.financialconnections.ui.ImageResource;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.networking.models.VerificationPageStaticContentBottomSheetLineContent;
import com.stripe.android.identity.ui.BottomSheetKt;
import com.stripe.android.identity.ui.DebugScreenKt;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.model.ConsentUi;
import com.stripe.android.paymentsheet.PaymentSheet;

import functional.TriFunction;

import java.util.List;

import kotlin.jvm.functions.Function2;

import dialog.DialogHolder;

import app.snapshot.Composer;

/**
 * Unlike a_2, this holds a single object and no boolean, so every target receives the same
 * four-argument shape and only the type of the first argument changes between kinds.
 */
public final class b_2 implements Function2 {
    // Selects which call invoke() makes.
    public final int a;
    /**
     * The single stored value, whose required type depends on the kind, from
     * CustomerSheetViewModel for kind 0 to ConsentUi.ConsentPane.ScopesSection for the default
     * branch; a null value passes any of these casts, since Java allows casting null to any
     * reference type.
     */
    public final Object c;
    /**
     * Passed unchanged as the second argument of every target, just before the Composer.
     */
    public final int b;

    /**
     * Nothing is checked here, so a kind with no matching case or a value of the wrong type only
     * shows up when invoke runs.
     */
    public b_2(Object value, int changed, int kind) {
        this.a = kind;
        this.c = value;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawInt) {
        // Example: new b_2(errorState, 0, 10) with an ErrorState value makes case 10 call
        // ErrorScreenKt.f(errorState, 0, composer, n), where n is the int given to invoke.
        switch (this.a) {
            case 0:
                Composer composer = (Composer) rawComposer;
                int intValue = ((Integer) rawInt).intValue();
                return CustomerSheetScreenKt.d((CustomerSheetViewModel) this.c, this.b, composer, intValue);
            // Kind 1 passes the activity instance itself to a static method of
            // FinancialConnectionsSheetActivity, so the stored value must be that activity.
            case 1:
                Composer composer2 = (Composer) rawComposer;
                int intValue2 = ((Integer) rawInt).intValue();
                return FinancialConnectionsSheetActivity.j((FinancialConnectionsSheetActivity) this.c, this.b, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) rawComposer;
                int intValue3 = ((Integer) rawInt).intValue();
                return AccountPickerScreenKt.h((AccountPickerState) this.c, this.b, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) rawComposer;
                int intValue4 = ((Integer) rawInt).intValue();
                return ListItemKt.b((ImageResource) this.c, this.b, composer4, intValue4);
            // The TriFunction cast checks only the interface; its type parameters are erased and
            // are not checked here.
            case 4:
                Composer composer5 = (Composer) rawComposer;
                int intValue5 = ((Integer) rawInt).intValue();
                return LoadingContentKt.f((TriFunction) this.c, this.b, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) rawComposer;
                int intValue6 = ((Integer) rawInt).intValue();
                return SharedPartnerAuthKt.o((Entry.Image) this.c, this.b, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) rawComposer;
                int intValue7 = ((Integer) rawInt).intValue();
                return VerificationSectionKt.c((ConfirmVerification.OTPError) this.c, this.b, composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) rawComposer;
                int intValue8 = ((Integer) rawInt).intValue();
                return ConsentScreenKt.d((ConsentPreviewParameterProvider.ConsentPreviewState) this.c, this.b, composer8, intValue8);
            // Kinds 8 and 9 reach two different methods of ConsentLogoHeaderKt. The kind, not the
            // value's type, decides which one runs, so giving kind 8 a List fails its DialogHolder
            // cast.
            case 8:
                Composer composer9 = (Composer) rawComposer;
                int intValue9 = ((Integer) rawInt).intValue();
                return ConsentLogoHeaderKt.d((DialogHolder) this.c, this.b, composer9, intValue9);
            case 9:
                Composer composer10 = (Composer) rawComposer;
                int intValue10 = ((Integer) rawInt).intValue();
                // The raw List cast checks only that the value is a List; element types are
                // erased, so an empty list or one with the wrong elements gets through this cast.
                return ConsentLogoHeaderKt.f((List) this.c, this.b, composer10, intValue10);
            case 10:
                Composer composer11 = (Composer) rawComposer;
                int intValue11 = ((Integer) rawInt).intValue();
                return ErrorScreenKt.f((ErrorState) this.c, this.b, composer11, intValue11);
            case 11:
                Composer composer12 = (Composer) rawComposer;
                int intValue12 = ((Integer) rawInt).intValue();
                return GenericScreenKt.f((GenericScreenState) this.c, this.b, composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) rawComposer;
                int intValue13 = ((Integer) rawInt).intValue();
                return InstitutionPickerScreenKt.i((InstitutionPickerPreviewParameterProvider.InstitutionPreviewState) this.c, this.b, composer13, intValue13);
            case 13:
                Composer composer14 = (Composer) rawComposer;
                int intValue14 = ((Integer) rawInt).intValue();
                return LinkAccountPickerScreenKt.a((LinkAccountPickerState) this.c, this.b, composer14, intValue14);
            case 14:
                Composer composer15 = (Composer) rawComposer;
                int intValue15 = ((Integer) rawInt).intValue();
                return LinkStepUpVerificationScreenKt.i((LinkStepUpVerificationState) this.c, this.b, composer15, intValue15);
            // Kinds 15 and 16 both reach ManualEntryScreenKt: kind 15 accepts any Throwable as the
            // value, and kind 16 needs the preview state nested in
            // ManualEntryPreviewParameterProvider.
            case 15:
                Composer composer16 = (Composer) rawComposer;
                int intValue16 = ((Integer) rawInt).intValue();
                return ManualEntryScreenKt.i((Throwable) this.c, this.b, composer16, intValue16);
            case 16:
                Composer composer17 = (Composer) rawComposer;
                int intValue17 = ((Integer) rawInt).intValue();
                return ManualEntryScreenKt.h((ManualEntryPreviewParameterProvider.PreviewState) this.c, this.b, composer17, intValue17);
            case 17:
                Composer composer18 = (Composer) rawComposer;
                int intValue18 = ((Integer) rawInt).intValue();
                return NetworkingLinkLoginWarmupScreenKt.i((NetworkingLinkLoginWarmupState) this.c, this.b, composer18, intValue18);
            case 18:
                Composer composer19 = (Composer) rawComposer;
                int intValue19 = ((Integer) rawInt).intValue();
                return NetworkingLinkSignupScreenKt.e((NetworkingLinkSignupState) this.c, this.b, composer19, intValue19);
            // Kinds 19 and 21 take the nested Payload type, while 20 and 22 take the full state of
            // the same screen, and each kind calls a different method, so the value must be built
            // for the exact kind chosen.
            case 19:
                Composer composer20 = (Composer) rawComposer;
                int intValue20 = ((Integer) rawInt).intValue();
                return NetworkingLinkVerificationScreenKt.b((NetworkingLinkVerificationState.Payload) this.c, this.b, composer20, intValue20);
            case 20:
                Composer composer21 = (Composer) rawComposer;
                int intValue21 = ((Integer) rawInt).intValue();
                return NetworkingLinkVerificationScreenKt.c((NetworkingLinkVerificationState) this.c, this.b, composer21, intValue21);
            case 21:
                Composer composer22 = (Composer) rawComposer;
                int intValue22 = ((Integer) rawInt).intValue();
                return NetworkingSaveToLinkVerificationScreenKt.g((NetworkingSaveToLinkVerificationState.Payload) this.c, this.b, composer22, intValue22);
            case 22:
                Composer composer23 = (Composer) rawComposer;
                int intValue23 = ((Integer) rawInt).intValue();
                return NetworkingSaveToLinkVerificationScreenKt.e((NetworkingSaveToLinkVerificationState) this.c, this.b, composer23, intValue23);
            case 23:
                Composer composer24 = (Composer) rawComposer;
                int intValue24 = ((Integer) rawInt).intValue();
                return NoticeSheetKt.c((NoticeSheetState.NoticeSheetContent) this.c, this.b, composer24, intValue24);
            // Kind 24 takes a Theme value rather than screen state, so the same Function2 shape
            // also serves targets whose value is a styling type.
            case 24:
                Composer composer25 = (Composer) rawComposer;
                int intValue25 = ((Integer) rawInt).intValue();
                return ButtonKt.a((Theme) this.c, this.b, composer25, intValue25);
            case 25:
                Composer composer26 = (Composer) rawComposer;
                int intValue26 = ((Integer) rawInt).intValue();
                return BottomSheetKt.b((VerificationPageStaticContentBottomSheetLineContent) this.c, this.b, composer26, intValue26);
            case 26:
                Composer composer27 = (Composer) rawComposer;
                int intValue27 = ((Integer) rawInt).intValue();
                return DebugScreenKt.l((VerificationFlowFinishable) this.c, this.b, composer27, intValue27);
            case 27:
                Composer composer28 = (Composer) rawComposer;
                int intValue28 = ((Integer) rawInt).intValue();
                return LinkButtonKt.c((PaymentSheet.ButtonThemes.LinkButtonTheme) this.c, this.b, composer28, intValue28);
            // The value stays a boxed Integer and is never unboxed here, so unlike the invocation
            // int a null value reaches the target as is.
            case 28:
                Composer composer29 = (Composer) rawComposer;
                int intValue29 = ((Integer) rawInt).intValue();
                return PrimaryButtonKt.e((Integer) this.c, this.b, composer29, intValue29);
            // Any kind not matched above, such as 29 or a negative number, lands here and needs a
            // ConsentUi.ConsentPane.ScopesSection value.
            default:
                Composer composer30 = (Composer) rawComposer;
                int intValue30 = ((Integer) rawInt).intValue();
                return OAuthConsentScreenKt.a((ConsentUi.ConsentPane.ScopesSection) this.c, this.b, composer30, intValue30);
        }
    }
}
