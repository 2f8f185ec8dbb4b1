/*
 * Packs thirty rendering branches into one Function2 that callers invoke with a Composer and an
 * Integer of changed flags. A constructor stores up to three captured values in arg0, arg1 and
 * arg2, together with changedBits and a kind tag. invoke() switches on kind, casts the slots to
 * the types that branch needs, and forwards them with the composer and flags to a single rendering
 * function. Cases 2 through 25 return whatever their callee returns; the other branches call their
 * target for its effect and return Unit.INSTANCE.
 */
package app.async;

import com.stripe.android.camera.CameraPermissionEnsureable;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationScreenKt;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.identity.FallbackUrlLauncher;
import com.stripe.android.identity.networking.Resource;
import com.stripe.android.identity.ui.DocWarmupScreenKt;
import com.stripe.android.identity.ui.DocumentScanScreenKt;
import com.stripe.android.identity.ui.InitialLoadingScreenKt;
import com.stripe.android.identity.ui.LoadingScreenKt;
import com.stripe.android.identity.ui.SelfieScreenKt;
import com.stripe.android.identity.viewmodel.DocumentScanViewModel;
import com.stripe.android.identity.viewmodel.IdentityViewModel;
import com.stripe.android.identity.viewmodel.SelfieScanViewModel;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;
import com.stripe.android.uicore.navigation.KeyboardController;

import app.chat.coroutines.BatchSelectionHelper;
import app.snapshot.Composer;
import app.snapshot.ComposerUtils;
import app.snapshot.StateResolver;
import app.support2.InternalHelpers;
import app.ui.functions.ChipRowRenderer;

import app.textmenu.StateEvent;

import navigation.NavBackStack;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavController;

import scopes.CoroutineScope;

import activity.ActivityResultOwner;

import checkout.CheckoutMapper;

import keys.ItemKeyFactory;

import keys.ItemKeyProvider;

import functions.TriFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.ApplicationSectionScope;

import modal.ModalScreen;
import modal.ModalState;

import autocomplete.AutocompleteState;

import app.dialog.actions.DialogType;

public final class ScreenContentFunction implements Function2 {
   /**
    * Captured value slots whose types depend on kind; each branch of invoke() casts them, so a
    * slot holding the wrong type surfaces as a ClassCastException only when invoke() runs, not at
    * construction.
    */
   public final Object arg1;
   public final Object arg0;
   public final Object arg2;
   /**
    * Flags captured at construction; cases 2–25 forward them unchanged as a separate argument,
    * cases 0, 1 and 26–28 pass them through ComposerUtils.updateChangedFlags, and the default
    * branch passes them raw after updateChangedFlags(1).
    */
   public final int changedBits;
   // Selects which screen content invoke() renders.
   public final int kind;

   /**
    * Fixes kind to 27 and places keyFactory in arg0, key in arg1 and host in arg2, the slots case
    * 27 reads back; key is never cast, so any Object is accepted.
    */
   public ScreenContentFunction(ItemKeyFactory keyFactory, Object key, ComposableHost host, int changedBits) {
      this.kind = 27;
      this.arg0 = keyFactory;
      this.arg1 = key;
      this.arg2 = host;
      this.changedBits = changedBits;
   }

   /**
    * Maps the first parameter to arg1 and the second to arg0, not in field order; its
    * ComposableHost parameter lands in arg2, the slot that cases 0, 26, 27 and 28 cast to
    * ComposableHost.
    */
   public ScreenContentFunction(Object arg1, Object arg0, ComposableHost arg2, int changedBits, int kind) {
      this.kind = kind;
      this.arg1 = arg1;
      this.arg0 = arg0;
      this.arg2 = arg2;
      this.changedBits = changedBits;
   }

   /**
    * Takes the slots in reverse, arg2 first, which matches cases 1–25 where arg2 supplies the
    * first argument of the call; kind is stored as given, and any value without its own case falls
    * to the default branch.
    */
   public ScreenContentFunction(Object arg2, Object arg1, Object arg0, int changedBits, int kind) {
      this.kind = kind;
      this.arg2 = arg2;
      this.arg1 = arg1;
      this.arg0 = arg0;
      this.changedBits = changedBits;
   }

   /**
    * Fixes kind to 29, which has no case label, so invoke() reaches the default branch; scope,
    * state and onChange go to arg2, arg1 and arg0, the slots that branch reads them from.
    */
   public ScreenContentFunction(ApplicationSectionScope scope, ModalState state, Function1 onChange, int flags, int changedBits) {
      this.kind = 29;
      this.arg2 = scope;
      this.arg1 = state;
      this.arg0 = onChange;
      this.changedBits = changedBits;
   }

