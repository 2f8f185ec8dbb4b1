/*
 * Runs one of many unrelated suspend bodies, chosen by the integer kind given at construction,
 * against a target object that each branch casts to the type it expects. An instance is built with
 * kind, target and index, and the single runBody call then does all the work. runBody returns Unit
 * for almost every kind. Kind 16 returns a map read from a data store instead, and kind 8 loops
 * without returning. The index field is read only by the scroll kinds 23 and 27, as the item to
 * jump to. A target of the wrong type makes the cast throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home.sections

import android.widget.Magnifier
import androidx.work.CoroutineWorker
import animation.AnimatedValue
import animation.AnimationRunner
import animation.DispatchMode
import animation.animateTo
import animation.springSpec
import bubble.BubbleOutline
import bubble.ComplianceEvent2
import bubble.ScrollController
import callbacks.FrameTimeCallback
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import common.CommonFlow
import conversations.ConversationHolder
import datastore.AppDataStore
import files.FileWriteTask
import flows.OperatorFlow
import focus.FocusTarget
import frames.FrameClocks
import grid.GridScrollState
import hashing.HashKeyPool
import interaction.DispatchHolder
import interaction.FlowLauncherHolder
import interaction.MutationPriority
import layout.LayoutNodeHandle
import app.leases.LeaseActionViewModel
import livedata.CryptoCipher
import messages.LeaseMessagesViewModel
import payments.PaymentActivityListExtension
import payments.PaymentActivityListLogger
import app.tenant.callbacks.PaymentsMainViewModel
import pointer.PrintObjectHandler
import screens.LoadStateAction
import scrolling.Orientation
import shadow.ShadowPath
import staggered.LaneScrollPosition
import staggered.ListScrollHandler
import tasks.LeaseHolder2
import main.MainViewModel
import main.UpdateBaseDataViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.coroutineContext
import scrolling.ScrollTarget
import com.mobile.whitelabel.base.extension.scrollByPx
import com.mobile.whitelabel.databinding.FragmentTellaRioViewBinding
import com.mobile.whitelabel.enums.BottomBarTabEnum
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.counters.Counters
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.TellaRioViewFragment
import tellario.TellaRioViewModel
import main.MainViewModel
import kotlinx.coroutines.delay

/**
 * The bodies of DispatchingSuspendLambda that no app code builds, moved here unchanged: library
 * internals (Compose foundation, material and animation, lifecycle's CoroutineLiveData, WorkManager's
 * CoroutineWorker, DataStore) whose targets exist nowhere in the tree, and bodies whose targets
 * have since been rewritten without the members used, or that no caller builds any more (0, 3, 15). Left out of the build (left-out.txt).
 */
