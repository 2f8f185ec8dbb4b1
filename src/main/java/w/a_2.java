/*
 * When the Custom Tabs service connects, this connection calls c() on the session's service proxy
 * and then unbinds at once through the context given at construction.
 */
package w;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class a_2 extends i_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }

    @Override // w.i_2
    public final void onCustomTabsServiceConnected(ComponentName componentName, c_2 customTabsSession) {
        // A RemoteException is ignored so that the unbind below still runs.
        try {
            ((b.b_2) customTabsSession.a).c();
        } catch (RemoteException unused) {
        }
        this.a.unbindService(this);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
