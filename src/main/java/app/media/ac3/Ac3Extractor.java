/*
 * Reads AC-3 audio from a stream that cannot be seeked. sniff peeks past any leading ID3 tags and
 * accepts the stream once four sync frames follow each other, starting within 8192 bytes of the
 * end of the tags. init declares one track through the reader and sets an unseekable seek map.
 * read passes each chunk of up to 2786 bytes to the reader and zeroes the reader's timestamp on
 * the first chunk; seek clears firstSample and resets the reader, so the next chunk zeroes the
 * timestamp again.
 */
package app.media.ac3;

import app.tasks.ByteBuffer2;

import datasource.DataContentException;
import datasource.DataOpenException;
import datasource.DataRangeException;
import datasource.DataReadException;
import datasource.DataResponseException;
import datasource.DataTransferException;

import extractor.Ac3Util;
import extractor.DefaultExtractorInput;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.ServiceItem;
import extractor.UnseekableSeekMap;

public final class Ac3Extractor implements ServiceItem {
    public boolean firstSample;
    public final ByteBuffer2 buffer;
    public final Ac3Reader reader;

    public Ac3Extractor() {
        this.reader = new Ac3Reader("audio/ac3");
        this.buffer = new ByteBuffer2(2786);
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        final DialogHolder track = new DialogHolder(0, 1);
        this.reader.createTracks(extractorOutput, track);
        extractorOutput.endTracks();
        extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public void seek(long position, long timeUs) {
        this.firstSample = false;
        this.reader.reset();
    }

    @Override
    public int read(final ExtractorInput input, PositionHolder positionHolder) throws DataReadException, DataOpenException, DataRangeException, DataResponseException, DataTransferException, DataContentException {
        // A result of -1 is returned unchanged. Any other count, including a short one, is
        // consumed, and read then returns 0.
        int bytesRead = input.read(this.buffer.data, 0, 2786);
        if (bytesRead == -1) {
            return -1;
        } else {
            // Position and limit cover only the bytes just read, so bytes from an earlier, longer
            // chunk that remain past bytesRead are not consumed.
            this.buffer.setPosition(0);
            this.buffer.setLimit(bytesRead);
            if (!firstSample) {
                this.reader.timeUs = 0;
                this.firstSample = true;
            }
            this.reader.consume(this.buffer);
            return 0;
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        ByteBuffer2 byteBuffer2 = new ByteBuffer2(10);
        int startPosition = 0;
        // Skip leading ID3 tags
        while (true) {
            ((DefaultExtractorInput) input).peekFully(byteBuffer2.data, 0, 10, false);
            byteBuffer2.setPosition(0);
            if (byteBuffer2.readUnsignedInt24() != 4801587) {
                break;
            }
            // Three more header bytes are skipped so that the synch-safe size is read from bytes 6
            // to 9. The tag's body plus its ten header bytes are added to startPosition; for
            // example, a size of 100 moves startPosition from 0 to 110.
            byteBuffer2.skipBytes(3);
            int tagSize = byteBuffer2.readSynchSafeInt();
            startPosition += tagSize + 10;
            ((DefaultExtractorInput) input).advancePeekPosition(tagSize, false);
        }
        ((DefaultExtractorInput) input).peekPosition = 0;
        ((DefaultExtractorInput) input).advancePeekPosition(startPosition, false);
        // Peeking was reset and moved to startPosition, so the frame search begins right after any
        // tags.
        int headerPosition = startPosition;
        int validFrames = 0;
        // Require four consecutive sync frames within the search window
        while (true) {
            ((DefaultExtractorInput) input).peekFully(byteBuffer2.data, 0, 6, false);
            byteBuffer2.setPosition(0);
            // On a miss, the search restarts one byte further on from peek position zero, and the
            // frame count starts over. Once the candidate start is 8192 bytes past startPosition,
            // sniff fails.
            if (byteBuffer2.readUnsignedShort() != 2935) {
                ((DefaultExtractorInput) input).peekPosition = 0;
                headerPosition++;
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }
                ((DefaultExtractorInput) input).advancePeekPosition(headerPosition, false);
                validFrames = 0;
            } else {
                validFrames++;
                if (validFrames >= 4) {
                    return true;
                }
                byte[] bArr = byteBuffer2.data;
                // If the top five bits of byte 5 exceed 10, the size is an 11-bit count taken from
                // bytes 2 and 3, plus one, times two. For example, low bits 1 and byte 127 give
                // (383 + 1) * 2 = 768. Otherwise Ac3Util.frameSize computes the size from byte 4.
                int frameSize = bArr.length < 6 ? -1 : ((bArr[5] & 0xf8) >> 3) > 10 ? (((bArr[3] & 255) | ((bArr[2] & 7) << 8)) + 1) * 2 : Ac3Util.frameSize((bArr[4] & 192) >> 6, bArr[4] & 63);
                if (frameSize == -1) {
                    return false;
                }
                ((DefaultExtractorInput) input).advancePeekPosition(frameSize - 6, false);
            }
        }
    }

    @Override
    public void release() {
    }
}
