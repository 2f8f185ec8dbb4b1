/*
 * Supplies one part of the fragment's host activity view-model setup, chosen by type: 0 gives the
 * store, 1 the creation extras, and any other value the factory.
 */
package signup3

import com.mobile.whitelabel.presentation.auth.signup.password.SignUpPasswordFragment

class ActivityStoreProvider(val fragment: SignUpPasswordFragment, val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val activity = fragment.requireActivity()
                activity.viewModelStore
            }

            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
