// Stand-in for the app's server, for local runs and tests: geohash encoding for map points.
package stubs.server;

/** Standard base-32 geohash. */
final class Geohash {
    private Geohash() {}

    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    static String encode(double lat, double lon, int precision) {
        double[] latR = {-90, 90}, lonR = {-180, 180};
        StringBuilder sb = new StringBuilder();
        boolean even = true;
        int bit = 0, ch = 0;
        while (sb.length() < precision) {
            double[] r = even ? lonR : latR;
            double v = even ? lon : lat;
            double mid = (r[0] + r[1]) / 2;
            if (v >= mid) {
                ch |= 1 << (4 - bit);
                r[0] = mid;
            } else {
                r[1] = mid;
            }
            even = !even;
            if (bit < 4) bit++;
            else {
                sb.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return sb.toString();
    }
}
