/*
 * Adapts camera calls from FontDispatcher to the platform CameraManager stored in the inherited
 * payload field, which each method casts before use. Any CameraAccessException the platform throws
 * is rewrapped as CameraAccessError, which keeps its reason code, so callers handle one checked
 * exception type.
 */
package app.bridge;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import app.fonts.FontDispatcher;

import util.HelperUtils;

import java.util.concurrent.Executor;

public class Api29CameraManager extends FontDispatcher {
    @Override
    public final CameraCharacteristics getCameraCharacteristics2(String cameraId) throws CameraAccessError {
        try {
            // payload must hold a CameraManager, or this cast throws ClassCastException before any
            // camera call.
            return ((CameraManager)this.payload).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    @Override
    public final void openCameraDevice(String cameraId, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessError {
        // The device is opened asynchronously; results arrive on stateCallback, run on the given
        // executor.
        try {
            ((CameraManager)this.payload).openCamera(cameraId, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    public Api29CameraManager(Context context, HelperUtils helper) {
        super(context, helper);
    }
}
