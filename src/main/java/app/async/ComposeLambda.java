/*
 * Packages one deferred composable call into a single object. A caller builds a ComposeLambda with
 * a case number, up to four captured arguments and an int of flags. Later the caller invokes it
 * through the Function2 interface with a Composer and a second value. invoke switches on caseId,
 * casts the captured objects to the types that case expects, and forwards them with the Composer
 * to one screen or component function. Cases 1 to 19 return whatever their target returns, while
 * the rest call a render-style method and return Unit.a; all fields are final, so repeated
 * invocations see the same captured values.
 */
package app.async;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.financialconnections.exception.AccountLoadError;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentKt;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentState;
import com.stripe.android.financialconnections.model.ConsentPane;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.identity.networking.models.VerificationPageStaticContentIndividualWelcomePage;
import com.stripe.android.identity.ui.IndividualWelcomeScreenKt;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletViewModel;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;
import com.stripe.android.paymentsheet.ui.RemovePaymentMethodDialogUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import java.util.List;
import java.util.Map;

import app.details.DetailsViewModel;
import app.details.ItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.charset.DetailsContent;
import app.charset.ItemData;
import app.charset.ScreenArgs;
import app.charset.ScreenCallback;
import app.charset.ScreenContent;
import app.charset.ScreenState;

import unnamed.SheetContentState;

import app.snapshot.Composer;
import app.snapshot.ComposerUtils;
import app.lifecycle.LifecycleEffects;
import app.navigation.ScreenNavigator;
import app.workflow.WorkflowContent;
import modifier.ApplicationSectionScope;
import app.function.TriFunction;
import app.section.SectionContent;

