/*
 * Runs one of many unrelated small jobs as a Runnable, chosen by the integer kind given at
 * construction, with target and payload cast to the types that kind expects. Each branch of run()
 * reads or changes its target using the payload and then returns. A caller must pair each kind
 * with matching argument types, because a mismatch fails with ClassCastException only when run()
 * executes, possibly on another thread. The branches cover state transforms, network-type
 * detection, chat socket message routing, acknowledgement of player updates, crash keys, non-fatal
 * error recording and media-metrics forwarding.
 */
package app.tasks

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.i0_2

import backhandling.BackPressDispatcher

import broadcast.DelegatingReceiver

import callbacks.IndexedCallback

import chatsocket.ChatOrigin
import app.connection.ConnectionCallback
import chatsocket.SocketListener

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.LifecycleUtils
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.movement.AndroidMovementMonitor
import com.mapbox.maps.renderer.MapboxRenderThread
import com.mapbox.maps.renderer.RenderEvent
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.enums.SocketEvents
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.SocketVideoJob
import com.mobile.whitelabel.models.counters.UpdateCounterResponse
import com.mobile.whitelabel.models.messages.SocketMessageResponse
import com.mobile.whitelabel.models.messages.SocketThreadWasReadResponse
import com.mobile.whitelabel.models.utility.ZenvoLinInternetSocket

import continuations.PendingContinuation

import crashkeys.KeysHolder

import crashmetadata.EventMetadata
import crashmetadata.KeyValueMap

import crashreporting.CrashController
import crashreporting.CrashCore

import dispatching.Dispatcher

import media.Timeline

import observing.SubscriberRegistry

import playbackmetrics.MetricsCollector

import player.MediaSourceHolder
import player.PlaybackState
import player.PlayerImpl
import player.PlaylistTimeline
import player.StateTransform

import socketclient.WebSocketClient

import socketerrors.SocketError

import socketevents.SocketEventHandler

import socketframes.Frame
import socketframes.FrameDispatcher

import socketmessages.SocketMessage

import subscribers.Subscriber

import suggestedevents.SuggestedEventLogger

import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * kind selects the branch of run(). Any kind that is not matched explicitly, including negatives
 * and values above 28, treats target as a Subscriber and payload as a SubscriberRegistry.
 */
