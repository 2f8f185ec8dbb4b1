/*
 * Implements the Mapbox Cancelable with a kind code that decides what cancel() does. Kind 3 calls
 * MapboxMap.k() and kind 2 calls MapboxMap.l(). Kind 1 does nothing, kind 0 only reads
 * CameraPluginImpl.PROPERTIES, and any other kind calls MapboxMap.d().
 */
package camera;

import com.mapbox.common.Cancelable;
import com.mapbox.maps.MapboxMap;

import markers.ItemTypeMarker;

public final class CameraCancelable
implements Cancelable {
    public final int kind;

    public CameraCancelable(int kind) {
        this.kind = kind;
    }

    private final void noop() {
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            default: {
                MapboxMap.d();
                return;
            }
            case 3: {
                MapboxMap.k();
                return;
            }
            case 2: {
                MapboxMap.l();
                break;
            }
            case 1: {
                break;
            }
            case 0: {
                ItemTypeMarker[] itemTypeMarkerArray = CameraPluginImpl.PROPERTIES;
                return;
            }
        }
    }
}
