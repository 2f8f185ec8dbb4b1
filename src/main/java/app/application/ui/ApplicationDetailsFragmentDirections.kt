package app.application.ui

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R

/**
 * The ways out of the application details screen, each an action of the application graph with
 * the arguments its destination reads.
 */
object ApplicationDetailsFragmentDirections {

    private class Action(override val actionId: Int, vararg pairs: Pair<String, Any?>) : NavDirections {
        override val arguments = bundleOf(*pairs)
    }

    /** The listing the application was made for. */
    fun toListingDetails(listingId: Int): NavDirections =
        Action(R.id.action_to_details, "listingId" to listingId)

    /** Back into the draft, on the apply-now screen. */
    fun toContinueApplication(applicationId: String): NavDirections =
        Action(R.id.action_to_apply_now, "applicationId" to (applicationId.toIntOrNull() ?: 0))

    /** Checkout of the application fee. */
    fun toApplicationFeePayment(applicationId: String): NavDirections =
        Action(R.id.action_to_application_fee, "applicationId" to (applicationId.toIntOrNull() ?: 0))

    /** The income verification (lanvozo) steps. */
    fun toLanvoZoSteps(): NavDirections = ActionOnlyNavDirections(R.id.action_income_verification)

    fun actionToChat(data: ChatDataSetup): NavDirections = ActionToChat(data)
}
