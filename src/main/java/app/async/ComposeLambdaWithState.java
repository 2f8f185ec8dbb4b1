/*
 * Bundles up to six captured objects with an int of flags and a kind code into a two-argument
 * function whose invoke routes to one of twelve calls. Three constructors fix kind at 1, 9 or 10,
 * and the general constructor takes kind explicitly, so the branch is settled when the object is
 * built. Branches 2 through 8 and the default cast the slots and forward them with the Composer.
 * Branches 0 and 1 render through a ComposableHost held in arg2, while 9 and 10 pass flags first
 * and build their changed bits from a constant. Wrong slot types fail with ClassCastException only
 * when invoke runs.
 */
package app.async;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.navigation.bottomsheet.SheetContentHostKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.identity.networking.models.VerificationPage;
import com.stripe.android.identity.ui.LiveCaptureLaunchedEffectKt;
import com.stripe.android.identity.viewmodel.IdentityScanViewModel;
import com.stripe.android.identity.viewmodel.IdentityViewModel;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;

import coroutines.ScopeHandle;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import app.callbacks.CompositionLocals;
import app.callbacks.PaymentFlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch4.LayoutInsets;
import app.dispatch4.ItemTypeMarker;

import counting.ItemClickListener;

import app.charset.PanelState;
import app.charset.DrawerConfig;
import app.charset.ScaffoldLayout;
import app.charset.NavigationPanel;

import app.snapshot.Composer;
import app.snapshot.ComposerUtils;

import modifier.ApplicationSectionScope;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import input.ItemKeyProvider;

import functional.TriFunction;

/**
 * Slots are named by position, not by call order. In branches 0 through 8 and the default, arg2 is
 * the leading object of the call and arg1 comes next.
 */
public final class ComposeLambdaWithState implements Function2 {
    /**
     * Branch selector. Values 0 to 10 have their own cases, and any other value uses the default
     * branch, which calls NavigationPanel.show.
     */
    public final int kind;
    /**
     * Passed as a plain parameter in branches 2 through 10. In branches 0, 1 and the default it is
     * fed through updateChangedFlags instead.
     */
    public final int flags;
    public final Object arg1;
    /**
     * Holds the ComposableHost in branches 0, 1, 9 and 10, and the first forwarded value in the
     * other branches.
     */
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * Typed Object, but the kind-1 constructor only accepts a Boolean here, and branch 1 casts it
     * back to Boolean before use.
     */
    public final Object arg6;

    /**
     * Fixes kind at 1. The Boolean is stored in arg6 even though branch 1 passes it as the second
     * parameter of renderWithFlag.
     */
    public ComposeLambdaWithState(ComposableHost arg2, Object arg1, Boolean arg6, Object arg3, Object arg4, Object arg5, int flags) {
        this.kind = 1;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg6 = arg6;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.flags = flags;
    }

    /**
     * General form for every kind without its own constructor. It takes arguments in the order
     * arg2, arg1, arg3 to arg6, matching the order most branches forward them in, and nothing ties
     * kind to the slot types.
     */
    public ComposeLambdaWithState(Object arg2, Object arg1, Object arg3, Object arg4, Object arg5, Object arg6, int flags, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.flags = flags;
    }

