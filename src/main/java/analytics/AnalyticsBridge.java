/*
 * Implements MeasurementApi by forwarding each call to the k1_2 held in measurement. The void
 * methods build an e1_2, x0, y0_2 or z0_2 from their arguments and pass it to measurement.c.
 * getMaxUserProperties, getUserProperties and getConditionalUserProperties return measurement's
 * own results unchanged. The string getters and generateEventId share one pattern: they wrap a
 * fresh h0_2 in a c1_2 with an integer selector, pass it to measurement.c, and read the result
 * back through b and the static h0_2.c, typed as String or Long.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.x0;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.internal.measurement.z0_2;

import measurement.MeasurementApi;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements MeasurementApi {
    /**
     * Final and set once, so one bridge talks to the same instance for its whole life.
     */
    public final k1_2 measurement;

    public AnalyticsBridge(k1_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        k1_2 measurement = this.measurement;
        measurement.c(new e1_2(measurement, str, str2, bundle, true));
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        k1_2 measurement = this.measurement;
        measurement.c(new x0(measurement, bundle));
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        k1_2 measurement = this.measurement;
        // This differs from endAdUnitExposure only in the last argument: 2 here, 1 there.
        measurement.c(new z0_2(measurement, str, 2));
    }

    @Override
    public final void endAdUnitExposure(String str) {
        k1_2 measurement = this.measurement;
        measurement.c(new z0_2(measurement, str, 1));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return measurement.b(str);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return measurement.a(str, str2, z);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        k1_2 measurement = this.measurement;
        measurement.c(new y0_2(measurement, str, str2, bundle));
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return measurement.f(str, str2);
    }

    @Override
    public final String getCurrentScreenName() {
        // Each call gets its own h0_2, so callers never share one.
        h0_2 resultReceiver = new h0_2();
        k1_2 measurement = this.measurement;
        // The five value getters pass the selectors 3, 4, 1, 0 and 2. Apart from the result type
        // and the long given to b, that selector is the only difference between them.
        measurement.c(new c1_2(measurement, resultReceiver, 3));
        // A null from h0_2.c passes through the cast and reaches the caller as null.
        Object value = h0_2.c(resultReceiver.b(500L), String.class);
        return (String) value;
    }

    @Override
    public final String getCurrentScreenClass() {
        h0_2 resultReceiver = new h0_2();
        k1_2 measurement = this.measurement;
        measurement.c(new c1_2(measurement, resultReceiver, 4));
        Object value = h0_2.c(resultReceiver.b(500L), String.class);
        return (String) value;
    }

    @Override
    public final String getGmpAppId() {
        h0_2 resultReceiver = new h0_2();
        k1_2 measurement = this.measurement;
        measurement.c(new c1_2(measurement, resultReceiver, 1));
        // This getter passes 50 to b, where every other getter passes 500.
        Object value = h0_2.c(resultReceiver.b(50L), String.class);
        return (String) value;
    }

    @Override
    public final String getAppInstanceId() {
        h0_2 resultReceiver = new h0_2();
        k1_2 measurement = this.measurement;
        measurement.c(new c1_2(measurement, resultReceiver, 0));
        Object value = h0_2.c(resultReceiver.b(500L), String.class);
        return (String) value;
    }

    @Override
    public final long generateEventId() {
        h0_2 resultReceiver = new h0_2();
        k1_2 measurement = this.measurement;
        measurement.c(new c1_2(measurement, resultReceiver, 2));
        // A null here takes the branch below, so the method always produces a value and never
        // unboxes null.
        Long l = (Long) h0_2.c(resultReceiver.b(500L), Long.class);
        if (l == null) {
            // No answer in time: fall back to a locally generated id
            long nanoTime = System.nanoTime() ^ System.currentTimeMillis();
            long nextLong = new Random(nanoTime).nextLong();
            // measurement.d is incremented before it is added, so repeated fallbacks on the same
            // measurement add 1, 2, 3 and so on to their random values; with d at 4 the result is
            // nextLong + 5. A long sum wraps on overflow.
            l = Long.valueOf(nextLong + ++measurement.d);
        }
        return l.longValue();
    }
}
