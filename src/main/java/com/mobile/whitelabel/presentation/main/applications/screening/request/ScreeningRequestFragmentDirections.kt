package com.mobile.whitelabel.presentation.main.applications.screening.request

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/**
 * The screening request screen's actions of the screening graph (nav_screening). The information
 * screen reads the applicant's and the screening's arguments (ProvideInfoFragmentArgs): the
 * screening's own arguments are handed on.
 */
class ScreeningRequestFragmentDirections private constructor() {
    companion object {
        fun actionScreeningRequestFragmentToScreeningStatusFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_screening_request_fragment_to_screening_status_fragment)

        fun actionScreeningRequestFragmentToSubmitRequestFragment(screeningArgs: Bundle? = null): NavDirections =
            WithArguments(R.id.action_screening_request_fragment_to_submit_request_fragment, screeningArgs ?: Bundle())

        fun actionScreeningRequestFragmentToSubmitRequestLandlordFragment(screeningArgs: Bundle? = null): NavDirections =
            WithArguments(R.id.action_screening_request_fragment_to_submit_request_landlord_fragment, screeningArgs ?: Bundle())
    }

    private data class WithArguments(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
