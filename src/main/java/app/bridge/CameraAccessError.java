/*
 * Checked exception that carries an int reason code. The three constructors differ in where that
 * code comes from: a wrapped CameraAccessException supplies its own, an AssertionError during
 * characteristics creation gives 10002, and a RuntimeException gives 10001 with a fixed Do Not
 * Disturb message.
 */
package app.bridge;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraAccessError extends Exception {
    /**
     * Holds only the five CameraAccessException reason constants; the two local codes 10001 and
     * 10002 are not members.
     */
    public static final Set<Integer> VALID_REASONS;
    /**
     * Either a platform reason copied from a CameraAccessException or one of the two local codes
     * below.
     */
    public final int reason;

    private static final int CAMERA_UNAVAILABLE_DO_NOT_DISTURB = 10001;
    private static final int CAMERA_CHARACTERISTICS_CREATION_ERROR = 10002;

    static {
        VALID_REASONS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                CameraAccessException.CAMERA_DISABLED,
                CameraAccessException.CAMERA_DISCONNECTED,
                CameraAccessException.CAMERA_ERROR,
                CameraAccessException.CAMERA_IN_USE,
                CameraAccessException.MAX_CAMERAS_IN_USE
        )));
        Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                CAMERA_CHARACTERISTICS_CREATION_ERROR,
                CAMERA_UNAVAILABLE_DO_NOT_DISTURB
        )));
    }

    public CameraAccessError(CameraAccessException cause) {
        // The message comes from the wrapped exception, but the cause passed up is that
        // exception's own cause, so the CameraAccessException itself is not in the cause chain.
        super(cause.getMessage(), cause.getCause());
        this.reason = cause.getReason();
    }

    public CameraAccessError(String message, AssertionError cause) {
        // Formats as name, code, then message; for example, message "x" gives
        // "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): x".
        super(String.format("%s (%d): %s",
                "CAMERA_CHARACTERISTICS_CREATION_ERROR", CAMERA_CHARACTERISTICS_CREATION_ERROR, message), cause);
        this.reason = CAMERA_CHARACTERISTICS_CREATION_ERROR;
        if (VALID_REASONS.contains(CAMERA_CHARACTERISTICS_CREATION_ERROR)) {
            new CameraAccessException(CAMERA_CHARACTERISTICS_CREATION_ERROR, message, cause);
        }
    }

    /**
     * The fixed message is used whatever the RuntimeException says; its text is reachable only
     * through getCause.
     */
    public CameraAccessError(RuntimeException cause) {
        super("Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. " +
                "The camera will not be accessible until \"Do Not Disturb\" mode is disabled.", cause);
        this.reason = CAMERA_UNAVAILABLE_DO_NOT_DISTURB;
        if (VALID_REASONS.contains(CAMERA_UNAVAILABLE_DO_NOT_DISTURB)) {
            new CameraAccessException(CAMERA_UNAVAILABLE_DO_NOT_DISTURB, null, cause);
        }
    }
}
