/*
 * Reader that is set up with a timestamp converter, extractor output and track, and is then fed
 * buffers.
 */
package app.media.ac3;

import app.tasks.ByteBuffer2;
import app.tasks.TimestampConverter;

import extractor.ExtractorOutput;

public interface PayloadReader {
    void consume(ByteBuffer2 data);

    void setup(TimestampConverter converter, ExtractorOutput extractorOutput, DialogHolder track);
}
