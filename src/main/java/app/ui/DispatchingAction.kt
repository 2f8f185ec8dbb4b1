package app.ui

import androidx.navigation.fragment.findNavController
import com.facebook.login.LoginManager
import com.mobile.whitelabel.enums.FacebookAuthPermissions
import com.mobile.whitelabel.presentation.auth.socialauth.SocialAuthFragment
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.view.LandlordDisclaimerViewFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment

/**
 * Runs one of many actions chosen by id on target. Each branch casts target to the type it
 * expects, so a mismatched id and target throws ClassCastException. The result is whatever that
 * branch yields, often Unit.
 */
class DispatchingAction(val target: Any?, val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                (target as SearchAddressDialogFragment).dismiss()
            }
            6 -> {
                target as SocialAuthFragment<*>
                // Facebook log-in for read permissions, started from the fragment's activity
                // (the library throws when the fragment has no activity or a permission is a
                // publish one). The library code this was inlined from is kept in
                // DispatchingActionLibraryCopies.
                LoginManager.getInstance()
                    .logInWithReadPermissions(target, target.callbackManager, FacebookAuthPermissions.getList())
            }
            7 -> {
                // Goes up from the disclaimer screen, as its back button does.
                (target as LandlordDisclaimerViewFragment).findNavController().navigateUp()
                Unit
            }
            // The other kinds are library code, kept in DispatchingActionLibraryCopies; kind 16 is
            // kept in DispatchingActionPending. No caller builds them.
            else -> throw IllegalArgumentException("id $id")
        }
    }
}
