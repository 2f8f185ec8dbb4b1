/*
 * Discards every byte written to it and only adds up in count how many there were;
 * ProtobufDataEncoder.encodeNested uses this to measure a nested message before writing it.
 */
package protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override // java.io.OutputStream
    public final void write(int b) {
        this.count++;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes) {
        this.count += bytes.length;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int offset, int length) {
        // offset + length < 0 catches int overflow of the end index.
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        // Only the length is counted, and only after the bounds check passes.
        this.count += length;
    }
}
