/*
 * Acts as a one-argument callback whose kind selects a body. target is the object captured for
 * that kind and o is the value delivered. The in-app kinds set view-model or live-data values,
 * navigate, close a lazily created resource, post UI work, or draw a Drawable into a draw scope.
 * Kinds 15 to 28 and the fallback pass target and o, cast, to one helper each, mostly Stripe
 * library statics. Each call stands alone, and only objects reached through target change. Any
 * kind without a branch, such as 1, 9, 10 or 12, runs the fallback and so needs a
 * SavedPaymentMethodMutator target.
 */
@file:Suppress("UNCHECKED_CAST")

package app.home.sections

import activity.BackPressCallback
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.bridge2.DocumentsTokenHandler
import app.chat.coroutines.ResponseHandler
import app.coroutine.ClosableStateHolder
import app.coroutine.ErrorEvent
import app.coroutine.FileItem
import app.coroutine.ResourceHolder
import app.task.DispatchRunnable
import app.verification.ui.ViewState
import auth.social.SocialAuthViewModel
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.view.LandlordDisclaimerViewFragment
import com.mobile.whitelabel.presentation.main.more.utilities.view.ZenvoLinViewFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import com.stripe.android.StripePaymentController
import com.stripe.android.core.model.parsers.StripeErrorJsonParser
import com.stripe.android.core.networking.AnalyticsRequestV2Storage
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.k
import com.stripe.android.financialconnections.model.FinancialConnectionsSession
import com.stripe.android.identity.navigation.IdentityTopLevelDestination
import com.stripe.android.identity.navigation.PopUpToParam
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler
import com.stripe.android.payments.core.injection.NextActionHandlerModule
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.view.AuthActivityStarterHost
import counting.WarmupScreenEvent
import database.PollResult
import graphics.canvas.CanvasFactory
import graphics.draw.DrawScope
import inject.NextActionData
import navigation.core.NavigationEvent
import navigation.core.TopLevelDestinationEvent
import navigation.NavigationHelper
import okhttp3.internal.cache.DiskLruCache
import org.json.JSONObject
import storage.DownloadRequest2
import java.io.File
import java.io.IOException

/**
 * The kinds of CallbackDispatchFunction that no app code builds, moved here unchanged: library
 * internals (Stripe's payment controller, error parser, analytics worker and 3DS2 handler, file
 * saving) and bodies whose callers have since been rewritten. Left out of the build
 * (left-out.txt).
 */
