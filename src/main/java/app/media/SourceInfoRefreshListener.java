/*
 * Callback that receives a media source and its newly set or refreshed timeline.
 */
package app.media;

import common.Timeline;

public interface SourceInfoRefreshListener {
    void onSourceInfoRefreshed(BaseMediaSource baseMediaSource, Timeline timeline);
}
