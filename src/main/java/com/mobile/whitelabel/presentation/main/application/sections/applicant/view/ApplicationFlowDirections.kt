package com.mobile.whitelabel.presentation.main.application.sections.applicant.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/** From the applicant's personal info (read mode) to its edit form. */
object ApplicationFlowDirections {
    fun toApplicantEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_application_personal_info_edit)
}
