/*
 * Immutable pair of integer codes, one for encryption and one for decryption, with two shared
 * presets.
 */
package app.cipher;

public final class CipherMode {
    public static final CipherMode PRIMARY = new CipherMode(3, 4);
    public static final CipherMode SECONDARY = new CipherMode(1, 2);
    public final int forEncryption;
    public final int forDecryption;

    public CipherMode(int forEncryption, int forDecryption) {
        this.forEncryption = forEncryption;
        this.forDecryption = forDecryption;
    }

    @Override
    public final String toString() {
        // For PRIMARY this gives "CipherMode [forEncryption=3, forDecryption=4]".
        StringBuilder builder = new StringBuilder("CipherMode [forEncryption=")
                .append(this.forEncryption)
                .append(", forDecryption=");
        return builder.append(this.forDecryption).append("]").toString();
    }
}
