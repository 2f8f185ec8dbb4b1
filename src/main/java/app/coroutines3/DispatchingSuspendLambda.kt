/*
 * Runs one of several suspend blocks chosen by caseId, each built by a matching constructor that
 * places its captured values in owner, primary and secondary. invoke casts those fields back to
 * the types its case expects and uses the argument as a scope, collector or producer as that case
 * needs. The cases cover scroll and press handling, paging pipelines and presenter updates, flow
 * forwarding, constraint tracking, ripple interactions, pull-to-refresh, view-model loads and a
 * bring-into-view request queue. Most cases finish with Unit; cases 17 and 19 return their call's
 * result instead.
 */
package app.coroutines3

import ads.MeasurementFutures
import android.net.Uri
import android.view.InputEvent
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import bringintoview.ChildBoundsRequest
import bringintoview.ResponderNode
import collectors.ForwardingCollector
import collectors.SendingCollector
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.occupants.UpdateAdditionalOccupantData
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import flows.ArrayFlow
import flows.BlockFlow
import flows.ChannelCollector
import flows.FilteringFlow
import flows.OnStartFlow
import gestures.CloseAction
import handlers.CancellationCallback
import lanvozo.DownloadCollector
import lanvozo.IncomeReportViewModel
import interaction.InteractionCollector
import interaction.InteractionSourceImpl
import lambdas.FlowBlock
import leases.LeasesViewModel
import listing.SelectionViewModel
import mediator.RemoteMediator
import occupants.OccupantsViewModel
import paging.CachedEventFlow
import paging.ChannelProducerScope
import paging.DropEvent
import paging.EventHandler
import app.fonts.EventSink
import paging.FetchStep
import paging.InsertEvent
import paging.LoadStateUpdateEvent
import app.dispatch3.LoadType
import paging.NotLoadingState
import paging.PageEvent
import paging.PageFetcher
import paging.PagingData
import paging.PagingDataPresenter
import paging.RemoteMediatorAccessor
import paging.ScanBlock
import paging.ScanStep
import paging.StaticListEvent
import paging.TransformablePage
import paging.transformLatestEvents
import refresh.OffsetUpdater
import refresh.PullRefreshState
import refresh.RefreshMetrics
import scrolling.ReleaseBlock
import scrolling.RippleTarget
import scrolling.ScrollController
import state.CollectorAdapter
import state.StateBlock
import state.StateCollector
import state.StateKey
import support.CollectBlock
import support.Entry
import support.EntryStore
import support.StoreBlock
import support.runInTransaction
import sync.Refresher
import work.ConstraintsListener
import work.ConstraintsTracker
import app.work.WorkSpec
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

