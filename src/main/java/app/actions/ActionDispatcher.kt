package app.actions

import details.DetailsViewModel
import android.content.Intent
import android.net.Uri
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.listings.search.ListOfListingsViewModel
import app.messages.ActionSendMessageToChat
import app.messages.SendMessageViewModel
import app.payments.binding.BundleFactory
import app.bradenix.ActionBradeNixToChat
import app.bradenix.BradeNixViewModel
import app.search.HomeSearchViewModel
import navigation.NavigationHelper
import app.tenant.callbacks.PaymentsMainCallback
import analytics.Analytics
import applications2.ApplicationsViewModel
import autopay.AutopayViewModel
import autopay.DisableAutopayContinuation
import chips.ChipHelper
import com.google.android.gms.common.api.internal.l0_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.mobile.whitelabel.enums.SearchType
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.QuickSearchData
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.SendQuestionResponse
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopayViewFragment
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import com.mobile.whitelabel.presentation.main.messages.chat.members.ChatMembersFragment
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountActivity
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsActivity
import com.tenantcloud.tenant.R
import dropdown.ToggleAction
import errors.ErrorParser
import files.FileViewer
import fragments.FragmentNavigation
import handlers.FragmentAction
import input.InputController
import input.InputControllerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.TextLayoutHolder
import layout.TextLayoutSnapshot
import layout.TextLayoutValue
import maintenance.navigation.ActionToMaintenanceRequests
import material.DragSheetState
import material.ItemQueue
import material.QueueItem
import material.SheetActions
import material.SheetAnchor
import material.TooltipHolder
import okhttp3.internal._UtilCommonKt
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import okhttp3.internal.ws.RealWebSocket
import permissions.AppSettingsLauncher
import lease.ui.ItemPredicate
import rendering.ResolvedStyle
import runtime.ValueHolder
import state.FailedState
import styles.StyleResolver
import styles.StyleSpec
import tooltip.AccessibilityObserver
import tooltip.TooltipJob
import transactiondetails.MaintenanceRequestsAction
import java.io.Closeable
import java.io.File
import java.io.IOException
import kotlin.collections.h0_2
import kotlin.collections.v0_2
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlin.text.Regex

/**
 * Runs one of several screen and connection callbacks, chosen by [requestCode],
 * on [target] with [argument].
 */
