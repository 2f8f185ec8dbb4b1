/*
 * Packs one of thirty forwarding calls into a single two-argument function object. The constructor
 * captures a receiver, an argument, an int of flags and a kind code, and invoke later picks the
 * branch by kind. In most branches invoke treats its two inputs as a Composer and a boxed int. It
 * casts the captured objects to the types that branch needs, passes receiver, argument, flags,
 * composer and the unboxed int to a static method, and returns that method's result. Branch 0
 * instead calls render on a ComposableHost with rebuilt changed bits, and branch 1 treats both
 * inputs as strings. Nothing is checked at construction, so a captured object of the wrong type
 * fails with ClassCastException only when invoke reaches its branch.
 */
package app.async;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.mobile.whitelabel.base.files.BaseFileUploadFragment;
import com.stripe.android.common.ui.PaymentElementComposeKt;
import com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ListItemKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.reset.ResetScreenKt;
import com.stripe.android.financialconnections.model.AddNewAccount;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.financialconnections.navigation.bottomsheet.BackstackSafeContentKt;
import com.stripe.android.financialconnections.navigation.bottomsheet.BottomSheetNavigator;
import com.stripe.android.financialconnections.navigation.topappbar.TopAppBarState;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.financialconnections.ui.components.BottomSheetKt;
import com.stripe.android.financialconnections.ui.components.ScaffoldKt;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.financialconnections.ui.sdui.BulletUI;
import com.stripe.android.financialconnections.ui.theme.FinancialConnectionsColors;
import com.stripe.android.identity.navigation.ScanDestinationsKt;
import com.stripe.android.identity.networking.models.VerificationPageStaticContentDocumentSelectPage;
import com.stripe.android.identity.ui.ConsentLinesKt;
import com.stripe.android.identity.ui.DocWarmupScreenKt;
import com.stripe.android.identity.ui.IdentityTopAppBarKt;
import com.stripe.android.identity.ui.IdentityTopBarState;
import com.stripe.android.identity.viewmodel.IdentityScanViewModel;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkScreenContentKt;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkNavHostKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.DefaultPaymentUI;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.paymentelement.callbacks.PaymentElementCallbacks;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.focus.FocusRequester;

import app.dispatch4.ContentScope;

import app.snapshot.Composer;
import app.snapshot.ComposerUtils;

import app.ui.units.NavigationController;

import modifier.ApplicationSectionScope;

import androidx.navigation.NavBackStackEntry;

import functional.TriFunction;

/**
 * Implements the raw Function2, so callers see invoke(Object, Object) returning Object. All four
 * fields are final and set once by the single constructor, so an instance always runs the same
 * branch with the same captured values.
 */
public final class ComposeLambda2 implements Function2 {
    /**
     * Branch selector read by invoke. Values 0 through 28 pick their own cases, and any other
     * value, negative ones included, falls to the default branch, which forwards to
     * LinkInline2FASectionKt.
     */
    public final int kind;
    /**
     * First captured object. Its required runtime type depends on kind, from ComposableHost in
     * branch 0 to VerificationViewState in the default branch, and it leads the parameter list of
     * every forwarded static call.
     */
    public final Object receiver;
    /**
     * Second captured object, cast per branch and passed right after receiver. In branches 16, 17
     * and 28 it is itself a Function2, which is handed on and not invoked here.
     */
    public final Object argument;
    /**
     * Passed unchanged as the third parameter in branches 1 through 28 and the default. Branch 0
     * alone feeds it through ComposerUtils.updateChangedFlags first.
     */
    public final int flags;

    /**
     * The parameter order (receiver, argument, flags, kind) differs from the field order. Swapping
     * flags and kind at a call site still compiles, since both are int, but it selects a different
     * branch.
     */
    public ComposeLambda2(Object receiver, Object argument, int flags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.flags = flags;
    }

