/*
 * Holds two byte arrays together as one pair of final references.
 */
package app.crypto;

public final class ByteArrayPair{
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public ByteArrayPair(byte[] first, byte[] second) {
        firstBytes = first;
        secondBytes = second;
    }
}