class ActionDispatcher(
    val requestCode: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * The cast of target and argument must match the requestCode, or a ClassCastException is
     * thrown. Most branches return Unit; 5 returns the regex result, 19, 20 and 27 return true,
     * and 25 and the else branch return a new object.
     */
    override fun invoke(): Any? {
        return when (requestCode) {
            0 -> {
                val fragment = target as DetailsFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as DetailsViewModel
                viewModel.repository.saveRateUsData(rateUsData)
                Unit
            }
            1 -> {
                val fragment = target as RecurringFragment
                // leaseId may be null and is passed on as a null extra.
                val leaseId = argument as String?
                val activity = fragment.requireActivity()
                fragment.startActivity(Intent(activity, LeaseDetailsActivity::class.java).putExtra("leaseId", leaseId))
                Unit
            }
            2 -> {
                val fragment = target as ApplicationsFragment
                val state = argument as FailedState
                val errorParser: ErrorParser = (fragment.requireViewModel() as ApplicationsViewModel).errorParser
                val response = errorParser.parse(state.error)
                fragment.handleErrors(response, action = FragmentAction(17, fragment, response))
                Unit
            }
            3 -> {
                val fragment = target as AutopayViewFragment
                val recurring = argument as LeaseRecurring
                fragment.startProgress()
                val viewModel = fragment.requireViewModel() as AutopayViewModel
                // This throws if the recurring has no autopay. It is marked disabled locally
                // before the coroutine starts.
                val autopay = recurring.autopay!!
                autopay.enabled = false
                viewModel.viewModelScope.launch(block = DisableAutopayContinuation(viewModel, autopay, null))
                Unit
            }
            4 -> {
                target as AppSettingsLauncher
                val activity = argument as FragmentActivity
                // target is only cast, never used. The settings screen is opened for this app's
                // own package.
                val packageName = activity.packageName
                val uri = Uri.fromParts("package", packageName, null)
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                intent.addFlags(268435456)
                activity.startActivity(intent)
                Unit
            }
            5 -> {
                val regex = target as Regex
                val input = argument as CharSequence
                regex.b(input)
            }
            6 -> {
                val fragment = target as BradeNixFragment
                val thread = argument as com.mobile.whitelabel.models.details.Thread
                val navController = FragmentNavigation.findNavController(fragment)
                val setup = ChatDataSetup(thread.id, title = fragment.chatTitle, chatData = ChatData())
                // The hosting activity is finished right after navigating to the chat.
                navController.navigate(ActionBradeNixToChat(setup))
                fragment.requireActivity().finish()
                Unit
            }
            7 -> {
                val fragment = target as BradeNixFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as BradeNixViewModel
                viewModel.repository.saveRateUsData(rateUsData)
                Unit
            }
            8 -> {
                val fragment = target as HomeSearchFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as HomeSearchViewModel
                viewModel.repository.saveRateUsData(rateUsData)
                Unit
            }
            9 -> {
                val searchData = target as QuickSearchData?
                val fragment = argument as HomeSearchFragment
                // With no saved search, nothing is stored and the type is FIND_A_PLACE.
                if (searchData != null) {
                    val boundBoxViewModel = fragment.requireViewModel() as HomeSearchViewModel
                    boundBoxViewModel.repository.saveLastSearchBoundBox(searchData.lastSearchCityBbox)
                    val cityViewModel = fragment.requireViewModel() as HomeSearchViewModel
                    cityViewModel.repository.saveLastSearchCityName(searchData.lastSearchCityName, true)
                }
                val viewModel = fragment.requireViewModel() as HomeSearchViewModel
                val type = if (searchData == null) {
                    SearchType.FIND_A_PLACE
                } else {
                    SearchType.CONTINUE_SEARCH
                }
                val analytics: Analytics = viewModel.analytics
                // Guests log the guest search event with either type. Signed-in users log only
                // when continuing a search.
                if (viewModel.repository.preferences.getBoolean("is_guest_mode", false)) {
                    analytics.logEvent(
                        AnalyticsEventNames.TENANT_GUEST_SEARCH,
                        mapOf("searchType" to type.analyticsValue)
                    )
                } else if (type == SearchType.CONTINUE_SEARCH) {
                    analytics.logEvent(AnalyticsEventNames.TENANT_HOME_CONTINUES_SEARCH)
                }
                NavigationHelper.navigate(R.id.action_to_search_place, FragmentNavigation.findNavController(fragment))
                Unit
            }
            10 -> {
                val fragment = target as LanvoZoViewFragment
                val context = fragment.requireContext()
                val dialog = fragment.dialog
                val uriContext = fragment.requireContext()
                FileViewer.open(context, dialog, z3_2.m(uriContext, (argument as Res.SUCCESS<*>).data as File))
                Unit
            }
            11 -> {
                val fragment = target as SendMessageFragment
                val thread = ((argument as Res.SUCCESS<*>).data as SendQuestionResponse).thread
                val navController = FragmentNavigation.findNavController(fragment)
                val setup = ChatDataSetup(thread.id, title = fragment.chatTitle, chatData = ChatData())
                // The hosting activity is finished right after navigating to the chat.
                navController.navigate(ActionSendMessageToChat(setup))
                fragment.requireActivity().finish()
                Unit
            }
            12 -> {
                val fragment = target as SendMessageFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as SendMessageViewModel
                viewModel.repository.saveRateUsData(rateUsData)
                Unit
            }
            13 -> {
                val fragment = target as TransactionDetailsFragment
                val maintenanceRequestId = argument as String
                val navController = FragmentNavigation.findNavController(fragment)
                // A non-numeric id throws NumberFormatException.
                val id = maintenanceRequestId.toInt()
                navController.navigate(MaintenanceRequestsAction(id, MaintenanceRequestScreenTypes.VIEW))
                Unit
            }
            14 -> {
                val connection = target as Http2Connection
                val stream = argument as Http2Stream
                // If handing the stream on fails, the failure is logged and the stream is closed
                // with PROTOCOL_ERROR. A second failure while closing is dropped, so this branch
                // always returns Unit.
                try {
                    connection.a.b(stream)
                } catch (e: IOException) {
                    Platform.b.j("Http2Connection.Listener failure for " + connection.c, 4, e)
                    try {
                        stream.c(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }
            15 -> {
                val readerRunnable = target as Http2Connection.ReaderRunnable
                val settings = argument as Settings
                val merged = Ref.ObjectRef<Settings>()
                val connection = readerRunnable.`this$0`
                var delta = 0L
                var streams: Array<Http2Stream>? = null
                // Locks are taken in the order connection.G0, then the connection itself. Taking
                // them in another order elsewhere could deadlock.
                synchronized(connection.G0) {
                    synchronized(connection) {
                        val previous = connection.B0
                        val updated = Settings()
                        // The merged settings start from the previous ones and then have the
                        // incoming ones applied, so the old object is never changed in place.
                        updated.b(previous)
                        updated.b(settings)
                        merged.element = updated
                        // For example, if previous.a() is 65535 and updated.a() is 100000, delta
                        // is 34465, and each open stream's e grows by that amount.
                        delta = updated.a().toLong() - previous.a()
                        // The streams are copied only when delta is non-zero and some exist, so
                        // the stream loop runs outside both connection locks. Otherwise streams
                        // stays null and the loop is skipped.
                        if (delta != 0L && !connection.b.isEmpty()) {
                            streams = connection.b.values.toTypedArray()
                        }
                        connection.B0 = merged.element
                        // This is queued with no delay and reads merged.element, which is already
                        // set at this point.
                        @Suppress("UNCHECKED_CAST")
                        TaskQueue.c(
                            connection.x,
                            connection.c + " onSettings",
                            0L,
                            ActionDispatcher(16, connection, merged) as () -> Unit,
                            6
                        )
                    }
                    // This runs while still holding G0, so a failure here fails the whole
                    // connection with PROTOCOL_ERROR on both codes.
                    try {
                        connection.G0.b(merged.element)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        connection.b(code, code, e)
                    }
                }
                // Apply the window size change to every open stream and wake waiting writers.
                val openStreams = streams
                if (openStreams != null) {
                    for (stream in openStreams) {
                        synchronized(stream) {
                            stream.e += delta
                            // A zero or negative delta changes e but wakes no one.
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
            16 -> {
                val connection = target as Http2Connection
                val settingsRef = argument as Ref.ObjectRef<*>
                // merged.element was assigned before this task was queued, so it is never null
                // here.
                connection.a.a(connection, settingsRef.element as Settings)
                Unit
            }
            17 -> {
                val writerRef = target as Ref.ObjectRef<*>
                val streamsRef = argument as Ref.ObjectRef<*>
                // The writer is closed first. Streams may be null and are then skipped.
                _UtilCommonKt.b(writerRef.element as Closeable)
                val webSocketStreams = streamsRef.element as RealWebSocket.Streams?
                if (webSocketStreams != null) {
                    _UtilCommonKt.b(webSocketStreams)
                }
                Unit
            }
            18 -> {
                val activity = target as ScreeningActivity
                val screening = argument as Screening
                ScreeningActivity.openScreen(
                    activity,
                    R.id.screening_info,
                    null,
                    null,
                    screening.expiresAt,
                    screening.packageType,
                    158
                )
                Unit
            }
            19 -> {
                val toggle = target as ToggleAction
                val controller = argument as InputController?
                toggle.invoke()
                if ("PrimaryNotEditable" == "PrimaryEditable" && controller != null) {
                    (controller as InputControllerImpl).show()
                }
                true
            }
            20 -> {
                val sheetState = target as DragSheetState
                val scope = argument as CoroutineScope
                // The sheet is moved only if its state accepts the PartiallyExpanded anchor. The
                // result is true either way.
                if (sheetState.draggableState.confirmValueChange(SheetAnchor.PartiallyExpanded)) {
                    scope.launch(block = SheetActions(sheetState, null, 7))
                }
                true
            }
            21 -> {
                val item = target as QueueItem
                val queue = argument as ItemQueue
                // Nothing changes when item is the current one. Otherwise the list is filtered and
                // the invalidator, if set, is invalidated, whether or not anything matched.
                if (item != queue.current) {
                    h0_2.z(queue.items, ItemPredicate(item, 11))
                    val invalidator = queue.invalidator
                    invalidator?.invalidate()
                }
                Unit
            }
            22 -> {
                val fragment = target as ChatMembersFragment
                val request = argument as ChatMaintenanceRequest
                val navController = FragmentNavigation.findNavController(fragment)
                // A non-numeric id throws NumberFormatException.
                val id = request.id.toInt()
                navController.navigate(ActionToMaintenanceRequests(id, MaintenanceRequestScreenTypes.VIEW))
                Unit
            }
            23 -> {
                ChipHelper.setLabel(target as Chip, (argument as Ref.ObjectRef<*>).element as String?)
                Unit
            }
            24 -> {
                val fragment = target as ListOfListingsFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as ListOfListingsViewModel
                viewModel.repository.saveRateUsData(rateUsData)
                Unit
            }
            25 -> {
                val holder = target as ValueHolder
                val layoutHolder = argument as TextLayoutHolder
                val value = holder.value as TextLayoutValue
                val visibleRange = layoutHolder.state.visibleRange.value as IntRange
                val rangeValue = l0_2(visibleRange, value)
                TextLayoutSnapshot(layoutHolder, value, rangeValue)
            }
            26 -> {
                (target as AccessibilityObserver).observe(argument as AccessibilityManager)
                Unit
            }
            27 -> {
                val scope = target as CoroutineScope
                val tooltip = argument as TooltipHolder
                scope.launch(block = TooltipJob(tooltip, null, 0))
                true
            }
            28 -> {
                val fragment = target as PaymentsMainFragment
                val payments = argument as Payments
                // Card payments open the card sheet. Any other type opens manual bank account
                // entry with the instant verification flag.
                if (fragment.paymentType == PaymentTypes.CARD) {
                    val callback = PaymentsMainCallback(fragment, 6)
                    CreationCardBottomSheet(callback).show(fragment.requireActivity().supportFragmentManager, "")
                } else {
                    val activity = fragment.requireActivity()
                    val intent = Intent(activity, ManualBankAccountActivity::class.java)
                    val isInstantVerificationEnabled = payments.meta.isInstantVerificationEnabled
                    val pairs = arrayOf(Pair("isInstantVerificationEnabled", isInstantVerificationEnabled))
                    intent.putExtras(BundleFactory.create(pairs))
                    fragment.bankAccountLauncher.launch(intent, null)
                }
                Unit
            }
            else -> {
                // Every requestCode outside 0 to 28 lands here, so a wrong code with other types
                // fails on these casts.
                val spec = target as StyleSpec
                val resolver = argument as StyleResolver
                val emptyValues = v0_2.d()
                ResolvedStyle(spec, emptyValues, resolver)
            }
        }
    }
}
