/*
 * Returns a value chosen by action for target each time it is invoked. That value is the arguments
 * Bundle of a BelsaZaFragment or SignUpSocialFragment, the target itself as a list, or a
 * PhoneNumberFormatter resolved through Koin from a ResidentialHistoryEditFragment. Each branch
 * casts target, so a target of the wrong type for its action throws ClassCastException, and null
 * arguments throw IllegalStateException.
 */
package belsaza

import androidx.fragment.app.Fragment
import com.mobile.whitelabel.presentation.auth.signup.social.SignUpSocialFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import phoneformat.PhoneNumberFormatter
import org.koin.android.ext.android.get

/**
 * Lazily supplies a value for [target]; [action] selects what is supplied
 * (fragment arguments, injected dependencies or descriptor data).
 */
class BelsaZaSupplier(
    private val target: Any,
    private val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Any action other than 0, 4 or 6 falls through to the Koin lookup, so 1, 5 or -1 all
        // fetch the formatter.
        return when (action) {
            0 -> {
                val fragment: Fragment = target as BelsaZaFragment
                fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            4 -> target as List<*>

            6 -> {
                val fragment: Fragment = target as SignUpSocialFragment
                fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            else -> (target as ResidentialHistoryEditFragment).get<PhoneNumberFormatter>()
        }
    }
}
