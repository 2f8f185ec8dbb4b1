/*
 * Handles the home screen's invitation row action for kind 0. It records an analytics event, then
 * either opens the invitation's details or, when no target id is given, shows progress and starts
 * applying on the view model's scope.
 */
package app.home.sections

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation4.ActionToDetails
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment

/**
 * The home screen's invitation row action (kind 0, moved unchanged from CallbackDispatcher).
 */
class HomeInvitationDispatcher(val target: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as HomeAuthFragment
                // The four arguments arrive untyped: second and fourth must be a non-null Int and
                // Boolean, while first and third may be null.
                val targetId = first as Int?
                val invitationId = second as Int
                val text = third as String?
                val flag = fourth as Boolean
                (fragment.requireViewModel() as HomeViewModel).trackEvent(AnalyticsEventNames.TENANT_HOME_VIEW_INVITATION)
                if (targetId != null) {
                    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                    // The text reaches the details only when flag is true; with flag false the
                    // details open with null text.
                    navController.navigate(ActionToDetails(targetId, invitationId, if (!flag) null else text, flag))
                } else {
                    fragment.startProgress()
                    val viewModel = fragment.requireViewModel() as HomeViewModel
                    // Without a target id, the apply work runs on viewModelScope, so it is tied to
                    // the view model rather than to the fragment.
                    viewModel.viewModelScope.launch(block = ApplyNowCoroutine(invitationId, viewModel))
                }
                Unit
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}
