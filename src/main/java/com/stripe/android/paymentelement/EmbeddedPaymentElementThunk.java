/*
 * Packs many zero-argument callbacks into one Function0 class. The constructor captures an untyped
 * target and an int selector. invoke switches on that selector, casts the target to the type its
 * case expects, and returns that case's helper result, or Unit for the cases run only for their
 * effect. Nothing is cached, so each invoke repeats the work. Target and selector must match: a
 * target of the wrong runtime type fails with ClassCastException at the cast, and any selector
 * outside 0 to 28 lands in the default case.
 */
package com.stripe.android.paymentelement;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelCreator;

import com.mobile.whitelabel.base.extension.ActivityExtensionKt;
import com.mobile.whitelabel.presentation.main.MainActivity;
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity;
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedConfigurationHandler;
import com.stripe.android.paymentelement.embedded.content.EmbeddedConfirmationStateHolder;
import com.stripe.android.paymentelement.embedded.content.EmbeddedPaymentElementViewModelModule;
import com.stripe.android.payments.bankaccount.di.CollectBankAccountModule;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionViewModelFactory;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;
import com.stripe.android.paymentsheet.navigation.NavigationHandler;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodRowButtonKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.shoppay.ShopPayViewModel;
import com.stripe.android.ui.core.cardscan.CardScanActivity;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetKeyboardHandler;
import com.stripe.android.uicore.image.DrawablePainter;
import com.stripe.android.uicore.navigation.KeyboardController;
import com.stripe.android.uicore.navigation.KeyboardControllerKt;
import com.stripe.android.uicore.utils.StateFlowsComposeKt;
import com.stripe.android.view.BecsDebitWidget;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CardWidgetViewModel;
import com.stripe.android.view.PaymentAuthWebViewActivity;
import com.stripe.android.view.PaymentAuthWebViewActivityViewModel;
import com.stripe.android.view.PaymentAuthWebViewClient;

import app.checkout.CheckoutActionHandler;

import keyboard.KeyboardScope;

import app.navigation2.NavBackStackEntryHolder;
import app.navigation2.SavedStateHandleHolder;

import navhost.BackStackEntry;

import db.SignUpEmailViewModelAction;
import db.SignUpLifecycleObserver;

import configuration.EmbeddedConfigurationHolder;

import contentmodel.EmbeddedContentModel;

import filterchain.FilterChainScopeImpl;

import modifiernode.AttachableNode;

import ui.input.LazyChainNode;
import ui.input.PointerModifiersKt;

