/*
 * Reassembles sections that arrive split across packet payloads and passes each complete one to
 * the wrapped reader. The three-byte header is gathered in scratch first to learn the length and
 * CRC flag, then the body is copied in until payloadSize bytes are held. When the CRC flag is set,
 * the section must pass the CRC check, and its last four bytes are cut off. While waitingForSync
 * is set, data is dropped until a payload unit start arrives; init, seek, a 255 table id and a CRC
 * failure all set it.
 */
package app.media.ac3;

import app.tasks.ByteBuffer2;
import app.tasks.HeaderBytes;
import app.tasks.TimestampConverter;

import extractor.ExtractorOutput;

public final class PesPayloadReader implements TsPayloadReader {
    public int bytesRead;
    public boolean hasCrc;
    public final PayloadReader reader;
    public final ByteBuffer2 scratch;
    public int payloadSize;
    public boolean waitingForSync;

    public PesPayloadReader(PayloadReader payloadReader) {
        this.reader = payloadReader;
        this.scratch = new ByteBuffer2(32);
    }

    @Override
    public void consume(int flags, ByteBuffer2 byteBuffer2) {
        // The pointer byte is read only when bit 0 of flags is set. It gives the offset of the
        // section start relative to the position after that byte.
        boolean payloadUnitStart = (flags & 1) != 0;
        int payloadStart = -1;
        if (payloadUnitStart) {
            // The pointer field gives the offset of the first section
            int pointer = byteBuffer2.readUnsignedByte() + byteBuffer2.position;
            payloadStart = pointer;
        }
        // On a unit start, reading jumps to the pointed-to offset and any partly gathered section
        // is discarded.
        if (this.waitingForSync) {
            if (payloadUnitStart) {
                this.waitingForSync = false;
                byteBuffer2.setPosition(payloadStart);
                this.bytesRead = 0;
            } else {
                return;
            }
        }
        while (byteBuffer2.bytesLeft() > 0) {
            // bytesRead counts the bytes of the current section already held in scratch, header
            // included.
            int alreadyRead = this.bytesRead;
            ByteBuffer2 sectionBuffer = this.scratch;
            if (alreadyRead < 3) {
                if (alreadyRead == 0) {
                    int tableId = byteBuffer2.readUnsignedByte();
                    // The table id is only peeked: stepping the position back keeps it in the
                    // copied header.
                    byteBuffer2.setPosition(byteBuffer2.position - 1);
                    // A table id of 255 stops work on this packet until the next unit start.
                    if (tableId == 255) {
                        this.waitingForSync = true;
                        return;
                    }
                }
                // The header may be split across packets, so only the bytes present are appended,
                // at offset bytesRead.
                int min = Math.min(byteBuffer2.bytesLeft(), 3 - this.bytesRead);
                byte[] headerData = sectionBuffer.data;
                byteBuffer2.readBytes(this.bytesRead, min, headerData);
                int headerRead = this.bytesRead + min;
                this.bytesRead = headerRead;
                if (headerRead == 3) {
                    sectionBuffer.setPosition(0);
                    sectionBuffer.setLimit(3);
                    sectionBuffer.skipBytes(1);
                    int first = sectionBuffer.readUnsignedByte();
                    int second = sectionBuffer.readUnsignedByte();
                    this.hasCrc = (first & 128) != 0;
                    // The length is the low 12 bits of header bytes 1 and 2, plus 3 for the header
                    // itself. For example, 0xB0 0x0D gives hasCrc true and payloadSize 13 + 3 =
                    // 16.
                    this.payloadSize = (((first & 15) << 8) | second) + 3;
                    byte[] bArr = sectionBuffer.data;
                    if (bArr.length < this.payloadSize) {
                        int requiredSize = this.payloadSize;
                        // Scratch grows to at least double its size, capped at 4098, which still
                        // fits the largest payloadSize of 4095 + 3.
                        sectionBuffer.ensureCapacity(Math.min(4098, Math.max(requiredSize, sectionBuffer.data.length * 2)));
                    }
                }
            } else {
                int min = Math.min(byteBuffer2.bytesLeft(), this.payloadSize - this.bytesRead);
                byte[] bodyData = sectionBuffer.data;
                byteBuffer2.readBytes(this.bytesRead, min, bodyData);
                int bodyRead = this.bytesRead + min;
                this.bytesRead = bodyRead;
                int size = this.payloadSize;
                if (bodyRead == size) {
                    if (this.hasCrc) {
                        byte[] crcData = sectionBuffer.data;
                        // A valid section has a CRC-32 residue of zero
                        if (HeaderBytes.crc32(0, crcData, size, -1) != 0) {
                            this.waitingForSync = true;
                            return;
                        }
                        // The four trailing CRC bytes are excluded from what the reader sees.
                        sectionBuffer.setLimit(this.payloadSize - 4);
                    } else {
                        sectionBuffer.setLimit(size);
                    }
                    sectionBuffer.setPosition(0);
                    this.reader.consume(sectionBuffer);
                    // Resetting the count lets another section start in the same packet, because
                    // the loop keeps going while bytes remain.
                    this.bytesRead = 0;
                }
            }
        }
    }

    @Override
    public void seek() {
        this.waitingForSync = true;
    }

    @Override
    public void init(TimestampConverter converter, ExtractorOutput ex, DialogHolder track) {
        this.reader.setup(converter, ex, track);
        // Starting out of sync means data is taken only from the first unit start onward.
        this.waitingForSync = true;
    }
}
