/*
 * Wraps a SingleImageExtractor set up for one image MIME type chosen by kind: 0 for image/webp, 1
 * for image/avif and 2 for image/heif. init, seek and read are passed unchanged to that extractor
 * whatever the kind. Only sniff differs by kind: it peeks 4-byte values from the input into a
 * shared scratch buffer and compares them with the fixed constants that the inline comments name.
 * release does nothing.
 */
package app.image;

import app.tasks.ByteBuffer2;

import extractor.SingleImageExtractor;
import extractor.CentralDirectoryEntry;
import extractor.ServiceItem;
import extractor.ChatUpdateType;
import extractor.ChatMutex;
import extractor.DeleteClickListener;

public final class ImageFormatExtractor implements ServiceItem {
    /**
     * Chosen once at construction. It picks the MIME type there, and in sniff it picks which
     * signature check runs.
     */
    public final int kind;
    public final SingleImageExtractor format;
    /**
     * Four-byte scratch space shared by every sniff call on this instance, refilled before each
     * comparison.
     */
    public final ByteBuffer2 scratch;
    private final void resetState() {
        
    }
    private final void prepareState() {
        
    }
    private final void finishState() {
        
    }

    public ImageFormatExtractor(int i) {
        kind = i;
        // Every branch builds the same 4-byte scratch buffer; only the MIME string passed to the
        // extractor differs.
        switch (i) {
            case 1:
                scratch = new ByteBuffer2(4);
                format = new SingleImageExtractor(-1, -1, "image/avif");
                break;
            case 2:
                scratch = new ByteBuffer2(4);
                format = new SingleImageExtractor(-1, -1, "image/heif");
                break;
            default:
                scratch = new ByteBuffer2(4);
                format = new SingleImageExtractor(-1, -1, "image/webp");
                break;
        }
    }

    @Override
    public final void init(ChatMutex y) {
        // All branches make the same call, so every kind behaves the same way here, as it does in
        // seek and read.
        switch (kind) {
            case 0:
                format.init(y);
                break;
            case 1:
                format.init(y);
                break;
            default:
                format.init(y);
                break;
        }
    }

    @Override
    public final void seek(long p, long q) {
        switch (kind) {
            case 0:
                format.seek(p, q);
                break;
            case 1:
                format.seek(p, q);
                break;
            default:
                format.seek(p, q);
                break;
        }
    }

    @Override
    public final int read(ChatUpdateType m, DeleteClickListener deleteClickListener) {
        switch (kind) {
            case 0:
                return format.read(m, deleteClickListener);
            case 1:
                return format.read(m, deleteClickListener);
            default:
                return format.read(m, deleteClickListener);
        }
    }

    @Override
    public final boolean sniff(ChatUpdateType m) {
        boolean z;
        switch (kind) {
            case 0: {
                // "RIFF" header followed by a "WEBP" form type
                CentralDirectoryEntry m2 = (CentralDirectoryEntry) m;
                ByteBuffer2 data = scratch;
                // The scratch buffer is reset before each 4-byte peek so that every comparison
                // reads a freshly filled value.
                data.reset(4);
                byte[] data2 = data.bytes;
                m2.peekFully(data2, 0, 4, false);
                if (data.readUnsignedInt() == 1380533830) {
                    // Only after the first value matches are four bytes skipped before the second
                    // value is peeked.
                    m2.advancePeek(4, false);
                    data.reset(4);
                    m2.peekFully(data.bytes, 0, 4, false);
                    z = (data.readUnsignedInt() == 1464156752) ? true : false;
                } else {
                    z = false;
                }
                return z;
            }
            case 1: {
                // "ftyp" box with the "avif" brand
                CentralDirectoryEntry m3 = (CentralDirectoryEntry) m;
                // Unlike the kind 0 path, four leading bytes are skipped before the first
                // comparison.
                m3.advancePeek(4, false);
                ByteBuffer2 data = scratch;
                data.reset(4);
                byte[] data2 = data.bytes;
                m3.peekFully(data2, 0, 4, false);
                if (data.readUnsignedInt() == 1718909296) {
                    // The brand is peeked straight after the box type, with no further skip.
                    data.reset(4);
                    m3.peekFully(data.bytes, 0, 4, false);
                    z = (data.readUnsignedInt() == 1635150182) ? true : false;
                } else {
                    z = false;
                }
                return z;
            }
        }
        
        // "ftyp" box with the "heic" brand
        CentralDirectoryEntry m4 = (CentralDirectoryEntry) m;
        m4.advancePeek(4, false);
        ByteBuffer2 data = scratch;
        data.reset(4);
        byte[] data2 = data.bytes;
        m4.peekFully(data2, 0, 4, false);
        if (data.readUnsignedInt() == 1718909296) {
            data.reset(4);
            m4.peekFully(data.bytes, 0, 4, false);
            z = (data.readUnsignedInt() == 1751476579) ? true : false;
        } else {
            z = false;
        }

        return z;

    }

    @Override
    public final void release() {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
