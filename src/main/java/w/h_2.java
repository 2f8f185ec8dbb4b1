/*
 * The concrete session type that i_2 creates for each connected service.
 */
package w;

import android.content.ComponentName;

public final class h_2 extends c_2 {
    public h_2(b.d_2 service, ComponentName componentName) {
        super(service, componentName);
    }
}
