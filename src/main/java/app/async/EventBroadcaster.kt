package app.async

import collection.ObjectBuffer
import handles.CallbackRegistration
import runtime.NoOpRegistration
import runtime.Registration
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Broadcasts an event to all registered [ResultCallback] instances.
 * 
 * Handles synchronization and prevents broadcasting after failure.
 */
class EventBroadcaster {

    /**
     * Guards both lists and failureCause. The removal task also changes pendingFrameCount with
     * compare-and-set, outside this lock.
     */
    val lock = Any()
    /**
     * Packs a 4-bit generation in bits 27-30 above a 27-bit registration count. For example,
     * 0x10000002 is generation 2 with two registrations.
     */
    val pendingFrameCount = AtomicCounter(0)
    
    // Two lists to swap similar to double buffering
    var activeList = ObjectBuffer<ResultCallback>()

    var failureCause: Throwable? = null

    var readyList = ObjectBuffer<ResultCallback>()

    /**
     * Queues the callback for the next dispatch. The returned handle decrements the count only
     * while this registration's generation is still current. After a recorded failure, the
     * callback gets that failure at once and a no-op handle is returned.
     */
    fun register(
        callback: ResultCallback,
        onFirstRegistration: Function0<*>?,
    ): Registration {
        var isInitialBroadcast = false
        val packedMetrics = Ref.IntRef()
        packedMetrics.element = -1

        synchronized(lock) {
            // If we already failed, immediately notify the new listener of the failure
            val knownFailure = failureCause
            if (knownFailure != null) {
                callback.onError(knownFailure)
                return NoOpRegistration.INSTANCE
            }
            
            val previousFrameMetrics = pendingFrameCount
            var updatedFrameMetrics: Int

            do {
                val currentMetrics = previousFrameMetrics.get()
                updatedFrameMetrics = currentMetrics + 1
            } while (!previousFrameMetrics.compareAndSet(currentMetrics, updatedFrameMetrics))

            // The registration count is kept in the low 27 bits
            // If this is the first registration, we trigger setup logic below
            isInitialBroadcast = updatedFrameMetrics and 0x7FFFFFF == 1

            // The generation is kept in the 4 bits above the count
            packedMetrics.element = (updatedFrameMetrics ushr 0x1B) and 0xf

            activeList.add(callback)
        }
        
        // Trigger setup only if this is the very first listener
        if (isInitialBroadcast && onFirstRegistration != null) {
            try {
                onFirstRegistration.invoke()
            } catch (setupException: Throwable) {
                // If setup fails, we broadcast the failure to ALL listeners immediately
                synchronized(lock) {
                    // Only the first setup failure is kept. Callbacks that register later receive
                    // that failure.
                    if (failureCause == null) {
                        failureCause = setupException
                        
                        // Notify all pending listeners
                        var i = 0
                        val history = activeList
                        val listeners = history.content
                        val count = history.size
                        while (i < count) {
                            (listeners[i] as ResultCallback).onError(setupException)
                            i++
                        }
                        activeList.clear()

                        // Advance the cycle counter to invalidate any in-flight operations
                        var mutableMetrics = pendingFrameCount
                        var newMetrics: Int
                        do {
                            val currentMetrics = mutableMetrics.get()
                            // Increase cycle and clear counts (keep upper nibble, reset lower 27 bits)
                            newMetrics = ((currentMetrics ushr 0x1B and 0xf) + 1 and 0xf) shl 0x1B
                        } while (!mutableMetrics.compareAndSet(currentMetrics, newMetrics))
                    }
                }
            }
        }

        // Return a cleanup handle to call when 'callback' is no longer in use
        return CallbackRegistration(DispatchTaskLibraryCopies(callback, this, packedMetrics, 0))
    }

    /**
     * Runs the observer on every callback registered since the previous dispatch, all while
     * holding the lock.
     */
    fun dispatchAll(observer: Function1<ResultCallback, *>) {
        synchronized(lock) {
            // Swap lists to avoid modifying the list while iterating
            val mid = activeList
            // readyList was cleared after the previous dispatch, so activeList starts out empty.
            activeList = readyList
            readyList = mid

            // Advance the processing cycle to invalidate any pending cleanups from the previous cycle
            val atomicMetrics = pendingFrameCount
            var updatedMetrics: Int
            do {
                val originalMetrics = atomicMetrics.get()
                val nextCycle = (originalMetrics ushr 0x1B and 0xf) + 1
                val newCycle = nextCycle and 0xf
                // Clear lower 27 bits, set new cycle above them
                updatedMetrics = newCycle shl 0x1B
            } while (!atomicMetrics.compareAndSet(originalMetrics, updatedMetrics))

            // Iterate and broadcast
            val scratch = readyList
            var i = 0
            val size = scratch.size
            while (i < size) {
                observer.invoke(scratch.get(i))
                i++
            }
            
            // Cleared so that the next swap hands register an empty list.
            readyList.clear()
        }
    }
}
