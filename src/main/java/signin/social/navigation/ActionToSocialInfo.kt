/*
 * Navigation directions that carry a SocialLoginInfo to the social info destination. The value
 * goes into the argument bundle under the "social_info" key.
 */
package signin.social.navigation

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.auth.SocialLoginInfo
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

internal data class ActionToSocialInfo(
    private val socialInfo: SocialLoginInfo
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_social_info
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class. Parcelable is used when it applies, even if
            // the class is also Serializable. If the class is neither, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SocialLoginInfo::class.java)) {
                result.putParcelable("social_info", this.socialInfo as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SocialLoginInfo::class.java)) {
                    throw UnsupportedOperationException(SocialLoginInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("social_info", this.socialInfo as Serializable)
            }
            return result
        }
}