class TaskDispatcher(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Shortcut for kind 23, which records the exception as a non-fatal event for the core's
     * controller. The Exception serves as the Throwable that branch expects.
     */
    constructor(core: CrashCore, error: Exception) : this(23, core, error)

    /**
     * Deprecation is suppressed for activeNetworkInfo and its type and subtype. Unchecked casts
     * are suppressed for the generic deque, the completion source, the key map and the atomic
     * reference.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as StateHolder
                // The transformed state is stored on the holder before the task is posted, so the
                // posted StateUpdateTask and any later reader of holder.state see the same value.
                val newState = (payload as StateTransform).apply(holder.state)
                holder.state = newState
                val task = StateUpdateTask(holder, newState, 1)
                val handlerWrapper = holder.handlerWrapper as HandlerWrapper
                // Posting is skipped once the handler's looper thread has died, but the holder's
                // state has already been replaced by then.
                if (handlerWrapper.handler.looper.thread.isAlive) {
                    handlerWrapper.post(task)
                }
            }
            1 -> {
                val observer = target as NetworkTypeObserver
                val context = payload as Context
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                context.registerReceiver(DelegatingReceiver(observer, 1), filter)
            }
            2 -> {
                val receiver = target as DelegatingReceiver
                val context = payload as Context
                val observer = receiver.owner as NetworkTypeObserver
                // getSystemService may return null, and the detection below turns that into type
                // 0.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                // Maps the active connection to a network type code; 0 when it can't be determined
                val networkType = run detect@{
                    if (connectivityManager == null) return@detect 0
                    // Reading the active network can throw SecurityException, for example without
                    // the network-state permission, and that also yields 0.
                    val activeNetworkInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@detect 0
                    }
                    // An absent or disconnected network gives 1 before the type or subtype is
                    // examined.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) return@detect 1
                    // Types 0, 4 and 5 go on to the subtype mapping. Types 1, 6 and 9 map straight
                    // to 2, 5 and 7, and any other type maps to 8.
                    when (activeNetworkInfo.type) {
                        0, 4, 5 -> Unit
                        1 -> return@detect 2
                        6 -> return@detect 5
                        9 -> return@detect 7
                        else -> return@detect 8
                    }
                    // For example, type 0 with subtype 13 gives 5, subtype 1 gives 3 and 18 gives
                    // 2. Subtype 20 gives 9 only on API 29 or later and 0 otherwise. Unlisted
                    // subtypes give 6.
                    when (activeNetworkInfo.subtype) {
                        1, 2 -> 3
                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                        13 -> 5
                        18 -> 2
                        20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                        else -> 6
                    }
                }
                // On API 31 and later a result of 5 is not reported directly; the observer goes to
                // DisplayInfoRegistrar instead. Both type 6 and subtype 13 take this path there.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    DisplayInfoRegistrar.register(context, observer)
                } else {
                    observer.updateNetworkType(networkType)
                }
            }
            3 -> {
                val listener = target as SocketListener
                val message = payload as SocketMessage?
                val manager = listener.manager
                val event = message?.event()
                // Events are compared in this order, and a message whose event matches none of
                // them is dropped without posting anything.
                if (event == SocketEvents.SYSTEM_EVENT.value) {
                    // An empty or missing body parses to null under Gson, so the !! here throws
                    // NullPointerException. The same holds in the thread-read branch.
                    val response = Gson().fromJson(message!!.data() ?: "", SocketMessageResponse::class.java)!!
                    val type = response.type
                    // Only these four message types are posted to messages; other system event
                    // types are ignored.
                    if (type == SocketEvents.DEFAULT_MESSAGE_EVENT.value
                        || type == SocketEvents.MESSAGE_CHANGED_EVENT.value
                        || type == SocketEvents.MAINTENANCE_REQUESTS_MESSAGE_EVENT.value
                        || type == SocketEvents.LEAD_MESSAGE_EVENT.value
                    ) {
                        manager.messages.postValue(Res.SUCCESS(response))
                    }
                } else if (event == SocketEvents.COUNT_EVENT.value) {
                    val response = Gson().fromJson(message!!.data() ?: "", UpdateCounterResponse::class.java)
                    if (response != null) {
                        val selected = response.selected
                        if (selected != null) {
                            // counterUpdated receives true once for each entry of selected that
                            // equals the current chat origin, so a duplicated origin posts more
                            // than once.
                            for (name in selected) {
                                if (name == ChatOrigin.getOrigin()) {
                                    manager.counterUpdated.postValue(true)
                                }
                            }
                        }
                    }
                } else if (event == SocketEvents.MESSAGE_THREAD_WAS_READ_EVENT.value) {
                    val response = Gson().fromJson(message!!.data() ?: "", SocketThreadWasReadResponse::class.java)!!
                    manager.threadRead.postValue(Res.SUCCESS(response))
                } else if (event == SocketEvents.VIDEO_JOB_EVENT.value) {
                    // The video-job and internet branches post without a null check, so a body
                    // that parses to null is wrapped in Res.SUCCESS as it is.
                    val job = Gson().fromJson(message!!.data() ?: "", SocketVideoJob::class.java)
                    manager.videoJob.postValue(Res.SUCCESS(job))
                } else if (event == SocketEvents.UTILITY_PROFIT_INTERNET_EVENT.value) {
                    val socket = Gson().fromJson(message!!.data() ?: "", ZenvoLinInternetSocket::class.java)
                    manager.zenvoLinInternet.postValue(Res.SUCCESS(socket))
                }
            }
            4 -> {
                val handler = target as SocketEventHandler
                val error = payload as SocketError
                val listener = handler.listener
                error.message
                val manager = listener.manager
                // On any SocketError the current socket is closed first. A new connect is then
                // started with ConnectionCallback codes 0 and 1 bound to the same manager.
                manager.closeSocket()
                manager.connector.connect(ConnectionCallback(manager, 0), ConnectionCallback(manager, 1), IndexedCallback(26))
            }
            5 -> {
                val queue = target as androidx.lifecycle.k_2
                val runnable = payload as Runnable
                // A refused offer throws IllegalStateException before queue.a() is reached.
                if (!(queue.d as ArrayDeque<Runnable>).offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }
            6 -> PlayerView.a(target as PlayerView, payload as Bitmap)
            7 -> {
                val queriedEvent = target as String
                val buttonText = payload as String
                SuggestedEventLogger.log(queriedEvent, buttonText, FloatArray(0))
            }
            8 -> {
                val task = target as com.google.firebase.messaging.r_2
                val completionSource = payload as TaskCompletionSource<Any?>
                // Whatever task.b() returns or throws completes the TaskCompletionSource, so
                // waiters on its Task see either the value or the exception. Only Exception
                // subclasses are caught.
                try {
                    completionSource.setResult(task.b())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            // Kinds 9 through 15 pass target and payload unchanged to static helpers on the named
            // classes.
            9 -> LifecycleMonitorAndroid.b(target as Map.Entry<*, *>, payload as LifecycleState)
            10 -> LifecycleUtils.c(target as (LifecycleState) -> Unit, payload as LifecycleState)
            11 -> AndroidBatteryMonitor.a(target as BatteryMonitorObserver, payload as Expected<*, *>)
            12 -> AndroidMovementMonitor.a(target as MovementModeObserver, payload as MovementInfo)
            13 -> MapboxRenderThread.f(target as MapboxRenderThread, payload as RenderEvent)
            14 -> EGLCore.a(target as HashSet<*>, payload as RendererError)
            15 -> EGLCore.b(target as LinkedList<*>, payload as RendererSetupErrorListener)
            16 -> (target as FrameDispatcher).dispatch(payload as Frame)
            17 -> (target as WebSocketClient).notifyError("An exception was thrown by the websocket", null, payload as Exception)
            18 -> {
                val activity = target as ComponentActivity
                val dispatcher = payload as BackPressDispatcher
                activity.lifecycle.a(androidx.lifecycle.w_2(1, dispatcher, activity))
            }
            19 -> {
                val player = target as PlayerImpl
                val update = payload as i0_2
                // update.c is subtracted from pendingOperationAcks. When update.d is set, reason
                // update.e and the pending flag are latched even while acks remain, so the update
                // that brings the count to 0 still reports an earlier discontinuity.
                player.pendingOperationAcks -= update.c
                val remainingAcks = player.pendingOperationAcks
                if (update.d) {
                    player.pendingDiscontinuityReason = update.e
                    player.pendingDiscontinuity = true
                }
                // The update is applied only once every pending operation has been acknowledged
                if (remainingAcks == 0) {
                    val newTimeline = (update.f as PlaybackState).timeline
                    // Going from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and its position to 0.
                    if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        // The playlist timeline must split into exactly one child timeline per
                        // media source holder, and each holder then takes the child at its own
                        // index.
                        Preconditions.checkState(timelines.size == player.mediaSourceHolders.size)
                        for (index in 0 until timelines.size) {
                            (player.mediaSourceHolders[index] as MediaSourceHolder).timeline = timelines[index] as Timeline
                        }
                    }
                    var discontinuity = true
                    var positionUs = -9223372036854775807L
                    // A pending discontinuity is dropped when the new state keeps the same period
                    // and its requested position equals the current position. For example, the
                    // same period with 5_000_000 requested and 5_000_000 held reports no
                    // discontinuity.
                    if (player.pendingDiscontinuity) {
                        if ((update.f as PlaybackState).periodId.equals(player.playbackState.periodId)
                            && (update.f as PlaybackState).requestedPositionUs == player.playbackState.positionUs
                        ) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            // Example: a requested position of 2_000_000 with positionInWindowUs
                            // 500_000 gives 2_500_000. Ad periods and empty timelines use the
                            // requested position unchanged.
                            if (!newTimeline.isEmpty() && !(update.f as PlaybackState).periodId.isAd()) {
                                val state = update.f as PlaybackState
                                val periodId = state.periodId
                                val requestedPositionUs = state.requestedPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                positionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                positionUs = (update.f as PlaybackState).requestedPositionUs
                            }
                        }
                    } else {
                        discontinuity = false
                    }
                    // The flag is cleared before updatePlaybackState, so each latched
                    // discontinuity is reported at most once.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackState(
                        update.f as PlaybackState, 1, discontinuity, player.pendingDiscontinuityReason, positionUs, -1, false
                    )
                }
            }
            20 -> (target as PendingContinuation).resumeOn(payload as Dispatcher, Unit)
            21 -> (target as CrashController).recordSession(payload as String, false)
            22 -> {
                val core = target as CrashCore
                val keys = payload as HashMap<String, String>
                val keysHolder = core.controller.metadata.customKeys as KeysHolder
                // Storing the keys and marking the reference happen together under the holder's
                // lock. The write is scheduled only after the lock is released.
                synchronized(keysHolder) {
                    ((keysHolder.reference as AtomicMarkableReference<KeyValueMap>).reference).setAll(keys)
                    val reference = keysHolder.reference as AtomicMarkableReference<KeyValueMap>
                    reference.set(reference.reference, true)
                }
                keysHolder.scheduleWrite()
            }
            23 -> {
                val core = target as CrashCore
                val error = payload as Throwable
                val eventValues = Collections.emptyMap<String, String>()
                val controller = core.controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val crashHandler = controller.crashHandler
                // Non-fatal events are skipped while an uncaught exception is being handled
                if (crashHandler == null || !crashHandler.handlingException.get()) {
                    // Integer division truncates to whole seconds, so 12_999 ms becomes 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.currentSessionId()
                    // With no open session, the event is only logged as a warning and is not
                    // persisted.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.", null
                        )
                    } else {
                        val metadata = EventMetadata(sessionId, timestampSeconds, eventValues)
                        val sessionReporter = controller.sessionReporter
                        val logMessage = "Persisting non-fatal event for session " + sessionId
                        // The verbose line is written only when the tag is loggable at level 2,
                        // but the event is persisted either way.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", logMessage, null)
                        }
                        // The event is stored with type "error" and an empty value map. It records
                        // the thread running this task, not necessarily the one that threw.
                        sessionReporter.persistEvent(error, thread, "error", metadata, false)
                    }
                }
            }
            // Kinds 24 to 28 each forward one media-metrics event to the matching static report
            // method of MetricsCollector.
            24 -> MetricsCollector.reportTrackChangeEvent(target as MetricsCollector, payload as TrackChangeEvent)
            25 -> MetricsCollector.reportNetworkEvent(target as MetricsCollector, payload as NetworkEvent)
            26 -> MetricsCollector.reportPlaybackErrorEvent(target as MetricsCollector, payload as PlaybackErrorEvent)
            27 -> MetricsCollector.reportPlaybackMetrics(target as MetricsCollector, payload as PlaybackMetrics)
            28 -> MetricsCollector.reportPlaybackStateEvent(target as MetricsCollector, payload as PlaybackStateEvent)
            else -> {
                val subscriber = target as Subscriber
                val registry = payload as SubscriberRegistry
                registry.add(subscriber)
            }
        }
    }
}
