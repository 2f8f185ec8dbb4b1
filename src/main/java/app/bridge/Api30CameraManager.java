/*
 * Adds the API 30 concurrent-camera query to the API 29 adapter, with the same payload cast and
 * the same rewrap of CameraAccessException into CameraAccessError.
 */
package app.bridge;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import util.HelperUtils;

import java.util.Set;

public final class Api30CameraManager extends Api29CameraManager {
    @Override
    public final Set emptyIdSet() throws CameraAccessError {
        try {
            Object manager = payload;
            // Returns the platform's set of camera id combinations that can stream at the same
            // time; despite the method's name, the set is not built empty here.
            return ((CameraManager)manager).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw new CameraAccessError(e);
        }
    }

    public Api30CameraManager(Context context, HelperUtils helper) {
        super(context, helper);
    }
}
