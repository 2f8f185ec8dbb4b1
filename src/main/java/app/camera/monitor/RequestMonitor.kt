/*
 * Tracks one future for each camera capture callback it wraps while enabled, so callers can wait
 * on all pending requests or cancel them. wrapCallback creates a RequestListener, adds its future
 * to the shared listeners list, and removes that future again once its delegate finishes. The
 * listener and the caller's callback are both handed to PairSelector as the returned callback.
 * combinedFuture joins a copy of the futures still pending, and cancelAll cancels each one.
 */
package app.camera.monitor

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import app.presentation.lease.CombinedFuture
import app.presentation.lease.EmptyPaymentFlow
import app.presentation.lease.PaymentFlows
import app.services.startup.PairSelector
import app.wrapper2.ObjectWrapper
import com.mobile.whitelabel.base.extension.TaggedCallbackAdapter
import concurrent.CentralDirectoryEntry
import futures.CancellableFuture
import java.util.Collections
import java.util.LinkedList
import util.HelperUtils

class RequestMonitor(
    descriptors: MutableList<Any?>,
    val enabled: Boolean
) {
    val listeners: MutableList<Any?> = descriptors

    /**
     * A synchronized list is used because entries are removed from the future's completion
     * listener as well as added by wrapCallback.
     */
    constructor(enabled: Boolean) : this(
        Collections.synchronizedList(ArrayList<Any?>()),
        enabled
    ) {
    }

    fun wrapCallback(callback: CameraCaptureSession.CaptureCallback?): CameraCaptureSession.CaptureCallback? {
        // When disabled, nothing is tracked and the caller's callback is returned as is.
        if (!enabled) return callback
        val listener = RequestListener(0)
        val future = listener.future as CentralDirectoryEntry
        listeners.add(future)
        Log.d("RequestMonitor", "RequestListener $listener monitoring $this")
        future.delegate.addListener(
            Runnable { listeners.remove(future) },
            HelperUtils.getSingletonOne()
        )

        return PairSelector(listOf(listener, callback))
    }

    val combinedFuture: CancellableFuture
        get() {
            // With no pending futures, the shared EMPTY result is returned instead of combining an
            // empty list.
            return if (listeners.isEmpty()) {
                EmptyPaymentFlow.EMPTY
            } else PaymentFlows.wrap(
                PaymentFlows.transform(
                    CombinedFuture(ArrayList(ArrayList(listeners)), false, HelperUtils.getSingletonOne()),
                    ObjectWrapper(TaggedCallbackAdapter(8), 29),
                    HelperUtils.getSingletonOne()
                )
            )
        }

    fun cancelAll() {
        // Works on a copy so that entries removed while futures are cancelled do not disturb the
        // loop.
        val queue: LinkedList<Any?> = LinkedList<Any?>(listeners)
        while (!queue.isEmpty()) {
            val srcFuture = queue.poll() as CancellableFuture?
            srcFuture!!.cancel(true)
        }
    }
}