internal class DispatchingLibraryLambda(
    private val kind: Int,
    private val target: Any?,
    private val index: Int
) {
    /** The scroll bodies' constructor (kinds 23 and 27 read index). */
    constructor(state: ScrollTarget, index: Int, kind: Int) : this(kind, state, index)

    /**
     * Kinds with no branch of their own, such as 6, 9, 14 and 26, fall into the else branch and
     * are cast to ConversationHolder, so an unmatched kind shows up as a ClassCastException there
     * rather than as a no-op.
     */
    suspend fun runBody(): Any? = when (kind) {
        0 -> {
            // The bottom bar switches to the rent tab only after 600 ms, and the view model is
            // looked up only after that delay ends.
            delay(600L)
            ((target as HomeAuthFragment).requireViewModel() as HomeViewModel)
                .bottomBarObservable.select(BottomBarTabEnum.RENT_TAB)
            Unit
        }
        3 -> {
            val self = target as MainViewModel
            val counters = self.countersObservable
            // On success the two chat counters are set directly. The board map is copied, given
            // the property board entry and assigned back as a new map: an existing {A=2} with a
            // property board counter of 5 becomes {A=2, PROPERTY_BOARD=5}, and a null map starts
            // empty. On failure both the chat and board maps are reset to empty.
            self.countersUseCase.execute(Unit).fold(
                onSuccess = { value ->
                    val data = value as Counters
                    counters.setCounter(ChatChannels.TENANT_CHAT, data.clientMessagesCounter)
                    counters.setCounter(ChatChannels.MAINTENANCE_REQUESTS, data.maintenanceRequestsMessagesCounter)
                    val updated = (counters.boardCounters.value ?: emptyMap()).toMutableMap()
                    updated[ChatChannels.PROPERTY_BOARD] = data.sydeTixMessagesCounter
                    counters.boardCounters.value = updated
                },
                onFailure = {
                    counters.chatCounters.value = emptyMap()
                    counters.boardCounters.value = emptyMap()
                }
            )
            Unit
        }
        15 -> {
            val self = target as TellaRioViewFragment
            // The pager scroll is issued only after 500 ms, and the rent_reporting_demo_sliding
            // flag is written false only after that scroll.
            delay(500L)
            (self.requireBinding() as FragmentTellaRioViewBinding).leaseViewPager.scrollByPx(300)
            val vm = self.requireViewModel() as TellaRioViewModel
            (vm.dataStore as AppDataStore).preferences.putBoolean("rent_reporting_demo_sliding", false)
            Unit
        }
        1 -> {
            val self = target as CryptoCipher
            // After the 5000 ms wait the pre-start scope is cancelled only if the LiveData still
            // has no active observers, so an observer that attaches within that window keeps the
            // scope alive. The field is then nulled, so a later check finds no scope to cancel.
            delay(5000L)
            if (!self.liveData.hasActiveObservers()) {
                self.onPreStartScope?.cancel(null)
                self.onPreStartScope = null
            }
            Unit
        }
        2 -> {
            val self = target as PrintObjectHandler
            // invoke is called on the target with its pointerInputHandler as the receiver in
            // scope.
            with(self.pointerInputHandler) { self.invoke() }
            Unit
        }
        4 -> {
            val self = target as UpdateBaseDataViewModel
            val event = self.baseDataState
            // Both outcomes post true to loaded, so anything waiting on that flag is released
            // whether or not the clients were fetched. On success each client is first serialized
            // to JSON with the view model's jsonMapper, and the list is saved to the data store.
            self.clientsUseCase.execute(null).fold(
                onSuccess = { value ->
                    (self.dataStore as AppDataStore).saveClients(
                        (value as List<*>).map { client -> (client as Client).toJson(self.jsonMapper) }
                    )
                    event.loaded.postValue(true)
                },
                onFailure = {
                    event.loaded.postValue(true)
                }
            )
            Unit
        }
        5 -> {
            (target as AnimationRunner).runAnimation()
            Unit
        }
        7 -> {
            CommonFlow.start(target as FlowLauncherHolder, null)
            Unit
        }
        8 -> {
            val self = target as DispatchHolder
            // The loop has no break, so it runs until a call inside it throws, for example on
            // cancellation. Each turn waits for the next draw signal when drawSignals is set. When
            // a magnifier holder is present, it also waits for a frame before updating the
            // magnifier. The holder is read again with a safe call after the frame wait, so no
            // update happens if it was cleared in the meantime.
            while (true) {
                self.drawSignals?.receive()
                if (self.magnifierHolder != null) {
                    FrameClocks.clockOf(coroutineContext).awaitFrame(FrameTimeCallback(DispatchMode(19), 2))
                    self.magnifierHolder?.also { (it.magnifier as Magnifier).update() }
                }
            }
        }
        10 -> {
            val self = target as CoroutineWorker
            try {
                // Any throwable from doWork, cancellation included, is stored in the future rather
                // than rethrown. Waiters on the future therefore see either the work result or the
                // failure.
                val workResult = self.doWork()
                self.future.set(workResult)
            } catch (t: Throwable) {
                self.future.setException(t)
            }
            Unit
        }
        11 -> {
            val self = target as ApplicationsFragment
            val flow = self.applicationsAdapter.loadStateFlow
            // collectLatest cancels the LoadStateAction still handling an older load state as soon
            // as a newer one arrives, so only the latest state is fully handled. The call suspends
            // for as long as the adapter's flow keeps emitting.
            TransformingFlow(TransformingFlow(OperatorFlow(flow, 1), 4), 5)
                .collectLatest(LoadStateAction(self, null, 5))
            Unit
        }
        12 -> {
            (target as LeaseActionViewModel).refreshEvents.emit(Unit)
            Unit
        }
        13 -> {
            val self = target as LeaseMessagesViewModel
            self.taskQueue.enqueue(1, LeaseHolder2(self, null, 8))
            Unit
        }
        16 -> {
            val self = target as FileWriteTask
            // This is the one kind whose result is not Unit. It reads only the first snapshot of
            // the data store and returns it as a map. It returns an empty map when the flow ends
            // without a value or the snapshot is null.
            self.dataStore.data.firstOrNull()?.asMap() ?: emptyMap<Any, Any>()
        }
        17 -> {
            val self = target as BubbleOutline
            // The controller is reset before the move only when autoReset is set. The target is
            // the collapsed offset when the state holder's index is 0 and the expanded offset
            // otherwise, clamped by the controller before it is handed to the mutation lock.
            if (self.autoReset) {
                self.controller.reset(1)
            }
            val observer = self.controller
            val spec = self.animationSpec
            val offset = observer.clampOffset(
                if (observer.stateHolder.index() == 0) observer.collapsedOffset else observer.expandedOffset
            )
            observer.mutationLock.mutate(
                MutationPriority.PreventUserInput,
                ComplianceEvent2(observer, offset, spec, null, 1)
            )
            Unit
        }
        18 -> {
            // A null target skips both the 300 ms delay and the focus call. Otherwise focus is
            // requested only after the delay.
            val self = target as FocusTarget?
            if (self != null) {
                delay(300L)
                self.focus()
            }
            Unit
        }
        19 -> {
            (target as ScrollController).offset.animateTo(0.0f)
            Unit
        }
        20 -> {
            (target as AnimatedValue).animateTo(0.0f)
            Unit
        }
        21 -> {
            (target as PendingTask).invoke()
            Unit
        }
        22 -> {
            val self = target as PaymentActivityListExtension
            // This suspends for as long as the repository's activities flow runs, handing each
            // value to a PaymentActivityListLogger built on this extension.
            self.repository.activities.collect(PaymentActivityListLogger(self))
        }
        23 -> {
            val self = target as GridScrollState
            val d = self.scrollPosition
            // Prefetch is cancelled and cleared (key null, index -1) only when the position
            // actually changes. From index 5 at offset 0, a request for 5 keeps it, while a
            // request for 7, or for 5 from offset 12, clears it.
            if (d.index.read() != index || d.offset.read() != 0) {
                val prefetch = self.prefetchState
                prefetch.cancel()
                prefetch.key = null
                prefetch.index = -1
            }
            // The position is always set to offset 0 of the requested item and the last known key
            // is cleared before a remeasure is forced. With no remeasurement handle, the remeasure
            // is skipped.
            d.update(index, 0)
            d.lastKnownKey = null
            (self.remeasurement as LayoutNodeHandle?)?.forceRemeasure()
            Unit
        }
        24 -> {
            val self = target as PaymentsMainViewModel
            // onClientsUpdated is called on both outcomes, so it runs whether or not the fetch
            // succeeded. On success the clients are first serialized one by one and saved.
            self.clientsUseCase.execute(null).fold(
                onSuccess = { value ->
                    (self.dataStore as AppDataStore).saveClients(
                        (value as List<*>).map { client -> (client as Client).toJson(self.jsonMapper) }
                    )
                    self.onClientsUpdated()
                },
                onFailure = {
                    self.onClientsUpdated()
                }
            )
            Unit
        }
        25 -> {
            val self = target as ShadowPath
            // The animation springs back to 0 with stiffness 400 and a visibility threshold of
            // 0.5.
            self.animationState.animateTo(0.0f, springSpec(stiffness = 400.0f, visibilityThreshold = 0.5f), true)
            Unit
        }
        27 -> {
            val self = target as ListScrollHandler
            val position = self.scrollPosition
            val indexState = position.indexState
            val offsetState = position.offsetState
            // shouldReset is false only when the list already sits at the requested index with
            // offset 0. In every other case, pending prefetch work is cancelled and cleared.
            val shouldReset = !(indexState.read() == index && offsetState.read() == 0)
            if (shouldReset) {
                val prefetch = self.prefetchState
                prefetch.cancel()
                prefetch.key = null
                prefetch.index = -1
            }

            val storage = self.layoutInfoState.value
            val data = storage.visibleItems

            // The item is searched for only when the index lies between the first and last visible
            // indices. binarySearch needs visibleItems sorted by index and returns a negative
            // value on a miss, which getOrNull turns into null.
            val f = if (data.isNotEmpty()) {
                val first = data.first().index
                if (index <= data.last().index && first <= index) {
                    data.getOrNull(data.binarySearch(0, data.size) { it.index.compareTo(index) })
                } else null
            } else null

            if (f != null && shouldReset) {
                val items = storage.laneOffsets
                // The packed offset keeps x in the high and y in the low 32 bits.
                val offset = (if (storage.orientation == Orientation.Vertical) f.offset and 0xFFFFFFFFL else f.offset shr 32).toInt()
                // The item's offset is added to every lane: lane offsets [0, 10] with an offset of
                // 120 give [120, 130], and the first offset is then derived from those positions.
                val positions = IntArray(items.size) { items[it] + offset }

                position.offsets = positions
                offsetState.write(LaneScrollPosition.firstOffset(position.indices, positions))
            } else {
                // This branch runs when the item is not visible or the position already equals the
                // request. Lanes are refilled starting at index, and every offset starts at 0
                // because IntArray is zero-filled. The first index, first offset, nearest range
                // and key are then reset to match.
                val items = position.fillIndices(index, position.indices.size)
                val mask = IntArray(items.size)

                position.indices = items
                position.indexState.write(LaneScrollPosition.firstIndex(items))
                position.offsets = mask
                offsetState.write(LaneScrollPosition.firstOffset(items, mask))

                position.nearestRange.update(index)
                position.lastKnownKey = null
            }

            (self.remeasurement as LayoutNodeHandle?)?.forceRemeasure()
            Unit
        }
        28 -> {
            (target as HashKeyPool).refresh()
            Unit
        }
        else -> {
            (target as ConversationHolder).load()
            Unit
        }

    }
}
