package belsaza

import androidx.fragment.app.Fragment
import com.mobile.whitelabel.presentation.auth.signup.social.SignUpSocialFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.mobile.whitelabel.presentation.main.more.settings.edit.EditProfileFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import phoneformat.PhoneNumberFormatter
import org.koin.android.ext.android.get

/**
 * The kinds of belsaza.BelsaZaSupplier no caller builds (7: the edit-profile phone formatter, 8: the
 * lease documents screen's arguments), moved here unchanged; any other kind goes to BelsaZaSupplier.
 *
 * Lazily supplies a value for [target]; [action] selects what is supplied
 * (fragment arguments, injected dependencies or descriptor data).
 */
class BelsaZaSupplierPending(
    private val target: Any,
    private val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (action) {
            7 -> (target as EditProfileFragment).get<PhoneNumberFormatter>()

            8 -> {
                val fragment: Fragment = target as DocumentsFragment
                fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            else -> BelsaZaSupplier(target, action)()
        }
    }
}
