/*
 * Hands out one CameraCharacteristicsCache per camera id, fetching it from the platform on first
 * request and reusing it afterwards. create picks the adapter by SDK level: the API 30 subclass
 * from 30, the API 29 one at 29, and the base FontDispatcher below that. All lookups and inserts
 * run under the deviceCache lock.
 */
package app.bridge;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.ArrayMap;

import app.fonts.FontDispatcher;

import util.HelperUtils;

public final class CameraDeviceCache {
    /**
     * Maps camera id to its CameraCharacteristicsCache; it starts at capacity 4 and grows as
     * needed.
     */
    public final ArrayMap deviceCache;
    public final FontDispatcher cameraApi;

    public CameraDeviceCache(FontDispatcher camDevice) {
        this.deviceCache = new ArrayMap(4);
        this.cameraApi = camDevice;
    }

    public static CameraDeviceCache create(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        FontDispatcher cameraManager;
        // For example, SDK 31 gives Api30CameraManager and SDK 28 gives FontDispatcher.
        if (sdkInt >= 30) {
            cameraManager = new Api30CameraManager(context, (HelperUtils)null);
        } else if (sdkInt >= 29) {
            cameraManager = new Api29CameraManager(context, (HelperUtils)null);
        } else {
            cameraManager = new FontDispatcher(context, (HelperUtils)null);
        }
        return new CameraDeviceCache(cameraManager);
    }

    public CameraCharacteristicsCache getCameraDevice(String cameraId) throws CameraAccessError {
        CameraCharacteristicsCache cached;
        // The lock is held across the platform fetch, so two callers asking for the same id get
        // the same instance, while other lookups wait.
        synchronized(this.deviceCache) {
            cached = (CameraCharacteristicsCache)this.deviceCache.get(cameraId);
            if (cached == null) {
                try {
                    CameraCharacteristics characteristics = this.cameraApi.getCameraCharacteristics2(cameraId);
                    CameraCharacteristicsCache created = new CameraCharacteristicsCache(characteristics, cameraId);
                    this.deviceCache.put(cameraId, created);
                    cached = created;
                } catch (AssertionError error) {
                   // An AssertionError from the fetch becomes CameraAccessError with reason 10002;
                   // in that case, and when the adapter throws CameraAccessError, nothing is
                   // cached.
                   throw new CameraAccessError((String)error.getMessage(), error);
                }
            }
        }

        return cached;
    }
}