import statusicons.ApplicationOptionStatusIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class EmbeddedPaymentElementThunk implements Function0 {
    /**
     * Receiver or argument for the chosen case. It is typed as Object because each case expects a
     * different type, and it is read again on every invoke.
     */
    public final Object target;
    /**
     * Case selector fixed at construction. Values 0 to 28 pick a named case, and every other
     * value, negatives included, runs the default branch.
     */
    public final int value;

    /**
     * The pair is stored as given with no check that target fits value, so a mismatch only
     * surfaces when invoke runs.
     */
    public EmbeddedPaymentElementThunk(Object target, int value) {
        this.value = value;
        this.target = target;
    }

    /**
     * Copies both fields to locals, then dispatches. For example, value 7 with a NavigationHandler
     * returns NavigationHandler.currentScreenValue of that handler.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.value;
        Object target = this.target;
        // value selects which captured lambda this instance runs
        switch (kind) {
            // Cases 0 to 24 only forward: each casts target and returns whatever its static helper
            // yields. The result type therefore varies by case, and callers must know which
            // selector they built.
            case 0:
                EmbeddedPaymentElement.PaymentOptionDisplayData paymentOptionDisplayData = (EmbeddedPaymentElement.PaymentOptionDisplayData) target;
                return EmbeddedPaymentElement.PaymentOptionDisplayData.displayValue(paymentOptionDisplayData);
            case 1:
                EmbeddedFormHelperFactory embeddedFormHelperFactory = (EmbeddedFormHelperFactory) target;
                return EmbeddedFormHelperFactory.createHelper(embeddedFormHelperFactory);
            case 2:
                EmbeddedConfigurationHolder embeddedConfigurationHolder = (EmbeddedConfigurationHolder) target;
                return DefaultEmbeddedConfigurationHandler.readConfiguration(embeddedConfigurationHolder);
            case 3:
                EmbeddedConfirmationStateHolder embeddedConfirmationStateHolder = (EmbeddedConfirmationStateHolder) target;
                return EmbeddedPaymentElementViewModelModule.Companion.provideConfirmationState(embeddedConfirmationStateHolder);
            case 4:
                CollectBankAccountContract.Args args = (CollectBankAccountContract.Args) target;
                return CollectBankAccountModule.provideArgs(args);
            case 5:
                Stripe3ds2TransactionContract.Args transactionArgs = (Stripe3ds2TransactionContract.Args) target;
                return Stripe3ds2TransactionViewModelFactory.provideArgs(transactionArgs);
            case 6:
                PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs hashedPaymentIntentNextActionArgs = (PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs) target;
                return PaymentLauncherContract.Args.HashedPaymentIntentNextActionArgs.provideNextActionArgs(hashedPaymentIntentNextActionArgs);
            case 7:
                NavigationHandler navigationHandler = (NavigationHandler) target;
                return NavigationHandler.currentScreenValue(navigationHandler);
            case 8:
                PaymentSheetScreen.SelectSavedPaymentMethods selectSavedPaymentMethods = (PaymentSheetScreen.SelectSavedPaymentMethods) target;
                return PaymentSheetScreen.SelectSavedPaymentMethods.screenValue(selectSavedPaymentMethods);
            case 9:
                ManageScreenInteractor manageScreenInteractor = (ManageScreenInteractor) target;
                return ManageScreenInteractor.State.fromInteractor(manageScreenInteractor);
            // Case 9 passes an interactor to State.fromInteractor, while case 10 takes a State
            // itself and returns State.stateValue of it.
            case 10:
                ManageScreenInteractor.State state = (ManageScreenInteractor.State) target;
                return ManageScreenInteractor.State.stateValue(state);
            case 11:
                DisplayablePaymentMethod displayablePaymentMethod = (DisplayablePaymentMethod) target;
                return NewPaymentMethodRowButtonKt.paymentMethodValue(displayablePaymentMethod);
            case 12:
                BaseSheetViewModel baseSheetViewModel = (BaseSheetViewModel) target;
                return BaseSheetViewModel.sheetValue(baseSheetViewModel);
            case 13:
                ShopPayViewModel shopPayViewModel = (ShopPayViewModel) target;
                return ShopPayViewModel.shopPayValue(shopPayViewModel);
            case 14:
                CardScanActivity cardScanActivity = (CardScanActivity) target;
                return CardScanActivity.cardScanValue(cardScanActivity);
            case 15:
                StripeBottomSheetKeyboardHandler stripeBottomSheetKeyboardHandler = (StripeBottomSheetKeyboardHandler) target;
                return StripeBottomSheetKeyboardHandler.keyboardValue(stripeBottomSheetKeyboardHandler);
            case 16:
                DrawablePainter drawablePainter = (DrawablePainter) target;
                return DrawablePainter.callbackValue(drawablePainter);
            case 17:
                KeyboardController keyboardController = (KeyboardController) target;
                return KeyboardController.controllerValue(keyboardController);
            case 18:
                KeyboardScope keyboardScope = (KeyboardScope) target;
                return KeyboardControllerKt.keyboardControllerValue(keyboardScope);
            // Case 18 differs from 17: it takes a KeyboardScope and goes through the top-level
            // KeyboardControllerKt helper rather than a KeyboardController method.
            case 19:
                EmbeddedContentModel embeddedContentModel = (EmbeddedContentModel) target;
                return StateFlowsComposeKt.currentValue(embeddedContentModel);
            case 20:
                BecsDebitWidget becsDebitWidget = (BecsDebitWidget) target;
                return BecsDebitWidget.widgetValue(becsDebitWidget);
            case 21:
                CardNumberEditText cardNumberEditText = (CardNumberEditText) target;
                return CardNumberEditText.editTextValue(cardNumberEditText);
            case 22:
                CardWidgetViewModel.Factory factory = (CardWidgetViewModel.Factory) target;
                return CardWidgetViewModel.Factory.factoryValue(factory);
            case 23:
                PaymentAuthWebViewClient paymentAuthWebViewClient = (PaymentAuthWebViewClient) target;
                return PaymentAuthWebViewActivity.webViewClientValue(paymentAuthWebViewClient);
            case 24:
                PaymentAuthWebViewActivityViewModel paymentAuthWebViewActivityViewModel = (PaymentAuthWebViewActivityViewModel) target;
                return PaymentAuthWebViewActivityViewModel.viewModelValue(paymentAuthWebViewActivityViewModel);
            case 25:
                // Returns the id that ActivityExtensionKt.getUniqueId computes for this activity.
                MainActivity mainActivity = (MainActivity) target;
                int i = MainActivity.REQUEST_CODE;
                return ActivityExtensionKt.getUniqueId(mainActivity);
            case 26:
                // Runs the handler for its effect and returns Unit, since Function0 must still
                // return a value.
                CheckoutActionHandler checkoutActionHandler = (CheckoutActionHandler) target;
                int defaultFlag = CheckoutActivity.DEFAULT_FLAG;
                checkoutActionHandler.invoke();
                return Unit.INSTANCE;
            case 27:
                // The node is read through its AttachableNode view so that isAttached can be
                // checked before any chain is built.
                AttachableNode lazyChainNode = (LazyChainNode) target;
                // A detached node yields the shared EMPTY_FILTER_CHAIN instead of a built chain,
                // so buildFilterChain only ever sees attached nodes.
                return lazyChainNode.isAttached ? PointerModifiersKt.buildFilterChain(lazyChainNode) : FilterChainScopeImpl.EMPTY_FILTER_CHAIN;
            case 28:
                // Reaches the holder of the back stack entry. The two checks below run in order:
                // saved-state restoration first, then lifecycle.
                NavBackStackEntryHolder savedStateHandleHolder = ((BackStackEntry) target).stateHolder;
                // Before saved state is restored the handle cannot be read, and the call throws
                // the last IllegalStateException below.
                if (savedStateHandleHolder.isSavedStateRestored) {
                    // Once the entry's lifecycle registry reports DESTROYED the handle is off
                    // limits too, even though saved state was restored.
                    if (savedStateHandleHolder.lifecycleRegistry.state != Lifecycle.State.DESTROYED) {
                        // Builds a view-model provider for the entry, using the factory from
                        // viewModelFactoryLazy, which is resolved on the first getValue. It then
                        // looks up the SavedStateHandleHolder keyed by its Kotlin class and
                        // returns the handle it holds.
                        return ((SavedStateHandleHolder) ApplicationOptionStatusIcons.createProvider(savedStateHandleHolder.entry, (ViewModelCreator) savedStateHandleHolder.viewModelFactoryLazy.getValue(), 4).get(Reflection.getOrCreateKotlinClass(SavedStateHandleHolder.class))).handle;
                    }
                    throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                }
                throw new IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
            // Every selector not matched above, not only 29, is treated as a
            // SignUpEmailViewModelAction.
            default:
                SignUpEmailViewModelAction signUpEmailViewModelAction = (SignUpEmailViewModelAction) target;
                // Registers a new SignUpLifecycleObserver wrapping the action on the action's
                // lifecycle and returns Unit. Each invoke adds another observer.
                signUpEmailViewModelAction.getLifecycle().addObserver(new SignUpLifecycleObserver(signUpEmailViewModelAction));
                return Unit.INSTANCE;
        }
    }
}
