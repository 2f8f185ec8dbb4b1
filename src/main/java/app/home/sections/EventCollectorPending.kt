/*
 * Handles each value a flow emits by switching on caseId, casting owner to the screen, view model
 * or holder that case expects and value to the type that case reads. Owner and case are fixed at
 * construction, so one instance serves one kind of flow. Most cases hand a download pair to the
 * owner's updateDownload together with its current progress list. Others set view state, adapter
 * items, progress or paging invalidation. Cases 0 and 25 launch their work in the view model's
 * scope, so emit returns before that work finishes. Every other case completes within emit.
 */
package app.home.sections

import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import androidx.lifecycle.viewModelScope
import animation.AnimationHelper
import app.animation.ViewParams
import app.application.attachments.ApplicationAttachmentsViewModel
import app.applications.ApplicationData
import app.applicant.ApplicationDataHolder
import app.applications.ApplicationLoadType
import attachments.AttachmentsEditViewModel
import attachments2.AttachmentsViewModel
import app.sydetix.view.SydeTixViewModel
import app.chat.ChatScreenStateHolder
import app.coroutine.ErrorEvent
import app.messages.tasks.ChatViewModel
import app.data.ContentState
import app.dialog.DialogHolder
import app.dialog.StateLayout
import documents.FillOutDocumentsViewModel
import app.documents.fillout.DocumentsToFillOutViewModel
import app.attachments3.LanvoZoViewModel
import app.input.InputMethodHelper
import app.shared.TaggedHolder
import app.paging.ListingsPagingHolder
import app.progress.ProgressHolder
import app.state.ScreenState
import app.actions.ActionDispatcher
import app.transactions.attachments.TransactionAttachmentsViewModel
import app.coroutines4.UiStateHolder
import utility.attachments.UtilityProviderViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.attachments.AttachmentsTransactionFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The cases of EventCollector that no caller builds, and collectIndexed (case 10's helper), moved
 * unchanged. Left out of the build (left-out.txt).
 */
class EventCollectorPending(
    val owner: Any,
    val caseId: Int,
) : FlowCollector<Any?> {

    

    /**
     * A caseId without its own branch, such as 4, 11, 14, 19, 23 or 26, falls into the else branch
     * and is treated as application data for an ApplicationDataHolder. An owner or value of the
     * wrong type makes the cast throw ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val (_, data) = value as Pair<*, *>
                val viewModel = owner as HomeViewModel
                // Only leases for which isActive or isFeature holds, and isUtilityAvailable also
                // holds, are checked.
                val validLeases = (data as List<Lease>).filter {
                    (it.isActive() || it.isFeature()) && it.isUtilityAvailable()
                }

                // Requests run one lease at a time, and failed requests are skipped. The first
                // request whose originator id differs from the lease's landlord id and that is not
                // canceled posts that lease as SUCCESS and ends the loop, so at most one alert is
                // posted per value. If both ids are null, they compare equal and no alert is
                // posted.
                viewModel.viewModelScope.launch {
                    validLeases.forEach { lease ->
                        val response = viewModel.getLeaseRequestByIdUseCase.execute(lease.activeLeaseRequestId)
                        response.onSuccess { request ->
                            if (request.originator?.id != lease.landlord?.id && !request.isCanceled()) {
                                viewModel.alertState.postValue(Res.SUCCESS(lease))
                                return@launch
                            }
                        }
                    }
                }
            }
            1 -> {
                val holder = owner as ChatScreenStateHolder
                // A refresh is requested only while the current event is not an ErrorEvent, so
                // values arriving while an error event is current are ignored.
                if (holder.state.currentEvent() !is ErrorEvent) {
                    holder.refresh(true)
                }
            }
            2 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as ActionDispatcher
                // Here and in the other download cases, the pair is passed on as received together
                // with the owner's current progress list. The pair's contents are read only inside
                // updateDownload.
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            3 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as FillOutDocumentsViewModel
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            5 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as DocumentsToFillOutViewModel
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            6 -> {
                val holder = owner as TaggedHolder
                // Stylus handwriting starts only on API 34 (UPSIDE_DOWN_CAKE) and above; on older
                // versions the value is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val manager = holder.getInputMethodManager()
                    InputMethodHelper.startStylusHandwriting(holder.target as View, manager)
                }
            }
            7 -> {
                val targetState = value as ScreenState
                val holder = owner as DialogHolder
                val container = holder.container
                // With no container, nothing changes. Otherwise the new state is set first, then
                // the view is animated for 300 ms along a cubic curve with control points (0.2, 0)
                // and (0, 1), and a layout is requested afterwards.
                if (container != null) {
                    val view = container.view as StateLayout
                    view.threadState = targetState
                    val options = ViewParams().apply {
                        duration = 300L
                        interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
                    }
                    AnimationHelper.animate(view, options)
                    view.requestLayout()
                }
            }
            8 -> {
                val progress = value as Number
                val holder = owner as ProgressHolder
                // Any Number is accepted and converted, so an Int of 40 becomes 40.0f.
                holder.progress.setProgress(progress.toFloat())
            }
            9 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as SydeTixViewModel
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            10 -> collectIndexed(value as IndexedValue<*>)
            12 -> {
                val channel = owner as Channel<Unit>
                // trySend does not suspend. When the channel cannot take the value it returns a
                // failed result, which is not checked here, so that signal is dropped.
                channel.trySend(value as Unit)
            }
            13 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as LanvoZoViewModel
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            15 -> {
                val state = value as ContentState
                val holder = owner as UiStateHolder
                holder.state.value = state
            }
            16 -> {
                val attachments = value as List<Nothing>
                val fragment = owner as LanvoZoViewFragment
                fragment.attachmentAdapter.value.setItems(attachments)
            }
            17 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as AttachmentsEditViewModel
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            18 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as ApplicationAttachmentsViewModel
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            20 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as AttachmentsViewModel
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            21 -> {
                val attachments = value as List<Nothing>
                val fragment = owner as AttachmentsTransactionFragment
                fragment.adapter.value.setItems(attachments)
            }
            22 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as TransactionAttachmentsViewModel
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            24 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as UtilityProviderViewModel
                viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
            }
            25 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as ChatViewModel
                // The update runs in a new coroutine, so emit returns at once, and updates for
                // successive values may run concurrently.
                viewModel.viewModelScope.launch {
                    viewModel.updateDownload(pair, viewModel.getDownloadProgressList())
                }
            }
            27 -> {
                val keys = value as Set<String>
                val holder = owner as ListingsPagingHolder
                // Throwing CancellationException from emit ends the collection that delivered this
                // value once the paging source is invalid. Otherwise the source is invalidated
                // only when the invalidated flag is set.
                if (holder.pagingSource.invalid) {
                    throw CancellationException("PagingSource is invalid")
                }
                if (holder.invalidated.get()) {
                    holder.pagingSource.invalidate()
                }
            }
            else -> {
                val data = value as ApplicationData
                val holder = owner as ApplicationDataHolder
                // The data is stored on the holder before loading, and the load uses that data's
                // application id with the GENERAL load type.
                holder.applicationData = data
                holder.load(data.application.id, ApplicationLoadType.GENERAL)
            }
        }
    }

    // Forwards the value to the owner's shared flow, then hands it to the owner's second target.
    suspend fun collectIndexed(value: IndexedValue<*>) {
        // The second call runs only after the shared-flow emit resumes, and that emit can suspend
        // while the flow's buffer is full.
        val holder = owner as androidx.lifecycle.s1_2
        (holder.c as MutableSharedFlow<Any?>).emit(value)
        (holder.b as com.google.android.gms.common.api.internal.l0_2).L(value)
    }
}