// Restart lambda for composables: re-invokes the composable selected by caseId with the captured arguments.
public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 23 have their own case label; any other value,
     * including the 24 set by the first five-argument constructor, runs the default branch.
     */
    public final int caseId;
    /**
     * The captured arguments are stored as Object and typed only by the casts in invoke. A value
     * whose type does not match what its caseId expects therefore throws ClassCastException when
     * invoke runs, not at construction, while null passes the casts themselves.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Every case reads all four slots, but in case 21 and the default branch the order of the call
     * differs from the field order, so the matching constructors fill the slots accordingly.
     */
    public final Object fourth;
    /**
     * Flag bits fixed at construction. Cases 1 to 19 pass them on unchanged; case 0 and cases 20
     * and up first route them through ComposerUtils.updateChangedFlags with the bit of value 1
     * set.
     */
    public final int changedFlags;

    /**
     * General constructor, used for any case number. changedFlags comes first and caseId second,
     * the reverse of the field order, so swapping them selects a different branch or the default
     * one. Example: new ComposeLambda(0, 13, loader, title, cancels, allows) stores caseId 13 and
     * changedFlags 0.
     */
    public ComposeLambda(int changedFlags, int caseId, Object first, Object second, Object third, Object fourth) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * composer is cast to Composer in every branch. flagsValue is read only by cases 1 to 19,
     * where it is cast to Integer; case 0, cases 20 to 23 and the default branch ignore it, so any
     * object may be passed there.
     */
    @Override
    public final Object invoke(Object composer, Object flagsValue) {
        // Example: an instance built with caseId 5 casts first to ConsentState.Payload and second
        // to Async, then forwards them with the third and fourth slots, changedFlags, the Composer
        // and flagsValue to ConsentScreenKt.h and returns its result.
        switch (this.caseId) {
            // render is called on the captured first slot itself, with the other three slots as
            // its arguments. The flag value is updateChangedFlags(changedFlags) with bit 1 set
            // afterwards, so it is always odd whatever the update returns.
            case 0:
                ((CentralDirectoryEntry) this.first).render(
                        this.second,
                        this.third,
                        this.fourth,
                        (Composer) composer,
                        ComposerUtils.updateChangedFlags(this.changedFlags) | 1
                );
                // The render result is not used; Unit.a is returned as the Object result that
                // Function2 requires.
                return Unit.a;
            // Cases 1 to 19 share one pattern: cast the four slots, pass changedFlags, the
            // Composer and flagsValue as the last three arguments, and return the target's result
            // unchanged.
            case 1:
                Function0 onVerifyWithMicrodeposits = (Function0) this.second;
                Function0 onCancelClick = (Function0) this.third;
                return AttachPaymentScreenKt.f(
                        (Throwable) this.first,
                        onVerifyWithMicrodeposits,
                        onCancelClick,
                        (Function1) this.fourth,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // Same layout as case 1, but first is cast to AccountLoadError and fourth to Function0
            // rather than Function1.
            case 2:
                Function0 onCloseClick = (Function0) this.second;
                Function0 onClickableTextClick = (Function0) this.third;
                return ErrorContentKt.b(
                        (AccountLoadError) this.first,
                        onCloseClick,
                        onClickableTextClick,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // first is cast to SheetContentState; second is a one-argument function and the third
            // and fourth slots are no-argument functions.
            case 3:
                Function1 onUserEvent = (Function1) this.second;
                Function0 onDismissed = (Function0) this.third;
                return ModalBottomSheetContentKt.i(
                        (SheetContentState) this.first,
                        onUserEvent,
                        onDismissed,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // Here the first slot holds a function and the second a TextResource, and the fourth
            // is cast to String, so a non-string value there fails the cast.
            case 4:
                Function0 onDialogDismissed = (Function0) this.third;
                String str = (String) this.fourth;
                return ModalBottomSheetContentKt.g(
                        (Function1) this.first,
                        (TextResource) this.second,
                        onDialogDismissed,
                        str,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // Cases 5 to 7 all target ConsentScreenKt but expect different types in the first two
            // slots: Payload and Async here, ConsentState and Function0 in case 6, Async and
            // ConsentPane in case 7.
            case 5:
                Function1 onCloseFromErrorClick = (Function1) this.third;
                Function0 onRetryClick = (Function0) this.fourth;
                return ConsentScreenKt.h(
                        (ConsentState.Payload) this.first,
                        (Async) this.second,
                        onCloseFromErrorClick,
                        onRetryClick,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            case 6:
                Function1 onLoadError = (Function1) this.third;
                Function1 onIncompatibleAccount = (Function1) this.fourth;
                return ConsentScreenKt.i(
                        (ConsentState) this.first,
                        (Function0) this.second,
                        onLoadError,
                        onIncompatibleAccount,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            case 7:
                Function1 onCloseFromErrorClick2 = (Function1) this.third;
                Function0 onScrollChanged = (Function0) this.fourth;
                return ConsentScreenKt.g(
                        (Async) this.first,
                        (ConsentPane) this.second,
                        onCloseFromErrorClick2,
                        onScrollChanged,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // first is cast to GenericScreenState; the third slot is a no-argument function and
            // the fourth takes one argument.
            case 8:
                Function0 onError = (Function0) this.third;
                Function1 onSwitchClick = (Function1) this.fourth;
                return GenericScreenKt.d(
                        (GenericScreenState) this.first,
                        (Function0) this.second,
                        onError,
                        onSwitchClick,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // The Async in first and the Payload in second are forwarded in that order.
            case 9:
                Function1 onSwitchToAddError = (Function1) this.third;
                Function0 onSubmit = (Function0) this.fourth;
                return NetworkingSaveToLinkVerificationScreenKt.a(
                        (Async) this.first,
                        (NetworkingSaveToLinkVerificationState.Payload) this.second,
                        onSwitchToAddError,
                        onSubmit,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // Both the third and fourth slots are cast to Function1.
            case 10:
                Function1 isToLModal = (Function1) this.third;
                Function1 onTextLinkClicked = (Function1) this.fourth;
                return IDConsentContentKt.d(
                        (IDConsentContentState) this.first,
                        (Function0) this.second,
                        isToLModal,
                        onTextLinkClicked,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // The cast to Map<String, String> is unchecked, because generic types are erased at
            // run time. The map's entries are not checked here, so wrongly typed keys or values
            // fail only where they are read.
            case 11:
                VerificationPageStaticContentIndividualWelcomePage screenContent =
                        (VerificationPageStaticContentIndividualWelcomePage) this.second;
                Map<String, String> collectedData = (Map<String, String>) this.third;
                return IndividualWelcomeScreenKt.c(
                        (Uri) this.first,
                        screenContent,
                        collectedData,
                        (ScreenNavigator) this.fourth,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // first must be a LinkAccount; the remaining slots are callbacks of zero, zero and one
            // argument.
            case 12:
                Function0 onSkipClicked = (Function0) this.third;
                Function1 onSelectPaymentClick = (Function1) this.fourth;
                return LinkContentKt.e(
                        (LinkAccount) this.first,
                        (Function0) this.second,
                        onSkipClicked,
                        onSelectPaymentClick,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // Three of the four slots are cast to String, so passing them in the wrong order still
            // passes every cast.
            case 13:
                String cancels = (String) this.third;
                String allowsAccess = (String) this.fourth;
                return OAuthConsentScreenKt.d(
                        (StripeImageLoader) this.first,
                        (String) this.second,
                        cancels,
                        allowsAccess,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // Slot types in order: PaymentMethodState, a one-argument function, then two
            // no-argument functions.
            case 14:
                Function1 onItemRemoved = (Function1) this.second;
                Function0 onAddPaymentMethodClicked = (Function0) this.third;
                return PaymentMethodScreenKt.a(
                        (PaymentMethodState) this.first,
                        onItemRemoved,
                        onAddPaymentMethodClicked,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // first is an EditCardDetailsInteractor and second an UpdateCardScreenState, followed
            // by two no-argument callbacks.
            case 15:
                Function0 onBackPressed = (Function0) this.third;
                Function0 onDismissed2 = (Function0) this.fourth;
                return UpdateCardScreenKt.a(
                        (EditCardDetailsInteractor) this.first,
                        (UpdateCardScreenState) this.second,
                        onBackPressed,
                        onDismissed2,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // first is a WalletViewModel; second and third are one-argument functions and fourth
            // takes no arguments.
            case 16:
                Function1 onClickableTextClick2 = (Function1) this.second;
                Function1 onAddPaymentMethodClicked2 = (Function1) this.third;
                return WalletScreenKt.i(
                        (WalletViewModel) this.first,
                        onClickableTextClick2,
                        onAddPaymentMethodClicked2,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // second is cast to String; third and fourth are both no-argument functions.
            case 17:
                Function0 onRemoveConfirmed = (Function0) this.third;
                Function0 onDismissed3 = (Function0) this.fourth;
                return RemovePaymentMethodDialogUIKt.a(
                        (DisplayableSavedPaymentMethod) this.first,
                        (String) this.second,
                        onRemoveConfirmed,
                        onDismissed3,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // second is cast to a raw List, so its element type is not checked here.
            case 18:
                Function1 onQuestionClick = (Function1) this.third;
                Function1 onBackClick = (Function1) this.fourth;
                return HelpCenterCollectionsScreenKt.a(
                        (HelpCenterViewModel) this.first,
                        (List) this.second,
                        onQuestionClick,
                        onBackClick,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // Unlike the other cases, all four slots are cast into locals before the call, with
            // the same effect on failure: the first bad cast throws.
            case 19:
                String errorText = (String) this.first;
                Answer.MediaAnswer.FileUploadError error = (Answer.MediaAnswer.FileUploadError) this.second;
                Function0 onSelectFile = (Function0) this.third;
                Function0 onBackClick2 = (Function0) this.fourth;
                return FileUploadErrorComponentKt.a(
                        errorText,
                        error,
                        onSelectFile,
                        onBackClick2,
                        this.changedFlags,
                        (Composer) composer,
                        (Integer) flagsValue
                );
            // Cases 20 to 23 and the default branch set bit 1 in changedFlags before calling
            // updateChangedFlags, whereas case 0 sets it on the result.
            case 20:
                SectionContent.render(
                        (TriFunction) this.first,
                        (ApplicationSectionScope) this.second,
                        (Function1) this.third,
                        (Function1) this.fourth,
                        (Composer) composer,
                        ComposerUtils.updateChangedFlags(this.changedFlags | 1)
                );
                // The render result is not used; Unit.a becomes the result.
                return Unit.a;
            // The entry stored in first is passed last, after the Function0, scope and view model.
            // This matches the five-argument constructor that sets caseId 21 and stores its entry
            // parameter in first.
            case 21:
                DetailsContent.render(
                        (Function0) this.second,
                        (ApplicationSectionScope) this.third,
                        (DetailsViewModel) this.fourth,
                        (CentralDirectoryEntry) this.first,
                        (Composer) composer,
                        ComposerUtils.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.a;
            // The fourth slot is forwarded as a two-argument function.
            case 22:
                ScreenContent.render(
                        (ScreenState) this.first,
                        (ScreenArgs) this.second,
                        (ScreenCallback) this.third,
                        (Function2) this.fourth,
                        (Composer) composer,
                        ComposerUtils.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.a;
            // second is passed without any cast, so this branch accepts any object there; first is
            // cast to Boolean.
            case 23:
                LifecycleEffects.LifecycleEffect(
                        (Boolean) this.first,
                        this.second,
                        (LifecycleOwner) this.third,
                        (Function1) this.fourth,
                        (Composer) composer,
                        ComposerUtils.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.a;
            // Reached for caseId 24 and for any value outside 0 to 23. The call order is second,
            // first, third, fourth, so a general-constructor instance with an unlisted caseId must
            // place its slots in that arrangement.
            default:
                WorkflowContent.render(
                        (ItemClickListener) this.second,
                        (CentralDirectoryEntry) this.first,
                        (ItemData) this.third,
                        (CentralDirectoryEntry) this.fourth,
                        (Composer) composer,
                        ComposerUtils.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.a;
        }
    }

    /**
     * Builds an instance for the default branch, since caseId 24 has no case label. The parameters
     * land in second, first, third and fourth, so the default branch hands them back to
     * WorkflowContent.render in this constructor's own parameter order.
     */
    public ComposeLambda(ItemClickListener itemClickListener, CentralDirectoryEntry entry,
                         ItemData itemData, CentralDirectoryEntry entry2, int flags) {
        caseId = 24;
        this.second = itemClickListener;
        this.first = entry;
        this.third = itemData;
        this.fourth = entry2;
        this.changedFlags = flags;
    }

    /**
     * Builds an instance for case 21. With arguments (onSubmit, scope, vm, entry, 4), invoke calls
     * DetailsContent.render(onSubmit, scope, vm, entry, composer, updateChangedFlags(5)), because
     * 4 | 1 is 5.
     */
    public ComposeLambda(Function0 onSubmit, ApplicationSectionScope scope,
                         DetailsViewModel detailsViewModel, CentralDirectoryEntry entry, int flags) {
        caseId = 21;
        this.second = onSubmit;
        this.third = scope;
        this.fourth = detailsViewModel;
        this.first = entry;
        this.changedFlags = flags;
    }
}
