/*
 * Runs one of two deferred jobs, chosen by which constructor built the task. Kind 1 passes a
 * stored URI, code, error, byte array and map to a ResultListener. Kind 0 records an error or
 * warning line. It first checks that persisted config is initialized, then settles the process
 * type and version once on the ConfigValues. Then it builds a prefixed line of at most 1024
 * characters and stores it in shared preferences, where a counter and a random draw keep one
 * sample among all lines recorded.
 */
package app.fonts;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import app.common.Preconditions;
import app.prefs.PrefsEntry;
import app.process.ProcessNameHolder;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;
    
    public final String message;
    public final Object extra;
    public final Object attachment;
    public final Object params;

    public DispatchTask(final ConfigValues configValues, final int code, final String s, final Object o, final Object o2, final Object o3) {
        super();
        this.kind = 0;
        this.code = code;
        this.message = s;
        this.target = o;
        this.extra = o2;
        this.attachment = o3;
        this.params = configValues;
    }

    public DispatchTask(final String s, final ResultListener resultListener, final int i, final IOException ex, final byte[] array, final Map map) {
        super();
        this.kind = 1;
        // The listener is checked before it is stored, so a kind-1 task always has a target to
        // call.
        Preconditions.checkNotNull(resultListener);
        this.target = resultListener;
        this.code = i;
        this.extra = ex;
        this.attachment = array;
        this.message = s;
        this.params = map;
    }

    public final void run() {
        switch (this.kind) {
            // Only kind 1 reaches this branch, because kind 0 is the only other value either
            // constructor sets.
            default: {
                final ResultListener resultListener = (ResultListener)this.target;
                resultListener.onResult(this.message, this.code, (Throwable)this.extra, (byte[])this.attachment, (Map)this.params);
                break;
            }
            case 0: {
                final ConfigValues configValues = (ConfigValues)this.params;
                final ContextHolder contextHolder = ((AppRuntime)configValues.runtime).persistedConfig;
                AppRuntime.ensureReady(contextHolder);
                // When persisted config is not ready, the message is written to logcat at level 6
                // (ERROR) and nothing is stored.
                if (!contextHolder.initialized) {
                    Log.println(6, configValues.getTag(), "Persisted config not initialized. Not logging error/warn");
                    break;
                }
                // A zero process type means it is not set yet; it is worked out once here and
                // cached on the ConfigValues.
                if (configValues.processType == '\0') {
                    final ProcessInfo processInfo = ((AppRuntime)configValues.runtime).processInfo;
                    if (processInfo.isMainProcess == null) {
                        // Double-checked locking: the null test is repeated inside the lock so
                        // only one thread computes and assigns the flag.
                        synchronized (processInfo) {
                            if (processInfo.isMainProcess == null) {
                                final ApplicationInfo applicationInfo = ((AppRuntime)processInfo.runtime).context.getApplicationInfo();
                                if (ProcessNameHolder.cachedProcessName == null) {
                                    ProcessNameHolder.cachedProcessName = Application.getProcessName();
                                }
                                final String currentName = ProcessNameHolder.cachedProcessName;
                                if (applicationInfo != null) {
                                    final String processName = applicationInfo.processName;
                                    // This is the main process only when the application's
                                    // declared process name equals the current process name.
                                    processInfo.isMainProcess = (processName != null && processName.equals(currentName));
                                }
                                // The flag is still null only if application info was null; the
                                // code then assumes the main process and logs that fact.
                                if (processInfo.isMainProcess == null) {
                                    processInfo.isMainProcess = true;
                                    final ConfigValues logger = ((AppRuntime)processInfo.runtime).configValues;
                                    AppRuntime.ensureStarted(logger);
                                    logger.monitor.log("My process not in the list of running processes");
                                }
                            }
                        }
                    }
                    if (processInfo.isMainProcess) {
                        configValues.processType = 'C';
                    }
                    else {
                        configValues.processType = 'c';
                    }
                }
                // A negative version means unset; it is replaced by the fixed value so the prefix
                // always carries a number.
                if (configValues.version < 0L) {
                    ((AppRuntime)configValues.runtime).processInfo.getVersion();
                    configValues.version = 133005L;
                }
                final int code = this.code;
                final char processType = configValues.processType;
                final long version = configValues.version;
                final String message = this.message;
                final Object target = this.target;
                final Object extra = this.extra;
                final Object attachment = this.attachment;
                // The code indexes this string, so 5 gives 'W' and 6 gives 'E'. A code below 0 or
                // above 8 throws StringIndexOutOfBoundsException.
                final char levelChar = "01VDIWEA?".charAt(code);
                final String formatted = ConfigValues.format(true, message, target, extra, attachment);
                // This only sizes the builder. For example, code 6, type 'C' and version 133005
                // give the prefix "2EC133005:".
                final int prefixLength = String.valueOf(levelChar).length() + 1 + String.valueOf(processType).length() + String.valueOf(version).length() + 1;
                final int length = formatted.length();
                final StringBuilder sb = new StringBuilder(prefixLength + length);
                sb.append("2");
                sb.append(levelChar);
                sb.append(processType);
                sb.append(version);
                sb.append(":");
                sb.append(formatted);
                String string = sb.toString();
                // The stored line is capped at 1024 characters, and the prefix counts toward that
                // cap.
                if(string.length() > 1024){
                    string = string.substring(0, 1024);
                }

                final PrefsEntry entry = contextHolder.errorRecord;
                // With no error record configured, the formatted line is dropped.
                if (entry == null) {
                    break;
                }
                final String valueKey = (String) entry.valueKey;
                ((ContextHolder) entry.owner).checkThread();
                // A zero start timestamp makes the entry reset itself before the count is read.
                if(((ContextHolder) entry.owner).getPreferences().getLong((String) entry.startKey, 0L) == 0L){
                    entry.reset();
                }
                if (string == null) {
                    string = "";
                }
                final SharedPreferences preferences = ((ContextHolder) entry.owner).getPreferences();
                final String countKey = (String) entry.countKey;
                final long storedCount = preferences.getLong(countKey, 0L);
                // With no earlier count, the first line is stored directly and the count starts at
                // 1.
                if (storedCount <= 0L) {
                    final android.content.SharedPreferences.Editor edit = ((ContextHolder) entry.owner).getPreferences().edit();
                    edit.putString(valueKey, string);
                    edit.putLong(countKey, 1L);
                    edit.apply();
                    break;
                }
                // Keep each new message with a chance of 1 / count so the stored one is a uniform sample.
                final Randomizer randomizer = ((AppRuntime)((ContextHolder) entry.owner).runtime).randomizer;
                AppRuntime.ensureReady(randomizer);
                // Masking the sign bit makes the draw non-negative, from 0 to Long.MAX_VALUE.
                final long sample = (randomizer.getRandom().nextLong() & Long.MAX_VALUE);
                final long count = storedCount + 1L;
                // For example, a stored count of 3 gives count 4 and a threshold of Long.MAX_VALUE
                // / 4, so the new line replaces the old one about one time in four.
                final long threshold = Long.MAX_VALUE / count;
                final android.content.SharedPreferences.Editor edit2 = ((ContextHolder) entry.owner).getPreferences().edit();
                if (sample < threshold) {
                    edit2.putString(valueKey, string);
                }
                // The count goes up on every call, whether or not the stored line was replaced.
                edit2.putLong(countKey, count);
                edit2.apply();
                break;
            }
        }
    }
}
