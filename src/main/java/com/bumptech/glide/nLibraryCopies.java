/*
 * A Runnable whose run() switches on the integer kind in a and applies one small job to the object
 * held in b, which each branch casts to the type it expects. Most kinds are one-shot callbacks:
 * service disconnects, background transitions, future cleanup, menu rebuilds, wake-lock timeouts,
 * media release and remote-config fetches. Three kinds loop instead. Kind 15 drains an ordered
 * executor's queue through c(), kind 23 runs a web-socket write loop through b() and then closes
 * the socket through a(), and kind 4 blocks without end, cleaning references. Kind and target are
 * fixed at construction, so each kind must be paired with its matching target type or the cast in
 * run() throws ClassCastException.
 */
package com.bumptech.glide;

// n as the first commit's file had it, moved out unchanged but for the class name: every kind copies
// library code (Play services and Firebase analytics service calls and schedulers, Guava's
// sequential executor and combined future, Compose's motion-event replay, WorkManager's worker, a
// reference cleaner, a web-socket writer, a remote-config refresh). n.java keeps the constructors
// and fields. This file stays out of the build (duplicate of library code).

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.z1_2;
import androidx.biometric.FingerprintDialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import analytics.AnalyticsConfig;
import analytics.AnalyticsDatabase;
import analytics.AnalyticsFlags;
import analytics.AnalyticsLog;
import analytics.AnalyticsUtils;
import analytics.BackgroundTransition;
import app.fonts.CallUtils;
import app.fonts.ClientCall;
import analytics.ConfigFlag;
import analytics.ConnectTask;
import app.fonts.ContextHolder;
import analytics.ErrorResult;
import analytics.EventRecorder;
import analytics.LifecycleManager;
import analytics.MeasurementServiceClient;
import analytics.MonitorTask;
import analytics.PendingTrigger;
import analytics.PersistentState;
import analytics.ScheduledTask;
import analytics.ServiceHost;
import analytics.ServiceRequest;
import analytics.ServiceTask;
import analytics.SettingsStore;
import analytics.TriggerTask;
import analytics.UploadQueue;
import analytics.UploadWorker;
import analytics.VehicleTypeSelectListener;

import async.PendingTask;
import async.ServiceCallback;

import cleanup.ReferenceCleaner;

import com.google.android.gms.common.api.internal.m0_2;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.tenantcloud.tenant.R;

import config.BackoffState;
import config.RealtimeClient;

import engine.SocketEngine;

import events.ScheduledEvent;

import executor.CancellableRunnable;
import executor.OrderedExecutor;

import app.presentation.lease.CombinedFuture;

import identity.IdentityProvider;

import listener.WeakListener;

import loader.LoaderCallback;

import media.SampleBuffer;
import media.StreamPeriod;

import menu.PanelMenu;

import prefs.LongPreference;

import refresh.DeferredRefresh;

import scheduling.DelayTimer;

import scroll.AutoScroller;
import scroll.ScrollAnimation;

import service.ServiceItem;

import session.PlaybackSession;

import support.Slots;
import support.TrackedReference;

import timing.Timestamp;

import toolbar.ToolbarHost;

import ui.ComposeHostView;

import unnamed.ContinuationHandler;

import util.Checks;

import viewcompat.ViewCompatState;

import wakelock.TimedWakeLock;

import websocket.SocketConnection;

import work.WorkResult;

import wrapper.ValueWrapper;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLException;

public final class nLibraryCopies implements Runnable {

    /**
     * Selects the branch of run(); values 0 to 27 have their own case and any other value falls to
     * the default refresh branch.
     */
    public final int a;
    /**
     * The object the chosen branch works on; its runtime type must match the kind, and for kind 25
     * it is a WeakReference rather than the listener itself.
     */
    public final Object b;

    /**
     * General constructor taking the kind first; the third argument is not stored.
     */
    public nLibraryCopies(int kind, Object target, Object ignored) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Always builds kind 7, whose branch tells the controller to process its pending work.
     */
    public nLibraryCopies(MonitorTask controller, boolean flag) {
        this.a = 7;
        this.b = controller;
    }

