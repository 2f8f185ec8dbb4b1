/*
 * Base for media sources that tracks which listeners have prepared, enabled and released the
 * source, and runs the subclass hooks on the matching transitions. prepareSource binds the source
 * to the calling thread's looper on first use and starts internal preparation. Later listeners get
 * the cached timeline at once if one exists. refreshSourceInfo stores a new timeline and pushes it
 * to every prepared listener. releaseSource clears all state once the last listener leaves, and
 * two dispatchers hold media and DRM listeners that are removed by identity.
 */
package app.media;

import android.os.Looper;

import app.diagnostics.DrmSessionManager;
import app.support.Allocator;
import app.tasks.Assertions;

import common.MediaItem;
import common.Timeline;

import datasource.TransferListener;

import drm.DrmEventListener;
import drm.DrmListenerHolder;
import drm.EventDispatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource {
    public Looper playbackLooper;
    public DrmSessionManager drmSessionManager;
    public Timeline timeline;
    /**
     * Each listener that has called prepareSource and not yet releaseSource; refreshSourceInfo
     * notifies all of them in order.
     */
    public final ArrayList sourceInfoListeners = new ArrayList(1);
    /**
     * Prepared listeners that are currently enabled; onEnabled and onDisabled fire only when this
     * set switches between empty and non-empty.
     */
    public final HashSet enabledListeners = new HashSet(1);
    public final EventDispatcher eventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), 0, null);
    public final EventDispatcher drmEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), 0, null);

    public abstract ResponseWrapper createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long j);

    public abstract MediaItem getMediaItem();

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public abstract void releaseInternal();

    public abstract void releasePeriod(ResponseWrapper responseWrapper);

    public abstract void setMediaItem(MediaItem mediaItem);

    public final void disable(SourceInfoRefreshListener sourceInfoRefreshListener) {
        HashSet hashSet = this.enabledListeners;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.remove(sourceInfoRefreshListener);
        // onDisabled runs only on the non-empty to empty transition; removing an absent listener,
        // or removing from an already empty set, fires nothing.
        if (!isEmpty && hashSet.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {
    }

    public final void enable(SourceInfoRefreshListener sourceInfoRefreshListener) {
        // Throws NullPointerException if the source was never prepared, since enabling needs a
        // bound looper.
        this.playbackLooper.getClass();
        HashSet hashSet = this.enabledListeners;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.add(sourceInfoRefreshListener);
        // onEnabled runs only for the first enabled listener; adding to a non-empty set, even a
        // duplicate, fires nothing.
        if (isEmpty) {
            onEnabled();
        }
    }

    public void onEnabled() {
    }

    public Timeline getInitialTimeline() {
        return null;
    }

    public boolean isSingleWindow() {
        return true;
    }

    public final void prepareSource(SourceInfoRefreshListener sourceInfoRefreshListener, TransferListener transferListener, DrmSessionManager drmSessionManager) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.playbackLooper;
        boolean z = true;
        // Preparation must stay on one thread: the first call binds the looper, and a later call
        // from another looper fails the state check.
        if (looper != null && looper != myLooper) {
            z = false;
        }
        Assertions.checkState(z);
        this.drmSessionManager = drmSessionManager;
        Timeline timeline = this.timeline;
        ArrayList arrayList = this.sourceInfoListeners;
        arrayList.add(sourceInfoRefreshListener);
        // On first preparation the listener is marked enabled directly, without onEnabled, and
        // prepareSourceInternal starts. A later listener is enabled and sent the cached timeline
        // only when one exists; otherwise it waits for the next refreshSourceInfo.
        if (this.playbackLooper == null) {
            this.playbackLooper = myLooper;
            this.enabledListeners.add(sourceInfoRefreshListener);
            prepareSourceInternal(transferListener);
        } else if (timeline != null) {
            enable(sourceInfoRefreshListener);
            sourceInfoRefreshListener.onSourceInfoRefreshed(this, timeline);
        }
    }

    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        Iterator it = this.sourceInfoListeners.iterator();
        while (it.hasNext()) {
            ((SourceInfoRefreshListener) it.next()).onSourceInfoRefreshed(this, timeline);
        }
    }

    public final void releaseSource(SourceInfoRefreshListener sourceInfoRefreshListener) {
        ArrayList arrayList = this.sourceInfoListeners;
        arrayList.remove(sourceInfoRefreshListener);
        // When the last prepared listener leaves, the looper, timeline, DRM manager and enabled
        // set are cleared so the source can be prepared again, possibly on another thread;
        // otherwise only this listener is disabled.
        if (arrayList.isEmpty()) {
            this.playbackLooper = null;
            this.timeline = null;
            this.drmSessionManager = null;
            this.enabledListeners.clear();
            onReleased();
        } else {
            disable(sourceInfoRefreshListener);
        }
    }

    public abstract void onReleased();

    public final void removeDrmEventListener(DrmEventListener drmEventListener) {
        Iterator it = this.drmEventDispatcher.listeners.iterator();
        while (it.hasNext()) {
            DrmListenerHolder drmListenerHolder = (DrmListenerHolder) it.next();
            // Matches by reference, so each holder wrapping this exact listener instance is
            // removed.
            if (drmListenerHolder.listener == drmEventListener) {
                this.drmEventDispatcher.listeners.remove(drmListenerHolder);
            }
        }
    }

    public final void removeEventListener(MediaSourceEventListener mediaSourceEventListener) {
        Iterator it = this.eventDispatcher.listeners.iterator();
        while (it.hasNext()) {
            EventListenerHolder eventListenerHolder = (EventListenerHolder) it.next();
            if (eventListenerHolder.listener == mediaSourceEventListener) {
                this.eventDispatcher.listeners.remove(eventListenerHolder);
            }
        }
    }
}
