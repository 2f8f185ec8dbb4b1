/*
 * One class implements several single-method callback interfaces, and the int kind chosen at
 * construction selects the behaviour in those that branch on it. onFailure, then and construct
 * switch on kind. createItems, onError and apply ignore it. Static helpers at the end read the SoC
 * manufacturer and each edge of an Insets value.
 */
package app.bridge;

import android.graphics.Insets;
import android.os.Build;
import android.util.Log;

import callbacks.ResultCallback;
import callbacks.ValueTransformer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.f0_2;
import com.google.firebase.messaging.t_2;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.mapbox.common.location.GoogleDeviceLocationProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import listeners.ErrorListener;

import providers.DefaultServiceItem;

import reporting.ReportEvent;

import service.ServiceItem;
import service.ServiceItemFactory;

public final class TaskCallbackAdapter implements ServiceItemFactory,
        OnFailureListener, Continuation,
        ResultCallback, ValueTransformer, f0_2, ErrorListener, ObjectConstructor{

    /**
     * Only some values matter: 3 in onFailure, 14 in then, and 18 to 25 in construct; any other
     * value takes each method's default branch.
     */
    public final int kind;

    public TaskCallbackAdapter(int kind){
        this.kind = kind;
    }

    @Override
    public ServiceItem[] createItems(){
        // Returns a new one-element array on each call.
        return new ServiceItem[]{new DefaultServiceItem()};
    }

    @Override
    public void onError(Exception exception){
        // errors reported here are ignored
    }

    @Override
    public void onFailure(Exception exception){
        // Kind 3 logs under the FirebaseCrashlytics tag; every other kind passes the exception to
        // GoogleDeviceLocationProvider.d.
        switch (kind){
            case 3:Log.e("FirebaseCrashlytics", "Error fetching settings.", exception); break;
            default: GoogleDeviceLocationProvider.d(exception); break;
        }
    }

    @Override
    public Object then(Task task){
        int code;
        switch (kind){
            case 14:
                code = 403;
                break;
            default:
                code = -1;
                break;
        }
        return code;
    }

    @Override
    public Object apply(Object obj){
        ReportEvent event = (ReportEvent)obj;
        // Dereferencing a here throws NullPointerException before any encoding if it is null.
        t_2.a.getClass();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            t_2.a.encodeTo(event, outputStream);
        } catch (IOException unused) {
        }
        // An IOException from encodeTo is swallowed, and the bytes written before the failure are
        // returned, possibly none.
        byte[] byteArray = outputStream.toByteArray();
        return byteArray;
    }

    @Override
    public Object construct(){
        int current = kind;
        // Each kind from 18 to 25 maps to its own factory; anything else, including 0, falls to
        // ConstructorConstructor.t.
        switch(current){
            case 18:
                return ConstructorConstructor.p();
            case 19:
                return ConstructorConstructor.c();
            case 20:
                return ConstructorConstructor.j();
            case 21:
                return ConstructorConstructor.a();
            case 22:
                return ConstructorConstructor.h();
            case 23:
                return ConstructorConstructor.b();
            case 24:
                return ConstructorConstructor.l();
            case 25:
                return ConstructorConstructor.r();
            default:
                return ConstructorConstructor.t();
        }
    }

    /**
     * Build.SOC_MANUFACTURER exists only from API 31, so callers on older versions must not reach
     * this.
     */
    public static String getSocManufacturer() {
        return Build.SOC_MANUFACTURER;
    }

    /**
     * These four getters each return one Insets field unchanged; for example, Insets.of(1, 2, 3,
     * 4) gives left 1, top 2, right 3, bottom 4.
     */
    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    public static int getInsetRight(Insets insets) {
        return insets.right;
    }

    public static int getInsetTop(Insets insets) {
        return insets.top;
    }



}
