/*
 * Base session for a bound Custom Tabs service, holding the service interface and component name,
 * plus a static helper that binds a connection to that service.
 */
package w;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class c_2 {
    public final b.d_2 a;
    public final ComponentName b;

    public c_2(b.d_2 service, ComponentName componentName) {
        this.a = service;
        this.b = componentName;
    }

    public static boolean a(Context context, String str, i_2 connection) {
        // The connection needs the application context before binding, because
        // i_2.onServiceConnected throws without it.
        connection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        // 33 = BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY
        return context.bindService(intent, connection, 33);
    }
}
