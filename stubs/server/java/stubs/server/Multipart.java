// Stand-in for the app's server, for local runs and tests: a small multipart/form-data reader.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Splits a multipart/form-data body into its parts. */
final class Multipart {
    private Multipart() {}

    static void parse(Http.Req r) {
        String ct = r.contentType;
        int bi = ct.toLowerCase().indexOf("boundary=");
        if (bi < 0) return;
        String boundary = ct.substring(bi + 9).trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.indexOf('"', 1));
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.rawBody;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            // Two bytes after the boundary are skipped as CRLF without a check; RFC 2046 allows
            // whitespace padding before that CRLF, which is not skipped here.
            start += 2; // CRLF
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            int headerEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(b, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = null, filename = null, type = null;
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(h, "name");
                    filename = attr(h, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = h.substring(13).trim();
                }
            }
            r.parts.add(new Http.Part(name, filename, type, data));
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        // Only a quoted value such as name="x" is found; an unquoted token value, which RFC 2183
        // also allows, gives null here.
        String search = key + "=\"";
        int i = 0;
        while (true) {
            i = header.indexOf(search, i);
            if (i < 0) return null;
            char before = i == 0 ? ' ' : header.charAt(i - 1);
            if (before == ' ' || before == ';') break;
            i += search.length();
        }
        int s = i + search.length();
        int e = header.indexOf('"', s);
        return e < 0 ? header.substring(s) : header.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
