/*
 * Runs one of many unrelated small jobs from a single Runnable, with the integer type chosen at
 * construction deciding how target is cast and which action runs. A caller must pair each type
 * with a target of the matching class, or run() fails with a ClassCastException. Most types make
 * one call on the target. The larger cases step spring animations by one frame, flush marked cache
 * keys, detect vanished content-capture nodes, load emoji font metadata and count down a latch
 * holder. Any type not listed falls through to the ripple refresh.
 */
package app.dispatch2

import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.ViewGroup

import androidx.work.CoroutineWorker

import com.facebook.login.DeviceAuthDialog

import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.blocks.views.VideoPreviewView

import java.io.ByteArrayInputStream
import java.util.Collections
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import animation.FrameTask
import animation.IndexedFrameCallback
import animation.SpringAnimator
import app.svg.PathTaskHandler
import app.bridge2.ValueHolder
import app.cache.CacheEditor
import callbacks.DispatchRunnable
import capture.CaptureEvent
import capture.CaptureEventType
import capture.ContentCaptureTask
import compat.TraceHelper
import compose.ComposeHolder
import app.fonts.FontDispatcher
import emoji.FontRequestLoader
import errors.TokenError
import errors.TokenTimeoutException
import events.EventFlusher
import events.ReasonHolder
import fonts.TypefaceHelper
import future.CancellableTask
import future.ResultCallback
import handlers.DispatchHolder
import holder.ContextHolder
import keys.KeyStore
import keys.KeyValueMap
import labels.TraceLabels
import latch.CountDownLatchHolder
import playback.FrameWatcher
import playback.PlaybackState
import player.PlayerController
import player.PlayerHolder
import ripple.RippleHost
import safety.CrashShield
import app.search.map.SearchMapController
import session.SessionMetadata
import streams.StreamCloser
import svg.TextSanitizer
import app.task.UiUtils
import tasks.TaskImpl
import token.RefreshCallback
import token.TokenHolder
import transition.SeekEndListener
import transition.TransitionEvents
import upload.CloseableTask
import upload.UploadTask
import views.ViewHolderRef

