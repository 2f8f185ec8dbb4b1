/*
 * Wraps one camera's CameraCharacteristics with a per-key memo, so repeated lookups skip the
 * platform call, and builds the stream configuration wrapper lazily on first request.
 * getStreamConfigurationMap reads through getCharacteristic. cacheMap is guarded by the instance
 * lock, while the streamConfigMap field is filled without locking.
 */
package app.bridge;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import app.shared.TaggedHolder;

import java.util.HashMap;

public final class CameraCharacteristicsCache {
    /**
     * Keyed by CameraCharacteristics.Key; it holds only non-null values, so a key the camera lacks
     * is queried again on every call.
     */
    public final HashMap cacheMap;
    public final MultiTypeHolder characteristicsWrapper;
    public ViewModelLazy streamConfigMap;
    public final String cameraId;

    public CameraCharacteristicsCache(CameraCharacteristics characteristics, String cameraId) {
        this.cacheMap = new HashMap();
        this.streamConfigMap = null;
        this.characteristicsWrapper = new MultiTypeHolder(characteristics, 0);
        this.cameraId = cameraId;
    }

    public ViewModelLazy getStreamConfigurationMap() {
        // Built once; later calls return the same ViewModelLazy tied to this cameraId.
        if (this.streamConfigMap == null) {
            StreamConfigurationMap map;
            try {
                map = (StreamConfigurationMap) getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            } catch (NullPointerException | AssertionError e) {
                // A failed lookup surfaces as IllegalArgumentException carrying the original
                // message; a null map is rejected the same way below.
                String message = e.getMessage();
                throw new IllegalArgumentException(message);
            }
            if(map == null) throw new IllegalArgumentException("StreamConfigurationMap is null!");
            else {
                this.streamConfigMap = new ViewModelLazy(map, new TaggedHolder(this.cameraId));
            }
        }
        return this.streamConfigMap;
    }

    public Object getCharacteristic(CameraCharacteristics.Key key) {
        Object value;
        // Sensor orientation always bypasses the cache and is read directly from the
        // characteristics on each call.
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return ((CameraCharacteristics)this.characteristicsWrapper.target).get(key);
        }
        synchronized(this) {
            value = this.cacheMap.get(key);
            // A null here means not cached yet; a null platform value is never stored.
            if (value == null) {
                value = ((CameraCharacteristics)this.characteristicsWrapper.target).get(key);
                if (value != null) {
                    this.cacheMap.put(key, value);
                }
            }
        }
        return value;
    }

    public boolean supportsSettingsOverrides() {
        if (Build.VERSION.SDK_INT >= 34) {
            // CONTROL_AVAILABLE_SETTINGS_OVERRIDES exists from API 34; on older versions this
            // returns false without reading it.
            int[] intArray = ((CameraCharacteristics)this.characteristicsWrapper.target).get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES);
            if (intArray != null) {
                for (int i : intArray) {
                    // Only the value 1 counts. For example, {0, 1} returns true, while {0} or a
                    // null array returns false.
                    if (i == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