    /**
     * The first input carries a Composer and the second a boxed Integer in every branch except 1,
     * where both must be String. A null or non-Integer second input makes the unboxing throw
     * before any call is made.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // kind selects which composable call this lambda forwards to
        switch (kind) {
            // The incoming changed value is unboxed only as a type and null check and is then
            // dropped. The bits sent to render come from the captured flags instead.
            case 0: {
                ComposableHost receiver = (ComposableHost) this.receiver;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The lowest bit is forced on after the update: a result of 6 becomes 7, while 7
                // stays 7.
                int changedFlags = ComposerUtils.updateChangedFlags(flags) | 1;
                // render receives the argument as an untyped Object. This branch returns
                // Unit.INSTANCE rather than anything from render.
                receiver.render(this.argument, composer, changedFlags);
                return Unit.INSTANCE;
            }

            // The only branch that gets no Composer. Both invoke inputs are cast to String, flags
            // travels as the third parameter of the static upload call, and that call's result is
            // returned as is.
            case 1: {
                BaseFileUploadFragment receiver = (BaseFileUploadFragment) this.receiver;
                // The captured argument must be a Uri here. A null passes the cast and is
                // forwarded.
                Uri argument = (Uri) this.argument;
                String first = (String) composerObj;
                String second = (String) changedObj;
                return BaseFileUploadFragment.uploadResolvedData(receiver, argument, flags, first, second);
            }

            // From here on each branch follows one pattern: cast both captured objects, cast the
            // inputs to Composer and Integer, then call a static method as (receiver, argument,
            // flags, composer, changed) and return what it returns.
            case 2: {
                String receiver = (String) this.receiver;
                PaymentElementCallbacks argument = (PaymentElementCallbacks) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return PaymentElementComposeKt.a(receiver, argument, flags, composer, changed);
            }

            // The receiver must be a String and the argument a Function1. The callback is passed
            // to AccountPickerScreenKt as is.
            case 3: {
                String url = (String) this.receiver;
                Function1 callback = (Function1) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return AccountPickerScreenKt.a(url, callback, flags, composer, changed);
            }

            // The receiver must be an AccountNoneEligibleForPaymentMethodError instance, not just
            // any Throwable. Any other exception type fails this cast.
            case 4: {
                AccountNoneEligibleForPaymentMethodError error = (AccountNoneEligibleForPaymentMethodError) this.receiver;
                Function0 callback = (Function0) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return ErrorContentKt.d(error, callback, flags, composer, changed);
            }

            case 5: {
                BulletUI bullet = (BulletUI) this.receiver;
                Function1 callback = (Function1) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return ListItemKt.a(bullet, callback, flags, composer, changed);
            }

            case 6: {
                TextResource text = (TextResource) this.receiver;
                Function1 callback = (Function1) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return ModalBottomSheetContentKt.a(text, callback, flags, composer, changed);
            }

            // Branches 6 and 7 both forward into ModalBottomSheetContentKt. Branch 6 casts its
            // receiver to TextResource, while this branch requires the nested TextResource.Text
            // type.
            case 7: {
                TextResource.Text text = (TextResource.Text) this.receiver;
                Function1 callback = (Function1) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return ModalBottomSheetContentKt.f(text, callback, flags, composer, changed);
            }

            // Here a scope object is the receiver and the String travels second, the reverse of
            // branches 2 and 3, where the String is the receiver.
            case 8: {
                ApplicationSectionScope scope = (ApplicationSectionScope) this.receiver;
                String accessToken = (String) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return SharedPartnerAuthKt.i(scope, accessToken, flags, composer, changed);
            }

            // A Function1 is the receiver and the colors object the argument, so the callback
            // comes first in the forwarded call.
            case 9: {
                Function1 onInstitutionSelected = (Function1) this.receiver;
                FinancialConnectionsColors colors = (FinancialConnectionsColors) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return InstitutionPickerScreenKt.o(onInstitutionSelected, colors, flags, composer, changed);
            }

            // Both captured objects are strings. Swapping them at construction still passes every
            // cast, so the order is enforced only by the callee's parameter order.
            case 10: {
                String phoneNumber = (String) this.receiver;
                String payload = (String) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkAccountPickerScreenKt.i(phoneNumber, payload, flags, composer, changed);
            }

            // Branches 10 and 11 both forward into LinkAccountPickerScreenKt, with two strings in
            // one and a Function0 plus an AddNewAccount in the other.
            case 11: {
                Function0 onAddNewAccount = (Function0) this.receiver;
                AddNewAccount newAccount = (AddNewAccount) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkAccountPickerScreenKt.c(onAddNewAccount, newAccount, flags, composer, changed);
            }

            // The FocusRequester argument is only cast and passed through. Nothing in this branch
            // reads or changes it.
            case 12: {
                NetworkingLinkSignupState.Payload payload = (NetworkingLinkSignupState.Payload) this.receiver;
                FocusRequester focusRequester = (FocusRequester) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return NetworkingLinkSignupScreenKt.h(payload, focusRequester, flags, composer, changed);
            }

            case 13: {
                NetworkingLinkVerificationState state = (NetworkingLinkVerificationState) this.receiver;
                Function1 onConfirmVerificationSubmitted = (Function1) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return NetworkingLinkVerificationScreenKt.a(state, onConfirmVerificationSubmitted, flags, composer, changed);
            }

            // The receiver is cast to the raw Async type, so the type of the value it wraps is not
            // checked here.
            case 14: {
                Async async = (Async) this.receiver;
                Function1 onCloseClick = (Function1) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return ResetScreenKt.b(async, onCloseClick, flags, composer, changed);
            }

            // The static Destination.d receives the Destination instance explicitly as its first
            // parameter, followed by the back stack entry.
            case 15: {
                Destination destination = (Destination) this.receiver;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return Destination.d(destination, navBackStackEntry, flags, composer, changed);
            }

            // The nested Function2 content is forwarded untouched. Whether and when it runs is
            // decided by the callee, not by this branch.
            case 16: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.receiver;
                Function2 content = (Function2) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return BackstackSafeContentKt.a(lifecycleOwner, content, flags, composer, changed);
            }

            case 17: {
                BottomSheetNavigator bottomSheetNavigator = (BottomSheetNavigator) this.receiver;
                Function2 content = (Function2) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return BottomSheetKt.a(bottomSheetNavigator, content, flags, composer, changed);
            }

            // The receiver is a Function2 and the argument a TriFunction. Both are cast only to
            // their raw interface types, so their parameter types are not checked.
            case 18: {
                Function2 strings = (Function2) this.receiver;
                TriFunction scope = (TriFunction) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return ScaffoldKt.a(strings, scope, flags, composer, changed);
            }

            // The argument must be a Function0 here, unlike branches 16 and 17, where the second
            // slot holds a Function2.
            case 19: {
                TopAppBarState topAppBarState = (TopAppBarState) this.receiver;
                Function0 content = (Function0) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return TopAppBarKt.b(topAppBarState, content, flags, composer, changed);
            }

            // Like branch 16, the receiver is a LifecycleOwner, but here the argument must be an
            // IdentityScanViewModel.
            case 20: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.receiver;
                IdentityScanViewModel viewModel = (IdentityScanViewModel) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return ScanDestinationsKt.b(lifecycleOwner, viewModel, flags, composer, changed);
            }

            // The List and Map are raw types. Neither element types nor emptiness are checked, so
            // empty collections are forwarded as is.
            case 21: {
                List consentText = (List) this.receiver;
                Map urls = (Map) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return ConsentLinesKt.a(consentText, urls, flags, composer, changed);
            }

            case 22: {
                VerificationPageStaticContentDocumentSelectPage selectPageStaticContent = (VerificationPageStaticContentDocumentSelectPage) this.receiver;
                Function0 onContinuePress = (Function0) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return DocWarmupScreenKt.b(selectPageStaticContent, onContinuePress, flags, composer, changed);
            }

            case 23: {
                IdentityTopBarState topBarState = (IdentityTopBarState) this.receiver;
                Function0 onClose = (Function0) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return IdentityTopAppBarKt.a(topBarState, onClose, flags, composer, changed);
            }

            case 24: {
                LinkActivityViewModel viewModel = (LinkActivityViewModel) this.receiver;
                StripeBottomSheetState bottomSheetState = (StripeBottomSheetState) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkScreenContentKt.a(viewModel, bottomSheetState, flags, composer, changed);
            }

            // Branches 25, 26 and 27 share the LinkButtonTheme argument and all forward into
            // LinkButtonKt. Only the receiver type (String, DefaultPaymentUI or ContentScope)
            // tells them apart.
            case 25: {
                String requestedUserEmail = (String) this.receiver;
                PaymentSheet.ButtonThemes.LinkButtonTheme theme = (PaymentSheet.ButtonThemes.LinkButtonTheme) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkButtonKt.j(requestedUserEmail, theme, flags, composer, changed);
            }

            case 26: {
                DefaultPaymentUI paymentUI = (DefaultPaymentUI) this.receiver;
                PaymentSheet.ButtonThemes.LinkButtonTheme theme = (PaymentSheet.ButtonThemes.LinkButtonTheme) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkButtonKt.b(paymentUI, theme, flags, composer, changed);
            }

            case 27: {
                ContentScope screen = (ContentScope) this.receiver;
                PaymentSheet.ButtonThemes.LinkButtonTheme theme = (PaymentSheet.ButtonThemes.LinkButtonTheme) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkButtonKt.g(screen, theme, flags, composer, changed);
            }

            case 28: {
                NavigationController navController = (NavigationController) this.receiver;
                Function2 contentProvider = (Function2) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkNavHostKt.b(navController, contentProvider, flags, composer, changed);
            }

            // Reached for every kind outside 0 to 28. An out-of-range kind therefore lands here
            // and fails the VerificationViewState cast unless the receiver happens to have that
            // type.
            default: {
                VerificationViewState viewState = (VerificationViewState) this.receiver;
                OTPElement otpElement = (OTPElement) this.argument;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkInline2FASectionKt.n(viewState, otpElement, flags, composer, changed);
            }
        }
    }
}
