/*
 * Pairs an Intent with a Bundle so both can be passed as one value.
 */
package w;

import android.content.Intent;
import android.os.Bundle;

public final class g_2{
    public final Intent a;
    public final Bundle b;

    public g_2(Intent intent, Bundle bundle) {
        this.a = intent;
        this.b = bundle;
    }
}
