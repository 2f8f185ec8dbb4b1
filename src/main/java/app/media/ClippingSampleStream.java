/*
 * Wraps a sample stream so reads stop at a clipping period's end and stay blocked while that
 * period is pending. Once a read crosses the end, it returns an empty buffer with flags 4 and
 * repeats that on every later read. Format reads have their encoder delay or padding zeroed where
 * the clip cuts the start or the end.
 */
package app.media;

import app.work.TypedHolder;

import common.Format;
import common.FormatBuilder;

import decoder.DecoderInputBuffer;

public final class ClippingSampleStream implements SampleStream {
    public final ClippingMediaPeriod clippingPeriod;
    public final SampleStream sampleStream;
    public boolean sentEos;

    public ClippingSampleStream(ClippingMediaPeriod clippingMediaPeriod, SampleStream sampleStream) {
        this.clippingPeriod = clippingMediaPeriod;
        this.sampleStream = sampleStream;
    }

    @Override // app.media.SampleStream
    public final void maybeThrowError() {
        this.sampleStream.maybeThrowError();
    }

    @Override // app.media.SampleStream
    public final int skipData(long j) {
        // While the period is pending nothing is skipped and -3 is returned without touching the
        // wrapped stream.
        if (this.clippingPeriod.isPending()) {
            return -3;
        }
        return this.sampleStream.skipData(j);
    }

    @Override // app.media.SampleStream
    public final int readData(TypedHolder typedHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        ClippingMediaPeriod clippingMediaPeriod = this.clippingPeriod;
        if (clippingMediaPeriod.isPending()) {
            return -3;
        }
        // Once the end is reached, each read returns -4 with flags 4 and no data, and the wrapped
        // stream is not read again.
        if (this.sentEos) {
            decoderInputBuffer.flags = 4;
            return -4;
        }
        // The buffered position is taken before reading; a value of Long.MIN_VALUE there, together
        // with a -3 read that is not waiting for keys, also counts as reaching the end.
        long bufferedPositionUs = clippingMediaPeriod.getBufferedPositionUs();
        int readData = this.sampleStream.readData(typedHolder, decoderInputBuffer, i);
        if (readData != -5) {
            long endUs = clippingMediaPeriod.endUs;
            // Example: with endUs 5_000_000, a buffer read at timeUs 5_000_000 is cleared and
            // replaced by the end signal, while one at 4_999_999 passes through unchanged.
            if (endUs != Long.MIN_VALUE && ((readData == -4 && decoderInputBuffer.timeUs >= endUs) || (readData == -3 && bufferedPositionUs == Long.MIN_VALUE && !decoderInputBuffer.waitingForKeys))) {
                decoderInputBuffer.clear();
                decoderInputBuffer.flags = 4;
                this.sentEos = true;
                return -4;
            }
            return readData;
        }
        Format format = (Format) typedHolder.second;
        format.getClass();
        int encoderPadding = format.encoderPadding;
        int encoderDelay = format.encoderDelay;
        if (encoderDelay != 0 || encoderPadding != 0) {
            // A clip starting after zero sets the delay to 0, and one with a set end sets the
            // padding to 0; the format is rebuilt only when either value was non-zero to begin
            // with.
            if (clippingMediaPeriod.startUs != 0) {
                encoderDelay = 0;
            }
            if (clippingMediaPeriod.endUs != Long.MIN_VALUE) {
                encoderPadding = 0;
            }
            FormatBuilder buildUpon = format.buildUpon();
            buildUpon.encoderDelay = encoderDelay;
            buildUpon.encoderPadding = encoderPadding;
            typedHolder.second = new Format(buildUpon);
            return -5;
        }
        return -5;
    }

    @Override // app.media.SampleStream
    public final boolean isReady() {
        if (!this.clippingPeriod.isPending() && this.sampleStream.isReady()) {
            return true;
        }
        return false;
    }
}
