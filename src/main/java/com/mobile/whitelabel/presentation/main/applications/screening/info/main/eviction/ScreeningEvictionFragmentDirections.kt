package com.mobile.whitelabel.presentation.main.applications.screening.info.main.eviction

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mobile.whitelabel.enums.ScreeningProductTypes
import com.tenantcloud.tenant.R

/** The eviction report screen's actions of the screening graph (nav_screening). */
class ScreeningEvictionFragmentDirections private constructor() {

    /** To the report's details, for [screeningProductType] (read back by AsurintDetailsFragmentArgs). */
    private data class ActionScreeningEvictionDetailsScreen(
        val screeningProductType: ScreeningProductTypes,
    ) : NavDirections {
        override val actionId: Int = R.id.action_screening_eviction_details_screen

        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("screening_product_type", screeningProductType) }
    }

    companion object {
        /** To the list of eviction records. */
        fun actionScreeningEvictionOfReportScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_screening_eviction_of_report_screen)

        fun actionScreeningEvictionDetailsScreen(screeningProductType: ScreeningProductTypes): NavDirections =
            ActionScreeningEvictionDetailsScreen(screeningProductType)
    }
}
