/*
 * A Runnable that delays one of four static location calls until run() executes, chosen by the
 * code in a. The two Object fields carry that call's arguments and are cast only inside run(), so
 * a mismatched pair fails there and not at construction.
 */
package com.mapbox.common.location;

import java.util.List;

public final class e_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public e_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        // Codes 0 to 2 pair a LocationCancelable with a GetLocationCallback; any other code treats
        // b as a LocationObserver and c as a List.
        switch (a) {
            case 0:
                GoogleDeviceLocationProvider$getLastLocation$1$1.a((BaseDeviceLocationProvider.LocationCancelable) this.b, (GetLocationCallback) this.c);
                break;
            case 1:
                AndroidDeviceLocationProvider.c((BaseDeviceLocationProvider.LocationCancelable) this.b, (GetLocationCallback) this.c);
                break;
            case 2:
                AndroidDeviceLocationProvider.b((BaseDeviceLocationProvider.LocationCancelable) this.b, (GetLocationCallback) this.c);
                break;
            default:
                BaseLocationProvider.a((LocationObserver) this.b, (List) this.c);
                break;
        }
    }
}
