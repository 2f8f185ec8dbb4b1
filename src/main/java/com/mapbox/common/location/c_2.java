/*
 * One object implements many callback interfaces from Play Services tasks, the Mapbox bindings and
 * OkHttp, and each callback method only hands its argument to a static method elsewhere. For
 * onFailure, invoke, run(Expected) and sendMapLoadingError, the code stored in a at construction
 * picks which static method receives the argument, and codes with no matching case take the
 * default branch. The remaining callbacks ignore a and call one fixed method, so one instance can
 * be registered for any of them.
 */
package com.mapbox.common.location;

import com.google.android.gms.tasks.OnFailureListener;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.common.module.MapboxHttpClient;
import com.mapbox.common.module.cronet.LazyEngine;
import com.mapbox.common.module.okhttp.NetworkUsageListener;
import com.mapbox.maps.CameraChanged;
import com.mapbox.maps.CameraChangedCallback;
import com.mapbox.maps.FeatureStateOperationCallback;
import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapLoaded;
import com.mapbox.maps.MapLoadedCallback;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorDelegate;
import com.mapbox.maps.MapProvider;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.RenderFrameFinished;
import com.mapbox.maps.RenderFrameFinishedCallback;
import com.mapbox.maps.RenderFrameStarted;
import com.mapbox.maps.RenderFrameStartedCallback;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.SourceAdded;
import com.mapbox.maps.SourceAddedCallback;
import com.mapbox.maps.SourceDataLoaded;
import com.mapbox.maps.SourceDataLoadedCallback;
import com.mapbox.maps.SourceRemoved;
import com.mapbox.maps.SourceRemovedCallback;
import com.mapbox.maps.StyleDataLoaded;
import com.mapbox.maps.StyleDataLoadedCallback;
import com.mapbox.maps.StyleImageMissing;
import com.mapbox.maps.StyleImageMissingCallback;
import com.mapbox.maps.StyleImageRemoveUnused;
import com.mapbox.maps.StyleImageRemoveUnusedCallback;
import com.mapbox.maps.StyleLoaded;
import com.mapbox.maps.StyleLoadedCallback;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

import okhttp3.EventListener;
import okhttp3.internal.connection.RealCall;

/**
 * Shared callback implementation; the target it forwards to is chosen by {@link #a}.
 */
public final class c_2 implements
        OnFailureListener,
        Expected.Transformer,
        EventListener.Factory,
        FlushOperationResultCallback,
        FeatureStateOperationCallback,
        MapLoadingErrorDelegate,
        MapIdleCallback,
        StyleImageMissingCallback,
        MapLoadedCallback,
        StyleImageRemoveUnusedCallback,
        RenderFrameFinishedCallback,
        SourceRemovedCallback,
        StyleDataLoadedCallback,
        CameraChangedCallback,
        RenderFrameStartedCallback,
        StyleLoadedCallback,
        SourceAddedCallback,
        SourceDataLoadedCallback,
        EventsServiceResponseCallback,
        TelemetryUtilsResponseCallback {

    /**
     * A final dispatch code, so a given instance always routes a given callback to the same
     * target. A code is meaningful only per method: 0 matters to onFailure, 1 to invoke, and 7 and
     * 24 to sendMapLoadingError.
     */
    public final int a;

    /**
     * The code is not range-checked, and a value that matches no case takes each switch's default.
     * For example, kind 3 sends failures to LazyEngine.b, strings to Snapshotter.c and map loading
     * errors to Snapshotter.e.
     */
    public c_2(int kind) {
        this.a = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        // Only code 0 reaches GoogleDeviceLocationProvider; every other code, not just 1, goes to
        // LazyEngine.
        switch (a) {
            case 0:
                GoogleDeviceLocationProvider.f(exception);
                break;
            default:
                LazyEngine.b(exception);
                break;
        }
    }

    @Override
    public Object invoke(Object value) {
        Object transformed;
        int kind = this.a;
        // The value is cast to String before dispatch, so a value of any other type throws
        // ClassCastException whatever the code.
        String string = (String) value;
        // Code 1 goes to MapboxHttpClient; all other codes, including 0, go to Snapshotter.
        switch (kind) {
            case 1:
                transformed = MapboxHttpClient.f(string);
                break;
            default:
                transformed = Snapshotter.c(string);
                break;
        }
        return transformed;
    }

    /**
     * Ignores the field a, so every call builds its listener through NetworkUsageListener whatever
     * code the instance carries.
     */
    @Override
    public EventListener a(RealCall call) {
        return NetworkUsageListener.a(call);
    }

    @Override
    public void run(Expected result) {
        // Nine explicit codes share this one entry. Gaps such as 7 or 24 fall to
        // MapTelemetryImpl.c, so a code chosen for sendMapLoadingError still lands on that default
        // if the same instance also receives an Expected here.
        switch (a) {
            case 4:
                MapProvider.a(result);
                break;
            case 5:
                MapProvider.b(result);
                break;
            case 6:
                MapboxMap.o(result);
                break;
            case 8:
                MapboxMap.m(result);
                break;
            case 9:
                MapboxMap.f(result);
                break;
            case 10:
                MapboxMap.n(result);
                break;
            case 11:
                MapboxMap.p(result);
                break;
            case 27:
                MapTelemetryImpl.b(result);
                break;
            case 28:
                MapTelemetryImpl.a(result);
                break;
            default:
                MapTelemetryImpl.c(result);
                break;
        }
    }

    /**
     * From here to the end, each observer callback ignores a and forwards to a fixed
     * NativeObserver method picked only by the overload's event type.
     */
    @Override
    public void run(CameraChanged result) {
        NativeObserver.e(result);
    }

    @Override
    public void sendMapLoadingError(MapLoadingError result) {
        // Codes 7 and 24 pick distinct targets; any other code reaches Snapshotter.e.
        switch (a) {
            case 7:
                MapboxMap.u(result);
                break;
            case 24:
                Snapshotter.g(result);
                break;
            default:
                Snapshotter.e(result);
                break;
        }
    }

    @Override
    public void run(MapIdle result) {
        NativeObserver.l(result);
    }

    @Override
    public void run(MapLoaded result) {
        NativeObserver.k(result);
    }

    @Override
    public void run(RenderFrameFinished result) {
        NativeObserver.j(result);
    }

    @Override
    public void run(RenderFrameStarted result) {
        NativeObserver.h(result);
    }

    @Override
    public void run(SourceAdded result) {
        NativeObserver.d(result);
    }

    @Override
    public void run(SourceDataLoaded result) {
        NativeObserver.f(result);
    }

    @Override
    public void run(SourceRemoved result) {
        NativeObserver.m(result);
    }

    @Override
    public void run(StyleDataLoaded result) {
        NativeObserver.i(result);
    }

    @Override
    public void run(StyleImageMissing result) {
        NativeObserver.a(result);
    }

    @Override
    public void run(StyleImageRemoveUnused result) {
        NativeObserver.c(result);
    }

    /**
     * Like the other observer forwards, this returns nothing and keeps no state, so the argument's
     * static type alone decides the target.
     */
    @Override
    public void run(StyleLoaded result) {
        NativeObserver.b(result);
    }
}
