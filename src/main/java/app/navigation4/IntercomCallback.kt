/*
 * A status callback for an Intercom request. On success it presents the Intercom UI; on failure it
 * has the home fragment show its dialog instead.
 */
package app.navigation4

import com.mobile.whitelabel.presentation.main.home.HomeFragment
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback

public class IntercomCallback(public val fragment: HomeFragment) : IntercomStatusCallback {
    public override fun onSuccess() {
        Intercom.client().present()
    }

    public override fun onFailure(intercomError: IntercomError) {
        fragment.showDialog()
    }

}
