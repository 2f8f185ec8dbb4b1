package com.mobile.whitelabel.presentation.main.applications.screening.request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/** The screening request screen's actions of the screening graph (nav_screening). */
class ScreeningRequestFragmentDirections private constructor() {
    companion object {
        fun actionScreeningRequestFragmentToScreeningStatusFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_screening_request_fragment_to_screening_status_fragment)

        fun actionScreeningRequestFragmentToSubmitRequestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_screening_request_fragment_to_submit_request_fragment)

        fun actionScreeningRequestFragmentToSubmitRequestLandlordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_screening_request_fragment_to_submit_request_landlord_fragment)
    }
}
