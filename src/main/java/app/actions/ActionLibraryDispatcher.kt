/*
 * Runs one deferred action, chosen by requestCode, when the object is invoked as a zero-argument
 * function, casting target and argument to the types that action needs. The results differ by
 * code: Unit, true, or a newly built object (a snapshot or a resolved style). Code 15 queues a
 * second instance of this class with code 16, handing it the merged settings through a shared Ref,
 * so one settings update runs in two steps on different threads. Any code not listed falls to the
 * style branch, and a target or argument of the wrong type throws ClassCastException.
 */
package app.actions

import android.view.accessibility.AccessibilityManager
import com.google.android.gms.common.api.internal.l0_2
import dropdown.ToggleAction
import input.InputController
import input.InputControllerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.TextLayoutHolder
import layout.TextLayoutSnapshot
import layout.TextLayoutValue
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
import lease.ui.ItemPredicate
import rendering.ResolvedStyle
import runtime.ValueHolder
import styles.StyleResolver
import styles.StyleSpec
import tooltip.AccessibilityObserver
import tooltip.TooltipJob
import java.io.Closeable
import java.io.IOException
import kotlin.collections.h0_2
import kotlin.collections.v0_2
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlin.text.Regex

/**
 * The request codes of ActionDispatcher that no app code builds, moved here unchanged: library
 * internals (okhttp's HTTP/2 connection and web socket, Compose text, sheets, tooltips, styles).
 * Left out of the build (left-out.txt).
 */
class ActionLibraryDispatcher(
    val requestCode: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * requestCode, target and argument are fixed at construction, so invoking the same instance
     * twice repeats the same action with the same objects.
     */
    override fun invoke(): Any? {
        return when (requestCode) {
            5 -> {
                val regex = target as Regex
                val input = argument as CharSequence
                regex.b(input)
            }
            14 -> {
                val connection = target as Http2Connection
                val stream = argument as Http2Stream
                // If the call on connection.a throws IOException, it is logged and the stream's c
                // is called with PROTOCOL_ERROR and the cause. An IOException from that second
                // call is swallowed, so code 14 returns Unit either way.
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
                // merged is a Ref rather than a local so the queued code-16 instance can read the
                // same Settings object built here.
                val merged = Ref.ObjectRef<Settings>()
                val connection = readerRunnable.`this$0`
                // delta and streams are declared outside the locks so the window loop below can
                // use what was computed inside them.
                var delta = 0L
                var streams: Array<Http2Stream>? = null
                // Locks are always taken with connection.G0 outside and the connection inside; the
                // G0 call below runs after the inner lock is released but while G0's is still
                // held.
                synchronized(connection.G0) {
                    synchronized(connection) {
                        val previous = connection.B0
                        val updated = Settings()
                        // previous is applied first and the incoming settings second, both into a
                        // fresh Settings, so previous itself is not changed.
                        updated.b(previous)
                        updated.b(settings)
                        merged.element = updated
                        // Worked example: if updated.a() is 70000 and previous.a() is 65535, delta
                        // is 4465 and each open stream's e grows by 4465.
                        delta = updated.a().toLong() - previous.a()
                        // Streams are copied to an array only when delta is nonzero and the map is
                        // not empty. Otherwise streams stays null and the loop below is skipped,
                        // and the loop never touches the map after the lock is released.
                        if (delta != 0L && !connection.b.isEmpty()) {
                            streams = connection.b.values.toTypedArray()
                        }
                        // The merged value is stored before the follow-up is queued, so code 16
                        // and the connection hold the same Settings object.
                        connection.B0 = merged.element
                        // The follow-up is a new dispatcher with code 16 carrying the connection
                        // and the merged Ref. It is queued while both locks are held, under the
                        // connection's name plus " onSettings".
                        @Suppress("UNCHECKED_CAST")
                        TaskQueue.c(
                            connection.x,
                            connection.c + " onSettings",
                            0L,
                            ActionLibraryDispatcher(16, connection, merged) as () -> Unit,
                            6
                        )
                    }
                    // An IOException here is passed to connection.b with PROTOCOL_ERROR for both
                    // codes, and the window loop still runs afterwards.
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
                            // A negative delta only lowers e; threads waiting on the stream's
                            // monitor are woken only when the window grew.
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
                // Runs from the task queue after code 15 finished, reading the Settings that code
                // 15 stored in the Ref.
                connection.a.a(connection, settingsRef.element as Settings)
                Unit
            }
            17 -> {
                val writerRef = target as Ref.ObjectRef<*>
                val streamsRef = argument as Ref.ObjectRef<*>
                // A null writer element fails the cast. A null streams element is allowed and
                // simply skipped.
                _UtilCommonKt.b(writerRef.element as Closeable)
                val webSocketStreams = streamsRef.element as RealWebSocket.Streams?
                if (webSocketStreams != null) {
                    _UtilCommonKt.b(webSocketStreams)
                }
                Unit
            }
            19 -> {
                val toggle = target as ToggleAction
                val controller = argument as InputController?
                toggle.invoke()
                if ("PrimaryNotEditable" == "PrimaryEditable" && controller != null) {
                    (controller as InputControllerImpl).show()
                }
                // Returns true once the toggle has run.
                true
            }
            20 -> {
                val sheetState = target as DragSheetState
                val scope = argument as CoroutineScope
                // The sheet task is launched only when the draggable state accepts
                // PartiallyExpanded. True is returned whether or not it was launched.
                if (sheetState.draggableState.confirmValueChange(SheetAnchor.PartiallyExpanded)) {
                    scope.launch(block = SheetActions(sheetState, null, 7))
                }
                true
            }
            21 -> {
                val item = target as QueueItem
                val queue = argument as ItemQueue
                // When the item is the queue's current one, nothing happens. Otherwise queue.items
                // and an ItemPredicate built from the item go to h0_2.z, and the queue is
                // invalidated if it has an invalidator.
                if (item != queue.current) {
                    h0_2.z(queue.items, ItemPredicate(item, 11))
                    val invalidator = queue.invalidator
                    invalidator?.invalidate()
                }
                Unit
            }
            25 -> {
                val holder = target as ValueHolder
                val layoutHolder = argument as TextLayoutHolder
                val value = holder.value as TextLayoutValue
                // The visible range is read at invocation time, so the snapshot reflects the
                // holder's state when the action runs, not when it was built.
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
                // The tooltip job is launched and true is returned at once, without waiting for
                // the job.
                scope.launch(block = TooltipJob(tooltip, null, 0))
                true
            }
            else -> {
                // Every code not matched above, for example 0 or 99, lands here and builds a
                // ResolvedStyle from the spec, the value of v0_2.d() and the resolver.
                val spec = target as StyleSpec
                val resolver = argument as StyleResolver
                val emptyValues = v0_2.d()
                ResolvedStyle(spec, emptyValues, resolver)
            }
        }
    }
}
