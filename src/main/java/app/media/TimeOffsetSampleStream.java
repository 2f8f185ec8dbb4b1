/*
 * Wraps a sample stream so its timestamps are shifted by offsetUs: skip targets move back by the
 * offset and read buffers move forward by it.
 */
package app.media;

import app.work.TypedHolder;

import decoder.DecoderInputBuffer;

public final class TimeOffsetSampleStream implements SampleStream {
    public final long offsetUs;
    public final SampleStream wrappedStream;

    public TimeOffsetSampleStream(SampleStream sampleStream, long j) {
        this.wrappedStream = sampleStream;
        this.offsetUs = j;
    }

    @Override // app.media.SampleStream
    public final void maybeThrowError() {
        this.wrappedStream.maybeThrowError();
    }

    @Override // app.media.SampleStream
    public final int skipData(long j) {
        return this.wrappedStream.skipData(j - this.offsetUs);
    }

    @Override // app.media.SampleStream
    public final int readData(TypedHolder typedHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        int readData = this.wrappedStream.readData(typedHolder, decoderInputBuffer, i);
        // Only a -4 result has timeUs shifted, and other results leave the buffer's time
        // untouched; for example, with offsetUs 2_000 a sample at 300 reads as 2_300.
        if (readData == -4) {
            decoderInputBuffer.timeUs += this.offsetUs;
        }
        return readData;
    }

    @Override // app.media.SampleStream
    public final boolean isReady() {
        return this.wrappedStream.isReady();
    }
}