    /**
     * Fixes kind at 9 and ignores the trailing int. It differs from the next constructor in its
     * third and fourth parameter types, which is how overload resolution tells the two apart.
     */
    public ComposeLambdaWithState(int flags, Function2 arg1, TriFunction arg3, ComposableHost arg2, Function2 arg4, LayoutInsets arg5, Function2 arg6, int unused) {
        this.kind = 9;
        this.flags = flags;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    /**
     * Fixes kind at 10. Here arg3 holds a Function2, and the trailing int is ignored as in the
     * kind-9 constructor.
     */
    public ComposeLambdaWithState(int flags, Function2 arg1, ComposableHost arg2, Function2 arg3, Function2 arg4, LayoutInsets arg5, Function2 arg6, int unused) {
        this.kind = 10;
        this.flags = flags;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    /**
     * Every branch casts the second input to Integer, so it must be a non-null Integer. Its value
     * is used only in branches 2 through 8 and is otherwise dropped.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // kind selects which composable call this lambda forwards to
        switch (kind) {
            // Kind 0 can come only from the general constructor. renderWithArgs receives arg1 and
            // arg3 to arg6, with arg2 as the target, and changed bits derived from flags with the
            // lowest bit set afterwards, so an update result of 4 becomes 5.
            case 0: {
                ComposableHost composeComponent = (ComposableHost) this.arg2;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(flags) | 1;
                composeComponent.renderWithArgs(this.arg1, this.arg3, this.arg4, this.arg5, this.arg6, composer, changedFlags);
                return Unit.INSTANCE;
            }

            // Calling getClass on the cast Integer checks its type and null without reading the
            // value. The Boolean from arg6 is passed second, between arg1 and arg3.
            case 1: {
                ComposableHost composeComponent = (ComposableHost) this.arg2;
                Boolean callback = (Boolean) this.arg6;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(flags) | 1;
                composeComponent.renderWithFlag(this.arg1, callback, this.arg3, this.arg4, this.arg5, composer, changedFlags);
                return Unit.INSTANCE;
            }

            // Branches 2 through 8 forward the six slots in the order arg2, arg1, arg3, arg4,
            // arg5, arg6, then flags, the composer and the unboxed changed value, and they return
            // the callee's result.
            case 2: {
                Async asyncData = (Async) this.arg2;
                AccountPickerState uiState = (AccountPickerState) this.arg1;
                ItemClickListener onAccountClick = (ItemClickListener) this.arg3;
                Function1 onSelectAccount = (Function1) this.arg4;
                Function1 onSubmit = (Function1) this.arg5;
                Function0 onNavigateToManualEntry = (Function0) this.arg6;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return AccountPickerScreenKt.g(asyncData, uiState, onAccountClick, onSelectAccount, onSubmit, onNavigateToManualEntry, flags, composer, changed);
            }

            case 3: {
                LinkAccountPickerState state = (LinkAccountPickerState) this.arg2;
                Function1 onAccountClick = (Function1) this.arg1;
                Function1 onAddNewAccount = (Function1) this.arg3;
                Function0 onBackClick = (Function0) this.arg4;
                Function0 onCloseClick = (Function0) this.arg5;
                Function1 onCloseFromErrorClick = (Function1) this.arg6;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkAccountPickerScreenKt.g(state, onAccountClick, onAddNewAccount, onBackClick, onCloseClick, onCloseFromErrorClick, flags, composer, changed);
            }

            case 4: {
                ItemTypeMarker recyclerView = (ItemTypeMarker) this.arg2;
                NavBackStackEntry entry = (NavBackStackEntry) this.arg1;
                PaymentFlowCollector step = (PaymentFlowCollector) this.arg3;
                ItemKeyProvider focusManager = (ItemKeyProvider) this.arg4;
                Function1 onNavigate = (Function1) this.arg5;
                Function1 updateTopAppBar = (Function1) this.arg6;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return SheetContentHostKt.a(recyclerView, entry, step, focusManager, onNavigate, updateTopAppBar, flags, composer, changed);
            }

            case 5: {
                IdentityScanViewModel.State state = (IdentityScanViewModel.State) this.arg2;
                IdentityScanViewModel viewModel = (IdentityScanViewModel) this.arg1;
                IdentityViewModel parentViewModel = (IdentityViewModel) this.arg3;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.arg4;
                VerificationPage verificationPage = (VerificationPage) this.arg5;
                NavController navController = (NavController) this.arg6;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LiveCaptureLaunchedEffectKt.b(state, viewModel, parentViewModel, lifecycleOwner, verificationPage, navController, flags, composer, changed);
            }

            // The callback slots mix arities: arg6 is a Function0, and arg1 and arg3 to arg5 are
            // Function1. Swapping two Function1 slots still passes these raw casts, because only
            // the interface is checked.
            case 6: {
                LinkAccount linkAccount = (LinkAccount) this.arg2;
                Function1 handlePaymentSuccess = (Function1) this.arg1;
                Function1 startPaymentAuthentication = (Function1) this.arg3;
                Function1 startVerification = (Function1) this.arg4;
                Function1 onUnregisteredCardError = (Function1) this.arg5;
                Function0 setupLink = (Function0) this.arg6;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LinkContentKt.g(linkAccount, handlePaymentSuccess, startPaymentAuthentication, startVerification, onUnregisteredCardError, setupLink, flags, composer, changed);
            }

            case 7: {
                DefaultVerticalModeFormInteractor interactor = (DefaultVerticalModeFormInteractor) this.arg2;
                EventReporter eventReporter = (EventReporter) this.arg1;
                Function0 formSpec = (Function0) this.arg3;
                Function0 state = (Function0) this.arg4;
                FormActivityStateHelper.State displayName = (FormActivityStateHelper.State) this.arg5;
                Function0 topContent = (Function0) this.arg6;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return FormActivityUIKt.f(interactor, eventReporter, formSpec, state, displayName, topContent, flags, composer, changed);
            }

            case 8: {
                CreateTicketViewModel.CreateTicketFormUiState formUiState = (CreateTicketViewModel.CreateTicketFormUiState) this.arg2;
                Function0 onSubmit = (Function0) this.arg1;
                Function0 displayName = (Function0) this.arg3;
                Function0 count = (Function0) this.arg4;
                Function1 onEmailProvided = (Function1) this.arg5;
                Function1 onDescriptionChanged = (Function1) this.arg6;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return CreateTicketContentScreenKt.a(formUiState, onSubmit, displayName, count, onEmailProvided, onDescriptionChanged, flags, composer, changed);
            }

            // The changed bits come from the fixed constant 24577, not from the captured flags.
            // The flags instead travel as the first parameter of CompositionLocals.provide, and
            // the incoming changed value is only type-checked.
            case 9: {
                Function2 backstack = (Function2) this.arg1;
                TriFunction startRoute = (TriFunction) this.arg3;
                ComposableHost content = (ComposableHost) this.arg2;
                Function2 fullScreenGestureBarHeightDp = (Function2) this.arg4;
                LayoutInsets isLargeDevice = (LayoutInsets) this.arg5;
                Function2 customDragHandle = (Function2) this.arg6;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(24577);
                CompositionLocals.provide(flags, backstack, startRoute, content, fullScreenGestureBarHeightDp, isLargeDevice, customDragHandle, composer, changedFlags);
                return Unit.INSTANCE;
            }

            // Same shape as branch 9, but the constant is 1 and arg3 and arg4 both hold a
            // Function2. Like branch 9, it returns Unit.INSTANCE rather than anything from layout.
            case 10: {
                Function2 backstack = (Function2) this.arg1;
                ComposableHost content = (ComposableHost) this.arg2;
                Function2 fullScreenGestureBarHeightDp = (Function2) this.arg3;
                Function2 startRoute = (Function2) this.arg4;
                LayoutInsets isLargeDevice = (LayoutInsets) this.arg5;
                Function2 customDragHandle = (Function2) this.arg6;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                ScaffoldLayout.layout(flags, backstack, content, fullScreenGestureBarHeightDp, startRoute, isLargeDevice, customDragHandle, composer, changedFlags);
                return Unit.INSTANCE;
            }

            // Any kind outside 0 to 10 lands here. The lowest bit is set on flags before
            // updateChangedFlags, whereas branches 0 and 1 set it afterwards: flags of 6 give
            // updateChangedFlags(7) here but updateChangedFlags(6) | 1 there.
            default: {
                ApplicationSectionScope scope = (ApplicationSectionScope) this.arg2;
                PanelState state = (PanelState) this.arg1;
                DrawerConfig drawer = (DrawerConfig) this.arg3;
                ScopeHandle coroutineScope = (ScopeHandle) this.arg4;
                actions.NavigationAction forward = (actions.NavigationAction) this.arg5;
                actions.NavigationAction back = (actions.NavigationAction) this.arg6;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                NavigationPanel.show(scope, state, drawer, coroutineScope, forward, back, composer, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