    /**
     * Same as the first constructor, with the target and kind given in the opposite order.
     */
    public nLibraryCopies(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Builds kind 25 and holds the listener only through a WeakReference, so this runnable does
     * not keep the listener reachable.
     */
    public nLibraryCopies(WeakListener anchor) {
        this.a = 25;
        this.b = new WeakReference<>(anchor);
    }

    /**
     * Closes the connection's socket when one exists; a failure to close is handed to the
     * connection's onError instead of being thrown, so the finally block of kind 23 always
     * completes.
     */
    public void a() {
        SocketConnection connection = (SocketConnection) b;

        try {
            if (connection.socket != null) {
                connection.socket.close();
            }
        } catch (IOException e) {
            connection.onError(e);
        }
    }

    /**
     * Worker loop for the ordered executor. Tasks run one at a time in queue order, and only one
     * thread can be draining a given executor at once.
     */
    public void c() {
        // Set once this thread has claimed the executor. After that, later passes through the lock
        // only poll the queue.
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;

        try {
            while (true) {
                Runnable nextTask;

                synchronized (((OrderedExecutor) this.b).queue) {
                    if (!hasSetRunning) {
                        // State 4 means another worker already owns the queue, so this thread
                        // leaves at once without running anything. Otherwise it claims the queue
                        // and counts the run.
                        if (((OrderedExecutor) this.b).workerState != 4) {
                            ((OrderedExecutor) this.b).workerRunCount += 1;
                            ((OrderedExecutor) this.b).workerState = 4;
                            hasSetRunning = true;
                        } else {
                            break;
                        }
                    }

                    // Polling under the same lock that guards workerState means a task queued
                    // after this poll either gets polled on the next pass or finds the state
                    // already set to 1 and can start a new worker.
                    nextTask = (Runnable) ((OrderedExecutor) this.b).queue.poll();
                    // An empty queue ends the run and sets state 1, releasing ownership for the
                    // next worker.
                    if (nextTask == null) {
                        ((OrderedExecutor) this.b).workerState = 1;
                        break;
                    }
                }

                // The task runs outside the lock; an interrupt is remembered and restored at the end.
                interruptedDuringTask |= Thread.interrupted();

                try {
                    // A RuntimeException from one task is logged and the loop carries on with the
                    // next task; an Error escapes to kind 15.
                    nextTask.run();
                } catch (RuntimeException e) {
                    z3_2.i("SequentialExecutor", "Exception while executing runnable " + nextTask, e);
                }
            }
        } finally {
            // Restores any interrupt seen between tasks, so the thread's caller still observes it
            // after the loop ends.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // Each case returns or throws; none falls through into the next.
        switch (this.a) {
            case 0:
                p_2 owner = (p_2) this.b;
                // Calls g on the owner's c field, passing the owner itself back.
                owner.c.g(owner);
                return;
            case 1:
                ((y_2) this.b).h();
                return;
            case 2:
                // The target is a ValueWrapper here, unwrapped to the holder whose client b is
                // disconnected.
                y_2 clientHolder = (y_2) ((ValueWrapper) this.b).value;
                com.google.android.gms.common.api.c_2 apiClient = clientHolder.b;
                // The message names the client's runtime class, followed by the sign-out reason.
                String concat = apiClient.getClass().getName().concat(" disconnecting because it was signed out.");
                apiClient.a(concat);
                return;
            case 3:
                ((m0_2) this.b).n.g(new com.google.android.gms.common.b_2(4));
                return;
            case 4:
                ReferenceCleaner cleaner = (ReferenceCleaner) this.b;
                // getClass() throws NullPointerException if the cleaner is null, so a missing
                // cleaner fails here before the loop starts.
                cleaner.getClass();
                // Never returns: remove() blocks until a tracked reference is enqueued, and each
                // one is passed to cleanUp.
                while (true) {
                    try {
                        while (true) {
                            cleaner.cleanUp((TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
                        }
                    } catch (InterruptedException e) {
                        // Re-asserts the interrupt flag, and the outer loop then starts waiting on
                        // the queue again.
                        Thread.currentThread().interrupt();
                    }
                }
            case 5:
                ComposeHostView hostView = (ComposeHostView) this.b;
                // Removes any further posts of this same runnable, so a pending duplicate does not
                // replay the event a second time.
                hostView.removeCallbacks(this);
                MotionEvent lastEvent = hostView.lastMotionEvent;
                if (lastEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. For a mouse, replay stops after
                    // ACTION_UP (1) or ACTION_HOVER_EXIT (10); for other tools only ACTION_UP (1)
                    // stops it.
                    boolean isMouse = lastEvent.getToolType(0) == 3;
                    int action = lastEvent.getActionMasked();
                    // Hover enter (9) or hover move (7) is replayed as ACTION_HOVER_MOVE (7), and
                    // anything else as ACTION_MOVE (2). A last event of ACTION_DOWN is therefore
                    // resent as a move at the stored lastMotionTime.
                    if (isMouse ? action != 10 && action != 1 : action != 1) {
                        ((ComposeHostView) this.b).dispatchSimulatedEvent(lastEvent, ((action != 7 && action != 9) ? 2 : 7), ((ComposeHostView) this.b).lastMotionTime, false);
                    }
                }
                return;
            case 6:
                Worker worker = (Worker) this.b;
                try {
                    // The worker's result completes its future through i; any Throwable, including
                    // an Error, fails the same future through j instead.
                    WorkResult result = worker.a();
                    worker.a.i(result);
                } catch (Throwable th) {
                    worker.a.j(th);
                }
                return;
            case 7:
                ((MonitorTask) this.b).controller.processPendingWork();
                return;
            case 8:
                MeasurementServiceClient serviceClient = ((ErrorResult) this.b).client;
                // Reports the measurement service component as disconnected, naming it with the
                // owner's context and the fixed service class name.
                serviceClient.onServiceDisconnected(new ComponentName(((ContextHolder) serviceClient.owner).context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 9:
                MeasurementServiceClient connectedClient = ((ErrorResult) ((ServiceCallback) this.b).connection).client;
                VehicleTypeSelectListener scheduler = ((ContextHolder) connectedClient.owner).scheduler;
                // The scheduler is checked as active before a connect task is posted to it.
                ContextHolder.ensureActive(scheduler);
                scheduler.post(new ConnectTask(connectedClient, 0));
                return;
            case 10:
                BackgroundTransition transition = (BackgroundTransition) this.b;
                LifecycleManager lifecycle = (LifecycleManager) transition.source.lifecycle;
                // Runs the background transition on the worker thread. First it logs the event,
                // then it records the backgrounded flag both in persistent state and in the
                // lifecycle manager.
                lifecycle.checkOnWorkerThread();
                ContextHolder contextHolder = (ContextHolder) lifecycle.owner;
                AnalyticsLog log = contextHolder.log;
                Context appContext = contextHolder.context;
                ContextHolder.ensureActive(log);
                log.info.log("Application going to the background");
                PersistentState state = contextHolder.state;
                ContextHolder.ensureNotNull(state);
                state.appBackgrounded.set(true);
                lifecycle.checkOnWorkerThread();
                lifecycle.backgrounded = true;
                AnalyticsConfig config = contextHolder.config;
                // Unless the config disables the timer, the timer is reset to the transition's
                // elapsed-realtime and its scheduled task is cancelled.
                if (!config.isTimerDisabled()) {
                    long elapsedRealtime = transition.elapsedRealtime;
                    DelayTimer timer = lifecycle.timer;
                    timer.reset(elapsedRealtime, false, false);
                    ((ScheduledTask) timer.task).cancel();
                }
                long timestamp = transition.timestampMillis;
                ContextHolder.ensureActive(log);
                log.verbose.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                EventRecorder recorder = contextHolder.recorder;
                ContextHolder.ensureInitialized(recorder);
                recorder.checkOnWorkerThread();
                ContextHolder recorderHolder = (ContextHolder) recorder.owner;
                recorder.checkInitialized();
                MeasurementServiceClient client = recorderHolder.getServiceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                boolean skipRequest = false;
                // When the client uses the remote service and that service reports a version below
                // 242600, the background request is skipped. In every other case a request built
                // with createRequest(true) is executed.
                if (client.usesRemoteService()) {
                    AnalyticsUtils utils = ((ContextHolder) client.owner).utils;
                    ContextHolder.ensureNotNull(utils);
                    skipRequest = utils.getServiceVersion() < 242600;
                }
                if (!skipRequest) {
                    MeasurementServiceClient requestClient = recorderHolder.getServiceClient();
                    requestClient.checkOnWorkerThread();
                    requestClient.checkInitialized();
                    ServiceRequest request = requestClient.createRequest(true);
                    requestClient.execute(new ServiceTask(requestClient, request, 1));
                }
                // The batch upload below is scheduled only when the sgtmUploadEnabled flag is on.
                if (!config.getBoolean(null, AnalyticsFlags.sgtmUploadEnabled)) {
                    return;
                }
                AnalyticsUtils appUtils = contextHolder.utils;
                ContextHolder.ensureNotNull(appUtils);
                long latency;
                // A debug package uses a fixed minimum latency of 1000 ms. Any other package uses
                // the batchUploadLatency flag read for its own package name.
                if (appUtils.isDebugPackage(appContext.getPackageName(), config.packageOverride)) {
                    latency = 1000;
                } else {
                    latency = config.getLong(appContext.getPackageName(), AnalyticsFlags.batchUploadLatency);
                }
                ContextHolder.ensureActive(log);
                log.debug.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                ContextHolder.ensureRegistered(contextHolder.uploadScheduler);
                contextHolder.uploadScheduler.scheduleUpload(latency);
                return;
            case 11:
                CallUtils callUtils = (CallUtils) this.b;
                // Builds the upload controller on the worker thread. Each component is initialized
                // before being stored, in the order state holder, database, settings store, upload
                // queue, client call, upload worker, monitor.
                callUtils.getScheduler().checkOnWorkerThread();
                callUtils.stateHolder = new ValueWrapper(callUtils);
                AnalyticsDatabase database = new AnalyticsDatabase(callUtils);
                database.initialize();
                callUtils.database = database;
                ServiceHost host = callUtils.host;
                AnalyticsConfig callConfig = callUtils.getConfig();
                Checks.checkNotNull(host);
                // The host must be non-null before it is copied into the config; checkNotNull
                // fails here otherwise.
                callConfig.host = host;
                SettingsStore settingsStore = new SettingsStore(callUtils);
                settingsStore.initialize();
                callUtils.settingsStore = settingsStore;
                UploadQueue uploadQueue = new UploadQueue(callUtils);
                uploadQueue.initialize();
                callUtils.uploadQueue = uploadQueue;
                ClientCall clientCall = new ClientCall(callUtils, 1);
                clientCall.initialize();
                callUtils.clientCall = clientCall;
                UploadWorker uploadWorker = new UploadWorker(callUtils);
                uploadWorker.initialize();
                callUtils.uploadWorker = uploadWorker;
                callUtils.monitor = new MonitorTask(callUtils);
                // A mismatch between registered and initialized component counts is only logged
                // with both counts. Initialization still continues and the controller is marked
                // initialized.
                if (callUtils.registeredCount != callUtils.initializedCount) {
                    callUtils.getLog().error.logValues("Not all upload components initialized", Integer.valueOf(callUtils.registeredCount), Integer.valueOf(callUtils.initializedCount));
                }
                callUtils.initialized.set(true);
                callUtils.getLog().debug.log("UploadController is now fully initialized");
                callUtils.getScheduler().checkOnWorkerThread();
                AnalyticsDatabase database2 = callUtils.database;
                CallUtils.ensureInitialized(database2);
                database2.performCleanup();
                AnalyticsDatabase database3 = callUtils.database;
                CallUtils.ensureInitialized(database3);
                database3.checkOnWorkerThread();
                database3.checkInitialized();
                if (database3.isAvailable()) {
                    ConfigFlag maxAge = AnalyticsFlags.triggerUriMaxAge;
                    // A maximum age of 0 turns the stale-trigger purge off entirely.
                    if (((Long) maxAge.get(null)).longValue() != 0) {
                        SQLiteDatabase sqLiteDatabase = database3.getDatabase();
                        ContextHolder databaseHolder = (ContextHolder) database3.owner;
                        databaseHolder.clock.getClass();
                        // Deletes rows whose timestamp differs from now by more than the maximum
                        // age, in either direction. With a max age of 86400000 ms, a row stamped
                        // 90000000 ms ago gives 90000000 > 86400000 and is deleted, while a row
                        // 1000 ms ahead of now is kept.
                        int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            AnalyticsLog databaseLog = databaseHolder.log;
                            ContextHolder.ensureActive(databaseLog);
                            databaseLog.debug.logValue(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The initial time is written only while it is still 0, so it records the first
                // initialization and later runs leave it alone.
                if (callUtils.settingsStore.initialTime.get() == 0) {
                    LongPreference initialTime = callUtils.settingsStore.initialTime;
                    callUtils.getClock().getClass();
                    initialTime.set(System.currentTimeMillis());
                }
                // Pending work is processed only after every component exists and the initialized
                // flag is set.
                callUtils.processPendingWork();
                return;
            case 12:
                ContextHolder eventHolder = (ContextHolder) ((ScheduledEvent) this.b).owner;
                ContextHolder.ensureRegistered(eventHolder.uploadScheduler);
                // The delay comes from the uploadDelay flag, read with a null key.
                eventHolder.uploadScheduler.scheduleUpload(((Long) AnalyticsFlags.uploadDelay.get((Object) null)).longValue());
                return;
            case 13:
                ContextHolder triggerHolder = (ContextHolder) this.b;
                AnalyticsUtils triggerUtils = triggerHolder.utils;
                EventRecorder triggerRecorder = triggerHolder.recorder;
                ContextHolder.ensureNotNull(triggerUtils);
                triggerUtils.checkOnWorkerThread();
                // Only an eligibility of 1 leads to registration: the current pending trigger, if
                // any, is cancelled and a new TriggerTask starts on a fresh thread. Any other
                // value logs a warning and does nothing else.
                if (triggerUtils.getEligibility() == 1) {
                    ContextHolder.ensureInitialized(triggerRecorder);
                    triggerRecorder.checkOnWorkerThread();
                    PendingTrigger pendingTrigger = triggerRecorder.pendingTrigger;
                    if (pendingTrigger != null) {
                        pendingTrigger.cancel();
                    }
                    ContextHolder.ensureInitialized(triggerRecorder);
                    new Thread(new TriggerTask(triggerRecorder, 3)).start();
                    return;
                }
                AnalyticsLog triggerLog = triggerHolder.log;
                ContextHolder.ensureActive(triggerLog);
                triggerLog.warn.log("registerTrigger called but app not eligible");
                return;
            case 14:
                Slots slots = (Slots) this.b;
                // getAndSet(null) lets only the first caller that finds a pending value remove the
                // callback from the handler. Later calls see null and do nothing.
                if (((CancellableRunnable) slots.third).pending.getAndSet(null) != null) {
                    ((Handler) slots.first).removeCallbacks((CancellableRunnable) slots.third);
                    return;
                }
                return;
            case 15:
                try {
                    // c() handles RuntimeException itself. An Error escaping it would leave
                    // workerState at 4 and block every later worker, so the state is reset to 1
                    // under the queue lock before the Error is rethrown.
                    c();
                } catch (Error error) {
                    synchronized (((OrderedExecutor) this.b).queue) {
                        ((OrderedExecutor) this.b).workerState = 1;
                    }
                    throw error;
                }
                return;
            case 16:
                ToolbarHost toolbarHost = (ToolbarHost) this.b;
                Window.Callback callback = toolbarHost.windowCallback;
                Menu menu = toolbarHost.getMenu();
                // Menu updates are suspended while the menu is cleared and rebuilt, and the
                // finally block always resumes them, even if a callback throws.
                PanelMenu panelMenu = menu instanceof PanelMenu ? (PanelMenu) menu : null;
                if (panelMenu != null) {
                    panelMenu.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If either the create or the prepare callback declines, the menu is cleared
                    // again, so it is left empty rather than half built.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (panelMenu != null) {
                        panelMenu.resumeUpdates();
                    }
                }
                return;
            case 17:
                ((PendingTask) this.b).cancel(true);
                return;
            case 18:
                CombinedFuture combinedFuture = (CombinedFuture) this.b;
                // Dropping both references lets the collected results and input futures be
                // garbage-collected once the combined future is done.
                combinedFuture.results = null;
                combinedFuture.futures = null;
                return;
            case 19:
                AppStartTrace appStartTrace = (AppStartTrace) this.b;
                // The timestamp x is recorded only while w is still null; once w is set this
                // branch changes nothing.
                if (appStartTrace.w == null) {
                    appStartTrace.x = new Timestamp();
                    return;
                }
                return;
            case 20:
                TimedWakeLock wakeLock = (TimedWakeLock) this.b;
                // Runs as the timeout of a timed wake lock. If the lock is still held it is
                // force-released and logged under its tag.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseAll();
                        // If it is still held after releaseAll, the count is pinned to 1 and
                        // update() is called once more.
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1;
                            wakeLock.update();
                        }
                    }
                }
                return;
            case 21:
                AutoScroller autoScroller = (AutoScroller) this.b;
                z1_2 targetView = autoScroller.target;
                ScrollAnimation animation = autoScroller.animation;
                // One animation frame of the auto-scroller. It does nothing once animating is
                // false, and it re-posts itself on every frame until the ramp-down ends or
                // shouldAnimate() says to stop.
                if (autoScroller.animating) {
                    // A reset restarts the animation from now, with no stop time and a stop value
                    // of 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long resetTime = AnimationUtils.currentAnimationTimeMillis();
                        animation.startTime = resetTime;
                        animation.stopTime = -1;
                        animation.lastDeltaTime = resetTime;
                        animation.stopValue = 0.5f;
                    }
                    // The animation stops once its stop time plus the ramp-down duration has
                    // passed, or as soon as shouldAnimate() is false.
                    if ((animation.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > animation.stopTime + animation.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    if (autoScroller.needsCancelEvent) {
                        autoScroller.needsCancelEvent = false;
                        long cancelTime = SystemClock.uptimeMillis();
                        // A one-time ACTION_CANCEL (action 3) is sent to the target so it drops
                        // any touch gesture already in progress.
                        MotionEvent cancelEvent = MotionEvent.obtain(cancelTime, cancelTime, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    if (animation.lastDeltaTime != 0) {
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = animation.getValueAt(now);
                        long elapsed = now - animation.lastDeltaTime;
                        animation.lastDeltaTime = now;
                        // 4v - 4v² is 0 at v = 0 and at v = 1 and peaks at 1 when v = 0.5. With v
                        // = 0.5, 16 ms elapsed and a velocity of 2, the list scrolls by (int)(16 ×
                        // 1 × 2) = 32 pixels.
                        float scale = value * 4.0f + -4.0f * value * value;
                        autoScroller.listView.scrollListBy((int) (elapsed * scale * animation.velocity));
                        WeakHashMap tags = ViewCompatState.tags;
                        targetView.postOnAnimation(this);
                        return;
                    }
                    // A lastDeltaTime of 0 means start() never stamped a time, so no delta can be
                    // computed.
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                return;
            case 22:
                StreamPeriod period = (StreamPeriod) (LoaderCallback) this.b;
                SampleBuffer[] buffers = period.buffers;
                int length = buffers.length;
                // Every sample buffer is reset, and its playback session, if any, is released and
                // cleared along with its format.
                for (int index = 0; index < length; index++) {
                    SampleBuffer buffer = buffers[index];
                    buffer.reset(true);
                    PlaybackSession session = buffer.session;
                    if (session != null) {
                        session.release(buffer.dispatcher);
                        buffer.session = null;
                        buffer.format = null;
                    }
                }
                Slots extractorSlots = period.extractorHolder;
                ServiceItem serviceItem = (ServiceItem) extractorSlots.second;
                // Releases the extractor held in the second slot, if present, and then clears both
                // extractor slots.
                if (serviceItem != null) {
                    serviceItem.release();
                    extractorSlots.second = null;
                }
                extractorSlots.third = null;
                return;
            case 23:
                SocketConnection connection = (SocketConnection) this.b;
                // Names the write thread with its own id before starting the loop in b().
                Thread.currentThread().setName("WebSocketWriteThread-" + Thread.currentThread().getId());
                try {
                    b();
                } catch (IOException e2) {
                    // Only SSL failures are reported through onError, but every IOException closes
                    // the engine on error.
                    if (e2 instanceof SSLException) {
                        connection.onError(e2);
                    }
                    connection.engine.closeOnError();
                } finally {
                    // The socket is always closed and writeThread cleared, whether the loop ended
                    // normally, by interrupt, or on an IOException.
                    a();
                    connection.writeThread = null;
                }
                return;
            case 24:
                ViewPager viewPager = (ViewPager) this.b;
                // Sets the scroll state to idle (0) and then calls q().
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            case 25:
                // The listener may already have been collected; the referent is read, and the
                // branch returns either way.
                WeakListener weakListener = (WeakListener) ((Reference) this.b).get();
                if (weakListener != null) {
                    weakListener.getClass();
                    return;
                }
                return;
            case 26:
                Context context = ((FingerprintDialogFragment) this.b).getContext();
                // Without a context the string resource cannot be loaded, so the reset is skipped
                // and a warning is logged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }
                ((FingerprintDialogFragment) this.b).c.d(1);
                ((FingerprintDialogFragment) this.b).c.c(context.getString(R.string.fingerprint_dialog_touch_sensor));
                return;
            case 27:
                RealtimeClient realtimeClient = (RealtimeClient) this.b;
                boolean allowed;
                // Checks and claims the request slot under the client's monitor, so only one fetch
                // is started at a time. The inner synchronized block on the same object simply
                // re-enters the lock it already holds.
                synchronized (realtimeClient) {
                    allowed = realtimeClient.canRequest();
                    if (allowed) {
                        synchronized (realtimeClient) {
                            realtimeClient.requestInProgress = true;
                        }
                    }
                }
                if (allowed) {
                    BackoffState backoff = realtimeClient.metadata.getBackoff();
                    realtimeClient.clock.getClass();
                    // While the backoff time has not yet passed, the fetch is not sent and retry()
                    // is called instead.
                    if (new Date(System.currentTimeMillis()).before(backoff.backoffUntil)) {
                        realtimeClient.retry();
                        return;
                    }
                    IdentityProvider identityProvider = (IdentityProvider) realtimeClient.identityProvider;
                    Task idTask = identityProvider.getId();
                    Task tokenTask = identityProvider.getToken();
                    // Waits for both the installation id and the token tasks before the
                    // continuation builds the request. A second whenAllComplete then handles that
                    // continuation's outcome on the same executor.
                    Task continuation = Tasks.whenAllComplete(new Task[]{idTask, tokenTask})
                            .continueWithTask(realtimeClient.executor, new ContinuationHandler(realtimeClient, idTask, tokenTask, 15));
                    Tasks.whenAllComplete(new Task[]{continuation})
                            .continueWith(realtimeClient.executor, new com.google.firebase.messaging.g_2(28, realtimeClient, continuation));
                    return;
                }
                return;
            default:
                DeferredRefresh refresh = (DeferredRefresh) this.b;
                // The pending flag is cleared before refresh() runs, so it is already false while
                // the refresh executes.
                refresh.pending = false;
                refresh.refresh();
                return;
        }
    }

    /**
     * Write loop for kind 23. It takes each queued message and writes bytes 0 up to its limit,
     * flushing after every message.
     */
    public void b() throws IOException {
        SocketConnection connection = (SocketConnection) this.b;
        SocketEngine socketEngine = connection.engine;

        try {
            // take() throws InterruptedException once the thread is interrupted.
            while (!Thread.interrupted()) {
                ByteBuffer message = (ByteBuffer) socketEngine.outQueue.take();
                connection.output.write(message.array(), 0, message.limit());
                connection.output.flush();
            }
        } catch (InterruptedException e) {
            // After an interrupt, any messages still queued are written and flushed before the
            // interrupt flag is restored. These messages are iterated, not removed, so they stay
            // in the queue.
            for (ByteBuffer pending : (LinkedBlockingQueue<ByteBuffer>) socketEngine.outQueue) {
                connection.output.write(pending.array(), 0, pending.limit());
                connection.output.flush();
            }

            Thread.currentThread().interrupt();
        }
    }
}
