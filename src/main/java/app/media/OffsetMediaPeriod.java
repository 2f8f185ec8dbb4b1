/*
 * Shifts a wrapped media period's timeline by a fixed offset: positions passed inward have
 * offsetUs subtracted, and positions returned have it added. The wrapped period gets this wrapper
 * as its callback, and its prepared and continue-loading calls are relayed to the outer callback
 * with this wrapper as the source. Sample streams passing through selectTracks are unwrapped from
 * TimeOffsetSampleStream and wrapped again, so read timestamps shift too. prepare must run before
 * any callback arrives.
 */
package app.media;

import app.adapter2.ExoTrackSelection;

import app.tasks.dispatch.LoadingInfo;
import app.tasks.dispatch.SeekParameters;

public final class OffsetMediaPeriod implements ResponseWrapper, MediaPeriodCallback {
    public MediaPeriodCallback callback;
    public final ResponseWrapper mediaPeriod;
    /**
     * Example: with offsetUs 1_000_000, seekToUs(1_500_000) asks the wrapped period for 500_000
     * and, if the seek lands there, returns 1_500_000.
     */
    public final long offsetUs;

    public OffsetMediaPeriod(ResponseWrapper responseWrapper, long j) {
        this.mediaPeriod = responseWrapper;
        this.offsetUs = j;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        // Long.MIN_VALUE is passed through unshifted, so adding the offset cannot turn the
        // sentinel into an ordinary position.
        if (nextLoadPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs + this.offsetUs;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long j, SeekParameters seekParameters) {
        long offset = this.offsetUs;
        return this.mediaPeriod.getAdjustedSeekPositionUs(j - offset, seekParameters) + offset;
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        // Throws NullPointerException if prepare has not set the callback yet.
        this.callback.getClass();
        this.callback.onContinueLoadingRequested(this);
    }

    @Override
    public final long seekToUs(long j) {
        return this.mediaPeriod.seekToUs(j - this.offsetUs) + this.offsetUs;
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public final long readDiscontinuity() {
        long readDiscontinuity = this.mediaPeriod.readDiscontinuity();
        // This sentinel is returned as is rather than offset.
        if (readDiscontinuity == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return readDiscontinuity + this.offsetUs;
    }

    @Override
    public final void onPrepared(ResponseWrapper responseWrapper) {
        this.callback.getClass();
        this.callback.onPrepared(this);
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public final void discardBuffer(long j) {
        this.mediaPeriod.discardBuffer(j - this.offsetUs);
    }

    @Override
    public final void prepare(MediaPeriodCallback mediaPeriodCallback, long j) {
        this.callback = mediaPeriodCallback;
        // The wrapped period is given this wrapper, not the outer callback, so its callbacks can
        // be relayed with this wrapper as the period.
        this.mediaPeriod.prepare(this, j - this.offsetUs);
    }

    @Override
    public final long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long j) {
        // Unwrap the offset streams before passing them to the wrapped period.
        SampleStream[] childStreams = new SampleStream[streams.length];
        int i = 0;
        int index = 0;
        while (true) {
            int length = streams.length;
            SampleStream sampleStream = null;
            if (index < length) {
                // Each non-null entry must be a TimeOffsetSampleStream or the cast fails; null
                // slots stay null in the child array.
                TimeOffsetSampleStream timeOffsetSampleStream = (TimeOffsetSampleStream) streams[index];
                if (timeOffsetSampleStream != null) {
                    sampleStream = timeOffsetSampleStream.wrappedStream;
                }
                childStreams[index] = sampleStream;
                index++;
            } else {
                long selectTracks = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, j - this.offsetUs);
                while (true) {
                    if (i < streams.length) {
                        SampleStream childStream = childStreams[i];
                        if (childStream == null) {
                            streams[i] = null;
                        } else {
                            SampleStream stream = streams[i];
                            // A slot is wrapped again only when the wrapped period returned a
                            // different child, so an unchanged selection keeps the same outer
                            // stream object; a cleared child slot clears the outer slot.
                            if (stream == null || ((TimeOffsetSampleStream) stream).wrappedStream != childStream) {
                                streams[i] = new TimeOffsetSampleStream(childStream, this.offsetUs);
                            }
                        }
                        i++;
                    } else {
                        return this.offsetUs + selectTracks;
                    }
                }
            }
        }
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs + this.offsetUs;
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        // Copies realtimeMs and durationUs unchanged and shifts only the playback position into
        // the wrapped period's time base.
        LoadingInfo.Builder builder = new LoadingInfo.Builder(0);
        long j = loadingInfo.playbackPositionUs;
        builder.realtimeMs = loadingInfo.realtimeMs;
        builder.durationUs = loadingInfo.durationUs;
        builder.playbackPositionUs = j - this.offsetUs;
        LoadingInfo offsetLoadingInfo = new LoadingInfo(builder);
        return this.mediaPeriod.continueLoading(offsetLoadingInfo);
    }

    @Override
    public final void reevaluateBuffer(long j) {
        this.mediaPeriod.reevaluateBuffer(j - this.offsetUs);
    }
}
