/*
 * Reads the vendor API level of the window extensions and returns 0 in three failure cases: the
 * extensions class is missing, the implementation throws UnsupportedOperationException as a stub,
 * or it throws NullPointerException. In each case a debug line is logged only when
 * LogConfig.logLevel equals OnEditClickListener.LOG.
 */
package app.window;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

import kotlin.jvm.internal.Reflection;

public abstract class ExtensionVersion {
    /**
     * The class's simple name is taken through Kotlin reflection and used as the tag for every log
     * call here.
     */
    public static final String tag = Reflection.getOrCreateKotlinClass(ExtensionVersion.class)
                                            .getSimpleName();

    public static int readVendorApiLevel() {
        int version;

        try {
            version = WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        }
        catch (NoClassDefFoundError e) {
            if (LogConfig.logLevel == OnEditClickListener.LOG) {
                Log.d(ExtensionVersion.tag, "Embedding extension version not found");
            }
            version = 0;
        }
        catch (UnsupportedOperationException e) {
            String stubMsg;
            if (LogConfig.logLevel == OnEditClickListener.LOG) {
                stubMsg = "Stub Extension";
                Log.d(ExtensionVersion.tag, stubMsg);
            }

            version = 0;
        }
        catch (NullPointerException e) {
            String err;
            if (LogConfig.logLevel == OnEditClickListener.LOG) {
                err = "Error with Extension implementation";
                Log.d(ExtensionVersion.tag, err);
            }

            version = 0;
        }
        return version;
    }
}