class CallbackLibraryFunction(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = target as HomeViewModel
            val provider = o as UtilityItemProvider
            // A null plan list from the provider becomes an empty list.
            provider.getPlans(viewModel.moshi) ?: emptyList()
        }
        2 -> {
            val holder = target as ClosableStateHolder
            val previous = holder.resourceDelegate
            val nextState = o as Throwable?
            if (nextState != null) {
                holder.state.update(ErrorEvent(nextState))
            }
            // isInitialized is checked so the lazy resource is closed only if it was ever created.
            // Reading value first would create it just to close it.
            if (previous.isInitialized()) {
                (previous.value as ResourceHolder).close()
            }
            Unit
        }
        3 -> {
            val item = target as DownloadRequest2
            val uri = o as File
            // Pairs the request's source with the file that was delivered.
            FileItem(item.source, uri)
        }
        4 -> {
            val handler = target as DocumentsTokenHandler
            val token = o as String
            val fragment: Fragment = handler.secondary as DocumentsFragment
            // The token reaches the fragment through a tag-10 DispatchRunnable posted to the UI
            // thread. requireActivity throws IllegalStateException if the fragment is not
            // attached.
            fragment.requireActivity().runOnUiThread(DispatchRunnable(10, fragment, token))
            Unit
        }
        5 -> {
            val handler = target as ResponseHandler
            val pollResult = o as PollResult
            // The callback sees the poll result before anything is read from it. The return value
            // is readInt() when step() is true, and 0 otherwise.
            handler.callback.invoke(pollResult)
            if (pollResult.step()) pollResult.readInt() else 0
        }
        6 -> {
            val cache = target as DiskLruCache
            val error = o as IOException
            DiskLruCache.C0
            // Any IOException delivered here marks the cache as having journal errors.
            cache.hasJournalErrors = true
            Unit
        }
        7 -> {
            (target as SocialAuthViewModel).logInResult.value = o as Res<String>
            Unit
        }
        8 -> {
            val fragment = target as LandlordDisclaimerViewFragment
            o as BackPressCallback
            // The back-press callback is only cast. The action is to navigate up through the
            // fragment's nav controller.
            NavigationHelper.findNavController(fragment).navigateUp()
            Unit
        }
        11 -> {
            val liveData = target as ViewState
            val event = o as Res<String>
            // Publishes the delivered Res as the next value of result.
            liveData.result.value = event
            Unit
        }
        13 -> {
            val icon = target as Drawable
            val event = o as DrawScope
            val canvas = event.drawContext.canvas
            // size packs two floats into one Long. The high 32 bits give the right bound and the
            // low 32 bits give the bottom, each truncated toward zero. A 100.7 by 50.2 size gives
            // bounds 0, 0, 100, 50.
            icon.setBounds(
                0,
                0,
                java.lang.Float.intBitsToFloat((event.size shr 32).toInt()).toInt(),
                java.lang.Float.intBitsToFloat((event.size and 0xffffffffL).toInt()).toInt(),
            )
            // The Drawable then paints onto the native Canvas behind the draw scope's canvas.
            icon.draw(CanvasFactory.toNativeCanvas(canvas))
            Unit
        }
        14 -> {
            val fragment = target as ZenvoLinViewFragment
            o as BackPressCallback
            // A back press calls the fragment's closeIfDone. The callback argument is only cast.
            fragment.closeIfDone()
            Unit
        }
        // From here each kind returns whatever its helper returns. Arguments cast as nullable, in
        // kinds 16 and 22, may be null. The other casts throw on null.
        15 -> BaseFileViewFragment.handleSavedToDownloadsResult(target as BaseFileViewFragment, o as Pair<*, *>)
        16 -> StripePaymentController.a(target as StripePaymentController, o as AuthActivityStarterHost?)
        // The argument order is swapped here: the string o goes first and the target JSONObject
        // second.
        17 -> StripeErrorJsonParser.a((o as String), (target as JSONObject))
        // The storage comes from target and the Context from o.
        18 -> SendAnalyticsRequestV2Worker.Companion.a((target as AnalyticsRequestV2Storage), (o as Context))
        19 -> {
            val state = target as NetworkingLinkLoginWarmupState
            val event = o as WarmupScreenEvent
            // The warmup state and the screen event go to k in that order.
            k(state, event)
        }
        20 -> {
            val param = target as PopUpToParam
            val event = o as NavigationEvent
            // The pop-up parameter and the navigation event go to the helper in that order.
            com.stripe.android.identity.navigation.a(param, event)
        }
        21 -> {
            val destination = target as IdentityTopLevelDestination
            val event = o as TopLevelDestinationEvent
            // The destination and the top-level event go to the helper in that order.
            com.stripe.android.identity.navigation.b(destination, event)
        }
        22 -> {
            val helper = target as DefaultEmbeddedContentHelper
            val selection = o as PaymentSelection?
            DefaultEmbeddedContentHelper.g(helper, selection)
        }
        23 -> {
            val session = target as FinancialConnectionsSession
            val intent = o as StripeIntent
            // The session comes from target and the intent from o.
            CollectBankAccountViewModel.c(session, intent)
        }
        24 -> Stripe3DS2NextActionHandler.a(target as Stripe3DS2NextActionHandler, o as AuthActivityStarterHost)
        25 -> {
            val data = target as NextActionData
            val host = o as AuthActivityStarterHost
            // The next-action data comes from target and the starter host from o. A null host
            // throws at the cast.
            NextActionHandlerModule.Companion.b(data, host)
        }
        26 -> {
            val screen = target as PaymentSheetScreen.CvcRecollection
            val state = o as CvcCompletionState
            // Kinds 26 to 28 pair a payment sheet screen from target with the matching state type
            // delivered in o.
            PaymentSheetScreen.CvcRecollection.a(screen, state)
        }
        27 -> {
            val screen = target as PaymentSheetScreen.ManageSavedPaymentMethods
            val state = o as ManageScreenInteractor.State
            PaymentSheetScreen.ManageSavedPaymentMethods.b(screen, state)
        }
        28 -> {
            val screen = target as PaymentSheetScreen.SelectSavedPaymentMethods
            val state = o as SelectSavedPaymentMethodsInteractor.State
            PaymentSheetScreen.SelectSavedPaymentMethods.b(screen, state)
        }
        else -> {
            val mutator = target as SavedPaymentMethodMutator
            val paymentMethod = o as DisplayableSavedPaymentMethod
            // In this fallback, the mutator comes from target and the saved payment method from o.
            DefaultManageScreenInteractor.Companion.c(mutator, paymentMethod)
        }
    }
}