// Suspend blocks that share one class; caseId picks the block that runs. owner is the
// object some blocks work on, primary and secondary hold their other captured values.
@Suppress("UNCHECKED_CAST")
class DispatchingSuspendLambda(
    private val owner: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Takes caseId first, unlike the primary constructor, and leaves owner null, so it only fits
     * cases that never read owner.
     */
    constructor(caseId: Int, primary: Any?, secondary: Any?) : this(null, primary, secondary, caseId)

    /**
     * Selects case 7 and stores the event flow in secondary, leaving primary empty.
     */
    constructor(eventFlow: CachedEventFlow) : this(null, null, eventFlow, 7)

    /**
     * Selects case 2: the deferred goes in primary and the block to run after it completes goes in
     * secondary.
     */
    constructor(deferred: Deferred<*>, block: suspend (CoroutineScope) -> Unit) : this(null, deferred, block, 2)

    /**
     * Selects case 8, tying the producer's lifetime to the given job before running the block.
     */
    constructor(controller: Job, block: suspend (ChannelProducerScope) -> Unit) : this(null, controller, block, 8)

    /**
     * Selects case 9; case 10 builds its per-value transform through this constructor.
     */
    constructor(transform: suspend (Any?, Any?) -> Unit, collector: ChannelCollector) :
        this(null, transform, collector, 9)

    /**
     * Selects case 1, the only constructor that fills owner with a callable.
     */
    constructor(onPress: suspend (Any?, Any?) -> Unit, pressScope: PressScope, change: PointerInputChange) :
        this(onPress, pressScope, change, 1)

    /**
     * Selects case 14, which wraps the channel and the incoming scope into a ChannelProducerScope.
     */
    constructor(channel: Channel<*>, block: suspend (ChannelProducerScope) -> Unit) : this(null, channel, block, 14)

    /**
     * Selects case 10, which collects the upstream with collectLatest.
     */
    constructor(upstream: Flow<*>, transform: suspend (Any?, Any?) -> Unit) : this(null, upstream, transform, 10)

    /**
     * Selects case 6, which forwards upstream values through the handler.
     */
    constructor(upstream: Flow<*>, handler: EventHandler) : this(null, upstream, handler, 6)

    /**
     * A field holding a type other than the one its case casts to throws ClassCastException here.
     * The argument is ignored by cases that work only from captured fields, such as 1, 5, 13 and
     * 15.
     */
    override suspend fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                val logic = primary as ScrollLogic
                // outerScope is assigned before the block runs, so anything the block reaches
                // through logic sees this call's scope.
                logic.outerScope = value as OuterScrollScope
                (secondary as suspend (Any?) -> Any?)(logic.nestedScope)
                Unit
            }
            1 -> {
                (owner as suspend (Any?, Any?) -> Any?)(primary, (secondary as PointerInputChange).position)
                Unit
            }
            2 -> {
                val scope = value as CoroutineScope
                (primary as Deferred<*>).await()
                (secondary as suspend (CoroutineScope) -> Any?)(scope)
                Unit
            }
            3 -> {
                val ref = secondary as Ref.ObjectRef<*>
                (primary as suspend (Any?, Any?) -> Any?)(ref.element, value)
                Unit
            }
            4 -> {
                val pair = value as Pair<*, *>
                val ref = secondary as Ref.ObjectRef<*>
                (primary as suspend (Any?, Any?, Any?) -> Any?)(ref.element, pair.first, pair.second)
                Unit
            }
            5 -> {
                val viewModel = owner as LeasesViewModel
                val propertyUid = primary as String
                // The use case is called with the property uid; endedLeases is written only inside
                // onSuccess, so a failed call leaves the previous list.
                val result = viewModel.getLeasesUseCase.execute(propertyUid)
                val excludeId = secondary as String
                // Keeps leases whose status is ENDED or EXPIRED and drops the one whose id matches
                // excludeId.
                result.onSuccess { leases ->
                    viewModel.endedLeases.value = leases.filter { lease: Lease ->
                        lease.id != excludeId &&
                            (lease.leaseStatus == FilterLeaseEnum.ENDED.value ||
                                lease.leaseStatus == FilterLeaseEnum.EXPIRED.value)
                    }
                }
                Unit
            }
            6 -> {
                val collector = value as FlowCollector<*>
                (primary as Flow<Any?>).collect(ForwardingCollector(5, collector, secondary as EventHandler))
                Unit
            }
            7 -> {
                val collector = value as FlowCollector<Any?>
                val eventFlow = secondary as CachedEventFlow
                // The history is read before job.start(), so the events replayed below are the
                // ones available before the job begins running.
                val history = eventFlow.pageController.getStateAsEvents()
                eventFlow.job.start()
                for (event in history) {
                    collector.emit(event)
                }
                Unit
            }
            8 -> {
                val producer = value as ChannelProducerScope
                (primary as Job).invokeOnCompletion(CloseAction(producer, 22))
                (secondary as suspend (ChannelProducerScope) -> Any?)(producer)
                Unit
            }
            9 -> {
                (primary as suspend (Any?, Any?) -> Any?)(secondary, value)
                Unit
            }
            10 -> {
                val producer = value as ChannelProducerScope
                // Each upstream value runs case 9, which calls the transform with a
                // ChannelCollector over this producer and the value.
                val transform = DispatchingSuspendLambda(
                    secondary as suspend (Any?, Any?) -> Unit,
                    ChannelCollector(producer),
                )
                (primary as Flow<Any?>).collectLatest(transform as suspend (Any?) -> Unit)
                Unit
            }
            11 -> {
                val producer = value as ChannelProducerScope
                val remoteMediator = primary as RemoteMediator?
                val fetcher = secondary as PageFetcher
                // With no remote mediator the accessor is null and every stage below is given
                // null.
                val accessor = if (remoteMediator != null) RemoteMediatorAccessor(producer, remoteMediator) else null
                val refreshFlow = fetcher.refreshEvents.flow
                // Builds the pipeline: refresh events, an on-start step, a scan over fetch state,
                // a filter, then transformLatestEvents whose output is sent into the producer.
                val startedFlow = OnStartFlow(refreshFlow, FlowBlock(accessor, null, 17))
                val scannedFlow = BlockFlow(ScanBlock(startedFlow, ScanStep(accessor, fetcher, null), null))
                transformLatestEvents(FilteringFlow(scannedFlow, 0), FetchStep(0, fetcher, accessor, null))
                    .collect(SendingCollector(producer, 1))
                Unit
            }
            12 -> {
                val scope = value as CoroutineScope
                (primary as Channel<Any?>).receiveAsFlow()
                    .collect(ForwardingCollector(7, secondary as EventSink, scope))
                Unit
            }
            13 -> {
                val event = owner as PageEvent
                val presenter = primary as PagingDataPresenter
                val pagingData = secondary as PagingData
                // A static list replaces the whole list as one page at offset 0, with no
                // placeholders, the flag false and null load states.
                if (event is StaticListEvent) {
                    presenter.presentNewList(
                        listOf(TransformablePage(0, event.data)),
                        0,
                        0,
                        false,
                        null,
                        null,
                        pagingData.hintReceiver,
                    )
                } else if (event is InsertEvent && event.loadType == LoadType.REFRESH) {
                    // A REFRESH insert replaces the whole list, keeping the event's placeholder
                    // counts and load states and passing true for the flag.
                    presenter.presentNewList(
                        event.pages,
                        event.placeholdersBefore,
                        event.placeholdersAfter,
                        true,
                        event.sourceLoadStates,
                        event.mediatorLoadStates,
                        pagingData.hintReceiver,
                    )
                } else if (event is InsertEvent) {
                    // While inGetItem is set, yields once so other coroutines can run before the
                    // page store changes.
                    if (presenter.inGetItem.value) {
                        yield()
                    }
                    // Non-refresh inserts are applied to the page store incrementally and the
                    // resulting event is presented.
                    presenter.presentPagingDataEvent(presenter.pageStore.processEvent(event))
                    presenter.loadStatesCollection.set(event.sourceLoadStates, event.mediatorLoadStates)
                    // The source states must exist after the set call above; if the holder is
                    // still null, an IllegalStateException is thrown.
                    val sourceLoadStates = presenter.loadStatesCollection.stateHolder.flow.value?.source
                        ?: throw IllegalStateException("PagingDataPresenter.combinedLoadStatesCollection.stateFlow should not hold null CombinedLoadStates after Insert event.")
                    val prependDone = sourceLoadStates.prepend.endOfPaginationReached
                    val appendDone = sourceLoadStates.append.endOfPaginationReached
                    // False only when the insert's direction has already reached its end: a
                    // PREPEND with prepend done or an APPEND with append done.
                    val canContinueLoading = !(event.loadType == LoadType.PREPEND && prependDone ||
                        event.loadType == LoadType.APPEND && appendDone)
                    // True when every inserted page holds no items, and also when the insert has
                    // no pages at all.
                    val emptyInsert = event.pages.all { it.data.isEmpty() }
                    if (!canContinueLoading) {
                        // Loading cannot continue in this direction, so the pending access is
                        // dropped rather than retried.
                        presenter.lastAccessedIndexUnfulfilled = false
                    } else if (presenter.lastAccessedIndexUnfulfilled || emptyInsert) {
                        val pageStore = presenter.pageStore
                        // The bounds are inclusive: with placeholdersBefore 10 and dataCount 20, a
                        // lastAccessedIndex from 10 to 30 counts as loaded, while 35 triggers an
                        // access hint.
                        if (!emptyInsert &&
                            presenter.lastAccessedIndex >= pageStore.placeholdersBefore &&
                            presenter.lastAccessedIndex <= pageStore.placeholdersBefore + pageStore.dataCount
                        ) {
                            presenter.lastAccessedIndexUnfulfilled = false
                        } else {
                            // An empty insert always reaches this branch, so the hint for the last
                            // accessed index is sent again.
                            presenter.hintReceiver?.accessHint(
                                presenter.pageStore.accessHintForPresenterIndex(presenter.lastAccessedIndex)
                            )
                        }
                    }
                } else if (event is DropEvent) {
                    if (presenter.inGetItem.value) {
                        yield()
                    }
                    presenter.presentPagingDataEvent(presenter.pageStore.processEvent(event))
                    // After a drop, the dropped direction's load state becomes
                    // NotLoadingState.Incomplete, and no access stays pending.
                    presenter.loadStatesCollection.set(event.loadType, NotLoadingState.Incomplete)
                    presenter.lastAccessedIndexUnfulfilled = false
                } else if (event is LoadStateUpdateEvent) {
                    // A load-state update changes only the states and leaves the pages untouched.
                    presenter.loadStatesCollection.set(event.source, event.mediator)
                }
                if (event is InsertEvent || event is DropEvent || event is StaticListEvent) {
                    // Listeners run after inserts, drops and static lists, but not after
                    // load-state updates.
                    presenter.pagesUpdatedListeners.forEach { it() }
                }
                Unit
            }
            14 -> {
                val scope = value as CoroutineScope
                val producerScope = ChannelProducerScope(scope, primary as Channel<Any?>)
                (secondary as suspend (ChannelProducerScope) -> Any?)(producerScope)
                Unit
            }
            15 -> {
                val spec = primary as WorkSpec
                val tracker = owner as ConstraintsTracker
                // Only controllers whose hasConstraint returns true for this spec contribute a
                // flow; each is turned into a callbackFlow.
                val flows = tracker.controllers
                    .filter { it.hasConstraint(spec) }
                    .map { controller -> callbackFlow<Any?>(FlowBlock(controller, null, 29)) }
                // distinctUntilChanged drops consecutive equal values, so the listener sees only
                // changes, each passed on together with the spec.
                ArrayFlow(flows.toList().toTypedArray(), 8)
                    .distinctUntilChanged()
                    .collect(ForwardingCollector(12, secondary as ConstraintsListener, spec))
                Unit
            }
            16 -> {
                val destination = secondary as File
                val viewModel = owner as IncomeReportViewModel
                val downloadUseCase = viewModel.downloadUseCase
                val report = viewModel.applicationState.getLanvoZo()?.report
                // With no report, fileId falls back to an empty string.
                val fileId = report?.id ?: ""
                val lanvoZoId = primary as String
                val fileName = viewModel.fileName
                // lanvoZoId is assigned on the use case before invoke, so the download started on
                // the next line sees it.
                downloadUseCase.lanvoZoId = lanvoZoId
                // Each emission of the download flow is handled by DownloadCollector with the view
                // model and destination file.
                downloadUseCase.invoke(fileId, destination, fileName)
                    .collect(DownloadCollector(viewModel, destination))
                Unit
            }
            17 -> {
                val store = owner as EntryStore
                // Returns whatever runInTransaction returns instead of Unit; the entry and the
                // nullable Long are handed to the store block.
                runInTransaction(store.database, StoreBlock(5, primary as Entry, secondary as Long?, null))
            }
            18 -> {
                val scope = value as CoroutineScope
                // A new list is created on each invocation and shared with the collector for as
                // long as it collects.
                val activeInteractions = ArrayList<Any?>()
                (primary as InteractionSourceImpl).interactions
                    .collect(InteractionCollector(activeInteractions, scope, secondary as RippleTarget, 3))
                Unit
            }
            19 -> {
                val occupantData = primary as UpdateAdditionalOccupantData
                (owner as OccupantsViewModel).occupantsUseCase.repository
                    .updateApplication(occupantData.applicationId, secondary as ApplicationDetails)
            }
            20 -> {
                val ref = secondary as Ref.ObjectRef<*>
                (primary as suspend (Any?, Any?) -> Any?)(ref.element, value)
                Unit
            }
            21 -> {
                val pair = value as Pair<*, *>
                val ref = secondary as Ref.ObjectRef<*>
                (primary as suspend (Any?, Any?, Any?) -> Any?)(ref.element, pair.first, pair.second)
                Unit
            }
            22 -> {
                val inProgress = primary as MutableStateFlow<Boolean>
                val controller = secondary as ScrollController
                try {
                    // The flag is set before scrolling, and the finally block runs whether scroll
                    // returns or throws.
                    inProgress.value = true
                    controller.scroll(MutatePriority.PreventUserInput)
                } finally {
                    if (controller.isActive()) {
                        // collectLatest on a StateFlow does not complete on its own, so this keeps
                        // running until cancelled while ReleaseBlock handles each flag value.
                        inProgress.collectLatest(ReleaseBlock(controller, null))
                    }
                }
                Unit
            }
            23 -> {
                val state = owner as PullRefreshState
                try {
                    // Animates the indicator offset to 0 with the given spec; OffsetUpdater
                    // receives each animation frame.
                    state.indicatorOffset.animateTo(
                        0f,
                        primary as AnimationSpec<Float>,
                        block = OffsetUpdater(secondary as RefreshMetrics, state, 1),
                    )
                    // Reached only when the animation ends without an exception.
                    state.indicatorVisible.value = true
                } finally {
                    // Runs on success, failure or cancellation, so the refreshing state is always
                    // cleared.
                    state.setRefreshing(false)
                }
                Unit
            }
            24 -> {
                (owner as MeasurementFutures).manager.registerSource(primary as Uri, secondary as InputEvent)
                Unit
            }
            25 -> {
                val selected = primary as ArrayList<*>
                val viewModel = owner as SelectionViewModel
                // Loads defaults only when the query passes isNotNullAndEmptyAndBlank and nothing
                // is selected; otherwise both lists go to applySelection.
                if (viewModel.query.isNotNullAndEmptyAndBlank() && selected.isEmpty()) {
                    viewModel.loadDefaults()
                } else {
                    viewModel.applySelection(selected, secondary as ArrayList<*>)
                }
                Unit
            }
            26 -> {
                val scope = value as CoroutineScope
                (primary as StateBlock).invoke(scope, secondary as StateKey)
                Unit
            }
            27 -> {
                val collector = value as StateCollector
                val context = primary as CoroutineContext
                val flow = secondary as Flow<Any?>
                // With an empty context the flow is collected directly in the caller's context;
                // any other context switches through withContext.
                if (context == EmptyCoroutineContext) {
                    flow.collect(CollectorAdapter(collector, 0))
                } else {
                    withContext(context, CollectBlock(15, flow, collector, null))
                }
                Unit
            }
            28 -> {
                val refresher = secondary as Refresher
                // runCatching swallows any refresh failure, so an empty list is sent afterwards in
                // every case.
                runCatching { refresher.refresh() }
                (primary as ProducerScope<Any?>).trySend(emptyList<Any?>())
                Unit
            }
            else -> {
                val node = owner as ResponderNode
                val responder = node.contentNode
                val request = ChildBoundsRequest(node, primary as LayoutCoordinates, secondary as () -> Rect?)
                // The bounds come from the request; when they are null or already fully visible,
                // invoke returns without suspending.
                val bounds = request.invoke()
                if (bounds != null && !responder.isMaxVisible(bounds)) {
                    // The caller stays suspended until this continuation is resumed or cancelled
                    // by the queue.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val entry = ViewRequest(request, continuation)
                        val queue = responder.requestQueue
                        val requests = queue.requests
                        // Bounds are read again inside the suspension; if they are now null, the
                        // call resumes at once and nothing is queued.
                        val requestBounds = request.invoke()
                        if (requestBounds == null) {
                            continuation.resume(Unit)
                        } else {
                            // The cancellation callback is registered before queuing, so
                            // cancelling the caller hands the queue and entry to
                            // CancellationCallback.
                            continuation.invokeOnCancellation(CancellationCallback(6, queue, entry))
                            // Keep the queue ordered so that each request lies inside the ones before it.
                            var inserted = false
                            // Walks from the newest request back to the oldest.
                            for (index in (0 until requests.size).reversed()) {
                                val otherBounds = requests[index].currentBounds.invoke()
                                if (otherBounds != null) {
                                    val intersection = requestBounds.intersect(otherBounds)
                                    // The new bounds lie inside this request's bounds, so the
                                    // entry goes right after it. With queued bounds A and B, where
                                    // B is inside A, a new C inside B is added at index 2.
                                    if (intersection == requestBounds) {
                                        requests.add(index + 1, entry)
                                        inserted = true
                                        break
                                    }
                                    // The existing bounds are not inside the new bounds, so that
                                    // request and every later one are cancelled, and the walk goes
                                    // on to earlier requests.
                                    if (intersection != otherBounds) {
                                        val cause = CancellationException(
                                            "bringIntoView call interrupted by a newer, non-overlapping call"
                                        )
                                        for (step in requests.size - 1 downTo index) {
                                            requests[step].continuation.cancel(cause)
                                        }
                                    }
                                }
                            }
                            if (!inserted) {
                                // No queued request contains the new bounds, so the entry goes to
                                // the front.
                                requests.add(0, entry)
                            }
                            if (!responder.isAnimating) {
                                // An animation is launched only when none is running.
                                responder.launchAnimation(0L)
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
