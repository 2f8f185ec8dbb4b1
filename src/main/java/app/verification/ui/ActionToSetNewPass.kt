/*
 * Navigation directions to the set-new-password screen. Because it is a data class, equality and
 * hashing come from the three constructor values.
 */
package app.verification.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

data class ActionToSetNewPass(
    private val emial: String,
    private val verificationCode: String,
    private val isTwoFactorRequired: Boolean,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_set_new_pass

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Bundle key strings are independent of property names; for example, verificationCode
            // is written under verification_code.
            result.putBoolean("isTwoFactorRequired", this.isTwoFactorRequired)
            result.putString("emial", this.emial)
            result.putString("verification_code", this.verificationCode)
            return result
        }
}
