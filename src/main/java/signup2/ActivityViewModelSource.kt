/*
 * Hands over the hosting activity's view model store (kind 0), its default creation extras (kind
 * 1) or its default factory (any other kind), so view models are scoped to the activity.
 */
package signup2

import com.mobile.whitelabel.presentation.auth.signup.fullname.SignUpFullNameFragment

class ActivityViewModelSource(
    private val fragment: SignUpFullNameFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
    0 -> fragment.requireActivity().viewModelStore
    1 -> fragment.requireActivity().defaultViewModelCreationExtras
    else -> fragment.requireActivity().defaultViewModelProviderFactory
}
}