class DispatchTask(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (target as FontFetchTask).cancelAndNotify()
            }
            1 -> {
                // Advances every running spring animation by one frame
                val frameTask = (target as FrameTask).frameScheduler.owner as FrameTask
                // One uptime reading is taken before the loop and used as the frame time for every
                // animator stepped in this pass.
                val uptimeMillis = SystemClock.uptimeMillis()
                val animations = frameTask.animations
                // An animator with a recorded delayed start is skipped while that start time is at
                // or after this cutoff. Once the cutoff passes it, the entry is removed and the
                // animator steps normally from then on.
                val startCutoff = SystemClock.uptimeMillis()
                var index = 0
                while (index < animations.size) {
                    // Finished animators leave null slots in the list during the pass, so nulls
                    // are skipped here and compacted after the loop.
                    val animator = animations[index] as SpringAnimator?
                    index++
                    if (animator == null) continue
                    val delayedStarts = frameTask.delayedStartTimes
                    val startTime = delayedStarts.get(animator) as Long?
                    if (startTime != null) {
                        if (startTime >= startCutoff) continue
                        delayedStarts.remove(animator)
                    }
                    val lastFrameTime = animator.lastFrameTime
                    // On an animator's first frame, lastFrameTime is 0, so only the time is
                    // recorded and the current value applied, with no spring step.
                    if (lastFrameTime == 0L) {
                        animator.lastFrameTime = uptimeMillis
                        animator.applyValue(animator.value)
                    } else {
                        animator.lastFrameTime = uptimeMillis
                        val durationScale = SpringAnimator.frameTask().durationScale
                        // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                        // steps the spring by 32 ms. A scale of 0 makes the step 2147483647 ms
                        // long instead of dividing by zero.
                        val deltaTime = if (durationScale == 0.0f) 2147483647L else ((uptimeMillis - lastFrameTime) / durationScale).toLong()
                        val finished: Boolean
                        // An end request snaps the value to the final position and zeroes the
                        // velocity without simulating, adopting any pending final position first.
                        if (animator.endRequested) {
                            val pending = animator.pendingPosition
                            // Float.MAX_VALUE marks that no pending final position is set.
                            if (pending != Float.MAX_VALUE) {
                                animator.spring.finalPosition = pending.toDouble()
                                animator.pendingPosition = Float.MAX_VALUE
                            }
                            animator.value = animator.spring.finalPosition.toFloat()
                            animator.velocity = 0.0f
                            animator.endRequested = false
                            finished = true
                        } else {
                            if (animator.pendingPosition != Float.MAX_VALUE) {
                                val spring = animator.spring
                                // A pending final position splits the step in two: the first half
                                // moves toward the old final position, then the target changes and
                                // the second half moves toward the new one. Integer halving drops
                                // an odd millisecond, so 33 ms runs as two 16 ms steps.
                                val halfDelta = deltaTime / 2L
                                val state = spring.updateValues(animator.value.toDouble(), animator.velocity, halfDelta)
                                val nextSpring = animator.spring
                                nextSpring.finalPosition = animator.pendingPosition.toDouble()
                                animator.pendingPosition = Float.MAX_VALUE
                                val nextState = nextSpring.updateValues(state.value.toDouble(), state.velocity, halfDelta)
                                animator.value = nextState.value
                                animator.velocity = nextState.velocity
                            } else {
                                val state = animator.spring.updateValues(animator.value.toDouble(), animator.velocity, deltaTime)
                                animator.value = state.value
                                animator.velocity = state.velocity
                            }
                            // The value is clamped into minValue..maxValue before the rest test.
                            animator.value = Math.max(animator.value, animator.minValue)
                            animator.value = Math.min(animator.value, animator.maxValue)
                            val clampedValue = animator.value
                            val velocity = animator.velocity
                            val spring = animator.spring
                            // The spring counts as finished only when the speed is below
                            // velocityThreshold and the distance to the final position is below
                            // valueThreshold. It then snaps to the final position with zero
                            // velocity.
                            if (!(Math.abs(velocity) < spring.velocityThreshold) ||
                                !(Math.abs(clampedValue - spring.finalPosition.toFloat()) < spring.valueThreshold)
                            ) {
                                finished = false
                            } else {
                                animator.value = animator.spring.finalPosition.toFloat()
                                animator.velocity = 0.0f
                                finished = true
                            }
                        }
                        // Clamping again also covers the end-request branch, whose snapped final
                        // position was never clamped.
                        animator.value = Math.min(animator.value, animator.maxValue)
                        animator.value = Math.max(animator.value, animator.minValue)
                        animator.applyValue(animator.value)
                        if (finished) {
                            val endListeners = animator.endListeners
                            // The animator's slot is nulled rather than removed, because this list
                            // may be the one being iterated; listDirty asks for compaction after
                            // the pass.
                            animator.running = false
                            val handler = SpringAnimator.frameTask()
                            handler.delayedStartTimes.remove(animator)
                            val handlerAnimations = handler.animations
                            val position = handlerAnimations.indexOf(animator)
                            if (position >= 0) {
                                handlerAnimations.set(position, null)
                                handler.listDirty = true
                            }
                            // Resetting lastFrameTime to 0 makes a later restart begin with the
                            // first-frame branch.
                            animator.lastFrameTime = 0L
                            animator.valueSet = false
                            var listenerIndex = 0
                            while (listenerIndex < endListeners.size) {
                                if (endListeners.get(listenerIndex) != null) {
                                    val listener = endListeners.get(listenerIndex) as SeekEndListener
                                    val progress = animator.value
                                    val controller = listener.controller
                                    val endEvent = TransitionEvents.endNotification
                                    val transitionSet = controller.transition
                                    // When a seek ends short of 1, the transition set is driven to
                                    // its total duration. The first child's linked transition is
                                    // detached, play time is set from the current time and then to
                                    // the end, and the reset runnable runs. Pending children are
                                    // then cleared, and only after that does the detached child
                                    // get the end event. At progress 1 or more, the set itself
                                    // gets the end event.
                                    if (progress < 1.0f) {
                                        val totalDuration = transitionSet.totalDuration
                                        val firstChild = transitionSet.getChild(0)
                                        val linkedChild = firstChild.linked
                                        firstChild.linked = null
                                        transitionSet.setPlayTime(-1L, controller.currentPlayTime)
                                        transitionSet.setPlayTime(totalDuration, -1L)
                                        controller.currentPlayTime = totalDuration
                                        val resetRunnable = controller.onResetRunnable
                                        if (resetRunnable != null) {
                                            resetRunnable.run()
                                        }
                                        transitionSet.pendingChildren.clear()
                                        if (linkedChild != null) {
                                            linkedChild.notifyListeners(linkedChild, endEvent, true)
                                        }
                                    } else {
                                        transitionSet.notifyListeners(transitionSet, endEvent, false)
                                    }
                                }
                                listenerIndex++
                            }
                            // Null listener entries are removed afterwards, walking backwards so
                            // removals do not shift indices still to be visited.
                            for (i in endListeners.size - 1 downTo 0) {
                                if (endListeners.get(i) == null) {
                                    endListeners.removeAt(i)
                                }
                            }
                        }
                    }
                }
                // Compaction runs once after the pass. On API 33 and up, the duration scale
                // observer is unregistered when no animations remain.
                if (frameTask.listDirty) {
                    for (i in animations.size - 1 downTo 0) {
                        if (animations.get(i) == null) {
                            animations.removeAt(i)
                        }
                    }
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        frameTask.scaleObserver.unregister()
                    }
                    frameTask.listDirty = false
                }
                // A new frame callback is posted only while animations remain, so the loop stops
                // by itself once every animator has finished.
                if (animations.size > 0) {
                    val provider = frameTask.frameProvider
                    val frameRunnable = frameTask.frameRunnable
                    (provider.choreographer as Choreographer).postFrameCallback(IndexedFrameCallback(frameRunnable, 0))
                }
            }
            2 -> {
                val watcher = target as FrameWatcher
                // After 300000 ms (five minutes) of accumulated time, the playback state is
                // flagged for refresh and the counter restarts from zero.
                if (watcher.elapsedMs >= 300000L) {
                    (watcher.owner.state as PlaybackState).needsRefresh = true
                    watcher.elapsedMs = 0L
                }
            }
            3 -> {
                val runnable = target as Runnable
                // The runnable executes while holding ContextHolder.lock, so it cannot interleave
                // with other code synchronized on that lock.
                synchronized(ContextHolder.lock) {
                    runnable.run()
                }
            }
            4 -> {
                val editor = target as CacheEditor
                (editor.pendingWrite as AtomicReference<Any?>).set(null)
                var map: Map<*, *>? = null
                synchronized(editor) {
                    // Keys are copied only when the reference is marked. The copy is taken under
                    // the map's own lock and wrapped as unmodifiable. The mark is then cleared
                    // while keeping the same map, so a second run without a new mark writes
                    // nothing.
                    if ((editor.keysReference as AtomicMarkableReference<Any?>).isMarked) {
                        val keyMap = (editor.keysReference as AtomicMarkableReference<Any?>).reference as KeyValueMap
                        synchronized(keyMap) {
                            map = Collections.unmodifiableMap(HashMap(keyMap.entries))
                        }
                        val reference = editor.keysReference as AtomicMarkableReference<Any?>
                        reference.set(reference.reference as KeyValueMap, false)
                    }
                }
                // The key store write happens outside both locks and is skipped when no snapshot
                // was taken.
                if (map != null) {
                    val owner = editor.owner as SessionMetadata
                    (owner.keyStore as KeyStore).writeKeys(owner.sessionId as String, map, editor.writeFlag)
                }
            }
            5 -> {
                (target as FontDispatchHolder).dispatcher as FontDispatcher
            }
            6 -> (target as DispatchHolder).dispatch()
            7 -> loadEmojiFont()
            8 -> {
                val holder = target as PlayerHolder
                if (holder.player.state == 4) {
                    holder.player.close(false)
                }
            }
            9 -> {
                val handler = target as PathTaskHandler
                if ((handler.controller as PlayerController).state == 9) {
                    (handler.controller as PlayerController).restart()
                }
            }
            10 -> (target as CancellableTask).cancel(true)
            11 -> {
                val composeHolder = target as ComposeHolder
                // Measure and layout run before the semantics check, each in its own trace section
                // closed in finally. If either throws, semanticsCheckPending is not cleared.
                Trace.beginSection("measureAndLayout")
                try {
                    composeHolder.owner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    composeHolder.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                composeHolder.semanticsCheckPending = false
            }
            12 -> {
                // Every queued refresh callback fails with a timeout error; the list itself is not
                // cleared here.
                val pendingTokenCallbacks = (target as TokenHolder).pendingCallbacks as ArrayList<RefreshCallback>
                pendingTokenCallbacks.forEach {
                    it.onFailure(TokenTimeoutException(TokenError.TOKEN_TIMEOUT, null))
                }
            }
            13 -> CoroutineWorker.a(target as CoroutineWorker)
            14 -> {
                val provider = target as ViewModelProviderImpl
                val pendingTask = provider.task as TaskImpl
                // The listener added to the provider's task is another DispatchRunnable carrying
                // the provider with type 19.
                val listener = DispatchRunnable(provider, 19)
                pendingTask.addListener(listener)
            }
            15 -> IntercomCarouselActivity.i(target as IntercomCarouselActivity)
            16 -> VideoPreviewView.a(target as VideoPreviewView)
            17 -> {
                val captureTask = target as ContentCaptureTask
                // Nothing is checked while content capture is disabled, and checkingChanges is
                // then left as it was.
                val enabled = captureTask.isEnabled()
                val view = captureTask.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.measureAndLayout(true)
                        val previousIds = captureTask.previousSemanticsIds
                        val elements = previousIds.elements
                        val controlWords = previousIds.metadata
                        val lastGroup = controlWords.size - 2
                        // Walks the set's control bytes; a byte below 0x80 marks an occupied slot
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = controlWords[group]
                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // slotCount is 8 for every group but the last. There, group -
                                    // lastGroup is 0, its inverse is negative, and the unsigned
                                    // shift yields 1, giving 7. The last group is therefore
                                    // scanned for 7 slots and the loop ends.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        if ((0xffL and word) < 128L) {
                                            // The slot index is group * 8 + slot. Each id that was
                                            // present before but is missing from the current
                                            // semantics nodes gets a VIEW_DISAPPEAR event and a
                                            // signal.
                                            val id = elements[(group shl 3) + slot]
                                            if (!captureTask.currentSemanticsNodes().contains(id)) {
                                                captureTask.pendingEvents.add(
                                                    CaptureEvent(id, captureTask.eventTime, CaptureEventType.VIEW_DISAPPEAR, null)
                                                )
                                                captureTask.eventSignal.offer(Unit)
                                            }
                                        }
                                        // Shifting right by 8 brings the next slot's control byte
                                        // into the low byte.
                                        word = word shr 8
                                    }
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // After disappearances, appear events are sent from the root, and the
                            // current nodes then become the previous set for the next check.
                            captureTask.sendAppearEvents(view.semanticsOwner.rootNode(), captureTask.semanticsRoot)
                        } finally {
                            Trace.endSection()
                        }
                        captureTask.updateSemanticsCopy(captureTask.currentSemanticsNodes())
                        captureTask.notifyChanges()
                        captureTask.checkingChanges = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            18 -> countDownTask()
            19 -> {
                val controller = target as SearchMapController
                // A null token removes every pending callback and message on the handler before
                // the pending items are cleared and both overlays reset.
                controller.handler.removeCallbacksAndMessages(null)
                controller.pendingItems.clear()
                controller.reset(controller.primaryOverlay)
                controller.reset(controller.secondaryOverlay)
            }
            // Passing true allows the scheduled task to be interrupted if it is already running.
            20 -> (target as ScheduledFuture<*>).cancel(true)
            21 -> (target as ResultCallback).set(null)
            22 -> (target as ValueHolder).refresh()
            23 -> {
                val view = (target as ViewHolderRef).view
                val parent = view.parent
                // A view with no ViewGroup parent, including a detached one, is left alone.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            24 -> {
                val reason = target as ReasonHolder
                // Flushing is skipped while CrashShield reports EventFlusher as crashing, and any
                // throwable from the flush goes to CrashShield instead of propagating.
                if (!CrashShield.isCrashing(EventFlusher::class.java)) {
                    try {
                        EventFlusher.flush(reason)
                    } catch (error: Throwable) {
                        CrashShield.handleThrowable(EventFlusher::class.java, error)
                    }
                }
            }
            25 -> (target as DeviceAuthDialog).q()
            26 -> StreamCloser.close(target as ByteArrayInputStream)
            27 -> {
                val uploadTask = target as UploadTask
                val acquired = uploadTask.semaphore
                val callback = uploadTask.callback
                // Without a callback nothing happens. The semaphore is released in finally only
                // after it was acquired, and an interrupted acquire skips the update silently.
                if (callback != null) {
                    try {
                        acquired.acquire()
                        try {
                            callback.update(uploadTask.source.current())
                        } finally {
                            acquired.release()
                        }
                    } catch (interrupted: InterruptedException) {
                    }
                }
            }
            28 -> (target as CloseableTask).close()
            else -> RippleHost.refresh(target as RippleHost)
        }
    }

    /**
     * Fetches an emoji font, builds a typeface and metadata repository from it, and passes the
     * result to the listener; any failure goes to onFailure instead. It returns at once when no
     * listener is set, and finish() is called on both the success and failure paths. The listener
     * is read again under the lock at delivery, so one cleared in the meantime is skipped.
     */
    private fun loadEmojiFont() {
        target as FontRequestLoader
        synchronized(target.lock) {
            if (target.listener == null) return
        }
        try {
            val fetchResult = target.fetch()
            val statusCode = fetchResult.statusCode
            if (statusCode == 2) {
                synchronized(target.lock) {
                }
            }
            // Any status other than 0 aborts with an exception that the outer catch delivers to
            // onFailure.
            if (statusCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
            }
            // The trace sections nest: each failing inner step ends its own section and rethrows,
            // and this catch then ends the buildTypeface section. Begin and end stay paired on
            // every path.
            val metadata = try {
                TraceHelper.status
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = target.context
                val fonts = arrayOf(fetchResult)
                TypefaceHelper.impl
                Trace.beginSection(TraceLabels.label("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceHelper.impl.createFromFontInfo(context, fonts, 0)
                } catch (error: Throwable) {
                    Trace.endSection()
                    throw error
                }
                Trace.endSection()
                val buffer = TextSanitizer.mapFile(target.context, fetchResult.path)
                // A missing typeface fails with the same message as a missing buffer.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                val repo = try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    com.google.firebase.messaging.x_2(typeface, UiUtils.readMetadata(buffer))
                } catch (error: Throwable) {
                    TraceHelper.status
                    Trace.endSection()
                    throw error
                }
                Trace.endSection()
                repo
            } catch (error: Throwable) {
                TraceHelper.status
                Trace.endSection()
                throw error
            }
            Trace.endSection()
            synchronized(target.lock) {
                target.listener?.handleMessage(metadata)
            }
            target.finish()
        } catch (error: Throwable) {
            synchronized(target.lock) {
                target.listener?.onFailure(error)
            }
            target.finish()
        }
    }

    /**
     * Each call lowers the count by one under the lock, and does nothing once the holder is
     * closed. Starting from 2, the first call leaves 1 and returns, and the second reaches 0 and
     * finishes. A third would reach -1 and record an IllegalStateException without finishing.
     */
    private fun countDownTask() {
        target as CountDownLatchHolder
        synchronized(target.lock) {
            if (target.closed) return
            target.count -= 1
            val currentCount = target.count
            if (currentCount > 0) return
            if (currentCount < 0) {
                // The nested lock on the same object is reentrant, so it does not block.
                synchronized(target.lock) {
                    target.error = IllegalStateException()
                }
                return
            }
            target.finish()
        }
    }
}
