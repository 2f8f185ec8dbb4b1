/*
 * Applies a result to the full name sign-up screen. Kind 0 copies the non-null first and last
 * names from a CreateUserRequest into the inputs. Any other kind ignores the value and navigates
 * up.
 */
package signup2

import com.mobile.whitelabel.models.auth.CreateUserRequest
import com.mobile.whitelabel.presentation.auth.signup.fullname.SignUpFullNameFragment
import navigation.NavigationHelper

class SignUpFullNameHandler(
    private val fragment: SignUpFullNameFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
        // Kind 0 needs a CreateUserRequest; any other value type makes this cast fail.
        val request = value as CreateUserRequest
        request.firstName?.let {
            fragment.requireBinding().firstNameInput.setText(it)
        }

        request.lastName?.let {
            fragment.requireBinding().lastNameInput.setText(it)
        }
    }
            else -> {
        NavigationHelper.navController(fragment).navigateUp()
    }
        }
    }
}