   /**
    * Every branch casts rawComposer to Composer and unboxes changed as an Integer, so a null or
    * non-Integer changed throws before any rendering call; the returned Object is either the
    * callee's result or Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object rawComposer, Object changed) {
      switch(this.kind) {
         case 0: {
            ComposableHost host = (ComposableHost)this.arg2;
            Composer composer = (Composer)rawComposer;
            ((Integer)changed).intValue();
            // Unlike cases 1 and 26–28, the 1 is ORed into the value updateChangedFlags returns
            // rather than into changedBits before the call, e.g. changedBits 6 gives
            // updateChangedFlags(6) | 1.
            int flags = ComposerUtils.updateChangedFlags(this.changedBits) | 1;
            // arg1 is passed before arg0, so the value from the second constructor's first
            // parameter reaches host.compose first.
            host.compose(this.arg1, this.arg0, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            StateEvent event = (StateEvent)this.arg2;
            CheckoutMapper mapper = (CheckoutMapper)this.arg1;
            Function0 action = (Function0)this.arg0;
            Composer composer = (Composer)rawComposer;
            ((Integer)changed).intValue();
            // changedBits | 1 is computed before updateChangedFlags, e.g. changedBits 4 becomes
            // updateChangedFlags(5); the callee's result is discarded and Unit.INSTANCE returned.
            ChipRowRenderer.render(event, mapper, action, composer, ComposerUtils.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
         }
         case 2: {
            NoticeSheetState.NoticeSheetContent.UpdateRequired content = (NoticeSheetState.NoticeSheetContent.UpdateRequired)this.arg2;
            Function0 first = (Function0)this.arg1;
            Function0 second = (Function0)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // The callee's return value is returned directly instead of Unit.INSTANCE, as in every
            // case through 25, with changedBits passed raw and the composer placed ahead of the
            // changed value.
            return AccountUpdateRequiredModalKt.a(content, first, second, this.changedBits, composer, changedValue);
         }
         case 3: {
            Function0 action = (Function0)this.arg2;
            FinancialConnectionsButton.Type type = (FinancialConnectionsButton.Type)this.arg1;
            DialogType dialogType = (DialogType)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Slot order arg2, arg1, arg0 maps straight onto the callee's first three parameters,
            // the same layout the third constructor produces from its own parameter order.
            return GenericScreenKt.a(action, type, dialogType, this.changedBits, composer, changedValue);
         }
         case 4: {
            LinkStepUpVerificationState state = (LinkStepUpVerificationState)this.arg2;
            Function1 callback = (Function1)this.arg1;
            Function0 action = (Function0)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Only the callback in arg1 is a Function1 here; arg0 holds a no-argument Function0,
            // so swapping the two slots fails with ClassCastException at invoke time.
            return LinkStepUpVerificationScreenKt.e(state, callback, action, this.changedBits, composer, changedValue);
         }
         case 5: {
            NetworkingLinkLoginWarmupState state = (NetworkingLinkLoginWarmupState)this.arg2;
            Function0 first = (Function0)this.arg1;
            Function0 second = (Function0)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Both handlers are Function0 and reach the callee in slot order, arg1 before arg0, so
            // swapping them at construction would swap their roles without any cast failing.
            return NetworkingLinkLoginWarmupScreenKt.h(state, first, second, this.changedBits, composer, changedValue);
         }
         case 6: {
            Async async = (Async)this.arg2;
            NetworkingLinkVerificationState.Payload payload = (NetworkingLinkVerificationState.Payload)this.arg1;
            Function1 callback = (Function1)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // arg2 must hold an Async and arg1 a NetworkingLinkVerificationState.Payload; the
            // Function1 from arg0 is passed last.
            return NetworkingLinkVerificationScreenKt.d(async, payload, callback, this.changedBits, composer, changedValue);
         }
         case 7: {
            NetworkingSaveToLinkVerificationState state = (NetworkingSaveToLinkVerificationState)this.arg2;
            Function0 action = (Function0)this.arg1;
            Function1 callback = (Function1)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Here the Function0 sits in arg1 and the Function1 in arg0, the reverse of case 4's
            // layout.
            return NetworkingSaveToLinkVerificationScreenKt.i(state, action, callback, this.changedBits, composer, changedValue);
         }
         case 8: {
            Async first = (Async)this.arg2;
            Async second = (Async)this.arg1;
            Function0 action = (Function0)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Two Async values are taken from arg2 and arg1 and forwarded in that order, followed
            // by the action from arg0.
            return SuccessContentKt.k(first, second, action, this.changedBits, composer, changedValue);
         }
         case 9: {
            CoroutineScope scope = (CoroutineScope)this.arg2;
            KeyboardController keyboard = (KeyboardController)this.arg1;
            ActivityResultOwner owner = (ActivityResultOwner)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Cases 9 and 10 call different TopAppBarKt functions with the same scope and keyboard
            // slots and differ only in what arg0 holds: an ActivityResultOwner here, a Function0
            // in case 10.
            return TopAppBarKt.f(scope, keyboard, owner, this.changedBits, composer, changedValue);
         }
         case 10: {
            CoroutineScope scope = (CoroutineScope)this.arg2;
            KeyboardController keyboard = (KeyboardController)this.arg1;
            Function0 action = (Function0)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Because its arg2 and arg1 types match case 9, only kind tells the two branches
            // apart.
            return TopAppBarKt.n(scope, keyboard, action, this.changedBits, composer, changedValue);
         }
         case 11: {
            NavController navController = (NavController)this.arg2;
            IdentityViewModel identityViewModel = (IdentityViewModel)this.arg1;
            CameraPermissionEnsureable permissions = (CameraPermissionEnsureable)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Cases 11, 12, 13 and 15 all read a NavController from arg2 and an IdentityViewModel
            // from arg1; only the arg0 type, here a CameraPermissionEnsureable, and the target
            // function change.
            return DocWarmupScreenKt.c(navController, identityViewModel, permissions, this.changedBits, composer, changedValue);
         }
         case 12: {
            NavController navController = (NavController)this.arg2;
            IdentityViewModel identityViewModel = (IdentityViewModel)this.arg1;
            DocumentScanViewModel scanViewModel = (DocumentScanViewModel)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // arg0 must hold a DocumentScanViewModel; a SelfieScanViewModel, which case 15 expects
            // in the same slot, would throw ClassCastException here.
            return DocumentScanScreenKt.b(navController, identityViewModel, scanViewModel, this.changedBits, composer, changedValue);
         }
         case 13: {
            NavController navController = (NavController)this.arg2;
            IdentityViewModel identityViewModel = (IdentityViewModel)this.arg1;
            FallbackUrlLauncher launcher = (FallbackUrlLauncher)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // The FallbackUrlLauncher from arg0 is passed after the view model.
            return InitialLoadingScreenKt.b(navController, identityViewModel, launcher, this.changedBits, composer, changedValue);
         }
         case 14: {
            Resource resource = (Resource)this.arg2;
            Function1 callback = (Function1)this.arg1;
            TriFunction content = (TriFunction)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // The TriFunction in arg0 is forwarded as the last value argument, after the Resource
            // and the Function1 callback.
            return LoadingScreenKt.b(resource, callback, content, this.changedBits, composer, changedValue);
         }
         case 15: {
            NavController navController = (NavController)this.arg2;
            IdentityViewModel identityViewModel = (IdentityViewModel)this.arg1;
            SelfieScanViewModel selfieViewModel = (SelfieScanViewModel)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            return SelfieScreenKt.l(navController, identityViewModel, selfieViewModel, this.changedBits, composer, changedValue);
         }
         case 16: {
            String text = (String)this.arg2;
            LinkScreen.UpdateCard.BillingDetailsUpdateFlow flow = (LinkScreen.UpdateCard.BillingDetailsUpdateFlow)this.arg1;
            Function1 callback = (Function1)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Cases 16 and 17 both target LinkContentKt; this one expects a String in arg2 and a
            // BillingDetailsUpdateFlow in arg1, and a null String is passed on with no check here.
            return LinkContentKt.h(text, flow, callback, this.changedBits, composer, changedValue);
         }
         case 17: {
            Function1 first = (Function1)this.arg2;
            Function1 second = (Function1)this.arg1;
            Function1 third = (Function1)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // All three slots are Function1 values, so the casts cannot catch a mix-up between
            // them; they are forwarded in arg2, arg1, arg0 order.
            return LinkContentKt.f(first, second, third, this.changedBits, composer, changedValue);
         }
         case 18: {
            PhoneNumberController phoneController = (PhoneNumberController)this.arg2;
            TextFieldController textController = (TextFieldController)this.arg1;
            SignUpScreenState state = (SignUpScreenState)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // The phone and text controllers from arg2 and arg1 precede the SignUpScreenState
            // taken from arg0.
            return SignUpScreenKt.h(phoneController, textController, state, this.changedBits, composer, changedValue);
         }
         case 19: {
            WalletUiState state = (WalletUiState)this.arg2;
            Function0 first = (Function0)this.arg1;
            Function0 second = (Function0)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // As in case 5, the two Function0 handlers are told apart only by slot, with arg1
            // passed first.
            return WalletScreenKt.f(state, first, second, this.changedBits, composer, changedValue);
         }
         case 20: {
            ManageActivity activity = (ManageActivity)this.arg2;
            ManageNavigator navigator = (ManageNavigator)this.arg1;
            ManageNavigator.Screen screen = (ManageNavigator.Screen)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Calls a static method on ManageActivity, passing the activity instance from arg2 as
            // its first argument, then the navigator and the Screen from arg0.
            return ManageActivity.h(activity, navigator, screen, this.changedBits, composer, changedValue);
         }
         case 21: {
            AddressElementActivity activity = (AddressElementActivity)this.arg2;
            StripeBottomSheetState sheetState = (StripeBottomSheetState)this.arg1;
            NavBackStack backStack = (NavBackStack)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Likewise a static AddressElementActivity method receives the activity itself, then
            // the bottom-sheet state and the NavBackStack.
            return AddressElementActivity.g(activity, sheetState, backStack, this.changedBits, composer, changedValue);
         }
         case 22: {
            AutocompleteState state = (AutocompleteState)this.arg2;
            AddressElementNavigator navigator = (AddressElementNavigator)this.arg1;
            String text = (String)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // The String comes from arg0 and is passed third, after the AutocompleteState and the
            // AddressElementNavigator.
            return AutocompleteScreenKt.f(state, navigator, text, this.changedBits, composer, changedValue);
         }
         case 23: {
            USBankAccountFormViewModel viewModel = (USBankAccountFormViewModel)this.arg2;
            USBankAccountFormArguments arguments = (USBankAccountFormArguments)this.arg1;
            Function0 action = (Function0)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // The view model and form arguments from arg2 and arg1 precede the action from arg0.
            return USBankAccountEmittersKt.b(viewModel, arguments, action, this.changedBits, composer, changedValue);
         }
         case 24: {
            Function0 first = (Function0)this.arg2;
            Function0 second = (Function0)this.arg1;
            String text = (String)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // The only branch among cases 2–25 that reorders slots: the String from arg0 goes
            // first, followed by the two Function0 values from arg2 and arg1.
            return USBankAccountFormKt.h(text, first, second, this.changedBits, composer, changedValue);
         }
         case 25: {
            BacsMandateButtonType type = (BacsMandateButtonType)this.arg2;
            String label = (String)this.arg1;
            Function0 action = (Function0)this.arg0;
            Composer composer = (Composer)rawComposer;
            int changedValue = (Integer)changed;
            // Button type, label and action are forwarded in slot order; label is a String read
            // from arg1.
            return BacsMandateButtonKt.a(type, label, action, this.changedBits, composer, changedValue);
         }
         case 26: {
            ApplicationSectionScope scope = (ApplicationSectionScope)this.arg1;
            StateResolver resolver = (StateResolver)this.arg0;
            ComposableHost host = (ComposableHost)this.arg2;
            Composer composer = (Composer)rawComposer;
            ((Integer)changed).intValue();
            // arg1 goes first here and arg2 last, so the ComposableHost follows the StateResolver;
            // changedBits | 1 is computed before updateChangedFlags.
            InternalHelpers.ScreenContent(scope, resolver, host, composer, ComposerUtils.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
         }
         case 27: {
            ItemKeyFactory keyFactory = (ItemKeyFactory)this.arg0;
            ComposableHost host = (ComposableHost)this.arg2;
            Composer composer = (Composer)rawComposer;
            ((Integer)changed).intValue();
            int flags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
            // arg1 is passed through as an uncast Object key, so no type is enforced on it, and
            // the host from arg2 follows it.
            keyFactory.create(this.arg1, host, composer, flags);
            return Unit.INSTANCE;
         }
         case 28: {
            NavBackStackEntry entry = (NavBackStackEntry)this.arg1;
            ItemKeyProvider keyProvider = (ItemKeyProvider)this.arg0;
            ComposableHost host = (ComposableHost)this.arg2;
            Composer composer = (Composer)rawComposer;
            ((Integer)changed).intValue();
            // The NavBackStackEntry comes from arg1 and the ItemKeyProvider from arg0, matching
            // the second constructor's parameter order, and the host from arg2 follows them.
            BatchSelectionHelper.bindSelection(entry, keyProvider, host, composer, ComposerUtils.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
         }
         // Reached by kind 29 and by any other kind without a label, such as a negative value or
         // 30; in those cases the casts below throw ClassCastException unless the slots happen to
         // hold these types.
         default: {
            ApplicationSectionScope scope = (ApplicationSectionScope)this.arg2;
            ModalState state = (ModalState)this.arg1;
            Function1 onChange = (Function1)this.arg0;
            Composer composer = (Composer)rawComposer;
            ((Integer)changed).intValue();
            // Only this call passes updateChangedFlags(1) as its flags argument and changedBits
            // raw as a trailing argument.
            ModalScreen.show(scope, state, onChange, composer, ComposerUtils.updateChangedFlags(1), this.changedBits);
            return Unit.INSTANCE;
         }
      }
   }
}
