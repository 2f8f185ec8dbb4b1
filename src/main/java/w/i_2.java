/*
 * Base ServiceConnection that turns the bound IBinder into a b.d_2 service and hands subclasses a
 * ready h_2 session through onCustomTabsServiceConnected. setApplicationContext must run before
 * the connection completes, as c_2.a ensures before binding.
 */
package w;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public abstract class i_2 implements ServiceConnection {
    private Context mApplicationContext;

    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, c_2 customTabsSession);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(@NonNull ComponentName componentName, @NonNull IBinder iBinder) {
        // Without an application context the callback throws IllegalStateException rather than
        // deliver a session.
        if (this.mApplicationContext != null) {
            b.d_2 service = null;
            // A null IBinder still yields a session, only with a null service.
            if (iBinder != null) {
                // A same-process binder returns its own b.d_2 object here, so no proxy is needed.
                IInterface queryLocalInterface = iBinder.queryLocalInterface(b.d_2.h);
                if (queryLocalInterface != null && (queryLocalInterface instanceof b.d_2)) {
                    service = (b.d_2) queryLocalInterface;
                } else {
                    // remote binder: wrap it in a proxy
                    b.b_2 proxy = new b.b_2();
                    proxy.a = iBinder;
                    service = proxy;
                }
            }
            onCustomTabsServiceConnected(componentName, new h_2(service, componentName));
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public void setApplicationContext(@NonNull Context context) {
        this.mApplicationContext = context;
    }
}
