/*
 * Declares a callback that receives a URI, a code, an optional error, a byte payload and headers.
 */
package app.fonts;

import java.util.Map;

public interface ResultCallback {
    void onResult(String uri, int code, Throwable throwable, byte[] data, Map headers);
}
