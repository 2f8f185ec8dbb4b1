/*
 * Delivers one load event to a MediaSourceEventListener, pairing the stored media source info,
 * load info and data type with the window index and period id that the dispatcher holds when
 * accept runs.
 */
package app.media;

import app.tasks.Consumer;

import drm.EventDispatcher;

public final class EventDispatchConsumer implements Consumer {
    public final int dataType;
    public final EventDispatcher eventDispatcher;
    public final LoadEventInfo loadEventInfo;
    public final MediaSourceInfo mediaSource;

    public EventDispatchConsumer(EventDispatcher eventDispatcher, MediaSourceInfo mediaSourceInfo, LoadEventInfo loadEventInfo, int i) {
        this.eventDispatcher = eventDispatcher;
        this.mediaSource = mediaSourceInfo;
        this.loadEventInfo = loadEventInfo;
        this.dataType = i;
    }

    @Override // app.tasks.Consumer
    public final void accept(Object obj) {
        // accept expects a MediaSourceEventListener; any other object fails the cast.
        EventDispatcher eventDispatcher = this.eventDispatcher;
        ((MediaSourceEventListener) obj).onEvent(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.mediaSource, this.loadEventInfo, this.dataType);
    }
}
