/*
 * Singleton Function0 that makes a new CounterState around
 * CounterHelper.rememberCounter(1308617531) on each invoke; ComposeDefaults uses it for
 * defaultSpecAlt.
 */
package app.textfield;

import counters.CounterHelper;
import counters.CounterState;

import kotlin.jvm.functions.Function0;

public final class CounterFactory implements Function0 {
    public static final CounterFactory INSTANCE;

    static {
        INSTANCE = new CounterFactory();
    }

    @Override
    public final Object invoke() {
        return new CounterState(CounterHelper.rememberCounter(1308617531));
    }
}
