/*
 * Adapts several unrelated callback interfaces onto one class, choosing behaviour by casting
 * target and argument according to kind. attachCompleter and apply branch on kind, while onEvent
 * and onFile always cast the same way whatever kind holds. A caller must therefore build each
 * instance with a kind that matches the objects passed in, or the casts throw ClassCastException
 * at call time.
 */
package app.camera2

import android.view.Surface
import capture.CaptureSessionHandle
import capture.CheckoutViewModel
import capture.SyncCaptureSession
import channels.ChannelEvent
import com.google.android.gms.internal.measurement.z3_2
import completers.Completer
import completers.CompleterResolver
import core.MeteringAction
import core.OutputSurface
import events.Event
import events.EventListener
import filejobs.FileSource
import filejobs.SlaveFileJob
import files.FileCallback
import futures.AsyncTransform
import futures.ImmediateFuture
import futures.ImmediateFutures
import util.HelperUtils
import pending.PendingFuture
import app.utility.profit.ZenvoLinTask
import surfaces.ClosedSurfaceException
import surfaces.ManagedSurface
import java.io.File
import java.util.ArrayList

/**
 * kind picks the branch; target and argument are cast to different types in each branch, so their
 * real types must match that branch.
 */
class CameraCallbackAdapter(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : CompleterResolver, EventListener, AsyncTransform, FileCallback {

    /**
     * Fans one event out to two listeners in order, target first, then argument; if the first
     * throws, the second is not called.
     */
    override fun onEvent(event: Event) {
        val first = target as EventListener
        val second = argument as EventListener
        first.onEvent(event)
        second.onEvent(event)
    }

    /**
     * Kind 0 hands the surface to the preview's surface request; any other kind runs focus and
     * metering on the checkout view model's executor. The returned string only describes the
     * operation.
     */
    override fun attachCompleter(completer: Completer): Any? {
        when (kind) {
            0 -> {
                val preview = target as TexturePreview
                val surface = argument as Surface
                z3_2.f("TextureViewImpl", "Surface set on Preview.")
                // The completer is wrapped in a ChannelEvent and passed along, so it is resolved
                // from that callback and not here.
                preview.surfaceRequest.provideSurface(surface, HelperUtils.getSingletonOne(), ChannelEvent(completer, 4))
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]"
            }
            else -> {
                val checkoutViewModel = target as CheckoutViewModel
                val action = argument as MeteringAction
                checkoutViewModel.executor.execute(ZenvoLinTask(checkoutViewModel, completer, action, 10))
                return "startFocusAndMetering"
            }
        }
    }

    /**
     * Kind 3 closes a capture session and its output surface and returns the session's close
     * future; any other kind checks the surfaces returned for a sync capture session.
     */
    override fun apply(input: Any?): PendingFuture {
        when (kind) {
            3 -> {
                val session = target as CaptureSessionHandle
                val surface: ManagedSurface = argument as OutputSurface
                // The session is closed before the surface, and the returned future follows the
                // session's close.
                session.close()
                surface.close()
                return session.getCloseFuture()
            }
            else -> {
                val session = target as SyncCaptureSession
                val surfaces = argument as ArrayList<*>
                val results = input as List<*>
                z3_2.f("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + results)
                val future: ImmediateFuture
                // An empty list fails with IllegalArgumentException. A null entry means that
                // surface was closed: for results [s1, null, s3], indexOf(null) is 1, so
                // surfaces[1] is reported. Only the first null is reported.
                if (results.isEmpty()) {
                    val exception = IllegalArgumentException("Unable to open capture session without surfaces")
                    future = ImmediateFuture(exception, 1)
                } else if (results.contains(null)) {
                    val exception = ClosedSurfaceException("Surface closed", surfaces[results.indexOf(null)] as ManagedSurface)
                    future = ImmediateFuture(exception, 1)
                } else {
                    future = ImmediateFutures.of(results)
                }
                return future
            }
        }
    }

    /**
     * Stores the source and file on the job before running onReady, so the runnable sees both; a
     * null onReady leaves them stored and does nothing more.
     */
    override fun onFile(file: File) {
        val slave = target as SlaveFileJob
        val source = argument as FileSource
        slave.source = source
        slave.file = file
        val runnable = slave.onReady
        if (runnable != null) {
            runnable.run()
        }
    }
}
