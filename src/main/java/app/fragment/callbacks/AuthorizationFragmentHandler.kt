/*
 * Routes a callback by an integer type: type 0 navigates up from the authorization fragment, and
 * any other type sends the message through a mail intent whose subject holds the app name and
 * version.
 */
package app.fragment.callbacks

import com.tenantcloud.tenant.BuildConfig
import app.events.AppHelpers
import app.services.startup.StringFormatter
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.AuthorizationFragment
import com.tenantcloud.tenant.R
import kotlin.Unit
import kotlin.jvm.functions.Function1
import navigation.NavigationHelper

class AuthorizationFragmentHandler(private val fragment: AuthorizationFragment, private val type: Int) : Function1<Any, Unit> {
    override fun invoke(message: Any) {
        when (type) {
            0 -> NavigationHelper.findController(fragment).navigateUp()
            else -> {
                // Any type other than 0 needs a String message, or this cast throws
                // ClassCastException before any intent is sent.
                message as String
                AppHelpers.sendMessageIntent(fragment.requireActivity(), message, StringFormatter.concatenate("""mailto:help@support.example?subject=""", fragment.getString(R.string.issue, fragment.getString(R.string.app_name), BuildConfig.VERSION_NAME)), fragment.dialog)
            }
        }
    }
}
