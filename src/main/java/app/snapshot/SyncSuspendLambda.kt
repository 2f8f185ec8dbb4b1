/*
 * Runs an endless frame loop for a SnapshotOwner. Each pass waits until the owner reports ready,
 * then runs a frame if it has work. A frame hands a fixed set of working collections to the
 * session, then moves the owner's pending snapshot entries out under its lock. The owner's lock
 * guards the waiter, the snapshot set, its indexes, the value map and the queue. The companion
 * helpers clear those working collections or pull the owner's queue into a local list.
 */
package app.snapshot

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.charset.MappingFunction
import app.charset.SyncAction

class SyncSuspendLambda(val owner: SnapshotOwner) {

    /**
     * The collections below are created once per call and reused by every frame, so state left in
     * them carries into the next frame. The loop has no exit, so the call ends only by an
     * exception, such as cancellation while suspended.
     */
    suspend operator fun invoke(scope: CoroutineScope, action: ChatSession) {
        val backingList = ArrayList<Any?>()
        val queued = ArrayList<Any?>()
        val currentElements = ArrayList<Any?>()
        val currentObjectList = HashSetTable<Any?>()
        val activeCopy = HashSetTable<Any?>()
        val permanentCopy = HashSetTable<Any?>()
        // Wraps permanentCopy, so both names refer to the same underlying table.
        val set = SnapshotKeySet(permanentCopy)
        val handledSet = HashSetTable<Any?>()

        do {
            // take and release the lock once before checking readiness

            synchronized(owner.lock) {}
            // When the owner is already ready, no suspension happens and the pass goes straight to
            // the work check.
            if (owner.isReady()) {
                // already ready;
            } else {
                // wait until we'll start processing
                suspendCancellableCoroutine<Unit> { continuation ->
                    val readyNow = synchronized(owner.lock) {
                        // Readiness is checked again under the lock. A change between the first
                        // check and storing the waiter then resumes at once instead of leaving the
                        // coroutine parked.
                        if (owner.isReady()) true
                        else {
                            // The continuation stays suspended in owner.waiter until something
                            // resumes it; cancellation ends the wait with an exception.
                            owner.waiter = continuation
                            false
                        }
                    }
                    // Resumed outside the lock, so suspendCancellableCoroutine returns without
                    // waiting.
                    if (readyNow) continuation.resume(Unit)
                }
            }
            // With no work, the pass loops back to the readiness wait without running a frame.
            if (owner.hasWork()) {
                // run the frame callback with the working collections
                action.runFrame(
                        SyncAction(
                                owner,
                                permanentCopy,
                                handledSet,
                                backingList,
                                queued,
                                currentObjectList,
                                currentElements,
                                activeCopy,
                                set,
                                1
                        )
                )
                // Stays empty when the snapshot set holds nothing.
                var list: ObjectList<Pair<Any, Any?>> = ObjectList(0)
                // take and clear the pending snapshot entries under the lock
                synchronized(owner.lock) {
                    if (owner.snapshotSet.isNotEmpty()) {
                        // The values are flattened before the set is cleared. The two indexes and
                        // the order are cleared with it, so all four stay empty together.
                        val values = owner.snapshotSet.flattenValues()
                        owner.snapshotSet.clear()
                        owner.index.primary.clear()
                        owner.index.secondary.clear()
                        owner.order.clear()

                        val n = values.size
                        list = ObjectList(n)
                        val arr = values.content
                        for (i in 0 until n) {
                            val item = arr[i] as SnapshotItem
                            // Each item is paired with its removed value, or null if the map had
                            // none. With two items and three map entries, the list gets two pairs
                            // and the third entry is dropped by the clear below.
                            val value = owner.values.remove(item)
                            list.add(item to value)
                        }
                        owner.values.clear()
                    }
                }
                val size = list.size
                for (i in 0 until size) {
                    val (_, value) = list[i]
                }
                // reset the holder's counter and pass the mapper to its payload
                owner.holder.value.set(0)
                owner.holder.payload.drain(MappingFunction(25))
            }
        } while (true)
    }

    companion object {
        /**
         * Runs entirely under the owner's lock. Items in currentElements, currentObjectList and
         * permanentCopy are abandoned and detached. Items in activeCopy are finished but not
         * detached. hashSetTable is emptied without touching its items. An element that is not an
         * ItemTypeMarker throws mid-way and leaves the later collections uncleared.
         */
        fun clearAllSafely(
                owner: SnapshotOwner,
                backingList: MutableList<Any?>,
                queued: MutableList<Any?>,
                currentElements: MutableList<Any?>,
                currentObjectList: HashSetTable<Any?>,
                activeCopy: HashSetTable<Any?>,
                hashSetTable: HashSetTable<Any?>,
                permanentCopy: HashSetTable<Any?>
        ) = synchronized(owner.lock) {
            backingList.clear()
            queued.clear()
            val n = currentElements.size
            for (i in 0 until n) {
                val item = currentElements[i] as ItemTypeMarker
                item.abandon()
                owner.detach(item)
            }
            currentElements.clear()
            currentObjectList.forEach {
                val item = it as ItemTypeMarker
                item.abandon()
                owner.detach(item)
            }
            currentObjectList.clear()
            activeCopy.forEach {
                val item = it as ItemTypeMarker
                item.finish()
            }
            activeCopy.clear()
            hashSetTable.clear()
            permanentCopy.forEach {
                val item = it as ItemTypeMarker
                item.abandon()
                owner.detach(item)
            }
            permanentCopy.clear()
            return@synchronized
        }

        /**
         * The local list is cleared first, so it ends up holding only what the owner had queued.
         * The copy and the clear share one lock hold, so each item moves exactly once.
         */
        fun drainPending(queued: MutableList<Any?>, owner: SnapshotOwner) {
            queued.clear()
            synchronized(owner.lock) {
                val n = owner.queued.size
                for (i in 0 until n) {
                    queued.add(owner.queued[i] as SnapshotItem)
                }
                owner.queued.clear()
            }
        }
    }
}
