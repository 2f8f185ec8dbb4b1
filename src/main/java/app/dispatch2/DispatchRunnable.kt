/*
 * Bundles many unrelated one-shot callbacks into a single Runnable type, so each can be posted to
 * an executor or handler without its own class. The integer kind picks the branch in run. Target
 * and argument are cast to whatever that branch expects, so a mismatched pair fails with
 * ClassCastException when the task runs, not when it is built. Branches share no state with each
 * other; each touches only the objects passed in, except the app event branches, which also use
 * the static event queue.
 */
package app.dispatch2

import analytics.ListenerEvent
import android.app.job.JobParameters
import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import androidx.lifecycle.s0_2
import app.async.SdkHolder
import app.crash.CrashReporter
import app.events.AccessTokenAppIdPair
import app.events.AppEvent
import app.events.AppEventQueue
import app.events.AppEventsState
import app.events.AppHelpers
import app.events.FlushReason
import app.fonts.EventConfig
import app.fonts.FontDispatcher
import app.media.MediaController
import app.media.MediaPeriodId
import app.wrapper.DelegatingHandler
import async.PendingFuture
import callbacks.ResultForwarder
import camera.ManagedSurface
import camera.ObservedValue
import camera.ObserverAdapter
import camera.StateListener
import channels.EventLoop
import channels.HandlerEventLoop
import channels.Waiter
import cleanup.Releasable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.z3_2
import com.google.firebase.perf.metrics.AppStartTrace
import delivery.wallpaperType
import errors.ErrorException
import errors.ErrorInfo
import execution.SerialExecutor
import fragment.PolicyViolation
import futures.Cancellation
import indexing.Index
import io.PreferencesCache
import io.seon.androidsdk.service.o_2
import io.seon.androidsdk.service.x0
import lists.ListRequest
import lookup.SparseLookup
import perf.ProcessState
import perf.TraceBuilder
import perf.TraceRecord
import player.Monitor
import player.PlayerImpl
import relay.EventRelay
import requests.RequestBatch
import requests.RequestCallback
import requests.Response
import results.ResultSink
import scheduling.StopTask
import support.Holder
import support.WorkKey
import sync.SyncTask
import tracks.TrackUpdate
import transport.Destination
import transport.DeliveryRuntime
import video.EventTask
import video.FrameInfo
import video.VideoRenderer
import work.ExecutionListener
import work.StartToken
import work.WorkProcessor
import work.WorkRunner
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/** Runs one of several small tasks, chosen by [kind], on [target] and [argument]. */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
  override fun run() {
    // Any kind outside 0 to 28 falls to the else branch, which treats the pair as an access token
    // key and an events state.
    when (kind) {
      // The second object is optional, so only the first is always released.
      0 -> { val l = target as Releasable; val tRef = argument as Releasable?; l.release(); tRef?.release() }
      1 -> { val s = target as StateSnapshot; val t = argument as StateListener; t.onStateChanged(s) }
      2 -> (target as PendingQueue).enqueue(argument as PendingItem)
      3 -> {
        val outer = target as Holder
        val continuation = argument as Monitor
        // The empty synchronized block waits until any thread holding the monitor releases it, so
        // the event is sent only after that holder finishes.
        synchronized(continuation) {}
        val analytics = (outer.value as PlayerImpl).core.analytics
        analytics.sendEvent(analytics.eventTimeFor(analytics.periodQueue.currentPeriod as MediaPeriodId), 1013, ListenerEvent(21))
      }
      // Frame data is not delivered here but posted to the renderer's event handler; when that
      // handler is null, nothing is posted.
      4 -> { val outer = target as DelegatingHandler; val element = argument as FrameInfo; val inner = (outer.delegate as VideoRenderer).eventDispatcher; (inner.handler as Handler?)?.post(EventTask(inner, element, 2)) }
      5 -> (target as ListRequest).let { (argument as List<*>).let { list -> (it.receiver as ResultSink).deliver(it.key as String, list) } }
      6 -> {
        val s = target as ManagedSurface; val key = argument as String
        try {
          // get blocks until the surface has terminated; only then is the global total count
          // decremented and logged alongside the current used count.
          s.terminationFuture.get()
          s.logCounts(ManagedSurface.totalCount.decrementAndGet(), ManagedSurface.usedCount.get(), "Surface terminated")
        } catch (e: Exception) {
          z3_2.h("DeferrableSurface", "Unexpected surface termination for $s\nStack Trace:\n$key")
          // The caught exception becomes the cause, and closed and useCount are read for the
          // message while the surface lock is held.
          synchronized(s.lock) { throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", *arrayOf<Any?>(s, s.closed, s.useCount)), e) }
        }
      }
      7 -> (target as FontDispatcher).let { (it.payload as s0_2).removeObserver(argument as ObserverAdapter) }
      // New data is dropped once the adapter is no longer active.
      8 -> { val s = target as ObserverAdapter; val key = argument as ObservedValue; if (s.active.get()) s.observer.onNewData(key.value) }
      9 -> { val s = target as JobInfoSchedulerService; val key = argument as JobParameters; s.jobFinished(key, false) }
      // Preferences are opened at most once: only while none are cached and a context was
      // supplied.
      10 -> { val obj = target as PreferencesCache; val key = argument as Context?; if (obj.sharedPreferences == null && key != null) obj.sharedPreferences = key.getSharedPreferences("FirebasePerfSharedPrefs", 0) }
      // Each provider name is registered with a minimum distance of zero and the same listener,
      // and the flag o is set after every registration.
      11 -> (target as o_2).let { it2 -> (argument as List<*>).let { list -> list.forEach { provider -> it2.h.requestLocationUpdates(provider as String, it2.k(provider), 0.0f, it2); it2.o = true } } }
      12 -> (target as x0).let { s -> (argument as ExecutorService).let { executor ->
        val sdkHolder = SdkHolder(s.a); (s.b.service as o_2).f?.let { (sdkHolder.service as o_2).j(it) }; s.g.lock()
        // Swapping b, clearing i and signalling all waiters on h happen under lock g, so a waiting
        // thread sees the new holder when it wakes; the executor is shut down only after the swap.
        try { s.b = sdkHolder; s.i = false; s.h.signalAll() } finally { s.g.unlock() }; executor.shutdown() }
      }
      13 -> (target as Runnable).let { it2 -> (argument as CountDownLatch).let { latch -> it2.run(); latch.countDown() } }
      14 -> SparseLookup.populate(target as Index, argument as LongSparseArray<*>)
      15 -> (target as ResultForwarder).let { it.callback.onFailure(ErrorException(argument as ErrorInfo, null)) }
      16 -> (target as ResultForwarder).let { it2 -> (argument as String).let { tag -> it2.callback.onSuccess(tag) } }
      17 -> (target as WorkProcessor).let { it2 -> (argument as WorkKey).let { event -> synchronized(it2.lock) { it2.listeners.forEach { listener: ExecutionListener -> listener.onExecuted(event, false) } } } }
      18 -> (target as WorkRunner).let { obj -> (argument as PendingFuture).let { task -> if (obj.future.value is Cancellation) task.cancel(true) } }
      19 -> (target as StopTask).let { obj -> (argument as StartToken).let { it2 -> (obj.launcher as Holder).stop(it2, 3) } }
      // scheduleNext runs in finally, so the serial queue keeps advancing even when the task
      // throws.
      20 -> (target as SerialExecutor).let { obj -> (argument as Runnable).let { it2 -> try { it2.run() } finally { obj.scheduleNext() } } }
      21 -> (target as EventRelay).accept(argument)
      22 -> (target as MediaController).handle(argument as TrackUpdate)
      23 -> (target as ArrayList<Pair<*, *>>).let { items -> (argument as RequestBatch).let { bundle ->
        for (it2 in items) { val relevance = it2.first as RequestCallback; val response = it2.second as Response; relevance.onCompleted(response) }
        for (it3 in bundle.callbacks) { val relevance = it3.onAllCompleted; relevance.run() }
      }
      }
      24 -> (target as EventLoop).let { it2 -> (argument as Waiter).let { token -> val response = Unit; (it2 as HandlerEventLoop).resume(token, response) } }
      25 -> (target as SyncTask).let { it2 -> (argument as CountDownLatch).let { latch ->
        try { val w = wallpaperType.HIGHEST; val destination = (it2.state.b as Destination).withPriority(w); DeliveryRuntime.instance().scheduler.schedule(destination, 1) } catch (e: Exception) {}; latch.countDown() }
      }
      26 -> (target as AppStartTrace).let { it2 -> (argument as TraceBuilder).let { param -> it2.b.c(param.g() as TraceRecord, ProcessState.FOREGROUND_BACKGROUND) } }
      // The violation is logged and then rethrown, so this task ends by throwing on whatever
      // thread runs it.
      27 -> (target as String).let { tag -> (argument as PolicyViolation).let { v -> Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", v); throw v } }
      28 -> (target as AccessTokenAppIdPair).let { it2 -> (argument as AppEvent).let { event ->
        if (!CrashReporter.isTracked(AppEventQueue::class.java)) { try {
          val store = AppEventQueue.eventStore
          synchronized(store) { store.d(it2)?.addEvent(event) }
          // Unless flush behavior is 2, a stored count above 100 flushes at once; for example, 101
          // events trigger an EVENT_THRESHOLD flush. Otherwise a delayed flush is scheduled 15
          // seconds out, but only when none is pending, so repeated events do not stack timers.
          if (EventConfig.flushBehavior() != 2 && AppEventQueue.eventStore.c() > 100) AppEventQueue.flush(FlushReason.EVENT_THRESHOLD) else if (AppEventQueue.scheduledFlush == null) AppEventQueue.scheduledFlush = AppEventQueue.executor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
        } catch (e: Throwable) { CrashReporter.report(AppEventQueue::class.java, e) } } }
      }
      else -> (target as AccessTokenAppIdPair).let { it2 -> (argument as AppEventsState).let { event ->
        if (!CrashReporter.isTracked(AppEventQueue::class.java)) { try { AppHelpers.accumulateAppEvent(it2, event) } catch (e: Throwable) { CrashReporter.report(AppEventQueue::class.java, e) } } }
      }
    }
  }
}
